/*
 * Static helpers shared by the product screens. They build zero-margin panels, image labels and
 * captioned image buttons, resolve image and video files under configured resource directories,
 * position windows, recolor tab headers, format image counts by market and reset scroll positions.
 * Every image helper goes through createImageIcon, which joins the configured image directory with
 * the file name and throws if the icon fails to load, so a label or button built here fails at
 * once on a missing image. One static multicaster holds purge-finished listeners for the whole
 * application, and callers use the four listener methods to register, fire, remove or clear them.
 */
package ui.view.product.core.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.model.Model;
import ui.model.SYS;
import ui.model.framework.UIResourceNotFoundException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.components.ToggleIconButton;
import ui.view.product.core.configuration.ConfigurationToolKit;
import ui.view.product.core.multilanguage.components.MTabbedPane;
import ui.view.product.core.multilanguage.resourceloader.ResourceManager;

public final class ViewUtils {

	/**
	 * Shared by every caller for the life of the class; a listener stays registered until
	 * removeResumedPurgeFinishListener or clearResumedPurgeFinishListener drops it.
	 */
	private static final EventMultiCaster<IViewListener> purgeFinishedCaster = new EventMultiCaster<IViewListener>();

	/**
	 * Modulus that keeps the last 8 decimal digits of an image count, e.g. 123456789 % 100000000 =
	 * 23456789.
	 */
	private static final int DISIT_NUM_8 = 100000000;
	/**
	 * Used for every market except FX and keeps the last 9 digits, e.g. 1234567890 % 1000000000 =
	 * 234567890.
	 */
	private static final int DISIT_NUM_9 = 1000000000;

	public static void addResumedPurgeFinishListener(IViewListener listener) {
		purgeFinishedCaster.addListener(listener);
	}

	public static void fireResumedPurgeFinishListener(Object source) {
		purgeFinishedCaster.fire(new ViewEvent(source));
	}

	public static void removeResumedPurgeFinishListener(IViewListener listener) {
		purgeFinishedCaster.removeListener(listener);
	}

	public static void clearResumedPurgeFinishListener() {
		purgeFinishedCaster.clearListener();
	}

	/**
	 * Blank Panelでchild Componentをラップする
	 * 
	 * @param child
	 * @return ラップしたComponent
	 */
	public static Component wrapBlankPanel(Component child) {
		// The blank panel's left-aligned FlowLayout keeps the child at its preferred size instead
		// of stretching it to fill the parent's layout cell.
		JPanel panel = createBlankPanel();
		panel.add(child);
		return panel;
	}

	/**
	 * 空のパネルを生成する Panel内部のcontainer余白を0にする（左詰めの配置が好まれない場合を除きPanelの追加にはこのメソッドを推奨）
	 * 
	 * @return JPanel
	 */
	public static JPanel createBlankPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		setBlankMargin(panel);
		return panel;
	}

	/**
	 * set zero padding for component
	 * 
	 */
	public static void setBlankMargin(JComponent component) {
		// The zero-width empty border replaces any look-and-feel border, and a JComponent's border
		// is what determines its insets.
		component.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		component.getInsets().top = 0;
		component.getInsets().left = 0;
		component.getInsets().bottom = 0;
		component.getInsets().right = 0;
	}

	/**
	 * 有効・無効切替処理が実行された場合、その子コンポーネントにも再帰的に伝播する。
	 * 
	 * @param enabledStatus
	 * @param component
	 */
	public static void setEnabledForChildren(boolean enabledStatus, Component component) {

		// The parent is set before its descendants. The recursion follows getComponents, so it
		// reaches every nested child, including ones that are currently hidden.
		component.setEnabled(enabledStatus);
		if (component instanceof Container) {
			Component[] children = ((Container) component).getComponents();
			for (int i = 0; i < children.length; i++) {
				setEnabledForChildren(enabledStatus, children[i]);
			}
		}

	}

	/***
	 * basic窗口居中
	 */
	public static void toCenterOnBasicFrame(Window window) {

		// The main window itself is never moved.
		if (window == MainWindow.getInstance()) {
			return;
		}
		// Centers against a rectangle of the main window's fixed size placed at the screen origin,
		// not against the window's current location; e.g. a 400x300 dialog against 1024x768 goes
		// to (312, 234).
		window.setLocation(computeCenter(MainWindow.WINDOW_SIZE, window.getSize()));
	}

	private static Point computeCenter(Dimension parent, Dimension child) {
		// Integer division truncates, and a child larger than the parent gets a negative offset,
		// e.g. (800-900)/2 = -50.
		return new Point((parent.width - child.width) / 2, (parent.height - child.height) / 2);
	}

	/***
	 * Component在显示器中位置计算
	 */
	public static Point computeRightButtomOnScreen(Component component) {

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Puts the component's bottom-right corner on the screen's bottom-right corner, using the
		// full screen size with no allowance for taskbars; e.g. a 200x100 component on 1280x1024
		// goes to (1080, 924).
		return new Point(screenSize.width - component.getWidth(), screenSize.height - component.getHeight());
	}

	/**
	 * 画像ファイルからアイコン画像を生成する 存在しないファイルを読み込む場合は例外をスローする
	 * 
	 * @param file
	 *            ファイル名
	 * @return アイコン画像
	 */
	public static ImageIcon createImageIcon(String file) {
		if (file == null) {
			throw new IllegalArgumentException("Image file is null.");
		}

		String imageDir = ConfigurationToolKit.getInstance().getResourcePath().getImageDir();
		// No separator is inserted, so the configured directory must end with one, or the name
		// must begin with one.
		String path = imageDir + file;

		// ImageIcon waits for the load and does not throw on a missing or unreadable file; its
		// load status becomes ERRORED instead, and checkIconStatus tests for that.
		ImageIcon icon = new ImageIcon(path);
		if (checkIconStatus(icon)) {
			return icon;
		}

		// The message gives the absolute path, so a relative image directory shows which working
		// directory it resolved against.
		throw new UIResourceNotFoundException("Image File(" + (new File(path)).getAbsolutePath() + ") does not exist.");
	}

	/**
	 * create File from filename
	 * 
	 * @param filename
	 *            ファイル名
	 * @return File Object
	 */
	public static File getFile(String filename) {

		String imageDir = ConfigurationToolKit.getInstance().getResourcePath().getImageDir();
		String path = imageDir + filename;
		// Builds the same path as createImageIcon but does not check that the file exists.
		return new File(path);

	}

	/**
	 * get langage-specific video file from filename
	 * 
	 * @param filename
	 *            ﾌｧｲﾙ名
	 * @return File Object
	 */
	public static File getVideoFile(String filename) {

		String videoDir = ConfigurationToolKit.getInstance().getResourcePath().getVideoDir();
		// Inserts the current language's video subdirectory between the video directory and the
		// name, so each language resolves to its own copy of a video.
		String file = videoDir + ResourceManager.getInstance().getLanguage().getVideoDir() + filename;

		return new File(file);
	}

	/**
	 * get default video file from filename
	 * 
	 * @param filename
	 *            video ﾌｧｲﾙ名
	 * @return File Object
	 */
	public static File getDefaultVideoFile(String filename) {

		String videoDir = ConfigurationToolKit.getInstance().getResourcePath().getVideoDir();
		// Unlike getVideoFile, this always points at the en_US subdirectory, whatever the current
		// language is.
		String path = videoDir + "en_US/" + filename;
		return new File(path);

	}

	/**
	 * ImageReader Error on Icon
	 * 
	 * @param icon
	 * 
	 * @return true or false
	 */
	public static boolean checkIconStatus(ImageIcon icon) {

		// Only ERRORED counts as failure; COMPLETE, LOADING and ABORTED all return true.
		return (!(icon.getImageLoadStatus() == MediaTracker.ERRORED));

	}

	/**
	 * 画像ファイルからイメージラベルを生成する
	 * 
	 * @param filename
	 *            ファイル名
	 * @return イメージラベル
	 */
	public static JLabel createImageLabel(String filename) {
		JLabel label = null;

		// createImageIcon throws for a null or unloadable file, so this never returns a label
		// without an image.
		label = new JLabel(createImageIcon(filename));
		setBlankMargin(label);

		return label;
	}

	public static Component createImageButton(String text, String imageFile, ActionListener listener) {
		JPanel panel = createBlankPanel();
		// An image that cannot be loaded throws here, before anything is added. The 2-pixel empty
		// border replaces the button's look-and-feel border.
		JButton button = new JButton(createImageIcon(imageFile));
		button.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		// With a null listener the button is built but does nothing when clicked.
		if (listener != null) {
			button.addActionListener(listener);
		}

		JPanel labelPanel = createBlankPanel();
		JLabel label = new JLabel(text);
		// Overrides the left alignment set by createBlankPanel so the caption is centered under
		// the image.
		labelPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		labelPanel.add(label);

		// BorderLayout replaces the blank panel's FlowLayout, so the button fills the center and
		// the caption sits beneath it.
		panel.setLayout(new BorderLayout());

		panel.add(button, BorderLayout.CENTER);
		panel.add(labelPanel, BorderLayout.SOUTH);

		return panel;
	}

	public static Component createImageButton(String text, String selectImageFile, String pressedImageFile,
			ActionListener listener) {
		JPanel panel = createBlankPanel();
		ToggleIconButton button = new ToggleIconButton();
		// The normal and selected states share the first image, and only the pressed state shows
		// the second. All three icons load before anything is added, so a missing file in either
		// name throws first.
		button.setNormalIcon(createImageIcon(selectImageFile));
		button.setSelectedIcon(createImageIcon(selectImageFile));
		button.setPressedIcon(createImageIcon(pressedImageFile));
		button.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		if (listener != null) {
			button.addActionListener(listener);
		}

		JPanel labelPanel = ViewUtils.createBlankPanel();
		JLabel label = new JLabel(text);
		labelPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		labelPanel.add(label);

		panel.setLayout(new BorderLayout());

		panel.add(button, BorderLayout.CENTER);
		panel.add(labelPanel, BorderLayout.SOUTH);

		return panel;
	}

	public static Component createHorizontalLine() {
		JPanel panel = createBlankPanel();
		// The 8-pixel side insets keep the line short of the container's edges.
		panel.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));
		// Two equal rows: the white 1-pixel bottom border of the top row forms the visible line at
		// the vertical middle, and the bottom row's 1-pixel empty top border matches it in height.
		panel.setLayout(new GridLayout(2, 1));

		JPanel topPanel = createBlankPanel();
		topPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(255, 255, 255)));
		panel.add(topPanel);

		JPanel bottomPanel = createBlankPanel();
		bottomPanel.setBorder(BorderFactory.createEmptyBorder(1, 0, 0, 0));
		panel.add(bottomPanel);

		return panel;
	}

	public static void initializeDefaultTabHeader(final MTabbedPane pane) {
		// Runs once straight away so the initial selection is colored, then again on every
		// selection change.
		updateTabHeader(pane);
		pane.addChangeListener(new ChangeListener() {

			public void stateChanged(ChangeEvent e) {
				updateTabHeader(pane);
			}

		});
	}

	private static void updateTabHeader(final MTabbedPane pane) {
		// Every tab is reset to white first, so the previously selected tab loses its black text.
		for (int i = 0; i < pane.getTabCount(); i++) {
			pane.setForegroundAt(i, XeroxThemeColors.WHITE);
		}
		// getSelectedIndex returns -1 when the pane has no tabs or no selection; returning here
		// keeps setForegroundAt from receiving that index.
		if (pane.getSelectedIndex() < 0) {
			return;
		}
		pane.setForegroundAt(pane.getSelectedIndex(), XeroxThemeColors.BLACK);
	}

	public static MString convertImageCount(String imagecount) {
		if (Model.getInstance().getSYS().getMarket().equals(SYS.Market.FX)) {
			// Integer.parseInt throws NumberFormatException for non-numeric text or values above
			// 2147483647. FX keeps the last 8 digits, so 123456789 becomes 23456789; every other
			// market keeps 9, so the same count stays 123456789.
			return new FixMString(Integer.parseInt(imagecount) % DISIT_NUM_8);
		} else {
			return new FixMString(Integer.parseInt(imagecount) % DISIT_NUM_9);
		}
	}

	public static boolean isXCMarket() {
		// Compares the market by identity; each of these four helpers tests for one market.
		return (Model.getInstance().getSYS().getMarket() == SYS.Market.XC);
	}

	public static boolean isXEMarket() {
		return (Model.getInstance().getSYS().getMarket() == SYS.Market.XE);
	}

	public static boolean isFXMarket() {
		return (Model.getInstance().getSYS().getMarket() == SYS.Market.FX);
	}

	public static boolean isAPMarket() {
		return (Model.getInstance().getSYS().getMarket() == SYS.Market.AP);
	}

	public static void scrollToTop(Container container) {
		Component[] components = container.getComponents();
		for (int i = 0; i < components.length; i++) {
			Component comp = components[i];
			// A scroll pane has its scroll bars reset but is not searched further, so a text area
			// inside it keeps its caret. An MTextArea found outside a scroll pane has its caret
			// moved to the start.
			if (comp instanceof javax.swing.JScrollPane) {
				((javax.swing.JScrollPane) comp).getVerticalScrollBar().setValue(0);
				((javax.swing.JScrollPane) comp).getHorizontalScrollBar().setValue(0);
			} else if (comp instanceof ui.view.product.core.multilanguage.components.MTextArea) {
				((ui.view.product.core.multilanguage.components.MTextArea) comp).setCaretPosition(0);
			} else if (comp instanceof Container) {
				// Other containers are searched recursively, and components that are not
				// containers are ignored.
				scrollToTop((Container) comp);
			}
		}
	}

	/**
	 * Private, so the class cannot be instantiated.
	 */
	private ViewUtils() {

	}

}

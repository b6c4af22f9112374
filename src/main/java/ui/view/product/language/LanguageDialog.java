/*
 * Shows a dialog with one language panel per supported language, laid out in two columns, with a
 * separator and close and help buttons below them. getInstance creates a single shared dialog on
 * first use and never clears it, so later calls reuse the same dialog and the panels built when it
 * was first constructed. The separator, the buttons and the panel height are all shifted down by
 * the same offset from getHightIncreases, so they stay below the last row of languages. Language
 * panels dispose this dialog themselves after switching the language.
 */
package ui.view.product.language;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import ui.view.product.MainWindow;
import ui.view.product.core.configuration.resourceloader.SupportLanguageResourceLoader;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.help.HelpKit;

/**
 * 言語切替画面
 */
public class LanguageDialog extends MDialog {
	/**
	 * ESC キーを処理するリスナー。
	 */
	private class EscapeKeyListener extends KeyAdapter {
		/**
		 * Every button in this dialog and in its language panels gets one of these, so Escape
		 * closes the dialog from whichever button has focus.
		 */
		@Override
		public void keyPressed(final KeyEvent e) {
			// ESCキーを入力した場合
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				// 画面を破棄する。
				dispose();
			}
		}
	}
	/**
	 * Never reset to null, so after dispose the same instance, with its language panels, is shown
	 * again.
	 */
	private static LanguageDialog instance = null;

	private static final long serialVersionUID = 8804653236634977799L;

	// ベースセパレータ。
	private JSeparator baseSeparator = createBaseSeparator();

	// ヘルプボタン。
	private JButton helpButton = createHelpButton();
	private final JButton closeButton; // 閉じるボタン

	private final LanguagePanel[] languagePane;

	/**
	 * Checks instance again inside the class lock so that a caller who waited on the lock does not
	 * build a second dialog.
	 */
	public static LanguageDialog getInstance() {
		if (instance == null) {
			synchronized (LanguageDialog.class) {
				if (instance == null) {
					instance = new LanguageDialog();
				}
			}
		}
		return instance;
	}

	/**
	 * ベースセパレータを作成する。
	 *
	 * @return ベースセパレータ
	 */
	private static JSeparator createBaseSeparator() {
		JSeparator separator = new JSeparator();
		ResourcePosition pos = new ResourcePosition("LanguageDialog_baseSeparator");
		separator.setName("HorizontalSeparator");
		// Only the y position is computed, at 85 pixels plus the extra row height; x, width and
		// height come from the resource position.
		separator.setBounds((int) pos.getX(), getHightIncreases() + 85,
				(int) pos.getWidth(), (int) pos.getHeight());
		return separator;
	}

	/**
	 * Extra height for language rows beyond the first: n languages in two columns need (n+1)/2
	 * rows, which is (n-1)/2 extra rows of 37 pixels. Example: n=5 gives 37*(4/2)=74, and n=1 or
	 * n=2 gives 0.
	 */
	private static int getHightIncreases() {
		return 37 * ((SupportLanguageResourceLoader.getInstance()
				.getLanguageNumber() - 1) / 2);
	}

	/**
	 * コンストラクタ。
	 */
	private LanguageDialog() {
		super(MainWindow.getInstance());
		setTitle(new ResourceMString("LanguageDialog_languageDialog"));
		setResizable(false);
		// The array must be allocated, and closeButton created, before createBasePanel runs,
		// because that method fills the array and adds closeButton; baseSeparator and helpButton
		// already exist from their field initializers.
		languagePane = new LanguagePanel[SupportLanguageResourceLoader
				.getInstance().getLanguageNumber()];
		closeButton = createCloseButton();
		getContentPane().add(createBasePanel());
		pack();

		// Closing from the title bar disposes the dialog, just as the close button and Escape do.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}

	/**
	 * Lets LanguagePanel give its language buttons the same Escape handling as this dialog's own
	 * buttons.
	 */
	public KeyListener createEscapeKeyListener() {
		return new EscapeKeyListener();
	}

	/**
	 * ダイアログを表示する。
	 */
	public void showDialog() {
		// Centres the dialog on the main frame and makes closeButton the root pane's default
		// button before showing it, so Enter closes the dialog.
		ViewUtils.toCenterOnBasicFrame(this);
		// デフォルトボタンを設定する。
		getRootPane().setDefaultButton(closeButton);
		setVisible(true);
	}

	/**
	 * ベースパネルを作成する。
	 *
	 * @return ベースパネル
	 */
	private Component createBasePanel() {
		JPanel panel = new JPanel();
		panel.setName("LevelThreeWindow");
		panel.setLayout(null);

		// 閉じるボタンを配置する。
		panel.add(closeButton);
		// ヘルプボタンを配置する。
		panel.add(helpButton);

		Dimension panelSize = new ResourcePosition(
				"LanguageDialog_languagePanel").getSize();
		// The loop bound reads the language count again, and it has to match the length of
		// languagePane allocated in the constructor.
		for (int i = 0; i < SupportLanguageResourceLoader.getInstance()
				.getLanguageNumber(); i++) {
			languagePane[i] = new LanguagePanel(this, i);
			// The column is i%2 and the row is i/2. For i=3, x=166+30=196 and y=37+30=67, so
			// languages fill the left column and then the right.
			languagePane[i].setSize(panelSize);
			// 2列で配置する。
			languagePane[i].setLocation(166 * (i % 2) + 30,
					37 * (i / 2) + 30);
			panel.add(languagePane[i]);
		}

		// 水平セパレータを配置する。
		panel.add(baseSeparator);
		// The height is 140 plus the extra row offset, matching the separator at +85 and the
		// buttons at +100; the width comes from the dialog's resource position. Example: five
		// languages give a height of 214.
		panel.setPreferredSize(new Dimension((int) new ResourcePosition(
				"LanguageDialog_languageDialog").getWidth(),
				getHightIncreases() + 140));

		return panel;
	}

	/**
	 * 閉じるボタン作成。
	 *
	 * @return 閉じるボタン
	 */
	private JButton createCloseButton() {
		MButton button = new MButton("LanguageDialog_closeButton");
		// Keeps the x that the MButton already has and replaces only y, which puts the button
		// below the last language row.
		button.setLocation(button.getX(), getHightIncreases() + 100);
		// 閉じるボタンが押された場合。
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// 画面を破棄する。
				dispose();
			}
		});

		// This listener is registered on the dialog, not on the button, so every time the dialog
		// is shown focus moves to closeButton.
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(final ComponentEvent e) {
				button.requestFocus();
			}
		});
		button.addKeyListener(new EscapeKeyListener());
		return button;
	}

	/**
	 * ヘルプボタンを作成する。
	 *
	 * @return ヘルプボタン
	 */
	private JButton createHelpButton() {
		MButton button = new MButton("CommonText_HelpButton");
		button.setBounds(new ResourcePosition("LanguageDialog_helpButton"));
		// setBounds takes x and the size from resources, then y is moved to the same row as
		// closeButton.
		button.setLocation(button.getX(), getHightIncreases() + 100);
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				HelpKit.getInstance().openDialog("language.html");
			}
		});
		button.addKeyListener(new EscapeKeyListener());
		return button;
	}
}

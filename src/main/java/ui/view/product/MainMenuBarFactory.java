/*
 * Builds the main window's top strip, a one-row, two-column panel with the Help menu on the left
 * and a right-aligned user-level label on the right. One lazily created factory owns the panel,
 * and the constructor fills static fields for the help items, menu and bar so that the static
 * nested listener classes can reach them. Listeners registered with the language, view-state,
 * logon-level and model-state sources resize the help bar, close its popup, and swap the user
 * label's text key and icon. repaintMenu dereferences the instance, so getMainMenuBar must have
 * run first.
 */
package ui.view.product;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MMenu;
import ui.view.product.core.multilanguage.components.MMenuBar;
import ui.view.product.core.multilanguage.components.MMenuItem;
import ui.view.product.core.translationlayer.ModelStateEventManager;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.translationlayer.user.UserLogonLevelModel;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.AboutDialog;
import ui.view.product.help.HelpKit;

/**
 * Main menu bar in main window.
 *
 */
class MainMenuBarFactory {

  /** Logger. */
  private static Log log = LogFactory.getLog(MainMenuBarFactory.class);

  /** Menu height[pix]. */
  private static final int MENU_HEIGHT = 26;

  /** Menu left margin[pix]. */
  private static final int MENU_LEFTMARGIN = 15;

  /** Gap text and icon in the username label in menu bar. */
  private static final int USER_ICON_TEXT_GAP = 1;

  /** Gap from right in main menu bar. */
  private static final int USER_ICON_RIGHTMARGIN = 15;

  /**
   * Set on the first getMainMenuBar call and read by repaintMenu and the nested listeners through
   * it.
   */
  private static MainMenuBarFactory instance = null;

	/**
	 * Built on the first getMenuBarPanel call and returned unchanged afterwards.
	 */
	private JPanel mainMenuBarPanel = null;

	/**
	 * Main menu Panel.
	 * @param mainWindowWidth the main window width
	 * @return main menu Panel
	 */
	public static JPanel getMainMenuBar(int mainWindowWidth) {
		// The inner test repeats the check under the class lock, so a thread that waited on the
		// lock does not build a second factory.
		if (instance == null) {
			synchronized (MainMenuBarFactory.class) {
				if (instance == null)
					instance = new MainMenuBarFactory();
			}
		}
		// The width only matters on the call that builds the panel; calling with 800 and then 1024
		// returns the same panel, still 800 pixels wide.
		return instance.getMenuBarPanel(mainWindowWidth);
	}

  /**
   * Repaint menu bar panel.
   */
	public static void repaintMenu() {
		// Throws NullPointerException if getMainMenuBar has not yet created the instance.
		instance.mainMenuBarPanel.repaint();
	}

	private final MMenu helpMenu;

  /**
   * Static so that the static HelpMenuListener can reset this item's text key; assigned in the
   * constructor, which the singleton runs once.
   */
  private static MMenuItem helpMenuHelpItem;
  private static MMenuItem helpMenuAboutItem;
  private static MMenuBar helpMenuBar;

  private MainMenuBarFactory() {
    //Create Help button and Help function.
    helpMenuHelpItem = createHelpMenuItem();
    // The items must exist before createHelpMenu, because initPopupHelpMenu adds them to the
    // popup.
    helpMenuAboutItem = createAboutMenuItem();
    helpMenu = createHelpMenu();
    // The help menu must exist before the bar is built, since the bar takes its width from the
    // menu's preferred width.
    helpMenuBar = createMenuBar(MENU_LEFTMARGIN, helpMenu);

    // Select and deselect the Help menu once.
    helpMenu.setSelected(true);
    // Because the HelpMenuListener is already attached, this runs its selected and then its
    // deselected handler once, leaving the help item's text key set and the menu with an empty
    // border.
    helpMenu.setSelected(false);

    //Change button's position and width when changing language
    LanguageKit.addLanguageListener(new IViewListener() {
      public void viewEventFired(final ViewEvent e) {
        // A new language can change the menu text width, so the bar is resized to the menu's new
        // preferred width while staying at x 15 and 26 pixels high.
        helpMenuBar.setBounds(MENU_LEFTMARGIN, 0, helpMenu.getPreferredSize().width, MENU_HEIGHT);
      }
    });
  }

  private MMenuItem createHelpMenuItem() {
    MMenuItem item = createNoImageMenuItem("MainWindow_helpMenuHelpMenuItem", new HelpPushedListener());
    return item;
  }

  private MMenuItem createAboutMenuItem() {
    MMenuItem item = null;
    item = createNoImageMenuItem("MainWindow_helpMenuAboutMenuItem", new AboutPushedListener());
    return item;
  }

  private JPanel getMenuBarPanel(int mainWindowWidth) {
    if (mainMenuBarPanel == null) {
      mainMenuBarPanel = createMenuBarPanel(mainWindowWidth);
    }
    return mainMenuBarPanel;
  }

  private JPanel createMenuBarPanel(int mainWindowWidth) {
    JPanel panel = ViewUtils.createBlankPanel();
    // With a width of 1000 the panel is 1000 by 26, and the one-row, two-column grid gives each
    // half 500 pixels.
    panel.setBounds(0, 0, mainWindowWidth, MENU_HEIGHT);
    panel.setLayout(new GridLayout(1, 2));
    // Draws a one-pixel line along the bottom edge only.
    panel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, XeroxThemeColors.SECONDARY1));
    panel.add(createMenuBarBasePanel());
    panel.add(createUserLevelPanel(mainWindowWidth));
    panel.setBackground(XeroxThemeColors.CANVAS_LEVEL1);
    panel.setOpaque(true);
    return panel;
  }

  private JPanel createMenuBarBasePanel() {
    JPanel panel = new JPanel();
    panel.setBackground(XeroxThemeColors.CANVAS_LEVEL1);
    // A null layout keeps the bounds that createMenuBar and the language listener set on
    // helpMenuBar.
    panel.setLayout(null);
    panel.add(helpMenuBar);
    return panel;
  }

  private MMenuBar createMenuBar(int x, MMenu menu) {
    MMenuBar bar = new MMenuBar();
    bar.add(menu);
    bar.setBackground(XeroxThemeColors.CANVAS_LEVEL1);
    bar.setBorder(BorderFactory.createEmptyBorder(0, 0, -1, 0));
    // The bar is placed at the given x with the menu's preferred width and the fixed menu height.
    bar.setBounds(x, 0, menu.getPreferredSize().width, MENU_HEIGHT);
    return bar;
  }

  /**
   * Clears both the selected state and the popup's visibility, so an open popup disappears and the
   * menu shows as unselected.
   */
  private void closeMenu() {
    helpMenu.setSelected(false);
    helpMenu.getPopupMenu().setVisible(false);
  }

  private MMenu createHelpMenu() {
    MMenu menu = createBasicMMenu("MainWindow_helpMenu");

    // Register the Help button with the focus traversal policy
    MainWindowFocusTraversalPolicy.getInstance().setMainMenuBarHelpButton(menu);

    initPopupHelpMenu(menu);

    menu.addKeyListener(new HelpMenuKeyListener(menu));
    menu.addMenuListener(new HelpMenuListener(menu));
    // Any view-state or logon-level change closes the help popup, so it does not stay open over a
    // changed screen.
    UIStatusKit.getInstance().addViewStateChangeListener(new IViewListener() {
      public void viewEventFired(ViewEvent e) {
        closeMenu();
      }
    });
    UserLogonLevelModel.addUserLogonLevelChangeListener(new IViewListener() {
      public void viewEventFired(ViewEvent e) {
        closeMenu();
      }
    });
    return menu;
  }

  private void initPopupHelpMenu(JMenu menu) {
    JPopupMenu popupMenu = menu.getPopupMenu();
    popupMenu.add(helpMenuHelpItem);
    popupMenu.addSeparator();
    popupMenu.add(helpMenuAboutItem);
    // The layout is set after the items and separator are added; BoxLayout stacks them vertically
    // in insertion order.
    popupMenu.setLayout(new BoxLayout(popupMenu, BoxLayout.Y_AXIS));
    popupMenu.setBorder(BorderFactory.createLineBorder(XeroxThemeColors.BLACK));
  }

  private MMenu createBasicMMenu(String id) {
    MMenu menu = new MMenu();
    menu.setMID(id);
    menu.setForeground(XeroxThemeColors.WHITE);
    menu.setBackground(XeroxThemeColors.CANVAS_LEVEL1);

    menu.setFocusable(true);
    menu.setFocusPainted(true);
    menu.setBorderPainted(true);

    // The popup gets a vertical BoxLayout here and again in initPopupHelpMenu.
    menu.getPopupMenu().setLayout(new BoxLayout(menu.getPopupMenu(), BoxLayout.Y_AXIS));
    menu.setOpaque(true);
    menu.addFocusListener(new MenuFocusListener(menu));
    return menu;
  }

  private static MMenuItem createNoImageMenuItem(String id, ActionListener listener) {
    final MMenuItem item = createInitializedMenuItemCommonParts(id);
    // Each plain item gets a 15-pixel left margin, while the other sides keep the item's current
    // insets.
    setLeftMargin(item, 15);
    item.addActionListener(listener);

    return item;
  }

  private static MMenuItem createInitializedMenuItemCommonParts(String id) {
    final MMenuItem item = new MMenuItem();
    item.setOpaque(true);
    item.setForeground(XeroxThemeColors.BLACK);

    // make layout
    item.setLayout(new BorderLayout());

    item.setMID(id);
    ResourcePosition pos = new ResourcePosition("MainWindow_commonMenuItem");
    // Every item shares the preferred size read from the MainWindow_commonMenuItem resource.
    item.setPreferredSize(pos.getSize());

    return item;
  }

  private static void setLeftMargin(final JMenuItem item, final int leftMargin) {
    // set left margin.
    item.setMargin(new Insets(item.getInsets().top,
                              leftMargin,
                              item.getInsets().bottom,
                              item.getInsets().right));
  }

  private static class HelpMenuListener implements MenuListener {

    private JMenu menu;

    public HelpMenuListener(JMenu menu) {
      this.menu = menu;
    }

    public void menuCanceled(MenuEvent e) {
      menu.setBorder(BorderFactory.createEmptyBorder());
    }

    public void menuDeselected(MenuEvent e) {
      menu.setBorder(BorderFactory.createEmptyBorder());
    }

    public void menuSelected(MenuEvent e) {
      // Each opening resets the Help item's text key before the popup shows.
      helpMenuHelpItem.setMID("MainWindow_helpMenuHelpMenuItem");
      menu.setBorder(BorderFactory.createLoweredBevelBorder());
      // Focus moves to the menu so that MenuFocusListener repaints and the Space key listener
      // applies.
      menu.requestFocus();
    }
  }

  private static class HelpMenuKeyListener extends KeyAdapter {

    private JMenu menu;

    public HelpMenuKeyListener(JMenu menu) {
      this.menu = menu;
    }

    @Override
    public void keyPressed(KeyEvent e) {
      // Space opens the menu through doClick, the same as a mouse press; other keys are ignored.
      if (e.getKeyCode() == KeyEvent.VK_SPACE) {
        menu.doClick();
      }
    }
  }

  private static class MenuFocusListener implements FocusListener {

    private JMenu menu;

    public MenuFocusListener(JMenu menu) {
      this.menu = menu;
    }

    // repaint
    public void focusGained(FocusEvent e) {
      menu.requestFocus();
      menu.repaint();
      // Repaints the whole menu-bar panel so the focus painting on the help menu is redrawn.
      repaintMenu();
    }

    public void focusLost(FocusEvent e) {
      repaintMenu();
    }
  }

  private static class HelpPushedListener implements ActionListener {
    public void actionPerformed(final ActionEvent e) {
      repaintMenu();
      // Each item repaints the bar first so that the closing popup leaves no trace, then opens its
      // dialog.
      HelpKit.getInstance().openDialog("main_window.html");
    }
  }

  private static class AboutPushedListener implements ActionListener {
    public void actionPerformed(final ActionEvent e) {
      repaintMenu();
      AboutDialog.getInstance().openDialog();
    }
  }

  //****************************************************************
  //              Right of Main menu bar
  //****************************************************************

  private JPanel createUserLevelPanel(int mainWindowWidth) {
    JPanel panel = ViewUtils.createBlankPanel();
    panel.setMinimumSize(new Dimension(mainWindowWidth / 2, MENU_HEIGHT));
    panel.setLayout(null);
    panel.add(createUserLabel(mainWindowWidth));
    return panel;
  }

  private JLabel createUserLabel(int mainWindowWidth) {
    MLabel label = new MLabel();
    // With a window width of 1000, the label is 500 − 15 = 485 pixels wide, and right alignment
    // ends its text 15 pixels before the right edge of its 500-pixel grid cell.
    int apparatusNeedLabelWidth = mainWindowWidth / 2 - USER_ICON_RIGHTMARGIN;
    label.setBounds(0, 0, apparatusNeedLabelWidth, MENU_HEIGHT);
    label.setHorizontalAlignment(SwingConstants.RIGHT);
    label.setFont(new ResourceMString("MainWindow_userLabelOperator").getMFont());
    label.setForeground(XeroxThemeColors.WHITE);
    label.setIconTextGap(USER_ICON_TEXT_GAP);
    // Sets the text key and icon once at creation; the two listeners below refresh them on later
    // changes.
    updateUserIcon(label);

    // Change user icon when user logon level changed.
    UserLogonLevelModel.addUserLogonLevelChangeListener(new MenuBarViewListener(label));
    // Change user icon when model state changed.
    ModelStateEventManager.addChangedReadyListener(new MenuBarViewListener(label));
    return label;
  }

  /**
   * An inner, not static, class because it calls the instance method updateUserIcon.
   */
  private class MenuBarViewListener implements IViewListener {

    private MLabel label;

    public MenuBarViewListener(MLabel label) {
      this.label = label;
    }

    public void viewEventFired(ViewEvent e) {
      updateUserIcon(label);
    }
  }

  /**
   * Decide user icon by user logon level
   */
  private void updateUserIcon(MLabel label) {
    // The KO level is tested first, then CE, and every other level falls through to the operator
    // key and icon.
    if (UserLogonLevelModel.isUserLogonLevelKO()) {
      log.debug("updateUserIcon : Administrator");
      label.setMID("MainWindow_userLabelAdministrator");
      label.setIcon(ViewUtils.createImageIcon("icon_User_Administrator_16.png"));
    } else if (UserLogonLevelModel.isUserLogonLevelCE()) {
      log.debug("updateUserIcon : Customer Engineer");
      label.setMID("MainWindow_userLabelCustomerEngineer");
      label.setIcon(ViewUtils.createImageIcon("icon_CE_16.png"));
    } else {
      log.debug("updateUserIcon : Customer");
      label.setMID("MainWindow_userLabelCustomerEngineer");
      label.setMID("MainWindow_userLabelOperator");
      label.setIcon(ViewUtils.createImageIcon("icon_User_Operator_16.png"));
    }
  }

}

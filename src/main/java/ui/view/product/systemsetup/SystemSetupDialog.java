/*
 * Builds one shared system setup dialog that holds four settings tabs, each a SystemSetupTab, and
 * drives their lifecycle. openDialog or getInstance creates the instance on first use. showDialog
 * rebuilds the tabs, calls initialize on each and then shows the dialog. Switching tabs calls open
 * on the selected tab and close on the others. OK checks every tab's validity and, only if all
 * pass, calls update on each and disposes. dispose closes every tab and restarts the auto-logoff
 * timer, while superDispose, used when a tab reports a ModelResultException, releases the window
 * without either step.
 */
package ui.view.product.systemsetup;

import java.awt.Component;
import java.awt.Container;
import java.awt.ContainerOrderFocusTraversalPolicy;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

import ui.model.framework.ModelResultException;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MCheckBox;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MList;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTabbedPane;
import ui.view.product.core.translationlayer.timer.TimerKit;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.help.HelpKit;

public class SystemSetupDialog extends MDialog {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = Logger.getLogger(SystemSetupDialog.class);

    /**
     * Lazily created single dialog reused by every openDialog call, so the tab panels live as long
     * as it does and are reloaded by initialize on each showing.
     */
    private static SystemSetupDialog instance = null;

    /**
     * Null until createSystemSetupTab runs inside initialize, so every method that loops over the
     * tabs relies on the constructor having finished.
     */
    private MTabbedPane systemSetupTab = null;
    /**
     * Built during field initialization, before the constructor body, and later made the root
     * pane's default button so Enter triggers the OK action.
     */
    private final MButton okButton = createOkButton();

    /**
     * The four tab panels are built once with the dialog and re-added to the tabbed pane on each
     * showing; the lifecycle loops reach them through instanceof SystemSetupTab.
     */
    private UserInterfaceTab userInterfaceTab = new UserInterfaceTab();
    private DateTimeTab dateTimeTab = new DateTimeTab();
    private SystemTab systemTab = new SystemTab();
    private TrayOptionsTab trayOptionsTab = new TrayOptionsTab();

    private JSeparator baseSeparator = createBaseSeparator();
    private MButton helpButton = createHelpButton();
    private MButton cancelButton = createCancelButton();

    /**
     * Creates the dialog on the first call, owned by MainWindow's instance, then shows it; later
     * calls reuse the same dialog.
     */
    public static void openDialog() {
        if (instance == null) {
            instance = new SystemSetupDialog(MainWindow.getInstance());
        }

        instance.showDialog();
    }

    private void updateTabs() {
        // Clearing and re-adding in a fixed order gives index 0 to the user interface tab, which
        // showDialog selects first.
        systemSetupTab.removeAll();
        systemSetupTab.addTab(new ResourceMString("UserInterfaceTab_userInterfaceTab"), userInterfaceTab);
        systemSetupTab.addTab(new ResourceMString("DateTimeTab_dateTimeTab"), dateTimeTab);
        systemSetupTab.addTab(new ResourceMString("SystemTab_systemTab"), systemTab);
        systemSetupTab.addTab(new ResourceMString("TrayOptionsTab_trayOptionsTab"), trayOptionsTab);
    }

    /**
     * Same lazy creation as openDialog, but the dialog is returned without being shown.
     */
    public static SystemSetupDialog getInstance() {
        if (instance == null) {
            instance = new SystemSetupDialog(MainWindow.getInstance());
        }

        return instance;
    }

    /**
     * Constructor.
     */
    private SystemSetupDialog(Frame owner) {
        super(owner);
        initialize();
    }

    /**
     * method that initializes the dialog
     */
    private void initialize() {
        setTitle(new ResourceMString("SystemSetupDialog_systemSetupDialog"));

        setResizable(false);

        setContentPane(createContentPane());

        // The window close box goes through the overridden dispose, so tabs are closed and the
        // auto-logoff timer is restarted just as with Cancel.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                logger.debug("x Button Pressed");
                dispose();
            }

            public void windowClosed(WindowEvent arg0) {
            }
        });

        // This policy skips components that cannot take input and gives first focus to the tabbed
        // pane.
        setFocusTraversalPolicy(new SystemSetupFocusTraversalPolicy());

        // pack sizes the dialog from the preferred size set in createContentPane, since the null
        // layout computes none.
        pack();
    }

    private Container createContentPane() {
        JPanel contentPane = new JPanel();
        contentPane.setName("LevelTwoWindow");
        // With a null layout, each child is placed by the bounds it set from a ResourcePosition
        // key.
        contentPane.setLayout(null);
        contentPane.add(createSystemSetupTab());

        contentPane.add(baseSeparator);
        contentPane.add(helpButton);
        contentPane.add(okButton);
        contentPane.add(cancelButton);

        contentPane.setPreferredSize(new ResourcePosition("SystemSetupDialog_systemSetupDialog").getSize());

        return contentPane;
    }

    private void showDialog() {
        // Tabs must be added before index 0 is selected and before the initialize loop, which
        // finds them by index. The default button and visibility come last, so a failing
        // initialize leaves the dialog hidden.
        updateTabs();
        systemSetupTab.setSelectedIndex(0);
        ViewUtils.toCenterOnBasicFrame(this);

        try {
            for (int i = 0; i < systemSetupTab.getTabCount(); i++) {
                if (systemSetupTab.getComponentAt(i) instanceof SystemSetupTab) {
                    ((SystemSetupTab)systemSetupTab.getComponentAt(i)).initialize();
                }
            }
        } catch (ModelResultException ex) {
            // A tab that cannot load its data aborts the showing, and superDispose skips the tab
            // close and timer steps of dispose.
            superDispose();
            return;
        }

        getRootPane().setDefaultButton(okButton);

        super.setVisible(true);
    }

    private void close() {
        // Call close() method for all tabs
        try {
            // Any ModelResultException is only logged so that dispose can still finish; it ends
            // the loop, leaving later tabs without a close call.
            for (int i = 0; i < instance.systemSetupTab.getTabCount(); i++) {
                if (instance.systemSetupTab.getComponentAt(i) instanceof SystemSetupTab) {
                    ((SystemSetupTab)instance.systemSetupTab.getComponentAt(i)).close();
                }
            }
        } catch (ModelResultException ex) {
            logger.debug(ex);
        }
    }

    /**
     * method that creates the system setup tab pane
     */
    private MTabbedPane createSystemSetupTab() {
        systemSetupTab = new MTabbedPane();
        systemSetupTab.setBounds(new ResourcePosition("SystemSetupDialog_systemSetupTab"));
        systemSetupTab.setFont(new ResourceMString("UserInterfaceTab_userInterfaceTab").getMFont());

        // Runs whenever the selected tab changes.
        systemSetupTab.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Captured before open runs, so the close loop below skips exactly the tab that
                // was just opened.
                int selectedIndex = systemSetupTab.getSelectedIndex();

                // Call open() method for currently selected Tab
                try {
                    if (systemSetupTab.getSelectedComponent() instanceof SystemSetupTab) {
                        ((SystemSetupTab)systemSetupTab.getSelectedComponent()).open();
                    }
                } catch (ModelResultException ex) {
                    // On a model failure the dialog is released through superDispose and the close
                    // loop is skipped.
                    superDispose();
                    return;
                }

                // Call close() method for all tabs not focused
                try {
                    for (int i = 0; i < systemSetupTab.getTabCount(); i++) {
                        // Example: selecting index 2 opens tab 2 and then calls close on tabs 0, 1
                        // and 3.
                        if (i != selectedIndex && systemSetupTab.getComponent(i) instanceof SystemSetupTab) {
                            ((SystemSetupTab)systemSetupTab.getComponent(i)).close();
                        }
                    }
                } catch (ModelResultException ex) {
                    superDispose();
                    return;
                }
            }
        });

        ViewUtils.initializeDefaultTabHeader(systemSetupTab);
        systemSetupTab.addKeyListener(new SystemSettingsKeyListener());

        return systemSetupTab;
    }

    /**
     * method that creates the base separator
     */
    private JSeparator createBaseSeparator() {
        JSeparator line = new JSeparator();

        line.setName("Separator");
        line.setBounds(new ResourcePosition("SystemSetupDialog_baseSeparator"));

        return line;
    }

    private MButton createHelpButton() {
        MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition("SystemSetupDialog_helpButton"));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                logger.debug("Help Button Pressed");
                // Opens this dialog's help page through the shared HelpKit.
                HelpKit.getInstance().openDialog("sys_set1.html");
            }
        });
        button.addKeyListener(new SystemSettingsKeyListener());

        return button;
    }

    /**
     * Method that creates OK button
     */
    private MButton createOkButton() {
        MButton button = new MButton("SystemSetupDialog_okButton");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                logger.debug("OK Button Pressed");
                okButtonAction();
            }
        });
        button.addKeyListener(new SystemSettingsKeyListener());

        return button;
    }

    /**
     * Method that creates Cancel button
     */
    private MButton createCancelButton() {
        MButton button = new MButton("SystemSetupDialog_cancelButton");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                logger.debug("Cancel Button Pressed");
                // Cancel discards edits: no update runs, only the close and timer steps of
                // dispose.
                dispose();
            }
        });
        button.addKeyListener(new SystemSettingsKeyListener());

        return button;
    }

    /**
     * Bypasses this class's dispose, so no tab gets a close call and the auto-logoff timer
     * listener is not fired.
     */
    private void superDispose() {
        super.dispose();
    }

    /**
     * Disposes the Dialog.
     */
    public void dispose() {
        // Tabs are closed while the dialog still exists, then the window is released, then the
        // auto-logoff timer start listener is fired with this dialog.
        close();

        super.dispose();

        TimerKit.fireAutoLogoffTimerStartListener(this);
    }

    private void okButtonAction() {
        // Every tab is checked even after one fails. Example: if the second of four tabs fails,
        // the third and fourth still run checkValidity, nothing is saved and the dialog stays
        // open.
        boolean validity = true;
        for (int i = 0; i < systemSetupTab.getTabCount(); i++) {
            if (systemSetupTab.getComponentAt(i) instanceof SystemSetupTab) {
                if (!((SystemSetupTab)systemSetupTab.getComponentAt(i)).checkValidity()) {
                    validity = false;
                }
            }
        }

        if (validity == true) {
            updateTabsSettings();
            dispose();
        }
    }

    private void updateTabsSettings() {
        try {
            // Calls update on each tab in tab order; a ModelResultException stops the remaining
            // updates and releases the dialog through superDispose.
            for (int i = 0; i < systemSetupTab.getTabCount(); i++) {
                if (systemSetupTab.getComponentAt(i) instanceof SystemSetupTab) {
                    ((SystemSetupTab)systemSetupTab.getComponentAt(i)).update();
                }
            }
        } catch (ModelResultException ex) {
            superDispose();
            return;
        }
    }

    /**
     * Requires the dialog to exist already, since instance stays null until openDialog or
     * getInstance runs.
     */
    public static void doDefaultButtonAction() {
        instance.okButtonAction();
    }

    /**
     * Walks AWT container order but accepts only the listed input component types, so labels,
     * separators and plain panels never take focus.
     */
    private class SystemSetupFocusTraversalPolicy extends ContainerOrderFocusTraversalPolicy {
        private static final long serialVersionUID = 1L;
        
        public Component getComponentAfter(Container focusCycleRoot, 
                Component aComponent) {
            Component comp = aComponent;
            // Repeats the parent's step from each rejected component until one is accepted or the
            // parent returns null.
            do {
                comp = super.getComponentAfter(focusCycleRoot, comp);
                if (isCorrect(comp))
                    return comp;
            } while (comp != null);
            return null;
        }
        
        public Component getComponentBefore(Container focusCycleRoot, 
                Component aComponent) {
            Component comp = aComponent;
            do {
                comp = super.getComponentBefore(focusCycleRoot, comp);
                if (isCorrect(comp))
                    return comp;
            } while (comp != null);
            return null;
        }            

        private boolean isCorrect(Component comp) {
            if (comp instanceof JTextField ||
                comp instanceof MTabbedPane ||
                comp instanceof MRadioButton ||                
                comp instanceof MButton ||
                comp instanceof MCheckBox ||
                comp instanceof MComboBox ||
                comp instanceof JButton ||
                comp instanceof MList ||
                comp instanceof JComboBox)  {
                
                return true;
            }
            return false;
        }
        
        /**
         * The tabbed pane receives the initial focus when the dialog opens.
         */
        public Component getDefaultComponent(Container focusCycleRoot) {
            return systemSetupTab;
        }            
    }
}

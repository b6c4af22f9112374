package ui.view.product.profiles.alignment;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.ILS;
import ui.model.Model;
import ui.model.framework.ModelResultException;
import ui.model.framework.WrongStateException;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.user.UserLogonLevelModel;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.DataErrorPopup;
import ui.view.product.profiles.ProfileDialog;
import ui.view.product.testprint.TestPrint;

/**
 * This class display Digital Alignment Auto Alignment2 dialog.
 * 
 */
public class AutoAlignment2Dialog extends MDialog implements TestPrint {
    /**
     * The dialog is a single shared instance reached through getInstance, and its fields are built
     * by the field initialisers before the constructor body runs. The constructor therefore sees
     * every button and panel already created, which is what lets createContentPane add them
     * straight away.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Log for this class
     */
    private static final Log log = LogFactory.getLog(AutoAlignment2Dialog.class);
    /**
     * Instance of this class
     */
    private static AutoAlignment2Dialog instance = null;
    /**
     * Message Area
     */
    private MLabel messageAreaLabel = createMessageAreaLabel();

    /**
     * Message Area Scroll
     */
    private JScrollPane messageAreaScrollPane = createMessageAreaScroll();

    /**
     * Base Separator
     */
    private JSeparator baseSeparator = createBaseSeparator();
    /**
     * Help button
     */
    private MButton helpButton = createHelpButton();
    /**
     * OK button
     */
    private MButton okButton = createOKButton();
    /**
     * Cancel button
     */
    private MButton cancelButton = createCancelButton();
    /**
     * Detail info
     */
    private AutoAlignment2CEPanel autoAlignment2CEPanel = createDetailPanel();

    /**
     * A constructor.
     */
    private AutoAlignment2Dialog() {
        // Create Dialog.
        super(MainWindow.getInstance());

        // set title
        this.setTitle(new ResourceMString("AutoAlignment2Dialog_autoAlignment2Dialog"));

        // set unresizable
        this.setResizable(false);

        // ContentPane registration
        this.setContentPane(createContentPane());

        // pack
        this.pack();

        // add window listener
        this.addWindowListener(new WindowAdapter() {
            /**
             * This method is invoked when window is closing.
             * 
             * @param e (WindowEvent)WindowEvent
             */
            public void windowClosing(WindowEvent e) {

                // Do Cancel Button pressed process.
                doCancelAction();
            }
        });
    }

    /**
     * This method is used to get the class instance.
     * 
     * @return AutoAlignment2 Dialog
     */
    public static AutoAlignment2Dialog getInstance() {
        // create instance on first use
        if (null == instance) {
            // synchronized
            synchronized (AutoAlignment2Dialog.class) {
                // new instance
                instance = new AutoAlignment2Dialog();
            }
        }
        // return instance.
        return instance;
    }

    /**
     * Setup for displaying and display
     */
    public void openDialog() {

        // Setup for displaying
        initialize();

        // Set TextArea top string is displayed
        ViewUtils.scrollToTop(this.getContentPane());

        // Set dialog position
        ViewUtils.toCenterOnBasicFrame(this);

        // Set default button
        this.getRootPane().setDefaultButton(this.okButton);

        // put log
        log.debug("UserLogonLevelModel.isUserLogonLevelCE():"
                + UserLogonLevelModel.isUserLogonLevelCE());

        // is CE ?
        if (UserLogonLevelModel.isUserLogonLevelCE()) {
            // set visible true
            this.autoAlignment2CEPanel.setVisible(true);

            // set detail data
            this.autoAlignment2CEPanel.updateData();
        } else {
            // set invisible
            this.autoAlignment2CEPanel.setVisible(false);
        }

        // pack
        this.pack();

        // display
        this.setVisible(true);

        // request focus
        okButton.requestFocus();
    }

    /**
     * Setup for displaying
     */
    private void initialize() {
    }

    /**
     * Create ContentPane method
     * 
     * @return (Container) ContentPane
     */
    private Container createContentPane() {
        // create contentPanel
        JPanel contentPanel = new JPanel();

        // set null layout
        contentPanel.setLayout(null);

        // set size
        contentPanel.setSize(new ResourcePosition("AutoAlignment2Dialog_autoAlignment2Dialog")
                .getSize());

        // set preferred size
        contentPanel.setPreferredSize(new ResourcePosition("AutoAlignment2Dialog_autoAlignment2Dialog")
                .getSize());

        // set name
        contentPanel.setName("LevelThreeWindow");

        // add messageAreaScrollPanel
        contentPanel.add(messageAreaScrollPane);

        // add autoAlignment2CEPanel
        contentPanel.add(autoAlignment2CEPanel);

        // add baseSeparator
        contentPanel.add(baseSeparator);

        // add helpButton
        contentPanel.add(helpButton);

        // add okButton
        contentPanel.add(okButton);

        // add cancelButton
        contentPanel.add(cancelButton);

        // return result
        return contentPanel;
    }

    /**
     * Create Message Area Label method
     * 
     * @return (MLabel) MessageAreaLabel
     */
    private MLabel createMessageAreaLabel() {
        // create MessageAreaLabel
        MLabel messageAreaLabel = new MLabel("AutoAlignment2Dialog_messageAreaLabel");

        // set vertical alignment top
        messageAreaLabel.setVerticalAlignment(SwingConstants.TOP);

        // set foreground white
        messageAreaLabel.setForeground(XeroxThemeColors.WHITE);

        // return messageAreaLabel
        return messageAreaLabel;
    }

    /**
     * Create Message Area Scroll method
     * 
     * @return (JScrollPane) CreateMessageAreaScrollPane
     */
    private JScrollPane createMessageAreaScroll() {
        // create messageAreaScrollPane
        JScrollPane messageAreaScrollPane = new JScrollPane();

        // setBounds
        messageAreaScrollPane.setBounds(new ResourcePosition(
                "AutoAlignment2Dialog_messageAreaScrollPane"));

        // set scroll bar policy horizontal scroll bar never
        messageAreaScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // add MessageAreaLabel
        messageAreaScrollPane.getViewport().add(messageAreaLabel);

        // set name
        messageAreaScrollPane.setName("MassageAreaScrollPane");

        // set focusable false
        messageAreaScrollPane.setFocusable(false);

        // return messageAreaScrollPane
        return messageAreaScrollPane;
    }

    /**
     * Create Detail Panel method
     * 
     * @return (AutoAlignment2CEPanel) DetailPanel
     */
    private AutoAlignment2CEPanel createDetailPanel() {
        // create DetailPanel
        AutoAlignment2CEPanel detailPanel = new AutoAlignment2CEPanel();

        // setBounds
        detailPanel.setBounds(new ResourcePosition("AutoAlignment2Dialog_autoAlignment2CEPanel"));

        // return detailPanel
        return detailPanel;
    }

    /**
     * Create Base Separator method
     * 
     * @return (JSeparator) JSeparator
     */
    private JSeparator createBaseSeparator() {
        // create baseSeparator
        JSeparator baseSeparator = new JSeparator(SwingConstants.HORIZONTAL);

        // set name
        baseSeparator.setName("HorizontalSeparator");

        // set bounds
        baseSeparator.setBounds(new ResourcePosition("AutoAlignment2Dialog_baseSeparator"));

        // return baseSeparator
        return baseSeparator;
    }

    /**
     * Creates help button and register listener
     * 
     * @return (MButton) HelpButton
     */
    private MButton createHelpButton() {

        // create helpButton
        MButton helpButton = new MButton("CommonText_HelpButton");

        // setBounds
        helpButton.setBounds(new ResourcePosition("AutoAlignment2Dialog_helpButton"));

        // add action listener
        helpButton.addActionListener(new ActionListener() {
            // The help page is opened by a fixed page name; unlike the OK and Cancel buttons,
            // pressing help leaves the dialog and the ILS session untouched, so the user can
            // return to this dialog after reading the page.
            public void actionPerformed(ActionEvent e) {

                // open help page
                HelpKit.getInstance().openDialog("profiles8.html");
            }
        });

        // add keyListener
        helpButton.addKeyListener(new EscapeKeyAdapter());

        // return helpButton
        return helpButton;
    }

    /**
     * Creates OK button and register listener
     * 
     * @return (MButton) OKButton
     */
    private MButton createOKButton() {

        // create okButton
        MButton okButton = new MButton("AutoAlignment2Dialog_okButton");

        // add keyListener
        okButton.addKeyListener(new EscapeKeyAdapter());

        // add action listener
        okButton.addActionListener(new ActionListener() {
            /**
             * This method is invoked when ok button is pressed.
             */
            public void actionPerformed(ActionEvent event) {

                // Do OK button pressed process.
                doOKAction();
            }
        });

        // return okButton
        return okButton;
    }

    /**
     * do OK Action method
     */
    private void doOKAction() {
        // try
        try {
            // reflect ILS Result
            AlignmentProfileDialog.reflectILSResult(Model.getInstance().getIOT().getILS()
                    .getAlignmentFile());

        } catch (WrongStateException e1) {
            // if happen wrong state
            // for erase auto alignment2 dialog
            this.dispose();

            // for error action
            doErrorAction();

            // return
            return;
        }

        // try
        try {
            // Reflect the decision to the printing system
            Model.getInstance().getIOT().getILS().decide(ILS.Type.ILS_ALIGNMENT);
        } catch (ModelResultException e) {
            // for log
            log.error("decide() ModelResultException:" + e);
        }

        // for ILS Setup Finish
        finishILSSetUp();

        // dispose dialog.
        super.dispose();
    }

    /**
     * Creates cancel button and register listener
     * 
     * @return (MButton) CancelButton
     */
    private MButton createCancelButton() {
        // create cancelButton
        MButton cancelButton = new MButton("AutoAlignment2Dialog_cancelButton");

        // add key listener
        cancelButton.addKeyListener(new EscapeKeyAdapter());

        // add action listener
        cancelButton.addActionListener(new ActionListener() {
            /**
             * This method is invoked when cancel button is pressed.
             */
            public void actionPerformed(ActionEvent event) {

                // Do Cancel button pressed process.
                doCancelAction();
            }
        });

        // return cancelButton
        return cancelButton;
    }

    /**
     * do Cancel Action method
     */
    public void doCancelAction() {
        // dispose
        dispose();

        // put log
        log.debug("Auto Alighment 2 Dispose ");
    }

    /**
     * dispose method
     */
    public void dispose() {
        // if visible is true
        if (this.isVisible()) {
            // dispose
            super.dispose();

            // do ILS Cancel
            this.doILSCacel();

            // for ILS Setup Finish
            this.finishILSSetUp();
        }
    }

    /**
     * Do ILS Cancel Action method
     */
    public void doILSCacel() {
        // exception handling
        try {
            // Cancel the decision to the printing system
            Model.getInstance().getIOT().getILS().cancel(ILS.Type.ILS_ALIGNMENT);

        } catch (ModelResultException e) {
            // for log
            log.error("cancel() ModelResultException:" + e);
        }
    }

    /**
     * Finish ILS SetUp method
     */
    public void finishILSSetUp() {
        // try
        try {
            // finish ILS setup
            Model.getInstance().getIOT().getILS().finishILSSetUp();
        } catch (ModelResultException e) {
            // for log
            log.debug("ILS Lamp Off:  " + e);
        }
    }

    /**
     * Key event listener
     * 
     */
    private class EscapeKeyAdapter extends KeyAdapter {

        /**
         * This method is keyPressed method.and escape key is process cancel action
         * 
         * @param e (KeyEvent) KeyEvent
         */
        public void keyPressed(KeyEvent e) {
            // escape key ?
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                // do cancel action
                doCancelAction();
            }
        }
    }

    /**
     * Do Error Action method
     */
    private void doErrorAction() {


        // show write error popup
        DataErrorPopup.showWriteErrorPopup();

        // dispose all profile windows
        ProfileDialog.disposeAllProfileWindows();
    }
}

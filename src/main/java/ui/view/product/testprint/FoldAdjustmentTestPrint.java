/*
 * Runs the confirmation dialog for a fold adjustment test print, kept as one reused instance.
 * openDialog stores the profile and set number and fills the dialog: a message built from the
 * profile's fold type, a tray combo built from the test-print tray list, and stock details for the
 * selected tray. Print creates a tools job for the fold type, writes the profile, set, tray and
 * SEF direction into its job info, stops the timers, starts the job and swaps to the progress
 * dialog. Cancel, ESC, or closing the window destroys that tools job and disposes the dialog. The
 * profile and setNumber fields are shared by the message, stock details, job info and destroy
 * steps, so openDialog must set them before anything else runs.
 */
package ui.view.product.testprint;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.DFinFoldFile;
import ui.model.JobInfo;
import ui.model.Model;
import ui.model.ToolsJob;
import ui.model.Tray;
import ui.model.WriteableDFinFoldFile;
import ui.model.WriteableToolsJobInfo;
import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.ModelException;
import ui.model.framework.StartConflictException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.timer.TimerKit;
import ui.view.product.core.translationlayer.toolsjob.StartConflictUtil;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobHandlerImpl;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobManager;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.DataErrorPopup;
import ui.view.product.profiles.ProfileDialog;
import ui.view.product.profiles.foldadjustment.D2GFoldAdjustmentStockDetailsPanel;

/**
 * TestPrint screen at Fold Adjustment Profile.
 */
public class FoldAdjustmentTestPrint extends MDialog implements TestPrint {

    /** serialVersionUID. */
    private static final long serialVersionUID = 1L;
    
    /** log. */
    private static final Log log = LogFactory.getLog(FoldAdjustmentTestPrint.class);
    /** Instance of myself class. */
    private static FoldAdjustmentTestPrint instance = null;

    /** Message Area Label. */
    private MLabel messageArea = createMessageArea();

    /** Tray Selection Combo. */
    private MComboBox traySelectionCombo = createTraySelectionCombo();
    /** Stock Details Panel. */
    private D2GFoldAdjustmentStockDetailsPanel stockDetailsPanel = createFoldAdjustmentStockDetailsPanel();

    /** Print Button. */
    private MButton printButton = createPrintButton();
    /** Cancel Button. */
    private MButton cancelButton = createCancelButton();

    /** Profile. */
    private WriteableDFinFoldFile profile = null;
    /** Set number. */
    private int setNumber = 2;

    /**
     * Private Constructor.
     */
    private FoldAdjustmentTestPrint() {
        // The main window is the owner, so the dialog belongs to it; the components already exist
        // here because field initializers run before this body.
        super(MainWindow.getInstance());

        setTitle(new ResourceMString("FoldAdjustmentTestPrintDialog_foldAdjustmentTestPrintDialog"));
        setResizable(false);

        // The content pane uses a null layout with a preferred size from resources, so pack()
        // sizes the dialog to that resource size.
        setContentPane(createContentPane());
        pack();

        // Closing by the window frame takes the same path as Cancel, so the tools job is destroyed
        // there too.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                doCancelAction();
            }
        });
    }

    /**
     * Get instance of myself class.
     * 
     * @return Instance of myself class
     */
    public static FoldAdjustmentTestPrint getInstance() { 
        // Created lazily on first use and then reused, which is why openDialog rebuilds the combo
        // and texts on every opening.
        if (null == instance) {
            instance = new FoldAdjustmentTestPrint();
        }

        return instance; 
    }

    /**
     * Open TestPrint Confirmation screen.
     * 
     * @param profile TestPrint target Profile
     * @param set TestPrint target set number
     */
    public void openDialog(WriteableDFinFoldFile profile, int set) {
        // These must be stored before initialize(), because the message text, stock details and
        // later the job info all read them.
        this.profile = profile;
        this.setNumber = set;

        initialize();

        // initialize ScrollBar
        ViewUtils.scrollToTop(getContentPane());

        // Enter presses Print while this dialog has focus.
        getRootPane().setDefaultButton(printButton);
        
        ViewUtils.toCenterOnBasicFrame(this);
        setVisible(true);

        // Focus is requested after the dialog is shown.
        traySelectionCombo.requestFocus();
    }

    /**
     * Initialize.
     */
    private void initialize() {
        initializeTraySelectionCombo();
        initializeData();           // MUST be called after the initializeTraySelectionCombo()
    }

    /**
     * Initialize Tray Selection ComboBox.
     */
    private void initializeTraySelectionCombo() {
        // Maps each tray number to the resource key of its combo label; the combo shows only the
        // trays the test-print list returns, in that list's order.
        Map<Tray.TrayNo, String> trayString = new HashMap<Tray.TrayNo, String>();
        trayString.put(Tray.TrayNo.TRAY1,   "FoldAdjustmentTestPrintDialog_trayComboBox-Tray1String");
        trayString.put(Tray.TrayNo.TRAY2,   "FoldAdjustmentTestPrintDialog_trayComboBox-Tray2String");
        trayString.put(Tray.TrayNo.TRAY3,   "FoldAdjustmentTestPrintDialog_trayComboBox-Tray3String");
        trayString.put(Tray.TrayNo.MSI,     "FoldAdjustmentTestPrintDialog_trayComboBox-MSIString");
        trayString.put(Tray.TrayNo.HCF1_1,  "FoldAdjustmentTestPrintDialog_trayComboBox-HCF1_1String");
        trayString.put(Tray.TrayNo.HCF1_2,  "FoldAdjustmentTestPrintDialog_trayComboBox-HCF1_2String");
        trayString.put(Tray.TrayNo.HCF2_1,  "FoldAdjustmentTestPrintDialog_trayComboBox-HCF2_1String");
        trayString.put(Tray.TrayNo.HCF2_2,  "FoldAdjustmentTestPrintDialog_trayComboBox-HCF2_2String");

        // Because the dialog instance is reused, old items are cleared first; otherwise each
        // opening would append another copy of the tray list.
        traySelectionCombo.removeAllItems();

        // Combo index i holds the i-th tray of this list, and getTrayNo turns the index back into
        // a tray through TrayUtils, so both depend on the same ordering.
        ArrayList<Tray.TrayNo> trays = TrayUtils.getTrayListForTestPrint();
        for (Tray.TrayNo tray : trays) {
            traySelectionCombo.addItem(new ResourceMString(trayString.get(tray)));
        }
        traySelectionCombo.setSelectedIndex(0);
    }

    /**
     * Initialize UI data.
     */
    private void initializeData() {
        // The message depends on the profile's fold type and, for booklets, on the set number.
        messageArea.setText(getMessageAreaText());
        traySelectionCombo.setSelectedIndex(0);     // default is the first tray in the list
        // Called explicitly because reselecting an index that is already selected may not fire a
        // SELECTED event, and the panel must still reflect the new profile.
        updateStockDetails();
    }

    /**
     * Update the data of Stock Details according to selected Tray.
     */
    private void updateStockDetails() {
        Tray selectedTray = null;

        try {
        	// Looks up the selected tray in the model and enables or disables the stock details
        	// panel by whether that tray is enabled.
        	selectedTray = Model.getInstance().getIOT().getTray(getTrayNo());
        	stockDetailsPanel.changeTrayEnable(selectedTray.isEnable());
        } catch (IllegalConfigurationException e1) {
			// A configuration error cannot be handled here, so it is rethrown unchecked as a
			// ViewRuntimeException.
			throw new ViewRuntimeException(e1);
		}

        // The panel is refreshed from the profile on every tray change, not only when the tray's
        // enabled state changes.
        stockDetailsPanel.update(profile);
    }

    /**
     * Get Multi Language Message Area Text.
     * 
     * @return MultiLanguage String of Message Area
     */
    private MString getMessageAreaText() {
        // BOOKLET uses a pattern with two arguments, the fold type text and the set number; with
        // set 2 the contents are the stapled-sheets text and "2". Every other type uses a
        // one-argument pattern.
        DFinFoldFile.FoldType type = profile.getFoldType();
        if (type == DFinFoldFile.FoldType.BOOKLET) {
            ResourceMString pattern = new ResourceMString("FoldAdjustmentTestPrintDialog_messageAreaBiFoldMultiLabel");
            MString[] contents = new MString[] {
                    getFoldAdjustmentTestPrintFoldTypeString(type),
                    new FixMString(setNumber)
            };
            
            return new FormattedCompositeMString(pattern, contents);
            
        } else {
            ResourceMString pattern = new ResourceMString("FoldAdjustmentTestPrintDialog_messageAreaOthersLabel");
            MString[] contents = new MString[] {
                    getFoldAdjustmentTestPrintFoldTypeString(type)
            };
            
            return new FormattedCompositeMString(pattern, contents);
        }
    }

    /**
     * Get Fold type MString used in TestPrint screen.
     * 
     * @param foldType Fold type
     * @return Fold Type MString
     */
    private static MString getFoldAdjustmentTestPrintFoldTypeString(DFinFoldFile.FoldType foldType) {

        // Each known fold type maps to its own resource string; BOOKLET uses the
        // multiple-sheets-stapled text, and any other type yields a blank string.
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageBiFoldSingleSheetString");
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageBiFoldMultipleSheetsString");
        } else if (DFinFoldFile.FoldType.BOOKLET == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageBiFoldMultipleSheetsStapledString");
        } else if (DFinFoldFile.FoldType.ENV_C_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageC-FoldString");
        } else if (DFinFoldFile.FoldType.ENV_Z_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageZ-FoldString");
        } else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageZ-FoldHalfSheetString");
        } else {                                                                // Unsupported type
            return FixMString.BLANK;
        }
    }

    /**
     * Create ContentPane.
     * 
     * @return ContentPane
     */
    private Container createContentPane() {

        JPanel panel = new JPanel();
        panel.setLayout(null);
        // Size and preferred size both come from the same resource entry, so the null-layout panel
        // and pack() agree.
        panel.setSize(new ResourcePosition("FoldAdjustmentTestPrintDialog_foldAdjustmentTestPrintDialog").getSize());
        panel.setPreferredSize(new ResourcePosition("FoldAdjustmentTestPrintDialog_foldAdjustmentTestPrintDialog").getSize());
        panel.setName("LevelThreeWindow");

        panel.add(createMessageAreaScroll());
        panel.add(createTrayLabel());
        panel.add(traySelectionCombo);
        panel.add(stockDetailsPanel);
        panel.add(createLEFRadio());
        panel.add(createSEFRadio());
        panel.add(createSeparator());
        panel.add(createHelpButton());
        panel.add(printButton);
        panel.add(cancelButton);

        return panel;
    }

    /**
     * Create message area.
     * 
     * @return MLabel for message area
     */
    private MLabel createMessageArea() {
        // Starts with the non-booklet message key; initializeData replaces the text on every
        // opening.
        MLabel label = new MLabel("FoldAdjustmentTestPrintDialog_messageAreaOthersLabel");
        label.setVerticalAlignment(SwingConstants.TOP);
        label.setForeground(XeroxThemeColors.WHITE);

        return label;
    }

    /**
     * Create message area scroll bar.
     * 
     * @return JScrollPane for message area scroll bar
     */
    private Component createMessageAreaScroll() {
        JScrollPane pane = new JScrollPane();
        pane.setBounds(new ResourcePosition("FoldAdjustmentTestPrintDialog_messageAreaScrollPane"));
        pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // The label is the viewport view, so a long message scrolls vertically while horizontal
        // scrolling is turned off.
        pane.getViewport().setView(messageArea);
        pane.setName("MassageAreaScrollPane");
		pane.setFocusable(false);

        return pane;
    }

    /**
     * Create the Label shown before Tray ComboBox.
     * 
     * @return Tray Label Component
     */
    private Component createTrayLabel() {
        MLabel label = new MLabel("FoldAdjustmentTestPrintDialog_trayLabel");
        return label;
    }

    /**
     * Create Tray Selection ComboBox.
     * 
     * @return Tray Selection ComboBox Component
     */
    private MComboBox createTraySelectionCombo() {
        MComboBox combo = new MComboBox("FoldAdjustmentTestPrintDialog_trayComboBox");
        // The combo takes its font from a tray label resource, so the box is drawn in the same
        // font as its item strings.
        combo.setFont(new ResourceMString("FoldAdjustmentTestPrintDialog_trayComboBox-Tray1String").getMFont());
        // ESC on the focused combo cancels the dialog like the Cancel button.
        combo.addKeyListener(new EscapeKeyAdapter());
        combo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // A selection change fires DESELECTED for the old item and SELECTED for the new
                // one; reacting only to SELECTED refreshes the stock details once per change.
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    updateStockDetails();
                }
            }
        });

        return combo;
    }
    
    /**
     * Get selected TrayNo.
     * 
     * @return Selected TrayNo
     */
    private Tray.TrayNo getTrayNo() {
        // Converts the combo index back to a tray number through the same test-print tray list
        // that filled the combo.
        return TrayUtils.getTrayNoForTestPrint(traySelectionCombo.getSelectedIndex());
    }

    /**
     * Create Fold Adjustment Stock Details Panel.
     * 
     * @return Fold Adjustment Stock Details Panel
     */
    private D2GFoldAdjustmentStockDetailsPanel createFoldAdjustmentStockDetailsPanel() {
        D2GFoldAdjustmentStockDetailsPanel panel = new D2GFoldAdjustmentStockDetailsPanel();
        panel.setBounds(new ResourcePosition("FoldAdjustmentTestPrintDialog_stockDetailsPanel"));
        panel.setTitle(new ResourceMString("FoldAdjustmentTestPrintDialog_stockDetailsPanel"));

        return panel;
    }

    /**
     * Create LEF Radio Button Component.
     * 
     * @return MRadioButton for LEF
     */
    private Component createLEFRadio() {
        MRadioButton radio = new MRadioButton("FoldAdjustmentTestPrintDialog_LEFRadioButton");
        // Both direction radios are disabled; LEF stays unselected and SEF selected, matching
        // reflectData, which always writes SEF.
        radio.setEnabled(false);
        radio.setSelected(false);
        return radio;
    }

    /** Create SEF Radio Button Component.
     * 
     * @return MRadioButton for SEF
     */
    private Component createSEFRadio() {
        MRadioButton radio = new MRadioButton("FoldAdjustmentTestPrintDialog_SEFRadioButton");
        radio.setEnabled(false);
        radio.setSelected(true);

        return radio;
    }

    /**
     * Create Separator.
     * 
     * @return Separator Component
     */
    private Component createSeparator() {
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("FoldAdjustmentTestPrintDialog_baseSeparator"));

        return separator;
    }

    /**
     * Create Help Button.
     * 
     * @return Help Button Component
     */
    private MButton createHelpButton() {
        MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition("FoldAdjustmentTestPrintDialog_helpButton"));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Opens the help dialog on the profiles help page.
                HelpKit.getInstance().openDialog("profiles4.html");
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());

        return button;
    }

    /**
     * Create Print Button.
     * 
     * @return Print Button Component
     */
    private MButton createPrintButton() {
        MButton button = new MButton("FoldAdjustmentTestPrintDialog_printButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                doTestPrint();
            }
        });
        return button;
    }

    /**
     * Do TestPrint procedure.
     */
    private void doTestPrint() {
        try {
            // The job type comes from the fold type; the job must be created before reflectData,
            // because the writable job info is obtained from ToolsJobManager.
            ToolsJob.Type type = ProfileUtils.getTypeTestPrintByFoldType(profile.getFoldType());
            ToolsJobManager.createToolsJob(type);
            reflectData();
            // Timers are stopped only after the job info is written; each failure path below
            // starts them again.
            timerStop();

            ToolsJobHandlerImpl toolsJobHandler = new ToolsJobHandlerImpl();
            // Starting can throw StartConflictException, or a ModelException for any other start
            // failure.
            ToolsJobManager.start(toolsJobHandler);

            log.debug("Fold Adjustment Profile Test Print started. Set:" + setNumber);

            // The dialog is closed without destroying the job, because the started job now belongs
            // to the progress dialog.
            doCancelWithoutDestoryAction();
            TestPrintProgressDialog.getInstance().openDialog();
        } catch (StartConflictException e) {
            // On a start conflict, the timers resume, a conflict dialog shows the tray from the
            // job info, and the job is destroyed, but this dialog stays open so the user can try
            // again.
            timerStart();
            StartConflictUtil.openStartConflictDialog(e.getStartConflict(), ToolsJobManager.getToolsJobInfo().getTrayNo());

            destory();
        } catch (ModelException e) {
            // On any other model error, this dialog and every profile window are closed and a
            // test-print-start error popup is shown.
            log.debug("result : " + e);

            timerStart();

            doCancelAction();
            ProfileDialog.disposeAllProfileWindows();
            DataErrorPopup.showTestPrintStartNGErrorPopup();
        }
    }

    /**
     * Start timers.
     */
    private void timerStart() {
        // Starts the four timers the print stopped, naming this dialog as the source.
        TimerKit.fireAutoLogoffTimerStartListener(this);
        TimerKit.fireCEModeOffTimerStartListener(this);
        TimerKit.fireAutoCloseTrayTimerStartListener(this);
        TimerKit.fireAutoPauseTimerStartListener(this);
    }

    /**
     * Stop timers.
     */
    private void timerStop() {
        // Stops the auto-logoff, CE-mode-off, auto-close-tray and auto-pause timers while the test
        // print runs.
        TimerKit.fireAutoLogoffTimerStopListener(this);
        TimerKit.fireCEModeOffTimerStopListener(this);
        TimerKit.fireAutoCloseTrayTimerStopListener(this);
        TimerKit.fireAutoPauseTimerStopListener(this);
    }

    /**
     * Create Cancel Button.
     * 
     * @return Cancel Button Component
     */
    private MButton createCancelButton() {
        MButton button = new MButton("FoldAdjustmentTestPrintDialog_cancelButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                doCancelAction();
            }
        });

        return button;
    }

    /**
     * Reflect data to ToolsJobInfo.
     */
    private void reflectData() {
        // Fills the job info of the job just created: profile and set number, the selected tray
        // converted to a JobInfo tray, and a fixed SEF paper direction.
        WriteableToolsJobInfo wToolsJob = ToolsJobManager.createWriteableToolsJobInfo();
        wToolsJob.setDFinFold(profile, setNumber);
        wToolsJob.setTrayNo(getJobInfoTrayNo());
        wToolsJob.setPaperDirection(Tray.PaperDirection.SEF);

        try {
            // A write failure is rethrown unchecked, so it does not reach the ModelException
            // handler in doTestPrint.
            wToolsJob.write();
        } catch (ModelException e) {
            throw new ViewRuntimeException(e);
        }
    }

    /**
     * Get currently selected TrayNo for ToolsJobInfo.
     * 
     * @return JobInfo.TrayNo
     */
    private JobInfo.TrayNo getJobInfoTrayNo() {
        // Converts combo index to Tray.TrayNo, then to the JobInfo tray type that the job info
        // expects.
        return TrayUtils.getTrayNoToJobTrayNo(TrayUtils.getTrayNoForTestPrint(traySelectionCombo.getSelectedIndex()));
    }

    /**
     * For use cancel action without destroy ToolsJobManager.
     */
    private void doCancelWithoutDestoryAction() {
        // Only disposes the dialog; the tools job stays alive for the progress dialog.
        dispose();
    }

    /**
     * For use cancel action.
     */
    public void doCancelAction() {
        // The tools job is destroyed before the dialog is disposed.
        destory();
        dispose();
    }

    /**
     * Destroy ToolsJobManager.
     */
    private void destory() {
         // The null check covers a cancel made before openDialog ever set a profile; the field is
         // never cleared afterwards, so later cancels use the last profile's fold type.
         if (null != profile) {
             ToolsJobManager.destory(ProfileUtils.getTypeTestPrintByFoldType(profile.getFoldType()));
         }
    }

    /**
     * KeyAdapter for Cancel(ESC Key Push)
     */
    private class EscapeKeyAdapter extends KeyAdapter {
        /**
         * Cancel if ESC key was pushed.
         */
        public void keyPressed(KeyEvent e) {
            // Any component that has this adapter treats ESC as Cancel.
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                doCancelAction();
            }
        }
    }

}

/*
 * Runs a fold adjustment test print for a folding profile. openDialog stores the profile and set
 * number, fills the tray list, and refreshes the stock details, paper direction and trim/crease
 * options from that profile. Print builds a tools job whose type comes from the fold type, writes
 * the profile, set, tray, direction and trim/crease choices into the job info, stops the UI
 * timers, starts the job, and replaces this dialog with a progress dialog. Every cancel path
 * destroys the tools job, but a successful start only closes the window. When the job finishes
 * with COMPLETE, a confirmation dialog opens and the profile view receives the set number.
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

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.DFinFoldFile.FoldType;
import ui.model.Job;
import ui.model.Job.EndFactor;
import ui.model.JobInfo;
import ui.model.Model;
import ui.model.ToolsJob;
import ui.model.Tray;
import ui.model.Tray.PaperDirection;
import ui.model.Tray.TrayNo;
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
import ui.view.product.profiles.foldadjustment.D2GFoldAdjustmentTestPrintConfirm;
import ui.view.product.profiles.foldadjustment.D2GProfile;

/**
 * [Folding profile] Fold adjustment test print dialog
 */

public class D2GFoldAdjustmentTestPrint extends MDialog implements TestPrint {

    private static final long serialVersionUID = 1L;
    private static final Log log = LogFactory.getLog(D2GFoldAdjustmentTestPrint.class);
    /**
     * Created on first use by getInstance and reused afterwards, so profile, setNumber and all
     * widget states carry over between openings until openDialog and initialize reset them.
     */
    private static D2GFoldAdjustmentTestPrint instance = null;

    // [UI]
    private MLabel messageArea = createMessageArea();
    /**
     * These field initializers run before the constructor body, so createContentPane can place the
     * combo, stock panel, labels and buttons that already exist.
     */
    private MComboBox traySelectionCombo = createTraySelectionCombo();
    private D2GFoldAdjustmentStockDetailsPanel stockDetailsPanel = createFoldAdjustmentStockDetailsPanel();
    /**
     * Stays null until createContentPane calls the matching button factory, so updateStockDetails,
     * updateTrimmerCreaseStatus and reflectData all depend on the constructor having finished.
     */
    private MRadioButton paperDirectionLEFButton = null;
    private MRadioButton paperDirectionSEFButton = null;
    private MLabel trimLabel = createTrimLabel();
    private MRadioButton trimOffButton = null;
    private MRadioButton trimOnButton = null;
    private MLabel creaseLabel = createCreaseLabel();
    private MRadioButton creaseOffButton = null;
    private MRadioButton creaseOnButton = null;
    private MButton printButton = createPrintButton();
    private MButton cancelButton = createCancelButton();

    // [Model data]
    private WriteableDFinFoldFile profile = null;
    /**
     * Holds 2 only until openDialog replaces it with the caller's set. It feeds the booklet
     * message, the job info, the start log line and the completion handler.
     */
    private int setNumber = 2;

    // Constructor
    private D2GFoldAdjustmentTestPrint() {
        // MainWindow is the owner, and ViewUtils later centres the dialog relative to the basic
        // frame.
        super(MainWindow.getInstance());
        setTitle(new ResourceMString("FoldAdjustmentTestPrintDialog_foldAdjustmentTestPrintDialog"));
        setResizable(false);
        setContentPane(createContentPane());
        // The content pane uses a null layout, so pack sizes the window from the preferred size
        // that createContentPane copied from the resource position.
        pack();

        // Closing from the window frame runs the same path as Cancel, which destroys any tools job
        // for the profile's fold type before disposing.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                doCancelAction();
            }
        });
    }

    // Singleton
    public static D2GFoldAdjustmentTestPrint getInstance() {
        // Lazy creation: the first call builds the whole widget tree once, and later calls return
        // that same dialog.
        if (null == instance) {
            instance = new D2GFoldAdjustmentTestPrint();
        }
        return instance;
    }

    /**
     * Open this dialog
     * @param profile Folding profile whose information is used for test print
     * @param set Test print set number
     */
    public void openDialog(WriteableDFinFoldFile profile, int set) {
        // profile must be assigned before initialize runs, because updateStockDetails and
        // getMessageAreaText dereference it, and the combo's item listener can call
        // updateStockDetails while the list is being refilled.
        this.profile = profile;
        setNumber = set;

        initialize();
        ViewUtils.scrollToTop(getContentPane());

        // Enter triggers Print while the dialog has focus.
        getRootPane().setDefaultButton(printButton);
        ViewUtils.toCenterOnBasicFrame(this);
        setVisible(true);
        traySelectionCombo.requestFocus();
    }

    // Initialize dialog
    private void initialize() {
        initializeTraySelectionCombo();
        initializeData();
    }

    // Initialize tray selection combo box
    private void initializeTraySelectionCombo() {
        // Each tray that getTrayListForTestPrint can return needs an entry here. A tray without
        // one gets an item built from a null resource key.
        Map<TrayNo, String> trayString = new HashMap<>();
        trayString.put(TrayNo.TRAY1, "FoldAdjustmentTestPrintDialog_trayComboBox-Tray1String");
        trayString.put(TrayNo.TRAY2, "FoldAdjustmentTestPrintDialog_trayComboBox-Tray2String");
        trayString.put(TrayNo.TRAY3, "FoldAdjustmentTestPrintDialog_trayComboBox-Tray3String");
        trayString.put(TrayNo.MSI, "FoldAdjustmentTestPrintDialog_trayComboBox-MSIString");
        trayString.put(TrayNo.HCF1_1, "FoldAdjustmentTestPrintDialog_trayComboBox-HCF1_1String");
        trayString.put(TrayNo.HCF1_2, "FoldAdjustmentTestPrintDialog_trayComboBox-HCF1_2String");
        trayString.put(TrayNo.HCF2_1, "FoldAdjustmentTestPrintDialog_trayComboBox-HCF2_1String");
        trayString.put(TrayNo.HCF2_2, "FoldAdjustmentTestPrintDialog_trayComboBox-HCF2_2String");

        // The items are rebuilt on every opening, in the order of the test print tray list.
        // getTrayNo later turns a selected index back into a tray through TrayUtils, so the two
        // must keep the same ordering.
        traySelectionCombo.removeAllItems();
        ArrayList<TrayNo> trays = TrayUtils.getTrayListForTestPrint();
        for (TrayNo tray : trays) {
            traySelectionCombo.addItem(new ResourceMString(trayString.get(tray)));
        }
        traySelectionCombo.setSelectedIndex(0);
    }

    // Initialize data
    private void initializeData() {
        // The message is rebuilt here because it depends on the fold type and setNumber that
        // openDialog has just stored. The createMessageArea key is only an initial placeholder.
        messageArea.setText(getMessageAreaText());
        traySelectionCombo.setSelectedIndex(0);
        // Stock details are read after the selection is reset to the first tray, so the enabled
        // state shown belongs to that tray. The trim and crease options are reset last.
        updateStockDetails();
        updateTrimmerCreaseStatus();
    }

    // Update stock details panel
    private void updateStockDetails() {
        try {
            // Asks the model for the tray that matches the current combo index and greys out the
            // stock details panel when that tray is disabled. A configuration error is rethrown
            // unchecked, so this method never returns after a failed lookup.
            Tray selectedTray = Model.getInstance().getIOT().getTray(getTrayNo());
            stockDetailsPanel.changeTrayEnable(selectedTray.isEnable());
        } catch (IllegalConfigurationException e1) {
            throw new ViewRuntimeException(e1);
        }

        // The panel shows the profile's stock values whatever tray is chosen. Only the enabled
        // state depends on the tray.
        stockDetailsPanel.update(profile);

        // The direction radios are disabled and only mirror the profile: SEF selects SEF, and any
        // other value, including null, selects LEF.
        if (PaperDirection.SEF == profile.getPaperDirection()) {
            paperDirectionSEFButton.setSelected(true);
        } else {
            paperDirectionLEFButton.setSelected(true);
        }
    }

    // Update trimmer crease status
    private void updateTrimmerCreaseStatus() {
        // Trimmer
        trimOffButton.setSelected(true);

        // Both trim options start at Off on every refresh, so a choice from an earlier opening is
        // not kept. The trim row is shown only when the fold type counts as bi-fold and the D2G
        // trimmer is enabled. Otherwise it is hidden and stays at Off.
        if (ProfileUtils.isBiFold(profile.getFoldType()) && ProfileUtils.isD2GTrimmerEnable()) {
            trimLabel.setVisible(true);
            trimOffButton.setVisible(true);
            trimOnButton.setVisible(true);

            // Trim becomes selectable only if both sizes reach the limits. For example, cross 2100
            // and in-process 2970 enables it, while cross 1820 and in-process 2570 disables it
            // because 1820 < 2000. A disabled row still sends Off.
            if (profile.getPaperSize().getSizeCrossProcess() >= 2000 &&
                    profile.getPaperSize().getSizeInProcess() >= 2570) {
                trimOffButton.setEnabled(true);
                trimOnButton.setEnabled(true);
            } else {
                trimOffButton.setEnabled(false);
                trimOnButton.setEnabled(false);
            }
        } else {
            trimLabel.setVisible(false);
            trimOffButton.setVisible(false);
            trimOnButton.setVisible(false);
        }

        // Crease
        creaseOffButton.setSelected(true);

        // Crease uses the same bi-fold test but a different feature flag, and unlike trim it has
        // no paper size condition. When the row is hidden, Off remains selected.
        if (ProfileUtils.isBiFold(profile.getFoldType()) && ProfileUtils.isD2GTCBMEnable()) {
            creaseLabel.setVisible(true);
            creaseOffButton.setVisible(true);
            creaseOnButton.setVisible(true);
        } else {
            creaseLabel.setVisible(false);
            creaseOffButton.setVisible(false);
            creaseOnButton.setVisible(false);
        }
    }

    // Get message area text
    private MString getMessageAreaText() {
        FoldType type = profile.getFoldType();

        // Only BOOKLET uses the pattern with a second argument, the set number. For example, with
        // setNumber 3 the message receives the stapled multi-sheet fold name and "3". All other
        // fold types pass only the fold name.
        if (type == FoldType.BOOKLET) {
            MString pattern = new ResourceMString("FoldAdjustmentTestPrintDialog_messageAreaBiFoldMultiLabel");
            return new FormattedCompositeMString(pattern, new MString[] {
                    getFoldAdjustmentTestPrintFoldTypeString(type),
                    new FixMString(setNumber) });
        } else {
            MString pattern = new ResourceMString("FoldAdjustmentTestPrintDialog_messageAreaOthersLabel");
            return new FormattedCompositeMString(pattern, new MString[] {
                    getFoldAdjustmentTestPrintFoldTypeString(type) });
        }
    }

    // Get Fold type string
    private static MString getFoldAdjustmentTestPrintFoldTypeString(FoldType foldType) {
        // Maps each listed fold type to its own resource string. A fold type not listed here gets
        // a blank name, so the message pattern is filled with empty text instead of failing.
        if (FoldType.BI_FOLD_SINGLE_SHEET == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageBiFoldSingleSheetString");
        } else if (FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageBiFoldMultipleSheetsString");
        } else if (FoldType.BOOKLET == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageBiFoldMultipleSheetsStapledString");
        } else if (FoldType.ENV_C_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageC-FoldString");
        } else if (FoldType.ENV_Z_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageZ-FoldString");
        } else if (FoldType.Z_FOLD_HALF_SHEET == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageZ-FoldHalfSheetString");
        } else if (FoldType.CREASE_BI_FOLD_SINGLE_SHEET == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageCreaseBiFoldSingleSheetString");
        } else if (FoldType.CREASE_ENV_C_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageCreaseC-FoldString");
        } else if (FoldType.CREASE_ENV_Z_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageCreaseZ-FoldString");
        } else if (FoldType.CREASE_Z_FOLD_HALF_SHEET == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageCreaseZ-FoldHalfSheetString");
        } else if (FoldType.CREASE_DOUBLE_GATE_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageCreaseDoubleGateFoldString");
        } else if (FoldType.CREASE_PARALLEL_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageCreaseParallelFoldString");
        } else if (FoldType.CREASE_ACCORDION_FOLD_3 == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageCreaseAccordion3FoldString");
        } else if (FoldType.CREASE_ACCORDION_FOLD_4 == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageCreaseAccordion4FoldString");
        } else if (FoldType.CREASE_ACCORDION_FOLD_5 == foldType) {
            return new ResourceMString("FoldAdjustmentTestPrintDialog_messageCreaseAccordion5FoldString");
        } else {
            return FixMString.BLANK;
        }
    }

    /* View ****************************************************************************************
     * View
     * ************************************************************************************** */

    // Create content pane
    private Container createContentPane() {
        JPanel panel = new JPanel();
        // With a null layout, each child places itself through the bounds it sets from its
        // resource position, and setSize and setPreferredSize use the same dialog resource size.
        panel.setLayout(null);
        panel.setSize(new ResourcePosition("FoldAdjustmentTestPrintDialog_foldAdjustmentTestPrintDialog").getSize());
        panel.setPreferredSize(
                new ResourcePosition("FoldAdjustmentTestPrintDialog_foldAdjustmentTestPrintDialog").getSize());
        panel.setName("LevelThreeWindow");

        panel.add(createMessageAreaScroll());
        panel.add(createTrayLabel());
        panel.add(traySelectionCombo);
        panel.add(stockDetailsPanel);
        // The radio buttons must be created before they are added, because their fields are null
        // until these calls run. Each button pair shares a ButtonGroup, so only one of the pair
        // can be selected.
        createPaperDirectionButtons();
        panel.add(paperDirectionLEFButton);
        panel.add(paperDirectionSEFButton);
        panel.add(trimLabel);
        createTrimButtons();
        panel.add(trimOffButton);
        panel.add(trimOnButton);
        panel.add(creaseLabel);
        createCreaseButtons();
        panel.add(creaseOffButton);
        panel.add(creaseOnButton);
        panel.add(createSeparator());
        panel.add(createHelpButton());
        panel.add(printButton);
        panel.add(cancelButton);

        return panel;
    }

    // Create message area
    private MLabel createMessageArea() {
        // Text is top-aligned so that a long message starts at the top of its scroll pane and
        // grows downward.
        MLabel label = new MLabel("FoldAdjustmentTestPrintDialog_messageAreaOthersLabel");
        label.setVerticalAlignment(SwingConstants.TOP);
        label.setForeground(XeroxThemeColors.WHITE);
        return label;
    }

    // Create message area scroll pane
    private Component createMessageAreaScroll() {
        JScrollPane pane = new JScrollPane();
        pane.setBounds(new ResourcePosition("FoldAdjustmentTestPrintDialog_messageAreaScrollPane"));
        // With horizontal scrolling turned off, width overflow is not scrolled sideways and only
        // vertical scrolling remains.
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        pane.getViewport().setView(messageArea);
        pane.setName("MassageAreaScrollPane");
        pane.setFocusable(false);
        return pane;
    }

    // Create "Tray" label
    private Component createTrayLabel() {
        MLabel label = new MLabel("FoldAdjustmentTestPrintDialog_trayLabel");
        return label;
    }

    // Create tray selection combo box
    private MComboBox createTraySelectionCombo() {
        MComboBox combo = new MComboBox("FoldAdjustmentTestPrintDialog_trayComboBox");
        // Uses the font of the Tray 1 item string for the whole combo.
        combo.setFont(new ResourceMString("FoldAdjustmentTestPrintDialog_trayComboBox-Tray1String").getMFont());
        combo.addKeyListener(new EscapeKeyAdapter());
        combo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // Only SELECTED events are handled. The DESELECTED event that comes with each
                // change is ignored, so the stock details refresh once for every new tray.
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    updateStockDetails();
                }
            }
        });

        return combo;
    }

    // Get selected trayNo
    private TrayNo getTrayNo() {
        // Converts the combo position into a tray through TrayUtils. getJobInfoTrayNo goes through
        // the same conversion before mapping to the job's tray type.
        return TrayUtils.getTrayNoForTestPrint(traySelectionCombo.getSelectedIndex());
    }

    // Create fold adjustment stock details panel
    private D2GFoldAdjustmentStockDetailsPanel createFoldAdjustmentStockDetailsPanel() {
        D2GFoldAdjustmentStockDetailsPanel panel = new D2GFoldAdjustmentStockDetailsPanel();
        panel.setBounds(new ResourcePosition("FoldAdjustmentTestPrintDialog_stockDetailsPanel"));
        panel.setTitle(new ResourceMString("FoldAdjustmentTestPrintDialog_stockDetailsPanel"));
        return panel;
    }

    // Create paper direction button
    private void createPaperDirectionButtons() {
        paperDirectionLEFButton = createLEFButton();
        paperDirectionSEFButton = createSEFButton();

        ButtonGroup group = new ButtonGroup();
        group.add(paperDirectionLEFButton);
        group.add(paperDirectionSEFButton);
    }

    // Create LEF button
    private MRadioButton createLEFButton() {
        MRadioButton radio = new MRadioButton("FoldAdjustmentTestPrintDialog_LEFRadioButton");
        // Created disabled, so the user cannot change the paper direction. It always follows the
        // profile through updateStockDetails.
        radio.setEnabled(false);

        return radio;
    }

    // Create SEF button
    private MRadioButton createSEFButton() {
        MRadioButton radio = new MRadioButton("FoldAdjustmentTestPrintDialog_SEFRadioButton");
        radio.setEnabled(false);
        return radio;
    }

    // Create Trimmer label
    private MLabel createTrimLabel() {
        MLabel label = new MLabel("FoldAdjustmentTestPrintDialog_trimLabel");
        return label;
    }

    // Create trimmer button
    private void createTrimButtons() {
        trimOffButton = createTrimOffButton();
        trimOnButton = createTrimOnButton();

        ButtonGroup group = new ButtonGroup();
        group.add(trimOffButton);
        group.add(trimOnButton);

        // The initial selection here is replaced on every open by updateTrimmerCreaseStatus.
        trimOffButton.setSelected(true);
    }

    // Create trimmer disabled button
    private MRadioButton createTrimOffButton() {
        MRadioButton radio = new MRadioButton("FoldAdjustmentTestPrintDialog_trimDisabledRadioButton");
        radio.addKeyListener(new EscapeKeyAdapter());
        return radio;
    }

    // Create trimmer enabled button
    private MRadioButton createTrimOnButton() {
        MRadioButton radio = new MRadioButton("FoldAdjustmentTestPrintDialog_trimEnabledRadioButton");
        radio.addKeyListener(new EscapeKeyAdapter());
        return radio;
    }

    // Create crease label
    private MLabel createCreaseLabel() {
        MLabel label = new MLabel("FoldAdjustmentTestPrintDialog_creaseLabel");
        return label;
    }

    // Create crease button
    private void createCreaseButtons() {
        creaseOffButton = createCreaseOffButton();
        creaseOnButton = createCreaseOnButton();

        ButtonGroup group = new ButtonGroup();
        group.add(creaseOffButton);
        group.add(creaseOnButton);

        // Like trim, this default is reset to Off whenever updateTrimmerCreaseStatus runs.
        creaseOffButton.setSelected(true);
    }

    // Create crease disabled button
    private MRadioButton createCreaseOffButton() {
        MRadioButton radio = new MRadioButton("FoldAdjustmentTestPrintDialog_creaseDisabledRadioButton");
        radio.setEnabled(true);
        radio.addKeyListener(new EscapeKeyAdapter());
        return radio;
    }

    // Create crease enabled button
    private MRadioButton createCreaseOnButton() {
        MRadioButton radio = new MRadioButton("FoldAdjustmentTestPrintDialog_creaseEnabledRadioButton");
        radio.setEnabled(true);
        radio.addKeyListener(new EscapeKeyAdapter());
        return radio;
    }

    // Create separator
    private Component createSeparator() {
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("FoldAdjustmentTestPrintDialog_baseSeparator"));
        return separator;
    }

    // Create help button
    private MButton createHelpButton() {
        MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition("FoldAdjustmentTestPrintDialog_helpButton"));
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Opens the help page for this dialog without closing or changing the test print
                // state.
                HelpKit.getInstance().openDialog("profiles6.html");
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());

        return button;
    }

    // Create print button
    private MButton createPrintButton() {
        MButton button = new MButton("FoldAdjustmentTestPrintDialog_printButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                doTestPrint();
            }
        });
        return button;
    }

    // Execution of test print for fold adjustment
    private void doTestPrint() {
        try {
            // Order matters. The tools job of the fold type's test print type is created first,
            // then reflectData writes its info, then the timers stop, and only then does the job
            // start. On success the dialog is disposed without destroying the now-running job, and
            // the progress dialog takes over.
            ToolsJob.Type type = ProfileUtils.getTypeTestPrintByFoldType(profile.getFoldType());
            ToolsJobManager.createToolsJob(type);
            reflectData();

            // The auto logoff, CE mode off, auto close tray and auto pause timers are halted
            // before start. Both failure branches start them again, because no job is left running
            // there.
            timerStop();
            ToolsJobManager.start(new D2GFoldAdjustmentTestPrintHandler());
            log.debug("Fold Adjustment Profile Test Print started. Set:" + setNumber);
            doCancelWithoutDestoryAction();
            TestPrintProgressDialog.getInstance().openDialog();
        } catch (StartConflictException e) {
            timerStart();
            StartConflictUtil.openStartConflictDialog(e.getStartConflict(),
                        ToolsJobManager.getToolsJobInfo().getTrayNo());
            destory();
        } catch (ModelException e) {
            log.debug("result : " + e);
            timerStart();
            doCancelAction();
            ProfileDialog.disposeAllProfileWindows();
            DataErrorPopup.showTestPrintStartNGErrorPopup();
        }
    }

    // Timer start
    private void timerStart() {
        TimerKit.fireAutoLogoffTimerStartListener(this);
        TimerKit.fireCEModeOffTimerStartListener(this);
        TimerKit.fireAutoCloseTrayTimerStartListener(this);
        TimerKit.fireAutoPauseTimerStartListener(this);
    }

    // Timer stop
    private void timerStop() {
        TimerKit.fireAutoLogoffTimerStopListener(this);
        TimerKit.fireCEModeOffTimerStopListener(this);
        TimerKit.fireAutoCloseTrayTimerStopListener(this);
        TimerKit.fireAutoPauseTimerStopListener(this);
    }

    // Create cancel button
    private MButton createCancelButton() {
        MButton button = new MButton("FoldAdjustmentTestPrintDialog_cancelButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                doCancelAction();
            }
        });
        return button;
    }

    // Reflect data
    private void reflectData() {
        // Copies every user choice into a fresh writable job info, along with the profile and set.
        // A failed write is rethrown unchecked, so doTestPrint does not reach the timer stop or
        // the start.
        WriteableToolsJobInfo wToolsJob = ToolsJobManager.createWriteableToolsJobInfo();
        wToolsJob.setDFinFold(profile, setNumber);
        wToolsJob.setTrayNo(getJobInfoTrayNo());
        wToolsJob.setPaperDirection(getPaperDirection());
        // Only the On button's state is sent. A hidden or disabled trim or crease row stays at
        // Off, so false is written.
        wToolsJob.setTrimmer(trimOnButton.isSelected());
        wToolsJob.setCreaser(creaseOnButton.isSelected());

        try {
            wToolsJob.write();
        } catch (ModelException e) {
            throw new ViewRuntimeException(e);
        }
    }

    // Get JobInfo.TrayNo
    private  JobInfo.TrayNo getJobInfoTrayNo() {
        // Uses the same index-to-tray conversion as getTrayNo, then maps the result to the JobInfo
        // tray type that the job info expects.
        return TrayUtils.getTrayNoToJobTrayNo(TrayUtils.getTrayNoForTestPrint(traySelectionCombo.getSelectedIndex()));
    }

    // Get paper direction
    private PaperDirection getPaperDirection() {
        // Anything other than LEF being selected, including no selection at all, is reported as
        // SEF.
        if (paperDirectionLEFButton.isSelected()) {
            return PaperDirection.LEF;
        } else {
            return PaperDirection.SEF;
        }
    }

    // Close the dialog without destroying the tools job
    private void doCancelWithoutDestoryAction() {
        // Used only after a successful start, so the running tools job must not be destroyed here.
        dispose();
    }

    // Destroy the tools job and close the dialog
    public void doCancelAction() {
        // Destroys the job before disposing, so Cancel, Esc, window close and model errors all
        // leave no tools job behind.
        destory();
        dispose();
    }

    // Destory
    private void destory() {
        // With no profile yet there is no fold type to derive the job type from, so nothing is
        // destroyed. The same derivation as in doTestPrint picks the job to destroy.
        if (null != profile) {
            ToolsJobManager.destory(ProfileUtils.getTypeTestPrintByFoldType(profile.getFoldType()));
        }
    }

    /* Listener ************************************************************************************
     * Listener
     * ************************************************************************************** */

    // Key adapter class (Esc=>Cancel)
    private class EscapeKeyAdapter extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            // Attached to the combo, the trim and crease radios, and the help, print and cancel
            // buttons, so Esc on any of them acts like Cancel.
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                doCancelAction();
            }
        }
    }

    /**
     * Progress callback for the started job. It reaches back into the singleton dialog for
     * setNumber.
     */
    private class D2GFoldAdjustmentTestPrintHandler extends ToolsJobHandlerImpl {
        @Override
        public void finished(Job.EndFactor endFactor) {
            // The base handling runs first for every end factor. The extra steps apply only to
            // COMPLETE.
            super.finished(endFactor);
            if (EndFactor.COMPLETE == endFactor) {
                // Swing work is queued on the event dispatch thread whatever thread reports the
                // end. setNumber is read when the runnable runs, so it is the field's value at
                // that time.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        D2GFoldAdjustmentTestPrintConfirm.getInstance().openDialog();
                        D2GProfile.getInstance().setInnerInfo(setNumber);
                    }
                });
            }
        }
    }
}

/*
 * Lets the user pick a decurler setting for one paper side of a stock, and then either save it to
 * the writeable advanced stock or send it to a test print. openDialog stores the stock, advanced
 * stock, tray, side and listener in fields. It then shows one of three type panels, chosen by the
 * side, and fills that panel from the stored adjustment and the self-adjustment results. Each
 * panel offers five radio choices: a default, three tables, and a custom curl level picked from a
 * nine-row icon combo box. Every read of the current choice goes through whichever panel is
 * visible. OK writes the choice and calls the listener's okClosed, while Cancel, Escape on any
 * control and closing the window call cancelClosed without writing anything.
 */
package ui.view.product.stock;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.log4j.Logger;

import ui.model.AdvancedStock.DecurlerAdjustment;
import ui.model.AdvancedStock.DecurlerAdjustmentSide;
import ui.model.ToolsJob;
import ui.model.Tray;
import ui.model.Tray.TrayNo;
import ui.model.WriteableAdvancedStock;
import ui.model.WriteableStock;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTitledBorder;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.HelpKit;
import ui.view.product.testprint.PaperCurlCorrectionTestPrintDialog;

/**
 * Controls are built once, in field initializers and the constructor, and each openDialog call
 * overwrites the stored stock, tray, side and listener before the dialog is filled and shown
 * again.
 */
public class PaperCurlCorrectionDialog extends MDialog {

    private static final Logger logger = Logger.getLogger(PaperCurlCorrectionDialog.class);

    /**
     * The three panels differ only in border title and bounds. changePaperCurlCorrectionPanel
     * keeps one of them visible, and getShowTypePanel uses that visibility to decide which panel
     * is read or written.
     */
    private PaperCurlCorrectionTypePanel faceUpPanel = createFaceUpPanel();
    private PaperCurlCorrectionTypePanel faceDownPanel = createFaceDownPanel();
    private PaperCurlCorrectionTypePanel duplexPanel = createDuplexPanel();

    private static final long serialVersionUID = 1L;

    /**
     * Must stay declared before messageAreaScrollPane. Field initializers run in textual order,
     * and createMessageAreaScrollPane puts this label into its viewport, so swapping the two would
     * hand the viewport a null view.
     */
    private MLabel messageAreaLabel = createMessageAreaLabel();
    private JScrollPane messageAreaScrollPane = createMessageAreaScrollPane();

    /**
     * Resource keys for the nine curl levels, ordered from severe upward through no curl to severe
     * downward. Position i is also combo row i and matches the INDEX_ constants below, so position
     * 4 is the no-curl entry.
     */
    private static final String[] PAPER_CURL_CORRECTION = { "PaperCurlCorrectionDialog_curlCorrectionComboBox-SevereUpString",
            "PaperCurlCorrectionDialog_curlCorrectionComboBox-MediumUpString",
            "PaperCurlCorrectionDialog_curlCorrectionComboBox-ModerateUpString",
            "PaperCurlCorrectionDialog_curlCorrectionComboBox-SlightUpString",
            "PaperCurlCorrectionDialog_curlCorrectionComboBox-NoCurlString",
            "PaperCurlCorrectionDialog_curlCorrectionComboBox-SlightDownString",
            "PaperCurlCorrectionDialog_curlCorrectionComboBox-ModerateDownString",
            "PaperCurlCorrectionDialog_curlCorrectionComboBox-MediumDownString",
            "PaperCurlCorrectionDialog_curlCorrectionComboBox-SevereDownString",
    };

    /**
     * Icon file for each combo row, paired by position with PAPER_CURL_CORRECTION. Both arrays
     * must keep the same length and order, because createCrulCorrectionCombobox indexes them with
     * one loop counter.
     */
    private static final String[] PAPER_CURL_ICON = { "icon_Severe_Upward_Curl.png",
            "icon_Medium_Upward_Curl.png",
            "icon_Moderate_Upward_Curl.png",
            "icon_Slight_Upward_Curl.png",
            "icon_No_Curl.png",
            "icon_Slight_Downward_Curl.png",
            "icon_Moderate_Downward_Curl.png",
            "icon_Medium_Downward_Curl.png",
            "icon_Severe_Downward_Curl.png",
    };

    private JSeparator baseSeparator = createBaseSeparator();
    private MButton testPrintButton = createTestPrintButton();
    private MButton helpButton = createHelpButton();
    private MButton okButton = createOKButton();
    private MButton cancelButton = createCancelButton();

    /**
     * Copied in by openDialog and read by the button handlers and the panels. The panels read
     * advancedStock, so openDialog must have run before any panel is initialized or updated.
     */
    private WriteableStock stock = null;
    private WriteableAdvancedStock advancedStock = null;
    /**
     * A null tray makes isFromRML true, which switches the title to the stock's file name.
     */
    private Tray tray = null;
    private DecurlerAdjustmentSide side = null;
    /**
     * Adjustment last sent to a test print; only the test print button writes it.
     */
    private DecurlerAdjustment adjust = null;

    /**
     * Row positions shared by the combo box and both arrays above. getAdjustmentFromIndex and
     * getCurlCorrectionSelectIndex translate between these numbers and DecurlerAdjustment values.
     */
    private static final int INDEX_SEVERE_UPWORDCURL = 0;
    private static final int INDEX_MEDIUM_UPWORDCURL = 1;
    private static final int INDEX_MODERATE_UPWORDCURL = 2;
    private static final int INDEX_SLIGHT_UPWORDCURL = 3;
    private static final int INDEX_NO_CURL = 4;
    private static final int INDEX_SLIGHT_DOWNWORDCURL = 5;
    private static final int INDEX_MODERATE_DOWNWORDCURL = 6;
    private static final int INDEX_MEDIUM_DOWNWORDCURL = 7;
    private static final int INDEX_SEVERE_DOWNWORDCURL = 8;

    /**
     * Which of the five radio buttons is selected. getDecurlerAdjustmentType maps DEFAULT to AUTO
     * and TYPE_A to TYPE_C to TABLE_A to TABLE_C. CUSTOM maps to the curl level chosen in the
     * combo box.
     */
    static private enum TYPE_DECURLER {
        DEFAULT, TYPE_A, TYPE_B, TYPE_C, CUSTOM
    }

    /**
     * Close Event Listener
     */
    private PaperCurlCorrectionDialogListener closeEventListener = null;
    /**
     * Kept so that dispose can also close the test print dialog opened from here; stays null until
     * the test print button is first pressed.
     */
    private PaperCurlCorrectionTestPrintDialog paperCurlCorrectionTestPrintDialog = null;

    /**
     * Builds the content once with a placeholder title; the real title, message and visible panel
     * are set later by openDialog.
     */
    public PaperCurlCorrectionDialog() {
        super(MainWindow.getInstance());
        setTitle(new ResourceMString("PaperCurlCorrectionDialog_titleWithoutTrayString"));
        setResizable(false);
        Container contentPane = createContentPane();
        setContentPane(contentPane);
        // Packs to the content pane's preferred size, which createContentPane takes from a
        // resource.
        pack();
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // The window close control goes through the same path as Cancel, so the listener
                // hears cancelClosed and nothing is saved.
                doCancelAction();
            }
        });
    }

    /**
     * Refreshes the visible panel's preset labels and combo row for the given side without
     * changing which radio is selected. Before the first openDialog all three panels are still
     * visible from construction, so this would act on faceUpPanel.
     */
    public void updateDialog(DecurlerAdjustmentSide side) {
        getShowTypePanel().update(side);
    }

    /**
     * Entry point for each showing. initialize must run before initializePaperCurl, because it
     * makes the panel for this side visible and getShowTypePanel picks by visibility. In the
     * reverse order, the panel left visible by the previous opening (or faceUpPanel the first
     * time) would be filled instead.
     */
    public void openDialog(WriteableStock stock, WriteableAdvancedStock advancedStock, Tray tray, DecurlerAdjustmentSide side,
            PaperCurlCorrectionDialogListener listener) {
        this.stock = stock;
        this.advancedStock = advancedStock;
        this.tray = tray;
        this.side = side;
        closeEventListener = listener;
        initialize();
        initializePaperCurl();
        ViewUtils.scrollToTop(getContentPane());
        // Enter then triggers OK, which saves the current selection.
        getRootPane().setDefaultButton(okButton);
        ViewUtils.toCenterOnBasicFrame(this);
        setVisible(true);

        // Set the focus to the selected item once shown.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                requestRadioButtonFocus();
            }
        });

    }

    /**
     * Only delegates; kept separate from initializePaperCurl so the ordering in openDialog stays
     * explicit.
     */
    private void initialize() {
        initializeData();
    }

    private void initializeData() {
        // Must follow the field assignments in openDialog, since getTitleText reads tray and
        // stock.
        setTitle(getTitleText());
        messageAreaLabel.setText(new ResourceMString("PaperCurlCorrectionDialog_messageString"));
        changePaperCurlCorrectionPanel();
    }

    private void initializePaperCurl() {
        // Selects the radio matching the stored adjustment and fills the labels and combo of the
        // panel made visible just before.
        getShowTypePanel().initialize(side);
    }

    /**
     * Set the focus to the selected radio button.
     */
    private void requestRadioButtonFocus() {
        // Delegates to the visible panel, so it must run after changePaperCurlCorrectionPanel.
        getShowTypePanel().requestRadioButtonFocus();
    }

    /**
     * Maps the side to a panel. SIMP_STRAIGHT shows faceUpPanel, SIMP_INVERT shows faceDownPanel,
     * and every other side, null included, shows duplexPanel. Exactly one panel ends up visible,
     * which is what getShowTypePanel relies on.
     */
    private void changePaperCurlCorrectionPanel() {
        if (DecurlerAdjustmentSide.SIMP_STRAIGHT == side) {
            faceUpPanel.setVisible(true);
            duplexPanel.setVisible(false);
            faceDownPanel.setVisible(false);
        }
        else if (DecurlerAdjustmentSide.SIMP_INVERT == side) {
            faceDownPanel.setVisible(true);
            faceUpPanel.setVisible(false);
            duplexPanel.setVisible(false);
        }
        else {
            duplexPanel.setVisible(true);
            faceUpPanel.setVisible(false);
            faceDownPanel.setVisible(false);
        }
    }

    /**
     * With no tray, the title is formatted with the stock's file name. Otherwise it is formatted
     * with the tray's localized name, so a tray number outside the eight handled values throws
     * from getTrayNoText.
     */
    private MString getTitleText() {
        if (isFromRML()) {
            // Same key the constructor uses for its initial title, here filled with the file name
            // as its single argument.
            MString pattern = new ResourceMString("PaperCurlCorrectionDialog_titleWithoutTrayString");
            MString[] contents = new MString[1];
            contents[0] = new FixMString(stock.getFileName());
            return new FormattedCompositeMString(pattern, contents);
        }
        MString pattern = new ResourceMString("PaperCurlCorrectionDialog_titleWithTrayString");
        MString[] contents = new MString[1];
        // The tray is known to be non-null here, because a null tray took the branch above.
        contents[0] = getTrayNoText(tray.getTrayNo());
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Returns the localized name for the eight known trays and throws ViewRuntimeException for any
     * other value, null included, which also aborts getTitleText and so openDialog.
     */
    private MString getTrayNoText(TrayNo trayNo) {
        if (TrayNo.TRAY1 == trayNo) {
            return new ResourceMString("PaperCurlCorrectionDialog_trayNoTray1String");
        }
        else if (TrayNo.TRAY2 == trayNo) {
            return new ResourceMString("PaperCurlCorrectionDialog_trayNoTray2String");
        }
        else if (TrayNo.TRAY3 == trayNo) {
            return new ResourceMString("PaperCurlCorrectionDialog_trayNoTray3String");
        }
        else if (TrayNo.MSI == trayNo) {
            return new ResourceMString("PaperCurlCorrectionDialog_trayNoMSIString");
        }
        else if (TrayNo.HCF1_1 == trayNo) {
            return new ResourceMString("PaperCurlCorrectionDialog_trayNoHCF1_1String");
        }
        else if (TrayNo.HCF1_2 == trayNo) {
            return new ResourceMString("PaperCurlCorrectionDialog_trayNoHCF1_2String");
        }
        else if (TrayNo.HCF2_1 == trayNo) {
            return new ResourceMString("PaperCurlCorrectionDialog_trayNoHCF2_1String");
        }
        else if (TrayNo.HCF2_2 == trayNo) {
            return new ResourceMString("PaperCurlCorrectionDialog_trayNoHCF2_2String");
        }
        else {
            throw new ViewRuntimeException("invalid trayNo:" + trayNo);
        }
    }

    /**
     * Null layout: each child is placed by its own bounds. The pane's size and preferred size come
     * from one resource, so the pack in the constructor sizes the dialog to it.
     */
    private Container createContentPane() {
        JPanel contentPane = new JPanel();
        contentPane.setLayout(null);
        contentPane.setSize(new ResourcePosition("PaperCurlCorrectionDialog_paperCurlCorrectionDialog").getSize());
        contentPane.setPreferredSize(new ResourcePosition("PaperCurlCorrectionDialog_paperCurlCorrectionDialog").getSize());
        contentPane.setName("LevelThreeWindow");

        // All three type panels are added; only their visibility decides which one the user sees.
        contentPane.add(messageAreaScrollPane);
        contentPane.add(faceUpPanel);
        contentPane.add(faceDownPanel);
        contentPane.add(duplexPanel);
        contentPane.add(baseSeparator);
        contentPane.add(testPrintButton);
        contentPane.add(helpButton);
        contentPane.add(okButton);
        contentPane.add(cancelButton);
        return contentPane;
    }

    /**
     * Create the label of message area.
     * 
     * @return the label of message area.
     */
    private MLabel createMessageAreaLabel() {
        // The font comes from the same resource key as the message text that initializeData sets
        // later.
        MLabel label = new MLabel();
        label.setFont(new ResourceMString("PaperCurlCorrectionDialog_messageString").getMFont());
        label.setVerticalAlignment(SwingConstants.TOP);
        label.setForeground(XeroxThemeColors.WHITE);
        return label;
    }

    /**
     * Create the scroll pane of message area.
     * 
     * @return the scroll pane of message area.
     */
    private JScrollPane createMessageAreaScrollPane() {
        JScrollPane scrollPane = new JScrollPane();
        // The horizontal bar is disabled so that a long message only grows downward; the label is
        // top-aligned, so a short one sits at the top of the viewport.
        scrollPane.setBounds(new ResourcePosition("PaperCurlCorrectionDialog_messageAreaScrollPane"));
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.getViewport().setView(messageAreaLabel);
        scrollPane.setName("MassageAreaScrollPane");
        // Not focusable, so keyboard traversal skips straight to the controls.
        scrollPane.setFocusable(false);
        return scrollPane;
    }

    /**
     * The border title is the shared bounding-box pattern filled with a face-up string and drawn
     * in the pattern's font. The three create methods differ only in that string and in the bounds
     * key.
     */
    private PaperCurlCorrectionTypePanel createFaceUpPanel() {
        PaperCurlCorrectionTypePanel faceUpPanel = new PaperCurlCorrectionTypePanel();
        ResourceMString keyString = new ResourceMString("PaperCurlCorrectionDialog_curlCorrectionBoundingBoxKeyString");
        MFont boundingBoxKeyFont = keyString.getMFont();
        MString boundingBoxKeyText = new FormattedCompositeMString(keyString, new ResourceMString[] { new ResourceMString(
                "PaperCurlCorrectionDialog_faceUpPanel") });

        faceUpPanel.setBounds(new ResourcePosition("PaperCurlCorrectionDialog_faceUpPanel"));
        faceUpPanel.setTitle(boundingBoxKeyText, boundingBoxKeyFont);
        return faceUpPanel;
    }

    /**
     * Same construction as createFaceUpPanel, with the face-down title argument and bounds.
     */
    private PaperCurlCorrectionTypePanel createFaceDownPanel() {
        PaperCurlCorrectionTypePanel faceDownPanel = new PaperCurlCorrectionTypePanel();
        ResourceMString keyString = new ResourceMString("PaperCurlCorrectionDialog_curlCorrectionBoundingBoxKeyString");
        MFont boundingBoxKeyFont = keyString.getMFont();
        MString boundingBoxKeyText = new FormattedCompositeMString(keyString,
                new ResourceMString[] { new ResourceMString("PaperCurlCorrectionDialog_faceDownPanel") });

        faceDownPanel.setBounds(new ResourcePosition("PaperCurlCorrectionDialog_faceDownPanel"));
        faceDownPanel.setTitle(boundingBoxKeyText, boundingBoxKeyFont);
        return faceDownPanel;
    }

    /**
     * Same construction as createFaceUpPanel, with the duplex title argument and bounds.
     */
    private PaperCurlCorrectionTypePanel createDuplexPanel() {
        PaperCurlCorrectionTypePanel duplexPanel = new PaperCurlCorrectionTypePanel();
        ResourceMString keyString = new ResourceMString("PaperCurlCorrectionDialog_curlCorrectionBoundingBoxKeyString");
        MFont boundingBoxKeyFont = keyString.getMFont();
        MString boundingBoxKeyText = new FormattedCompositeMString(keyString,
                new ResourceMString[] { new ResourceMString("PaperCurlCorrectionDialog_duplexPanel") });

        duplexPanel.setBounds(new ResourcePosition("PaperCurlCorrectionDialog_duplexPanel"));
        duplexPanel.setTitle(boundingBoxKeyText, boundingBoxKeyFont);
        return duplexPanel;
    }

    /**
     * Create the bordering separator.
     * 
     * @return the bordering separator.
     */
    private JSeparator createBaseSeparator() {
        // Horizontal line whose position and size come from a resource, placed above the buttons.
        JSeparator baseSeparartor = new JSeparator(SwingConstants.HORIZONTAL);
        baseSeparartor.setName("HorizontalSeparator");
        baseSeparartor.setBounds(new ResourcePosition("PaperCurlCorrectionDialog_baseSeparator"));
        return baseSeparartor;
    }

    /**
     * Builds a test print from the current, unsaved choice. It records the adjustment, picks the
     * matching job type, and opens the shared test print dialog with this dialog's tray, stock,
     * advanced stock and side. Nothing is written to advancedStock here, so Cancel afterwards
     * still leaves the stored setting unchanged.
     */
    private MButton createTestPrintButton() {
        MButton testPrintButton = new MButton("PaperCurlCorrectionDialog_testPrintButton");
        testPrintButton.addKeyListener(new EscapeKeyAdapter());
        testPrintButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                // For CUSTOM this is the combo's curl level; for the presets it is AUTO or TABLE_A
                // to TABLE_C.
                adjust = getDecurlerAdjustmentType();
                ToolsJob.Type testPrintType = getDecurlerTestPrintType();

                // Obtained from a static getInstance and kept in a field so that dispose closes it
                // along with this dialog.
                paperCurlCorrectionTestPrintDialog = PaperCurlCorrectionTestPrintDialog.getInstance();
                paperCurlCorrectionTestPrintDialog.openDialog(
                        tray,
                        stock,
                        advancedStock,
                        side,
                        adjust,
                        testPrintType);

            }
        });
        return testPrintButton;
    }

    /**
     * Opens a fixed help page through the help kit; Escape on this button cancels like everywhere
     * else.
     */
    private MButton createHelpButton() {
        MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition("PaperCurlCorrectionDialog_helpButton"));
        button.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                HelpKit.getInstance().openDialog("test_print5.html");

            }
        });
        button.addKeyListener(new EscapeKeyAdapter());
        return button;
    }

    /**
     * Default button set by openDialog, so both a click and Enter reach doOkAction.
     */
    private MButton createOKButton() {
        MButton okButton = new MButton("PaperCurlCorrectionDialog_okButton");
        okButton.addKeyListener(new EscapeKeyAdapter());
        okButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                doOkAction();
            }

        });
        return okButton;
    }

    /**
     * Order matters: the adjustment is written to advancedStock before the listener is told, so
     * okClosed sees the new value, and dispose comes last. closeEventListener must be non-null,
     * which holds only after openDialog supplied a listener.
     */
    private void doOkAction() {
        setDecurlerAdjustment();
        closeEventListener.okClosed(side);
        dispose();
    }

    private void setDecurlerAdjustment() {
        // Stores the visible panel's choice under the side given to openDialog.
        advancedStock.setDecurlerAdjustment(side, getDecurlerAdjustmentType());
    }

    /**
     * Turns the visible panel's radio choice into a DecurlerAdjustment. For CUSTOM the combo row
     * is converted, so row 6 gives MODERATE_DOWNWORDCURL.
     */
    private DecurlerAdjustment getDecurlerAdjustmentType() {
        DecurlerAdjustment decurler = null;

        switch (getShowTypePanel().getSeletectedDecurlerType()) {
        case DEFAULT:
            decurler = DecurlerAdjustment.AUTO;
            break;
        case TYPE_A:
            decurler = DecurlerAdjustment.TABLE_A;
            break;
        case TYPE_B:
            decurler = DecurlerAdjustment.TABLE_B;
            break;
        case TYPE_C:
            decurler = DecurlerAdjustment.TABLE_C;
            break;
        case CUSTOM:
            decurler = getShowTypePanel().getCurlComboSelectedIndex();
            break;
        default:
            break;
        }

        return decurler;
    }

    /**
     * Picks the test print job type: each of the four presets has its own feedback print type,
     * while CUSTOM and any other value use the plain decurler test print.
     */
    private ToolsJob.Type getDecurlerTestPrintType() {
        switch (getShowTypePanel().getSeletectedDecurlerType()) {
        case DEFAULT:
            return ToolsJob.Type.DECURLER_DEFAULT_FEEDBACKPRINT;
        case TYPE_A:
            return ToolsJob.Type.DECURLER_TABLE_A_FEEDBACKPRINT;
        case TYPE_B:
            return ToolsJob.Type.DECURLER_TABLE_B_FEEDBACKPRINT;
        case TYPE_C:
            return ToolsJob.Type.DECURLER_TABLE_C_FEEDBACKPRINT;
        case CUSTOM:
        default:
            return ToolsJob.Type.DECURLER_TESTPRINT;
        }
    }

    /**
     * @return the type panel that is currently visible.
     */
    private PaperCurlCorrectionTypePanel getShowTypePanel() {
        // Checks the panels in a fixed order and returns the first visible one. If none is visible
        // it throws ViewRuntimeException, so every caller depends on
        // changePaperCurlCorrectionPanel or construction having left one visible.
        if (faceUpPanel.isVisible()) {
            return faceUpPanel;
        }
        else if (faceDownPanel.isVisible()) {
            return faceDownPanel;
        }
        else if (duplexPanel.isVisible()) {
            return duplexPanel;
        }
        else {
            throw new ViewRuntimeException("type panel isn't visible");
        }
    }

    /**
     * Cancel button; clicking it or pressing Escape on it both end in doCancelAction.
     */
    private MButton createCancelButton() {
        MButton cancelButton = new MButton("PaperCurlCorrectionDialog_cancelButton");
        cancelButton.addKeyListener(new EscapeKeyAdapter());
        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent arg0) {
                doCancelAction();
            }
        });
        return cancelButton;
    }

    /**
     * Calls the inherited dispose directly, bypassing this class's override, so neither the
     * visibility check nor the closing of the test print dialog applies.
     */
    public void superDispose() {
        super.dispose();
    }

    /**
     * Cancel and close action.
     */
    private void doCancelAction() {
        // The listener is told first and nothing is written to advancedStock, so the stored
        // adjustment stays as it was before opening. Reached from Cancel, Escape and the window
        // close control.
        closeEventListener.cancelClosed(side);
        dispose();
    }

    @Override
    public void dispose() {
        // Closes the test print dialog opened from here before this one goes away.
        if (null != paperCurlCorrectionTestPrintDialog) {
            paperCurlCorrectionTestPrintDialog.dispose();
        }
        // This dialog is disposed only while visible, so a repeated call on an already hidden
        // dialog skips that step.
        if (isVisible()) {
            superDispose();
        }
    }

    /**
     * Added to every button, radio button and the combo box, so Escape on whichever control has
     * focus acts as Cancel.
     */
    private class EscapeKeyAdapter extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                doCancelAction();
            }
        }
    }

    /**
     * True when openDialog was given no tray; getTitleText then shows the stock's file name
     * instead of a tray name.
     */
    private boolean isFromRML() {
        return null == tray;
    }

    /**
     * One panel per side layout. It holds five radio buttons in one group, plus a curl label and a
     * combo box that are enabled only while the custom radio is selected. All of its stock reads
     * go to the enclosing dialog's advancedStock.
     */
    private class PaperCurlCorrectionTypePanel extends JPanel {
        private static final long serialVersionUID = 1L;

        /**
         * The custom radio's item listener reads the label and combo fields declared below only
         * when an event fires, and by then construction is complete.
         */
        private MRadioButton defaultRadioButton = createDefaultRadioButton();
        private MRadioButton typeARadioButton = createTypeARadioButton();
        private MRadioButton typeBRadioButton = createTypeBRadioButton();
        private MRadioButton typeCRadioButton = createTypeCRadioButton();
        private MRadioButton customRadioButton = createCustomRadioButton();
        private MLabel curlCorrectionLabel = createCurlCorrectionLabel();
        private MComboBox curlCorrectionCombobox = createCrulCorrectionCombobox();

        public PaperCurlCorrectionTypePanel() {
            setLayout(null);
            // The group keeps at most one of the five radios selected, so the explicit deselects
            // in setSelectedRadio only restate that.
            ButtonGroup group = new ButtonGroup();
            group.add(defaultRadioButton);
            group.add(typeARadioButton);
            group.add(typeBRadioButton);
            group.add(typeCRadioButton);
            group.add(customRadioButton);

            add(defaultRadioButton);
            add(typeARadioButton);
            add(typeBRadioButton);
            add(typeCRadioButton);
            add(customRadioButton);
            add(curlCorrectionLabel);
            add(curlCorrectionCombobox);
        }

        /**
         * Refreshes the four preset labels and re-derives the combo row from whichever radio is
         * selected now. With CUSTOM selected, the combo's own row is read back and set again, so
         * the user's choice survives.
         */
        public void update(DecurlerAdjustmentSide side) {
            updateDefaultRadioButton(side);
            updateTypeARadioButton(side);
            updateTypeBRadioButton(side);
            updateTypeCRadioButton(side);
            updateCurlCorrectionCombobox(side);
        }

        /**
         * Initializer for PaperCurlCorrectionTypePanel
         * 
         * @param side
         */
        public void initialize(DecurlerAdjustmentSide side) {
            // Unlike update, this first selects the radio for the stored adjustment and takes the
            // combo row from the stored value rather than from the current selection.
            setSelectedRadio(side);
            updateDefaultRadioButton(side);
            updateTypeARadioButton(side);
            updateTypeBRadioButton(side);
            updateTypeCRadioButton(side);
            initializeCurlCorrectionCombobox(side);
        }

        /**
         * Returns the curl level for the selected combo row, not the index: row 0 gives
         * SEVERE_UPWORDCURL, and a row outside 0 to 8 throws.
         */
        public DecurlerAdjustment getCurlComboSelectedIndex() {
            return getAdjustmentFromIndex(curlCorrectionCombobox.getSelectedIndex());
        }

        private DecurlerAdjustment getDecurlerAdjustment(DecurlerAdjustmentSide side) {
            return advancedStock.getDecurlerAdjustment(side);
        }

        /**
         * AUTO and TABLE_A to TABLE_C select the matching preset radio. Any other stored value, a
         * curl level or null, selects the custom radio, whose listener then enables the combo.
         */
        private void setSelectedRadio(DecurlerAdjustmentSide side) {
            DecurlerAdjustment adjust = getDecurlerAdjustment(side);

            if (DecurlerAdjustment.AUTO == adjust) {
                defaultRadioButton.setSelected(true);
                typeARadioButton.setSelected(false);
                typeBRadioButton.setSelected(false);
                typeCRadioButton.setSelected(false);
                customRadioButton.setSelected(false);
            }
            else if (DecurlerAdjustment.TABLE_A == adjust) {
                defaultRadioButton.setSelected(false);
                typeARadioButton.setSelected(true);
                typeBRadioButton.setSelected(false);
                typeCRadioButton.setSelected(false);
                customRadioButton.setSelected(false);
            }
            else if (DecurlerAdjustment.TABLE_B == adjust) {
                defaultRadioButton.setSelected(false);
                typeARadioButton.setSelected(false);
                typeBRadioButton.setSelected(true);
                typeCRadioButton.setSelected(false);
                customRadioButton.setSelected(false);
            }
            else if (DecurlerAdjustment.TABLE_C == adjust) {
                defaultRadioButton.setSelected(false);
                typeARadioButton.setSelected(false);
                typeBRadioButton.setSelected(false);
                typeCRadioButton.setSelected(true);
                customRadioButton.setSelected(false);
            }
            else {
                defaultRadioButton.setSelected(false);
                typeARadioButton.setSelected(false);
                typeBRadioButton.setSelected(false);
                typeCRadioButton.setSelected(false);
                customRadioButton.setSelected(true);
            }
        }

        /**
         * Set the focus to the selected radio button.
         */
        private void requestRadioButtonFocus() {
            // Focus goes to the same radio that getSeletectedDecurlerType reports, so a panel with
            // no preset selected focuses the custom radio.
            switch (getSeletectedDecurlerType()) {
            case DEFAULT:
                defaultRadioButton.requestFocus();
                break;
            case TYPE_A:
                typeARadioButton.requestFocus();
                break;
            case TYPE_B:
                typeBRadioButton.requestFocus();
                break;
            case TYPE_C:
                typeCRadioButton.requestFocus();
                break;
            case CUSTOM:
                customRadioButton.requestFocus();
            default:
                break;
            }
        }

        /**
         * Checks the buttons in a fixed order. When none of the four presets is selected the
         * answer is CUSTOM, even if the custom radio itself is not selected.
         */
        public TYPE_DECURLER getSeletectedDecurlerType() {
            if (defaultRadioButton.isSelected()) {
                return TYPE_DECURLER.DEFAULT;
            }
            else if (typeARadioButton.isSelected()) {
                return TYPE_DECURLER.TYPE_A;
            }
            else if (typeBRadioButton.isSelected()) {
                return TYPE_DECURLER.TYPE_B;
            }
            else if (typeCRadioButton.isSelected()) {
                return TYPE_DECURLER.TYPE_C;
            }
            else {
                return TYPE_DECURLER.CUSTOM;
            }
        }

        /**
         * Labels the radio from the default self-adjustment result. AUTO keeps the plain label,
         * any of the nine curl levels is formatted into the value pattern, and any other value
         * makes getCurlCorrectionText throw.
         */
        private void updateDefaultRadioButton(DecurlerAdjustmentSide side) {
            DecurlerAdjustment adjust = getDefaultSelfAdjustmentResult(side);
            logger.debug("getDecurlerSelfAdjustmentResult()" + adjust);
            if (DecurlerAdjustment.AUTO == adjust) {
                defaultRadioButton.setText(new ResourceMString("PaperCurlCorrectionDialog_defaultRadioButton"));
            }
            else {
                MString pattern = new ResourceMString("PaperCurlCorrectionDialog_defaultValueKeyString");
                MString[] contents = new MString[1];
                contents[0] = getCurlCorrectionText(adjust);

                defaultRadioButton.setText(new FormattedCompositeMString(pattern, contents));
            }
        }

        /**
         * Same labelling rule as the default radio, using the table A result and table A keys.
         */
        private void updateTypeARadioButton(DecurlerAdjustmentSide side) {
            DecurlerAdjustment adjust = getTypeASelfAdjustmentResult(side);
            logger.debug("getDecurlerSelfAdjustmentResultTableA()" + adjust);
            if (DecurlerAdjustment.AUTO == adjust) {
                typeARadioButton.setText(new ResourceMString("PaperCurlCorrectionDialog_typeARadioButton"));
            }
            else {
                MString pattern = new ResourceMString("PaperCurlCorrectionDialog_typeAValueKeyString");
                MString[] contents = new MString[1];
                contents[0] = getCurlCorrectionText(adjust);

                typeARadioButton.setText(new FormattedCompositeMString(pattern, contents));
            }
        }

        /**
         * Same labelling rule as the default radio, using the table B result and table B keys.
         */
        private void updateTypeBRadioButton(DecurlerAdjustmentSide side) {
            DecurlerAdjustment adjust = getTypeBSelfAdjustmentResult(side);
            logger.debug("getDecurlerSelfAdjustmentResultTableB()" + adjust);
            if (DecurlerAdjustment.AUTO == adjust) {
                typeBRadioButton.setText(new ResourceMString("PaperCurlCorrectionDialog_typeBRadioButton"));
            }
            else {
                MString pattern = new ResourceMString("PaperCurlCorrectionDialog_typeBValueKeyString");
                MString[] contents = new MString[1];
                contents[0] = getCurlCorrectionText(adjust);

                typeBRadioButton.setText(new FormattedCompositeMString(pattern, contents));
            }
        }

        /**
         * Same labelling rule as the default radio, using the table C result and table C keys.
         */
        private void updateTypeCRadioButton(DecurlerAdjustmentSide side) {
            DecurlerAdjustment adjust = getTypeCSelfAdjustmentResult(side);
            logger.debug("getDecurlerSelfAdjustmentResultTableC()" + adjust);
            if (DecurlerAdjustment.AUTO == adjust) {
                typeCRadioButton.setText(new ResourceMString("PaperCurlCorrectionDialog_typeCRadioButton"));
            }
            else {
                MString pattern = new ResourceMString("PaperCurlCorrectionDialog_typeCValueKeyString");
                MString[] contents = new MString[1];
                contents[0] = getCurlCorrectionText(adjust);

                typeCRadioButton.setText(new FormattedCompositeMString(pattern, contents));
            }
        }

        /**
         * This getter and the next three fetch one preset's self-adjustment result for the given
         * side from advancedStock; the labels and combo rows are derived from these values.
         */
        private DecurlerAdjustment getDefaultSelfAdjustmentResult(DecurlerAdjustmentSide side) {
            return advancedStock.getDecurlerSelfAdjustmentResult(side);
        }

        private DecurlerAdjustment getTypeASelfAdjustmentResult(DecurlerAdjustmentSide side) {
            return advancedStock.getDecurlerSelfAdjustmentResultTableA(side);
        }

        private DecurlerAdjustment getTypeBSelfAdjustmentResult(DecurlerAdjustmentSide side) {
            return advancedStock.getDecurlerSelfAdjustmentResultTableB(side);
        }

        private DecurlerAdjustment getTypeCSelfAdjustmentResult(DecurlerAdjustmentSide side) {
            return advancedStock.getDecurlerSelfAdjustmentResultTableC(side);
        }

        /**
         * Initializer for curlCorrectionCombobox
         * 
         * @param side
         */
        private void initializeCurlCorrectionCombobox(DecurlerAdjustmentSide side) {
            // A stored preset is replaced by that preset's self-adjustment result, while a stored
            // curl level is shown as is. Example: stored TABLE_B with a table B result of
            // MEDIUM_DOWNWORDCURL selects row 7, and stored SLIGHT_UPWORDCURL selects row 3.
            DecurlerAdjustment adjust = getDecurlerAdjustment(side);
            if (DecurlerAdjustment.AUTO == adjust) {
                adjust = getDefaultSelfAdjustmentResult(side);
            }
            else if (DecurlerAdjustment.TABLE_A == adjust) {
                adjust = getTypeASelfAdjustmentResult(side);
            }
            else if (DecurlerAdjustment.TABLE_B == adjust) {
                adjust = getTypeBSelfAdjustmentResult(side);
            }
            else if (DecurlerAdjustment.TABLE_C == adjust) {
                adjust = getTypeCSelfAdjustmentResult(side);
            }
            // An AUTO result has no row of its own, so the no-curl row 4 is shown.
            if (DecurlerAdjustment.AUTO == adjust) {
                curlCorrectionCombobox.setSelectedIndex(INDEX_NO_CURL);
            }
            else {
                curlCorrectionCombobox.setSelectedIndex(getCurlCorrectionSelectIndex(adjust));
            }
            logger.debug("getDecurlerAdjustment - adjust:" + adjust);
        }

        /**
         * Uses the currently selected radio rather than the stored adjustment; an AUTO result
         * again falls back to row 4.
         */
        private void updateCurlCorrectionCombobox(DecurlerAdjustmentSide side) {
            DecurlerAdjustment self = getDecurlerAdjustmentResult(side);
            if (DecurlerAdjustment.AUTO == self) {
                curlCorrectionCombobox.setSelectedIndex(INDEX_NO_CURL);
            }
            else {
                curlCorrectionCombobox.setSelectedIndex(getCurlCorrectionSelectIndex(self));
            }
            logger.debug("getDecurlerAdjustment* - self:" + self);
        }

        /**
         * Localized text for one of the nine curl levels, built from the key at its INDEX_
         * position. Any other value, AUTO and the tables included, throws ViewRuntimeException.
         */
        private ResourceMString getCurlCorrectionText(DecurlerAdjustment mode) {
            if (DecurlerAdjustment.SEVERE_UPWORDCURL == mode) {
                return new ResourceMString(PAPER_CURL_CORRECTION[INDEX_SEVERE_UPWORDCURL]);
            }
            else if (DecurlerAdjustment.MEDIUM_UPWORDCURL == mode) {
                return new ResourceMString(PAPER_CURL_CORRECTION[INDEX_MEDIUM_UPWORDCURL]);
            }
            else if (DecurlerAdjustment.MODERATE_UPWORDCURL == mode) {
                return new ResourceMString(PAPER_CURL_CORRECTION[INDEX_MODERATE_UPWORDCURL]);
            }
            else if (DecurlerAdjustment.SLIGHT_UPWORDCURL == mode) {
                return new ResourceMString(PAPER_CURL_CORRECTION[INDEX_SLIGHT_UPWORDCURL]);
            }
            else if (DecurlerAdjustment.NO_CURL == mode) {
                return new ResourceMString(PAPER_CURL_CORRECTION[INDEX_NO_CURL]);
            }
            else if (DecurlerAdjustment.SLIGHT_DOWNWORDCURL == mode) {
                return new ResourceMString(PAPER_CURL_CORRECTION[INDEX_SLIGHT_DOWNWORDCURL]);
            }
            else if (DecurlerAdjustment.MODERATE_DOWNWORDCURL == mode) {
                return new ResourceMString(PAPER_CURL_CORRECTION[INDEX_MODERATE_DOWNWORDCURL]);
            }
            else if (DecurlerAdjustment.MEDIUM_DOWNWORDCURL == mode) {
                return new ResourceMString(PAPER_CURL_CORRECTION[INDEX_MEDIUM_DOWNWORDCURL]);
            }
            else if (DecurlerAdjustment.SEVERE_DOWNWORDCURL == mode) {
                return new ResourceMString(PAPER_CURL_CORRECTION[INDEX_SEVERE_DOWNWORDCURL]);
            }
            else {
                throw new ViewRuntimeException("Curl Correction NG" + mode);
            }
        }

        /**
         * Reverse of getAdjustmentFromIndex for the nine levels. A value matched by none of the
         * tests falls through to row 0, the severe upward entry, so callers filter AUTO out before
         * calling.
         */
        private int getCurlCorrectionSelectIndex(DecurlerAdjustment mode) {
            if (DecurlerAdjustment.MEDIUM_UPWORDCURL == mode) {
                return INDEX_MEDIUM_UPWORDCURL;
            }
            else if (DecurlerAdjustment.MODERATE_UPWORDCURL == mode) {
                return INDEX_MODERATE_UPWORDCURL;
            }
            else if (DecurlerAdjustment.SLIGHT_UPWORDCURL == mode) {
                return INDEX_SLIGHT_UPWORDCURL;
            }
            else if (DecurlerAdjustment.NO_CURL == mode) {
                return INDEX_NO_CURL;
            }
            else if (DecurlerAdjustment.MODERATE_DOWNWORDCURL == mode) {
                return INDEX_MODERATE_DOWNWORDCURL;
            }
            else if (DecurlerAdjustment.SLIGHT_DOWNWORDCURL == mode) {
                return INDEX_SLIGHT_DOWNWORDCURL;
            }
            else if (DecurlerAdjustment.MEDIUM_DOWNWORDCURL == mode) {
                return INDEX_MEDIUM_DOWNWORDCURL;
            }
            else if (DecurlerAdjustment.SEVERE_DOWNWORDCURL == mode) {
                return INDEX_SEVERE_DOWNWORDCURL;
            }
            else {
                // DecurlerAdjustment.SEVERE_UPWORDCURL
                return INDEX_SEVERE_UPWORDCURL;
            }
        }

        /**
         * Row 4 gives NO_CURL and row 8 gives SEVERE_DOWNWORDCURL. Any row outside 0 to 8 throws,
         * including -1 for a combo with no selection.
         */
        private DecurlerAdjustment getAdjustmentFromIndex(int index) {
            if (INDEX_SEVERE_UPWORDCURL == index) {
                return DecurlerAdjustment.SEVERE_UPWORDCURL;
            }
            else if (INDEX_MEDIUM_UPWORDCURL == index) {
                return DecurlerAdjustment.MEDIUM_UPWORDCURL;
            }
            else if (INDEX_MODERATE_UPWORDCURL == index) {
                return DecurlerAdjustment.MODERATE_UPWORDCURL;
            }
            else if (INDEX_SLIGHT_UPWORDCURL == index) {
                return DecurlerAdjustment.SLIGHT_UPWORDCURL;
            }
            else if (INDEX_NO_CURL == index) {
                return DecurlerAdjustment.NO_CURL;
            }
            else if (INDEX_MODERATE_DOWNWORDCURL == index) {
                return DecurlerAdjustment.MODERATE_DOWNWORDCURL;
            }
            else if (INDEX_SLIGHT_DOWNWORDCURL == index) {
                return DecurlerAdjustment.SLIGHT_DOWNWORDCURL;
            }
            else if (INDEX_MEDIUM_DOWNWORDCURL == index) {
                return DecurlerAdjustment.MEDIUM_DOWNWORDCURL;
            }
            else if (INDEX_SEVERE_DOWNWORDCURL == index) {
                return DecurlerAdjustment.SEVERE_DOWNWORDCURL;
            }
            else {
                throw new ViewRuntimeException("CurlCorrectionCombo over index");
            }
        }

        /**
         * The four preset radios start with their label pattern filled with a blank value; the
         * update methods replace that text once advancedStock is known.
         */
        private MRadioButton createDefaultRadioButton() {
            MRadioButton radioButton = new MRadioButton("PaperCurlCorrectionDialog_defaultRadioButton");
            MString pattern = new ResourceMString("PaperCurlCorrectionDialog_defaultRadioButton");
            MString[] contents = new MString[1];
            contents[0] = FixMString.BLANK;
            radioButton.setText(new FormattedCompositeMString(pattern, contents));
            radioButton.addKeyListener(new EscapeKeyAdapter());
            return radioButton;
        }

        private MRadioButton createTypeARadioButton() {
            MRadioButton radioButton = new MRadioButton("PaperCurlCorrectionDialog_typeARadioButton");
            MString pattern = new ResourceMString("PaperCurlCorrectionDialog_typeARadioButton");
            MString[] contents = new MString[1];
            contents[0] = FixMString.BLANK;
            radioButton.setText(new FormattedCompositeMString(pattern, contents));
            radioButton.addKeyListener(new EscapeKeyAdapter());
            return radioButton;
        }

        private MRadioButton createTypeBRadioButton() {
            MRadioButton radioButton = new MRadioButton("PaperCurlCorrectionDialog_typeBRadioButton");
            MString pattern = new ResourceMString("PaperCurlCorrectionDialog_typeBRadioButton");
            MString[] contents = new MString[1];
            contents[0] = FixMString.BLANK;
            radioButton.setText(new FormattedCompositeMString(pattern, contents));
            radioButton.addKeyListener(new EscapeKeyAdapter());
            return radioButton;
        }

        private MRadioButton createTypeCRadioButton() {
            MRadioButton radioButton = new MRadioButton("PaperCurlCorrectionDialog_typeCRadioButton");
            MString pattern = new ResourceMString("PaperCurlCorrectionDialog_typeCRadioButton");
            MString[] contents = new MString[1];
            contents[0] = FixMString.BLANK;
            radioButton.setText(new FormattedCompositeMString(pattern, contents));
            radioButton.addKeyListener(new EscapeKeyAdapter());
            return radioButton;
        }

        private MRadioButton createCustomRadioButton() {
            MRadioButton radioButton = new MRadioButton("PaperCurlCorrectionDialog_customRadioButton");
            // Keeps the curl label and combo enabled exactly while this radio is selected;
            // deselection arrives when another radio in the group is chosen.
            radioButton.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    if (ItemEvent.SELECTED == e.getStateChange()) {
                        curlCorrectionLabel.setEnabled(true);
                        curlCorrectionCombobox.setEnabled(true);
                    }
                    else // ItemEvent.DESELECTED == e.getStateChange()
                    {
                        curlCorrectionLabel.setEnabled(false);
                        curlCorrectionCombobox.setEnabled(false);
                    }
                }

            });
            radioButton.addKeyListener(new EscapeKeyAdapter());
            return radioButton;
        }

        private MLabel createCurlCorrectionLabel() {
            MLabel curlCorrectionLabel = new MLabel("PaperCurlCorrectionDialog_curlCorrectionLabel");
            // Starts disabled to match the combo, since no radio is selected at construction.
            curlCorrectionLabel.setEnabled(false);
            return curlCorrectionLabel;
        }

        private MComboBox createCrulCorrectionCombobox() {
            // Nine rows are added below, each pairing an icon file with a localized level, and
            // drawn through RowCellRenderer. The combo font and the row font both come from the
            // first level's resource key.
            MComboBox comboBox = new MComboBox("PaperCurlCorrectionDialog_curlCorrectionComboBox");
            comboBox.setName("ComboBox26");
            comboBox.setFont(new ResourceMString(PAPER_CURL_CORRECTION[INDEX_SEVERE_UPWORDCURL]).getMFont());
            RowCellRenderer renderer = new RowCellRenderer();
            renderer.setLabelFont(new ResourceMString(PAPER_CURL_CORRECTION[INDEX_SEVERE_UPWORDCURL]).getMFont());
            comboBox.setRenderer(renderer);

            // One counter indexes both arrays, which is why they must stay aligned.
            for (int i = 0; i < PAPER_CURL_CORRECTION.length; i++) {
                comboBox.addItem(new RowData(PAPER_CURL_ICON[i], new ResourceMString(PAPER_CURL_CORRECTION[i])));
            }

            // default setting
            comboBox.setEnabled(false);

            comboBox.addKeyListener(new EscapeKeyAdapter());
            return comboBox;
        }

        /**
         * Puts the given title in the given font over an etched border and drawn in black; used
         * once per panel by the create methods.
         */
        private void setTitle(MString title, MFont font) {
            MTitledBorder tb = createTitledBorder(title);
            tb.setTitleFont(font);
            setBorder(tb);
        }

        private MTitledBorder createTitledBorder(MString title) {
            MTitledBorder tb = new MTitledBorder(title);
            tb.setBorder(BorderFactory.createEtchedBorder());
            tb.setTitleColor(Color.BLACK);
            return tb;
        }

        /**
         * Returns the curl level the selected radio stands for right now: a preset's
         * self-adjustment result from advancedStock, or, for CUSTOM, the combo row converted back,
         * so row 5 gives SLIGHT_DOWNWORDCURL.
         */
        public DecurlerAdjustment getDecurlerAdjustmentResult(DecurlerAdjustmentSide side) {
            switch (getSeletectedDecurlerType()) {
            case DEFAULT:
                return getDefaultSelfAdjustmentResult(side);
            case TYPE_A:
                return getTypeASelfAdjustmentResult(side);
            case TYPE_B:
                return getTypeBSelfAdjustmentResult(side);
            case TYPE_C:
                return getTypeCSelfAdjustmentResult(side);
            case CUSTOM:
            default:
                int index = curlCorrectionCombobox.getSelectedIndex();
                return getAdjustmentFromIndex(index);
            }
        }

        /**
         * Default test print status
         * 
         * @return true:execution, false:not execution
         */
        public boolean isDefaultPrint() {
            // True only while the default radio is selected.
            if (defaultRadioButton.isSelected()) {
                return true;
            }
            return false;
        }

        /**
         * @return true:execution, false:not execution
         */
        public boolean isDefaultTypeAPrint() {
            // True only while the table A radio is selected.
            if (typeARadioButton.isSelected()) {
                return true;
            }
            return false;
        }

        /**
         * @return true:execution, false:not execution
         */
        public boolean isDefaultTypeBPrint() {
            // True only while the table B radio is selected.
            if (typeBRadioButton.isSelected()) {
                return true;
            }
            return false;
        }

        /**
         * @return true:execution, false:not execution
         */
        public boolean isDefaultTypeCPrint() {
            // True only while the table C radio is selected.
            if (typeCRadioButton.isSelected()) {
                return true;
            }
            return false;
        }

        /**
         * Renders each combo row with one shared RowPanel that is refilled on every call, so the
         * returned component reflects only the most recent row.
         */
        private class RowCellRenderer extends BasicComboBoxRenderer {
            private static final long serialVersionUID = 1L;
            private RowPanel panel = new RowPanel();

            @Override
            public Component getListCellRendererComponent(JList list,
                    Object value,
                    int index,
                    boolean isSelected,
                    boolean cellHasFocus) {
                // The value must be a RowData or null. The enabled state comes from the renderer
                // component itself, not from the list.
                panel.update((RowData) value, isEnabled());
                // The list's selection colors mark the highlighted row; other rows take the list's
                // normal colors.
                if (isSelected) {
                    panel.setBackground(list.getSelectionBackground());
                    panel.setForeground(list.getSelectionForeground());
                }
                else {
                    panel.setBackground(list.getBackground());
                    panel.setForeground(list.getForeground());
                }
                return panel;
            }

            /**
             * Set Font for Items in the curl correction ComboBox.
             * 
             * @param id the font id to be set.
             */
            public void setLabelFont(ResourceMFont id) {
                // Sets the font on the shared row's text label, so it applies to every rendered
                // row.
                panel.getLabel().setFont(id);
            }
        }

        /**
         * Fixed 230 by 25 row with null layout: a 26 by 16 icon at x 0, y 4, and a 200-wide text
         * label from x 30, so the text ends at the row's right edge (30 + 200 = 230).
         */
        private class RowPanel extends JPanel {
            private static final long serialVersionUID = 1L;

            private JLabel imageLabel = createImageLabel();
            private MLabel textLabel = createTextLabel();

            private RowPanel() {
                setLayout(null);
                // Opaque so that the background the renderer sets is actually painted.
                setOpaque(true);
                setPreferredSize(new Dimension(230, 25));
                add(imageLabel);
                add(textLabel);
            }

            private JLabel createImageLabel() {
                JLabel label = new JLabel();
                label.setVerticalAlignment(SwingConstants.CENTER);
                label.setHorizontalAlignment(SwingConstants.CENTER);
                label.setBounds(0, 4, 26, 16);
                return label;
            }

            private MLabel createTextLabel() {
                MLabel label = new MLabel();
                label.setBounds(30, 0, 200, 25);
                return label;
            }

            /**
             * An empty file name clears the icon instead of loading an image, and a null row,
             * which a combo box can pass when nothing is selected, blanks both parts.
             */
            private void update(RowData data, boolean enable) {
                if (data != null) {
                    if (data.getFileName().equals("")) {
                        imageLabel.setIcon(null);
                    }
                    else {
                        imageLabel.setIcon(ViewUtils.createImageIcon(data.getFileName()));
                    }
                    // The stored text is shown as is; its language handling is left to MLabel.
                    textLabel.setText((MString) data.getMString());
                }
                else {
                    imageLabel.setIcon(null);
                    textLabel.setText(new FixMString(""));
                }
                // Both parts are greyed out together with the renderer's enabled state.
                imageLabel.setEnabled(enable);
                textLabel.setEnabled(enable);
            }

            public MLabel getLabel() {
                return textLabel;
            }
        }

        /**
         * Immutable pair of an icon file name and the localized text for one combo row.
         */
        private class RowData {
            private final String fileName;
            private final MString string;

            private RowData(String fileName, MString string) {
                this.fileName = fileName;
                this.string = string;
            }

            private String getFileName() {
                return fileName;
            }

            private MString getMString() {
                return string;
            }
        }
    }

    /**
     * Receives the close events of this dialog.
     */
    public interface PaperCurlCorrectionDialogListener {
        /**
         * Called after the chosen adjustment has been written to advancedStock and before the
         * dialog is disposed, with the side passed to openDialog.
         */
        public void okClosed(DecurlerAdjustmentSide side);

        /**
         * Called on Cancel, Escape or window close, with nothing written; the side is the one
         * passed to openDialog.
         */
        public void cancelClosed(DecurlerAdjustmentSide side);
    }
}

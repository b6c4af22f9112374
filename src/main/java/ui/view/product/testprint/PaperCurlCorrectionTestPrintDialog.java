/*
 * Runs a paper-curl-correction test print for one stock from a single shared dialog. The caller
 * passes a tray (or null, to pick a tray from a list), the stock, its advanced settings, the
 * decurler side and the tools-job type to openDialog. openDialog stores these in fields and
 * refreshes every control from them. Start creates a tools job, writes the dialog's values into
 * the job info and starts it. Then it hands off to the progress dialog and closes this one. For
 * the decurler feedback-print types, a handler copies the printer's measured adjustment back into
 * the same advanced-stock object when the job completes.
 */
package ui.view.product.testprint;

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

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AdvancedStock;
import ui.model.Job;
import ui.model.JobInfo;
import ui.model.Model;
import ui.model.ToolsJob;
import ui.model.ToolsJobInfo;
import ui.model.Tray;
import ui.model.WriteableAdvancedStock;
import ui.model.WriteableStock;
import ui.model.WriteableToolsJobInfo;
import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.ModelException;
import ui.model.framework.StartConflictException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerEditor;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.timer.TimerKit;
import ui.view.product.core.translationlayer.toolsjob.StartConflictUtil;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobHandlerImpl;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobManager;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.RegistOrderFocusTraversalPolicy;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.DataErrorPopup;
import ui.view.product.stock.ManageStockLibraryDialog;
import ui.view.product.stock.StockDetailsPanel;
import ui.view.product.trayproperties.TrayPropertiesManager;

public class PaperCurlCorrectionTestPrintDialog extends MDialog implements TestPrint {

    private static final long serialVersionUID = 1L;

    private static final Log log = LogFactory.getLog(PaperCurlCorrectionTestPrintDialog.class);

    /**
     * Two digit positions, enough for both spinner ranges (quantity up to 99, density up to 70).
     */
    private static final String SPINNER_FORMAT = "##"; //$NON-NLS-1$

    /**
     * These range fields are read by the spinner factories during field initialization, so they
     * must stay declared above the spinners; moved below, they would still be 0.0 when the spinner
     * models are built.
     */
    private double QUANTITY_VALUE_STEP = 1;
    private double QUANTITY_VALUE_MIN = 1;
    private double QUANTITY_VALUE_MAX = 99;
    private double QUANTITY_VALUE_DEFAULT = 1;
    private double PRINT_DENSITY_VALUE_STEP = 1;
    private double PRINT_DENSITY_VALUE_MIN = 0;
    private double PRINT_DENSITY_VALUE_MAX = 70;
    private double PRINT_DENSITY_VALUE_DEFAULT = 10;

    /**
     * Declaration order matters: createMessageAreaScroll puts messageAreaLabel into its viewport,
     * so the label must already exist.
     */
    private MLabel messageAreaLabel = createMessageAreaLabel();
    private JScrollPane messageAreaScroll = createMessageAreaScroll();
    private MLabel trayLabel = createTrayLabel();
    private MComboBox traySelectionComboBox = createTraySelectionComboBox();
    private MTextField traySelectionTextField = createTraySelectionTextField();
    /**
     * Maps each tray number to a combo-box label and a tray-number text, both built from resource
     * keys registered in initializeTrayItems.
     */
    private SelectableTrayData selectableTray = new SelectableTrayData();
    private MLabel quantityLabel = createQuantityLabel();
    private SoundableSpinner quantitySpinner = createQuantitySpinner();
    private MLabel quantityRangeLabel = createQuantityRangeLabel();
    private StockDetailsPanel stockDetailsPanel = createStockDetailsPanel();
    private MLabel frontPrintDensityLabel = createFrontPrintDensityLabel();
    private SoundableSpinner frontPrintDensitySpinner = createFrontPrintDensitySpinner();
    private MLabel frontPrintDensityRangeLabel = createFrontPrintDensityRangeLabel();
    private MLabel backPrintDensityLabel = createBackPrintDensityLabel();
    private SoundableSpinner backPrintDensitySpinner = createBackPrintDensitySpinner();
    private MLabel backPrintDensityRangeLabel = createBackPrintDensityRangeLabel();
    private JSeparator baseSeparator = createBaseSeparator();
    private MButton helpButton = createHelpButton();
    private MButton startButton = createStartButton();

    /**
     * Call parameters from the latest openDialog; a null tray switches every tray-dependent method
     * to the combo-box path via isFromRML.
     */
    private Tray tray = null;
    private WriteableStock stock = null;
    private WriteableAdvancedStock advancedStock = null;
    /**
     * Selects the duplex mode, output side and back-density visibility; only SIMP_STRAIGHT,
     * SIMP_INVERT and DUP_SIDE2 are accepted when the job info is written.
     */
    private AdvancedStock.DecurlerAdjustmentSide side = null;
    private AdvancedStock.DecurlerAdjustment adjust = null;
    /**
     * Decides whether the decurler result handler is used at start, and which job is destroyed on
     * cancel.
     */
    private ToolsJob.Type toolsJobType = null;

    /**
     * One dialog object is reused for every open; openDialog re-initializes all state each time.
     */
    private static PaperCurlCorrectionTestPrintDialog instance = null;

    /**
     * Creates the dialog on first call and returns the same object afterwards.
     */
    public static PaperCurlCorrectionTestPrintDialog getInstance() {
        if (null == instance) {
            synchronized (PaperCurlCorrectionTestPrintDialog.class) {
                instance = new PaperCurlCorrectionTestPrintDialog();
            }
        }
        return instance;
    }

    /**
     * Builds the fixed layout once, with MainWindow as owner. The initial title is replaced by
     * openDialog before the dialog is shown.
     */
    private PaperCurlCorrectionTestPrintDialog() {
        super(MainWindow.getInstance());
        setTitle(new ResourceMString("PaperCurlCorrectionTestPrintDialog_titleWithoutTrayString")); //$NON-NLS-1$
        setResizable(false);
        setContentPane(createContentPane());
        setFocusTraversalPolicy(new RegistOrderFocusTraversalPolicy());
        pack();
        // Closing from the window frame takes the same path as Cancel, so the prepared tools job
        // is destroyed too.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(final WindowEvent e) {
                doCancelAction();
            }
        });
    }

    /**
     * Every argument must be stored before initialize runs, because the title, message, tray list
     * and stock details are all derived from these fields.
     */
    public void openDialog(final Tray tray, final WriteableStock stock,
            WriteableAdvancedStock advancedStock, AdvancedStock.DecurlerAdjustmentSide side,
            AdvancedStock.DecurlerAdjustment adjust, ToolsJob.Type toolsjobtype) {
        this.tray = tray;
        this.stock = stock;
        this.advancedStock = advancedStock;
        this.side = side;
        this.adjust = adjust;
        this.toolsJobType = toolsjobtype;
        initialize();
        ViewUtils.scrollToTop(getContentPane());
        getRootPane().setDefaultButton(startButton);
        ViewUtils.toCenterOnBasicFrame(this);
        setVisible(true);
        // Focus is requested only after setVisible, since a component that is not showing cannot
        // take focus. In list mode the tray combo gets it; otherwise the quantity field's text
        // editor does.
        if(isFromRML()){
        	traySelectionComboBox.requestFocus();       	
        }else{
        	((SoundableSpinnerEditor)quantitySpinner.getEditor()).getTextField().requestFocus();
        }
    }

    private void initialize() {
        initializeData();
    }

    /**
     * Tray items come first because the title, message and stock details below read the tray
     * selection. Spinners are reset on each open, so values from a previous run do not carry over.
     */
    private void initializeData() {
    	initializeTrayItems();
        setTitle(getTitleText());
        messageAreaLabel.setText(getMessageAreaText());
        quantitySpinner.setValue(new Double(1));
        frontPrintDensitySpinner.setValue(new Double(10));
        backPrintDensitySpinner.setValue(new Double(10));
        changeFrontPrintDensityVisibility();
        changeBackPrintDensityVisibility();
        updateStockDetails();
        updateFeedDirection();
    }

    /**
     * The front density controls are always shown, whatever the side.
     */
    private void changeFrontPrintDensityVisibility() {
        boolean isVisible = true;
        frontPrintDensityLabel.setVisible(isVisible);
        frontPrintDensitySpinner.setVisible(isVisible);
        frontPrintDensityRangeLabel.setVisible(isVisible);
    }

    /**
     * The back density controls are shown only for DUP_SIDE2, the one duplex side. This matches
     * getBackDensityValue, which reports 0 for every other side.
     */
    private void changeBackPrintDensityVisibility() {
        boolean isVisible = false;
        if (side == AdvancedStock.DecurlerAdjustmentSide.DUP_SIDE2) {
            isVisible = true;
        }
        backPrintDensityLabel.setVisible(isVisible);
        backPrintDensitySpinner.setVisible(isVisible);
        backPrintDensityRangeLabel.setVisible(isVisible);
    }

    /**
     * Reads the spinner value as a truncated int; for example, a model value of 10.0 yields 10.
     */
    private int getFrontDensityValue() {
        Object object = frontPrintDensitySpinner.getValue();
        int value = getIntValue(object);
        return value;
    }

    /**
     * Returns the spinner value only for DUP_SIDE2 and 0 otherwise, so a hidden spinner never
     * leaks its value into the job.
     */
    private int getBackDensityValue() {
        Object object = backPrintDensitySpinner.getValue();
        int value = getIntValue(object);
        if (side == AdvancedStock.DecurlerAdjustmentSide.DUP_SIDE2) {
            return value;
        } else {
            return 0;
        }
    }

    /**
     * Spinner models may hold Integer or Double; a Double is truncated toward zero, and any other
     * type is rejected with ViewRuntimeException.
     */
    private int getIntValue(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Double) {
            return ((Double) value).intValue();
        } else {
            throw new ViewRuntimeException("unsupported class: " + value.getClass());
        }
    }

    /**
     * Translates the combo's selected index, not its label, back to a tray number through
     * TrayUtils. The combo is filled in getTrayListForTestPrint order, so the two must agree.
     */
    private Tray.TrayNo getTrayNo() {
    	return TrayUtils.getTrayNoForTestPrint(traySelectionComboBox.getSelectedIndex());
    }

    /**
     * The tray's enabled state comes from the model tray for the combo selection in list mode, or
     * from the given tray otherwise. In both cases the panel shows this.stock, the stock being
     * tested, rather than whatever the tray holds.
     */
    private void updateStockDetails() {
        Tray.TrayNo trayNo = null;
        // A configuration error while looking up the tray is rethrown unchecked.
        if(isFromRML()){
        	trayNo = getTrayNo();
	        try {
	        	Tray selectedTray = Model.getInstance().getIOT().getTray(trayNo);
	        	stockDetailsPanel.changeTrayEnable(selectedTray.isEnable());
	        } catch (IllegalConfigurationException e) {
	        	throw new ViewRuntimeException(e);
	        }
        }else{
        	trayNo = tray.getTrayNo();
        	stockDetailsPanel.changeTrayEnable(tray.isEnable());
        }
        stockDetailsPanel.update(this.stock, trayNo);
    }

    /**
     * Preselects the feed direction from the tray's orientation, but only when both radio buttons
     * are enabled. If the panel has disabled one of them, its own choice is left alone.
     */
    private void updateFeedDirection() {
        if (stockDetailsPanel.getLongEdgeFeedRadioButton().isEnabled()
                && stockDetailsPanel.getShortEdgeFeedRadioButton().isEnabled()) {
        	if(isFromRML()){
        		try {
        			Tray.PaperDirection direction = Model.getInstance().getIOT().getTray(getTrayNo())
        					.getPaperOrientation();
        			setPaperOrientationRadio(direction);
        		} catch (IllegalConfigurationException e) {
        			throw new ViewRuntimeException(e);
        		}
        	}else{
        		setPaperOrientationRadio(tray.getPaperOrientation());
        	}
        }
    }
    
    /**
     * Only LEF selects long-edge feed; any other direction, including null, selects short-edge
     * feed.
     */
    private void setPaperOrientationRadio(Tray.PaperDirection direction) {
        if ((Tray.PaperDirection.LEF == direction)) {
            stockDetailsPanel.getLongEdgeFeedRadioButton().setSelected(true);
        } else {
            stockDetailsPanel.getShortEdgeFeedRadioButton().setSelected(true);
        }    	
	}

    /**
     * Registers all eight selectable trays, then fills either the combo (list mode) or the
     * read-only text field (tray mode) and shows only that one.
     */
    private void initializeTrayItems() {
        selectableTray.put(Tray.TrayNo.TRAY1,
                "PaperCurlCorrectionTestPrintDialog_trayComboBox-Tray1String",
                "PaperCurlCorrectionTestPrintDialog_trayNoTray1String");
        selectableTray.put(Tray.TrayNo.TRAY2,
                "PaperCurlCorrectionTestPrintDialog_trayComboBox-Tray2String",
                "PaperCurlCorrectionTestPrintDialog_trayNoTray2String");
        selectableTray.put(Tray.TrayNo.TRAY3,
                "PaperCurlCorrectionTestPrintDialog_trayComboBox-Tray3String",
                "PaperCurlCorrectionTestPrintDialog_trayNoTray3String");
        selectableTray.put(Tray.TrayNo.MSI,
                "PaperCurlCorrectionTestPrintDialog_trayComboBox-MSIString",
                "PaperCurlCorrectionTestPrintDialog_trayNoMSIString");
        selectableTray.put(Tray.TrayNo.HCF1_1,
                "PaperCurlCorrectionTestPrintDialog_trayComboBox-HCF1_1String",
                "PaperCurlCorrectionTestPrintDialog_trayNoHCF1_1String");
        selectableTray.put(Tray.TrayNo.HCF1_2,
                "PaperCurlCorrectionTestPrintDialog_trayComboBox-HCF1_2String",
                "PaperCurlCorrectionTestPrintDialog_trayNoHCF1_2String");
        selectableTray.put(Tray.TrayNo.HCF2_1,
                "PaperCurlCorrectionTestPrintDialog_trayComboBox-HCF2_1String",
                "PaperCurlCorrectionTestPrintDialog_trayNoHCF2_1String");
        selectableTray.put(Tray.TrayNo.HCF2_2,
                "PaperCurlCorrectionTestPrintDialog_trayComboBox-HCF2_2String",
                "PaperCurlCorrectionTestPrintDialog_trayNoHCF2_2String");
        
        // The combo is cleared and refilled on every open; changing the selection runs the item
        // listener, which refreshes stock details and feed direction for the chosen tray.
        if(isFromRML()){
        	traySelectionComboBox.removeAllItems();
        	ArrayList<Tray.TrayNo> trays = TrayUtils.getTrayListForTestPrint();
        	for(Tray.TrayNo tray : trays){
        		traySelectionComboBox.addItem(selectableTray.getSelectedTrayName(tray));
        	}
        	// Forces a defined selection, so getTrayNo never works from index -1 on a freshly
        	// filled list.
        	traySelectionComboBox.setSelectedIndex(0);
        	
        	traySelectionComboBox.setVisible(true);
        	traySelectionTextField.setVisible(false);
        }else{
        	// In tray mode, getSelectedTrayName requires the given tray's number to be among the
        	// registered entries above.
        	traySelectionTextField.setText(selectableTray.getSelectedTrayName(tray.getTrayNo()));
        	
        	traySelectionComboBox.setVisible(false);
        	traySelectionTextField.setVisible(true);
        }
    }

    /**
     * In list mode the title is formatted with the stock's file name, since no tray is fixed yet;
     * otherwise it is formatted with the tray-number text.
     */
    private MString getTitleText() {  	   			
    	if(isFromRML()){
    		MString pattern = new ResourceMString(
	                "PaperCurlCorrectionTestPrintDialog_titleWithoutTrayString");
	        MString[] contents = new MString[1];
	        contents[0] = new FixMString(stock.getFileName());
	        return new FormattedCompositeMString(pattern, contents);
    	}else{
	        MString pattern = new ResourceMString(
	                "PaperCurlCorrectionTestPrintDialog_titleWithTrayString");
	        MString[] contents = new MString[1];
	        contents[0] = selectableTray.getSelectedTrayNo(tray.getTrayNo());
	        return new FormattedCompositeMString(pattern, contents);
    	}
    }

    /**
     * Only the tray-mode message takes a parameter: the tray-number text for the given tray.
     */
    private MString getMessageAreaText() {
    	if(isFromRML()){
    		return new ResourceMString("PaperCurlCorrectionTestPrintDialog_messageWithoutTrayString");
    	}else{
	        MString pattern = new ResourceMString(
	                "PaperCurlCorrectionTestPrintDialog_messageWithTrayString");
	        MString[] contents = new MString[1];
	        contents[0] = selectableTray.getSelectedTrayNo(tray.getTrayNo());
	        return new FormattedCompositeMString(pattern, contents);
    	}
    }

    /**
     * Uses a null layout, so every child relies on its own bounds from resource positions or
     * explicit pixels.
     */
    private Container createContentPane() {
        JPanel panel = new JPanel();
        panel.setLayout(null);
        panel.setSize(new ResourcePosition("PaperCurlCorrectionTestPrintDialog_paperCurlCorrectionTestPrintDialog").getSize());
        panel.setPreferredSize(new ResourcePosition("PaperCurlCorrectionTestPrintDialog_paperCurlCorrectionTestPrintDialog").getSize());
        panel.setName("LevelThreeWindow");
        panel.add(messageAreaScroll);
        panel.add(trayLabel);
        panel.add(traySelectionComboBox);
        panel.add(traySelectionTextField);
        panel.add(quantityLabel);
        panel.add(quantitySpinner);
        panel.add(quantityRangeLabel);
        panel.add(frontPrintDensityLabel);
        panel.add(frontPrintDensitySpinner);
        panel.add(frontPrintDensityRangeLabel);
        panel.add(backPrintDensityLabel);
        panel.add(backPrintDensitySpinner);
        panel.add(backPrintDensityRangeLabel);
        panel.add(stockDetailsPanel);
        // The two feed radio buttons are re-added directly to this panel at fixed coordinates 20
        // pixels apart (y 281 and 301). In Swing, adding a component to a second container removes
        // it from its first one. They also get the Escape handler, like every other focusable
        // control here.
        stockDetailsPanel.getLongEdgeFeedRadioButton().setBounds(298, 281, 210, 15);
        stockDetailsPanel.getLongEdgeFeedRadioButton().addKeyListener(new EscapeKeyAdapter());
        panel.add(stockDetailsPanel.getLongEdgeFeedRadioButton());
        stockDetailsPanel.getShortEdgeFeedRadioButton().setBounds(298, 301, 210, 15);
        stockDetailsPanel.getShortEdgeFeedRadioButton().addKeyListener(new EscapeKeyAdapter());
        panel.add(stockDetailsPanel.getShortEdgeFeedRadioButton());
        panel.add(baseSeparator);
        panel.add(helpButton);
        panel.add(startButton);
        panel.add(createCancelButton());
        return panel;
    }

    /**
     * The font is taken from the message resource string, so the label matches the configured font
     * for that text.
     */
    private MLabel createMessageAreaLabel() {
        MLabel label = new MLabel();
        label.setFont(new ResourceMString("PaperCurlCorrectionTestPrintDialog_messageWithoutTrayString").getMFont());
        label.setVerticalAlignment(SwingConstants.TOP);
        label.setForeground(XeroxThemeColors.WHITE);
        return label;
    }

    /**
     * Horizontal scrolling is disabled, so only vertical scrolling is available for long messages;
     * the pane takes no focus, keeping it out of the tab order.
     */
    private JScrollPane createMessageAreaScroll() {
        JScrollPane pane = new JScrollPane();
        pane.setBounds(new ResourcePosition("PaperCurlCorrectionTestPrintDialog_messageAreaScrollPane"));
        pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        pane.getViewport().setView(messageAreaLabel);
        pane.setName("MassageAreaScrollPane");
        pane.setFocusable(false);
        return pane;
    }

    private MLabel createTrayLabel() {
        MLabel label = new MLabel("PaperCurlCorrectionTestPrintDialog_trayLabel");
        return label;
    }

    /**
     * Read-only and unfocusable, used only to display the fixed tray in tray mode;
     * initializeTrayItems controls its visibility.
     */
    private MTextField createTraySelectionTextField() {
        MTextField text = new MTextField("PaperCurlCorrectionTestPrintDialog_trayTextField");
        text.setEditable(false);
        text.setVisible(false);
        text.setFocusable(false);
        return text;
    }

    /**
     * The combo's font comes from the first tray item's resource string. The listener reacts only
     * to SELECTED events, so each selection change refreshes once rather than once more for the
     * deselected item.
     */
    private MComboBox createTraySelectionComboBox() {
        MComboBox combo = new MComboBox();
        combo.setBounds(new ResourcePosition(
                "PaperCurlCorrectionTestPrintDialog_trayComboBox"));
        combo
                .setFont((new ResourceMString(
                        "PaperCurlCorrectionTestPrintDialog_trayComboBox-Tray1String")
                        .getMFont()));
        combo.addKeyListener(new EscapeKeyAdapter());
        combo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    updateStockDetails();
                    updateFeedDirection();
                }
            }
        });
        combo.setVisible(false);
        return combo;
    }

    private MLabel createQuantityLabel() {
        MLabel label = new MLabel("PaperCurlCorrectionTestPrintDialog_quantityLabel");
        return label;
    }

    /**
     * The model is built with default 1, range 1 to 99 and step 1 from the fields above.
     */
    private SoundableSpinner createQuantitySpinner() {
        SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
                PaperCurlCorrectionTestPrintDialog.this.QUANTITY_VALUE_DEFAULT,
                PaperCurlCorrectionTestPrintDialog.this.QUANTITY_VALUE_MIN,
                PaperCurlCorrectionTestPrintDialog.this.QUANTITY_VALUE_MAX,
                PaperCurlCorrectionTestPrintDialog.this.QUANTITY_VALUE_STEP));
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        // The custom editor uses the two-digit format, and its text field also gets the Escape
        // handler so Escape works while typing.
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, 2);
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        spinner.setBounds(new ResourcePosition("PaperCurlCorrectionTestPrintDialog_quantitySpinner"));
        return spinner;
    }

    private MLabel createQuantityRangeLabel() {
        MLabel label = new MLabel("PaperCurlCorrectionTestPrintDialog_quantityRangeLabel");
        return label;
    }

    /**
     * The comment area is hidden, and paper direction stays editable so the user can override the
     * tray's orientation for the test print.
     */
    private StockDetailsPanel createStockDetailsPanel() {
        StockDetailsPanel panel = new StockDetailsPanel();
        panel.setBounds(new ResourcePosition("PaperCurlCorrectionTestPrintDialog_stockDetailsPanel"));
        panel.setTitle(new ResourceMString("PaperCurlCorrectionTestPrintDialog_stockDetailsPanel"));
        panel.setCommentVisible(false);
        panel.setPaperDirectionEnabled(true);
        return panel;
    }

    private MLabel createFrontPrintDensityLabel() {
        MLabel label = new MLabel("PaperCurlCorrectionTestPrintDialog_frontPrintDensityLabel");
        return label;
    }

    /**
     * Range 0 to 70, default 10, step 1; the front and back spinners use separate models with
     * identical ranges.
     */
    private SoundableSpinner createFrontPrintDensitySpinner() {
        SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
                PaperCurlCorrectionTestPrintDialog.this.PRINT_DENSITY_VALUE_DEFAULT,
                PaperCurlCorrectionTestPrintDialog.this.PRINT_DENSITY_VALUE_MIN,
                PaperCurlCorrectionTestPrintDialog.this.PRINT_DENSITY_VALUE_MAX,
                PaperCurlCorrectionTestPrintDialog.this.PRINT_DENSITY_VALUE_STEP));
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, 2);
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        spinner.setBounds(new ResourcePosition("PaperCurlCorrectionTestPrintDialog_frontPrintDensitySpinner"));
        return spinner;
    }

    private MLabel createFrontPrintDensityRangeLabel() {
        MLabel label = new MLabel("PaperCurlCorrectionTestPrintDialog_frontPrintDensityRangeLabel");
        return label;
    }

    /**
     * Hidden at creation; changeBackPrintDensityVisibility shows the back density controls only
     * for DUP_SIDE2.
     */
    private MLabel createBackPrintDensityLabel() {
        MLabel label = new MLabel("PaperCurlCorrectionTestPrintDialog_backPrintDensityLabel");
        label.setVisible(false);
        return label;
    }

    private SoundableSpinner createBackPrintDensitySpinner() {
        SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
                PaperCurlCorrectionTestPrintDialog.this.PRINT_DENSITY_VALUE_DEFAULT,
                PaperCurlCorrectionTestPrintDialog.this.PRINT_DENSITY_VALUE_MIN,
                PaperCurlCorrectionTestPrintDialog.this.PRINT_DENSITY_VALUE_MAX,
                PaperCurlCorrectionTestPrintDialog.this.PRINT_DENSITY_VALUE_STEP));
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, 2);
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        spinner.setBounds(new ResourcePosition("PaperCurlCorrectionTestPrintDialog_backPrintDensitySpinner"));
        spinner.setVisible(false);
        return spinner;
    }

    private MLabel createBackPrintDensityRangeLabel() {
        MLabel label = new MLabel("PaperCurlCorrectionTestPrintDialog_backPrintDensityRangeLabel");
        label.setVisible(false);
        return label;
    }

    private JSeparator createBaseSeparator() {
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("PaperCurlCorrectionTestPrintDialog_baseSeparator"));
        return separator;
    }

    /**
     * Opens the help page for this test print.
     */
    private MButton createHelpButton() {
        MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition("PaperCurlCorrectionTestPrintDialog_helpButton"));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                HelpKit.getInstance().openDialog("test_print6.html"); //$NON-NLS-1$
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());
        return button;
    }

    /**
     * Start is also made the root pane's default button in openDialog, so Enter triggers it.
     */
    private MButton createStartButton() {
        MButton button = new MButton("PaperCurlCorrectionTestPrintDialog_startButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                doTestPrint();
            }
        });
        return button;
    }

    /**
     * The order is fixed: the job is created, its info is written from the controls, timers are
     * stopped, and only then is it started. Writing before creation would have no job info to
     * fill.
     */
    private void doTestPrint() {
        try {
        	// In list mode no tray is passed at creation; the selected tray is written into the
        	// job info by reflectData instead.
        	if(isFromRML()){
        		ToolsJobManager.createToolsJob(this.toolsJobType);
        	}else{
        		ToolsJobManager.createToolsJob(this.toolsJobType, this.tray);
        	}
        	reflectData();
        	// Auto-logoff and the other timers are paused while the print runs; every failure path
        	// below restarts them.
        	timerStop();
            // Only the four decurler feedback-print types use the handler that stores the measured
            // adjustment afterwards.
            if (this.toolsJobType == ToolsJob.Type.DECURLER_DEFAULT_FEEDBACKPRINT
                    || this.toolsJobType == ToolsJob.Type.DECURLER_TABLE_A_FEEDBACKPRINT
                    || this.toolsJobType == ToolsJob.Type.DECURLER_TABLE_B_FEEDBACKPRINT
                    || this.toolsJobType == ToolsJob.Type.DECURLER_TABLE_C_FEEDBACKPRINT) {
                ToolsJobManager.start(new DecurlerAdjustmentToolsJobHandler());
            } else {
                ToolsJobManager.start(new ToolsJobHandlerImpl());
            }
            log.debug("Paper Curl Correction Test Print started.");
            // The progress dialog opens first; this dialog is disposed later on the event queue
            // without destroying the job, which must keep running.
            TestPrintProgressDialog.getInstance().openDialog();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    doCancelWithoutDestoryAction();
                }
            });
        } catch (StartConflictException e) {
        	// On a start conflict the dialog stays open: the conflict dialog is shown for the
        	// job's tray, and the prepared job is destroyed so a retry can create a new one.
        	timerStart();
            StartConflictUtil.openStartConflictDialog(e.getStartConflict(), ToolsJobManager.getToolsJobInfo().getTrayNo());
            destory();
        } catch (ModelException e) {
            // On a model error the error popup is shown, this dialog is cancelled (job destroyed),
            // and the parent window is closed as well: the stock library in list mode, or the
            // given tray's properties window.
            log.debug("result : " + e);
            timerStart();
            DataErrorPopup.showTestPrintStartNGErrorPopup();
            doCancelAction();
            if(isFromRML()){
            	ManageStockLibraryDialog.getInstance().dispose();
            }else{
            	TrayPropertiesManager.getInstance().getTrayProperties(tray.getTrayNo()).dispose();
            }
        }
    }
    
    /**
     * Mirrors timerStop, restarting the same four timers with this dialog as source.
     */
    private void timerStart() {
    	TimerKit.fireAutoLogoffTimerStartListener(this);
    	TimerKit.fireCEModeOffTimerStartListener(this);
    	TimerKit.fireAutoCloseTrayTimerStartListener(this);
    	TimerKit.fireAutoPauseTimerStartListener(this);
    }
    
    private void timerStop() {
    	TimerKit.fireAutoLogoffTimerStopListener(this);
    	TimerKit.fireCEModeOffTimerStopListener(this);
    	TimerKit.fireAutoCloseTrayTimerStopListener(this);
    	TimerKit.fireAutoPauseTimerStopListener(this);
    }

    /**
     * Copies the dialog state into a fresh writable job info and commits it with write. The
     * decurler side drives both duplex mode and output side; for example, SIMP_INVERT gives
     * simplex with face-down output.
     */
    private void reflectData() {
        WriteableToolsJobInfo wToolsJob = ToolsJobManager.createWriteableToolsJobInfo();
        wToolsJob.setStock(this.stock);
        wToolsJob.setAdvancedStock(this.advancedStock);
        wToolsJob.setDupMode(getJobInfoDupModeModelValue());
        wToolsJob.setOutputSide(getJobInfoOutputSideModelValue());
        wToolsJob.setNumberOfSet(getJobInfoQuantityIntValue());
        wToolsJob.setPaperDirection(getPaperDirection());
        wToolsJob.setTestPattern(getTestPattern());
        wToolsJob.setTestPatternDensityPercentage(getTestPatternDensityPercentage());
        // The side and adjustment are passed through unchanged from openDialog.
        wToolsJob.setDecurlerAdjustment(this.side, this.adjust);
        // Only list mode sets the tray here; in tray mode the tray was already given to
        // createToolsJob.
        if(isFromRML()){
        	wToolsJob.setTrayNo(TrayUtils.getTrayNoToJobTrayNo(getTrayNo()));
        }
        // A failed write is rethrown as ViewRuntimeException.
        try {
            wToolsJob.write();
        } catch (ModelException e) {
            throw new ViewRuntimeException(e);
        }
    }
 
    /**
     * SIMP_STRAIGHT and SIMP_INVERT map to SS and DUP_SIDE2 maps to SD; any other side, including
     * null, throws.
     */
    private JobInfo.DupMode getJobInfoDupModeModelValue() {
		if (AdvancedStock.DecurlerAdjustmentSide.SIMP_STRAIGHT == this.side
				|| AdvancedStock.DecurlerAdjustmentSide.SIMP_INVERT == this.side) {
			return JobInfo.DupMode.SS;
		} else if (AdvancedStock.DecurlerAdjustmentSide.DUP_SIDE2 == this.side) {
			return JobInfo.DupMode.SD;
		} else {
			throw new ViewRuntimeException("invalid sides");
		}
	}

    /**
     * SIMP_STRAIGHT and DUP_SIDE2 give FACEUP and SIMP_INVERT gives FACEDOWN; any other side,
     * including null, throws.
     */
    private JobInfo.OutputSide getJobInfoOutputSideModelValue() {
        JobInfo.OutputSide result;
        if (AdvancedStock.DecurlerAdjustmentSide.SIMP_STRAIGHT == this.side
                || AdvancedStock.DecurlerAdjustmentSide.DUP_SIDE2 == this.side) {
            result = JobInfo.OutputSide.FACEUP;
        } else if (AdvancedStock.DecurlerAdjustmentSide.SIMP_INVERT == this.side) {
            result = JobInfo.OutputSide.FACEDOWN;
        } else {
            throw new ViewRuntimeException("invalid outputside");
        }
        return result;
    }
    /**
     * The pattern is always a half-tone over the whole area; only its density varies.
     */
    private ToolsJobInfo.TestPattern getTestPattern() {
        return ToolsJobInfo.TestPattern.HALF_TONE_WHOLE_AREA;
    }

    /**
     * Pairs front and back densities; for a non-duplex side the back value is 0, so for example
     * front 25 on SIMP_STRAIGHT gives (25, 0).
     */
    private ToolsJobInfo.TestPatternDensityPercentage getTestPatternDensityPercentage() {
        return new ToolsJobInfo.TestPatternDensityPercentage(getFrontDensityValue(),
                getBackDensityValue());
    }
    
    /**
     * Resolves the tray the same way as updateStockDetails, then asks TrayUtils for the matching
     * window type.
     */
    private DataErrorPopup.WindowType getWindowType(Tray tray) {
    	Tray.TrayNo trayNo;
    	if(isFromRML()){
    		trayNo = getTrayNo();
        }else{
        	trayNo = tray.getTrayNo();
        }	
    	return TrayUtils.getWindowType(trayNo);
    }

    /**
     * Same conversion as getIntValue: a Double is truncated toward zero, so 3.0 becomes 3 sets.
     */
    private int getJobInfoQuantityIntValue() {
        Object value = quantitySpinner.getValue();
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Double) {
            return ((Double) value).intValue();
        } else {
            throw new ViewRuntimeException("unsupported class: " + value.getClass());
        }
    }

    /**
     * Short-edge feed is assumed whenever long-edge is not selected.
     */
    private Tray.PaperDirection getPaperDirection() {
        if (stockDetailsPanel.getLongEdgeFeedRadioButton().isSelected()) {
            return Tray.PaperDirection.LEF;
        } else {
            return Tray.PaperDirection.SEF;
        }
    }

    /**
     * Cancel destroys the prepared job and closes the dialog.
     */
    private MButton createCancelButton() {
        MButton button = new MButton("PaperCurlCorrectionTestPrintDialog_cancelButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCancelAction();
            }
        });
        return button;
    }

    /**
     * Calls the inherited dispose directly, skipping the visibility check in the overridden
     * dispose.
     */
    public void superDispose() {
        super.dispose();
    }

    /**
     * Closes the window but leaves the tools job alive for the progress dialog.
     */
    private void doCancelWithoutDestoryAction() {
        dispose();
    }

    /**
     * The job is destroyed before the window closes, so that cancelling by any route leaves no
     * prepared job behind.
     */
    private void doCancelAction() {
        destory();
        dispose();
        log.debug("Paper Curl Correction Test Print Dispose");
    }

    /**
     * Disposes only while visible, so a repeated close (for example Cancel followed by a
     * window-closing event) does nothing the second time.
     */
    public void dispose() {
        if (isVisible()) {
            superDispose();
        }
    }
    
    /**
     * Destroys the tools job of the type stored by openDialog.
     */
    private void destory() {
    	ToolsJobManager.destory(this.toolsJobType);
    }

    /**
     * Attached to each focusable control, so Escape behaves like Cancel from anywhere in the
     * dialog.
     */
    private class EscapeKeyAdapter extends KeyAdapter {
        public void keyPressed(final KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                doCancelAction();
            }
        }
    }
    
	// No tray given: the dialog was opened from the stock library.
	private boolean isFromRML(){
		// Every tray-or-list decision in this class goes through this check.
		return null == tray;
	}

    /**
     * Runs the base handling first, then stores the printer's self-adjustment result into
     * advancedStock only when the job completed. The caller's object is updated in place.
     */
    private class DecurlerAdjustmentToolsJobHandler extends ToolsJobHandlerImpl {
        public void finished(Job.EndFactor endFactor) {
            super.finished(endFactor);
            if (endFactor == Job.EndFactor.COMPLETE) {
                // The update runs later on the event queue, so the caller's advanced stock is
                // changed on the UI thread. It reads toolsJobType, side and advancedStock when it
                // runs, not when the job started.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // Each feedback type reads and stores its own result table for the side;
                        // the default type and any other type both use the plain self-adjustment
                        // result.
                        if (toolsJobType == ToolsJob.Type.DECURLER_DEFAULT_FEEDBACKPRINT) {
                            AdvancedStock.DecurlerAdjustment iotResult = Model.getInstance()
                                    .getIOT().getDecurlerSelfAdjustmentResult(side);
                            advancedStock
                                    .setDecurlerSelfAdjustmentResult(side, iotResult);
                        } else if (toolsJobType == ToolsJob.Type.DECURLER_TABLE_A_FEEDBACKPRINT) {
                            AdvancedStock.DecurlerAdjustment iotResult = Model.getInstance()
                                    .getIOT().getDecurlerSelfAdjustmentResultTableA(side);
                            advancedStock.setDecurlerSelfAdjustmentResultTableA(side,
                                    iotResult);
                        } else if (toolsJobType == ToolsJob.Type.DECURLER_TABLE_B_FEEDBACKPRINT) {
                            AdvancedStock.DecurlerAdjustment iotResult = Model.getInstance()
                                    .getIOT().getDecurlerSelfAdjustmentResultTableB(side);
                            advancedStock.setDecurlerSelfAdjustmentResultTableB(side,
                                    iotResult);
                        } else if (toolsJobType == ToolsJob.Type.DECURLER_TABLE_C_FEEDBACKPRINT) {
                            AdvancedStock.DecurlerAdjustment iotResult = Model.getInstance()
                                    .getIOT().getDecurlerSelfAdjustmentResultTableC(side);
                            advancedStock.setDecurlerSelfAdjustmentResultTableC(side,
                                    iotResult);
                        } else {
                            // Fallback for types other than the three tables: behaves exactly like
                            // the default-feedback branch.
                            AdvancedStock.DecurlerAdjustment iotResult = Model.getInstance()
                                    .getIOT().getDecurlerSelfAdjustmentResult(side);
                            advancedStock
                                    .setDecurlerSelfAdjustmentResult(side, iotResult);
                        }
                    }
                });
            }
        }
    }
}

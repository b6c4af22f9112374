/*
 * A modal-style dialog for setting up and starting a stock test print, opened either for one known
 * tray or, when no tray is passed, with a selectable tray list. openDialog stores the stock,
 * advanced stock and tray, fills the controls from the model and shows the dialog. The tray field
 * being null is the one switch that every branch (title, message, stock details, feed direction,
 * job creation) keys off through isFromRML. Start creates a STOCK_TESTPRINT tools job, writes the
 * chosen settings into it, pauses the timers and starts the job. Cancel, Escape and the window
 * close button all destroy that job and close the dialog.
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
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AdvancedStock;
import ui.model.JobInfo;
import ui.model.JobInfo.ColorMode;
import ui.model.JobInfo.DupMode;
import ui.model.JobInfo.OutputSide;
import ui.model.Model;
import ui.model.Stock;
import ui.model.ToolsJob;
import ui.model.Tray;
import ui.model.Tray.PaperDirection;
import ui.model.Tray.TrayNo;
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
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.timer.TimerKit;
import ui.view.product.core.translationlayer.toolsjob.StartConflictUtil;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobHandlerImpl;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobKit;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobManager;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.popup.DataErrorPopup;
import ui.view.product.stock.ManageStockLibraryDialog;
import ui.view.product.stock.StockDetailsPanel;
import ui.view.product.trayproperties.TrayPropertiesManager;

/**
 * Controls are built in field initializers and laid out once in the constructor. Each openDialog
 * call then refills them from the stock and tray passed in, so one instance can be reopened.
 */
public class NormalTestPrintDialog extends MDialog implements TestPrint {

	/**
	 * Unique ID
	 */
	private static final long serialVersionUID = -3190738754634525106L;

    private static final Log log = LogFactory.getLog(NormalTestPrintDialog.class);

	/**
	 * Two-digit display pattern for the quantity editor, wide enough for the maximum of 99.
	 */
	private static final String SPINNER_FORMAT = "##";
	/**
	 * These limits must stay declared above quantitySpinner, because instance initializers run in
	 * order. If they were moved below it, createQuantitySpinner would read them while they are
	 * still 0.
	 */
	private double QUANTITY_VALUE_STEP = 1;
	private double QUANTITY_VALUE_MIN = 1;
	private double QUANTITY_VALUE_MAX = 99;
	private double QUANTITY_VALUE_DEFAULT = 1;
	
	/**
	 * Must be created before messageAreaScrollPane, whose factory puts this label into its
	 * viewport. Reversing the two would put a null view into the pane.
	 */
	private MLabel messageAreaLabel = createMessageAreaLabel();
	private JScrollPane messageAreaScrollPane = createMessageAreaScrollPane();
	private MComboBox trayComboBox = createTrayComboBox();
	private MTextField trayTextField = createTrayTextField();
	/**
	 * Holds, per TrayNo, the resource keys for a tray's combo or text-field name and for its tray
	 * number in the title and message; it is filled by initializeTrayItems.
	 */
	private SelectableTrayData selectableTray = new SelectableTrayData();
	private MLabel trayLabel = createTrayLabel();
	private MRadioButton sidesImaged1SidedFaceUpRadioButton = createSidesImaged1SidedFaceUpRadioButton(); 
	private MRadioButton sidesImaged1SidedFaceDownRadioButton = createSidesImaged1SidedFaceDownRadioButton();
	private MRadioButton sidesImaged2SidedRadioButton = createSidesImaged2SidedRadioButton();
	private MLabel quantityLabel = createQuantityLabel();
	private SoundableSpinner quantitySpinner = createQuantitySpinner();
	private MLabel quantityRange = createQuantityRange();
	private StockDetailsPanel stockDetailsPanel = createStockDetailsPanel();
	private MLabel sidesImagedLabel = createSidesImagedLabel();

	private MComboBox colorModeComboBox = createColorModeComboBox();
	private MLabel colorModeLabel = createColorModeLabel();
	private JSeparator baseSeparator = createBaseSeparator();
	private MButton startButton = createStartButton();
	private MButton cancelButton = createCancelButton();
	
	/**
	 * Set by openDialog before initialize runs. A null tray means the dialog was opened without a
	 * fixed tray, and isFromRML depends on that.
	 */
	private Stock stock = null;
	private Tray tray = null;
	private AdvancedStock advancedStrock = null;
	
	/**
	 * Constructor
	 */
	public NormalTestPrintDialog() {
		
		// MainWindow is the owner, so positioning and focus follow the main frame.
		super(MainWindow.getInstance());
		
		setTitle(new ResourceMString("NormalTestPrintDialog_titleWithoutTrayString"));

		// Set not resizable
		setResizable(false);

		// Set root panel
		setContentPane(createContentPane());

		// Resize automatically(Pack)
		pack();
		
		// Add window listener
		addWindowListener(new 
				WindowAdapter() {
					// Closing from the title bar is treated like Cancel, so the prepared tools job
					// is destroyed rather than left behind.
					public void windowClosing(WindowEvent e) {
						doCancelAction();
					}
				});
	}

	/**
	 * Open the dialog
	 * 
	 * @param stock
	 * @param advancedStrock
	 * @param tray
	 */
	public void openDialog(Stock stock, AdvancedStock advancedStrock, Tray tray) {
		
		// The three references must be stored before initialize, because every init step reads
		// them, and tray decides which layout is used.
		this.stock = stock;
		this.advancedStrock = advancedStrock;
		this.tray = tray;
		
		// initialize
		initialize();
		
		// focus
		ViewUtils.scrollToTop(getContentPane());
		getRootPane().setDefaultButton(startButton);
		
		// Move center window
		ViewUtils.toCenterOnBasicFrame(this);

		// Show dialog
		setVisible(true);
	}
	
	/**
	 * Kept as a separate step from initializeData so openDialog has a single entry point for
	 * refreshing the dialog.
	 */
	private void initialize() {
		initializeData();
	}
	
	/**
	 * Order matters: tray items come first so getTrayNo has a selection for updateStockDetails,
	 * and color items must exist before the default index is chosen. The radio, spinner (as a
	 * Double, matching the spinner model) and color mode are reset on every open, so no choice
	 * carries over from a previous use.
	 */
	private void initializeData() {
		initializeTrayItems();
		initializeColorModeItems();
		
		// Set the title text and message.
		setTitle(getTitleText());
		messageAreaLabel.setText(getMessageAreaText());
		
		// Initialize side imaged radio button. 
		sidesImaged1SidedFaceUpRadioButton.setSelected(true);
		
		// Set spin box value
		quantitySpinner.setValue(new Double(1));

		// If the model's default color mode is not among the offered items, the first item is
		// selected.
		colorModeComboBox.setSelectedIndex(getColorModelDefaultIndex());
		
		// Called directly because, in the fixed-tray layout, no combo selection event runs these
		// updates.
		updateStockDetails();
		updateFeedDirection();
	}
	
	/**
	 * Compares enum constants by identity against each ColorModeData item. For example, if the
	 * default is the third item in the list, this returns 2. If nothing matches, or the list is
	 * empty, it returns 0.
	 */
	private int getColorModelDefaultIndex() {
		ColorMode colorModeDefault = Model.getInstance().getIOT().getColorModeDefault();
		for (int i = 0; i < colorModeComboBox.getItemCount(); i++) {
			ColorModeData data = (ColorModeData) colorModeComboBox.getItemAt(i);
			if (colorModeDefault == data.getColorMode()) {
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Clears the items first so reopening the dialog does not append a second copy of the list.
	 * Each mode is wrapped in ColorModeData so the combo shows its display text but still gives
	 * back the enum.
	 */
	private void initializeColorModeItems() {
		colorModeComboBox.removeAllItems();
		List<ColorMode> colorModeList = ToolsJobKit.getColorModeSelection();
		Iterator<ColorMode> it = colorModeList.iterator();
		while (it.hasNext()) {
			ColorMode colorMode = (ColorMode) it.next();
			colorModeComboBox.addItem(new ColorModeData(colorMode));
		}
	}
	
	/**
	 * Initialize tray items.
	 */
	private void initializeTrayItems() {
		// Register the tray names and numbers.

        selectableTray.put(TrayNo.TRAY1,	"NormalTestPrintDialog_trayComboBox-Tray1String",
        									"NormalTestPrintDialog_trayNoTray1String");
        selectableTray.put(TrayNo.TRAY2,	"NormalTestPrintDialog_trayComboBox-Tray2String",
        									"NormalTestPrintDialog_trayNoTray2String");
        selectableTray.put(TrayNo.TRAY3,	"NormalTestPrintDialog_trayComboBox-Tray3String",
        									"NormalTestPrintDialog_trayNoTray3String");
        selectableTray.put(TrayNo.MSI,		"NormalTestPrintDialog_trayComboBox-MSIString",
        									"NormalTestPrintDialog_trayNoMSIString");
        selectableTray.put(TrayNo.HCF1_1,	"NormalTestPrintDialog_trayComboBox-HCF1_1String",
        									"NormalTestPrintDialog_trayNoHCF1_1String");
        selectableTray.put(TrayNo.HCF1_2,	"NormalTestPrintDialog_trayComboBox-HCF1_2String",
        									"NormalTestPrintDialog_trayNoHCF1_2String");
        selectableTray.put(TrayNo.HCF2_1,	"NormalTestPrintDialog_trayComboBox-HCF2_1String",
        									"NormalTestPrintDialog_trayNoHCF2_1String");
        selectableTray.put(TrayNo.HCF2_2,	"NormalTestPrintDialog_trayComboBox-HCF2_2String",
        									"NormalTestPrintDialog_trayNoHCF2_2String");

        // Without a fixed tray, the user chooses one from a combo. Otherwise the tray name is
        // shown in a read-only text field, and the combo stays hidden.
        if(isFromRML()) {
	        // Set combo box items.
	        trayComboBox.removeAllItems();
	        
	        // The combo indexes follow this list's order. getTrayNo converts an index back through
	        // TrayUtils.getTrayNoForTestPrint, so both helpers must use the same order.
	        ArrayList<TrayNo> trays = TrayUtils.getTrayListForTestPrint();
	        for(TrayNo tray : trays) {
	        	trayComboBox.addItem(selectableTray.getSelectedTrayName(tray));
	        }
	        
        	// Always starts on the first tray. The item listener refreshes stock details when this
        	// changes the selection.
        	trayComboBox.setSelectedIndex(0);
	        trayComboBox.setVisible(true);
	        trayTextField.setVisible(false);
        } else {
        	// Dereferences tray; this branch is only reached when tray is non-null.
        	trayTextField.setText(selectableTray.getSelectedTrayName(tray.getTrayNo()));
        	trayComboBox.setVisible(false);
	        trayTextField.setVisible(true);
        }
	}

	/**
	 * If tray is selected from RML
	 * the title does not show the tray information.
	 * 
	 * @return Title Text
	 */
	private MString getTitleText() {
		// The title without a tray takes one argument, the stock file name. The title with a tray
		// takes two: the tray number, then the file name.
		if(isFromRML()) {
			MString pattern = new ResourceMString("NormalTestPrintDialog_titleWithoutTrayString");
			
			MString[] contents = new MString[1];
			contents[0] = new FixMString(stock.getFileName());
			
			return new FormattedCompositeMString(pattern, contents);
		} else {
			// Argument order must match the placeholders in this resource pattern: tray number
			// first, stock file name second.
			MString pattern = new ResourceMString("NormalTestPrintDialog_titleWithTrayString");
			
			MString[] contents = new MString[2];
			contents[0] = selectableTray.getSelectedTrayNo(tray.getTrayNo());
			contents[1] = new FixMString(stock.getFileName());
		
			return new FormattedCompositeMString(pattern, contents);
		}
	}
	
	/**
	 * If tray is selected from RML
	 * the message does not show the tray information.
	 * 
	 * @return Message Text
	 */
	private MString getMessageAreaText() {
		// Without a tray the message is a fixed resource string. With a tray, the tray number is
		// inserted into the pattern as its single argument.
		if(isFromRML()) {
			return new ResourceMString("NormalTestPrintDialog_messageWithoutTrayString");
		} else {		
			MString pattern = new ResourceMString("NormalTestPrintDialog_messageWithTrayString");
			
			MString[] contents = new MString[1];
			contents[0] = selectableTray.getSelectedTrayNo(tray.getTrayNo());
		
			return new FormattedCompositeMString(pattern, contents);
		}
	}
	
	/**
	 * Create content pane and add components.
	 * 
	 * @return Root panel
	 */
	private Container createContentPane() {

		JPanel panel = new JPanel();
		// With a null layout nothing is placed automatically, so each child relies on the bounds
		// given by its factory or its resource key.
		panel.setLayout(null);
		panel.setSize((new ResourcePosition("NormalTestPrintDialog_normalTestPrintDialog")).getSize());
		panel.setPreferredSize((new ResourcePosition("NormalTestPrintDialog_normalTestPrintDialog")).getSize());
		panel.setName("LevelThreeWindow");

		panel.add(messageAreaScrollPane);
		panel.add(trayLabel);
		panel.add(trayComboBox);
		panel.add(trayTextField);
		panel.add(quantityLabel);
		panel.add(quantitySpinner);
		panel.add(quantityRange);
		panel.add(sidesImagedLabel);

		// The group makes the three sides-imaged buttons mutually exclusive. The getJobInfo
		// mapping methods depend on exactly one of them being selected.
		ButtonGroup sidesImagedGroup = new ButtonGroup();
		sidesImagedGroup.add(sidesImaged1SidedFaceUpRadioButton);
		sidesImagedGroup.add(sidesImaged1SidedFaceDownRadioButton);
		sidesImagedGroup.add(sidesImaged2SidedRadioButton);

		panel.add(sidesImaged1SidedFaceUpRadioButton);
		panel.add(sidesImaged1SidedFaceDownRadioButton);
		panel.add(sidesImaged2SidedRadioButton);

		panel.add(colorModeLabel);
		panel.add(colorModeComboBox);
		panel.add(stockDetailsPanel);

		// The feed-direction buttons come from the stock panel but are added straight to this
		// panel with their own bounds. Adding a component to a second container removes it from
		// the first, so they are laid out here.
		stockDetailsPanel.getLongEdgeFeedRadioButton().setBounds(new ResourcePosition("NormalTestPrintDialog_longEdgeFeedRadioButton-Rect"));
		stockDetailsPanel.getLongEdgeFeedRadioButton().addKeyListener(new EscapeKeyAdapter());
		panel.add(stockDetailsPanel.getLongEdgeFeedRadioButton());
		stockDetailsPanel.getShortEdgeFeedRadioButton().setBounds(new ResourcePosition("NormalTestPrintDialog_shortEdgeFeedRadioButton-Rect"));
		stockDetailsPanel.getShortEdgeFeedRadioButton().addKeyListener(new EscapeKeyAdapter());
		panel.add(stockDetailsPanel.getShortEdgeFeedRadioButton());

		panel.add(baseSeparator);
		panel.add(startButton);
		panel.add(cancelButton);

		return panel;
	}

	/**
	 * The font is taken from one color-mode item resource so the combo text matches the item
	 * strings.
	 */
	private MComboBox createColorModeComboBox() {
		MComboBox combo = new MComboBox("NormalTestPrintDialog_colorModeComboBox");
		combo.setFont((new ResourceMString("NormalTestPrintDialog_colorModeComboBox-K-String")).getMFont());
		combo.addKeyListener(new EscapeKeyAdapter());
		return combo;
	}
	
	/**
	 * Comments are hidden, and paper direction is enabled, so the feed buttons taken from this
	 * panel can be used.
	 */
	private StockDetailsPanel createStockDetailsPanel() {
		StockDetailsPanel panel = new StockDetailsPanel();
		panel.setBounds(new ResourcePosition("NormalTestPrintDialog_stockDetailsPanel"));
		panel.setTitle((new ResourceMString("NormalTestPrintDialog_stockDetailsPanel")));
		panel.setCommentVisible(false);
		panel.setPaperDirectionEnabled(true);
		return panel;
	}

	
	private MLabel createColorModeLabel() {
    	MLabel label = new MLabel("NormalTestPrintDialog_colorModeLabel");
		return label;
	}

	/**
	 * Create a Label which is related to paper tray.
	 * 
	 * @return a Label 
	 */
	private MLabel createTrayLabel() {
    	MLabel label = new MLabel("NormalTestPrintDialog_trayLabel");
		return label;
	}
	
	/**
	 * Create a ComboBox which is related to paper tray.
	 * 
	 * @return a ComoboBox
	 */
	private MComboBox createTrayComboBox() {
		// Uses the tray-one item's font for the whole combo. It starts hidden until
		// initializeTrayItems decides the layout.
		MComboBox combo = new MComboBox("NormalTestPrintDialog_trayComboBox");
		combo.setFont((new ResourceMString("NormalTestPrintDialog_trayComboBox-Tray1String")).getMFont());
		combo.addKeyListener(new EscapeKeyAdapter());
		// A selection change fires both DESELECTED and SELECTED events. Reacting only to SELECTED
		// refreshes stock details and feed direction once per change.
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
	
	/**
	 * Resolves the tray being printed from: the combo selection when no tray was given, or the
	 * fixed tray otherwise. It passes that tray's enabled state and number to the stock panel.
	 */
	private void updateStockDetails() {
		TrayNo trayNo = null;
		if(isFromRML()) {
			trayNo = getTrayNo();
			try {
				// Tray封入状態の更新
				Tray selectedTray = Model.getInstance().getIOT().getTray(trayNo);
				
				// Reads the live tray from the model so its enabled state reflects the currently
				// chosen tray, not a cached object.
				stockDetailsPanel.changeTrayEnable(selectedTray.isEnable());
			} catch (IllegalConfigurationException e) {
				// The checked configuration error is rethrown unchecked, so it escapes the combo
				// listener and initializeData instead of being handled here.
				throw new ViewRuntimeException(e);
			}
		} else {
			trayNo = tray.getTrayNo();
			stockDetailsPanel.changeTrayEnable(tray.isEnable());
		}
		// update runs after changeTrayEnable, and the tray number passed matches whichever branch
		// was taken.
		stockDetailsPanel.update(stock, trayNo);
	}
	
	/**
	 * Copies the tray's stored paper orientation into the feed radio buttons, reading the model
	 * when no tray was given.
	 */
	private void updateFeedDirection() {
		// If either feed button is disabled, the current selection is kept and the tray is not
		// read at all.
		if (!stockDetailsPanel.getLongEdgeFeedRadioButton().isEnabled()
			|| !stockDetailsPanel.getShortEdgeFeedRadioButton().isEnabled()) {
			return;
		}
		
		PaperDirection direction;
		
		if(isFromRML()) {
			try {
				direction = Model.getInstance().getIOT().getTray(getTrayNo()).getPaperOrientation();
				setPaperOrientationRadio(direction);
			} catch (IllegalConfigurationException e) {
				throw new ViewRuntimeException(e);
			}
		} else {
			direction = tray.getPaperOrientation();
			setPaperOrientationRadio(direction);
		}
	}
	
	private void setPaperOrientationRadio(PaperDirection direction) {
		// Only LEF selects long edge feed; any other value, including null, selects short edge
		// feed.
		if (PaperDirection.LEF == direction) {
			stockDetailsPanel.getLongEdgeFeedRadioButton().setSelected(true);
		} else {
			stockDetailsPanel.getShortEdgeFeedRadioButton().setSelected(true);
		}
	}

	
	/**
	 * Get selected tray number
	 * 
	 * @return TrayNo
	 */
	private TrayNo getTrayNo() {
		// Relies on the combo order built from TrayUtils.getTrayListForTestPrint. It is only
		// meaningful when the combo is the active tray control.
		return TrayUtils.getTrayNoForTestPrint(trayComboBox.getSelectedIndex());
	}

	/**
	 * Create a text field which is related to paper tray.
	 * 
	 * @return a TextField 
	 */
	private MTextField createTrayTextField() {
		// Display-only: it cannot be edited or focused, so it needs no Escape listener.
		MTextField text = new MTextField("NormalTestPrintDialog_trayTextField");
		text.setEditable(false);
    	text.setVisible(false);
		text.setFocusable(false);
		return text;
	}
	
	/**
	 * Create a MasseageArea Label 
	 * 
	 * @return a Label
	 */
	private MLabel createMessageAreaLabel() {
		MLabel label = new MLabel();
		label.setFont((new ResourceMString("NormalTestPrintDialog_messageWithoutTrayString")).getMFont());
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setForeground(XeroxThemeColors.WHITE);
		
		return label;
	}
	
	/**
	 * Create a MessageArea ScrollPane 
	 * 
	 * @return a ScrollPane
	 */
	private JScrollPane createMessageAreaScrollPane() {
		// No horizontal scroll bar, so long messages can only grow vertically. The label is
		// top-aligned to start at the top of the viewport.
		JScrollPane pane = new JScrollPane();
		pane.setBounds(new ResourcePosition("NormalTestPrintDialog_messageAreaScrollPane"));
		pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		pane.getViewport().setView(messageAreaLabel);
		pane.setName("MassageAreaScrollPane");
		pane.setFocusable(false);
		
		return pane;
	}

	/**
	 * Create a Label which is related to sides imaged.
	 * 
	 * @return Label 
	 */
	private MLabel createSidesImagedLabel() {
    	MLabel label = new MLabel("NormalTestPrintDialog_sidesImagedLabel");
		return label;
	}

	/**
	 * Create RadioButton which is related to
	 * 1-sided one face up imaged.
	 * 
	 * @return RadioButton 
	 */
	private MRadioButton createSidesImaged1SidedFaceUpRadioButton() {
    	MRadioButton radio = new MRadioButton("NormalTestPrintDialog_sidesImaged1SidedFaceUpRadioButton");
    	radio.addKeyListener(new EscapeKeyAdapter());
		return radio;
	}

	/**
	 * Create RadioButton which is related to
	 * 1-sided one face down imaged.
	 * 
	 * @return RadioButton 
	 */
	private MRadioButton createSidesImaged1SidedFaceDownRadioButton() {
    	MRadioButton radio = new MRadioButton("NormalTestPrintDialog_sidesImaged1SidedFaceDownRadioButton");
    	radio.addKeyListener(new EscapeKeyAdapter());
		return radio;
	}

	/**
	 * Create RadioButton which is related to
	 * 2-sided imaged.
	 * 
	 * @return RadioButton 
	 */
	private MRadioButton createSidesImaged2SidedRadioButton() {
    	MRadioButton radio = new MRadioButton("NormalTestPrintDialog_sidesImaged2SidedRadioButton");
    	radio.addKeyListener(new EscapeKeyAdapter());
    	return radio;
	}
	
	/**
	 * Create a Quantity Label 
	 * 
	 * @return a Label
	 */
	private MLabel createQuantityLabel() {
    	MLabel label = new MLabel("NormalTestPrintDialog_quantityLabel");
		return label;
	}
	
	/**
	 * Create a Quantity Spinner 
	 * 
	 * @return a Spinner
	 */
	private SoundableSpinner createQuantitySpinner() {
    	// Values run from 1 to 99 in steps of 1 and start at 1. The model holds doubles, which is
    	// why initializeData sets a Double and getJobInfoQuantityIntValue handles Double values.
    	SoundableSpinner spinner = new SoundableSpinner(
    									new SoundableSpinnerModel(
		    													QUANTITY_VALUE_DEFAULT,
		    													QUANTITY_VALUE_MIN,
		    													QUANTITY_VALUE_MAX,
		    													QUANTITY_VALUE_STEP));
	
    	// The editor's text field is what receives key presses, so the Escape listener is attached
    	// there rather than to the spinner.
    	SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, 2);

    	spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
    	editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));

    	editor.getTextField().addKeyListener(new EscapeKeyAdapter());
    	spinner.setEditor(editor);

    	spinner.setBounds(new ResourcePosition("NormalTestPrintDialog_quantitySpinner"));

    	return spinner;
	}

	/**
	 * Create a Quantity Range Label 
	 * 
	 * @return a Label
	 */
	private MLabel createQuantityRange() {
    	MLabel label = new MLabel("NormalTestPrintDialog_quantityRangeLabel");
		return label;
	}
	
	/**
	 * Create a Separator
	 * 
	 * @return a Separator 
	 */
	private JSeparator createBaseSeparator() {
		JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
		separator.setName("HorizontalSeparator");
		separator.setBounds((new ResourcePosition("NormalTestPrintDialog_baseSeparator")));

		return separator;
	}

	/**
	 * This button is also made the root pane's default button in openDialog, so Enter starts the
	 * print.
	 */
	private MButton createStartButton() {
		MButton button = new MButton("NormalTestPrintDialog_startButton");
		button.addKeyListener(new EscapeKeyAdapter());
	
		// Add action listener.
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				doTestPrint();
			}
		});
	
		return button;
	}

	/**
	 * Flow: create the job, write the settings, stop the timers, start the job, open the progress
	 * dialog and close this one. Any settings-write failure in reflectData leaves as
	 * ViewRuntimeException and is not handled by these catches.
	 */
	private void doTestPrint() {
		try {
			if(isFromRML()) {
				// Without a fixed tray the job is created without one; reflectData adds the chosen
				// tray number later.
				ToolsJobManager.createToolsJob(ToolsJob.Type.STOCK_TESTPRINT);
			} else {
				ToolsJobManager.createToolsJob(ToolsJob.Type.STOCK_TESTPRINT, tray);
			}
			
			// Settings must be written after the job exists and before start, so the job runs with
			// the values shown in the dialog.
			reflectData();
			timerStop();
			
			
			// Timers are stopped before this call, so they stay paused for the whole print. The
			// catch blocks restart them if starting fails.
			ToolsJobManager.start(new ToolsJobHandlerImpl());
			log.debug("Normal Test Print started.");
			TestPrintProgressDialog.getInstance().openDialog();


			// Disposal is deferred until the current event has finished, after the progress dialog
			// is open. It uses the disposal path that leaves the running job alive.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Close without destroying the running tools job.
					doCancelWithoutDestoryAction();
				}
			});
			
		} catch (StartConflictException e) {
			// On a start conflict the timers resume, the conflict is reported with the tray number
			// taken from the job info, and the job is destroyed. This dialog stays open, so the
			// user can retry.
			timerStart();
			StartConflictUtil.openStartConflictDialog(e.getStartConflict(), ToolsJobManager.getToolsJobInfo().getTrayNo());
			
			destory();
			return;
		} catch (ModelException e) {
			// Any other model failure shows an error, closes this dialog and destroys the job. It
			// also closes the dialog that opened this one: the stock library dialog when no tray
			// was given, otherwise that tray's properties dialog.
			log.debug("result : " + e);
			timerStart();
			DataErrorPopup.showTestPrintStartNGErrorPopup();
			doCancelAction();
			if(isFromRML()) {
				ManageStockLibraryDialog.getInstance().dispose();
			} else {
				TrayPropertiesManager.getInstance().getTrayProperties(tray.getTrayNo()).dispose();
			}
			return;
		}
	}
	
	/**
	 * Resumes the same four timers that timerStop pauses, in the same order.
	 */
	private void timerStart() {
		TimerKit.fireAutoLogoffTimerStartListener(this);
		TimerKit.fireCEModeOffTimerStartListener(this);
		TimerKit.fireAutoCloseTrayTimerStartListener(this);
		TimerKit.fireAutoPauseTimerStartListener(this);
	}
	
	/**
	 * Pauses the auto logoff, CE mode off, auto close tray and auto pause timers while a test
	 * print is being started.
	 */
	private void timerStop() {
		TimerKit.fireAutoLogoffTimerStopListener(this);
		TimerKit.fireCEModeOffTimerStopListener(this);
		TimerKit.fireAutoCloseTrayTimerStopListener(this);
		TimerKit.fireAutoPauseTimerStopListener(this);
	}
	
	/**
	 * Used only after a successful start; the job stays in place for the progress dialog.
	 */
	private void doCancelWithoutDestoryAction() {
		dispose();
	}
	
	/**
	 * Destroys the test print tools job and closes the dialog.
	 */
	private void doCancelAction() {
		// The job is destroyed before the window is disposed. This is the common cancel path for
		// the button, Escape and window closing.
		destory();
		dispose();
	}

	/**
	 * Destroys the test print tools job.
	 */
	private void destory() {
		ToolsJobManager.destory(ToolsJob.Type.STOCK_TESTPRINT);
	}
	
	/**
	 * Collects every user choice into a writeable job info and commits it with write.
	 * advancedStrock is dereferenced for the alignment file, so it must be non-null here.
	 */
	private void reflectData() {
		WriteableToolsJobInfo wToolsJob = ToolsJobManager.createWriteableToolsJobInfo();
		wToolsJob.setStock(stock);
		wToolsJob.setAdvancedStock(advancedStrock);
		
		// Set duplex mode.
		wToolsJob.setDupMode(getJobInfoDupModeModelValue());
		// Sides mapping: 1-sided face up gives SS and FACEUP, 1-sided face down gives SS and
		// FACEDOWN, and 2-sided gives SD and FACEUP.
		wToolsJob.setOutputSide(getJobInfoOutputSideModelValue());
		
		// Set Quantity
		wToolsJob.setNumberOfSet(getJobInfoQuantityIntValue());
		wToolsJob.setColorMode(getJobInfoColorMode());
		// Paper Direction
		wToolsJob.setPaperDirection(getPaperDirection());
		// Set Alignment
		wToolsJob.setAlignment(advancedStrock.getAlignmentFile());
		// The tray number is only set when chosen here; with a fixed tray it was already passed to
		// createToolsJob. The combo tray number is converted to the job's tray numbering first.
		if (isFromRML()) {
			// Set tray
			wToolsJob.setTrayNo(TrayUtils.getTrayNoToJobTrayNo(getTrayNo()));
		}
		
		// A failed write is rethrown unchecked, so doTestPrint's ModelException catch does not see
		// it.
		try {
			wToolsJob.write();
		} catch (ModelException e) {
			throw new ViewRuntimeException(e);
		}
	}
	
	/**
	 * The choice is binary: anything other than a selected long edge feed button counts as SEF.
	 */
	private PaperDirection getPaperDirection() {
		if (stockDetailsPanel.getLongEdgeFeedRadioButton().isSelected()) {
			return Tray.PaperDirection.LEF;
		} else {
			return Tray.PaperDirection.SEF;
		}
	}
	
	/**
	 * Assumes the combo holds ColorModeData items and that one is selected; an empty combo would
	 * leave nothing to cast.
	 */
	private ColorMode getJobInfoColorMode() {
		return ((ColorModeData) colorModeComboBox.getSelectedItem()).getColorMode();
	}
	
	/**
	 * Returns the value of the quantity spinner as an int.
	 * 
	 * @return Quantity value
	 */
	private int getJobInfoQuantityIntValue() {
		/* 現在のスピナから値を取得 */
		Object value = quantitySpinner.getValue();

		/* 表示値はInteger or Doubleだけにしか対応していないので、
		 * それぞれに応じた処理を行う
		 */
		int quantityIntValue;
		// Spinner values are converted by intValue. A Double of 5.0 becomes 5, and any fraction is
		// dropped.
		if (value instanceof Integer) {
			quantityIntValue = ((Integer) value).intValue();
		} else if (value instanceof Double) {
			quantityIntValue = ((Double) value).intValue();
		} else {
		    throw new ViewRuntimeException("unsupported class: " + value.getClass());
		}

		return quantityIntValue;
	}
	
	/**
	 * Converts the selected sides imaged radio button to a
	 * {@link JobInfo.DupMode} value.
	 * 
	 * @return DupMode value
	 */
	private DupMode getJobInfoDupModeModelValue() {
		// Both 1-sided buttons give SS and only the 2-sided button gives SD. The exception is
		// reached only if no button in the group is selected.
		DupMode dupMode;
		if (sidesImaged1SidedFaceUpRadioButton.isSelected() || sidesImaged1SidedFaceDownRadioButton.isSelected()) {
			
			dupMode = JobInfo.DupMode.SS;
		} else if (sidesImaged2SidedRadioButton.isSelected()) {
			dupMode = JobInfo.DupMode.SD;
		} else {
		    throw new ViewRuntimeException("invalid sides");
		}
		return dupMode;
	}
	
	/**
	 * Converts the selected sides imaged radio button to a
	 * {@link JobInfo.OutputSide} value.
	 * 
	 * @return OutputSide value
	 */
	private OutputSide getJobInfoOutputSideModelValue() {
		
		// Face up covers both the 1-sided face up choice and 2-sided; only the 1-sided face down
		// choice gives FACEDOWN.
		OutputSide outputSide;
		if (sidesImaged1SidedFaceUpRadioButton.isSelected() || sidesImaged2SidedRadioButton.isSelected()) {
			
			outputSide = JobInfo.OutputSide.FACEUP;
		} else if (sidesImaged1SidedFaceDownRadioButton.isSelected()) {
			outputSide = JobInfo.OutputSide.FACEDOWN;
		} else {
		    throw new ViewRuntimeException("invalid outputside");
		}
		
		return outputSide;
	}
	
	
	/**
	 * Attached to each focusable control so Escape cancels, as the Cancel button does, whichever
	 * control has focus.
	 */
	private class EscapeKeyAdapter extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
			if ( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
				doCancelAction();
			}
		}
	}

	/**
	 * Create a Cancel button.
	 * 
	 * @return a Button 
	 */
	private MButton createCancelButton() {
		MButton button = new MButton("NormalTestPrintDialog_cancelButton");
		button.addKeyListener(new EscapeKeyAdapter());

		// Add action listener.
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				doCancelAction();
			}
		});

		return button;
	}
	
	/**
	 * Combo item that pairs a ColorMode with its localized label. Implementing MString lets the
	 * combo display the text while getColorModelDefaultIndex and getJobInfoColorMode read back the
	 * enum.
	 */
	private class ColorModeData implements MString {
		private final ColorMode colorMode;
		private final MString text;
		private ColorModeData(ColorMode colorMode) {
			this.colorMode = colorMode;
			// The label is resolved once, when the item is built during initializeColorModeItems.
			this.text = ToolsJobKit.getNormalTestPrintColorModeString(colorMode);
		}
		public ColorMode getColorMode() {
			return colorMode;
		}
		public MString getText() {
			return text;
		}
		/**
		 * Delegates to the stored label, so what the combo shows is the text chosen for this color
		 * mode.
		 */
		public String getString() {
			return text.getString();
		}
	}
	
	/**
	 * A null tray means the dialog was opened without a fixed tray. The tray combo is then shown,
	 * and all tray data is read from the model.
	 */
	private boolean isFromRML() {
		return null == this.tray;
	}
}

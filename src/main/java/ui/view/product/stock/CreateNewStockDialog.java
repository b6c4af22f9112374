/*
 * Builds and runs the dialog that creates one paper stock. openDialog must come first: it stores
 * the tray, the WriteableStock and the paper direction, fills the size, type and color combos,
 * copies the stock's values into the widgets while the initializing flag is set, and then shows
 * the dialog. From then on, widget listeners write each change back into the stock through the
 * update* methods, and those methods refresh the details panel and call the valueChange hook. The
 * selected paper type, size and coating decide which other controls are enabled, the allowed
 * weight range, and whether an over-wide paper size is reset. OK checks the name, clips long
 * sizes, validates the stock against the trays it is assigned to, writes it and puts it in the
 * tray; dispose closes any open child dialogs and destroys the stock.
 */
package ui.view.product.stock;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AdvancedStock.GlossQuality;
import ui.model.PaperColorFile;
import ui.model.PaperSize;
import ui.model.PaperSize.AvailablePaperDirection;
import ui.model.PaperSizeFile;
import ui.model.Stock;
import ui.model.Stock.CoatingType;
import ui.model.Stock.DrilledType;
import ui.model.Stock.GrainType;
import ui.model.Stock.PaperSizeUnit;
import ui.model.Stock.PaperType;
import ui.model.Stock.PreprintedType;
import ui.model.Tray;
import ui.model.Tray.PaperDirection;
import ui.model.Tray.TrayNo;
import ui.model.WriteableAdvancedStock;
import ui.model.WriteableStock;
import ui.model.WriteableTray;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.WrongCoatingTypeException;
import ui.model.framework.WrongPaperSizeException;
import ui.model.framework.WrongPaperTypeException;
import ui.model.framework.WrongPaperWeightException;
import ui.model.framework.WrongRangeException;
import ui.model.framework.WrongStateException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.components.CommentDocument;
import ui.view.product.core.components.FileNameDocument;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerEditor;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MCheckBox;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTextArea;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.PaperColorUtils;
import ui.view.product.core.translationlayer.stock.PaperTypeUtils;
import ui.view.product.core.translationlayer.stock.RMLUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.ResourceSaveErrorException;
import ui.view.product.core.translationlayer.stock.StockAlreadyInUseException;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.translationlayer.stock.StockValidator;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.PopupDialog.DialogType;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.testprint.NormalTestPrintDialog;
import ui.view.product.trayproperties.TrayProperties;
import ui.view.product.trayproperties.TrayPropertiesManager;

/**
 * This class is the base class of the Stock setup dialog. <BR>
 * Management of Creating Stock for the Printer is described on the Stock setup dialog. Stock Setup
 * Dialog can operate the create stock: change a paper features. Details of Stock contents of
 * manipulation can be viewed on the Stock Information panel placed in the upper. <BR>
 * This class is the parent class of the stock creation dialog. <BR>
 * By performing stock creation within a sub-class class that inherits this class, it is also
 * possible to extract the stock attributes of individual categories. <BR>
 */
public class CreateNewStockDialog extends MDialog
{
	private static final long serialVersionUID = 1L;

	private static final Log log = LogFactory.getLog(CreateNewStockDialog.class);

	/** Maximum width of media for same long side. **/
	private static final int VALIDATION_MAX_WIDTH_VALUE_FOR_STOCK = 4880;
	/** Maximum Weight value for same long side of paper. [gsm] **/
	private static final int VALIDATION_MAX_WEIGHT_FOR_WIDTH_VALUE = 220;
	/** Minimum weight value for same long side of paper. [gsm] **/
	private static final int VALIDATION_MIN_WEIGHT_FOR_WIDTH_VALUE = 72;

	/** The format of Weight value. **/
	private static final String STOCK_SPINNER_FORMAT = "###";
	/** Spinners minimum value for weight value. **/
	private static final int WEIGHT_VALUE_MIN = 52;
	/** Spinners maximum value for weight value. **/
	private static final int WEIGHT_VALUE_MAX = 350;
	/** Spinner step for weight value. **/
	private static final double WEIGHT_VALUE_STEP = 1.0d;
	/** Spinners default value for weight value. **/
	private static final double WEIGHT_VALUE_DEFAULT = 90.0d;
	/** Spinners an inputable length for weight value. **/
	private static final int WEIGHT_VALUE_INPUTABLE_LENGTH = 3;

	/** State panel that shows the information Stock. **/
	protected StockDetailsPanel stockDetailsPanel = createStockDetailsPanel();
	/** Stock file name field label. **/
	protected MLabel nameLabel = createNameLabel();
	/** Stock file name field. **/
	protected MTextField nameTextField = createNameTextField();
	/** Comment field label. **/
	protected MLabel commentLabel = createCommentLabel();
	/** Comment field scroll pane. **/
	protected JScrollPane commentScrollPane = null;
	/** Textarea for comment field. **/
	protected JTextArea commentTextArea = createCommentTextArea();
	/** An indicator label Paper Size. **/
	protected MLabel paperSizeLabel = createPaperSizeLabel();
	/** Combobox for Paper Size. **/
	protected MComboBox paperSizeComboBox = createPaperSizeComboBox();
	/** Listener for paperSizeComboBox. **/
	private PaperSizeComboBoxListener paperSizeComboBoxListener = new PaperSizeComboBoxListener();
	/** Whether shows ComboBox changed dialog. **/
	private boolean isShowing = false;
	/** Iindicator label of Paper Type. **/
	protected MLabel paperTypeLabel = createPaperTypeLabel();
	/** Combobox of Paper Type. **/
	protected MComboBox paperTypeComboBox = createPaperTypeComboBox();
	/** paperTypeComboBox Listener. **/
	private PaperTypeComboBoxListener paperTypeComboBoxListener = null;
	/** Check box for Preprinted Type. **/
	protected MCheckBox preprintedCheckBox = createPreprintedCheckBox();
	/** An indicator label of Paper Color. **/
	protected MLabel paperColorLabel = createPaperColorLabel();
	/** Combobox of Paper Color. **/
	protected MComboBox paperColorComboBox = createPaperColorComboBox();
	/** Indicator label of Paper weight. **/
	protected MLabel weightLabel = createWeightLabel();
	/** Spinner for Paper Weight. **/
	protected SoundableSpinner weightSpinner = createWeightSpinner();
	/** Spinner for empty Paper Weight. **/
	private SoundableSpinner blankWeightSpinner = createBlankWeightSpinner();
	/** Indicator label of available range of Paper Weight. **/
	protected MLabel weightRangeLabel = createWeightRangeLabel();
	/** An indicator label of Coating Type. **/
	protected MLabel paperCoatingLabel = createPaperCoatingLabel();
	/** Combobox of Paper Coating. **/
	protected MComboBox paperCoatingComboBox = createPaperCoatingComboBox();
	/** An indicator label of Modulus. **/
	protected MLabel modulusLabel = createModulusLabel();
	/** Radio button indicating a state of no Modulus. **/
	protected MRadioButton modulusNoneRadioButton = createModulusNoneRadioButton();
	/** Radio button indicating a state of Modulus exists. **/
	protected MRadioButton modulusRadioButton = createModulusRadioButton();
	/** Spinner related to Modulus values. **/
	protected SoundableSpinner modulusSpinner = createModulusSpinner();
	/** Spinner related to empty Modulus values. **/
	protected SoundableSpinner blankModulusSpinner = createBlankModulusSpinner();
	/** The value of Modulus range of the indicator label. **/
	protected MLabel modulusRangeLabel = createModulusRangeLabel();
	/** Grain morphology display label. **/
	protected MLabel grainLabel = createGrainLabel();
	/** Radio button indicating long side of the paper feeding. **/
	protected MRadioButton longEdgeRadioButton = createLongEdgeRadioButton();
	/** Radio button indicating short side of the paper feeding. **/
	protected MRadioButton shortEdgeRadioButton = createShortEdgeRadioButton();
	/** Punched type label. **/
	protected MLabel holePunchedLabel = createHolePunchedLabel();
	/** MComboBox of Punched type. **/
	protected MComboBox holePunchedComboBox = createHolePunchedComboBox();
	/** Disabled Punched type MComboBox. **/
	protected MComboBox disableHolePunchedComboBox = createDisableHolePunchedComboBox();
	/** Advanced Settings button. **/
	protected MButton advancedSetupButton = createAdvancedSetupButton();
	/** Test print button. **/
	protected MButton testPrintButton = createTestPrintButton();
	/** Separator at the bottom. **/
	protected JSeparator baseSeparator = createBaseSeparator();
	/** Separator for the test print. **/
	protected JSeparator horizontalSeparator = createHorizontalSeparator();
	/** Check box to save the stock. **/
	protected MCheckBox saveInCheckBox = createSaveInCheckBox();
	/** Help button. **/
	protected MButton helpButton = createHelpButton();
	/** OK button. **/
	protected MButton okButton = createOKButton();
	/** Cancel button. **/
	protected MButton cancelButton = createCancelButton();
	/** Close button. **/
	protected MButton closeButton = createCloseButton();

	/** Advanced Stock Setup Dialog. **/
	private AdvancedStockSetupDialog advancedStockSetupDialog = null;
	/** Custom Paper Size ComboBox Dialog. **/
	private CustomPaperSizeDialog customPaperSizeDialog;
	/** Paper size. **/
	private PaperSize paperSize = PaperSize.PAPERSIZE_A4;
	/** Target stock. **/
	protected WriteableStock stock = null;
	/** Tray No. **/
	protected Tray.TrayNo trayNo = null;
	/** Paper Color information file. **/
	private PaperColorFile[] paperColorFiles = null;
	/** Paper Color ComboBox Listener. **/
	private PaperColorItemListener paperColorItemListener = null;
	/** Stock confirm dialog by validation error. **/
	private InitializedStockConfirmDialog initializedStockConfirmDialog = null;
	/** Validation stock name error dialog. **/
	private ValidationStockNameErrorDialog validationStockNameErrorDialog = null;
	/** Whether during initialization. **/
	private boolean initializing = true;
	/** Long size adjusted flag. **/
	private boolean longSizeAdjusted = false;
	/** Paper direction. **/
	private Tray.PaperDirection paperDirection = null;
	/** Normal test print dialog. **/
	private NormalTestPrintDialog normalTestPrintDialog = null;

	/**
     * Constructor.
     *
     */
	public CreateNewStockDialog()
	{
		// Field initializers run after this super call and before the rest of the constructor
		// body, so every widget field already exists here; createContentPane below depends on
		// that.
		super(MainWindow.getInstance());

		// These two listeners keep a reference to this dialog because they hand it to the custom
		// color and custom type dialogs, so they can only be built once this object exists.
		paperColorItemListener = new PaperColorItemListener(this);
		paperTypeComboBoxListener = new PaperTypeComboBoxListener(this);

		// The title comes from an overridable method, so a subclass can change the title without
		// changing this constructor.
		setTitle(getTitleString());
		
		// The content pane uses a null layout, so each widget is placed by the bounds it was given
		// when it was created.
		setContentPane(createContentPane());

		setResizable(false);

		// Closing the window goes through the overridden dispose, so closing the frame also closes
		// child dialogs and destroys the stock, just like Cancel.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				dispose();
			}
		});
		
		// Rebuilds the color combo when the set of paper colors changes. An update that arrives
		// while the dialog is hidden is ignored, because openDialog rebuilds the list on every
		// open anyway.
		PaperColorUtils.addPaperColorUpdateListener(new IViewListener()
		{
			@SuppressWarnings("synthetic-access")
			public void viewEventFired(ViewEvent event)
			{
				if (isVisible())
				{
					try
					{						
						log.debug("Updating Paper Color List");
						// The current color is read from the stock before the rebuild because
						// initializePaperColorList replaces both paperColorFiles and the combo
						// rows; selectPaperColorList then finds the same color again by file name.
						PaperColorFile paperColor = stock.getPaperColor();
						initializePaperColorList();						
						selectPaperColorList(paperColor);
						log.debug("Updated Paper Color List");
					}
					catch (ResourceAccessErrorException e)
					{
						// A read failure while refreshing ends the dialog: showAccessErrorPopup
						// shows the popup and then disposes, which destroys the stock.
						showAccessErrorPopup(e.getFileName(), e);
					}
				}
			}
		});
		
		// Same refresh pattern for paper types. The stock's type is saved first, the combo is
		// rebuilt with its listener removed, and then the saved type is selected again.
		PaperTypeUtils.addPaperTypeUpdateListener(new IViewListener()
		{
			@SuppressWarnings("synthetic-access")
			public void viewEventFired(ViewEvent event)
			{
				if (isVisible())
				{
					try
					{						
						log.debug("Updating Paper Type List");
						// Read before the rebuild, because selectPaperType needs the type the
						// stock held, not whatever row the rebuilt combo selects first.
						PaperType paperType = stock.getPaperType();
						initializePaperTypeComboBox();						
						selectPaperType(paperType);
						log.debug("Updated Paper Type List");
					}
					catch (ResourceAccessErrorException e)
					{
						showAccessErrorPopup(e.getFileName(), e);
					}
				}
			}
		});
		
		// pack sizes the dialog from the content pane's preferred size, which createContentPane
		// sets from the same resource position as its fixed size.
		pack();
	}

	/**
	 * This method acquires the title string of a dialog.
	 * @return title of dialog
	 */
	protected MString getTitleString()
	{
		// Subclasses override this to show their own title. The ID is looked up as a
		// multi-language resource string.
		return new ResourceMString("CreateNewStockDialog_createNewStockDialog");
	}

	/**
	 * Opens the dialog for the given tray and stock.<BR>
	 * @param trayNo trayNo<BR>
	 * @param stock stock<BR>
	 * @param papreDirection papreDirection<BR>
	 */
	public void openDialog(
		TrayNo trayNo,
		WriteableStock stock,
		PaperDirection papreDirection)
	{
		try
		{
			// initializing stays true until all widgets have been filled from the stock. While it
			// is true, setEnabledWeightSpinner keeps the stock's weight instead of resetting it to
			// the default of 90, and choosing the last size entry does not open the custom size
			// dialog.
			initializing = true;
			longSizeAdjusted = false;
			log.debug("New Stock Dialog Opening");
	
			// These three fields must be set before any initialize* call, because the list
			// builders and the weight range lookups read trayNo, and the update* methods write
			// into stock.
			this.trayNo = trayNo;
			this.stock = stock;
			this.paperDirection = papreDirection;
	
			// A new custom size dialog is built on each open because it is bound to the tray. It
			// must exist before initializePaperSizeComboBox, which reads the saved custom sizes
			// through it.
			customPaperSizeDialog = initializeCustomPaperSizeDialog();
			StockSetupUtils.outputStockInformation(stock);
			ViewUtils.toCenterOnBasicFrame(this);
	
			// The combos are filled before initializeStockSetting selects entries in them. The
			// layout and listener hooks run afterwards, so subclasses see the filled widgets.
			initializePaperSizeComboBox();
			initializePaperTypeComboBox();
			initializePaperColorList();
			initializeStockSetting();
			initializeLayout();
			initializeListeners();
	
			log.debug("New Stock Dialog Opened");
			// From here on, weight and size changes behave as user edits. Setting initializing to
			// false before intiializeFinished means a subclass hook already gets that behavior.
			initializing = false;
			intiializeFinished();
			// Enter anywhere in the dialog now triggers okStockAction through the OK button.
			getRootPane().setDefaultButton(okButton);
			setVisible(true);
		}
		catch (ResourceAccessErrorException e)
		{
			// If any list fails to load, the dialog is never shown: the popup's dispose destroys
			// the stock that was passed in.
			showAccessErrorPopup(e.getFileName(), e);
		}
	}

	/**
	 * This method finishes run by initialization face. <BR>
	 * Sub-class by overriding performs its own set only extended UI.<BR>
	 */
	protected void intiializeFinished()
	{
	}

	/**
	 * This method initializes the UI display. <BR>
	 * Sub-class by overriding initializes only extended UI.<BR>
	 */
	protected void initializeLayout()
	{
		// The test print button and its separator are hidden for interposer trays. They are shown
		// when no tray is given.
		horizontalSeparator.setVisible(isTestPrintVisible());
		testPrintButton.setVisible(isTestPrintVisible());
		testPrintButton.setEnabled(true);
		// A checked save box means a permanent write; see isWriteTemporary and finishWrite.
		saveInCheckBox.setSelected(true);
		saveInCheckBox.setVisible(true);
		advancedSetupButton.setVisible(true);
		nameTextField.setEnabled(true);
	}

	/**
	 * This method registers the event listeners.<BR>
	 * Sub-class by overriding registers only the extended model listener.<BR>
	 */
	protected void initializeListeners()
	{
	}

	/**
	 * True when no tray is given or the tray is not an interposer.
	 */
	private boolean isTestPrintVisible()
	{
		return (null == trayNo || !trayNo.isInterposer());
	}

	/**
	 * This method displays the access error popup. <BR>
	 * @param fileName fileName
	 * @param e e
	 */
	protected void showAccessErrorPopup(String fileName, Exception e)
	{
		// Every read failure ends the dialog. Because dispose destroys the stock, callers must not
		// use the stock after this returns.
		log.debug(this, e);
		ResourceErrorPopup.showAccessErrorPopup(fileName);
		dispose();
	}

	/**
	 * This method displays the save error popup. <BR>
	 * @param fileName fileName
	 * @param e e
	 */
	protected void showSaveErrorPopup(String fileName, Exception e)
	{
		// Same as the access error path: the popup is shown, then the dialog is disposed and the
		// stock destroyed.
		log.debug(this, e);
		ResourceErrorPopup.showSaveErrorPopup(fileName);
		dispose();
	}

	/**
	 * Executed at the time of dialog destruction.
	 */
	public void dispose()
	{
		try
		{
			// Each child dialog is closed only if it was created and is still showing; most of
			// them are created lazily, so they may still be null.
			if (normalTestPrintDialog != null && normalTestPrintDialog.isVisible())
			{
				normalTestPrintDialog.dispose();
			}
			
			if (advancedStockSetupDialog != null && advancedStockSetupDialog.isVisible())
			{
				advancedStockSetupDialog.dispose();
			}
					
			if (customPaperSizeDialog != null && customPaperSizeDialog.isVisible())
			{
				customPaperSizeDialog.dispose();
				// Clearing isShowing here matters because the custom size dialog's own callbacks,
				// which normally clear it, do not run when the dialog is closed this way.
				isShowing = false;
			}						
			
			if (initializedStockConfirmDialog != null
				&& initializedStockConfirmDialog.isVisible())
			{
				initializedStockConfirmDialog.dispose();
			}

			if (validationStockNameErrorDialog != null
				&& validationStockNameErrorDialog.isVisible())
			{
				validationStockNameErrorDialog.dispose();
			}

			// Delete a stock.
			if (stock != null)
			{
				// The stock given to openDialog belongs to this dialog from then on: Cancel,
				// Close, Escape, window closing, the error popups and the end of a write all end
				// here and destroy it.
				stock.destroy();
			}
		}
		catch (ModelResultException e)
		{
			// A failed destroy is only logged, so super.dispose still runs and the window always
			// closes.
			log.debug("stock.destroy() failed");
		}
		super.dispose();
		log.debug("New Stock Dialog Disposed");
	}

	/**
	 * Opens the custom size dialog at most once at a time. Both the item listener and the
	 * popup-hide listener can call this for the same selection, so isShowing blocks the second
	 * call until a dialog callback or dispose clears it.
	 */
	private void showCustomPaperSizeDialog()
	{
		if (!customPaperSizeDialog.isVisible() && !isShowing)
		{
			isShowing = true;

			// The combo popup is closed before the modal custom dialog appears, so it is not left
			// open behind it.
			paperSizeComboBox.hidePopup();

			// Deferred so the combo finishes handling the current selection event before the
			// custom dialog opens.
			SwingUtilities.invokeLater(new Runnable()
			{
				@SuppressWarnings("synthetic-access")
				public void run()
				{
					PaperSizeData data =
						(PaperSizeData) paperSizeComboBox.getItemAt(paperSizeComboBox.getItemCount() - 1);
					// The last combo entry holds a real size only after
					// setCustomPaperSizeItemToComboBox has put the current custom size in place of
					// the placeholder. In that case the dialog starts from the stock's own size
					// and unit.
					if (data.getPaperSize() != null)
					{
						customPaperSizeDialog.openDialog(
							stock.getPaperSize(),
							stock.getPaperSizeUnit(),
							stock.getPaperWeight(),
							stock.getPaperType(),
							stock.getCoatingType(),
							stock.getAdvancedStock().getGlossQality());
					}
					else
					{
						// With only the placeholder present, the dialog starts from a fixed square
						// size, with a different value for each default unit.
						PaperSizeUnit unit = StockSetupUtils.getDefaultPaperSizeUnit();
						if (unit == PaperSizeUnit.MILLI_METER)
						{
							customPaperSizeDialog.openDialog(
								new PaperSize(2000, 2000),
								unit,
								stock.getPaperWeight(),
								stock.getPaperType(),
								stock.getCoatingType(),
								stock.getAdvancedStock().getGlossQality());
						}
						else
						{
							customPaperSizeDialog.openDialog(
								new PaperSize(2032, 2032),
								unit,
								stock.getPaperWeight(),
								stock.getPaperType(),
								stock.getCoatingType(),
								stock.getAdvancedStock().getGlossQality());
						}
					}
				}
			});
		}
	}

	/**
	 * This method creates a content pane for a dialog.
	 * @return component
	 */
	protected Container createContentPane()
	{
		// The panel's name is set as a string constant. Its size and preferred size come from the
		// same resource position, so pack gives exactly that size.
		JPanel panel = new JPanel();
		panel.setName("LevelTwoWindow");
		panel.setSize(
			new ResourcePosition("CreateNewStockDialog_createNewStockDialog").getSize());
		panel.setPreferredSize(
			new Dimension(
				new ResourcePosition("CreateNewStockDialog_createNewStockDialog").getSize()));
		// A null layout means every child must carry its own bounds; a newly added widget without
		// bounds is not visible.
		panel.setLayout(null);

		panel.add(stockDetailsPanel);

		panel.add(nameLabel);
		panel.add(nameTextField);
		panel.add(commentLabel);
		// The scroll pane is built here rather than in a field initializer because it wraps
		// commentTextArea, which must already exist.
		commentScrollPane = createCommentScrollPane(commentTextArea);
		panel.add(commentScrollPane);
		panel.add(paperSizeLabel);
		panel.add(paperSizeComboBox);
		panel.add(paperTypeLabel);
		panel.add(paperTypeComboBox);
		panel.add(preprintedCheckBox);
		panel.add(paperColorLabel);
		panel.add(paperColorComboBox);
		panel.add(weightLabel);
		panel.add(weightSpinner);
		panel.add(blankWeightSpinner);
		panel.add(weightRangeLabel);
		panel.add(paperCoatingLabel);
		panel.add(paperCoatingComboBox);
		panel.add(modulusLabel);

		// The group makes the two modulus radios exclusive. setModulusEnabled selects one of them
		// to clear the other, and getSelectedModulus reads only the none button.
		ButtonGroup modulusButtonGroup = new ButtonGroup();
		modulusButtonGroup.add(modulusNoneRadioButton);
		modulusButtonGroup.add(modulusRadioButton);
		panel.add(modulusNoneRadioButton);
		panel.add(modulusRadioButton);

		panel.add(modulusSpinner);
		panel.add(blankModulusSpinner);
		panel.add(modulusRangeLabel);
		panel.add(grainLabel);

		// Grain radios are exclusive too; getSelectedGrainType checks only the long edge button,
		// so short edge is whatever is not long.
		ButtonGroup edgeButtonGroup = new ButtonGroup();
		edgeButtonGroup.add(longEdgeRadioButton);
		edgeButtonGroup.add(shortEdgeRadioButton);
		panel.add(longEdgeRadioButton);
		panel.add(shortEdgeRadioButton);

		panel.add(holePunchedLabel);
		panel.add(holePunchedComboBox);
		panel.add(disableHolePunchedComboBox);
		panel.add(advancedSetupButton);
		panel.add(saveInCheckBox);
		panel.add(testPrintButton);

		panel.add(helpButton);
		panel.add(okButton);
		panel.add(cancelButton);
		panel.add(closeButton);

		// Both separators are added last; the horizontal one shares its visibility with the test
		// print button.
		panel.add(horizontalSeparator);
		panel.add(baseSeparator);

		return panel;
	}

	/* Update stock details.
	 *
	 */
	private void updateStockDetails(Stock stock)
	{
		// The tray is passed so the panel can show the stock as it applies to that tray.
		stockDetailsPanel.update(stock, trayNo);
	}

	/* Update stock file name.
	 *
	 */
	private void updateStockFileName()
	{
		// Runs on every document change, including the programmatic setText in
		// initializeStockSetting, so the stock's file name always matches the field; okStockAction
		// relies on that when it checks whether the name exists.
		stock.setFileName(nameTextField.getText());
		updateStockDetails(stock);
		valueChange();
	}

	/* Update comment.
	 *
	 */
	private void updateComment()
	{
		try
		{
			// The stock is not refreshed in the details panel here because createStockDetailsPanel
			// hides the comment there. A WrongStateException leaves the old comment, but
			// valueChange still fires.
			stock.setComment(commentTextArea.getText());
		}
		catch (WrongStateException e)
		{}
		valueChange();
	}

	/* Update paper size.
	 *
	 */
	private void updatePaperSize(PaperSizeUnit unit)
	{
		try
		{
			// Each update* method has the same shape: it writes one widget value into the stock,
			// ignores WrongStateException so the stock keeps its old value, refreshes the panel if
			// the write worked, and always calls valueChange. The size comes from the paperSize
			// field, not the combo, so callers must set that field first.
			stock.setPaperSize(getSelectedPaperSize());
			// A null unit keeps the stock's unit; initializeStockSetting and the long-size clip
			// pass null, and the combo listener passes the selected entry's unit.
			if (unit != null)
			{
				stock.setPaperSizeUnit(unit);
			}
			updateStockDetails(stock);
		}
		catch (WrongStateException e)
		{}
		valueChange();
	}

	/* Update paper type.
	 *
	 */
	private void updatePaperType()
	{
		try
		{
			stock.setPaperType(getSelectedPaperType());
			updateStockDetails(stock);
		}
		catch (WrongStateException e)
		{}
		valueChange();
	}

	/* Update paper color.
	 *
	 */
	private void updatePaperColor()
	{
		try
		{
			// The color is looked up by combo index in paperColorFiles, so it depends on
			// initializePaperColorList keeping rows and files aligned.
			stock.setPaperColorFile(getSelectedPaperColorFile());
			updateStockDetails(stock);
		}
		catch (WrongStateException e)
		{}
		valueChange();
	}

	/* Update paper coating type.
	 *
	 */
	private void updateCoatingType()
	{
		try
		{
			stock.setCoatingType(getSelectedCoatingType());
			updateStockDetails(stock);
		}
		catch (WrongStateException e)
		{}
		valueChange();
	}

	/* Update drilled type of paper.
	 *
	 */
	private void updateDrilledType()
	{
		try
		{
			// getSelectedDrilledType gives NONE while the punch combo is disabled, so disabling
			// the combo also clears punching in the stock.
			stock.setDrilledType(getSelectedDrilledType());
			updateStockDetails(stock);
		}
		catch (WrongStateException e)
		{}
		valueChange();
	}

	/* Update paper weight.
	 *
	 */
	private void updatePaperWeight()
	{
		try
		{
			// The spinner's Double is truncated to whole units before it is stored.
			stock.setPaperWeight(getPaperWeightValue());
			updateStockDetails(stock);
		}
		catch (WrongStateException e)
		{}
		valueChange();
	}

	/* Update pre-printed type.
	 *
	 */
	private void updatePreprintedType()
	{
		try
		{
			// An unchecked box stores PLAIN and a checked box stores PREPRINTED. Unlike the other
			// update methods, this one does not refresh the details panel.
			if (!preprintedCheckBox.isSelected())
			{
				stock.setPreprintedType(PreprintedType.PLAIN);
			}
			else
			{
				stock.setPreprintedType(PreprintedType.PREPRINTED);
			}
		}
		catch (WrongStateException e)
		{}
		valueChange();
	}

	/* Update the number of the paper.
	 *
	 */
	private void updateSequence()
	{
		try
		{
			// The sequence is 1 while the none radio is selected; otherwise it is the spinner
			// value, which ranges from 2 to 255.
			stock.setSequence(getSelectedModulus());
			updateStockDetails(stock);
		}
		catch (WrongRangeException e)
		{
			// An out-of-range sequence is only logged; the stock keeps its previous sequence and
			// valueChange still fires.
			log.debug(e);
		}
		catch (WrongStateException e)
		{}
		valueChange();
	}

	/* Update grain direction of the paper.
	 *
	 */
	private void updateGrain()
	{
		// The grain setter declares no checked exception here, so there is no try block.
		stock.setGrain(getSelectedGrainType());
		updateStockDetails(stock);
		valueChange();
	}

	/**
	 * Acquires if you need to temporarily save.
	 * @return isWriteTemporary
	 */
	protected boolean isWriteTemporary()
	{
		// Temporary only when the save box is showing and unchecked; a hidden save box always
		// means a permanent write.
		if (saveInCheckBox.isVisible() && !saveInCheckBox.isSelected())
		{
			return true;
		}
		return false;
	}

	/**
	 * Write process done before store stock. <BR>
	 * Sub-class implements only extended processing.<BR>
	 * @param stock Store target stock
	 */
	protected void beforeWriteStockProcess(WriteableStock stock)
	{
	}

	/**
	 * Wrtie a stock.
	 */
	protected void write()
		throws
			ResourceAccessErrorException,
			ResourceSaveErrorException,
			StockAlreadyInUseException, 
			IllegalResourceNameException
	{
		try
		{
			// The hook runs before either write path, so a subclass can change the stock and have
			// that change saved.
			beforeWriteStockProcess(stock);

			// A temporary stock is written for the tray itself; a permanent one is saved under the
			// stock's file name.
			if (isWriteTemporary())
			{
				log.debug("Write As Temporary");
				stock.writeAsTemporaryStock(trayNo);
			}
			else
			{
				log.debug("Write As Not Temporary");
				stock.write();
			}
			// Reached only after a successful write, so the tray is assigned only a stock that was
			// actually stored.
			finishWrite(stock);
		}
		catch (ResourceAlreadyInUseException e)
		{
			// Model exceptions are turned into view exceptions that carry the stock's file name,
			// which the callers' popups use.
			throw new StockAlreadyInUseException(stock.getFileName(), e);
		}
		catch (IllegalResourceNameException e)
		{
			throw new IllegalResourceNameException(stock.getFileName(), e);
		}
		catch (ModelResultException e)
		{
			// Any other model result error is reported as a save error for this file name.
			throw new ResourceSaveErrorException(stock.getFileName(), e);
		}
		catch (WrongRangeException e)
		{
			// A range error at this point is treated as a programming error and rethrown
			// unchecked.
			throw new ViewRuntimeException(e);
		}
	}

	/**
	 * Run on the end of writing stock. <BR>
	 * @param stock Writed stock.
	 * @throws WrongStateException WrongStateException
	 * @throws WrongRangeException WrongRangeException
	 * @throws ResourceAccessErrorException ResourceAccessErrorException
	 */
	protected void finishWrite(final Stock stock)
		throws
			WrongStateException,
			WrongRangeException,
			ResourceAccessErrorException
	{
		// Looks up the properties object for this tray. If the tray has a writeable tray, it is
		// given the newly written stock.
		TrayProperties trayProperties =
			TrayPropertiesManager.getInstance().getTrayProperties(trayNo);

		WriteableTray tray = trayProperties.getWriteableTray();
		if (tray != null)
		{
			// Saved stocks are read back by file name; otherwise the tray's temporary stock is
			// fetched. This checks the box directly, not isWriteTemporary.
			if (saveInCheckBox.isSelected())
			{
				tray.setStock(StockUtils.getStock(stock.getFileName()));
			}
			else
			{
				tray.setStock(StockUtils.getTemporaryStock(trayNo));
			}
			// Refreshes the tray view so it shows the new stock and its availability label.
			trayProperties.initializeStock();
			trayProperties.updateNotAvailableLabel();
		}
		// Disposal is deferred until the current event finishes. It still destroys this dialog's
		// own stock object; the tray holds the stock that StockUtils returned.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				dispose();
			}
		});
	}

	/**
	 * Enables or disables the components depending on the selected paper type.
	 */
	protected void updateComponentsByPaperType()
	{
		// Applies the per-type rules to coating, modulus, punching, grain, preprinted and weight;
		// some types first reset an over-wide paper size. Several setters write into the stock as
		// they go: punching through updateDrilledType and modulus through updateSequence. Example:
		// choosing PLAIN_PRECUTTAB while modulus is off sets the spinner to 3 and turns modulus
		// on, so the stock's sequence becomes 3.
		PaperType paperType = getSelectedPaperType();
		if (paperType == PaperType.POSTCARD)
		{
			// A postcard type forces a postcard size, using the market postcard from
			// StockSetupUtils, unless 4x6 or postcard is already selected.
			if (getSelectedPaperSize() != PaperSize.PAPERSIZE_4_6
				&& getSelectedPaperSize() != PaperSize.PAPERSIZE_POSTCARD)
			{
				selectPaperSize(StockSetupUtils.getMarketPostcard());
			}
			setEnabledCoatingComboBox(true);
			disableModulusComboBox();
			setEnabledHolePunchedComboBox(false);
			setEnabledGrainRadioButton(true);
			setEnabledPreprintedCheckBox(true);
			setEnabledWeightSpinner(true, paperType);
		}
		else if (paperType == PaperType.PLAIN || (null != paperType && !paperType.isPreset()))
		{
			setEnabledCoatingComboBox(true);
			disableModulusComboBox();
			setEnabledHolePunchedComboBox(true);
			setEnabledGrainRadioButton(true);
			setEnabledPreprintedCheckBox(true);
			// Custom types have no range of their own, so the plain paper weight range is used for
			// them.
			if (!paperType.isPreset())
			{
				paperType = PaperType.PLAIN;
			}
			setEnabledWeightSpinner(true, paperType);
		}
		else
		{
			// Transparency gets its size checked and every optional control disabled, including
			// weight, which is then shown as the blank spinner.
			if (paperType == PaperType.TRANSPARENCY)
			{
				updatePaperSizeByPaperType();
				setEnabledCoatingComboBox(false);
				disableModulusComboBox();
				setEnabledHolePunchedComboBox(false);
				setEnabledGrainRadioButton(false);
				setEnabledPreprintedCheckBox(false);
				setEnabledWeightSpinner(false, paperType);
			}
			else if (paperType == PaperType.FILM)
			{
				setEnabledCoatingComboBox(false);
				disableModulusComboBox();
				setEnabledHolePunchedComboBox(false);
				setEnabledGrainRadioButton(false);
				setEnabledPreprintedCheckBox(false);
				setEnabledWeightSpinner(true, paperType);

				// Film is handled like coated paper: only below the minimum weight of 72 gsm is an
				// over-wide size reset. Example: 64 gsm is below 72, so a size wider than 4880 in
				// the process direction is reset.
				if (stock.getPaperWeight() < VALIDATION_MIN_WEIGHT_FOR_WIDTH_VALUE)
				{
					updatePaperSizeByCoatingType();
				}
			}
			else if (paperType == PaperType.EMBOSSED)
			{
				// The embossed variants check the width first; their plain counterparts do not.
				updatePaperSizeByPaperType();
				setEnabledCoatingComboBox(true);
				disableModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(true);
				setEnabledPreprintedCheckBox(true);
				setEnabledWeightSpinner(true, paperType);
			}
			else if (paperType == PaperType.PLAIN_PRECUTTAB)
			{
				setEnabledCoatingComboBox(true);
				// Precut tab types default to a modulus of 3, ordered types to 5; every other type
				// turns modulus off.
				select3FromModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(true);
				setEnabledPreprintedCheckBox(true);
				setEnabledWeightSpinner(true, paperType);
			}
			else if (paperType == PaperType.EMBOSSED_PRECUTTAB)
			{
				updatePaperSizeByPaperType();
				setEnabledCoatingComboBox(true);
				select3FromModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(true);
				setEnabledPreprintedCheckBox(true);
				setEnabledWeightSpinner(true, paperType);
			}
			else if (paperType == PaperType.PLAIN_FULLCUTTAB)
			{
				setEnabledCoatingComboBox(true);
				disableModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(true);
				setEnabledPreprintedCheckBox(true);
				setEnabledWeightSpinner(true, paperType);
			}
			else if (paperType == PaperType.EMBOSSED_FULLCUTTAB)
			{
				updatePaperSizeByPaperType();
				setEnabledCoatingComboBox(true);
				disableModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(true);
				setEnabledPreprintedCheckBox(true);
				setEnabledWeightSpinner(true, paperType);
			}
			else if (paperType == PaperType.PLAIN_ORDERED)
			{
				setEnabledCoatingComboBox(true);
				select5FromModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(true);
				setEnabledPreprintedCheckBox(true);
				setEnabledWeightSpinner(true, paperType);
			}
			else if (paperType == PaperType.EMBOSSED_ORDERED)
			{
				updatePaperSizeByPaperType();
				setEnabledCoatingComboBox(true);
				select5FromModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(true);
				setEnabledPreprintedCheckBox(true);
				setEnabledWeightSpinner(true, paperType);
			}
			else if (paperType == PaperType.RECYCLED)
			{
				setEnabledCoatingComboBox(true);
				disableModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(true);
				setEnabledPreprintedCheckBox(true);
				setEnabledWeightSpinner(true, paperType);
			}
			else if (paperType == PaperType.TACK)
			{
				// Tack keeps only punching enabled, and its weight is shown as the blank spinner.
				updatePaperSizeByPaperType();
				setEnabledCoatingComboBox(false);
				disableModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(false);
				setEnabledPreprintedCheckBox(false);
				setEnabledWeightSpinner(false, paperType);
			}
			else if (paperType == PaperType.LABEL)
			{
				updatePaperSizeByPaperType();
				setEnabledCoatingComboBox(true);
				disableModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(true);
				// Label and transfer paper disable the preprinted box, which also clears it and
				// stores PLAIN.
				setEnabledPreprintedCheckBox(false);
				setEnabledWeightSpinner(true, paperType);
			}
			else if (paperType == PaperType.TRANSFER)
			{
				updatePaperSizeByPaperType();
				// Transfer paper disables coating, which resets the coating to the first entry
				// before the combo is turned off.
				setEnabledCoatingComboBox(false);
				disableModulusComboBox();
				setEnabledHolePunchedComboBox(true);
				setEnabledGrainRadioButton(true);
				setEnabledPreprintedCheckBox(false);
				setEnabledWeightSpinner(true, paperType);
			}
		}
	}

	/* Resets the paper size to the default when it exceeds the maximum width.
	 *
	 */
	private void updatePaperSizeByPaperType()
	{
		// Example: a size measuring 5000 in the process direction exceeds 4880, so the tray's
		// default size is selected. The combo listener then updates both the paperSize field and
		// the stock.
		if (stock.getPaperSize().getSizeInProcess() > VALIDATION_MAX_WIDTH_VALUE_FOR_STOCK)
		{
			// With trayNo null, the default size comes from StockSetupUtils for the case where no
			// tray is given.
			selectPaperSize(StockSetupUtils.getDefaultPaperSize(trayNo));
		}
	}

	/**
	 * When the paper size is selected for the media, the object will change. <BR>
	 * If postcard is selected as paper type but the paper size is not a postcard size, the paper
	 * type is changed to plain paper.
	 */
	private void updateComponentsByPaperSize()
	{
		// The reverse of the postcard rule in updateComponentsByPaperType: a non-postcard size
		// with POSTCARD selected switches the type to PLAIN.
		PaperSize paperSize = getSelectedPaperSize();
		if (paperSize != PaperSize.PAPERSIZE_4_6
			&& paperSize != PaperSize.PAPERSIZE_POSTCARD
			&& getSelectedPaperType() == PaperType.POSTCARD)
		{
			// Selecting PLAIN fires the type combo listener, which also reapplies all the per-type
			// control rules.
			selectPaperType(PaperType.PLAIN);
		}
	}

	/**
	 * This method contains the process for value manipulation. <BR>
	 * The sub-class would, if any, override performs a specific processing for value manipulation.<BR>
	 */
	protected void valueChange()
	{
	}

	/**
	 * Matches by reference, not by equals: standard sizes match only standard entries and custom
	 * sizes only custom entries. Swing fires no item event when the chosen index is already
	 * selected, so in that case the listener does not run.
	 */
	private void selectPaperSize(PaperSize paperSize)
	{
		boolean isStandard = paperSize.isStandard();
		for (int i = 0; i < paperSizeComboBox.getItemCount(); i++)
		{
			PaperSizeData data = (PaperSizeData) paperSizeComboBox.getItemAt(i);

			if (isStandard)
			{
				if (paperSize == data.getPaperSize() && data.getPaperSize().isStandard())
				{
					paperSizeComboBox.setSelectedIndex(i);
					return;
				}
			}
			else
			{
				if (paperSize == data.getPaperSize() && !data.getPaperSize().isStandard())
				{
					paperSizeComboBox.setSelectedIndex(i);
					return;
				}
			}
		}
		// If nothing matches, the last entry is selected. That is the placeholder or the current
		// custom size, and when not initializing it can open the custom size dialog.
		paperSizeComboBox.setSelectedIndex(paperSizeComboBox.getItemCount() - 1);
	}

	/**
	 * Verify that the same non-standard size as size from the ComboBox.
	 * @param fileName
	 *            File name to search
	 * @return Selected index of the same non-standard size, is -1 if there is no match.
	 */
	private int isAddedPaperSize(String fileName)
	{
		for (int index = 0; index < paperSizeComboBox.getItemCount() - 1; index++)
		{
			PaperSizeData data = (PaperSizeData) paperSizeComboBox.getItemAt(index);
			if (data.getString().equals(fileName))
			{
				return index;
			}
		}
		return -1;
	}

	/**
	 * @param paperType paper type
	 *
	 */
	public void selectPaperType(PaperType paperType)
	{
		// equals is called on the argument, so paperType must not be null. A change of selection
		// fires PaperTypeComboBoxListener, which updates the stock and the controls.
		for (int i = 0; i < paperTypeComboBox.getItemCount(); i++)
		{
			PaperTypeData data = (PaperTypeData) paperTypeComboBox.getItemAt(i);
			if (paperType.equals(data.getPaperType()))
			{
				paperTypeComboBox.setSelectedIndex(i);
				return;
			}
		}
		// If the type is not in the list, whatever row stays selected is written into the stock.
		updatePaperType();
	}

	/**
	 * For the DFIN interposer without the D2GIP profile, coating is forced to the first entry and
	 * disabled whatever enabled says. Once disabled, it stays that way.
	 */
	private void setEnabledCoatingComboBox(boolean enabled)
	{
		if (trayNo == TrayNo.DFIN_INTERPOSER && !ProfileUtils.isD2GIPEnable())
		{
			if (paperCoatingComboBox.isEnabled())
			{
				if (paperCoatingComboBox.getItemCount() > 0)
				{
					paperCoatingComboBox.setSelectedIndex(0);
				}
				paperCoatingComboBox.setEnabled(false);
				paperCoatingComboBox.setForeground(
					StockSetupUtils.getLabelDisableColor(paperCoatingComboBox));
				paperCoatingLabel.setEnabled(false);
			}
		}
		else
		{
			// On a change from enabled to disabled, the first entry is selected before disabling;
			// its item listener writes that coating into the stock.
			if (paperCoatingComboBox.isEnabled() && !enabled)
			{
				if (paperCoatingComboBox.getItemCount() > 0)
				{
					paperCoatingComboBox.setSelectedIndex(0);
				}
			}

			// The label and foreground color follow the combo, using the enable and disable colors
			// from StockSetupUtils.
			if (enabled)
			{
				paperCoatingComboBox.setEnabled(true);
				paperCoatingComboBox.setForeground(
					StockSetupUtils.getLabelEnableColor(paperCoatingComboBox));
				paperCoatingLabel.setEnabled(true);
			}
			else
			{
				paperCoatingComboBox.setEnabled(false);
				paperCoatingComboBox.setForeground(
					StockSetupUtils.getLabelDisableColor(paperCoatingComboBox));
				paperCoatingLabel.setEnabled(false);
			}
		}
	}

	/**
	 * Turning modulus off also stores sequence 1 through setModulusEnabled.
	 */
	private void disableModulusComboBox()
	{
		setModulusEnabled(false);
	}

	/**
	 * The spinner is set to 3 only when modulus was off, so a value the user entered survives
	 * switching between tab types. Trace: setValue first fires updateSequence while none is still
	 * selected, which stores 1; setModulusEnabled then stores 3.
	 */
	private void select3FromModulusComboBox()
	{
		// Set 3 in spinner when modulus is disabled.
		if (modulusNoneRadioButton.isSelected())
		{
			modulusSpinner.setValue(new Double(3));
		}
		setModulusEnabled(true);
	}

	/**
	 * Same as select3FromModulusComboBox, but with 5 for the ordered types.
	 */
	private void select5FromModulusComboBox()
	{
		// Set 5 in spinner when modulus is disabled.
		if (modulusNoneRadioButton.isSelected())
		{
			modulusSpinner.setValue(new Double(5));
		}
		setModulusEnabled(true);
	}

	/**
	 * Two combos take turns: the live one while punching is allowed, and an empty disabled one in
	 * its place otherwise.
	 */
	private void setEnabledHolePunchedComboBox(boolean enabled)
	{
		if (enabled)
		{
			holePunchedComboBox.setVisible(true);
			holePunchedComboBox.setEnabled(true);
			disableHolePunchedComboBox.setVisible(false);
		}
		else
		{
			// The combo is disabled before it is reset to the first entry, so the listener fired
			// by the reset already reads NONE from getSelectedDrilledType.
			holePunchedComboBox.setVisible(false);
			holePunchedComboBox.setEnabled(false);
			holePunchedComboBox.setSelectedIndex(0);
			disableHolePunchedComboBox.setVisible(true);
		}
		holePunchedLabel.setEnabled(enabled);
		// Called on every path so the stock's drilled type always matches the combo's enabled
		// state.
		updateDrilledType();
	}

	/**
	 * Acts only on a change of state. Disabling first selects long edge, which stores LONG grain
	 * through the radio listener. Enabling keeps whichever edge was selected.
	 */
	private void setEnabledGrainRadioButton(boolean enabled)
	{
		if (!longEdgeRadioButton.isEnabled())
		{
			if (enabled)
			{
				longEdgeRadioButton.setEnabled(enabled);
				shortEdgeRadioButton.setEnabled(enabled);
			}
		}
		else
		{
			if (!enabled)
			{
				longEdgeRadioButton.setSelected(true);
				longEdgeRadioButton.setEnabled(enabled);
				shortEdgeRadioButton.setEnabled(enabled);
			}
		}
		grainLabel.setEnabled(enabled);
	}

	/**
	 * Disabling clears the box first; its item listener then stores PLAIN. No label is toggled
	 * here.
	 */
	private void setEnabledPreprintedCheckBox(boolean enabled)
	{
		if (!preprintedCheckBox.isEnabled())
		{
			if (enabled)
			{
				preprintedCheckBox.setEnabled(enabled);
			}
		}
		else
		{
			if (!enabled)
			{
				preprintedCheckBox.setSelected(false);
				preprintedCheckBox.setEnabled(enabled);
			}
		}
	}

	/**
	 * Three cases: showing the spinner again, hiding it in favor of the blank one, or only
	 * adjusting the range. Every case runs adjustWeightSpinnerRange so the range label matches the
	 * type.
	 */
	private void setEnabledWeightSpinner(boolean enabled, PaperType type)
	{
		if (!weightSpinner.isVisible() && enabled)
		{
			weightSpinner.setVisible(true);
			// After initialization, re-enabling weight starts from 90 gsm; during openDialog the
			// stock's own weight is kept.
			if (!initializing)
			{
				weightSpinner.setValue(new Double(WEIGHT_VALUE_DEFAULT));
			}
			adjustWeightSpinnerRange(type);
			blankWeightSpinner.setVisible(false);
			weightLabel.setEnabled(true);
			weightRangeLabel.setEnabled(true);
			weightLabel.setForeground(Color.BLACK);
			weightRangeLabel.setForeground(Color.BLACK);
		}
		else if (weightSpinner.isVisible() && !enabled)
		{
			// The range is adjusted before hiding, so the stored weight is already clamped for the
			// new type.
			adjustWeightSpinnerRange(type);
			weightSpinner.setVisible(false);
			blankWeightSpinner.setVisible(true);
			weightLabel.setEnabled(false);
			weightRangeLabel.setEnabled(false);
			weightLabel.setForeground(StockSetupUtils.getLabelDisableColor(weightLabel));
			weightRangeLabel.setForeground(StockSetupUtils.getLabelDisableColor(weightRangeLabel));
		}
		else
		{
			// Both states unchanged: only the range is adjusted, which may still clamp the current
			// value.
			adjustWeightSpinnerRange(type);
		}
	}

	/**
	 * Clamps the current weight into the range for this type, per tray, or across all trays when
	 * trayNo is null. Example: min 64, max 300 and a value of 350 gives 300, which the spinner's
	 * change listener writes into the stock.
	 */
	private void adjustWeightSpinnerRange(PaperType type)
	{
		int currentValue = ((Double) weightSpinner.getValue()).intValue();

		int min, max;
		if (trayNo != null)
		{
			min = StockValidator.getRangeOfWeightMinPaperTypeForTray(trayNo, type);
			max = StockValidator.getRangeOfWeightMaxPaperTypeForTray(trayNo, type);
		}
		else
		{
			min = StockValidator.getRangeOfWeightMinPaperTypeForAllTray(type);
			max = StockValidator.getRangeOfWeightMaxPaperTypeForAllTray(type);
		}

		if (currentValue < min)
		{
			currentValue = min;
		}
		else if (currentValue > max)
		{
			currentValue = max;
		}
		// The spinner's bounds are set before the clamped value is written back.
		setWeightRangeLabel(min, max);
		weightSpinner.setValue((double) currentValue);
	}

	/**
	 * Get a default stock name.
	 * @return default stock name
	 */
	protected String getDefaultStockName(Stock stock)
	{
		// Subclasses override this for another default. Here the stock argument is not used; the
		// name comes from TrayUtils for this dialog.
		return TrayUtils.generateNewStockName(this);
	}

	/**
	 * Enables or disables modulus group. <BR>
	 * If true is specified, enable the components of the modulus group and,otherwise disables it.<BR>
	 * @param enabled enabled
	 */
	protected void setModulusEnabled(boolean enabled)
	{
		// Nothing in this class enables the two modulus radios, so their selection is set only
		// here; enabled selects the modulus button so the spinner value becomes the sequence.
		if (enabled)
		{
			modulusLabel.setEnabled(true);
			modulusRadioButton.setSelected(true);
			blankModulusSpinner.setVisible(false);
			modulusSpinner.setVisible(true);
			modulusRangeLabel.setEnabled(true);
		}
		else
		{
			modulusLabel.setEnabled(false);
			modulusNoneRadioButton.setSelected(true);
			blankModulusSpinner.setVisible(true);
			modulusSpinner.setVisible(false);
			modulusRangeLabel.setEnabled(false);
		}
		// Writes the resulting sequence into the stock: 1 when off, the spinner value when on.
		updateSequence();
	}

	/**
	 * Sets up the stock details. <BR>
	 * @throws ResourceAccessErrorException ResourceAccessErrorException
	 */
	protected void initializeStockSetting() throws ResourceAccessErrorException
	{
		// Copies the stock into the widgets. Each selection below fires listeners that write back
		// into the stock and can change other fields, so every value is read up front.
		log.debug("Initialize Stock Setting start");

		// Get paper information.
		int initialSequence = stock.getSequence();
		// Read before any widget changes: for example, selecting the paper type can clamp the
		// weight or reset the coating in the stock.
		int initialWeight = stock.getPaperWeight();
		DrilledType initialDrilledType = stock.getDrilledType();
		PaperType initialPaperType = stock.getPaperType();
		PaperSize initialPaperSize = stock.getPaperSize();
		// Only without a tray: a size out of range for all trays, or a standard size not offered,
		// is replaced by the default size.
		if (trayNo == null)
		{
			if (StockValidator.isOverRangeOfPaperSizeAllTray(initialPaperSize)
				|| (initialPaperSize.isStandard() && !isAvailableStandardSizes(initialPaperSize)))
			{
				initialPaperSize = StockSetupUtils.getDefaultPaperSize(trayNo);
			}
		}
		GrainType initialGrainType = stock.getGrainType();
		PreprintedType initialPreprintedType = stock.getPreprintedType();
		CoatingType initialCoatingType = stock.getCoatingType();

		// Set paper information.
		nameTextField.setText(new FixMString(getDefaultStockName(stock)));
		// The setText just above fires the name document listener, so the stock's file name is
		// replaced by the generated default name.
		nameTextField.setCaretPosition(0);
		commentTextArea.setText(stock.getComment());
		commentTextArea.setCaretPosition(0);
		// updatePaperType is also called directly because no item event fires when the type is
		// already the selected row.
		selectPaperType(initialPaperType);
		updatePaperType();
		// The field is assigned after the selection because selectPaperSize can fire the listener,
		// which sets paperSize from the chosen entry; the unmodified initial size must win.
		selectPaperSize(initialPaperSize);
		// The null unit in the next call keeps the unit the stock already has.
		paperSize = initialPaperSize;
		updatePaperSize(null);
		// A custom size has no entry of its own yet, so one is put in the last slot and selected.
		if (!initialPaperSize.isStandard())
		{
			log.debug("Paper Size: not standard " + initialPaperSize);
			setCustomPaperSizeItemToComboBox();
		}
		else
		{
			log.debug("Paper Size: standard " + initialPaperSize);
		}

		// PLAIN maps to an unchecked box; every other preprinted type maps to checked.
		if (initialPreprintedType == PreprintedType.PLAIN)
		{
			preprintedCheckBox.setSelected(false);
		}
		else
		{
			preprintedCheckBox.setSelected(true);
		}
		paperColorComboBox.setSelectedIndex(
			StockSetupUtils.getPaperColorIndex(stock.getPaperColor()));
		// Called explicitly in case the index did not change and the combo fired no event.
		updatePaperColor();
		// Selecting the coating fires the coating listener, which also runs the coating width
		// rule.
		paperCoatingComboBox.setSelectedIndex(StockSetupUtils.getCoatingTypeIndex(initialCoatingType));
		if (initialGrainType == GrainType.LONG)
		{
			longEdgeRadioButton.setSelected(true);
		}
		else
		{
			shortEdgeRadioButton.setSelected(true);
		}
		// This is only a raw value: updateComponentsByPaperType at the end clamps it to the type's
		// range.
		weightSpinner.setValue(new Double(initialWeight));

		// The modulus spinner's minimum is 2, so a stored sequence of 0 or 1 means modulus off.
		if (initialSequence >= 2)
		{
			modulusSpinner.setValue(new Double(initialSequence));
			setModulusEnabled(true);
		}
		else
		{
			setModulusEnabled(false);
		}

		// Must come after the type selection, which may already have disabled the punch combo.
		setDrilledType(initialDrilledType);

		saveInCheckBox.setSelected(true);

		// A final pass applies the type rules to all the copied values, for example clamping the
		// weight or clearing the preprinted box.
		updateComponentsByPaperType();

		log.debug("Initialize Stock Setting end");
	}

	/**
	 * A type other than NONE enables the combo first, so the index set next is the one
	 * getSelectedDrilledType reads; NONE leaves the enabled state as it is.
	 */
	private void setDrilledType(DrilledType drilledType)
	{
		if (drilledType != DrilledType.NONE)
		{
			setEnabledHolePunchedComboBox(true);
		}
		// The index comes from StockSetupUtils, matching the order in which
		// createHolePunchedComboBox adds the rows.
		holePunchedComboBox.setSelectedIndex(StockSetupUtils.getDrilledTypeIndex(drilledType));
	}

	/**
	 * Create stock information panel. <BR>
	 * @return Stock information panel
	 */
	private StockDetailsPanel createStockDetailsPanel()
	{
		// The panel's bounds and title come from one resource ID.
		StockDetailsPanel panel = new StockDetailsPanel();
		panel.setBounds(new ResourcePosition("CreateNewStockDialog_stockDetailsPanel"));
		panel.setTitle(new ResourceMString("CreateNewStockDialog_stockDetailsPanel"));
		// The comment and feed rows are hidden, which is why updateComment does not refresh the
		// panel.
		panel.setCommentVisible(false);
		panel.setFeedVisible(false);
		panel.setPaperDirectionEnabled(false);
		// The panel always displays the LEF paper direction, and the direction control is
		// disabled.
		panel.setForceDisplayPaperDirection(PaperDirection.LEF);
		return panel;
	}

	/* Stock File name Label.
	 *
	 */
	private MLabel createNameLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_nameLabel");
		return label;
	}

	/* Stock file name text field.
	 *
	 */
	private MTextField createNameTextField()
	{
		// The field's document is replaced with a FileNameDocument, and the text listener is
		// attached to that document.
		MTextField textField = new MTextField("CreateNewStockDialog_nameTextField");

		FileNameDocument document = new FileNameDocument(64, textField);
		// All three document events write the name into the stock, so insert, remove and attribute
		// changes are all mirrored.
		document.addDocumentListener(new DocumentListener()
		{
			@SuppressWarnings("synthetic-access")
			public void changedUpdate(DocumentEvent e)
			{
				updateStockFileName();
			}

			@SuppressWarnings("synthetic-access")
			public void insertUpdate(DocumentEvent e)
			{
				updateStockFileName();
			}

			@SuppressWarnings("synthetic-access")
			public void removeUpdate(DocumentEvent e)
			{
				updateStockFileName();
			}
		});
		// Installed after the listener is added, so text set later always reaches
		// updateStockFileName.
		textField.setDocument(document);
		textField.addKeyListener(new EscapeKeyAdapter());
		return textField;
	}

	/* Comment Label.
	*
	*/
	private MLabel createCommentLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_commentLabel");
		return label;
	}

	/* Area scroll pane for the comment.
	*
	*/
	private JScrollPane createCommentScrollPane(JTextArea textArea)
	{
		// The text area is added to the viewport, and the pane's bounds come from its resource
		// position.
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.getViewport().add(textArea);
		scrollPane.setBounds(new ResourcePosition("CreateNewStockDialog_commentScrollPane"));
		scrollPane.setName("TextareaScrollPane");
		return scrollPane;
	}

	/* Text area for the comment.
	*
	*/
	private MTextArea createCommentTextArea()
	{
		// Word wrapping with no horizontal scrolling; a CommentDocument replaces the default
		// document.
		MTextArea textArea = new MTextArea("CreateNewStockDialog_commentTextArea");
		textArea.setName("TextareaField");
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);

		// Every change to the comment calls updateComment, so the stock's comment matches the
		// area.
		CommentDocument document = new CommentDocument(256, textArea);
		document.addDocumentListener(new DocumentListener() {
			
			@Override
			public void removeUpdate(DocumentEvent e)
			{
				updateComment();
				
			}
			
			@Override
			public void insertUpdate(DocumentEvent e)
			{
				updateComment();
				
			}
			
			@Override
			public void changedUpdate(DocumentEvent e)
			{
				updateComment();
				
			}
		});
		textArea.setDocument(document);
		textArea.addKeyListener(new EscapeKeyAdapter());
		return textArea;
	}

	/* I create a Paper Size Label.
	*
	*/
	private MLabel createPaperSizeLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_paperSizeLabel");
		return label;
	}

	/**
	 * Get the available paper size array.
	 * @return paper sizes
	 */
	protected PaperSize[] getOrderedAvailablePaperSizes()
	{
		// Overridable list of standard sizes for the tray. It feeds both the size combo and
		// isAvailableStandardSizes.
		PaperSize[] paperSizes = StockSetupUtils.getOrderedAvailablePaperSizes(trayNo);
		return paperSizes;
	}

	/**
	 * Get the available custom paper size array.
	 * @return custom paper sizes
	 * @throws ResourceAccessErrorException ResourceAccessErrorException
	 */
	protected PaperSizeFile[] getCustomPaperSizes() throws ResourceAccessErrorException
	{
		// Needs customPaperSizeDialog, which openDialog creates before any list is filled.
		return customPaperSizeDialog.getCustomPaperSizeFiles();
	}

	/*
	 * isAvailableStandardSizes.
	 */
	protected boolean isAvailableStandardSizes(PaperSize checkSize)
	{
		// Reference comparison, as in selectPaperSize.
		for (PaperSize availableSize : getOrderedAvailablePaperSizes())
		{
			if (availableSize == checkSize)
			{
				return true;
			}
		}
		return false;
	}

	/*
	 * Initialize the Paper Size Combo box.
	 */
	protected void initializePaperSizeComboBox()
	{
		// The listener is removed while the combo is rebuilt, so removing, adding and selecting
		// entries do not change paperSize or the stock.
		paperSizeComboBox.removeItemListener(paperSizeComboBoxListener);
		paperSizeComboBox.removeAllItems();
		for (PaperSize paperSize : getOrderedAvailablePaperSizes())
		{
			// Null entries in the size array are skipped.
			if (paperSize != null)
			{
				paperSizeComboBox.addItem(new PaperSizeData(paperSize));
			}
		}
		
		// Saved custom sizes follow the standard sizes, each with its own saved unit.
		try
		{
			for(PaperSizeFile paperSize : getCustomPaperSizes())
			{
				if(paperSize != null)
				{
					paperSizeComboBox.addItem(new PaperSizeData(paperSize.getPaperSize(),paperSize.getPaperSizeUnit()));
				}
			}
			
		}
		catch (ResourceAccessErrorException e)
		{
			// A failure to read custom sizes only loses those entries; the combo still offers the
			// standard sizes and the placeholder.
			log.debug("getCustomPaperSizes() Error occured!");
			e.printStackTrace();
		}
		// The placeholder always goes last; several methods find it with getItemCount() - 1.
		paperSizeComboBox.addItem(new PaperSizeData(null));
		// Index 0 is selected before the listener returns, so the paperSize field keeps its value.
		paperSizeComboBox.setSelectedIndex(0);
		paperSizeComboBox.addItemListener(paperSizeComboBoxListener);
	}

	/*
	 * Whether the paper size in process direction exceeds the maximum width.
	 */
	private boolean isLongerWidth()
	{
		// Compares only the process-direction length with 4880; the cross-process side is not
		// checked.
		if (stock.getPaperSize().getSizeInProcess() > VALIDATION_MAX_WIDTH_VALUE_FOR_STOCK)
		{
			return true;
		}
		return false;
	}

	/**
	 * Get the available paper type array.
	 * @return paper types
	 * @throws ResourceAccessErrorException ResourceAccessErrorException
	 */
	protected PaperType[] getOrderedAvailablePaperTypes() throws ResourceAccessErrorException
	{
		// Overridable list of paper types allowed for the tray.
		return StockSetupUtils.getOrderedAvailablePaperTypes(trayNo);
	}

	/*
	 * Initialize the Paper Type Combo box.
	 */
	private void initializePaperTypeComboBox() throws ResourceAccessErrorException
	{
		// Rebuilt with its listener detached, like the size combo, so filling it writes nothing
		// into the stock.
		paperTypeComboBox.removeItemListener(paperTypeComboBoxListener);
		paperTypeComboBox.removeAllItems();
		for (PaperType paperType : getOrderedAvailablePaperTypes())
		{
			paperTypeComboBox.addItem(new PaperTypeData(paperType));
		}
		// The last row opens the custom type dialog. It has no PaperType and is recognized by its
		// resource ID.
		paperTypeComboBox.addItem(
			new PaperTypeData(
				StockSetupUtils.getCustomPaperTypeIcon(),
				new ResourceMString(getCustomTypeSetupStringID())));
		// Selected while the listener is detached, so the stock's type is not changed here.
		paperTypeComboBox.setSelectedIndex(0);
		paperTypeComboBox.addItemListener(paperTypeComboBoxListener);
	}

	private String getCustomTypeSetupStringID()
	{
		return "CreateNewStockDialog_paperTypeComboBox-CustomString";
	}

	/**
	 * Keeps the paperSize field and the stock in step with the size combo, and manages the last
	 * slot, which is either the placeholder or the current custom size.
	 */
	private class PaperSizeComboBoxListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (e.getStateChange() == ItemEvent.SELECTED)
			{
				// Choosing the last entry opens the custom size dialog instead of applying a size.
				if (paperSizeComboBox.getSelectedIndex() == paperSizeComboBox.getItemCount() - 1)
				{
					// During initialization, and while a long size is being clipped, selecting the
					// last entry is programmatic and must not open the dialog.
					if (!initializing && !longSizeAdjusted)
					{
						showCustomPaperSizeDialog();
					}
				}
				else
				{
					// store previous selected custom paper size
					// because this item will remove from combo box
					paperSize = ((PaperSizeData) paperSizeComboBox.getSelectedItem()).getPaperSize();
					// The entry's unit is read before the last slot is replaced, so a custom
					// size's own unit reaches the stock.
					PaperSizeUnit unit = ((PaperSizeData) paperSizeComboBox.getSelectedItem()).getPaperSizeUnit();
					// The last slot is reset to a fresh placeholder, so a custom size shown there
					// disappears once another entry is chosen. The selected entry sits before it,
					// so the selection is not disturbed.
					paperSizeComboBox.removeItemAt(paperSizeComboBox.getItemCount() - 1);
					paperSizeComboBox.addItem(new PaperSizeData(null));
					// The stock is updated before the postcard check, which reads the new size.
					updatePaperSize(unit);
					updateComponentsByPaperSize();
				}
			}
		}
	}

	/* Paper Size Combo Box.
	 *
	 */
	private MComboBox createPaperSizeComboBox()
	{
		// The combo's font comes from the A4 entry's resource string.
		final MComboBox comboBox = new MComboBox("CreateNewStockDialog_paperSizeComboBox");
		comboBox.setFont(
			((ResourceMString) (StockSetupUtils
					.getPaperSizeString(PaperSize.PAPERSIZE_A4, null))).getMFont());
		// Picking the last entry again fires no item event because the selection does not change.
		// This popup listener catches that case so the dialog still opens.
		comboBox.addPopupMenuListener(new PopupMenuListener()
		{
			private boolean cancel = false;

			public void popupMenuCanceled(PopupMenuEvent e)
			{
				cancel = true;
			}

			@SuppressWarnings("synthetic-access")
			public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						// The check is deferred until the popup has closed. It skips a cancelled
						// popup and a combo that has lost focus.
						if (!cancel
							&& comboBox.hasFocus()
							&& comboBox.getSelectedIndex() == comboBox.getItemCount() - 1)
						{
							showCustomPaperSizeDialog();
						}
					}
				});
			}

			public void popupMenuWillBecomeVisible(PopupMenuEvent e)
			{
				cancel = false;
			}
		});
		comboBox.addKeyListener(new EscapeKeyAdapter());
		return comboBox;
	}

	/**
	 * This method acquires the paper size. <BR>
	 * @return paper size
	 */
	protected PaperSize getSelectedPaperSize()
	{
		// Returns the field rather than the combo entry, so a size applied directly, such as a
		// clipped long size, counts before its entry is added.
		return paperSize;
	}

	/* Create Paper Type Label.
	 *
	 */
	private MLabel createPaperTypeLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_paperTypeLabel");
		return label;
	}

	/* Combo box for Paper Type.
	 *
	 */
	private MComboBox createPaperTypeComboBox()
	{
		// A custom renderer draws an icon and a label for each row, in the plain paper type's
		// font.
		MComboBox comboBox = new MComboBox("CreateNewStockDialog_paperTypeComboBox");
		comboBox.setName("ComboBox16");
		comboBox.setFont(
			((ResourceMString) StockSetupUtils.getPaperTypeString(PaperType.PLAIN)).getMFont());
		RowCellRenderer renderer = new RowCellRenderer();
		renderer.setLabelFont(
			((ResourceMString) StockSetupUtils.getPaperTypeString(PaperType.PLAIN)).getMFont());
		
		comboBox.setRenderer(renderer);
		comboBox.addKeyListener(new EscapeKeyAdapter());
		
		// On focus loss the whole dialog is repainted after the current event.
		comboBox.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					@SuppressWarnings("synthetic-access")
					public void run()
					{
						repaint();
					}
				});
			}
		});
		return comboBox;
	}

	private class PaperTypeComboBoxListener implements ItemListener
	{
		private CreateNewStockDialog stockDialog = null;

		public PaperTypeComboBoxListener(CreateNewStockDialog stockDialog)
		{
			this.stockDialog = stockDialog;
		}

		/**
		 * Reacts to SELECTED only. The custom row never becomes the stock's type: it opens the
		 * custom type dialog instead.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			if (e.getStateChange() == ItemEvent.SELECTED)
			{
				// The custom row is found by its label's resource ID, not by position.
				if (paperTypeComboBox.getSelectedItem() instanceof PaperTypeData
					&& ((RowData) paperTypeComboBox.getSelectedItem()).getMString()
						instanceof ResourceMString
					&& ((ResourceMString) ((RowData) paperTypeComboBox.getSelectedItem())
						.getMString()).getID()
						.equals(getCustomTypeSetupStringID()))
				{
					// Moves the selection back to the stock's type; that fires this listener again
					// for a normal row, so the stock and controls stay as they were.
					selectPaperType(stock.getPaperType());
					paperTypeComboBox.hidePopup();
					// The dialog receives this dialog so it can later call selectPaperType on it.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							CustomPaperTypeDialog.getInstance().openDialog(stockDialog);
						}
					});
				}
				else
				{
					// The stock is updated before the rules run, since some rules read stock
					// values.
					updatePaperType();
					updateComponentsByPaperType();
				}
			}
		}
	}

	/**
	 * This method acquires the paper type. <BR>
	 * @return paper type
	 */
	protected PaperType getSelectedPaperType()
	{
		// Null while the custom row is selected, because that row is built without a PaperType.
		return ((PaperTypeData) paperTypeComboBox.getSelectedItem()).getPaperType();
	}

	/* Create the check box in the pre-printed.
	 *
	 */
	private MCheckBox createPreprintedCheckBox()
	{
		MCheckBox checkBox = new MCheckBox("CreateNewStockDialog_preprintedCheckBox");
		// Fires on both checking and unchecking; updatePreprintedType reads the final state.
		checkBox.addItemListener(new ItemListener()
		{
			@SuppressWarnings("synthetic-access")
			public void itemStateChanged(ItemEvent e)
			{
				updatePreprintedType();
			}
		});
		checkBox.addKeyListener(new EscapeKeyAdapter());
		return checkBox;
	}

	/* Create Paper Color Label.
	 *
	 */
	private MLabel createPaperColorLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_paperColorLabel");
		return label;
	}

	/* Create a Paper Color Combo Box.
	 *
	 */
	private MComboBox createPaperColorComboBox()
	{
		MComboBox comboBox = new MComboBox("CreateNewStockDialog_paperColorComboBox");
		comboBox.setName("ComboBox16");
		comboBox.setFont(
			((ResourceMString) StockSetupUtils.getPaperColorString(Stock.PRESET_WHITE)).getMFont());
		comboBox.addKeyListener(new EscapeKeyAdapter());
		RowCellRenderer renderer = new RowCellRenderer();
		renderer.setLabelFont(
			((ResourceMString) StockSetupUtils.getPaperColorString(Stock.PRESET_WHITE)).getMFont());
		comboBox.setRenderer(renderer);
		comboBox.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					@SuppressWarnings("synthetic-access")
					public void run()
					{
						repaint();
					}
				});
			}
		});
		return comboBox;
	}

	/**
	 * This method acquires the paper color list. <BR>
	 * @throws ResourceAccessErrorException ResourceAccessErrorException
	 */
	protected void initializePaperColorList() throws ResourceAccessErrorException
	{
		// Rebuilt with the listener detached. Row i maps to paperColorFiles[i]; the extra last row
		// opens the custom color dialog.
		paperColorComboBox.removeItemListener(paperColorItemListener);
		paperColorComboBox.removeAllItems();
		// The array is replaced on every rebuild, so indexes from an earlier list are no longer
		// valid.
		paperColorFiles = StockSetupUtils.getPaperColorList();
		for (int i = 0; i < paperColorFiles.length; i++)
		{
			// Icons are looked up by index and labels by color file.
			paperColorComboBox.addItem(
				new RowData(
					StockSetupUtils.getPaperColorIconFromIndex(i),
					StockSetupUtils.getPaperColorString(paperColorFiles[i])));
		}
		// No file matches this row; the color listener turns it back to the stock's color.
		paperColorComboBox.addItem(
			new RowData(
				StockSetupUtils.getCustomPaperColorIcon(),
				new ResourceMString(getCustomColorSetupStringID())));
		paperColorComboBox.addItemListener(paperColorItemListener);
	}

	/**
	 * This method acquires the sheet fed from the tray. <BR>
	 * @param tray tray
	 *
	 * @param editable weight spinner range adjust mode
	 */
	protected void initializePaperWeight(TrayNo tray, boolean editable)
	{
		// Sets the weight range label and the spinner bounds for one tray, or for all trays when
		// tray is null.
		int min, max;

		if (tray != null)
		{
			min = StockValidator.getRangeOfWeightMin(tray);
			max = StockValidator.getRangeOfWeightMax(tray);
		}
		else
		{
			// Only without a tray, and only when editable, is the stock's weight itself pulled
			// into the all-tray range.
			int currentValue = stock.getPaperWeight();

			min = StockValidator.getRangeOfWeightMinAllTray();
			max = StockValidator.getRangeOfWeightMaxAllTray();

			if (editable)
			{
				if (currentValue < min)
				{
					try
					{
						stock.setPaperWeight(min);
						weightSpinner.setValue((double) currentValue); // Yes. Not min.
						updateStockDetails(stock);
					}
					catch (WrongStateException e)
					{
						throw new ViewRuntimeException(e);
					}
				}
				else if (currentValue > max)
				{
					try
					{
						stock.setPaperWeight(max);
						weightSpinner.setValue((double) currentValue); // Yes. Not max.
						updateStockDetails(stock);
					}
					catch (WrongStateException e)
					{
						throw new ViewRuntimeException(e);
					}
				}
			}
		}
		// The range label and spinner bounds are updated in both cases.
		setWeightRangeLabel(min, max);
	}

	/**
	 * Example: min 64 and max 300 fill the resource pattern with 64 and 300 and set the spinner's
	 * bounds to 64.0 and 300.0.
	 */
	private void setWeightRangeLabel(int min, int max)
	{
		MString pattern = new ResourceMString("CreateNewStockDialog_weightRangeLabel");
		MString[] contents = { new FixMString(min), new FixMString(max) };
		// The pattern is filled when the label renders, so a language change keeps the numbers.
		weightRangeLabel.setText(new FormattedCompositeMString(pattern, contents));

		((SoundableSpinnerModel) weightSpinner.getModel()).setMinimum(new Double(min));
		((SoundableSpinnerModel) weightSpinner.getModel()).setMaximum(new Double(max));
	}

	private String getCustomColorSetupStringID()
	{
		return "CreateNewStockDialog_paperColorComboBox-CustomString";
	}

	/**
	 * Uses the combo index as the array index, so it assumes the list is aligned as built in
	 * initializePaperColorList.
	 */
	private PaperColorFile getSelectedPaperColorFile()
	{
		return paperColorFiles[paperColorComboBox.getSelectedIndex()];
	}

	/**
	 * @param paperColor paper color
	 *
	 */
	public void selectPaperColorList(PaperColorFile paperColor)
	{
		// Preset colors are searched in the first getPresetColorCount() entries, custom colors
		// after them, both by file name. Example: with 4 presets, a custom color is searched from
		// index 4. If nothing matches, index 0 is selected.
		boolean isPreset = StockSetupUtils.isPresetPaperColor(paperColor);
		int index = 0;
		if (isPreset)
		{
			for (int i = 0; i < StockSetupUtils.getPresetColorCount(); i++)
			{
				if (paperColorFiles[i].getFileName().equals(paperColor.getFileName()))
				{
					index = i;
					break;
				}
			}
		}
		else
		{
			for (int i = StockSetupUtils.getPresetColorCount(); i < paperColorFiles.length; i++)
			{
				if (paperColorFiles[i].getFileName().equals(paperColor.getFileName()))
				{
					index = i;
					break;
				}
			}
		}
		// updatePaperColor is also called directly, because no event fires when the index does not
		// change.
		paperColorComboBox.setSelectedIndex(index);
		updatePaperColor();
	}

	/* Paper weight label.
	*
	*/
	private MLabel createWeightLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_weightLabel");
		return label;
	}

	/**
	 * Get a default spinner model.
	 * @param min
	 *            Spinner Minimum value.
	 * @param max
	 *            Spinner Max value.
	 * @return Spinner model.
	 */
	protected SoundableSpinnerModel getDefaultWeightSpinnerModel(double min, double max)
	{
		// Overridable model that starts at 90 gsm and steps by 1 within the given bounds.
		return new SoundableSpinnerModel(WEIGHT_VALUE_DEFAULT, min, max, WEIGHT_VALUE_STEP);
	}

	/* Create a Paper weight Spinner.
	 *
	 */
	private SoundableSpinner createWeightSpinner()
	{
		// Starts with bounds of 52 to 350; adjustWeightSpinnerRange narrows them per paper type.
		SoundableSpinner spinner =
			new SoundableSpinner(
				getDefaultWeightSpinnerModel(WEIGHT_VALUE_MIN, WEIGHT_VALUE_MAX));
		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("CreateNewStockDialog_weightSpinner"));
		// The editor uses a three-digit pattern and the three-character input length.
		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(
				spinner
				, STOCK_SPINNER_FORMAT
				, WEIGHT_VALUE_INPUTABLE_LENGTH
				);
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		// Escape in the editor's text field closes the dialog like Cancel, which also destroys the
		// stock.
		editor.getTextField().addKeyListener(new KeyAdapter() {
			/*
			 * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
			 **/
			public void keyPressed(KeyEvent e)
			{
				if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
				{
					// Cancel actionToPerform(Cancel Button)
					dispose();
				}
			};
		});
		spinner.setEditor(editor);
		// Every value change, typed, stepped or set by code, writes the weight into the stock.
		spinner.addChangeListener(new ChangeListener()
		{
			@SuppressWarnings("synthetic-access")
			public void stateChanged(ChangeEvent e)
			{
				updatePaperWeight();
			}
		});

		return spinner;
	}

	/**
	 * Blank paper weight spinner shown while the weight is disabled.
	 */
	private SoundableSpinner createBlankWeightSpinner()
	{
		// Disabled placeholder with no sound, shown in place of weightSpinner while the paper type
		// does not allow a weight.
		SoundableSpinner spinner =
			new SoundableSpinner(new SoundableSpinnerModel(
				WEIGHT_VALUE_DEFAULT,
				WEIGHT_VALUE_MIN,
				WEIGHT_VALUE_MAX,
				WEIGHT_VALUE_STEP));
		spinner.setBounds(new ResourcePosition("CreateNewStockDialog_blankWeightSpinner"));
		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(
				spinner
				, "#"
				, 0
				, false
				);
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.setSoundEnable(false);
		spinner.setEditor(editor);
		spinner.setEnabled(false);
		return spinner;
	}

	/**
	 * This method gets value of paper weight. <BR>
	 * @return value of paper weight
	 */
	protected int getPaperWeightValue()
	{
		// Example: 90.0 becomes 90; fractions are dropped.
		return ((Double) weightSpinner.getValue()).intValue();
	}

	/* Create a Paper Weight range label.
	 *
	 */
	private MLabel createWeightRangeLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_weightRangeLabel");
		return label;
	}

	/* Create Paper Coating Label.
	 *
	 */
	private MLabel createPaperCoatingLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_paperCoatingLabel");
		return label;
	}

	/* Create Paper Coating combo box.
	 *
	 */
	private MComboBox createPaperCoatingComboBox()
	{
		// Rows are added by index from StockSetupUtils, so a combo index equals the coating index
		// that getCoatingTypeFromIndex expects.
		MComboBox comboBox = new MComboBox("CreateNewStockDialog_paperCoatingComboBox");
		comboBox.setName("ComboBox16");
		comboBox.setFont(
			((ResourceMString) StockSetupUtils.getCoatingTypeString(CoatingType.UNCOATED)).getMFont());
		RowCellRenderer renderer = new RowCellRenderer();
		renderer.setLabelFont(
			((ResourceMString) StockSetupUtils.getCoatingTypeString(CoatingType.UNCOATED)).getMFont());
		comboBox.setRenderer(renderer);
		for (int i = 0; i < StockSetupUtils.getCoatingTypeLength(); i++)
		{
			comboBox.addItem(
				new RowData(
					StockSetupUtils.getCoatingIconFromIndex(i),
					StockSetupUtils.getCoatingTypeStringFromIndex(i)));
		}
		// No state check: a change fires this for both the deselected and the selected item, so
		// the updates run twice with the same final index.
		comboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e)
			{
				updateCoatingType();
				updateComponentsByCoatingType();
			}
		});
		comboBox.addKeyListener(new EscapeKeyAdapter());
		return comboBox;
	}

	/**
	 * Adjusts the paper size depending on the selected coating type. <BR>
	 *
	 * For matte coated paper, and for coated or cast coated paper lighter than the minimum weight,
	 * a paper size longer than the maximum width is reset to the default.
	 *
	 */
	protected void updateComponentsByCoatingType()
	{
		// Matte coated always checks the width. Coated and cast coated check it only below 72 gsm.
		// Example: coated at 64 gsm with a length of 5000 in the process direction is reset to the
		// default size.
		CoatingType coatingType = getSelectedCoatingType();
		if (coatingType == CoatingType.MATTE_COATED)
		{
			updatePaperSizeByCoatingType();
		}
		else if (coatingType == CoatingType.COATED || coatingType == CoatingType.CAST_COATED)
		{
			if (stock.getPaperWeight() < VALIDATION_MIN_WEIGHT_FOR_WIDTH_VALUE)
			{
				updatePaperSizeByCoatingType();
			}
		}
	}

	/* Resets the paper size to the default when it exceeds the maximum width.
	 *
	 */
	private void updatePaperSizeByCoatingType()
	{
		// Same test and reset as updatePaperSizeByPaperType, reached from the coating and film
		// rules.
		if (stock.getPaperSize().getSizeInProcess() > VALIDATION_MAX_WIDTH_VALUE_FOR_STOCK)
		{
			selectPaperSize(StockSetupUtils.getDefaultPaperSize(trayNo));
		}
	}

	/**
	 * This method acquires selected coating type. <BR>
	 * @return selected coating type
	 */
	private CoatingType getSelectedCoatingType()
	{
		// Maps the combo index back through StockSetupUtils.
		return StockSetupUtils.getCoatingTypeFromIndex(paperCoatingComboBox.getSelectedIndex());
	}

	/* Create a Modulus Label.
	 *
	 */
	private MLabel createModulusLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_modulusLabel");
		return label;
	}

	/* Create a Modulus None Radio Button.
	 *
	 */
	private MRadioButton createModulusNoneRadioButton()
	{
		// Created disabled; in this class only setModulusEnabled changes its selection.
		MRadioButton radioButton = new MRadioButton("CreateNewStockDialog_modulusNoneRadioButton");
		radioButton.setEnabled(false);
		return radioButton;
	}

	/* Create a Modulus Radio Button.
	 *
	 */
	private MRadioButton createModulusRadioButton()
	{
		// No text; the bounds are set explicitly from a resource position.
		MRadioButton radioButton = new MRadioButton();
		radioButton.setBounds(new ResourcePosition("CreateNewStockDialog_modulusRadioButton"));
		radioButton.setEnabled(false);
		return radioButton;
	}

	/**
	 * Create a Modulus Spinner.
	 * @return Modulus Spinner.
	 */
	private SoundableSpinner createModulusSpinner()
	{
		// The range is 2 to 255 in steps of 1, so an enabled modulus always stores at least 2.
		SoundableSpinner spinner =
			new SoundableSpinner(
				new SoundableSpinnerModel(2.0, 2.0, 255.0, 1.0));
		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("CreateNewStockDialog_modulusSpinner"));
		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(
				spinner
				, "###"
				, 3
				);
		editor.getTextField().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e)
			{
				if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
				{
					// Cancel actionToPerform(Cancel Button)
					dispose();
				}
			};
		});
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		spinner.setEditor(editor);
		// Each change writes the sequence. While the none radio is selected, that stores 1
		// whatever the spinner shows.
		spinner.addChangeListener(new ChangeListener()
		{
			@SuppressWarnings("synthetic-access")
			public void stateChanged(ChangeEvent e)
			{
				updateSequence();
			}
		});
		return spinner;
	}

	/**
	 * Create Spinner for  blank Modulus.
	 * @return  blank Modulus Spinner.
	 */
	private SoundableSpinner createBlankModulusSpinner()
	{
		SoundableSpinner spinner =
			new SoundableSpinner(
				new SoundableSpinnerModel(2.0, 2.0, 255.0, 1.0));
		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("CreateNewStockDialog_blankModulusSpinner"));
		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(
				spinner
				, "#"
				, 0
				, false
				);
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.setSoundEnable(false);
		spinner.setEditor(editor);
		spinner.setEnabled(false);
		return spinner;
	}

	/* Create MLabel Modulus range.
	 *
	 */
	private MLabel createModulusRangeLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_modulusRangeLabel");
		return label;
	}

	/**
	 * @return Number of the paper
	 */
	private int getSelectedModulus()
	{
		// 1 means modulus off; otherwise the spinner value is truncated to an int.
		if (modulusNoneRadioButton.isSelected())
		{
			return 1;
		}
		else
		{
			return ((Double) modulusSpinner.getValue()).intValue();
		}
	}

	/**
	 * Create grain direction of the label.
	 * @return grain direction of the label
	 */
	private MLabel createGrainLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_grainLabel");
		return label;
	}

	/*  Create the long edge radio button of grain direction.
	 *
	 */
	private MRadioButton createLongEdgeRadioButton()
	{
		// Both grain radios call updateGrain on every change, so one switch runs it twice; the
		// result depends only on the long edge button.
		MRadioButton radioButton = new MRadioButton("CreateNewStockDialog_longEdgeRadioButton");
		radioButton.addItemListener(new ItemListener()
		{
			@SuppressWarnings("synthetic-access")
			public void itemStateChanged(ItemEvent e)
			{
				updateGrain();
			}
		});
		radioButton.addKeyListener(new EscapeKeyAdapter());
		return radioButton;
	}

	/*  Create the short edge radio button of grain direction.
	 *
	 */
	private MRadioButton createShortEdgeRadioButton()
	{
		MRadioButton radioButton = new MRadioButton("CreateNewStockDialog_shortEdgeRadioButton");
		radioButton.addItemListener(new ItemListener()
		{
			@SuppressWarnings("synthetic-access")
			public void itemStateChanged(ItemEvent e)
			{
				updateGrain();
			}
		});
		radioButton.addKeyListener(new EscapeKeyAdapter());
		return radioButton;
	}

	/**
	 * @return grain direction of the paper
	 */
	private GrainType getSelectedGrainType()
	{
		// Anything that is not long edge is stored as SHORT.
		if (longEdgeRadioButton.isSelected())
		{
			return GrainType.LONG;
		}
		else
		{
			return GrainType.SHORT;
		}
	}

	/* Create the label punched holes on paper.
	 *
	 */
	private MLabel createHolePunchedLabel()
	{
		MLabel label = new MLabel("CreateNewStockDialog_holePunchedLabel");
		return label;
	}

	/* Create the Combo Box punched holes on paper.
	 *
	 */
	private MComboBox createHolePunchedComboBox()
	{
		// Rows come from StockSetupUtils by index, so the combo index maps straight to a
		// DrilledType.
		MComboBox comboBox = new MComboBox("CreateNewStockDialog_holePunchedComboBox");
		comboBox.setName("ComboBox16");
		comboBox.setFont(
			((ResourceMString) StockSetupUtils.getDrilledTypeString(DrilledType.NONE)).getMFont());
		RowCellRenderer renderer = new RowCellRenderer();
		renderer.setLabelFont(
			((ResourceMString) StockSetupUtils.getDrilledTypeString(DrilledType.NONE)).getMFont());
		comboBox.setRenderer(renderer);
		for (int i = 0; i < StockSetupUtils.getDrilledTypeLength(); i++)
		{
			comboBox.addItem(new RowData(
				StockSetupUtils.getDrilledIconFromIndex(i),
				StockSetupUtils.getDrilledTypeStringFromIndex(i)));
		}
		comboBox.addItemListener(new ItemListener()
		{
			@SuppressWarnings("synthetic-access")
			public void itemStateChanged(ItemEvent e)
			{
				updateDrilledType();
			}
		});
		comboBox.addKeyListener(new EscapeKeyAdapter());

		return comboBox;
	}

	/**
	 * Create a punched type combo box usually disabled.
	 * @return disable punched type combo box
	 */
	private MComboBox createDisableHolePunchedComboBox()
	{
		// Has no items; it only fills the space while punching is not allowed.
		MComboBox comboBox = new MComboBox("CreateNewStockDialog_disableHolePunchedComboBox");
		comboBox.setName("ComboBox16");
		comboBox.setEnabled(false);

		return comboBox;
	}

	/**
	 * This method get selected punched type. <BR>
	 * @return selected punched type
	 */
	protected DrilledType getSelectedDrilledType()
	{
		// NONE whenever the combo is disabled, whatever index it shows.
		if (holePunchedComboBox.isEnabled())
		{
			return StockSetupUtils.getDrilledTypeFromIndex(holePunchedComboBox.getSelectedIndex());
		}
		else
		{
			return DrilledType.NONE;
		}
	}

	/* Create a button for the advanced settings.
	 *
	 */
	private MButton createAdvancedSetupButton()
	{
		// Opens the advanced dialog for this stock and tray, then calls the valueChange hook.
		MButton button = new MButton("CreateNewStockDialog_advancedSetupButton");
		button.addActionListener(new ActionListener()
		{
			@SuppressWarnings("synthetic-access")
			public void actionPerformed(ActionEvent e)
			{
				getAdvancedStockSetupDialog().openDialog(stock, trayNo);
				valueChange();
			}
		});
		button.addKeyListener(new EscapeKeyAdapter());
		return button;
	}

	/**
	 * This method sets up the extended stock settings dialog.<BR>
	 * @return <code>advancedStockSetupDialog</code>
	 */
	private AdvancedStockSetupDialog getAdvancedStockSetupDialog()
	{
		// Created once and reused. Its listener is attached only at creation, so it is never
		// registered twice.
		if (null == advancedStockSetupDialog)
		{
			advancedStockSetupDialog = new AdvancedStockSetupDialog();
			advancedStockSetupDialog.addAdvancedStockDialogListener(
				new AdvancedStockSetupDialogListenerImpl());
		}
		return advancedStockSetupDialog;
	}

	/* Create the save check box.
	 *
	 */
	private MCheckBox createSaveInCheckBox()
	{
		// No listener; the box is read only when writing, by isWriteTemporary and finishWrite.
		MCheckBox checkBox = new MCheckBox("CreateNewStockDialog_saveInCheckBox");
		checkBox.addKeyListener(new EscapeKeyAdapter());
		return checkBox;
	}

	/* Create a test print button.
	*
	*/
	private MButton createTestPrintButton()
	{
		MButton button = new MButton("CreateNewStockDialog_testPrintButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener()
		{
			@SuppressWarnings("synthetic-access")
			public void actionPerformed(ActionEvent e)
			{
				// Without a tray, the test print gets a null tray; otherwise it gets the writeable
				// tray from the tray properties.
				if (trayNo == null)
				{
					getNormalTestPrintDialog().openDialog(stock, stock.getAdvancedStock(), null);
				}
				else
				{
					try
					{
						getNormalTestPrintDialog().openDialog(
							stock,
							stock.getAdvancedStock(),
							TrayPropertiesManager
								.getInstance()
								.getTrayProperties(trayNo)
								.getWriteableTray());
					}
					catch (WrongStateException e1)
					{
						// If the tray cannot be read, the error is logged and no test print dialog
						// opens.
						log.debug(e1);
					}
					catch (WrongRangeException e1)
					{
						log.debug(e1);
					}
				}
			}
		});
		return button;
	}

	/**
     * This method sets up the normal test print dialog.<BR>
     * @return <code>normalTestPrintDialog</code>
     */
    private NormalTestPrintDialog getNormalTestPrintDialog()
    {
        // Created on first use; dispose closes it if it is showing.
        if (null == normalTestPrintDialog)
        {
            normalTestPrintDialog = new NormalTestPrintDialog();
        }
        return normalTestPrintDialog;
    }

	/* Generate a help button.
	*
	*/
	private MButton createHelpButton()
	{
		// Opens a fixed help page for this dialog.
		MButton button = new MButton("CommonText_HelpButton");
		button.setBounds(new ResourcePosition("CreateNewStockDialog_helpButton"));
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener()
		{
			@SuppressWarnings("synthetic-access")
			public void actionPerformed(ActionEvent e)
			{
				HelpKit.getInstance().openDialog("tray_props3.html");
			}
		});
		return button;
	}

	/* Create an OK button.
	 *
	 */
	private MButton createOKButton()
	{
		// Also the default button, so Enter reaches okStockAction.
		MButton button = new MButton("CreateNewStockDialog_okButton");
		button.addActionListener(new ActionListener()
		{
			@SuppressWarnings("synthetic-access")
			public void actionPerformed(ActionEvent e)
			{
				okStockAction();
			}
		});
		button.addKeyListener(new EscapeKeyAdapter());
		return button;
	}

	/**
	 * Executed when "OK" button is pushed. 
	 *
	 */
	private void okStockAction()
	{
		// Runs the checks in order and stops at the first name error: an empty name while the
		// field is enabled, then an existing file with that name when overwrite checking is on.
		if (nameTextField.isEnabled() && nameTextField.getText().equals(""))
		{
			showStockNameErrorPopup("PopupDialog_002ShortString", "PopupDialog_002LongString");
			return;
		}
		// The name comes from the stock, which the field's document listener keeps in sync.
		if (checkOverwrite() && StockSetupUtils.exists(stock.getFileName()))
		{
			showStockNameErrorPopup("PopupDialog_003ShortString", "PopupDialog_003LongString");
			return;
		}

		// Set so that selecting the clipped custom size does not open the custom size dialog.
		longSizeAdjusted = true;

		// Each check clips the size itself when it matches, and the popup only informs; the flow
		// continues to validation.
		if (isLongerWithPaperWeightMax())
		{
			PopupDialog.show(
				DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_037ShortString"),
				new ResourceMString("PopupDialog_037LongString"));
		}
		// Runs after the first check, so it sees the size that check may already have clipped.
		if (isLongerWithPaperWeightMin())
		{
			PopupDialog.show(
				DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_064ShortString"),
				new ResourceMString("PopupDialog_064LongString"));
		}

		// Cleared before validation so later selections behave as user edits again.
		longSizeAdjusted = false;

		if (checkStockValidation())
		{
			try
			{
				// Reached only when every assigned tray accepts the stock; otherwise the confirm
				// popup's yes action writes it instead.
				write();
			}
			catch (StockAlreadyInUseException e1)
			{
				showStockInUsePopup(e1);
			}
			catch (ResourceAccessErrorException e1)
			{
				showAccessErrorPopup(e1.getFileName(), e1);
			}
			catch (ResourceSaveErrorException e1)
			{
				showSaveErrorPopup(e1.getFileName(), e1);
			}
			catch (IllegalResourceNameException e)
			{
				FileValidationResourceErrorPopup.showIllegalResourceNameException();
			}
		}
	}

	/**
	 * Shows a fixed error popup; the dialog stays open so another name can be tried.
	 */
	private void showStockInUsePopup(Exception e)
	{
		log.debug("delete InUsePopup open");
		PopupDialog.show(
			DialogType.ERROR_TYPE,
			new ResourceMString("PopupDialog_023ShortString"),
			new ResourceMString("PopupDialog_023LongString"));
	}

	/*
	 * Checks whether the paper is longer than the maximum width <BR>
	 * AND heavier than 220 gsm; if so, the paper size is clipped. <BR>
	 */
	private boolean isLongerWithPaperWeightMax()
	{
		// Example: a length of 5000 in the process direction at 250 gsm is over both limits, so
		// the size is clipped and true is returned.
		if (isLongerWidth() && stock.getPaperWeight() > VALIDATION_MAX_WEIGHT_FOR_WIDTH_VALUE)
		{
			okWithLongSizeValidationClosed();
			return true;
		}
		return false;
	}

	/*
	 * Checks whether the paper is longer than the maximum width <BR>
	 * AND lighter than 72 gsm for film or coated paper; if so, the paper size is clipped. <BR>
	 */
	private boolean isLongerWithPaperWeightMin()
	{
		// Example: film at 64 gsm with a length over 4880 is clipped. Uncoated paper at 64 gsm is
		// not, unless the type is film.
		if (isLongerWidth()
			&& stock.getPaperWeight() < VALIDATION_MIN_WEIGHT_FOR_WIDTH_VALUE
			&& (stock.getPaperType() == PaperType.FILM
				|| stock.getCoatingType() == CoatingType.COATED
				|| stock.getCoatingType() == CoatingType.CAST_COATED))
		{
			okWithLongSizeValidationClosed();
			return true;
		}
		return false;
	}

	/**
	 * Clips the paper size to the maximum width and selects it as a custom size. <BR>
	 */
	public void okWithLongSizeValidationClosed()
	{
		// The cross-process side is kept and 4880 is used as the second argument of the new size.
		// Callers must set longSizeAdjusted around this call, because the selection it makes would
		// otherwise open the custom size dialog.
		PaperSize adjustSize =
			new PaperSize(paperSize.getSizeCrossProcess(), VALIDATION_MAX_WIDTH_VALUE_FOR_STOCK);
		// The field is set first because updatePaperSize reads the size through
		// getSelectedPaperSize.
		paperSize = adjustSize;
		updatePaperSize(null);
		setCustomPaperSizeItemToComboBox();
	}

	/**
	 * Validates the stock against each tray it is already assigned to and collects the failing
	 * trays. With none, it returns true; otherwise it shows a confirm popup and returns false.
	 */
	private boolean checkStockValidation()
	{
		ArrayList<TrayNo> errorTray = new ArrayList<TrayNo>();
		// The local trayNo in the loop below hides the dialog's field; each iteration checks one
		// assigned tray.
		List<TrayNo> assignedTray = RMLUtils.getAssignedTray(stock);
		for (TrayNo trayNo : assignedTray)
		{
			Tray tray = TrayUtils.getTray(trayNo);
			PaperDirection assignedTrayDirection = tray.getPaperOrientation();
			// The direction used for validation comes from getAvailablePaperDirection, not from
			// the tray alone.
			PaperDirection direction = getAvailablePaperDirection(
					stock
					, trayNo
					, assignedTrayDirection
					);
			try
			{
				TrayUtils.getTrayValidator(trayNo).validate(stock, direction);
			}
			catch (WrongPaperSizeException e)
			{
				// Only size errors of type 1 and 2, logged as long and short size errors, mark the
				// tray; any other type is ignored.
				if (e.getType() == 1)
				{
					errorTray.add(trayNo);
					log.debug("Long Size Error " + trayNo);
				}
				else if (e.getType() == 2)
				{
					errorTray.add(trayNo);
					log.debug("Short Size Error " + trayNo);
				}
			}
			catch (WrongPaperWeightException e)
			{
				errorTray.add(trayNo);
				log.debug("Wrong Paper Weight Error " + trayNo);
			}
			catch (WrongPaperTypeException e)
			{
				errorTray.add(trayNo);
				log.debug("Wrong Paper Type " + trayNo);
			}
			catch (WrongCoatingTypeException e)
			{
				errorTray.add(trayNo);
				log.debug("Wrong Coating Type " + trayNo);
			}
		}
		// With no failing tray the stock may be written at once.
		if (errorTray.size() == 0)
		{
			// You do not errors occur.
			return true;
		}
		else
		{
			// Assigned to the tray, it is not possible to register a stock.

			if (TrayUtils.hasTray(TrayNo.DFIN_INTERPOSER))
			{
				// The popup text depends on the interposer tray, the system width flag and the
				// D2GIP profile; each combination uses its own resource ID.
				if (StockValidator.isSystemWidthMaxLongSize())
				{
					if (ProfileUtils.isD2GIPEnable())
					{
						showPaperErrorPopup(
							errorTray,
							"PopupDialog_061ShortString",
							"PopupDialog_061-3LongString");
					}
					else
					{
						showPaperErrorPopup(
							errorTray,
							"PopupDialog_061ShortString",
							"PopupDialog_061LongString");
					}
				}
				else
				{
					if (ProfileUtils.isD2GIPEnable())
					{
						showPaperErrorPopup(
							errorTray,
							"PopupDialog_061ShortString",
							"PopupDialog_061-4LongString");
					}
					else
					{
						showPaperErrorPopup(
							errorTray,
							"PopupDialog_061ShortString",
							"PopupDialog_061-2LongString");
					}
				}
			}
			else
			{
				// Without the interposer tray, the popup depends only on the system width flag.
				log.debug("Validation Check : without OCT / without T1 config (checkStockValidation)");
				if (StockValidator.isSystemWidthMaxLongSize())
				{
					showPaperErrorPopup(
						errorTray,
						"PopupDialog_034ShortString",
						"PopupDialog_034LongString");
				}
				else
				{
					showPaperErrorPopup(
						errorTray,
						"PopupDialog_034ShortString",
						"PopupDialog_034-2LongString");
				}
			}
			// False here means the write is left to the confirm popup's yes action.
			return false;
		}
	}

	/*
	 * Paper direction for validation: forced by the size if only one is available, otherwise the
	 * dialog's direction or the tray's direction.
	 */
	private PaperDirection getAvailablePaperDirection(
		Stock stock
		, TrayNo assignedTrayNo
		, PaperDirection assignedTrayDirection
		)
	{
		// Order of precedence: a direction the validator forces for this size, then the direction
		// given to openDialog, then the assigned tray's own orientation.
		PaperSize size = stock.getPaperSize();
		AvailablePaperDirection direction =
			TrayUtils.getTrayValidator(assignedTrayNo).getAvailablePaperDirection(size);
		// A size that fits only one way gets that direction, whatever the tray or dialog says.
		if (AvailablePaperDirection.LEF == direction)
		{
			return PaperDirection.LEF;
		}
		if (AvailablePaperDirection.SEF == direction)
		{
			return PaperDirection.SEF;
		}

		// The direction given to openDialog overrides the tray's orientation.
		if (paperDirection != null)
		{
			return paperDirection;
		}

		return assignedTrayDirection;
	}

	/**
	 * The method displays the error popup for the assignment to the tray failure. <BR>
	 * @param errorTray error tray
	 * @param shortString short string
	 * @param longString long string
	 *
	 */
	protected void showPaperErrorPopup(
		List<TrayNo> errorTray,
		String shortString,
		String longString)
	{
		// The long text is filled with the stock's file name and the joined names of the failing
		// trays.
		FormattedCompositeMString formattedLongString =
			new FormattedCompositeMString(
				new ResourceMString(longString),
				new MString[] {
					new FixMString(stock.getFileName()),
					getAssignedTrayString(errorTray)});

		// The single confirm dialog is re-initialized with new text each time before it is shown.
		getInitializedStockConfirmDialog().initializeInstance(
			DialogType.QUESTION_TYPE,
			new ResourceMString(shortString),
			formattedLongString);

		getInitializedStockConfirmDialog().setVisible(true);
	}

	/**
	 * Each tray name is formatted by the resource pattern and appended with no extra separator; an
	 * empty list gives an empty string.
	 */
	private MString getAssignedTrayString(List<TrayNo> assignedTray)
	{
		String trayText = new String("");
		for (TrayNo trayNo : assignedTray)
		{
			trayText += getTrayNameString(trayNo);
		}
		return new FixMString(trayText);
	}

	/**
	 * Formats one tray number with the shared pattern and returns the resulting plain string.
	 */
	private String getTrayNameString(TrayNo trayNo)
	{
		MString pattern = new ResourceMString("PopupDialog_assignedTrayNameString");
		MString[] contents = { TrayUtils.getPopupTrayNoMString(trayNo)};
		return new FormattedCompositeMString(pattern, contents).getString();
	}


	/**
	 * Created on first use; dispose closes it if it is visible.
	 */
	private InitializedStockConfirmDialog getInitializedStockConfirmDialog()
	{
		if (initializedStockConfirmDialog == null)
		{
			initializedStockConfirmDialog = new InitializedStockConfirmDialog();
		}
		return initializedStockConfirmDialog;
	}

	/**
	 *
	 *  QUESTION_TYPE: <BR>
	 * <div>
	 * An instance of this dialog is held by this class.  
	 * Creation calls, initializations, reset calls of an instance, and displays of an instance are executed
	 *  by this class. 
	 * </div><br>
	 * <br>
	 */
	private class InitializedStockConfirmDialog extends PopupDialog
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Constructor.
		 */
		protected InitializedStockConfirmDialog()
		{
			// The texts given here are only defaults; showPaperErrorPopup replaces them before
			// each show.
			super(
				DialogType.QUESTION_TYPE,
				new ResourceMString("PopupDialog_034ShortString"),
				new ResourceMString("PopupDialog_034LongString"));
		}

		/**
		 * Execute stock write process if yes button action.
		 */
		protected void doProtectedYesAction()
		{
			// Yes writes the stock even though some assigned trays rejected it, with the same
			// error popups as okStockAction.
			try
			{
				write();
			}
			catch (ResourceAccessErrorException e1)
			{
				showAccessErrorPopup(e1.getFileName(), e1);
			}
			catch (ResourceSaveErrorException e1)
			{
				showSaveErrorPopup(e1.getFileName(), e1);
			}
			catch (StockAlreadyInUseException e1) {
				showStockInUsePopup(e1);
			}
			catch (IllegalResourceNameException e) {
				FileValidationResourceErrorPopup.showIllegalResourceNameException();
			}
		}
		
		/**
		 * Public wrapper so the outer class can call the superclass initializeInstance.
		 */
		public void initializeInstance(DialogType type, MString shortString, MString longString)
		{
    		super.initializeInstance(type, shortString, longString);
		}
	}

	/**
	 * Show popup stock name error. <BR>
	 * @param shortString Short status message
	 * @param longString Detailed status message
	 */
	protected void showStockNameErrorPopup(String shortString, String longString)
	{
		// The single error dialog is reused and re-initialized with the given resource IDs each
		// time.
		getValidationStockNameErrorDialog().initializeInstance(
			DialogType.ERROR_TYPE,
			new ResourceMString(shortString),
			new ResourceMString(longString));
		getValidationStockNameErrorDialog().setVisible(true);
	}

	/**
	 * Created on first use; dispose closes it if it is visible.
	 */
	private ValidationStockNameErrorDialog getValidationStockNameErrorDialog()
	{
		if (validationStockNameErrorDialog == null)
		{
			validationStockNameErrorDialog = new ValidationStockNameErrorDialog();
		}

		return validationStockNameErrorDialog;
	}

	/**
	 * Error-only popup for name problems; it carries no action.
	 */
	private class ValidationStockNameErrorDialog extends PopupDialog
	{
		private static final long serialVersionUID = 1L;

		protected ValidationStockNameErrorDialog()
		{
			super(
				DialogType.ERROR_TYPE,
				new ResourceMString("PopupDialog_002ShortString"),
				new ResourceMString("PopupDialog_002LongString"));
		}

		/**
		 * Yes does nothing, so the dialog stays open for the name to be corrected.
		 */
		protected void doProtectedYesAction()
		{
		}

		public void initializeInstance(DialogType type, MString shortString, MString longString)
		{
			super.initializeInstance(type, shortString, longString);
		}
	}

	/**
	 * Returns whether to conduct a stock overwrite check at the 'OK' button pressed.<BR>
	 * @return True: check ON<BR>
	 * 		   False:killed check processing<BR>
	 */
	protected boolean checkOverwrite()
	{
		// Subclasses return false to allow saving under a name that already exists.
		return true;
	}

	/* Create a cancel button.
	 *
	 */
	private MButton createCancelButton()
	{
		// Writes nothing; dispose destroys the stock.
		MButton button = new MButton("CreateNewStockDialog_cancelButton");
		button.addActionListener(new ActionListener()
		{
			@SuppressWarnings("synthetic-access")
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
		button.addKeyListener(new EscapeKeyAdapter());
		return button;
	}

	/* Create a close button.
	 *
	 */
	private MButton createCloseButton()
	{
		// Hidden by default, and the same as Cancel when shown.
		MButton button = new MButton("CreateNewStockDialog_closeButton");
		button.addActionListener(new ActionListener()
		{
			@SuppressWarnings("synthetic-access")
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
		button.addKeyListener(new EscapeKeyAdapter());

		// Shown only if a subclass changes its visibility; this class keeps it hidden.
		button.setVisible(false);
		return button;
	}

	/**
	 * Create a separator of the end.
	 */
	private JSeparator createBaseSeparator()
	{
		// Bounds come from its own resource position; it stays visible.
		JSeparator separator = new JSeparator();
		separator.setName("HorizontalSeparator");
		separator.setBounds(new ResourcePosition("CreateNewStockDialog_baseSeparator"));
		return separator;
	}

	/**
	 * Create a separator Hidden assorted by the media test print button.
	 */
	private JSeparator createHorizontalSeparator()
	{
		// initializeLayout shows or hides it together with the test print button.
		JSeparator separator = new JSeparator();
		separator.setName("HorizontalSeparator");
		separator.setBounds(new ResourcePosition("CreateNewStockDialog_horizontalSeparator"));
		return separator;
	}

	/**
	 * This method acquires the name of input Stock.<BR>
	 * @return input stock name
	 */
	public String getInputStockName()
	{
		// Returns the raw field text, which may be empty.
		return nameTextField.getText();
	}

	/* Create new instance of custom paper size dialog.
	 *
	 */
	private CustomPaperSizeDialog initializeCustomPaperSizeDialog()
	{
		// Each new dialog gets a fresh listener, so callbacks go to this dialog instance.
		CustomPaperSizeDialog customPaperSizeDialog = new CustomPaperSizeDialog(trayNo);
		customPaperSizeDialog.addCustomPaperSizeDialogListener(new CustomPaperSizeDialogListenerImpl());
		return customPaperSizeDialog;
	}

	/*
	 * Selects the current custom paper size in the combo box, adding it if missing.
	 */
	private void setCustomPaperSizeItemToComboBox()
	{
		// Makes the current custom size the selected entry. If an entry with the same display
		// string exists, it is selected; otherwise the size takes the last slot instead of the
		// placeholder.
		PaperSizeData data = new PaperSizeData(paperSize, stock.getPaperSizeUnit());
		// Display strings are compared, so a saved custom size loaded as another object still
		// matches.
		int index = isAddedPaperSize(data.getString());
		if (index >= 0)
		{
			// Set selected index
			paperSizeComboBox.setSelectedIndex(index);
		}
		else
		{
			// Select new custom paper size
			paperSizeComboBox.addItem(data);
			// Example: [A4, Letter, saved, placeholder] plus X gives [A4, Letter, saved,
			// placeholder, X]. X is found by reference and selected at index 4, then the
			// placeholder at index 3 is removed, leaving [A4, Letter, saved, X].
			selectPaperSize(paperSize);
			// Removing the entry before the selected last one keeps the same item selected.
			paperSizeComboBox.removeItemAt(paperSizeComboBox.getItemCount() - 2);
		}
	}

	/**
	 * Size notification listener custom paper dialog.<BR>
	 */
	private class CustomPaperSizeDialogListenerImpl
		implements
			CustomPaperSizeDialog.CustomPaperSizeDialogListener
	{
		/**
		 * Applies the size the user entered: writes size and unit to the stock, rebuilds the combo
		 * so newly saved custom sizes appear, and selects the size.
		 */
		public void okClosed()
		{
			paperSize = customPaperSizeDialog.getInputPaperSize();
			try
			{
				stock.setPaperSize(paperSize);
				stock.setPaperSizeUnit(customPaperSizeDialog.getSelectedUnit());
				// Rebuilding may make the size a regular saved entry, so
				// setCustomPaperSizeItemToComboBox finds it by string instead of adding it.
				initializePaperSizeComboBox();
				setCustomPaperSizeItemToComboBox();
			}
			catch (WrongStateException e)
			{
				throw new ViewRuntimeException(e);
			}
			updateStockDetails(stock);
			updateComponentsByPaperSize();
			// Cleared last: selecting the last slot during the rebuild calls
			// showCustomPaperSizeDialog, and isShowing still being true blocks a reopen.
			isShowing = false;
		}

		/**
		 * Restores the combo to the size held before the dialog opened, because the user left it
		 * showing the placeholder.
		 */
		public void cancelClosed()
		{
			// Skipped when this dialog is no longer showing, so a closed dialog's combo is not
			// rebuilt.
			if (isVisible())
			{
				initializePaperSizeComboBox();
				if (!paperSize.isStandard())
				{
					setCustomPaperSizeItemToComboBox();
				}
				// Re-selects the previous size by reference, so the placeholder does not stay
				// selected.
				selectPaperSize(paperSize);
			}
			// Cleared whether or not the dialog is visible, so the custom dialog can open again.
			isShowing = false;
		}

		/**
		 * Like okClosed, but the custom dialog also supplies an adjusted weight that the new size
		 * requires.
		 */
		public void okWithWeightValidationClosed(int adjustedWeightValue)
		{
			paperSize = customPaperSizeDialog.getInputPaperSize();
			try
			{
				stock.setPaperSize(paperSize);
				stock.setPaperSizeUnit(customPaperSizeDialog.getSelectedUnit());
				initializePaperSizeComboBox();
				setCustomPaperSizeItemToComboBox();
				// The adjusted weight is written to the stock inside the same try, so a state
				// error stops every change at once.
				stock.setPaperWeight(adjustedWeightValue);
			}
			catch (WrongStateException e)
			{
				throw new ViewRuntimeException(e);
			}
			// Updating the spinner also fires its change listener, which writes the same weight to
			// the stock.
			weightSpinner.setValue(new Double(adjustedWeightValue));
			updateStockDetails(stock);
			updateComponentsByPaperSize();
			isShowing = false;
		}

		/**
		 * Applies the size and switches the type to plain; selectPaperType then runs the type
		 * listener or updatePaperType, which also refreshes the details panel.
		 */
		public void okWithPaperTypeValidationClosed()
		{
			paperSize = customPaperSizeDialog.getInputPaperSize();
			try
			{
				stock.setPaperSize(paperSize);
				stock.setPaperSizeUnit(customPaperSizeDialog.getSelectedUnit());
				initializePaperSizeComboBox();
				setCustomPaperSizeItemToComboBox();
			}
			catch (WrongStateException e)
			{
				throw new ViewRuntimeException(e);
			}
			selectPaperType(PaperType.PLAIN);
			isShowing = false;
		}

		/**
		 * Applies the size and resets the coating to uncoated through the combo, whose listener
		 * writes it to the stock.
		 */
		public void okWithCoatingTypeValidationClosed()
		{
			paperSize = customPaperSizeDialog.getInputPaperSize();
			try
			{
				stock.setPaperSize(paperSize);
				stock.setPaperSizeUnit(customPaperSizeDialog.getSelectedUnit());

				initializePaperSizeComboBox();
				setCustomPaperSizeItemToComboBox();
			}
			catch (WrongStateException e)
			{
				throw new ViewRuntimeException(e);
			}
			paperCoatingComboBox.setSelectedIndex(
				StockSetupUtils.getCoatingTypeIndex(CoatingType.UNCOATED));
			updateStockDetails(stock);
			updateComponentsByPaperSize();
			isShowing = false;
		}

		/**
		 * Applies the size and sets the advanced stock's gloss quality to NORMAL. Unlike the other
		 * callbacks, it does not rebuild the combo.
		 */
		public void okWithHighGlossValidationClosed()
		{
			paperSize = customPaperSizeDialog.getInputPaperSize();
			// The writeable advanced stock is created before the size changes, then saved with its
			// new gloss quality.
			WriteableAdvancedStock wAdvancedStock =
				stock.getAdvancedStock().createWriteableAdvancedStock();
			try
			{
				stock.setPaperSize(paperSize);
				stock.setPaperSizeUnit(customPaperSizeDialog.getSelectedUnit());
				setCustomPaperSizeItemToComboBox();
			}
			catch (WrongStateException e)
			{
				throw new ViewRuntimeException(e);
			}

			// Write failures here are rethrown unchecked, like the size errors above.
			wAdvancedStock.setGlossQuality(GlossQuality.NORMAL);
			try
			{
				wAdvancedStock.write();
			}
			catch (WrongStateException e)
			{
				throw new ViewRuntimeException(e);
			}
			catch (ModelException e)
			{
				throw new ViewRuntimeException(e);
			}
			updateStockDetails(stock);
			updateComponentsByPaperSize();
			isShowing = false;
		}
	}

	private class PaperColorItemListener implements ItemListener
	{
		private CreateNewStockDialog stockDialog = null;

		public PaperColorItemListener(CreateNewStockDialog stockDialog)
		{
			this.stockDialog = stockDialog;
		}

		/**
		 * Reacts to SELECTED only. The custom row never becomes the stock's color; it reselects
		 * the stock's color and opens the custom color dialog.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			if (e.getStateChange() == ItemEvent.SELECTED)
			{
				// The custom row is found by its label's resource ID, as in the type listener.
				if (paperColorComboBox.getSelectedItem() instanceof RowData
					&& ((RowData) paperColorComboBox.getSelectedItem()).getMString()
						instanceof ResourceMString
					&& ((ResourceMString) ((RowData) paperColorComboBox.getSelectedItem())
						.getMString()).getID()
						.equals(getCustomColorSetupStringID()))
				{
					// Reselecting by file name fires this listener again for a real color row.
					selectPaperColorList(stock.getPaperColor());
					paperColorComboBox.hidePopup();
					SwingUtilities.invokeLater(new Runnable()
					{
						@SuppressWarnings("synthetic-access")
						public void run()
						{
							CustomPaperColorDialog.getInstance().openDialog(stockDialog);
						}
					});
				}
				else
				{
					updatePaperColor();
				}
			}
		}
	}

	private class AdvancedStockSetupDialogListenerImpl
		implements
			AdvancedStockSetupDialog.AdvancedStockDialogSetupListener
	{
		/**
		 * The advanced dialog's OK and Cancel need nothing extra from this dialog.
		 */
		public void okClosed()
		{
			// no operation
		}

		public void cancelClosed()
		{
			// no operation
		}

		/**
		 * The adjusted weight is not used here; only the long-size clip runs, with the flag set so
		 * the custom size dialog stays closed.
		 */
		public void okWithSizeValidationClosed(int adjustedWeightValue)
		{
			longSizeAdjusted = true;
			okWithLongSizeValidationClosed();
			longSizeAdjusted = false;
		}
	}
	/**
	 * When you press an escape key, end the dialog.
	 */
	protected class EscapeKeyAdapter extends KeyAdapter
	{
		/**
		 * Escape on any widget that has this adapter closes the dialog like Cancel, destroying the
		 * stock.
		 */
		public void keyPressed(KeyEvent e)
		{
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				dispose();
			}
		};
	}

	/**
	 * Combo entry for a paper size. Implementing MString lets the combo show its text; a null size
	 * marks the placeholder.
	 */
	private class PaperSizeData implements MString
	{
		private final PaperSize paperSize;
		private final PaperSizeUnit unit;
		private final MString string;

		/**
		 * constructor
		 */
		private PaperSizeData(PaperSize paperSize)
		{
			// This constructor always uses the default unit.
			this.paperSize = paperSize;
			this.unit = StockSetupUtils.getDefaultPaperSizeUnit();
			// The placeholder gets its fixed label, a standard size its own label, and a custom
			// size a label formatted in the default unit.
			if(null == paperSize)
			{
				string = new ResourceMString("CreateNewStockDialog_paperSizeComboBox-CustomString");
			}
			else if (paperSize.isStandard())
			{
				string = StockSetupUtils.getPaperSizeString(paperSize, null);
			}
			else
			{
				// get default unit
				string = StockSetupUtils.createCustomPaperSizeMString(paperSize, this.unit);
			}
		}
		
		/**
		 * Used for saved and current custom sizes, so the label shows the unit the size was stored
		 * with.
		 */
		private PaperSizeData(PaperSize paperSize, PaperSizeUnit unit)
		{
			this.paperSize = paperSize;
			this.unit = unit;			
			this.string = StockSetupUtils.createCustomPaperSizeMString(paperSize, unit);
		}

		private PaperSize getPaperSize()
		{
			return paperSize;
		}
		
		private PaperSizeUnit getPaperSizeUnit()
		{
			return unit;
		}

		/**
		 * @see ui.view.framework.multilanguage.components.MString#getString()
		 */
		public String getString()
		{
			// Delegates to the wrapped string, so the label follows the current language.
			return string.getString();
		}
	}

	/**
	 * Type row; the PaperType stays null for the custom row.
	 */
	private class PaperTypeData extends RowData
	{
		private PaperType paperType = null;

		/**
		 * 
		 * @param paperType Paper Type(enum)
		 */
		private PaperTypeData(PaperType paperType)
		{
			// Icon and label both come from StockSetupUtils for the given type.
			this(StockSetupUtils.getPaperTypeIconFromPaperType(paperType), StockSetupUtils.getPaperTypeString(paperType));
			this.paperType = paperType;
		}

		/**
		 * Used only for the custom row; it leaves paperType null.
		 */
		private PaperTypeData(String fileName, MString string)
		{
			super(fileName, string);
		}

		private PaperType getPaperType()
		{
			return paperType;
		}
	}

	/**
	 * One combo row: an icon file name, where an empty string means no icon, and a display string.
	 */
	private class RowData
	{
		private final String fileName;
		private final MString string;

		/**
		 * 
		 * @param fileName File Name.
		 * @param string MString.
		 */
		private RowData(String fileName, MString string)
		{
			this.fileName = fileName;
			this.string = string;
		}

		private String getFileName()
		{
			return fileName;
		}

		private MString getMString()
		{
			return string;
		}
	}

	/**
	 * One RowPanel is reused for every row, as Swing renderers are; update resets its icon, text
	 * and colors on each call.
	 */
	private class RowCellRenderer extends BasicComboBoxRenderer
	{
		private static final long serialVersionUID = -4585616356384185931L;
		/**
		 * Shared panel; each call overwrites whatever the previous row left in it.
		 */
		private RowPanel panel = new RowPanel();

		public Component getListCellRendererComponent(
			JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus)
		{
			// Every combo using this renderer holds RowData items. The renderer's own enabled
			// state is passed to the panel.
			panel.update((RowData) value, isEnabled());
			if (isSelected)
			{
				panel.setBackground(list.getSelectionBackground());
				panel.setForeground(list.getSelectionForeground());
			}
			else
			{
				panel.setBackground(list.getBackground());
				panel.setForeground(list.getForeground());
			}
			return panel;
		}

		/**
		 * Set id's font.
		 * 
		 * @param id ResourceMFont id
		 */
		public void setLabelFont(ResourceMFont id)
		{
			// Sets the font of the text label only; the icon is not affected.
			panel.getLabel().setFont(id);
		}
	}

	private class RowPanel extends JPanel
	{
		private static final long serialVersionUID = -2754171527340256680L;
		private JLabel imageLabel = createImageLabel();
		private MLabel textLabel = createTextLabel();

		private RowPanel()
		{
			// Null layout: the icon sits at 0,4 in a 16 by 16 box and the text starts at x 20,
			// inside a fixed 230 by 25 row.
			setLayout(null);
			setOpaque(true);
			// The fixed preferred size sets each row's height in the popup list.
			setPreferredSize(new Dimension(230, 25));
			add(imageLabel);
			add(textLabel);
		}

		private JLabel createImageLabel()
		{
			JLabel label = new JLabel();
			label.setVerticalAlignment(SwingConstants.CENTER);
			label.setHorizontalAlignment(SwingConstants.CENTER);
			label.setBounds(0, 4, 16, 16);
			return label;
		}

		private MLabel createTextLabel()
		{
			MLabel label = new MLabel();
			label.setBounds(20, 0, 210, 25);
			return label;
		}

		public MLabel getLabel()
		{
			return textLabel;
		}

		/*
		 * Shows the icon and text of the row, or an empty row for null.
		 */
		private void update(RowData data, boolean enable)
		{
			// A null value, for example from an empty combo, draws a blank row.
			if (data != null)
			{
				// An empty file name clears the icon, so a row without an image does not keep the
				// previous row's icon.
				if (data.getFileName().equals(""))
				{
					imageLabel.setIcon(null);
				}
				else
				{
					imageLabel.setIcon(ViewUtils.createImageIcon(data.getFileName()));
				}
				textLabel.setText((MString) data.getMString());
			}
			else
			{
				imageLabel.setIcon(null);
				textLabel.setText(new FixMString(""));
			}

			// Icon and text are enabled or disabled together, so a disabled row looks dimmed.
			imageLabel.setEnabled(enable);
			textLabel.setEnabled(enable);
		}
	}
}

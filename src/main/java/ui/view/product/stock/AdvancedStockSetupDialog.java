/*
 * Lets the user edit the advanced settings of one paper stock, optionally tied to a tray, in a
 * Swing dialog with fixed component positions. openDialog looks up the writeable tray and takes a
 * writeable advanced stock from the stock, with a handler that pushes model change events back
 * into the widgets. It then loads the alignment profile list, copies model values into the widgets
 * and decides which controls are visible or enabled. reflectData copies widget values back into
 * that writeable advanced stock before every test print, so the child dialogs, which receive the
 * same stock, advanced stock and tray, see the on-screen values; it also runs before OK, which
 * then writes the model, fires a stock update and disposes. Cancel, window closing and the Escape
 * key adapter only dispose, without calling write. Fuser speed, regi loop and transport speed are
 * kept in the model as whole counts of a fixed step and shown as decimals, converted by int2double
 * and double2int.
 */
package ui.view.product.stock;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.log4j.Logger;

import ui.model.AdvancedStock;
import ui.model.AlignmentFile;
import ui.model.AlignmentFileManager;
import ui.model.DFinFoldFileManager;
import ui.model.PaperSize;
import ui.model.Tray;
import ui.model.WriteableAdvancedStock;
import ui.model.WriteableAdvancedStockHandler;
import ui.model.WriteableStock;
import ui.model.WriteableTray;
import ui.model.framework.ModelException;
import ui.model.framework.WrongRangeException;
import ui.model.framework.WrongStateException;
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
import ui.view.product.core.multilanguage.components.MCheckBox;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.multilanguage.components.MTitledBorder;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.AdvancedStockSetupUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ESCKeyListener;
import ui.view.product.core.utils.RegistOrderFocusTraversalPolicy;
import ui.view.product.core.utils.SoundUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.profiles.alignment.AlignmentLibraryDialog;
import ui.view.product.profiles.foldadjustment.FoldAdjustmentLibraryDialog;
import ui.view.product.testprint.AutoSecondTransferVoltageTestPrintDialog;
import ui.view.product.testprint.NormalTestPrintDialog;
import ui.view.product.testprint.SecondTransferVoltageTestPrintDialog;
import ui.view.product.trayproperties.TrayPropertiesManager;

/**
 * Widgets are built by field initializers, which Java runs before the constructor body, so every
 * control exists when createContentPane places it. The model fields stay null until openDialog
 * sets them, so nothing that reads them may run before that call.
 */
public class AdvancedStockSetupDialog extends MDialog
{
	private static final long serialVersionUID = 83225753823548255L;
	
	private static final Logger logger = Logger.getLogger(AdvancedStockSetupDialog.class);

	/**
	 * Null when openDialog gets no tray number; isMSITray then returns false, so the
	 * tray-dependent controls are shown.
	 */
	private Tray.TrayNo trayNo = null;

	/**
	 * Looked up from the tray properties in openDialog and handed unchanged to every test-print
	 * and curl correction dialog; it is not assigned when openDialog receives no tray number.
	 */
	private WriteableTray tray = null;

	/**
	 * The stock being edited; its paper size decides whether air assist is offered, and
	 * initializeData reads the starting widget values from its advanced stock.
	 */
	private WriteableStock stock = null;

	/**
	 * Writeable advanced stock created in openDialog. reflectData puts every widget value into it
	 * and write persists it on OK; the decurler value labels and self-adjustment results are read
	 * from it rather than from stock.
	 */
	private WriteableAdvancedStock advancedStock = null;

	/**
	 * Number format shared by the integer spinners that do not pass their own format: side 1, side
	 * 2 and the four first-transfer colour spinners.
	 */
	private static final String SPINNER_FORMAT = "###";

	/**
	 * Side 1 voltage runs from 10 to 300 in steps of 1 and starts at 100; 3 typed characters are
	 * enough for 300.
	 */
	private static final double SIDE1_VALUE_STEP = 1.0D;
	private static final double SIDE1_VALUE_MIN = 10D;
	private static final double SIDE1_VALUE_MAX = 300D;
	private static final double SIDE1_VALUE_DEFAULT = 100D;
	private static final int SIDE1_VALUE_INPUTABLE_LENGTH = 3;

	/**
	 * Side 2 uses the same range, step, default and length as side 1.
	 */
	private static final double SIDE2_VALUE_STEP = 1.0D;
	private static final double SIDE2_VALUE_MIN = 10D;
	private static final double SIDE2_VALUE_MAX = 300D;
	private static final double SIDE2_VALUE_DEFAULT = 100D;
	private static final int SIDE2_VALUE_INPUTABLE_LENGTH = 3;

	/**
	 * Only the initial bounds: initializeData replaces this spinner's minimum and maximum with the
	 * limits reported by the advanced stock and rewrites the range label to match.
	 */
	private static final String FUSER_TEMPERATURE_SPINNER_FORMAT = "###";
	private static final double FUSER_TEMPERATURE_VALUE_STEP = 1.0D;
	private static final double FUSER_TEMPERATURE_VALUE_MIN = 0D;
	private static final double FUSER_TEMPERATURE_VALUE_MAX = 200D;
	private static final double FUSER_TEMPERATURE_VALUE_DEFAULT = 0D;
	private static final int FUSER_TEMPERATURE_VALUE_INPUTABLE_LENGTH = 3;

	/**
	 * Fuser speed is shown with one decimal from -5.0 to 5.0 in 0.1 steps.
	 */
	private static final String FUSER_SPEED_SPINNER_FORMAT = "0.0";
	private static final double FUSER_SPEED_VALUE_STEP = 0.1D;
	private static final double FUSER_SPEED_VALUE_MIN = -5D;
	private static final double FUSER_SPEED_VALUE_MAX = 5D;
	private static final double FUSER_SPEED_VALUE_DEFAULT = 0D;
	/**
	 * One model unit of fuser speed is 0.1 on screen, so a stored -12 shows as -1.2 and 1.5 on
	 * screen is stored as 15.
	 */
	private static final BigDecimal FUSER_SPEED_AJUSTMENT_VALUE = new BigDecimal("0.1");
	/**
	 * Four characters fit the widest value, -5.0.
	 */
	private static final int FUSER_SPEED_VALUE_INPUTABLE_LENGTH = 4;
	/**
	 * Formats the scaled product to one decimal before int2double parses it back into a double.
	 */
	private static final DecimalFormat fuserSpeedDecimalFormat = new DecimalFormat("0.0");

	/**
	 * Aligner roll pressure can be negative, so its spinner gets a MinusEnableDocument; 3
	 * characters fit -40.
	 */
	private static final String ALIGNER_SPINNER_FORMAT = "###";
	private static final double ALIGNER_VALUE_STEP = 1.0D;
	private static final double ALIGNER_VALUE_MIN = -40D;
	private static final double ALIGNER_VALUE_MAX = 40D;
	private static final double ALIGNER_VALUE_DEFAULT = 0D;
	private static final int ALIGNER_VALUE_INPUTABLE_LENGTH = 3;

	/**
	 * Paper tail edge runs from 0 to 100 and starts at 100; its spinner keeps the editor's own
	 * document, since no minus sign is ever needed.
	 */
	private static final String PAPER_TAIL_EDGE_SPINNER_FORMAT = "###";
	private static final double PAPER_TAIL_EDGE_VALUE_STEP = 1.0D;
	private static final double PAPER_TAIL_EDGE_VALUE_MIN = 0D;
	private static final double PAPER_TAIL_EDGE_VALUE_MAX = 100D;
	private static final double PAPER_TAIL_EDGE_VALUE_DEFAULT = 100D;
	private static final int PAPER_TAIL_EDGE_VALUE_INPUTABLE_LENGTH = 3;

	/**
	 * Regi loop moves in 0.3 steps between -3.0 and 3.0.
	 */
	private static final String REGI_LOOP_SPINNER_FORMAT = "0.0";
	private static final double REGI_LOOP_VALUE_STEP = 0.3D;
	private static final double REGI_LOOP_VALUE_MIN = -3D;
	private static final double REGI_LOOP_VALUE_MAX = 3D;
	private static final double REGI_LOOP_VALUE_DEFAULT = 0D;
	/**
	 * One model unit of regi loop is 0.3, so a stored 2 shows as 0.6 and -3.0 on screen is stored
	 * as -10.
	 */
	private static final BigDecimal REGI_LOOP_AJUSTMENT_VALUE = new BigDecimal("0.3");
	/**
	 * Four characters fit -3.0.
	 */
	private static final int REGI_LOOP_VALUE_INPUTABLE_LENGTH = 4;
	private static final DecimalFormat regiLoopDecimalFormat = new DecimalFormat("0.0");

	/**
	 * Transport speed is shown with two decimals from -0.50 to 0.50 in 0.01 steps.
	 */
	private static final String TRANSPORT_SPPED_SPINNER_FORMAT = "0.00";
	private static final double TRANSPORT_SPPED_VALUE_STEP = 0.01D;
	private static final double TRANSPORT_SPPED_VALUE_MIN = -0.5D;
	private static final double TRANSPORT_SPPED_VALUE_MAX = 0.5D;
	private static final double TRANSPORT_SPPED_VALUE_DEFAULT = 0D;
	/**
	 * One model unit is 0.01, so a stored -25 shows as -0.25 and 0.5 on screen is stored as 50.
	 */
	private static final BigDecimal TRANSPORT_SPPED_AJUSTMENT_VALUE = new BigDecimal("0.01");
	private static final DecimalFormat tranportSpeedDecimalFormat = new DecimalFormat("0.00");
	/**
	 * Five characters fit the widest value, -0.50.
	 */
	private static final int TRANSPORT_SPPED_VALUE_INPUTABLE_LENGTH = 5;

	//	 1st Current Spinner Settings
	private static final String FIRST_CURRENT_TRANSFER_YELLOW_SPINNER_FORMAT = "###";
	/**
	 * The yellow first-transfer value runs from 10 to 200 in steps of 1 with default 100, and the
	 * magenta, cyan and black constants below repeat these numbers. The length constant caps the
	 * typed characters at 3.
	 */
	private static final double FIRST_CURRENT_TRANSFER_YELLOW_VALUE_STEP = 1.0D;
	private static final double FIRST_CURRENT_TRANSFER_YELLOW_VALUE_MIN = 10D;
	private static final double FIRST_CURRENT_TRANSFER_YELLOW_VALUE_MAX = 200D;
	private static final double FIRST_CURRENT_TRANSFER_YELLOW_VALUE_DEFAULT = 100D;
	private static final int FIRST_CURRENT_TRANSFER_YELLOW_VALUE_LENGTH = 3;

	private static final String FIRST_CURRENT_TRANSFER_MAGENTA_SPINNER_FORMAT = "###";
	private static final double FIRST_CURRENT_TRANSFER_MAGENTA_VALUE_STEP = 1.0D;
	private static final double FIRST_CURRENT_TRANSFER_MAGENTA_VALUE_MIN = 10D;
	private static final double FIRST_CURRENT_TRANSFER_MAGENTA_VALUE_MAX = 200D;
	private static final double FIRST_CURRENT_TRANSFER_MAGENTA_VALUE_DEFAULT = 100D;
	private static final int FIRST_CURRENT_TRANSFER_MAGENTA_VALUE_LENGTH = 3;

	private static final String FIRST_CURRENT_TRANSFER_CYAN_SPINNER_FORMAT = "###";
	private static final double FIRST_CURRENT_TRANSFER_CYAN_VALUE_STEP = 1.0D;
	private static final double FIRST_CURRENT_TRANSFER_CYAN_VALUE_MIN = 10D;
	private static final double FIRST_CURRENT_TRANSFER_CYAN_VALUE_MAX = 200D;
	private static final double FIRST_CURRENT_TRANSFER_CYAN_VALUE_DEFAULT = 100D;
	private static final int FIRST_CURRENT_TRANSFER_CYAN_VALUE_LENGTH = 3;

	private static final String FIRST_CURRENT_TRANSFER_BLACK_SPINNER_FORMAT = "###";
	private static final double FIRST_CURRENT_TRANSFER_BLACK_VALUE_STEP = 1.0D;
	private static final double FIRST_CURRENT_TRANSFER_BLACK_VALUE_MIN = 10D;
	private static final double FIRST_CURRENT_TRANSFER_BLACK_VALUE_MAX = 200D;
	private static final double FIRST_CURRENT_TRANSFER_BLACK_VALUE_DEFAULT = 100D;
	private static final int FIRST_CURRENT_TRANSFER_BLACK_VALUE_LENGTH = 3;

	/**
	 * Child dialogs are created on first use by their getters and reused on later clicks. dispose
	 * closes the normal, both second-transfer and curl correction dialogs if they exist.
	 */
	private NormalTestPrintDialog normalTestPrintDialog = null;
	private AutoSecondTransferVoltageTestPrintDialog autoSecondTransferVoltageTestPrintDialog = null;
	private SecondTransferVoltageTestPrintDialog secondTransferVoltageTestPrintDialog = null;
	private PaperCurlCorrectionDialog paperCurlCorrectionDialog = null;	
	private AlignmentLibraryDialog alignmentLibraryDialog = null;
	private FoldAdjustmentLibraryDialog foldAdjustmentLibraryDialog = null;

	/**
	 * Each create method below builds and configures only its own component and reads no other
	 * widget field while doing so, so the declaration order of these initializers does not matter.
	 */
	private JPanel paperCurlCorrectionPanel = createPaperCurlCorrection();
	private MLabel simplexFaceUpLabel = createSimplexFaceUpLabel();
	private MLabel simplexFaceDownLabel = createSimplexFaceDownLabel();
	private MLabel duplexSide2Label = createDuplexSide2Label();
	private MLabel simplexFaceUpValueLabel = createSimplexFaceUpValueLabel();
	private MLabel simplexFaceDownValueLabel = createSimplexFaceDownValueLabel();
	private MLabel duplexSide2ValueLabel = createDuplexSide2ValueLabel();
	/**
	 * Test-print buttons for the three decurler sides; each passes its side constant to the shared
	 * curl correction dialog.
	 */
	private MButton decurlerFaceUpTestPrintButton = createDecurlerFaceUpTestPrintButton();
	private MButton decurlerFaceDownTestPrintButton = createDecurlerFaceDownTestPrintButton();
	private MButton decurlerDuplexTestPrintButton = createDecurlerDuplexTestPrintButton();

	private MCheckBox stockByNameOnlyCheckbox = createStockByNameOnlyCheckbox();
	private MCheckBox multifeedDetectionCheckbox = createMultifeedDetectionCheckbox();
	private MCheckBox typeMismatchDetectionCheckbox = createPaperTypeMismatchDetectionCheckbox();
	private MCheckBox fineGlossCheckbox = createFineGlossCheckbox();

	/**
	 * Each spinner is paired with a label that shows its range. Only the fuser temperature and
	 * fuser speed labels are rewritten at run time, from the limits the advanced stock reports.
	 */
	private SoundableSpinner fuserTemperature = createFuserTemperatureSpinner();
	private MLabel fuserTemperatureRange = createFuserTemperatureRange();

	private SoundableSpinner fuserSpeed = createFuserSpeedSpinner();
	private MLabel fuserSpeedRange = createFuserSpeedRange();

	private SoundableSpinner alignerRollPressureSpinner = createAlignerRollPressureSpinner();
	private MLabel alignerRollPressureSpinnerRange = createAlignerRollPressureSpinnerRange();

	private SoundableSpinner regiLoopSpinner = createRegiLoopSpinner();
	private MLabel regiLoopSpinnerRange = createRegiLoopSpinnerRange();

	private SoundableSpinner paperTailEdgeSpinner = createPaperTailEdgeSpinner();
	private MLabel paperTailEdgeSpinnerRange = createPaperTailEdgeSpinnerRange();

	private SoundableSpinner transferFeedPaperSpeedSpinner = createTransportSpeedSpinner();
	private MLabel transferFeedPaperSpeedSpinnerRange = createTransportSpeedSpinnerRange();

	private SoundableSpinner firstCurrentTransferYellowSpinner = createFirstCurrentTransferYellowSpinner();
	private MLabel firstCurrentTransferYellowSpinnerRange = createFirstCurrentTransferYellowSpinnerRange();

	private SoundableSpinner firstCurrentTransferMagentaSpinner = createFirstCurrentTransferMagentaSpinner();
	private MLabel firstCurrentTransferMagentaSpinnerRange = createFirstCurrentTransferMagentaSpinnerRange();
	
	private SoundableSpinner firstCurrentTransferCyanSpinner = createFirstCurrentTransferCyanSpinner();
	private MLabel firstCurrentTransferCyanSpinnerRange = createFirstCurrentTransferCyanSpinnerRange();
	
	private SoundableSpinner firstCurrentTransferBlackSpinner = createFirstCurrentTransferBlackSpinner();
	private MLabel firstCurrentTransferBlackSpinnerRange = createFirstCurrentTransferBlackSpinnerRange();

	/**
	 * Read-only field showing the chosen alignment profile; the button next to it opens the
	 * alignment library.
	 */
	private MLabel alignmentProfileLabel = createAlignmentProfileLabel();
	private MTextField alignmentTextField = createAlignmentTextField();
	private MButton alignmentLibraryButton = createAlignmentLibraryButton();
	/**
	 * Filled by initializeAlignmentList and null if loading failed; getSelectedAlignmentFile then
	 * falls back to the default profile.
	 */
	private AlignmentFile[] alignments = null;
	
	private MLabel foldAdjustmentProfileLabel = createFoldAdjustmentProfileLabel();
	private MTextField foldAdjustmentTextField = createFoldAdjustmentTextField();
	/**
	 * Current alignment and fold profile choices. initializeData sets them from the model and the
	 * handler's profile callbacks replace them. reflectData and the fold library button read them,
	 * so they must be set before either runs.
	 */
	private AlignmentData mAlignmentData = null;
	private FoldAdjustmentData mFoldAdjustmentData = null;
	private MButton foldAdjustmentLibraryButton = createFoldAdjustmentLibraryButton();


	/**
	 * The pre-gate roll and air assist combos map indexes to model values through
	 * AdvancedStockSetupUtils, so item order has to follow that mapping in both directions.
	 */
	private MLabel preGateRollLabel = createPreGateRollLabel();
	private MComboBox preGateRollCombo = createPreGateRollCombo();

	private MLabel paperTypeAirAssistLabel = createPaperTypeAirAssistLabel();
	private MComboBox paperTypeAirAssistCombo = createPaperTypeAirAssistCombo();

	private MCheckBox trayHeaterCheckBox = createTrayHeaterCheckBox();

	private MButton advancedStockSetupTestPrintButton = createAdvancedStockSetupTestPrintButton();

	/**
	 * Second transfer voltage per side. Besides initializeData, the handler's
	 * secondTransferVoltageChanged callback sets them whenever the model reports a new voltage.
	 */
	private SoundableSpinner side1Spinner = createSide1Spinner();
	private SoundableSpinner side2Spinner = createSide2Spinner();

	private MButton secondBiasTransferTestPrintButton = create2ndBiasTransferTestPrintButton();
	private MButton secondBiasTransferAutoTestPrintButton = create2ndBiasTransferAutoTestPrintButton();

	/**
	 * openDialog makes OK the root pane default button, so Enter triggers it unless the focused
	 * component consumes the key.
	 */
	private MButton helpButton = createHelpButton();
	private MButton okButton = createOkButton();
	private MButton cancelButton = createCancelButton();
	
	/**
	 * Thirteen display strings for decurler settings, picked by the index that
	 * AdvancedStockSetupUtils.getDecurlerAdjustmentSideIndex returns. Their order has to line up
	 * with that index or the value labels show the wrong curl level.
	 */
	private final ResourceMString[] paperCurlCorrectionString = new ResourceMString[]{	
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlDefaultString"), 
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlTypeAString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlTypeBString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlTypeCString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlSevereUpwardCurlString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlMediumUpwardCurlString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlModerateUpwardCurlString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlSlightUpwardCurlString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlNoCurlString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlSlightDownwardCurlString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlModerateDownwardCurlString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlMediumDownwardCurlString"),
																	new ResourceMString(AdvancedStockSetupDialog.class.getSimpleName() + "_paperCurlSevereDownwardCurlString"),
															};

	
	/**
	 * Filled by addAdvancedStockDialogListener in registration order; the list keeps duplicates.
	 */
	private ArrayList<AdvancedStockDialogSetupListener> listeners = new ArrayList<AdvancedStockDialogSetupListener>();

	/**
	 * Builds and packs the dialog once, with MainWindow as owner; model data only arrives later
	 * through openDialog.
	 */
	public AdvancedStockSetupDialog()
	{
		super(MainWindow.getInstance());

		setTitle(new ResourceMString("AdvancedStockSetupDialog_advancedStockSetupDialog"));
		setResizable(false);
		// The content pane uses absolute positions, so pack sizes the dialog from the preferred
		// size the panel takes from its resource position.
		setContentPane(createContentPane());
		setFocusTraversalPolicy(new RegistOrderFocusTraversalPolicy());
		pack();
		addComponentListener(new ComponentAdapter()
		{
			@Override
            public void componentShown(ComponentEvent e)
            {
            }
		});

		// Closing the window from its frame takes the same path as Cancel, so nothing is written.
		addWindowListener(new WindowAdapter()
		{
			@Override
            public void windowClosing(WindowEvent e)
			{
				doCancelAction();
			}
		});
	}

	/**
	 * stock must not be null, since getAdvancedStock is called on it. The tray, the stock and the
	 * writeable advanced stock must be set before initialize runs, because every loader and
	 * handler below reads them.
	 */
	public void openDialog(WriteableStock stock, Tray.TrayNo trayNo)
	{
		this.trayNo = trayNo;

		// Without a tray number the tray lookup is skipped and the tray field is not assigned.
		if (null != trayNo)
		{
			try
            {
	            // Lookup failures are rethrown unchecked as ViewRuntimeException, so openDialog
	            // ends before the dialog is shown.
	            tray = TrayPropertiesManager.getInstance().getTrayProperties(trayNo)
	                    .getWriteableTray();
            }
            catch (WrongStateException e)
            {
	            throw new ViewRuntimeException(e);
            }
            catch (WrongRangeException e)
            {
	            throw new ViewRuntimeException(e);
            }
		}

		this.stock = stock;
		// The handler is how the model reports changes to this dialog; each callback updates the
		// widgets for the matching side or profile.
		advancedStock = stock.getAdvancedStock().createWriteableAdvancedStock(new WriteableAdvancedStockHandler()
		{
			@SuppressWarnings("synthetic-access")
            public void secondTransferVoltageChanged(AdvancedStock.SecondTransferVoltageSide side, int volate)
			{
				final AdvancedStock.SecondTransferVoltageSide sideType = side;
				final int volateValue = volate;

				// The spinner update is queued with invokeLater, so it runs on the event dispatch
				// thread whatever thread reports the change; side and volate are copied to final
				// locals first so the anonymous Runnable can use them.
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
                    public void run()
					{
						// Any side other than SIDE1 updates the side 2 spinner.
						if (sideType == AdvancedStock.SecondTransferVoltageSide.SIDE1)
						{
							side1Spinner.setValue(volateValue);
						}
						else
						{
							side2Spinner.setValue(volateValue);
						}
                    }
				});
            }

			public void decurlerSelfAdjustmentResultChanged(
			    AdvancedStock.DecurlerAdjustmentSide side)
			{
				final AdvancedStock.DecurlerAdjustmentSide sideType = side;
				logger.debug("decurlerSelfAdjustmentResultChanged:" + sideType);
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
                    public void run()
					{
						// Refreshes the value label for the reported side and, if the curl
						// correction dialog has already been created, lets it refresh the same
						// side.
						updateDecurlerValueLabel(sideType);
						if (null != paperCurlCorrectionDialog)
						{
							paperCurlCorrectionDialog.updateDialog(sideType);
						}
					}
				});
            }

			// No widget reacts to this callback; the value labels follow
			// decurlerSelfAdjustmentResultChanged and the curl dialog listener's okClosed.
			public void decurlerAdjustmentChanged(AdvancedStock.DecurlerAdjustmentSide side, AdvancedStock.DecurlerAdjustment adjust)
            {
            }

			public void foldAdjustmentProfileChanged(String foldAdjustmentFileName)
            {
				// Unlike the two callbacks above, the profile callbacks set the text field
				// directly rather than through invokeLater.
				mFoldAdjustmentData = new FoldAdjustmentData(foldAdjustmentFileName);
				foldAdjustmentTextField.setText(mFoldAdjustmentData.getText());
            }

			public void alignmentProfileChanged(AlignmentFile alignmentFile)
            {
				mAlignmentData = new AlignmentData(alignmentFile);
				alignmentTextField.setText(mAlignmentData.getText());
            }
		});

		// Runs only after stock and advancedStock are assigned, because initializeData and
		// initializeLayout both read them.
		initialize();

		ViewUtils.toCenterOnBasicFrame(this);
		// The default button is set each time the dialog opens, just before it becomes visible.
		getRootPane().setDefaultButton(okButton);
		setVisible(true);
	}

	/**
	 * Appends without checking whether the listener is already registered.
	 */
	public void addAdvancedStockDialogListener(AdvancedStockDialogSetupListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Shows the effective decurler setting of one side. It takes the setting from the writeable
	 * advanced stock, resolves it through getDecurlerSelfAdjustmentResult, and turns that into an
	 * index into paperCurlCorrectionString.
	 */
	private void updateDecurlerValueLabel(AdvancedStock.DecurlerAdjustmentSide side)
	{
		MLabel label = null;
		
		// SIMP_STRAIGHT and SIMP_INVERT select the two simplex labels; any other side, DUP_SIDE2
		// included, updates the duplex side 2 label.
		if (AdvancedStock.DecurlerAdjustmentSide.SIMP_STRAIGHT == side)
			label = simplexFaceUpValueLabel;
		else if (AdvancedStock.DecurlerAdjustmentSide.SIMP_INVERT == side)
			label = simplexFaceDownValueLabel;
		else
			label = duplexSide2ValueLabel;
		
		label.setText(paperCurlCorrectionString[AdvancedStockSetupUtils.getDecurlerAdjustmentSideIndex(
																		getDecurlerAdjustment(advancedStock, side))]);
	}

	/**
	 * The profile list is loaded first, then the widgets are filled, then the layout state is set.
	 * Filling the combos already runs initializeLayout through their action listeners.
	 */
	private void initialize()
	{
		initializeAlignmentList();
		initializeData();
		initializeLayout();
	}

	/**
	 * Loads every widget from the stock's current advanced stock. This local shadows the
	 * advancedStock field, so these values come from stock, while the decurler labels, through
	 * updateDecurlerValueLabel, read the writeable field.
	 */
	private void initializeData()
	{
		AdvancedStock advancedStock = stock.getAdvancedStock();
		
		updateDecurlerValueLabel(AdvancedStock.DecurlerAdjustmentSide.SIMP_STRAIGHT);
		updateDecurlerValueLabel(AdvancedStock.DecurlerAdjustmentSide.SIMP_INVERT);
		updateDecurlerValueLabel(AdvancedStock.DecurlerAdjustmentSide.DUP_SIDE2);
		
		stockByNameOnlyCheckbox.setSelected(advancedStock.isStockByNameOnly());
		multifeedDetectionCheckbox.setSelected(advancedStock.isDetectMultiFeed());
		typeMismatchDetectionCheckbox.setSelected(advancedStock.isDetectPaperTypeMismatch());
		fineGlossCheckbox.setSelected(AdvancedStockSetupUtils.isGlossQualityHighGloss(advancedStock
		        .getGlossQality()));
		alignmentTextField.setText(getAlignmentFileName(advancedStock));
		foldAdjustmentTextField.setText(getFoldAdjustmentFileName(advancedStock));
		
		// JComboBox.setSelectedIndex fires the combo's action listeners, which call
		// initializeLayout, so trayNo and stock must already be set here.
		paperTypeAirAssistCombo.setSelectedIndex(AdvancedStockSetupUtils
		        .getPaperTrayAirAssistIndex(advancedStock.getAirAssistMode()));

		preGateRollCombo.setSelectedIndex(AdvancedStockSetupUtils.getPreGateRollIndex(advancedStock
		        .getPreGateRoll()));

		trayHeaterCheckBox.setSelected(AdvancedStockSetupUtils
		        .getTrayHeaterBooleanValue(advancedStock.getAirHeaterSetting()));

		// Second transfer voltages are stored as plain ints and need no scaling.
		side1Spinner.setValue(advancedStock
		        .getSecondTransferVoltage(AdvancedStock.SecondTransferVoltageSide.SIDE1));

		side2Spinner.setValue(advancedStock
		        .getSecondTransferVoltage(AdvancedStock.SecondTransferVoltageSide.SIDE2));

		// The fuser temperature limits come from the model. They replace the spinner's own 0 to
		// 200 bounds, fill the range label, and clamp the stored value: 150 with limits 160 to 190
		// becomes 160.
		int min = advancedStock.getFuserTemperatureMin();
		int max = advancedStock.getFuserTemperatureMax();

		MString format = new ResourceMString("AdvancedStockSetupDialog_fuserTemperatureRangeLabel");
		MString[] contents = { new FixMString(min), new FixMString(max) };
		fuserTemperatureRange.setText(new FormattedCompositeMString(format, contents));

		((SoundableSpinnerModel) fuserTemperature.getModel()).setMinimum(new Double(min));
		((SoundableSpinnerModel) fuserTemperature.getModel()).setMaximum(new Double(max));

		int fuserTemperatueGetValue = advancedStock.getFuserTemperature();

		fuserTemperature.setValue(roundDownInRangeIntValue(fuserTemperatueGetValue, min, max));

		// The model limits are counts of 0.1, so -50 and 50 become -5.0 and 5.0 before they bound
		// the spinner and fill the range label.
		Double minFuserSpeed = new Double(int2double(advancedStock.getFuserSpeedMin(),
		        FUSER_SPEED_AJUSTMENT_VALUE, fuserSpeedDecimalFormat));

		Double maxFuserSpeed = new Double(int2double(advancedStock.getFuserSpeedMax(),
		        FUSER_SPEED_AJUSTMENT_VALUE, fuserSpeedDecimalFormat));

		format = new ResourceMString("AdvancedStockSetupDialog_fuserSpeedRangeLabel");

		MString[] contentsFuserSpeed = { new FixMString(minFuserSpeed.doubleValue()),
		        new FixMString(maxFuserSpeed.doubleValue()) };

		fuserSpeedRange.setText(new FormattedCompositeMString(format, contentsFuserSpeed));

		((SoundableSpinnerModel) fuserSpeed.getModel()).setMinimum(new Double(minFuserSpeed
		        .doubleValue()));

		((SoundableSpinnerModel) fuserSpeed.getModel()).setMaximum(new Double(maxFuserSpeed
		        .doubleValue()));

		// The stored speed is scaled the same way and clamped: 70 becomes 7.0, and with a maximum
		// of 5.0 the spinner shows 5.0.
		Double fuserSpeedGetValue = new Double(int2double(advancedStock.getFuserSpeed(),
		        FUSER_SPEED_AJUSTMENT_VALUE, fuserSpeedDecimalFormat));

		fuserSpeed.setValue(roundDownInRangeDoubleValue(fuserSpeedGetValue, minFuserSpeed,
		        maxFuserSpeed));

		// Aligner pressure and tail edge are plain ints and are set without clamping here.
		alignerRollPressureSpinner.setValue(advancedStock.getAlignerNipPressure());

		paperTailEdgeSpinner.setValue(advancedStock.getPaperTailEdgeAdjustment());

		// Regi loop and transport speed are scaled ints: a stored 2 shows as 0.6 and a stored -25
		// as -0.25.
		regiLoopSpinner.setValue(new Double(int2double(advancedStock.getRegiLoopAdjustment(),
		        REGI_LOOP_AJUSTMENT_VALUE, regiLoopDecimalFormat)));

		transferFeedPaperSpeedSpinner.setValue(new Double(int2double(advancedStock
		        .getTransportSpeedAdjustment(), TRANSPORT_SPPED_AJUSTMENT_VALUE,
		        tranportSpeedDecimalFormat)));

		// The four first-transfer values are plain ints, one for each colour spinner.
		firstCurrentTransferYellowSpinner.setValue(advancedStock.getFirstTransferAllRemoteForY());
		
		firstCurrentTransferMagentaSpinner.setValue(advancedStock.getFirstTransferAllRemoteForM());

		firstCurrentTransferCyanSpinner.setValue(advancedStock.getFirstTransferAllRemoteForC());

		firstCurrentTransferBlackSpinner.setValue(advancedStock.getFirstTransferAllRemoteForK());
	}

	/**
	 * Clamps currentValue into the range min to max and passes values already inside through
	 * unchanged: with 10 to 200, 250 becomes 200 and 5 becomes 10. The lower bound is tested
	 * first.
	 */
	private int roundDownInRangeIntValue(int currentValue, int min, int max)
	{
		int valueinrange = currentValue;

		if (min > valueinrange)
		{
			valueinrange = min;
		}
		else if (max < valueinrange)
		{
			valueinrange = max;
		}

		return valueinrange;
	}

	/**
	 * The same clamp for Double objects; the comparisons unbox all three arguments, so none may be
	 * null.
	 */
	private Double roundDownInRangeDoubleValue(Double currentValue, Double min, Double max)
	{
		Double valueinrange = currentValue;

		if (min > valueinrange)
		{
			valueinrange = min;
		}
		else if (max < valueinrange)
		{
			valueinrange = max;
		}
		
		return valueinrange;
	}
	
	/**
	 * Takes the stored setting for the side from the given stock, then resolves AUTO and table
	 * settings through the self-adjustment results held by the writeable advancedStock field.
	 */
	private AdvancedStock.DecurlerAdjustment getDecurlerAdjustment(AdvancedStock advancedStock, AdvancedStock.DecurlerAdjustmentSide side)
	{
		return getDecurlerSelfAdjustmentResult(side, advancedStock.getDecurlerAdjustment(side));
	}
	
	/**
	 * Resolves an AUTO or table setting to the stored self-adjustment result;
	 * a table setting without a result falls back to the table itself.
	 */
	private AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResult(
	    AdvancedStock.DecurlerAdjustmentSide side, AdvancedStock.DecurlerAdjustment adjust)
	{

		// AUTO shows whatever self-adjustment result the model holds for the side.
		if (AdvancedStock.DecurlerAdjustment.AUTO == adjust)
		{
			AdvancedStock.DecurlerAdjustment selfAdjust = advancedStock
			        .getDecurlerSelfAdjustmentResult(side);

			return selfAdjust;
		}
		else if (AdvancedStock.DecurlerAdjustment.TABLE_A == adjust)
		{
			// An AUTO result from the table A lookup is replaced by TABLE_A; the table B and C
			// branches below do the same with their own constants.
			AdvancedStock.DecurlerAdjustment selfAdjust = advancedStock
			        .getDecurlerSelfAdjustmentResultTableA(side);

			if (AdvancedStock.DecurlerAdjustment.AUTO == selfAdjust)
			{
				selfAdjust = AdvancedStock.DecurlerAdjustment.TABLE_A;
			}
			return selfAdjust;
		}
		else if (AdvancedStock.DecurlerAdjustment.TABLE_B == adjust)
		{
			AdvancedStock.DecurlerAdjustment selfAdjust = advancedStock
			        .getDecurlerSelfAdjustmentResultTableB(side);

			if (AdvancedStock.DecurlerAdjustment.AUTO == selfAdjust)
			{
				selfAdjust = AdvancedStock.DecurlerAdjustment.TABLE_B;
			}

			return selfAdjust;
		}
		else if (AdvancedStock.DecurlerAdjustment.TABLE_C == adjust)
		{
			AdvancedStock.DecurlerAdjustment selfAdjust = advancedStock
			        .getDecurlerSelfAdjustmentResultTableC(side);

			if (AdvancedStock.DecurlerAdjustment.AUTO == selfAdjust)
			{
				selfAdjust = AdvancedStock.DecurlerAdjustment.TABLE_C;
			}

			return selfAdjust;
		}
		else
		{
			// Any other setting is shown unchanged.
			return adjust;
		}
	}
	
	/**
	 * Sets mAlignmentData as a side effect and returns its display text; the model's alignment
	 * file must not be null, since its file name is read.
	 */
	private MString getAlignmentFileName(AdvancedStock advancedStock)
	{
		// An empty file name means the default alignment profile
		if ("".equals(advancedStock.getAlignmentFile().getFileName()))
		{
			mAlignmentData = new AlignmentData(AlignmentFileManager.DEFAULT_ALIGNMENT);
		}
		else
		{
			mAlignmentData = new AlignmentData(advancedStock.getAlignmentFile());
		}
		
		return mAlignmentData.getText();
	}

	/**
	 * Sets mFoldAdjustmentData as a side effect. The default profile is stored by its file name,
	 * so FoldAdjustmentData recognises it and shows the localized default text.
	 */
	private MString getFoldAdjustmentFileName(AdvancedStock advancedStock)
	{
		// An empty file name means the default fold adjustment profile
		if ("".equals((advancedStock.getDFinFoldFileName())))
		{
			mFoldAdjustmentData = new FoldAdjustmentData(DFinFoldFileManager.DEFAULT_DFIN_FOLD.getFileName());
		}
		else
		{
			mFoldAdjustmentData = new FoldAdjustmentData(advancedStock.getDFinFoldFileName());
		}
		
		return mFoldAdjustmentData.getText();
	}

	/**
	 * A null trayNo does not count as MSI, so a stock opened without a tray gets the multi-feed
	 * and tray heater controls.
	 */
	private boolean isMSITray()
	{
		return Tray.TrayNo.MSI == trayNo;
	}

	private boolean hasDetectMultiFeed()
	{
		return !isMSITray();
	}

	private boolean hasTrayHeater()
	{
		return !isMSITray();
	}

	/**
	 * Air assist is offered only for non-MSI trays whose stock is neither postcard nor 4x6 size.
	 */
	private boolean hasTrayAirAssist()
	{
		if (isMSITray())
		{
			return false;
		}

		if (stock.getPaperSize() != PaperSize.PAPERSIZE_POSTCARD
		        && stock.getPaperSize() != PaperSize.PAPERSIZE_4_6)
		{
			return true;
		}

		return false;
	}

	/**
	 * Recomputes visibility and enabled state. It runs on open and again on every action from the
	 * pre-gate roll and air assist combos; it only touches widget state, so repeated calls give
	 * the same result for the same tray and stock. Most controls are made visible and enabled
	 * unconditionally.
	 */
	private void initializeLayout()
	{
		multifeedDetectionCheckbox.setVisible(hasDetectMultiFeed());
		trayHeaterCheckBox.setVisible(hasTrayHeater());

		preGateRollLabel.setEnabled(true);
		preGateRollCombo.setEnabled(true);

		// The air assist pair is disabled rather than hidden, so the loaded selection stays on
		// screen.
		if (hasTrayAirAssist())
		{
			paperTypeAirAssistLabel.setEnabled(true);
			paperTypeAirAssistCombo.setEnabled(true);
		}
		else
		{
			paperTypeAirAssistLabel.setEnabled(false);
			paperTypeAirAssistCombo.setEnabled(false);
		}

		// Fold adjustment controls appear only when either fold adjustment feature is enabled;
		// reflectData checks the same two flags before it writes the fold file name.
		if (ProfileUtils.isFoldAdjustmentEnable() || ProfileUtils.isD2GFoldAdjustmentEnable())
		{
			foldAdjustmentProfileLabel.setVisible(true);
			foldAdjustmentTextField.setVisible(true);
			foldAdjustmentLibraryButton.setVisible(true);
		}
		else
		{
			foldAdjustmentProfileLabel.setVisible(false);
			foldAdjustmentTextField.setVisible(false);
			foldAdjustmentLibraryButton.setVisible(false);
		}

		alignmentProfileLabel.setVisible(true);
		alignmentTextField.setVisible(true);
		alignmentLibraryButton.setVisible(true);

		advancedStockSetupTestPrintButton.setVisible(true);

		secondBiasTransferAutoTestPrintButton.setVisible(true);

		secondBiasTransferTestPrintButton.setVisible(true);

		paperCurlCorrectionPanel.setVisible(true);
		simplexFaceUpLabel.setVisible(true);
		simplexFaceDownLabel.setVisible(true);
		duplexSide2Label.setVisible(true);
		simplexFaceUpValueLabel.setVisible(true);
		simplexFaceDownValueLabel.setVisible(true);
		duplexSide2ValueLabel.setVisible(true);
		
		decurlerFaceUpTestPrintButton.setVisible(true);
		decurlerFaceDownTestPrintButton.setVisible(true);
		decurlerDuplexTestPrintButton.setVisible(true);

		advancedStockSetupTestPrintButton.setEnabled(true);
		secondBiasTransferAutoTestPrintButton.setEnabled(true);
		secondBiasTransferTestPrintButton.setEnabled(true);
		decurlerFaceUpTestPrintButton.setEnabled(true);
		decurlerFaceDownTestPrintButton.setEnabled(true);
		decurlerDuplexTestPrintButton.setEnabled(true);
	}

	/**
	 * On this path reflectData and write have already finished in the OK button handler.
	 */
	private void doOkAction()
	{
		dispose();

	}

	/**
	 * Only disposes and never calls write. A test print may already have copied edits into
	 * advancedStock through reflectData.
	 */
	private void doCancelAction()
	{
		dispose();
	}

	/**
	 * The layout is null, so each component needs explicit bounds such as those set from
	 * ResourcePosition in its create method, and the panel size comes from the dialog's resource
	 * position.
	 */
	private Container createContentPane()
	{
		JPanel panel = new JPanel();
		panel.setSize(new ResourcePosition("AdvancedStockSetupDialog_advancedStockSetupDialog").getSize());
		panel.setPreferredSize(new ResourcePosition("AdvancedStockSetupDialog_advancedStockSetupDialog").getSize());
		panel.setLayout(null);

		panel.setName("LevelTwoWindow");
		// The titled group panels are empty frames; the controls that appear inside them are added
		// straight to this panel and only overlap them by position.
		panel.add(createFirstCurrentTransfer());
		panel.add(createFirstCurrentTransferYellowSpinnerLabel());
		panel.add(firstCurrentTransferYellowSpinner);
		panel.add(firstCurrentTransferYellowSpinnerRange);
		panel.add(createFirstCurrentTransferMagentaSpinnerLabel());
		panel.add(firstCurrentTransferMagentaSpinner);
		panel.add(firstCurrentTransferMagentaSpinnerRange);
		panel.add(createFirstCurrentTransferCyanSpinnerLabel());
		panel.add(firstCurrentTransferCyanSpinner);
		panel.add(firstCurrentTransferCyanSpinnerRange);
		panel.add(createFirstCurrentTransferBlackSpinnerLabel());
		panel.add(firstCurrentTransferBlackSpinner);
		panel.add(firstCurrentTransferBlackSpinnerRange);
		panel.add(stockByNameOnlyCheckbox);
		panel.add(multifeedDetectionCheckbox);
		panel.add(create2ndBiasTransferRoll());
		panel.add(createSide1Label());
		panel.add(side1Spinner);
		panel.add(createSide1Range());
		panel.add(createSide2Label());
		panel.add(side2Spinner);
		panel.add(createSide2Range());

		panel.add(secondBiasTransferAutoTestPrintButton);
		panel.add(secondBiasTransferTestPrintButton);

		panel.add(paperTypeAirAssistLabel);
		panel.add(paperTypeAirAssistCombo);
		panel.add(trayHeaterCheckBox);
		panel.add(createPaperEndLabel());
		panel.add(paperTailEdgeSpinner);
		panel.add(paperTailEdgeSpinnerRange);
		panel.add(createTransferFeedPaperSpeedLabel());
		panel.add(transferFeedPaperSpeedSpinner);
		panel.add(transferFeedPaperSpeedSpinnerRange);
		panel.add(createAlignerRollPressureLabel());
		panel.add(alignerRollPressureSpinner);
		panel.add(alignerRollPressureSpinnerRange);
		panel.add(createFuserTemperatureLabel());
		panel.add(fuserTemperature);
		panel.add(fuserTemperatureRange);
		panel.add(createFuserSpeedLabel());
		panel.add(fuserSpeed);
		panel.add(fuserSpeedRange);
		panel.add(createRegiLoopLabel());
		panel.add(regiLoopSpinner);
		panel.add(regiLoopSpinnerRange);
		panel.add(alignmentProfileLabel);
		panel.add(alignmentTextField);
		panel.add(alignmentLibraryButton);
		

		panel.add(foldAdjustmentProfileLabel);
		panel.add(foldAdjustmentTextField);
		panel.add(foldAdjustmentLibraryButton);
		
		

		panel.add(preGateRollLabel);
		panel.add(preGateRollCombo);

        panel.add(paperCurlCorrectionPanel);
        panel.add(simplexFaceUpLabel);
        panel.add(simplexFaceDownLabel);
        panel.add(duplexSide2Label);
        
        panel.add(simplexFaceUpValueLabel);
        panel.add(simplexFaceDownValueLabel);
        panel.add(duplexSide2ValueLabel);
		
		panel.add(decurlerFaceUpTestPrintButton);
		panel.add(decurlerFaceDownTestPrintButton);
		panel.add(decurlerDuplexTestPrintButton);

		panel.add(advancedStockSetupTestPrintButton);

		panel.add(createSeparator());
		panel.add(helpButton);
		panel.add(okButton);
		panel.add(cancelButton);

		return panel;
	}

	private MButton createHelpButton()
	{
		final MButton button = new MButton("CommonText_HelpButton");
		button.setBounds(new ResourcePosition("AdvancedStockSetupDialog_helpButton"));
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Opens a fixed help page through the HelpKit singleton.
				HelpKit.getInstance().openDialog("tray_props4.html");
			}
		});

		return button;
	}

	/**
	 * The OK handler copies the widgets into advancedStock, writes, notifies stock listeners, then
	 * disposes on a later event so the rest of this event completes first. If write throws, the
	 * handler stops there and the dialog stays open.
	 */
	private MButton createOkButton()
	{
		final MButton button = new MButton("AdvancedStockSetupDialog_okButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				reflectData();
				write();
				// Inside the anonymous listener, this refers to the listener itself, not to the
				// dialog, and that is the object passed on.
				StockUtils.fireStockUpdateListener(this);
				
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
                    public void run()
					{
						doOkAction();
					}
				});
			}
		});
		
		return button;
	}

	/**
	 * Returns the alignment profile whose file name matches the current selection.
	 * 
	 * @return the matching profile, or the default profile if none matches
	 */
	private AlignmentFile getSelectedAlignmentFile()
	{
		// alignments is null when loading failed. Otherwise each entry's file name is compared
		// with mAlignmentData's, and the first equal entry is returned.
		if (null != alignments)
		{
			for (int i = 0; i < alignments.length; i++)
			{
				if (mAlignmentData.getFileName().equals(alignments[i].getFileName()))
				{
					return alignments[i];
				}
			}
		}

		return AlignmentFileManager.DEFAULT_ALIGNMENT;
	}
	
    /**
     * Loads the alignment profiles on each openDialog. A ResourceAccessErrorException shows an
     * error popup and disposes the dialog, leaving alignments null.
     */
    private void initializeAlignmentList()
    {
	    try 
	    {
	    	alignments = TrayUtils.getAlignmentProfiles();
	    } 
	    catch (ResourceAccessErrorException e) 
	    { 
	    	showAccessErrorPopup(e); 
	    }
    }

	/**
	 * Copies every widget value into the writeable advancedStock without persisting it; write does
	 * that on OK. Each test-print button calls this first, so the test print uses the on-screen
	 * values.
	 */
	private void reflectData()
	{
		advancedStock.setStockByNameOnly(stockByNameOnlyCheckbox.isSelected());

		// Multi-feed detection is written only where its check box is shown, which means non-MSI
		// trays.
		if (hasDetectMultiFeed())
		{
			advancedStock.setDetectMultiFeed(multifeedDetectionCheckbox.isSelected());
		}

		advancedStock.setPreGateRoll(AdvancedStockSetupUtils
		        .getPreGateRollValue(preGateRollCombo.getSelectedIndex()));

		// The air assist mode uses the tray heater test, which is also just non-MSI. It is
		// therefore written for postcard or 4x6 stock too, where the combo is disabled but still
		// holds its loaded selection.
		if (hasTrayHeater())
		{
			advancedStock.setAirAssistMode(AdvancedStockSetupUtils
			        .getPaperTrayAirAssistModelValue(paperTypeAirAssistCombo.getSelectedIndex()));
		}

		if(ProfileUtils.isFoldAdjustmentEnable() || ProfileUtils.isD2GFoldAdjustmentEnable())
		{
			// The fold file name is written only when a fold feature is enabled and a profile has
			// been set.
			if(null != mFoldAdjustmentData)
			{
				advancedStock.setDFinFoldFileName(mFoldAdjustmentData.getFileName());
			}
		}

		// The alignment choice is turned back into a profile object from the loaded list by
		// matching file names.
		advancedStock.setAlignmentFile(getSelectedAlignmentFile());

		advancedStock.setAirHeaterSetting(AdvancedStockSetupUtils
		        .getTrayHeaterModelValue(trayHeaterCheckBox.isSelected()));

		advancedStock.setSecondTransferVoltage(AdvancedStock.SecondTransferVoltageSide.SIDE1,
		        getIntValue(side1Spinner.getValue()));

		advancedStock.setSecondTransferVoltage(AdvancedStock.SecondTransferVoltageSide.SIDE2,
		        getIntValue(side2Spinner.getValue()));

		advancedStock.setFuserTemperature(getIntValue(fuserTemperature.getValue()));

		// Scaled values are read through the spinner value's text, and double2int divides them by
		// the step: -1.2 with 0.1 gives -12, and 0.6 with 0.3 gives 2.
		advancedStock.setFuserSpeed(double2int(Double.parseDouble(fuserSpeed.getValue()
		        .toString()), FUSER_SPEED_AJUSTMENT_VALUE));

		advancedStock.setAlignerNipPressure(getIntValue(alignerRollPressureSpinner.getValue()));

		advancedStock.setPaperTailEdgeAdjustment(getIntValue(paperTailEdgeSpinner.getValue()));

		advancedStock.setRegiLoopAdjustment(double2int(Double.parseDouble(regiLoopSpinner
		        .getValue().toString()), REGI_LOOP_AJUSTMENT_VALUE));

		// -0.25 with step 0.01 is stored as -25.
		advancedStock.setTransportSpeedAdjustment(double2int(Double
		        .parseDouble(transferFeedPaperSpeedSpinner.getValue().toString()),
		        TRANSPORT_SPPED_AJUSTMENT_VALUE));

		advancedStock.setFirstTransferAllRemoteForY(getIntValue(firstCurrentTransferYellowSpinner.getValue()));

		advancedStock.setFirstTransferAllRemoteForM(getIntValue(firstCurrentTransferMagentaSpinner.getValue())); 

		advancedStock.setFirstTransferAllRemoteForC(getIntValue(firstCurrentTransferCyanSpinner.getValue()));

		advancedStock.setFirstTransferAllRemoteForK(getIntValue(firstCurrentTransferBlackSpinner.getValue()));
	}

	/**
	 * Persists advancedStock. Both model exceptions are rethrown unchecked, which stops the OK
	 * handler before the stock update and dispose.
	 */
	private void write()
	{
		try
        {
	        advancedStock.write();
        }
        catch (WrongStateException e)
        {
	        throw new ViewRuntimeException(e);
        }
        catch (ModelException e)
        {
	        throw new ViewRuntimeException(e);
        }
	}

	/**
	 * Spinner values arrive as Integer or Double. A Double is truncated toward zero, so 150.0
	 * gives 150 and -3.7 gives -3. Any other type throws ViewRuntimeException, and null fails with
	 * a NullPointerException at getClass.
	 */
	private int getIntValue(Object value)
	{
		if (value instanceof Integer)
		{
			return ((Integer) value).intValue();
		}
		else if (value instanceof Double)
		{
			return ((Double) value).intValue();
		}
		else
		{
			throw new ViewRuntimeException("invalid Class Type: " + value.getClass());
		}
	}

	private MButton createCancelButton()
	{
		MButton button = new MButton("AdvancedStockSetupDialog_cancelButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				doCancelAction();
			}
		});

		return button;
	}

	private JSeparator createSeparator()
	{
		JSeparator baseSeparator = new JSeparator(SwingConstants.HORIZONTAL);
		baseSeparator.setName("HorizontalSeparator");
		baseSeparator.setBounds(new ResourcePosition("AdvancedStockSetupDialog_baseSeparator"));

		return baseSeparator;
	}

	private MLabel createAlignerRollPressureLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_alignerRollPressureLabel");
		return label;
	}

	/**
	 * Range -40 to 40 in steps of 1. After setEditor, a MinusEnableDocument replaces the editor's
	 * document so a leading minus can be typed, within 3 characters.
	 */
	private SoundableSpinner createAlignerRollPressureSpinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        ALIGNER_VALUE_DEFAULT, ALIGNER_VALUE_MIN, ALIGNER_VALUE_MAX, ALIGNER_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_alignerRollPressureSpinner"));

		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, ALIGNER_SPINNER_FORMAT,
		        ALIGNER_VALUE_INPUTABLE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		spinner.setEditor(editor);

		editor.setDocument(new MinusEnableDocument(ALIGNER_VALUE_INPUTABLE_LENGTH, editor
		        .getTextField()));

		return spinner;
	}

	private MLabel createAlignerRollPressureSpinnerRange()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_alignerRollPressureRangeLabel");
		return label;
	}

	private MLabel createRegiLoopLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_regiLoopLabel");
		return label;
	}

	/**
	 * Uses RegiLoopSoundableSpinnerEditor instead of the plain editor, with a document that
	 * accepts a minus sign and one decimal point within 4 characters.
	 */
	private SoundableSpinner createRegiLoopSpinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        REGI_LOOP_VALUE_DEFAULT, REGI_LOOP_VALUE_MIN, REGI_LOOP_VALUE_MAX,
		        REGI_LOOP_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_regiLoopSpinner"));

		SoundableSpinnerEditor editor = new RegiLoopSoundableSpinnerEditor(spinner,
		        REGI_LOOP_SPINNER_FORMAT, REGI_LOOP_VALUE_INPUTABLE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		spinner.setEditor(editor);

		editor.setDocument(new MinusDecimalEnableDocument(REGI_LOOP_VALUE_INPUTABLE_LENGTH, editor
		        .getTextField()));

		return spinner;
	}

	private MLabel createRegiLoopSpinnerRange()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_regiLoopRangeLabel");
		return label;
	}

	private MLabel createPaperEndLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_paperEndLabel");
		return label;
	}

	/**
	 * No custom document is installed, so the editor's own document governs typing.
	 */
	private SoundableSpinner createPaperTailEdgeSpinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        PAPER_TAIL_EDGE_VALUE_DEFAULT, PAPER_TAIL_EDGE_VALUE_MIN,
		        PAPER_TAIL_EDGE_VALUE_MAX, PAPER_TAIL_EDGE_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_paperEndSpinner"));

		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner,
		        PAPER_TAIL_EDGE_SPINNER_FORMAT, PAPER_TAIL_EDGE_VALUE_INPUTABLE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());
		spinner.setEditor(editor);

		return spinner;
	}

	private MLabel createPaperTailEdgeSpinnerRange()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_paperEndRangeLabel");
		return label;
	}

	private MLabel createTransferFeedPaperSpeedLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_transferFeedPaperSpeedLabel");
		return label;
	}

	/**
	 * Accepts a minus sign and a decimal point within 5 characters, enough for -0.50.
	 */
	private SoundableSpinner createTransportSpeedSpinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        TRANSPORT_SPPED_VALUE_DEFAULT, TRANSPORT_SPPED_VALUE_MIN,
		        TRANSPORT_SPPED_VALUE_MAX, TRANSPORT_SPPED_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_transferFeedPaperSpeedSpinner"));

		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner,
		        TRANSPORT_SPPED_SPINNER_FORMAT, TRANSPORT_SPPED_VALUE_INPUTABLE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		spinner.setEditor(editor);

		editor.setDocument(new MinusDecimalEnableDocument(TRANSPORT_SPPED_VALUE_INPUTABLE_LENGTH, editor
		        .getTextField()));

		return spinner;
	}

	private MLabel createTransportSpeedSpinnerRange()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_transferFeedPaperSpeedRangeLabel");
		return label;
	}

	/**
	 * Only an etched, titled frame; the side 1 and side 2 controls are added to the content pane
	 * over it, not to this panel.
	 */
	private JPanel create2ndBiasTransferRoll()
	{
		final JPanel panel = new JPanel();

		ResourceMString title = new ResourceMString("AdvancedStockSetupDialog_secondBiasTransferRollPanel");
		MTitledBorder border = new MTitledBorder(title);
		border.setBorder(BorderFactory.createEtchedBorder());
		border.setTitleColor(Color.BLACK);
		border.setTitleFont(title.getMFont());
		panel.setBorder(border);
		panel.setBounds(new ResourcePosition("AdvancedStockSetupDialog_secondBiasTransferRollPanel"));

		return panel;
	}

	private MLabel createSide1Label()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_side1Label");

		return label;
	}

	/**
	 * Keeps the default document, since the range starts at 10 and never needs a minus.
	 */
	private SoundableSpinner createSide1Spinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        SIDE1_VALUE_DEFAULT, SIDE1_VALUE_MIN, SIDE1_VALUE_MAX, SIDE1_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_side1Spinner"));

		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT,
		        SIDE1_VALUE_INPUTABLE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		spinner.setEditor(editor);

		return spinner;
	}

	private MLabel createSide1Range()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_side1RangeLabel");
		return label;
	}

	private MLabel createSide2Label()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_side2Label");
		return label;
	}

	private SoundableSpinner createSide2Spinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        SIDE2_VALUE_DEFAULT, SIDE2_VALUE_MIN, SIDE2_VALUE_MAX, SIDE2_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_side2Spinner"));

		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT,
		        SIDE2_VALUE_INPUTABLE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		spinner.setEditor(editor);

		return spinner;
	}

	private MLabel createSide2Range()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_side2RangeLabel");
		return label;
	}

	/**
	 * Frame for the four first-transfer spinners, which are added to the content pane rather than
	 * to this panel.
	 */
	private JPanel createFirstCurrentTransfer()
	{
		final JPanel panel = new JPanel();

		ResourceMString title = new ResourceMString("AdvancedStockSetupDialog_firstCurrentTransferPanel");
		MTitledBorder border = new MTitledBorder(title);
		border.setBorder(BorderFactory.createEtchedBorder());
		border.setTitleColor(Color.BLACK);
		border.setTitleFont(title.getMFont());
		panel.setBorder(border);
		panel.setBounds(new ResourcePosition("AdvancedStockSetupDialog_firstCurrentTransferPanel"));

		return panel;
	}

	private MLabel createFirstCurrentTransferYellowSpinnerLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_firstCurrentTransferYellowLabel");

		return label;
	}

	/**
	 * Uses the shared SPINNER_FORMAT and the editor's default document; the magenta, cyan and
	 * black builders below differ only in their constants and resource keys.
	 */
	private SoundableSpinner createFirstCurrentTransferYellowSpinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        FIRST_CURRENT_TRANSFER_YELLOW_VALUE_DEFAULT, FIRST_CURRENT_TRANSFER_YELLOW_VALUE_MIN,
		        FIRST_CURRENT_TRANSFER_YELLOW_VALUE_MAX, FIRST_CURRENT_TRANSFER_YELLOW_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_firstCurrentTransferYellowSpinner"));

		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT,
				FIRST_CURRENT_TRANSFER_YELLOW_VALUE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		spinner.setEditor(editor);

		return spinner;
	}

	private MLabel createFirstCurrentTransferYellowSpinnerRange()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_firstCurrentTransferYellowRangeLabel");
		return label;
	}
	
	private MLabel createFirstCurrentTransferMagentaSpinnerLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_firstCurrentTransferMagentaLabel");

		return label;
	}

	private SoundableSpinner createFirstCurrentTransferMagentaSpinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        FIRST_CURRENT_TRANSFER_MAGENTA_VALUE_DEFAULT, FIRST_CURRENT_TRANSFER_MAGENTA_VALUE_MIN,
		        FIRST_CURRENT_TRANSFER_MAGENTA_VALUE_MAX, FIRST_CURRENT_TRANSFER_MAGENTA_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_firstCurrentTransferMagentaSpinner"));

		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT,
				FIRST_CURRENT_TRANSFER_MAGENTA_VALUE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		spinner.setEditor(editor);

		return spinner;
	}

	private MLabel createFirstCurrentTransferMagentaSpinnerRange()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_firstCurrentTransferMagentaRangeLabel");
		return label;
	}

	private MLabel createFirstCurrentTransferCyanSpinnerLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_firstCurrentTransferCyanLabel");

		return label;
	}

	private SoundableSpinner createFirstCurrentTransferCyanSpinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        FIRST_CURRENT_TRANSFER_CYAN_VALUE_DEFAULT, FIRST_CURRENT_TRANSFER_CYAN_VALUE_MIN,
		        FIRST_CURRENT_TRANSFER_CYAN_VALUE_MAX, FIRST_CURRENT_TRANSFER_CYAN_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_firstCurrentTransferCyanSpinner"));

		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT,
				FIRST_CURRENT_TRANSFER_CYAN_VALUE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		spinner.setEditor(editor);

		return spinner;
	}

	private MLabel createFirstCurrentTransferCyanSpinnerRange()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_firstCurrentTransferCyanRangeLabel");
		return label;
	}
	
	private MLabel createFirstCurrentTransferBlackSpinnerLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_firstCurrentTransferBlackLabel");

		return label;
	}

	private SoundableSpinner createFirstCurrentTransferBlackSpinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        FIRST_CURRENT_TRANSFER_BLACK_VALUE_DEFAULT, FIRST_CURRENT_TRANSFER_BLACK_VALUE_MIN,
		        FIRST_CURRENT_TRANSFER_BLACK_VALUE_MAX, FIRST_CURRENT_TRANSFER_BLACK_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_firstCurrentTransferBlackSpinner"));

		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT,
				FIRST_CURRENT_TRANSFER_BLACK_VALUE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		spinner.setEditor(editor);

		return spinner;
	}

	private MLabel createFirstCurrentTransferBlackSpinnerRange()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_firstCurrentTransferBlackRangeLabel");
		return label;
	}

	/**
	 * Copies the edits into advancedStock first so the automatic second-transfer test print starts
	 * from the on-screen values; the child dialog is reused on later clicks.
	 */
	private MButton create2ndBiasTransferAutoTestPrintButton()
	{
		MButton button = new MButton("AdvancedStockSetupDialog_secondBiasTransferAutoTestPrintButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				reflectData();
				getSecondTransferVoltageAutoTestPrintDialog().openDialog(stock, advancedStock, tray);
			}
		});

		return button;
	}
	
	/**
	 * Same flow for the manual second-transfer test print.
	 */
	private MButton create2ndBiasTransferTestPrintButton()
	{
		MButton button = new MButton("AdvancedStockSetupDialog_secondBiasTransferTestPrintButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				reflectData();
				getSecondTransferVoltageTestPrintDialog().openDialog(stock, advancedStock, tray);
			}
		});

		return button;
	}

	/**
	 * Created on the first call and reused afterwards; dispose closes it together with this
	 * dialog.
	 */
	private AutoSecondTransferVoltageTestPrintDialog getSecondTransferVoltageAutoTestPrintDialog()
	{
		if (null == autoSecondTransferVoltageTestPrintDialog)
		{
			autoSecondTransferVoltageTestPrintDialog = new AutoSecondTransferVoltageTestPrintDialog();
		}

		return autoSecondTransferVoltageTestPrintDialog;
	}

	private SecondTransferVoltageTestPrintDialog getSecondTransferVoltageTestPrintDialog()
	{
		if (null == secondTransferVoltageTestPrintDialog)
		{
			secondTransferVoltageTestPrintDialog = new SecondTransferVoltageTestPrintDialog();
		}

		return secondTransferVoltageTestPrintDialog;
	}

	/**
	 * Opens the general test print with the current edits already copied into advancedStock.
	 */
	private MButton createAdvancedStockSetupTestPrintButton()
	{
		MButton button = new MButton("AdvancedStockSetupDialog_testPrintButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				reflectData();

				getNormalTestPrintDialog().openDialog(stock, advancedStock, tray);
			}
		});

		return button;
	}

	private NormalTestPrintDialog getNormalTestPrintDialog()
	{
		if (null == normalTestPrintDialog)
		{
			normalTestPrintDialog = new NormalTestPrintDialog();
		}

		return normalTestPrintDialog;
	}
	
	/**
	 * The face-up simplex button maps to SIMP_STRAIGHT. A new listener is passed on each click, so
	 * okClosed refreshes the label of the side that was tested.
	 */
	private MButton createDecurlerFaceUpTestPrintButton()
	{
		MButton button = new MButton("AdvancedStockSetupDialog_decurlerFaceUpTestPrintButton");
		button.addKeyListener(new ESCKeyListener(this));
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				reflectData();

				getPaperCurlCorrectionTestPrintDialog().openDialog(stock, advancedStock, tray, AdvancedStock.DecurlerAdjustmentSide.SIMP_STRAIGHT, new PaperCurlCorrectionTestPrintDialogListenerImpl());
			}
		});
		
		return button;
	}
	
	/**
	 * Receives the curl correction dialog's close events: OK refreshes the value label for the
	 * side, and Cancel changes nothing.
	 */
	private class PaperCurlCorrectionTestPrintDialogListenerImpl implements PaperCurlCorrectionDialog.PaperCurlCorrectionDialogListener
	{
		
		public PaperCurlCorrectionTestPrintDialogListenerImpl()
		{

		}
		
		public void okClosed(AdvancedStock.DecurlerAdjustmentSide side)
		{
			logger.debug("decurlerAdjustmentChanged:" + side);
			updateDecurlerValueLabel(side);
		}

		public void cancelClosed(AdvancedStock.DecurlerAdjustmentSide side)
		{

		}
	} 

	/**
	 * The face-down simplex button maps to SIMP_INVERT.
	 */
	private MButton createDecurlerFaceDownTestPrintButton()
	{
		MButton button = new MButton("AdvancedStockSetupDialog_decurlerFaceDownTestPrintButton");
		button.addKeyListener(new ESCKeyListener(this));
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				reflectData();

				getPaperCurlCorrectionTestPrintDialog().openDialog(stock, advancedStock, tray, AdvancedStock.DecurlerAdjustmentSide.SIMP_INVERT, new PaperCurlCorrectionTestPrintDialogListenerImpl());
			}
		});

		return button;
	}
	
	/**
	 * The duplex button maps to DUP_SIDE2.
	 */
	private MButton createDecurlerDuplexTestPrintButton()
	{
		MButton button = new MButton("AdvancedStockSetupDialog_decurlerDuplexTestPrintButton");
		button.addKeyListener(new ESCKeyListener(this));
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				reflectData();

				getPaperCurlCorrectionTestPrintDialog().openDialog(stock, advancedStock, tray, AdvancedStock.DecurlerAdjustmentSide.DUP_SIDE2, new PaperCurlCorrectionTestPrintDialogListenerImpl());
			}
		});

		return button;
	}
	
	/**
	 * One curl correction dialog serves all three sides; once it exists, the handler's decurler
	 * callback updates it as well.
	 */
	private PaperCurlCorrectionDialog getPaperCurlCorrectionTestPrintDialog()
	{
		if (null == paperCurlCorrectionDialog)
		{
			paperCurlCorrectionDialog = new PaperCurlCorrectionDialog();
		}

		return paperCurlCorrectionDialog;
	}

	private MLabel createAlignmentProfileLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_alignmentLabel");
		return label;
	}

	/**
	 * Disabled so it cannot be edited, with black disabled text so it still reads like normal
	 * text; the compound border adds a black line and 5, 5, 3, 3 pixels of padding.
	 */
	private MTextField createAlignmentTextField()
	{
		MTextField textField = new MTextField("AdvancedStockSetupDialog_alignmentProfileTextField");
		textField.setEnabled(false);
		textField.setDisabledTextColor(Color.BLACK);
		textField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), BorderFactory.createEmptyBorder(5, 5, 3, 3)));

		return textField;
	}

	/**
	 * The library dialog receives the writeable advanced stock; this dialog refreshes the field
	 * afterwards only through the handler's alignmentProfileChanged callback.
	 */
	protected MButton createAlignmentLibraryButton()
	{
		MButton button = new MButton("AdvancedStockSetupDialog_alignmentProfileLibraryButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{

				getAlignmentLibraryDialog().openDialog(advancedStock);
			}
		});

		return button;
	}

	private AlignmentLibraryDialog getAlignmentLibraryDialog()
	{
		if (null == alignmentLibraryDialog)
		{
			alignmentLibraryDialog = new AlignmentLibraryDialog();
		}

		return alignmentLibraryDialog;
	}
	
	private MLabel createFoldAdjustmentProfileLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_foldAdjustmentProfileLabel");
		return label;
	}

	private MTextField createFoldAdjustmentTextField()
	{
		MTextField textField = new MTextField("AdvancedStockSetupDialog_foldAdjustmentProfileTextField");
		textField.setEnabled(false);
		textField.setDisabledTextColor(Color.BLACK);
		textField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), 
				                                   BorderFactory.createEmptyBorder(5, 5, 3, 3)));

		return textField;
	}

	/**
	 * Passes the current fold file name, so mFoldAdjustmentData must already be set, which
	 * initializeData does.
	 */
	protected MButton createFoldAdjustmentLibraryButton()
	{
		MButton button = new MButton("AdvancedStockSetupDialog_foldAdjustmentProfileLibraryButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				getFoldAdjustmentLibraryDialog().openDialog(advancedStock, mFoldAdjustmentData.getFileName());
			}
		});

		return button;
	}

	private FoldAdjustmentLibraryDialog getFoldAdjustmentLibraryDialog()
	{
		if (null == foldAdjustmentLibraryDialog)
		{
			foldAdjustmentLibraryDialog = new FoldAdjustmentLibraryDialog();
		}

		return foldAdjustmentLibraryDialog;
	}

	private MLabel createPreGateRollLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_preGateRollLabel");

		return label;
	}

	/**
	 * Three items whose indexes AdvancedStockSetupUtils maps to pre-gate roll values; the combo
	 * font comes from the first item's resource.
	 */
	private MComboBox createPreGateRollCombo()
	{
		MComboBox combo = new MComboBox("AdvancedStockSetupDialog_preGateRollComboBox");
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_preGateRollComboBox-SystemDefaultString"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_preGateRollComboBox-NipString"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_preGateRollComboBox-ReleaseString"));

		combo.setFont(new ResourceMString("AdvancedStockSetupDialog_preGateRollComboBox-SystemDefaultString").getMFont());
		combo.addKeyListener(new EscapeKeyAdapter());
		// Any action on the combo, including a programmatic selection, re-runs initializeLayout.
		combo.addActionListener(new ActionListener()
		{
			@SuppressWarnings("synthetic-access")
            public void actionPerformed(ActionEvent e)
			{
				initializeLayout();
			}
		});

		return combo;
	}

	private MLabel createPaperTypeAirAssistLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_paperTypeAirAssistLabel");

		return label;
	}
	
	/**
	 * Twelve items. initializeData selects the index from getPaperTrayAirAssistIndex, and
	 * reflectData converts the selected index back with getPaperTrayAirAssistModelValue.
	 */
	private MComboBox createPaperTypeAirAssistCombo()
	{
		MComboBox combo = new MComboBox("AdvancedStockSetupDialog_paperTypeAirAssistComboBox");
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-SystemDefaultString"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-MultifeedSupportTableString"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-MisFeedSupportTableString"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-ForcedOffString"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-Custom1String"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-Custom2String"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-Custom3String"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-Custom4String"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-Custom5String"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-Custom6String"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-Custom7String"));
		combo.addItem(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-Custom8String"));

        combo.setFont(new ResourceMString("AdvancedStockSetupDialog_paperTypeAirAssistComboBox-SystemDefaultString").getMFont());
        combo.addKeyListener(new EscapeKeyAdapter());
        // As with the pre-gate roll combo, every action re-runs initializeLayout.
        combo.addActionListener(new ActionListener()
        {
            @SuppressWarnings("synthetic-access")
            public void actionPerformed(ActionEvent e)
            {
                initializeLayout();
            }
        });

		return combo;
	}

	private MCheckBox createTrayHeaterCheckBox()
	{
		MCheckBox check = new MCheckBox("AdvancedStockSetupDialog_trayHeaterCheckBox");
		check.addKeyListener(new EscapeKeyAdapter());
		return check;
	}

	private MCheckBox createStockByNameOnlyCheckbox()
	{
		MCheckBox check = new MCheckBox("AdvancedStockSetupDialog_stockByNameOnlyCheckbox");
		check.addKeyListener(new EscapeKeyAdapter());
		return check;
	}

	private MCheckBox createMultifeedDetectionCheckbox()
	{
		MCheckBox check = new MCheckBox("AdvancedStockSetupDialog_multifeedDetectionCheckbox");
		check.addKeyListener(new EscapeKeyAdapter());
		return check;
	}

	private MCheckBox createPaperTypeMismatchDetectionCheckbox()
	{
		MCheckBox check = new MCheckBox("AdvancedStockSetupDialog_paperTypeMismatchDetectionCheckbox");
		check.addKeyListener(new EscapeKeyAdapter());
		return check;
	}

	private MCheckBox createFineGlossCheckbox()
	{
		MCheckBox check = new MCheckBox("AdvancedStockSetupDialog_fineGlossCheckbox");
		check.addKeyListener(new EscapeKeyAdapter());
		return check;
	}

	private MLabel createFuserTemperatureLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_fuserTemperatureLabel");
		return label;
	}

	/**
	 * The fuser temperature bounds of 0 to 200 are replaced in initializeData by the model's
	 * limits; the MinusEnableDocument allows 3 characters.
	 */
	private SoundableSpinner createFuserTemperatureSpinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        FUSER_TEMPERATURE_VALUE_DEFAULT, FUSER_TEMPERATURE_VALUE_MIN,
		        FUSER_TEMPERATURE_VALUE_MAX, FUSER_TEMPERATURE_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_fuserTemperatureSpinner"));
		
		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner,
		        FUSER_TEMPERATURE_SPINNER_FORMAT, FUSER_TEMPERATURE_VALUE_INPUTABLE_LENGTH);
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		editor.setDocument(new MinusEnableDocument(FUSER_TEMPERATURE_VALUE_INPUTABLE_LENGTH, editor
		        .getTextField()));

		spinner.setEditor(editor);

		return spinner;
	}

	private MLabel createFuserTemperatureRange()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_fuserTemperatureRangeLabel");
		return label;
	}

	private MLabel createFuserSpeedLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_fuserSpeedLabel");
		return label;
	}

	/**
	 * Accepts a minus sign and one decimal point within 4 characters; initializeData replaces the
	 * bounds with the model's scaled limits.
	 */
	private SoundableSpinner createFuserSpeedSpinner()
	{
		SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
		        FUSER_SPEED_VALUE_DEFAULT, FUSER_SPEED_VALUE_MIN, FUSER_SPEED_VALUE_MAX,
		        FUSER_SPEED_VALUE_STEP));

		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		spinner.setBounds(new ResourcePosition("AdvancedStockSetupDialog_fuserSpeedSpinner"));

		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner,
		        FUSER_SPEED_SPINNER_FORMAT, FUSER_SPEED_VALUE_INPUTABLE_LENGTH);

		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());

		editor.setDocument(new MinusDecimalEnableDocument(FUSER_SPEED_VALUE_INPUTABLE_LENGTH,
		        editor.getTextField()));

		spinner.setEditor(editor);

		return spinner;
	}

	private MLabel createFuserSpeedRange()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_fuserSpeedRangeLabel");
		return label;
	}
	
	private MLabel createSimplexFaceUpLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_simplexFaceUpLabel");
		return label;
	}
	
	private MLabel createSimplexFaceDownLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_simplexFaceDownLabel");
		return label;
	}
	
	private MLabel createDuplexSide2Label()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_duplexSide2Label");
		return label;
	}
	
	/**
	 * The three value labels get their text from updateDecurlerValueLabel, on open and whenever a
	 * decurler result or curl dialog OK arrives.
	 */
	private MLabel createSimplexFaceUpValueLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_simplexFaceUpValueLabel");
		return label;
	}
	
	private MLabel createSimplexFaceDownValueLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_simplexFaceDownValueLabel");
		return label;
	}
	
	private MLabel createDuplexSide2ValueLabel()
	{
		MLabel label = new MLabel("AdvancedStockSetupDialog_duplexSide2ValueLabel");
		return label;
	}
	
	/**
	 * Frame drawn around the decurler labels and buttons, which are placed on the content pane.
	 */
	private JPanel createPaperCurlCorrection()
	{
        JPanel panel = new JPanel();
        ResourceMString title = new ResourceMString("AdvancedStockSetupDialog_paperCurlCorrectionPanel");
        MTitledBorder border = new MTitledBorder(title);
        border.setBorder(BorderFactory.createEtchedBorder());
        border.setTitleColor(Color.BLACK);
        border.setTitleFont(title.getMFont());
        
        panel.setBorder(border);
        panel.setBounds(new ResourcePosition("AdvancedStockSetupDialog_paperCurlCorrectionPanel"));
        
        return panel;
	}
    
	/**
	 * Logs the exception, reports the file that could not be read, and disposes this dialog along
	 * with any test-print or curl dialogs it created.
	 */
	private void showAccessErrorPopup(ResourceAccessErrorException e)
	{
		logger.debug(this, e);
		ResourceErrorPopup.showAccessErrorPopup(e.getFileName());
		dispose();
	}

	/**
	 * Escape on any component carrying this adapter takes the Cancel path.
	 */
	private class EscapeKeyAdapter extends KeyAdapter
	{
		@Override
        public void keyPressed(KeyEvent e)
		{
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				doCancelAction();
			}
		}
	}

	/**
	 * Turns a stored count of steps into the displayed double. The count is multiplied by the step
	 * exactly in BigDecimal, then formatted to the step's decimals and parsed back: 7 × 0.3 = 2.1,
	 * and -25 × 0.01 = -0.25.
	 */
	private double int2double(int value, BigDecimal bigDecimal, DecimalFormat decimalFormat)
	{
		BigDecimal decimal = new BigDecimal(value);
		decimal.setScale(3, BigDecimal.ROUND_DOWN);
		decimal = decimal.multiply(bigDecimal);

		// The product already has as many decimals as the step, so formatting it with the matching
		// pattern does not round it.
		return Double.parseDouble(decimalFormat.format(decimal));
	}

	/**
	 * Inverse of int2double: turns a displayed decimal into a whole count of steps.
	 */
	private int double2int(double value, BigDecimal bigDecimal)
	{
		// Built from the decimal text so that e.g. 0.3 is not read as 0.2999..., and rounded to
		// three decimals so that a stepped 0.7999999999999999 counts as 0.8.
		BigDecimal decimal = BigDecimal.valueOf(value);
		decimal = decimal.setScale(3, BigDecimal.ROUND_HALF_UP);
		// divide keeps the dividend's scale of 3 and truncates toward zero, so 0.600 / 0.3 = 2.000
		// and -0.250 / 0.01 = -25.000. A value off the grid, such as 0.5 / 0.3, gives 1.666.
		decimal = decimal.divide(bigDecimal, BigDecimal.ROUND_DOWN);

		// intValue drops the fraction, so 1.666 becomes 1 and -1.666 becomes -1.
		return new Double(decimal.doubleValue()).intValue();
	}

	/**
	 * Document for integer spinners that may go negative. An insert is refused with a conflict
	 * tone if it starts with a minus anywhere but offset 0, makes the text longer than the limit,
	 * or holds anything other than a minus or digits.
	 */
	private class MinusEnableDocument extends PlainDocument
	{
		private static final long serialVersionUID = 303426212956563306L;
		/**
		 * Allowed characters; isValidString refuses any input that contains another character.
		 */
		private char[] VALID_CHARS = { '-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

		/**
		 * Maximum length of the whole field text after an insert.
		 */
		private int limit = 0;

		/**
		 * Field whose current text is measured for the length limit.
		 */
		private JTextField textField = null;

		private MinusEnableDocument(int limit, JTextField textField)
		{
			this.limit = limit;
			this.textField = textField;
		}

		private char[] getValidCharArray()
		{
			return VALID_CHARS;
		}

		@Override
        public void insertString(int offset, String str, AttributeSet attributes)
		        throws BadLocationException
		{
			// Only the first inserted character is tested for a minus, and the inserted string
			// must not be empty, since charAt(0) is read.
			if ('-' == str.charAt(0))
			{
				if (0 != offset)
				{
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}

			// The limit counts the resulting text: with limit 3 and text -4, inserting 05 would
			// make 4 characters and is refused.
			if (!((textField.getText().length() + str.length()) <= limit))
			{
				SoundUtils.getInstance().soundConflictTone();
				return;
			}

			if (0 < getValidCharArray().length)
			{
				if (!isValidString(str))
				{
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}

			super.insertString(offset, str, attributes);
		}

		/**
		 * For each character, scans the allowed list. A match breaks to the next character;
		 * reaching the last entry without a match refuses the string, so 1a fails on the a.
		 */
		private boolean isValidString(String str)
		{
			for (int i = 0; i < str.length(); i++)
			{
				for (int j = 0; j < getValidCharArray().length; j++)
				{
					if (str.charAt(i) == getValidCharArray()[j])
					{
						break;
					}

					if (j == getValidCharArray().length - 1)
					{
						return false;
					}
				}
			}

			return true;
		}
	}
	
	/**
	 * Like MinusEnableDocument, but also accepts one decimal point, which may not be placed first
	 * or directly after a minus sign.
	 */
	private class MinusDecimalEnableDocument extends PlainDocument
	{
		private static final long serialVersionUID = 1L;
		private char[] VALID_CHARS = { '-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.' };

		private int limit = 0;

		private JTextField textField = null;

		private MinusDecimalEnableDocument(int limit, JTextField textField)
		{
			this.limit = limit;
			this.textField = textField;
		}

		private char[] getValidCharArray()
		{
			return VALID_CHARS;
		}

		@Override
		public void insertString(int offset, String str, AttributeSet attributes)
		        throws BadLocationException
		{
			// A minus sign only at the start; a single decimal point, never directly at the start
			boolean isNg = false;

            if ('-' == str.charAt(0))
			{
                isNg = (0 != offset);
			}
			else if ('.' == str.charAt(0))
			{
				// MinusOffset is the position just after a minus. With text -5, a point at offset
				// 1 is refused and at offset 2 gives -5.; with text 5, a point at offset 0 is
				// refused.
				int MinusOffset = 0;

				// A second decimal point is refused wherever it would go.
				if (-1 != textField.getText().indexOf('.'))
				{
					isNg = true;
				}
				else
				{
					if (-1 != textField.getText().indexOf('-'))
					{
						MinusOffset = 1;
					}

					isNg = (offset == MinusOffset);
				}
			}

			if (isNg)
			{
				SoundUtils.getInstance().soundConflictTone();
				return;
			}

			// With limit 4 and text -2.5, any further character is refused.
			if (!((textField.getText().length() + str.length()) <= limit))
			{
				SoundUtils.getInstance().soundConflictTone();
				return;
			}

			if (0 < getValidCharArray().length)
			{
				if (!isValidString(str))
				{
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}

			super.insertString(offset, str, attributes);
		}

		/**
		 * The same scan as in MinusEnableDocument, with the decimal point added to the allowed
		 * characters.
		 */
		private boolean isValidString(String str)
		{
			for (int i = 0; i < str.length(); i++)
			{
				for (int j = 0; j < getValidCharArray().length; j++)
				{
					if (str.charAt(i) == getValidCharArray()[j])
					{
						break;
					}

					if (j == getValidCharArray().length - 1)
					{
						return false;
					}
				}
			}

			return true;
		}
	}

	/**
	 * Wraps an alignment profile as the text for the read-only field. The default profile shows a
	 * localized default string and any other profile shows its file name.
	 */
	private class AlignmentData implements MString
	{
		private AlignmentFile alignmentFile = null;
		private MString text;


		private AlignmentData(AlignmentFile alignmentFile)
		{
			this.alignmentFile = alignmentFile;
			
			// The default is recognised by reference to AlignmentFileManager.DEFAULT_ALIGNMENT,
			// not by comparing file names.
			if(AlignmentFileManager.DEFAULT_ALIGNMENT == alignmentFile)
			{
				text = new ResourceMString("AdvancedStockSetupDialog_alignmentProfileDefaultString");
			}
			else
			{
				this.text = new FixMString(alignmentFile.getFileName());
			}
			
		}


		public String getString()
		{
			return text.getString();
		}


		public MString getText()
		{
			return text;
		}

		
		/**
		 * getSelectedAlignmentFile matches the loaded profiles on this name.
		 */
		public String getFileName()
		{
			return this.alignmentFile.getFileName();
		}
	}
	
	/**
	 * Holds a fold profile by file name. A name equal to the default fold profile's file name
	 * shows a localized default string; any other name is shown as it is.
	 */
	private class FoldAdjustmentData implements MString
	{
		private final String fileName;
		private MString text;


		private FoldAdjustmentData(String fileName)
		{
			this.fileName = fileName;
			
			if(DFinFoldFileManager.DEFAULT_DFIN_FOLD.getFileName().equals(fileName))
			{
				text = new ResourceMString("AdvancedStockSetupDialog_foldAdjustmentProfileDefaultString");
			}
			else
			{
				this.text = new FixMString(fileName);
			}
			
		}


		public String getString()
		{
			return text.getString();
		}


		public MString getText()
		{
			return text;
		}

		/**
		 * reflectData writes this name to the model, and the fold library button passes it to the
		 * library dialog.
		 */
		public String getFileName()
		{
			return this.fileName;
		}
	}

	/**
	 * Disposes every test-print and curl correction dialog that was created, then the dialog
	 * itself; OK, Cancel, Escape, window closing and a failed profile load all end here.
	 */
	public void dispose()
	{
		if (null != normalTestPrintDialog)
		{
			normalTestPrintDialog.dispose();
		}

		if (null != autoSecondTransferVoltageTestPrintDialog)
		{
			autoSecondTransferVoltageTestPrintDialog.dispose();
		}
		
		if (null != secondTransferVoltageTestPrintDialog)
		{
			secondTransferVoltageTestPrintDialog.dispose();
		}
		
		if(null != paperCurlCorrectionDialog)
		{
			paperCurlCorrectionDialog.dispose();
		}

		super.dispose();
	}

	/**
	 * Callbacks for the code that opens this dialog: OK, Cancel, and OK with an int size.
	 */
	public interface AdvancedStockDialogSetupListener
	{
		public void okClosed();

		public void cancelClosed();

		public void okWithSizeValidationClosed(int size);
	}
}

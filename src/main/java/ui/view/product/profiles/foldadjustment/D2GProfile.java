package ui.view.product.profiles.foldadjustment;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.DFinFoldFile;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteableDFinFoldFile;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTextField;

public class D2GProfile extends MDialog {
	/**
	 * Serial version ID
	 */
	private static final long serialVersionUID = 1L;
	private Log logger = LogFactory.getLog(D2GProfile.class);

	/**
	 * Singleton instance
	 */
	private static D2GProfile instance = null;


	/* Constants used for initialising the dialog controls */
	private static final double Z_HALF_RANGE = 20.0 / 2.0;
	private static final double ABSOLUTE_MIN = 0.0;
	private static final double ABSOLUTE_MAX = 20.0;

	private static final double RELATIVE_DEFAULT = 0.0;
	private static final double RELATIVE_MIN = 0.0;
	private static final double RELATIVE_MAX = 20.0;

	private static final double CREASE_RELATIVE_DEFAULT = 0.0;
	private static final double CREASE_RELATIVE_MIN = -20.0;
	private static final double CREASE_RELATIVE_MAX = 20.0;
	private static final double CREASE_GAP_MAX = 10.0;

	private static final int MEASUREMENT_DEFAULT = 0;
	private static final double STEP = 0.1;

	private static final int TRIM_DEFAULT = 0;
	private static final int TRIM_MIN = 0;
	private static final int TRIM_MAX1 = 100;
	private static final int TRIM_MAX2 = 200;
	private static final int TRIM_STEP = 1;

	private static final int CREASE_DEFAULT = 1;
	private static final int CREASE_MIN = 1;
	private static final int CREASE_MAX = 5;
	private static final int CREASE_STEP = 1;

	private static final int SPINNER_OFFSET_DEFAULT_LENGTH = 4;
	private static final String SPINNER_OFFSET_FORMAT = "##0.0";

	private static final String SPINNER_FORMAT = "###";

	private static final double SHEETS_IN_SET1_VALUE_STEP = 1.0;
	private static final double SHEETS_IN_SET1_VALUE_MIN = 2.0;
	private static final double SHEETS_IN_SET1_VALUE_MAX = 5.0;
	private static final double SHEETS_IN_SET1_VALUE_DEFAULT = SHEETS_IN_SET1_VALUE_MAX;

	private static final double SHEETS_IN_SET2_VALUE_STEP = 1.0;
	private static final double SHEETS_IN_SET2_VALUE_MIN = 3.0;
	private static final double SHEETS_IN_SET2_VALUE_MAX = 15.0;
	private static final double SHEETS_IN_SET2_VALUE_DEFAULT = SHEETS_IN_SET2_VALUE_MIN;

	private static final int WEIGHT_DEFAULT_LENGTH = 3;

	private static final int SHEETS_IN_SET1_DEFAULT_LENGTH = 1;
	private static final int SHEETS_IN_SET2_DEFAULT_LENGTH = 2;
	private static final int SHEETS_IN_SET1_DEFAULT = 2;
	private static final int SHEETS_IN_SET2_DEFAULT = 3;
	private static final int SHEETS_IN_SET2_BIMULTI_DEFAULT = 5;
	private static final int SHEETS_IN_SET2_BOOKLET_NOVISIBLE = 2;

	private static final String DEFAULT_PROFILE_NAME_PREFIX = "Fold Adjustment ";

	/* Constants used for GUI visibility */
	private static final int WEIGHT_PLAIN_MIN = 52;
	private static final int WEIGHT_PLAIN_MAX = 350;
	private static final int WEIGHT_ENV_PLAIN_MIN = 60;
	private static final int WEIGHT_ENV_PLAIN_MAX = 90;
	private static final int WEIGHT_CREASE_PLAIN_MIN = 106;
	private static final int WEIGHT_CREASE_PLAIN_MAX = 350;
	private static final int WEIGHT_DEFAULT = 90;
	private static final double WEIGHT_VALUE_STEP = 1.0;
	private static final double WEIGHT_VALUE_MIN = WEIGHT_PLAIN_MIN;
	private static final double WEIGHT_VALUE_MAX = WEIGHT_PLAIN_MAX;
	private static final double WEIGHT_VALUE_DEFAULT = WEIGHT_DEFAULT;
	private static final String SPINNER_RANGE_LABEL_FORMAT = "0";

	private static final int SHEETS_IN_SET_BOOKLET_MIN = 3;
	private static final int SHEETS_IN_SET_BIMULTI_MIN = 2;
	private static final int SHEETS_IN_SET_BIMULTI_MAX = 5;

	// Fold side constants
	private static final int FOLDSIDE_EQUAL = 0;
	private static final int FOLDSIDE_LEFT = 1;
	private static final int FOLDSIDE_RIGHT = 2;

	// Staple position constants
	private static final int STAPLE_ONFOLD = 0;
	private static final int STAPLE_LEFT = 1;
	private static final int STAPLE_RIGHT = 2;

	private static final int CREASE_ONFOLD = 0;
	private static final int CREASE_LEFT = 1;
	private static final int CREASE_RIGHT = 2;

	private static final int PAPER_LOOP_SPINNER_LENGTH = 3;
	private static final int CREASE_PRESSURE_SPINNER_LENGTH = 1;
	private static final int MEASUREMENT_VALUE_INPUTABLE_LENGTH = 5;
	private static final int DATA_SAVE = 0;

	private MTextField nameField = createNameField();

	private MComboBox foldTypeCombo = createFoldTypeCombo();
	private JSeparator biBaseSeparator = createBiMultiSeparator();
	private JSeparator biMultiVerticalSeparator = createBiMultiVerticalSeparator();

	private static JPanel foldTypePanel = createFoldTypePanel();

	private MComboBox paperSizeCombo = createPaperSizeCombo();
	private int standardPaperSizeItemLength = 0;

	private MComboBox coatingCombo = createCoatingCombo();

	private MComboBox paperTypeCombo = createPaperTypeCombo();

	private SoundableSpinner weightSpinner = createWeightSpinner();
	private MLabel weightRange = createWeightRange();

	private MRadioButton longEdgeFeedRadioButton = createRadioButton("D2GProfileDialog_LEFRadioButton");
	private MRadioButton shortEdgeFeedRadioButton = createRadioButton("D2GProfileDialog_SEFRadioButton");

	/*
	 * Bifold Basic set 1
	 */
	private JLabel imageBiFoldASet1Label = createImageBiFoldLabel();

	private MLabel foldDescriptionSet1Label = createFoldDescriptionLabel();
	private MLabel foldDescriptionSet1AbsoluteText = createPositionText();

	private MLabel offsetASet1Label = createFoldOffsetALabel();
	private MLabel offsetASet1AbsoluteText = createAbsoluteText();
	private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();

	private MLabel relativeFoldDescriptionSet1Label = createRelativeLabel();

	private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();

	private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);
	private MLabel offsetASet1Range = createFoldOffsetRangeLabel();


	/*
	 * Bifold Basic set 1, staple description
	 */
	private JLabel imageBiFoldBSet1Label = createImageBiFoldLabel();
	private MLabel stapleDescriptionSet1Label = createStapleDescriptionLabel();
	private MLabel stapleDescriptionSet1AbsoluteText = createPositionText();
	private MLabel offsetStapleBSet1Label = createFoldOffsetBLabel();
	private MLabel offsetBSet1AbsoluteText = createAbsoluteText();
	private MLabel offsetBSet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();

	private MLabel relativeStapleDescriptionSet1Label = createRelativeLabel();

	private MComboBox stapleDescriptionSet1Combo = createStapleDescriptionCombo();

	private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);
	private MLabel offsetBSet1Range = createFoldOffsetRangeLabel();



	/*
	 * Bifold Basic set 2
	 */
	private JLabel imageBiFoldASet2Label = createImageBiFoldLabel();
	private MLabel foldDescriptionSet2Label = createFoldDescriptionLabel();
	private MLabel foldDescriptionSet2AbsoluteText = createPositionText();
	private MLabel offsetASet2Label = createFoldOffsetALabel();
	private MLabel offsetASet2AbsoluteText = createAbsoluteText();
	private MLabel offsetASet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();

	private MLabel relativeFoldDescriptionSet2Label = createRelativeLabel();

	private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();

	private SoundableSpinner offsetASet2Spinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);
	private MLabel offsetASet2Range = createFoldOffsetRangeLabel();



	private JLabel imageBiFoldBSet2Label = createImageBiFoldLabel();
	private MLabel stapleDescriptionSet2Label = createStapleDescriptionLabel();
	private MLabel stapleDescriptionSet2AbsoluteText = createPositionText();
	private MLabel offsetStapleBSet2Label = createFoldOffsetBLabel();
	private MLabel offsetBSet2AbsoluteText = createAbsoluteText();
	private MLabel offsetBSet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();

	private MLabel relativeStapleDescriptionSet2Label = createRelativeLabel();

	private MComboBox stapleDescriptionSet2Combo = createStapleDescriptionCombo();

	private SoundableSpinner offsetBSet2Spinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);
	private MLabel offsetBSet2Range = createFoldOffsetRangeLabel();

	/*
	 * Bifold Booklet set 1 (a.k.a bifold set 1)
	 */
	private MLabel sheetsInSet1Label = createSheetsInSet1Label();
	private MLabel sheetsInSet1Text = createSheetsInSet1Text();

	/*
	 * Bifold Multi set 1 (a.k.a bifold set 1)
	 */
	private MLabel sheetsInSet1BiMultiLabel = createSheetsInSet1BiMultiLabel();
	private SoundableSpinner sheetsInSet1BiMultiSpinner = createSheetsInSet1BiMultiSpinner();
	private MLabel sheetsInSet1BiMultiRange = createSheetsInSet1BiMultiRange();

	/*
	 * Bifold Booklet set 2
	 */
	private MLabel sheetsInSet2Label = createSheetsInSet2Label();
	private SoundableSpinner sheetsInSet2Spinner = createSheetsInSet2Spinner();
	private MLabel sheetsInSet2Range = createSheetsInSet2Range();
	private MLabel sheetsInSet2Text = createSheetsInSet2Text();

	/* Test print buttons */
	private MButton testPrintSet1Button = createTestPrintSet1Button();
	private MButton testPrintSet2Button = createTestPrintSet2Button();

	/*
	 * Relative Position and Absolute Position set for fold types other than Bifold
	 */

	/* Image labels */
	private JLabel imageCFoldSet1Label = createImageCFoldLabel();
	private JLabel imageZFoldSet1Label = createImageZFoldLabel();
	private JLabel imageZFoldHalfSet1Label = createImageZFoldHalfLabel();

	/* Relative description */
	private MLabel offsetBSet1Label = createFoldOffsetBLabel();

	/* Crease description */
	private JLabel imageCreaseDescriptionLabel = createImageLabel("D2GProfileDialog_imageBiSingleBLabel");
	private MLabel creaseDescriptionLabel = createCreaseDescriptionLabel();
	private MLabel creaseDescriptionText = createPositionText();

	private MLabel creaseDescriptionAbsoluteLabel = createFoldOffsetBLabel();
	private MLabel creaseDescriptionAbsoluteText = createAbsoluteText();
	private MLabel creaseDescriptionAbsoluteRangeLabel = createFoldOffsetRangeLabel();

	private MLabel relativeCreaseDescriptionLabel = createRelativeLabel();

	private MComboBox relativeCreaseDescriptionCombo = createStapleDescriptionCombo();

	private SoundableSpinner relativeCreaseDescriptionSpinner = createFoldOffsetSpinner(CREASE_RELATIVE_DEFAULT,
			RELATIVE_MIN, CREASE_GAP_MAX, STEP);
	private MLabel relativeCreaseDescriptionRangeLabel = createFoldOffsetRangeLabel();

	private JLabel imageCreaseBiFoldLabel = createImageLabel("D2GProfileDialog_imageCreaseBiFoldLabel");
	private JLabel imageCreaseCFoldLabel = createImageLabel("D2GProfileDialog_imageCreaseCFoldLabel");
	private JLabel imageCreaseZFoldLabel = createImageLabel("D2GProfileDialog_imageCreaseZFoldLabel");
	private JLabel imageCreaseZFoldHalfLabel = createImageLabel("D2GProfileDialog_imageCreaseZFoldHalfLabel");
	private JLabel imageCreaseDoubleGateLabel = createImageLabel("D2GProfileDialog_imageCreaseDoubleGateLabel");
	private JLabel imageCreaseParallelLabel = createImageLabel("D2GProfileDialog_imageCreaseParallelLabel");
	private JLabel imageCreaseAccordion3Label = createImageLabel("D2GProfileDialog_imageCreaseAccordion3Label");
	private JLabel imageCreaseAccordion4Label = createImageLabel("D2GProfileDialog_imageCreaseParallelLabel");
	private JLabel imageCreaseAccordion5Label = createImageLabel("D2GProfileDialog_imageCreaseParallelLabel");

	/* offset C */
	private MLabel offsetCLabel = createFoldOffsetCLabel();
	private MLabel offsetCAbsoluteText = createAbsoluteText();
	private MLabel offsetCAbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private SoundableSpinner offsetCSpinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);
	private MLabel offsetCRange = createFoldOffsetRangeLabel();

	/* offset D */
	private MLabel offsetDLabel = createFoldOffsetDLabel();
	private MLabel offsetDAbsoluteText = createAbsoluteText();
	private MLabel offsetDAbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private SoundableSpinner offsetDSpinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);
	private MLabel offsetDRange = createFoldOffsetRangeLabel();

	/* offset E */
	private MLabel offsetELabel = createFoldOffsetELabel();
	private MLabel offsetEAbsoluteText = createAbsoluteText();
	private MLabel offsetEAbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private SoundableSpinner offsetESpinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);
	private MLabel offsetERange = createFoldOffsetRangeLabel();

	/*
	 * Trim crease Set basic
	 */
	private MLabel trimCreaseLabel = createLabel("D2GProfileDialog_TCBMBiFoldTitleLabel");
	private MLabel trimCreasePaperLoop1Label = createLabel("D2GTrimmerSetupDialog_loopValue1Label");
	private SoundableSpinner trimCreasePaperLoop1 = createSoundableSpinner(TRIM_DEFAULT, TRIM_MIN, TRIM_MAX1,
			TRIM_STEP, PAPER_LOOP_SPINNER_LENGTH);
	private MLabel trimCreasePaperLoop1RangeLabel = createLabel("D2GTrimmerSetupDialog_loopValue1RangeLabel");
	private MLabel trimCreasePaperLoop2Label = createLabel("D2GTrimmerSetupDialog_loopValue2Label");
	private SoundableSpinner trimCreasePaperLoop2 = createSoundableSpinner(TRIM_DEFAULT, TRIM_MIN, TRIM_MAX2,
			TRIM_STEP, PAPER_LOOP_SPINNER_LENGTH);
	private MLabel trimCreasePaperLoop2RangeLabel = createLabel("D2GTrimmerSetupDialog_loopValue2RangeLabel");


	private SoundableSpinner creaseTrimCreasePaperLoop1 = createSoundableSpinner(TRIM_DEFAULT, TRIM_MIN, TRIM_MAX1,
			TRIM_STEP, PAPER_LOOP_SPINNER_LENGTH);

	private SoundableSpinner creaseTrimCreasePaperLoop2 = createSoundableSpinner(TRIM_DEFAULT, TRIM_MIN, TRIM_MAX2,
			TRIM_STEP, PAPER_LOOP_SPINNER_LENGTH);

	/*
	 * Crease pressue Set basic
	 */
	private MLabel creasePressureLabel = createLabel("D2GProfileDialog_creasePressureBiFoldSingleLabel");
	private SoundableSpinner creasePressure = createSoundableSpinner(CREASE_DEFAULT, CREASE_MIN, CREASE_MAX,
			CREASE_STEP, CREASE_PRESSURE_SPINNER_LENGTH);
	private MLabel creasePressureRangeLabel = createLabel("D2GProfileDialog_creasePressureBiFoldSingleRangeLabel");


	private SoundableSpinner creaseCreasePressure = createSoundableSpinner(CREASE_DEFAULT, CREASE_MIN, CREASE_MAX,
			CREASE_STEP, CREASE_PRESSURE_SPINNER_LENGTH);

	private MButton okButton = createOKButton();

	private MButton cancelButton = createCancelButton();


	private String orignalFileName = null;


	/**
	 * The d-Fin profile used fold 
	 */
	private WriteableDFinFoldFile profile = null;

	/*
	 * All d finish fold attributes are defined here
	 */

	private String dfinFileName = null;
	private PaperSize dfinPaperSize = PaperSize.PAPERSIZE_A4;
	private Stock.PaperSizeUnit dfinPaperSizeUnit = Stock.PaperSizeUnit.MILLI_METER;
	private Stock.CoatingType dfinCoatingType = Stock.CoatingType.UNCOATED;
	private Stock.PaperType dfinPaperType = Stock.PaperType.PLAIN;
	private int dfinPaperWeight = 90;

	// Default value for weight.
	private int defaultWeight = 90;


	/*
	 * Paper direction, SEF by default
	 */
	private Tray.PaperDirection dPaperDirection = Tray.PaperDirection.SEF;
	/**
	 * Selected fold type .i,e bifold, trifold etc.
	 */
	private DFinFoldFile.FoldType dFinFoldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;
	private int dFinBiFoldNumberOfSheet = 5;
	private int dFinBookletNumberOfSheet = getSheetsInSetBooklet();

	
	/*
	 * Bi-fold Single sheet
	 */

	private DFinFoldFile.FoldState dFinBiFoldSingleState = DFinFoldFile.FoldState.SAME_LENGTH;

	/*
	 * Bi-fold Multiple sheet set 1
	 */
	private DFinFoldFile.FoldState dFinBiFoldMultiStateSet1 = DFinFoldFile.FoldState.SAME_LENGTH;


	/*
	 * Bi-fold Booklet set 1
	 */
	private DFinFoldFile.FoldState dFinBookletStateSet1 = DFinFoldFile.FoldState.SAME_LENGTH;

	/*
	 * Bi-fold Booklet set 2
	 */
	private DFinFoldFile.FoldState dFinBookletStateSet2 = DFinFoldFile.FoldState.SAME_LENGTH;

	/*
	 * Bi-fold Booklet stapler description position for set 1
	 */
	private DFinFoldFile.StaplePosition dFinBookletStaplePositionSet1 = DFinFoldFile.StaplePosition.ON_FOLD;


	/*
	 * Bi-fold Booklet stapler description position for set 2
	 */
	private DFinFoldFile.StaplePosition dFinBookletStaplePositionSet2 = DFinFoldFile.StaplePosition.ON_FOLD;

	
	/*
	 * Bi-fold Single sheet crease description position 
	 */
	private DFinFoldFile.CreasePosition dFinBiFoldSingleCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;
		
		/*
		 * Bi-fold Multiple sheet crease description position 
		 */
		private DFinFoldFile.CreasePosition dFinBiFoldMultiCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;
		
		/*
		 * Bi-fold Booklet crease description position 
		 */
		private DFinFoldFile.CreasePosition dFinBookletStapleCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;
	

	/* 2-fold measurements */
	private int dFinBiFoldSingleMeasurementA = 0;
	private int dFinBiFoldSingleMeasurementB = 0;

	private int dFinBiFoldMultiMeasurementASet1 = 0;
	private int dFinBiFoldMultiMeasurementB = 0;

	private int dFinBiBookletMeasurementASet1 = 0;
	private int dFinBiBookletMeasurementASet2 = 0;
	private int dFinBiBookletMeasurementBSet1 = 0;
	private int dFinBiBookletMeasurementBSet2 = 0;
	private int dFinBiBookletMeasurementC = 0;

	/* 3-fold measurements */
	private int dFinCFoldMeasurementA = 0;
	private int dFinCFoldMeasurementB = 0;

	private int dFinZFoldMeasurementA = 0;
	private int dFinZFoldMeasurementB = 0;

	private int dFinZFoldHalfMeasurementA = 0;
	private int dFinZFoldHalfMeasurementB = 0;

	/* Crease fold measurements */
	private int dFinCreaseBiFoldSingleMeasurementA = 0;
	private int dFinCreaseCFoldMeasurementA = 0;
	private int dFinCreaseCFoldMeasurementB = 0;
	private int dFinCreaseZFoldMeasurementA = 0;
	private int dFinCreaseZFoldMeasurementB = 0;
	private int dFinCreaseZFoldHalfMeasurementA = 0;
	private int dFinCreaseZFoldHalfMeasurementB = 0;
	private int dFinCreaseDoubleGateMeasurementA = 0;
	private int dFinCreaseDoubleGateMeasurementB = 0;
	private int dFinCreaseDoubleGateMeasurementC = 0;
	private int dFinCreaseParallelMeasurementA = 0;
	private int dFinCreaseParallelMeasurementB = 0;
	private int dFinCreaseParallelMeasurementC = 0;
	private int dFinCreaseAccordion3MeasurementA = 0;
	private int dFinCreaseAccordion3MeasurementB = 0;
	private int dFinCreaseAccordion3MeasurementC = 0;
	private int dFinCreaseAccordion4MeasurementA = 0;
	private int dFinCreaseAccordion4MeasurementB = 0;
	private int dFinCreaseAccordion4MeasurementC = 0;
	private int dFinCreaseAccordion4MeasurementD = 0;
	private int dFinCreaseAccordion5MeasurementA = 0;
	private int dFinCreaseAccordion5MeasurementB = 0;
	private int dFinCreaseAccordion5MeasurementC = 0;
	private int dFinCreaseAccordion5MeasurementD = 0;
	private int dFinCreaseAccordion5MeasurementE = 0;

	private int dFinTrimCreasePaperLoopAmount1 = 0;
	private int dFinTrimCreasePaperLoopAmount2 = 0;
	private int dFinCreasePressure = 0;
	private int reletiveZFoldHalfMeasurementA = 0;
	private int reletiveCreaseZFoldHalfMeasurementB = 0;


	/* Crease Accordion 3 labels */
	private MLabel dFinCreaseAccordion3MeasurementADescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetACreaseAccordion3FoldLabel");
	private MLabel dFinCreaseAccordion3MeasurementBDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetBCreaseAccordion3FoldLabel");
	private MLabel dFinCreaseAccordion3MeasurementCDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetCCreaseAccordion3FoldLabel");

	/* Crease Accordion 4 labels */
	private MLabel dFinCreaseAccordion4MeasurementADescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetACreaseAccordion4FoldLabel");


}

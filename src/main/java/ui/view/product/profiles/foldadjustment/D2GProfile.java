package ui.view.product.profiles.foldadjustment;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.DFinFoldFile.CreasePosition;
import ui.model.DFinFoldFile.FoldState;
import ui.model.DFinFoldFile.FoldType;
import ui.model.DFinFoldFile.StaplePosition;
import ui.model.DFinFoldFile;
import ui.model.DFinFoldFileManager;
import ui.model.Model;
import ui.model.PaperSize;
import ui.model.PaperSizeFile;
import ui.model.PaperWeightRange;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteableDFinFoldFile;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.components.FileNameDocument;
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
import ui.view.product.core.translationlayer.profile.ProfileKit;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.RegistOrderFocusTraversalPolicy;
import ui.view.product.core.utils.SoundUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.profiles.ProfileDialog;
import ui.view.product.stock.CustomPaperSizeDialog;
import ui.view.product.testprint.D2GFoldAdjustmentTestPrint;

/**
 * Profile dialog for D2G.
 * D2G Profile ダイアログ用。
 */
@SuppressWarnings("serial")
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

    /**
     * Fold type combobox
     */
	private MComboBox foldTypeCombo = createFoldTypeCombo();

    /**
     * Base separator
     */
	private JSeparator biBaseSeparator = createBiMultiSeparator();

    /**
     * Vertical separator
     */
	private JSeparator biMultiVerticalSeparator = createBiMultiVerticalSeparator();

	private static JPanel foldTypePanel = createFoldTypePanel();

    /**
     * Paper size combobox
     */
	private MComboBox paperSizeCombo = createPaperSizeCombo();
	private int standardPaperSizeItemLength = 0;

    /**
     * Coating combobox
     */
	private MComboBox coatingCombo = createCoatingCombo();

    /**
     * Paper type combobox
     */
	private MComboBox paperTypeCombo = createPaperTypeCombo();

    /**
     * Weight spinner
     */
	private SoundableSpinner weightSpinner = createWeightSpinner();
	private MLabel weightRange = createWeightRange();

	private MRadioButton longEdgeFeedRadioButton = createRadioButton("D2GProfileDialog_LEFRadioButton");
	private MRadioButton shortEdgeFeedRadioButton = createRadioButton("D2GProfileDialog_SEFRadioButton");

	/*
	 * Bifold Basic set 1
	 */
    /**
     * Image bifold A
     */
	private JLabel imageBiFoldASet1Label = createImageBiFoldLabel();

    /**
     * Fold description label for A
     */
	private MLabel foldDescriptionSet1Label = createFoldDescriptionLabel();

    /**
     * Set1 absolute position label
     */
	private MLabel foldDescriptionSet1AbsoluteText = createPositionText();

    /**
     * Fold offset label for bi-fold A
     */
	private MLabel offsetASet1Label = createFoldOffsetALabel();

    /**
     * Set1 A Absolute position
     */
	private MLabel offsetASet1AbsoluteText = createAbsoluteText();

    /**
     * Set1 A absolute range
     */
	private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();

    /**
     * Set1 A "Relative" label
     */
	private MLabel relativeFoldDescriptionSet1Label = createRelativeLabel();

    /**
     * Set1 A relative position combobox
     */
	private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();

    /**
     * Set1 A relative position spinner
     */
	private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);

    /**
     * Relative range for A value
     */
	private MLabel offsetASet1Range = createFoldOffsetRangeLabel();


	/*
	 * Bifold Basic set 1, staple description
	 */
    /**
     * Image bi fold B
     */
	private JLabel imageBiFoldBSet1Label = createImageBiFoldLabel();

    /**
     * Staple description label for B
     */
	private MLabel stapleDescriptionSet1Label = createStapleDescriptionLabel();

    /**
     * Set1 B absolute position
     */
	private MLabel stapleDescriptionSet1AbsoluteText = createPositionText();

    /**
     * Staple offset label for B
     */
	private MLabel offsetStapleBSet1Label = createFoldOffsetBLabel();

    /**
     * Set1 B Absolute position
     */
	private MLabel offsetBSet1AbsoluteText = createAbsoluteText();

    /**
     * Set1 B absolute range
     */
	private MLabel offsetBSet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();

    /**
     * Set1 B "Relative" label
     */
	private MLabel relativeStapleDescriptionSet1Label = createRelativeLabel();

    /**
     * Set1 B position combobox
     */
	private MComboBox stapleDescriptionSet1Combo = createStapleDescriptionCombo();

    /**
     * Relative B value position spinner
     */
	private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);

    /**
     * Relative range for B value
     */
	private MLabel offsetBSet1Range = createFoldOffsetRangeLabel();



	/*
	 * Bifold Basic set 2
	 */
    /**
     * Image bifold A
     */
	private JLabel imageBiFoldASet2Label = createImageBiFoldLabel();

    /**
     * Fold description label for A
     */
	private MLabel foldDescriptionSet2Label = createFoldDescriptionLabel();

    /**
     * Set2 absolute position
     */
	private MLabel foldDescriptionSet2AbsoluteText = createPositionText();

    /**
     * Fold position label for bi-fold A
     */
	private MLabel offsetASet2Label = createFoldOffsetALabel();

    /**
     * Set2 A Absolute position
     */
	private MLabel offsetASet2AbsoluteText = createAbsoluteText();

    /**
     * Set2 A absolute range
     */
	private MLabel offsetASet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();

    /**
     * Set2 A "Relative" label
     */
	private MLabel relativeFoldDescriptionSet2Label = createRelativeLabel();

    /**
     * Set2 A relative position combobox
     */
	private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();

    /**
     * Set2 A relative position spinner
     */
	private SoundableSpinner offsetASet2Spinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);

    /**
     * Relative range for A value
     */
	private MLabel offsetASet2Range = createFoldOffsetRangeLabel();

    /**
     * Image bi fold B
     */
	private JLabel imageBiFoldBSet2Label = createImageBiFoldLabel();

    /**
     * Staple description label for B
     */
	private MLabel stapleDescriptionSet2Label = createStapleDescriptionLabel();

    /**
     * Set2 B absolute position
     */
	private MLabel stapleDescriptionSet2AbsoluteText = createPositionText();

    /**
     * Staple offset label for B
     */
	private MLabel offsetStapleBSet2Label = createFoldOffsetBLabel();

    /**
     * Set2 B Absolute position
     */
	private MLabel offsetBSet2AbsoluteText = createAbsoluteText();

    /**
     * Set2 B absolute range
     */
	private MLabel offsetBSet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();

    /**
     * Set2 B "Relative" label
     */
	private MLabel relativeStapleDescriptionSet2Label = createRelativeLabel();

    /**
     * Set2 B position combobox
     */
	private MComboBox stapleDescriptionSet2Combo = createStapleDescriptionCombo();

    /**
     * Set2 B relative value position spinner
     */
	private SoundableSpinner offsetBSet2Spinner = createFoldOffsetSpinner(RELATIVE_DEFAULT, RELATIVE_MIN, RELATIVE_MAX,
			STEP);

    /**
     * Relative range for B value
     */
	private MLabel offsetBSet2Range = createFoldOffsetRangeLabel();

	/*
	 * Bifold Booklet set 1 (a.k.a bifold set 1)
	 */
    /**
     * Sheets in set 1 label
     */
	private MLabel sheetsInSet1Label = createSheetsInSet1Label();

    /**
     * Sheets in set1 text
     */
	private MLabel sheetsInSet1Text = createSheetsInSet1Text();

	/*
	 * Bifold Multi set 1 (a.k.a bifold set 1)
	 */
    /**
     * Sheets in set 1 label when bi-fold multiple sheet
     */
	private MLabel sheetsInSet1BiMultiLabel = createSheetsInSet1BiMultiLabel();

    /**
     * Specify value of sheets in set 1 when bi-fold multiple sheet
     */
	private SoundableSpinner sheetsInSet1BiMultiSpinner = createSheetsInSet1BiMultiSpinner();

    /**
     * Sheets in set1 displays range
     */
	private MLabel sheetsInSet1BiMultiRange = createSheetsInSet1BiMultiRange();

	/*
	 * Bifold Booklet set 2
	 */
    /**
     * Sheets in set 2 label
     */
	private MLabel sheetsInSet2Label = createSheetsInSet2Label();

    /**
     * Specify value of sheets in set 2
     */
	private SoundableSpinner sheetsInSet2Spinner = createSheetsInSet2Spinner();

    /**
     * Sheets in set2 displays range
     */
	private MLabel sheetsInSet2Range = createSheetsInSet2Range();

    /**
     * Sheets in set2 text
     */
	private MLabel sheetsInSet2Text = createSheetsInSet2Text();

	/* Test print buttons */
    /**
     * Test print set1
     */
	private MButton testPrintSet1Button = createTestPrintSet1Button();

    /**
     * Test print set2
     */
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
	/**
	 * the ui data
	 */
	private String dfinFileName = null;
	private PaperSize dfinPaperSize = PaperSize.PAPERSIZE_A4;
	private Stock.PaperSizeUnit dfinPaperSizeUnit = Stock.PaperSizeUnit.MILLI_METER;
	private Stock.CoatingType dfinCoatingType = Stock.CoatingType.UNCOATED;
	private Stock.PaperType dfinPaperType = Stock.PaperType.PLAIN;

	/**
	 * 薄紙・普通紙・厚紙判定用の坪量値
	 */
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
	/**
	 * 折り位置（二つ折り1枚時）
	 */
	private DFinFoldFile.CreasePosition dFinBiFoldSingleCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;
		
		/*
		 * Bi-fold Multiple sheet crease description position 
		 */
	/**
	 * 折り位置（二つ折り複数枚時）
	 */
		private DFinFoldFile.CreasePosition dFinBiFoldMultiCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;
		
		/*
		 * Bi-fold Booklet crease description position 
		 */
	/**
	 * 折り位置（中綴じ時）
	 */
		private DFinFoldFile.CreasePosition dFinBookletStapleCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;
	

	/* 2-fold measurements */
	/**
	 * 折りアジャストメント（二つ折り1枚時）A
	 */
	private int dFinBiFoldSingleMeasurementA = 0;

	/**
	 * 折りアジャストメント（二つ折り1枚時）B
	 */
	private int dFinBiFoldSingleMeasurementB = 0;

	/**
	 * 折りアジャストメント（二つ折り複数枚時）1セット目A
	 */
	private int dFinBiFoldMultiMeasurementASet1 = 0;

	/**
	 * 折りアジャストメント（二つ折り複数枚時）B
	 */
	private int dFinBiFoldMultiMeasurementB = 0;

	/**
	 * 折りアジャストメント（中綴じ時）1セット目A
	 */
	private int dFinBiBookletMeasurementASet1 = 0;
	private int dFinBiBookletMeasurementASet2 = 0;

	/**
	 * 折りアジャストメント（中綴じ時）1セット目B
	 */
	private int dFinBiBookletMeasurementBSet1 = 0;
	private int dFinBiBookletMeasurementBSet2 = 0;

	/**
	 * 折りアジャストメント（中綴じ時）C
	 */
	private int dFinBiBookletMeasurementC = 0;

	/* 3-fold measurements */
	/**
	 * 折りアジャストメント（C折り時）A
	 */
	private int dFinCFoldMeasurementA = 0;

	/**
	 * 折りアジャストメント（C折り時）B
	 */
	private int dFinCFoldMeasurementB = 0;

	/**
	 * 折りアジャストメント（Z折り時）A
	 */
	private int dFinZFoldMeasurementA = 0;

	/**
	 * 折りアジャストメント（Z折り時）B
	 */
	private int dFinZFoldMeasurementB = 0;

	/**
	 * 折りアジャストメント（Z折り半分時）A
	 */
	private int dFinZFoldHalfMeasurementA = 0;

	/**
	 * 折りアジャストメント（Z折り半分時）B
	 */
	private int dFinZFoldHalfMeasurementB = 0;

	/* Crease fold measurements */
	/**
	 * クリーシ・アジャストメント（二つ折り1枚時）A
	 */
	private int dFinCreaseBiFoldSingleMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（C折り時）A
	 */
	private int dFinCreaseCFoldMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（C折り時）B
	 */
	private int dFinCreaseCFoldMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（Z折り時）A
	 */
	private int dFinCreaseZFoldMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（Z折り時）B
	 */
	private int dFinCreaseZFoldMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（Z折り半分時）A
	 */
	private int dFinCreaseZFoldHalfMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（Z折り半分時）B
	 */
	private int dFinCreaseZFoldHalfMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（ダブルゲート折り時）A
	 */
	private int dFinCreaseDoubleGateMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（ダブルゲート折り時）B
	 */
	private int dFinCreaseDoubleGateMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（ダブルゲート折り時）C
	 */
	private int dFinCreaseDoubleGateMeasurementC = 0;

	/**
	 * クリーシ・アジャストメント（平行折り時）A
	 */
	private int dFinCreaseParallelMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（平行折り時）B
	 */
	private int dFinCreaseParallelMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（平行折り時）C
	 */
	private int dFinCreaseParallelMeasurementC = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(3つ折り)時）A
	 */
	private int dFinCreaseAccordion3MeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(3つ折り)時）B
	 */
	private int dFinCreaseAccordion3MeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(3つ折り)時）C
	 */
	private int dFinCreaseAccordion3MeasurementC = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(4つ折り)時）A
	 */
	private int dFinCreaseAccordion4MeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(4つ折り)時）B
	 */
	private int dFinCreaseAccordion4MeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(4つ折り)時）C
	 */
	private int dFinCreaseAccordion4MeasurementC = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(4つ折り)時）D
	 */
	private int dFinCreaseAccordion4MeasurementD = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(5つ折り)時）A
	 */
	private int dFinCreaseAccordion5MeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(5つ折り)時）B
	 */
	private int dFinCreaseAccordion5MeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(5つ折り)時）C
	 */
	private int dFinCreaseAccordion5MeasurementC = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(5つ折り)時）D
	 */
	private int dFinCreaseAccordion5MeasurementD = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(5つ折り)時）E
	 */
	private int dFinCreaseAccordion5MeasurementE = 0;

	/**
	 * トリムクリーシ時紙ループ量1
	 */
	private int dFinTrimCreasePaperLoopAmount1 = 0;

	/**
	 * トリムクリーシ時紙ループ量2
	 */
	private int dFinTrimCreasePaperLoopAmount2 = 0;

	/**
	 * トリムクリーシ時クリーシ押さえ圧力
	 */
	private int dFinCreasePressure = 0;

	/**
	 * Reletive Adjusting Value of ZFoldHalf Measurement A
	 */
	private int reletiveZFoldHalfMeasurementA = 0;
	private int reletiveCreaseZFoldHalfMeasurementB = 0;


	/* Crease Accordion 3 labels */
	private MLabel dFinCreaseAccordion3MeasurementADescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetACreaseAccordion3FoldLabel");
	private MLabel dFinCreaseAccordion3MeasurementBDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetBCreaseAccordion3FoldLabel");
	private MLabel dFinCreaseAccordion3MeasurementCDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetCCreaseAccordion3FoldLabel");

	/* Crease Accordion 4 labels */
	private MLabel dFinCreaseAccordion4MeasurementADescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetACreaseAccordion4FoldLabel");

	private MLabel dFinCreaseAccordion4MeasurementBDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetBCreaseAccordion4FoldLabel");
	private MLabel dFinCreaseAccordion4MeasurementCDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetCCreaseAccordion4FoldLabel");
	private MLabel dFinCreaseAccordion4MeasurementDDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetDCreaseAccordion4FoldLabel");

	private MLabel dFinCreaseAccordion5MeasurementADescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetACreaseAccordion5FoldLabel");
	private MLabel dFinCreaseAccordion5MeasurementBDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetBCreaseAccordion5FoldLabel");
	private MLabel dFinCreaseAccordion5MeasurementCDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetCCreaseAccordion5FoldLabel");
	private MLabel dFinCreaseAccordion5MeasurementDDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetDCreaseAccordion5FoldLabel");
	private MLabel dFinCreaseAccordion5MeasurementEDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetECreaseAccordion5FoldLabel");

	/**
	 * by setting <code>true</code> UI component does not change model data.
	 */
	private boolean initializing = false; // true, if initialization is active
	private boolean paperSizeInitializing = false;
	
	 /**
	 * a dialog to confirm if Profile file is really replaced by new one. 
	 */
	private class OverwriteDialog extends PopupDialog {
		private static final long serialVersionUID = 1L;

		protected OverwriteDialog() {
			super(PopupDialog.DialogType.QUESTION_TYPE, new ResourceMString("PopupDialog_046ShortString"),
				new ResourceMString("PopupDialog_046LongString"));
		}
		
		/**
		 * 上書き実行処理（キャンセルを除いたアクションが実行される）
		 */
		@Override
		protected void doProtectedYesAction() {
			D2GProfile.this.setInnerInfo(0);
			D2GProfile.this.reflectDFinData();
			D2GProfile.this.write();
		}
	}
	private OverwriteDialog overwriteDialogInstance = null;

	private CustomPaperSizeDialog customPaperSizeDialog;

	private int setNumber = 1;

	private boolean isShowing = false;

	/**
	 * 現在選択中の紙質タイプ
	 */
	private String paperWeightType = "52_105";

	private final Component[] changeableComponents = new Component[]{
		biBaseSeparator,
		biMultiVerticalSeparator,
		imageBiFoldASet1Label,
		imageBiFoldBSet1Label,
		imageBiFoldASet2Label,
		imageBiFoldBSet2Label,

		imageCFoldSet1Label,
		imageZFoldSet1Label,
		imageZFoldHalfSet1Label,

		imageCreaseBiFoldLabel,
		imageCreaseCFoldLabel,
		imageCreaseZFoldLabel,
		imageCreaseZFoldHalfLabel,
		imageCreaseDoubleGateLabel,
		imageCreaseParallelLabel,
		imageCreaseAccordion3Label,
		imageCreaseAccordion4Label,
		imageCreaseAccordion5Label,
		imageCreaseDescriptionLabel,

		foldDescriptionSet1Label,
		foldDescriptionSet1AbsoluteText,
		offsetASet1Label,
		offsetASet1AbsoluteText,
		offsetASet1AbsoluteRangeLabel,
		relativeFoldDescriptionSet1Label,
		foldDescriptionSet1Combo,
		offsetASet1Spinner,
		offsetASet1Range,

		stapleDescriptionSet1Label,
		stapleDescriptionSet1AbsoluteText,
		offsetStapleBSet1Label,
		offsetBSet1AbsoluteText,
		offsetBSet1AbsoluteRangeLabel,
		relativeStapleDescriptionSet1Label,
		stapleDescriptionSet1Combo,
		offsetBSet1Spinner,
		offsetBSet1Range,

		foldDescriptionSet2Label,
		foldDescriptionSet2AbsoluteText,
		offsetASet2Label,
		offsetASet2AbsoluteText,
		offsetASet2AbsoluteRangeLabel,
		relativeFoldDescriptionSet2Label,
		foldDescriptionSet2Combo,
		offsetASet2Spinner,
		offsetASet2Range,

		stapleDescriptionSet2Label,
		stapleDescriptionSet2AbsoluteText,
		offsetStapleBSet2Label,
		offsetBSet2AbsoluteText,
		offsetBSet2AbsoluteRangeLabel,
		relativeStapleDescriptionSet2Label,
		stapleDescriptionSet2Combo,
		offsetBSet2Spinner,
		offsetBSet2Range,

		sheetsInSet1Label,
		sheetsInSet1Text,
		sheetsInSet2Label,
		sheetsInSet2Spinner,
		sheetsInSet2Range,
		sheetsInSet2Text,

		sheetsInSet1BiMultiLabel,
		sheetsInSet1BiMultiSpinner,
		sheetsInSet1BiMultiRange,

		testPrintSet1Button,
		testPrintSet2Button,

		offsetBSet1Label,
		trimCreaseLabel,
		trimCreasePaperLoop1Label,
		trimCreasePaperLoop1,
		trimCreasePaperLoop1RangeLabel,
		trimCreasePaperLoop2Label,
		trimCreasePaperLoop2,
		trimCreasePaperLoop2RangeLabel,
		creasePressureLabel,
		creasePressure,
		creasePressureRangeLabel,
		creaseCreasePressure,
		creaseTrimCreasePaperLoop1,
		creaseTrimCreasePaperLoop2,
		creaseDescriptionLabel,
		relativeCreaseDescriptionLabel,
		creaseDescriptionText,
		creaseDescriptionAbsoluteLabel,
		creaseDescriptionAbsoluteText,
		creaseDescriptionAbsoluteRangeLabel,
		relativeCreaseDescriptionCombo,
		relativeCreaseDescriptionSpinner,
		relativeCreaseDescriptionRangeLabel,

		offsetCLabel,
		offsetCAbsoluteText,
		offsetCSpinner,
		offsetCAbsoluteRangeLabel,
		offsetCRange,

		offsetDLabel,
		offsetDAbsoluteText,
		offsetDSpinner,
		offsetDAbsoluteRangeLabel,
		offsetDRange,

		offsetELabel,
		offsetEAbsoluteText,
		offsetESpinner,
		offsetEAbsoluteRangeLabel,
		offsetERange,

		dFinCreaseAccordion3MeasurementADescriptionLabel,
		dFinCreaseAccordion3MeasurementBDescriptionLabel,
		dFinCreaseAccordion3MeasurementCDescriptionLabel,

		dFinCreaseAccordion4MeasurementADescriptionLabel,
		dFinCreaseAccordion4MeasurementBDescriptionLabel,
		dFinCreaseAccordion4MeasurementCDescriptionLabel,
		dFinCreaseAccordion4MeasurementDDescriptionLabel,

		dFinCreaseAccordion5MeasurementADescriptionLabel,
		dFinCreaseAccordion5MeasurementBDescriptionLabel,
		dFinCreaseAccordion5MeasurementCDescriptionLabel,
		dFinCreaseAccordion5MeasurementDDescriptionLabel,
		dFinCreaseAccordion5MeasurementEDescriptionLabel
	};
	private final Map<DFinFoldFile.FoldType, Component[]> visibleComponentsMap = new HashMap<>();


    /**
     * Constructor
     */    
    private D2GProfile () {
        super(MainWindow.getInstance());

        /******************
        *  Single bi-fold
        ******************/
        visibleComponentsMap.put(DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET,
                new Component[] { 
                    imageBiFoldASet1Label, 
                    foldDescriptionSet1Label, 
                    foldDescriptionSet1AbsoluteText,                   
                    offsetASet1Label, 
                    offsetASet1AbsoluteText,
                    offsetASet1AbsoluteRangeLabel,
                    relativeFoldDescriptionSet1Label,  
                    foldDescriptionSet1Combo,
                    offsetASet1Spinner,
                    offsetASet1Range, 
                    testPrintSet1Button, 
                    biBaseSeparator,
                    trimCreaseLabel,
                    trimCreasePaperLoop1Label, trimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                    trimCreasePaperLoop2Label, trimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                    creasePressureLabel,  creasePressure, creasePressureRangeLabel,
                    imageCreaseDescriptionLabel, creaseDescriptionLabel, creaseDescriptionText,
                    creaseDescriptionAbsoluteLabel,creaseDescriptionAbsoluteText, creaseDescriptionAbsoluteRangeLabel,
                    relativeCreaseDescriptionLabel, relativeCreaseDescriptionCombo,        
                    relativeCreaseDescriptionSpinner, relativeCreaseDescriptionRangeLabel
          });

          /******************
           *  Multi bi-fold
           *******************/
          visibleComponentsMap.put(DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET,
                   new Component[] {   
                       imageBiFoldASet1Label, 
                       foldDescriptionSet1Label, 
                       foldDescriptionSet1AbsoluteText,  
                       offsetASet1Label, 
                       offsetASet1AbsoluteText,
                       offsetASet1AbsoluteRangeLabel,
                       relativeFoldDescriptionSet1Label,     
                       foldDescriptionSet1Combo, 
                       offsetASet1Spinner,
                       offsetASet1Range,
                       sheetsInSet1BiMultiLabel, 
                       sheetsInSet1BiMultiSpinner, 
                       sheetsInSet1BiMultiRange,
                       testPrintSet1Button, 
                       biBaseSeparator,
                       trimCreaseLabel,
                       trimCreasePaperLoop1Label, trimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                       trimCreasePaperLoop2Label, trimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                       creasePressureLabel,  creasePressure, creasePressureRangeLabel,
                       imageCreaseDescriptionLabel, creaseDescriptionLabel, creaseDescriptionText,
                       creaseDescriptionAbsoluteLabel,creaseDescriptionAbsoluteText, creaseDescriptionAbsoluteRangeLabel,
                       relativeCreaseDescriptionLabel,  relativeCreaseDescriptionCombo,        
                       relativeCreaseDescriptionSpinner, relativeCreaseDescriptionRangeLabel
          });

          /***********************
           *   Booklet
           * **********************/
          visibleComponentsMap.put(DFinFoldFile.FoldType.BOOKLET,
                  new Component[] { 
                      biBaseSeparator, biMultiVerticalSeparator, 
                      
                      imageBiFoldASet1Label, 
                      foldDescriptionSet1Label, 
                      foldDescriptionSet1AbsoluteText,  
                      offsetASet1Label, 
                      offsetASet1AbsoluteText,
                      offsetASet1AbsoluteRangeLabel,
                      relativeFoldDescriptionSet1Label, 
                      foldDescriptionSet1Combo, 
                      offsetASet1Spinner,
                      offsetASet1Range,                     
        
                      imageBiFoldBSet1Label, 
                      stapleDescriptionSet1Label, 
                      stapleDescriptionSet1AbsoluteText,  
                      offsetStapleBSet1Label,
                      offsetBSet1AbsoluteText, 
                      offsetBSet1AbsoluteRangeLabel,
                      relativeStapleDescriptionSet1Label, 
                      stapleDescriptionSet1Combo,
                      offsetBSet1Spinner,
                      offsetBSet1Range,
        
                      imageBiFoldASet2Label,
                      foldDescriptionSet2Label,
                      foldDescriptionSet2AbsoluteText,
                      offsetASet2Label,
                      offsetASet2AbsoluteText,
                      offsetASet2AbsoluteRangeLabel, 
                      relativeFoldDescriptionSet2Label, 
                      foldDescriptionSet2Combo, 
                      offsetASet2Spinner,
                      offsetASet2Range,   
                      
                      imageBiFoldBSet2Label, 
                      stapleDescriptionSet2Label, 
                      stapleDescriptionSet2AbsoluteText,  
                      offsetStapleBSet2Label,
                      offsetBSet2AbsoluteText, 
                      offsetBSet2AbsoluteRangeLabel,
                      relativeStapleDescriptionSet2Label, 
                      stapleDescriptionSet2Combo,
                      offsetBSet2Spinner,
                      offsetBSet2Range,
                      
                      testPrintSet1Button,
                      testPrintSet2Button, 
        
                      biBaseSeparator,
                      biMultiVerticalSeparator,
                      sheetsInSet1Label,
                      sheetsInSet1Text, 
                      sheetsInSet2Label,
                      sheetsInSet2Spinner,
                      sheetsInSet2Range,
                      sheetsInSet2Text,
                      
                      trimCreaseLabel,
                      trimCreasePaperLoop1Label, trimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                      trimCreasePaperLoop2Label, trimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                      creasePressureLabel,  creasePressure, creasePressureRangeLabel,
                      imageCreaseDescriptionLabel, creaseDescriptionLabel, creaseDescriptionText,
                      creaseDescriptionAbsoluteLabel,creaseDescriptionAbsoluteText, creaseDescriptionAbsoluteRangeLabel,
                      relativeCreaseDescriptionLabel, relativeCreaseDescriptionCombo,        
                      relativeCreaseDescriptionSpinner, relativeCreaseDescriptionRangeLabel
          });
        
         /******************
          *     Env C-FOLD
          ******************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.ENV_C_FOLD,
               new Component[] {
                   imageCFoldSet1Label, 
                   foldDescriptionSet1Label, 
                   offsetASet1Label,
                   offsetASet1AbsoluteText,
                   offsetASet1AbsoluteRangeLabel,
                   relativeFoldDescriptionSet1Label, 
                   offsetASet1Spinner, 
                   offsetASet1Range, 
                   offsetBSet1Label,
                   offsetBSet1AbsoluteText,
                   offsetBSet1AbsoluteRangeLabel,
                   offsetBSet1Spinner,
                   offsetBSet1Range,
                   testPrintSet1Button
         });
        
         /******************
          *     Env Z-FOLD
          ******************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.ENV_Z_FOLD,
               new Component[] {
                   imageZFoldSet1Label,
                   foldDescriptionSet1Label, 
                   offsetASet1Label,
                   offsetASet1AbsoluteText,
                   offsetASet1AbsoluteRangeLabel,
                   relativeFoldDescriptionSet1Label,
                   offsetASet1Spinner, 
                   offsetASet1Range, 
                   offsetBSet1Label,
                   offsetBSet1AbsoluteText,
                   offsetBSet1AbsoluteRangeLabel,
                   offsetBSet1Spinner,
                   offsetBSet1Range,
                   testPrintSet1Button
         });
         
         /******************************
          *   Z-FOLD WITH HALF SHEET
          * ***************************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET,
               new Component[] {
                   imageZFoldHalfSet1Label,
                   foldDescriptionSet1Label, 
                   offsetASet1Label, 
                   relativeFoldDescriptionSet1Label,
                   offsetASet1Spinner,  
                   offsetASet1AbsoluteRangeLabel, 
                   offsetBSet1Label,
                   offsetBSet1AbsoluteText,
                   offsetBSet1AbsoluteRangeLabel,
                   offsetBSet1Spinner,
                   offsetBSet1Range,
                   testPrintSet1Button
         });
 
         /*************************
          *   SINGLE CREASE BIFOLD
          ************************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET,
               new Component[] {
                   trimCreaseLabel,
                   trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                   trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                   creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                   imageCreaseBiFoldLabel,
                   creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                   offsetASet1Label, 
                   offsetASet1AbsoluteText,
                   offsetASet1AbsoluteRangeLabel,
                   offsetASet1Spinner, 
                   offsetASet1Range, 
                   testPrintSet1Button
         });

         /*************************
          *   ENVELOPE C-FOLD CREASE
          **************************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_ENV_C_FOLD,
               new Component[] {         
                   trimCreaseLabel,
                   trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                   trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                   creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                   imageCreaseCFoldLabel,
                   creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                   offsetASet1Label, 
                   offsetASet1AbsoluteText,
                   offsetASet1AbsoluteRangeLabel,
                   offsetASet1Spinner, 
                   offsetASet1Range, 
                   offsetBSet1Label,
                   offsetBSet1AbsoluteText,
                   offsetBSet1AbsoluteRangeLabel,
                   offsetBSet1Spinner,
                   offsetBSet1Range,
                   testPrintSet1Button
         });
         
         /*************************
          *   ENVELOPE Z-FOLD CREASE
          **************************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD,
               new Component[] {         
                   trimCreaseLabel,
                   trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                   trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                   creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                   imageCreaseZFoldLabel,
                   creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                   offsetASet1Label, 
                   offsetASet1AbsoluteText,
                   offsetASet1AbsoluteRangeLabel,
                   offsetASet1Spinner, 
                   offsetASet1Range, 
                   offsetBSet1Label,
                   offsetBSet1AbsoluteText,
                   offsetBSet1AbsoluteRangeLabel,
                   offsetBSet1Spinner,
                   offsetBSet1Range,
                   testPrintSet1Button
            });
            
           /***************************
            * CREASE Z-FOLD HALF SHEET
            * ************************/
           visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET,
                   new Component[] {         
                       // header 
                       trimCreaseLabel,
                       trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                       trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                       creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                       // data
                       imageCreaseZFoldHalfLabel,
                       creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                       offsetASet1Label, 
                       offsetASet1AbsoluteText,
                       offsetASet1AbsoluteRangeLabel,
                       offsetASet1Spinner, 
                       offsetASet1Range,
                       offsetBSet1Label, 
                       offsetBSet1Spinner,                       
                       offsetBSet1AbsoluteRangeLabel,
                       // button
                       testPrintSet1Button
            });
                
            /***********************
             * CREASE DOUBLE GATE FOLD
             * *********************/
            visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD,
                    new Component[] {              
                        // header 
                        trimCreaseLabel,
                        trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                        trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                        creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                        // data
                        imageCreaseDoubleGateLabel,
                        creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                        offsetASet1Label, 
                        offsetASet1AbsoluteText,
                        offsetASet1AbsoluteRangeLabel,
                        offsetASet1Spinner, 
                        offsetASet1Range,
        
                        offsetBSet1Label,
                        offsetBSet1AbsoluteText,
                        offsetBSet1AbsoluteRangeLabel,
                        offsetBSet1Spinner,
                        offsetBSet1Range,
        
                        offsetCLabel,
                        offsetCAbsoluteText,
                        offsetCAbsoluteRangeLabel,
                        offsetCSpinner,                    
                        offsetCRange, 
                                            
                        // button
                        testPrintSet1Button
            });

        /************************
         * PARALLEL FOLD CREASE
         * *********************/
        visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD,
                new Component[] {
                        
                        // header 
                        trimCreaseLabel,
                        trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                        trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                        creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                        // data
                        imageCreaseParallelLabel, 
                        creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                        offsetASet1Label, 
                        offsetASet1AbsoluteText,
                        offsetASet1AbsoluteRangeLabel,
                        offsetASet1Spinner, 
                        offsetASet1Range, 
                        
                        offsetBSet1Label,
                        offsetBSet1AbsoluteText,
                        offsetBSet1AbsoluteRangeLabel,
                        offsetBSet1Spinner,
                        offsetBSet1Range,
                        
                        offsetCLabel,
                        offsetCAbsoluteText,
                        offsetCAbsoluteRangeLabel,
                        offsetCSpinner,
                        offsetCRange,
                
                        // button
                        testPrintSet1Button
            });
        
            /*********************
             * CREASE ACCORDION 3
             * *******************/
             visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3,
                    new Component[] {
                        // header
                        trimCreaseLabel,
                        trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                        trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                        creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                        // data
                        imageCreaseAccordion3Label,
                        creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                        
                        offsetASet1Label, 
                        offsetASet1AbsoluteText,
                        offsetASet1AbsoluteRangeLabel,
                        offsetASet1Spinner, 
                        offsetASet1Range, 
                        dFinCreaseAccordion3MeasurementADescriptionLabel,
                        
                        offsetBSet1Label,
                        offsetBSet1AbsoluteText,
                        offsetBSet1AbsoluteRangeLabel,
                        offsetBSet1Spinner,
                        offsetBSet1Range,
                        dFinCreaseAccordion3MeasurementBDescriptionLabel,
                        
                        offsetCLabel,
                        offsetCAbsoluteText,
                        offsetCAbsoluteRangeLabel,
                        offsetCSpinner,
                        offsetCRange,
                        
                        dFinCreaseAccordion3MeasurementCDescriptionLabel,
                        // button
                        testPrintSet1Button
            }); 
            /*********************
             * CREASE ACCORDION 4
             * *******************/
             visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4,
                    new Component[] {
                        // header
                        trimCreaseLabel,
                        trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                        trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                        creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                        // data
                        imageCreaseAccordion4Label,
                        creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                        
                        offsetASet1Label, 
                        offsetASet1AbsoluteText,
                        offsetASet1AbsoluteRangeLabel,
                        offsetASet1Spinner, 
                        offsetASet1Range, 
                        dFinCreaseAccordion4MeasurementADescriptionLabel,
                        
                        offsetBSet1Label,
                        offsetBSet1AbsoluteText,
                        offsetBSet1AbsoluteRangeLabel,
                        offsetBSet1Spinner,
                        offsetBSet1Range,
                        dFinCreaseAccordion4MeasurementBDescriptionLabel,
                        
                        offsetCLabel,
                        offsetCAbsoluteText,
                        offsetCAbsoluteRangeLabel,
                        offsetCSpinner,
                        offsetCRange,
  
                        dFinCreaseAccordion4MeasurementCDescriptionLabel,
                        
                        offsetDLabel,
                        offsetDAbsoluteText,
                        offsetDAbsoluteRangeLabel,
                        offsetDSpinner,
                        offsetDRange,
                        
                        dFinCreaseAccordion4MeasurementDDescriptionLabel,
                        // button
                        testPrintSet1Button
            }); 
             /*********************
             * CREASE ACCORDION 5
             * *******************/
             visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5,
                    new Component[] {
                        // header
                        trimCreaseLabel,
                        trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                        trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                        creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                        // data
                        imageCreaseAccordion5Label,
                        creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                        
                        offsetASet1Label, 
                        offsetASet1AbsoluteText,
                        offsetASet1AbsoluteRangeLabel,
                        offsetASet1Spinner, 
                        offsetASet1Range, 
                        dFinCreaseAccordion5MeasurementADescriptionLabel,
                        
                        offsetBSet1Label,
                        offsetBSet1AbsoluteText,
                        offsetBSet1AbsoluteRangeLabel,
                        offsetBSet1Spinner,
                        offsetBSet1Range,
                        dFinCreaseAccordion5MeasurementBDescriptionLabel,
                        
                        offsetCLabel,
                        offsetCAbsoluteText,
                        offsetCAbsoluteRangeLabel,
                        offsetCSpinner,
                        offsetCRange,
  
                        dFinCreaseAccordion5MeasurementCDescriptionLabel,
                        
                        offsetDLabel,
                        offsetDAbsoluteText,
                        offsetDAbsoluteRangeLabel,
                        offsetDSpinner,
                        offsetDRange,
                        
                        dFinCreaseAccordion5MeasurementDDescriptionLabel,

                        offsetELabel,
                        offsetEAbsoluteText,
                        offsetEAbsoluteRangeLabel,
                        offsetESpinner,
                        offsetERange,

                        dFinCreaseAccordion5MeasurementEDescriptionLabel,
                        // button
                        testPrintSet1Button
            });
                            
        // layout
        setResizable(false);
        setContentPane(createContentPane());
        setFocusTraversalPolicy(new RegistOrderFocusTraversalPolicy());
        initializeFoldStateCombo();
        initializeMeseamentSpinner();

        //pack
        pack();

        // set listener
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                doCancelAction();    
            }
        });

        /** 
         * set listeners on each combo and spinner
         */
        setFoldTypeAddItemListener(foldTypeCombo);
        setPaperSizeAddItemListener(paperSizeCombo);
        setCoatingAddItemListener(coatingCombo);
        setPaperTypeAddItemListener(paperTypeCombo);        
        setWeightAddChangeListener(weightSpinner);
        
        setCreasePressureChangeListener(creaseCreasePressure);
        setTrimCreasePaperLoop1ChangeListener(creaseTrimCreasePaperLoop1);
        setTrimCreasePaperLoop2ChangeListener(creaseTrimCreasePaperLoop2);
    
        setCreasePressureChangeListener(creasePressure);
        setTrimCreasePaperLoop1ChangeListener(trimCreasePaperLoop1);
        setTrimCreasePaperLoop2ChangeListener(trimCreasePaperLoop2);

        sheetsInSet1BiMultiSpinner.setValue(5);
    }

	public static D2GProfile getInstance() {
		if (null == instance) {
			instance = new D2GProfile();
		}
		return instance;
	}

	public void openDialog(final DFinFoldFile profile, final boolean isNew) {
		try {
			orignalFileName = profile.getFileName();
			this.profile = profile.getWriteableDFinFoldFile();

			initialize(isNew);
			ViewUtils.scrollToTop(getContentPane());
			getRootPane().setDefaultButton(okButton);
			ViewUtils.toCenterOnBasicFrame(this);
			setVisible(true);

		} catch (ResourceException e) {
			logger.debug("FoldAdjustmentProfile openDialog", e);
			ResourceErrorPopup.showAccessErrorPopup(profile.getFileName());

			ProfileDialog.disposeAllProfileWindows();
		}
	}

	private void initialize(final boolean isNew) throws ResourceException {
		initializing = true;
		initDFinData();
		initializeFileName(isNew);

		initializeFoldTypeCombo();
		initializePaperSizeCombo(isNew);
		initializeData(isNew);

		changeVisibilities();

		initializePaperOrientation();

		setFoldAdjustmentLayout();
		changeGraphic();
		setZHalfRelativeData(isNew);
		initializing = false;
	}

	private void initDFinData() {
		dfinFileName = profile.getFileName();
		dfinPaperSize = profile.getPaperSize();
		dfinPaperSizeUnit = profile.getPaperSizeUnit();
		dfinCoatingType = profile.getCoatingType();
		dfinPaperType = profile.getPaperType();
		dfinPaperWeight = profile.getPaperWeight();
		dPaperDirection = profile.getPaperDirection();
		dFinFoldType = profile.getFoldType();
		dFinBiFoldSingleState = profile.getBiFoldSingleState();
		dFinBiFoldNumberOfSheet = profile.getBiFoldMultipleNumberOfSheets();
		dFinBookletNumberOfSheet = profile.getBookletNumberOfSheets(2);
		dFinBiFoldMultiStateSet1 = profile.getBiFoldMultipleState();
		dFinBookletStateSet1 = profile.getBookletFoldState(1);
		dFinBookletStateSet2 = profile.getBookletFoldState(2);
		dFinBookletStaplePositionSet1 = profile.getBookletStaplePosition(1);
		dFinBookletStaplePositionSet2 = profile.getBookletStaplePosition(2);
		dFinBiFoldSingleCreasePosition = profile.getBiFoldSingleSheetCreasePosition();
		dFinBiFoldMultiCreasePosition = profile.getBiFoldMultipleSheetsCreasePosition();
		dFinBookletStapleCreasePosition = profile.getBookletCreasePosition();
		dFinBiFoldSingleMeasurementA = profile.getBiFoldSingleMeasurementsA();
		dFinBiFoldMultiMeasurementASet1 = profile.getBiFoldMultipleMeasurementsA();
		dFinBiBookletMeasurementASet1 = profile.getBookletMeasurementsA(1);
		dFinBiBookletMeasurementASet2 = profile.getBookletMeasurementsA(2);
		dFinBiBookletMeasurementBSet1 = profile.getBookletMeasurementsB(1);
		dFinBiBookletMeasurementBSet2 = profile.getBookletMeasurementsB(2);
		dFinBiFoldSingleMeasurementB = profile.getBiFoldSingleMeasurementsB();
		dFinBiFoldMultiMeasurementB = profile.getBiFoldMultipleMeasurementsB();
		dFinBiBookletMeasurementC = profile.getBookletMeasurementsC();
		dFinCFoldMeasurementA = profile.getEnvCFoldMeasurementsA();
		dFinCFoldMeasurementB = profile.getEnvCFoldMeasurementsB();
		dFinZFoldMeasurementA = profile.getEnvZFoldMeasurementsA();
		dFinZFoldMeasurementB = profile.getEnvZFoldMeasurementsB();
		dFinZFoldHalfMeasurementA = profile.getZFoldHalfMeasurementsA();
		dFinZFoldHalfMeasurementB = profile.getZFoldHalfMeasurementsB();
		dFinCreaseBiFoldSingleMeasurementA = profile.getCreaseBiFoldSingleSheetMeasurementsA();
		dFinCreaseCFoldMeasurementA = profile.getCreaseEnvelopeCFoldMeasurementsA();
		dFinCreaseCFoldMeasurementB = profile.getCreaseEnvelopeCFoldMeasurementsB();
		dFinCreaseZFoldMeasurementA = profile.getCreaseEnvelopeZFoldMeasurementsA();
		dFinCreaseZFoldMeasurementB = profile.getCreaseEnvelopeZFoldMeasurementsB();
		dFinCreaseZFoldHalfMeasurementA = profile.getCreaseZFoldHalfSheetMeasurementsA();
		dFinCreaseZFoldHalfMeasurementB = profile.getCreaseZFoldHalfSheetMeasurementsB();
		dFinCreaseDoubleGateMeasurementA = profile.getCreaseDoubleGateFoldMeasurementsA();
		dFinCreaseDoubleGateMeasurementB = profile.getCreaseDoubleGateFoldMeasurementsB();
		dFinCreaseDoubleGateMeasurementC = profile.getCreaseDoubleGateFoldMeasurementsC();
		dFinCreaseParallelMeasurementA = profile.getCreaseParallelFoldMeasurementsA();
		dFinCreaseParallelMeasurementB = profile.getCreaseParallelFoldMeasurementsB();
		dFinCreaseParallelMeasurementC = profile.getCreaseParallelFoldMeasurementsC();
		dFinCreaseAccordion3MeasurementA = profile.getCreaseAccordionFold3MeasurementsA();
		dFinCreaseAccordion3MeasurementB = profile.getCreaseAccordionFold3MeasurementsB();
		dFinCreaseAccordion3MeasurementC = profile.getCreaseAccordionFold3MeasurementsC();
		dFinCreaseAccordion4MeasurementA = profile.getCreaseAccordionFold4MeasurementsA();
		dFinCreaseAccordion4MeasurementB = profile.getCreaseAccordionFold4MeasurementsB();
		dFinCreaseAccordion4MeasurementC = profile.getCreaseAccordionFold4MeasurementsC();
		dFinCreaseAccordion4MeasurementD = profile.getCreaseAccordionFold4MeasurementsD();
		dFinCreaseAccordion5MeasurementA = profile.getCreaseAccordionFold5MeasurementsA();
		dFinCreaseAccordion5MeasurementB = profile.getCreaseAccordionFold5MeasurementsB();
		dFinCreaseAccordion5MeasurementC = profile.getCreaseAccordionFold5MeasurementsC();
		dFinCreaseAccordion5MeasurementD = profile.getCreaseAccordionFold5MeasurementsD();
		dFinCreaseAccordion5MeasurementE = profile.getCreaseAccordionFold5MeasurementsE();
		dFinTrimCreasePaperLoopAmount1 = profile.getTrimCreasePaperLoopAmount1();
		dFinTrimCreasePaperLoopAmount2 = profile.getTrimCreasePaperLoopAmount2();
		dFinCreasePressure = profile.getCreasePressure();
	}

	private void setZHalfRelativeData(final boolean isNew) {
		if (isNew == false) {
			reletiveZFoldHalfMeasurementA = dFinZFoldHalfMeasurementA - getZFoldHalfOffsetDefault();
			reletiveCreaseZFoldHalfMeasurementB = dFinCreaseZFoldHalfMeasurementB - getCreaseZFoldHalfOffsetDefault();
		} else {
			reletiveZFoldHalfMeasurementA = 0;
			reletiveCreaseZFoldHalfMeasurementB = 0;
		}
	}

	private void initializeFileName(final boolean isNew) throws ResourceException {
		final String profileName = getUniqueProfileName(isNew);
		setTitle(getDialogTitle(isNew, profileName));
	}

	private void initializeFoldTypeCombo() {
		foldTypeCombo.removeAllItems();

		final ArrayList<FoldType> hasNoList = new ArrayList<FoldType>();
		FoldType checkFoldType = null;

		if (ProfileUtils.isD2GBookletFoldAdjustmentEnable()) {
			foldTypeCombo.addItem(new FoldTypeData(FoldType.BI_FOLD_SINGLE_SHEET));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.BI_FOLD_MULTIPLE_SHEET));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.BOOKLET));
			checkFoldType = FoldType.BI_FOLD_SINGLE_SHEET;
		} else {
			hasNoList.add(FoldType.BI_FOLD_SINGLE_SHEET);
			hasNoList.add(FoldType.BI_FOLD_MULTIPLE_SHEET);
			hasNoList.add(FoldType.BOOKLET);
		}

		if (ProfileUtils.isD2GFolderFoldAdjustmentEnable()) {
			foldTypeCombo.addItem(new FoldTypeData(FoldType.ENV_C_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.ENV_Z_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.Z_FOLD_HALF_SHEET));

			if (checkFoldType == null) {
				checkFoldType = FoldType.ENV_C_FOLD;
			}
		} else {
			hasNoList.add(FoldType.ENV_C_FOLD);
			hasNoList.add(FoldType.ENV_Z_FOLD);
			hasNoList.add(FoldType.Z_FOLD_HALF_SHEET);
		}

		if (ProfileUtils.isD2GTCBMEnable()) {
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_BI_FOLD_SINGLE_SHEET));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_ENV_C_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_ENV_Z_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_Z_FOLD_HALF_SHEET));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_DOUBLE_GATE_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_PARALLEL_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_ACCORDION_FOLD_3));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_ACCORDION_FOLD_4));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_ACCORDION_FOLD_5));

			if (checkFoldType == null) {
				checkFoldType = FoldType.CREASE_BI_FOLD_SINGLE_SHEET;
			}
		} else {
			hasNoList.add(FoldType.CREASE_BI_FOLD_SINGLE_SHEET);
			hasNoList.add(FoldType.CREASE_ENV_C_FOLD);
			hasNoList.add(FoldType.CREASE_ENV_Z_FOLD);
			hasNoList.add(FoldType.CREASE_Z_FOLD_HALF_SHEET);
			hasNoList.add(FoldType.CREASE_DOUBLE_GATE_FOLD);
			hasNoList.add(FoldType.CREASE_PARALLEL_FOLD);
			hasNoList.add(FoldType.CREASE_ACCORDION_FOLD_3);
			hasNoList.add(FoldType.CREASE_ACCORDION_FOLD_4);
			hasNoList.add(FoldType.CREASE_ACCORDION_FOLD_5);

		}

		// a fold type that is not enabled falls back to the first enabled one
		for (final FoldType foldType : hasNoList) {
			if (dFinFoldType == foldType) {
				dFinFoldType = checkFoldType;
				break;
			}
		}
	}

	private void initializeFoldStateCombo() {
		foldDescriptionSet1Combo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (ItemEvent.SELECTED == e.getStateChange()) {
					setDFinDataFoldStateSet1();
				}
			}
		});

		foldDescriptionSet2Combo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (ItemEvent.SELECTED == e.getStateChange()) {
					setDFinDataFoldStateSet2();
				}
			}
		});

		stapleDescriptionSet1Combo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (ItemEvent.SELECTED == e.getStateChange()) {
					setDFinDataStaplePositionSet1();
				}
			}
		});

		stapleDescriptionSet2Combo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (ItemEvent.SELECTED == e.getStateChange()) {
					setDFinDataStaplePositionSet2();
				}
			}
		});

		relativeCreaseDescriptionCombo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (ItemEvent.SELECTED == e.getStateChange()) {
					setDFinDataCreasePosition();
				}
			}
		});
	}

	private void initializeMeseamentSpinner() {
		offsetASet1Spinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				if (ProfileUtils.isFolderFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
					setDFinDataMeasurementA();
				} else {
					setDFinDataMeasurementASet1();
				}
			}
		});

		offsetASet2Spinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setDFinDataMeasurementASet2();
			}
		});

		offsetBSet1Spinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				if (ProfileUtils.isFolderFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
					setDFinDataMeasurementB();
				} else {
					setDFinDataMeasurementBSet1();
				}
			}
		});

		offsetBSet2Spinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setDFinDataMeasurementBSet2();
			}
		});

		offsetCSpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setDFinDataMeasurementC();
			}
		});

		offsetDSpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setDFinDataMeasurementD();
			}
		});

		offsetESpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setDFinDataMeasurementE();
			}
		});

		relativeCreaseDescriptionSpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setCreaseDataMeasurement();
			}
		});
	}

  private void initializePaperSizeCombo(boolean isNew) {
    paperSizeInitializing = true;

    paperSizeCombo.removeAllItems();

    PaperSize[] paperSizeList = ProfileUtils.getD2GPaperSizeList(dFinFoldType);

    for (PaperSize paperSize : paperSizeList) {
      paperSizeCombo.addItem(new PaperSizeData(paperSize));
    }


    if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
      // Add the stored custom paper sizes
      try {
        for (PaperSizeFile paperSize : getCustomPaperSizes()) {
          if (paperSize != null) {
            paperSizeCombo.addItem(new PaperSizeData(paperSize.getPaperSize(),
                                                     paperSize.getPaperSizeUnit()));
          }
        }
      }
      catch (ResourceAccessErrorException e) {
        logger.debug("getCustomPaperSizes() Error occured!");
        e.printStackTrace();
      }
      // Entry for defining a new custom size
      paperSizeCombo.addItem(new PaperSizeData(null));
      // A registered profile with a non-standard size needs its custom size in the list
      if (ProfileUtils.isRegisted(profile) && initializing &&
          !profile.getPaperSize().isStandard()) {
        setCustomPaperSizeItemToComboBox();
      }
    }
    if (isNew) {
      // New profile: select the first size in the list
      selectPaperSize(paperSizeList[0]);
      dfinPaperSize = paperSizeList[0];
    }
    else {
      selectPaperSize(dfinPaperSize);
    }

    paperSizeInitializing = false;
  }

  private void updatePaperSizeCombo() {
    initializing = true;
    paperSizeInitializing = true;

    paperSizeCombo.removeAllItems();

    PaperSize[] paperSizeList = ProfileUtils.getD2GPaperSizeList(dFinFoldType);

    for (PaperSize paperSize : paperSizeList) {
      paperSizeCombo.addItem(new PaperSizeData(paperSize));
    }


    if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
      // Add the stored custom paper sizes
      try {
        for (PaperSizeFile paperSize : getCustomPaperSizes()) {
          if (paperSize != null) {
            paperSizeCombo.addItem(new PaperSizeData(paperSize.getPaperSize(),
                                                     paperSize.getPaperSizeUnit()));
          }
        }
      }
      catch (ResourceAccessErrorException e) {
        logger.debug("getCustomPaperSizes() Error occured!");
        e.printStackTrace();
      }
      // Entry for defining a new custom size
      paperSizeCombo.addItem(new PaperSizeData(null));
    }
    initializing = false;
    paperSizeInitializing = false;
  }

  protected PaperSizeFile[] getCustomPaperSizes() throws ResourceAccessErrorException {
    getCustomPaperSizeDialog().setDFinFoldType(dFinFoldType);

    return getCustomPaperSizeDialog().getCustomPaperSizeFiles();
  }

  private void resetPaperSizeCombo() {
    paperSizeInitializing = true;

    paperSizeCombo.removeAllItems();

    PaperSize[] paperSizeList = ProfileUtils.getD2GPaperSizeList(dFinFoldType);

    for (PaperSize paperSize : paperSizeList) {
      paperSizeCombo.addItem(new PaperSizeData(paperSize));
    }


    if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
      // Add the stored custom paper sizes
      try {
        for (PaperSizeFile paperSize : getCustomPaperSizes()) {
          if (paperSize != null) {
            paperSizeCombo.addItem(new PaperSizeData(paperSize.getPaperSize(),
                                                     paperSize.getPaperSizeUnit()));
          }
        }
      }
      catch (ResourceAccessErrorException e) {
        logger.debug("getCustomPaperSizes() Error occured!");
        e.printStackTrace();
      }
      // Entry for defining a new custom size
      paperSizeCombo.addItem(new PaperSizeData(null));
    }

    // Reset the selection to the first size in the list
    selectPaperSize(paperSizeList[0]);

    paperSizeInitializing = false;
  }

  private void initializePaperOrientation() {
    shortEdgeFeedRadioButton.setSelected(true);
    longEdgeFeedRadioButton.setEnabled(false);
    shortEdgeFeedRadioButton.setEnabled(false);
    longEdgeFeedRadioButton.setVisible(true);
    shortEdgeFeedRadioButton.setVisible(true);

    if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_ENV_C_FOLD != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD != dFinFoldType &&
        DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 != dFinFoldType) {

      if (null != paperSizeCombo.getSelectedItem()) {
        PaperSize paperSize =
            ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSize();

        // Square paper: the feed direction is not shown
        if (paperSize.getSizeInProcess() == paperSize.getSizeCrossProcess()) {
          longEdgeFeedRadioButton.setVisible(false);
          shortEdgeFeedRadioButton.setVisible(false);
        }
      }
    }
    else {
      if (null != paperSizeCombo.getSelectedItem()) {
        PaperSize paperSize = ((PaperSizeData)
                               paperSizeCombo.getSelectedItem()).getPaperSize();

        if (paperSize.isStandard()) {
          // Standard sizes that may be fed in either direction
          if (PaperSize.PAPERSIZE_A4 == paperSize ||
              PaperSize.PAPERSIZE_LETTER == paperSize ||
              PaperSize.PAPERSIZE_226_310 == paperSize ||
              PaperSize.PAPERSIZE_KAKUGATA_3GOU == paperSize ||
              PaperSize.PAPERSIZE_85_130 == paperSize ||
              PaperSize.PAPERSIZE_KIKU_8 == paperSize) {
            longEdgeFeedRadioButton.setEnabled(true);
            shortEdgeFeedRadioButton.setEnabled(true);
            if (Tray.PaperDirection.LEF == dPaperDirection) {
              longEdgeFeedRadioButton.setSelected(true);
            }
            else {
              shortEdgeFeedRadioButton.setSelected(true);
            }
          }
        }
        else {
          if (paperSize.getSizeInProcess() < paperSize.getSizeCrossProcess()) {
            longEdgeFeedRadioButton.setSelected(true);
            longEdgeFeedRadioButton.setEnabled(false);
            shortEdgeFeedRadioButton.setEnabled(false);
          }
          else {
            if (paperSize.getSizeInProcess() == paperSize.getSizeCrossProcess()) {
              shortEdgeFeedRadioButton.setSelected(true);
              longEdgeFeedRadioButton.setVisible(false);
              shortEdgeFeedRadioButton.setVisible(false);
            }
          }
        }
      }
    }
  }

  private void initializeData(boolean isNew) throws ResourceException {
    nameField.setText(new FixMString(getUniqueProfileName(isNew)));
    nameField.setCaretPosition(0);

    foldTypeCombo.setSelectedIndex(getIndexByFoldType(dFinFoldType));

    initializePaperWeightRange();
    initializeWeight();
    initializeSheetsInSet();
    initializeFoldObject();

    initializeCreaseData(isNew);
  }

    private static final class ValueType {
        /** オフセット項目Ａ */
        private static ValueType TYPE_A = new ValueType();
        /** オフセット項目Ｂ */
        private static ValueType TYPE_B = new ValueType();
        /** オフセット項目Ｃ */
        private static ValueType TYPE_C = new ValueType();
        /** オフセット項目Ｄ */
        private static ValueType TYPE_D = new ValueType();
        /** オフセット項目Ｅ */
        private static ValueType TYPE_E = new ValueType();
    }

    /**
     * フォールド値に基づいて、画面にフォールド値の絶対値と相対値を表示させる<br>
     * <br>
     */
    private void initializeFoldObject() {
        offsetASet1Spinner.setEnabled(true);
        offsetBSet1Spinner.setEnabled(true);
        offsetASet2Spinner.setEnabled(true);
        offsetBSet2Spinner.setEnabled(true);

        if (ProfileUtils.isBiFold(dFinFoldType)) {
            if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
                stapleDescriptionSet1AbsoluteText.setText(getStapleDescriptionString(dFinBookletStaplePositionSet1));
                offsetBSet1AbsoluteText.setText
                        (new FixMString(ProfileUtils.getMeasurementValue(dFinBiBookletMeasurementBSet1)));
                stapleDescriptionSet1Combo.setSelectedIndex(0);
                initializeSpinner(offsetBSet1Spinner, 0.0, ValueType.TYPE_B);
                offsetBSet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
                offsetBSet1Range.setText(getRelativeRangeText(ValueType.TYPE_B));
            }
            foldDescriptionSet1AbsoluteText.setText(getFoldDescriptionString(getFoldStateSet1()));
            offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementA())));
            foldDescriptionSet1Combo.setSelectedIndex(0);
            initializeSpinner(offsetASet1Spinner, 0.0, ValueType.TYPE_A);
            offsetASet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
            offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A));
            if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
                foldDescriptionSet2AbsoluteText.setText(getFoldDescriptionString(getFoldStateSet2()));
                offsetASet2AbsoluteText.setText
                        (new FixMString(ProfileUtils.getMeasurementValue(dFinBiBookletMeasurementASet2)));
                foldDescriptionSet2Combo.setSelectedIndex(0);
                initializeSpinner(offsetASet2Spinner, 0.0, ValueType.TYPE_A);
                offsetASet2AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
                offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A));

                stapleDescriptionSet2AbsoluteText.setText(getStapleDescriptionString(dFinBookletStaplePositionSet2));
                offsetBSet2AbsoluteText.setText
                        (new FixMString(ProfileUtils.getMeasurementValue(dFinBiBookletMeasurementBSet2)));
                stapleDescriptionSet2Combo.setSelectedIndex(0);
                initializeSpinner(offsetBSet2Spinner, 0.0, ValueType.TYPE_B);
                offsetBSet2AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
                offsetBSet2Range.setText(getRelativeRangeText(ValueType.TYPE_B));
            }
        } else if (ProfileUtils.isCreaseFold(dFinFoldType)) {
            if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
                offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementA())));
                initializeSpinner(offsetASet1Spinner, 0.0, ValueType.TYPE_A);
                offsetASet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
                offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A));

                initializeSpinner(offsetBSet1Spinner, ProfileUtils.getMeasurementValue
                                (getCreaseZFoldHalfOffsetDefault()),
                        getAbsoluteMinValue(ValueType.TYPE_B), getAbsoluteMaxValue(ValueType.TYPE_B));
                offsetBSet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
            } else {
                offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementA())));
                offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementB())));
                offsetCAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementC())));
                offsetDAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementD())));
                offsetEAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementE())));
                initializeSpinner(offsetASet1Spinner, 0.0, ValueType.TYPE_A);
                initializeSpinner(offsetBSet1Spinner, 0.0, ValueType.TYPE_B);
                initializeSpinner(offsetCSpinner, 0.0, ValueType.TYPE_C);
                initializeSpinner(offsetDSpinner, 0.0, ValueType.TYPE_D);
                initializeSpinner(offsetESpinner, 0.0, ValueType.TYPE_E);
                offsetASet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
                offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A));
                offsetBSet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
                offsetBSet1Range.setText(getRelativeRangeText(ValueType.TYPE_B));
                offsetCAbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_C));
                offsetCRange.setText(getRelativeRangeText(ValueType.TYPE_C));
                offsetDAbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_D));
                offsetDRange.setText(getRelativeRangeText(ValueType.TYPE_D));
                offsetEAbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_E));
                offsetERange.setText(getRelativeRangeText(ValueType.TYPE_E));
            }
        } else if (ProfileUtils.isFolderFold(dFinFoldType)) {
            if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
                offsetASet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
                initializeSpinner(offsetASet1Spinner, ProfileUtils.getMeasurementValue
                                (getZFoldHalfOffsetDefault()),
                        getAbsoluteMinValue(ValueType.TYPE_A), getAbsoluteMaxValue(ValueType.TYPE_A));

                offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementB())));
                initializeSpinner(offsetBSet1Spinner, 0.0, ValueType.TYPE_B);
                offsetBSet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
                offsetBSet1Range.setText(getRelativeRangeText(ValueType.TYPE_B));
            } else {
                offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementA())));
                offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementB())));
                initializeSpinner(offsetASet1Spinner, 0.0, ValueType.TYPE_A);
                offsetASet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
                offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A));
                initializeSpinner(offsetBSet1Spinner, 0.0, ValueType.TYPE_B);
                offsetBSet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
                offsetBSet1Range.setText(getRelativeRangeText(ValueType.TYPE_B));
            }
        } else {
            throw new ViewRuntimeException("invalid FoldType:" + dFinFoldType);
        }
    }

    private DFinFoldFile.FoldState getFoldStateSet1() {
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            return dFinBiFoldSingleState;
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            return dFinBiFoldMultiStateSet1;
        } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return dFinBookletStateSet1;
        } else {
            return DFinFoldFile.FoldState.SAME_LENGTH;
        }
    }

    private DFinFoldFile.FoldState getFoldStateSet2() {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return dFinBookletStateSet2;
        } else {
            return DFinFoldFile.FoldState.SAME_LENGTH;
        }
    }

    /**
     * @param foldState 折り位置状態
     */
    private void setFoldStateSet1(DFinFoldFile.FoldState foldState) {
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            dFinBiFoldSingleState = foldState;
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            dFinBiFoldMultiStateSet1 = foldState;
        } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            dFinBookletStateSet1 = foldState;
        }
    }

    /**
     * @param foldState 折り位置状態
     */
    private void setFoldStateSet2(DFinFoldFile.FoldState foldState) {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            dFinBookletStateSet2 = foldState;
        }
    }

    /**
     * @return 測定項目Ａ
     */
    private int getMeasurementA() {
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            return dFinBiFoldSingleMeasurementA;
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            return dFinBiFoldMultiMeasurementASet1;
        } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return dFinBiBookletMeasurementASet1;
        } else if (DFinFoldFile.FoldType.ENV_C_FOLD == dFinFoldType) {
            return dFinCFoldMeasurementA;
        } else if (DFinFoldFile.FoldType.ENV_Z_FOLD == dFinFoldType) {
            return dFinZFoldMeasurementA;
        } else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            return dFinZFoldHalfMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            return dFinCreaseBiFoldSingleMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == dFinFoldType) {
            return dFinCreaseCFoldMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == dFinFoldType) {
            return dFinCreaseZFoldMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
            return dFinCreaseZFoldHalfMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == dFinFoldType) {
            return dFinCreaseDoubleGateMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == dFinFoldType) {
            return dFinCreaseParallelMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == dFinFoldType) {
            return dFinCreaseAccordion3MeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType) {
            return dFinCreaseAccordion4MeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            return dFinCreaseAccordion5MeasurementA;
        } else {
            return 0;
        }
    }

    /**
     * @return 測定項目Ｂ
     */
    private int getMeasurementB() {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return dFinBiBookletMeasurementBSet1;
        } else if (DFinFoldFile.FoldType.ENV_C_FOLD == dFinFoldType) {
            return dFinCFoldMeasurementB;
        } else if (DFinFoldFile.FoldType.ENV_Z_FOLD == dFinFoldType) {
            return dFinZFoldMeasurementB;
        } else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            return dFinZFoldHalfMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == dFinFoldType) {
            return dFinCreaseCFoldMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == dFinFoldType) {
            return dFinCreaseZFoldMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
            return dFinCreaseZFoldHalfMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == dFinFoldType) {
            return dFinCreaseDoubleGateMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == dFinFoldType) {
            return dFinCreaseParallelMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == dFinFoldType) {
            return dFinCreaseAccordion3MeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType) {
            return dFinCreaseAccordion4MeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            return dFinCreaseAccordion5MeasurementB;
        } else {
            return 0;
        }
    }

    /**
     * @return 測定項目Ｃ
     */
    private int getMeasurementC() {
        if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == dFinFoldType) {
            return dFinCreaseDoubleGateMeasurementC;
        } else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == dFinFoldType) {
            return dFinCreaseParallelMeasurementC;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == dFinFoldType) {
            return dFinCreaseAccordion3MeasurementC;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType) {
            return dFinCreaseAccordion4MeasurementC;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            return dFinCreaseAccordion5MeasurementC;
        } else {
            return 0;
        }
    }

    /**
     * @return 測定項目Ｄ
     */
    private int getMeasurementD() {
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType) {
            return dFinCreaseAccordion4MeasurementD;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            return dFinCreaseAccordion5MeasurementD;
        } else {
            return 0;
        }
    }

    /**
     * @return 測定項目Ｅ
     */
    private int getMeasurementE() {
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            return dFinCreaseAccordion5MeasurementE;
        } else {
            return 0;
        }
    }

	private void setMeasurementA(int intValue) {
		if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			dFinBiFoldSingleMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType))
			dFinBiFoldMultiMeasurementASet1 = intValue;
		else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			dFinBiBookletMeasurementASet1 = intValue;
		else if (DFinFoldFile.FoldType.ENV_C_FOLD.equals(dFinFoldType))
			dFinCFoldMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.ENV_Z_FOLD.equals(dFinFoldType))
			dFinZFoldMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET.equals(dFinFoldType))
			dFinZFoldHalfMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			dFinCreaseBiFoldSingleMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD.equals(dFinFoldType))
			dFinCreaseCFoldMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD.equals(dFinFoldType))
			dFinCreaseZFoldMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET.equals(dFinFoldType))
			dFinCreaseZFoldHalfMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD.equals(dFinFoldType))
			dFinCreaseDoubleGateMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD.equals(dFinFoldType))
			dFinCreaseParallelMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3.equals(dFinFoldType))
			dFinCreaseAccordion3MeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4.equals(dFinFoldType))
			dFinCreaseAccordion4MeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5.equals(dFinFoldType))
			dFinCreaseAccordion5MeasurementA = intValue;
	}

	private void setMeasurementB(int intValue) {
		if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			dFinBiBookletMeasurementBSet1 = intValue;
		else if (DFinFoldFile.FoldType.ENV_C_FOLD.equals(dFinFoldType))
			dFinCFoldMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.ENV_Z_FOLD.equals(dFinFoldType))
			dFinZFoldMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET.equals(dFinFoldType))
			dFinZFoldHalfMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD.equals(dFinFoldType))
			dFinCreaseCFoldMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD.equals(dFinFoldType))
			dFinCreaseZFoldMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET.equals(dFinFoldType))
			dFinCreaseZFoldHalfMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD.equals(dFinFoldType))
			dFinCreaseDoubleGateMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD.equals(dFinFoldType))
			dFinCreaseParallelMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3.equals(dFinFoldType))
			dFinCreaseAccordion3MeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4.equals(dFinFoldType))
			dFinCreaseAccordion4MeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5.equals(dFinFoldType))
			dFinCreaseAccordion5MeasurementB = intValue;
	}

	private void setMeasurementC(int intValue) {
		if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD.equals(dFinFoldType))
			dFinCreaseDoubleGateMeasurementC = intValue;
		else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD.equals(dFinFoldType))
			dFinCreaseParallelMeasurementC = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3.equals(dFinFoldType))
			dFinCreaseAccordion3MeasurementC = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4.equals(dFinFoldType))
			dFinCreaseAccordion4MeasurementC = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5.equals(dFinFoldType))
			dFinCreaseAccordion5MeasurementC = intValue;
	}

	private void setMeasurementD(int intValue) {
		if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4.equals(dFinFoldType))
			dFinCreaseAccordion4MeasurementD = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5.equals(dFinFoldType))
			dFinCreaseAccordion5MeasurementD = intValue;
	}

	private void setMeasurementE(int intValue) {
		if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5.equals(dFinFoldType))
			dFinCreaseAccordion5MeasurementE = intValue;
	}

	private void initializeCreaseData(boolean isPaperWeightExtends) {

		if (isPaperWeightExtends) {
			resetTrimmerCreaseCondition();
			initializeTrimmerCreaseObject();
		}
		initializeCreaseObject();

		setPaperWeightType();
	}

	private void setPaperWeightType() {
		if (ProfileUtils.getPaperWeightRange("221_350").includes(dfinPaperWeight))
			paperWeightType = "221_350";
		else if (ProfileUtils.getPaperWeightRange("106_220").includes(dfinPaperWeight))
			paperWeightType = "106_220";
		else if (ProfileUtils.getPaperWeightRange("52_105").includes(dfinPaperWeight))
			paperWeightType = "52_105";
	}

	private void initializeTrimmerCreaseObject() {
		if (!ProfileUtils.isD2GTrimmerEnable())
			return;
		setTrimerCreaseObject();
	}

	private void initializeCreaseObject() {

		if (!ProfileUtils.isD2GTCBMEnable())
			return;
		resetCreaseObject();

	}

	private void setTrimerCreaseObject() {

		trimCreaseLabel.setText(new ResourceMString("D2GProfileDialog_TCBMTitleString"));
		if (ProfileUtils.isD2GTBMEnable())
			trimCreaseLabel.setText(new ResourceMString("D2GProfileDialog_TBMTitleString"));

		trimCreasePaperLoop1.setValue(
				getCurrentValue(dFinTrimCreasePaperLoopAmount1, 0, 100));
		creaseTrimCreasePaperLoop1.setValue(
				getCurrentValue(dFinTrimCreasePaperLoopAmount1, 0, 100));
		trimCreasePaperLoop2.setValue(
				getCurrentValue(dFinTrimCreasePaperLoopAmount2, 0, 200));
		creaseTrimCreasePaperLoop2.setValue(
				getCurrentValue(dFinTrimCreasePaperLoopAmount2, 0, 200));
		creasePressure.setValue(
				getCurrentValue(dFinCreasePressure, 1, 5));
		creaseCreasePressure.setValue(
				getCurrentValue(dFinCreasePressure, 1, 5));
	}

	private void resetCreaseObject() {

		if (!ProfileUtils.isBiFold(dFinFoldType))
			return;

		creaseDescriptionText.setText(getCreasePositionString(getCreasePosition()));
		creaseDescriptionAbsoluteLabel.setText(getCreaseDescriptionAbsoluteLabel(dFinFoldType));
		creaseDescriptionAbsoluteText
		.setText(new FixMString(ProfileUtils.getMeasurementValue(getCreaseMeasurement())));
		creaseDescriptionAbsoluteRangeLabel
		.setText(getAbsoluteRangeText(getCreaseDescriptionAbsoluteValueType(dFinFoldType)));

		relativeCreaseDescriptionCombo.setSelectedIndex(0);

		initializeSpinner(relativeCreaseDescriptionSpinner, 0,
				getCreaseDescriptionAbsoluteValueType(dFinFoldType));
		relativeCreaseDescriptionRangeLabel
		.setText(getRelativeRangeText(getCreaseDescriptionAbsoluteValueType(dFinFoldType)));
	}

	private DFinFoldFile.CreasePosition getCreasePosition() {
		if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			return dFinBiFoldSingleCreasePosition;
		else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType))
			return dFinBiFoldMultiCreasePosition;
		else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			return dFinBookletStapleCreasePosition;
		else
			return DFinFoldFile.CreasePosition.ON_FOLD; // デフォルト折位置を返す。
	}

	private int getCreaseMeasurement() {
		if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			return dFinBiFoldSingleMeasurementB;
		else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType))
			return dFinBiFoldMultiMeasurementB;
		else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			return dFinBiBookletMeasurementC;
		else
			return 0; // 二つ折り以外は0を返す。
	}

	private void setCreasePosition(DFinFoldFile.CreasePosition creasePosition) {
		if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			dFinBiFoldSingleCreasePosition = creasePosition;
		else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType))
			dFinBiFoldMultiCreasePosition = creasePosition;
		else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			dFinBookletStapleCreasePosition = creasePosition;
	}

	private void setCreaseMeasurement(int intValue) {
		if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			dFinBiFoldSingleMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType))
			dFinBiFoldMultiMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			dFinBiBookletMeasurementC = intValue;

	}

	private void initializeSpinner(SoundableSpinner spinner, double value, ValueType valueType) {
		((SoundableSpinnerModel)spinner.getModel()).setMinimum(ProfileUtils.toMeasurementValue(getRelativeMinValue(valueType)));
		((SoundableSpinnerModel)spinner.getModel()).setMaximum(ProfileUtils.toMeasurementValue(getRelativeMaxValue(valueType)));
		((SoundableSpinnerEditor)spinner.getEditor()).setLimit(getLimit(valueType));
		spinner.setValue(value);
		((SoundableSpinnerEditor)spinner.getEditor()).setSoundEnable(true);
	}

	private void initializeSpinner(SoundableSpinner spinner, double value, double minValue, double maxValue) {
		((SoundableSpinnerModel)spinner.getModel()).setMinimum(new Double(minValue));
		((SoundableSpinnerModel)spinner.getModel()).setMaximum(new Double(maxValue));
		((SoundableSpinnerEditor)spinner.getEditor()).setLimit(getLimit(maxValue));
		spinner.setValue(value);
		((SoundableSpinnerEditor)spinner.getEditor()).setSoundEnable(true);
	}

	private void initializeCoatingCombo() {
		if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
			coatingCombo.setEnabled(true);
			coatingCombo.setSelectedIndex(getIndexByCoatingType(dfinCoatingType));
		}else {
			coatingCombo.setEnabled(false);
			coatingCombo.setSelectedIndex(getIndexByCoatingType(Stock.CoatingType.UNCOATED));
		}
	}

	private void initializeSheetsInSet() {

		if (ProfileUtils.isMultiSheets(dFinFoldType)) {
			double minValue = 0;
			double maxValue = 0;
			int currentValue = 0;
			if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType)) {
				minValue = 2;
				maxValue = 5;
				currentValue = dFinBiFoldNumberOfSheet;
				((SoundableSpinnerModel)sheetsInSet1BiMultiSpinner.getModel()).setMinimum(minValue);
				((SoundableSpinnerModel)sheetsInSet1BiMultiSpinner.getModel()).setMaximum(maxValue);
				sheetsInSet1BiMultiSpinner.setValue(getCurrentValue(currentValue, minValue, maxValue));
				sheetsInSet1BiMultiRange.setText(
						getRangeLabelText("D2GProfileDialog_sheetsInSetBiMultiSet1RangeLabel", minValue, maxValue));

			} else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType)) {
				minValue = 3;
				maxValue = getSheetsInSetBooklet();
				if (dFinBookletNumberOfSheet >= maxValue) {
					dFinBookletNumberOfSheet = (int)maxValue;
				}
				currentValue = dFinBookletNumberOfSheet;
				((SoundableSpinnerModel)sheetsInSet2Spinner.getModel()).setMinimum(new Double(minValue));
				((SoundableSpinnerModel)sheetsInSet2Spinner.getModel()).setMaximum(new Double(maxValue));
				sheetsInSet2Spinner.setValue(getCurrentValue(currentValue, minValue, maxValue));
				sheetsInSet2Range.setText(
						getRangeLabelText("D2GProfileDialog_sheetsInSetBookletSet2RangeLabel", minValue, maxValue));


			}

		}
	}

	private void initializePaperWeightRange() {
		if (ProfileUtils.isD2GBookletFoldAdjustmentEnable() || ProfileUtils.isD2GFolderFoldAdjustmentEnable()
				|| !ProfileUtils.isD2GTCBMEnable())
			paperWeightType = "52_105";
		else
			paperWeightType = "106_220";
	}

    /**
     * Handle Fold Type combobox
     */
    private class FoldTypeData implements RowData {
        private final DFinFoldFile.FoldType foldType;
        private final String fileName;
        private final MString text;

        //-----------------------------------------------------------//
        // Constructor                                               //
        //-----------------------------------------------------------//
        private FoldTypeData(DFinFoldFile.FoldType foldType) {
            this.foldType = foldType;
            this.fileName = ProfileUtils.getIconNameByD2GFoldType(foldType);
            this.text = ProfileUtils.getD2GProfileFoldTypeString(foldType);
        }

        //-----------------------------------------------------------//
        // Getter                                                    //
        //-----------------------------------------------------------//
        private DFinFoldFile.FoldType getFoldType() {
            return foldType;
        }

        //-----------------------------------------------------------//
        // RowData implementation                                    //
        //-----------------------------------------------------------//
        @Override
        public MString getText() {
            return text;
        }

        @Override
        public String getFileName() {
            return fileName;
        }
    }

    // Coating type data
    private class CoatingData implements RowData {
        private final Stock.CoatingType coatingType;
        private final String fileName;
        private final MString text;

        //-----------------------------------------------------------//
        // Constructor                                               //
        //-----------------------------------------------------------//
        private CoatingData(Stock.CoatingType coatingType) {
            this.coatingType = coatingType;
            this.fileName = ProfileUtils.getIconNameByCoatingType(coatingType);
            this.text = TrayUtils.getCoatingTypeString(coatingType);
        }

        //-----------------------------------------------------------//
        // RowData implementation                                    //
        //-----------------------------------------------------------//
        @Override
        public String getFileName() {
            return fileName;
        }

        private Stock.CoatingType getCoatingType() {
            return coatingType;
        }

        @Override
        public MString getText() {
            return text;
        }
    }

    /**
     * Initialize weight settings.
     */
    private void initializeWeight() {
        PaperWeightRange paperWeightRange =
                getWeightRange(dFinFoldType, dfinCoatingType, dfinPaperType);
        double minValue = (double) paperWeightRange.getLowerBound();
        double maxValue = (double) paperWeightRange.getUpperBound();

        ((SoundableSpinnerModel) weightSpinner.getModel()).setMinimum(minValue);
        ((SoundableSpinnerModel) weightSpinner.getModel()).setMaximum(maxValue);

        // Adjust dfinPaperWeight if necessary and set the value into weightSpinner.
        // If dfinPaperWeight is out of range, use getCurrentValue() to get nearest valid value.
        // Reflect the value to dfinPaperWeight as well, truncated to an integer.
        Object obj  = getCurrentValue(dfinPaperWeight, minValue, maxValue);
        Double dval = new Double(90);
        if (obj instanceof Double) {
            dval = (Double) obj;
        }
        int iWeight = (int) (dval.doubleValue());
        if (iWeight != dfinPaperWeight) {
            dfinPaperWeight = iWeight;
        }
        weightSpinner.setValue(getCurrentValue(dfinPaperWeight, minValue, maxValue));

        weightRange.setText(getRangeLabelText("D2GProfileDialog_weightRangeLabel",
                paperWeightRange.getLowerBound(), paperWeightRange.getUpperBound()));
    }

    /**
     * Gets the dialog title.
     * @param isNew    if true when new profile otherwise edit existing profile
     * @param fileName file name
     * @return dialog title
     */
    private MString getDialogTitle(boolean isNew, String fileName) {
        if (isNew) {
            return new ResourceMString("D2GProfileDialog_titleNewString");
        } else {
            MString pattern = new ResourceMString("D2GProfileDialog_titleEditString");
            MString contents[] = new MString[1];
            contents[0] = new FixMString(fileName);
            return new FormattedCompositeMString(pattern, contents);
        }
    }

    /**
     * Gets absolute minimum value.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return absolute minimal value
     */
    private double getAbsoluteMinValue(ValueType valueType) {
        // Z-Fold Half Sheet(a)
        if (ValueType.TYPE_A == valueType
                && DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            // -10 to +10 around the default
            return ProfileUtils.getMeasurementValue(getZFoldHalfOffsetDefault())
                    - 10.0;
        // Crease Z-Fold Half Sheet(b)
        } else if (ValueType.TYPE_B == valueType
                && DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
            return ProfileUtils.getMeasurementValue(getCreaseZFoldHalfOffsetDefault())
                    - 10.0;
        }
        // -20 to +20
        else if (ProfileUtils.isCreaseFold(dFinFoldType)) {
            return -20.0;
        }
        return 0.0;
    }

    /**
     * Gets absolute maximum value.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return absolute maximum value
     */
    private double getAbsoluteMaxValue(ValueType valueType) {
        // Z-Fold Half Sheet(a)
        if (ValueType.TYPE_A == valueType
                && DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            return ProfileUtils.getMeasurementValue(getZFoldHalfOffsetDefault())
                    + 10.0;
        // Crease Z-Fold Half Sheet(b)
        } else if (ValueType.TYPE_B == valueType
                && DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
            return ProfileUtils.getMeasurementValue(getCreaseZFoldHalfOffsetDefault())
                    + 10.0;
        }
        // -20 to +20
        else if (ProfileUtils.isCreaseFold(dFinFoldType)) {
            return 20.0;
        // 10 or 20
        } else if (ProfileUtils.isBiFold(dFinFoldType))  {
            if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType
                    || DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
                if (ValueType.TYPE_B == valueType) {
                    return 10.0;
                }
            } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
                if (ValueType.TYPE_C == valueType) {
                    return 10.0;
                }
            }
        }
        return 20.0;
    }

    /**
     * Gets relative minimum value.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return obtain relative minimum value
     */
    private int getRelativeMinValue(ValueType valueType) {
        if (ProfileUtils.isCreaseFold(dFinFoldType) || ProfileUtils.isFolderFold(dFinFoldType)) {
            if (ValueType.TYPE_A == valueType) {
                return getMeasurementRangeMinValue(getMeasurementA());
            } else if (ValueType.TYPE_B == valueType) {
                return getMeasurementRangeMinValue(getMeasurementB());
            } else if (ValueType.TYPE_C == valueType) {
                return getMeasurementRangeMinValue(getMeasurementC());
            } else if (ValueType.TYPE_D == valueType) {
                return getMeasurementRangeMinValue(getMeasurementD());
            } else if (ValueType.TYPE_E == valueType) {
                return getMeasurementRangeMinValue(getMeasurementE());
            }
        }
        return 0;
    }

    /**
     * Gets relative maximum value.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return obtain relative maximum value
     */
    private int getRelativeMaxValue(ValueType valueType) {
        if (ProfileUtils.isCreaseFold(dFinFoldType) || ProfileUtils.isFolderFold(dFinFoldType)) {
            if (ValueType.TYPE_A == valueType) {
                return getMeasurementRangeMaxValue(getMeasurementA());
            } else if (ValueType.TYPE_B == valueType) {
                return getMeasurementRangeMaxValue(getMeasurementB());
            } else if (ValueType.TYPE_C == valueType) {
                return getMeasurementRangeMaxValue(getMeasurementC());
            } else if (ValueType.TYPE_D == valueType) {
                return getMeasurementRangeMaxValue(getMeasurementD());
            } else if (ValueType.TYPE_E == valueType) {
                return getMeasurementRangeMaxValue(getMeasurementE());
            }
        }
        return 20;
    }

    /**
     * Gets the number of digits.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return number of digits
     */
    private int getLimit(ValueType valueType) {
        final String format = "##0.0";
        int periodAfterLen = format.substring(format.indexOf(".")).length();
        int len = (Integer.toString(new Double(getRelativeMaxValue(valueType)).intValue()))
                .length() + periodAfterLen;
        return len;
    }

    /**
     * Gets paper weight range.
     * @param foldType    Fold type to apply to the information
     * @param coatingType Coating type to apply to the information
     * @param paperType   Paper type to apply to the information
     */
    private PaperWeightRange getWeightRange(DFinFoldFile.FoldType foldType,
            Stock.CoatingType coatingType, Stock.PaperType paperType) {
        if (DFinFoldFile.FoldType.BOOKLET == foldType) {
            return getDFinFoldFileManager().getBookletPaperWeightRange(coatingType);
        } else {
            if (ProfileUtils.isFolderFold(foldType)) {
                return new PaperWeightRange(60, 90);
            } else if (ProfileUtils.isCreaseFold(foldType)) {
                return new PaperWeightRange(106, 350);
            }
        }
        return new PaperWeightRange(52, 350);
    }

    /**
     * Gets the number of digits.
     * @param value maximum value
     * @return number of digits
     */
    private int getLimit(double value) {
        final String format = "##0.0";
        int periodAfterLen = format.substring(format.indexOf(".")).length();
        int len = (Integer.toString(new Double(value).intValue())).length() + periodAfterLen;
        return len;
    }

    /**
     * Gets absolute format.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return get the format including the minimum and maximum values.
     */
    private MString getAbsoluteRangeText(ValueType valueType) {
        ResourceMString pattern = getRangeResourceMString(valueType);
        MString contents[] = new MString[2];
        contents[0] = new FixMString((new Double(getAbsoluteMinValue(valueType))).doubleValue());
        contents[1] = new FixMString((new Double(getAbsoluteMaxValue(valueType))).doubleValue());
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Gets relative format.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return get the format including the minimum and maximum values.
     */
    private MString getRelativeRangeText(ValueType valueType) {
        ResourceMString pattern = getRangeResourceMString(valueType);
        MString contents[] = new MString[2];
        contents[0] = new FixMString(ProfileUtils.getMeasurementValue(getRelativeMinValue(valueType)));
        contents[1] = new FixMString(ProfileUtils.getMeasurementValue(getRelativeMaxValue(valueType)));
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Gets relative format.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @param min       minimum value
     * @param max       maximum value
     * @return get the format including the minimum and maximum values.
     */
    private MString getRelativeRangeText(ValueType valueType, double min, double max) {
        ResourceMString pattern = getRangeResourceMString(valueType);
        MString contents[] = new MString[2];
        contents[0] = new FixMString((new Double(min)).doubleValue());
        contents[1] = new FixMString((new Double(max)).doubleValue());
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Gets the fold relative value.
     * @param foldState      fold state
     * @param absoluteValue  absolute value
     * @param relativeValue  value which become default value in this dialog
     * @param selectIndex    selected drop down index
     * @return value which become default value in this dialog
     */
    private int getFoldRelativeValue(DFinFoldFile.FoldState foldState, int absoluteValue,
            int relativeValue, int selectIndex) {
        if (selectIndex == 1) {
            if (DFinFoldFile.FoldState.LEFT_LONGER == foldState) {
                return absoluteValue + relativeValue;
            } else if (DFinFoldFile.FoldState.RIGHT_LONGER == foldState) {
                return absoluteValue - relativeValue;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.FoldState.LEFT_LONGER == foldState) {
                return absoluteValue - relativeValue;
            } else if (DFinFoldFile.FoldState.RIGHT_LONGER == foldState) {
                return absoluteValue + relativeValue;
            }
        }
        return (absoluteValue + relativeValue);
    }

    /**
     * Gets the staple relative value.
     * @param staplePosition staple position of left, center or right
     * @param absoluteValue  absolute value
     * @param relativeValue  value which become default value in this dialog
     * @param selectIndex    selected drop down index
     * @return value which become default value in this dialog
     */
    private int getStapleRelativeValue(DFinFoldFile.StaplePosition staplePosition,
            int absoluteValue, int relativeValue, int selectIndex) {
        if (selectIndex == 1) {
            if (DFinFoldFile.StaplePosition.LEFT == staplePosition) {
                return absoluteValue + relativeValue;
            } else if (DFinFoldFile.StaplePosition.RIGHT == staplePosition) {
                return absoluteValue - relativeValue;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.StaplePosition.LEFT == staplePosition) {
                return absoluteValue - relativeValue;
            } else if (DFinFoldFile.StaplePosition.RIGHT == staplePosition) {
                return absoluteValue + relativeValue;
            }
        }
        return (absoluteValue + relativeValue);
    }

    /**
     * Gets the crease relative value.
     * @param creasePosition crease position of left, center or right
     * @param absoluteValue  absolute value
     * @param relativeValue  value which become default value in this dialog
     * @param selectIndex    selected drop down index
     * @return value which become default value in this dialog
     */
    private int getCreaseRelativeValue(DFinFoldFile.CreasePosition creasePosition,
            int absoluteValue, int relativeValue, int selectIndex) {
        if (selectIndex == 1) {
            if (DFinFoldFile.CreasePosition.LEFT == creasePosition) {
                return absoluteValue + relativeValue;
            } else if (DFinFoldFile.CreasePosition.RIGHT == creasePosition) {
                return absoluteValue - relativeValue;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.CreasePosition.LEFT == creasePosition) {
                return absoluteValue - relativeValue;
            } else if (DFinFoldFile.CreasePosition.RIGHT == creasePosition) {
                return absoluteValue + relativeValue;
            }
        }
        return (absoluteValue + relativeValue);
    }

    /**
     * Gets the measurement range minimum value.
     * @param absoluteValue absolute value
     * @return measurement range minimum value
     */
    private int getMeasurementRangeMinValue(int absoluteValue) {
        int relativeRangeMin =
                ProfileUtils.toMeasurementModelValue(-20.0) - absoluteValue;
        // limitation on absolute value
        if (relativeRangeMin < ProfileUtils.toMeasurementModelValue(-20.0)) {
            relativeRangeMin = ProfileUtils.toMeasurementModelValue(-20.0);
        }

        // limitation on absolute value
        if (ProfileUtils.isFolderFold(dFinFoldType)) {
            relativeRangeMin = ProfileUtils.toMeasurementModelValue(0.0) - absoluteValue;
        }
        return relativeRangeMin;
    }

    /**
     * Gets the measurement range maximum value.
     * @param absoluteValue absolute value
     * @return measurement range maximum value
     */
    private int getMeasurementRangeMaxValue(int absoluteValue) {
        int relativeRangeMax =
                ProfileUtils.toMeasurementModelValue(20.0) - absoluteValue;
        // limitation on absolute value
        if (relativeRangeMax > ProfileUtils.toMeasurementModelValue(20.0)) {
            relativeRangeMax = ProfileUtils.toMeasurementModelValue(20.0);
        }

        // limitation on absolute value
        if (ProfileUtils.isFolderFold(dFinFoldType)) {
            relativeRangeMax =
                    ProfileUtils.toMeasurementModelValue(20.0) - absoluteValue;
        }
        return relativeRangeMax;
    }

    /**
     * Gets fold relative range maximum value.
     * @param foldState         fold state
     * @param absoluteValue     absolute value
     * @param selectIndex       selected drop down index
     * @return fold relative range maximum value
     */
    private int getFoldRelativeRangeMaxValue(DFinFoldFile.FoldState foldState,
            int absoluteValue, int selectIndex) {
        int relativeMax = ProfileUtils.toMeasurementModelValue(20.0);
        if (selectIndex == 1) {
            if (DFinFoldFile.FoldState.LEFT_LONGER == foldState) {
                return relativeMax - absoluteValue;
            } else if (DFinFoldFile.FoldState.RIGHT_LONGER == foldState) {
                return relativeMax;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.FoldState.LEFT_LONGER == foldState) {
                return relativeMax;
            } else if (DFinFoldFile.FoldState.RIGHT_LONGER == foldState) {
                return relativeMax - absoluteValue;
            }
        }
        return relativeMax;
    }

    /**
     * Gets staple relative range maximum value.
     * @param staplePosition    staple position
     * @param absoluteValue     absolute value
     * @param selectIndex       selected drop down index
     * @return staple relative range maximum value
     */
    private int getStapleRelativeRangeMaxValue(DFinFoldFile.StaplePosition staplePosition,
            int absoluteValue, int selectIndex) {
        int relativeMax = ProfileUtils.toMeasurementModelValue(20.0);
        if (selectIndex == 1) {
            if (DFinFoldFile.StaplePosition.LEFT == staplePosition) {
                return relativeMax - absoluteValue;
            } else if (DFinFoldFile.StaplePosition.RIGHT == staplePosition) {
                return relativeMax;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.StaplePosition.LEFT == staplePosition) {
                return relativeMax;
            } else if (DFinFoldFile.StaplePosition.RIGHT == staplePosition) {
                return relativeMax - absoluteValue;
            }
        }
        return relativeMax;
    }

    /**
     * Gets crease relative range maximum value.
     * @param creasePosition    crease position
     * @param absoluteValue     absolute value
     * @param selectIndex       selected drop down index
     * @return crease relative range maximum value
     */
    private int getCreaseRelativeRangeMaxValue(DFinFoldFile.CreasePosition creasePosition,
            int absoluteValue, int selectIndex) {
        int relativeMax = ProfileUtils.toMeasurementModelValue(10.0);
        if (selectIndex == 1) {
            if (DFinFoldFile.CreasePosition.LEFT == creasePosition) {
                return relativeMax - absoluteValue;
            } else if (DFinFoldFile.CreasePosition.RIGHT == creasePosition) {
                return relativeMax;
            }
        } else if (selectIndex == 2) {
            if (DFinFoldFile.CreasePosition.LEFT == creasePosition) {
                return relativeMax;
            } else if (DFinFoldFile.CreasePosition.RIGHT == creasePosition) {
                return relativeMax - absoluteValue;
            }
        }
        return relativeMax;
    }

    /**
     * Gets the resource MString.
     * @param valueType ValueType, correspond to a, b, c, d, or e value
     * @return resource MString
     */
    private ResourceMString getRangeResourceMString(ValueType valueType) {
        ResourceMString resourceString;
        if (ValueType.TYPE_A == valueType) {
            resourceString = new ResourceMString("D2GProfileDialog_aValueBiSingleRangeLabel");
        } else if (ValueType.TYPE_B == valueType) {
            resourceString = new ResourceMString("D2GProfileDialog_bValueBiSingleRangeLabel");
        } else if (ValueType.TYPE_C == valueType) {
            resourceString = new ResourceMString("D2GProfileDialog_cValueBookletCreaseRangeLabel");
        } else if (ValueType.TYPE_D == valueType) {
            resourceString = new ResourceMString("D2GProfileDialog_dValueCreaseAccordion4FoldRangeLabel");
        } else if (ValueType.TYPE_E == valueType) {
            resourceString = new ResourceMString("D2GProfileDialog_eValueCreaseAccordion5FoldRangeLabel");
        } else {
            resourceString = new ResourceMString("D2GProfileDialog_aValueBiSingleRangeLabel");
        }
        return resourceString;
    }

    /**
     * Gets the sheets in set for booklet fold type.
     * @return sheets in set for booklet
     */
    private int getSheetsInSetBooklet() {
        return (Model.getInstance().getDFinFoldFileManager().getBookletNumberOfSheetsMax(
                ((D2GProfile.CoatingData)
                coatingCombo.getSelectedItem()).getCoatingType(),
                ProfileUtils.getIntValue(weightSpinner)));
    }

    /**
     * Gets current value(Double).
     * @param value      value
     * @param minValue   minimum value
     * @param maxValue   maximum value
     * @return Double type object
     */
    private Object getCurrentValue(int value, double minValue, double maxValue) {
        if (value < minValue) {
            return minValue;
        }

        if (maxValue < value) {
            return maxValue;
        }

        return (double) value;
    }

    /**
     * Gets current value.
     * @param value      value
     * @param minValue   minimum value
     * @param maxValue   maximum value
     * @return current value
     */
    private Object getCurrentValue(int value, int minValue, int maxValue) {
        if (value < minValue) {
            return minValue;
        }

        if (maxValue < value) {
            return maxValue;
        }

        return value;
    }

    /**
     * Gets the range validation.
     * @param value      value
     * @param minValue   minimum value
     * @param maxValue   maximum value
     * @return valid value
     */
    private int getRangeValidation(int value, int minValue, int maxValue) {
        return Integer.parseInt(getCurrentValue(value, minValue, maxValue).toString());
    }

    /**
     * Gets range label text.
     * @param minMaxLabelKey min-max range label key
     * @param min            minimum value
     * @param max            maximum value
     * @return range label text
     */
    private MString getRangeLabelText(String minMaxLabelKey, double min, double max) {
        DecimalFormat df = new DecimalFormat("0");

        if (min == max) {
            return new FixMString(df.format(min));
        } else {
            ResourceMString pattern = new ResourceMString(minMaxLabelKey);
            MString contents[] = new MString[2];
            contents[0] = new FixMString(df.format(min));
            contents[1] = new FixMString(df.format(max));
            return new FormattedCompositeMString(pattern, contents);
        }
    }

    /**
     * Gets the crease description absolute label.
     * @param dFinFoldType fold type
     * @return crease description absolute label
     */
    private ResourceMString getCreaseDescriptionAbsoluteLabel(DFinFoldFile.FoldType dFinFoldType) {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return new ResourceMString("D2GProfileDialog_cValueBookletCreaseLabel");
        } else {
            return new ResourceMString("D2GProfileDialog_bValueBiSingleLabel");
        }
    }

    /**
     * Gets the crease description Absolute ValueType.
     * @param dFinFoldType fold type
     * @return crease description Absolute ValueType
     */
    private ValueType getCreaseDescriptionAbsoluteValueType(DFinFoldFile.FoldType dFinFoldType) {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return ValueType.TYPE_C;
        } else {
            return ValueType.TYPE_B;
        }
    }

    /**
     * Gets unique profile name.
     * @param isNew if true when new profile otherwise edit existing profile
     * @return unique profile name
     * @throws ResourceException file manager exception
     */
    private String getUniqueProfileName(boolean isNew) throws ResourceException {
        if (isNew) {
            return Model.getInstance().getDFinFoldFileManager().generateNewFileName(
                    "Fold Adjustment ");
        }
        return dfinFileName;
    }

    /**
     * Gets index by fold type.
     * @param foldType fold type
     * @return index
     */
    private int getIndexByFoldType(DFinFoldFile.FoldType foldType) {
        // Preset for fold type
        for (int i = 0; i < foldTypeCombo.getItemCount(); i++) {
            D2GProfile.FoldTypeData data = (D2GProfile.FoldTypeData) foldTypeCombo.getItemAt(i);
            if (foldType == data.getFoldType()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Gets index by paper size.
     * @param paperSize paper size
     * @return index
     */
    private int getIndexByPaperSize(PaperSize paperSize) {
        // Preset for paper size
        if (paperSize.isStandard()) {
            // When the paper size is standard
            for (int i = 0; i < paperSizeCombo.getItemCount(); i++) {
                D2GProfile.PaperSizeData data = (D2GProfile.PaperSizeData)
                        paperSizeCombo.getItemAt(i);
                if (paperSize == data.getPaperSize()) {
                    // Select standard paper size
                    return i;
                }
            }
            // Select default paper size
            return 0;
        }
        // Select custom paper size
        return paperSizeCombo.getItemCount() - 1;
    }

    /**
     * Gets index by coating type.
     * @param coatingType coating type
     * @return index
     */
    private int getIndexByCoatingType(Stock.CoatingType coatingType) {
        // Preset for coating type
        for (int i = 0; i < coatingCombo.getItemCount(); i++) {
            D2GProfile.CoatingData data = (D2GProfile.CoatingData) coatingCombo.getItemAt(i);
            if (coatingType == data.getCoatingType()) {
                return i;
            }
        }
        return 0;
    }

    private void changeVisibilities() {
        for (Component comp : changeableComponents) {
            comp.setVisible(false);
        }

        for (Component comp : visibleComponentsMap.get(dFinFoldType)) {
            comp.setVisible(true);
        }

        changeVisibilitySpinner();

        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            sheetsInSet1Label.setVisible(true);
            sheetsInSet1Text.setVisible(true);

            sheetsInSet2Label.setVisible(true);

            SoundableSpinnerModel dataModel = (SoundableSpinnerModel) sheetsInSet2Spinner.getModel();

            sheetsInSet2Text.setVisible(dataModel.getMaximum().equals(dataModel.getMinimum()));
            sheetsInSet2Spinner.setVisible(!sheetsInSet2Text.isVisible());
            sheetsInSet2Range.setVisible(!sheetsInSet2Text.isVisible());

            if (getSheetsInSetBooklet() == 2) {
                set2Visible(false);
            }
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            sheetsInSet1BiMultiLabel.setVisible(true);
            sheetsInSet1BiMultiSpinner.setVisible(true);
            sheetsInSet1BiMultiRange.setVisible(true);
        } else {
            sheetsInSet1Label.setVisible(false);
            sheetsInSet1Text.setVisible(false);

            sheetsInSet2Label.setVisible(false);
            sheetsInSet2Spinner.setVisible(false);
            sheetsInSet2Range.setVisible(false);
            sheetsInSet2Text.setVisible(false);

        }
        if (!ProfileUtils.isD2GTrimmerEnable()) {
            imageCreaseDescriptionLabel.setVisible(false);
            biBaseSeparator.setVisible(false);
            trimCreaseLabel.setVisible(false);
            trimCreasePaperLoop1Label.setVisible(false);
            trimCreasePaperLoop1.setVisible(false);
            trimCreasePaperLoop1RangeLabel.setVisible(false);
            trimCreasePaperLoop2Label.setVisible(false);
            trimCreasePaperLoop2.setVisible(false);
            trimCreasePaperLoop2RangeLabel.setVisible(false);
            // Crease pressure
            creasePressureLabel.setVisible(false);
            creasePressure.setVisible(false);
            creasePressureRangeLabel.setVisible(false);
            // Crease line fields
            creaseTrimCreasePaperLoop1.setVisible(false);
            creaseTrimCreasePaperLoop2.setVisible(false);
            creaseCreasePressure.setVisible(false);
            creaseDescriptionLabel.setVisible(false);
            creaseDescriptionText.setVisible(false);
            creaseDescriptionAbsoluteLabel.setVisible(false);
            creaseDescriptionAbsoluteText.setVisible(false);
            creaseDescriptionAbsoluteRangeLabel.setVisible(false);
            relativeCreaseDescriptionLabel.setVisible(false);
            relativeCreaseDescriptionCombo.setVisible(false);
            relativeCreaseDescriptionSpinner.setVisible(false);
            relativeCreaseDescriptionRangeLabel.setVisible(false);
        } else if (!ProfileUtils.isD2GTCBMEnable()) {
            imageCreaseDescriptionLabel.setVisible(false);
            // Crease pressure
            creasePressureLabel.setVisible(false);
            creasePressure.setVisible(false);
            creasePressureRangeLabel.setVisible(false);
            // Crease line fields
            creaseCreasePressure.setVisible(false);
            creaseDescriptionLabel.setVisible(false);
            creaseDescriptionText.setVisible(false);
            creaseDescriptionAbsoluteLabel.setVisible(false);
            creaseDescriptionAbsoluteText.setVisible(false);
            creaseDescriptionAbsoluteRangeLabel.setVisible(false);
            relativeCreaseDescriptionLabel.setVisible(false);
            relativeCreaseDescriptionCombo.setVisible(false);
            relativeCreaseDescriptionSpinner.setVisible(false);
            relativeCreaseDescriptionRangeLabel.setVisible(false);
            biBaseSeparator.setVisible(false);
            trimCreaseLabel.setVisible(false);
        }

        // Trim crease fields
        trimCreasePaperLoop1Label.setVisible(false);
        trimCreasePaperLoop1.setVisible(false);
        trimCreasePaperLoop1RangeLabel.setVisible(false);
        trimCreasePaperLoop2Label.setVisible(false);
        trimCreasePaperLoop2.setVisible(false);
        trimCreasePaperLoop2RangeLabel.setVisible(false);

        // Crease line fields
        creaseTrimCreasePaperLoop1.setVisible(false);
        creaseTrimCreasePaperLoop2.setVisible(false);
    }

    private void set2Visible(boolean bool) {
        imageBiFoldASet2Label.setVisible(bool);
        foldDescriptionSet2Label.setVisible(bool);
        offsetASet2Label.setVisible(bool);
        foldDescriptionSet2AbsoluteText.setVisible(bool);
        offsetASet2AbsoluteText.setVisible(bool);
        offsetASet2AbsoluteRangeLabel.setVisible(bool);
        relativeFoldDescriptionSet2Label.setVisible(bool);
        offsetASet2Spinner.setVisible(bool);
        foldDescriptionSet2Combo.setVisible(bool);
        offsetASet2Range.setVisible(bool);

        imageBiFoldBSet2Label.setVisible(bool);
        stapleDescriptionSet2Label.setVisible(bool);
        offsetStapleBSet2Label.setVisible(bool);
        stapleDescriptionSet2AbsoluteText.setVisible(bool);
        offsetBSet2AbsoluteText.setVisible(bool);
        offsetBSet2AbsoluteRangeLabel.setVisible(bool);
        relativeStapleDescriptionSet2Label.setVisible(bool);
        offsetBSet2Spinner.setVisible(bool);
        stapleDescriptionSet2Combo.setVisible(bool);
        offsetBSet2Range.setVisible(bool);

        sheetsInSet2Label.setVisible(bool);
        sheetsInSet2Spinner.setVisible(bool);
        sheetsInSet2Range.setVisible(bool);
        sheetsInSet2Text.setVisible(bool);

        testPrintSet2Button.setVisible(bool);

    }

    private void changeVisibilitySpinner() {
        if (dFinFoldType == DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET) {
            changeOffsetASet1Visibility(foldDescriptionSet1Combo.getSelectedIndex() != 0);

            changeRelativeCreaseVisibility(relativeCreaseDescriptionCombo.getSelectedIndex() != 0);
        } else if (dFinFoldType == DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET) {
            changeOffsetASet1Visibility(foldDescriptionSet1Combo.getSelectedIndex() != 0);

            changeRelativeCreaseVisibility(relativeCreaseDescriptionCombo.getSelectedIndex() != 0);
        } else if (dFinFoldType == DFinFoldFile.FoldType.BOOKLET) {
            changeOffsetASet1Visibility(foldDescriptionSet1Combo.getSelectedIndex() != 0);
            changeOffsetASet2Visibility(foldDescriptionSet2Combo.getSelectedIndex() != 0);

            changeOffsetBSet1Visibility(stapleDescriptionSet1Combo.getSelectedIndex() != 0);
            changeOffsetBSet2Visibility(stapleDescriptionSet2Combo.getSelectedIndex() != 0);

            changeRelativeCreaseVisibility(relativeCreaseDescriptionCombo.getSelectedIndex() != 0);
        }
    }

    private void changeOffsetASet1Visibility(boolean isNotEqual) {
        offsetASet1Spinner.setVisible(isNotEqual);
        offsetASet1Range.setVisible(isNotEqual);
    }

    private void changeOffsetASet2Visibility(boolean isNotEqual) {
        offsetASet2Spinner.setVisible(isNotEqual);
        offsetASet2Range.setVisible(isNotEqual);
    }

    private void changeOffsetBSet1Visibility(boolean isNotEqual) {
        offsetBSet1Spinner.setVisible(isNotEqual);
        offsetBSet1Range.setVisible(isNotEqual);
    }

    private void changeOffsetBSet2Visibility(boolean isNotEqual) {
        offsetBSet2Spinner.setVisible(isNotEqual);
        offsetBSet2Range.setVisible(isNotEqual);
    }

    private void changeRelativeCreaseVisibility(boolean isNotEqual) {
        relativeCreaseDescriptionSpinner.setVisible(isNotEqual);
        relativeCreaseDescriptionRangeLabel.setVisible(isNotEqual);
    }

    private void changeGraphicFoldImage(DFinFoldFile.FoldState foldState, JLabel label) {
        String imageName = "icon_D2G-BiFoldLeftLongerA.png";
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            if (foldState == DFinFoldFile.FoldState.LEFT_LONGER) {
                imageName = "icon_D2G-BiFoldLeftLongerA.png";
            } else if (foldState == DFinFoldFile.FoldState.RIGHT_LONGER) {
                imageName = "icon_D2G-BiFoldRightLongerA.png";
            } else {
                imageName = "icon_D2G-BiFoldSidesSame.png";
            }
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            if (foldState == DFinFoldFile.FoldState.LEFT_LONGER) {
                imageName = "icon_D2G-Booklet_LeftLongerNoStaple.png";
            } else if (foldState == DFinFoldFile.FoldState.RIGHT_LONGER) {
                imageName = "icon_D2G-Booklet_RightLongerNoStaple.png";
            } else {
                imageName = "icon_D2G-Booklet_SidesSameNoStaple.png";
            }
        } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            if (foldState == DFinFoldFile.FoldState.LEFT_LONGER) {
                imageName = "icon_D2G-Booklet_LeftLongerNoStaple.png";
            } else if (foldState == DFinFoldFile.FoldState.RIGHT_LONGER) {
                imageName = "icon_D2G-Booklet_RightLongerNoStaple.png";
            } else {
                imageName = "icon_D2G-Booklet_SidesSameNoStaple.png";
            }
        }

        label.setIcon(ViewUtils.createImageIcon(imageName));
    }

    private void changeGraphicStapleImage(DFinFoldFile.FoldState foldState,
                                          DFinFoldFile.StaplePosition staplePosition, JLabel label) {
        String imageName = "icon_D2G-Booklet_LeftLongerBStapleLeft.png";
        if (foldState == DFinFoldFile.FoldState.LEFT_LONGER) {
            if (staplePosition == DFinFoldFile.StaplePosition.LEFT) {
                imageName = "icon_D2G-Booklet_LeftLongerBStapleLeft.png";
            } else if (staplePosition == DFinFoldFile.StaplePosition.RIGHT) {
                imageName = "icon_D2G-Booklet_LeftLongerBStapleRight.png";
            } else {
                imageName = "icon_D2G-Booklet_LeftLongerBStapleCenter.png";
            }
        } else if (foldState == DFinFoldFile.FoldState.RIGHT_LONGER) {
            if (staplePosition == DFinFoldFile.StaplePosition.LEFT) {
                imageName = "icon_D2G-Booklet_RightLongerBStapleLeft.png";
            } else if (staplePosition == DFinFoldFile.StaplePosition.RIGHT) {
                imageName = "icon_D2G-Booklet_RightLongerBStapleRight.png";
            } else {
                imageName = "icon_D2G-Booklet_RightLongerBStapleCenter.png";
            }
        } else {
            if (staplePosition == DFinFoldFile.StaplePosition.LEFT) {
                imageName = "icon_D2G-Booklet_SidesSameBStapleLeft.png";
            } else if (staplePosition == DFinFoldFile.StaplePosition.RIGHT) {
                imageName = "icon_D2G-Booklet_SidesSameBStapleRight.png";
            } else {
                imageName = "icon_D2G-Booklet_SidesSameBStapleCenter.png";
            }
        }

        label.setIcon(ViewUtils.createImageIcon(imageName));
    }

    private void changeGraphic() {
        changeGraphicFoldImage(getAbsoluteSet1FoldState(), imageBiFoldASet1Label);
        changeGraphicFoldImage(getAbsoluteSet2FoldState(), imageBiFoldASet2Label);
        changeGraphicStapleImage(getAbsoluteSet1FoldState(), getAbsoluteSet1StaplePosition(),
                    imageBiFoldBSet1Label);
        changeGraphicStapleImage(getAbsoluteSet2FoldState(), getAbsoluteSet2StaplePosition(),
                    imageBiFoldBSet2Label);
        changeGraphicCreaseImage();
        changeFolderCreaseGraphic();
    }

    /**
     * Select the crease line graphics image for the bi-fold and booklet types.
     */
    private void changeGraphicCreaseImage() {
        String imageName = "icon_D2G-BiFold_LeftLongerBCreaseLeft.png";

        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            if (getAbsoluteSet1FoldState() == DFinFoldFile.FoldState.LEFT_LONGER) {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-BiFold_LeftLongerBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-BiFold_LeftLongerBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-BiFold_LeftLongerBCreaseCenter.png";
                }
            } else if (getAbsoluteSet1FoldState() == DFinFoldFile.FoldState.RIGHT_LONGER) {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-BiFold_RightLongerBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-BiFold_RightLongerBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-BiFold_RightLongerBCreaseCenter.png";
                }
            } else {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-BiFold_SidesSameBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-BiFold_SidesSameBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-BiFold_SidesSameBCreaseCenter.png";
                }
            }
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            if (getAbsoluteSet1FoldState() == DFinFoldFile.FoldState.LEFT_LONGER) {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-Booklet_LeftLongerBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-Booklet_LeftLongerBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-Booklet_LeftLongerBCreaseCenter.png";
                }
            } else if (getAbsoluteSet1FoldState() == DFinFoldFile.FoldState.RIGHT_LONGER) {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-Booklet_RightLongerBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-Booklet_RightLongerBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-Booklet_RightLongerBCreaseCenter.png";
                }
            } else {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-Booklet_SidesSameBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-Booklet_SidesSameBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-Booklet_SidesSameBCreaseCenter.png";
                }
            }
        } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                imageName = "icon_D2G-Booklet_SidesSameCCreaseLeft.png";
            } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                imageName = "icon_D2G-Booklet_SidesSameCCreaseRight.png";
            } else {
                imageName = "icon_D2G-Booklet_SidesSameCCreaseCenter.png";
            }
        }
        imageCreaseDescriptionLabel.setIcon(ViewUtils.createImageIcon(imageName));
    }

    /**
     * Select the fold or crease graphics image for the current fold type.
     */
    private void changeFolderCreaseGraphic() {
        if (DFinFoldFile.FoldType.ENV_C_FOLD == dFinFoldType) {
            imageCFoldSet1Label.setIcon(ViewUtils.createImageIcon("icon_CFold.png"));
        } else if (DFinFoldFile.FoldType.ENV_Z_FOLD == dFinFoldType) {
            imageZFoldSet1Label.setIcon(ViewUtils.createImageIcon("icon_ZFold.png"));
        } else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            imageZFoldHalfSet1Label.setIcon(ViewUtils.createImageIcon("icon_ZFoldHalfSheet.png"));
        } else if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            imageCreaseBiFoldLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-BiFoldLeftLongerA.png"));
        } else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == dFinFoldType) {
            imageCreaseCFoldLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-CFold.png"));
        } else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == dFinFoldType) {
            imageCreaseZFoldLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-ZFold.png"));
        } else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
            imageCreaseZFoldHalfLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-ZFoldHalfSheet.png"));
        } else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == dFinFoldType) {
            imageCreaseDoubleGateLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-ClamShell.png"));
        } else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == dFinFoldType) {
            imageCreaseParallelLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-CFold-Double.png"));
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == dFinFoldType) {
            imageCreaseAccordion3Label.setIcon(ViewUtils.createImageIcon("icon_Crease-AccordionFold-ThreeLines.png"));
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType) {
            imageCreaseAccordion4Label.setIcon(ViewUtils.createImageIcon("icon_Crease-AccordionFold-FourLines.png"));
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            imageCreaseAccordion5Label.setIcon(ViewUtils.createImageIcon("icon_Crease-AccordionFold-FiveLines.png"));
        }
    }

    /**
     * Set the layout for the current fold type.
     */
    private void setFoldAdjustmentLayout() {
        if (dFinFoldType == DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET) {
            setBiFoldSingleLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET) {
            setBiFoldMultiLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.BOOKLET) {
            setBiFoldMultiStapleLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.ENV_C_FOLD) {
            setCFoldLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.ENV_Z_FOLD) {
            setZFoldLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET) {
            setZFoldHalfLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET) {
            setCreaseBiFoldSingleLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_ENV_C_FOLD) {
            setCreaseCFoldLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD) {
            setCreaseZFoldLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET) {
            setCreaseZFoldHalfLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD) {
            setCreaseDoubleGateLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD) {
            setCreaseParallelLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3) {
            setCreaseAccordionFold3Layout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4) {
            setCreaseAccordionFold4Layout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5) {
            setCreaseAccordionFold5Layout();
        }
    }

    /**
     * Set the layout of Bi-Fold Single.
     */
    private void setBiFoldSingleLayout() {
        imageBiFoldASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_imageBiSingleALabel").getLocation());
        foldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiSingleTitleLabel").getLocation());
        foldDescriptionSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiSingleAbsolutePositionLabel").getLocation());
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiSingleLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiSingleAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiSingleAbsoluteRangeLabel").getLocation());
        relativeFoldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiSingleLabel").getLocation());
        foldDescriptionSet1Combo.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiSingleComboBox").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiSingleSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiSingleRangeLabel").getLocation());
        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintBiSingleButton").getLocation());
        biBaseSeparator.setLocation(new ResourcePosition("D2GProfileDialog_horizontalBiFoldSingleTCBMSeparator").getLocation());
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMBiFoldTitleLabel").getLocation());
        if (ProfileUtils.isD2GTCBMEnable()) {
            trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1BiFoldSingleLabel").getLocation());
            trimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1BiFoldSingleSpinner").getLocation());
            trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1BiFoldSingleRangeLabel").getLocation());
            trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2BiFoldSingleLabel").getLocation());
            trimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2BiFoldSingleSpinner").getLocation());
            trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2BiFoldSingleRangeLabel").getLocation());
        } else {
            trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldSingleLabel").getLocation());
            trimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldSingleSpinner").getLocation());
            trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldSingleRangeLabel").getLocation());
            trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldSingleLabel").getLocation());
            trimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldSingleSpinner").getLocation());
            trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldSingleRangeLabel").getLocation());
        }
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldSingleLabel").getLocation());
        creasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldSingleSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldSingleRangeLabel").getLocation());
        imageCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageBiSingleBLabel").getLocation());
        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiSingleTitleLabel").getLocation());
        creaseDescriptionText.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiSingleAbsolutePositionLabel").getLocation());
        creaseDescriptionAbsoluteLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiSingleLabel").getLocation());
        creaseDescriptionAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiSingleAbsoluteTextLabel").getLocation());
        creaseDescriptionAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiSingleAbsoluteRangeLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiSingleLabel").getLocation());
        relativeCreaseDescriptionCombo.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiFoldSingleComboBox").getLocation());
        relativeCreaseDescriptionSpinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiSingleSpinner").getLocation());
        relativeCreaseDescriptionRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiSingleRangeLabel").getLocation());
    }

	/************************************************************************ 
	 * BI-MULTI - METHODS
	 ************************************************************************/
	/**
	 * Places the bi-fold multi-set controls at the positions given by their resource keys
	 */
	
  private void setBiFoldMultiLayout() {
    imageBiFoldASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_imageBiMultiALabel").getLocation());
		foldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiMultiTitleLabel").getLocation());
		foldDescriptionSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiMultiAbsolutePositionLabel").getLocation());
		offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiMultiLabel").getLocation());
		offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiMultiAbsoluteTextLabel").getLocation());
		offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiMultiAbsoluteRangeLabel").getLocation());
		relativeFoldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiMultiLabel").getLocation());
		foldDescriptionSet1Combo.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiMultiComboBox").getLocation());
		offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiMultiSpinner").getLocation());
		offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiMultiRangeLabel").getLocation());
		sheetsInSet1BiMultiLabel.setLocation(new ResourcePosition("D2GProfileDialog_sheetsInSetBiMultiSet1Label").getLocation());
		sheetsInSet1BiMultiSpinner.setLocation(new ResourcePosition("D2GProfileDialog_sheetsInSetBiMultiSet1Spinner").getLocation());
		sheetsInSet1BiMultiRange.setLocation(new ResourcePosition("D2GProfileDialog_sheetsInSetBiMultiSet1RangeLabel").getLocation());
		testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintBiMultiButton").getLocation());
	
		biBaseSeparator.setLocation(new ResourcePosition("D2GProfileDialog_horizontalBiFoldMultiTCBMSeparator").getLocation());
		// Trim Creaser Units -  Settings
		trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMBiMultiTitleLabel").getLocation());
		if (ProfileUtils.isD2GTCBMEnable()) {
		  trimCreasePaperLoop1Label.setLocation (new ResourcePosition("D2GProfileDialog_loopValue1BiFoldMultiLabel").getLocation());
		  trimCreasePaperLoop1.setLocation (new ResourcePosition("D2GProfileDialog_loopValue1BiFoldMultiSpinner").getLocation());
		  trimCreasePaperLoop1RangeLabel.setLocation (new ResourcePosition("D2GProfileDialog_loopValue1BiFoldMultiRangeLabel").getLocation());
		  trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2BiFoldMultiLabel").getLocation());
		  trimCreasePaperLoop2.setLocation (new ResourcePosition("D2GProfileDialog_loopValue2BiFoldMultiSpinner").getLocation());
		  trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2BiFoldMultiRangeLabel").getLocation());
    }
		else {
		  trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldMultiLabel").getLocation());
		  trimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldMultiSpinner").getLocation());
		  trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldMultiRangeLabel").getLocation());
		  trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldMultiLabel").getLocation());
		  trimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldMultiSpinner").getLocation());
		  trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldMultiRangeLabel").getLocation());
    }
		// Crease Pressure
		creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldMultiLabel").getLocation());
		creasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldMultiSpinner").getLocation());
		creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldMultiRangeLabel").getLocation());
		
		// B-Fold
		imageCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageBiMultiBLabel").getLocation());
		creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiMultiTitleLabel").getLocation());
		creaseDescriptionText.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiMultiAbsolutePositionLabel").getLocation());
		creaseDescriptionAbsoluteLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiMultiLabel").getLocation());
		creaseDescriptionAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiMultiAbsoluteTextLabel").getLocation());
		creaseDescriptionAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiMultiAbsoluteRangeLabel").getLocation());
		relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiMultiLabel").getLocation());
		relativeCreaseDescriptionCombo.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiFoldMultiComboBox").getLocation());
		relativeCreaseDescriptionSpinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiMultiSpinner").getLocation());
		relativeCreaseDescriptionRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiMultiRangeLabel").getLocation());
	}
	

	private void setBiFoldMultiStapleLayout()
	{
		ResourcePosition tempResP;

		tempResP = new ResourcePosition("D2GProfileDialog_imageBookletASet1Label");
		imageBiFoldASet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet1TitleLabel");
		foldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet1AbsolutePositionLabel");
		foldDescriptionSet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet1Label");
		offsetASet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_aValueBookletSet1AbsoluteTextLabel");
		offsetASet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_aValueBookletSet1AbsoluteRangeLabel");
		offsetASet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionBookletSet1Label");
		relativeFoldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet1ComboBox");
		foldDescriptionSet1Combo.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet1Spinner");
		offsetASet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet1RangeLabel");
		offsetASet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_imageBookletASet2Label");
		imageBiFoldASet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet2TitleLabel");
		foldDescriptionSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet2AbsolutePositionLabel");
		foldDescriptionSet2AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet2Label");
		offsetASet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_aValueBookletSet2AbsoluteTextLabel");
		offsetASet2AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_aValueBookletSet2AbsoluteRangeLabel");
		offsetASet2AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionBookletSet2Label");
		relativeFoldDescriptionSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet2ComboBox");
		foldDescriptionSet2Combo.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet2Spinner");
		offsetASet2Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet2RangeLabel");
		offsetASet2Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_imageBookletBSet1Label");
		imageBiFoldBSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet1Label");
		stapleDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet1AbsolutePositionLabel");
		stapleDescriptionSet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet1Label");
		offsetStapleBSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_bValueBookletSet1AbsoluteTextLabel");
		offsetBSet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_bValueBookletSet1AbsoluteRangeLabel");
		offsetBSet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBiFoldMultiStapleSet1Label");
		relativeStapleDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet1ComboBox");
		stapleDescriptionSet1Combo.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet1Spinner");
		offsetBSet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet1RangeLabel");
		offsetBSet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_imageBookletBSet2Label");
		imageBiFoldBSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet2Label");
		stapleDescriptionSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet2AbsolutePositionLabel");
		stapleDescriptionSet2AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet2Label");
		offsetStapleBSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_bValueBookletSet2AbsoluteTextLabel");
		offsetBSet2AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_bValueBookletSet2AbsoluteRangeLabel");
		offsetBSet2AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBiFoldMultiStapleSet2Label");
		relativeStapleDescriptionSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet2ComboBox");
		stapleDescriptionSet2Combo.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet2Spinner");
		offsetBSet2Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet2RangeLabel");
		offsetBSet2Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet1Label");
		sheetsInSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet1TextLabel");
		sheetsInSet1Text.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet2Label");
		sheetsInSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet2Spinner");
		sheetsInSet2Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet2RangeLabel");
		sheetsInSet2Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet2TextLabel");
		sheetsInSet2Text.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_testPrintBookletSet1Button");
		testPrintSet1Button.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_testPrintBookletSet2Button");
		testPrintSet2Button.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_horizontalBookletSeparator");
		biBaseSeparator.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_verticalBookletSeparator");
		biMultiVerticalSeparator.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_TCBMBookletSet1TitleLabel");
		trimCreaseLabel.setLocation(tempResP.getLocation());

		// The paper loop controls use different positions depending on whether TCBM is enabled
		if (ProfileUtils.isD2GTCBMEnable())
		{
			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1BiFoldMultiStapleLabel");
			trimCreasePaperLoop1Label.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1BiFoldMultiStapleSpinner");
			trimCreasePaperLoop1.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1BiFoldMultiStapleRangeLabel");
			trimCreasePaperLoop1RangeLabel.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2BiFoldMultiStapleLabel");
			trimCreasePaperLoop2Label.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2BiFoldMultiStapleSpinner");
			trimCreasePaperLoop2.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2BiFoldMultiStapleRangeLabel");
			trimCreasePaperLoop2RangeLabel.setLocation(tempResP.getLocation());
		}
		else
		{

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1TBMBiFoldMultiStapleLabel");
			trimCreasePaperLoop1Label.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1TBMBiFoldMultiStapleSpinner");
			trimCreasePaperLoop1.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1TBMBiFoldMultiStapleRangeLabel");
			trimCreasePaperLoop1RangeLabel.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2TBMBiFoldMultiStapleLabel");
			trimCreasePaperLoop2Label.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2TBMBiFoldMultiStapleSpinner");
			trimCreasePaperLoop2.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2TBMBiFoldMultiStapleRangeLabel");
			trimCreasePaperLoop2RangeLabel.setLocation(tempResP.getLocation());
		}
		tempResP = new ResourcePosition(
				"D2GProfileDialog_creasePressureBiFoldMultiStapleLabel");
		creasePressureLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_creasePressureBiFoldMultiStapleSpinner");
		creasePressure.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_creasePressureBiFoldMultiStapleRangeLabel");
		creasePressureRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_imageBookletCLabel");
		imageCreaseDescriptionLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_creaseDescriptionBookletTitleLabel");
		creaseDescriptionLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_creaseDescriptionBookletSet1AbsolutePositionLabel");
		creaseDescriptionText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_cValueBookletCreaseLabel");
		creaseDescriptionAbsoluteLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_cValueBookletCreaseAbsoluteTextLabel");
		creaseDescriptionAbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_cValueBookletCreaseAbsoluteRangeLabel");
		creaseDescriptionAbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_creaseDescriptionBookletLabel");
		relativeCreaseDescriptionLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_creaseDescriptionBookletComboBox");
		relativeCreaseDescriptionCombo.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_cValueBookletCreaseSpinner");
		relativeCreaseDescriptionSpinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_cValueBookletCreaseRangeLabel");
		relativeCreaseDescriptionRangeLabel.setLocation(tempResP.getLocation());

	}

	private void setCFoldLayout()
	{
		ResourcePosition tempResP;

		tempResP = new ResourcePosition("D2GProfileDialog_imageCFoldALabel");
		imageCFoldSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionCFoldTitleLabel");
		foldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionCFoldLabel");
		relativeFoldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueCFoldLabel");
		offsetASet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueCFoldAbsoluteTextLabel");
		offsetASet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueCFoldAbsoluteRangeLabel");
		offsetASet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueCFoldSpinner");
		offsetASet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueCFoldRangeLabel");
		offsetASet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueCFoldLabel");
		offsetBSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueCFoldAbsoluteTextLabel");
		offsetBSet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueCFoldAbsoluteRangeLabel");
		offsetBSet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueCFoldSpinner");
		offsetBSet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueCFoldRangeLabel");
		offsetBSet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_testPrintCFoldButton");
		testPrintSet1Button.setLocation(tempResP.getLocation());
	}

	private void setZFoldLayout()
	{
		ResourcePosition tempResP;

		tempResP = new ResourcePosition("D2GProfileDialog_imageZFoldALabel");
		imageZFoldSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionZFoldTitleLabel");
		foldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionZFoldLabel");
		relativeFoldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueZFoldLabel");
		offsetASet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueZFoldAbsoluteTextLabel");
		offsetASet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueZFoldAbsoluteRangeLabel");
		offsetASet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueZFoldSpinner");
		offsetASet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueZFoldRangeLabel");
		offsetASet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueZFoldLabel");
		offsetBSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueZFoldAbsoluteTextLabel");
		offsetBSet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueZFoldAbsoluteRangeLabel");
		offsetBSet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueZFoldSpinner");
		offsetBSet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueZFoldRangeLabel");
		offsetBSet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_testPrintZFoldButton");
		testPrintSet1Button.setLocation(tempResP.getLocation());
	}
    
    /**
     * Set layout for Z-Fold Half folds.
     */
    private void setZFoldHalfLayout() {
        imageZFoldHalfSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_imageZFoldHalfALabel").getLocation());
        
        foldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionZFoldHalfTitleLabel").getLocation());
        relativeFoldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionZFoldHalfLabel").getLocation());
        
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueZFoldHalfLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueZFoldHalfAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueZFoldHalfAbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueZFoldHalfSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueZFoldHalfRangeLabel").getLocation());
        
        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueZFoldHalfLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueZFoldHalfAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueZFoldHalfAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueZFoldHalfSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueZFoldHalfRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintZFoldHalfButton").getLocation());
    }

    /**
     * Set layout for Crease BiFold type.
     */
    private void setCreaseBiFoldSingleLayout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseBiFoldTitleLabel").getLocation());
        
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseBiFoldLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseBiFoldSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseBiFoldRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseBiFoldLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseBiFoldSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseBiFoldRangeLabel").getLocation());
        
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseBiFoldLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseBiFoldSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseBiFoldRangeLabel").getLocation());
        
        imageCreaseBiFoldLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseBiFoldLabel").getLocation());

        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseBiFoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseBiFoldLabel").getLocation());
        
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseBiFoldLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseBiFoldAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseBiFoldAbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseBiFoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseBiFoldRangeLabel").getLocation());
        
        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseBiFoldButton").getLocation());
    }
    
    /**
     * Layout for a Crease C-Fold type.
     */
    private void setCreaseCFoldLayout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseCFoldTitleLabel").getLocation());
        
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseCFoldLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseCFoldSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseCFoldRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseCFoldLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseCFoldSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseCFoldRangeLabel").getLocation());
        
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseCFoldLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseCFoldSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseCFoldRangeLabel").getLocation());
        
        imageCreaseCFoldLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseCFoldLabel").getLocation());

        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseCFoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseCFoldLabel").getLocation());
        
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseCFoldLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseCFoldAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseCFoldAbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseCFoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseCFoldRangeLabel").getLocation());

        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseCFoldLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseCFoldAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseCFoldAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseCFoldSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseCFoldRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseCFoldButton").getLocation());
    }

    /**
     * Layout for a Crease Z-Fold type.
     */
    private void setCreaseZFoldLayout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseZFoldTitleLabel").getLocation());
        
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldRangeLabel").getLocation());
        
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldRangeLabel").getLocation());
        
        imageCreaseZFoldLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseZFoldLabel").getLocation());

        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseZFoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseZFoldLabel").getLocation());
        
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldAbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldRangeLabel").getLocation());

        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseZFoldButton").getLocation());
    }


    /**
     * Layout for Crease Z-Fold Half Fold type.
     */
    private void setCreaseZFoldHalfLayout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseZHalfFoldTitleLabel").getLocation());
        
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldHalfLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldHalfSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldHalfRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldHalfLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldHalfSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldHalfRangeLabel").getLocation());
        
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldHalfLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldHalfSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldHalfRangeLabel").getLocation());
                
        imageCreaseZFoldHalfLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseZFoldHalfLabel").getLocation());

        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseZHalfFoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseZHalfFoldLabel").getLocation());
        
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldHalfLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldHalfAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldHalfAbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldHalfSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldHalfRangeLabel").getLocation());

        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldHalfLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldHalfAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldHalfAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldHalfSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldHalfRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseZFoldHalfButton").getLocation());
    }

	

	private void setCreaseDoubleGateLayout ()
	{

		trimCreaseLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_TCBMCreaseDoubleGateFoldTitleLabel").getLocation ());
		trimCreasePaperLoop1Label.setLocation (new ResourcePosition 
		("D2GProfileDialog_loopValue1CreaseDoubleGateFoldLabel").getLocation ());
		creaseTrimCreasePaperLoop1.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseDoubleGateFoldSpinner").getLocation ());
		trimCreasePaperLoop1RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseDoubleGateFoldRangeLabel").getLocation ());

		trimCreasePaperLoop2Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseDoubleGateFoldLabel").getLocation ());
		creaseTrimCreasePaperLoop2.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseDoubleGateFoldSpinner").getLocation ());
		trimCreasePaperLoop2RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseDoubleGateFoldRangeLabel").getLocation ());

		creasePressureLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseDoubleGateFoldLabel").getLocation ());
		creaseCreasePressure.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseDoubleGateFoldSpinner").getLocation ());
		creasePressureRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseDoubleGateFoldRangeLabel").getLocation ());



		imageCreaseDoubleGateLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_imageCreaseDoubleGateLabel").getLocation ());
		creaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseDoubleGateFoldTitleLabel").getLocation ());
		relativeCreaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseDoubleGateFoldLabel").getLocation ());
		offsetASet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseDoubleGateFoldLabel").getLocation ());
		offsetASet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseDoubleGateFoldAbsoluteTextLabel").getLocation ());
		offsetASet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseDoubleGateAbsoluteRangeLabel").getLocation ());
		offsetASet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseDoubleGateFoldSpinner").getLocation ());
		offsetASet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseDoubleGateRangeLabel").getLocation ());
		offsetBSet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldLabel").getLocation ());
		offsetBSet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldAbsoluteTextLabel").getLocation ());
		offsetBSet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldAbsoluteRangeLabel").getLocation ());
		offsetBSet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldSpinner").getLocation ());
		offsetBSet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldRangeLabel").getLocation ());
		offsetCLabel.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseDoubleGateFoldLabel").getLocation ());
		offsetCAbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseDoubleGateFoldAbsoluteTextLabel").getLocation ());
		offsetCAbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseDoubleGateFoldAbsoluteRangeLabel").getLocation ());
		offsetCSpinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseDoubleGateFoldSpinner").getLocation ());
		offsetCRange.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseDoubleGateFoldRangeLabel").getLocation ());
		testPrintSet1Button.setLocation (new ResourcePosition ("D2GProfileDialog_testPrintCreaseDoubleGateFoldButton").getLocation ());
	}

	private void setCreaseParallelLayout ()
	{
trimCreaseLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_TCBMCreaseParallelFoldTitleLabel").getLocation ());
		trimCreasePaperLoop1Label.setLocation (new ResourcePosition 
		("D2GProfileDialog_loopValue1CreaseParallelFoldLabel").getLocation ());
		creaseTrimCreasePaperLoop1.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseParalleFoldSpinner").getLocation ());
		trimCreasePaperLoop1RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseParallelFoldRangeLabel").getLocation ());

		trimCreasePaperLoop2Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseParallelFoldLabel").getLocation ());
		creaseTrimCreasePaperLoop2.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseParalleFoldSpinner").getLocation ());
		trimCreasePaperLoop2RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseParallelFoldRangeLabel").getLocation ());

		creasePressureLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseDoubleGateFoldLabel").getLocation ());
		creaseCreasePressure.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseParalleFoldSpinner").getLocation ());
		creasePressureRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseParallelFoldRangeLabel").getLocation ());

		imageCreaseParallelLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_imageCreaseParallelLabel").getLocation ());
		creaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseParallelFoldTitleLabel").getLocation ());
		relativeCreaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseParallelFoldLabel").getLocation ());
		offsetASet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseParallelFoldLabel").getLocation ());
		offsetASet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseParallelFoldAbsoluteTextLabel").getLocation ());
		offsetASet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseParallelAbsoluteRangeLabel").getLocation ());
		offsetASet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseParallelFoldSpinner").getLocation ());
		offsetASet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseParallelRangeLabel").getLocation ());
		offsetBSet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseParallelFoldLabel").getLocation ());
		offsetBSet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseParallelFoldAbsoluteTextLabel").getLocation ());
		offsetBSet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseParallelFoldAbsoluteRangeLabel").getLocation ());
		offsetBSet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseParallelFoldSpinner").getLocation ());
		offsetBSet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldRangeLabel").getLocation ());
		offsetCLabel.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseParallelFoldLabel").getLocation ());
		offsetCAbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseParallelFoldAbsoluteTextLabel").getLocation ());
		offsetCAbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseParallelFoldAbsoluteRangeLabel").getLocation ());
		offsetCSpinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseParallelFoldSpinner").getLocation ());
		offsetCRange.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseDoubleGateFoldRangeLabel").getLocation ());
		testPrintSet1Button.setLocation (new ResourcePosition ("D2GProfileDialog_testPrintCreaseParallelFoldButton").getLocation ());
	}

	private void setCreaseAccordionFold3Layout ()
	{
		trimCreaseLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_TCBMCreaseAccordion3FoldTitleLabel").getLocation ());
		trimCreasePaperLoop1Label.setLocation (new ResourcePosition 
		("D2GProfileDialog_loopValue1CreaseAccordion3FoldLabel").getLocation ());
		creaseTrimCreasePaperLoop1.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseAccordion3FoldSpinner").getLocation ());
		trimCreasePaperLoop1RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseAccordion3FoldRangeLabel").getLocation ());

		trimCreasePaperLoop2Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseAccordion3FoldLabel").getLocation ());
		creaseTrimCreasePaperLoop2.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseAccordion3FoldSpinner").getLocation ());
		trimCreasePaperLoop2RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseAccordion3FoldRangeLabel").getLocation ());

		creasePressureLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseAccordion3FoldLabel").getLocation ());
		creaseCreasePressure.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseAccordion3FoldSpinner").getLocation ());
		creasePressureRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseAccordion3FoldRangeLabel").getLocation ());

		
		imageCreaseAccordion3Label.setLocation (new ResourcePosition 
		("D2GProfileDialog_imageCreaseAccordion3Label").getLocation ());
		creaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseAccordion3FoldTitleLabel").getLocation ());
		relativeCreaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseAccordion3FoldLabel").getLocation ());
		offsetASet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseAccordion3FoldLabel").getLocation ());
		offsetASet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseAccordion3FoldAbsoluteTextLabel").getLocation ());
		offsetASet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseAccordion3AbsoluteRangeLabel").getLocation ());
		offsetASet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseAccordion3FoldSpinner").getLocation ());
		offsetASet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseAccordion3RangeLabel").getLocation ());
		offsetBSet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseAccordion3FoldLabel").getLocation ());
		offsetBSet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseAccordion3FoldAbsoluteTextLabel").getLocation ());
		offsetBSet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseAccordion3FoldAbsoluteRangeLabel").getLocation ());
		offsetBSet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseAccordion3FoldSpinner").getLocation ());
		offsetBSet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseAccordion3FoldRangeLabel").getLocation ());
		offsetCLabel.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseAccordion3FoldLabel").getLocation ());
		offsetCAbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseAccordion3FoldAbsoluteTextLabel").getLocation ());
		offsetCAbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseAccordion3FoldAbsoluteRangeLabel").getLocation ());
		offsetCSpinner.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseAccordion3FoldSpinner").getLocation ());
		offsetCRange.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseAccordion3FoldRangeLabel").getLocation ());
		testPrintSet1Button.setLocation (new ResourcePosition ("D2GProfileDialog_testPrintCreaseAccordion3FoldButton").getLocation ());
	}
    
    /**
     * This layout is for Creasing Accordion Fold 4
     *
     */
    private void setCreaseAccordionFold4Layout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseAccordion4FoldTitleLabel").getLocation());
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion4FoldLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion4FoldSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion4FoldRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion4FoldLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion4FoldSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion4FoldRangeLabel").getLocation());
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion4FoldLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion4FoldSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion4FoldRangeLabel").getLocation());

        imageCreaseAccordion4Label.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseAccordion4Label").getLocation());
        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseAccordion4FoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseAccordion4FoldLabel").getLocation());

        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion4FoldLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion4FoldAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion4AbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion4FoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion4RangeLabel").getLocation());

        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion4FoldLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion4FoldAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion4FoldAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion4FoldSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion4FoldRangeLabel").getLocation());

        offsetCLabel.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion4FoldLabel").getLocation());
        offsetCAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion4FoldAbsoluteTextLabel").getLocation());
        offsetCAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion4FoldAbsoluteRangeLabel").getLocation());
        offsetCSpinner.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion4FoldSpinner").getLocation());
        offsetCRange.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion4FoldRangeLabel").getLocation());

        offsetDLabel.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion4FoldLabel").getLocation());
        offsetDAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion4FoldAbsoluteTextLabel").getLocation());
        offsetDAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion4FoldAbsoluteRangeLabel").getLocation());
        offsetDSpinner.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion4FoldSpinner").getLocation());
        offsetDRange.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion4FoldRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseAccordion4FoldButton").getLocation());
    }

    /**
     * This layout is for Creasing Accordion Fold 5
     *
     */
    private void setCreaseAccordionFold5Layout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseAccordion5FoldTitleLabel").getLocation());
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion5FoldLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion5FoldSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion5FoldRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion5FoldLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion5FoldSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion5FoldRangeLabel").getLocation());
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion5FoldLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion5FoldSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion5FoldRangeLabel").getLocation());

        imageCreaseAccordion5Label.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseAccordion5Label").getLocation());
        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseAccordion5FoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseAccordion5FoldLabel").getLocation());

        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion5FoldLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion5FoldAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion5AbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion5FoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion5RangeLabel").getLocation());

        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion5FoldLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion5FoldAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion5FoldAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion5FoldSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion5FoldRangeLabel").getLocation());

        offsetCLabel.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion5FoldLabel").getLocation());
        offsetCAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion5FoldAbsoluteTextLabel").getLocation());
        offsetCAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion5FoldAbsoluteRangeLabel").getLocation());
        offsetCSpinner.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion5FoldSpinner").getLocation());
        offsetCRange.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion5FoldRangeLabel").getLocation());

        offsetDLabel.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion5FoldLabel").getLocation());
        offsetDAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion5FoldAbsoluteTextLabel").getLocation());
        offsetDAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion5FoldAbsoluteRangeLabel").getLocation());
        offsetDSpinner.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion5FoldSpinner").getLocation());
        offsetDRange.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion5FoldRangeLabel").getLocation());

        offsetELabel.setLocation(new ResourcePosition("D2GProfileDialog_eValueCreaseAccordion5FoldLabel").getLocation());
        offsetEAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_eValueCreaseAccordion5FoldAbsoluteTextLabel").getLocation());
        offsetEAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_eValueCreaseAccordion5FoldAbsoluteRangeLabel").getLocation());
        offsetESpinner.setLocation(new ResourcePosition("D2GProfileDialog_eValueCreaseAccordion5FoldSpinner").getLocation());
        offsetERange.setLocation(new ResourcePosition("D2GProfileDialog_eValueCreaseAccordion5FoldRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseAccordion5FoldButton").getLocation());
    }
    //**************************************************************************//
    //                 Perimeter - Prosessing  units
    //**************************************************************************//

    private void setFoldType() { //Set Fold Type
        if (!initializing) {
            this.dFinFoldType = ((FoldTypeData) foldTypeCombo.getSelectedItem()).getFoldType();
        }
    }

    private void setPaperSize() {
        if (!initializing && null != paperSizeCombo.getSelectedItem()) {
            dfinPaperSize = ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSize();
        }
    }

    private void setPaperType() {
        if (null != paperTypeCombo.getSelectedItem()) {
            dfinPaperType = ((PaperTypeData) paperTypeCombo.getSelectedItem()).getPaperType();
        }
    }

    private void setPaperDirection() { //LEF SEF
        dPaperDirection = Tray.PaperDirection.SEF;
        if (longEdgeFeedRadioButton.isSelected()) {
            dPaperDirection = Tray.PaperDirection.LEF;
        }
    }

    private void setPaperSizeUnit(Stock.PaperSizeUnit unit) {
        dfinPaperSizeUnit = unit;
    }

    private void setCoatingType() {
        if (null != coatingCombo.getSelectedItem()) {
            dfinCoatingType = ((CoatingData) coatingCombo.getSelectedItem()).getCoatingType();
        }
    }

    private void setPaperWeight() {
        dfinPaperWeight = ProfileUtils.getIntValue(weightSpinner);
    }

    private void setFileName() { //Set Filename
        dfinFileName = nameField.getText();
    }

    private void setSheetsInSet1BiMulti() {
        if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            dFinBiFoldNumberOfSheet = ProfileUtils.getIntValue(sheetsInSet1BiMultiSpinner);
        }
    }

    private void setSheetsInSet2() {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            dFinBookletNumberOfSheet = ProfileUtils.getIntValue(sheetsInSet2Spinner);
        }
    }

    private void setDFinDataFoldStateSet1() {
        changeOffsetASet1Visibility(true);
        foldDescriptionSet1AbsoluteText.setText(getFoldDescriptionString(getFoldStateSet1()));

        offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementA())));
        //Set1 offsetA range value
        int rangeMax = getFoldRelativeRangeMaxValue(getFoldStateSet1(), getMeasurementA(),
                foldDescriptionSet1Combo.getSelectedIndex());
        initializeSpinner(offsetASet1Spinner, 0.0, 0.0,
                ProfileUtils.toMeasurementValue(rangeMax));
        offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A, 0.0,
                ProfileUtils.getMeasurementValue(rangeMax)));
        SoundableSpinnerModel dataModel = ((SoundableSpinnerModel) offsetASet1Spinner.getModel());
        offsetASet1Spinner.setEnabled(!dataModel.getMaximum().equals(dataModel.getMinimum()));

        if (foldDescriptionSet1Combo.getSelectedIndex() == 0) {
            changeOffsetASet1Visibility(false);
        }
    }

    private void setDFinDataFoldStateSet2() {
        changeOffsetASet2Visibility(true);
        foldDescriptionSet2AbsoluteText.setText(getFoldDescriptionString(getFoldStateSet2()));
        offsetASet2AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(dFinBiBookletMeasurementASet2)));
        int rangeMax = getFoldRelativeRangeMaxValue(getFoldStateSet2(), dFinBiBookletMeasurementASet2, foldDescriptionSet2Combo.getSelectedIndex());
        initializeSpinner(offsetASet2Spinner, 0, 0, ProfileUtils.toMeasurementValue(rangeMax));
        offsetASet2Range.setText(getRelativeRangeText(ValueType.TYPE_A, 0, ProfileUtils.getMeasurementValue(rangeMax)));
        SoundableSpinnerModel dataModel = (SoundableSpinnerModel)offsetASet2Spinner.getModel();
        offsetASet2Spinner.setEnabled(!dataModel.getMaximum().equals(dataModel.getMinimum()));
        if (foldDescriptionSet2Combo.getSelectedIndex() == 0) {
            changeOffsetASet2Visibility(false);
        }
    }

    private void setDFinDataStaplePositionSet1() {
        changeOffsetBSet1Visibility(true);
        stapleDescriptionSet1AbsoluteText.setText(getStapleDescriptionString(dFinBookletStaplePositionSet1));
        offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementB())));
        int rangeMax = getStapleRelativeRangeMaxValue(dFinBookletStaplePositionSet1, getMeasurementB(), stapleDescriptionSet1Combo.getSelectedIndex());
        initializeSpinner(offsetBSet1Spinner, 0, 0, ProfileUtils.toMeasurementValue(rangeMax));
        offsetBSet1Range.setText(getRelativeRangeText(ValueType.TYPE_B, 0, ProfileUtils.getMeasurementValue(rangeMax)));
        SoundableSpinnerModel dataModel = (SoundableSpinnerModel)offsetBSet1Spinner.getModel();
        offsetBSet1Spinner.setEnabled(!dataModel.getMaximum().equals(dataModel.getMinimum()));
        if (stapleDescriptionSet1Combo.getSelectedIndex() == 0) {
            changeOffsetBSet1Visibility(false);
        }
    }

    private void setDFinDataStaplePositionSet2() {
        changeOffsetBSet2Visibility(true);
        stapleDescriptionSet2AbsoluteText.setText(getStapleDescriptionString(dFinBookletStaplePositionSet2));
        offsetBSet2AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(dFinBiBookletMeasurementBSet2)));
        int rangeMax = getStapleRelativeRangeMaxValue(dFinBookletStaplePositionSet2, dFinBiBookletMeasurementBSet2, stapleDescriptionSet2Combo.getSelectedIndex());
        initializeSpinner(offsetBSet2Spinner, 0, 0, ProfileUtils.toMeasurementValue(rangeMax));
        offsetBSet2Range.setText(getRelativeRangeText(ValueType.TYPE_B, 0, ProfileUtils.getMeasurementValue(rangeMax)));
        SoundableSpinnerModel dataModel = (SoundableSpinnerModel)offsetBSet2Spinner.getModel();
        offsetBSet2Spinner.setEnabled(!dataModel.getMaximum().equals(dataModel.getMinimum()));
        if (stapleDescriptionSet2Combo.getSelectedIndex() == 0) {
            changeOffsetBSet2Visibility(false);
        }
    }

    private void setDFinDataCreasePosition() {
        changeRelativeCreaseVisibility(true);
        creaseDescriptionText.setText(getCreasePositionString(getCreasePosition()));
        creaseDescriptionAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getCreaseMeasurement())));
        int rangeMax = getCreaseRelativeRangeMaxValue(getCreasePosition(), getCreaseMeasurement(), relativeCreaseDescriptionCombo.getSelectedIndex());
        initializeSpinner(relativeCreaseDescriptionSpinner, 0, 0, ProfileUtils.toMeasurementValue(rangeMax));
        relativeCreaseDescriptionRangeLabel.setText(getRelativeRangeText(getCreaseDescriptionAbsoluteValueType(dFinFoldType), 0, ProfileUtils.getMeasurementValue(rangeMax)));
        SoundableSpinnerModel dataModel = (SoundableSpinnerModel)relativeCreaseDescriptionSpinner.getModel();
        relativeCreaseDescriptionSpinner.setEnabled(!(dataModel.getMaximum().equals(dataModel.getMinimum())));
        if (relativeCreaseDescriptionCombo.getSelectedIndex() == 0) {
            changeRelativeCreaseVisibility(false);
        }
    }

    public void setInnerInfo(int testPrintType) {
        BiFoldTypeInfo biFoldTypeInfo = new BiFoldTypeInfo();

        if (1 == testPrintType || 0 == testPrintType) {
            if (ProfileUtils.isFolderFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
                setRelativeForAbsoluteMeasurementSetting();
            } else {
                setRelativeForAbsoluteSet1Setting(biFoldTypeInfo);
            }
        }

        if (2 == testPrintType || 0 == testPrintType) {
            setRelativeForAbsoluteSet2Setting(biFoldTypeInfo);
        }

        setRelativeForAbsoluteTrimCreaseSetting();

        setRelativeForAbsoluteCreaseSetting();

        resetRelativeObject(testPrintType);
    }

    private void resetRelativeObject(int testPrintType) {
        if (ProfileUtils.isBiFold(dFinFoldType) && (1 == testPrintType || 2 == testPrintType)) {
            if (1 == testPrintType){
                foldDescriptionSet1Combo.setSelectedIndex(0);
                stapleDescriptionSet1Combo.setSelectedIndex(0);
                relativeCreaseDescriptionCombo.setSelectedIndex(0);
            } else if (2 == testPrintType) {
                foldDescriptionSet2Combo.setSelectedIndex(0);
                stapleDescriptionSet2Combo.setSelectedIndex(0);
                relativeCreaseDescriptionCombo.setSelectedIndex(0);
            }
        }
        else {
            initializeFoldObject();
        }
    }

    private void setRelativeForAbsoluteSet1Setting(BiFoldTypeInfo biFoldTypeInfo) {

        setFoldStateSet1(biFoldTypeInfo.getBiFoldStateSet1());
        setMeasurementA(biFoldTypeInfo.getMeasurementASet1());
        dFinBookletStaplePositionSet1 = biFoldTypeInfo.getStaplePositionSet1();
        setMeasurementB(biFoldTypeInfo.getMeasurementBSet1());
    }

    private void setRelativeForAbsoluteSet2Setting(BiFoldTypeInfo biFoldTypeInfo) {

        setFoldStateSet2(biFoldTypeInfo.getBiFoldStateSet2());
        dFinBiBookletMeasurementASet2 = biFoldTypeInfo.getMeasurementASet2();
        dFinBookletStaplePositionSet2 = biFoldTypeInfo.getStaplePositionSet2();
        dFinBiBookletMeasurementBSet2 = biFoldTypeInfo.getMeasurementBSet2();
    }

    private void setRelativeForAbsoluteMeasurementSetting() {
        FolderCreaseTypeInfo folderCreaseTypeInfo = new FolderCreaseTypeInfo();

        setMeasurementA(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA());
        setMeasurementB(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
        setMeasurementC(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC());
        setMeasurementD(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementD());
        setMeasurementE(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementE());
    }

    private void setRelativeForAbsoluteTrimCreaseSetting() {
        TrimerCreaseInfo trimerCreaseInfo = new TrimerCreaseInfo();

        dFinTrimCreasePaperLoopAmount1 = trimerCreaseInfo.getAmount1();
        dFinTrimCreasePaperLoopAmount2 = trimerCreaseInfo.getAmount2();
        dFinCreasePressure =  trimerCreaseInfo.getCreasePressue();
    }

    private void setRelativeForAbsoluteCreaseSetting() {
        CreaseInfo creaseInfo = new CreaseInfo();

        setCreasePosition(creaseInfo.getCreasePositionInfo());
        setCreaseMeasurement(creaseInfo.getCreaseMeasurementInfo());
    }

    private DFinFoldFile.FoldState getAbsoluteFoldState(final DFinFoldFile.FoldState foldState, final int selectedIndex, final int value) {
        DFinFoldFile.FoldState localFoldState = foldState;

        if (value == 0) {
            localFoldState = DFinFoldFile.FoldState.SAME_LENGTH;
        } else if (value < 0) {
            if (DFinFoldFile.FoldState.LEFT_LONGER == foldState) {
                localFoldState = DFinFoldFile.FoldState.RIGHT_LONGER;
            } else if (DFinFoldFile.FoldState.RIGHT_LONGER == foldState) {
                localFoldState = DFinFoldFile.FoldState.LEFT_LONGER;
            }
        } else {
            if (DFinFoldFile.FoldState.SAME_LENGTH == foldState) {
                if (selectedIndex == 1) {
                    localFoldState = DFinFoldFile.FoldState.LEFT_LONGER;
                } else if (selectedIndex == 2) {
                    localFoldState = DFinFoldFile.FoldState.RIGHT_LONGER;
                }
            }
        }
        return localFoldState;
    }

    private DFinFoldFile.StaplePosition getAbsoluteStaplePosition(final DFinFoldFile.StaplePosition staplePosition, final int selectedIndex, final int value) {
        DFinFoldFile.StaplePosition localStaplePosition = staplePosition;

        if (value == 0) {
            localStaplePosition = DFinFoldFile.StaplePosition.ON_FOLD;
        } else if (value < 0) {
            if (DFinFoldFile.StaplePosition.LEFT == staplePosition) {
                localStaplePosition = DFinFoldFile.StaplePosition.RIGHT;
            } else if (DFinFoldFile.StaplePosition.RIGHT == staplePosition) {
                localStaplePosition = DFinFoldFile.StaplePosition.LEFT;
            }
        } else {
            if (DFinFoldFile.StaplePosition.ON_FOLD == staplePosition) {
                if (selectedIndex == 1) {
                    localStaplePosition = DFinFoldFile.StaplePosition.LEFT;
                } else if (selectedIndex == 2) {
                    localStaplePosition = DFinFoldFile.StaplePosition.RIGHT;
                }
            }
        }
        return localStaplePosition;
    }

    private DFinFoldFile.CreasePosition getAbsoluteCreasePosition(final DFinFoldFile.CreasePosition creasePosition, final int selectedIndex, final int value) {
        DFinFoldFile.CreasePosition localCreasePosition = creasePosition;

        if (value == 0) {
            localCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;
        } else if (value < 0) {
            if (DFinFoldFile.CreasePosition.LEFT == creasePosition) {
                localCreasePosition = DFinFoldFile.CreasePosition.RIGHT;
            } else if (DFinFoldFile.CreasePosition.RIGHT == creasePosition) {
                localCreasePosition = DFinFoldFile.CreasePosition.LEFT;
            }
        } else {
            if (DFinFoldFile.CreasePosition.ON_FOLD == creasePosition) {
                if (selectedIndex == 1) {
                    localCreasePosition = DFinFoldFile.CreasePosition.LEFT;
                } else if (selectedIndex == 2) {
                    localCreasePosition = DFinFoldFile.CreasePosition.RIGHT;
                }
            }
        }
        return localCreasePosition;
    }

    private void setDFinDataMeasurementASet1() {
        int intAbsoluteValue = getFoldRelativeValue(getFoldStateSet1(), getMeasurementA(), ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner)), foldDescriptionSet1Combo.getSelectedIndex());
        foldDescriptionSet1AbsoluteText.setText(getFoldDescriptionString(getAbsoluteFoldState(getFoldStateSet1(), foldDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue)));
        if (intAbsoluteValue < 0) {
            intAbsoluteValue *= -1;
        }
        offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));

        changeGraphicFoldImage(getAbsoluteSet1FoldState(), imageBiFoldASet1Label);
        changeGraphicStapleImage(getAbsoluteSet1FoldState(), getAbsoluteSet1StaplePosition(), imageBiFoldBSet1Label);
        changeGraphicCreaseImage();
    }

    private void setDFinDataMeasurementASet2() {
        int intAbsoluteValue = getFoldRelativeValue(getFoldStateSet2(), dFinBiBookletMeasurementASet2, ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet2Spinner)), foldDescriptionSet2Combo.getSelectedIndex());
        foldDescriptionSet2AbsoluteText.setText(getFoldDescriptionString(getAbsoluteFoldState(getFoldStateSet2(), foldDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue)));
        if (intAbsoluteValue < 0) {
            intAbsoluteValue *= -1;
        }
        offsetASet2AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));

        changeGraphicFoldImage(getAbsoluteSet2FoldState(), imageBiFoldASet2Label);
        changeGraphicStapleImage(getAbsoluteSet2FoldState(), getAbsoluteSet2StaplePosition(), imageBiFoldBSet2Label);
        changeGraphicCreaseImage();
    }

    private void setDFinDataMeasurementBSet1() {
        int intAbsoluteValue = getStapleRelativeValue(dFinBookletStaplePositionSet1, getMeasurementB(), ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner)), stapleDescriptionSet1Combo.getSelectedIndex());
        stapleDescriptionSet1AbsoluteText.setText(getStapleDescriptionString(getAbsoluteStaplePosition(dFinBookletStaplePositionSet1, stapleDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue)));
        if (intAbsoluteValue < 0) {
            intAbsoluteValue *= -1;
        }
        offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));

        changeGraphicStapleImage(getAbsoluteSet1FoldState(), getAbsoluteSet1StaplePosition(), imageBiFoldBSet1Label);
    }

    private void setDFinDataMeasurementBSet2() {
        int intAbsoluteValue = getStapleRelativeValue(dFinBookletStaplePositionSet2, dFinBiBookletMeasurementBSet2, ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet2Spinner)), stapleDescriptionSet2Combo.getSelectedIndex());
        stapleDescriptionSet2AbsoluteText.setText(getStapleDescriptionString(getAbsoluteStaplePosition(dFinBookletStaplePositionSet2, stapleDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue)));
        if (intAbsoluteValue < 0) {
            intAbsoluteValue *= -1;
        }
        offsetBSet2AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));

        changeGraphicStapleImage(getAbsoluteSet2FoldState(), getAbsoluteSet2StaplePosition(), imageBiFoldBSet2Label);
    }

    private void setCreaseDataMeasurement() {
        int intAbsoluteValue = getCreaseRelativeValue(getCreasePosition(), getCreaseMeasurement(), ProfileUtils.doubleToIntValue(getDoubleValue(relativeCreaseDescriptionSpinner)), relativeCreaseDescriptionCombo.getSelectedIndex());
        creaseDescriptionText.setText(getCreasePositionString(getAbsoluteCreasePosition(getCreasePosition(), relativeCreaseDescriptionCombo.getSelectedIndex(), intAbsoluteValue)));
        if (intAbsoluteValue < 0) {
            intAbsoluteValue *= -1;
        }
        creaseDescriptionAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));

        changeGraphicCreaseImage();
    }

    private void setDFinDataMeasurementA() {
        int intAbsoluteValue = getMeasurementA() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner));
        offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));
    }

    private void setDFinDataMeasurementB() {
        int intAbsoluteValue = getMeasurementB() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner));
        offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));
    }

    private void setDFinDataMeasurementC() {
        int intAbsoluteValue = getMeasurementC() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetCSpinner));
        offsetCAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));
    }

    private void setDFinDataMeasurementD() {
        int intAbsoluteValue = getMeasurementD() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetDSpinner));
        offsetDAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));
    }

    private void setDFinDataMeasurementE() {
        int intAbsoluteValue = getMeasurementE() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetESpinner));
        offsetEAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));
    }

    // This method is used when update layout condition relating to paper size and directions
    private void updateCondition() {
        initializeCoatingCombo();
        initializeWeight();
        initializeSheetsInSet();
        changeVisibilities();
        initializePaperOrientation();
        setTrimerCreaseObject();
        setFoldAdjustmentLayout();
        changeGraphic();
    }

    private void resetTrimmerCreaseCondition() {
        dFinTrimCreasePaperLoopAmount1 = getDFinFoldFileManager().getTrimCreasePaperLoopAmount1Default(
            dfinCoatingType,
            dfinPaperType,
            dfinPaperWeight);
        dFinTrimCreasePaperLoopAmount2 = getDFinFoldFileManager().getTrimCreasePaperLoopAmount2Default(
            dfinCoatingType,
            dfinPaperType,
            dfinPaperWeight);
        dFinCreasePressure = getDFinFoldFileManager().getCreasePressureDefault(
            dfinCoatingType,
            dfinPaperType,
            dfinPaperWeight);
    }

    // return true if paperWeightRangeType has changed.
    private boolean changeTrimmerCreaseWeightCheck() {
        if (ProfileUtils.getPaperWeightRange(paperWeightType).includes(dfinPaperWeight)) { return false; }
        // default setting
        setPaperWeightType();
        return true;
    }

    private MLabel createMessageArea() {
        MLabel messageArea = new MLabel("D2GProfileDialog_messageAreaLabel");
        messageArea.setVerticalAlignment(SwingConstants.TOP);
        messageArea.setForeground(XeroxThemeColors.WHITE);
        return messageArea;
    }

    private  Component createMessageAreaScroll() {
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBounds(new ResourcePosition("D2GProfileDialog_messageAreaScrollPane"));
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.getViewport().add(createMessageArea());
        scrollPane.setName("MassageAreaScrollPane");
        scrollPane.setFocusable(false);
        return scrollPane;
    }

    private Container createContentPane() {
        JPanel contentPane = new JPanel();
        contentPane.setLayout(null);
        contentPane.setSize(new ResourcePosition("D2GProfileDialog_foldAdjustmentProfileDialog").getSize());
        contentPane.setPreferredSize(new ResourcePosition("D2GProfileDialog_foldAdjustmentProfileDialog").getSize());
        contentPane.setName("LevelThreeWindow");

        contentPane.add(createMessageAreaScroll());
        contentPane.add(createFoldTypeLabel());
        contentPane.add(foldTypeCombo);
        contentPane.add(foldTypePanel);
        contentPane.add(createNameLabel());
        contentPane.add(nameField);
        contentPane.add(createPaperTypeLabel());
        contentPane.add(paperTypeCombo);
        contentPane.add(createWeightLabel());
        contentPane.add(weightSpinner);
        contentPane.add(weightRange);
        contentPane.add(createPaperSizeLabel());
        contentPane.add(paperSizeCombo);
        contentPane.add(createCoatingLabel());
        contentPane.add(coatingCombo);
        createFeedButtons();
        contentPane.add(longEdgeFeedRadioButton);
        contentPane.add(shortEdgeFeedRadioButton);
        contentPane.add(biBaseSeparator);
        contentPane.add(biMultiVerticalSeparator);
        contentPane.add(imageBiFoldASet1Label);
        contentPane.add(imageBiFoldBSet1Label);
        contentPane.add(imageBiFoldASet2Label);
        contentPane.add(imageBiFoldBSet2Label);
        contentPane.add(imageCFoldSet1Label);
        contentPane.add(imageZFoldSet1Label);
        contentPane.add(imageZFoldHalfSet1Label);
        // DFin
        contentPane.add(imageCreaseBiFoldLabel);
        contentPane.add(imageCreaseCFoldLabel);
        contentPane.add(imageCreaseZFoldLabel);
        contentPane.add(imageCreaseZFoldHalfLabel);
        contentPane.add(imageCreaseDoubleGateLabel);
        contentPane.add(imageCreaseParallelLabel);
        contentPane.add(imageCreaseAccordion3Label);
        contentPane.add(imageCreaseAccordion4Label);
        contentPane.add(imageCreaseAccordion5Label);
        contentPane.add(imageCreaseDescriptionLabel);

        // set1
        contentPane.add(foldDescriptionSet1Label);
        contentPane.add(foldDescriptionSet1AbsoluteText);
        contentPane.add(offsetASet1Label);
        contentPane.add(offsetASet1AbsoluteText);
        contentPane.add(offsetASet1AbsoluteRangeLabel);
        contentPane.add(relativeFoldDescriptionSet1Label);
        contentPane.add(foldDescriptionSet1Combo);
        contentPane.add(offsetASet1Spinner);
        contentPane.add(offsetASet1Range);
        contentPane.add(stapleDescriptionSet1Label);
        contentPane.add(stapleDescriptionSet1AbsoluteText);
        contentPane.add(offsetStapleBSet1Label);
        contentPane.add(offsetBSet1AbsoluteText);
        contentPane.add(offsetBSet1AbsoluteRangeLabel);
        contentPane.add(relativeStapleDescriptionSet1Label);
        contentPane.add(stapleDescriptionSet1Combo);
        contentPane.add(offsetBSet1Spinner);
        contentPane.add(offsetBSet1Range);

        // DFin offset B
        contentPane.add(offsetBSet1Label);
        contentPane.add(offsetBSet1Spinner);
        contentPane.add(offsetBSet1Range);
        // offset C
        contentPane.add(offsetCLabel);
        contentPane.add(offsetCAbsoluteText);
        contentPane.add(offsetCAbsoluteRangeLabel);
        contentPane.add(offsetCSpinner);
        contentPane.add(offsetCRange);
        // offset D
        contentPane.add(offsetDLabel);
        contentPane.add(offsetDAbsoluteText);
        contentPane.add(offsetDAbsoluteRangeLabel);
        contentPane.add(offsetDSpinner);
        contentPane.add(offsetDRange);
        // offset E
        contentPane.add(offsetELabel);
        contentPane.add(offsetEAbsoluteText);
        contentPane.add(offsetEAbsoluteRangeLabel);
        contentPane.add(offsetESpinner);
        contentPane.add(offsetERange);
        // crease
        contentPane.add(creaseCreasePressure);
        contentPane.add(creaseTrimCreasePaperLoop1);
        contentPane.add(creaseTrimCreasePaperLoop2);

        contentPane.add(sheetsInSet1Label);
        contentPane.add(sheetsInSet1Text);
        contentPane.add(sheetsInSet1BiMultiLabel);
        contentPane.add(sheetsInSet1BiMultiSpinner);
        contentPane.add(sheetsInSet1BiMultiRange);
        contentPane.add(testPrintSet1Button);
        // set2
        contentPane.add(foldDescriptionSet2Label);
        contentPane.add(foldDescriptionSet2AbsoluteText);
        contentPane.add(offsetASet2Label);
        contentPane.add(offsetASet2AbsoluteText);
        contentPane.add(offsetASet2AbsoluteRangeLabel);
        contentPane.add(relativeFoldDescriptionSet2Label);
        contentPane.add(foldDescriptionSet2Combo);
        contentPane.add(offsetASet2Spinner);
        contentPane.add(offsetASet2Range);
        contentPane.add(stapleDescriptionSet2Label);
        contentPane.add(stapleDescriptionSet2AbsoluteText);
        contentPane.add(offsetStapleBSet2Label);
        contentPane.add(offsetBSet2AbsoluteText);
        contentPane.add(offsetBSet2AbsoluteRangeLabel);
        contentPane.add(relativeStapleDescriptionSet2Label);
        contentPane.add(stapleDescriptionSet2Combo);
        contentPane.add(offsetBSet2Spinner);
        contentPane.add(offsetBSet2Range);
        // set3
        contentPane.add(sheetsInSet2Label);
        contentPane.add(sheetsInSet2Spinner);
        contentPane.add(sheetsInSet2Range);

        // Sheets in set2 guide text
        contentPane.add(sheetsInSet2Text);
        contentPane.add(testPrintSet2Button);
        contentPane.add(creaseDescriptionLabel);
        contentPane.add(creaseDescriptionText);
        contentPane.add(creaseDescriptionAbsoluteLabel);
        contentPane.add(creaseDescriptionAbsoluteText);
        contentPane.add(creaseDescriptionAbsoluteRangeLabel);
        contentPane.add(relativeCreaseDescriptionLabel);
        contentPane.add(relativeCreaseDescriptionCombo);
        contentPane.add(relativeCreaseDescriptionSpinner);
        contentPane.add(relativeCreaseDescriptionRangeLabel);
        // DFin trim crease
        contentPane.add(trimCreaseLabel);
        contentPane.add(creasePressureLabel);
        contentPane.add(creasePressure);
        contentPane.add(creasePressureRangeLabel);
        contentPane.add(trimCreasePaperLoop1Label);
        contentPane.add(trimCreasePaperLoop1);
        contentPane.add(trimCreasePaperLoop1RangeLabel);
        contentPane.add(trimCreasePaperLoop2Label);
        contentPane.add(trimCreasePaperLoop2);
        contentPane.add(trimCreasePaperLoop2RangeLabel);

        contentPane.add(dFinCreaseAccordion3MeasurementADescriptionLabel);
        contentPane.add(dFinCreaseAccordion3MeasurementBDescriptionLabel);
        contentPane.add(dFinCreaseAccordion3MeasurementCDescriptionLabel);

        contentPane.add(dFinCreaseAccordion4MeasurementADescriptionLabel);
        contentPane.add(dFinCreaseAccordion4MeasurementBDescriptionLabel);
        contentPane.add(dFinCreaseAccordion4MeasurementCDescriptionLabel);
        contentPane.add(dFinCreaseAccordion4MeasurementDDescriptionLabel);

        contentPane.add(dFinCreaseAccordion5MeasurementADescriptionLabel);
        contentPane.add(dFinCreaseAccordion5MeasurementBDescriptionLabel);
        contentPane.add(dFinCreaseAccordion5MeasurementCDescriptionLabel);
        contentPane.add(dFinCreaseAccordion5MeasurementDDescriptionLabel);
        contentPane.add(dFinCreaseAccordion5MeasurementEDescriptionLabel);

        contentPane.add(createSeparator());
        contentPane.add(createHelpButton());
        contentPane.add(okButton);
        contentPane.add(cancelButton);

        return contentPane;
    }

    private void createFeedButtons() {
        ButtonGroup feedButtonGroup = new ButtonGroup();
        feedButtonGroup.add(longEdgeFeedRadioButton);
        feedButtonGroup.add(shortEdgeFeedRadioButton);
        longEdgeFeedRadioButton.setSelected(true);
        longEdgeFeedRadioButton.addKeyListener(new EscapeKeyAdapter());
        longEdgeFeedRadioButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                setPaperDirection();
                initializeFoldObject();
            }
        });
        shortEdgeFeedRadioButton.addKeyListener(new EscapeKeyAdapter());
        shortEdgeFeedRadioButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                setPaperDirection();
                initializeFoldObject();
            }
        });
    }

    private static JPanel createFoldTypePanel() {
        JPanel foldTypePanel = new JPanel();
        foldTypePanel.setBorder(BorderFactory.createLineBorder(XeroxThemeColors.BLACK));
        foldTypePanel.setBounds(new ResourcePosition("D2GProfileDialog_foldTypePanel"));

        return foldTypePanel;
    }

    private MTextField createNameField() {
        MTextField nameField = new MTextField();
        nameField.setBounds(new ResourcePosition("D2GProfileDialog_nameTextField"));
        nameField.setFont(new ResourceMString("D2GProfileDialog_nameTextField").getMFont());
        nameField.addKeyListener(new EscapeKeyAdapter());
        nameField.setDocument(new FileNameDocument(64, nameField));
        return nameField;
    }


    private Component createNameLabel() {
        MLabel nameLabel = new MLabel("D2GProfileDialog_nameLabel");
        return nameLabel;
    }

    private Component createFoldTypeLabel() {
        MLabel foldTypeLabel = new MLabel("D2GProfileDialog_foldTypeLabel");
        return foldTypeLabel;
    }

    private MComboBox createFoldTypeCombo() {

        MComboBox foldTypeCombo = new MComboBox("D2GProfileDialog_foldTypeComboBox");

        RowCellRenderer rowRenderer = new RowCellRenderer();
        rowRenderer.setLabelFont(new ResourceMString("D2GProfileDialog_foldDescriptionFoldEqualsString").getMFont());
        foldTypeCombo.setRenderer(rowRenderer);

        foldTypeCombo.setFont(new ResourceMString("D2GProfileDialog_foldDescriptionFoldEqualsString").getMFont());

        foldTypeCombo.setName("ComboBox42");

        final FoldTypeComboBoxLayoutManager fold = new FoldTypeComboBoxLayoutManager();

        foldTypeCombo.setLayout(fold);

        // rename the arrow button so it is styled as a tall combo box arrow
        for (Component component : foldTypeCombo.getComponents()) {
            if (component.getName() != null) if (component.getName().equals("ComboBox.arrowButton"))
                component.setName("TallComboBox.arrowButton");
        }
        foldTypeCombo.addKeyListener(new EscapeKeyAdapter());
        return foldTypeCombo;
    }

    private void setFoldTypeAddItemListener(MComboBox foldTypeCombo) {
        foldTypeCombo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent itemEvent) {
                if (ItemEvent.SELECTED == itemEvent.getStateChange()) {
                    if (!initializing) {
                        setFoldType();
                        resetPaperSizeCombo();
                    }
                    resetDFinData();
                    initializeFoldObject();
                    initializeCreaseObject();
                    updateCondition();
                }
            }
        });
    }

    private JSeparator createBiMultiSeparator() {
        JSeparator biMultiSeparator = new JSeparator(SwingConstants.HORIZONTAL);
        biMultiSeparator.setName("HorizontalSeparator");
        biMultiSeparator.setBounds(new ResourcePosition("D2GProfileDialog_horizontalBookletSeparator"));
        return biMultiSeparator;
    }

    private JSeparator createBiMultiVerticalSeparator() {
        JSeparator biMultiVerticalSeparator = new JSeparator(SwingConstants.VERTICAL);
        biMultiVerticalSeparator.setName("VerticalSeparator");
        biMultiVerticalSeparator.setBounds(new ResourcePosition("D2GProfileDialog_verticalBookletSeparator"));
        return biMultiVerticalSeparator;
    }

    private MLabel createSheetsInSet1BiMultiLabel() {
        MLabel sheetsInSet1BiMultiLabel = new MLabel("D2GProfileDialog_sheetsInSetBiMultiSet1Label");
        return sheetsInSet1BiMultiLabel;
    }

    private MLabel createSheetsInSet1Label() {
        MLabel sheetsInSet1Label = new MLabel("D2GProfileDialog_sheetsInSetBookletSet1Label");
        return sheetsInSet1Label;
    }

    private MLabel createSheetsInSet1Text() {
        MLabel sheetsInSet1Text = new MLabel("D2GProfileDialog_sheetsInSetBookletSet1TextLabel");
        sheetsInSet1Text.setOpaque(true);
        sheetsInSet1Text.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        sheetsInSet1Text.setBorder(
            BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK), BorderFactory
                .createEmptyBorder(5, 5, 3, 3)));
        sheetsInSet1Text.setBackground(new Color(224, 230, 242));
        sheetsInSet1Text.setText(new FixMString(2));
        sheetsInSet1Text.setHorizontalAlignment(SwingConstants.RIGHT);

        return sheetsInSet1Text;
    }

    private MLabel createSheetsInSet2Label() {
        MLabel sheetsInSet2Label = new MLabel("D2GProfileDialog_sheetsInSetBookletSet2Label");
        return sheetsInSet2Label;
    }
	
	// Closes the dialog when ESC is pressed
	private class EscapeKeyAdapter extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				doCancelAction();
			}
		}
	}
    
    private SoundableSpinner createSheetsInSet1BiMultiSpinner() {
        SoundableSpinner spinner = new SoundableSpinner();
        spinner.setBounds(new ResourcePosition("D2GProfileDialog_sheetsInSetBiMultiSet1Spinner"));
        SpinnerModel model =
                           new SoundableSpinnerModel(5.0, 2.0, 5.0, 1.0);
        spinner.setModel(model);
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor ste =
                                   new SoundableSpinnerEditor(spinner, "###", 1);
        ste.getTextField()
                          .setFont(new ResourceMFont("Standard_SpinBox_Label"));
        ste.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(ste);
        spinner.addChangeListener(new ChangeListener() {
            
            public void stateChanged(ChangeEvent e) {
                if (!initializing) {
                    setSheetsInSet1BiMulti();
                }
            }
        });
        return spinner;
    }
    
    private SoundableSpinner createSheetsInSet2Spinner() {
        SoundableSpinner spinner = new SoundableSpinner();
        spinner.setBounds(new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet2Spinner"));
        SpinnerModel model =
                           new SoundableSpinnerModel(3.0, 3.0, 15.0, 1.0);
        spinner.setModel(model);
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor ste =
                                   new SoundableSpinnerEditor(spinner, "###", 2);
        ste.getTextField()
                          .setFont(new ResourceMFont("Standard_SpinBox_Label"));
        ste.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(ste);
        spinner.addChangeListener(new ChangeListener() {
            
            public void stateChanged(ChangeEvent e) {
                if (!initializing) {
                    setSheetsInSet2();
                }
            }
        });
        return spinner;
    }
    
    private MLabel createSheetsInSet1BiMultiRange() {
        MLabel sheetsInSetBiMultiSet1RangeLabel =
                                                new MLabel("D2GProfileDialog_sheetsInSetBiMultiSet1RangeLabel");
        return sheetsInSetBiMultiSet1RangeLabel;
    }
    
    private MLabel createSheetsInSet2Range() {
        MLabel sheetsInSet2rangeLabel =
                                      new MLabel("D2GProfileDialog_sheetsInSetBookletSet2RangeLabel");
        return sheetsInSet2rangeLabel;
    }
    
    private MLabel createSheetsInSet2Text() {
        MLabel sheetsInSet2textLabel =
                                     new MLabel("D2GProfileDialog_sheetsInSetBookletSet2TextLabel");
        sheetsInSet2textLabel.setOpaque(true);
        sheetsInSet2textLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        sheetsInSet2textLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK),
                                                                           BorderFactory.createEmptyBorder(5,
                                                                                                           5,
                                                                                                           3,
                                                                                                           3)));
        sheetsInSet2textLabel.setBackground(new Color(224, 230, 242));
        sheetsInSet2textLabel.setFont(new ResourceMString("D2GProfileDialog_sheetsInSetBookletSet2TextLabel").getMFont());
        FixMString fms = new FixMString(3);
        sheetsInSet2textLabel.setText(fms);
        sheetsInSet2textLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        return sheetsInSet2textLabel;
    }
    
    private JLabel createImageBiFoldLabel() {
        JLabel imageFoldLabel = new JLabel();
        imageFoldLabel.setSize(new ResourcePosition("D2GProfileDialog_imageBiSingleALabel").getSize());
        ViewUtils.setBlankMargin(imageFoldLabel);
        return imageFoldLabel;
    }
    
    private JLabel createImageCFoldLabel() {
        JLabel imageFoldLabel = new JLabel();
        imageFoldLabel.setSize(new ResourcePosition("D2GProfileDialog_imageCFoldALabel").getSize());
        ViewUtils.setBlankMargin(imageFoldLabel);
        return imageFoldLabel;
    }
    
    private JLabel createImageZFoldLabel() {
        JLabel imageFoldLabel = new JLabel();
        imageFoldLabel.setSize(new ResourcePosition("D2GProfileDialog_imageZFoldALabel").getSize());
        ViewUtils.setBlankMargin(imageFoldLabel);
        return imageFoldLabel;
    }
    
    private JLabel createImageZFoldHalfLabel() {
        JLabel imageFoldLabel = new JLabel();
        imageFoldLabel.setSize(new ResourcePosition("D2GProfileDialog_imageZFoldHalfALabel").getSize());
        ViewUtils.setBlankMargin(imageFoldLabel);
        return imageFoldLabel;
    }
    
    private JLabel createImageLabel(String id) {
        JLabel imageFoldLabel = new JLabel();
        imageFoldLabel.setSize(new ResourcePosition(id).getSize());
        ViewUtils.setBlankMargin(imageFoldLabel);
        return imageFoldLabel;
    }
    
    private MLabel createFoldDescriptionLabel() {
        MLabel foldDescriptionTitleLabel =
                                         new MLabel("D2GProfileDialog_foldDescriptionBiSingleTitleLabel");
        return foldDescriptionTitleLabel;
    }
    
    private MLabel createStapleDescriptionLabel() {
        MLabel stapleDescriptionLabel =
                                      new MLabel("D2GProfileDialog_stapleDescriptionBookletSet1Label");
        return stapleDescriptionLabel;
    }
    
    private MLabel createCreaseDescriptionLabel() {
        MLabel foldDescriptionTitleLabel =
                                         new MLabel("D2GProfileDialog_creaseDescriptionBiSingleTitleLabel");
        return foldDescriptionTitleLabel;
    }
    
    private MLabel createRelativeLabel() {
        MLabel foldRelativeLabel =
                                 new MLabel("D2GProfileDialog_foldDescriptionBiSingleLabel");
        return foldRelativeLabel;
    }
    
    private MLabel createPositionText() {
        MLabel absolutePositionTxt = new MLabel("D2GProfileDialog_foldDescriptionBiSingleAbsolutePositionLabel");
        absolutePositionTxt.setOpaque(true);
        absolutePositionTxt.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        absolutePositionTxt.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK),
                                                                         BorderFactory.createEmptyBorder(5,
                                                                                                         5,
                                                                                                         3,
                                                                                                         3)));
        absolutePositionTxt.setBackground(new Color(224, 230, 242));
        return absolutePositionTxt;
    }
    
    private MLabel createFoldOffsetALabel() {
        MLabel foldOffsetLabelA = new MLabel("D2GProfileDialog_aValueBiSingleLabel");
        return foldOffsetLabelA;
    }
    
    private MLabel createFoldOffsetBLabel() {
        MLabel foldOffsetLabelB = new MLabel("D2GProfileDialog_bValueBiSingleLabel");
        return foldOffsetLabelB;
    }
    
    private MLabel createFoldOffsetCLabel() {
        MLabel foldOffsetLabelC = new MLabel("D2GProfileDialog_cValueBookletCreaseLabel");
        return foldOffsetLabelC;
    }
    
    private MLabel createFoldOffsetDLabel() {
        MLabel foldOffsetLabelD = new MLabel("D2GProfileDialog_dValueCreaseAccordion4FoldLabel");
        return foldOffsetLabelD;
    }
    
    private MLabel createFoldOffsetELabel() {
        MLabel foldOffsetLabelE = new MLabel("D2GProfileDialog_eValueCreaseAccordion5FoldLabel");
        return foldOffsetLabelE;
    }
    
    private MLabel createAbsoluteText() {
        MLabel absoluteTxt =
                           new MLabel("D2GProfileDialog_aValueBiSingleAbsoluteTextLabel");
        absoluteTxt.setOpaque(true);
        absoluteTxt.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        absoluteTxt.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK),
                                                                 BorderFactory.createEmptyBorder(5,
                                                                                                 5,
                                                                                                 3,
                                                                                                 3)));
        absoluteTxt.setBackground(new Color(224, 230, 242));
        absoluteTxt.setHorizontalAlignment(SwingConstants.RIGHT);
        return absoluteTxt;
    }
    
    private MLabel createFoldOffsetRangeLabel() {
        MLabel foldOffsetRangeLabelA = new MLabel("D2GProfileDialog_aValueBiSingleRangeLabel");
        return foldOffsetRangeLabelA;
    }
    
    private MLabel createLabel(String id) {
        MLabel foldOffsetRangeLabelA = new MLabel(id);
        return foldOffsetRangeLabelA;
    }
    
    private SoundableSpinner createFoldOffsetSpinner(double init, double min,
                                                     double max, double step) {
        SoundableSpinner foldOffsetSpinner = new SoundableSpinner();
        Dimension size =
                       new ResourcePosition("D2GProfileDialog_aValueBookletSet1Spinner").getSize();
        foldOffsetSpinner.setSize(size);
        SpinnerModel model =
                           new SoundableSpinnerModel(init, min, max, step);
        foldOffsetSpinner.setModel(model);
        foldOffsetSpinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor ste =
                                   new SoundableSpinnerEditor(foldOffsetSpinner, "##0.0", 4, false);
        ste.getTextField()
                          .setFont(new ResourceMFont("Standard_SpinBox_Label"));
        ste.getTextField().setDocument(new FoldAdjustmentDocument(ste));
        ste.getTextField().addKeyListener(new EscapeKeyAdapter());
        foldOffsetSpinner.setEditor(ste);
        ste.setDocument(new MinusDecimalEnableDocument(5, ste.getTextField()));
        return foldOffsetSpinner;
    }
    
    private MComboBox createFoldDescriptionCombo() {
        MComboBox foldDescriptionCombo = new MComboBox();
        Dimension size = new ResourcePosition("D2GProfileDialog_foldDescriptionBookletSet1ComboBox").getSize();
        foldDescriptionCombo.setSize(size);
        foldDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_foldDescriptionFoldEqualsString"));
        foldDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_foldDescriptionLeftFoldString"));
        foldDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_foldDescriptionRightFoldString"));
        foldDescriptionCombo.setFont(new ResourceMString("D2GProfileDialog_foldDescriptionLeftFoldString").getMFont());
        foldDescriptionCombo.addKeyListener(new EscapeKeyAdapter());
        return foldDescriptionCombo;
    }
    
    private ResourceMString getFoldDescriptionString(FoldState foldState) {
        if (FoldState.LEFT_LONGER == foldState) {
            return new ResourceMString("D2GProfileDialog_foldDescriptionLeftFoldString");
        } else if (FoldState.RIGHT_LONGER == foldState) {
            return new ResourceMString("D2GProfileDialog_foldDescriptionRightFoldString");
        }
        return new ResourceMString("D2GProfileDialog_foldDescriptionFoldEqualsString");
    }
    
    private MComboBox createStapleDescriptionCombo() {
        MComboBox stapleDescriptionCombo = new MComboBox();
        Dimension size =
                       new ResourcePosition("D2GProfileDialog_stapleDescriptionBookletSet1ComboBox").getSize();
        stapleDescriptionCombo.setSize(size);
        stapleDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_stapleDescriptionOnFoldStapleString"));
        stapleDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_stapleDescriptionLeftStapleString"));
        stapleDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_stapleDescriptionRightStapleString"));
        stapleDescriptionCombo.setFont(new ResourceMString("D2GProfileDialog_stapleDescriptionLeftStapleString").getMFont());
        stapleDescriptionCombo.addKeyListener(new EscapeKeyAdapter());
        return stapleDescriptionCombo;
    }
    
    private ResourceMString getStapleDescriptionString(StaplePosition staplePosition) {
        if (StaplePosition.LEFT == staplePosition) {
            return new ResourceMString("D2GProfileDialog_stapleDescriptionLeftStapleString");
        } else if (StaplePosition.RIGHT == staplePosition) {
            return new ResourceMString("D2GProfileDialog_stapleDescriptionRightStapleString");
        }
        return new ResourceMString("D2GProfileDialog_stapleDescriptionOnFoldStapleString");
    }
    
    private ResourceMString getCreasePositionString(CreasePosition creasePosition) {
        if (CreasePosition.LEFT == creasePosition) {
            return new ResourceMString("D2GProfileDialog_creaseDescriptionLeftCreaseString");
        } else if (CreasePosition.RIGHT == creasePosition) {
            return new ResourceMString("D2GProfileDialog_creaseDescriptionRightCreaseString");
        }
        return new ResourceMString("D2GProfileDialog_creaseDescriptionOnCreaseString");
    }
    
    private Component createPaperSizeLabel() {
        MLabel paperSizeLabel = new MLabel("D2GProfileDialog_paperSizeLabel");
        return paperSizeLabel;
    }
    
    private MComboBox createPaperSizeCombo() {
        final MComboBox paperSizeComboBox = new MComboBox("D2GProfileDialog_paperSizeComboBox");
        paperSizeComboBox.setFont(new ResourceMString("D2GProfileDialog_paperSizeComboBox").getMFont());
        paperSizeComboBox.addPopupMenuListener(new PopupMenuListener() {
            
            private boolean cancel = false;
            
            public void popupMenuCanceled(PopupMenuEvent e) {
                cancel = true;
            }
            
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    
                    public void run() {
                        // The last entry stands for the custom size and opens its dialog.
                        if (!cancel && paperSizeComboBox.hasFocus()
                            && (ProfileUtils.isBiFold(dFinFoldType)
                                || ProfileUtils.isCreaseFold(dFinFoldType))
                            && paperSizeComboBox.getSelectedIndex() == paperSizeComboBox.getItemCount() - 1) {
                            showCustomPaperSizeDialog();
                        }
                    }
                });
            }
            
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                cancel = false;
            }
        });
        paperSizeComboBox.addKeyListener(new EscapeKeyAdapter());
        return paperSizeComboBox;
    }
    
    private void setPaperSizeAddItemListener(final MComboBox combo) {
        combo.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent e) {
                int selected = e.getStateChange();
                if (selected == ItemEvent.SELECTED) {
                    if (!paperSizeInitializing
                        && (ProfileUtils.isBiFold(dFinFoldType)
                            || ProfileUtils.isCreaseFold(dFinFoldType))) {
                        if (paperSizeCombo.getSelectedIndex() == paperSizeCombo.getItemCount() - 1) {
                            if (!initializing) {
                                showCustomPaperSizeDialog();
                                return;
                            }
                        } else {
                            dfinPaperSize =
                                          ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSize();
                            dfinPaperSizeUnit =
                                              ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSizeUnit();
                            paperSizeCombo.removeItemAt(paperSizeCombo.getItemCount() - 1);
                            paperSizeCombo.addItem(new PaperSizeData(null));
                        }
                    }
                    
                    setPaperSize();
                    setCustomSizeFeedEdge();
                    resetDFinData();
                    initializeFoldObject();
                    initializeCreaseObject();
                    updateCondition();
                }
            }
        });
    }
    
    private void showCustomPaperSizeDialog() {
        if (!getCustomPaperSizeDialog().isVisible() && !isShowing) {
            isShowing = true;
            paperSizeCombo.hidePopup();
            SwingUtilities.invokeLater(new Runnable() {
                
                public void run() {
                    PaperSizeData paperSizeData =
                                                (PaperSizeData) paperSizeCombo.getItemAt(paperSizeCombo.getItemCount() - 1);
                    if (paperSizeData.getPaperSize() != null) {
                        getCustomPaperSizeDialog().openDialog(dfinPaperSize,
                                                              dfinPaperSizeUnit,
                                                              dFinFoldType);
                    } else {
                        getCustomPaperSizeDialog().openDialog(new PaperSize(1820,
                                                                            2100),
                                                              StockSetupUtils.getDefaultPaperSizeUnit(),
                                                              dFinFoldType);
                    }
                }
            });
        }
    }
    
    private CustomPaperSizeDialog getCustomPaperSizeDialog() {
        if (customPaperSizeDialog == null) {
            customPaperSizeDialog = new D2GCustomPaperSizeDialog(null);
            customPaperSizeDialog.addCustomPaperSizeDialogListener(new CustomPaperSizeDialogListenerImpl());
        }
        return customPaperSizeDialog;
    }
    
    private class CustomPaperSizeDialogListenerImpl
                                                   implements
                                                   CustomPaperSizeDialog.CustomPaperSizeDialogListener {
        
        public void okClosed() {
            dfinPaperSize = customPaperSizeDialog.getInputPaperSize();
            setPaperSizeUnit(customPaperSizeDialog.getSelectedUnit());
            updatePaperSizeCombo();
            setCustomPaperSizeItemToComboBox();
            setCustomSizeFeedEdge();
            resetDFinData();
            initializeFoldObject();
            initializeCreaseObject();
            updateCondition();
            isShowing = false;
        }
        
        public void cancelClosed() {
            if (D2GProfile.this.isVisible()) {
                updatePaperSizeCombo();
                initializing = true;
                paperSizeInitializing = true;
                if (!dfinPaperSize.isStandard()) {
                    setCustomPaperSizeItemToComboBox();
                }
                selectPaperSize(dfinPaperSize);
                initializing = false;
                paperSizeInitializing = false;
            }
            isShowing = false;
        }
        
        public void okWithWeightValidationClosed(int adjustedWeightValue) {
            isShowing = false;
        }
        
        public void okWithPaperTypeValidationClosed() {
            isShowing = false;
        }
        
        public void okWithCoatingTypeValidationClosed() {
            isShowing = false;
        }
        
        public void okWithHighGlossValidationClosed() {
            isShowing = false;
        }
    }
    
    private void setCustomSizeFeedEdge() {
        PaperSizeData data = (PaperSizeData) paperSizeCombo.getSelectedItem();
        if (data == null) {
            logger.debug("paperSizeCombo not select.");
            return;
        }
        PaperSize paperSize = data.getPaperSize();
        if (paperSize.isStandard()) {
            logger.debug("paperSize is standard.");
            return;
        }
        
        if (paperSize.getSizeInProcess() < paperSize.getSizeCrossProcess()) {
            longEdgeFeedRadioButton.setSelected(true);
        } else {
            shortEdgeFeedRadioButton.setSelected(true);
        }
    }
    
    private void selectPaperSize(PaperSize paperSize) {
        boolean isStandard = paperSize.isStandard();
        for (int i = 0; i < paperSizeCombo.getItemCount(); i++) {
            PaperSizeData data = (PaperSizeData) paperSizeCombo.getItemAt(i);
            if (isStandard) {
                if (paperSize.equals(data.getPaperSize())
                    && data.getPaperSize().isStandard()) {
                    paperSizeCombo.setSelectedIndex(i);
                    return;
                }
            } else {
                if (paperSize.equals(data.getPaperSize())
                    && !data.getPaperSize().isStandard()) {
                    paperSizeCombo.setSelectedIndex(i);
                    return;
                }
            }
        }
        
        logger.debug("selectPaperSize: specified PaperSize not found.");
        paperSizeCombo.setSelectedIndex(0);
    }

    private class PaperTypeData implements RowData{

        private final Stock.PaperType paperType;
        private final String fileName;
        private final MString text;

        private PaperTypeData(final Stock.PaperType paperType){
            this.paperType = paperType;
            this.fileName = ProfileUtils.getIconNameByPaperType(paperType);
            this.text = TrayUtils.getPaperTypeString(paperType);
        }

        @Override
        public String getFileName() {
            return this.fileName;
        }

        private Stock.PaperType getPaperType() {
            return this.paperType;
        }

        @Override
        public MString getText() {
            return this.text;
        }
    }

    private void setCustomPaperSizeItemToComboBox(){
        PaperSizeData paperSizeData = new PaperSizeData(dfinPaperSize, dfinPaperSizeUnit);
        int addedPosition = isAddedPaperSize(paperSizeData.getString());
        if(addedPosition >= 0){
            paperSizeCombo.setSelectedIndex(addedPosition);
        }else {
            // the new custom entry replaces the previous one just before it
            paperSizeCombo.addItem(paperSizeData);
            selectPaperSize(dfinPaperSize);
            paperSizeCombo.removeItemAt(paperSizeCombo.getItemCount() - 2);
        }
    }

    private int isAddedPaperSize(final String fileName) {
        for(int index = 0; index < paperSizeCombo.getItemCount() - 1; ++index) {
            final PaperSizeData data = (PaperSizeData)paperSizeCombo.getItemAt(index);
            if(data.getString().equals(fileName)) {
                return index;
            }
        }
        return -1;
    }

    private Component createCoatingLabel() {
        MLabel label = new MLabel("D2GProfileDialog_coatingLabel");
        return label;
    }

    private MComboBox createCoatingCombo() {
        MComboBox combo = new MComboBox("D2GProfileDialog_coatingComboBox");
        combo.setName("ComboBox16");
        D2GProfile.RowCellRenderer renderer = new D2GProfile.RowCellRenderer();
        renderer.setLabelFont(new ResourceMString("D2GProfileDialog_coatingComboBox").getMFont());
        combo.setRenderer(renderer);
        combo.addItem(new CoatingData(Stock.CoatingType.UNCOATED));
        combo.addItem(new CoatingData(Stock.CoatingType.COATED));
        combo.addItem(new CoatingData(Stock.CoatingType.MATTE_COATED));
        combo.addItem(new CoatingData(Stock.CoatingType.CAST_COATED));
        combo.setFont(new ResourceMString("D2GProfileDialog_coatingComboBox").getMFont());
        combo.addKeyListener(new EscapeKeyAdapter());
        return combo;
    }

    private void setCoatingAddItemListener(MComboBox comboBox){
        comboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(final ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    setCoatingType();
                    resetTrimmerCreaseCondition();
                    initializeTrimmerCreaseObject();
                    updateCondition();
                    return;
                }
            }
        });
    }

    private Component createPaperTypeLabel() {
        MLabel label = new MLabel("D2GProfileDialog_paperTypeLabel");
        return label;
    }

    private MComboBox createPaperTypeCombo() {
        MComboBox combo = new MComboBox("D2GProfileDialog_paperTypeComboBox");
        combo.setName("ComboBox16");
        D2GProfile.RowCellRenderer renderer = new D2GProfile.RowCellRenderer();
        renderer.setLabelFont(new ResourceMString("D2GProfileDialog_paperTypeComboBox").getMFont());
        combo.setRenderer(renderer);
        combo.addItem(new PaperTypeData(Stock.PaperType.PLAIN));
        combo.setFont(new ResourceMString("D2GProfileDialog_paperTypeComboBox").getMFont());
        combo.setEnabled(false);
        combo.setForeground(Color.BLACK);
        combo.addKeyListener(new EscapeKeyAdapter());
        return combo;
    }

    private void setPaperTypeAddItemListener(MComboBox comboBox){
        comboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(final ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    setPaperType();
                    resetTrimmerCreaseCondition();
                    initializeTrimmerCreaseObject();
                    updateCondition();
                    return;
                }
            }
        });
    }

    private MLabel createWeightLabel() {
        MLabel label = new MLabel("D2GProfileDialog_weightLabel");
        return label;
    }

    private SoundableSpinner createWeightSpinner() {
        SoundableSpinner spinner = new SoundableSpinner();
        spinner.setBounds(new ResourcePosition("D2GProfileDialog_weightSpinner"));
        spinner.setModel(new SoundableSpinnerModel(90.0, 52.0, 350.0, 1.0));
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, "###", 3);
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        return spinner;
    }

    private void setWeightAddChangeListener(SoundableSpinner spinner){
        spinner.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(final ChangeEvent e) {
                if (!initializing){
                    setPaperWeight();
                    if (changeTrimmerCreaseWeightCheck()){
                        resetTrimmerCreaseCondition();
                        initializeTrimmerCreaseObject();
                    }
                    updateCondition();
                }
            }
        });
    }

    private MLabel createWeightRange() {
        MLabel label = new MLabel("D2GProfileDialog_weightRangeLabel");
        return label;
    }

    private Component createSeparator() {
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("D2GProfileDialog_baseSeparator"));
        return separator;
    }

    private MButton createHelpButton() {
        MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition("D2GProfileDialog_helpButton"));
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                HelpKit.getInstance().openDialog("profiles5.html");
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());
        return button;
    }

    private MButton createTestPrintSet1Button() {
        MButton button = new MButton("D2GProfileDialog_testPrintBiSingleButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                setNumber = 1;
                doTestPrintAction();
            }
        });
        return button;
    }

    private MButton createTestPrintSet2Button() {
        MButton button = new MButton("D2GProfileDialog_testPrintBiSingleButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                setNumber = 2;
                doTestPrintAction();
            }
        });
        return button;
    }

    private void doTestPrintAction() {
        setFileName();
        D2GFoldAdjustmentTestPrint.getInstance().openDialog(reflectDFinDataForTestPrint(), setNumber);
    }

    private MButton createOKButton() {
        MButton button = new MButton("D2GProfileDialog_okButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                doOkAction();
            }
        });
        return button;
    }

    private void doOkAction() {
        if (null == nameField.getText() || "".equals(nameField.getText())) {
            PopupDialog.show(
                    PopupDialog.DialogType.ERROR_TYPE,
                    new ResourceMString("PopupDialog_043ShortString"),
                    new ResourceMString("PopupDialog_043LongString")
            );
        } else {
            setFileName();
            if (instance.orignalFileName.equals(dfinFileName) || !ProfileUtils.isRegisted(dfinFileName)) {
                setInnerInfo(0);
                reflectDFinData();
                write();
            } else {
                instance.getOverwriteDialog().setVisible(true);
            }
        }
    }

    private void write() {
        try {
            profile.write();
        } catch (final ResourceAlreadyInUseException e) {
            PopupDialog.show(
                    PopupDialog.DialogType.ERROR_TYPE,
                    new ResourceMString("PopupDialog_023ShortString"),
                    new ResourceMString("PopupDialog_023LongString")
            );
            return;
        } catch (final IllegalResourceNameException e) {
            FileValidationResourceErrorPopup.showIllegalResourceNameException();
            return;
        } catch (final ModelResultException e) {
            ProfileDialog.disposeAllProfileWindows();
            ResourceErrorPopup.showSaveErrorPopup(instance.profile.getFileName());
        }

        ProfileKit.fireUpdateDFinFoldProfileEvent(dfinFileName);
        doCancelAction();
    }

    private void resetDFinData(){
        if (!initializing) {
            this.dFinBiFoldSingleState = DFinFoldFile.FoldState.SAME_LENGTH;
            this.dFinBiFoldNumberOfSheet = 5;
            this.dFinBookletNumberOfSheet = getSheetsInSetBooklet();
            this.dFinBiFoldMultiStateSet1 = DFinFoldFile.FoldState.SAME_LENGTH;
            this.dFinBookletStateSet1 = DFinFoldFile.FoldState.SAME_LENGTH;
            this.dFinBookletStateSet2 = DFinFoldFile.FoldState.SAME_LENGTH;
            this.dFinBookletStaplePositionSet1 = DFinFoldFile.StaplePosition.ON_FOLD;
            this.dFinBookletStaplePositionSet2 = DFinFoldFile.StaplePosition.ON_FOLD;

            this.dFinBiFoldSingleCreasePosition =DFinFoldFile.CreasePosition.ON_FOLD;
            this.dFinBiFoldMultiCreasePosition =DFinFoldFile.CreasePosition.ON_FOLD;
            this.dFinBookletStapleCreasePosition =DFinFoldFile.CreasePosition.ON_FOLD;

            this.dFinBiFoldSingleMeasurementA = 0;
            this.dFinBiFoldSingleMeasurementB = 0;
            this.dFinBiFoldMultiMeasurementASet1 = 0;
            this.dFinBiFoldMultiMeasurementB = 0;
            this.dFinBiBookletMeasurementASet1 = 0;
            this.dFinBiBookletMeasurementASet2 = 0;
            this.dFinBiBookletMeasurementBSet1 = 0;
            this.dFinBiBookletMeasurementBSet2 = 0;
            this.dFinBiBookletMeasurementC = 0;
            this.dFinCFoldMeasurementA = 0;
            this.dFinCFoldMeasurementB = 0;
            this.dFinZFoldMeasurementA = 0;
            this.dFinZFoldMeasurementB = 0;
            this.dFinZFoldHalfMeasurementA = getZFoldHalfOffsetDefault();
            this.dFinZFoldHalfMeasurementB = 0;
            this.dFinCreaseBiFoldSingleMeasurementA = 0;
            this.dFinCreaseCFoldMeasurementA = 0;
            this.dFinCreaseCFoldMeasurementB = 0;
            this.dFinCreaseZFoldMeasurementA = 0;
            this.dFinCreaseZFoldMeasurementB = 0;
            this.dFinCreaseZFoldHalfMeasurementA = 0;
            this.dFinCreaseZFoldHalfMeasurementB = getCreaseZFoldHalfOffsetDefault();
            this.dFinCreaseDoubleGateMeasurementA = 0;
            this.dFinCreaseDoubleGateMeasurementB = 0;
            this.dFinCreaseDoubleGateMeasurementC = 0;

            this.dFinCreaseParallelMeasurementA = 0;
            this.dFinCreaseParallelMeasurementB = 0;
            this.dFinCreaseParallelMeasurementC = 0;
            this.dFinCreaseAccordion3MeasurementA = 0;
            this.dFinCreaseAccordion3MeasurementB = 0;
            this.dFinCreaseAccordion3MeasurementC = 0;
            this.dFinCreaseAccordion4MeasurementA = 0;
            this.dFinCreaseAccordion4MeasurementB = 0;
            this.dFinCreaseAccordion4MeasurementC = 0;
            this.dFinCreaseAccordion4MeasurementD = 0;
            this.dFinCreaseAccordion5MeasurementA = 0;
            this.dFinCreaseAccordion5MeasurementB = 0;
            this.dFinCreaseAccordion5MeasurementC = 0;
            this.dFinCreaseAccordion5MeasurementD = 0;
            this.dFinCreaseAccordion5MeasurementE = 0;
            this.dPaperDirection = getDefaultPaperDirection();

            this.reletiveZFoldHalfMeasurementA = 0;
            this.reletiveCreaseZFoldHalfMeasurementB = 0;
        }
    }

    private Tray.PaperDirection getDefaultPaperDirection() {
        PaperSizeData paperSizeData = (PaperSizeData) paperSizeCombo.getSelectedItem();
        if (paperSizeData == null) {
            logger.debug("paperSizeCombo not select.");
            return Tray.PaperDirection.SEF;
        }

        PaperSize paperSize = paperSizeData.getPaperSize();
        if (paperSize.isStandard()) {
            return Tray.PaperDirection.SEF;
        }

        if (paperSize.getSizeInProcess() < paperSize.getSizeCrossProcess()) {
            return Tray.PaperDirection.LEF;
        } else {
            return Tray.PaperDirection.SEF;
        }
    }

    private int getZFoldHalfOffsetDefault() {
        int value = 0;
        if (null != paperSizeCombo.getSelectedItem()){
            PaperSize paperSize = ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSize();
            int zHalfSize = 0;
            if (shortEdgeFeedRadioButton.isSelected()){
                if (paperSize.getSizeCrossProcess() < paperSize.getSizeInProcess()){
                    zHalfSize = paperSize.getSizeInProcess();
                }else {
                    zHalfSize = paperSize.getSizeCrossProcess();
                }
            }else {
                if (paperSize.getSizeCrossProcess() < paperSize.getSizeInProcess()){
                    zHalfSize = paperSize.getSizeCrossProcess();
                }else {
                    zHalfSize = paperSize.getSizeInProcess();
                }
            }
            value = ProfileUtils.getZFoldRoundHalfUpValue(zHalfSize);
        }
        return value;
    }

    private int getCreaseZFoldHalfOffsetDefault(){
        int value = 0;
        if (null != paperSizeCombo.getSelectedItem()){
            PaperSize paperSize = ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSize();
            int zHalfSize = 0;
            if (shortEdgeFeedRadioButton.isSelected()){
                if (paperSize.getSizeCrossProcess() < paperSize.getSizeInProcess()){
                    zHalfSize = paperSize.getSizeInProcess();
                }else {
                    zHalfSize = paperSize.getSizeCrossProcess();
                }
            }else {
                if (paperSize.getSizeCrossProcess() < paperSize.getSizeInProcess()){
                    zHalfSize = paperSize.getSizeCrossProcess();
                }else {
                    zHalfSize = paperSize.getSizeInProcess();
                }
            }
            value = ProfileUtils.getZFoldRoundHalfUpValue(zHalfSize);
        }
        return value;
    }
	
	private void reflectDFinData() {
		if( !initializing ) {
			profile.setFileName(dfinFileName);
			profile.setPaperSize(dfinPaperSize);
			profile.setPaperSizeUnit(dfinPaperSizeUnit);
			profile.setCoatingType(dfinCoatingType);
			profile.setPaperType(dfinPaperType);
			profile.setPaperWeight(dfinPaperWeight);			
			profile.setPaperDirection(dPaperDirection);
			profile.setFoldType(dFinFoldType);
			profile.setTrimCreasePaperLoopAmount1(dFinTrimCreasePaperLoopAmount1);
			profile.setTrimCreasePaperLoopAmount2(dFinTrimCreasePaperLoopAmount2);
			profile.setCreasePressure(dFinCreasePressure);
			profile.setBiFoldSingleAdjustment( dFinBiFoldSingleState, dFinBiFoldSingleMeasurementA );
			profile.setBiFoldSingleCreaseAdjustment( dFinBiFoldSingleCreasePosition, dFinBiFoldSingleMeasurementB );
			profile.setBiFoldMultipleNumberOfSheets( dFinBiFoldNumberOfSheet );
			profile.setBiFoldMultipleAdjustment( dFinBiFoldMultiStateSet1, dFinBiFoldMultiMeasurementASet1 );
			profile.setBiFoldMultipleCreaseAdjustment( dFinBiFoldMultiCreasePosition, dFinBiFoldMultiMeasurementB );
			profile.setBookletNumberOfSheets( 1, 2);
			profile.setBookletNumberOfSheets( 2, dFinBookletNumberOfSheet);
			profile.setBookletAdjustment(1, dFinBookletStateSet1, dFinBookletStaplePositionSet1,
			                             dFinBiBookletMeasurementASet1, dFinBiBookletMeasurementBSet1);
			profile.setBookletAdjustment(2, dFinBookletStateSet2, dFinBookletStaplePositionSet2,
			                             dFinBiBookletMeasurementASet2, dFinBiBookletMeasurementBSet2);
			profile.setBookletCreaseAdjustment( dFinBookletStapleCreasePosition, dFinBiBookletMeasurementC );
			profile.setEnvCFoldAdjustment(dFinCFoldMeasurementA, dFinCFoldMeasurementB);
			profile.setEnvZFoldAdjustment(dFinZFoldMeasurementA, dFinZFoldMeasurementB);
			profile.setZFoldHalfAdjustment(getZFoldHalfAdjustmentMeasurementA(dFinZFoldHalfMeasurementA), dFinZFoldHalfMeasurementB);
			profile.setCreaseBiFoldSingleAdjustment(dFinCreaseBiFoldSingleMeasurementA);
			profile.setCreaseEnvCFoldAdjustment(dFinCreaseCFoldMeasurementA, dFinCreaseCFoldMeasurementB);
			profile.setCreaseEnvZFoldAdjustment(dFinCreaseZFoldMeasurementA, dFinCreaseZFoldMeasurementB);
			profile.setCreaseZFoldHalfAdjustment(dFinCreaseZFoldHalfMeasurementA, getCreaseZFoldHalfAdjustmentMeasurementB(dFinCreaseZFoldHalfMeasurementB) );
			profile.setCreaseDoubleGateFoldAdjustment(dFinCreaseDoubleGateMeasurementA, dFinCreaseDoubleGateMeasurementB, dFinCreaseDoubleGateMeasurementC);
			profile.setCreaseParallelFoldAdjustment(dFinCreaseParallelMeasurementA, dFinCreaseParallelMeasurementB, dFinCreaseParallelMeasurementC);
			profile.setCreaseAccordionFold3Adjustment(dFinCreaseAccordion3MeasurementA, dFinCreaseAccordion3MeasurementB, dFinCreaseAccordion3MeasurementC);
			profile.setCreaseAccordionFold4Adjustment(dFinCreaseAccordion4MeasurementA, dFinCreaseAccordion4MeasurementB, dFinCreaseAccordion4MeasurementC, dFinCreaseAccordion4MeasurementD);
			profile.setCreaseAccordionFold5Adjustment(dFinCreaseAccordion5MeasurementA, dFinCreaseAccordion5MeasurementB, dFinCreaseAccordion5MeasurementC, dFinCreaseAccordion5MeasurementD, dFinCreaseAccordion5MeasurementE);
		}
	}
	
	/**
	 * Returns Absolute Value of ZFold/2 Measurement A
	 * @param measurementA
	 * @return Absolute Value of ZFold/2 Measurement A
	 */
	private int getZFoldHalfAdjustmentMeasurementA(int measurementA) {
		reletiveZFoldHalfMeasurementA += measurementA - getZFoldHalfOffsetDefault();
		int absoluteMeasurementA = reletiveZFoldHalfMeasurementA + getZFoldHalfOffsetDefault();
		if(absoluteMeasurementA > getZFoldHalfOffsetDefault() + ProfileUtils.toMeasurementModelValue(10.0)) {
			absoluteMeasurementA = getZFoldHalfOffsetDefault() + ProfileUtils.toMeasurementModelValue(10.0);
		}
		if(absoluteMeasurementA < getZFoldHalfOffsetDefault() - ProfileUtils.toMeasurementModelValue(10.0)) {
			absoluteMeasurementA = getZFoldHalfOffsetDefault() - ProfileUtils.toMeasurementModelValue(10.0);
		}
		return absoluteMeasurementA;
	}
	
	/**
	 * Returns Absolute Value of Crease ZFold/2 Measurement B
	 * @param measurementB
	 * @return Absolute Value of Crease ZFold/2 Measurement B
	 */
	private int getCreaseZFoldHalfAdjustmentMeasurementB(int measurementB) {
		reletiveCreaseZFoldHalfMeasurementB += measurementB - getCreaseZFoldHalfOffsetDefault();
		int absoluteMeasurementB = reletiveCreaseZFoldHalfMeasurementB + getCreaseZFoldHalfOffsetDefault();
		if(absoluteMeasurementB > getCreaseZFoldHalfOffsetDefault() + ProfileUtils.toMeasurementModelValue(10.0)) {
			absoluteMeasurementB = getCreaseZFoldHalfOffsetDefault() + ProfileUtils.toMeasurementModelValue(10.0);
		}
		if(absoluteMeasurementB < getCreaseZFoldHalfOffsetDefault() - ProfileUtils.toMeasurementModelValue(10.0)) {
			absoluteMeasurementB = getCreaseZFoldHalfOffsetDefault() - ProfileUtils.toMeasurementModelValue(10.0);
		}
		return absoluteMeasurementB;
	}
	
	/*
	 * テストプリント用ファイル作成のための特殊な処理。
	 */
	private WriteableDFinFoldFile reflectDFinDataForTestPrint() {
		DFinFoldFile profile = ProfileUtils.createDFinFoldFile();
		WriteableDFinFoldFile writeableProfile = profile.getWriteableDFinFoldFile();
		
		writeableProfile.setFileName(dfinFileName);
		writeableProfile.setPaperSize(dfinPaperSize);
		writeableProfile.setPaperSizeUnit(dfinPaperSizeUnit);
		writeableProfile.setCoatingType(dfinCoatingType);
		writeableProfile.setPaperType(dfinPaperType);
		writeableProfile.setPaperWeight(dfinPaperWeight);			
		writeableProfile.setPaperDirection(dPaperDirection);
		writeableProfile.setFoldType(dFinFoldType);
		TrimerCreaseInfo trimerCreaseInfo = new TrimerCreaseInfo();
		writeableProfile.setTrimCreasePaperLoopAmount1(trimerCreaseInfo.getAmount1());
		writeableProfile.setTrimCreasePaperLoopAmount2(trimerCreaseInfo.getAmount2());
		writeableProfile.setCreasePressure(trimerCreaseInfo.getCreasePressue());
		BiFoldTypeInfo biFoldTypeInfo = new BiFoldTypeInfo();
		FolderCreaseTypeInfo folderCreaseTypeInfo = new FolderCreaseTypeInfo();
		CreaseInfo creaseInfo = new CreaseInfo();
		writeableProfile.setBiFoldSingleAdjustment( biFoldTypeInfo.getBiFoldStateSet1(), biFoldTypeInfo.getMeasurementASet1() );
		writeableProfile.setBiFoldSingleCreaseAdjustment( creaseInfo.getCreasePositionInfo(), creaseInfo.getCreaseMeasurementInfo() );
		writeableProfile.setBiFoldMultipleNumberOfSheets( biFoldTypeInfo.getBiFoldNumberOfSheet() );
		writeableProfile.setBiFoldMultipleAdjustment( biFoldTypeInfo.getBiFoldStateSet1(), biFoldTypeInfo.getMeasurementASet1() );
		writeableProfile.setBiFoldMultipleCreaseAdjustment( creaseInfo.getCreasePositionInfo(), creaseInfo.getCreaseMeasurementInfo() );
		writeableProfile.setBookletNumberOfSheets(1, 2);
		writeableProfile.setBookletNumberOfSheets(2, biFoldTypeInfo.getBookletNumberOfSheet());
		writeableProfile.setBookletAdjustment(1, biFoldTypeInfo.getBiFoldStateSet1(), biFoldTypeInfo.getStaplePositionSet1(),
		                             biFoldTypeInfo.getMeasurementASet1(), biFoldTypeInfo.getMeasurementBSet1());
		writeableProfile.setBookletAdjustment(2, biFoldTypeInfo.getBiFoldStateSet2(), biFoldTypeInfo.getStaplePositionSet2(),
		                             biFoldTypeInfo.getMeasurementASet2(), biFoldTypeInfo.getMeasurementBSet2());
		writeableProfile.setBookletCreaseAdjustment( creaseInfo.getCreasePositionInfo(), creaseInfo.getCreaseMeasurementInfo() );
		writeableProfile.setEnvCFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA() , folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
		writeableProfile.setEnvZFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
		writeableProfile.setZFoldHalfAdjustment(getZFoldHalfAdjustmentMeasurementA(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA()), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
		writeableProfile.setCreaseBiFoldSingleAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA() );
		writeableProfile.setCreaseEnvCFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
		writeableProfile.setCreaseEnvZFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
		writeableProfile.setCreaseZFoldHalfAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), getCreaseZFoldHalfAdjustmentMeasurementB(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB()) );
		writeableProfile.setCreaseDoubleGateFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC());
		writeableProfile.setCreaseParallelFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC());
		writeableProfile.setCreaseAccordionFold3Adjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC());
		writeableProfile.setCreaseAccordionFold4Adjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC(),folderCreaseTypeInfo.getFolderCreaseTypeMeasurementD());
		writeableProfile.setCreaseAccordionFold5Adjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC(),folderCreaseTypeInfo.getFolderCreaseTypeMeasurementD(),folderCreaseTypeInfo.getFolderCreaseTypeMeasurementE());

		return writeableProfile;
	}
	
	private double getDoubleValue(JSpinner spinner) {
		Object value = spinner.getValue();
		if( value instanceof Integer ) {
			return ((Integer)value).doubleValue();
		}
		if( value instanceof Double ) {
			return ((Double)value).doubleValue();
		}
		throw new ViewRuntimeException("unsupported class: " + value.getClass());
	}

	/**
	 * プロファイルを上書きのダイアログを取得する。
	 * @return プロファイルを上書きのダイアログのインスタンス
	 */
	 private OverwriteDialog getOverwriteDialog() {
		if (null == overwriteDialogInstance) {
			overwriteDialogInstance = new OverwriteDialog();
		}
		return overwriteDialogInstance;
	}
	
	private MButton createCancelButton() {
		MButton button = new MButton("D2GProfileDialog_cancelButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event) {
				doCancelAction();
			}
		});
		return button;
	}
	
	public void doCancelAction() {
		isShowing = false;
		dispose();
	}
	
	// Places the arrow button of the fold type JComboBoxes at the right edge.
	private class FoldTypeComboBoxLayoutManager implements LayoutManager {
		//Add/Remove operations are not supported.
		@Override
		public void addLayoutComponent(String name, Component comp) {
		}
		@Override
		public void layoutContainer(Container parent) {
			JComboBox cb = (JComboBox) parent;
			int width = cb.getWidth();
			int height = cb.getHeight();
			Insets insets = cb.getInsets();
			int buttonHeight = height - (insets.top + insets.bottom);
			int buttonWidth = 25;
			JButton arrowButton = null;
			for (Component comp: cb.getComponents()) {
				if (comp.getName() == null) {
					continue;
				} else if (comp.getName().equals("ComboBox.arrowButton") || comp.getName().equals("TallComboBox.arrowButton")) {
					arrowButton = (JButton) comp;
					break;
				}
			}
			if (arrowButton != null) {
				if(cb.getComponentOrientation().isLeftToRight()) {
					arrowButton.setBounds(width - (insets.right + buttonWidth), insets.top, buttonWidth, buttonHeight);
				}
			}
		}
		@Override
		public Dimension minimumLayoutSize(Container parent) {
			return parent.getMinimumSize();
		}
		@Override
		public Dimension preferredLayoutSize(Container parent) {
			return parent.getPreferredSize();
		}
		@Override
		public void removeLayoutComponent(Component comp) {
		}

	}
	
	private class FoldAdjustmentDocument extends PlainDocument {
		

		private static final long serialVersionUID = 1L;

		private char[] INVALID_CHARS = {
				'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' // defines the permitted input characters 
		};

		private SoundableSpinnerEditor editor;

		public FoldAdjustmentDocument(SoundableSpinnerEditor editor) {
			this.editor = editor;
		}
					
		protected char[] getInvalidCharArray() {
			return INVALID_CHARS;
		}

		public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
			if (editor.getTextField().getText().length() + text.length() > editor.getLimit()) {
				// Do not copy, if the new string would violate the maximum length
				SoundUtils.getInstance().soundConflictTone();
				return;
			}
			if (0 < getInvalidCharArray().length && !isValidString(text)) {
				SoundUtils.getInstance().soundConflictTone();
				return;
			}
			super.insertString(offset, text, attributes);
		}

		private boolean isValidString(String text) {
			for (int i = 0; i < text.length(); i++) {
				for (int j = 0; j < getInvalidCharArray().length; j++) {
					if (text.charAt(i) == getInvalidCharArray()[j]) {
						// the i-th tested character is a valid character (loop exit)
						break;
					}
					if (j == getInvalidCharArray().length - 1) {
						// the i-th tested character was a invalid character
						return false;
					}
				}
			}
			return true;
		}
	}

	private interface RowData {
		
	
		public MString getText();
		
		public String getFileName();
	}

	private class PaperSizeData implements MString {
		
		private final PaperSize paperSize;
		private final Stock.PaperSizeUnit unit;
		private final MString string;

		private PaperSizeData(PaperSize paperSize) {
			this.paperSize = paperSize;
			this.unit = dfinPaperSizeUnit;
			if (null == paperSize) {
				string = new ResourceMString("CreateNewStockDialog_paperSizeComboBox-CustomString");
			} else if (paperSize.isStandard()) {
				this.string = StockSetupUtils.getPaperSizeString(paperSize, null);
			} else {
				this.string = StockSetupUtils.createCustomPaperSizeMString(paperSize, unit);
			}
		}

		private PaperSizeData(PaperSize paperSize, Stock.PaperSizeUnit unit) {
			this.paperSize = paperSize;
			this.unit = unit;
			this.string = StockSetupUtils.createCustomPaperSizeMString(paperSize, unit);
		}

		private PaperSize getPaperSize() {
			return this.paperSize;
		}

		private Stock.PaperSizeUnit getPaperSizeUnit() {
			return unit;
		}

		
		// MString Interface
		public String getString() {
			return this.string.getString();

		}
	}

	/**
	 * This class stores sheets in set range. &#160;It is a range of
	 * weight a giving maximum sheets in set
	 */
	private static class SheetsInSetRange {
		
		private final double weightMin;
		private final double weightMax;
		private final double rangeMax;

		private SheetsInSetRange(double weightMin, double weightMax, double rangeMax) {
			
			this.weightMin = weightMin;
			this.weightMax = weightMax;
			this.rangeMax = rangeMax;
		}

		private boolean isCorrent(int value) {
			
			return (this.weightMin <= value && value <= this.weightMax);
		}

		private double getRangeMax() {
			
			return this.rangeMax;
		}
	}

	/**
	 * A combo box row with an icon and a text label
	 */
	private abstract class RowPanel extends JPanel {

		private JLabel imageLabel = createImageLabel();
		private MLabel textLabel = createTextLabel();

		private RowPanel() {
			setLayout(null);
			setOpaque(true);
			add(imageLabel);
			add(textLabel);
		}

		private JLabel createImageLabel() {
			JLabel label = new JLabel();
			label.setVerticalAlignment(JLabel.CENTER);
			label.setHorizontalAlignment(JLabel.CENTER);
			return label;
		}

		private MLabel createTextLabel() {
			MLabel label = new MLabel();
			label.setVerticalAlignment(JLabel.CENTER);
			return label;
		}

		private void update(RowData data) {
			if ("".equals(data.getFileName())) {
				imageLabel.setIcon(null);
			} else {
				imageLabel.setIcon(ViewUtils.createImageIcon(data.getFileName()));
			}
			textLabel.setText(data.getText());
		}

		public void setForeground(Color color) {
			super.setForeground(color);
			// called by the JPanel constructor before textLabel is created
			if (null != textLabel) {
				textLabel.setForeground(color);
			}
		}

		public void setLabelFont(ResourceMFont id) {
			textLabel.setFont(id);
		}
	}

	private class FoldTypePanel extends RowPanel {

		private static final long serialVersionUID = 1L;

		private FoldTypePanel() {
			super();
			setPreferredSize(new ResourcePosition("D2GProfileDialog_foldTypeComboPanel").getSize());
			super.imageLabel.setVerticalAlignment(JLabel.CENTER);
			super.imageLabel.setHorizontalAlignment(JLabel.CENTER);
			super.imageLabel.setBounds(new ResourcePosition("D2GProfileDialog_foldTypeComboPanelImageLabel"));
			super.textLabel.setBounds(new ResourcePosition("D2GProfileDialog_foldTypeComboPanelTextLabel"));
		}
	}

	private class PaperTypePanel extends RowPanel {

		private static final long serialVersionUID = 1L;

		private PaperTypePanel() {
			super();
			setPreferredSize(new ResourcePosition("D2GProfileDialog_paperTypeComboPanel").getSize());
			super.imageLabel.setVerticalAlignment(JLabel.CENTER);
			super.imageLabel.setHorizontalAlignment(JLabel.CENTER);
			super.imageLabel.setBounds(new ResourcePosition("D2GProfileDialog_paperTypeComboPanelImageLabel"));
			super.textLabel.setBounds(new ResourcePosition("D2GProfileDialog_paperTypeComboPanelTextLabel"));
		}
	}

	private class CoatingPanel extends RowPanel {

		private static final long serialVersionUID = 1L;

		private CoatingPanel() {
			super();
			setPreferredSize(new ResourcePosition("D2GProfileDialog_coatingComboPanel").getSize());
			super.imageLabel.setVerticalAlignment(JLabel.CENTER);
			super.imageLabel.setHorizontalAlignment(JLabel.CENTER);
			super.imageLabel.setBounds(new ResourcePosition("D2GProfileDialog_coatingComboPanelImageLabel"));
			super.textLabel.setBounds(new ResourcePosition("D2GProfileDialog_coatingComboPanelTextLabel"));
		}
	}

	private class RowCellRenderer extends BasicComboBoxRenderer {

		private static final long serialVersionUID = 1L;
		private RowPanel rowPanel = null;
		private ResourceMFont labelMFont = null;

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			RowData data = (RowData) value;
			// the panel type is chosen by the first rendered row
			if (null == rowPanel) {
				if (data instanceof FoldTypeData) {
					rowPanel = new FoldTypePanel();
				} else if (data instanceof CoatingData) {
					rowPanel = new CoatingPanel();
				} else {
					rowPanel = new PaperTypePanel();
				}
			}
			rowPanel.update(data);
			if (isSelected) {
				rowPanel.setBackground(list.getSelectionBackground());
				rowPanel.setForeground(list.getSelectionForeground());
			} else {
				rowPanel.setBackground(list.getBackground());
				rowPanel.setForeground(list.getForeground());
			}
			if (null != labelMFont) {
				rowPanel.setLabelFont(labelMFont);
			}
			return rowPanel;
		}

		public void setEnabled(boolean enabled) {
			rowPanel.imageLabel.setEnabled(enabled);
			rowPanel.textLabel.setEnabled(enabled);
		}

		public void setLabelFont(ResourceMFont id) {
			labelMFont = id;
		}
	}
    
	/**
	 * This class has information for a crease in D2G profile
	 *
	 */
	private class CreaseInfo {
		
		private DFinFoldFile.CreasePosition creasePosition = DFinFoldFile.CreasePosition.ON_FOLD;
		private int creaseMeasurement = 0;

		private CreaseInfo() {

			setCrease();
		}

		private DFinFoldFile.CreasePosition getCreasePositionInfo() {

			return this.creasePosition;
		}

		private int getCreaseMeasurementInfo() {

			return this.creaseMeasurement;
		}

		private void setCrease() {
			int intAbsoluteValue = getCreaseRelativeValue(getCreasePosition(), getCreaseMeasurement(),
					ProfileUtils.doubleToIntValue(getDoubleValue(relativeCreaseDescriptionSpinner)), 
					relativeCreaseDescriptionCombo.getSelectedIndex());
			this.creasePosition = getAbsoluteCreasePosition(getCreasePosition(), 
					relativeCreaseDescriptionCombo.getSelectedIndex(), intAbsoluteValue);
			
			if (intAbsoluteValue < 0) {
				intAbsoluteValue *= -1;
			}
			this.creaseMeasurement = intAbsoluteValue;
		}
	}
	
	private SoundableSpinner createSoundableSpinner(double init,
			double min, double max,	double step, int length) {
		
		SoundableSpinner spinner = new SoundableSpinner();
		
		spinner.setBounds(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldSingleSpinner"));
		spinner.setModel(new SoundableSpinnerModel(init, min, max, step));
		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, "###", length);
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());
		spinner.setEditor(editor);
		
		return spinner;
	}

	private void setCreasePressureChangeListener(SoundableSpinner spinner) {
		final SoundableSpinner CREASE_PRESSURE_CHANGELISTENER_SPINNER = spinner;
		spinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (!initializing) {
					setCreasePressure(CREASE_PRESSURE_CHANGELISTENER_SPINNER);
				} 
			}
		});
	}
	private void setCreasePressure(SoundableSpinner spinner) {
		dFinCreasePressure = ProfileUtils.getIntValue(spinner);
	}

	private void setTrimCreasePaperLoop1ChangeListener(SoundableSpinner spinner){
		final SoundableSpinner TRIMCREASE_PAPERLOOP1_CHANGELISTENER_SPINNER = spinner;
		spinner.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				if(!initializing){
					setTrimCreasePaperLoop1(TRIMCREASE_PAPERLOOP1_CHANGELISTENER_SPINNER);
				}
			}
		});
	}

	private void setTrimCreasePaperLoop1(SoundableSpinner spinner){
		dFinTrimCreasePaperLoopAmount1 = ProfileUtils.getIntValue(spinner);
	}

	private void setTrimCreasePaperLoop2ChangeListener(SoundableSpinner spinner){
		final SoundableSpinner TRIMCREASE_PAPERLOOP2_CHANGELISTENER_SPINNER = spinner;
		spinner.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				if(!initializing){
					setTrimCreasePaperLoop2(TRIMCREASE_PAPERLOOP2_CHANGELISTENER_SPINNER);
				}
			}
		});
	}

	private void setTrimCreasePaperLoop2(SoundableSpinner spinner){
		dFinTrimCreasePaperLoopAmount2 = ProfileUtils.getIntValue(spinner);
	}

	private MRadioButton createRadioButton(String id) {
		
		MRadioButton button = new MRadioButton(id);
		
		return button;
	}

	private DFinFoldFileManager getDFinFoldFileManager() {
		
		return Model.getInstance().getDFinFoldFileManager();
	}

	
	private class TrimerCreaseInfo {
		
		int amount1 = 0;
		int amount2 = 0;
		int cPressure = 1;

		private TrimerCreaseInfo() {

			if(ProfileUtils.isCreaseFold(dFinFoldType)){
				cPressure = ProfileUtils.getIntValue(creaseCreasePressure);
				amount1 = ProfileUtils.getIntValue(creaseTrimCreasePaperLoop1);
				amount2 = ProfileUtils.getIntValue(creaseTrimCreasePaperLoop2);
			}else{
				amount1 = ProfileUtils.getIntValue(trimCreasePaperLoop1);
				amount2 = ProfileUtils.getIntValue(trimCreasePaperLoop2);
				cPressure = ProfileUtils.getIntValue(creasePressure);
			}
		}

		private int getAmount1() {

			return this.amount1;
		}
		
		private int getAmount2() {

			return this.amount2;
		}
		
		private int getCreasePressue(){
			return this.cPressure;
		}
	}

	private FoldState getAbsoluteSet1FoldState() {
		int intAbsoluteValue =
				getFoldRelativeValue(getFoldStateSet1(), getMeasurementA(),
						ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner)),
						foldDescriptionSet1Combo.getSelectedIndex());
		return getAbsoluteFoldState(getFoldStateSet1(), foldDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue);
	}

	private FoldState getAbsoluteSet2FoldState() {
		int intAbsoluteValue =
				getFoldRelativeValue(getFoldStateSet2(), dFinBiBookletMeasurementASet2,
						ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet2Spinner)),
						foldDescriptionSet2Combo.getSelectedIndex());
		return getAbsoluteFoldState(getFoldStateSet2(), foldDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue);
	}

	private StaplePosition getAbsoluteSet1StaplePosition() {
		int intAbsoluteValue =
				getStapleRelativeValue(dFinBookletStaplePositionSet1, getMeasurementB(),
						ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner)),
						stapleDescriptionSet1Combo.getSelectedIndex());
		return getAbsoluteStaplePosition(
				dFinBookletStaplePositionSet1, stapleDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue);
	}

	private StaplePosition getAbsoluteSet2StaplePosition() {
		int intAbsoluteValue =
				getStapleRelativeValue(dFinBookletStaplePositionSet2, dFinBiBookletMeasurementBSet2,
						ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet2Spinner)),
						stapleDescriptionSet2Combo.getSelectedIndex());
		return getAbsoluteStaplePosition(
				dFinBookletStaplePositionSet2, stapleDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue);
	}

	private CreasePosition getBiAbsoluteCreasePosition() {
		int intAbsoluteValue =
				getCreaseRelativeValue(getCreasePosition(), getCreaseMeasurement(),
						ProfileUtils.doubleToIntValue(getDoubleValue(relativeCreaseDescriptionSpinner)),
						relativeCreaseDescriptionCombo.getSelectedIndex());
		return getAbsoluteCreasePosition(
				getCreasePosition(), relativeCreaseDescriptionCombo.getSelectedIndex(), intAbsoluteValue);
	}

	private class BiFoldTypeInfo {
		private FoldState foldStateSet1 = FoldState.SAME_LENGTH;
		private FoldState foldStateSet2 = FoldState.SAME_LENGTH;
		private StaplePosition staplePositionSet1 = StaplePosition.ON_FOLD;
		private StaplePosition staplePositionSet2 = StaplePosition.ON_FOLD;
		private int measurementASet1 = 0;
		private int measurementASet2 = 0;
		private int measurementBSet1 = 0;
		private int measurementBSet2 = 0;
		private int biFoldNumberOfSheet = 5;
		private int bookletNumberOfSheet = getSheetsInSetBooklet();

		private BiFoldTypeInfo() {
			setMeasurementASet1();
			setMeasurementASet2();
			setMeasurementBSet1();
			setMeasurementBSet2();
			biFoldNumberOfSheet = ProfileUtils.getIntValue(sheetsInSet1BiMultiSpinner);
			bookletNumberOfSheet = ProfileUtils.getIntValue(sheetsInSet2Spinner);
		}

		private FoldState getBiFoldStateSet1() {
			return foldStateSet1;
		}

		private FoldState getBiFoldStateSet2() {
			return foldStateSet2;
		}

		private StaplePosition getStaplePositionSet1() {
			return staplePositionSet1;
		}

		private StaplePosition getStaplePositionSet2() {
			return staplePositionSet2;
		}

		private int getMeasurementASet1() {
			return measurementASet1;
		}

		private int getMeasurementASet2() {
			return measurementASet2;
		}

		private int getMeasurementBSet1() {
			return measurementBSet1;
		}

		private int getMeasurementBSet2() {
			return measurementBSet2;
		}

		private int getBiFoldNumberOfSheet() {
			return biFoldNumberOfSheet;
		}

		private int getBookletNumberOfSheet() {
			return bookletNumberOfSheet;
		}

		private void setMeasurementASet1() {
			int intAbsoluteValue =
					getFoldRelativeValue(getFoldStateSet1(), getMeasurementA(),
							ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner)),
							foldDescriptionSet1Combo.getSelectedIndex());
			foldStateSet1 =
					getAbsoluteFoldState(getFoldStateSet1(), foldDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue);
			if (intAbsoluteValue < 0) {
				intAbsoluteValue = intAbsoluteValue * -1;
			}
			measurementASet1 = intAbsoluteValue;
		}

		private void setMeasurementASet2() {
			int intAbsoluteValue =
					getFoldRelativeValue(getFoldStateSet2(), dFinBiBookletMeasurementASet2,
							ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet2Spinner)),
							foldDescriptionSet2Combo.getSelectedIndex());
			foldStateSet2 = getAbsoluteFoldState(
					getFoldStateSet2(), foldDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue);
			if (intAbsoluteValue < 0) {
				intAbsoluteValue = intAbsoluteValue * -1;
			}
			measurementASet2 = intAbsoluteValue;
		}

		private void setMeasurementBSet1() {
			int intAbsoluteValue =
					getStapleRelativeValue(dFinBookletStaplePositionSet1, getMeasurementB(),
							ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner)),
							stapleDescriptionSet1Combo.getSelectedIndex());
			staplePositionSet1 = getAbsoluteStaplePosition(
					dFinBookletStaplePositionSet1, stapleDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue);
			if (intAbsoluteValue < 0) {
				intAbsoluteValue = intAbsoluteValue * -1;
			}
			measurementBSet1 = intAbsoluteValue;
		}

		private void setMeasurementBSet2() {
			int intAbsoluteValue =
					getStapleRelativeValue(dFinBookletStaplePositionSet2, dFinBiBookletMeasurementBSet2,
							ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet2Spinner)),
							stapleDescriptionSet2Combo.getSelectedIndex());
			staplePositionSet2 = getAbsoluteStaplePosition(
					dFinBookletStaplePositionSet2, stapleDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue);
			if (intAbsoluteValue < 0) {
				intAbsoluteValue = intAbsoluteValue * -1;
			}
			measurementBSet2 = intAbsoluteValue;
		}
	}

	private class FolderCreaseTypeInfo {
		private int measurementA = 0;
		private int measurementB = 0;
		private int measurementC = 0;
		private int measurementD = 0;
		private int measurementE = 0;

		private FolderCreaseTypeInfo() {
			if (FoldType.ENV_C_FOLD == dFinFoldType || FoldType.ENV_Z_FOLD == dFinFoldType
					|| FoldType.CREASE_BI_FOLD_SINGLE_SHEET == dFinFoldType
					|| FoldType.CREASE_ENV_C_FOLD == dFinFoldType || FoldType.CREASE_ENV_Z_FOLD == dFinFoldType
					|| FoldType.CREASE_DOUBLE_GATE_FOLD == dFinFoldType
					|| FoldType.CREASE_PARALLEL_FOLD == dFinFoldType
					|| FoldType.CREASE_ACCORDION_FOLD_3 == dFinFoldType
					|| FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType
					|| FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
				setAllMeasurement();
			} else if (FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
				setZFoldHalfMeasurement();
			} else if (FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
				setCreaseZFoldHalfMeasurement();
			}
		}

		private int getFolderCreaseTypeMeasurementA() {
			return measurementA;
		}

		private int getFolderCreaseTypeMeasurementB() {
			return measurementB;
		}

		private int getFolderCreaseTypeMeasurementC() {
			return measurementC;
		}

		private int getFolderCreaseTypeMeasurementD() {
			return measurementD;
		}

		private int getFolderCreaseTypeMeasurementE() {
			return measurementE;
		}

		private void setAllMeasurement() {
			int intAbsoluteValue = getMeasurementA() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner));
			measurementA = intAbsoluteValue;
			intAbsoluteValue = getMeasurementB() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner));
			measurementB = intAbsoluteValue;
			intAbsoluteValue = getMeasurementC() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetCSpinner));
			measurementC = intAbsoluteValue;
			intAbsoluteValue = getMeasurementD() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetDSpinner));
			measurementD = intAbsoluteValue;
			intAbsoluteValue = getMeasurementE() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetESpinner));
			measurementE = intAbsoluteValue;
		}

		private void setZFoldHalfMeasurement() {
			measurementA = ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner));
			int intAbsoluteValue = getMeasurementB() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner));
			measurementB = intAbsoluteValue;
		}

		private void setCreaseZFoldHalfMeasurement() {
			int intAbsoluteValue = getMeasurementA() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner));
			measurementA = intAbsoluteValue;
			measurementB = ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner));
		}
	}

	private class MinusDecimalEnableDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;
		private char[] VALID_CHARS = { '-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.' };
		private int limit;
		private JTextField textField;
		
		private MinusDecimalEnableDocument(int limit, JTextField textField) {
			super();
			this.limit = limit;
			this.textField = textField;
		}

		private char[] getValidCharArray() {
			return VALID_CHARS;
		}

		@Override
		public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
			if ('-' == str.charAt(0)) {
				if (0 == offset) {
				} else {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}
			if ('.' == str.charAt(0)) {
				if (-1 != textField.getText().indexOf('.')) {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
				// A decimal point may not come first, nor directly after a leading minus sign
				int ngOffset = -1 != textField.getText().indexOf('-') ? 1 : 0;
				if (offset == ngOffset) 
				{
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}
			if ((textField.getText().length() + str.length()) > limit) {
				SoundUtils.getInstance().soundConflictTone();
				return;
			}
			if (0 < getValidCharArray().length) {
				if (!isValidString(str)) {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}
			super.insertString(offset, str, a);
		}

		private boolean isValidString(String str) {
			for (int i = 0; i < str.length(); i++) {
				for (int j = 0; j < getValidCharArray().length; j++) {
					if (str.charAt(i) == getValidCharArray()[j]) {
						break;
					} else if (j == (getValidCharArray().length - 1)) {
						return false;
					}
				}
			}
			return true;
		}
	}
}

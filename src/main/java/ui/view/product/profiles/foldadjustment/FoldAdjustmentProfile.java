/*
 * Singleton Swing dialog that edits one fold adjustment profile through working fields copied from
 * it, shows only the controls its fold type uses, and writes the working fields back before a test
 * print or a save. openDialog loads the profile, then initialize fills fold type, paper size,
 * weight, sheet counts and offsets in a fixed order with initializing set, so listeners skip steps
 * meant for user edits. Later combo and spinner changes update the matching working field, and
 * most then run updateCondition, which recomputes ranges, visibility, pictures, values and
 * positions. Changing fold type or paper size first resets the working fields to defaults.
 */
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
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.ScrollPaneConstants;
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

import ui.model.DFinFoldFile;
import ui.model.DFinFoldFile.FoldState;
import ui.model.DFinFoldFile.FoldType;
import ui.model.DFinFoldFile.StaplePosition;
import ui.model.Model;
import ui.model.PaperSize;
import ui.model.PaperSizeFile;
import ui.model.Stock.CoatingType;
import ui.model.Stock.PaperSizeUnit;
import ui.model.Stock.PaperType;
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
import ui.view.product.stock.CustomPaperSizeDialog.CustomPaperSizeDialogListener;
import ui.view.product.testprint.FoldAdjustmentTestPrint;

/**
 * Fold Adjustment Profile
 *
 */
public class FoldAdjustmentProfile extends MDialog {
    
    /** serialVersionUID */
    private static final long serialVersionUID = 1L;
    
    /** Logger */
    private Log logger = LogFactory.getLog(FoldAdjustmentProfile.class);

    /** Local Instance */
    private static FoldAdjustmentProfile instance = null;
    
    /** Measurement A Minimum Value */
    private static final double A_MIN = 0;

    /** Measurement A Maximum Value */
    private static final double A_MAX = 20;
    
    /** Measurement A Z-Fold Half Maximum Value */
    private static final double A_Z_HARF_MAX = 254;
    
    /** Measurement B Minimum Value */
    private static final double B_MIN = 0;
    
    /** Measurement B Maximum Value */
    private static final double B_MAX = 20;
    
    /** Measurement Default Value */
    private static final int MEASUREMENT_DEFAULT = 0;

    /** Step */
    private static final double STEP = 0.1;

    /** Spinner Offset Default Length */
    private static final int SPINNER_OFFSET_DEFAULT_LENGTH = 4;

    /** Spinner Offset Format */
    private static final String SPINNER_OFFSET_FORMAT = "##0.0";

    /** Spinner Format */
    private static final String SPINNER_FORMAT = "###";

    /** Number Of Sheets in Set Bi (multi-Set1) Step */
    private static final double SHEETS_IN_SET1_VALUE_STEP = 1;
    
    /** Number Of Sheets in Set Bi (multi-Set1) Minimum Value */
    private static final double SHEETS_IN_SET1_VALUE_MIN = 2;
    
    /** Number Of Sheets in Set Bi (multi-Set1) Maximum Value */
    private static final double SHEETS_IN_SET1_VALUE_MAX = 5;
    
    /** Number Of Sheets in Set Bi (multi-Set1) Default Value */
    private static final double SHEETS_IN_SET1_VALUE_DEFAULT = 5;

    /** Number Of Sheets in Set Bi (multi-Set2) Step */
    private static final double SHEETS_IN_SET2_VALUE_STEP = 1;
    
    /** Number Of Sheets in Set Bi (multi-Set2) Minimum Value */
    private static final double SHEETS_IN_SET2_VALUE_MIN = 3;
    
    /** Number Of Sheets in Set Bi (multi-Set2) Maximum Value */
    private static final double SHEETS_IN_SET2_VALUE_MAX = 15;
    
    /** Number Of Sheets in Set Bi (multi-Set2) Default Value */
    private static final double SHEETS_IN_SET2_VALUE_DEFAULT = 3;

    /** Weight Default Length */
    private static final int WEIGHT_DEFAULT_LENGTH = 3;

    /** Number Of Sheets in Set Bi (multi-Set1) Default Length */
    private static final int SHEETS_IN_SET1_DEFAULT_LENGTH = 1;

    /** Number Of Sheets in Set Bi (multi-Set2) Default Length */
    private static final int SHEETS_IN_SET2_DEFAULT_LENGTH = 2;

    /** Number Of Sheets in Set Bi (multi-Set1) Default */
    private static final int SHEETS_IN_SET1_DEFAULT = 2;

    /** Number Of Sheets in Set Bi (multi-Set2) Default */
    private static final int SHEETS_IN_SET2_DEFAULT = 3;
    
    /** Number Of Sheets in Set Bi-Multi - Booklet Default */
    private static final int SHEETS_IN_SET2_BIMULTI_DEFAULT = 5;

    /** Number Of Sheets in Set Bi (multi-Set2) Booklet Default */
    private static final int SHEETS_IN_SET2_BOOKLET_DEFAULT = 20;
    
    /** DefaultProfileName */
    private static final String DEFAULT_PROFILE_NAME_PREFIX = "Fold Adjustment ";

    /** Weight Bi Uncoated Minimum Value */
    private static final double WEIGHT_BI_MIN_UNCOATED = 64;
    
    /** Weight Bi Uncoated Maximum Value */
    private static final double WEIGHT_BI_MAX_UNCOATED = 300;
    
    /** Weight Bi Coated Minimum Value */
    private static final double WEIGHT_BI_MIN_COATED = 106;
    
    /** Weight Bi Coated Maximum Value */
    private static final double WEIGHT_BI_MAX_COATED = 300;
    
    /** Weight Other Minimum Value */
    private static final double WEIGHT_OTHER_MIN = 64;
    
    /** Weight Other Maximum Value */
    private static final double WEIGHT_OTHER_MAX = 90;
    
    /** Weight Default Value */
    private static final int WEIGHT_DEFAULT = 90;
    
    /** Weight Step */
    private static final double WEIGHT_VALUE_STEP = 1;
    
    /** Weight Minimum Value */
    private static final double WEIGHT_VALUE_MIN = 64;
    
    /** Weight Maximum Value */
    private static final double WEIGHT_VALUE_MAX = 300;
    
    /** Weight Default Value */
    private static final double WEIGHT_VALUE_DEFAULT = 90;
    
    /** Spinner Range Label Format */
    private static final String SPINNER_RANGE_LABEL_FORMAT = "0";
    
    /** Number Of Sheets in Set Bi (multi-Set2) Booklet Minimum Value */
    private static final double SHEETS_IN_SET_BOOKLET_MIN = 3;

    /** Number Of Sheets in Set Bi (multi-Set2) Booklet Maximum Value */
    private static final double SHEETS_IN_SET_BOOKLET_MAX = 20;
    
    /** Number Of Sheets in Set Bi (multi) Booklet Minimum Value */
    private static final double SHEETS_IN_SET_BIMULTI_MIN = 2;
    
    /** Number Of Sheets in Set Bi (multi) Booklet Maximum Value */
    private static final double SHEETS_IN_SET_BIMULTI_MAX = 5;
    
    /** DFinFoldFile dFinBiFoldSingleState Equals Default */
    private static final int  FOLDSIDE_EQUAL = 0;

    /** DFinFoldFile dFinBiFoldSingleState Left Longer Default */
    private static final int  FOLDSIDE_LEFT = 1;

    /** DFinFoldFile dFinBiFoldSingleState Right Longer Default */
    private static final int  FOLDSIDE_RIGHT = 2;

    /** DFinFoldFile dFinBookletStaplePositionSet1 On Fold Default */
    private static final int  STAPLE_ONFOLD = 0;

    /** DFinFoldFile dFinBookletStaplePositionSet1 Left Default */
    private static final int  STAPLE_LEFT = 1;

    /** DFinFoldFile dFinBookletStaplePositionSet1 Right Default */
    private static final int  STAPLE_RIGHT = 2;
    
    /** Response Of Booklet - Maximum Sheets in Set for Uncoated Stock */
    private static final List<SheetsInSetRange> SHEETS_IN_SET_BOOKLET_UNCOATED_MAX = new ArrayList<SheetsInSetRange>();
    /** Response of Booklet - Maximum Sheets in Set for Coated Stock */
    private static final List<SheetsInSetRange> SHEETS_IN_SET_BOOKLET_COATED_MAX;
    
    static { 
        // Each uncoated entry pairs an inclusive paper weight range with the largest booklet set 2
        // sheet count; getSheetsInSetBooklet returns the first range holding the weight, so 150
        // falls in 91 to 176 and allows 9 sheets, while 250 allows 3.
        SHEETS_IN_SET_BOOKLET_UNCOATED_MAX.add(new SheetsInSetRange(55.0,  90.0, 20.0));
        SHEETS_IN_SET_BOOKLET_UNCOATED_MAX.add(new SheetsInSetRange(91.0, 176.0,  9.0));
        SHEETS_IN_SET_BOOKLET_UNCOATED_MAX.add(new SheetsInSetRange(177.0,220.0,  4.0));
        // Integer weights from 55 to 300 are covered without gaps, because each range starts one
        // above the previous end; isCorrent takes an int, so fractional weights never reach the
        // comparison.
        SHEETS_IN_SET_BOOKLET_UNCOATED_MAX.add(new SheetsInSetRange(221.0,300.0,  3.0));
    
        // The coated table begins at 106, the same value as WEIGHT_BI_MIN_COATED; a coated weight
        // below 106 finds no range and getSheetsInSetBooklet throws ViewRuntimeException.
        SHEETS_IN_SET_BOOKLET_COATED_MAX = new ArrayList<SheetsInSetRange>();
        SHEETS_IN_SET_BOOKLET_COATED_MAX.add(new SheetsInSetRange(106.0,176.0,  9.0));
        SHEETS_IN_SET_BOOKLET_COATED_MAX.add(new SheetsInSetRange(177.0,220.0,  4.0));
        SHEETS_IN_SET_BOOKLET_COATED_MAX.add(new SheetsInSetRange(221.0,300.0,  3.0));

        // The bordered fold type panel is built once when the class loads and kept in a static
        // field, so every dialog instance adds the same panel object in createContentPane.
        foldTypePanel = createFoldTypePanel();
    }

    /** File Name */
    private MTextField nameField = createNameField();
    
    /** Fold Type */
    private MComboBox  foldTypeCombo = createFoldTypeCombo();
    /**
     * Both separators appear only for BOOKLET, where they divide the set 1 and set 2 controls; the
     * BOOKLET entry of visibleComponentsMap is the only place that shows them.
     */
    private JSeparator biMultiSeparator = createBiMultiSeparator();
    private JSeparator biMultiVerticalSeparator = createBiMultiVerticalSeparator();
    /**
     * Static so the static initializer can assign it; its bounds come from a resource position and
     * it carries no listeners.
     */
    private static JPanel foldTypePanel;
    
    /**
     * Set headings, listed only in the BOOKLET entry of visibleComponentsMap, so no other fold
     * type shows them.
     */
    private MLabel set1BookletLabel = createSet1BookletLabel();
    private MLabel set2BookletLabel = createSet2BookletLabel();

    /** Number Of Sheets in Set for Booklet-Set1 */
    private MLabel sheetsInSet1Label = createSheetsInSet1Label();
    
    /** Number Of Sheets in Set Text for Booklet-Set1 */
    private MLabel sheetsInSet1Text = createSheetsInSet1Text();
    
    /** Number Of Sheets for Set1 of Bi-Multi Booklet */
    private MLabel sheetsInSet1BiMultiLabel = createSheetsInSet1BiMultiLabel();
    
    /** Number Of Sheets Spinner for Set1 of Bi-Multi Booklet */
    private SoundableSpinner sheetsInSet1BiMultiSpinner = createSheetsInSet1BiMultiSpinner();
    
    /** Number Of Sheets in Set Range for Bi-Multi Set1 */
    private MLabel sheetsInSet1BiMultiRange = createSheetsInSet1BiMultiRange();
    
    /** Number Of Sheets in Set for Booklet-Set2 */
    private MLabel sheetsInSet2Label = createSheetsInSet2Label();
    
    /** Number Of Sheets Spinner for Booklet-Set2 */
    private SoundableSpinner sheetsInSet2Spinner = createSheetsInSet2Spinner();

    /** Number Of Sheets in Set Range for Booklet-Set2 */
    private MLabel sheetsInSet2Range = createSheetsInSet2Range();
    
    /** Number Of Sheets in Set Text for Booklet-Set2 */
    private MLabel sheetsInSet2Text = createSheetsInSet2Text();

    /** Description Of Fold for Bi/Multi/Booklet */
    private MLabel foldDescriptionSet1Label = createFoldDescriptionLabel("FoldAdjustmentProfileDialog_foldDescriptionBiSingleLabel");

    /** Description Of Fold for Bi/Multi/Booklet - Set2 */
    private MLabel foldDescriptionSet2Label = createFoldDescriptionLabel("FoldAdjustmentProfileDialog_foldDescriptionBiSingleLabel");

    /** Description Of Staple for Booklet-Set1 */
    private MLabel stapleDescriptionSet1Label = createFoldDescriptionLabel("FoldAdjustmentProfileDialog_stapleDescriptionBookletSet1Label");

    /** Description Of Staple for Booklet-Set2 */
    private MLabel stapleDescriptionSet2Label = createFoldDescriptionLabel("FoldAdjustmentProfileDialog_stapleDescriptionBookletSet1Label");
    
    /** Image of Bi/Multi/Booklet(A) - Set1 */
    private JLabel imageBiFoldASet1Label = createImageBiFoldLabel();

    /** Image of Bi/Multi/Booklet(A) - Set2 */
    private JLabel imageBiFoldASet2Label = createImageBiFoldLabel();

    /** Image of Booklet(B) - Set1 */
    private JLabel imageBiFoldBSet1Label = createImageBiFoldLabel();

    /** Image of Booklet(B) - Set2 */
    private JLabel imageBiFoldBSet2Label = createImageBiFoldLabel();

    /** Image of C-Fold - Set1 */
    private JLabel imageCFoldSet1Label = createImageCFoldLabel();

    /** Image of Z-Fold - Set1 */
    private JLabel imageZFoldSet1Label = createImageZFoldLabel();

    /** Image of Z- Half Sheet Fold - Set1 */
    private JLabel imageZFoldHalfSet1Label = createImageZFoldHalfLabel();

    /** Offset Value(A) - Set1 */
    private MLabel offsetASet1Label = createFoldOffsetLabel("FoldAdjustmentProfileDialog_aValueBiSingleLabel");

    /** Offset Value(A) - Set2 */
    private MLabel offsetASet2Label = createFoldOffsetLabel("FoldAdjustmentProfileDialog_aValueBiSingleLabel");

    /** Offset Value(B) - Set1 */
    private MLabel offsetBSet1Label = createFoldOffsetLabel("FoldAdjustmentProfileDialog_bValueBookletSet1Label");

    /** Offset Staple Value(B) - Set1 */
    private MLabel offsetStapleBSet1Label = createFoldOffsetLabel("FoldAdjustmentProfileDialog_bValueBookletSet1Label");

    /** Offset Staple Value(B) - Set2 */
    private MLabel offsetStapleBSet2Label = createFoldOffsetLabel("FoldAdjustmentProfileDialog_bValueBookletSet1Label");

    /** Description Of Fold Combo for Bi/Multi/Booklet - Set1 */
    private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();

    /** Description Of Fold Combo for Bi/Multi/Booklet - Set2 */
    private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();

    /** Description Of Staple Combo for Booklet - Set1 */
    private MComboBox stapleDescriptionSet1Combo = createStapleDescriptionCombo();

    /** Description Of Staple Combo for Booklet - Set2 */
    private MComboBox stapleDescriptionSet2Combo = createStapleDescriptionCombo();

    /** Offset Value Spinner (A) Set1 */
    private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(A_MIN, A_MIN, A_MIN, STEP);

    /** Offset Value Spinner (A) Set2 */
    private SoundableSpinner offsetASet2Spinner = createFoldOffsetSpinner(A_MIN, A_MIN, A_MIN, STEP);

    /** Offset Value Spinner (B) Set1 */
    private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(B_MIN, B_MIN, B_MIN, STEP);

    /** Offset Value Spinner (B) Set2 */
    private SoundableSpinner offsetBSet2Spinner = createFoldOffsetSpinner(B_MIN, B_MIN, B_MIN, STEP);

    /** Offset Value Range Label (A) - Set1 */
    private MLabel offsetASet1Range = createFoldOffsetRangeLabel("FoldAdjustmentProfileDialog_aValueBiSingleRangeLabel");

    /** Offset Value Range Label (A) - Set2 */
    private MLabel offsetASet2Range = createFoldOffsetRangeLabel("FoldAdjustmentProfileDialog_aValueBiSingleRangeLabel");

    /** Offset Value Range Label (B) - Set1 */
    private MLabel offsetBSet1Range = createFoldOffsetRangeLabel("FoldAdjustmentProfileDialog_bValueBookletSet1RangeLabel");

    /** Offset Value Range Label (B) - Set2 */
    private MLabel offsetBSet2Range = createFoldOffsetRangeLabel("FoldAdjustmentProfileDialog_bValueBookletSet1RangeLabel");
    
    /** Paper Size */
    private MComboBox paperSizeCombo = createPaperSizeCombo();
    
    /** standardPaperSize Item Length */
    private int standardPaperSizeItemLength = 0;

    /** Coating */
    private MComboBox coatingCombo = createCoatingCombo();
    
    /** Paper Type */
    private MComboBox paperTypeCombo = createPaperTypeCombo();

    /** Weight Spinner */
    private SoundableSpinner weightSpinner = createWeightSpinner();
    
    /** Weight Range Label */
    private MLabel weightRange = createWeightRange();
    
    /** Test Print Set1 Button */
    private MButton testPrintSet1Button = createTestPrintSet1Button();
    
    /** Test Print Set2 Button */
    private MButton testPrintSet2Button = createTestPrintSet2Button();

    /** OK Button */
    private MButton okButton = createOKButton();

    /** Cancel Button */
    private MButton cancelButton = createCancelButton();
    
    /** Original File Name */
    private String orignalFileName = null;

    /** Local Instance of WriteableDFinFoldFile */
    private WriteableDFinFoldFile profile = null;

    /** DFinFoldFile File Name */
    private String dfinFileName = null;

    /** DFinFoldFile Paper Size */
    private PaperSize dfinPaperSize = PaperSize.PAPERSIZE_A4;
    
    /** DFinFoldFile Paper Size Unit */
    private PaperSizeUnit dfinPaperSizeUnit = PaperSizeUnit.MILLI_METER;

    /** DFinFoldFile Coating Type */
    private CoatingType dfinCoatingType = CoatingType.UNCOATED;
    /**
     * Read from the profile in initDFinData and written back by reflectDFinData; no control in the
     * dialog changes it, because the paper type combo is disabled and has no listener.
     */
    private PaperType dfinPaperType = PaperType.PLAIN;

    /** DFinFoldFile Weight */
    private int dfinPaperWeight = WEIGHT_DEFAULT;

    /** DFinFoldFile FoldType */
    private FoldType dFinFoldType = FoldType.BI_FOLD_SINGLE_SHEET;
    
    /** DFinFoldFile SheetsInSet */
    private int dFinBiFoldNumberOfSheet = SHEETS_IN_SET2_BIMULTI_DEFAULT; 
    /**
     * Only set 2 of a booklet has an editable count; set 1 is written as SHEETS_IN_SET1_DEFAULT
     * (2) by reflectDFinData and shown as fixed text.
     */
    private int dFinBookletNumberOfSheet = SHEETS_IN_SET2_BOOKLET_DEFAULT;

    /** DFinFoldFile FoldState */
    private FoldState dFinBiFoldSingleState = FoldState.SAME_LENGTH;
    /**
     * One fold side combo serves set 1 of every bi-fold style, so setDFinDataFoldStateSet1 writes
     * the same state into this field, dFinBiFoldSingleState and dFinBookletStateSet1;
     * reflectDFinData saves only the field that matches dFinFoldType.
     */
    private FoldState dFinBiFoldMultiStateSet1 = FoldState.SAME_LENGTH;
    private FoldState dFinBookletStateSet1 = FoldState.SAME_LENGTH;
    /**
     * Set 2 state exists only for booklets and is fed by foldDescriptionSet2Combo alone.
     */
    private FoldState dFinBookletStateSet2 = FoldState.SAME_LENGTH;

    /** DFinFoldFile StaplePosition */
    private StaplePosition dFinBookletStaplePositionSet1 = StaplePosition.ON_FOLD;
    /**
     * Staple positions for each booklet set; ON_FOLD corresponds to combo index 0 (STAPLE_ONFOLD),
     * which also hides that set's B offset row.
     */
    private StaplePosition dFinBookletStaplePositionSet2 = StaplePosition.ON_FOLD;

    /** DFinFoldFile Measurement Value */
    private int dFinBiFoldSingleMeasurementA = MEASUREMENT_DEFAULT; 
    /**
     * Measurements are stored as model integers produced by ProfileUtils.toMeasurementModelValue
     * from the spinner value, and turned back with ProfileUtils.toMeasurementValue when a spinner
     * is filled.
     */
    private int dFinBiFoldMultiMeasurementASet1 = MEASUREMENT_DEFAULT;
    private int dFinBiBookletMeasurementASet1 = MEASUREMENT_DEFAULT;
    private int dFinBiBookletMeasurementASet2 = MEASUREMENT_DEFAULT;
    /**
     * B offsets for the booklet sets belong to the staple position and are set back to zero when
     * that set returns to ON_FOLD.
     */
    private int dFinBiBookletMeasurementBSet1 = MEASUREMENT_DEFAULT;
    private int dFinBiBookletMeasurementBSet2 = MEASUREMENT_DEFAULT;
    /**
     * C-fold, Z-fold and half-sheet Z-fold all edit through offsetASet1Spinner and
     * offsetBSet1Spinner, so each spinner change is copied into all three A or B fields and only
     * the one for dFinFoldType is saved.
     */
    private int dFinCFoldMeasurementA = MEASUREMENT_DEFAULT;
    private int dFinCFoldMeasurementB = MEASUREMENT_DEFAULT;
    private int dFinZFoldMeasurementA = MEASUREMENT_DEFAULT;
    private int dFinZFoldMeasurementB = MEASUREMENT_DEFAULT;
    /**
     * Unlike the other measurements, resetDFinData sets this one to half of the selected paper
     * size's getSizeInProcess value instead of zero.
     */
    private int dFinZFoldHalfMeasurementA = MEASUREMENT_DEFAULT;
    private int dFinZFoldHalfMeasurementB = MEASUREMENT_DEFAULT;

    /** GUI Initialization State */
    private boolean initializing = false;
    
    /** GUI paperSizeCombo Initialization State */
    private boolean paperSizeInitializing = false;

    /** Overwrite Dialog */
    private OverwriteDialog overwriteDialogInstance = null;
    
    /** Custom Paper Size Dialog */
    private CustomPaperSizeDialog customPaperSizeDialog;
    
    /** Test Print Set Number */
    private int setNumber = 1;
    
    /** Custom paper size dialog showing flag */
    private boolean isShowing = false;

    /** Changeable components */
    private final Component[] changeableComponents = { biMultiSeparator, biMultiVerticalSeparator, sheetsInSet1BiMultiLabel, sheetsInSet1BiMultiSpinner,
									    			   sheetsInSet1BiMultiRange, set1BookletLabel, sheetsInSet1Label, sheetsInSet1Text, imageBiFoldASet1Label, 
									    			   foldDescriptionSet1Label, foldDescriptionSet1Combo, offsetASet1Label, offsetASet1Spinner, offsetASet1Range, 
									    			   imageBiFoldBSet1Label, imageCFoldSet1Label, imageZFoldSet1Label, imageZFoldHalfSet1Label, stapleDescriptionSet1Label,
									    			   stapleDescriptionSet1Combo, offsetBSet1Label, offsetStapleBSet1Label, offsetBSet1Spinner, offsetBSet1Range, testPrintSet1Button,
									    			   set2BookletLabel, sheetsInSet2Label, sheetsInSet2Spinner, sheetsInSet2Range, sheetsInSet2Text, imageBiFoldASet2Label, 
									    			   foldDescriptionSet2Label, foldDescriptionSet2Combo, offsetASet2Label, offsetASet2Spinner, offsetASet2Range,
									    			   imageBiFoldBSet2Label, stapleDescriptionSet2Label, stapleDescriptionSet2Combo,
									    			   offsetStapleBSet2Label, offsetBSet2Spinner, offsetBSet2Range, testPrintSet2Button };
    
    /** components to be displayed switched by fold types */
    private final Map<FoldType, Component[]> visibleComponentsMap = new HashMap<FoldType, Component[]>();
    
    /**
     * Private Constructor
     */
    private FoldAdjustmentProfile() {
        // By the time the constructor body runs, the field initializers have created every
        // component in declaration order, so the arrays below and changeableComponents hold no
        // null entries; a new component field must be declared above changeableComponents for the
        // same reason.
        super(MainWindow.getInstance());
        // Assign components to be displayed for each fold type. 
        visibleComponentsMap.put(FoldType.BI_FOLD_SINGLE_SHEET, 
        		new Component[] { imageBiFoldASet1Label, foldDescriptionSet1Label, foldDescriptionSet1Combo, offsetASet1Label, offsetASet1Spinner, offsetASet1Range, testPrintSet1Button });
        
        // Bi-fold multiple sheet shows the sheet count row in addition to the controls of the
        // single sheet fold.
        visibleComponentsMap.put(FoldType.BI_FOLD_MULTIPLE_SHEET, 
        		new Component[] { sheetsInSet1BiMultiLabel, sheetsInSet1BiMultiSpinner, sheetsInSet1BiMultiRange,
        				imageBiFoldASet1Label, foldDescriptionSet1Label, foldDescriptionSet1Combo, offsetASet1Label, offsetASet1Spinner, offsetASet1Range, testPrintSet1Button });
        
        // Booklet shows two full sets, each with fold side, staple position and A and B offsets,
        // plus the separators, set headings and two test print buttons.
        visibleComponentsMap.put(FoldType.BOOKLET, 
        		new Component[] { biMultiSeparator, biMultiVerticalSeparator, set1BookletLabel, sheetsInSet1Label, sheetsInSet1Text, imageBiFoldASet1Label, foldDescriptionSet1Label, foldDescriptionSet1Combo,
        				offsetASet1Label, offsetASet1Spinner, offsetASet1Range, imageBiFoldBSet1Label, stapleDescriptionSet1Label, stapleDescriptionSet1Combo,
        				offsetStapleBSet1Label, offsetBSet1Spinner, offsetBSet1Range, testPrintSet1Button,
        				set2BookletLabel, sheetsInSet2Label, sheetsInSet2Spinner, sheetsInSet2Range, sheetsInSet2Text, imageBiFoldASet2Label, 
        				foldDescriptionSet2Label, foldDescriptionSet2Combo, offsetASet2Label, offsetASet2Spinner, offsetASet2Range, imageBiFoldBSet2Label, stapleDescriptionSet2Label,
        				stapleDescriptionSet2Combo, offsetStapleBSet2Label, offsetBSet2Spinner, offsetBSet2Range, testPrintSet2Button });
        
        // The three folder folds share the same set 1 A and B offset rows and differ only in the
        // picture label shown.
        visibleComponentsMap.put(FoldType.ENV_C_FOLD, 
        		new Component[] { imageCFoldSet1Label, offsetASet1Label, offsetASet1Spinner, offsetASet1Range, offsetBSet1Label, offsetBSet1Spinner, offsetBSet1Range, testPrintSet1Button});
        
        visibleComponentsMap.put(FoldType.ENV_Z_FOLD, 
        		new Component[] { imageZFoldSet1Label, offsetASet1Label, offsetASet1Spinner, offsetASet1Range, offsetBSet1Label, offsetBSet1Spinner, offsetBSet1Range, testPrintSet1Button});
        
        visibleComponentsMap.put(FoldType.Z_FOLD_HALF_SHEET, 
        		new Component[] { imageZFoldHalfSet1Label, offsetASet1Label, offsetASet1Spinner, offsetASet1Range, offsetBSet1Label, offsetBSet1Spinner, offsetBSet1Range, testPrintSet1Button});
        
        setResizable(false);

        // The content pane uses absolute positions, so the dialog size comes from the resource
        // size set on the panel, and resizing is switched off to keep that fixed arrangement.
        setContentPane(createContentPane());
        setFocusTraversalPolicy(new RegistOrderFocusTraversalPolicy());
        
        // Initialize listeners for spinners/combo boxes (4 spinners and 4 combos)
        initializeFoldStateCombo();
        // The offset spinner listeners only copy values into measurement fields; they do not call
        // updateCondition, so editing an offset leaves the rest of the screen as it is.
        initializeMeseamentSpinner();
        // pack sizes the dialog around the panel's preferred size taken from resources.
        pack();

        // Closing from the window frame takes the same path as the Cancel button and Escape.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                doCancelAction();
            }
        });
    }
    
    /**
     * Gets the instance of FoldAdjustmentProfile.
     * @return the instance
     */
    public static FoldAdjustmentProfile getInstance() {
        // Built on the first call and reused afterwards, so the working fields persist between
        // openDialog calls until initialize overwrites them.
        if (null == instance) {
            instance = new FoldAdjustmentProfile();
        }
        return instance;
    }

    /**
     * Opens FoldAdjustmentProfile
     * @param profile the fold adjustment profile
     * @param isNew true:new false:edit
     */
    public void openDialog(DFinFoldFile profile, boolean isNew) {

        try {
            // Remembered so doOkAction can tell a rename from saving under the same name.
            this.orignalFileName = profile.getFileName();
            // All edits land on this writable profile; write() saves it and
            // FoldAdjustmentTestPrint receives it for test prints.
            this.profile = profile.getWriteableDFinFoldFile();
            
            // initialize can throw ResourceException while generating a new profile name, which
            // sends control to the error path below before anything is shown.
            initialize(isNew);
            ViewUtils.scrollToTop(this.getContentPane());
            // Pressing Enter in the dialog activates OK.
            getRootPane().setDefaultButton(okButton);
            ViewUtils.toCenterOnBasicFrame(this);
            // The dialog becomes visible only after initialize has filled, shown and placed every
            // control, so the first painted state matches the profile.
            this.setVisible(true);
        } catch (ResourceException e) {
            logger.debug("FoldAdjustmentProfile openDialog", e);
            // On a resource failure the dialog stays hidden, an access error names the profile,
            // and all profile windows are disposed.
            ResourceErrorPopup.showAccessErrorPopup(profile.getFileName());
            ProfileDialog.disposeAllProfileWindows();
        }
    }

    /**
     * Initializes the GUI.
     * @param isNew true:new false:edit
     * @throws ResourceException 
     */
    private void initialize(boolean isNew) throws ResourceException {

        // While this is true, the fold type, weight and sheet spinner listeners skip their
        // user-edit steps, and resetDFinData and reflectDFinData do nothing, so loading the
        // controls cannot wipe or save the profile's values.
        initializing = true;
        
        // Working fields come first, because every later step reads them instead of the profile.
        initDFinData();
        initializeFileName(isNew);
        // Runs before the paper size list is built, because it may replace dFinFoldType with an
        // offered fold type and the paper list depends on the fold type.
        initializeFoldTypeCombo();
        initializePaperSizeCombo(isNew);
        // Selecting the fold type here can fire the fold type listener, which runs updateCondition
        // against the freshly loaded working fields.
        initializeData(isNew);
        // Visibility is set before layout, because the layout methods then hide offset rows whose
        // fold side or staple combo sits at index 0.
        changeVisibilities();
        setFoldAdjustmentLayout();
        
        initializing = false;
    }
    
    /**
     * Copies each profile value into its working field; the booklet sheet count is read for set 2
     * only, while booklet state, staple position and offsets are read per set number 1 and 2.
     */
    private void initDFinData() {
        dfinFileName = profile.getFileName();
        dfinPaperSize = profile.getPaperSize();
        dfinPaperSizeUnit = profile.getPaperSizeUnit();
        dfinCoatingType = profile.getCoatingType();
        dfinPaperType = profile.getPaperType();
        dfinPaperWeight = profile.getPaperWeight();
        dFinFoldType = profile.getFoldType();
        dFinBiFoldSingleState = profile.getBiFoldSingleState();
        dFinBiFoldNumberOfSheet = profile.getBiFoldMultipleNumberOfSheets();
        dFinBookletNumberOfSheet = profile.getBookletNumberOfSheets(2);
        dFinBiFoldMultiStateSet1 = profile.getBiFoldMultipleState();
        dFinBookletStateSet1 = profile.getBookletFoldState(1);
        dFinBookletStateSet2 = profile.getBookletFoldState(2);
        dFinBookletStaplePositionSet1 = profile.getBookletStaplePosition(1);
        dFinBookletStaplePositionSet2 = profile.getBookletStaplePosition(2);
        dFinBiFoldSingleMeasurementA = profile.getBiFoldSingleMeasurementsA();
        dFinBiFoldMultiMeasurementASet1 = profile.getBiFoldMultipleMeasurementsA();
        dFinBiBookletMeasurementASet1 = profile.getBookletMeasurementsA(1);
        dFinBiBookletMeasurementASet2 = profile.getBookletMeasurementsA(2);
        dFinBiBookletMeasurementBSet1 = profile.getBookletMeasurementsB(1);
        dFinBiBookletMeasurementBSet2 = profile.getBookletMeasurementsB(2);
        dFinCFoldMeasurementA = profile.getEnvCFoldMeasurementsA();
        dFinCFoldMeasurementB = profile.getEnvCFoldMeasurementsB();
        dFinZFoldMeasurementA = profile.getEnvZFoldMeasurementsA();
        dFinZFoldMeasurementB = profile.getEnvZFoldMeasurementsB();
        dFinZFoldHalfMeasurementA = profile.getZFoldHalfMeasurementsA();
        dFinZFoldHalfMeasurementB = profile.getZFoldHalfMeasurementsB();
    }

    /**
     * Initializes the File Name Field.
     * @param isNew true:new false:edit
     * @throws ResourceException
     */
    private void initializeFileName(boolean isNew) throws ResourceException {
        // For a new profile the title ignores the name; for an edit the name is placed into the
        // edit title pattern.
        String profileName = getUniqueProfileName(isNew);
        setTitle(getDialogTitle(isNew, profileName));
    }

    /**
     * Initializes the Fold Type ComboBox.
     */
    private void initializeFoldTypeCombo() {
        // Items are rebuilt on each open, because the enabled fold groups are asked from
        // ProfileUtils each time.
        foldTypeCombo.removeAllItems();

        // Collects fold types that are not offered, so a profile holding one of them can be moved
        // to an offered type.
        ArrayList<FoldType> hasNoList = new ArrayList<FoldType>();
        FoldType checkFoldType = null;
        // Bi-fold group: single sheet, multiple sheet and booklet; when present, single sheet
        // becomes the fallback type.
        if (ProfileUtils.isBookletFoldAdjustmentEnable()) {
            foldTypeCombo.addItem(new FoldTypeData(FoldType.BI_FOLD_SINGLE_SHEET) );
            foldTypeCombo.addItem(new FoldTypeData(FoldType.BI_FOLD_MULTIPLE_SHEET) );
            foldTypeCombo.addItem(new FoldTypeData(FoldType.BOOKLET) );
            checkFoldType = FoldType.BI_FOLD_SINGLE_SHEET;
        } else {
            hasNoList.add(FoldType.BI_FOLD_SINGLE_SHEET);
            hasNoList.add(FoldType.BI_FOLD_MULTIPLE_SHEET);
            hasNoList.add(FoldType.BOOKLET);
        }

        // Folder group: C-fold, Z-fold and half-sheet Z-fold; C-fold becomes the fallback only
        // when the bi-fold group is absent.
        if (ProfileUtils.isFolderFoldAdjustmentEnable()) {
            foldTypeCombo.addItem(new FoldTypeData(FoldType.ENV_C_FOLD) );
            foldTypeCombo.addItem(new FoldTypeData(FoldType.ENV_Z_FOLD) );
            foldTypeCombo.addItem(new FoldTypeData(FoldType.Z_FOLD_HALF_SHEET) );
            if(null == checkFoldType) {
                checkFoldType = FoldType.ENV_C_FOLD;
            }
        } else {
            hasNoList.add(FoldType.ENV_C_FOLD);
            hasNoList.add(FoldType.ENV_Z_FOLD);
            hasNoList.add(FoldType.Z_FOLD_HALF_SHEET);
        }

        // Example: with only the folder group enabled, a BOOKLET profile is switched to
        // ENV_C_FOLD; a fold type that is already offered is left alone.
        for (FoldType foldType : hasNoList) {
            if (dFinFoldType == foldType ) {
                dFinFoldType = checkFoldType ;
                break;
            }
        }
    }

    /**
     * Initializes the Fold State ComboBox.
     */
    private void initializeFoldStateCombo() {
        // Each of the four combos acts only on SELECTED events, skipping the matching DESELECTED
        // event Swing also sends, so one change stores the new value and runs updateCondition
        // once.
        foldDescriptionSet1Combo.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e){
                if (ItemEvent.SELECTED == e.getStateChange()) {  
                    setDFinDataFoldStateSet1();
                    updateCondition();
                }
            }
        });
        // Set 2 fold side applies only to booklet set 2 and, like set 1, triggers a full
        // updateCondition.
        foldDescriptionSet2Combo.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e){
                if (ItemEvent.SELECTED == e.getStateChange()) {  
                    setDFinDataFoldStateSet2();
                    updateCondition();
                }
            }
        });
        // Staple combos store the staple position for their booklet set; index 0 also zeroes that
        // set's B offset.
        stapleDescriptionSet1Combo.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e){
                if (ItemEvent.SELECTED == e.getStateChange()) {  
                    setDFinDataStaplePositionSet1();
                    updateCondition();
                }
            }
        });
        stapleDescriptionSet2Combo.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e){
                if (ItemEvent.SELECTED == e.getStateChange()) {  
                    setDFinDataStaplePositionSet2();
                    updateCondition();
                }
            }
        });
    }

    /**
     * Initializes the Measurement Spinner.
     */
    private void initializeMeseamentSpinner() {
        // Each spinner writes its converted value into the working measurement fields on every
        // change, including the changes made by initializeSpinner.
        offsetASet1Spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                setDFinDataMeasurementASet1();              
            }
        });
        offsetASet2Spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                setDFinDataMeasurementASet2();              
            }
        });
        offsetBSet1Spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                setDFinDataMeasurementBSet1();              
            }
        });
        offsetBSet2Spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                setDFinDataMeasurementBSet2();              
            }
        });
    }

    /**
     * Initializes the Paper Size ComboBox.
     * @param isNew true:new false:edit
     */
    private void initializePaperSizeCombo(boolean isNew) {
        // The flag makes the paper size listener skip its bi-fold branch while items are removed,
        // added and selected here.
        paperSizeInitializing = true;
        paperSizeCombo.removeAllItems();
        // Standard sizes come first, in the fold-type specific order from ProfileUtils; the
        // new-profile branch below reads element 0, so this list must hold at least one size.
        PaperSize[] paperSizeList = ProfileUtils.getD2GPaperSizeList(dFinFoldType);
        for (PaperSize paperSize : paperSizeList) {
            paperSizeCombo.addItem(new PaperSizeData(paperSize));
        }
        // Custom sizes and the trailing Custom entry exist only for bi-fold or crease fold types;
        // other types list standard sizes only.
        if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
            // add custom paper sizes
            try {
                // Null entries in the custom size array are skipped.
                for (PaperSizeFile paperSize : getCustomPaperSizes()) {
                    if (paperSize != null) {
                        paperSizeCombo.addItem(new PaperSizeData(paperSize.getPaperSize(), paperSize.getPaperSizeUnit()));
                    }
                }
            } catch (ResourceAccessErrorException e) {
                // A failure reading custom sizes is logged and the list continues with standard
                // sizes and the Custom entry.
                logger.debug("getCustomPaperSizes() Error occured!");
                e.printStackTrace();
            }
            // add custom item for opening custom paper size dialog
            paperSizeCombo.addItem(new PaperSizeData(null));
            // When editing a registered profile that holds a non-standard size, that size is
            // inserted in the Custom entry's place and selected.
            if ((ProfileUtils.isRegisted(profile)) && initializing && (!profile.getPaperSize().isStandard())) {
                setCustomPaperSizeItemToComboBox();
            }
        }
        // A new profile takes the first listed size, and dfinPaperSize is set directly because the
        // listener's setPaperSize skips while initializing.
        if (isNew) {
            selectPaperSize(paperSizeList[0]);
            dfinPaperSize = paperSizeList[0];
        } else {
            // An edited profile reselects its stored size; if it is not found, selectPaperSize
            // falls back to index 0.
            selectPaperSize(dfinPaperSize);
        }
        paperSizeInitializing = false;
    }

    /**
     * Updates the Paper Size ComboBox.
     */
    private void updatePaperSizeCombo() {
        // Both flags are set while the list is rebuilt, so the selection events it causes neither
        // reset working values nor open the custom size dialog; unlike resetPaperSizeCombo it
        // selects nothing afterwards and leaves that to the caller.
        initializing = true;
        paperSizeInitializing = true;
        paperSizeCombo.removeAllItems();
        PaperSize[] paperSizeList = ProfileUtils.getD2GPaperSizeList(dFinFoldType);
        for (PaperSize paperSize : paperSizeList) {
            paperSizeCombo.addItem(new PaperSizeData(paperSize));
        }
        if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
            // add custom paper sizes
            try {
                for (PaperSizeFile paperSize : getCustomPaperSizes()) {
                    if (paperSize != null) {
                        paperSizeCombo.addItem(new PaperSizeData(paperSize.getPaperSize(), paperSize.getPaperSizeUnit()));
                    }
                }
            } catch (ResourceAccessErrorException e) {
                logger.debug("getCustomPaperSizes() Error occured!");
                e.printStackTrace();
            }
            // add custom item for opening custom paper size dialog
            paperSizeCombo.addItem(new PaperSizeData(null));
        }
        initializing = false;
        paperSizeInitializing = false;
    }

    /**
     * Gets the custom paper sizes.
     * @return the paper sizes
     * @throws ResourceAccessErrorException
     */
    protected PaperSizeFile[] getCustomPaperSizes() throws ResourceAccessErrorException {
        // Lists saved custom sizes through the custom size dialog, which is created on first use.
        return getCustomPaperSizeDialog().getCustomPaperSizeFiles();
    }

    /**
     * Reset the PaperSize Combo.
     */
    private void resetPaperSizeCombo() {
        // Used when the fold type changes: rebuilds the list for the new dFinFoldType and selects
        // its first size.
        paperSizeInitializing = true;
        paperSizeCombo.removeAllItems();
        PaperSize[] paperSizeList = ProfileUtils.getD2GPaperSizeList(dFinFoldType);
        for (PaperSize paperSize : paperSizeList) {
            paperSizeCombo.addItem(new PaperSizeData(paperSize));
        }
        if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
            // add custom paper sizes
            try {
                for (PaperSizeFile paperSize : getCustomPaperSizes()) {
                    if (paperSize != null) {
                        paperSizeCombo.addItem(new PaperSizeData(paperSize.getPaperSize(), paperSize.getPaperSizeUnit()));
                    }
                }
            } catch (ResourceAccessErrorException e) {
                logger.debug("getCustomPaperSizes() Error occured!");
                e.printStackTrace();
            }
            // add custom item for opening custom paper size dialog
            paperSizeCombo.addItem(new PaperSizeData(null));
        }
        // Unlike initializePaperSizeCombo, no custom selection is restored; the first standard
        // size is chosen, and with initializing false the listener's setPaperSize can store it in
        // dfinPaperSize.
        selectPaperSize(paperSizeList[0]);
        paperSizeInitializing = false;
    }
    
    /**
     * Initializes the Data.
     * @param isNew true:new false:edit
     * @throws ResourceException 
     */
    private void initializeData(boolean isNew) throws ResourceException {

        // The name field shows the generated or stored name with the caret at the start, so a long
        // name shows its beginning.
        nameField.setText(new FixMString(getUniqueProfileName(isNew)));
        nameField.setCaretPosition(0);

        // getIndexByFoldType falls back to index 0 when the type is not in the list.
        foldTypeCombo.setSelectedIndex(getIndexByFoldType(dFinFoldType));
        // Weight goes before sheet counts, because the booklet sheet maximum is read from the
        // weight spinner.
        initializeWeight();
        initializeSheetsInSet() ;
        initializeFoldObject();
    }
    
    /**
     * initialize Fold Object.
     */
    private void initializeFoldObject() {
        // Each branch turns the working state into combo indexes, 0 equal, 1 left longer, 2 right
        // longer, and fills the offset spinners with the range for this fold type; a changed
        // selection re-enters updateCondition through the combo listeners.
        if (FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType){
            if (FoldState.LEFT_LONGER == dFinBiFoldSingleState) {
                foldDescriptionSet1Combo.setSelectedIndex(FOLDSIDE_LEFT);
            } else if (FoldState.RIGHT_LONGER == dFinBiFoldSingleState) {
                foldDescriptionSet1Combo.setSelectedIndex(FOLDSIDE_RIGHT);
            } else {
                foldDescriptionSet1Combo.setSelectedIndex(FOLDSIDE_EQUAL);
            }
            // The stored integer is converted to the spinner's decimal value by
            // ProfileUtils.toMeasurementValue before range and limit are applied.
            initializeSpinner(offsetASet1Spinner,ProfileUtils.toMeasurementValue(dFinBiFoldSingleMeasurementA),ValueType.TYPE_A);
            offsetASet1Range.setText(getRangeText(ValueType.TYPE_A));
            changeGraphic();
        } else if (FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            if (FoldState.LEFT_LONGER == dFinBiFoldMultiStateSet1) {
                foldDescriptionSet1Combo.setSelectedIndex(FOLDSIDE_LEFT);
            } else if (FoldState.RIGHT_LONGER == dFinBiFoldMultiStateSet1) {
                foldDescriptionSet1Combo.setSelectedIndex(FOLDSIDE_RIGHT);
            } else {
                foldDescriptionSet1Combo.setSelectedIndex(FOLDSIDE_EQUAL);
            }
            initializeSpinner(offsetASet1Spinner,ProfileUtils.toMeasurementValue(dFinBiFoldMultiMeasurementASet1),ValueType.TYPE_A);
            offsetASet1Range.setText(getRangeText(ValueType.TYPE_A));
        } else if (FoldType.BOOKLET == dFinFoldType) {
            if (FoldState.LEFT_LONGER == dFinBookletStateSet1) {
                foldDescriptionSet1Combo.setSelectedIndex(FOLDSIDE_LEFT);
            } else if (FoldState.RIGHT_LONGER == dFinBookletStateSet1) {
                foldDescriptionSet1Combo.setSelectedIndex(FOLDSIDE_RIGHT);
            } else {
                foldDescriptionSet1Combo.setSelectedIndex(FOLDSIDE_EQUAL);
            }
            // Staple indexes follow the staple combo order: 0 on fold, 1 left, 2 right.
            if (StaplePosition.LEFT == dFinBookletStaplePositionSet1) {
                stapleDescriptionSet1Combo.setSelectedIndex(STAPLE_LEFT);
            } else if (StaplePosition.RIGHT == dFinBookletStaplePositionSet1) {
                stapleDescriptionSet1Combo.setSelectedIndex(STAPLE_RIGHT);
            } else {
                stapleDescriptionSet1Combo.setSelectedIndex(STAPLE_ONFOLD);
            }
            initializeSpinner(offsetASet1Spinner,ProfileUtils.toMeasurementValue(dFinBiBookletMeasurementASet1),ValueType.TYPE_A);
            initializeSpinner(offsetBSet1Spinner,ProfileUtils.toMeasurementValue(dFinBiBookletMeasurementBSet1),ValueType.TYPE_B);
            offsetASet1Range.setText(getRangeText(ValueType.TYPE_A));
            offsetBSet1Range.setText(getRangeText(ValueType.TYPE_B));
            
            if (FoldState.LEFT_LONGER == dFinBookletStateSet2) {
                foldDescriptionSet2Combo.setSelectedIndex(FOLDSIDE_LEFT);
            } else if (FoldState.RIGHT_LONGER == dFinBookletStateSet2) {
                foldDescriptionSet2Combo.setSelectedIndex(FOLDSIDE_RIGHT);
            } else {
                foldDescriptionSet2Combo.setSelectedIndex(FOLDSIDE_EQUAL);
            }
            if (StaplePosition.LEFT == dFinBookletStaplePositionSet2) {
                stapleDescriptionSet2Combo.setSelectedIndex(STAPLE_LEFT);
            } else if (StaplePosition.RIGHT == dFinBookletStaplePositionSet2) {
                stapleDescriptionSet2Combo.setSelectedIndex(STAPLE_RIGHT);
            } else {
                stapleDescriptionSet2Combo.setSelectedIndex(STAPLE_ONFOLD);
            }
            initializeSpinner(offsetASet2Spinner,ProfileUtils.toMeasurementValue(dFinBiBookletMeasurementASet2),ValueType.TYPE_A);
            initializeSpinner(offsetBSet2Spinner,ProfileUtils.toMeasurementValue(dFinBiBookletMeasurementBSet2),ValueType.TYPE_B);
            offsetASet2Range.setText(getRangeText(ValueType.TYPE_A));
            offsetBSet2Range.setText(getRangeText(ValueType.TYPE_B));
            changeGraphic();
        } else if (FoldType.ENV_C_FOLD == dFinFoldType) {
            initializeSpinner(offsetASet1Spinner,ProfileUtils.toMeasurementValue(dFinCFoldMeasurementA),ValueType.TYPE_A);
            initializeSpinner(offsetBSet1Spinner,ProfileUtils.toMeasurementValue(dFinCFoldMeasurementB),ValueType.TYPE_B);
            offsetASet1Range.setText(getRangeText(ValueType.TYPE_A));
            offsetBSet1Range.setText(getRangeText(ValueType.TYPE_B));
            changeGraphic();
        } else if (FoldType.ENV_Z_FOLD == dFinFoldType) {
            initializeSpinner(offsetASet1Spinner,ProfileUtils.toMeasurementValue(dFinZFoldMeasurementA),ValueType.TYPE_A);
            initializeSpinner(offsetBSet1Spinner,ProfileUtils.toMeasurementValue(dFinZFoldMeasurementB),ValueType.TYPE_B);
            offsetASet1Range.setText(getRangeText(ValueType.TYPE_A));
            offsetBSet1Range.setText(getRangeText(ValueType.TYPE_B));
            changeGraphic();
        } else if (FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            initializeSpinner(offsetASet1Spinner,ProfileUtils.toMeasurementValue(dFinZFoldHalfMeasurementA),ValueType.TYPE_A);
            initializeSpinner(offsetBSet1Spinner,ProfileUtils.toMeasurementValue(dFinZFoldHalfMeasurementB),ValueType.TYPE_B);
            offsetASet1Range.setText(getRangeText(ValueType.TYPE_A));
            offsetBSet1Range.setText(getRangeText(ValueType.TYPE_B));
            changeGraphic();
        } else {
            // Every FoldType offered by initializeFoldTypeCombo has a branch above, so reaching
            // here means dFinFoldType holds a value outside those six.
            throw new ViewRuntimeException("invalid FoldType:" + dFinFoldType);
        }
    }
    
    /**
     * initialize Spinner.
     * @param spinner apply spinner
     * @param value value to set
     * @param valueType apply value
     */
    private void initializeSpinner(SoundableSpinner spinner, double value, ValueType valueType) {
        ((SoundableSpinnerModel)spinner.getModel()).setMinimum(new Double(getMinValue(valueType)));
        ((SoundableSpinnerModel)spinner.getModel()).setMaximum(new Double(getMaxValue(valueType)));
        ((SoundableSpinnerEditor)spinner.getEditor()).setLimit(getLimit(valueType));
        // Range and text limit are set before the value, so the value is taken against the range
        // of the current fold type.
        spinner.setValue(value);
        ((SoundableSpinnerEditor)spinner.getEditor()).setSoundEnable(true);
    }
    
    /**
     * Initializes the Coating Combo.
     */
    private void initializeCoatingCombo() {
        // Coating is selectable only for types ProfileUtils.isBiFold accepts; other types show
        // Uncoated with the combo disabled, and a changed selection reaches dfinCoatingType
        // through the coating listener, which runs updateCondition again.
        if (ProfileUtils.isBiFold(dFinFoldType)) {
            coatingCombo.setEnabled(true);
            coatingCombo.setSelectedIndex(getIndexByCoatingType(dfinCoatingType));
        } else {
            coatingCombo.setEnabled(false);
            coatingCombo.setSelectedIndex(getIndexByCoatingType(CoatingType.UNCOATED));
        }
    }

    /**
     * Initializes the Number of Sheets in Sets
     */
    private void initializeSheetsInSet() {
        // Locals start at zero and are replaced only inside the branch that applies.
        double minValue = 0;
        double maxValue = 0;
        int currentValue = 0;
        if (ProfileUtils.isMultiSheets(dFinFoldType)) {
            // Bi-fold multiple sheet range is fixed at 2 to 5, and the stored count is clamped
            // into it by getCurrentValue, so a stored 7 shows as 5.
            if (FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
                minValue = SHEETS_IN_SET1_VALUE_MIN;
                maxValue = SHEETS_IN_SET1_VALUE_MAX;
                currentValue = dFinBiFoldNumberOfSheet;
                ((SoundableSpinnerModel)sheetsInSet1BiMultiSpinner.getModel()).setMinimum(new Double(minValue));
                ((SoundableSpinnerModel)sheetsInSet1BiMultiSpinner.getModel()).setMaximum(new Double(maxValue));
                sheetsInSet1BiMultiSpinner.setValue(getCurrentValue(currentValue, minValue, maxValue));
                sheetsInSet1BiMultiRange.setText(getRangeLabelText("FoldAdjustmentProfileDialog_sheetsInSetBiMultiSet1RangeLabel",minValue,maxValue));
            } else if (FoldType.BOOKLET == dFinFoldType) {
                // Booklet set 2 runs from 3 up to a weight-dependent maximum: uncoated 120 gives
                // 9, so the range becomes 3 to 9.
                minValue = SHEETS_IN_SET2_VALUE_MIN;
                maxValue = getSheetsInSetBooklet();
                // The stored count is pulled down to that maximum, so the default 20 becomes 9 at
                // that weight and the saved value matches what the spinner shows.
                if ( dFinBookletNumberOfSheet >= maxValue) {
                    dFinBookletNumberOfSheet = (int)maxValue;
                }
                currentValue = dFinBookletNumberOfSheet;
                ((SoundableSpinnerModel)sheetsInSet2Spinner.getModel()).setMinimum(new Double(minValue));
                ((SoundableSpinnerModel)sheetsInSet2Spinner.getModel()).setMaximum(new Double(maxValue));
                sheetsInSet2Spinner.setValue(getCurrentValue(currentValue, minValue, maxValue));
                // When minimum and maximum match, getRangeLabelText yields just the number instead
                // of a range.
                sheetsInSet2Range.setText(getRangeLabelText("FoldAdjustmentProfileDialog_sheetsInSetBookletSet2RangeLabel",minValue,maxValue));
            }
        }
        else if (initializing) {
            //not MULTI_SHEETS
            sheetsInSet1BiMultiSpinner.setValue((double)SHEETS_IN_SET2_BIMULTI_DEFAULT);
            // Together with the statement before it, during initialization fold types without
            // sheet counts put both sheet spinners back to their defaults, 5 for bi-fold multiple
            // and 20 for booklet.
            sheetsInSet2Spinner.setValue((double)SHEETS_IN_SET2_BOOKLET_DEFAULT);
        }
    }
    
    /**
     * Initializes the Weight.
     */
    private void initializeWeight() {
        
        // Weight limits depend on fold type and coating: bi-fold uncoated 64 to 300, bi-fold
        // coated 106 to 300, any other fold type 64 to 90.
        double minValue = getMinValue(dFinFoldType, dfinCoatingType);
        double maxValue = getMaxValue(dFinFoldType, dfinCoatingType);

        ((SoundableSpinnerModel)weightSpinner.getModel()).setMinimum(new Double(minValue));
        ((SoundableSpinnerModel)weightSpinner.getModel()).setMaximum(new Double(maxValue));
        // The stored weight is clamped into the new range, so 300 becomes 90 for a fold type that
        // isBiFold rejects; the weight listener may then store the clamped value when not
        // initializing.
        weightSpinner.setValue(getCurrentValue(dfinPaperWeight, minValue, maxValue));
        // The range label uses the same minimum and maximum just applied to the spinner, so label
        // and limits cannot disagree.
        weightRange.setText(getRangeLabelText("FoldAdjustmentProfileDialog_weightRangeLabel", minValue, maxValue));
    }

    /**
     * Gets the Dialog Title.
     * @param isNew true:new false:edit
     * @param profileName Profile Name
     * @return the Title
     */
    private MString getDialogTitle(boolean isNew, String profileName) {
        // A new profile gets the fixed new-profile title with no name in it.
        if (isNew) {
            return new ResourceMString("FoldAdjustmentProfileDialog_titleNewString");
        } 

        // Edit title: the profile name is inserted into the title pattern as its single argument.
        MString pattern = new ResourceMString("FoldAdjustmentProfileDialog_titleEditString");
        MString contents[] = new MString[1];
        contents[0] = new FixMString(profileName);
        return new FormattedCompositeMString(pattern, contents);
    }
    
    /**
     * Gets the Offset Minimum Value.
     * @return the Offset Minimum Value
     */
    private double getMinValue(ValueType valueType) {
        // Both A and B offsets start at 0.
        return (ValueType.TYPE_A == valueType) ? A_MIN : B_MIN;
    }

    /**
     * Gets the Offset Maximum Value.
     * @return the Offset Maximum Value
     */
    private double getMaxValue(ValueType valueType) {
        if (ValueType.TYPE_A == valueType) {
            // A allows up to 254 only for half-sheet Z-fold and 20 otherwise; B is 20 for every
            // fold type.
            return (FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) ? A_Z_HARF_MAX : A_MAX;
        } else {
            return B_MAX;
        }
    }

    /**
     * Gets the limit number of spinner.
     * @param valueType value type
     * @return the limit
     */
    private int getLimit(ValueType valueType) {
        // Digits after the integer part come from the offset format: in "##0.0" the point is at
        // index 3, and the remaining ".0" has length 2.
        int periodAfterLen = SPINNER_OFFSET_FORMAT.substring(SPINNER_OFFSET_FORMAT.indexOf(".")).length();
        // Total length is the integer digits of the maximum plus 2: a maximum of 20 gives 4
        // characters, as in "20.0", and 254 gives 5, as in "254.0".
        int len = Integer.toString(new Double(getMaxValue(valueType)).intValue()).length() + periodAfterLen;
        return len;
    }

    /**
     * Gets the Offset Spinner Range Lable Text.
     * @return the Offset Spinner Range Lable Text
     */
    private MString getRangeText(ValueType valueType) {
        ResourceMString pattern = null;
        if (ValueType.TYPE_A == valueType) {
            pattern = new ResourceMString("FoldAdjustmentProfileDialog_aValueBiSingleRangeLabel");
        } else {
            pattern = new ResourceMString("FoldAdjustmentProfileDialog_bValueBookletSet1RangeLabel");
        }
        MString contents[] = new MString[2];
        // Minimum and maximum are passed as doubles into the range pattern for A or B, so the
        // label follows the half-sheet Z-fold maximum too.
        contents[0] = new FixMString(new Double(getMinValue(valueType)).doubleValue());
        contents[1] = new FixMString(new Double(getMaxValue(valueType)).doubleValue());
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Gets the Number of Sheets In Set
     * @return the number Of Sheets In Set
     */
    private double getSheetsInSetBooklet() {
        // Reads the weight from the spinner, which initializeWeight has already clamped earlier in
        // updateCondition.
        int weight = ProfileUtils.getIntValue(weightSpinner);
        List<SheetsInSetRange> target = null;
        // Every coating other than UNCOATED, including matte and cast coated, uses the coated
        // table.
        if (CoatingType.UNCOATED == dfinCoatingType) {
            target = SHEETS_IN_SET_BOOKLET_UNCOATED_MAX;
        } else {
            target = SHEETS_IN_SET_BOOKLET_COATED_MAX;
        }

        // The first matching range wins; the ranges in both tables do not overlap.
        for (SheetsInSetRange range : target) {
            if (range.isCorrent(weight)) {
                return range.getRangeMax();
            }
        }

        // Reached when no range holds the weight, for example coated stock below 106.
        throw new ViewRuntimeException("Unsupported State:" +
              "CoatingType:" + dfinCoatingType +
                " - Weight:" + weight);
    }

    /**
     * Gets the current value for spinner.
     * @param paperWeight current value
     * @param minValue Min Value
     * @param maxValue Max Value
     * @return the current value
     */
    private Object getCurrentValue(int paperWeight, double minValue, double maxValue) {
        // Clamps an integer into a double range: 50 in 64 to 90 gives 64.0, 120 gives 90.0, and 75
        // gives 75.0.
        if (paperWeight < minValue) {
            return minValue;
        } else if (maxValue < paperWeight) {
            return maxValue;
        }
        return (double)paperWeight;
    }

    /**
     * Gets the Spinner Range Lable Text.
     * @param keyId resource key of the range pattern
     * @param minValue Min Value
     * @param maxValue Max Value
     * @return the Spinner Range Lable Text
     */
    private MString getRangeLabelText(String keyId, double minValue, double maxValue) {
        // Format "0" prints whole numbers, so 64.0 appears as 64.
        DecimalFormat decimalFormat = new DecimalFormat(SPINNER_RANGE_LABEL_FORMAT);
        // A single allowed value, such as a booklet range of 3 to 3, shows only that number
        // without the range pattern.
        if (minValue == maxValue) {
            return new FixMString(decimalFormat.format(minValue));
        }
        ResourceMString pattern = new ResourceMString(keyId);
        MString contents[] = new MString[2];
        contents[0] = new FixMString(decimalFormat.format(minValue));
        contents[1] = new FixMString(decimalFormat.format(maxValue));
        return new FormattedCompositeMString(pattern, contents);
    }
    
    /**
     * Gets the Max Weight Value.
     * @param foldType Fold Type
     * @param coatingType Coating Type
     * @return the Weight Value
     */
    private double getMaxValue(FoldType foldType, CoatingType coatingType) {
        
        // Bi-fold uncoated and coated both stop at 300; other fold types stop at 90.
        if (ProfileUtils.isBiFold(foldType)) {
            if (CoatingType.UNCOATED == coatingType) {
                return WEIGHT_BI_MAX_UNCOATED;
            } else {
                return WEIGHT_BI_MAX_COATED;
            }
        } else {
            return WEIGHT_OTHER_MAX;
        }
    }

    /**
     * Gets the Min Weight Value.
     * @param foldType Fold Type
     * @param coatingType Coating Type
     * @return the Weight Value
     */
    private double getMinValue(FoldType foldType, CoatingType coatingType) {
        
        // Only bi-fold coated raises the floor, to 106; the rest start at 64.
        if (ProfileUtils.isBiFold(foldType)) {
            if (CoatingType.UNCOATED == coatingType) {
                return WEIGHT_BI_MIN_UNCOATED;
            } else {
                return WEIGHT_BI_MIN_COATED;
            }
        } else {
            return WEIGHT_OTHER_MIN;
        }
    }

    
    /**
     * Gets the Unique Profile Name.
     * @param isNew true:new false:edit
     * @return the Unique Profile Name
     * @throws ResourceException
     */
    private String getUniqueProfileName(boolean isNew) throws ResourceException {
        // A new profile gets a name generated by the fold file manager from the prefix; an edit
        // reuses the name read in initDFinData.
        if (isNew) {
            return Model.getInstance().getDFinFoldFileManager().generateNewFileName(DEFAULT_PROFILE_NAME_PREFIX);
        }
        return dfinFileName;
    }
        
   /**
     * Gets the Index by Fold Type.
     * @param foldType the FoldType
     * @return the Index
     */
    private int getIndexByFoldType(FoldType foldType) {
        // Items are compared by fold type identity; an absent type maps to index 0.
        for (int i = 0; i < foldTypeCombo.getItemCount(); i++) {
            FoldTypeData data = (FoldTypeData)foldTypeCombo.getItemAt(i);
            if (foldType == data.getFoldType()) {
                return i;
            }
        }
        return 0;
    }
    
    /**
     * Gets the Index by Paper Size.
     * @param paperSize PaperSize
     * @return the Index
     */
    private int getIndexByPaperSize(PaperSize paperSize) {
        // Standard sizes are looked up by identity among the items, falling back to 0; any
        // non-standard size maps to the last index, where the Custom entry or a custom size sits.
        if (paperSize.isStandard()) {
            for (int i = 0; i < paperSizeCombo.getItemCount(); i++) {
                PaperSizeData data = (PaperSizeData)paperSizeCombo.getItemAt(i);
                if (paperSize == data.getPaperSize()) {
                    return i;
                }
            }
            return 0;
        }
        return paperSizeCombo.getItemCount() - 1;
    }

    /**
     * Gets the Index by Coating Type.
     * @param coatingType the CoatingType
     * @return the Index
     */
    private int getIndexByCoatingType(CoatingType coatingType) {
        // Compares coating by identity; index 0, Uncoated, is the fallback.
        for (int i = 0; i < coatingCombo.getItemCount(); i++) {
            CoatingData data = (CoatingData)coatingCombo.getItemAt(i);
            if (coatingType == data.getCoatingType()) {
                return i;
            }
        }
        return 0;
    }
    
    /**
     * Changes Component Visibility.
     */
    private void changeVisibilities() {
        // hide all components and show visible components.
        for (Component comp : changeableComponents) {
            // Hides every fold-specific component first, so nothing from the previous fold type
            // stays visible, then shows the set listed for dFinFoldType.
            comp.setVisible(false);
        }
        for (Component comp : visibleComponentsMap.get(dFinFoldType)) {
            comp.setVisible(true);
        }

        // Booklet set 2 shows either the spinner with its range or, when the spinner's minimum
        // equals its maximum, the fixed text; stock of 221 to 300 gives 3 to 3 and shows the text.
        if (FoldType.BOOKLET == dFinFoldType) {
            sheetsInSet1Label.setVisible(true);
            sheetsInSet1Text.setVisible(true);
            sheetsInSet2Label.setVisible(true);
            SoundableSpinnerModel dataModel = (SoundableSpinnerModel) sheetsInSet2Spinner.getModel();
            sheetsInSet2Text.setVisible(dataModel.getMaximum().equals(dataModel.getMinimum()));
            sheetsInSet2Spinner.setVisible(!sheetsInSet2Text.isVisible());
            sheetsInSet2Range.setVisible(!sheetsInSet2Text.isVisible());
        } else if (FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            // Bi-fold multiple sheet shows its sheet count row, already listed in its map entry.
            sheetsInSet1BiMultiLabel.setVisible(true);
            sheetsInSet1BiMultiSpinner.setVisible(true);
            sheetsInSet1BiMultiRange.setVisible(true);
        } else {
            // Other fold types hide all booklet sheet rows again, matching the hide loop above.
            sheetsInSet1Label.setVisible(false);
            sheetsInSet1Text.setVisible(false);
            sheetsInSet2Label.setVisible(false);
            sheetsInSet2Spinner.setVisible(false);
            sheetsInSet2Range.setVisible(false);
            sheetsInSet2Text.setVisible(false);
        }
    }
    
    /**
     * Change Graphic.
     */
    private void changeGraphic() {
        // Picks the picture from fold type and working fold state; booklets also pick a B picture
        // per set from the staple position, giving nine combinations per set.
        if (FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            if(dFinBiFoldSingleState == FoldState.LEFT_LONGER) {
             imageBiFoldASet1Label.setIcon(ViewUtils.createImageIcon("icon_BiFoldLeftLongerA.png"));
            } else if (dFinBiFoldSingleState == FoldState.RIGHT_LONGER) {
             imageBiFoldASet1Label.setIcon(ViewUtils.createImageIcon("icon_BiFoldRightLongerA.png"));
            } else {
             imageBiFoldASet1Label.setIcon(ViewUtils.createImageIcon("icon_BiFoldSidesSame.png"));
            }
        } else if (FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            // Bi-fold multiple sheet reuses the booklet pictures without staples.
            if (dFinBiFoldMultiStateSet1 == FoldState.LEFT_LONGER) {
                imageBiFoldASet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_LeftLongerNoStaple.png"));
            } else if (dFinBiFoldMultiStateSet1 == FoldState.RIGHT_LONGER) {
             imageBiFoldASet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_RightLongerNoStaple.png"));
            } else {
             imageBiFoldASet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_SidesSameNoStaple.png"));
            }
        } else if (FoldType.BOOKLET == dFinFoldType) {
            // Booklet set 1: the A picture follows the fold side, and the B picture combines fold
            // side with staple position.
            if (dFinBookletStateSet1 == FoldState.LEFT_LONGER) {
                imageBiFoldASet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_LeftLongerNoStaple.png"));
                if (dFinBookletStaplePositionSet1 == StaplePosition.LEFT) {
                 imageBiFoldBSet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_LeftLongerBStapleLeft.png"));
                } else if (dFinBookletStaplePositionSet1 == StaplePosition.RIGHT) {
                 imageBiFoldBSet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_LeftLongerBStapleRight.png"));
                } else {
                 imageBiFoldBSet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_LeftLongerBStapleCenter.png"));
                }
            } else if (dFinBookletStateSet1 == FoldState.RIGHT_LONGER) {
             imageBiFoldASet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_RightLongerNoStaple.png"));
             if (dFinBookletStaplePositionSet1 == StaplePosition.LEFT) {
               imageBiFoldBSet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_RightLongerBStapleLeft.png"));
             } else if (dFinBookletStaplePositionSet1 == StaplePosition.RIGHT) {
              imageBiFoldBSet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_RightLongerBStapleRight.png"));
             } else {
              imageBiFoldBSet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_RightLongerBStapleCenter.png"));
             }
            } else {
             imageBiFoldASet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_SidesSameNoStaple.png"));
             if (dFinBookletStaplePositionSet1 == StaplePosition.LEFT) {
              imageBiFoldBSet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_SidesSameBStapleLeft.png"));
             } else if (dFinBookletStaplePositionSet1 == StaplePosition.RIGHT) {
              imageBiFoldBSet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_SidesSameBStapleRight.png"));
             } else {
              imageBiFoldBSet1Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_SidesSameBStapleCenter.png"));
             }
            }
            // Set 2 follows the same rules using the set 2 state and staple fields.
            if (dFinBookletStateSet2 == FoldState.LEFT_LONGER) {
                imageBiFoldASet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_LeftLongerNoStaple.png"));
                if (dFinBookletStaplePositionSet2 == StaplePosition.LEFT) {
                 imageBiFoldBSet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_LeftLongerBStapleLeft.png"));
                } else if (dFinBookletStaplePositionSet2 == StaplePosition.RIGHT) {
                 imageBiFoldBSet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_LeftLongerBStapleRight.png"));
                } else {
                 imageBiFoldBSet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_LeftLongerBStapleCenter.png"));
                }
            } else if (dFinBookletStateSet2 == FoldState.RIGHT_LONGER) {
             imageBiFoldASet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_RightLongerNoStaple.png"));
             if (dFinBookletStaplePositionSet2 == StaplePosition.LEFT) {
              imageBiFoldBSet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_RightLongerBStapleLeft.png"));
             } else if (dFinBookletStaplePositionSet2 == StaplePosition.RIGHT) {
              imageBiFoldBSet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_RightLongerBStapleRight.png"));
             } else {
              imageBiFoldBSet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_RightLongerBStapleCenter.png"));
             }
            } else {
             imageBiFoldASet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_SidesSameNoStaple.png"));
             if (dFinBookletStaplePositionSet2 == StaplePosition.LEFT) {
              imageBiFoldBSet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_SidesSameBStapleLeft.png"));
             } else if (dFinBookletStaplePositionSet2 == StaplePosition.RIGHT) {
              imageBiFoldBSet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_SidesSameBStapleRight.png"));
             } else {
              imageBiFoldBSet2Label.setIcon(ViewUtils.createImageIcon("icon_Booklet_SidesSameBStapleCenter.png"));
             }
            }
        } else if (FoldType.ENV_C_FOLD == dFinFoldType) {
         // Folder folds each have one fixed picture with no state to choose from.
         imageCFoldSet1Label.setIcon(ViewUtils.createImageIcon("icon_CFold.png"));
        } else if (FoldType.ENV_Z_FOLD == dFinFoldType){
         imageZFoldSet1Label.setIcon(ViewUtils.createImageIcon("icon_ZFold.png"));
        } else if (FoldType.Z_FOLD_HALF_SHEET == dFinFoldType){
         imageZFoldHalfSet1Label.setIcon(ViewUtils.createImageIcon("icon_ZFoldHalfSheet.png"));
        }
    }

    /**
     * Set Fold Adjustment Layout.
     */
    private void setFoldAdjustmentLayout() {
        // Moves the shared components to the positions for the current fold type, because the same
        // spinners, labels and buttons serve several layouts.
        if (dFinFoldType == FoldType.BI_FOLD_SINGLE_SHEET) {
            setBiFoldSingleLayout();
        } else if (dFinFoldType == FoldType.BI_FOLD_MULTIPLE_SHEET) {
            setBiFoldMultiLayout();
        } else if (dFinFoldType == FoldType.BOOKLET) {
            // BOOKLET uses the multi staple layout, which positions both sets.
            setBiFoldMultiStapleLayout();
        } else if (dFinFoldType == FoldType.ENV_C_FOLD) {
            setCFoldLayout();
        } else if (dFinFoldType == FoldType.ENV_Z_FOLD) {
            setZFoldLayout();
        } else if (dFinFoldType == FoldType.Z_FOLD_HALF_SHEET) {
            setZFoldHalfLayout();
        }
    }
    
    /**
     * Set BI Fold Single Layout.
     */
    private void setBiFoldSingleLayout() {
        imageBiFoldASet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_imageBiSingleALabel").getLocation());
        foldDescriptionSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_foldDescriptionBiSingleLabel").getLocation());
        foldDescriptionSet1Combo.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_foldDescriptionBiSingleComboBox").getLocation());
        // Offset A is hidden when the fold side combo is at index 0, equal sides, and shown for
        // left or right longer.
        changeOffsetASet1Visibility(foldDescriptionSet1Combo.getSelectedIndex() != 0);
        offsetASet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBiSingleLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBiSingleSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBiSingleRangeLabel").getLocation());
        testPrintSet1Button.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_testPrintBiSingleButton").getLocation());
    }

    /**
     * Set BI Fold Multi Layout.
     */
    private void setBiFoldMultiLayout() {
        imageBiFoldASet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_imageBiMultiALabel").getLocation());
        foldDescriptionSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_foldDescriptionBiMultiLabel").getLocation());
        foldDescriptionSet1Combo.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_foldDescriptionBiMultiComboBox").getLocation());
        changeOffsetASet1Visibility(foldDescriptionSet1Combo.getSelectedIndex() != 0);
        offsetASet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBiMultiLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBiMultiSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBiMultiRangeLabel").getLocation());
        testPrintSet1Button.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_testPrintBiMultiButton").getLocation());
    }

    /**
     * Set BI Fold Multi Staple Layout.
     */
    private void setBiFoldMultiStapleLayout() {
        imageBiFoldASet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_imageBookletASet1Label").getLocation());
        foldDescriptionSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_foldDescriptionBookletSet1Label").getLocation());
        foldDescriptionSet1Combo.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_foldDescriptionBookletSet1ComboBox").getLocation());
        // Booklet set 1 applies the same rule to its A row as the bi-fold layouts.
        changeOffsetASet1Visibility(foldDescriptionSet1Combo.getSelectedIndex() != 0);
        offsetASet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBookletSet1Label").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBookletSet1Spinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBookletSet1RangeLabel").getLocation());
        imageBiFoldBSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_imageBookletBSet1Label").getLocation());
        stapleDescriptionSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_stapleDescriptionBookletSet1Label").getLocation());
        stapleDescriptionSet1Combo.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_stapleDescriptionBookletSet1ComboBox").getLocation());
        // Offset B for a booklet set is shown only when staples are left or right, not on fold.
        changeOffsetBSet1Visibility(stapleDescriptionSet1Combo.getSelectedIndex() != 0);
        // Booklets use the staple B label, while folder folds show offsetBSet1Label next to the
        // same spinner.
        offsetStapleBSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueBookletSet1Label").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueBookletSet1Spinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueBookletSet1RangeLabel").getLocation());
        testPrintSet1Button.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_testPrintBookletSet1Button").getLocation());
        imageBiFoldASet2Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_imageBookletASet2Label").getLocation());
        foldDescriptionSet2Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_foldDescriptionBookletSet2Label").getLocation());
        foldDescriptionSet2Combo.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_foldDescriptionBookletSet2ComboBox").getLocation());
        // Set 2 hides or shows its A and B rows from its own combos.
        changeOffsetASet2Visibility(foldDescriptionSet2Combo.getSelectedIndex() != 0);
        offsetASet2Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBookletSet2Label").getLocation());
        offsetASet2Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBookletSet2Spinner").getLocation());
        offsetASet2Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBookletSet2RangeLabel").getLocation());
        imageBiFoldBSet2Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_imageBookletBSet2Label").getLocation());
        stapleDescriptionSet2Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_stapleDescriptionBookletSet2Label").getLocation());
        stapleDescriptionSet2Combo.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_stapleDescriptionBookletSet2ComboBox").getLocation());
        changeOffsetBSet2Visibility(stapleDescriptionSet2Combo.getSelectedIndex() != 0);
        offsetStapleBSet2Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueBookletSet2Label").getLocation());
        offsetBSet2Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueBookletSet2Spinner").getLocation());
        offsetBSet2Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueBookletSet2RangeLabel").getLocation());
        testPrintSet2Button.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_testPrintBookletSet2Button").getLocation());
    }
    /**
     * Set C Fold Layout.
     */
    private void setCFoldLayout() {
        imageCFoldSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_imageCFoldALabel").getLocation());
        offsetASet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueCFoldLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueCFoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueCFoldRangeLabel").getLocation());
        // C-fold keeps both offset rows visible; there is no combo here to hide them.
        offsetBSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueCFoldLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueCFoldSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueCFoldRangeLabel").getLocation());
        testPrintSet1Button.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_testPrintCFoldButton").getLocation());
    }

    /**
     * Set Z Fold Layout.
     */
    private void setZFoldLayout() {
        imageZFoldSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_imageZFoldALabel").getLocation());
        offsetASet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueZFoldLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueZFoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueZFoldRangeLabel").getLocation());
        offsetBSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueZFoldLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueZFoldSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueZFoldRangeLabel").getLocation());
        testPrintSet1Button.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_testPrintZFoldButton").getLocation());
    }

    /**
     * Set Z Fold Half Layout.
     */
    private void setZFoldHalfLayout() {
        // Half-sheet Z-fold uses its own positions; the A spinner here accepts up to 254.
        imageZFoldHalfSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_imageZFoldHalfALabel").getLocation());
        offsetASet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueZFoldHalfLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueZFoldHalfSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_aValueZFoldHalfRangeLabel").getLocation());
        offsetBSet1Label.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueZFoldHalfLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueZFoldHalfSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_bValueZFoldHalfRangeLabel").getLocation());
        testPrintSet1Button.setLocation(new ResourcePosition("FoldAdjustmentProfileDialog_testPrintZFoldHalfButton").getLocation());
    }
    
    /**
     * Change Offset A Set1 Visibility.
     * @param isNotEqual Visibility
     */
    private void changeOffsetASet1Visibility(boolean isNotEqual) {
        // Label, spinner and range change together, so the row is shown or hidden as a unit.
        offsetASet1Label.setVisible(isNotEqual);
        offsetASet1Spinner.setVisible(isNotEqual);
        offsetASet1Range.setVisible(isNotEqual);
    }
    
    /**
     * Change Offset A Set2 Visibility.
     * @param isNotEqual Visibility
     */
    private void changeOffsetASet2Visibility(boolean isNotEqual) {
        offsetASet2Label.setVisible(isNotEqual);
        offsetASet2Spinner.setVisible(isNotEqual);
        offsetASet2Range.setVisible(isNotEqual);
    }

    /**
     * Change Offset B Set1 Visibility.
     * @param isNotEqual Visibility
     */
    private void changeOffsetBSet1Visibility(boolean isNotEqual) {
        // The booklet B row uses the staple label, not offsetBSet1Label.
        offsetStapleBSet1Label.setVisible(isNotEqual);
        offsetBSet1Spinner.setVisible(isNotEqual);
        offsetBSet1Range.setVisible(isNotEqual);
    }

    /**
     * Change Offset B Set2 Visibility.
     * @param isNotEqual Visibility
     */
    private void changeOffsetBSet2Visibility(boolean isNotEqual) {
        offsetStapleBSet2Label.setVisible(isNotEqual);
        offsetBSet2Spinner.setVisible(isNotEqual);
        offsetBSet2Range.setVisible(isNotEqual);
    }
    
    /**
     * Set D2G PaperSize.
     */
    private void setPaperSize() {
        // Ignored while initializing or when the combo has no selection, so loading cannot
        // overwrite the profile's stored size.
        if (!initializing && null != paperSizeCombo.getSelectedItem()) {
            dfinPaperSize = ((PaperSizeData)paperSizeCombo.getSelectedItem()).getPaperSize();
        }
    }

    /**
     * Set DFin PaperSizeUnit.
     */
    private void setPaperSizeUnit(PaperSizeUnit unit) {
        // Used by the custom size dialog callback, so the unit is known before the size is
        // inserted into the list.
        dfinPaperSizeUnit = unit;
    }
    
    /**
     * Set D2G CoatingType.
     */
    private void setCoatingType() {
        // Skips when the combo has no selection.
        if (null != coatingCombo.getSelectedItem()) {
            dfinCoatingType = ((CoatingData)coatingCombo.getSelectedItem()).getCoatingType();
        }
    }

    /**
     * Set D2G Paper Weight.
     */
    private void setPaperWeight() {
        // Stores the spinner's integer value from ProfileUtils.getIntValue.
        dfinPaperWeight = ProfileUtils.getIntValue(weightSpinner);
    }

    /**
     * Set D2G File Name.
     */
    private void setFileName() {
        // Takes the name as typed; doOkAction checks for an empty name before calling this.
        dfinFileName = nameField.getText();
    }

    /**
     * Set D2G BiFold Number Of Sheets.
     */
    private void setSheetsInSet1BiMulti() {
        // Stores the count only while bi-fold multiple sheet is active, so spinner changes under
        // other fold types do not overwrite it.
        if (FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            dFinBiFoldNumberOfSheet = ProfileUtils.getIntValue(sheetsInSet1BiMultiSpinner);
        }
    }

    /**
     * Set D2G Booklet Number Of Sheets.
     */
    private void setSheetsInSet2() {
        // Stores the count only while BOOKLET is active, for the same reason.
        if (FoldType.BOOKLET == dFinFoldType) {
            dFinBookletNumberOfSheet = ProfileUtils.getIntValue(sheetsInSet2Spinner);
        }
    }

    /**
     * Set DFin Data Fold State Set1.
     */
    private void setDFinDataFoldStateSet1() {
        // Writes the chosen side into all three set 1 state fields; choosing equal sides also
        // zeroes the three set 1 A measurements, matching the hidden A row.
        if (foldDescriptionSet1Combo.getSelectedIndex() == FOLDSIDE_LEFT) {
            dFinBiFoldSingleState = FoldState.LEFT_LONGER;
            dFinBiFoldMultiStateSet1 = FoldState.LEFT_LONGER;
            dFinBookletStateSet1 = FoldState.LEFT_LONGER;
        } else if (foldDescriptionSet1Combo.getSelectedIndex() == FOLDSIDE_RIGHT) {
            dFinBiFoldSingleState = FoldState.RIGHT_LONGER;
            dFinBiFoldMultiStateSet1 = FoldState.RIGHT_LONGER;
            dFinBookletStateSet1 = FoldState.RIGHT_LONGER;
        } else {
            dFinBiFoldSingleState = FoldState.SAME_LENGTH;
            dFinBiFoldMultiStateSet1 = FoldState.SAME_LENGTH;
            dFinBookletStateSet1 = FoldState.SAME_LENGTH;
            dFinBiBookletMeasurementASet1 = MEASUREMENT_DEFAULT;
            dFinBiFoldMultiMeasurementASet1 = MEASUREMENT_DEFAULT;
            dFinBiFoldSingleMeasurementA = MEASUREMENT_DEFAULT;
        }
    }

    /**
     * Set DFin Data Fold State Set2.
     */
    private void setDFinDataFoldStateSet2() {
        // Set 2 belongs only to booklets, so one state field is set; equal sides zero the set 2 A
        // measurement.
        if (foldDescriptionSet2Combo.getSelectedIndex() == FOLDSIDE_LEFT) {
            dFinBookletStateSet2 = FoldState.LEFT_LONGER;
        } else if (foldDescriptionSet2Combo.getSelectedIndex() == FOLDSIDE_RIGHT) {
            dFinBookletStateSet2 = FoldState.RIGHT_LONGER;
        } else {
            dFinBookletStateSet2 = FoldState.SAME_LENGTH;
            dFinBiBookletMeasurementASet2 = MEASUREMENT_DEFAULT;
        }
    }

    /**
     * Set DFin Data Staple Position Set1.
     */
    private void setDFinDataStaplePositionSet1() {
        // Left or right keeps the set 1 B offset; on fold zeroes it, matching the hidden B row.
        if (stapleDescriptionSet1Combo.getSelectedIndex() == STAPLE_LEFT) {
            dFinBookletStaplePositionSet1 = StaplePosition.LEFT;
        } else if (stapleDescriptionSet1Combo.getSelectedIndex() == STAPLE_RIGHT) {
            dFinBookletStaplePositionSet1 = StaplePosition.RIGHT;
        } else {
            dFinBookletStaplePositionSet1 = StaplePosition.ON_FOLD;
            dFinBiBookletMeasurementBSet1 = MEASUREMENT_DEFAULT;
        }
    }

    /**
     * Set DFin Data Staple Position Set2.
     */
    private void setDFinDataStaplePositionSet2() {
        // Same rule for set 2 with its own staple field and B offset.
        if (stapleDescriptionSet2Combo.getSelectedIndex() == STAPLE_LEFT) {
            dFinBookletStaplePositionSet2 = StaplePosition.LEFT;
        } else if (stapleDescriptionSet2Combo.getSelectedIndex() == STAPLE_RIGHT) {
            dFinBookletStaplePositionSet2 = StaplePosition.RIGHT;
        } else {
            dFinBookletStaplePositionSet2 = StaplePosition.ON_FOLD;
            dFinBiBookletMeasurementBSet2 = MEASUREMENT_DEFAULT;
        }
    }

    /**
     * Set DFin Data Measurement A Set1.
     */
    private void setDFinDataMeasurementASet1() {
        // Converts the spinner's decimal value to the model integer once and copies it into every
        // A field this spinner serves; reflectDFinData later saves only the one for dFinFoldType.
        int toMeasurementModelValue = ProfileUtils.toMeasurementModelValue(getDoubleValue(offsetASet1Spinner));
        dFinZFoldHalfMeasurementA = toMeasurementModelValue;
        dFinZFoldMeasurementA = toMeasurementModelValue;
        dFinCFoldMeasurementA = toMeasurementModelValue;
        dFinBiBookletMeasurementASet1 = toMeasurementModelValue;
        dFinBiFoldMultiMeasurementASet1 = toMeasurementModelValue;
        dFinBiFoldSingleMeasurementA = toMeasurementModelValue;
    }

    /**
     * Set DFin Data Measurement A Set2.
     */
    private void setDFinDataMeasurementASet2() {
        // The set 2 spinners serve only booklet set 2.
        dFinBiBookletMeasurementASet2 = ProfileUtils.toMeasurementModelValue(getDoubleValue(offsetASet2Spinner));
    }

    /**
     * Set DFin Data Measurement B Set1.
     */
    private void setDFinDataMeasurementBSet1() {
        // B is shared by booklet set 1 and the three folder folds; bi-fold single and multiple
        // sheet have no B value.
        int toMeasurementModelValue = ProfileUtils.toMeasurementModelValue(getDoubleValue(offsetBSet1Spinner));
        dFinZFoldHalfMeasurementB = toMeasurementModelValue;
        dFinZFoldMeasurementB = toMeasurementModelValue;
        dFinCFoldMeasurementB = toMeasurementModelValue;
        dFinBiBookletMeasurementBSet1 = toMeasurementModelValue;
    }

    /**
     * Set DFin Data Measurement B Set2.
     */
    private void setDFinDataMeasurementBSet2() {
        dFinBiBookletMeasurementBSet2 = ProfileUtils.toMeasurementModelValue(getDoubleValue(offsetBSet2Spinner));
    }


    /**
     * Update a component value.
     */
    private void updateCondition() {
        // Order matters: coating limits the weight range, the weight sets the booklet sheet
        // maximum, that maximum decides whether the set 2 spinner or text shows, and layout runs
        // last so it can hide offset rows after visibility is set.
        initializeCoatingCombo();
        // Re-clamps the weight to the range for the current fold type and coating.
        initializeWeight();
        initializeSheetsInSet() ;
        // Reads the sheet spinner limits set just before, so it must follow initializeSheetsInSet.
        changeVisibilities();
        changeGraphic();
        // Pushes the working state back into combos and spinners, which can fire their listeners
        // again.
        initializeFoldObject();
        setFoldAdjustmentLayout() ;
    }

    /**
     * Creates the ContentPane.
     * @return the ContentPane
     */
    private Container createContentPane() {

        // A null layout means each child keeps the bounds or size given at creation plus any
        // location set by the layout methods; nothing is placed automatically.
        JPanel panel = new JPanel();
        panel.setLayout(null);

        // Size and preferred size both come from one resource entry, so pack sizes the dialog
        // around exactly that panel.
        panel.setSize(new ResourcePosition("FoldAdjustmentProfileDialog_foldAdjustmentProfileDialog").getSize());
        panel.setPreferredSize(new ResourcePosition("FoldAdjustmentProfileDialog_foldAdjustmentProfileDialog").getSize());

        panel.setName("LevelThreeWindow");

        // Fixed controls go first, then the fold-specific ones, whose visibility
        // changeVisibilities manages later.
        panel.add(createMessageAreaScroll());
        panel.add(createNameLabel());
        panel.add(nameField);
        panel.add(createPaperSizeLabel());
        panel.add(paperSizeCombo);
        panel.add(createCoatingLabel()) ;
        panel.add(coatingCombo);
        panel.add(createPaperTypeLabel());
        panel.add(paperTypeCombo);
        panel.add(createWeightLabel());
        panel.add(weightSpinner);
        panel.add(weightRange);
        panel.add(createFoldTypeLabel());
        panel.add(foldTypeCombo);
        // Added after the fold type combo, so in Swing's painting order the panel is drawn beneath
        // the combo it surrounds.
        panel.add(foldTypePanel);

        panel.add(sheetsInSet1BiMultiLabel);
        panel.add(biMultiSeparator);
        panel.add(biMultiVerticalSeparator);
        panel.add(set1BookletLabel);
        panel.add(set2BookletLabel);

        panel.add(sheetsInSet1Label);
        panel.add(sheetsInSet1Text);
        panel.add(sheetsInSet1BiMultiSpinner);
        panel.add(foldDescriptionSet1Label);
        panel.add(offsetASet1Label);
        panel.add(foldDescriptionSet1Combo);
        panel.add(offsetASet1Spinner);
        panel.add(offsetASet1Range);
        panel.add(stapleDescriptionSet1Label);
        panel.add(offsetBSet1Label);
        panel.add(offsetStapleBSet1Label);
        panel.add(stapleDescriptionSet1Combo);
        panel.add(offsetBSet1Spinner);
        panel.add(offsetBSet1Range);
        panel.add(testPrintSet1Button);

        panel.add(sheetsInSet1BiMultiLabel);
        panel.add(sheetsInSet1BiMultiRange);
        panel.add(sheetsInSet2Label);
        panel.add(sheetsInSet2Spinner);
        panel.add(sheetsInSet2Range);
        panel.add(sheetsInSet2Text);
        panel.add(imageBiFoldASet2Label);
        panel.add(imageBiFoldBSet2Label);
        panel.add(foldDescriptionSet2Label);
        panel.add(offsetASet2Label);
        panel.add(foldDescriptionSet2Combo);
        panel.add(offsetASet2Spinner);
        panel.add(offsetASet2Range);
        panel.add(stapleDescriptionSet2Label);
        panel.add(offsetStapleBSet2Label);
        panel.add(stapleDescriptionSet2Combo);
        panel.add(offsetBSet2Spinner);
        panel.add(offsetBSet2Range);
        panel.add(testPrintSet2Button);

        panel.add(createSeparator());
        panel.add(createHelpButton());
        panel.add(okButton);
        panel.add(cancelButton);

        // The picture labels are added last, which in Swing's painting order places them beneath
        // every earlier component they overlap.
        panel.add(imageBiFoldASet1Label);
        panel.add(imageBiFoldBSet1Label);
        panel.add(imageCFoldSet1Label);
        panel.add(imageZFoldSet1Label);
        panel.add(imageZFoldHalfSet1Label);

        return panel;
    }

    /**
     * Creates the Message Area.
     * @return the Message Area
     */
    private MLabel  createMessageArea() {
        // Message text from resources, aligned to the top of the scroll area and drawn in white.
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_messageAreaLabel");
        label.setVerticalAlignment(SwingConstants.TOP); 
        label.setForeground(XeroxThemeColors.WHITE);
        return label;
    }

    /**
     * Creates the Message Area Scroll.
     * @return the Message Area Scroll
     */
    private Component createMessageAreaScroll() {
        // The message pane never scrolls horizontally and cannot take keyboard focus.
        JScrollPane pane = new JScrollPane();
        pane.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_messageAreaScrollPane"));
        pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        pane.getViewport().add(createMessageArea());
        pane.setName("MassageAreaScrollPane");
        pane.setFocusable(false); 
        return pane;
    }

    /**
     * Creates the Name Label.
     * @return the Name Label
     */
    private Component createNameLabel() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_nameLabel");
        return label;
    }

    /**
     * Creates the File Name Field.
     * @return the File Name Field
     */
    private MTextField createNameField() {
        // Name input goes through FileNameDocument, and Escape cancels the dialog as in the other
        // controls.
        MTextField field = new MTextField();
        field.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_nameTextField"));
        field.setFont(new ResourceMString("FoldAdjustmentProfileDialog_nameTextField").getMFont());
        field.addKeyListener(new EscapeKeyAdapter());
        field.setDocument(new FileNameDocument(64, field));
        return field;
    }

    /**
     * Creates the Fold Type Label.
     * @return the Fold Type Label
     */
    private Component createFoldTypeLabel() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_foldTypeLabel");
        return label;
    }

    /**
     * Creates the Fold Type ComboBox.
     * @return the Fold Type ComboBox
     */
    private MComboBox createFoldTypeCombo() {
        // Fold type rows render as an icon plus text through RowCellRenderer.
        final MComboBox combo = new MComboBox("FoldAdjustmentProfileDialog_foldTypeComboBox");
        RowCellRenderer rowCellRenderer = new RowCellRenderer();
        rowCellRenderer.setLabelFont(new ResourceMString("FoldAdjustmentProfileDialog_foldDescriptionLeftFoldString").getMFont());
        combo.setRenderer(rowCellRenderer);
        combo.setFont(new ResourceMString("FoldAdjustmentProfileDialog_foldDescriptionLeftFoldString").getMFont());
        combo.setName("ComboBox42");
        // A custom layout manager positions only the arrow button, at a fixed width on the right.
        combo.setLayout(new FoldTypeComboBoxLayoutManager());
        // The arrow button is renamed, and FoldTypeComboBoxLayoutManager accepts either the old or
        // the new name when looking for it.
        for (Component comp : combo.getComponents()) {
            if (comp.getName() != null && comp.getName().equals("ComboBox.arrowButton")) {
                comp.setName("TallComboBox.arrowButton");
            }
        }        
        combo.addKeyListener(new EscapeKeyAdapter());
        // On a user selection the new fold type is stored and the paper list is rebuilt for it;
        // during initialization dFinFoldType is already set, so only the update runs, and
        // resetDFinData restores defaults unless initializing.
        combo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    if (!initializing) {
                        dFinFoldType = ((FoldTypeData)foldTypeCombo.getSelectedItem()).getFoldType();
                        resetPaperSizeCombo();
                    }
                    resetDFinData();
                    updateCondition();
                }
            } 
        });

        return combo;
    }

    /**
     * Creates the Fold Type Panel.
     * @return the Fold Type Panel
     */
    private static JPanel createFoldTypePanel() {
        // Static because the static initializer calls it; the black line border outlines the fold
        // type area.
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createLineBorder(XeroxThemeColors.BLACK));
        panel.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_foldTypePanel"));
        return panel;
    }

    /**
     * Creates the BiMulti Separator.
     * @return the BiMulti Separator
     */
    private JSeparator createBiMultiSeparator() {
        JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_horizontalBookletSeparator"));
        return separator;
    }

    /**
     * Creates the BiMulti Vertical Separator.
     * @return the BiMulti Vertical Separator
     */
    private JSeparator createBiMultiVerticalSeparator() {
        JSeparator separator = new JSeparator(JSeparator.VERTICAL);
        separator.setName("VerticalSeparator");
        separator.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_verticalBookletSeparator"));
        return separator;
    }

    /**
     * Creates the Booklet Label (Set1).
     * @return the Booklet Label (Set1)
     */
    private MLabel createSet1BookletLabel() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_set1BookletLabel");
        return label;
    }
    
    /**
     * Creates the Booklet Label (Set2).
     * @return the Booklet Label (Set2)
     */
    private MLabel createSet2BookletLabel() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_set2BookletLabel");
        return label;
    }
    
    /**
     * Creates Label for Number Of Sheets Label - Set1 - Bi Multi
     * @return the Label for Number Of Sheets
     */
    private MLabel createSheetsInSet1BiMultiLabel() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_sheetsInSetBiMultiSet1Label");
        return label;
    }
    
    /**
     * Creates the Label for Number Of Sheets - Set1
     * @return the Label for Number Of Sheets
     */
    private MLabel createSheetsInSet1Label() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_sheetsInSetBookletSet1Label");
        return label;
    }
    
    /**
     * Creates the Label for Number Of Sheets Label - Set1
     * @return the Label for Number Of Sheets
     */
    private MLabel createSheetsInSet1Text() {
        // Set 1 of a booklet is fixed at SHEETS_IN_SET1_DEFAULT and shown as read-only text rather
        // than a spinner.
        final MLabel label = new MLabel("FoldAdjustmentProfileDialog_sheetsInSetBookletSet1TextLabel");
        label.setName("LabelWithFrame");
        label.setText(new FixMString(SHEETS_IN_SET1_DEFAULT));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        return label;
    }
    
    /**
     * Creates the Label for Number Of Sheets - Set2
     * @return the Label for Number Of Sheets
     */
    private MLabel createSheetsInSet2Label() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_sheetsInSetBookletSet2Label");
        return label;
    }
    
    /**
     * Creates Spinner for Number Of Sheets Spinner - Set1 - BI Multi
     * @return the Spinner for Number Of Sheets
     */
    private SoundableSpinner createSheetsInSet1BiMultiSpinner() {
        // Range 2 to 5, starting at 5; the editor uses the integer format "###" and is given
        // length 1, enough for any count in that range.
        SoundableSpinner spinner = new SoundableSpinner();
        spinner.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_sheetsInSetBiMultiSet1Spinner"));
        spinner.setModel(new SoundableSpinnerModel((double)SHEETS_IN_SET1_VALUE_DEFAULT, (double)SHEETS_IN_SET1_VALUE_MIN, (double)SHEETS_IN_SET1_VALUE_MAX, (double)SHEETS_IN_SET1_VALUE_STEP));
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, SHEETS_IN_SET1_DEFAULT_LENGTH);
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        // Changes are stored only outside initialization and only while bi-fold multiple sheet is
        // active; no updateCondition follows.
        spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (!initializing) {
                    setSheetsInSet1BiMulti();
                }
            }
        });
        return spinner;
    }

    /**
     * Creates Spinner for Number Of Sheets Spinner - Set2
     * @return the Spinner for Number Of Sheets
     */
    private SoundableSpinner createSheetsInSet2Spinner() {
        // Starts at 3 in a range of 3 to 15; initializeSheetsInSet replaces the maximum with the
        // weight-dependent booklet limit before use.
        SoundableSpinner spinner = new SoundableSpinner();
        spinner.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_sheetsInSetBookletSet2Spinner"));
        spinner.setModel(new SoundableSpinnerModel((double)SHEETS_IN_SET2_VALUE_MIN, (double)SHEETS_IN_SET2_VALUE_MIN, (double)SHEETS_IN_SET2_VALUE_MAX, (double)SHEETS_IN_SET2_VALUE_STEP));
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, SHEETS_IN_SET2_DEFAULT_LENGTH);
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        // Stores the booklet count outside initialization; no updateCondition follows.
        spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (!initializing) {
                    setSheetsInSet2();
                }
            }
        });
        return spinner;
    }

    /**
     * Creates Number of Sheets Range Label - Set1 - Bi Multi
     * @return the Number of Sheets Range Label
     */
    private MLabel createSheetsInSet1BiMultiRange() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_sheetsInSetBiMultiSet1RangeLabel");
        return label;
    }

    /**
     * Creates Number of Sheets Range Label - Set2
     * @return the Number of Sheets Range Label
     */
    private MLabel createSheetsInSet2Range() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_sheetsInSetBookletSet2RangeLabel");
        return label;
    }
    
    /**
     * Creates the Lable for Number Of Sheets Text - Set2
     * @return the Lable for Number Of Sheets Text
     */
    private MLabel createSheetsInSet2Text() {
        // Shows 3, the booklet set 2 minimum, which is the only value left when the maximum also
        // drops to 3.
        final MLabel label = new MLabel("FoldAdjustmentProfileDialog_sheetsInSetBookletSet2TextLabel");
        label.setName("LabelWithFrame");
        label.setFont(new ResourceMString("FoldAdjustmentProfileDialog_sheetsInSetBookletSet2TextLabel").getMFont());
        label.setText(new FixMString(SHEETS_IN_SET2_DEFAULT));
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        return label;
    }
    
    /**
     * Creates the Label for Bi Fold Single Image.
     * @return the Label for Bi Fold Single Image
     */
    private JLabel createImageBiFoldLabel() {
        // All bi-fold and booklet picture labels take the single sheet picture size from
        // resources.
        JLabel label = new JLabel();
        label.setSize(new ResourcePosition("FoldAdjustmentProfileDialog_imageBiSingleALabel").getSize());
        ViewUtils.setBlankMargin(label);
        return label;
    }

    /**
     * Creates the Label for C Fold Image.
     * @return the Label for C Fold Image
     */
    private JLabel createImageCFoldLabel() {
        JLabel label = new JLabel();
        label.setSize(new ResourcePosition("FoldAdjustmentProfileDialog_imageCFoldALabel").getSize());
        ViewUtils.setBlankMargin(label);
        return label;
    }

    /**
     * Creates the Label for Z Fold Image.
     * @return the Label for Z Fold Image
     */
    private JLabel createImageZFoldLabel() {
        JLabel label = new JLabel();
        label.setSize(new ResourcePosition("FoldAdjustmentProfileDialog_imageZFoldALabel").getSize());
        ViewUtils.setBlankMargin(label);
        return label;
    }

    /**
     * Creates the Label for Z Fold Half Image.
     * @return the Label for Z Fold Half Image
     */
    private JLabel createImageZFoldHalfLabel() {
        JLabel label = new JLabel();
        label.setSize(new ResourcePosition("FoldAdjustmentProfileDialog_imageZFoldHalfALabel").getSize());
        ViewUtils.setBlankMargin(label);
        return label;
    }

    /**
     * Creates the Label for Description Of Fold for BiFold/Booklet.
     * @param id ResourceID
     * @return the Label for Description Of Fold
     */
    private MLabel createFoldDescriptionLabel(String id) {
        MLabel label = new MLabel(id);
        return label;
    }

    /**
     * Creates the Value for Fold.
     * @param id ResourceID
     * @return the Value for Fold
     */
    private MLabel createFoldOffsetLabel(String id) {
        MLabel label = new MLabel(id);
        return label;
    }

    /**
     * Creates the Value Range for Fold.
     * @param id ResourceID
     * @return the Value Range for Fold
     */
    private MLabel createFoldOffsetRangeLabel(String id) {
        MLabel label = new MLabel(id);
        return label;
    }

    /**
     * Creates the Spinner for Offset of Fold.
     * @return the Spinner for Offset of Fold
     */
    private SoundableSpinner createFoldOffsetSpinner(double init, double min, double max, double step) {
        // All four offset spinners start with range 0 to 0; initializeSpinner later sets the real
        // range, limit and value and turns the editor sound on.
        SoundableSpinner spinner = new SoundableSpinner();
        spinner.setSize(new ResourcePosition("FoldAdjustmentProfileDialog_aValueBookletSet1Spinner").getSize());
        spinner.setModel(new SoundableSpinnerModel(init, min, max, step));
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        // Format "##0.0" shows one decimal, so with step 0.1 the arrows move by tenths.
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_OFFSET_FORMAT, SPINNER_OFFSET_DEFAULT_LENGTH, false);
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        // FoldAdjustmentDocument replaces the editor's text document to cap length and accept only
        // digits and the point.
        editor.getTextField().setDocument(new FoldAdjustmentDocument(editor));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        return spinner;
    }

    /**
     * Creates the Combo for Description Of Fold.
     * @return the Combo for Description Of Fold
     */
    private MComboBox createFoldDescriptionCombo() {
        // Item order defines FOLDSIDE_EQUAL 0, FOLDSIDE_LEFT 1 and FOLDSIDE_RIGHT 2; the constants
        // must change with the items.
        MComboBox combo = new MComboBox();
        combo.setSize(new ResourcePosition("FoldAdjustmentProfileDialog_foldDescriptionBookletSet1ComboBox").getSize());
        combo.addItem(new ResourceMString("FoldAdjustmentProfileDialog_foldDescriptionFoldEqualsString"));
        combo.addItem(new ResourceMString("FoldAdjustmentProfileDialog_foldDescriptionLeftFoldString"));
        combo.addItem(new ResourceMString("FoldAdjustmentProfileDialog_foldDescriptionRightFoldString"));
        combo.setFont(new ResourceMString("FoldAdjustmentProfileDialog_foldDescriptionLeftFoldString").getMFont());
        combo.addKeyListener(new EscapeKeyAdapter());
        return combo;
    }

    /**
     * Creates the Combo for Description Of Staple.
     * @return the Combo for Description Of Staple
     */
    private MComboBox createStapleDescriptionCombo() {
        // Item order defines STAPLE_ONFOLD 0, STAPLE_LEFT 1 and STAPLE_RIGHT 2.
        MComboBox combo = new MComboBox();
        combo.setSize(new ResourcePosition("FoldAdjustmentProfileDialog_stapleDescriptionBookletSet1ComboBox").getSize());
        combo.addItem(new ResourceMString("FoldAdjustmentProfileDialog_stapleDescriptionOnFoldStapleString"));
        combo.addItem(new ResourceMString("FoldAdjustmentProfileDialog_stapleDescriptionLeftStapleString"));
        combo.addItem(new ResourceMString("FoldAdjustmentProfileDialog_stapleDescriptionRightStapleString"));
        combo.setFont(new ResourceMString("FoldAdjustmentProfileDialog_stapleDescriptionLeftStapleString").getMFont());
        combo.addKeyListener(new EscapeKeyAdapter());
        return combo;
    }

    /**
     * Creates the Paper Size Label.
     * @return the Paper Size Label
     */
    private Component createPaperSizeLabel() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_paperSizeLabel");
        return label;
    }
    
    /**
     * Creates the Paper Size ComboBox.
     * @return the Paper Size ComboBox
     */
    private MComboBox createPaperSizeCombo() {
        final MComboBox combo = new MComboBox("FoldAdjustmentProfileDialog_paperSizeComboBox");
        combo.setFont(new ResourceMString("FoldAdjustmentProfileDialog_paperSizeComboBox").getMFont());
        // The popup listener covers choosing Custom when it is already selected: picking the same
        // item fires no item event, so the popup closing is the only signal.
        combo.addPopupMenuListener(new PopupMenuListener() {
            /** Flag that represents whether the menu was cancelled */
            private boolean cancel = false;
            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                // A cancelled popup must not open the custom size dialog.
                cancel = true;
            }
            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                // The check is posted with invokeLater so it runs after the popup has closed; it
                // opens the dialog only if the menu was not cancelled, the combo still has focus,
                // and the last item is selected.
                SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            if (!cancel && combo.hasFocus() && ProfileUtils.isBiFold(dFinFoldType)) {
                                // open custom paper size dialog
                                if (combo.getSelectedIndex() == (combo.getItemCount() - 1)) {
                                    showCustomPaperSizeDialog();
                                }
                            }
                        }
                    });
            }
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                // Each new opening of the popup clears the cancel flag left from the previous one.
                cancel = false;
            }
        });
        // Handles real selection changes: for bi-fold types the last item opens the custom dialog
        // unless initializing, and any other item records its size and unit and puts a plain
        // Custom entry back at the end.
        combo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    if (!paperSizeInitializing) {
                        if (ProfileUtils.isBiFold(dFinFoldType)) {
                            if (paperSizeCombo.getSelectedIndex() == (paperSizeCombo.getItemCount() - 1)) {
                                if (initializing) {
                                    //Do nothing
                                } else {
                                    // open custom paper size dialog if "Custom" is selected
                                    showCustomPaperSizeDialog();
                                    // Returning skips the resets below, so the working values
                                    // survive until the custom dialog reports OK.
                                    return;
                                }
                            } else {
                                dfinPaperSize = ((PaperSizeData)paperSizeCombo.getSelectedItem()).getPaperSize();
                                dfinPaperSizeUnit = ((PaperSizeData)paperSizeCombo.getSelectedItem()).getPaperSizeUnit();
                                // Replaces whatever holds the last slot, a custom size or the
                                // Custom entry, with a fresh Custom entry, so an earlier custom
                                // size gives way once a listed size is chosen.
                                paperSizeCombo.removeItemAt(paperSizeCombo.getItemCount() - 1);
                                paperSizeCombo.addItem(new PaperSizeData(null));
                            }
                        }
                    }
                    // Each SELECTED event ends by storing the size, resetting working values and
                    // updating, though the first two do nothing while initializing.
                    setPaperSize();
                    resetDFinData();
                    updateCondition();
                }
            }
        });
        combo.addKeyListener(new EscapeKeyAdapter());
        return combo;
    }

    /**
     * Opens the custom paper size dialog.
     */
    private void showCustomPaperSizeDialog() {
        // Both the popup listener and the item listener can ask for the dialog in one user action;
        // isShowing and the visibility check let only the first request through.
        if(!getCustomPaperSizeDialog().isVisible() && !isShowing) {
            isShowing = true;
            paperSizeCombo.hidePopup();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // If the last item is a custom size rather than the Custom entry, the dialog
                    // starts from the current size and unit; otherwise it starts from a fixed
                    // default size in the default unit, and the current weight is passed either
                    // way.
                    PaperSizeData data = (PaperSizeData)paperSizeCombo.getItemAt(paperSizeCombo.getItemCount() - 1);
                    if (data.getPaperSize() != null) {
                        getCustomPaperSizeDialog().openDialog(dfinPaperSize, dfinPaperSizeUnit, ProfileUtils.getIntValue(weightSpinner));
                    } else {
                        getCustomPaperSizeDialog().openDialog(new PaperSize(2100, 2794), StockSetupUtils.getDefaultPaperSizeUnit(), ProfileUtils.getIntValue(weightSpinner));
                    }
                }
            });
        }
    }

    /**
     * Gets the CustomPaperSizeDialog.
     * @return the CustomPaperSizeDialog
     */
    private CustomPaperSizeDialog getCustomPaperSizeDialog() {
        // Created once, with one listener that reacts to its close results; later calls reuse it.
        if (customPaperSizeDialog == null) {
            customPaperSizeDialog = new FoldAdjustmentCustomPaperSizeDialog(null);
            customPaperSizeDialog.addCustomPaperSizeDialogListener(new CustomPaperSizeDialogListenerImpl());
        }
        return customPaperSizeDialog;
    }
    
    /**
     * Listener for responding to custom paper size dialog events
     */
    private class CustomPaperSizeDialogListenerImpl implements CustomPaperSizeDialogListener {
        /**
         * {@inheritDoc}
         */
        @Override
        public void okClosed() {
            // Size and unit are stored first, because setCustomPaperSizeItemToComboBox builds its
            // entry from dfinPaperSize and dfinPaperSizeUnit.
            dfinPaperSize = customPaperSizeDialog.getInputPaperSize();
            setPaperSizeUnit(customPaperSizeDialog.getSelectedUnit());
            // The list is rebuilt before the custom size is inserted, so the new entry replaces
            // the Custom entry at the end.
            updatePaperSizeCombo();
            setCustomPaperSizeItemToComboBox();
            // A new size resets all working fold values, as any paper size change does.
            resetDFinData();
            updateCondition();
            // isShowing is cleared last; if selecting the new entry made the paper size listener
            // ask for the dialog again, the request found it still true and did nothing.
            isShowing = false;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void cancelClosed() {
            // restores the previous paper size selection
            if (isVisible()) {
                // Only while this dialog is open: rebuild the list, then with both flags set
                // re-insert the previous custom size if any and reselect it, so restoring the
                // selection neither reopens the dialog nor resets working values.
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
            // Cleared even when this dialog is closed, so a later request can open the custom
            // dialog again.
            isShowing = false;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void okWithWeightValidationClosed(int adjustedWeightValue) {
            // Each validation result only clears isShowing; the paper size list and working values
            // stay as they were.
            isShowing = false;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void okWithPaperTypeValidationClosed() {
            isShowing = false;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void okWithCoatingTypeValidationClosed() {
            isShowing = false;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void okWithHighGlossValidationClosed() {
            isShowing = false;
        }
    }
    
    /**
     * Selects the paper size of the list.
     * @param paperSize paperSize
     */
    private void selectPaperSize(PaperSize paperSize) {
        // Standard and non-standard sizes are matched only against items of the same kind; the
        // Custom entry has a null size, so the equals test fails before isStandard is reached.
        boolean isStandard = paperSize.isStandard();
        for (int i = 0; i < paperSizeCombo.getItemCount(); i++) {
            PaperSizeData data = (PaperSizeData)paperSizeCombo.getItemAt(i);
            if (isStandard) {
                if (paperSize.equals(data.getPaperSize()) && data.getPaperSize().isStandard()) {
                    paperSizeCombo.setSelectedIndex(i);
                    return;
                }
            } else {
                if (paperSize.equals(data.getPaperSize()) && !data.getPaperSize().isStandard()) {
                    paperSizeCombo.setSelectedIndex(i);
                    return;
                }
            }
        }
        // When nothing matches, the first item is selected and a debug message records it.
        logger.debug("selectPaperSize: specified PaperSize not found.");
        paperSizeCombo.setSelectedIndex(0);
    }

    /**
     * Ads custom paper size item to ComboBox and selects it
     */
    private void setCustomPaperSizeItemToComboBox() {
        // The entry shows the size in the current unit; two entries count as the same when their
        // display strings match.
        PaperSizeData data = new PaperSizeData(dfinPaperSize, dfinPaperSizeUnit);
        // checks whether PaperSize is added in the combobox
        int index = isAddedPaperSize(data.getString());
        // Already listed: just select it.
        if (index >= 0) {
            paperSizeCombo.setSelectedIndex(index);
        } else {
            // New: append it after the Custom entry, select it, then remove the item just before
            // it, which is the Custom entry, so the custom size takes the last slot.
            paperSizeCombo.addItem(data);
            selectPaperSize(dfinPaperSize);
            paperSizeCombo.removeItemAt(paperSizeCombo.getItemCount() - 2);
        }
    }

    /**
     * Checks whether PaperSize is added in the list.
     * @param fileName file name
     * @return -1 ... not added, otherwise the index of the added.
     */
    private int isAddedPaperSize(String fileName) {
        // Skips the last item, the Custom entry or custom size slot, and compares display strings;
        // -1 means no match.
        for (int index = 0; index < paperSizeCombo.getItemCount() - 1; index++) {
            PaperSizeData data = (PaperSizeData)paperSizeCombo.getItemAt(index);
            if (data.getString().equals(fileName)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Creates the Coating Label.
     * @return the Coating Label
     */
    private Component createCoatingLabel() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_coatingLabel");
        return label;
    }

    /**
     * Creates the Coating ComboBox.
     * @return the Coating ComboBox
     */
    private MComboBox createCoatingCombo() {
        // Four coatings in fixed order; index 0 is Uncoated, which getIndexByCoatingType uses as
        // its fallback.
        MComboBox combo = new MComboBox("FoldAdjustmentProfileDialog_coatingComboBox");
        combo.setName("ComboBox16");
        RowCellRenderer rowCellRenderer = new RowCellRenderer();
        rowCellRenderer.setLabelFont(new ResourceMString("FoldAdjustmentProfileDialog_coatingComboBox").getMFont());
        combo.setRenderer(rowCellRenderer);
        combo.addItem(new CoatingData(CoatingType.UNCOATED) );
        combo.addItem(new CoatingData(CoatingType.COATED) );
        combo.addItem(new CoatingData(CoatingType.MATTE_COATED) );
        combo.addItem(new CoatingData(CoatingType.CAST_COATED) );
        combo.setFont(new ResourceMString("FoldAdjustmentProfileDialog_coatingComboBox").getMFont());
        combo.addKeyListener(new EscapeKeyAdapter());
        // No initializing guard: any selection, including one made by initializeCoatingCombo,
        // stores the coating and runs updateCondition.
        combo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    setCoatingType();
                    updateCondition();
                }
            } 
        });
        return combo;
    }

    /**
     * Creates the Paper Type Label.
     * @return the Paper Type Label
     */
    private Component createPaperTypeLabel() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_paperTypeLabel");
        return label;
    }

    /**
     * Creates the Paper Type ComboBox.
     * @return the Paper Type ComboBox
     */
    private MComboBox createPaperTypeCombo() {
        // Only one paper type is offered and the combo is disabled, in line with dfinPaperType,
        // which nothing in the dialog changes.
        MComboBox combo = new MComboBox("FoldAdjustmentProfileDialog_paperTypeComboBox");
        combo.setName("ComboBox16");
        combo.removeAllItems();
        combo.addItem(new ResourceMString("CreateNewStockDialog_paperTypeComboBox-PlainString")) ;
        combo.setFont(new ResourceMString("FoldAdjustmentProfileDialog_paperTypeComboBox").getMFont());
        combo.setEnabled(false);
        combo.setForeground(Color.BLACK);
        return combo;
    }

    /**
     * Creates the Weight Label.
     * @return the Weight Label
     */
    private MLabel createWeightLabel() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_weightLabel");
        return label;
    }

    /**
     * Creates the Weight Spinner.
     * @return the Weight Spinner
     */
    private SoundableSpinner createWeightSpinner() {
        // Weight starts at 90 in 64 to 300 with step 1; initializeWeight narrows the range for the
        // fold type and coating.
        SoundableSpinner spinner = new SoundableSpinner();
        spinner.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_weightSpinner"));
        spinner.setModel(new SoundableSpinnerModel(WEIGHT_VALUE_DEFAULT, WEIGHT_VALUE_MIN, WEIGHT_VALUE_MAX, WEIGHT_VALUE_STEP));
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, WEIGHT_DEFAULT_LENGTH);
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        // A user weight change stores the value and runs updateCondition, which can change the
        // booklet sheet limit and swap the set 2 spinner for fixed text.
        spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (!initializing) {
                    setPaperWeight();              
                    updateCondition();
                }
            }
        });
        return spinner;
    }

    /**
     * Creates the Weight Range Label.
     * @return the Weight Range Label
     */
    private MLabel createWeightRange() {
        MLabel label = new MLabel("FoldAdjustmentProfileDialog_weightRangeLabel");
        return label;
    }

    /**
     * Creates the Base Separator.
     * @return the Base Separator
     */
    private Component createSeparator() {
        JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_baseSeparator"));
        return separator;
    }

    /**
     * Creates the Help Button.
     * @return the Help Button
     */
    private MButton  createHelpButton() {
        // Opens the help page for this dialog through HelpKit.
        final MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_helpButton"));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                HelpKit.getInstance().openDialog("profiles3.html");
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());
        return button;
    }
    
    /**
     * Creates the TestPrint Set1 Button.
     * @return the TestPrint Set1 Button
     */
    private MButton createTestPrintSet1Button() {
        // Both test print buttons share doTestPrintAction and differ only in setNumber, 1 or 2.
        final MButton button = new MButton("FoldAdjustmentProfileDialog_testPrintBiSingleButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                setNumber = 1;
                doTestPrintAction();
            }
        });
        return button;
    }

    /**
     * Creates the TestPrint SET2 Button.
     * @return the TestPrint SET2 Button
     */
    private MButton createTestPrintSet2Button() {
        final MButton button = new MButton("FoldAdjustmentProfileDialog_testPrintBiSingleButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                setNumber = 2;
                doTestPrintAction();
            }
        });
        return button;
    }

    /**
     * Actions the TestPrint Button.
     */
    private void doTestPrintAction() {
        // The current name and working values are pushed into profile before the test print, so
        // the print uses unsaved edits; Cancel later does not undo them on this object.
        setFileName();
        reflectDFinData();
        // The set number chooses which booklet set the test print uses.
        FoldAdjustmentTestPrint.getInstance().openDialog(profile, setNumber);
    }
    
    /**
     * Creates the OK Button.
     * @return the OK Button
     */
    private MButton  createOKButton() {
        MButton button = new MButton("FoldAdjustmentProfileDialog_okButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                doOkAction();
            }
        });
        return button;
    }

    /**
     * Action for the OK Button.
     */
    private void doOkAction() {
        // An empty or null name shows an error popup and nothing is saved.
        if (null == nameField.getText() || "".equals(nameField.getText())) {
            PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_043ShortString"), new ResourceMString("PopupDialog_043LongString"));
        } else {
            // The name is stored first; if it differs from orignalFileName and a registered
            // profile already uses it, the overwrite question is shown instead of writing.
            setFileName();
            
            // Check whether the new name collides with an existing profile.
            if (!instance.orignalFileName.equals(dfinFileName) && ProfileUtils.isRegisted(dfinFileName)) {
                // name already in use
                instance.getOverwriteDialog().setVisible(true);
            } else {
                // Same name or a free name: push working values into profile and save.
                reflectDFinData();
                write();
            }
        }
    }

    /** 
     * write data to file.
     */
    private void write() {
        // On success or on ModelResultException the update event fires and the dialog closes; the
        // other two errors show a popup and keep the dialog open for another try.
        try {
            profile.write();
        } catch (ResourceAlreadyInUseException e) {
            PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
                             new ResourceMString("PopupDialog_023ShortString"),
                             new ResourceMString("PopupDialog_023LongString"));
               return;    
        } catch (IllegalResourceNameException e) {
            FileValidationResourceErrorPopup.showIllegalResourceNameException();
               return;    
        } catch (ModelResultException e) {
            // This branch disposes all profile windows and shows the save error, then falls
            // through to the event and close below.
            ProfileDialog.disposeAllProfileWindows();
            ResourceErrorPopup.showSaveErrorPopup(instance.profile.getFileName());
        }

        // Profile update listeners are told the saved name.
        ProfileKit.fireUpdateDFinFoldProfileEvent(dfinFileName);
        doCancelAction();
    }

    /**
     * Reset condition specification after performing operation on the screen
     */
    private void resetDFinData() {
        // Skipped during initialization so loaded values survive; otherwise every fold state,
        // staple position, sheet count and offset returns to its default.
        if(!initializing) {
            dFinBiFoldSingleState = FoldState.SAME_LENGTH;
            dFinBiFoldNumberOfSheet = SHEETS_IN_SET2_BIMULTI_DEFAULT;
            dFinBookletNumberOfSheet = SHEETS_IN_SET2_BOOKLET_DEFAULT;
            dFinBiFoldMultiStateSet1 = FoldState.SAME_LENGTH;
            dFinBookletStateSet1 = FoldState.SAME_LENGTH;
            dFinBookletStateSet2 = FoldState.SAME_LENGTH;
            dFinBookletStaplePositionSet1 = StaplePosition.ON_FOLD;
            dFinBookletStaplePositionSet2 = StaplePosition.ON_FOLD;
            dFinBiFoldSingleMeasurementA = MEASUREMENT_DEFAULT;
            dFinBiFoldMultiMeasurementASet1 = MEASUREMENT_DEFAULT;
            dFinBiBookletMeasurementASet1 = MEASUREMENT_DEFAULT;
            dFinBiBookletMeasurementASet2 = MEASUREMENT_DEFAULT;
            dFinBiBookletMeasurementBSet1 = MEASUREMENT_DEFAULT;
            dFinBiBookletMeasurementBSet2 = MEASUREMENT_DEFAULT;
            dFinCFoldMeasurementA = MEASUREMENT_DEFAULT;
            dFinCFoldMeasurementB = MEASUREMENT_DEFAULT;
            dFinZFoldMeasurementA = MEASUREMENT_DEFAULT;
            dFinZFoldMeasurementB = MEASUREMENT_DEFAULT;
            // Half-sheet Z-fold A starts at half the selected paper's size instead of zero.
            dFinZFoldHalfMeasurementA = getZFoldHalfOffsetDefault();
            dFinZFoldHalfMeasurementB = MEASUREMENT_DEFAULT;
        }
    }

    /**
     * ZFoldHalfOffsetDefault(A)
     * @return A ZFold Half Initial Value 
     */
    private int getZFoldHalfOffsetDefault() {
        // Halves the selected size's getSizeInProcess value with integer division, so 2971 gives
        // 1485, stores it in dFinZFoldHalfMeasurementA as well as returning it, and returns 0 when
        // nothing is selected.
        if (null != paperSizeCombo.getSelectedItem()) {
            dFinZFoldHalfMeasurementA = ((PaperSizeData)paperSizeCombo.getSelectedItem()).getPaperSize().getSizeInProcess() / 2;
            return dFinZFoldHalfMeasurementA;
        }
        else {
            return MEASUREMENT_DEFAULT;
        }
    }

    /** 
     * GUI Data reflection.
     */
    private void reflectDFinData() {
        // Does nothing while initializing; otherwise writes the shared paper and name fields, then
        // only the adjustment for dFinFoldType, leaving values kept for other fold types
        // unwritten.
        if(!initializing) {
            profile.setFileName(dfinFileName);
            profile.setPaperSize(dfinPaperSize);
            profile.setPaperSizeUnit(dfinPaperSizeUnit);
            profile.setCoatingType(dfinCoatingType);
            profile.setPaperType(dfinPaperType);
            profile.setPaperWeight(dfinPaperWeight);
            profile.setFoldType(dFinFoldType);
            if (FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
                profile.setBiFoldSingleAdjustment(dFinBiFoldSingleState, dFinBiFoldSingleMeasurementA);
            } else if (FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType){
                profile.setBiFoldMultipleNumberOfSheets(dFinBiFoldNumberOfSheet);
                profile.setBiFoldMultipleAdjustment(dFinBiFoldMultiStateSet1, dFinBiFoldMultiMeasurementASet1);
            } else if (FoldType.BOOKLET == dFinFoldType) {
            // Booklet set 1 is always written with SHEETS_IN_SET1_DEFAULT; only set 2 takes the
            // edited count.
            profile.setBookletNumberOfSheets(1, SHEETS_IN_SET1_DEFAULT);
            profile.setBookletNumberOfSheets(2, dFinBookletNumberOfSheet);
                profile.setBookletAdjustment(1, dFinBookletStateSet1, dFinBookletStaplePositionSet1, dFinBiBookletMeasurementASet1, dFinBiBookletMeasurementBSet1);
                profile.setBookletAdjustment(2, dFinBookletStateSet2, dFinBookletStaplePositionSet2, dFinBiBookletMeasurementASet2, dFinBiBookletMeasurementBSet2);
            } else if (FoldType.ENV_C_FOLD == dFinFoldType) {
                profile.setEnvCFoldAdjustment(dFinCFoldMeasurementA, dFinCFoldMeasurementB);
            } else if (FoldType.ENV_Z_FOLD == dFinFoldType) {
                profile.setEnvZFoldAdjustment(dFinZFoldMeasurementA, dFinZFoldMeasurementB);
            } else if (FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
                profile.setZFoldHalfAdjustment(dFinZFoldHalfMeasurementA, dFinZFoldHalfMeasurementB);
            }
        }
    }

    /**
     * Gets the double value of the spinner.
     * @param spinner spinner
     * @return the value
     */
    private double getDoubleValue(JSpinner spinner) {
        // Spinner values may come back as Integer or Double; both become a double and any other
        // type throws ViewRuntimeException.
        Object value = spinner.getValue();
            if (value instanceof Integer) {
                return ((Integer)value).doubleValue();
            } else if (value instanceof Double) {
                return ((Double)value).doubleValue();
            }
            else {
                throw new ViewRuntimeException("unsupported class: " + value.getClass());
            }
    }

    /**
     * Gets the Overwrite Dialog.
     * @return the Overwrite Dialog
     */
    private OverwriteDialog getOverwriteDialog() {
        // Created on first use and reused.
        if (null == overwriteDialogInstance) {
            overwriteDialogInstance = new OverwriteDialog();
        }
        return overwriteDialogInstance;
    }
    
    /**
     * This class is displayed when the Overwriting button is pressed.
     *
     */
    private class OverwriteDialog extends PopupDialog {
        /** serialVersionUID */
        private static final long serialVersionUID = 1L;

        /**
         * Constructor
         */
        protected OverwriteDialog() {
            // A yes/no question built from resource strings.
            super(PopupDialog.DialogType.QUESTION_TYPE,
                  new ResourceMString("PopupDialog_046ShortString"),
                  new ResourceMString("PopupDialog_046LongString"));
        }
        
        /**
         * Protected YesAction
         */
        protected void doProtectedYesAction() {
            // Yes overwrites the profile holding the same name: working values go into profile and
            // write() saves it.
            reflectDFinData();
            write();
        }
    }
    
    /**
     * Creates the Cancel Button.
     * @return the Cancel Button
     */
    private MButton  createCancelButton() {
        MButton button = new MButton("FoldAdjustmentProfileDialog_cancelButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                doCancelAction();
            }
        });
        return button;
    }

    /**
     * Action for the Cancel Button.
     */
    public void doCancelAction() {
    	// Clearing isShowing lets the custom size dialog open again next time; dispose closes this
    	// window while the singleton and its fields remain for the next openDialog.
    	isShowing = false;
        dispose();
    }


    /**
     * The key listener for the escape key.
     */
    private class EscapeKeyAdapter extends KeyAdapter {
        /**
         * Key listener for the escape key.
         * @param e the key event
         */
        public void keyPressed(KeyEvent e) {
            // Escape in any control this adapter is attached to cancels the dialog.
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                doCancelAction();
            }
        }
    }    

    /**
     * Lays out only the arrow button of the fold type combo; the combo's other parts are not
     * positioned here.
     */
    private class FoldTypeComboBoxLayoutManager implements LayoutManager {
        public void addLayoutComponent(String name, Component comp) {
            return;
        }
        @SuppressWarnings({ "rawtypes" })
        public void layoutContainer(Container parent) {
            // The button fills the inner height and sits 25 pixels wide at the right inside edge;
            // a 300 by 40 combo with insets of 2 gives bounds 273, 2, 25, 36.
            JComboBox cb = (JComboBox)parent;
            int width = cb.getWidth();
            int height = cb.getHeight();
            Insets insets = cb.getInsets();
            int buttonHeight = height - (insets.top + insets.bottom);
            int buttonWidth = 25;
            JButton arrowButton = null;
            // The button is found by either its default or its renamed name; without it nothing is
            // placed.
            for (Component comp : cb.getComponents()) {
                if(comp.getName() != null && (comp.getName().equals("ComboBox.arrowButton") || comp.getName().equals("TallComboBox.arrowButton"))) {
                    arrowButton = ((JButton)comp);
                    break;
                }
            }
            if (arrowButton != null) {
                // Right-to-left combos leave the button where it was.
                if (cb.getComponentOrientation().isLeftToRight()) {
                    arrowButton.setBounds(width - (insets.right + buttonWidth),
                                          insets.top, buttonWidth, buttonHeight);
                }
            }            
        }
        /**
         * Sizes are taken from the combo itself rather than computed from its children.
         */
        public Dimension minimumLayoutSize(Container parent) {
            return parent.getMinimumSize();
        }
        public void removeLayoutComponent(Component comp) {
            return;
        }
        public Dimension preferredLayoutSize(Container parent) {
            return parent.getPreferredSize();
        }        
    }

    /**
     * This class represents a paper size 
     */
    private class PaperSizeData implements MString {
        /** PaperSize data */
        private final PaperSize  paperSize;
        /** Paper size unit */
        private final PaperSizeUnit unit;
        /** String representation */
        private final MString        string;
        /**
         * Constructor
         * @param paperSize paperSize
         */
        private PaperSizeData(PaperSize paperSize) {
            // This form takes its unit from dfinPaperSizeUnit at creation time; a null size makes
            // the Custom entry, a standard size uses its standard name, and any other size uses
            // the custom text in that unit.
            this.paperSize = paperSize;
            unit = dfinPaperSizeUnit;
            if (null == paperSize) {
                string = new ResourceMString("CreateNewStockDialog_paperSizeComboBox-CustomString");            
            } else {
                if (paperSize.isStandard()) {
                    string = StockSetupUtils.getPaperSizeString(paperSize, null);
                } else {
                    string = StockSetupUtils.createCustomPaperSizeMString(paperSize, unit);
                }
            }
        }
        /**
         * Constructor
         * @param paperSize paperSize
         * @param unit paperSizeUnit
         */
        private PaperSizeData(PaperSize paperSize, PaperSizeUnit unit) {
            // This form always uses the custom size text, for saved custom sizes and the current
            // custom size.
            this.paperSize = paperSize;
            this.unit = unit;
            this.string = StockSetupUtils.createCustomPaperSizeMString(paperSize, unit);
        }
        /**
         * Gets the PaperSize data.
         * @return the PaperSize data
         */
        private PaperSize getPaperSize() {
            return paperSize;
        }
        /**
         * Gets the paper size unit.
         * @return the paper size unit
         */
        private PaperSizeUnit getPaperSizeUnit() {
            return unit;
        }
        /**
         * Gets the paper size string.
         * @return the paper size string
         */
        public String getString() {
            // The display string is also what isAddedPaperSize compares.
            return string.getString();
        }
    }
    
    /**
     * This class represents a FoldType 
     */
    private class FoldTypeData implements RowData {
        /** FoldType data */
        private final FoldType   foldType;
        /** file name */
        private final String     fileName;
        /** String representation */
        private final MString    text;
        /**
         * Constructor
         * @param foldType foldType
         */
        private FoldTypeData(FoldType foldType) {
            // Icon file name and label both come from ProfileUtils for the fold type.
            this.foldType = foldType;
            this.fileName = ProfileUtils.getIconNameByFoldType(foldType);
            this.text = ProfileUtils.getFoldAdjustment1FoldTypeString(foldType);
        }
        /**
         * Gets the FoldType data.
         * @return the FoldType data
         */
        private FoldType getFoldType() {
            return foldType;
        }
        /**
         * Gets the String representation of the fold type.
         * @return the String representation
         */
        public MString getText() {
            return text;
        }
        /**
         * Gets the file name.
         * @return the file name
         */
        public String getFileName() {
            return fileName;
        }
    }

    /**
     * This class represents a CoatingType 
     */
    private class CoatingData implements RowData {
        /** file name */
        private final String     fileName;
        /** CoatingType data */
        private final CoatingType  coatingType;
        /** String representation */
        private final MString    text;
        /**
         * Constructor
         * @param coatingType the Coating Type
         */
        private CoatingData(CoatingType coatingType) {
            // Icon file name comes from ProfileUtils and the label from TrayUtils for the coating.
            this.coatingType = coatingType;
            this.fileName = ProfileUtils.getIconNameByCoatingType(coatingType);
            this.text = TrayUtils.getCoatingTypeString(coatingType);
        }
        /**
         * Gets the file name.
         * @return the file name
         */
        public String getFileName() {
            return fileName;
        }
        /**
         * Gets the CoatingType data.
         * @return the CoatingType data
         */
        private CoatingType getCoatingType() {
            return coatingType;
        }
        /**
         * Gets the String representation of the coating type.
         * @return the String representation
         */
        public MString getText() {
            return text;
        }
    }
    
    /**
     * Maximum number of sheets in a set for a paper weight range.
     */
    private static class SheetsInSetRange {
        /** Min WEIGHT Value */
        private final double  weightMin;
        /** Max WEIGHT Value */
        private final double  weightMax;
        
        /** Range Max Value */
        private final double  rangeMax;
        
        /**
         * Constructor
         * @param weightMin Min WEIGHT Value
         * @param weightMax Max WEIGHT Value
         * @param rangeMax Range Max Value
         */
        private SheetsInSetRange(double weightMin, double weightMax, double rangeMax) {
            this.weightMin = weightMin;
            this.weightMax = weightMax;
            this.rangeMax = rangeMax;
        }
        
        /**
         * is correct.
         * @param value check value
         * @return true:Correct false:Wrong
         */
        private boolean isCorrent(int value) {
            // Both ends are inclusive: with 91 to 176, 91 and 176 match while 90 does not.
            return (weightMin <= value && value <= weightMax);
        }

        /**
         * Gets the Range Max Value.
         * @return the Range Max Value
         */
        private double getRangeMax() {
            return rangeMax;
        }
    }
    
    /**
     * This class represents the row panel for dropdown lists in this dialog. 
     */
    private abstract class RowPanel extends JPanel {
        /** image lable */
        private JLabel        imageLabel;
        /** resource MLabel */
        private MLabel        textLabel;

        /**
         * Children use absolute bounds; subclasses set the image and text bounds and the preferred
         * size.
         */
        private RowPanel() {
            setLayout(null);
            setOpaque(true);
            this.imageLabel = createImageLabel();
            this.textLabel = createTextLabel();
            this.add(imageLabel);
            this.add(textLabel);
        }
        private JLabel createImageLabel() {
            JLabel label = new JLabel();
            label.setVerticalAlignment(SwingConstants.CENTER);
            label.setHorizontalAlignment(SwingConstants.CENTER);
            return label;
        }
        private MLabel createTextLabel() {
            MLabel label = new MLabel();
            label.setVerticalAlignment(SwingConstants.CENTER);
            return label;
        }
        /**
         * Updates the row panel.
         * @param data data
         */
        private void update(RowData data) {
            // When getFileName returns an empty name the icon is cleared; otherwise the named
            // image is loaded.
            if ("".equals(data.getFileName())) {
                imageLabel.setIcon(null);
            } else {
                imageLabel.setIcon(ViewUtils.createImageIcon(data.getFileName()));
            }
            textLabel.setText(data.getText());
        }
        /**
         * Sets the new foreground color.
         * @param color the new foreground color
         */
        public void setForeground(Color color) {
            // Also colours the text label; the null check covers calls made during the JPanel
            // constructor, before textLabel is assigned.
            super.setForeground(color);
            if (null != textLabel) {
                textLabel.setForeground(color);
            }
        }
        /**
         * Sets the new label font.
         * @param id the new label font
         */
        public void setLabelFont(ResourceMFont id) {
            textLabel.setFont(id);
        }
    }

    /**
     * This class represents the row panel for Fold Type dropdown lists in this dialog. 
     */
    private class FoldTypePanel extends RowPanel {
        /** serialVersionUID */
        private static final long serialVersionUID = 1L;

        /** Constructor */
        private FoldTypePanel() {
            // Fold type rows use their own preferred size and image and text bounds from
            // resources.
            super();
            setPreferredSize(new ResourcePosition("FoldAdjustmentProfileDialog_foldTypeComboPanel").getSize());
            super.imageLabel.setVerticalAlignment(SwingConstants.CENTER);
            super.imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
            super.imageLabel.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_foldTypeComboPanelImageLabel"));
            super.textLabel.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_foldTypeComboPanelTextLabel"));
        }
    }
    /**
     * This class represents the row panel for Coating Type dropdown lists in this dialog. 
     */
    private class PaperTypePanel extends RowPanel {
        /** serialVersionUID */
        private static final long serialVersionUID = 1L;

        /** Constructor */
        private PaperTypePanel() {
            // Serves the coating combo rows, with the coating resource sizes.
            super();
            setPreferredSize(new ResourcePosition("FoldAdjustmentProfileDialog_coatingComboPanel").getSize());
            super.imageLabel.setVerticalAlignment(SwingConstants.CENTER);
            super.imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
            super.imageLabel.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_coatingComboPanelImageLabel"));
            super.textLabel.setBounds(new ResourcePosition("FoldAdjustmentProfileDialog_coatingComboPanelTextLabel"));
        }
    }
    
    /**
     * This class is used to draw a dropdown list in this dialog.
     * This class extends the BasicComboBoxRenderer.
     */
    private class RowCellRenderer extends BasicComboBoxRenderer {
        /** serialVersionUID */
        private static final long serialVersionUID = 1L;

        /** row panel object */
        private RowPanel        rowPanel = null;
        /** label font object */
        private ResourceMFont   labelMFont = null;

        /**
         * One row panel is created on the first call and reused for every row; its kind follows
         * the first value, FoldTypePanel for fold types and PaperTypePanel otherwise, so each
         * renderer instance serves one combo.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            RowData data = (RowData)value;

            if (null == rowPanel){
                if (data instanceof FoldTypeData) {
                    rowPanel = new FoldTypePanel();
                } else {
                    rowPanel = new PaperTypePanel();
                }
            }
            // The row is refilled on each call, then coloured for selected or normal state from
            // the list.
            rowPanel.update(data);
            if (isSelected) {
                rowPanel.setBackground(list.getSelectionBackground());
                rowPanel.setForeground(list.getSelectionForeground());
            } else {
                rowPanel.setBackground(list.getBackground());
                rowPanel.setForeground(list.getForeground());
            }
            // The font given through setLabelFont is applied on every render.
            if (null != labelMFont) {
                rowPanel.setLabelFont(labelMFont);
            }

            return rowPanel;
        }
        
        /**
         * Sets whether or not this component is enabled.
         * @param enabled the value specifying whether this component should be enabled.
         */
        public void setEnabled(boolean enabled) {
            // Passes the enabled state on to the row panel's two labels.
            rowPanel.imageLabel.setEnabled(enabled);
            rowPanel.textLabel.setEnabled(enabled);
        }

        /**
         * Sets the new label font.
         * @param id the new label font
         */
        public void setLabelFont(ResourceMFont id) {
            labelMFont = id;
        }
    }
    
    /**
     * Character key input restrictions
     *
     */
    private class FoldAdjustmentDocument extends PlainDocument {
        private static final long serialVersionUID = 1L;
        /**
         * Despite its name, the array lists the accepted characters: the decimal point and the ten
         * digits.
         */
        private char[] INVALID_CHARS = new char[] {'.', '0', '1', '2', '3', '4', '5', '6', '7',
                                                   '8', '9'};

        private SoundableSpinnerEditor editor;
        public FoldAdjustmentDocument(SoundableSpinnerEditor editor) {
            this.editor = editor;
        }
        /**
         * Gets the character array accepted by this document.
         * @return the character array
         */
        protected char[] getInvalidCharArray() {
            return INVALID_CHARS;
        }

        /**
         * Inserts a string of content.
         * @param offset offset
         * @param str input string
         * @param a attributeset
         */
        public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
            // Rejects an insert with a conflict tone when the current text plus the new text would
            // exceed the editor limit, so limit 4 allows "20.0" but not a fifth character.
            if (editor.getTextField().getText().length() + str.length() > editor.getLimit()) {
                SoundUtils.getInstance().soundConflictTone();
                return;
            }
            // Then rejects any insert containing a character outside the accepted array, such as a
            // minus sign or a letter.
            if (0 < getInvalidCharArray().length) {
                if (!isValidString(str)) {
                    SoundUtils.getInstance().soundConflictTone();
                    return;
                }
            }
            super.insertString(offset, str, a);
        }
        
        /**
         * Checks the input string.
         * @param str input string
         * @return Whether the input string is valid or not
         */
        private boolean isValidString(String str) {
            // For each character, scans the array and stops at the first match; reaching the last
            // entry without a match returns false.
            for (int i = 0; i < str.length(); i++) {
                for (int j = 0; j < getInvalidCharArray().length; j++) {
                    if (str.charAt(i) == getInvalidCharArray()[j]) {
                        break;
                    } else if (j == getInvalidCharArray().length - 1) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
    
    /**
     * The interface for list row data.
     */
    private interface RowData {
        /**
         * Gets the file name.
         * @return the file name
         */
        String getFileName();
        /**
         * Gets the String representation of the RowData.
         * @return the String representation
         */
        MString getText();
    }
    
    /**
     *  Offset value type
     */
    private static final class ValueType {
        /** Offset value A */
        private static ValueType TYPE_A = new ValueType();
        /** Offset value B */
        private static ValueType TYPE_B = new ValueType();
    }
}

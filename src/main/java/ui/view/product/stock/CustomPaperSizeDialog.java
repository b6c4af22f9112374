/*
 * Lets the user enter a custom paper size in millimetres or inches, or pick one from the saved
 * custom-size files, and add or delete those files. On OK it reports the result to registered
 * listeners. The constructor fixes the tray, which sets the spinner ranges and the file filter. An
 * openDialog overload then stores the stock attributes, loads the size into all four spinners,
 * reloads the file list and shows the window. Typed values live in the millimetre spinners, and
 * the inch spinners are mirrored from them by multiplying or dividing by 25.4. A selected list
 * entry overrides the spinners until a spinner gains focus. OK goes through validateAndShowPopup
 * and then checkDoOKAction. Cancel, Escape, the title-bar close and dispose all end in
 * cancelClosed.
 */
package ui.view.product.stock;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AdvancedStock;
import ui.model.DFinFoldFile;
import ui.model.PaperSize;
import ui.model.PaperSizeFile;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerEditor;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.translationlayer.stock.PaperSizeUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.ResourceSaveErrorException;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.translationlayer.stock.StockValidator;
import ui.view.product.core.utils.SoundUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.PopupDialog;

/**
 * 用紙サイズ入力ダイアログクラス
 *
 */
public class CustomPaperSizeDialog extends MDialog {

    private static final long serialVersionUID = 1L;
    
    /**
     * Used only by the delete confirmation path, to log deleted file names and the two resource
     * exceptions that are swallowed there.
     */
    private static final Log log = LogFactory.getLog(CustomPaperSizeDialog.class);

    /** ミリメートル単位初期値幅値 */
    private static final double WIDTH_MM_VALUE_DEFAULT = 200.0; // mm
    
    /** ミリメートル単位ステップ値幅値 */
    private static final double WIDTH_MM_VALUE_STEP = 0.1; // mm

    /** ミリメートル単位書式幅値 */
    private static final String WIDTH_MM_VALUE_FORMAT = "###.0"; 
    
    /** ミリメートル単位長尺書式幅値 */
    private static final String WIDTH_MM_LONG_VALUE_FORMAT = "####.0"; 

    /** ミリメートル単位入力可能な文字数幅値 */
    private static final int WIDTH_MM_VALUE_INPUTABLE_LENGTH = 5; 

    /** ミリメートル単位長尺の入力可能な文字数幅値 */
    private static final int WIDTH_MM_LONG_VALUE_INPUTABLE_LENGTH = 6; 
    
    /** インチ単位初期値幅値 */
    private static final double WIDTH_INCH_VALUE_DEFAULT = 8.0; // inch
    
    /** インチ単位ステップ値幅値 */
    private static final double WIDTH_INCH_VALUE_STEP = 0.01; // inch

    /** インチ単位書式幅値 */
    private static final String WIDTH_INCH_VALUE_FORMAT = "##.00"; 

    /** インチ単位入力可能な文字数幅値 */
    private static final int WIDTH_INCH_VALUE_INPUTABLE_LENGTH = 5; 
    
    /** ミリメートル単位初期値高さ値 */
    private static final double HEIGHT_MM_VALUE_DEFAULT = 200.0; // mm
    
    /** ミリメートル単位ステップ値高さ値 */
    private static final double HEIGHT_MM_VALUE_STEP = 0.1; // mm

    /** ミリメートル単位書式高さ値 */
    private static final String HEIGHT_MM_VALUE_FORMAT = "###.0"; 

    /** ミリメートル単位入力可能な文字数高さ値 */
    private static final int HEIGHT_MM_VALUE_INPUTABLE_LENGTH = 5; 
    
    /** インチ単位初期値高さ値 */
    private static final double HEIGHT_INCH_VALUE_DEFAULT = 8.0; // inch
    
    /** インチ単位ステップ値高さ値 */
    private static final double HEIGHT_INCH_VALUE_STEP = 0.01; // inch

    /** インチ単位書式高さ値 */
    private static final String HEIGHT_INCH_VALUE_FORMAT = "##.00"; 

    /** インチ単位入力可能な文字数高さ値 */
    private static final int HEIGHT_INCH_VALUE_INPUTABLE_LENGTH = 5; 

	/** Stock設定時の最大幅値 */
	private static final int VALIDATION_MAX_WIDTH_VALUE_FOR_STOCK = 4880;
	
	/** Stock設定時の坪量最大値 */
	private static final int VALIDATION_MAX_WEIGHT_VALUE_FOR_WIDTH = 220;
	
	/** Stock設定時の坪量最小値 */
	private static final int VALIDATION_MIN_WEIGHT_VALUE_FOR_WIDTH = 72;
	
    /** メカ考慮ミリメートル単位幅最小値*/
    private static final double WIDTH_MM_BUILTINTRAY_MIN = 182.00;
    
    /** メカ考慮ミリメートル単位幅最大値*/
    private static final double WIDTH_MM_BUILTINTRAY_MAX = 488.00;
	
    /** メカ考慮インチ単位幅最小値*/
    private static final double WIDTH_INCH_BUILTINTRAY_MIN = 7.17;
    
    /** メカ考慮インチ単位幅最大値*/
    private static final double WIDTH_INCH_BUILTINTRAY_MAX = 19.21;
    
    /** メカ考慮ミリメートル単位長さ最小値*/
    private static final double HEIGHT_MM_BUILTINTRAY_MIN = 139.70;
    
    /** メカ考慮ミリメートル単位長さ最大値*/
    private static final double HEIGHT_MM_BUILTINTRAY_MAX = 330.20;
	
    /** メカ考慮インチ単位長さ最小値*/
    private static final double HEIGHT_INCH_BUILTINTRAY_MIN = 5.50;
    
    /** メカ考慮インチ単位長さ最大値*/
    private static final double HEIGHT_INCH_BUILTINTRAY_MAX = 13.00;
	
    /**
     * 紙サイズ単位項目
     */
    private Stock.PaperSizeUnit unit = null;

    /**
     * 幅ラベル
     */
    private MLabel widthLabel = createWidthLabel();

    /**
     * 高さラベル
     */
    private MLabel heightLabel = createHeightLabel();

    /** インチ単位幅範囲ラベル */
    protected MLabel inchWidthRangeLabel = createWidthRangeInchesLabel(); 

    /** ミリメートル単位幅範囲ラベル */
    protected MLabel mmWidthRangeLabel = createWidthRangeMillimetersLabel(); 
    
    /** インチ単位幅スピンボックス */
    protected SoundableSpinner inchWidthSpinner = createWidthInchesSpinner(); 

    /** ミリメートル単位幅スピンボックス */
    protected SoundableSpinner mmWidthSpinner = createWidthMillimetersSpinner(); 

    /** インチ単位高さ範囲ラベル */
    protected MLabel inchHeightRangeLabel = createHeightRangeInchesLabel(); 

    /** ミリメートル単位高さ範囲ラベル */
    protected MLabel mmHeightRangeLabel = createHeightRangeMillimetersLabel(); 

    /** インチ単位高さスピンボックス */
    protected SoundableSpinner inchHeightSpinner = createHeightInchesSpinner(); 

    /** ミリメートル単位高さスピンボックス */
    protected SoundableSpinner mmHeightSpinner = createHeightMillimetersSpinner(); 

    /**
     * インチ選択ラジオボタン
     */
    private MRadioButton inchRadioButton = createInchesRadioButton();

    /**
     * ミリメートル選択ラジオボタン
     */
    private MRadioButton mmRadioButton = createMillimetersRadioButton();

    /**
     * ベースセパレータ
     */
    private JSeparator baseSeparator = createSeparator();

    /**
     * OK選択ボタン
     */
    private MButton okButton = createOKButton();

    /**
     * キャンセル選択ボタン
     */
    private MButton cancelButton = createCancelButton();

    /**
     * カスタムサイズ管理ファイル群表示ラベル
     */
    private MLabel customPaperSizeListLabel = createCustomPaperSizeListLabel();

    /**
     * カスタムサイズ管理ファイル群展開エリアモデル
     */
    private customPaperSizeListModel customPaperSizeListModel = null;

    /**
     * カスタムサイズ管理ファイル群展開スクロールペイン
     */
    private JScrollPane customPaperSizeListScrollPane = null;

    /**
     * カスタムサイズ管理ファイル群展開エリア
     */
    private JList customPaperSizeList = null;

    /**
     * カスタムサイズ選択リストの行フォント
     */
    private MFont paperSizeListRowFont = new ResourceMString("CustomPaperSizeDialog_customPaperSizeList").getMFont();

    /**
     * list の 1項目の高さ
     */
    private static final int LIST_ITEM_HEIGHT = 15;
    
    /**
     * フォーカスリスト
     */
    private ArrayList<Component> focusList = new ArrayList<Component>();
    
    /**
     * 追加ボタン
     */
    private MButton addButton = createAddButton();

    /**
     * 削除ボタン
     */
    private MButton deleteButton = createDeleteButton();

    /**
     * リスナー
     */
    private ArrayList<CustomPaperSizeDialogListener> listeners = new ArrayList<CustomPaperSizeDialogListener>();

    /**
     * インチ単位の画面の幅値
     */
    private double inchesWidthValue = 0d;

    /**
     * インチ単位の画面の高さ値
     */
    private double inchesHeightValue = 0d;

    /**
     * ミリメートル単位の画面の幅値
     */
    private double millimetersWidthValue = 0d;

    /**
     * ミリメートル単位の画面の高さ値
     */
    private double millimetersHeightValue = 0d;
    
    /**
     * ウィンドウ表示を行っている
     */
    private boolean openingWindow;
    
    /** 坪量最大変更ポップアップ */
	private ChangeStockParameterInformationPopup changePaperWeightMaxInformationPopup = null;

	/** 坪量最小変更ポップアップ */
	private ChangeStockParameterInformationPopup changePaperWeightMinInformationPopup = null;

	/** 用紙タイプ変更ポップアップ */
	private ChangeStockParameterInformationPopup changePaperTypeInformationPopup = null;

	/** コーティング変更ポップアップ */
	private ChangeStockParameterInformationPopup changeCoatingTypeInformationPopup = null;

	/** 光沢面変更ポップアップ */
	private ChangeStockParameterInformationPopup changeHighGlossInformationPopup = null;

	/** SCP変更ポップアップ */
	private ChangeStockParameterInformationPopup changePapserSizeSCPInformationPopup = null;

	/** 坪量 */
	private int paperWeight = 0;

	/** 用紙タイプ */
	private Stock.PaperType paperType = Stock.PaperType.PLAIN;

	/** コーティング */
	private Stock.CoatingType coatingType = Stock.CoatingType.UNCOATED;
    
	/** トレイ番号 */
	protected Tray.TrayNo trayNo = null;

	/** 折り種 */
	protected DFinFoldFile.FoldType foldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;
    
    /**
     * コンストラクタ
     */
    public CustomPaperSizeDialog(Tray.TrayNo trayNo) {
        // By the time this runs, field initializers have already built every label, spinner and
        // button, with spinner ranges taken from the built-in tray constants. The list and its
        // model are still null until createContentPane runs.
        super(MainWindow.getInstance(), new ResourceMString("CustomPaperSizeDialog_customPaperSizeDialog"));
        this.trayNo = trayNo;
    	// Replaces the width spinner models and range label text with the limits of the given
    	// tray, or of all trays when trayNo is null. This must follow the trayNo assignment, and
    	// it comes before any value is loaded because each new model is built from the
    	// default-value constant.
    	updateWidthValidation(trayNo);
    	updateHeightValidation(trayNo);
        
        // createContentPane is also where the custom-size JList and its model are created. The
        // spinner focus and change listeners dereference customPaperSizeList, so they depend on
        // this call having run before any event reaches them.
        setContentPane(createContentPane());
        setResizable(false);        
        // Closing from the title bar goes down the same cancel path as the Cancel button and the
        // Escape key, so listeners always hear cancelClosed whichever way the user backs out.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { 
                doCancelAction();
            } 
        });  

        // The window takes the panel's preferred size, which createContentPane reads from the
        // dialog's resource position.
        pack();
    }

    /**
     * コンストラクタ
     */
    public CustomPaperSizeDialog(Tray.TrayNo trayNo, String title) {
        // This form takes a resource key for the title and does not refresh the ranges from the
        // tray. The spinners keep the built-in tray ranges unless the fold-type openDialog
        // overload is used later.
        super(MainWindow.getInstance(), new ResourceMString(title));
        this.trayNo = trayNo;
        
        setContentPane(createContentPane());
        setResizable(false);        
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { 
                doCancelAction();
            } 
        });  

        pack();
    }
    
    /**
     * ダイアログ表示
     * 
     * @param paperSize 初期値サイズ
     * @param unit 初期値単位
     */
    public void openDialog(PaperSize paperSize, Stock.PaperSizeUnit unit, int paperWeight, Stock.PaperType paperType, Stock.CoatingType coatingType, AdvancedStock.GlossQuality gloss) {
    	// While openingWindow is true, the inch spinners' change listeners skip copying inch
    	// values into the millimetre spinners, so loading values cannot feed back. The flag is
    	// cleared just before setVisible.
    	openingWindow = true;
        // The unit, weight, paper type and coating stored here are the inputs to the four
        // over-width checks run when OK is pressed.
        this.unit = unit;
        this.paperWeight = paperWeight;
        this.paperType = paperType;
        this.coatingType = coatingType;
        
        // Selecting a radio button fires its item listener, which runs updateUnit to show only the
        // matching pair of spinners and range labels. setSpinnerValue calls updateUnit again
        // afterwards.
        if (unit == Stock.PaperSizeUnit.INCH) {
            inchRadioButton.setSelected(true);
        } else {
            mmRadioButton.setSelected(true);
        }

        // 画面表示のサイズ値設定
        setSpinnerValue(paperSize);

        // カスタムサイズリストの初期化
        try {
        	// Reloads the saved sizes that fit the current tray limits and then recomputes the
        	// Delete button state. A read failure is rethrown as ViewRuntimeException, so the
        	// dialog is never shown in that case.
        	initializeCustomPaperSizeList();
		} catch (ResourceAccessErrorException e) {
			throw new ViewRuntimeException(e);  // コンストラクタの引数に Throwable を持つ運用例外を使用する
		}
        
        ViewUtils.toCenterOnBasicFrame(this);
        // Making OK the default button lets Enter trigger the same validation and listener
        // sequence as a click.
        getRootPane().setDefaultButton(okButton);
        openingWindow = false;
        setVisible(true);
    }

    /**
     * カスタムサイズリストの初期化
     * 
     * @throws ResourceAccessErrorException ファイル読み込み時にエラーが発生したことを通知します。
     */
    private void initializeCustomPaperSizeList() throws ResourceAccessErrorException {
    	// The model swaps in a fresh array from disk, so the Delete state is recomputed against
    	// the new size and the current selection.
    	customPaperSizeListModel.initialize();
        updateDeleteButtonState();
    }

    /**
     * 削除ボタンの活性の判定処理
     */
    private void updateDeleteButtonState() {
        // Delete is enabled only when the list holds at least one entry and one is selected. An
        // empty list, and a list whose selected index is -1, both disable it.
        if (customPaperSizeListModel.getSize() == 0) {
            // カスタムサイズリストが空
            deleteButton.setEnabled(false);
        } else if (customPaperSizeList.getSelectedIndex() == -1) {
            // カスタムサイズリストに何も選ばれていない
            deleteButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
        }
    }
    
    /**
     * ダイアログ表示
     * 
     * @param paperSize 初期値サイズ
     * @param unit 初期値単位
     */
    public void openDialog(PaperSize paperSize, Stock.PaperSizeUnit unit, int paperWeight) {
    	// Follows the same sequence as the six-argument overload but stores only the weight.
    	// paperType and coatingType keep their previous values, which on a new dialog are PLAIN
    	// and UNCOATED.
    	openingWindow = true;
        this.unit = unit;
        this.paperWeight = paperWeight;
        
        if (unit == Stock.PaperSizeUnit.INCH) {
            inchRadioButton.setSelected(true);
        } else {
            mmRadioButton.setSelected(true);
        }

        // 画面表示のサイズ値設定
        setSpinnerValue(paperSize);

        // カスタムサイズリストの初期化
        try {
        	initializeCustomPaperSizeList();
		} catch (ResourceAccessErrorException e) {
			throw new ViewRuntimeException(e);  // コンストラクタの引数に Throwable を持つ運用例外を使用する
		}

        ViewUtils.toCenterOnBasicFrame(this);
        getRootPane().setDefaultButton(okButton);
        openingWindow = false;
        setVisible(true);
    }

    /**
     * ダイアログ表示
     * 
     * @param paperSize 初期値サイズ
     * @param unit 初期値単位
     * @param foldType 初期値折り種
     */
	public void openDialog(PaperSize paperSize, Stock.PaperSizeUnit unit, DFinFoldFile.FoldType foldType) {
    	// Stores the fold type and, unlike the other overloads, refreshes both ranges from trayNo
    	// before loading values. Replacing the spinner models resets their values, so
    	// setSpinnerValue has to come after the two updates.
    	openingWindow = true;
        this.unit = unit;
        this.foldType = foldType;
        
        if (unit == Stock.PaperSizeUnit.INCH) {
            inchRadioButton.setSelected(true);
        } else {
            mmRadioButton.setSelected(true);
        }

        updateWidthValidation(trayNo);
        
        updateHeightValidation(trayNo);
        
        // 画面表示のサイズ値設定
        setSpinnerValue(paperSize);

        // カスタムサイズリストの初期化
        try {
        	initializeCustomPaperSizeList();
		} catch (ResourceAccessErrorException e) {
			throw new ViewRuntimeException(e);  // コンストラクタの引数に Throwable を持つ運用例外を使用する
		}

        ViewUtils.toCenterOnBasicFrame(this);
        getRootPane().setDefaultButton(okButton);
        openingWindow = false;
        setVisible(true);
    }    
    
    /**
     * サイズ値をスピンナーに設定
     * 
     * @param paperSize 初期値サイズ
     */
    private void setSpinnerValue(PaperSize paperSize) {
        // Each dimension is converted from model units into millimetres and into inches
        // separately, so both unit pairs start from the same stored size. After each setValue the
        // field is read back, so it holds what the spinner model actually kept.
        millimetersWidthValue = StockUtils.convertModelValueToMillimetersValue(paperSize.getSizeInProcess());
        // Setting the millimetre spinner fires its listener, which at once overwrites the inch
        // spinner with value / 25.4. The inch spinner is then set directly below, so its final
        // value comes from the model conversion rather than from that division.
        mmWidthSpinner.setValue(new Double(millimetersWidthValue));
        millimetersWidthValue = (Double) mmWidthSpinner.getValue();

        millimetersHeightValue = StockUtils.convertModelValueToMillimetersValue(paperSize.getSizeCrossProcess());
        mmHeightSpinner.setValue(new Double(millimetersHeightValue));
        millimetersHeightValue = (Double) mmHeightSpinner.getValue();

        // During openDialog, openingWindow suppresses the inch listener, so these inch assignments
        // are not copied back into the millimetre spinners.
        inchesWidthValue = StockUtils.convertModelValueToInchesValue(paperSize.getSizeInProcess());
        inchWidthSpinner.setValue(new Double(inchesWidthValue));
        inchesWidthValue = (Double) inchWidthSpinner.getValue();

        inchesHeightValue = StockUtils.convertModelValueToInchesValue(paperSize.getSizeCrossProcess());
        inchHeightSpinner.setValue(new Double(inchesHeightValue));
        inchesHeightValue = (Double) inchHeightSpinner.getValue();
        
        // Callers set the radio button before calling this, so updateUnit picks up the matching
        // unit and visibility.
        updateUnit();
    }

	/**
	 * 折り種に応じて幅範囲を更新します。このクラスでは何もしません。
	 */
	protected void updateWidthRange(DFinFoldFile.FoldType foldType) {
	}

	/**
	 * Width is always read from the millimetre spinner, even in inch mode, because the inch
	 * listener copies edits across multiplied by 25.4. For example, 8.50 in becomes 215.9 mm
	 * before being converted to model units.
	 */
	public int getInputWidth() {
        return StockUtils.convertMillimetersValueToModelValue((Double) mmWidthSpinner.getValue());
    }
    
    /**
     * Height follows the same rule as width: the millimetre spinner is the single source,
     * whichever unit is on screen.
     */
    public int getInputHeight() {
        return StockUtils.convertMillimetersValueToModelValue((Double) mmHeightSpinner.getValue());
    }
    
    public PaperSize getInputPaperSize() {
    	PaperSize paperSize;
        // A selected list entry wins, and its stored PaperSize is returned as it is, ignoring the
        // spinners. Only when nothing is selected (index -1) is a new PaperSize built from the
        // millimetre spinners, passing height first and width second.
        if (customPaperSizeList.getSelectedIndex() >= 0) {
        	PaperSizeFile file = customPaperSizeListModel.getPaperSizeFile(customPaperSizeList.getSelectedIndex());
        	paperSize = file.getPaperSize();
        } else {
            paperSize = new PaperSize(getInputHeight(), getInputWidth());
        }
    	return paperSize;
    }

	public Stock.PaperSizeUnit getSelectedUnit() {
		
        // Uses the same precedence as getInputPaperSize: the selected file's unit if there is one,
        // otherwise the unit last set from the radio buttons.
        if (customPaperSizeList.getSelectedIndex() >= 0) {
        	PaperSizeFile file = customPaperSizeListModel.getPaperSizeFile(customPaperSizeList.getSelectedIndex());
        	return file.getPaperSizeUnit();
        }
		return unit;
		
	}
	
    public void addCustomPaperSizeDialogListener(CustomPaperSizeDialogListener listener) {
        // Listeners are held in registration order, and every notification loop calls them in that
        // order. Adding the same listener twice makes it receive each callback twice.
        listeners.add(listener);
    }

    /**
     * 処理方向のサイズが最大幅を超え、かつ坪量が上限を超えているかを判定します。
     * 
     * @param paperSizeWidth 処理中のサイズ幅
     * @return true:該当する false:該当しない
     */
    private boolean isLongerWithPaperWeightMax(int paperSizeWidth) {
    	// Compares the in-process size in model units and uses strict bounds on both values. A
    	// width of 5000 with weight 250 returns true. Width 5000 with weight exactly 220, or width
    	// exactly 4880, returns false.
    	if((paperSizeWidth > VALIDATION_MAX_WIDTH_VALUE_FOR_STOCK)
    			&& (paperWeight > VALIDATION_MAX_WEIGHT_VALUE_FOR_WIDTH)) {
    		return true;
    	}
    	return false;
    }

    /**
     * 処理方向のサイズが最大幅を超え、坪量が下限を下回り、
     * かつフィルムまたはコート紙であるかを判定します。
     * 
     * @param paperSizeWidth 処理中のサイズ幅
     * @return true:該当する false:該当しない
     */
    private boolean isLongerWithPaperWeightMin(int paperSizeWidth) {
    	// All three conditions must hold: over the width bound, weight below 72, and either film
    	// paper or coated or cast-coated stock. For example, width 5000, weight 64 and CAST_COATED
    	// return true, while the same size with PLAIN and UNCOATED returns false.
    	if((paperSizeWidth > VALIDATION_MAX_WIDTH_VALUE_FOR_STOCK)
    			&& (paperWeight < VALIDATION_MIN_WEIGHT_VALUE_FOR_WIDTH)
    			&& ((paperType == Stock.PaperType.FILM)
    					|| (coatingType == Stock.CoatingType.COATED)
    							|| (coatingType == Stock.CoatingType.CAST_COATED))) {
    		return true;
    	}
    	return false;
    }

    /**
     * 処理方向のサイズが最大幅を超え、かつ対象の用紙種類であるかを判定します。
     * 
     * @param paperSizeWidth 処理中のサイズ幅
     * @return true:該当する false:該当しない
     */
    private boolean isLongerWithPaperType(int paperSizeWidth) {
    	// True only for a width over the bound combined with one of the eight listed paper types.
    	// Any other type returns false at any width.
    	if((paperSizeWidth > VALIDATION_MAX_WIDTH_VALUE_FOR_STOCK)
    			&& ((paperType == Stock.PaperType.TRANSPARENCY)
    					|| (paperType == Stock.PaperType.EMBOSSED)
    							|| (paperType == Stock.PaperType.EMBOSSED_PRECUTTAB)
    									|| (paperType == Stock.PaperType.EMBOSSED_FULLCUTTAB)
    											|| (paperType == Stock.PaperType.EMBOSSED_ORDERED)
    													|| (paperType == Stock.PaperType.LABEL)
    															|| (paperType == Stock.PaperType.TACK)
    																	|| (paperType == Stock.PaperType.TRANSFER))) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * 処理方向のサイズが最大幅を超え、かつ対象のコーティングの種類であるかを判定します。
     * 
     * @param paperSizeWidth 処理中のサイズ幅
     * @return true:該当する false:該当しない
     */
    private boolean isLongerWithCoatingType(int paperSizeWidth) {
    	// Only MATTE_COATED counts here. COATED and CAST_COATED are handled by the weight-minimum
    	// check instead, and only together with a low weight.
    	if((paperSizeWidth > VALIDATION_MAX_WIDTH_VALUE_FOR_STOCK)
    			&& (coatingType == Stock.CoatingType.MATTE_COATED)) {
    		return true;
    	}
    	return false;
    }

    /**
     * 坪量最大のチェックポップアップを取得します。
     * まだ生成されていない場合は生成を行います。
     * 
     * @return 坪量最大のチェックポップアップのインスタンス
     */
	private ChangeStockParameterInformationPopup getChangePaperWeightMaxInformationPopup() {

		// The popup is created on first request and kept in its field, so later OK presses reuse
		// the same instance and its messages.
		if (changePaperWeightMaxInformationPopup == null) {
			changePaperWeightMaxInformationPopup = new ChangeStockParameterInformationPopup(
				PopupDialog.DialogType.INFOMATION_TYPE,
					new ResourceMString("PopupDialog_036ShortString"),
						new ResourceMString("PopupDialog_036LongString"));
		}
		return changePaperWeightMaxInformationPopup;
	}

    /**
     * 坪量最小のチェックポップアップを取得します。
     * まだ生成されていない場合は生成を行います。
     * 
     * @return 坪量最小のチェックポップアップのインスタンス
     */
	private ChangeStockParameterInformationPopup getChangePaperWeightMinInformationPopup() {

		// Uses the same lazy creation, with the message pair for the weight-minimum notice.
		if (changePaperWeightMinInformationPopup == null) {
			changePaperWeightMinInformationPopup = new ChangeStockParameterInformationPopup(
				PopupDialog.DialogType.INFOMATION_TYPE,
					new ResourceMString("PopupDialog_065ShortString"),
						new ResourceMString("PopupDialog_065LongString"));
		}
		return changePaperWeightMinInformationPopup;
	}

    /**
     * 用紙種類のチェックポップアップを取得します。
     * まだ生成されていない場合は生成を行います。
     * 
     * @return 用紙種類のチェックポップアップのインスタンス
     */
	private ChangeStockParameterInformationPopup getChangePaperTypeInformationPopup() {

		// Uses the same lazy creation, with the message pair for the paper-type notice.
		if (changePaperTypeInformationPopup == null) {
			changePaperTypeInformationPopup = new ChangeStockParameterInformationPopup(
				PopupDialog.DialogType.INFOMATION_TYPE,
					new ResourceMString("PopupDialog_063ShortString"),
						new ResourceMString("PopupDialog_063LongString"));
		}
		return changePaperTypeInformationPopup;
	}

    /**
     * コーティングチェックポップアップを取得します。
     * まだ生成されていない場合は生成を行います。
     * 
     * @return コーティングチェックのインスタンス
     */
	private ChangeStockParameterInformationPopup getChangeCoatingTypeInformationPopup() {

		// Uses the same lazy creation, with the message pair for the coating notice.
		if (changeCoatingTypeInformationPopup == null) {
			changeCoatingTypeInformationPopup = new ChangeStockParameterInformationPopup(
				PopupDialog.DialogType.INFOMATION_TYPE,
					new ResourceMString("PopupDialog_062ShortString"),
						new ResourceMString("PopupDialog_062LongString"));
		}
		return changeCoatingTypeInformationPopup;
	}

    /**
     * 光沢面チェックポップアップを取得します。
     * まだ生成されていない場合は生成を行います。
     * 
     * @return 光沢面チェックのインスタンス
     */
	private ChangeStockParameterInformationPopup getChangeHighGlossInformationPopup() {

		// Uses the same lazy creation, with the message pair for the gloss notice.
		if(changeHighGlossInformationPopup == null) {
			changeHighGlossInformationPopup = new ChangeStockParameterInformationPopup(
				PopupDialog.DialogType.INFOMATION_TYPE,
					new ResourceMString("PopupDialog_067ShortString"),
						new ResourceMString("PopupDialog_067LongString"));
		}
		return changeHighGlossInformationPopup;
	}

	/**
	 * ポップアップ表示用ダイアログクラス
	 *
	 */
	private class ChangeStockParameterInformationPopup extends PopupDialog {
		
		private static final long serialVersionUID = 1L;

		/**
		 * Hands the dialog type and both messages straight to PopupDialog. The subclass adds only
		 * the showDialog behaviour.
		 */
		protected ChangeStockParameterInformationPopup(PopupDialog.DialogType dialogType, MString msgShort, MString msgLong) {
			super(dialogType, msgShort, msgLong);
		}
		
	    private void showDialog() {
	    	
	    	// If the popup is already showing, it is disposed and shown again without re-centring,
	    	// so it keeps its place. Otherwise it is centred on the basic frame first.
	    	if (isVisible()) {
	    		dispose();
	    		setVisible(true);
	    	} else {
	    		ViewUtils.toCenterOnBasicFrame(this);
	    		setVisible(true);
	    	}
	    }
	}

    /**
     * OK動作処理を判定する処理
     */
	private void checkDoOKAction() {
		
		// The width checked is the in-process size of whatever getInputPaperSize returns. A
		// selected list entry is therefore checked by its stored size, not by the spinner values.
		int width = getInputPaperSize().getSizeInProcess();
		
		// 最大幅、坪量上限判定
		if (isLongerWithPaperWeightMax(width)) {
			// The weight maximum and minimum checks are exclusive branches, with the maximum
			// checked first. The paper-type and coating checks after them run independently, so
			// one OK press can raise up to three notices. For example, width 5000, weight 250 and
			// MATTE_COATED produce okWithWeightValidationClosed(220), then
			// okWithCoatingTypeValidationClosed, then okClosed.
			for(int i = 0; i < listeners.size(); i++) {
				CustomPaperSizeDialogListener listener = listeners.get(i);
				// The limit the weight was compared against is passed to the listener, not the
				// current weight: 220 here and 72 in the minimum branch.
				listener.okWithWeightValidationClosed(VALIDATION_MAX_WEIGHT_VALUE_FOR_WIDTH);
			}
			
    		// Calls super.dispose to close the window directly, because this class's own dispose
    		// would fire cancelClosed to every listener.
    		super.dispose();

			// The notice is shown after the dialog has closed, so it stands alone over the basic
			// frame.
			getChangePaperWeightMaxInformationPopup().showDialog();
			
		// 最大幅、坪量下限判定
		}else if (isLongerWithPaperWeightMin(width)) {
			for(int i = 0; i < listeners.size(); i++) {
				CustomPaperSizeDialogListener listener = listeners.get(i);
				listener.okWithWeightValidationClosed(VALIDATION_MIN_WEIGHT_VALUE_FOR_WIDTH);
			}
			
    		super.dispose();

			getChangePaperWeightMinInformationPopup().showDialog();
			
		}
		
		// This check runs whatever the weight checks decided, and the dialog may be disposed again
		// here without harm to the flow.
		if (isLongerWithPaperType(width)) {
			for(int i = 0; i < listeners.size(); i++) {
				CustomPaperSizeDialogListener listener = listeners.get(i);
				listener.okWithPaperTypeValidationClosed();
			}
			
    		super.dispose();

			getChangePaperTypeInformationPopup().showDialog();
			
		}
		
		if (isLongerWithCoatingType(width)) {
			for(int i = 0; i < listeners.size(); i++) {
				CustomPaperSizeDialogListener listener = listeners.get(i);
				listener.okWithCoatingTypeValidationClosed();
			}
			
    		super.dispose();

			getChangeCoatingTypeInformationPopup().showDialog();
			
		}
 		
		// doOKAction runs whether or not any check above matched, so okClosed always arrives last,
		// after any validation callbacks.
		doOKAction();
		
	}
    
    /**
     * OK動作処理
     */
    private void doOKAction() {
        // Each listener receives okClosed while the spinners and list selection are still set.
        // Nothing here clears the state that getInputPaperSize and getSelectedUnit read.
        for (int i = 0; i < listeners.size(); i++) {
            CustomPaperSizeDialogListener listener = listeners.get(i);
            listener.okClosed();
        }
		// Uses super.dispose so that closing after OK does not also fire cancelClosed through the
		// overridden dispose.
		super.dispose();
    }

    /**
     * キャンセル動作処理
     */
    private void doCancelAction() {
        // This is the shared cancel path for the Cancel button, the Escape key, the title-bar
        // close and any outside call to dispose.
        for (int i = 0; i < listeners.size(); i++) {
            CustomPaperSizeDialogListener listener = listeners.get(i);
            listener.cancelClosed();
        }
        super.dispose();
    }

    /**
     * 破棄動作処理
     */
    public void dispose() {
        // Overridden so that any outside dispose call counts as a cancel and notifies listeners.
        // The internal OK and cancel paths call super.dispose to avoid ending up here.
        doCancelAction();
    }
    
    private void updateUnit() {
        // The unit follows the radio buttons, and exactly one unit's spinners and range labels are
        // visible at a time. That visibility matters, because the inch listeners copy values to
        // millimetres only while their spinner is visible.
        if (inchRadioButton.isSelected()) {
        	
            unit = Stock.PaperSizeUnit.INCH;

            inchWidthRangeLabel.setVisible(true);
            inchWidthSpinner.setVisible(true);

            inchHeightRangeLabel.setVisible(true);
            inchHeightSpinner.setVisible(true);

            mmWidthRangeLabel.setVisible(false);
            mmWidthSpinner.setVisible(false);

            mmHeightRangeLabel.setVisible(false);
            mmHeightSpinner.setVisible(false);

        } else {
            unit = Stock.PaperSizeUnit.MILLI_METER;

            inchWidthRangeLabel.setVisible(false);
            inchWidthSpinner.setVisible(false);

            inchHeightRangeLabel.setVisible(false);
            inchHeightSpinner.setVisible(false);

            mmWidthRangeLabel.setVisible(true);
            mmWidthSpinner.setVisible(true);

            mmHeightRangeLabel.setVisible(true);
            mmHeightSpinner.setVisible(true);
        }
    }

    private void syncWidthToInches() {
        // Converts inches to millimetres by multiplying by 25.4, so 8.50 in becomes 215.9 mm. The
        // millimetre spinner's own listener then fires and writes value / 25.4 back into the inch
        // spinner.
        Double value = (Double) inchWidthSpinner.getValue();
        mmWidthSpinner.setValue(new Double(value.doubleValue() * 25.4));
        millimetersWidthValue = (Double) mmWidthSpinner.getValue();
    }

    private void syncWidthToMillimeters() {
        // Converts millimetres to inches by dividing by 25.4, so 210.0 mm becomes 8.2677…, which
        // the two-decimal inch format would show as 8.27. The field is then read back from the
        // spinner.
        Double value = (Double) mmWidthSpinner.getValue();
        inchWidthSpinner.setValue(new Double(value.doubleValue() / 25.4));
        inchesWidthValue = (Double) inchWidthSpinner.getValue();
    }

    private void syncHeightToInches() {
        // Height uses the same inch-to-millimetre rule as width, multiplying by 25.4, so 11.00 in
        // becomes 279.4 mm.
        Double value = (Double) inchHeightSpinner.getValue();
        mmHeightSpinner.setValue(new Double(value.doubleValue() * 25.4));
        millimetersHeightValue = (Double) mmHeightSpinner.getValue();
    }

    private void syncHeightToMillimeters() {
        // Height uses the same millimetre-to-inch rule as width, dividing by 25.4, so 279.4 mm
        // becomes 11.0 in.
        Double value = (Double) mmHeightSpinner.getValue();
        inchHeightSpinner.setValue(new Double(value.doubleValue() / 25.4));
        inchesHeightValue = (Double) inchHeightSpinner.getValue();
    }

    private JPanel createContentPane() {

        // With a null layout nothing is placed automatically, so each component relies on the
        // bounds set in its creator. Size and preferred size come from the same resource, so pack
        // gives exactly that size.
        JPanel panel = new JPanel();
        panel.setName("LevelTwoWindow");
        panel.setLayout(null);

        panel.setSize(new ResourcePosition("CustomPaperSizeDialog_customPaperSizeDialog").getSize());
        panel.setPreferredSize(new ResourcePosition("CustomPaperSizeDialog_customPaperSizeDialog").getSize());

        panel.add(widthLabel);
        panel.add(inchWidthRangeLabel);
        panel.add(mmWidthRangeLabel);
        panel.add(inchWidthSpinner);
        panel.add(mmWidthSpinner);

        panel.add(heightLabel);
        panel.add(inchHeightRangeLabel);
        panel.add(mmHeightRangeLabel);
        panel.add(inchHeightSpinner);
        panel.add(mmHeightSpinner);

        // The ButtonGroup keeps the two radio buttons mutually exclusive, which updateUnit relies
        // on when it treats "inch not selected" as millimetres.
        ButtonGroup group = new ButtonGroup();
        group.add(inchRadioButton);
        group.add(mmRadioButton);

        panel.add(inchRadioButton);
        panel.add(mmRadioButton);

        panel.add(addButton);
       
        panel.add(customPaperSizeListLabel);
        // Creating the list here also assigns customPaperSizeListModel. The list is then wrapped
        // in its scroll pane and recorded in focusList.
        this.customPaperSizeList = createCustomPaperSizeList();
        this.customPaperSizeListScrollPane = createcustomPaperSizeListScrollPane(customPaperSizeList);
        panel.add(customPaperSizeListScrollPane);
        this.focusList.add(customPaperSizeList);
        
        panel.add(deleteButton);

        panel.add(baseSeparator);

        panel.add(okButton);
        panel.add(cancelButton);

        return panel;
    }

    private MLabel createWidthLabel() {
        MLabel label = new MLabel("CustomPaperSizeDialog_widthLabel");
        return label;
    }

    /**
     * 幅値に対するインチ単位の範囲を表示するラベルを生成します。
     * 
     * @return インチ幅値範囲を表示するラベル
     */
    protected MLabel createWidthRangeInchesLabel() {
        MLabel label = new MLabel("CustomPaperSizeDialog_widthInchRangeLabel");
        return label;
    }

    /**
     * 幅値に対するミリメートル単位の範囲を表示するラベルを生成します。
     * 
     * @return ミリメートル幅値範囲を表示するラベル
     */
    protected MLabel createWidthRangeMillimetersLabel() {
        MLabel label = new MLabel("CustomPaperSizeDialog_widthMmRangeLabel");
        return label;
    }

    /**
     * 幅値バリデーションを表示する
     */
    protected void updateWidthValidation(Tray.TrayNo tray) {

        // The minimum and maximum in each unit are fetched separately from StockValidator rather
        // than converted from one another. The tray's own limits are used when a tray is given,
        // and the limits across all trays when it is null.
        double mmMin; 
        double mmMax; 

        double inchMin; 
        double inchMax; 

        if (tray != null) {
	        mmMin = StockValidator.getRangeOfMmWidthMin(tray); 
	        mmMax = StockValidator.getRangeOfMmWidthMax(tray); 
	
	        inchMin = StockValidator.getRangeOfInchWidthMin(tray);
	        inchMax = StockValidator.getRangeOfInchWidthMax(tray);
        } else {
        	 mmMin = StockValidator.getRangeOfMmWidthMinAllTray(); 
             mmMax = StockValidator.getRangeOfMmWidthMaxAllTray(); 

             inchMin = StockValidator.getRangeOfInchWidthMinAllTray();
             inchMax = StockValidator.getRangeOfInchWidthMaxAllTray();
        	
        }

        // ミリメートル単位の幅値範囲のMStringを更新する
        MString formatMm = new ResourceMString("CustomPaperSizeDialog_widthMmRangeLabel");
        // The minimum and maximum fill the two placeholders of the resource format string, so the
        // label shows the range the new spinner model enforces.
        MString[] contentsMm = new MString[]{new FixMString(mmMin), new FixMString(mmMax)};
        mmWidthRangeLabel.setText(new FormattedCompositeMString(formatMm, contentsMm));

        // インチ単位の幅値範囲のMStringを更新する
        MString formatInch = new ResourceMString("CustomPaperSizeDialog_widthInchRangeLabel");
        MString[] contentsInch = new MString[]{new FixMString(inchMin), new FixMString(inchMax)};
        inchWidthRangeLabel.setText(new FormattedCompositeMString(formatInch, contentsInch));

        // 範囲に合わせてスピンモデルを更新する
        mmWidthSpinner.setModel(getWidthMillimetersMinMaxSpinnerModel(mmMin, mmMax));
        inchWidthSpinner.setModel(getWidthInchesMinMaxSpinnerModel(inchMin, inchMax));
        
    }

    /**
     * 高さ値バリデーションを表示する
     */
    protected void updateHeightValidation(Tray.TrayNo tray) {

        double mmMin; 
        double mmMax; 

        double inchMin; 
        double inchMax; 

        if (tray != null) {
            mmMin = StockValidator.getRangeOfMmHeightMin(tray); 
            mmMax = StockValidator.getRangeOfMmHeightMax(tray); 
            inchMin = StockValidator.getRangeOfInchHeightMin(tray);
            inchMax = StockValidator.getRangeOfInchHeightMax(tray);
        } else {
            mmMin = StockValidator.getRangeOfMmHeightMinAllTray(); 
            mmMax = StockValidator.getRangeOfMmHeightMaxAllTray(); 
            inchMin = StockValidator.getRangeOfInchHeightMinAllTray();
            inchMax = StockValidator.getRangeOfInchHeightMaxAllTray();
        }

        // ミリメートル単位の高さ値範囲のMStringを更新する
        MString formatMm = new ResourceMString("CustomPaperSizeDialog_heightMmRangeLabel");
        MString[] contentsMm = new MString[]{new FixMString(mmMin), new FixMString(mmMax)};
        mmHeightRangeLabel.setText(new FormattedCompositeMString(formatMm, contentsMm));

        // インチ単位の高さ値範囲のMStringを更新する
        MString formatInch = new ResourceMString("CustomPaperSizeDialog_heightInchRangeLabel");
        MString[] contentsInch = new MString[]{new FixMString(inchMin), new FixMString(inchMax)};
        inchHeightRangeLabel.setText(new FormattedCompositeMString(formatInch, contentsInch));

        // 範囲に合わせてスピンモデルを更新する
        mmHeightSpinner.setModel(getHeightMillimetersMinMaxSpinnerModel(mmMin, mmMax));
        inchHeightSpinner.setModel(getHeightInchesMinMaxSpinnerModel(inchMin, inchMax));
    }
    
    /**
     * ミリメートル単位のスピンモデルを取得します。
     * 
     * @return ミリメートル単位のスピンモデル
     */
    protected CustomPaperSizeSpinnerModel getWidthMillimetersMinMaxSpinnerModel(double minMm, double maxMm) {
        // The arguments are the default, minimum, maximum, step and format. With the 0.1 mm step,
        // one click moves 200.0 to 200.1.
        return new CustomPaperSizeSpinnerModel(WIDTH_MM_VALUE_DEFAULT, minMm, maxMm, WIDTH_MM_VALUE_STEP, WIDTH_MM_VALUE_FORMAT);
    }

    /**
     * インチ単位のスピンモデルを取得します。
     * 
     * @return インチ単位のスピンモデル
     */
    protected CustomPaperSizeSpinnerModel getWidthInchesMinMaxSpinnerModel(double minInch, double maxInch) {
        // With the 0.01 inch step, one click moves 8.00 to 8.01.
        return new CustomPaperSizeSpinnerModel(WIDTH_INCH_VALUE_DEFAULT, minInch, maxInch, WIDTH_INCH_VALUE_STEP, WIDTH_INCH_VALUE_FORMAT);
    }

    /**
     * ミリメートル単位のスピンモデルを取得します。
     * 
     * @return ミリメートル単位のスピンモデル
     */

    protected CustomPaperSizeSpinnerModel getHeightMillimetersMinMaxSpinnerModel(double minMm, double maxMm) {
        // Height in millimetres uses a 200.0 default and a 0.1 step, like width.
        return new CustomPaperSizeSpinnerModel(HEIGHT_MM_VALUE_DEFAULT, minMm, maxMm, HEIGHT_MM_VALUE_STEP, HEIGHT_MM_VALUE_FORMAT);
    }

    /**
     * インチ単位のスピンモデルを取得します。
     * 
     * @return インチ単位のスピンモデル
     */
    protected CustomPaperSizeSpinnerModel getHeightInchesMinMaxSpinnerModel(double minInch, double maxInch) {
        // Height in inches uses an 8.00 default and a 0.01 step, like width.
        return new CustomPaperSizeSpinnerModel(HEIGHT_INCH_VALUE_DEFAULT, minInch, maxInch, HEIGHT_INCH_VALUE_STEP, HEIGHT_INCH_VALUE_FORMAT);
    }
    
    /**
     * インチ単位のスピンモデルを取得します。
     * 
     * @return インチ単位のスピンモデル
     */
    protected CustomPaperSizeSpinnerModel getWidthInchesSpinnerModel() {
        // The starting range comes from the built-in tray constants, 7.17 to 19.21 in. These are
        // the inch forms of 182 and 488 mm (7.17 × 25.4 = 182.1 and 19.21 × 25.4 = 487.9).
        return new CustomPaperSizeSpinnerModel(WIDTH_INCH_VALUE_DEFAULT, WIDTH_INCH_BUILTINTRAY_MIN, WIDTH_INCH_BUILTINTRAY_MAX, WIDTH_INCH_VALUE_STEP, WIDTH_INCH_VALUE_FORMAT);
    }

    private SoundableSpinner createWidthInchesSpinner() {
        final SoundableSpinner spinner = new SoundableSpinner(getWidthInchesSpinnerModel());
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        spinner.setBounds(new ResourcePosition("CustomPaperSizeDialog_widthInchSpinner"));
        
        // The editor takes the "##.00" format and a five-character limit, enough for a value such
        // as "19.21".
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, WIDTH_INCH_VALUE_FORMAT, WIDTH_INCH_VALUE_INPUTABLE_LENGTH, false);
        
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        // Focusing the text field clears the list selection, so whatever is typed next counts as
        // manual input. getInputPaperSize then reads the spinners, and the inch listeners may sync
        // again.
        editor.getTextField().addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				customPaperSizeList.clearSelection();
			}

			@Override
			public void focusLost(FocusEvent e) {
			}
		});
        
        // The document allows only digits and a single '.', and enforces the same five-character
        // limit given to the editor.
        editor.setDocument(new CustomPaperSizeDocument(WIDTH_INCH_VALUE_INPUTABLE_LENGTH, editor.getTextField()));
        spinner.setEditor(editor);
        // サウンド ON
        editor.setSoundEnable(true);
        spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Inch values are copied to millimetres only when the dialog is not opening, this
                // spinner is visible because inches are chosen, and no list entry is selected.
                // Without these guards, a value loaded into the millimetre spinner and mirrored to
                // inches would be copied back to millimetres again.
                if (!openingWindow && spinner.isVisible() && customPaperSizeList.getSelectedIndex() < 0) {
                	syncWidthToInches();
                }
            }
        });
        
        return spinner;
    }

    /**
     * ミリメートル単位のスピンモデルを取得します。
     * 
     * @return ミリメートル単位のスピンモデル
     */
    protected CustomPaperSizeSpinnerModel getWidthMillimetersSpinnerModel() {
        // The millimetre width starts with a range of 182.0 to 488.0 until a tray-based update
        // replaces the model.
        return new CustomPaperSizeSpinnerModel(WIDTH_MM_VALUE_DEFAULT, WIDTH_MM_BUILTINTRAY_MIN, WIDTH_MM_BUILTINTRAY_MAX, WIDTH_MM_VALUE_STEP, WIDTH_MM_VALUE_FORMAT);
    }

    private SoundableSpinner createWidthMillimetersSpinner() {
        final SoundableSpinner spinner = new SoundableSpinner(getWidthMillimetersSpinnerModel());
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        spinner.setBounds(new ResourcePosition("CustomPaperSizeDialog_widthMmSpinner"));

        String widthValueFormat = WIDTH_MM_VALUE_FORMAT;
        int widthInputLength = WIDTH_MM_VALUE_INPUTABLE_LENGTH;
        // When StockUtils.getMaxSizeInProcess() exceeds 9999, the width editor switches to
        // "####.0" with six characters, allowing a value such as "1234.5". Otherwise it uses
        // "###.0" with five characters, such as "488.0". The document below receives the same
        // limit.
        if (StockUtils.getMaxSizeInProcess() > 9999) {
            widthValueFormat = WIDTH_MM_LONG_VALUE_FORMAT;
            widthInputLength = WIDTH_MM_LONG_VALUE_INPUTABLE_LENGTH;
        }
        
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, widthValueFormat, widthInputLength, false);
        
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        editor.getTextField().addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				customPaperSizeList.clearSelection();
			}

			@Override
			public void focusLost(FocusEvent e) {
			}
		});
        
        editor.setDocument(new CustomPaperSizeDocument(widthInputLength, editor.getTextField()));
        spinner.setEditor(editor);
        // サウンド ON
        editor.setSoundEnable(true);
        // The millimetre-to-inch sync has no guard and runs on every change, including those made
        // by setSpinnerValue and by the inch listener. This keeps the hidden inch spinner current
        // in any mode.
        spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	syncWidthToMillimeters();
            }
        });

        return spinner;
    }

    /**
     * インチ単位のスピンモデルを取得します。
     * 
     * @return インチ単位のスピンモデル
     */
    protected CustomPaperSizeSpinnerModel getHeightInchesSpinnerModel() {
        // The starting height range is 5.50 to 13.00 in, which is 139.7 to 330.2 mm (5.5 × 25.4 =
        // 139.7 and 13 × 25.4 = 330.2).
        return new CustomPaperSizeSpinnerModel(HEIGHT_INCH_VALUE_DEFAULT, HEIGHT_INCH_BUILTINTRAY_MIN, HEIGHT_INCH_BUILTINTRAY_MAX, HEIGHT_INCH_VALUE_STEP, HEIGHT_INCH_VALUE_FORMAT);
    }

    private SoundableSpinner createHeightInchesSpinner() {
        final SoundableSpinner spinner = new SoundableSpinner(getHeightInchesSpinnerModel());
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        spinner.setBounds(new ResourcePosition("CustomPaperSizeDialog_heightInchSpinner"));
        
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, HEIGHT_INCH_VALUE_FORMAT, HEIGHT_INCH_VALUE_INPUTABLE_LENGTH, false);
        
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        editor.getTextField().addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				customPaperSizeList.clearSelection();
			}

			@Override
			public void focusLost(FocusEvent e) {
			}
		});
        
        editor.setDocument(new CustomPaperSizeDocument(HEIGHT_INCH_VALUE_INPUTABLE_LENGTH, editor.getTextField()));
        spinner.setEditor(editor);
        // サウンド ON
        editor.setSoundEnable(true);
        spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Uses the same three guards as the width inch spinner, and for the same reason.
                if (!openingWindow && spinner.isVisible() && customPaperSizeList.getSelectedIndex() < 0) {
                	syncHeightToInches();
                }
            }
        });
        
        return spinner;
    }

    /**
     * ミリメートル単位のスピンモデルを取得します。
     * 
     * @return ミリメートル単位のスピンモデル
     */
    protected CustomPaperSizeSpinnerModel getHeightMillimetersSpinnerModel() {
        // The millimetre height starts with a range of 139.70 to 330.20, matching the inch limits
        // above.
        return new CustomPaperSizeSpinnerModel(HEIGHT_MM_VALUE_DEFAULT, HEIGHT_MM_BUILTINTRAY_MIN, HEIGHT_MM_BUILTINTRAY_MAX, HEIGHT_MM_VALUE_STEP, HEIGHT_MM_VALUE_FORMAT);
    }

    private SoundableSpinner createHeightMillimetersSpinner() {
        final SoundableSpinner spinner = new SoundableSpinner(getHeightMillimetersSpinnerModel());
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        spinner.setBounds(new ResourcePosition("CustomPaperSizeDialog_heightMmSpinner"));
        
        // Height in millimetres always uses the short "###.0" format and five characters. Only
        // width switches to the longer format.
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, HEIGHT_MM_VALUE_FORMAT, HEIGHT_MM_VALUE_INPUTABLE_LENGTH, false);
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        editor.getTextField().addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				customPaperSizeList.clearSelection();
			}

			@Override
			public void focusLost(FocusEvent e) {
			}
		});
        
        editor.setDocument(new CustomPaperSizeDocument(HEIGHT_MM_VALUE_INPUTABLE_LENGTH, editor.getTextField()));
        spinner.setEditor(editor);
        // サウンド ON
        editor.setSoundEnable(true);
        spinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
            	syncHeightToMillimeters();
            }
        });
        
        return spinner;
    }

    private MLabel createHeightLabel() {
        MLabel label = new MLabel("CustomPaperSizeDialog_heightLabel");
        return label;
    }

    /**
     * 高さ値に対するインチ単位の範囲を表示するラベルを生成します。
     * 
     * @return インチ高さ値範囲を表示するラベル
     */
    protected MLabel createHeightRangeInchesLabel() {
        MLabel label = new MLabel("CustomPaperSizeDialog_heightInchRangeLabel");
        return label;
    }

    /**
     * 高さ値に対するミリメートル単位の範囲を表示するラベルを生成します。
     * 
     * @return ミリメートル高さ値範囲を表示するラベル
     */
    protected MLabel createHeightRangeMillimetersLabel() {
        MLabel label = new MLabel("CustomPaperSizeDialog_heightMmRangeLabel");
        return label;
    }

    private MRadioButton createInchesRadioButton() {
        MRadioButton radioButton = new MRadioButton("CustomPaperSizeDialog_inchRadioButton");
        radioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // Only SELECTED events are handled. The DESELECTED event from the other button in
                // the group is ignored, so updateUnit runs once per switch.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    updateUnit();
                }
            }
        });
        radioButton.addKeyListener(new EscapeKeyAdapter());
        
        return radioButton;
    }

    private MRadioButton createMillimetersRadioButton() {
        MRadioButton radioButton = new MRadioButton("CustomPaperSizeDialog_mmRadioButton");
        radioButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    updateUnit();
                }
            }
        });
        radioButton.addKeyListener(new EscapeKeyAdapter());
        
        return radioButton;
    }

    private MButton createOKButton() {
        MButton button = new MButton("CustomPaperSizeDialog_okButton");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	// The hook runs first. A false result stops before any over-width check or
            	// listener callback, and the dialog stays open.
            	if(!validateAndShowPopup()) {
            		return;
            	}
            	checkDoOKAction();
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());
        
        return button;
    }

	/**
     * OK押下時のバリデーションを行います。サブクラスで上書きできます。
     * 
     * @return true:OK処理を続行する false:OK処理を中断する
     */
    protected boolean validateAndShowPopup() {
    	// By default nothing is validated, so OK always proceeds to checkDoOKAction.
    	return true;
    }
    
    private MButton createCancelButton() {
        MButton button = new MButton("CustomPaperSizeDialog_cancelButton");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancel fires cancelClosed to every listener and closes without reading any
                // input.
                doCancelAction();
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());

        return button;
    }    

    private MLabel createCustomPaperSizeListLabel() {
        MLabel label = new MLabel("CustomPaperSizeDialog_customPaperSizeListLabel");

        return label;
    }

    private MButton createAddButton() {
        MButton button = new MButton("CustomPaperSizeDialog_addButton");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Clearing the selection first makes getInputPaperSize and getSelectedUnit use the
                // typed values and the dialog unit. This way the entry added is what is on screen,
                // not the selected file. The cleared selection also disables Delete through the
                // list listener.
                customPaperSizeList.clearSelection();  // 意図的に選択状態を解除します。
                try {
                    doAddButtonAction();
                } catch (IllegalResourceNameException e1) {
                	// An illegal name shows an error popup and leaves the dialog open. Save or
                	// read failures are rethrown as ViewRuntimeException.
                	FileValidationResourceErrorPopup.showIllegalResourceNameException();
                } catch (ResourceSaveErrorException e1) {
                    throw new ViewRuntimeException(e1);  // コンストラクタの引数に Throwable を持つ運用例外を使用する
                } catch (ResourceAccessErrorException e1) {
                    throw new ViewRuntimeException(e1);  // コンストラクタの引数に Throwable を持つ運用例外を使用する
                }
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());       

        return button;
    }

    private void doAddButtonAction() throws IllegalResourceNameException, ResourceAccessErrorException, ResourceSaveErrorException {
        // The file name is derived from the size and unit. If that name already exists, a
        // confirmation popup is shown, and its Yes action calls addSize with the same name.
        // Otherwise the size is added at once.
        String fileName = createCustomSizeFileNameString();
        if (PaperSizeUtils.exists(fileName)) {
            getAddSizeConfirmPopup().showDialog(fileName);
        } else {
            addSize(fileName);
        }
    }

    private String createCustomSizeFileNameString() {
    	// Uses the unit field rather than getSelectedUnit. The Add button clears the selection
    	// first, so the two agree on that path.
    	return PaperSizeUtils.createCustomSizeFileNameString(getInputPaperSize(), unit);
    }
    
    private void addSize(String fileName) throws ResourceAccessErrorException, IllegalResourceNameException, ResourceSaveErrorException {

        // Saves the file, reloads the list so the new entry appears, then selects it by name. That
        // selection fires the list listener, which loads the entry into the spinners and enables
        // Delete.
        PaperSizeUtils.add(fileName, getInputPaperSize(), getSelectedUnit());
        initializeCustomPaperSizeList();
        selectPaperSize(fileName);
        scrollToSelectedItem();
    }

	private void selectPaperSize(String fileName) {
		// Searches linearly by file name and selects the first match. If no entry matches, for
		// example because the new size falls outside the tray filter, the selection stays as it
		// was.
		int index = 0;
        for(index = 0; index < customPaperSizeListModel.getSize(); index++) {
        	if (customPaperSizeListModel.getPaperSizeFile(index).getFileName().equals(fileName)) {
        		customPaperSizeList.setSelectedIndex(index);
        		break;
        	}
        }
	}
	
    private void scrollToSelectedItem() {
        if (customPaperSizeList.getSelectedIndex() >= 0) {
            // The offset assumes every row is exactly LIST_ITEM_HEIGHT pixels tall, which the
            // renderer enforces. Index 4 gives a rectangle at y 60 that is 15 pixels high.
            int scrollY = LIST_ITEM_HEIGHT * customPaperSizeList.getSelectedIndex();
            customPaperSizeList.scrollRectToVisible(new Rectangle(0, scrollY, customPaperSizeListScrollPane.getWidth(), LIST_ITEM_HEIGHT));
        }
    }
    
    private MButton createDeleteButton() {
        MButton button = new MButton("CustomPaperSizeDialog_deleteButton");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Nothing is deleted here. The Yes action of the confirmation popup performs the
                // deletion.
                getDeleteSizeConfirmPopup().showDialog();
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());

        return button;
    }

    private JSeparator createSeparator() {
        JSeparator separator = new JSeparator();
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("CustomPaperSizeDialog_baseSeparator"));
        return separator;
    }

    @SuppressWarnings("serial")
    private static class CustomPaperSizeDocument extends PlainDocument {

        private static final long serialVersionUID = 303426212956563306L;

        /** 入力可能な文字配列 */
        private char[] INVALID_CHARS = {'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
        
        /** 入力可能な文字数上限 */
        private int limit;
        private JTextField textField;

        /**
         * The limit should match the one given to the editor. The text field is kept so each
         * insertion can read the whole current text.
         */
        public CustomPaperSizeDocument(int limit, JTextField textField){
            super();
            this.limit = limit;
            this.textField = textField;
        }

        
        /**
         * 入力可能な文字配列を取得するラッパーメソッド
         * ※サブクラスにて文字配列は変更する場合があるため
         * @return 入力可能な文字配列
         */
        protected char[] getInvalidCharArray() {
        	// Returns the characters that insertString accepts. A subclass may return another
        	// array, and an empty array turns the character check off entirely.
        	return INVALID_CHARS;
        }

        
        public void insertString(int offset, String text, AttributeSet attributes)
            throws BadLocationException {
            
        	// 先頭文字が . である場合は、既に . が含まれている場合と先頭位置への入力を拒否する
        	if('.' == text.charAt(0)){
        		// Inserted text that starts with '.' is refused when the field already has a '.',
        		// or when it goes in at position 0. So ".5" typed into an empty field is refused,
        		// and a second '.' after "12.5" is refused, each with the conflict tone.
        		if(-1 != this.textField.getText().indexOf('.')) {
        			SoundUtils.getInstance().soundConflictTone();
        			return;
        		}
        		if(offset == 0) {
        			SoundUtils.getInstance().soundConflictTone();
        			return;
        		}
        	}
            
        	// The check counts the whole current text plus the insertion. With a limit of 5 and
        	// "123.4" present, one more character makes 6 and is refused.
        	if ((this.textField.getText().length() + text.length()) > this.limit) {
                SoundUtils.getInstance().soundConflictTone();
                return;
            }

            // This check runs only when the accepted-character array is non-empty, and it rejects
            // text containing anything outside that array.
            if ((0 < this.getInvalidCharArray().length)
                && (!this.isValidString(text)))
            {
                SoundUtils.getInstance().soundConflictTone();
                return;
            }

            // The text reaches the document only after the dot, length and character checks have
            // all passed.
            super.insertString(offset, text, attributes);

        }

        /**
         * 文字列の確認処理を行います。
         * 指定したテキストのすべての文字が入力可能な文字配列に含まれる場合には、 true を返します。
         * @param text 文字列
         * @return true:有効な文字列 false:無効な文字列
         */
        private boolean isValidString(String text) {

            // For each character the inner loop scans the array. A match breaks out to the next
            // character, while reaching the last index without a match returns false. For "1a",
            // '1' matches at index 1, then 'a' reaches index 10 and fails. Empty text returns
            // true.
            for (int i = 0; i < text.length(); i++) {
                for(int j = 0; j < this.getInvalidCharArray().length; j++){

                	// 入力可能な文字に一致した
                    if (text.charAt(i) == this.getInvalidCharArray()[j]) {
                        break;
                    }

                    if (j == this.getInvalidCharArray().length - 1) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    private class EscapeKeyAdapter extends KeyAdapter {
        public void keyPressed(KeyEvent e) {
            // Escape pressed in any component that carries this adapter cancels the dialog, just
            // like the Cancel button.
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                doCancelAction();
            }
        }
    }
    
    private JList createCustomPaperSizeList() {
        // The model field is assigned here, so it is non-null only once createContentPane has
        // built the list.
        this.customPaperSizeListModel = new customPaperSizeListModel();
        JList list = new JList(customPaperSizeListModel);
        // Single selection means getSelectedIndices returns at most one index, so each delete
        // confirmation removes at most one file.
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setSelectionBackground(new Color(0x00,0x09,0x82));
        list.setSelectionForeground(new Color(0xff,0xff,0xff));
        list.setCellRenderer(new customPaperSizeListRenderer());
        list.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // A selection change loads the chosen entry into the spinners and radio buttons,
                // then recomputes the Delete state.
                updateSpinnerListSelectionValue();
                updateDeleteButtonState();
            }
        });
        list.addKeyListener(new EscapeKeyAdapter());
        return list;
    }

    private void updateSpinnerListSelectionValue() {
        // Runs only when something is selected, so clearing the selection leaves the spinners and
        // unit as they were. The radio change triggers updateUnit. The inch listeners stay silent
        // because an entry is selected, while the millimetre listeners still mirror to inches.
        if (customPaperSizeList.getSelectedIndex() > -1) {
        	PaperSizeFile file = customPaperSizeListModel.getPaperSizeFile(customPaperSizeList.getSelectedIndex());
            unit = file.getPaperSizeUnit();

            if (unit == Stock.PaperSizeUnit.INCH) {
                inchRadioButton.setSelected(true);
            } else {
                mmRadioButton.setSelected(true);
            }
            setSpinnerValue(file.getPaperSize());
        }
    }

    private JScrollPane createcustomPaperSizeListScrollPane(Component component) {
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBounds(new ResourcePosition("CustomPaperSizeDialog_customPaperSizeListScrollPane"));
        // The list sits in the viewport over a white background, which fills the area below the
        // last row.
        scrollPane.getViewport().add(component);
        scrollPane.getViewport().setOpaque(true);
        scrollPane.getViewport().setBackground(Color.WHITE);
        scrollPane.setName("ScrollPaneForList");
        return scrollPane;
    }

    /**
     * トレイ情報を元にカスタム紙サイズリストを取得します。
     * 
     * @return カスタムサイズ管理ファイル群
     * @throws ResourceAccessErrorException ファイル読み込み時にエラーが発生したことを通知します。
     */
    public PaperSizeFile[] getCustomPaperSizeFiles() throws ResourceAccessErrorException {

    	int minWidth;
    	int maxWidth;
    	int minHeight;
    	int maxHeight;
    	// The limits are read in millimetres and converted to model units, so the file filter
    	// compares in the same integer units as the stored sizes. A null tray uses the limits
    	// across all trays.
    	if (trayNo == null) {
	    	minWidth = StockUtils.convertMillimetersValueToModelValue(StockValidator.getRangeOfMmWidthMinAllTray());
	    	maxWidth = StockUtils.convertMillimetersValueToModelValue(StockValidator.getRangeOfMmWidthMaxAllTray());
	    	minHeight = StockUtils.convertMillimetersValueToModelValue(StockValidator.getRangeOfMmHeightMinAllTray());
	    	maxHeight = StockUtils.convertMillimetersValueToModelValue(StockValidator.getRangeOfMmHeightMaxAllTray());
    	} else {
	    	minWidth = StockUtils.convertMillimetersValueToModelValue(StockValidator.getRangeOfMmWidthMin(trayNo));
	    	maxWidth = StockUtils.convertMillimetersValueToModelValue(StockValidator.getRangeOfMmWidthMax(trayNo));
	    	minHeight = StockUtils.convertMillimetersValueToModelValue(StockValidator.getRangeOfMmHeightMin(trayNo));
	    	maxHeight = StockUtils.convertMillimetersValueToModelValue(StockValidator.getRangeOfMmHeightMax(trayNo));
    	}

    	// Which saved files fall inside these four bounds is decided by StockSetupUtils.
    	return StockSetupUtils.getCustomPaperSizeFiles(minWidth, maxWidth, minHeight, maxHeight);
    }
    
    private class customPaperSizeListModel extends DefaultListModel {
        private static final long serialVersionUID = 1L;
        /**
         * Starts empty, so the size is 0 and Delete stays disabled until initialize runs.
         */
        private PaperSizeFile[] paperSizeFiles = new PaperSizeFile[0];
        private void initialize() throws ResourceAccessErrorException {

            // Replaces the whole array and fires a contents change over indices 0 to the new
            // length, so the JList repaints and rereads its size.
            paperSizeFiles = getCustomPaperSizeFiles();
            fireContentsChanged(this, 0, paperSizeFiles.length);
        }
        /**
         * Ignored, because the list's content comes only from the file array loaded by initialize.
         */
        public void addElement(Object obj) {
        }
        public Object getElementAt(int index) {
            return get(index);
        }
        public Object get(int index) {
        	// Builds the display text for each call from the stored size and unit. Nothing is
        	// cached, so every repaint asks StockSetupUtils again.
        	return StockSetupUtils.createCustomPaperSizeMString(paperSizeFiles[index].getPaperSize(), paperSizeFiles[index].getPaperSizeUnit());
        }
        public int getSize() {
            return paperSizeFiles.length;
        }
        public int size() {
            return paperSizeFiles.length;
        }
        /**
         * Maps a list index back to its file. The selection handler, getInputPaperSize and the
         * delete path all rely on list indices matching array positions.
         */
        private PaperSizeFile getPaperSizeFile(int index) {
        	return paperSizeFiles[index];
        }
    }

    private class customPaperSizeListRenderer extends DefaultListCellRenderer {
        private static final long serialVersionUID = 1L;

        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // Starts from the default rendering. Selected rows take the list's selection colours,
            // unselected even rows (0, 2, 4…) get a light tint, and unselected odd rows keep the
            // default background.
            Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            if (isSelected){
                comp.setForeground(list.getSelectionForeground());
                comp.setBackground(list.getSelectionBackground());
            } else if (index % 2 == 0) {
                comp.setBackground(new Color(0xec, 0xef, 0xf7));
            }

            comp.setFont(paperSizeListRowFont.getFont());

            // Forces every row to 15 pixels, which the scroll offset in scrollToSelectedItem
            // assumes.
            comp.setSize(comp.getWidth(), LIST_ITEM_HEIGHT);
            comp.setPreferredSize(new Dimension(comp.getWidth(), LIST_ITEM_HEIGHT));
            return comp;
        }
    }
    
    private AddSizeConfirmPopup addSizeConfirmPopup = null;
    private AddSizeConfirmPopup getAddSizeConfirmPopup() {
        // Created on first use and reused, so the stored file name is overwritten on each showing.
        if (addSizeConfirmPopup == null) {
            addSizeConfirmPopup = new AddSizeConfirmPopup();
        }
        return addSizeConfirmPopup;
    }
    private class AddSizeConfirmPopup extends PopupDialog {

        private static final long serialVersionUID = 1L;
        /**
         * Holds the name given to showDialog until the user answers. The Yes action adds under
         * this name.
         */
        private String fileName = null;
        private AddSizeConfirmPopup() {
            super(PopupDialog.DialogType.QUESTION_TYPE, new ResourceMString("PopupDialog_132ShortString"), new ResourceMString("PopupDialog_132LongString"));
        }

        protected void doProtectedYesAction() {
            try {
                // Handles errors the same way as the Add button: an illegal name shows an error
                // popup, and save or read failures are rethrown.
                addSize(fileName);
            } catch (IllegalResourceNameException e) {
            	FileValidationResourceErrorPopup.showIllegalResourceNameException();
            } catch (ResourceSaveErrorException e) {
                throw new ViewRuntimeException(e);  // コンストラクタの引数に Throwable を持つ運用例外を使用する
            } catch (ResourceAccessErrorException e) {
                throw new ViewRuntimeException(e);  // コンストラクタの引数に Throwable を持つ運用例外を使用する
            }
        }
        private void showDialog(String fileName) {
            // The name is stored before the popup appears, so the Yes action sees the file name
            // chosen for this click.
            this.fileName = fileName;
            showDialog();
        }

        private void showDialog() {
        	// An already visible popup is disposed and shown again. Otherwise it is centred on the
        	// basic frame first.
        	if (isVisible()) {
        		dispose();
        		setVisible(true);
        	} else {
        		ViewUtils.toCenterOnBasicFrame(this);
        		setVisible(true);
        	}
        }
    }
    
    private DeleteSizeConfirmPopup deleteSizeConfirmPopup = null;
    private DeleteSizeConfirmPopup getDeleteSizeConfirmPopup() {
        if (deleteSizeConfirmPopup == null) {
            deleteSizeConfirmPopup = new DeleteSizeConfirmPopup();
        }
        return deleteSizeConfirmPopup;
    }

    /**
     * カスタムサイズ削除ポップアップ
     *
     */
    private class DeleteSizeConfirmPopup extends PopupDialog {
        private static final long serialVersionUID = 1L;

        private DeleteSizeConfirmPopup() {
            super(PopupDialog.DialogType.QUESTION_TYPE, new ResourceMString("PopupDialog_133ShortString"), new ResourceMString("PopupDialog_133LongString"));
        }
        
        protected void doProtectedYesAction() {
            try {
                // A file in use or not found is only logged at debug level. Because deleteSizes
                // stops at the throw, the list is not reloaded in those cases. Other model and
                // access errors are rethrown as ViewRuntimeException.
                deleteSizes();
            } catch (ResourceAlreadyInUseException e) {
                log.debug("ResourceAlreadyInUseException Occerd.");
            } catch (ResourceNotFoundException e) {
                log.debug("ResourceNotFoundException Occerd.");
            } catch (ResourceAccessErrorException e) {
                throw new ViewRuntimeException(e);  // コンストラクタの引数に Throwable を持つ運用例外を使用する
			} catch (ModelResultException e) {
                throw new ViewRuntimeException(e);  // コンストラクタの引数に Throwable を持つ運用例外を使用する
			} catch (ModelException e) {
                throw new ViewRuntimeException(e);  // コンストラクタの引数に Throwable を持つ運用例外を使用する
			}
        }
        private void showDialog() {
        	if (isVisible()) {
        		// Unlike the other popups, an already visible popup is shown again without being
        		// disposed first.
        		setVisible(true);
        	} else {
        		ViewUtils.toCenterOnBasicFrame(this);
        		setVisible(true);
        	}
        }
    }

    private void deleteSizes() throws ResourceAlreadyInUseException, ResourceAccessErrorException, ResourceNotFoundException, ModelResultException, ModelException{
    	// Names are collected before any deletion, because the indices refer to the array that the
    	// reload below replaces.
    	String[] fileNames = getSelectedPaperSizes();
    	for(String fileName : fileNames) {
	        PaperSizeUtils.delete(fileName);
	        log.debug("Delete CustomSizeFile. -> " + fileName);
    	}
    	// The selection is cleared before and after the reload, so the list ends with nothing
    	// selected and Delete disabled. The spinners keep the values of the deleted entry.
    	customPaperSizeList.clearSelection();
    	initializeCustomPaperSizeList();
        customPaperSizeList.clearSelection();
        
        updateDeleteButtonState();
    }

    private String[] getSelectedPaperSizes() {
    	// An empty selection yields an empty array. deleteSizes then deletes nothing but still
    	// reloads the list.
    	int[] indexes = customPaperSizeList.getSelectedIndices();
    	ArrayList<String> list = new ArrayList<String>();
        if (indexes.length > 0) {
        	for(int i = 0; i < indexes.length; i++) {
            	PaperSizeFile file = customPaperSizeListModel.getPaperSizeFile(indexes[i]);
            	list.add(file.getFileName());
        	}
        }
        return list.toArray(new String[0]);
    }

    public int getSelectedSizeListIndex() {
       // Returns -1 when no saved size is selected, which is also when getInputPaperSize builds
       // the size from the spinners.
       return customPaperSizeList.getSelectedIndex();
    }

	/**
	 * 折り種を設定します。
	 * 
	 * @param foldType 折り種
	 */
	public void setDFinFoldType(DFinFoldFile.FoldType foldType) {
		// Only stores the value. Nothing on screen or in the ranges changes.
		this.foldType = foldType;
	}
	
	/**
	 * These callbacks are fired on the Swing thread as the dialog closes. cancelClosed comes from
	 * cancel, Escape, window close or dispose. okClosed comes on every OK that passes
	 * validateAndShowPopup, after any weight, paper-type or coating callbacks.
	 */
	public interface CustomPaperSizeDialogListener {
        public void okClosed();
        public void cancelClosed();
        public void okWithWeightValidationClosed(int weight);
        public void okWithPaperTypeValidationClosed();
        public void okWithCoatingTypeValidationClosed();
        public void okWithHighGlossValidationClosed();
    }
}

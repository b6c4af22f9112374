/*
 * Runs a modal dialog for configuring and starting an alignment test print, creating every control
 * once as a field and reusing a single instance across openings. openDialog stores the alignment
 * file and resets the controls from it and from the trays currently usable for test prints. Tray,
 * sides and pattern listeners keep the stock details, feed direction and density spinners in step.
 * Start copies the densities into the alignment file, creates a tools job, writes the dialog
 * values into its job info, stops the idle timers and starts the job. Cancel, Esc and window close
 * all destroy the job before disposing.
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

import ui.model.AlignmentFile;
import ui.model.JobInfo;
import ui.model.Model;
import ui.model.ToolsJob;
import ui.model.ToolsJobInfo;
import ui.model.Tray;
import ui.model.WriteableAlignmentFile;
import ui.model.WriteableToolsJobInfo;
import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceNotFoundException;
import ui.model.framework.StartConflictException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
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
import ui.view.product.profiles.ProfileDialog;
import ui.view.product.stock.StockDetailsPanel;

/**
 * Alignmentテストプリントのダイアログ.
 */
public class AlignmentTestPrintDialog extends MDialog implements TestPrint {

    private static final long serialVersionUID = -8729119067649559986L;
    private static final Log log = LogFactory
            .getLog(AlignmentTestPrintDialog.class);

    /** インスタンス */
    private static AlignmentTestPrintDialog instance;

    /** スピナーフォーマット */
    private static final String SPINNER_FORMAT = "##";

    /** Quantity刻み値 */
    private static final double QUANTITY_VALUE_STEP = 1.0;

    /** Quantity最小値 */
    private static final double QUANTITY_VALUE_MIN = 1.0;

    /** Quantity最大値 */
    private static final double QUANTITY_VALUE_MAX = 99.0;

    /** Quantity初期表示値 */
    private static final double QUANTITY_VALUE_DEFAULT = 1.0;

    /** IOT濃度レベル刻み値 */
    private static final double DENSITY_LEVEL_STEP = 1.0;

    /** IOT濃度レベル最小値 */
    private static final double DENSITY_LEVEL_MIN = 1.0;

    /** IOT濃度レベル最大値 */
    private static final double DENSITY_LEVEL_MAX = 10.0;

    /** IOT濃度レベル初期表示値 */
    private static final double DENSITY_LEVEL_DEFAULT = 4.0;

    // 画面部品
    /** メッセージエリアラベル */
    private MLabel messageAreaLabel = createMessageAreaLabel();

    /** メッセージエリアスクロールペイン */
    private JScrollPane messageAreaScrollPane = createMessageAreaScroll();

    /** トレイラベル */
    private MLabel trayLabel = createTrayLabel();

    /** トレイコンボボックス */
    private MComboBox trayComboBox = createTrayComboBox();

    /** 片面印刷ラジオボタン */
    private MRadioButton sidesImaged1SidedRadio = createSidesImaged1SidedRadio();

    /** 両面印刷ラジオボタン */
    private MRadioButton sidesImaged2SidedRadio = createSidesImaged2SidedRadio();

    /** 試験パターンコンボボックス */
    private MComboBox testPatternComboBox = createTestPatternComboBox();

    /** 数量ラベル */
    private MLabel quantityLabel = createQuantityLabel();

    /** 数量スピナー */
    private SoundableSpinner quantitySpinner = createQuantitySpinner();

    /** 数量範囲指定ラベル */
    private MLabel quantityRangeLabel = createQuantityRangeLabel();

    /** 印刷面数ラベル */
    private MLabel sidesImagedLabel = createSidesImagedLabel();

    /** 試験パターンラベル */
    private MLabel testPatternLabel = createTestPatternLabel();

    /** 用紙詳細パネル */
    private StockDetailsPanel stockDetailsPanel = createStockDetailsPanel();

    /** 表面の濃度レベルラベル **/
    private MLabel frontDensityLevelLabel = createFrontDensityLevelLabel();

    /** 表面の濃度レベルスピナー */
    private SoundableSpinner frontDensityLevelSpinner = createFrontDensityLevelSpinner();

    /** 表面の濃度レベル範囲指定ラベル */
    private MLabel frontDensityLevelRangeLabel = createFrontDensityLevelRangeLabel();

    /** 裏面の濃度レベルラベル */
    private MLabel backDensityLevelLabel = createBackDensityLevelLabel();

    /** 裏面の濃度レベルスピナー */
    private SoundableSpinner backDensityLevelSpinner = createBackDensityLevelSpinner();

    /** 裏面の濃度レベル範囲指定ラベル */
    private MLabel backDensityLevelRangeLabel = createBackDensityLevelRangeLabel();

    /** セパレータ */
    private JSeparator baseSeparator = createBaseSeparator();

    /** ヘルプボタン */
    private MButton helpButton = createHelpButton();

    /** 開始ボタン */
    private MButton startButton = createStartButton();

    /** キャンセルボタン */
    private MButton cancelButton = createCancelButton();

    /** アラインメントファイル */
    private WriteableAlignmentFile alignment = null;

    // --- 試験パターン名 ---
    private static MString TEST_PATTERN_GRID90_FRONT_BACK = new ResourceMString(
            "AlignmentTestPrintDialog_testPatternComboBox-Grid90FrontAndBackString");
    private static MString TEST_PATTERN_GRID90_204 = new ResourceMString(
            "AlignmentTestPrintDialog_testPatternComboBox-Grid90-204String");
    private static MString TEST_PATTERN_PH_REGI = new ResourceMString(
            "AlignmentTestPrintDialog_testPatternComboBox-PHRegiString");

    /**
     * コンストラクタです.
     */
    private AlignmentTestPrintDialog() {
        // The main window is the owner, so the dialog centres on it and stays above it. The
        // controls already exist here, because field initializers run before this body; their
        // declaration order matters: messageAreaLabel must be created before
        // messageAreaScrollPane, which puts it in its viewport.
        super(MainWindow.getInstance());

        /** 画面初期化処理実行 */
        this.setTitle(new ResourceMString(
                "AlignmentTestPrintDialog_alignmentTestPrintDialog"));
        this.setResizable(false);

        // The content pane uses absolute positioning; it must be set before pack() so the packed
        // size is the preferred size read from the resource position.
        this.setContentPane(createContentPane());

        // Focus moves between the controls in the order they were added to the content pane rather
        // than by screen position.
        this.setFocusTraversalPolicy(new RegistOrderFocusTraversalPolicy());
        this.pack();

        // 画面Close時の処理
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Closing through the window frame takes the same path as Cancel, so the tools job
                // is destroyed as well as the dialog disposed.
                doCancelAction();
            }
        });

        // トレイ紙紛ステータス変更時の処理
        TrayUtils.addTrayStatusListener(new IViewListener() {

            @Override
            public void viewEventFired(ViewEvent event) {

                // The listener lives as long as the singleton. It refreshes the stock panel only
                // while the dialog is showing; a hidden dialog is refreshed anyway by
                // initializeData on its next opening.
                if (instance.isVisible()) {
                    updateStockDetails();
                }
            }
        });
    }

    /**
     * インスタンスを取得します.
     * @return AlignmentTestPrintDialog
     */
    public static AlignmentTestPrintDialog getInstance() {

        // Lazy creation with no synchronization, so the first call is expected on the Swing event
        // thread, like every other caller of the dialog.
        if (null == instance) {
            instance = new AlignmentTestPrintDialog();
        }
        return instance;
    }

    /**
     * ダイアログを開きます.
     * @param alignment アラインメントファイル
     */
    public void openDialog(WriteableAlignmentFile alignment) {
        // The alignment file must be non-null: initializeData reads both side densities from it,
        // and Start later writes them back into the same object.
        this.alignment = alignment;

        // Controls are reset before the dialog is shown, so values left from an earlier opening
        // never appear.
        initialize();
        ViewUtils.scrollToTop(getContentPane());
        // Enter presses Start while focus is on a control that does not consume it.
        getRootPane().setDefaultButton(startButton);

        ViewUtils.toCenterOnBasicFrame(this);
        // Visibility is set last so the dialog appears already centred and populated.
        setVisible(true);
    }

    /**
     * 画面を初期化します.
     */
    private void initialize() {
        initializeData();
    }

    /**
     * 初期表示データをセットします.
     */
    private void initializeData() {
        // トレイ選択肢
        initializeTrayItems();
        // 画面ラジオボタンは、"片面印刷"設定
        this.sidesImaged1SidedRadio.setSelected(true);

        // 裏面の濃度レベルは初期表示では無効
        changeSides2Enable(false);

        // 試験パターンコンボボックスの初期選択値設定
        this.testPatternComboBox.setSelectedIndex(0);

        // 数量スピナーの初期値設定
        this.quantitySpinner.setValue(new Double(QUANTITY_VALUE_DEFAULT));

        // 表面のIOT濃度レベルの初期値設定
        this.frontDensityLevelSpinner.setValue(new Double(this.alignment
                .getTestPatternDensity(AlignmentFile.PrintType.SIDE1)));

        // 裏面のIOT濃度レベルの初期値設定
        this.backDensityLevelSpinner.setValue(new Double(this.alignment
                .getTestPatternDensity(AlignmentFile.PrintType.SIDE2)));

        // Tray index 0 is selected again, and the stock panel and feed direction are refreshed
        // explicitly below. The refresh therefore happens even if reselecting the same index fires
        // no SELECTED event.
        this.trayComboBox.setSelectedIndex(0);

        // 用紙詳細パネルを更新
        updateStockDetails();

        // フィード方向設定
        updateFeedDirection();
    }

    /**
     * 用紙詳細パネルを更新します.
     */
    private void updateStockDetails() {
        // The tray comes from the combo's selected index, so the panel shows the tray chosen in
        // the dialog, not the tray that raised the status event.
        Tray.TrayNo trayNo = getTrayNo();

        // トレイ選択時のみ更新
        if (trayNo != null) {
            /** 選択されたトレイを取得 **/
            Tray selectedTray = TrayUtils.getTray(trayNo);
            // 使用するが選択されているかどうか
            stockDetailsPanel.changeTrayEnable(selectedTray.isEnable());
            // トレイの用紙種類取得
            stockDetailsPanel.update(selectedTray.getStock(), trayNo);
        }
    }

    /**
     * トレイ選択肢を初期化します.
     */
    private void initializeTrayItems() {
        // Display strings are keyed by tray number; only trays returned by getTrayListForTestPrint
        // are added to the combo, so the other map entries go unused.
        final Map<Tray.TrayNo, ResourceMString> strings = new HashMap<Tray.TrayNo, ResourceMString>() {
            private static final long serialVersionUID = 1L;
            {
                put(Tray.TrayNo.TRAY1, new ResourceMString(
                        "AlignmentTestPrintDialog_trayComboBox-Tray1String"));
                put(Tray.TrayNo.TRAY2, new ResourceMString(
                        "AlignmentTestPrintDialog_trayComboBox-Tray2String"));
                put(Tray.TrayNo.TRAY3, new ResourceMString(
                        "AlignmentTestPrintDialog_trayComboBox-Tray3String"));
                put(Tray.TrayNo.MSI, new ResourceMString(
                        "AlignmentTestPrintDialog_trayComboBox-MSIString"));
                put(Tray.TrayNo.HCF1_1, new ResourceMString(
                        "AlignmentTestPrintDialog_trayComboBox-HCF1_1String"));
                put(Tray.TrayNo.HCF1_2, new ResourceMString(
                        "AlignmentTestPrintDialog_trayComboBox-HCF1_2String"));
                put(Tray.TrayNo.HCF2_1, new ResourceMString(
                        "AlignmentTestPrintDialog_trayComboBox-HCF2_1String"));
                put(Tray.TrayNo.HCF2_2, new ResourceMString(
                        "AlignmentTestPrintDialog_trayComboBox-HCF2_2String"));
            }
        };

        // トレイコンボボックスからすべての子項目を削除して選択しない状態にする
        this.trayComboBox.removeAllItems();

        // The combo is filled in list order, and getTrayNo passes the selected position back to
        // TrayUtils. That mapping holds only while the combo order matches this list.
        ArrayList<Tray.TrayNo> trays = TrayUtils.getTrayListForTestPrint();
        for (Tray.TrayNo tray : trays) {
            this.trayComboBox.addItem(strings.get(tray));
        }
        // Selecting the first entry means that, after every opening, some tray is selected as long
        // as the list is not empty.
        this.trayComboBox.setSelectedIndex(0);
    }

    /**
     * コンテントペインを生成します.
     * @return コンテントペイン。
     */
    private Container createContentPane() {
        JPanel panel = new JPanel();
        // With no layout manager, every child keeps the bounds it was given, most of them from
        // ResourcePosition keys read when the component was created.
        panel.setLayout(null);
        panel.setSize(new ResourcePosition(
                "AlignmentTestPrintDialog_alignmentTestPrintDialog")
                .getSize());
        panel.setPreferredSize(new ResourcePosition(
                "AlignmentTestPrintDialog_alignmentTestPrintDialog")
                .getSize());
        panel.setName("LevelThreeWindow");

        panel.add(this.messageAreaScrollPane);
        panel.add(this.trayLabel);
        panel.add(this.trayComboBox);
        panel.add(this.quantityLabel);
        panel.add(this.quantitySpinner);
        panel.add(this.quantityRangeLabel);
        panel.add(this.testPatternLabel);
        panel.add(this.testPatternComboBox);
        panel.add(this.sidesImagedLabel);

        // ラジオボタンのグループを作ります
        final ButtonGroup group = new ButtonGroup();
        // The button group makes the two sides options mutually exclusive. initializeData selects
        // 1-sided on every opening, so one of them is always selected, which
        // getJobInfoDupModeModelValue relies on.
        group.add(this.sidesImaged1SidedRadio);
        group.add(this.sidesImaged2SidedRadio);
        panel.add(this.sidesImaged1SidedRadio);
        panel.add(this.sidesImaged2SidedRadio);

        panel.add(this.frontDensityLevelLabel);
        panel.add(this.frontDensityLevelSpinner);
        panel.add(this.frontDensityLevelRangeLabel);
        panel.add(this.backDensityLevelLabel);
        panel.add(this.backDensityLevelSpinner);
        panel.add(this.backDensityLevelRangeLabel);

        panel.add(this.stockDetailsPanel);
        // Paper Orientation フィードの設定
        this.stockDetailsPanel
                .getLongEdgeFeedRadioButton()
                .setBounds(
                        new ResourcePosition(
                                "AlignmentTestPrintDialog_longEdgeFeedRadioButton-Rect"));
        this.stockDetailsPanel.getLongEdgeFeedRadioButton().addKeyListener(
                new EscapeKeyAdapter());
        // Adding the feed radio buttons to this panel moves them out of the stock details panel,
        // because a Swing component can have only one parent. They therefore need their own bounds
        // in this dialog's coordinates, set just above.
        panel.add(this.stockDetailsPanel.getLongEdgeFeedRadioButton());
        // Paper Orientation フィードの設定
        this.stockDetailsPanel
                .getShortEdgeFeedRadioButton()
                .setBounds(
                        new ResourcePosition(
                                "AlignmentTestPrintDialog_shortEdgeFeedRadioButton-Rect"));
        this.stockDetailsPanel.getShortEdgeFeedRadioButton().addKeyListener(
                new EscapeKeyAdapter());

        panel.add(this.stockDetailsPanel.getShortEdgeFeedRadioButton());

        // The separator is positioned from its own resource key in createBaseSeparator, above the
        // three buttons added next.
        panel.add(this.baseSeparator);

        panel.add(this.helpButton);
        panel.add(this.startButton);
        panel.add(this.cancelButton);

        return panel;
    }

    /**
     * メッセージエリアラベルを作成します.
     * @return メッセージエリアラベル
     */
    private MLabel createMessageAreaLabel() {
        MLabel label = new MLabel();
        label.setMID("AlignmentTestPrintDialog_messageAreaLabel");
        // Top alignment keeps short messages at the top of the scroll pane instead of centred
        // vertically.
        label.setVerticalAlignment(SwingConstants.TOP);
        label.setForeground(XeroxThemeColors.WHITE);
        return label;
    }

    /**
     * メッセージエリアスクロールペインを作成します.
     * @return メッセージエリアスクロールペイン
     */
    private JScrollPane createMessageAreaScroll() {
        JScrollPane pane = new JScrollPane();
        pane.setBounds(new ResourcePosition(
                "AlignmentTestPrintDialog_messageAreaScrollPane"));
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // Only vertical scrolling is allowed, so a long message wraps or is clipped horizontally
        // rather than showing a horizontal bar.
        pane.getViewport().setView(this.messageAreaLabel);
        pane.setName("MassageAreaScrollPane");
        // The message area takes no keyboard focus, so Tab moves only between input controls.
        pane.setFocusable(false);

        return pane;
    }

    /**
     * トレイラベルを生成します.
     * @return トレイラベル
     */
    private MLabel createTrayLabel() {
        MLabel label = new MLabel();
        label.setMID("AlignmentTestPrintDialog_trayLabel");
        return label;
    }

    /**
     * トレイコンボボックスを生成します.
     * @return トレイコンボボックス
     */
    private MComboBox createTrayComboBox() {
        MComboBox combo = new MComboBox(
                "AlignmentTestPrintDialog_trayComboBox");
        // The combo uses the font of the Tray 1 string, so all tray names are drawn in one
        // language-specific font.
        combo.setFont(new ResourceMString(
                "AlignmentTestPrintDialog_trayComboBox-Tray1String").getMFont());
        combo.addKeyListener(new EscapeKeyAdapter());
        combo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // A selection change also fires DESELECTED for the previous item; reacting only to
                // SELECTED refreshes once per change.
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    // トレイが選択された時のみ更新
                    updateStockDetails();
                    // The stock panel is updated first so that the enabled state of its feed
                    // buttons is current when updateFeedDirection checks them.
                    updateFeedDirection();
                }
            }
        });

        return combo;
    }

    /**
     * 方向を自動選択します.
     */
    private void updateFeedDirection() {

        // 方向が変更可能な場合のみ変更する。
        if (stockDetailsPanel.getLongEdgeFeedRadioButton().isEnabled()
                && stockDetailsPanel.getShortEdgeFeedRadioButton().isEnabled()) {

            // 選択されたトレイの方向を取得
            Tray.PaperDirection direction;
            // The tray orientation is read from the model's IOT, not from the stock panel. A
            // configuration error becomes an unchecked ViewRuntimeException that stops the event
            // handler.
            try {
                direction = Model.getInstance().getIOT()
                        .getTray(getTrayNo()).getPaperOrientation();
                setPaperOrientationRadio(direction);
            } catch (IllegalConfigurationException e) {
                throw new ViewRuntimeException(e);
            }
        }
    }

    /**
     * 方向を選択します.
     * @param direction 方向
     */
    private void setPaperOrientationRadio(Tray.PaperDirection direction) {
        // Only LEF selects long-edge feed; any other value, null included, selects short-edge
        // feed.
        if (Tray.PaperDirection.LEF == direction) {
            this.stockDetailsPanel.getLongEdgeFeedRadioButton().setSelected(
                    true);
        } else {
            this.stockDetailsPanel.getShortEdgeFeedRadioButton().setSelected(
                    true);
        }
    }

    /**
     * 数量ラベルを作成します.
     * @return 部数ラベル
     */
    private MLabel createQuantityLabel() {
        MLabel label = new MLabel("AlignmentTestPrintDialog_quantityLabel");
        return label;
    }

    /**
     * 数量スピナーを作成します.
     * @return 数量スピナー
     */
    private SoundableSpinner createQuantitySpinner() {
        // The model runs from 1 to 99 in steps of 1 and starts at 1, so at most two digits are
        // needed, matching the "##" format and the width of 2 in the editor.
        SoundableSpinner spinner = new SoundableSpinner(
                new SoundableSpinnerModel(QUANTITY_VALUE_DEFAULT,
                        QUANTITY_VALUE_MIN, QUANTITY_VALUE_MAX,
                        QUANTITY_VALUE_STEP));
        // The editor's text field gets its own key listener, because Esc pressed while typing
        // reaches the text field, not the spinner.
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner,
                SPINNER_FORMAT, 2);
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        spinner.setBounds(new ResourcePosition(
                "AlignmentTestPrintDialog_quantitySpinner"));
        return spinner;
    }

    /**
     * 数量範囲指定ラベルを作成します.
     * @return 数量範囲指定ラベル
     */
    private MLabel createQuantityRangeLabel() {
        MLabel label = new MLabel(
                "AlignmentTestPrintDialog_quantityRangeLabel");
        return label;
    }

    /**
     * 印刷面数ラベルを生成します.
     * @return 印刷面数ラベル
     */
    private MLabel createSidesImagedLabel() {
        MLabel label = new MLabel("AlignmentTestPrintDialog_sidesImagedLabel");
        return label;
    }

    /**
     * 1面印刷ラジオボタンを生成します.
     * @return 1面印刷ラジオボタン
     */
    private MRadioButton createSidesImaged1SidedRadio() {
        MRadioButton radio = new MRadioButton(
                "AlignmentTestPrintDialog_sidesImaged1SidedRadioButton");
        radio.addKeyListener(new EscapeKeyAdapter());
        // 片面選択時は、裏面の濃度レベルを無効にする
        radio.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // setSelected(true) in initializeData fires no ActionEvent, which is why
                // initializeData also calls changeSides2Enable(false) directly; this listener
                // covers only user clicks.
                changeSides2Enable(false);
            }
        });
        return radio;
    }

    /**
     * 2面印刷ラジオボタンを生成します.
     * @return 2面印刷ラジオボタン
     */
    private MRadioButton createSidesImaged2SidedRadio() {
        MRadioButton radio = new MRadioButton(
                "AlignmentTestPrintDialog_sidesImaged2SidedRadioButton");
        radio.addKeyListener(new EscapeKeyAdapter());

        // 両面選択時は、Grid90表裏パターン選択時のみ裏面の濃度レベルを有効にする
        radio.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Back density is enabled only for the Grid90 front-and-back pattern. For other
                // patterns nothing changes here, because the pattern listener has already disabled
                // both density rows.
                if (testPatternComboBox.getSelectedItem()
                        .equals(TEST_PATTERN_GRID90_FRONT_BACK)) {
                    changeSides2Enable(true);
                }
            }
        });

        return radio;
    }

    /**
     * 表面濃度調整値の表示を変更します.
     * @param enable 選択
     */
    private void changeSides1Enable(boolean enable) {
        // Label, spinner and range label are toggled together so a row always looks uniformly
        // enabled or disabled.
        this.frontDensityLevelLabel.setEnabled(enable);
        this.frontDensityLevelSpinner.setEnabled(enable);
        this.frontDensityLevelRangeLabel.setEnabled(enable);
    }

    /**
     * 裏面濃度調整値の表示を変更します.
     * @param enable 選択
     */
    private void changeSides2Enable(boolean enable) {
        // Disabling only greys the controls out: setAlignmentFile and getDensityLevelValue still
        // read the back spinner value whichever state it is in.
        this.backDensityLevelLabel.setEnabled(enable);
        this.backDensityLevelSpinner.setEnabled(enable);
        this.backDensityLevelRangeLabel.setEnabled(enable);
    }

    /**
     * 試験パターンラベルを生成します.
     * @return 試験パターンラベル
     */
    private MLabel createTestPatternLabel() {
        MLabel label = new MLabel();
        label.setMID("AlignmentTestPrintDialog_testPatternLabel");

        return label;
    }

    /**
     * 用紙詳細パネルを作成します.
     * @return 用紙詳細パネル
     */
    private StockDetailsPanel createStockDetailsPanel() {
        StockDetailsPanel panel = new StockDetailsPanel();
        panel.setBounds(new ResourcePosition(
                "AlignmentTestPrintDialog_stockDetailsPanel"));
        panel.setTitle(new ResourceMString(
                "AlignmentTestPrintDialog_stockDetailsPanel"));
        // コメントは表示しない
        panel.setCommentVisible(false);

        // Paper Orientationの表示
        panel.setPaperDirectionEnabled(true);

        return panel;
    }

    /**
     * 試験パターンコンボボックスを生成します.
     * @return 試験パターンコンボボックス
     */
    private MComboBox createTestPatternComboBox() {
        MComboBox combo = new MComboBox(
                "AlignmentTestPrintDialog_testPatternComboBox");
        // The cast assumes the pattern constant is a ResourceMString, which holds because it is
        // created as one in its static initializer.
        combo.setFont(((ResourceMString) TEST_PATTERN_GRID90_FRONT_BACK).getMFont());
        combo.addItem(TEST_PATTERN_GRID90_FRONT_BACK);
        combo.addItem(TEST_PATTERN_GRID90_204);
        combo.addItem(TEST_PATTERN_PH_REGI);
        combo.addKeyListener(new EscapeKeyAdapter());
        combo.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {

                // Example: choosing PH Regi disables both density rows. Switching back to Grid90
                // front/back while 2-sided is selected enables both again; with 1-sided only the
                // front row comes back.
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    // Grid90表裏パターン選択時
                    if (e.getItem().equals(TEST_PATTERN_GRID90_FRONT_BACK)) {
                        changeSides1Enable(true);
                        // This rechecks the sides radio, because changing the pattern can
                        // re-enable the back row without a click on the 2-sided radio.
                        if (sidesImaged2SidedRadio.isSelected()) {
                            changeSides2Enable(true);
                        } else {
                            changeSides2Enable(false);
                        }
                        // それ以外のパターン選択時
                    } else {
                        changeSides1Enable(false);
                        changeSides2Enable(false);
                    }
                }
            }
        });

        return combo;
    }

    /**
     * 表面のIOT濃度レベルラベルを作成します.
     * @return 表面濃度レベルラベル
     */
    private MLabel createFrontDensityLevelLabel() {
        MLabel label = new MLabel(
                "AlignmentTestPrintDialog_frontPrintDensityLevelLabel");
        return label;
    }

    /**
     * 表面のIOT濃度レベルスピナーを作成します.
     * @return 表面IOT濃度レベルスピナー
     */
    private SoundableSpinner createFrontDensityLevelSpinner() {

        // スピナーモデルを生成
        SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
                DENSITY_LEVEL_DEFAULT, DENSITY_LEVEL_MIN, DENSITY_LEVEL_MAX,
                DENSITY_LEVEL_STEP));
        // The density model runs from 1 to 10 and starts at 4, but initializeData overwrites that
        // start value with the front density stored in the alignment file.
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner,
                SPINNER_FORMAT, 2);
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);

        // スピナーの位置を設定
        spinner.setBounds(new ResourcePosition(
                "AlignmentTestPrintDialog_frontPrintDensityLevelSpinner"));
        return spinner;
    }

    /**
     * 表面濃度調整値範囲指定ラベルを作成します
     * @return 表面濃度調整値範囲指定ラベル
     */
    private MLabel createFrontDensityLevelRangeLabel() {
        MLabel label = new MLabel(
                "AlignmentTestPrintDialog_frontPrintDensityRangeLevelLabel");
        return label;
    }

    /**
     * 裏面のIOT濃度レベルラベルを生成します
     * @return 裏面濃度レベルラベル
     */
    private MLabel createBackDensityLevelLabel() {
        MLabel label = new MLabel(
                "AlignmentTestPrintDialog_backPrintDensityLevelLabel");
        return label;
    }

    /**
     * 裏面のIOT濃度レベルスピナーを作成します
     * @return 裏面IOT濃度レベルスピナー
     */
    private SoundableSpinner createBackDensityLevelSpinner() {
        // スピナーモデルを生成
        SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(
                DENSITY_LEVEL_DEFAULT, DENSITY_LEVEL_MIN, DENSITY_LEVEL_MAX,
                DENSITY_LEVEL_STEP));
        // This is the same construction as the front spinner, with its own model and editor;
        // sharing one model would tie the two sides together.
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner,
                SPINNER_FORMAT, 2);
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);

        // スピナーの位置を設定
        spinner.setBounds(new ResourcePosition(
                "AlignmentTestPrintDialog_backPrintDensityLevelSpinner"));
        return spinner;
    }

    /**
     * 裏面濃度調整値範囲指定ラベルを作成します
     * @return 裏面濃度調整値範囲指定ラベル
     */
    private MLabel createBackDensityLevelRangeLabel() {
        MLabel label = new MLabel(
                "AlignmentTestPrintDialog_backPrintDensityRangeLevelLabel");
        return label;
    }

    /**
     * ボタンの上線を作成します
     * @return ボタン上線
     */
    private JSeparator createBaseSeparator() {
        JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition(
                "AlignmentTestPrintDialog_baseSeparator"));
        return separator;
    }

    /**
     * ヘルプボタンを作成します.
     * @return ヘルプボタン
     */
    private MButton createHelpButton() {
        MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition(
                "AlignmentTestPrintDialog_helpButton"));
        button.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The help page name is fixed, so this dialog always opens the same topic.
                HelpKit.getInstance().openDialog("test_print3.html");
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());

        return button;
    }

    /**
     * 開始ボタンを生成します.
     * @return 開始ボタン
     */
    private MButton createStartButton() {
        MButton button = new MButton("AlignmentTestPrintDialog_startButton");
        button.addKeyListener(new EscapeKeyAdapter());
        // ボタン選択時の処理
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Start runs on the event thread, so the whole job set-up below blocks the UI
                // until it returns or fails.
                doTestPrint();
            }
        });

        return button;
    }

    /**
     * TestPrintを行います.
     */
    private void doTestPrint() {

        // The order matters: the job must exist before reflectData writes its info. Timers are
        // stopped only once every write has succeeded, so a failure restarts them without having
        // left them stopped for nothing.
        try {

            // 保持
            setAlignmentFile();

            // Job作成
            ToolsJobManager.createToolsJob(ToolsJob.Type.ALIGNMENT_TESTPRINT);

            // 値を反映
            reflectData();

            // タイマーを停止
            timerStop();

            // 実行
            ToolsJobManager.start(new ToolsJobHandlerImpl());
            // Reaching this log line means ToolsJobManager.start threw no model exception.
            log.debug("Alignment Test Print started.");

            // ジョブステータス画面(処理中)を表示する
            TestPrintProgressDialog.getInstance().openDialog();

            // Jobは破棄せずにダイアログを閉じる
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    // The close is posted to the event queue, so it runs after the progress dialog
                    // is open. It disposes without destroying the job, because the job is still
                    // running.
                    doCancelWithoutDestoryAction();
                }
            });
            return;

            // ジョブ開始可能状態でない場合
        } catch (StartConflictException e) {
            // Timers are restarted because the print will not run; this also covers failures
            // thrown before timerStop was reached, for example by reflectData.
            timerStart();
            // The conflict dialog gets the tray number stored in the job info, which reflectData
            // wrote before start reported the conflict.
            StartConflictUtil.openStartConflictDialog(e.getStartConflict(),
                    ToolsJobManager.getToolsJobInfo().getTrayNo());
            // The job is destroyed but the dialog stays open, so the user can change the tray or
            // settings and press Start again.
            destory();
            return;
        } catch (ModelException e) {
            // テストプリントのパラメータ値が不正な場合など
            log.debug("result : " + e);
            // エラーポップアップを表示
            timerStart();
            // Unlike a start conflict, any other model error closes this dialog and destroys the
            // job before the error popup is shown.
            doCancelAction();
            // Profile windows are also closed on this path, so the error popup appears with none
            // of them left open.
            ProfileDialog.disposeAllProfileWindows();
            DataErrorPopup.showTestPrintStartNGErrorPopup();
            return;
        }
    }

    /**
     * タイマーを開始します.
     */
    private void timerStart() {
        // This mirrors timerStop with the same three timers, so every failure path after a stop
        // leaves the timers running again.
        TimerKit.fireAutoLogoffTimerStartListener(this);
        TimerKit.fireCEModeOffTimerStartListener(this);
        TimerKit.fireAutoPauseTimerStartListener(this);
    }

    /**
     * タイマーを停止します.
     */
    private void timerStop() {
        // Auto logoff, CE mode off and auto pause are all suspended while the print runs, so none
        // of them interrupts it.
        TimerKit.fireAutoLogoffTimerStopListener(this);
        TimerKit.fireCEModeOffTimerStopListener(this);
        TimerKit.fireAutoPauseTimerStopListener(this);
    }

    /**
     * ダイアログを閉じます.
     */
    private void doCancelWithoutDestoryAction() {
        // Only the window is released; the tools job keeps running for the progress dialog.
        dispose();
    }

    /**
     * ダイアログを閉じます.
     */
    private void doCancelAction() {
        // The job is destroyed before dispose, even if Start was never pressed, so every cancel
        // path goes through ToolsJobManager.destory.
        destory();
        dispose();
    }

    /**
     * DestoryJobを発行します.
     */
    private void destory() {
        // Job 破棄
        ToolsJobManager.destory(ToolsJob.Type.ALIGNMENT_TESTPRINT);
    }

    /**
     * Alignmentファイルを設定します.
     * <code>alignment.writeAll</code>は実行しない。
     */
    private void setAlignmentFile() throws ResourceAlreadyInUseException,
            ResourceNotFoundException, ModelResultException {

        // Both densities are written into the in-memory alignment file whether or not the back
        // spinner is enabled. Nothing is persisted here, since writeAll is not called.
        this.alignment.setTestPatternDensity(AlignmentFile.PrintType.SIDE1,
                getFrontDensityLevelValue());
        this.alignment.setTestPatternDensity(AlignmentFile.PrintType.SIDE2,
                getBackDensityLevelValue());
    }

    /**
     * テストプリント設定をJobInfoに保持させます.
     * 
     * @throws ModelException Model例外。
     */
    private void reflectData() throws ModelException {

        // ダイアログの設定値からJobInfoを生成する
        WriteableToolsJobInfo wToolsJob = ToolsJobManager
                .createWriteableToolsJobInfo();

        // The job info holds the same alignment object that setAlignmentFile has just updated, so
        // the job sees the new densities.
        wToolsJob.setAlignment(this.alignment);
        wToolsJob.setDupMode(getJobInfoDupModeModelValue());
        wToolsJob.setNumberOfSet(getJobInfoQuantityIntValue());
        wToolsJob.setTestPattern(getJobInfoTestPatternModelValue());
        // The dialog's tray number is converted to the job's tray numbering before it is stored.
        wToolsJob.setTrayNo(TrayUtils.getTrayNoToJobTrayNo(getTrayNo()));
        wToolsJob.setPaperDirection(getPaperDirection());
        // The densities go into the job info as well as the alignment file, both read from the
        // same two spinners.
        wToolsJob.setTestPatternDensityLevel(getDensityLevelValue());
        // データ書き込み
        wToolsJob.write();
    }

    /**
     * IOT濃度レベルの値を取得します.
     * 
     * @return IOT濃度レベル
     */
    private ToolsJobInfo.TestPatternDensityLevel getDensityLevelValue() {
        // Front and back are packed together, in that order, each truncated to an int by
        // getIntValue.
        ToolsJobInfo.TestPatternDensityLevel densityLevel = new ToolsJobInfo.TestPatternDensityLevel(
                getFrontDensityLevelValue(), getBackDensityLevelValue());
        return densityLevel;
    }

    /**
     * 表面のIOT濃度レベルの値を取得します.
     * 
     * @return 表面のIOT濃度レベル
     */
    private int getFrontDensityLevelValue() {
        // Viewから値を取得
        Object object = this.frontDensityLevelSpinner.getValue();
        // 数値の取得
        int value = getIntValue(object);
        return value;

    }

    /**
     * 裏面のIOT濃度レベルの値を取得します.
     * 
     * @return 裏面のIOT濃度レベル
     */
    private int getBackDensityLevelValue() {
        // Viewから値を取得
        Object object = this.backDensityLevelSpinner.getValue();
        // 数値の取得
        int value = getIntValue(object);

        return value;
    }

    /**
     * 吸い出したオブジェクトから数値を取得します.
     * @param value 数値
     * @return 吸い出した数値
     */
    private int getIntValue(Object value) {
        // The spinner model may hand back Integer or Double, so both are accepted.
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Double) {
            // intValue truncates toward zero: 4.0 becomes 4, and a stray 4.7 would also become 4.
            return ((Double) value).intValue();
        } else {
            // Any other value type is treated as a programming error and raised as an unchecked
            // ViewRuntimeException.
            throw new ViewRuntimeException("unsupported class: "
                    + value.getClass());
        }

    }

    /**
     * 給紙方向を取得します.
     * @return 給紙方向
     */
    private Tray.PaperDirection getPaperDirection() {

        // 給紙向きがLEFだった場合
        if (this.stockDetailsPanel.getLongEdgeFeedRadioButton().isSelected()) {
            // If neither feed button is selected, SEF is returned; the long-edge button is the
            // only one checked.
            return Tray.PaperDirection.LEF;
        }
        // 給紙向きがSEFだった場合
        return Tray.PaperDirection.SEF;

    }

    /**
     * ダイアログ状態からの印刷面数モデル値を取得します.
     * @return 印刷面数モデル値
     */
    private JobInfo.DupMode getJobInfoDupModeModelValue() {
        // The button group and initializeData keep exactly one radio selected, so the exception
        // below is reached only if that breaks.
        if (this.sidesImaged1SidedRadio.isSelected()) {
            return JobInfo.DupMode.SS;
        }
        if (this.sidesImaged2SidedRadio.isSelected()) {
            return JobInfo.DupMode.SD;
        }

        // 画面状態から選択状態ありえない場合は例外
        throw new ViewRuntimeException("invalid sides");

    }

    /**
     * ダイアログ状態からの部数モデル値を取得します.
     * @return 部数モデル値
     */
    private int getJobInfoQuantityIntValue() {

        // Same conversion as getIntValue, so the 1 to 99 range of the quantity model becomes the
        // job's set count.
        Object value = quantitySpinner.getValue();
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Double) {
            return ((Double) value).intValue();
        }
        throw new ViewRuntimeException("unsupported class: " + value.getClass());
    }

    /**
     * ダイアログ状態からの試験パターンモデル値を取得します.
     * @return 試験パターンモデル値
     */
    private ToolsJobInfo.TestPattern getJobInfoTestPatternModelValue() {
        // The combo holds only the three static MString instances added in
        // createTestPatternComboBox.
        final MString selectedItem = (MString) this.testPatternComboBox
                .getSelectedItem();

        // Identity comparison works because the selected item is the very instance that was added,
        // not a copy.
        if (selectedItem == TEST_PATTERN_GRID90_FRONT_BACK) {
            return ToolsJobInfo.TestPattern.GRID90_FRONT_BACK;
        }
        if (selectedItem == TEST_PATTERN_GRID90_204) {
            return ToolsJobInfo.TestPattern.GRID90_204;
        }
        if (selectedItem == TEST_PATTERN_PH_REGI) {
            return ToolsJobInfo.TestPattern.PH_REGI;
        }

        // 画面状態から選択状態ありえない場合は例外
        throw new ViewRuntimeException("invalid testPattern:" + selectedItem);
    }

    /**
     * キャンセルボタンを作成します.
     * @return キャンセルボタン
     */
    private MButton createCancelButton() {
        MButton button = new MButton("AlignmentTestPrintDialog_cancelButton");
        button.addKeyListener(new EscapeKeyAdapter());
        // ボタン選択時の処理
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Cancel destroys the tools job as well as closing the dialog, the same as Esc and
                // the window close button.
                doCancelAction();
            }
        });

        return button;
    }

    /**
     * 選択されたトレイを取得します.
     * @return 選択されたトレイ
     */
    private Tray.TrayNo getTrayNo() {
        // The selected position, -1 if nothing is selected, is translated by TrayUtils;
        // updateStockDetails checks the result for null.
        return TrayUtils.getTrayNoForTestPrint(this.trayComboBox
                .getSelectedIndex());
    }

    /**
     * [Esc]キーが押下された時に、ダイアログを閉じる [Esc]キーアダプタークラス.
     */
    private class EscapeKeyAdapter extends KeyAdapter {

        /**
         * {@inheritDoc}
         * <p>
         * [Esc]が押下されたら、ダイアログをクローズする
         * @param e キーイベント
         */
        @Override
        public void keyPressed(KeyEvent e) {
            // Only Esc is handled; every other key keeps its normal behaviour on the control the
            // adapter is attached to.
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                doCancelAction();
            }
        }
    }

}

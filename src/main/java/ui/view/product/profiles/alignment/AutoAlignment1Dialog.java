/*
 * Shows a single shared dialog where the user picks a tray and front and back test pattern density
 * levels for an alignment profile, then starts an ILS_ALIGNMENT tools job that prints the test
 * pattern. openDialog loads the profile into the widgets and calls startILSSetUp. The start button
 * runs doTestPrint, which writes the densities back to the profile, creates and fills the tools
 * job, stops the idle timers, starts the job and opens the progress dialog. On a COMPLETE result
 * the job handler closes this dialog through the base dispose and opens AutoAlignment2Dialog.
 * Cancel, Escape and window close destroy the job and dispose, which finishes the ILS setup only
 * while the dialog is visible.
 */
package ui.view.product.profiles.alignment;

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

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AlignmentFile;
import ui.model.Job;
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
import ui.view.framework.multilanguage.components.FixMString;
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
import ui.view.product.core.multilanguage.components.MTextArea;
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
import ui.view.product.profiles.ProfileDialog;
import ui.view.product.stock.StockDetailsPanel;
import ui.view.product.testprint.TestPrint;
import ui.view.product.testprint.TestPrintProgressDialog;

/**
 * オート位置合わせ－１のダイアログです。
 * <p>
 * このクラスは唯一つのインスタンスのみ作成されます。<br>
 * 有効なインスタンスを取得するには<code>getInstance()</code>メソッドを使用してください。<br>
 * 
 */
public class AutoAlignment1Dialog extends MDialog implements TestPrint {

    /**
     * シリアルID。
     * <p>
     * このクラスはシリアライズをサポートしませんが、Swing コンポーネントはシリアライズ可能なので、<br>
     * コンパイラの警告を抑制するためIDを付加しています。<br>
     */
    private static final long serialVersionUID = -7270170537343753117L;

    /**
     * ログ出力。
     * <p>
     * ログを出力するには<code>log</code>メンバを使用してください。<br>
     * 
     */
    private static final Log log = LogFactory.getLog(AutoAlignment1Dialog.class);

    /**
     * オート位置合わせ－１のダイアログです。
     * <p>
     * 有効なインスタンスが存在しない場合は null になります。<br>
     * 
     */
    private static AutoAlignment1Dialog instance = null;

    /**
     * スピンボックスの表示形式。
     * 
     */
    private static final String SPINNER_FORMAT = "##";

    /**
     * 濃度レベルステップ。
     * 
     */
    private static final double DENSITY_LEVEL_STEP = 1d;

    /**
     * 濃度レベルの初期最小値。
     * 
     */
    private static final double DENSITY_LEVEL_MIN = 1d;

    /**
     * 濃度レベルの初期最大値。
     * 
     */
    private static final double DENSITY_LEVEL_MAX = 10d;

    /**
     * 濃度レベルの初期値。
     * 
     */
    private static final double DENSITY_LEVEL_DEFAULT = 4d;

    /**
     * プロファイル。
     * 
     */
    private WriteableAlignmentFile profile = null;

    /**
     * トレイラベル。
     * <p>
     * トレイ選択のラベルです。<br>
     * 
     */
    private MLabel trayLabel = createTrayLabel();

    /**
     * トレイコンボボックス。
     * <p>
     * トレイ選択のコンボ・ボックスです。<br>
     * 
     */
    private MComboBox trayComboBox = createTrayComboBox();

    /**
     * プロファイル名ラベル。
     * <p>
     * プロファイル名のラベルです。<br>
     * 
     */
    private MLabel profileNameLabel = createProfileNameLabel();

    /**
     * プロファイル名テキスト・フィールド。
     * <p>
     * プロファイル名のテキストフィールドです。<br>
     * 
     */
    private MTextField profileNameTextField = createProfileNameTextField();

    /**
     * 指示・コメントラベル。
     * <p>
     * コメントラベルです。<br>
     * 
     */
    private MLabel commentLabel = createCommentLabel();

    /**
     * 指示・コメント。
     * <p>
     * コメントテキストエリアです。<br>
     * 
     */
    private MTextArea commentTextArea = createCommentTextArea();

    /**
     * 指示・コメントスクロールペイン。
     * <p>
     * コメントテキストエリアのスクロールペインです。<br>
     * 
     */
    private JScrollPane commentScrollPane = createCommentScrollPane();

    /**
     * スタートボタン。
     * 
     */
    private MButton startButton = createStartButton();

    /**
     * キャンセルボタン。
     * 
     */
    private MButton cancelButton = createCancelButton();

    /**
     * 用紙情報パネル。
     * 
     */
    private StockDetailsPanel stockDetailsPanel = createStockDetailsPanel();

    /**
     * メッセージ領域ラベル。
     * 
     */
    private MLabel messageAreaLabel = createMessageAreaLabel();

    /**
     * メッセージ領域スクロールペイン。
     * 
     */
    private JScrollPane messageAreaScrollPane = createMessageAreaScroll();

    /**
     * 表側濃度レベルラベル。
     * 
     */
    private MLabel frontDensityLevelLabel = createFrontDensityLevelLabel();

    /**
     * 表側濃度レベルスピナー。
     * 
     */
    private SoundableSpinner frontDensityLevelSpinner = createFrontDensityLevelSpinner();

    /**
     * 表側濃度レベル範囲ラベル。
     * 
     */
    private MLabel frontDensityLevelRangeLabel = createFrontDensityLevelRangeLabel();

    /**
     * 裏側濃度レベルラベル。
     * 
     */
    private MLabel backDensityLevelLabel = createBackDensityLevelLabel();

    /**
     * 裏側濃度レベルスピナー。
     * 
     */
    private SoundableSpinner backDensityLevelSpinner = createBackDensityLevelSpinner();

    /**
     * 裏側濃度レベル範囲ラベル。
     * 
     */
    private MLabel backDensityLevelRangeLabel = createBackDensityLevelRangeLabel();

    /**
     * 下基準線セパレータ。
     * 
     */
    private JSeparator baseSeparator = createBaseSeparator();


    /**
     * ヘルプボタン。
     * <p>
     * Helpボタンです。<br>
     * 
     */
    private MButton helpButton = createHelpButton();

    /**
     * コンストラクタ。
     * <p>
     * このクラスはコンストラクタを private にして、new による外部でのインスタンス生成を禁止します。<br>
     * 有効なインスタンスを取得するには<code>getInstance()</code>メソッドを使用してください。<br>
     * 
     */
    private AutoAlignment1Dialog() {

        // The main window is the owner, so the dialog is tied to it. By this point every field
        // initializer, and so every create method, has already run.
        super(MainWindow.getInstance());

        setTitle(new ResourceMString("AutoAlignment1Dialog_autoAlignment1Dialog"));
        setResizable(false);
        // createContentPane only adds components that already exist, which works because the field
        // initializers run before this constructor body.
        setContentPane(createContentPane());
        setFocusTraversalPolicy(new RegistOrderFocusTraversalPolicy());
        // With a null layout, pack sizes the dialog from the panel's preferred size, which comes
        // from the resource position.
        pack();
        // Closing from the title bar goes through doCancelAction, so the tools job is destroyed
        // just as with the cancel button.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                doCancelAction();
            }
        });

    }

    /**
     * このクラスの有効なインスタンスを取得します。
     * <p>
     * インスタンスが未作成の場合には、クラスの生成を同期して行います。<br>
     * 
     * @return このクラスの唯一のインスタンス
     */
    public static AutoAlignment1Dialog getInstance() {
        // The dialog is built on the first call and returned on every later call. Nothing in this
        // class sets instance back to null, so disposing keeps the same object and its widgets for
        // the next openDialog.
        if (null == instance) {
            synchronized (AutoAlignment1Dialog.class) {
                instance = new AutoAlignment1Dialog();
            }
        }
        return instance;
    }

    /**
     * ダイアログを開きます。
     * <p>
     * 指定されたプロファイルの情報を表示します。<br>
     * 
     * @param profile 位置合わせプロファイル
     */
    public void openDialog(WriteableAlignmentFile profile) {
        // The profile must not be null: initializeData reads its name, comment and densities
        // straight away, and doTestPrint later writes densities back into this same object.
        this.profile = profile;
        initialize();

        ViewUtils.scrollToTop(getContentPane());
        // Enter triggers the start button, which runs doTestPrint.
        getRootPane().setDefaultButton(startButton);

        ViewUtils.toCenterOnBasicFrame(this);
        setVisible(true);
        trayComboBox.requestFocus();

        // テストプリント開始前の処理
        try {
            // Runs after the dialog is shown. A ModelResultException is only logged at debug
            // level, and the dialog stays open.
            Model.getInstance().getIOT().getILS().startILSSetUp();
        } catch (ModelResultException e) {
            log.debug("ILS Lamp On:  " + e);
        }

    }

    /**
     * 画面の初期化を行います。
     * 
     */
    private void initialize() {
        // Only data is reset on each open; the widgets were built once, in the constructor.
        initializeData();
    }

    /**
     * データを初期化します。
     * <p>
     * 選択されたプロファイルのデータを元に表示します。<br>
     * 
     */
    private void initializeData() {
        // The tray list has to be filled first, because updateStockDetails and updateFeedDirection
        // read the selected combo index.
        initializeTrayItems();
        profileNameTextField.setText(new FixMString(profile.getFileName()));
        profileNameTextField.setCaretPosition(0);
        commentTextArea.setText(new FixMString(profile.getComment()));
        commentTextArea.setCaretPosition(0);
        // Profile densities are wrapped as Double to match the double-valued spinner model. For
        // example, a stored 4 shows as "4" through the "##" format and comes back as 4 through
        // getIntValue.
        frontDensityLevelSpinner.setValue(new Double(profile.getTestPatternDensity(AlignmentFile.PrintType.SIDE1)));
        backDensityLevelSpinner.setValue(new Double(profile.getTestPatternDensity(AlignmentFile.PrintType.SIDE2)));
        updateStockDetails();
        updateFeedDirection();

    }

    /**
     * User Interfaceのトレイ選択コンボボックスを初期化します。
     * <p>
     * トレイ選択のコンボボックスの項目を全てクリアし、新しい項目を追加します。<br>
     *
     */
    private void initializeTrayItems() {

        // An anonymous HashMap subclass fills itself in an instance initializer, mapping each tray
        // number to its display string. The serialVersionUID is there because HashMap is
        // serializable.
        Map<Tray.TrayNo, ResourceMString> strings = new HashMap<Tray.TrayNo, ResourceMString>() {
            private static final long serialVersionUID = 1L;
            {
                put(Tray.TrayNo.TRAY1, new ResourceMString("AutoAlignment1Dialog_trayComboBox-Tray1String"));
                put(Tray.TrayNo.TRAY2, new ResourceMString("AutoAlignment1Dialog_trayComboBox-Tray2String"));
                put(Tray.TrayNo.TRAY3, new ResourceMString("AutoAlignment1Dialog_trayComboBox-Tray3String"));
                put(Tray.TrayNo.MSI, new ResourceMString("AutoAlignment1Dialog_trayComboBox-MSIString"));
                put(Tray.TrayNo.HCF1_1, new ResourceMString("AutoAlignment1Dialog_trayComboBox-HCF1_1String"));
                put(Tray.TrayNo.HCF1_2, new ResourceMString("AutoAlignment1Dialog_trayComboBox-HCF1_2String"));
                put(Tray.TrayNo.HCF2_1, new ResourceMString("AutoAlignment1Dialog_trayComboBox-HCF2_1String"));
                put(Tray.TrayNo.HCF2_2, new ResourceMString("AutoAlignment1Dialog_trayComboBox-HCF2_2String"));
            }
        };

        // Clearing first keeps trays from piling up when the single instance is opened again.
        trayComboBox.removeAllItems();

        // The order of this list sets the combo indexes, and getTrayNo turns an index back into a
        // tray through TrayUtils.getTrayNoForTestPrint, so both must use the same order.
        ArrayList<Tray.TrayNo> trays = TrayUtils.getTrayListForTestPrint();

        for (Tray.TrayNo tray : trays) {
            trayComboBox.addItem(strings.get(tray));
        }

        // JComboBox.setSelectedIndex(0) throws IllegalArgumentException on an empty combo, so the
        // test print tray list must not be empty.
        trayComboBox.setSelectedIndex(0);

    }

    /**
     * 用紙情報を更新します。
     */
    private void updateStockDetails() {
        // selectedTray is non-null at the update call, because the only failure path out of the
        // try block rethrows.
        Tray selectedTray = null;
        Tray.TrayNo trayNo =  getTrayNo();
        try {
            selectedTray = Model.getInstance().getIOT().getTray(trayNo);
            // The panel's enabled state is set before its contents are refreshed from the same
            // tray's stock.
            stockDetailsPanel.changeTrayEnable(selectedTray.isEnable());
        } catch (IllegalConfigurationException e) {
            // 基本的にこの例外が発生することはない。
            // 却って、異常が発生していると思われる。
            throw new ViewRuntimeException(e);
        }
        stockDetailsPanel.update(selectedTray.getStock(), trayNo);
    }

    /**
     * Turns the selected combo index into a tray number, using the same order that filled the
     * combo.
     */
    private Tray.TrayNo getTrayNo() {
        return TrayUtils.getTrayNoForTestPrint(trayComboBox.getSelectedIndex());
    }

    /**
     * トレイの給紙方向を更新します。
     * <p>
     * トレイ選択で長辺・短辺フィードが無効になっている場合は何もしません。<br>
     * 
     */
    private void updateFeedDirection() {
        // The tray's orientation is copied only when both feed radio buttons are enabled;
        // otherwise the current selection is left as it is.
        if (stockDetailsPanel.getLongEdgeFeedRadioButton().isEnabled()
                && stockDetailsPanel.getShortEdgeFeedRadioButton().isEnabled()) {
            try {
                // The tray is fetched again from the model here rather than reused from
                // updateStockDetails. A configuration failure is wrapped as an unchecked
                // ViewRuntimeException.
                Tray.PaperDirection direction = Model.getInstance().getIOT().getTray(getTrayNo()).getPaperOrientation();
                setPaperOrientationRadio(direction);
            } catch (IllegalConfigurationException e) {
                // 基本的にこの例外が発生することはない。
                // 却って、異常が発生していると思われる。
                throw new ViewRuntimeException(e);
            }
        }
    }

    /**
     * Paper Direction 変更。
     * <p>
     * 
     * @param direction PaperDirection
     */
    private void setPaperOrientationRadio(Tray.PaperDirection direction) {
        // Any value other than LEF, null included, selects the short edge button.
        if (Tray.PaperDirection.LEF == direction) {
            stockDetailsPanel.getLongEdgeFeedRadioButton().setSelected(true);
        } else {
            stockDetailsPanel.getShortEdgeFeedRadioButton().setSelected(true);
        }
    }
    
    /**
     * ContentPaneの生成。
     * 
     * @return contentPane
     */
    private Container createContentPane() {
        JPanel panel = new JPanel();
        // The layout is null, so each child places itself through setBounds with values from
        // ResourcePosition.
        panel.setLayout(null);
        panel.setSize(new ResourcePosition("AutoAlignment1Dialog_autoAlignment1Dialog").getSize());
        panel.setPreferredSize(new ResourcePosition("AutoAlignment1Dialog_autoAlignment1Dialog").getSize());
        panel.setName("LevelThreeWindow");
        panel.add(messageAreaScrollPane);
        panel.add(trayLabel);
        panel.add(trayComboBox);
        panel.add(profileNameLabel);
        panel.add(profileNameTextField);
        panel.add(commentLabel);
        panel.add(commentScrollPane);
        panel.add(frontDensityLevelLabel);
        panel.add(frontDensityLevelSpinner);
        panel.add(frontDensityLevelRangeLabel);
        panel.add(backDensityLevelLabel);
        panel.add(backDensityLevelSpinner);
        panel.add(backDensityLevelRangeLabel);
        panel.add(stockDetailsPanel);
        // The feed radio buttons are taken out of the stock details panel and added straight to
        // this panel with their own bounds. Swing's add removes a component from its previous
        // parent. Each one also gets the Escape handler.
        stockDetailsPanel.getLongEdgeFeedRadioButton().setBounds(new ResourcePosition("AutoAlignment1Dialog_longEdgeFeedRadioButton-Rect"));
        stockDetailsPanel.getLongEdgeFeedRadioButton().addKeyListener(new EscapeKeyAdapter());
        panel.add(stockDetailsPanel.getLongEdgeFeedRadioButton());
        stockDetailsPanel.getShortEdgeFeedRadioButton().setBounds(new ResourcePosition("AutoAlignment1Dialog_shortEdgeFeedRadioButton-Rect"));
        stockDetailsPanel.getShortEdgeFeedRadioButton().addKeyListener(new EscapeKeyAdapter());
        panel.add(stockDetailsPanel.getShortEdgeFeedRadioButton());
        panel.add(baseSeparator);
        panel.add(helpButton);
        panel.add(startButton);
        panel.add(cancelButton);
        
        return panel;
    }

    /**
     * messageAreaLabelの生成。
     * <p>
     * MessageAreaに表示する画面ごとのメッセージ用ラベルです。<br>
     * 
     * @return label
     */
    private MLabel createMessageAreaLabel() {
        // The label goes into the message scroll pane's viewport, so it must exist before
        // createMessageAreaScroll runs.
        MLabel label = new MLabel("AutoAlignment1Dialog_messageAreaLabel");
        label.setVerticalAlignment(SwingConstants.TOP);
        label.setForeground(XeroxThemeColors.WHITE);
        return label;
    }
    
    /**
     * messageAreaScrollの生成。
     * <p>
     * MessageAreaに表示する画面ごとのメッセージ用領域です。<br>
     * 
     * @return scrollPane
     */
    private JScrollPane createMessageAreaScroll() {
        JScrollPane pane = new JScrollPane();
        pane.setBounds(new ResourcePosition("AutoAlignment1Dialog_messageAreaScrollPane"));
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // Needs messageAreaLabel to be initialized already, which holds only because that field is
        // declared above messageAreaScrollPane.
        pane.getViewport().add(messageAreaLabel);
        pane.setName("MassageAreaScrollPane");
        pane.setFocusable(false);
        return pane;
    }
    
    /**
     * トレイ選択ラベルの生成。
     *
     * @return トレイ選択ラベル
     */
    private MLabel createTrayLabel() {
        MLabel label = new MLabel();
        label.setMID("AutoAlignment1Dialog_trayLabel");

        return label;
    }

    /**
     * トレイ選択コンボボックスの生成。
     *
     * @return トレイ選択コンボボックス
     */
    private MComboBox createTrayComboBox() {
        // The combo's font comes from the Tray1 string resource.
        MComboBox combo = new MComboBox("AutoAlignment1Dialog_trayComboBox");
        combo.setFont(new ResourceMString("AutoAlignment1Dialog_trayComboBox-Tray1String").getMFont());
        combo.addKeyListener(new EscapeKeyAdapter());
        combo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
            	
                // Only SELECTED events refresh the stock details. The DESELECTED event that comes
                // with each change is ignored, so one change refreshes once.
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    updateStockDetails();
                    updateFeedDirection();
                }
            	
            }
        });

        return combo;
    }
    
    /**
     * プロファイル名ラベルの生成。
     * <p>
     * Auto Alignment - Form 1ダイアログ用の、プロファイル名ラベルを取得します。<br>
     * 
     * @return プロファイル名ラベル
     */
    private MLabel createProfileNameLabel() {
        MLabel label = new MLabel("AutoAlignment1Dialog_profileNameLabel");
        return label;
    }

    /**
     * プロファイル名テキスト・フィールドの生成。
     * <p>
     * Auto Alignment - Form 1ダイアログ用の、プロファイル名テキスト・フィールドを取得します。<br>
     * 
     * @return プロファイル名テキスト・フィールド
     */
    private MTextField createProfileNameTextField() {
        MTextField field = new MTextField();
        field.setFont(new ResourceMString("AutoAlignment1Dialog_profileNameTextField").getMFont());
        field.setBounds(new ResourcePosition("AutoAlignment1Dialog_profileNameTextField"));
        // Read-only and not focusable: the profile name is for display only.
        field.setFocusable(false);
        field.setEditable(false);
        return field;
    }
    
    /**
     * コメントラベルの生成。
     * 
     * @return コメントラベル
     */
    private MLabel createCommentLabel() {
        MLabel label = new MLabel("AutoAlignment1Dialog_commentLabel");
        return label;
    }
    
    /**
     * コメントスクロールペインの生成。
     * <p>
     * Auto Alignment Form1ダイアログ用の、コメント表示を行うスクロールペインを取得します。<br>
     * 
     * @return scrollPane
     */
    private JScrollPane createCommentScrollPane() {
        JScrollPane scrollPane = new JScrollPane();
        // commentTextArea must already be set, which holds because its field is declared above
        // commentScrollPane.
        scrollPane.getViewport().add(commentTextArea);
        scrollPane.setBounds(new ResourcePosition("AutoAlignment1Dialog_commentScrollPane"));
        scrollPane.setName("TextareaScrollPane");
        return scrollPane;
    }

    /**
     * コメントテキストエリアの生成。
     * <p>
     * Auto Alignment Form1 ダイアログ用のコメントテキストエリアを取得します。<br>
     * 
     * @return commentTextArea
     */
    private MTextArea createCommentTextArea() {
        MTextArea area = new MTextArea();
        area.addKeyListener(new EscapeKeyAdapter());
        area.setFont(new ResourceMString("AutoAlignment1Dialog_commentTextArea").getMFont());
        area.setName("TextareaField");
        area.setWrapStyleWord(true);
        area.setLineWrap(true);
        // The comment is display only: not editable and skipped by focus traversal.
        area.setEditable(false);
        area.setFocusable(false);

        return area;
    }
    
    /**
     * 用紙情報パネルの生成。
     * 
     * @return 用紙情報パネル
     */
    private StockDetailsPanel createStockDetailsPanel() {
        StockDetailsPanel panel = new StockDetailsPanel();
        panel.setBounds(new ResourcePosition("AutoAlignment1Dialog_stockDetailsPanel"));
        panel.setTitle(new ResourceMString("AutoAlignment1Dialog_stockDetailsPanel"));
        panel.setCommentVisible(false);
        // Feed direction is left enabled, and updateFeedDirection checks that both radio buttons
        // are enabled before copying the tray orientation.
        panel.setPaperDirectionEnabled(true);

        return panel;
    }


    /**
     * 表側濃度レベルラベルの生成。
     * 
     * @return 表側濃度レベルラベル
     */
    private MLabel createFrontDensityLevelLabel() {
        MLabel label = new MLabel("AutoAlignment1Dialog_frontPrintDensityLevelLabel");

        return label;
    }

    /**
     * 表側濃度レベルスピナーの生成。
     * 
     * @return 表側濃度レベルスピナー
     */
    private SoundableSpinner createFrontDensityLevelSpinner() {
        // Range 1 to 10 in steps of 1, starting at 4. initializeData replaces the start value with
        // the profile's side 1 density on every open.
        SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(DENSITY_LEVEL_DEFAULT, DENSITY_LEVEL_MIN,
                DENSITY_LEVEL_MAX, DENSITY_LEVEL_STEP));
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, 2);
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        // Escape is caught on the editor's text field, since that field, not the spinner, holds
        // keyboard focus.
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        spinner.setBounds(new ResourcePosition("AutoAlignment1Dialog_frontPrintDensityLevelSpinner"));
        return spinner;
    }

    /**
     * 表側濃度レベル範囲ラベルの生成。
     * 
     * @return 表側濃度レベル範囲ラベル
     */
    private MLabel createFrontDensityLevelRangeLabel() {
        MLabel label = new MLabel("AutoAlignment1Dialog_frontPrintDensityRangeLevelLabel");

        return label;
    }

    /**
     * 裏側濃度レベルラベルの生成。
     * 
     * @return 裏側濃度レベルラベル
     */
    private MLabel createBackDensityLevelLabel() {
        MLabel label = new MLabel("AutoAlignment1Dialog_backPrintDensityLevelLabel");

        return label;
    }

    /**
     * 裏側濃度レベルスピナーの生成。
     * 
     * @return 裏側濃度レベルスピナー
     */
    private SoundableSpinner createBackDensityLevelSpinner() {
        // Same model as the front spinner; initializeData sets it from the profile's side 2
        // density.
        SoundableSpinner spinner = new SoundableSpinner(new SoundableSpinnerModel(DENSITY_LEVEL_DEFAULT, DENSITY_LEVEL_MIN,
                DENSITY_LEVEL_MAX, DENSITY_LEVEL_STEP));
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, SPINNER_FORMAT, 2);
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        spinner.setBounds(new ResourcePosition("AutoAlignment1Dialog_backPrintDensityLevelSpinner"));
        return spinner;
    }

    /**
     * 裏側濃度レベル範囲ラベルの生成。
     * 
     * @return 裏側濃度レベル範囲ラベル
     */
    private MLabel createBackDensityLevelRangeLabel() {
        MLabel label = new MLabel("AutoAlignment1Dialog_backPrintDensityRangeLevelLabel");

        return label;
    }

    /**
     * 下基準線セパレータの生成。
     * 
     * @return 下基準線セパレータ
     */
    private JSeparator createBaseSeparator() {
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("AutoAlignment1Dialog_baseSeparator"));
        return separator;
    }
    
    /**
     * ヘルプボタンの生成。
     * <p>
     * ＜Auto Alignment - Form 1ダイアログ用＞<br>
     * ヘルプボタンを取得します。<br>
     * 
     * @return ヘルプボタン
     */
    private MButton createHelpButton() {
        MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition("AutoAlignment1Dialog_helpButton"));
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Opens the help page for this dialog through the shared help kit.
                HelpKit.getInstance().openDialog("profiles7.html");
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());
        return button;
    }

    
    /**
     * スタートボタンの生成。
     * <p>
     * スタートボタンを取得します。<br>
     * 
     * @return スタートボタン
     */
    private MButton createStartButton() {
        MButton button = new MButton("AutoAlignment1Dialog_startButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doTestPrint();
            }
        });

        return button;
    }

    /**
     * キャンセルボタンの生成。
     * <p>
     * キャンセルボタンを取得します。<br>
     * 
     * @return キャンセルボタン
     */
    private MButton createCancelButton() {
        MButton button = new MButton("AutoAlignment1Dialog_cancelButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancelAction();
            }
        });
        return button;
    }

    
    /**
     * テストプリントを行います。<br>
     */
    private void doTestPrint() {
        // The steps run in a fixed order: the profile gets the spinner values, the job is created,
        // its info is written from the widgets, the timers are stopped, and then the job starts.
        // The progress dialog opens only if no exception was thrown.
        try {
            setAlignmentFile();
            // The job type must match the one destroyed in destory, ILS_ALIGNMENT.
            ToolsJobManager.createToolsJob(ToolsJob.Type.ILS_ALIGNMENT);
            reflectData();
            // The auto logoff, CE mode off and auto pause timers are stopped just before the job
            // starts, so they don't fire while the test print runs.
            timerStop();
            // The handler decides what happens when the job ends; see
            // AutoAlignment2TestPrintHandler.
            ToolsJobManager.start(new AutoAlignment2TestPrintHandler());

            //テストプリント開始履歴をログ出力
            log.debug("Auto Alignment Test Print started.");
            
            TestPrintProgressDialog.getInstance().openDialog();
        } catch (StartConflictException e) {
            //タイマーをスタートする。
            timerStart();
            // The conflict dialog shows the tray stored in the job info by reflectData. After that
            // the job is destroyed and this dialog stays open, so the user can change settings and
            // press start again.
            StartConflictUtil.openStartConflictDialog(e.getStartConflict(), ToolsJobManager.getToolsJobInfo().getTrayNo());
            // ジョブは開始されないため、ツールジョブを破棄する。
            destory();
        } catch (ModelException e) {
            // Any other model failure restarts the timers and cancels, which destroys the job,
            // disposes the dialog and finishes the ILS setup. doErrorAction then closes all
            // profile windows and shows the start error popup.
            log.debug("result : " + e);
            //タイマーをスタートする。
            timerStart();
            doCancelAction();
            doErrorAction();
        }
    }

    /**
     * Restarts the three timers that timerStop halted, with this dialog as the source.
     */
    private void timerStart() {
        TimerKit.fireAutoLogoffTimerStartListener(this);
        TimerKit.fireCEModeOffTimerStartListener(this);
        TimerKit.fireAutoPauseTimerStartListener(this);
    }

    /**
     * Halts the auto logoff, CE mode off and auto pause timers, with this dialog as the source.
     */
    private void timerStop() {
        TimerKit.fireAutoLogoffTimerStopListener(this);
        TimerKit.fireCEModeOffTimerStopListener(this);
        TimerKit.fireAutoPauseTimerStopListener(this);
    }

    /**
     * Job handler that moves to the second alignment dialog only when the test print completes.
     */
    private class AutoAlignment2TestPrintHandler extends ToolsJobHandlerImpl {
        @Override
        public void finished(Job.EndFactor endFactor) {
            // The base handler's end processing runs first, whatever the result.
            super.finished(endFactor);

            if (Job.EndFactor.COMPLETE == endFactor) {
                // The dialog switch is queued on the Swing event dispatch thread rather than done
                // inside the callback.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // This goes through the base dispose on purpose. The overridden dispose
                        // would call finishILSSetUp, ending the ILS setup started in openDialog
                        // just as the second dialog opens.
                        AutoAlignment1Dialog.this.superDispose();
                        AutoAlignment2Dialog.getInstance().openDialog();
                    }
                });
            } 
            //ResultがCompleteではない場合は何もしない
        }

    }

    /**
     * Writes both spinner values into the profile; this object is the one later handed to the
     * tools job in reflectData.
     */
    private void setAlignmentFile() throws ResourceAlreadyInUseException, ResourceNotFoundException, ModelResultException {
        profile.setTestPatternDensity(AlignmentFile.PrintType.SIDE1, getFrontDensityLevelValue());
        profile.setTestPatternDensity(AlignmentFile.PrintType.SIDE2, getBackDensityLevelValue());
    }

    /**
     * Reads the front spinner and converts its value to an int through getIntValue.
     */
    private int getFrontDensityLevelValue() {
        Object object = frontDensityLevelSpinner.getValue();
        int value = getIntValue(object);

        return value;
    }

    private int getBackDensityLevelValue() {
        Object object = backDensityLevelSpinner.getValue();
        int value = getIntValue(object);

        return value;
    }

    /**
     * Accepts Integer or Double. A Double is cut toward zero, so 4.0 gives 4 and 4.9 would also
     * give 4. Any other type throws ViewRuntimeException.
     */
    private int getIntValue(Object value) {
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }

        if (value instanceof Double) {
            return ((Double) value).intValue();
        }

        throw new ViewRuntimeException("unsupported class: " + value.getClass());
    }

    /**
     * Builds the job info from the current widgets and the profile, then commits it with write.
     * StartConflictUtil later reads the tray from this stored info.
     */
    private void reflectData() throws ModelException {
        WriteableToolsJobInfo wToolsJob = ToolsJobManager.createWriteableToolsJobInfo();
        wToolsJob.setAlignment(profile);
        // Converts the combo's tray to the JobInfo tray enum through TrayUtils.
        wToolsJob.setTrayNo(getJobInfoTrayNo());
        wToolsJob.setPaperDirection(getPaperDirection());
        // The level holds both sides at once, read again from the spinners with the same values
        // setAlignmentFile stored in the profile.
        wToolsJob.setTestPatternDensityLevel(getDensityLevelValue());
        wToolsJob.write();
    }

    private JobInfo.TrayNo getJobInfoTrayNo() {
        // Maps the selected combo tray to the enum that the job info uses.
        return TrayUtils.getTrayNoToJobTrayNo(getTrayNo());
    }

    private Tray.PaperDirection getPaperDirection() {
        // Anything other than the long edge button being selected, including neither button, gives
        // SEF.
        if (stockDetailsPanel.getLongEdgeFeedRadioButton().isSelected()) {
            return Tray.PaperDirection.LEF;
        } else {
            return Tray.PaperDirection.SEF;
        }
    }

    private ToolsJobInfo.TestPatternDensityLevel getDensityLevelValue() {
        // Pairs the front and back values, in that order, into one job info level.
        ToolsJobInfo.TestPatternDensityLevel densityLevel = new ToolsJobInfo.TestPatternDensityLevel(getFrontDensityLevelValue(), getBackDensityLevelValue());

        return densityLevel;
    }

    /**
     * Jobを破棄します。<br>
     */
    private void destory() {
        // Removes the ILS_ALIGNMENT tools job, both when a start conflict stops the print and when
        // the user cancels.
        ToolsJobManager.destory(ToolsJob.Type.ILS_ALIGNMENT);
    }

    /**
     * このクラスの基底を dispose する。
     * <p>
     * このクラス固有の dispose() を経由せずに、基底の dispose() を呼び出します。<br>
     * 
     */
    private void superDispose() {
        // Skips the override below, so neither the isVisible check nor finishILSSetUp runs.
        super.dispose();
    }

    /**
     * キャンセルボタンリスナー。
     * <p>
     * キャンセルボタン押下の処理をします。<br>
     * 
     */
    public void doCancelAction() {
        // The job is destroyed before disposing. A second cancel, such as Escape after the dialog
        // is already hidden, destroys again, but dispose does nothing then.
        destory();
        dispose();
        log.debug("Auto Alighment 1 Dispose ");
    }

    /**
     * ダイアログを破棄します。
     * <p>
     * 表示中の場合のみダイアログを破棄し、ILSのセットアップを終了します。<br>
     * 
     */
    @Override
    public void dispose() {
        // Only a visible dialog is disposed and its ILS setup finished, so repeated calls finish
        // it at most once per opening. After the COMPLETE path has hidden the dialog, this does
        // nothing.
        if (isVisible()) {
            super.dispose();
            finishILSSetUp();
        }
    }
    
    /**
     * ILSランプ Off。
     * <p>
     * テストプリント終了後の処理<br>
     * ＜モデルクラス処理用＞<br>
     * 
     */
    public void finishILSSetUp() {
        try {
            // A failure is only logged at debug level; dispose has already run.
            Model.getInstance().getIOT().getILS().finishILSSetUp();
        } catch (ModelResultException e) {
            log.debug("ILS Lamp Off:  " + e);
        }
    }
    
    

    /**
     * Attached to each focusable widget, so Escape cancels from wherever the focus is.
     */
    private class EscapeKeyAdapter extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            	doCancelAction();
            }
        }
    }
    
    private void doErrorAction() {
        // Every profile window is closed before the popup reports that the test print could not
        // start.
        ProfileDialog.disposeAllProfileWindows();
        DataErrorPopup.showTestPrintStartNGErrorPopup();
    }
}

/*
 * Builds a fixed-layout Swing dialog where the user chooses one or both sides, sets a voltage step
 * per side, previews the resulting percentage changes, and starts a sample print tools job for a
 * stock. The dialog has two modes, decided by whether openDialog received a tray. With a tray,
 * that tray is shown read-only. With null, a combo box lists the test-print trays, and the chosen
 * tray drives the stock details and paper direction. Field initializers build every component,
 * createContentPane places them, and initializeData fills them on each initialized opening.
 * Printing writes the settings into a writable tools job info, stops the countdown timers and
 * starts the job; on completion this dialog closes and a selection dialog opens with the same
 * stock, sides and steps, while Cancel, Escape and window closing destroy the pending job and
 * dispose the dialog.
 */
package ui.view.product.testprint;

import java.awt.Color;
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
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AdvancedStock;
import ui.model.Job;
import ui.model.JobInfo;
import ui.model.Model;
import ui.model.ToolsJob;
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
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.multilanguage.components.MTitledBorder;
import ui.view.product.core.translationlayer.timer.TimerKit;
import ui.view.product.core.translationlayer.toolsjob.StartConflictUtil;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobHandlerImpl;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobManager;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.DataErrorPopup;
import ui.view.product.stock.ManageStockLibraryDialog;
import ui.view.product.stock.StockDetailsPanel;
import ui.view.product.trayproperties.TrayPropertiesManager;

/**
 * 2次転写電圧試し刷り指定画面
 * 
 */
public class SecondTransferVoltageTestPrintDialog extends MDialog implements TestPrint {

	/** serialVersionUID */
	private static final long serialVersionUID = -8729119067649559986L;

	/** ロガー */
	private static final Log log = LogFactory.getLog(SecondTransferVoltageTestPrintDialog.class);

	/** 選択中の用紙情報 */
	protected WriteableStock stock = null;

	/** 選択中の用紙情報（管理） */
	protected WriteableAdvancedStock advancedStock = null;

	/** 選択中のトレイ */
	protected Tray tray = null;

	/** スピナーのフォーマット */
	private static final String SPINNER_FORMAT = "##";

	/** スピナーのデフォルト値 */
	private static final double SPINNER_DEFAULT = 3;

	/** スピナーの最小値 */
	private static final double SPINNER_MIN = 0;

	/** スピナーの最大値 */
	private static final double SPINNER_MAX = 50;

	/** スピナーのステップ */
	private static final double SPINNER_STEP = 1;

	/** 変化％下限値 */
	private static final int LOWER_ADJUST_VALUE = -90;

	/** 変化％上限値 */
	private static final int UPPER_ADJUST_VALUE = 200;

	/** プリントのアイコン */
	private static final Icon PRINT_ICON = ViewUtils.createImageIcon("icon_PrintNumber.png");

	/** 変化％のLabelの表示割合変化用配列 */
	private static final int[] CHANGE_PERCENTAGE_ARRAY = { 
			-5, -4, -3, -2, -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

	/** {@link SecondTransferVoltageTestPrintSelectionDialog} */
	private SecondTransferVoltageTestPrintSelectionDialog secondTransferVoltageTestPrintSelectionDialog;

	// 以降に項目を定義
	/** messageAreaLabel */
	private MLabel messageAreaLabel = createMessageAreaLabel();

	/** messageAreaScrollPane */
	private JScrollPane messageAreaScrollPane = createMessageAreaScrollPane();

	/** trayLabel */
	private MLabel trayLabel = createTrayLabel();

	/** traySelecitonComboBox */
	private MComboBox trayComboBox = createTraySelectionComboBox();

	/** traySelectionTextField */
	private MTextField trayTextField = createTraySelectionTextField();

	/** TrayData */
	protected SelectableTrayData selectableTray = new SelectableTrayData();

	/** sidesImagedRadioButtonsLabel */
	private MLabel sidesImagedRadioButtonsLabel = createSidesImagedRadioButtonsLabel();

	/** side1RadioButton */
	protected MRadioButton side1RadioButton = createSide1RadioButton();

	/** sides1and2RadioButton */
	private MRadioButton sides1and2RadioButton = createSides1and2RadioButton();

	/** stockDetailsPanel */
	private StockDetailsPanel stockDetailsPanel = createStockDetailsPanel();

	/** side1GroupBoxPanel */
	private JPanel side1GroupBoxPanel = createSide1GroupBoxPanel();

	/** side1SpinnerLabel */
	private MLabel side1SpinnerLabel = createSide1SpinnerLabel();

	/** side1Spinner */
	protected SoundableSpinner side1Spinner = createSide1Spinner();

	/** side1SpinnerRangeLabel */
	private MLabel side1SpinnerRangeLabel = createSide1SpinnerRangeLabel();

	/** side1ChangePercentageLabel */
	private MLabel side1ChangePercentageLabel = createSide1ChangePercentageLabel();

	/** side1PrintLabel */
	private MLabel side1PrintLabel = createSide1PrintLabel();

	/** side1PrintXXLabel List */
	private List<ChangePercentageLabel> side1ChangeValueList = new ArrayList<ChangePercentageLabel>();

	/** side1PrintImageLabel */
	private JLabel side1PrintImageLabel = createSide1PrintImageLabel();

	/** side2GroupBoxPanel */
	private JPanel side2GroupBoxPanel = createSide2GroupBoxPanel();

	/** side2SpinnerLabel */
	private MLabel side2SpinnerLabel = createSide2SpinnerLabel();

	/** side2Spinner */
	protected SoundableSpinner side2Spinner = createSide2Spinner();

	/** side2SpinnerRangeLabel */
	private MLabel side2SpinnerRangeLabel = createSide2SpinnerRangeLabel();

	/** side2ChangePercentageLabel */
	private MLabel side2ChangePercentageLabel = createSide2ChangePercentageLabel();

	/** side2PrintLabel */
	private MLabel side2PrintLabel = createSide2PrintLabel();

	/** side2PrintXXLabel List */
	private List<ChangePercentageLabel> side2ChangeValueList = new ArrayList<ChangePercentageLabel>();

	/** side2PrintImageLabel */
	private JLabel side2PrintImageLabel = createSide2PrintImageLabel();

	/** baseSeparator */
	private JSeparator baseSeparator = createBaseSeparator();
	
	/** helpButton */
	private MButton helpButton = createHelpButton();

	/** printButton */
	private MButton printButton = createPrintButton();

	/** cancelButton */
	private MButton cancelButton = createCancelButton();

	/**
	 * コンストラクタ
	 */
	public SecondTransferVoltageTestPrintDialog() {
		// By the time this body runs, the field initializers have already created every component,
		// so createContentPane only lays them out. It also fills the two lists of percentage
		// labels that the spinner listeners later rewrite.
		super(MainWindow.getInstance());
		setResizable(false);
		// The content pane has no layout manager and takes its preferred size from a resource
		// entry, so pack sizes the dialog to that resource size rather than to its children.
		setContentPane(createContentPane());
		pack();

		// Closing through the window frame takes the same cancel path as the Cancel button, so the
		// pending tools job is destroyed before the dialog is disposed.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				doCancelAction();
			}
		});
	}

	/**
	 * 2次転写電圧試し刷り指定画面を開きます。
	 * 
	 * @param stock 用紙属性
	 * @param advancedStrock 用紙属性（管理）
	 * @param tray トレイ
	 */
	public void openDialog(WriteableStock stock, WriteableAdvancedStock advancedStrock, Tray tray) {
		// This form always initializes. The four-argument form with false lets a caller reopen the
		// dialog keeping the previous choices while still replacing the stock and tray references.
		openDialog(stock, advancedStrock, tray, true);
		log.debug("2nd Bias Transfer Volatage open - Tray " + tray);
	}

	/**
	 * 2次転写電圧試し刷り指定画面を開きます。
	 * 
	 * @param stock 用紙属性
	 * @param advancedStrock 用紙属性（管理）
	 * @param tray トレイ
	 * @param isInitialize 初期化フラグ
	 */
	public void openDialog(WriteableStock stock, WriteableAdvancedStock advancedStrock, Tray tray, boolean isInitialize) {
		// These references are read later by reflectData, the title and message builders and the
		// job handler, so they must be set before initialize runs. A null tray switches every
		// isFromRML check to combo box mode.
		this.stock = stock;
		this.advancedStock = advancedStrock;
		this.tray = tray;
		// When false, the radio buttons, spinners, tray entries, title and message keep what the
		// previous opening set; only the stored stock and tray references change.
		if (isInitialize) {
			initialize();
		}
		ViewUtils.scrollToTop(this.getContentPane());
		// Registering Print as the root pane's default button makes Enter run doTestPrint while
		// the dialog has focus.
		this.getRootPane().setDefaultButton(printButton);

		ViewUtils.toCenterOnBasicFrame(this);
		setVisible(true);

		// In combo mode focus goes to the tray combo box. With a fixed tray that combo box is
		// hidden, so focus goes to the single-side radio button instead.
		if (isFromRML()) {
			// フォーカスを設定
			trayComboBox.requestFocus();
		} else {
			// フォーカスを設定
			side1RadioButton.requestFocus();
		}

	}

	/**
	 * 初期化
	 */
	private void initialize() {
		// データを初期化
		initializeData();
	}

	/**
	 * データ初期化
	 */
	private void initializeData() {

		// トレイ情報をセット
		initializeTrayItems();

		// タイトルを設定
		setTitle(getTitleText());

		// メッセージを設定
		messageAreaLabel.setText(getMessageAreaText());

		// ラジオボタン
		side1RadioButton.setSelected(true);

		// Sides2有効変更
		changeSides2Enable(false);

		// スピナー
		side1Spinner.setValue(advancedStock
				.getSecondTransferVoltageRangeForSamplePrint(AdvancedStock.SecondTransferVoltageSide.SIDE1));
		// Both spinners load the stored step for their side from the advanced stock, and the
		// change listeners from the create methods recompute each side's percentage labels when
		// the value changes. Side 2 is loaded even though it starts disabled, so switching to both
		// sides shows its stored step.
		side2Spinner.setValue(advancedStock
				.getSecondTransferVoltageRangeForSamplePrint(AdvancedStock.SecondTransferVoltageSide.SIDE2));

		// Stock詳細表示
		updateStockDetails();

		// 用紙向き
		updateFeedDirection();

	}

	/**
	 * トレイ情報を設定します
	 */
	private void initializeTrayItems() {
		// Each tray number is registered with two resource keys. The first becomes the combo box
		// entry or text field text through getSelectedTrayName. The second is the tray number name
		// inserted into the title and message through getSelectedTrayNo. All eight registrations
		// run on every initialized opening.
		selectableTray.put(
				Tray.TrayNo.TRAY1,
				"SecondTransferVoltageTestPrintDialog_trayComboBox-Tray1String",
				"SecondTransferVoltageTestPrintDialog_trayNoTray1String");
		selectableTray.put(
				Tray.TrayNo.TRAY2,
				"SecondTransferVoltageTestPrintDialog_trayComboBox-Tray2String",
				"SecondTransferVoltageTestPrintDialog_trayNoTray2String");
		selectableTray.put(
				Tray.TrayNo.TRAY3,
				"SecondTransferVoltageTestPrintDialog_trayComboBox-Tray3String",
				"SecondTransferVoltageTestPrintDialog_trayNoTray3String");
		selectableTray.put(
				Tray.TrayNo.MSI,
				"SecondTransferVoltageTestPrintDialog_trayComboBox-MSIString",
				"SecondTransferVoltageTestPrintDialog_trayNoMSIString");
		selectableTray.put(
				Tray.TrayNo.HCF1_1,
				"SecondTransferVoltageTestPrintDialog_trayComboBox-HCF1_1String",
				"SecondTransferVoltageTestPrintDialog_trayNoHCF1_1String");
		selectableTray.put(
				Tray.TrayNo.HCF1_2,
				"SecondTransferVoltageTestPrintDialog_trayComboBox-HCF1_2String",
				"SecondTransferVoltageTestPrintDialog_trayNoHCF1_2String");
		selectableTray.put(
				Tray.TrayNo.HCF2_1,
				"SecondTransferVoltageTestPrintDialog_trayComboBox-HCF2_1String",
				"SecondTransferVoltageTestPrintDialog_trayNoHCF2_1String");
		selectableTray.put(
				Tray.TrayNo.HCF2_2,
				"SecondTransferVoltageTestPrintDialog_trayComboBox-HCF2_2String",
				"SecondTransferVoltageTestPrintDialog_trayNoHCF2_2String");

		// トレイNo.によって、ComboBoxを作成するか、又は、TextFieldを作成するかを変える
		if (isFromRML()) {
			// The combo box is cleared first because this runs on every initialized opening;
			// otherwise the trays would be appended again each time.
			trayComboBox.removeAllItems();
			// Entries follow the order of TrayUtils.getTrayListForTestPrint. getTrayNo maps the
			// selected index back through TrayUtils.getTrayNoForTestPrint, so both must list the
			// trays in the same order.
			ArrayList<Tray.TrayNo> trays = TrayUtils.getTrayListForTestPrint();

			for (Tray.TrayNo tray : trays) {
				trayComboBox.addItem(selectableTray.getSelectedTrayName(tray));
			}
			// Selecting the first entry can fire the combo box's item listener, which refreshes
			// the stock details and paper direction for that tray.
			trayComboBox.setSelectedIndex(0);
			trayComboBox.setVisible(true);
			trayTextField.setVisible(false);
		} else {
			// With a fixed tray only its name is shown, in the read-only, non-focusable text
			// field, and the combo box is hidden.
			trayTextField.setText(selectableTray.getSelectedTrayName(tray.getTrayNo()));
			trayComboBox.setVisible(false);
			trayTextField.setVisible(true);
		}
	}

	/**
	 * タイトルを取得します
	 * 
	 * @return タイトル
	 */
	protected MString getTitleText() {
		// Without a tray the title uses a resource with no placeholder. With a tray, the tray
		// number name is passed as the only argument of the formatted resource.
		if (isFromRML()) {
			return new ResourceMString("SecondTransferVoltageTestPrintDialog_titleWithoutTrayString");
		}
		// トレイ名称
		MString trayNoName = selectableTray.getSelectedTrayNo(this.tray.getTrayNo());
		MString arguments = new ResourceMString("SecondTransferVoltageTestPrintDialog_titleWithTrayString");
		MString[] params = { trayNoName };
		return new FormattedCompositeMString(arguments, params);
	}

	private MString getMessageAreaText() {
		// Built like getTitleText but from the message resources. It produces the text placed in
		// the scrollable message label.
		if (isFromRML()) {
			return new ResourceMString("SecondTransferVoltageTestPrintDialog_messageWithoutTrayString");
		}
		// トレイ名称
		MString trayNoName = selectableTray.getSelectedTrayNo(this.tray.getTrayNo());
		MString arguments = new ResourceMString("SecondTransferVoltageTestPrintDialog_messageWithTrayString");
		MString[] params = { trayNoName };
		return new FormattedCompositeMString(arguments, params);
	}

	/**
	 * Sides2のコンポーネントを有効化:無効化します
	 * 
	 * @param sides1and2RadioButton ボタンが押された場合True 押されていない場合False
	 */
	private void changeSides2Enable(boolean sides1and2RadioButton) {
		// The flag is true only from the both-sides radio button. Disabling side2Spinner matters
		// beyond appearance, because reflectData writes a side 2 step only while that spinner is
		// enabled.
		side2SpinnerLabel.setEnabled(sides1and2RadioButton);
		side2Spinner.setEnabled(sides1and2RadioButton);
		side2SpinnerRangeLabel.setEnabled(sides1and2RadioButton);
		side2ChangePercentageLabel.setEnabled(sides1and2RadioButton);
		side2PrintLabel.setEnabled(sides1and2RadioButton);
		side2PrintImageLabel.setEnabled(sides1and2RadioButton);
		// All sixteen side 2 percentage labels follow the same enabled state as the other side 2
		// controls.
		for (ChangePercentageLabel label : side2ChangeValueList) {
			label.setEnabled(sides1and2RadioButton);
		}
	}

	/**
	 * 背景画面を生成します
	 * 
	 * @return 背景画面
	 */
	private Container createContentPane() {
		JPanel contentPane = new JPanel();
		// Size and preferred size both come from the same resource entry, so the dialog's
		// dimensions are set by resources rather than by its contents.
		contentPane.setSize(new ResourcePosition(
				"SecondTransferVoltageTestPrintDialog_secondTransferVoltageTestPrintDialog")
				.getSize());
		contentPane.setPreferredSize(new ResourcePosition(
				"SecondTransferVoltageTestPrintDialog_secondTransferVoltageTestPrintDialog")
				.getSize());
		// With no layout manager, each child needs bounds of its own. These are set in its create
		// method or, for the feed radio buttons and percentage labels, in this method.
		contentPane.setLayout(null);
		contentPane.setName("LevelThreeWindow");

		// 順番に配置していく
		contentPane.add(messageAreaScrollPane);

		contentPane.add(trayLabel);
		contentPane.add(trayComboBox);
		contentPane.add(trayTextField);

		contentPane.add(sidesImagedRadioButtonsLabel);
		// Grouping makes the two sides radio buttons mutually exclusive, so
		// getJobInfoDupModeModelValue finds exactly one of them selected once initializeData has
		// selected side 1.
		ButtonGroup group = new ButtonGroup();
		group.add(side1RadioButton);
		group.add(sides1and2RadioButton);
		contentPane.add(side1RadioButton);
		contentPane.add(sides1and2RadioButton);

		contentPane.add(stockDetailsPanel);
		
		// 用紙向きのラジオボタンを配置
		stockDetailsPanel.getLongEdgeFeedRadioButton().setBounds(
				new ResourcePosition("SecondTransferVoltageTestPrintDialog_longEdgeFeedRadioButton-Rect"));
		// The feed direction radio buttons belong to the stock details panel but are added
		// straight to this pane at resource positions. Like the dialog's own controls, they get
		// the Escape handler.
		stockDetailsPanel.getLongEdgeFeedRadioButton().addKeyListener(new EscapeKeyAdapter());
		contentPane.add(stockDetailsPanel.getLongEdgeFeedRadioButton());
		stockDetailsPanel.getShortEdgeFeedRadioButton().setBounds(
				new ResourcePosition("SecondTransferVoltageTestPrintDialog_shortEdgeFeedRadioButton-Rect"));
		stockDetailsPanel.getShortEdgeFeedRadioButton().addKeyListener(new EscapeKeyAdapter());
		contentPane.add(stockDetailsPanel.getShortEdgeFeedRadioButton());

		// side1
		contentPane.add(side1GroupBoxPanel);
		contentPane.add(side1SpinnerLabel);
		contentPane.add(side1Spinner);
		contentPane.add(side1SpinnerRangeLabel);
		contentPane.add(side1ChangePercentageLabel);
		contentPane.add(side1PrintLabel);
		// Creates one label per coefficient, sixteen in all, and keeps them in
		// side1ChangeValueList so the side 1 spinner listener can rewrite their text. Each label
		// is placed 25 pixels right of the previous one.
		for (int i = 0; i < CHANGE_PERCENTAGE_ARRAY.length; i++) {
			ChangePercentageLabel label = createSide1PrintValue(i, CHANGE_PERCENTAGE_ARRAY[i]);
			side1ChangeValueList.add(label);
			contentPane.add(label);
		}
		contentPane.add(side1PrintImageLabel);

		// side2
		contentPane.add(side2GroupBoxPanel);
		contentPane.add(side2SpinnerLabel);
		contentPane.add(side2Spinner);
		contentPane.add(side2SpinnerRangeLabel);
		contentPane.add(side2ChangePercentageLabel);
		contentPane.add(side2PrintLabel);
		// Builds the side 2 row the same way, into side2ChangeValueList, which the side 2 spinner
		// listener and changeSides2Enable both walk.
		for (int i = 0; i < CHANGE_PERCENTAGE_ARRAY.length; i++) {
			ChangePercentageLabel label = createSide2PrintValue(i, CHANGE_PERCENTAGE_ARRAY[i]);
			side2ChangeValueList.add(label);
			contentPane.add(label);
		}
		contentPane.add(side2PrintImageLabel);

		// 基本パーツ
		contentPane.add(baseSeparator);
		// The help, print and cancel buttons are added last, after the separator, in the same
		// absolute layout.
		contentPane.add(helpButton);

		contentPane.add(printButton);
		contentPane.add(cancelButton);
		return contentPane;
	}

	/**
	 * messageAreaラベルを生成します
	 * 
	 * @return messageAreaラベル
	 */
	private MLabel createMessageAreaLabel() {
		// The font is taken from the no-tray message resource in both modes. The text itself is
		// set later by initializeData, and the label aligns to the top so short messages start at
		// the top of the scroll pane.
		MLabel messageAreaLabel = new MLabel();
		messageAreaLabel.setFont(new ResourceMString(
				"SecondTransferVoltageTestPrintDialog_messageWithoutTrayString").getMFont());
		messageAreaLabel.setVerticalAlignment(JLabel.TOP);
		messageAreaLabel.setForeground(XeroxThemeColors.WHITE);
		return messageAreaLabel;
	}

	/**
	 * messageAreaScrollPaneを生成します
	 * 
	 * @return messageAreaScrollPane
	 */
	private JScrollPane createMessageAreaScrollPane() {
		// The message label is the viewport's view, so a long message scrolls vertically, while
		// horizontal scrolling is turned off. The pane takes no focus.
		JScrollPane messageAreaScrollPane = new JScrollPane();
		messageAreaScrollPane.setBounds(new ResourcePosition(
				"SecondTransferVoltageTestPrintDialog_messageAreaScrollPane"));
		messageAreaScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		messageAreaScrollPane.getViewport().setView(messageAreaLabel);
		messageAreaScrollPane.setName("MassageAreaScrollPane");
		messageAreaScrollPane.setFocusable(false);
		return messageAreaScrollPane;
	}

	/**
	 * trayLabel生成します
	 * 
	 * @return trayLabel
	 */
	private MLabel createTrayLabel() {
		MLabel trayLabel = new MLabel("SecondTransferVoltageTestPrintDialog_trayLabel");
		return trayLabel;
	}

	/**
	 * traySelectionComboBoxを生成します
	 * 
	 * @return traySelecitonComboBox
	 */
	private MComboBox createTraySelectionComboBox() {
		// The combo box starts hidden. initializeTrayItems shows it only when no tray was passed
		// to openDialog.
		MComboBox traySelectionComboBox = new MComboBox("SecondTransferVoltageTestPrintDialog_trayComboBox");
		traySelectionComboBox.setFont(new ResourceMString("SecondTransferVoltageTestPrintDialog_trayComboBox-Tray1String").getMFont());
		traySelectionComboBox.addKeyListener(new EscapeKeyAdapter());
		traySelectionComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// A selection change delivers events for both the deselected and the newly
				// selected entry. Reacting only to SELECTED refreshes the stock details and
				// direction once per change.
				if (ItemEvent.SELECTED == e.getStateChange()) {
					updateStockDetails();
					updateFeedDirection();
				}
			}
		});
		traySelectionComboBox.setVisible(false);
		return traySelectionComboBox;
	}

	/**
	 * Stock詳細を更新します
	 */
	private void updateStockDetails() {
		// In combo mode the tray is fetched from the model by the selected tray number, and its
		// enabled state comes from there. With a fixed tray, the passed Tray object is used
		// directly. A configuration error from the model is rethrown as an unchecked
		// ViewRuntimeException.
		Tray.TrayNo trayNo = null;
		if (isFromRML()) {
			trayNo = this.getTrayNo();
			Tray tray;
			try {
				tray = Model.getInstance().getIOT().getTray(trayNo);
				stockDetailsPanel.changeTrayEnable(tray.isEnable());
			} catch (IllegalConfigurationException e) {
				throw new ViewRuntimeException(e);
			}
		} else {
			trayNo = this.tray.getTrayNo();
			stockDetailsPanel.changeTrayEnable(this.tray.isEnable());
		}
		// The same stock is shown whichever tray is chosen; only the tray number and the enabled
		// state passed to the panel differ.
		stockDetailsPanel.update(this.stock, trayNo);
	}

	/**
	 * トレイの用紙向きをラジオボタンに設定します
	 */
	private void updateFeedDirection() {
		// The tray's direction is copied only when both feed radio buttons are enabled; otherwise
		// the current selection is left as it is.
		if (stockDetailsPanel.getLongEdgeFeedRadioButton().isEnabled()
				&& stockDetailsPanel.getShortEdgeFeedRadioButton().isEnabled()) {
			if (isFromRML()) {
				try {
					// In combo mode the orientation is read from the model's tray for the selected
					// entry, with configuration errors wrapped as ViewRuntimeException like in
					// updateStockDetails.
					Tray.PaperDirection pDir = Model.getInstance().getIOT().getTray(this.getTrayNo())
							.getPaperOrientation();
					this.setPaperOrientationRadio(pDir);
				} catch (IllegalConfigurationException e) {
					throw new ViewRuntimeException(e);
				}
			} else {
				this.setPaperOrientationRadio(this.tray.getPaperOrientation());
			}
		}
	}

	private void setPaperOrientationRadio(Tray.PaperDirection pDir) {
		// Only LEF selects long edge feed. Any other value, including null, selects short edge
		// feed.
		if (Tray.PaperDirection.LEF == pDir) {
			stockDetailsPanel.getLongEdgeFeedRadioButton().setSelected(true);
		} else {
			stockDetailsPanel.getShortEdgeFeedRadioButton().setSelected(true);
		}
	}

	/**
	 * ComboBoxのTrayNoを取得します
	 * 
	 * @return TrayNo
	 */
	private Tray.TrayNo getTrayNo() {
		// Converts the combo box index into a tray number through the same ordering used to fill
		// the combo box.
		return TrayUtils.getTrayNoForTestPrint(trayComboBox.getSelectedIndex());
	}

	/**
	 * traySelectionTextFieldを生成します
	 * 
	 * @return traySelectionTextField
	 */
	private MTextField createTraySelectionTextField() {
		// The text field is read-only, unfocusable and hidden at first. initializeTrayItems shows
		// it only when a fixed tray is given.
		MTextField traySelectionTextField = new MTextField("SecondTransferVoltageTestPrintDialog_trayTextField");
		traySelectionTextField.setEditable(false);
		traySelectionTextField.setVisible(false);
		traySelectionTextField.setFocusable(false);
		return traySelectionTextField;
	}

	/**
	 * stockDetailsPanel生成します
	 * 
	 * @return stockDetailsPanel
	 */
	private StockDetailsPanel createStockDetailsPanel() {
		StockDetailsPanel stockDetailsPanel = new StockDetailsPanel();
		// The panel's comment is hidden and paper direction selection is turned on for this
		// dialog.
		stockDetailsPanel.setBounds(
				new ResourcePosition("SecondTransferVoltageTestPrintDialog_stockDetailsPanel"));
		stockDetailsPanel.setTitle(new ResourceMString("SecondTransferVoltageTestPrintDialog_stockDetailsPanel"));
		stockDetailsPanel.setCommentVisible(false);
		stockDetailsPanel.setPaperDirectionEnabled(true);
		return stockDetailsPanel;
	}

	/**
	 * sidesImagedRadioButtonsLabel生成します
	 * 
	 * @return sidesImagedRadioButtonsLabel
	 */
	private MLabel createSidesImagedRadioButtonsLabel() {
		MLabel sidesImagedRadioButtonsLabel = new MLabel(
				"SecondTransferVoltageTestPrintDialog_sidesImagedRadioButtonsLabel");
		return sidesImagedRadioButtonsLabel;
	}

	/**
	 * side1RadioButtonを生成します
	 * 
	 * @return side1RadioButton
	 */
	private MRadioButton createSide1RadioButton() {
		// The button is assigned to its field and also returned, so the field initializer stores
		// the same object. Choosing one side disables every side 2 control.
		side1RadioButton = new MRadioButton("SecondTransferVoltageTestPrintDialog_side1RadioButton");
		side1RadioButton.addKeyListener(new EscapeKeyAdapter());
		side1RadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changeSides2Enable(false);
			}
		});
		return side1RadioButton;
	}

	/**
	 * Sides1and2RadioButtonを生成します
	 * 
	 * @return sides1and2RadioButton
	 */
	private MRadioButton createSides1and2RadioButton() {
		// Choosing both sides enables every side 2 control, including the spinner whose enabled
		// state reflectData checks.
		sides1and2RadioButton = new MRadioButton("SecondTransferVoltageTestPrintDialog_sides1and2RadioBox");
		sides1and2RadioButton.addKeyListener(new EscapeKeyAdapter());
		sides1and2RadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				changeSides2Enable(true);
			}
		});
		return sides1and2RadioButton;
	}

	/**
	 * side1GroupBoxPanel生成します
	 * 
	 * @return side1GroupBoxPanel
	 */
	private JPanel createSide1GroupBoxPanel() {
		JPanel side1GroupBoxPanel = new JPanel();
		side1GroupBoxPanel.setBounds(
				new ResourcePosition("SecondTransferVoltageTestPrintDialog_side1GroupBoxPanel"));
		ResourceMString str = new ResourceMString("SecondTransferVoltageTestPrintDialog_side1GroupBoxPanel");
		// Both side group boxes get the same kind of titled etched border, with the title text
		// from the panel's resource key.
		side1GroupBoxPanel.setBorder(createTitledBorder(str));
		return side1GroupBoxPanel;
	}

	private Border createTitledBorder(ResourceMString str) {
		// The title font comes from the same resource string as the title text. The border draws
		// an etched line with a black title.
		MTitledBorder border = new MTitledBorder(str, str.getMFont());
		border.setBorder(BorderFactory.createEtchedBorder());
		border.setTitleColor(Color.BLACK);
		return border;
	}

	/**
	 * side1SpinnerLabel生成します
	 * 
	 * @return side1SpinnerLabel
	 */
	private MLabel createSide1SpinnerLabel() {
		MLabel side1SpinnerLabel = new MLabel("SecondTransferVoltageTestPrintDialog_side1SpinnerLabel");
		return side1SpinnerLabel;
	}

	/**
	 * side1Spinnerを生成します
	 * 
	 * @return side1Spinner
	 */
	private SoundableSpinner createSide1Spinner() {
		// The model starts at 3 and allows 0 to 50 in steps of 1. The two-digit format holds the
		// largest value, 50.
		SoundableSpinnerModel model =
				new SoundableSpinnerModel(SPINNER_DEFAULT, SPINNER_MIN, SPINNER_MAX, SPINNER_STEP);
		side1Spinner = new SoundableSpinner(model);
		SoundableSpinnerEditor editor =
				new SoundableSpinnerEditor(side1Spinner, SPINNER_FORMAT, 2);
		side1Spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());
		side1Spinner.setEditor(editor);
		side1Spinner.setBounds(
				new ResourcePosition("SecondTransferVoltageTestPrintDialog_side1Spinner"));
		// Every change recomputes the side 1 percentage labels from the spinner's integer value.
		// For example, a value of 4 shows -20, -16, -12, -8, -4, 0, 4 and so on up to 40 across
		// the sixteen labels.
		side1Spinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				updateChangePercentage(side1ChangeValueList,
						getSpinnerIntValue(side1Spinner));
			}
		});
		return side1Spinner;
	}

	/**
	 * スピナーの値をint型に変換して返す。
	 * 
	 * @return SoundableSpinnerの値
	 */
	protected int getSpinnerIntValue(SoundableSpinner spinner) {
		// Both Integer and Double values are accepted. A Double is truncated toward zero by
		// intValue, so 3.7 gives 3, and any other type raises ViewRuntimeException.
		Object value = spinner.getValue();
		if (value instanceof Integer) {
			return ((Integer) value).intValue();
		} else if (value instanceof Double) {
			return ((Double) value).intValue();
		} else {
			throw new ViewRuntimeException("unsupported class: " + value.getClass());
		}
	}

	/**
	 * 変化%のラベルを更新します
	 * @param list 対象のlist
	 * @param change スピナーの値
	 *
	 */
	private void updateChangePercentage (List<ChangePercentageLabel> list , int change) {
		// Each label shows the spinner value times its fixed coefficient, clamped to the allowed
		// range. For a value of 20, coefficient -5 gives -100, which is clamped to -90; -4 gives
		// -80; and 10 gives 200, exactly the upper limit.
		for (ChangePercentageLabel label : list) {
			int value = adjustChangePercentageValue(change * label.getChangePercentage());
			label.setText(new FixMString(Integer.toString(value)));
		}
	}

	/**
	 * 変化%の値を-90〜200の範囲に補正した値を取得します
	 * @param changePercentageParam 変化%の値
	 * @return 補正した値
	 */
	private int adjustChangePercentageValue(int changePercentageParam) {
		// With spinner values 0 to 50 and coefficients -5 to 10, raw products run from -250 to
		// 500, so both bounds can be hit. For a value of 50, coefficient 5 gives 250, which
		// becomes 200, and -2 gives -100, which becomes -90.
		int changePercentage = changePercentageParam;
		// 下限値
		if (changePercentage < LOWER_ADJUST_VALUE) {
			changePercentage = LOWER_ADJUST_VALUE;
		// 上限値
		} else if (changePercentage > UPPER_ADJUST_VALUE) {
			changePercentage = UPPER_ADJUST_VALUE;
		}
		return changePercentage;
	}

	/**
	 * side1SpinnerRangeLabel生成します
	 * 
	 * @return side1SpinnerRangeLabel
	 */
	private MLabel createSide1SpinnerRangeLabel() {
		// The side 1 step's range text comes entirely from its resource key.
		MLabel side1SpinnerRangeLabel = new MLabel("SecondTransferVoltageTestPrintDialog_side1SpinnerRangeLabel");
		return side1SpinnerRangeLabel;
	}

	/**
	 * side1ChangePercentageLabel生成します
	 * 
	 * @return side1ChangePercentageLabel
	 */
	private MLabel createSide1ChangePercentageLabel() {
		MLabel side1ChangePercentageLabel = new MLabel(
				"SecondTransferVoltageTestPrintDialog_side1ChangePercentageLabel");
		return side1ChangePercentageLabel;
	}

	/**
	 * side1PrintLabel生成します
	 * 
	 * @return side1PrintLabel
	 */
	private MLabel createSide1PrintLabel() {
		MLabel side1PrintLabel = new MLabel("SecondTransferVoltageTestPrintDialog_side1PrintLabel");
		return side1PrintLabel;
	}

	/**
	 * side1ChangePercentageValue
	 * @param index 表示位置のインデックス
	 * @param changePercentage スピナーの値に掛ける係数
	 * @return side1PrintValue
	 */
	private ChangePercentageLabel createSide1PrintValue(int index, int changePercentage) {
		// The coefficient is fixed when the label is created. All labels in the row share one
		// resource's y, width, height and font, while x grows by 25 pixels per index: index 0 sits
		// at the resource x and index 15 at x plus 375.
		ChangePercentageLabel side1PrintValue = new ChangePercentageLabel(changePercentage);
		ResourcePosition position = new ResourcePosition(
				"SecondTransferVoltageTestPrintDialog_side1ChangePercentageValueLabel");
		side1PrintValue.setFont(new ResourceMString(
				"SecondTransferVoltageTestPrintDialog_side1ChangePercentageValueLabel").getMFont());
		side1PrintValue.setBounds((int) position.getX() + 25 * index, (int) position.getY(),
						(int) position.getWidth(), (int) position.getHeight());
		return side1PrintValue;
	}

	/**
	 * side1PrintImageLabel生成します
	 * 
	 * @return side1PrintImageLabel
	 */
	private JLabel createSide1PrintImageLabel() {
		// The label takes its position from the resource but its width and height from the icon,
		// so the label fits the shared print icon exactly.
		JLabel side1PrintImageLabel = new JLabel();
		ResourcePosition position =
				new ResourcePosition("SecondTransferVoltageTestPrintDialog_side1PrintImageLabel");
		side1PrintImageLabel.setIcon(PRINT_ICON);
		side1PrintImageLabel.setBounds((int) position.getX(), (int) position.getY(),
				PRINT_ICON.getIconWidth(), PRINT_ICON.getIconHeight());
		return side1PrintImageLabel;
	}

	/**
	 * side2GroupBoxPanel生成します
	 * 
	 * @return side2GroupBoxPanel
	 */
	private JPanel createSide2GroupBoxPanel() {
		JPanel side2GroupBoxPanel = new JPanel();
		side2GroupBoxPanel.setBounds(
				new ResourcePosition("SecondTransferVoltageTestPrintDialog_side2GroupBoxPanel"));
		ResourceMString str = new ResourceMString("SecondTransferVoltageTestPrintDialog_side2GroupBoxPanel");
		side2GroupBoxPanel.setBorder(createTitledBorder(str));
		return side2GroupBoxPanel;
	}

	/**
	 * side2SpinnerLabel生成します
	 * 
	 * @return side2SpinnerLabel
	 */
	private MLabel createSide2SpinnerLabel() {
		// Unlike most side 1 creators, the side 2 creators assign their field directly before
		// returning; the field initializer then stores the same object again.
		side2SpinnerLabel = new MLabel("SecondTransferVoltageTestPrintDialog_side2SpinnerLabel");
		return side2SpinnerLabel;
	}

	/**
	 * side2Spinnerを生成します
	 * 
	 * @return side2Spinner
	 */
	private SoundableSpinner createSide2Spinner() {
		SoundableSpinnerModel model =
				new SoundableSpinnerModel(SPINNER_DEFAULT, SPINNER_MIN, SPINNER_MAX, SPINNER_STEP);
		// The side 2 spinner uses the same default and range as side 1. Its listener rewrites only
		// side2ChangeValueList.
		side2Spinner = new SoundableSpinner(model);
		SoundableSpinnerEditor editor =
				new SoundableSpinnerEditor(side2Spinner, SPINNER_FORMAT, 2);
		side2Spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());
		side2Spinner.setEditor(editor);
		side2Spinner.setBounds(
				new ResourcePosition("SecondTransferVoltageTestPrintDialog_side2Spinner"));
		side2Spinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				updateChangePercentage(side2ChangeValueList,
						getSpinnerIntValue(side2Spinner));
			}
		});
		return side2Spinner;
	}

	/**
	 * side2SpinnerRangeLabel生成します
	 * 
	 * @return side2SpinnerRangeLabel
	 */
	private MLabel createSide2SpinnerRangeLabel() {
		side2SpinnerRangeLabel = new MLabel("SecondTransferVoltageTestPrintDialog_side2SpinnerRangeLabel");
		return side2SpinnerRangeLabel;
	}

	/**
	 * side2ChangePercentageLabel生成します
	 * 
	 * @return side2ChangePercentageLabel
	 */
	private MLabel createSide2ChangePercentageLabel() {
		side2ChangePercentageLabel = new MLabel(
				"SecondTransferVoltageTestPrintDialog_side2ChangePercentageLabel");
		return side2ChangePercentageLabel;
	}

	/**
	 * side2PrintLabel生成します
	 * 
	 * @return side2PrintLabel
	 */
	private MLabel createSide2PrintLabel() {
		side2PrintLabel = new MLabel("SecondTransferVoltageTestPrintDialog_side2PrintLabel");
		return side2PrintLabel;
	}

	/**
	 * side2ChangePercentageValue
	 * @param index 表示位置のインデックス
	 * @param changePercentage スピナーの値に掛ける係数
	 * @return label
	 */
	private ChangePercentageLabel createSide2PrintValue(int index, int changePercentage) {
		// Uses the same rule as side 1, starting from the side 2 resource position and moving 25
		// pixels right per index.
		ChangePercentageLabel side2PrintValue = new ChangePercentageLabel(changePercentage);
		ResourcePosition position = new ResourcePosition(
				"SecondTransferVoltageTestPrintDialog_side2ChangePercentageValueLabel");
		side2PrintValue.setFont(new ResourceMString(
				"SecondTransferVoltageTestPrintDialog_side2ChangePercentageValueLabel").getMFont());
		side2PrintValue.setBounds((int) position.getX() + 25 * index, (int) position.getY(),
						(int) position.getWidth(), (int) position.getHeight());
		return side2PrintValue;
	}

	/**
	 * side2PrintImageLabel生成します
	 * 
	 * @return side2PrintImageLabel
	 */
	private JLabel createSide2PrintImageLabel() {
		// Side 2 shows the same print icon, sized to the icon like side 1.
		side2PrintImageLabel = new JLabel();
		ResourcePosition position =
			new ResourcePosition("SecondTransferVoltageTestPrintDialog_side2PrintImageLabel");
		side2PrintImageLabel.setIcon(PRINT_ICON);
		side2PrintImageLabel.setBounds((int) position.getX(), (int) position.getY(),
				PRINT_ICON.getIconWidth(), PRINT_ICON.getIconHeight());
		return side2PrintImageLabel;
	}

	/**
	 * baseSeparator生成します
	 * 
	 * @return baseSeparator
	 */
	private JSeparator createBaseSeparator() {
		// The separator's name and bounds come from fixed strings and a resource position.
		JSeparator baseSeparator = new JSeparator(SwingConstants.HORIZONTAL);
		baseSeparator.setName("HorizontalSeparator");
		baseSeparator.setBounds(
				new ResourcePosition("SecondTransferVoltageTestPrintDialog_baseSeparator"));
		return baseSeparator;
	}

	/**
	 * helpButtonを生成します
	 * 
	 * @return helpButton
	 */
	private MButton createHelpButton() {
		// The help button opens the test_print1.html help page through HelpKit, and Escape on it
		// cancels like the other controls.
		MButton helpButton = new MButton("CommonText_HelpButton");
		helpButton.setBounds(new ResourcePosition("SecondTransferVoltageTestPrintDialog_helpButton"));
		helpButton.addKeyListener(new EscapeKeyAdapter());
		helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HelpKit.getInstance().openDialog("test_print1.html");
			}
		});
		return helpButton;
	}

	/**
	 * printButtonを生成します
	 * 
	 * @return printButton
	 */
	private MButton createPrintButton() {
		// This button is also the root pane default button, so Enter runs the same doTestPrint.
		MButton printButton = new MButton("SecondTransferVoltageTestPrintDialog_printButton");
		printButton.addKeyListener(new EscapeKeyAdapter());
		printButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doTestPrint();
			}
		});
		return printButton;
	}

	/**
	 * 印刷の処理を実行します
	 */
	protected void doTestPrint() {
		// Steps run in this order: create the job, write its info, stop the timers, start the job,
		// then show the progress dialog. If create or write fails, the job never starts.
		try {

			// ToolsJob生成・Start
			if (isFromRML()) {
				// In combo mode the job is created without a tray, and reflectData later sets the
				// job's tray number from the combo box. With a fixed tray, the tray is passed at
				// creation.
				ToolsJobManager.createToolsJob(ToolsJob.Type.SECOND_XFER_VOLTAGE_SAMPLEPRINT);
			} else {
				ToolsJobManager.createToolsJob(ToolsJob.Type.SECOND_XFER_VOLTAGE_SAMPLEPRINT, tray);
			}
			// The job info is written before start so the job uses the chosen sides, steps,
			// direction and tray. The timers stop only after the write succeeds.
			reflectData();
			timerStop();
			// The handler is notified when the job ends, and the progress dialog is opened right
			// after start.
			ToolsJobManager.start(new SecondTransferVoltageTestPrintHandler());
			log.debug("Second Transfer Voltage Test Print started.");
			// 試し刷り中メッセージを表示
			TestPrintProgressDialog.getInstance().openDialog();

		} catch (StartConflictException e) {
			// ジョブ開始競合エラー
			timerStart();
			// On a start conflict the countdown timers restart and the conflict dialog gets the
			// tray number from the current tools job info. The job is then destroyed, but this
			// dialog stays open.
			StartConflictUtil.openStartConflictDialog(
					e.getStartConflict(),
					ToolsJobManager.getToolsJobInfo().getTrayNo());

			this.destory();

		} catch (ModelException e) {
			// On any other model error the timers restart, an error popup is shown and the dialog
			// is cancelled. The stock library dialog in combo mode, or the tray properties window
			// for the fixed tray, is also disposed.
			log.debug("result : " + e);
			timerStart();
			DataErrorPopup.showTestPrintStartNGErrorPopup();
			doCancelAction();
			if (isFromRML()) {
				ManageStockLibraryDialog.getInstance().dispose();
			} else {
				TrayPropertiesManager.getInstance().getTrayProperties(tray.getTrayNo()).dispose();
			}
		}

	}

	/**
	 * カウントダウンタイマを再トリガします。
	 */
	protected void timerStart() {
		// Restarts the four countdown timers (auto logoff, CE mode off, auto close tray and auto
		// pause), matching the ones timerStop stops.
		TimerKit.fireAutoLogoffTimerStartListener(this);
		TimerKit.fireCEModeOffTimerStartListener(this);
		TimerKit.fireAutoCloseTrayTimerStartListener(this);
		TimerKit.fireAutoPauseTimerStartListener(this);
	}

	/**
	 * カウントダウンタイマを停止します。
	 */
	protected void timerStop() {
		// Stops the same four timers, with this dialog as the source, while the sample print runs.
		TimerKit.fireAutoLogoffTimerStopListener(this);
		TimerKit.fireCEModeOffTimerStopListener(this);
		TimerKit.fireAutoCloseTrayTimerStopListener(this);
		TimerKit.fireAutoPauseTimerStopListener(this);
	}

	/**
	 * 選択されたTrayNoを返す
	 */
	protected Tray.TrayNo getSelectedTrayNo() {
		// Returns the combo box selection in combo mode, or the fixed tray's number otherwise.
		if (isFromRML()) {
			return this.getTrayNo();
		} else {
			return tray.getTrayNo();
		}
	}

	/**
	 * 試し刷りジョブのハンドラ
	 * 
	 */
	private class SecondTransferVoltageTestPrintHandler extends ToolsJobHandlerImpl {

		/**
		 * ToolsJob終了時に呼び出されます
		 */
		public void finished(Job.EndFactor endFactor) {
			// Only a completed job continues to the selection dialog. For any other end factor,
			// only the base handling runs.
			super.finished(endFactor);
			if (Job.EndFactor.COMPLETE == endFactor) {
				// The follow-up runs on the event dispatch thread through invokeLater, because it
				// disposes this dialog and opens another.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// 選択画面を表示
						superDispose();
						// The selection dialog receives the single-side flag and both spinner
						// steps, side 2 included even when it was disabled. superDispose bypasses
						// the visibility check in dispose, so this dialog is released even if
						// already hidden.
						getSecondTransferVoltageTestPrintSelectionDialog()
								.openDialog(
										stock,
										advancedStock,
										side1RadioButton.isSelected(),
										getSpinnerIntValue(side1Spinner),
										getSpinnerIntValue(side2Spinner),
										tray);
					}
				});
			}
		}
	}

	/**
	 * 2次転写電圧試し刷り指定画面の終了処理
	 */
	private void superDispose() {
		// Calls the inherited dispose directly, skipping the override below that acts only on a
		// visible dialog.
		super.dispose();
		log.debug("2nd Bias Transfer Volatage Dispose : Test Print finished ");
	}

	/**
	 * 2次転写電圧試し刷り指定画面を閉じます。
	 */
	public void doCancelAction() {
		// Cancel, Escape, window closing and the model-error path all come here, so each removes
		// the pending tools job before disposing.
		this.destory();
		dispose();
		log.debug("2nd Bias Transfer Volatage Dispose");
	}

	/**
	 * ダイアログを閉じます。
	 */
	public void dispose() {
		// A call on a hidden dialog does nothing. superDispose is the way to release the dialog
		// regardless of visibility.
		if (this.isVisible()) {
			superDispose();
		}

	}

	/**
	 * toolsJobInfo.writeされたインスタンスを生成しているため、画面が閉じられる際にtoolsJobを削除します。
	 */
	protected void destory() {
		// Removes the tools job of this sample print type through ToolsJobManager.
		ToolsJobManager.destory(ToolsJob.Type.SECOND_XFER_VOLTAGE_SAMPLEPRINT);
	}

	/**
	 * 試し刷りのToolsJob情報を書き込みモデルに登録します。
	 * 
	 * @throws ModelException 登録時の異常
	 */
	protected void reflectData() throws ModelException {

		// The writable info is filled from the current controls and committed by write. A
		// ModelException thrown by write goes back to doTestPrint's error path.
		WriteableToolsJobInfo wToolsJob = ToolsJobManager.createWriteableToolsJobInfo();
		// dupModeをセットする
		wToolsJob.setDupMode(getJobInfoDupModeModelValue());
		// 用紙情報をセットする
		wToolsJob.setStock(stock);
		// Both the stock and the advanced stock given to openDialog travel with the job, alongside
		// the side 1 step that is always written.
		wToolsJob.setAdvancedStock(advancedStock);
		wToolsJob.setSecondTransferVoltageRange(
				AdvancedStock.SecondTransferVoltageSide.SIDE1,
				getSpinnerIntValue(side1Spinner));
		// The side 2 step is written only while its spinner is enabled, which is only while both
		// sides is selected.
		if (side2Spinner.isEnabled()) {
			wToolsJob.setSecondTransferVoltageRange(
					AdvancedStock.SecondTransferVoltageSide.SIDE2,
					getSpinnerIntValue(side2Spinner));
		}
		// The paper direction comes from the feed radio buttons, which may differ from the tray's
		// stored orientation if the user changed them.
		wToolsJob.setPaperDirection(this.getPaperDirection());
		if (isFromRML()) {
			// Only combo mode sets the tray here, converting the selected tray number into a job
			// tray number; with a fixed tray, the tray was given at job creation.
			wToolsJob.setTrayNo(TrayUtils.getTrayNoToJobTrayNo(this.getTrayNo()));
		}
		wToolsJob.write();
	}

	private Tray.PaperDirection getPaperDirection() {
		// Long edge feed maps to LEF. Otherwise SEF is returned, even if neither button is
		// selected.
		if (stockDetailsPanel.getLongEdgeFeedRadioButton().isSelected()) {
			return Tray.PaperDirection.LEF;
		}
		return Tray.PaperDirection.SEF;
	}

	/**
	 * Jobのduplexデータを取り出します。
	 * 
	 * @return duplexデータ
	 */
	private JobInfo.DupMode getJobInfoDupModeModelValue() {

		// One side maps to SS and both sides to SD. If neither is selected, ViewRuntimeException
		// is thrown.
		if (side1RadioButton.isSelected()) {
			return JobInfo.DupMode.SS;
		} else if (sides1and2RadioButton.isSelected()) {
			return JobInfo.DupMode.SD;
		} else {
			throw new ViewRuntimeException("invalid sides");
		}
	}

	/**
	 * cancelButtonを生成します
	 * 
	 * @return cancelButton
	 */
	private MButton createCancelButton() {
		// Cancel, like Escape and window closing, goes through doCancelAction.
		MButton cancelButton = new MButton("SecondTransferVoltageTestPrintDialog_cancelButton");
		cancelButton.addKeyListener(new EscapeKeyAdapter());
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doCancelAction();
			}
		});
		return cancelButton;
	}

	/**
	 * {@link SecondTransferVoltageTestPrintSelectionDialog}を取得します。
	 * 
	 * @return {@link SecondTransferVoltageTestPrintSelectionDialog}
	 */
	private SecondTransferVoltageTestPrintSelectionDialog getSecondTransferVoltageTestPrintSelectionDialog() {
		// The selection dialog is created lazily on the first completion, with this dialog as its
		// owner, and reused for later completions.
		if (null == secondTransferVoltageTestPrintSelectionDialog) {
			secondTransferVoltageTestPrintSelectionDialog =
					new SecondTransferVoltageTestPrintSelectionDialog(this);
		}
		return secondTransferVoltageTestPrintSelectionDialog;
	}

	/**
	 * ESCapeキー押下でのダイアログCLOSEを実装します
	 * 
	 */
	private class EscapeKeyAdapter extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
			// Escape pressed on any control carrying this adapter cancels the dialog and destroys
			// the pending job; other keys pass through.
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				doCancelAction();
			}
		}
	}

	/**
	 * 変化%のラベル
	 */
	private class ChangePercentageLabel extends MLabel {

		/** serialVersionUID */
		private static final long serialVersionUID = 5738516341505484309L;
		/**
		 * Each label keeps one coefficient from CHANGE_PERCENTAGE_ARRAY for its whole life; only
		 * its text changes.
		 */
		private final int changePercentage;

		/**
		 * コンストラクタ
		 * @param changePercentage changePercentage
		 */
		private ChangePercentageLabel(int changePercentage) {
			// The text is left empty here and is filled in by updateChangePercentage when the
			// spinner value changes.
			this.changePercentage = changePercentage;
		}

		/**
		 * スピナーの値に掛ける係数を取得します
		 * @return スピナーの値に掛ける係数
		 */
		private int getChangePercentage() {
			return this.changePercentage;
		}
	}

	/**
	 * トレイが指定されていない場合trueを返します
	 */
	protected boolean isFromRML() {
		// A null tray means combo mode. Every mode-dependent branch calls this, so openDialog must
		// set the tray before any of them runs.
		return (null == tray);
	}
}

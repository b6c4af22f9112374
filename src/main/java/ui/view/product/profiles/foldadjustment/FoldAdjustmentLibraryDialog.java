/*
 * Shows a dialog where the user chooses whether a product's fold profile is the default one or one
 * picked from a library list, and writes that choice back to the product. openDialog stores the
 * product and the current file name, builds the controls, sets the radio buttons from whether that
 * name matches an existing profile, and then shows the window. Radio-button events enable or
 * disable the list. List-selection events copy the picked profile's name into
 * foldAdjustmentFileName and update the OK button. OK writes either the default profile name or
 * foldAdjustmentFileName to the product. OK, Cancel, window close and ESC in the list all save the
 * panel's table info and dispose the dialog.
 */
package ui.view.product.profiles.foldadjustment;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.DFinFoldFile;
import ui.model.DFinFoldFileManager;
import ui.model.DFinFoldTableColumnInfo;
import ui.model.WriteableAdvancedStock;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.utils.ESCKeyListener;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.ResourceErrorPopup;

/**
 * フォルダアライメントライブラリ画面
 */
public class FoldAdjustmentLibraryDialog extends MDialog {

	// serialVersionUID
	private static final long serialVersionUID = 4959232345641298382L;

	private static final Log log = LogFactory.getLog(FoldAdjustmentLibraryDialog.class);
	// [選択可能プロファイルラベル]
	private MLabel foldAdjustmentLibraryLabel = null;
	// 選択したフォルダアライメントプロファイル名
	private String foldAdjustmentFileName = "";
	// OKボタン
	private MButton okButton;
	// フォルダアライメントプロファイルを設定しないラジオボタン
	private MRadioButton defaultRadioButton = null;
	// ライブラリから選択ラジオボタン
	private MRadioButton selectRadioButton = null;
	// 製品
	private WriteableAdvancedStock mWriteableAdvancedStock = null;
	// フォルダアライメントライブラリパネル
	private FoldAdjustmentLibraryPanel foldAdjustmentLibraryPanel = null;

	/**
	 * フォルダアライメントライブラリダイアログを開く
	 *
	 * @param writeableAdvancedStock
	 *            製品
	 * @param fileName
	 *            選択したフォルダアライメントファイル名
	 */
	public void openDialog(WriteableAdvancedStock writeableAdvancedStock, String fileName) {
		// 選択したフォルダアライメントプロファイル名
		this.foldAdjustmentFileName = fileName;
		// 製品
		this.mWriteableAdvancedStock = writeableAdvancedStock;

		// The order matters: initialize creates okButton, the label and the radio buttons, so
		// setting the default button and the radio state before it would hit null fields. pack
		// runs inside initialize, so centering uses the final size. Any
		// ResourceAccessErrorException skips the remaining steps, so the dialog is never shown.
		try {

			// コントロールの初期化
			initialize();

			// デフォルトボタンのセット
			getRootPane().setDefaultButton(okButton);

			// フォームをメインウィンドウ中央に表示
			ViewUtils.toCenterOnBasicFrame(this);

			// ラジオボタンの状態の設定
			setFoldAdjustmentSelectInfo();

			// ウィンドウ表示
			setVisible(true);

		} catch (ResourceAccessErrorException e) {
			// Only a fixed message is logged; the failing file name goes to the popup instead.
			log.error("openDialog Resource Access Error");

			// Resource Access Error アラート
			ResourceErrorPopup.showAccessErrorPopup(e.getFileName());
		}
	}

	/**
	 * コンストラクタ
	 */
	public FoldAdjustmentLibraryDialog() {
		// The product stays null until openDialog supplies it.
		super(MainWindow.getInstance());
	}

	/**
	 * コンストラクタ
	 *
	 * @param writeableAdvancedStock
	 *            製品
	 */
	public FoldAdjustmentLibraryDialog(WriteableAdvancedStock writeableAdvancedStock) {
		super(MainWindow.getInstance());

		// openDialog replaces this value with its own argument, so the product given here is
		// overwritten whenever the dialog is opened.
		this.mWriteableAdvancedStock = writeableAdvancedStock;
	}

	/**
	 * コントロールの初期化
	 *
	 * @throws ResourceAccessErrorException
	 */
	private void initialize() throws ResourceAccessErrorException {

		// タイトルの設定
		setTitle(new ResourceMString("FoldAdjustmentLibraryDialog_foldAdjustmentLibraryDialog"));
		// サイズ変更不可
		setResizable(false);
		// コンテントパネルの設定
		setContentPane(createContentPane());
		// ウィンドウリスナの追加
		addWindowListener(new WindowAdapter() {
			// Dialog の CloseAction Run
			@Override
			public void windowClosing(WindowEvent e) {
				// CLOSE ボタン処理
				doCloseAction();
			}

			// windowClosed is left empty because the close work (saving table info and disposing)
			// already runs from windowClosing through doCloseAction.
			@Override
			public void windowClosed(WindowEvent e) {
			}
		});
		// 表示サイズの最適化
		pack();
	}

	/**
	 * ラジオボタンの状態の設定
	 *
	 * @throws ResourceAccessErrorException
	 */
	private void setFoldAdjustmentSelectInfo() throws ResourceAccessErrorException {

		// 現在フォルダアライメントプロファイルの場合
		if (isFoldAdjustmentFile()) {
			// [選択可能プロファイルラベル] 有効化
			foldAdjustmentLibraryLabel.setEnabled(true);

			// ライブラリから選択ラジオボタン 選択状態化
			selectRadioButton.setSelected(true);

			// フォルダアライメントプロファイルリスト パネルの設定
			if (foldAdjustmentLibraryPanel != null) {

				// The stored name matches a library profile, so the list starts enabled and
				// requestRadioButtonFocus can reselect that row.
				foldAdjustmentLibraryPanel.setEnabledListTable(true);
			}

		} else {
			// フォルダアライメントプロファイルが設定されていない場合
			// [選択可能プロファイルラベル] 無効化
			foldAdjustmentLibraryLabel.setEnabled(false);

			// [フォルダアライメントプロファイルを設定しない] 選択状態化
			defaultRadioButton.setSelected(true);

			// フォルダアライメントプロファイルリスト パネルの設定
			if (foldAdjustmentLibraryPanel != null) {

				// If the library table has zero rows, the select option is disabled. Only the
				// default choice then remains, since there would be nothing to pick.
				foldAdjustmentLibraryPanel.setEnabledListTable(false);

				// フォルダアライメントプロファイルリスト テーブルの行数判定
				if (foldAdjustmentLibraryPanel.getTableRowCount() <= 0) {

					// 選択できるプロファイルが無い場合はライブラリから選択を無効化
					selectRadioButton.setEnabled(false);
				}
			}
		}

		// フォルダアライメントプロファイルリスト パネルの設定
		if (foldAdjustmentLibraryPanel != null) {

			// リペイント
			foldAdjustmentLibraryPanel.repaint();
		}

		// ラジオボタンにフォーカスの設定
		requestRadioButtonFocus();
	}

	/**
	 * 現在フォルダアライメントプロファイルが設定されているかを判定する
	 *
	 * @return 現在フォルダアライメントプロファイル名が設定されている場合、<CODE>true</CODE>
	 *         を、そうでない場合は<CODE>false</CODE>
	 * @throws ResourceAccessErrorException
	 */
	private boolean isFoldAdjustmentFile() throws ResourceAccessErrorException {

		// フォルダアライメントプロファイル名が設定されている場合
		if (!"".equals(foldAdjustmentFileName)) {

			// フォルダアライメントプロファイルを取得
			DFinFoldFile[] dFinFoldList = ProfileUtils.getDFinFoldProfiles();

			// フォルダアライメントプロファイル数のループ
			for (int i = 0; i < dFinFoldList.length; i++) {
				// The match uses an exact, case-sensitive String.equals. A name that is not in the
				// library, for example one whose profile no longer exists, falls through to false
				// and the dialog opens in default mode. An empty name skips the lookup entirely.
				if (dFinFoldList[i].getFileName().equals(foldAdjustmentFileName)) {
					// 該当プロファイル名が存在する場合
					return true;
				}
			}
		}
		// フォルダアライメントプロファイルが存在しない場合
		return false;
	}

	/**
	 * 作成コンテントパネルを返す
	 *
	 *
	 * @return Container
	 * @throws ResourceAccessErrorException
	 */
	private Container createContentPane() throws ResourceAccessErrorException {

		// The pane uses a null layout, so each child is placed by its own setBounds call using
		// ResourcePosition values.
		JPanel contentPane = new JPanel();
		contentPane.setName("LevelTwoWindow");
		// サイズの設定
		contentPane.setSize(new ResourcePosition("FoldAdjustmentLibraryDialog_foldAdjustmentLibraryDialog").getSize());
		// The preferred size is set from the same resource key as the size, which gives pack in
		// initialize a fixed size to work from under the null layout.
		contentPane
				.setPreferredSize(new Dimension(new ResourcePosition("FoldAdjustmentLibraryDialog_foldAdjustmentLibraryDialog")
						.getSize()));

		// レイアウトをnullに設定
		contentPane.setLayout(null);
		// フォルダアライメントライブラリ 一覧パネル
		foldAdjustmentLibraryPanel = createFoldAdjustmentLibraryPanel();
		// フォルダアライメントライブラリ 一覧パネルを追加
		contentPane.add(foldAdjustmentLibraryPanel);
		// [選択可能フォルダアライメントプロファイル]ラベル
		foldAdjustmentLibraryLabel = createFoldAdjustmentLibraryLabel();
		contentPane.add(foldAdjustmentLibraryLabel);
		// フォルダアライメントプロファイルを設定しないラジオボタンコントローラ
		defaultRadioButton = createDefaultRadioButton();
		contentPane.add(defaultRadioButton);
		// フォルダアライメントライブラリから選択ラジオボタンコントローラ
		selectRadioButton = createSelectRadioButton();
		contentPane.add(selectRadioButton);
		// ラジオボタン初期化
		ButtonGroup group = new ButtonGroup();
		// Adding both buttons to one ButtonGroup makes selecting one deselect the other.
		group.add(defaultRadioButton);
		group.add(selectRadioButton);

		// フォルダアライメントプロファイルを設定しないラジオボタンをセレクト
		defaultRadioButton.setSelected(true);
		// フレーム装飾
		contentPane.add(createBorderPanel());
		// Help ボタン
		contentPane.add(createHelpButton());
		// OKボタン
		okButton = createOKButton();
		// okButton is kept in a field because openDialog makes it the default button and the
		// listeners switch it on and off.
		contentPane.add(okButton);
		// キャンセルボタン
		contentPane.add(createCancelButton());

		return contentPane;
	}

	/**
	 * ［選択可能フォルダアライメントプロファイル］ラベル生成
	 *
	 * @return MLabel
	 */
	private MLabel createFoldAdjustmentLibraryLabel() {

		MLabel label = new MLabel("FoldAdjustmentLibraryDialog_foldAdjustmentLibraryLabel");
		return label;
	}

	/**
	 * ［フォルダアライメントプロファイルを設定しない］ラジオボタン生成
	 *
	 * @return MRadioButton ［フォルダアライメントプロファイルを設定しない］ラジオボタン
	 */
	private MRadioButton createDefaultRadioButton() {

		// Both radio buttons get separate instances of the same listener class, which tells them
		// apart by the event source.
		MRadioButton radioButton = new MRadioButton("FoldAdjustmentLibraryDialog_useDefaultAlignmentLabelRadioButton");
		// ESC制御部品登録
		radioButton.addKeyListener(new ESCKeyListener(this));
		// ラジオボタン選択時の処理を登録
		radioButton.addActionListener(new RadioButtonActionListener());
		return radioButton;
	}

	/**
	 * ［フォルダアライメントライブラリから選択］ラジオボタン生成
	 *
	 * @return MRadioButton ［フォルダアライメントライブラリから選択］ラジオボタン
	 */
	private MRadioButton createSelectRadioButton() {

		MRadioButton radioButton = new MRadioButton("FoldAdjustmentLibraryDialog_chooseFromAlignmentLibraryRadioButton");
		// ESC制御部品登録
		radioButton.addKeyListener(new ESCKeyListener(this));
		// ラジオボタン選択時の処理を登録
		radioButton.addActionListener(new RadioButtonActionListener());
		return radioButton;
	}

	/**
	 * ラジオボタンイベントの処理<BR>
	 * ラジオボタンの選択状態が変化した場合にコールされる。<BR>
	 * ラジオボタンの状態に応じてフォルダアライメントライブラリ 一覧パネルの状態を制御する。
	 */
	private class RadioButtonActionListener implements ActionListener {

		/**
		 * A change of radio button always enables OK first, whatever the list selection is.
		 * Afterwards the list-selection listener narrows this through refreshButtonCondition. In
		 * library mode, OK then applies whatever foldAdjustmentFileName last held.
		 */
		@Override
		public void actionPerformed(ActionEvent event) {

			// OKボタンを有効化する
			okButton.setEnabled(true);

			// フォルダアライメントプロファイルを設定しない選択時の動作
			if (event.getSource() == defaultRadioButton) {

				// [選択可能フォルダアライメントプロファイル]ラベルを無効化する。
				foldAdjustmentLibraryLabel.setEnabled(false);

				// フォルダアライメントライブラリ 一覧パネルを無効化する。
				if (foldAdjustmentLibraryPanel != null) {

					// In default mode the list is disabled, but the last selected name stays in
					// foldAdjustmentFileName; doOKAction ignores it while the default button is
					// selected.
					foldAdjustmentLibraryPanel.setEnabledListTable(false);
				}

			} else {

				// ライブラリから選択時の動作
				// [選択可能フォルダアライメントプロファイル]ラベルを有効化する。
				foldAdjustmentLibraryLabel.setEnabled(true);

				// フォルダアライメントライブラリ 一覧パネルを有効化する。
				if (foldAdjustmentLibraryPanel != null) {

					// The list becomes usable again, and requestRadioButtonFocus then reselects
					// the row for the stored name.
					foldAdjustmentLibraryPanel.setEnabledListTable(true);
				}
			}

			// フォルダアライメントライブラリ 一覧パネルの設定
			if (foldAdjustmentLibraryPanel != null) {

				// リペイント
				foldAdjustmentLibraryPanel.repaint();
			}

			// ラジオボタンにフォーカスの設定
			requestRadioButtonFocus();

		}
	}

	/**
	 * OKボタンイベント処理
	 */
	private void doOKAction() {

		// フォルダアライメントプロファイルを設定しない場合
		if (defaultRadioButton.isSelected()) {

			// 製品にデフォルトのフォルダアライメントプロファイルを設定
			mWriteableAdvancedStock.setDFinFoldFileName(DFinFoldFileManager.DEFAULT_DFIN_FOLD.getFileName());

		} else {

			// 製品に選択したフォルダアライメントプロファイルを設定
			mWriteableAdvancedStock.setDFinFoldFileName(foldAdjustmentFileName);
		}

		// フォルダアライメントプロファイルリスト パネルの設定
		if (foldAdjustmentLibraryPanel != null) {

			// テーブル情報の保存
			foldAdjustmentLibraryPanel.saveTableInfo();
		}

		// Dialog を閉じる
		this.dispose();
	}

	/**
	 * 閉じるボタンイベント処理
	 */
	public void doCloseAction() {

		// フォルダアライメントプロファイルリスト パネルの設定
		if (foldAdjustmentLibraryPanel != null) {

			// テーブル情報の保存
			foldAdjustmentLibraryPanel.saveTableInfo();
		}

		// Dialogを閉じる
		this.dispose();
	}

	/**
	 * フォルダアライメントライブラリ 一覧パネル生成
	 *
	 * @return FoldAdjustmentLibraryPanel
	 *         フォルダアライメントライブラリ 一覧パネル
	 * @throws ResourceAccessErrorException
	 */
	private FoldAdjustmentLibraryPanel createFoldAdjustmentLibraryPanel() throws ResourceAccessErrorException {

		// DFINFOLD_SELECT_ONLY is the table type requested for this picker.
		FoldAdjustmentLibraryPanel panel = new FoldAdjustmentLibraryPanel(
				DFinFoldTableColumnInfo.DFinFoldTableType.DFINFOLD_SELECT_ONLY);
		// The panel is positioned absolutely from a resource key, which is required under the null
		// layout.
		panel.setBounds(new ResourcePosition("FoldAdjustmentLibraryDialog_foldAdjustmentLibraryPanel"));
		// The listener reads the field rather than the local panel, so events fired before
		// createContentPane assigns the field are ignored. A null selection leaves
		// foldAdjustmentFileName unchanged and only updates the OK button state.
		panel.addListSelectionListener(new IViewListener() {
			@Override
			public void viewEventFired(ViewEvent event) {

				// フォルダアライメントライブラリパネル
				if (foldAdjustmentLibraryPanel != null) {

					// 選択したフォルダアライメントプロファイルを取得
					DFinFoldFile dFinFoldFile = (DFinFoldFile) foldAdjustmentLibraryPanel.getSelectedFile();

					// フォルダアライメントプロファイルが選択されている場合
					if (null != dFinFoldFile) {

						// フォルダアライメントプロファイル名を設定
						foldAdjustmentFileName = dFinFoldFile.getFileName();

						// ボタンの状態設定
						refreshButtonCondition(true);
					} else {
						// ボタンの状態設定
						refreshButtonCondition(false);
					}
				}
			}
		});

		// Enter in the list behaves like OK, but only while OK is enabled; otherwise it just logs
		// at debug level. Escape closes the dialog the same way Cancel does.
		panel.setListKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {

				// キーボードの状態判定
				int keyCode = e.getKeyCode();
				if (keyCode == KeyEvent.VK_ENTER) {

					// OKボタンの有効判定
					if (okButton.isEnabled()) {

						// Enterボタンが押された場合の動作
						doOKAction();
					} else {

						// ログ出力(DEBUG)
						log.debug("dFinFoldFile Not Selected");
					}
				} else if (keyCode == KeyEvent.VK_ESCAPE) {

					// ESCキーで終了
					doCloseAction();
				}
			}
		});
		return panel;
	}

	/**
	 * OKボタンの状態を再設定するメソッド<BR>
	 *
	 * @param listSelected
	 */
	private void refreshButtonCondition(boolean listSelected) {

		// フォルダアライメントプロファイルを設定しないが選択されている場合
		if (defaultRadioButton.isSelected()) {

			// OKボタンを有効化
			okButton.setEnabled(true);
		} else {

			// In library mode, OK follows the list selection. For example, if the selection is
			// cleared, listSelected is false and OK is disabled; in default mode OK stays enabled
			// either way.
			okButton.setEnabled(listSelected);
		}
	}

	/**
	 * フレーム装飾<BR>
	 *
	 *
	 * @return Component
	 */
	private Component createBorderPanel() {

		JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
		separator.setName("HorizontalSeparator");
		// The separator is placed from its own resource key, like the other absolutely positioned
		// children.
		separator.setBounds(new ResourcePosition("FoldAdjustmentLibraryDialog_baseSeparator"));
		return separator;
	}

	/**
	 * Help ボタン生成
	 *
	 *
	 * @return MButton Help ボタン
	 */
	private MButton createHelpButton() {
		MButton button = new MButton("CommonText_HelpButton");
		button.setBounds(new ResourcePosition("FoldAdjustmentLibraryDialog_helpButton"));
		// ESC制御部品登録
		button.addKeyListener(new ESCKeyListener(this));
		// Help opens a fixed help page through the shared HelpKit instance and leaves the dialog's
		// state unchanged.
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// フォルダアライメントプロファイル選択画面の説明
				HelpKit.getInstance().openDialog("tray_props7.html");
			}
		});
		return button;
	}

	/**
	 * キャンセルボタン生成
	 *
	 *
	 * @return MButton キャンセルボタン
	 */
	private MButton createCancelButton() {

		MButton button = new MButton("FoldAdjustmentLibraryDialog_cancelButton");
		// ESC制御部品登録
		button.addKeyListener(new ESCKeyListener(this));
		// Cancel takes the same path as closing the window: it saves table info and disposes
		// without writing anything to the product.
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				/* close ボタン処理 */
				doCloseAction();
			}
		});
		return button;
	}

	/**
	 * OKボタン生成
	 *
	 *
	 * @return MButton OKボタン
	 */
	private MButton createOKButton() {

		MButton button = new MButton("FoldAdjustmentLibraryDialog_okButton");
		// ESC制御部品登録
		button.addKeyListener(new ESCKeyListener(this));
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// doOKAction writes DEFAULT_DFIN_FOLD's file name when the default radio button is
				// selected, and otherwise writes foldAdjustmentFileName. It then saves the panel's
				// table info and disposes the dialog.
				doOKAction();
			}
		});
		return button;
	}

	/**
	 * ラジオボタンにフォーカスを設定するメソッド
	 */
	private void requestRadioButtonFocus() {

		// フォルダアライメントライブラリから選択ボタンがオンの場合
		if (selectRadioButton.isSelected()) {
			// パネルがnullでない場合
			if (foldAdjustmentLibraryPanel != null) {
				// 選択されているフォルダアライメントプロファイルを一覧で選択状態にする
				foldAdjustmentLibraryPanel.selectFoldAdjustmentProfile(foldAdjustmentFileName);
			}
		}
	}

}

/*
 * Lets the user choose whether a tray or an advanced stock uses the default alignment profile or
 * one picked from the alignment library. Each openDialog overload stores its target, copies the
 * target's current alignment file into selectAlignmentFile, builds the content, matches the radio
 * and list state to that file, then shows the dialog. Selecting a list row updates
 * selectAlignmentFile and the OK button state. OK writes the choice to the target, while Cancel,
 * Escape and window closing only save the panel's table info; both paths dispose the dialog.
 */
package ui.view.product.profiles.alignment;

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

import ui.model.AlignmentFile;
import ui.model.AlignmentFileManager;
import ui.model.AlignmentTableColumnInfo;
import ui.model.WriteableAdvancedStock;
import ui.model.WriteableTray;
import ui.model.framework.WrongStateException;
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
import ui.view.product.popup.DataErrorPopup;
import ui.view.product.popup.ResourceErrorPopup;

public class AlignmentLibraryDialog extends MDialog{
    /** ClassID */
	private static final long serialVersionUID = 4959232345641298382L;
    /** コンソール出力用ログ */
	private static final Log log = LogFactory.getLog(AlignmentLibraryDialog.class);
	/** 選択したアライメントプロファイル */
	private AlignmentFile selectAlignmentFile = null;
	private MLabel alignmentLibraryLabel = null;
	private MButton okButton;
	private MRadioButton defaultRadioButton = null;
	private MRadioButton selectRadioButton = null;
	/** トレイ情報 */
	private WriteableTray mWriteableTray = null;
	/** スタック・トレイ情報 */
	private WriteableAdvancedStock mWriteableAdvancedStock = null;
    /** アライメントプロファイルライブラリのパネル */
	private AlignmentProfileLibraryPanel alignmentProfileLibraryPanel = null;
	
	/**
     * アライメントプロファイルライブラリダイアログ
     */
	public void openDialog(WriteableTray writeableTray) {
		mWriteableTray = writeableTray;
		selectAlignmentFile = writeableTray.getAlignmentFile();
		try {
			// initialize must run before setDefaultButton and setAlignmentSelectInfo, because it
			// creates okButton, the radio buttons and the panel that they use.
			initialize();
			getRootPane().setDefaultButton(okButton);
			// ダイアログを画面の中心に設定
			ViewUtils.toCenterOnBasicFrame(this);
			setAlignmentSelectInfo();
			setVisible(true);
		} catch (ResourceAccessErrorException e) {
			log.error("openDialog Resource Access Error");
			// リソースアクセスエラーポップアップ
			ResourceErrorPopup.showAccessErrorPopup(e.getFileName());
		}
	}
	
	/**
     * アライメントプロファイルライブラリダイアログ
     */
	public void openDialog(WriteableAdvancedStock writeableAdvancedStock) {
		// Same sequence as the tray overload, but the stock becomes the write target.
		mWriteableAdvancedStock = writeableAdvancedStock;
		selectAlignmentFile = mWriteableAdvancedStock.getAlignmentFile();
		try {
			initialize();
			getRootPane().setDefaultButton(okButton);
			// ダイアログを画面の中心に設定
			ViewUtils.toCenterOnBasicFrame(this);
			setAlignmentSelectInfo();
			setVisible(true);
		} catch (ResourceAccessErrorException e) {
			log.error("openDialog Resource Access Error");
			// リソースアクセスエラーポップアップ
			ResourceErrorPopup.showAccessErrorPopup(e.getFileName());	
		}
	}
	
	/**
     * コンストラクター
     */	
	public AlignmentLibraryDialog() {
		super(MainWindow.getInstance());
	}
	
	/**
     * 初期化処理
     * @throws ResourceAccessErrorException 例外スロー
     */
	private void initialize() throws ResourceAccessErrorException {
		setTitle(new ResourceMString("AlignmentLibraryDialog_alignmentLibraryDialog"));
		setResizable(false);
		setContentPane(createContentPane());
		// Closing from the window frame goes through doCloseAction, so table info is saved just as
		// with Cancel.
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// ダイアログが閉じられるとき
				doCloseAction();
		 	}
			@Override
			public void windowClosed(WindowEvent event) {
			}
		});
    	// ダイアログサイズに合わせてコンポーネントを配置
		pack();
    }
	
	/**
	 * アライメントプロファイルの選択状態を設定
	 * @throws ResourceAccessErrorException 例外スロー
	 */
	private void setAlignmentSelectInfo() throws ResourceAccessErrorException {
		// A current file found in the library selects the library radio and enables the list.
		// Otherwise the default radio is selected and the list disabled, and the library radio is
		// disabled too when the table has no rows to pick from.
		if (isAlignmentFile()) {
			alignmentLibraryLabel.setEnabled(true);
			selectRadioButton.setSelected(true);
			if (alignmentProfileLibraryPanel != null) {
				alignmentProfileLibraryPanel.setEnabledListTable(true);
			}

		} else {
			alignmentLibraryLabel.setEnabled(false);
			defaultRadioButton.setSelected(true);
			if (alignmentProfileLibraryPanel != null) {
				alignmentProfileLibraryPanel.setEnabledListTable(false);
				if (alignmentProfileLibraryPanel.getTableRowCount() <= 0) {
					selectRadioButton.setEnabled(false);
				}
			}
		}
		if (alignmentProfileLibraryPanel != null) {
			alignmentProfileLibraryPanel.repaint();
		}
		requestAlignmentFileFocus();
	}
	
	/**
	 * アライメントプロファイルの選択状態を判断
	 * @throws ResourceAccessErrorException 例外スロー
	 */
	private boolean isAlignmentFile() throws ResourceAccessErrorException {
		// A null file counts as default. Matching is by file name only, so a file not listed by
		// ProfileUtils is treated as default; for example, current "A" against a library of "B"
		// and "C" returns false.
		if (null != selectAlignmentFile) {
			// アライメントプロファイルを取得
			AlignmentFile[] alignmentList = ProfileUtils.getAlignmentProfiles();
			for (int i = 0; i < alignmentList.length; i++) {
				if (alignmentList[i].getFileName().equals(selectAlignmentFile.getFileName())) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * コンテントペインを作成する
     */
	private Container createContentPane() throws ResourceAccessErrorException {

		JPanel contentPane = new JPanel();
		contentPane.setName("LevelTwoWindow");
		// 位置とサイズを設定
		contentPane.setSize(new ResourcePosition("AlignmentLibraryDialog_alignmentLibraryDialog").getSize());
		// Setting both the size and the preferred size to the resource size lets pack() in
		// initialize give the dialog that size.
		contentPane.setPreferredSize(new Dimension(new ResourcePosition("AlignmentLibraryDialog_alignmentLibraryDialog").getSize()));
		// パネルの設定
		contentPane.setLayout(null);
		// With the null layout each component is placed by its own bounds; the panel field is
		// assigned here, after the panel and its listeners have been created.
		alignmentProfileLibraryPanel = createAlignmentLibraryPanel();
		contentPane.add(alignmentProfileLibraryPanel);
		
		alignmentLibraryLabel = createAlignmentLabel();
		contentPane.add(alignmentLibraryLabel);
		
		defaultRadioButton = createDefaultRadioButton();
		contentPane.add(defaultRadioButton);
		
		selectRadioButton = createSelectRadioButton();
		contentPane.add(selectRadioButton);
		
		// The group makes the two radio buttons mutually exclusive.
		ButtonGroup group = new ButtonGroup();
		group.add(defaultRadioButton);
		group.add(selectRadioButton);
		
		contentPane.add(createBorderPanel());
		
		// ヘルプボタン
		contentPane.add(createHelpButton());
		
		// 選択ボタン
		okButton = createOKButton();
		contentPane.add(okButton);		
		
		// キャンセルボタン
		contentPane.add(createCancelButton());	
		return contentPane;
	}
	
	/** アライメントプロファイルテーブルのラベルを作成する */
	private MLabel createAlignmentLabel() {
		MLabel label = new MLabel("AlignmentLibraryDialog_alignmentLibraryTableLabel");
		return label;
	}
	
	/** Use default alignment */
	private MRadioButton createDefaultRadioButton() {
		MRadioButton radioButton = new MRadioButton("AlignmentLibraryDialog_useDefaultAlignmentLabelRadioButton");
		// ESCキーアクション
		radioButton.addKeyListener(new ESCKeyListener(this));
		radioButton.addActionListener(new RadioButtonActionListener());
		return radioButton;
	}
		
	/** ライブラリから選択するラジオボタンを作成する */
	private MRadioButton createSelectRadioButton() {
		MRadioButton radioButton = new MRadioButton("AlignmentLibraryDialog_chooseFromAlignmentLibraryRadioButton");
		// ESCキーアクション
		radioButton.addKeyListener(new ESCKeyListener(this));
		radioButton.addActionListener(new RadioButtonActionListener());
		return radioButton;
	}
	
	/**
	 * ラジオボタンを押す時のアクションを実行する
	 *
	 */
	private class RadioButtonActionListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent button) {
			// Any radio click enables OK; refreshButtonCondition narrows it again on the next
			// change in list selection.
			okButton.setEnabled(true);
			if (button.getSource() == defaultRadioButton) {
				alignmentLibraryLabel.setEnabled(false);
				if (alignmentProfileLibraryPanel != null) {
					alignmentProfileLibraryPanel.setEnabledListTable(false);
				}
			} else {
				alignmentLibraryLabel.setEnabled(true);
				if (alignmentProfileLibraryPanel != null) {
					alignmentProfileLibraryPanel.setEnabledListTable(true);
				}
			}
			
			if (alignmentProfileLibraryPanel != null) {
				alignmentProfileLibraryPanel.repaint();
			}
			
			// Switching to the library radio reselects the remembered file in the list.
			requestAlignmentFileFocus();
		}
		
	}
	
	/**
	 * OKボタン実行時、OKアクションを実行する
	 */
	private void doOKAction() {
		// The default radio writes DEFAULT_ALIGNMENT whatever the list shows; otherwise
		// selectAlignmentFile is written, which may still be the file the target already had.
		if (defaultRadioButton.isSelected()) {
			if (null != mWriteableTray) {
				// トレイプロファイルにアライメントプロファイルを保存する
				try {
					mWriteableTray.setAlignmentFile(AlignmentFileManager.DEFAULT_ALIGNMENT);
				} catch (WrongStateException e) {
					log.error("WriteableTray Write Error");
					// データライトエラーポップアップ
					DataErrorPopup.showWriteErrorPopup();
				}
			} else {
				// スタックプロファイルにアライメントプロファイルを保存する
				mWriteableAdvancedStock.setAlignmentFile(AlignmentFileManager.DEFAULT_ALIGNMENT);
			}
		} else {
			if (null != mWriteableTray) {
				// トレイプロファイルにアライメントプロファイルを保存する
				try {
					mWriteableTray.setAlignmentFile(selectAlignmentFile);
				} catch (WrongStateException e) {
					log.error("WriteableTray Write Error");
					// データライトエラーポップアップ
					DataErrorPopup.showWriteErrorPopup();
				}
			} else {
				// スタックプロファイルにアライメントプロファイルを保存する
				mWriteableAdvancedStock.setAlignmentFile(selectAlignmentFile);
			}
		}

		// Table info is saved on both OK and close, so the panel state is kept either way.
		if (alignmentProfileLibraryPanel != null) {
			alignmentProfileLibraryPanel.saveTableInfo();
		}
		// ダイアログを閉じる
		dispose();
	}
	
	/**
	 * ダイアログを閉じる
	 */
	public void doCloseAction() {
		if (alignmentProfileLibraryPanel != null) {
			alignmentProfileLibraryPanel.saveTableInfo();
		}
		// ダイアログを閉じる
		dispose();	
	}
	
	/**
	 * アライメントプロファイルライブラリパネルを作成
	 * @throws ResourceAccessErrorException 例外スロー
	 */
	private AlignmentProfileLibraryPanel createAlignmentLibraryPanel() throws ResourceAccessErrorException {
		AlignmentProfileLibraryPanel panel = new AlignmentProfileLibraryPanel(AlignmentTableColumnInfo.AlignmentTableType.ALIGNMENT_SELECT_ONLY);
		panel.setBounds(new ResourcePosition("AlignmentLibraryDialog_alignmentProfileLibraryPanel"));
		panel.addListSelectionListener(new IViewListener() {
			public void viewEventFired(ViewEvent event) {
				// The field is assigned only after this method returns, so selection events fired
				// before then are ignored. A cleared selection keeps the previous
				// selectAlignmentFile and passes false to refreshButtonCondition.
				if (alignmentProfileLibraryPanel != null) {
					AlignmentFile alignmentFile = (AlignmentFile) alignmentProfileLibraryPanel.getSelectedFile();
					if (null != alignmentFile) {
						// アライメントプロファイルファイルを保存
						selectAlignmentFile = alignmentFile;
						refreshButtonCondition(true);
					} else {
						refreshButtonCondition(false);
					}
				}
			}
		});
		// ListTableのキーリスナー処理
		panel.setListKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent e) {
				// Enter in the list acts as OK only while OK is enabled; Escape closes without
				// writing.
				if (e.getKeyCode() == KeyEvent.VK_ENTER) { 
					// Enterキー押下時
					if (okButton.isEnabled()) {
						doOKAction();
					} else {
						// 未選択
						log.debug("AlignmentFile Not Selected");
					}
					
				} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					// ESCキー押下
					doCloseAction();
				}
			}
		});
		return panel;
	}
	
	/**
     * OKボタンの有効状態を更新する
     * @param listSelected リストが選択されているか
     */
	private void refreshButtonCondition(boolean listSelected) {
		// With the default radio selected, OK is always enabled; with the library radio, it
		// follows whether a list row is selected.
		if (defaultRadioButton.isSelected()) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(listSelected);
		}
	}
	
	/**
     * ボーダーラインを画面に設定する。
     * @return JSeparator ボーダーライン
     */
	private Component createBorderPanel() {
		JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
		separator.setName("HorizontalSeparator");
		separator.setBounds(new ResourcePosition("AlignmentLibraryDialog_baseSeparator"));
		
	    return separator;
	}
	
	/**
	 * ヘルプボタンを作成する
	 */
	private MButton createHelpButton() {
		MButton button = new MButton("CommonText_HelpButton");
		button.setBounds(new ResourcePosition("AlignmentLibraryDialog_helpButton"));
		// ESCキーアクション
		button.addKeyListener(new ESCKeyListener(this));
		button.addActionListener(new ActionListener(){
		    public void actionPerformed(ActionEvent e) {
		        // ヘルプダイアログを開く
		        HelpKit.getInstance().openDialog("tray_props6.html");
			}
		});
		return button;
	}
	
	/**
	 * キャンセルボタンを作成する
	 */
	private MButton createCancelButton() {
		MButton button = new MButton("AlignmentLibraryDialog_cancelButton");
		// ESCキーアクション
		button.addKeyListener(new ESCKeyListener(this));
		// ダイアログを閉じる
		button.addActionListener(new ActionListener(){
		    public void actionPerformed(ActionEvent e) {
		    	// ダイアログを閉じる
		    	doCloseAction();
			}
		});
		return button;
	}
	
	/**
	 * 選択ボタンを作成する
	 */
	private MButton createOKButton() {
		MButton button = new MButton("AlignmentLibraryDialog_okButton");
		// ESCキーアクション
		button.addKeyListener(new ESCKeyListener(this));
		// 選択
		button.addActionListener(new ActionListener(){
		    public void actionPerformed(ActionEvent e) {
		    	// OKアクション
		    	doOKAction();
			}
		});
		return button;
	}
	
	/**
	 * 選択したアライメントプロファイルにフォーカスを設定する
	 */
	private void requestAlignmentFileFocus() {
		// The list selection is changed only when the library radio is on, the panel exists and
		// there is a file to show.
		if (selectRadioButton.isSelected() && alignmentProfileLibraryPanel != null && selectAlignmentFile != null) {
			// パネルのリストを選択
			alignmentProfileLibraryPanel.selectAlignmentProfile(selectAlignmentFile.getFileName());
		}
	}

}

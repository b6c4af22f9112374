/*
 * Shows a progress dialog, owned by the main window, while a tools job (a test print or an ILS
 * alignment) runs. It switches its message, its wait labels and its cancel button to match the
 * job's state. getInstance lazily builds one shared dialog, and the constructor creates every
 * component before registering listeners and laying them out. openDialog resets the cancel button,
 * enters printing mode and shows the dialog. ToolsJobKit notifications then enable the button,
 * switch between printing, cancelling and warm-up wait modes, or disable the button when the job
 * finishes. Pressing the button switches to cancelling mode and asks ToolsJobManager to cancel.
 */
package ui.view.product.testprint;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Job;
import ui.model.Job.DetailsInfoState;
import ui.model.ToolsJob;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextArea;
import ui.view.product.core.translationlayer.job.JobKit;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobKit;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobManager;
import ui.view.product.core.utils.SoundUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.popup.PopupDialog;

public class TestPrintProgressDialog extends MDialog implements TestPrint {

	private static final long serialVersionUID = -2598442678506548766L;

	// The only instance of this class.
	private static TestPrintProgressDialog instance = null;

	//Logger
	private Log logger = LogFactory.getLog(TestPrintProgressDialog.class);

	/**
	 * Components are created once in the constructor and reused on every openDialog call; the mode
	 * methods only change their message IDs, visibility, enabled state and focus.
	 */
	private MLabel iconLabel;
	private MTextArea shortStringTextArea;
	private MLabel warmupAutoStartLabel;
	private MLabel indicatorLabel;
	private MLabel pleaseWaitLabel;
	private MButton cancelButton;
	

	/*
	 * コンストラクタ
	 */
	private TestPrintProgressDialog() {
		// The main window is the owner, so the dialog is tied to that frame.
		super(MainWindow.getInstance());

		setTitle(new ResourceMString("TestPrintProgressDialog_testPrintProgressDialog"));
		setResizable(false);
		// Closing from the window frame does nothing; windowClosing below only plays the invalid
		// tone, so the user cannot dismiss the dialog that way.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		// The fields must be filled before asignListeners and createBasePanel run, because both
		// read them directly.
		iconLabel = createIconLabel();
		shortStringTextArea = createShortStringTextArea();
		warmupAutoStartLabel = createWarmupAutoStartLabel();
		indicatorLabel = createIndicatorLabel();
		pleaseWaitLabel = createPleaseWaitLabel();
		cancelButton = createCancelButton();
		
		//リスナ登録
		asignListeners();
		
		//ベースパネル作成
		setContentPane(createBasePanel());

		// pack sizes the window to the base panel's preferred size, which comes from a resource
		// position because the panel has no layout manager.
		pack();
	}

	/**
	 * 各種イベント用リスナの登録
	 *
	 */
	private void asignListeners() {
		//ダイアログの閉じるボタン押下用リスナ追加
		addWindowListener(new WindowAdapter() {
			
			//1回だけ通知させたいのにWindowAdapterは多重に通知されるため用制御用フラグ
			private boolean gotFocus = false;
			
			// The invalid tone is the only reaction to the close request, since the default close
			// operation ignores it.
			public void windowClosing(WindowEvent we) {
				//無効音を鳴らす
				SoundUtils.getInstance().soundInvalidTone();
			}
			
			@Override
			public void windowGainedFocus(WindowEvent we) {
				if (!gotFocus) {
					gotFocus = true;
				}
			}

		});
		
		//Escapeキーが押された際のリスナ
		addKeyListener(new KeyAdapter() {
			// Escape also plays the invalid tone and does not close the dialog.
			public void keyPressed(KeyEvent e) {
				if(KeyEvent.VK_ESCAPE == e.getKeyCode()) {
					//無効音を鳴らす
					SoundUtils.getInstance().soundInvalidTone();
				}
			}
		});
		
		//キャンセルボタン表示系通知リスナ
		ToolsJobKit.addChangeCancelButtonListener(new IViewListener() {

			// The job side signals when cancelling becomes possible; this enables the button,
			// makes it focusable and focuses it.
			@Override
			public void viewEventFired(ViewEvent event) {
				//ボタンを有効(表示)にして、フォーカスを当てる
				changeCancelButtonVisibility(true);
			}
			
		});
		
		//ジョブ状態通知リスナ
		ToolsJobKit.addToolsJobStateChangedListener(new IViewListener() {
			public void viewEventFired(ViewEvent event) {
				logger.debug("ToolsJobStateChangedListener - start.");
				// The event source is expected to be a DetailsInfoState; any other source type
				// would throw a ClassCastException here.
				DetailsInfoState detailsInfoState = (DetailsInfoState) event.getSource();
				logger.debug("DetailsInfoState:"+detailsInfoState);
				changeViewModeByJobStateChanged(detailsInfoState);
				logger.debug("ToolsJobStateChangedListener - end.");
			}
		});
		
		//ジョブ終了通知リスナ
		ToolsJobKit.addToolsJobFinishedListener(new IViewListener() {

			@Override
			public void viewEventFired(ViewEvent event) {
				// Finishing the job only disables and unfocuses the cancel button; the dialog
				// itself stays visible.
				changeCancelButtonVisibility(false);
				logger.debug("ToolsJobFinishedListener - Cancel button disabled.");
			}
		});
	}

	/**
	 * TestPrintProgressDialogのインスタンスを取得する。<br>
	 * 
	 * @return TestPrintProgressDialogのインスタンス
	 */
	public static TestPrintProgressDialog getInstance() {

		// The first call creates the dialog; the second null check inside the lock stops two
		// threads that both saw null from each building one.
		if (null == instance) {
			synchronized (TestPrintProgressDialog.class) {
				if (null == instance) {
					instance = new TestPrintProgressDialog();
				}
			}
		}

		return instance;
	}

	/* (非 Javadoc)
	 * @see ui.view.product.testprint.TestPrint#openDialog()
	 */
	public void openDialog() {
		// Centring uses the static instance, which is this object when the dialog was obtained
		// through getInstance.
		ViewUtils.toCenterOnBasicFrame(instance);
		
		//初期化
		cancelButton.setEnabled(false);
		// The button is reset on every open, so a button left enabled by an earlier job cannot be
		// clicked until the change-cancel-button notification arrives.
		cancelButton.setFocusable(false);
		
		//連動してパックする
		pack();
		
		//表示モードの設定
		boolean viewState = true;
		// true selects printing mode, whose message and button text depend on the current job
		// type.
		changeViewMode(viewState);
		
		//表示
		setVisible(true);

	}
	
	/**
	 * キャンセルボタンの有効化・無効化を設定する。
	 * @param visibility True:有効化(表示) False:無効化(非表示)
	 */
	private void changeCancelButtonVisibility(boolean visibility) {
		
		// Enabled and focusable are switched together, so a disabled button can never hold
		// keyboard focus.
		cancelButton.setEnabled(visibility);
		cancelButton.setFocusable(visibility);
		
		//フォーカスを当てる
		if (visibility) {
			cancelButton.requestFocus();
		}
		
	}

	/**
	 * ベースパネルの生成
	 */
	private Container createBasePanel() {

		/* Create Main Panel */
		JPanel panel = ViewUtils.createBlankPanel();
		// With no layout, each child is placed by its own bounds, and the preferred size set next
		// is what pack uses.
		panel.setLayout(null);
		panel.setPreferredSize(new ResourcePosition("TestPrintProgressDialog_testPrintProgressDialog").getSize());
		panel.setName("LevelThreeWindow");

		panel.add(iconLabel);
		panel.add(shortStringTextArea);
		panel.add(indicatorLabel);
		panel.add(pleaseWaitLabel);
		panel.add(warmupAutoStartLabel);
		panel.add(cancelButton);

		return panel;
	}

	/**
	 * アイコンラベルの作成
	 */
	private MLabel createIconLabel() {
		MLabel label = new MLabel();
		// The bounds come from a named resource position rather than from a layout.
		label.setBounds(new ResourcePosition("TestPrintProgressDialog_iconLabel"));
		label.setIcon(PopupDialog.POPUP_INFOMATION);
		return label;
	}

	/**
	 * 実行中を示すラベル
	 */
	private MLabel createPleaseWaitLabel() {
		// This label starts hidden and is shown only in cancelling mode.
		MLabel label = new MLabel("TestPrintProgressDialog_pleaseWaitLabel");
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setVisible(false);
		return label;
	}

	/**
	 * Auto Start完了待ちを示すラベル
	 */
	private MLabel createWarmupAutoStartLabel() {
		// This label starts hidden and is shown only in warm-up wait mode.
		MLabel label = new MLabel("TestPrintProgressDialog_warmupAutoStartLabel");
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setVisible(false);
		return label;
	}

	private MTextArea createShortStringTextArea() {
		MTextArea area = new MTextArea("TestPrintProgressDialog_testPrintInProgressTextArea");
		//Backgroundは透明にする
		area.setOpaque(false);

		//折り返し・編集不可・フォーカス不可の設定
		area.setWrapStyleWord(true);
		// The message wraps at word boundaries and cannot be edited or focused, so it reads as a
		// label.
		area.setLineWrap(true);
		area.setEditable(false);
		area.setRequestFocusEnabled(false);
		area.setFocusable(false);
		ViewUtils.setBlankMargin(area);
		return area;
	}

	/**
	 * インジゲータラベルの生成
	 */
	private MLabel createIndicatorLabel() {
		MLabel label = new MLabel();
		label.setBounds(new ResourcePosition("TestPrintProgressDialog_indicatorLabel"));
		label.setIcon(ViewUtils.createImageIcon("graphic_ActivityIndicator.gif"));
		return label;
	}

	/**
	 * 停止ボタン
	 */
	private MButton createCancelButton() {
		// The button starts disabled and unfocusable until the job side enables it.
		MButton button = new MButton("TestPrintProgressDialog_cancelButton");
		//初期化
		button.setEnabled(false);
		button.setFocusable(false);
		//ボタンリスナー
		button.addActionListener(new ActionListener() {
			// The view switches to cancelling before the cancel request, so the user sees feedback
			// even when no job is queued.
			public void actionPerformed(ActionEvent e) {
				logger.debug("cancel button pushed.");
				boolean viewState = false;
				changeViewMode(viewState);
				doStopTestPrintAction();
			}
		});
		// フォーカスリスナーの作成
		button.addComponentListener(new ComponentAdapter() {

			@Override
			public void componentShown(ComponentEvent e) {
				// When the button is shown again after being hidden in cancelling mode, it takes
				// focus back.
				cancelButton.requestFocus();
			}
		});
		
		// Escape goes to the focused button rather than to the dialog, so the invalid tone is
		// wired here as well.
		button.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if(KeyEvent.VK_ESCAPE == e.getKeyCode()) {
					//無効音を鳴らす
					SoundUtils.getInstance().soundInvalidTone();
				}
			}
		});
		return button;
	}

	/**
	 * 表示モードを変更する
	 * 
	 * @param viewState true:Printing false:Cancelling
	 */
	private void changeViewMode(boolean viewState) {

		// The job type is read again on each call, because the same dialog serves both job types.
		ToolsJob.Type toolsjobtype = ToolsJobManager.getToolsJobType();
		if (viewState) {
			changeViewModePrinting(toolsjobtype);
		} else {
			changeViewModeCancelling(toolsjobtype);
		}
	}

	/**
	 * 表示モードを変更する(印刷中)
	 * 
	 * @param toolsjobtype Job type
	 */
	private void changeViewModePrinting(ToolsJob.Type toolsjobtype) {

		// ILS_ALIGNMENT uses the adjustment texts; any other type, including null, uses the
		// test-print texts.
		if (toolsjobtype == ToolsJob.Type.ILS_ALIGNMENT) {
			//調整用メッセージ
			shortStringTextArea.setMID("TestPrintProgressDialog_adjustInProgressTextArea");
			//ボタン
			cancelButton.setMID("TestPrintProgressDialog_cancelAdjustmentButton");
		}else {
			//テスト印刷用メッセージ
			shortStringTextArea.setMID("TestPrintProgressDialog_testPrintInProgressTextArea");
			//ボタン
			cancelButton.setMID("TestPrintProgressDialog_cancelButton");
		}
		
		pleaseWaitLabel.setVisible(false);
		warmupAutoStartLabel.setVisible(false);
		// Only visibility is set here; whether the button is enabled still depends on the
		// cancel-button notifications.
		cancelButton.setVisible(true);
		cancelButton.requestFocus();
		
	}

	/**
	 * 表示モードを変更する(キャンセル中)
	 * 
	 * @param toolsjobtype Job type
	 */
	private void changeViewModeCancelling(ToolsJob.Type toolsjobtype) {

		if (toolsjobtype == ToolsJob.Type.ILS_ALIGNMENT) {
			//調整用メッセージ
			shortStringTextArea.setMID("TestPrintProgressDialog_cancelingAdjustmentTextArea");
		}else {
			//テスト印刷用メッセージ
			shortStringTextArea.setMID("TestPrintProgressDialog_cancelingTestPrintTextArea");
		}
		// Cancelling mode shows the please-wait label and hides the button, so cancel cannot be
		// pressed twice from the view.
		pleaseWaitLabel.setVisible(true);
		warmupAutoStartLabel.setVisible(false);
		cancelButton.setVisible(false);
		// Focus moves to the dialog because the button that held it is now hidden.
		requestFocus();		
	}

	/**
	 * 表示モードを変更する(Wait)
	 */
	private void changeViewModeWait() {
		// Wait mode does not touch the cancel button, so it keeps whatever visibility the previous
		// mode left.
		shortStringTextArea.setMID("TestPrintProgressDialog_warmupAutoStartTextArea");
		pleaseWaitLabel.setVisible(false);
		warmupAutoStartLabel.setVisible(true);
	}

	/**
	 * JOBの詳細状態によってViewモードを変更する
	 * 
	 * @param detailsInfoState Job詳細ステータス
	 */
	private void changeViewModeByJobStateChanged(DetailsInfoState detailsInfoState) {
		
		ToolsJob.Type toolsjobtype = ToolsJobManager.getToolsJobType();

		// For example, WAIT_FOR_CANCELLING selects cancelling mode, the tray warm-up state selects
		// wait mode, and any other state, including null, falls back to printing mode.
		if (detailsInfoState == Job.DetailsInfoState.AUTO_START_WAIT_BY_TRAY_WARM_UP) {
			//"AUTO_START_WAIT_BY_TRAY_WARM_UP"
			changeViewModeWait();
		} else if (detailsInfoState == Job.DetailsInfoState.WAIT_FOR_CANCELLING) {
			//"WAIT_FOR_CANCELLING"
			changeViewModeCancelling(toolsjobtype);
		} else {
			changeViewModePrinting(toolsjobtype);
		}
	}
	
	/**
	 * Test Print Cancelイベントを発行する。
	 * 
	 */
	private void doStopTestPrintAction() {
		if(!ToolsJobManager.isEmpty()) {
			// Cancel is requested only when ToolsJobManager holds a job; otherwise the button has
			// no effect beyond the view change.
			ToolsJobManager.cancel();
			
			// JobKit is flagged so that it can show the test-print cancel display.
			JobKit.getInstance().setTestPrintCancelDisplay(true);
		}
	}

}

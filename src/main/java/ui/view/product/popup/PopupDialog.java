/*
 * Builds a general popup with an icon, a short text, a scrolling long-text area and one or two
 * buttons, all placed at fixed resource positions. Callers set it up with initializeInstance or
 * the protected constructor, which only store type, texts and button names. setVisible(true) then
 * pushes that state into the components through initializeData. The Yes and No actions record a
 * boolean result in value and dispose the dialog, and the static show() reads that result back.
 * Instances are shared: one is created lazily for show(), and one is kept per parent window.
 */
package ui.view.product.popup;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextArea;
import ui.view.product.core.utils.ViewUtils;

/**
 * 汎用ポップアップダイアログ。<BR>
 *<BR>
 */
public class PopupDialog extends MDialog {

	private static final long serialVersionUID = 1L;

	private Log logger =  LogFactory.getLog(PopupDialog.class);

	/**
	 * ポップアップダイアログの種別。<BR>
	 *<BR>
	 *<BR>
	 */
	public static final class DialogType {

		/**
		 * タイプ：注意
		 */
		public static final DialogType CAUTION_TYPE = new DialogType("caution");

		/**
		 * タイプ：エラー
		 */
		public static final DialogType ERROR_TYPE = new DialogType("error");

		/**
		 * タイプ：情報
		 */
		public static final DialogType INFOMATION_TYPE = new DialogType("infomation");

		/**
		 * タイプ：質問
		 */
		public static final DialogType QUESTION_TYPE = new DialogType("question");

		/**
		 * タイプ文字列
		 */
		private final String type;


		/**
		 * ポップアップダイアログの種別。<BR>
		 *<BR>
		 * @param type タイプ文字列
		 */
		private DialogType(String type) {
			this.type = type;
		}

		/**
		 * @return タイプ文字列
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return type;
		}
	}

	/**
	 * エラーアイコン
	 */
	public static final Icon POPUP_ERROR = ViewUtils.createImageIcon("icon_popup_error_32x32.png");

	/**
	 * 注意アイコン
	 */
	public static final Icon POPUP_CAUTION = ViewUtils.createImageIcon("icon_popup_caution_32x32.png");

	/**
	 * 質問アイコン
	 */
	public static final Icon POPUP_QUESTION = ViewUtils.createImageIcon("icon_popup_question_32x32.png");

	/**
	 * 情報アイコン
	 */
	public static final Icon POPUP_INFOMATION = ViewUtils.createImageIcon("icon_popup_information_32x32.png");

	/**
	 * 共有インスタンスを取得する。<BR>
	 *<BR> 
	 */
	public static PopupDialog getInstance() {
		// Double-checked creation of the single shared dialog used by show(). That dialog has no
		// type or button names until initializeInstance is called on it.
		if (instance == null) {
			synchronized (PopupDialog.class) {
				if (instance == null) {
					instance = new PopupDialog();
				}
			}
		}
		return instance;
	}

	/**
	 * ポップアップを表示する
	 *<BR> 
	 * @return ボタン押下結果
	 */
	public static boolean show(
			DialogType type,
			MString shortString,
			MString longString) {
		// Configures and shows the shared dialog, then returns value as it stands once
		// setVisible(true) returns. Yes gives true; No, Escape and window closing give false.
		PopupDialog dialog = getInstance();
		dialog.initializeInstance(type, shortString, longString);
		dialog.setVisible(true);
		return dialog.isValue();
	}

	/**
	 * ダイアログアイコン用ラベル
	 */
	private final MLabel iconLabel = createIconLabel();

	/**
	 * ダイアログ短文用テキストエリア
	 */
	private final MTextArea shortStringTextArea = createShortStringTextArea();

	/**
	 * ダイアログ長文用テキストエリア
	 */
	private final MTextArea longStringTextArea = createLongStringTextArea();

	/**
	 * ダイアログ長文用テキストエリアのスクロールペーン
	 */
	private final JScrollPane longStringScrollPane = createLongStringScrollPane();

	/**
	 * 水平セパレーター
	 */
	private final JSeparator baseSeparator = createBaseSeparator();

	/**
	 * Yesボタン
	 */
	private final MButton yesButton = createYesButton();

	/**
	 * Noボタン
	 */
	private final MButton noButton = createNoButton();

	/**
	 * ボタンパネル(null layout)
	 */
	private final Component buttonPanel = createButtonPanel();

	/** ボタン名 */
	private ResourceMString[] buttonNames;

	/** 長文エリア */
	private Component longStringArea;

	/** 短文 */
	private MString shortString;

	/**
	 * ダイアログ種別
	 */
	private DialogType type;

	/** ボタン押下結果 */
	private boolean value;

	/**
	 * privateなコンストラクター。<BR>
	 */
	private PopupDialog() {
		// Every dialog built through this constructor uses MainWindow as its owner.
		super(MainWindow.getInstance());
		this.setResizable(false);

		// Runs after every component field has been initialized, so the base panel can add them
		// all.
		Container basePanel = createBasePanel();
		this.setContentPane(basePanel);

		asignListeners();

		this.pack();
	}

	protected PopupDialog(
			DialogType type,
			MString shortString,
			MString longString) {

		this();

		// Same state as initializeInstance sets, except that value is reset before the type is
		// stored. Button names come from the type, e.g. QUESTION_TYPE gives Yes and No labels,
		// while any other type gives a single close label.
		initializeValue();
		this.type = type;
		this.shortString = shortString;
		this.longStringTextArea.setText(longString);
		this.longStringArea = this.longStringTextArea;
		this.buttonNames = getButtonNames(type);
		this.setTitle(getWindowTitle(type));
	}

	public void initializeInstance(
			DialogType type,
			MString shortString,
			Component longStringArea,
			ResourceMString[] buttonNames) {
		// Stores state only; nothing reaches the visible components until setVisible(true) calls
		// initializeData.
		this.setTitle(getWindowTitle(type));

		initializeValue();

		this.type = type;
		this.shortString = shortString;
		this.longStringArea = longStringArea;
		this.buttonNames = buttonNames;

		// The secondary-label font replaces whatever font a supplied component had. A null
		// longStringArea throws NullPointerException here.
		this.longStringArea.setFont(new ResourceMFont("Standard_Label_Secondary_Label").getFont());
	}

	public void initializeInstance(
			DialogType type,
			MString shortString,
			MString longString,
			ResourceMString[] buttonNames) {

		// Reuses the built-in text area as the long-text view, so a component set by an earlier
		// call is replaced.
		this.longStringTextArea.setText(longString);
		initializeInstance(type, shortString, this.longStringTextArea, buttonNames);
	}

	public void initializeInstance(
			DialogType type,
			MString shortString,
			Component longStringArea) {
		initializeInstance(type, shortString, longStringArea, getButtonNames(type));
	}

	public void initializeInstance(
			DialogType type,
			MString shortString,
			MString longString) {
		this.longStringTextArea.setText(longString);
		// Moving the caret to 0 makes new text start at the top; the overload taking explicit
		// button names does not reset the caret.
		this.longStringTextArea.setCaretPosition(0);
		initializeInstance(type, shortString, this.longStringTextArea, getButtonNames(type));
	}

	/**
	 * ダイアログ長文用テキストエリア作成
	 *<BR>
	 * @return MTextArea
	 */
	private static MTextArea createLongStringTextArea() {
		// Static, so it can run during field initialization. The area is made unfocusable so
		// keyboard focus stays on the buttons.
		MTextArea textArea =
			 new MTextArea();
		textArea.setFont(new ResourceMFont("Standard_Label_Secondary_Label"));
		textArea.setOpaque(false);
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);
		textArea.setEditable(false);
		textArea.setRequestFocusEnabled(false);
		textArea.setFocusable(false);
		ViewUtils.setBlankMargin(textArea);
		return textArea;
	}

	/**
	 * ダイアログアイコン用ラベルの生成
	 *<BR>
	 * @return MLabel
	 */
	protected MLabel createIconLabel() {
		MLabel label = new MLabel();
		label.setBounds(new ResourcePosition("PopupDialog_iconLabel"));
		return label;
	}

	/**
	 * ダイアログ短文用テキストエリアの生成
	 *<BR>
	 * @return MTextArea
	 */
	protected MTextArea createShortStringTextArea() {
		// Protected and called from a field initializer, so a subclass override runs before the
		// subclass's own fields are set.
		MTextArea textArea = new MTextArea("PopupDialog_shortStringTextArea");
		textArea.setOpaque(false);
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);
		textArea.setEditable(false);
		textArea.setRequestFocusEnabled(false);
		textArea.setFocusable(false);
		ViewUtils.setBlankMargin(textArea);
		return textArea;
	}

	/**
	 * リスナーの設定
	 *<BR>
	 */
	private void asignListeners() {

		// WindowListenerの設定
		this.addWindowListener(new WindowAdapter() {
			private boolean gotFocus = false;

			@Override
			public void windowClosing(final WindowEvent we) {
				// Closing from the title bar counts as No, so value becomes false.
				doNoAction();
			}

			@Override
			public void windowGainedFocus(WindowEvent we) {
				if (gotFocus == false) {
					gotFocus = true;
				}
			}
		});
		
		// ComponentListenerの設定
		this.addComponentListener(new ComponentAdapter() {

			@Override
			public void componentShown(ComponentEvent ce) {
				// 値の初期化
				setValue(false);

				// With two buttons (question dialogs), Enter triggers No by default. Otherwise it
				// triggers the single first button, e.g. the close button of an error popup.
				if (isSecondButtonEnable()) {
					getRootPane().setDefaultButton(noButton);
					noButton.requestFocusInWindow();
				} else {
					getRootPane().setDefaultButton(yesButton);
					yesButton.requestFocusInWindow();
				}
			}
		});

		// PropertyChangeListenerの設定(表示中にプロパティが変更されたらダイアログを閉じる)
		this.addPropertyChangeListener(new PropertyChangeListener(){
			public void propertyChange(final PropertyChangeEvent event) {
				// While the dialog is visible, any property change whose new value is non-null
				// disposes it; old-to-null changes are ignored.
				if (isVisible()) {
					if (event.getNewValue() != null) {
						dispose();
					}
				}
			}
		});

		// WindowFocusListenerの設定
		this.addWindowFocusListener(new WindowFocusListener(){
			public void windowLostFocus(WindowEvent e) {}

			public void windowGainedFocus(WindowEvent e) {
				// Each focus gain scrolls the long text back to its top-left corner.
				if (longStringScrollPane == null) {
					return;
				}
				// スクロールバー位置初期化
				longStringScrollPane.getHorizontalScrollBar().setValue(
						longStringScrollPane.getHorizontalScrollBar().getMinimum());
				longStringScrollPane.getVerticalScrollBar().setValue(
						longStringScrollPane.getVerticalScrollBar().getMinimum());
			}

		});
	}

	/**
	 * データの初期化
	 *<BR>
	 */
	private void initializeData() {
		// Throws IllegalArgumentException from getIconFileName if no type has been set, e.g. when
		// the shared instance is shown before initializeInstance.
		this.iconLabel.setIcon(getIconFileName());
		this.shortStringTextArea.setText(shortString);
		// The viewport's view is swapped here, so a component passed to initializeInstance appears
		// only on the next show.
		this.longStringScrollPane.getViewport().setView(this.longStringArea);

		changeButtonState();
	}

	/**
	 * ボタンの状態を変更する<BR>
	 *<BR>
	 */
	private void changeButtonState() {
		// Only question dialogs can show the No button. Example: QUESTION_TYPE with [yes, no]
		// shows both buttons; INFOMATION_TYPE with [close] shows Yes labelled with the close text
		// and hides No. With null or empty names, both buttons are hidden.
		if (this.type == DialogType.QUESTION_TYPE) {
			if (isFirstButtonEnable()) {
				this.yesButton.setVisible(true);
				this.yesButton.setText(this.buttonNames[0]);
			} else {
				this.yesButton.setVisible(false);
			}

			if (isSecondButtonEnable()) {
				this.noButton.setVisible(true);
				this.noButton.setText(this.buttonNames[1]);
			} else {
				this.noButton.setVisible(false);
			}
		} else {
			if (isFirstButtonEnable()) {
				this.yesButton.setVisible(true);
				this.yesButton.setText(this.buttonNames[0]);
			} else {
				this.yesButton.setVisible(false);
			}

			this.noButton.setVisible(false);
		}
	}

	/**
	 * ダイアログベースパネルの生成(null layout)<BR>
	 *<BR>
	 * @return JPanel
	 */
	protected Container createBasePanel() {
		// The layout is null, so each child keeps the bounds it was given from resources. The
		// preferred size from resources is what pack() uses to size the dialog.
		JPanel basePanel = new JPanel();
		basePanel.setName("LevelThreeWindow");
		basePanel.setPreferredSize(new ResourcePosition("PopupDialog_popupDialog").getSize());
		basePanel.setLayout(null);
		basePanel.add(this.iconLabel);
		basePanel.add(this.shortStringTextArea);
		basePanel.add(this.longStringScrollPane);
		basePanel.add(this.baseSeparator);
		basePanel.add(this.buttonPanel);
		return basePanel;
	}

	/**
	 * ボタンパネルの生成
	 *<BR>
	 * @return ボタンパネル
	 */
	protected Component createButtonPanel() {
		// Depends on yesButton and noButton already being assigned; see the field order above.
		JComponent buttonsPanel = ViewUtils.createBlankPanel();
		buttonsPanel.setLayout(null);
		buttonsPanel.setBounds(new ResourcePosition("PopupDialog_buttonPanel"));
		buttonsPanel.setBorder(BorderFactory.createEmptyBorder());
		buttonsPanel.add(this.yesButton);
		buttonsPanel.add(this.noButton);
		return buttonsPanel;
	}

	/**
	 * Yesボタンの生成（呼び出し用）<BR>
	 *<BR>
	 * @return MButton
	 */
	private MButton createYesButton() {
		MButton button = new MButton("PopupDialog_yesButton");

		button.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Escape pressed on either button behaves like No.
				if (KeyEvent.VK_ESCAPE == e.getKeyCode()) {
					doNoAction();
				}
			}
		});
		
		button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doYesAction();
			}
		});
		return button;
	}

	/**
	 *  Noボタンの生成（呼び出し用）<BR>
	 *<BR>
	 * @return MButton
	 */
	private MButton createNoButton() {
		MButton button = new MButton("PopupDialog_noButton");

		button.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (KeyEvent.VK_ESCAPE == e.getKeyCode()) {
					doNoAction();
				}
			}
		});

		button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doNoAction();
			}
		});
		return button;
	}

	/**
	 * Yesボタン押下後の追加処理(サブクラス用)
	 *<BR>
	 */
	protected void doProtectedYesAction() {}

	/**
	 * Yesボタンを押した時の処理
	 *<BR>
	 */
	private void doYesAction() {
		logger.debug("doYesAction");
		// value is set before dispose, so show() sees true once setVisible returns.
		setValue(true);

		this.dispose();
		// The subclass hook runs after the dialog has been disposed.
		doProtectedYesAction();
	}

	/**
	 * Noボタンを押した時の処理
	 *<BR>
	 */
	private void doNoAction() {
		logger.debug("doNoAction");
		setValue(false);

		this.dispose();
	}

	/**
	 * 水平セパレーターの生成
	 *<BR>
	 * @return JSeparator
	 */
	private JSeparator createBaseSeparator() {
		JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
		separator.setName("HorizontalSeparator");
		separator.setBounds(new ResourcePosition("PopupDialog_baseSeparator"));
		return separator;
	}

	/**
	 * 長文用テキストエリアのスクロールペーンの生成
	 *<BR>
	 * @return JScrollPane
	 */
	private JScrollPane createLongStringScrollPane() {
		// The view is set later, in initializeData. Horizontal scrolling is off, so long text
		// wraps and only a vertical bar can appear.
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(new ResourcePosition("PopupDialog_longStringScrollPane"));
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		scrollPane.setRequestFocusEnabled(false);
		scrollPane.setFocusable(false);

		return scrollPane;
	}

	/**
	 * ダイアログアイコンを取得する<BR>
	 *<BR>
	 * @return ダイアログアイコン
	 */
	private Icon getIconFileName() {
		// Compares by identity; a null or unknown type throws IllegalArgumentException.
		if (this.type == DialogType.ERROR_TYPE) {
			return POPUP_ERROR;
		} else if (this.type == DialogType.CAUTION_TYPE) {
			return POPUP_CAUTION;
		} else if (this.type == DialogType.QUESTION_TYPE) {
			return POPUP_QUESTION;
		} else if (this.type == DialogType.INFOMATION_TYPE) {
			return POPUP_INFOMATION;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * 値を初期化する<BR>
	 *<BR>
	 */
	private void initializeValue() {
		this.value = false;
	}

	/**
	 * 値を設定する<BR>
	 *<BR>
	 * @param b ボタン押下結果
	 */
	private void setValue(boolean b) {
		this.value = b;
	}

	/**
	 * ダイアログボタン名を取得する
	 *<BR>
	 * @param type ダイアログ種別
	 * @return 質問：Yes/No、それ以外：閉じる
	 */
	private static ResourceMString[] getButtonNames(DialogType type) {
		// Builds a new array on each call. The array length decides how many buttons
		// changeButtonState can show.
		if (type == DialogType.QUESTION_TYPE) {
			return new ResourceMString[] {
				new ResourceMString("PopupDialog_yesButton"),
				new ResourceMString("PopupDialog_noButton")};
		} else {
			return new ResourceMString[] {
				new ResourceMString("PopupDialog_closeButtonString")};
		}
	}

	/**
	 * ダイアログのタイトルを取得する
	 *<BR>
	 * @param type ダイアログ種別
	 * @return タイトル
	 */
	private static MString getWindowTitle(DialogType type) {
		// Same identity mapping as the icon lookup; a null type throws IllegalArgumentException.
		if (type == DialogType.ERROR_TYPE) {
			return new ResourceMString("PopupDialog_titleErrorString");
		} else if (type == DialogType.CAUTION_TYPE) {
			return new ResourceMString("PopupDialog_titleCautionString");
		} else if (type == DialogType.QUESTION_TYPE) {
			return new ResourceMString("PopupDialog_titleQuestionString");
		} else if (type == DialogType.INFOMATION_TYPE) {
			return new ResourceMString("PopupDialog_titleInformationString");
		}
		throw new IllegalArgumentException();
	}

	/**
	 * 一番目のボタンが使用可能か
	 *<BR>
	 * @return true:使用可能 false:使用不可能
	 */
	private boolean isFirstButtonEnable() {
		// A button is usable only if its slot exists and is non-null, e.g. [yes, null] enables
		// only the first button.
		if (this.buttonNames != null && 0 < this.buttonNames.length && this.buttonNames[0] != null) {
			return true;
		}
		return false;
	}

	/**
	 * 2番目のボタンが使用可能か
	 *<BR>
	 * @return true:使用可能 false:使用不可能
	 */
	private boolean isSecondButtonEnable() {
		if (this.buttonNames != null && 1 < this.buttonNames.length && this.buttonNames[1] != null) {
			return true;
		}
		return false;
	}

	/**
	 * ボタン押下結果
	 *<BR>
	 * @return ボタン押下結果
	 */
	public final boolean isValue() {
		return this.value;
	}

	
	/**
	 *  Get the scroll pane.
	 *
	 * @return Scroll pane
	 */
	protected JScrollPane getScrollPane() {
		return longStringScrollPane;
	}

	/* 表示時に中央配置してダイアログを初期化する */	
	@Override
	public void setVisible(boolean b) {
		// On show, the dialog is centred, its state is pushed into the components, and it is sized
		// before appearing. Hiding only delegates.
		if (b) {
			ViewUtils.toCenterOnBasicFrame(this);
		    initializeData();
            pack();
		}
	    super.setVisible(b);
	}
	
	public void superVisible(boolean b) {
	    // Same as setVisible, but without centring, so the dialog keeps its current location.
	    if (b) {
	        initializeData();
	        pack();
		}
	    super.setVisible(b);
	}

	
	/**
	 * Holds one dialog per parent window, created on first request. The parent is used only as the
	 * map key; each dialog's owner is still MainWindow, set by the private constructor.
	 */
	private static HashMap<Window, PopupDialog> instanceMap = new HashMap<Window, PopupDialog>();
  
	private static PopupDialog instance = null;
    
	
   public static PopupDialog getInstance(Window parent) {
	   if (!instanceMap.containsKey(parent)) {
		   instanceMap.put(parent, new PopupDialog());
	   }
	   return instanceMap.get(parent);

   }
	
   /**
    * Hooks that let subclasses enable, disable or add tooltips to the buttons independently of
    * changeButtonState.
    */
   protected void setEnabledYesButton(boolean enabled) {
	   if (yesButton == null) return;
	   yesButton.setEnabled(enabled);
   }
   
   protected void setToolTipTextYesButton(String text) {
	   if (yesButton == null) return;
	   yesButton.setToolTipText(text);
   }
   
   protected void setEnabledNoButton(boolean enabled) {
	   if (noButton == null) return;
	   noButton.setEnabled(enabled);
   }
   
   protected void setToolTipTextNoButton(String text) {
	   if (noButton == null) return;
	   noButton.setToolTipText(text);
   }

}

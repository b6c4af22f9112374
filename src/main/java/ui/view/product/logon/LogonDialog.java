/*
 * Handles password logon for one of two user types picked in a combo box, KO administrator or CE,
 * using a single dialog created on first use. Each call to showDialog resets the OK flag, the
 * selection, the icon and the password. OK calls logon, which rejects an empty password, maps the
 * selection to a User.LogonLevel and asks the model's user manager to log on. On success OK is
 * disabled and the logon level change is broadcast; the listener registered in initialize enables
 * OK again and disposes the dialog when the level is KO or CE. Cancel, the close box and Escape on
 * the combo box, password field or any button dispose the dialog.
 */
package ui.view.product.logon;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.log4j.Logger;

import ui.model.Model;
import ui.model.User;
import ui.model.framework.LoginFailedException;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.user.UserLogonLevelModel;
import ui.view.product.core.utils.SoundUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.PopupDialog;

/**
 * ログオンウインドウクラス
 */
public class LogonDialog extends MDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Never reset, so every openDialog after the first reuses this dialog and its single level
	 * change listener.
	 */
	private static LogonDialog instance = null;
	/**
	 * These static icons are declared before userIcon, so they are already loaded when the static
	 * createUserSelectImageLabel sets ICO_ADMIN_IMG.
	 */
	private static final ImageIcon ICO_ADMIN_IMG = ViewUtils.createImageIcon("icon_User_Administrator.png");
	private static final ImageIcon ICO_CE_IMG = ViewUtils.createImageIcon("icon_CE.png");
	/**
	 * Instance field initializers run in declaration order before the constructor body, so all
	 * controls exist by the time initialize builds the content pane.
	 */
	private final MLabel passwordLabel = createPasswordLabel();
	private final JPasswordField passwordField = createPasswordField();
	private final MButton okButton = createOkButton();
	private final MButton cancelButton = createCancelButton();
	private final MButton helpButton = createHelpButton();
	private final JSeparator baseSeparator = createBaseSeparator();

	private static final Logger logger = Logger.getLogger(LogonDialog.class);

	/**
	 * Set when a logon succeeds and cleared by showDialog and by the level change listener;
	 * updateOKButton turns it into OK's enabled state.
	 */
	private boolean okPressed = false; //OKボタンが押下済みかの判定フラグ

	/**
	 * Static, so this icon label belongs to the class rather than to any one dialog instance.
	 */
	private static final MLabel userIcon = createUserSelectImageLabel();
	protected MComboBox userTypeComboBox = createUserTypeComboBox();

	/**
	 * These indices match the order in which createUserTypeComboBox adds its items.
	 */
	private static final int USER_SELECTION_KO = 0; //KO管理者選択
	private static final int USER_SELECTION_CE = 1; //CE選択

	/**
	 * ログオンウインドウをオープンする。
	 */
	public static void openDialog() {
		// The dialog is created on the first call only; later calls show the same dialog again.
		if (null == instance) {
			instance = new LogonDialog(MainWindow.getInstance());
		}
		instance.showDialog();
		// Focus is requested after showDialog returns, so typing goes to the password field.
		instance.passwordField.requestFocus();
	}

	/**
	 * コンストラクタ。
	 *
	 * @param owner
	 *            オーナ
	 */
	private LogonDialog(final Frame owner) {
		super(owner);
		initialize();
	}

	/**
	 * ログオンウインドウを初期化する。
	 */
	private void initialize() {
		setContentPane(createJContentPane());
		setTitle(new ResourceMString("LogonDialog_logonDialog"));
		setResizable(false);
		pack();

		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent e) {
				dispose();
			}
		});

		// ユーザー情報の変更リスナーを追加する。
		UserLogonLevelModel.addUserLogonLevelChangeListener(new IViewListener() {
			@Override
			public void viewEventFired(final ViewEvent event) {
				okPressed = false;
				okButton.setEnabled(true);
				if (UserLogonLevelModel.isUserLogonLevelKO() || UserLogonLevelModel.isUserLogonLevelCE()) {
					dispose();
				}
			}
		});
	}

	/**
	 * ログオンウインドウを表示する。
	 */
	public void showDialog() {
		logger.debug("LogonWindow Opened");
		// Reset on every show, so an earlier successful logon does not leave OK disabled.
		okPressed = false;
		updateOKButton();
		initializeLogonLevel();
		passwordField.setText("");
		getRootPane().setDefaultButton(okButton);
		ViewUtils.toCenterOnBasicFrame(this);
		setVisible(true);
		pack();
	}

	/**
	 * setSelectedIndex fires no item event when KO is already selected, so the icon is set here
	 * directly instead of relying on updateLogonLevel.
	 */
	private void initializeLogonLevel(){
		//KO管理者を選択
		setSelectUserTypeIndex(USER_SELECTION_KO);
		//アイコン更新
		selectAdministratorLevel();
	}

	/**
	 * ログオンレベルを更新する。
	 */
	private void updateLogonLevel() {
		// Any other index, such as -1 when nothing is selected, leaves the icon unchanged.
		if (this.getSelectUserTypeIndex() == USER_SELECTION_KO) {
			selectAdministratorLevel();
		} else if(this.getSelectUserTypeIndex() == USER_SELECTION_CE){
			selectCustomerEngineerLevel();
		}
	}

	/**
	 * UIとして選択されているログオンレベルをドメインのログオンレベルへ変換する
	 * @return ドメインとしてのログオンレベル
	 */
	private User.LogonLevel getSelectedLogonLevel() {
		// Index 0 gives KEY_OPERATOR and 1 gives CUSTOMER_ENGINEER; any other value, such as -1
		// when nothing is selected, falls back to CUSTOMER.
		if (this.getSelectUserTypeIndex() == USER_SELECTION_KO) {
			return User.LogonLevel.KEY_OPERATOR;

		} else if(this.getSelectUserTypeIndex() == USER_SELECTION_CE){
			return User.LogonLevel.CUSTOMER_ENGINEER;

		} else {
			return User.LogonLevel.CUSTOMER;
		}
	}

	/**
	 * 指定されたユーザーを選択します
	 *
	 * @param index
	 */
	private void setSelectUserTypeIndex(final int index) {
		userTypeComboBox.setSelectedIndex(index);
	}

	/**
	 * 選択されているUserTypeのインデックスを取得します。
	 *
	 * @return ユーザー種別のインデックス
	 */
	private int getSelectUserTypeIndex(){
		return userTypeComboBox.getSelectedIndex();
	}

	/**
	 * ユーザセレクトアイコンをを変更する（管理者）。
	 */
	private void selectAdministratorLevel() {
		userIcon.setIcon(ICO_ADMIN_IMG);
	}

	/**
	 * ユーザセレクトアイコンをを変更する（CE）。
	 */
	private void selectCustomerEngineerLevel() {
		userIcon.setIcon(ICO_CE_IMG);
	}

	/**
	 * OKボタンを更新する。
	 */
	private void updateOKButton() {
		// OK is enabled exactly when okPressed is false.
		if (!okPressed) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		}
	}

	/**
	 * ベースパネルを作成する。
	 *
	 * @return ベースパネル
	 */
	private JPanel createJContentPane() {

		JPanel jContentPane = ViewUtils.createBlankPanel();

		jContentPane.setName("LevelThreeWindow");
		jContentPane.setLayout(null);

		// ユーザーイメージアイコンを配置する。
		jContentPane.add(userIcon);
		// パスワードラベルを配置する。
		jContentPane.add(passwordLabel);
		// パスワードテキストを配置する。
		jContentPane.add(passwordField);
		// ベースセパレータを配置する。
		jContentPane.add(baseSeparator);
		// ヘルプボタンを配置する。
		jContentPane.add(helpButton);
		// ＯＫボタンを配置する。
		jContentPane.add(okButton);
		// キャンセルボタンを配置する。
		jContentPane.add(cancelButton);
		// ユーザタイプコンボボックスを配置する。
		jContentPane.add(userTypeComboBox);

		// Every child is placed with absolute bounds under a null layout, so this preferred size
		// from resources decides what pack produces.
		jContentPane.setPreferredSize(new ResourcePosition("LogonDialog_logonDialog").getSize());

		return jContentPane;
	}

	private static MLabel createUserSelectImageLabel() {
		MLabel label = new MLabel();
		// Starts with the administrator icon, matching the KO entry that showDialog selects.
		label.setIcon(ICO_ADMIN_IMG);
		label.setBounds(30, 30, 24, 24);
		return label;
	}

	/**
	 * ユーザータイプコンボボックスを作成する。
	 *
	 * @return ユーザータイプコンボボックス
	 */
	private MComboBox createUserTypeComboBox() {
		MComboBox combo = new MComboBox("LogonDialog_userTypeComboBox");
		combo.setName("ComboBox");
		combo.setFont(new ResourceMString("LogonDialog_userTypeComboBox-AdministratorString").getMFont());
		combo.addItem(new ResourceMString("LogonDialog_userTypeComboBox-AdministratorString"));
		combo.addItem(new ResourceMString("LogonDialog_userTypeComboBox-CustomerEngineerString"));

		// ユーザタイプコンボボックスのステートが変更された場合。
		combo.addItemListener(new ItemListener() {
			// Called for both the deselected item and the newly selected one; updateLogonLevel
			// reads the current index, so both calls set the same icon.
			@Override
			public void itemStateChanged(final ItemEvent e) {
				updateLogonLevel();
			}
		});

		combo.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(final KeyEvent e) {
				switch (e.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					dispose();
					break;
				}
				default:
					break;
				}
			}
		});

		return combo;
	}

	/**
	 * パスワードラベルを作成する。
	 *
	 * @return パスワードラベル
	 */
	private MLabel createPasswordLabel() {
		MLabel passwordLabel = new MLabel("LogonDialog_passwordLabel");
		passwordLabel.setBackground(XeroxThemeColors.CANVAS_LEVEL3);
		return passwordLabel;
	}

	/**
	 * パスワードテキストを作成する。
	 *
	 * @return パスワードテキスト
	 */
	private JPasswordField createPasswordField() {
		JPasswordField passWordField = new JPasswordField();
		passWordField.setBounds(new ResourcePosition("LogonDialog_passwordField"));
		// Replacing the document applies PasswordDocument's character and length limits to both
		// typing and pasting.
		passWordField.setDocument(new PasswordDocument());

		// パスワードテキストにキーイベントを追加する。
		passWordField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent e) {
				switch (e.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					dispose();
					break;
				}
				default:
					break;
				}
			}
		});
		return passWordField;
	}

	/**
	 * ベースセパレータを作成する。
	 *
	 * @return ベースセパレータ
	 */
	private JSeparator createBaseSeparator() {
		JSeparator separator = new JSeparator();
		separator.setName("HorizontalSeparator");
		separator.setBounds(new ResourcePosition("LogonDialog_baseSeparator"));
		return separator;
	}

	/**
	 * ＯＫボタンを作成する。
	 *
	 * @return ＯＫボタン
	 */
	private MButton createOkButton() {
		MButton button = new MButton("LogonDialog_okButton");
		// OKボタンが押された場合。
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				logger.debug("ok button pressed");
				logon();
			}
		});

		// OKボタンにキーイベントを追加する。
		button.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					dispose();
				}
			}
		});
		return button;
	}

	/**
	 * キャンセルボタンを作成する。
	 *
	 * @return キャンセルボタン
	 */
	private MButton createCancelButton() {
		MButton cancelButton = new MButton("LogonDialog_cancelButton");
		// キャンセルボタンが押された場合。
		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				logger.debug("cancel button pressed");
				dispose();
			}
		});

		// キャンセルボタンにキーイベントを追加する。
		cancelButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					dispose();
				}
			}
		});
		return cancelButton;
	}

	/**
	 * ヘルプボタンを作成する。
	 *
	 * @return ヘルプボタン
	 */
	private MButton createHelpButton() {
		MButton button = new MButton("CommonText_HelpButton");
		button.setBounds(new ResourcePosition("LogonDialog_helpButton"));
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				logger.debug("help button pressed");
				HelpKit.getInstance().openDialog("logon.html");
			}
		});
		button.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					dispose();
				}
			}
		});
		return button;
	}

	/**
	 * ログオンを行う。
	 */
	private void logon() {
		// Converts the char array to a String; an empty password shows popup 039 and returns
		// without calling the user manager.
		String password = String.valueOf(passwordField.getPassword());
		if (password.equals("")) {
			logger.debug("Logon Password NG1");
			PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_039ShortString"),
					new ResourceMString("PopupDialog_039LongString"));
			return;
		}

		User.LogonLevel level = getSelectedLogonLevel();

		//ログインを試みる。ログインが許可されない場合は、エラーを表示
		try{
			// Throws LoginFailedException when the level and password are not accepted; in that
			// case popup 040 is shown and OK stays enabled.
			Model.getInstance().getUserManager().logon(level, password);
			logger.debug("Logon Password OK");
			// OK is disabled and okPressed is set before the change is fired, so the listener's
			// reset of both happens after these lines.
			okButton.setEnabled(false);
			okPressed = true;
			UserLogonLevelModel.fireUserLogonLevelChangeListener(this);

		} catch (LoginFailedException e) {
			logger.debug("Logon Password NG2");
			PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_040ShortString"),
					new ResourceMString("PopupDialog_040LongString"));
		}
	}

	/**
	 * パスワードドキュメント。
	 */
	private class PasswordDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;

		private static final int MAX = 32; // 最大入力文字数

		/**
		 * 入力文字列をドキュメントに挿入する。
		 *
		 * @param offs
		 *            オフセット
		 * @param text
		 *            入力文字列
		 * @param attributes
		 *            アトリビュート
		 */
		@Override
		public void insertString(final int offs, final String text, final AttributeSet attributes)
				throws BadLocationException {
			// Rejects the whole inserted text, with a conflict tone, if any character is outside
			// A-Z, a-z and 0-9, or if the current length plus the inserted length is over MAX.
			// Example: 30 stored characters plus a pasted "abc" gives 33 > 32, so nothing is
			// inserted, and "ab-" fails on '-'. Empty text skips the loop and is passed through.
			for (int i = 0; i < text.length(); i++) {
				char charData = text.charAt(i);
				if (((charData < 'A') || (charData > 'Z')) && ((charData < 'a') || (charData > 'z'))
						&& ((charData < '0') || (charData > '9'))) {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
				// The length check uses the field's current password length plus the whole
				// inserted text and does not depend on offs.
				if ((String.valueOf(passwordField.getPassword()).length() + text.length()) > MAX) {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}
			super.insertString(offs, text, attributes);
		}
	}
}

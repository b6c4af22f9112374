/*
 * Runs the single password-change dialog for whichever user level is logged on. openDialog builds
 * the shared instance on first use, then each time centres it, sets the icon and label for the
 * level, clears the three fields, makes OK the default button and shows it. Each field filters
 * input through PasswordDocument, which allows only ASCII letters and digits up to 32 characters.
 * OK runs doOKAction's ordered checks, and the first failure shows an error popup and leaves the
 * dialog open; success stores the new password and disposes. Cancel, Escape and the window's close
 * button all dispose without saving.
 */
package ui.view.product.systemsetup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.log4j.Logger;

import ui.model.Model;
import ui.model.User;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.user.UserLogonLevelModel;
import ui.view.product.core.utils.SoundUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.PopupDialog;

/**
 * This class defines 'Change Password' dialog in the 'System Settings' window.
 */
public class ChangePasswordDialog extends MDialog {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger
			.getLogger(ChangePasswordDialog.class);
	/**
	 * Lazily created by getInstance and never reset, so dispose only hides it and every later
	 * openDialog reuses the same components.
	 */
	private static ChangePasswordDialog instance = null;

	// Head icon and label
	private final JLabel userIcon = createUserIcon();
	/**
	 * Starts with the administrator text; setUser swaps the resource ID on each open to match the
	 * current logon level.
	 */
	private final MLabel administratorLabel = createAdministratorLabel();

	// Under separator
	private final JSeparator baseSeparator = createBaseSeparator();

	// Old password label and field
	private final JLabel oldPasswordLabel = createOldPasswordLabel();
	private final JPasswordField oldPasswordField = createOldPasswordField();

	// New password label and field
	private final JLabel newPasswordLabel = createNewPasswordLabel();
	private final JPasswordField newPasswordField = createNewPasswordField();

	// Confirm new password label and field
	private final JLabel confirmNewPasswordLabel = createConfirmPasswordLabel();
	private final JPasswordField confirmPasswordField = createConfirmPasswordField();

	private final MButton okButton = createOKButton();
	private final MButton cancelButton = createCancelButton();
	private final MButton helpButton = createHelpButton();

	/**
	 * Default constructor
	 */
	private ChangePasswordDialog() {
		// Field initializers have already run before this body, so createContentPane finds every
		// component built.
		super(MainWindow.getInstance());
		setContentPane(createContentPane());
		setTitle(new ResourceMString("ChangePasswordDialog_changePasswordDialog"));
		setResizable(false);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				logger.debug("X button pressed");
				// Closing the window behaves like Cancel: nothing is saved.
				dispose();
			}
		});
		// Sizes the dialog from the content pane's preferred size, which comes from a resource
		// entry because the pane has no layout manager.
		pack();
	}

	/**
	 * Get instance
	 * 
	 * @return instance of Password setting
	 */
	private static ChangePasswordDialog getInstance() {
		// Builds the dialog only on the first call; later calls return the same object.
		if (instance == null) {
			instance = new ChangePasswordDialog();
		}
		return instance;
	}

	/**
	 * Open the dialog
	 */
	public static void openDialog() {

		ViewUtils.toCenterOnBasicFrame(getInstance());
		getInstance().setUser();
		// Clearing is needed because the reused instance still holds text typed before it was last
		// disposed.
		getInstance().oldPasswordField.setText("");
		getInstance().newPasswordField.setText("");
		getInstance().confirmPasswordField.setText("");
		// set default button
		getInstance().getRootPane().setDefaultButton(getInstance().okButton);

		// Shown last, after the level and fields are reset for this opening.
		getInstance().setVisible(true);
	}

	/**
	 * Set icon and label for the logged-on user level (Key Operator or Customer Engineer)
	 */
	private void setUser() {
		// Key operator is checked before customer engineer; any other level throws, with the
		// current system mode in the message.
		if(UserLogonLevelModel.isUserLogonLevelKO()) {
			userIcon.setIcon(ViewUtils.createImageIcon("icon_User_Administrator.png"));
			administratorLabel.setMID(("ChangePasswordDialog_administratorLabel"));
		} else if(UserLogonLevelModel.isUserLogonLevelCE()) {
			userIcon.setIcon(ViewUtils.createImageIcon("icon_CE.png"));
			administratorLabel.setMID(("ChangePasswordDialog_customerEngineerLabel"));
		} else {
			throw new ViewRuntimeException("正しいUserでログオンしていません。User："+ Model.getInstance().getSYS().getSystemMode());
		}
	}	

	/**
	 * Create context pane
	 * 
	 * @return context pane
	 */
	private JPanel createContentPane() {
		JPanel panel = new JPanel();
		panel.setName("LevelThreeWindow");
		// With a null layout, each child shows only at the bounds it sets itself.
		panel.setLayout(null);
		panel.setPreferredSize(
				new ResourcePosition("ChangePasswordDialog_changePasswordDialog").getSize());

		panel.add(userIcon);
		panel.add(administratorLabel);

		panel.add(oldPasswordLabel);
		panel.add(oldPasswordField);
		panel.add(newPasswordLabel);
		panel.add(newPasswordField);
		panel.add(confirmNewPasswordLabel);
		panel.add(confirmPasswordField);

		panel.add(baseSeparator);
		panel.add(helpButton);
		panel.add(okButton);
		panel.add(cancelButton);
		return panel;
	}

	private JLabel createUserIcon() {
		JLabel label = new JLabel();
		// Fixed position and size, not read from a resource entry.
		label.setBounds(30, 30, 24, 24);
		label.setIcon(ViewUtils.createImageIcon("icon_User_Administrator.png"));

		return label;
	}

	private MLabel createAdministratorLabel() {
		MLabel label = new MLabel("ChangePasswordDialog_administratorLabel");

		return label;
	}

	private MLabel createOldPasswordLabel() {
		MLabel label = new MLabel("ChangePasswordDialog_oldPasswordLabel");

		return label;
	}

	private JPasswordField createOldPasswordField() {
		JPasswordField password = new JPasswordField();
		password.setBounds(new ResourcePosition("ChangePasswordDialog_oldPasswordField"));
		// Replacing the default document makes the filter apply to both typed and pasted text.
		password.setDocument(new PasswordDocument(password));
		// Each field and button gets its own Escape listener, so Escape cancels wherever the focus
		// is.
		password.addKeyListener(new EscapeKeyListener());

		return password;
	}

	private MLabel createNewPasswordLabel() {
		MLabel label = new MLabel("ChangePasswordDialog_newPasswordLabel");

		return label;
	}

	private JPasswordField createNewPasswordField() {
		JPasswordField password = new JPasswordField();
		password.setBounds(new ResourcePosition("ChangePasswordDialog_newPasswordField"));
		password.setDocument(new PasswordDocument(password));
		password.addKeyListener(new EscapeKeyListener());

		return password;
	}

	private MLabel createConfirmPasswordLabel() {
		MLabel label = new MLabel("ChangePasswordDialog_confirmNewPasswordLabel");

		return label;
	}

	private JPasswordField createConfirmPasswordField() {
		JPasswordField password = new JPasswordField();
		password.setBounds(new ResourcePosition("ChangePasswordDialog_confirmNewPasswordField"));
		password.setDocument(new PasswordDocument(password));
		password.addKeyListener(new EscapeKeyListener());

		return password;
	}

	/**
	 * Method createBaseSeparator
	 * 
	 * @return base separator for this dialog
	 */
	private JSeparator createBaseSeparator() {
		JSeparator separator = new JSeparator();
		separator.setName("HorizontalSeparator");
		separator.setBounds(new ResourcePosition("ChangePasswordDialog_baseSeparator"));
		return separator;
	}

	private MButton createHelpButton() {
		MButton button = new MButton("CommonText_HelpButton");
		button.setBounds(new ResourcePosition("ChangePasswordDialog_helpButton"));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				logger.debug("help button pressed");
				// Help opens a fixed help page and leaves this dialog open.
				HelpKit.getInstance().openDialog("sys_set2.html");
			}
		});
		button.addKeyListener(new EscapeKeyListener());

		return button;
	}

	private MButton createOKButton() {
		MButton button = new MButton("ChangePasswordDialog_okButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				logger.debug("OK button pressed");
				doOKAction();
			}
		});
		button.addKeyListener(new EscapeKeyListener());

		return button;
	}

	private MButton createCancelButton() {
		MButton button = new MButton("ChangePasswordDialog_cancelButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				logger.debug("cancel button pressed");
				doCancelAction();
			}
		});
		button.addKeyListener(new EscapeKeyListener());

		return button;
	}

	/**
	 * Document that accepts only alphanumeric characters up to a maximum length
	 */
	private class PasswordDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;
		/**
		 * Upper bound on password length; doOKAction enforces the lower bound of 4.
		 */
		private static final int MAX = 32;
		private JPasswordField passwordField = null;

		/**
		 * Default constructor
		 * 
		 * @param passwordField
		 */
		public PasswordDocument(JPasswordField passwordField) {
			// Kept so insertString can measure the field's current length.
			this.passwordField = passwordField;
		}

		/**
		 * Analyze key stroke
		 */
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			// Any character outside A-Z, a-z and 0-9 rejects the whole insertion: pasting "ab#"
			// inserts nothing, not "ab".
			for (int i = 0; i < str.length(); i++) {
				char charData = str.charAt(i);
				if ((charData < 'A' || charData > 'Z') 
						&& (charData < 'a' || charData > 'z') 
						&& (charData < '0' || charData > '9')) {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
				// Measures the whole existing text plus the insert, whatever the offset: with 30
				// characters present, pasting 2 gives 32 and is accepted, while pasting 3 gives 33
				// and is refused.
				if (String.valueOf(passwordField.getPassword()).length() + str.length() > MAX) {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}
			// Reached only when every character passes both checks.
			super.insertString(offs, str, a);
		}
	}

	/**
	 * When escape is entered
	 */
	private class EscapeKeyListener extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				doCancelAction();
			}
		}
	}

	/**
	 * Method doOKAction
	 */
	private void doOKAction() {
		// Every branch that does not throw overwrites this initial value.
		User.LogonLevel level = User.LogonLevel.KEY_OPERATOR;
		if (UserLogonLevelModel.isUserLogonLevelKO()) {
			level = User.LogonLevel.KEY_OPERATOR;
		} else if (UserLogonLevelModel.isUserLogonLevelCE()) {
			level = User.LogonLevel.CUSTOMER_ENGINEER;
		} else {
			throw new ViewRuntimeException("Illegal user level");
		}

		// Checked first, so any empty field reports missing input rather than a wrong old password
		// or a mismatch.
		if (String.valueOf(oldPasswordField.getPassword()).equals("")
				|| String.valueOf(newPasswordField.getPassword()).equals("")
				|| String.valueOf(confirmPasswordField.getPassword()).equals("")) {
			PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
					new ResourceMString("PopupDialog_047ShortString"),
					new ResourceMString("PopupDialog_047LongString"));
			return;
		}
		// The stored password comes from the user manager for the same level, so a key operator
		// cannot use the engineer's password.
		if (!String.valueOf(oldPasswordField.getPassword())
				.equals(Model.getInstance().getUserManager().getPassword(level))) {
			PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
					new ResourceMString("PopupDialog_048ShortString"),
					new ResourceMString("PopupDialog_048LongString"));
			return;
		}

		// Together with the 32-character document limit, new passwords must be 4 to 32 characters:
		// "abc" is rejected here.
		if (String.valueOf(newPasswordField.getPassword()).length() < 4) {
			PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
					new ResourceMString("PopupDialog_049ShortString"),
					new ResourceMString("PopupDialog_049LongString"));
			return;
		}

		// Runs after the length check, so a short new password is reported as too short even if
		// the confirmation differs.
		if (!String.valueOf(newPasswordField.getPassword())
				.equals(String.valueOf(confirmPasswordField.getPassword()))) {
			PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
					new ResourceMString("PopupDialog_050ShortString"),
					new ResourceMString("PopupDialog_050LongString"));
			return;
		}

		logger.debug("write password start");

		// Written only after all four checks pass.
		Model.getInstance().getUserManager().setPassword(level,
				String.valueOf(newPasswordField.getPassword()));

		logger.debug("write password end ");

		// Only success closes the dialog; each failure returns and keeps the entered text for
		// correction.
		dispose();
	}

	/**
	 * Method doCancelAction
	 */
	private void doCancelAction() {
		// Discards the entered text without saving; openDialog clears the fields next time.
		dispose();
	}
}

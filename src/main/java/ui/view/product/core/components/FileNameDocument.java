package ui.view.product.core.components;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import ui.view.product.core.utils.SoundUtils;

/**
 * Document of a file name field: refuses, with the conflict tone, any insert that would pass
 * limitSize characters or that holds a character a file name cannot have.
 */
public class FileNameDocument extends PlainDocument {

	private static final long serialVersionUID = 1L;

	/** Characters no file name may hold; control characters are refused as well. */
	private static final String INVALID_CHARS = "\\/:*?\"<>|";

	private final int limitSize;

	private final JTextComponent textField;

	/**
	 * limitSize counts chars (UTF-16 units), not bytes.
	 */
	public FileNameDocument(int limitSize, JTextComponent textField) {
		this.limitSize = limitSize;
		this.textField = textField;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		// A null insert is dropped silently, without the conflict tone.
		if (str == null) {
			return;
		}
		// The whole insert is refused, never cut down to fit, as in CommentDocument.
		if (textField.getText().length() + str.length() > limitSize || !isValidName(str)) {
			SoundUtils.getInstance().soundConflictTone();
			return;
		}
		super.insertString(offs, str, a);
	}

	private boolean isValidName(String str) {
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// Refuses controls below space and DEL; every other character, non-ASCII included,
			// passes.
			if (c < ' ' || c == '\u007f' || INVALID_CHARS.indexOf(c) >= 0) {
				return false;
			}
		}
		return true;
	}
}

/*
 * Plain text document that limits the combined text length of the text area it was given. An
 * insert that would push that length past limitSize is dropped whole, and a tone is played
 * instead.
 */
package ui.view.product.core.components;

import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import ui.view.product.core.utils.SoundUtils;

public class CommentDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;
	private int limitSize = 256; // 字符数限制
	private JTextArea textArea = null;

	public CommentDocument(int limitSize, JTextArea textArea) {
		this.limitSize = limitSize;
		this.textArea = textArea;
	}

	public void insertString(int offs, String str, AttributeSet a)
			throws BadLocationException {
		// With a limit of 256 and 250 characters present, a 6-character insert gives 256 and
		// passes, but a 7-character insert gives 257 and is dropped, not trimmed.
		if (String.valueOf(textArea.getText()).length() + str.length() > limitSize) {
			SoundUtils.getInstance().soundConflictTone(); // 提示音
			return;
		}
		super.insertString(offs, str, a);
	}

}

/*
 * Builds a spinner editor for alignment profile values. Escape in its text field cancels the
 * alignment dialog and Enter commits the field's value. Its document refuses a minus anywhere but
 * the start, and a decimal point that is a second one or comes before any digit. Each refusal
 * sounds the conflict tone.
 */
package ui.view.product.profiles.alignment;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JSpinner;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

import ui.view.product.core.utils.SoundUtils;
import ui.view.product.profiles.ProfileEditor;

/**
 * アライメントプロファイルのパラメータを取り扱うエディタ
 */
public class AlignmentProfileEditor extends ProfileEditor {
	
	/** シリアルバージョンID */
    private static final long serialVersionUID = -4291965912173650984L;

	public AlignmentProfileEditor(JSpinner spinner, String displayFormat, int limit){
		super(spinner, displayFormat, limit);
		getTextField().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					AlignmentProfileDialog.doCancelAction();
				}
				else if (e.getKeyCode() == KeyEvent.VK_ENTER){
					// Commits the value from getValidTextFieldValue to the spinner.
					setValue(getValidTextFieldValue());
				}
			}
		});
	}

	public ProfileDocument getProfileDocument() {
		return new AlignmentProfileDocument();
	}

	/**
	 * 書き込み禁止の文字列を制御する際に使用するドキュメント
	 */
	protected class AlignmentProfileDocument extends ProfileDocument {
		
        /** シリアルバージョンID */
        private static final long serialVersionUID = -134660955101600691L;

		/** 書き込み禁止の文字列 */
		private char[] INVALID_CHAR = new char[]{'0','1','2','3','4','5','6','7','8','9','.','-'};
		protected AlignmentProfileDocument() {
			super();
		}
		protected char[] getInvalidCharArray() {
			return INVALID_CHAR;
		}
		
		public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
			// Only the first character of the inserted text is checked, and a minus is accepted
			// only at offset 0.
			if (('-') == text.charAt(0) && (0 != offset)) {
				SoundUtils.getInstance().soundConflictTone();
				return;
			}
			if (('.') == text.charAt(0)) {
				if (-1 != getTextField().getText().indexOf('.')) {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
				// ngOffset is the first digit position: 1 after a leading minus, otherwise 0. For
				// "-5", a dot at 1 is refused, while a dot at 2 gives "-5.".
				int ngOffset = (-1 != getTextField().getText().indexOf('-')) ? 1 : 0;
				if (offset == ngOffset) {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}
			super.insertString(offset, text, attributes);
		}

	}

}

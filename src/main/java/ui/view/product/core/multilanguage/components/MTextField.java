/*
 * Text field whose text and font come from MString and MFont values that are re-read on every
 * language change. Each constructor registers a LanguageKit listener that calls updateContents.
 * setText(MString) and setFont(MFont) apply the current value and remember it, and updateContents
 * reapplies whatever was remembered. setMID builds both from a resource id and also moves the
 * field when a position resource exists.
 */
package ui.view.product.core.multilanguage.components;

import java.awt.Font;

import javax.swing.JTextField;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;

public class MTextField extends JTextField implements MComponent {
	static final long serialVersionUID = -5842402839228241394L;
	
	/**
	 * Null until setText(MString) runs, so a field made with the no-argument constructor keeps
	 * whatever text it has across updates.
	 */
	private MString text = null;
	private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));
	
	private IViewListener languageListener = new IViewListener() {
		public void viewEventFired(ViewEvent event) {
			updateContents();
		}
	};
	
	public MTextField() {
		super();
		LanguageKit.addLanguageListener(languageListener);
	}
	
	public MTextField(String id) {
		this();
		setMID(id);
	}
	
	@SuppressWarnings("deprecation")
	public void finalize() throws Throwable {
		LanguageKit.removeLanguageListener(languageListener);
		super.finalize();
	}
	
	/**
	 * 
	 * @throws IllegalArgumentException if text is null.
	 */
	public void setText(MString text) {
		if (text == null) {
			throw new IllegalArgumentException("text can not be null.");
		}
		super.setText(text.getString());
		this.text = text;
	}
	@Deprecated
	public void setText(String text) {
		// Bypasses the stored MString, so the next language update overwrites this text with the
		// last MString set, if any.
		super.setText(text);
	}
	
	/**
	 * 
	 * @throws IllegalArgumentException if font is null.
	 */
	public void setFont(MFont font) {
		if (font == null) {
			throw new IllegalArgumentException("font can not be null.");
		}
		super.setFont(font.getFont());
		this.font = font;
	}
	@Deprecated
	public void setFont(Font font) {
		// Does not replace the stored MFont, so the next update restores that font over this one.
		super.setFont(font);
	}
	
	/**
	 * Sets the text, font and, if found, the bounds of this text field based on the ID.
	 *
	 * @param id
	 */
	public void setMID(String id) {
		setText(new ResourceMString(id));
		// A second ResourceMString for the same id supplies the font.
		setFont(new ResourceMString(id).getMFont());
		ResourcePosition resourcePosition = new ResourcePosition(id);
		if (resourcePosition.isFoundResource()) {
			// Applied only when the position resource exists; otherwise the bounds stay as they
			// are.
			setBounds(resourcePosition);
		}
	}
	
	public void updateContents() {
		if (text != null) {
			setText(text);
		}
		if (font != null) {
			setFont(font);
		}
	}
}

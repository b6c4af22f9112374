package ui.view.product.core.multilanguage.components;

import java.awt.Font;

import javax.swing.JTextArea;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;

public class MTextArea extends JTextArea implements MComponent {
	static final long serialVersionUID = -5842402839228241394L;
	
	/**
	 * Stays null until a text is set; updateContents leaves the displayed text alone until then.
	 */
	private MString text = null;
	private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));
	
	private IViewListener languageListener = new IViewListener() {
		public void viewEventFired(ViewEvent event) {
			updateContents();
		}
	};
	
	public MTextArea() {
		super();
		LanguageKit.addLanguageListener(languageListener);
	}
	
	public MTextArea(String id) {
		// Delegates to the no-argument constructor so the language listener is registered exactly
		// once.
		this();
		setMID(id);
	}
	
	public MTextArea(MString text) {
		this();
		setText(text);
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
		// Wrapped in a FixMString so the text is still kept and re-set by updateContents,
		// unchanged across languages.
		setText(new FixMString(text));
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
	
	/**
	 * Sets the text, font and, if found, the bounds of this text area based on the ID.
	 *
	 * @param id
	 */
	public void setMID(String id) {
		// A new ResourceMString is built for the font as well; the text and the font are looked up
		// from the same id.
		setText(new ResourceMString(id));
		setFont(new ResourceMString(id).getMFont());
		ResourcePosition resourcePosition = new ResourcePosition(id);
		// Bounds are only changed when a position resource exists for the id, otherwise the layout
		// keeps them.
		if (resourcePosition.isFoundResource()) {
			setBounds(resourcePosition);
		}
	}
	@Deprecated
	public void setFont(Font font) {
		setFont(new FixMFont(font));
	}
	
	/**
	 * Re-setting the stored MString reads it again in the current language.
	 */
	public void updateContents() {
		if (text != null) {
			setText(text);
		}
		if (font != null) {
			setFont(font);
		}
	}
	
	/**
	 * See documentation on FormattedCompositeMString before use.
	 * 
	 * @param string
	 */
	public void append(MString string) {
		if (text == null) {
			text = string;
		} else {
			// Compose the existing and the appended text so both keep being translated.
			text = new FormattedCompositeMString(new FixMString("{0}{1}"), new MString[] {text, string});
		}
		setText(text);
	}
	@Deprecated
	public void append(String string) {
		// Plain strings are ignored; use append(MString) instead.
	}
	
}

/*
 * Toggle button whose label and font are translatable. Both are stored as MString and MFont and
 * reapplied by updateContents whenever the LanguageKit listener fires. Both constructors end in
 * the MString one, which sets the text before registering the listener.
 */
package ui.view.product.core.multilanguage.components;

import java.awt.Font;

import javax.swing.JToggleButton;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;

public class MToggleButton extends JToggleButton implements MComponent {
	static final long serialVersionUID = 7688264293628755218L;
	
	private MString text = null;
	/**
	 * The constructors never apply this default, so the button keeps Swing's own font until the
	 * first update or setFont(MFont) call.
	 */
	private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));
	
	private IViewListener languageListener = new IViewListener() {
		public void viewEventFired(ViewEvent event) {
			updateContents();
		}
	};
	
	public MToggleButton() {
		// Delegates so that text setup and listener registration happen in one place.
		this(FixMString.BLANK);
	}
	
	public MToggleButton(MString text) {
		super();
		// setText rejects null, so a null argument throws before the listener is registered.
		setText(text);
		LanguageKit.addLanguageListener(languageListener);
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
		if(text==null){
			throw new IllegalArgumentException("text can not be null.");
		} else {
			super.setText(text.getString());
			this.text = text;
		}
	}	
	@Deprecated
	public void setText(String text) {
		// Leaves the stored MString unchanged, so the next language update replaces this label.
		super.setText(text);
	}

	/**
	 * 
	 * @throws IllegalArgumentException if font is null.
	 */
	public void setFont(MFont font) {
		if (font==null)
			throw new IllegalArgumentException("font can not be null.");
		else {
			super.setFont(font.getFont());
			this.font = font;
		}
	}
	@Deprecated
	public void setFont(Font font) {
	    // Leaves the stored MFont unchanged, so the next language update restores it.
	    super.setFont(font);
	}
	
	public void updateContents() {
		if (text != null) {
			this.setText(text);
		}
		if (font != null) {
			this.setFont(font);
		}
	}
	
}

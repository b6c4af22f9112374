package ui.view.product.core.multilanguage.components;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.utils.XeroxThemeColors;

/**
 * Multilanguage capable TitledBorder.  
 * <p>
 * Besides the methods of TitledBorder, it offers setTitle(MString text) and
 * setTitleFont(MFont font) with multilanguage capable parameters.
 * 
 */
public final class MTitledBorder extends TitledBorder implements MComponent {
	static final long serialVersionUID = 4209759781280394789L;

	private MString text = null;
	private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));
	
	private IViewListener languageListener = new IViewListener() { 
		public void viewEventFired(ViewEvent event) {
			updateContents();
		}
	};	

	@SuppressWarnings("deprecation")
	public void finalize() throws Throwable {
		LanguageKit.removeLanguageListener(languageListener);
		super.finalize();
	}
	
	/**
	 * Creates a title border with the specified title and a line
	 * border in the theme's secondary color.
	 * 
	 * @param text the title for the border
	 */
	public MTitledBorder(MString text) {
		// A null font keeps the default 12 pt sans-serif MFont for updates but does not apply it
		// to the border at construction.
		this(text, null);
	}
	
	/**
	 * Creates a title border with the specified title, the given font
	 * (if not null) and a line border in the theme's secondary color.
	 * 
	 * @param text the title for the border
	 * @param font the font for the border
	 */
	public MTitledBorder(MString text, MFont font) {
		// The title passed here is overwritten by setTitle right after; this line throws a
		// NullPointerException on a null text before the explicit null check runs.
		super(text.getString());
		setTitle(text);
		if (font != null) {
			setTitleFont(font);
		} 
		
		// Replaces the default border with a line in the theme's secondary colour.
		setBorder(BorderFactory.createLineBorder(XeroxThemeColors.SECONDARY1));
		
		// Registered last, so no language update can reach a half-built border.
		LanguageKit.addLanguageListener(languageListener);
	}
	
	/**
	 * 
	 * @throws IllegalArgumentException if text is null.
	 */
	public void setTitle(MString text) {
		if(text==null){
			throw new IllegalArgumentException("text can not be null.");
		} else {
			super.setTitle(text.getString());
			this.text = text;
		}
	}	
	@Deprecated
	public void setTitle(String text) {
		// Not stored, so the next language change restores the last MString title.
		super.setTitle(text);
	}

	/**
	 * 
	 * @throws IllegalArgumentException if font is null.
	 */
	public void setTitleFont(MFont font) {
		if (font == null) {
			throw new IllegalArgumentException("font can not be null.");
		} else {
			super.setTitleFont(font.getFont());
			this.font = font;
		}
	}
	@Deprecated
	public void setTitleFont(Font font) {
	    // Not stored, so the next language change restores the last MFont.
	    super.setTitleFont(font);
	}
	
	/**
	 * Reapplies title and font; the MString constructors make text non-null.
	 */
	public void updateContents() {
		if (text != null) {
			this.setTitle(text);
		}
		if (font != null) {
			this.setTitleFont(font);
		}
	}	
	
}

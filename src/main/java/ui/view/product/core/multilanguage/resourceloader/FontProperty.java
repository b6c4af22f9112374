package ui.view.product.core.multilanguage.resourceloader;

import java.awt.Font;

 /**
 * Description: Contains all font data
 * <p>
 * ID : [Option]
 *     All the font property map will be stored with defined ID.
 *  The ID will be translated to real font property when calling getFont(...) function.
 */
class FontProperty 
{
	private Font font;
	private String id;

	/**
	 * Pairs a font id from the font file with the Font built for it; neither value is checked
	 * here, so null is kept as given.
	 */
	FontProperty(String id, Font font){
		this.id = id;
		this.font = font;
	}
	
	Font getFont(){
		return font;
	}
    String getID(){return id;}
}

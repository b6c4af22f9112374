/*
 * Immutable entry that pairs a string id with its text and an optional font id.
 */
package ui.view.product.core.multilanguage.resourceloader;

class StringProperty 
{

	private final String id;
	private final String string;
	private final String fontID;
	
	StringProperty(String id, String string, String fontID){
		if (id.equals("")) {
			throw new IllegalArgumentException("id \u304c\u7a7a\u3067\u3059\u3002");
		}
		if (string == null) {
			throw new NullPointerException();
		}
		// An empty font id is stored as null, meaning the entry names no font.
		if (fontID.equals("")) fontID = null;

		this.id = id;
		this.string = string;
		this.fontID = fontID;
	}
	
	String getID(){return id;}
	String getString(){return string;}
	String getFontID(){return fontID;}
}

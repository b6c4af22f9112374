/*
 * Reads the language's font file into fontPropertyMap, one entry per FontProperty element. Each
 * entry is built from the element's id and the name, style and size of its first Font child. The
 * Font objects are obtained through FontCreater while the file is read, not on each lookup, so
 * getFont only looks up a Font by id.
 */
package ui.view.product.core.multilanguage.resourceloader;

import java.awt.Font;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;

import ui.model.framework.UIResourceNotFoundException;
import ui.view.framework.xml.XMLResourceLoader;
import ui.view.product.core.configuration.ConfigurationException;
import ui.view.product.core.configuration.ConfigurationToolKit;
import ui.view.product.core.configuration.resourceloader.Language;
import ui.view.product.core.multilanguage.FontCreater;

/**
 * Description: Contains all font data
 * <p>
 * ID : [Option]
 *     All the font property map will be stored with defined ID.
 *  The ID will be translated to real font property when calling getFont(...) function.
 */
@SuppressWarnings("unchecked")
public class XMLMFontResourceLoader extends XMLResourceLoader {

    private static final String CONTENT_TAG  = "FontProperty";
    private static final String FONT_TAG     = "Font";
    private static final String ID_ATT       = "id";
    private static final String NAME_ATT     = "name";
    private static final String SIZE_ATT     = "size";
    private static final String STYLE_ATT    = "style";


    /**
     * Style names accepted in the style attribute, matched case-sensitively. "BOLD-ITALIC" ORs
     * both flags, so a single font can be both bold and italic.
     */
    private static final Map<String, Integer> styleMap = new HashMap();

    static {
    	styleMap.put("BOLD",         new Integer(Font.BOLD));
        styleMap.put("ITALIC",       new Integer(Font.ITALIC));             
        styleMap.put("PLAIN",        new Integer(Font.PLAIN));                
        styleMap.put("BOLD-ITALIC",  new Integer(Font.ITALIC | Font.BOLD)); 
    }

    private final Map<String, FontProperty> fontPropertyMap = new HashMap();

    /**
     * Any exception raised while loading is rethrown wrapped in UIResourceNotFoundException.
     */
    public XMLMFontResourceLoader(Language language){
        try {
        	load(new File(ConfigurationToolKit.getInstance().getResourcePath().getTextDir(), language.getFontFile()), CONTENT_TAG);
        } catch (Exception ex){
            throw new UIResourceNotFoundException(ex);
        }
    }
    
	/**
	 * A null id gives NullPointerException and an id absent from the file gives
	 * ConfigurationException, so a lookup never returns null.
	 */
	public Font getFont(String id) {

		if (id == null) throw new NullPointerException();
		if (fontPropertyMap.containsKey(id)) {			
			return getProperty(id).getFont();
		}
		else {
			throw new ConfigurationException("The relation of a map is inaccurate." + id);
		}
	}

    private FontProperty getProperty(String id){
        return (FontProperty) fontPropertyMap.get( id );
    }

    private Font createFont(Element element){

        return FontCreater.instance.getFont(
        			element.getAttribute( NAME_ATT  ),
        			getStyle ( element.getAttribute( STYLE_ATT ) ),
        			getSize  ( element.getAttribute( SIZE_ATT  ) ) );
    }

    /**
     * Accepts only whole numbers of at least 1. "12" gives 12 and "0" is rejected. A missing
     * attribute is read as an empty string, which fails to parse and is also reported as
     * ConfigurationException.
     */
    private int getSize( String sizeString ){
        try {
            int size = Integer.parseInt(sizeString);
            if (size < 1){ 
            	throw new ConfigurationException(
            			"Font Size("+sizeString+") is invalid");
            }
            return size;
        } catch (NumberFormatException e){
            throw new ConfigurationException(
            		"Font Size("+sizeString+") is invalid", e);
        }
    }

    private int getStyle( String styleString ){
        if( styleMap.containsKey( styleString ) ){
            return ((Integer)styleMap.get( styleString )).intValue();
        } else{
            throw new ConfigurationException(
            		"Font Style("+styleString+") is invalid" );
        }
    }

    /**
     * Only the first Font child is used; any further Font children are ignored.
     */
    private FontProperty createFontProperty(Element element){
		return new FontProperty(
				element.getAttribute(ID_ATT), 
				createFont((Element) element.getElementsByTagName(FONT_TAG).item(0))); 
    }

    /**
     * A later element with an id already seen replaces the earlier entry.
     */
    protected void registProperty(Element element){
    	FontProperty f = createFontProperty((Element)element);
		fontPropertyMap.put(f.getID(), f);
    }
}

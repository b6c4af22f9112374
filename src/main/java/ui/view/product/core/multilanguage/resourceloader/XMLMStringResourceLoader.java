/*
 * Loads the language's string file into a map of StringProperty entries keyed by id. It records
 * the lang attribute of the StringList root before the entries are registered. Callers look up
 * text, font ids and membership by id.
 */
package ui.view.product.core.multilanguage.resourceloader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

import ui.model.framework.UIResourceNotFoundException;
import ui.view.framework.xml.XMLResourceLoader;
import ui.view.product.core.configuration.ConfigurationException;
import ui.view.product.core.configuration.ConfigurationToolKit;
import ui.view.product.core.configuration.resourceloader.Language;

public class XMLMStringResourceLoader extends XMLResourceLoader {

    private static final String LIST_TAG    = "StringList";
    private static final String LANG_ATT    = "lang";
    private static final String CONTENT_TAG = "StringProperty";
    private static final String ID_ATT      = "id";
    private static final String FONT_ATT    = "font";

    /**
     * Stays "EMPTY" when the root element is not StringList or has no lang attribute.
     */
    private String stringListLanguage = "EMPTY";

	
	private final Map<String, StringProperty> stringPropertyMap = new HashMap<String, StringProperty>();
	

    public XMLMStringResourceLoader( final Language language ){
        try {
			load( new File( ConfigurationToolKit.getInstance().getResourcePath().getTextDir(), language.getStringFile() ), CONTENT_TAG );
        } catch (final Exception ex){
            throw new UIResourceNotFoundException(ex);
        }
    }
    
	/**
	 * Reads the root's language first, then lets the base class register the entries.
	 */
	protected void initializePropertyMap( Document doc, String propertiesTag ){
		setStringListLanguage( doc );
		super.initializePropertyMap( doc, propertiesTag );
	}
    
    private void setStringListLanguage( Document doc ){
		Element element = doc.getDocumentElement();
		if( LIST_TAG.equals( element.getNodeName() ) ){
			Attr attr = element.getAttributeNode( LANG_ATT );
			if( attr != null )
				stringListLanguage = attr.getValue();
		}
	}
	
	public String getStringListLanguage(){
	    return stringListLanguage;
	}
    
    
    /**
     * The element's first child supplies the text, so an empty element yields an empty string. A
     * missing font attribute becomes a null font id in StringProperty.
     */
    private StringProperty createStringProperty(Element element){
    	Text text = (Text)element.getFirstChild();
    	String str = "";
    	if (text != null) {
    		str = text.getData();
    	}
		return new StringProperty(
				element.getAttribute(ID_ATT),
				str,
			    element.getAttribute(FONT_ATT) );
    }
    
	/**
	 * Throws NullPointerException for null and ConfigurationException for an unregistered id,
	 * rather than returning null; callers can test with containsKey first.
	 */
	public String getString(String id) {
		if (id == null) throw new NullPointerException();
		if (stringPropertyMap.containsKey(id)) {			
			return getProperty(id).getString();
		}
		else {
			throw new ConfigurationException("The relation of a map is inaccurate." + "id : " + id);
		}
	}

    /**
     * When ids repeat, the last registered entry is kept.
     */
    protected void registProperty(Element element){
    	StringProperty s = createStringProperty((Element)element);
		stringPropertyMap.put(s.getID(), s);
    }
    
	public String getFontID(String stringID) {
		return getProperty(stringID).getFontID();
	}
    
    private StringProperty getProperty(String id){
        return (StringProperty) stringPropertyMap.get(id);
    }
    
    public boolean containsKey(String id){
        return stringPropertyMap.containsKey(id);
    }
}

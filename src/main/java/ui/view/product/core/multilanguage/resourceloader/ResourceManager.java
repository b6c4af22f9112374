/*
 * Serves the UI's localized strings, fonts, positions and help path through one shared instance.
 * Construction builds a string loader and a font loader for every supported language up front,
 * then selects the initial language. getString, getFont, containsStringID and getFontId then read
 * from the pair of loaders that belongs to the current language. Positions come from a single
 * loader that does not depend on the language.
 */
package ui.view.product.core.multilanguage.resourceloader;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Model;
import ui.model.UIData;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.product.core.configuration.ConfigurationToolKit;
import ui.view.product.core.configuration.resourceloader.Language;
import ui.view.product.core.configuration.resourceloader.SupportLanguageResourceLoader;
import ui.view.product.core.multilanguage.LanguageKit;

public class ResourceManager 
{
	private static final Log log = LogFactory.getLog(ResourceManager.class);
	
	private static ResourceManager instance = null;

	private final Map<Language, XMLMStringResourceLoader> stringLoaders = new HashMap<Language, XMLMStringResourceLoader>();
    
    private final Map<Language, XMLMFontResourceLoader> fontLoaders = new HashMap<Language, XMLMFontResourceLoader>();

	private final XMLPositionResourceLoader positionLoader = new XMLPositionResourceLoader();
	
	private Language language;

	/**
	 * The second null check inside the lock stops a thread that waited on the lock from replacing
	 * an instance another thread has just created.
	 */
	public static ResourceManager getInstance(){
        if( instance == null ){
            synchronized( ResourceManager.class ) {
                if( instance == null ){
                    instance = new ResourceManager();
                }
            }
        }
		return instance;
	}
	
    private ResourceManager(){
    	// Calling setLanguage for each supported language fills both loader maps, so later
    	// switches read no files, and an unreadable resource file fails at the first getInstance.
    	for ( int i = 0; i < SupportLanguageResourceLoader.getInstance().getLanguageNumber(); ++ i ) {
    		setLanguage( SupportLanguageResourceLoader.getInstance().getLanguageAt( i ) );
    	}
        setLanguage( getInitialLanguage() );
    }
    
    /**
     * Picks the language whose locale matches the model's default, then one with locale "en", then
     * the first configured one. With no languages both loops are skipped and the count check
     * throws.
     */
    private Language getInitialLanguage(){
		UIData.DefaultLanguageInfo language = Model.getInstance().getUIData().getDefaultLanguage();
   		String locale = LanguageKit.defaultLanguageInfo2Locale( language );
        for( int i = 0 ; i < SupportLanguageResourceLoader.getInstance().getLanguageNumber(); ++ i ){
            if( SupportLanguageResourceLoader.getInstance().getLanguageAt(i).getLocale().equals( locale )){
               return SupportLanguageResourceLoader.getInstance().getLanguageAt(i);
            }
        }
        for( int i = 0; i < SupportLanguageResourceLoader.getInstance().getLanguageNumber(); ++ i ){
            if( SupportLanguageResourceLoader.getInstance().getLanguageAt(i).getLocale().equals("en") ){
                return SupportLanguageResourceLoader.getInstance().getLanguageAt(i);
            }
        }
        if( SupportLanguageResourceLoader.getInstance().getLanguageNumber() < 1 ){
            throw new ViewRuntimeException("No Support Language in languageConfiguration.xml" +
                    "languageConfigurationProperty.xml");
        }
        return SupportLanguageResourceLoader.getInstance().getLanguageAt(0);

    }
	
	
	public Language getLanguage() {
	    return language;
	}
    
    /**
     * Rejects null and does nothing when the same object is passed again. Loaders are built only
     * for a language not yet in the maps, so a call made after construction just switches the
     * current pair.
     */
    public void setLanguage( final Language language ){
        //--- check NULL
        if( language == null ) throw new NullPointerException();
        //--- same ?
        if( this.language == language ) return;
        //--- String Resource Loader
        if( ! stringLoaders.containsKey( language ) ){
            final XMLMStringResourceLoader loader = new XMLMStringResourceLoader( language );
			log.debug("Language=[" + loader.getStringListLanguage() + "]");
            stringLoaders.put( language, loader );
        }
        //--- Font Resource Loader
        if (! fontLoaders.containsKey(language)) {
        	final XMLMFontResourceLoader loader = new XMLMFontResourceLoader(language);
        	fontLoaders.put(language, loader);
        }
        this.language = language;
        //--- Set Log Message
		if (this.language != null && this.language.getLocale() != null ) {
			log.debug("Current Language=" + this.language.getLocale());
		}
	}
	
	/**
	 * Delegates to the current language's string loader, which throws ConfigurationException for
	 * an id it does not hold.
	 */
	public String getString(String id) {
		return getCurrentStringLoader().getString(id);
	}

	public Font getFont(String id) {
		return getCurrentFontLoader().getFont(id);
	}

    public boolean containsStringID(String id){
    	return getCurrentStringLoader().containsKey(id);
    }
    
	/**
	 * Returns the font id attached to the string entry, which is null when that entry's font
	 * attribute was empty.
	 */
	public String getFontId(String stringID) {
		return getCurrentStringLoader().getFontID(stringID);
	}
	
	private XMLMStringResourceLoader getCurrentStringLoader(){
		return stringLoaders.get( language );
	}
    
    private XMLMFontResourceLoader getCurrentFontLoader(){
		return fontLoaders.get( language );
	}

	/**
	 * Returns null, rather than throwing, when no position is registered under the id.
	 */
	public PositionProperty getPosition(String id) {

		PositionProperty pos = null;
		if (positionLoader.containsKey(id)) {
			pos = positionLoader.getPosition(id);
		}
		return pos; 
	}

	/**
	 * Appends the current language's help subdirectory to the configured base help directory by
	 * plain string concatenation, so any path separator must come from the configured values.
	 */
	public String getHelpDirectory() {
		return ConfigurationToolKit.getInstance().getResourcePath().getHelpDir() + language.getHelpDir();
	}
}

/*
 * Loads the supported languages from languageConfigurationProperty.xml in the text directory given
 * by ConfigurationToolKit and keeps them in one shared instance. The constructor hands the file
 * and the Language tag name to the inherited load method. registProperty appends one Language for
 * each element it receives. Callers then read the list by index.
 */
package ui.view.product.core.configuration.resourceloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

import ui.model.framework.UISettingFileNotFoundException;
import ui.view.framework.xml.XMLResourceLoader;
import ui.view.product.core.configuration.ConfigurationToolKit;

/**
 * サポート言語の情報をXMLファイルから読み込み、保持するクラスです。<p>
 *
 * 
 */
public class SupportLanguageResourceLoader extends XMLResourceLoader {
    /**
     * <Language>.
     */
    private static final String LANGUAGE_TAG = "Language";

    /**
     * サポート言語設定ファイル名を保持。
     */
    public static final String SUPPORT_LANGUAGE_PROPERTY_FILEPATH =
        "languageConfigurationProperty.xml";

    /**
     * 言語環境の属性名。
     */
    private static final String LOCALE_ATTR = "locale";

    /**
     * ファイルリソース属性名。
     */
    private static final String STRING_FILE_ATTR = "stringFile";

    /**
     * フォントリソース属性名。
     */
    private static final String FONT_FILE_ATTR = "fontFile";

    /**
     * ui.properties に登録されたサポート言語名の属性名。
     */
    private static final String VIEW_STRING_ATTR = "viewString";

    /**
     * ヘルプのリソースが存在するディレクトリの属性名。
     */
    private static final String HELP_DIR_ATTR = "helpDir";

    /**
     * ビデオのリソースが存在するディレクトリの属性名。
     */
    private static final String VIDEO_DIR_ATTR = "videoDir";

    /**
     * インスタンス。
     */
    private static SupportLanguageResourceLoader instance = null;

    /**
     * プロパティリスト。
     */
    private final List<Language> properties;

    /**
     * インスタンスを取得します。<p>
     *
     * @return インスタンス
     */
    public static SupportLanguageResourceLoader getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (SupportLanguageResourceLoader.class) {
                if (instance == null) {
                    instance = new SupportLanguageResourceLoader();
                }
            }
        }
        return instance;

    }

    /**
     * コンストラクタ。<p>
     */
    private SupportLanguageResourceLoader() {
        try {
            // The list is created before load so that registProperty has a list to add to if load
            // calls it during construction.
            properties = new ArrayList<Language>();

            // The file name is appended to the text directory with no separator added. Any failure
            // here, including one from ConfigurationToolKit, surfaces as
            // UISettingFileNotFoundException.
            load(new File(ConfigurationToolKit.getInstance().
                                       getResourcePath().getTextDir()
                                       + SUPPORT_LANGUAGE_PROPERTY_FILEPATH),
                 LANGUAGE_TAG);
        } catch (Exception ex) {
            throw new UISettingFileNotFoundException(ex);
        }
    }

    /**
     * 言語環境の指定、ファイルリソース名、フォントリソース名を保存します。
     * <p>
     *
     * @param element 登録要素
     */
    @Override
    protected void registProperty(final Element element) {
        // Element.getAttribute returns an empty string for an absent attribute, so Language never
        // receives null from here and its null checks never reject a missing value.
        properties.add(
                new Language(element.getAttribute(LOCALE_ATTR),
                             element.getAttribute(VIEW_STRING_ATTR),
                             element.getAttribute(STRING_FILE_ATTR),
                             element.getAttribute(FONT_FILE_ATTR),
                             element.getAttribute(HELP_DIR_ATTR),
                             element.getAttribute(VIDEO_DIR_ATTR)));
    }

    /**
     * 指定したインデックスのlanguageを取得します。<p>
     *
     * @param index 指定インデックス
     * @return 取得したlanguage
     */
    public Language getLanguageAt(final int index) {
        // Valid indexes run from 0 to getLanguageNumber() minus one, in registration order; any
        // other index throws IndexOutOfBoundsException.
        return properties.get(index);
    }

    /**
     * 言語数を取得します。<p>
     *
     * @return 言語数
     */
    public int getLanguageNumber() {
        return properties.size();
    }

}

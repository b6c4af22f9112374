/*
 * Lazily creates one shared instance that loads ConfigurationProperty.xml through
 * ConfigurationProperty and hands out its ResourcePath. Any failure while loading is rethrown as
 * UIResourceNotFoundException.
 */
package ui.view.product.core.configuration;

import ui.model.framework.UIResourceNotFoundException;

/**
 * ビューのlook&feel設定のヘルパークラスです。<p>
 *
 *
 */
public final class ConfigurationToolKit {

    /**  インスタンス。 */
    private  static ConfigurationToolKit instance = null;

    /**  プロパティ名。 */
    private static final String CONFIGURATION_FILE =
        "ConfigurationProperty.xml";


    /**  プロパティ。 */
    private final ConfigurationProperty property;

    /** コンストラクタ。 */
    private ConfigurationToolKit() {
        try {
            property = new ConfigurationProperty(CONFIGURATION_FILE);
        } catch (Exception ex) {
            throw new UIResourceNotFoundException(ex);
        }

    }

    /**
     * インスタンスを生成します。
     *
     * @return インスタンス
     */
    public static ConfigurationToolKit getInstance() {
        // The instance is created on the first call; if construction throws, the field stays null
        // and the next call tries to load the file again.
        if (instance == null) {
            instance = new ConfigurationToolKit();
        }
        return instance;
    }

    /**
     * パス領域プロパティを取得します。
     *
     * @return パス領域プロパティ
     */
    public synchronized ResourcePath getResourcePath() {
        return property.getResourcePath();
    }
    /**
     * スキンファイル名プロパティを取得します。
     *
     * @return スキンファイル名
     */
    public synchronized String getSkinFilename() {
        return getResourcePath().getSkinFilename();
    }

}

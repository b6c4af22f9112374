/*
 * Holds a fixed set of resource directory and file name strings, set once by the constructor and
 * read through plain getters. The constructor requires every value except helpDir to be non-null,
 * so every getter other than getHelpDir returns a non-null value. Values are kept exactly as
 * given, with no check that the paths exist.
 */
package ui.view.product.core.configuration;

/**
 * パスに関するリソースオブジェクトが存在するディレクトリの値を保持する汎用クラスです。<p>
 * XMLファイルから読み込まれた設定情報からの生成を前提としています。
 *
 *
 */
public final class ResourcePath {

    /** ビューの画像アイコンのリソースが存在するディレクトリ。 */
    private final String imageDir;

    /** 音声のリソースが存在するディレクトリ。 */
    private final String soundDir;

    /** 映像のリソースが存在するディレクトリ。 */
    private final String videoDir;

    /** テキストファイルのリソースが存在するディレクトリ。 */
    private final String textDir;

    /** ログが保存されるディレクトリ。 */
    private final String logDir;

    /** スキンパックのファイル名。 */
    private final String skinFilename;

    /** ログ用の設定ファイル。 */
    private final String logConfigFile;

    /** 障害情報ファイル */
    private final String faultFile;

    /** 位置情報ファイル */
    private final String positionFile;

    /** ヘルプのリソースが存在するディレクトリ。 */
    private final String helpDir;


    /**
     * コンストラクタ。
     *
     * @param imageDir        ビューの画像アイコンのリソースが存在するディレクトリ
     * @param soundDir        音声のリソースが存在するディレクトリ
     * @param videoDir        映像のリソースが存在するディレクトリ
     * @param textDir         テキストファイルのリソースが存在するディレクトリ
     * @param logDir          ログが保存されるディレクトリ
     * @param skinFilename    スキンパックのファイル名
     * @param logConfigFile   ログ用の設定ファイル
     * @param faultFile       障害情報ファイル
     * @param positionFile    障害基板の位置情報ファイル
     * @param helpDir         ヘルプ用リソース
     */
    public ResourcePath(
            final String imageDir,
            final String soundDir,
            final String videoDir,
            final String textDir,
            final String logDir,
            final String skinFilename,
            final String logConfigFile,
            final String faultFile,
            final String positionFile,
            final String helpDir) {
        // Checks run in parameter order, so when several values are null the exception names the
        // first, for example imageDir before logDir.
        if (imageDir == null) {
            throw new IllegalArgumentException("imageDir can not be null.");
        }
        if (soundDir == null) {
            throw new IllegalArgumentException("soundDir can not be null.");
        }
        if (videoDir == null) {
            throw new IllegalArgumentException("videoDir can not be null.");
        }
        if (textDir == null) {
            throw new IllegalArgumentException("textDir can not be null.");
        }
        if (logDir == null) {
            throw new IllegalArgumentException("logDir can not be null.");
        }
        if (skinFilename == null) {
            throw new IllegalArgumentException("skinFilename can not be null.");
        }
        if (logConfigFile == null) {
            throw new IllegalArgumentException("logConfigFile can not be null.");
        }
        if (faultFile == null) {
            throw new IllegalArgumentException("faultFile can not be null.");
        }
        if (positionFile == null) {
            throw new IllegalArgumentException("positionFile can not be null.");
        }
        this.imageDir = imageDir;
        this.soundDir = soundDir;
        this.videoDir = videoDir;
        this.textDir = textDir;
        this.logDir = logDir;
        this.skinFilename = skinFilename;
        this.logConfigFile = logConfigFile;
        this.faultFile = faultFile;
        this.positionFile = positionFile;
        // helpDir is stored without a null check, unlike every other field.
        this.helpDir = helpDir;
    }

    /**
     * ビューの画像アイコンのリソースが存在するディレクトリを返します。<p>
     * @return String ビューの画像アイコンのリソースが存在するディレクトリ
     */
    public String getImageDir() {
        return imageDir;
    }

    /**
     * 音声のリソースが存在するディレクトリを返します。
     * @return String 音声のリソースが存在するディレクトリ
     */
    public String getSoundDir() {
        return soundDir;
    }

    /**
     * 映像のリソースが存在するディレクトリを返します。
     * @return String 映像のリソースが存在するディレクトリ
     */
    public String getVideoDir() {
        return videoDir;
    }

    /**
     * テキストファイルのリソースが存在するディレクトリを返します。
     * @return String テキストファイルのリソースが存在するディレクトリ
     */
    public String getTextDir() {
        // The language loader appends a file name to this value directly. A value of "res/text/"
        // yields "res/text/languageConfigurationProperty.xml", while "res/text" would produce no
        // slash between the two.
        return textDir;
    }

    /**
     * ログが保存されるディレクトリを返します。
     * @return String ログが保存されるディレクトリ
     */
    public String getLogDir() {
        return logDir;
    }

    /**
     * スキンパックのファイル名を返します。
     * @return String スキンパックのファイル名
     */
    public String getSkinFilename() {
        // ConfigurationToolKit.getSkinFilename delegates to this getter.
        return skinFilename;
    }

    /**
     * ログ用の設定ファイルの名称を返します。
     * @return String ログ用の設定ファイルの名称
     */
    public String getLogConfigFile() {
        return logConfigFile;
    }

    /**
     * 障害情報ファイルを返します。
     * @return String 障害情報ファイル
     */
    public String getFaultFile() {
        return faultFile;
    }
    /**
     * 位置情報ファイルを返します。
     * @return String 障害基板の位置情報ファイル
     */
    public String getPositionFile() {
        return positionFile;
    }

    /**
     * ヘルプ用リソースを返します。
     * @return String ヘルプ用リソース
     */
    public String getHelpDir() {
        // This is the only getter that can return null, which happens when the helpDir attribute
        // was absent from the settings file.
        return helpDir;
    }

}

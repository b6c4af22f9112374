package ui.view.product.core.configuration;

/**
 * XML設定ファイルとして読み込んだパスの値を保持する汎用クラスです。<p>
 * 
 */
public class ResourcePathParam {
    /** ビューの画像アイコンのリソースが存在するディレクトリ。 */
    private String imageDir;

    /** 音声のリソースが存在するディレクトリ。 */
    private String soundDir;
    
    /** 映像のリソースが存在するディレクトリ。 */
    private String videoDir;
    
    /** テキストファイルのリソースが存在するディレクトリ。 */
    private String textDir;

    /** ログが保存されるディレクトリ。 */
    private String logDir;

    /** スキンパックのファイル名。 */
    private String skinFilename;

    /** ログ用の設定ファイル。 */
    private String logConfigFile;

    /** 障害情報ファイル */
    private String faultFile;
    
    /** ヘルプのリソースが存在するディレクトリ */
    private String helpDir;

    /**
     * FaultFileを取得します。
     *
     * @return Returns the faultFile.
     */
    public final String getFaultFile() {
        return faultFile;
    }

    /**
     * FaultFileを設定します。
     *
     * @param inFaultFile The faultFile to set.
     */
    public final void setFaultFile(final String inFaultFile) {
        faultFile = inFaultFile;
    }

    /**
     * Returns null until setHelpDir is called.
     */
    public final String getHelpDir() {
        return helpDir;
    }

    /**
     * Accepts null; no setter in this class validates its argument.
     */
    public final void setHelpDir(String inHelpDir) {
        helpDir = inHelpDir;
    }
    
    /**
     * imageDirを取得します。
     *
     * @return Returns the imageDir.
     */
    public final String getImageDir() {
        // Every field starts null and stays so until its setter is called.
        return imageDir;
    }

    /**
     * imageDirを設定します。
     *
     * @param inImageDir The imageDir to set.
     */
    public final void setImageDir(final String inImageDir) {
        imageDir = inImageDir;
    }

    /**
     * LogConfigFileを取得します。
     *
     * @return Returns the logConfigFile.
     */
    public final String getLogConfigFile() {
        return logConfigFile;
    }

    /**
     * LogConfigFileを設定します。
     *
     * @param inLogConfigFile The logConfigFile to set.
     */
    public final void setLogConfigFile(final String inLogConfigFile) {
        logConfigFile = inLogConfigFile;
    }

    /**
     * logDirを取得します。
     *
     * @return Returns the logDir.
     */
    public final String getLogDir() {
        return logDir;
    }

    /**
     * LogDirを設定します。
     *
     * @param inLogDir The logDir to set.
     */
    public final void setLogDir(final String inLogDir) {
        logDir = inLogDir;
    }

    /**
     * skinFilenameを取得します。
     *
     * @return Returns the skinFilename.
     */
    public final String getSkinFilename() {
        return skinFilename;
    }

    /**
     * skinFilenameを設定します。
     *
     * @param inSkinFilename The skinFilename to set.
     */
    public final void setSkinFilename(final String inSkinFilename) {
        skinFilename = inSkinFilename;
    }

    /**
     * soundDirを取得します。
     *
     * @return Returns the soundDir.
     */
    public final String getSoundDir() {
        return soundDir;
    }

    /**
     * soundDirを設定します。
     *
     * @param inSoundDir The soundDir to set.
     */
    public final void setSoundDir(final String inSoundDir) {
        soundDir = inSoundDir;
    }

    /**
     * textDirを取得します。
     *
     * @return Returns the textDir.
     */
    public final String getTextDir() {
        return textDir;
    }

    /**
     * textDirを設定します。
     *
     * @param inTextDir The textDir to set.
     */
    public final void setTextDir(final String inTextDir) {
        textDir = inTextDir;
    }

    /**
     * videoDirを取得します。
     *
     * @return Returns the videoDir.
     */
    public final String getVideoDir() {
        return videoDir;
    }

    /**
     * videoDirを設定します。
     *
     * @param inVideoDir The videoDir to set.
     */
    public final void setVideoDir(final String inVideoDir) {
        videoDir = inVideoDir;
    }
}

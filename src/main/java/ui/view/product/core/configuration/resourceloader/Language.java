/*
 * Holds one supported language as an immutable value: its locale, display name, string and font
 * resource names, and help and video directories. equals and hashCode use only locale, stringFile
 * and fontFile. Two instances differing just in viewString, helpDir or videoDir therefore compare
 * equal and hash alike.
 */
package ui.view.product.core.configuration.resourceloader;

/**
 * サポート言語の情報を格納します。<p>
 * 
 * 
 */
public final class Language {
    /** 言語環境の指定。 */
    private final String locale;

    /** ファイルリソース名。 */
    private final String stringFile;

    /** フォントリソース名。 */
    private final String fontFile;

    /** ui.properties に登録されたサポート言語名。 */
    private final String viewString;

    /** ヘルプのリソースが存在するディレクトリ。 */
    private final String helpDir;

    /** ビデオのリソースが存在するディレクトリ。 */
    private final String videoDir;


    /**
     * 言語環境の指定、ファイルリソース名、フォントリソース名を保存する
     * コンストラクタです。<p>
     *
     * @param locale     言語環境の指定
     * @param viewString ui.properties に登録されたサポート言語名
     * @param stringFile ファイルリソース名
     * @param fontFile   フォントリソース名
     * @param helpDir 　　　ヘルプのリソースが存在するディレクトリ
     * @param videoDir 　　　ビデオのリソースが存在するディレクトリ
     */
    public Language(final String locale,
            final String viewString,
            final String stringFile,
            final String fontFile,
            final String helpDir,
            final String videoDir) {
        // Only locale, stringFile and fontFile must be non-null; viewString, helpDir and videoDir
        // may be null, and empty strings pass every check.
        if (locale == null) {
            throw new IllegalArgumentException(
                    "locale can not be negative value.");
        }
        if (stringFile == null) {
            throw new IllegalArgumentException(
                  "stringFile can not be negative value.");
        }
        if (fontFile == null) {
            throw new IllegalArgumentException(
                    "fontFile can not be negative value.");
        }

        this.locale = locale;
        this.stringFile = stringFile;
        this.fontFile = fontFile;
        this.viewString = viewString;
        this.helpDir = helpDir;
        this.videoDir = videoDir;

    }

    /**
     * 言語環境の指定を取得します。<p>
     *
     * @return 言語環境設定
     */
    public String getLocale() {
        return locale;
    }

    /**
     * ファイルリソース名を取得します。<p>
     *
     * @return ファイルリソース名
     */
    public String getStringFile() {
        return stringFile;
    }

    /**
     * フォントリソース名を取得します。<p>
     *
     * @return フォントリソース名
     */
    public String getFontFile() {
        return fontFile;
    }

   /**
    * ハッシュコードを取得します。<p>
    *
    * @return ハッシュコード
    */
   @Override
    public int hashCode() {
       // Combines the three identity fields with the 17/37 scheme, giving 861101 + 1369·h(locale)
       // + 37·h(stringFile) + h(fontFile), wrapping on int overflow. It uses the same fields as
       // equals, so equal objects get equal codes.
       int result = 17;

       result = 37 * result + (locale == null ? 0 : locale.hashCode());
       result = 37 * result + (stringFile == null ? 0 : stringFile.hashCode());
       result = 37 * result + (fontFile == null ? 0 : fontFile.hashCode());

       return result;
    }

   /**
    * equals.<br>
    *
    * @param    obj 比較対象
    * @return   等しい時true
    */
   @Override
    public boolean equals(final Object obj) {
       if (this == obj) {
           return true;
       }
       if (!(obj instanceof Language)) {
           return false;
       }

       Language lang = (Language) obj;
      // Compares the same three fields as hashCode, so any change to which fields count must be
      // made in both methods together.
      if ((locale == null ? lang.locale == null
                          : locale.equals(lang.locale))
              && (stringFile == null ? lang.stringFile == null
                                     : stringFile.equals(lang.stringFile))
              && (fontFile == null ? lang.fontFile == null :
                                     fontFile.equals(lang.fontFile))) {
           return true;
      }
       return false;
    }

    /**
     * ui.properties に登録されたサポート言語名を取得します。<p>
     *
     * @return ui.properties に登録されたサポート言語名
     */
    public String getViewString() {
        // May be null, as may getHelpDir and getVideoDir, since the constructor does not check
        // these three.
        return viewString;
    }

    /**
     * ヘルプのリソースが存在するディレクトリを取得します。
     *
     * @return String ヘルプのリソースが存在するディレクトリ
     */
    public String getHelpDir() {
        return helpDir;
    }

    /**
     * ビデオのリソースが存在するディレクトリを取得します。
     *
     * @return String　ビデオのリソースが存在するディレクトリ
     */
    public String getVideoDir() {
        return videoDir;
    }
}

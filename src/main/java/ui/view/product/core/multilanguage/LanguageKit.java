/*
 * Keeps the display language held by ResourceManager and tells registered IViewListeners when it
 * changes, through one shared static multicaster. Switching either toggles between support entries
 * 0 and 1, or selects a support entry by index. Both paths set the language first and then fire a
 * ViewEvent whose source is LanguageKit.class. Two converters map UIData.DefaultLanguageInfo
 * constants to locale strings and back, and setDefaultLanguage uses them to pick the configured
 * language, falling back to English and then to the first support entry.
 */
package ui.view.product.core.multilanguage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Model;
import ui.model.UIData;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.configuration.resourceloader.Language;
import ui.view.product.core.configuration.resourceloader.SupportLanguageResourceLoader;
import ui.view.product.core.multilanguage.resourceloader.ResourceManager;

/**
 * インストールされている多言語対応した言語間切り替えを代理するクラス<br>
 */
final public class LanguageKit {

  /**
   * 言語切り替え用イベントマルチキャスター
   */
  private final static EventMultiCaster<IViewListener> languageCaster = new EventMultiCaster<IViewListener>();

  /**
   * Used only by changeLanguage, which logs each toggle at info level.
   */
  private static Log logger = LogFactory.getLog(LanguageKit.class);

  /**
   * Locale strings are compared by exact equality with Language.getLocale(). Some are
   * language-only codes like en, while others carry a country, like ja_JP and pt_BR, so a code
   * that adds or drops the country part never matches.
   */
  public static final String LOCALE_JAPANESE = "ja_JP";

  public static final String LOCALE_ENGLISH = "en";

  public static final String LOCALE_SPANISH = "es";

  public static final String LOCALE_FRENCH = "fr";

  public static final String LOCALE_GERMAN = "de";

  public static final String LOCALE_ITALIAN = "it";

  public static final String LOCALE_POLAND = "pl";

  public static final String LOCALE_PORTUGAL = "pt_BR";

  public static final String LOCALE_GREEK = "el";

  private static final String LOCALE_RUSSIAN = "ru";

  public static final String LOCALE_HUNGARY = "hu";

  public static final String LOCALE_DUTCH = "nl";

  public static final String LOCALE_CZECH = "cs";

  private static final String LOCALE_NORWEGIAN = "no";

  private static final String LOCALE_SWEDISH = "sv";

  public static final String LOCALE_ROMANIA = "ro";

  private static final String LOCALE_FINNISH = "fi";

  private static final String LOCALE_TURKISH = "tr";

  private static final String LOCALE_DANISH = "da";

  public static final String LOCALE_CATALONIA = "ca";

  public static final String LOCALE_KOREAN = "ko_KR";

  private static final String LOCALE_TRADITIONAL_CHINESE = "zh_TW";

  private static final String LOCALE_SIMPLIFIED_CHINESE = "zh_CN";

  private static final String LOCALE_THAI = "th";

  /**
   * 言語切り替え時のリスナー追加
   * @param listener IViewListener
   */
  public static void addLanguageListener(IViewListener listener) {
    // Listeners added here are called on every fireLanguageEvent, which both switching methods
    // call after ResourceManager has been updated.
    languageCaster.addListener(listener);
  }

  /**
   * メイン言語とサブ言語を交互に切り替えるメソッド
   */
  public static void changeLanguage() {
    // The alternative is worked out from the current language before it is replaced. If the
    // current language is neither support entry 0 nor entry 1, getAlternativeLanguage throws and
    // no event is fired.
    ResourceManager.getInstance().setLanguage(getAlternativeLanguage());
    // Fired after setLanguage, so listeners that re-read text or fonts see the new language.
    fireLanguageEvent(LanguageKit.class);
    logger.info("メイン言語とサブ言語を切り替えました。");
  }

  /**
   * ResourceManagerの言語を切り替える
   * @param index int サポート言語のインデックス
   */
  public static void chageLanguage(int index) {
    // The index is a position in SupportLanguageResourceLoader's list; setDefaultLanguage passes
    // the position of the entry it matched. Unlike changeLanguage, nothing is logged here.
    ResourceManager.getInstance().setLanguage(SupportLanguageResourceLoader.getInstance().getLanguageAt(index));
    fireLanguageEvent(LanguageKit.class);
  }

  /**
   * 言語リスナー群クリア
   */
  public static void clearLanguageListener() {
    // Drops all registered listeners, so later switches notify no one until listeners are added
    // again.
    languageCaster.clearListener();
  }

  public static void fireLanguageEvent(Object source) {
    // Public, so other code can prompt listeners to refresh without switching language. Each call
    // wraps the given source in a new ViewEvent.
    languageCaster.fire(new ViewEvent(source));
  }

  /**
   * 現在の言語がメイン言語かどうか判定する。
   */
  @SuppressWarnings("deprecation")
  public static boolean isMainLanguage() {
    // Compares with ==, so this is true only when the current Language is the same object as
    // support entry 0, not merely an equal one.
    return (ResourceManager.getInstance().getLanguage() == SupportLanguageResourceLoader.getInstance().getLanguageAt(0));
  }

  /**
   * 現在の言語がサブ言語かどうか判定する。
   */
  @SuppressWarnings("deprecation")
  public static boolean isSubLanguage() {
    // Same reference comparison as isMainLanguage, but against entry 1. Both can be false at once
    // while entry 2 or a later one is active.
    return (ResourceManager.getInstance().getLanguage() == SupportLanguageResourceLoader.getInstance().getLanguageAt(1));
  }

  /**
   * 言語切り替え時のリスナー除去
   */
  public static void removeLanguageListener(IViewListener listener) {
    languageCaster.removeListener(listener);
  }

  @SuppressWarnings("deprecation")
  private static Language getAlternativeLanguage() {

    // Toggles between the first two entries: main gives entry 1 and sub gives entry 0. For
    // example, with list [ja_JP, en] and ja_JP active, it returns the en Language.
    if (isMainLanguage()) {
      return SupportLanguageResourceLoader.getInstance().getLanguageAt(1);
    } else if (isSubLanguage()) {
      return SupportLanguageResourceLoader.getInstance().getLanguageAt(0);
    } else {
      // Reached when the active language is entry 2 or later, or is not a list object at all. The
      // exception carries no message.
      throw new RuntimeException();
    }

  }

  /**
   * UIDataのデフォルト言語からLanguageKit.LOCALE_XXのロケールに変換する
   * @param language UIData.DefaultLanguageInfo
   * @return String
   */
  public static String defaultLanguageInfo2Locale(UIData.DefaultLanguageInfo language) {

    // Identity checks over 24 DefaultLanguageInfo constants. Some enum names differ from their
    // codes: DK gives da and SE gives sv.
    if (language == UIData.DefaultLanguageInfo.EN) {
      return LanguageKit.LOCALE_ENGLISH;
    } else if (language == UIData.DefaultLanguageInfo.FR) {
      return LanguageKit.LOCALE_FRENCH;
    } else if (language == UIData.DefaultLanguageInfo.DE) {
      return LanguageKit.LOCALE_GERMAN;
    } else if (language == UIData.DefaultLanguageInfo.NL) {
      return LanguageKit.LOCALE_DUTCH;
    } else if (language == UIData.DefaultLanguageInfo.IT) {
      return LanguageKit.LOCALE_ITALIAN;
    } else if (language == UIData.DefaultLanguageInfo.PT_BR) {
      return LanguageKit.LOCALE_PORTUGAL;
    } else if (language == UIData.DefaultLanguageInfo.ES) {
      return LanguageKit.LOCALE_SPANISH;
    } else if (language == UIData.DefaultLanguageInfo.JA) {
      return LanguageKit.LOCALE_JAPANESE;
    } else if (language == UIData.DefaultLanguageInfo.DK) {
      return LanguageKit.LOCALE_DANISH;
    } else if (language == UIData.DefaultLanguageInfo.FI) {
      return LanguageKit.LOCALE_FINNISH;
    } else if (language == UIData.DefaultLanguageInfo.NO) {
      return LanguageKit.LOCALE_NORWEGIAN;
    } else if (language == UIData.DefaultLanguageInfo.RU) {
      return LanguageKit.LOCALE_RUSSIAN;
    } else if (language == UIData.DefaultLanguageInfo.SE) {
      return LanguageKit.LOCALE_SWEDISH;
    } else if (language == UIData.DefaultLanguageInfo.TR) {
      return LanguageKit.LOCALE_TURKISH;
    } else if (language == UIData.DefaultLanguageInfo.ZH_CN) {
      return LanguageKit.LOCALE_SIMPLIFIED_CHINESE;
    } else if (language == UIData.DefaultLanguageInfo.ZH_TW) {
      return LanguageKit.LOCALE_TRADITIONAL_CHINESE;
    } else if (language == UIData.DefaultLanguageInfo.KO) {
      return LanguageKit.LOCALE_KOREAN;
    } else if (language == UIData.DefaultLanguageInfo.EL) {
      return LanguageKit.LOCALE_GREEK;
    } else if (language == UIData.DefaultLanguageInfo.PL) {
      return LanguageKit.LOCALE_POLAND;
    } else if (language == UIData.DefaultLanguageInfo.HU) {
      return LanguageKit.LOCALE_HUNGARY;
    } else if (language == UIData.DefaultLanguageInfo.CS) {
      return LanguageKit.LOCALE_CZECH;
    } else if (language == UIData.DefaultLanguageInfo.RO) {
      return LanguageKit.LOCALE_ROMANIA;
    } else if (language == UIData.DefaultLanguageInfo.CA) {
      return LanguageKit.LOCALE_CATALONIA;
    } else if (language == UIData.DefaultLanguageInfo.TH) {
      return LanguageKit.LOCALE_THAI;
    } else {
      // A null argument, or any constant not listed above, ends here. setDefaultLanguage then
      // finds no locale equal to null and falls back to English.
      return null;
    }

  }

  /**
   * LanguageKit.LOCALE_XXのロケールからUIDataのデフォルト言語に変換する
   * @param locale String
   * @return UIData.DefaultLanguageInfo
   */
  public static UIData.DefaultLanguageInfo locale2DefaultLanguageInfo(String locale) {

    // Reverse of defaultLanguageInfo2Locale, matched by exact string equality. The locale must be
    // non-null because equals is called on it.
    if (locale.equals(LanguageKit.LOCALE_ENGLISH)) {
      return UIData.DefaultLanguageInfo.EN;
    } else if (locale.equals(LanguageKit.LOCALE_FRENCH)) {
      return UIData.DefaultLanguageInfo.FR;
    } else if (locale.equals(LanguageKit.LOCALE_GERMAN)) {
      return UIData.DefaultLanguageInfo.DE;
    } else if (locale.equals(LanguageKit.LOCALE_DUTCH)) {
      return UIData.DefaultLanguageInfo.NL;
    } else if (locale.equals(LanguageKit.LOCALE_ITALIAN)) {
      return UIData.DefaultLanguageInfo.IT;
    } else if (locale.equals(LanguageKit.LOCALE_PORTUGAL)) {
      return UIData.DefaultLanguageInfo.PT_BR;
    } else if (locale.equals(LanguageKit.LOCALE_SPANISH)) {
      return UIData.DefaultLanguageInfo.ES;
    } else if (locale.equals(LanguageKit.LOCALE_JAPANESE)) {
      return UIData.DefaultLanguageInfo.JA;
    } else if (locale.equals(LanguageKit.LOCALE_DANISH)) {
      return UIData.DefaultLanguageInfo.DK;
    } else if (locale.equals(LanguageKit.LOCALE_FINNISH)) {
      return UIData.DefaultLanguageInfo.FI;
    } else if (locale.equals(LanguageKit.LOCALE_NORWEGIAN)) {
      return UIData.DefaultLanguageInfo.NO;
    } else if (locale.equals(LanguageKit.LOCALE_RUSSIAN)) {
      return UIData.DefaultLanguageInfo.RU;
    } else if (locale.equals(LanguageKit.LOCALE_SWEDISH)) {
      return UIData.DefaultLanguageInfo.SE;
    } else if (locale.equals(LanguageKit.LOCALE_TURKISH)) {
      return UIData.DefaultLanguageInfo.TR;
    } else if (locale.equals(LanguageKit.LOCALE_SIMPLIFIED_CHINESE)) {
      return UIData.DefaultLanguageInfo.ZH_CN;
    } else if (locale.equals(LanguageKit.LOCALE_TRADITIONAL_CHINESE)) {
      return UIData.DefaultLanguageInfo.ZH_TW;
    } else if (locale.equals(LanguageKit.LOCALE_KOREAN)) {
      return UIData.DefaultLanguageInfo.KO;
    } else if (locale.equals(LanguageKit.LOCALE_GREEK)) {
      return UIData.DefaultLanguageInfo.EL;
    } else if (locale.equals(LanguageKit.LOCALE_POLAND)) {
      return UIData.DefaultLanguageInfo.PL;
    } else if (locale.equals(LanguageKit.LOCALE_HUNGARY)) {
      return UIData.DefaultLanguageInfo.HU;
    } else if (locale.equals(LanguageKit.LOCALE_CZECH)) {
      return UIData.DefaultLanguageInfo.CS;
    } else if (locale.equals(LanguageKit.LOCALE_ROMANIA)) {
      return UIData.DefaultLanguageInfo.RO;
    } else if (locale.equals(LanguageKit.LOCALE_CATALONIA)) {
      return UIData.DefaultLanguageInfo.CA;
    } else if (locale.equals(LanguageKit.LOCALE_THAI)) {
      return UIData.DefaultLanguageInfo.TH;
    } else {
      // An unknown locale string gives null rather than an exception.
      return null;
    }

  }

  /**
   * UIDataの「初期言語」設定に基づいて表示言語を設定
   * 見つからない場合はEN、ENも見つからなかった場合は、<br>
   * サポート言語の最初の言語を設定<br>
   * @throws ViewRuntimeException 対応言語が一つもない場合
   */
  public static void setDefaultLanguage() {

    // The configured initial language comes from Model's UIData. Its locale may be null, which
    // simply never matches in the first loop.
    UIData.DefaultLanguageInfo language = Model.getInstance().getUIData().getDefaultLanguage();
    String locale = defaultLanguageInfo2Locale(language);
    // First pass: select the first support entry whose locale equals the configured one; for
    // example, FR maps to fr and selects the entry whose locale is fr.
    for (int i = 0; i < SupportLanguageResourceLoader.getInstance().getLanguageNumber(); i++) {
      if (SupportLanguageResourceLoader.getInstance().getLanguageAt(i).getLocale().equals(locale)) {
        chageLanguage(i);
        return;
      }
    }

    // Second pass, used when the configured language is not supported: prefer English. For
    // example, list [ja_JP, en] with FR configured selects index 1.
    for (int i = 0; i < SupportLanguageResourceLoader.getInstance().getLanguageNumber(); i++) {
      if (SupportLanguageResourceLoader.getInstance().getLanguageAt(i).getLocale().equals(LOCALE_ENGLISH)) {
        chageLanguage(i);
        return;
      }
    }

    // Reached only when neither loop matched. An empty list makes both loops run zero times and
    // ends up here.
    if (SupportLanguageResourceLoader.getInstance().getLanguageNumber() < 1) {
      throw new ViewRuntimeException("No Support Language in languageConfiguration.xmllanguageConfigurationProperty.xml");
    }
    // Last fallback: for example, list [ja_JP, de] with FR configured selects ja_JP at index 0.
    chageLanguage(0);
  }

  /**
   * Private because every member is static.
   */
  private LanguageKit() {
  }

}

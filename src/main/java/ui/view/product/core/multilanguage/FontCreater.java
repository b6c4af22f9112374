package ui.view.product.core.multilanguage;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * フォントインスタンスの生成およびオブジェクトキャッシュを行う<br>
 */
public class FontCreater {

  /** キャッシュMap */
  private final Map<Font,Font> cache = new HashMap<Font,Font>();

  /**
   * 無いフォントがリクエストされた場合に使う、確実に存在するフォント名
   */
  private static final String DEFAULT_FONT_NAME = "Dialog";

  /**
   * 現在の環境で有効なフォント名のセット
   */
  private static final Set<String> availableNameSet;
  static {
    // The set is filled once per class load, so fonts installed after startup are never seen as
    // available and fall back to Dialog.
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    availableNameSet = new HashSet<String>(Arrays.asList(ge.getAvailableFontFamilyNames()));
  }

  /**
   * フォントNameが現在の環境で有効？返す
   * @param name String
   * @return boolean
   */
  private static boolean isAvailableFont(String name) {
    return availableNameSet.contains(name);
  }

  /**
   * フォントを作成する。無効なフォント名の場合はデフォルトのフォント名で作成する
   * @param name String フォント名
   * @param style 0=plain,1=bold,2=italic,3 bold and italic
   * @param size int
   * @return Font
   */
  private static Font createFont(String name, int style, int size) {
    if(isAvailableFont(name)) {
      return new Font(name, style, size);
    } else {
      return new Font(DEFAULT_FONT_NAME, style, size);
    }
  }

  /**
   * The cache map is not synchronized, so getFont is meant for a single thread such as the event
   * thread.
   */
  public static final FontCreater instance = new FontCreater();

  private FontCreater() {}

  /**
   * フォント名・スタイル・サイズに対してキャッシュ済みのフォントインスタンスを返す
   * @param name String フォント名
   * @param style 0=plain,1=bold,2=italic,3 bold and italic
   * @param size int フォントサイズ
   * @return Font フォントインスタンス
   */
  public Font getFont(String name, int style, int size) {

    if(name == null) { throw new IllegalArgumentException("font name is null."); }
    // Only 0, 1, 2 and 3 pass; any other bit combination is rejected before a Font is built.
    if(style != Font.BOLD && style != Font.PLAIN &&
        style != Font.ITALIC && style != (Font.BOLD | Font.ITALIC)) {
      throw new IllegalArgumentException("font style(" + style  + ") is invalid.");
    }
    if(size < 1) { throw new IllegalArgumentException("font size(" + size + ") is invalid."); }

    Font font = createFont(name, style, size) ;

    // Font equality covers name, style and size, so the first instance made for a given triple is
    // kept and returned to every later caller; the newly built one is discarded.
    if(cache.containsKey(font)) {
      return cache.get(font);
    } else {
      cache.put(font, font);
      return font;
    }
  }

  int size() {
    return cache.size();
  }

  void clearCache() {
    cache.clear();
  }

}

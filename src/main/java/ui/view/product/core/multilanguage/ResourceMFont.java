/*
 * Font handle identified only by a resource ID. getFont asks ResourceManager for the font on every
 * call, so the result follows whatever language is current there. Equality and hash code depend
 * only on the ID.
 */
package ui.view.product.core.multilanguage;

import java.awt.Font;
import java.io.Serializable;

import ui.view.framework.multilanguage.components.MFont;
import ui.view.product.core.multilanguage.resourceloader.ResourceManager;

/**
 * MFontインスタンス<br>
 * フォントをリソースIDで定義し、言語毎に切り替え可能な物の実装<br>
 *     equalsメソッドは同一リソースID毎に等価判定される<br>
 */
public class ResourceMFont implements MFont, Serializable {

  /**
   * default serial version id
   */
  private static final long serialVersionUID = 1L;

  /**
   * ResourceMFontインスタンスが対象とするフォントID<br>
   */
  private final String id;

  /**
   * 構成子
   * @param id String
   */
  public ResourceMFont(String id) {
    // Rejecting null keeps the ID usable as the only equality key.
    if (id == null) { throw new NullPointerException(); }
    this.id = id;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ResourceMFont)) {
      return false;
    }
    ResourceMFont other = (ResourceMFont) obj;
    return id == null ? other.id == null : id.equals(other.id);
  }

  @Override
  public int hashCode() {
    return id == null ? 0 : id.hashCode();
  }

  @Override
  public Font getFont() {
    // No Font is cached here; every call does a fresh lookup.
    return ResourceManager.getInstance().getFont(id);
  }

  public String getFontID() {
    return id;
  }

}

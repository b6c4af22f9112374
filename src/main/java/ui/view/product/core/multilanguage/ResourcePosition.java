/*
 * A Rectangle whose bounds are copied once, in the constructor, from the PositionProperty that
 * ResourceManager holds for a resource ID. If no entry exists, the bounds become x=-3000, y=-3000
 * with zero width and height, and foundResource is false.
 */
package ui.view.product.core.multilanguage;

import java.awt.Rectangle;

import ui.view.product.core.multilanguage.resourceloader.PositionProperty;
import ui.view.product.core.multilanguage.resourceloader.ResourceManager;

/**
 * リソースIDに対してバインドされた位置情報を持つRectangle<br>
 */
public class ResourcePosition extends Rectangle {

  /**
   * デフォルトシリアルバージョンID
   */
  private static final long serialVersionUID = 1L;

  /**
   * ResourcePositionインスタンスが対象とするリソースID<br>
   */
  private final String id;

  /**
   * 対象のIDが見つかったかどうか（true or false）<br>
   *     対象のIDがリソースに登録されて無い状態で要求すると-3000にポジションがセットされる
   */
  private boolean foundResource = false;

  /**
   * 対象のIDがリソースに見つかったかどうかを返す
   * @return boolean
   */
  public boolean isFoundResource() {
    return foundResource;
  }

  /**
   * ResourcePositionの対象IDに対してPositionPropertyを返す
   * @return PositionProperty
   */
  private PositionProperty getPosition() {
    return ResourceManager.getInstance().getPosition(id);
  }

  /**
   * 構成子
   * @param id String
   */
  public ResourcePosition(String id) {
    this.id = id;
    // getPosition is called twice, and each call does a separate ResourceManager lookup.
    if (getPosition() != null) {
      setBounds(getPosition().getBounds());
      foundResource = true;
    } else {
      // Places the rectangle far off-screen with no size, so a missing ID gives no visible area.
      setBounds(new Rectangle( -3000, -3000, 0, 0));
      foundResource = false;
    }
  }

  /**
   * 対象のIDが同一ならばtrueを返す<br>
   * @param obj Object
   * @return boolean
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ResourcePosition)) {
      return false;
    }
    ResourcePosition other = (ResourcePosition) obj;
    // Compares IDs only; two instances with different bounds but the same ID are equal.
    return id == null ? other.id == null : id.equals(other.id);
  }

  /**
   * このインスタンスが対象とするIDとバウンドを文字列で返す
   * @return String
   */
  @Override
  public String toString() {
    return "ResourcePosition ID[" + id + "] Size[" + getBounds().toString() + "]";
  }

  /**
   * リソースにバインドされたIDを返す
   * @return String
   */
  public String getID() {
    return id;
  }

}

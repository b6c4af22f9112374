package ui.view.product.core.multilanguage;

import java.io.Serializable;

import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.configuration.ConfigurationException;
import ui.view.product.core.multilanguage.resourceloader.ResourceManager;

/**
 * MString defined by a string resource ID, looked up in the current language on every call.<br>
 * equals is decided by the resource ID.
 */
public class ResourceMString implements MString, Serializable {

  /**
   * default serial version id
   */
  private static final long serialVersionUID = 1L;

  /**
   * String ID of this ResourceMString
   */
  private final String id;

  /**
   * Constructor
   * @param id String
   */
  public ResourceMString(String id) {
    // Null is refused here, so equals and hashCode can use id without checks.
    if (id == null) { throw new NullPointerException(); }
    this.id = id;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // instanceof lets a subclass with the same ID compare equal; another MString with the same
    // text does not.
    if (!(obj instanceof ResourceMString)) {
      return false;
    }
    return id.equals(((ResourceMString) obj).id);
  }

  @Override
  public int hashCode() {
    // Hashes only the ID, matching equals, so a language switch never moves it in a hash set.
    return id.hashCode();
  }

  /**
   * Throws ConfigurationException when the ID is not in the current language's string file.
   */
  public String getString() {
    return ResourceManager.getInstance().getString(id);
  }

  /**
   * Returns the font named by the string's font attribute. Throws ConfigurationException when
   * the ID is unknown or the string names no font.
   */
  public ResourceMFont getMFont() {
    ResourceManager manager = ResourceManager.getInstance();
    // Checked first, so an unknown ID gets its own message rather than "no font".
    if (!manager.containsStringID(id)) {
      throw new ConfigurationException("string id not found: " + id);
    }
    String fontId = manager.getFontId(id);
    if (fontId == null) {
      throw new ConfigurationException("no font for string id: " + id);
    }
    // A new font object on every call.
    return new ResourceMFont(fontId);
  }

  public String getID() {
    return id;
  }

  /**
   * Returns the resolved text.
   */
  @Override
  public String toString() {
    // Can throw ConfigurationException for an unknown ID, even when called only for logging.
    return getString();
  }

}

package ui.view.framework.multilanguage.components;

import java.awt.Font;

/**
 * Interface for a font changing which depends on the locale.
 *
 */
public interface MFont {

    /**
     * Getter method of font.
     *
     * @return font
     */
    public Font getFont();
}

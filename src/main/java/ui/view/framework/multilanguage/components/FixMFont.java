package ui.view.framework.multilanguage.components;

import java.awt.Font;

/**
 * Class for no language font.
 */
public final class FixMFont implements MFont {

    private final Font font;

    /**
     * Construct FixMFont.
     * 
     * @param font Font
     */
    public FixMFont(Font font) {
        // Held as given, with no null check, so getFont may return null.
        this.font = font;
    }

    /**
     * @see ui.view.framework.multilanguage.components.MFont#getFont()
     */
    public Font getFont() {
        return font;
    }

}

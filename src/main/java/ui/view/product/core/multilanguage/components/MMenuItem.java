package ui.view.product.core.multilanguage.components;

import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.utils.SoundUtils;
import ui.view.product.core.utils.XeroxThemeColors;

/**
 * Menu item that implements the MComponent interface.
 * <br />
 * This component can be set on a menu.
 */
public final class MMenuItem extends JMenuItem implements MComponent {

    /**
     * The serial version UID.
     */
    static final long serialVersionUID = 941963387773559115L;

    /**
     * The MString containing the dynamically updated string.
     */
    private MString text = null;
    /**
     * The MFont containing the dynamically updated font.
     */
    private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));

    /**
     * The listener to language change event.
     */
    private IViewListener languageListener = new IViewListener() {
        public void viewEventFired(ViewEvent e) {
            updateContents();
        }
    };

    /**
     * Creates a MMenuItem instance.
     */
    public MMenuItem() {
        LanguageKit.addLanguageListener(languageListener);
        // Plays the invalid tone when a disabled item is pressed, as MMenu does.
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (!((MMenuItem) e.getSource()).isEnabled()) {
                    SoundUtils.getInstance().soundInvalidTone();
                }
            }
        });
    }

    /**
     * The method for finalization of an instance of this class.
     *
     * @throws Throwable if there are problems
     */
    public void finalize () throws Throwable {
        LanguageKit.removeLanguageListener(languageListener);
        super.finalize();
    }

    /**
     * Sets the string to be displayed.
     *
     * @param text the MString to be displayed
     * @exception IllegalArgumentException
     *            if the specified MString is null
     */
    public void setText(MString text) {
        if (text == null) {
            throw new IllegalArgumentException("text can not be null.");
        } else {
            super.setText(text.getString());
            this.text = text;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Deprecated
    public void setText(String text) {
        // Not stored, so the next language change overwrites this text with the last MString.
        super.setText(text);
    }

    /**
     * Sets the font to display to.
     *
     * @param font the MFont containing the font to be displayed. 
     * @exception IllegalArgumentException
     *            if the specified MFont is null
     */
    public void setFont(MFont font) {
        if (font == null) {
            throw new IllegalArgumentException("font can not be null.");
        } else {
            super.setFont(font.getFont());
            this.font = font;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Deprecated
    public void setFont(Font font) {
        // Bypasses the stored MFont, so a language change reverts to it.
        super.setFont(font);
    }

    /**
     * Updates all elements of the components.
     */
    @Override
    public void updateContents() {
        if (text != null) {
            setText(text);
        }
        if (font != null) {
            setFont(font);
        }
    }

    /**
     * Sets the menu item ID.
     *
     * @param string the menu item ID
     */
    public void setMID(String string) {
        setText(new ResourceMString(string));
        // The item takes both its label and its font from the same resource ID.
        setFont(new ResourceMString(string).getMFont());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEnabled(boolean b) {
        // The foreground is set explicitly so enabled and disabled items use the theme colors
        // instead of the look-and-feel defaults.
        super.setEnabled(b);
        if (b) {
            setForeground(XeroxThemeColors.ENABLED_LABEL_COLOR);
        } else {
            setForeground(XeroxThemeColors.DISABLED_LABEL_COLOR);
        }
    }
}

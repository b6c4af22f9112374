package ui.view.product.core.multilanguage.components;

import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.utils.SoundUtils;

/**
 * Menu that implements the MComponent interface.
 * <br />
 * This component serves as a container of menu items.
 * It is designed to appear on a menu bar.
 */
public final class MMenu extends JMenu implements MComponent {

    /**
     * The serial version UID.
     */
    static final long serialVersionUID = -6775508496904540717L;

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
     * Creates a MMenu instance.
     */
    public MMenu() {
        LanguageKit.addLanguageListener(languageListener);
        // A press on a disabled menu gives an audible refusal; the cast is valid because the
        // listener is only added to this menu.
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (!((MMenu) e.getSource()).isEnabled()) {
                    SoundUtils.getInstance().soundInvalidTone();
                }
            }
        });
    }

    /**
     * Creates a MMenu instance with the specified message ID.
     *
     * @param id the message ID
     */
    public MMenu(String id) {
        // Runs the no-argument constructor first so the listener and sound handler are in place
        // before the text is set.
        this();
        setMID(id);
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
        // The plain string is not stored, so a later language change puts back the last MString.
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
        // Leaves the stored MFont unchanged, so a language change restores it.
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
        // Menu items are refreshed here, since a popup menu's items may not be visible to other
        // traversals; non-multi-language items and separators are skipped.
        for (int i = 0; i < this.getItemCount(); i++) {
            if (this.getItem(i) instanceof MComponent) {
                ((MComponent) this.getItem(i)).updateContents();
            }
        }
    }

    /**
     * Sets the menu ID.
     * <br />
     * If this component has a bounding rectangle in the properties file,
     * then this component relocates the bounding rectangle.
     *
     * @param string the menu ID
     */
    public void setMID(String string) {
        setText(new ResourceMString(string));
        // Builds a second ResourceMString for the same ID just to read its font; this MString is
        // not kept.
        setFont(new ResourceMString(string).getMFont());

        ResourcePosition resourcePosition = new ResourcePosition(string);
        // リソースファイルに位置が記述されていたら、それを使う。
        if (resourcePosition.isFoundResource()) {
            setBounds(resourcePosition);
        }
    }
}

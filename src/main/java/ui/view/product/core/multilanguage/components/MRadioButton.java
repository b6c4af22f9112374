package ui.view.product.core.multilanguage.components;

import java.awt.Font;

import javax.swing.JRadioButton;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;

/**
 * Radio button that implements the MComponent interface.
 * <br />
 * This component is part of the groups to define mutually exclusive states.
 */
public final class MRadioButton extends JRadioButton implements MComponent {

    /**
     * The serial version UID.
     */
    static final long serialVersionUID = 3344702520744488034L;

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
    private IViewListener languageListener =
        new IViewListener() {
            public void viewEventFired(ViewEvent e) {
                updateContents();
            }
        };

    /**
     * Creates a MRadioButton instance.
     */
    public MRadioButton() {
        LanguageKit.addLanguageListener(languageListener);
    }

    /**
     * Creates a MRadioButton instance with the specified message ID.
     *
     * @param id the message ID
     */
    public MRadioButton(String id) {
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
        // Not stored; a language change will replace it with the last MString.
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
        // The stored MFont is untouched and is reapplied on the next language change.
        super.setFont(font);
    }

    /**
     * Updates all elements of the components.
     */
    public void updateContents() {
        if (text != null) {
            setText(text);
        }
        if (font != null) {
            setFont(font);
        }
    }

    /**
     * Sets the message ID.
     * <br />
     * If this component has a bounding rectangle in the properties file,
     * then this component relocates the bounding rectangle.
     *
     * @param id the message ID
     */
    public void setMID(String id) {
        ResourceMString resourceString = new ResourceMString(id);
        // Unlike MLabel, the ResourceMString overload is not used here, so the font is applied
        // explicitly on the next line.
        setText(resourceString);
        setFont(resourceString.getMFont());

        ResourcePosition resourcePosition = new ResourcePosition(id);
        // リソースファイルに位置が記述されていたら、それを使う。
        if (resourcePosition.isFoundResource()) {
            // Bounds come from the resource only when a position is defined for this ID.
            setBounds(resourcePosition);
        }
    }
}

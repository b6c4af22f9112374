package ui.view.product.core.multilanguage.components;

import java.awt.Font;

import javax.swing.JLabel;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.LanguageKit;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;

/**
 * Label that implements the MComponent interface.
 * <br />
 * This component provides means to display text and images on the screen.
 */
public class MLabel extends JLabel implements MComponent {

    /**
     * The serial version UID.
     */
    static final long serialVersionUID = 1081378854270333266L;

    /**
     * The MString containing the dynamically updated string.
     */
    private MString text = null;
    /**
     * The MString containing the dynamically updated tool tip text.
     */
    private MString toolTipText = null;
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
     * Creates a MLabel instance.
     * <br />
     * It is initialized to display void string.
     */
    public MLabel() {
        // Every MLabel starts from a non-null MString, so updateContents always has text to
        // re-read after a language change.
        this(FixMString.BLANK);
    }

    /**
     * Creates a MLabel instance with the specified message ID.
     *
     * @param id the message ID
     */
    public MLabel(String id) {
        // Chains through the blank constructor first so the language listener is registered before
        // the resource text is applied.
        this();
        setMID(id);
    }

    /**
     * Creates a MLabel instance with the specified MString.
     *
     * @param text the MString to be displayed
     * @exception IllegalArgumentException
     *            if the specified MString is null
     */
    public MLabel(MString text) {
        setText(text);
        // Registered after the first setText so the label already shows text when the first
        // language event can arrive.
        LanguageKit.addLanguageListener(languageListener);
    }

    /**
     * The method for finalization of an instance of this class.
     *
     * @throws Throwable if there are problems
     */
    public void finalize () throws Throwable {
        // Unregisters the listener this instance added; otherwise LanguageKit keeps calling
        // updateContents on it.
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
            // The JLabel text is updated before the field, so a getString failure leaves the
            // previous MString in place.
            super.setText(text.getString());
            this.text = text;
        }
    }

    /**
     * Sets the string to be displayed.
     *
     * @param text the ResourceMString to be displayed
     * @exception IllegalArgumentException
     *            if the specified ResourceMString is null
     */
    public void setText(ResourceMString text) {
        if (text == null) {
            throw new IllegalArgumentException("text can not be null.");
        } else {
            super.setText(text.getString());
            this.text = text;
            // A resource string carries its own font, so setting the text also replaces the stored
            // MFont.
            setFont(text.getMFont());
        }
    }

    /**
     * {@inheritDoc}
     */
    @ Deprecated
    public final void setText(String text) {
        // Wraps the plain string in a fixed MString so it survives later language changes
        // unchanged.
        setText(new FixMString(text));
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
    @ Deprecated
    public void setFont(Font font) {
        // The font is wrapped as a fixed MFont and stored, so later refreshes keep it instead of
        // restoring the default.
        setFont(new FixMFont(font));
    }

    /**
     * Updates all elements of the components.
     */
    @Override
    public void updateContents() {
        if (text != null) {
            // Re-applying the stored MString re-reads its text in the current language; a
            // ResourceMString also resets the font here.
            setText(text);
        }
        if (font != null) {
            setFont(font);
        }
        if (toolTipText != null) {
            // Goes to the superclass because this class's own setToolTipText(String) ignores its
            // argument.
            super.setToolTipText(toolTipText.getString());
        }
    }

    /**
     * {@inheritDoc}
     * <br />
     * <b>This method literally does nothing. Please use the setTooltipText(MString) method.</b>
     */
    @Deprecated
    public final void setToolTipText(String text) {
    }

    /**
     * Gets the MString containing the dynamically updated tool tip text.
     *
     * @return the MString containing the dynamically updated tool tip text
     */
    public final MString getToolTipTextMString() {
        return this.toolTipText;
    }

    /**
     * Sets the tool tip text dynamically.
     *
     * @param tooltipText the MString to dynamically update the tool tip text
     */
    public final void setTooltipText(MString tooltipText) {
        // A null tool tip is allowed: it clears the tip and stops later refreshes from restoring
        // one.
        this.toolTipText = tooltipText;
        if (tooltipText != null) {
            super.setToolTipText(tooltipText.getString());
        } else {
            super.setToolTipText(null);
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
        setText(resourceString);

        ResourcePosition resourcePosition = new ResourcePosition(id);
        // リソースファイルに位置が記述されていたら、それを使う。
        if (resourcePosition.isFoundResource()) {
            // The resource position only moves the label when the properties file defines one;
            // otherwise bounds stay as the layout set them.
            setBounds(resourcePosition);
        }
    }

    /**
     * Returns the internal MString.
     * 
     * @return the internal MString
     */
    public MString getMText() {
        return text;
    }
}

package ui.view.product.core.multilanguage.components;

import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMFont;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.product.core.multilanguage.LanguageKit;

/**
 * List that implements the MComponent interface.
 * <br />
 * This component allows users to select one or more objects from a list.
 */
public class MList extends JList implements MComponent {

    /**
     * The serial version UID.
     */
    static final long serialVersionUID = 1513663568693605675L;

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
     * Creates a MList instance.
     */
    public MList() {
        // Each list subscribes to language changes for its whole lifetime; finalize removes the
        // subscription.
        LanguageKit.addLanguageListener(languageListener);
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
     * The MFont containing the dynamically updated font.
     */
    private MFont font = new FixMFont(new Font("Sans-serif", Font.PLAIN, 12));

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
        // Unlike setFont(MFont), this does not update the stored MFont, so the next language
        // change restores it.
        super.setFont(font);
    }

    /**
     * {@inheritDoc}
     */
    public void updateContents() {
        if (font != null) {
            setFont(font);
        }
        // The cell renderer is refreshed too when it is multi-language, because list cells do not
        // listen for language changes themselves.
        ListCellRenderer renderer = getCellRenderer();
        if (renderer instanceof MComponent) {
            ((MComponent) renderer).updateContents();
        }
        // Repaints so cells already drawn pick up the new text and font.
        this.repaint();
    }
}

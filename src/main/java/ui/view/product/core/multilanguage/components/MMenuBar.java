package ui.view.product.core.multilanguage.components;

import java.awt.Component;

import javax.swing.JMenuBar;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.product.core.multilanguage.LanguageKit;

/**
 * Menu bar that implements the MComponent interface.
 */
public class MMenuBar extends JMenuBar implements MComponent {

    /**
     * The serial version UID.
     */
    static final long serialVersionUID = -6672112590075293788L;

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
     * Creates a MMenuBar instance.
     */
    public MMenuBar() {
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
     * Updates all elements of the components.
     */
    public void updateContents() {
        // Only direct children are visited; each MMenu then refreshes its own items.
        Component [] children = this.getComponents();
        for (int i=0; i<children.length; i++) {
            if (children[i] instanceof MComponent) {
                ((MComponent) children[i]).updateContents();
            }
        }
    }
}

package ui.view.framework.multilanguage.components;

/**
 * Interface for a translation-compatible component.
 *
 */
public interface MComponent {

    /**
     * update contents.
     */
    public void updateContents();
}

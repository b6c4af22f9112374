package ui.view.framework.multilanguage.components;

/**
 * A class that automatically performs translation from the key to a string, according to locale.
 */
public interface MString {

    /**
     * get translation.
     *
     * @return translated string
     */
    public String getString();
}

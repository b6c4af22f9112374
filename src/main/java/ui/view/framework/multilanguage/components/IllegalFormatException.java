package ui.view.framework.multilanguage.components;

/**
 * Thrown when a formatted string's pattern cannot be applied.
 */
public class IllegalFormatException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    /**
     * Distinct from java.util.IllegalFormatException; the imports decide which one a catch means.
     */
    public IllegalFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}

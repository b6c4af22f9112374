package ui.model.framework;

/**
 * The UI and the printer versions do not match.
 */
public class UIVersionMismatchException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so unless caught it ends the thread that raised it.
     */
    public UIVersionMismatchException(String message) {
        super(message);
    }
}

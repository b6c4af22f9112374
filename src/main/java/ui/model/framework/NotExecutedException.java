package ui.model.framework;

/**
 * An operation the model did not execute.
 */
public class NotExecutedException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Checked, but outside ModelException; callers must catch it on its own.
     */
    public NotExecutedException(String message) {
        super(message);
    }
}

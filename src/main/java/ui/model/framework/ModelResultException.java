/*
 * Checked exception for a model call that could not give its result; it sits under ModelException
 * and above the resource, state, configuration and start-conflict exceptions.
 */
package ui.model.framework;

/**
 * A model operation that could not give its result.
 */
public class ModelResultException extends ModelException {
    private static final long serialVersionUID = 1L;

    public ModelResultException() {
        super();
    }

    public ModelResultException(String message) {
        super(message);
    }

    public ModelResultException(Throwable cause) {
        super(cause);
    }

    public ModelResultException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Base checked exception of the model layer; each constructor forwards to Exception unchanged, so
 * catching ModelException also catches ModelResultException, WrongRangeException and their
 * subclasses.
 */
package ui.model.framework;

/**
 * Root of the checked exceptions the model raises.
 */
public class ModelException extends Exception {
    private static final long serialVersionUID = 1L;

    public ModelException() {
        super();
    }

    public ModelException(String message) {
        super(message);
    }

    public ModelException(Throwable cause) {
        super(cause);
    }

    public ModelException(String message, Throwable cause) {
        super(message, cause);
    }
}

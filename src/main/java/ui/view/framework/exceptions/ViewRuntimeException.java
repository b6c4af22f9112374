package ui.view.framework.exceptions;

/**
 * Unchecked exception of the view, thrown where a listener cannot declare the model's checked
 * exceptions.
 */
public class ViewRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ViewRuntimeException() {
        super();
    }

    public ViewRuntimeException(String message) {
        super(message);
    }

    /**
     * Wraps a checked model exception; getMessage() is then the cause's toString().
     */
    public ViewRuntimeException(Throwable cause) {
        super(cause);
    }
}

package ui.model.framework;

/**
 * A UI resource (configuration, image, text file) cannot be read.
 */
public class UIResourceNotFoundException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public UIResourceNotFoundException(String message) {
        super(message);
    }

    /**
     * Unchecked; given only a cause, the message is the cause's toString().
     */
    public UIResourceNotFoundException(Throwable cause) {
        super(cause);
    }
}

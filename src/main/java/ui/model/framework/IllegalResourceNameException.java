package ui.model.framework;

/**
 * A name that cannot be a resource (file) name.
 */
public class IllegalResourceNameException extends ResourceException {
    private static final long serialVersionUID = 1L;

    public IllegalResourceNameException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure; also caught as ResourceException or ModelException.
     */
    public IllegalResourceNameException(String message, Throwable cause) {
        super(message, cause);
    }
}

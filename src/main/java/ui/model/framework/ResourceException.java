/*
 * Checked exception for a stored resource that cannot be used; the name, not-found and in-use
 * exceptions extend it, and it has no no-argument constructor.
 */
package ui.model.framework;

/**
 * A stored resource (file) could not be used.
 */
public class ResourceException extends ModelResultException {
    private static final long serialVersionUID = 1L;

    public ResourceException(String message) {
        super(message);
    }

    public ResourceException(Throwable cause) {
        super(cause);
    }

    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}

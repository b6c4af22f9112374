package ui.model.framework;

/**
 * The named resource does not exist.
 */
public class ResourceNotFoundException extends ResourceException {
    private static final long serialVersionUID = 1L;

    /**
     * The message is the only detail kept; there is no cause.
     */
    public ResourceNotFoundException(String message) {
        super(message);
    }
}

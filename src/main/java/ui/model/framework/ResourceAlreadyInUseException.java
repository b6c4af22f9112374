package ui.model.framework;

/**
 * The resource is held by a tray, a job or an open editor.
 */
public class ResourceAlreadyInUseException extends ResourceException {
    private static final long serialVersionUID = 1L;

    /**
     * Broader handlers also catch it as ResourceException, ModelResultException or ModelException.
     */
    public ResourceAlreadyInUseException(String message) {
        super(message);
    }
}

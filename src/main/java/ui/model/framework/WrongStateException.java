package ui.model.framework;

/**
 * The operation is not allowed in the current state.
 */
public class WrongStateException extends ModelResultException {
    private static final long serialVersionUID = 1L;

    /**
     * A ModelResultException, so both result and model handlers catch it.
     */
    public WrongStateException(String message) {
        super(message);
    }
}

package ui.model.framework;

/**
 * The user name or password was wrong.
 */
public class LoginFailedException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Extends Exception directly, so ModelException handlers do not catch it.
     */
    public LoginFailedException(String message) {
        super(message);
    }
}

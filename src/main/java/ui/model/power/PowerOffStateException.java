package ui.model.power;

/**
 * The printer's power state does not allow the operation.
 */
public class PowerOffStateException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Checked and outside ModelException, so model handlers do not catch it.
     */
    public PowerOffStateException(String message) {
        super(message);
    }
}

package ui.model.power;

/**
 * The printer's power state does not allow the operation.
 */
public class LowPowerStateException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Checked and outside ModelException; caught apart from model failures.
     */
    public LowPowerStateException(String message) {
        super(message);
    }
}

package ui.model.framework;

/**
 * The machine has no such part (tray, finisher, ...).
 */
public class IllegalConfigurationException extends ModelResultException {
    private static final long serialVersionUID = 1L;

    /**
     * A ModelResultException, so handlers of it or of ModelException catch this too.
     */
    public IllegalConfigurationException(String message) {
        super(message);
    }
}

package ui.model.framework;

/**
 * The coating type does not suit the tray.
 */
public class WrongCoatingTypeException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Checked, but outside ModelException; ModelException handlers do not catch it.
     */
    public WrongCoatingTypeException(String message) {
        super(message);
    }
}

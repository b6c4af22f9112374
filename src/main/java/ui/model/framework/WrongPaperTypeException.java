package ui.model.framework;

/**
 * The paper type does not suit the tray.
 */
public class WrongPaperTypeException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Outside ModelException, so callers catch it on its own, not as ModelException.
     */
    public WrongPaperTypeException(String message) {
        super(message);
    }
}

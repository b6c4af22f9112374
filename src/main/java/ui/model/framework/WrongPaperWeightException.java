package ui.model.framework;

/**
 * The paper weight does not suit the tray.
 */
public class WrongPaperWeightException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Checked and outside ModelException; a ModelException catch block lets it pass.
     */
    public WrongPaperWeightException(String message) {
        super(message);
    }
}

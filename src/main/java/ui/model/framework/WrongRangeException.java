package ui.model.framework;

/**
 * A value outside its allowed range.
 */
public class WrongRangeException extends ModelException {
    private static final long serialVersionUID = 1L;

    /**
     * A ModelException but not a ModelResultException, so result handlers miss it.
     */
    public WrongRangeException(String message) {
        super(message);
    }
}

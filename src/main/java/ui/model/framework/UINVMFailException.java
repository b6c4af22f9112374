package ui.model.framework;

/**
 * Thrown where the UI's non-volatile memory cannot be used.
 */
public class UINVMFailException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so it passes through methods that declare no exceptions.
     */
    public UINVMFailException(String message) {
        super(message);
    }
}

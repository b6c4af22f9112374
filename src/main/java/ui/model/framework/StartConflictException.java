package ui.model.framework;

import ui.model.StartConflict;

/**
 * A job could not start; the conflict tells why.
 */
public class StartConflictException extends ModelResultException {
    private static final long serialVersionUID = 1L;

    private final StartConflict startConflict;

    public StartConflictException(StartConflict startConflict) {
        // String.valueOf gives "null" for a null conflict instead of throwing; getStartConflict
        // then returns null.
        super(String.valueOf(startConflict));
        this.startConflict = startConflict;
    }

    /**
     * @return the reason the job could not start
     */
    public StartConflict getStartConflict() {
        return startConflict;
    }
}

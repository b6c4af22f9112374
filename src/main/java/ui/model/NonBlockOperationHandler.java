package ui.model;

/**
 * Told when a read that was still running (see ILS.isReadingAndSetHandler) has finished.
 */
public interface NonBlockOperationHandler {
    /**
     * Carries no result; it only marks the end of the read.
     */
    void finished();
}

package ui.model;

/**
 * The model's states: CONNECTING until the printer connects, INITIALIZE, READY; SHUTDOWN at the end.
 */
public enum ModelState {
    /**
     * Model itself sets every one of these states except PREREADY.
     */
    CONNECTING, READY, PREREADY, INITIALIZE, SHUTDOWN;
}

package ui.model;

/**
 * Told of the model's start-up states and faults, on the model's threads.
 */
public interface ModelListener {
    void faulted(Throwable arg0);
    /**
     * Percent done: the start-up sends 0, 50 and 100.
     */
    void initializationProgress(int arg0);
    void paused();
    void resumed();
    void started();
    void statusChanged(ModelState arg0);
    void waitingSYSCommand(boolean arg0);
}

package ui.model;

/**
 * Told of an output tray's changes, on the printer link's thread.
 */
public interface OutputTrayListener {
    void distinationChanged(OutputDistination arg0);
    void distinationStateChanged(OutputDistination.DistinationState arg0);
    void dustBoxStateChanged(OutputDistination.DistinationDustBoxState arg0);
    /**
     * OutputTray itself fires only stateChanged.
     */
    void stateChanged(OutputTray.OutputTrayState arg0);
}

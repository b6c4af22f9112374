package ui.model;

/**
 * Told of the printer system's state changes, on the printer link's thread.
 */
public interface SYSStateListener {
    void downloadModeChanged(SYS.DownloadMode arg0);
    void fidServiceStateChanged(SYS.FIDServiceState arg0);
    void pcServiceStateChanged(SYS.PCServiceState arg0);
    /**
     * Called only when the new state differs from the current one.
     */
    void powerStateChanged(SYS.PowerState arg0);
    void systemModeChanged(SYS.SystemMode arg0);
    void systemStateChanged(SYS.SystemState arg0);
}

package ui.model;

/**
 * Told what a tools job does; called on the printer link's thread.
 */
public interface ToolsJobHandler {
    void detailsInfoStateChanged(Job.DetailsInfoState arg0);
    void finished(Job.EndFactor arg0);
    void recoverableFinished(Job.EndFactor arg0);
    void started();
}

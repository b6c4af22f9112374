package ui.model;

/**
 * Told of changes made to a writeable tray, on the thread that made them.
 */
public interface WriteableTrayHandler {
    /**
     * Runs on the thread that changed the tray, so a handler that blocks holds that thread up.
     */
    void alignmentProfileChanged(AlignmentFile arg0);
}

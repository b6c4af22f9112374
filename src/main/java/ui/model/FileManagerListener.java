package ui.model;

/**
 * Told of every change a file manager makes to its files; called on the thread that made the
 * change.
 */
public interface FileManagerListener {
    /**
     * For a stored item that existed before; created covers the first store.
     */
    void changed(File file);
    void changedInUseByJob(File file, boolean inUse);
    void created(File file);
    void deleted(File file);
    void renamed(File from, File to);
    void requiredConfirmation(File file);
}

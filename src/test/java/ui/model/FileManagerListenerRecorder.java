/*
 * Turns each FileManagerListener callback into one short text in a list the caller owns, so a test
 * can check the whole order of events with one assertEquals on events.toString().
 */
package ui.model;

import java.util.List;

/** Records FileManagerListener events as short texts ("created A", "renamed A B", ...). */
class FileManagerListenerRecorder implements FileManagerListener {
    /**
     * Shared with the test, which reads it; the recorder only appends, in the order the callbacks
     * arrive.
     */
    private final List<String> events;

    FileManagerListenerRecorder(List<String> events) {
        this.events = events;
    }

    public void changed(File f) {
        events.add("changed " + f.getFileName());
    }

    public void changedInUseByJob(File f, boolean inUse) {
        events.add("job " + f.getFileName() + " " + inUse);
    }

    public void created(File f) {
        events.add("created " + f.getFileName());
    }

    public void deleted(File f) {
        events.add("deleted " + f.getFileName());
    }

    public void renamed(File from, File to) {
        events.add("renamed " + from.getFileName() + " " + to.getFileName());
    }

    public void requiredConfirmation(File f) {
        events.add("confirm " + f.getFileName());
    }
}

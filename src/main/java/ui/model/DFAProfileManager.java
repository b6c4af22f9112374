package ui.model;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ResourceException;

/**
 * The third-party finisher (DFA) profiles: one file each in the data folder's "dfa-profiles"
 * folder (see DFAProfile). This program only reads them.
 */
public class DFAProfileManager {
    private static final Log log = LogFactory.getLog(DFAProfileManager.class);

    private final FileStore store = new FileStore("dfa-profiles");

    DFAProfileManager() {
    }

    /** The stored profiles' names, sorted. */
    public SortedSet<File> getFileNames() {
        SortedSet<File> files = new TreeSet<File>();
        for (String name : store.names()) {
            files.add(new File(name));
        }
        return files;
    }

    /** The stored profiles that can be read. */
    public Set<File> getAvailableDFAProfiles() {
        // Removals go to this second set while the loop walks a fresh one. Removing from the set
        // being walked would raise ConcurrentModificationException.
        SortedSet<File> files = getFileNames();
        for (File file : getFileNames()) {
            try {
                // The file is read only to check that it can be; the contents are dropped.
                store.read(file.getFileName());
            } catch (ResourceException e) {
                log.warn("cannot read DFA profile " + file.getFileName(), e);
                files.remove(file);
            }
        }
        return files;
    }

    public DFAProfile getDFAProfile(String name) throws ResourceException {
        // Reads the file afresh on every call.
        return new DFAProfile(store.read(name));
    }
}

package ui.model;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ModelFileResourceException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * What the alignment and fold profile managers share: reading, writing (with renaming), deleting
 * and naming the profiles of a folder, and the profiles a running job uses. F is the profile
 * type, W its editable copy.
 */
abstract class ProfileFileManager<F extends File, W extends F> {
    private static final Log log = LogFactory.getLog(ProfileFileManager.class);

    final FileStore store;
    final FileStore tableStore = new FileStore("profile-tables");
    private final String kind;
    private final int maxFiles;
    /** Names of the profiles a running job uses. */
    private final Set<String> usedByJob = new HashSet<String>();

    /** kind names the profiles in messages; maxFiles 0 is no limit. */
    ProfileFileManager(String folder, String kind, int maxFiles) {
        store = new FileStore(folder);
        this.kind = kind;
        this.maxFiles = maxFiles;
    }

    /** A profile of this name with the default values. */
    abstract F create(String name);

    /** Reads the stored values into the profile. */
    abstract void load(F file, Properties p);

    /** Dates w, copies it into saved (named as w, of this manager) and gives saved's values. */
    abstract Properties save(W w, F saved);

    /** After w is stored: its name is now its origin, this its manager. */
    abstract void saved(W w);

    /** The name w was read under; "" for a new profile. */
    abstract String origin(W w);

    /** True if a tray or a stock uses the profile. */
    abstract boolean isAssigned(String name);

    /**
     * Called after a profile is deleted and the listeners told: the library stocks, the trays and
     * the trays' stocks that used it take the default at once, without notices.
     */
    void deleted(String name) {
        // Runs outside the manager's lock, after the listeners have been told.
        Model model = Model.getInstance();
        StockFileManager stocks = model.getStockFileManager();
        try {
            for (Stock stock : stocks.getStockList()) {
                // Both kinds of profile are checked, whichever kind was deleted.
                stocks.resetProfileIfGone(stock, "alignment", model.getAlignmentFileManager(), null);
                stocks.resetProfileIfGone(stock, "dfinFold", model.getDFinFoldFileManager(), null);
            }
        } catch (ModelFileResourceException e) {
            log.warn("cannot read the stocks", e);
        }
        for (Tray t : model.getIOT().installedTrays()) {
            t.profileDeleted();
        }
    }

    /** The stored profiles, sorted by name. */
    public synchronized SortedSet<File> getFileNames() {
        SortedSet<File> files = new TreeSet<File>();
        for (String name : store.names()) {
            try {
                files.add(read(name));
            } catch (ResourceException e) {
                log.warn("cannot read " + kind + " " + name, e);
                // An unreadable profile is still listed, with its default values, so it can be
                // rewritten or deleted.
                files.add(create(name));
            }
        }
        return files;
    }

    F read(String name) throws ResourceException {
        Properties p = store.read(name);
        F file = create(name);
        try {
            load(file, p);
        } catch (RuntimeException e) {
            throw new ResourceException("cannot read " + kind + " " + name, e);
        }
        return file;
    }

    public void addFileManagerListener(FileManagerListener listener) {
        store.addListener(listener);
    }

    public boolean contains(String name) {
        return store.exists(name);
    }

    /** Deletes a profile; refused while a job uses it. */
    public void delete(String name) throws ResourceNotFoundException, ResourceAlreadyInUseException, ResourceException {
        // The exists check, the in-use check and the delete form one step, so a job cannot claim
        // the name in between. Notices are sent outside the lock.
        synchronized (this) {
            if (!store.exists(name)) {
                throw new ResourceNotFoundException(name);
            }
            if (usedByJob.contains(name)) {
                throw new ResourceAlreadyInUseException("used by a job: " + name);
            }
            store.delete(name);
        }
        store.fireDeleted(create(name));
        deleted(name);
    }

    /** Stores a profile; see the editable copy's write(). */
    void write(W w) throws ResourceException {
        String name = w.getFileName();
        F saved = create(name);
        F old = null;
        boolean existed;
        synchronized (this) {
            store.checkName(name);
            String origin = origin(w);
            // It is a rename only when w was read under a different name that is still stored; a
            // new profile's "" origin never renames.
            boolean rename = origin.length() > 0 && !origin.equals(name) && store.exists(origin);
            // && binds before ||: refused if the target name is in use, or if this is a rename and
            // the source name is in use.
            if (usedByJob.contains(name) || rename && usedByJob.contains(origin)) {
                throw new ResourceAlreadyInUseException("used by a job: " + (rename ? origin : name));
            }
            existed = store.exists(name);
            // Replacing or renaming does not add a file. For example, with maxFiles 20 and 20
            // stored, only a brand-new name is refused.
            if (!existed && !rename && maxFiles > 0 && store.names().size() >= maxFiles) {
                throw new ResourceException("the " + kind + " library is full");
            }
            // The new file is written before the origin is deleted, so a failed write leaves the
            // old profile in place.
            store.write(name, save(w, saved));
            if (rename) {
                store.delete(origin);
                old = create(origin);
            }
            // Only after the store succeeds; if it throws, w keeps its origin and a retry renames
            // again.
            saved(w);
        }
        // A rename fires only the renamed notice, not the stored one.
        if (old != null) {
            store.fireRenamed(old, saved);
        } else {
            store.fireStored(saved, existed);
        }
        // Only an overwrite of an existing, assigned profile asks for confirmation; a first save
        // asks for none.
        if (existed && isAssigned(name)) {
            store.fireRequiredConfirmation(saved);
        }
    }

    /** A job using the profile starts (true) or ends (false); a name not stored is ignored. */
    void setInUseByJob(String name, boolean inUse) {
        synchronized (this) {
            if (!store.exists(name)) {
                return;
            }
            if (inUse) {
                usedByJob.add(name);
            } else {
                usedByJob.remove(name);
            }
        }
        // Listeners are told outside the lock.
        store.fireInUseByJob(create(name), inUse);
    }

    /** Acknowledges a changed profile that a tray or stock uses. */
    public void confirm(File file) throws ResourceNotFoundException {
        // Checks only that the profile is still stored; nothing is recorded.
        if (!contains(file.getFileName())) {
            throw new ResourceNotFoundException(file.getFileName());
        }
    }

    /** The first name prefix + n (n = 1, 2, ...) that no stored profile has. */
    public synchronized String generateNewFileName(String prefix) {
        // With Profile1 and Profile2 stored, "Profile" gives Profile3; with only Profile2 stored,
        // it gives Profile1.
        int n = 1;
        while (store.exists(prefix + n)) {
            n++;
        }
        return prefix + n;
    }
}

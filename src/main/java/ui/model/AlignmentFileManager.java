package ui.model;

import java.util.Date;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ModelFileResourceException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * The alignment profiles, one file each in the data folder's "alignment-profiles" folder, and the
 * layouts of their tables. A profile a job uses cannot be deleted, replaced or renamed
 * (ResourceAlreadyInUseException). A profile a tray or stock uses may be deleted (they fall back
 * to the default); changing it asks for confirmation (FileManagerListener.requiredConfirmation).
 */
public class AlignmentFileManager {
    private static final Log log = LogFactory.getLog(AlignmentFileManager.class);

    /** The default profile: name "", default values, never stored. */
    public static final AlignmentFile DEFAULT_ALIGNMENT = new AlignmentFile("", null);

    private final FileStore store = new FileStore("alignment-profiles");
    private final FileStore tableStore = new FileStore("profile-tables");
    private final Map<AlignmentTableColumnInfo.AlignmentTableType, AlignmentTableColumnInfo> tables =
        new EnumMap<AlignmentTableColumnInfo.AlignmentTableType, AlignmentTableColumnInfo>(AlignmentTableColumnInfo.AlignmentTableType.class);
    /** Names of the profiles a running job uses. */
    private final Set<String> usedByJob = new HashSet<String>();

    AlignmentFileManager() {
    }

    /** The stored profiles, sorted by name. */
    public synchronized SortedSet<File> getFileNames() {
        SortedSet<File> files = new TreeSet<File>();
        for (String name : store.names()) {
            try {
                files.add(read(name));
            } catch (ResourceException e) {
                log.warn("cannot read alignment profile " + name, e);
                files.add(new AlignmentFile(name, this));
            }
        }
        return files;
    }

    private AlignmentFile read(String name) throws ResourceException {
        Properties p = store.read(name);
        AlignmentFile file = new AlignmentFile(name, this);
        try {
            file.load(p);
        } catch (RuntimeException e) {
            throw new ResourceException("cannot read alignment profile " + name, e);
        }
        return file;
    }

    public synchronized AlignmentTableColumnInfo getAlignmentTableColumnInfo(AlignmentTableColumnInfo.AlignmentTableType type) {
        AlignmentTableColumnInfo info = tables.get(type);
        if (info == null) {
            info = new AlignmentTableColumnInfo(type, tableStore);
            tables.put(type, info);
        }
        return info;
    }

    public AlignmentTableColumnInfo getAlignmentTableColumnInfoDefault(AlignmentTableColumnInfo.AlignmentTableType type) {
        return new AlignmentTableColumnInfo(type, null);
    }

    /** A new profile with the default values, not yet stored (name ""). */
    public AlignmentFile createAlignment() {
        return new AlignmentFile("", this);
    }

    /** The stored profile of that name; DEFAULT_ALIGNMENT for "". */
    public synchronized AlignmentFile getAlignment(String name) throws ResourceException, ResourceNotFoundException {
        if ("".equals(name)) {
            return DEFAULT_ALIGNMENT;
        }
        return read(name);
    }

    /** Deletes a profile; refused while a job uses it. */
    public void delete(String name) throws ResourceNotFoundException, ResourceAlreadyInUseException, ResourceException {
        synchronized (this) {
            if (!store.exists(name)) {
                throw new ResourceNotFoundException(name);
            }
            if (usedByJob.contains(name)) {
                throw new ResourceAlreadyInUseException("used by a job: " + name);
            }
            store.delete(name);
        }
        store.fireDeleted(new AlignmentFile(name, this));
    }

    /** Stores a profile; see WriteableAlignmentFile.write(). */
    void write(WriteableAlignmentFile w) throws ResourceException {
        String name = w.getFileName();
        AlignmentFile saved = new AlignmentFile(name, this);
        AlignmentFile old = null;
        boolean existed;
        synchronized (this) {
            store.checkName(name);
            String origin = w.origin;
            boolean rename = origin.length() > 0 && !origin.equals(name) && store.exists(origin);
            if (usedByJob.contains(name) || rename && usedByJob.contains(origin)) {
                throw new ResourceAlreadyInUseException("used by a job: " + (rename ? origin : name));
            }
            existed = store.exists(name);
            w.fileModified = new Date();
            saved.copyFrom(w);
            saved.manager = this;
            store.write(name, saved.toProperties());
            if (rename) {
                store.delete(origin);
                old = new AlignmentFile(origin, this);
            }
            w.origin = name;
            w.manager = this;
        }
        if (old != null) {
            store.fireRenamed(old, saved);
        } else if (existed) {
            store.fireChanged(saved);
        } else {
            store.fireCreated(saved);
        }
        if (existed && isAssigned(name)) {
            store.fireRequiredConfirmation(saved);
        }
    }

    /** True if a tray or a library stock uses the profile. */
    private boolean isAssigned(String name) {
        Model model = Model.getInstance();
        if (model.getIOT().isAlignmentInUse(name)) {
            return true;
        }
        try {
            for (Stock stock : model.getStockFileManager().getStockList()) {
                if (name.equals(stock.getAdvancedStock().getAlignmentFile().getFileName())) {
                    return true;
                }
            }
        } catch (ModelFileResourceException e) {
            log.warn("cannot read the stocks", e);
        }
        return false;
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
        store.fireInUseByJob(new AlignmentFile(name, this), inUse);
    }

    public void addFileManagerListener(FileManagerListener listener) {
        store.addListener(listener);
    }

    /** Where the skew correction turns the sheet: 210 mm from the lead edge. */
    public AlignmentFileManager.SideSkewReference getSideSkewReference() throws ModelResultException {
        return SideSkewReference.FIXED_210MM_FROM_PAPER_LEAD_EDGE;
    }

    /** Where the height magnification is measured from: the front edge of A3 SEF. */
    public AlignmentFileManager.TrappingHeightReference getTrappingHeightReference() throws ModelResultException {
        return TrappingHeightReference.EDGE_AT_A3SEF_FRONT;
    }

    /** Acknowledges a changed profile that a tray or stock uses. */
    public void confirm(File file) throws ResourceNotFoundException {
        if (!contains(file.getFileName())) {
            throw new ResourceNotFoundException(file.getFileName());
        }
    }

    /** The first name prefix + n (n = 1, 2, ...) that no stored profile has. */
    public synchronized String generateNewFileName(String prefix) {
        int n = 1;
        while (store.exists(prefix + n)) {
            n++;
        }
        return prefix + n;
    }

    public boolean contains(String name) {
        return store.exists(name);
    }

    public static enum SideSkewReference {
        PAPER_CENTER, PAPER_LEAD_EDGE, FIXED_210MM_FROM_PAPER_LEAD_EDGE;
    }

    public static enum TrappingHeightReference {
        EDGE_AT_A3SEF_FRONT, A3SEF_CENTER, EDGE_AT_A3SEF_REAR;
    }
}

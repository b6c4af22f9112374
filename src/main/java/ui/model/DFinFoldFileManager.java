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

import ui.model.framework.ModelException;
import ui.model.framework.ModelFileResourceException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * The fold adjustment profiles, one file each in the data folder's "fold-profiles" folder (at
 * most getDFinFoldFileMax()), the layouts of their tables and the defaults of the D2G trimmer
 * and creaser. A profile a job uses cannot be deleted, replaced or renamed
 * (ResourceAlreadyInUseException). A profile a stock uses may be deleted (the stock falls back to
 * the default); changing it asks for confirmation (FileManagerListener.requiredConfirmation).
 */
public class DFinFoldFileManager {
    private static final Log log = LogFactory.getLog(DFinFoldFileManager.class);
    private static final int MAX_FILES = 100;

    /** The default profile: name "", default values, never stored. */
    public static final DFinFoldFile DEFAULT_DFIN_FOLD = new DFinFoldFile("", null);

    private final FileStore store = new FileStore("fold-profiles");
    private final FileStore tableStore = new FileStore("profile-tables");
    private final Map<DFinFoldTableColumnInfo.DFinFoldTableType, DFinFoldTableColumnInfo> tables =
        new EnumMap<DFinFoldTableColumnInfo.DFinFoldTableType, DFinFoldTableColumnInfo>(DFinFoldTableColumnInfo.DFinFoldTableType.class);
    /** Names of the profiles a running job uses. */
    private final Set<String> usedByJob = new HashSet<String>();

    DFinFoldFileManager() {
    }

    /** The stored profiles, sorted by name. */
    public synchronized SortedSet<File> getFileNames() {
        SortedSet<File> files = new TreeSet<File>();
        for (String name : store.names()) {
            try {
                files.add(read(name));
            } catch (ResourceException e) {
                log.warn("cannot read fold profile " + name, e);
                files.add(new DFinFoldFile(name, this));
            }
        }
        return files;
    }

    private DFinFoldFile read(String name) throws ResourceException {
        Properties p = store.read(name);
        DFinFoldFile file = new DFinFoldFile(name, this);
        try {
            file.load(p);
        } catch (RuntimeException e) {
            throw new ResourceException("cannot read fold profile " + name, e);
        }
        return file;
    }

    public synchronized DFinFoldTableColumnInfo getDFinFoldTableColumnInfo(DFinFoldTableColumnInfo.DFinFoldTableType type) {
        DFinFoldTableColumnInfo info = tables.get(type);
        if (info == null) {
            info = new DFinFoldTableColumnInfo(type, tableStore);
            tables.put(type, info);
        }
        return info;
    }

    public DFinFoldTableColumnInfo getDFinFoldTableColumnInfoDefault(DFinFoldTableColumnInfo.DFinFoldTableType type) {
        return new DFinFoldTableColumnInfo(type, null);
    }

    public void addFileManagerListener(FileManagerListener listener) {
        store.addListener(listener);
    }

    public boolean contains(String name) {
        return store.exists(name);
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
        store.fireDeleted(new DFinFoldFile(name, this));
        resetStocks(name);
    }

    /** Sets the library stocks that use a deleted profile back to the default. */
    private void resetStocks(String name) {
        try {
            for (Stock stock : Model.getInstance().getStockFileManager().getStockList()) {
                if (name.equals(stock.getAdvancedStock().getDFinFoldFileName())) {
                    WriteableStock w = stock.getWriteableStock();
                    WriteableAdvancedStock a = w.getAdvancedStock().createWriteableAdvancedStock();
                    a.setDFinFoldFileName("");
                    a.write();
                    w.write();
                }
            }
        } catch (ModelFileResourceException e) {
            log.warn("cannot read the stocks", e);
        } catch (ModelException e) {
            log.warn("cannot reset the stocks using fold profile " + name, e);
        }
    }

    /** The stored profile of that name; DEFAULT_DFIN_FOLD for "". */
    public synchronized DFinFoldFile getDFinFoldFile(String name) throws ResourceException {
        if ("".equals(name)) {
            return DEFAULT_DFIN_FOLD;
        }
        return read(name);
    }

    /** A new profile with the default values, not yet stored (name ""). */
    public WriteableDFinFoldFile createDFinFoldFile() {
        return new WriteableDFinFoldFile(new DFinFoldFile("", this));
    }

    /** The most profiles the library holds. */
    public int getDFinFoldFileMax() {
        return MAX_FILES;
    }

    /** Stores a profile; see WriteableDFinFoldFile.write(). */
    void write(WriteableDFinFoldFile w) throws ResourceException {
        String name = w.getFileName();
        DFinFoldFile saved = new DFinFoldFile(name, this);
        DFinFoldFile old = null;
        boolean existed;
        synchronized (this) {
            store.checkName(name);
            String origin = w.origin;
            boolean rename = origin.length() > 0 && !origin.equals(name) && store.exists(origin);
            if (usedByJob.contains(name) || rename && usedByJob.contains(origin)) {
                throw new ResourceAlreadyInUseException("used by a job: " + (rename ? origin : name));
            }
            existed = store.exists(name);
            if (!existed && !rename && store.names().size() >= MAX_FILES) {
                throw new ResourceException("the fold profile library is full");
            }
            w.fileModified = new Date();
            saved.copyFrom(w);
            saved.manager = this;
            store.write(name, saved.toProperties());
            if (rename) {
                store.delete(origin);
                old = new DFinFoldFile(origin, this);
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

    /** True if a library stock uses the profile. */
    private boolean isAssigned(String name) {
        try {
            for (Stock stock : Model.getInstance().getStockFileManager().getStockList()) {
                if (name.equals(stock.getAdvancedStock().getDFinFoldFileName())) {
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
        store.fireInUseByJob(new DFinFoldFile(name, this), inUse);
    }

    /** Acknowledges a changed profile that a stock uses. */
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

    /** The most sheets a booklet set takes: fewer for heavier and for coated paper. */
    public int getBookletNumberOfSheetsMax(Stock.CoatingType coatingType, int paperWeight) {
        boolean coated = coatingType != Stock.CoatingType.UNCOATED;
        if (paperWeight <= 90) {
            return coated ? 15 : 20;
        } else if (paperWeight <= 105) {
            return coated ? 10 : 15;
        } else if (paperWeight <= 176) {
            return coated ? 7 : 10;
        }
        return 5;
    }

    /** The paper weights (g/m2) a booklet takes: 52 to 300 uncoated, 106 to 300 coated. */
    public PaperWeightRange getBookletPaperWeightRange(Stock.CoatingType coatingType) {
        return coatingType == Stock.CoatingType.UNCOATED ? new PaperWeightRange(52, 300) : new PaperWeightRange(106, 300);
    }

    /** The trimmer's first paper loop for the paper (0 to 100); see loopAmount1. */
    public int getTrimCreasePaperLoopAmount1Default(Stock.CoatingType coatingType, Stock.PaperType paperType, int paperWeight) {
        return loopAmount1(coatingType, paperWeight);
    }

    /** The trimmer's second paper loop for the paper (0 to 200): twice the first. */
    public int getTrimCreasePaperLoopAmount2Default(Stock.CoatingType coatingType, Stock.PaperType paperType, int paperWeight) {
        return 2 * loopAmount1(coatingType, paperWeight);
    }

    /** The creaser's pressure for the paper (1 to 5); see creasePressure. */
    public int getCreasePressureDefault(Stock.CoatingType coatingType, Stock.PaperType paperType, int paperWeight) {
        return creasePressure(paperWeight);
    }

    /** 30 up to 105 g/m2, 50 up to 176 g/m2, 70 above; 10 more for coated paper. */
    static int loopAmount1(Stock.CoatingType coatingType, int paperWeight) {
        int amount = paperWeight <= 105 ? 30 : paperWeight <= 176 ? 50 : 70;
        return coatingType == Stock.CoatingType.UNCOATED ? amount : amount + 10;
    }

    /** 1 up to 105 g/m2, then one more step per weight band up to 5 above 256 g/m2. */
    static int creasePressure(int paperWeight) {
        int[] bands = { 105, 150, 200, 256 };
        int pressure = 1;
        for (int i = 0; i < bands.length && paperWeight > bands[i]; i++) {
            pressure++;
        }
        return pressure;
    }
}

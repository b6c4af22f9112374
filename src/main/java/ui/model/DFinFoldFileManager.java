package ui.model;

import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ModelFileResourceException;
import ui.model.framework.ResourceException;

/**
 * The fold adjustment profiles, one file each in the data folder's "fold-profiles" folder (at
 * most getDFinFoldFileMax()), the layouts of their tables and the defaults of the D2G trimmer
 * and creaser. A profile a job uses cannot be deleted, replaced or renamed
 * (ResourceAlreadyInUseException). A profile a stock uses may be deleted (the stock falls back to
 * the default); changing it asks for confirmation (FileManagerListener.requiredConfirmation).
 */
public class DFinFoldFileManager extends ProfileFileManager<DFinFoldFile, WriteableDFinFoldFile> {
    private static final Log log = LogFactory.getLog(DFinFoldFileManager.class);
    /**
     * Passed to ProfileFileManager and reported by getDFinFoldFileMax.
     */
    private static final int MAX_FILES = 100;

    /** The default profile: name "", default values, never stored. */
    public static final DFinFoldFile DEFAULT_DFIN_FOLD = new DFinFoldFile("", null);

    private final Map<DFinFoldTableColumnInfo.DFinFoldTableType, DFinFoldTableColumnInfo> tables =
        new EnumMap<DFinFoldTableColumnInfo.DFinFoldTableType, DFinFoldTableColumnInfo>(DFinFoldTableColumnInfo.DFinFoldTableType.class);

    DFinFoldFileManager() {
        super("fold-profiles", "fold profile", MAX_FILES);
    }

    DFinFoldFile create(String name) {
        return new DFinFoldFile(name, this);
    }

    void load(DFinFoldFile file, Properties p) {
        file.load(p);
    }

    Properties save(WriteableDFinFoldFile w, DFinFoldFile saved) {
        // Stamped before copyFrom, so the stored profile gets the new time.
        w.fileModified = new Date();
        saved.copyFrom(w);
        // copyFrom took w's manager; this makes the stored profile belong to this manager.
        saved.manager = this;
        return saved.toProperties();
    }

    void saved(WriteableDFinFoldFile w) {
        // From now on w's origin is the name just stored, so the next write compares against it.
        w.origin = w.getFileName();
        w.manager = this;
    }

    String origin(WriteableDFinFoldFile w) {
        return w.origin;
    }

    /**
     * Built on first use, once per table type; every caller then shares that instance.
     */
    public synchronized DFinFoldTableColumnInfo getDFinFoldTableColumnInfo(DFinFoldTableColumnInfo.DFinFoldTableType type) {
        DFinFoldTableColumnInfo info = tables.get(type);
        if (info == null) {
            info = new DFinFoldTableColumnInfo(type, tableStore);
            tables.put(type, info);
        }
        return info;
    }

    public DFinFoldTableColumnInfo getDFinFoldTableColumnInfoDefault(DFinFoldTableColumnInfo.DFinFoldTableType type) {
        // A new instance on each call, with no store, so it is never saved.
        return new DFinFoldTableColumnInfo(type, null);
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

    /** True if a library stock uses the profile. */
    boolean isAssigned(String name) {
        try {
            for (Stock stock : Model.getInstance().getStockFileManager().getStockList()) {
                if (name.equals(stock.getAdvancedStock().getDFinFoldFileName())) {
                    return true;
                }
            }
        } catch (ModelFileResourceException e) {
            // If the stocks cannot be read, the profile counts as unused.
            log.warn("cannot read the stocks", e);
        }
        return false;
    }

    /** The most sheets a booklet set takes: fewer for heavier and for coated paper. */
    public int getBookletNumberOfSheetsMax(Stock.CoatingType coatingType, int paperWeight) {
        // Every coating other than UNCOATED counts as coated.
        boolean coated = coatingType != Stock.CoatingType.UNCOATED;
        if (paperWeight <= 90) {
            return coated ? 15 : 20;
        } else if (paperWeight <= 105) {
            return coated ? 10 : 15;
        } else if (paperWeight <= 176) {
            return coated ? 7 : 10;
        }
        // Above 176 g/m2 the limit is 5 whatever the coating. For example, coated 100 g/m2 gives
        // 10.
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
        // The bands are inclusive: 105 gives 30 and 106 gives 50.
        int amount = paperWeight <= 105 ? 30 : paperWeight <= 176 ? 50 : 70;
        return coatingType == Stock.CoatingType.UNCOATED ? amount : amount + 10;
    }

    /** 1 up to 105 g/m2, then one more step per weight band up to 5 above 256 g/m2. */
    static int creasePressure(int paperWeight) {
        int[] bands = { 105, 150, 200, 256 };
        int pressure = 1;
        // Counts the bands the weight exceeds: 105 gives 1, 106 gives 2, 200 gives 3 and 257 gives
        // 5.
        for (int i = 0; i < bands.length && paperWeight > bands[i]; i++) {
            pressure++;
        }
        return pressure;
    }
}

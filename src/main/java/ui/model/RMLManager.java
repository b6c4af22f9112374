package ui.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * The master stock lists (RML): read-only lists of ready-made stocks, one Properties file each
 * under resources/rml/ (the list's name is the file name without ".properties"; stock n has the
 * keys "stock.n.*" that Stock.load reads). Also keeps, in the data folder's "rml" folder, the
 * list last chosen and the layouts of the stock tables.
 */
public class RMLManager {
    private static final Log log = LogFactory.getLog(RMLManager.class);
    private static final String SUFFIX = ".properties";
    private static final String SETTINGS = "settings";

    private final java.io.File folder = new java.io.File("resources/rml");
    private final FileStore lists = new FileStore(folder);
    private final FileStore store = new FileStore("rml");
    private final Map<StockTableColumnInfo.StockTableType, StockTableColumnInfo> infos =
        new EnumMap<StockTableColumnInfo.StockTableType, StockTableColumnInfo>(StockTableColumnInfo.StockTableType.class);
    private String currentRMLFileName;

    RMLManager() {
        // If the read below fails, p stays empty and every table gets its default layout.
        Properties p = new Properties();
        if (store.exists(SETTINGS)) {
            try {
                p = store.read(SETTINGS);
            } catch (ResourceException e) {
                log.warn("cannot read the stock table settings", e);
            }
        }
        for (StockTableColumnInfo.StockTableType type : StockTableColumnInfo.StockTableType.values()) {
            // This manager is passed to each stored layout, while the default layout at
            // getStockTableColumnInfoDefault gets null.
            StockTableColumnInfo info = new StockTableColumnInfo(type, this);
            try {
                // Bad settings for one table type reset only that table to its defaults; the other
                // tables keep theirs.
                info.load(p);
            } catch (RuntimeException e) {
                log.warn("bad stock table settings for " + type, e);
                info = new StockTableColumnInfo(type, this);
            }
            infos.put(type, info);
        }
        String current = p.getProperty("current", "");
        // "" is how save writes "no list", so it reads back as null.
        currentRMLFileName = current.length() == 0 ? null : current;
    }

    /** Stores the chosen list and the table layouts. */
    synchronized void save() {
        Properties p = new Properties();
        p.setProperty("current", currentRMLFileName == null ? "" : currentRMLFileName);
        for (StockTableColumnInfo info : infos.values()) {
            info.store(p);
        }
        try {
            store.write(SETTINGS, p);
        } catch (ResourceException e) {
            log.error("cannot store the stock table settings", e);
        }
    }

    /** The table's layout as last saved. */
    public StockTableColumnInfo getStockTableColumnInfo(StockTableColumnInfo.StockTableType type) {
        return infos.get(type);
    }

    /** Lists are read at once, so never one still being read: always false. */
    public boolean isReadingAndSetHandler(String rmlFileName, NonBlockOperationHandler handler) {
        return false;
    }

    /** A fresh default layout of the table type. */
    public StockTableColumnInfo getStockTableColumnInfoDefault(StockTableColumnInfo.StockTableType type) {
        // A new object on every call, separate from the one kept in infos.
        return new StockTableColumnInfo(type, null);
    }

    /** The list last chosen, or null for none. */
    public String getCurrentRMLFileName() {
        return currentRMLFileName;
    }

    /** The names of the master stock lists, sorted. */
    public SortedSet<String> getRMLFileNames() throws ResourceException {
        // Checked first, so a missing folder raises a ResourceException rather than giving an
        // empty set.
        if (!folder.isDirectory()) {
            throw new ResourceException("no master stock lists in " + folder);
        }
        return new TreeSet<String>(lists.names());
    }

    /** Chooses a list; null or "" for none. */
    public void setCurrentRMLFileName(String name) {
        currentRMLFileName = name == null || name.length() == 0 ? null : name;
        save();
    }

    /** The stocks of a master list, in the list's order. */
    public Collection<Stock> getStockFiles(String rmlFileName) throws ResourceNotFoundException, ResourceException {
        Properties p = lists.read(rmlFileName);
        java.io.File file = new java.io.File(folder, rmlFileName + SUFFIX);
        // Keyed by the integer index, so stocks come in numeric order: stock.2 before stock.10,
        // which string order would reverse.
        Map<Integer, String> prefixes = new TreeMap<Integer, String>();
        for (String key : p.stringPropertyNames()) {
            String[] parts = key.split("\\.");
            // Only a key of exactly three parts ending in "name" starts a stock, e.g.
            // "stock.3.name" gives the prefix "stock.3.". Its other keys are read through that
            // prefix.
            if (parts.length == 3 && parts[0].equals("stock") && parts[2].equals("name")) {
                try {
                    // A non-numeric index fails the whole list with a ResourceException naming the
                    // key and the file.
                    prefixes.put(Integer.valueOf(parts[1]), "stock." + parts[1] + ".");
                } catch (NumberFormatException e) {
                    throw new ResourceException("bad key " + key + " in " + file, e);
                }
            }
        }
        List<Stock> stocks = new ArrayList<Stock>();
        for (String prefix : prefixes.values()) {
            Stock s = new Stock();
            try {
                s.load(p, prefix);
            } catch (RuntimeException e) {
                // One stock with a bad value fails the whole list.
                throw new ResourceException("bad stock " + prefix + " in " + file, e);
            }
            // A stock without its own "modified" gets the list file's last-modified time in place
            // of its creation time.
            if (p.getProperty(prefix + "modified") == null) {
                s.fileModified = new java.util.Date(file.lastModified());
            }
            stocks.add(s);
        }
        return stocks;
    }
}

package ui.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelFileResourceException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * The printer's stock library: one file per stock in the data folder's "stocks" folder, the
 * library's order in "stock-order", and each tray's temporary stock (a stock outside the
 * library) in "temporary-stocks", named after the tray. A stock open for editing or used by a
 * running job cannot be deleted; the trays that hold a deleted stock take their default stock.
 */
public class StockFileManager {
    /**
     * Used for failures that are only logged: a temporary stock that cannot be stored, a stock
     * order that cannot be read or written.
     */
    private static final Log log = LogFactory.getLog(StockFileManager.class);
    /** The longest sheet the machine takes along the paper path: 660.4 mm in 0.1 mm. */
    private static final int MAX_SIZE_IN_PROCESS = 6604;
    private static final String ORDER = "order";

    /**
     * Library stocks, one file per stock name.
     */
    private final FileStore store = new FileStore("stocks");
    /**
     * Temporary stocks, one file per tray, named by TrayNo.name().
     */
    private final FileStore temporaryStore = new FileStore("temporary-stocks");
    /**
     * A single file, ORDER, whose ORDER key lists the stock names joined by "/".
     */
    private final FileStore orderStore = new FileStore("stock-order");
    /** Names of the library stocks open for editing. */
    private final Set<String> held = new HashSet<String>();
    /** Names of the stocks a running job uses. */
    private final Set<String> usedByJob = new HashSet<String>();
    /** Temporary stocks written from an open tray window; the tray takes one when it is written. */
    private final Map<Tray.TrayNo, Stock> pending = new EnumMap<Tray.TrayNo, Stock>(Tray.TrayNo.class);

    /**
     * Package-private, so a manager is only made within ui.model.
     */
    StockFileManager() {
    }

    public void addFileManagerListener(FileManagerListener listener) {
        store.addListener(listener);
    }

    /** A new stock with default values, not yet stored. */
    public WriteableStock createStock() {
        // A null origin means the editor holds nothing, and its first write stores it under its
        // name without a rename.
        return new WriteableStock(this, null, null);
    }

    /** An editable copy of any stock (same name), not yet stored; holds nothing. */
    public WriteableStock copyStock(Stock stock) {
        // The copy holds nothing, so writing it cannot rename it, and it can overwrite a stock
        // only while no one edits that stock.
        return new WriteableStock(this, stock, null);
    }

    synchronized WriteableStock edit(Stock stock) throws ResourceAlreadyInUseException {
        // Only one editor per stock name: a second edit is refused until release() or a write.
        if (!held.add(stock.getFileName())) {
            throw new ResourceAlreadyInUseException("being edited: " + stock.getFileName());
        }
        // The origin lets write() tell a rename from a save and release the hold.
        return new WriteableStock(this, stock, stock.getFileName());
    }

    synchronized void release(WriteableStock stock) {
        // The holding flag keeps release idempotent, so a later write or release does not free a
        // name another editor now holds.
        if (stock.holding) {
            held.remove(stock.origin);
            stock.holding = false;
        }
    }

    /**
     * Stores a stock in the library; see WriteableStock.write(). The trays are asked before the
     * library is locked, and listeners are told after it is released.
     */
    void write(WriteableStock stock) throws ResourceException {
        String name = stock.getFileName();
        store.checkName(name);
        String origin = stock.origin;
        // A stock that is loaded in a tray keeps its name. The IOT is asked before the library is
        // locked.
        if (origin != null && !origin.equals(name) && isLoadedInTray(origin)) {
            throw new ResourceAlreadyInUseException("loaded in a tray: " + origin);
        }
        Stock saved;
        boolean rename;
        boolean existed;
        synchronized (this) {
            // If the origin was deleted meanwhile, the write stores a new stock instead of
            // renaming.
            rename = origin != null && !origin.equals(name) && store.exists(origin);
            // A stock cannot be saved under a name that another editor holds. Saving back to its
            // own origin is allowed.
            if (!name.equals(origin) && held.contains(name)) {
                throw new ResourceAlreadyInUseException("being edited: " + name);
            }
            existed = store.exists(name);
            // The date is set before the snapshot, so the stored copy and the event carry it.
            stock.fileModified = new Date();
            saved = snapshot(stock, false);
            store.write(name, saved.toProperties());
            // The order must be read before the origin is deleted. Otherwise order() filters the
            // origin out and indexOf returns -1.
            List<String> order = order();
            if (rename) {
                store.delete(origin);
                // The name was appended (if new) or kept in its old slot (if overwritten). It is
                // removed so the renamed stock takes the origin's place once, e.g. [A,B,C] with B
                // renamed to D gives [A,D,C].
                order.remove(name);
                order.set(order.indexOf(origin), name);
            }
            // Also written for a plain save, so a new name is recorded at the end.
            writeOrder(order);
            // The hold is released while origin is still the old name. Setting origin first would
            // free the new name instead.
            release(stock);
            // Later writes of this editor count as saves of the new name, not renames.
            stock.origin = name;
        }
        if (rename) {
            // Listeners get the stock under both names.
            Stock old = snapshot(stock, false);
            old.setName(origin);
            store.fireRenamed(old, saved);
        } else {
            store.fireStored(saved, existed);
        }
        // Overwriting a stock that a tray holds asks for confirmation; a new stock does not.
        if (existed && isLoadedInTray(name)) {
            store.fireRequiredConfirmation(saved);
        }
    }

    /**
     * Stores a stock as the tray's temporary stock, at once when now, else as pending until
     * commitTemporary() or dropTemporary(); see WriteableStock.writeAsTemporaryStock().
     */
    void writeTemporary(WriteableStock stock, Tray.TrayNo trayNo, boolean now)
            throws ResourceException, IllegalConfigurationException {
        if (trayNo == null) {
            throw new IllegalConfigurationException("no tray");
        }
        store.checkName(stock.getFileName());
        Stock saved;
        boolean existed;
        synchronized (this) {
            // A pending stock counts as existing, so listeners see a replacement rather than a new
            // stock.
            existed = temporaryStore.exists(trayNo.name()) || pending.containsKey(trayNo);
            stock.fileModified = new Date();
            saved = snapshot(stock, true);
            if (now) {
                temporaryStore.write(trayNo.name(), saved.toProperties());
            } else {
                // Replaces any earlier pending stock of the tray; nothing is written until
                // commitTemporary().
                pending.put(trayNo, saved);
            }
            release(stock);
        }
        // Listeners are told even when the stock is only pending.
        store.fireStored(saved, existed);
    }

    /** Stores the tray's pending temporary stock; true if it had one. */
    synchronized boolean commitTemporary(Tray.TrayNo trayNo) {
        Stock s = pending.remove(trayNo);
        if (s != null) {
            try {
                // If storing fails, the pending stock is already gone and true is still returned.
                temporaryStore.write(trayNo.name(), s.toProperties());
            } catch (ResourceException e) {
                log.error("cannot store the temporary stock of " + trayNo, e);
            }
        }
        return s != null;
    }

    /** Forgets the tray's pending temporary stock. */
    synchronized void dropTemporary(Tray.TrayNo trayNo) {
        pending.remove(trayNo);
    }

    /**
     * Sets the stock's profile under key ("alignment" or "dfinFold") back to the default when
     * profiles no longer has it, and stores the stock (a temporary one as the tray's); true if
     * it did.
     */
    boolean resetProfileIfGone(Stock s, String key, ProfileFileManager<?, ?> profiles, Tray.TrayNo trayNo) {
        String name = s.advancedStock.get(key);
        // An empty name is already the default, so nothing is written.
        if (name.length() == 0 || profiles.contains(name)) {
            return false;
        }
        s.advancedStock.set(key, "");
        try {
            synchronized (this) {
                // A temporary stock is written under trayNo, so trayNo must not be null for one.
                if (s.temporary) {
                    temporaryStore.write(trayNo.name(), s.toProperties());
                } else {
                    store.write(s.getFileName(), s.toProperties());
                }
            }
            store.fireChanged(s);
        } catch (ResourceException e) {
            log.error("cannot store stock " + s.getFileName(), e);
        }
        // True even when storing failed and only the in-memory stock was reset.
        return true;
    }

    private Stock snapshot(Stock from, boolean temporary) {
        Stock s = new Stock();
        s.copyFrom(from);
        // Copies report through this manager, and the flag follows the store they were written to.
        s.manager = this;
        s.temporary = temporary;
        return s;
    }

    private Stock parse(Properties p, String name) throws ResourceException {
        Stock s = new Stock();
        try {
            s.load(p, "");
        } catch (RuntimeException e) {
            throw new ResourceException("cannot read stock " + name, e);
        }
        s.manager = this;
        return s;
    }

    /**
     * Deletes a library stock; refused with ResourceAlreadyInUseException while it is open for
     * editing or used by a job. The trays that hold it take their default stock (IOT).
     */
    public void delete(String name) throws ResourceNotFoundException, ResourceAlreadyInUseException, ResourceException {
        // The existence check happens before the lock; the in-use check is made under it.
        if (!store.exists(name)) {
            throw new ResourceNotFoundException(name);
        }
        synchronized (this) {
            if (held.contains(name) || usedByJob.contains(name)) {
                throw new ResourceAlreadyInUseException("being edited or used by a job: " + name);
            }
            store.delete(name);
            // order() skips names no longer stored, so rewriting it drops the deleted name.
            writeOrder(order());
        }
        // Listeners get a Stock carrying only the name, since the file is gone.
        Stock gone = new Stock();
        gone.setName(name);
        gone.manager = this;
        store.fireDeleted(gone);
    }

    /** A job using the stock starts (true) or ends (false); a name not stored is ignored. */
    void setInUseByJob(String name, boolean inUse) {
        synchronized (this) {
            // Temporary stock names count too; an unknown name changes nothing and fires nothing.
            if (!containsIncludingTemporaryStock(name)) {
                return;
            }
            if (inUse) {
                usedByJob.add(name);
            } else {
                usedByJob.remove(name);
            }
        }
        Stock stock = new Stock();
        stock.setName(name);
        stock.manager = this;
        // Fired outside the lock, like the other events.
        store.fireInUseByJob(stock, inUse);
    }

    private static boolean isLoadedInTray(String name) {
        return Model.getInstance().getIOT().isStockInUse(name);
    }

    /** True if the name is a library stock or a tray's temporary stock. */
    public synchronized boolean containsIncludingTemporaryStock(String name) {
        // Callers of temporaryStockNames() hold this lock, since it reads pending.
        return store.exists(name) || temporaryStockNames().contains(name);
    }

    private List<String> temporaryStockNames() {
        List<String> names = new ArrayList<String>();
        // Pending names come first, then stored ones. A tray with both adds two names.
        for (Stock s : pending.values()) {
            names.add(s.getFileName());
        }
        for (String tray : temporaryStore.names()) {
            try {
                names.add(temporaryStore.read(tray).getProperty("name"));
            } catch (ResourceException e) {
                // An unreadable file is left out of the names rather than failing the caller.
                log.warn("cannot read the temporary stock of " + tray, e);
            }
        }
        return names;
    }

    /** The tray's temporary stock (a pending one first), or null if it has none. */
    public synchronized Stock getTemporaryStock(Tray.TrayNo trayNo) throws IllegalConfigurationException {
        Stock s = pending.get(trayNo);
        // A pending stock hides the stored one until it is committed or dropped.
        return s != null ? s : getStoredTemporaryStock(trayNo);
    }

    /** The tray's stored temporary stock, or null if it has none. */
    synchronized Stock getStoredTemporaryStock(Tray.TrayNo trayNo) throws IllegalConfigurationException {
        if (trayNo == null) {
            throw new IllegalConfigurationException("no tray");
        }
        if (!temporaryStore.exists(trayNo.name())) {
            return null;
        }
        try {
            Stock s = parse(temporaryStore.read(trayNo.name()), trayNo.name());
            s.temporary = true;
            return s;
        } catch (ResourceException e) {
            // An unreadable file reads as no temporary stock.
            log.warn("cannot read the temporary stock of " + trayNo, e);
            return null;
        }
    }

    public synchronized Stock getStock(String name) throws ResourceException, ResourceNotFoundException {
        return parse(store.read(name), name);
    }

    /** Moves the stock one place up in the library's order. */
    public void raiseOrderOfStock(Stock stock) throws ResourceNotFoundException {
        move(stock, -1, false);
    }

    /** Moves the stock one place down in the library's order. */
    public void lowerOrderOfStock(Stock stock) throws ResourceNotFoundException {
        move(stock, 1, false);
    }

    /** Moves the stock to the place given (0 is the top; past the end means the bottom). */
    public void changeOrderOfStock(Stock stock, int index) throws ResourceNotFoundException {
        move(stock, index, true);
    }

    private void move(Stock stock, int n, boolean absolute) throws ResourceNotFoundException {
        synchronized (this) {
            List<String> order = order();
            int i = order.indexOf(stock.getFileName());
            if (i < 0) {
                throw new ResourceNotFoundException(stock.getFileName());
            }
            order.remove(i);
            // The index is clamped to the list: raising the top stock keeps it at 0, and for
            // [A,B,C] lowering C gives min(2, 3) = 2, the end.
            order.add(Math.max(0, Math.min(order.size(), absolute ? n : i + n)), stock.getFileName());
            try {
                writeOrder(order);
            } catch (ResourceException e) {
                // A failed write is only logged, and listeners are still told of the change.
                log.error("cannot store the stock order", e);
            }
        }
        store.fireChanged(stock);
    }

    /** The library's stock names in the library's order. */
    private List<String> order() {
        List<String> names = store.names();
        List<String> order = new ArrayList<String>();
        if (orderStore.exists(ORDER)) {
            try {
                for (String name : orderStore.read(ORDER).getProperty(ORDER, "").split("/")) {
                    // Names no longer stored, and repeats, are skipped. E.g. file "B/X/A/B" with
                    // stored A, B, C gives [B, A].
                    if (names.contains(name) && !order.contains(name)) {
                        order.add(name);
                    }
                }
            } catch (ResourceException e) {
                log.warn("cannot read the stock order", e);
            }
        }
        // Stored names missing from the file follow in store order, giving [B, A, C]. With no
        // readable file, this is the whole order.
        for (String name : names) {
            if (!order.contains(name)) {
                order.add(name);
            }
        }
        return order;
    }

    private void writeOrder(List<String> order) throws ResourceException {
        StringBuilder b = new StringBuilder();
        for (String name : order) {
            // E.g. [A, B] is written as "A/B"; an empty library is written as "".
            b.append(b.length() > 0 ? "/" : "").append(name);
        }
        Properties p = new Properties();
        p.setProperty(ORDER, b.toString());
        orderStore.write(ORDER, p);
    }

    /** The library's stock names, sorted by name. */
    public SortedSet<File> getFileNames() {
        SortedSet<File> files = new TreeSet<File>();
        for (String name : store.names()) {
            files.add(new File(name));
        }
        return files;
    }

    /** Acknowledges a stock the library asked to be confirmed. */
    public void confirm(File file) throws ResourceNotFoundException {
        // Only checks that the stock exists; nothing is recorded.
        if (!containsIncludingTemporaryStock(file.getFileName())) {
            throw new ResourceNotFoundException(file.getFileName());
        }
    }

    /** The longest sheet along the paper path, in 0.1 mm. */
    public int getMaxSizeInProcess() {
        return MAX_SIZE_IN_PROCESS;
    }

    /** The library's stocks in the library's order. */
    public synchronized List<Stock> getStockList() throws ModelFileResourceException {
        List<Stock> stocks = new ArrayList<Stock>();
        for (String name : order()) {
            try {
                stocks.add(getStock(name));
            } catch (ResourceException e) {
                // One unreadable stock fails the whole list; the exception names that stock.
                throw new ModelFileResourceException(name, e);
            }
        }
        return stocks;
    }

    /**
     * The first name prefix + n (n = 1, 2, ...) that is neither a library nor a temporary stock
     * nor one of the names given.
     */
    public synchronized String generateNewFileName(String prefix, List<String> namesInUse) {
        List<String> temporary = temporaryStockNames();
        // Ends, since the names taken are finite. E.g. with Stock1 and Stock2 stored, prefix
        // "Stock" gives "Stock3".
        for (int n = 1;; n++) {
            String name = prefix + n;
            // A null namesInUse means no extra names.
            if (!store.exists(name) && !temporary.contains(name) && (namesInUse == null || !namesInUse.contains(name))) {
                return name;
            }
        }
    }
}

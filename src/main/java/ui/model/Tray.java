package ui.model;

import java.util.EnumSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.model.framework.WrongStateException;
import ui.model.power.PowerOffStateException;

/**
 * A paper tray: its settings (stock, feed direction, alignment, enable, override, auto display),
 * kept in the data folder (trays/<TrayNo>) and told to the printer, and its paper level and state
 * as the printer reports them. A tray without a stock gets a default temporary stock.
 */
public class Tray {
    private static final Log log = LogFactory.getLog(Tray.class);
    /**
     * With the tray's enum name this forms the default stock's file name, e.g. "Default TRAY1".
     */
    static final String DEFAULT_STOCK_PREFIX = "Default ";

    final TrayNo trayNo;
    String stockName;
    /**
     * These defaults stand for a tray with no stored settings: temporary stock, SEF, enabled,
     * alignment from the stock.
     */
    boolean temporary = true;
    PaperDirection direction = PaperDirection.SEF;
    boolean enable = true;
    boolean override;
    boolean autoDisplay;
    AlignmentSelectType alignmentSelectType = AlignmentSelectType.USE_STOCK_SETTING;
    String alignmentName = "";

    private final IOT iot;
    private final List<TrayListener> listeners;
    /**
     * The one WriteableTray out for editing, or null; read and set only under this lock.
     */
    private WriteableTray holder;
    /**
     * -1 until the printer reports, which PaperLife.of maps to UNKNOWN.
     */
    private volatile int level = -1;
    private volatile TrayState state = TrayState.CLOSED;
    private volatile Stock expectedStock;

    Tray(IOT iot, TrayNo trayNo) {
        this.iot = iot;
        this.trayNo = trayNo;
        this.listeners = new CopyOnWriteArrayList<TrayListener>();
        // A missing file keeps the field defaults. A read or parse failure partway keeps the
        // values parsed before it and defaults for the rest.
        if (iot.trayStore.exists(trayNo.name())) {
            try {
                Properties p = iot.trayStore.read(trayNo.name());
                stockName = p.getProperty("stock");
                temporary = Boolean.parseBoolean(p.getProperty("temporary", "true"));
                direction = PaperDirection.valueOf(p.getProperty("direction", direction.name()));
                enable = Boolean.parseBoolean(p.getProperty("enable", "true"));
                override = Boolean.parseBoolean(p.getProperty("override", "false"));
                autoDisplay = Boolean.parseBoolean(p.getProperty("autoDisplay", "false"));
                alignmentSelectType = AlignmentSelectType.valueOf(p.getProperty("alignmentSelectType",
                        alignmentSelectType.name()));
                alignmentName = p.getProperty("alignment", "");
            } catch (ResourceException e) {
                log.error("cannot read the settings of " + trayNo, e);
            } catch (IllegalArgumentException e) {
                log.error("bad settings of " + trayNo, e);
            }
        }
    }

    /** A copy for editing (WriteableTray), sharing nothing with the origin but its number. */
    Tray(Tray origin) {
        this.iot = origin.iot;
        this.trayNo = origin.trayNo;
        this.listeners = new CopyOnWriteArrayList<TrayListener>();
        // Locks the origin so the copy sees settings from a single write.
        synchronized (origin) {
            copySettings(origin, this);
        }
    }

    /**
     * Copies settings only; listeners, holder, level and state stay with each tray.
     */
    static void copySettings(Tray from, Tray to) {
        to.stockName = from.stockName;
        to.temporary = from.temporary;
        to.direction = from.direction;
        to.enable = from.enable;
        to.override = from.override;
        to.autoDisplay = from.autoDisplay;
        to.alignmentSelectType = from.alignmentSelectType;
        to.alignmentName = from.alignmentName;
    }

    void addTrayListener(TrayListener l) {
        listeners.add(l);
    }

    /** The stock loaded in the tray; a missing one is replaced by the default stock. */
    public Stock getStock() {
        return getStock(true);
    }

    /**
     * The stock loaded in the tray; a missing one is replaced by the default stock, and the
     * stock's alignment and fold profiles that are gone are set back to the default, told to the
     * listeners when notify.
     */
    Stock getStock(boolean notify) {
        StockFileManager manager = Model.getInstance().getStockFileManager();
        String name;
        boolean temp;
        // Both are read under one lock so name and flag come from the same write.
        synchronized (this) {
            name = stockName;
            temp = temporary;
        }
        try {
            // A library stock is looked up by name; a temporary or unnamed one comes from the
            // tray's stored temporary stock.
            Stock s = !temp && name != null ? manager.getStock(name) : manager.getStoredTemporaryStock(trayNo);
            if (s != null) {
                return profilesChecked(s, notify);
            }
        } catch (ResourceNotFoundException e) {
            log.warn("stock of " + trayNo + " not found: " + name);
            Stock gone = loadDefaultStock();
            for (TrayListener l : listeners) {
                l.stockInitializedByFileNotFound(new File(name));
            }
            return gone;
        } catch (ModelResultException e) {
            log.error("cannot read the stock of " + trayNo, e);
        }
        // Reached on a null stock or a read error; the default stock is loaded instead.
        return loadDefaultStock();
    }

    /** Sets the stock's alignment and fold profiles that are gone back to the default; tells the listeners when notify. */
    private Stock profilesChecked(Stock s, boolean notify) {
        Model model = Model.getInstance();
        // The names are read before the reset so the notices can carry the profile that is gone.
        String alignment = s.getAdvancedStock().getAlignmentFileName();
        String fold = s.getAdvancedStock().getDFinFoldFileName();
        StockFileManager stocks = model.getStockFileManager();
        boolean alignmentGone = stocks.resetProfileIfGone(s, "alignment", model.getAlignmentFileManager(), trayNo);
        boolean foldGone = stocks.resetProfileIfGone(s, "dfinFold", model.getDFinFoldFileManager(), trayNo);
        // The reset has already happened; notify false skips only the notices.
        if (!notify) {
            return s;
        }
        for (TrayListener l : listeners) {
            if (alignmentGone) {
                l.alignmentInStockInitializedByFileNotFound(new File(alignment));
            }
            if (foldGone) {
                l.dfinFoldInStockInitializedByFileNotFound(new File(fold));
            }
        }
        return s;
    }

    /** Stores a default temporary stock of the tray's default size and loads it. */
    Stock loadDefaultStock() {
        StockFileManager manager = Model.getInstance().getStockFileManager();
        try {
            // Overwrites the tray's temporary stock and settings and saves them. A store failure
            // becomes IllegalStateException, so callers get no further fallback.
            WriteableStock w = manager.createStock();
            w.setFileName(DEFAULT_STOCK_PREFIX + trayNo.name());
            w.setPaperSize(getValidator().getDefaultPaperSize());
            manager.writeTemporary(w, trayNo, true);
            synchronized (this) {
                stockName = w.getFileName();
                temporary = true;
            }
            save();
            return manager.getStoredTemporaryStock(trayNo);
        } catch (ModelResultException e) {
            throw new IllegalStateException("cannot store the default stock of " + trayNo, e);
        }
    }

    TrayValidator getValidator() {
        return iot.getTrayValidator(trayNo);
    }

    /**
     * Takes the tray for editing until the copy is destroyed; refused while another copy is out
     * or the printer is powered down.
     */
    public synchronized WriteableTray createWriteableTray(WriteableTrayHandler handler)
            throws ResourceAlreadyInUseException, PowerOffStateException {
        // Power is checked before the holder, so a powered-down printer is reported even while a
        // copy is out.
        if (Model.getInstance().getSYS().getPowerState() == SYS.PowerState.DOWN) {
            throw new PowerOffStateException("printer powered down");
        }
        if (holder != null) {
            throw new ResourceAlreadyInUseException(trayNo.name());
        }
        holder = new WriteableTray(this, handler);
        return holder;
    }

    /** Gives the tray back; a temporary stock written for it and not taken by write() is dropped. */
    synchronized void release(WriteableTray w) {
        // A copy that is no longer the holder is ignored, so releasing twice does nothing.
        if (holder == w) {
            holder = null;
            Model.getInstance().getStockFileManager().dropTemporary(trayNo);
        }
    }

    /** Takes the edited settings (and a temporary stock written for them), stores them and tells the printer. */
    void write(WriteableTray w) throws WrongStateException {
        Stock newStock = w.getStock();
        boolean changed;
        boolean temp;
        synchronized (this) {
            // Only the current holder may write; a released copy gets WrongStateException.
            if (holder != w) {
                throw new WrongStateException(trayNo + " is not held by this copy");
            }
            // Only the stock name and the temporary flag count; other settings alone do not fire
            // stockChanged.
            changed = !eq(stockName, w.stockName) || temporary != w.temporary;
            copySettings(w, this);
            temp = temporary;
        }
        // A committed temporary stock counts as a change even when its name is unchanged.
        if (temp && Model.getInstance().getStockFileManager().commitTemporary(trayNo)) {
            changed = true;
        }
        // Stored and sent to the printer outside the lock.
        save();
        iot.tellPrinter(this);
        if (changed) {
            for (TrayListener l : listeners) {
                l.stockChanged(newStock);
            }
        }
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Stores the settings in the data folder. */
    void save() {
        // The settings are read under the lock and written outside it. A null stock name is left
        // out and reads back as null.
        Properties p = new Properties();
        synchronized (this) {
            if (stockName != null) {
                p.setProperty("stock", stockName);
            }
            p.setProperty("temporary", String.valueOf(temporary));
            p.setProperty("direction", direction.name());
            p.setProperty("enable", String.valueOf(enable));
            p.setProperty("override", String.valueOf(override));
            p.setProperty("autoDisplay", String.valueOf(autoDisplay));
            p.setProperty("alignmentSelectType", alignmentSelectType.name());
            p.setProperty("alignment", alignmentName);
        }
        try {
            iot.trayStore.write(trayNo.name(), p);
        } catch (ResourceException e) {
            log.error("cannot store the settings of " + trayNo, e);
        }
    }

    /** A library stock was renamed or changed: follow it and tell the printer and the listeners. */
    void stockFileChanged(String oldName, String newName) {
        synchronized (this) {
            // Temporary stocks are not library files, so renames and changes pass them by.
            if (temporary || !eq(stockName, oldName)) {
                return;
            }
            stockName = newName;
        }
        // An unchanged name means only the contents changed, so the settings need no new save.
        if (!eq(oldName, newName)) {
            save();
        }
        Stock s = getStock();
        try {
            // Any failure of validation resets the tray to the default stock.
            getValidator().validate(s, direction);
        } catch (Exception e) {
            log.info(trayNo + ": " + newName + " no longer fits: " + e);
            loadDefaultStock();
            for (TrayListener l : listeners) {
                // Listeners get the stock that failed, read before the reset.
                l.stockInitializedByValidationNG(s);
            }
            s = getStock();
        }
        iot.tellPrinter(this);
        for (TrayListener l : listeners) {
            l.stockChanged(s);
        }
    }

    /** A library stock was deleted: a tray that held it takes its default stock and tells the printer. */
    void stockFileDeleted(String name) {
        synchronized (this) {
            if (temporary || !eq(stockName, name)) {
                return;
            }
        }
        // loadDefaultStock saves the settings itself.
        Stock s = loadDefaultStock();
        iot.tellPrinter(this);
        for (TrayListener l : listeners) {
            l.stockChanged(s);
        }
    }

    /** A profile was deleted: the tray and its stock stop using the profiles that are gone, without notices. */
    void profileDeleted() {
        boolean gone;
        synchronized (this) {
            // Only the tray's own alignment is checked here; the stock's profiles are handled by
            // getStock(false) below.
            gone = alignmentName.length() > 0 && !Model.getInstance().getAlignmentFileManager().contains(alignmentName);
            if (gone) {
                alignmentName = "";
            }
        }
        if (gone) {
            save();
        }
        // Called for its profile reset; the result is not used. A missing stock still gets notices
        // there.
        getStock(false);
    }

    /** The printer's report of the paper level (percent) and state. */
    void reported(int newLevel, TrayState newState) {
        // Example: a level going from 30 to 20 moves MIDDLE to LOW and notifies; 60 to 40 stays
        // MIDDLE and does not.
        PaperLife oldLife = PaperLife.of(level);
        TrayState oldState = state;
        level = newLevel;
        state = newState;
        if (PaperLife.of(newLevel) != oldLife) {
            for (TrayListener l : listeners) {
                l.paperLifeChanged(PaperLife.of(newLevel));
            }
        }
        if (newState != oldState) {
            for (TrayListener l : listeners) {
                l.stateChanged(newState);
            }
            // Fires only when the tray leaves OPEN with autoDisplay on.
            if (oldState == TrayState.OPEN && autoDisplay) {
                for (TrayListener l : listeners) {
                    l.displayAutomatically();
                }
            }
        }
    }

    public synchronized boolean isEnable() {
        return enable;
    }

    public synchronized PaperDirection getPaperOrientation() {
        return direction;
    }

    public TrayNo getTrayNo() {
        return trayNo;
    }

    /** The stock the printer expects in the tray; the tray's own stock until it reports one. */
    public Stock getExpectedStock() {
        // Read once, so a concurrent report cannot change it between the check and the return.
        Stock s = expectedStock;
        return s != null ? s : getStock();
    }

    /** The printer's report of the library stock it expects in the tray. */
    void expectedStockReported(String name) throws ResourceException {
        // A failed lookup throws before expectedStock changes, so the last reported stock stays.
        Stock s = Model.getInstance().getStockFileManager().getStock(name);
        expectedStock = s;
        for (TrayListener l : listeners) {
            l.expectedStockChanged(s);
        }
    }

    public PaperDirection getExpectedPaperDirection() {
        return getPaperOrientation();
    }

    public TrayState getTrayState() {
        return state;
    }

    /**
     * The other installed, enabled trays loaded with the same stock in the same direction that
     * the system settings let switch, when this one may switch too.
     */
    public Set<TrayNo> findSwitchableTrays() {
        Set<TrayNo> set = EnumSet.noneOf(TrayNo.class);
        SystemData data = Model.getInstance().getSYS().getSystemData();
        // A tray the system settings do not let switch has no partners at all.
        if (!data.isTraySwitcheable(trayNo)) {
            return set;
        }
        for (Tray t : iot.installedTrays()) {
            // Matching on name and temporary flag keeps a library stock from pairing with a
            // temporary one of the same name.
            if (t != this && t.isEnable() && data.isTraySwitcheable(t.trayNo)
                    && eq(t.stockName, stockName) && t.temporary == temporary
                    && t.getPaperOrientation() == getPaperOrientation()) {
                set.add(t.trayNo);
            }
        }
        return set;
    }

    /** Tells the printer to feed from the other tray instead of this one. */
    public void switchTo(TrayNo other) {
        // Example: "SWITCH TRAY1 TRAY2", using the enum names.
        iot.connection.send("SWITCH " + trayNo + " " + other);
    }

    public ManualTraySwitchAbility getManualTraySwitchAbility() {
        return findSwitchableTrays().isEmpty() ? ManualTraySwitchAbility.UNABLE : ManualTraySwitchAbility.ABLE;
    }

    /** The tray's alignment profile; DEFAULT_ALIGNMENT when none or when it is gone. */
    public AlignmentFile getAlignmentFile() {
        String name;
        synchronized (this) {
            name = alignmentName;
        }
        // Null and empty both mean no profile.
        if (name == null || name.length() == 0) {
            return AlignmentFileManager.DEFAULT_ALIGNMENT;
        }
        try {
            return Model.getInstance().getAlignmentFileManager().getAlignment(name);
        } catch (ResourceNotFoundException e) {
            // A gone profile is cleared and saved, so its notice is sent once; other read errors
            // keep the name and are only logged.
            synchronized (this) {
                alignmentName = "";
            }
            save();
            for (TrayListener l : listeners) {
                l.alignmentInitializedByFileNotFound(new File(name));
            }
        } catch (ResourceException e) {
            log.error("cannot read the alignment of " + trayNo, e);
        }
        return AlignmentFileManager.DEFAULT_ALIGNMENT;
    }

    public static enum AlignmentSelectType {
        USE_STOCK_SETTING, USE_TRAY_SETTING;
    }

    public static enum ManualTraySwitchAbility {
        ABLE, UNABLE;
    }

    public static class PaperConfirmationType {
    }

    public static enum PaperDirection {
        LEF, SEF;
    }

    /** How full a tray is. */
    public static enum PaperLife {
        UNKNOWN, EMPTY, LOW, MIDDLE, FULL;

        /**
         * Example: -1 gives UNKNOWN, 0 EMPTY, 1 to 25 LOW, 26 to 75 MIDDLE, above 75 FULL.
         */
        static PaperLife of(int level) {
            if (level < 0) {
                return UNKNOWN;
            } else if (level == 0) {
                return EMPTY;
            } else if (level <= 25) {
                return LOW;
            }
            return level <= 75 ? MIDDLE : FULL;
        }
    }

    public static enum TrayNo {
        TRAY1, TRAY2, TRAY3, HCF1_1, HCF1_2, HCF2_1, HCF2_2, MSI, DFIN_INTERPOSER;

        public boolean isInterposer() {
            return this == DFIN_INTERPOSER;
        }

        public JobInfo.TrayNo toJobInfoTrayNo() {
            // Needs a JobInfo.TrayNo constant of the same name, else valueOf throws
            // IllegalArgumentException.
            return JobInfo.TrayNo.valueOf(name());
        }
    }

    public static enum TrayState {
        IN_USE, OPEN, CLOSED;
    }
}

/*
 * Holds the printer system's state and its stored settings. The constructor puts defaults in place
 * and then lays the saved file over them. listen registers handlers for POWER and MODE lines;
 * these update volatile fields and notify listeners only when the value changes. configure takes
 * CONFIG words and sets the market, product, locale and version table, and checkVersion then
 * compares the reported UI version with this program's. Settings are read and written under the
 * lock on this object, while the version map uses its own lock and is copied out to callers.
 */
package ui.model;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ResourceException;
import ui.model.framework.UIVersionMismatchException;

/**
 * The printer system: market, product and versions as the printer reports them at connect, its
 * power state and system mode, and the system settings kept in the data folder (system/settings).
 */
public class SYS {
    private static final Log log = LogFactory.getLog(SYS.class);
    private static final String SETTINGS = "settings";

    /**
     * A copy-on-write list lets listeners be added while a notification loop is iterating, with no
     * extra locking.
     */
    private final List<SYSStateListener> listeners = new CopyOnWriteArrayList<SYSStateListener>();
    private final FileStore store = new FileStore("system");
    private final Properties settings = new Properties();
    private final TimerInfo timerInfo = new TimerInfo(this);
    /**
     * These values hold until CONFIG lines replace them. They are volatile so that writes made by
     * the handler thread are seen by readers on other threads.
     */
    private volatile Market market = Market.XC;
    private volatile Product product = Product.VERSANT_2100;
    private volatile Locale locale;
    private final Map<Version.SoftwareType, Version> versions = new EnumMap<Version.SoftwareType, Version>(Version.SoftwareType.class);
    private volatile PowerState powerState = PowerState.ON;
    private volatile SystemMode systemMode = SystemMode.NORMAL;

    SYS() {
        // Defaults are set first so that putAll below only overrides the keys the stored file
        // contains; if the read fails, the defaults stay in effect.
        settings.setProperty("dateFormat", DateFormat.MDY.name());
        settings.setProperty("timeFormat", TimeFormat.HOUR12.name());
        settings.setProperty("trayPropertyTimer", "0");
        settings.setProperty("autoLogOffTimer", "10");
        settings.setProperty("autoPauseTimer", "15");
        settings.setProperty("ceModeAutoLogOffTimer", "30");
        for (Tray.TrayNo no : Tray.TrayNo.values()) {
            // Each tray gets one switch key, named "traySwitch." followed by the tray constant's
            // name.
            settings.setProperty("traySwitch." + no.name(), "false");
        }
        if (store.exists(SETTINGS)) {
            try {
                settings.putAll(store.read(SETTINGS));
            } catch (ResourceException e) {
                log.error("cannot read the system settings, using defaults", e);
            }
        }
    }

    /** Takes the printer's messages: CONFIG (market, product, version, locale), POWER and MODE. */
    void listen(Connection connection) {
        connection.addLineHandler("POWER", new Connection.LineHandler() {
            public void handle(String[] words) {
                // words[1] is the state name. valueOf throws IllegalArgumentException for an
                // unknown name, and that exception leaves the handler.
                setPowerState(PowerState.valueOf(words[1]));
            }
        });
        connection.addLineHandler("MODE", new Connection.LineHandler() {
            public void handle(String[] words) {
                setSystemMode(SystemMode.valueOf(words[1]));
            }
        });
    }

    /** One CONFIG line of the printer's configuration; keys of other parts are ignored. */
    void configure(String[] words) {
        // words[1] is the key and words[2] its value. For "version", words[2] is the software type
        // and words[3] and words[4] are integers, so "CONFIG version UI 8 0" stores Version(8, 0).
        String key = words[1];
        if (key.equals("market")) {
            market = Market.valueOf(words[2]);
        } else if (key.equals("product")) {
            product = Product.valueOf(words[2]);
        } else if (key.equals("locale")) {
            locale = Locale.valueOf(words[2]);
        } else if (key.equals("version")) {
            // EnumMap is not thread-safe, so every write and copy locks on the map itself.
            synchronized (versions) {
                versions.put(Version.SoftwareType.valueOf(words[2]),
                        new Version(Integer.parseInt(words[3]), Integer.parseInt(words[4])));
            }
        }
    }

    /**
     * Throws UIVersionMismatchException when the printer reports a UI version other than this
     * program's (uiVersion in conf/model.properties).
     */
    void checkVersion() {
        // If the printer reported no UI version, printer is null and the check passes.
        Version printer = getVersion().get(Version.SoftwareType.UI);
        // Trimming keeps stray spaces in the setting from causing a false mismatch; without the
        // setting, "8.0" is used.
        String own = FileStore.setting("uiVersion", "8.0").trim();
        if (printer != null && !own.equals(printer.toString())) {
            throw new UIVersionMismatchException("the printer reports UI " + printer + ", this program is " + own);
        }
    }

    private void setPowerState(PowerState s) {
        // Returning on an unchanged value means listeners hear only real transitions, even if the
        // printer repeats a line.
        if (s == powerState) {
            return;
        }
        powerState = s;
        for (SYSStateListener l : listeners) {
            l.powerStateChanged(s);
        }
    }

    private void setSystemMode(SystemMode m) {
        if (m == systemMode) {
            return;
        }
        systemMode = m;
        for (SYSStateListener l : listeners) {
            l.systemModeChanged(m);
        }
    }

    PowerState getPowerState() {
        return powerState;
    }

    /**
     * Shares the lock with setSetting and save, so a read never overlaps a change or a write to
     * disk.
     */
    synchronized String getSetting(String key) {
        return settings.getProperty(key);
    }

    int getInt(String key) {
        // A missing or non-numeric value makes parseInt throw NumberFormatException.
        return Integer.parseInt(getSetting(key));
    }

    /** Changes one setting and stores the settings; a failure to store is logged. */
    void setSetting(String key, String value) {
        // The change is made under the lock before save writes the whole set. If storing fails,
        // the new value still stays in memory.
        synchronized (this) {
            settings.setProperty(key, value);
        }
        try {
            save();
        } catch (ResourceException e) {
            log.error("cannot store the system settings", e);
        }
    }

    /** Stores the settings in the data folder. */
    synchronized void save() throws ResourceException {
        store.write(SETTINGS, settings);
    }

    public void addSYSStateListener(SYSStateListener l) {
        listeners.add(l);
    }

    public void setDateFormat(DateFormat f) {
        setSetting("dateFormat", f.name());
    }

    public void setTimeFormat(TimeFormat f) {
        setSetting("timeFormat", f.name());
    }

    public DateFormat getDateFormat() {
        return DateFormat.valueOf(getSetting("dateFormat"));
    }

    public TimeFormat getTimeFormat() {
        return TimeFormat.valueOf(getSetting("timeFormat"));
    }

    public Market getMarket() {
        return market;
    }

    public Product getProduct() {
        return product;
    }

    public TimerInfo getTimerInfo() {
        return timerInfo;
    }

    /** The printer's locale where its market needs one, else null. */
    public Locale getLocale() {
        return locale;
    }

    /** Inches for the XC market, millimetres elsewhere. */
    public Stock.PaperSizeUnit getDefaultPaperSizeUnit() {
        // The default market is XC, so this gives INCH until a CONFIG line sets another market.
        return market == Market.XC ? Stock.PaperSizeUnit.INCH : Stock.PaperSizeUnit.MILLI_METER;
    }

    public Map<Version.SoftwareType, Version> getVersion() {
        synchronized (versions) {
            // Callers get a copy, so they can iterate it without holding the lock.
            return new EnumMap<Version.SoftwareType, Version>(versions);
        }
    }

    public WriteableSystemData createWriteableSystemData() {
        return new WriteableSystemData(this);
    }

    public SystemData getSystemData() {
        return new SystemData(this);
    }

    public SystemMode getSystemMode() {
        return systemMode;
    }

    public static enum DateFormat {
        MDY, DMY, YMD;
    }

    public static class DownloadMode {
    }

    public static class FIDServiceState {
    }

    public static enum Locale {
        CN, HK;
    }

    public static enum Market {
        FX, AP, XC, XE;
    }

    public static class PCServiceState {
    }

    public static enum PowerState {
        DOWN, ON;
    }

    public static enum Product {
        VERSANT_2100;
    }

    public static enum SystemMode {
        DIAG_BY_PSW, DIAG_EMURATION, NORMAL;
    }

    public static class SystemState {
    }

    public static enum TimeFormat {
        HOUR24, HOUR12;
    }
}

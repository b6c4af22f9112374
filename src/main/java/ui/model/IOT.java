/*
 * Keeps the machine's configuration and passes engine events to listeners. listen must come first:
 * it stores the connection that tellPrinter sends through, registers the TRAY, EXPECT, INTERLOCK
 * and OUTTRAY handlers, and adds a stock library listener that keeps installed trays in step with
 * renamed, changed and deleted stocks. On each connect, startConfiguration empties the queue and
 * configure queues each CONFIG line. initialize then parses the queue into feeder and finisher
 * chains, a flat output tray list, the installed set, the ILS flag and the colour modes, and sends
 * each installed tray's TRAYSET.
 */
package ui.model;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.ResourceException;
import ui.model.framework.WrongRangeException;

/**
 * The machine: the feeder and finisher chains, trays and output trays as the printer's
 * configuration says (told at each connect), and the engine's state events.
 */
public class IOT {
    private static final Log log = LogFactory.getLog(IOT.class);

    final FileStore trayStore = new FileStore("trays");
    Connection connection;
    /**
     * Filled once in the constructor and never changed, so a tray keeps its listeners and state
     * across reconfigurations; installation is tracked in installed.
     */
    private final Map<Tray.TrayNo, Tray> trays = new EnumMap<Tray.TrayNo, Tray>(Tray.TrayNo.class);
    /**
     * Copy-on-write, so the handlers can iterate while listeners are added from other threads,
     * without locking.
     */
    private final List<IOTStateListener> listeners = new CopyOnWriteArrayList<IOTStateListener>();
    private final List<String[]> pending = new ArrayList<String[]>();
    /**
     * Replaced whole by initialize, never changed in place; it is empty until the first
     * configuration, so before then getTray refuses every tray.
     */
    private volatile Set<Tray.TrayNo> installed = EnumSet.noneOf(Tray.TrayNo.class);
    private volatile Feeder firstFeeder = new Feeder(Feeder.FeederType.BUILTIN, new ArrayList<Tray.TrayNo>());
    private volatile Finisher firstFinisher;
    /**
     * The output trays of all finishers in configuration order; an OUTTRAY message's 1-based
     * number indexes it.
     */
    private volatile List<OutputTray> outputTrays = new ArrayList<OutputTray>();
    private volatile boolean ils;
    /**
     * The first entry is the default; a configuration without a colorModes line keeps the current
     * list.
     */
    private volatile List<JobInfo.ColorMode> colorModes = Arrays.asList(JobInfo.ColorMode.COLOR4, JobInfo.ColorMode.BW);

    IOT() {
        for (Tray.TrayNo no : Tray.TrayNo.values()) {
            trays.put(no, new Tray(this, no));
        }
    }

    /**
     * Takes the printer's TRAY, EXPECT, INTERLOCK and OUTTRAY messages and follows the stock library: a
     * tray follows its stock's renames and changes and takes its default stock when it is deleted.
     */
    void listen(Connection c, StockFileManager stocks) {
        // tellPrinter sends through this, so it must be set before initialize runs.
        connection = c;
        c.addLineHandler("TRAY", new Connection.LineHandler() {
            public void handle(String[] words) {
                // Updates the tray whether or not it is installed; an unknown tray or state name
                // makes valueOf throw out of the handler.
                trays.get(Tray.TrayNo.valueOf(words[1])).reported(Integer.parseInt(words[2]),
                        Tray.TrayState.valueOf(words[3]));
            }
        });
        c.addLineHandler("EXPECT", new Connection.LineHandler() {
            public void handle(String[] words) {
                try {
                    // The name arrives URL-encoded as tellPrinter sends it, so a plus or %XX turns
                    // back into its characters; an unknown stock is only logged.
                    trays.get(Tray.TrayNo.valueOf(words[1])).expectedStockReported(URLDecoder.decode(words[2], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                } catch (ResourceException e) {
                    log.warn("the printer expects an unknown stock: " + words[2], e);
                }
            }
        });
        c.addLineHandler("INTERLOCK", new Connection.LineHandler() {
            public void handle(String[] words) {
                // Each listener gets interlockOpenClose, then iotStateChanged; only a
                // case-insensitive "true" means open, so INTERLOCK false or any other word gives
                // READY.
                boolean open = Boolean.parseBoolean(words[1]);
                for (IOTStateListener l : listeners) {
                    l.interlockOpenClose();
                    l.iotStateChanged(open ? IOTState.INTERLOCK_OPEN : IOTState.READY);
                }
            }
        });
        c.addLineHandler("OUTTRAY", new Connection.LineHandler() {
            public void handle(String[] words) {
                // Numbers start at 1: OUTTRAY 3 with a state name sets the third tray of the flat
                // list; numbers outside the list are ignored.
                int i = Integer.parseInt(words[1]) - 1;
                // Read into a local once, so the bounds check and get use the same list even if
                // initialize replaces it meanwhile.
                List<OutputTray> list = outputTrays;
                if (i >= 0 && i < list.size()) {
                    list.get(i).setState(OutputTray.OutputTrayState.valueOf(words[2]));
                }
            }
        });
        stocks.addFileManagerListener(new FileManagerListener() {
            public void renamed(File from, File to) {
                // Only trays installed when the event arrives are told; each gets the old and the
                // new name.
                for (Tray t : installedTrays()) {
                    t.stockFileChanged(from.getFileName(), to.getFileName());
                }
            }

            public void changed(File f) {
                for (Tray t : installedTrays()) {
                    // A change in place passes the same name as both old and new.
                    t.stockFileChanged(f.getFileName(), f.getFileName());
                }
            }

            public void created(File f) {
            }

            public void deleted(File f) {
                for (Tray t : installedTrays()) {
                    t.stockFileDeleted(f.getFileName());
                }
            }

            public void requiredConfirmation(File f) {
            }

            public void changedInUseByJob(File f, boolean inUse) {
            }
        });
    }

    /** A new configuration follows (the printer connects). */
    synchronized void startConfiguration() {
        // Drops lines left from an earlier connect so they do not mix with the new configuration.
        pending.clear();
    }

    /** One CONFIG line of the printer's configuration; keys of other parts are ignored. */
    synchronized void configure(String[] words) {
        pending.add(words);
    }

    /**
     * Takes the configuration told since startConfiguration(), gives each installed tray a stock
     * and tells the printer the trays' settings.
     */
    void initialize() {
        List<String[]> config;
        synchronized (this) {
            // Copies the queue under the lock and parses the copy without it, so configure calls
            // made meanwhile do not change this pass.
            config = new ArrayList<String[]>(pending);
        }
        // Results are built in locals and published only after the loop, so a parse error leaves
        // the previous configuration in place.
        Set<Tray.TrayNo> inst = EnumSet.noneOf(Tray.TrayNo.class);
        List<Feeder> feeders = new ArrayList<Feeder>();
        List<Finisher> finishers = new ArrayList<Finisher>();
        List<OutputTray> outs = new ArrayList<OutputTray>();
        boolean hasIls = false;
        List<JobInfo.ColorMode> modes = colorModes;
        for (String[] w : config) {
            String key = w[1];
            if (key.equals("feeder")) {
                List<Tray.TrayNo> list = new ArrayList<Tray.TrayNo>();
                // For example, feeder BUILTIN TRAY1,TRAY2 installs both trays and gives the feeder
                // those trays in that order.
                for (String t : w[3].split(",")) {
                    list.add(Tray.TrayNo.valueOf(t));
                }
                inst.addAll(list);
                feeders.add(new Feeder(Feeder.FeederType.valueOf(w[2]), list));
            } else if (key.equals("finisher")) {
                // w[3] counts output trays: finisher HCS 2 makes two trays, appended to the flat
                // list, so OUTTRAY 1 and 2 address them and 3 the next finisher's first.
                OutputTray[] o = new OutputTray[Integer.parseInt(w[3])];
                for (int i = 0; i < o.length; i++) {
                    o[i] = new OutputTray();
                    outs.add(o[i]);
                }
                finishers.add(new Finisher(Finisher.FinisherType.valueOf(w[2]), o));
            } else if (key.equals("interposer") && Boolean.parseBoolean(w[2])) {
                // Only a true value installs the interposer tray; interposer false matches no
                // branch and changes nothing.
                inst.add(Tray.TrayNo.DFIN_INTERPOSER);
            } else if (key.equals("ils")) {
                // The last ils line wins; with none the flag becomes false, unlike the colour
                // modes.
                hasIls = Boolean.parseBoolean(w[2]);
            } else if (key.equals("colorModes")) {
                modes = new ArrayList<JobInfo.ColorMode>();
                for (String m : w[2].split(",")) {
                    modes.add(JobInfo.ColorMode.valueOf(m));
                }
            }
        }
        // Links each chain in configuration order, so the first line of each kind becomes its
        // head.
        for (int i = 1; i < feeders.size(); i++) {
            feeders.get(i - 1).next = feeders.get(i);
        }
        for (int i = 1; i < finishers.size(); i++) {
            finishers.get(i - 1).next = finishers.get(i);
        }
        if (!feeders.isEmpty()) {
            firstFeeder = feeders.get(0);
        }
        // Unlike the feeder, the finisher chain becomes null when the configuration names no
        // finisher.
        firstFinisher = finishers.isEmpty() ? null : finishers.get(0);
        outputTrays = outs;
        ils = hasIls;
        colorModes = Collections.unmodifiableList(modes);
        installed = inst;
        log.info("installed trays " + inst + ", finishers " + finishers.size());
        for (Tray t : installedTrays()) {
            // Their results are unused here; the calls run before tellPrinter so what they set on
            // the tray goes out in TRAYSET.
            t.getStock();
            t.getAlignmentFile();
            tellPrinter(t);
        }
    }

    /** Tells the printer a tray's settings: TRAYSET no enable direction stockName. */
    void tellPrinter(Tray t) {
        String name;
        synchronized (t) {
            name = t.stockName;
        }
        try {
            // Null becomes empty so the line keeps its fields; encoding keeps spaces out, e.g.
            // Plain A4 goes out as Plain+A4.
            name = URLEncoder.encode(name == null ? "" : name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        connection.send("TRAYSET " + t.trayNo + " " + t.isEnable() + " " + t.getPaperOrientation() + " " + name);
    }

    List<Tray> installedTrays() {
        // A fresh list each call, in enum declaration order; installed is read once, so a
        // reconfiguration mid-call cannot mix sets.
        List<Tray> list = new ArrayList<Tray>();
        for (Tray.TrayNo no : installed) {
            list.add(trays.get(no));
        }
        return list;
    }

    /** True while an installed tray holds the library stock of that name. */
    boolean isStockInUse(String stockName) {
        for (Tray t : installedTrays()) {
            synchronized (t) {
                // A tray marked temporary does not count even if its name matches; the match is
                // exact.
                if (!t.temporary && stockName.equals(t.stockName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True while an installed tray uses the alignment profile of that name. */
    boolean isAlignmentInUse(String profileName) {
        for (Tray t : installedTrays()) {
            synchronized (t) {
                // Only trays set to use their own tray setting count; a tray with another select
                // type does not, whatever its alignmentName.
                if (t.alignmentSelectType == Tray.AlignmentSelectType.USE_TRAY_SETTING
                        && profileName.equals(t.alignmentName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The pause the printer reports. */
    void pauseChanged(boolean paused) {
        for (IOTStateListener l : listeners) {
            l.pauseStateChanged(paused ? PauseState.PAUSED : PauseState.RUNNING);
        }
    }

    public JobInfo.ColorMode getColorModeDefault() {
        return colorModes.get(0);
    }

    public List<JobInfo.ColorMode> getColorModeSelection() {
        return colorModes;
    }

    /** The tray; IllegalConfigurationException when it is not installed. */
    public Tray getTray(Tray.TrayNo no) throws IllegalConfigurationException {
        // The Tray object exists either way; only the installed set decides.
        if (!installed.contains(no)) {
            throw new IllegalConfigurationException(no + " not installed");
        }
        return trays.get(no);
    }

    public ILS getILS() {
        // Goes through the Model singleton, so the model must be set up first.
        return Model.getInstance().getJobManager().getILS();
    }

    public boolean hasILS() {
        return ils;
    }

    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResult(AdvancedStock.DecurlerAdjustmentSide side) {
        // Each variant asks the job manager for the curl of its own feedback print type and side;
        // NO_CURL comes back when none was reported.
        return Model.getInstance().getJobManager().curlResult(ToolsJob.Type.DECURLER_DEFAULT_FEEDBACKPRINT, side);
    }

    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableA(AdvancedStock.DecurlerAdjustmentSide side) {
        return Model.getInstance().getJobManager().curlResult(ToolsJob.Type.DECURLER_TABLE_A_FEEDBACKPRINT, side);
    }

    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableB(AdvancedStock.DecurlerAdjustmentSide side) {
        return Model.getInstance().getJobManager().curlResult(ToolsJob.Type.DECURLER_TABLE_B_FEEDBACKPRINT, side);
    }

    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableC(AdvancedStock.DecurlerAdjustmentSide side) {
        return Model.getInstance().getJobManager().curlResult(ToolsJob.Type.DECURLER_TABLE_C_FEEDBACKPRINT, side);
    }

    public void addIOTStateListener(IOTStateListener l) {
        listeners.add(l);
    }

    /** Listens to a tray whether it is installed or not. */
    public void addTrayListener(Tray.TrayNo no, TrayListener l) {
        // No install check: the listener stays on the tray's object, which reconfiguration never
        // replaces.
        trays.get(no).addTrayListener(l);
    }

    /** The finisher nearest the engine; null when the machine has none. */
    public Finisher getFirstFinisher() {
        return firstFinisher;
    }

    /** The first finisher of that type; IllegalConfigurationException when there is none. */
    public Finisher getFinisher(Finisher.FinisherType type) throws IllegalConfigurationException {
        // Walks from the head; when two finishers share a type, the one nearest the engine is
        // returned.
        for (Finisher f = firstFinisher; f != null; f = f.nextFinisher()) {
            if (f.getFinisherType() == type) {
                return f;
            }
        }
        throw new IllegalConfigurationException(type + " not installed");
    }

    /** The feeder of the built-in trays, first of the chain. */
    public Feeder getFirstFeeder() {
        return firstFeeder;
    }

    /** The number shown for an interposer tray (T1); WrongRangeException for other trays. */
    public int getInterposeTrayNo(Tray.TrayNo no) throws WrongRangeException {
        if (!no.isInterposer()) {
            throw new WrongRangeException(no + " is no interposer");
        }
        return 1;
    }

    /** What the tray can feed, whether installed or not. */
    public TrayValidator getTrayValidator(Tray.TrayNo no) {
        boolean d2g = false;
        for (Finisher f = firstFinisher; f != null; f = f.nextFinisher()) {
            // d2g turns true if any finisher in the chain is of type IP; |= keeps it true once
            // set.
            d2g |= f.getFinisherType() == Finisher.FinisherType.IP;
        }
        return TrayValidator.of(no, Model.getInstance().getSYS().getMarket(), d2g,
                Model.getInstance().getStockFileManager().getMaxSizeInProcess());
    }

    /**
     * These nested classes declare no members; each serves as a parameter type of
     * IOTStateListener's callbacks.
     */
    public static class CCUnitState {
    }

    public static class CRUMState {
    }

    public static class CartridgeState {
    }

    public static class ChargeCorotronCleaningResult {
    }

    public static class ChargeCorotronCleaningState {
    }

    public static class DrumDamageState {
    }

    public static class DrumState {
    }

    public static class EngineNo {
    }

    public static class FuserBeltRefreshResult {
    }

    public static class FuserBeltRefreshState {
    }

    public static class FuserWebState {
    }

    public static class IBTBeltState {
    }

    public static enum IOTState {
        READY, INTERLOCK_OPEN;
    }

    public static enum PauseState {
        PAUSED, RUNNING;
    }

    public static class PerfectBinderInputMode {
    }

    public static class TonerBottleState {
    }

    public static class TonerLife {
    }

    public static class TonerState {
    }
}

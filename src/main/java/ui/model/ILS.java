package ui.model;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ModelResultException;
import ui.model.framework.WrongStateException;

/**
 * The printer's in-line sensor: set up (lamp on) for auto alignment and the auto second transfer
 * voltage print, it measures the sheets of those jobs; the results are kept until the set-up ends
 * or the next measuring job starts.
 */
public class ILS {
    private static final Log log = LogFactory.getLog(ILS.class);
    /** The registration limit of a profile (tenths of a millimetre). */
    private static final int REGISTRATION_LIMIT = 20;
    /**
     * The order of PrintType is the order of the "a,b" pairs in ILS_ALIGNMENT. raw has two rows,
     * so a third constant would fail there.
     */
    private static final AlignmentFile.PrintType[] SIDES = AlignmentFile.PrintType.values();

    private final JobManager jobs;
    /**
     * Volatile because getILSState reads it without the lock.
     */
    private volatile boolean setUp;
    private AlignmentFile alignmentFile;
    private AlignmentSetup alignmentSetup;
    /**
     * Indexed by SecondTransferVoltageSide.ordinal(); null means that side has no measurement.
     */
    private final Integer[] sheetNo = new Integer[2];
    private NonBlockOperationHandler readHandler;

    ILS(JobManager jobs) {
        this.jobs = jobs;
    }

    public ILS.ILSState getILSState() {
        if (isReading()) {
            return ILSState.READING;
        }
        return setUp ? ILSState.SET_UP : ILSState.IDLE;
    }

    /** True while a measuring job runs; the handler is then told when it has finished. */
    public synchronized boolean isReadingAndSetHandler(ILS.Type type, NonBlockOperationHandler handler) {
        ToolsJob job = (ToolsJob) jobs.getCurrentJob();
        // Compared by name because ILS.Type and ToolsJob.Type are different enums. ILS_ALIGNMENT
        // matches the job type of the same name.
        boolean reading = job != null && job.getToolsJobType().name().equals(type.name());
        if (reading) {
            readHandler = handler;
        }
        return reading;
    }

    /** Turns the sensor on. */
    public void startILSSetUp() throws ModelResultException {
        send("ILS_SETUP ON");
        // Set only after the send succeeds; when the printer is not connected, the state stays as
        // it was.
        setUp = true;
    }

    /** Turns the sensor off and forgets the results. */
    public void finishILSSetUp() throws ModelResultException {
        // Cleared before the send, so the model is off and the results are gone even when the send
        // throws.
        setUp = false;
        clear();
        send("ILS_SETUP OFF");
    }

    /** The sheet of the last auto second transfer voltage print that measured best on the side. */
    public synchronized int getSecondTransferVoltageSheetNoForSamplePrint(AdvancedStock.SecondTransferVoltageSide side) throws WrongStateException {
        Integer n = sheetNo[side.ordinal()];
        if (n == null) {
            throw new WrongStateException("no measurement for " + side);
        }
        return n.intValue();
    }

    /** The raw values measured by the last auto alignment print. */
    public synchronized AlignmentSetup getAlignmentSetup() throws WrongStateException {
        if (alignmentSetup == null) {
            throw new WrongStateException("no alignment measured");
        }
        return alignmentSetup;
    }

    /** The job's profile corrected by what the last auto alignment print measured. */
    public synchronized AlignmentFile getAlignmentFile() throws WrongStateException {
        if (alignmentFile == null) {
            throw new WrongStateException("no alignment measured");
        }
        return alignmentFile;
    }

    /** Tells the printer that the measured result is taken. */
    public void decide(ILS.Type type) throws ModelResultException {
        // Called only for its check: with no measured alignment it throws before anything is sent.
        getAlignmentFile();
        send("ILS_DECIDE " + type);
    }

    /** Tells the printer that the measured result is dropped, and forgets it. */
    public void cancel(ILS.Type type) throws ModelResultException {
        synchronized (this) {
            alignmentFile = null;
            alignmentSetup = null;
        }
        // Sent outside the lock, so the printer link is never waited on while holding it.
        send("ILS_CANCEL " + type);
    }

    private boolean isReading() {
        ToolsJob job = (ToolsJob) jobs.getCurrentJob();
        return job != null && job.isILS();
    }

    private void send(String line) throws ModelResultException {
        if (!jobs.send(line)) {
            throw new ModelResultException("printer not connected");
        }
    }

    synchronized void clear() {
        alignmentFile = null;
        alignmentSetup = null;
        sheetNo[0] = null;
        sheetNo[1] = null;
    }

    void readEnded() {
        // The handler is taken and cleared under the lock, so it is told only once; it is called
        // after the lock is released.
        NonBlockOperationHandler h;
        synchronized (this) {
            h = readHandler;
            readHandler = null;
        }
        if (h != null) {
            h.finished();
        }
    }

    /** ILS_XFER id side1 side2: the best sheet of each side, "-" for a side not printed. */
    synchronized void sheetNoMeasured(String[] words) {
        for (int i = 0; i < 2; i++) {
            // words[2] is side 1 and words[3] is side 2. A missing word or "-" gives null; any
            // other word that is not a number throws NumberFormatException.
            sheetNo[i] = words.length > i + 2 && !"-".equals(words[i + 2]) ? Integer.valueOf(words[i + 2]) : null;
        }
    }

    /**
     * ILS_ALIGNMENT id lead=a,b side=a,b perp=a,b skew=a,b th=a,b tw=a,b: the offsets measured on
     * side 1 and side 2. The result is the profile plus the offsets, within the profile's limits.
     */
    synchronized void alignmentMeasured(AlignmentFile profile, String[] words) {
        // With no profile nothing is kept, and the earlier results stay.
        if (profile == null) {
            log.warn("alignment measured without a profile");
            return;
        }
        Map<String, int[]> m = new HashMap<String, int[]>();
        // Each word from index 2 on is key=a,b. A word without "=" or with fewer than two values
        // throws. So does a message that lacks one of the six keys, at the m.get below.
        for (int i = 2; i < words.length; i++) {
            String[] kv = words[i].split("=");
            String[] v = kv[1].split(",");
            m.put(kv[0], new int[] {Integer.parseInt(v[0]), Integer.parseInt(v[1])});
        }
        // The result goes into a copy; the limits are still read from the unchanged profile.
        WriteableAlignmentFile f = profile.detachedCopy();
        int[][] raw = new int[2][];
        for (AlignmentFile.PrintType s : SIDES) {
            int i = s.ordinal();
            int lead = m.get("lead")[i];
            int side = m.get("side")[i];
            int perp = m.get("perp")[i];
            int skew = m.get("skew")[i];
            int th = m.get("th")[i];
            int tw = m.get("tw")[i];
            // Example: profile lead 15 plus measured 8 gives 23, which is limited to 20.
            f.setLeadRegistration(s, limit(profile.getLeadRegistration(s) + lead, -REGISTRATION_LIMIT, REGISTRATION_LIMIT));
            f.setSideRegistration(s, limit(profile.getSideRegistration(s) + side, -REGISTRATION_LIMIT, REGISTRATION_LIMIT));
            f.setPerpendicularity(s, limit(profile.getPerpendicularity(s) + perp,
                    profile.getPerpendicularityMin(s), profile.getPerpendicularityMax(s)));
            f.setSkew(s, limit(profile.getSkew(s) + skew, profile.getSkewMin(s), profile.getSkewMax(s)));
            f.setTrappingHeight(s, limit(profile.getTrappingHeight(s) + th,
                    profile.getTrappingHeightMin(s), profile.getTrappingHeightMax(s)));
            f.setTrappingWidth(s, limit(profile.getTrappingWidth(s) + tw,
                    profile.getTrappingWidthMin(s), profile.getTrappingWidthMax(s)));
            // raw values in hundredths of a mm or % (a profile step is 0.1 mm, 0.025 %); slow scan is the width
            raw[i] = new int[] {lead * 10, side * 10, perp * 10, skew * 10, tw * 5 / 2, th * 5 / 2, (perp - skew) * 10};
        }
        alignmentFile = f;
        // The first two values are side 1 minus side 2 of the raw lead and side registration.
        // Example: lead 30 and 10 gives 20.
        alignmentSetup = new AlignmentSetup(raw[0][0] - raw[1][0], raw[0][1] - raw[1][1], raw);
    }

    private static int limit(int value, int min, int max) {
        // When min is above max, min wins.
        return Math.max(min, Math.min(max, value));
    }

    public static enum ILSState {
        IDLE, SET_UP, READING;
    }

    public static enum Type {
        ILS_ALIGNMENT;
    }
}

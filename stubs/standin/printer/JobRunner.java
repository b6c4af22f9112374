package standin.printer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stand-in for the printer, not the printer: runs the jobs the program starts, sheet by sheet
 * from the job's tray, and answers the in-line sensor (ILS) from what the job sent.
 * <p>
 * From the program: JOB_START id type key=value..., JOB_CANCEL id, ILS_SETUP ON|OFF,
 * ILS_DECIDE type, ILS_CANCEL type. To the program: JOB_STARTED id, JOB_CONFLICT id reason,
 * JOB_STATE id PRINTING|WAIT_FOR_CANCELLING, JOB_CURL id side curl,
 * ILS_ALIGNMENT id key=side1,side2..., ILS_XFER id sheet1|- sheet2|-, JOB_END id endFactor.
 */
public class JobRunner {
    private static final Log log = LogFactory.getLog(JobRunner.class);
    private static final long SHEET_MILLIS = 150;
    /** A second transfer voltage sample print has sheets -5 to 10. */
    private static final int XFER_SHEETS = 16;
    /** The voltage the stand-in's paper transfers best at, side 1 and side 2. */
    private static final int[] BEST_VOLTAGE = {120, 110};
    private static final String[] ALIGNMENT_KEYS = {"lead", "side", "perp", "skew", "th", "tw"};
    private static final String[] CURLS = {"SEVERE_UPWORDCURL", "MEDIUM_UPWORDCURL", "MODERATE_UPWORDCURL",
        "SLIGHT_UPWORDCURL", "NO_CURL", "SLIGHT_DOWNWORDCURL", "MODERATE_DOWNWORDCURL", "MEDIUM_DOWNWORDCURL",
        "SEVERE_DOWNWORDCURL"};
    private static volatile Record lastJob;

    private final PrinterStandIn printer;
    private Record running;

    public JobRunner(PrinterStandIn printer) {
        this.printer = printer;
    }

    /** The job started last (the one running, if any), or null. */
    public static Record lastJob() {
        return lastJob;
    }

    public synchronized void handle(String[] words) {
        if (words[0].equals("JOB_START") && words.length > 2) {
            start(words);
        } else if (words[0].equals("JOB_CANCEL") && running != null && running.id.equals(words[1])) {
            running.cancel = true;
        } else {
            log.info("printer: " + words[0] + (words.length > 1 ? " " + words[1] : ""));
        }
    }

    /**
     * Takes the first sheet at once; refuses when a job runs, the interlock is open, the output
     * tray is full or the tray gives no paper.
     */
    private void start(String[] words) {
        String id = words[1];
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 3; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            params.put(words[i].substring(0, eq), words[i].substring(eq + 1));
        }
        String tray = params.get("tray");
        String conflict = printer.startConflict(words[2]);
        if (running != null) {
            conflict = "Running";
        } else if (conflict == null && !printer.feedSheet(tray)) {
            conflict = "NoPaper";
        }
        if (conflict != null) {
            printer.send("JOB_CONFLICT " + id + " " + conflict);
            printer.say("job " + id + " " + words[2] + " from " + tray + " refused: " + conflict);
        } else {
            final Record r = new Record(id, words[2], tray, params);
            running = r;
            lastJob = r;
            printer.send("JOB_STARTED " + id);
            Thread t = new Thread(new Runnable() {
                public void run() {
                    print(r);
                }
            }, "standin-job-" + id);
            t.setDaemon(true);
            t.start();
        }
    }

    private void print(Record r) {
        printer.send("JOB_STATE " + r.id + " PRINTING");
        String end = null;
        while (end == null) {
            pause();
            if (r.cancel) {
                printer.send("JOB_STATE " + r.id + " WAIT_FOR_CANCELLING");
                pause();
                end = "CANCELLED";
            } else {
                r.made++;
                if (r.made == r.sheets) {
                    measure(r);
                    end = "COMPLETE";
                } else if (!printer.feedSheet(r.tray)) {
                    end = "NO_PAPER";
                }
            }
        }
        r.end = end;
        synchronized (this) {
            running = null;
        }
        printer.send("JOB_END " + r.id + " " + end);
        printer.say("job " + r.id + " " + r.type + " from " + r.tray + ": " + r.made + " of " + r.sheets
                + " sheets, " + end);
    }

    /**
     * What the sensor reads off a finished job. Alignment: the tray and feed direction have their
     * own fixed error; the offset read is that error less the profile's correction. Second
     * transfer voltage: sheet n is printed at the stock's voltage plus n times range percent;
     * the best sheet is the one nearest the paper's best voltage. Curl: side 1 toner heavier than
     * side 2 curls down, lighter curls up.
     */
    private void measure(Record r) {
        if (r.type.equals("ILS_ALIGNMENT")) {
            StringBuilder b = new StringBuilder("ILS_ALIGNMENT " + r.id);
            for (String key : ALIGNMENT_KEYS) {
                int[] now = r.pair(key, 0);
                b.append(' ').append(key).append('=').append(error(r, key, 0) - now[0])
                        .append(',').append(error(r, key, 1) - now[1]);
            }
            printer.send(b.toString());
        } else if (r.type.equals("ILS_SECOND_XFER_VOLTAGE")) {
            printer.send("ILS_XFER " + r.id + " " + bestSheet(r, 0) + " " + bestSheet(r, 1));
        } else if (r.type.startsWith("DECURLER_") && r.type.endsWith("_FEEDBACKPRINT")) {
            int[] percent = r.pair("percent", 0);
            int curl = Math.max(0, Math.min(CURLS.length - 1, 4 + (percent[0] - percent[1]) / 15));
            String side = r.get("decurler") != null ? r.get("decurler").split(",")[0] : "SIMP_STRAIGHT";
            printer.send("JOB_CURL " + r.id + " " + side + " " + CURLS[curl]);
        }
    }

    /** The machine's own error (-10 to 10) for a tray, feed direction, value and side. */
    private static int error(Record r, String key, int side) {
        int h = (r.tray + r.get("dir") + key + side).hashCode();
        return (h % 21 + 21) % 21 - 10;
    }

    private static String bestSheet(Record r, int side) {
        String range = r.get("range" + (side + 1));
        if (range == null || (side == 1 && r.sides < 2)) {
            return "-";
        }
        int volt = r.pair("volt", 100)[side];
        double step = volt * Integer.parseInt(range) / 100.0;
        long best = step == 0 ? 0 : Math.round((BEST_VOLTAGE[side] - volt) / step);
        return String.valueOf(Math.max(-5, Math.min(10, best)));
    }

    private static void pause() {
        try {
            Thread.sleep(SHEET_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** What the stand-in printed for one job. */
    public static class Record {
        public final String id;
        public final String type;
        public final String tray;
        /** 2 for a two-sided job, else 1. */
        public final int sides;
        /** The sheets the job asks for: the sets times the sheets of a set. */
        public final int sheets;
        private final Map<String, String> params;
        private volatile int made;
        private volatile String end;
        private volatile boolean cancel;

        Record(String id, String type, String tray, Map<String, String> params) {
            this.id = id;
            this.type = type;
            this.tray = tray;
            this.params = Collections.unmodifiableMap(params);
            this.sides = "SD".equals(params.get("dup")) ? 2 : 1;
            int sets = params.containsKey("sets") ? Integer.parseInt(params.get("sets")) : 1;
            // a fold job sends fold=profile,set,sheets of the set
            int perSet = params.containsKey("fold") ? Integer.parseInt(params.get("fold").split(",")[2])
                    : type.contains("XFER_VOLTAGE") ? XFER_SHEETS : 1;
            this.sheets = Math.max(1, sets) * perSet;
        }

        /** A value the job was sent with (e.g. "pattern", "density", "stock"), or null. */
        public String get(String key) {
            return params.get(key);
        }

        /** The sheets printed so far. */
        public int getMade() {
            return made;
        }

        /** The end factor, or null while it prints. */
        public String getEnd() {
            return end;
        }

        private int[] pair(String key, int missing) {
            String v = params.get(key);
            if (v == null) {
                return new int[] {missing, missing};
            }
            String[] s = v.split(",");
            return new int[] {Integer.parseInt(s[0]), Integer.parseInt(s[1])};
        }

        public String toString() {
            return type + " " + tray + " sides=" + sides + " made=" + made + "/" + sheets + " end=" + end + " " + params;
        }
    }
}

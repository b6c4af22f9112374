package standin.printer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stand-in for the printer, not the printer: a small program that connects to the program's port
 * on loopback, reports the machine configuration of printer.properties, keeps each tray's paper
 * and takes typed commands that act as a person at the machine would.
 */
public class PrinterStandIn {
    private static final Log log = LogFactory.getLog(PrinterStandIn.class);
    private static final String UTF8 = "UTF-8";
    private static final long RETRY_MILLIS = 500;
    private static final long DROP_MILLIS = 2000;
    private static final String[][] FEEDER_TRAYS = {
        {"TRAY1", "TRAY2", "TRAY3"}, {"HCF1_1", "HCF1_2"}, {"HCF2_1", "HCF2_2"}};
    private static final String HELP = "commands: load <tray> [sheets] | empty <tray> | open <tray>"
            + " | close <tray> | expect <tray> <stock name> | interlock open|close | output <n> FULL|READY"
            + " | mode NORMAL|DIAG_BY_PSW|DIAG_EMURATION | power down|on | drop | quit";

    private final int port;
    private final Properties config = new Properties();
    private final int capacity;
    private final Map<String, Integer> sheets = new LinkedHashMap<String, Integer>();
    private final Set<String> openTrays = new HashSet<String>();
    private final List<String> feeders = new ArrayList<String>();
    /** The start conflict id of each output tray's kind, output tray 1 first. */
    private final List<String> outputKinds = new ArrayList<String>();
    private final Set<String> fullOutputs = new HashSet<String>();
    private boolean interlockOpen;
    private final JobRunner jobRunner;
    private volatile Socket socket;
    private volatile Writer out;
    private volatile boolean stopped;
    private volatile boolean poweredDown;
    private volatile long offlineUntil;
    private volatile boolean console;

    private PrinterStandIn(int port, File propertiesFile) throws IOException {
        this.port = port;
        InputStream in = new FileInputStream(propertiesFile);
        try {
            config.load(in);
        } finally {
            in.close();
        }
        capacity = Integer.parseInt(config.getProperty("capacity", "500"));
        String[] types = ("BUILTIN," + config.getProperty("feeders", "")).split(",");
        for (int i = 0; i < types.length && i < FEEDER_TRAYS.length; i++) {
            if (types[i].trim().length() == 0) {
                break;
            }
            StringBuilder trays = new StringBuilder();
            for (String t : FEEDER_TRAYS[i]) {
                addTray(t);
                trays.append(trays.length() == 0 ? "" : ",").append(t);
            }
            feeders.add(types[i].trim() + " " + trays);
        }
        if (flag("msi")) {
            addTray("MSI");
            int last = feeders.size() - 1;
            feeders.set(last, feeders.get(last) + ",MSI");
        }
        if (flag("interposer")) {
            addTray("DFIN_INTERPOSER");
        }
        for (String f : config.getProperty("finishers", "").split(",")) {
            String[] typeAndTrays = f.trim().split(":");
            for (int i = 0; typeAndTrays.length == 2 && i < Integer.parseInt(typeAndTrays[1]); i++) {
                outputKinds.add(outputKind(typeAndTrays[0], i));
            }
        }
        jobRunner = new JobRunner(this);
    }

    private void addTray(String trayNo) {
        sheets.put(trayNo, Integer.valueOf(config.getProperty("sheets." + trayNo, String.valueOf(capacity))));
    }

    /** The start conflict id for a full output tray: the i-th (0 first) of a finisher of the type. */
    private static String outputKind(String finisher, int i) {
        if (finisher.equals("OCT")) {
            return "OCTFull";
        } else if (finisher.startsWith("HCS")) {
            return "HCSTopFull";
        } else if (finisher.equals("CZ_FOLDER")) {
            return "FolderFull";
        }
        return i > 0 && finisher.contains("BOOKLET") ? "BookletFull" : "TopTrayFull";
    }

    /**
     * Why a job of the type cannot start now, or null: the interlock is open, or the output tray
     * it delivers to (a booklet job the booklet tray if there is one, others output tray 1) is full.
     */
    synchronized String startConflict(String jobType) {
        if (interlockOpen) {
            return "Interlock";
        }
        int out = jobType.contains("BOOKLET") ? Math.max(0, outputKinds.indexOf("BookletFull")) : 0;
        return out < outputKinds.size() && fullOutputs.contains(String.valueOf(out + 1)) ? outputKinds.get(out) : null;
    }

    private boolean flag(String key) {
        return Boolean.parseBoolean(config.getProperty(key, "false"));
    }

    /** Connects to the program (retrying) in background threads and returns at once. */
    public static PrinterStandIn start(int port, File propertiesFile) throws IOException {
        final PrinterStandIn p = new PrinterStandIn(port, propertiesFile);
        Thread t = new Thread(new Runnable() {
            public void run() {
                p.run();
            }
        }, "standin-link");
        t.setDaemon(true);
        t.start();
        return p;
    }

    /** Closes the link for good. */
    public void stop() {
        stopped = true;
        closeLink();
    }

    private void run() {
        while (!stopped) {
            if (poweredDown || System.currentTimeMillis() < offlineUntil) {
                pause(RETRY_MILLIS);
                continue;
            }
            Socket s;
            try {
                s = new Socket("127.0.0.1", port);
            } catch (IOException e) {
                pause(RETRY_MILLIS);
                continue;
            }
            try {
                socket = s;
                out = new OutputStreamWriter(s.getOutputStream(), UTF8);
                say("connected to the program on port " + port);
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF8));
                String line;
                while ((line = in.readLine()) != null) {
                    received(line.trim().split(" "));
                }
            } catch (IOException e) {
                log.debug("link ended", e);
            }
            closeLink();
            say("link to the program closed");
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void closeLink() {
        out = null;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                log.debug(e);
            }
        }
    }

    /** Sends one line to the program; dropped while the link is down. */
    public void send(String line) {
        Writer w = out;
        if (w == null) {
            return;
        }
        synchronized (w) {
            try {
                w.write(line + "\n");
                w.flush();
            } catch (IOException e) {
                log.debug("send failed: " + line, e);
            }
        }
    }

    private void received(String[] words) {
        String key = words[0];
        if (key.startsWith("JOB") || key.startsWith("ILS")) {
            jobRunner.handle(words);
        } else if (key.equals("HELLO")) {
            hello();
        } else if (key.equals("PAUSE")) {
            send("PAUSED " + words[1]);
        } else {
            say("program: " + join(words));
        }
    }

    /** Reports the configuration and state, ending with END. */
    private void hello() {
        send("CONFIG market " + config.getProperty("market", "XC"));
        send("CONFIG product " + config.getProperty("product", "VERSANT_2100"));
        for (String key : config.stringPropertyNames()) {
            if (key.startsWith("version.")) {
                send("CONFIG version " + key.substring(8) + " " + config.getProperty(key).replace('.', ' '));
            }
        }
        for (String f : feeders) {
            send("CONFIG feeder " + f);
        }
        for (String f : config.getProperty("finishers", "").split(",")) {
            if (f.trim().length() > 0) {
                send("CONFIG finisher " + f.trim().replace(':', ' '));
            }
        }
        send("CONFIG interposer " + flag("interposer"));
        send("CONFIG ils " + flag("ils"));
        send("CONFIG colorModes " + config.getProperty("colorModes", "COLOR4,BW"));
        send("CONFIG customPaperType " + config.getProperty("customPaperType", "true"));
        send("CONFIG sideSkewReference " + config.getProperty("sideSkewReference", "FIXED_210MM_FROM_PAPER_LEAD_EDGE"));
        send("CONFIG trappingHeightReference " + config.getProperty("trappingHeightReference", "EDGE_AT_A3SEF_FRONT"));
        synchronized (this) {
            for (String t : sheets.keySet()) {
                reportTray(t);
            }
        }
        send("POWER ON");
        send("END");
    }

    private synchronized void reportTray(String trayNo) {
        int level = sheets.get(trayNo).intValue() * 100 / capacity;
        send("TRAY " + trayNo + " " + level + " " + (openTrays.contains(trayNo) ? "OPEN" : "CLOSED"));
    }

    /**
     * Takes one sheet from the tray; false when the tray is not installed, open or empty. The
     * tray's new level is reported.
     */
    public synchronized boolean feedSheet(String trayNo) {
        Integer n = sheets.get(trayNo);
        if (n == null || n.intValue() == 0 || openTrays.contains(trayNo)) {
            return false;
        }
        sheets.put(trayNo, Integer.valueOf(n.intValue() - 1));
        reportTray(trayNo);
        return true;
    }

    /** Acts on one typed command; returns false for quit. */
    public synchronized boolean command(String line) {
        String[] w = line.trim().split("\\s+");
        String cmd = w[0];
        String arg = w.length > 1 ? w[1] : "";
        if (cmd.equals("quit")) {
            return false;
        } else if ((cmd.equals("load") || cmd.equals("empty") || cmd.equals("open") || cmd.equals("close"))
                && sheets.containsKey(arg)) {
            if (cmd.equals("load")) {
                sheets.put(arg, Integer.valueOf(w.length > 2 ? Math.min(capacity, Integer.parseInt(w[2])) : capacity));
            } else if (cmd.equals("empty")) {
                sheets.put(arg, Integer.valueOf(0));
            } else if (cmd.equals("open")) {
                openTrays.add(arg);
            } else {
                openTrays.remove(arg);
            }
            reportTray(arg);
        } else if (cmd.equals("interlock") && (arg.equals("open") || arg.equals("close"))) {
            interlockOpen = arg.equals("open");
            send("INTERLOCK " + interlockOpen);
        } else if (cmd.equals("output") && w.length > 2) {
            if (w[2].equals("FULL")) {
                fullOutputs.add(arg);
            } else {
                fullOutputs.remove(arg);
            }
            send("OUTTRAY " + arg + " " + w[2]);
        } else if (cmd.equals("mode") && w.length > 1) {
            send("MODE " + arg);
        } else if (cmd.equals("expect") && sheets.containsKey(arg) && w.length > 2) {
            try {
                send("EXPECT " + arg + " " + URLEncoder.encode(line.trim().split("\\s+", 3)[2], UTF8));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        } else if (cmd.equals("power") && arg.equals("down")) {
            send("POWER DOWN");
            poweredDown = true;
            closeLink();
        } else if (cmd.equals("power") && arg.equals("on")) {
            poweredDown = false;
        } else if (cmd.equals("drop")) {
            offlineUntil = System.currentTimeMillis() + DROP_MILLIS;
            closeLink();
        } else {
            System.out.println(HELP);
        }
        return true;
    }

    /** Prints to the console when run as a program (not in tests). */
    void say(String text) {
        if (console) {
            System.out.println(text);
        }
    }

    private static String join(String[] words) {
        StringBuilder b = new StringBuilder();
        for (String w : words) {
            b.append(b.length() == 0 ? "" : " ").append(w);
        }
        return b.toString();
    }

    /** Args: [port] [propertiesFile]; then reads typed commands from standard input. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : defaultPort();
        File file = new File(args.length > 1 ? args[1] : "stubs/standin/printer/printer.properties");
        PrinterStandIn p = start(port, file);
        p.console = true;
        System.out.println("printer stand-in for port " + port + "; " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF8));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().length() > 0 && !p.command(line)) {
                p.stop();
                return;
            }
        }
        // no more input (e.g. started in the background): keep running until killed
        while (true) {
            pause(60000);
        }
    }

    /** The program's port from conf/model.properties, else 47110. */
    private static int defaultPort() {
        Properties p = new Properties();
        try {
            InputStream in = new FileInputStream("conf/model.properties");
            try {
                p.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            log.debug("no conf/model.properties", e);
        }
        return Integer.parseInt(p.getProperty("port", "47110").trim());
    }
}

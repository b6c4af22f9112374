package ui.model;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.rules.TemporaryFolder;

import standin.printer.PrinterStandIn;

/**
 * A rule (per test, or per class as a ClassRule) for model tests: a temporary data folder and a free
 * port set before the first Model.getInstance(), and a list of events to wait for. With start, it
 * also runs the printer stand-in on the port and the model against it, and stops both after.
 */
class StandInFixture extends TemporaryFolder {
    /**
     * Listeners may add from other threads while await searches; await locks the list so finding
     * an event and trimming up to it act as one step.
     */
    final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private final boolean start;
    int port;
    PrinterStandIn printer;

    StandInFixture(boolean start) {
        this.start = start;
    }

    @Override
    protected void before() throws Throwable {
        super.before();
        // Port 0 lets the system choose a free port; the socket is closed at once so the printer
        // can bind the same number.
        ServerSocket s = new ServerSocket(0);
        port = s.getLocalPort();
        s.close();
        // Both properties are set before startModel, the first use of Model in this rule.
        System.setProperty("ui.model.port", String.valueOf(port));
        System.setProperty("ui.model.dataDir", getRoot().getPath());
        if (start) {
            // The printer listens before the model starts, so the model's first connection finds
            // it.
            printer = PrinterStandIn.start(port, new File("stubs/standin/printer/printer.properties"));
            startModel();
        }
    }

    @Override
    protected void after() {
        if (start) {
            // Stopped in the reverse order of starting: the model lets go of the printer before
            // the printer goes away.
            Model.getInstance().shutdown();
            printer.stop();
        }
        // The temporary folder is deleted last, once nothing uses it.
        super.after();
    }

    /** Starts the model and waits for CONNECTING, INITIALIZE, READY and started() in that order. */
    private void startModel() throws InterruptedException {
        listen();
        Model.getInstance().notifyViewReady();
        Model.getInstance().start();
        // Each await removes everything up to the event it found, so each later await matches only
        // an event after it; this is what keeps the order.
        await("CONNECTING");
        await("INITIALIZE");
        // Progress values below 100 are dropped by this trim.
        await("progress 100");
        await("READY");
        await("started");
    }

    /** Records the model's events, port states and the events of the trays. */
    void listen() {
        Model.getInstance().addModelEventListener(new ModelListener() {
            public void faulted(Throwable e) {
                events.add("faulted " + e);
            }

            public void initializationProgress(int progress) {
                events.add("progress " + progress);
            }

            public void paused() {
                events.add("paused");
            }

            public void resumed() {
                events.add("resumed");
            }

            public void started() {
                events.add("started");
            }

            public void statusChanged(ModelState state) {
                events.add(state.name());
            }

            // Not recorded, since no step waits on it.
            public void waitingSYSCommand(boolean initialized) {
            }
        });
        Model.getInstance().getConnection().addConnectionListener(new ConnectionListener() {
            public void portStateChanged(Connection.PortState state) {
                events.add("port " + state);
            }
        });
    }

    /** Waits up to 10 s for the event, then removes everything recorded up to it. */
    void await(String event) throws InterruptedException {
        // 200 tries of 50 ms give the 10 s limit.
        for (int i = 0; i < 200; i++) {
            synchronized (events) {
                int at = events.indexOf(event);
                if (at >= 0) {
                    // An event that comes twice must be recorded again before a second await for
                    // it succeeds.
                    events.subList(0, at + 1).clear();
                    return;
                }
            }
            Thread.sleep(50);
        }
        // Shows what did arrive, so the step that stalled can be seen.
        throw new AssertionError("no " + event + " in " + events);
    }
}

package ui.model;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.rules.TemporaryFolder;

import standin.printer.PrinterStandIn;

/**
 * For tests that run the model against the printer stand-in: a free port and a temporary data
 * folder set before the first Model.getInstance(), and a list of events to wait for.
 */
class StandInFixture {
    final int port;
    final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    PrinterStandIn printer;

    StandInFixture(TemporaryFolder dataDir) throws IOException {
        ServerSocket s = new ServerSocket(0);
        port = s.getLocalPort();
        s.close();
        System.setProperty("ui.model.port", String.valueOf(port));
        System.setProperty("ui.model.dataDir", dataDir.getRoot().getPath());
    }

    /** Starts the stand-in with the project's printer.properties. */
    PrinterStandIn startPrinter() throws IOException {
        printer = PrinterStandIn.start(port, new File("stubs/standin/printer/printer.properties"));
        return printer;
    }

    /**
     * Starts the model and waits for CONNECTING, INITIALIZE, READY and started() in that order.
     */
    void startModel() throws InterruptedException {
        listen();
        Model.getInstance().start();
        Model.getInstance().notifyViewReady();
        await("CONNECTING");
        await("INITIALIZE");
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
        for (int i = 0; i < 200; i++) {
            synchronized (events) {
                int at = events.indexOf(event);
                if (at >= 0) {
                    events.subList(0, at + 1).clear();
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + event + " in " + events);
    }
}

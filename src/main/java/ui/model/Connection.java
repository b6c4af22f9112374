package ui.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The link to the printer: listens on the loopback address at the port of conf/model.properties
 * (property ui.model.port overrides it); the printer connects as a client. One text line per
 * message, words separated by single spaces.
 */
public class Connection {
    private static final Log log = LogFactory.getLog(Connection.class);
    private static final String UTF8 = "UTF-8";
    private static final long RETRY_MILLIS = 2000;

    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<ConnectionListener>();
    /**
     * The map is concurrent because handlers are looked up on the reader thread while others may
     * still be added.
     */
    private final Map<String, LineHandler> handlers = new ConcurrentHashMap<String, LineHandler>();
    private LinkHandler linkHandler;
    private volatile ServerSocket server;
    private volatile Socket socket;
    private volatile Writer out;
    private volatile boolean closed;
    private PortState portState;

    Connection() {
    }

    public void addConnectionListener(ConnectionListener l) {
        listeners.add(l);
    }

    /** Handles the incoming lines whose first word is the keyword, on the link's reader thread. */
    void addLineHandler(String keyword, LineHandler h) {
        handlers.put(keyword, h);
    }

    void setLinkHandler(LinkHandler h) {
        linkHandler = h;
    }

    /** Sends one line to the printer; ignored while the link is down. */
    void send(String line) {
        // out is read once. The reader or unlink may clear it at any moment.
        Writer w = out;
        if (w == null) {
            log.debug("link down, not sent: " + line);
            return;
        }
        // Locking the writer keeps lines sent from different threads from interleaving.
        synchronized (w) {
            try {
                w.write(line + "\n");
                w.flush();
                log.debug("sent: " + line);
            } catch (IOException e) {
                // A failed line is not retried. The link stays up until the reader sees the stream
                // end.
                log.warn("send failed: " + line, e);
            }
        }
    }

    boolean isLinked() {
        return out != null;
    }

    /** The port to listen on: property ui.model.port, else port in conf/model.properties. */
    static int port() {
        // The port defaults to 47110. The trim tolerates spaces around the number; other text
        // throws NumberFormatException on the link thread.
        return Integer.parseInt(FileStore.setting("port", "47110").trim());
    }

    /** Binds the port (retrying while it is taken) and accepts the printer, in a thread of its own. */
    void open() {
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    listen();
                } catch (InterruptedException e) {
                    log.debug("link thread ended");
                }
            }
        }, "printer-link");
        // The thread is a daemon so it never keeps the VM running.
        t.setDaemon(true);
        t.start();
    }

    private void listen() throws InterruptedException {
        int port = port();
        // Binding is retried every 2 s until it succeeds or the link is closed. Repeated failures
        // of the same kind are reported once.
        while (!closed && server == null) {
            try {
                // A backlog of 1 on the loopback address accepts only local clients, one waiting
                // at a time.
                server = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
                firePortState(PortState.READY);
            } catch (BindException e) {
                log.warn("port in use: " + port);
                firePortState(PortState.CANNOT_BIND_BY_ALREADY_IN_USE);
                Thread.sleep(RETRY_MILLIS);
            } catch (IOException e) {
                log.warn("cannot bind", e);
                firePortState(PortState.CANNOT_REGISTRY_BY_RESOURCE_FULL);
                Thread.sleep(RETRY_MILLIS);
            }
        }
        while (!closed) {
            final Socket s;
            try {
                // Only one printer is served at a time. The next accept waits until the reader of
                // the last one ends.
                s = server.accept();
            } catch (IOException e) {
                if (!closed) {
                    log.warn("accept failed", e);
                }
                // After close the server throws here, and the loop ends because closed is set.
                // Otherwise accept is tried again at once.
                continue;
            }
            Thread reader = link(s);
            // The thread blocks until the printer disconnects, then tears the link down.
            reader.join();
            unlink(s);
        }
    }

    /** Starts reading from the printer and runs the link handler's start on this thread. */
    private Thread link(final Socket s) {
        log.info("printer connected");
        try {
            // If the output stream cannot be had, out stays null and sends are dropped, but
            // reading still starts.
            out = new OutputStreamWriter(s.getOutputStream(), UTF8);
        } catch (IOException e) {
            log.warn(e);
        }
        socket = s;
        Thread reader = new Thread(new Runnable() {
            public void run() {
                read(s);
            }
        }, "printer-reader");
        reader.setDaemon(true);
        reader.start();
        firePortState(PortState.READY);
        if (linkHandler != null) {
            // linkUp runs after the reader starts, so replies to what it sends are handled while
            // it runs.
            linkHandler.linkUp();
        }
        return reader;
    }

    private void read(Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF8));
            String line;
            while ((line = in.readLine()) != null) {
                log.debug("received: " + line);
                // Double spaces give empty words. An empty line gives keyword "", which has no
                // handler and is logged.
                String[] words = line.trim().split(" ");
                LineHandler h = handlers.get(words[0]);
                if (h == null) {
                    log.warn("unknown message: " + line);
                    continue;
                }
                try {
                    h.handle(words);
                } catch (RuntimeException e) {
                    log.error("cannot handle: " + line, e);
                }
            }
        } catch (IOException e) {
            log.debug("link read ended", e);
        } finally {
            // out is cleared as soon as the stream ends, so sends stop before unlink runs.
            out = null;
        }
    }

    private void unlink(Socket s) {
        out = null;
        socket = null;
        try {
            s.close();
        } catch (IOException e) {
            log.debug(e);
        }
        // After close, neither DOWN nor linkDown is reported.
        if (closed) {
            return;
        }
        log.info("printer link down");
        firePortState(PortState.DOWN);
        if (linkHandler != null) {
            linkHandler.linkDown();
        }
    }

    /** Closes the link and the port for good. */
    void close() {
        // closed is set before the sockets close, so the accept and read failures they cause are
        // treated as shutdown.
        closed = true;
        try {
            if (socket != null) {
                socket.close();
            }
            if (server != null) {
                server.close();
            }
        } catch (IOException e) {
            log.debug(e);
        }
    }

    private void firePortState(PortState s) {
        // This is called only on the printer-link thread, so portState needs no lock. Only changes
        // are passed on.
        if (s == portState) {
            return;
        }
        portState = s;
        for (ConnectionListener l : listeners) {
            l.portStateChanged(s);
        }
    }

    /** Takes the incoming lines of one keyword; words[0] is the keyword. */
    interface LineHandler {
        void handle(String[] words);
    }

    /** Told when the printer connects (on the link thread, may block) and when it goes. */
    interface LinkHandler {
        void linkUp();

        void linkDown();
    }

    public static enum PortState {
        CANNOT_BIND_BY_ALREADY_IN_USE, CANNOT_REGISTRY_BY_RESOURCE_FULL, DOWN, READY;
    }
}

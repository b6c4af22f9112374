package ui.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A thread group that writes the stack trace of every uncaught throwable to the log and hands it
 * to its registered handlers.
 */
public class WriteStackTraceThreadGroup extends ThreadGroup {
    private static final Log log = LogFactory.getLog(WriteStackTraceThreadGroup.class);

    /**
     * Copy-on-write, so handlers can be added while another thread's exception is being passed on.
     */
    private final List<UncaughtExceptionHandler> handlers = new CopyOnWriteArrayList<UncaughtExceptionHandler>();

    public WriteStackTraceThreadGroup(String name) {
        super(name);
    }

    public void addUncaughtExceptionHandler(UncaughtExceptionHandler handler) {
        handlers.add(handler);
    }

    /**
     * Overrides ThreadGroup's default without calling super, so the parent group is never
     * consulted.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Logged before the handlers run, so the trace is written even if one throws.
        log.error("Uncaught exception in " + t.getName(), e);
        for (UncaughtExceptionHandler handler : handlers) {
            handler.uncaughtException(t, e);
        }
    }
}

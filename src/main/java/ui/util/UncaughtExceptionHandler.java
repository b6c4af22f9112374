package ui.util;

/**
 * Receives the throwables that end a thread of a {@link WriteStackTraceThreadGroup}.
 */
public interface UncaughtExceptionHandler {
    /**
     * Called on the ending thread itself, after the group has logged the trace.
     */
    void uncaughtException(Thread t, Throwable e);
}

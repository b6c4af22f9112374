package ui.view.framework.memorymonitor;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A class that displays the memory status of the system in a scheduled manner.
 */
public class MemoryMonitor implements Runnable {

    private static Log log = LogFactory.getLog(MemoryMonitor.class);

    private static MemoryMonitor instance;

    /**
     * obtain the instance.
     *
     * @return instance of the MemoryMonitor
     */
    public static MemoryMonitor getInstance() {

        if (instance == null) {
            synchronized (MemoryMonitor.class) {
                if (instance == null) {
                    instance = new MemoryMonitor();
                }
            }
        }

        return instance;
    }

    private MemoryMonitor() {
    }

    private final Set<Thread> threadPool = new HashSet<>();

    /**
     * Display the status of the passed thread.
     *
     * @param target a thread to display its status
     */
    public void addMonitorThread(Thread target) {
        log.debug("added " + target.getName());
        // The set ignores a thread already added; a null target fails on getName before reaching
        // the set.
        threadPool.add(target);
    }

    /**
     * monitor thread.
     */
    public void run() {

        // count runs 0 to 5, so thread stack traces are logged on every sixth pass, about every
        // 180 seconds at the 30 second sleep.
        int count = 0;
        // Each pass logs free, total and max memory padded to nine digits, e.g. 1234567 is shown
        // as 001,234,567.
        while (true) {

            // display memory information.
            log.debug("###MEMORY[FreeMemory(" + new DecimalFormat("000,000,000")
                    .format(Runtime.getRuntime().freeMemory()) + ") / TotalMemory("
                    + new DecimalFormat("000,000,000").format(Runtime.getRuntime().totalMemory()) + ") / MaxMemory("
                    + new DecimalFormat("000,000,000").format(Runtime.getRuntime().maxMemory()) + ")](byte)###");

            // display thread information.
            if (count < 5) {
                count++;
            } else {
                count = 0;
                showThreadDetails();
            }

            // sleep.
            try {
                // An interrupt is only logged and the loop goes on, so run never returns.
                Thread.sleep(30000);
            } catch (InterruptedException e) {
                log.debug(e);
            }
        }
    }

    /**
     * Display the stack trace of all threads.
     */
    private void showThreadDetails() {
        for (final Object aThreadPool : threadPool) {
            Thread target = (Thread) aThreadPool;
            log.debug(target.getName());
            log.debug(expandStackTrace(target.getStackTrace()));
        }
    }

    /**
     * StackTraceElement(s) returned by Thread#getStackTrace are expanded (String)
     *
     * @param trace set of StackTraceElement to be stored
     * @return stored stack trace
     * @see Thread#getStackTrace()
     */
    private String expandStackTrace(StackTraceElement[] trace) {

        StringBuffer str = new StringBuffer();
        for (int i = 0; i < trace.length; i++) {
            // Same "\tat" layout as a printed stack trace; an empty trace gives an empty string.
            str.append("\tat ").append(trace[i]).append("\n");
        }

        return str.toString();
    }
}

package ui.view.product.core.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utilities for running batch files.
 */
public final class BatchExecuterKit {

    /** A common log files. */
    private static Log log = LogFactory.getLog(BatchExecuterKit.class);
    
    /**
     * Private constructor to prevent instantiation.
     */
    private BatchExecuterKit() {
        
    }
    
    /**
     * Execute the start ORBD batch file.
     */
    public static void executeStartORBD() {
        
        // This runs on a new thread in the caller's thread group because execute blocks until the
        // batch file's error stream ends. The relative path is resolved against the process
        // working directory.
        new Thread(Thread.currentThread().getThreadGroup(), new Runnable() {

            @Override
            public void run() {
                
                log.info("ORBD Batch File Started.");
                
                new BatchExecuter("batch\\startorbd.bat").execute();
            }
        }).start();
    }
}

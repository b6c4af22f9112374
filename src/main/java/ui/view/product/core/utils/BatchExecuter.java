package ui.view.product.core.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Executes a command line and logs its standard error output.
 */
public class BatchExecuter  {

    /** A common log files. */
    private static Log log = LogFactory.getLog(BatchExecuter.class);    
    
    /** The command line which is executed. */
    private final String commandLine;
    
    /**
     * Public constructor for a new <code>BatchExecuter</code> object.
     * @param commandLine The command line which is executed.
     */
    public BatchExecuter(final String commandLine) {        
        this.commandLine = commandLine;
    }
    
    /**
     * Execute the command line.
     */
    public void execute() {
        Reader procOut = null;
        Reader procErr = null;
        // Runtime.exec(String) splits commandLine on whitespace, so a path containing spaces is
        // broken into separate arguments.
        try {
            // Execute process.
            Process proc = Runtime.getRuntime().exec(commandLine);
            
            // Get standard output and standard error reader.
            procOut = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            final Reader outReader = procOut;
            Thread outDrainer = new Thread() {
                public void run() {
                    try {
                        readStream(outReader);
                    } catch (IOException e) {
                    }
                }
            };
            outDrainer.setDaemon(true);
            outDrainer.start();
            // Standard output is drained and discarded; only standard error is logged. readStream
            // blocks until the process closes its error stream, normally at exit, and the exit
            // code is never checked.
            procErr = new BufferedReader(new InputStreamReader(proc.getErrorStream()));
            
            // Output standard error log.
            log.error(readStream(procErr));
        } catch (IOException e) {
            // An IOException from starting the process or reading its output is rethrown
            // unchecked, so callers are not forced to handle it.
            throw new RuntimeException(e);
        } finally {
            // Close the standard output and standard error reader.
            try {
                // Close failures are swallowed so they cannot mask an exception from the try
                // block.
                if (null != procOut) {
                    procOut.close();
                }
                if (null != procErr) {
                    procErr.close();
                }
            } catch (IOException e) {
            }
        }
    }
    
    /**
     * Read the string from stream.
     * @param reader The Stream reader.
     * @return  The string from stream.
     * @throws IOException Throw the exception.
     */
    private static String readStream(Reader reader) throws IOException {
        // Reads one char at a time until end of stream. An empty stream yields an empty string,
        // which execute still logs at error level.
        StringBuffer buffer = new StringBuffer();
        int c = -1;
        while ((c = reader.read()) != -1) {
            buffer.append((char) c);
        }
        return buffer.toString();
    }
}

/*
 * Checks the lock that stops two programs using one data folder. This JVM's Model holds the folder
 * while a child JVM, started on the same folder, prints what existInstance reports. The last line
 * of the child's output is compared before and after this Model's shutdown.
 */
package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Rule;
import org.junit.Test;

/** A second program on the same data folder sees the first one until it shuts down. */
public class InstanceLockTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void aSecondProgramSeesTheLockUntilShutdown() throws Exception {
        // This JVM's own Model does not count itself as another instance.
        assertFalse(Model.getInstance().existInstance());
        assertEquals("true", secondProgram());
        Model.getInstance().shutdown();
        assertEquals("false", secondProgram());
    }

    /** Runs main() below in another JVM on the same data folder. */
    private String secondProgram() throws Exception {
        // Uses the running JRE's java and the same classpath so the child loads the same classes;
        // stderr is inherited, and only stdout is read.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "-Dui.model.dataDir=" + dataDir.getRoot().getPath(), InstanceLockTest.class.getName())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"));
        String last = null;
        // Reads stdout to its end before waitFor and keeps only the last line, so any earlier
        // output of the child is ignored.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            last = line.trim();
        }
        p.waitFor();
        return last;
    }

    /**
     * Entry point of the child JVM: prints true or false, then exits at once with System.exit.
     */
    public static void main(String[] args) {
        System.out.println(Model.getInstance().existInstance());
        System.exit(0);
    }
}

/*
 * Launches the whole program once for the class while the test itself already listens on the
 * program's port at 127.0.0.1. One test then waits for a popup saying the port is already in use
 * by another program. The other throws an exception in a thread of the program's thread group and
 * expects the RuntimeExceptionDialog.
 */
package ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static ui.view.DashboardSteps.text;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.window;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.util.WriteStackTraceThreadGroup;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.systemdialog.RuntimeExceptionDialog;
import ui.view.product.popup.PopupDialog;

/** The program started while another program holds its port, and a fault in its threads. */
public class FaultPopupJobsTest {
    /** Holds the program's port for the whole class. */
    private static ServerSocket taken;

    @BeforeClass
    public static void start() throws Exception {
        // Only the fixture's port is used here; the program is launched below directly through
        // ProductLauncher.main.
        ProgramFixture program = new ProgramFixture();
        // The port is bound on the loopback address before the launch, so the program finds it
        // taken. The socket stays open for the whole class.
        taken = new ServerSocket(program.port, 1, InetAddress.getByName("127.0.0.1"));
        ProductLauncher.main(new String[0]);
        // No test runs until MainWindow reports that it is initialized.
        ProgramFixture.waitFor("main window", new Callable<Boolean>() {
            public Boolean call() {
                return MainWindow.isInitialized();
            }
        });
    }

    @Test
    public void portInUsePopup() throws Exception {
        // All three conditions must hold in the same poll: the popup is showing, its text areas
        // contain the phrase, and its Close button is showing.
        ProgramFixture.waitFor("popup 053", new Callable<Boolean>() {
            public Boolean call() {
                PopupDialog popup = PopupDialog.getInstance();
                return popup.isShowing() && text(popup).contains("already in use by another program")
                        && find(popup, MButton.class, "Close").isShowing();
            }
        });
    }

    @Test
    public void fatalWindowOnAnUncaughtException() throws Exception {
        throwInProgramThread(new IllegalStateException("a fault"));
        assertEquals("UI ERROR: 102-310", window(RuntimeExceptionDialog.class).getTitle());
    }

    /** Throws in a new thread of the program's thread group, whose handler gets what it throws. */
    private static void throwInProgramThread(final RuntimeException e) {
        // Scans every live thread for one whose group is a WriteStackTraceThreadGroup, and starts
        // the throwing thread in that same group.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getThreadGroup() instanceof WriteStackTraceThreadGroup) {
                new Thread(t.getThreadGroup(), new Runnable() {
                    public void run() {
                        throw e;
                    }
                }).start();
                // The first matching group is enough; only one thread is started.
                return;
            }
        }
        // Reached only when no live thread belongs to such a group.
        fail("no thread of the program's group");
    }
}

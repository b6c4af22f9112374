/*
 * Drives the running program's main window and checks what it shows: the machine mimic versus the
 * "disconnected" label as the printer's power goes down and up, the tray status buttons and their
 * stock names, and the exit question. start() launches one program for the whole class, so all
 * tests share its model and printer. JUnit runs the tests in name order (a, b, c). That order puts
 * cExitAsksThenEnds last, because its Yes answer shuts the model down. After each printer or model
 * change, the test waits for the model state and settles the event thread before it reads any
 * component.
 */
package ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.gone;
import static ui.view.ProgramFixture.msg;
import static ui.view.ProgramFixture.waitFor;
import static ui.view.ProgramFixture.window;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ui.model.Model;
import ui.model.ModelState;
import ui.model.Tray;
import ui.model.WriteableStock;
import ui.model.WriteableTray;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.mimic.Mimic;
import ui.view.product.dashboard.traystatus.TrayStatusButton;
import ui.view.product.popup.ExitDialog;

/** The main window: the printer's power, the tray buttons and closing, which ends the program and so runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainWindowJobsTest {
    /**
     * Set once by start() before any test runs. Its printer takes the text commands that change
     * power and connection.
     */
    private static ProgramFixture program;

    /**
     * ProgramFixture.start() returns only once the model is READY and the main window shows, and
     * every test here starts from that state.
     */
    @BeforeClass
    public static void start() throws Exception {
        program = new ProgramFixture().start();
    }

    /**
     * Polls until the model's state is this exact enum constant, for up to 20 seconds. The state's
     * name goes into the timeout message.
     */
    private static void waitForState(final ModelState state) throws Exception {
        waitFor(state.toString(), new Callable<Boolean>() {
            public Boolean call() {
                return Model.getInstance().getModelState() == state;
            }
        });
    }

    /**
     * A Mimic that find() cannot locate counts as not showing. The check therefore gives false
     * rather than a NullPointerException whether the view hides the mimic or removes it.
     */
    private static boolean mimicShowing() {
        Mimic mimic = find(MainWindow.getInstance(), Mimic.class, null);
        return mimic != null && mimic.isShowing();
    }

    /** Powered down, the mimic gives way to "disconnected"; powered on, the machine comes back. */
    @Test
    public void aMimicFollowsTheConnection() throws Exception {
        // The test looks this label up once and reads isShowing() on it after both power changes,
        // so it relies on the view keeping the same label instance.
        MLabel disconnected = find(MainWindow.getInstance(), MLabel.class, msg("MainWindow_disconnectedPoweredOffLabel"));
        assertTrue(mimicShowing());
        assertFalse(disconnected.isShowing());
        program.printer.command("power down");
        // The test sees the power change only through the model, waiting for CONNECTING. settle()
        // then lets the view's queued listeners run on the event thread before visibility is
        // checked.
        waitForState(ModelState.CONNECTING);
        ProgramFixture.settle();
        assertTrue(disconnected.isShowing());
        assertFalse(mimicShowing());
        program.printer.command("power on");
        // Power on must bring the model back to READY, and the later tests in this class depend on
        // that.
        waitForState(ModelState.READY);
        ProgramFixture.settle();
        assertTrue(mimicShowing());
        assertFalse(disconnected.isShowing());
    }

    /**
     * Depth-first walk that collects only showing tray buttons. It does not descend into a matched
     * button, and it skips hidden ones, so the count covers only what the window currently
     * displays.
     */
    private static List<TrayStatusButton> trayButtons(Container root, List<TrayStatusButton> found) {
        for (Component c : root.getComponents()) {
            if (c instanceof TrayStatusButton && c.isShowing()) {
                found.add((TrayStatusButton) c);
            } else if (c instanceof Container) {
                trayButtons((Container) c, found);
            }
        }
        return found;
    }

    /**
     * Joins the text of each direct JLabel child, each followed by '|': two labels "A" and "B"
     * give "A|B|". Labels nested deeper are left out.
     */
    private static String texts(Container button) {
        StringBuilder b = new StringBuilder();
        for (Component c : button.getComponents()) {
            if (c instanceof JLabel) {
                b.append(((JLabel) c).getText()).append('|');
            }
        }
        return b.toString();
    }

    /** One button per installed tray, naming its stock; a new stock in Tray 1 shows at once. */
    @Test
    public void bTrayButtonsShowTheStock() throws Exception {
        List<TrayStatusButton> buttons = trayButtons(MainWindow.getInstance(), new ArrayList<TrayStatusButton>());
        // Seven showing buttons are expected under the default printer configuration that start()
        // reads.
        assertEquals(7, buttons.size());
        TrayStatusButton tray1 = null;
        for (TrayStatusButton b : buttons) {
            // Each button's labels must contain "Default " plus its tray enum name, such as
            // "Default TRAY1". The same loop keeps the TRAY1 button for the check at the end.
            assertTrue(texts(b).contains("Default " + b.getTrayNo().name()));
            tray1 = b.getTrayNo() == Tray.TrayNo.TRAY1 ? b : tray1;
        }
        Tray tray = Model.getInstance().getIOT().getTray(Tray.TrayNo.TRAY1);
        // Saves a copy of Tray 1's current stock under a new name, so the tray can be switched to
        // a stock that is told apart only by that name.
        WriteableStock stock = Model.getInstance().getStockFileManager().copyStock(tray.getStock());
        stock.setFileName("Heavy Card");
        stock.write();
        // The tray changes through a writeable copy that is set, written, then destroyed. The
        // button must update from this model change alone, with no window opened.
        WriteableTray w = tray.createWriteableTray(null);
        w.setStock(Model.getInstance().getStockFileManager().getStock("Heavy Card"));
        w.write();
        w.destroy();
        ProgramFixture.settle();
        // The button's full label text is the failure message, so a mismatch shows what was
        // displayed.
        assertTrue(texts(tray1), texts(tray1).contains("Heavy Card"));
    }

    /** Closing the main window asks (No is the default); No keeps it, Yes shuts down and exits 0. */
    @Test
    @SuppressWarnings("removal")
    public void cExitAsksThenEnds() throws Exception {
        // A one-element array lets the anonymous SecurityManager record the exit status. The value
        // stays -1 if exit is never called.
        final int[] exit = {-1};
        // With this installed, System.exit calls checkExit, which records the status and throws
        // instead of ending the JVM. checkPermission is empty, so every other permission check
        // passes.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
            }

            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ExitDialog ask = close();
            ProgramFixture.settle();
            // No must be the root pane's default button, so pressing Enter in the dialog keeps the
            // program running.
            assertEquals(msg("PopupDialog_noButton"), ask.getRootPane().getDefaultButton().getText());
            click(find(ask, MButton.class, msg("PopupDialog_noButton")));
            gone(ask);
            // After No, the dialog closes but the main window still shows and the model stays
            // READY.
            assertTrue(MainWindow.getInstance().isShowing());
            assertSame(ModelState.READY, Model.getInstance().getModelState());
            // Clicked through invokeLater, so the test thread is free to poll for SHUTDOWN while
            // the event thread handles Yes. Status 0 must then have reached checkExit.
            clickLater(find(close(), MButton.class, msg("PopupDialog_yesButton")));
            waitForState(ModelState.SHUTDOWN);
            assertEquals(0, exit[0]);
        } finally {
            // Runs even when an assertion fails, so the recording manager never outlives this test
            // and System.exit behaves normally afterwards.
            System.setSecurityManager(null);
        }
    }

    /**
     * Sends WINDOW_CLOSING on the event thread, as the window system does for the close box, and
     * then waits for a showing ExitDialog. invokeLater, rather than invokeAndWait, leaves the test
     * thread free while the dialog is open.
     */
    private static ExitDialog close() throws Exception {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                MainWindow w = MainWindow.getInstance();
                w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
            }
        });
        return window(ExitDialog.class);
    }
}

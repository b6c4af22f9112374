package ui.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.view.DashboardSteps.logOn;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.openTray;
import static ui.view.ProgramFixture.window;

import java.awt.Point;
import java.awt.Robot;
import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ui.model.Model;
import ui.model.Tray;
import ui.view.product.MainWindow;
import ui.view.product.core.translationlayer.user.UserLogonLevelModel;
import ui.view.product.language.LanguageDialog;
import ui.view.product.trayproperties.TrayProperties;

/**
 * The timers, all set to their shortest, one minute, in the data folder's settings before
 * the start. Any window change counts as input and restarts the counts, so the tests share one
 * time line and run in name order; an interlock open and close (printer door) restarts only the
 * logoff counts, which puts the auto pause before the administrator's logoff and the tray window's
 * closing before the CE's logoff.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TimerJobsTest {
    private static ProgramFixture program;
    /**
     * Set while the first test waits and read by the second, so the two must run in this order
     * against one program.
     */
    private static volatile boolean pausedSeen;

    @BeforeClass
    public static void start() throws Exception {
        program = new ProgramFixture();
        File dir = new File(program.dataDir, "system");
        dir.mkdirs();
        FileWriter w = new FileWriter(new File(dir, "settings.properties"));
        // Each timer is set to one minute and written before start, so the program begins with
        // these values.
        w.write("trayPropertyTimer=1\nautoLogOffTimer=1\nautoPauseTimer=1\nceModeAutoLogOffTimer=1\n");
        w.close();
        program.start();
    }

    @Test
    public void aAdministratorIsLoggedOffByItself() throws Exception {
        logOn(0, "11111");
        assertTrue(UserLogonLevelModel.isUserLogonLevelKO());
        onEdt(new Runnable() {
            public void run() {
                LanguageDialog.getInstance().showDialog();
            }
        });
        final LanguageDialog language = window(LanguageDialog.class);
        doorOpenAndClose();
        // The logoff count runs its minute from the interlock close, so 80 seconds leaves about 20
        // to spare.
        waitUpTo(80, new Callable<Boolean>() {
            public Boolean call() {
                // The pause is sampled on every poll and kept, because only the second test
                // asserts it.
                pausedSeen |= Model.getInstance().isPaused();
                return !UserLogonLevelModel.isUserLogonLevelKO();
            }
        });
        // Gives the logoff time to close the language dialog before the dialog is checked.
        Thread.sleep(500);
        assertFalse(language.isShowing());
    }

    @Test
    public void bModelPausedMeanwhileAndResumesOnInput() throws Exception {
        assertTrue(pausedSeen);
        Point p = MainWindow.getInstance().getLocationOnScreen();
        // Two moves to different points, so at least one of them moves the pointer and counts as
        // input, wherever the pointer was.
        new Robot().mouseMove(p.x + 300, p.y + 400);
        new Robot().mouseMove(p.x + 320, p.y + 420);
        waitUpTo(5, new Callable<Boolean>() {
            public Boolean call() {
                return !Model.getInstance().isPaused();
            }
        });
    }

    @Test
    public void cTrayWindowClosesByItself() throws Exception {
        logOn(1, "22222");
        openTray(Tray.TrayNo.TRAY1);
        final TrayProperties tray = window(TrayProperties.class);
        doorOpenAndClose();
        waitUpTo(80, new Callable<Boolean>() {
            public Boolean call() {
                return !tray.isShowing();
            }
        });
        assertTrue(UserLogonLevelModel.isUserLogonLevelCE());
    }

    @Test
    public void dCeModeGoesOffByItself() throws Exception {
        waitUpTo(80, new Callable<Boolean>() {
            public Boolean call() {
                return !UserLogonLevelModel.isUserLogonLevelCE();
            }
        });
    }

    /** Five seconds after the last input, the printer's interlock opens and closes. */
    private static void doorOpenAndClose() throws Exception {
        Thread.sleep(5000);
        program.printer.command("interlock open");
        program.printer.command("interlock close");
    }

    private static void waitUpTo(int seconds, Callable<Boolean> condition) throws Exception {
        // The long factor keeps the product a long; 80 seconds ends 80000 ms from now.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.call()) {
            // The condition is tried before the deadline, so a condition met on the last poll
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(200);
        }
    }
}

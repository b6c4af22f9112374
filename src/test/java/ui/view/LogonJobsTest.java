/*
 * Starts the program once for the class and logs on through the Logon dialog of the main window.
 * It checks the model's current logon level, which buttons the main window shows, the popup for a
 * wrong password and the user label in the menu bar. After each test the user is logged out, so
 * every test begins logged off.
 */
package ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.view.DashboardSteps.fillLogon;
import static ui.view.DashboardSteps.logOn;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.gone;
import static ui.view.ProgramFixture.msg;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.press;
import static ui.view.ProgramFixture.settle;
import static ui.view.ProgramFixture.waitFor;
import static ui.view.ProgramFixture.window;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.Model;
import ui.model.User;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextArea;
import ui.view.product.dashboard.windowbearing.UserLogonLevelManager;
import ui.view.product.logon.LogonDialog;
import ui.view.product.popup.PopupDialog;

/** Logon, logoff, the name on the menu bar and the wrong password, through the Logon button of the main window. */
public class LogonJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        new ProgramFixture().start();
    }

    @After
    public void logOff() throws Exception {
        // logout runs through onEdt on the Swing event thread, and settle follows, so the next
        // test sees the logged-off window.
        onEdt(new Runnable() {
            public void run() {
                UserLogonLevelManager.getInstance().logout();
            }
        });
        settle();
    }

    /**
     * The level of the model's current user: KEY_OPERATOR after user 0 logs on, CUSTOMER when
     * nobody is logged on.
     */
    private static User.LogonLevel level() {
        return Model.getInstance().getUserManager().getCurrentUser().getLogonLevel();
    }

    /**
     * Buttons are found by their current text from msg; the check is whether that button is on
     * screen.
     */
    private static boolean showing(String labelId) {
        return find(MainWindow.getInstance(), MButton.class, msg(labelId)).isShowing();
    }

    /** Administrator 11111; Log Off and System Setup appear. */
    @Test
    public void logsOnAsAdministrator() throws Exception {
        assertFalse(showing("MainWindow_systemSetupLabel"));
        // User 0 in the dialog's list logs on with the password it has at program start.
        logOn(0, "11111");
        assertEquals(User.LogonLevel.KEY_OPERATOR, level());
        assertTrue(showing("MainWindow_logoffLabel"));
        assertTrue(showing("MainWindow_systemSetupLabel"));
    }

    /** A wrong password shows PopupDialog_040 and logs nobody on. */
    @Test
    public void refusesAWrongPassword() throws Exception {
        LogonDialog d = fillLogon(0, "12345");
        // The OK click is not waited on, so the test can go on to find the popup that the refused
        // logon brings up.
        clickLater(find(d, MButton.class, msg("LogonDialog_okButton")));
        PopupDialog popup = window(PopupDialog.class);
        assertTrue(find(popup, MTextArea.class, msg("PopupDialog_040ShortString")) != null);
        click(find(popup, MButton.class, msg("PopupDialog_closeButtonString")));
        gone(popup);
        // The refusal changes nothing: the level stays CUSTOMER and the Logon dialog stays open
        // until Cancel.
        assertEquals(User.LogonLevel.CUSTOMER, level());
        assertTrue(d.isShowing());
        click(find(d, MButton.class, msg("LogonDialog_cancelButton")));
        gone(d);
    }

    /** Log Off returns to the operator; System Setup is hidden again. */
    @Test
    public void logsOff() throws Exception {
        logOn(0, "11111");
        // Logging off may take effect later, so the level is polled until it is back to CUSTOMER.
        press("MainWindow_logoffLabel");
        waitFor("operator", new Callable<Boolean>() {
            public Boolean call() {
                return level() == User.LogonLevel.CUSTOMER;
            }
        });
        assertTrue(showing("MainWindow_logonLabel"));
        assertFalse(showing("MainWindow_systemSetupLabel"));
    }

    /** The menu bar names who is logged on. */
    @Test
    public void menuBarShowsWhoIsLoggedOn() throws Exception {
        // Before any logon the menu bar shows the operator label; after user 1 logs on, it shows
        // the customer engineer label.
        assertTrue(find(MainWindow.getInstance(), MLabel.class, msg("MainWindow_userLabelOperator")) != null);
        logOn(1, "22222");
        assertTrue(find(MainWindow.getInstance(), MLabel.class, msg("MainWindow_userLabelCustomerEngineer")) != null);
    }
}

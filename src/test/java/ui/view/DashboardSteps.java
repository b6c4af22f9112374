package ui.view;

import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.waitFor;
import static ui.view.ProgramFixture.window;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import ui.view.product.MainWindow;
import ui.view.product.core.components.ToggleIconButton;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.logon.LogonDialog;

/** Steps the job tests share: texts by id, the round window-bearing buttons, logging on. */
class DashboardSteps {
    /** The text of the string id in the current language. */
    static String msg(String id) {
        return new ResourceMString(id).getString();
    }

    /** Clicks the round button beside the window-bearing label of the id, later (it may open a modal window). */
    static void press(String labelId) {
        final MButton label = find(MainWindow.getInstance(), MButton.class, msg(labelId));
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (Component c : label.getParent().getComponents()) {
                    if (c instanceof ToggleIconButton && c.getY() == label.getY()) {
                        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_ENTERED, 0, 0, 0, 0, 1, false));
                        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, 1, false, MouseEvent.BUTTON1));
                        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false, MouseEvent.BUTTON1));
                    }
                }
            }
        });
    }

    /** Opens the Logon window and fills it: user 0 administrator, 1 customer engineer; returns it before OK. */
    static LogonDialog fillLogon(final int user, final String password) throws Exception {
        press("MainWindow_logonLabel");
        final LogonDialog d = window(LogonDialog.class);
        onEdt(new Runnable() {
            public void run() {
                find(d, MComboBox.class, null).setSelectedIndex(user);
                find(d, JPasswordField.class, null).setText(password);
            }
        });
        return d;
    }

    /** Logs on through the Logon window. */
    static void logOn(int user, String password) throws Exception {
        LogonDialog d = fillLogon(user, password);
        click(find(d, MButton.class, msg("LogonDialog_okButton")));
        gone(d);
    }

    /** Lets the event thread run what is queued: the view's listeners run on later events. */
    static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            onEdt(new Runnable() {
                public void run() {
                }
            });
        }
    }

    /** Waits until the window has closed (MDialog closes on a later event). */
    static void gone(final Window w) throws Exception {
        waitFor("closed " + w.getClass().getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return !w.isShowing();
            }
        });
    }
}

package ui.view;

import static ui.view.ProgramFixture.*;

import java.awt.Container;
import java.io.File;
import java.io.IOException;

import javax.swing.JPasswordField;
import javax.swing.JTextArea;

import ui.model.Tray;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.logon.LogonDialog;

/** Steps the job tests share: logging on, the texts of a popup, a tray's stored setting. */
public class DashboardSteps {
    /** Opens the Logon window and fills it: user 0 administrator, 1 customer engineer; returns it before OK. */
    static LogonDialog fillLogon(final int user, final String password) throws Exception {
        press("MainWindow_logonLabel");
        final LogonDialog d = window(LogonDialog.class);
        // Swing components are changed on the event dispatch thread.
        onEdt(new Runnable() {
            public void run() {
                // The index picks the user in the list: 0 administrator, 1 customer engineer.
                find(d, MComboBox.class, null).setSelectedIndex(user);
                find(d, JPasswordField.class, null).setText(password);
            }
        });
        return d;
    }

    /** A tray's setting as the program stored it in its data folder. */
    public static String storedTraySetting(Tray.TrayNo no, String key) throws IOException {
        // The program writes each tray to trays/ in the folder set in ui.model.dataDir, in a file
        // named by the tray number.
        File dir = new File(System.getProperty("ui.model.dataDir"), "trays");
        return loadProperties(new File(dir, no + ".properties")).getProperty(key);
    }

    /** Logs on through the Logon window. */
    public static void logOn(int user, String password) throws Exception {
        LogonDialog d = fillLogon(user, password);
        // Use with a right password only: after a wrong one the dialog stays open and a popup
        // shows instead.
        click(find(d, MButton.class, msg("LogonDialog_okButton")));
        gone(d);
    }

    /** The texts of the text areas under root, each followed by a space. */
    static String text(Container root) {
        StringBuilder b = new StringBuilder();
        for (JTextArea a : all(root, JTextArea.class)) {
            // The space keeps the texts of two areas apart, so contains() does not match across
            // them.
            b.append(a.getText()).append(' ');
        }
        return b.toString();
    }
}

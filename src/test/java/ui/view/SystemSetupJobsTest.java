/*
 * Drives System Setup as the logged-on administrator and checks each saved setting in the model:
 * stock library access and default language, the password, date and time formats, the tray window
 * timeout and its upper limit, and the System tab. The class starts one program and logs on once.
 * Each test opens the dialog afresh through the main window's round button and closes it with OK
 * or Cancel. Controls are found by type and translated text, and tabs are chosen by index.
 */
package ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.view.DashboardSteps.logOn;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.gone;
import static ui.view.ProgramFixture.msg;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.press;
import static ui.view.ProgramFixture.window;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.Model;
import ui.model.SYS;
import ui.model.UIData;
import ui.model.User;
import ui.model.UserManager;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTabbedPane;
import ui.view.product.systemsetup.ChangePasswordDialog;
import ui.view.product.systemsetup.SystemSetupDialog;
import ui.view.product.systemsetup.SystemTab;
import ui.view.product.systemsetup.TrayOptionsTab;
import ui.view.product.systemsetup.UserInterfaceTab;

/** System Setup as the administrator, and the out-of-range timeout. */
public class SystemSetupJobsTest {
    /**
     * Runs once for the class. The password given here is the one changesThePassword enters as the
     * current password.
     */
    @BeforeClass
    public static void start() throws Exception {
        new ProgramFixture().start();
        logOn(0, "11111");
    }

    /** Opens System Setup on the tab of the index. */
    private static SystemSetupDialog open(final int tab) throws Exception {
        // press() dispatches its mouse events later, so window() waits for the dialog to show. The
        // tab index is then set on the event thread.
        press("MainWindow_systemSetupLabel");
        SystemSetupDialog d = window(SystemSetupDialog.class);
        final MTabbedPane tabs = find(d, MTabbedPane.class, null);
        onEdt(new Runnable() {
            public void run() {
                tabs.setSelectedIndex(tab);
            }
        });
        return d;
    }

    /**
     * Waits after the click because the dialog closes on a later event, and the next test opens it
     * again.
     */
    private static void ok(SystemSetupDialog d) throws Exception {
        click(find(d, MButton.class, msg("SystemSetupDialog_okButton")));
        gone(d);
    }

    /** Administrator-only stock library and French as the default language. */
    @Test
    public void setsDefaultLanguageAndStockLibraryAccess() throws Exception {
        // Tab 0 holds the access radio button and the language combo box. Index 1 of the first
        // combo box on it must give French.
        final SystemSetupDialog d = open(0);
        click(find(d, MRadioButton.class, msg("UserInterfaceTab_restrictCOAccessRadioButton")));
        onEdt(new Runnable() {
            public void run() {
                find(d, JComboBox.class, null).setSelectedIndex(1);
            }
        });
        ok(d);
        assertEquals(UIData.DefaultLanguageInfo.FR, Model.getInstance().getUIData().getDefaultLanguage());
        // Restricting access must remove CUSTOMER from the levels allowed to manage the stock
        // library.
        assertFalse(Model.getInstance().getUserManager().getEnforceableUserLevels(
                UserManager.Feature.MANAGE_STOCK_LIBRARY).contains(User.LogonLevel.CUSTOMER));
    }

    /** The administrator's password changes to 4321. */
    @Test
    public void changesThePassword() throws Exception {
        SystemSetupDialog d = open(0);
        JButton opener = null;
        // The opener is the last plain JButton placed directly on the user-interface tab, with
        // MButtons excluded. If there is none, opener stays null and the click fails.
        for (Component c : find(d, UserInterfaceTab.class, null).getComponents()) {
            opener = c instanceof JButton && !(c instanceof MButton) ? (JButton) c : opener;
        }
        click(opener);
        final ChangePasswordDialog p = window(ChangePasswordDialog.class);
        onEdt(new Runnable() {
            public void run() {
                // Fields are filled in container order with the current password, the new one and
                // the confirmation. A fourth password field would run past the array.
                String[] typed = {"11111", "4321", "4321"};
                int i = 0;
                for (Component c : p.getContentPane().getComponents()) {
                    if (c instanceof JPasswordField) {
                        ((JPasswordField) c).setText(typed[i++]);
                    }
                }
            }
        });
        click(find(p, MButton.class, msg("ChangePasswordDialog_okButton")));
        gone(p);
        // The new password is checked under KEY_OPERATOR before Cancel closes System Setup.
        assertEquals("4321", Model.getInstance().getUserManager().getPassword(User.LogonLevel.KEY_OPERATOR));
        click(find(d, MButton.class, msg("SystemSetupDialog_cancelButton")));
        gone(d);
    }

    /** DD/MM/YYYY and 24 hours. */
    @Test
    public void setsDateAndTimeFormats() throws Exception {
        SystemSetupDialog d = open(1);
        click(find(d, MRadioButton.class, msg("DateTimeTab_dateFormatDdMmYyyyRadioButton")));
        click(find(d, MRadioButton.class, msg("DateTimeTab_timeFormat24HourRadioButton")));
        ok(d);
        assertEquals(SYS.DateFormat.DMY, Model.getInstance().getSYS().getDateFormat());
        assertEquals(SYS.TimeFormat.HOUR24, Model.getInstance().getSYS().getTimeFormat());
    }

    /** Types minutes into the Tray Options timeout, leaves the field (as clicking OK does), then OK. */
    private static void setTimeout(final String minutes) throws Exception {
        // Tab 3 is Tray Options. Each radio button on it without text is clicked before the
        // timeout is typed.
        SystemSetupDialog d = open(3);
        TrayOptionsTab tab = find(d, TrayOptionsTab.class, null);
        for (Component c : tab.getComponents()) {
            if (c instanceof MRadioButton && ((MRadioButton) c).getText().length() == 0) {
                click((MRadioButton) c);
            }
        }
        final JTextField field = find(tab, JTextField.class, null);
        onEdt(new Runnable() {
            public void run() {
                field.setText("");
                field.setText(minutes);
                // The field is cleared and then set, and focusLost goes straight to each of its
                // listeners instead of moving focus. The field's own handling of the value
                // therefore runs before OK.
                for (FocusListener l : field.getFocusListeners()) {
                    l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
                }
            }
        });
        ok(d);
    }

    /** Tray windows close after 30 minutes. */
    @Test
    public void setsTrayWindowTimeout() throws Exception {
        setTimeout("30");
        assertEquals(30, Model.getInstance().getSYS().getTimerInfo().getTrayPropertyTimer());
    }

    /** 300 minutes is cut to the maximum, 240. */
    @Test
    public void cutsAnOutOfRangeTimeout() throws Exception {
        setTimeout("300");
        // 300 minutes typed ends as 240 in the model, the largest value kept.
        assertEquals(240, Model.getInstance().getSYS().getTimerInfo().getTrayPropertyTimer());
    }

    /** The System tab opens and OK closes the dialog. */
    @Test
    public void showsTheSystemTab() throws Exception {
        // Tab 2 is the System tab, and it must be showing once selected.
        SystemSetupDialog d = open(2);
        assertTrue(find(d, SystemTab.class, null).isShowing());
        ok(d);
    }
}

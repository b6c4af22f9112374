package ui.view.product.profiles;

import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import ui.model.Tray;
import ui.view.ProgramFixture;
import ui.view.product.MainWindow;
import ui.view.product.dashboard.traystatus.TrayStatusButton;
import ui.view.product.dashboard.windowbearing.WindowBearingButtonPanel;
import ui.view.product.popup.PopupDialog;

/** Ways to reach and operate the profile windows, shared by the profile job tests. */
final class ProfileJobs {
    private ProfileJobs() {
    }

    /** Clicks the main window's round button held in that field, and returns the window it opens. */
    static <T extends Window> T openFromMainWindow(String buttonField, Class<T> type) throws Exception {
        final JComponent button = (JComponent) field(null, WindowBearingButtonPanel.class, buttonField);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (int id : new int[] {MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                    button.dispatchEvent(new MouseEvent(button, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
                }
            }
        });
        return ProgramFixture.window(type);
    }

    static ProfileDialog openProfiles() throws Exception {
        return openFromMainWindow("profilesButton", ProfileDialog.class);
    }

    /** The tray's status button in the main window. */
    static TrayStatusButton trayButton(Tray.TrayNo no) {
        for (TrayStatusButton b : all(MainWindow.getInstance(), TrayStatusButton.class)) {
            if (b.getTrayNo() == no) {
                return b;
            }
        }
        return null;
    }

    static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, text);
    }

    /** Waits for the showing popup with that short text. */
    static PopupDialog popup(final String shortText) throws Exception {
        final PopupDialog[] found = new PopupDialog[1];
        ProgramFixture.waitFor(shortText, new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows()) {
                    if (w instanceof PopupDialog && w.isShowing() && find((Container) w, JTextArea.class, shortText) != null) {
                        found[0] = (PopupDialog) w;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Sets a spinner's value as its editor does when the typed text is taken. */
    static void setValue(final JSpinner spinner, final Object value) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                spinner.setValue(value);
            }
        });
    }

    /** A private field of a window or panel (a component the user sees but no text names). */
    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static Object field(Object owner, String name) throws Exception {
        return field(owner, owner.getClass(), name);
    }

    static <T> java.util.List<T> all(Container root, Class<T> type) {
        java.util.List<T> list = new java.util.ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                list.add(type.cast(c));
            }
            if (c instanceof Container) {
                list.addAll(all((Container) c, type));
            }
        }
        return list;
    }
}

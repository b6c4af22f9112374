package ui.view.product.profiles;

import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.press;
import static ui.view.ProgramFixture.window;

import java.awt.Container;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;

/** Ways to reach and operate the profile windows, shared by the profile job tests. */
final class ProfileJobs {
    /**
     * Static helpers only, so this class has no instances.
     */
    private ProfileJobs() {
    }

    /**
     * Presses the main window's component by its name and waits for the profile window.
     */
    static ProfileDialog openProfiles() throws Exception {
        press("MainWindow_profilesLabel");
        return window(ProfileDialog.class);
    }

    static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class, text);
    }

    /** Sets a spinner's value as its editor does when the typed text is taken. */
    static void setValue(final JSpinner spinner, final Object value) throws Exception {
        // The value is set on the event dispatch thread, as Swing components expect.
        onEdt(new Runnable() {
            public void run() {
                spinner.setValue(value);
            }
        });
    }

    /** A private field of a window or panel (a component the user sees but no text names). */
    static Object field(Object owner, Class<?> type, String name) throws Exception {
        // Only fields declared by type itself are found, not inherited ones, otherwise
        // NoSuchFieldException is thrown. setAccessible is what allows a private field to be read.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Works only when the field is declared on the owner's runtime class, not on a superclass.
     */
    static Object field(Object owner, String name) throws Exception {
        return field(owner, owner.getClass(), name);
    }
}

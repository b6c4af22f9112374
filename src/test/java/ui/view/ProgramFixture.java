package ui.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import standin.printer.PrinterStandIn;
import ui.model.Model;
import ui.model.ModelState;
import ui.model.Tray;
import ui.view.product.MainWindow;
import ui.view.product.core.components.ToggleIconButton;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.dashboard.traystatus.TrayStatusButton;
import ui.view.product.popup.PopupDialog;

/**
 * For job tests: the printer stand-in on a free port, a new data folder, and the program started
 * by ProductLauncher.main as a user starts it; then ways to find and operate its windows.
 */
public class ProgramFixture {
    public final int port;
    public final File dataDir;
    public PrinterStandIn printer;

    public ProgramFixture() throws Exception {
        // Port 0 lets the system pick a free port. The socket is closed so the printer can bind to
        // that port.
        ServerSocket s = new ServerSocket(0);
        port = s.getLocalPort();
        s.close();
        // createTempFile gives a name nobody else has. It is deleted and made again as a folder.
        dataDir = File.createTempFile("ui-data", "");
        dataDir.delete();
        dataDir.mkdir();
        // Set here, before start(), so ProductLauncher.main reads them. A new fixture replaces the
        // values of the last one.
        System.setProperty("ui.model.port", String.valueOf(port));
        System.setProperty("ui.model.dataDir", dataDir.getPath());
    }

    /** Starts the stand-in and the program, and waits for the main window with the model READY. */
    public ProgramFixture start() throws Exception {
        // A path relative to the working folder.
        return start(new File("stubs/standin/printer/printer.properties"));
    }

    /** As start(), with the stand-in's machine configuration read from the given file. */
    /** A properties file as it is stored. */
    public static Properties loadProperties(File file) throws IOException {
        Properties p = new Properties();
        // The stream is closed even when load throws.
        InputStream in = new FileInputStream(file);
        try {
            p.load(in);
        } finally {
            in.close();
        }
        return p;
    }

    /** The stand-in's printer.properties with keys changed (key, value, ...), written to the data folder. */
    public File printerProperties(String... keysAndValues) throws IOException {
        Properties config = loadProperties(new File("stubs/standin/printer/printer.properties"));
        // Pairs of key and value: ("a", "1", "b", "2") sets a=1 and b=2. An odd count throws on
        // the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            config.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        File file = new File(dataDir, "printer.properties");
        FileOutputStream out = new FileOutputStream(file);
        config.store(out, null);
        out.close();
        return file;
    }

    public ProgramFixture start(File printerProperties) throws Exception {
        // The printer starts before the program, so the program's first connection finds it.
        printer = PrinterStandIn.start(port, printerProperties);
        ProductLauncher.main(new String[0]);
        // READY alone is not enough: the main window must also be showing.
        waitFor("main window", new Callable<Boolean>() {
            public Boolean call() {
                return Model.getInstance().getModelState() == ModelState.READY
                        && MainWindow.getInstance().isShowing();
            }
        });
        return this;
    }

    /** Polls the condition for up to 20 seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Checks every 50 ms for 20000 ms. A null or false result keeps waiting, and an exception
        // from the condition ends the wait.
        long end = System.currentTimeMillis() + 20000;
        while (!Boolean.TRUE.equals(condition.call())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
        settle();
    }

    /** Lets the event thread run what is queued: the view's listeners and MDialog's closing run on later events. */
    public static void settle() throws Exception {
        // Each empty task runs after the events queued before it, and three rounds also cover
        // events those events queue. invokeAndWait throws when called on the event thread itself.
        for (int i = 0; i < 3; i++) {
            onEdt(new Runnable() {
                public void run() {
                }
            });
        }
    }

    /** Runs on the event thread and waits for it. */
    public static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /** Clicks later on the event thread: for buttons that open a modal window. */
    public static void clickLater(final AbstractButton button) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick(0);
            }
        });
    }

    /** Clicks on the event thread and waits for the click to be handled. */
    public static void click(final AbstractButton button) throws Exception {
        // Blocks until the click is handled, so it must not be used for a button that opens a
        // modal window.
        onEdt(new Runnable() {
            public void run() {
                button.doClick(0);
            }
        });
    }

    /** Waits for a showing window of the type and returns it. */
    public static <T extends Window> T window(final Class<T> type) throws Exception {
        waitFor(type.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return showing(type, null) != null;
            }
        });
        return type.cast(showing(type, null));
    }

    /** Waits until no window of the type shows. */
    public static void closed(final Class<? extends Window> type) throws Exception {
        waitFor(type.getSimpleName() + " closed", new Callable<Boolean>() {
            public Boolean call() {
                return showing(type, null) == null;
            }
        });
    }

    /** Waits until the window has closed (MDialog closes on a later event). */
    public static void gone(final Window w) throws Exception {
        waitFor("closed " + w.getClass().getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                return !w.isShowing();
            }
        });
    }

    /** Waits for the showing popup with that text (e.g. its short text) and returns it. */
    public static PopupDialog popup(final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            public Boolean call() {
                return showing(PopupDialog.class, text) != null;
            }
        });
        return (PopupDialog) showing(PopupDialog.class, text);
    }

    /** The first showing window of the type, with a text component showing the text (null for any). */
    private static Window showing(Class<?> type, String text) {
        for (Window w : Window.getWindows()) {
            // The text must be in a JTextComponent; labels and buttons don't count here.
            if (type.isInstance(w) && w.isShowing() && (text == null || find(w, JTextComponent.class, text) != null)) {
                return w;
            }
        }
        return null;
    }

    /** The text of the string id in the current language. */
    public static String msg(String id) {
        return new ResourceMString(id).getString();
    }

    /** Presses (later: it may open a modal window) the round main-window button beside the label of the id. */
    public static void press(String labelId) throws Exception {
        settle();
        // The text belongs to a button beside the round one; the round one is the ToggleIconButton
        // in the same parent at the same y.
        final AbstractButton label = find(MainWindow.getInstance(), AbstractButton.class, msg(labelId));
        for (final Component c : label.getParent().getComponents()) {
            if (c instanceof ToggleIconButton && c.getY() == label.getY()) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        // Entered, pressed and released, in that order, with button 1 at (0, 0).
                        for (int id : new int[] {MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                            c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
                        }
                    }
                });
            }
        }
    }

    /** Clicks (later) the tray's status button on the main window, which opens its properties. */
    public static void openTray(Tray.TrayNo no) throws Exception {
        settle();
        // Searches hidden buttons too, and clicks every button of that tray.
        for (TrayStatusButton b : all(MainWindow.getInstance(), TrayStatusButton.class)) {
            if (b.getTrayNo() == no) {
                clickLater(b);
            }
        }
    }

    /** Every component of the type under root, in the order they were added. */
    public static <T> List<T> all(Container root, Class<T> type) {
        // Depth first, each parent before its children. It also looks inside matches, unlike find.
        List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    /** The button under root showing the string of the id, at the place of that id if it has one. */
    public static AbstractButton button(Container root, String id) {
        return button(root, id, id);
    }

    /** The button under root showing the string of the id (null for any), at the place of the position id if it has one. */
    public static AbstractButton button(Container root, String id, String at) {
        // When the position id has no position resource, a button at any location matches.
        ResourcePosition place = new ResourcePosition(at);
        for (AbstractButton b : all(root, AbstractButton.class)) {
            if ((id == null || msg(id).equals(b.getText()))
                    && (!place.isFoundResource() || b.getLocation().equals(place.getLocation()))) {
                return b;
            }
        }
        // Throws instead of returning null, so a missing button fails at once.
        throw new AssertionError("no button " + id + " at " + at + " in " + root);
    }

    /**
     * The first component of the type under root whose text (button, label, text field) or name
     * equals the given one; null for any.
     */
    public static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            // Depth first; null text takes the first component of the type, and a match on
            // getName() also counts.
            if (type.isInstance(c) && (text == null || text.equals(textOf(c)) || text.equals(c.getName()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T inner = find((Container) c, type, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Any other component gives null, so it can match only by name.
     */
    private static String textOf(Component c) {
        if (c instanceof AbstractButton) {
            return ((AbstractButton) c).getText();
        } else if (c instanceof JLabel) {
            return ((JLabel) c).getText();
        } else if (c instanceof JTextComponent) {
            return ((JTextComponent) c).getText();
        }
        return null;
    }
}

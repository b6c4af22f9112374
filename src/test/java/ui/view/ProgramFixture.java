package ui.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import standin.printer.PrinterStandIn;
import ui.model.Model;
import ui.model.ModelState;
import ui.view.product.MainWindow;

/**
 * For job tests: the printer stand-in on a free port, a new data folder, and the program started
 * by ProductLauncher.main as a user starts it; then ways to find and operate its windows.
 */
public class ProgramFixture {
    public final int port;
    public final File dataDir;
    public PrinterStandIn printer;

    public ProgramFixture() throws Exception {
        ServerSocket s = new ServerSocket(0);
        port = s.getLocalPort();
        s.close();
        dataDir = Files.createTempDirectory("ui-data").toFile();
        System.setProperty("ui.model.port", String.valueOf(port));
        System.setProperty("ui.model.dataDir", dataDir.getPath());
    }

    /** Starts the stand-in and the program, and waits for the main window with the model READY. */
    public ProgramFixture start() throws Exception {
        return start(new File("stubs/standin/printer/printer.properties"));
    }

    /** As start(), with the stand-in's machine configuration read from the given file. */
    public ProgramFixture start(File printerProperties) throws Exception {
        printer = PrinterStandIn.start(port, printerProperties);
        ProductLauncher.main(new String[0]);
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
        long end = System.currentTimeMillis() + 20000;
        while (!Boolean.TRUE.equals(condition.call())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
        onEdt(new Runnable() {
            public void run() {
            }
        });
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
        onEdt(new Runnable() {
            public void run() {
                button.doClick(0);
            }
        });
    }

    /** Waits for a showing window of the type and returns it. */
    public static <T extends Window> T window(final Class<T> type) throws Exception {
        final Window[] found = new Window[1];
        waitFor(type.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing()) {
                        found[0] = w;
                        return true;
                    }
                }
                return false;
            }
        });
        return type.cast(found[0]);
    }

    /**
     * The first component of the type under root whose text (button, label, text field) or name
     * equals the given one; null for any.
     */
    public static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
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

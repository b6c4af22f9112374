package ui.view.product.stock;

import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.window;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import ui.model.Model;
import ui.model.Stock;
import ui.model.Tray.TrayNo;
import ui.model.WriteableStock;
import ui.view.ProgramFixture;
import ui.view.product.MainWindow;
import ui.view.product.dashboard.traystatus.TrayStatusButton;
import ui.view.product.trayproperties.TrayProperties;

/** Steps shared by the stock job tests: open the dialogs as a user does, fill fields. */
final class StockJobSteps {
    private StockJobSteps() {
    }

    /** Every component of the type under root, in the order they were added. */
    static <T extends Component> List<T> all(Container root, Class<T> type) {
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

    /** Clicks Tray 1 on the main window, then New Stock in its properties. */
    static CreateNewStockDialog openNewStock() throws Exception {
        for (TrayStatusButton b : all(MainWindow.getInstance(), TrayStatusButton.class)) {
            if (b.getTrayNo() == TrayNo.TRAY1) {
                clickLater(b);
            }
        }
        clickLater(find(window(TrayProperties.class), AbstractButton.class, "New Stock..."));
        return window(CreateNewStockDialog.class);
    }

    /** Clicks Stock Library on the main window (a round button pressed through its label). */
    static ManageStockLibraryDialog openLibrary() throws Exception {
        final Component label = find(MainWindow.getInstance(), AbstractButton.class, "Stock Library");
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                    label.dispatchEvent(new MouseEvent(label, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
                }
            }
        });
        return window(ManageStockLibraryDialog.class);
    }

    /** Writes a library stock through the model, as a stock made earlier. */
    static void libraryStock(String name, int weight) throws Exception {
        WriteableStock s = Model.getInstance().getStockFileManager().createStock();
        s.setFileName(name);
        s.setPaperWeight(weight);
        s.write();
    }

    /** The last button under root with the text (the library has two Copy and Properties). */
    static AbstractButton lastButton(Container root, String text) {
        AbstractButton last = null;
        for (AbstractButton b : all(root, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                last = b;
            }
        }
        return last;
    }

    static void type(final JTextComponent field, final String text) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
    }

    static void set(final JSpinner spinner, final Object value) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                spinner.setValue(value);
            }
        });
    }

    /** Picks the last item of a combo, "Custom...", which opens its dialog later. */
    static void pickLast(final JComboBox combo) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                combo.setSelectedIndex(combo.getItemCount() - 1);
            }
        });
    }

    /** Names the stock, presses OK, closes the tray dialog and returns the stored stock. */
    static Stock save(CreateNewStockDialog d, String name) throws Exception {
        type(d.nameTextField, name);
        click(d.okButton);
        closeAll();
        return Model.getInstance().getStockFileManager().getStock(name);
    }

    /** Closes the windows left open (popups, stock dialog, tray dialog). */
    static void closeAll() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                MainWindow.getInstance().disposeAllChildWindows();
            }
        });
    }

    static void start() throws Exception {
        new ProgramFixture().start();
    }
}

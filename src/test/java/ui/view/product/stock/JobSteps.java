package ui.view.product.stock;

import static ui.view.ProgramFixture.*;

import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import ui.model.Model;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteableStock;
import ui.view.ProgramFixture;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.trayproperties.TrayProperties;

/** Steps a user takes in the stock and tray windows, shared by the job tests. */
public final class JobSteps {
    private JobSteps() {
    }

    static void start() throws Exception {
        // Starts with the fixture's default printer properties, unlike tests that pass their own.
        new ProgramFixture().start();
    }

    /** Clicks Tray 1 on the main window, then New Stock in its properties. */
    static CreateNewStockDialog openNewStock() throws Exception {
        // Always Tray 1, so a stock saved from this dialog also becomes Tray 1's stock.
        openTray(Tray.TrayNo.TRAY1);
        // Clicked later since the stock dialog is then awaited with window().
        clickLater(find(window(TrayProperties.class), AbstractButton.class, "New Stock..."));
        return window(CreateNewStockDialog.class);
    }

    /** Presses Stock Library on the main window. */
    static ManageStockLibraryDialog openLibrary() throws Exception {
        press("MainWindow_stockLibraryLabel");
        return window(ManageStockLibraryDialog.class);
    }

    /** Writes a library stock (comment "for " and the name) through the model, as a stock made earlier. */
    static void libraryStock(String name, int weight) throws Exception {
        // Written through the model, not the windows, so the stock exists before any window opens.
        // Tests check the "for " comment to follow copies and renames.
        WriteableStock s = Model.getInstance().getStockFileManager().createStock();
        s.setFileName(name);
        s.setComment("for " + name);
        s.setPaperWeight(weight);
        s.write();
    }

    /** Writes a library stock, opens the library and selects the stock in it. */
    static ManageStockLibraryDialog openLibraryAt(String name, int weight) throws Exception {
        libraryStock(name, weight);
        ManageStockLibraryDialog d = openLibrary();
        // Selects in the library panel, not in the master list panel.
        select(find(d, StockLibraryPanel.class, null), name);
        return d;
    }

    /** Picks a master stock list in the combo box as a user does: open, choose, close. */
    public static void chooseList(final Container root, final String name) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                JComboBox box = find(root, JComboBox.class, null);
                box.showPopup();
                for (int i = 0; i < box.getItemCount(); i++) {
                    if (name.equals(box.getItemAt(i).toString())) {
                        // With duplicate names the last match stays selected. With no match the
                        // selection is left as it was.
                        box.setSelectedIndex(i);
                    }
                }
                box.hidePopup();
            }
        });
    }

    /** Selects the row named so in the showing table under root. */
    public static void select(final Container root, final String name) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                // Throws NullPointerException if no table under root is showing.
                JTable table = showingTable(root);
                for (int r = 0; r < table.getRowCount(); r++) {
                    if (name.equals(cell(table, r))) {
                        // This replaces any earlier selection, so with duplicate names the last
                        // row wins.
                        table.setRowSelectionInterval(r, r);
                    }
                }
            }
        });
    }

    /** The names shown in the first column of the showing table under root, top to bottom. */
    public static String names(Container root) {
        JTable table = showingTable(root);
        StringBuilder b = new StringBuilder();
        for (int r = 0; r < table.getRowCount(); r++) {
            // Rows "A" and "B" give "A,B". An empty table gives "".
            b.append(b.length() > 0 ? "," : "").append(cell(table, r));
        }
        return b.toString();
    }

    private static String cell(JTable table, int row) {
        Object v = table.getValueAt(row, 0);
        // MString cells give their text. A null cell gives "null".
        return v instanceof MString ? ((MString) v).getString() : String.valueOf(v);
    }

    private static JTable showingTable(Container root) {
        // The first showing table in the order all() returns. Null if none shows.
        for (JTable t : all(root, JTable.class)) {
            if (t.isShowing()) {
                return t;
            }
        }
        return null;
    }

    /** Types the text into the field under root that now shows the given text ("" for empty). */
    public static void type(Container root, String shown, String text) throws Exception {
        // The field is found by its current text, so tests can pass a generated default name or ""
        // for an empty search field.
        type(find(root, JTextComponent.class, shown), text);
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

    /** Waits for the popup of the id (e.g. "PopupDialog_023") and returns its first button (Yes, Close). */
    public static AbstractButton yes(String id) throws Exception {
        // The popup is found by the text of the id's "ShortString" message. The button is found by
        // its component name.
        return button(popup(msg(id + "ShortString")), null, "PopupDialog_yesButton");
    }

    /** The last button under root with the text (the library has two Copy and Properties). */
    static AbstractButton lastButton(Container root, String text) {
        // Null if no button has the text.
        AbstractButton last = null;
        for (AbstractButton b : all(root, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                last = b;
            }
        }
        return last;
    }

    /** Picks the last item of a combo, "Custom...", which opens its dialog later. */
    static void pickLast(final JComboBox combo) {
        // invokeLater, not onEdt, so the caller is not held while the custom dialog opens. The
        // "Custom..." item must be last.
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
        // The windows are closed before the stock is read back from the model.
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
}

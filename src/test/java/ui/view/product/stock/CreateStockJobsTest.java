package ui.view.product.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.window;
import static ui.view.product.stock.StockJobSteps.lastButton;
import static ui.view.product.stock.StockJobSteps.libraryStock;
import static ui.view.product.stock.StockJobSteps.openLibrary;
import static ui.view.product.stock.StockJobSteps.openNewStock;
import static ui.view.product.stock.StockJobSteps.set;
import static ui.view.product.stock.StockJobSteps.type;

import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.Model;
import ui.model.Stock;
import ui.model.Tray.TrayNo;
import ui.view.product.popup.PopupDialog;
import ui.view.product.trayproperties.TrayPropertiesManager;

/** S3: a new stock from a tray, a copy and an edit of a library stock; empty and taken names. */
public class CreateStockJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        StockJobSteps.start();
    }

    @Test
    public void createsAStockFromATray() throws Exception {
        CreateNewStockDialog d = openNewStock();
        type(d.nameTextField, "Tray Stock");
        set(d.weightSpinner, 120.0);
        click(d.okButton);
        assertEquals(120, stock("Tray Stock").getPaperWeight());
        assertEquals("Tray Stock", TrayPropertiesManager.getInstance().getTrayProperties(TrayNo.TRAY1)
                .getWriteableTray().getStock().getFileName());
        StockJobSteps.closeAll();
    }

    @Test
    public void copiesALibraryStock() throws Exception {
        libraryStock("Copy Source", 150);
        ManageStockLibraryDialog lib = openLibrary();
        select(lib, "Copy Source");
        clickLater(lastButton(lib, "Copy..."));
        PrinterStockPropertyDialog d = window(PrinterStockPropertyDialog.class);
        String name = d.nameTextField.getText();
        click(d.okButton);
        assertEquals(150, stock(name).getPaperWeight());
        assertEquals(150, stock("Copy Source").getPaperWeight());
        click(lastButton(lib, "Close"));
    }

    @Test
    public void editsALibraryStock() throws Exception {
        libraryStock("Edited", 100);
        ManageStockLibraryDialog lib = openLibrary();
        select(lib, "Edited");
        clickLater(lastButton(lib, "Properties..."));
        PrinterStockPropertyEditDialog d = window(PrinterStockPropertyEditDialog.class);
        set(d.weightSpinner, 200.0);
        click(d.okButton);
        assertEquals(200, stock("Edited").getPaperWeight());
        click(lastButton(lib, "Close"));
    }

    @Test
    public void refusesAnEmptyName() throws Exception {
        CreateNewStockDialog d = openNewStock();
        type(d.nameTextField, "");
        clickLater(d.okButton);
        assertNotNull(find(window(PopupDialog.class), JTextComponent.class, "Enter a stock name."));
        StockJobSteps.closeAll();
    }

    @Test
    public void refusesATakenName() throws Exception {
        libraryStock("Taken", 90);
        CreateNewStockDialog d = openNewStock();
        type(d.nameTextField, "Taken");
        set(d.weightSpinner, 250.0);
        clickLater(d.okButton);
        assertNotNull(find(window(PopupDialog.class), JTextComponent.class, "This stock name already exists."));
        StockJobSteps.closeAll();
        assertEquals(90, stock("Taken").getPaperWeight());
    }

    /** Selects the library row showing the name. */
    private static void select(final ManageStockLibraryDialog lib, final String name) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                JTable t = find(lib, StockLibraryPanel.class, null).getCurrentStockListTable();
                for (int r = 0; r < t.getRowCount(); r++) {
                    for (int c = 0; c < t.getColumnCount(); c++) {
                        if (name.equals(String.valueOf(t.getValueAt(r, c)))) {
                            t.setRowSelectionInterval(r, r);
                        }
                    }
                }
            }
        });
    }

    private static Stock stock(String name) throws Exception {
        return Model.getInstance().getStockFileManager().getStock(name);
    }
}

/*
 * Drives the new stock dialog opened from tray 1, then checks what the stock file manager and the
 * tray hold. A valid name and weight create the stock and put it in tray 1. An empty or already
 * used name brings up a popup, and a taken name leaves the existing stock's weight unchanged.
 * Every test ends with closeAll, so the next one starts with no stock or tray dialog open.
 */
package ui.view.product.stock;

import static org.junit.Assert.assertEquals;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.popup;
import static ui.view.product.stock.JobSteps.libraryStock;
import static ui.view.product.stock.JobSteps.openNewStock;
import static ui.view.product.stock.JobSteps.set;
import static ui.view.product.stock.JobSteps.type;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.Model;
import ui.model.Stock;
import ui.model.Tray.TrayNo;
import ui.view.product.trayproperties.TrayPropertiesManager;

/** A new stock from a tray, a copy and an edit of a library stock; empty and taken names. */
public class CreateStockJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        JobSteps.start();
    }

    @Test
    public void createsAStockFromATray() throws Exception {
        CreateNewStockDialog d = openNewStock();
        type(d.nameTextField, "Tray Stock");
        set(d.weightSpinner, 120.0);
        click(d.okButton);
        // The weight 120.0, set as a double, is stored as 120.
        assertEquals(120, stock("Tray Stock").getPaperWeight());
        // The new stock is also assigned to tray 1, the tray the dialog was opened from.
        assertEquals("Tray Stock", TrayPropertiesManager.getInstance().getTrayProperties(TrayNo.TRAY1)
                .getWriteableTray().getStock().getFileName());
        JobSteps.closeAll();
    }

    @Test
    public void refusesAnEmptyName() throws Exception {
        CreateNewStockDialog d = openNewStock();
        type(d.nameTextField, "");
        clickLater(d.okButton);
        popup("Enter a stock name.");
        JobSteps.closeAll();
    }

    @Test
    public void refusesATakenName() throws Exception {
        libraryStock("Taken", 90);
        CreateNewStockDialog d = openNewStock();
        type(d.nameTextField, "Taken");
        set(d.weightSpinner, 250.0);
        clickLater(d.okButton);
        popup("This stock name already exists.");
        JobSteps.closeAll();
        // The 250 set in the refused dialog must not reach the library stock, which keeps the 90
        // written by libraryStock.
        assertEquals(90, stock("Taken").getPaperWeight());
    }

    private static Stock stock(String name) throws Exception {
        return Model.getInstance().getStockFileManager().getStock(name);
    }
}

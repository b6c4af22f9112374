/*
 * Drives the Stock Library window from the main window and checks each action against the stock
 * file manager, tray settings and stored sort type. Tests that need a library stock write it first
 * through the model, then open the library and select it. Buttons that open a dialog or popup are
 * pressed with clickLater, and the window is then awaited. Changes to stocks are awaited through
 * waitForStock. One started program and the shared stocks manager serve every test, so each test
 * uses its own stock names, and each closes the library before ending.
 */
package ui.view.product.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.view.DashboardSteps.storedTraySetting;
import static ui.view.ProgramFixture.button;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.waitFor;
import static ui.view.ProgramFixture.window;
import static ui.view.product.stock.JobSteps.chooseList;
import static ui.view.product.stock.JobSteps.libraryStock;
import static ui.view.product.stock.JobSteps.names;
import static ui.view.product.stock.JobSteps.openLibrary;
import static ui.view.product.stock.JobSteps.openLibraryAt;
import static ui.view.product.stock.JobSteps.select;
import static ui.view.product.stock.JobSteps.type;
import static ui.view.product.stock.JobSteps.yes;

import java.util.concurrent.Callable;

import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.Model;
import ui.model.PaperSize;
import ui.model.StockFileManager;
import ui.model.StockTableColumnInfo;
import ui.model.Tray;
import ui.model.WriteableTray;
import ui.view.ProgramFixture;
import ui.view.product.core.translationlayer.stock.RMLUtils;

/** The Stock Library window opened from the main window, and its checks. */
public class StockLibraryJobsTest {
    /**
     * The stock file manager, fetched once after the program starts; every check on stocks here
     * reads it.
     */
    private static StockFileManager stocks;

    @BeforeClass
    public static void start() throws Exception {
        new ProgramFixture().start();
        stocks = Model.getInstance().getStockFileManager();
    }

    /**
     * Presses the library's close button, found by its name string.
     */
    private static void close(ManageStockLibraryDialog d) throws Exception {
        click(button(d, "ManageStockLibraryDialog_closeButton"));
    }

    private static StockLibraryPanel library(ManageStockLibraryDialog d) {
        return find(d, StockLibraryPanel.class, null);
    }

    /**
     * Waits through waitFor until the manager's containsIncludingTemporaryStock answer for name
     * equals present; passing false waits for the stock to go.
     */
    private static void waitForStock(final String name, final boolean present) throws Exception {
        waitFor(name, new Callable<Boolean>() {
            public Boolean call() {
                return stocks.containsIncludingTemporaryStock(name) == present;
            }
        });
    }

    @Test
    public void addsAStockFromAMasterList() throws Exception {
        ManageStockLibraryDialog d = openLibrary();
        RMLPanel rml = find(d, RMLPanel.class, null);
        // The master list is chosen as a user would, opening and closing the combo popup, before a
        // row in its table is selected.
        chooseList(rml, "Office Papers");
        select(rml, "Plain A3 80");
        click(button(d, "ManageStockLibraryDialog_addStockButton"));
        // The added stock keeps the A3 size of the master list entry.
        assertEquals(PaperSize.PAPERSIZE_A3, stocks.getStock("Plain A3 80").getPaperSize());
        assertTrue(names(library(d)).contains("Plain A3 80"));
        close(d);
    }

    @Test
    public void showsAMasterListStockReadOnly() throws Exception {
        ManageStockLibraryDialog d = openLibrary();
        RMLPanel rml = find(d, RMLPanel.class, null);
        chooseList(rml, "Office Papers");
        select(rml, "Recycled A4 80");
        clickLater(button(d, "ManageStockLibraryDialog_propertiesRMLButton"));
        RMLStockPropertyDialog p = window(RMLStockPropertyDialog.class);
        // The name field of a master list stock, found by the text it shows, is disabled.
        assertFalse(find(p, JTextComponent.class, "Recycled A4 80").isEnabled());
        click(button(p, "CreateNewStockDialog_closeButton"));
        close(d);
    }

    @Test
    public void copiesALibraryStock() throws Exception {
        // The expected copy name comes from generateNewFileName with the prefix "Custom Stock "
        // before the copy exists. The assertion below passes only if the copy gets that name.
        String copy = stocks.generateNewFileName("Custom Stock ", null);
        ManageStockLibraryDialog d = openLibraryAt("Copy Source", 80);
        clickLater(button(d, "ManageStockLibraryDialog_copyStockButton"));
        click(button(window(PrinterStockPropertyDialog.class), "CreateNewStockDialog_okButton"));
        waitForStock(copy, true);
        // The copy carries the source's comment, "for Copy Source", written by libraryStock.
        assertEquals("for Copy Source", stocks.getStock(copy).getComment());
        close(d);
    }

    @Test
    public void createsANewStock() throws Exception {
        // The generated name is the text the new stock dialog is expected to show in its name
        // field, which type then replaces with Made Here.
        String name = stocks.generateNewFileName("Custom Stock ", null);
        ManageStockLibraryDialog d = openLibrary();
        clickLater(button(d, "ManageStockLibraryDialog_createNewButton"));
        RMLCreateNewStockDialog c = window(RMLCreateNewStockDialog.class);
        type(c, name, "Made Here");
        click(button(c, "CreateNewStockDialog_okButton"));
        waitForStock("Made Here", true);
        close(d);
    }

    @Test
    public void editsAndRenamesALibraryStock() throws Exception {
        ManageStockLibraryDialog d = openLibraryAt("Edit Me", 80);
        clickLater(button(d, "ManageStockLibraryDialog_propertiesStockButton"));
        PrinterStockPropertyEditDialog e = window(PrinterStockPropertyEditDialog.class);
        // The name field is found by the text it shows, Edit Me, and set to Edited.
        type(e, "Edit Me", "Edited");
        click(button(e, "CreateNewStockDialog_okButton"));
        // Waits for the old name to go; the comment check then shows that the renamed stock kept
        // its data.
        waitForStock("Edit Me", false);
        assertEquals("for Edit Me", stocks.getStock("Edited").getComment());
        close(d);
    }

    @Test
    public void removesAStockAfterAsking() throws Exception {
        ManageStockLibraryDialog d = openLibraryAt("Remove Me", 80);
        clickLater(button(d, "ManageStockLibraryDialog_removeButton"));
        // This removal is confirmed through popup PopupDialog_004, while the stock held by a tray
        // below brings PopupDialog_005.
        click(yes("PopupDialog_004"));
        waitForStock("Remove Me", false);
        assertFalse(names(library(d)).contains("Remove Me"));
        close(d);
    }

    @Test
    public void removesAStockHeldByATrayWhichTakesItsDefault() throws Exception {
        libraryStock("In Tray 2", 80);
        // The stock is put in tray 2 through a writeable tray that is written and then destroyed,
        // all before the library opens.
        WriteableTray tray = Model.getInstance().getIOT().getTray(Tray.TrayNo.TRAY2).createWriteableTray(null);
        tray.setStock(stocks.getStock("In Tray 2"));
        tray.write();
        tray.destroy();
        ManageStockLibraryDialog d = openLibrary();
        select(library(d), "In Tray 2");
        clickLater(button(d, "ManageStockLibraryDialog_removeButton"));
        click(yes("PopupDialog_005"));
        waitForStock("In Tray 2", false);
        // After removal, the tray's stored stock setting reads Default TRAY2.
        assertEquals("Default TRAY2", storedTraySetting(Tray.TrayNo.TRAY2, "stock"));
        close(d);
    }

    @Test
    public void movesAStockToTheTop() throws Exception {
        ManageStockLibraryDialog d = openLibraryAt("Bottom One", 80);
        StockLibraryPanel lib = library(d);
        // This button is matched with null text and the name given, as in yes.
        click(button(lib, null, "ManageStockLibraryDialog_moveTopButton-Rect"));
        // Both the manager's list and the shown table must have the moved stock first.
        assertEquals("Bottom One", stocks.getStockList().get(0).getFileName());
        assertTrue(names(lib).startsWith("Bottom One,"));
        close(d);
    }

    @Test
    public void searchesTheLibrary() throws Exception {
        libraryStock("Findable", 80);
        ManageStockLibraryDialog d = openLibrary();
        StockLibraryPanel lib = library(d);
        // The search field is the one showing empty text. The mixed case findABLE still finds
        // Findable, and the table then lists only that stock.
        type(lib, "", "findABLE");
        click(button(lib, "StockLibraryPanel_stockLibrarySearchButton"));
        assertEquals("Findable", names(lib));
        close(d);
    }

    @Test
    public void sortsByColumnUntilTheDefaultLayout() throws Exception {
        // The name is chosen to come first when sorted by name, so after Use Columns it is
        // expected at the top.
        libraryStock("Aaa First By Name", 80);
        ManageStockLibraryDialog d = openLibrary();
        StockLibraryPanel lib = library(d);
        click(button(lib, "StockLibraryPanel_useColumnsRadioButton"));
        assertTrue(names(lib).startsWith("Aaa First By Name,"));
        close(d);
        // The sort choice is stored by the time the window closes, and the reopened window shows
        // it still selected.
        assertEquals(StockTableColumnInfo.SortType.USE_COLUMNS, RMLUtils.getStockOnManageStockListSortType());
        d = openLibrary();
        lib = library(d);
        assertTrue(button(lib, "StockLibraryPanel_useColumnsRadioButton").isSelected());
        // Default layout switches the sort back to manual, which is also stored by the time the
        // window closes.
        click(button(d, "ManageStockLibraryDialog_defaultLayoutStockButton"));
        assertTrue(button(lib, "StockLibraryPanel_manuallyRadioButton").isSelected());
        close(d);
        assertEquals(StockTableColumnInfo.SortType.SORT_MANUALLY, RMLUtils.getStockOnManageStockListSortType());
    }
}

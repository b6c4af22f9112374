package ui.view.product.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.waitFor;
import static ui.view.ProgramFixture.window;
import static ui.view.product.stock.JobSteps.button;
import static ui.view.product.stock.JobSteps.chooseList;
import static ui.view.product.stock.JobSteps.names;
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
import ui.model.WriteableStock;
import ui.model.WriteableTray;
import ui.view.ProgramFixture;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.translationlayer.stock.RMLUtils;

/** S1: the Stock Library window opened from the main window, and its checks. */
public class StockLibraryJobsTest {
    private static StockFileManager stocks;

    @BeforeClass
    public static void start() throws Exception {
        new ProgramFixture().start();
        stocks = Model.getInstance().getStockFileManager();
    }

    private static ManageStockLibraryDialog open() throws Exception {
        JobSteps.openFromMainWindow("MainWindow_stockLibraryLabel");
        return window(ManageStockLibraryDialog.class);
    }

    private static StockLibraryPanel library(ManageStockLibraryDialog d) {
        return find(d, StockLibraryPanel.class, null);
    }

    private static void store(String name) throws Exception {
        WriteableStock s = stocks.createStock();
        s.setFileName(name);
        s.setComment("for " + name);
        s.write();
    }

    private static void waitForStock(final String name, final boolean present) throws Exception {
        waitFor(name, new Callable<Boolean>() {
            public Boolean call() {
                return stocks.containsIncludingTemporaryStock(name) == present;
            }
        });
    }

    @Test
    public void addsAStockFromAMasterList() throws Exception {
        ManageStockLibraryDialog d = open();
        RMLPanel rml = find(d, RMLPanel.class, null);
        chooseList(rml, "Office Papers");
        select(rml, "Plain A3 80");
        click(button(d, "ManageStockLibraryDialog_addStockButton"));
        assertEquals(PaperSize.PAPERSIZE_A3, stocks.getStock("Plain A3 80").getPaperSize());
        assertTrue(names(library(d)).contains("Plain A3 80"));
        click(button(d, "ManageStockLibraryDialog_closeButton"));
    }

    @Test
    public void showsAMasterListStockReadOnly() throws Exception {
        ManageStockLibraryDialog d = open();
        RMLPanel rml = find(d, RMLPanel.class, null);
        chooseList(rml, "Office Papers");
        select(rml, "Recycled A4 80");
        clickLater(button(d, "ManageStockLibraryDialog_propertiesRMLButton"));
        RMLStockPropertyDialog p = window(RMLStockPropertyDialog.class);
        assertFalse(find(p, JTextComponent.class, "Recycled A4 80").isEnabled());
        click(button(p, "CreateNewStockDialog_closeButton"));
        click(button(d, "ManageStockLibraryDialog_closeButton"));
    }

    @Test
    public void copiesALibraryStock() throws Exception {
        store("Copy Source");
        String copy = stocks.generateNewFileName("Custom Stock ", null);
        ManageStockLibraryDialog d = open();
        select(library(d), "Copy Source");
        clickLater(button(d, "ManageStockLibraryDialog_copyStockButton"));
        click(button(window(PrinterStockPropertyDialog.class), "CreateNewStockDialog_okButton"));
        waitForStock(copy, true);
        assertEquals("for Copy Source", stocks.getStock(copy).getComment());
        click(button(d, "ManageStockLibraryDialog_closeButton"));
    }

    @Test
    public void createsANewStock() throws Exception {
        String name = stocks.generateNewFileName("Custom Stock ", null);
        ManageStockLibraryDialog d = open();
        clickLater(button(d, "ManageStockLibraryDialog_createNewButton"));
        RMLCreateNewStockDialog c = window(RMLCreateNewStockDialog.class);
        type(c, name, "Made Here");
        click(button(c, "CreateNewStockDialog_okButton"));
        waitForStock("Made Here", true);
        click(button(d, "ManageStockLibraryDialog_closeButton"));
    }

    @Test
    public void editsAndRenamesALibraryStock() throws Exception {
        store("Edit Me");
        ManageStockLibraryDialog d = open();
        select(library(d), "Edit Me");
        clickLater(button(d, "ManageStockLibraryDialog_propertiesStockButton"));
        PrinterStockPropertyEditDialog e = window(PrinterStockPropertyEditDialog.class);
        type(e, "Edit Me", "Edited");
        click(button(e, "CreateNewStockDialog_okButton"));
        waitForStock("Edit Me", false);
        assertEquals("for Edit Me", stocks.getStock("Edited").getComment());
        click(button(d, "ManageStockLibraryDialog_closeButton"));
    }

    @Test
    public void removesAStockAfterAsking() throws Exception {
        store("Remove Me");
        ManageStockLibraryDialog d = open();
        select(library(d), "Remove Me");
        clickLater(button(d, "ManageStockLibraryDialog_removeButton"));
        click(yes("PopupDialog_004"));
        waitForStock("Remove Me", false);
        assertFalse(names(library(d)).contains("Remove Me"));
        click(button(d, "ManageStockLibraryDialog_closeButton"));
    }

    @Test
    public void refusesToRemoveAStockHeldByATray() throws Exception {
        store("In Tray 2");
        WriteableTray tray = Model.getInstance().getIOT().getTray(Tray.TrayNo.TRAY2).createWriteableTray(null);
        tray.setStock(stocks.getStock("In Tray 2"));
        tray.write();
        tray.destroy();
        ManageStockLibraryDialog d = open();
        select(library(d), "In Tray 2");
        clickLater(button(d, "ManageStockLibraryDialog_removeButton"));
        clickLater(yes("PopupDialog_005"));
        click(yes("PopupDialog_023"));
        assertTrue(stocks.containsIncludingTemporaryStock("In Tray 2"));
        click(button(d, "ManageStockLibraryDialog_closeButton"));
    }

    @Test
    public void movesAStockToTheTop() throws Exception {
        store("Bottom One");
        ManageStockLibraryDialog d = open();
        StockLibraryPanel lib = library(d);
        select(lib, "Bottom One");
        click(JobSteps.buttonAt(lib, null, new ResourcePosition("ManageStockLibraryDialog_moveTopButton-Rect")));
        assertEquals("Bottom One", stocks.getStockList().get(0).getFileName());
        assertTrue(names(lib).startsWith("Bottom One,"));
        click(button(d, "ManageStockLibraryDialog_closeButton"));
    }

    @Test
    public void searchesTheLibrary() throws Exception {
        store("Findable");
        ManageStockLibraryDialog d = open();
        StockLibraryPanel lib = library(d);
        type(lib, "", "findABLE");
        click(button(lib, "StockLibraryPanel_stockLibrarySearchButton"));
        assertEquals("Findable", names(lib));
        click(button(d, "ManageStockLibraryDialog_closeButton"));
    }

    @Test
    public void sortsByColumnUntilTheDefaultLayout() throws Exception {
        store("Aaa First By Name");
        ManageStockLibraryDialog d = open();
        StockLibraryPanel lib = library(d);
        click(button(lib, "StockLibraryPanel_useColumnsRadioButton"));
        assertTrue(names(lib).startsWith("Aaa First By Name,"));
        click(button(d, "ManageStockLibraryDialog_closeButton"));
        assertEquals(StockTableColumnInfo.SortType.USE_COLUMNS, RMLUtils.getStockOnManageStockListSortType());
        d = open();
        lib = library(d);
        assertTrue(button(lib, "StockLibraryPanel_useColumnsRadioButton").isSelected());
        click(button(d, "ManageStockLibraryDialog_defaultLayoutStockButton"));
        assertTrue(button(lib, "StockLibraryPanel_manuallyRadioButton").isSelected());
        click(button(d, "ManageStockLibraryDialog_closeButton"));
        assertEquals(StockTableColumnInfo.SortType.SORT_MANUALLY, RMLUtils.getStockOnManageStockListSortType());
    }
}

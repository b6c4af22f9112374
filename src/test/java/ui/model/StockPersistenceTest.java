/*
 * Writes items through managers and reads them back through newly constructed managers on the same
 * temporary data folder. The first test covers custom colour, paper type and paper size files, and
 * a stock that refers to them. The second covers the library order, the chosen master list and the
 * stock table's column layout.
 */
package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;

/** What the managers store is there again for new managers on the same data folder. */
public class StockPersistenceTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void customColourTypeAndSizeAreReadBack() throws Exception {
        WriteablePaperColorFile color = new CustomPaperColorFileManager().createCustomPaperColor();
        color.setFileName("Sky Blue");
        color.write();
        WriteablePaperTypeFile type = new PaperTypeFileManager().createCustomPaperType();
        type.setFileName("Synthetic");
        type.write();
        WriteablePaperSizeFile size = new CustomPaperSizeFileManager().createCustomPaperSize();
        // The size file is named 2100 by 2000 mm while PaperSize gets (2000, 2100). The reads
        // below show the first argument is the cross-process size and the second the in-process
        // size.
        size.setFileName("2100_2000_mm");
        size.setPaperSize(new PaperSize(2000, 2100));
        size.setPaperSizeUnit(Stock.PaperSizeUnit.MILLI_METER);
        size.write();
        StockFileManager stocks = new StockFileManager();
        WriteableStock stock = stocks.createStock();
        stock.setFileName("Custom");
        // The colour and type are fetched through new managers, so they must already have been
        // stored by the writes above.
        stock.setPaperColorFile(new CustomPaperColorFileManager().getCustomPaperColor("Sky Blue"));
        stock.setPaperType(new Stock.PaperType(new PaperTypeFileManager().getCustomPaperType("Synthetic")));
        stock.setPaperSize(new PaperSize(2000, 2100));
        stock.write();

        assertTrue(new CustomPaperColorFileManager().contains("Sky Blue"));
        assertTrue(new PaperTypeFileManager().contains("Synthetic"));
        // Only one custom size was written, so first() returns it.
        PaperSizeFile saved = new CustomPaperSizeFileManager().getCustomPaperSizes().first();
        assertEquals(2100, saved.getPaperSize().getSizeInProcess());
        assertEquals(2000, saved.getPaperSize().getSizeCrossProcess());
        Stock read = new StockFileManager().getStock("Custom");
        assertEquals("Sky Blue", read.getPaperColor().getFileName());
        // The type reads back as a custom one, not a preset, equal to a PaperType wrapped around
        // the stored custom type.
        assertFalse(read.getPaperType().isPreset());
        assertEquals(new Stock.PaperType(new PaperTypeFileManager().getCustomPaperType("Synthetic")), read.getPaperType());
        // The 2000 by 2100 size reads back as a non-standard size equal to the one set.
        assertFalse(read.getPaperSize().isStandard());
        assertEquals(new PaperSize(2000, 2100), read.getPaperSize());
    }

    @Test
    public void theOrderTheChosenMasterListAndTheTableLayoutAreReadBack() throws Exception {
        StockFileManager stocks = new StockFileManager();
        for (String name : new String[] { "A", "B" }) {
            WriteableStock stock = stocks.createStock();
            stock.setFileName(name);
            stock.write();
        }
        // Raising B puts it ahead of A; a new StockFileManager must list it first as well.
        stocks.raiseOrderOfStock(stocks.getStock("B"));
        RMLManager rml = new RMLManager();
        rml.setCurrentRMLFileName("Office Papers");
        // The STOCK_ONLY layout gets columns PAPERSIZE then NAME, width 333 for NAME, a descending
        // sort on PAPERSIZE and sort type USE_COLUMNS. No save call follows these setters, yet a
        // new RMLManager reads them all back.
        StockTableColumnInfo info = rml.getStockTableColumnInfo(StockTableColumnInfo.StockTableType.STOCK_ONLY);
        info.setColumns(Arrays.asList(StockTableColumnInfo.StockTableColumnType.PAPERSIZE, StockTableColumnInfo.StockTableColumnType.NAME));
        info.setWidth(StockTableColumnInfo.StockTableColumnType.NAME, 333);
        info.setSort(StockTableColumnInfo.StockTableColumnType.PAPERSIZE, StockTableColumnInfo.SortOrder.DESCENDING);
        info.setSortType(StockTableColumnInfo.SortType.USE_COLUMNS);

        assertEquals("B", new StockFileManager().getStockList().get(0).getFileName());
        RMLManager again = new RMLManager();
        assertEquals("Office Papers", again.getCurrentRMLFileName());
        StockTableColumnInfo read = again.getStockTableColumnInfo(StockTableColumnInfo.StockTableType.STOCK_ONLY);
        // Compares against the columns reported by the first info object.
        assertEquals(info.getColumns(), read.getColumns());
        assertEquals(333, read.getWidth(StockTableColumnInfo.StockTableColumnType.NAME));
        assertEquals(StockTableColumnInfo.StockTableColumnType.PAPERSIZE, read.getSort());
        assertEquals(StockTableColumnInfo.SortOrder.DESCENDING, read.getSortOrder());
        assertEquals(StockTableColumnInfo.SortType.USE_COLUMNS, read.getSortType());
        // Setting the current list name to the empty string leaves a new manager with no current
        // list, so null is read back.
        again.setCurrentRMLFileName("");
        assertNull(new RMLManager().getCurrentRMLFileName());
    }
}

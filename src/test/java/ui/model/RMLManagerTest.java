package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceNotFoundException;

/** The master stock lists are read-only lists of ready-made stocks that can be copied into the library. */
public class RMLManagerTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);
    private RMLManager rml;

    @Before
    public void createManager() {
        rml = new RMLManager();
    }

    @Test
    public void theShippedListsHoldReadyMadeStocks() throws Exception {
        assertTrue(rml.getRMLFileNames().contains("Office Papers"));
        assertNull(rml.getCurrentRMLFileName());
        for (String list : rml.getRMLFileNames()) {
            assertFalse(list, rml.getStockFiles(list).isEmpty());
        }
        Stock first = rml.getStockFiles("Office Papers").iterator().next();
        assertEquals("Plain A4 80", first.getFileName());
        assertTrue(first.getPaperSize() == PaperSize.PAPERSIZE_A4);
        assertEquals(80, first.getPaperWeight());
    }

    @Test(expected = ResourceNotFoundException.class)
    public void aMissingListIsNotFound() throws Exception {
        rml.getStockFiles("No Such List");
    }

    @Test(expected = ResourceAlreadyInUseException.class)
    public void aListStockCannotBeEditedInPlace() throws Exception {
        rml.getStockFiles("Coated Papers").iterator().next().getWriteableStock();
    }

    @Test
    public void aListStockIsCopiedIntoTheLibrary() throws Exception {
        StockFileManager stocks = new StockFileManager();
        Stock stock = rml.getStockFiles("Coated Papers").iterator().next();
        WriteableStock copy = stocks.copyStock(stock);
        copy.write();
        copy.destroy();
        List<String> names = new ArrayList<String>();
        for (Stock s : stocks.getStockList()) {
            names.add(s.getFileName());
        }
        assertEquals("[Gloss Coated A4 130]", names.toString());
        assertEquals(Stock.CoatingType.COATED, stocks.getStock("Gloss Coated A4 130").getCoatingType());
    }

    @Test
    public void defaultLayoutsShowTheColumnsTheTablesSortBy() {
        for (StockTableColumnInfo.StockTableType type : StockTableColumnInfo.StockTableType.values()) {
            List<StockTableColumnInfo.StockTableColumnType> columns = rml.getStockTableColumnInfoDefault(type).getColumns();
            assertTrue(columns.contains(StockTableColumnInfo.StockTableColumnType.SEQUENCE));
            assertTrue(columns.contains(StockTableColumnInfo.StockTableColumnType.PAPERWEIGHT));
            assertTrue(columns.contains(rml.getStockTableColumnInfoDefault(type).getSort()));
        }
    }
}

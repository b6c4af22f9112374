/*
 * Builds a library of three stocks written in the order C, A, B and reads the order back through
 * getStockList. The order follows the writes, not the names. The tests then check how
 * raiseOrderOfStock, lowerOrderOfStock, changeOrderOfStock and a rename shift it.
 */
package ui.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** The library keeps its own order: new stocks at the end, moved by raise, lower and change. */
public class StockOrderTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);
    private StockFileManager stocks;

    @Before
    public void createStocks() throws Exception {
        stocks = new StockFileManager();
        for (String name : new String[] { "C", "A", "B" }) {
            WriteableStock stock = stocks.createStock();
            stock.setFileName(name);
            stock.write();
        }
    }

    /**
     * Joins the file names from getStockList in list order; right after setup this gives "[C, A,
     * B]".
     */
    private String order() throws Exception {
        List<String> names = new ArrayList<String>();
        for (Stock stock : stocks.getStockList()) {
            names.add(stock.getFileName());
        }
        return names.toString();
    }

    @Test
    public void newStocksGoToTheEnd() throws Exception {
        assertEquals("[C, A, B]", order());
    }

    @Test
    public void raiseAndLowerMoveOnePlace() throws Exception {
        stocks.raiseOrderOfStock(stocks.getStock("B"));
        assertEquals("[C, B, A]", order());
        // C is already first, so raising it leaves the order as it was.
        stocks.raiseOrderOfStock(stocks.getStock("C"));
        assertEquals("[C, B, A]", order());
        // Lowering swaps C with the stock below it: [C, B, A] becomes [B, C, A].
        stocks.lowerOrderOfStock(stocks.getStock("C"));
        assertEquals("[B, C, A]", order());
    }

    @Test
    public void changeOrderMovesToTopOrBottom() throws Exception {
        stocks.changeOrderOfStock(stocks.getStock("B"), 0);
        assertEquals("[B, C, A]", order());
        // An index equal to the number of stocks, 3 here, sends B to the last place, behind C and
        // A.
        stocks.changeOrderOfStock(stocks.getStock("B"), stocks.getFileNames().size());
        assertEquals("[C, A, B]", order());
    }

    @Test
    public void aRenamedStockKeepsItsPlace() throws Exception {
        WriteableStock stock = stocks.getStock("C").getWriteableStock();
        // Writing C under the name D keeps the first place instead of moving to the end like a new
        // stock.
        stock.setFileName("D");
        stock.write();
        assertEquals("[D, A, B]", order());
    }
}

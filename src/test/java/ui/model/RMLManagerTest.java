/*
 * Checks the master stock lists against an empty temporary data folder. A stock taken from a list
 * refuses a writeable handle. Copying one through a StockFileManager puts it into the library
 * under its own name, with its coating kept.
 */
package ui.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import ui.model.framework.ResourceAlreadyInUseException;

/** The master stock lists are read-only lists of ready-made stocks that can be copied into the library. */
public class RMLManagerTest {
    /**
     * With false, the rule only points ui.model.dataDir at a new temporary folder and picks a free
     * port. No printer or model is started, so each test begins with an empty library.
     */
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);
    private RMLManager rml;

    @Before
    public void createManager() {
        rml = new RMLManager();
    }

    @Test(expected = ResourceAlreadyInUseException.class)
    public void aListStockCannotBeEditedInPlace() throws Exception {
        // Takes the first stock of the "Coated Papers" list; asking it for a WriteableStock must
        // throw ResourceAlreadyInUseException.
        rml.getStockFiles("Coated Papers").iterator().next().getWriteableStock();
    }

    @Test
    public void aListStockIsCopiedIntoTheLibrary() throws Exception {
        StockFileManager stocks = new StockFileManager();
        Stock stock = rml.getStockFiles("Coated Papers").iterator().next();
        WriteableStock copy = stocks.copyStock(stock);
        // write stores the copy in the library; destroy then lets go of the handle, as the other
        // stock tests do after writing.
        copy.write();
        copy.destroy();
        List<String> names = new ArrayList<String>();
        for (Stock s : stocks.getStockList()) {
            names.add(s.getFileName());
        }
        // The library was empty before, so the copy is its only stock and carries the file name of
        // the first list stock.
        assertEquals("[Gloss Coated A4 130]", names.toString());
        assertEquals(Stock.CoatingType.COATED, stocks.getStock("Gloss Coated A4 130").getCoatingType());
    }
}

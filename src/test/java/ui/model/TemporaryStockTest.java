/*
 * Stores stocks as a tray's temporary stock with writeAsTemporaryStock, and getTemporaryStock
 * returns them per tray. They stay out of getStockList, but their names still count for
 * containsIncludingTemporaryStock and generateNewFileName. A tray keeps only its latest temporary
 * stock.
 */
package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import ui.model.framework.IllegalConfigurationException;

/** A tray's temporary stock is kept outside the library but its name still counts as taken. */
public class TemporaryStockTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);
    private StockFileManager stocks;

    @Before
    public void createManager() {
        stocks = new StockFileManager();
    }

    @Test
    public void aTemporaryStockBelongsToItsTrayOnly() throws Exception {
        WriteableStock stock = stocks.createStock();
        stock.setFileName("Temporary Stock 1");
        stock.setPaperWeight(200);
        // The stock is stored for TRAY1 only; destroying the handle afterwards does not remove it.
        stock.writeAsTemporaryStock(Tray.TrayNo.TRAY1);
        stock.destroy();

        Stock temporary = stocks.getTemporaryStock(Tray.TrayNo.TRAY1);
        assertEquals("Temporary Stock 1", temporary.getFileName());
        assertEquals(200, temporary.getPaperWeight());
        assertTrue(temporary.isTemporaryStock());
        // TRAY2 was given nothing, so its temporary stock is null.
        assertNull(stocks.getTemporaryStock(Tray.TrayNo.TRAY2));
        assertTrue(stocks.getStockList().isEmpty());
        assertTrue(stocks.containsIncludingTemporaryStock("Temporary Stock 1"));
        // The library and the extra name list are both empty, yet "Temporary Stock 1" is taken on
        // TRAY1, so the generated name moves on to number 2.
        assertEquals("Temporary Stock 2", stocks.generateNewFileName("Temporary Stock ", Collections.<String>emptyList()));
    }

    @Test
    public void aNewTemporaryStockReplacesTheTraysLastOne() throws Exception {
        for (String name : new String[] { "First", "Second" }) {
            WriteableStock stock = stocks.createStock();
            stock.setFileName(name);
            // Both stocks go to the same tray, MSI.
            stock.writeAsTemporaryStock(Tray.TrayNo.MSI);
        }
        assertEquals("Second", stocks.getTemporaryStock(Tray.TrayNo.MSI).getFileName());
        // The second write replaced the first, whose name no longer counts anywhere.
        assertFalse(stocks.containsIncludingTemporaryStock("First"));
    }

    @Test(expected = IllegalConfigurationException.class)
    public void aTemporaryStockNeedsATray() throws Exception {
        // A null tray is refused with IllegalConfigurationException.
        stocks.getTemporaryStock(null);
    }
}

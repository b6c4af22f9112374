package ui.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.ClassRule;
import org.junit.Test;

import ui.model.framework.ResourceAlreadyInUseException;

/** A library stock that a tray holds can be neither deleted nor renamed. */
public class StockTrayInUseTest {
    @ClassRule
    public static StandInFixture fixture = new StandInFixture(true);

    private static void loadTray1(Stock stock) throws Exception {
        WriteableTray tray = Model.getInstance().getIOT().getTray(Tray.TrayNo.TRAY1).createWriteableTray(null);
        tray.setStock(stock);
        tray.write();
        tray.destroy();
    }

    @Test
    public void aStockInATrayIsRefusedDeleteAndRename() throws Exception {
        StockFileManager stocks = Model.getInstance().getStockFileManager();
        WriteableStock plain = stocks.createStock();
        plain.setFileName("Plain");
        plain.write();
        Stock before = Model.getInstance().getIOT().getTray(Tray.TrayNo.TRAY1).getStock();
        loadTray1(stocks.getStock("Plain"));
        try {
            stocks.delete("Plain");
            fail("deleted a stock a tray holds");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        }
        WriteableStock renamed = stocks.getStock("Plain").getWriteableStock();
        renamed.setFileName("Plain 2");
        try {
            renamed.write();
            fail("renamed a stock a tray holds");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        }
        renamed.destroy();
        loadTray1(before);
        stocks.delete("Plain");
        assertFalse(stocks.containsIncludingTemporaryStock("Plain"));
    }
}

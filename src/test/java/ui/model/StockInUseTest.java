/*
 * Each test starts from one stored stock, "Plain", written in createStock. Holds are then taken on
 * it through getWriteableStock or setInUseByJob. While a hold lasts, a second open, a delete or a
 * write of another stock under the same name must throw ResourceAlreadyInUseException.
 */
package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import ui.model.framework.ResourceAlreadyInUseException;

/** A stock open for editing or used by a job is held: it cannot be opened again or deleted. */
public class StockInUseTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);
    private StockFileManager stocks;

    @Before
    public void createStock() throws Exception {
        stocks = new StockFileManager();
        WriteableStock stock = stocks.createStock();
        stock.setFileName("Plain");
        stock.write();
        // The handle used to create "Plain" is destroyed, so the tests can open the stored stock
        // for editing.
        stock.destroy();
    }

    @Test
    public void aStockOpenForEditingIsHeldUntilWrittenOrDestroyed() throws Exception {
        WriteableStock editing = stocks.getStock("Plain").getWriteableStock();
        try {
            stocks.getStock("Plain").getWriteableStock();
            fail("opened twice");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        }
        try {
            stocks.delete("Plain");
            fail("deleted while being edited");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        }
        // Destroying the editing handle releases the hold, so the next getWriteableStock on
        // "Plain" succeeds.
        editing.destroy();
        editing = stocks.getStock("Plain").getWriteableStock();
        editing.setPaperWeight(120);
        editing.write();
        // Opening "Plain" again right after write shows that write also released the hold; this
        // handle is destroyed unchanged.
        stocks.getStock("Plain").getWriteableStock().destroy();
        // A fresh getStock reads the weight 120 that the second handle wrote.
        assertEquals(120, stocks.getStock("Plain").getPaperWeight());
    }

    @Test
    public void aStockUsedByAJobCannotBeDeleted() throws Exception {
        stocks.setInUseByJob("Plain", true);
        try {
            stocks.delete("Plain");
            fail("deleted while a job uses it");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        }
        // Clearing the job flag lifts the block, so the same delete now succeeds and the name is
        // gone, temporary stocks included.
        stocks.setInUseByJob("Plain", false);
        stocks.delete("Plain");
        assertFalse(stocks.containsIncludingTemporaryStock("Plain"));
    }

    @Test
    public void writingOverAStockBeingEditedIsRefused() throws Exception {
        WriteableStock editing = stocks.getStock("Plain").getWriteableStock();
        // A brand-new stock given the held name cannot be written over the stock that is being
        // edited.
        WriteableStock other = stocks.createStock();
        other.setFileName("Plain");
        try {
            other.write();
            fail("overwrote a stock being edited");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        }
        // Releases the hold taken at the start of this test.
        editing.destroy();
    }
}

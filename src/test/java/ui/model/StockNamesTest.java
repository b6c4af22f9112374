/*
 * Tries each name from a fixed list of names that cannot be file names, on both a new stock and a
 * new custom colour. write must throw IllegalResourceNameException for every one. A second test
 * checks that asking for an unknown stock throws ResourceNotFoundException.
 */
package ui.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ResourceNotFoundException;

/** A stock, colour, type or size name must be a file name; a missing one is not found. */
public class StockNamesTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void namesThatCannotBeFileNamesAreRefused() throws Exception {
        StockFileManager stocks = new StockFileManager();
        CustomPaperColorFileManager colors = new CustomPaperColorFileManager();
        StringBuilder tooLong = new StringBuilder();
        // The loop runs while the length is at most 64, so it stops at 65 characters, one past
        // that bound.
        while (tooLong.length() <= 64) {
            tooLong.append('x');
        }
        // The list holds the empty name, a name of blanks only, a name with one of / \ : * ? " < >
        // | or a line break inside it, and the over-long name.
        String[] names = { "", "  ", "a/b", "a\\b", "a:b", "a*b", "a?b", "a\"b", "a<b", "a>b", "a|b", "a\nb", tooLong.toString() };
        for (String name : names) {
            WriteableStock stock = stocks.createStock();
            stock.setFileName(name);
            try {
                stock.write();
                fail("stock name accepted: " + name);
            } catch (IllegalResourceNameException e) {
                // expected
            }
            WriteablePaperColorFile color = colors.createCustomPaperColor();
            color.setFileName(name);
            try {
                color.write();
                fail("colour name accepted: " + name);
            } catch (IllegalResourceNameException e) {
                // expected
            }
        }
        // After all the refusals, nothing was stored under the name with a slash.
        assertFalse(stocks.containsIncludingTemporaryStock("a/b"));
    }

    @Test(expected = ResourceNotFoundException.class)
    public void aMissingStockIsNotFound() throws Exception {
        new StockFileManager().getStock("No Such Stock");
    }
}

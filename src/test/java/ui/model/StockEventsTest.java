/*
 * Attaches a FileManagerListenerRecorder to a StockFileManager and to a
 * CustomPaperColorFileManager. One item is then created, written again, renamed, flagged for a job
 * and deleted, and the recorded texts are compared in the order they arrived.
 */
package ui.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/** Every change of the library reaches the FileManagerListeners. */
public class StockEventsTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);
    private final List<String> events = new ArrayList<String>();

    @Test
    public void libraryChangesAreReported() throws Exception {
        StockFileManager stocks = new StockFileManager();
        stocks.addFileManagerListener(new FileManagerListenerRecorder(events));
        WriteableStock stock = stocks.createStock();
        stock.setFileName("A");
        stock.write();
        // Writing the same new stock a second time is reported as changed, not as a second
        // creation.
        stock.write();
        // Reopening "A" and writing it as "B" must come out as one rename event, not as a deletion
        // and a creation.
        stock = stocks.getStock("A").getWriteableStock();
        stock.setFileName("B");
        stock.write();
        // Each setInUseByJob call is reported with its flag, for true as well as false.
        stocks.setInUseByJob("B", true);
        stocks.setInUseByJob("B", false);
        stocks.delete("B");
        assertEquals("[created A, changed A, renamed A B, job B true, job B false, deleted B]", events.toString());
    }

    @Test
    public void customColourChangesAreReported() throws Exception {
        CustomPaperColorFileManager colors = new CustomPaperColorFileManager();
        colors.addFileManagerListener(new FileManagerListenerRecorder(events));
        WriteablePaperColorFile color = colors.createCustomPaperColor();
        color.setFileName("Sky");
        color.write();
        // As with stocks, the second write of the same colour is reported as changed.
        color.write();
        colors.delete("Sky");
        assertEquals("[created Sky, changed Sky, deleted Sky]", events.toString());
    }
}

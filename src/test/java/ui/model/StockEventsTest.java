package ui.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Every change of the library reaches the FileManagerListeners. */
public class StockEventsTest {
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();
    private final List<String> events = new ArrayList<String>();

    @Before
    public void useTemporaryDataFolder() {
        System.setProperty("ui.model.dataDir", dataDir.getRoot().getPath());
    }

    private FileManagerListener recorder() {
        return new FileManagerListener() {
            public void changed(File f) {
                events.add("changed " + f.getFileName());
            }

            public void changedInUseByJob(File f, boolean inUse) {
                events.add("job " + f.getFileName() + " " + inUse);
            }

            public void created(File f) {
                events.add("created " + f.getFileName());
            }

            public void deleted(File f) {
                events.add("deleted " + f.getFileName());
            }

            public void renamed(File from, File to) {
                events.add("renamed " + from.getFileName() + " " + to.getFileName());
            }

            public void requiredConfirmation(File f) {
                events.add("confirm " + f.getFileName());
            }
        };
    }

    @Test
    public void libraryChangesAreReported() throws Exception {
        StockFileManager stocks = new StockFileManager();
        stocks.addFileManagerListener(recorder());
        WriteableStock stock = stocks.createStock();
        stock.setFileName("A");
        stock.write();
        stock.write();
        stock = stocks.getStock("A").getWriteableStock();
        stock.setFileName("B");
        stock.write();
        stocks.setInUseByJob("B", true);
        stocks.setInUseByJob("B", false);
        stocks.delete("B");
        assertEquals("[created A, changed A, renamed A B, job B true, job B false, deleted B]", events.toString());
    }

    @Test
    public void customColourChangesAreReported() throws Exception {
        CustomPaperColorFileManager colors = new CustomPaperColorFileManager();
        colors.addFileManagerListener(recorder());
        WriteablePaperColorFile color = colors.createCustomPaperColor();
        color.setFileName("Sky");
        color.write();
        color.write();
        colors.delete("Sky");
        assertEquals("[created Sky, changed Sky, deleted Sky]", events.toString());
    }
}

package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Changing a profile a stock uses asks for confirmation; deleting it is allowed (after the view's
 * own question) and the stock falls back to the default profile.
 */
public class ProfileConfirmationTest {
    private static final TemporaryFolder DATA_DIR = new TemporaryFolder();

    @BeforeClass
    public static void useTemporaryDataFolder() throws Exception {
        DATA_DIR.create();
        System.setProperty("ui.model.dataDir", DATA_DIR.getRoot().getPath());
    }

    @AfterClass
    public static void removeTemporaryDataFolder() {
        DATA_DIR.delete();
    }

    @Test
    public void changingAProfileAStockUsesAsksForConfirmation() throws Exception {
        Model model = Model.getInstance();
        AlignmentFileManager alignments = model.getAlignmentFileManager();
        DFinFoldFileManager folds = model.getDFinFoldFileManager();
        List<String> events = new ArrayList<String>();
        alignments.addFileManagerListener(new FileManagerListenerRecorder(events));
        folds.addFileManagerListener(new FileManagerListenerRecorder(events));
        WriteableAlignmentFile a = alignments.createAlignment().getWriteableAlignment();
        a.setFileName("A");
        a.write();
        WriteableDFinFoldFile f = folds.createDFinFoldFile();
        f.setFileName("F");
        f.write();
        WriteableStock stock = model.getStockFileManager().createStock();
        stock.setFileName("S");
        WriteableAdvancedStock advanced = stock.getAdvancedStock().createWriteableAdvancedStock(null);
        advanced.setAlignmentFile(alignments.getAlignment("A"));
        advanced.setDFinFoldFileName("F");
        advanced.write();
        stock.write();

        a.setSkew(AlignmentFile.PrintType.SIDE1, 3);
        a.write();
        f.write();
        alignments.confirm(alignments.getAlignment("A"));
        alignments.delete("A");
        assertEquals("[created A, created F, changed A, confirm A, changed F, confirm F, deleted A]", events.toString());
        assertSame(AlignmentFileManager.DEFAULT_ALIGNMENT,
            model.getStockFileManager().getStock("S").getAdvancedStock().getAlignmentFile());
    }
}

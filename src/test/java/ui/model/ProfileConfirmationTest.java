/*
 * Builds a stock that uses alignment profile A and fold profile F, then records both managers'
 * events into one list while the profiles are changed, confirmed and deleted. The single list
 * shows the order of events across the two managers. At the end the stock is read back to see
 * which alignment it uses once A is gone.
 */
package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * Changing a profile a stock uses asks for confirmation; deleting it is allowed (after the view's
 * own question) and the stock falls back to the default profile.
 */
public class ProfileConfirmationTest {
    @ClassRule
    public static StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void changingAProfileAStockUsesAsksForConfirmation() throws Exception {
        Model model = Model.getInstance();
        AlignmentFileManager alignments = model.getAlignmentFileManager();
        DFinFoldFileManager folds = model.getDFinFoldFileManager();
        List<String> events = new ArrayList<String>();
        alignments.addFileManagerListener(new FileManagerListenerRecorder(events));
        folds.addFileManagerListener(new FileManagerListenerRecorder(events));
        // Both profiles must exist before the stock refers to them.
        WriteableAlignmentFile a = alignments.createAlignment().getWriteableAlignment();
        a.setFileName("A");
        a.write();
        WriteableDFinFoldFile f = folds.createDFinFoldFile();
        f.setFileName("F");
        f.write();
        WriteableStock stock = model.getStockFileManager().createStock();
        stock.setFileName("S");
        // Advanced settings are edited through their own writeable copy, which is written before
        // the stock itself.
        WriteableAdvancedStock advanced = stock.getAdvancedStock().createWriteableAdvancedStock(null);
        advanced.setAlignmentFile(alignments.getAlignment("A"));
        advanced.setDFinFoldFileName("F");
        advanced.write();
        stock.write();

        // Rewriting a profile the stock uses gives a changed event followed by a confirm event;
        // rewriting F unchanged does the same.
        a.setSkew(AlignmentFile.PrintType.SIDE1, 3);
        a.write();
        f.write();
        // confirm adds no event of its own, as the expected list shows.
        alignments.confirm(alignments.getAlignment("A"));
        alignments.delete("A");
        assertEquals("[created A, created F, changed A, confirm A, changed F, confirm F, deleted A]", events.toString());
        // After A is deleted the stock's alignment is the DEFAULT_ALIGNMENT object itself, which
        // assertSame checks.
        assertSame(AlignmentFileManager.DEFAULT_ALIGNMENT,
            model.getStockFileManager().getStock("S").getAdvancedStock().getAlignmentFile());
    }
}

/*
 * Checks that generateNewFileName appends a number to the prefix, starting at 1 and skipping names
 * already stored.
 */
package ui.model;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;

/** New profile names skip the stored ones. */
public class ProfileNamesTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void newNamesSkipStoredNames() throws Exception {
        AlignmentFileManager alignments = new AlignmentFileManager();
        WriteableAlignmentFile alignment = alignments.createAlignment().getWriteableAlignment();
        alignment.setFileName("Alignment 1");
        alignment.write();
        // Alignment 1 is stored, so the next name is Alignment 2; the fold manager stores none, so
        // it starts at Fold Adjustment 1.
        assertEquals("Alignment 2", alignments.generateNewFileName("Alignment "));
        DFinFoldFileManager folds = new DFinFoldFileManager();
        assertEquals("Fold Adjustment 1", folds.generateNewFileName("Fold Adjustment "));
    }
}

/*
 * Marks profiles as used by a job through setInUseByJob and checks that the managers refuse to
 * delete, rename or overwrite them with ResourceAlreadyInUseException until the mark is cleared.
 * Alignment profiles are checked with a recorded event list, fold profiles only for the refusal.
 */
package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

import ui.model.framework.ResourceAlreadyInUseException;

/** A profile a job uses cannot be deleted, replaced or renamed until the job ends. */
public class ProfileInUseTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);
    private final List<String> events = new ArrayList<String>();

    @Test
    public void aProfileAJobUsesIsRefusedUntilTheJobEnds() throws Exception {
        AlignmentFileManager alignments = new AlignmentFileManager();
        alignments.addFileManagerListener(new FileManagerListenerRecorder(events));
        WriteableAlignmentFile a = alignments.createAlignment().getWriteableAlignment();
        a.setFileName("A");
        a.write();
        alignments.setInUseByJob("A", true);
        // Marking a name that is not stored throws nothing and sends no event, as the expected
        // list below shows.
        alignments.setInUseByJob("Not Stored", true);
        // The refused delete sends no event.
        try {
            alignments.delete("A");
            fail("deleted while in use");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        }
        // Renaming A is refused as well.
        WriteableAlignmentFile renamed = alignments.getAlignment("A").getWriteableAlignment();
        renamed.setFileName("B");
        try {
            renamed.write();
            fail("renamed while in use");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        }
        // Clearing the mark sends job A false, and the delete then succeeds.
        alignments.setInUseByJob("A", false);
        alignments.delete("A");
        assertFalse(alignments.contains("A"));
        // Only the create, the two setInUseByJob calls for A and the delete appear.
        assertEquals("[created A, job A true, job A false, deleted A]", events.toString());

        DFinFoldFileManager folds = new DFinFoldFileManager();
        WriteableDFinFoldFile f = folds.createDFinFoldFile();
        f.setFileName("F");
        f.write();
        folds.setInUseByJob("F", true);
        try {
            // Writing an unchanged copy is refused too, so any write of a profile in use fails,
            // not only a rename.
            folds.getDFinFoldFile("F").getWriteableDFinFoldFile().write();
            fail("replaced while in use");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        }
        folds.setInUseByJob("F", false);
        folds.delete("F");
    }
}

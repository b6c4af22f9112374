/*
 * Checks the events that alignment and fold managers send through a FileManagerListenerRecorder as
 * profiles are created, changed, renamed and deleted. Each test gets its own data folder through
 * the Rule and a new manager.
 */
package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

/** Every change of the profiles reaches the FileManagerListeners; a new name renames. */
public class ProfileEventsTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);
    /**
     * JUnit makes a new test object for each test, so the two tests' events never mix.
     */
    private final List<String> events = new ArrayList<String>();

    @Test
    public void alignmentChangesAndRenamesAreReported() throws Exception {
        AlignmentFileManager alignments = new AlignmentFileManager();
        alignments.addFileManagerListener(new FileManagerListenerRecorder(events));
        WriteableAlignmentFile a = alignments.createAlignment().getWriteableAlignment();
        a.setFileName("A");
        // The first write of a new name gives created; a second write of the same object gives
        // changed.
        a.write();
        a.setComment("checked");
        a.write();
        // A copy read from the manager and given a new name gives one renamed event naming old and
        // new, not deleted and created.
        a = alignments.getAlignment("A").getWriteableAlignment();
        a.setFileName("B");
        a.write();
        alignments.delete("B");
        assertEquals("[created A, changed A, renamed A B, deleted B]", events.toString());
    }

    @Test
    public void foldRenamesAreReported() throws Exception {
        DFinFoldFileManager folds = new DFinFoldFileManager();
        folds.addFileManagerListener(new FileManagerListenerRecorder(events));
        WriteableDFinFoldFile f = folds.createDFinFoldFile();
        f.setFileName("A");
        f.write();
        f = folds.getDFinFoldFile("A").getWriteableDFinFoldFile();
        f.setFileName("B");
        f.write();
        assertEquals("[created A, renamed A B]", events.toString());
        // After the rename only the new name is stored.
        assertFalse(folds.contains("A"));
        assertTrue(folds.contains("B"));
    }
}

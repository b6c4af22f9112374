package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ResourceNotFoundException;

/** A profile name must be a file name; new names skip stored ones; "" is the default profile. */
public class ProfileNamesTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void namesThatCannotBeFileNamesAreRefused() throws Exception {
        AlignmentFileManager alignments = new AlignmentFileManager();
        DFinFoldFileManager folds = new DFinFoldFileManager();
        StringBuilder tooLong = new StringBuilder();
        while (tooLong.length() <= 64) {
            tooLong.append('x');
        }
        String[] names = { "", "  ", "a/b", "a\\b", "a:b", "a*b", "a?b", "a\"b", "a<b", "a>b", "a|b", "a\tb", tooLong.toString() };
        for (String name : names) {
            WriteableAlignmentFile alignment = alignments.createAlignment().getWriteableAlignment();
            alignment.setFileName(name);
            try {
                alignment.write();
                fail("alignment name accepted: " + name);
            } catch (IllegalResourceNameException e) {
                // expected
            }
            WriteableDFinFoldFile fold = folds.createDFinFoldFile();
            fold.setFileName(name);
            try {
                fold.write();
                fail("fold name accepted: " + name);
            } catch (IllegalResourceNameException e) {
                // expected
            }
        }
        assertEquals(0, alignments.getFileNames().size() + folds.getFileNames().size());
    }

    @Test
    public void newNamesSkipStoredNames() throws Exception {
        AlignmentFileManager alignments = new AlignmentFileManager();
        WriteableAlignmentFile alignment = alignments.createAlignment().getWriteableAlignment();
        alignment.setFileName("Alignment 1");
        alignment.write();
        assertEquals("Alignment 2", alignments.generateNewFileName("Alignment "));
        DFinFoldFileManager folds = new DFinFoldFileManager();
        assertEquals("Fold Adjustment 1", folds.generateNewFileName("Fold Adjustment "));
    }

    @Test
    public void theEmptyNameIsTheDefaultProfile() throws Exception {
        assertSame(AlignmentFileManager.DEFAULT_ALIGNMENT, new AlignmentFileManager().getAlignment(""));
        assertSame(DFinFoldFileManager.DEFAULT_DFIN_FOLD, new DFinFoldFileManager().getDFinFoldFile(""));
        assertFalse(new DFinFoldFileManager().contains(""));
    }

    @Test(expected = ResourceNotFoundException.class)
    public void aMissingAlignmentProfileIsNotFound() throws Exception {
        new AlignmentFileManager().getAlignment("No Such Profile");
    }

    @Test(expected = ResourceNotFoundException.class)
    public void deletingAMissingFoldProfileIsNotFound() throws Exception {
        new DFinFoldFileManager().delete("No Such Profile");
    }
}

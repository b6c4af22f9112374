package ui.view.product.testprint;

import static org.junit.Assert.assertEquals;
import static ui.view.ProgramFixture.*;
import static ui.view.product.testprint.PrintSteps.*;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.printer.JobRunner;
import ui.view.ProgramFixture;
import ui.view.product.profiles.foldadjustment.D2GFoldAdjustmentTestPrintConfirm;
import ui.view.product.profiles.foldadjustment.D2GProfile;

/** The D2G fold test print of set 1 and its confirmation, on a machine with a D2G booklet finisher. */
public class D2GFoldPrintJobTest {

    /** As ProgramFixture.start, with the stand-in's finishers a D2G booklet finisher, C/Z folder and trimmer-creaser. */
    @BeforeClass
    public static void start() throws Exception {
        ProgramFixture program = new ProgramFixture();
        // This class starts the program with a finishers property that names a D2G booklet
        // finisher, unlike the other test print classes. On that machine the new fold profile
        // opens as a D2GProfile rather than the plain fold profile.
        program.start(program.printerProperties("finishers", "IFM:1,CZ_FOLDER:1,TCBM:0,D2G_FIN_BOOKLET:2"));
    }

    @Test
    public void printsSet1AndConfirms() throws Exception {
        ProfilePrintJobsTest.newFoldProfile();
        D2GProfile profile = window(D2GProfile.class);
        clickLater(button(profile, "D2GProfileDialog_testPrintBiSingleButton"));
        D2GFoldAdjustmentTestPrint print = window(D2GFoldAdjustmentTestPrint.class);
        click(button(print, "FoldAdjustmentTestPrintDialog_trimEnabledRadioButton"));
        click(button(print, "FoldAdjustmentTestPrintDialog_creaseEnabledRadioButton"));
        clickLater(button(print, "FoldAdjustmentTestPrintDialog_printButton"));
        JobRunner.Record r = printed("DFIN_BIFOLD_SINGLE_TESTPRINT");
        // The fold parameter arrives as profile,set,sheets of the set, so element 1 is the set
        // number. Here it is 1.
        assertEquals("1", r.get("fold").split(",")[1]);
        assertEquals("true", r.get("trimmer"));
        assertEquals("true", r.get("creaser"));
        click(button(window(D2GFoldAdjustmentTestPrintConfirm.class), "FoldAdjustmentTestPrint2Dialog_closeButton"));
        closed(D2GFoldAdjustmentTestPrintConfirm.class);
        click(button(profile, "D2GProfileDialog_cancelButton"));
    }
}

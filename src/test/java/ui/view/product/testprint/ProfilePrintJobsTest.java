package ui.view.product.testprint;

import static org.junit.Assert.assertEquals;
import static ui.view.ProgramFixture.*;
import static ui.view.product.testprint.PrintSteps.*;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.printer.JobRunner;
import ui.model.AlignmentFile;
import ui.model.Model;
import ui.view.ProgramFixture;
import ui.view.product.profiles.ProfileDialog;
import ui.view.product.profiles.alignment.AlignmentProfileDialog;
import ui.view.product.profiles.alignment.AutoAlignment1Dialog;
import ui.view.product.profiles.alignment.AutoAlignment2Dialog;
import ui.view.product.profiles.foldadjustment.FoldAdjustmentProfile;

/** The alignment test print and auto alignment of a new alignment profile; a fold profile's test print. */
public class ProfilePrintJobsTest {
    private static final AlignmentFile.PrintType SIDE1 = AlignmentFile.PrintType.SIDE1;

    @BeforeClass
    public static void start() throws Exception {
        new ProgramFixture().start();
    }

    @Test
    public void printsTheAlignmentTestPrint() throws Exception {
        AlignmentProfileDialog profile = openNewAlignment();
        clickLater(button(profile, "AlignmentProfileDialog_testPrintButton"));
        AlignmentTestPrintDialog print = window(AlignmentTestPrintDialog.class);
        select(print, "AlignmentTestPrintDialog_trayComboBox", 2);
        click(button(print, "AlignmentTestPrintDialog_sidesImaged2SidedRadioButton"));
        spin(print, 0, 2);
        spin(print, 1, 7);
        clickLater(button(print, "AlignmentTestPrintDialog_startButton"));
        JobRunner.Record r = printed("ALIGNMENT_TESTPRINT");
        assertEquals("TRAY3", r.tray);
        assertEquals(2, r.sides);
        assertEquals(2, r.getMade());
        // density carries side 1 and side 2 values separated by a comma. Only side 1 is checked
        // here, and the same 7 must also be in the saved profile.
        assertEquals("7", r.get("density").split(",")[0]);
        closed(TestPrintProgressDialog.class);
        assertEquals(7, saveProfile(profile).getWriteableAlignment().getTestPatternDensity(SIDE1));
    }

    @Test
    public void keepsTheAlignmentTheSensorMeasured() throws Exception {
        AlignmentProfileDialog profile = openNewAlignment();
        clickLater(button(profile, "AlignmentProfileDialog_autoAlignmentButton"));
        AutoAlignment1Dialog auto = window(AutoAlignment1Dialog.class);
        clickLater(button(auto, "AutoAlignment1Dialog_startButton"));
        printed("ILS_ALIGNMENT");
        AutoAlignment2Dialog measured = window(AutoAlignment2Dialog.class);
        // The expected lead registration is read from the model's ILS alignment file while the
        // measured window is up, before OK. The saved profile must carry the same side 1 value.
        int lead = Model.getInstance().getIOT().getILS().getAlignmentFile().getLeadRegistration(SIDE1);
        click(button(measured, "AutoAlignment2Dialog_okButton"));
        closed(AutoAlignment2Dialog.class);
        assertEquals(lead, saveProfile(profile).getLeadRegistration(SIDE1));
    }

    @Test
    public void printsSet2OfABookletFold() throws Exception {
        newFoldProfile();
        FoldAdjustmentProfile profile = window(FoldAdjustmentProfile.class);
        // Index 2 is the fold type for which this test expects a booklet test print,
        // DFIN_BOOKLET_TESTPRINT below.
        select(profile, "FoldAdjustmentProfileDialog_foldTypeComboBox", 2);
        clickLater(button(profile, "FoldAdjustmentProfileDialog_testPrintBiSingleButton",
                "FoldAdjustmentProfileDialog_testPrintBookletSet2Button"));
        FoldAdjustmentTestPrint print = window(FoldAdjustmentTestPrint.class);
        select(print, "FoldAdjustmentTestPrintDialog_trayComboBox", 1);
        clickLater(button(print, "FoldAdjustmentTestPrintDialog_printButton"));
        JobRunner.Record r = printed("DFIN_BOOKLET_TESTPRINT");
        assertEquals("TRAY2", r.tray);
        assertEquals("2", r.get("fold").split(",")[1]);
        assertEquals(20, r.getMade());
        closed(TestPrintProgressDialog.class);
        click(button(profile, "FoldAdjustmentProfileDialog_cancelButton"));
    }

    /** Profiles, then New on the alignment tab. */
    private static AlignmentProfileDialog openNewAlignment() throws Exception {
        press("MainWindow_profilesLabel");
        clickLater(button(window(ProfileDialog.class), "AlignmentTab_newButton"));
        return window(AlignmentProfileDialog.class);
    }

    /** Profiles, then New on the second (fold) tab. */
    static void newFoldProfile() throws Exception {
        press("MainWindow_profilesLabel");
        final JTabbedPane tabs = find(window(ProfileDialog.class), JTabbedPane.class, null);
        onEdt(new Runnable() {
            public void run() {
                // The tab is switched on the event dispatch thread before its New button is
                // searched for.
                tabs.setSelectedIndex(1);
            }
        });
        clickLater(button(tabs, "FoldAdjustmentTab_newButton"));
    }

    /** OK in the profile, which is written; the profile as stored. */
    private static AlignmentFile saveProfile(AlignmentProfileDialog profile) throws Exception {
        // The name is read before OK because the dialog is gone afterwards. It is the key for
        // reading the stored profile back.
        String name = find(profile, JTextField.class, null).getText();
        click(button(profile, "AlignmentProfileDialog_okButton"));
        gone(profile);
        return Model.getInstance().getAlignmentFileManager().getAlignment(name);
    }
}

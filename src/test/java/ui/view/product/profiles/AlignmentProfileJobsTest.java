/*
 * Drives the alignment profile dialogs of a program started once for the class through the fixture
 * helpers. It then checks the profiles held by the model's alignment file manager and the tray
 * settings. Shown values with one decimal are stored as integers ten times larger, so a shown 0.3
 * is stored as 3. Each test creates the profiles it reads under its own name, while all share the
 * running program.
 */
package ui.view.product.profiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.view.DashboardSteps.storedTraySetting;
import static ui.view.ProgramFixture.all;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.openTray;
import static ui.view.ProgramFixture.popup;
import static ui.view.ProgramFixture.window;
import static ui.view.product.profiles.ProfileJobs.button;
import static ui.view.product.profiles.ProfileJobs.openProfiles;
import static ui.view.product.profiles.ProfileJobs.setValue;

import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.AlignmentFile;
import ui.model.AlignmentFile.PrintType;
import ui.model.Model;
import ui.model.Tray;
import ui.view.DashboardSteps;
import ui.view.ProgramFixture;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.popup.PopupDialog;
import ui.view.product.profiles.alignment.AlignmentLibraryDialog;
import ui.view.product.profiles.alignment.AlignmentProfileDialog;
import ui.view.product.profiles.alignment.AlignmentProfileLibraryPanel;
import ui.view.product.profiles.alignment.AutoAlignment1Dialog;
import ui.view.product.profiles.alignment.AutoAlignment2CEPanel;
import ui.view.product.profiles.alignment.AutoAlignment2Dialog;
import ui.view.product.trayproperties.TrayProperties;

/** Alignment profiles, from the main window's buttons against the printer stand-in. */
public class AlignmentProfileJobsTest {
    /**
     * The single program is shared by every test in the class, so profiles created by one test
     * stay in the model for the others.
     */
    @BeforeClass
    public static void start() throws Exception {
        new ProgramFixture().start();
    }

    /** A new profile is stored, its comment edited in the list, then the profile edited. */
    @Test
    public void createsAProfileAndEditsItsComment() throws Exception {
        ProfileDialog profiles = openProfiles();
        AlignmentProfileDialog dialog = openNew(profiles, "Front");
        // Spinner 0 is the first JSpinner found in the dialog, which the assertion shows to be
        // side registration for side 1.
        spinner(dialog, 0, 0.3);
        click(button(dialog, "OK"));
        assertEquals(3, alignment("Front").getSideRegistration(PrintType.SIDE1));

        select(profiles, "Front");
        final JTextArea comment = find(profiles, JTextArea.class, "TextareaField");
        // The comment is written back through the focus listeners, so each one is called directly
        // on the event thread with a FOCUS_LOST event rather than moving the real focus.
        onEdt(new Runnable() {
            public void run() {
                comment.setText("checked");
                for (FocusListener l : comment.getFocusListeners()) {
                    l.focusLost(new FocusEvent(comment, FocusEvent.FOCUS_LOST));
                }
            }
        });
        assertEquals("checked", alignment("Front").getComment());
        // Buttons that open a dialog are pressed with clickLater and the dialog is then taken with
        // window or popup; plain click is used for buttons that close one.
        clickLater(button(profiles, "Edit..."));
        dialog = window(AlignmentProfileDialog.class);
        // Spinner 1 is lead registration for side 1: -0.5 is stored as -5, and the comment set
        // before must survive the edit.
        spinner(dialog, 1, -0.5);
        click(button(dialog, "OK"));
        assertEquals(-5, alignment("Front").getLeadRegistration(PrintType.SIDE1));
        assertEquals("checked", alignment("Front").getComment());
        click(button(profiles, "Close"));
    }

    /** A value stepped up with the arrow is stored as shown: 0.7 and a step is 0.8, not 0.7999... cut to 0.7. */
    @Test
    public void storesASteppedValueAsShown() throws Exception {
        ProfileDialog profiles = openProfiles();
        AlignmentProfileDialog dialog = openNew(profiles, "Stepped");
        spinner(dialog, 0, 0.7);
        final JSpinner side = all(dialog, JSpinner.class).get(0);
        onEdt(new Runnable() {
            public void run() {
                // getNextValue adds the spinner's step of 0.1 to the current 0.7, and setting it
                // on the event thread stands in for the arrow.
                side.setValue(side.getNextValue());
            }
        });
        click(button(dialog, "OK"));
        assertEquals(8, alignment("Stepped").getSideRegistration(PrintType.SIDE1));
        click(button(profiles, "Close"));
    }

    /** A profile a tray uses is deleted after the question naming the tray; the tray falls back at once. */
    @Test
    public void deletesAProfileInUse() throws Exception {
        // Created with only a name, then chosen for tray 1, so the delete has to ask first.
        click(button(openNew(openProfiles(), "Used"), "OK"));
        pickForTray1("Used");
        ProfileDialog profiles = openProfiles();
        select(profiles, "Used");
        clickLater(button(profiles, "Delete"));
        PopupDialog question = popup("Clear a profile that is in use?");
        // The question's second text area lists the users of the profile, and tray 1 must be among
        // them.
        assertTrue(all(question, JTextArea.class).get(1).getText().contains("Tray 1"));
        click(button(question, "Yes"));
        assertFalse(Model.getInstance().getAlignmentFileManager().contains("Used"));
        assertEquals("", storedTraySetting(Tray.TrayNo.TRAY1, "alignment"));
        click(button(profiles, "Close"));
    }

    /** The profile chosen in a tray's window is the tray's after OK. */
    @Test
    public void picksTheProfileOfATray() throws Exception {
        click(button(openNew(openProfiles(), "Tray"), "OK"));
        pickForTray1("Tray");
        // Read from the tray object in the running model rather than from stored settings.
        assertEquals("Tray", Model.getInstance().getIOT().getTray(Tray.TrayNo.TRAY1).getAlignmentFile().getFileName());
    }

    /** An empty name is refused; a name of another profile asks to replace it. */
    @Test
    public void refusesAnEmptyNameAndAsksBeforeReplacing() throws Exception {
        ProfileDialog profiles = openProfiles();
        click(button(openNew(profiles, "Old"), "OK"));
        AlignmentProfileDialog dialog = openNew(profiles, "");
        clickLater(button(dialog, "OK"));
        click(button(popup("Enter a profile name."), "Close"));
        assertTrue(dialog.isShowing());
        setName(dialog, "Old");
        spinner(dialog, 0, 1.0);
        clickLater(button(dialog, "OK"));
        click(button(popup("Replace the existing profile?"), "Yes"));
        assertEquals(10, alignment("Old").getSideRegistration(PrintType.SIDE1));
        click(button(profiles, "Close"));
    }

    /** Auto alignment as customer engineer: the measured values reach the profile on OK. */
    @Test
    public void autoAlignsAsCustomerEngineer() throws Exception {
        // Level 1 logon is made before the dialogs open; nothing in this class logs off, so later
        // tests in the same program may run at this level.
        DashboardSteps.logOn(1, "22222");
        ProfileDialog profiles = openProfiles();
        AlignmentProfileDialog dialog = openNew(profiles, "Auto");
        clickLater(button(dialog, "Auto Alignment..."));
        clickLater(button(window(AutoAlignment1Dialog.class), "Start"));
        AutoAlignment2Dialog step2 = window(AutoAlignment2Dialog.class);
        AutoAlignment2CEPanel detail = find(step2, AutoAlignment2CEPanel.class, null);
        assertTrue(detail.isVisible());
        AlignmentFile measured = Model.getInstance().getIOT().getILS().getAlignmentFile();
        // Lead registration is shown in steps of 0.1 and trapping height in steps of 0.025. The
        // wider delta of 0.006 leaves room for a rounded label, e.g. 13 × 0.025 = 0.325 shown as
        // 0.33.
        assertEquals(measured.getLeadRegistration(PrintType.SIDE1) * 0.1, shown(detail, "leadRegistrationSide1Label"), 0.001);
        assertEquals(measured.getTrappingHeight(PrintType.SIDE1) * 0.025, shown(detail, "trappingHeightSide1Label"), 0.006);
        click(button(step2, "OK"));
        click(button(dialog, "OK"));
        AlignmentFile stored = alignment("Auto");
        // All six values for every print type must equal the measured ones. Their magnitudes must
        // also sum above zero, so an all-zero measurement cannot pass by matching a new profile's
        // zeros.
        int sum = 0;
        for (PrintType s : PrintType.values()) {
            int[] m = {measured.getLeadRegistration(s), measured.getSideRegistration(s), measured.getPerpendicularity(s),
                measured.getSkew(s), measured.getTrappingHeight(s), measured.getTrappingWidth(s)};
            int[] v = {stored.getLeadRegistration(s), stored.getSideRegistration(s), stored.getPerpendicularity(s),
                stored.getSkew(s), stored.getTrappingHeight(s), stored.getTrappingWidth(s)};
            assertArrayEquals(m, v);
            for (int x : m) {
                sum += Math.abs(x);
            }
        }
        assertTrue(sum > 0);
        click(button(profiles, "Close"));
    }

    /** The number a label of the detail panel shows (a new profile starts at 0, so it is the offset). */
    private static double shown(AutoAlignment2CEPanel detail, String label) throws Exception {
        // Parses the text before the first space of the label, so a label beginning "0.3 " gives
        // 0.3; a label not starting with a number fails in parseDouble.
        return Double.parseDouble(((JLabel) ProfileJobs.field(detail, label)).getText().split(" ")[0]);
    }

    /**
     * Switches tray 1 to its tray setting and chooses the named profile from the library. Both
     * dialogs are closed with OK so the choice is kept.
     */
    private static void pickForTray1(String name) throws Exception {
        openTray(Tray.TrayNo.TRAY1);
        TrayProperties tray = window(TrayProperties.class);
        click(button(tray, "Use tray setting"));
        clickLater(button(tray, "Alignment Profiles..."));
        AlignmentLibraryDialog library = window(AlignmentLibraryDialog.class);
        click(button(library, "Choose from Library"));
        select(library, name);
        click(button(library, "OK"));
        click(button(tray, "OK"));
    }

    private static AlignmentProfileDialog openNew(ProfileDialog profiles, String name) throws Exception {
        clickLater(button(profiles, "New..."));
        AlignmentProfileDialog dialog = window(AlignmentProfileDialog.class);
        setName(dialog, name);
        return dialog;
    }

    private static void setName(final Container dialog, final String name) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                find(dialog, MTextField.class, null).setText(name);
            }
        });
    }

    /**
     * The index counts JSpinners in the order all returns them, so a layout change can move which
     * value a test sets.
     */
    private static void spinner(Container root, int index, double value) throws Exception {
        setValue(all(root, JSpinner.class).get(index), value);
    }

    private static void select(final Container root, final String name) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                find(root, AlignmentProfileLibraryPanel.class, null).selectAlignmentProfile(name, false);
            }
        });
    }

    /**
     * Reads from the model's manager, so the assertions see what was stored, not what a dialog
     * shows.
     */
    private static AlignmentFile alignment(String name) throws Exception {
        return Model.getInstance().getAlignmentFileManager().getAlignment(name);
    }
}

/*
 * Starts the program once with printer properties that turn custom paper types off and set the
 * side skew and trapping height references. It then checks, through the alignment profile dialog,
 * that these facts reach the model and the pictures shown. The test opens the profile list and
 * starts a new alignment profile. It sets the skew spinner, then reads the file names of the side
 * 1 pictures on the skew and magnification tabs from a private label. Each window it opened is
 * closed with Cancel or Close.
 */
package ui.view.product.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.window;
import static ui.view.product.profiles.ProfileJobs.button;
import static ui.view.product.profiles.ProfileJobs.field;
import static ui.view.product.profiles.ProfileJobs.openProfiles;
import static ui.view.product.profiles.ProfileJobs.setValue;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.Model;
import ui.view.ProgramFixture;
import ui.view.product.profiles.alignment.AlignmentProfileDialog;
import ui.view.product.profiles.alignment.AlignmentProfileTab;
import ui.view.product.profiles.alignment.magnification.MagnificationTab;
import ui.view.product.profiles.alignment.skew.SkewTab;

/** Machine facts the printer reports with its configuration, on a machine other than the default. */
public class MachineFactsJobTest {
    /**
     * Runs once for the class, so every test here sees the program started with these properties.
     */
    @BeforeClass
    public static void start() throws Exception {
        ProgramFixture program = new ProgramFixture();
        // The expected picture names in the test depend on these name/value pairs, so changing a
        // value here changes those names.
        program.start(program.printerProperties("customPaperType", "false", "sideSkewReference", "PAPER_CENTER",
                "trappingHeightReference", "EDGE_AT_A3SEF_REAR"));
    }

    /** Custom paper types are off, and the alignment profile's pictures follow the printer's references. */
    @Test
    public void picturesAndPaperTypesFollowThePrinter() throws Exception {
        // The model has already read customPaperType false before any window opens.
        assertFalse(Model.getInstance().isCustomPaperTypeEnable());
        ProfileDialog profiles = openProfiles();
        clickLater(button(profiles, "New..."));
        AlignmentProfileDialog dialog = window(AlignmentProfileDialog.class);
        // Tabs and the spinner are looked up by type alone, with null passed for the text.
        SkewTab skew = find(dialog, SkewTab.class, null);
        // The expected name below is the one for skew 0, even after 0.5 is set on the spinner.
        setValue(find(skew, JSpinner.class, null), 0.5);
        assertEquals("graphic_AlignSkew_0.png", picture(skew));
        // The magnification picture name ends in REAR, in line with the trappingHeightReference
        // given at start.
        assertEquals("graphic_AlignMag_Side1_H-0_W-0_REAR.png", picture(find(dialog, MagnificationTab.class, null)));
        // Cancel leaves the new profile unsaved before the profile list is closed.
        click(button(dialog, "Cancel"));
        click(button(profiles, "Close"));
    }

    /** The file name of the tab's side 1 picture. */
    private static String picture(AlignmentProfileTab tab) throws Exception {
        // The label is a private field declared on AlignmentProfileTab, so reflection names that
        // class; this lets any subclass instance, such as SkewTab or MagnificationTab, be passed.
        JLabel label = (JLabel) field(tab, AlignmentProfileTab.class, "side1DynamicGraphicLabel");
        // ImageIcon keeps the file or URL it was built from as its description, and only the last
        // path element is compared. For example, a path ending in graphic_AlignSkew_0.png yields
        // graphic_AlignSkew_0.png; the cast fails if the icon is not an ImageIcon.
        return new File(((ImageIcon) label.getIcon()).getDescription()).getName();
    }
}

/*
 * Runs the program against a printer whose finishers property is replaced, so the profile dialog's
 * second tab opens D2GProfile. One test creates the profile Booklet run with a crease pressure. It
 * then saves a second profile over it with a fold position and offset, reading the stored file
 * from the model's fold file manager after each OK.
 */
package ui.view.product.profiles;

import static org.junit.Assert.assertEquals;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.popup;
import static ui.view.ProgramFixture.window;
import static ui.view.product.profiles.ProfileJobs.button;
import static ui.view.product.profiles.ProfileJobs.field;
import static ui.view.product.profiles.ProfileJobs.openProfiles;
import static ui.view.product.profiles.ProfileJobs.setValue;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.DFinFoldFile;
import ui.model.Model;
import ui.view.ProgramFixture;
import ui.view.product.profiles.foldadjustment.D2GProfile;

/** D2G fold profiles, with the stand-in's finishers changed to a D2G booklet maker and trimmer. */
public class D2GProfileJobsTest {
    /** The program with the stand-in's finishers changed to a D2G booklet maker and trimmer. */
    @BeforeClass
    public static void start() throws Exception {
        ProgramFixture program = new ProgramFixture();
        program.start(program.printerProperties("finishers", "IFM:1,CZ_FOLDER:1,D2G_FIN_BOOKLET:2,TCBM:1"));
    }

    /** A new D2G profile keeps the crease pressure; one saved over it keeps the fold adjustment. */
    @Test
    public void createsAndReplacesAD2GProfile() throws Exception {
        final ProfileDialog profiles = openProfiles();
        onEdt(new Runnable() {
            public void run() {
                // Tab index 1 holds the fold profiles; its New button opens the D2G dialog.
                find(profiles, JTabbedPane.class, null).setSelectedIndex(1);
            }
        });
        D2GProfile dialog = openNew(profiles, "Booklet run");
        setValue((JSpinner) field(dialog, "creasePressure"), 3);
        click(button(dialog, "OK"));
        assertEquals(3, fold().getCreasePressure());

        // The same name again opens a blank new dialog, and saving it brings up the replace
        // question rather than editing.
        dialog = openNew(profiles, "Booklet run");
        final JComboBox position = (JComboBox) field(dialog, "foldDescriptionSet1Combo");
        onEdt(new Runnable() {
            public void run() {
                // Index 1 of the fold position combo is stored as LEFT_LONGER, and offset 3.0 is
                // stored as 30, ten times the shown value.
                position.setSelectedIndex(1);
            }
        });
        setValue((JSpinner) field(dialog, "offsetASet1Spinner"), 3.0);
        clickLater(button(dialog, "OK"));
        click(button(popup("Replace the existing profile?"), "Yes"));
        assertEquals(DFinFoldFile.FoldState.LEFT_LONGER, fold().getBiFoldSingleState());
        assertEquals(30, fold().getBiFoldSingleMeasurementsA());
        click(button(profiles, "Close"));
    }

    private static D2GProfile openNew(ProfileDialog profiles, final String name) throws Exception {
        // The label here is New, without the dots the alignment tab's button has.
        clickLater(button(profiles, "New"));
        final D2GProfile dialog = window(D2GProfile.class);
        // The name field is looked up by its field name, so renaming nameField breaks this helper.
        final JTextField field = (JTextField) field(dialog, "nameField");
        onEdt(new Runnable() {
            public void run() {
                field.setText(name);
            }
        });
        return dialog;
    }

    private static DFinFoldFile fold() throws Exception {
        // Always reads Booklet run, the only profile this class creates.
        return Model.getInstance().getDFinFoldFileManager().getDFinFoldFile("Booklet run");
    }
}

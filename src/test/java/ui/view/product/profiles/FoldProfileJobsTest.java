/*
 * Drives the fold tab of the profile dialog, the fold paper size dialog and a new stock's advanced
 * setup, in a program started once for the class. It then checks the fold and stock files held by
 * the model's managers. Shown offsets and custom sizes are stored at ten times their value. The
 * last test ties an alignment and a fold profile to a stock through tray 1's window, then clears
 * the fold profile while the stock uses it.
 */
package ui.view.product.profiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.view.ProgramFixture.all;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.openTray;
import static ui.view.ProgramFixture.popup;
import static ui.view.ProgramFixture.window;
import static ui.view.product.profiles.ProfileJobs.button;
import static ui.view.product.profiles.ProfileJobs.field;
import static ui.view.product.profiles.ProfileJobs.openProfiles;
import static ui.view.product.profiles.ProfileJobs.setValue;

import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.DFinFoldFile;
import ui.model.Model;
import ui.model.Stock;
import ui.model.Tray;
import ui.view.ProgramFixture;
import ui.view.product.popup.PopupDialog;
import ui.view.product.profiles.alignment.AlignmentLibraryDialog;
import ui.view.product.profiles.alignment.AlignmentProfileDialog;
import ui.view.product.profiles.alignment.AlignmentProfileLibraryPanel;
import ui.view.product.profiles.foldadjustment.FoldAdjustmentCustomPaperSizeDialog;
import ui.view.product.profiles.foldadjustment.FoldAdjustmentLibraryDialog;
import ui.view.product.profiles.foldadjustment.FoldAdjustmentLibraryPanel;
import ui.view.product.profiles.foldadjustment.FoldAdjustmentProfile;
import ui.view.product.stock.AdvancedStockSetupDialog;
import ui.view.product.stock.CreateNewStockDialog;
import ui.view.product.stock.CustomPaperSizeDialog;
import ui.view.product.trayproperties.TrayProperties;

/** Fold profiles with the stand-in's fold finisher, and a stock's fold and alignment profiles. */
public class FoldProfileJobsTest {
    @BeforeClass
    public static void start() throws Exception {
        new ProgramFixture().start();
    }

    /** A new fold profile keeps the fold position and offset set; an edit changes the offset. */
    @Test
    public void createsAndEditsAFoldProfile() throws Exception {
        ProfileDialog profiles = foldTab();
        FoldAdjustmentProfile dialog = openNew(profiles, "Letter fold");
        // Fold position index 1 is stored as LEFT_LONGER for the single bi-fold, and offset A of
        // 2.5 as 25.
        choose(dialog, "foldDescriptionSet1Combo", 1);
        setValue((JSpinner) field(dialog, "offsetASet1Spinner"), 2.5);
        click(button(dialog, "OK"));
        assertEquals(DFinFoldFile.FoldState.LEFT_LONGER, fold("Letter fold").getBiFoldSingleState());
        assertEquals(25, fold("Letter fold").getBiFoldSingleMeasurementsA());

        select(profiles, "Letter fold");
        // Edit reopens FoldAdjustmentProfile for the selected profile; only offset A changes, to
        // 4.0, stored as 40.
        clickLater(button(profiles, "Edit"));
        dialog = window(FoldAdjustmentProfile.class);
        setValue((JSpinner) field(dialog, "offsetASet1Spinner"), 4.0);
        click(button(dialog, "OK"));
        assertEquals(40, fold("Letter fold").getBiFoldSingleMeasurementsA());
        click(button(profiles, "Close"));
    }

    /** A custom size wider across the process than along it is refused; a fitting one is kept. */
    @Test
    public void refusesACustomSizeWiderThanLong() throws Exception {
        ProfileDialog profiles = foldTab();
        FoldAdjustmentProfile dialog = openNew(profiles, "Custom fold");
        JComboBox sizes = (JComboBox) field(dialog, "paperSizeCombo");
        // The last entry of the size combo opens the custom size dialog, so selecting it on the
        // event thread is enough to bring the dialog up.
        choose(dialog, "paperSizeCombo", sizes.getItemCount() - 1);
        CustomPaperSizeDialog custom = window(FoldAdjustmentCustomPaperSizeDialog.class);
        // The spinners are declared in CustomPaperSizeDialog, so field is given that class to find
        // them in the subclass's dialog.
        JSpinner height = (JSpinner) field(custom, CustomPaperSizeDialog.class, "mmHeightSpinner");
        setValue((JSpinner) field(custom, CustomPaperSizeDialog.class, "mmWidthSpinner"), 300.0);
        // A height of 320 above the width of 300 brings up the refusal; 250 below it is then
        // accepted in the same dialog.
        setValue(height, 320.0);
        clickLater(button(custom, "OK"));
        click(button(popup("This paper size cannot be folded."), "Close"));
        setValue(height, 250.0);
        click(button(custom, "OK"));
        click(button(dialog, "OK"));
        // Height 250 is stored as cross-process size 2500, and width 300 as in-process size 3000.
        assertEquals(2500, fold("Custom fold").getPaperSize().getSizeCrossProcess());
        assertEquals(3000, fold("Custom fold").getPaperSize().getSizeInProcess());
        click(button(profiles, "Close"));
    }

    /**
     * A new stock takes a fold and an alignment profile from its advanced setup; the fold
     * profile is then cleared after the question naming the stock, and the stock uses the
     * default.
     */
    @Test
    public void picksProfilesForAStockThenClearsTheFoldProfile() throws Exception {
        // The alignment profile is made on the tab shown when the dialog opens, before the same
        // dialog is switched to the fold tab.
        ProfileDialog profiles = openProfiles();
        clickLater(button(profiles, "New..."));
        AlignmentProfileDialog alignment = window(AlignmentProfileDialog.class);
        setText(field(alignment, "profileNameText"), "Stock align");
        click(button(alignment, "OK"));
        click(button(openNew(foldTab(profiles), "Stock fold"), "OK"));
        click(button(profiles, "Close"));

        openTray(Tray.TrayNo.TRAY1);
        TrayProperties tray = window(TrayProperties.class);
        clickLater(button(tray, "New Stock..."));
        CreateNewStockDialog stock = window(CreateNewStockDialog.class);
        // nameTextField is declared in CreateNewStockDialog, so that class is passed to the
        // lookup.
        setText(field(stock, CreateNewStockDialog.class, "nameTextField"), "Folded");
        clickLater(button(stock, "Advanced Setup..."));
        AdvancedStockSetupDialog advanced = window(AdvancedStockSetupDialog.class);
        // The library buttons are reached by field name rather than label, and pressed with
        // clickLater because each opens a library dialog.
        clickLater((AbstractButton) field(advanced, "alignmentLibraryButton"));
        final AlignmentLibraryDialog alignments = window(AlignmentLibraryDialog.class);
        click(button(alignments, "Choose from Library"));
        onEdt(new Runnable() {
            public void run() {
                find(alignments, AlignmentProfileLibraryPanel.class, null).selectAlignmentProfile("Stock align", false);
            }
        });
        click(button(alignments, "OK"));
        clickLater((AbstractButton) field(advanced, "foldAdjustmentLibraryButton"));
        FoldAdjustmentLibraryDialog folds = window(FoldAdjustmentLibraryDialog.class);
        click(button(folds, "Choose from Library"));
        select(folds, "Stock fold");
        click(button(folds, "OK"));
        click(button(advanced, "OK"));
        // OK goes from the innermost dialog outward, so the stock with both profiles is saved
        // before the tray window closes.
        click(button(stock, "OK"));
        click(button(tray, "OK"));
        Stock folded = Model.getInstance().getStockFileManager().getStock("Folded");
        assertEquals("Stock fold", folded.getAdvancedStock().getDFinFoldFileName());
        assertEquals("Stock align", folded.getAdvancedStock().getAlignmentFile().getFileName());

        profiles = foldTab();
        select(profiles, "Stock fold");
        // The fold tab's button is Clear where the alignment tab has Delete; the question's second
        // text area names the stock using the profile.
        clickLater(button(profiles, "Clear"));
        PopupDialog question = popup("Clear a profile that is in use?");
        assertTrue(all(question, JTextArea.class).get(1).getText().contains("Folded"));
        click(button(question, "Yes"));
        assertFalse(Model.getInstance().getDFinFoldFileManager().contains("Stock fold"));
        // After Yes, the stock's fold profile name is empty; its alignment profile is not checked.
        assertEquals("", Model.getInstance().getStockFileManager().getStock("Folded").getAdvancedStock().getDFinFoldFileName());
        click(button(profiles, "Close"));
    }

    private static ProfileDialog foldTab() throws Exception {
        return foldTab(openProfiles());
    }

    /**
     * Selects tab 1, the fold profiles, on the event thread and returns the same dialog so calls
     * can chain.
     */
    private static ProfileDialog foldTab(final ProfileDialog profiles) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                find(profiles, JTabbedPane.class, null).setSelectedIndex(1);
            }
        });
        return profiles;
    }

    private static FoldAdjustmentProfile openNew(ProfileDialog profiles, String name) throws Exception {
        clickLater(button(profiles, "New"));
        FoldAdjustmentProfile dialog = window(FoldAdjustmentProfile.class);
        setText(field(dialog, "nameField"), name);
        return dialog;
    }

    /**
     * Takes Object because field returns one; the cast fails if the named field is not a
     * JTextField.
     */
    private static void setText(final Object textField, final String text) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                ((JTextField) textField).setText(text);
            }
        });
    }

    /**
     * The index is set on the event thread as a user's choice would set it, which fires the
     * combo's listeners.
     */
    private static void choose(Object dialog, String combo, final int index) throws Exception {
        final JComboBox box = (JComboBox) field(dialog, combo);
        onEdt(new Runnable() {
            public void run() {
                box.setSelectedIndex(index);
            }
        });
    }

    /**
     * Selects by name through the fold library panel, found both in the profile dialog and in the
     * fold library dialog.
     */
    private static void select(final Container root, final String name) throws Exception {
        onEdt(new Runnable() {
            public void run() {
                find(root, FoldAdjustmentLibraryPanel.class, null).selectFoldAdjustmentProfile(name);
            }
        });
    }

    private static DFinFoldFile fold(String name) throws Exception {
        return Model.getInstance().getDFinFoldFileManager().getDFinFoldFile(name);
    }
}

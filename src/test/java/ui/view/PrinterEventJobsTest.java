/*
 * Checks what the running program does by itself when the printer reports a change. It covers the
 * tray window opening when a tray closes, and notices when a tray's stock, expected stock or
 * profiles no longer match the saved files. It also covers confirmation popups when a tray's stock
 * or profile is saved again, windows closing on a mode change or a dropped link, and an error from
 * a test print. One program serves the whole class, so the tests share its model and data folder
 * and each creates files under its own names. Printer changes go through program.printer.command,
 * and the test then waits for the window or model state that should follow.
 */
package ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ui.view.DashboardSteps.text;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.gone;
import static ui.view.ProgramFixture.onEdt;
import static ui.view.ProgramFixture.openTray;
import static ui.view.ProgramFixture.waitFor;
import static ui.view.ProgramFixture.window;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.AlignmentFileManager;
import ui.model.Model;
import ui.model.ModelState;
import ui.model.StockFileManager;
import ui.model.Tray;
import ui.model.WriteableAdvancedStock;
import ui.model.WriteableAlignmentFile;
import ui.model.WriteableDFinFoldFile;
import ui.model.WriteableStock;
import ui.model.WriteableTray;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MCheckBox;
import ui.view.product.popup.AlignmentRequiredConfirmationPopup;
import ui.view.product.popup.InitializedAlignmentInStockPopup;
import ui.view.product.popup.InitializedDFinInStockPopup;
import ui.view.product.popup.InitializedExpectedStockChangedPopup;
import ui.view.product.popup.InitializedStockPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.StockRequiredConfirmationPopup;
import ui.view.product.testprint.AlignmentTestPrintDialog;
import ui.view.product.trayproperties.TrayProperties;

/** What the program does by itself when the printer (the stand-in) reports. */
public class PrinterEventJobsTest {
    /**
     * Gives the tests the printer commands and the data folder, whose profile and stock files some
     * tests delete.
     */
    private static ProgramFixture program;

    @BeforeClass
    public static void start() throws Exception {
        program = new ProgramFixture().start();
    }

    /**
     * Turns on automatic display for Tray 1 and saves it with OK. Opening and then closing TRAY1
     * on the printer must bring the properties window back without a click. Cancel at the end
     * leaves the saved setting as it is.
     */
    @Test
    public void trayWindowOpensByItselfWhenTheTrayCloses() throws Exception {
        openTray(Tray.TrayNo.TRAY1);
        TrayProperties tray = window(TrayProperties.class);
        click(find(tray, MCheckBox.class, "Display this window automatically for Tray 1"));
        click(find(tray, MButton.class, "OK"));
        gone(tray);
        program.printer.command("open TRAY1");
        program.printer.command("close TRAY1");
        tray = window(TrayProperties.class);
        click(find(tray, MButton.class, "Cancel"));
        gone(tray);
    }

    @Test
    public void stockResetNoticeWhenTheTraysStockIsGone() throws Exception {
        // A new stock is saved and loaded into Tray 2 through the model, so the tray refers to a
        // file the test can later remove.
        WriteableStock stock = Model.getInstance().getStockFileManager().createStock();
        stock.setFileName("Gone");
        stock.write();
        WriteableTray tray = Model.getInstance().getIOT().getTray(Tray.TrayNo.TRAY2).createWriteableTray(null);
        tray.setStock(Model.getInstance().getStockFileManager().getStock("Gone"));
        tray.write();
        tray.destroy();
        // Dropping the link sends the model to CONNECTING. The stock file is deleted while the
        // model is in that state, before it is READY again, so on reconnecting, Tray 2 names a
        // stock that no longer exists.
        program.printer.command("drop");
        waitFor("CONNECTING", new Callable<Boolean>() {
            public Boolean call() {
                return Model.getInstance().getModelState() == ModelState.CONNECTING;
            }
        });
        // delete() returns false when no file exists at that path, so this also checks that the
        // stock was saved as stocks/<name>.properties in the data folder.
        assertTrue(new File(program.dataDir, "stocks/Gone.properties").delete());
        PopupDialog popup = window(InitializedStockPopup.class);
        assertTrue(text(popup).contains("Tray 2"));
        click(find(popup, MButton.class, "Close"));
        gone(popup);
        // The model must reach READY again after the notice, so later tests start connected.
        waitReady();
    }

    @Test
    public void expectedStockNoticeWhenThePrinterExpectsAnotherStock() throws Exception {
        WriteableStock stock = Model.getInstance().getStockFileManager().createStock();
        stock.setFileName("Heavy gloss");
        stock.write();
        // The stock is saved to the library before the printer names it as Tray 3's expected
        // stock. Both the popup text and the model's expected stock for Tray 3 are then checked.
        program.printer.command("expect TRAY3 Heavy gloss");
        PopupDialog popup = window(InitializedExpectedStockChangedPopup.class);
        assertTrue(text(popup).contains("Tray 3"));
        assertEquals("Heavy gloss", Model.getInstance().getIOT().getTray(Tray.TrayNo.TRAY3).getExpectedStock().getFileName());
        click(find(popup, MButton.class, "Close"));
        gone(popup);
    }

    @Test
    public void profileResetNoticesWhenTheProfilesOfATraysStockAreGone() throws Exception {
        // Builds a stock whose advanced settings refer to both an alignment profile and a fold
        // profile. The advanced part is written before the stock itself.
        WriteableAlignmentFile alignment = Model.getInstance().getAlignmentFileManager().createAlignment()
                .getWriteableAlignment();
        alignment.setFileName("Stock alignment");
        alignment.write();
        WriteableDFinFoldFile fold = Model.getInstance().getDFinFoldFileManager().createDFinFoldFile();
        fold.setFileName("Stock fold");
        fold.write();
        WriteableStock stock = Model.getInstance().getStockFileManager().createStock();
        stock.setFileName("With profiles");
        WriteableAdvancedStock advanced = stock.getAdvancedStock().createWriteableAdvancedStock();
        advanced.setAlignmentFile(alignment);
        advanced.setDFinFoldFileName("Stock fold");
        advanced.write();
        stock.write();
        loadTray(Tray.TrayNo.TRAY1, "With profiles");
        // Same steps as the stock reset: the tray is loaded, the link dropped, and both profile
        // files deleted while the model is in CONNECTING.
        program.printer.command("drop");
        waitFor("CONNECTING", new Callable<Boolean>() {
            public Boolean call() {
                return Model.getInstance().getModelState() == ModelState.CONNECTING;
            }
        });
        assertTrue(new File(program.dataDir, "alignment-profiles/Stock alignment.properties").delete());
        assertTrue(new File(program.dataDir, "fold-profiles/Stock fold.properties").delete());
        // Two notices must follow for Tray 1. The fold-profile notice is found and closed first,
        // then the alignment-profile notice is awaited.
        PopupDialog popup = window(InitializedDFinInStockPopup.class);
        assertTrue(text(popup).contains("Tray 1"));
        click(find(popup, MButton.class, "Close"));
        popup = window(InitializedAlignmentInStockPopup.class);
        assertTrue(text(popup).contains("Tray 1"));
        click(find(popup, MButton.class, "Close"));
        waitReady();
    }

    /**
     * Tray 2 is loaded with a new stock. That stock is read back from the library and written
     * again with only its comment changed, and the confirmation popup must appear.
     */
    @Test
    public void confirmQuestionWhenATraysStockIsSavedAgain() throws Exception {
        StockFileManager stocks = Model.getInstance().getStockFileManager();
        WriteableStock stock = stocks.createStock();
        stock.setFileName("Tray2 stock");
        stock.write();
        loadTray(Tray.TrayNo.TRAY2, "Tray2 stock");
        stock = stocks.getStock("Tray2 stock").getWriteableStock();
        stock.setComment("changed");
        stock.write();
        PopupDialog popup = window(StockRequiredConfirmationPopup.class);
        click(find(popup, MButton.class, "Close"));
        gone(popup);
    }

    /**
     * Tray 3 is set to use its own alignment setting with a new profile. That profile is then read
     * back and written again with a changed comment, which must raise the alignment confirmation
     * popup.
     */
    @Test
    public void confirmQuestionWhenATraysAlignmentProfileChanges() throws Exception {
        AlignmentFileManager profiles = Model.getInstance().getAlignmentFileManager();
        WriteableAlignmentFile profile = profiles.createAlignment().getWriteableAlignment();
        profile.setFileName("Tray3 profile");
        profile.write();
        WriteableTray tray = Model.getInstance().getIOT().getTray(Tray.TrayNo.TRAY3).createWriteableTray(null);
        tray.setAlignmentSelectType(Tray.AlignmentSelectType.USE_TRAY_SETTING);
        tray.setAlignmentFile(profiles.getAlignment("Tray3 profile"));
        tray.write();
        tray.destroy();
        profile = profiles.getAlignment("Tray3 profile").getWriteableAlignment();
        profile.setComment("changed");
        profile.write();
        PopupDialog popup = window(AlignmentRequiredConfirmationPopup.class);
        click(find(popup, MButton.class, "Close"));
        gone(popup);
    }

    /**
     * Mode DIAG_BY_PSW must close the open tray window. After NORMAL, the window is opened again,
     * and a dropped link must close it too. The test ends once the model is READY again.
     */
    @Test
    public void allWindowsCloseOnDiagnosticModeAndOnReconnect() throws Exception {
        openTray(Tray.TrayNo.TRAY1);
        TrayProperties tray = window(TrayProperties.class);
        program.printer.command("mode DIAG_BY_PSW");
        gone(tray);
        program.printer.command("mode NORMAL");
        openTray(Tray.TrayNo.TRAY1);
        tray = window(TrayProperties.class);
        program.printer.command("drop");
        gone(tray);
        waitReady();
    }

    @Test
    public void errorPopupWhenATestPrintRunsOutOfPaper() throws Exception {
        final WriteableAlignmentFile profile = Model.getInstance().getAlignmentFileManager().createAlignment()
                .getWriteableAlignment();
        profile.setFileName("Test print profile");
        profile.write();
        // Tray 1 is loaded with a count of 2 while the dialog's spinner asks for 5. The popup that
        // follows must say the print did not complete.
        program.printer.command("load TRAY1 2");
        // The dialog opens through its singleton on the event thread, with the profile just saved.
        // The test then looks it up as a showing window.
        onEdt(new Runnable() {
            public void run() {
                AlignmentTestPrintDialog.getInstance().openDialog(profile);
            }
        });
        final AlignmentTestPrintDialog dialog = window(AlignmentTestPrintDialog.class);
        onEdt(new Runnable() {
            public void run() {
                find(dialog, SoundableSpinner.class, null).setValue(new Double(5));
            }
        });
        // clickLater leaves the test thread free to wait for the error popup that the print brings
        // up.
        clickLater(find(dialog, MButton.class, "Start"));
        PopupDialog popup = window(PopupDialog.class);
        assertTrue(text(popup).contains("did not complete"));
        click(find(popup, MButton.class, "Close"));
        program.printer.command("load TRAY1");
    }

    /** Loads the library stock into the tray through the model, as a user did earlier. */
    private static void loadTray(Tray.TrayNo no, String stock) throws Exception {
        // The stock is looked up in the library by name, so it has to be written before this call.
        // The tray then changes through the usual set, write and destroy steps.
        WriteableTray tray = Model.getInstance().getIOT().getTray(no).createWriteableTray(null);
        tray.setStock(Model.getInstance().getStockFileManager().getStock(stock));
        tray.write();
        tray.destroy();
    }

    /** Waits for the model READY again after the link dropped. */
    private static void waitReady() throws Exception {
        // Waits up to ProgramFixture's 20-second limit. A link that never comes back fails with
        // "timed out waiting for READY".
        waitFor("READY", new Callable<Boolean>() {
            public Boolean call() {
                return Model.getInstance().getModelState() == ModelState.READY;
            }
        });
    }
}

/*
 * Checks through the tray properties window that what is set for a tray reaches the model. It
 * covers feed direction, enable, alignment and display settings, a stock from the library and a
 * stock from a master list. It also checks that cancel, or a refused stock, leaves the tray's
 * stock as it was. All tests share one started program, and tray reads the model again on each
 * call. TRAY3 is changed by several tests, so the tests that compare read its stock name first
 * instead of assuming one.
 */
package ui.view.product.trayproperties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.view.ProgramFixture.button;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.openTray;
import static ui.view.ProgramFixture.window;
import static ui.view.product.stock.JobSteps.chooseList;
import static ui.view.product.stock.JobSteps.select;
import static ui.view.product.stock.JobSteps.yes;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.Model;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteableStock;
import ui.model.WriteableTray;
import ui.view.ProgramFixture;
import ui.view.product.stock.CreateNewStockDialog;
import ui.view.product.stock.RMLDialog;
import ui.view.product.stock.StockLibraryDialog;

/** Tray properties, a library stock and a master-list stock for a tray, and their check. */
public class TrayPropertiesJobsTest {
    private static ProgramFixture program;

    @BeforeClass
    public static void start() throws Exception {
        program = new ProgramFixture().start();
    }

    private static Tray tray(Tray.TrayNo no) throws Exception {
        return Model.getInstance().getIOT().getTray(no);
    }

    @Test
    public void setsTheTrayProperties() throws Exception {
        openTray(Tray.TrayNo.TRAY1);
        TrayProperties t = window(TrayProperties.class);
        click(button(t, "StockDetailsPanel_longEdgeFeedRadioButton"));
        click(button(t, "TrayPropertiesDialog_alignmentTrayRadioButton"));
        click(button(t, "TrayPropertiesDialog_disableRadioButton"));
        click(button(t, "TrayPropertiesDialog_overrideCheckBox"));
        click(button(t, null, "TrayPropertiesDialog_displayAutomaticallyCheckBox"));
        click(button(t, "TrayPropertiesDialog_okButton"));
        assertEquals(Tray.PaperDirection.LEF, tray(Tray.TrayNo.TRAY1).getPaperOrientation());
        assertFalse(tray(Tray.TrayNo.TRAY1).isEnable());
        // The alignment, override and auto display settings are read through a writeable copy of
        // the tray, which is destroyed once read.
        WriteableTray stored = tray(Tray.TrayNo.TRAY1).createWriteableTray(null);
        assertEquals(Tray.AlignmentSelectType.USE_TRAY_SETTING, stored.getAlignmentSelectType());
        assertTrue(stored.isOverride() && stored.isAutoDisplay());
        stored.destroy();
        ProgramFixture.settle();
        program.printer.command("open TRAY1");
        program.printer.command("close TRAY1");
        click(button(window(TrayProperties.class), "TrayPropertiesDialog_cancelButton"));
    }

    @Test
    public void picksALibraryStockForATray() throws Exception {
        // The stock is written to the library first so that the library window can list it.
        WriteableStock s = Model.getInstance().getStockFileManager().createStock();
        s.setFileName("Library Pick");
        s.write();
        openTray(Tray.TrayNo.TRAY2);
        TrayProperties t = window(TrayProperties.class);
        clickLater(button(t, "TrayPropertiesDialog_stockLibraryButton"));
        StockLibraryDialog library = window(StockLibraryDialog.class);
        select(library, "Library Pick");
        click(button(library, "StockLibraryDialog_okButton"));
        click(button(t, "TrayPropertiesDialog_okButton"));
        Stock loaded = tray(Tray.TrayNo.TRAY2).getStock();
        assertEquals("Library Pick", loaded.getFileName());
        // A library stock is not temporary, unlike the master-list stock in the next test.
        assertFalse(loaded.isTemporaryStock());
    }

    @Test
    public void loadsAMasterListStockIntoATray() throws Exception {
        openTray(Tray.TrayNo.TRAY3);
        TrayProperties t = window(TrayProperties.class);
        clickLater(button(t, "TrayPropertiesDialog_masterStockListButton"));
        RMLDialog rml = window(RMLDialog.class);
        chooseList(rml, "Office Papers");
        select(rml, "Yellow A4 80");
        click(button(rml, "RMLDialog_okButton"));
        click(button(t, "TrayPropertiesDialog_okButton"));
        Stock loaded = tray(Tray.TrayNo.TRAY3).getStock();
        assertEquals("Yellow A4 80", loaded.getFileName());
        // A stock taken from a master list is loaded into the tray as a temporary stock.
        assertTrue(loaded.isTemporaryStock());
    }

    @Test
    public void cancelKeepsTheStockTheTrayHad() throws Exception {
        String before = tray(Tray.TrayNo.TRAY3).getStock().getFileName();
        openTray(Tray.TrayNo.TRAY3);
        TrayProperties t = window(TrayProperties.class);
        clickLater(button(t, "TrayPropertiesDialog_newStockButton"));
        CreateNewStockDialog c = window(CreateNewStockDialog.class);
        // The save-in box is clicked before OK. Whatever the new stock window does with it,
        // cancelling the tray window must leave the tray's stock unchanged.
        click(button(c, "CreateNewStockDialog_saveInCheckBox"));
        click(button(c, "CreateNewStockDialog_okButton"));
        click(button(t, "TrayPropertiesDialog_cancelButton"));
        assertEquals(before, tray(Tray.TrayNo.TRAY3).getStock().getFileName());
    }

    @Test
    public void refusesAStockTheTrayCannotTake() throws Exception {
        String before = tray(Tray.TrayNo.TRAY3).getStock().getFileName();
        openTray(Tray.TrayNo.TRAY3);
        TrayProperties t = window(TrayProperties.class);
        clickLater(button(t, "TrayPropertiesDialog_masterStockListButton"));
        RMLDialog rml = window(RMLDialog.class);
        chooseList(rml, "Heavy and Special");
        select(rml, "Cover A4 300");
        clickLater(button(rml, "RMLDialog_okButton"));
        // Popup 031 is answered yes, yet the master list window is still open afterwards. That
        // window is cancelled and the tray window confirmed without a new stock.
        click(yes("PopupDialog_031"));
        click(button(rml, "RMLDialog_cancelButton"));
        click(button(t, "TrayPropertiesDialog_okButton"));
        assertEquals(before, tray(Tray.TrayNo.TRAY3).getStock().getFileName());
        // Not even a temporary stock of that name may remain.
        assertFalse(Model.getInstance().getStockFileManager().containsIncludingTemporaryStock("Cover A4 300"));
    }
}

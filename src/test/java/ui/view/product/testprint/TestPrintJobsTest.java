package ui.view.product.testprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.view.ProgramFixture.*;
import static ui.view.product.testprint.PrintSteps.*;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.printer.JobRunner;
import ui.model.AdvancedStock;
import ui.model.Model;
import ui.model.ToolsJob;
import ui.model.Tray;
import ui.model.WriteableToolsJobInfo;
import ui.view.ProgramFixture;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.stock.AdvancedStockSetupDialog;
import ui.view.product.stock.CreateNewStockDialog;
import ui.view.product.stock.PaperCurlCorrectionDialog;
import ui.view.product.trayproperties.TrayProperties;

/** Stock test print and curl feedback print, watched and cancelled; the ends a user meets. */
public class TestPrintJobsTest {
    private static ProgramFixture program;

    @BeforeClass
    public static void start() throws Exception {
        program = new ProgramFixture().start();
    }

    @Test
    public void printsTheStockTestPrint() throws Exception {
        NormalTestPrintDialog print = openStockTestPrint(Tray.TrayNo.TRAY2);
        click(button(print, "NormalTestPrintDialog_sidesImaged2SidedRadioButton"));
        // Spinner 0 is the set count. A stock test print is one sheet a set, so 3 sets make the 3
        // sheets asserted.
        spin(print, 0, 3);
        clickLater(button(print, "NormalTestPrintDialog_startButton"));
        window(TestPrintProgressDialog.class);
        JobRunner.Record r = printed("STOCK_TESTPRINT");
        assertEquals("TRAY2", r.tray);
        assertEquals(2, r.sides);
        assertEquals(3, r.getMade());
        assertEquals("COMPLETE", r.getEnd());
        closeTray();
    }

    @Test
    public void keepsTheCurlTheFeedbackPrintMeasured() throws Exception {
        AdvancedStockSetupDialog advanced = openAdvancedSetup();
        clickLater(button(advanced, "AdvancedStockSetupDialog_decurlerFaceUpTestPrintButton"));
        PaperCurlCorrectionDialog curl = window(PaperCurlCorrectionDialog.class);
        clickLater(button(curl, "PaperCurlCorrectionDialog_testPrintButton"));
        PaperCurlCorrectionTestPrintDialog print = window(PaperCurlCorrectionTestPrintDialog.class);
        spin(print, 1, 60);
        clickLater(button(print, "PaperCurlCorrectionTestPrintDialog_startButton"));
        JobRunner.Record r = printed("DECURLER_DEFAULT_FEEDBACKPRINT");
        assertEquals("60,0", r.get("percent"));
        closed(TestPrintProgressDialog.class);
        click(button(curl, "PaperCurlCorrectionDialog_okButton"));
        AdvancedStock saved = saveStock(advanced);
        assertEquals(AdvancedStock.DecurlerAdjustment.SEVERE_DOWNWORDCURL, saved.createWriteableAdvancedStock()
                .getDecurlerSelfAdjustmentResult(AdvancedStock.DecurlerAdjustmentSide.SIMP_STRAIGHT));
    }

    @Test
    public void cancelsTheRunningPrint() throws Exception {
        NormalTestPrintDialog print = openStockTestPrint(Tray.TrayNo.TRAY3);
        // 40 sheets at 150 ms each keep the job running about six seconds. That leaves time to
        // cancel before it ends.
        spin(print, 0, 40);
        clickLater(button(print, "NormalTestPrintDialog_startButton"));
        final TestPrintProgressDialog progress = window(TestPrintProgressDialog.class);
        final MButton cancel = find(progress, MButton.class, null);
        waitFor("cancel enabled", new Callable<Boolean>() {
            public Boolean call() {
                return cancel.isEnabled();
            }
        });
        click(cancel);
        JobRunner.Record r = printed("STOCK_TESTPRINT");
        assertEquals("CANCELLED", r.getEnd());
        assertTrue(r.getMade() < 40);
        closePopup("PopupDialog_044ShortString");
        closeTray();
    }

    @Test
    public void refusesAnEmptyTray() throws Exception {
        program.printer.command("empty TRAY1");
        NormalTestPrintDialog print = openStockTestPrint(Tray.TrayNo.TRAY1);
        click(button(print, "NormalTestPrintDialog_startButton"));
        closePopup("PopupDialog_118ShortString", new ResourceMString("NormalTestPrintDialog_trayNoTray1String").getString());
        assertTrue(print.isShowing());
        click(button(print, "NormalTestPrintDialog_cancelButton"));
        // The tray is loaded again so later tests can feed from it.
        program.printer.command("load TRAY1");
        closeTray();
    }

    @Test
    public void refusesWhileTheInterlockIsOpenOrTheOutputTrayFull() throws Exception {
        String tray1 = new ResourceMString("NormalTestPrintDialog_trayNoTray1String").getString();
        NormalTestPrintDialog print = openStockTestPrint(Tray.TrayNo.TRAY1);
        // Each refusal is checked on its own. The interlock is closed before the output tray is
        // filled, and the output tray is set ready before cancelling, so no later test meets
        // either state.
        program.printer.command("interlock open");
        click(button(print, "NormalTestPrintDialog_startButton"));
        closePopup("PopupDialog_105ShortString", tray1);
        program.printer.command("interlock close");
        program.printer.command("output 1 FULL");
        click(button(print, "NormalTestPrintDialog_startButton"));
        closePopup("PopupDialog_115ShortString", tray1);
        program.printer.command("output 1 READY");
        click(button(print, "NormalTestPrintDialog_cancelButton"));
        closeTray();
    }

    @Test
    public void cancelsAStartThePrinterAnswersLate() throws Exception {
        // The last job so far is kept so that the wait below ignores an earlier cancelled job,
        // such as the one from cancelsTheRunningPrint.
        final JobRunner.Record before = JobRunner.lastJob();
        NormalTestPrintDialog print = openStockTestPrint(Tray.TrayNo.TRAY2);
        synchronized (program.printer) {
            // the printer is busy: it takes the start only after the program has given it up
            click(button(print, "NormalTestPrintDialog_startButton"));
        }
        closePopup("PopupDialog_014ShortString");
        closed(TrayProperties.class);
        waitFor("the late job cancelled", new Callable<Boolean>() {
            public Boolean call() {
                JobRunner.Record r = JobRunner.lastJob();
                return r != before && "CANCELLED".equals(r.getEnd());
            }
        });
    }

    @Test
    public void refusesWhileAJobRuns() throws Exception {
        // a job the printer already runs, started through the model as another window would
        ToolsJob other = Model.getInstance().getJobManager().createJob(ToolsJob.Type.ALIGNMENT_TESTPRINT,
                Model.getInstance().getIOT().getTray(Tray.TrayNo.TRAY3));
        // The set count is written before start, so the other job runs 40 sheets and is still
        // running when the stock test print starts.
        WriteableToolsJobInfo info = other.createWriteableToolsJobInfo();
        info.setNumberOfSet(40);
        info.write();
        other.start(null);
        NormalTestPrintDialog print = openStockTestPrint(Tray.TrayNo.TRAY2);
        click(button(print, "NormalTestPrintDialog_startButton"));
        closePopup("PopupDialog_014ShortString");
        closed(TrayProperties.class);
        assertFalse(print.isShowing());
        // printed waits for the other job to end, so that no later test's start meets a running
        // job.
        other.destroy();
        printed("ALIGNMENT_TESTPRINT");
    }

    private static NormalTestPrintDialog openStockTestPrint(Tray.TrayNo tray) throws Exception {
        openTray(tray);
        clickLater(button(window(TrayProperties.class), "TrayPropertiesDialog_newStockButton"));
        clickLater(button(window(CreateNewStockDialog.class), "CreateNewStockDialog_testPrintButton"));
        return window(NormalTestPrintDialog.class);
    }

    /** Cancels the new stock and the tray window. */
    private static void closeTray() throws Exception {
        // The test print window must already be closed. The new stock and tray windows are then
        // cancelled in that order, and each one is waited for.
        closed(NormalTestPrintDialog.class);
        click(button(window(CreateNewStockDialog.class), "CreateNewStockDialog_cancelButton"));
        closed(CreateNewStockDialog.class);
        click(button(window(TrayProperties.class), "TrayPropertiesDialog_cancelButton"));
        closed(TrayProperties.class);
    }
}

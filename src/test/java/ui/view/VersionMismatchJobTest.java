/*
 * Starts the program against a printer whose properties report UI version 9.0. It then checks that
 * the version error popup appears with its mismatch text and that the model has not reached READY.
 */
package ui.view;

import static org.junit.Assert.assertTrue;
import static ui.view.DashboardSteps.text;
import static ui.view.ProgramFixture.window;

import org.junit.Test;

import standin.printer.PrinterStandIn;
import ui.model.Model;
import ui.model.ModelState;
import ui.view.product.popup.VersionErrorPopup;

/** The program started against a printer that reports another UI version. */
public class VersionMismatchJobTest {
    @Test
    public void versionPopupWhenThePrinterReportsAnotherVersion() throws Exception {
        ProgramFixture program = new ProgramFixture();
        PrinterStandIn.start(program.port, program.printerProperties("version.UI", "9.0"));
        ProductLauncher.main(new String[0]);
        assertTrue(text(window(VersionErrorPopup.class)).contains("does not match the printer software"));
        // Any state other than READY passes, so this only proves that startup stopped short of
        // ready.
        assertTrue(Model.getInstance().getModelState() != ModelState.READY);
    }
}

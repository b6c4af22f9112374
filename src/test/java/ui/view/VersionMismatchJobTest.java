package ui.view;

import static org.junit.Assert.assertTrue;
import static ui.view.DashboardSteps.text;
import static ui.view.ProgramFixture.window;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import org.junit.Test;

import standin.printer.PrinterStandIn;
import ui.model.Model;
import ui.model.ModelState;
import ui.view.product.popup.VersionErrorPopup;

/** B11: the program started against a printer that reports another UI version. */
public class VersionMismatchJobTest {
    @Test
    public void versionPopupWhenThePrinterReportsAnotherVersion() throws Exception {
        ProgramFixture program = new ProgramFixture();
        Properties p = new Properties();
        FileInputStream in = new FileInputStream("stubs/standin/printer/printer.properties");
        p.load(in);
        in.close();
        p.setProperty("version.UI", "9.0");
        File file = File.createTempFile("printer", ".properties");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        p.store(out, null);
        out.close();
        PrinterStandIn.start(program.port, file);
        ProductLauncher.main(new String[0]);
        assertTrue(text(window(VersionErrorPopup.class)).contains("does not match the printer software"));
        assertTrue(Model.getInstance().getModelState() != ModelState.READY);
    }
}

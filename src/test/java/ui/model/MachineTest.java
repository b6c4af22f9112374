/*
 * Checks the Model's IOT against the printer that StandInFixture runs: the installed feeders,
 * finishers and versions, the errors for an absent tray or finisher, tray events pushed from the
 * printer by command strings, and the checks on writing tray settings. The fixture is a class
 * rule, so all tests share one Model and one printer, and what one test leaves, such as a tray's
 * stock or a held tray, is seen by the next.
 */
package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.WrongPaperSizeException;

/** The machine as the stand-in's printer.properties describes it, its trays and their reports. */
public class MachineTest {
    @ClassRule
    public static StandInFixture fixture = new StandInFixture(true);
    private static IOT iot;

    @BeforeClass
    public static void start() throws Exception {
        // Taken once; every test uses the same IOT.
        iot = Model.getInstance().getIOT();
    }

    @Test
    public void theConfigurationComesFromThePrinter() throws Exception {
        // Feeders form a chain from getFirstFeeder through nextFeeder: here three trays, then an
        // HCF feeder with three trays, and nothing after it.
        Feeder feeder = iot.getFirstFeeder();
        assertEquals(3, feeder.getNumberOfTrays());
        assertEquals(Feeder.FeederType.HCF, feeder.nextFeeder().getFeederType());
        assertEquals(3, feeder.nextFeeder().getNumberOfTrays());
        assertFalse(feeder.nextFeeder().hasNextFeeder());
        assertEquals(Finisher.FinisherType.IFM, iot.getFirstFinisher().getFinisherType());
        // The booklet folder interposer finisher has two output trays in this configuration.
        assertEquals(2, iot.getFinisher(Finisher.FinisherType.DFIN_BOOKLET_FOLDER_INTERPOSER).getOutputTrays().length);
        assertTrue(iot.hasILS());
        assertEquals(SYS.Market.XC, Model.getInstance().getSYS().getMarket());
        // getVersion is keyed by SoftwareType; only the UI major number is checked.
        assertEquals(8, Model.getInstance().getSYS().getVersion().get(Version.SoftwareType.UI).getMajor());
    }

    @Test
    public void anAbsentTrayOrFinisherIsAnIllegalConfiguration() throws Exception {
        // MSI and DFIN_INTERPOSER are installed, so these calls must return without throwing.
        iot.getTray(Tray.TrayNo.MSI);
        iot.getTray(Tray.TrayNo.DFIN_INTERPOSER);
        try {
            // For a tray that is not installed, getTray throws IllegalConfigurationException
            // rather than returning a value.
            iot.getTray(Tray.TrayNo.HCF2_1);
            fail("HCF2_1 is not installed");
        } catch (IllegalConfigurationException e) {
            // expected
        }
        try {
            iot.getFinisher(Finisher.FinisherType.PB);
            fail("no PB finisher");
        } catch (IllegalConfigurationException e) {
            // expected
        }
    }

    @Test
    public void aTrayEmptiedOrOpenedAtThePrinterIsReported() throws Exception {
        // Only paperLifeChanged and stateChanged record events; the other callbacks are required
        // by the interface and left empty.
        iot.addTrayListener(Tray.TrayNo.TRAY1, new TrayListener() {
            public void paperLifeChanged(Tray.PaperLife life) {
                fixture.events.add("TRAY1 " + life);
            }

            public void stateChanged(Tray.TrayState state) {
                fixture.events.add("TRAY1 " + state);
            }

            public void alignmentInStockInitializedByFileNotFound(File f) {
            }

            public void alignmentInitializedByFileNotFound(File f) {
            }

            public void dfinFoldInStockInitializedByFileNotFound(File f) {
            }

            public void displayAutomatically() {
            }

            public void expectedStockChanged(Stock s) {
            }

            public void manualTraySwitchAbilityChanged(Tray.ManualTraySwitchAbility a) {
            }

            public void requiredConfirmation(Tray.PaperConfirmationType t) {
            }

            public void stockChanged(Stock s) {
            }

            public void stockInitializedByFileNotFound(File f) {
            }

            public void stockInitializedByValidationNG(File f) {
            }
        });
        // Each command changes the printer's tray, and await waits for the listener to log the
        // matching text before the next command is sent.
        fixture.printer.command("empty TRAY1");
        fixture.await("TRAY1 EMPTY");
        fixture.printer.command("open TRAY1");
        fixture.await("TRAY1 OPEN");
        // load and close are sent back to back; the two awaits then check that both FULL and
        // CLOSED arrive.
        fixture.printer.command("load TRAY1");
        fixture.printer.command("close TRAY1");
        fixture.await("TRAY1 FULL");
        fixture.await("TRAY1 CLOSED");
    }

    @Test
    public void traySettingsAreCheckedHeldAndKept() throws Exception {
        // A postcard-size stock is written first so it can be looked up by the name Card below.
        WriteableStock card = Model.getInstance().getStockFileManager().createStock();
        card.setFileName("Card");
        card.setPaperSize(PaperSize.PAPERSIZE_POSTCARD);
        card.write();
        // createWriteableTray holds the tray for editing; a second call before destroy throws
        // ResourceAlreadyInUseException.
        WriteableTray tray = iot.getTray(Tray.TrayNo.TRAY2).createWriteableTray(null);
        try {
            iot.getTray(Tray.TrayNo.TRAY2).createWriteableTray(null);
            fail("opened twice");
        } catch (ResourceAlreadyInUseException e) {
            // expected
        }
        // Kept so the tray can be set back after the postcard is rejected.
        Stock before = tray.getStock();
        tray.setStock(Model.getInstance().getStockFileManager().getStock("Card"));
        try {
            // write checks the stock against the tray; the postcard fails with type TOO_SMALL, and
            // the held tray can still be changed and written afterwards.
            tray.write();
            fail("a postcard is too small for TRAY2");
        } catch (WrongPaperSizeException e) {
            assertEquals(TrayValidator.TOO_SMALL, e.getType());
        }
        tray.setStock(before);
        tray.setPaperOrientation(Tray.PaperDirection.LEF);
        tray.setOverride(true);
        tray.write();
        // destroy releases the hold; a Tray built afresh for TRAY2 then shows that the written
        // orientation and stock were kept.
        tray.destroy();
        Tray again = new Tray(iot, Tray.TrayNo.TRAY2);
        assertEquals(Tray.PaperDirection.LEF, again.getPaperOrientation());
        assertEquals(before.getFileName(), again.getStock().getFileName());
        // A second writeable tray can now be created and released, which shows the first hold was
        // freed.
        iot.getTray(Tray.TrayNo.TRAY2).createWriteableTray(null).destroy();
    }
}

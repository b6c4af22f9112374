package ui.view.product.testprint;

import static org.junit.Assert.assertEquals;
import static ui.view.ProgramFixture.*;
import static ui.view.product.testprint.PrintSteps.*;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.printer.JobRunner;
import ui.model.AdvancedStock;
import ui.view.ProgramFixture;
import ui.view.product.stock.AdvancedStockSetupDialog;

/** The 2nd transfer voltage sample print, by hand and measured, and the best sheet kept. */
public class SecondTransferJobsTest {
    private static final AdvancedStock.SecondTransferVoltageSide SIDE1 = AdvancedStock.SecondTransferVoltageSide.SIDE1;
    private static final AdvancedStock.SecondTransferVoltageSide SIDE2 = AdvancedStock.SecondTransferVoltageSide.SIDE2;

    @BeforeClass
    public static void start() throws Exception {
        new ProgramFixture().start();
    }

    @Test
    public void keepsTheSheetChosenFromTheSamplePrint() throws Exception {
        AdvancedStockSetupDialog advanced = openAdvancedSetup();
        clickLater(button(advanced, "AdvancedStockSetupDialog_secondBiasTransferTestPrintButton"));
        SecondTransferVoltageTestPrintDialog print = window(SecondTransferVoltageTestPrintDialog.class);
        click(button(print, "SecondTransferVoltageTestPrintDialog_sides1and2RadioBox"));
        spin(print, 0, 10);
        spin(print, 1, 20);
        clickLater(button(print, "SecondTransferVoltageTestPrintDialog_printButton"));
        JobRunner.Record r = printed("SECOND_XFER_VOLTAGE_SAMPLEPRINT");
        assertEquals(2, r.sides);
        assertEquals("10", r.get("range1"));
        assertEquals("20", r.get("range2"));
        assertEquals(16, r.getMade());
        SecondTransferVoltageTestPrintSelectionDialog best = window(SecondTransferVoltageTestPrintSelectionDialog.class);
        spin(best, 0, 2);
        // The best sheet is 2 for side 1 and -1 for side 2. With ranges of 10 and 20 percent, the
        // asserted values fit a stock voltage of 100: 100 + 2×10 = 120 and 100 − 1×20 = 80.
        spin(best, 1, -1);
        click(button(best, "SecondTransferVoltageTestPrintSelectionDialog_biasAcceptableButton"));
        AdvancedStock saved = saveStock(advanced);
        assertEquals(120, saved.getSecondTransferVoltage(SIDE1));
        assertEquals(80, saved.getSecondTransferVoltage(SIDE2));
    }

    @Test
    public void keepsTheSheetTheSensorMeasured() throws Exception {
        AdvancedStockSetupDialog advanced = openAdvancedSetup();
        clickLater(button(advanced, "AdvancedStockSetupDialog_secondBiasTransferAutoTestPrintButton"));
        AutoSecondTransferVoltageTestPrintDialog print = window(AutoSecondTransferVoltageTestPrintDialog.class);
        spin(print, 0, 5);
        clickLater(button(print, "SecondTransferVoltageTestPrintDialog_printButton"));
        JobRunner.Record r = printed("ILS_SECOND_XFER_VOLTAGE");
        assertEquals(1, r.sides);
        AutoSecondTransferVoltageTestPrintSelectionDialog best = window(AutoSecondTransferVoltageTestPrintSelectionDialog.class);
        assertEquals(4.0, ((Number) best.side1BestPrintSpinner.getValue()).doubleValue(), 0);
        click(button(best, "SecondTransferVoltageTestPrintSelectionDialog_biasAcceptableButton"));
        AdvancedStock saved = saveStock(advanced);
        assertEquals(120, saved.getSecondTransferVoltage(SIDE1));
    }
}

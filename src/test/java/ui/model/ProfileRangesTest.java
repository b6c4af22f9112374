/*
 * Checks that the alignment setters clamp values into their ranges, and that fold defaults stay
 * within what the dialogs allow for every weight from 52 to 350 and every coating.
 */
package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

import ui.model.AlignmentFile.PrintType;

/** Alignment values stay within the ranges the dialogs show; fold defaults within theirs. */
public class ProfileRangesTest {
    @Rule
    public StandInFixture dataDir = new StandInFixture(false);

    @Test
    public void alignmentValuesAreKeptWithinTheirRanges() {
        WriteableAlignmentFile a = new AlignmentFileManager().createAlignment().getWriteableAlignment();
        // Out-of-range values are clamped, not refused: 999 becomes the side's maximum and -999
        // its minimum, as the getters report them.
        a.setSkew(PrintType.SIDE1, 999);
        a.setPerpendicularity(PrintType.SIDE2, -999);
        a.setTrappingWidth(PrintType.SIDE1, 999);
        a.setTrappingHeight(PrintType.SIDE2, -999);
        a.setLeadRegistration(PrintType.SIDE1, 999);
        // Density 0 is raised to 1; SIDE1, never set, keeps 4.
        a.setTestPatternDensity(PrintType.SIDE2, 0);
        assertEquals(a.getSkewMax(PrintType.SIDE1), a.getSkew(PrintType.SIDE1));
        assertEquals(a.getPerpendicularityMin(PrintType.SIDE2), a.getPerpendicularity(PrintType.SIDE2));
        assertEquals(a.getTrappingWidthMax(PrintType.SIDE1), a.getTrappingWidth(PrintType.SIDE1));
        assertEquals(a.getTrappingHeightMin(PrintType.SIDE2), a.getTrappingHeight(PrintType.SIDE2));
        // registration: +-2.0 mm in 0.1 mm, as RegistrationTab shows it
        assertEquals(20, a.getLeadRegistration(PrintType.SIDE1));
        assertEquals(1, a.getTestPatternDensity(PrintType.SIDE2));
        assertEquals(4, a.getTestPatternDensity(PrintType.SIDE1));
    }

    @Test
    public void foldDefaultsAreWithinTheDialogRanges() {
        DFinFoldFileManager folds = new DFinFoldFileManager();
        int lastMax = Integer.MAX_VALUE;
        // Every integer weight and every CoatingType is tried with PLAIN paper: loop 1 must stay
        // in 0 to 100, loop 2 in 0 to 200, pressure in 1 to 5 and sheets in 3 to 20.
        for (int weight = 52; weight <= 350; weight++) {
            for (Stock.CoatingType coating : Stock.CoatingType.values()) {
                int loop1 = folds.getTrimCreasePaperLoopAmount1Default(coating, Stock.PaperType.PLAIN, weight);
                int loop2 = folds.getTrimCreasePaperLoopAmount2Default(coating, Stock.PaperType.PLAIN, weight);
                int pressure = folds.getCreasePressureDefault(coating, Stock.PaperType.PLAIN, weight);
                int sheets = folds.getBookletNumberOfSheetsMax(coating, weight);
                assertTrue(loop1 >= 0 && loop1 <= 100 && loop2 >= 0 && loop2 <= 200);
                assertTrue(pressure >= 1 && pressure <= 5);
                assertTrue(sheets >= 3 && sheets <= 20);
            }
            // For uncoated paper the sheet maximum must not rise as the weight grows: starting
            // from Integer.MAX_VALUE, each weight's maximum is compared with the one before.
            int max = folds.getBookletNumberOfSheetsMax(Stock.CoatingType.UNCOATED, weight);
            assertTrue("heavier paper takes no more sheets", max <= lastMax);
            lastMax = max;
        }
        // 106 lies within the booklet weight range for coated paper.
        assertTrue(folds.getBookletPaperWeightRange(Stock.CoatingType.COATED).includes(106));
    }
}

/*
 * Checks how PaperSize derives the feed directions a size allows and how PaperWeightRange bounds a
 * weight. Sizes are given as two dimensions in 0.1 mm, the first across the process.
 */
package ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Sizes are in 0.1 mm, cross process first; the feed directions follow from the dimensions. */
public class PaperSizeTest {
    @Test
    public void aCustomSizeFeedsAsItIsShaped() {
        // 2970 x 2100 is longer across than along, so LEF only; swapped it is SEF only; the square
        // 2000 x 2000 can feed either way.
        assertEquals(PaperSize.AvailablePaperDirection.LEF, new PaperSize(2970, 2100).getAvailablePaperDirection());
        assertEquals(PaperSize.AvailablePaperDirection.SEF, new PaperSize(2100, 2970).getAvailablePaperDirection());
        assertEquals(PaperSize.AvailablePaperDirection.BOTH, new PaperSize(2000, 2000).getAvailablePaperDirection());
    }

    @Test
    public void aNamedSizeTurnsOnlyIfItsLongSideFitsAcross() {
        // Named sizes are checked against fixed expectations rather than by the shape rule of the
        // custom sizes above.
        assertEquals(PaperSize.AvailablePaperDirection.BOTH, PaperSize.PAPERSIZE_A4.getAvailablePaperDirection());
        assertEquals(PaperSize.AvailablePaperDirection.BOTH, PaperSize.PAPERSIZE_85_130.getAvailablePaperDirection());
        assertEquals(PaperSize.AvailablePaperDirection.SEF, PaperSize.PAPERSIZE_A3.getAvailablePaperDirection());
        assertEquals(PaperSize.AvailablePaperDirection.SEF, PaperSize.PAPERSIZE_LEGAL.getAvailablePaperDirection());
        assertEquals(PaperSize.AvailablePaperDirection.SEF, PaperSize.PAPERSIZE_POSTCARD.getAvailablePaperDirection());
    }

    @Test
    public void aWeightRangeIncludesItsBounds() {
        // Both ends are inclusive: 106 and 220 pass, while 105 and 221, one outside each end,
        // fail.
        PaperWeightRange range = new PaperWeightRange(106, 220);
        assertTrue(range.includes(106));
        assertTrue(range.includes(220));
        assertFalse(range.includes(105));
        assertFalse(range.includes(221));
    }
}

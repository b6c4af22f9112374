/*
 * Renders an A4 blue preset stock into a 48 by 48 image and checks its size, its centre colour and
 * a transparent corner.
 */
package ui.view.product.stock;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.Test;

import ui.model.PaperSize;
import ui.model.Stock;

public class SVGStockImageCreaterTest {

    @Test
    public void sheetIsDrawnCentredInItsColour() {
        BufferedImage image = (BufferedImage) SVGStockImageCreater.getImage(PaperSize.PAPERSIZE_A4,
                Stock.PRESET_BLUE, 48, 48, null);
        assertEquals(48, image.getWidth());
        assertEquals(48, image.getHeight());
        // The 0xFFFFFF mask drops alpha, so only the RGB of centre pixel (24, 24) is compared.
        assertEquals(0x9AFFFF, image.getRGB(24, 24) & 0xFFFFFF);
        // outside the sheet nothing is painted
        assertEquals(0, image.getRGB(1, 1) >>> 24);
    }
}

/*
 * Shows a bordered preview of a tray's stock: a paper image drawn from the stock's size, colour
 * and feed direction, with four text rows for name, size, type and weight below it. The
 * constructor builds the five labels at fixed pixel positions in a null layout, and each update
 * call rewrites their contents. update(Tray) and update(Tray, boolean) choose between the tray's
 * current and expected stock and direction, or show a disabled notice when the tray is off.
 * update(Stock, PaperDirection) does the actual filling. Three private helpers turn paper size,
 * paper type and weight into multilanguage strings, using fixed resource keys for known values and
 * formatted text for custom ones.
 */
package ui.view.product.trayproperties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.Tray;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.stock.SVGStockImageCreater;

public class TrayPreviewPanel extends JPanel {
    private static final long serialVersionUID = -6348342240290722209L;
    /**
     * Holds the rendered stock image; its 119x52 bounds match the size the image is requested at
     * in update(Stock, PaperDirection).
     */
    private JLabel dynamicIconLabel;
    /**
     * Text rows stacked under the image; all four are rewritten on every update.
     */
    private MLabel stockName;
    private MLabel paperSize;
    private MLabel paperType;
    private MLabel paperWeight;

    public TrayPreviewPanel() {
        this.dynamicIconLabel = createDynamicIconLabel();
        this.stockName = createStockNameLabel();

        this.paperSize = createPaperSizeLabel();
        this.paperType = createPaperTypeLabel();

        this.paperWeight = createPaperWeightLabel();

        // With a null layout the bounds set by the create methods are final positions, and
        // resizing the panel does not move the labels.
        this.setLayout(null);
        // A one-pixel line border in a theme colour frames the preview.
        this.setBorder(BorderFactory.createLineBorder(XeroxThemeColors.PRIMARY2));

        this.add(dynamicIconLabel);
        this.add(stockName);
        this.add(paperSize);
        this.add(paperType);
        this.add(paperWeight);
    }

    private JLabel createDynamicIconLabel() {
        JLabel label = new JLabel();
        // Width and height equal the 119x52 image size, so the icon fills the label exactly.
        label.setBounds(15, 12, 119, 52);
        return label;
    }

    private MLabel createStockNameLabel() {
        MLabel label = new MLabel();
        // The font comes from the same resource entry later used as this row's text pattern, so
        // the row's font matches its localized text.
        label.setFont(new ResourceMString("CurrentJobSummary.StockDetails.Name").getMFont());
        // Rows are stacked by y: the name row at 67 with height 15 ends at 82, where size starts;
        // 82+12 reaches type at 94; 94+12 reaches weight at 106, which ends at 119.
        label.setBounds(15, 67, 155, 15);
        return label;
    }

    private MLabel createPaperSizeLabel() {
        MLabel label = new MLabel();
        // The font is borrowed from one size entry, although the text set later may come from any
        // size key or the custom patterns.
        label.setFont(new ResourceMString("CurrentJobSummary.StockDetails.12.6x19.2").getMFont());
        label.setBounds(15, 82, 155, 12);
        return label;
    }

    private MLabel createPaperTypeLabel() {
        MLabel label = new MLabel();
        // The font is borrowed from the Plain type entry, whatever type is later shown.
        label.setFont(new ResourceMString("CurrentJobSummary.StockDetails.Plain").getMFont());
        label.setBounds(15, 94, 155, 12);
        return label;
    }

    private MLabel createPaperWeightLabel() {
        MLabel label = new MLabel();
        // The font comes from the Weight entry, which is also the pattern getStockWeightString
        // fills.
        label.setFont(new ResourceMString("CurrentJobSummary.StockDetails.Weight").getMFont());
        label.setBounds(15, 106, 155, 13);
        return label;
    }

    public void update(Tray tray) {
        // Shows the tray's current loaded stock rather than its expected stock.
        update(tray, false);
    }

    public void update(Tray tray, boolean byExpectedStock) {
        Stock stock = null;
        // byExpectedStock picks both the stock here and the direction below: expected stock goes
        // with expected paper direction, current stock with paper orientation.
        if (byExpectedStock) {
            stock = tray.getExpectedStock();
        } else {
            stock = tray.getStock();
        }
        // Only an enabled tray reaches the stock renderer, so its stock must be non-null; a
        // disabled tray clears the icon, shows the disabled message in the name row and blanks the
        // other three rows.
        if (tray.isEnable()) {
            if (byExpectedStock) {
                update(stock, tray.getExpectedPaperDirection());
            } else {
                update(stock, tray.getPaperOrientation());
            }
        } else {
            this.dynamicIconLabel.setIcon(null);
            this.stockName.setText(new ResourceMString("TestPrint.Tray.Disable"));
            this.paperSize.setText(FixMString.BLANK);
            this.paperType.setText(FixMString.BLANK);
            this.paperWeight.setText(FixMString.BLANK);
        }
    }

    public void update(Stock stock, Tray.PaperDirection paperDirection) {
        // stock must be non-null; its size and colour are drawn at 119x52 in the given direction
        // and wrapped as the icon.
        this.dynamicIconLabel.setIcon(new ImageIcon(SVGStockImageCreater.getImage(stock.getPaperSize(), stock
                .getPaperColor(), 119, 52, paperDirection)));
        // The stock's file name fills the localized name pattern untranslated.
        this.stockName.setText(new FormattedCompositeMString(new ResourceMString(
                "CurrentJobSummary.StockDetails.Name"), new FixMString[] { new FixMString(stock.getFileName()) }));
        this.paperSize.setText(getStockSizeString(stock.getPaperSize(), stock.getPaperSizeUnit()));
        this.paperType.setText(getStockPaperTypeString(stock.getPaperType()));
        // The weight row depends on paper type as well as weight, so the whole stock is passed.
        this.paperWeight.setText(getStockWeightString(stock));
    }
    
    /**
     * GET THE STRING DESCRIBING THE STOCK SIZE
     */
    private MString getStockSizeString(PaperSize paperSize, Stock.PaperSizeUnit paperSizeUnit) {
        // A null size throws ViewRuntimeException here instead of reaching the custom branch,
        // where its dimensions would be read.
        if (null == paperSize) {
            throw new ViewRuntimeException("Invalid PaperSize:" + paperSize);
        }
        // Named sizes are matched by reference against the PaperSize constants, and each maps to
        // one resource key.
        if (paperSize == PaperSize.PAPERSIZE_126_192) {
            return new ResourceMString("CurrentJobSummary.StockDetails.12.6x19.2");
            
        } else if (paperSize == PaperSize.PAPERSIZE_12_18) {
            return new ResourceMString("CurrentJobSummary.StockDetails.TabloidOversized-12x18");
        
        } else if (paperSize == PaperSize.PAPERSIZE_13_18) {
            return new ResourceMString("CurrentJobSummary.StockDetails.13x18");
        
        } else if (paperSize == PaperSize.PAPERSIZE_13_19) {
            return new ResourceMString("CurrentJobSummary.StockDetails.13x19");
        
        } else if (paperSize == PaperSize.PAPERSIZE_16KAI_GCO) {
            return new ResourceMString("CurrentJobSummary.StockDetails.16K-270x195mm");

        } else if (paperSize == PaperSize.PAPERSIZE_16KAI_TFX) {
            return new ResourceMString("CurrentJobSummary.StockDetails.16K-267x194mm");
        
        } else if (paperSize == PaperSize.PAPERSIZE_226_310) {
            return new ResourceMString("CurrentJobSummary.StockDetails.226x310mm");
        
        } else if (paperSize == PaperSize.PAPERSIZE_310_432) {
            return new ResourceMString("CurrentJobSummary.StockDetails.310x432mm");
            
        } else if (paperSize == PaperSize.PAPERSIZE_4_6) {
            return new ResourceMString("CurrentJobSummary.StockDetails.4x6");
        
        } else if (paperSize == PaperSize.PAPERSIZE_725_105) {
            return new ResourceMString("CurrentJobSummary.StockDetails.7.25x10.5");
                
        } else if (paperSize == PaperSize.PAPERSIZE_80_100) {
            return new ResourceMString("CurrentJobSummary.StockDetails.8x10");
        
        } else if (paperSize == PaperSize.PAPERSIZE_85_130) {
            return new ResourceMString("CurrentJobSummary.StockDetails.Foolscap-8.5x13");

        } else if (paperSize == PaperSize.PAPERSIZE_8KAI_GCO) {
            return new ResourceMString("CurrentJobSummary.StockDetails.8K-270x390mm");
        
        } else if (paperSize == PaperSize.PAPERSIZE_8KAI_TFX) {
            return new ResourceMString("CurrentJobSummary.StockDetails.8K-267x388mm");
            
        } else if (paperSize == PaperSize.PAPERSIZE_A3) {
            return new ResourceMString("CurrentJobSummary.StockDetails.A3-297x420mm");
                
        } else if (paperSize == PaperSize.PAPERSIZE_A4) {
            return new ResourceMString("CurrentJobSummary.StockDetails.A4-210x297mm");
                
        } else if (paperSize == PaperSize.PAPERSIZE_B4) {
            return new ResourceMString("CurrentJobSummary.StockDetails.JISB4-257x364mm");
        
        } else if (paperSize == PaperSize.PAPERSIZE_B5) {
            return new ResourceMString("CurrentJobSummary.StockDetails.JISB5-182x257mm");
        
        } else if (paperSize == PaperSize.PAPERSIZE_LEGAL) {
            return new ResourceMString("CurrentJobSummary.StockDetails.Legal-8.5x14");
            
        } else if (paperSize == PaperSize.PAPERSIZE_LETTER) {
            return new ResourceMString("CurrentJobSummary.StockDetails.Letter-8.5x11");
            
        } else if (paperSize == PaperSize.PAPERSIZE_POSTCARD) {
            return new ResourceMString("CurrentJobSummary.StockDetails.Postalcard");
            
        } else if (paperSize == PaperSize.PAPERSIZE_SRA3) {
            return new ResourceMString("CurrentJobSummary.StockDetails.SRA3-320x450mm");
            
        } else if (paperSize == PaperSize.PAPERSIZE_TABLOID) {
            return new ResourceMString("CurrentJobSummary.StockDetails.Tabloid-11x17");
            
        } else { // display for custom size paper
            // Any size not matched above is treated as custom and shown from its in-process and
            // cross-process dimensions; with the INCH unit both model values are converted to inch
            // strings and fill the CustomInches pattern in that order.
            if (paperSizeUnit == Stock.PaperSizeUnit.INCH) {// display in Inch
                return new FormattedCompositeMString(new ResourceMString("CurrentJobSummary.StockDetails.CustomInches"),
                        new FixMString[] {
                        new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeInProcess())),
                        new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeCrossProcess())) });
            } else {// display in Millimeters
                // Any unit other than INCH, including null, is shown in millimetres.
                return new FormattedCompositeMString(new ResourceMString(
                        "CurrentJobSummary.StockDetails.CustomMillimeters"), new FixMString[] { new FixMString(StockUtils
                        .convertModelValueToMillimetersValueString(paperSize.getSizeInProcess())), new FixMString(
                        StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeCrossProcess())) });
            }
        }
        
    }
    
    /**
     * GET THE STRING DESCRIBING THE PAPER TYPE
     */
    private MString getStockPaperTypeString(Stock.PaperType paperType) {
        
        // Preset types are matched by reference and each maps to one resource key.
        if (Stock.PaperType.PLAIN == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.Plain");
            
        } else if (Stock.PaperType.TRANSPARENCY == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.Transparency");
            
        } else if (Stock.PaperType.FILM == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.Film");
        
        } else if (Stock.PaperType.POSTCARD == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.Postcard");
        
        } else if (Stock.PaperType.EMBOSSED == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.TexturedEmbossed");
        
        } else if (Stock.PaperType.PLAIN_PRECUTTAB == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.PrecutTabPlain");
        
        } else if (Stock.PaperType.EMBOSSED_PRECUTTAB == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.PrecutTabEmbossed");
            
        } else if (Stock.PaperType.PLAIN_FULLCUTTAB == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.FullCutTabPlain");
            
        } else if (Stock.PaperType.EMBOSSED_FULLCUTTAB == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.FullCutTabEmbossed");
            
        } else if (Stock.PaperType.PLAIN_ORDERED == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.OrderedSequencedPlain");
            
        } else if (Stock.PaperType.EMBOSSED_ORDERED == paperType) {
            return new ResourceMString("CurrentJobSummary.StockDetails.OrderedSequencedEmbossed");
        
        } else if (paperType != null && !paperType.isPreset()) { // custom paper type
            return new FixMString(paperType.getName());
            
        } else {
            
            throw new ViewRuntimeException("Invalid PaperType:" + paperType);
        }
    }

    /**
     * GET THE STRING DESCRIBING THE STOCK WEIGHT
     */
    private MString getStockWeightString(Stock stock) {
        // Transparency gets a blank weight row; every other type, including custom ones, shows the
        // weight.
        if (stock.getPaperType() == Stock.PaperType.TRANSPARENCY) {
            return new FixMString("");
        
        } else {
            // The weight becomes text by plain string concatenation and fills the localized Weight
            // pattern with no unit conversion.
            return new FormattedCompositeMString(new ResourceMString("CurrentJobSummary.StockDetails.Weight"),
                    new FixMString[] { new FixMString("" + stock.getPaperWeight()) });
        }
    }

}

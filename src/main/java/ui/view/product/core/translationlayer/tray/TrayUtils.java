package ui.view.product.core.translationlayer.tray;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Node;
import org.w3c.dom.svg.SVGDocument;

import ui.model.AlignmentFile;
import ui.model.AlignmentFileManager;
import ui.model.File;
import ui.model.JobInfo;
import ui.model.Model;
import ui.model.PaperColorFile;
import ui.model.PaperSize;
import ui.model.SYS;
import ui.model.Stock;
import ui.model.StockTableColumnInfo.StockTableColumnType;
import ui.model.Tray;
import ui.model.Tray.TrayNo;
import ui.model.TrayValidator;
import ui.model.WriteableTray;
import ui.model.WriteableTrayHandler;
import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.ModelFileResourceException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.model.framework.WrongRangeException;
import ui.model.framework.WrongStateException;
import ui.model.power.LowPowerStateException;
import ui.model.power.PowerOffStateException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.translationlayer.stock.RMLUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.dashboard.traystatus.TrayViewEvent;
import ui.view.product.popup.DataErrorPopup.WindowType;
import ui.view.product.stock.CreateNewStockDialog;
import ui.view.product.stock.StockSearchCondition;

/**
 * Tray Setup specific Utility class. 
 */
public final class TrayUtils {
    private static Log log = LogFactory.getLog(TrayUtils.class);

    /** Decurler Table A */
    public static final int DECURLER_TABLE_A = 0;
    
    /** Decurler Table B */
    public static final int DECURLER_TABLE_B = 1;
    
    /** Decurler Table C */
    public static final int DECURLER_TABLE_C = 2;
    
    /** Decurler Table D */
    public static final int DECURLER_TABLE_D = 3;
    
    /** Decurler Table OHP */
    public static final int DECURLER_TABLE_OHP = 10;
    
    /** Decurler Table default */
    public static final int DECURLER_TABLE_DEFAULT = 11;
    
    /** Decurler Custom Offset */
    public static final int DECURLER_CUSTOM_OFFSET = 3;
    
    /** Alignment type Default value. */
    public static final int ALIGNMENT_PROFILE_DEFAULT = 0;    
    
    /** Custom paper profile default value. */
    public static final int CUSTOMPAPER_PROFILE_DEFAULT = 0;   
    
    public static final int TYPE_COAT_INDEX = 0;
    
    public static final int TYPE_UNCOAT_INDEX = 1;

    public static final int TYPE_OHP_INDEX = 2;

    /** Listener for Tray Status Change. */
    private static final EventMultiCaster<IViewListener> trayStatusCaster = new EventMultiCaster<IViewListener>();
    
    /** Listener for Paper Status Change. */
    private static final EventMultiCaster<IViewListener> paperStatusCaster = new EventMultiCaster<IViewListener>();

    /** Listener for Tray State Wait Property Pulled. */
    private static final EventMultiCaster<IViewListener> trayStateWaitPropertyCaster = new EventMultiCaster<IViewListener>();

    /** Listener for Tray State Miss Match With Properties. */
    private static final EventMultiCaster<IViewListener> trayStateSizeMissMachCaster = new EventMultiCaster<IViewListener>();

    /** Listener for Tray Auto Display Properties window. */
    private static final EventMultiCaster<IViewListener> trayAutoDisplayCaster = new EventMultiCaster<IViewListener>();
    
    /** Listener for Tray Confirm Close. */
    private static final EventMultiCaster<IViewListener> trayConfirmCloseCaster = new EventMultiCaster<IViewListener>();
    
    /** Listener for Tray Stock Listener. */
    private static final EventMultiCaster<IViewListener> trayStockInitializedCaster = new EventMultiCaster<IViewListener>();
    
    /** Listener for Tray Alignment Listener. */
    private static final EventMultiCaster<IViewListener> trayAlignmentInitializedCaster = new EventMultiCaster<IViewListener>();
    
    /** Listener for Tray Manual Switch ability Listener. */
    private static final EventMultiCaster<IViewListener> manualTraySwitchAbilityCCaster = new EventMultiCaster<IViewListener>();
    
    /** Listener for Required Confirmation Listener. */
    private static final EventMultiCaster<IViewListener> requiredConfirmationCaster = new EventMultiCaster<IViewListener>();
    
    /** Listener for Stock Alignment Listener. */
    private static final EventMultiCaster<IViewListener> stockAlignmentInitializedCaster = new EventMultiCaster<IViewListener>();
    
    /** Listener for Stock DFIN Listener. */
    private static final EventMultiCaster<IViewListener> stockDfinInitializedCaster = new EventMultiCaster<IViewListener>();
    
    /** Listener for Stock Validation NG Listener. */
    private static final EventMultiCaster<IViewListener> validationNGInitializedCaster = new EventMultiCaster<IViewListener>();
    
    /** Listener for Tray Expected Stock Listener. */
    private static final EventMultiCaster<IViewListener> expectedStockChangedCaster = new EventMultiCaster<IViewListener>();
    
    private final static int PAPER_SIZE_MAX = 4880;

    private final static int PAPER_SIZE_WIDTH_MAX = 4880;

    private final static int PAPER_SIZE_HEIGHT_MAX = 3302;
    
    /** check error count limit */
    public static final int ERR_LOOPCOUNT_LIMIT = 10;

    /**
     * Utility Class... do not ever instantiate!!!
     */
    private TrayUtils() {

    }
    
    /**
     * Convert Tray Number to localized String. 
     * 
     * @param trayNo
     *            TrayNo
     * @return MString object representing Tray Number
     */
    public static MString trayNo2String(final Tray.TrayNo trayNo) {
        MString str;

        // A tray number with no branch, an interposer for example, throws
        // IllegalArgumentException. A null argument throws a NullPointerException from equals.
        if (trayNo.equals(Tray.TrayNo.TRAY1)) {
            str = new ResourceMString("MainWindow_trayNoLabelTray1");
        } else if (trayNo.equals(Tray.TrayNo.TRAY2)) {
            str = new ResourceMString("MainWindow_trayNoLabelTray2");
        } else if (trayNo.equals(Tray.TrayNo.TRAY3)) {
            str = new ResourceMString("MainWindow_trayNoLabelTray3");
        } else if (trayNo.equals(Tray.TrayNo.HCF1_1)) { 
            str = new ResourceMString("MainWindow_trayNoLabelHCF1_1");
        } else if (trayNo.equals(Tray.TrayNo.HCF1_2)) {
            str = new ResourceMString("MainWindow_trayNoLabelHCF1_2");
        } else if (trayNo.equals(Tray.TrayNo.HCF2_1)) {
            str = new ResourceMString("MainWindow_trayNoLabelHCF2_1");
        } else if (trayNo.equals(Tray.TrayNo.HCF2_2)) {
            str = new ResourceMString("MainWindow_trayNoLabelHCF2_2");
        } else if (trayNo.equals(Tray.TrayNo.MSI)) {
            str = new ResourceMString("MainWindow_trayNoLabelMSI");
        } else {
            throw new IllegalArgumentException();
        }

        return str;
    }

    /**
     * Convert Tray Number to Tray Name in Tray Properties dialog. 
     * 
     * @param trayNo
     *            TrayNo
     * @return MString object representing Tray Number
     */
    public static MString getTrayNumberMString(final Tray.TrayNo trayNo) {
        MString str;

        if (trayNo.equals(Tray.TrayNo.TRAY1)) {
            str = new ResourceMString("MainWindow_trayNoLabelTray1");
        } else if (trayNo.equals(Tray.TrayNo.TRAY2)) {
            str = new ResourceMString("MainWindow_trayNoLabelTray2");
        } else if (trayNo.equals(Tray.TrayNo.TRAY3)) {
            str = new ResourceMString("MainWindow_trayNoLabelTray3");
        }  else if (trayNo.equals(Tray.TrayNo.HCF1_1)) { 
            str = new ResourceMString("MainWindow_trayNoLabelHCF1_1");
        } else if (trayNo.equals(Tray.TrayNo.HCF1_2)) {
            str = new ResourceMString("MainWindow_trayNoLabelHCF1_2");
        } else if (trayNo.equals(Tray.TrayNo.HCF2_1)) {
            str = new ResourceMString("MainWindow_trayNoLabelHCF2_1");
        } else if (trayNo.equals(Tray.TrayNo.HCF2_2)) {
            str = new ResourceMString("MainWindow_trayNoLabelHCF2_2");
        } else if (trayNo.equals(Tray.TrayNo.MSI)) {
            str = new ResourceMString("MainWindow_trayNoLabelMSI");
        
        } else {
            throw new IllegalArgumentException();
        }

        return str;
    }
    
    /**
     * Convert Tray Number to String for Confirm Dialog.
     * 
     * @param trayNo
     *            TrayNo
     * @return MString object representing Tray Number
     */
    public static MString getPopupTrayNoMString(final Tray.TrayNo trayNo) {
        MString str;

        // Every tray is wrapped in the same "selected tray" template. Unlike trayNo2String,
        // interposer trays are accepted and get a nested template.
        if (trayNo.equals(Tray.TrayNo.TRAY1)) {
            str = new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), new ResourceMString[] {new ResourceMString("PopupDialog_trayNumber1String")});
        } else if (trayNo.equals(Tray.TrayNo.TRAY2)) {
            str = new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), new ResourceMString[] {new ResourceMString("PopupDialog_trayNumber2String")});
        } else if (trayNo.equals(Tray.TrayNo.TRAY3)) {
            str = new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), new ResourceMString[] {new ResourceMString("PopupDialog_trayNumber3String")});
        }  else if (trayNo.equals(Tray.TrayNo.HCF1_1)) { 
            str = new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberHCF1-1String")});
        } else if (trayNo.equals(Tray.TrayNo.HCF1_2)) {
            str = new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberHCF1-2String")});
        } else if (trayNo.equals(Tray.TrayNo.HCF2_1)) {
            str = new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberHCF2-1String")});
        } else if (trayNo.equals(Tray.TrayNo.HCF2_2)) {
            str = new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberHCF2-2String")});
        } else if (trayNo.equals(Tray.TrayNo.MSI)) {
            str = new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberMSIString")});
        } else if (trayNo.isInterposer()) {
            str = new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), new MString[] {new FormattedCompositeMString(new ResourceMString("PopupDialog_trayNumberInserterTNameString"), new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberInserterT1String")})});
        } else {
            throw new IllegalArgumentException();
        }

        return str;
    }

    /**
     * Convert paper size unit to its unit symbol. 
     * 
     * @param unit
     *            PaperSizeUnit
     * @return String representing unit
     */
    public static String trayUnit2String(final Stock.PaperSizeUnit unit) {
        String unitString = "";

        // Only INCH and MILLI_METER are accepted. For INCH the unit is the double-quote sign
        // written straight after the number.
        if (unit.equals(Stock.PaperSizeUnit.INCH)) {
            unitString = "\"";
        } else if (unit.equals(Stock.PaperSizeUnit.MILLI_METER)) {
            unitString = "mm";
        } else {
            throw new IllegalArgumentException();
        }

        return unitString;
    }
      
    /**
     * Returns SVGDucument that receives values and updates what it needs to update.
     * 
     * @param svgDocument
     *            SVGDocument
     * @param size
     *            paper size
     * @param areaWidth
     *            width of the drawing area
     * @param areaHeight
     *            height of the drawing area
     * @param direction
     *            paper direction, or null
     * @return SVGDocument updates SVGDocument
     */
    public static SVGDocument getUpdatedSVGDocument(final SVGDocument svgDocument, final PaperSize size,
            final int areaWidth, final int areaHeight, final Tray.PaperDirection direction) {
        // The drawing is scaled so that a reference paper area fits inside the given pixel area.
        // With no direction the reference is an 805 x 805 square; with a direction it is 805 wide
        // and 544 high. The smaller of the two axis ratios wins, so the whole reference area
        // always fits.
        float scaleSize = 0;
        float scaleWidth = 0;
        float scaleHeight = 0;
        float scale = 1;

        // Example with a direction on a 400 x 300 area: scaleW = 400 / 805 ≈ 0.497 and scaleH =
        // 300 / 544 ≈ 0.551, so scale ≈ 0.497. With no direction, a 400 x 300 area gives scaleW ≈
        // 0.497 and scaleH ≈ 0.373, so scale ≈ 0.373.
        if (direction == null) {
            scaleSize = 805;
            float scaleW = areaWidth / scaleSize;
            float scaleH = areaHeight / scaleSize;
            if (scaleW > scaleH) {
                scale = scaleH;
            } else {
                scale = scaleW;
            }
        } else {
            scaleWidth = 805;
            scaleHeight = 544;
            float scaleW = areaWidth / scaleWidth;
            float scaleH = areaHeight / scaleHeight;
            if (scaleW > scaleH) {
                scale = scaleH;
            } else {
                scale = scaleW;
            }
        }

        // The model sizes are multiplied by the scale and truncated toward zero. Example: an
        // in-process size of 2970 at scale 0.497 gives 1476.
        int width = (int) (size.getSizeInProcess() * scale);
        int height = (int) (size.getSizeCrossProcess() * scale);
        String finalWidth = "";
        String finalHeight = "";

        // With no direction, and with long edge feed, the shorter side becomes the drawing width,
        // so the sheet is drawn upright. Every other direction puts the longer side as the width,
        // so the sheet is drawn landscape. A square sheet gives the same result on every branch.
        if (direction == null) {
            if (width > height) {
                finalWidth = String.valueOf(height);
                finalHeight = String.valueOf(width);
            } else {
                finalWidth = String.valueOf(width);
                finalHeight = String.valueOf(height);
            }
        } else if (direction == Tray.PaperDirection.LEF) {
            if (width > height) {
                finalWidth = String.valueOf(height);
                finalHeight = String.valueOf(width);
            } else {
                finalWidth = String.valueOf(width);
                finalHeight = String.valueOf(height);
            }

        } else {
            if (width > height) {
                finalWidth = String.valueOf(width);
                finalHeight = String.valueOf(height);
            } else {
                finalWidth = String.valueOf(height);
                finalHeight = String.valueOf(width);
            }
        }

        return getUpdatedSVGDocument(svgDocument, size, finalWidth, finalHeight);
    }

    /**
     * Returns SVGDucument that receives values and updates what it needs to update.
     * 
     * @param svgDocument
     *            SVGDocument
     * @param size
     *            paper size
     * @param width
     *            width of the paper drawing
     * @param height
     *            height of the paper drawing
     * @return SVGDocument updates SVGDocument
     */
    public static SVGDocument getUpdatedSVGDocument(final SVGDocument svgDocument, final PaperSize size,
            final String width, final String height) {
        // This fails fast on a missing document. Otherwise the first element lookup below would
        // throw a NullPointerException with no context.
        if (svgDocument == null) {
            throw new ViewRuntimeException();
        }

        // The document must hold at least five "rect" elements, each with "width" and "height"
        // attributes. Any missing element or attribute makes these chained calls throw. Both size
        // arguments must parse as integers, because valueMinus parses them.
        svgDocument.getElementsByTagName("rect").item(0).getAttributes().getNamedItem("width").setNodeValue(
                valueMinus(width, -7));
        svgDocument.getElementsByTagName("rect").item(0).getAttributes().getNamedItem("height").setNodeValue(
                valueMinus(height, -7));

        svgDocument.getElementsByTagName("rect").item(1).getAttributes().getNamedItem("width").setNodeValue(width);
        svgDocument.getElementsByTagName("rect").item(1).getAttributes().getNamedItem("height").setNodeValue(height);

        svgDocument.getElementsByTagName("rect").item(2).getAttributes().getNamedItem("width").setNodeValue(
                valueMinus(width, 10));
        svgDocument.getElementsByTagName("rect").item(2).getAttributes().getNamedItem("height").setNodeValue(
                valueMinus(height, 10));

        svgDocument.getElementsByTagName("rect").item(3).getAttributes().getNamedItem("width").setNodeValue(
                valueMinus(width, 20));
        svgDocument.getElementsByTagName("rect").item(3).getAttributes().getNamedItem("height").setNodeValue(
                valueMinus(height, 20));

        svgDocument.getElementsByTagName("rect").item(4).getAttributes().getNamedItem("width").setNodeValue(
                valueMinus(width, 20));
        svgDocument.getElementsByTagName("rect").item(4).getAttributes().getNamedItem("height").setNodeValue(
                valueMinus(height, 20));
        
        return svgDocument;
    }

    /**
     * Returns SVGDucument that receives values and updates what it needs to update.for paper setup
     * 
     * @param document
     *            SVGDocument
     * @param paperSize
     *            paper size
     * @param color
     *            paper color
     * @param areaWidth
     *            width of the drawing area
     * @param areaHeight
     *            height of the drawing area
     * @param direction
     *            paper direction, or null
     * @return SVGDocument updates SVGDocument
     */
    public static SVGDocument getUpdatedSVGDocument(final SVGDocument document, final PaperSize paperSize,
            final PaperColorFile color, final int areaWidth, final int areaHeight, final Tray.PaperDirection direction) {
        SVGDocument svgDocument = null;
        svgDocument = document;

        // This resizes first, so the rects recoloured below already carry the sizes for this
        // paper.
        svgDocument = getUpdatedSVGDocument(svgDocument, paperSize, areaWidth, areaHeight, direction);

        //create RGB color
        Color rgb = getPaperColorRGB(color);
        
        // Rect 3 gets a solid fill from the colour table. Rect 4 gets a fill that points to a
        // pattern id inside the same document, and the id is chosen by
        // getSVGPaperColorFileAttribute. Both rects must carry a "style" attribute.
        svgDocument.getElementsByTagName("rect").item(3).getAttributes().getNamedItem("style").setNodeValue(
                "fill:rgb(" + rgb.getRed() + "," + rgb.getGreen() + "," + rgb.getBlue() + ")");
        svgDocument.getElementsByTagName("rect").item(4).getAttributes().getNamedItem("style").setNodeValue(
                "fill:url(" + getSVGPaperColorFileAttribute(color) + ")");
        //if not Clear, the "use" element is removed
        if (color != Stock.PRESET_CLEAR) {
            Node node = svgDocument.getElementsByTagName("use").item(0);
            node.getParentNode().removeChild(node);
        }

        return svgDocument;
    }
    
    /**
     * Returns referring to color.
     * 
     * @param paperColor
     *            selected PCF
     * @return referred color
     */

    private static String getSVGPaperColorFileAttribute(PaperColorFile paperColor) {
        // This uses reference comparison against the preset constants, so only those exact
        // instances match. Any other non-preset colour file gets the custom pattern id.
        if (paperColor == Stock.PRESET_CLEAR) {
            return "#ColorClear";
        } else if (StockSetupUtils.isPresetPaperColor(paperColor)) {
            return "#ColorStandard";
        } else {
            return "#ColorCustom";
        }
    }
    
    /**
     * Returns RGB color to selected PCF.
     * 
     * @param paperColorFile
     *            selected PCF
     * @return referred RGB color
     */
    public static Color getPaperColorRGB(final PaperColorFile paperColorFile) {
        // Presets are matched by identity. Every colour file that is not one of these constants,
        // custom colours included, falls through to white.
        if (paperColorFile == Stock.PRESET_BLUE) {
            return new Color(0x9A, 0xFF, 0xFF);
        } else if (paperColorFile == Stock.PRESET_BUFF) {
            return new Color(0xFF, 0xEC, 0x9C);
        } else if (paperColorFile == Stock.PRESET_CLEAR) {
            return new Color(0xCC, 0xCC, 0xCC);
        } else if (paperColorFile == Stock.PRESET_GOLDENROD) {
            return new Color(0xFF, 0xC6, 0x00);
        } else if (paperColorFile == Stock.PRESET_GRAY) {
            return new Color(0xD8, 0xD8, 0xD8);
        } else if (paperColorFile == Stock.PRESET_GREEN) {
            return new Color(0x94, 0xFF, 0x9C);
        } else if (paperColorFile == Stock.PRESET_IVORY) {
            return new Color(0xFF, 0xFF, 0xC3);
        } else if (paperColorFile == Stock.PRESET_ORANGE) {
            return new Color(0xFF, 0x84, 0x00);
        } else if (paperColorFile == Stock.PRESET_PINK) {
            return new Color(0xFF, 0xCE, 0xFF);
        } else if (paperColorFile == Stock.PRESET_RED) {
            return new Color(0xFF, 0x00, 0x00);
        } else if (paperColorFile == Stock.PRESET_WHITE) {
            return new Color(0xFF, 0xFF, 0xFF);
        } else if (paperColorFile == Stock.PRESET_YELLOW) {
            return new Color(0xFF, 0xFF, 0x70);
        } else {
            return new Color(0xFF, 0xFF, 0xFF);
        }
    }
    
    /**
     * Returns difference between baseValue and argsValue.
     * 
     * @param baseValue
     *            value(base)
     * @param argsValue
     *            value
     * @return difference( baseValue - argsValue ) 
     */
    private static String valueMinus(final String baseValue, final int argsValue) {
        // The argument is subtracted, so a negative argument enlarges the value. The base string
        // must be a plain integer, or a NumberFormatException is thrown.
        int base = Integer.parseInt(baseValue);
        base -= argsValue;
        
        return String.valueOf(base);
    }
    
    /**
     * Returns String of custom paper size with its unit.
     * 
     * @param size
     *            PaperSize
     * @param unit
     *            PaperSizeUnit
     * @return MString of custom paper size.
     */
    public static MString getCustomPaperSizeText(final PaperSize size, final Stock.PaperSizeUnit unit) {
        return getSizeCustomName(size, unit);
    }
    
    /**
     * Returns String of custom paper size with its unit.
     * 
     * @param size
     *            PaperSize
     * @param unit
     *            PaperSizeUnit
     * @return MString of custom paper size.
     */
    private static MString getSizeCustomName(final PaperSize size, final Stock.PaperSizeUnit unit) {
        // Any unit other than INCH, null included, is formatted as millimetres here.
        // trayUnit2String would then throw on a null unit.
        if (unit == Stock.PaperSizeUnit.INCH) {
            return new FixMString(convertModelFitsInt2Inch(size.getSizeInProcess())
                    + " x " + convertModelFitsInt2Inch(size.getSizeCrossProcess()) + trayUnit2String(unit));
        } else {
            return new FixMString(convertModelFitsInt2Mm(size.getSizeInProcess())
                    + " x " + convertModelFitsInt2Mm(size.getSizeCrossProcess()) + trayUnit2String(unit));
        }
    }

    /** 
     * Convert an integer value received by Model to an inch.
     * 
     * @param modelValue of integer value.
     * @return inch value.
     */
    public static double convertModelFitsInt2Inch(final int modelValue) {
        // Model lengths are divided by 254 and rounded half up to one decimal. Example: 2159 gives
        // 8.5 and 2794 gives 11.0.
        BigDecimal decimal = new BigDecimal(modelValue);
        decimal = decimal.divide(new BigDecimal(254), 1, BigDecimal.ROUND_HALF_UP);
        return decimal.doubleValue();
    }

    /** 
     * Convert an integer value received by Model to an millimeter.
     * 
     * @param modelValue of integer value.
     * @return millimeter value.
     */
    public static int convertModelFitsInt2Mm(final int modelValue) {
        // Model lengths are divided by 10 and rounded half up to a whole number. Example: 2970
        // gives 297 and 2975 gives 298.
        BigDecimal decimal = new BigDecimal(modelValue);
        decimal = decimal.divide(new BigDecimal(10), 0, BigDecimal.ROUND_HALF_UP);
        return decimal.intValue();
    }

    /**
     * Return True If printer is 2-tray input.
     * 
     * @return If printer is 2-tray input return true.
     */
    public static boolean is2Tray() {
        // The machine layout is read from the feeder chain. No second feeder means 2-tray, exactly
        // two feeders means 4-tray, and three or more means 6-tray. For any machine exactly one of
        // is2Tray, is4Tray and is6Tray is true.
        if (!Model.getInstance().getIOT().getFirstFeeder().hasNextFeeder()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Return True If printer is 4-tray input.
     * 
     * @return If printer is 4-tray input return true.
     */
    public static boolean is4Tray() {
        if (!Model.getInstance().getIOT().getFirstFeeder().hasNextFeeder()) {
            return false;
        } else if (!Model.getInstance().getIOT().getFirstFeeder().nextFeeder().hasNextFeeder()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Return True If printer is 6-tray input.
     * 
     * @return If printer is 6-tray input return true.
     */
    public static boolean is6Tray() {
        if (!Model.getInstance().getIOT().getFirstFeeder().hasNextFeeder()) {
            return false;
        } else if (!Model.getInstance().getIOT().getFirstFeeder().nextFeeder().hasNextFeeder()) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * If Validating orientation and approriate MSI option,
     * Return true.
     * 
     * @param trayNo the type to be check orientation.
     * @return If validation must include MSI, return true.
     */
    public static boolean isStockValidationWithMSICondition(Tray.TrayNo trayNo) {
        // A null tray number means "any tray", so the answer depends on whether an MSI is
        // installed. A non-null tray number matches only MSI itself.
        if (null == trayNo) {
            if (hasMSI()) {
                return true;
            }
        } else {
            if (Tray.TrayNo.MSI == trayNo) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * If Validating orientation and approriate a builtin tray,
     * Return true.
     * 
     * @param trayNo the type to be check orientation.
     * @return If validation must include builtin tray, return true.
     */
    public static boolean isBuiltinTray(Tray.TrayNo trayNo) {
        return Tray.TrayNo.TRAY1 == trayNo 
                || Tray.TrayNo.TRAY2 == trayNo 
                || Tray.TrayNo.TRAY3 == trayNo;
    }

    /**
     * If Validating optional tray orientation and appropriate optional tray,
     * Return true.
     * 
     * @return If validation must include optional tray, return true.
     */
    public static boolean isOptionalTrayCondition() {
        // getFeederNumber also counts a D-FIN interposer. A machine with no optional feeder but
        // with a D-FIN tray therefore still returns true.
        if (TrayUtils.getFeederNumber() >= 2) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns the String of paper size for non GUI components.
     * 
     * @param stock
     *            Stock
     * @return String of paper size
     */
    public static MString getPaperSizeString(final Stock stock) {
        return getPaperSizeString(stock.getPaperSize(), stock.getPaperSizeUnit());
    }

    /**
     * Returns the String of paper size for non GUI components.
     * 
     * @param paperSize
     *            PaperSize
     * @param unit
     *            PaperSizeUnit
     * @return String of paper size
     */
    public static MString getPaperSizeString(final PaperSize paperSize, final Stock.PaperSizeUnit unit) {
        // Preset sizes are matched by identity and map to fixed resource strings. Their text does
        // not depend on the unit argument.
        if (paperSize == PaperSize.PAPERSIZE_SRA3) {
            return new ResourceMString("StockDetailsPanel_SRA3-320x450mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_A3) {
            return new ResourceMString("StockDetailsPanel_A3-297x420mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_A4) {
            return new ResourceMString("StockDetailsPanel_A4-210x297mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_B4) {
            return new ResourceMString("StockDetailsPanel_JISB4-257x364mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_B5) {
            return new ResourceMString("StockDetailsPanel_JISB5-182x257mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_8KAI_GCO) {
            return new ResourceMString("StockDetailsPanel_8K-270x390mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_8KAI_TFX) {
            return new ResourceMString("StockDetailsPanel_8K-267x388mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_16KAI_GCO) {
            return new ResourceMString("StockDetailsPanel_16K-270x195mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_16KAI_TFX) {
            return new ResourceMString("StockDetailsPanel_16K-267x194mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_12_18) {
            return new ResourceMString("StockDetailsPanel_TabloidOversized-12x18String");
        } else if (paperSize == PaperSize.PAPERSIZE_TABLOID) {
            return new ResourceMString("StockDetailsPanel_Tabloid-11x17String");
        } else if (paperSize == PaperSize.PAPERSIZE_LEGAL) {
            return new ResourceMString("StockDetailsPanel_Legal-8.5x14String");
        } else if (paperSize == PaperSize.PAPERSIZE_85_130) {
            return new ResourceMString("StockDetailsPanel_Foolscap-8.5x13String");
        } else if (paperSize == PaperSize.PAPERSIZE_LETTER) {
            return new ResourceMString("StockDetailsPanel_Letter-8.5x11String");
        } else if (paperSize == PaperSize.PAPERSIZE_80_100) {
            return new ResourceMString("StockDetailsPanel_8x10String");
        } else if (paperSize == PaperSize.PAPERSIZE_725_105) {
            return new ResourceMString("StockDetailsPanel_7.25x10.5String");
        } else if (paperSize == PaperSize.PAPERSIZE_226_310) {
            return new ResourceMString("StockDetailsPanel_226x310mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_310_432) {
            return new ResourceMString("StockDetailsPanel_310x432mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_126_192) {
            return new ResourceMString("StockDetailsPanel_12.6x19.2String");
        } else if (paperSize == PaperSize.PAPERSIZE_13_18) {
            return new ResourceMString("StockDetailsPanel_13x18String");
        } else if (paperSize == PaperSize.PAPERSIZE_13_19) {
            return new ResourceMString("StockDetailsPanel_13x19String");
        } else if (paperSize == PaperSize.PAPERSIZE_POSTCARD) {
            return new ResourceMString("StockDetailsPanel_PostalcardString");
        } else if (paperSize == PaperSize.PAPERSIZE_4_6) {
            return new ResourceMString("StockDetailsPanel_4x6String");
        } else if (paperSize == PaperSize.PAPERSIZE_A6) {
            return new ResourceMString("StockDetailsPanel_A6-105x148.5mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_A5) {
            return new ResourceMString("StockDetailsPanel_A5-148.5x210mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_B6) {
            return new ResourceMString("StockDetailsPanel_B6-128.5x182mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_KIKU_16) {
            return new ResourceMString("StockDetailsPanel_Kiku16-159x234mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_KIKU_8) {
            return new ResourceMString("StockDetailsPanel_Kiku8-234x318mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_KIKU_4) {
            return new ResourceMString("StockDetailsPanel_Kiku4-318x469mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_SHIROKU_16) {
            return new ResourceMString("StockDetailsPanel_Shiroku16-197x272mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_SHIROKU_8) {
            return new ResourceMString("StockDetailsPanel_Shiroku8-272x394mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_1GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeSquare1-270x382mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_2GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeSquare2-240x332mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_3GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeSquare3-216x277mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_CHOUKEI_3GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeLong-120x235mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_YOUKEI_2GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeWestern2-114x162mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_YOUKEI_3GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeWestern3-98x148mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_YOUKEI_4GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeWestern4-105x235mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_YOUCHOUKEI_3GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeWesternLong3-120x235mmString");
        } else if (unit == Stock.PaperSizeUnit.INCH) {
            return new FormattedCompositeMString(new ResourceMString("StockDetailsPanel_CustomInchesString"), 
                    new FixMString[] {new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeInProcess())),
                                      new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeCrossProcess()))});
        } else if (unit == Stock.PaperSizeUnit.MILLI_METER) {
            return new FormattedCompositeMString(new ResourceMString("StockDetailsPanel_CustomMillimetersString"), 
                    new FixMString[] {new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeInProcess())),
                                      new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeCrossProcess()))});
        }
        return FixMString.BLANK;
    }

    /**
     * Returns the String of paper color for non GUI components.
     * 
     * @param stock
     *            Stock
     * @return String of paper color
     */
    public static MString getPaperColorString(final Stock stock) {
        return getPaperColorString(stock.getPaperColor());
    }

    /**
     * Returns the String of paper color for non GUI components.
     * 
     * @param paperColor
     *            PaperColorFile
     * @return String of paper color
     */
    public static MString getPaperColorString(final PaperColorFile paperColor) {
        // Presets are matched by identity. Any other colour file shows its file name, and the "" +
        // prefix turns a null name into the text "null".
        if (paperColor == Stock.PRESET_BLUE) {
            return new ResourceMString("StockDetailsPanel_BlueString");
        } else if (paperColor == Stock.PRESET_BUFF) {
            return new ResourceMString("StockDetailsPanel_BuffString");
        } else if (paperColor == Stock.PRESET_CLEAR) {
            return new ResourceMString("StockDetailsPanel_ClearString");
        } else if (paperColor == Stock.PRESET_GOLDENROD) {
            return new ResourceMString("StockDetailsPanel_GoldenrodString");
        } else if (paperColor == Stock.PRESET_GRAY) {
            return new ResourceMString("StockDetailsPanel_GrayString");
        } else if (paperColor == Stock.PRESET_GREEN) {
            return new ResourceMString("StockDetailsPanel_GreenString");
        } else if (paperColor == Stock.PRESET_IVORY) {
            return new ResourceMString("StockDetailsPanel_IvoryString");
        } else if (paperColor == Stock.PRESET_ORANGE) {
            return new ResourceMString("StockDetailsPanel_OrangeString");
        } else if (paperColor == Stock.PRESET_PINK) {
            return new ResourceMString("StockDetailsPanel_PinkString");
        } else if (paperColor == Stock.PRESET_RED) {
            return new ResourceMString("StockDetailsPanel_RedString");
        } else if (paperColor == Stock.PRESET_WHITE) {
            return new ResourceMString("StockDetailsPanel_WhiteString");
        } else if (paperColor == Stock.PRESET_YELLOW) {
            return new ResourceMString("StockDetailsPanel_YellowString");
        } else {
            return new FixMString("" + paperColor.getFileName());
        } 
    }
    
    /**
     * Returns the String of paper color for non GUI components.
     * 
     * @param paperColor
     *            PaperColorFile
     * @return String of paper color
     */
    public static MString getPaperColorStringForNoPaper(final PaperColorFile paperColor) {
        // This is the same preset mapping as getPaperColorString. Non-preset colours are shown
        // here as one generic custom-colour message instead of their file name.
        if (paperColor == Stock.PRESET_BLUE) {
            return new ResourceMString("StockDetailsPanel_BlueString");
        } else if (paperColor == Stock.PRESET_BUFF) {
            return new ResourceMString("StockDetailsPanel_BuffString");
        } else if (paperColor == Stock.PRESET_CLEAR) {
            return new ResourceMString("StockDetailsPanel_ClearString");
        } else if (paperColor == Stock.PRESET_GOLDENROD) {
            return new ResourceMString("StockDetailsPanel_GoldenrodString");
        } else if (paperColor == Stock.PRESET_GRAY) {
            return new ResourceMString("StockDetailsPanel_GrayString");
        } else if (paperColor == Stock.PRESET_GREEN) {
            return new ResourceMString("StockDetailsPanel_GreenString");
        } else if (paperColor == Stock.PRESET_IVORY) {
            return new ResourceMString("StockDetailsPanel_IvoryString");
        } else if (paperColor == Stock.PRESET_ORANGE) {
            return new ResourceMString("StockDetailsPanel_OrangeString");
        } else if (paperColor == Stock.PRESET_PINK) {
            return new ResourceMString("StockDetailsPanel_PinkString");
        } else if (paperColor == Stock.PRESET_RED) {
            return new ResourceMString("StockDetailsPanel_RedString");
        } else if (paperColor == Stock.PRESET_WHITE) {
            return new ResourceMString("StockDetailsPanel_WhiteString");
        } else if (paperColor == Stock.PRESET_YELLOW) {
            return new ResourceMString("StockDetailsPanel_YellowString");
        } else {
            return new ResourceMString("InstructionMessage.Operation.Error.46-2.CustomColor");
        } 
    }

        /**
     * Returns the String of paper type for non GUI components.
     * 
     * @param stock
     *            Stock
     * @return String of paper type
     */
    public static MString getPaperTypeString(final Stock stock) {
        return getPaperTypeString(stock.getPaperType());
    }

    /**
     * Returns the String of paper type for non GUI components.
     * 
     * @param paperType
     *            PaperType
     * @return String of paper type
     */
    public static MString getPaperTypeString(final Stock.PaperType paperType) {
        // A null return is possible for null and for a preset type with no branch above, so
        // callers must handle null. A user-defined type is shown by its own name.
        if (paperType == Stock.PaperType.EMBOSSED) {
            return new ResourceMString("StockDetailsPanel_TexturedEmbossedString");
        } else if (paperType == Stock.PaperType.EMBOSSED_FULLCUTTAB) {
            return new ResourceMString("StockDetailsPanel_FullCutTabEmbossedString");
        } else if (paperType == Stock.PaperType.EMBOSSED_ORDERED) {
            return new ResourceMString("StockDetailsPanel_OrderedSequencedEmbossedString");
        } else if (paperType == Stock.PaperType.EMBOSSED_PRECUTTAB) {
            return new ResourceMString("StockDetailsPanel_PrecutTabEmbossedString");
        } else if (paperType == Stock.PaperType.FILM) {
            return new ResourceMString("StockDetailsPanel_FilmString");
        } else if (paperType == Stock.PaperType.PLAIN) {
            return new ResourceMString("StockDetailsPanel_PlainString");
        } else if (paperType == Stock.PaperType.PLAIN_FULLCUTTAB) {
            return new ResourceMString("StockDetailsPanel_FullCutTabPlainString");
        } else if (paperType == Stock.PaperType.PLAIN_ORDERED) {
            return new ResourceMString("StockDetailsPanel_OrderedSequencedPlainString");
        } else if (paperType == Stock.PaperType.PLAIN_PRECUTTAB) {
            return new ResourceMString("StockDetailsPanel_PrecutTabPlainString");
        } else if (paperType == Stock.PaperType.POSTCARD) {
            return new ResourceMString("StockDetailsPanel_PostcardString");
        } else if (paperType == Stock.PaperType.TRANSPARENCY) {
            return new ResourceMString("StockDetailsPanel_TransparencyString");
        } else if (paperType == Stock.PaperType.RECYCLED) {
            return new ResourceMString("StockDetailsPanel_RecycledString");
        } else if (paperType == Stock.PaperType.LABEL) {
            return new ResourceMString("StockDetailsPanel_LabelString");
        } else if (paperType == Stock.PaperType.TACK) {
            return new ResourceMString("StockDetailsPanel_TackString");
        } else if (paperType == Stock.PaperType.TRANSFER) {
            return new ResourceMString("StockDetailsPanel_TransferString");
        } else if (null == paperType || paperType.isPreset()) {
            log.debug("Unknown Paper Type:" + paperType);
            return null;
        } else {
            return new FixMString(paperType.getName());
        }
    }
    
    /**
     * Returns the String of paper type for non GUI components.
     * 
     * @param paperType
     *            PaperType
     * @return String of paper type
     */
    public static MString getPaperTypeStringForNoPaper(final Stock.PaperType paperType) {
        // This variant has branches only for the types listed. Any other preset type, such as
        // RECYCLED or LABEL, takes the null path. User-defined types give a generic message
        // instead of their name.
        if (paperType == Stock.PaperType.EMBOSSED) {
            return new ResourceMString("StockDetailsPanel_TexturedEmbossedString");
        } else if (paperType == Stock.PaperType.EMBOSSED_FULLCUTTAB) {
            return new ResourceMString("StockDetailsPanel_FullCutTabEmbossedString");
        } else if (paperType == Stock.PaperType.EMBOSSED_ORDERED) {
            return new ResourceMString("StockDetailsPanel_OrderedSequencedEmbossedString");
        } else if (paperType == Stock.PaperType.EMBOSSED_PRECUTTAB) {
            return new ResourceMString("StockDetailsPanel_PrecutTabEmbossedString");
        } else if (paperType == Stock.PaperType.FILM) {
            return new ResourceMString("StockDetailsPanel_FilmString");
        } else if (paperType == Stock.PaperType.PLAIN) {
            return new ResourceMString("StockDetailsPanel_PlainString");
        } else if (paperType == Stock.PaperType.PLAIN_FULLCUTTAB) {
            return new ResourceMString("StockDetailsPanel_FullCutTabPlainString");
        } else if (paperType == Stock.PaperType.PLAIN_ORDERED) {
            return new ResourceMString("StockDetailsPanel_OrderedSequencedPlainString");
        } else if (paperType == Stock.PaperType.PLAIN_PRECUTTAB) {
            return new ResourceMString("StockDetailsPanel_PrecutTabPlainString");
        } else if (paperType == Stock.PaperType.POSTCARD) {
            return new ResourceMString("StockDetailsPanel_PostcardString");
        } else if (paperType == Stock.PaperType.TRANSPARENCY) {
            return new ResourceMString("StockDetailsPanel_TransparencyString");
        } else if (null == paperType || paperType.isPreset()) {
            log.debug("Unknown Paper Type:" + paperType);
            return null;
        } else {
            return new ResourceMString("InstructionMessage.Operation.Error.46-2.CustomPaperType");
        }
    }

    /**
     * Returns the String of drilled type for non GUI components.
     * 
     * @param stock
     *            Stock
     * @return String of drilled type
     */
    public static MString getDrilledTypeString(final Stock stock) {
        return getDrilledTypeString(stock.getDrilledType());
    }
    
    /**
     * Returns the String of drilled type for non GUI components.
     * 
     * @param drilledType
     *            DrilledType
     * @return String of drilled type
     */
    public static MString getDrilledTypeString(final Stock.DrilledType drilledType) {
        // Any value without a branch, null included, is logged and returns null.
        if (drilledType == Stock.DrilledType.NONE) {
            return new ResourceMString("StockDetailsPanel_NoHolesString");
        } else if (drilledType == Stock.DrilledType.DRILLED_2) {
            return new ResourceMString("StockDetailsPanel_2HolesString");
        } else if (drilledType == Stock.DrilledType.DRILLED_3) {
            return new ResourceMString("StockDetailsPanel_3HolesString");
        } else if (drilledType == Stock.DrilledType.DRILLED_4) {
            return new ResourceMString("StockDetailsPanel_4HolesString");
        } else {
            log.debug("Unknown Drilled Type:" + drilledType);
            return null;
        }
    }
    
    /**
     * Returns the String of coating type for non GUI components.
     * 
     * @param stock
     *            Stock
     * @return String of coating type
     */
    public static MString getCoatingTypeString(final Stock stock) {
        return getCoatingTypeString(stock.getCoatingType());
    }
    
    /**
     * Returns the String of coating type for non GUI components.
     * 
     * @param coatingType
     *            CoatingType
     * @return String of coating type
     */
    public static MString getCoatingTypeString(final Stock.CoatingType coatingType) {
        // Any value without a branch, null included, is logged and returns null.
        if (coatingType == Stock.CoatingType.COATED) {
            return new ResourceMString("StockDetailsPanel_CoatedString");
        } else if (coatingType == Stock.CoatingType.UNCOATED) {
            return new ResourceMString("StockDetailsPanel_UncoatedString");
        } else if (coatingType == Stock.CoatingType.MATTE_COATED) {
            return new ResourceMString("StockDetailsPanel_MattString");
        } else if (coatingType == Stock.CoatingType.CAST_COATED) {
            return new ResourceMString("StockDetailsPanel_CastCoatedString");
        } else {
            log.debug("Unknown Coating Type:" + coatingType);
            return null;
        }
    }
    
    /**
     * Returns the String of grain Type.
     * 
     * @param grainType
     *            GrainType
     * @return String of grain type
     */
    public static MString getGrainString(final Stock.GrainType grainType) {
        // Any value without a branch, null included, is logged and returns null.
        if (grainType == Stock.GrainType.LONG) {
            return new ResourceMString("StockDetailsPanel_LongEdgeString");
        } else if (grainType == Stock.GrainType.SHORT) {
            return new ResourceMString("StockDetailsPanel_ShortEdgeString");
        } else {
            log.debug("Unknown Grain Type:" + grainType);
            return null;
        }    
    }
    
    /**
     * Returns the handle for the tray of the given tray number.
     * 
     * @param trayNo
     *            TrayNo
     * @return Tray object
     */
    public static Tray getTray(final Tray.TrayNo trayNo) {
        // An IllegalConfigurationException from the model, which hasTray also uses as "no such
        // tray", is turned into null here. Callers must treat null as "not installed".
        try {
            return Model.getInstance().getIOT().getTray(trayNo);
        } catch (IllegalConfigurationException e) {
            log.debug("getTray() failed:" + trayNo);
            return null;
        }
    }

    /**
     * Returns the writeable handle for the tray of the given tray number.
     * 
     * @param trayNo
     *            TrayNo
     * @param handler
     *            WriteableTrayHandler
     * @return WriteableTray object, or null if the tray is not available
     * 
     * @throws IllegalConfigurationException
     *             IllegalConfigurationException
     * @throws PowerOffStateException
     *             PowerOffStateException
     * @throws LowPowerStateException
     *             LowPowerStateException
     * @throws WrongStateException
     *             WrongStateException
     * @throws ResourceAlreadyInUseException
     *             ResourceAlreadyInUseException
     * @throws ModelFileResourceException
     *             ModelFileResourceException
     * @throws ModelResultException
     *             ModelResultException
     *             
     * @see Tray
     */
    public static WriteableTray getWritableTray(final Tray.TrayNo trayNo, final WriteableTrayHandler handler) 
            throws IllegalConfigurationException, PowerOffStateException, LowPowerStateException,
            WrongStateException, ResourceAlreadyInUseException, ModelFileResourceException, ModelResultException {
        // A tray that is not installed gives null rather than an exception. Exceptions from
        // creating the writeable tray still reach the caller.
        Tray tray = getTray(trayNo);
        if (tray != null) {
            return tray.createWriteableTray(handler);
        } else {
            log.debug("Tray is null");
            return null;
        }
    }

    /**
     * Returns the list of stocks in Model.
     * 
     * @param condition
     *            search condition, or null for all stocks
     * @return List of stocks .
     * @throws ResourceAccessErrorException
     *             ResourceAccessErrorException
     */
    public static List<Stock> getStockList(StockSearchCondition condition) throws ResourceAccessErrorException {
        try {
            List<Stock> stocks = Model.getInstance().getStockFileManager().getStockList();
            // With no condition, the manager's list is returned as obtained, without filtering.
            if (condition == null) {
                return stocks;
            }
            // A new list is built, so a filtered result never shares storage with the manager's
            // list.
            List<Stock> matchList = new ArrayList<Stock>();
            for (Stock stock : stocks) {
                if (isMatchStock(condition, stock)) {
                    matchList.add(stock);
                }
            }
            return matchList;
        } catch (ModelFileResourceException e) {
            // The model exception is rewrapped with the failing file name so the view layer can
            // report which file could not be read.
            throw new ResourceAccessErrorException(e.getFileName(), e);
        }
    }

    /**
     * This applies all condition entries with AND. An entry with a named column must match that
     * column. An entry with no column matches if the keyword appears in any column type listed in
     * the condition.
     */
    private static boolean isMatchStock(StockSearchCondition condition, Stock stock) {
        boolean result = true; 

        // The "all" condition short-circuits, so no keyword is evaluated.
        if (condition.isAll()) {
            return true;
        }

        // A condition of size zero that is not "all" leaves result true, so every stock matches.
        for (int i = 0;i < condition.size(); i++) {
            String keyword = condition.keywordAt(i);
            String column = condition.columnAt(i);
            if (column == null) {
                boolean b = false;
                for (StockTableColumnType t: condition.getColumnTypeList()) {
                    if (isEqual(stock, keyword, t)) {
                        b = true;
                        break;
                    }
                }
                // A failed any-column entry records false but does not break. Later entries are
                // still evaluated, yet the result stays false.
                if (!b) {
                    result = false;
                }
            } else {
                // An unrecognised column name makes getType return null, and isEqual returns false
                // for a null type. Such an entry therefore excludes every stock.
                boolean b = isEqual(stock, keyword, getType(column, condition));
                
                if (!b) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * This is a case-insensitive substring test of the keyword against the display text of one
     * column. An empty keyword matches any column whose text is non-null.
     */
    private static boolean isEqual(Stock stock, String keyword, StockTableColumnType type) {
        if (stock == null || keyword == null || type == null) {
            return false;
        }

        String value = null;
        boolean result = false;

        if (StockTableColumnType.NAME == type) {
            value = stock.getFileName();
        } else if (StockTableColumnType.PAPERSIZE == type) {
            // These calls need the RMLUtils helpers to return non-null values. A null there makes
            // toString() throw instead of giving no match.
            value = RMLUtils.getPaperSizeString(stock.getPaperSize(), stock.getPaperSizeUnit()).toString();
        } else if (StockTableColumnType.PAPERTYPE == type) {
            value = RMLUtils.getPaperTypeString(stock.getPaperType()).toString();
        } else if (StockTableColumnType.COATING == type) {
            value = RMLUtils.getCoatingTypeString(stock.getCoatingType()).toString();
        } else if (StockTableColumnType.SEQUENCE == type) {
            value = RMLUtils.getSequenceString(stock.getSequence()).toString();
        } else if (StockTableColumnType.DRILLED == type) {
            value = RMLUtils.getDrilledTypeString(stock).toString();
        } else if (StockTableColumnType.PAPERCOLOR == type) {
            value = RMLUtils.getPaperColorString(stock.getPaperColor()).toString();
        } else if (StockTableColumnType.PAPERWEIGHT == type) {
            value = RMLUtils.getWeightString(stock).toString();
        } else if (StockTableColumnType.MODIFIED_DATE == type) {
            value = RMLUtils.getModifiedDateString(stock).toString();
        } else if (StockTableColumnType.COMMENT == type) {
            value = RMLUtils.getCommentString(stock).toString();
        }

        // Lower-casing uses the default locale on both sides, so comparison follows that locale's
        // case rules.
        if (value != null && 0 <= value.toLowerCase().indexOf(keyword.toLowerCase())) {
            result = true;
        }

        return result;
    }
    
    /**
     * This finds the column type whose header string ID equals the given name, ignoring case. Only
     * types listed in the condition are tried. Null is returned for a null or unknown name.
     */
    public static StockTableColumnType getType(String column, StockSearchCondition condition) {
        if (column == null) {
            return null;
        }
        for (StockTableColumnType type: condition.getColumnTypeList()) {
            String str = StockUtils.getHeaderMStringIDforStockLib(type);
            if (str.compareToIgnoreCase(column) == 0) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the stock names entered in the opened stock creation dialogs.
     * 
     * @param srcDialog
     *            MDialog
     * @return List of stock names of opened dialogs.
     */
    public static List<String> getOpenedStockNames(MDialog srcDialog) {
        // Names typed into open "create new stock" dialogs are collected so that generated names
        // do not clash with stocks not yet saved. Dialogs with no name entered are skipped.
        List<String> list = new ArrayList<String>();

        MDialog dialogs[] = srcDialog.getOpenedDialogs();

        for (MDialog dialog: dialogs) {
            if (dialog instanceof CreateNewStockDialog) {
                CreateNewStockDialog stockDialog = (CreateNewStockDialog)dialog;
                if (stockDialog.getInputStockName() != null) {
                    list.add(stockDialog.getInputStockName());
                }
            }
        }

        return list;
    }

    /**
     * generate Stock Name "Custom Stock *".
     * 
     * @param dialog
     *            MDialog
     * @return stock's new Name.
     */
    public static String generateNewStockName(MDialog dialog) {
        log.debug("Generate New Stock Name");
        List<String> openedStockNames = getOpenedStockNames(dialog);
        // The prefix and the names from open dialogs are handed to the stock manager, which picks
        // the final name.
        String newStockName = Model.getInstance().getStockFileManager().generateNewFileName("Custom Stock ", openedStockNames);
        return newStockName;
    }
    
    /**
     * generate Stock Name "Temporary Stock *".
     * 
     * @param dialog
     *            MDialog
     * @return stock's new Name.
     */
    public static String generateTemporaryStockName(MDialog dialog) {
        log.debug("Generate Temporary Stock Name");
        List<String> openedStockNames = getOpenedStockNames(dialog);
        String newStockName = Model.getInstance().getStockFileManager().generateNewFileName("Temporary Stock ", openedStockNames);
        return newStockName;
    }
    
    /**
     * returns paper size string of model for drop down menu list in DetailedPanel.
     * 
     * @param paperSize
     *            PaperSize
     * @param unit
     *            PaperSizeUnit
     * @return paper size string of Custom, Paper Preset. 
     */
    public static MString getPaperSizeStringForStockList(final PaperSize paperSize, final Stock.PaperSizeUnit unit) {
        // These are the same preset identities as getPaperSizeString, with list-specific resource
        // keys for the first block. Unlike that method, any unit other than INCH is formatted as
        // millimetres, so this never returns blank.
        if (paperSize == PaperSize.PAPERSIZE_SRA3) {
            return new ResourceMString("TrayProperties.PrinterStockList.SRA3-320x450mm");
        } else if (paperSize == PaperSize.PAPERSIZE_A3) {
            return new ResourceMString("TrayProperties.PrinterStockList.A3-297x420mm");
        } else if (paperSize == PaperSize.PAPERSIZE_A4) {
            return new ResourceMString("TrayProperties.PrinterStockList.A4-210x297mm");
        } else if (paperSize == PaperSize.PAPERSIZE_B4) {
            return new ResourceMString("TrayProperties.PrinterStockList.JISB4-257x364mm");
        } else if (paperSize == PaperSize.PAPERSIZE_B5) {
            return new ResourceMString("TrayProperties.PrinterStockList.JISB5-182x257mm");
        } else if (paperSize == PaperSize.PAPERSIZE_8KAI_GCO) {
            return new ResourceMString("TrayProperties.PrinterStockList.8K-270x390mm");
        } else if (paperSize == PaperSize.PAPERSIZE_8KAI_TFX) {
            return new ResourceMString("TrayProperties.PrinterStockList.8K-267x388mm");
        } else if (paperSize == PaperSize.PAPERSIZE_16KAI_GCO) {
            return new ResourceMString("TrayProperties.PrinterStockList.16K-270x195mm");
        } else if (paperSize == PaperSize.PAPERSIZE_16KAI_TFX) {
            return new ResourceMString("TrayProperties.PrinterStockList.16K-267x194mm");
        } else if (paperSize == PaperSize.PAPERSIZE_12_18) {
            return new ResourceMString("TrayProperties.PrinterStockList.TabloidOversized-12x18");
        } else if (paperSize == PaperSize.PAPERSIZE_TABLOID) {
            return new ResourceMString("TrayProperties.PrinterStockList.Tabloid-11x17");
        } else if (paperSize == PaperSize.PAPERSIZE_LEGAL) {
            return new ResourceMString("TrayProperties.PrinterStockList.Legal-8.5x14");
        } else if (paperSize == PaperSize.PAPERSIZE_85_130) {
            return new ResourceMString("TrayProperties.PrinterStockList.Foolscap-8.5x13");
        } else if (paperSize == PaperSize.PAPERSIZE_LETTER) {
            return new ResourceMString("TrayProperties.PrinterStockList.Letter-8.5x11");
        } else if (paperSize == PaperSize.PAPERSIZE_80_100) {
            return new ResourceMString("TrayProperties.PrinterStockList.8x10");
        } else if (paperSize == PaperSize.PAPERSIZE_725_105) {
            return new ResourceMString("TrayProperties.PrinterStockList.7.25x10.5");
        } else if (paperSize == PaperSize.PAPERSIZE_226_310) {
            return new ResourceMString("TrayProperties.PrinterStockList.226x310mm");
        } else if (paperSize == PaperSize.PAPERSIZE_310_432) {
            return new ResourceMString("TrayProperties.PrinterStockList.310x432mm");
        } else if (paperSize == PaperSize.PAPERSIZE_126_192) {
            return new ResourceMString("TrayProperties.PrinterStockList.12.6x19.2");
        } else if (paperSize == PaperSize.PAPERSIZE_13_18) {
            return new ResourceMString("TrayProperties.PrinterStockList.13x18");
        } else if (paperSize == PaperSize.PAPERSIZE_13_19) {
            return new ResourceMString("TrayProperties.PrinterStockList.13x19");
        } else if (paperSize == PaperSize.PAPERSIZE_POSTCARD) {
            return new ResourceMString("TrayProperties.PrinterStockList.Postalcard");
        } else if (paperSize == PaperSize.PAPERSIZE_4_6) {
            return new ResourceMString("TrayProperties.PrinterStockList.4x6");
        } else if (paperSize == PaperSize.PAPERSIZE_A6) {
            return new ResourceMString("StockDetailsPanel_A6-105x148.5mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_A5) {
            return new ResourceMString("StockDetailsPanel_A5-148.5x210mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_B6) {
            return new ResourceMString("StockDetailsPanel_B6-128.5x182mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_KIKU_16) {
            return new ResourceMString("StockDetailsPanel_Kiku16-159x234mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_KIKU_8) {
            return new ResourceMString("StockDetailsPanel_Kiku8-234x318mmString");
        } else if (paperSize == PaperSize.PAPERSIZE_KIKU_4) {
            return new ResourceMString("StockDetailsPanel_Kiku4-318x469mmString");            
        } else if (paperSize == PaperSize.PAPERSIZE_SHIROKU_16) {
            return new ResourceMString("StockDetailsPanel_Shiroku16-197x272mmString");            
        } else if (paperSize == PaperSize.PAPERSIZE_SHIROKU_8) {
            return new ResourceMString("StockDetailsPanel_Shiroku8-272x394mmString");            
        } else if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_1GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeSquare1-270x382mmString");            
        } else if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_2GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeSquare2-240x332mmString");            
        } else if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_3GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeSquare3-216x277mmString");            
        } else if (paperSize == PaperSize.PAPERSIZE_CHOUKEI_3GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeLong-120x235mmString");            
        } else if (paperSize == PaperSize.PAPERSIZE_YOUKEI_2GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeWestern2-114x162mmString");            
        } else if (paperSize == PaperSize.PAPERSIZE_YOUKEI_3GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeWestern3-98x148mmString");            
        } else if (paperSize == PaperSize.PAPERSIZE_YOUKEI_4GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeWestern4-105x235mmString");            
        } else if (paperSize == PaperSize.PAPERSIZE_YOUCHOUKEI_3GOU) {
            return new ResourceMString("StockDetailsPanel_EnvelopeWesternLong3-120x235mmString");
        
        } else if (unit == Stock.PaperSizeUnit.INCH) {
            return new FormattedCompositeMString(new ResourceMString("TrayProperties.PrinterStockList.CustomInches"), 
                    new FixMString[] {new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeInProcess())),
                                      new FixMString(StockUtils.convertModelValueToInchesValueString(paperSize.getSizeCrossProcess()))});
        } else {
            return new FormattedCompositeMString(new ResourceMString("TrayProperties.PrinterStockList.CustomMillimeters"), 
                    new FixMString[] {new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeInProcess())),
                                      new FixMString(StockUtils.convertModelValueToMillimetersValueString(paperSize.getSizeCrossProcess()))});
        }    
    }
    
    /**
     * returns paper type string of model for drop down menu list in DetailedPanel.
     * 
     * @param paperType
     *            PaperType
     * @return paper type string of Custom, Paper Preset.
     */
    public static MString getPaperTypeStringForStockList(final Stock.PaperType paperType) {
        // Presets without a branch, and null, return null. A user-defined type is shown by its own
        // name.
        if (paperType == Stock.PaperType.EMBOSSED) {
            return new ResourceMString("TrayProperties.PrinterStockList.TexturedEmbossed");
        } else if (paperType == Stock.PaperType.EMBOSSED_FULLCUTTAB) {
            return new ResourceMString("TrayProperties.PrinterStockList.FullCutTabEmbossed");
        } else if (paperType == Stock.PaperType.EMBOSSED_ORDERED) {
            return new ResourceMString("TrayProperties.PrinterStockList.OrderedSequencedEmbossed");
        } else if (paperType == Stock.PaperType.EMBOSSED_PRECUTTAB) {
            return new ResourceMString("TrayProperties.PrinterStockList.PrecutTabEmbossed");
        } else if (paperType == Stock.PaperType.FILM) {
            return new ResourceMString("TrayProperties.PrinterStockList.Film");
        } else if (paperType == Stock.PaperType.PLAIN) {
            return new ResourceMString("TrayProperties.PrinterStockList.Plain");
        } else if (paperType == Stock.PaperType.PLAIN_FULLCUTTAB) {
            return new ResourceMString("TrayProperties.PrinterStockList.FullCutTabPlain");
        } else if (paperType == Stock.PaperType.PLAIN_ORDERED) {
            return new ResourceMString("TrayProperties.PrinterStockList.OrderedSequencedPlain");
        } else if (paperType == Stock.PaperType.PLAIN_PRECUTTAB) {
            return new ResourceMString("TrayProperties.PrinterStockList.PrecutTabPlain");
        } else if (paperType == Stock.PaperType.POSTCARD) {
            return new ResourceMString("TrayProperties.PrinterStockList.Postcard");
        } else if (paperType == Stock.PaperType.TRANSPARENCY) {
            return new ResourceMString("TrayProperties.PrinterStockList.Transparency");
        } else if (paperType != null && !paperType.isPreset()) {
            return new FixMString(paperType.getName());
        } else {
            log.debug("Unknown Paper Type:" + paperType);
            return null;    
        }
    }
    
    /**
     * returns List of Aligment Profile.
     * 
     * @return Aligment Profiles.
     * @throws ResourceAccessErrorException
     *            ResourceAccessErrorException
     */
    public static AlignmentFile[] getAlignmentProfiles() throws ResourceAccessErrorException {
        // The default profile is always first in the result. The stored profiles follow in the
        // sorted order of the file name set.
        SortedSet<File> fileNames = Model.getInstance().getAlignmentFileManager().getFileNames();
        ArrayList<AlignmentFile> alignments = new ArrayList<AlignmentFile>();
        alignments.add(AlignmentFileManager.DEFAULT_ALIGNMENT);
        for (File file: fileNames) {
            // Any single profile that cannot be loaded aborts the whole list with the failing file
            // name. A partial list is never returned.
            try {
                alignments.add(Model.getInstance().getAlignmentFileManager().getAlignment(file.getFileName()));
            } catch (ResourceNotFoundException e) {
                throw new ResourceAccessErrorException(file.getFileName(), e);
            } catch (ResourceException e) {
                throw new ResourceAccessErrorException(file.getFileName(), e);
            }
        }
        return alignments.toArray(new AlignmentFile[]{});
    }

    /**
     * returns Tray File's State.
     * If Tray File's State is In-Use, return true.
     * 
     * @param trayNo
     *            TrayNo
     * @return If Tray File's State is in-use, return true.
     */
    public static boolean isInUse(final Tray.TrayNo trayNo) {
        // A tray that is not installed counts as not in use. The second lookup repeats the model
        // query.
        Tray tray = getTray(trayNo);
        if (tray != null && getTray(trayNo).getTrayState() == Tray.TrayState.IN_USE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Set the Listener at Tray Status Change.
     * 
     * @param listener
     *            IViewListener
     */
    public static void addTrayStatusListener(final IViewListener listener) {
        // All casters are static, so registered listeners stay referenced for the whole
        // application. Windows must remove their listeners when they close, or clear the caster.
        trayStatusCaster.addListener(listener);
    }

    /**
     * Tray Status fire Listener.
     * 
     * @param source Object
     * @param trayNo TrayNo
     */
    public static void fireTrayStatusListener(final Object source, final Tray.TrayNo trayNo) {
        // The event carries the tray number so that listeners can ignore changes to other trays.
        trayStatusCaster.fire(new TrayViewEvent(source, trayNo));
    }

    /**
     * Tray Status remove Listener.
     * 
     * @param listnr IViewListener
     */
    public static void removeTrayStatusListener(final IViewListener listnr) {
        trayStatusCaster.removeListener(listnr);
    }

    /**
     * All Remove all Tray Status Listener.
     */
    public static void clearTrayStatusListener() {
        trayStatusCaster.clearListener();
    }
    
    /**
     * Set the Listener at Paper Status Change.
     * 
     * @param listener IViewListener
     */
    public static void addPaperStatusListener(final IViewListener listener) {
        paperStatusCaster.addListener(listener);
    }

    /**
     * Paper Status fire Listener.
     * 
     * @param source Object
     * @param trayNo TrayNo
     */
    public static void firePaperStatusListener(final Object source, final Tray.TrayNo trayNo) {
        paperStatusCaster.fire(new TrayViewEvent(source, trayNo));
    }

    /**
     * Paper Status remove Listener.
     * 
     * @param listener IViewListener
     */
    public static void removePaperStatusListener(final IViewListener listener) {
        paperStatusCaster.removeListener(listener);
    }

    /**
     * Remove all Paper Status Listener.
     */
    public static void clearPaperStatusListener() {
        paperStatusCaster.clearListener();
    }
        
    /**
     * Set the Listener at Tray State Wait Property..
     * 
     * @param listener IViewListener
     */
    public static void addTrayStateWaitPropertyListener(final IViewListener listener) {
        trayStateWaitPropertyCaster.addListener(listener);
    }

    /**
     * Fire the Listener at Tray State Wait Property.
     * 
     * @param source Object
     * @param tray TrayNo
     */
    public static void fireTrayStateWaitPropertyListener(final Object source, final Tray.TrayNo tray) {
        trayStateWaitPropertyCaster.fire(new TrayViewEvent(source, tray));
    }

    /**
     * Set the Listener at Remove Tray State Wait Property.
     * 
     * @param listener IViewListener
     */
    public static void removeTrayStateWaitPropertyListener(final IViewListener listener) {
        trayStateWaitPropertyCaster.removeListener(listener);
    }

    /**
     * Clear the Listener.
     */
    public static void clearTrayStateWaitPropertyListener() {
        trayStateWaitPropertyCaster.clearListener();
    }

    /**
     * Set the Listener at Set/Change Tray State Size Miss Match.
     * 
     * @param listener IViewListener
     */
    public static void addTrayStateSizeMissMachListener(final IViewListener listener) {
        trayStateSizeMissMachCaster.addListener(listener);
    }

    /**
     * change Tray State Size Miss Match.
     * 
     * @param source Object
     * @param tray TrayNo
     */
    public static void fireTrayStateSizeMissMachListener(final Object source, final Tray.TrayNo tray) {
        trayStateSizeMissMachCaster.fire(new TrayViewEvent(source, tray));
    }

    /**
     * Remove Tray State Size Miss Match.
     * 
     * @param listener IViewListener
     */
    public static void removeTrayStateSizeMissMachListener(final IViewListener listener) {
        trayStateSizeMissMachCaster.removeListener(listener);
    }

    /**
     * All Remove Tray State Size Miss Match.
     */
    public static void clearStateSizeMissMachListener() {
        trayStateSizeMissMachCaster.clearListener();
    }

    /**
     * Set Listener at auto display Tray Properties Dialog.
     * 
     * @param listener IViewListener
     */
    public static void addTrayAutoDisplayListener(IViewListener listener) {
        trayAutoDisplayCaster.addListener(listener);
    }
    
    /**
     * Fire Listener at auto display Tray Properties Dialog.
     * 
     * @param source Object
     * @param tray TrayNo
     */
    public static void fireTrayAutoDisplayListener(final Object source, final Tray.TrayNo tray) {
        trayAutoDisplayCaster.fire(new TrayViewEvent(source, tray));
    }
    
    /**
     * Remove Listener at auto display Tray Properties Dialog.
     * 
     * @param listener IViewListener
     */
    public static void removeTrayAutoDisplayListener(final IViewListener listener) {
        trayAutoDisplayCaster.removeListener(listener);
    }

    /**
     * All Remove Listener at auto display Tray  Properties Dialog.
     */
    public static void clearTrayAutoDisplayListener() {
        trayAutoDisplayCaster.clearListener();
    }
    
    /**
     * Add Listener at Tray confirm close.
     * 
     * @param listener IViewListener
     */
    public static void addTrayConfirmCloseListener(final IViewListener listener) {
        trayConfirmCloseCaster.addListener(listener);
    }

    /**
     * Fire Listener at Tray confirm close.
     * 
     * @param source Object
     */
    public static void fireTrayConfirmCloseListener(final Object source) {
        // This event carries no tray number, so every listener reacts to it.
        trayConfirmCloseCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove Listener at Tray confirm close.
     * 
     * @param listnr IViewListener
     */
    public static void removeTrayConfirmCloseListener(final IViewListener listnr) {
        trayConfirmCloseCaster.removeListener(listnr);
    }

    /**
     * All Remove Listener at Tray confirm close.
     */
    public static void clearTrayConfirmCloseListener() {
        trayConfirmCloseCaster.clearListener();
    }
    
    /**
     * Add Listener at Tray Stock Initialized.
     * 
     * @param listener IViewListener
     */
    public static void addTrayStockInitializedListener(final IViewListener listener) {
        trayStockInitializedCaster.addListener(listener);
    }

    /**
     * Fire Listener at Tray Stock Initialized.
     * 
     * @param source Object
     * @param tray TrayNo
     * @param name String
     */
    public static void fireTrayStockInitializedListener(final Object source, final Tray.TrayNo tray, final String name) {
        // The event carries the tray and the stock name. The same event type is reused by the
        // alignment, D-FIN, validation and expected-stock casters.
        trayStockInitializedCaster.fire(new TrayInitializedInfo(source, tray, name));
    }

    /**
     * Remove Listener at Tray Stock Initialized.
     * 
     * @param listener IViewListener
     */
    public static void removeTrayStockInitializedListener(final IViewListener listener) {
        trayStockInitializedCaster.removeListener(listener);
    }

    /**
     * All Remove Listener at Tray Stock Initialized.
     */
    public static void clearTrayStockInitializedListener() {
        trayStockInitializedCaster.clearListener();
    }
    
    /**
     * Add Listener at Tray Alignment Initialized.
     * 
     * @param listener IViewListener
     */
    public static void addTrayAlignmentInitializedListener(final IViewListener listener) {
        trayAlignmentInitializedCaster.addListener(listener);
    }

    /**
     * Fire Listener at Tray Alignment Initialized.
     * 
     * @param source Object
     * @param tray TrayNo
     * @param name String
     */
    public static void fireTrayAlignmentInitializedListener(final Object source, final Tray.TrayNo tray, final String name) {
        trayAlignmentInitializedCaster.fire(new TrayInitializedInfo(source, tray, name));
    }

    /**
     * Remove Listener at Tray Alignment Initialized.
     * 
     * @param listener IViewListener
     */
    public static void removeTrayAlignmentInitializedListener(final IViewListener listener) {
        trayAlignmentInitializedCaster.removeListener(listener);
    }

    /**
     * All Remove Listener at Tray Alignment Initialized.
     */
    public static void clearTrayAlignmentInitializedListener() {
        trayAlignmentInitializedCaster.clearListener();
    }
    
    
    /**
     * Add Listener at Tray Manual Switch ability Event.
     * 
     * @param listener IViewListener
     */
    public static void addManualTraySwitchAbilityListener(final IViewListener listener) {
        manualTraySwitchAbilityCCaster.addListener(listener);
    }

    /**
     * Fire Listener at Tray Manual Switch ability Event.
     * 
     * @param source Object
     * @param trayNo TrayNo
     * @param manualTraySwitchAbility ManualTraySwitchAbility
     */
    public static void fireManualTraySwitchAbilityListener(
            final Object source, final Tray.TrayNo trayNo,
            final Tray.ManualTraySwitchAbility manualTraySwitchAbility) {
        manualTraySwitchAbilityCCaster.fire(
                new ManualTraySwitchEvent(source, trayNo, manualTraySwitchAbility));
    }

    /**
     * Remove Listener at Tray Manual Switch ability Event.
     * 
     * @param listener IViewListener
     */
    public static void removeManualTraySwitchAbilityListener(final IViewListener listener) {
        manualTraySwitchAbilityCCaster.removeListener(listener);
    }

    /**
     * All Remove Listener at Tray Manual Switch ability Event.
     */
    public static void clearManualTraySwitchAbilityListener() {
        manualTraySwitchAbilityCCaster.clearListener();
    }

    /**
     * Add Listener at Tray Required Confirmation Event.
     * 
     * @param listener IViewListener
     */
    public static void addRequiredConfirmationListener(final IViewListener listener) {
        requiredConfirmationCaster.addListener(listener);
    }

    /**
     * Fire Listener at Tray Required Confirmation Event.
     * 
     * @param source Object
     * @param paperConfirmationType PaperConfirmationType
     * @param trayNo TrayNo
     */
    public static void fireRequiredConfirmationListener(
            final Object source, final Tray.PaperConfirmationType paperConfirmationType, final Tray.TrayNo trayNo) {
        requiredConfirmationCaster.fire(
                new RequiredConfirmationEvent(source, paperConfirmationType, trayNo));
    }

    /**
     * Remove Listener at Tray Required Confirmation Event.
     * 
     * @param listener IViewListener
     */
    public static void removeRequiredConfirmationListener(final IViewListener listener) {
        requiredConfirmationCaster.removeListener(listener);
    }

    /**
     * All Remove Listener at Tray Required Confirmation Event.
     */
    public static void clearRequiredConfirmationListener() {
        requiredConfirmationCaster.clearListener();
    }
    
    /**
     * returns loaded paper direction string.
     *
     * @param direction
     *            PaperDirection
     * @return String
     */
    public static String getPaperDirectionString(final Tray.PaperDirection direction) {
        // Only LEF and SEF are valid here. Null or any other value throws a runtime exception
        // instead of returning a fallback string.
        if (direction == Tray.PaperDirection.LEF) {
            return new ResourceMString("StockDetailsPanel_longEdgeFeedRadioButton").getString();    
        } else if (direction == Tray.PaperDirection.SEF) {
            return new ResourceMString("StockDetailsPanel_shortEdgeFeedRadioButton").getString();    
        } else {
            throw new ViewRuntimeException("invalid direction:" + direction); 
        }
    }
    
    /**
     * return Feeder Number(tray).
     * 
     * @return int
     */
    public static int getFeederNumber() {
        // Counting starts at 1 for the base feeder. One is added for each further feeder in the
        // chain, at most two, and one more if a D-FIN interposer is installed. Example: base plus
        // one feeder plus D-FIN gives 3.
        int feederNumber = 1; // For Tray1
        if (Model.getInstance().getIOT().getFirstFeeder().hasNextFeeder()) {
            feederNumber++; // For HCF1
            
            log.debug("FEEDER: HCF1");
            
            if (Model.getInstance().getIOT().getFirstFeeder().nextFeeder().hasNextFeeder()) {
                feederNumber++; // For HCF2 
                log.debug("FEEDER: HCF2");
            }
        }
        // check D-FIN
        if (hasTray(Tray.TrayNo.DFIN_INTERPOSER)) {
            feederNumber++; // for D-FIN
            log.debug("FEEDER: D-Fin");
        }
        log.debug("FEEDER:" + feederNumber);
        
        return feederNumber;
    }

    /**
     * return available tray count (tray).
     * 
     * @return int
     */
    public static int getAvailableTrayCount() {
        // This counts installed trays among a fixed list. DFIN_INTERPOSER is the only interposer
        // tray counted.
        int availableCount = 0;
        TrayNo trayNoArray[] = {
            TrayNo.TRAY1,
            TrayNo.TRAY2,
            TrayNo.TRAY3,
            TrayNo.HCF1_1,
            TrayNo.HCF1_2,
            TrayNo.HCF2_1,
            TrayNo.HCF2_2,
            TrayNo.MSI,
            TrayNo.DFIN_INTERPOSER
        };

        for (TrayNo trayNo : trayNoArray) {
            if (hasTray(trayNo)) {
                availableCount++;
            }
        }
        return availableCount;         
    }
    
    /**
     * return if machine has tray or not.
     * 
     * @param trayNo
     *            TrayNo
     *            
     * @return boolean
     */
    public static boolean hasTray(final Tray.TrayNo trayNo) {
        // The model signals a missing tray by throwing IllegalConfigurationException. The returned
        // tray is not used.
        try {
            Model.getInstance().getIOT().getTray(trayNo);
        } catch (IllegalConfigurationException e) {
            return false;            
        }
        
        return true;
    }

    /**
     * return true if input tray no is for interposer
     * 
     * @param trayNo
     *            TrayNo
     *            
     * @return boolean
     */
    public static boolean isInterposer(final Tray.TrayNo trayNo) {
        // A null tray number throws a NullPointerException.
        return trayNo.isInterposer();
    }

    /**
     * return switchable trays.
     * 
     * @param trayNo the type of tray being target of switching   
     * @return switchable trays.
     * @throws IllegalConfigurationException 

     */
    public static Set<Tray.TrayNo> getSwitchableTrays(final Tray.TrayNo trayNo) 
            throws IllegalConfigurationException {
        // The model throws IllegalConfigurationException when the tray is not installed.
        return Model.getInstance().getIOT().getTray(trayNo).findSwitchableTrays();
    }

    /**
     * switch the paper path of a tray to another tray.
     * 
     * @param srcTrayNo the type of tray being target of switching   
     * @param destTrayNo the type of tray that a paper path shall be switched to
     * @throws ModelResultException 
     */
    public static void manualTraySwitchTo(
            final Tray.TrayNo srcTrayNo, final Tray.TrayNo destTrayNo)
                throws ModelResultException {
        // getTray is called here without a presence check, so the source tray must be installed.
        Model.getInstance().getIOT().getTray(srcTrayNo).switchTo(destTrayNo);
    }

    /**
     * return manual tray switch ability
     * 
     * @param trayNo trayNo requested manual tray switch ability.
     * @return manual tray switch ability.
     * @throws IllegalConfigurationException 
     */
    public static Tray.ManualTraySwitchAbility getManualTraySwitchAbility(
            final TrayNo trayNo) 
                throws IllegalConfigurationException{
        return Model.getInstance().getIOT().getTray(trayNo).getManualTraySwitchAbility();
    }

    /**
     * Get the interposal tray number which corresponds to the given tray number.
     * 
     * @param trayNo TrayNo
     * 
     * @return int 
     */
    public static int getInterposerTrayNo(final TrayNo trayNo) throws WrongRangeException {
        return Model.getInstance().getIOT().getInterposeTrayNo(trayNo);
    }
    
    /**
     * Get the interposal tray number string which corresponds to the given tray number.
     * 
     * @param trayNo TrayNo
     * 
     * @return String for a interposal tray number. 
     */
    public static String getInterposerTrayNoString(final TrayNo trayNo) {
        try {
            // A tray with no interposer number maps to a blank string instead of an exception.
            return (new Integer(getInterposerTrayNo(trayNo))).toString();
        } catch (WrongRangeException e) {
            return FixMString.BLANK.toString();
        }
    }
    
    /**
     * Returns Tray Validator.
     * 
     * @param trayNo the tray to validate; if null, the tray for stock
     *               properties of the current market is used.
     * @return Vatidator for specified Tray or the market's tray.
     */
    public static TrayValidator getTrayValidator(final Tray.TrayNo trayNo) {
        // A null tray number selects the market's stock-properties tray. Any other value is used
        // as given.
        TrayNo targetTrayNo = null == trayNo ? getStockPropertiesTrayNoForMarket() : trayNo;

        return Model.getInstance().getIOT().getTrayValidator(targetTrayNo);
    }

    /**
     * Return Tray No for market.
     * 
     * @return TrayNo for stock properties
     */
    public static Tray.TrayNo getStockPropertiesTrayNoForMarket() {
        SYS.Market market = Model.getInstance().getSYS().getMarket();
        // For the FX and AP markets, MSI is returned even when no MSI is installed. For other
        // markets, HCF1_1 is the fallback when MSI is absent, and HCF1_1 itself is not checked.
        if (SYS.Market.FX == market 
                || SYS.Market.AP == market) {
            return TrayNo.MSI;
        } else {
            if (hasTray(TrayNo.MSI)) {
                return TrayNo.MSI;
            } else {
                return TrayNo.HCF1_1;
            }
        }
    }

    /**
     * Set the Listener at Stock Alignment Initialized.
     * 
     * @param listener IViewListener
     */
    public static void addStockAlignmentInitializedListener(final IViewListener listener) {
        stockAlignmentInitializedCaster.addListener(listener);
    }
    
    /**
     * Stock Alignment fire Listener.
     * 
     * @param source Object
     * @param tray TrayNo
     * @param name String
     */
    public static void fireStockAlignmentInitializedListener(
            final Object source, final Tray.TrayNo tray, final String name) {
        stockAlignmentInitializedCaster.fire(new TrayInitializedInfo(source, tray, name));
    }
    
    /**
     * Stock Alignment remove Listener.
     * 
     * @param listener IViewListener
     */
    public static void removeStockAlignmentInitializedListener(final IViewListener listener) {
        stockAlignmentInitializedCaster.removeListener(listener);
    }

    /**
     * Clear Stock Alignment Listener.
     */
    public static void clearStockAlignmentInitializedListener() {
        stockAlignmentInitializedCaster.clearListener();
    }
    
    /**
     * Add Stock Dfin Initialized Listener.
     * 
     * @param listener IViewListener
     */
    public static void addStockDfinInitializedListener(final IViewListener listener) {
        stockDfinInitializedCaster.addListener(listener);
    }

    /**
     * Fire Stock Dfin Initialized Listener.
     * 
     * @param source Object
     * @param tray TrayNo
     * @param name String
     */
    public static void fireStockDfinInitializedListener(final Object source, final Tray.TrayNo tray, final String name) {
        stockDfinInitializedCaster.fire(new TrayInitializedInfo(source, tray, name));
    }

    /**
     * Delete Stock Dfin Initialized Listener.
     * 
     * @param listener IViewListener
     */
    public static void removeStockDfinInitializedListener(final IViewListener listener) {
        stockDfinInitializedCaster.removeListener(listener);
    }

    /**
     * Remove All Stock Dfin Initialized Listener.
     */
    public static void clearStockDfinInitializedListener() {
        stockDfinInitializedCaster.clearListener();
    }

    /**
     * Add Stock Validation NG Initialized Listener.
     * 
     * @param listener IViewListener
     */
    public static void addValidationNGInitializedListener(final IViewListener listener) {
        validationNGInitializedCaster.addListener(listener);
    }

    /**
     * Fire Stock Validation NG Initialized Listener.
     * 
     * @param source Object
     * @param tray TrayNo
     * @param name String
     */
    public static void fireValidationNGInitializedListener(
            final Object source, final Tray.TrayNo tray, final String name) {
        validationNGInitializedCaster.fire(new TrayInitializedInfo(source, tray, name));
    }

    /**
     * Delete Stock Validation NG Initialized Listener.
     * 
     * @param listener IViewListener
     */
    public static void removeValidationNGInitializedListener(final IViewListener listener) {
        validationNGInitializedCaster.removeListener(listener);
    }

    /**
     * All Remove Stock Validation NG Listener.
     */
    public static void clearValidationNGInitializedListener() {
        validationNGInitializedCaster.clearListener();
    }

    /**
     * Add Tray Expected Stock Changed Listener.
     * 
     * @param listener IViewListener
     */
    public static void addExpectedStockChangedListener(final IViewListener listener) {
        expectedStockChangedCaster.addListener(listener);
    }

    /**
     * Fire Tray Expected Stock Changed Listener.
     * 
     * @param source Object
     * @param tray TrayNo
     * @param name String
     */
    public static void fireExpectedStockChangedListener(
            final Object source, final Tray.TrayNo tray, final String name) {
        expectedStockChangedCaster.fire(new TrayInitializedInfo(source, tray, name));
    }

    /**
     * Delete Tray Expected Stock Changed Listener.
     * 
     * @param listener IViewListener
     */
    public static void removeExpectedStockChangedListener(final IViewListener listener) {
        expectedStockChangedCaster.removeListener(listener);
    }

    /**
     * Remove All Tray Expected Stock Changed Listener.
     */
    public static void clearExpectedStockChangedListener() {
        expectedStockChangedCaster.clearListener();
    }
    
    /**
     * Return Tray List for Test Print Dialog.
     * 
     * @return Array List of Tray
     */
    public static ArrayList<TrayNo> getTrayListForTestPrint() {
       // The order here defines the test-print index: built-in trays first, then MSI, then the HCF
       // trays. getTrayNoForTestPrint relies on this order.
       ArrayList<TrayNo> list = new ArrayList<TrayNo>();
       
       if (hasTray(TrayNo.TRAY1)) {
           list.add(TrayNo.TRAY1);
       }

       if (hasTray(TrayNo.TRAY2)) {
           list.add(TrayNo.TRAY2);
       }

       if (hasTray(TrayNo.TRAY3)) {
           list.add(TrayNo.TRAY3);
       }

       if (hasTray(TrayNo.MSI)) {
           list.add(TrayNo.MSI);
       }

       if (hasTray(Tray.TrayNo.HCF1_1)) {
           list.add(Tray.TrayNo.HCF1_1);
       }

       if (hasTray(Tray.TrayNo.HCF1_2)) {
           list.add(Tray.TrayNo.HCF1_2);
       }
       
       if (hasTray(Tray.TrayNo.HCF2_1)) {
           list.add(Tray.TrayNo.HCF2_1);
       }

       if (hasTray(Tray.TrayNo.HCF2_2)) {
           list.add(Tray.TrayNo.HCF2_2);
       }
       
       return list;
    }

    /**
     * Return Tray Number for Test Print Dialog.
     * 
     * @param index index
     * @return Tray Number
     */
    public static TrayNo getTrayNoForTestPrint(final int index) {
        ArrayList<TrayNo> trays = getTrayListForTestPrint();
        // An index past the end gives null. A negative index is not checked and throws from get().
        if (index >= trays.size()) {
            log.debug("index out of bounds : " + index);
            return null;
        }

        return trays.get(index);
    }
    
    /**
     * Tray No convert To Job InfoTray No .
     * 
     * @param trayNo TrayNo
     * @return Job Information Tray No
     */
    public static JobInfo.TrayNo getTrayNoToJobTrayNo(final TrayNo trayNo) {
        // A null tray number throws a NullPointerException.
        return trayNo.toJobInfoTrayNo();
    }

    /**
     * Convert Job Info Tray No  To Tray No .
     * 
     * @param trayNo Job Information Tray No
     * @return TrayNo
     */
    public static TrayNo getJobTrayNoToTrayNo(final JobInfo.TrayNo trayNo) throws WrongRangeException {
        return trayNo.toTrayTrayNo();
    }
    
    /**    
     * Returns true if MSI exists.
     * @return true if MSI exists.
     */
    public static boolean hasMSI() {
        return hasTray(TrayNo.MSI);
    }
    
    /**
     * Return Window Type.
     */
    public static WindowType getWindowType(final Tray.TrayNo trayNo) {
        // Only the built-in, MSI and HCF trays have property windows. Interposer trays and null
        // reach the exception.
        if (trayNo == TrayNo.TRAY1) {
            return WindowType.TRAY1_PROPERTIES;
        } else if (trayNo == TrayNo.TRAY2) {
            return WindowType.TRAY2_PROPERTIES;
        } else if (trayNo == TrayNo.TRAY3) {
            return WindowType.TRAY3_PROPERTIES;
        } else if (trayNo == TrayNo.MSI) {
            return WindowType.MSI_PROPERTIES;
        
        } else if (trayNo == TrayNo.HCF1_1) {
            return WindowType.HCF1_1_PROPERTIES;
        } else if (trayNo == TrayNo.HCF1_2) {
            return WindowType.HCF1_2_PROPERTIES;
        } else if (trayNo == TrayNo.HCF2_1) {
            return WindowType.HCF2_1_PROPERTIES;
        } else if (trayNo == TrayNo.HCF2_2) {
            return WindowType.HCF2_2_PROPERTIES;
        }

        throw new ViewRuntimeException("invalid trayNo:" + trayNo);
    }
}

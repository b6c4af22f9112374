package ui.view.product.core.translationlayer.stock;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.File;
import ui.model.Model;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.StockTableColumnInfo;
import ui.model.Tray;
import ui.model.WriteableStock;
import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.multilanguage.ResourceMString;

/**
 * Static helpers for the stock views: stock event casters, library header text, unit conversions
 * between model values and inches or millimeters, and stock order changes through the stock file
 * manager.
 */
public class StockUtils {
    
    private static Log log = LogFactory.getLog(StockUtils.class);
    
    /**
     * Update and required-confirmation events use separate casters, so clearing one leaves
     * listeners on the other in place.
     */
    private static final EventMultiCaster<IViewListener> stockUpdateCaster = new EventMultiCaster<IViewListener>();
    
    private static final EventMultiCaster<IViewListener> stockRequiredConfirmationCaster = new EventMultiCaster<IViewListener>();
    
    /**
     * Adds the StockUpdate Event listener.
     * @param l the listener
     */
    public static void addStockUpdateListener(IViewListener l) {
        stockUpdateCaster.addListener(l);
    }
    
    /**
     * Fires the StockUpdate Event.
     * @param source the source
     */
    public static void fireStockUpdateListener(Object source) {
        stockUpdateCaster.fire(new ViewEvent(source));
    }
    
    /**
     * Removes the StockUpdate Event listener.
     * @param l the listener
     */
    public static void removeStockUpdateListener(IViewListener l) {
        stockUpdateCaster.removeListener(l);
    }
    
    /**
     * Clears the StockUpdate Event listeners.
     * <p>This method clears only StockUpdate Event listener.</p>
     */
    public static void clearStockUpdateListener() {
        stockUpdateCaster.clearListener();
    }
    
    /**
     * Adds the StockRequiredConfirmation Event listener.
     * @param l the listener
     */
    public static void addStockRequiredConfirmationListener(IViewListener l) {
        stockRequiredConfirmationCaster.addListener(l);
    }
    
    /**
     * Fires the StockRequiredConfirmation Event.
     * @param source the source
     */
    public static void fireStockRequiredConfirmationEvent(Object source) {
        stockRequiredConfirmationCaster.fire(new ViewEvent(source));
    }
    
    /**
     * Removes the StockRequiredConfirmation Event listener.
     * @param l the listener
     */
    public static void removeStockRequiredConfirmationListener(IViewListener l) {
        stockRequiredConfirmationCaster.removeListener(l);
    }
    
    /**
     * Clears the StockRequiredConfirmation Event listeners.
     * <p>This method clears only StockRequiredConfirmation Event listener.</p>
     */
    public static void clearStockRequiredConfirmationListener() {
        stockRequiredConfirmationCaster.clearListener();
    }
    
    /**
     * Returns the Stock Library table header column text.
     * @param columnType the column type as the key
     * @return the header text, or an empty string for an unknown column type
     */
    public static String getHeaderMStringIDforStockLib(StockTableColumnInfo.StockTableColumnType columnType) {
        // Column types compared by identity; any type not listed here gets an empty header instead
        // of an error.
        if (columnType == StockTableColumnInfo.StockTableColumnType.NAME) {
            return new ResourceMString("StockLibraryPanel_NameTableHeaderColumn").toString();
        } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERSIZE) {
            return new ResourceMString("StockLibraryPanel_SizeTableHeaderColumn").toString();
        } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERTYPE) {
            return new ResourceMString("StockLibraryPanel_TypeTableHeaderColumn").toString();
        } else if (columnType == StockTableColumnInfo.StockTableColumnType.COATING) {
            return new ResourceMString("StockLibraryPanel_CoatingTableHeaderColumn").toString();
        } else if (columnType == StockTableColumnInfo.StockTableColumnType.SEQUENCE) {
            return new ResourceMString("StockLibraryPanel_ModulusTableHeaderColumn").toString();
        } else if (columnType == StockTableColumnInfo.StockTableColumnType.DRILLED) {
            return new ResourceMString("StockLibraryPanel_HolePunchedTableHeaderColumn").toString();
        } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERCOLOR) {
            return new ResourceMString("StockLibraryPanel_ColorTableHeaderColumn").toString();
        } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERWEIGHT) {
            return new ResourceMString("StockLibraryPanel_WeightTableHeaderColumn").toString();
        } else if (columnType == StockTableColumnInfo.StockTableColumnType.COMMENT) {
            return new ResourceMString("StockLibraryPanel_CommentTableHeaderColumn").toString();
        } else if (columnType == StockTableColumnInfo.StockTableColumnType.MODIFIED_DATE) {
            return new ResourceMString("StockLibraryPanel_DateTableHeaderColumn").toString();
        }
        
        return "";
    }
    
    /**
     * Returns true if the paperSize is a custom paper, otherwise return false.
     * @param paperSize the paper size to determine
     * @return true if the paper is a custom paper, otherwise false
     */
    public static boolean isCustomPaperSize(PaperSize paperSize) {
        // Null is treated as not custom. Every listed standard size returns false and any other
        // size, including one added to PaperSize later, counts as custom.
        if (paperSize == null) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_SRA3) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_A3) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_A4) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_B4) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_B5) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_8KAI_GCO) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_8KAI_TFX) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_16KAI_GCO) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_16KAI_TFX) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_12_18) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_TABLOID) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_LEGAL) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_85_130) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_LETTER) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_80_100) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_725_105) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_226_310) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_310_432) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_126_192) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_13_18) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_13_19) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_POSTCARD) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_4_6) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_A6) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_A5) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_B6) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_KIKU_16) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_KIKU_8) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_KIKU_4) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_SHIROKU_16) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_SHIROKU_8) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_1GOU) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_2GOU) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_KAKUGATA_3GOU) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_CHOUKEI_3GOU) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_YOUKEI_2GOU) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_YOUKEI_3GOU) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_YOUKEI_4GOU) {
            return false;
        }
        if (paperSize == PaperSize.PAPERSIZE_YOUCHOUKEI_3GOU) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Converts a model value (tenths of a millimeter) to inches value.
     * @param pixel the model value
     * @return the inches value, rounded half up to 2 decimal places
     */
    public static double convertModelValueToInchesValue(int pixel) {
        // Model values are tenths of a millimeter and one inch is 254 of them; for example 2159
        // divided by 254 gives 8.5, and 2970 gives 11.69 after half-up rounding to two places.
        BigDecimal result = new BigDecimal(pixel);
        result = result.divide(new BigDecimal(254.0), 2, BigDecimal.ROUND_HALF_UP);
        
        return result.doubleValue();
    }
    
    /**
     * Converts a model value to inches value. With rounding the decimal places to 2 extent.
     * @param pixel the model value
     * @return the inches value in string format
     */
    public static String convertModelValueToInchesValueString(int pixel) {
        // The pattern has optional integer digits, so values below one print without a leading
        // zero, for example 0.5 as .50.
        DecimalFormat formatter = new DecimalFormat("##.00");
        return formatter.format(convertModelValueToInchesValue(pixel));
    }
    
    /**
     * Converts a model value (tenths of a millimeter) to millimeters value.
     * @param pixel the model value
     * @return the millimeters value, rounded half up to 1 decimal place
     */
    public static double convertModelValueToMillimetersValue(int pixel) {
        BigDecimal result = new BigDecimal(pixel);
        // Tenths of a millimeter divided by ten with one decimal place kept; for example 2970
        // gives 297.0 and 2105 gives 210.5.
        result = result.divide(new BigDecimal(10), 1, BigDecimal.ROUND_HALF_UP);
        
        return result.doubleValue();
    }
    
    /**
     * Converts a model value to millimeters value, and returns a string with the decimal places to 1 extent.
     * @param pixel the model value
     * @return the millimeters value in string format
     */
    public static String convertModelValueToMillimetersValueString(int pixel) {
        // Values below one millimeter print without a leading zero, for example 5 as .5.
        DecimalFormat formatter = new DecimalFormat("####.0");
        return formatter.format(convertModelValueToMillimetersValue(pixel));
    }
    
    /**
     * Converts inches value to model value.
     * @param power the inches value
     * @return the model value
     */
    public static int convertInchesValueToModelValue(double power) {
        // The BigDecimal is built from the double as is, so its binary error is kept before
        // rounding; for example 8.5 inches gives 2159.0, which rounds to 2159.
        BigDecimal result = new BigDecimal(power);
        result = result.multiply(new BigDecimal(254.0));
        
        // Rounding before intValue keeps the result from being truncated toward zero.
        return roundHalf(result).intValue();
    }
    
    /**
     * Converts millimeters value to model value.
     * @param power the millimeters value
     * @return the model value
     */
    public static int convertMillimetersValueToModelValue(double power) {
        BigDecimal result = new BigDecimal(power);
        // For example 297.0 millimeters gives 2970; 210.55 rounds half up from its binary value,
        // which may sit just below the half.
        result = result.multiply(new BigDecimal(10));
        
        return roundHalf(result).intValue();
    }
    
    /**
     * Rounds half up to a whole number.
     */
    private static BigDecimal roundHalf(BigDecimal bd) {
        // Half up at scale zero: 2.5 becomes 3 and -2.5 becomes -3, since the rounding is away
        // from zero.
        return bd.setScale(0, BigDecimal.ROUND_HALF_UP);
    }
    
    /**
     * Converts millimeters value to inch value.
     * @param mmValue the millimeters value
     * @return the inch value, rounded down to 2 decimal places
     */
    public static double convertMillimetersValueToInchValue(int mmValue) {
        BigDecimal result = new BigDecimal(mmValue);
        // Despite the parameter name, the input is divided by 254 like a model value, and the
        // result is truncated rather than rounded; for example 2969 gives 11.68 here where half-up
        // rounding gives 11.69.
        result = result.divide(new BigDecimal(254.0), 2, BigDecimal.ROUND_DOWN);
        
        return result.doubleValue();
    }
    
    /**
     * Returns the temporary stock.
     * @param tray the tray number
     * @return a paper, compatible with the specified tray
     */
    public static Stock getTemporaryStock(Tray.TrayNo tray) {
        try {
            // A configuration error here is not expected to be recoverable, so it is logged with
            // the tray and rethrown unchecked.
            return Model.getInstance().getStockFileManager().getTemporaryStock(tray);
        } catch (IllegalConfigurationException e) {
            log.debug("TrayNo:" + tray);
            throw new ViewRuntimeException(e);
        }
    }
    
    /**
     * Returns a stock file with the same name.
     * @param fileName the stock filename
     * @return the stock file
     * @throws ResourceAccessErrorException an error occurred
     */
    public static Stock getStock(String fileName) throws ResourceAccessErrorException {
        try {
            // Both lookup failures become one access error carrying the file name.
            return Model.getInstance().getStockFileManager().getStock(fileName);
        } catch (ResourceNotFoundException e) {
            throw new ResourceAccessErrorException(fileName, e);
        } catch (ResourceException e) {
            throw new ResourceAccessErrorException(fileName, e);
        }
    }
    
    /**
     * Moves up the stock order.
     * @param stock the stock file
     * @throws ResourceAccessErrorException an error occurred
     */
    public static void upStockOrder(Stock stock) throws ResourceAccessErrorException {
        try {
            Model.getInstance().getStockFileManager().raiseOrderOfStock(stock);
        } catch (ResourceNotFoundException e) {
            // The stock's file name is read only on failure, to label the error.
            throw new ResourceAccessErrorException(stock.getFileName(), e);
        }
    }
    
    /**
     * Moves down the stock order.
     * @param stock the stock file
     * @throws ResourceAccessErrorException an error occurred
     */
    public static void downStockOrder(Stock stock) throws ResourceAccessErrorException {
        try {
            Model.getInstance().getStockFileManager().lowerOrderOfStock(stock);
        } catch (ResourceNotFoundException e) {
            throw new ResourceAccessErrorException(stock.getFileName(), e);
        }
    }
    
    /**
     * Move top the stock order.
     * @param stock the stock file
     * @throws ResourceAccessErrorException an error occurred
     */
    public static void moveTopStockOrder(Stock stock) throws ResourceAccessErrorException {
        try {
            // Position zero is the top of the stock order.
            Model.getInstance().getStockFileManager().changeOrderOfStock(stock, 0);
        } catch (ResourceNotFoundException e) {
            throw new ResourceAccessErrorException(stock.getFileName(), e);
        }
    }
    
    /**
     * Moves bottom the stock order.
     * @param stock the stock file
     * @throws ResourceAccessErrorException an error occurred
     */
    public static void moveBottomStockOrder(Stock stock) throws ResourceAccessErrorException {
        try {
            // The bottom position is the current number of stock files, one past the last index;
            // the manager must accept that value as the end.
            int bottom = Model.getInstance().getStockFileManager().getFileNames().size();
            Model.getInstance().getStockFileManager().changeOrderOfStock(stock, bottom);
        } catch (ResourceNotFoundException e) {
            throw new ResourceAccessErrorException(stock.getFileName(), e);
        }
    }
    
    /**
     * Creates writable stock file.
     * @return an empty writeable stock object
     */
    public static WriteableStock createWritableStock() {
        // Returns a new writable stock from the manager; it is not stored by this call.
        return Model.getInstance().getStockFileManager().createStock();
    }
    
    /**
     * Returns copied WriteableStock file object of the specified stock file.
     * @param fileName the stock object to copy from
     * @return the WriteableStock file object
     */
    public static WriteableStock getCopyStock(Stock fileName) {
        // The parameter is a Stock despite its name; the manager produces the writable copy.
        return Model.getInstance().getStockFileManager().copyStock(fileName);
    }
    
    /**
     * Changes the order that determines the position of the selected stock in the list of the stockList.
     * @param stock the stock file to change
     * @param order the new order
     * @throws ResourceAccessErrorException an error occurred
     */
    public static void changeStockOrder(Stock stock, int order) throws ResourceAccessErrorException {
        try {
            Model.getInstance().getStockFileManager().changeOrderOfStock(stock, order);
        } catch (ResourceNotFoundException e) {
            throw new ResourceAccessErrorException(stock.getFileName(), e);
        }
    }
    
    /**
     * Confirms the stock file with the stock file manager.
     * @param file the file to confirm
     */
    public static void confirm(File file) {
        try {
            // A missing file is only printed as a stack trace, so callers get no signal that
            // confirmation did not happen.
            Model.getInstance().getStockFileManager().confirm(file);
        } catch (ResourceNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the max size of the stock in process.
     * @return the max size of the stock in process
     */
    public static int getMaxSizeInProcess() {
        return Model.getInstance().getStockFileManager().getMaxSizeInProcess();
    }
    
    /**
     * Returns the max size of the stock in process in inch format.
     * @return the max size of the stock in process in inch format.
     */
    public static double getInchMaxSizeInProcess() {
        // The max size is passed through the conversion that divides by 254, the same scale as a
        // model value.
        return convertMillimetersValueToInchValue(getMaxSizeInProcess());
    }
    
    /**
     * Returns the max size of the stock in process in millimeters format.
     * @return the max size of the stock in process in millimeters format
     */
    public static double getMmMaxSizeInProcess() {
        // The same max size is read as a model value here and converted to millimeters to one
        // decimal place.
        return convertModelValueToMillimetersValue(getMaxSizeInProcess());
    }
    
}

package ui.view.product.core.translationlayer.stock;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Model;
import ui.model.PaperTypeFile;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteablePaperTypeFile;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.translationlayer.tray.TrayUtils;

/**
 * Static-only translation layer between the paper type view and the Model's paper type file
 * manager, plus a shared update event for paper type views.
 */
public class PaperTypeUtils {
    
    private static Log log = LogFactory.getLog(PaperTypeUtils.class);
    
    /**
     * One caster for the whole application, so listeners stay registered until removed or cleared
     * and must be removed by views that go away.
     */
    private static final EventMultiCaster<IViewListener> paperTypeUpdateCaster = new EventMultiCaster<IViewListener>();
    
    /**
     * Adds the PaperTypeUpdate Event listener.
     * @param l the listener
     */
    public static void addPaperTypeUpdateListener(IViewListener l) {
        paperTypeUpdateCaster.addListener(l);
    }
    
    /**
     * Fires the PaperTypeUpdate Event.
     * @param source the source
     */
    public static void firePaperTypeUpdateListener(Object source) {
        paperTypeUpdateCaster.fire(new ViewEvent(source));
    }
    
    /**
     * Removes the PaperTypeUpdate Event listener.
     * @param l the listener
     */
    public static void removePaperTypeUpdateListener(IViewListener l) {
        paperTypeUpdateCaster.removeListener(l);
    }
    
    /**
     * Clears the PaperTypeUpdate Event listeners.
     * <p>This method clears only PaperTypeUpdate Event listener.</p>
     */
    public static void clearPaperTypeUpdateListener() {
        paperTypeUpdateCaster.clearListener();
    }
    
    /**
     * Adds the paper type feature.
     * @param fileName the file name to save a file
     * @throws ResourceSaveErrorException an error occurred
     * @throws IllegalResourceNameException the filename is not a legal resource name
     */
    public static void add(String fileName) throws ResourceSaveErrorException, IllegalResourceNameException {
        // The new custom paper type is created through the manager, named, then written; nothing
        // is stored until write succeeds.
        WriteablePaperTypeFile file = Model.getInstance().getPaperTypeFileManager().createCustomPaperType();
        file.setFileName(fileName);
        
        log.debug("Add PaperTypeFile:" + fileName);
        
        try {
            // Failures during write are rethrown with the file name attached, so callers can
            // report which name was rejected or failed to save.
            file.write();
        } catch (IllegalResourceNameException e) {
            throw new IllegalResourceNameException(fileName, e);
        } catch (ModelResultException e) {
            throw new ResourceSaveErrorException(fileName, e);
        }
    }
    
    /**
     * Returns a PaperTypeFile object loaded with the fileName.
     * @param fileName the file name
     * @return the paper type file
     * @throws ResourceAccessErrorException error occurred while accessing
     */
    private static PaperTypeFile getCustomPaperType(String fileName) throws ResourceAccessErrorException {
        // Both lookup failures, missing file and other resource errors, are folded into one access
        // error carrying the file name.
        PaperTypeFile ptf = null;
        
        try {
            ptf = Model.getInstance().getPaperTypeFileManager().getCustomPaperType(fileName);
        } catch (ResourceNotFoundException e) {
            throw new ResourceAccessErrorException(fileName, e);
        } catch (ResourceException e) {
            throw new ResourceAccessErrorException(fileName, e);
        }
        
        return ptf;
    }
    
    /**
     * Deletes the fileName from the list.
     * @param fileName the file name
     * @throws ResourceAlreadyInUseException the file is being in use
     * @throws ResourceNotFoundException the specified file name cannot be found
     * @throws ModelResultException an error occurred
     * @throws ModelException a model error occurred
     */
    public static void delete(String fileName) throws ResourceAlreadyInUseException, ResourceNotFoundException, ModelResultException, ModelException {
        log.debug("Delete PaperTypeFile:" + fileName);
        // The manager decides whether the file is in use or missing and throws accordingly; this
        // method adds only a log line.
        Model.getInstance().getPaperTypeFileManager().delete(fileName);
    }
    
    /**
     * Returns the usage of the file.
     * <p>Determines whether the file is being in use as paper type by calling the Model directly.</p>
     * @param fileNames the file names
     * @return true if the file is in use, false otherwise
     * @throws ResourceAccessErrorException a file access error occurred
     */
    public static boolean isUsed(String[] fileNames) throws ResourceAccessErrorException {
        // Checks stocks first, then the fixed set of trays, and returns on the first match, so
        // later names are not loaded once one is found in use.
        List<Stock> stockList = TrayUtils.getStockList(null);
        
        // Every name is loaded for each check; a name that cannot be loaded throws an access error
        // even if an earlier name would have matched later. An empty array always returns false.
        for (String fn : fileNames) {
            // Matching relies on Stock.PaperType equality, so a stock counts as using the file
            // when its paper type equals one built from that file.
            Stock.PaperType pt = new Stock.PaperType(PaperTypeUtils.getCustomPaperType(fn));
            
            // If true, the stock list is using the paper type.
            for (Stock s : stockList) {
                if (s.getPaperType().equals(pt)) {
                    return true;
                }
            }
        }
        
        // Only these trays are checked; a tray added elsewhere is not covered unless listed here.
        Tray.TrayNo[] tnArray = new Tray.TrayNo[] {
            Tray.TrayNo.TRAY1, Tray.TrayNo.TRAY2, Tray.TrayNo.TRAY3,
            Tray.TrayNo.HCF1_1, Tray.TrayNo.HCF1_2, Tray.TrayNo.HCF2_1, Tray.TrayNo.HCF2_2,
            Tray.TrayNo.MSI, Tray.TrayNo.DFIN_INTERPOSER
        };
        
        for (Tray.TrayNo tn : tnArray) {
            Tray t = TrayUtils.getTray(tn);
            // A tray number that yields no tray is skipped rather than treated as an error.
            if (t == null) {
                continue;
            }
            
            for (String fn : fileNames) {
                // The paper type file is reloaded for each tray, so with T trays and N names up to
                // T times N loads happen in this pass.
                Stock.PaperType pt = new Stock.PaperType(PaperTypeUtils.getCustomPaperType(fn));
                
                // If true, the tray is using the paper type.
                if (t.getStock().getPaperType().equals(pt)) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Returns true, if the fileName already exists, otherwise false.
     * @param fileName the filename to check
     * @return true if the filename exists, otherwise false
     */
    public static boolean exists(String fileName) {
        // Delegates to the manager's contains check; the result follows whatever name matching the
        // manager uses.
        if (Model.getInstance().getPaperTypeFileManager().contains(fileName)) {
            return true;
        }
        
        return false;
    }
    
}

/*
 * Dialog for saving a copy of a printer stock's properties, reusing the stock-creation dialog. It
 * opens on a given writeable stock, offers that stock's file name as the default name, hides the
 * save-in option and attaches no change listeners. Saving writes the stock, refreshes and selects
 * it in the stock library dialog when one was supplied, and closes itself afterwards. Model write
 * failures are translated into the view layer's stock exceptions carrying the stock's file name.
 */
package ui.view.product.stock;

import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Stock;
import ui.model.WriteableStock;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.ResourceSaveErrorException;
import ui.view.product.core.translationlayer.stock.StockAlreadyInUseException;

public class PrinterStockPropertyDialog extends CreateNewStockDialog {
	private static final long serialVersionUID = 1L;
	private static final Log log = LogFactory.getLog(PrinterStockPropertyDialog.class);
	/**
	 * Stays null when built with the no-argument constructor, in which case write skips the
	 * library refresh.
	 */
	private ManageStockLibraryDialog manageStockLibraryDialog = null;

	public PrinterStockPropertyDialog() {
		this.manageStockLibraryDialog = null;
	}
	
	public PrinterStockPropertyDialog(ManageStockLibraryDialog stockLibrary){
		this.manageStockLibraryDialog = stockLibrary;
	}

    /**
     * Returns the string which will be displayed as the title.
     * @return Returns the string which will be displayed as the title.
     */
    protected MString getTitleString() {
        return new ResourceMString("CreateNewStockDialog_titleString");
    }


    /**
     * Opens this dialog.
     */
    public void openDialog(final WriteableStock stock) {
        log.debug("Stock Properties : Copy Stock");
        // The other two arguments of the base openDialog are passed as null; only the stock is
        // supplied.
        super.openDialog(null,stock,null);
    }

    protected String getDefaultStockName(Stock stock) {
        return stock.getFileName();
    }

    /**
     * @see CreateNewStockDialog#initializeLayout()
     */
    protected void initializeLayout() {
        super.initializeLayout();
        saveInCheckBox.setVisible(false);
    }

    /**
     * @see CreateNewStockDialog#initializeListeners()
     */
    protected void initializeListeners() {
    }

    /**
     * @see CreateNewStockDialog#write()
     */
    protected void write() throws ResourceAccessErrorException, ResourceSaveErrorException, StockAlreadyInUseException, IllegalResourceNameException {
        try {
            stock.write();
            
            if (manageStockLibraryDialog != null) {
                // The list is refreshed before selecting, so the newly written stock is already
                // listed when selectPrinterStock looks for it.
                manageStockLibraryDialog.updateStockList(false);
               manageStockLibraryDialog.selectPrinterStock(stock);
            }
            // Disposal is queued on the event thread so the dialog closes only after the current
            // event handling has finished.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    dispose();
                }
            });
        }catch(ResourceAlreadyInUseException e) {
            throw new StockAlreadyInUseException(stock.getFileName(), e);            
        } catch (IllegalResourceNameException e) {
            throw new IllegalResourceNameException(stock.getFileName(), e);
        }catch (ModelResultException e) {
            throw new ResourceSaveErrorException(stock.getFileName(),e);
        }
    }

    /**
     * @see CreateNewStockDialog#checkOverwrite()
     */
    protected boolean checkOverwrite() {
        // Returns true unconditionally, unlike the edit variant, which returns false when the name
        // is unchanged.
        return true;
    }

    /**
     * @see CreateNewStockDialog#valueChange()
     */
    protected void valueChange() {
    }
}

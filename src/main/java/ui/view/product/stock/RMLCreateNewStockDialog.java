/*
 * Stock-creation dialog whose save-in option is always on but hidden from the user. After a stock
 * is written, finishWrite refreshes the stock library dialog and selects the new stock when one
 * was supplied, then closes the dialog on the event thread.
 */
package ui.view.product.stock;

import javax.swing.SwingUtilities;

import ui.model.Stock;
import ui.model.framework.WrongRangeException;
import ui.model.framework.WrongStateException;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;

public class RMLCreateNewStockDialog extends CreateNewStockDialog {

	private static final long serialVersionUID = 1L;
	private ManageStockLibraryDialog manageStockLibraryDialog = null;

	public RMLCreateNewStockDialog() {
		this.manageStockLibraryDialog = null;
	}
	
	public RMLCreateNewStockDialog(ManageStockLibraryDialog stockLibrary) {
		this.manageStockLibraryDialog = stockLibrary;
	}
	
    protected void initializeLayout() {
    	super.initializeLayout();
		saveInCheckBox.setVisible(false);
    	// The option is selected after being hidden, so saving always takes the save-in path
    	// without the user choosing it.
    	saveInCheckBox.setSelected(true);
    }
    
	
	protected void finishWrite(final Stock stock) throws WrongStateException, WrongRangeException, ResourceAccessErrorException {
    // Skipped when built with the no-argument constructor, which leaves the library dialog null.
    if (manageStockLibraryDialog != null) {
        manageStockLibraryDialog.updateStockList(false);
       manageStockLibraryDialog.selectPrinterStock(stock);
    }
    SwingUtilities.invokeLater(new 	Runnable() {
        public void run() {
            dispose();
        }
    });		    
	}
}

/*
 * Dialog for editing a printer stock's properties in place, reusing the stock-creation dialog. It
 * records the stock's file name when opened, offers that name as the default, hides the save-in
 * option and attaches no change listeners. checkOverwrite compares the name field with the
 * recorded name, returning false while the name is unchanged. Saving writes the stock, refreshes
 * and selects it in the stock library dialog when one was supplied, then closes itself; model
 * failures become view-layer stock exceptions carrying the file name.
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

public class PrinterStockPropertyEditDialog extends CreateNewStockDialog {
	private static final long serialVersionUID = 1L;
	private static final Log log = LogFactory.getLog(PrinterStockPropertyEditDialog.class);
	private ManageStockLibraryDialog manageStockLibraryDialog = null;
	/**
	 * File name of the stock as it was opened; it is used by checkOverwrite and the write logs.
	 */
	private String originalStockName = null;

	public PrinterStockPropertyEditDialog() {
		this.manageStockLibraryDialog = null;
	}

	public PrinterStockPropertyEditDialog(ManageStockLibraryDialog stockLibrary) {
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
        super.openDialog(null, stock, null);
        // Recorded after the base openDialog call returns, from the stock passed in.
        originalStockName = stock.getFileName();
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
	protected void write() throws ResourceAccessErrorException, ResourceSaveErrorException,
			StockAlreadyInUseException, IllegalResourceNameException {
        // Logs both names so a rename between opening and saving shows up in the debug log.
        log.debug("Stock Write Original File:"+originalStockName);
        log.debug("Stock Write Edited File:"+stock.getFileName());
		try {
			stock.write();
			if (manageStockLibraryDialog != null) {
                // The list is refreshed before selecting, so the written stock is present in the
                // list to be selected.
                manageStockLibraryDialog.updateStockList(false);
               manageStockLibraryDialog.selectPrinterStock(stock);
            }
          
            // Disposal is deferred to the event thread so the dialog is not torn down during the
            // current event.
            SwingUtilities.invokeLater(new 	Runnable() {
                public void run() {
                    dispose();
                }
            });
		} catch(ResourceAlreadyInUseException e) {
			throw new StockAlreadyInUseException(stock.getFileName(), e);
		} catch (IllegalResourceNameException e) {
			throw new IllegalResourceNameException(stock.getFileName(), e);
		} catch (ModelResultException e) {
			throw new ResourceSaveErrorException(stock.getFileName(), e);
		}
	}

	/*
	 * @see ui.view.product.stock.CreateNewStockDialog#checkOverwrite()
	 */
	@Override
    protected boolean checkOverwrite() {
		// Exact, case-sensitive comparison: opened as A4Plain and left as A4Plain gives false,
		// while A4Gloss or a4plain gives true.
		if (nameTextField.getText().equals(originalStockName)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @see CreateNewStockDialog#valueChange()
	 */
	protected void valueChange() {
	}

}

package ui.view.product.stock;

import ui.model.Stock;
import ui.model.Tray;

/**
* This is a manager for the display of dialog of stock library.
*/
public class StockLibraryDisplayManager {
	/**
	 * Not synchronized; meant to be used from the event dispatch thread.
	 */
	private static StockLibraryDisplayManager instance = null;

	private StockLibraryDialog stockLibraryDialog = null;

	/**
	 * Constructor.
	 */
	private StockLibraryDisplayManager() {
		// No action.
	}

	/**
	 * @return Returns the StockLibraryDisplayManager.
	 */
	public static StockLibraryDisplayManager getInstance() {
		if(StockLibraryDisplayManager.instance == null) {
			StockLibraryDisplayManager.instance = new StockLibraryDisplayManager();
		}
		return StockLibraryDisplayManager.instance;
	}

  /**
   * Open the stock selection dialog.
   * 
   * @param stockLibraryDialog Dialog of stock library.
   * @param stock Current stock.
   * @param paperDirection 用紙搬送方向
   */
  public void openSelectDialog(StockLibraryDialog stockLibraryDialog, Stock stock, Tray.PaperDirection paperDirection){
	  this.stockLibraryDialog = stockLibraryDialog;
	  stockLibraryDialog.openDialog(stock, paperDirection);
  }
}

package ui.view.product.stock;

import ui.model.Tray;

/**
 * This is a manager for the display of the RML (master stock list) dialogs: the select dialog
 * opened from a tray, and the stock library edit dialog.
 */
public class RMLDisplayManager {
	/**
	 * Not synchronized; meant to be used from the event dispatch thread.
	 */
	private static RMLDisplayManager instance = null;

	private RMLDialog rmlDialog = null;

	/**
	 * Constructor.
	 */
	private RMLDisplayManager() {
		// No action.
	}

	/**
	 * @return Returns the RMLDisplayManager.
	 */
	public static RMLDisplayManager getInstance() {
		// Created on first use. Calls from more than one thread could create two instances.
		if (RMLDisplayManager.instance == null) {
			RMLDisplayManager.instance = new RMLDisplayManager();
		}
		return RMLDisplayManager.instance;
	}

	/**
	 * Opens the RML select dialog and remembers it for updateSelectDialog.
	 *
	 * @param rmlDialog RML select dialog.
	 * @param paperDirection paper direction of the tray
	 */
	public void openSelectDialog(RMLDialog rmlDialog, Tray.PaperDirection paperDirection) {
		// Kept so that updateSelectDialog can rebuild it. Each open replaces the dialog remembered
		// before.
		this.rmlDialog = rmlDialog;
		rmlDialog.openDialog(false, paperDirection);
	}

	/**
	 * Rebuilds the RML select dialog last opened, after another RML was chosen.
	 */
	public void updateSelectDialog() {
		// Until a select dialog has been opened, an update does nothing.
		if (rmlDialog != null) {
			rmlDialog.updateDialog(false);
		}
	}

	/**
	 * Opens the stock library edit dialog.
	 */
	public void openEditDialog() {
		// The edit dialog is one shared instance, so nothing is remembered here for the update.
		ManageStockLibraryDialog.getInstance().openDialog(false);
	}

	/**
	 * Rebuilds the stock library edit dialog, after another RML was chosen.
	 */
	public void updateEditDialog() {
		ManageStockLibraryDialog.getInstance().updateDialog(false);
	}
}

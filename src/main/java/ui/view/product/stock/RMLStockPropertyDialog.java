package ui.view.product.stock;

import javax.swing.JComponent;

import ui.model.Stock;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;

/**
 * Read-only stock properties of a master list (RML) stock: the fields show the stock but cannot
 * be changed, and Close replaces OK and Cancel, so nothing is written.
 */
public class RMLStockPropertyDialog extends CreateNewStockDialog {

	private static final long serialVersionUID = 1L;

	public RMLStockPropertyDialog() {
		super();
	}

	/**
	 * @see CreateNewStockDialog#getTitleString()
	 */
	protected MString getTitleString() {
		return new ResourceMString("CreateNewStockDialog_titleString");
	}

	/**
	 * Shows the master list stock's own name.
	 */
	protected String getDefaultStockName(Stock stock) {
		// Shows the stock's stored file name rather than a generated default.
		return stock.getFileName();
	}

	/**
	 * @see CreateNewStockDialog#initializeLayout()
	 */
	protected void initializeLayout() {
		super.initializeLayout();
		// Hidden because this dialog never writes, so there is nowhere to save.
		saveInCheckBox.setVisible(false);
		okButton.setVisible(false);
		cancelButton.setVisible(false);
		closeButton.setVisible(true);
	}

	/**
	 * Runs after the stock values are applied, so nothing enables the fields again before the
	 * dialog shows.
	 */
	protected void intiializeFinished() {
		// okButton is disabled as well as hidden. closeButton is left out of the list, so the
		// dialog can still be closed.
		JComponent[] fields = { nameTextField, commentTextArea, paperSizeComboBox,
				paperTypeComboBox, preprintedCheckBox, paperColorComboBox, weightSpinner,
				paperCoatingComboBox, modulusNoneRadioButton, modulusRadioButton, modulusSpinner,
				longEdgeRadioButton, shortEdgeRadioButton, holePunchedComboBox, okButton };
		for (int i = 0; i < fields.length; i++) {
			fields[i].setEnabled(false);
		}
	}
}

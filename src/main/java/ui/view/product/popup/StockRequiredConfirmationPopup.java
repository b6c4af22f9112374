package ui.view.product.popup;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.File;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.stock.StockUtils;

/**
 * Confirmation Dialog. Asks the user to confirm the stock of a file.
 */
public class StockRequiredConfirmationPopup extends PopupDialog {

	private static final long serialVersionUID = 1L;

	private Log logger = LogFactory.getLog(StockRequiredConfirmationPopup.class);

	private File file = null;

	private static StockRequiredConfirmationPopup instance = null;

	/**
	 * @return instance
	 */
	public static StockRequiredConfirmationPopup getInstance() {
		// Lazily creates one shared instance without locking, so it is only consistent when called
		// from one thread. The blank placeholders fill one slot in the short text and two in the
		// long text.
		if (null == instance)
			instance = new StockRequiredConfirmationPopup(DialogType.ERROR_TYPE, 
					new FormattedCompositeMString(new ResourceMString("PopupDialog_024ShortString"),
							new MString[]{FixMString.BLANK}),
							new FormattedCompositeMString(new ResourceMString("PopupDialog_024LongString"),
									new MString[]{FixMString.BLANK,FixMString.BLANK}));
		return instance;
	}

	/**
	 * Confirms the stock of the current file.
	 */
	protected void doProtectedYesAction() {
		logger.debug("confirm");
		// Uses whatever file the last showDialog call stored; before any such call this is null.
		StockUtils.confirm(file);
	}

	/**
	 * Standard Constructor
	 * 
	 * @param iDialogType
	 *            dialogType
	 * @param iShortString
	 *            shortString
	 * @param iLongString
	 *            longString
	 */
	protected StockRequiredConfirmationPopup(PopupDialog.DialogType iDialogType, MString iShortString,
			MString iLongString) {
		super(iDialogType, iShortString, iLongString);
	}
	
	/**
	 * Stores the file before showing so the yes action confirms the file of this call; the single
	 * shared instance means each call replaces the file of the previous one.
	 */
	public void showDialog(File file) {
		this.file = file;
		super.setVisible(true);
	}

	/**
	 * disposes the own instance e.g. for proper GarbageCollection
	 */
	public void dispose() {
		super.dispose();
	}

}

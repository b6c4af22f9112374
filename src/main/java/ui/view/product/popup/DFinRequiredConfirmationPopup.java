/*
 * Keeps a single error-type dialog, created on first use, whose yes action passes the file
 * recorded by showDialog to ProfileUtils.dFinConfirm.
 */
package ui.view.product.popup;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.File;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.profile.ProfileUtils;

public class DFinRequiredConfirmationPopup extends PopupDialog {

	private static final long serialVersionUID = 1L;
	private Log logger = LogFactory.getLog(DFinRequiredConfirmationPopup.class);
	private File file = null;
	
	private static DFinRequiredConfirmationPopup instance = null;

	/**
	 * Created on the first call only, and later calls reuse it, so its texts never change
	 * afterwards. FixMString.BLANK fills the one short-text placeholder and the two long-text
	 * placeholders.
	 */
	public static DFinRequiredConfirmationPopup getInstance() {
		if (null == instance) {
			instance = new DFinRequiredConfirmationPopup(DialogType.ERROR_TYPE,
					new FormattedCompositeMString(new ResourceMString("PopupDialog_026ShortString"), new MString[] {FixMString.BLANK}),
					new FormattedCompositeMString(new ResourceMString("PopupDialog_026LongString"), new MString[] {FixMString.BLANK, FixMString.BLANK}));
		}
		return instance;
	}
	
	@Override
	protected void doProtectedYesAction() {
		logger.debug("confirm");
		ProfileUtils.dFinConfirm(file);
	}

	protected DFinRequiredConfirmationPopup(DialogType type, MString shortString, MString longString) {
		super (type, shortString, longString);
	}
	
	/**
	 * The file must be stored before setVisible, because the yes action reads this field once the
	 * user answers.
	 */
	public void showDialog(File file) {
		this.file = file;
		super.setVisible(true);
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}

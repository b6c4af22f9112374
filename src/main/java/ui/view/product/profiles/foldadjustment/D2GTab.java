/*
 * Supplies the fold-adjustment tab variant that works with DFinFoldFile profiles. It plugs a
 * matching detail box into the inherited tab and opens the shared D2GProfile editor, either with a
 * freshly created profile or with one loaded from the selected file. It also keeps the Edit and
 * Clear buttons in step with the list selection. A single instance is shared, and
 * hasD2GTabInstance lets callers check for it without triggering construction, which can throw
 * ResourceException.
 */
package ui.view.product.profiles.foldadjustment;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.DFinFoldFile;
import ui.model.File;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.profiles.ProfileDetailBoxPanel;
import ui.view.product.profiles.ProfileDialog;

public class D2GTab extends FoldAdjustmentTab {

	private static final long serialVersionUID = -1L;

	private static final Log logger = LogFactory.getLog(D2GTab.class);

	private static D2GTab instance = null;

	protected D2GTab() throws ResourceException {

		super();
	}

	public static D2GTab getInstance() throws ResourceException {

		if (null == instance) {
			synchronized (D2GTab.class) {
				instance = new D2GTab();
			}
		}
		return instance;
	}

	public static boolean hasD2GTabInstance() {
		if (null == instance) {
			return false;
		}
		return true;
	}

	@Override
	protected ProfileDetailBoxPanel createRegistedProfileDetailBox() {

		return new D2GProfileDetailBox();
	}

	@Override
	protected void openNewWindow() {

		DFinFoldFile profile = ProfileUtils.createDFinFoldFile();

		// true marks a new profile; openEditWindow passes false for an existing one.
		D2GProfile.getInstance().openDialog(profile, true);
	}

	@Override
	protected void openEditWindow(File file) {

		try {

			DFinFoldFile profile = ProfileUtils.getDFinFoldFile(file);

			D2GProfile.getInstance().openDialog(profile, false);

		} catch (ResourceNotFoundException e) {
			// Both failure types are handled the same way: log, show an access error naming the
			// file, then close every open profile window.
			logger.debug("openEditWindow", e);
			ResourceErrorPopup.showAccessErrorPopup(file.getFileName());
			ProfileDialog.disposeAllProfileWindows();

		} catch (ResourceException e) {
			logger.debug("openEditWindow", e);
			ResourceErrorPopup.showAccessErrorPopup(file.getFileName());
			ProfileDialog.disposeAllProfileWindows();
		}
	}

	@Override
	protected void refreshButtonCondition() throws ResourceException {

		// The buttons change only when the list is non-empty and a row is selected; otherwise both
		// are disabled.
		if ((this.getProfileListData().length > 0) && (this.getSelectedRow() >= 0)) {

			if (this.foldAdjustmentProfileLibraryPanel != null) {

				File file = (File) this.foldAdjustmentProfileLibraryPanel.getSelectedFile();

				// For an unregistered selection the buttons keep their previous state and only a
				// debug line is logged.
				if (ProfileUtils.isRegisted(file)) {

					DFinFoldFile dFinFoldFile = ProfileUtils.getDFinFoldFile(file);

					// Edit depends on whether the profile's fold type is usable here, while Clear
					// is always enabled. A ResourceException from loading the file propagates to
					// the caller.
					this.editButton.setEnabled(ProfileUtils.isUseableD2GFoldType(dFinFoldFile.getFoldType()));
					this.clearButton.setEnabled(true);

				} else {
					logger.debug("refreshButtonCondition file null");
				}

			}

		} else {

			this.editButton.setEnabled(false);
			this.clearButton.setEnabled(false);
		}

	}
}

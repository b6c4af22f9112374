/*
 * Listens for file-manager notifications about alignment files. The change, create, delete, rename
 * and in-use callbacks only write debug log lines. A confirmation request is logged and then
 * handed to ProfileKit, which is the single point where this listener reaches the view layer.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.File;
import ui.model.FileManagerListener;
import ui.view.product.core.translationlayer.profile.ProfileKit;

public class AlignmentFileManagerListenerImpl implements FileManagerListener {
    private static final Log log = LogFactory.getLog(AlignmentFileManagerListenerImpl.class);

    public void changed(File f) {
        log.debug("Alignment File Changed:" + f.getFileName());
    }

    public void created(File f) {
        log.debug("Alignment File Created:" + f.getFileName());
    }

    public void deleted(File f) {
        log.debug("Alignment File Deleted" + f.getFileName());
    }

    public void renamed(File oldFile, File newFile) {
        log.debug("Alignment File Renamed:" + oldFile.getFileName() + " to "
                + newFile.getFileName());
    }

    public void changedInUseByJob(File f, boolean inUse) {
        log.debug("Alignment File Changed In Use By Job:" + f.getFileName() + " InUse -> " + inUse);
    }


	@Override
	public void requiredConfirmation(File file) {
		log.debug("Alignment file required comfirmation " + file);
		// The file object goes to ProfileKit as received. Any reaction to the confirmation
		// request, such as prompting the user, happens there.
		ProfileKit.fireAlignmentRequiredConfirmationEvent( file );
	}
}

/*
 * Turns file-manager notifications about custom paper color files into paper color update events
 * through PaperColorUtils. Changes, creations, deletions and renames all fire the same update.
 * In-use changes are only logged, and confirmation requests are ignored.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.File;
import ui.model.FileManagerListener;
import ui.view.product.core.translationlayer.stock.PaperColorUtils;

public class CustomPaperColorFileManagerListenerImpl implements FileManagerListener {
    private static final Log log = LogFactory.getLog(CustomPaperColorFileManagerListenerImpl.class);

    public void changed(File f) {
        log.debug("PaperColorFile Changed:" + f.getFileName());
        PaperColorUtils.firePaperColorUpdateListener(f);
    }

    public void created(File f) {
        log.debug("PaperColorFile Created:" + f.getFileName());
        PaperColorUtils.firePaperColorUpdateListener(f);
    }

    public void deleted(File f) {
        log.debug("PaperColorFile Deleted:" + f.getFileName());
        PaperColorUtils.firePaperColorUpdateListener(f);
    }

    public void renamed(File oldFile, File newFile) {
        log.debug("PaperColorFile Renamed:" + oldFile.getFileName() + " to "
                + newFile.getFileName());
        // Only the old file is passed to the update event. The new file appears only in the log
        // line above.
        PaperColorUtils.firePaperColorUpdateListener(oldFile);
    }

    /**
     * A change of in-use state fires no update, unlike the four callbacks above.
     */
    public void changedInUseByJob(File f, boolean inUse) {
        log.debug("PaperColorFile Changed In Use By Job:" + f.getFileName() + " InUse -> " + inUse);
    }

	@Override
	public void requiredConfirmation(File file) {
	}
}

/*
 * Turns file-manager notifications about paper type files into paper type update events through
 * PaperTypeUtils. Changes, creations, deletions and renames all fire the same update. In-use
 * changes are only logged, and confirmation requests are ignored.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.File;
import ui.model.FileManagerListener;
import ui.view.product.core.translationlayer.stock.PaperTypeUtils;

public class PaperTypeFileManagerListenerImpl implements FileManagerListener {
    private static final Log log = LogFactory.getLog(PaperTypeFileManagerListenerImpl.class);

    public void changed(File f) {
        log.debug("PaperTypeFile Changed:" + f.getFileName());
        PaperTypeUtils.firePaperTypeUpdateListener(f);
    }

    public void created(File f) {
        log.debug("PaperTypeFile Created:" + f.getFileName());
        PaperTypeUtils.firePaperTypeUpdateListener(f);
    }

    public void deleted(File f) {
        log.debug("PaperTypeFile Deleted:" + f.getFileName());
        PaperTypeUtils.firePaperTypeUpdateListener(f);
    }

    public void renamed(File oldFile, File newFile) {
        log.debug("PaperTypeFile Renamed:" + oldFile.getFileName() + " to "
                + newFile.getFileName());
        // Only the old file is passed to the update event. The new file appears only in the log
        // line.
        PaperTypeUtils.firePaperTypeUpdateListener(oldFile);
    }

    /**
     * Unlike the four callbacks above, a change of in-use state fires no update.
     */
    public void changedInUseByJob(File f, boolean inUse) {
        log.debug("PaperTypeFile Changed In Use By Job:" + f.getFileName() + " InUse -> " + inUse);
    }

	@Override
	public void requiredConfirmation(File file) {
		
	}
}

/*
 * Listens for file-manager notifications about D-Fin files. Every callback except the confirmation
 * request only writes a debug log line. A confirmation request is logged and forwarded to
 * ProfileKit's D-Fin confirmation event.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.File;
import ui.model.FileManagerListener;
import ui.view.product.core.translationlayer.profile.ProfileKit;

public class DFinFileManagerListenerImpl implements FileManagerListener {
    private static final Log log = LogFactory.getLog(DFinFileManagerListenerImpl.class);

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
		log.debug("D-Fin file required comfirmation " + file);
    	// Here the file goes to the D-Fin confirmation event, not the alignment one, which keeps
    	// the two kinds of request apart in ProfileKit.
    	ProfileKit.fireDFinRequiredConfirmationEvent( file );
	}
}

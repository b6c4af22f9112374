/*
 * Forwards stock file notifications to StockUtils. Changes, creations, deletions, renames and
 * in-use changes all fire the stock update event. A confirmation request is logged and fires the
 * stock confirmation event.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.File;
import ui.model.FileManagerListener;
import ui.view.product.core.translationlayer.stock.StockUtils;

public class StockFileManagerListenerImpl implements FileManagerListener {
    private static final Log log = LogFactory.getLog(StockFileManagerListenerImpl.class);

    public void changed(File f) {
        log.debug("StockFile Changed:" + f.getFileName());
        StockUtils.fireStockUpdateListener(f);
    }

    public void created(File f) {
        log.debug("StockFile Created:" + f.getFileName());
        StockUtils.fireStockUpdateListener(f);
    }

    public void deleted(File f) {
        log.debug("StockFile Deleted" + f.getFileName());
        StockUtils.fireStockUpdateListener(f);
    }

    public void renamed(File oldFile, File newFile) {
        log.debug("StockFile Renamed:" + oldFile.getFileName() + " to " + newFile.getFileName());
        // Only the old file is passed to the update event. The new file appears only in the log
        // line.
        StockUtils.fireStockUpdateListener(oldFile);
    }

    public void changedInUseByJob(File f, boolean inUse) {
        log.debug("StockFile Changed In Use By Job:" + f.getFileName() + " InUse -> " + inUse);
        // Unlike the paper type and paper color listeners, a change of in-use state also fires an
        // update here.
        StockUtils.fireStockUpdateListener(f);
    }

	@Override
	public void requiredConfirmation(File file) {
		log.debug("Stock file equired comfirmation " + file);
		// The file is passed on as received, and any confirmation handling happens in StockUtils.
		StockUtils.fireStockRequiredConfirmationEvent( file );
	}
}

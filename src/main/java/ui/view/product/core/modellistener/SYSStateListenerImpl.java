/*
 * Reacts to system power and mode changes. It updates the down flag in UIStatusKit, refreshes the
 * view state, and fires the dispose-all-windows event. System state, download mode and PC service
 * changes are ignored, and FID service changes are only logged.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.SYS;
import ui.model.SYSStateListener;
import ui.view.product.core.translationlayer.UIStatusKit;

public final class SYSStateListenerImpl implements SYSStateListener {
    private static final Log logger = LogFactory.getLog(SYSStateListenerImpl.class);

    public void powerStateChanged(SYS.PowerState powerState) {
        // The flag is rewritten on every power change: DOWN sets it, and any other power state
        // clears it.
        if (powerState == SYS.PowerState.DOWN)
            UIStatusKit.getInstance().setDown(true);
        else
            UIStatusKit.getInstance().setDown(false);
        // The flag is set before listeners are notified, so they observe the new down value.
        // Windows are disposed on every power change, whether up or down.
        UIStatusKit.getInstance().fireViewStateChangeListener(this);
        UIStatusKit.getInstance().fireDisposeAllWindowEvent(this);
    }

    public void systemModeChanged(SYS.SystemMode systemMode) {
        logger.debug("System Mode Change =" + systemMode);
        // Only the two diagnostic modes refresh the view and close windows. Any other mode is just
        // logged.
        if (systemMode == SYS.SystemMode.DIAG_BY_PSW || systemMode == SYS.SystemMode.DIAG_EMURATION) {
            UIStatusKit.getInstance().fireViewStateChangeListener(this);
            UIStatusKit.getInstance().fireDisposeAllWindowEvent(this);
        }
    }

    public void systemStateChanged(SYS.SystemState systemState) {
    }

    public void downloadModeChanged(SYS.DownloadMode downloadMode) {
    }

    public void pcServiceStateChanged(SYS.PCServiceState pcServiceState) {
    }

	public void fidServiceStateChanged(SYS.FIDServiceState fidServiceState) {
		 logger.debug("fidServiceStateChanged:" + fidServiceState);
	}
}

/*
 * Listens to output tray and output destination events. A tray state change restarts the
 * auto-logoff, CE-mode-off and sleep timers through TimerKit. Destination, destination state and
 * dust box changes are only logged.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.OutputDistination;
import ui.model.OutputTray;
import ui.model.OutputTrayListener;
import ui.view.product.core.translationlayer.timer.TimerKit;

public class OutputTrayListenerImpl implements OutputTrayListener {
	private static final Log logger = LogFactory
			.getLog(OutputTrayListenerImpl.class);
	// An output tray state change counts as user activity and resets the timers.
	public void stateChanged(OutputTray.OutputTrayState outputTrayState) {
		logger.debug("Output Tray State Change");
		logger.debug("Output Tray State=" +outputTrayState);
		// These are the same three timer resets the IOT listener performs on an interlock open or
		// close, here with this listener as the source.
		TimerKit.fireAutoLogoffTimerResetListener(this);
        TimerKit.fireCEModeOffTimerResetListener(this);
        TimerKit.fireSleepTimerResetListener(this);
	}
	public void distinationChanged(OutputDistination distination) {
		logger.debug("Distination Change" + distination);

	}
	public void distinationStateChanged(OutputDistination.DistinationState distination) {
		logger.debug("Distination State Change" + distination);
	}
	public void dustBoxStateChanged(OutputDistination.DistinationDustBoxState dustBoxState) {
		logger.debug("DustBox State Change" + dustBoxState);
	}
}

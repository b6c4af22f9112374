/*
 * Receives tools-job lifecycle callbacks, logs each one at debug level and forwards it as a view
 * event through ToolsJobKit's static multicasters. finished and detailsInfoStateChanged pass their
 * argument as the event source. started and recoverableFinished pass the handler itself, so their
 * listeners get no end factor or state.
 */
package ui.view.product.core.translationlayer.toolsjob;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Job;
import ui.model.ToolsJobHandler;

/**
 * Tools Job Info Update Event. <br>
 *
*/
public class ToolsJobHandlerImpl implements ToolsJobHandler {

	private static Log logger = LogFactory.getLog(ToolsJobHandlerImpl.class);

	public void finished(Job.EndFactor endFactor) {
		logger.debug("finished. EndFactor:" + endFactor);
		ToolsJobKit.fireToolsJobFinishedListener(endFactor);
	}

	public void started() {
		logger.debug("started.");
		ToolsJobKit.fireChangeCancelButtonEvent(this);
	}

	public void recoverableFinished(Job.EndFactor endFactor) {
		logger.debug("recoverableFinished. EndFactor:" + endFactor);
		ToolsJobKit.fireToolsJobRecoveryFinishedEvent(this);
	}

	public void detailsInfoStateChanged(Job.DetailsInfoState detailsInfoState) {
		logger.debug("detailsInfoStateChanged. DetailsInfoState:" + detailsInfoState);
		ToolsJobKit.fireToolsJobStateChangedEvent(detailsInfoState);
	}
}

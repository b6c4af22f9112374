/*
 * Holds at most one current tools job in a static field and sends calls on to it. createToolsJob
 * replaces that field with a job from the model's job manager. The accessors, start and cancel
 * forward to the held job and expect one to exist, so callers can check isEmpty first; destory and
 * initializeToolsJob clear it.
 */
package ui.view.product.core.translationlayer.toolsjob;

import org.apache.log4j.Logger;

import ui.model.Model;
import ui.model.ToolsJob;
import ui.model.ToolsJobHandler;
import ui.model.ToolsJobInfo;
import ui.model.Tray;
import ui.model.WriteableToolsJobInfo;
import ui.model.framework.ModelResultException;
import ui.model.framework.NotExecutedException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.WrongStateException;
import ui.view.framework.exceptions.ViewRuntimeException;

public class ToolsJobManager {
	private static final Logger logger = Logger.getLogger(ToolsJobManager.class);
	
	private static ToolsJob toolsJob = null;
	
	/**
	 * Any job already held is replaced without being destroyed. If createJob throws
	 * ResourceAlreadyInUseException, the assignment never happens and the previous value stays.
	 */
	public static void createToolsJob(ToolsJob.Type type) throws ResourceAlreadyInUseException {
		toolsJob = Model.getInstance().getJobManager().createJob(type);
	}

	public static void createToolsJob(ToolsJob.Type type, Tray tray)  throws ResourceAlreadyInUseException {
		toolsJob = Model.getInstance().getJobManager().createJob(type, tray);
	}
	
	public static void destory(ToolsJob.Type toolsJobType) {
		// The null check comes first so getToolsJobType is never called without a job. A job of
		// another type is left untouched.
		if (null != toolsJob && toolsJobType == ToolsJobManager.getToolsJobType()) {
			try {
				toolsJob.destroy();
				
			} catch (WrongStateException e) {
				throw new ViewRuntimeException(e);
			
			} catch (ModelResultException e) {
				logger.debug("ToolsJob destory result - ModelResultException : " + toolsJobType);
			
			} finally {
				// Runs even when WrongStateException is rethrown wrapped, so after any destroy
				// attempt the manager holds no job.
				toolsJob = null;
			}
			
		}
	}

	/**
	 * Model exceptions from cancel are only logged, not passed on, and the held job stays in
	 * place.
	 */
	public static void cancel() {
		try {
			toolsJob.cancel();
			
		} catch (NotExecutedException e) {
			logger.debug("ToolsJob destory result - NotExecutedException");
			
		} catch (ModelResultException e) {
			logger.debug("ToolsJob destory result - ModelResultException");
		}
		
	}

	public static WriteableToolsJobInfo createWriteableToolsJobInfo() {
		return toolsJob.createWriteableToolsJobInfo();
	}

	public static ToolsJobInfo getToolsJobInfo() {
		return toolsJob.getToolsJobInfo();
	}

	public static ToolsJob.Type getToolsJobType() {
		return toolsJob.getToolsJobType();
	}

	public static void start(ToolsJobHandler handler) throws ModelResultException {
		toolsJob.start(handler);
	}

	public static boolean isEmpty() {
		return null == toolsJob;
	}

	public static void initializeToolsJob() {
		toolsJob = null;
	}
}

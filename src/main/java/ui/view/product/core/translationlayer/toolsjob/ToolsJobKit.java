package ui.view.product.core.translationlayer.toolsjob;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import ui.model.JobInfo;
import ui.model.Model;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.testprint.TestPrint;

/**
 * Holds static event channels for tools-job updates and color-mode helpers. Listeners stay
 * registered until they are removed or cleared, because the casters are static.
 */
public class ToolsJobKit {

	/** Cancel button Listener */
	private static final EventMultiCaster<IViewListener> changeCancelButtonEvent = new EventMultiCaster<IViewListener>();

	/** Tools Job Finished Event. */
	private static final EventMultiCaster<IViewListener> toolsJobFinishedCaster = new EventMultiCaster<IViewListener>();

	/** Tools Job Recovery Finished Event. */
	private static final EventMultiCaster<IViewListener> toolsJobRecoveryFinishedCaster = new EventMultiCaster<IViewListener>();

	/** Tools Job Info state Changed Event. */
	private static final EventMultiCaster<IViewListener> toolsJobStateChangedEvent = new EventMultiCaster<IViewListener>();

	/**
	 * Add ToolsJob Finished Listener.
	 * @param listener
	 */
	public static void addToolsJobFinishedListener(IViewListener listener) {
		toolsJobFinishedCaster.addListener(listener);
	}

	/**
	 * ToolsJob Finished Listener.
	 * @param source
	 */
	public static void fireToolsJobFinishedListener(Object source) {
		toolsJobFinishedCaster.fire(new ViewEvent(source));
	}

	/**
	 * Remove ToolsJob Finished Listener.
	 * @param listener
	 */
	public static void removeToolsJobFinishedListener(IViewListener listener) {
		toolsJobFinishedCaster.removeListener(listener);
	}

	/**
	 * Clear ToolsJob Finished Listener.
	 */
	public static void clearToolsJobFinishedListener() {
		toolsJobFinishedCaster.clearListener();
	}

	/**
	 * Add Cancel Button Listener. change Cancel Button.
	 * @param listener
	 */
	public static void addChangeCancelButtonListener(IViewListener listener) {
		changeCancelButtonEvent.addListener(listener);
	}

	/**
	 * Call change event of cancel button. change Cancel Button.
	 * @param source
	 */
	public static void fireChangeCancelButtonEvent(Object source) {
		changeCancelButtonEvent.fire(new ViewEvent(source));
	}

	/**
	 * Remove change Cancel Button Listener. change Cancel Button.
	 * @param listener
	 */
	public static void removeChangeCancelButtonListener(IViewListener listener) {
		changeCancelButtonEvent.removeListener(listener);
	}

	/**
	 * clear Cancel Button Listener. change Cancel Button.
	 */
	public static void clearChangeCancelButtonListener() {
		changeCancelButtonEvent.clearListener();
	}

	/**
	 * Add ToolsJob Recovery Finished Event.
	 *
	 * @param listener
	 */
	public static void addToolsJobRecoveryFinishedListener(IViewListener listener) {
		toolsJobRecoveryFinishedCaster.addListener(listener);
	}

	/**
	 * ToolsJob Recovery Finished Listener.
	 * @param source
	 */
	public static void fireToolsJobRecoveryFinishedEvent(Object source) {
		toolsJobRecoveryFinishedCaster.fire(new ViewEvent(source));
	}

	/**
	 * Remove ToolsJob Recovery Finished Listener.
	 *
	 * @param listener
	 */
	public static void removeToolsJobRecoveryFinishedListener(IViewListener listener) {
		toolsJobRecoveryFinishedCaster.removeListener(listener);
	}

	/**
	 * Clear ToolsJob Recovery Finished Listener.
	 *
	 */
	public static void clearToolsJobRecoveryFinishedListener() {
		toolsJobRecoveryFinishedCaster.clearListener();
	}

	/**
	 * Add ToolsJob Info state Changed Event.
	 *
	 * @param listener
	 */
	public static void addToolsJobStateChangedListener(IViewListener listener) {
		toolsJobStateChangedEvent.addListener(listener);
	}

	/**
	 * ToolsJob Info state Changed Listener.
	 * @param source
	 */
	public static void fireToolsJobStateChangedEvent(Object source) {
		toolsJobStateChangedEvent.fire(new ViewEvent(source));
	}

	/**
	 * Remove ToolsJob Info state Changed Listener.
	 *
	 * @param listener
	 */
	public static void removeToolsJobStateChangedListener(IViewListener listener) {
		toolsJobStateChangedEvent.removeListener(listener);
	}

	/**
	 * Clear ToolsJob Info state Changed Listener.
	 *
	 */
	public static void clearToolsJobStateChangedListener() {
		toolsJobStateChangedEvent.clearListener();
	}

	/**
	 * TestPrint Display Name of Color Mode .
	 * @param colorMode
	 * @return MString
	 */
	public static MString getNormalTestPrintColorModeString(JobInfo.ColorMode colorMode) {
		// Only BW and COLOR4 have display strings. Any other mode, including null, throws.
		if (JobInfo.ColorMode.BW == colorMode) {
			return new ResourceMString("NormalTestPrintDialog_colorModeComboBox-K-String");
		} else if (JobInfo.ColorMode.COLOR4 == colorMode) {
			return new ResourceMString("NormalTestPrintDialog_colorModeComboBox-C-M-Y-K-String");
		} else {
			throw new ViewRuntimeException("invalid ColorMode:" + colorMode);
		}
	}

	/**
	 * SecondTransferVoltageTestPrint Display Name of Color Mode .
	 * @param colorMode
	 * @return MString
	 */
	public static MString getSecondTransferTestPrintColorModeString(JobInfo.ColorMode colorMode) {
		// Follows the same two-mode rule as the normal test print, but uses the second-transfer
		// dialog's resources.
		if (JobInfo.ColorMode.BW == colorMode) {
			return new ResourceMString("SecondTransferVoltageTestPrintDialog_colorModeComboBox-K-String");
		} else if (JobInfo.ColorMode.COLOR4 == colorMode) {
			return new ResourceMString("SecondTransferVoltageTestPrintDialog_colorModeComboBox-C-M-Y-K-String");
		} else {
			throw new ViewRuntimeException("invalid ColorMode:" + colorMode);
		}
	}

	/**
	 * Check if TestPrint Is showing.
	 *
	 * @return
	 */
	public static boolean isTestPrintShowing() {

		// Only windows owned by the main window are checked. A TestPrint window that is hidden
		// does not count.
		Window[] windows = MainWindow.getInstance().getOwnedWindows();
		for (Window window : windows) {
			if ((window instanceof TestPrint) && (window.isVisible())) {
				return true;
			}
		}

		return false;
	}


	/**
	 * Fixes the display order of color modes. Modes not listed here are never offered.
	 */
	private static JobInfo.ColorMode[] COLOR_MODE_ORDER = {
		JobInfo.ColorMode.BW,
		JobInfo.ColorMode.COLOR4,
	};


	/** Get Available ColorMode List @return colorModeList */
	public static List<JobInfo.ColorMode> getColorModeSelection() {
		// Returns the model's available modes sorted by COLOR_MODE_ORDER. For example, a model
		// list of [COLOR4, BW] yields [BW, COLOR4]. A mode missing from the model list is left
		// out, and an empty model list gives an empty result.
		List<JobInfo.ColorMode> colorModeList =
			Model.getInstance().getIOT().getColorModeSelection();
		List<JobInfo.ColorMode> retList = new ArrayList<JobInfo.ColorMode>();
		for (JobInfo.ColorMode orderedColorMode : COLOR_MODE_ORDER) {
			for (JobInfo.ColorMode colorMode : colorModeList) {
				if (orderedColorMode == colorMode) {
					retList.add(colorMode);
				}
			}
		}
		return retList;
	}

}

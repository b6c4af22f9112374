/*
 * Maps model lifecycle callbacks onto view events. Each status except PREREADY refreshes the UI
 * view state. READY and INITIALIZE statuses additionally fire ModelStateEventManager events, and a
 * start fires the started event followed by the auto-pause timer start. A static flag shared by
 * all instances separates the first-time events from the ones repeated on every change.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.ModelListener;
import ui.model.ModelState;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.translationlayer.ModelStateEventManager;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.translationlayer.timer.TimerKit;

public final class ModelListenerImpl implements ModelListener {

    private static Log log = LogFactory.getLog(ModelListenerImpl.class);

    /**
     * Static, so it is shared by every instance. It stays true until the first READY status
     * arrives, and nothing in the class sets it back to true.
     */
    private static boolean isFirstInitializeSequence = true;

    public ModelListenerImpl() {
    }

    public void statusChanged(ModelState modelState) {
        log.debug("State:" + modelState);
        // PREREADY returns before the view-state refresh, so no view listener hears about it.
        if (modelState == ModelState.PREREADY) {
            return;
        }
        UIStatusKit.getInstance().fireViewStateChangeListener(this);
        // handle for before-start-up and start-up process.
        if (modelState == ModelState.READY) {
            // Example: the sequence INITIALIZE, READY, INITIALIZE, READY fires first-initialize
            // once, first-ready once, changed-initialize twice and changed-ready twice. Several
            // INITIALIZE statuses before the first READY would each fire first-initialize.
            if (isFirstInitializeSequence) {
                ModelStateEventManager.fireFirstReadyEvent(this);
                isFirstInitializeSequence = false;
            }
            ModelStateEventManager.fireChangedReady(this);
        } else if (modelState == ModelState.INITIALIZE) {
            if (isFirstInitializeSequence)
                ModelStateEventManager.fireFirstInitializeEvent(new ViewEvent(this));
            ModelStateEventManager.fireChangedInitializeEvent(this);
        }
    }

    public void faulted(Throwable e) {
    }

    public void initializationProgress(int progress) {
    }

    public void waitingSYSCommand(boolean isInitialized) {
        log.debug("waitingSYSCommand:" + isInitialized);
    }

    /**
     * The started event is fired before the auto-pause timer is started.
     */
    public void started() {
        ModelStateEventManager.fireStarted(new ViewEvent(this));
        TimerKit.fireAutoPauseTimerStartListener(this);
    }

    public void paused() {
        log.debug("recieve paused event.");
    }

    public void resumed() {
        log.debug("recieve resumed event.");
    }
}

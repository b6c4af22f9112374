/*
 * Pauses the Model after a configured idle period and resumes it on the next user input. A Timer
 * feeds an elapsed count to a TimerProcess that fires the TimerKit time-up event once the count
 * reaches the setting times 60; the time-up handler stops the timer, clears the guard flag and
 * pauses the model unless it is already paused. Each relayed user input resets the timer. When the
 * model is paused, the input also resumes it and fires the start event, so idle counting begins
 * again. Handlers are registered in the constructor, so getInstance must run first.
 */
package ui.view.product.core.timer;

import org.apache.log4j.Logger;

import ui.model.Model;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.powersaver.UserInputListener;
import ui.view.product.core.powersaver.UserInputManager;
import ui.view.product.core.translationlayer.timer.TimerKit;

public class AutoPauseTimer {

    private static final Logger logger = Logger.getLogger(AutoPauseTimer.class);

    private static AutoPauseTimer instance = null;

    private Timer timer = null;

    /**
     * Set when time-up fires and cleared by the time-up handler, so ticks past the limit fire
     * time-up only once per run.
     */
    private boolean isProcessing = false;

    private AutoPauseTimer() {
        timer = new Timer(new TimerProcess() {

            @Override
            public void process(int time) {
                // print log every 30 seconds
                if (time % 30 == 0) {
                    logger.debug("auto pause timer:" + time);
                }

                // Example: a setting of 5 gives a limit of 300.
                if (time >= Model.getInstance().getSYS().getTimerInfo().getAutoPauseTimer() * 60) {
                    if (isProcessing) {
                        return;
                    }
                    isProcessing = true;
                    TimerKit.fireAutoPauseTimerTimeUpListener(this);
                }
            }
        });

        // start AutoPause Timer
        TimerKit.addAutoPauseTimerStartListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent e) {
                // Only the setting gates this start. Unlike the other two timers, there is no
                // visibility or logon level condition.
                if (Model.getInstance().getSYS().getTimerInfo().getAutoPauseTimer() == 0) {
                    return;
                }

                logger.debug("auto pause timer started");
                timer.start();
            }
        });

        // stop AutoPause Timer
        TimerKit.addAutoPauseTimerStopListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent e) {
                logger.debug("auto pause timer stopped");
                timer.stop();
            }
        });

        // reset AutoPause Timer
        TimerKit.addAutoPauseTimerResetListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent e) {
                timer.reset();
            }
        });

        // auto pause
        TimerKit.addAutoPauseTimerTimeUpListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                timer.stop();
                isProcessing = false;
                if (Model.getInstance().getSYS().getTimerInfo().getAutoPauseTimer() == 0) {
                    return;
                }
                // An already paused model is left alone and only logged, so it is never paused
                // twice.
                if (Model.getInstance().isPaused()) {
                    logger.debug("auto pause timeup. but model is paused.");
                } else {
                    logger.debug("auto pause");
                    Model.getInstance().pause();
                }
            }
        });

        // resume model, and reset AutoPause Timer: for each User Input
        UserInputManager.getInstance().addUserInputListener(new UserInputListener() {
            @Override
            public void userInputOccurred() {
                // The reset comes first on every input. The resume branch then restarts the timer
                // through the start event, because a pause made by the time-up handler left the
                // timer stopped.
                timer.reset();
                if (Model.getInstance().isPaused()) {
                    logger.debug("model resume");
                    Model.getInstance().resume();
                    // Goes through TimerKit so the start handler's setting check applies. With the
                    // setting at 0, the model is resumed but no timer runs.
                    TimerKit.fireAutoPauseTimerStartListener(this);
                }
            }
        });

    }

    public static AutoPauseTimer getInstance() {
        if (instance == null) {
            instance = new AutoPauseTimer();
        }

        return instance;
    }

    public Timer getTimer() {
        return timer;
    }

    public void stop() {
        timer.stop();
        logger.debug("auto pause timer stopped");
    }

    /**
     * Checks the auto pause setting, as the start listener does; 0 disables auto pause.
     */
    public void start() {
        if (Model.getInstance().getSYS().getTimerInfo().getAutoPauseTimer() == 0) {
            return;
        }

        logger.debug("auto pause timer started");
        timer.start();
    }
}

/*
 * Closes all open tray properties windows after a configured idle period. A Timer passes an
 * elapsed count to a TimerProcess, which compares it with the configured setting times 60 and
 * fires the TimerKit time-up event once; the time-up handler then stops the timer, clears the
 * guard flag and disposes the windows. Start, stop and reset arrive as TimerKit events, and the
 * timer is also reset on each relayed user input and whenever the UI state becomes CONNECTING. All
 * handlers are registered in the constructor, so getInstance must run before those events are
 * fired for them to have any effect.
 */
package ui.view.product.core.timer;

import org.apache.log4j.Logger;

import ui.model.Model;
import ui.model.ModelState;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.powersaver.UserInputListener;
import ui.view.product.core.powersaver.UserInputManager;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.translationlayer.timer.TimerKit;
import ui.view.product.trayproperties.TrayPropertiesManager;

public class AutoCloseTrayPropertiesTimer {

    private static final Logger logger = Logger.getLogger(AutoCloseTrayPropertiesTimer.class);

    private static AutoCloseTrayPropertiesTimer instance = null;

    private Timer timer = null;

    /**
     * Set when time-up is fired and cleared only by the time-up handler. While it is set, later
     * ticks past the limit return early, so time-up is not fired again in the same run.
     */
    private boolean isProcessing = false;

    private AutoCloseTrayPropertiesTimer() {
        timer = new Timer(new TimerProcess() {
            @Override
            public void process(int time) {
                // print log every 5 seconds
                if (time % 5 == 0) {
                    logger.debug("auto close tray timer:" + time);
                }
                // The limit is the setting times 60. For example, a setting of 3 gives 180, so the
                // tick where time reaches 180 fires time-up. A setting of 0 gives a limit every
                // tick meets, but both start paths refuse to start in that case.
                if (time >= Model.getInstance().getSYS().getTimerInfo().getTrayPropertyTimer() * 60) {
                    if (isProcessing) {
                        return;
                    }
                    isProcessing = true;
                    // transfer TimeUp of AutoClose-Tray-Properties Timer to
                    // TimerKit
                    TimerKit.fireAutoCloseTrayTimerTimeUpListener(this);
                }
            }
        });

        // start AutoCloseTrayProperties Timer
        TimerKit.addAutoCloseTrayTimerStartListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent e) {
                // A setting of 0 disables auto close. Otherwise the timer starts only while at
                // least one tray properties window is visible.
                if (Model.getInstance().getSYS().getTimerInfo().getTrayPropertyTimer() == 0) {
                    return;
                }

                if (TrayPropertiesManager.getInstance().isVisbleAnyTrayPropeties()) {
                    logger.debug("auto close tray timer started");
                    timer.start();
                }
            }
        });

        // stop AutoCloseTrayProperties Timer
        TimerKit.addAutoCloseTrayTimerStopListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent e) {
                logger.debug("auto close tray timer stopped");
                timer.stop();
            }
        });

        // reset AutoCloseTrayProperties Timer
        TimerKit.addAutoCloseTrayTimerResetListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent e) {
                logger.debug("auto close tray timer reset");
                timer.reset();
            }
        });

        // close all opened tray windows
        TimerKit.addAutoCloseTrayTimerTimeUpListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                // The timer is stopped and the guard cleared before the setting check. The run
                // therefore ends, and a later time-up can fire again, even if the setting was
                // changed to 0 while the timer ran.
                timer.stop();
                isProcessing = false;
                if (Model.getInstance().getSYS().getTimerInfo().getTrayPropertyTimer() == 0) {
                    return;
                }
                logger.debug("auto close tray");
                TrayPropertiesManager.getInstance().disposeAll();
            }
        });

        // reset AutoCloseTrayProperties Timer: for each User Input
        UserInputManager.getInstance().addUserInputListener(new UserInputListener() {
            @Override
            public void userInputOccurred() {
                // Reached only while UserInputManager is monitoring and the input lands in an
                // active window.
                timer.reset();
            }
        });

        // reset AutoCloseTrayProperties Timer: when the UI state becomes CONNECTING
        UIStatusKit.getInstance().addViewStateChangeListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (UIStatusKit.getInstance().getUIState() == ModelState.CONNECTING) {
                    timer.reset();
                }
            }
        });

    }

    /**
     * Builds the instance, and with it every listener registration, on the first call.
     */
    public static AutoCloseTrayPropertiesTimer getInstance() {
        if (instance == null) {
            instance = new AutoCloseTrayPropertiesTimer();
        }

        return instance;
    }

    public Timer getTimer() {
        return timer;
    }

    public void stop() {
        timer.stop();
        logger.debug("auto close tray timer stopped");
    }

    /**
     * Applies the same checks as the start event handler, for callers that invoke it directly
     * rather than through TimerKit.
     */
    public void start() {
        if (Model.getInstance().getSYS().getTimerInfo().getTrayPropertyTimer() == 0) {
            return;
        }

        if (TrayPropertiesManager.getInstance().isVisbleAnyTrayPropeties()) {
            logger.debug("auto close tray timer started");
            timer.start();
        }
    }
}

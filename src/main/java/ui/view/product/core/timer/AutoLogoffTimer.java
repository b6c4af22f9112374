/*
 * Logs the user out after a configured idle period while isUserLogonLevelKO is true. A Timer feeds
 * an elapsed count to a TimerProcess that fires the TimerKit time-up event once the count reaches
 * the setting times 60; the time-up handler then stops the timer, clears the guard flag and calls
 * UserLogonLevelManager.logout. Logon level changes drive start and stop through TimerKit. Each
 * relayed user input, each TimerKit reset event and each switch of the UI state to CONNECTING
 * resets the timer. Every handler is registered in the constructor, so getInstance has to run
 * before those events are fired.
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
import ui.view.product.core.translationlayer.user.UserLogonLevelModel;
import ui.view.product.dashboard.windowbearing.UserLogonLevelManager;

public class AutoLogoffTimer {

    private static final Logger logger = Logger.getLogger(AutoLogoffTimer.class);

    private static AutoLogoffTimer instance = null;

    private Timer timer = null;

    /**
     * Guard that stops later ticks from firing time-up again until the time-up handler has run and
     * cleared it.
     */
    private boolean isProcessing = false;

    private AutoLogoffTimer() {
        timer = new Timer(new TimerProcess() {
            @Override
            public void process(int time) {
                if (time % 5 == 0) {// print log every 5 seconds
                    logger.debug("auto logoff timer:" + time);
                }
                // Example: a setting of 10 gives a limit of 600. The first tick with time at or
                // above 600 fires time-up, and later ticks return early on the guard.
                if (time >= Model.getInstance().getSYS().getTimerInfo().getAutoLogOffTimer() * 60) {
                    if (isProcessing) {
                        return;
                    }
                    isProcessing = true;
                    TimerKit.fireAutoLogoffTimerTimeUpListener(this);
                }
            }
        });

        // start AutoLogoff Timer
        TimerKit.addAutoLogoffTimerStartListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent e) {
                // A setting of 0 disables auto logoff. Otherwise the timer starts only when
                // isUserLogonLevelKO holds, so a start event at any other logon level is ignored.
                if (Model.getInstance().getSYS().getTimerInfo().getAutoLogOffTimer() == 0) {
                    return;
                }

                if (UserLogonLevelModel.isUserLogonLevelKO()) {
                    logger.debug("auto logoff timer started");
                    timer.start();
                }
            }
        });

        // stop AutoLogoff Timer
        TimerKit.addAutoLogoffTimerStopListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent e) {
                logger.debug("auto logoff timer stopped");
                timer.stop();
            }
        });

        // reset AutoLogoff Timer
        TimerKit.addAutoLogoffTimerResetListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent e) {
                timer.reset();
            }
        });

        TimerKit.addAutoLogoffTimerTimeUpListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                // Stopping and clearing the guard come before the setting check. A run therefore
                // ends even if the setting was changed to 0 after the timer started, but no logout
                // follows.
                timer.stop();
                isProcessing = false;
                if (Model.getInstance().getSYS().getTimerInfo().getAutoLogOffTimer() == 0) {
                    return;
                }
                logger.debug("auto logoff");
                UserLogonLevelManager.getInstance().logout();
            }
        });

        // reset Timer: for each User Input
        UserInputManager.getInstance().addUserInputListener(new UserInputListener() {
            @Override
            public void userInputOccurred() {
                timer.reset();
            }
        });

        // start Timer: for UserLogon Level change
        UserLogonLevelModel.addUserLogonLevelChangeListener(new IViewListener() {

            @Override
            public void viewEventFired(ViewEvent event) {
                // Routes the level change through the TimerKit start and stop events instead of
                // touching the timer directly, so the start handler's checks on the setting and
                // the level still apply.
                if (UserLogonLevelModel.isUserLogonLevelKO()) {
                    TimerKit.fireAutoLogoffTimerStartListener(this);
                } else {
                    TimerKit.fireAutoLogoffTimerStopListener(this);
                }
            }
        });

        // reset Timer: when the UI state becomes CONNECTING
        UIStatusKit.getInstance().addViewStateChangeListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (UIStatusKit.getInstance().getUIState() == ModelState.CONNECTING) {
                    timer.reset();
                }
            }
        });

    }

    public static AutoLogoffTimer getInstance() {
        if (instance == null) {
            instance = new AutoLogoffTimer();
        }

        return instance;
    }

    public Timer getTimer() {
        return timer;
    }

    public void stop() {
        timer.stop();
        logger.debug("auto logoff timer stopped");
    }

    /**
     * Direct-call counterpart of the start event handler, with the same two checks.
     */
    public void start() {
        if (Model.getInstance().getSYS().getTimerInfo().getAutoLogOffTimer() == 0) {
            return;
        }

        if (UserLogonLevelModel.isUserLogonLevelKO()) {
            logger.debug("auto logoff timer started");
            timer.start();
        }
    }
}

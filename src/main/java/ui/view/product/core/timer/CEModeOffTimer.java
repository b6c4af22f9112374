/*
 * Logs a CE-level user out after a stretch without activity. A one-second Timer counts ticks. User
 * input, a reset event or the UI entering CONNECTING sets the count back to zero, and logon-level
 * changes start or stop the timer through TimerKit events. When the count reaches the configured
 * auto-log-off value times 60, a time-up event stops the timer and calls logout.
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

public class CEModeOffTimer {

	static private final Logger logger = Logger.getLogger(CEModeOffTimer.class);

	static private CEModeOffTimer instance = null;

	private Timer timer = null;

	private boolean isProcessing = false;

	/**
	 * All listeners are registered here, so no event drives the timer until getInstance first
	 * builds the instance.
	 */
	private CEModeOffTimer() {

		timer = new Timer(new TimerProcess() {
			public void process(int time) {
				if (time % 5 == 0 && UserLogonLevelModel.isUserLogonLevelCE()) {
					logger.debug("CE Mode Off timer:" + time);
				}
				// The threshold in ticks is the configured value times 60: a setting of 10 fires
				// at tick 600, about ten minutes at one tick per second.
				if (time >= Model.getInstance().getSYS().getTimerInfo().getCEModeAutoLogOffTimer() * 60) {
					// Ticks keep arriving past the threshold until the timer stops, so this flag
					// stops the time-up event from firing on every one of them.
					if (isProcessing) {
						return;
					}
					isProcessing = true;

					TimerKit.fireCEModeOffTimerTimeUpListener(this);
				}
			}
		});

		TimerKit.addCEModeOffTimerStartListener(new IViewListener() {
			public void viewEventFired(ViewEvent e) {
				if (UserLogonLevelModel.isUserLogonLevelCE()) {
					logger.debug("CE Mode Off timer started");
					timer.start();
				}
			}
		});

		TimerKit.addCEModeOffTimerStopListener(new IViewListener() {
			public void viewEventFired(ViewEvent e) {
				logger.debug("CE Mode Off timer stopped");
				timer.stop();
			}
		});

		TimerKit.addCEModeOffTimerResetListener(new IViewListener() {
			public void viewEventFired(ViewEvent e) {
				timer.reset();
			}
		});

		TimerKit.addCEModeOffTimerTimeUpListener(new IViewListener() {
			public void viewEventFired(ViewEvent event) {
				timer.stop();
				// Cleared so that a later CE session can reach time-up again.
				isProcessing = false;

				logger.debug("CE Log Out");
				UserLogonLevelManager.getInstance().logout();
			}
		});

		UserInputManager.getInstance().addUserInputListener(new UserInputListener() {
			public void userInputOccurred() {
				timer.reset();
			}
		});

		// Entering CE level starts counting from zero and leaving it stops the timer, both routed
		// through TimerKit so the start and stop listeners above do the work.
		UserLogonLevelModel.addUserLogonLevelChangeListener(new IViewListener() {
			public void viewEventFired(ViewEvent event) {
				if (UserLogonLevelModel.isUserLogonLevelCE()) {
					TimerKit.fireCEModeOffTimerStartListener(this);
				} else {
					TimerKit.fireCEModeOffTimerStopListener(this);
				}
			}
		});

		UIStatusKit.getInstance().addViewStateChangeListener(new IViewListener() {
			public void viewEventFired(ViewEvent event) {
				if (UIStatusKit.getInstance().getUIState() == ModelState.CONNECTING) {
					timer.reset();
				}
			}
		});
	}

	/**
	 * Builds the instance lazily on the first call and returns the same one afterwards.
	 */
	static public CEModeOffTimer getInstance() {
		if (instance == null) {
			instance = new CEModeOffTimer();
		}
		return instance;
	}

	public Timer getTimer() {
		return timer;
	}

	public void stop() {
		timer.stop();
		logger.debug("CE Mode Off timer stopped");
	}

	public void start() {
		if (UserLogonLevelModel.isUserLogonLevelCE()) {
			logger.debug("CE Mode Off timer started");
			timer.start();
		}
	}

}

/*
 * Receives engine (IOT) state callbacks. Many of them only write a debug line, and the drum
 * damage, fuser belt refresh, pause and perfect binder callbacks have empty bodies. Two callbacks
 * reach the view layer. An interlock open or close resets the auto-logoff, CE-mode-off and sleep
 * timers through TimerKit. An IOT state change fires the KO tools entry and logon entry change
 * events through KOToolsKit. No state is kept between calls.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.IOT;
import ui.model.IOTStateListener;
import ui.view.product.core.translationlayer.kotools.KOToolsKit;
import ui.view.product.core.translationlayer.timer.TimerKit;

public final class IOTStateListenerImpl implements IOTStateListener {

    private static final Log logger = LogFactory.getLog(IOTStateListenerImpl.class);

    public void ccUnitLifeChanged(IOT.EngineNo engineNo, int life) {
        logger.debug("ccUnitLifeChanged fired. EngineNo:" + engineNo + ",Life:" + life);
    }

    public void ccUnitStateChanged(IOT.EngineNo engineNo, IOT.CCUnitState ccUnitState) {
        logger.debug("ccUnitStateChanged fired. EngineNo:" + engineNo + ",State:" + ccUnitState);
    }

    public void drumCRUMStateChanged(IOT.EngineNo engineNo, IOT.CRUMState crumState) {
        logger.debug("drumCRUMStateChanged fired. EngineNo:" + engineNo + ", State:" + crumState);
    }

    public void drumCartridgeStateChanged(IOT.EngineNo engineNo, IOT.CartridgeState cartridgeState) {
        logger.debug("drumCartridgeStateChanged fired. EngineNo:" + engineNo + ", State:"
                + cartridgeState);
    }

    /**
     * Drum damage state changes are ignored entirely, and nothing is logged.
     */
    public void drumDamageStateChanged(IOT.DrumDamageState drumDamageState) {
    }

    public void drumLifeChanged(IOT.EngineNo engineNo, int life) {
        logger.debug("drumLifeChanged fired. EngineNo:" + engineNo + ", Life:" + life);
    }

    public void drumStateChanged(IOT.EngineNo engineNo, IOT.DrumState drumState) {
        logger.debug("drumStateChanged fired. EngineNo:" + engineNo + ", State:" + drumState);
    }

    /**
     * Only the fact that the event fired is logged; the warm-up time value is not written out.
     */
    public void fuserWarmUpTimeChanged(int warmUpTime) {
        logger.debug("fuserWarmUpTimeChanged fired.");
    }

    /**
     * As with warm-up time, the web state value itself is not logged.
     */
    public void fuserWebState(IOT.FuserWebState fuserWebState) {
        logger.debug("fuserWebState fired.");
    }

    public void ibtBeltStateChanged(IOT.IBTBeltState state) {
        logger.debug("ibtBeltStateChanged fired [" + state + "]");
    }

    /**
     * Toner bottles are identified by a plain int rather than by an EngineNo.
     */
    public void tonerBottleStateChanged(int bottleNo, IOT.TonerBottleState state) {
        logger.debug("tonerBottleStateChanged fired. BottleNo:" + bottleNo + ", State:" + state);
    }

    public void tonerCartridgeStateChanged(IOT.EngineNo engineNo, IOT.CartridgeState cartridgeState) {
        logger.debug("tonerCartridgeStateChanged fired. EngineNo:" + engineNo + ", State:"
                + cartridgeState);
    }

    public void tonerCrumStateChanged(IOT.EngineNo engineNo, IOT.CRUMState crumState) {
        logger.debug("tonerCrumStateChanged fired. EngineNo:" + engineNo + ", State:" + crumState);
    }

    public void tonerLifeChanged(IOT.EngineNo engineNo, IOT.TonerLife tonerLife) {
        logger.debug("tonerLifeChanged fired. EngineNo:" + engineNo + ",Life:" + tonerLife);
    }

    public void tonerStateChanged(IOT.EngineNo engineNo, IOT.TonerState tonerState) {
        logger.debug("tonerStateChanged fired. EngineNo:" + engineNo + ",State:" + tonerState);
    }

    /**
     * An interlock opening or closing restarts the three inactivity timers. Each TimerKit call
     * passes this listener as the event source.
     */
    public void interlockOpenClose() {
        logger.debug("Interlock Open Close");
        TimerKit.fireAutoLogoffTimerResetListener(this);
        TimerKit.fireCEModeOffTimerResetListener(this);        
        TimerKit.fireSleepTimerResetListener(this);
    }

	/**
	 * Reads indexes 0 through 5 with no length check, so results must be non-null and hold at
	 * least six entries. For example, a four-entry array throws ArrayIndexOutOfBoundsException
	 * while the message is being built, before anything is logged.
	 */
	public void ccCleaningEnded(IOT.ChargeCorotronCleaningResult[] results) {
		logger.debug("ccCleaningEnded fired. EngineNo1:" + results[0] + ",EngineNo2:" + results[1]
				+ ",EngineNo3:" + results[2] + ",EngineNo4:" + results[3]+ ",EngineNo5:" + results[4]
						+ ",EngineNo6:" + results[5]);
	}

	public void ccCleaningStateChanged(IOT.EngineNo engineNo,
			IOT.ChargeCorotronCleaningState state) {
		logger.debug("ccCleaningStateChanged fired. EngineNo:" + engineNo + ",State:" + state);
	}

	public void waitingForCCReset() {
		logger.debug("waitingForCCReset fired.");
	}

	/**
	 * Fuser belt refresh results, state changes and time changes are all ignored.
	 */
	public void fuserBeltRefreshEnded(IOT.FuserBeltRefreshResult result) {
	}

	public void fuserBeltRefreshStateChanged(IOT.FuserBeltRefreshState state) {
	}

	/**
	 * Every IOT state change fires both KOToolsKit events, whatever the new state is. The state
	 * value is used only in the log line.
	 */
	public void iotStateChanged(IOT.IOTState state) {
		logger.debug("IOT State Changed");
		logger.debug("IOT State=" + state);
		KOToolsKit.fireCanKOToolsEntryChangeEvent(this);
		KOToolsKit.fireCanLogonEntryChangeEvent(this);
	}

	public void purgedSheetDelivered() {
		logger.debug("purgedSheetDelivered fired.");
		
	}

	public void fuserBeltRefreshTimeChanged(int time) {

	}

	/**
	 * Pause state changes are ignored. The perfect binder callbacks from here to the end of the
	 * class also have empty bodies.
	 */
	public void pauseStateChanged(IOT.PauseState state) {
		
	}

	public void perfectBinderInputModeChanged(
			IOT.PerfectBinderInputMode perfectBinderInputMode) {
		
	}

	@Override
	public void perfectBinderEjecting(boolean ejecting) {
		
	}

	@Override
	public void perfectBinderWarmUpTimeChanged(int warmUpTime) {
		
	}

	@Override
	public void perfectBinderBookStackFull(boolean bookStackFull) {
		
	}

	@Override
	public void perfectBinderDustBoxFull(boolean dustBoxFull) {
		
	}

	@Override
	public void perfectBinderBookStackOpen(boolean bookStackOpen) {
		
	}
}

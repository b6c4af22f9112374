/*
 * Callbacks for engine state, registered through IOT.addIOTStateListener and called once for each
 * listener in registration order. An implementer must provide every method, including those it
 * ignores, since the interface has no defaults. Several parameter types are IOT classes that
 * declare no fields.
 */
package ui.model;

/**
 * Told of the print engine's state changes reported by the printer, on the printer link's thread.
 */
public interface IOTStateListener {
    void ccCleaningEnded(IOT.ChargeCorotronCleaningResult[] arg0);
    void ccCleaningStateChanged(IOT.EngineNo arg0, IOT.ChargeCorotronCleaningState arg1);
    void ccUnitLifeChanged(IOT.EngineNo arg0, int arg1);
    void ccUnitStateChanged(IOT.EngineNo arg0, IOT.CCUnitState arg1);
    void drumCRUMStateChanged(IOT.EngineNo arg0, IOT.CRUMState arg1);
    void drumCartridgeStateChanged(IOT.EngineNo arg0, IOT.CartridgeState arg1);
    void drumDamageStateChanged(IOT.DrumDamageState arg0);
    void drumLifeChanged(IOT.EngineNo arg0, int arg1);
    void drumStateChanged(IOT.EngineNo arg0, IOT.DrumState arg1);
    void fuserBeltRefreshEnded(IOT.FuserBeltRefreshResult arg0);
    void fuserBeltRefreshStateChanged(IOT.FuserBeltRefreshState arg0);
    void fuserBeltRefreshTimeChanged(int arg0);
    void fuserWarmUpTimeChanged(int arg0);
    void fuserWebState(IOT.FuserWebState arg0);
    void ibtBeltStateChanged(IOT.IBTBeltState arg0);
    /**
     * Called for every INTERLOCK message, on open and on close alike, so it carries no direction;
     * the iotStateChanged call that follows tells which.
     */
    void interlockOpenClose();
    /**
     * INTERLOCK_OPEN after an open interlock, READY after any other INTERLOCK value.
     */
    void iotStateChanged(IOT.IOTState arg0);
    /**
     * Called by IOT.pauseChanged: PAUSED when the printer reports a pause, RUNNING otherwise.
     */
    void pauseStateChanged(IOT.PauseState arg0);
    void perfectBinderBookStackFull(boolean arg0);
    void perfectBinderBookStackOpen(boolean arg0);
    void perfectBinderDustBoxFull(boolean arg0);
    void perfectBinderEjecting(boolean arg0);
    void perfectBinderInputModeChanged(IOT.PerfectBinderInputMode arg0);
    void perfectBinderWarmUpTimeChanged(int arg0);
    void purgedSheetDelivered();
    void tonerBottleStateChanged(int arg0, IOT.TonerBottleState arg1);
    void tonerCartridgeStateChanged(IOT.EngineNo arg0, IOT.CartridgeState arg1);
    void tonerCrumStateChanged(IOT.EngineNo arg0, IOT.CRUMState arg1);
    void tonerLifeChanged(IOT.EngineNo arg0, IOT.TonerLife arg1);
    void tonerStateChanged(IOT.EngineNo arg0, IOT.TonerState arg1);
    void waitingForCCReset();
}

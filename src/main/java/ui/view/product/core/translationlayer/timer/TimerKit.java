package ui.view.product.core.translationlayer.timer;

import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;

/**
 * Facade to provided functions regarding timers outside System settings.
 *
 */
public class TimerKit {
    /** multicaster for Sleep Timer start. */
    private static final EventMultiCaster<IViewListener> sleepTimerStartCaster
                        = new EventMultiCaster<IViewListener>();
    /** multicaster for Sleep Timer stop. */
    private static final EventMultiCaster<IViewListener> sleepTimerStopCaster
                        = new EventMultiCaster<IViewListener>();
    /** multicaster for Sleep Timer reset. */
    private static final EventMultiCaster<IViewListener> sleepTimerResetCaster
                        = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Logoff Timer start. */
    private static final EventMultiCaster<IViewListener>
        autoLogoffTimerStartCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Logoff Timer stop. */
    private static final EventMultiCaster<IViewListener>
        autoLogoffTimerStopCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Logoff Timer reset. */
    private static final EventMultiCaster<IViewListener>
        autoLogoffTimerResetCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Logoff Timer Time up notify. */
    private static final EventMultiCaster<IViewListener>
        autoLogoffTimerTimeUpCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for CE DropIn Mode Off Timer start. */
    private static final EventMultiCaster<IViewListener>
        ceModeOffTimerStartCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for CE DropIn Mode Off Timer stop. */
    private static final EventMultiCaster<IViewListener>
        ceModeOffTimerStopCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for CE DropIn Mode Off Timer reset. */
    private static final EventMultiCaster<IViewListener>
        ceModeOffTimerResetCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for CE DropIn Mode Off Timer Time up notify. */
    private static final EventMultiCaster<IViewListener>
        ceModeOffTimerTimeUpCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Close Tray Timer start. */
    private static final EventMultiCaster<IViewListener>
        autoCloseTrayTimerStartCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Close Tray Timer stop. */
    private static final EventMultiCaster<IViewListener>
        autoCloseTrayTimerStopCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Close Tray Timer reset. */
    private static final EventMultiCaster<IViewListener>
        autoCloseTrayTimerResetCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Close Tray Timer Time up notify. */
    private static final EventMultiCaster<IViewListener>
        autoCloseTrayTimerTimeUpCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Pause Timer start. */
    private static final EventMultiCaster<IViewListener>
        autoPauseTimerStartCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Pause Timer stop. */
    private static final EventMultiCaster<IViewListener>
        autoPauseTimerStopCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Pause Timer reset. */
    private static final EventMultiCaster<IViewListener>
        autoPauseTimerResetCaster = new EventMultiCaster<IViewListener>();
    /** multicaster for Auto Pause Timer Time up notify. */
    private static final EventMultiCaster<IViewListener>
        autoPauseTimerTimeUpCaster = new EventMultiCaster<IViewListener>();

    /**
     * Add listener for Sleep Timer start.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addSleepTimerStartListener(final IViewListener listener) {
        // Sleep Timer start has its own static caster, so these listeners receive only start
        // events and not stop or reset events.
        sleepTimerStartCaster.addListener(listener);
    }

    /**
     * Fire Sleep Timer start.<br>
     * @param source the source of Sleep Timer start
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireSleepTimerStartListener(final Object source) {
         // Each fire sends a plain ViewEvent that carries only the source. Listeners get no timer
         // value and must query any state themselves.
         sleepTimerStartCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Sleep Timer start.<br>
     * @param listener the Listener
     */
    public static void removeSleepTimerStartListener(
            final IViewListener listener) {
        sleepTimerStartCaster.removeListener(listener);
    }

    /**
     * Clear for Sleep Timer start.
     */
    public static void clearSleepTimerStartListener() {
        // Clearing is process wide, because the caster is static and shared by every caller of
        // this kit.
        sleepTimerStartCaster.clearListener();
    }

    /**
     * Add listener for Sleep Timer stop.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addSleepTimerStopListener(final IViewListener listener) {
        // Stop listeners are kept apart from start listeners. A view that tracks both must
        // register on both casters.
        sleepTimerStopCaster.addListener(listener);
    }

    /**
     * Fire Sleep Timer stop.<br>
     * @param source the source of Sleep Timer stop
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireSleepTimerStopListener(final Object source) {
         // The event type is the same ViewEvent as for start, so a listener shared between casters
         // cannot tell them apart from the event alone.
         sleepTimerStopCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Sleep Timer stop.<br>
     * @param listener the Listener
     */
    public static void removeSleepTimerStopListener(
            final IViewListener listener) {
        sleepTimerStopCaster.removeListener(listener);
    }

    /**
     * Clear for Sleep Timer stop.
     */
    public static void clearSleepTimerStopListener() {
        sleepTimerStopCaster.clearListener();
    }

    /**
     * Add listener for Sleep Timer reset.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addSleepTimerResetListener(
            final IViewListener listener) {
        // The Sleep Timer has no time up caster, unlike the other timers in this kit, so only
        // start, stop and reset can be observed.
        sleepTimerResetCaster.addListener(listener);
    }

    /**
     * Fire Sleep Timer reset.<br>
     * @param source the source of Sleep Timer reset
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireSleepTimerResetListener(final Object source) {
         // The event carries the caller's source unchanged. Any duration after the reset is not
         // part of the event.
         sleepTimerResetCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Sleep Timer reset.<br>
     * @param listener the Listener
     */
    public static void removeSleepTimerResetListener(
            final IViewListener listener) {
        sleepTimerResetCaster.removeListener(listener);
    }

    /**
     * Clear for Sleep Timer reset.
     */
    public static void clearSleepTimerResetListener() {
        // This removes every reset listener at once, whoever added it.
        sleepTimerResetCaster.clearListener();
    }

    /**
     * Add listener for Auto Logoff Timer start.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoLogoffTimerStartListener(
            final IViewListener listener) {
        // Auto Logoff has four separate casters: start, stop, reset and time up. Each needs its
        // own registration.
        autoLogoffTimerStartCaster.addListener(listener);
    }

    /**
     * Fire Auto Logoff Timer start.<br>
     * @param source the source of Auto Logoff Timer start
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoLogoffTimerStartListener(final Object source) {
         // Start is announced with a source only. No logoff delay travels with the event.
         autoLogoffTimerStartCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Logoff Timer start.<br>
     * @param listener the Listener
     */
    public static void removeAutoLogoffTimerStartListener(
            final IViewListener listener) {
        autoLogoffTimerStartCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Logoff Timer start.
     */
    public static void clearAutoLogoffTimerStartListener() {
        // Clearing start listeners leaves the stop, reset and time up listeners of this timer
        // registered.
        autoLogoffTimerStartCaster.clearListener();
    }

    /**
     * Add listener for Auto Logoff Timer stop.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoLogoffTimerStopListener(
            final IViewListener listener) {
        autoLogoffTimerStopCaster.addListener(listener);
    }

    /**
     * Fire Auto Logoff Timer stop.<br>
     * @param source the source of Auto Logoff Timer stop
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoLogoffTimerStopListener(final Object source) {
         // Stop is a separate notification from time up. Listeners that react to a logoff should
         // not rely on this one.
         autoLogoffTimerStopCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Logoff Timer stop.<br>
     * @param listener the Listener
     */
    public static void removeAutoLogoffTimerStopListener(
            final IViewListener listener) {
        autoLogoffTimerStopCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Logoff Timer stop.
     */
    public static void clearAutoLogoffTimerStopListener() {
        autoLogoffTimerStopCaster.clearListener();
    }

    /**
     * Add listener for Auto Logoff Timer reset.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoLogoffTimerResetListener(
            final IViewListener listener) {
        autoLogoffTimerResetCaster.addListener(listener);
    }

    /**
     * Fire Auto Logoff Timer reset.<br>
     * @param source the source of Auto Logoff Timer reset
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoLogoffTimerResetListener(final Object source) {
         // Reset is its own event and is not sent through the start caster, so start listeners
         // never see it.
         autoLogoffTimerResetCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Logoff Timer reset.<br>
     * @param listener the Listener
     */
    public static void removeAutoLogoffTimerResetListener(
            final IViewListener listener) {
        autoLogoffTimerResetCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Logoff Timer reset.
     */
    public static void clearAutoLogoffTimerResetListener() {
        autoLogoffTimerResetCaster.clearListener();
    }

    /**
     * Add listener for Auto Logoff Timer Time up notify.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoLogoffTimerTimeUpListener(
            final IViewListener listener) {
        // Time up has its own caster apart from stop, so expiry can be told apart from a manual
        // stop.
        autoLogoffTimerTimeUpCaster.addListener(listener);
    }

    /**
     * Fire Auto Logoff Timer Time up notify.<br>
     * @param source the source of Auto Logoff Timer Time up notify
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoLogoffTimerTimeUpListener(final Object source) {
         // A new ViewEvent is created on each call, so listeners never share a mutable event
         // object.
         autoLogoffTimerTimeUpCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Logoff Timer Time up notify.<br>
     * @param listener the Listener
     */
    public static void removeAutoLogoffTimerTimeUpListener(
            final IViewListener listener) {
        autoLogoffTimerTimeUpCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Logoff Timer Time up notify.
     */
    public static void clearAutoLogoffTimerTimeUpListener() {
        // Clearing here only stops time up delivery. The other three Auto Logoff casters keep
        // their listeners.
        autoLogoffTimerTimeUpCaster.clearListener();
    }

    /**
     * Add listener for CE DropIn Mode Off Timer start.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addCEModeOffTimerStartListener(
            final IViewListener listener) {
        // The CE DropIn Mode Off timer follows the same four caster pattern as Auto Logoff, with
        // one static caster for each transition.
        ceModeOffTimerStartCaster.addListener(listener);
    }

    /**
     * Fire CE DropIn Mode Off Timer start.<br>
     * @param source the source of CE DropIn Mode Off Timer start
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireCEModeOffTimerStartListener(final Object source) {
         // The event carries only the source. The mode state has to be read from elsewhere.
         ceModeOffTimerStartCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for CE DropIn Mode Off Timer start.<br>
     * @param listener the Listener
     */
    public static void removeCEModeOffTimerStartListener(
            final IViewListener listener) {
        ceModeOffTimerStartCaster.removeListener(listener);
    }

    /**
     * Clear for CE DropIn Mode Off Timer start.
     */
    public static void clearCEModeOffTimerStartListener() {
        // Clearing is process wide, like every clear method in this kit.
        ceModeOffTimerStartCaster.clearListener();
    }

    /**
     * Add listener for CE DropIn Mode Off Timer stop.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addCEModeOffTimerStopListener(
            final IViewListener listener) {
        ceModeOffTimerStopCaster.addListener(listener);
    }

    /**
     * Fire CE DropIn Mode Off Timer stop.<br>
     * @param source the source of CE DropIn Mode Off Timer stop
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireCEModeOffTimerStopListener(final Object source) {
         // Stop and time up are sent on different casters, so a manual stop is not reported as an
         // expiry.
         ceModeOffTimerStopCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for CE DropIn Mode Off Timer stop.<br>
     * @param listener the Listener
     */
    public static void removeCEModeOffTimerStopListener(
            final IViewListener listener) {
        ceModeOffTimerStopCaster.removeListener(listener);
    }

    /**
     * Clear for CE DropIn Mode Off Timer stop.
     */
    public static void clearCEModeOffTimerStopListener() {
        ceModeOffTimerStopCaster.clearListener();
    }

    /**
     * Add listener for CE DropIn Mode Off Timer reset.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addCEModeOffTimerResetListener(
            final IViewListener listener) {
        ceModeOffTimerResetCaster.addListener(listener);
    }

    /**
     * Fire CE DropIn Mode Off Timer reset.<br>
     * @param source the source of CE DropIn Mode Off Timer reset
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireCEModeOffTimerResetListener(final Object source) {
         // Reset listeners are kept apart from start listeners even though both mean the timer is
         // running again.
         ceModeOffTimerResetCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for CE DropIn Mode Off Timer reset.<br>
     * @param listener the Listener
     */
    public static void removeCEModeOffTimerResetListener(
            final IViewListener listener) {
        ceModeOffTimerResetCaster.removeListener(listener);
    }

    /**
     * Clear for CE DropIn Mode Off Timer reset.
     */
    public static void clearCEModeOffTimerResetListener() {
        ceModeOffTimerResetCaster.clearListener();
    }

    /**
     * Add listener for CE DropIn Mode Off Timer Time up notify.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addCEModeOffTimerTimeUpListener(
            final IViewListener listener) {
        // The time up listeners for this timer are independent of the Auto Logoff time up
        // listeners.
        ceModeOffTimerTimeUpCaster.addListener(listener);
    }

    /**
     * Fire CE DropIn Mode Off Timer Time up notify.<br>
     * @param source the source of CE DropIn Mode Off Timer Time up notify
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireCEModeOffTimerTimeUpListener(final Object source) {
         ceModeOffTimerTimeUpCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for CE DropIn Mode Off Timer Time up notify.<br>
     * @param listener the Listener
     */
    public static void removeCEModeOffTimerTimeUpListener(
            final IViewListener listener) {
        ceModeOffTimerTimeUpCaster.removeListener(listener);
    }

    /**
     * Clear for CE DropIn Mode Off Timer Time up notify.
     */
    public static void clearCEModeOffTimerTimeUpListener() {
        // This drops every CE DropIn Mode Off time up listener, including those added by other
        // callers.
        ceModeOffTimerTimeUpCaster.clearListener();
    }

    /**
     * Add listener for Auto Close Tray Timer start.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoCloseTrayTimerStartListener(
            final IViewListener listener) {
        // Auto Close Tray uses its own four casters, so tray listeners never receive events from
        // the other timers.
        autoCloseTrayTimerStartCaster.addListener(listener);
    }

    /**
     * Fire Auto Close Tray Timer start.<br>
     * @param source the source of Auto Close Tray Timer start
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoCloseTrayTimerStartListener(
            final Object source) {
         // Start delivers a ViewEvent with the caller's source. No timeout value is included.
         autoCloseTrayTimerStartCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Close Tray Timer start.<br>
     * @param listener the Listener
     */
    public static void removeAutoCloseTrayTimerStartListener(
            final IViewListener listener) {
        autoCloseTrayTimerStartCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Close Tray Timer start.
     */
    public static void clearAutoCloseTrayTimerStartListener() {
        autoCloseTrayTimerStartCaster.clearListener();
    }

    /**
     * Add listener for Auto Close Tray Timer stop.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoCloseTrayTimerStopListener(
            final IViewListener listener) {
        autoCloseTrayTimerStopCaster.addListener(listener);
    }

    /**
     * Fire Auto Close Tray Timer stop.<br>
     * @param source the source of Auto Close Tray Timer stop
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoCloseTrayTimerStopListener(
            final Object source) {
         // Stop notification is separate from time up, so listeners can tell a cancelled close
         // from an expired one.
         autoCloseTrayTimerStopCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Close Tray Timer stop.<br>
     * @param listener the Listener
     */
    public static void removeAutoCloseTrayTimerStopListener(
            final IViewListener listener) {
        autoCloseTrayTimerStopCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Close Tray Timer stop.
     */
    public static void clearAutoCloseTrayTimerStopListener() {
        autoCloseTrayTimerStopCaster.clearListener();
    }

    /**
     * Add listener for Auto Close Tray Timer reset.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoCloseTrayTimerResetListener(
            final IViewListener listener) {
        autoCloseTrayTimerResetCaster.addListener(listener);
    }

    /**
     * Fire Auto Close Tray Timer reset.<br>
     * @param source the source of Auto Close Tray Timer reset
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoCloseTrayTimerResetListener(
            final Object source) {
         // Reset fires on its own caster, so listeners that need restarts must register here as
         // well as on start.
         autoCloseTrayTimerResetCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Close Tray Timer reset.<br>
     * @param listener the Listener
     */
    public static void removeAutoCloseTrayTimerResetListener(
            final IViewListener listener) {
        autoCloseTrayTimerResetCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Close Tray Timer reset.
     */
    public static void clearAutoCloseTrayTimerResetListener() {
        autoCloseTrayTimerResetCaster.clearListener();
    }

    /**
     * Add listener for Auto Close Tray Timer Time up notify.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoCloseTrayTimerTimeUpListener(
            final IViewListener listener) {
        autoCloseTrayTimerTimeUpCaster.addListener(listener);
    }

    /**
     * Fire Auto Close Tray Timer Time up notify.<br>
     * @param source the source of Auto Close Tray Timer Time up notify
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoCloseTrayTimerTimeUpListener(
            final Object source) {
         // Time up is the only Auto Close Tray event that marks expiry. Any tray action on expiry
         // depends on listeners registered here.
         autoCloseTrayTimerTimeUpCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Close Tray Timer Time up notify.<br>
     * @param listener the Listener
     */
    public static void removeAutoCloseTrayTimerTimeUpListener(
            final IViewListener listener) {
        autoCloseTrayTimerTimeUpCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Close Tray Timer Time up notify.
     */
    public static void clearAutoCloseTrayTimerTimeUpListener() {
        // After this clear, time up events for the tray timer reach no one until a listener is
        // added again.
        autoCloseTrayTimerTimeUpCaster.clearListener();
    }

    /**
     * Add listener for Auto Pause Timer start.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoPauseTimerStartListener(
            final IViewListener listener) {
        // Auto Pause has the same four static casters. Registrations here are independent of every
        // other timer.
        autoPauseTimerStartCaster.addListener(listener);
    }

    /**
     * Fire Auto Pause Timer start.<br>
     * @param source the source of Auto Pause Timer start
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoPauseTimerStartListener(final Object source) {
         // Start is sent with only a source, matching the other timers in this kit.
         autoPauseTimerStartCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Pause Timer start.<br>
     * @param listener the Listener
     */
    public static void removeAutoPauseTimerStartListener(
            final IViewListener listener) {
        autoPauseTimerStartCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Pause Timer start.
     */
    public static void clearAutoPauseTimerStartListener() {
        autoPauseTimerStartCaster.clearListener();
    }

    /**
     * Add listener for Auto Pause Timer stop.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoPauseTimerStopListener(
            final IViewListener listener) {
        autoPauseTimerStopCaster.addListener(listener);
    }

    /**
     * Fire Auto Pause Timer stop.<br>
     * @param source the source of Auto Pause Timer stop
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoPauseTimerStopListener(final Object source) {
         // Stop listeners are not told about expiry. That goes through the time up caster instead.
         autoPauseTimerStopCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Pause Timer stop.<br>
     * @param listener the Listener
     */
    public static void removeAutoPauseTimerStopListener(
            final IViewListener listener) {
        autoPauseTimerStopCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Pause Timer stop.
     */
    public static void clearAutoPauseTimerStopListener() {
        autoPauseTimerStopCaster.clearListener();
    }

    /**
     * Add listener for Auto Pause Timer reset.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoPauseTimerResetListener(
            final IViewListener listener) {
        autoPauseTimerResetCaster.addListener(listener);
    }

    /**
     * Fire Auto Pause Timer reset.<br>
     * @param source the source of Auto Pause Timer reset
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoPauseTimerResetListener(final Object source) {
         // Reset is a separate event from start, so a listener on start alone misses restarts.
         autoPauseTimerResetCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Pause Timer reset.<br>
     * @param listener the Listener
     */
    public static void removeAutoPauseTimerResetListener(
            final IViewListener listener) {
        autoPauseTimerResetCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Pause Timer reset.
     */
    public static void clearAutoPauseTimerResetListener() {
        autoPauseTimerResetCaster.clearListener();
    }

    /**
     * Add listener for Auto Pause Timer Time up notify.<br>
     * @param listener Listener
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void addAutoPauseTimerTimeUpListener(
            final IViewListener listener) {
        autoPauseTimerTimeUpCaster.addListener(listener);
    }

    /**
     * Fire Auto Pause Timer Time up notify.<br>
     * @param source the source of Auto Pause Timer Time up notify
     * @see ui.view.framework.multicast.ViewEvent
     */
    public static void fireAutoPauseTimerTimeUpListener(final Object source) {
         // Time up delivery depends entirely on listeners registered through
         // addAutoPauseTimerTimeUpListener.
         autoPauseTimerTimeUpCaster.fire(new ViewEvent(source));
    }

    /**
     * Remove listener for Auto Pause Timer Time up notify.<br>
     * @param listener the Listener
     */
    public static void removeAutoPauseTimerTimeUpListener(
            final IViewListener listener) {
        autoPauseTimerTimeUpCaster.removeListener(listener);
    }

    /**
     * Clear for Auto Pause Timer Time up notify.
     */
    public static void clearAutoPauseTimerTimeUpListener() {
        // This clears only Auto Pause time up listeners, for every caller in the process.
        autoPauseTimerTimeUpCaster.clearListener();
    }
}

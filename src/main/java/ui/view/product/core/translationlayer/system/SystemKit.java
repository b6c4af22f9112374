package ui.view.product.core.translationlayer.system;

import ui.model.Connection;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;

/**
 * The Kit to provide General System functions.
 *
 */
public class SystemKit {
    /** multicaster for Port state change. */
    private static final EventMultiCaster<IViewListener> portStateChangeCaster =
            new EventMultiCaster<IViewListener>();

    /**
     * Add listener for Port state change.<br>
     * @param listener Listener
     * @see ui.view.product.core.translationlayer.system.PortStateInfo
     * @see ui.model.Connection.PortState
     */
    public static void addPortStateChangeListener(final IViewListener listener) {
        // There is one static caster for the whole process, so a listener added here stays
        // registered until it is removed or cleared.
        portStateChangeCaster.addListener(listener);
    }

    /**
     * Fire Port state change.<br>
     * @param source the source of changing
     * @param state the new state of port.
     * @see ui.model.Connection.PortState
     */
    public static void firePortStateChangeEvent(final Object source,
            final Connection.PortState state) {
         // A new PortStateInfo is built on every call, so each listener gets the state passed to
         // this call and never a shared mutable event.
         portStateChangeCaster.fire(new PortStateInfo(source, state));
    }

    /**
     * Remove listener for Port state change.<br>
     * @param listener the Listener
     */
    public static void removePortStateChangeListener(
            final IViewListener listener) {
        portStateChangeCaster.removeListener(listener);
    }

    /**
     * Clear the listeners.
     */
    public static void clearPortStateChangeListener() {
        // This drops every port state listener in the process, including those registered by other
        // views, not just the caller's own.
        portStateChangeCaster.clearListener();
    }

}

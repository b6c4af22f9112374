package ui.view.product.core.translationlayer.system;

import ui.model.Connection;
import ui.view.framework.multicast.ViewEvent;

/**
 * The Event of the Port State Change.
 * @see ui.view.product.core.translationlayer.system.SystemKit#addPortStateChangeListener(IViewListener)
 */
public class PortStateInfo extends ViewEvent {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 1L;

    /** port state. */
    private Connection.PortState state;

    /**
     * Constructor.
     *
     * @param source the source of the event
     * @param state new state of port.
     */
    public PortStateInfo(final Object source,
            final Connection.PortState state) {
        // The source is handed to ViewEvent unchanged, so listeners see whatever object the firing
        // code passed.
        super(source);
        // The state is stored as given, with no null check, so listeners must handle a null port
        // state.
        this.state = state;
    }

    /**
     * Get the new port state.
     *
     * @return the new port state.
     */
    public Connection.PortState getPortState() {
        // This returns the state captured at construction, not the live port state of the
        // Connection.
        return this.state;
    }
}

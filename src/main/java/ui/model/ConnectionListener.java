package ui.model;

/**
 * Told of the printer port's state, on the link's thread.
 */
public interface ConnectionListener {
    /**
     * Called only on a change of state, on the printer-link thread.
     */
    void portStateChanged(Connection.PortState arg0);
}

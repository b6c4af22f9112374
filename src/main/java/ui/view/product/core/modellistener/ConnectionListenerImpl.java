/*
 * Logs each port state change from the model connection, then forwards it to SystemKit as a view
 * event with this listener as its source.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Connection;
import ui.model.ConnectionListener;
import ui.view.product.core.translationlayer.system.SystemKit;

public final class ConnectionListenerImpl implements ConnectionListener {

    private static Log log = LogFactory.getLog(ConnectionListenerImpl.class);

    public void portStateChanged(Connection.PortState state) {
        log.debug("Port state changed : " + state);
        SystemKit.firePortStateChangeEvent(this, state);
    }
}

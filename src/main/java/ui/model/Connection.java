package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class Connection {
    public void addConnectionListener(ConnectionListener arg0) {
        throw new UnsupportedOperationException("core");
    }

    public static enum PortState {
        CANNOT_BIND_BY_ALREADY_IN_USE, CANNOT_REGISTRY_BY_RESOURCE_FULL, DOWN, READY;
    }
}

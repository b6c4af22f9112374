package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public interface ConnectionListener {
    void portStateChanged(Connection.PortState arg0);
}

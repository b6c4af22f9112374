package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class SystemData {
    public boolean isTraySwitcheable(Tray.TrayNo arg0) {
        throw new UnsupportedOperationException("core");
    }
}

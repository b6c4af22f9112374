package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public enum ModelState {
    CONNECTING, READY, PREREADY, INITIALIZE, SHUTDOWN;
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class OutputTray {
    public void addOutputTrayListener(OutputTrayListener arg0) {
        throw new UnsupportedOperationException("machine");
    }

    public static class OutputTrayState {
    }
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public interface OutputTrayListener {
    void distinationChanged(OutputDistination arg0);
    void distinationStateChanged(OutputDistination.DistinationState arg0);
    void dustBoxStateChanged(OutputDistination.DistinationDustBoxState arg0);
    void stateChanged(OutputTray.OutputTrayState arg0);
}

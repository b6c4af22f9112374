package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public interface ModelListener {
    void faulted(Throwable arg0);
    void initializationProgress(int arg0);
    void paused();
    void resumed();
    void started();
    void statusChanged(ModelState arg0);
    void waitingSYSCommand(boolean arg0);
}

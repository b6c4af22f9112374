package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public interface ToolsJobHandler {
    void detailsInfoStateChanged(Job.DetailsInfoState arg0);
    void finished(Job.EndFactor arg0);
    void recoverableFinished(Job.EndFactor arg0);
    void started();
}

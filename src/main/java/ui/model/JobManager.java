package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class JobManager {
    public Job getCurrentJob() {
        throw new UnsupportedOperationException("jobs");
    }
    public boolean isMadeCountVisible() {
        throw new UnsupportedOperationException("jobs");
    }
    public ToolsJob createJob(ToolsJob.Type arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public ToolsJob createJob(ToolsJob.Type arg0, Tray arg1) {
        throw new UnsupportedOperationException("jobs");
    }
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class Job {
    public Job.JobState getJobState() {
        throw new UnsupportedOperationException("jobs");
    }

    public static enum DetailsInfoState {
        AUTO_START_WAIT_BY_TRAY_WARM_UP, WAIT_FOR_CANCELLING;
    }

    public static enum EndFactor {
        COMPLETE;
    }

    public static enum JobState {
        PRINTING, PURGING, FALUTED;
    }
}

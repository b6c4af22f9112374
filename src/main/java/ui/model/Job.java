package ui.model;

/**
 * A print job on the printer: its state.
 */
public class Job {
    /**
     * Volatile because the printer link's thread sets it while others read it. A new job counts as
     * PRINTING.
     */
    volatile JobState jobState = JobState.PRINTING;

    public Job.JobState getJobState() {
        return jobState;
    }

    public static enum DetailsInfoState {
        AUTO_START_WAIT_BY_TRAY_WARM_UP, WAIT_FOR_CANCELLING, PRINTING;
    }

    /** Why a job ended: COMPLETE, cancelled, the tray ran out of paper, or the link dropped. */
    public static enum EndFactor {
        /**
         * ABORTED is set when the printer link goes down during a job.
         */
        COMPLETE, CANCELLED, NO_PAPER, ABORTED;
    }

    public static enum JobState {
        PRINTING, PURGING, FALUTED, FINISHED;
    }
}

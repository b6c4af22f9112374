package ui.model;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ui.model.framework.ModelResultException;
import ui.model.framework.NotExecutedException;
import ui.model.framework.StartConflictException;
import ui.model.framework.WrongStateException;

/**
 * A test, sample or feedback print (or an ILS measuring print) that the printer runs. Made by
 * JobManager.createJob, set up with createWriteableToolsJobInfo, started once; the handler hears
 * what the printer reports.
 */
public class ToolsJob extends Job {
    /** How long start() waits for the printer to accept or refuse the job. */
    private static final long ANSWER_SECONDS = 5;

    private final JobManager manager;
    final int id;
    private final Type type;
    /**
     * Counted down once: either by printerStarted or by printerRefused.
     */
    private final CountDownLatch answer = new CountDownLatch(1);
    private volatile ToolsJobInfo info = new ToolsJobInfo();
    private volatile ToolsJobHandler handler;
    private volatile String conflict;
    private volatile boolean started;
    private volatile boolean running;
    private volatile boolean destroyed;
    /**
     * Guarded by the synchronized hold().
     */
    private boolean holding;

    ToolsJob(JobManager manager, int id, Type type) {
        this.manager = manager;
        this.id = id;
        this.type = type;
    }

    /** Drops the job; a running one is cancelled at the printer and reports nothing more. */
    public void destroy() throws ModelResultException, WrongStateException {
        // Cleared first, so no report after destroy reaches the handler.
        handler = null;
        destroyed = true;
        // Only a job the printer has accepted is cancelled; one still waiting for the answer is
        // not.
        if (running) {
            manager.send("JOB_CANCEL " + id);
        }
        // The job's files are no longer in use by it.
        hold(false);
        manager.destroyed(this);
    }

    /** Asks the printer to stop the job; it ends with EndFactor.CANCELLED. */
    public void cancel() throws ModelResultException, NotExecutedException {
        if (!running) {
            throw new NotExecutedException("job not running: " + type);
        }
        if (!manager.send("JOB_CANCEL " + id)) {
            throw new ModelResultException("printer not connected");
        }
    }

    public WriteableToolsJobInfo createWriteableToolsJobInfo() {
        return new WriteableToolsJobInfo(this);
    }

    public ToolsJobInfo getToolsJobInfo() {
        return info;
    }

    public ToolsJob.Type getToolsJobType() {
        return type;
    }

    /**
     * Sends the job to the printer and waits until it is accepted. A refusal raises
     * StartConflictException with the printer's reason; no answer in time cancels the job at the
     * printer and raises ModelResultException.
     */
    public void start(ToolsJobHandler h) throws ModelResultException {
        if (started || destroyed) {
            throw new WrongStateException("job already started or destroyed: " + type);
        }
        // If checkStart throws, started stays false and the job can still be started.
        manager.checkStart(this);
        // Set before sending, so a failed send leaves the job neither startable nor writable.
        started = true;
        // Set before sending, so an immediate printerStarted finds the handler.
        handler = h;
        if (!manager.send("JOB_START " + id + " " + type + info.toWords())) {
            throw new ModelResultException("printer not connected");
        }
        try {
            // False on timeout. The latch is counted down by printerStarted or printerRefused.
            if (!answer.await(ANSWER_SECONDS, TimeUnit.SECONDS)) {
                handler = null;
                // given up: the printer must not print it when it answers late
                manager.send("JOB_CANCEL " + id);
                throw new ModelResultException("the printer did not answer the job start");
            }
        } catch (InterruptedException e) {
            throw new ModelResultException(e);
        }
        // The conflict is set before the countdown, so it is visible here.
        if (conflict != null) {
            handler = null;
            throw new StartConflictException(JobManager.conflict(conflict));
        }
    }

    boolean isRunning() {
        return running;
    }

    /**
     * Only these two types are ILS jobs.
     */
    boolean isILS() {
        return type == Type.ILS_ALIGNMENT || type == Type.ILS_SECOND_XFER_VOLTAGE;
    }

    void write(WriteableToolsJobInfo w) throws WrongStateException {
        if (started || destroyed) {
            throw new WrongStateException("job already started or destroyed: " + type);
        }
        ToolsJobInfo i = new ToolsJobInfo();
        // A copy, so later changes to w do not reach the job. Writing is only possible before the
        // start.
        i.copy(w);
        info = i;
    }

    /** The files the job prints with are in use by it while it runs. */
    private synchronized void hold(boolean hold) {
        // Each change is passed on only once, so setInUseByJob calls stay paired.
        if (holding != hold) {
            holding = hold;
            manager.setInUseByJob(info, hold);
        }
    }

    void printerStarted() {
        // Running and the file hold are set before the latch opens, so start() returns with both
        // in place.
        running = true;
        hold(true);
        answer.countDown();
        ToolsJobHandler h = handler;
        if (h != null) {
            h.started();
        }
    }

    void printerRefused(String conflictId) {
        conflict = conflictId;
        answer.countDown();
    }

    void printerState(Job.DetailsInfoState state) {
        // Only WAIT_FOR_CANCELLING changes jobState; other states are only passed on.
        if (state == Job.DetailsInfoState.WAIT_FOR_CANCELLING) {
            jobState = JobState.PURGING;
        }
        ToolsJobHandler h = handler;
        if (h != null) {
            h.detailsInfoStateChanged(state);
        }
    }

    void printerEnded(Job.EndFactor endFactor) {
        // An end for a job not running (never accepted, or already ended) is ignored.
        if (!running) {
            return;
        }
        running = false;
        // COMPLETE and CANCELLED finish the job; any other end factor faults it.
        jobState = endFactor == EndFactor.COMPLETE || endFactor == EndFactor.CANCELLED
                ? JobState.FINISHED : JobState.FALUTED;
        hold(false);
        manager.ended(this);
        ToolsJobHandler h = handler;
        if (h != null) {
            h.finished(endFactor);
        }
    }

    public static enum Type {
        ILS_ALIGNMENT, DFIN_BIFOLD_SINGLE_SAMPLEPRINT, DFIN_BIFOLD_MULTIPLE_SAMPLEPRINT, DFIN_BOOKLET_SAMPLEPRINT, DFIN_CFOLD_SAMPLEPRINT, DFIN_ZFOLD_SAMPLEPRINT, DFIN_ZFOLD_HALF_SHEET_SAMPLEPRINT, DFIN_BIFOLD_SINGLE_TESTPRINT, DFIN_BIFOLD_MULTIPLE_TESTPRINT, DFIN_BOOKLET_TESTPRINT, DFIN_CFOLD_TESTPRINT, DFIN_ZFOLD_TESTPRINT, DFIN_ZFOLD_HALF_SHEET_TESTPRINT, DFIN_CREASE_BIFOLD_SINGLE_TESTPRINT, DFIN_CREASE_CFOLD_TESTPRINT, DFIN_CREASE_ZFOLD_TESTPRINT, DFIN_CREASE_ZFOLD_HALF_SHEET_TESTPRINT, DFIN_CREASE_DOUBLEGATE_TESTPRINT, DFIN_CREASE_PARALLEL_TESTPRINT, DFIN_CREASE_ACCORDION_3_TESTPRINT, DFIN_CREASE_ACCORDION_4_TESTPRINT, DFIN_CREASE_ACCORDION_5_TESTPRINT, SECOND_XFER_VOLTAGE_SAMPLEPRINT, ILS_SECOND_XFER_VOLTAGE, DECURLER_DEFAULT_FEEDBACKPRINT, DECURLER_TABLE_A_FEEDBACKPRINT, DECURLER_TABLE_B_FEEDBACKPRINT, DECURLER_TABLE_C_FEEDBACKPRINT, DECURLER_TESTPRINT, ALIGNMENT_TESTPRINT, STOCK_TESTPRINT;
    }
}

package ui.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.StartConflictException;

/**
 * Makes the tools jobs (one runs at a time) and takes the printer's job and ILS messages:
 * JOB_STARTED, JOB_CONFLICT, JOB_STATE, JOB_MADE, JOB_END, JOB_CURL, ILS_ALIGNMENT, ILS_XFER.
 */
public class JobManager {
    private static final Log log = LogFactory.getLog(JobManager.class);
    private static final String[] KEYWORDS = {
        "JOB_STARTED", "JOB_CONFLICT", "JOB_STATE", "JOB_MADE", "JOB_END", "JOB_CURL", "ILS_ALIGNMENT", "ILS_XFER"
    };

    private final Connection connection;
    private final ILS ils;
    /**
     * Keyed by "TYPE SIDE", which is the job type and the side word of JOB_CURL; curlResult builds
     * the same key.
     */
    private final Map<String, AdvancedStock.DecurlerAdjustment> curls = new ConcurrentHashMap<String, AdvancedStock.DecurlerAdjustment>();
    /**
     * Volatile because received and getCurrentJob read it without the lock. It stays set after the
     * job ends until destroyed.
     */
    private volatile ToolsJob current;
    /**
     * Guarded by the lock; job ids start at 1.
     */
    private int lastId;

    JobManager() {
        // The Model must already have its connection when the JobManager is made.
        connection = Model.getInstance().getConnection();
        ils = new ILS(this);
        Connection.LineHandler handler = new Connection.LineHandler() {
            public void handle(String[] words) {
                received(words);
            }
        };
        for (String keyword : KEYWORDS) {
            connection.addLineHandler(keyword, handler);
        }
        connection.addConnectionListener(new ConnectionListener() {
            public void portStateChanged(Connection.PortState state) {
                ToolsJob job = current;
                if (state == Connection.PortState.DOWN && job != null) {
                    // A running job ends as ABORTED when the link goes down.
                    job.printerEnded(Job.EndFactor.ABORTED);
                }
            }
        });
    }

    /** The job the printer is running, or null. */
    public Job getCurrentJob() {
        ToolsJob job = current;
        // A job that has ended or not started does not count, even while it is still current.
        return job != null && job.isRunning() ? job : null;
    }

    /** The made count is shown while a job runs. */
    public boolean isMadeCountVisible() {
        return getCurrentJob() != null;
    }

    /** A new job of the type; refused while another job runs. */
    public synchronized ToolsJob createJob(ToolsJob.Type type) throws ResourceAlreadyInUseException {
        if (getCurrentJob() != null) {
            throw new ResourceAlreadyInUseException("a job is running: " + current.getToolsJobType());
        }
        current = new ToolsJob(this, ++lastId, type);
        return current;
    }

    /** A new job of the type that feeds from the tray; refused while another job runs. */
    public ToolsJob createJob(ToolsJob.Type type, Tray tray) throws ResourceAlreadyInUseException {
        ToolsJob job = createJob(type);
        // Set after the lock is released; the job is already current by then.
        job.getToolsJobInfo().trayNo = tray.getTrayNo().toJobInfoTrayNo();
        return job;
    }

    ILS getILS() {
        return ils;
    }

    /** The curl the printer measured in the last decurler feedback print of that type and side. */
    AdvancedStock.DecurlerAdjustment curlResult(ToolsJob.Type type, AdvancedStock.DecurlerAdjustmentSide side) {
        AdvancedStock.DecurlerAdjustment curl = curls.get(type + " " + side);
        // With no measurement of that type and side, NO_CURL.
        return curl != null ? curl : AdvancedStock.DecurlerAdjustment.NO_CURL;
    }

    /** Sends a line to the printer; false when the link is down. */
    boolean send(String line) {
        // The link can still drop between this check and the send.
        if (!connection.isLinked()) {
            return false;
        }
        connection.send(line);
        return true;
    }

    /** Refuses a start the model can judge itself: another job running, no tray, no ILS, no link. */
    synchronized void checkStart(ToolsJob job) throws ModelResultException {
        // Another job can take over only when the current one is not running.
        if (current != job) {
            if (getCurrentJob() != null) {
                throw new StartConflictException(conflict("Running"));
            }
            current = job;
        }
        if (job.getToolsJobInfo().getTrayNo() == null) {
            throw new StartConflictException(conflict("NoTray"));
        }
        if (job.isILS() && !Model.getInstance().getIOT().hasILS()) {
            throw new StartConflictException(conflict("ConfigNG"));
        }
        // Checked last, so conflicts the model can judge itself are reported even while the link
        // is down.
        if (!connection.isLinked()) {
            throw new ModelResultException("printer not connected");
        }
    }

    synchronized void destroyed(ToolsJob job) {
        if (current == job) {
            current = null;
        }
    }

    void ended(ToolsJob job) {
        if (job.isILS()) {
            ils.readEnded();
        }
    }

    void setInUseByJob(ToolsJobInfo info, boolean inUse) {
        Model model = Model.getInstance();
        if (info.stock != null) {
            model.getStockFileManager().setInUseByJob(info.stock.getFileName(), inUse);
        }
        if (info.alignment != null) {
            model.getAlignmentFileManager().setInUseByJob(info.alignment.getFileName(), inUse);
        }
        if (info.dfinFold != null) {
            model.getDFinFoldFileManager().setInUseByJob(info.dfinFold.getFileName(), inUse);
        }
    }

    private void received(String[] words) {
        ToolsJob job = current;
        // words[1] is the job id. Messages for other ids, such as late ones from an earlier job,
        // are dropped.
        if (words.length < 2 || job == null || !String.valueOf(job.id).equals(words[1])) {
            log.debug("not for the current job: " + words[0]);
            return;
        }
        String keyword = words[0];
        if ("JOB_STARTED".equals(keyword)) {
            // Cleared at start, so a new measuring job never shows the results of the last one.
            if (job.isILS()) {
                ils.clear();
            }
            job.printerStarted();
        } else if ("JOB_CONFLICT".equals(keyword)) {
            job.printerRefused(words[2]);
        } else if ("JOB_STATE".equals(keyword)) {
            job.printerState(Job.DetailsInfoState.valueOf(words[2]));
        } else if ("JOB_END".equals(keyword)) {
            job.printerEnded(Job.EndFactor.valueOf(words[2]));
        } else if ("JOB_CURL".equals(keyword)) {
            // The side word is kept in the key as sent, so it must match DecurlerAdjustmentSide's
            // name for curlResult to find it.
            curls.put(job.getToolsJobType() + " " + words[2], AdvancedStock.DecurlerAdjustment.valueOf(words[3]));
        } else if ("ILS_ALIGNMENT".equals(keyword)) {
            ils.alignmentMeasured(job.getToolsJobInfo().alignment, words);
        } else {
            ils.sheetNoMeasured(words);
        }
    }

    /** A start conflict with the printer's reason (an id of StartConflictUtil's table). */
    static StartConflict conflict(final String id) {
        return new StartConflict() {
            private static final long serialVersionUID = 1L;

            public String getId() {
                return id;
            }

            public ChainLink getChainLink() {
                return null;
            }

            public String toString() {
                return id;
            }
        };
    }
}

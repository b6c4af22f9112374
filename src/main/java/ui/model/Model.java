package ui.model;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The model: holds every manager, runs the start-up states against the printer and tells its
 * listeners about them. Listener events come on the model's own threads.
 */
public class Model {
    private static final Log log = LogFactory.getLog(Model.class);
    private static final String LOCK_FILE = ".lock";
    /**
     * Made on the first getInstance() call and kept for the life of the program.
     */
    private static Model instance;

    /**
     * A copy-on-write list lets listeners be added while events fire on the link's threads; each
     * loop sees a fixed snapshot.
     */
    private final List<ModelListener> listeners = new CopyOnWriteArrayList<ModelListener>();
    /**
     * Volatile because the link's threads write it while the view reads it.
     */
    private volatile ModelState state = ModelState.CONNECTING;
    private volatile boolean paused;
    /**
     * Stays true until a CONFIG line for customPaperType says otherwise.
     */
    private volatile boolean customPaperType = true;
    /**
     * started and viewReady are read and written only while holding this model's lock.
     */
    private boolean started;
    private boolean viewReady;
    private FileChannel lockChannel;
    private FileLock lock;

    private Connection connection;
    private SYS sys;
    private UIData uiData;
    private UserManager userManager;
    private StockFileManager stockFileManager;
    private CustomPaperColorFileManager customPaperColorFileManager;
    private PaperTypeFileManager paperTypeFileManager;
    private CustomPaperSizeFileManager customPaperSizeFileManager;
    private RMLManager rmlManager;
    private AlignmentFileManager alignmentFileManager;
    private DFinFoldFileManager dfinFoldFileManager;
    private DFAProfileManager dfaProfileManager;
    private IOT iot;
    private JobManager jobManager;

    private Model() {
    }

    public static synchronized Model getInstance() {
        if (instance == null) {
            instance = new Model();
            // create() runs inside the class lock, so no other caller gets the model before its
            // managers exist.
            instance.create();
        }
        return instance;
    }

    /** Creates the managers once; none of them needs the printer. */
    private void create() {
        connection = new Connection();
        sys = new SYS();
        uiData = new UIData();
        userManager = new UserManager();
        stockFileManager = new StockFileManager();
        customPaperColorFileManager = new CustomPaperColorFileManager();
        paperTypeFileManager = new PaperTypeFileManager();
        customPaperSizeFileManager = new CustomPaperSizeFileManager();
        rmlManager = new RMLManager();
        alignmentFileManager = new AlignmentFileManager();
        dfinFoldFileManager = new DFinFoldFileManager();
        dfaProfileManager = new DFAProfileManager();
        iot = new IOT();
        jobManager = new JobManager();
        // Handlers are registered here, before start() opens the link, so no line from the printer
        // is missed.
        sys.listen(connection);
        iot.listen(connection, stockFileManager);
        connection.addLineHandler("CONFIG", new Connection.LineHandler() {
            public void handle(String[] words) {
                sys.configure(words);
                iot.configure(words);
                alignmentFileManager.configure(words);
                // words[1] is the setting's name and words[2] its value; any other setting leaves
                // customPaperType unchanged.
                if (words[1].equals("customPaperType")) {
                    customPaperType = Boolean.parseBoolean(words[2]);
                }
            }
        });
        connection.addLineHandler("PAUSED", new Connection.LineHandler() {
            public void handle(String[] words) {
                // The printer's PAUSED line goes to the IOT only; it never changes this model's
                // paused flag.
                iot.pauseChanged(Boolean.parseBoolean(words[1]));
            }
        });
    }

    /**
     * True while another running program holds the data folder's lock; otherwise this program
     * takes the lock (kept until shutdown) and false comes back.
     */
    public synchronized boolean existInstance() {
        // This program already holds the lock, so no other instance holds it; repeated calls do
        // not reopen the file.
        if (lock != null) {
            return false;
        }
        try {
            java.io.File dir = FileStore.dataDir();
            dir.mkdirs();
            // The channel must stay open as long as the lock is held, because closing it releases
            // the lock.
            lockChannel = new RandomAccessFile(new java.io.File(dir, LOCK_FILE), "rw").getChannel();
            // tryLock returns at once, giving null when another process holds the lock.
            lock = lockChannel.tryLock();
        } catch (OverlappingFileLockException e) {
            lock = null;
        } catch (IOException e) {
            // An I/O failure counts as "no other instance", so the program still starts.
            log.warn("cannot lock the data folder; running without the lock", e);
            closeLockChannel();
            return false;
        }
        if (lock == null) {
            closeLockChannel();
            return true;
        }
        return false;
    }

    private void closeLockChannel() {
        if (lockChannel != null) {
            try {
                lockChannel.close();
            } catch (IOException e) {
                log.debug(e);
            }
            lockChannel = null;
        }
    }

    /**
     * Runs the start-up: CONNECTING until the printer connects, then INITIALIZE with progress,
     * then READY and started(). A dropped link goes back to CONNECTING and on to READY when it
     * returns. Waits until the view is ready, so its windows hear the first events; returns once
     * the link is opened, and the states follow on the link's threads.
     */
    public void start() {
        synchronized (this) {
            // Blocks until notifyViewReady(); an interrupt returns without opening the link.
            while (!viewReady) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        // The state is set directly, not through setState(), so CONNECTING is announced even
        // though the model starts in that state.
        state = ModelState.CONNECTING;
        for (ModelListener l : listeners) {
            l.statusChanged(state);
        }
        // Each linkUp runs the whole start-up again on the link's thread.
        connection.setLinkHandler(new Connection.LinkHandler() {
            public void linkUp() {
                initialize();
            }

            public void linkDown() {
                setState(ModelState.CONNECTING);
            }
        });
        connection.open();
    }

    /**
     * Asks the printer for its configuration and state, then becomes READY; throws
     * UIVersionMismatchException (on this start-up thread) when the printer's UI version differs.
     */
    private void initialize() {
        setState(ModelState.INITIALIZE);
        fireProgress(0);
        final CountDownLatch end = new CountDownLatch(1);
        // The END handler is registered before HELLO is sent, so the reply cannot arrive unheard.
        connection.addLineHandler("END", new Connection.LineHandler() {
            public void handle(String[] words) {
                end.countDown();
            }
        });
        iot.startConfiguration();
        connection.send("HELLO");
        try {
            // Polls every 200 ms so that a dropped link ends the wait; linkDown has already set
            // CONNECTING, and the next linkUp starts over.
            while (!end.await(200, TimeUnit.MILLISECONDS)) {
                if (!connection.isLinked()) {
                    return;
                }
            }
        } catch (InterruptedException e) {
            return;
        }
        sys.checkVersion();
        fireProgress(50);
        iot.initialize();
        // Sends the pause chosen on this side, so a pause made while the link was down is kept
        // after it returns.
        connection.send("PAUSE " + paused);
        fireProgress(100);
        setState(ModelState.READY);
        fireStarted();
    }

    /** started() comes once, when the model is first READY and the view is ready. */
    private void fireStarted() {
        synchronized (this) {
            // The flag is tested and set under the lock, so the start-up thread and
            // notifyViewReady() cannot both fire; listeners are called outside the lock.
            if (started || !viewReady || state != ModelState.READY) {
                return;
            }
            started = true;
        }
        for (ModelListener l : listeners) {
            l.started();
        }
    }

    private void fireProgress(int progress) {
        for (ModelListener l : listeners) {
            l.initializationProgress(progress);
        }
    }

    private void setState(ModelState s) {
        // The same state fires no event, so a second linkDown while CONNECTING is silent.
        if (state == s) {
            return;
        }
        log.info("model state " + s);
        state = s;
        for (ModelListener l : listeners) {
            l.statusChanged(s);
        }
    }

    /** The view has made its windows. */
    public void notifyViewReady() {
        synchronized (this) {
            viewReady = true;
            // Wakes start().
            notifyAll();
        }
        // If READY came before the view was ready, started() fires from here.
        fireStarted();
    }

    /** Closes the link and releases the data folder's lock. */
    public synchronized void shutdown() {
        setState(ModelState.SHUTDOWN);
        connection.close();
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
                log.debug(e);
            }
            lock = null;
        }
        closeLockChannel();
    }

    public void addModelEventListener(ModelListener l) {
        listeners.add(l);
    }

    /** Reports a fault that the model cannot recover from to the listeners. */
    public void fatal(Throwable e) {
        log.error("fatal", e);
        for (ModelListener l : listeners) {
            l.faulted(e);
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /** Tells the printer to pause; the paused event follows. */
    public void pause() {
        setPaused(true);
        connection.send("PAUSE true");
    }

    /** Tells the printer to resume; the resumed event follows. */
    public void resume() {
        setPaused(false);
        connection.send("PAUSE false");
    }

    private void setPaused(boolean p) {
        // Listeners hear only real changes, but pause() and resume() still send the command every
        // time.
        if (paused == p) {
            return;
        }
        paused = p;
        for (ModelListener l : listeners) {
            if (p) {
                l.paused();
            } else {
                l.resumed();
            }
        }
    }

    public ModelState getModelState() {
        return state;
    }

    /** Whether custom paper types are offered, as the printer reports it (true until it does). */
    public boolean isCustomPaperTypeEnable() {
        return customPaperType;
    }

    public SYS getSYS() {
        return sys;
    }

    public UIData getUIData() {
        return uiData;
    }

    public IOT getIOT() {
        return iot;
    }

    public Connection getConnection() {
        return connection;
    }

    public UserManager getUserManager() {
        return userManager;
    }

    public JobManager getJobManager() {
        return jobManager;
    }

    public StockFileManager getStockFileManager() {
        return stockFileManager;
    }

    public CustomPaperColorFileManager getCustomPaperColorFileManager() {
        return customPaperColorFileManager;
    }

    public PaperTypeFileManager getPaperTypeFileManager() {
        return paperTypeFileManager;
    }

    public CustomPaperSizeFileManager getCustomPaperSizeFileManager() {
        return customPaperSizeFileManager;
    }

    public RMLManager getRMLManeger() {
        return rmlManager;
    }

    public AlignmentFileManager getAlignmentFileManager() {
        return alignmentFileManager;
    }

    public DFinFoldFileManager getDFinFoldFileManager() {
        return dfinFoldFileManager;
    }

    public DFAProfileManager getDFAProfileManager() {
        return dfaProfileManager;
    }
}

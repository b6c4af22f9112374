/*
 * Starts the desktop UI. main forces the default locale to US, initializes logging, and starts a
 * memory monitor thread and the launcher in one shared thread group. That group's handler shows a
 * version error popup or a runtime error dialog for uncaught errors. run exits if Model reports an
 * existing instance; otherwise it installs the Synth look and feel, registers listeners on the
 * model and state managers, starts the timers, and starts the model on its own thread. The state
 * listeners attach output tray listeners on ready, swap the splash for the main window on start,
 * and close child windows on connecting. A global AWT listener drops key and mouse input aimed
 * outside the current window.
 */
package ui.view;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthLookAndFeel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Finisher;
import ui.model.Model;
import ui.model.ModelState;
import ui.model.OutputTray;
import ui.model.Tray;
import ui.model.framework.UIResourceNotFoundException;
import ui.model.framework.UIVersionMismatchException;
import ui.util.LoggingInitializer;
import ui.util.UncaughtExceptionHandler;
import ui.util.WriteStackTraceThreadGroup;
import ui.view.framework.memorymonitor.MemoryMonitor;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.MainWindow;
import ui.view.product.SplashWindow;
import ui.view.product.core.configuration.ConfigurationToolKit;
import ui.view.product.core.modellistener.AlignmentFileManagerListenerImpl;
import ui.view.product.core.modellistener.ConnectionListenerImpl;
import ui.view.product.core.modellistener.CustomPaperColorFileManagerListenerImpl;
import ui.view.product.core.modellistener.DFinFileManagerListenerImpl;
import ui.view.product.core.modellistener.IOTStateListenerImpl;
import ui.view.product.core.modellistener.ModelListenerImpl;
import ui.view.product.core.modellistener.OutputTrayListenerImpl;
import ui.view.product.core.modellistener.PaperTypeFileManagerListenerImpl;
import ui.view.product.core.modellistener.SYSStateListenerImpl;
import ui.view.product.core.modellistener.StockFileManagerListenerImpl;
import ui.view.product.core.modellistener.TrayListenerImpl;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.resourceloader.ResourceManager;
import ui.view.product.core.powersaver.UserInputManager;
import ui.view.product.core.systemdialog.RuntimeExceptionDialog;
import ui.view.product.core.timer.AutoCloseTrayPropertiesTimer;
import ui.view.product.core.timer.AutoLogoffTimer;
import ui.view.product.core.timer.AutoPauseTimer;
import ui.view.product.core.timer.CEModeOffTimer;
import ui.view.product.core.translationlayer.ModelStateEventManager;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.utils.SingletonWindowInitializer;
import ui.view.product.popup.PopupInitilaizer;
import ui.view.product.popup.VersionErrorPopup;

/**
 * This class is Launcher the product.
 */
public final class ProductLauncher implements Runnable {
    private static final Log log = LogFactory.getLog(ProductLauncher.class);
    private static final String PRODUCT_UI_VERSION = "V8.0 SynthLookAndFeel And Java 1.6.0 ";
    /**
     * Name given to the shared thread group built in createThreadGroup.
     */
    private static final String THREAD_GROUP_NAME = "AWT-EventQueue";

    /**
     * Created on first use by getThreadGroup. Threads started inside the group join it by default,
     * so they share its uncaught-exception handler.
     */
    private static ThreadGroup writeStackTraceThreadGroup = null;

    public static void main(final String[] args) {

        // The original default is kept before it is overwritten so displayLocaleLog can log both
        // the original locale and the forced US one.
        final Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        // Turns off Java2D's DirectDraw pipeline; it is set before any window or toolkit work so
        // the graphics system starts with it.
        System.setProperty("sun.java2d.noddraw", "true");

        try {
            LoggingInitializer.initialize();
            displayLocaleLog(locale);
            log.info("Product UI Version " + PRODUCT_UI_VERSION);
            log.info("PATH = " + System.getenv("PATH"));
            log.info("java.library.path = " + System.getProperty("java.library.path"));
            // Both getThreadGroup calls run on this thread, so the memory monitor and the launcher
            // get the same group and the same error handler.
            new Thread(getThreadGroup(), MemoryMonitor.getInstance()).start();
            new Thread(getThreadGroup(), new ProductLauncher()).start();
        } catch (Exception ex) {
            throw new UIResourceNotFoundException(ex);
        }
    }

    /**
     * Logs the locale captured before main's change, then all system properties, then the current
     * default, so the two dumps show the effect of forcing Locale.US.
     */
    private static void displayLocaleLog(final Locale locale) {
        log.debug("Set Default Locale " + Locale.US);
        log.debug("Before Locale Properties ");
        displayLocaleProperties(locale);
        log.debug("System Properties: " + System.getProperties());
        log.debug("After Locale Properties ");
        displayLocaleProperties(Locale.getDefault());
    }

    /**
     * Display names are rendered in the current default locale, so the second dump shows US
     * English names.
     */
    private static void displayLocaleProperties(final Locale loc) {
        log.debug("JVM Default Locale -  getDefault() :" + loc);
        String countryCode[] = Locale.getISOCountries();
        log.debug("Locale ISO 639 Code - getISOCountries() :" + countryCode);
        log.debug("Locale Name -  getDisplayName() :" + loc.getDisplayName());
        log.debug("Locale Country Code -  getCountry() :" + loc.getCountry());
        log.debug("Locale Country Name - getDisplayCountry() :" + loc.getDisplayCountry());
        log.debug("Locale Language - getDisplayLanguage() :" + loc.getDisplayLanguage());
        log.debug("Locale Language Code - getLanguage() :" + loc.getLanguage());
        log.debug("Locale Varient - getDisplayVariant() :" + loc.getDisplayVariant());
        log.debug("Locale Variant Code - getVariant() :" + loc.getVariant());
        log.debug("Locale Country - getISO3Country() :" + loc.getISO3Country());
        log.debug("Locale Name - toString() :" + loc.toString());
    }

    /**
     * terminate the - UI - JVM.
     */
    public static void terminate(final int exitCode) {
        log.debug("Product Launcher terminate : " + exitCode);
        // The model is shut down before System.exit, which never returns, so callers do not
        // continue past terminate.
        Model.getInstance().shutdown();
        System.exit(exitCode);
    }

    /**
     * asign Listeners to the model.
     */
    private static void asignListeners() {
        log.debug("Asign Listeners");
        // These registrations run before initializeTimers and before run starts the model thread,
        // so events raised while the model starts already have listeners.
        Model.getInstance().addModelEventListener(new ModelListenerImpl());
        Model.getInstance().getIOT().addIOTStateListener(new IOTStateListenerImpl());
        Model.getInstance().getSYS().addSYSStateListener(new SYSStateListenerImpl());
        Model.getInstance().getCustomPaperColorFileManager().addFileManagerListener(new CustomPaperColorFileManagerListenerImpl());
        Model.getInstance().getPaperTypeFileManager().addFileManagerListener(new PaperTypeFileManagerListenerImpl());
        Model.getInstance().getStockFileManager().addFileManagerListener(new StockFileManagerListenerImpl());
        Model.getInstance().getAlignmentFileManager().addFileManagerListener(new AlignmentFileManagerListenerImpl());
        Model.getInstance().getDFinFoldFileManager().addFileManagerListener(new DFinFileManagerListenerImpl());
        // Each TrayListenerImpl is built with the same tray number it is registered under, one per
        // tray.
        Model.getInstance().getIOT().addTrayListener(Tray.TrayNo.TRAY1, new TrayListenerImpl(Tray.TrayNo.TRAY1));
        Model.getInstance().getIOT().addTrayListener(Tray.TrayNo.TRAY2, new TrayListenerImpl(Tray.TrayNo.TRAY2));
        Model.getInstance().getIOT().addTrayListener(Tray.TrayNo.TRAY3, new TrayListenerImpl(Tray.TrayNo.TRAY3));
        Model.getInstance().getIOT().addTrayListener(Tray.TrayNo.HCF1_1, new TrayListenerImpl(Tray.TrayNo.HCF1_1));
        Model.getInstance().getIOT().addTrayListener(Tray.TrayNo.HCF1_2, new TrayListenerImpl(Tray.TrayNo.HCF1_2));
        Model.getInstance().getIOT().addTrayListener(Tray.TrayNo.HCF2_1, new TrayListenerImpl(Tray.TrayNo.HCF2_1));
        Model.getInstance().getIOT().addTrayListener(Tray.TrayNo.HCF2_2, new TrayListenerImpl(Tray.TrayNo.HCF2_2));
        Model.getInstance().getIOT().addTrayListener(Tray.TrayNo.MSI, new TrayListenerImpl(Tray.TrayNo.MSI));
        Model.getInstance().getIOT().addTrayListener(Tray.TrayNo.DFIN_INTERPOSER, new TrayListenerImpl(Tray.TrayNo.DFIN_INTERPOSER));
        Model.getInstance().getConnection().addConnectionListener(new ConnectionListenerImpl());

        // Output tray listeners are attached when the ready event fires rather than here, so
        // assignOutputTrayListener reads the finisher chain as it stands at that moment.
        ModelStateEventManager.addChangedReadyListener(new IViewListener() {
            public void viewEventFired(ViewEvent e) {
                ProductLauncher.assignOutputTrayListener();
            }
        });
        // Two listeners react to the same started event: this one shows the main window and logs
        // the UI state, and the next hides the splash.
        ModelStateEventManager.addStartedListener(new IViewListener() {
            public void viewEventFired(ViewEvent event) {
                MainWindow.getInstance().setVisibility();
                MainWindow.getInstance().setVisible(true);
                ModelState state = UIStatusKit.getInstance().getUIState();
                log.debug(state);
            }
        });
        ModelStateEventManager.addStartedListener(new IViewListener() {
            public void viewEventFired(ViewEvent event) {
                SplashWindow.getInstance().setVisible(false);
            }
        });
        // Whenever the UI state becomes CONNECTING, every child window of the main window is
        // disposed, so dialogs opened in an earlier state do not stay on screen.
        UIStatusKit.getInstance().addViewStateChangeListener(new IViewListener() {
            public void viewEventFired(ViewEvent event) {
                ModelState state = UIStatusKit.getInstance().getUIState();
                if (state == ModelState.CONNECTING) {
                    MainWindow.getInstance().disposeAllChildWindows();
                }
            }
        });

        // Finds the MDialog, JDialog or MainWindow holding the event source and consumes the event
        // when that window is not the one MDialog reports as current; a plain JDialog returns
        // early and keeps its input.
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
            public void eventDispatched(AWTEvent event) {
                Window current = MDialog.getCurrentWindow();
                if (event.getSource() instanceof Component) {
                    // A null result, for a source with no such ancestor, differs from current
                    // unless current is also null, so such events are consumed.
                    Window parent = getParentDialog((Component) event.getSource());
                    // The empty MDialog branch sends an MDialog to the current-window check below
                    // instead of the JDialog early return.
                    if (parent instanceof MDialog) {
                    } else if (parent instanceof JDialog) {
                        return;
                    }
                    // Identity comparison: for example, a click in the MainWindow while an MDialog
                    // is current resolves to the MainWindow, which is not current, so the click is
                    // consumed.
                    if (!(parent == current)) {

                        // Only key and mouse events arrive here, matching the mask passed when the
                        // listener is added; mouse motion is not included.
                        if (event instanceof KeyEvent) {
                            ((KeyEvent) event).consume();
                            } else if (event instanceof MouseEvent) {

                                ((MouseEvent) event).consume();
                            }

                    }
                }

            }
        }, AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK);

        // Popup and singleton window listeners are registered last, after the model and state
        // listeners above.
        PopupInitilaizer.initializeListener();
        SingletonWindowInitializer.initializeListener();
    }

    /**
     * Starts from the component's parent, so the component itself is never tested, and returns the
     * first MDialog, MainWindow or JDialog up the chain, or null at the top.
     */
    private static Window getParentDialog(Component compnent) {
        while (compnent.getParent() != null) {
            compnent = compnent.getParent();
            if (compnent instanceof MDialog) {
                return (Window) compnent;
            } else if (compnent instanceof MainWindow) {
                return (Window) compnent;
            } else if (compnent instanceof JDialog) {
                return (Window) compnent;
            }
        }
        return null;
    }

    private static ThreadGroup createThreadGroup() {
        WriteStackTraceThreadGroup threadGroup = new WriteStackTraceThreadGroup(
                THREAD_GROUP_NAME);
        // Every uncaught throwable is logged first, then silently dropped, shown as a version
        // popup, or shown in the runtime exception dialog.
        threadGroup.addUncaughtExceptionHandler(new UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                log.error(t, e);
                if (isSVGError(e)) {// ignore the exception coming from the
                    // SVG bug.
                    return;
                } else if (e instanceof UIVersionMismatchException) {
                    // The handler runs on whichever thread failed, so the popup is shown through
                    // invokeLater on the Swing event thread.
                    javax.swing.SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            VersionErrorPopup.getInstance().setVisible(true);
                        }
                    });
                } else {
                    // Any other throwable, checked or unchecked, is passed to the runtime
                    // exception dialog from the failing thread.
                    RuntimeExceptionDialog.openFrame(e);
                }
            }
        });
        return threadGroup;
    }

    /**
     * Compares the whole toString text, so only a ConcurrentModificationException with no detail
     * message matches; one whose text is "java.util.ConcurrentModificationException: x" does not
     * match and reaches the dialog.
     */
    private static boolean isSVGError(final Throwable e) {
        return e.toString().equals(
                "java.util.ConcurrentModificationException");
    }

    private static ThreadGroup getThreadGroup() {
        // Created on the first call and reused afterwards.
        if (writeStackTraceThreadGroup == null) {
            writeStackTraceThreadGroup = createThreadGroup();
        }
        return writeStackTraceThreadGroup;
    }

    public static void setLookAndFeel() {
        log.debug("Setting Look And Feel");
        // The launcher class passed to load below is the base against which resource paths in the
        // skin file are resolved.
        SynthLookAndFeel synth = new SynthLookAndFeel();
        Class launcherClass = ProductLauncher.class;
        InputStream inputStream = null;
        try {
            // The image directory is joined to the file name with no separator added, so
            // getImageDir must end with one.
            inputStream = new BufferedInputStream(new FileInputStream(
                    ConfigurationToolKit.getInstance().getResourcePath()
                            .getImageDir()
                            + "xerox-synth.xml"));
            synth.load(inputStream, launcherClass);
            UIManager.setLookAndFeel(synth);
        } catch (Exception e) {
            // A missing or unreadable skin file, or a failure to install the look and feel,
            // becomes UIResourceNotFoundException.
            throw new UIResourceNotFoundException(e);
        }
    }

    /**
     * Installs the platform's native look instead of the Synth skin; run does not call it.
     */
    public static void setWindowsLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            throw new UIResourceNotFoundException(e);
        }
    }

    private static void assignOutputTrayListener() {
        log.debug("Assign Output Tray Listener");
        // Walks the finisher chain from the first finisher through hasNextFinisher and
        // nextFinisher, adding a new OutputTrayListenerImpl to every output tray; two finishers
        // with three and two trays get five listeners.
        Finisher finisher = Model.getInstance().getIOT().getFirstFinisher();
        OutputTray[] outputTray = finisher.getOutputTrays();
        for (int i = 0; i < outputTray.length; i++) {
            outputTray[i]
                    .addOutputTrayListener(new OutputTrayListenerImpl());
        }
        while (finisher.hasNextFinisher()) {
            finisher = finisher.nextFinisher();
            OutputTray[] outputTray2 = finisher.getOutputTrays();
            for (int i = 0; i < outputTray2.length; i++) {
                outputTray2[i]
                        .addOutputTrayListener(new OutputTrayListenerImpl());
            }
        }
    }

    private static void initializeTimers() {
        // Input monitoring starts first; the getInstance calls are made only to create the timer
        // singletons, and their results are discarded.
        UserInputManager.getInstance().startMonitoring();
        AutoLogoffTimer.getInstance();
        CEModeOffTimer.getInstance();
        AutoCloseTrayPropertiesTimer.getInstance();
        AutoPauseTimer.getInstance();
    }

    /**
     * Constructor define private to avoid instantiation
     */
    private ProductLauncher() {
    }

    /**
     * START UI
     */
    public void run() {
        // When Model reports an existing UI instance the JVM exits with status 0 before any window
        // is created.
        if (Model.getInstance().existInstance()) {
            log.debug("UI already exist");
            System.exit(0);
        }
        log.debug("started!");
        log.debug("###MEMORY[FreeMemory / TotalMemory / MaxMemory](byte)###");
        // Because main forced Locale.US, grouping uses commas: 12345678 free bytes logs as
        // 12,345,678.
        log.debug(new DecimalFormat("###,###").format(Runtime.getRuntime().freeMemory())
                + " / "
                + new DecimalFormat("###,###").format(Runtime.getRuntime().totalMemory())
                + " / " + new DecimalFormat("###,###").format(Runtime.getRuntime().maxMemory()));
        // The look and feel is installed before any window is built, since Swing components take
        // the look and feel current when they are created.
        setLookAndFeel();
        ResourceManager.getInstance();
        asignListeners();
        initializeTimers();

        // register the Swing event thread with the memory monitor
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                MemoryMonitor.getInstance().addMonitorThread(Thread.currentThread());
            }
        });

        // The model starts on its own thread in the launcher's group, so its uncaught errors reach
        // the shared handler and run goes on to show the splash without waiting.
        new Thread(Thread.currentThread().getThreadGroup(), new Runnable() {
            public void run() {
                Model.getInstance().start();
            }
        }).start();

        // The splash is shown and the main window created before notifyViewReady; the started
        // listeners later hide the splash and show the main window.
        SplashWindow.getInstance().setVisible(true);
        MainWindow.getInstance();
        Model.getInstance().notifyViewReady();
    }
}

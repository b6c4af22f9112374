/*
 * Builds the application's single main frame and wires it to the model and view event channels, so
 * that model state changes, timer expiries, finished tools jobs, tray and profile events and port
 * errors become popups, dialog disposal or visibility changes. getInstance creates the frame once
 * and then fires the view-initialized and view-state-change events. The listeners for those
 * events, registered in initialize, call setVisibility. setVisibility shows the frame only when
 * UIStatusKit both holds the needs-UI-ready flag and reports READY. That flag is shared with the
 * model listeners: a model initialize sets it, and a model ready event clears it only if the frame
 * is already visible.
 */
package ui.view.product;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Connection;
import ui.model.File;
import ui.model.Job;
import ui.model.ModelState;
import ui.model.ToolsJob;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MFrame;
import ui.view.product.core.translationlayer.ModelStateEventManager;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.core.translationlayer.profile.ProfileKit;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.translationlayer.system.PortStateInfo;
import ui.view.product.core.translationlayer.system.SystemKit;
import ui.view.product.core.translationlayer.timer.TimerKit;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobKit;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobManager;
import ui.view.product.core.translationlayer.tray.TrayInitializedInfo;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.dashboard.Dashboard;
import ui.view.product.popup.AlignmentRequiredConfirmationPopup;
import ui.view.product.popup.ConnectionErrorPopup;
import ui.view.product.popup.DFinRequiredConfirmationPopup;
import ui.view.product.popup.ExitDialog;
import ui.view.product.popup.InitializedAlignmentInStockPopup;
import ui.view.product.popup.InitializedAlignmentPopup;
import ui.view.product.popup.InitializedDFinInStockPopup;
import ui.view.product.popup.InitializedExpectedStockChangedPopup;
import ui.view.product.popup.InitializedStockPopup;
import ui.view.product.popup.InitializedValidationNGPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.StockRequiredConfirmationPopup;
import ui.view.product.testprint.TestPrintProgressDialog;

public class MainWindow extends MFrame {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;
    /**
     * Lazily created singleton, read outside the lock by getInstance and isInitialized.
     */
    private static MainWindow instance = null;
    private static final Log log = LogFactory.getLog(MainWindow.class);

    private static final String APPLICATION_TITLE = "Stock Library Manager";
    /**
     * Frame size comes from the positional resource for the main window and is applied by setSize
     * in initialize.
     */
    public static final Dimension WINDOW_SIZE = new ResourcePosition("MainWindow_mainWindow").getSize();

    /**
     * The constructor runs initialize, which registers the view-initialized and view-state-change
     * listeners, so the two fire calls below reach them and both end in setVisibility. They fire
     * only on the call that creates the instance.
     */
    public static MainWindow getInstance() {
        if (instance == null) {
            synchronized (MainWindow.class) {
                if (instance == null) {
                    // Assigning the field before firing matters, because listeners that call
                    // MainWindow.getInstance() during these events get this frame instead of
                    // entering creation again. The same thread already holds the lock.
                    instance = new MainWindow();
                    UIStatusKit.getInstance().fireViewInitializedListener(instance);
                    UIStatusKit.getInstance().fireViewStateChangeListener(instance);
                }
            }
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Private so that getInstance is the only way to get a frame, and so that listener
     * registration happens exactly once per instance.
     */
    private MainWindow() {
        initialize();
    }

    /**
     * Called from the constructor. Each call adds another menu bar, another dashboard and another
     * full set of listeners to the frame.
     */
    public void initialize() {
        log.debug("Main Window Initialize");
        this.setFont(new Font("Dialog", Font.BOLD, 14));
        super.setFixedTitle(APPLICATION_TITLE);
        this.setResizable(false);
        // The icon is set on the event dispatch thread after the events already queued have run,
        // not inline during construction.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                setIconImage(ViewUtils.createImageIcon("icon_UIApp.png").getImage());
            }
        });
        this.setBackground(XeroxThemeColors.CANVAS_LEVEL1);
        this.setSize(WINDOW_SIZE);
        // Closing the frame does nothing by itself. Instead, the windowClosing handler below shows
        // ExitDialog.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.getContentPane().setBackground(XeroxThemeColors.CANVAS_LEVEL1);
        // With no layout manager, the menu bar and dashboard appear only where their own bounds
        // place them.
        this.getContentPane().setLayout(null);

        log.debug("Main Menu Bar Initialize");
        // The menu bar receives the frame width. That width equals WINDOW_SIZE's width only
        // because setSize ran above, so moving this call earlier would pass a different width.
        this.getContentPane().add(MainMenuBarFactory.getMainMenuBar(this.getWidth()));
        log.debug("Dash Board Initialize");
        this.getContentPane().add(new Dashboard());

        log.debug("Main Window Add Listeners");
        // Tab order comes from the shared array-based policy with its fixed 17 slots, not from the
        // order in which components were added.
        this.setFocusTraversalPolicy(MainWindowFocusTraversalPolicy.getInstance());
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                ExitDialog.getInstance().setVisible(true);
            }

            @Override
            public void windowDeiconified(WindowEvent e) {
                // Restoring the frame makes it focusable again, re-shows the dialogs that MDialog
                // kept while minimized, and then repaints.
                MainWindow.getInstance().setFocusableWindowState(true);
                MDialog.showMinimizedWindows();
                MainWindow.getInstance().repaint();
            }

            @Override
            public void windowIconified(WindowEvent e) {
                // The minimized frame cannot take focus. windowDeiconified undoes this.
                MainWindow.getInstance().setFocusableWindowState(false);
            }
        });
        // A model initialize marks that a UI-ready event is owed. Either the ready listener below
        // or setVisibility fires it.
        ModelStateEventManager.addChangedInitializeListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                log.debug("fireChangedInitializeEvent - start.");
                UIStatusKit.getInstance().setNeedFireUIReady(true);
                log.debug("fireChangedInitializeEvent - end.");
            }
        });
        ModelStateEventManager.addChangedReadyListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                log.debug("fireChangedReady - start.");
                // Fires only when the event is owed and the frame is already shown. If the frame
                // is still hidden, the flag stays set so that setVisibility fires it later.
                if (UIStatusKit.getInstance().isNeedsFireUIReady() && MainWindow.getInstance().isVisible()) {
                    UIStatusKit.getInstance().fireUIReadyEvent(this);
                    UIStatusKit.getInstance().setNeedFireUIReady(false);
                }
                log.debug("fireChangedReady - end.");
            }
        });
        // A second initialize listener closes all child dialogs, so a model re-initialize leaves
        // none of them open.
        ModelStateEventManager.addChangedInitializeListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                disposeAllChildWindows();
            }
        });
        // An explicit dispose-all request from UIStatusKit closes the dialogs the same way.
        UIStatusKit.getInstance().addDisposeAllWindowListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                disposeAllChildWindows();
            }
        });
        UIStatusKit.getInstance().addViewStateChangeListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                setVisibility();
            }
        });
        // Shows the frame, then queues a synchronous paintImmediately of the whole content pane,
        // so the content is drawn at once rather than when the repaint manager gets to it.
        UIStatusKit.getInstance().addViewReadyListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                log.debug("View Ready");
                MainWindow.this.setVisible(true);

                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        ((JComponent) MainWindow.this.getContentPane()).paintImmediately(MainWindow.this
                                .getContentPane().getBounds());
                    }
                });
            }
        });
        UIStatusKit.getInstance().addViewInitializedListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                setVisibility();
            }
        });
        // Expiry of the auto-logoff timer, and of the CE-mode-off timer below, closes every open
        // dialog through disposeAllChildWindows.
        TimerKit.addAutoLogoffTimerTimeUpListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                disposeAllChildWindows();
            }
        });
        TimerKit.addCEModeOffTimerTimeUpListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                disposeAllChildWindows();
            }
        });
        ToolsJobKit.addToolsJobFinishedListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                log.debug("ToolsJobFinishedListener - start.");

                // The event source must be a Job.EndFactor. Any other source throws a
                // ClassCastException here, before the timers are restarted.
                Job.EndFactor endFactor = (Job.EndFactor) event.getSource();
                log.debug("EndFactor:" + endFactor);

                // Now that the job is over, the four idle timers are asked to start again.
                TimerKit.fireAutoLogoffTimerStartListener(this);
                TimerKit.fireCEModeOffTimerStartListener(this);
                TimerKit.fireAutoCloseTrayTimerStartListener(this);
                TimerKit.fireAutoPauseTimerStartListener(this);

                TestPrintProgressDialog.getInstance().dispose();

                // Error popup choice. An ILS_ALIGNMENT job ending with anything other than
                // COMPLETE shows the 045 popup, any other type ending that way shows the 044
                // popup, and COMPLETE shows nothing.
                ToolsJob.Type toolsJobType = ToolsJobManager.getToolsJobType();
                if (toolsJobType == ToolsJob.Type.ILS_ALIGNMENT) {
                    if (endFactor != Job.EndFactor.COMPLETE) {
                        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_045ShortString"),
                                new ResourceMString("PopupDialog_045LongString"));
                    }
                } else {
                    if (endFactor != Job.EndFactor.COMPLETE) {
                        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_044ShortString"),
                                new ResourceMString("PopupDialog_044LongString"));
                    }
                }

                // The tools job is torn down only after the popup choice, because that choice
                // reads the current tools job type.
                ToolsJobManager.destory(ToolsJobManager.getToolsJobType());

                log.debug("ToolsJobFinishedListener - end.");
            }
        });
        // Each of these tray and stock listeners expects the event itself to be a
        // TrayInitializedInfo and opens the popup instance for that event's tray number. Any other
        // event is only logged.
        TrayUtils.addTrayStockInitializedListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (event instanceof TrayInitializedInfo) {
                    TrayInitializedInfo value = (TrayInitializedInfo) event;
                    log.debug("Stock initialized event: " + value.getTrayNo());
                    InitializedStockPopup.getInstance(value.getTrayNo()).showDialog(value);
                } else {
                    log.debug("Illegal parameter " + event);
                }
            }
        });
        TrayUtils.addTrayAlignmentInitializedListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (event instanceof TrayInitializedInfo) {
                    TrayInitializedInfo value = (TrayInitializedInfo) event;
                    log.debug("Alignment initialized event: " + value.getTrayNo());
                    InitializedAlignmentPopup.getInstance(value.getTrayNo()).showDialog(value);
                } else {
                    log.debug("Illegal parameter " + event);
                }
            }
        });
        TrayUtils.addStockAlignmentInitializedListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (event instanceof TrayInitializedInfo) {
                    TrayInitializedInfo value = (TrayInitializedInfo) event;
                    log.debug("Alignment initialized in stock event: " + value.getTrayNo());
                    InitializedAlignmentInStockPopup.getInstance(value.getTrayNo()).showDialog(value);
                } else {
                    log.debug("Illegal parameter " + event);
                }
            }
        });
        TrayUtils.addStockDfinInitializedListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (event instanceof TrayInitializedInfo) {
                    TrayInitializedInfo value = (TrayInitializedInfo) event;
                    log.debug("DFin initialized event: " + value.getTrayNo());
                    InitializedDFinInStockPopup.getInstance(value.getTrayNo()).showDialog(value);
                } else {
                    log.debug("Illegal parameter " + event);
                }
            }
        });
        // Same pattern, per tray number, for a change in the expected stock.
        TrayUtils.addExpectedStockChangedListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (event instanceof TrayInitializedInfo) {
                    TrayInitializedInfo value = (TrayInitializedInfo) event;
                    log.debug("Expected stock changed event: " + value.getTrayNo());
                    InitializedExpectedStockChangedPopup.getInstance(value.getTrayNo()).showDialog(value);
                } else {
                    log.debug("Illegal parameter " + event);
                }
            }
        });
        TrayUtils.addValidationNGInitializedListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (event instanceof TrayInitializedInfo) {
                    TrayInitializedInfo value = (TrayInitializedInfo) event;
                    log.debug("Validation NG event: " + value.getTrayNo());
                    InitializedValidationNGPopup.getInstance(value.getTrayNo()).showDialog(value);
                } else {
                    log.debug("Illegal parameter " + event);
                }
            }
        });
        // Here the File is the event's source, not the event itself. The stock, alignment and DFin
        // confirmation popups each use a single instance, not one per tray.
        StockUtils.addStockRequiredConfirmationListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (event.getSource() instanceof File) {
                    StockRequiredConfirmationPopup.getInstance().showDialog((File) event.getSource());
                } else {
                    log.debug("Illegal parameter " + event);
                }
            }
        });
        ProfileKit.addAlignmentRequiredConfirmationListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (event.getSource() instanceof File) {
                    AlignmentRequiredConfirmationPopup.getInstance().showDialog((File) event.getSource());
                } else {
                    log.debug("Illegal parameter " + event);
                }
            }
        });
        ProfileKit.addDFinRequiredConfirmationListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (event.getSource() instanceof File) {
                    DFinRequiredConfirmationPopup.getInstance().showDialog((File) event.getSource());
                } else {
                    log.debug("Illegal parameter " + event);
                }
            }
        });
        // Only two port states raise an error popup: already in use, and resource full. Other
        // states are only logged, and events that are not PortStateInfo are ignored without a log.
        SystemKit.addPortStateChangeListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                if (event instanceof PortStateInfo) {
                    Connection.PortState state = ((PortStateInfo) event).getPortState();
                    log.debug("Port state changed : " + state);

                    if (Connection.PortState.CANNOT_BIND_BY_ALREADY_IN_USE == state) {
                        ConnectionErrorPopup.showPortInUseErrorPopup();
                    } else if (Connection.PortState.CANNOT_REGISTRY_BY_RESOURCE_FULL == state) {
                        ConnectionErrorPopup.showPortFullErrorPopup();
                    }
                }
            }
        });
    }

    /**
     * Shared by the initialize, dispose-all and both timer listeners. The actual closing is done
     * by MDialog.disposeAllDialog.
     */
    public void disposeAllChildWindows() {
        MDialog.disposeAllDialog();
    }

    /**
     * Example: with the flag set and the state READY, it fires UI ready, clears the flag and fires
     * view ready, whose listener shows the frame. In any other state nothing happens and the flag
     * stays set for the next view-state change. Clearing the flag before view ready means a
     * repeated call does not fire twice.
     */
    public void setVisibility() {
        if (UIStatusKit.getInstance().isNeedsFireUIReady()
                && UIStatusKit.getInstance().getUIState() == ModelState.READY) {
            UIStatusKit.getInstance().fireUIReadyEvent(this);
            UIStatusKit.getInstance().setNeedFireUIReady(false);
            UIStatusKit.getInstance().fireViewReadyEvent(this);
        }
    }

    /**
     * @return whether the window is iconified
     */
    public boolean isIconified() {
        // Masks out the ICONIFIED bit, because the extended state can combine it with maximized
        // bits. For example, ICONIFIED combined with MAXIMIZED_BOTH still returns true.
        return (getExtendedState() & Frame.ICONIFIED) == Frame.ICONIFIED;
    }
}

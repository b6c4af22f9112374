/*
 * Detects user input across the application's windows and relays it to registered
 * UserInputListener callbacks. startMonitoring hooks an AWTEventListener into the default Toolkit,
 * so each dispatched AWT event that matches the mask reaches the inner UserInputEventListener;
 * stopMonitoring unhooks it. For an event whose source lies in an active frame or dialog, the
 * inner listener schedules fireUserInputListener on the Swing event thread through invokeLater,
 * and that method calls each registered listener in order. Listener registration, firing and the
 * monitoring switches all synchronize on the singleton itself.
 */
package ui.view.product.core.powersaver;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.components.MDialog;

public final class UserInputManager {

    private static final Log logger = LogFactory.getLog(UserInputManager.class);

    /**
     * Callbacks kept in the order they were added. Duplicates are kept and each copy is called,
     * and remove drops only the first matching entry.
     */
    private ArrayList<UserInputListener> list = new ArrayList<UserInputListener>();

    private static UserInputManager instance = null;

    private long lastInput;

    private boolean isMonitoring = false;

    private boolean isFiring = false;

    /**
     * A single instance is kept so that removeAWTEventListener in stopMonitoring detaches the same
     * object that startMonitoring attached.
     */
    private UserInputEventListener listener = new UserInputEventListener();

    private native long getLastInputTime();

    private UserInputManager() {

    }

    /**
     * Creates the manager on the first call and returns that same object afterwards; the timer
     * classes register their callbacks through it.
     */
    public static UserInputManager getInstance() {

        if (null == instance) {
            instance = new UserInputManager();
        }
        return instance;
    }

    private void setUserInputListener() {
        // event mask 0xDCFFF
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, 905215L);
    }

    private void removeUserInputListener() {
        Toolkit.getDefaultToolkit().removeAWTEventListener(listener);
    }

    /**
     * Input is relayed only after this call. Listeners added before or after it are both notified,
     * because firing reads the list at the time of the call.
     */
    public synchronized void startMonitoring() {
        isMonitoring = true;
        setUserInputListener();
    }

    /**
     * Registered listeners stay in place; only clearUserInputListener empties the list.
     */
    public synchronized void stopMonitoring() {
        isMonitoring = false;
        removeUserInputListener();
    }

    public synchronized void addUserInputListener(final UserInputListener listener) {
        list.add(listener);
    }

    public synchronized void removeUserInputListener(final UserInputListener listener) {
        list.remove(listener);
    }

    /**
     * Runs on the calling thread while holding this manager's lock. A callback that adds or
     * removes listeners from inside userInputOccurred would change the ArrayList during the
     * for-each loop and raise ConcurrentModificationException, so such changes must wait until
     * firing ends. An exception thrown by one callback stops the loop, and later listeners miss
     * that event.
     */
    public synchronized void fireUserInputListener() {
        for (UserInputListener uil : list) {
            uil.userInputOccurred();
        }
    }

    public synchronized void clearUserInputListener() {
        list.clear();
    }

    private class UserInputEventListener implements AWTEventListener {

        /**
         * Only events whose source is a Component are considered. The owning window is resolved
         * with getDialog, and input is relayed only when that window is currently active, so
         * events for inactive windows are ignored. invokeLater defers firing so the callbacks run
         * on the Swing event thread after the current event has been dispatched.
         */
        public void eventDispatched(AWTEvent event) {
            if (event.getSource() instanceof Component) {
                // A null result, meaning no matching ancestor was found, matches no branch below,
                // and the event is dropped.
                Window parent = getDialog((Component) event.getSource());

                if (parent instanceof JFrame) {
                    if (((JFrame) parent).isActive()) {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                UserInputManager.getInstance().fireUserInputListener();
                                isFiring = false;
                            }
                        });
                    }
                } else if (parent instanceof Dialog) {
                    if (((Dialog) parent).isActive()) {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                UserInputManager.getInstance().fireUserInputListener();
                                isFiring = false;
                            }
                        });
                    }
                } else if (parent instanceof MDialog) {
                    if (((MDialog) parent).isActive()) {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                UserInputManager.getInstance().fireUserInputListener();
                                isFiring = false;
                            }
                        });
                    }
                } else if (parent instanceof JDialog) {
                    if (((MDialog) parent).isActive()) {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                UserInputManager.getInstance().fireUserInputListener();
                                isFiring = false;
                            }
                        });
                    }
                }
            }
        }

        /**
         * Returns the component itself when it is a Dialog, MDialog, MainWindow or JDialog.
         * Otherwise it walks up getParent one level at a time and returns the first ancestor of
         * one of those types. It returns null when the chain ends first or when the input is null.
         * Example: a button inside a panel inside a Dialog yields that Dialog after two steps.
         */
        private Window getDialog(Component compnent) {
            if (null == compnent) {
                return null;
            }

            if (compnent instanceof Dialog) {
                return (Window) compnent;
            } else if (compnent instanceof MDialog) {
                return (Window) compnent;
            } else if (compnent instanceof MainWindow) {
                return (Window) compnent;
            } else if (compnent instanceof JDialog) {
                return (Window) compnent;
            } else {
                while (compnent.getParent() != null) {
                    compnent = compnent.getParent();

                    if (compnent instanceof Dialog) {
                        return (Window) compnent;
                    } else if (compnent instanceof MDialog) {
                        return (Window) compnent;
                    } else if (compnent instanceof MainWindow) {
                        return (Window) compnent;
                    } else if (compnent instanceof JDialog) {
                        return (Window) compnent;
                    }
                }
            }

            return null;
        }
    }

}

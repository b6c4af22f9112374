package ui.view.framework.multicast;

import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Dispatches view events to registered listeners on the event dispatch thread.
 *
 * @param <L> listener class
 */
public class EventMultiCaster<L extends IViewListener> {

    private final List<L> listeners = new LinkedList<>();

    /**
     * add listener.
     *
     * @param listener listener
     */
    public synchronized void addListener(L listener) {

        // Duplicates by equals are dropped, so one listener is never notified twice per fire.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * trigger ViewEvent.
     *
     * @param event trigger event
     */
    public synchronized void fire(ViewEvent event) {

        for (Object listener1 : listeners) {
            IViewListener listener = (IViewListener) listener1;
            // This only queues the call. Listeners run later on the event dispatch thread, outside
            // this lock, so a listener removed after fire may still receive the event.
            fireListener(listener, event);
        }
    }

    /**
     * get set of IViewListener.
     *
     * @return listener array
     */
    public synchronized IViewListener[] getListeners() {

        // Returns a copy; changing the array does not change registration.
        return listeners.toArray(new IViewListener[]{});
    }

    /**
     * remove IViewListener.
     *
     * @param listener IViewListener
     * @return true if the listener was registered
     */
    public synchronized boolean removeListener(IViewListener listener) {

        return listeners.remove(listener);
    }

    /**
     * trigger ViewEvent for a single listener.
     *
     * @param listener listener
     * @param event    trigger event
     */
    private void fireListener(final IViewListener listener, final ViewEvent event) {

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                listener.viewEventFired(event);
            }
        });
    }

    /**
     * clear listeners.
     */
    public synchronized void clearListener() {

        listeners.clear();
    }
}

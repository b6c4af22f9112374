package ui.view.framework.multicast;

/**
 * listener for view.
 */
public interface IViewListener {

    /**
     * trigger fired event to receiver.
     *
     * @param event received  event
     */
    public abstract void viewEventFired(ViewEvent event);
}

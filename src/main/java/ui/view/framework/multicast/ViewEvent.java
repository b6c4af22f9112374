package ui.view.framework.multicast;

import java.util.EventObject;

/**
 * view event.
 */
public class ViewEvent extends EventObject {

    /**
     * default.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     *
     * @param source trigger object
     */
    public ViewEvent(Object source) {

        // EventObject rejects a null source with IllegalArgumentException.
        super(source);
    }
}

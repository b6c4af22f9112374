package ui.view.product.core.translationlayer.tray;

import ui.model.Tray;
import ui.view.framework.multicast.ViewEvent;

/**
 * Event of Tray Initialized Information.
 */
public class TrayInitializedInfo extends ViewEvent {   
    private static final long serialVersionUID = 1L;
    /** TrayNo which Initialized. */
    private Tray.TrayNo trayNo;

    /** name. */
    private String name;
    
    /**
     * Initialize Tray Initialized Information.
     * 
     * @param source
     *            the Object on which event occurred
     * @param trayNo
     *            TrayNo which Initialized.
     * @param name
     *            TrayName
     */
    public TrayInitializedInfo(Object source, Tray.TrayNo trayNo, String name) {
        // The name is stored exactly as passed, with no null check, so getName returns whatever
        // the sender supplied, including null.
        super(source);
        this.trayNo = trayNo;
        this.name = name;
    }
    
    /**
     * @return the trayNo.
     */
    public Tray.TrayNo getTrayNo() {
        return trayNo;
    }
    
    /**
     * @return the trayName.
     */
    public String getName() {
        return name;
    }
}

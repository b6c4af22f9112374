package ui.view.product.core.translationlayer.tray;

import ui.model.Tray;
import ui.view.framework.multicast.ViewEvent;

/**
 * Event of requiring confirmation.
 */
public class RequiredConfirmationEvent extends ViewEvent {   
    private static final long serialVersionUID = 1L;
    
    /** TrayNo which requires confirmation. */ 
    private Tray.TrayNo trayNo;
   
    /** Confirmation type. */
    private Tray.PaperConfirmationType type;
    
    /**
     * Initialize Required Confirmation Event.
     * 
     * @param source
     *            the Object on which event occurred
     * @param type
     *            confirmation type.
     * @param trayNo
     *            TrayNo which requires confirmation
     * 
     */
    public RequiredConfirmationEvent(Object source, Tray.PaperConfirmationType type, Tray.TrayNo trayNo) {
        // The argument order here is type then trayNo, the reverse of ManualTraySwitchEvent. The
        // two parameters have different types, so a swapped call fails to compile rather than
        // mixing them up.
        super(source);
        this.trayNo = trayNo;
        this.type = type;
    }
    
    /**
     * Get TrayNo of this event.
     * @return trayNo.
     */    
    public Tray.TrayNo getTrayNo() {
        return trayNo;
    }

    /**
     * Get Confirmation type.
     * @return type.
     */
    public Tray.PaperConfirmationType getType() {
        return type;
    } 
}

package ui.view.product.core.translationlayer.tray;

import ui.model.Tray;
import ui.view.framework.multicast.ViewEvent;

/**
 * Event of Manual Tray Switch ability Change.
 */
public class ManualTraySwitchEvent extends ViewEvent {   
    private static final long serialVersionUID = 1L;
    /** TrayNo Which Manual Tray Switch ability Change. */ 
    private Tray.TrayNo trayNo;
   
    /** Manual Tray Switch Ability. */ 
    private Tray.ManualTraySwitchAbility manualTraySwitchAbility; 
    
    /**
     * Initialize Manual Tray Switch Event.
     * 
     * @param source
     *            the Object on which event occurred
     * @param trayNo
     *            TrayNo Which Manual Tray Switch Ability Change
     * @param manualTraySwitchAbility       
     *             Manual Tray Switch Ability
     */
    public ManualTraySwitchEvent(Object source, Tray.TrayNo trayNo, Tray.ManualTraySwitchAbility manualTraySwitchAbility) {
        // Both values are assigned only here and the class has no setters, so a listener sees the
        // tray and ability as they were when the event was built. Neither is null-checked.
        super(source);
        this.trayNo = trayNo;
        this.manualTraySwitchAbility = manualTraySwitchAbility;
    }
    
    /**
     * Get TrayNo of this event.
     * @return trayNo.
     */    
    public Tray.TrayNo getTrayNo() {
        return trayNo;
    }

    /**
     * Get Manual Tray Switch Ability of this event.
     * @return manualTraySwitchAbility.
     */
    public Tray.ManualTraySwitchAbility getManualTraySwitchAbility() {
        return manualTraySwitchAbility;
    } 
}

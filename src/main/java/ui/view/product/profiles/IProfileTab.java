package ui.view.product.profiles;

import ui.model.framework.ResourceException;

/**
 * A Profile Tab used in profile Dialog has to implement this interface to ensure that initialize
 * method will be called in the dedicated ProfileTabs, so that the window currently
 * displayed is updated.
 * 
 *
 */
public interface IProfileTab {
    
    /**
     * Method to initialize the dialog. This will be called everytime the dialog opens.
     * 
     * @throws ResourceException if the resources cannot be loaded
     */
    public void initialize() throws ResourceException;
}

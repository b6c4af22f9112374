/*
 * Lifecycle contract for the setup dialog's tabs: initialize on each showing, open when selected,
 * close when left or disposed, checkValidity then update on OK.
 */
package ui.view.product.systemsetup;

import ui.model.framework.ModelResultException;

public interface SystemSetupTab {

    abstract boolean checkValidity();

    abstract void update() throws ModelResultException;

    abstract void initialize() throws ModelResultException;

    abstract void open() throws ModelResultException;
    
    abstract void close() throws ModelResultException;
    
    static final int MARGIN_WIDTH                   = 8;
    static final int MARGIN_HEIGHT                  = 40;    
}

/*
 * Tray status button for one tray number whose initializeComponents override only delegates to the
 * base TrayStatusButton setup.
 */
package ui.view.product.dashboard.traystatus;

import javax.swing.ImageIcon;

import ui.model.Tray;

public class InterposerButton extends TrayStatusButton {

    private static final long serialVersionUID = 1L;

    private ImageIcon paperLifeSomeIcon, paperLifeEmptyIcon;

    public InterposerButton(final Tray.TrayNo trayNo) {
        super(trayNo);
    }

    @Override
    protected void initializeComponents() {

        super.initializeComponents();

    }

}

package ui.view.product.systemsetup;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Extends KeyAdapter to trap "Esc" key event, then closes the Dialog.
 */
public class SystemSettingsKeyListener extends KeyAdapter {
	 public void keyPressed(KeyEvent e) {
		 if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			 // Escape closes the shared SystemSetupDialog instance, no matter which component the
			 // listener is attached to.
			 SystemSetupDialog.getInstance().dispose();
		 }
	 }
}

package ui.view.product.popup;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import ui.view.ProductLauncher;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.utils.SoundUtils;

/**
 * Dialog which is shown, if client server version differs
 *
 */
public class VersionErrorPopup extends PopupDialog {

	private static  VersionErrorPopup instance = null;
	
	/**
	 * Generated serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Standard Constructor
	 * 
	 */
	protected VersionErrorPopup() {
		super(DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_129ShortString"),
				new ResourceMString("PopupDialog_129LongString"));
		asignListeners();
	}

	/**
	 * Assigns listeners so that closing the window or pressing ESC only sounds an invalid tone
	 */
	private void asignListeners() {
		// Closing the window only sounds an invalid tone, so the dialog can only be left through
		// the yes action.
		this.addWindowListener(new WindowAdapter() {
			private boolean gotFocus = false;
			
			public void windowClosing(WindowEvent we) {
				SoundUtils.getInstance().soundInvalidTone();
			}
			
		    // The flag is set once and is never read.
		    public void windowGainedFocus( WindowEvent we ) {
				if (!gotFocus) {
					gotFocus = true;
				}
	    	}
			
		});

		this.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (KeyEvent.VK_ESCAPE == e.getKeyCode()) {
					SoundUtils.getInstance().soundInvalidTone();
				} else if (KeyEvent.VK_ENTER == e.getKeyCode()) {
                    // Enter leads straight to the yes action, which terminates the application.
                    doProtectedYesAction();
				}
			}
		});
	}
	
	/**
	 * do nothing
	 */
	public void dispose() {
	}
	
	/**
	 * Closes all windows and terminates the application
	 */
	protected void doProtectedYesAction() {
		// Order matters: this dialog is disposed first, then every child of the main window, and
		// only then does the process exit with status 0.
		super.dispose();
		MainWindow.getInstance().disposeAllChildWindows();
		ProductLauncher.terminate(0);
	}

    /**
     * @return instance
     */
    public static VersionErrorPopup getInstance() {
        // Lazily creates one shared instance without locking.
        if (null == instance)
            instance = new VersionErrorPopup();
        return instance;
    }
}

package ui.view.product.core.utils;

import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * dialog listener for ESC key.
 */
public class ESCKeyListener extends KeyAdapter {

    /** Window. */
    private Window container;
    
    /**
     * Constructor.
     * @param container of window.
     */
    public ESCKeyListener(Window container) {
        super();
        this.container = container;
    }

    /**
     * Handle ESC key event.
     * {@inheritDoc}
     * @param event key event.
     */
    @Override
    public void keyPressed(KeyEvent event) {
        // Key events reach only the component that has focus, so this fires only where the
        // listener is attached to it. dispose closes the window and releases its native resources.
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.container.dispose();
        }
    }
}

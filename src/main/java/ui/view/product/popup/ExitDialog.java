/*
 * Keeps one question-type dialog, created on the first getInstance call, whose yes action ends the
 * program through ProductLauncher.terminate with status 0.
 */
package ui.view.product.popup;

import ui.view.ProductLauncher;
import ui.view.product.core.multilanguage.ResourceMString;

/**
 * Asks whether to quit the application and quits it on confirmation.
 *
 */

public class ExitDialog extends PopupDialog {

    private static ExitDialog instance = null;

    private static final long serialVersionUID = 1L;

    protected ExitDialog() {
        super(DialogType.QUESTION_TYPE,
                new ResourceMString("PopupDialog_001ShortString"),
                new ResourceMString("PopupDialog_001LongString"));
    }

    @Override
    protected void doProtectedYesAction() {
        ProductLauncher.terminate(0);
    }

    /**
     * Creates the dialog on the first call; later calls return the same object.
     */
    public static ExitDialog getInstance() {
        if (null == instance)
            instance = new ExitDialog();
        return instance;
    }
}

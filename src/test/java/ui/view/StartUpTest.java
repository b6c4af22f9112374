package ui.view;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ui.model.Model;
import ui.model.ModelState;
import ui.view.product.MainWindow;

/** The program starts against the printer to its main window. */
public class StartUpTest {
    @Test
    public void startsToTheMainWindow() throws Exception {
        // start() already waits for READY with the window showing; the checks state the outcome.
        new ProgramFixture().start();
        assertTrue(MainWindow.getInstance().isShowing());
        assertTrue(Model.getInstance().getModelState() == ModelState.READY);
    }
}

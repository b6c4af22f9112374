/*
 * Checks that settings made in the advanced setup of a new stock are stored with the stock once it
 * is saved. Each test opens a new stock dialog from tray 1 and opens the advanced setup dialog. It
 * changes one value there and confirms every dialog it opened with OK. It then saves the stock
 * under its own name and reads it back from the stock file manager.
 */
package ui.view.product.stock;

import static org.junit.Assert.assertEquals;
import static ui.view.ProgramFixture.all;
import static ui.view.ProgramFixture.click;
import static ui.view.ProgramFixture.clickLater;
import static ui.view.ProgramFixture.find;
import static ui.view.ProgramFixture.window;
import static ui.view.product.stock.JobSteps.openNewStock;
import static ui.view.product.stock.JobSteps.save;
import static ui.view.product.stock.JobSteps.set;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JRadioButton;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.model.AdvancedStock.DecurlerAdjustment;
import ui.model.AdvancedStock.DecurlerAdjustmentSide;
import ui.view.product.core.components.SoundableSpinner;

/** Advanced settings and paper curl correction of a new stock. */
public class AdvancedStockJobsTest {
    /**
     * Starts the program once; both tests share it, and each saves under a different stock name.
     */
    @BeforeClass
    public static void start() throws Exception {
        JobSteps.start();
    }

    @Test
    public void keepsAdvancedSettings() throws Exception {
        CreateNewStockDialog d = openNewStock();
        clickLater(d.advancedSetupButton);
        AdvancedStockSetupDialog adv = window(AdvancedStockSetupDialog.class);
        set(all(adv, SoundableSpinner.class).get(0), 150.0);
        click(find(adv, AbstractButton.class, "OK"));
        // The double 150.0 set on the spinner is expected back as the int 150.
        assertEquals(150, save(d, "Advanced").getAdvancedStock()
                .getFirstTransferAllRemoteForY());
    }

    @Test
    public void keepsPaperCurlCorrection() throws Exception {
        CreateNewStockDialog d = openNewStock();
        clickLater(d.advancedSetupButton);
        AdvancedStockSetupDialog adv = window(AdvancedStockSetupDialog.class);
        // The dialog holds more than one Test Print button; the second one found opens the paper
        // curl correction dialog.
        clickLater(withText(adv, "Test Print").get(1));
        PaperCurlCorrectionDialog curl = window(PaperCurlCorrectionDialog.class);
        // Radio buttons that are not showing are skipped, so only the visible Type A choices are
        // clicked.
        for (JRadioButton r : all(curl, JRadioButton.class)) {
            if (r.isShowing() && r.getText().startsWith("Type A")) {
                click(r);
            }
        }
        // The curl dialog's OK comes before the advanced dialog's, so each dialog closes in the
        // reverse order of opening.
        click(find(curl, AbstractButton.class, "OK"));
        click(find(adv, AbstractButton.class, "OK"));
        assertEquals(DecurlerAdjustment.TABLE_A, save(d, "Decurled").getAdvancedStock()
                .getDecurlerAdjustment(DecurlerAdjustmentSide.SIMP_STRAIGHT));
    }

    /**
     * Collects each button whose text equals text exactly, in the order all returns them. An empty
     * or one-element list makes get(1) above throw.
     */
    private static List<AbstractButton> withText(AdvancedStockSetupDialog adv, String text) {
        List<AbstractButton> found = new ArrayList<AbstractButton>();
        for (AbstractButton b : all(adv, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                found.add(b);
            }
        }
        return found;
    }
}

package ui.view.product.testprint;

import static ui.view.ProgramFixture.*;

import java.awt.Container;
import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import standin.printer.JobRunner;
import ui.model.AdvancedStock;
import ui.model.Model;
import ui.model.Tray;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.popup.PopupDialog;
import ui.view.product.stock.AdvancedStockSetupDialog;
import ui.view.product.stock.CreateNewStockDialog;
import ui.view.product.trayproperties.TrayProperties;

/** Steps the test-print job tests share: combo boxes and spinners, a new stock, the job printed. */
class PrintSteps {
    private PrintSteps() {
    }

    /** Selects the item at index in the combo box placed where the position id says. */
    static void select(Container root, String at, final int index) throws Exception {
        for (final JComboBox combo : all(root, JComboBox.class)) {
            // The combo box is found by the bounds the position id gives, not by name. The first
            // box at those bounds is the one selected.
            if (combo.getBounds().equals(new ResourcePosition(at))) {
                // The selection is made on the event dispatch thread, where Swing components are
                // changed.
                onEdt(new Runnable() {
                    public void run() {
                        combo.setSelectedIndex(index);
                    }
                });
                return;
            }
        }
        throw new AssertionError("no combo box " + at);
    }

    /** Sets the n-th spinner (0 first) under root to the value. */
    static void spin(Container root, final int n, final double value) throws Exception {
        // Spinners are indexed in the order all() finds them. An n not less than their count makes
        // get throw.
        final List<JSpinner> all = all(root, JSpinner.class);
        onEdt(new Runnable() {
            public void run() {
                all.get(n).setValue(Double.valueOf(value));
            }
        });
    }

    /** Tray 1, New Stock, Advanced Setup. */
    static AdvancedStockSetupDialog openAdvancedSetup() throws Exception {
        openTray(Tray.TrayNo.TRAY1);
        clickLater(button(window(TrayProperties.class), "TrayPropertiesDialog_newStockButton"));
        clickLater(button(window(CreateNewStockDialog.class), "CreateNewStockDialog_advancedSetupButton"));
        return window(AdvancedStockSetupDialog.class);
    }

    /** OK in the advanced setup and the new stock (kept in the library); the stock's settings as stored. */
    static AdvancedStock saveStock(AdvancedStockSetupDialog advanced) throws Exception {
        click(button(advanced, "AdvancedStockSetupDialog_okButton"));
        gone(advanced);
        CreateNewStockDialog stock = window(CreateNewStockDialog.class);
        // The name is read before OK because the dialog is gone afterwards. The name is the key
        // the stored stock is looked up by.
        String name = find(stock, JTextField.class, null).getText();
        clickLater(button(stock, "CreateNewStockDialog_okButton"));
        gone(stock);
        // The tray window stays open after the stock is saved, so it is cancelled here.
        click(button(window(TrayProperties.class), "TrayPropertiesDialog_cancelButton"));
        return Model.getInstance().getStockFileManager().getStock(name).getAdvancedStock();
    }

    /** Waits for the stand-in to end a job of the type and returns what it printed. */
    static JobRunner.Record printed(final String type) throws Exception {
        waitFor(type + " printed", new Callable<Boolean>() {
            public Boolean call() {
                JobRunner.Record r = JobRunner.lastJob();
                // The last job may be of another type or still printing. Only an ended job of this
                // type ends the wait.
                return r != null && r.type.equals(type) && r.getEnd() != null;
            }
        });
        return JobRunner.lastJob();
    }

    /** Waits for the popup with the short text of the id (filled with the args) and closes it. */
    static void closePopup(String shortId, Object... args) throws Exception {
        // msg gives the pattern, and MessageFormat fills its {0}, {1}... with args, such as a tray
        // name.
        PopupDialog popup = popup(MessageFormat.format(msg(shortId), args));
        // The first MButton found in the popup is clicked.
        click(find(popup, MButton.class, null));
        gone(popup);
    }
}

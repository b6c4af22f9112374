package ui.view.product.testprint;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import standin.printer.JobRunner;
import ui.model.AdvancedStock;
import ui.model.Model;
import ui.model.Tray;
import ui.view.ProgramFixture;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.dashboard.traystatus.TrayStatusButton;
import ui.view.product.popup.PopupDialog;
import ui.view.product.stock.AdvancedStockSetupDialog;
import ui.view.product.stock.CreateNewStockDialog;
import ui.view.product.trayproperties.TrayProperties;

/** Steps the test-print job tests share: buttons by their string id, trays, the job printed. */
class PrintSteps {
    private PrintSteps() {
    }

    /** The button under root showing the string of the id, at the place of that id if it has one. */
    static AbstractButton button(Container root, String id) {
        return button(root, id, id);
    }

    /** The button under root showing the string of the id, at the place of the position id if it has one. */
    static AbstractButton button(Container root, String id, String at) {
        ResourcePosition place = new ResourcePosition(at);
        for (AbstractButton b : all(root, AbstractButton.class)) {
            if (b.getText().equals(new ResourceMString(id).getString())
                    && (!place.isFoundResource() || b.getLocation().equals(place.getLocation()))) {
                return b;
            }
        }
        throw new AssertionError("no button " + id + " in " + root);
    }

    /** Selects the item at index in the combo box placed where the position id says. */
    static void select(Container root, String at, final int index) throws Exception {
        for (final JComboBox combo : all(root, JComboBox.class)) {
            if (combo.getBounds().equals(new ResourcePosition(at))) {
                ProgramFixture.onEdt(new Runnable() {
                    public void run() {
                        combo.setSelectedIndex(index);
                    }
                });
                return;
            }
        }
        throw new AssertionError("no combo box " + at);
    }

    /** Clicks the tray's status button on the main window. */
    static void openTray(final Tray.TrayNo no) {
        for (TrayStatusButton b : all(MainWindow.getInstance().getContentPane(), TrayStatusButton.class)) {
            if (b.getTrayNo() == no) {
                ProgramFixture.clickLater(b);
                return;
            }
        }
        throw new AssertionError("no tray button " + no);
    }

    /** The components of the type under root, in the order they were added. */
    static <T> List<T> all(Container root, Class<T> type) {
        List<T> all = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                all.add(type.cast(c));
            } else if (c instanceof Container) {
                all.addAll(all((Container) c, type));
            }
        }
        return all;
    }

    /** Sets the n-th spinner (0 first) under root to the value. */
    static void spin(Container root, final int n, final double value) throws Exception {
        final List<JSpinner> all = all(root, JSpinner.class);
        ProgramFixture.onEdt(new Runnable() {
            public void run() {
                all.get(n).setValue(Double.valueOf(value));
            }
        });
    }

    /** Tray 1, New Stock, Advanced Setup. */
    static AdvancedStockSetupDialog openAdvancedSetup() throws Exception {
        openTray(Tray.TrayNo.TRAY1);
        ProgramFixture.clickLater(button(ProgramFixture.window(TrayProperties.class), "TrayPropertiesDialog_newStockButton"));
        ProgramFixture.clickLater(button(ProgramFixture.window(CreateNewStockDialog.class), "CreateNewStockDialog_advancedSetupButton"));
        return ProgramFixture.window(AdvancedStockSetupDialog.class);
    }

    /** OK in the advanced setup and the new stock (kept in the library); the stock's settings as stored. */
    static AdvancedStock saveStock(AdvancedStockSetupDialog advanced) throws Exception {
        ProgramFixture.click(button(advanced, "AdvancedStockSetupDialog_okButton"));
        closed(AdvancedStockSetupDialog.class);
        CreateNewStockDialog stock = ProgramFixture.window(CreateNewStockDialog.class);
        String name = ProgramFixture.find(stock, JTextField.class, null).getText();
        ProgramFixture.clickLater(button(stock, "CreateNewStockDialog_okButton"));
        closed(CreateNewStockDialog.class);
        ProgramFixture.click(button(ProgramFixture.window(TrayProperties.class), "TrayPropertiesDialog_cancelButton"));
        return Model.getInstance().getStockFileManager().getStock(name).getAdvancedStock();
    }

    /** Waits for the stand-in to end a job of the type and returns what it printed. */
    static JobRunner.Record printed(final String type) throws Exception {
        ProgramFixture.waitFor(type + " printed", new Callable<Boolean>() {
            public Boolean call() {
                JobRunner.Record r = JobRunner.lastJob();
                return r != null && r.type.equals(type) && r.getEnd() != null;
            }
        });
        return JobRunner.lastJob();
    }

    /** Waits for the popup with the short text of the id (filled with the args) and closes it. */
    static void popup(String shortId, Object... args) throws Exception {
        PopupDialog popup = ProgramFixture.window(PopupDialog.class);
        String text = MessageFormat.format(new ResourceMString(shortId).getString(), args);
        if (ProgramFixture.find(popup, JTextComponent.class, text) == null) {
            throw new AssertionError("no popup " + text);
        }
        ProgramFixture.click(ProgramFixture.find(popup, MButton.class, null));
        closed(PopupDialog.class);
    }

    /** Waits until no window of the type shows. */
    static void closed(final Class<? extends Window> type) throws Exception {
        ProgramFixture.waitFor(type.getSimpleName() + " closed", new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing()) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}

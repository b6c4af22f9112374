package ui.view.product.stock;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import ui.model.Tray;
import ui.view.ProgramFixture;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.components.ToggleIconButton;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.dashboard.traystatus.TrayStatusButton;
import ui.view.product.popup.PopupDialog;

/** Steps a user takes in the stock and tray windows, shared by the job tests. */
public final class JobSteps {
    private JobSteps() {
    }

    /** The button (radio, check box) under root that shows the text of the string id, at its place if it has one. */
    public static AbstractButton button(Container root, String id) {
        ResourcePosition at = new ResourcePosition(id);
        return buttonAt(root, new ResourceMString(id).toString(), at.isFoundResource() ? at : null);
    }

    /** The button under root with the text (null for any) at the bounds (null for anywhere). */
    public static AbstractButton buttonAt(Container root, String text, Rectangle bounds) {
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && (text == null || text.equals(((AbstractButton) c).getText()))
                    && (bounds == null || c.getBounds().equals(bounds))) {
                return (AbstractButton) c;
            } else if (c instanceof Container && buttonAt((Container) c, text, bounds) != null) {
                return buttonAt((Container) c, text, bounds);
            }
        }
        return null;
    }

    /** Presses (later) the round main-window button beside the label of the string id. */
    public static void openFromMainWindow(String labelId) throws Exception {
        settle();
        AbstractButton label = button(MainWindow.getInstance(), labelId);
        for (final Component c : label.getParent().getComponents()) {
            if (c instanceof ToggleIconButton && c.getY() == label.getY()) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
                        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
                        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
                    }
                });
            }
        }
    }

    /** Presses the status button of the tray on the main window. */
    public static void openTray(Tray.TrayNo no) throws Exception {
        settle();
        ProgramFixture.clickLater(trayButton(MainWindow.getInstance(), no));
    }

    /** Lets the event thread finish what is queued, such as closing a dialog (MDialog closes later). */
    public static void settle() throws Exception {
        ProgramFixture.onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    private static TrayStatusButton trayButton(Container root, Tray.TrayNo no) {
        for (Component c : root.getComponents()) {
            if (c instanceof TrayStatusButton && ((TrayStatusButton) c).getTrayNo() == no) {
                return (TrayStatusButton) c;
            } else if (c instanceof Container && trayButton((Container) c, no) != null) {
                return trayButton((Container) c, no);
            }
        }
        return null;
    }

    /** Picks a master stock list in the combo box as a user does: open, choose, close. */
    public static void chooseList(final Container root, final String name) throws Exception {
        ProgramFixture.onEdt(new Runnable() {
            public void run() {
                JComboBox box = ProgramFixture.find(root, JComboBox.class, null);
                box.showPopup();
                for (int i = 0; i < box.getItemCount(); i++) {
                    if (name.equals(box.getItemAt(i).toString())) {
                        box.setSelectedIndex(i);
                    }
                }
                box.hidePopup();
            }
        });
    }

    /** Selects the row named so in the showing table under root. */
    public static void select(final Container root, final String name) throws Exception {
        ProgramFixture.onEdt(new Runnable() {
            public void run() {
                JTable table = showingTable(root);
                for (int r = 0; r < table.getRowCount(); r++) {
                    if (name.equals(cell(table, r))) {
                        table.setRowSelectionInterval(r, r);
                    }
                }
            }
        });
    }

    /** The names shown in the first column of the showing table under root, top to bottom. */
    public static String names(Container root) {
        JTable table = showingTable(root);
        StringBuilder b = new StringBuilder();
        for (int r = 0; r < table.getRowCount(); r++) {
            b.append(b.length() > 0 ? "," : "").append(cell(table, r));
        }
        return b.toString();
    }

    private static String cell(JTable table, int row) {
        Object v = table.getValueAt(row, 0);
        return v instanceof MString ? ((MString) v).getString() : String.valueOf(v);
    }

    private static JTable showingTable(Container root) {
        for (Component c : root.getComponents()) {
            if (c instanceof JTable && c.isShowing()) {
                return (JTable) c;
            } else if (c instanceof Container && showingTable((Container) c) != null) {
                return showingTable((Container) c);
            }
        }
        return null;
    }

    /** Types the text into the field under root that now shows the given text ("" for empty). */
    public static void type(final Container root, final String shown, final String text) throws Exception {
        ProgramFixture.onEdt(new Runnable() {
            public void run() {
                ProgramFixture.find(root, JTextComponent.class, shown).setText(text);
            }
        });
    }

    /** Waits for the popup of the id (e.g. "PopupDialog_023") and returns its first button (Yes, Close). */
    public static AbstractButton yes(String id) throws Exception {
        final String text = new ResourceMString(id + "ShortString").toString();
        final PopupDialog[] found = new PopupDialog[1];
        ProgramFixture.waitFor(id, new Callable<Boolean>() {
            public Boolean call() {
                for (Window w : Window.getWindows()) {
                    if (w instanceof PopupDialog && w.isShowing()
                            && ProgramFixture.find((Container) w, JTextComponent.class, text) != null) {
                        found[0] = (PopupDialog) w;
                        return true;
                    }
                }
                return false;
            }
        });
        return buttonAt(found[0], null, new ResourcePosition("PopupDialog_yesButton"));
    }
}

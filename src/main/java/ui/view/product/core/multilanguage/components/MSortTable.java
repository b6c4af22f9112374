package ui.view.product.core.multilanguage.components;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.framework.multilanguage.components.MTableModel;
import ui.view.framework.multilanguage.components.SortOrder;
import ui.view.framework.multilanguage.components.SortTableModel;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.utils.ViewUtils;

/**
 * Sorting table containing a collection of cells with multi-language components.
 * <br />
 * This component uses the SortTableModel as a table model.
 */
public class MSortTable extends MTable {

//******************************************************************************
// Class constant definitions
//******************************************************************************

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

//******************************************************************************
// Instance field definitions
//******************************************************************************

    /**
     * If true, the sort function is enabled.
     */
    private boolean sorterEnabled = false;

    /**
     * The listener to mouse click event.
     */
    private SorterListener sorterListener = new SorterListener();
    /**
     * The ascent and descent header renderer.
     */
    private SorterHeaderRenderer sorterHeaderRenderer =
        new SorterHeaderRenderer();

    /**
     * The default header renderer.
     */
    private DefaultHeaderRenderer defaultHeaderRenderer =
        new DefaultHeaderRenderer();

//******************************************************************************
// Constructor methods
//******************************************************************************

    /**
     * Creates a MSortTable instance.
     * 
     * @param tableModel
     *              the table model to be used to create the SortTableModel
     */
    public MSortTable(MTableModel tableModel) {
        // Every caller's model is wrapped, so getModel always returns a SortTableModel, which the
        // sort code casts to.
        super(new SortTableModel(tableModel));
    }

//******************************************************************************
// Accessor methods for reading object fields
//******************************************************************************

    /**
     * Returns whether sort function has enabled or not.
     * 
     * @return if true, the sort function has enabled
     */
    public boolean isSorterEnabled() {
        return sorterEnabled;
    }

//******************************************************************************
// Methods for setting object fields
//******************************************************************************

    /**
     * Enables the sort function.
     * 
     * @param b if true, the sort function is enabled
     */
    public void setSorterEnabled(boolean b) {
        if (b) {
            // The check makes repeated enabling harmless; without it the mouse listener would be
            // added twice and each click would sort twice.
            if (!sorterEnabled) {
                JTableHeader header = getTableHeader();
                header.setDefaultRenderer(sorterHeaderRenderer);
                header.addMouseListener(sorterListener);
                sorterEnabled = true;
            }
        } else {
            if (sorterEnabled) {
                JTableHeader header = getTableHeader();
                // Switches back to the plain header renderer so stale sort icons disappear.
                header.setDefaultRenderer(defaultHeaderRenderer);
                header.removeMouseListener(sorterListener);
                sorterEnabled = false;
            }
        }
    }

//******************************************************************************
// Public methods
//******************************************************************************

    /**
     * Removes all rows from the table.
     */
    public final void clear() {
        MTableModel model = (MTableModel) getModel();
        model.clear();
        // Refreshes once the rows are gone so the view does not show removed data.
        updateContents();
    }

    /**
     * Add row to the table.
     *
     * @param rowData the specified row data
     * @exception IllegalArgumentException if rowData == null
     */
    public void addRow(Object rowData) {
        if (rowData == null) {
            throw new IllegalArgumentException("rowData must be not null.");
        } else {
            assert (getModel() != null) : "table model is null";
            MTableModel model = (MTableModel) getModel();
            model.addRow(rowData);
        }
    }

    /**
     * Adds a row at the end of the model.
     * 
     * @param rows a <code>Vector</code> of <code>Object</code>s that represents one row
     * @exception IllegalArgumentException if rowData == null
     */
    public void addRow(Vector rows) {
        if (rows == null) {
            throw new IllegalArgumentException("rowData must be not null.");
        } else {
            assert (getModel() != null) : "table model is null";
            MTableModel model = (MTableModel) getModel();
            model.addRow(rows);
        }
    }

    /**
     * Remove the row at <I>index</I> from the table.
     *
     * @param index the row index
     * @exception IllegalArgumentException if this method cannot find index
     */
    public void removeRow(int index) {
        if (index < 0) {
            throw new IllegalArgumentException(
                "Illegal index passed. index = " + index);
        }
        // The selection is captured before removal because removing a row shifts the indexes below
        // it.
        int selectedRow = getSelectedRow();

        MTableModel model = (MTableModel) getModel();
        model.removeRow(index);

        if (selectedRow == -1) {
            return;
        }
        // Example: with row 5 selected, removing row 2 reselects row 4 so the same item stays
        // selected; removing row 5 clears the selection.
        if (selectedRow == index) {
            clearSelection();
        } else if (selectedRow < index) {
            setRowSelectionInterval(selectedRow, selectedRow);
        } else if (index < selectedRow) {
            setRowSelectionInterval(selectedRow - 1, selectedRow - 1);
        }
    }

    /**
     * Modifies the row at the specified <I>index</I> of the table.
     *
     * @param index the row index
     * @param rowData the new data (one row just)
     * @exception IllegalArgumentException if this method cannot find index
     */
    public void setRow(int index, Object rowData) {
        // The upper bound uses the row count, so only existing rows can be replaced.
        if (index < 0 || getRowCount() <= index) {
            throw new IllegalArgumentException(
                "Illegal index passed. index = " + index);
        }
        MTableModel model = (MTableModel) getModel();
        model.setRow(index, rowData);
    }

    /**
     * Returns the row data from the specified position of the table.
     * 
     * @param index the row index
     * @return the row data
     * @exception IllegalArgumentException if this method cannot find index
     */
    public Object getRow(int index) {
        if (index < 0) {
            throw new IllegalArgumentException(
                "Illegal index passed. index = " + index);
        }
        MTableModel model = (MTableModel) getModel();
        return model.getRow(index);
    }

    /**
     * {@inheritDoc}
     * <br />
     * This method is always returned a zero.
     * 
     * @return a zero. <I>new Dimension(0, 0)</I>
     */
    public Dimension getIntercellSpacing() {
        // Zero spacing makes adjacent cells touch with no grid gap.
        return new java.awt.Dimension(0, 0);
    }

    /**
     * {@inheritDoc}
     * <br />
     * No cell is rendered as focused.
     */
    public Component prepareRenderer(
        TableCellRenderer renderer, int rowIndex, int vColIndex) {

        Object value = getValueAt(rowIndex, vColIndex);
        boolean isSelected = isCellSelected(rowIndex, vColIndex);
        // Focus is always false, so no cell draws a focus border even when it has the keyboard
        // focus.
        boolean hasFocus = false;

        return renderer.getTableCellRendererComponent(
            this, value, isSelected, hasFocus, rowIndex, vColIndex);
    }

//******************************************************************************
// Nested classes
//******************************************************************************

    /**
     * Renderer for table headers.
     * <br />
     * This class renders the header in non-SorterModel.
     */
    private class DefaultHeaderRenderer
        extends JButton implements TableCellRenderer {

        /**
         * The serial version UID.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The resource identifier of current font setting.
         */
        private MFont currentFont =
            new ResourceMFont("Standard.ListAndTable.heading");

        /**
         * {@inheritDoc}
         */
        public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {

            // The header value is treated as a resource ID and translated on every paint, so
            // headers follow language changes.
            MString str = new ResourceMString((String) value);
            setText(str.getString());
            setFont(currentFont.getFont());
            setHorizontalAlignment(SwingConstants.LEFT);
            Insets margin = this.getMargin();
            // Both header renderers indent the text 5 pixels from the left edge.
            margin.left = 5;
            setMargin(margin);

            if (table.isEnabled()) {
                setEnabled(true);
            } else {
                setEnabled(false);
            }
            return this;
        }
    }
    
    /**
     * Renderer for table headers that shows the sort order of the sorted column.
     */
    private static class SorterHeaderRenderer
        extends JButton implements TableCellRenderer {

        /**
         * The serial version UID.
         */
        private static final long serialVersionUID = 1L;

        /** The icon for sort-ascent order. */
        private static Icon ASCENT_ICON;
        /** The icon for sort-descent order. */
        private static Icon DESCENT_ICON;

        /**
         * The resource identifier of current font setting.
         */
        private MFont currentFont =
            new ResourceMFont("Standard.SortTable.heading");

        /**
         * Creates the instance of this class.
         */
        SorterHeaderRenderer() {
            // The icons are static but are loaded each time a renderer is created; the last one
            // created wins.
            ASCENT_ICON = ViewUtils.createImageIcon("icon_DryInk_Cyan.png");
            DESCENT_ICON = ViewUtils.createImageIcon("icon_DryInk_Black.png");
            setHorizontalTextPosition(SwingConstants.LEFT);
            setHorizontalAlignment(SwingConstants.LEFT);
        }

        /**
         * {@inheritDoc}
         */
        public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
            
            SortTableModel aModel = (SortTableModel) table.getModel();
            
            MString str = new ResourceMString((String) value);
            setText(str.getString());
            if (table.isEnabled()) {
                setEnabled(true);
            } else {
                setEnabled(false);
            }

            Font f = currentFont.getFont();
            int sortedColumn = aModel.getSortedColumnIndex();
            // The view column is converted to the model column so the mark stays correct after
            // columns are reordered.
            if (sortedColumn == table.convertColumnIndexToModel(column)) {
                setFont(f.deriveFont(Font.BOLD));
                SortOrder order = aModel.getSortOrder(sortedColumn);
                if (SortOrder.ASCENT.equals(order)) {
                    setIcon(ASCENT_ICON);
                } else if (SortOrder.DESCENT.equals(order)) {
                    setIcon(DESCENT_ICON);
                } else {
                    // A sorted column must be ascending or descending; any other order fails while
                    // painting.
                    throw new RuntimeException(
                        "sort order is fault in column(" + sortedColumn + ").");
                }
            } else {
                setFont(f.deriveFont(Font.PLAIN));
                setIcon(null);
            }
            
            Insets margin = this.getMargin();
            margin.left = 5;
            setMargin(margin);
            return this;
        }
    }

    /**
     * Mouse listener on the table header that sorts by the clicked column.
     *
     * @see javax.swing.JTable
     * @see javax.swing.table.JTableHeader
     */
    private class SorterListener
        extends MouseAdapter {

        /**
         * {@inheritDoc}
         */
        public void mouseClicked(MouseEvent e) {
            // 左ボタンのみを有効とする。
            if (!isEnabled() || !SwingUtilities.isLeftMouseButton(e)) {
                // Clicks are ignored when the table is disabled or the button is not the left one.
                return;
            }
            
            // 一度選択したオブジェクトを保存する。
            int selectedRow = getSelectedRow();
            Object rowObject = null;
            if (selectedRow != -1) {
                // The row object is kept so the same item can be reselected after the sort moves
                // it.
                rowObject = getRow(selectedRow);
            }

            TableColumnModel tcm = getColumnModel();
            int vc = tcm.getColumnIndexAtX(e.getX());
            int mc = convertColumnIndexToModel(vc);
            // getColumnIndexAtX returns -1 outside all columns, and this converts to a negative
            // model index.
            if (mc < 0) {
                // The click was not on any column.
                return;
            }

            SortTableModel smodel = (SortTableModel) getModel();
            // Clicking a column toggles its order: ascending becomes descending, and any other
            // order becomes ascending.
            if (SortOrder.ASCENT.equals(smodel.getSortOrder(mc))) {
                smodel.sort(mc, SortOrder.DESCENT);
            } else {
                smodel.sort(mc, SortOrder.ASCENT);
            }

            // 再描画を行う。
            repaint();
            // The header is repainted separately so the bold text and icon move to the newly
            // sorted column.
            getTableHeader().repaint();

            // 一度選択されたオブジェクトを再描画後に選択する。
            // 0～rowCountにおいて、保存したオブジェクトと一致したら選択する。
            if (selectedRow != -1) {
                // Finds the first row equal to the saved object; with equal duplicates, the
                // selection may move to a different one.
                for (int i = 0; i < getRowCount(); i++) {
                    Object findedObject = getRow(i);
                    // 選択していたオブジェクトが一致した場合
                    if (rowObject.equals(findedObject)) {
                        setRowSelectionInterval(i, i);
                        return;
                    }
                }
                // 上記のループで抜けていなければ、アサートをかける。
                assert (false);
            }
        }
    }

    /**
     * A menu item listener for sort.
     */
    public static class SortByMenuItemListener
        implements ActionListener {

        /**
         * The sorting target column in data model.
         */
        private final int column;
        /**
         * The data target table.
         */
        private final JTable table;

        /**
         * Creates a listener instance.
         * 
         * @param table  the target table
         * @param column the target column of sort order
         * @exception IllegalArgumentException if the table is null
         *                                  or column is negative
         */
        public SortByMenuItemListener(JTable table, int column) {
            // The column is a model index, so it must not be negative.
            if (table == null) {
                throw new IllegalArgumentException(
                    "table is null. table=" + table);
            } else if (column < 0) {
                throw new IllegalArgumentException(
                    "column is negative. column=" + column);
            }
            this.table = table;
            this.column = column;
        }

        /**
         * {@inheritDoc}
         */
        public void actionPerformed(ActionEvent e) {
            SortTableModel model = (SortTableModel) table.getModel();
            // Same toggle as a header click, but the selection is not restored and the header is
            // not repainted.
            if (SortOrder.ASCENT.equals(model.getSortOrder(column))) {
                model.sort(column, SortOrder.DESCENT);
            } else {
                model.sort(column, SortOrder.ASCENT);
            }
            table.repaint();
        }
    }
}

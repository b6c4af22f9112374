package ui.view.framework.multilanguage.components;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Multilingual model for tables.
 */
public abstract class AbstractMTableModel extends AbstractTableModel implements MTableModel {

    private List<Object> dataList = new LinkedList<>();

    /**
     * getColumnCount.
     *
     * @return columnCount
     */
    public abstract int getColumnCount();

    /**
     * getValueAt.
     *
     * @param rowIndex row index
     * @param columnIndex column index
     * @return value
     */
    public abstract Object getValueAt(int rowIndex, int columnIndex);

    /**
     * getColumnClass.
     *
     * @param columnIndex column index
     * @return column class
     */
    public abstract Class<?> getColumnClass(int columnIndex);

    /**
     * getColumnName.
     *
     * @param columnIndex column index
     * @return column name
     */
    public abstract String getColumnName(int columnIndex);

    /**
     * @see ui.view.framework.multilanguage.components.MTableModel#addRow(Collection)
     */
    public final void addRow(Collection value) {

        // A Collection passed with static type Object goes to addRow(Object) and becomes one row;
        // this overload adds each element as its own row.
        int first = getRowCount();
        doAddRow(value);
        int last = getRowCount() - 1;
        if (last >= first) {
            fireTableRowsInserted(first, last);
        }
    }

    /**
     * @see ui.view.framework.multilanguage.components.MTableModel#addRow(Object)
     */
    public final void addRow(Object value) {

        // The row is appended first so getRowCount covers it; with 3 rows before, the event
        // reports row 3.
        doAddRow(value);
        fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
    }

    /**
     * @see ui.view.framework.multilanguage.components.MTableModel#getRow(int)
     */
    public Object getRow(int row) {
        return dataList.get(row);
    }

    /**
     * @see ui.view.framework.multilanguage.components.MTableModel#clear()
     */
    public final void clear() {

        // Skipped when empty, since the event range would be 0 to -1; size is taken before
        // clearing.
        if (dataList.size() != 0) {
            int size = dataList.size();
            dataList.clear();
            fireTableRowsDeleted(0, size - 1);
        }
    }

    /**
     * getRowCount.
     *
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public final int getRowCount() {

        return dataList.size();
    }

    /**
     * @param value row data
     * @see ui.view.framework.multilanguage.components.AbstractMTableModel#addRow(Object)
     */
    protected void doAddRow(Object value) {

        // The public addRow methods are final and call this hook, so an override changes storage
        // while the insert event is still fired after it returns.
        if (value == null) {
            throw new IllegalArgumentException("value is null.");
        }
        dataList.add(value);
    }

    /**
     * 所定のコレクションの要素を一行ずつ追加します。 .
     *
     * @param values 追加する所定のコレクション
     * @see ui.view.framework.multilanguage.components.MTableModel#addRow(Collection)
     */
    protected void doAddRow(Collection values) {

        if (values == null) {
            throw new IllegalArgumentException("values is null.");
        }
        dataList.addAll(values);
    }

    /**
     * 指定の行番号の行を削除します。.
     *
     * @param row 削除する行の行番号
     * @see ui.view.framework.multilanguage.components.MTableModel#removeRow(int)
     */
    public final void removeRow(int row) {

        // A bad index throws here, before any event is fired.
        dataList.remove(row);
        fireTableRowsDeleted(row, row);
    }

    /**
     * 指定の行番号の行を置き換えます。.
     *
     * @param row 置換する行の行番号
     * @param value 置き換えるデータ
     * @see ui.view.framework.multilanguage.components.MTableModel#setRow(int, Object)
     */
    public final void setRow(int row, Object value) {

        doSetRow(row, value);
        fireTableRowsUpdated(row, row);
    }

    /**
     * 指定の行番号の行を置き換えます。.
     *
     * @param row 置換する行の行番号
     * @param value 置き換えるデータ
     * @see ui.view.framework.multilanguage.components.AbstractMTableModel#setRow(int, Object)
     */
    protected void doSetRow(int row, Object value) {

        if (value == null) {
            throw new IllegalArgumentException("value must be not null.");
        }
        // Out-of-range rows throw from List.set before setRow fires its update event.
        dataList.set(row, value);
    }
}

/*
 * Presents the rows of a wrapped MTableModel in a chosen order without moving the wrapped data. An
 * int array maps each displayed row to a row of the wrapped model, and every row-based call is
 * translated through it before being delegated. The constructor starts with the identity mapping
 * and subscribes to the wrapped model, so that its inserts and single-row deletes adjust the
 * mapping. sort reorders only the mapping, then notifies the listeners added through this model.
 */
package ui.view.framework.multilanguage.components;

import java.util.Collection;

import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Table model that presents the rows of another MTableModel in sorted order.
 */
public class SortTableModel implements MTableModel {

    /**
     * 値：-1.
     */
    public static final int UNSORTED_ANYCOLUMN = -1;

    /**
     * Column last passed to sort, or UNSORTED_ANYCOLUMN after construction or clear; read together
     * with sortOrder by getSortOrder.
     */
    private int sortedColumn = UNSORTED_ANYCOLUMN;
    private SortOrder sortOrder = null;

    /**
     * Wrapped model that owns all row data; every call here ends up delegated to it.
     */
    private MTableModel realModel;

    /**
     * Listeners added through this model, notified when sort reorders the rows.
     */
    private final EventListenerList listenerList = new EventListenerList();

    /**
     * Position is the displayed row and value is the row in realModel; for example [2,0,1] shows
     * real row 2 first. reallocate keeps its length equal to realModel's row count.
     */
    private int[] indexes;

    /**
     * 初期化されたソートされていないTableModelです。.
     *
     * @param model ソートされる対象のモデル
     */
    public SortTableModel(MTableModel model) {
        if (model == null) {
            throw new NullPointerException("model is null");
        }
        if (model instanceof SortTableModel) {
            throw new IllegalArgumentException("cant be set model that instance of SortTableModel.");
        }

        realModel = model;
        // Every change of the wrapped model runs reallocate, so the mapping follows rows added or
        // removed directly on realModel as well as through this model.
        realModel.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                reallocate(e);
            }
        });
        allocate();
    }

    /**
     * @see ui.view.framework.multilanguage.components.MTableModel#clear()
     */
    public void clear() {
        // The wrapped model is cleared first and the mapping and sort state are reset afterwards,
        // so they end empty whatever reallocate did with the delete event.
        realModel.clear();
        sortedColumn = UNSORTED_ANYCOLUMN;
        indexes = new int[0];
        sortOrder = null;
    }

    /**
     * ソートされている列のインデックスを返します。ソートされている場合、ソートされている列のインデックスを取得します。ソートされていない場合、
     * UNSORTED_ANYCOLUMNフラグを取得します。.
     *
     * @return ソートされている列のインデックス。未ソート: UNSORTED_ANYCOLUMN
     */
    public int getSortedColumnIndex() {

        return sortedColumn;
    }

    /**
     * ソートタイプを取得します。.
     *
     * @param column 調べる対象のカラムインデックス
     * @return ソート対象のカラムインデックスに対するソートのタイプ(未ソート時、ソートタイプ以外のカラムに対してはnullが返ります。)
     */
    public SortOrder getSortOrder(int column) {

        if (sortedColumn == column) {
            return sortOrder;
        }
        return null;
    }

    /**
     * ソートを行います。.
     *
     * @param column ソート対象の列, 範囲は「0」から「モデルのカラム数-1」です.
     * @param order ソートタイプ
     */
    public void sort(int column, SortOrder order) {

        if (order == null) {
            throw new IllegalArgumentException("order is null.");
        }
        if (column >= getColumnCount()) {
            throw new IllegalArgumentException("column is bigger than getColumnCount().");
        }
        if (column < 0) {
            throw new IllegalArgumentException("it can not pass to column negative value.");
        }

        // Exchange sort over the mapping: each position i is compared with every later j by their
        // real-row values in column and swapped when out of order, which takes O(n²) comparisons.
        // Ascending with values 3,1,2 at real rows 0..2: [0,1,2] swaps at (0,1) to [1,0,2], then
        // at (1,2) to [1,2,0], showing 1,2,3. Equal values may change their relative order.
        for (int i = 0; i < indexes.length; i++) {
            for (int j = i + 1; j < indexes.length; j++) {
                if (order == SortOrder.ASCENT) {
                    if (compare(indexes[i], indexes[j], column) > 0) {
                        swap(i, j);
                    }
                } else if (order == SortOrder.DESCENT) {
                    if (compare(indexes[i], indexes[j], column) < 0) {
                        swap(i, j);
                    }
                } else {
                    assert false : "sort order assertion";
                }
            }
        }
        sortedColumn = column;
        sortOrder = order;
        // An event with only a source tells listeners that all rows may have changed, so views
        // redraw everything in the new order. Only listeners added through addTableModelListener
        // receive it.
        TableModelEvent event = new TableModelEvent(this);
        for (TableModelListener l : listenerList.getListeners(TableModelListener.class)) {
            l.tableChanged(event);
        }
    }

    /**
     * 二つの行をソートカラムにあるデータの値を比較して返します。.
     *
     * @param i 行1
     * @param j 行2
     * @param column ソートを行うカラムです。
     * @return 0: 同じデータ 0<: 大きい 0>: 小さい
     */
    private int compare(int i, int j, int column) {

        // Arguments are real-row indices taken from indexes, not displayed rows. A pair in which
        // either value is not Comparable counts as equal and is never swapped.
        if (!(realModel.getValueAt(i, column) instanceof Comparable)
                || !(realModel.getValueAt(j, column) instanceof Comparable)) {
            return 0;
        }
        Comparable icom = (Comparable) realModel.getValueAt(i, column);
        Comparable jcom = (Comparable) realModel.getValueAt(j, column);
        return icom.compareTo(jcom);
    }

    /**
     * 二つの行を入れ替えます。.
     *
     * @param i 行1
     * @param j 行2
     */
    private void swap(int i, int j) {

        int tmp = indexes[i];
        indexes[i] = indexes[j];
        indexes[j] = tmp;
    }

    /**
     * テーブルモデルの変更イベントを元に、インデックスを調整します。.
     * <p>
     * 単一行の削除と行の追加のみ反映します。
     * </p>
     *
     * @param e テーブルモデルの変更イベント
     */
    private void reallocate(TableModelEvent e) {

        if (e.getType() == TableModelEvent.DELETE) {
            int[] newIndexes = new int[getRowCount()];
            if (e.getFirstRow() == e.getLastRow()) {
                int row = e.getFirstRow();
                // For a single deleted real row r, the entry equal to r is dropped and entries
                // above r move down by one. For example, [2,0,1] with real row 0 deleted becomes
                // [1,0]. getRowCount already reflects the deletion at this point.
                for (int i = 0, j = 0; j < newIndexes.length && i < indexes.length; i++) {
                    if (row < indexes[i]) {
                        newIndexes[j++] = indexes[i] - 1;
                    } else if (row > indexes[i]) {
                        newIndexes[j++] = indexes[i];
                    }
                }
                indexes = newIndexes;
            }
        } else if (e.getType() == TableModelEvent.INSERT) {
            // The old mapping stays in front, and positions past its length get their own index,
            // so rows appended to the wrapped model show at the bottom in wrapped order. For
            // example, [1,0] plus one row becomes [1,0,2]; the current sort is not reapplied to
            // the new rows.
            int[] newIndexes = new int[getRowCount()];
            for (int i = 0; i < newIndexes.length; i++) {
                newIndexes[i] = i;
            }
            for (int i = 0; i < indexes.length; i++) {
                newIndexes[i] = indexes[i];
            }
            indexes = newIndexes;
        }
    }

    /**
     * インデックス配列とソートカラムを初期化します。.
     */
    private void allocate() {

        // Identity mapping: displayed row i is real row i, so the table first shows the wrapped
        // model's own order.
        indexes = new int[getRowCount()];
        sortedColumn = UNSORTED_ANYCOLUMN;
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = i;
        }
    }

    /**
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rowIndex, int columnIndex) {

        // Each row-based accessor maps the displayed row through indexes; a row outside
        // 0..indexes.length-1 throws ArrayIndexOutOfBoundsException.
        return realModel.getValueAt(indexes[rowIndex], columnIndex);
    }

    /**
     * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {

        realModel.setValueAt(aValue, indexes[rowIndex], columnIndex);
    }

    /**
     * @see ui.view.framework.multilanguage.components.MTableModel#getRow(int)
     */
    public final Object getRow(int row) {

        return realModel.getRow(indexes[row]);
    }

    /**
     * @see ui.view.framework.multilanguage.components.MTableModel#removeRow(int)
     */
    public void removeRow(int row) {

        // The real row is removed, and the wrapped model's delete event then rebuilds indexes
        // through reallocate.
        realModel.removeRow(indexes[row]);
    }

    /**
     * @see ui.view.framework.multilanguage.components.MTableModel#setRow(int, Object)
     */
    public void setRow(int row, Object value) {

        realModel.setRow(indexes[row], value);
    }

    /**
     * @see ui.view.framework.multilanguage.components.MTableModel#addRow(Object)
     */
    public void addRow(Object value) {

        // Rows go straight to the wrapped model, whose insert event extends indexes through
        // reallocate.
        realModel.addRow(value);
    }

    /**
     * @see ui.view.framework.multilanguage.components.MTableModel#addRow(Collection)
     */
    public void addRow(Collection value) {

        realModel.addRow(value);
    }

    /**
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {

        return realModel.getRowCount();
    }

    /**
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {

        return realModel.getColumnCount();
    }

    /**
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    public String getColumnName(int columnIndex) {

        return realModel.getColumnName(columnIndex);
    }

    /**
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    public Class<?> getColumnClass(int columnIndex) {

        return realModel.getColumnClass(columnIndex);
    }

    /**
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {

        return realModel.isCellEditable(indexes[rowIndex], columnIndex);
    }

    /**
     * @see javax.swing.table.TableModel#addTableModelListener(javax.swing.event.TableModelListener)
     */
    public void addTableModelListener(TableModelListener l) {

        // Listeners are registered on realModel, so the events they receive come from it directly;
        // sort also notifies them of the new order.
        realModel.addTableModelListener(l);
        // The second registration lets sort notify these listeners; removeTableModelListener
        // undoes both registrations.
        listenerList.add(TableModelListener.class, l);
    }

    /**
     * @see javax.swing.table.TableModel#removeTableModelListener(javax.swing.event.TableModelListener)
     */
    public void removeTableModelListener(TableModelListener l) {

        realModel.removeTableModelListener(l);
        listenerList.remove(TableModelListener.class, l);
    }
}

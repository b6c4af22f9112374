package ui.view.framework.multilanguage.components;

import java.util.Collection;

import javax.swing.table.TableModel;

/**
 * This class is only used of the language dependent TableModel.
 */
public interface MTableModel extends TableModel {

    /**
     * Add data.
     *
     * @param value added data
     */
    public void addRow(Object value);

    /**
     * 所定のコレクションの要素を一行ずつ追加します。 .
     *
     * @param values 追加する所定のコレクション
     */
    public void addRow(Collection values);

    /**
     * get row data.
     *
     * @param row 対象とする行番
     * @return 引数の行に該当するデータ
     */
    public Object getRow(int row);

    /**
     * delete design rows.
     *
     * @param row the specification of a row number
     */
    public void removeRow(int row);

    /**
     * clear all data.
     */
    public void clear();

    /**
     * 指定の行番号の行を置き換えます。.
     *
     * @param row 置換する行の行番号
     * @param value 置き換えるデータ
     */
    public void setRow(int row, Object value);
}

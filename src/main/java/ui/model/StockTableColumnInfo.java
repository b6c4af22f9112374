package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class StockTableColumnInfo {
    public List<StockTableColumnInfo.StockTableColumnType> getColumns() {
        throw new UnsupportedOperationException("files");
    }
    public int getWidth(StockTableColumnInfo.StockTableColumnType arg0) {
        throw new UnsupportedOperationException("files");
    }
    public StockTableColumnInfo.StockTableColumnType getSort() {
        throw new UnsupportedOperationException("files");
    }
    public StockTableColumnInfo.SortOrder getSortOrder() {
        throw new UnsupportedOperationException("files");
    }
    public StockTableColumnInfo.SortType getSortType() {
        throw new UnsupportedOperationException("files");
    }
    public StockTableColumnInfo.StockTableType getStockTableType() {
        throw new UnsupportedOperationException("files");
    }
    public void setSortType(StockTableColumnInfo.SortType arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setColumns(List<StockTableColumnInfo.StockTableColumnType> arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setWidth(StockTableColumnInfo.StockTableColumnType arg0, int arg1) {
        throw new UnsupportedOperationException("files");
    }
    public void setSort(StockTableColumnInfo.StockTableColumnType arg0, StockTableColumnInfo.SortOrder arg1) {
        throw new UnsupportedOperationException("files");
    }

    public static enum SortOrder {
        ASCENDING, DESCENDING;
    }

    public static enum SortType {
        SORT_MANUALLY, USE_COLUMNS;
    }

    public static enum StockTableColumnType {
        NAME, PAPERSIZE, PAPERTYPE, COATING, SEQUENCE, DRILLED, PAPERCOLOR, PAPERWEIGHT, COMMENT, MODIFIED_DATE;
        public String getName() {
            throw new UnsupportedOperationException("files");
        }
    }

    public static enum StockTableType {
        RML_ONLY, RML_ON_MANAGE_STOCK_LIST, STOCK_ONLY, STOCK_ON_MANAGE_STOCK_LIST;
    }
}

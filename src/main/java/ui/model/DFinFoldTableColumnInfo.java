package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class DFinFoldTableColumnInfo {
    public int getWidth(DFinFoldTableColumnInfo.DFinFoldTableColumnType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public List<DFinFoldTableColumnInfo.DFinFoldTableColumnType> getColumns() {
        throw new UnsupportedOperationException("profiles");
    }
    public void setColumns(List<DFinFoldTableColumnInfo.DFinFoldTableColumnType> arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldTableColumnInfo.DFinFoldTableColumnType getSort() {
        throw new UnsupportedOperationException("profiles");
    }
    public void setWidth(DFinFoldTableColumnInfo.DFinFoldTableColumnType arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setSort(DFinFoldTableColumnInfo.DFinFoldTableColumnType arg0, DFinFoldTableColumnInfo.SortOrder arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldTableColumnInfo.SortOrder getSortOrder() {
        throw new UnsupportedOperationException("profiles");
    }

    public static enum DFinFoldTableColumnType {
        NAME, MODIFIED_DATE;
    }

    public static enum DFinFoldTableType {
        DFINFOLD_ON_PROFILE_LIST, DFINFOLD_SELECT_ONLY;
    }

    public static enum SortOrder {
        ASCENDING, DESCENDING;
    }
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class AlignmentTableColumnInfo {
    public int getWidth(AlignmentTableColumnInfo.AlignmentTableColumnType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public List<AlignmentTableColumnInfo.AlignmentTableColumnType> getColumns() {
        throw new UnsupportedOperationException("profiles");
    }
    public void setColumns(List<AlignmentTableColumnInfo.AlignmentTableColumnType> arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public AlignmentTableColumnInfo.AlignmentTableColumnType getSort() {
        throw new UnsupportedOperationException("profiles");
    }
    public void setWidth(AlignmentTableColumnInfo.AlignmentTableColumnType arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setSort(AlignmentTableColumnInfo.AlignmentTableColumnType arg0, AlignmentTableColumnInfo.SortOrder arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public AlignmentTableColumnInfo.SortOrder getSortOrder() {
        throw new UnsupportedOperationException("profiles");
    }

    public static enum AlignmentTableColumnType {
        NAME, MODIFIED_DATE, COMMENT;
    }

    public static enum AlignmentTableType {
        ALIGNMENT_ON_PROFILE_LIST, ALIGNMENT_SELECT_ONLY;
    }

    public static enum SortOrder {
        ASCENDING, DESCENDING;
    }
}

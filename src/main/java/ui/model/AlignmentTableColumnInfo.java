package ui.model;

/**
 * The layout of an alignment profile table: shown columns in order, their widths (pixels) and
 * the sort column and order. The manager's layout of a table is stored on every change; the
 * default layout is not stored.
 */
public class AlignmentTableColumnInfo extends ProfileTableColumnInfo<AlignmentTableColumnInfo.AlignmentTableColumnType, AlignmentTableColumnInfo.SortOrder> {

    /** The saved layout of the table (store given), or its default layout (store null). */
    AlignmentTableColumnInfo(AlignmentTableType type, FileStore store) {
        super(type.name(), store, AlignmentTableColumnType.class, SortOrder.class);
        if (type == AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST) {
            // Defaults are set before load(), so saved entries replace them and missing ones keep
            // these values.
            p.setProperty("columns", "NAME,MODIFIED_DATE,COMMENT");
            p.setProperty("width.NAME", "250");
            p.setProperty("width.MODIFIED_DATE", "220");
            p.setProperty("width.COMMENT", "460");
        } else {
            p.setProperty("columns", "NAME,MODIFIED_DATE");
            p.setProperty("width.NAME", "300");
            p.setProperty("width.MODIFIED_DATE", "250");
            // COMMENT gets a width even though it is not shown, so it has one if the user adds the
            // column.
            p.setProperty("width.COMMENT", "250");
        }
        load();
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

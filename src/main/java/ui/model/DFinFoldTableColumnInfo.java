package ui.model;

/**
 * The layout of a fold adjustment profile table: shown columns in order, their widths (pixels) and
 * the sort column and order. The manager's layout of a table is stored on every change; the
 * default layout is not stored.
 */
public class DFinFoldTableColumnInfo extends ProfileTableColumnInfo<DFinFoldTableColumnInfo.DFinFoldTableColumnType, DFinFoldTableColumnInfo.SortOrder> {

    /** The saved layout of the table (store given), or its default layout (store null). */
    DFinFoldTableColumnInfo(DFinFoldTableType type, FileStore store) {
        super(type.name(), store, DFinFoldTableColumnType.class, SortOrder.class);
        // The defaults are set before load(). The profile list gets wider columns than the
        // selection table.
        p.setProperty("columns", "NAME,MODIFIED_DATE");
        if (type == DFinFoldTableType.DFINFOLD_ON_PROFILE_LIST) {
            p.setProperty("width.NAME", "600");
            p.setProperty("width.MODIFIED_DATE", "330");
        } else {
            p.setProperty("width.NAME", "300");
            p.setProperty("width.MODIFIED_DATE", "220");
        }
        load();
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

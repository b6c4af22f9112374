package ui.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ResourceException;

/**
 * The layout of an alignment profile table: shown columns in order, their widths (pixels) and
 * the sort column and order. The manager's layout of a table is stored on every change; the
 * default layout is not stored.
 */
public class AlignmentTableColumnInfo {
    private static final Log log = LogFactory.getLog(AlignmentTableColumnInfo.class);

    private final Properties p = new Properties();
    private final FileStore store;
    private final String name;

    /** The saved layout of the table (store given), or its default layout (store null). */
    AlignmentTableColumnInfo(AlignmentTableType type, FileStore store) {
        this.store = store;
        name = type.name();
        if (type == AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST) {
            p.setProperty("columns", "NAME,MODIFIED_DATE,COMMENT");
            p.setProperty("width.NAME", "250");
            p.setProperty("width.MODIFIED_DATE", "180");
            p.setProperty("width.COMMENT", "500");
        } else {
            p.setProperty("columns", "NAME,MODIFIED_DATE");
            p.setProperty("width.NAME", "300");
            p.setProperty("width.MODIFIED_DATE", "250");
            p.setProperty("width.COMMENT", "250");
        }
        p.setProperty("sort", AlignmentTableColumnType.NAME.name());
        p.setProperty("sortOrder", SortOrder.ASCENDING.name());
        if (store != null && store.exists(name)) {
            try {
                p.putAll(store.read(name));
            } catch (ResourceException e) {
                log.warn("cannot read the table layout " + name, e);
            }
        }
    }

    private void save() {
        if (store != null) {
            try {
                store.write(name, p);
            } catch (ResourceException e) {
                log.warn("cannot store the table layout " + name, e);
            }
        }
    }

    public int getWidth(AlignmentTableColumnInfo.AlignmentTableColumnType column) {
        return Integer.parseInt(p.getProperty("width." + column, "100"));
    }

    public List<AlignmentTableColumnInfo.AlignmentTableColumnType> getColumns() {
        List<AlignmentTableColumnType> columns = new ArrayList<AlignmentTableColumnType>();
        for (String c : p.getProperty("columns").split(",")) {
            columns.add(AlignmentTableColumnType.valueOf(c));
        }
        return columns;
    }

    public void setColumns(List<AlignmentTableColumnInfo.AlignmentTableColumnType> columns) {
        StringBuilder b = new StringBuilder();
        for (AlignmentTableColumnType c : columns) {
            b.append(b.length() > 0 ? "," : "").append(c.name());
        }
        p.setProperty("columns", b.toString());
        save();
    }

    public AlignmentTableColumnInfo.AlignmentTableColumnType getSort() {
        return AlignmentTableColumnType.valueOf(p.getProperty("sort"));
    }

    public void setWidth(AlignmentTableColumnInfo.AlignmentTableColumnType column, int width) {
        p.setProperty("width." + column, String.valueOf(width));
        save();
    }

    public void setSort(AlignmentTableColumnInfo.AlignmentTableColumnType column, AlignmentTableColumnInfo.SortOrder order) {
        p.setProperty("sort", column.name());
        p.setProperty("sortOrder", order.name());
        save();
    }

    public AlignmentTableColumnInfo.SortOrder getSortOrder() {
        return SortOrder.valueOf(p.getProperty("sortOrder"));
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

package ui.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ResourceException;

/**
 * The layout of a fold adjustment profile table: shown columns in order, their widths (pixels) and
 * the sort column and order. The manager's layout of a table is stored on every change; the
 * default layout is not stored.
 */
public class DFinFoldTableColumnInfo {
    private static final Log log = LogFactory.getLog(DFinFoldTableColumnInfo.class);

    private final Properties p = new Properties();
    private final FileStore store;
    private final String name;

    /** The saved layout of the table (store given), or its default layout (store null). */
    DFinFoldTableColumnInfo(DFinFoldTableType type, FileStore store) {
        this.store = store;
        name = type.name();
        p.setProperty("columns", "NAME,MODIFIED_DATE");
        if (type == DFinFoldTableType.DFINFOLD_ON_PROFILE_LIST) {
            p.setProperty("width.NAME", "600");
            p.setProperty("width.MODIFIED_DATE", "330");
        } else {
            p.setProperty("width.NAME", "300");
            p.setProperty("width.MODIFIED_DATE", "220");
        }
        p.setProperty("sort", DFinFoldTableColumnType.NAME.name());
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

    public int getWidth(DFinFoldTableColumnInfo.DFinFoldTableColumnType column) {
        return Integer.parseInt(p.getProperty("width." + column, "100"));
    }

    public List<DFinFoldTableColumnInfo.DFinFoldTableColumnType> getColumns() {
        List<DFinFoldTableColumnType> columns = new ArrayList<DFinFoldTableColumnType>();
        for (String c : p.getProperty("columns").split(",")) {
            columns.add(DFinFoldTableColumnType.valueOf(c));
        }
        return columns;
    }

    public void setColumns(List<DFinFoldTableColumnInfo.DFinFoldTableColumnType> columns) {
        StringBuilder b = new StringBuilder();
        for (DFinFoldTableColumnType c : columns) {
            b.append(b.length() > 0 ? "," : "").append(c.name());
        }
        p.setProperty("columns", b.toString());
        save();
    }

    public DFinFoldTableColumnInfo.DFinFoldTableColumnType getSort() {
        return DFinFoldTableColumnType.valueOf(p.getProperty("sort"));
    }

    public void setWidth(DFinFoldTableColumnInfo.DFinFoldTableColumnType column, int width) {
        p.setProperty("width." + column, String.valueOf(width));
        save();
    }

    public void setSort(DFinFoldTableColumnInfo.DFinFoldTableColumnType column, DFinFoldTableColumnInfo.SortOrder order) {
        p.setProperty("sort", column.name());
        p.setProperty("sortOrder", order.name());
        save();
    }

    public DFinFoldTableColumnInfo.SortOrder getSortOrder() {
        return SortOrder.valueOf(p.getProperty("sortOrder"));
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

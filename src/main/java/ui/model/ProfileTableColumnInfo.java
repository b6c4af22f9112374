package ui.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ResourceException;

/**
 * The layout of a profile table: shown columns (C) in order, their widths (pixels) and the sort
 * column and order (S). The manager's layout of a table is stored on every change; the default
 * layout is not stored.
 */
class ProfileTableColumnInfo<C extends Enum<C>, S extends Enum<S>> {
    private static final Log log = LogFactory.getLog(ProfileTableColumnInfo.class);

    /** The layout; the subclass puts its defaults ("columns", "width." + column) before load(). */
    final Properties p = new Properties();
    private final FileStore store;
    private final String name;
    private final Class<C> columnType;
    private final Class<S> orderType;

    /** Sorted by NAME, ASCENDING unless the saved layout (store given) says otherwise. */
    ProfileTableColumnInfo(String name, FileStore store, Class<C> columnType, Class<S> orderType) {
        this.store = store;
        this.name = name;
        this.columnType = columnType;
        this.orderType = orderType;
        p.setProperty("sort", "NAME");
        p.setProperty("sortOrder", "ASCENDING");
    }

    /** Reads the saved layout over the defaults. */
    void load() {
        if (store != null && store.exists(name)) {
            try {
                // Saved keys replace the defaults; keys the saved layout lacks keep their default
                // values. On a failed read all defaults stay.
                p.putAll(store.read(name));
            } catch (ResourceException e) {
                log.warn("cannot read the table layout " + name, e);
            }
        }
    }

    private void save() {
        if (store != null) {
            try {
                // A null store marks the default layout, which is never written. A failed write is
                // only logged, and the change stays in memory.
                store.write(name, p);
            } catch (ResourceException e) {
                log.warn("cannot store the table layout " + name, e);
            }
        }
    }

    public int getWidth(C column) {
        // A column without its own width gets 100. A non-numeric stored width throws
        // NumberFormatException.
        return Integer.parseInt(p.getProperty("width." + column, "100"));
    }

    public List<C> getColumns() {
        List<C> columns = new ArrayList<C>();
        // Needs a "columns" value of constant names joined by commas. An empty value splits to one
        // empty name, which valueOf rejects.
        for (String c : p.getProperty("columns").split(",")) {
            columns.add(Enum.valueOf(columnType, c));
        }
        return columns;
    }

    public void setColumns(List<C> columns) {
        StringBuilder b = new StringBuilder();
        for (C c : columns) {
            // The separator goes only between names: [NAME, SIZE] becomes "NAME,SIZE".
            b.append(b.length() > 0 ? "," : "").append(c.name());
        }
        p.setProperty("columns", b.toString());
        save();
    }

    public C getSort() {
        return Enum.valueOf(columnType, p.getProperty("sort"));
    }

    public void setWidth(C column, int width) {
        p.setProperty("width." + column, String.valueOf(width));
        save();
    }

    public void setSort(C column, S order) {
        p.setProperty("sort", column.name());
        p.setProperty("sortOrder", order.name());
        save();
    }

    public S getSortOrder() {
        return Enum.valueOf(orderType, p.getProperty("sortOrder"));
    }
}

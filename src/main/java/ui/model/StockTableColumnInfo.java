package ui.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The layout of one stock table: its columns in order, their widths in pixels, the sort column
 * and order, and (for the library tables) whether the rows follow the library's order or the
 * sort column. A layout kept by the RMLManager is stored again on every change.
 */
public class StockTableColumnInfo {
    private static final Map<StockTableColumnType, Integer> DEFAULT_WIDTHS =
        new EnumMap<StockTableColumnType, Integer>(StockTableColumnType.class);

    static {
        // Indexed by ordinal, so there is one width per StockTableColumnType in declaration order:
        // NAME 160 … MODIFIED_DATE 140. A new column type needs a width here, or class loading
        // fails.
        int[] widths = { 160, 150, 120, 100, 80, 90, 90, 80, 160, 140 };
        for (StockTableColumnType type : StockTableColumnType.values()) {
            DEFAULT_WIDTHS.put(type, Integer.valueOf(widths[type.ordinal()]));
        }
    }

    private final StockTableType stockTableType;
    private final RMLManager owner;
    private List<StockTableColumnType> columns;
    private final Map<StockTableColumnType, Integer> widths =
        new EnumMap<StockTableColumnType, Integer>(StockTableColumnType.class);
    private StockTableColumnType sort = StockTableColumnType.NAME;
    private SortOrder sortOrder = SortOrder.ASCENDING;
    private SortType sortType = SortType.SORT_MANUALLY;

    /** The default layout of the table type; changes are stored through owner unless null. */
    StockTableColumnInfo(StockTableType stockTableType, RMLManager owner) {
        this.stockTableType = stockTableType;
        this.owner = owner;
        columns = new ArrayList<StockTableColumnType>(Arrays.asList(StockTableColumnType.values()));
        if (stockTableType == StockTableType.RML_ONLY || stockTableType == StockTableType.RML_ON_MANAGE_STOCK_LIST) {
            // master list stocks have no date of their own worth showing
            columns.remove(StockTableColumnType.MODIFIED_DATE);
        }
        // Every type has a width, so getWidth never unboxes null; load only overrides.
        widths.putAll(DEFAULT_WIDTHS);
    }

    /** Reads a saved layout: keys "&lt;table type&gt;.columns", ".width.&lt;column&gt;", ".sort", ".sortOrder", ".sortType". */
    void load(Properties p) {
        // Keys start with the enum name, e.g. "STOCK_ONLY.columns".
        String prefix = stockTableType + ".";
        String list = p.getProperty(prefix + "columns");
        // A missing or empty list keeps the default columns. An unknown column name makes valueOf
        // throw IllegalArgumentException.
        if (list != null && list.length() > 0) {
            columns = new ArrayList<StockTableColumnType>();
            for (String name : list.split(",")) {
                columns.add(StockTableColumnType.valueOf(name));
            }
        }
        for (StockTableColumnType type : StockTableColumnType.values()) {
            String width = p.getProperty(prefix + "width." + type);
            if (width != null) {
                // A non-numeric width throws NumberFormatException.
                widths.put(type, Integer.valueOf(width));
            }
        }
        // A missing key keeps the current value.
        sort = StockTableColumnType.valueOf(p.getProperty(prefix + "sort", sort.name()));
        sortOrder = SortOrder.valueOf(p.getProperty(prefix + "sortOrder", sortOrder.name()));
        sortType = SortType.valueOf(p.getProperty(prefix + "sortType", sortType.name()));
    }

    /** Writes the layout in the keys load reads. */
    void store(Properties p) {
        String prefix = stockTableType + ".";
        StringBuilder b = new StringBuilder();
        for (StockTableColumnType type : columns) {
            b.append(b.length() > 0 ? "," : "").append(type.name());
        }
        p.setProperty(prefix + "columns", b.toString());
        // Widths of all types are written, including hidden columns.
        for (Map.Entry<StockTableColumnType, Integer> e : widths.entrySet()) {
            p.setProperty(prefix + "width." + e.getKey(), e.getValue().toString());
        }
        p.setProperty(prefix + "sort", sort.name());
        p.setProperty(prefix + "sortOrder", sortOrder.name());
        p.setProperty(prefix + "sortType", sortType.name());
    }

    /**
     * Every setter stores the whole layout at once. With no owner, changes stay in memory.
     */
    private void changed() {
        if (owner != null) {
            owner.save();
        }
    }

    /** The columns in display order (a copy). */
    public List<StockTableColumnInfo.StockTableColumnType> getColumns() {
        // A copy, so callers cannot change the columns without storing them.
        return new ArrayList<StockTableColumnType>(columns);
    }

    public int getWidth(StockTableColumnInfo.StockTableColumnType type) {
        return widths.get(type).intValue();
    }

    public StockTableColumnInfo.StockTableColumnType getSort() {
        return sort;
    }

    public StockTableColumnInfo.SortOrder getSortOrder() {
        return sortOrder;
    }

    public StockTableColumnInfo.SortType getSortType() {
        return sortType;
    }

    public StockTableColumnInfo.StockTableType getStockTableType() {
        return stockTableType;
    }

    public void setSortType(StockTableColumnInfo.SortType sortType) {
        this.sortType = sortType;
        changed();
    }

    public void setColumns(List<StockTableColumnInfo.StockTableColumnType> columns) {
        // Copied, so the caller's later changes do not reach the layout.
        this.columns = new ArrayList<StockTableColumnType>(columns);
        changed();
    }

    public void setWidth(StockTableColumnInfo.StockTableColumnType type, int width) {
        widths.put(type, Integer.valueOf(width));
        changed();
    }

    public void setSort(StockTableColumnInfo.StockTableColumnType sort, StockTableColumnInfo.SortOrder sortOrder) {
        this.sort = sort;
        this.sortOrder = sortOrder;
        changed();
    }

    public static enum SortOrder {
        ASCENDING, DESCENDING;
    }

    public static enum SortType {
        SORT_MANUALLY, USE_COLUMNS;
    }

    public static enum StockTableColumnType {
        NAME, PAPERSIZE, PAPERTYPE, COATING, SEQUENCE, DRILLED, PAPERCOLOR, PAPERWEIGHT, COMMENT, MODIFIED_DATE;

        /** The column's name as a search may give it (compared ignoring case). */
        public String getName() {
            return name();
        }
    }

    public static enum StockTableType {
        RML_ONLY, RML_ON_MANAGE_STOCK_LIST, STOCK_ONLY, STOCK_ON_MANAGE_STOCK_LIST;
    }
}

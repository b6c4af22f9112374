package ui.view.framework.multilanguage.components;

/**
 * Sort order of a sortable table column.
 */
public final class SortOrder {

    /** ascending */
    public static final SortOrder ASCENT = new SortOrder("ASCENT");

    /** descending */
    public static final SortOrder DESCENT = new SortOrder("DESCENT");

    private final String name;

    /**
     * Private, so ASCENT and DESCENT are the only instances and == compares orders.
     */
    private SortOrder(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

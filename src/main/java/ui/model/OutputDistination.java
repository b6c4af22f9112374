package ui.model;

/**
 * Where a finisher delivers the output; only named in OutputTrayListener events.
 */
public class OutputDistination {

    /**
     * These types carry no state of their own.
     */
    public static class DistinationDustBoxState {
    }

    public static class DistinationState {
    }
}

package ui.model;

/**
 * A range of paper weights in g/m², both bounds included.
 */
public class PaperWeightRange {
    private final int lowerBound;
    private final int upperBound;

    /**
     * If lowerBound exceeds upperBound, includes() is false for every weight.
     */
    public PaperWeightRange(int lowerBound, int upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }

    /** True if the weight lies within the range, bounds included. */
    public boolean includes(int weight) {
        // For example, 64..300 includes both 64 and 300.
        return lowerBound <= weight && weight <= upperBound;
    }
}

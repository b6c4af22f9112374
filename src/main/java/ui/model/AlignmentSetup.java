package ui.model;

/**
 * The raw values of an auto alignment as the ILS measured them, shown to the customer engineer:
 * the process and lateral differences and, per side, registration, perpendicularity, skew,
 * magnifications and parallel degree.
 */
public class AlignmentSetup {
    private final int processDifference;
    private final int lateralDifference;
    /**
     * The array is not copied, so later changes to the caller's array show through the getters.
     */
    private final int[][] values;

    /**
     * @param values per side (values[PrintType.ordinal()]): lead, side, perpendicularity, skew,
     *        slow scan magnification, fast scan magnification, parallel degree
     */
    AlignmentSetup(int processDifference, int lateralDifference, int[][] values) {
        this.processDifference = processDifference;
        this.lateralDifference = lateralDifference;
        this.values = values;
    }

    public int getProcessDifference() {
        return processDifference;
    }

    public int getLateralDifference() {
        return lateralDifference;
    }

    public int getLeadRegistration(AlignmentSetup.PrintType side) {
        // Column positions follow the constructor's list. A row with fewer than seven entries
        // fails in the later getters.
        return values[side.ordinal()][0];
    }

    public int getSideRegistration(AlignmentSetup.PrintType side) {
        return values[side.ordinal()][1];
    }

    public int getPerpendicularity(AlignmentSetup.PrintType side) {
        return values[side.ordinal()][2];
    }

    public int getSkew(AlignmentSetup.PrintType side) {
        return values[side.ordinal()][3];
    }

    public int getSlowScanMagnification(AlignmentSetup.PrintType side) {
        return values[side.ordinal()][4];
    }

    public int getFastScanMagnification(AlignmentSetup.PrintType side) {
        return values[side.ordinal()][5];
    }

    public int getParallelDegree(AlignmentSetup.PrintType side) {
        return values[side.ordinal()][6];
    }

    public static enum PrintType {
        SIDE1, SIDE2;
    }
}

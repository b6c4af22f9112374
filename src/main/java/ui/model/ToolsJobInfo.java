/*
 * Holds the settings of a tools job and turns them into a line of " key=value" words for the
 * printer. copy overwrites every field from another instance, and the referenced objects are
 * shared rather than duplicated. toWords reads the fields in a fixed order, skips null values, and
 * joins the two-sided values with commas. File names pass through encode so that a name with
 * spaces stays a single word.
 */
package ui.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The settings of a tools job as last written; the printer gets them when the job starts.
 */
public class ToolsJobInfo {
    JobInfo.TrayNo trayNo;
    Tray.PaperDirection paperDirection;
    JobInfo.DupMode dupMode;
    JobInfo.OutputSide outputSide;
    /**
     * Starts at 1, and because it is an int it is always written, so the output is never empty.
     */
    int numberOfSet = 1;
    JobInfo.ColorMode colorMode;
    TestPattern testPattern;
    TestPatternDensityLevel densityLevel;
    TestPatternDensityPercentage densityPercentage;
    AdvancedStock.DecurlerAdjustmentSide decurlerSide;
    AdvancedStock.DecurlerAdjustment decurlerAdjustment;
    DFinFoldFile dfinFold;
    /**
     * This is only read when dfinFold is set. It is the set index passed to
     * getBookletNumberOfSheets.
     */
    int dfinFoldSet;
    Boolean trimmer;
    Boolean creaser;
    Integer side1Range;
    Integer side2Range;
    Stock stock;
    AdvancedStock advancedStock;
    AlignmentFile alignment;

    public JobInfo.TrayNo getTrayNo() {
        return trayNo;
    }

    void copy(ToolsJobInfo from) {
        trayNo = from.trayNo;
        paperDirection = from.paperDirection;
        dupMode = from.dupMode;
        outputSide = from.outputSide;
        numberOfSet = from.numberOfSet;
        colorMode = from.colorMode;
        testPattern = from.testPattern;
        densityLevel = from.densityLevel;
        densityPercentage = from.densityPercentage;
        decurlerSide = from.decurlerSide;
        decurlerAdjustment = from.decurlerAdjustment;
        dfinFold = from.dfinFold;
        dfinFoldSet = from.dfinFoldSet;
        trimmer = from.trimmer;
        creaser = from.creaser;
        side1Range = from.side1Range;
        side2Range = from.side2Range;
        stock = from.stock;
        advancedStock = from.advancedStock;
        alignment = from.alignment;
    }

    /** The settings as " key=value" words for the printer; unset ones are left out. */
    String toWords() {
        StringBuilder b = new StringBuilder();
        add(b, "tray", trayNo);
        add(b, "dir", paperDirection);
        add(b, "dup", dupMode);
        add(b, "out", outputSide);
        // Boxed so add can take it; a primitive int is never null, so "sets" always appears.
        add(b, "sets", Integer.valueOf(numberOfSet));
        add(b, "color", colorMode);
        add(b, "pattern", testPattern);
        if (densityLevel != null) {
            add(b, "density", densityLevel.side1 + "," + densityLevel.side2);
        }
        if (densityPercentage != null) {
            add(b, "percent", densityPercentage.side1 + "," + densityPercentage.side2);
        }
        if (decurlerSide != null) {
            add(b, "decurler", decurlerSide + "," + decurlerAdjustment);
        }
        if (dfinFold != null) {
            // For example, a booklet fold file named "My Fold" with set 2 of 4 sheets gives "
            // fold=My+Fold,2,4".
            add(b, "fold", encode(dfinFold.getFileName()) + "," + dfinFoldSet + "," + foldSetSheets());
        }
        add(b, "trimmer", trimmer);
        add(b, "creaser", creaser);
        add(b, "range1", side1Range);
        add(b, "range2", side2Range);
        if (stock != null) {
            add(b, "stock", encode(stock.getFileName()));
        }
        if (advancedStock != null) {
            add(b, "volt", advancedStock.getSecondTransferVoltage(AdvancedStock.SecondTransferVoltageSide.SIDE1)
                    + "," + advancedStock.getSecondTransferVoltage(AdvancedStock.SecondTransferVoltageSide.SIDE2));
        }
        if (alignment != null) {
            AlignmentFile a = alignment;
            AlignmentFile.PrintType s1 = AlignmentFile.PrintType.SIDE1;
            AlignmentFile.PrintType s2 = AlignmentFile.PrintType.SIDE2;
            add(b, "alignment", encode(a.getFileName()));
            add(b, "lead", a.getLeadRegistration(s1) + "," + a.getLeadRegistration(s2));
            add(b, "side", a.getSideRegistration(s1) + "," + a.getSideRegistration(s2));
            add(b, "perp", a.getPerpendicularity(s1) + "," + a.getPerpendicularity(s2));
            add(b, "skew", a.getSkew(s1) + "," + a.getSkew(s2));
            add(b, "th", a.getTrappingHeight(s1) + "," + a.getTrappingHeight(s2));
            add(b, "tw", a.getTrappingWidth(s1) + "," + a.getTrappingWidth(s2));
        }
        return b.toString();
    }

    /** The sheets of the fold set printed: a booklet set's or the multiple-sheet bi-fold's number, else one. */
    private int foldSetSheets() {
        // dfinFold must be non-null here; the only caller checks this first.
        if (dfinFold.getFoldType() == DFinFoldFile.FoldType.BOOKLET) {
            return dfinFold.getBookletNumberOfSheets(dfinFoldSet);
        }
        return dfinFold.getFoldType() == DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET
                ? dfinFold.getBiFoldMultipleNumberOfSheets() : 1;
    }

    private static void add(StringBuilder b, String key, Object value) {
        // A null value leaves the builder untouched. The leading space separates words, so the
        // finished text begins with a space.
        if (value != null) {
            b.append(' ').append(key).append('=').append(value);
        }
    }

    static String encode(String name) {
        try {
            // A null name goes through String.valueOf and is encoded as the text "null". Every
            // Java platform must support UTF-8, so the catch is not expected to run.
            return URLEncoder.encode(String.valueOf(name), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static enum TestPattern {
        HALF_TONE_WHOLE_AREA, GRID90_FRONT_BACK, GRID90_204, PH_REGI;
    }

    /** The test pattern's density level on side 1 and side 2. */
    public static class TestPatternDensityLevel {
        final int side1;
        final int side2;

        public TestPatternDensityLevel(int side1, int side2) {
            this.side1 = side1;
            this.side2 = side2;
        }
    }

    /** The test pattern's density in percent on side 1 and side 2. */
    public static class TestPatternDensityPercentage {
        final int side1;
        final int side2;

        public TestPatternDensityPercentage(int side1, int side2) {
            this.side1 = side1;
            this.side2 = side2;
        }
    }
}

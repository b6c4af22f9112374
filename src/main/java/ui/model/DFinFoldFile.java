/*
 * Holds one fold profile in two parts: typed paper fields (size, unit, type, coating, weight,
 * direction, fold type and modified time), and a Properties map of adjustments that the getters
 * parse on demand through num and en. load splits a stored Properties into these two parts, and
 * toProperties merges them back into one. copyFrom overwrites every field from another profile;
 * the manager's save uses it to bring the stored instance up to date. Several adjustment defaults
 * are derived from the paper fields, so changing the coating or weight changes what the getters
 * return for keys that are not set.
 */
package ui.model;

import java.util.Date;
import java.util.Properties;

/**
 * A fold adjustment profile: the paper it is for (size, unit, type, coating, weight, feed
 * direction), the fold type and, per fold type, the fold and crease adjustments (measurements in
 * 0.1 mm), numbers of sheets, and the trimmer and creaser settings of the D2G finisher. Profiles
 * come from the DFinFoldFileManager; the default profile (DFinFoldFileManager.DEFAULT_DFIN_FOLD,
 * name "") holds the default values and is not stored.
 * The adjustments are kept as text under the keys listed at each getter; a key not set gives the
 * default.
 */
public class DFinFoldFile extends File {
    /**
     * These keys belong to the typed paper fields. load removes them from values after parsing, so
     * values holds only adjustments and a stale paper key cannot come back through toProperties.
     */
    private static final String[] PAPER_KEYS = { "name", "paperSize", "sizeCrossProcess", "sizeInProcess",
        "paperSizeUnit", "paperType", "customPaperType", "coatingType", "paperWeight", "paperDirection",
        "foldType", "modified" };
    /**
     * The paper fields start as A4 in millimetres, plain and uncoated, with the short edge feeding
     * first and a single-sheet bi-fold; a new or default profile keeps these values.
     */
    PaperSize paperSize = PaperSize.PAPERSIZE_A4;
    Stock.PaperSizeUnit paperSizeUnit = Stock.PaperSizeUnit.MILLI_METER;
    Stock.PaperType paperType = Stock.PaperType.PLAIN;
    Stock.CoatingType coatingType = Stock.CoatingType.UNCOATED;
    /**
     * With this weight and UNCOATED, loopAmount1 gives 30 (90 is at most 105) and creasePressure
     * gives 1 (90 is not above 105); these are the trimmer and creaser defaults of a new profile.
     */
    int paperWeight = 90;
    Tray.PaperDirection paperDirection = Tray.PaperDirection.SEF;
    FoldType foldType = FoldType.BI_FOLD_SINGLE_SHEET;
    /**
     * Set when the object is built; the manager's save replaces it with the time of saving.
     */
    Date fileModified = new Date();
    /** The adjustments, by key. */
    final Properties values = new Properties();
    /** The manager that stores this profile; null for the default profile. */
    DFinFoldFileManager manager;

    /**
     * The manager passes itself through create; DEFAULT_DFIN_FOLD is built with null.
     */
    DFinFoldFile(String name, DFinFoldFileManager manager) {
        super(name);
        this.manager = manager;
    }

    /**
     * Copies everything, including the name and the manager. values is cleared first, so
     * adjustments that f lacks are dropped. The Date object is shared rather than duplicated; the
     * enums are immutable.
     */
    void copyFrom(DFinFoldFile f) {
        setName(f.getFileName());
        paperSize = f.paperSize;
        paperSizeUnit = f.paperSizeUnit;
        paperType = f.paperType;
        coatingType = f.coatingType;
        paperWeight = f.paperWeight;
        paperDirection = f.paperDirection;
        foldType = f.foldType;
        fileModified = f.fileModified;
        values.clear();
        values.putAll(f.values);
        manager = f.manager;
    }

    /**
     * Reads the keys toProperties writes: the adjustments, paperSize (a named size) or
     * sizeCrossProcess and sizeInProcess (0.1 mm), paperSizeUnit, paperType or customPaperType,
     * coatingType, paperWeight, paperDirection, foldType and modified (ms).
     */
    void load(Properties p) {
        // All stored keys go into values first, paper keys included; the loop at the end removes
        // the paper keys. values is not cleared, so adjustments already present that p lacks
        // remain.
        values.putAll(p);
        paperSize = Stock.readSize(p, "", null);
        // A missing key passes null to valueOf, which throws. Fields parsed before that point keep
        // their new values.
        paperSizeUnit = Stock.PaperSizeUnit.valueOf(p.getProperty("paperSizeUnit"));
        paperType = Stock.readType(p, "", null);
        coatingType = Stock.CoatingType.valueOf(p.getProperty("coatingType"));
        // A missing or non-numeric weight throws NumberFormatException.
        paperWeight = Integer.parseInt(p.getProperty("paperWeight"));
        paperDirection = Tray.PaperDirection.valueOf(p.getProperty("paperDirection"));
        foldType = FoldType.valueOf(p.getProperty("foldType"));
        // A missing timestamp falls back to 0, which is the epoch.
        fileModified = new Date(Long.parseLong(p.getProperty("modified", "0")));
        for (String key : PAPER_KEYS) {
            values.remove(key);
        }
    }

    /**
     * The adjustments go in first and the paper fields are set afterwards, so a paper field always
     * wins over a same-named entry in values. The name written is the current file name.
     */
    Properties toProperties() {
        Properties p = new Properties();
        p.putAll(values);
        p.setProperty("name", getFileName());
        Stock.writeSizeAndType(p, paperSize, paperType);
        p.setProperty("paperSizeUnit", paperSizeUnit.name());
        p.setProperty("coatingType", coatingType.name());
        p.setProperty("paperWeight", String.valueOf(paperWeight));
        p.setProperty("paperDirection", paperDirection.name());
        p.setProperty("foldType", foldType.name());
        p.setProperty("modified", String.valueOf(fileModified.getTime()));
        return p;
    }

    /**
     * Unlike the finisher profile, the text is not trimmed: "5" parses, but " 5" throws
     * NumberFormatException.
     */
    private int num(String key, int def) {
        String v = values.getProperty(key);
        return v == null ? def : Integer.parseInt(v);
    }

    /**
     * The stored text must equal a constant name exactly, with no trimming.
     */
    private <E extends Enum<E>> E en(Class<E> type, String key, E def) {
        String v = values.getProperty(key);
        return v == null ? def : Enum.valueOf(type, v);
    }

    public DFinFoldFile.FoldType getFoldType() {
        return foldType;
    }

    public Date getFileModified() {
        return fileModified;
    }

    public PaperSize getPaperSize() {
        return paperSize;
    }

    public Stock.PaperSizeUnit getPaperSizeUnit() {
        return paperSizeUnit;
    }

    public Stock.PaperType getPaperType() {
        return paperType;
    }

    public Stock.CoatingType getCoatingType() {
        return coatingType;
    }

    public int getPaperWeight() {
        return paperWeight;
    }

    public Tray.PaperDirection getPaperDirection() {
        return paperDirection;
    }

    /** An editable copy; write() stores it (under a new name, it renames this profile). */
    public WriteableDFinFoldFile getWriteableDFinFoldFile() {
        return new WriteableDFinFoldFile(this);
    }

    /** Key biFoldSingle.state. */
    public DFinFoldFile.FoldState getBiFoldSingleState() {
        return en(FoldState.class, "biFoldSingle.state", FoldState.SAME_LENGTH);
    }

    /** Key biFoldSingle.crease. */
    public DFinFoldFile.CreasePosition getBiFoldSingleSheetCreasePosition() {
        return en(CreasePosition.class, "biFoldSingle.crease", CreasePosition.ON_FOLD);
    }

    /** Key biFoldMultiple.sheets, 5 by default. */
    public int getBiFoldMultipleNumberOfSheets() {
        return num("biFoldMultiple.sheets", 5);
    }

    /** Key biFoldMultiple.state. */
    public DFinFoldFile.FoldState getBiFoldMultipleState() {
        return en(FoldState.class, "biFoldMultiple.state", FoldState.SAME_LENGTH);
    }

    /** Key biFoldMultiple.crease. */
    public DFinFoldFile.CreasePosition getBiFoldMultipleSheetsCreasePosition() {
        return en(CreasePosition.class, "biFoldMultiple.crease", CreasePosition.ON_FOLD);
    }

    /** Key booklet.(set).sheets; set 1 has 2 sheets and set 2 has 20 by default. */
    public int getBookletNumberOfSheets(int set) {
        // Only set 1 defaults to 2 sheets; every other set number, for example 2 or 3, defaults to
        // 20.
        return num("booklet." + set + ".sheets", set == 1 ? 2 : 20);
    }

    /** Key booklet.(set).state. */
    public DFinFoldFile.FoldState getBookletFoldState(int set) {
        return en(FoldState.class, "booklet." + set + ".state", FoldState.SAME_LENGTH);
    }

    /** Key booklet.(set).staple. */
    public DFinFoldFile.StaplePosition getBookletStaplePosition(int set) {
        return en(StaplePosition.class, "booklet." + set + ".staple", StaplePosition.ON_FOLD);
    }

    /** Key booklet.(set).a. */
    public int getBookletMeasurementsA(int set) {
        return num("booklet." + set + ".a", 0);
    }

    /** Key booklet.(set).b. */
    public int getBookletMeasurementsB(int set) {
        return num("booklet." + set + ".b", 0);
    }

    /** Key booklet.crease. */
    public DFinFoldFile.CreasePosition getBookletCreasePosition() {
        return en(CreasePosition.class, "booklet.crease", CreasePosition.ON_FOLD);
    }

    /** Key zHalf.a; half the paper's length along the paper path by default. */
    public int getZFoldHalfMeasurementsA() {
        // The default is half the in-process paper size using integer division, so a size of 2101
        // gives 1050.
        return num("zHalf.a", paperSize.getSizeInProcess() / 2);
    }

    /** Key creaseZHalf.b; half the paper's length along the paper path by default. */
    public int getCreaseZFoldHalfSheetMeasurementsB() {
        return num("creaseZHalf.b", paperSize.getSizeInProcess() / 2);
    }

    /** Key trimLoop1 (0 to 100). */
    public int getTrimCreasePaperLoopAmount1() {
        // The default follows coating and weight. For coated 120 g/m2 paper, 50 plus 10 gives 60,
        // and the second loop then defaults to twice that, 120.
        return num("trimLoop1", DFinFoldFileManager.loopAmount1(coatingType, paperWeight));
    }

    /** Key trimLoop2 (0 to 200). */
    public int getTrimCreasePaperLoopAmount2() {
        return num("trimLoop2", 2 * DFinFoldFileManager.loopAmount1(coatingType, paperWeight));
    }

    /** Key creasePressure (1 to 5). */
    public int getCreasePressure() {
        // The default is pressure by weight band: 210 g/m2 is above 105, 150 and 200 but not 256,
        // so it gives 4.
        return num("creasePressure", DFinFoldFileManager.creasePressure(paperWeight));
    }

    // The other measurements, 0 by default, under the keys given in each.
    public int getBiFoldSingleMeasurementsA() {
        // A measurement with no stored key reads as 0.
        return num("biFoldSingle.a", 0);
    }

    public int getBiFoldMultipleMeasurementsA() {
        return num("biFoldMultiple.a", 0);
    }

    public int getEnvCFoldMeasurementsA() {
        return num("envC.a", 0);
    }

    public int getEnvCFoldMeasurementsB() {
        return num("envC.b", 0);
    }

    public int getEnvZFoldMeasurementsA() {
        return num("envZ.a", 0);
    }

    public int getEnvZFoldMeasurementsB() {
        return num("envZ.b", 0);
    }

    public int getZFoldHalfMeasurementsB() {
        return num("zHalf.b", 0);
    }

    public int getBiFoldSingleMeasurementsB() {
        return num("biFoldSingle.b", 0);
    }

    public int getBiFoldMultipleMeasurementsB() {
        return num("biFoldMultiple.b", 0);
    }

    public int getBookletMeasurementsC() {
        return num("booklet.c", 0);
    }

    public int getCreaseBiFoldSingleSheetMeasurementsA() {
        return num("creaseBiFoldSingle.a", 0);
    }

    public int getCreaseEnvelopeCFoldMeasurementsA() {
        return num("creaseEnvC.a", 0);
    }

    public int getCreaseEnvelopeCFoldMeasurementsB() {
        return num("creaseEnvC.b", 0);
    }

    public int getCreaseEnvelopeZFoldMeasurementsA() {
        return num("creaseEnvZ.a", 0);
    }

    public int getCreaseEnvelopeZFoldMeasurementsB() {
        return num("creaseEnvZ.b", 0);
    }

    public int getCreaseZFoldHalfSheetMeasurementsA() {
        return num("creaseZHalf.a", 0);
    }

    public int getCreaseDoubleGateFoldMeasurementsA() {
        return num("creaseDoubleGate.a", 0);
    }

    public int getCreaseDoubleGateFoldMeasurementsB() {
        return num("creaseDoubleGate.b", 0);
    }

    public int getCreaseDoubleGateFoldMeasurementsC() {
        return num("creaseDoubleGate.c", 0);
    }

    public int getCreaseParallelFoldMeasurementsA() {
        return num("creaseParallel.a", 0);
    }

    public int getCreaseParallelFoldMeasurementsB() {
        return num("creaseParallel.b", 0);
    }

    public int getCreaseParallelFoldMeasurementsC() {
        return num("creaseParallel.c", 0);
    }

    public int getCreaseAccordionFold3MeasurementsA() {
        return num("creaseAccordion3.a", 0);
    }

    public int getCreaseAccordionFold3MeasurementsB() {
        return num("creaseAccordion3.b", 0);
    }

    public int getCreaseAccordionFold3MeasurementsC() {
        return num("creaseAccordion3.c", 0);
    }

    public int getCreaseAccordionFold4MeasurementsA() {
        return num("creaseAccordion4.a", 0);
    }

    public int getCreaseAccordionFold4MeasurementsB() {
        return num("creaseAccordion4.b", 0);
    }

    public int getCreaseAccordionFold4MeasurementsC() {
        return num("creaseAccordion4.c", 0);
    }

    public int getCreaseAccordionFold4MeasurementsD() {
        return num("creaseAccordion4.d", 0);
    }

    public int getCreaseAccordionFold5MeasurementsA() {
        return num("creaseAccordion5.a", 0);
    }

    public int getCreaseAccordionFold5MeasurementsB() {
        return num("creaseAccordion5.b", 0);
    }

    public int getCreaseAccordionFold5MeasurementsC() {
        return num("creaseAccordion5.c", 0);
    }

    public int getCreaseAccordionFold5MeasurementsD() {
        return num("creaseAccordion5.d", 0);
    }

    public int getCreaseAccordionFold5MeasurementsE() {
        return num("creaseAccordion5.e", 0);
    }

    /**
     * The names of these constants are stored as text under the .crease, .staple and .state keys.
     */
    public static enum CreasePosition {
        LEFT, RIGHT, ON_FOLD;
    }

    public static enum FoldState {
        LEFT_LONGER, RIGHT_LONGER, SAME_LENGTH;
    }

    /**
     * The constant's name is stored under the key foldType, and load parses it back with valueOf.
     */
    public static enum FoldType {
        BI_FOLD_SINGLE_SHEET, BI_FOLD_MULTIPLE_SHEET, BOOKLET, ENV_C_FOLD, ENV_Z_FOLD, Z_FOLD_HALF_SHEET, CREASE_BI_FOLD_SINGLE_SHEET, CREASE_ENV_C_FOLD, CREASE_ENV_Z_FOLD, CREASE_Z_FOLD_HALF_SHEET, CREASE_DOUBLE_GATE_FOLD, CREASE_PARALLEL_FOLD, CREASE_ACCORDION_FOLD_3, CREASE_ACCORDION_FOLD_4, CREASE_ACCORDION_FOLD_5;
    }

    public static enum StaplePosition {
        LEFT, RIGHT, ON_FOLD;
    }
}

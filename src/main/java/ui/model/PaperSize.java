package ui.model;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A paper size in tenths of a millimetre: the length along the paper path (in process) and the
 * width across it (cross process). The named sizes are shared instances (callers compare them
 * by identity) given short edge first, that is with the long side in process; a size built with
 * the constructor is a custom size.
 */
public class PaperSize {
    /** Widest sheet the machine takes across the paper path: 330.2 mm. */
    static final int MAX_CROSS_PROCESS = 3302;
    /** Shortest sheet the machine takes along the paper path: 146 mm. */
    static final int MIN_IN_PROCESS = 1460;

    /**
     * Must be declared before the constants: static initializers run in textual order, and
     * preset() puts into this map. A LinkedHashMap keeps declaration order for presets().
     */
    private static final Map<String, PaperSize> PRESETS = new LinkedHashMap<String, PaperSize>();

    public static final PaperSize PAPERSIZE_LETTER = preset("LETTER", 2159, 2794);
    public static final PaperSize PAPERSIZE_LEGAL = preset("LEGAL", 2159, 3556);
    public static final PaperSize PAPERSIZE_TABLOID = preset("TABLOID", 2794, 4318);
    public static final PaperSize PAPERSIZE_85_130 = preset("85_130", 2159, 3302);
    public static final PaperSize PAPERSIZE_12_18 = preset("12_18", 3048, 4572);
    public static final PaperSize PAPERSIZE_A4 = preset("A4", 2100, 2970);
    public static final PaperSize PAPERSIZE_A3 = preset("A3", 2970, 4200);
    public static final PaperSize PAPERSIZE_B4 = preset("B4", 2570, 3640);
    public static final PaperSize PAPERSIZE_SRA3 = preset("SRA3", 3200, 4500);
    public static final PaperSize PAPERSIZE_8KAI_TFX = preset("8KAI_TFX", 2670, 3880);
    public static final PaperSize PAPERSIZE_8KAI_GCO = preset("8KAI_GCO", 2700, 3900);
    public static final PaperSize PAPERSIZE_226_310 = preset("226_310", 2260, 3100);
    public static final PaperSize PAPERSIZE_310_432 = preset("310_432", 3100, 4320);
    public static final PaperSize PAPERSIZE_13_18 = preset("13_18", 3302, 4572);
    public static final PaperSize PAPERSIZE_KAKUGATA_1GOU = preset("KAKUGATA_1GOU", 2700, 3820);
    public static final PaperSize PAPERSIZE_KAKUGATA_2GOU = preset("KAKUGATA_2GOU", 2400, 3320);
    public static final PaperSize PAPERSIZE_KIKU_8 = preset("KIKU_8", 2340, 3180);
    public static final PaperSize PAPERSIZE_SHIROKU_8 = preset("SHIROKU_8", 2720, 3940);
    public static final PaperSize PAPERSIZE_B5 = preset("B5", 1820, 2570);
    public static final PaperSize PAPERSIZE_16KAI_TFX = preset("16KAI_TFX", 1940, 2670);
    public static final PaperSize PAPERSIZE_16KAI_GCO = preset("16KAI_GCO", 1950, 2700);
    public static final PaperSize PAPERSIZE_725_105 = preset("725_105", 1842, 2667);
    public static final PaperSize PAPERSIZE_126_192 = preset("126_192", 3200, 4877);
    public static final PaperSize PAPERSIZE_13_19 = preset("13_19", 3302, 4826);
    public static final PaperSize PAPERSIZE_KAKUGATA_3GOU = preset("KAKUGATA_3GOU", 2160, 2770);
    public static final PaperSize PAPERSIZE_KIKU_4 = preset("KIKU_4", 3180, 4690);
    public static final PaperSize PAPERSIZE_SHIROKU_16 = preset("SHIROKU_16", 1970, 2720);
    public static final PaperSize PAPERSIZE_80_100 = preset("80_100", 2032, 2540);
    public static final PaperSize PAPERSIZE_POSTCARD = preset("POSTCARD", 1000, 1480);
    public static final PaperSize PAPERSIZE_4_6 = preset("4_6", 1016, 1524);
    public static final PaperSize PAPERSIZE_A6 = preset("A6", 1050, 1485);
    public static final PaperSize PAPERSIZE_A5 = preset("A5", 1485, 2100);
    public static final PaperSize PAPERSIZE_B6 = preset("B6", 1285, 1820);
    public static final PaperSize PAPERSIZE_KIKU_16 = preset("KIKU_16", 1590, 2340);
    public static final PaperSize PAPERSIZE_CHOUKEI_3GOU = preset("CHOUKEI_3GOU", 1200, 2350);
    public static final PaperSize PAPERSIZE_YOUKEI_2GOU = preset("YOUKEI_2GOU", 1140, 1620);
    public static final PaperSize PAPERSIZE_YOUKEI_3GOU = preset("YOUKEI_3GOU", 980, 1480);
    public static final PaperSize PAPERSIZE_YOUKEI_4GOU = preset("YOUKEI_4GOU", 1050, 2350);
    /**
     * Has the same numbers as CHOUKEI_3GOU; equals() and valueOf() tell the two apart by name.
     */
    public static final PaperSize PAPERSIZE_YOUCHOUKEI_3GOU = preset("YOUCHOUKEI_3GOU", 1200, 2350);

    private final String name;
    private final int sizeCrossProcess;
    private final int sizeInProcess;

    /**
     * A custom size.
     * @param sizeCrossProcess width across the paper path, 0.1 mm
     * @param sizeInProcess length along the paper path, 0.1 mm
     */
    public PaperSize(int sizeCrossProcess, int sizeInProcess) {
        this(null, sizeCrossProcess, sizeInProcess);
    }

    /**
     * A null name marks a custom size.
     */
    private PaperSize(String name, int sizeCrossProcess, int sizeInProcess) {
        this.name = name;
        this.sizeCrossProcess = sizeCrossProcess;
        this.sizeInProcess = sizeInProcess;
    }

    private static PaperSize preset(String name, int cross, int in) {
        PaperSize size = new PaperSize(name, cross, in);
        // Names must be unique, since a second preset of the same name would replace the first in
        // the map.
        PRESETS.put(name, size);
        return size;
    }

    /** The named size of this name (as {@link #getName()} gives it), or null. */
    static PaperSize valueOf(String name) {
        // An unknown name gives null.
        return PRESETS.get(name);
    }

    /** The named sizes, in declaration order. */
    static Collection<PaperSize> presets() {
        // A read-only view; the map does not change after class initialization.
        return Collections.unmodifiableCollection(PRESETS.values());
    }

    /** The name of a named size, null for a custom size. */
    String getName() {
        return name;
    }

    public int getSizeInProcess() {
        return sizeInProcess;
    }

    public int getSizeCrossProcess() {
        return sizeCrossProcess;
    }

    /** True for the named sizes, false for custom sizes. */
    public boolean isStandard() {
        return name != null;
    }

    /**
     * The feed directions this size allows. A custom size is fed as given: long edge first when
     * it is wider than long, short edge first when longer than wide, either way when square. A
     * named size is given short edge first and may also turn to long edge first when its long
     * side fits across the paper path and its short side is long enough along it.
     */
    AvailablePaperDirection getAvailablePaperDirection() {
        if (!isStandard()) {
            // For example, a custom 2970 x 2100 is wider than it is long, so it gives LEF.
            if (sizeCrossProcess > sizeInProcess) {
                return AvailablePaperDirection.LEF;
            }
            return sizeCrossProcess < sizeInProcess ? AvailablePaperDirection.SEF : AvailablePaperDirection.BOTH;
        }
        // A4 (2100 x 2970): 2970 <= 3302 and 2100 >= 1460, so BOTH. A3 (2970 x 4200): 4200 > 3302,
        // so SEF. A6 (1050 x 1485): 1050 < 1460, so SEF.
        if (sizeInProcess <= MAX_CROSS_PROCESS && sizeCrossProcess >= MIN_IN_PROCESS) {
            return AvailablePaperDirection.BOTH;
        }
        return AvailablePaperDirection.SEF;
    }

    public boolean equals(Object o) {
        if (!(o instanceof PaperSize)) {
            return false;
        }
        PaperSize p = (PaperSize) o;
        // The name takes part, so a custom size with A4's numbers is not equal to PAPERSIZE_A4,
        // though both hash alike.
        return (name == null ? p.name == null : name.equals(p.name))
            && sizeCrossProcess == p.sizeCrossProcess && sizeInProcess == p.sizeInProcess;
    }

    public int hashCode() {
        // Ignores the name, which stays consistent with equals(). A4 gives 2100 * 31 + 2970 =
        // 68070.
        return sizeCrossProcess * 31 + sizeInProcess;
    }

    public String toString() {
        // For example, "A4 2100x2970" or "custom 1000x2000".
        return (name == null ? "custom " : name + " ") + sizeCrossProcess + "x" + sizeInProcess;
    }

    public static enum AvailablePaperDirection {
        BOTH, LEF, SEF;
    }
}

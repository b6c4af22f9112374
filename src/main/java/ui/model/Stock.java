package ui.model;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import ui.model.framework.ResourceAlreadyInUseException;

/**
 * A stock: a named paper description (size, type, colour, weight, coating, ...) with its
 * advanced settings. Library stocks come from the StockFileManager; a temporary stock is a
 * tray's stock that is not in the library; master list stocks come from the RMLManager.
 * Preset colours, types and named sizes are shared instances (callers compare them by identity).
 */
public class Stock extends File {
    public static final PaperColorFile PRESET_WHITE = new PaperColorFile("White");
    public static final PaperColorFile PRESET_IVORY = new PaperColorFile("Ivory");
    public static final PaperColorFile PRESET_GRAY = new PaperColorFile("Gray");
    public static final PaperColorFile PRESET_YELLOW = new PaperColorFile("Yellow");
    public static final PaperColorFile PRESET_BLUE = new PaperColorFile("Blue");
    public static final PaperColorFile PRESET_RED = new PaperColorFile("Red");
    public static final PaperColorFile PRESET_GREEN = new PaperColorFile("Green");
    public static final PaperColorFile PRESET_PINK = new PaperColorFile("Pink");
    public static final PaperColorFile PRESET_BUFF = new PaperColorFile("Buff");
    public static final PaperColorFile PRESET_GOLDENROD = new PaperColorFile("Goldenrod");
    public static final PaperColorFile PRESET_ORANGE = new PaperColorFile("Orange");
    public static final PaperColorFile PRESET_CLEAR = new PaperColorFile("Clear");

    /**
     * presetColor returns these shared instances and isPresetColor compares by identity. A preset
     * missing from this array would be written as a custom colour.
     */
    private static final PaperColorFile[] PRESET_COLORS = {
        PRESET_WHITE, PRESET_IVORY, PRESET_GRAY, PRESET_YELLOW, PRESET_BLUE, PRESET_RED,
        PRESET_GREEN, PRESET_PINK, PRESET_BUFF, PRESET_GOLDENROD, PRESET_ORANGE, PRESET_CLEAR };

    /**
     * Defaults for keys that load finds missing: A4 in millimetres, plain, white, uncoated, 80
     * g/m², sequence 1.
     */
    PaperSize paperSize = PaperSize.PAPERSIZE_A4;
    PaperSizeUnit paperSizeUnit = PaperSizeUnit.MILLI_METER;
    PaperType paperType = PaperType.PLAIN;
    PaperColorFile paperColor = PRESET_WHITE;
    CoatingType coatingType = CoatingType.UNCOATED;
    DrilledType drilledType = DrilledType.NONE;
    GrainType grainType = GrainType.LONG;
    PreprintedType preprintedType = PreprintedType.PLAIN;
    int paperWeight = 80;
    int sequence = 1;
    String comment = "";
    Date fileModified = new Date();
    boolean temporary;
    AdvancedStock advancedStock = new AdvancedStock();
    /** The library this stock belongs to; null for master list stocks. */
    StockFileManager manager;

    Stock() {
    }

    /** Copies name, data and library of another stock; the advanced settings are copied too. */
    void copyFrom(Stock s) {
        // Colour, type and size instances are shared with s, not copied. Only the advanced
        // settings get a copy, so editing them in one stock never reaches the other.
        setName(s.getFileName());
        paperSize = s.paperSize;
        paperSizeUnit = s.paperSizeUnit;
        paperType = s.paperType;
        paperColor = s.paperColor;
        coatingType = s.coatingType;
        drilledType = s.drilledType;
        grainType = s.grainType;
        preprintedType = s.preprintedType;
        paperWeight = s.paperWeight;
        sequence = s.sequence;
        comment = s.comment;
        fileModified = s.fileModified;
        temporary = s.temporary;
        advancedStock = new AdvancedStock(s.advancedStock);
        // The library goes with the copy, so the copy is edited through the same manager.
        manager = s.manager;
    }

    /**
     * Reads a stock from properties whose keys start with prefix: name, paperSize (a named
     * size) or sizeCrossProcess and sizeInProcess (0.1 mm), paperSizeUnit, paperType or
     * customPaperType, paperColor or customPaperColor, coatingType, drilledType, grainType,
     * preprintedType, paperWeight, sequence, comment, modified (ms), temporary and the
     * advanced settings under "advanced.". Missing keys keep their defaults.
     */
    void load(Properties p, String prefix) {
        setName(p.getProperty(prefix + "name"));
        paperSize = readSize(p, prefix, paperSize);
        paperSizeUnit = PaperSizeUnit.valueOf(p.getProperty(prefix + "paperSizeUnit", paperSizeUnit.name()));
        paperType = readType(p, prefix, paperType);
        String custom = p.getProperty(prefix + "customPaperColor");
        // customPaperColor wins over paperColor. Its colour is a new instance, never a preset even
        // when named "White", so toProperties writes it back as custom.
        if (custom != null) {
            paperColor = new PaperColorFile(custom);
        } else {
            // An unknown preset name throws IllegalArgumentException.
            paperColor = presetColor(p.getProperty(prefix + "paperColor", paperColor.getFileName()));
        }
        coatingType = CoatingType.valueOf(p.getProperty(prefix + "coatingType", coatingType.name()));
        drilledType = DrilledType.valueOf(p.getProperty(prefix + "drilledType", drilledType.name()));
        grainType = GrainType.valueOf(p.getProperty(prefix + "grainType", grainType.name()));
        preprintedType = PreprintedType.valueOf(p.getProperty(prefix + "preprintedType", preprintedType.name()));
        paperWeight = Integer.parseInt(p.getProperty(prefix + "paperWeight", String.valueOf(paperWeight)));
        sequence = Integer.parseInt(p.getProperty(prefix + "sequence", String.valueOf(sequence)));
        comment = p.getProperty(prefix + "comment", comment);
        // Milliseconds since the epoch; without the key the current value stays.
        fileModified = new Date(Long.parseLong(p.getProperty(prefix + "modified", String.valueOf(fileModified.getTime()))));
        // Unlike the other fields, a missing "temporary" gives false rather than keeping the
        // current value; only "true", in any case, gives true.
        temporary = Boolean.parseBoolean(p.getProperty(prefix + "temporary"));
        // Advanced keys sit under the stock's prefix, e.g. "stock.3.advanced.".
        advancedStock.load(p, prefix + "advanced.");
    }

    /** Writes the stock into properties, in the keys load reads. */
    Properties toProperties() {
        Properties p = new Properties();
        // Keys carry no prefix, so load(p, "") reads them back.
        p.setProperty("name", getFileName());
        writeSizeAndType(p, paperSize, paperType);
        p.setProperty("paperSizeUnit", paperSizeUnit.name());
        // An identity test, so a custom colour named like a preset still goes to customPaperColor.
        p.setProperty(isPresetColor(paperColor) ? "paperColor" : "customPaperColor", paperColor.getFileName());
        p.setProperty("coatingType", coatingType.name());
        p.setProperty("drilledType", drilledType.name());
        p.setProperty("grainType", grainType.name());
        p.setProperty("preprintedType", preprintedType.name());
        p.setProperty("paperWeight", String.valueOf(paperWeight));
        p.setProperty("sequence", String.valueOf(sequence));
        p.setProperty("comment", comment);
        p.setProperty("modified", String.valueOf(fileModified.getTime()));
        p.setProperty("temporary", String.valueOf(temporary));
        advancedStock.store(p, "advanced.");
        return p;
    }

    /** Reads prefix + paperSize (a named size) or sizeCrossProcess and sizeInProcess; def (unless null) if none is set. */
    static PaperSize readSize(Properties p, String prefix, PaperSize def) {
        String size = p.getProperty(prefix + "paperSize");
        // A named paperSize wins. Without one, the two numbers are read when def is null or
        // sizeInProcess is set: sizeCrossProcess=2100 and sizeInProcess=2970 give 210 × 297 mm. A
        // missing number throws NumberFormatException.
        if (size == null && (def == null || p.getProperty(prefix + "sizeInProcess") != null)) {
            return new PaperSize(Integer.parseInt(p.getProperty(prefix + "sizeCrossProcess")),
                Integer.parseInt(p.getProperty(prefix + "sizeInProcess")));
        }
        // def is non-null on this path, so named can be null only when PaperSize.valueOf gives
        // null for size.
        PaperSize named = size == null ? def : PaperSize.valueOf(size);
        if (named == null) {
            throw new IllegalArgumentException("unknown paper size " + size);
        }
        return named;
    }

    /** Reads prefix + customPaperType or paperType (a preset); def (unless null) if neither is set. */
    static PaperType readType(Properties p, String prefix, PaperType def) {
        String custom = p.getProperty(prefix + "customPaperType");
        // customPaperType wins over paperType. With def null and no paperType, valueOf(null)
        // throws IllegalArgumentException.
        return custom != null ? new PaperType(custom, false)
            : PaperType.valueOf(p.getProperty(prefix + "paperType", def == null ? null : def.getName()));
    }

    /** Writes the size and type in the keys readSize and readType read (no prefix). */
    static void writeSizeAndType(Properties p, PaperSize size, PaperType type) {
        // Standard sizes are written by name and others as two numbers, so readSize returns the
        // shared named instance again.
        if (size.isStandard()) {
            p.setProperty("paperSize", size.getName());
        } else {
            p.setProperty("sizeCrossProcess", String.valueOf(size.getSizeCrossProcess()));
            p.setProperty("sizeInProcess", String.valueOf(size.getSizeInProcess()));
        }
        p.setProperty(type.isPreset() ? "paperType" : "customPaperType", type.getName());
    }

    private static PaperColorFile presetColor(String name) {
        for (int i = 0; i < PRESET_COLORS.length; i++) {
            if (PRESET_COLORS[i].getFileName().equals(name)) {
                return PRESET_COLORS[i];
            }
        }
        throw new IllegalArgumentException("unknown paper colour " + name);
    }

    private static boolean isPresetColor(PaperColorFile color) {
        for (int i = 0; i < PRESET_COLORS.length; i++) {
            if (PRESET_COLORS[i] == color) {
                return true;
            }
        }
        return false;
    }

    public PaperColorFile getPaperColor() {
        return paperColor;
    }

    public Stock.PaperType getPaperType() {
        return paperType;
    }

    public PaperSize getPaperSize() {
        return paperSize;
    }

    public Stock.PaperSizeUnit getPaperSizeUnit() {
        return paperSizeUnit;
    }

    public Stock.CoatingType getCoatingType() {
        return coatingType;
    }

    /** The modulus: 1 for none, else 2 to 255. */
    public int getSequence() {
        return sequence;
    }

    public Stock.DrilledType getDrilledType() {
        return drilledType;
    }

    /** The paper weight in g/m². */
    public int getPaperWeight() {
        return paperWeight;
    }

    public String getComment() {
        return comment;
    }

    public Date getFileModified() {
        return fileModified;
    }

    public Stock.GrainType getGrainType() {
        return grainType;
    }

    /**
     * An editable copy of this library stock. The stock stays held until the copy is written
     * or destroyed; meanwhile a second call raises ResourceAlreadyInUseException.
     */
    public WriteableStock getWriteableStock() throws ResourceAlreadyInUseException {
        // Master list stocks have no manager, so editing them raises the in-use exception rather
        // than a separate error.
        if (manager == null) {
            throw new ResourceAlreadyInUseException("a master list stock cannot be edited: " + getFileName());
        }
        return manager.edit(this);
    }

    /** True for a tray's stock that is not in the library. */
    public boolean isTemporaryStock() {
        return temporary;
    }

    public Stock.PreprintedType getPreprintedType() {
        return preprintedType;
    }

    public AdvancedStock getAdvancedStock() {
        return advancedStock;
    }

    public static enum CoatingType {
        COATED, CAST_COATED, MATTE_COATED, UNCOATED;
    }

    public static enum DrilledType {
        NONE, DRILLED_2, DRILLED_3, DRILLED_4;
    }

    public static enum GrainType {
        LONG, SHORT;
    }

    public static enum PaperSizeUnit {
        INCH("inch"), MILLI_METER("mm");

        private final String name;

        private PaperSizeUnit(String name) {
            this.name = name;
        }

        /** The short unit name: "inch" or "mm". */
        public String getName() {
            return name;
        }
    }

    /**
     * A paper type: one of the presets (shared instances) or a custom type named after its
     * PaperTypeFile. Equal by name and kind.
     */
    public static class PaperType {
        public static final Stock.PaperType PLAIN = new PaperType("PLAIN", true);
        public static final Stock.PaperType RECYCLED = new PaperType("RECYCLED", true);
        public static final Stock.PaperType EMBOSSED = new PaperType("EMBOSSED", true);
        public static final Stock.PaperType EMBOSSED_FULLCUTTAB = new PaperType("EMBOSSED_FULLCUTTAB", true);
        public static final Stock.PaperType EMBOSSED_ORDERED = new PaperType("EMBOSSED_ORDERED", true);
        public static final Stock.PaperType EMBOSSED_PRECUTTAB = new PaperType("EMBOSSED_PRECUTTAB", true);
        public static final Stock.PaperType FILM = new PaperType("FILM", true);
        public static final Stock.PaperType PLAIN_FULLCUTTAB = new PaperType("PLAIN_FULLCUTTAB", true);
        public static final Stock.PaperType PLAIN_ORDERED = new PaperType("PLAIN_ORDERED", true);
        public static final Stock.PaperType PLAIN_PRECUTTAB = new PaperType("PLAIN_PRECUTTAB", true);
        public static final Stock.PaperType POSTCARD = new PaperType("POSTCARD", true);
        public static final Stock.PaperType TRANSPARENCY = new PaperType("TRANSPARENCY", true);
        public static final Stock.PaperType LABEL = new PaperType("LABEL", true);
        public static final Stock.PaperType TACK = new PaperType("TACK", true);
        public static final Stock.PaperType TRANSFER = new PaperType("TRANSFER", true);

        private static final PaperType[] PRESETS = {
            PLAIN, RECYCLED, EMBOSSED, EMBOSSED_FULLCUTTAB, EMBOSSED_ORDERED, EMBOSSED_PRECUTTAB,
            FILM, PLAIN_FULLCUTTAB, PLAIN_ORDERED, PLAIN_PRECUTTAB, POSTCARD, TRANSPARENCY, LABEL,
            TACK, TRANSFER };

        private final String name;
        private final boolean preset;

        /** A custom paper type. */
        public PaperType(PaperTypeFile file) {
            // The file's name becomes the type's name.
            this(file.getFileName(), false);
        }

        PaperType(String name, boolean preset) {
            this.name = name;
            this.preset = preset;
        }

        /** The preset types. */
        static List<Stock.PaperType> presets() {
            // A clone, because the list Arrays.asList gives writes through to its array and set()
            // would replace a shared preset.
            return Arrays.asList(PRESETS.clone());
        }

        /** The preset of this name (as getName() gives it). */
        static PaperType valueOf(String name) {
            for (int i = 0; i < PRESETS.length; i++) {
                // Case-sensitive: "plain" is not PLAIN and throws.
                if (PRESETS[i].name.equals(name)) {
                    return PRESETS[i];
                }
            }
            throw new IllegalArgumentException("unknown paper type " + name);
        }

        public boolean isPreset() {
            return preset;
        }

        /** The custom type's name, or the preset's constant name. */
        public String getName() {
            return name;
        }

        /**
         * A custom type named "PLAIN" is not equal to the preset. hashCode uses only the name,
         * which equal types always share.
         */
        public boolean equals(Object o) {
            return o instanceof PaperType && ((PaperType) o).preset == preset && ((PaperType) o).name.equals(name);
        }

        public int hashCode() {
            return name.hashCode();
        }

        public String toString() {
            return name;
        }
    }

    public static enum PreprintedType {
        PLAIN, PREPRINTED;
    }
}

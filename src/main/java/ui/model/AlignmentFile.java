package ui.model;

import java.util.Date;
import java.util.Properties;

/**
 * An alignment profile: per side, the lead and side registration, perpendicularity and skew
 * (0.1 mm steps), the magnification of height and width (0.025 % steps) and the density of the
 * test pattern, with a comment. Profiles come from the AlignmentFileManager; the default profile
 * (AlignmentFileManager.DEFAULT_ALIGNMENT, name "") holds the default values and is not stored.
 */
public class AlignmentFile extends File {

    /** The values of a side, with their range and default. */
    enum Item {
        /**
         * Registration, perpendicularity and skew run from -20 to 20 steps of 0.1 mm, i.e. -2.0 to
         * 2.0 mm. The magnifications run from -20 to 20 steps of 0.025 %, i.e. -0.5 to 0.5 %.
         */
        LEAD_REGISTRATION(-20, 20, 0), SIDE_REGISTRATION(-20, 20, 0), PERPENDICULARITY(-20, 20, 0),
        SKEW(-20, 20, 0), TRAPPING_HEIGHT(-20, 20, 0), TRAPPING_WIDTH(-20, 20, 0),
        TEST_PATTERN_DENSITY(1, 10, 4);

        final int min;
        final int max;
        final int def;

        Item(int min, int max, int def) {
            this.min = min;
            this.max = max;
            this.def = def;
        }
    }

    /**
     * Rows are indexed by PrintType.ordinal() and columns by Item.ordinal(). Stored keys use the
     * constant names, so reordering constants does not change files.
     */
    final int[][] values = new int[PrintType.values().length][Item.values().length];
    String comment = "";
    Date fileModified = new Date();
    /** The manager that stores this profile; null for the default profile. */
    AlignmentFileManager manager;

    AlignmentFile(String name, AlignmentFileManager manager) {
        super(name);
        this.manager = manager;
        // Every slot starts at its default, so a file that lacks some keys leaves those values at
        // the default.
        for (int[] side : values) {
            for (Item item : Item.values()) {
                side[item.ordinal()] = item.def;
            }
        }
    }

    void copyFrom(AlignmentFile f) {
        setName(f.getFileName());
        for (int i = 0; i < values.length; i++) {
            // Values are copied element by element, so later edits to f's arrays do not reach this
            // profile.
            System.arraycopy(f.values[i], 0, values[i], 0, values[i].length);
        }
        comment = f.comment;
        fileModified = f.fileModified;
        manager = f.manager;
    }

    /** Reads the keys toProperties writes; missing keys keep their defaults. */
    void load(Properties p) {
        for (PrintType side : PrintType.values()) {
            for (Item item : Item.values()) {
                String v = p.getProperty(item + "." + side);
                if (v != null) {
                    // The value is not checked against the item's range. Text that is not a number
                    // throws NumberFormatException.
                    values[side.ordinal()][item.ordinal()] = Integer.parseInt(v);
                }
            }
        }
        comment = p.getProperty("comment", "");
        // Without a "modified" key the date is 0 ms, the start of the epoch.
        fileModified = new Date(Long.parseLong(p.getProperty("modified", "0")));
    }

    /** name, comment, modified (ms) and one key per value, e.g. SKEW.SIDE2. */
    Properties toProperties() {
        Properties p = new Properties();
        p.setProperty("name", getFileName());
        for (PrintType side : PrintType.values()) {
            for (Item item : Item.values()) {
                p.setProperty(item + "." + side, String.valueOf(get(item, side)));
            }
        }
        p.setProperty("comment", comment);
        p.setProperty("modified", String.valueOf(fileModified.getTime()));
        return p;
    }

    int get(Item item, PrintType side) {
        return values[side.ordinal()][item.ordinal()];
    }

    public String getComment() {
        return comment;
    }

    public Date getFileModified() {
        return fileModified;
    }

    /** An editable copy; write() stores it (under a new name, it renames this profile). */
    public WriteableAlignmentFile getWriteableAlignment() {
        return new WriteableAlignmentFile(this);
    }

    /** A copy with this profile's name and values for the ILS to fill in; it is never written. */
    WriteableAlignmentFile detachedCopy() {
        return new WriteableAlignmentFile(this);
    }

    /**
     * The side is not used; both sides share one range.
     */
    public int getTrappingWidthMin(AlignmentFile.PrintType side) {
        return Item.TRAPPING_WIDTH.min;
    }

    public int getTrappingWidthMax(AlignmentFile.PrintType side) {
        return Item.TRAPPING_WIDTH.max;
    }

    public int getTrappingHeightMin(AlignmentFile.PrintType side) {
        return Item.TRAPPING_HEIGHT.min;
    }

    public int getTrappingHeightMax(AlignmentFile.PrintType side) {
        return Item.TRAPPING_HEIGHT.max;
    }

    public int getPerpendicularityMin(AlignmentFile.PrintType side) {
        return Item.PERPENDICULARITY.min;
    }

    public int getPerpendicularityMax(AlignmentFile.PrintType side) {
        return Item.PERPENDICULARITY.max;
    }

    public int getSkewMin(AlignmentFile.PrintType side) {
        return Item.SKEW.min;
    }

    public int getSkewMax(AlignmentFile.PrintType side) {
        return Item.SKEW.max;
    }

    public int getLeadRegistration(AlignmentFile.PrintType side) {
        return get(Item.LEAD_REGISTRATION, side);
    }

    public int getSideRegistration(AlignmentFile.PrintType side) {
        return get(Item.SIDE_REGISTRATION, side);
    }

    public int getPerpendicularity(AlignmentFile.PrintType side) {
        return get(Item.PERPENDICULARITY, side);
    }

    public int getSkew(AlignmentFile.PrintType side) {
        return get(Item.SKEW, side);
    }

    public int getTrappingHeight(AlignmentFile.PrintType side) {
        return get(Item.TRAPPING_HEIGHT, side);
    }

    public int getTrappingWidth(AlignmentFile.PrintType side) {
        return get(Item.TRAPPING_WIDTH, side);
    }

    public static enum PrintType {
        SIDE1, SIDE2;
    }
}

/*
 * Holds a stock's advanced settings as strings keyed by name, and falls back to one shared table
 * of defaults for any key that is not set. load copies in only the known keys found under a
 * prefix, and store writes back just the keys that were set. The typed getters parse the strings
 * into booleans, ints or enum constants. getAlignmentFile turns the stored profile name into a
 * profile through the model's AlignmentFileManager. Editable copies come from
 * WriteableAdvancedStock.
 */
package ui.model;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import ui.model.framework.ResourceException;

/**
 * The advanced settings of a stock (engine adjustments, curl correction, alignment and fold
 * profiles). Values are kept by key; a key not set has its default. Whole-number adjustments are
 * in steps: fuser speed in 0.1, registration loop in 0.3, transport speed in 0.01.
 */
public class AdvancedStock {
    /**
     * Exposed only through the min/max getters; no getter or setter here clamps a stored value to
     * these bounds.
     */
    static final int FUSER_TEMPERATURE_MIN = 0;
    static final int FUSER_TEMPERATURE_MAX = 200;
    /**
     * Counted in 0.1 steps, so -50 to 50 means -5.0 to +5.0.
     */
    static final int FUSER_SPEED_MIN = -50;
    static final int FUSER_SPEED_MAX = 50;
    /**
     * Reported as the range of getSecondTransferVoltage, which itself does not check it.
     */
    static final int SECOND_TRANSFER_VOLTAGE_MIN = 10;
    static final int SECOND_TRANSFER_VOLTAGE_MAX = 300;

    /**
     * Filled once by the static block and shared by every instance; it also acts as the list of
     * known keys that load accepts.
     */
    private static final Properties DEFAULTS = new Properties();

    static {
        DEFAULTS.setProperty("stockByNameOnly", "false");
        DEFAULTS.setProperty("detectMultiFeed", "true");
        DEFAULTS.setProperty("detectPaperTypeMismatch", "true");
        // Enum defaults are stored by name() so that valueOf in the getters parses them back.
        DEFAULTS.setProperty("glossQuality", GlossQuality.NORMAL.name());
        DEFAULTS.setProperty("airAssistMode", AirAssistMode.DEFAULT.name());
        DEFAULTS.setProperty("preGateRoll", PreGateRoll.DEFAULT.name());
        DEFAULTS.setProperty("airHeaterSetting", AirHeaterSetting.STANDARD.name());
        DEFAULTS.setProperty("fuserTemperature", "0");
        DEFAULTS.setProperty("fuserSpeed", "0");
        DEFAULTS.setProperty("alignerNipPressure", "0");
        DEFAULTS.setProperty("paperTailEdgeAdjustment", "100");
        DEFAULTS.setProperty("regiLoopAdjustment", "0");
        DEFAULTS.setProperty("transportSpeedAdjustment", "0");
        DEFAULTS.setProperty("firstTransferY", "100");
        DEFAULTS.setProperty("firstTransferM", "100");
        DEFAULTS.setProperty("firstTransferC", "100");
        DEFAULTS.setProperty("firstTransferK", "100");
        // An empty profile name stands for the default profile (see getAlignmentFile).
        DEFAULTS.setProperty("alignment", "");
        DEFAULTS.setProperty("dfinFold", "");
        // Per-side keys join the prefix and the constant's name, for example
        // "secondTransferVoltage.SIDE1".
        for (SecondTransferVoltageSide side : SecondTransferVoltageSide.values()) {
            DEFAULTS.setProperty("secondTransferVoltage." + side, "100");
            DEFAULTS.setProperty("sampleRange." + side, "3");
            DEFAULTS.setProperty("sampleSheetNo." + side, "0");
        }
        for (DecurlerAdjustmentSide side : DecurlerAdjustmentSide.values()) {
            DEFAULTS.setProperty("decurler." + side, DecurlerAdjustment.AUTO.name());
            // Gives each side four result keys, such as "decurlerResult.DUP_SIDE2" and
            // "decurlerResultA.DUP_SIDE2", which makes 12 keys over the three sides; listing them
            // here lets load keep them.
            for (String table : new String[] { "", "A", "B", "C" }) {
                DEFAULTS.setProperty("decurlerResult" + table + "." + side, DecurlerAdjustment.AUTO.name());
            }
        }
    }

    /** The values set; keys as in DEFAULTS. */
    final Properties values = new Properties();

    /**
     * Nothing is set, so every getter returns its default.
     */
    AdvancedStock() {
    }

    AdvancedStock(AdvancedStock from) {
        // Copies only the keys set in from; later set calls on either object leave the other
        // unchanged.
        values.putAll(from.values);
    }

    /** Reads the values under prefix; unknown keys are ignored. */
    void load(Properties p, String prefix) {
        // Expects every key and value in p to be a String, as setProperty writes them. Keys held
        // only in p's chained defaults are not in entrySet and are not read.
        for (Iterator<Map.Entry<Object, Object>> i = p.entrySet().iterator(); i.hasNext();) {
            Map.Entry<Object, Object> e = i.next();
            String key = (String) e.getKey();
            // With prefix "adv.", "adv.fuserSpeed" is stored as "fuserSpeed" and "adv.other" is
            // skipped. Keys that are missing from p keep their current values.
            if (key.startsWith(prefix) && DEFAULTS.containsKey(key.substring(prefix.length()))) {
                values.setProperty(key.substring(prefix.length()), (String) e.getValue());
            }
        }
    }

    /** Writes the values set under prefix. */
    void store(Properties p, String prefix) {
        // values has no chained defaults, so only explicitly set keys are written; unset keys stay
        // absent and still follow DEFAULTS when read back.
        for (String key : values.stringPropertyNames()) {
            p.setProperty(prefix + key, values.getProperty(key));
        }
    }

    String get(String key) {
        // A set value wins over the default; a key known to neither gives null.
        return values.getProperty(key, DEFAULTS.getProperty(key));
    }

    int getInt(String key) {
        // Throws NumberFormatException for a non-numeric string or for a key with no value.
        return Integer.parseInt(get(key));
    }

    void set(String key, Object value) {
        // Enums are stored by name and ints in decimal; a null value becomes the text "null".
        values.setProperty(key, String.valueOf(value));
    }

    public boolean isStockByNameOnly() {
        // Any text other than "true", in any letter case, reads as false.
        return Boolean.parseBoolean(get("stockByNameOnly"));
    }

    public boolean isDetectMultiFeed() {
        return Boolean.parseBoolean(get("detectMultiFeed"));
    }

    public boolean isDetectPaperTypeMismatch() {
        return Boolean.parseBoolean(get("detectPaperTypeMismatch"));
    }

    public AdvancedStock.GlossQuality getGlossQality() {
        // Throws IllegalArgumentException if the stored text is not a constant's name.
        return GlossQuality.valueOf(get("glossQuality"));
    }

    public AdvancedStock.AirAssistMode getAirAssistMode() {
        return AirAssistMode.valueOf(get("airAssistMode"));
    }

    public AdvancedStock.PreGateRoll getPreGateRoll() {
        return PreGateRoll.valueOf(get("preGateRoll"));
    }

    public AdvancedStock.AirHeaterSetting getAirHeaterSetting() {
        return AirHeaterSetting.valueOf(get("airHeaterSetting"));
    }

    public int getFuserTemperatureMin() {
        return FUSER_TEMPERATURE_MIN;
    }

    public int getFuserTemperatureMax() {
        return FUSER_TEMPERATURE_MAX;
    }

    public int getFuserTemperature() {
        return getInt("fuserTemperature");
    }

    /** In steps of 0.1. */
    public int getFuserSpeedMin() {
        return FUSER_SPEED_MIN;
    }

    /** In steps of 0.1. */
    public int getFuserSpeedMax() {
        return FUSER_SPEED_MAX;
    }

    /** In steps of 0.1. */
    public int getFuserSpeed() {
        // For example, a stored 12 means +1.2.
        return getInt("fuserSpeed");
    }

    public int getAlignerNipPressure() {
        return getInt("alignerNipPressure");
    }

    public int getPaperTailEdgeAdjustment() {
        return getInt("paperTailEdgeAdjustment");
    }

    /** In steps of 0.3. */
    public int getRegiLoopAdjustment() {
        // For example, 2 steps mean 0.6.
        return getInt("regiLoopAdjustment");
    }

    /** In steps of 0.01. */
    public int getTransportSpeedAdjustment() {
        // For example, -5 steps mean -0.05.
        return getInt("transportSpeedAdjustment");
    }

    public int getFirstTransferAllRemoteForY() {
        return getInt("firstTransferY");
    }

    public int getFirstTransferAllRemoteForM() {
        return getInt("firstTransferM");
    }

    public int getFirstTransferAllRemoteForC() {
        return getInt("firstTransferC");
    }

    public int getFirstTransferAllRemoteForK() {
        return getInt("firstTransferK");
    }

    public AdvancedStock.DecurlerAdjustment getDecurlerAdjustment(AdvancedStock.DecurlerAdjustmentSide side) {
        return DecurlerAdjustment.valueOf(get("decurler." + side));
    }

    /**
     * The stock's alignment profile: AlignmentFileManager.DEFAULT_ALIGNMENT when none is set or
     * the profile cannot be read.
     */
    public AlignmentFile getAlignmentFile() {
        String name = getAlignmentFileName();
        // An empty name means the default profile and skips the lookup.
        if (name.length() > 0) {
            try {
                // A profile that cannot be read falls back to the default profile through the
                // catch below, instead of raising an error to the caller.
                return Model.getInstance().getAlignmentFileManager().getAlignment(name);
            } catch (ResourceException e) {
                return AlignmentFileManager.DEFAULT_ALIGNMENT;
            }
        }
        return AlignmentFileManager.DEFAULT_ALIGNMENT;
    }

    /** The name of the stock's alignment profile; "" for the default. */
    String getAlignmentFileName() {
        return get("alignment");
    }

    /** The name of the stock's fold profile; "" for the default. */
    public String getDFinFoldFileName() {
        return get("dfinFold");
    }

    /** An editable copy whose changes are reported to handler; write() puts them back here. */
    public WriteableAdvancedStock createWriteableAdvancedStock(WriteableAdvancedStockHandler handler) {
        // The no-argument form passes a null handler.
        return new WriteableAdvancedStock(this, handler);
    }

    /** The second transfer voltage of a side (10 to 300). */
    public int getSecondTransferVoltage(AdvancedStock.SecondTransferVoltageSide side) {
        // Reads key "secondTransferVoltage." plus the side's name through getInt.
        return getInt("secondTransferVoltage." + side);
    }

    /** An editable copy; write() puts its changes back here. */
    public WriteableAdvancedStock createWriteableAdvancedStock() {
        return new WriteableAdvancedStock(this, null);
    }

    public static enum AirAssistMode {
        DEFAULT, MULTIFEED_SUPPORT_TABLE, MISFEED_SUPPORT_TABLE, FORCED_OFF, CUSTOM1, CUSTOM2, CUSTOM3, CUSTOM4, CUSTOM5, CUSTOM6, CUSTOM7, CUSTOM8;
    }

    public static enum AirHeaterSetting {
        STANDARD, FORCED_OFF;
    }

    public static enum DecurlerAdjustment {
        AUTO, TABLE_A, TABLE_B, TABLE_C, SEVERE_UPWORDCURL, MEDIUM_UPWORDCURL, MODERATE_UPWORDCURL, SLIGHT_UPWORDCURL, NO_CURL, SLIGHT_DOWNWORDCURL, MODERATE_DOWNWORDCURL, MEDIUM_DOWNWORDCURL, SEVERE_DOWNWORDCURL;
    }

    public static enum DecurlerAdjustmentSide {
        SIMP_STRAIGHT, SIMP_INVERT, DUP_SIDE2;
    }

    public static enum GlossQuality {
        FINE_GLOSS, NORMAL;
    }

    public static enum PreGateRoll {
        DEFAULT, NIP, RELEASE;
    }

    public static enum SecondTransferVoltageSide {
        SIDE1, SIDE2;
    }
}

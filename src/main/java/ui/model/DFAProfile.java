/*
 * Wraps the settings of one finisher profile and reads them on demand. Each getter looks up its
 * own key on every call, through num for integers or en for enum choices, so nothing is parsed or
 * cached when the profile is built. A number not set reads as 0 and a choice not set returns the
 * getter's default. Values are trimmed before parsing. A value that is not a decimal integer, or
 * not the exact name of a constant, throws when its getter is called rather than when the profile
 * is read.
 */
package ui.model;

import java.util.Properties;

/**
 * The settings of a third-party finisher (DFA) profile as stored in the data folder's
 * "dfa-profiles" folder: one key per getter, named after it without "get" (e.g. minSheetLength,
 * statusesSupportedS0). A number not set is 0; a choice not set has the default its getter names.
 */
public class DFAProfile {
    /**
     * The constructor keeps this reference as given, so every getter reads whatever the same
     * Properties object holds at call time.
     */
    private final Properties p;

    /**
     * Package-private; DFAProfileManager builds it from the Properties its FileStore reads.
     */
    DFAProfile(Properties p) {
        this.p = p;
    }

    /**
     * Falls back to the text "0", then trims and parses. For example, " 210 " gives 210 and a
     * missing key gives 0, while a blank or non-numeric value throws NumberFormatException.
     */
    private int num(String key) {
        return Integer.parseInt(p.getProperty(key, "0").trim());
    }

    /**
     * A missing key returns def. Otherwise the trimmed text must match a constant name exactly,
     * case included: "ENABLE" gives Enable.ENABLE, while "enable" throws IllegalArgumentException.
     */
    private <E extends Enum<E>> E en(Class<E> type, String key, E def) {
        String v = p.getProperty(key);
        return v == null ? def : Enum.valueOf(type, v.trim());
    }

    public DFAProfile.Function getFunction1() {
        return en(Function.class, "function1", Function.SYSTEM_SPECIFIED);
    }

    public DFAProfile.Function getFunction2() {
        return en(Function.class, "function2", Function.SYSTEM_SPECIFIED);
    }

    public DFAProfile.Enable getSheetSequence1N() {
        return en(Enable.class, "sheetSequence1N", Enable.DISABLE);
    }

    public DFAProfile.Enable getSheetSequenceN1() {
        return en(Enable.class, "sheetSequenceN1", Enable.DISABLE);
    }

    public DFAProfile.Enable getSide1DirectionFaceUp() {
        return en(Enable.class, "side1DirectionFaceUp", Enable.DISABLE);
    }

    public DFAProfile.Enable getSide1DirectionFaceDown() {
        return en(Enable.class, "side1DirectionFaceDown", Enable.DISABLE);
    }

    /**
     * Each bound has its own key and is read independently, so a profile that sets only
     * maxSheetLength still reports 0 as its minimum.
     */
    public int getMinSheetLength() {
        return num("minSheetLength");
    }

    public int getMaxSheetLength() {
        return num("maxSheetLength");
    }

    public int getMinSheetWidth() {
        return num("minSheetWidth");
    }

    public int getMaxSheetWidth() {
        return num("maxSheetWidth");
    }

    public int getCycleDownDelay() {
        return num("cycleDownDelay");
    }

    public int getInOrderDeliverDelay() {
        return num("inOrderDeliverDelay");
    }

    public DFAProfile.Enable getLastSheetFirst() {
        return en(Enable.class, "lastSheetFirst", Enable.DISABLE);
    }

    /**
     * When the key is absent, recovery is per sheet (SHEET_RECOVERY).
     */
    public DFAProfile.RecoveryBehavior getRecoveryBehavior() {
        return en(RecoveryBehavior.class, "recoveryBehavior", RecoveryBehavior.SHEET_RECOVERY);
    }

    public DFAProfile.DeviceType getDeviceType() {
        return en(DeviceType.class, "deviceType", DeviceType.FINISHER);
    }

    public DFAProfile.DeliverySignalType getDeliverySignalType() {
        return en(DeliverySignalType.class, "deliverySignalType", DeliverySignalType.LEAD_EDGE);
    }

    public int getTimeBetweenSheets() {
        return num("timeBetweenSheets");
    }

    public int getSheetJamTime() {
        return num("sheetJamTime");
    }

    public int getMinSheetWeight() {
        return num("minSheetWeight");
    }

    public int getMaxSheetWeight() {
        return num("maxSheetWeight");
    }

    public int getMinSetSize() {
        return num("minSetSize");
    }

    public int getMaxSetSize() {
        return num("maxSetSize");
    }

    public int getSameOutputNum() {
        return num("sameOutputNum");
    }

    public int getSetCompilerProcessingTime() {
        return num("setCompilerProcessingTime");
    }

    public int getTimeBetweenSets() {
        return num("timeBetweenSets");
    }

    public int getSetJamTime() {
        return num("setJamTime");
    }

    public int getTimeToCycleUp() {
        return num("timeToCycleUp");
    }

    public int getDeliveryStartAdjust() {
        return num("deliveryStartAdjust");
    }

    public int getDeliveryEndAdjust() {
        return num("deliveryEndAdjust");
    }

    public int getEndOfSetOffset() {
        return num("endOfSetOffset");
    }

    public int getFinisherCapacity() {
        return num("finisherCapacity");
    }

    /**
     * Each of the five statuses S0 to S4 has its own key and defaults to DISABLE when absent.
     */
    public DFAProfile.Enable getStatusesSupportedS0() {
        return en(Enable.class, "statusesSupportedS0", Enable.DISABLE);
    }

    public DFAProfile.Enable getStatusesSupportedS1() {
        return en(Enable.class, "statusesSupportedS1", Enable.DISABLE);
    }

    public DFAProfile.Enable getStatusesSupportedS2() {
        return en(Enable.class, "statusesSupportedS2", Enable.DISABLE);
    }

    public DFAProfile.Enable getStatusesSupportedS3() {
        return en(Enable.class, "statusesSupportedS3", Enable.DISABLE);
    }

    public DFAProfile.Enable getStatusesSupportedS4() {
        return en(Enable.class, "statusesSupportedS4", Enable.DISABLE);
    }

    /**
     * The constant names are exactly the texts a profile file must contain for en to accept them.
     */
    public static enum DeliverySignalType {
        LEAD_EDGE, TRAIL_EDGE;
    }

    public static enum DeviceType {
        FINISHER, STACKER;
    }

    public static enum Enable {
        ENABLE, DISABLE;
    }

    public static enum Function {
        LINE_ON, LINE_OFF, SYSTEM_SPECIFIED;
    }

    public static enum RecoveryBehavior {
        MIXED, SET_RECOVERY, SHEET_RECOVERY;
    }
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class DFAProfile {
    public DFAProfile.Function getFunction1() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Function getFunction2() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Enable getSheetSequence1N() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Enable getSheetSequenceN1() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Enable getSide1DirectionFaceUp() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Enable getSide1DirectionFaceDown() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getMinSheetLength() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getMaxSheetLength() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getMinSheetWidth() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getMaxSheetWidth() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCycleDownDelay() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getInOrderDeliverDelay() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Enable getLastSheetFirst() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.RecoveryBehavior getRecoveryBehavior() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.DeviceType getDeviceType() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.DeliverySignalType getDeliverySignalType() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTimeBetweenSheets() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSheetJamTime() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getMinSheetWeight() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getMaxSheetWeight() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getMinSetSize() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getMaxSetSize() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSameOutputNum() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSetCompilerProcessingTime() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTimeBetweenSets() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSetJamTime() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTimeToCycleUp() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getDeliveryStartAdjust() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getDeliveryEndAdjust() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getEndOfSetOffset() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getFinisherCapacity() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Enable getStatusesSupportedS0() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Enable getStatusesSupportedS1() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Enable getStatusesSupportedS2() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Enable getStatusesSupportedS3() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile.Enable getStatusesSupportedS4() {
        throw new UnsupportedOperationException("profiles");
    }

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

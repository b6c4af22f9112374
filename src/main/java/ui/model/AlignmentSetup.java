package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class AlignmentSetup {
    public int getProcessDifference() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getLateralDifference() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getLeadRegistration(AlignmentSetup.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSideRegistration(AlignmentSetup.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getPerpendicularity(AlignmentSetup.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSkew(AlignmentSetup.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSlowScanMagnification(AlignmentSetup.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getFastScanMagnification(AlignmentSetup.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getParallelDegree(AlignmentSetup.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }

    public static enum PrintType {
        SIDE1, SIDE2;
    }
}

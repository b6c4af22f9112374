package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class AlignmentFile extends File {
    public String getComment() {
        throw new UnsupportedOperationException("profiles");
    }
    public Date getFileModified() {
        throw new UnsupportedOperationException("profiles");
    }
    public WriteableAlignmentFile getWriteableAlignment() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTrappingWidthMin(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTrappingWidthMax(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTrappingHeightMin(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTrappingHeightMax(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getPerpendicularityMin(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getPerpendicularityMax(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSkewMin(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSkewMax(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getLeadRegistration(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSideRegistration(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getPerpendicularity(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getSkew(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTrappingHeight(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTrappingWidth(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }

    public static enum PrintType {
        SIDE1, SIDE2;
    }
}

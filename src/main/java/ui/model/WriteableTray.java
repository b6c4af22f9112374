package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class WriteableTray extends Tray {
    public void setAlignmentFile(AlignmentFile arg0) throws WrongStateException {
        throw new UnsupportedOperationException("machine");
    }
    public void setStock(Stock arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public void destroy() throws ModelResultException {
        throw new UnsupportedOperationException("machine");
    }
    public void setAutoDisplay(boolean arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public void setOverride(boolean arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public void setEnable(boolean arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public void setPaperOrientation(Tray.PaperDirection arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public void write() {
        throw new UnsupportedOperationException("machine");
    }
    public boolean isOverride() {
        throw new UnsupportedOperationException("machine");
    }
    public boolean isAutoDisplay() {
        throw new UnsupportedOperationException("machine");
    }
    public void setAlignmentSelectType(Tray.AlignmentSelectType arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public Tray.AlignmentSelectType getAlignmentSelectType() {
        throw new UnsupportedOperationException("machine");
    }
}

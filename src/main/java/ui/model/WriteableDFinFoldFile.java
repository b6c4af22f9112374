package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class WriteableDFinFoldFile extends DFinFoldFile {
    public void write() throws IllegalResourceNameException, ModelResultException, ResourceAlreadyInUseException {
        throw new UnsupportedOperationException("profiles");
    }
    public void setFileName(String arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setPaperSize(PaperSize arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setPaperSizeUnit(Stock.PaperSizeUnit arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setCoatingType(Stock.CoatingType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setPaperType(Stock.PaperType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setPaperWeight(int arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setFoldType(DFinFoldFile.FoldType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setBiFoldSingleAdjustment(DFinFoldFile.FoldState arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setBiFoldMultipleNumberOfSheets(int arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setBiFoldMultipleAdjustment(DFinFoldFile.FoldState arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setBookletNumberOfSheets(int arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setBookletAdjustment(int arg0, DFinFoldFile.FoldState arg1, DFinFoldFile.StaplePosition arg2, int arg3, int arg4) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setEnvCFoldAdjustment(int arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setEnvZFoldAdjustment(int arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setZFoldHalfAdjustment(int arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
}

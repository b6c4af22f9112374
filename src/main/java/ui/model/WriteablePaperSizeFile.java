package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class WriteablePaperSizeFile {
    public void setFileName(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setPaperSize(PaperSize arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setPaperSizeUnit(Stock.PaperSizeUnit arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void write() throws IllegalResourceNameException, ModelResultException {
        throw new UnsupportedOperationException("files");
    }
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class PaperSizeFile extends File {
    public PaperSize getPaperSize() {
        throw new UnsupportedOperationException("files");
    }
    public Stock.PaperSizeUnit getPaperSizeUnit() {
        throw new UnsupportedOperationException("files");
    }
}

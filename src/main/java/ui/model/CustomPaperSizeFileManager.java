package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class CustomPaperSizeFileManager {
    public WriteablePaperSizeFile createCustomPaperSize() {
        throw new UnsupportedOperationException("files");
    }
    public void delete(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public boolean contains(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public SortedSet<PaperSizeFile> getCustomPaperSizes() throws ModelFileResourceException {
        throw new UnsupportedOperationException("files");
    }
}

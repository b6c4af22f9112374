package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class CustomPaperColorFileManager {
    public static final PaperColorFile PRESET_BLUE = null;
    public static final PaperColorFile PRESET_BUFF = null;
    public static final PaperColorFile PRESET_CLEAR = null;
    public static final PaperColorFile PRESET_GOLDENROD = null;
    public static final PaperColorFile PRESET_GRAY = null;
    public static final PaperColorFile PRESET_GREEN = null;
    public static final PaperColorFile PRESET_IVORY = null;
    public static final PaperColorFile PRESET_ORANGE = null;
    public static final PaperColorFile PRESET_PINK = null;
    public static final PaperColorFile PRESET_RED = null;
    public static final PaperColorFile PRESET_WHITE = null;
    public static final PaperColorFile PRESET_YELLOW = null;
    public void addFileManagerListener(FileManagerListener arg0) {
        throw new UnsupportedOperationException("files");
    }
    public WriteablePaperColorFile createCustomPaperColor() {
        throw new UnsupportedOperationException("files");
    }
    public void delete(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public boolean contains(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public SortedSet<File> getFileNames() {
        throw new UnsupportedOperationException("files");
    }
    public PaperColorFile getCustomPaperColor(String arg0) throws ResourceException, ResourceNotFoundException {
        throw new UnsupportedOperationException("files");
    }
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class DFinFoldFileManager {
    public static final DFinFoldFile DEFAULT_DFIN_FOLD = null;
    public SortedSet<File> getFileNames() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldTableColumnInfo getDFinFoldTableColumnInfo(DFinFoldTableColumnInfo.DFinFoldTableType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldTableColumnInfo getDFinFoldTableColumnInfoDefault(DFinFoldTableColumnInfo.DFinFoldTableType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void addFileManagerListener(FileManagerListener arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public boolean contains(String arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void delete(String arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldFile getDFinFoldFile(String arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public WriteableDFinFoldFile createDFinFoldFile() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getDFinFoldFileMax() {
        throw new UnsupportedOperationException("profiles");
    }
    public void confirm(File arg0) throws ResourceNotFoundException {
        throw new UnsupportedOperationException("profiles");
    }
    public String generateNewFileName(String arg0) {
        throw new UnsupportedOperationException("profiles");
    }
}

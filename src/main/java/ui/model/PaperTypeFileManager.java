package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class PaperTypeFileManager {
    public void addFileManagerListener(FileManagerListener arg0) {
        throw new UnsupportedOperationException("files");
    }
    public WriteablePaperTypeFile createCustomPaperType() {
        throw new UnsupportedOperationException("files");
    }
    public PaperTypeFile getCustomPaperType(String arg0) throws ResourceException, ResourceNotFoundException {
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
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class AlignmentFileManager {
    public static final AlignmentFile DEFAULT_ALIGNMENT = null;
    public SortedSet<File> getFileNames() {
        throw new UnsupportedOperationException("profiles");
    }
    public AlignmentTableColumnInfo getAlignmentTableColumnInfo(AlignmentTableColumnInfo.AlignmentTableType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public AlignmentTableColumnInfo getAlignmentTableColumnInfoDefault(AlignmentTableColumnInfo.AlignmentTableType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public AlignmentFile createAlignment() {
        throw new UnsupportedOperationException("profiles");
    }
    public AlignmentFile getAlignment(String arg0) throws ResourceException, ResourceNotFoundException {
        throw new UnsupportedOperationException("profiles");
    }
    public void delete(String arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void addFileManagerListener(FileManagerListener arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public AlignmentFileManager.SideSkewReference getSideSkewReference() throws ModelResultException {
        throw new UnsupportedOperationException("profiles");
    }
    public AlignmentFileManager.TrappingHeightReference getTrappingHeightReference() throws ModelResultException {
        throw new UnsupportedOperationException("profiles");
    }
    public void confirm(File arg0) throws ResourceNotFoundException {
        throw new UnsupportedOperationException("profiles");
    }
    public String generateNewFileName(String arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public boolean contains(String arg0) {
        throw new UnsupportedOperationException("profiles");
    }

    public static enum SideSkewReference {
        PAPER_CENTER, PAPER_LEAD_EDGE, FIXED_210MM_FROM_PAPER_LEAD_EDGE;
    }

    public static enum TrappingHeightReference {
        EDGE_AT_A3SEF_FRONT, A3SEF_CENTER, EDGE_AT_A3SEF_REAR;
    }
}

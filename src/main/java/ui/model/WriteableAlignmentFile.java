package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class WriteableAlignmentFile extends AlignmentFile {
    public void setComment(String arg0) throws ResourceNotFoundException {
        throw new UnsupportedOperationException("profiles");
    }
    public void write() throws IllegalResourceNameException, ModelResultException, ResourceAlreadyInUseException {
        throw new UnsupportedOperationException("profiles");
    }
    public void setFileName(String arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setTestPatternDensity(AlignmentFile.PrintType arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setTrappingHeight(AlignmentFile.PrintType arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setTrappingWidth(AlignmentFile.PrintType arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setPerpendicularity(AlignmentFile.PrintType arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setSideRegistration(AlignmentFile.PrintType arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setLeadRegistration(AlignmentFile.PrintType arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public void setSkew(AlignmentFile.PrintType arg0, int arg1) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTestPatternDensity(AlignmentFile.PrintType arg0) {
        throw new UnsupportedOperationException("profiles");
    }
}

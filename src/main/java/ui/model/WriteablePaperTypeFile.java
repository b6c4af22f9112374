package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class WriteablePaperTypeFile {
    public void setFileName(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void write() throws IllegalResourceNameException, ModelResultException {
        throw new UnsupportedOperationException("files");
    }
}

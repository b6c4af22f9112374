package ui.model;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;

/**
 * A new custom paper colour: name it, then write() stores it.
 */
public class WriteablePaperColorFile {
    private final CustomPaperColorFileManager manager;
    private String fileName;

    WriteablePaperColorFile(CustomPaperColorFileManager manager) {
        this.manager = manager;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** Stores the colour, replacing one of the same name. */
    public void write() throws IllegalResourceNameException, ModelResultException {
        manager.write(fileName);
    }
}

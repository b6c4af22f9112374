package ui.model;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;

/**
 * A new custom paper type: name it, then write() stores it.
 */
public class WriteablePaperTypeFile {
    private final PaperTypeFileManager manager;
    private String fileName;

    WriteablePaperTypeFile(PaperTypeFileManager manager) {
        this.manager = manager;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** Stores the paper type, replacing one of the same name. */
    public void write() throws IllegalResourceNameException, ModelResultException {
        manager.write(fileName);
    }
}

package ui.model;

import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * Keeps the custom paper types, one file each in the data folder's "paper-types" folder.
 */
public class PaperTypeFileManager extends NamedFileManager {
    PaperTypeFileManager() {
        super("paper-types");
    }

    PaperTypeFile create(String name) {
        return new PaperTypeFile(name);
    }

    public WriteablePaperTypeFile createCustomPaperType() {
        return new WriteablePaperTypeFile(this);
    }

    public PaperTypeFile getCustomPaperType(String name) throws ResourceException, ResourceNotFoundException {
        // Reads the file only to make sure it is there and readable; the returned type is built
        // from the name alone.
        store.read(name);
        return new PaperTypeFile(name);
    }
}

package ui.model;

/**
 * A new custom paper type: name it, then write() stores it, replacing one of the same name.
 */
public class WriteablePaperTypeFile extends NamedFileManager.Writeable {
    /**
     * Package-private, so only classes in ui.model can create one.
     */
    WriteablePaperTypeFile(PaperTypeFileManager manager) {
        super(manager);
    }
}

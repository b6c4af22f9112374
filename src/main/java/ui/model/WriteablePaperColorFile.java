package ui.model;

/**
 * A new custom paper colour: name it, then write() stores it, replacing one of the same name.
 */
public class WriteablePaperColorFile extends NamedFileManager.Writeable {
    /**
     * Package-private, so only classes in ui.model can create one.
     */
    WriteablePaperColorFile(CustomPaperColorFileManager manager) {
        super(manager);
    }
}

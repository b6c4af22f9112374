package ui.model;

/**
 * A custom paper type kept by the PaperTypeFileManager; stocks use it as new Stock.PaperType(file).
 */
public class PaperTypeFile extends File {
    /**
     * The name is the whole content of the type.
     */
    PaperTypeFile(String name) {
        super(name);
    }
}

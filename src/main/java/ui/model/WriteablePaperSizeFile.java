package ui.model;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;

/**
 * A new custom paper size: set name, size and unit, then write() stores it.
 */
public class WriteablePaperSizeFile {
    private final CustomPaperSizeFileManager manager;
    private String fileName;
    private PaperSize paperSize;
    /**
     * Millimetres unless setPaperSizeUnit is called.
     */
    private Stock.PaperSizeUnit paperSizeUnit = Stock.PaperSizeUnit.MILLI_METER;

    WriteablePaperSizeFile(CustomPaperSizeFileManager manager) {
        this.manager = manager;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPaperSize(PaperSize paperSize) {
        this.paperSize = paperSize;
    }

    public void setPaperSizeUnit(Stock.PaperSizeUnit paperSizeUnit) {
        this.paperSizeUnit = paperSizeUnit;
    }

    /** Stores the size, replacing one of the same name. */
    public void write() throws IllegalResourceNameException, ModelResultException {
        // Only the size is required here; the name is left for manager.write to judge.
        if (paperSize == null) {
            throw new ModelResultException("no paper size set for " + fileName);
        }
        manager.write(new PaperSizeFile(fileName, paperSize, paperSizeUnit));
    }
}

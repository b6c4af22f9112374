package ui.model;

/**
 * A saved custom paper size with the unit it was entered in, kept by the
 * CustomPaperSizeFileManager.
 */
public class PaperSizeFile extends File {
    private final PaperSize paperSize;
    /**
     * Only the unit the size was entered in; the PaperSize itself is in tenths of a millimetre.
     */
    private final Stock.PaperSizeUnit paperSizeUnit;

    PaperSizeFile(String name, PaperSize paperSize, Stock.PaperSizeUnit paperSizeUnit) {
        super(name);
        this.paperSize = paperSize;
        this.paperSizeUnit = paperSizeUnit;
    }

    public PaperSize getPaperSize() {
        return paperSize;
    }

    public Stock.PaperSizeUnit getPaperSizeUnit() {
        return paperSizeUnit;
    }
}

package ui.model;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceNotFoundException;
import ui.model.framework.WrongRangeException;
import ui.model.framework.WrongStateException;

/**
 * An editable stock: a new stock, a copy, or a library stock opened for editing (held until
 * write() or destroy()). write() stores it in the library (renaming the edited stock if its name
 * changed); writeAsTemporaryStock() makes it a tray's stock outside the library. After
 * destroy() the setters raise WrongStateException.
 */
public class WriteableStock extends Stock {
    /** The library name this copy was opened from; null for a new stock or a copy. */
    String origin;
    /** True while this copy holds its origin for editing. */
    boolean holding;
    private boolean destroyed;

    WriteableStock(StockFileManager manager, Stock from, String origin) {
        if (from != null) {
            copyFrom(from);
        }
        this.manager = manager;
        // Even a copy of a temporary stock starts as a library stock; writeAsTemporaryStock is
        // what makes it a tray's stock.
        this.temporary = false;
        this.origin = origin;
        // Only a copy opened from a library stock starts out holding its origin.
        this.holding = origin != null;
    }

    /**
     * Stores the stock in the library under its file name. Raises ResourceAlreadyInUseException
     * when that name is open for editing elsewhere or when a renamed stock is loaded in a tray.
     */
    public void write() throws IllegalResourceNameException, ModelResultException, ResourceAlreadyInUseException, ResourceNotFoundException {
        // After destroy() this raises WrongStateException, and nothing is written.
        checkState();
        manager.write(this);
    }

    /** Ends editing and releases the edited stock; harmless after write() or a second call. */
    public void destroy() throws IllegalResourceNameException, ModelResultException {
        // Marked before the release, so the checked setters and write() refuse even if release
        // throws.
        destroyed = true;
        manager.release(this);
    }

    /**
     * Makes the stock the tray's new temporary stock: the tray takes it, replacing the one it
     * had, when its WriteableTray is written, and forgets it when that is destroyed.
     */
    public void writeAsTemporaryStock(Tray.TrayNo trayNo) throws IllegalResourceNameException, ModelResultException {
        checkState();
        manager.writeTemporary(this, trayNo, false);
    }

    private void checkState() throws WrongStateException {
        if (destroyed) {
            throw new WrongStateException("stock destroyed: " + getFileName());
        }
    }

    public void setFileName(String fileName) {
        setName(fileName);
    }

    public void setComment(String comment) throws WrongStateException {
        checkState();
        this.comment = comment == null ? "" : comment;
    }

    public void setPaperSize(PaperSize paperSize) throws WrongStateException {
        checkState();
        this.paperSize = paperSize;
    }

    public void setPaperSizeUnit(Stock.PaperSizeUnit paperSizeUnit) {
        this.paperSizeUnit = paperSizeUnit;
    }

    public void setPaperType(Stock.PaperType paperType) throws WrongStateException {
        checkState();
        this.paperType = paperType;
    }

    public void setPaperColorFile(PaperColorFile paperColor) throws WrongStateException {
        checkState();
        this.paperColor = paperColor;
    }

    public void setCoatingType(Stock.CoatingType coatingType) throws WrongStateException {
        checkState();
        this.coatingType = coatingType;
    }

    public void setDrilledType(Stock.DrilledType drilledType) throws WrongStateException {
        checkState();
        this.drilledType = drilledType;
    }

    /** The weight in g/m². */
    public void setPaperWeight(int paperWeight) throws WrongStateException {
        checkState();
        this.paperWeight = paperWeight;
    }

    /** The modulus: 1 for none, else 2 to 255. */
    public void setSequence(int sequence) throws WrongRangeException, WrongStateException {
        checkState();
        // 1 means no modulus; 0, negatives and anything above 255 are refused, and the old value
        // is kept.
        if (sequence < 1 || sequence > 255) {
            throw new WrongRangeException("modulus out of range: " + sequence);
        }
        this.sequence = sequence;
    }

    public void setGrain(Stock.GrainType grainType) {
        this.grainType = grainType;
    }

    public void setPreprintedType(Stock.PreprintedType preprintedType) throws WrongStateException {
        checkState();
        this.preprintedType = preprintedType;
    }
}

/*
 * Edits a tray's settings on a copy built from the tray, which the copy holds until destroy()
 * gives it back through release. The stock is taken lazily from the tray and mirrored into
 * stockName and temporary whenever it is first read or set. write() snapshots the stock and paper
 * direction under the copy's lock, has the tray's validator check them, and only then hands the
 * copy to the tray to store.
 */
package ui.model;

import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceException;
import ui.model.framework.WrongCoatingTypeException;
import ui.model.framework.WrongPaperSizeException;
import ui.model.framework.WrongPaperTypeException;
import ui.model.framework.WrongPaperWeightException;
import ui.model.framework.WrongStateException;

/**
 * The editable copy of a tray's settings. It holds the tray until destroy(); write() checks the
 * stock against the tray, then stores the settings and tells the printer.
 */
public class WriteableTray extends Tray {
    private final Tray origin;
    private final WriteableTrayHandler handler;
    private Stock stock;
    private boolean destroyed;

    WriteableTray(Tray origin, WriteableTrayHandler handler) {
        super(origin);
        this.origin = origin;
        this.handler = handler;
    }

    /** The stock set on this copy (at first the tray's). */
    public synchronized Stock getStock() {
        // The first read copies the tray's stock and keeps stockName and temporary consistent with
        // it; later reads return the same stock until setStock replaces it.
        if (stock == null) {
            stock = origin.getStock();
            stockName = stock.getFileName();
            temporary = stock.isTemporaryStock();
        }
        return stock;
    }

    public synchronized void setStock(Stock s) {
        stock = s;
        stockName = s.getFileName();
        temporary = s.isTemporaryStock();
    }

    public void setAlignmentFile(AlignmentFile f) throws WrongStateException {
        synchronized (this) {
            checkHeld();
            // Null and the default profile are both stored as "", which getAlignmentFile maps back
            // to the default.
            alignmentName = f == null || f == AlignmentFileManager.DEFAULT_ALIGNMENT ? "" : f.getFileName();
        }
        // The handler runs after the lock is released, so other threads are not kept waiting on
        // this copy while it runs.
        if (handler != null) {
            handler.alignmentProfileChanged(f);
        }
    }

    public synchronized AlignmentFile getAlignmentFile() {
        if (alignmentName.length() > 0) {
            try {
                return Model.getInstance().getAlignmentFileManager().getAlignment(alignmentName);
            } catch (ResourceException e) {
                // A profile that cannot be loaded is forgotten, so later calls return the default
                // without looking it up again.
                alignmentName = "";
            }
        }
        return AlignmentFileManager.DEFAULT_ALIGNMENT;
    }

    private void checkHeld() throws WrongStateException {
        if (destroyed) {
            throw new WrongStateException(trayNo + ": the tray window was closed");
        }
    }

    /** Gives the tray back. */
    public synchronized void destroy() throws ModelResultException {
        // The flag is set before releasing, so setAlignmentFile and write refuse this copy even if
        // release throws.
        destroyed = true;
        origin.release(this);
    }

    public synchronized void setAutoDisplay(boolean b) {
        autoDisplay = b;
    }

    public synchronized void setOverride(boolean b) {
        override = b;
    }

    public synchronized void setEnable(boolean b) {
        enable = b;
    }

    public synchronized void setPaperOrientation(Tray.PaperDirection d) {
        direction = d;
    }

    /** Checks the stock against the tray, then stores the settings and tells the printer. */
    public void write() throws WrongStateException, WrongCoatingTypeException, WrongPaperSizeException,
            WrongPaperTypeException, WrongPaperWeightException {
        Stock s;
        Tray.PaperDirection d;
        synchronized (this) {
            checkHeld();
            s = getStock();
            d = direction;
        }
        // Validation runs outside the lock on the snapshot; if it throws, origin.write is never
        // reached and nothing is stored.
        origin.getValidator().validate(s, d);
        origin.write(this);
    }

    public synchronized boolean isOverride() {
        return override;
    }

    public synchronized boolean isAutoDisplay() {
        return autoDisplay;
    }

    public synchronized void setAlignmentSelectType(Tray.AlignmentSelectType t) {
        alignmentSelectType = t;
    }

    public synchronized Tray.AlignmentSelectType getAlignmentSelectType() {
        return alignmentSelectType;
    }
}

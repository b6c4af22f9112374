package ui.model;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import ui.model.framework.WrongCoatingTypeException;
import ui.model.framework.WrongPaperSizeException;
import ui.model.framework.WrongPaperTypeException;
import ui.model.framework.WrongPaperWeightException;

/**
 * What one tray can feed: paper sizes (0.1 mm, along and across the paper path as fed), weights,
 * paper types and coatings.
 */
public class TrayValidator {
    /** WrongPaperSizeException type: larger than the tray takes. */
    static final int TOO_LARGE = 1;
    /** WrongPaperSizeException type: smaller than the tray takes. */
    static final int TOO_SMALL = 2;

    /**
     * Inclusive limits in 0.1 mm; in runs along the feed path, cross runs across it.
     */
    private final int minIn;
    private final int maxIn;
    private final int minCross;
    private final int maxCross;
    private final PaperWeightRange weights;
    private final Set<Stock.PaperType> refusedTypes = new HashSet<Stock.PaperType>();
    private final boolean coatedAllowed;
    private final boolean customTypesAllowed;
    private final PaperSize defaultSize;

    private TrayValidator(int minIn, int maxIn, int minCross, int maxCross, int minWeight, int maxWeight,
            boolean interposer, PaperSize defaultSize) {
        this.minIn = minIn;
        this.maxIn = maxIn;
        this.minCross = minCross;
        this.maxCross = maxCross;
        this.weights = new PaperWeightRange(minWeight, maxWeight);
        // The interposer takes neither coated stock nor custom paper types.
        this.coatedAllowed = !interposer;
        this.customTypesAllowed = !interposer;
        this.defaultSize = defaultSize;
        if (interposer) {
            refusedTypes.add(Stock.PaperType.TRANSPARENCY);
            refusedTypes.add(Stock.PaperType.FILM);
            refusedTypes.add(Stock.PaperType.LABEL);
            refusedTypes.add(Stock.PaperType.TACK);
        }
    }

    /**
     * The validator of a tray, whether installed or not.
     * @param d2g the interposer works with a D2G finisher
     * @param longSize the longest sheet the MSI takes along the path (0.1 mm)
     */
    static TrayValidator of(Tray.TrayNo no, SYS.Market market, boolean d2g, int longSize) {
        // The XC market defaults to Letter, every other market to A4.
        PaperSize size = market == SYS.Market.XC ? PaperSize.PAPERSIZE_LETTER : PaperSize.PAPERSIZE_A4;
        TrayValidator v;
        switch (no) {
        case TRAY1:
        case TRAY2:
        case TRAY3:
            // Example: 1820 to 4880 along the path (182 to 488 mm), 1397 to 3302 across, weights
            // 52 to 256.
            v = new TrayValidator(1820, 4880, 1397, 3302, 52, 256, false, size);
            v.refusedTypes.add(Stock.PaperType.TRANSFER);
            return v;
        case MSI:
            // The MSI's longest sheet grows to longSize but never drops below 4880.
            return new TrayValidator(1460, Math.max(4880, longSize), 980, 3302, 52, 350, false, size);
        case DFIN_INTERPOSER:
            if (d2g) {
                return new TrayValidator(1480, 4880, 1820, 3302, 52, 350, true, size);
            }
            return new TrayValidator(1820, 4318, 1820, 2970, 64, 220, true, size);
        // Every tray not named above takes these limits.
        default:
            v = new TrayValidator(1480, 4880, 980, 3302, 52, 350, false, size);
            v.refusedTypes.add(Stock.PaperType.TRANSFER);
            return v;
        }
    }

    public Set<Stock.PaperType> getAvailablePaperTypes() {
        // The preset types minus the refused ones, in preset order.
        Set<Stock.PaperType> types = new LinkedHashSet<Stock.PaperType>(Stock.PaperType.presets());
        types.removeAll(refusedTypes);
        return types;
    }

    public PaperSize getDefaultPaperSize() {
        return defaultSize;
    }

    /** The feed directions of the size that this tray takes (the size's own if none fits). */
    public PaperSize.AvailablePaperDirection getAvailablePaperDirection(PaperSize size) {
        PaperSize.AvailablePaperDirection own = size.getAvailablePaperDirection();
        // A size restricted to one direction never offers the other.
        boolean lef = own != PaperSize.AvailablePaperDirection.SEF && fits(size, Tray.PaperDirection.LEF) == 0;
        boolean sef = own != PaperSize.AvailablePaperDirection.LEF && fits(size, Tray.PaperDirection.SEF) == 0;
        if (lef && sef) {
            return PaperSize.AvailablePaperDirection.BOTH;
        } else if (lef) {
            return PaperSize.AvailablePaperDirection.LEF;
        } else if (sef) {
            return PaperSize.AvailablePaperDirection.SEF;
        }
        // When neither direction fits, the size's own directions are returned unchanged.
        return own;
    }

    /** The named sizes this tray takes in some direction. */
    public Set<PaperSize> getAvailablePaperSizes() {
        Set<PaperSize> sizes = new LinkedHashSet<PaperSize>();
        for (PaperSize s : PaperSize.presets()) {
            if (fits(s, Tray.PaperDirection.LEF) == 0 || fits(s, Tray.PaperDirection.SEF) == 0) {
                sizes.add(s);
            }
        }
        return sizes;
    }

    /**
     * 0 if the size fits fed in that direction, else TOO_LARGE or TOO_SMALL. Long edge first puts
     * the long side across the path.
     */
    private int fits(PaperSize size, Tray.PaperDirection direction) {
        int a = size.getSizeCrossProcess();
        int b = size.getSizeInProcess();
        // Example: 2100 by 2970 fed LEF gives cross 2970 and in 2100; fed SEF, cross 2100 and in
        // 2970.
        int cross = direction == Tray.PaperDirection.LEF ? Math.max(a, b) : Math.min(a, b);
        int in = direction == Tray.PaperDirection.LEF ? Math.min(a, b) : Math.max(a, b);
        // Too large is checked first, so a size too long one way and too narrow the other reports
        // TOO_LARGE.
        if (cross > maxCross || in > maxIn) {
            return TOO_LARGE;
        }
        if (cross < minCross || in < minIn) {
            return TOO_SMALL;
        }
        return 0;
    }

    /** Checks that the tray can feed the stock in that direction (a weight of 0 is not checked). */
    public void validate(Stock stock, Tray.PaperDirection direction) throws WrongCoatingTypeException,
            WrongPaperSizeException, WrongPaperTypeException, WrongPaperWeightException {
        // Checks run size, type, weight, coating; the first failure is thrown.
        int size = fits(stock.getPaperSize(), direction);
        if (size != 0) {
            throw new WrongPaperSizeException(stock.getPaperSize() + " " + direction, size);
        }
        Stock.PaperType type = stock.getPaperType();
        // Non-preset types are refused only where customTypesAllowed is false, which is the
        // interposer.
        if (refusedTypes.contains(type) || (!type.isPreset() && !customTypesAllowed)) {
            throw new WrongPaperTypeException(String.valueOf(type));
        }
        // A weight of 0 counts as unset and passes.
        if (stock.getPaperWeight() != 0 && !weights.includes(stock.getPaperWeight())) {
            throw new WrongPaperWeightException(String.valueOf(stock.getPaperWeight()));
        }
        if (!coatedAllowed && stock.getCoatingType() != Stock.CoatingType.UNCOATED) {
            throw new WrongCoatingTypeException(String.valueOf(stock.getCoatingType()));
        }
    }
}

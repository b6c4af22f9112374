package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class TrayValidator {
    public Set<Stock.PaperType> getAvailablePaperTypes() {
        throw new UnsupportedOperationException("machine");
    }
    public PaperSize getDefaultPaperSize() {
        throw new UnsupportedOperationException("machine");
    }
    public PaperSize.AvailablePaperDirection getAvailablePaperDirection(PaperSize arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public Set<PaperSize> getAvailablePaperSizes() {
        throw new UnsupportedOperationException("machine");
    }
    public void validate(Stock arg0, Tray.PaperDirection arg1) throws WrongCoatingTypeException, WrongPaperSizeException, WrongPaperTypeException, WrongPaperWeightException {
        throw new UnsupportedOperationException("machine");
    }
}

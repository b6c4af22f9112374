package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class ILS {
    public ILS.ILSState getILSState() {
        throw new UnsupportedOperationException("jobs");
    }
    public boolean isReadingAndSetHandler(ILS.Type arg0, NonBlockOperationHandler arg1) {
        throw new UnsupportedOperationException("jobs");
    }
    public void startILSSetUp() throws ModelResultException {
        throw new UnsupportedOperationException("jobs");
    }
    public void finishILSSetUp() throws ModelResultException {
        throw new UnsupportedOperationException("jobs");
    }
    public int getSecondTransferVoltageSheetNoForSamplePrint(AdvancedStock.SecondTransferVoltageSide arg0) throws WrongStateException {
        throw new UnsupportedOperationException("jobs");
    }
    public AlignmentSetup getAlignmentSetup() throws WrongStateException {
        throw new UnsupportedOperationException("jobs");
    }
    public AlignmentFile getAlignmentFile() throws WrongStateException {
        throw new UnsupportedOperationException("jobs");
    }
    public void decide(ILS.Type arg0) throws ModelResultException {
        throw new UnsupportedOperationException("jobs");
    }
    public void cancel(ILS.Type arg0) throws ModelResultException {
        throw new UnsupportedOperationException("jobs");
    }

    public static class ILSState {
    }

    public static enum Type {
        ILS_ALIGNMENT;
    }
}

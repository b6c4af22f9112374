package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class ToolsJob {
    public void destroy() throws ModelResultException, WrongStateException {
        throw new UnsupportedOperationException("jobs");
    }
    public void cancel() throws ModelResultException, NotExecutedException {
        throw new UnsupportedOperationException("jobs");
    }
    public WriteableToolsJobInfo createWriteableToolsJobInfo() {
        throw new UnsupportedOperationException("jobs");
    }
    public ToolsJobInfo getToolsJobInfo() {
        throw new UnsupportedOperationException("jobs");
    }
    public ToolsJob.Type getToolsJobType() {
        throw new UnsupportedOperationException("jobs");
    }
    public void start(ToolsJobHandler arg0) {
        throw new UnsupportedOperationException("jobs");
    }

    public static enum Type {
        ILS_ALIGNMENT, DFIN_BIFOLD_SINGLE_SAMPLEPRINT, DFIN_BIFOLD_MULTIPLE_SAMPLEPRINT, DFIN_BOOKLET_SAMPLEPRINT, DFIN_CFOLD_SAMPLEPRINT, DFIN_ZFOLD_SAMPLEPRINT, DFIN_ZFOLD_HALF_SHEET_SAMPLEPRINT, DFIN_BIFOLD_SINGLE_TESTPRINT, DFIN_BIFOLD_MULTIPLE_TESTPRINT, DFIN_BOOKLET_TESTPRINT, DFIN_CFOLD_TESTPRINT, DFIN_ZFOLD_TESTPRINT, DFIN_ZFOLD_HALF_SHEET_TESTPRINT, DFIN_CREASE_BIFOLD_SINGLE_TESTPRINT, DFIN_CREASE_CFOLD_TESTPRINT, DFIN_CREASE_ZFOLD_TESTPRINT, DFIN_CREASE_ZFOLD_HALF_SHEET_TESTPRINT, DFIN_CREASE_DOUBLEGATE_TESTPRINT, DFIN_CREASE_PARALLEL_TESTPRINT, DFIN_CREASE_ACCORDION_3_TESTPRINT, DFIN_CREASE_ACCORDION_4_TESTPRINT, DFIN_CREASE_ACCORDION_5_TESTPRINT, SECOND_XFER_VOLTAGE_SAMPLEPRINT, ILS_SECOND_XFER_VOLTAGE, DECURLER_DEFAULT_FEEDBACKPRINT, DECURLER_TABLE_A_FEEDBACKPRINT, DECURLER_TABLE_B_FEEDBACKPRINT, DECURLER_TABLE_C_FEEDBACKPRINT, DECURLER_TESTPRINT, ALIGNMENT_TESTPRINT, STOCK_TESTPRINT;
    }
}

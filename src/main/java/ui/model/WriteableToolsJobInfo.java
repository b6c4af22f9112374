package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class WriteableToolsJobInfo {
    public void setAlignment(AlignmentFile arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setTrayNo(JobInfo.TrayNo arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setPaperDirection(Tray.PaperDirection arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setTestPatternDensityLevel(ToolsJobInfo.TestPatternDensityLevel arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void write() throws ModelException {
        throw new UnsupportedOperationException("jobs");
    }
    public void setDupMode(JobInfo.DupMode arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setOutputSide(JobInfo.OutputSide arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setNumberOfSet(int arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setColorMode(JobInfo.ColorMode arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setTestPattern(ToolsJobInfo.TestPattern arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setTestPatternDensityPercentage(ToolsJobInfo.TestPatternDensityPercentage arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setDecurlerAdjustment(AdvancedStock.DecurlerAdjustmentSide arg0, AdvancedStock.DecurlerAdjustment arg1) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setDFinFold(WriteableDFinFoldFile arg0, int arg1) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setTrimmer(boolean arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setCreaser(boolean arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setSecondTransferVoltageRange(AdvancedStock.SecondTransferVoltageSide arg0, int arg1) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setStock(Stock arg0) {
        throw new UnsupportedOperationException("jobs");
    }
    public void setAdvancedStock(AdvancedStock arg0) {
        throw new UnsupportedOperationException("jobs");
    }
}

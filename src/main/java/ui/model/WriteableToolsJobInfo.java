/*
 * Prepares new settings for a tools job: the constructor starts from the job's current settings,
 * the setters overwrite single fields without checks, and write() passes the whole object to the
 * job, which decides whether to accept it.
 */
package ui.model;

import ui.model.framework.ModelException;

/**
 * An editable copy of a tools job's settings; write() hands them to the job before it starts.
 */
public class WriteableToolsJobInfo extends ToolsJobInfo {
    private final ToolsJob job;

    WriteableToolsJobInfo(ToolsJob job) {
        this.job = job;
        // Starting from the job's settings means fields left untouched keep the job's values when
        // written.
        copy(job.getToolsJobInfo());
    }

    public void setAlignment(AlignmentFile alignment) {
        this.alignment = alignment;
    }

    public void setTrayNo(JobInfo.TrayNo trayNo) {
        this.trayNo = trayNo;
    }

    public void setPaperDirection(Tray.PaperDirection paperDirection) {
        this.paperDirection = paperDirection;
    }

    public void setTestPatternDensityLevel(ToolsJobInfo.TestPatternDensityLevel densityLevel) {
        this.densityLevel = densityLevel;
    }

    /** Gives the settings to the job; refused once the job has started or is destroyed. */
    public void write() throws ModelException {
        // The job receives this object itself, so it sees every field set so far along with those
        // copied from its own settings.
        job.write(this);
    }

    public void setDupMode(JobInfo.DupMode dupMode) {
        this.dupMode = dupMode;
    }

    public void setOutputSide(JobInfo.OutputSide outputSide) {
        this.outputSide = outputSide;
    }

    public void setNumberOfSet(int numberOfSet) {
        this.numberOfSet = numberOfSet;
    }

    public void setColorMode(JobInfo.ColorMode colorMode) {
        this.colorMode = colorMode;
    }

    public void setTestPattern(ToolsJobInfo.TestPattern testPattern) {
        this.testPattern = testPattern;
    }

    public void setTestPatternDensityPercentage(ToolsJobInfo.TestPatternDensityPercentage densityPercentage) {
        this.densityPercentage = densityPercentage;
    }

    public void setDecurlerAdjustment(AdvancedStock.DecurlerAdjustmentSide side, AdvancedStock.DecurlerAdjustment adjustment) {
        this.decurlerSide = side;
        this.decurlerAdjustment = adjustment;
    }

    /**
     * Keeps the fold profile and the set number together, so both change in one call.
     */
    public void setDFinFold(WriteableDFinFoldFile dfinFold, int set) {
        this.dfinFold = dfinFold;
        this.dfinFoldSet = set;
    }

    /**
     * The flag is kept as a boxed Boolean, like the range fields below.
     */
    public void setTrimmer(boolean trimmer) {
        this.trimmer = Boolean.valueOf(trimmer);
    }

    public void setCreaser(boolean creaser) {
        this.creaser = Boolean.valueOf(creaser);
    }

    /**
     * Only SIDE1 goes to side1Range; any other side, null included, sets side2Range.
     */
    public void setSecondTransferVoltageRange(AdvancedStock.SecondTransferVoltageSide side, int range) {
        if (side == AdvancedStock.SecondTransferVoltageSide.SIDE1) {
            side1Range = Integer.valueOf(range);
        } else {
            side2Range = Integer.valueOf(range);
        }
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setAdvancedStock(AdvancedStock advancedStock) {
        this.advancedStock = advancedStock;
    }
}

package ui.model;

import ui.model.framework.ModelException;
import ui.model.framework.WrongStateException;

/**
 * An editable copy of a stock's advanced settings. Changes to the alignment and fold profiles,
 * the curl correction and the second transfer voltage are reported to the handler given at
 * creation (if any); write() puts all changes back into the advanced settings this copy was
 * made from, which a WriteableStock then stores with the stock.
 */
public class WriteableAdvancedStock extends AdvancedStock {
    private final AdvancedStock source;
    private final WriteableAdvancedStockHandler handler;

    WriteableAdvancedStock(AdvancedStock source, WriteableAdvancedStockHandler handler) {
        // The source is kept so write() can replace its values with these.
        super(source);
        this.source = source;
        this.handler = handler;
    }

    public void setAlignmentFile(AlignmentFile file) {
        set("alignment", file == null || file == AlignmentFileManager.DEFAULT_ALIGNMENT ? "" : file.getFileName());
        if (handler != null) {
            handler.alignmentProfileChanged(file);
        }
    }

    public void setDFinFoldFileName(String name) {
        set("dfinFold", name == null ? "" : name);
        if (handler != null) {
            handler.foldAdjustmentProfileChanged(name);
        }
    }

    /** The measured curl for the default table; AUTO while there is none. */
    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResult(AdvancedStock.DecurlerAdjustmentSide side) {
        // The stored text must be a DecurlerAdjustment name, as setResult writes it; any other
        // text makes valueOf throw IllegalArgumentException.
        return DecurlerAdjustment.valueOf(get("decurlerResult." + side));
    }

    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableA(AdvancedStock.DecurlerAdjustmentSide side) {
        return DecurlerAdjustment.valueOf(get("decurlerResultA." + side));
    }

    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableB(AdvancedStock.DecurlerAdjustmentSide side) {
        return DecurlerAdjustment.valueOf(get("decurlerResultB." + side));
    }

    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableC(AdvancedStock.DecurlerAdjustmentSide side) {
        return DecurlerAdjustment.valueOf(get("decurlerResultC." + side));
    }

    public void setStockByNameOnly(boolean value) {
        set("stockByNameOnly", Boolean.valueOf(value));
    }

    public void setDetectMultiFeed(boolean value) {
        set("detectMultiFeed", Boolean.valueOf(value));
    }

    public void setPreGateRoll(AdvancedStock.PreGateRoll value) {
        set("preGateRoll", value.name());
    }

    public void setAirAssistMode(AdvancedStock.AirAssistMode value) {
        set("airAssistMode", value.name());
    }

    public void setAirHeaterSetting(AdvancedStock.AirHeaterSetting value) {
        set("airHeaterSetting", value.name());
    }

    public void setFuserTemperature(int value) {
        set("fuserTemperature", Integer.valueOf(value));
    }

    /** In steps of 0.1. */
    public void setFuserSpeed(int value) {
        set("fuserSpeed", Integer.valueOf(value));
    }

    public void setAlignerNipPressure(int value) {
        set("alignerNipPressure", Integer.valueOf(value));
    }

    public void setPaperTailEdgeAdjustment(int value) {
        set("paperTailEdgeAdjustment", Integer.valueOf(value));
    }

    /** In steps of 0.3. */
    public void setRegiLoopAdjustment(int value) {
        set("regiLoopAdjustment", Integer.valueOf(value));
    }

    /** In steps of 0.01. */
    public void setTransportSpeedAdjustment(int value) {
        set("transportSpeedAdjustment", Integer.valueOf(value));
    }

    public void setFirstTransferAllRemoteForY(int value) {
        set("firstTransferY", Integer.valueOf(value));
    }

    public void setFirstTransferAllRemoteForM(int value) {
        set("firstTransferM", Integer.valueOf(value));
    }

    public void setFirstTransferAllRemoteForC(int value) {
        set("firstTransferC", Integer.valueOf(value));
    }

    public void setFirstTransferAllRemoteForK(int value) {
        set("firstTransferK", Integer.valueOf(value));
    }

    /** Puts the changes back into the advanced settings this copy was made from. */
    public void write() throws ModelException, WrongStateException {
        // Clearing first makes the source match this copy exactly, so keys this copy no longer has
        // are dropped too. Nothing is stored to file here.
        source.values.clear();
        source.values.putAll(values);
    }

    public void setDecurlerAdjustment(AdvancedStock.DecurlerAdjustmentSide side, AdvancedStock.DecurlerAdjustment value) {
        set("decurler." + side, value.name());
        if (handler != null) {
            handler.decurlerAdjustmentChanged(side, value);
        }
    }

    public void setDecurlerSelfAdjustmentResult(AdvancedStock.DecurlerAdjustmentSide side, AdvancedStock.DecurlerAdjustment value) {
        // An empty table name gives the default table's key, "decurlerResult." + side; table "A"
        // gives "decurlerResultA." + side, matching the getters.
        setResult("", side, value);
    }

    public void setDecurlerSelfAdjustmentResultTableA(AdvancedStock.DecurlerAdjustmentSide side, AdvancedStock.DecurlerAdjustment value) {
        setResult("A", side, value);
    }

    public void setDecurlerSelfAdjustmentResultTableB(AdvancedStock.DecurlerAdjustmentSide side, AdvancedStock.DecurlerAdjustment value) {
        setResult("B", side, value);
    }

    public void setDecurlerSelfAdjustmentResultTableC(AdvancedStock.DecurlerAdjustmentSide side, AdvancedStock.DecurlerAdjustment value) {
        setResult("C", side, value);
    }

    private void setResult(String table, AdvancedStock.DecurlerAdjustmentSide side, AdvancedStock.DecurlerAdjustment value) {
        set("decurlerResult" + table + "." + side, value.name());
        if (handler != null) {
            // The handler is told only the side, not which table or value changed.
            handler.decurlerSelfAdjustmentResultChanged(side);
        }
    }

    /** Sets a side's voltage, limited to 10 to 300. */
    public void setSecondTransferVoltage(AdvancedStock.SecondTransferVoltageSide side, int voltage) {
        // Clamped to SECOND_TRANSFER_VOLTAGE_MIN..MAX; both the stored value and the handler get
        // the clamped value, not the one asked for.
        int v = Math.max(SECOND_TRANSFER_VOLTAGE_MIN, Math.min(SECOND_TRANSFER_VOLTAGE_MAX, voltage));
        set("secondTransferVoltage." + side, Integer.valueOf(v));
        if (handler != null) {
            handler.secondTransferVoltageChanged(side, v);
        }
    }

    /** The change in percent between neighbouring sheets of the last sample print. */
    public int getSecondTransferVoltageRangeForSamplePrint(AdvancedStock.SecondTransferVoltageSide side) {
        return getInt("sampleRange." + side);
    }

    /** The step (-5 to 10) of the sheet last chosen as best from a sample print. */
    public int getSecondTransferVoltageSheetNoForSamplePrint(AdvancedStock.SecondTransferVoltageSide side) {
        return getInt("sampleSheetNo." + side);
    }

    /**
     * Takes the best sheet of a sample print: the sheet printed at range × sheetNo percent
     * (limited to -90 to 200) from the side's voltage becomes the side's voltage.
     */
    public void setSecondTransferVoltageForSamplePrint(AdvancedStock.SecondTransferVoltageSide side, int range, int sheetNo) {
        set("sampleRange." + side, Integer.valueOf(range));
        set("sampleSheetNo." + side, Integer.valueOf(sheetNo));
        // The product is kept within -90 to 200 percent, so one sample print never takes the
        // voltage below a tenth or above three times its value. For example, range 5 and sheet -3
        // give -15 percent.
        int percent = Math.max(-90, Math.min(200, range * sheetNo));
        // Integer arithmetic truncates: voltage 199 at -15 percent gives 199 × 85 / 100 = 169. The
        // result is clamped again and the handler is told.
        setSecondTransferVoltage(side, getSecondTransferVoltage(side) * (100 + percent) / 100);
    }

    public void setGlossQuality(AdvancedStock.GlossQuality value) {
        set("glossQuality", value.name());
    }
}

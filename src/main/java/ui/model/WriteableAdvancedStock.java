package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class WriteableAdvancedStock extends AdvancedStock {
    public void setAlignmentFile(AlignmentFile arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setDFinFoldFileName(String arg0) {
        throw new UnsupportedOperationException("files");
    }
    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResult(AdvancedStock.DecurlerAdjustmentSide arg0) {
        throw new UnsupportedOperationException("files");
    }
    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableA(AdvancedStock.DecurlerAdjustmentSide arg0) {
        throw new UnsupportedOperationException("files");
    }
    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableB(AdvancedStock.DecurlerAdjustmentSide arg0) {
        throw new UnsupportedOperationException("files");
    }
    public AdvancedStock.DecurlerAdjustment getDecurlerSelfAdjustmentResultTableC(AdvancedStock.DecurlerAdjustmentSide arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setStockByNameOnly(boolean arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setDetectMultiFeed(boolean arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setPreGateRoll(AdvancedStock.PreGateRoll arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setAirAssistMode(AdvancedStock.AirAssistMode arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setAirHeaterSetting(AdvancedStock.AirHeaterSetting arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setFuserTemperature(int arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setFuserSpeed(int arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setAlignerNipPressure(int arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setPaperTailEdgeAdjustment(int arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setRegiLoopAdjustment(int arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setTransportSpeedAdjustment(int arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setFirstTransferAllRemoteForY(int arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setFirstTransferAllRemoteForM(int arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setFirstTransferAllRemoteForC(int arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setFirstTransferAllRemoteForK(int arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void write() throws ModelException, WrongStateException {
        throw new UnsupportedOperationException("files");
    }
    public void setDecurlerAdjustment(AdvancedStock.DecurlerAdjustmentSide arg0, AdvancedStock.DecurlerAdjustment arg1) {
        throw new UnsupportedOperationException("files");
    }
    public void setDecurlerSelfAdjustmentResult(AdvancedStock.DecurlerAdjustmentSide arg0, AdvancedStock.DecurlerAdjustment arg1) {
        throw new UnsupportedOperationException("files");
    }
    public void setDecurlerSelfAdjustmentResultTableA(AdvancedStock.DecurlerAdjustmentSide arg0, AdvancedStock.DecurlerAdjustment arg1) {
        throw new UnsupportedOperationException("files");
    }
    public void setDecurlerSelfAdjustmentResultTableB(AdvancedStock.DecurlerAdjustmentSide arg0, AdvancedStock.DecurlerAdjustment arg1) {
        throw new UnsupportedOperationException("files");
    }
    public void setDecurlerSelfAdjustmentResultTableC(AdvancedStock.DecurlerAdjustmentSide arg0, AdvancedStock.DecurlerAdjustment arg1) {
        throw new UnsupportedOperationException("files");
    }
    public void setSecondTransferVoltage(AdvancedStock.SecondTransferVoltageSide arg0, int arg1) {
        throw new UnsupportedOperationException("files");
    }
    public int getSecondTransferVoltageRangeForSamplePrint(AdvancedStock.SecondTransferVoltageSide arg0) {
        throw new UnsupportedOperationException("files");
    }
    public int getSecondTransferVoltageSheetNoForSamplePrint(AdvancedStock.SecondTransferVoltageSide arg0) {
        throw new UnsupportedOperationException("files");
    }
    public void setSecondTransferVoltageForSamplePrint(AdvancedStock.SecondTransferVoltageSide arg0, int arg1, int arg2) {
        throw new UnsupportedOperationException("files");
    }
    public void setGlossQuality(AdvancedStock.GlossQuality arg0) {
        throw new UnsupportedOperationException("files");
    }
}

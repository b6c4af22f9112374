package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class AdvancedStock {
    public boolean isStockByNameOnly() {
        throw new UnsupportedOperationException("files");
    }
    public boolean isDetectMultiFeed() {
        throw new UnsupportedOperationException("files");
    }
    public boolean isDetectPaperTypeMismatch() {
        throw new UnsupportedOperationException("files");
    }
    public AdvancedStock.GlossQuality getGlossQality() {
        throw new UnsupportedOperationException("files");
    }
    public AdvancedStock.AirAssistMode getAirAssistMode() {
        throw new UnsupportedOperationException("files");
    }
    public AdvancedStock.PreGateRoll getPreGateRoll() {
        throw new UnsupportedOperationException("files");
    }
    public AdvancedStock.AirHeaterSetting getAirHeaterSetting() {
        throw new UnsupportedOperationException("files");
    }
    public int getFuserTemperatureMin() {
        throw new UnsupportedOperationException("files");
    }
    public int getFuserTemperatureMax() {
        throw new UnsupportedOperationException("files");
    }
    public int getFuserTemperature() {
        throw new UnsupportedOperationException("files");
    }
    public int getFuserSpeedMin() {
        throw new UnsupportedOperationException("files");
    }
    public int getFuserSpeedMax() {
        throw new UnsupportedOperationException("files");
    }
    public int getFuserSpeed() {
        throw new UnsupportedOperationException("files");
    }
    public int getAlignerNipPressure() {
        throw new UnsupportedOperationException("files");
    }
    public int getPaperTailEdgeAdjustment() {
        throw new UnsupportedOperationException("files");
    }
    public int getRegiLoopAdjustment() {
        throw new UnsupportedOperationException("files");
    }
    public int getTransportSpeedAdjustment() {
        throw new UnsupportedOperationException("files");
    }
    public int getFirstTransferAllRemoteForY() {
        throw new UnsupportedOperationException("files");
    }
    public int getFirstTransferAllRemoteForM() {
        throw new UnsupportedOperationException("files");
    }
    public int getFirstTransferAllRemoteForC() {
        throw new UnsupportedOperationException("files");
    }
    public int getFirstTransferAllRemoteForK() {
        throw new UnsupportedOperationException("files");
    }
    public AdvancedStock.DecurlerAdjustment getDecurlerAdjustment(AdvancedStock.DecurlerAdjustmentSide arg0) {
        throw new UnsupportedOperationException("files");
    }
    public AlignmentFile getAlignmentFile() {
        throw new UnsupportedOperationException("files");
    }
    public String getDFinFoldFileName() {
        throw new UnsupportedOperationException("files");
    }
    public WriteableAdvancedStock createWriteableAdvancedStock(WriteableAdvancedStockHandler arg0) {
        throw new UnsupportedOperationException("files");
    }
    public int getSecondTransferVoltage(AdvancedStock.SecondTransferVoltageSide arg0) {
        throw new UnsupportedOperationException("files");
    }
    public WriteableAdvancedStock createWriteableAdvancedStock() {
        throw new UnsupportedOperationException("files");
    }

    public static enum AirAssistMode {
        DEFAULT, MULTIFEED_SUPPORT_TABLE, MISFEED_SUPPORT_TABLE, FORCED_OFF, CUSTOM1, CUSTOM2, CUSTOM3, CUSTOM4, CUSTOM5, CUSTOM6, CUSTOM7, CUSTOM8;
    }

    public static enum AirHeaterSetting {
        STANDARD, FORCED_OFF;
    }

    public static enum DecurlerAdjustment {
        AUTO, TABLE_A, TABLE_B, TABLE_C, SEVERE_UPWORDCURL, MEDIUM_UPWORDCURL, MODERATE_UPWORDCURL, SLIGHT_UPWORDCURL, NO_CURL, SLIGHT_DOWNWORDCURL, MODERATE_DOWNWORDCURL, MEDIUM_DOWNWORDCURL, SEVERE_DOWNWORDCURL;
    }

    public static enum DecurlerAdjustmentSide {
        SIMP_STRAIGHT, SIMP_INVERT, DUP_SIDE2;
    }

    public static enum GlossQuality {
        FINE_GLOSS, NORMAL;
    }

    public static enum PreGateRoll {
        DEFAULT, NIP, RELEASE;
    }

    public static enum SecondTransferVoltageSide {
        SIDE1, SIDE2;
    }
}

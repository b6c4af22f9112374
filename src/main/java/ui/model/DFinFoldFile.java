package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class DFinFoldFile extends File {
    public DFinFoldFile.FoldType getFoldType() {
        throw new UnsupportedOperationException("profiles");
    }
    public Date getFileModified() {
        throw new UnsupportedOperationException("profiles");
    }
    public PaperSize getPaperSize() {
        throw new UnsupportedOperationException("profiles");
    }
    public Stock.PaperSizeUnit getPaperSizeUnit() {
        throw new UnsupportedOperationException("profiles");
    }
    public Stock.PaperType getPaperType() {
        throw new UnsupportedOperationException("profiles");
    }
    public Stock.CoatingType getCoatingType() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getPaperWeight() {
        throw new UnsupportedOperationException("profiles");
    }
    public Tray.PaperDirection getPaperDirection() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldFile.FoldState getBiFoldSingleState() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getBiFoldSingleMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldFile.FoldState getBiFoldMultipleState() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getBiFoldMultipleMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldFile.FoldState getBookletFoldState(int arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getBookletMeasurementsA(int arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldFile.StaplePosition getBookletStaplePosition(int arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getBookletMeasurementsB(int arg0) {
        throw new UnsupportedOperationException("profiles");
    }
    public int getEnvCFoldMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getEnvCFoldMeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getEnvZFoldMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getEnvZFoldMeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getZFoldHalfMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getZFoldHalfMeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldFile.CreasePosition getBiFoldSingleSheetCreasePosition() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getBiFoldSingleMeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldFile.CreasePosition getBiFoldMultipleSheetsCreasePosition() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getBiFoldMultipleMeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFinFoldFile.CreasePosition getBookletCreasePosition() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getBookletMeasurementsC() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseBiFoldSingleSheetMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseEnvelopeCFoldMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseEnvelopeCFoldMeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseEnvelopeZFoldMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseEnvelopeZFoldMeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseZFoldHalfSheetMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseZFoldHalfSheetMeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseDoubleGateFoldMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseDoubleGateFoldMeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseDoubleGateFoldMeasurementsC() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseParallelFoldMeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseParallelFoldMeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseParallelFoldMeasurementsC() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold3MeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold3MeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold3MeasurementsC() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold4MeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold4MeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold4MeasurementsC() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold4MeasurementsD() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold5MeasurementsA() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold5MeasurementsB() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold5MeasurementsC() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold5MeasurementsD() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreaseAccordionFold5MeasurementsE() {
        throw new UnsupportedOperationException("profiles");
    }
    public WriteableDFinFoldFile getWriteableDFinFoldFile() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getBiFoldMultipleNumberOfSheets() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getCreasePressure() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTrimCreasePaperLoopAmount1() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getTrimCreasePaperLoopAmount2() {
        throw new UnsupportedOperationException("profiles");
    }
    public int getBookletNumberOfSheets(int arg0) {
        throw new UnsupportedOperationException("profiles");
    }

    public static enum CreasePosition {
        LEFT, RIGHT, ON_FOLD;
    }

    public static enum FoldState {
        LEFT_LONGER, RIGHT_LONGER, SAME_LENGTH;
    }

    public static enum FoldType {
        BI_FOLD_SINGLE_SHEET, BI_FOLD_MULTIPLE_SHEET, BOOKLET, ENV_C_FOLD, ENV_Z_FOLD, Z_FOLD_HALF_SHEET, CREASE_BI_FOLD_SINGLE_SHEET, CREASE_ENV_C_FOLD, CREASE_ENV_Z_FOLD, CREASE_Z_FOLD_HALF_SHEET, CREASE_DOUBLE_GATE_FOLD, CREASE_PARALLEL_FOLD, CREASE_ACCORDION_FOLD_3, CREASE_ACCORDION_FOLD_4, CREASE_ACCORDION_FOLD_5;
    }

    public static enum StaplePosition {
        LEFT, RIGHT, ON_FOLD;
    }
}

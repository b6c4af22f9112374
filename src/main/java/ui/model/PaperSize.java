package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class PaperSize {
    public static final PaperSize PAPERSIZE_LETTER = null;
    public static final PaperSize PAPERSIZE_LEGAL = null;
    public static final PaperSize PAPERSIZE_TABLOID = null;
    public static final PaperSize PAPERSIZE_85_130 = null;
    public static final PaperSize PAPERSIZE_12_18 = null;
    public static final PaperSize PAPERSIZE_A4 = null;
    public static final PaperSize PAPERSIZE_A3 = null;
    public static final PaperSize PAPERSIZE_B4 = null;
    public static final PaperSize PAPERSIZE_SRA3 = null;
    public static final PaperSize PAPERSIZE_8KAI_TFX = null;
    public static final PaperSize PAPERSIZE_8KAI_GCO = null;
    public static final PaperSize PAPERSIZE_226_310 = null;
    public static final PaperSize PAPERSIZE_310_432 = null;
    public static final PaperSize PAPERSIZE_13_18 = null;
    public static final PaperSize PAPERSIZE_KAKUGATA_1GOU = null;
    public static final PaperSize PAPERSIZE_KAKUGATA_2GOU = null;
    public static final PaperSize PAPERSIZE_KIKU_8 = null;
    public static final PaperSize PAPERSIZE_SHIROKU_8 = null;
    public static final PaperSize PAPERSIZE_B5 = null;
    public static final PaperSize PAPERSIZE_16KAI_TFX = null;
    public static final PaperSize PAPERSIZE_16KAI_GCO = null;
    public static final PaperSize PAPERSIZE_725_105 = null;
    public static final PaperSize PAPERSIZE_126_192 = null;
    public static final PaperSize PAPERSIZE_13_19 = null;
    public static final PaperSize PAPERSIZE_KAKUGATA_3GOU = null;
    public static final PaperSize PAPERSIZE_KIKU_4 = null;
    public static final PaperSize PAPERSIZE_SHIROKU_16 = null;
    public static final PaperSize PAPERSIZE_80_100 = null;
    public static final PaperSize PAPERSIZE_POSTCARD = null;
    public static final PaperSize PAPERSIZE_4_6 = null;
    public static final PaperSize PAPERSIZE_A6 = null;
    public static final PaperSize PAPERSIZE_A5 = null;
    public static final PaperSize PAPERSIZE_B6 = null;
    public static final PaperSize PAPERSIZE_KIKU_16 = null;
    public static final PaperSize PAPERSIZE_CHOUKEI_3GOU = null;
    public static final PaperSize PAPERSIZE_YOUKEI_2GOU = null;
    public static final PaperSize PAPERSIZE_YOUKEI_3GOU = null;
    public static final PaperSize PAPERSIZE_YOUKEI_4GOU = null;
    public static final PaperSize PAPERSIZE_YOUCHOUKEI_3GOU = null;
    public PaperSize(int arg0, int arg1) {  }
    public int getSizeInProcess() {
        throw new UnsupportedOperationException("files");
    }
    public int getSizeCrossProcess() {
        throw new UnsupportedOperationException("files");
    }
    public boolean isStandard() {
        throw new UnsupportedOperationException("files");
    }

    public static enum AvailablePaperDirection {
        BOTH, LEF, SEF;
    }
}

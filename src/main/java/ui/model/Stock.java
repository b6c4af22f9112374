package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class Stock extends File {
    public static final PaperColorFile PRESET_WHITE = null;
    public static final PaperColorFile PRESET_IVORY = null;
    public static final PaperColorFile PRESET_GRAY = null;
    public static final PaperColorFile PRESET_YELLOW = null;
    public static final PaperColorFile PRESET_BLUE = null;
    public static final PaperColorFile PRESET_RED = null;
    public static final PaperColorFile PRESET_GREEN = null;
    public static final PaperColorFile PRESET_PINK = null;
    public static final PaperColorFile PRESET_BUFF = null;
    public static final PaperColorFile PRESET_GOLDENROD = null;
    public static final PaperColorFile PRESET_ORANGE = null;
    public static final PaperColorFile PRESET_CLEAR = null;
    public PaperColorFile getPaperColor() {
        throw new UnsupportedOperationException("files");
    }
    public Stock.PaperType getPaperType() {
        throw new UnsupportedOperationException("files");
    }
    public PaperSize getPaperSize() {
        throw new UnsupportedOperationException("files");
    }
    public Stock.PaperSizeUnit getPaperSizeUnit() {
        throw new UnsupportedOperationException("files");
    }
    public Stock.CoatingType getCoatingType() {
        throw new UnsupportedOperationException("files");
    }
    public int getSequence() {
        throw new UnsupportedOperationException("files");
    }
    public Stock.DrilledType getDrilledType() {
        throw new UnsupportedOperationException("files");
    }
    public int getPaperWeight() {
        throw new UnsupportedOperationException("files");
    }
    public String getComment() {
        throw new UnsupportedOperationException("files");
    }
    public Date getFileModified() {
        throw new UnsupportedOperationException("files");
    }
    public Stock.GrainType getGrainType() {
        throw new UnsupportedOperationException("files");
    }
    public WriteableStock getWriteableStock() throws ResourceAlreadyInUseException {
        throw new UnsupportedOperationException("files");
    }
    public boolean isTemporaryStock() {
        throw new UnsupportedOperationException("files");
    }
    public Stock.PreprintedType getPreprintedType() {
        throw new UnsupportedOperationException("files");
    }
    public AdvancedStock getAdvancedStock() {
        throw new UnsupportedOperationException("files");
    }

    public static enum CoatingType {
        COATED, CAST_COATED, MATTE_COATED, UNCOATED;
    }

    public static enum DrilledType {
        NONE, DRILLED_2, DRILLED_3, DRILLED_4;
    }

    public static enum GrainType {
        LONG, SHORT;
    }

    public static enum PaperSizeUnit {
        INCH, MILLI_METER;
        public String getName() {
            throw new UnsupportedOperationException("files");
        }
    }

    public static class PaperType {
        public static final Stock.PaperType PLAIN = null;
        public static final Stock.PaperType RECYCLED = null;
        public static final Stock.PaperType EMBOSSED = null;
        public static final Stock.PaperType EMBOSSED_FULLCUTTAB = null;
        public static final Stock.PaperType EMBOSSED_ORDERED = null;
        public static final Stock.PaperType EMBOSSED_PRECUTTAB = null;
        public static final Stock.PaperType FILM = null;
        public static final Stock.PaperType PLAIN_FULLCUTTAB = null;
        public static final Stock.PaperType PLAIN_ORDERED = null;
        public static final Stock.PaperType PLAIN_PRECUTTAB = null;
        public static final Stock.PaperType POSTCARD = null;
        public static final Stock.PaperType TRANSPARENCY = null;
        public static final Stock.PaperType LABEL = null;
        public static final Stock.PaperType TACK = null;
        public static final Stock.PaperType TRANSFER = null;
        public PaperType(PaperTypeFile arg0) {  }
        public boolean isPreset() {
            throw new UnsupportedOperationException("files");
        }
        public String getName() {
            throw new UnsupportedOperationException("files");
        }
    }

    public static enum PreprintedType {
        PLAIN, PREPRINTED;
    }
}

/*
 * Keeps the custom paper colours through a NamedFileManager on the "paper-colors" folder, and
 * offers Stock's preset colours under this class's names.
 */
package ui.model;

import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * Keeps the custom paper colours, one file each in the data folder's "paper-colors" folder.
 */
public class CustomPaperColorFileManager extends NamedFileManager {
    /**
     * These are the same objects as Stock's constants, so comparing by identity with Stock's
     * presets holds.
     */
    public static final PaperColorFile PRESET_BLUE = Stock.PRESET_BLUE;
    public static final PaperColorFile PRESET_BUFF = Stock.PRESET_BUFF;
    public static final PaperColorFile PRESET_CLEAR = Stock.PRESET_CLEAR;
    public static final PaperColorFile PRESET_GOLDENROD = Stock.PRESET_GOLDENROD;
    public static final PaperColorFile PRESET_GRAY = Stock.PRESET_GRAY;
    public static final PaperColorFile PRESET_GREEN = Stock.PRESET_GREEN;
    public static final PaperColorFile PRESET_IVORY = Stock.PRESET_IVORY;
    public static final PaperColorFile PRESET_ORANGE = Stock.PRESET_ORANGE;
    public static final PaperColorFile PRESET_PINK = Stock.PRESET_PINK;
    public static final PaperColorFile PRESET_RED = Stock.PRESET_RED;
    public static final PaperColorFile PRESET_WHITE = Stock.PRESET_WHITE;
    public static final PaperColorFile PRESET_YELLOW = Stock.PRESET_YELLOW;

    CustomPaperColorFileManager() {
        super("paper-colors");
    }

    PaperColorFile create(String name) {
        return new PaperColorFile(name);
    }

    public WriteablePaperColorFile createCustomPaperColor() {
        // The new editable colour is given this manager.
        return new WriteablePaperColorFile(this);
    }

    public PaperColorFile getCustomPaperColor(String name) throws ResourceException, ResourceNotFoundException {
        // The stored file is read first, so any exception from read reaches the caller and no
        // object is returned; the returned object is built from the name alone.
        store.read(name);
        return new PaperColorFile(name);
    }
}

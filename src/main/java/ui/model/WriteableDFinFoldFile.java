/*
 * Edits a fold adjustment profile as a copy of another profile. Paper fields are plain fields set
 * directly, while the fold and crease adjustments go into the inherited values properties under
 * dotted keys built by the two put helpers. origin remembers which stored profile the copy came
 * from, and write() hands the whole copy to the fold file manager, fetching it from the model if
 * this copy has none.
 */
package ui.model;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;

/**
 * An editable copy of a fold adjustment profile. write() stores the copy under its file name,
 * renaming the profile it was taken from when the name changed. Taking a copy holds nothing, as
 * the dialogs that take one have no way to give it back.
 */
public class WriteableDFinFoldFile extends DFinFoldFile {
    /** The stored name this copy was taken from; "" for a new profile. */
    String origin;

    /**
     * A copy of a copy keeps the first copy's origin, so writing it still renames the stored
     * profile rather than the intermediate name.
     */
    WriteableDFinFoldFile(DFinFoldFile from) {
        super(from.getFileName(), from.manager);
        copyFrom(from);
        origin = from instanceof WriteableDFinFoldFile ? ((WriteableDFinFoldFile) from).origin : from.getFileName();
    }

    /**
     * Stores the profile. IllegalResourceNameException for a name that cannot be a file name,
     * ResourceAlreadyInUseException while a job uses the profile or the one it would replace.
     */
    public void write() throws IllegalResourceNameException, ModelResultException, ResourceAlreadyInUseException {
        // A profile built without a manager gets the model's fold file manager on its first write
        // and keeps it afterwards.
        if (manager == null) {
            manager = Model.getInstance().getDFinFoldFileManager();
        }
        manager.write(this);
    }

    /** Sets the values under keys; a null value goes back to the default. */
    private void put(String key, Object value) {
        // Removing the key rather than storing text lets the profile fall back to its default; int
        // setters box their argument, so only enum arguments can be null here.
        if (value == null) {
            values.remove(key);
        } else {
            // Enums are stored by name(), other values by toString(), so an Integer 5 becomes "5".
            values.setProperty(key, value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
        }
    }

    /**
     * Pairs each letter of items with the value at the same index: put("envC.", "ab", 3, -2)
     * stores envC.a=3 and envC.b=-2. items must have at least as many letters as there are values,
     * which every caller here keeps.
     */
    private void put(String prefix, String items, Object... v) {
        for (int i = 0; i < v.length; i++) {
            put(prefix + items.charAt(i), v[i]);
        }
    }

    public void setFileName(String fileName) {
        setName(fileName);
    }

    public void setPaperSize(PaperSize paperSize) {
        this.paperSize = paperSize;
    }

    public void setPaperSizeUnit(Stock.PaperSizeUnit paperSizeUnit) {
        this.paperSizeUnit = paperSizeUnit;
    }

    public void setCoatingType(Stock.CoatingType coatingType) {
        this.coatingType = coatingType;
    }

    public void setPaperType(Stock.PaperType paperType) {
        this.paperType = paperType;
    }

    /**
     * The paper fields take any value without a range check.
     */
    public void setPaperWeight(int paperWeight) {
        this.paperWeight = paperWeight;
    }

    public void setPaperDirection(Tray.PaperDirection paperDirection) {
        this.paperDirection = paperDirection;
    }

    public void setFoldType(DFinFoldFile.FoldType foldType) {
        this.foldType = foldType;
    }

    public void setTrimCreasePaperLoopAmount1(int amount) {
        put("trimLoop1", amount);
    }

    public void setTrimCreasePaperLoopAmount2(int amount) {
        put("trimLoop2", amount);
    }

    public void setCreasePressure(int pressure) {
        put("creasePressure", pressure);
    }

    public void setBiFoldSingleAdjustment(DFinFoldFile.FoldState state, int a) {
        put("biFoldSingle.state", state);
        put("biFoldSingle.a", a);
    }

    public void setBiFoldSingleCreaseAdjustment(DFinFoldFile.CreasePosition position, int b) {
        put("biFoldSingle.crease", position);
        put("biFoldSingle.b", b);
    }

    public void setBiFoldMultipleNumberOfSheets(int sheets) {
        put("biFoldMultiple.sheets", sheets);
    }

    public void setBiFoldMultipleAdjustment(DFinFoldFile.FoldState state, int a) {
        put("biFoldMultiple.state", state);
        put("biFoldMultiple.a", a);
    }

    public void setBiFoldMultipleCreaseAdjustment(DFinFoldFile.CreasePosition position, int b) {
        put("biFoldMultiple.crease", position);
        put("biFoldMultiple.b", b);
    }

    public void setBookletNumberOfSheets(int set, int sheets) {
        put("booklet." + set + ".sheets", sheets);
    }

    /**
     * Each set number gets its own keys, so set 2 writes booklet.2.state, booklet.2.staple,
     * booklet.2.a and booklet.2.b; the crease adjustment below is one pair shared by all sets.
     */
    public void setBookletAdjustment(int set, DFinFoldFile.FoldState state, DFinFoldFile.StaplePosition staple, int a, int b) {
        put("booklet." + set + ".state", state);
        put("booklet." + set + ".staple", staple);
        put("booklet." + set + ".", "ab", a, b);
    }

    public void setBookletCreaseAdjustment(DFinFoldFile.CreasePosition position, int c) {
        put("booklet.crease", position);
        put("booklet.c", c);
    }

    public void setEnvCFoldAdjustment(int a, int b) {
        put("envC.", "ab", a, b);
    }

    public void setEnvZFoldAdjustment(int a, int b) {
        put("envZ.", "ab", a, b);
    }

    public void setZFoldHalfAdjustment(int a, int b) {
        put("zHalf.", "ab", a, b);
    }

    public void setCreaseBiFoldSingleAdjustment(int a) {
        put("creaseBiFoldSingle.a", a);
    }

    public void setCreaseEnvCFoldAdjustment(int a, int b) {
        put("creaseEnvC.", "ab", a, b);
    }

    public void setCreaseEnvZFoldAdjustment(int a, int b) {
        put("creaseEnvZ.", "ab", a, b);
    }

    public void setCreaseZFoldHalfAdjustment(int a, int b) {
        put("creaseZHalf.", "ab", a, b);
    }

    public void setCreaseDoubleGateFoldAdjustment(int a, int b, int c) {
        put("creaseDoubleGate.", "abc", a, b, c);
    }

    public void setCreaseParallelFoldAdjustment(int a, int b, int c) {
        put("creaseParallel.", "abc", a, b, c);
    }

    public void setCreaseAccordionFold3Adjustment(int a, int b, int c) {
        put("creaseAccordion3.", "abc", a, b, c);
    }

    /**
     * Each extra value adds a key, so four values give keys a to d and five give a to e.
     */
    public void setCreaseAccordionFold4Adjustment(int a, int b, int c, int d) {
        put("creaseAccordion4.", "abcd", a, b, c, d);
    }

    public void setCreaseAccordionFold5Adjustment(int a, int b, int c, int d, int e) {
        put("creaseAccordion5.", "abcde", a, b, c, d, e);
    }
}

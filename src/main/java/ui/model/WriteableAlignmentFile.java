package ui.model;

import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceNotFoundException;

/**
 * An editable copy of an alignment profile. The setters keep each value within its range;
 * write() stores the copy under its file name, renaming the profile it was taken from when the
 * name changed. Taking a copy holds nothing, as the dialogs that take one have no way to give
 * it back.
 */
public class WriteableAlignmentFile extends AlignmentFile {
    /** The stored name this copy was taken from; "" for a new profile. */
    String origin;

    WriteableAlignmentFile(AlignmentFile from) {
        super(from.getFileName(), from.manager);
        copyFrom(from);
        // A copy of a copy keeps the first origin, so writing it still renames the stored profile
        // rather than treating the intermediate name as the source.
        origin = from instanceof WriteableAlignmentFile ? ((WriteableAlignmentFile) from).origin : from.getFileName();
    }

    /** Sets the comment; ResourceNotFoundException if the stored profile is gone. */
    public void setComment(String comment) throws ResourceNotFoundException {
        // A new profile, whose origin is "", has nothing to check; an edited one must still be
        // stored under its origin.
        if (origin.length() > 0 && !manager().contains(origin)) {
            throw new ResourceNotFoundException(origin);
        }
        // Null becomes "", so the comment is never null.
        this.comment = comment == null ? "" : comment;
    }

    /**
     * Stores the profile. IllegalResourceNameException for a name that cannot be a file name,
     * ResourceAlreadyInUseException while a job uses the profile or the one it would replace.
     */
    public void write() throws IllegalResourceNameException, ModelResultException, ResourceAlreadyInUseException {
        manager().write(this);
    }

    private AlignmentFileManager manager() {
        // The source may have had no manager; the model's alignment manager is then taken on first
        // use and kept.
        if (manager == null) {
            manager = Model.getInstance().getAlignmentFileManager();
        }
        return manager;
    }

    public void setFileName(String fileName) {
        setName(fileName);
    }

    private void set(Item item, AlignmentFile.PrintType side, int value) {
        // Values are indexed by side, then item, and clamped to the item's range; for example, a
        // density of 15 becomes 10 when the range is 1 to 10.
        values[side.ordinal()][item.ordinal()] = Math.max(item.min, Math.min(item.max, value));
    }

    public void setTestPatternDensity(AlignmentFile.PrintType side, int density) {
        set(Item.TEST_PATTERN_DENSITY, side, density);
    }

    public void setTrappingHeight(AlignmentFile.PrintType side, int value) {
        set(Item.TRAPPING_HEIGHT, side, value);
    }

    public void setTrappingWidth(AlignmentFile.PrintType side, int value) {
        set(Item.TRAPPING_WIDTH, side, value);
    }

    public void setPerpendicularity(AlignmentFile.PrintType side, int value) {
        set(Item.PERPENDICULARITY, side, value);
    }

    public void setSideRegistration(AlignmentFile.PrintType side, int value) {
        set(Item.SIDE_REGISTRATION, side, value);
    }

    public void setLeadRegistration(AlignmentFile.PrintType side, int value) {
        set(Item.LEAD_REGISTRATION, side, value);
    }

    public void setSkew(AlignmentFile.PrintType side, int value) {
        set(Item.SKEW, side, value);
    }

    /** The density of the test pattern, 1 to 10. */
    public int getTestPatternDensity(AlignmentFile.PrintType side) {
        return get(Item.TEST_PATTERN_DENSITY, side);
    }
}

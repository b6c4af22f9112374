package ui.model;

import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.framework.ModelFileResourceException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;

/**
 * The alignment profiles, one file each in the data folder's "alignment-profiles" folder, and the
 * layouts of their tables. A profile a job uses cannot be deleted, replaced or renamed
 * (ResourceAlreadyInUseException). A profile a tray or stock uses may be deleted (they fall back
 * to the default); changing it asks for confirmation (FileManagerListener.requiredConfirmation).
 */
public class AlignmentFileManager extends ProfileFileManager<AlignmentFile, WriteableAlignmentFile> {
    private static final Log log = LogFactory.getLog(AlignmentFileManager.class);

    /** The default profile: name "", default values, never stored. */
    public static final AlignmentFile DEFAULT_ALIGNMENT = new AlignmentFile("", null);

    private final Map<AlignmentTableColumnInfo.AlignmentTableType, AlignmentTableColumnInfo> tables =
        new EnumMap<AlignmentTableColumnInfo.AlignmentTableType, AlignmentTableColumnInfo>(AlignmentTableColumnInfo.AlignmentTableType.class);
    /**
     * These are the values used until configure receives the printer's report.
     */
    private volatile SideSkewReference sideSkewReference = SideSkewReference.FIXED_210MM_FROM_PAPER_LEAD_EDGE;
    private volatile TrappingHeightReference trappingHeightReference = TrappingHeightReference.EDGE_AT_A3SEF_FRONT;

    AlignmentFileManager() {
        super("alignment-profiles", "alignment profile", 0);
    }

    AlignmentFile create(String name) {
        return new AlignmentFile(name, this);
    }

    void load(AlignmentFile file, Properties p) {
        file.load(p);
    }

    Properties save(WriteableAlignmentFile w, AlignmentFile saved) {
        // The stamp is set on w before copying, so both the stored profile and the editable copy
        // carry the same time.
        w.fileModified = new Date();
        saved.copyFrom(w);
        // copyFrom took w's manager, which is null for a copy of the default profile. The stored
        // instance must belong to this manager.
        saved.manager = this;
        return saved.toProperties();
    }

    void saved(WriteableAlignmentFile w) {
        // After a save, the copy's origin is its current name, so a later write under another name
        // renames from that name.
        w.origin = w.getFileName();
        w.manager = this;
    }

    String origin(WriteableAlignmentFile w) {
        return w.origin;
    }

    /**
     * Layouts are created on first use and kept, so every caller shares and changes the same
     * instance of a type.
     */
    public synchronized AlignmentTableColumnInfo getAlignmentTableColumnInfo(AlignmentTableColumnInfo.AlignmentTableType type) {
        AlignmentTableColumnInfo info = tables.get(type);
        if (info == null) {
            info = new AlignmentTableColumnInfo(type, tableStore);
            tables.put(type, info);
        }
        return info;
    }

    public AlignmentTableColumnInfo getAlignmentTableColumnInfoDefault(AlignmentTableColumnInfo.AlignmentTableType type) {
        // A new unstored instance on every call.
        return new AlignmentTableColumnInfo(type, null);
    }

    /** A new profile with the default values, not yet stored (name ""). */
    public AlignmentFile createAlignment() {
        return new AlignmentFile("", this);
    }

    /** The stored profile of that name; DEFAULT_ALIGNMENT for "". */
    public synchronized AlignmentFile getAlignment(String name) throws ResourceException, ResourceNotFoundException {
        if ("".equals(name)) {
            return DEFAULT_ALIGNMENT;
        }
        return read(name);
    }

    /** True if a tray or a library stock uses the profile. */
    boolean isAssigned(String name) {
        Model model = Model.getInstance();
        // Trays are checked first; the stock list is read only when no tray uses the profile.
        if (model.getIOT().isAlignmentInUse(name)) {
            return true;
        }
        try {
            for (Stock stock : model.getStockFileManager().getStockList()) {
                if (name.equals(stock.getAdvancedStock().getAlignmentFile().getFileName())) {
                    return true;
                }
            }
        } catch (ModelFileResourceException e) {
            // If the stocks cannot be read, the profile counts as unassigned.
            log.warn("cannot read the stocks", e);
        }
        return false;
    }

    /** One CONFIG line of the printer's configuration: the references below; other keys are ignored. */
    void configure(String[] words) {
        // words[0] is the keyword. The line needs at least three words; an unknown constant name
        // throws IllegalArgumentException.
        if (words[1].equals("sideSkewReference")) {
            sideSkewReference = SideSkewReference.valueOf(words[2]);
        } else if (words[1].equals("trappingHeightReference")) {
            trappingHeightReference = TrappingHeightReference.valueOf(words[2]);
        }
    }

    /** Where the skew correction turns the sheet, as the printer reports it (210 mm from the lead edge until it does). */
    public AlignmentFileManager.SideSkewReference getSideSkewReference() throws ModelResultException {
        return sideSkewReference;
    }

    /** Where the height magnification is measured from, as the printer reports it (A3 SEF front edge until it does). */
    public AlignmentFileManager.TrappingHeightReference getTrappingHeightReference() throws ModelResultException {
        return trappingHeightReference;
    }

    public static enum SideSkewReference {
        PAPER_CENTER, PAPER_LEAD_EDGE, FIXED_210MM_FROM_PAPER_LEAD_EDGE;
    }

    public static enum TrappingHeightReference {
        EDGE_AT_A3SEF_FRONT, A3SEF_CENTER, EDGE_AT_A3SEF_REAR;
    }
}

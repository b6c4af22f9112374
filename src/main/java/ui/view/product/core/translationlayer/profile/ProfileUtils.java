package ui.view.product.core.translationlayer.profile;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SortOrder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import ui.model.AlignmentFile;
import ui.model.AlignmentFileManager;
import ui.model.AlignmentTableColumnInfo;
import ui.model.AlignmentTableColumnInfo.AlignmentTableColumnType;
import ui.model.AlignmentTableColumnInfo.AlignmentTableType;
import ui.model.DFAProfile;
import ui.model.DFAProfile.Enable;
import ui.model.DFinFoldFile;
import ui.model.DFinFoldFile.FoldType;
import ui.model.DFinFoldFile.StaplePosition;
import ui.model.DFinFoldFileManager;
import ui.model.DFinFoldTableColumnInfo;
import ui.model.DFinFoldTableColumnInfo.DFinFoldTableColumnType;
import ui.model.DFinFoldTableColumnInfo.DFinFoldTableType;
import ui.model.File;
import ui.model.Finisher;
import ui.model.Finisher.FinisherType;
import ui.model.Model;
import ui.model.PaperSize;
import ui.model.PaperWeightRange;
import ui.model.SYS.Market;
import ui.model.Stock.CoatingType;
import ui.model.Stock.PaperType;
import ui.model.ToolsJob.Type;
import ui.model.WriteableDFinFoldFile;
import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.datetime.DatetimeKit;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.utils.SoundUtils;

/**
 * The class provides Profile Utility Methods to Access the DFin Resource
 *
 */
public class ProfileUtils {
    /** The Tray 1 Label. */
    public static final ResourceMString TRAY1_LABEL = new ResourceMString(
            "Profiles.TraySelection.Tray1");

    /** The Tray 2 Label. */
    public static final ResourceMString TRAY2_LABEL = new ResourceMString(
            "Profiles.TraySelection.Tray2");

    /** The Tray 3 Label. */
    public static final ResourceMString TRAY3_LABEL = new ResourceMString(
            "Profiles.TraySelection.Tray3");

    /** The Tray 4 Label. */
    public static final ResourceMString TRAY4_LABEL = new ResourceMString(
            "Profiles.TraySelection.Tray4");

    /** The Tray 5 Label. */
    public static final ResourceMString TRAY5_LABEL = new ResourceMString(
            "Profiles.TraySelection.Tray5");
    
    /** The Tray 6 Label. */
    public static final ResourceMString TRAY6_LABEL = new ResourceMString(
            "Profiles.TraySelection.Tray6");


    /** Variable to hold FinisherType List for Folder Fold. */
    private static final Finisher.FinisherType[] FOLDER_FOLD_TYPES = {
            FinisherType.DFIN_BASE_FOLDER,
            FinisherType.DFIN_BASE_FOLDER_INTERPOSER,
            FinisherType.DFIN_BOOKLET_FOLDER,
            FinisherType.DFIN_BOOKLET_FOLDER_INTERPOSER };

    /** Variable to hold FinisherType List for Book Let Fold. */
    private static final Finisher.FinisherType[] BOOKLET_FOLD_TYPES = {
            FinisherType.DFIN_BOOKLET,
            FinisherType.DFIN_BOOKLET_FOLDER,
            FinisherType.DFIN_BOOKLET_FOLDER_INTERPOSER,
            FinisherType.DFIN_BOOKLET_INTERPOSER };

    /** Variable to hold PaperSize for XC bi-fold. */
    private static final PaperSize[] BI_HOLD_XC = { PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_SRA3,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_13_18 };

    /** Variable to hold PaperSize for XE bi-fold. */
    private static final PaperSize[] BI_HOLD_XE = { PaperSize.PAPERSIZE_A4,
            PaperSize.PAPERSIZE_A3, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_13_18 };

    /** Variable to hold PaperSize for AP bi-fold. */
    private static final PaperSize[] BI_HOLD_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_226_310,
            PaperSize.PAPERSIZE_310_432, PaperSize.PAPERSIZE_13_18 };

    /** Variable to hold PaperSize for FX bi-fold. */
    private static final PaperSize[] BI_HOLD_FX = { PaperSize.PAPERSIZE_SRA3,
            PaperSize.PAPERSIZE_A3, PaperSize.PAPERSIZE_A4,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_13_18, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU, PaperSize.PAPERSIZE_KIKU_8,
            PaperSize.PAPERSIZE_SHIROKU_8 };

    /** Variable to hold PaperSize for XC book-let. */
    private static final PaperSize[] BOOKLET_XC = { PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_SRA3,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_13_18 };

    /** Variable to hold PaperSize for XE book-let. */
    private static final PaperSize[] BOOKLET_XE = { PaperSize.PAPERSIZE_A4,
            PaperSize.PAPERSIZE_A3, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_13_18 };

    /** Variable to hold PaperSize for AP book-let. */
    private static final PaperSize[] BOOKLET_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_226_310,
            PaperSize.PAPERSIZE_310_432, PaperSize.PAPERSIZE_13_18
    };

    /** Variable to hold PaperSize for FX book-let. */
    private static final PaperSize[] BOOKLET_FX = { PaperSize.PAPERSIZE_SRA3,
            PaperSize.PAPERSIZE_A3, PaperSize.PAPERSIZE_A4,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_13_18, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU, PaperSize.PAPERSIZE_KIKU_8,
            PaperSize.PAPERSIZE_SHIROKU_8 };

    /** Variable to hold PaperSize for XC c-fold. */
    private static final PaperSize[] C_FOLD_XC = { PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_A4 };

    /** Variable to hold PaperSize for XE c-fold. */
    private static final PaperSize[] C_FOLD_XE = { PaperSize.PAPERSIZE_A4,
            PaperSize.PAPERSIZE_LETTER, };

    /** Variable to hold PaperSize for FX and FXAP c-fold. */
    private static final PaperSize[] C_FOLD_FX_FXAP = { PaperSize.PAPERSIZE_A4,
            PaperSize.PAPERSIZE_LETTER, };

    /** Variable to hold PaperSize for XC z-fold. */

    private static final PaperSize[] Z_FOLD_XC = { PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_A4 };

    /** Variable to hold PaperSize for XE z-fold. */
    private static final PaperSize[] Z_FOLD_XE = { PaperSize.PAPERSIZE_A4,
            PaperSize.PAPERSIZE_LETTER, };

    /** Variable to hold PaperSize for FX and FXAP z-fold. */
    private static final PaperSize[] Z_FOLD_FX_FXAP = { PaperSize.PAPERSIZE_A4,
            PaperSize.PAPERSIZE_LETTER, };

    /** Variable to hold PaperSize for XC harfsheet z-fold. */
    private static final PaperSize[] Z_FOLD_HARF_SHEET_XC = {
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO };

    /** Variable to hold PaperSize for XE harfsheet z-fold. */
    private static final PaperSize[] Z_FOLD_HARF_SHEET_XE = {
            PaperSize.PAPERSIZE_A3, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, };

    /** Variable to hold PaperSize for FX and FXAP harfsheet z-fold. */
    private static final PaperSize[] Z_FOLD_HARF_SHEET_FX_FXAP = {
            PaperSize.PAPERSIZE_A3, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_TABLOID, };

    /** Variable to hold PaperSize for XC bi-fold. */
    private static final PaperSize[] D2G_BI_HOLD_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_A4,
            PaperSize.PAPERSIZE_A3, PaperSize.PAPERSIZE_B5,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_SRA3,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_16KAI_TFX, PaperSize.PAPERSIZE_16KAI_GCO,
            PaperSize.PAPERSIZE_725_105, PaperSize.PAPERSIZE_226_310,
            PaperSize.PAPERSIZE_310_432, PaperSize.PAPERSIZE_126_192,
            PaperSize.PAPERSIZE_13_18, PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for XE bi-fold. */
    private static final PaperSize[] D2G_BI_HOLD_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_16KAI_TFX, PaperSize.PAPERSIZE_16KAI_GCO,
            PaperSize.PAPERSIZE_725_105, PaperSize.PAPERSIZE_226_310,
            PaperSize.PAPERSIZE_310_432, PaperSize.PAPERSIZE_126_192,
            PaperSize.PAPERSIZE_13_18, PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for AP bi-fold. */
    private static final PaperSize[] D2G_BI_HOLD_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_725_105, PaperSize.PAPERSIZE_226_310,
            PaperSize.PAPERSIZE_310_432, PaperSize.PAPERSIZE_126_192,
            PaperSize.PAPERSIZE_13_18, PaperSize.PAPERSIZE_13_19,
            PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for FX bi-fold. */
    private static final PaperSize[] D2G_BI_HOLD_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_725_105, PaperSize.PAPERSIZE_226_310,
            PaperSize.PAPERSIZE_310_432, PaperSize.PAPERSIZE_126_192,
            PaperSize.PAPERSIZE_13_18, PaperSize.PAPERSIZE_13_19,
            PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for XC book-let. */
    private static final PaperSize[] D2G_BOOKLET_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_A4,
            PaperSize.PAPERSIZE_A3, PaperSize.PAPERSIZE_B5,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_SRA3,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_16KAI_TFX, PaperSize.PAPERSIZE_16KAI_GCO,
            PaperSize.PAPERSIZE_725_105, PaperSize.PAPERSIZE_226_310,
            PaperSize.PAPERSIZE_310_432, PaperSize.PAPERSIZE_126_192,
            PaperSize.PAPERSIZE_13_18, PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for XE book-let. */
    private static final PaperSize[] D2G_BOOKLET_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_16KAI_TFX, PaperSize.PAPERSIZE_16KAI_GCO,
            PaperSize.PAPERSIZE_725_105, PaperSize.PAPERSIZE_226_310,
            PaperSize.PAPERSIZE_310_432, PaperSize.PAPERSIZE_126_192,
            PaperSize.PAPERSIZE_13_18, PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for AP book-let. */
    private static final PaperSize[] D2G_BOOKLET_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_725_105, PaperSize.PAPERSIZE_226_310,
            PaperSize.PAPERSIZE_310_432, PaperSize.PAPERSIZE_126_192,
            PaperSize.PAPERSIZE_13_18, PaperSize.PAPERSIZE_13_19,
            PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16
    };

    /** Variable to hold PaperSize for FX book-let. */
    private static final PaperSize[] D2G_BOOKLET_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_725_105, PaperSize.PAPERSIZE_226_310,
            PaperSize.PAPERSIZE_310_432, PaperSize.PAPERSIZE_126_192,
            PaperSize.PAPERSIZE_13_18, PaperSize.PAPERSIZE_13_19,
            PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for XC c-fold. */
    private static final PaperSize[] D2G_C_FOLD_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_A4 };

    /** Variable to hold PaperSize for XE c-fold. */
    private static final PaperSize[] D2G_C_FOLD_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_LETTER, };

    /** Variable to hold PaperSize for FX and FXAP c-fold. */
    private static final PaperSize[] D2G_C_FOLD_FX_FXAP = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_LETTER, };

    /** Variable to hold PaperSize for XC z-fold. */

    private static final PaperSize[] D2G_Z_FOLD_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_A4 };

    /** Variable to hold PaperSize for XE z-fold. */
    private static final PaperSize[] D2G_Z_FOLD_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_LETTER, };

    /** Variable to hold PaperSize for FX and FXAP z-fold. */
    private static final PaperSize[] D2G_Z_FOLD_FX_FXAP = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_LETTER, };

    /** Variable to hold PaperSize for XC harfsheet z-fold. */
    private static final PaperSize[] D2G_Z_FOLD_HARF_SHEET_XC = {
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO };

    /** Variable to hold PaperSize for XE harfsheet z-fold. */
    private static final PaperSize[] D2G_Z_FOLD_HARF_SHEET_XE = {
            PaperSize.PAPERSIZE_A3, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, };

    /** Variable to hold PaperSize for FX and FXAP harfsheet z-fold. */
    private static final PaperSize[] D2G_Z_FOLD_HARF_SHEET_FX_FXAP = {
            PaperSize.PAPERSIZE_A3, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_TABLOID, };

    /** Variable to hold PaperSize for XC crease bi-fold. */
    private static final PaperSize[] D2G_CREASE_BI_HOLD_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_80_100,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for XE crease bi-fold. */
    private static final PaperSize[] D2G_CREASE_BI_HOLD_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for AP crease bi-fold. */
    private static final PaperSize[] D2G_CREASE_BI_HOLD_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for FX crease bi-fold. */
    private static final PaperSize[] D2G_CREASE_BI_HOLD_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for XC crease c-fold. */
    private static final PaperSize[] D2G_CREASE_C_HOLD_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_80_100,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for XE crease c-fold. */
    private static final PaperSize[] D2G_CREASE_C_HOLD_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for AP crease c-fold. */
    private static final PaperSize[] D2G_CREASE_C_HOLD_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for FX crease c-fold. */
    private static final PaperSize[] D2G_CREASE_C_HOLD_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for XC crease z-fold. */

    private static final PaperSize[] D2G_CREASE_Z_HOLD_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_80_100,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for XE crease z-fold. */
    private static final PaperSize[] D2G_CREASE_Z_HOLD_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for AP crease z-fold. */
    private static final PaperSize[] D2G_CREASE_Z_HOLD_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for FX crease z-fold. */
    private static final PaperSize[] D2G_CREASE_Z_HOLD_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for XC crease harfsheet z-fold. */
    private static final PaperSize[] D2G_CREASE_Z_HOLD_HARF_SHEET_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_80_100,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for XE crease harfsheet z-fold. */
    private static final PaperSize[] D2G_CREASE_Z_HOLD_HARF_SHEET_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for AP crease harfsheet z-fold. */
    private static final PaperSize[] D2G_CREASE_Z_HOLD_HARF_SHEET_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for FX crease harfsheet z-fold. */
    private static final PaperSize[] D2G_CREASE_Z_HOLD_HARF_SHEET_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for XC double gate fold. */
    private static final PaperSize[] D2G_CREASE_DOUBLE_GATE_FOLD_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_80_100,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for XE double gate fold. */
    private static final PaperSize[] D2G_CREASE_DOUBLE_GATE_FOLD_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for AP double gate fold. */
    private static final PaperSize[] D2G_CREASE_DOUBLE_GATE_FOLD_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for FX double gate fold. */
    private static final PaperSize[] D2G_CREASE_DOUBLE_GATE_FOLD_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for XC parallel fold. */
    private static final PaperSize[] D2G_CREASE_PARALLEL_FOLD_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_80_100,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for XE parallel fold. */
    private static final PaperSize[] D2G_CREASE_PARALLEL_FOLD_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for AP parallel fold. */
    private static final PaperSize[] D2G_CREASE_PARALLEL_FOLD_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for FX parallel fold. */
    private static final PaperSize[] D2G_CREASE_PARALLEL_FOLD_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for XC 3 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_3_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_80_100,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for XE 3 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_3_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_LEGAL, PaperSize.PAPERSIZE_TABLOID,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_12_18, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19 };

    /** Variable to hold PaperSize for AP 3 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_3_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for FX 3 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_3_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_B5, PaperSize.PAPERSIZE_8KAI_TFX,
            PaperSize.PAPERSIZE_8KAI_GCO, PaperSize.PAPERSIZE_16KAI_TFX,
            PaperSize.PAPERSIZE_16KAI_GCO, PaperSize.PAPERSIZE_12_18,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_80_100, PaperSize.PAPERSIZE_725_105,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_126_192, PaperSize.PAPERSIZE_13_18,
            PaperSize.PAPERSIZE_13_19, PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU,
            PaperSize.PAPERSIZE_KAKUGATA_3GOU, PaperSize.PAPERSIZE_KIKU_4,
            PaperSize.PAPERSIZE_KIKU_8, PaperSize.PAPERSIZE_SHIROKU_8,
            PaperSize.PAPERSIZE_SHIROKU_16 };

    /** Variable to hold PaperSize for XC 4 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_4_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_SRA3,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432 };

    /** Variable to hold PaperSize for XE 4 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_4_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_SRA3,
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432 };

    /** Variable to hold PaperSize for AP 4 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_4_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU, PaperSize.PAPERSIZE_KIKU_8,
            PaperSize.PAPERSIZE_SHIROKU_8 };

    /** Variable to hold PaperSize for FX 4 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_4_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU, PaperSize.PAPERSIZE_KIKU_8,
            PaperSize.PAPERSIZE_SHIROKU_8 };

    /** Variable to hold PaperSize for XC 5 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_5_XC = {
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_SRA3,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432 };

    /** Variable to hold PaperSize for XE 5 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_5_XE = {
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_B4, PaperSize.PAPERSIZE_SRA3,
            PaperSize.PAPERSIZE_LETTER, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_85_130,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432 };

    /** Variable to hold PaperSize for AP 5 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_5_AP = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU, PaperSize.PAPERSIZE_KIKU_8,
            PaperSize.PAPERSIZE_SHIROKU_8 };

    /** Variable to hold PaperSize for FX 5 Fold. */
    private static final PaperSize[] D2G_CREASE_ACCORDION_FOLD_5_FX = {
            PaperSize.PAPERSIZE_SRA3, PaperSize.PAPERSIZE_A3,
            PaperSize.PAPERSIZE_A4, PaperSize.PAPERSIZE_B4,
            PaperSize.PAPERSIZE_8KAI_TFX, PaperSize.PAPERSIZE_8KAI_GCO,
            PaperSize.PAPERSIZE_TABLOID, PaperSize.PAPERSIZE_LEGAL,
            PaperSize.PAPERSIZE_85_130, PaperSize.PAPERSIZE_LETTER,
            PaperSize.PAPERSIZE_226_310, PaperSize.PAPERSIZE_310_432,
            PaperSize.PAPERSIZE_KAKUGATA_1GOU,
            PaperSize.PAPERSIZE_KAKUGATA_2GOU, PaperSize.PAPERSIZE_KIKU_8,
            PaperSize.PAPERSIZE_SHIROKU_8 };

    /** Tools job set type: first. */
    public static final int TOOLS_JOB_SET_1ST = 1;

    /** Tools job set type: second. */
    public static final int TOOLS_JOB_SET_2ND = 2;

    /** Tools job set type 1. */
    public static final int TOOLS_JOB_SET_1 = 1;

    /** Tools job set type 2. */
    public static final int TOOLS_JOB_SET_2 = 2;

    
    /** Variable to Hold PaperWeight types */
    public static class PaperWeightType {
        /** Variable for Paper Weight Category. g/m2 */
        public static final String PAPERWEIGHT_52_105 = "52_105"; 

        /** Variable for Paper Weight Category. g/m2 */
        public static final String PAPERWEIGHT_106_220 = "106_220"; 

        /** Variable for Paper Weight Category. g/m2 */
        public static final String PAPERWEIGHT_221_350 = "221_350"; 
    }
    
    /** Variable for Paper Weight Range 52-105. */
    private static PaperWeightRange paperWeightRange52_105 = new PaperWeightRange(52, 105);
    /** Variable for Paper Weight Range 106-220. */
    private static PaperWeightRange paperWeightRange106_220 = new PaperWeightRange(106, 220);
    /** Variable for Paper Weight Range 221-350. */
    private static PaperWeightRange paperWeightRange221_350 = new PaperWeightRange(221, 350);
    
    /**
     * Variable to hold Caster For AlignmentUpdate.
     */
    private static final EventMultiCaster<IViewListener> alignmentUpdateCaster =
            new EventMultiCaster<IViewListener>();

    /**
     * Variable to hold Caster For FoldAjustmentUpdate.
     */
    private static final EventMultiCaster<IViewListener> foldAjustmentUpdateCaster =
            new EventMultiCaster<IViewListener>();

    /**
     * This method Adds Listener For AlignmentUpdate.
     * @param listener to add
     */
    public static void addAlignmentUpdateListener(final IViewListener listener) {
        // Alignment and fold-adjustment updates use separate casters, so a listener added here
        // only receives alignment events.
        alignmentUpdateCaster.addListener(listener);
    }

    /**
     * This method fires Listener For AlignmentUpdate.
     * @param source the event source
     */
    public static void fireAlignmentUpdateListener(final Object source) {
        // Each fire sends a new event carrying only the source to every listener registered at
        // that time.
        alignmentUpdateCaster.fire(new ViewEvent(source));
    }

    /**
     * This method removes listener For AlignmentUpdate.
     * @param listener to remove
     */
    public static void removeAlignmentUpdateListener(final IViewListener listener) {
        alignmentUpdateCaster.removeListener(listener);
    }

    /**
     * This method Adds Listener for FoldAjustmentUpdate.
     * @param listener to add
     */
    public static void addFoldAjustmentUpdateListener(final IViewListener listener) {
        foldAjustmentUpdateCaster.addListener(listener);
    }

    /**
     * This method fires Listener for FoldAjustmentUpdate.
     * @param source the event source
     */
    public static void fireFoldAjustmentUpdateListener(final Object source) {
        foldAjustmentUpdateCaster.fire(new ViewEvent(source));
    }

    /**
     * This method removes listener for FoldAjustmentUpdate.
     * @param listener to remove
     */
    public static void removeFoldAjustmentUpdateListener(final IViewListener listener) {
        foldAjustmentUpdateCaster.removeListener(listener);
    }
    
    /**
     * This method returns Alignment File Manager Object
     * @return AlignmentFileManager
     */
    public static AlignmentFileManager getAlignmentFileManager() {
        return Model.getInstance().getAlignmentFileManager();
    }

    /**
     * This method returns DFinFoldFileManager Object
     * @return DFinFoldFileManager
     */
    public static DFinFoldFileManager getDFinFoldFileManager() {
        return Model.getInstance().getDFinFoldFileManager();
    }

    /**
     * Get the formatted profile name.
     * @param profile the selected dfinfoldfile.
     * @return formatted profile name.
     */
    public static MString getFormattedName(final DFinFoldFile profile) {
        // The pattern takes two contents; the second is the name again only for registered
        // profiles.
        ResourceMString pattern = new ResourceMString("Profiles.ProfileName.size25");
        MString[] contents = new MString[2];
        contents[0] = new FixMString(profile.getFileName());
        // Both placeholders get the file name when the profile is registered; an unregistered one
        // fills the second slot with a blank string.
        if (isRegisted(profile)) {
            contents[1] = new FixMString(profile.getFileName());
        } else {
            contents[1] = FixMString.BLANK;
        }
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Query to determine if a given profile is registered in the model.
     *
     * @param file file.
     * @return true if the profile is present, false otherwise.
     */
    public static boolean isRegisted(final File file) {
        // A null file counts as not registered rather than raising an exception.
        if (null == file) {
            return false;
        }

        return isRegisted(file.getFileName());
    }

    /**
     * Query to determine if a given profile is registered in the model.
     * @param fileName the name of the profile
     * @return true if the profile is present, false otherwise.
     */
    public static boolean isRegisted(final String fileName) {
        // Membership is checked by name in the fold file manager only, even when the File passed
        // in came from somewhere else.
        if (Model.getInstance().getDFinFoldFileManager().contains(fileName)) {
            return true;
        }
        return false;
    }

    /**
     * Delete the DFin fold profile with the given name.
     * @param fileName the name of the profile
     * @throws ResourceAlreadyInUseException when profile
     *         have been being edited.
     * @throws ResourceNotFoundException When profile not found.
     * @throws ModelResultException when restricts result & error.
     * @throws ModelException parent class of all Model exceptions.
     */
    public static void clearDFinFoldProfile(final String fileName)
        throws ResourceAlreadyInUseException, ResourceNotFoundException,
        ModelResultException, ModelException {
        // This removes the profile from the model; the exceptions from the manager reach the
        // caller unchanged.
        Model.getInstance().getDFinFoldFileManager().delete(fileName);
    }

    /**
     * Get the profile type of the input selected fold type.
     * @param foldType the selected fold type.
     *
     * @return profile type.
     *
     */
    public static MString getFoldTypeString(final DFinFoldFile.FoldType foldType) {
        if (FoldType.BI_FOLD_SINGLE_SHEET == foldType) {
            return new ResourceMString("FoldAdjustmentProfileDetailBoxPanel_foldTypeBiFoldSingleSheetString");
        } else if (FoldType.BI_FOLD_MULTIPLE_SHEET == foldType){
            return new ResourceMString("FoldAdjustmentProfileDetailBoxPanel_foldTypeBiFoldMultipleSheetsString");
        } else if (FoldType.BOOKLET == foldType) {
            return new ResourceMString("FoldAdjustmentProfileDetailBoxPanel_foldTypeBiFoldMultipleSheetsStapledString");
        } else if (FoldType.ENV_C_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentProfileDetailBoxPanel_foldTypeC-FoldString");
        } else if (FoldType.ENV_Z_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentProfileDetailBoxPanel_foldTypeZ-FoldString");
        } else if (FoldType.Z_FOLD_HALF_SHEET == foldType) {
            return new ResourceMString("FoldAdjustmentProfileDetailBoxPanel_foldTypeZ-FoldHalfSheetString");
        } else {
            // default
            return new ResourceMString("FoldAdjustmentProfileDetailBoxPanel_foldTypeBiFoldSingleSheetString");
        }
    }

    /**
     * Get the profile type of the input selected fold type for D2G.
     * @param foldType the selected fold type.
     *
     * @return profile type.
     *
     */
    public static MString getD2GFoldTypeString(final DFinFoldFile.FoldType foldType) {
        if (FoldType.BI_FOLD_SINGLE_SHEET == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeBiFoldSingleSheetString");
        } else if (FoldType.BI_FOLD_MULTIPLE_SHEET == foldType){
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeBiFoldMultipleSheetsString");
        } else if (FoldType.BOOKLET== foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeBiFoldMultipleSheetsStapledString");
        } else if (FoldType.ENV_C_FOLD == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeC-FoldString");
        } else if (FoldType.ENV_Z_FOLD == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeZ-FoldString");
        } else if (FoldType.Z_FOLD_HALF_SHEET == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeZ-FoldHalfSheetString");
        } else if (FoldType.CREASE_BI_FOLD_SINGLE_SHEET == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeCreaseBiFoldSingleSheetString");
        } else if (FoldType.CREASE_ENV_C_FOLD == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeCreaseC-FoldString");
        } else if (FoldType.CREASE_ENV_Z_FOLD == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeCreaseZ-FoldString");
        } else if (FoldType.CREASE_Z_FOLD_HALF_SHEET == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeCreaseZ-FoldHalfSheetString");
        } else if (FoldType.CREASE_DOUBLE_GATE_FOLD == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeCreaseDouble-Gate-FoldString");
        } else if (FoldType.CREASE_PARALLEL_FOLD == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeCreaseParallel-FoldString");
        } else if (FoldType.CREASE_ACCORDION_FOLD_3 == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeCreaseAccordion-Fold3String");
        } else if (FoldType.CREASE_ACCORDION_FOLD_4 == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeCreaseAccordion-Fold4String");
        } else if (FoldType.CREASE_ACCORDION_FOLD_5 == foldType) {
            return new ResourceMString("D2GProfileDetailBoxPanel_foldTypeCreaseAccordion-Fold5String");
        } else {
            // invalid FoldType
            throw new ViewRuntimeException("invalid FoldType:" + foldType);
        }
    }

    /**
     * Method to return true, if the DFA Finisher is attached to the device.
     * @return true or false.
     */
    public static boolean isDFAEnable() {

        // A finisher lookup that does not throw counts as attached, whatever it returns.
        try {
            // DFA Finisher type is available or not
            Model.getInstance().getIOT().getFinisher(FinisherType.DFA);
            return true;
        } catch (IllegalConfigurationException e) {
            return false;
        }
    }

    /**
     * Method to return true, if the any type of the finisher is attached to
     * the device. 
     * @return boolean
     */
    public static boolean isFoldAdjustmentEnable() {
        // Either a folder or a booklet finisher is enough to enable fold adjustment.
        if (ProfileUtils.isFolderFoldAdjustmentEnable()) {
            return true;
        }
        return ProfileUtils.isBookletFoldAdjustmentEnable();
    }

    /**
     * Method to return true, if any D2G fold adjustment finisher is attached.
     * @return boolean
     */
    public static boolean isD2GFoldAdjustmentEnable() {
        // The checks run in order and stop at the first match; TCBM is tried last.
        if (ProfileUtils.isD2GFolderFoldAdjustmentEnable()) {
            return true;
        }
        if (ProfileUtils.isD2GBookletFoldAdjustmentEnable()) {
            return true;
        }
        return ProfileUtils.isD2GTCBMEnable();
    }

    /**
     * Method to return true, if the Folder type of the finisher is attached to
     * the device. 
     * @return boolean
     */
    public static boolean isFolderFoldAdjustmentEnable() {
        // The first folder finisher type the IOT reports as present is enough; each miss shows up
        // as an IllegalConfigurationException and the loop moves on.
        for (int i = 0; i < FOLDER_FOLD_TYPES.length; i++) {
            try {
                // Folder type of the finisher is available or not
                Model.getInstance().getIOT().getFinisher(
                        ProfileUtils.FOLDER_FOLD_TYPES[i]);
                return true;
            } catch (IllegalConfigurationException e) {
                // Not attached, try the next type
            }
        }
        return false;
    }

    /**
     * Method to return true, if the booklet type of the finisher is attached to
     * the device. 
     * @return boolean
     */
    public static boolean isBookletFoldAdjustmentEnable() {
        // Same scan as the folder check, using the booklet finisher types; types listed in both
        // arrays count for either check.
        for (int i = 0; i < BOOKLET_FOLD_TYPES.length; i++) {
            try {
                // Booklet type of the finisher is available or not
                Model.getInstance().getIOT().getFinisher(
                        ProfileUtils.BOOKLET_FOLD_TYPES[i]);
                return true;
            } catch (IllegalConfigurationException e) {
                // Not attached, try the next type
            }
        }
        return false;
    }

    /**
     * Method to return true, if a D2G finisher and the CZ folder are attached
     * to the device. 
     * @return boolean
     */
    public static boolean isD2GFolderFoldAdjustmentEnable() {
        // The CZ folder counts only when a D2G base or booklet finisher is also present.
        if (ProfileUtils.isD2GBaseFoldAdjustmentEnable()||ProfileUtils.isD2GBookletFoldAdjustmentEnable()) {
            try {
                // CZ Folder type is available or not
                Model.getInstance().getIOT().getFinisher(FinisherType.CZ_FOLDER);
                return true;
            } catch (IllegalConfigurationException e) {
                // CZ folder is not attached
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Method to return true, if the FIN_BASE is attached to
     * the device. 
     * @return boolean
     */
    public static boolean isD2GBaseFoldAdjustmentEnable() {
        try {
            // FIN_BASE type is available or not
            Model.getInstance().getIOT().getFinisher(FinisherType.D2G_FIN_BASE);
            return true;
        } catch (IllegalConfigurationException e) {
            // FIN_BASE is not attached
            return false;
        }
    }
    /**
     * Method to return true, if the FIN_BOOKLET is attached to
     * the device. 
     * @return boolean
     */
    public static boolean isD2GBookletFoldAdjustmentEnable() {
        try {
            // FIN_BOOKLET type is available or not
            Model.getInstance().getIOT().getFinisher(FinisherType.D2G_FIN_BOOKLET);
            return true;
        } catch (IllegalConfigurationException e) {
            // FIN_BOOKLET is not attached
            return false;
        }
    }
    /**
     * Method to return true, if the TCBM is attached to
     * the device. 
     * @return boolean
     */
    public static boolean isD2GTCBMEnable() {
        // TCBM is reported only together with a D2G base or booklet finisher; a lone TCBM gives
        // false.
        if (ProfileUtils.isD2GBaseFoldAdjustmentEnable()||ProfileUtils.isD2GBookletFoldAdjustmentEnable()) {
            try {
                // TCBM type is available or not
                Model.getInstance().getIOT().getFinisher(FinisherType.TCBM);
                return true;
            } catch (IllegalConfigurationException e) {
                // TCBM is not attached
                return false;
            }
        }
        return false;
    }
    /**
     * Method to return true, if the TBM is attached to
     * the device. 
     * @return boolean
     */
    public static boolean isD2GTBMEnable() {
        // TBM follows the same rule as TCBM and needs a D2G base or booklet finisher too.
        if (ProfileUtils.isD2GBaseFoldAdjustmentEnable()||ProfileUtils.isD2GBookletFoldAdjustmentEnable()) {
            try {
                // TBM type is available or not
                Model.getInstance().getIOT().getFinisher(FinisherType.TBM);
                return true;
            } catch (IllegalConfigurationException e) {
                // TBM is not attached
                return false;
            }
        }
        return false;
    }

    /**
     * Method to return true, if the trimmer is attached to
     * the device. 
     * @return boolean
     */
    public static boolean isD2GTrimmerEnable() {
        // Either TCBM or TBM counts as a trimmer, and both already require a D2G base or booklet
        // finisher.
        if (ProfileUtils.isD2GTCBMEnable()) {
            return true;
        }
        return ProfileUtils.isD2GTBMEnable();
    }

    /**
     * This method return true, if IP finisher is present.
     * @return boolean
     */
    public static boolean isD2GIPEnable() {
        // The IP finisher is checked alone, with no D2G base or booklet condition.
        try {
            // IP type is available or not
            Model.getInstance().getIOT().getFinisher(FinisherType.IP);
            return true;
        } catch (IllegalConfigurationException e) {
            return false;
        }     
    }

    /**
     * Get the fold type message for the dfin fold adjustment dialog.
     * @param foldType the selected fold type.
     *
     * @return a message corresponding to the selected fold type.
     */
    public static MString getFoldAdjustment1FoldTypeString(
            final DFinFoldFile.FoldType foldType) {

        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == foldType) {
            return new ResourceMString(
                    "FoldAdjustmentProfileDialog_BiSingleSheetString");
        }
        if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {
            return new ResourceMString(
                    "FoldAdjustmentProfileDialog_BiMultipleSheetsString");
        }
        if (DFinFoldFile.FoldType.BOOKLET == foldType) {
            return new ResourceMString(
                    "FoldAdjustmentProfileDialog_BiMultipleSheetsStapledString");
        }
        if (DFinFoldFile.FoldType.ENV_C_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentProfileDialog_C-FoldString");
        }
        if (DFinFoldFile.FoldType.ENV_Z_FOLD == foldType) {
            return new ResourceMString("FoldAdjustmentProfileDialog_Z-FoldString");
        }
        if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == foldType) {
            return new ResourceMString(
                    "FoldAdjustmentProfileDialog_Z-FoldHalfSheetString");
        }

        // Fold types not listed here, including the crease types and null, give a blank string.
        return FixMString.BLANK;
    }

    /**
     * Get the fold type message for the D2G profile dialog.
     * @param foldType the selected fold type.
     *
     * @return a message corresponding to the selected fold type.
     */
    public static MString getD2GProfileFoldTypeString(
            final DFinFoldFile.FoldType foldType) {

        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_BiFolfSingleSheetString");
        }
        if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_BiFoldMultipleSheetsString");
        }
        if (DFinFoldFile.FoldType.BOOKLET == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_BiFoldMultipleSheetsStapledString");
        }
        if (DFinFoldFile.FoldType.ENV_C_FOLD == foldType) {
            return new ResourceMString("D2GProfileDialog_C-FoldString");
        }
        if (DFinFoldFile.FoldType.ENV_Z_FOLD == foldType) {
            return new ResourceMString("D2GProfileDialog_Z-FoldString");
        }
        if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_Z-FoldHalfSheetString");
        }
        if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_CreaseBiFoldSingleString");
        }
        if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == foldType) {
            return new ResourceMString("D2GProfileDialog_CreaseCFoldString");
        }
        if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == foldType) {
            return new ResourceMString("D2GProfileDialog_CreaseZFoldString");
        }
        if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_CreaseZFoldHalfString");
        }
        if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_CreaseDoubleGateFoldString");
        }
        if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_CreaseParallelFoldString");
        }
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_CreaseAccordion3FoldString");
        }
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_CreaseAccordion4FoldString");
        }
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == foldType) {
            return new ResourceMString(
                    "D2GProfileDialog_CreaseAccordion5FoldString");
        }

        return FixMString.BLANK;
    }

    /**
     * Get the icon name by paper type.
     * @param paperType the paper type.
     *
     * @return the icon name that user want.
     */
    public static String getIconNameByPaperType(final PaperType paperType) {
        if (PaperType.PLAIN == paperType) {
            return "icon_Type_Plain.png";
        } else if (PaperType.RECYCLED == paperType) {
            return "icon_Type_Recycled.png";
        } else {
            // Paper types other than plain and recycled have no icon and give an empty name.
            return "";
        }
    }

    /**
     * Get the icon name by coating type.
     * @param coatingType the coating type.
     *
     * @return the icon name that user want.
     */
    public static String getIconNameByCoatingType(final CoatingType coatingType) {
        if (CoatingType.COATED == coatingType) {
            return "icon_Coated_Coated.png";
        }
        if (CoatingType.CAST_COATED == coatingType) {
            return "icon_Coated_CastCoated.png";
        }
        if (CoatingType.MATTE_COATED == coatingType) {
            return "icon_Coated_Matte.png";
        }
        if (CoatingType.UNCOATED == coatingType) {
            return "icon_Coated_Uncoated.png";
        }
        return "";
    }

    /**
     * Get the icon name by fold type.
     * @param foldType the selected fold type.
     *
     * @return the icon name corresponding to the selected fold type.
     */
    public static String getIconNameByFoldType(
            final DFinFoldFile.FoldType foldType) {

        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == foldType) {
            return "icon_Bi-Fold.png";
        }
        if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {
            return "icon_Bi-Fold_Multiple.png";
        }
        if (DFinFoldFile.FoldType.BOOKLET == foldType) {
            return "icon_Booklet.png";
        }
        if (DFinFoldFile.FoldType.ENV_C_FOLD == foldType) {
            return "icon_C-Fold.png";
        }
        if (DFinFoldFile.FoldType.ENV_Z_FOLD == foldType) {
            return "icon_Z-Fold.png";
        }
        if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == foldType) {
            return "icon_Z-FoldHalfSheet.png";
        }
        // Crease fold types have no icon here; use the D2G lookup for them.
        return "";
    }

    /**
     * Get the icon name by fold type for d2g.
     * @param foldType the selected fold type.
     *
     * @return the icon name corresponding to the selected fold type.
     */
    public static String getIconNameByD2GFoldType(
            final DFinFoldFile.FoldType foldType) {

        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == foldType) {
            return "icon_Bi-Fold.png";
        }
        if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {
            return "icon_Bi-Fold_Multiple.png";
        }
        if (DFinFoldFile.FoldType.BOOKLET == foldType) {
            return "icon_Booklet.png";
        }
        if (DFinFoldFile.FoldType.ENV_C_FOLD == foldType) {
            return "icon_C-Fold.png";
        }
        if (DFinFoldFile.FoldType.ENV_Z_FOLD == foldType) {
            return "icon_Z-Fold.png";
        }
        if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == foldType) {
            return "icon_Z-FoldHalfSheet.png";
        }
        if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET == foldType) {
            return "icon_Crease-Bi-Fold.png";
        }
        if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == foldType) {
            return "icon_Crease-C-Fold.png";
        }
        if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == foldType) {
            return "icon_Crease-Z-Fold.png";
        }
        if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == foldType) {
            return "icon_Crease-Z-FoldHalfSheet.png";
        }
        if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == foldType) {
            return "icon_Crease-Clam-Shell.png";
        }
        if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == foldType) {
            return "icon_Crease-C-Fold-Double.png";
        }
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == foldType) {
            return "icon_Crease-Accordion-Fold-Three.png";
        }
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == foldType) {
            return "icon_Crease-Accordion-Fold-Four.png";
        }
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == foldType) {
            return "icon_Crease-Accordion-Fold-Five.png";
        }
        // An unknown or null fold type gives an empty icon name instead of failing.
        return "";
    }

    /**
     * Get the ToolsJob type of the sample print by fold type.
     * @param foldType the selected fold type.
     *
     * @return ToolsJob type.
     */
    public static Type getTypeSamplePrintByFoldType(
            final DFinFoldFile.FoldType foldType) {

        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == foldType) {
            return Type.DFIN_BIFOLD_SINGLE_SAMPLEPRINT;
        }
        if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {
            return Type.DFIN_BIFOLD_MULTIPLE_SAMPLEPRINT;
        }
        if (DFinFoldFile.FoldType.BOOKLET == foldType) {
            return Type.DFIN_BOOKLET_SAMPLEPRINT;
        }
        if (DFinFoldFile.FoldType.ENV_C_FOLD == foldType) {
            return Type.DFIN_CFOLD_SAMPLEPRINT;
        }
        if (DFinFoldFile.FoldType.ENV_Z_FOLD == foldType) {
            return Type.DFIN_ZFOLD_SAMPLEPRINT;
        }
        if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == foldType) {
            return Type.DFIN_ZFOLD_HALF_SHEET_SAMPLEPRINT;
        }

        // Invalid foldType exception
        throw new ViewRuntimeException("invalid FoldType:" + foldType);
    }

    /**
     * Get the ToolsJob type of the test print by fold type.
     * @param foldType the selected fold type.
     *
     * @return ToolsJob type.
     */
    public static Type getTypeTestPrintByFoldType(
            final DFinFoldFile.FoldType foldType) {

        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == foldType) {
            return Type.DFIN_BIFOLD_SINGLE_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {
            return Type.DFIN_BIFOLD_MULTIPLE_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.BOOKLET == foldType) {
            return Type.DFIN_BOOKLET_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.ENV_C_FOLD == foldType) {
            return Type.DFIN_CFOLD_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.ENV_Z_FOLD == foldType) {
            return Type.DFIN_ZFOLD_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == foldType) {
            return Type.DFIN_ZFOLD_HALF_SHEET_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET == foldType) {
            return Type.DFIN_CREASE_BIFOLD_SINGLE_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == foldType) {
            return Type.DFIN_CREASE_CFOLD_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == foldType) {
            return Type.DFIN_CREASE_ZFOLD_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == foldType) {
            return Type.DFIN_CREASE_ZFOLD_HALF_SHEET_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == foldType) {
            return Type.DFIN_CREASE_DOUBLEGATE_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == foldType) {
            return Type.DFIN_CREASE_PARALLEL_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == foldType) {
            return Type.DFIN_CREASE_ACCORDION_3_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == foldType) {
            return Type.DFIN_CREASE_ACCORDION_4_TESTPRINT;
        }
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == foldType) {
            return Type.DFIN_CREASE_ACCORDION_5_TESTPRINT;
        }
        // Invalid foldType exception
        throw new ViewRuntimeException("invalid FoldType:" + foldType);
    }

    /**
     * Change value from 20 to 2.0.
     * @param value the model value.
     * @return the changed value.
     */
    public static double toMeasurementValue(final int value) {
        // No rounding is done here, so the result can carry binary noise, e.g. 3 gives
        // 0.30000000000000004.
        return new Double(value * 0.1);
    }
    
    /**
     * Change value from 25 to 2.5.
     * @param value the model value.
     * @return the changed value.
     */
    public static double getMeasurementValue(final int value) {
        // The product is turned into its decimal string before truncating, so 25 gives 2.5 instead
        // of the binary value just below 2.5 being cut down to 2.4.
        BigDecimal bi = new BigDecimal(String.valueOf(new Double(value * 0.1)));
        // ROUND_DOWN truncates toward zero, so -25 gives -2.5 and a value like 2.57 gives 2.5.
        return bi.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * Truncate the value to one decimal place, e.g. 2.57 to 2.5.
     * @param value the model value.
     * @return the measurementValue.
     */
    public static double getMeasurementDoubleValue(final double value) {
        // Going through the string form keeps 2.57 as exactly 2.57; building the BigDecimal
        // straight from the double could expose binary digits and shift the truncated result.
        BigDecimal bi = new BigDecimal(String.valueOf(new Double(value)));
        return bi.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * Get Half Value of z-fold.
     * @param value the value of length, width.
     * @return the changed value.
     */
    public static int getZFoldRoundHalfUpValue(final int value) {
        // The halving is done in double so odd values keep their .5, e.g. 297 gives 148.5.
        BigDecimal bi = new BigDecimal(String.valueOf(new Double(value) / 2));
        // Half up rounds away from zero, so 297 gives 149 and -297 gives -149.
        return bi.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * Get PaperSizeList.
     * @param foldType the selected fold type.
     * @return the PaperSizeList corresponding to the selected fold type.
     */
    public static PaperSize[] getPaperSizeList(
            final DFinFoldFile.FoldType foldType) {

        // The market is read again on every call, so the list always follows the current system
        // market.
        Market market = Model.getInstance().getSYS().getMarket();
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == foldType
                || DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {

            // Any market that is not XC, XE or AP falls through to the FX lists.
            if (Market.XC == market) {

                // The shared static array itself is returned, so a caller that writes into it
                // changes the list for every later caller.
                return BI_HOLD_XC;

            } else if (Market.XE == market) {

                return BI_HOLD_XE;

            } else if (Market.AP == market) {

                return BI_HOLD_AP;

            } else {

                return BI_HOLD_FX;

            }

        } else if (DFinFoldFile.FoldType.BOOKLET == foldType) {

            if (Market.XC == market) {

                return BOOKLET_XC;

            } else if (Market.XE == market) {

                return BOOKLET_XE;

            } else if (Market.AP == market) {

                return BOOKLET_AP;

            } else {

                return BOOKLET_FX;

            }

        } else if (DFinFoldFile.FoldType.ENV_C_FOLD == foldType) {

            // C-fold, Z-fold and half-sheet Z-fold have no separate AP list; AP shares the FX
            // list.
            if (Market.XC == market) {

                return C_FOLD_XC;

            } else if (Market.XE == market) {

                return C_FOLD_XE;

            } else {

                return C_FOLD_FX_FXAP;

            }

        } else if (DFinFoldFile.FoldType.ENV_Z_FOLD == foldType) {

            if (Market.XC == market) {

                return Z_FOLD_XC;

            } else if (Market.XE == market) {

                return Z_FOLD_XE;

            } else {

                return Z_FOLD_FX_FXAP;

            }

        } else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == foldType) {

            if (Market.XC == market) {

                return Z_FOLD_HARF_SHEET_XC;

            } else if (Market.XE == market) {

                return Z_FOLD_HARF_SHEET_XE;

            } else {

                return Z_FOLD_HARF_SHEET_FX_FXAP;

            }

        } else {
            // invalid FoldType
            throw new ViewRuntimeException("invalid FoldType:" + foldType);
        }
    }

    /**
     * Get PaperSizeList.
     * @param foldType the selected fold type.
     * @return the PaperSizeList corresponding to the selected fold type.
     */
    public static PaperSize[] getD2GPaperSizeList(
            final DFinFoldFile.FoldType foldType) {

        // Unlike getPaperSizeList, this also covers the crease fold types; the crease C, Z,
        // half-sheet Z and later crease folds each have their own AP list.
        Market market = Model.getInstance().getSYS().getMarket();
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == foldType
                || DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {

            if (Market.XC == market) {

                return D2G_BI_HOLD_XC;

            } else if (Market.XE == market) {

                return D2G_BI_HOLD_XE;

            } else if (Market.AP == market) {

                return D2G_BI_HOLD_AP;

            } else {

                return D2G_BI_HOLD_FX;

            }

        } else if (DFinFoldFile.FoldType.BOOKLET == foldType) {

            if (Market.XC == market) {

                return D2G_BOOKLET_XC;

            } else if (Market.XE == market) {

                return D2G_BOOKLET_XE;

            } else if (Market.AP == market) {

                return D2G_BOOKLET_AP;

            } else {

                return D2G_BOOKLET_FX;

            }

        } else if (DFinFoldFile.FoldType.ENV_C_FOLD == foldType) {

            if (Market.XC == market) {

                return D2G_C_FOLD_XC;

            } else if (Market.XE == market) {

                return D2G_C_FOLD_XE;

            } else {

                return D2G_C_FOLD_FX_FXAP;

            }

        } else if (DFinFoldFile.FoldType.ENV_Z_FOLD == foldType) {

            if (Market.XC == market) {

                return D2G_Z_FOLD_XC;

            } else if (Market.XE == market) {

                return D2G_Z_FOLD_XE;

            } else {

                return D2G_Z_FOLD_FX_FXAP;

            }

        } else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == foldType) {

            if (Market.XC == market) {

                return D2G_Z_FOLD_HARF_SHEET_XC;

            } else if (Market.XE == market) {

                return D2G_Z_FOLD_HARF_SHEET_XE;

            } else {

                return D2G_Z_FOLD_HARF_SHEET_FX_FXAP;

            }

        } else if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET == foldType) {

            if (Market.XC == market) {

                return D2G_CREASE_BI_HOLD_XC;

            } else if (Market.XE == market) {

                return D2G_CREASE_BI_HOLD_XE;

            } else if (Market.AP == market) {

                return D2G_CREASE_BI_HOLD_AP;

            } else {

                return D2G_CREASE_BI_HOLD_FX;

            }

        } else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == foldType) {

            if (Market.XC == market) {

                return D2G_CREASE_C_HOLD_XC;

            } else if (Market.XE == market) {

                return D2G_CREASE_C_HOLD_XE;

            }  else if (Market.AP == market) {

                return D2G_CREASE_C_HOLD_AP;
            }else {

                return D2G_CREASE_C_HOLD_FX;

            }

        } else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == foldType) {

            if (Market.XC == market) {

                return D2G_CREASE_Z_HOLD_XC;

            } else if (Market.XE == market) {

                return D2G_CREASE_Z_HOLD_XE;

            } else if (Market.AP == market) {

                return D2G_CREASE_Z_HOLD_AP;

            }else {

                return D2G_CREASE_Z_HOLD_FX;

            }

        } else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == foldType) {

            if (Market.XC == market) {

                return D2G_CREASE_Z_HOLD_HARF_SHEET_XC;

            } else if (Market.XE == market) {

                return D2G_CREASE_Z_HOLD_HARF_SHEET_XE;

            } else if (Market.AP == market) {

                return D2G_CREASE_Z_HOLD_HARF_SHEET_AP;

            } else  {

                return D2G_CREASE_Z_HOLD_HARF_SHEET_FX;

            }

        } else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == foldType) {

            if (Market.XC == market) {

                return D2G_CREASE_DOUBLE_GATE_FOLD_XC;

            } else if (Market.XE == market) {

                return D2G_CREASE_DOUBLE_GATE_FOLD_XE;

            } else if (Market.AP == market) {

                return D2G_CREASE_DOUBLE_GATE_FOLD_AP;


            }else {

                return D2G_CREASE_DOUBLE_GATE_FOLD_FX;

            }

        } else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == foldType) {

            if (Market.XC == market) {

                return D2G_CREASE_PARALLEL_FOLD_XC;

            } else if (Market.XE == market) {

                return D2G_CREASE_PARALLEL_FOLD_XE;

            } else if (Market.AP == market) {

                return D2G_CREASE_PARALLEL_FOLD_AP;

            }else {

                return D2G_CREASE_PARALLEL_FOLD_FX;

            }

        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == foldType) {

            if (Market.XC == market) {

                return D2G_CREASE_ACCORDION_FOLD_3_XC;

            } else if (Market.XE == market) {

                return D2G_CREASE_ACCORDION_FOLD_3_XE;

            } else if (Market.AP == market) {

                return D2G_CREASE_ACCORDION_FOLD_3_AP;

            }else {

                return D2G_CREASE_ACCORDION_FOLD_3_FX;

            }

        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == foldType) {

            if (Market.XC == market) {

                return D2G_CREASE_ACCORDION_FOLD_4_XC;

            } else if (Market.XE == market) {

                return D2G_CREASE_ACCORDION_FOLD_4_XE;

            } else if (Market.AP == market) {

                return D2G_CREASE_ACCORDION_FOLD_4_AP;

            }else {

                return D2G_CREASE_ACCORDION_FOLD_4_FX;

            }

        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == foldType) {

            if (Market.XC == market) {

                return D2G_CREASE_ACCORDION_FOLD_5_XC;

            } else if (Market.XE == market) {

                return D2G_CREASE_ACCORDION_FOLD_5_XE;

            } else if (Market.AP == market) {

                return D2G_CREASE_ACCORDION_FOLD_5_AP;

            }else {

                return D2G_CREASE_ACCORDION_FOLD_5_FX;

            }

        } else {
            // invalid FoldType
            throw new ViewRuntimeException("invalid FoldType:" + foldType);
        }
    }

    /**
     * Change value from 2.0 to 20.
     * @param value the measurement value.
     * @return the changed value.
     */
    public static int toMeasurementModelValue(final double value) {
        // The cast truncates toward zero after multiplying by 10, e.g. 2.0 gives 20, and a product
        // that lands just under a whole number loses one unit.
        return (int) (value * 10);
    }

    /**
     * Change value from 2.5 to 25, rounding half up to one decimal first.
     * @param value the measurement value.
     * @return the changed value.
     */
    public static int doubleToIntValue(final double value) {
        // The string form is used so a value like 2.45 rounds to 2.5 as written instead of falling
        // to 2.4 because of its binary form.
        BigDecimal bi = new BigDecimal(String.valueOf(value));
        // After rounding to one decimal, the value is scaled by 10 and cut to an int, e.g. 2.45
        // becomes 2.5 and then 25.
        return toMeasurementModelValue(bi.setScale(1, BigDecimal.ROUND_HALF_UP)
                .doubleValue());
    }

    /**
     * Get the FoldState of the input value.
     * @param isLeftLonger true if the left side is longer
     * @param isRightLonger true if the right side is longer
     * @return the DFinFoldFile.FoldState.
     */
    public static DFinFoldFile.FoldState toFoldStateModelValue(
            final boolean isLeftLonger, final boolean isRightLonger) {

        // Left wins when both flags are set, and neither flag means same length.
        if (isLeftLonger) {
            return DFinFoldFile.FoldState.LEFT_LONGER;
        }
        if (isRightLonger) {
            return DFinFoldFile.FoldState.RIGHT_LONGER;
        }
        return DFinFoldFile.FoldState.SAME_LENGTH;
    }

    /**
     * Get the StaplePosition of the input value.
     * @param isStapleLeft true if stapled on the left
     * @param isStapleRight true if stapled on the right
     * @return the StaplePosition.
     */
    public static StaplePosition toStaplePositionModelValue(
            final boolean isStapleLeft, final boolean isStapleRight) {
        // Left wins when both flags are set, and neither flag means staple on the fold.
        if (isStapleLeft) {
            return DFinFoldFile.StaplePosition.LEFT;
        }
        if (isStapleRight) {
            return DFinFoldFile.StaplePosition.RIGHT;
        }
        return DFinFoldFile.StaplePosition.ON_FOLD;
    }

    /**
     * Get a friendly string for displaying the number of sheets in a set.
     * @param dfinFoldFile dfin fold profile
     * @return the number of the SheetsInSet
     */
    public static MString getSheetsInSetString(final DFinFoldFile dfinFoldFile) {

        // Only multiple-sheet bi-folds and booklets have a sheet count; every other fold type
        // shows a default text.
        if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dfinFoldFile
                .getFoldType()) {
            return new FixMString(dfinFoldFile.getBiFoldMultipleNumberOfSheets());
        } else if (DFinFoldFile.FoldType.BOOKLET == dfinFoldFile.getFoldType()) {
            // The booklet sheet count is read with argument 2.
            return new FixMString(
                    dfinFoldFile.getBookletNumberOfSheets(2));
        }

        return new ResourceMString(
                "FoldAdjustmentProfileDetailBoxPanel_SheetsInSetDefaultString");
    }

    /**
     * This method to return Bi fold single state string (LeftLonger,
     * RightLonger & SameLength).
     * @param state the result of bi fold adjustment.
     * @return the result message.
     */
    public static MString getBiFoldSingleStateString(
            final DFinFoldFile.FoldState state) {

        if (state == DFinFoldFile.FoldState.LEFT_LONGER) {
            return new ResourceMString(
                    "FoldAdjustmentProfileDetailBoxPanel_foldDescriptionLeftFoldString");
        }
        if (state == DFinFoldFile.FoldState.RIGHT_LONGER) {
            return new ResourceMString(
                    "FoldAdjustmentProfileDetailBoxPanel_foldDescriptionRightFoldString");
        }
        if (state == DFinFoldFile.FoldState.SAME_LENGTH) {
            return new ResourceMString(
                    "FoldAdjustmentProfileDetailBoxPanel_foldDescriptionEqualFoldString");
        }

        // invalid FoldState
        throw new ViewRuntimeException("invalid FoldState:" + state);
    }

    /**
     * This method to return Bi fold single state string (LeftLonger,
     * RightLonger & SameLength) for d2g.
     * @param state the result of bi fold adjustment.
     * @return the result message.
     */
    public static MString getD2GBiFoldSingleStateString(
            final DFinFoldFile.FoldState state) {

        if (state == DFinFoldFile.FoldState.LEFT_LONGER) {
            return new ResourceMString(
                    "D2GProfileDetailBoxPanel_foldDescriptionLeftFoldString");
        }
        if (state == DFinFoldFile.FoldState.RIGHT_LONGER) {
            return new ResourceMString(
                    "D2GProfileDetailBoxPanel_foldDescriptionRightFoldString");
        }
        if (state == DFinFoldFile.FoldState.SAME_LENGTH) {
            return new ResourceMString(
                    "D2GProfileDetailBoxPanel_foldDescriptionEqualFoldString");
        }

        // invalid FoldState
        throw new ViewRuntimeException("invalid FoldState:" + state);
    }

    /**
     * This method to return Book let staple position string (LEFT, RIGHT &
     * ON_FOLD).
     * @param staplePosition the StaplePosition.
     * @return the result message.
     */
    public static MString getBookletStaplePositionString(
            final DFinFoldFile.StaplePosition staplePosition) {

        if (staplePosition == DFinFoldFile.StaplePosition.LEFT) {
            return new ResourceMString(
                    "FoldAdjustmentProfileDetailBoxPanel_stapleDescriptionLeftStapleString");
        }
        if (staplePosition == DFinFoldFile.StaplePosition.RIGHT) {
            return new ResourceMString(
                    "FoldAdjustmentProfileDetailBoxPanel_stapleDescriptionRightStapleString");
        }
        if (staplePosition == DFinFoldFile.StaplePosition.ON_FOLD) {
            return new ResourceMString(
                    "FoldAdjustmentProfileDetailBoxPanel_stapleDescriptionOnTheFoldStapleString");
        }

        // invalid StaplePosition
        throw new ViewRuntimeException("invalid StaplePosition:"
                + staplePosition);
    }

    /**
     * This method to return Book let staple position string (LEFT, RIGHT &
     * ON_FOLD) for d2g.
     * @param staplePosition the StaplePosition.
     * @return the result message.
     */
    public static MString getD2GBookletStaplePositionString(
            final DFinFoldFile.StaplePosition staplePosition) {

        if (staplePosition == DFinFoldFile.StaplePosition.LEFT) {
            return new ResourceMString(
                    "D2GProfileDetailBoxPanel_stapleDescriptionLeftStapleString");
        }
        if (staplePosition == DFinFoldFile.StaplePosition.RIGHT) {
            return new ResourceMString(
                    "D2GProfileDetailBoxPanel_stapleDescriptionRightStapleString");
        }
        if (staplePosition == DFinFoldFile.StaplePosition.ON_FOLD) {
            return new ResourceMString(
                    "D2GProfileDetailBoxPanel_stapleDescriptionOnTheFoldStapleString");
        }

        // invalid StaplePosition
        throw new ViewRuntimeException("invalid StaplePosition:"
                + staplePosition);
    }

    /**
     * This method to return Crease position string (LEFT, RIGHT &
     * ON_FOLD) for d2g.
     * @param creasePosition the CreasePosition.
     * @return the result message.
     */
    public static MString getD2GCreasePositionString(
            final DFinFoldFile.CreasePosition creasePosition) {

        if (creasePosition == DFinFoldFile.CreasePosition.LEFT) {
            return new ResourceMString(
                    "D2GProfileDetailBoxPanel_creaseDescriptionLeftCreaseString");
        }
        if (creasePosition == DFinFoldFile.CreasePosition.RIGHT) {
            return new ResourceMString(
                    "D2GProfileDetailBoxPanel_creaseDescriptionRightCreaseString");
        }
        if (creasePosition == DFinFoldFile.CreasePosition.ON_FOLD) {
            return new ResourceMString(
                    "D2GProfileDetailBoxPanel_creaseDescriptionOnTheFoldCreaseString");
        }

        // invalid CreasePosition
        throw new ViewRuntimeException("invalid StaplePosition:"
                + creasePosition);
    }

    /**
     * Get the value from the JSpinner object.
     * @param spinner the selected value.
     *
     * @return a integer corresponding to the selected value.
     */
    public static int getIntValue(final JSpinner spinner) {
        // JSpinner models can give Integer or Double; a Double is truncated toward zero, and any
        // other type, or null, ends in an exception.
        final Object value = spinner.getValue();
        if (value instanceof Integer) {
            return (int) (Integer) value;
        } else if (value instanceof Double) {
            return (int) (double) (Double) value;
        } else {
            // invalid class
            throw new ViewRuntimeException("unsupported class: "
                    + value.getClass());
        }
    }

    /**
     * This method to return true, if the fold type is a bi-fold.
     * @param foldType the selected fold type.
     * @return true or false.
     */
    public static boolean isBiFold(final DFinFoldFile.FoldType foldType) {

        // BOOKLET counts as a bi-fold here because isMultiSheets includes it.
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == foldType
                || isMultiSheets(foldType)) {
            return true;
        }
        return false;

    }

    /**
     * This method to return true, if the fold type is BI_FOLD_MULTIPLE_SHEET or BOOKLET.
     * @param foldType the selected fold type.
     * @return true or false.
     */
    public static boolean isMultiSheets(final DFinFoldFile.FoldType foldType) {
        if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == foldType) {
            return true;
        } else if (DFinFoldFile.FoldType.BOOKLET == foldType) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method to return true, if the fold type is BOOKLET.
     * @param foldType the selected fold type.
     * @return true or false.
     */
    public static boolean isMultiAdjustment(final DFinFoldFile.FoldType foldType) {
        // Only BOOKLET counts; multiple-sheet bi-folds do not take multiple adjustments.
        return (DFinFoldFile.FoldType.BOOKLET == foldType);
    }

    /**
     * This method to return true, if the foldType is a crease fold.
     * @param foldType the selected fold type.
     * @return true or false
     */
    public static boolean isCreaseFold(final DFinFoldFile.FoldType foldType) {
        return (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET == foldType
                || DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == foldType
                || DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == foldType 
                || DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == foldType
                || DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == foldType
                || DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == foldType
                || DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == foldType
                || DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == foldType
                || DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == foldType);
    }

    /**
     * This method to return true, if the foldType is ENV_C_FOLD or ENV_Z_FOLD or Z_FOLD_HALF_SHEET.
     * @param foldType the selected fold type.
     * @return true or false
     */
    public static boolean isFolderFold(final DFinFoldFile.FoldType foldType) {   
        // Half-sheet Z-fold counts as a folder fold, but the crease variants do not.
        return (DFinFoldFile.FoldType.ENV_C_FOLD == foldType
                || DFinFoldFile.FoldType.ENV_Z_FOLD == foldType
                || DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == foldType);
    }

    /**
     * This method to return true, if the finisher needed by the fold type is attached.
     * @param foldType the selected fold type.
     * @return true or false
     */
    public static boolean isUseableFoldType(final DFinFoldFile.FoldType foldType) {
        // Every fold type that is not a bi-fold, including crease and unknown types, is judged by
        // the folder finisher check.
        if (ProfileUtils.isBiFold(foldType)) {
            // Whether the finisher is attached
            return ProfileUtils.isBookletFoldAdjustmentEnable();
        } else {
            // Whether the finisher is attached
            return ProfileUtils.isFolderFoldAdjustmentEnable();
        }

    }

    /**
     * This method to return true, if the D2G finisher needed by the fold type is attached.
     * @param foldType the selected fold type.
     * @return true or false.
     */
    public static boolean isUseableD2GFoldType(final DFinFoldFile.FoldType foldType) {
        // Bi-folds need the D2G booklet finisher, crease folds need TCBM, and every other fold
        // type falls back to the D2G folder check.
        if (ProfileUtils.isBiFold(foldType)) {
            // Whether the finisher is attached
            return ProfileUtils.isD2GBookletFoldAdjustmentEnable();
        } else if (ProfileUtils.isCreaseFold(foldType)) {
            // Whether the finisher is attached
            return ProfileUtils.isD2GTCBMEnable();
        } else {
            // Whether the finisher is attached
            return ProfileUtils.isD2GFolderFoldAdjustmentEnable();
        }
     
    }

    /**
     * This method will return DFinFoldFile Object
     * @param file input file object
     * @return DFinFoldFile Object
     * @throws ResourceException When resource is not found.
     */
    public static DFinFoldFile getDFinFoldFile(final File file) throws ResourceException {
        // The File is only used for its name; the profile is looked up again in the manager each
        // time.
        return Model.getInstance().getDFinFoldFileManager().getDFinFoldFile(file.getFileName());
    }

    /**
     * This method will return AlignmentFile Object
     * @param file file object
     * @return AlignmentFile Object
     * @throws ResourceException when Resource is not found.
     */
    public static AlignmentFile getAlignmentFile(final File file) throws ResourceException {
        return getAlignmentFileManager().getAlignment(file.getFileName());
    }
    
    /**
     * This method creates a new writeable DFinFoldFile.
     * @return WriteableDFinFoldFile Object
     */
    public static WriteableDFinFoldFile createDFinFoldFile() {
        return Model.getInstance().getDFinFoldFileManager().createDFinFoldFile();
    }
    
    /**
     * This method will return Set of File which
     * are present in Manager.
     * @return Set of File
     */
    public static SortedSet<File> getRegistedAlignmentFiles() {
        return getAlignmentFileManager().getFileNames();
    }

    /**
     * This method will return Set<File> from the Model.
     * @return Set<File> of DF in fold file Objects.
     */
    public static SortedSet<File> getRegistedDFinFoldFiles() {
        return getDFinFoldFileManager().getFileNames();
    }

    /**
     * This method will return Array of Alignment File.
     * @return Array of AlignmentFile Objects.
     * @throws ResourceAccessErrorException When a profile cannot be read.
     */
    public static AlignmentFile[] getAlignmentProfiles() throws ResourceAccessErrorException {
        final SortedSet<File> fileNames = getRegistedAlignmentFiles();
        final List<AlignmentFile> alignmentFiles = new ArrayList<AlignmentFile>();
        // The first profile that cannot be read stops the whole load, and the failing file name is
        // passed on in the exception.
        for (File file : fileNames) {
            try {
                alignmentFiles.add(getAlignmentFile(file));
            } catch (ResourceNotFoundException e) {
                throw new ResourceAccessErrorException(file.getFileName(), e);
            } catch (ResourceException e) {
                throw new ResourceAccessErrorException(file.getFileName(), e);
            }
        }
        // Profiles come back in the order of the manager's sorted name set.
        return alignmentFiles.toArray(new AlignmentFile[0]);
    }
    
    /**
     * This method will return Array of DFinFold File.
     * @return Array of DF in fold File Objects
     * @throws ResourceAccessErrorException When a profile cannot be read.
     */
    public static DFinFoldFile[] getDFinFoldProfiles() throws ResourceAccessErrorException {
        final SortedSet<File> fileNames = getRegistedDFinFoldFiles();
        final List<DFinFoldFile> dFinFoldFiles = new ArrayList<DFinFoldFile>();
        // As with alignment profiles, a single unreadable fold profile fails the whole call
        // instead of being skipped.
        for (File file : fileNames) {
            try {
                dFinFoldFiles.add(getDFinFoldFile(file));
            } catch (ResourceNotFoundException e) {
                throw new ResourceAccessErrorException(file.getFileName(), e);
            } catch (ResourceException e) {
                throw new ResourceAccessErrorException(file.getFileName(), e);
            }
        }
        return dFinFoldFiles.toArray(new DFinFoldFile[0]);
    }

    /**
     * This method will return the maximum number of DFinFoldFiles.
     * @return Max Entry count for DFinFoldFiles
     */
    public static int getDFinFoldFileMax() {
        return Model.getInstance().getDFinFoldFileManager().getDFinFoldFileMax();
    }

    /**
     * This method will return Set of File which
     * are present in Manager.
     * @return Set of File of DFA profiles
     */
    public static SortedSet<File> getRegistedDFAProfiles() {
        return Model.getInstance().getDFAProfileManager().getFileNames();
    }

    /**
     * This method will return Set of available DFA profile files.
     * @return Set of File of DFA profiles
     */
    public static Set<File> getAvailableDFAProfiles() {
        return Model.getInstance().getDFAProfileManager().getAvailableDFAProfiles();
    }

    /**
     * test whether profile is accesible and it can be used in panel.
     * @param file the dfa file.
     * @return true if suceeded, false if failed.
     */
    public static boolean isAvailableDFAProfile(final File file) {
        final Set<File> availableFiles = getAvailableDFAProfiles();

        // Entries are matched by file name, not by object identity.
        for (File aFile : availableFiles) {
            if (aFile.getFileName().equals(file.getFileName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Get the DFAProfile.
     * @param file selected file for DFA profile
     * @return DFAProfile object.
     * @throws ResourceException on internal error.
     */
    public static DFAProfile getDFAProfile(final File file) throws ResourceException {
        return Model.getInstance().getDFAProfileManager().getDFAProfile(file.getFileName());
    }

    /**
     * Get the string form of function1.
     *
     * @param profile the DFAProfile
     * @return the function1 string.
     */
    public static MString getFunction1String(final DFAProfile profile) {

        final DFAProfile.Function function = profile.getFunction1();

        if (DFAProfile.Function.LINE_ON == function) {
            return new ResourceMString("Profiles.SettingValue.Function1LineOn");
        }
        if (DFAProfile.Function.LINE_OFF == function) {
            return new ResourceMString("Profiles.SettingValue.Function1LineOff");
        }
        if (DFAProfile.Function.SYSTEM_SPECIFIED == function) {
            return new ResourceMString(
                    "Profiles.SettingValue.Function1SystemSpecified");
        }

        // invalid Function
        throw new ViewRuntimeException("invalid Function:" + function);
    }

    /**
     * Get the string form of function2.
     *
     * @param profile the DFAProfile
     * @return the function2 string.
     */
    public static MString getFunction2String(final DFAProfile profile) {

        final DFAProfile.Function function = profile.getFunction2();

        if (DFAProfile.Function.LINE_ON == function) {
            return new ResourceMString("Profiles.SettingValue.Function2LineOn");
        }
        if (DFAProfile.Function.LINE_OFF == function) {
            return new ResourceMString(
                    "Profiles.SettingValue.Function2LineOff");
        }
        if (DFAProfile.Function.SYSTEM_SPECIFIED == function) {
            return new ResourceMString(
                    "Profiles.SettingValue.Function2SystemSpecified");
        }

        // invalid Function
        throw new ViewRuntimeException("invalid Function:" + function);
    }

    /**
     * Get the string form of Sheet sequence.
     *
     * @param profile the DFAProfile
     * @return the Sheet sequence string.
     */
    public static MString getSheetSequenceString(final DFAProfile profile) {

        final DFAProfile.Enable enable1N = profile.getSheetSequence1N();
        final DFAProfile.Enable enableN1 = profile.getSheetSequenceN1();

        // Both flags disabled, or any other value, is treated as invalid and raises an exception.
        if (DFAProfile.Enable.ENABLE == enable1N
                && DFAProfile.Enable.ENABLE == enableN1) {
            return new ResourceMString("Profiles.SettingValue.SheetSequenceBoth");
        }
        if (DFAProfile.Enable.ENABLE == enable1N
                && DFAProfile.Enable.DISABLE == enableN1) {
            return new ResourceMString("Profiles.SettingValue.SheetSequence1N");
        }
        if (DFAProfile.Enable.DISABLE == enable1N
                && DFAProfile.Enable.ENABLE == enableN1) {
            return new ResourceMString("Profiles.SettingValue.SheetSequenceN1");
        }

        // invalid SheetSequence
        throw new ViewRuntimeException("invalid SheetSequence:" + enable1N
                + "," + enableN1);
    }

    /**
     * Get the string form of side 1 direction.
     *
     * @param profile the DFAProfile.
     * @return the side 1 direction string.
     */
    public static MString getSide1DirectionString(final DFAProfile profile) {

        final DFAProfile.Enable enableUp = profile.getSide1DirectionFaceUp();
        final DFAProfile.Enable enableDown = profile.getSide1DirectionFaceDown();

        if (DFAProfile.Enable.ENABLE == enableUp
                && DFAProfile.Enable.ENABLE == enableDown) {
            return new ResourceMString(
                    "Profiles.SettingValue.Side1DirectionBoth");
        }
        if (DFAProfile.Enable.ENABLE == enableUp
                && DFAProfile.Enable.DISABLE == enableDown) {
            return new ResourceMString(
                    "Profiles.SettingValue.Side1DirectionFaceUp");
        }
        if (DFAProfile.Enable.DISABLE == enableUp
                && DFAProfile.Enable.ENABLE == enableDown) {
            return new ResourceMString(
                    "Profiles.SettingValue.Side1DirectionFaceDown");
        }

        throw new ViewRuntimeException("invalid Side1Direction:" + enableUp
                + "," + enableDown);

    }

    /**
     * Get the formatted message.
     * @param keyId of mString.
     * @param value the value to format.
     * @return message format.
     */
    private static MString getFormattedMString(final String keyId, final int value) {
        MString format = new ResourceMString(keyId);
        MString[] contents = new MString[1];
        // The int is inserted into the resource pattern as is, with no unit or scaling applied.
        contents[0] = new FixMString(value);

        return new FormattedCompositeMString(format, contents);
    }

    /**
     * Get the string form of min sheet length.
     *
     * @param profile the DFAProfile
     * @return the min sheet length string.
     */
    public static MString getMinSheetLengthString(final DFAProfile profile) {
        return getFormattedMString(
                "Profiles.SettingValue.MinSheetLength",
                profile.getMinSheetLength());
    }

    /**
     * Get the string form of max sheet length.
     *
     * @param profile the DFAProfile
     * @return the max sheet length string.
     */
    public static MString getMaxSheetLengthString(final DFAProfile profile) {
        return getFormattedMString(
                "Profiles.SettingValue.MaxSheetLength",
                profile.getMaxSheetLength());
    }

    /**
     * Get the string form of min sheet width.
     *
     * @param profile the DFAProfile
     * @return the min sheet width string.
     */
    public static MString getMinSheetWidthString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.MinSheetWidth",
                profile.getMinSheetWidth());
    }

    /**
     * Get the string form of max sheet width.
     *
     * @param profile the DFAProfile
     * @return the max sheet width string.
     */
    public static MString getMaxSheetWidthString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.MaxSheetWidth",
                profile.getMaxSheetWidth());
    }

    /**
     * Get the string form of cycle down delay.
     *
     * @param profile the DFAProfile
     * @return the cycle down delay string.
     */
    public static MString getCycleDownDelayString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.CycleDownDelay",
                profile.getCycleDownDelay());
    }

    /**
     * Get the string form of InOrderDelivery delay.
     *
     * @param profile the DFAProfile
     * @return the InOrderDelivery delay string.
     */
    public static MString getInOrderDeliveryDelayString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.InOrderDeliveryDelay",
                profile.getInOrderDeliverDelay());
    }

    /**
     * Get the string form of last sheet first.
     *
     * @param profile the DFAProfile
     * @return the last sheet first string.
     */
    public static MString getLastSheetFirstString(final DFAProfile profile) {
        DFAProfile.Enable enable = profile.getLastSheetFirst();
        if (DFAProfile.Enable.ENABLE == enable) {
            return new ResourceMString("Profiles.SettingValue.LastSheetFirstYes");
        }
        if (DFAProfile.Enable.DISABLE == enable) {
            return new ResourceMString("Profiles.SettingValue.LastSheetFirstNo");
        }
        // A null value, or any value other than ENABLE or DISABLE, raises a runtime exception.
        throw new ViewRuntimeException("invalid LastSheetFirst:" + enable);
    }

    /**
     * Get the string form of recovery behavior.
     *
     * @param profile the DFAProfile
     * @return the recovery behavior string.
     */
    public static MString getRecoveryBehaviorString(final DFAProfile profile) {
        DFAProfile.RecoveryBehavior recovery = profile.getRecoveryBehavior();
        if (DFAProfile.RecoveryBehavior.MIXED == recovery) {
            return new ResourceMString(
                    "Profiles.SettingValue.RecoveryBehaviorMixedRecovery");
        }
        if (DFAProfile.RecoveryBehavior.SET_RECOVERY == recovery) {
            return new ResourceMString(
                    "Profiles.SettingValue.RecoveryBehaviorSetRecovery");
        }
        if (DFAProfile.RecoveryBehavior.SHEET_RECOVERY == recovery) {
            return new ResourceMString(
                    "Profiles.SettingValue.RecoveryBehaviorSheetRecovery");
        }
        throw new ViewRuntimeException("invalid RecoveryBehavior:" + recovery);

    }

    /**
     * Get the string form of device type.
     *
     * @param profile the DFAProfile
     * @return the device type string.
     */
    public static MString getDeviceTypeString(final DFAProfile profile) {

        final DFAProfile.DeviceType type = profile.getDeviceType();
        if (DFAProfile.DeviceType.FINISHER == type) {
            return new ResourceMString("Profiles.SettingValue.DeviceTypeFinisher");
        }
        if (DFAProfile.DeviceType.STACKER == type) {
            return new ResourceMString("Profiles.SettingValue.DeviceTypeStacker");
        }
        throw new ViewRuntimeException("invalid DeviceType:" + type);

    }

    /**
     * Get the string form of delivery signal type.
     *
     * @param profile the DFAProfile
     * @return the delivery signal type string.
     */
    public static MString getDeliverySignalTypeString(final DFAProfile profile) {

        final DFAProfile.DeliverySignalType type = profile
                .getDeliverySignalType();

        if (DFAProfile.DeliverySignalType.LEAD_EDGE == type) {
            return new ResourceMString(
                    "Profiles.SettingValue.DeliverySignalTypeLeadEdge");
        }
        if (DFAProfile.DeliverySignalType.TRAIL_EDGE == type) {
            return new ResourceMString(
                    "Profiles.SettingValue.DeliverySignalTypeTrailEdge");
        }

        throw new ViewRuntimeException("invalid DeliverySignalType:" + type);
    }

    /**
     * Get the string form of time between sheets.
     *
     * @param profile the DFAProfile
     * @return the time between sheets string.
     */
    public static MString getTimeBetweenSheetsString(final DFAProfile profile) {
        return getFormattedMString(
                "Profiles.SettingValue.TimeBetweenSheets",
                profile.getTimeBetweenSheets());
    }

    /**
     * Get the string form of sheet jam time.
     *
     * @param profile the DFAProfile
     * @return the sheet jam time string.
     */
    public static MString getSheetJamTimeString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.SheetJamTime",
                profile.getSheetJamTime());
    }

    /**
     * Get the string form of min sheet weight.
     *
     * @param profile the DFAProfile
     * @return the min sheet weight string.
     */
    public static MString getMinSheetWeightString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.MinSetWeight",
                profile.getMinSheetWeight());
    }

    /**
     * Get the string form of max sheet weight.
     *
     * @param profile the DFAProfile
     * @return the max sheet weight string.
     */
    public static MString getMaxSheetWeightString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.MaxSetWeight",
                profile.getMaxSheetWeight());
    }

    /**
     * Get the string form of min sheet size.
     *
     * @param profile the DFAProfile
     * @return the min sheet size string.
     */
    public static MString getMinSheetSizeString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.MinSheetSize",
                profile.getMinSetSize());
    }

    /**
     * Get the string form of max sheet size.
     *
     * @param profile the DFAProfile
     * @return the max sheet size string.
     */
    public static MString getMaxSheetSizeString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.MaxSheetSize",
                profile.getMaxSetSize());
    }

    /**
     * Get the string form of same output number.
     *
     * @param profile the DFAProfile
     * @return the same output number string.
     */
    public static MString getSaveOutputNumString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.SameOutputNum",
                profile.getSameOutputNum());
    }

    /**
     * Get the string form of set compiler time.
     *
     * @param profile the DFAProfile
     * @return the set compiler time string.
     */
    public static MString getSetCompilerTimeString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.SetCompilerTime",
                profile.getSetCompilerProcessingTime());
    }

    /**
     * Get the string form of time between sets.
     *
     * @param profile the DFAProfile
     * @return the time between sets string.
     */
    public static MString getTimeBetweenSetsString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.TimeBetweenSets",
                profile.getTimeBetweenSets());
    }

    /**
     * Get the string form of set jam time.
     *
     * @param profile the DFAProfile
     * @return the set jam time string.
     */
    public static MString getSetJamTimeString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.SetJamTime",
                profile.getSetJamTime());
    }

    /**
     * Get the string form of time to cycle up.
     *
     * @param profile the DFAProfile
     * @return the time to cycle up string.
     */
    public static MString getTimeToCycleUpString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.TimeToCycleUp",
                profile.getTimeToCycleUp());
    }

    /**
     * Get the string form of delivery start adjust.
     *
     * @param profile the DFAProfile
     * @return the delivery start adjust string.
     */
    public static MString getDeliveryStartAdjustString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.DeliveryStartAdjust",
                profile.getDeliveryStartAdjust());
    }

    /**
     * Get the string form of delivery end adjust.
     *
     * @param profile the DFAProfile
     * @return the delivery end adjust string.
     */
    public static MString getDeliveryEndAdjustString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.DeliveryEndAdjust",
                profile.getDeliveryEndAdjust());
    }

    /**
     * Get the string form of end of set offset.
     *
     * @param profile the DFAProfile
     * @return the end of set offset string.
     */
    public static MString getEndOfSetOffsetString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.EndOfSetOffset",
                profile.getEndOfSetOffset());
    }

    /**
     * Get the string form of finisher capacity full.
     *
     * @param profile the DFAProfile
     * @return the finisher capacity full string.
     */
    public static MString getFinisherCapacityFullString(final DFAProfile profile) {
        return getFormattedMString("Profiles.SettingValue.FinisherCapacityFull",
                profile.getFinisherCapacity());
    }

    /**
     * Get the string form of status supported.
     *
     * @param profile the DFAProfile
     * @return the status supported string.
     */
    public static MString getStatusSupportedString(final DFAProfile profile) {
        // Index i stands for status S<i>, and the switch below depends on that order.
        Enable[] enables = new DFAProfile.Enable[5];
        enables[0] = profile.getStatusesSupportedS0();
        enables[1] = profile.getStatusesSupportedS1();
        enables[2] = profile.getStatusesSupportedS2();
        enables[3] = profile.getStatusesSupportedS3();
        enables[4] = profile.getStatusesSupportedS4();
        List<MString> enableList = new ArrayList<MString>();
        for (int i = 0; i < enables.length; i++) {
            if (DFAProfile.Enable.ENABLE == enables[i]) {
                String keyID = "";
                switch (i) {
                case 0:
                    keyID = "Profiles.SettingValue.S0";
                    break;
                case 1:
                    keyID = "Profiles.SettingValue.S1";
                    break;
                case 2:
                    keyID = "Profiles.SettingValue.S2";
                    break;
                case 3:
                    keyID = "Profiles.SettingValue.S3";
                    break;
                case 4:
                    keyID = "Profiles.SettingValue.S4";
                    break;
                default:
                    throw new ViewRuntimeException();
                }
                enableList.add(new ResourceMString(keyID));
            }
        }

        // With no status enabled, a "none" text is shown instead of an empty string.
        if (enableList.size() <= 0) {
            return new ResourceMString("Profiles.SettingValue.None");
        }
        MString ret = FixMString.BLANK;
        for (int i = 0; i < enableList.size(); i++) {
            // The first enabled status goes into the single pattern, and each later one wraps the
            // text so far in the multi pattern, e.g. S0, S2 gives Multi(Single(S0), S2).
            if (i == 0) {
                ret = new FormattedCompositeMString(
                        new ResourceMString("Profiles.SettingValue.SSingle"),
                        new MString[] { enableList.get(i) });
            } else {
                ret = new FormattedCompositeMString(
                        new ResourceMString("Profiles.SettingValue.SMulti"),
                        new MString[] { ret, enableList.get(i) });
            }
        }
        return ret;
    }

    /**
     * Get the SideSkewReference.
     * @return SideSkewReference.
     */
    public static AlignmentFileManager.SideSkewReference getSideSkewReference() {
        try {
            return Model.getInstance().getAlignmentFileManager().getSideSkewReference();
        } catch (ModelResultException e) {
            // When the model cannot give the reference, paper centre is used.
            return AlignmentFileManager.SideSkewReference.PAPER_CENTER;
        }
    }

    /**
     * Get the TrappingHeightReference.
     * @return TrappingHeightReference.
     */
    public static AlignmentFileManager.TrappingHeightReference getTrappingHeightReference() {
        try {
            return Model.getInstance().getAlignmentFileManager().getTrappingHeightReference();
        } catch (ModelResultException e) {
            // When the model cannot give the reference, the listed edge reference is used.
            return AlignmentFileManager.TrappingHeightReference.EDGE_AT_A3SEF_FRONT;
        }
    }

    /**
     * Confirms the given file.
     *  
     * @param file file to confirm, never <code>null</code>
     */
    public static void alignmentConfirm(final File file) {
        try {
            // A missing file is only printed to standard error; the caller is not told the confirm
            // failed.
            Model.getInstance().getAlignmentFileManager().confirm(file);
        } catch (ResourceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms the given file.
     *  
     * @param file file to confirm, never <code>null</code>
     */
    public static void dFinConfirm(final File file) {
        try {
            Model.getInstance().getDFinFoldFileManager().confirm(file);
        } catch (ResourceNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the sort column type.
     * @param tableType the tableType.
     * @param columnType the columnType.
     * @param order the order.
     */
    public static void setAlignmentSortColumnType(final AlignmentTableType tableType, final AlignmentTableColumnType columnType,
            final SortOrder order) {
        getAlignmentFileManager().getAlignmentTableColumnInfo(tableType)
            .setSort(columnType, convertSwingSortOrderToAlignmentSortOrder(order));
    }

    private static AlignmentTableColumnInfo.SortOrder convertSwingSortOrderToAlignmentSortOrder(final SortOrder order) {
        // Any order that is not ASCENDING, including UNSORTED and null, is stored as DESCENDING.
        if (order == SortOrder.ASCENDING) {
            return AlignmentTableColumnInfo.SortOrder.ASCENDING;
        } else {
            return AlignmentTableColumnInfo.SortOrder.DESCENDING;
        }
    }
    private static SortOrder convertAlignmentSortOrderToSwingSortOrder(final AlignmentTableColumnInfo.SortOrder order) {
        // Any stored order other than ascending is shown as descending in Swing.
        if (order == AlignmentTableColumnInfo.SortOrder.ASCENDING) {
            return SortOrder.ASCENDING;
        } else {
            return SortOrder.DESCENDING;
        }
    }
    
    /**
     * Gets the sort order.
     * @param tableType the tableType.
     * @return the sort order.
     */
    public static SortOrder getAlignmentSortOrder(final AlignmentTableType tableType) {
        return convertAlignmentSortOrderToSwingSortOrder(getAlignmentFileManager()
                .getAlignmentTableColumnInfo(tableType).getSortOrder());
    }

    /**
     * Sets the DFinColumnType.
     * @param tableType the tableType.
     * @param columnType the columnType.
     * @param order the order.
     */
    public static void setDFinFoldSortColumnType(final DFinFoldTableType tableType,
            final DFinFoldTableColumnType columnType,
            final SortOrder order) {
        getDFinFoldFileManager().getDFinFoldTableColumnInfo(tableType)
            .setSort(columnType, convertSwingSortOrderToDFinFoldSortOrder(order));
    }
    
    private static DFinFoldTableColumnInfo.SortOrder convertSwingSortOrderToDFinFoldSortOrder(final SortOrder order) {
        // Like the alignment conversion, UNSORTED and null map to DESCENDING.
        if (order == SortOrder.ASCENDING) {
            return DFinFoldTableColumnInfo.SortOrder.ASCENDING;
        } else {
            return DFinFoldTableColumnInfo.SortOrder.DESCENDING;
        }
    }
    
    private static SortOrder convertDFinFoldSortOrderToSwingSortOrder(final DFinFoldTableColumnInfo.SortOrder order) {
        if (order == DFinFoldTableColumnInfo.SortOrder.ASCENDING) {
            return SortOrder.ASCENDING;
        } else {
            return SortOrder.DESCENDING;
        }
    } 

    /**
     * Gets the sort order.
     * @param tableType the tableType.
     * @return the sort order.
     */
    public static SortOrder getDFinFoldSortOrder(final DFinFoldTableType tableType) {
        return convertDFinFoldSortOrderToSwingSortOrder(getDFinFoldFileManager()
                .getDFinFoldTableColumnInfo(tableType).getSortOrder());
    }

    /**
     * @param file the alignment file
     * @return the name string.
     */
    public static MString getNameString(final AlignmentFile file) {
        return getNameStringForId("AlignmentProfileLibraryPanel_NameColumn", file.getFileName());
    }

    /**
     * @param file the dfinfold file
     * @return the name string.
     */
    public static MString getNameString(final DFinFoldFile file) {
        return getNameStringForId("FoldAdjustmentLibraryPanel_NameColumn", file.getFileName());
    }

    /**
     * A single profile name is inserted into the column pattern for the given resource key.
     */
    private static MString getNameStringForId(final String resourceMString, final String profileName) {
        return new FormattedCompositeMString(new ResourceMString(resourceMString),
                new FixMString[]{
                        new FixMString(profileName),
                        });
    }

    /**
     * @param file the alignment file
     * @return the comment string.
     */
    public static MString getCommentString(final AlignmentFile file) {
        return getCommentStringForId("AlignmentProfileLibraryPanel_CommentColumn", file.getComment());
    }

    private static MString getCommentStringForId(final String resourceMString, final String comment) {
    return new FormattedCompositeMString(new ResourceMString(resourceMString),
            new FixMString[]{
                    new FixMString(comment),
                    });
    }

    /**
     * @param file the alignment file
     * @return the modification date string.
     */
    public static MString getDateString(final AlignmentFile file) {
        // The cell text is the date and time formatted separately and joined with a space.
        return new FormattedCompositeMString(
                new ResourceMString("AlignmentProfileLibraryPanel_DateColumn"),
                new FixMString[]{
                        new FixMString(DatetimeKit.formatDateString(
                                file.getFileModified()).getString()
                                + " " + DatetimeKit.formatTimeString(
                                        file.getFileModified()).getString()),
                        });
    }

    /**
     * @param file the DFinFoldFile file
     * @return the modification date string.
     */
    public static MString getDateString(final DFinFoldFile file) {
        return new FormattedCompositeMString(
                new ResourceMString("FoldAdjustmentLibraryPanel_DateColumn"),
                new FixMString[]{
                        new FixMString(DatetimeKit.formatDateString(
                                file.getFileModified()).getString()
                                + " " + DatetimeKit.formatTimeString(
                                        file.getFileModified()).getString()),
                        });
    }
    
    /**
     * @param file the alignment file
     * @return the modification date string which is used in Panel.
     */
    public static String getDateModelString(final AlignmentFile file) {
        // This uses the 24-hour format, so the result is fixed and does not depend on the display
        // format setting.
        return DatetimeKit.formatDateTimeStringHour24(file.getFileModified());
    }
    
    /**
     * @param file the DFinFoldFile file
     * @return the modification date string which is used in Panel.
     */
    public static String getDateModelString(final DFinFoldFile file) {
        return DatetimeKit.formatDateTimeStringHour24(file.getFileModified());
    }

    /**
     * Limit and invalid character filter class.
     */
    public static class MinusDecimalEnableDocument extends PlainDocument {
        /** serial id. */
        private static final long serialVersionUID = 1L;
        /** valid chars. */
        private char[] VALID_CHARS = { '-', '0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', '.' };
        /** limited string. */
        private int limit;

        /** textfield. */
        private JTextField textField;

        /**
         * constructor.
         * @param limit limit number of textfield.
         * @param textField target textField.
         */
        public MinusDecimalEnableDocument(final int limit,
                final JTextField textField) {
            // The limit counts characters, including a '-' or '.', against the field's whole text.
            this.limit = limit;
            this.textField = textField;
        }

        /**
         * Get ValidCharArray.
         * @return VALID_CHARS valid Character.
         */
        private char[] getValidCharArray() {
            return VALID_CHARS;
        }

        /**
         * A method to set the input value.
         */
        @Override
        public void insertString(final int offset, final String str,
                final AttributeSet attributes) throws BadLocationException {
            // Control minus sign is not a start offset.
            if ('-' == str.charAt(0) && 0 != offset) {
                SoundUtils.getInstance().soundConflictTone();
                return;
            }
            
            // Reject a second decimal point or one at the start of the number.
            if ('.' == str.charAt(0)) {
                // At most one decimal point is allowed; this checks the whole current text, not
                // only the part before the caret.
                if (-1 != textField.getText().indexOf('.')) {
                    SoundUtils.getInstance().soundConflictTone();
                    return;
                }

                // When the text already starts with '-', the first digit position is offset 1, so
                // a '.' there would come right after the sign with no digit before it.
                int ngOffset = (-1 != textField.getText().indexOf('-')) ? 1 : 0;
                if (offset == ngOffset) {
                    SoundUtils.getInstance().soundConflictTone();
                    return;
                }
            }

            // Limit number of textfield.
            if (textField.getText().length() + str.length() > limit) {
                SoundUtils.getInstance().soundConflictTone();
                return;
            }

            //Prevents characters which are not in ValidCharArray.
            if (0 < getValidCharArray().length && !isValidString(str)) {
                SoundUtils.getInstance().soundConflictTone();
                return;
            }
            super.insertString(offset, str, attributes);
        }

        /**
         * Check valid charactor.
         * @param str input charactor.
         * @return true if the character is valid.
         */
        private boolean isValidString(final String str) {
            // Every character of the inserted string must appear in the valid array; one bad
            // character rejects the whole insert.
            for (int i = 0; i < str.length(); i++) {
                for (int j = 0; j < getValidCharArray().length; j++) {
                    if (str.charAt(i) == getValidCharArray()[j]) {
                        break;
                    }
                    // Reaching the last valid character without a match means the character is not
                    // allowed.
                    if (j == getValidCharArray().length - 1) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * This method will return the PaperWeighRange Object.
     * @param type of Paper Range
     * @return PaperWeightRange
     */
    public static PaperWeightRange getPaperWeightRange(final String type) {
        // A null type throws a NullPointerException, and an unknown string falls back to the
        // 52–105 range.
        if (type.equals(PaperWeightType.PAPERWEIGHT_221_350)) {
            return paperWeightRange221_350;
        } else if (type.equals(PaperWeightType.PAPERWEIGHT_106_220)) {
            return paperWeightRange106_220;
        } else if (type.equals(PaperWeightType.PAPERWEIGHT_52_105)) {
            return paperWeightRange52_105;
        }
        // Callers get the shared static range objects, not copies.
        return paperWeightRange52_105;
    }
}

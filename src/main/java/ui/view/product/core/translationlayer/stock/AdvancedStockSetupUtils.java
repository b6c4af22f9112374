/*
 * Converts stock-setup settings between model enums and the integer indexes or booleans used on
 * the view side. Each enum-to-index method has a matching index-to-enum method, and both read the
 * same private constants, so one constant fixes the mapping in both directions. Each conversion is
 * an equality chain, and any value it does not list, null included, ends in a
 * ViewRuntimeException. The only exception is the gloss pair, which collapses every value to a
 * boolean. One further method reads the defined fold adjustment file names from the Model
 * singleton.
 */
package ui.view.product.core.translationlayer.stock;

import java.util.SortedSet;

import ui.model.AdvancedStock.AirAssistMode;
import ui.model.AdvancedStock.AirHeaterSetting;
import ui.model.AdvancedStock.DecurlerAdjustment;
import ui.model.AdvancedStock.GlossQuality;
import ui.model.AdvancedStock.PreGateRoll;
import ui.model.File;
import ui.model.Model;
import ui.view.framework.exceptions.ViewRuntimeException;

public class AdvancedStockSetupUtils {

    /**
     * Decurler indexes run contiguously from 0 to 12: AUTO, tables A to C, four upward-curl levels
     * from severe to slight, NO_CURL, then four downward-curl levels from slight to severe.
     * Changing a value here changes both conversion directions.
     */
    private static final int DECURLERADJUSTMENT_AUTO = 0;
    private static final int DECURLERADJUSTMENT_TYPEA = 1;
    private static final int DECURLERADJUSTMENT_TYPEB = 2;
    private static final int DECURLERADJUSTMENT_TYPEC = 3;
    private static final int DECURLERADJUSTMENT_SEVERE_UPWORDCURL = 4;
    private static final int DECURLERADJUSTMENT_MEDIUM_UPWORDCURL = 5;
    private static final int DECURLERADJUSTMENT_MODERATE_UPWORDCURL = 6;
    private static final int DECURLERADJUSTMENT_SLIGHT_UPWORDCURL = 7;
    private static final int DECURLERADJUSTMENT_NO_CURL = 8;
    private static final int DECURLERADJUSTMENT_SLIGHT_DOWNWORDCURL = 9;
    private static final int DECURLERADJUSTMENT_MODERATE_DOWNWORDCURL = 10;
    private static final int DECURLERADJUSTMENT_MEDIUM_DOWNWORDCURL = 11;
    private static final int DECURLERADJUSTMENT_SEVERE_DOWNWORDCURL = 12;
    
    /**
     * Air-assist indexes run contiguously from 0 to 11, with the eight custom modes occupying 4 to
     * 11.
     */
    private static final int AIRASSISTMODE_DEFAULT = 0;
    private static final int AIRASSISTMODE_MULTIFEED_SUPPORT_TABLE = 1;
    private static final int AIRASSISTMODE_MISFEED_SUPPORT_TABLE = 2;
    private static final int AIRASSISTMODE_FORCED_OFF = 3;
    private static final int AIRASSISTMODE_CUSTOM1 = 4;
    private static final int AIRASSISTMODE_CUSTOM2 = 5;
    private static final int AIRASSISTMODE_CUSTOM3 = 6;
    private static final int AIRASSISTMODE_CUSTOM4 = 7;
    private static final int AIRASSISTMODE_CUSTOM5 = 8;
    private static final int AIRASSISTMODE_CUSTOM6 = 9;
    private static final int AIRASSISTMODE_CUSTOM7 = 10;
    private static final int AIRASSISTMODE_CUSTOM8 = 11;
    
    /**
     * Pre-gate roll indexes run from 0 to 2.
     */
    private static final int PREGATEROLL_DEFAULT = 0;
    private static final int PREGATEROLL_NIP = 1;
    private static final int PREGATEROLL_RELEASE = 2;

    /**
     * Finds the index by comparing references against each AirAssistMode constant in turn; for
     * example, CUSTOM1 gives 4 and FORCED_OFF gives 3.
     */
    public static int getPaperTrayAirAssistIndex(AirAssistMode airAssistMode) {
        final int selectedIndex;
        if (AirAssistMode.DEFAULT == airAssistMode) {
            selectedIndex = AIRASSISTMODE_DEFAULT;
        } else if (AirAssistMode.MULTIFEED_SUPPORT_TABLE == airAssistMode) {
            selectedIndex = AIRASSISTMODE_MULTIFEED_SUPPORT_TABLE;
        } else if (AirAssistMode.MISFEED_SUPPORT_TABLE == airAssistMode) {
            selectedIndex = AIRASSISTMODE_MISFEED_SUPPORT_TABLE;
        } else if (AirAssistMode.FORCED_OFF == airAssistMode) {
            selectedIndex = AIRASSISTMODE_FORCED_OFF;
        } else if (AirAssistMode.CUSTOM1 == airAssistMode) {
            selectedIndex = AIRASSISTMODE_CUSTOM1;
        } else if (AirAssistMode.CUSTOM2 == airAssistMode) {
            selectedIndex = AIRASSISTMODE_CUSTOM2;
        } else if (AirAssistMode.CUSTOM3 == airAssistMode) {
            selectedIndex = AIRASSISTMODE_CUSTOM3;
        } else if (AirAssistMode.CUSTOM4 == airAssistMode) {
            selectedIndex = AIRASSISTMODE_CUSTOM4;
        } else if (AirAssistMode.CUSTOM5 == airAssistMode) {
            selectedIndex = AIRASSISTMODE_CUSTOM5;
        } else if (AirAssistMode.CUSTOM6 == airAssistMode) {
            selectedIndex = AIRASSISTMODE_CUSTOM6;
        } else if (AirAssistMode.CUSTOM7 == airAssistMode) {
            selectedIndex = AIRASSISTMODE_CUSTOM7;
        } else if (AirAssistMode.CUSTOM8 == airAssistMode) {
            selectedIndex = AIRASSISTMODE_CUSTOM8;
        } else {
            // Reached for null and for any AirAssistMode constant not listed above; the message
            // includes the value as text, for example "invalid AirAssistMode:null".
            throw new ViewRuntimeException("invalid AirAssistMode:" + airAssistMode);
        }

        return selectedIndex;
    }

    /**
     * For example, TABLE_A gives 1, NO_CURL gives 8 and SEVERE_DOWNWORDCURL gives 12. The enum's
     * TABLE_x names map to the TYPEx constants.
     */
    public static int getDecurlerAdjustmentSideIndex(DecurlerAdjustment decurlerAdjustment) {
        final int selectedIndex;
        if (DecurlerAdjustment.AUTO == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_AUTO;
        } else if (DecurlerAdjustment.TABLE_A == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_TYPEA;
        } else if (DecurlerAdjustment.TABLE_B == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_TYPEB;
        } else if (DecurlerAdjustment.TABLE_C == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_TYPEC;
        } else if (DecurlerAdjustment.SEVERE_UPWORDCURL == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_SEVERE_UPWORDCURL;
        } else if (DecurlerAdjustment.MEDIUM_UPWORDCURL == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_MEDIUM_UPWORDCURL;
        } else if (DecurlerAdjustment.MODERATE_UPWORDCURL == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_MODERATE_UPWORDCURL;
        } else if (DecurlerAdjustment.SLIGHT_UPWORDCURL == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_SLIGHT_UPWORDCURL;
        } else if (DecurlerAdjustment.NO_CURL == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_NO_CURL;
        } else if (DecurlerAdjustment.SLIGHT_DOWNWORDCURL == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_SLIGHT_DOWNWORDCURL;
        } else if (DecurlerAdjustment.MODERATE_DOWNWORDCURL == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_MODERATE_DOWNWORDCURL;
        } else if (DecurlerAdjustment.MEDIUM_DOWNWORDCURL == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_MEDIUM_DOWNWORDCURL;
        } else if (DecurlerAdjustment.SEVERE_DOWNWORDCURL == decurlerAdjustment) {
            selectedIndex = DECURLERADJUSTMENT_SEVERE_DOWNWORDCURL;
        } else {
            // Null and any unlisted DecurlerAdjustment end here instead of returning a default
            // index.
            throw new ViewRuntimeException("invalid DecurlerAdjustment:" + decurlerAdjustment);
        }

        return selectedIndex;
    }
    
    /**
     * Maps DEFAULT, NIP and RELEASE to 0, 1 and 2. Null and other values throw
     * ViewRuntimeException.
     */
    public static int getPreGateRollIndex(PreGateRoll preGateRoll) {
        final int selectedIndex;
        if (PreGateRoll.DEFAULT == preGateRoll) {
            selectedIndex = PREGATEROLL_DEFAULT;
        } else if (PreGateRoll.NIP == preGateRoll) {
            selectedIndex = PREGATEROLL_NIP;
        } else if (PreGateRoll.RELEASE == preGateRoll) {
            selectedIndex = PREGATEROLL_RELEASE;
        } else {
            throw new ViewRuntimeException("invalid AirAssistMode:" + preGateRoll);
        }

        return selectedIndex;
    }
    
    
    /**
     * Inverse of getPreGateRollIndex; for example, 1 gives NIP, while 3 or -1 throws.
     */
    public static PreGateRoll getPreGateRollValue(int selectedIndex) {
        final PreGateRoll preGateRoll;
        if (PREGATEROLL_DEFAULT == selectedIndex) {
            preGateRoll = PreGateRoll.DEFAULT;
        } else if (PREGATEROLL_NIP == selectedIndex) {
            preGateRoll = PreGateRoll.NIP;
        } else if (PREGATEROLL_RELEASE == selectedIndex) {
            preGateRoll = PreGateRoll.RELEASE;
        } else {
            throw new ViewRuntimeException("invalid selectedIndex:" + selectedIndex);
        }

        return preGateRoll;
    }
    
    /**
     * Inverse of getPaperTrayAirAssistIndex. For example, 11 gives CUSTOM8, and 12 or any negative
     * index throws ViewRuntimeException.
     */
    public static AirAssistMode getPaperTrayAirAssistModelValue(int selectedIndex) {
        final AirAssistMode airAssistMode;
        if (AIRASSISTMODE_DEFAULT == selectedIndex) {
            airAssistMode = AirAssistMode.DEFAULT;
        } else if (AIRASSISTMODE_MULTIFEED_SUPPORT_TABLE == selectedIndex) {
            airAssistMode = AirAssistMode.MULTIFEED_SUPPORT_TABLE;
        } else if (AIRASSISTMODE_MISFEED_SUPPORT_TABLE == selectedIndex) {
            airAssistMode = AirAssistMode.MISFEED_SUPPORT_TABLE;
        } else if (AIRASSISTMODE_FORCED_OFF == selectedIndex) {
            airAssistMode = AirAssistMode.FORCED_OFF;
        } else if (AIRASSISTMODE_CUSTOM1 == selectedIndex) {
            airAssistMode = AirAssistMode.CUSTOM1;
        } else if (AIRASSISTMODE_CUSTOM2 == selectedIndex) {
            airAssistMode = AirAssistMode.CUSTOM2;
        } else if (AIRASSISTMODE_CUSTOM3 == selectedIndex) {
            airAssistMode = AirAssistMode.CUSTOM3;
        } else if (AIRASSISTMODE_CUSTOM4 == selectedIndex) {
            airAssistMode = AirAssistMode.CUSTOM4;
        } else if (AIRASSISTMODE_CUSTOM5 == selectedIndex) {
            airAssistMode = AirAssistMode.CUSTOM5;
        } else if (AIRASSISTMODE_CUSTOM6 == selectedIndex) {
            airAssistMode = AirAssistMode.CUSTOM6;
        } else if (AIRASSISTMODE_CUSTOM7 == selectedIndex) {
            airAssistMode = AirAssistMode.CUSTOM7;
        } else if (AIRASSISTMODE_CUSTOM8 == selectedIndex) {
            airAssistMode = AirAssistMode.CUSTOM8;
        } else {
            throw new ViewRuntimeException("invalid selectedIndex:" + selectedIndex);
        }
        
        return airAssistMode;
    }

    /**
     * Inverse of getDecurlerAdjustmentSideIndex; for example, 8 gives NO_CURL and 4 gives
     * SEVERE_UPWORDCURL. Indexes outside 0 to 12 throw.
     */
    public static DecurlerAdjustment getDecurlerAdjustmentModelValue(int selectedIndex) {
        final DecurlerAdjustment decurlerAdjustment;
        if (selectedIndex == DECURLERADJUSTMENT_AUTO) {
            decurlerAdjustment = DecurlerAdjustment.AUTO;
        } else if (selectedIndex == DECURLERADJUSTMENT_TYPEA) {
            decurlerAdjustment = DecurlerAdjustment.TABLE_A;
        } else if (selectedIndex == DECURLERADJUSTMENT_TYPEB) {
            decurlerAdjustment = DecurlerAdjustment.TABLE_B;
        } else if (selectedIndex == DECURLERADJUSTMENT_TYPEC) {
            decurlerAdjustment = DecurlerAdjustment.TABLE_C;
        } else if (selectedIndex == DECURLERADJUSTMENT_SEVERE_UPWORDCURL) {
            decurlerAdjustment = DecurlerAdjustment.SEVERE_UPWORDCURL;
        } else if (selectedIndex == DECURLERADJUSTMENT_MEDIUM_UPWORDCURL) {
            decurlerAdjustment = DecurlerAdjustment.MEDIUM_UPWORDCURL;
        } else if (selectedIndex == DECURLERADJUSTMENT_MODERATE_UPWORDCURL) {
            decurlerAdjustment = DecurlerAdjustment.MODERATE_UPWORDCURL;
        } else if (selectedIndex == DECURLERADJUSTMENT_SLIGHT_UPWORDCURL) {
            decurlerAdjustment = DecurlerAdjustment.SLIGHT_UPWORDCURL;
        } else if (selectedIndex == DECURLERADJUSTMENT_NO_CURL) {
            decurlerAdjustment = DecurlerAdjustment.NO_CURL;
        } else if (selectedIndex == DECURLERADJUSTMENT_SLIGHT_DOWNWORDCURL) {
            decurlerAdjustment = DecurlerAdjustment.SLIGHT_DOWNWORDCURL;
        } else if (selectedIndex == DECURLERADJUSTMENT_MODERATE_DOWNWORDCURL) {
            decurlerAdjustment = DecurlerAdjustment.MODERATE_DOWNWORDCURL;
        } else if (selectedIndex == DECURLERADJUSTMENT_MEDIUM_DOWNWORDCURL) {
            decurlerAdjustment = DecurlerAdjustment.MEDIUM_DOWNWORDCURL;
        } else if (selectedIndex == DECURLERADJUSTMENT_SEVERE_DOWNWORDCURL) {
            decurlerAdjustment = DecurlerAdjustment.SEVERE_DOWNWORDCURL;
        } else {
            throw new ViewRuntimeException("invalid selectedIndex:" + selectedIndex);
        }

        return decurlerAdjustment;
    }

    /**
     * Only FINE_GLOSS yields true. Every other value, including null, yields false and does not
     * throw.
     */
    public static boolean isGlossQualityHighGloss(GlossQuality glossQuality) {
        boolean isHighGloss = glossQuality == GlossQuality.FINE_GLOSS;
        return isHighGloss;
    }

    /**
     * Because false always maps to NORMAL, a GlossQuality other than FINE_GLOSS or NORMAL becomes
     * NORMAL after a round trip through isGlossQualityHighGloss.
     */
    public static GlossQuality getGlossQualityModelValue(boolean isGlossQualityHighGloss) {
        return isGlossQualityHighGloss ? GlossQuality.FINE_GLOSS : GlossQuality.NORMAL;
    }

    /**
     * Returns the sorted set of file names from the DFin fold file manager of the Model singleton.
     */
    public static SortedSet<File> getDefinedFoldAdjustmentFiles() {
        return Model.getInstance().getDFinFoldFileManager().getFileNames();
    }

    /**
     * STANDARD maps to true and FORCED_OFF to false. Null or any other AirHeaterSetting throws
     * ViewRuntimeException.
     */
    public static boolean getTrayHeaterBooleanValue(AirHeaterSetting airHeaterSetting) {
        final boolean isEnable;
        if (AirHeaterSetting.STANDARD == airHeaterSetting) {
            isEnable = true;
        } else if (AirHeaterSetting.FORCED_OFF == airHeaterSetting) {
            isEnable = false;
        } else {
            throw new ViewRuntimeException("invalid AirHeaterSetting:" + airHeaterSetting);
        }
        return isEnable;
    }

    public static AirHeaterSetting getTrayHeaterModelValue(boolean isEnable) {
        // Inverse of getTrayHeaterBooleanValue; true gives STANDARD and false gives FORCED_OFF.
        AirHeaterSetting airHeaterSetting = isEnable ? AirHeaterSetting.STANDARD : AirHeaterSetting.FORCED_OFF;
        return airHeaterSetting;
    }
}

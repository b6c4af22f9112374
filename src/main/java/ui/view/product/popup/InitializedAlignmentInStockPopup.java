/*
 * Keeps eight information-type popups, one per tray, each built by initialize from a shared short
 * text and a long-text pattern. Each pattern is filled with that tray's popup label from
 * TrayUtils. initialize must run before getInstance, because until then every per-tray field is
 * null and getInstance returns null. getInstance maps a tray number to its prebuilt popup, and
 * showDialog only shows a popup that is hidden, so repeated calls do not reopen it.
 */
package ui.view.product.popup;

import ui.model.Tray;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.tray.TrayInitializedInfo;
import ui.view.product.core.translationlayer.tray.TrayUtils;

public class InitializedAlignmentInStockPopup extends PopupDialog {

    private static final long serialVersionUID = 1L;
    
    /**
     * These fields are set only by initialize. DFIN_INTERPOSER has no field here, so
     * getInstanceByTray rejects it.
     */
    private static InitializedAlignmentInStockPopup instanceTray1 = null;
    private static InitializedAlignmentInStockPopup instanceTray2 = null;
    private static InitializedAlignmentInStockPopup instanceTray3 = null;
    private static InitializedAlignmentInStockPopup instanceHCF1_1 = null;
    private static InitializedAlignmentInStockPopup instanceHCF1_2 = null;
    private static InitializedAlignmentInStockPopup instanceHCF2_1 = null;
    private static InitializedAlignmentInStockPopup instanceHCF2_2 = null;
    private static InitializedAlignmentInStockPopup instanceMSI = null;
    
    /**
     * Calling this again replaces all eight popups with new ones. The same pattern object and
     * contents array are passed to every constructor, and contents[0] is rewritten before each
     * one.
     */
    public static void initialize() {
        MString contents[] = new MString[1];
        ResourceMString pattern = new ResourceMString("PopupDialog_020LongString");
        // For TRAY1, the long text becomes pattern 020 filled with
        // TrayUtils.getPopupTrayNoMString(TRAY1). Each later block repeats this for one more tray.
        contents[0] = TrayUtils.getPopupTrayNoMString(Tray.TrayNo.TRAY1);
        instanceTray1 = new InitializedAlignmentInStockPopup(DialogType.INFOMATION_TYPE,
                new ResourceMString("PopupDialog_020ShortString"),
                new FormattedCompositeMString(pattern, contents));

        contents[0] = TrayUtils.getPopupTrayNoMString(Tray.TrayNo.TRAY2);
        instanceTray2 = new InitializedAlignmentInStockPopup(DialogType.INFOMATION_TYPE,
                new ResourceMString("PopupDialog_020ShortString"),
                new FormattedCompositeMString(pattern, contents));

        contents[0] = TrayUtils.getPopupTrayNoMString(Tray.TrayNo.TRAY3);
        instanceTray3 = new InitializedAlignmentInStockPopup(DialogType.INFOMATION_TYPE,
                new ResourceMString("PopupDialog_020ShortString"),
                new FormattedCompositeMString(pattern, contents));

        contents[0] = TrayUtils.getPopupTrayNoMString(Tray.TrayNo.HCF1_1);
        instanceHCF1_1 = new InitializedAlignmentInStockPopup(DialogType.INFOMATION_TYPE,
                new ResourceMString("PopupDialog_020ShortString"),
                new FormattedCompositeMString(pattern, contents));

        contents[0] = TrayUtils.getPopupTrayNoMString(Tray.TrayNo.HCF1_2);
        instanceHCF1_2 = new InitializedAlignmentInStockPopup(DialogType.INFOMATION_TYPE,
                new ResourceMString("PopupDialog_020ShortString"),
                new FormattedCompositeMString(pattern, contents));

        contents[0] = TrayUtils.getPopupTrayNoMString(Tray.TrayNo.HCF2_1);
        instanceHCF2_1 = new InitializedAlignmentInStockPopup(DialogType.INFOMATION_TYPE,
                new ResourceMString("PopupDialog_020ShortString"),
                new FormattedCompositeMString(pattern, contents));

        contents[0] = TrayUtils.getPopupTrayNoMString(Tray.TrayNo.HCF2_2);
        instanceHCF2_2 = new InitializedAlignmentInStockPopup(DialogType.INFOMATION_TYPE,
                new ResourceMString("PopupDialog_020ShortString"),
                new FormattedCompositeMString(pattern, contents));

        contents[0] = TrayUtils.getPopupTrayNoMString(Tray.TrayNo.MSI);
        instanceMSI = new InitializedAlignmentInStockPopup(DialogType.INFOMATION_TYPE,
                new ResourceMString("PopupDialog_020ShortString"),
                new FormattedCompositeMString(pattern, contents));
    }

    /**
     * Delegates to getInstanceByTray; the result is null before initialize has run.
     */
    public static InitializedAlignmentInStockPopup getInstance(Tray.TrayNo trayNo) {

        InitializedAlignmentInStockPopup instance = getInstanceByTray(trayNo);
        return instance;
    }

    /**
     * Compares by identity in a fixed order. An unlisted tray such as DFIN_INTERPOSER, or null,
     * reaches the else branch and throws IllegalArgumentException with the value in its message,
     * e.g. "TrayNo Unknown null".
     */
    private static InitializedAlignmentInStockPopup getInstanceByTray(Tray.TrayNo trayNo) {
        InitializedAlignmentInStockPopup instance = null;

        if (Tray.TrayNo.TRAY1 == trayNo)
            instance = instanceTray1;
        else if (Tray.TrayNo.TRAY2 == trayNo)
            instance = instanceTray2;
        else if (Tray.TrayNo.TRAY3 == trayNo)
            instance = instanceTray3;
        else if (Tray.TrayNo.HCF1_1 == trayNo)
            instance = instanceHCF1_1;
        else if (Tray.TrayNo.HCF1_2 == trayNo)
            instance = instanceHCF1_2;
        else if (Tray.TrayNo.HCF2_1 == trayNo)
            instance = instanceHCF2_1;
        else if (Tray.TrayNo.HCF2_2 == trayNo)
            instance = instanceHCF2_2;
        else if (Tray.TrayNo.MSI == trayNo)
            instance = instanceMSI;
        else {
            throw new IllegalArgumentException("TrayNo Unknown " + trayNo);
        }

        return instance;
    }

    /**
     * The texts are set here once and passed unchanged to PopupDialog; nothing in this class
     * changes them later.
     */
    protected InitializedAlignmentInStockPopup(DialogType type, MString shortString, MString longString) {
        super(type, shortString, longString);
    }

    /**
     * Shows the popup only when it is hidden, so a second call while it is open has no effect.
     */
    public void showDialog(TrayInitializedInfo trayInitializedInfo) {
        if (this.isVisible() == false) {
            super.setVisible(true);
        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}

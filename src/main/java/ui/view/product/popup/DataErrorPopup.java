/*
 * Opens error-type popups for data read failures, data write failures and test-print start
 * failures. It also builds localized window names for the screens that can report such errors. The
 * nested WindowType holds one fixed MString per screen, and each tray entry is built by
 * getTrayWindowString while the class loads. getTrayWindowType maps a tray number back to its
 * constant, and getWindowName adds the interposer tray label for trays whose isInterposer() is
 * true.
 */
package ui.view.product.popup;

import ui.model.Tray;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.tray.TrayUtils;

/**
 * データエラーのポップアップを表示します。
 *
 */
public class DataErrorPopup {

    /**
     * Closed set of constants: the private constructor means only the static fields below exist,
     * so two WindowType values are equal only when they are the same field.
     */
    public static class WindowType {
        public static final WindowType PROFILES = new WindowType(new ResourceMString("PopupDialog_WindowName_Profiles"));
        public static final WindowType SYSTEM_SETTINGS = new WindowType(new ResourceMString("PopupDialog_WindowName_SystemSettings"));
        public static final WindowType ADVANCED_SETTINGS = new WindowType(new ResourceMString("PopupDialog_WindowName_AdvancedSettings"));
        public static final WindowType AUTO_SECOND_TRANSFER_VOLTAGE = new WindowType(new ResourceMString("PopupDialog_WindowName_AutoSecondTransferVoltage"));
        public static final WindowType AUTO_ALIGNMENT = new WindowType(new ResourceMString("PopupDialog_WindowName_AutoAlignment"));
        /**
         * Tray entries call getTrayWindowString during class initialization, so that method runs
         * once per constant, in declaration order.
         */
        public static final WindowType TRAY1_PROPERTIES = new WindowType(getTrayWindowString(Tray.TrayNo.TRAY1));
        public static final WindowType TRAY2_PROPERTIES = new WindowType(getTrayWindowString(Tray.TrayNo.TRAY2));
        public static final WindowType TRAY3_PROPERTIES = new WindowType(getTrayWindowString(Tray.TrayNo.TRAY3));
        public static final WindowType HCF1_1_PROPERTIES = new WindowType(getTrayWindowString(Tray.TrayNo.HCF1_1));
        public static final WindowType HCF1_2_PROPERTIES = new WindowType(getTrayWindowString(Tray.TrayNo.HCF1_2));
        public static final WindowType HCF2_1_PROPERTIES = new WindowType(getTrayWindowString(Tray.TrayNo.HCF2_1));
        public static final WindowType HCF2_2_PROPERTIES = new WindowType(getTrayWindowString(Tray.TrayNo.HCF2_2));
        public static final WindowType MSI_PROPERTIES = new WindowType(getTrayWindowString(Tray.TrayNo.MSI));
    	public static final WindowType DFIN_INTERPOSER_TRAY_PROPERTIES = new WindowType(getTrayWindowString(Tray.TrayNo.DFIN_INTERPOSER));

        private final MString text;

        private WindowType(MString text) {
            this.text = text;
        }

        /**
         * Calls getString on every call rather than keeping a String from construction.
         */
        @Override
        public String toString() {
            return text.getString();
        }

        /**
         * Returns the stored MString itself, so callers such as getWindowName can nest it inside
         * larger composite texts.
         */
        public MString getMString() {
            return text;
        }
    }

    /**
     * Only the static members are meant to be used.
     */
    private DataErrorPopup() {
    }

    /**
     * データ読み込みエラーのポップアップを表示します。<BR>
     *
     */
    public static void showReadErrorPopup() {
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
                new ResourceMString("PopupDialog_014ShortString"),
                new ResourceMString("PopupDialog_014LongString"));
    }

    /**
     * テストプリントStart NGエラーポップアップを表示します。<BR>
     *
     */
    public static void showTestPrintStartNGErrorPopup() {
        // Reuses the short text of the read error but pairs it with its own long text.
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
                new ResourceMString("PopupDialog_014ShortString"),
                new ResourceMString("PopupDialog_014-2LongString"));
    }

    /**
     * データ書き込みエラーのポップアップを表示します。<BR>
     *
     */
    public static void showWriteErrorPopup() {
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
                new ResourceMString("PopupDialog_015ShortString"),
                new ResourceMString("PopupDialog_015LongString"));
    }

    /**
     * Looks up the tray's WindowType. When trayNo.isInterposer() is true, the constant's text
     * becomes the pattern of a new FormattedCompositeMString whose single argument is
     * TrayUtils.getInterposerTrayNoString(trayNo). Otherwise the constant's MString is returned
     * unchanged.
     */
    private static MString getWindowName(Tray.TrayNo trayNo) {
        MString content = getTrayWindowType(trayNo).getMString();
        if (trayNo.isInterposer()) {
            content = new FormattedCompositeMString(content, new MString[] {new FixMString(TrayUtils.getInterposerTrayNoString(trayNo))});
        }
        return content;
    }

    /**
     * Tests each tray with equals in a fixed order. Any other tray number ends in an
     * IllegalArgumentException without a message, and a null argument fails with a
     * NullPointerException at the first equals call.
     */
    private static WindowType getTrayWindowType(Tray.TrayNo no) {
        if (no.equals(Tray.TrayNo.TRAY1)) {
            return WindowType.TRAY1_PROPERTIES;
        }
        if (no.equals(Tray.TrayNo.TRAY2)) {
            return WindowType.TRAY2_PROPERTIES;
        }
        if (no.equals(Tray.TrayNo.TRAY3)) {
            return WindowType.TRAY3_PROPERTIES;
        }
        if (no.equals(Tray.TrayNo.HCF1_1)) {
            return WindowType.HCF1_1_PROPERTIES;
        }
        if (no.equals(Tray.TrayNo.HCF1_2)) {
            return WindowType.HCF1_2_PROPERTIES;
        }
        if (no.equals(Tray.TrayNo.HCF2_1)) {
            return WindowType.HCF2_1_PROPERTIES;
        }
        if (no.equals(Tray.TrayNo.HCF2_2)) {
            return WindowType.HCF2_2_PROPERTIES;
        }
        if (no.equals(Tray.TrayNo.MSI)) {
            return WindowType.MSI_PROPERTIES;
        }
        if (no.equals(Tray.TrayNo.DFIN_INTERPOSER)) {
            return WindowType.DFIN_INTERPOSER_TRAY_PROPERTIES;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Builds a two-level text: the outer pattern is the DFin interposer window name or the general
     * tray-properties name. Its one argument is the selected-tray-name pattern filled with that
     * tray's number label. For DFIN_INTERPOSER, the label is itself a composite of the inserter
     * tray name pattern and the T1 label, so the text nests one level deeper.
     */
    private static MString getTrayWindowString(Tray.TrayNo trayNo) {
        ResourceMString pattern;
        // Holds the single argument given to the outer pattern in every branch.
        MString[] contents = new MString[1];
        if (Tray.TrayNo.DFIN_INTERPOSER == trayNo) {
        	pattern = new ResourceMString("PopupDialog_WindowName_DFinInterposer");
        	MString[] tempContents =  new MString[1];
        	tempContents[0] = new FormattedCompositeMString(new ResourceMString("PopupDialog_trayNumberInserterTNameString"), 
        			new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberInserterT1String")});
        	contents[0] = new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), tempContents);
        } else {
            pattern = new ResourceMString("PopupDialog_WindowName_TrayProperties");
            // Trays are matched by identity. A tray number with no branch here leaves contents[0]
            // null.
            if (Tray.TrayNo.TRAY1 == trayNo) {
            	contents[0] =  new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), 
            			new ResourceMString[] {new ResourceMString("PopupDialog_trayNumber1String")});
            } else if (Tray.TrayNo.TRAY2 == trayNo) {
            	contents[0] =  new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), 
            			new ResourceMString[] {new ResourceMString("PopupDialog_trayNumber2String")});
            } else if (Tray.TrayNo.TRAY3 == trayNo) {
            	contents[0] =  new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), 
            			new ResourceMString[] {new ResourceMString("PopupDialog_trayNumber3String")});
            } else if (Tray.TrayNo.HCF1_1 == trayNo) {
            	contents[0] =  new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), 
            			new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberHCF1-1String")});
            } else if (Tray.TrayNo.HCF1_2 == trayNo) {
            	contents[0] =  new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), 
            			new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberHCF1-2String")});
            } else if (Tray.TrayNo.HCF2_1 == trayNo) {
            	contents[0] =  new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), 
            			new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberHCF2-1String")});
            } else if (Tray.TrayNo.HCF2_2 == trayNo) {
            	contents[0] =  new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), 
            			new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberHCF2-2String")});
            } else if (Tray.TrayNo.MSI == trayNo) {
            	contents[0] =  new FormattedCompositeMString(new ResourceMString("PopupDialog_selectedTrayNameString"), 
            			new ResourceMString[] {new ResourceMString("PopupDialog_trayNumberMSIString")});
            }
        }
        return new FormattedCompositeMString(pattern, contents);
    }
}

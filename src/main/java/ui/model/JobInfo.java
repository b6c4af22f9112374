package ui.model;

import ui.model.framework.WrongRangeException;

/**
 * The values a print job is set up with.
 */
public class JobInfo {

    public static enum ColorMode {
        BW, COLOR4;
    }

    public static enum DupMode {
        SS, SD;
    }

    public static enum OutputSide {
        FACEUP, FACEDOWN;
    }

    /** The tray a job feeds from; one for each Tray.TrayNo. */
    public static enum TrayNo {
        TRAY1, TRAY2, TRAY3, HCF1_1, HCF1_2, HCF2_1, HCF2_2, MSI, DFIN_INTERPOSER;

        /**
         * Maps by name, so both enums must keep the same constant names; a name missing in
         * Tray.TrayNo throws IllegalArgumentException.
         */
        public Tray.TrayNo toTrayTrayNo() throws WrongRangeException {
            return Tray.TrayNo.valueOf(name());
        }
    }
}

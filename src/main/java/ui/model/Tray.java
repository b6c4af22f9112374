package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class Tray {
    public Stock getStock() {
        throw new UnsupportedOperationException("machine");
    }
    public WriteableTray createWriteableTray(WriteableTrayHandler arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public boolean isEnable() {
        throw new UnsupportedOperationException("machine");
    }
    public Tray.PaperDirection getPaperOrientation() {
        throw new UnsupportedOperationException("machine");
    }
    public Tray.TrayNo getTrayNo() {
        throw new UnsupportedOperationException("machine");
    }
    public Stock getExpectedStock() {
        throw new UnsupportedOperationException("machine");
    }
    public Tray.PaperDirection getExpectedPaperDirection() {
        throw new UnsupportedOperationException("machine");
    }
    public Tray.TrayState getTrayState() {
        throw new UnsupportedOperationException("machine");
    }
    public Set<Tray.TrayNo> findSwitchableTrays() {
        throw new UnsupportedOperationException("machine");
    }
    public void switchTo(Tray.TrayNo arg0) {
        throw new UnsupportedOperationException("machine");
    }
    public Tray.ManualTraySwitchAbility getManualTraySwitchAbility() {
        throw new UnsupportedOperationException("machine");
    }
    public AlignmentFile getAlignmentFile() {
        throw new UnsupportedOperationException("machine");
    }

    public static enum AlignmentSelectType {
        USE_STOCK_SETTING, USE_TRAY_SETTING;
    }

    public static class ManualTraySwitchAbility {
    }

    public static class PaperConfirmationType {
    }

    public static enum PaperDirection {
        LEF, SEF;
    }

    public static class PaperLife {
    }

    public static enum TrayNo {
        TRAY1, TRAY2, TRAY3, HCF1_1, HCF1_2, HCF2_1, HCF2_2, MSI, DFIN_INTERPOSER;
        public boolean isInterposer() {
            throw new UnsupportedOperationException("machine");
        }
        public JobInfo.TrayNo toJobInfoTrayNo() {
            throw new UnsupportedOperationException("machine");
        }
    }

    public static enum TrayState {
        IN_USE;
    }
}

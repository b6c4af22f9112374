package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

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

    public static class TrayNo {
        public Tray.TrayNo toTrayTrayNo() {
            throw new UnsupportedOperationException("jobs");
        }
    }
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class TimerInfo {
    public int getTrayPropertyTimer() {
        throw new UnsupportedOperationException("core");
    }
    public void setTrayPropertyTimer(int arg0) {
        throw new UnsupportedOperationException("core");
    }
    public int getTrayPropertyTimerDefault() {
        throw new UnsupportedOperationException("core");
    }
    public int getAutoLogOffTimer() {
        throw new UnsupportedOperationException("core");
    }
    public int getAutoPauseTimer() {
        throw new UnsupportedOperationException("core");
    }
    public int getCEModeAutoLogOffTimer() {
        throw new UnsupportedOperationException("core");
    }
}

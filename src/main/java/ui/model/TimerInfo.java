package ui.model;

/**
 * The timers of the system settings, in minutes (0 = off). Kept by SYS in the data folder.
 */
public class TimerInfo {
    /**
     * Minutes.
     */
    static final int TRAY_PROPERTY_TIMER_DEFAULT = 5;

    private final SYS sys;

    TimerInfo(SYS sys) {
        this.sys = sys;
    }

    /** Minutes until an open tray window closes by itself; 0 = never. */
    public int getTrayPropertyTimer() {
        return sys.getInt("trayPropertyTimer");
    }

    /** Sets and stores the tray window timer. */
    public void setTrayPropertyTimer(int minutes) {
        // Stored as a decimal string, e.g. 5 as "5".
        sys.setSetting("trayPropertyTimer", String.valueOf(minutes));
    }

    public int getTrayPropertyTimerDefault() {
        // The fixed default, not the stored value.
        return TRAY_PROPERTY_TIMER_DEFAULT;
    }

    public int getAutoLogOffTimer() {
        return sys.getInt("autoLogOffTimer");
    }

    public int getAutoPauseTimer() {
        return sys.getInt("autoPauseTimer");
    }

    public int getCEModeAutoLogOffTimer() {
        return sys.getInt("ceModeAutoLogOffTimer");
    }
}

package ui.model;

/**
 * The system settings about the trays: which trays take part in automatic tray switching with a
 * temporary stock.
 */
public class SystemData {
    final SYS sys;

    SystemData(SYS sys) {
        this.sys = sys;
    }

    public boolean isTraySwitcheable(Tray.TrayNo trayNo) {
        // A missing setting, or any value other than "true" (ignoring case), means the tray takes
        // no part.
        return Boolean.parseBoolean(sys.getSetting("traySwitch." + trayNo.name()));
    }
}

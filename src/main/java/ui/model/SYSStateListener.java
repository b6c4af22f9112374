package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public interface SYSStateListener {
    void downloadModeChanged(SYS.DownloadMode arg0);
    void fidServiceStateChanged(SYS.FIDServiceState arg0);
    void pcServiceStateChanged(SYS.PCServiceState arg0);
    void powerStateChanged(SYS.PowerState arg0);
    void systemModeChanged(SYS.SystemMode arg0);
    void systemStateChanged(SYS.SystemState arg0);
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public interface FileManagerListener {
    void changed(File arg0);
    void changedInUseByJob(File arg0, boolean arg1);
    void created(File arg0);
    void deleted(File arg0);
    void renamed(File arg0, File arg1);
    void requiredConfirmation(File arg0);
}

package ui.model;

import ui.model.framework.ModelResultException;

/**
 * The editable system settings; write() stores them in the data folder.
 */
public class WriteableSystemData extends SystemData {
    WriteableSystemData(SYS sys) {
        super(sys);
    }

    public void write() throws ModelResultException {
        // Nothing is checked here: whatever sys holds at the call is stored.
        sys.save();
    }
}

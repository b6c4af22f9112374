package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class DFAProfileManager {
    public SortedSet<File> getFileNames() {
        throw new UnsupportedOperationException("profiles");
    }
    public Set<File> getAvailableDFAProfiles() {
        throw new UnsupportedOperationException("profiles");
    }
    public DFAProfile getDFAProfile(String arg0) {
        throw new UnsupportedOperationException("profiles");
    }
}

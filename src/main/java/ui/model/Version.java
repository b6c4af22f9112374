package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class Version {
    public int getMajor() {
        throw new UnsupportedOperationException("core");
    }
    public int getMinor() {
        throw new UnsupportedOperationException("core");
    }

    public static enum SoftwareType {
        UI;
    }
}

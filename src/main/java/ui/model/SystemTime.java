package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class SystemTime {
    public int getYear() {
        throw new UnsupportedOperationException("core");
    }
    public int getMonth() {
        throw new UnsupportedOperationException("core");
    }
    public int getDay() {
        throw new UnsupportedOperationException("core");
    }
    public int getHour() {
        throw new UnsupportedOperationException("core");
    }
    public int getMinute() {
        throw new UnsupportedOperationException("core");
    }
}

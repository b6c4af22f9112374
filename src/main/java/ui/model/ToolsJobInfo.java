package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class ToolsJobInfo {
    public JobInfo.TrayNo getTrayNo() {
        throw new UnsupportedOperationException("jobs");
    }

    public static enum TestPattern {
        HALF_TONE_WHOLE_AREA, GRID90_FRONT_BACK, GRID90_204, PH_REGI;
    }

    public static class TestPatternDensityLevel {
        public TestPatternDensityLevel(int arg0, int arg1) {  }
    }

    public static class TestPatternDensityPercentage {
        public TestPatternDensityPercentage(int arg0, int arg1) {  }
    }
}

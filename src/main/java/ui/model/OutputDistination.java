package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class OutputDistination {

    public static class DistinationDustBoxState {
    }

    public static class DistinationState {
    }
}

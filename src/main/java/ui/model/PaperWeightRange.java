package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class PaperWeightRange {
    public PaperWeightRange(int arg0, int arg1) {  }
}

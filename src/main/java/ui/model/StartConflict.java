package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public interface StartConflict {
    String getId();
    ChainLink getChainLink();
}

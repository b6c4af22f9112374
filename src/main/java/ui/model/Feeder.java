package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class Feeder {
    public int getNumberOfTrays() {
        throw new UnsupportedOperationException("machine");
    }
    public boolean hasNextFeeder() {
        throw new UnsupportedOperationException("machine");
    }
    public Feeder nextFeeder() {
        throw new UnsupportedOperationException("machine");
    }
    public Feeder.FeederType getFeederType() {
        throw new UnsupportedOperationException("machine");
    }

    public static enum FeederType {
        CHAINED_HCF, HCF;
    }
}

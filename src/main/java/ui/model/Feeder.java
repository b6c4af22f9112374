package ui.model;

import java.util.List;

/**
 * One paper feeder of the machine's feeder chain, nearest the engine first: the built-in trays,
 * then the high-capacity feeders. The MSI counts as a tray of the farthest feeder.
 */
public class Feeder {
    private final FeederType type;
    private final List<Tray.TrayNo> trays;
    /**
     * Set by the code that builds the chain; null on the last feeder, which ends hasNextFeeder.
     */
    Feeder next;

    Feeder(FeederType type, List<Tray.TrayNo> trays) {
        this.type = type;
        // The list is kept as given, not copied.
        this.trays = trays;
    }

    public int getNumberOfTrays() {
        return trays.size();
    }

    public boolean hasNextFeeder() {
        return next != null;
    }

    public Feeder nextFeeder() {
        return next;
    }

    public FeederType getFeederType() {
        return type;
    }

    public static enum FeederType {
        CHAINED_HCF, HCF, BUILTIN;
    }
}

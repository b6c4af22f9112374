/*
 * A node of a singly linked finisher chain holding a type and output trays; next is
 * package-private so the chain's builder can link it, and callers walk on with nextFinisher while
 * hasNextFinisher is true.
 */
package ui.model;

/**
 * One finisher of the machine's finisher chain, nearest the engine first, with its output trays.
 */
public class Finisher {
    private final FinisherType type;
    private final OutputTray[] outputTrays;
    Finisher next;

    Finisher(FinisherType type, OutputTray[] outputTrays) {
        this.type = type;
        this.outputTrays = outputTrays;
    }

    /**
     * A shallow clone: callers can't change this finisher's array, but the trays in it are shared.
     */
    public OutputTray[] getOutputTrays() {
        return outputTrays.clone();
    }

    public boolean hasNextFinisher() {
        return next != null;
    }

    public Finisher nextFinisher() {
        return next;
    }

    public FinisherType getFinisherType() {
        return type;
    }

    public static enum FinisherType {
        HCS_2ND, HCS, PB, SCP, OCT, CDM, IFM, IP, ICP, TBM, TCBM, CZ_FOLDER, D2G_FIN_BASE, D2G_FIN_BOOKLET, DFIN_BOOKLET_FOLDER, DFIN_BOOKLET_FOLDER_INTERPOSER, DFIN_BOOKLET, DFIN_BOOKLET_INTERPOSER, DFIN_BASE_FOLDER, DFIN_BASE_FOLDER_INTERPOSER, DFIN_BASE, DFIN_BASE_INTERPOSER, TRIMMER_SQUARE_FOLDER, PFIM, DFA;
    }
}

package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public class Finisher {
    public OutputTray[] getOutputTrays() {
        throw new UnsupportedOperationException("machine");
    }
    public boolean hasNextFinisher() {
        throw new UnsupportedOperationException("machine");
    }
    public Finisher nextFinisher() {
        throw new UnsupportedOperationException("machine");
    }
    public Finisher.FinisherType getFinisherType() {
        throw new UnsupportedOperationException("machine");
    }

    public static enum FinisherType {
        HCS_2ND, HCS, PB, SCP, OCT, CDM, IFM, IP, ICP, TBM, TCBM, CZ_FOLDER, D2G_FIN_BASE, D2G_FIN_BOOKLET, DFIN_BOOKLET_FOLDER, DFIN_BOOKLET_FOLDER_INTERPOSER, DFIN_BOOKLET, DFIN_BOOKLET_INTERPOSER, DFIN_BASE_FOLDER, DFIN_BASE_FOLDER_INTERPOSER, DFIN_BASE, DFIN_BASE_INTERPOSER, TRIMMER_SQUARE_FOLDER, PFIM, DFA;
    }
}

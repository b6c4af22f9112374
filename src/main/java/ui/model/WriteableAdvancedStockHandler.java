package ui.model;

import java.util.*;

import ui.model.framework.*;
import ui.model.power.*;

public interface WriteableAdvancedStockHandler {
    void alignmentProfileChanged(AlignmentFile arg0);
    void decurlerAdjustmentChanged(AdvancedStock.DecurlerAdjustmentSide arg0, AdvancedStock.DecurlerAdjustment arg1);
    void decurlerSelfAdjustmentResultChanged(AdvancedStock.DecurlerAdjustmentSide arg0);
    void foldAdjustmentProfileChanged(String arg0);
    void secondTransferVoltageChanged(AdvancedStock.SecondTransferVoltageSide arg0, int arg1);
}

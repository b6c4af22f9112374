package ui.model;

/**
 * Told of the changes made to a WriteableAdvancedStock while it is edited.
 */
public interface WriteableAdvancedStockHandler {
    void alignmentProfileChanged(AlignmentFile alignmentFile);
    void decurlerAdjustmentChanged(AdvancedStock.DecurlerAdjustmentSide side, AdvancedStock.DecurlerAdjustment adjustment);
    /**
     * Only the side is passed; read the new result back from the stock.
     */
    void decurlerSelfAdjustmentResultChanged(AdvancedStock.DecurlerAdjustmentSide side);
    void foldAdjustmentProfileChanged(String dFinFoldFileName);
    void secondTransferVoltageChanged(AdvancedStock.SecondTransferVoltageSide side, int voltage);
}

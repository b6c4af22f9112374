package ui.model;

/**
 * Told of a tray's changes (printer reports, settings, stock resets), on the thread that made them.
 */
public interface TrayListener {
    void alignmentInStockInitializedByFileNotFound(File arg0);
    void alignmentInitializedByFileNotFound(File arg0);
    void dfinFoldInStockInitializedByFileNotFound(File arg0);
    /**
     * Sent when a tray leaves OPEN while its autoDisplay is on.
     */
    void displayAutomatically();
    void expectedStockChanged(Stock arg0);
    void manualTraySwitchAbilityChanged(Tray.ManualTraySwitchAbility arg0);
    void paperLifeChanged(Tray.PaperLife arg0);
    void requiredConfirmation(Tray.PaperConfirmationType arg0);
    void stateChanged(Tray.TrayState arg0);
    void stockChanged(Stock arg0);
    void stockInitializedByFileNotFound(File arg0);
    /**
     * Called with the stock that failed validation, after the default stock has been loaded.
     */
    void stockInitializedByValidationNG(File arg0);
}

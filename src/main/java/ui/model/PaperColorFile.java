package ui.model;

/**
 * A named paper colour: one of the preset colours (Stock.PRESET_*) or a custom colour kept by
 * the CustomPaperColorFileManager.
 */
public class PaperColorFile extends File {
    /**
     * Package-private: only this package makes colour files.
     */
    PaperColorFile(String name) {
        super(name);
    }
}

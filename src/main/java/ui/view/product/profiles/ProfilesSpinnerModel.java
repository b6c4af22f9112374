package ui.view.product.profiles;

import ui.view.product.core.components.SoundableSpinnerModel;

/**
 * Number model of the profile spinners; plays the conflict tone at the bounds.
 */
public class ProfilesSpinnerModel extends SoundableSpinnerModel {

    private static final long serialVersionUID = 1L;

    /**
     * Value, bounds and step go to the superclass unchanged; this class adds nothing of its own.
     */
    public ProfilesSpinnerModel(double value, double min, double max, double step) {
        super(value, min, max, step);
    }
}

/*
 * Number spinner model that can play a conflict tone when a step would go past a bound.
 */
package ui.view.product.systemsetup;

import javax.swing.SpinnerNumberModel;

import ui.view.product.core.utils.SoundUtils;

public class SystemSpinnerModel extends SpinnerNumberModel {

    private static final long serialVersionUID  = 1L;

    private boolean soundMaxValue       = false;
    private boolean soundMinValue       = false;

    public SystemSpinnerModel(double value,
                                   double minimum,
                                   double maximum,
                                   double stepSize,
                                   boolean soundMinValue,
                                   boolean soundMaxValue) {
        super(value, minimum, maximum, stepSize);

        this.soundMinValue = soundMinValue;
        this.soundMaxValue = soundMaxValue;

    }

    public Object getNextValue() {
        // SpinnerNumberModel returns null when the step would pass the maximum. With soundMaxValue
        // set this plays the tone, for example at value 240 with maximum 240 and step 1. The null
        // is still returned, so the value stays put.
        Object obj = super.getNextValue();

        if (soundMaxValue && obj == null) {
            SoundUtils.getInstance().soundConflictTone();
        }

        return obj;
    }

    public Object getPreviousValue() {
        // The same check against the minimum, enabled by soundMinValue.
        Object obj = super.getPreviousValue();

        if (soundMinValue && obj == null) {
            SoundUtils.getInstance().soundConflictTone();
        }

        return obj;
    }
}

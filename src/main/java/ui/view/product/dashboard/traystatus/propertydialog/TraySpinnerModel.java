/*
 * SpinnerNumberModel returns null when a step would leave the min..max range. This subclass plays
 * the conflict tone in that case and still returns null, so the spinner keeps its value.
 */
package ui.view.product.dashboard.traystatus.propertydialog;

import javax.swing.SpinnerNumberModel;

import ui.view.product.core.utils.SoundUtils;

public class TraySpinnerModel extends SpinnerNumberModel {
	
	private static final long serialVersionUID = 1L;

	public TraySpinnerModel(int value, int min, int max, int step) {
		super(value, min, max, step);
	}

	public TraySpinnerModel(double value, double min, double max, double step) {
		super(value, min, max, step);
	}

	public TraySpinnerModel() {
		super();
	}
	
	@Override
	public Object getNextValue() {
		Object obj = super.getNextValue();
		// Example: with value 10, max 10 and step 1, the value 11 exceeds max, so null comes back
		// and the tone sounds.
		if (obj == null) {
			SoundUtils.getInstance().soundConflictTone();
		}
		return obj;
	}

	@Override
	public Object getPreviousValue() {
		Object obj = super.getPreviousValue();
		if (obj == null) {
			SoundUtils.getInstance().soundConflictTone();
		}
		return obj;
	}
}

/*
 * Adds nothing to TraySpinnerModel: both constructors pass value, minimum, maximum and step
 * straight through, one for whole numbers, one for decimals.
 */
package ui.view.product.core.components;

import ui.view.product.dashboard.traystatus.propertydialog.TraySpinnerModel;

public class SoundableSpinnerModel extends TraySpinnerModel {

	private static final long serialVersionUID = 1L;

	public SoundableSpinnerModel(int value, int min, int max, int step) {
		super(value, min, max, step);
	}

	public SoundableSpinnerModel(double value, double min, double max, double step) {
		super(value, min, max, step);
	}
}

package ui.view.product.dashboard.traystatus.propertydialog;

import ui.view.product.core.components.SoundableSpinnerModel;

/**
 * Spinner model that plays the conflict tone when a step would go past min or max.
 */
public class TraySpinnerModel extends SoundableSpinnerModel {
	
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
}

/*
 * A JSpinner that, before computing the next or previous value, first sets its value to the one
 * returned by getValidTextFieldValue when its editor is a SoundableSpinnerEditor, so the arrow
 * step starts from that value.
 */
package ui.view.product.core.components;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

public class SoundableSpinner extends JSpinner {
	private static final long serialVersionUID = 5002234129115295649L;

	/**
	 * Constructor
	 */
	public SoundableSpinner() {
	}

	/**
	 * Constructor
	 */
	public SoundableSpinner(SpinnerModel model) {
		super(model);
	}

	public Object getNextValue() {
		if (getEditor() instanceof SoundableSpinnerEditor) {
			// The value is always wrapped in a Double before setValue, whatever number class the
			// model holds; other editors skip this step.
			setValue(new Double(((SoundableSpinnerEditor) getEditor()).getValidTextFieldValue()));
		}
		return super.getNextValue();
	}

	public Object getPreviousValue() {
		if (getEditor() instanceof SoundableSpinnerEditor) {
			setValue(new Double(((SoundableSpinnerEditor) getEditor()).getValidTextFieldValue()));
		}
		return super.getPreviousValue();
	}
}

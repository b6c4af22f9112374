package ui.view.product.stock;

import java.math.BigDecimal;

import javax.swing.JSpinner;

import ui.view.product.core.components.SoundableSpinnerEditor;

/**
 * Editor of the regi loop spinner: typed values are snapped to the nearest 0.3 step, the unit
 * the value is stored in.
 */
public class RegiLoopSoundableSpinnerEditor extends SoundableSpinnerEditor {

	private static final long serialVersionUID = 1L;

	/**
	 * Built from a string so the step is exactly 0.3; a double 0.3 would carry binary error into
	 * the division.
	 */
	private static final BigDecimal REGI_LOOP_STEP = new BigDecimal("0.3");

	public RegiLoopSoundableSpinnerEditor(JSpinner spinner, String displayFormat, int limit) {
		super(spinner, displayFormat, limit);
	}

	/**
	 * Rounds half-up to a multiple of 0.3, then to the display format: "1.0" gives "0.9", "1.1"
	 * gives "1.2".
	 */
	protected String getRoundingValue(String value) {
		// Scale 0 gives a whole number of steps: 1.0 / 0.3 = 3.33 rounds to 3, and 3 × 0.3 gives
		// 0.9. Text that is not a number throws NumberFormatException here.
		BigDecimal steps = new BigDecimal(value).divide(REGI_LOOP_STEP, 0, BigDecimal.ROUND_HALF_UP);
		return super.getRoundingValue(steps.multiply(REGI_LOOP_STEP).toPlainString());
	}
}

/*
 * Spinner model for custom paper sizes whose arrow steps add or subtract the step size, round the
 * result through a DecimalFormat built from the given pattern, and refuse any result outside the
 * minimum–maximum range. A refused step plays the conflict tone and returns null, so the spinner
 * keeps its current value.
 */
package ui.view.product.stock;

import java.text.DecimalFormat;

import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.utils.SoundUtils;

public class CustomPaperSizeSpinnerModel extends SoundableSpinnerModel {
private static final long serialVersionUID = 1L;
	
	private DecimalFormat format = null;

	public CustomPaperSizeSpinnerModel(double value, double minimum, double maximum,
			double stepSize, String patteanString) {
		super(value,minimum,maximum,stepSize);
		// The pattern fixes how many decimals a stepped value keeps; with pattern 0.0, 1.2 plus
		// 0.1 comes back as 1.3 rather than a binary fraction such as 1.3000000000000003.
		format = new DecimalFormat(patteanString);
	}
	@Override
	public Object getNextValue()		
	{
		Double newValue = new Double(format.format(getNumber().doubleValue() + getStepSize().doubleValue()));     
		// The bounds are cast to Double, so the model must be built with double bounds, as this
		// constructor does.
		if ( ((Double)getMaximum()).compareTo(newValue) < 0){
			SoundUtils.getInstance().soundConflictTone();
			return null;
		}
		if ( ((Double)getMinimum()).compareTo(newValue) > 0){
			SoundUtils.getInstance().soundConflictTone();
			return null;
		}
		return newValue;
	}
	@Override
	public Object getPreviousValue() 
	{			
		// Mirrors getNextValue with the step subtracted; for a minimum of 1.0, stepping down from
		// 1.0 by 0.5 gives 0.5, which is below the minimum, so the tone sounds and null is
		// returned.
		Double newValue = new Double(format.format(getNumber().doubleValue() - getStepSize().doubleValue()));     
		if ( ((Double)getMaximum()).compareTo(newValue) < 0){
			SoundUtils.getInstance().soundConflictTone();
			return null;
		}
		if ( ((Double)getMinimum()).compareTo(newValue) > 0){
			SoundUtils.getInstance().soundConflictTone();
			return null;
		}
		return newValue;
	}	
}

/*
 * Spinner that resets its value to a SystemEditor's valid text before each arrow step, so stepping
 * starts from the number that was typed.
 */
package ui.view.product.systemsetup;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

public class SystemSpinner extends JSpinner{

    private static final long serialVersionUID = 4653577899016403865L;

    public SystemSpinner() {
        super();
    }

    public SystemSpinner(SpinnerModel model) {
        super(model);
    }

    @Override
    public Object getNextValue() {
        if (getEditor() instanceof SystemEditor) {
            setValue(new Double(((SystemEditor)getEditor()).getValidTextFieldValue()));
        }

        return super.getNextValue();
    }

    @Override
    public Object getPreviousValue() {
        if (getEditor() instanceof SystemEditor) {
            setValue(new Double(((SystemEditor)getEditor()).getValidTextFieldValue()));
        }

        return super.getPreviousValue();
    }

    /**
     * Truncates the value to int whether the model holds a Double or an Integer; for example 12.0
     * gives 12.
     */
    public int getIntValue() {
        Object value = super.getValue();

        if (value instanceof Double) {
            return ((Double)value).intValue();
        } else {
            return (Integer)value;
        }
    }
}

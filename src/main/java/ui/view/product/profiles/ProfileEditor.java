package ui.view.product.profiles;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.utils.SoundUtils;

/**
 * A JSpinner Editor component for numerical values with a decimal point.
 * 
 * This class is to display and edit numeric values in the correct format.
 * 
 *
 */
public class ProfileEditor extends JPanel {

	private static final long serialVersionUID = 9107478060948137331L;

	/**
     * The text field used by this component
     */
    private final MTextField textField = new MTextField();
    /**
     * The limit of the number which can be inputed in this component
     */
    private final int limit;
    
    /**
     * Formating pattern
     */
    private final DecimalFormat displayFormat;
    
    /**
     * A Spinner which is also considered in this component 
     */
    private final JSpinner spinner;

    /**
     * The spinner model used by this component's spinner
     */
    private SpinnerModel getModel() {
        return this.spinner.getModel();
    }

    /**
     * Gets the value updated through the component's spinner
     */
    private Object getValue() {
        return this.getModel().getValue();
    }

    /**
     * Sets the value to be updated for the component's spinner
     */
    protected void setValue(Object object) {
        // The spinner model receives a Double; any other object is converted through its text,
        // which throws NumberFormatException if that text is not numeric.
        if (!(object instanceof Double)) {
            object = new Double(object.toString());
        }
        this.getModel().setValue(object);
    }

    /**
     * Gets the text field used by this component
     */
    public MTextField getTextField() {
        return this.textField;
    }

    /**
     * Default constructor. input numeric field are displayed conforming to the format whichever ordered.
     * Layout setting are also done.
     */
    public ProfileEditor(final JSpinner spinner, final String displayFormat, final int limit) {
        super(null);
        this.spinner = spinner;
        this.displayFormat = new DecimalFormat(displayFormat);
        this.limit = limit;

        this.textField.setName("TextField");
        // Shows the raw value first; the formatted and clamped text is set again at the end, once
        // the document and listeners are installed.
        this.textField.setText(new FixMString(this.getValue().toString()));
        this.textField.setEditable(true);
        this.textField.setHorizontalAlignment(JTextField.RIGHT);
        this.textField.addFocusListener(new ProfileFocusListener());
        // Replacing the document discards the text set just before, which is why the text is set
        // once more at the end of the constructor.
        this.textField.setDocument(this.getProfileDocument());
        this.add(this.textField);
        this.setLayout(new ProfileLayoutManager());
        this.addPropertyChangeListener(new ProfilePropertyChangeListener());
        spinner.addChangeListener(new ProfileChangeListener());
        spinner.setName("desabledSpiner");
        this.textField.setText(new FixMString(this.getValidValue(this.getValue().toString())));
    }

    /**
     * Format numeric value before display
     */
    private String getFormatedValue(final Object object) {
      return this.displayFormat.format(object);
    }

    /**
     * Method that returns a valid numeric value from the given text.
     */
    public String getValidTextFieldValue() {
        return getValidValue(this.getTextField().getText());
    }

    /**
     * Returns an instance of the profile document for this component.
     * 
     * @return the document for this component
     */
    protected ProfileDocument getProfileDocument() {
        return new ProfileDocument();
    }

    /**
     * Returns validated numeric value passed in the input field with respect to the spinners defined limit
     * 
     * @param value text value in the input field
     * @return formatted value limited to the spinner range if the text value is numeric, else the formatted current value 
     */
    private String getValidValue(final String value) {
        // Clamping needs min and max, so only SpinnerNumberModel is supported; any other model
        // throws.
        if (!(this.getModel() instanceof SpinnerNumberModel)) {
            throw new ViewRuntimeException();
        }
        final SpinnerNumberModel model = (SpinnerNumberModel) this.getModel();
        final BigDecimal max = new BigDecimal(model.getMaximum().toString());
        final BigDecimal min = new BigDecimal(model.getMinimum().toString());

        try {
            // The text is rounded before clamping. For example, with format 0.0, range 0 to 10 and
            // input 12.34, it rounds to 12.3 and returns 10.0. Text that is not numeric shows the
            // current model value instead.
            final Comparable<BigDecimal> inputValue = new BigDecimal(getRoundingValue(value));
            if (0 > inputValue.compareTo(min)) {
                return getFormatedValue(min);
            } else if (0 < inputValue.compareTo(max)) {
                return getFormatedValue(max);
            }
            return getFormatedValue(inputValue);
        } catch (final NumberFormatException ex) {
            return getFormatedValue(this.getValue());
        }
    }
    
    /**
     * Round the given value with decimal place
     * @param value the numeric value as text
     * @return wkStr the value considering decimal place
     */
    protected String getRoundingValue(final String value) {
        // Throws NumberFormatException on non-numeric or empty text, which the caller catches.
        BigDecimal decimal = new BigDecimal(value);
        // ROUND_HALF_UP: with one decimal place, 1.25 becomes 1.3.
        decimal = decimal.setScale(this.getDecimalPlace(), BigDecimal.ROUND_HALF_UP);
        final String wkStr = this.displayFormat.format(decimal);
        return wkStr;
    }
    
    /**
     * @return decimal place
     */
    private int getDecimalPlace() {
        // Counts the characters after the last dot in the pattern, so 0.00 gives 2. A pattern
        // without a dot yields the whole pattern length, not zero.
        final String wkStr = this.displayFormat.toPattern().substring(this.displayFormat.toPattern().lastIndexOf('.') + 1);
        return wkStr.length();
    }
    
    /**
     * Handles the focus lost case. All entered values during focus lost would be validated
     */
    private class ProfileFocusListener implements FocusListener {
        public void focusGained(final FocusEvent e) {
        }
        public void focusLost(final FocusEvent e) {
            
            // On focus loss the text is clamped and formatted, then written back to the spinner,
            // so typed values never leave the range. Parsing with new Double assumes the format
            // uses a dot as the decimal separator.
            ProfileEditor.this.getTextField().setText(
                    new FixMString(ProfileEditor.this.getValidTextFieldValue()));
            ProfileEditor.this.setValue(new Double(ProfileEditor.this.getTextField().getText()));
        }
    }
    /**
     * Defines the document model used by this component
     */
    protected class ProfileDocument extends PlainDocument {

		private static final long serialVersionUID = 303426212956563306L;
		
		/**
		 * Empty by default, which turns the character check off; subclasses override the getter to
		 * supply characters.
		 */
		private final char[] INVALID_CHARS = {};

        /**
         * Returns an array of invalid chars that will trigger an alarm sound.
         */
        protected char [] getInvalidCharArray() {
            return this.INVALID_CHARS;
        }
        /**
         * Inserts string only if length does not exceed the predefined limit.
         */
        public void insertString(final int offs, final String str, final AttributeSet a)
                throws BadLocationException {
            // Uses the current text length, so inserts that replace selected text are still
            // rejected once the combined length would exceed limit.
            if (ProfileEditor.this.textField.getText().length() + str.length() > limit) {
                SoundUtils.getInstance().soundConflictTone();
            } else if (0 < this.getInvalidCharArray().length &&  !isValidString(str)) { 
                SoundUtils.getInstance().soundConflictTone();
            } else {
                super.insertString(offs, str, a);
            }
        }

        /**
         * Checks if the given string is valid with respect to invalid char list.
         * @param str string to be validated inluding the input char
         * @return boolean whether string in input field is valid or not  
         */
        private boolean isValidString(final String str) {
            // Despite the name, the array acts as an allow list: each character must match some
            // entry, otherwise the whole string is rejected.
            for (int i = 0; i < str.length(); i++) {
                for (int j = 0; j < getInvalidCharArray().length; j++) {
                    if (str.charAt(i) == getInvalidCharArray()[j]) {
                        break;
                    } else if (j == getInvalidCharArray().length - 1 ) {
                        return false;
                    }
                }
            }        
            return true;
        }
    }
    /**
     * Resets the value in the text field after an update
     */
    private class ProfileChangeListener implements ChangeListener {
        public void stateChanged(final ChangeEvent e) {
            // Any spinner change, for example from the arrows, reformats the text to the clamped
            // model value.
            ProfileEditor.this.getTextField().setText(
                    new FixMString(ProfileEditor.this.getValidValue(ProfileEditor.this.getValue().toString())));
        }
    }

    /**
     * Resets the value in the text field after a property change
     */
    private class ProfilePropertyChangeListener implements PropertyChangeListener {
        public void propertyChange(final PropertyChangeEvent evt) {
            ProfileEditor.this.getTextField().setText(
                    new FixMString(ProfileEditor.this.getValidValue(ProfileEditor.this.getValue().toString())));
        }
    }

    /**
     * Layout manager used by this component
     */
    private class ProfileLayoutManager implements LayoutManager {
        public void addLayoutComponent(final String s, final Component c) {
        }

        public void removeLayoutComponent(final Component c) {
        }

        private Dimension insetSize(final Container parent) {
            final Insets insets = parent.getInsets();
            final int w = insets.left + insets.right;
            final int h = insets.top + insets.bottom;
            return new Dimension(w, h);
        }

        public Dimension preferredLayoutSize(final Container parent) {
            final Dimension size = this.insetSize(parent);
            if (parent.getComponentCount() > 0) {
                final Dimension dim = ProfileEditor.this.getComponent(0).getPreferredSize();
                size.width += dim.width;
                size.height += dim.height;
            }
            return size;
        }

        public Dimension minimumLayoutSize(final Container parent) {
            final Dimension size = this.insetSize(parent);
            if (parent.getComponentCount() > 0) {
                final Dimension dim = ProfileEditor.this.getComponent(0).getMinimumSize();
                size.width += dim.width;
                size.height += dim.height;
            }
            return size;
        }

        public void layoutContainer(final Container parent) {
            if (parent.getComponentCount() > 0) {
                final Insets insets = parent.getInsets();
                final int w = parent.getWidth() - (insets.left + insets.right);
                final int h = parent.getHeight() - (insets.top + insets.bottom);
                // The single text field fills the whole area inside the insets.
                ProfileEditor.this.getComponent(0).setBounds(insets.left, insets.top, w, h);
            }
        }
    }
}

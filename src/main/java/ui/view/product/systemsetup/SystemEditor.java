package ui.view.product.systemsetup;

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
 * This class can be inherited to generate defined pattern of Edit area of Numeric setting
 * that consists of a text field bound to a JSpinner.
 * Designated String is displayed when focus is lost.
 * 
 */
public class SystemEditor extends JPanel {
	private static final long serialVersionUID = 9107478060948137331L;
	private final MTextField textField = new MTextField();

	private final int limit;
	private final DecimalFormat displayFormat;
	private final JSpinner spinner;

	private SpinnerModel getModel() {
		return spinner.getModel();
	}

	private Object getValue() {
		return getModel().getValue();
	}

	protected void setValue(Object value) {
		// The model always receives a Double. Any other value is parsed from its toString, which
		// throws NumberFormatException on text that is not a number.
		if (!(value instanceof Double)) {
			value = new Double(value.toString());
		}
		getModel().setValue(value);

	}

	/**
	 * @return MTextField, or null when disabled
	 */
	public MTextField getTextField() {
		// When the editor is disabled the text field is removed and null is returned. Callers such
		// as getValidTextFieldValue and the listeners then throw NullPointerException.
		if (!isEnabled()) {
			return null;
		}
		return this.textField;
	}

	/**
	 * Custom constructor.
	 * 
	 * @param spinner
	 *            JSpinner
	 * @param displayFormat
	 *            String
	 * @param limit
	 */
	public SystemEditor(final JSpinner spinner, String displayFormat, final int limit) {
		super(null);
		this.spinner = spinner;
		this.displayFormat = new DecimalFormat(displayFormat);
		this.limit = limit;
		this.textField.setName("TextField");
		this.textField.setText(new FixMString(getValue().toString()));
		this.textField.setEditable(true);
		this.textField.setHorizontalAlignment(JTextField.RIGHT);
		this.textField.addFocusListener(new SystemFocusListener());
		this.textField.setDocument(getSystemDocument());
		add(this.textField);
		setLayout(new SystemLayoutManager());
		addPropertyChangeListener(new SystemPropertyChangeListener());
		spinner.addChangeListener(new SystemChangeListener());
		spinner.setName("desabledSpiner");
		// The first setText shows the raw value. This one shows it clamped and formatted, and runs
		// after the change listener is attached.
		textField.setText(new FixMString(getValidValue(getValue().toString())));
	}

	private String getFormatedValue(Object value) {
		return this.displayFormat.format(value);
	}

	/**
	 * @return String value of Textfield
	 */
	public String getValidTextFieldValue() {
		return getValidValue(getTextField().getText());
	}

	/**
	 * @return SystemDocument for input limitation
	 */
	protected SystemDocument getSystemDocument() {
		return new SystemDocument();
	}

	/**
	 * Works only with a SpinnerNumberModel and throws otherwise. Input is rounded, then clamped to
	 * [min, max]. Text that cannot be parsed falls back to the model's current value.
	 */
	private String getValidValue(String value) {
		if (!(getModel() instanceof SpinnerNumberModel)) {
			throw new ViewRuntimeException();
		}
		SpinnerNumberModel model = (SpinnerNumberModel) getModel();

		BigDecimal max = new BigDecimal(model.getMaximum().toString());
		BigDecimal min = new BigDecimal(model.getMinimum().toString());

		Comparable inputValue = null;
		try {
			inputValue = new BigDecimal(getRoundingValue(value));

			if (0 > inputValue.compareTo(min)) {
				return getFormatedValue(min);
			}
			if (0 < inputValue.compareTo(max)) {
				return getFormatedValue(max);
			}
			return getFormatedValue(inputValue);
		} catch (NumberFormatException ex) {
			// This branch also covers empty text, because new BigDecimal("") throws
			// NumberFormatException.
			return getFormatedValue(getValue());
		}
	}

	/**
	 * @param value
	 * @return String
	 */
	protected String getRoundingValue(String value) {
		BigDecimal decimal = new BigDecimal(value);

		// Rounds half up to the number of decimals in the pattern. With the pattern "0.0", 2.45
		// becomes 2.5.
		decimal = decimal.setScale(getDecimalPlace(), BigDecimal.ROUND_HALF_UP);

		String wkStr = this.displayFormat.format(decimal);
		return wkStr;
	}

	/**
	 * @return int Decimal point placement information.
	 */
	private int getDecimalPlace() {
		String wkStr = this.displayFormat.toPattern();
		// Counts the characters after the last '.'. With "0.00" that gives 2. A pattern with no
		// '.' makes lastIndexOf return -1, so the whole pattern length is counted.
		wkStr = wkStr.substring(wkStr.lastIndexOf('.') + 1);
		return wkStr.length();
	}

	
	@Override
	/**
	 * Add or remove the text field when enabling or disabling.
	 */
	public void setEnabled(boolean enable) {
		super.setEnabled(enable);
		
		if (enable) {
			// Removing the field makes getTextField return null; re-enabling adds it back.
			add(this.textField);
		} else {
			remove(this.textField);
		}
	}	

	/**
	 * This class defines the listener to lose focus.
	 */
	private class SystemFocusListener implements FocusListener {

		public SystemFocusListener() {
			
		}

		/**
		 * Nothing.
		 */
		public void focusGained(FocusEvent e) {
			
		}

		/**
		 * The focus is lost and entered number is displayed.
		 */
		public void focusLost(FocusEvent e) {
			// First normalises the text, then pushes the parsed value into the spinner model,
			// which fires SystemChangeListener.
			SystemEditor.this.getTextField().setText(new FixMString(getValidTextFieldValue()));
			SystemEditor.this.setValue(new Double(SystemEditor.this.getTextField().getText()));
		}
	}

	/**
	 * 
	 * This class defines the document that accepts only the characters in its character array.
	 */
	protected class SystemDocument extends PlainDocument {
		private static final long serialVersionUID = 303426212956563306L;
		/**
		 * Despite its name, this array lists the characters that are accepted. Subclasses can
		 * override getInvalidCharArray; an empty array accepts any character.
		 */
		private final char[] INVALID_CHARS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };

		/**
		 * @return char[] Characters accepted as input.
		 */
		protected char[] getInvalidCharArray() {
			return INVALID_CHARS;
		}

		/**
		 * Any potential input (paste/keystroke) will be stopped when it exceeds the limit
		 * or contains a character not in the array.
		 */
		@Override
		public void insertString(int offset, String str, AttributeSet a)
				throws BadLocationException {
			// The limit counts characters of the existing text plus the whole insert and does not
			// account for a selection being replaced.
			if (SystemEditor.this.textField.getText().length() + str.length() > SystemEditor.this.limit) {
				SoundUtils.getInstance().soundConflictTone();
				return;
			}
			if (0 < getInvalidCharArray().length && !isValidString(str)) {
				SoundUtils.getInstance().soundConflictTone();
				return;
			}
			super.insertString(offset, str, a);
		}

		/**
		 * @param str
		 *            String
		 * @return boolean
		 */
		private boolean isValidString(String str) {
			for (int i = 0; i < str.length(); i++) {
				// A character is rejected only when the last entry of the array is reached without
				// a match.
				for (int j = 0; j < getInvalidCharArray().length; j++) {
					if (str.charAt(i) == getInvalidCharArray()[j]) {
						break;
					}
					if (j == getInvalidCharArray().length - 1) {
						return false;
					}
				}
			}
			return true;
		}
	}

	/**
	 * Updates the text field when the spinner value changes.
	 * 
	 */
	private class SystemChangeListener implements ChangeListener {

		public SystemChangeListener() {
			
		}

		/**
		 * When Model Value Changed update textField.
		 */
		public void stateChanged(ChangeEvent e) {
			SystemEditor.this.textField.setText(new FixMString(getValidValue(getValue().toString())));
		}
	}

	/**
	 * Refreshes the text field from the model value when a property changes.
	 * 
	 */
	private class SystemPropertyChangeListener implements PropertyChangeListener {
		public SystemPropertyChangeListener() {
			
		}

		/**
		 * Nothing if disabled.
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			if (!isEnabled()) {
				return;
			}
			SystemEditor.this.getTextField().setText(new FixMString(getValidValue(getValue().toString())));
		}
	}

	/**
	 * This class defines the positioning rule to display the text field filling the containing component.
	 * 
	 */
	private class SystemLayoutManager implements LayoutManager {
		public SystemLayoutManager() {
			
		}

		public void addLayoutComponent(String name, Component child) {
		}

		public void removeLayoutComponent(Component child) {
		}

		private Dimension insetSize(Container parent) {
			Insets insets = parent.getInsets();
			int w = insets.left + insets.right;
			int h = insets.top + insets.bottom;
			return new Dimension(w, h);
		}

		public Dimension preferredLayoutSize(Container parent) {
			Dimension preferredSize = insetSize(parent);
			if (parent.getComponentCount() > 0) {
				// The layout assumes the text field is this panel's only child.
				Dimension childSize = getComponent(0).getPreferredSize();
				preferredSize.width += childSize.width;
				preferredSize.height += childSize.height;
			}
			return preferredSize;
		}

		public Dimension minimumLayoutSize(Container parent) {
			Dimension minimumSize = insetSize(parent);
			if (parent.getComponentCount() > 0) {
				Dimension childSize = getComponent(0).getMinimumSize();
				minimumSize.width += childSize.width;
				minimumSize.height += childSize.height;
			}
			return minimumSize;
		}

		public void layoutContainer(Container parent) {
			if (parent.getComponentCount() > 0) {
				Insets insets = parent.getInsets();
				int w = parent.getWidth() - (insets.left + insets.right);
				int h = parent.getHeight() - (insets.top + insets.bottom);
				getComponent(0).setBounds(insets.left, insets.top, w, h);
			}
		}
		
	}

}

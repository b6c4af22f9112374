/*
 * A panel made of a JSpinner, a unit label to its right and a range label below it. The range
 * label shows the minimum and maximum through a pattern, "{0} - {1}" by default, formatted with
 * the spinner editor's DecimalFormat. A NumberType (IntegerType or DoubleType) fixes which Number
 * class is accepted. The full constructor, setRange, setSpinnerValue and setSpinnerStepSize reject
 * other classes and nulls with IllegalArgumentException, and the constructor and setRange also
 * reject a minimum above the maximum. The min and max fields mirror the model's bounds and drive
 * both the label and the value checks. writeObject copies the spinner state into the save fields,
 * and readResolve rebuilds the model and format from them.
 */
package ui.view.product.core.components;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.components.MLabel;

public final class RangedSpinnerLabel extends JPanel implements MComponent, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Created at its declaration, so it already exists when either constructor body runs.
	 */
	private MLabel rangeLabel = new MLabel();
	private MLabel unitLabel;
	private JSpinner spinner;
	private MString unitName;
	private Number min;
	private Number max;
	private static final MString DEFAULT_PATTERN = new FixMString("{0} - {1}");
	private MString pattern;
	private NumberType type;
	/**
	 * The save fields are written only by writeObject and read only by readResolve; at other times
	 * they do not follow the spinner.
	 */
	private Number saveValue;
	private Number saveStepSize;
	private Number saveMax;
	private Number saveMin;
	private int saveMinimumFractionDigits;
	private int saveMaximumFractionDigits;
	private boolean saveEditable;

	/**
	 * Leaves JSpinner's default unbounded model and null min and max, so setSpinnerValue throws
	 * IllegalStateException until setRange is called; the type is Integer.
	 */
	public RangedSpinnerLabel() {
		rangeLabel.setFont(new ResourceMFont("Standard_SpinBox_Label"));
		rangeLabel.setVerticalAlignment(SwingConstants.TOP);
		rangeLabel.setHorizontalAlignment(SwingConstants.LEFT);

		unitLabel = new MLabel();
		unitLabel.setFont(new ResourceMFont("Standard_SpinBox_Label"));
		unitLabel.setVerticalAlignment(SwingConstants.CENTER);
		unitLabel.setHorizontalAlignment(SwingConstants.LEFT);

		spinner = new JSpinner();
		unitName = null;
		min = null;
		max = null;
		pattern = DEFAULT_PATTERN;
		type = null;

		saveValue = null;
		saveStepSize = null;
		saveMax = null;
		saveMin = null;
		saveEditable = true;
		layoutComponents();
		type = new IntegerType();
	}

	public RangedSpinnerLabel(MString unitName, NumberType type, Number value, Number min, Number max, Number stepSize) {
		rangeLabel.setFont(new ResourceMFont("Standard_SpinBox_Label"));
		rangeLabel.setVerticalAlignment(SwingConstants.TOP);
		rangeLabel.setHorizontalAlignment(SwingConstants.LEFT);

		unitLabel = new MLabel();
		unitLabel.setFont(new ResourceMFont("Standard_SpinBox_Label"));
		unitLabel.setVerticalAlignment(SwingConstants.CENTER);
		unitLabel.setHorizontalAlignment(SwingConstants.LEFT);

		spinner = new JSpinner();
		this.unitName = null;
		this.min = null;
		this.max = null;
		pattern = DEFAULT_PATTERN;
		this.type = null;
		saveValue = null;
		saveStepSize = null;
		saveMax = null;
		saveMin = null;
		saveEditable = true;
		// Both checks run before anything is laid out or stored, so bad arguments throw before the
		// panel is built.
		checkArgumentsNull(unitName, type, value, min, max, stepSize);
		checkArgumentsValue(type, value, min, max, stepSize);
		layoutComponents();
		this.type = type;
		setUnitName(unitName);
		// SpinnerNumberModel's constructor throws IllegalArgumentException when value lies outside
		// min to max, so an out-of-range start value fails here.
		spinner.setModel(new SpinnerNumberModel(value, (Comparable) min, (Comparable) max, stepSize));
		// Sets the same bounds on the model again, fills the min and max fields and builds the
		// range label text.
		setRange(min, max);
	}

	private void checkArgumentsNull(MString unitName, NumberType type, Number value, Number min, Number max,
			Number stepSize) {
		if (unitName == null) {
			throw new IllegalArgumentException("unitName can not be null.");
		}
		if (type == null) {
			throw new IllegalArgumentException("type can not be null.");
		}
		if (value == null) {
			throw new IllegalArgumentException("value can not be null.");
		}
		if (min == null) {
			throw new IllegalArgumentException("min can not be null.");
		}
		if (max == null) {
			throw new IllegalArgumentException("max can not be null.");
		}
		if (stepSize == null) {
			throw new IllegalArgumentException("stepSize can not be null.");
		}
	}

	@SuppressWarnings("unchecked")
	private void checkArgumentsValue(NumberType type, Number value, Number min, Number max, Number stepSize) {
		// isSameType throws on null, which is why the null checks must come first.
		if (!type.isSameType(value)) {
			throw new IllegalArgumentException("value is differ type from type.");
		}
		if (!type.isSameType(min)) {
			throw new IllegalArgumentException("min is differ type from type.");
		}
		if (!type.isSameType(max)) {
			throw new IllegalArgumentException("max is differ type from type.");
		}
		if (!type.isSameType(stepSize)) {
			throw new IllegalArgumentException("stepSize is differ type from type.");
		}
		if (!(min instanceof Comparable)) {
			throw new IllegalArgumentException("min is not Comparable.");
		}
		if (!(max instanceof Comparable)) {
			throw new IllegalArgumentException("max is not Comparable.");
		}
		// Equal bounds pass, giving a spinner that holds a single value.
		int compareTo = ((Comparable) min).compareTo(max);
		if (compareTo > 0) {
			throw new IllegalArgumentException("min is larger than max.");
		}
	}

	private void layoutComponents() {
		// With a null layout the positions are absolute: a 70×22 spinner at the origin, the unit
		// label 6 pixels to its right, and the range label under the spinner at y 22.
		setLayout(null);

		spinner.setSize(70, 22);
		spinner.setLocation(0, 0);

		unitLabel.setSize(50, 22);
		unitLabel.setLocation(76, 0);

		rangeLabel.setSize(70, 16);
		rangeLabel.setLocation(0, 22);

		add(spinner);
		add(rangeLabel);
		add(unitLabel);
	}

	/**
	 * Changes only the unit label; the range label is untouched.
	 */
	public void setUnitName(MString unitName) {
		if (unitName == null) {
			throw new IllegalArgumentException("unitName can not be null.");
		}
		this.unitName = unitName;
		unitLabel.setText(unitName);
	}

	public Object getUnitName() {
		return (unitName);
	}

	/**
	 * With bounds from 1 to 99 and the pattern "{0} - {1}", the label reads "1 - 99".
	 */
	public void setRangePattern(MString pattern) {
		if (pattern == null) {
			throw new IllegalArgumentException("pattern can not be null.");
		}
		this.pattern = pattern;
		SpinnerNumberModel model = getSpinnerModel();
		DecimalFormat format = getSpinnerFormat();
		// Reads the bounds from the model rather than from the fields. Before the model has
		// bounds, only the pattern is kept; setRange builds the label with it.
		if (model.getMinimum() == null || model.getMaximum() == null) {
			return;
		}
		MString[] range = { new FixMString(format.format(model.getMinimum())),
				new FixMString(format.format(model.getMaximum())) };
		rangeLabel.setText(new FormattedCompositeMString(pattern, range));
	}

	@SuppressWarnings("unchecked")
	public void setRange(Number min, Number max) {
		if (min == null) {
			throw new IllegalArgumentException("min can not be null.");
		}
		if (max == null) {
			throw new IllegalArgumentException("max can not be null.");
		}
		if (!(min instanceof Comparable)) {
			throw new IllegalArgumentException("min is not Comparable.");
		}
		if (!(max instanceof Comparable)) {
			throw new IllegalArgumentException("max is not Comparable.");
		}
		// The check uses the type field, which is an IntegerType after the default constructor, so
		// a Double range is rejected there.
		if (!type.isSameType(min)) {
			throw new IllegalArgumentException("min is differ type from Spinner Model.");
		}
		if (!type.isSameType(max)) {
			throw new IllegalArgumentException("max is differ type from Spinner Model.");
		}
		if (((Comparable) min).compareTo(max) > 0) {
			throw new IllegalArgumentException("min is larger than max.");
		}

		// The fields are set before setFormattedTextToRangeLabel runs, because that method formats
		// from them.
		this.max = max;
		this.min = min;
		SpinnerNumberModel model = getSpinnerModel();
		// The model setters do not move the current value, so the two checks below clamp it: a
		// value of 15 with a new range of 0 to 10 becomes 10.
		model.setMaximum((Comparable) max);
		model.setMinimum((Comparable) min);
		setFormattedTextToRangeLabel();
		if (((Comparable) max).compareTo(getSpinnerValue()) < 0) {
			setSpinnerValue((Number) model.getMaximum());
		}
		if (((Comparable) min).compareTo(getSpinnerValue()) > 0) {
			setSpinnerValue((Number) model.getMinimum());
		}
	}

	public Number getMaximum() {
		return (max);
	}

	public Number getMinimum() {
		return (min);
	}

	/**
	 * Returns quietly until a range exists, so changing the fraction digits before setRange
	 * affects only the format.
	 */
	private void setFormattedTextToRangeLabel() {
		if (min == null || max == null) {
			return;
		}
		DecimalFormat format = getSpinnerFormat();
		FixMString[] ranges = { new FixMString(format.format(min)), new FixMString(format.format(max)) };
		rangeLabel.setText(new FormattedCompositeMString(pattern, ranges));
	}

	private SpinnerNumberModel getSpinnerModel() {
		return ((SpinnerNumberModel) spinner.getModel());
	}

	private JSpinner.NumberEditor getSpinnerEditor() {
		return (JSpinner.NumberEditor) spinner.getEditor();
	}

	private DecimalFormat getSpinnerFormat() {
		return getSpinnerEditor().getFormat();
	}

	@SuppressWarnings("unchecked")
	public void setSpinnerValue(Number value) {
		if (value == null) {
			throw new IllegalArgumentException("value can not be null.");
		}
		if (!type.isSameType(value)) {
			throw new IllegalArgumentException("value is differ type from Spinner Model.");
		}
		if (max == null) {
			throw new IllegalStateException("range is not specified.");
		}
		if (min == null) {
			throw new IllegalStateException("range is not specified.");
		}
		if (((Comparable) max).compareTo(value) < 0) {
			throw new IllegalArgumentException("value is bigger than Maximun.");
		}
		if (((Comparable) min).compareTo(value) > 0) {
			throw new IllegalArgumentException("value is smaller than Minimun.");
		}

		// JSpinner.setValue notifies the change listeners when the value actually changes.
		spinner.setValue(value);
	}

	public Number getSpinnerValue() {
		return (Number) spinner.getValue();
	}

	/**
	 * Only the class of the step size is checked; a zero or negative step is passed to the model
	 * as given.
	 */
	public void setSpinnerStepSize(Number stepSize) {
		if (stepSize == null) {
			throw new IllegalArgumentException("val can not be null.");
		}
		if (!type.isSameType(stepSize)) {
			throw new IllegalArgumentException("stepSize is differ type from Spinner Model.");
		}
		SpinnerNumberModel model = getSpinnerModel();
		model.setStepSize(stepSize);
	}

	public Number getSpinnerStepSize() {
		return getSpinnerModel().getStepSize();
	}

	/**
	 * Affects only typing in the text field; the arrow buttons still step the value.
	 */
	public void setSpinnerEditable(boolean isEdittable) {
		JFormattedTextField editor = getSpinnerEditor().getTextField();
		editor.setEditable(isEdittable);
	}

	public boolean isSpinnerEditable() {
		return (getSpinnerEditor().getTextField().isEditable());
	}

	/**
	 * Changes the editor's DecimalFormat, which the range label also uses, and then rebuilds the
	 * label with it.
	 */
	public void setMaximumFractionDigits(int newValue) {
		DecimalFormat format = getSpinnerFormat();
		format.setMaximumFractionDigits(newValue);
		setFormattedTextToRangeLabel();
	}

	public void setMinimumFractionDigits(int newValue) {
		DecimalFormat format = getSpinnerFormat();
		format.setMinimumFractionDigits(newValue);
		setFormattedTextToRangeLabel();
	}

	public void addSpinnerChangeListener(ChangeListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("listener can not be null.");
		}
		spinner.addChangeListener(listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("listener can not be null.");
		}
		spinner.removeChangeListener(listener);
	}

	/**
	 * Snapshots the live state into the save fields first, so that defaultWriteObject writes them
	 * along with everything else.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		saveValue = (Number) spinner.getValue();
		saveMax = max;
		saveMin = min;
		saveStepSize = getSpinnerModel().getStepSize();
		saveEditable = getSpinnerEditor().getTextField().isEditable();
		saveMinimumFractionDigits = getSpinnerFormat().getMinimumFractionDigits();
		saveMaximumFractionDigits = getSpinnerFormat().getMaximumFractionDigits();
		out.defaultWriteObject();
	}

	private Object readResolve() {
		// detach the old editor from the spinner before the model is replaced
		getSpinnerEditor().dismiss(spinner);
		// saveMin serves as the start value only because it always satisfies the constructor's
		// range check; the saved value is applied at the end.
		spinner.setModel(new SpinnerNumberModel(saveMin, (Comparable) saveMin, (Comparable) saveMax, saveStepSize));
		// setModel gives the spinner a new editor, so editability and fraction digits must be
		// restored on that editor before the value is set.
		setSpinnerEditable(saveEditable);
		DecimalFormat format = getSpinnerFormat();
		format.setMinimumFractionDigits(saveMinimumFractionDigits);
		format.setMaximumFractionDigits(saveMaximumFractionDigits);
		spinner.setValue(saveValue);
		return (this);
	}

	@Override
	public void updateContents() {
		rangeLabel.updateContents();
		unitLabel.updateContents();
	}

	/*
	 * interface NumberType
	 */
	interface NumberType {
		boolean isSameType(Number num);
	};

	/*
	 * class IntegerType
	 */
	public static final class IntegerType implements NumberType, Serializable {
		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 1L;

		@Override
		public boolean isSameType(Number num) {
			if (num == null) {
				throw new IllegalArgumentException("num can not be null.");
			}
			// Only Integer passes: Integer.valueOf(5) is accepted, while 5L or a Short is
			// rejected.
			if (num instanceof Integer) {
				return (true);
			}
			return (false);
		}
	};

	/*
	 * class DoubleType
	 */
	public static final class DoubleType implements NumberType, Serializable {
		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 1L;

		@Override
		public boolean isSameType(Number num) {
			if (num == null) {
				throw new IllegalArgumentException("num can not be null.");
			}
			// Only Double passes; a Float such as 1.5f is rejected.
			if (num instanceof Double) {
				return (true);
			}
			return (false);
		}
	};
}

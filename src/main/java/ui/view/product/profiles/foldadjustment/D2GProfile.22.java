package ui.view.product.profiles.foldadjustment;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import ui.model.DFinFoldFile.CreasePosition;
import ui.model.DFinFoldFile.FoldState;
import ui.model.DFinFoldFile.FoldType;
import ui.model.DFinFoldFile.StaplePosition;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.utils.SoundUtils;

public class D2GProfile extends MDialog {
	private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();
	private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(0, 0, 20, 0.1);
	private MComboBox stapleDescriptionSet1Combo = createStapleDescriptionCombo();
	private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(0, 0, 20, 0.1);
	private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();
	private SoundableSpinner offsetASet2Spinner = createFoldOffsetSpinner(0, 0, 20, 0.1);
	private MComboBox stapleDescriptionSet2Combo = createStapleDescriptionCombo();
	private SoundableSpinner offsetBSet2Spinner = createFoldOffsetSpinner(0, 0, 20, 0.1);

	private SoundableSpinner sheetsInSet1BiMultiSpinner = createSheetsInSet1BiMultiSpinner();
	private SoundableSpinner sheetsInSet2Spinner = createSheetsInSet2Spinner();

	private MComboBox relativeCreaseDescriptionCombo = createStapleDescriptionCombo();
	private SoundableSpinner relativeCreaseDescriptionSpinner = createFoldOffsetSpinner(0, 0, 10, 0.1);

	private SoundableSpinner offsetCSpinner = createFoldOffsetSpinner(0, 0, 20, 0.1);
	private SoundableSpinner offsetDSpinner = createFoldOffsetSpinner(0, 0, 20, 0.1);
	private SoundableSpinner offsetESpinner = createFoldOffsetSpinner(0, 0, 20, 0.1);

	private FoldType dFinFoldType = FoldType.BI_FOLD_SINGLE_SHEET;
	private StaplePosition dFinBookletStaplePositionSet1 = StaplePosition.ON_FOLD;
	private StaplePosition dFinBookletStaplePositionSet2 = StaplePosition.ON_FOLD;
	private int dFinBiBookletMeasurementASet2 = 0;
	private int dFinBiBookletMeasurementBSet2 = 0;

	private FoldState getAbsoluteSet1FoldState() {
		int intAbsoluteValue =
				getFoldRelativeValue(getFoldStateSet1(), getMeasurementA(),
						ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner)),
						foldDescriptionSet1Combo.getSelectedIndex());
		return getAbsoluteFoldState(getFoldStateSet1(), foldDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue);
	}

	private FoldState getAbsoluteSet2FoldState() {
		int intAbsoluteValue =
				getFoldRelativeValue(getFoldStateSet2(), dFinBiBookletMeasurementASet2,
						ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet2Spinner)),
						foldDescriptionSet2Combo.getSelectedIndex());
		return getAbsoluteFoldState(getFoldStateSet2(), foldDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue);
	}

	private StaplePosition getAbsoluteSet1StaplePosition() {
		int intAbsoluteValue =
				getStapleRelativeValue(dFinBookletStaplePositionSet1, getMeasurementB(),
						ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner)),
						stapleDescriptionSet1Combo.getSelectedIndex());
		return getAbsoluteStaplePosition(
				dFinBookletStaplePositionSet1, stapleDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue);
	}

	private StaplePosition getAbsoluteSet2StaplePosition() {
		int intAbsoluteValue =
				getStapleRelativeValue(dFinBookletStaplePositionSet2, dFinBiBookletMeasurementBSet2,
						ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet2Spinner)),
						stapleDescriptionSet2Combo.getSelectedIndex());
		return getAbsoluteStaplePosition(
				dFinBookletStaplePositionSet2, stapleDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue);
	}

	private CreasePosition getBiAbsoluteCreasePosition() {
		int intAbsoluteValue =
				getCreaseRelativeValue(getCreasePosition(), getCreaseMeasurement(),
						ProfileUtils.doubleToIntValue(getDoubleValue(relativeCreaseDescriptionSpinner)),
						relativeCreaseDescriptionCombo.getSelectedIndex());
		return getAbsoluteCreasePosition(
				getCreasePosition(), relativeCreaseDescriptionCombo.getSelectedIndex(), intAbsoluteValue);
	}

	private class BiFoldTypeInfo {
		private FoldState foldStateSet1 = FoldState.SAME_LENGTH;
		private FoldState foldStateSet2 = FoldState.SAME_LENGTH;
		private StaplePosition staplePositionSet1 = StaplePosition.ON_FOLD;
		private StaplePosition staplePositionSet2 = StaplePosition.ON_FOLD;
		private int measurementASet1 = 0;
		private int measurementASet2 = 0;
		private int measurementBSet1 = 0;
		private int measurementBSet2 = 0;
		private int biFoldNumberOfSheet = 5;
		private int bookletNumberOfSheet = getSheetsInSetBooklet();

		private BiFoldTypeInfo() {
			setMeasurementASet1();
			setMeasurementASet2();
			setMeasurementBSet1();
			setMeasurementBSet2();
			biFoldNumberOfSheet = ProfileUtils.getIntValue(sheetsInSet1BiMultiSpinner);
			bookletNumberOfSheet = ProfileUtils.getIntValue(sheetsInSet2Spinner);
		}

		private FoldState getBiFoldStateSet1() {
			return foldStateSet1;
		}

		private FoldState getBiFoldStateSet2() {
			return foldStateSet2;
		}

		private StaplePosition getStaplePositionSet1() {
			return staplePositionSet1;
		}

		private StaplePosition getStaplePositionSet2() {
			return staplePositionSet2;
		}

		private int getMeasurementASet1() {
			return measurementASet1;
		}

		private int getMeasurementASet2() {
			return measurementASet2;
		}

		private int getMeasurementBSet1() {
			return measurementBSet1;
		}

		private int getMeasurementBSet2() {
			return measurementBSet2;
		}

		private int getBiFoldNumberOfSheet() {
			return biFoldNumberOfSheet;
		}

		private int getBookletNumberOfSheet() {
			return bookletNumberOfSheet;
		}

		private void setMeasurementASet1() {
			int intAbsoluteValue =
					getFoldRelativeValue(getFoldStateSet1(), getMeasurementA(),
							ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner)),
							foldDescriptionSet1Combo.getSelectedIndex());
			foldStateSet1 =
					getAbsoluteFoldState(getFoldStateSet1(), foldDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue);
			if (intAbsoluteValue < 0) {
				intAbsoluteValue = intAbsoluteValue * -1;
			}
			measurementASet1 = intAbsoluteValue;
		}

		private void setMeasurementASet2() {
			int intAbsoluteValue =
					getFoldRelativeValue(getFoldStateSet2(), dFinBiBookletMeasurementASet2,
							ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet2Spinner)),
							foldDescriptionSet2Combo.getSelectedIndex());
			foldStateSet2 = getAbsoluteFoldState(
					getFoldStateSet2(), foldDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue);
			if (intAbsoluteValue < 0) {
				intAbsoluteValue = intAbsoluteValue * -1;
			}
			measurementASet2 = intAbsoluteValue;
		}

		private void setMeasurementBSet1() {
			int intAbsoluteValue =
					getStapleRelativeValue(dFinBookletStaplePositionSet1, getMeasurementB(),
							ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner)),
							stapleDescriptionSet1Combo.getSelectedIndex());
			staplePositionSet1 = getAbsoluteStaplePosition(
					dFinBookletStaplePositionSet1, stapleDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue);
			if (intAbsoluteValue < 0) {
				intAbsoluteValue = intAbsoluteValue * -1;
			}
			measurementBSet1 = intAbsoluteValue;
		}

		private void setMeasurementBSet2() {
			int intAbsoluteValue =
					getStapleRelativeValue(dFinBookletStaplePositionSet2, dFinBiBookletMeasurementBSet2,
							ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet2Spinner)),
							stapleDescriptionSet2Combo.getSelectedIndex());
			staplePositionSet2 = getAbsoluteStaplePosition(
					dFinBookletStaplePositionSet2, stapleDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue);
			if (intAbsoluteValue < 0) {
				intAbsoluteValue = intAbsoluteValue * -1;
			}
			measurementBSet2 = intAbsoluteValue;
		}
	}

	private class FolderCreaseTypeInfo {
		private int measurementA = 0;
		private int measurementB = 0;
		private int measurementC = 0;
		private int measurementD = 0;
		private int measurementE = 0;

		private FolderCreaseTypeInfo() {
			if (FoldType.ENV_C_FOLD == dFinFoldType || FoldType.ENV_Z_FOLD == dFinFoldType
					|| FoldType.CREASE_BI_FOLD_SINGLE_SHEET == dFinFoldType
					|| FoldType.CREASE_ENV_C_FOLD == dFinFoldType || FoldType.CREASE_ENV_Z_FOLD == dFinFoldType
					|| FoldType.CREASE_DOUBLE_GATE_FOLD == dFinFoldType
					|| FoldType.CREASE_PARALLEL_FOLD == dFinFoldType
					|| FoldType.CREASE_ACCORDION_FOLD_3 == dFinFoldType
					|| FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType
					|| FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
				setAllMeasurement();
			} else if (FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
				setZFoldHalfMeasurement();
			} else if (FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
				setCreaseZFoldHalfMeasurement();
			}
		}

		private int getFolderCreaseTypeMeasurementA() {
			return measurementA;
		}

		private int getFolderCreaseTypeMeasurementB() {
			return measurementB;
		}

		private int getFolderCreaseTypeMeasurementC() {
			return measurementC;
		}

		private int getFolderCreaseTypeMeasurementD() {
			return measurementD;
		}

		private int getFolderCreaseTypeMeasurementE() {
			return measurementE;
		}

		private void setAllMeasurement() {
			int intAbsoluteValue = getMeasurementA() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner));
			measurementA = intAbsoluteValue;
			intAbsoluteValue = getMeasurementB() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner));
			measurementB = intAbsoluteValue;
			intAbsoluteValue = getMeasurementC() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetCSpinner));
			measurementC = intAbsoluteValue;
			intAbsoluteValue = getMeasurementD() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetDSpinner));
			measurementD = intAbsoluteValue;
			intAbsoluteValue = getMeasurementE() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetESpinner));
			measurementE = intAbsoluteValue;
		}

		private void setZFoldHalfMeasurement() {
			measurementA = ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner));
			int intAbsoluteValue = getMeasurementB() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner));
			measurementB = intAbsoluteValue;
		}

		private void setCreaseZFoldHalfMeasurement() {
			int intAbsoluteValue = getMeasurementA() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner));
			measurementA = intAbsoluteValue;
			measurementB = ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner));
		}
	}

	private interface RowData {
		String getFileName();
		MString getText();
	}

	private class MinusDecimalEnableDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;
		private char[] VALID_CHARS = { '-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.' };
		private int limit;
		private JTextField textField;
		
		private MinusDecimalEnableDocument(int limit, JTextField textField) {
			super();
			this.limit = limit;
			this.textField = textField;
		}

		private char[] getValidCharArray() {
			return VALID_CHARS;
		}

		@Override
		public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
			if ('-' == str.charAt(0)) {
				if (0 == offset) {
				} else {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}
			if ('.' == str.charAt(0)) {
				if (-1 != textField.getText().indexOf('.')) {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
				// A decimal point may not come first, nor directly after a leading minus sign
				int ngOffset = -1 != textField.getText().indexOf('-') ? 1 : 0;
				if (offset == ngOffset) 
				{
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}
			if ((textField.getText().length() + str.length()) > limit) {
				SoundUtils.getInstance().soundConflictTone();
				return;
			}
			if (0 < getValidCharArray().length) {
				if (!isValidString(str)) {
					SoundUtils.getInstance().soundConflictTone();
					return;
				}
			}
			super.insertString(offset, str, a);
		}

		private boolean isValidString(String str) {
			for (int i = 0; i < str.length(); i++) {
				for (int j = 0; j < getValidCharArray().length; j++) {
					if (str.charAt(i) == getValidCharArray()[j]) {
						break;
					} else if (j == (getValidCharArray().length - 1)) {
						return false;
					}
				}
			}
			return true;
		}
	}
}

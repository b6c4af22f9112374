package ui.view.product.profiles.foldadjustment;

import ui.model.DFinFoldFile;
import ui.model.Stock;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerEditor;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;

public class D2GProfile extends MDialog {

	private MComboBox coatingCombo = createCoatingCombo();

	private MLabel creaseDescriptionText = createPositionText();

	private MLabel creaseDescriptionAbsoluteLabel = createFoldOffsetBLabel();
	private MLabel creaseDescriptionAbsoluteText = createAbsoluteText();
	private MLabel creaseDescriptionAbsoluteRangeLabel = createFoldOffsetRangeLabel();

	private MComboBox relativeCreaseDescriptionCombo = createStapleDescriptionCombo();
	private SoundableSpinner relativeCreaseDescriptionSpinner = createFoldOffsetSpinner(0, 0, 10, 0.1);
	private MLabel relativeCreaseDescriptionRangeLabel = createFoldOffsetRangeLabel();

	private MLabel trimCreaseLabel = createLabel("D2GProfileDialog_TCBMBiFoldTitleLabel");
	private SoundableSpinner trimCreasePaperLoop1 = createSoundableSpinner(0, 0, 100, 1, 3);
	private SoundableSpinner trimCreasePaperLoop2 = createSoundableSpinner(0, 0, 200, 1, 3);

	private SoundableSpinner creaseTrimCreasePaperLoop1 = createSoundableSpinner(0, 0, 100, 1, 3);
	private SoundableSpinner creaseTrimCreasePaperLoop2 = createSoundableSpinner(0, 0, 200, 1, 3);
	private SoundableSpinner creasePressure = createSoundableSpinner(1, 1, 5, 1, 1);
	private SoundableSpinner creaseCreasePressure = createSoundableSpinner(1, 1, 5, 1, 1);

	/**
	 * 薄紙・普通紙・厚紙判定用の坪量値
	 */
	private int dfinPaperWeight = 90;

	/**
	 * 折りタイプ
	 */
	private DFinFoldFile.FoldType dFinFoldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;

	/**
	 * 折り位置（二つ折り1枚時）
	 */
	private DFinFoldFile.CreasePosition dFinBiFoldSingleCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;

	/**
	 * 折り位置（二つ折り複数枚時）
	 */
	private DFinFoldFile.CreasePosition dFinBiFoldMultiCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;

	/**
	 * 折り位置（中綴じ時）
	 */
	private DFinFoldFile.CreasePosition dFinBookletStapleCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;

	/**
	 * 折りアジャストメント（二つ折り1枚時）A
	 */
	private int dFinBiFoldSingleMeasurementA = 0;

	/**
	 * 折りアジャストメント（二つ折り1枚時）B
	 */
	private int dFinBiFoldSingleMeasurementB = 0;

	/**
	 * 折りアジャストメント（二つ折り複数枚時）1セット目A
	 */
	private int dFinBiFoldMultiMeasurementASet1 = 0;

	/**
	 * 折りアジャストメント（二つ折り複数枚時）B
	 */
	private int dFinBiFoldMultiMeasurementB = 0;

	/**
	 * 折りアジャストメント（中綴じ時）1セット目A
	 */
	private int dFinBiBookletMeasurementASet1 = 0;

	/**
	 * 折りアジャストメント（中綴じ時）1セット目B
	 */
	private int dFinBiBookletMeasurementBSet1 = 0;

	/**
	 * 折りアジャストメント（中綴じ時）C
	 */
	private int dFinBiBookletMeasurementC = 0;

	/**
	 * 折りアジャストメント（C折り時）A
	 */
	private int dFinCFoldMeasurementA = 0;

	/**
	 * 折りアジャストメント（C折り時）B
	 */
	private int dFinCFoldMeasurementB = 0;

	/**
	 * 折りアジャストメント（Z折り時）A
	 */
	private int dFinZFoldMeasurementA = 0;

	/**
	 * 折りアジャストメント（Z折り時）B
	 */
	private int dFinZFoldMeasurementB = 0;

	/**
	 * 折りアジャストメント（Z折り半分時）A
	 */
	private int dFinZFoldHalfMeasurementA = 0;

	/**
	 * 折りアジャストメント（Z折り半分時）B
	 */
	private int dFinZFoldHalfMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（二つ折り1枚時）A
	 */
	private int dFinCreaseBiFoldSingleMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（C折り時）A
	 */
	private int dFinCreaseCFoldMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（C折り時）B
	 */
	private int dFinCreaseCFoldMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（Z折り時）A
	 */
	private int dFinCreaseZFoldMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（Z折り時）B
	 */
	private int dFinCreaseZFoldMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（Z折り半分時）A
	 */
	private int dFinCreaseZFoldHalfMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（Z折り半分時）B
	 */
	private int dFinCreaseZFoldHalfMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（ダブルゲート折り時）A
	 */
	private int dFinCreaseDoubleGateMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（ダブルゲート折り時）B
	 */
	private int dFinCreaseDoubleGateMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（ダブルゲート折り時）C
	 */
	private int dFinCreaseDoubleGateMeasurementC = 0;

	/**
	 * クリーシ・アジャストメント（平行折り時）A
	 */
	private int dFinCreaseParallelMeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（平行折り時）B
	 */
	private int dFinCreaseParallelMeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（平行折り時）C
	 */
	private int dFinCreaseParallelMeasurementC = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(3つ折り)時）A
	 */
	private int dFinCreaseAccordion3MeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(3つ折り)時）B
	 */
	private int dFinCreaseAccordion3MeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(3つ折り)時）C
	 */
	private int dFinCreaseAccordion3MeasurementC = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(4つ折り)時）A
	 */
	private int dFinCreaseAccordion4MeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(4つ折り)時）B
	 */
	private int dFinCreaseAccordion4MeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(4つ折り)時）C
	 */
	private int dFinCreaseAccordion4MeasurementC = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(4つ折り)時）D
	 */
	private int dFinCreaseAccordion4MeasurementD = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(5つ折り)時）A
	 */
	private int dFinCreaseAccordion5MeasurementA = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(5つ折り)時）B
	 */
	private int dFinCreaseAccordion5MeasurementB = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(5つ折り)時）C
	 */
	private int dFinCreaseAccordion5MeasurementC = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(5つ折り)時）D
	 */
	private int dFinCreaseAccordion5MeasurementD = 0;

	/**
	 * クリーシ・アジャストメント（手風琴折り(5つ折り)時）E
	 */
	private int dFinCreaseAccordion5MeasurementE = 0;

	/**
	 * トリムクリーシ時紙ループ量1
	 */
	private int dFinTrimCreasePaperLoopAmount1 = 0;

	/**
	 * トリムクリーシ時紙ループ量2
	 */
	private int dFinTrimCreasePaperLoopAmount2 = 0;

	/**
	 * トリムクリーシ時クリーシ押さえ圧力
	 */
	private int dFinCreasePressure = 0;

	/**
	 * 現在選択中の紙質タイプ
	 */
	private String paperWeightType = "52_105";

	private void setMeasurementA(int intValue) {
		if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			dFinBiFoldSingleMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType))
			dFinBiFoldMultiMeasurementASet1 = intValue;
		else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			dFinBiBookletMeasurementASet1 = intValue;
		else if (DFinFoldFile.FoldType.ENV_C_FOLD.equals(dFinFoldType))
			dFinCFoldMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.ENV_Z_FOLD.equals(dFinFoldType))
			dFinZFoldMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET.equals(dFinFoldType))
			dFinZFoldHalfMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			dFinCreaseBiFoldSingleMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD.equals(dFinFoldType))
			dFinCreaseCFoldMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD.equals(dFinFoldType))
			dFinCreaseZFoldMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET.equals(dFinFoldType))
			dFinCreaseZFoldHalfMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD.equals(dFinFoldType))
			dFinCreaseDoubleGateMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD.equals(dFinFoldType))
			dFinCreaseParallelMeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3.equals(dFinFoldType))
			dFinCreaseAccordion3MeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4.equals(dFinFoldType))
			dFinCreaseAccordion4MeasurementA = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5.equals(dFinFoldType))
			dFinCreaseAccordion5MeasurementA = intValue;
	}

	private void setMeasurementB(int intValue) {
		if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			dFinBiBookletMeasurementBSet1 = intValue;
		else if (DFinFoldFile.FoldType.ENV_C_FOLD.equals(dFinFoldType))
			dFinCFoldMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.ENV_Z_FOLD.equals(dFinFoldType))
			dFinZFoldMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET.equals(dFinFoldType))
			dFinZFoldHalfMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD.equals(dFinFoldType))
			dFinCreaseCFoldMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD.equals(dFinFoldType))
			dFinCreaseZFoldMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET.equals(dFinFoldType))
			dFinCreaseZFoldHalfMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD.equals(dFinFoldType))
			dFinCreaseDoubleGateMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD.equals(dFinFoldType))
			dFinCreaseParallelMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3.equals(dFinFoldType))
			dFinCreaseAccordion3MeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4.equals(dFinFoldType))
			dFinCreaseAccordion4MeasurementB = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5.equals(dFinFoldType))
			dFinCreaseAccordion5MeasurementB = intValue;
	}

	private void setMeasurementC(int intValue) {
		if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD.equals(dFinFoldType))
			dFinCreaseDoubleGateMeasurementC = intValue;
		else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD.equals(dFinFoldType))
			dFinCreaseParallelMeasurementC = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3.equals(dFinFoldType))
			dFinCreaseAccordion3MeasurementC = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4.equals(dFinFoldType))
			dFinCreaseAccordion4MeasurementC = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5.equals(dFinFoldType))
			dFinCreaseAccordion5MeasurementC = intValue;
	}

	private void setMeasurementD(int intValue) {
		if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4.equals(dFinFoldType))
			dFinCreaseAccordion4MeasurementD = intValue;
		else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5.equals(dFinFoldType))
			dFinCreaseAccordion5MeasurementD = intValue;
	}

	private void setMeasurementE(int intValue) {
		if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5.equals(dFinFoldType))
			dFinCreaseAccordion5MeasurementE = intValue;
	}

	private void initializeCreaseData(boolean isPaperWeightExtends) {

		if (isPaperWeightExtends) {
			resetTrimmerCreaseCondition();
			initializeTrimmerCreaseObject();
		}
		initializeCreaseObject();

		setPaperWeightType();
	}

	private void setPaperWeightType() {
		if (ProfileUtils.getPaperWeightRange("221_350").includes(dfinPaperWeight))
			paperWeightType = "221_350";
		else if (ProfileUtils.getPaperWeightRange("106_220").includes(dfinPaperWeight))
			paperWeightType = "106_220";
		else if (ProfileUtils.getPaperWeightRange("52_105").includes(dfinPaperWeight))
			paperWeightType = "52_105";
	}

	private void initializeTrimmerCreaseObject() {
		if (!ProfileUtils.isD2GTrimmerEnable())
			return;
		setTrimerCreaseObject();
	}

	private void initializeCreaseObject() {

		if (!ProfileUtils.isD2GTCBMEnable())
			return;
		resetCreaseObject();

	}

	private void setTrimerCreaseObject() {

		trimCreaseLabel.setText(new ResourceMString("D2GProfileDialog_TCBMTitleString"));
		if (ProfileUtils.isD2GTBMEnable())
			trimCreaseLabel.setText(new ResourceMString("D2GProfileDialog_TBMTitleString"));

		trimCreasePaperLoop1.setValue(
				getCurrentValue(dFinTrimCreasePaperLoopAmount1, 0, 100));
		creaseTrimCreasePaperLoop1.setValue(
				getCurrentValue(dFinTrimCreasePaperLoopAmount1, 0, 100));
		trimCreasePaperLoop2.setValue(
				getCurrentValue(dFinTrimCreasePaperLoopAmount2, 0, 200));
		creaseTrimCreasePaperLoop2.setValue(
				getCurrentValue(dFinTrimCreasePaperLoopAmount2, 0, 200));
		creasePressure.setValue(
				getCurrentValue(dFinCreasePressure, 1, 5));
		creaseCreasePressure.setValue(
				getCurrentValue(dFinCreasePressure, 1, 5));
	}

	private void resetCreaseObject() {

		if (!ProfileUtils.isBiFold(dFinFoldType))
			return;

		creaseDescriptionText.setText(getCreasePositionString(getCreasePosition()));
		creaseDescriptionAbsoluteLabel.setText(getCreaseDescriptionAbsoluteLabel(dFinFoldType));
		creaseDescriptionAbsoluteText
		.setText(new FixMString(ProfileUtils.getMeasurementValue(getCreaseMeasurement())));
		creaseDescriptionAbsoluteRangeLabel
		.setText(getAbsoluteRangeText(getCreaseDescriptionAbsoluteValueType(dFinFoldType)));

		relativeCreaseDescriptionCombo.setSelectedIndex(0);

		initializeSpinner(relativeCreaseDescriptionSpinner, 0,
				getCreaseDescriptionAbsoluteValueType(dFinFoldType));
		relativeCreaseDescriptionRangeLabel
		.setText(getRelativeRangeText(getCreaseDescriptionAbsoluteValueType(dFinFoldType)));
	}

	private DFinFoldFile.CreasePosition getCreasePosition() {
		if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			return dFinBiFoldSingleCreasePosition;
		else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType))
			return dFinBiFoldMultiCreasePosition;
		else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			return dFinBookletStapleCreasePosition;
		else
			return DFinFoldFile.CreasePosition.ON_FOLD; // デフォルト折位置を返す。
	}

	private int getCreaseMeasurement() {
		if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			return dFinBiFoldSingleMeasurementB;
		else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType))
			return dFinBiFoldMultiMeasurementB;
		else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			return dFinBiBookletMeasurementC;
		else
			return 0; // 二つ折り以外は0を返す。
	}

	private void setCreasePosition(DFinFoldFile.CreasePosition creasePosition) {
		if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			dFinBiFoldSingleCreasePosition = creasePosition;
		else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType))
			dFinBiFoldMultiCreasePosition = creasePosition;
		else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			dFinBookletStapleCreasePosition = creasePosition;
	}

	private void setCreaseMeasurement(int intValue) {
		if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET.equals(dFinFoldType))
			dFinBiFoldSingleMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType))
			dFinBiFoldMultiMeasurementB = intValue;
		else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType))
			dFinBiBookletMeasurementC = intValue;

	}

	private void initializeSpinner(SoundableSpinner spinner, double value, ValueType valueType) {
		((SoundableSpinnerModel)spinner.getModel()).setMinimum(ProfileUtils.toMeasurementValue(getRelativeMinValue(valueType)));
		((SoundableSpinnerModel)spinner.getModel()).setMaximum(ProfileUtils.toMeasurementValue(getRelativeMaxValue(valueType)));
		((SoundableSpinnerEditor)spinner.getEditor()).setLimit(getLimit(valueType));
		spinner.setValue(value);
		((SoundableSpinnerEditor)spinner.getEditor()).setSoundEnable(true);
	}

	private void initializeSpinner(SoundableSpinner spinner, double value, double minValue, double maxValue) {
		((SoundableSpinnerModel)spinner.getModel()).setMinimum(new Double(minValue));
		((SoundableSpinnerModel)spinner.getModel()).setMaximum(new Double(maxValue));
		((SoundableSpinnerEditor)spinner.getEditor()).setLimit(getLimit(maxValue));
		spinner.setValue(value);
		((SoundableSpinnerEditor)spinner.getEditor()).setSoundEnable(true);
	}

	private void initializeCoatingCombo() {
		if (ProfileUtils.isBiFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
			coatingCombo.setEnabled(true);
			coatingCombo.setSelectedIndex(getIndexByCoatingType(dfinCoatingType));
		}else {
			coatingCombo.setEnabled(false);
			coatingCombo.setSelectedIndex(getIndexByCoatingType(Stock.CoatingType.UNCOATED));
		}
	}

	private void initializeSheetsInSet() {

		if (ProfileUtils.isMultiSheets(dFinFoldType)) {
			double minValue = 0;
			double maxValue = 0;
			int currentValue = 0;
			if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET.equals(dFinFoldType)) {
				minValue = 2;
				maxValue = 5;
				currentValue = dFinBiFoldNumberOfSheet;
				((SoundableSpinnerModel)sheetsInSet1BiMultiSpinner.getModel()).setMinimum(minValue);
				((SoundableSpinnerModel)sheetsInSet1BiMultiSpinner.getModel()).setMaximum(maxValue);
				sheetsInSet1BiMultiSpinner.setValue(getCurrentValue(currentValue, minValue, maxValue));
				sheetsInSet1BiMultiRange.setText(
						getRangeLabelText("D2GProfileDialog_sheetsInSetBiMultiSet1RangeLabel", minValue, maxValue));

			} else if (DFinFoldFile.FoldType.BOOKLET.equals(dFinFoldType)) {
				minValue = 3;
				maxValue = getSheetsInSetBooklet();
				if (dFinBookletNumberOfSheet >= maxValue) {
					dFinBookletNumberOfSheet = (int)maxValue;
				}
				currentValue = dFinBookletNumberOfSheet;
				((SoundableSpinnerModel)sheetsInSet2Spinner.getModel()).setMinimum(new Double(minValue));
				((SoundableSpinnerModel)sheetsInSet2Spinner.getModel()).setMaximum(new Double(maxValue));
				sheetsInSet2Spinner.setValue(getCurrentValue(currentValue, minValue, maxValue));
				sheetsInSet2Range.setText(
						getRangeLabelText("D2GProfileDialog_sheetsInSetBookletSet2RangeLabel", minValue, maxValue));


			}

		}
	}

	private void initializePaperWeightRange() {
		if (ProfileUtils.isD2GBookletFoldAdjustmentEnable() || ProfileUtils.isD2GFolderFoldAdjustmentEnable()
				|| !ProfileUtils.isD2GTCBMEnable())
			paperWeightType = "52_105";
		else
			paperWeightType = "106_220";
	}

}

package ui.view.product.profiles.foldadjustment;

import ui.model.DFinFoldFile;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;

/**
 * UI表示用フォールドクラス
 */
public class D2GProfile extends MDialog {
    private MLabel foldDescriptionSet1AbsoluteText = createPositionText();
    private MLabel offsetASet1AbsoluteText = createAbsoluteText();
    private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();
    private SoundableSpinner offsetASet1Spinner =
            createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetASet1Range = createFoldOffsetRangeLabel();

    private MLabel stapleDescriptionSet1AbsoluteText = createPositionText();
    private MLabel offsetBSet1AbsoluteText = createAbsoluteText();
    private MLabel offsetBSet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private MComboBox stapleDescriptionSet1Combo = createStapleDescriptionCombo();
    private SoundableSpinner offsetBSet1Spinner =
            createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetBSet1Range = createFoldOffsetRangeLabel();

    private MLabel foldDescriptionSet2AbsoluteText = createPositionText();
    private MLabel offsetASet2AbsoluteText = createAbsoluteText();
    private MLabel offsetASet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();
    private SoundableSpinner offsetASet2Spinner =
            createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);

    private MLabel stapleDescriptionSet2AbsoluteText = createPositionText();
    private MLabel offsetBSet2AbsoluteText = createAbsoluteText();
    private MLabel offsetBSet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private MComboBox stapleDescriptionSet2Combo = createStapleDescriptionCombo();
    private SoundableSpinner offsetBSet2Spinner =
            createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetBSet2Range = createFoldOffsetRangeLabel();

    private MLabel offsetCAbsoluteText = createAbsoluteText();
    private MLabel offsetCAbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private SoundableSpinner offsetCSpinner =
            createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetCRange = createFoldOffsetRangeLabel();

    private MLabel offsetDAbsoluteText = createAbsoluteText();
    private MLabel offsetDAbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private SoundableSpinner offsetDSpinner =
            createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetDRange = createFoldOffsetRangeLabel();

    private MLabel offsetEAbsoluteText = createAbsoluteText();
    private MLabel offsetEAbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private SoundableSpinner offsetESpinner =
            createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetERange = createFoldOffsetRangeLabel();

    private DFinFoldFile.FoldType dFinFoldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;
    private DFinFoldFile.FoldState dFinBiFoldSingleState = DFinFoldFile.FoldState.SAME_LENGTH;
    private DFinFoldFile.FoldState dFinBiFoldMultiStateSet1 = DFinFoldFile.FoldState.SAME_LENGTH;
    private DFinFoldFile.FoldState dFinBookletStateSet1 = DFinFoldFile.FoldState.SAME_LENGTH;
    private DFinFoldFile.FoldState dFinBookletStateSet2 = DFinFoldFile.FoldState.SAME_LENGTH;
    private DFinFoldFile.StaplePosition dFinBookletStaplePositionSet1 = DFinFoldFile.StaplePosition.ON_FOLD;
    private DFinFoldFile.StaplePosition dFinBookletStaplePositionSet2 = DFinFoldFile.StaplePosition.ON_FOLD;

    private int dFinBiFoldSingleMeasurementA = 0;

    private int dFinBiFoldMultiMeasurementASet1 = 0;

    private int dFinBiBookletMeasurementASet1 = 0;
    private int dFinBiBookletMeasurementASet2 = 0;

    private int dFinBiBookletMeasurementBSet1 = 0;
    private int dFinBiBookletMeasurementBSet2 = 0;

    private static final class ValueType {
        /** オフセット項目Ａ */
        private static ValueType TYPE_A = new ValueType();
        /** オフセット項目Ｂ */
        private static ValueType TYPE_B = new ValueType();
        /** オフセット項目Ｃ */
        private static ValueType TYPE_C = new ValueType();
        /** オフセット項目Ｄ */
        private static ValueType TYPE_D = new ValueType();
        /** オフセット項目Ｅ */
        private static ValueType TYPE_E = new ValueType();
    }

    /**
     * フォールド値に基づいて、画面にフォールド値の絶対値と相対値を表示させる<br>
     * <br>
     */
    private void initializeFoldObject() {
        offsetASet1Spinner.setEnabled(true);
        offsetBSet1Spinner.setEnabled(true);
        offsetASet2Spinner.setEnabled(true);
        offsetBSet2Spinner.setEnabled(true);

        if (ProfileUtils.isBiFold(dFinFoldType)) {
            if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
                stapleDescriptionSet1AbsoluteText.setText(getStapleDescriptionString(dFinBookletStaplePositionSet1));
                offsetBSet1AbsoluteText.setText
                        (new FixMString(ProfileUtils.getMeasurementValue(dFinBiBookletMeasurementBSet1)));
                stapleDescriptionSet1Combo.setSelectedIndex(0);
                initializeSpinner(offsetBSet1Spinner, 0.0, ValueType.TYPE_B);
                offsetBSet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
                offsetBSet1Range.setText(getRelativeRangeText(ValueType.TYPE_B));
            }
            foldDescriptionSet1AbsoluteText.setText(getFoldDescriptionString(getFoldStateSet1()));
            offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementA())));
            foldDescriptionSet1Combo.setSelectedIndex(0);
            initializeSpinner(offsetASet1Spinner, 0.0, ValueType.TYPE_A);
            offsetASet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
            offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A));
            if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
                foldDescriptionSet2AbsoluteText.setText(getFoldDescriptionString(getFoldStateSet2()));
                offsetASet2AbsoluteText.setText
                        (new FixMString(ProfileUtils.getMeasurementValue(dFinBiBookletMeasurementASet2)));
                foldDescriptionSet2Combo.setSelectedIndex(0);
                initializeSpinner(offsetASet2Spinner, 0.0, ValueType.TYPE_A);
                offsetASet2AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
                offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A));

                stapleDescriptionSet2AbsoluteText.setText(getStapleDescriptionString(dFinBookletStaplePositionSet2));
                offsetBSet2AbsoluteText.setText
                        (new FixMString(ProfileUtils.getMeasurementValue(dFinBiBookletMeasurementBSet2)));
                stapleDescriptionSet2Combo.setSelectedIndex(0);
                initializeSpinner(offsetBSet2Spinner, 0.0, ValueType.TYPE_B);
                offsetBSet2AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
                offsetBSet2Range.setText(getRelativeRangeText(ValueType.TYPE_B));
            }
        } else if (ProfileUtils.isCreaseFold(dFinFoldType)) {
            if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
                offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementA())));
                initializeSpinner(offsetASet1Spinner, 0.0, ValueType.TYPE_A);
                offsetASet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
                offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A));

                initializeSpinner(offsetBSet1Spinner, ProfileUtils.getMeasurementValue
                                (getCreaseZFoldHalfOffsetDefault()),
                        getAbsoluteMinValue(ValueType.TYPE_B), getAbsoluteMaxValue(ValueType.TYPE_B));
                offsetBSet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
            } else {
                offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementA())));
                offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementB())));
                offsetCAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementC())));
                offsetDAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementD())));
                offsetEAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementE())));
                initializeSpinner(offsetASet1Spinner, 0.0, ValueType.TYPE_A);
                initializeSpinner(offsetBSet1Spinner, 0.0, ValueType.TYPE_B);
                initializeSpinner(offsetCSpinner, 0.0, ValueType.TYPE_C);
                initializeSpinner(offsetDSpinner, 0.0, ValueType.TYPE_D);
                initializeSpinner(offsetESpinner, 0.0, ValueType.TYPE_E);
                offsetASet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
                offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A));
                offsetBSet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
                offsetBSet1Range.setText(getRelativeRangeText(ValueType.TYPE_B));
                offsetCAbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_C));
                offsetCRange.setText(getRelativeRangeText(ValueType.TYPE_C));
                offsetDAbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_D));
                offsetDRange.setText(getRelativeRangeText(ValueType.TYPE_D));
                offsetEAbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_E));
                offsetERange.setText(getRelativeRangeText(ValueType.TYPE_E));
            }
        } else if (ProfileUtils.isFolderFold(dFinFoldType)) {
            if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
                offsetASet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
                initializeSpinner(offsetASet1Spinner, ProfileUtils.getMeasurementValue
                                (getZFoldHalfOffsetDefault()),
                        getAbsoluteMinValue(ValueType.TYPE_A), getAbsoluteMaxValue(ValueType.TYPE_A));

                offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementB())));
                initializeSpinner(offsetBSet1Spinner, 0.0, ValueType.TYPE_B);
                offsetBSet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
                offsetBSet1Range.setText(getRelativeRangeText(ValueType.TYPE_B));
            } else {
                offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementA())));
                offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementB())));
                initializeSpinner(offsetASet1Spinner, 0.0, ValueType.TYPE_A);
                offsetASet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_A));
                offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A));
                initializeSpinner(offsetBSet1Spinner, 0.0, ValueType.TYPE_B);
                offsetBSet1AbsoluteRangeLabel.setText(getAbsoluteRangeText(ValueType.TYPE_B));
                offsetBSet1Range.setText(getRelativeRangeText(ValueType.TYPE_B));
            }
        } else {
            throw new ViewRuntimeException("invalid FoldType:" + dFinFoldType);
        }
    }

    private DFinFoldFile.FoldState getFoldStateSet1() {
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            return dFinBiFoldSingleState;
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            return dFinBiFoldMultiStateSet1;
        } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return dFinBookletStateSet1;
        } else {
            return DFinFoldFile.FoldState.SAME_LENGTH;
        }
    }

    private DFinFoldFile.FoldState getFoldStateSet2() {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return dFinBookletStateSet2;
        } else {
            return DFinFoldFile.FoldState.SAME_LENGTH;
        }
    }

    /**
     * @param foldState 折り位置状態
     */
    private void setFoldStateSet1(DFinFoldFile.FoldState foldState) {
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            dFinBiFoldSingleState = foldState;
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            dFinBiFoldMultiStateSet1 = foldState;
        } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            dFinBookletStateSet1 = foldState;
        }
    }

    /**
     * @param foldState 折り位置状態
     */
    private void setFoldStateSet2(DFinFoldFile.FoldState foldState) {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            dFinBookletStateSet2 = foldState;
        }
    }

    /**
     * @return 測定項目Ａ
     */
    private int getMeasurementA() {
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            return dFinBiFoldSingleMeasurementA;
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            return dFinBiFoldMultiMeasurementASet1;
        } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return dFinBiBookletMeasurementASet1;
        } else if (DFinFoldFile.FoldType.ENV_C_FOLD == dFinFoldType) {
            return dFinCFoldMeasurementA;
        } else if (DFinFoldFile.FoldType.ENV_Z_FOLD == dFinFoldType) {
            return dFinZFoldMeasurementA;
        } else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            return dFinZFoldHalfMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            return dFinCreaseBiFoldSingleMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == dFinFoldType) {
            return dFinCreaseCFoldMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == dFinFoldType) {
            return dFinCreaseZFoldMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
            return dFinCreaseZFoldHalfMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == dFinFoldType) {
            return dFinCreaseDoubleGateMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == dFinFoldType) {
            return dFinCreaseParallelMeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == dFinFoldType) {
            return dFinCreaseAccordion3MeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType) {
            return dFinCreaseAccordion4MeasurementA;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            return dFinCreaseAccordion5MeasurementA;
        } else {
            return 0;
        }
    }

    /**
     * @return 測定項目Ｂ
     */
    private int getMeasurementB() {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            return dFinBiBookletMeasurementBSet1;
        } else if (DFinFoldFile.FoldType.ENV_C_FOLD == dFinFoldType) {
            return dFinCFoldMeasurementB;
        } else if (DFinFoldFile.FoldType.ENV_Z_FOLD == dFinFoldType) {
            return dFinZFoldMeasurementB;
        } else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            return dFinZFoldHalfMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == dFinFoldType) {
            return dFinCreaseCFoldMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == dFinFoldType) {
            return dFinCreaseZFoldMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
            return dFinCreaseZFoldHalfMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == dFinFoldType) {
            return dFinCreaseDoubleGateMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == dFinFoldType) {
            return dFinCreaseParallelMeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == dFinFoldType) {
            return dFinCreaseAccordion3MeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType) {
            return dFinCreaseAccordion4MeasurementB;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            return dFinCreaseAccordion5MeasurementB;
        } else {
            return 0;
        }
    }

    /**
     * @return 測定項目Ｃ
     */
    private int getMeasurementC() {
        if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == dFinFoldType) {
            return dFinCreaseDoubleGateMeasurementC;
        } else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == dFinFoldType) {
            return dFinCreaseParallelMeasurementC;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == dFinFoldType) {
            return dFinCreaseAccordion3MeasurementC;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType) {
            return dFinCreaseAccordion4MeasurementC;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            return dFinCreaseAccordion5MeasurementC;
        } else {
            return 0;
        }
    }

    /**
     * @return 測定項目Ｄ
     */
    private int getMeasurementD() {
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType) {
            return dFinCreaseAccordion4MeasurementD;
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            return dFinCreaseAccordion5MeasurementD;
        } else {
            return 0;
        }
    }

    /**
     * @return 測定項目Ｅ
     */
    private int getMeasurementE() {
        if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            return dFinCreaseAccordion5MeasurementE;
        } else {
            return 0;
        }
    }



}

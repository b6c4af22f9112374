package ui.view.product.profiles.foldadjustment;

import ui.model.DFinFoldFile;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;

public class D2GProfile extends MDialog {

    private static final class ValueType {
        private static ValueType TYPE_A = new ValueType();
        private static ValueType TYPE_B = new ValueType();
        private static ValueType TYPE_C = new ValueType();
        private static ValueType TYPE_D = new ValueType();
        private static ValueType TYPE_E = new ValueType();
    };

    private javax.swing.JLabel imageBiFoldASet1Label = createImageBiFoldLabel();
    private MLabel foldDescriptionSet1AbsoluteText = createPositionText();
    private MLabel offsetASet1AbsoluteText = createAbsoluteText();
    private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();
    private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1d);
    private javax.swing.JLabel imageBiFoldBSet1Label = createImageBiFoldLabel();
    private MLabel stapleDescriptionSet1AbsoluteText = createPositionText();
    private MLabel offsetBSet1AbsoluteText = createAbsoluteText();
    private MComboBox stapleDescriptionSet1Combo = createStapleDescriptionCombo();
    private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1d);
    private MLabel offsetBSet1Range = createFoldOffsetRangeLabel();
    private javax.swing.JLabel imageBiFoldASet2Label = createImageBiFoldLabel();
    private MLabel foldDescriptionSet2AbsoluteText = createPositionText();
    private MLabel offsetASet2AbsoluteText = createAbsoluteText();
    private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();
    private SoundableSpinner offsetASet2Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1d);
    private MLabel offsetASet2Range = createFoldOffsetRangeLabel();
    private javax.swing.JLabel imageBiFoldBSet2Label = createImageBiFoldLabel();
    private MLabel stapleDescriptionSet2AbsoluteText = createPositionText();
    private MLabel offsetBSet2AbsoluteText = createAbsoluteText();
    private MComboBox stapleDescriptionSet2Combo = createStapleDescriptionCombo();
    private SoundableSpinner offsetBSet2Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1d);
    private MLabel offsetBSet2Range = createFoldOffsetRangeLabel();
    private MLabel creaseDescriptionText = createPositionText();
    private MLabel creaseDescriptionAbsoluteText = createAbsoluteText();
    private MComboBox relativeCreaseDescriptionCombo = createStapleDescriptionCombo();
    private SoundableSpinner relativeCreaseDescriptionSpinner = createFoldOffsetSpinner(0.0, 0.0, 10.0, 0.1d);
    private MLabel relativeCreaseDescriptionRangeLabel = createFoldOffsetRangeLabel();

    private DFinFoldFile.FoldType dFinFoldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;
    private DFinFoldFile.StaplePosition dFinBookletStaplePositionSet1 = DFinFoldFile.StaplePosition.ON_FOLD;
    private DFinFoldFile.StaplePosition dFinBookletStaplePositionSet2 = DFinFoldFile.StaplePosition.ON_FOLD;
    private int dFinBiBookletMeasurementASet2 = 0;
    private int dFinBiBookletMeasurementBSet2 = 0;
    private int dFinTrimCreasePaperLoopAmount1 = 0;
    private int dFinTrimCreasePaperLoopAmount2 = 0;
    private int dFinCreasePressure = 0;

    private void setDFinDataFoldStateSet2() {
        changeOffsetASet2Visibility(true);
        foldDescriptionSet2AbsoluteText.setText(getFoldDescriptionString(getFoldStateSet2()));
        offsetASet2AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(dFinBiBookletMeasurementASet2)));
        int rangeMax = getFoldRelativeRangeMaxValue(getFoldStateSet2(), dFinBiBookletMeasurementASet2, foldDescriptionSet2Combo.getSelectedIndex());
        initializeSpinner(offsetASet2Spinner, 0, 0, ProfileUtils.toMeasurementValue(rangeMax));
        offsetASet2Range.setText(getRelativeRangeText(ValueType.TYPE_A, 0, ProfileUtils.getMeasurementValue(rangeMax)));
        SoundableSpinnerModel dataModel = (SoundableSpinnerModel)offsetASet2Spinner.getModel();
        offsetASet2Spinner.setEnabled(!dataModel.getMaximum().equals(dataModel.getMinimum()));
        if (foldDescriptionSet2Combo.getSelectedIndex() == 0) {
            changeOffsetASet2Visibility(false);
        }
    }

    private void setDFinDataStaplePositionSet1() {
        changeOffsetBSet1Visibility(true);
        stapleDescriptionSet1AbsoluteText.setText(getStapleDescriptionString(dFinBookletStaplePositionSet1));
        offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementB())));
        int rangeMax = getStapleRelativeRangeMaxValue(dFinBookletStaplePositionSet1, getMeasurementB(), stapleDescriptionSet1Combo.getSelectedIndex());
        initializeSpinner(offsetBSet1Spinner, 0, 0, ProfileUtils.toMeasurementValue(rangeMax));
        offsetBSet1Range.setText(getRelativeRangeText(ValueType.TYPE_B, 0, ProfileUtils.getMeasurementValue(rangeMax)));
        SoundableSpinnerModel dataModel = (SoundableSpinnerModel)offsetBSet1Spinner.getModel();
        offsetBSet1Spinner.setEnabled(!dataModel.getMaximum().equals(dataModel.getMinimum()));
        if (stapleDescriptionSet1Combo.getSelectedIndex() == 0) {
            changeOffsetBSet1Visibility(false);
        }
    }

    private void setDFinDataStaplePositionSet2() {
        changeOffsetBSet2Visibility(true);
        stapleDescriptionSet2AbsoluteText.setText(getStapleDescriptionString(dFinBookletStaplePositionSet2));
        offsetBSet2AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(dFinBiBookletMeasurementBSet2)));
        int rangeMax = getStapleRelativeRangeMaxValue(dFinBookletStaplePositionSet2, dFinBiBookletMeasurementBSet2, stapleDescriptionSet2Combo.getSelectedIndex());
        initializeSpinner(offsetBSet2Spinner, 0, 0, ProfileUtils.toMeasurementValue(rangeMax));
        offsetBSet2Range.setText(getRelativeRangeText(ValueType.TYPE_B, 0, ProfileUtils.getMeasurementValue(rangeMax)));
        SoundableSpinnerModel dataModel = (SoundableSpinnerModel)offsetBSet2Spinner.getModel();
        offsetBSet2Spinner.setEnabled(!dataModel.getMaximum().equals(dataModel.getMinimum()));
        if (stapleDescriptionSet2Combo.getSelectedIndex() == 0) {
            changeOffsetBSet2Visibility(false);
        }
    }

    private void setDFinDataCreasePosition() {
        changeRelativeCreaseVisibility(true);
        creaseDescriptionText.setText(getCreasePositionString(getCreasePosition()));
        creaseDescriptionAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getCreaseMeasurement())));
        int rangeMax = getCreaseRelativeRangeMaxValue(getCreasePosition(), getCreaseMeasurement(), relativeCreaseDescriptionCombo.getSelectedIndex());
        initializeSpinner(relativeCreaseDescriptionSpinner, 0, 0, ProfileUtils.toMeasurementValue(rangeMax));
        relativeCreaseDescriptionRangeLabel.setText(getRelativeRangeText(getCreaseDescriptionAbsoluteValueType(dFinFoldType), 0, ProfileUtils.getMeasurementValue(rangeMax)));
        SoundableSpinnerModel dataModel = (SoundableSpinnerModel)relativeCreaseDescriptionSpinner.getModel();
        relativeCreaseDescriptionSpinner.setEnabled(!(dataModel.getMaximum().equals(dataModel.getMinimum())));
        if (relativeCreaseDescriptionCombo.getSelectedIndex() == 0) {
            changeRelativeCreaseVisibility(false);
        }
    }

    public void setInnerInfo(int testPrintType) {
        BiFoldTypeInfo biFoldTypeInfo = new BiFoldTypeInfo();

        if (1 == testPrintType || 0 == testPrintType) {
            if (ProfileUtils.isFolderFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
                setRelativeForAbsoluteMeasurementSetting();
            } else {
                setRelativeForAbsoluteSet1Setting(biFoldTypeInfo);
            }
        }

        if (2 == testPrintType || 0 == testPrintType) {
            setRelativeForAbsoluteSet2Setting(biFoldTypeInfo);
        }

        setRelativeForAbsoluteTrimCreaseSetting();

        setRelativeForAbsoluteCreaseSetting();

        resetRelativeObject(testPrintType);
    }

    private void resetRelativeObject(int testPrintType) {
        if (ProfileUtils.isBiFold(dFinFoldType) && (1 == testPrintType || 2 == testPrintType)) {
            if (1 == testPrintType){
                foldDescriptionSet1Combo.setSelectedIndex(0);
                stapleDescriptionSet1Combo.setSelectedIndex(0);
                relativeCreaseDescriptionCombo.setSelectedIndex(0);
            } else if (2 == testPrintType) {
                foldDescriptionSet2Combo.setSelectedIndex(0);
                stapleDescriptionSet2Combo.setSelectedIndex(0);
                relativeCreaseDescriptionCombo.setSelectedIndex(0);
            }
        }
        else {
            initializeFoldObject();
        }
    }

    private void setRelativeForAbsoluteSet1Setting(BiFoldTypeInfo biFoldTypeInfo) {

        setFoldStateSet1(biFoldTypeInfo.getBiFoldStateSet1());
        setMeasurementA(biFoldTypeInfo.getMeasurementASet1());
        dFinBookletStaplePositionSet1 = biFoldTypeInfo.getStaplePositionSet1();
        setMeasurementB(biFoldTypeInfo.getMeasurementBSet1());
    }

    private void setRelativeForAbsoluteSet2Setting(BiFoldTypeInfo biFoldTypeInfo) {

        setFoldStateSet2(biFoldTypeInfo.getBiFoldStateSet2());
        dFinBiBookletMeasurementASet2 = biFoldTypeInfo.getMeasurementASet2();
        dFinBookletStaplePositionSet2 = biFoldTypeInfo.getStaplePositionSet2();
        dFinBiBookletMeasurementBSet2 = biFoldTypeInfo.getMeasurementBSet2();
    }

    private void setRelativeForAbsoluteMeasurementSetting() {
        FolderCreaseTypeInfo folderCreaseTypeInfo = new FolderCreaseTypeInfo();

        setMeasurementA(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA());
        setMeasurementB(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
        setMeasurementC(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC());
        setMeasurementD(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementD());
        setMeasurementE(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementE());
    }

    private void setRelativeForAbsoluteTrimCreaseSetting() {
        TrimerCreaseInfo trimerCreaseInfo = new TrimerCreaseInfo();

        dFinTrimCreasePaperLoopAmount1 = trimerCreaseInfo.getAmount1();
        dFinTrimCreasePaperLoopAmount2 = trimerCreaseInfo.getAmount2();
        dFinCreasePressure =  trimerCreaseInfo.getCreasePressue();
    }

    private void setRelativeForAbsoluteCreaseSetting() {
        CreaseInfo creaseInfo = new CreaseInfo();

        setCreasePosition(creaseInfo.getCreasePositionInfo());
        setCreaseMeasurement(creaseInfo.getCreaseMeasurementInfo());
    }

    private DFinFoldFile.FoldState getAbsoluteFoldState(final DFinFoldFile.FoldState foldState, final int selectedIndex, final int value) {
        DFinFoldFile.FoldState localFoldState = foldState;

        if (value == 0) {
            localFoldState = DFinFoldFile.FoldState.SAME_LENGTH;
        } else if (value < 0) {
            if (DFinFoldFile.FoldState.LEFT_LONGER == foldState) {
                localFoldState = DFinFoldFile.FoldState.RIGHT_LONGER;
            } else if (DFinFoldFile.FoldState.RIGHT_LONGER == foldState) {
                localFoldState = DFinFoldFile.FoldState.LEFT_LONGER;
            }
        } else {
            if (DFinFoldFile.FoldState.SAME_LENGTH == foldState) {
                if (selectedIndex == 1) {
                    localFoldState = DFinFoldFile.FoldState.LEFT_LONGER;
                } else if (selectedIndex == 2) {
                    localFoldState = DFinFoldFile.FoldState.RIGHT_LONGER;
                }
            }
        }
        return localFoldState;
    }

    private DFinFoldFile.StaplePosition getAbsoluteStaplePosition(final DFinFoldFile.StaplePosition staplePosition, final int selectedIndex, final int value) {
        DFinFoldFile.StaplePosition localStaplePosition = staplePosition;

        if (value == 0) {
            localStaplePosition = DFinFoldFile.StaplePosition.ON_FOLD;
        } else if (value < 0) {
            if (DFinFoldFile.StaplePosition.LEFT == staplePosition) {
                localStaplePosition = DFinFoldFile.StaplePosition.RIGHT;
            } else if (DFinFoldFile.StaplePosition.RIGHT == staplePosition) {
                localStaplePosition = DFinFoldFile.StaplePosition.LEFT;
            }
        } else {
            if (DFinFoldFile.StaplePosition.ON_FOLD == staplePosition) {
                if (selectedIndex == 1) {
                    localStaplePosition = DFinFoldFile.StaplePosition.LEFT;
                } else if (selectedIndex == 2) {
                    localStaplePosition = DFinFoldFile.StaplePosition.RIGHT;
                }
            }
        }
        return localStaplePosition;
    }

    private DFinFoldFile.CreasePosition getAbsoluteCreasePosition(final DFinFoldFile.CreasePosition creasePosition, final int selectedIndex, final int value) {
        DFinFoldFile.CreasePosition localCreasePosition = creasePosition;

        if (value == 0) {
            localCreasePosition = DFinFoldFile.CreasePosition.ON_FOLD;
        } else if (value < 0) {
            if (DFinFoldFile.CreasePosition.LEFT == creasePosition) {
                localCreasePosition = DFinFoldFile.CreasePosition.RIGHT;
            } else if (DFinFoldFile.CreasePosition.RIGHT == creasePosition) {
                localCreasePosition = DFinFoldFile.CreasePosition.LEFT;
            }
        } else {
            if (DFinFoldFile.CreasePosition.ON_FOLD == creasePosition) {
                if (selectedIndex == 1) {
                    localCreasePosition = DFinFoldFile.CreasePosition.LEFT;
                } else if (selectedIndex == 2) {
                    localCreasePosition = DFinFoldFile.CreasePosition.RIGHT;
                }
            }
        }
        return localCreasePosition;
    }

    private void setDFinDataMeasurementASet1() {
        int intAbsoluteValue = getFoldRelativeValue(getFoldStateSet1(), getMeasurementA(), ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner)), foldDescriptionSet1Combo.getSelectedIndex());
        foldDescriptionSet1AbsoluteText.setText(getFoldDescriptionString(getAbsoluteFoldState(getFoldStateSet1(), foldDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue)));
        if (intAbsoluteValue < 0) {
            intAbsoluteValue *= -1;
        }
        offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));

        changeGraphicFoldImage(getAbsoluteSet1FoldState(), imageBiFoldASet1Label);
        changeGraphicStapleImage(getAbsoluteSet1FoldState(), getAbsoluteSet1StaplePosition(), imageBiFoldBSet1Label);
        changeGraphicCreaseImage();
    }

    private void setDFinDataMeasurementASet2() {
        int intAbsoluteValue = getFoldRelativeValue(getFoldStateSet2(), dFinBiBookletMeasurementASet2, ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet2Spinner)), foldDescriptionSet2Combo.getSelectedIndex());
        foldDescriptionSet2AbsoluteText.setText(getFoldDescriptionString(getAbsoluteFoldState(getFoldStateSet2(), foldDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue)));
        if (intAbsoluteValue < 0) {
            intAbsoluteValue *= -1;
        }
        offsetASet2AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));

        changeGraphicFoldImage(getAbsoluteSet2FoldState(), imageBiFoldASet2Label);
        changeGraphicStapleImage(getAbsoluteSet2FoldState(), getAbsoluteSet2StaplePosition(), imageBiFoldBSet2Label);
        changeGraphicCreaseImage();
    }

    private void setDFinDataMeasurementBSet1() {
        int intAbsoluteValue = getStapleRelativeValue(dFinBookletStaplePositionSet1, getMeasurementB(), ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner)), stapleDescriptionSet1Combo.getSelectedIndex());
        stapleDescriptionSet1AbsoluteText.setText(getStapleDescriptionString(getAbsoluteStaplePosition(dFinBookletStaplePositionSet1, stapleDescriptionSet1Combo.getSelectedIndex(), intAbsoluteValue)));
        if (intAbsoluteValue < 0) {
            intAbsoluteValue *= -1;
        }
        offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));

        changeGraphicStapleImage(getAbsoluteSet1FoldState(), getAbsoluteSet1StaplePosition(), imageBiFoldBSet1Label);
    }

    private void setDFinDataMeasurementBSet2() {
        int intAbsoluteValue = getStapleRelativeValue(dFinBookletStaplePositionSet2, dFinBiBookletMeasurementBSet2, ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet2Spinner)), stapleDescriptionSet2Combo.getSelectedIndex());
        stapleDescriptionSet2AbsoluteText.setText(getStapleDescriptionString(getAbsoluteStaplePosition(dFinBookletStaplePositionSet2, stapleDescriptionSet2Combo.getSelectedIndex(), intAbsoluteValue)));
        if (intAbsoluteValue < 0) {
            intAbsoluteValue *= -1;
        }
        offsetBSet2AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));

        changeGraphicStapleImage(getAbsoluteSet2FoldState(), getAbsoluteSet2StaplePosition(), imageBiFoldBSet2Label);
    }

    private void setCreaseDataMeasurement() {
        int intAbsoluteValue = getCreaseRelativeValue(getCreasePosition(), getCreaseMeasurement(), ProfileUtils.doubleToIntValue(getDoubleValue(relativeCreaseDescriptionSpinner)), relativeCreaseDescriptionCombo.getSelectedIndex());
        creaseDescriptionText.setText(getCreasePositionString(getAbsoluteCreasePosition(getCreasePosition(), relativeCreaseDescriptionCombo.getSelectedIndex(), intAbsoluteValue)));
        if (intAbsoluteValue < 0) {
            intAbsoluteValue *= -1;
        }
        creaseDescriptionAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));

        changeGraphicCreaseImage();
    }

    private void setDFinDataMeasurementA() {
        int intAbsoluteValue = getMeasurementA() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetASet1Spinner));
        offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));
    }

    private void setDFinDataMeasurementB() {
        int intAbsoluteValue = getMeasurementB() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetBSet1Spinner));
        offsetBSet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));
    }
}

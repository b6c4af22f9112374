package ui.view.product.profiles.foldadjustment;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import ui.model.DFinFoldFile;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.utils.ViewUtils;

public class D2GProfile extends MDialog {
    private JSeparator biBaseSeparator = createBiMultiSeparator();

    private JLabel imageBiFoldASet2Label = createImageBiFoldLabel();
    private MLabel foldDescriptionSet2Label = createFoldDescriptionLabel();
    private MLabel foldDescriptionSet2AbsoluteText = createPositionText();
    private MLabel offsetASet2Label = createFoldOffsetALabel();

    private MLabel offsetASet2AbsoluteText = createAbsoluteText();
    private MLabel offsetASet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private MLabel relativeFoldDescriptionSet2Label = createRelativeLabel();
    private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();
    private SoundableSpinner offsetASet2Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetASet2Range = createFoldOffsetRangeLabel();

    private JLabel imageBiFoldBSet2Label = createImageBiFoldLabel();

    private MLabel stapleDescriptionSet2Label = createStapleDescriptionLabel();
    private MLabel stapleDescriptionSet2AbsoluteText = createPositionText();

    private MLabel sheetsInSet1Label = createSheetsInSet1Label();
    private MLabel sheetsInSet1Text = createSheetsInSet1Text();

    private MLabel sheetsInSet1BiMultiLabel = createSheetsInSet1BiMultiLabel();
    private SoundableSpinner sheetsInSet1BiMultiSpinner = createSheetsInSet1BiMultiSpinner();
    private MLabel sheetsInSet1BiMultiRange = createSheetsInSet1BiMultiRange();

    private MLabel sheetsInSet2Label = createSheetsInSet2Label();
    private SoundableSpinner sheetsInSet2Spinner = createSheetsInSet2Spinner();
    private MLabel sheetsInSet2Range = createSheetsInSet2Range();

    private MLabel sheetsInSet2Text = createSheetsInSet2Text();

    // Crease description fields
    private JLabel imageCreaseDescriptionLabel = createImageLabel("D2GProfileDialog_imageBiSingleBLabel");
    private MLabel creaseDescriptionLabel = createCreaseDescriptionLabel();

    private MLabel creaseDescriptionText = createPositionText();
    private MLabel creaseDescriptionAbsoluteLabel = createFoldOffsetBLabel();
    private MLabel creaseDescriptionAbsoluteText = createAbsoluteText();
    private MLabel creaseDescriptionAbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private MLabel relativeCreaseDescriptionLabel = createRelativeLabel();
    private MComboBox relativeCreaseDescriptionCombo = createStapleDescriptionCombo();
    private SoundableSpinner relativeCreaseDescriptionSpinner = createFoldOffsetSpinner(0.0, 0.0, 10.0, 0.1);
    private MLabel relativeCreaseDescriptionRangeLabel = createFoldOffsetRangeLabel();
    // Trim crease fields
    private MLabel trimCreaseLabel = createLabel("D2GProfileDialog_TCBMBiFoldTitleLabel");
    private MLabel trimCreasePaperLoop1Label = createLabel("D2GTrimmerSetupDialog_loopValue1Label");
    private SoundableSpinner trimCreasePaperLoop1 = createSoundableSpinner(0.0, 0.0, 100.0, 1.0, 3);
    private MLabel trimCreasePaperLoop1RangeLabel = createLabel("D2GTrimmerSetupDialog_loopValue1RangeLabel");
    private MLabel trimCreasePaperLoop2Label = createLabel("D2GTrimmerSetupDialog_loopValue2Label");
    private SoundableSpinner trimCreasePaperLoop2 = createSoundableSpinner(0.0, 0.0, 200.0, 1.0, 3);
    private MLabel trimCreasePaperLoop2RangeLabel =
        createLabel("D2GTrimmerSetupDialog_loopValue2RangeLabel");
    private SoundableSpinner creaseTrimCreasePaperLoop1 = createSoundableSpinner(0.0, 0.0, 100.0, 1.0, 3);
    private SoundableSpinner creaseTrimCreasePaperLoop2 = createSoundableSpinner(0.0, 0.0, 200.0, 1.0, 3);
    // Crease pressure fields
    private MLabel creasePressureLabel = createLabel("D2GProfileDialog_creasePressureBiFoldSingleLabel");
    private SoundableSpinner creasePressure = createSoundableSpinner(1.0, 1.0, 5.0, 1.0, 1);
    private MLabel creasePressureRangeLabel = createLabel("D2GProfileDialog_creasePressureBiFoldSingleRangeLabel");
    
    private SoundableSpinner creaseCreasePressure = createSoundableSpinner(1.0, 1.0, 5.0, 1.0, 1);

    private DFinFoldFile.FoldType dFinFoldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;
    private final Map<DFinFoldFile.FoldType, Component[]> visibleComponentsMap = new HashMap<>();

    private void changeVisibilities() {
        for (Component comp : changeableComponents) {
            comp.setVisible(false);
        }

        for (Component comp : visibleComponentsMap.get(dFinFoldType)) {
            comp.setVisible(true);
        }

        changeVisibilitySpinner();

        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            sheetsInSet1Label.setVisible(true);
            sheetsInSet1Text.setVisible(true);

            sheetsInSet2Label.setVisible(true);

            SoundableSpinnerModel dataModel = (SoundableSpinnerModel) sheetsInSet2Spinner.getModel();

            sheetsInSet2Text.setVisible(dataModel.getMaximum().equals(dataModel.getMinimum()));
            sheetsInSet2Spinner.setVisible(!sheetsInSet2Text.isVisible());
            sheetsInSet2Range.setVisible(!sheetsInSet2Text.isVisible());

            if (getSheetsInSetBooklet() == 2) {
                set2Visible(false);
            }
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            sheetsInSet1BiMultiLabel.setVisible(true);
            sheetsInSet1BiMultiSpinner.setVisible(true);
            sheetsInSet1BiMultiRange.setVisible(true);
        } else {
            sheetsInSet1Label.setVisible(false);
            sheetsInSet1Text.setVisible(false);

            sheetsInSet2Label.setVisible(false);
            sheetsInSet2Spinner.setVisible(false);
            sheetsInSet2Range.setVisible(false);
            sheetsInSet2Text.setVisible(false);

        }
        if (!ProfileUtils.isD2GTrimmerEnable()) {
            imageCreaseDescriptionLabel.setVisible(false);
            biBaseSeparator.setVisible(false);
            trimCreaseLabel.setVisible(false);
            trimCreasePaperLoop1Label.setVisible(false);
            trimCreasePaperLoop1.setVisible(false);
            trimCreasePaperLoop1RangeLabel.setVisible(false);
            trimCreasePaperLoop2Label.setVisible(false);
            trimCreasePaperLoop2.setVisible(false);
            trimCreasePaperLoop2RangeLabel.setVisible(false);
            // Crease pressure
            creasePressureLabel.setVisible(false);
            creasePressure.setVisible(false);
            creasePressureRangeLabel.setVisible(false);
            // Crease line fields
            creaseTrimCreasePaperLoop1.setVisible(false);
            creaseTrimCreasePaperLoop2.setVisible(false);
            creaseCreasePressure.setVisible(false);
            creaseDescriptionLabel.setVisible(false);
            creaseDescriptionText.setVisible(false);
            creaseDescriptionAbsoluteLabel.setVisible(false);
            creaseDescriptionAbsoluteText.setVisible(false);
            creaseDescriptionAbsoluteRangeLabel.setVisible(false);
            relativeCreaseDescriptionLabel.setVisible(false);
            relativeCreaseDescriptionCombo.setVisible(false);
            relativeCreaseDescriptionSpinner.setVisible(false);
            relativeCreaseDescriptionRangeLabel.setVisible(false);
        } else if (!ProfileUtils.isD2GTCBMEnable()) {
            imageCreaseDescriptionLabel.setVisible(false);
            // Crease pressure
            creasePressureLabel.setVisible(false);
            creasePressure.setVisible(false);
            creasePressureRangeLabel.setVisible(false);
            // Crease line fields
            creaseCreasePressure.setVisible(false);
            creaseDescriptionLabel.setVisible(false);
            creaseDescriptionText.setVisible(false);
            creaseDescriptionAbsoluteLabel.setVisible(false);
            creaseDescriptionAbsoluteText.setVisible(false);
            creaseDescriptionAbsoluteRangeLabel.setVisible(false);
            relativeCreaseDescriptionLabel.setVisible(false);
            relativeCreaseDescriptionCombo.setVisible(false);
            relativeCreaseDescriptionSpinner.setVisible(false);
            relativeCreaseDescriptionRangeLabel.setVisible(false);
            biBaseSeparator.setVisible(false);
            trimCreaseLabel.setVisible(false);
        }

        // Trim crease fields
        trimCreasePaperLoop1Label.setVisible(false);
        trimCreasePaperLoop1.setVisible(false);
        trimCreasePaperLoop1RangeLabel.setVisible(false);
        trimCreasePaperLoop2Label.setVisible(false);
        trimCreasePaperLoop2.setVisible(false);
        trimCreasePaperLoop2RangeLabel.setVisible(false);

        // Crease line fields
        creaseTrimCreasePaperLoop1.setVisible(false);
        creaseTrimCreasePaperLoop2.setVisible(false);
    }

    private void set2Visible(boolean bool) {
        imageBiFoldASet2Label.setVisible(bool);
        foldDescriptionSet2Label.setVisible(bool);
        offsetASet2Label.setVisible(bool);
        foldDescriptionSet2AbsoluteText.setVisible(bool);
        offsetASet2AbsoluteText.setVisible(bool);
        offsetASet2AbsoluteRangeLabel.setVisible(bool);
        relativeFoldDescriptionSet2Label.setVisible(bool);
        offsetASet2Spinner.setVisible(bool);
        foldDescriptionSet2Combo.setVisible(bool);
        offsetASet2Range.setVisible(bool);

        imageBiFoldBSet2Label.setVisible(bool);
        stapleDescriptionSet2Label.setVisible(bool);
        offsetStapleBSet2Label.setVisible(bool);
        stapleDescriptionSet2AbsoluteText.setVisible(bool);
        offsetBSet2AbsoluteText.setVisible(bool);
        offsetBSet2AbsoluteRangeLabel.setVisible(bool);
        relativeStapleDescriptionSet2Label.setVisible(bool);
        offsetBSet2Spinner.setVisible(bool);
        stapleDescriptionSet2Combo.setVisible(bool);
        offsetBSet2Range.setVisible(bool);

        sheetsInSet2Label.setVisible(bool);
        sheetsInSet2Spinner.setVisible(bool);
        sheetsInSet2Range.setVisible(bool);
        sheetsInSet2Text.setVisible(bool);

        testPrintSet2Button.setVisible(bool);

    }

    private void changeVisibilitySpinner() {
        if (dFinFoldType == DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET) {
            changeOffsetASet1Visibility(foldDescriptionSet1Combo.getSelectedIndex() != 0);

            changeRelativeCreaseVisibility(relativeCreaseDescriptionCombo.getSelectedIndex() != 0);
        } else if (dFinFoldType == DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET) {
            changeOffsetASet1Visibility(foldDescriptionSet1Combo.getSelectedIndex() != 0);

            changeRelativeCreaseVisibility(relativeCreaseDescriptionCombo.getSelectedIndex() != 0);
        } else if (dFinFoldType == DFinFoldFile.FoldType.BOOKLET) {
            changeOffsetASet1Visibility(foldDescriptionSet1Combo.getSelectedIndex() != 0);
            changeOffsetASet2Visibility(foldDescriptionSet2Combo.getSelectedIndex() != 0);

            changeOffsetBSet1Visibility(stapleDescriptionSet1Combo.getSelectedIndex() != 0);
            changeOffsetBSet2Visibility(stapleDescriptionSet2Combo.getSelectedIndex() != 0);

            changeRelativeCreaseVisibility(relativeCreaseDescriptionCombo.getSelectedIndex() != 0);
        }
    }

    private void changeOffsetASet1Visibility(boolean isNotEqual) {
        offsetASet1Spinner.setVisible(isNotEqual);
        offsetASet1Range.setVisible(isNotEqual);
    }

    private void changeOffsetASet2Visibility(boolean isNotEqual) {
        offsetASet2Spinner.setVisible(isNotEqual);
        offsetASet2Range.setVisible(isNotEqual);
    }

    private void changeOffsetBSet1Visibility(boolean isNotEqual) {
        offsetBSet1Spinner.setVisible(isNotEqual);
        offsetBSet1Range.setVisible(isNotEqual);
    }

    private void changeOffsetBSet2Visibility(boolean isNotEqual) {
        offsetBSet2Spinner.setVisible(isNotEqual);
        offsetBSet2Range.setVisible(isNotEqual);
    }

    private void changeRelativeCreaseVisibility(boolean isNotEqual) {
        relativeCreaseDescriptionSpinner.setVisible(isNotEqual);
        relativeCreaseDescriptionRangeLabel.setVisible(isNotEqual);
    }

    private void changeGraphicFoldImage(DFinFoldFile.FoldState foldState, JLabel label) {
        String imageName = "icon_D2G-BiFoldLeftLongerA.png";
        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            if (foldState == DFinFoldFile.FoldState.LEFT_LONGER) {
                imageName = "icon_D2G-BiFoldLeftLongerA.png";
            } else if (foldState == DFinFoldFile.FoldState.RIGHT_LONGER) {
                imageName = "icon_D2G-BiFoldRightLongerA.png";
            } else {
                imageName = "icon_D2G-BiFoldSidesSame.png";
            }
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            if (foldState == DFinFoldFile.FoldState.LEFT_LONGER) {
                imageName = "icon_D2G-Booklet_LeftLongerNoStaple.png";
            } else if (foldState == DFinFoldFile.FoldState.RIGHT_LONGER) {
                imageName = "icon_D2G-Booklet_RightLongerNoStaple.png";
            } else {
                imageName = "icon_D2G-Booklet_SidesSameNoStaple.png";
            }
        } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            if (foldState == DFinFoldFile.FoldState.LEFT_LONGER) {
                imageName = "icon_D2G-Booklet_LeftLongerNoStaple.png";
            } else if (foldState == DFinFoldFile.FoldState.RIGHT_LONGER) {
                imageName = "icon_D2G-Booklet_RightLongerNoStaple.png";
            } else {
                imageName = "icon_D2G-Booklet_SidesSameNoStaple.png";
            }
        }

        label.setIcon(ViewUtils.createImageIcon(imageName));
    }

    private void changeGraphicStapleImage(DFinFoldFile.FoldState foldState,
                                          DFinFoldFile.StaplePosition staplePosition, JLabel label) {
        String imageName = "icon_D2G-Booklet_LeftLongerBStapleLeft.png";
        if (foldState == DFinFoldFile.FoldState.LEFT_LONGER) {
            if (staplePosition == DFinFoldFile.StaplePosition.LEFT) {
                imageName = "icon_D2G-Booklet_LeftLongerBStapleLeft.png";
            } else if (staplePosition == DFinFoldFile.StaplePosition.RIGHT) {
                imageName = "icon_D2G-Booklet_LeftLongerBStapleRight.png";
            } else {
                imageName = "icon_D2G-Booklet_LeftLongerBStapleCenter.png";
            }
        } else if (foldState == DFinFoldFile.FoldState.RIGHT_LONGER) {
            if (staplePosition == DFinFoldFile.StaplePosition.LEFT) {
                imageName = "icon_D2G-Booklet_RightLongerBStapleLeft.png";
            } else if (staplePosition == DFinFoldFile.StaplePosition.RIGHT) {
                imageName = "icon_D2G-Booklet_RightLongerBStapleRight.png";
            } else {
                imageName = "icon_D2G-Booklet_RightLongerBStapleCenter.png";
            }
        } else {
            if (staplePosition == DFinFoldFile.StaplePosition.LEFT) {
                imageName = "icon_D2G-Booklet_SidesSameBStapleLeft.png";
            } else if (staplePosition == DFinFoldFile.StaplePosition.RIGHT) {
                imageName = "icon_D2G-Booklet_SidesSameBStapleRight.png";
            } else {
                imageName = "icon_D2G-Booklet_SidesSameBStapleCenter.png";
            }
        }

        label.setIcon(ViewUtils.createImageIcon(imageName));
    }

    private void changeGraphic() {
        changeGraphicFoldImage(getAbsoluteSet1FoldState(), imageBiFoldASet1Label);
        changeGraphicFoldImage(getAbsoluteSet2FoldState(), imageBiFoldASet2Label);
        changeGraphicStapleImage(getAbsoluteSet1FoldState(), getAbsoluteSet1StaplePosition(),
                    imageBiFoldBSet1Label);
        changeGraphicStapleImage(getAbsoluteSet2FoldState(), getAbsoluteSet2StaplePosition(),
                    imageBiFoldBSet2Label);
        changeGraphicCreaseImage();
        changeFolderCreaseGraphic();
    }

}

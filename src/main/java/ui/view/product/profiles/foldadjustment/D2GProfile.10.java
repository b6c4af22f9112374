package ui.view.product.profiles.foldadjustment;

import javax.swing.JLabel;
import javax.swing.JSeparator;

import ui.model.DFinFoldFile;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.utils.ViewUtils;

public class D2GProfile extends MDialog {

    private JSeparator biBaseSeparator = createBiMultiSeparator();
    private JLabel imageBiFoldASet1Label = createImageBiFoldLabel();
    private MLabel foldDescriptionSet1Label = createFoldDescriptionLabel();
    private MLabel foldDescriptionSet1AbsoluteText = createPositionText();
    private MLabel offsetASet1Label = createFoldOffsetALabel();
    private MLabel offsetASet1AbsoluteText = createAbsoluteText();
    private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private MLabel relativeFoldDescriptionSet1Label = createRelativeLabel();
    private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();
    private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetASet1Range = createFoldOffsetRangeLabel();
    private MButton testPrintSet1Button = createTestPrintSet1Button();
    private JLabel imageCFoldSet1Label = createImageCFoldLabel();
    private JLabel imageZFoldSet1Label = createImageZFoldLabel();
    private JLabel imageZFoldHalfSet1Label = createImageZFoldHalfLabel();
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
    private JLabel imageCreaseBiFoldLabel = createImageLabel("D2GProfileDialog_imageCreaseBiFoldLabel");
    private JLabel imageCreaseCFoldLabel = createImageLabel("D2GProfileDialog_imageCreaseCFoldLabel");
    private JLabel imageCreaseZFoldLabel = createImageLabel("D2GProfileDialog_imageCreaseZFoldLabel");
    private JLabel imageCreaseZFoldHalfLabel = createImageLabel("D2GProfileDialog_imageCreaseZFoldHalfLabel");
    private JLabel imageCreaseDoubleGateLabel = createImageLabel("D2GProfileDialog_imageCreaseDoubleGateLabel");
    private JLabel imageCreaseParallelLabel = createImageLabel("D2GProfileDialog_imageCreaseParallelLabel");
    private JLabel imageCreaseAccordion3Label = createImageLabel("D2GProfileDialog_imageCreaseAccordion3Label");
    private JLabel imageCreaseAccordion4Label = createImageLabel("D2GProfileDialog_imageCreaseParallelLabel");
    private JLabel imageCreaseAccordion5Label = createImageLabel("D2GProfileDialog_imageCreaseParallelLabel");
    private MLabel trimCreaseLabel = createLabel("D2GProfileDialog_TCBMBiFoldTitleLabel");
    private MLabel trimCreasePaperLoop1Label = createLabel("D2GTrimmerSetupDialog_loopValue1Label");
    private SoundableSpinner trimCreasePaperLoop1 = createSoundableSpinner(0, 0, 100, 1, 3);
    private MLabel trimCreasePaperLoop1RangeLabel = createLabel("D2GTrimmerSetupDialog_loopValue1RangeLabel");
    private MLabel trimCreasePaperLoop2Label = createLabel("D2GTrimmerSetupDialog_loopValue2Label");
    private SoundableSpinner trimCreasePaperLoop2 = createSoundableSpinner(0, 0, 200, 1, 3);
    private MLabel trimCreasePaperLoop2RangeLabel = createLabel("D2GTrimmerSetupDialog_loopValue2RangeLabel");
    private MLabel creasePressureLabel = createLabel("D2GProfileDialog_creasePressureBiFoldSingleLabel");
    private SoundableSpinner creasePressure = createSoundableSpinner(1, 1, 5, 1, 1);
    private MLabel creasePressureRangeLabel = createLabel("D2GProfileDialog_creasePressureBiFoldSingleRangeLabel");
    private DFinFoldFile.FoldType dFinFoldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;

    /**
     * Select the crease line graphics image for the bi-fold and booklet types.
     */
    private void changeGraphicCreaseImage() {
        String imageName = "icon_D2G-BiFold_LeftLongerBCreaseLeft.png";

        if (DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            if (getAbsoluteSet1FoldState() == DFinFoldFile.FoldState.LEFT_LONGER) {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-BiFold_LeftLongerBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-BiFold_LeftLongerBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-BiFold_LeftLongerBCreaseCenter.png";
                }
            } else if (getAbsoluteSet1FoldState() == DFinFoldFile.FoldState.RIGHT_LONGER) {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-BiFold_RightLongerBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-BiFold_RightLongerBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-BiFold_RightLongerBCreaseCenter.png";
                }
            } else {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-BiFold_SidesSameBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-BiFold_SidesSameBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-BiFold_SidesSameBCreaseCenter.png";
                }
            }
        } else if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            if (getAbsoluteSet1FoldState() == DFinFoldFile.FoldState.LEFT_LONGER) {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-Booklet_LeftLongerBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-Booklet_LeftLongerBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-Booklet_LeftLongerBCreaseCenter.png";
                }
            } else if (getAbsoluteSet1FoldState() == DFinFoldFile.FoldState.RIGHT_LONGER) {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-Booklet_RightLongerBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-Booklet_RightLongerBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-Booklet_RightLongerBCreaseCenter.png";
                }
            } else {
                if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                    imageName = "icon_D2G-Booklet_SidesSameBCreaseLeft.png";
                } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                    imageName = "icon_D2G-Booklet_SidesSameBCreaseRight.png";
                } else {
                    imageName = "icon_D2G-Booklet_SidesSameBCreaseCenter.png";
                }
            }
        } else if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.LEFT) {
                imageName = "icon_D2G-Booklet_SidesSameCCreaseLeft.png";
            } else if (getBiAbsoluteCreasePosition() == DFinFoldFile.CreasePosition.RIGHT) {
                imageName = "icon_D2G-Booklet_SidesSameCCreaseRight.png";
            } else {
                imageName = "icon_D2G-Booklet_SidesSameCCreaseCenter.png";
            }
        }
        imageCreaseDescriptionLabel.setIcon(ViewUtils.createImageIcon(imageName));
    }

    /**
     * Select the fold or crease graphics image for the current fold type.
     */
    private void changeFolderCreaseGraphic() {
        if (DFinFoldFile.FoldType.ENV_C_FOLD == dFinFoldType) {
            imageCFoldSet1Label.setIcon(ViewUtils.createImageIcon("icon_CFold.png"));
        } else if (DFinFoldFile.FoldType.ENV_Z_FOLD == dFinFoldType) {
            imageZFoldSet1Label.setIcon(ViewUtils.createImageIcon("icon_ZFold.png"));
        } else if (DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET == dFinFoldType) {
            imageZFoldHalfSet1Label.setIcon(ViewUtils.createImageIcon("icon_ZFoldHalfSheet.png"));
        } else if (DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET == dFinFoldType) {
            imageCreaseBiFoldLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-BiFoldLeftLongerA.png"));
        } else if (DFinFoldFile.FoldType.CREASE_ENV_C_FOLD == dFinFoldType) {
            imageCreaseCFoldLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-CFold.png"));
        } else if (DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD == dFinFoldType) {
            imageCreaseZFoldLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-ZFold.png"));
        } else if (DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET == dFinFoldType) {
            imageCreaseZFoldHalfLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-ZFoldHalfSheet.png"));
        } else if (DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD == dFinFoldType) {
            imageCreaseDoubleGateLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-ClamShell.png"));
        } else if (DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD == dFinFoldType) {
            imageCreaseParallelLabel.setIcon(ViewUtils.createImageIcon("icon_Crease-CFold-Double.png"));
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3 == dFinFoldType) {
            imageCreaseAccordion3Label.setIcon(ViewUtils.createImageIcon("icon_Crease-AccordionFold-ThreeLines.png"));
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4 == dFinFoldType) {
            imageCreaseAccordion4Label.setIcon(ViewUtils.createImageIcon("icon_Crease-AccordionFold-FourLines.png"));
        } else if (DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5 == dFinFoldType) {
            imageCreaseAccordion5Label.setIcon(ViewUtils.createImageIcon("icon_Crease-AccordionFold-FiveLines.png"));
        }
    }

    /**
     * Set the layout for the current fold type.
     */
    private void setFoldAdjustmentLayout() {
        if (dFinFoldType == DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET) {
            setBiFoldSingleLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET) {
            setBiFoldMultiLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.BOOKLET) {
            setBiFoldMultiStapleLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.ENV_C_FOLD) {
            setCFoldLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.ENV_Z_FOLD) {
            setZFoldLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET) {
            setZFoldHalfLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET) {
            setCreaseBiFoldSingleLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_ENV_C_FOLD) {
            setCreaseCFoldLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD) {
            setCreaseZFoldLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET) {
            setCreaseZFoldHalfLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD) {
            setCreaseDoubleGateLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD) {
            setCreaseParallelLayout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3) {
            setCreaseAccordionFold3Layout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4) {
            setCreaseAccordionFold4Layout();
        } else if (dFinFoldType == DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5) {
            setCreaseAccordionFold5Layout();
        }
    }

    /**
     * Set the layout of Bi-Fold Single.
     */
    private void setBiFoldSingleLayout() {
        imageBiFoldASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_imageBiSingleALabel").getLocation());
        foldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiSingleTitleLabel").getLocation());
        foldDescriptionSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiSingleAbsolutePositionLabel").getLocation());
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiSingleLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiSingleAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiSingleAbsoluteRangeLabel").getLocation());
        relativeFoldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiSingleLabel").getLocation());
        foldDescriptionSet1Combo.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiSingleComboBox").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiSingleSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiSingleRangeLabel").getLocation());
        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintBiSingleButton").getLocation());
        biBaseSeparator.setLocation(new ResourcePosition("D2GProfileDialog_horizontalBiFoldSingleTCBMSeparator").getLocation());
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMBiFoldTitleLabel").getLocation());
        if (ProfileUtils.isD2GTCBMEnable()) {
            trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1BiFoldSingleLabel").getLocation());
            trimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1BiFoldSingleSpinner").getLocation());
            trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1BiFoldSingleRangeLabel").getLocation());
            trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2BiFoldSingleLabel").getLocation());
            trimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2BiFoldSingleSpinner").getLocation());
            trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2BiFoldSingleRangeLabel").getLocation());
        } else {
            trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldSingleLabel").getLocation());
            trimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldSingleSpinner").getLocation());
            trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldSingleRangeLabel").getLocation());
            trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldSingleLabel").getLocation());
            trimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldSingleSpinner").getLocation());
            trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldSingleRangeLabel").getLocation());
        }
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldSingleLabel").getLocation());
        creasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldSingleSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldSingleRangeLabel").getLocation());
        imageCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageBiSingleBLabel").getLocation());
        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiSingleTitleLabel").getLocation());
        creaseDescriptionText.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiSingleAbsolutePositionLabel").getLocation());
        creaseDescriptionAbsoluteLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiSingleLabel").getLocation());
        creaseDescriptionAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiSingleAbsoluteTextLabel").getLocation());
        creaseDescriptionAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiSingleAbsoluteRangeLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiSingleLabel").getLocation());
        relativeCreaseDescriptionCombo.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiFoldSingleComboBox").getLocation());
        relativeCreaseDescriptionSpinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiSingleSpinner").getLocation());
        relativeCreaseDescriptionRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiSingleRangeLabel").getLocation());
    }

}

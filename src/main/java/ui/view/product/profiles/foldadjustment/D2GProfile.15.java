package ui.view.product.profiles.foldadjustment;
import javax.swing.JLabel;

import ui.model.DFinFoldFile;
import ui.model.Stock;
import ui.model.Tray;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;

public class D2GProfile extends MDialog {

    //**************************************************************************//
    //        Perimeter - Screen's Aspects...
    //**************************************************************************//
    private MComboBox foldTypeCombo = createFoldTypeCombo();

    //Set 1
    private MLabel offsetASet1Label = createFoldOffsetALabel();
    private MLabel offsetASet1AbsoluteText = createAbsoluteText();
    private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetASet1Range = createFoldOffsetRangeLabel();
    private MLabel offsetBSet1AbsoluteText = createAbsoluteText();
    private MLabel offsetBSet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetBSet1Range = createFoldOffsetRangeLabel();
    private MButton testPrintSet1Button = createTestPrintSet1Button();
    private MLabel offsetBSet1Label = createFoldOffsetBLabel();

    //Set Creasing Accordion Fold 4 & Fold 5. This set of components can be used in fold 4 and fold 5 at the same time! Don't display both together :)
    private MLabel creaseDescriptionLabel = createCreaseDescriptionLabel();
    private MLabel relativeCreaseDescriptionLabel = createRelativeLabel();

    private JLabel imageCreaseAccordion4Label = createImageLabel("D2GProfileDialog_imageCreaseParallelLabel");
    private JLabel imageCreaseAccordion5Label = createImageLabel("D2GProfileDialog_imageCreaseParallelLabel");

    private MLabel offsetCLabel = createFoldOffsetCLabel();
    private MLabel offsetCAbsoluteText = createAbsoluteText();
    private MLabel offsetCAbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private SoundableSpinner offsetCSpinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetCRange = createFoldOffsetRangeLabel();
    private MLabel offsetDLabel = createFoldOffsetDLabel();
    private MLabel offsetDAbsoluteText = createAbsoluteText();
    private MLabel offsetDAbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private SoundableSpinner offsetDSpinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetDRange = createFoldOffsetRangeLabel();
    private MLabel offsetELabel = createFoldOffsetELabel();
    private MLabel offsetEAbsoluteText = createAbsoluteText();
    private MLabel offsetEAbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private SoundableSpinner offsetESpinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetERange = createFoldOffsetRangeLabel();

    //Set Creasing Accordion Fold 4, Fold 5, CB & M
    private MLabel trimCreaseLabel = createLabel("D2GProfileDialog_TCBMBiFoldTitleLabel");
    private MLabel trimCreasePaperLoop1Label = createLabel("D2GTrimmerSetupDialog_loopValue1Label");
    private MLabel trimCreasePaperLoop1RangeLabel = createLabel("D2GTrimmerSetupDialog_loopValue1RangeLabel");
    private MLabel trimCreasePaperLoop2Label = createLabel("D2GTrimmerSetupDialog_loopValue2Label");
    private MLabel trimCreasePaperLoop2RangeLabel = createLabel("D2GTrimmerSetupDialog_loopValue2RangeLabel");
    private SoundableSpinner creaseTrimCreasePaperLoop1 = createSoundableSpinner(0.0, 0.0, 100.0, 1.0, 3);
    private SoundableSpinner creaseTrimCreasePaperLoop2 = createSoundableSpinner(0.0, 0.0, 200.0, 1.0, 3);
    private MLabel creasePressureLabel = createLabel("D2GProfileDialog_creasePressureBiFoldSingleLabel");
    private MLabel creasePressureRangeLabel = createLabel("D2GProfileDialog_creasePressureBiFoldSingleRangeLabel");
    private SoundableSpinner creaseCreasePressure = createSoundableSpinner(1.0, 1.0, 5.0, 1.0, 1);

    //**************************************************************************//
    //        Perimeter - Data's Aspects...
    //**************************************************************************//
    private String dfinFileName = null;
    private DFinFoldFile.FoldType dFinFoldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;
    private boolean initializing = false;

    /**
     * Handle Fold Type combobox
     */
    private class FoldTypeData implements RowData {

        private final DFinFoldFile.FoldType foldType;
        private final String fileName;
        private final MString text;

        private FoldTypeData(DFinFoldFile.FoldType foldType) {
            this.foldType = foldType;
            this.fileName = ProfileUtils.getIconNameByD2GFoldType(foldType);
            this.text = ProfileUtils.getD2GProfileFoldTypeString(foldType);
        }

        private DFinFoldFile.FoldType getFoldType() {
            return this.foldType;
        }

        @Override
        public MString getText() {
            return this.text;
        }

        @Override
        public String getFileName() {
            return this.fileName;
        }
    }
    
    /**
     * This layout is for Creasing Accordion Fold 4
     *
     */
    private void setCreaseAccordionFold4Layout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseAccordion4FoldTitleLabel").getLocation());
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion4FoldLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion4FoldSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion4FoldRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion4FoldLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion4FoldSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion4FoldRangeLabel").getLocation());
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion4FoldLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion4FoldSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion4FoldRangeLabel").getLocation());

        imageCreaseAccordion4Label.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseAccordion4Label").getLocation());
        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseAccordion4FoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseAccordion4FoldLabel").getLocation());

        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion4FoldLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion4FoldAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion4AbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion4FoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion4RangeLabel").getLocation());

        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion4FoldLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion4FoldAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion4FoldAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion4FoldSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion4FoldRangeLabel").getLocation());

        offsetCLabel.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion4FoldLabel").getLocation());
        offsetCAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion4FoldAbsoluteTextLabel").getLocation());
        offsetCAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion4FoldAbsoluteRangeLabel").getLocation());
        offsetCSpinner.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion4FoldSpinner").getLocation());
        offsetCRange.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion4FoldRangeLabel").getLocation());

        offsetDLabel.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion4FoldLabel").getLocation());
        offsetDAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion4FoldAbsoluteTextLabel").getLocation());
        offsetDAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion4FoldAbsoluteRangeLabel").getLocation());
        offsetDSpinner.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion4FoldSpinner").getLocation());
        offsetDRange.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion4FoldRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseAccordion4FoldButton").getLocation());
    }

    /**
     * This layout is for Creasing Accordion Fold 5
     *
     */
    private void setCreaseAccordionFold5Layout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseAccordion5FoldTitleLabel").getLocation());
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion5FoldLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion5FoldSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseAccordion5FoldRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion5FoldLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion5FoldSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseAccordion5FoldRangeLabel").getLocation());
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion5FoldLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion5FoldSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseAccordion5FoldRangeLabel").getLocation());

        imageCreaseAccordion5Label.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseAccordion5Label").getLocation());
        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseAccordion5FoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseAccordion5FoldLabel").getLocation());

        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion5FoldLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion5FoldAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion5AbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion5FoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseAccordion5RangeLabel").getLocation());

        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion5FoldLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion5FoldAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion5FoldAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion5FoldSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseAccordion5FoldRangeLabel").getLocation());

        offsetCLabel.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion5FoldLabel").getLocation());
        offsetCAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion5FoldAbsoluteTextLabel").getLocation());
        offsetCAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion5FoldAbsoluteRangeLabel").getLocation());
        offsetCSpinner.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion5FoldSpinner").getLocation());
        offsetCRange.setLocation(new ResourcePosition("D2GProfileDialog_cValueCreaseAccordion5FoldRangeLabel").getLocation());

        offsetDLabel.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion5FoldLabel").getLocation());
        offsetDAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion5FoldAbsoluteTextLabel").getLocation());
        offsetDAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion5FoldAbsoluteRangeLabel").getLocation());
        offsetDSpinner.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion5FoldSpinner").getLocation());
        offsetDRange.setLocation(new ResourcePosition("D2GProfileDialog_dValueCreaseAccordion5FoldRangeLabel").getLocation());

        offsetELabel.setLocation(new ResourcePosition("D2GProfileDialog_eValueCreaseAccordion5FoldLabel").getLocation());
        offsetEAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_eValueCreaseAccordion5FoldAbsoluteTextLabel").getLocation());
        offsetEAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_eValueCreaseAccordion5FoldAbsoluteRangeLabel").getLocation());
        offsetESpinner.setLocation(new ResourcePosition("D2GProfileDialog_eValueCreaseAccordion5FoldSpinner").getLocation());
        offsetERange.setLocation(new ResourcePosition("D2GProfileDialog_eValueCreaseAccordion5FoldRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseAccordion5FoldButton").getLocation());
    }
    //**************************************************************************//
    //                 Perimeter - Prosessing  units
    //**************************************************************************//

    private void setFoldType() { //Set Fold Type
        if (!initializing) {
            this.dFinFoldType = ((FoldTypeData) foldTypeCombo.getSelectedItem()).getFoldType();
        }
    }

    private void setPaperSize() {
        if (!initializing && null != paperSizeCombo.getSelectedItem()) {
            dfinPaperSize = ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSize();
        }
    }

    private void setPaperType() {
        if (null != paperTypeCombo.getSelectedItem()) {
            dfinPaperType = ((PaperTypeData) paperTypeCombo.getSelectedItem()).getPaperType();
        }
    }

    private void setPaperDirection() { //LEF SEF
        dPaperDirection = Tray.PaperDirection.SEF;
        if (longEdgeFeedRadioButton.isSelected()) {
            dPaperDirection = Tray.PaperDirection.LEF;
        }
    }

    private void setPaperSizeUnit(Stock.PaperSizeUnit unit) {
        dfinPaperSizeUnit = unit;
    }

    private void setCoatingType() {
        if (null != coatingCombo.getSelectedItem()) {
            dfinCoatingType = ((CoatingData) coatingCombo.getSelectedItem()).getCoatingType();
        }
    }

    private void setPaperWeight() {
        dfinPaperWeight = ProfileUtils.getIntValue(weightSpinner);
    }

    private void setFileName() { //Set Filename
        dfinFileName = nameField.getText();
    }

    private void setSheetsInSet1BiMulti() {
        if (DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET == dFinFoldType) {
            dFinBiFoldNumberOfSheet = ProfileUtils.getIntValue(sheetsInSet1BiMultiSpinner);
        }
    }

    private void setSheetsInSet2() {
        if (DFinFoldFile.FoldType.BOOKLET == dFinFoldType) {
            dFinBookletNumberOfSheet = ProfileUtils.getIntValue(sheetsInSet2Spinner);
        }
    }

    private void setDFinDataFoldStateSet1() {
        changeOffsetASet1Visibility(true);
        foldDescriptionSet1AbsoluteText.setText(getFoldDescriptionString(getFoldStateSet1()));

        offsetASet1AbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(getMeasurementA())));
        //Set1 offsetA range value
        int rangeMax = getFoldRelativeRangeMaxValue(getFoldStateSet1(), getMeasurementA(),
                foldDescriptionSet1Combo.getSelectedIndex());
        initializeSpinner(offsetASet1Spinner, 0.0, 0.0,
                ProfileUtils.toMeasurementValue(rangeMax));
        offsetASet1Range.setText(getRelativeRangeText(ValueType.TYPE_A, 0.0,
                ProfileUtils.getMeasurementValue(rangeMax)));
        SoundableSpinnerModel dataModel = ((SoundableSpinnerModel) offsetASet1Spinner.getModel());
        offsetASet1Spinner.setEnabled(!dataModel.getMaximum().equals(dataModel.getMinimum()));

        if (foldDescriptionSet1Combo.getSelectedIndex() == 0) {
            changeOffsetASet1Visibility(false);
        }
    }
}

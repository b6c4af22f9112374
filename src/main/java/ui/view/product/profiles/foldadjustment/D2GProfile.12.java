package ui.view.product.profiles.foldadjustment;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;

public class D2GProfile extends MDialog
{

	// Attributes for Bi-fold-multi-staple combination
	private JSeparator biBaseSeparator = createBiMultiSeparator();
	private JSeparator biMultiVerticalSeparator = createBiMultiVerticalSeparator();
	private JLabel imageBiFoldASet1Label = createImageBiFoldLabel();
	private MLabel foldDescriptionSet1Label = createFoldDescriptionLabel();
	private MLabel foldDescriptionSet1AbsoluteText = createPositionText();
	private MLabel offsetASet1Label = createFoldOffsetALabel();
	private MLabel offsetASet1AbsoluteText = createAbsoluteText();
	private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private MLabel relativeFoldDescriptionSet1Label = createRelativeLabel();
	private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();
	private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(0, 0, 20, 0.1);
	private MLabel offsetASet1Range = createFoldOffsetRangeLabel();
	private JLabel imageBiFoldBSet1Label = createImageBiFoldLabel();
	private MLabel stapleDescriptionSet1Label = createStapleDescriptionLabel();
	private MLabel stapleDescriptionSet1AbsoluteText = createPositionText();
	private MLabel offsetStapleBSet1Label = createFoldOffsetBLabel();
	private MLabel offsetBSet1AbsoluteText = createAbsoluteText();
	private MLabel offsetBSet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private MLabel relativeStapleDescriptionSet1Label = createRelativeLabel();
	private MComboBox stapleDescriptionSet1Combo = createStapleDescriptionCombo();
	private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(0, 0, 20, 0.1);
	private MLabel offsetBSet1Range = createFoldOffsetRangeLabel();
	private JLabel imageBiFoldASet2Label = createImageBiFoldLabel();
	private MLabel foldDescriptionSet2Label = createFoldDescriptionLabel();
	private MLabel foldDescriptionSet2AbsoluteText = createPositionText();
	private MLabel offsetASet2Label = createFoldOffsetALabel();
	private MLabel offsetASet2AbsoluteText = createAbsoluteText();
	private MLabel offsetASet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private MLabel relativeFoldDescriptionSet2Label = createRelativeLabel();
	private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();
	private SoundableSpinner offsetASet2Spinner = createFoldOffsetSpinner(0, 0, 20, 0.1);
	private MLabel offsetASet2Range = createFoldOffsetRangeLabel();
	private JLabel imageBiFoldBSet2Label = createImageBiFoldLabel();
	private MLabel stapleDescriptionSet2Label = createStapleDescriptionLabel();
	private MLabel stapleDescriptionSet2AbsoluteText = createPositionText();
	private MLabel offsetStapleBSet2Label = createFoldOffsetBLabel();
	private MLabel offsetBSet2AbsoluteText = createAbsoluteText();
	private MLabel offsetBSet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private MLabel relativeStapleDescriptionSet2Label = createRelativeLabel();
	private MComboBox stapleDescriptionSet2Combo = createStapleDescriptionCombo();
	private SoundableSpinner offsetBSet2Spinner = createFoldOffsetSpinner(0, 0, 20, 0.1);
	private MLabel offsetBSet2Range = createFoldOffsetRangeLabel();
	private MLabel sheetsInSet1Label = createSheetsInSet1Label();
	private MLabel sheetsInSet1Text = createSheetsInSet1Text();
	private MLabel sheetsInSet2Label = createSheetsInSet2Label();
	private SoundableSpinner sheetsInSet2Spinner = createSheetsInSet2Spinner();
	private MLabel sheetsInSet2Range = createSheetsInSet2Range();
	private MLabel sheetsInSet2Text = createSheetsInSet2Text();
	private MButton testPrintSet1Button = createTestPrintSet1Button();
	private MButton testPrintSet2Button = createTestPrintSet2Button();
	private JLabel imageCreaseDescriptionLabel = createImageLabel(
			"D2GProfileDialog_imageBiSingleBLabel");
	private MLabel creaseDescriptionLabel = createCreaseDescriptionLabel();
	private MLabel creaseDescriptionText = createPositionText();
	private MLabel creaseDescriptionAbsoluteLabel = createFoldOffsetBLabel();
	private MLabel creaseDescriptionAbsoluteText = createAbsoluteText();
	private MLabel creaseDescriptionAbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private MLabel relativeCreaseDescriptionLabel = createRelativeLabel();
	

	private void setBiFoldMultiStapleLayout()
	{
		ResourcePosition tempResP;

		tempResP = new ResourcePosition("D2GProfileDialog_imageBookletASet1Label");
		imageBiFoldASet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet1TitleLabel");
		foldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet1AbsolutePositionLabel");
		foldDescriptionSet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet1Label");
		offsetASet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_aValueBookletSet1AbsoluteTextLabel");
		offsetASet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_aValueBookletSet1AbsoluteRangeLabel");
		offsetASet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionBookletSet1Label");
		relativeFoldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet1ComboBox");
		foldDescriptionSet1Combo.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet1Spinner");
		offsetASet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet1RangeLabel");
		offsetASet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_imageBookletASet2Label");
		imageBiFoldASet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet2TitleLabel");
		foldDescriptionSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet2AbsolutePositionLabel");
		foldDescriptionSet2AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet2Label");
		offsetASet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_aValueBookletSet2AbsoluteTextLabel");
		offsetASet2AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_aValueBookletSet2AbsoluteRangeLabel");
		offsetASet2AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionBookletSet2Label");
		relativeFoldDescriptionSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_foldDescriptionBookletSet2ComboBox");
		foldDescriptionSet2Combo.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet2Spinner");
		offsetASet2Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueBookletSet2RangeLabel");
		offsetASet2Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_imageBookletBSet1Label");
		imageBiFoldBSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet1Label");
		stapleDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet1AbsolutePositionLabel");
		stapleDescriptionSet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet1Label");
		offsetStapleBSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_bValueBookletSet1AbsoluteTextLabel");
		offsetBSet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_bValueBookletSet1AbsoluteRangeLabel");
		offsetBSet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBiFoldMultiStapleSet1Label");
		relativeStapleDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet1ComboBox");
		stapleDescriptionSet1Combo.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet1Spinner");
		offsetBSet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet1RangeLabel");
		offsetBSet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_imageBookletBSet2Label");
		imageBiFoldBSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet2Label");
		stapleDescriptionSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet2AbsolutePositionLabel");
		stapleDescriptionSet2AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet2Label");
		offsetStapleBSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_bValueBookletSet2AbsoluteTextLabel");
		offsetBSet2AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_bValueBookletSet2AbsoluteRangeLabel");
		offsetBSet2AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBiFoldMultiStapleSet2Label");
		relativeStapleDescriptionSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_stapleDescriptionBookletSet2ComboBox");
		stapleDescriptionSet2Combo.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet2Spinner");
		offsetBSet2Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueBookletSet2RangeLabel");
		offsetBSet2Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet1Label");
		sheetsInSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet1TextLabel");
		sheetsInSet1Text.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet2Label");
		sheetsInSet2Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet2Spinner");
		sheetsInSet2Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet2RangeLabel");
		sheetsInSet2Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet2TextLabel");
		sheetsInSet2Text.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_testPrintBookletSet1Button");
		testPrintSet1Button.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_testPrintBookletSet2Button");
		testPrintSet2Button.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_horizontalBookletSeparator");
		biBaseSeparator.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_verticalBookletSeparator");
		biMultiVerticalSeparator.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_TCBMBookletSet1TitleLabel");
		trimCreaseLabel.setLocation(tempResP.getLocation());

		// The paper loop controls use different positions depending on whether TCBM is enabled
		if (ProfileUtils.isD2GTCBMEnable())
		{
			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1BiFoldMultiStapleLabel");
			trimCreasePaperLoop1Label.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1BiFoldMultiStapleSpinner");
			trimCreasePaperLoop1.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1BiFoldMultiStapleRangeLabel");
			trimCreasePaperLoop1RangeLabel.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2BiFoldMultiStapleLabel");
			trimCreasePaperLoop2Label.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2BiFoldMultiStapleSpinner");
			trimCreasePaperLoop2.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2BiFoldMultiStapleRangeLabel");
			trimCreasePaperLoop2RangeLabel.setLocation(tempResP.getLocation());
		}
		else
		{

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1TBMBiFoldMultiStapleLabel");
			trimCreasePaperLoop1Label.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1TBMBiFoldMultiStapleSpinner");
			trimCreasePaperLoop1.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue1TBMBiFoldMultiStapleRangeLabel");
			trimCreasePaperLoop1RangeLabel.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2TBMBiFoldMultiStapleLabel");
			trimCreasePaperLoop2Label.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2TBMBiFoldMultiStapleSpinner");
			trimCreasePaperLoop2.setLocation(tempResP.getLocation());

			tempResP = new ResourcePosition(
					"D2GProfileDialog_loopValue2TBMBiFoldMultiStapleRangeLabel");
			trimCreasePaperLoop2RangeLabel.setLocation(tempResP.getLocation());
		}
		tempResP = new ResourcePosition(
				"D2GProfileDialog_creasePressureBiFoldMultiStapleLabel");
		creasePressureLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_creasePressureBiFoldMultiStapleSpinner");
		creasePressure.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_creasePressureBiFoldMultiStapleRangeLabel");
		creasePressureRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_imageBookletCLabel");
		imageCreaseDescriptionLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_creaseDescriptionBookletTitleLabel");
		creaseDescriptionLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_creaseDescriptionBookletSet1AbsolutePositionLabel");
		creaseDescriptionText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_cValueBookletCreaseLabel");
		creaseDescriptionAbsoluteLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_cValueBookletCreaseAbsoluteTextLabel");
		creaseDescriptionAbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition(
				"D2GProfileDialog_cValueBookletCreaseAbsoluteRangeLabel");
		creaseDescriptionAbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_creaseDescriptionBookletLabel");
		relativeCreaseDescriptionLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_creaseDescriptionBookletComboBox");
		relativeCreaseDescriptionCombo.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_cValueBookletCreaseSpinner");
		relativeCreaseDescriptionSpinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_cValueBookletCreaseRangeLabel");
		relativeCreaseDescriptionRangeLabel.setLocation(tempResP.getLocation());

	}

	private void setCFoldLayout()
	{
		ResourcePosition tempResP;

		tempResP = new ResourcePosition("D2GProfileDialog_imageCFoldALabel");
		imageCFoldSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionCFoldTitleLabel");
		foldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionCFoldLabel");
		relativeFoldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueCFoldLabel");
		offsetASet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueCFoldAbsoluteTextLabel");
		offsetASet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueCFoldAbsoluteRangeLabel");
		offsetASet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueCFoldSpinner");
		offsetASet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueCFoldRangeLabel");
		offsetASet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueCFoldLabel");
		offsetBSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueCFoldAbsoluteTextLabel");
		offsetBSet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueCFoldAbsoluteRangeLabel");
		offsetBSet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueCFoldSpinner");
		offsetBSet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueCFoldRangeLabel");
		offsetBSet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_testPrintCFoldButton");
		testPrintSet1Button.setLocation(tempResP.getLocation());
	}

	private void setZFoldLayout()
	{
		ResourcePosition tempResP;

		tempResP = new ResourcePosition("D2GProfileDialog_imageZFoldALabel");
		imageZFoldSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionZFoldTitleLabel");
		foldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_foldDescriptionZFoldLabel");
		relativeFoldDescriptionSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueZFoldLabel");
		offsetASet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueZFoldAbsoluteTextLabel");
		offsetASet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueZFoldAbsoluteRangeLabel");
		offsetASet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueZFoldSpinner");
		offsetASet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_aValueZFoldRangeLabel");
		offsetASet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueZFoldLabel");
		offsetBSet1Label.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueZFoldAbsoluteTextLabel");
		offsetBSet1AbsoluteText.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueZFoldAbsoluteRangeLabel");
		offsetBSet1AbsoluteRangeLabel.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueZFoldSpinner");
		offsetBSet1Spinner.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_bValueZFoldRangeLabel");
		offsetBSet1Range.setLocation(tempResP.getLocation());

		tempResP = new ResourcePosition("D2GProfileDialog_testPrintZFoldButton");
		testPrintSet1Button.setLocation(tempResP.getLocation());
	}
}

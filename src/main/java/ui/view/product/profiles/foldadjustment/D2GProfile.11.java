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

public class D2GProfile extends MDialog {

	/************************************************************************ 
	 * BI-MULTI-FOLD
	 ************************************************************************/
	/* <<<<<<<<<<<<<<<<<<<<  Horizontal Separator  >>>>>>>>>>>>>>>>>>>>>>>  */
	private JSeparator biBaseSeparator				= createBiMultiSeparator();
	
	/* <<<<<<<<<<<<<<<<<<<<<<<  Fold Type A Set 1  >>>>>>>>>>>>>>>>>>>>>>> */
	// Paper position for the fold of the first set
	private JLabel 		imageBiFoldASet1Label			= createImageBiFoldLabel();
	private MLabel		foldDescriptionSet1Label		= createFoldDescriptionLabel();
	private MLabel		foldDescriptionSet1AbsoluteText = createPositionText();
	private MLabel		offsetASet1Label				= createFoldOffsetALabel();
	private MLabel		offsetASet1AbsoluteText			= createAbsoluteText();
	private MLabel		offsetASet1AbsoluteRangeLabel	= createFoldOffsetRangeLabel();
	private MLabel		relativeFoldDescriptionSet1Label= createRelativeLabel();
	private MComboBox	foldDescriptionSet1Combo		= createFoldDescriptionCombo();
	private SoundableSpinner	offsetASet1Spinner			= createFoldOffsetSpinner(0, 0, 20, 0.1);
	private MLabel		offsetASet1Range				= createFoldOffsetRangeLabel();
	// Number of sheets 
	private MLabel				sheetsInSet1BiMultiLabel	= createSheetsInSet1BiMultiLabel();
	private SoundableSpinner	sheetsInSet1BiMultiSpinner	= createSheetsInSet1BiMultiSpinner();
	private MLabel				sheetsInSet1BiMultiRange	= createSheetsInSet1BiMultiRange();
	// Test print button
	private MButton				testPrintSet1Button			= createTestPrintSet1Button();
	/* <<<<<<<<<<<<<<<<<<<<<<<  Fold-Crease Type B Set 2  >>>>>>>>>>>>>>>>>>>>>>> */
	// Crease position for the second set
	private JLabel 		imageCreaseDescriptionLabel			= createImageLabel("D2GProfileDialog_imageBiSingleBLabel"); 	//$NON-NLS-1$
	private MLabel		creaseDescriptionLabel				= createCreaseDescriptionLabel();
	private MLabel		creaseDescriptionText				= createPositionText();
	private MLabel		creaseDescriptionAbsoluteLabel		= createFoldOffsetBLabel();
	private MLabel		creaseDescriptionAbsoluteText		= createAbsoluteText();
	private MLabel		creaseDescriptionAbsoluteRangeLabel	= createFoldOffsetRangeLabel();
	
	private MLabel			relativeCreaseDescriptionLabel		= createRelativeLabel();	
	private MComboBox		relativeCreaseDescriptionCombo		= createStapleDescriptionCombo();
	
	private SoundableSpinner	relativeCreaseDescriptionSpinner	= createFoldOffsetSpinner(0, 0, 10, 0.1);
	private MLabel		relativeCreaseDescriptionRangeLabel	= createFoldOffsetRangeLabel();
	
	
	 private MLabel			trimCreaseLabel					= createLabel("D2GProfileDialog_TCBMBiFoldTitleLabel"); //$NON-NLS-1$
	 private MLabel			trimCreasePaperLoop1Label		= createLabel("D2GTrimmerSetupDialog_loopValue1Label"); //$NON-NLS-1$
	 private SoundableSpinner	trimCreasePaperLoop1			= createSoundableSpinner(0, 0, 100, 1, 3);
	 private MLabel			trimCreasePaperLoop1RangeLabel	= createLabel("D2GTrimmerSetupDialog_loopValue1RangeLabel"); //$NON-NLS-1$
	 private MLabel			trimCreasePaperLoop2Label		= createLabel("D2GTrimmerSetupDialog_loopValue2Label"); //$NON-NLS-1$
	 private SoundableSpinner	trimCreasePaperLoop2			= createSoundableSpinner(0, 0, 200, 1, 3);
	 private MLabel			trimCreasePaperLoop2RangeLabel	= createLabel("D2GTrimmerSetupDialog_loopValue2RangeLabel"); //$NON-NLS-1$
	private MLabel				creasePressureLabel			= createLabel("D2GProfileDialog_creasePressureBiFoldSingleLabel"); //$NON-NLS-1$
	private SoundableSpinner	creasePressure				= createSoundableSpinner(1, 1, 5, 1, 1);
	private MLabel				creasePressureRangeLabel	= createLabel("D2GProfileDialog_creasePressureBiFoldSingleRangeLabel"); //$NON-NLS-1$

	/************************************************************************ 
	 * BI-MULTI - METHODS
	 ************************************************************************/
	/**
	 * Places the bi-fold multi-set controls at the positions given by their resource keys
	 */
	
  private void setBiFoldMultiLayout() {
    imageBiFoldASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_imageBiMultiALabel").getLocation());
		foldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiMultiTitleLabel").getLocation());
		foldDescriptionSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiMultiAbsolutePositionLabel").getLocation());
		offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiMultiLabel").getLocation());
		offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiMultiAbsoluteTextLabel").getLocation());
		offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiMultiAbsoluteRangeLabel").getLocation());
		relativeFoldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiMultiLabel").getLocation());
		foldDescriptionSet1Combo.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionBiMultiComboBox").getLocation());
		offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiMultiSpinner").getLocation());
		offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueBiMultiRangeLabel").getLocation());
		sheetsInSet1BiMultiLabel.setLocation(new ResourcePosition("D2GProfileDialog_sheetsInSetBiMultiSet1Label").getLocation());
		sheetsInSet1BiMultiSpinner.setLocation(new ResourcePosition("D2GProfileDialog_sheetsInSetBiMultiSet1Spinner").getLocation());
		sheetsInSet1BiMultiRange.setLocation(new ResourcePosition("D2GProfileDialog_sheetsInSetBiMultiSet1RangeLabel").getLocation());
		testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintBiMultiButton").getLocation());
	
		biBaseSeparator.setLocation(new ResourcePosition("D2GProfileDialog_horizontalBiFoldMultiTCBMSeparator").getLocation());
		// Trim Creaser Units -  Settings
		trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMBiMultiTitleLabel").getLocation());
		if (ProfileUtils.isD2GTCBMEnable()) {
		  trimCreasePaperLoop1Label.setLocation (new ResourcePosition("D2GProfileDialog_loopValue1BiFoldMultiLabel").getLocation());
		  trimCreasePaperLoop1.setLocation (new ResourcePosition("D2GProfileDialog_loopValue1BiFoldMultiSpinner").getLocation());
		  trimCreasePaperLoop1RangeLabel.setLocation (new ResourcePosition("D2GProfileDialog_loopValue1BiFoldMultiRangeLabel").getLocation());
		  trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2BiFoldMultiLabel").getLocation());
		  trimCreasePaperLoop2.setLocation (new ResourcePosition("D2GProfileDialog_loopValue2BiFoldMultiSpinner").getLocation());
		  trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2BiFoldMultiRangeLabel").getLocation());
    }
		else {
		  trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldMultiLabel").getLocation());
		  trimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldMultiSpinner").getLocation());
		  trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1TBMBiFoldMultiRangeLabel").getLocation());
		  trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldMultiLabel").getLocation());
		  trimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldMultiSpinner").getLocation());
		  trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2TBMBiFoldMultiRangeLabel").getLocation());
    }
		// Crease Pressure
		creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldMultiLabel").getLocation());
		creasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldMultiSpinner").getLocation());
		creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldMultiRangeLabel").getLocation());
		
		// B-Fold
		imageCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageBiMultiBLabel").getLocation());
		creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiMultiTitleLabel").getLocation());
		creaseDescriptionText.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiMultiAbsolutePositionLabel").getLocation());
		creaseDescriptionAbsoluteLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiMultiLabel").getLocation());
		creaseDescriptionAbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiMultiAbsoluteTextLabel").getLocation());
		creaseDescriptionAbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiMultiAbsoluteRangeLabel").getLocation());
		relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiMultiLabel").getLocation());
		relativeCreaseDescriptionCombo.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionBiFoldMultiComboBox").getLocation());
		relativeCreaseDescriptionSpinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiMultiSpinner").getLocation());
		relativeCreaseDescriptionRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueBiMultiRangeLabel").getLocation());
	}

}

package ui.view.product.profiles.foldadjustment;
import javax.swing.JLabel;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;

public class D2GProfile extends MDialog
{

	private MLabel offsetASet1Label = createFoldOffsetALabel ();
	private MLabel offsetASet1AbsoluteText = createAbsoluteText ();
	private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel ();
	private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner (0,0,
 20,0.1);
	private MLabel offsetASet1Range = createFoldOffsetRangeLabel ();

	private MLabel offsetBSet1AbsoluteText  = createAbsoluteText ();
	private MLabel offsetBSet1AbsoluteRangeLabel = createFoldOffsetRangeLabel ();
	private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner (0,0,
 20,0.1);
	private MLabel offsetBSet1Range = createFoldOffsetRangeLabel ();
	private MButton testPrintSet1Button = createTestPrintSet1Button ();

	private MLabel offsetBSet1Label = createFoldOffsetBLabel ();

	private MLabel creaseDescriptionLabel = createCreaseDescriptionLabel ();
	private MLabel relativeCreaseDescriptionLabel = createRelativeLabel ();

	private JLabel imageCreaseDoubleGateLabel = createImageLabel (
	"D2GProfileDialog_imageCreaseDoubleGateLabel");
	private JLabel imageCreaseParallelLabel = createImageLabel (
	"D2GProfileDialog_imageCreaseParallelLabel");
	private JLabel imageCreaseAccordion3Label = createImageLabel (
	"D2GProfileDialog_imageCreaseAccordion3Label");

	private MLabel offsetCLabel = createFoldOffsetCLabel ();
	private MLabel offsetCAbsoluteText = createAbsoluteText ();
	private MLabel offsetCAbsoluteRangeLabel = createFoldOffsetRangeLabel ();
    
	private SoundableSpinner offsetCSpinner = createFoldOffsetSpinner (0,0,20,0.1);
    
	private MLabel offsetCRange = createFoldOffsetRangeLabel ();

	private MLabel trimCreaseLabel = createLabel (
	"D2GProfileDialog_TCBMBiFoldTitleLabel");
	private MLabel trimCreasePaperLoop1Label = createLabel (
	"D2GTrimmerSetupDialog_loopValue1Label");
	private MLabel trimCreasePaperLoop1RangeLabel = createLabel (
	"D2GTrimmerSetupDialog_loopValue1RangeLabel");
	private MLabel trimCreasePaperLoop2Label = createLabel (
	"D2GTrimmerSetupDialog_loopValue2Label");
	private MLabel trimCreasePaperLoop2RangeLabel = createLabel (
	"D2GTrimmerSetupDialog_loopValue2RangeLabel");
	private SoundableSpinner creaseTrimCreasePaperLoop1 = createSoundableSpinner
	(0.00,0.00,100,1,3);
	private SoundableSpinner creaseTrimCreasePaperLoop2 = createSoundableSpinner
	(0.00,0.00,200,1,3);

	private MLabel creasePressureLabel = createLabel (
	"D2GProfileDialog_creasePressureBiFoldSingleLabel");
	private MLabel creasePressureRangeLabel = createLabel
	("D2GProfileDialog_creasePressureBiFoldSingleRangeLabel");
	private SoundableSpinner creaseCreasePressure = createSoundableSpinner (1,1,5,
 1,1);

	

	private void setCreaseDoubleGateLayout ()
	{

		trimCreaseLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_TCBMCreaseDoubleGateFoldTitleLabel").getLocation ());
		trimCreasePaperLoop1Label.setLocation (new ResourcePosition 
		("D2GProfileDialog_loopValue1CreaseDoubleGateFoldLabel").getLocation ());
		creaseTrimCreasePaperLoop1.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseDoubleGateFoldSpinner").getLocation ());
		trimCreasePaperLoop1RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseDoubleGateFoldRangeLabel").getLocation ());

		trimCreasePaperLoop2Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseDoubleGateFoldLabel").getLocation ());
		creaseTrimCreasePaperLoop2.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseDoubleGateFoldSpinner").getLocation ());
		trimCreasePaperLoop2RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseDoubleGateFoldRangeLabel").getLocation ());

		creasePressureLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseDoubleGateFoldLabel").getLocation ());
		creaseCreasePressure.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseDoubleGateFoldSpinner").getLocation ());
		creasePressureRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseDoubleGateFoldRangeLabel").getLocation ());



		imageCreaseDoubleGateLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_imageCreaseDoubleGateLabel").getLocation ());
		creaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseDoubleGateFoldTitleLabel").getLocation ());
		relativeCreaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseDoubleGateFoldLabel").getLocation ());
		offsetASet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseDoubleGateFoldLabel").getLocation ());
		offsetASet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseDoubleGateFoldAbsoluteTextLabel").getLocation ());
		offsetASet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseDoubleGateAbsoluteRangeLabel").getLocation ());
		offsetASet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseDoubleGateFoldSpinner").getLocation ());
		offsetASet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseDoubleGateRangeLabel").getLocation ());
		offsetBSet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldLabel").getLocation ());
		offsetBSet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldAbsoluteTextLabel").getLocation ());
		offsetBSet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldAbsoluteRangeLabel").getLocation ());
		offsetBSet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldSpinner").getLocation ());
		offsetBSet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldRangeLabel").getLocation ());
		offsetCLabel.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseDoubleGateFoldLabel").getLocation ());
		offsetCAbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseDoubleGateFoldAbsoluteTextLabel").getLocation ());
		offsetCAbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseDoubleGateFoldAbsoluteRangeLabel").getLocation ());
		offsetCSpinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseDoubleGateFoldSpinner").getLocation ());
		offsetCRange.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseDoubleGateFoldRangeLabel").getLocation ());
		testPrintSet1Button.setLocation (new ResourcePosition ("D2GProfileDialog_testPrintCreaseDoubleGateFoldButton").getLocation ());
	}

	private void setCreaseParallelLayout ()
	{
trimCreaseLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_TCBMCreaseParallelFoldTitleLabel").getLocation ());
		trimCreasePaperLoop1Label.setLocation (new ResourcePosition 
		("D2GProfileDialog_loopValue1CreaseParallelFoldLabel").getLocation ());
		creaseTrimCreasePaperLoop1.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseParalleFoldSpinner").getLocation ());
		trimCreasePaperLoop1RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseParallelFoldRangeLabel").getLocation ());

		trimCreasePaperLoop2Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseParallelFoldLabel").getLocation ());
		creaseTrimCreasePaperLoop2.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseParalleFoldSpinner").getLocation ());
		trimCreasePaperLoop2RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseParallelFoldRangeLabel").getLocation ());

		creasePressureLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseDoubleGateFoldLabel").getLocation ());
		creaseCreasePressure.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseParalleFoldSpinner").getLocation ());
		creasePressureRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseParallelFoldRangeLabel").getLocation ());

		imageCreaseParallelLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_imageCreaseParallelLabel").getLocation ());
		creaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseParallelFoldTitleLabel").getLocation ());
		relativeCreaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseParallelFoldLabel").getLocation ());
		offsetASet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseParallelFoldLabel").getLocation ());
		offsetASet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseParallelFoldAbsoluteTextLabel").getLocation ());
		offsetASet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseParallelAbsoluteRangeLabel").getLocation ());
		offsetASet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseParallelFoldSpinner").getLocation ());
		offsetASet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseParallelRangeLabel").getLocation ());
		offsetBSet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseParallelFoldLabel").getLocation ());
		offsetBSet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseParallelFoldAbsoluteTextLabel").getLocation ());
		offsetBSet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseParallelFoldAbsoluteRangeLabel").getLocation ());
		offsetBSet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseParallelFoldSpinner").getLocation ());
		offsetBSet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseDoubleGateFoldRangeLabel").getLocation ());
		offsetCLabel.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseParallelFoldLabel").getLocation ());
		offsetCAbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseParallelFoldAbsoluteTextLabel").getLocation ());
		offsetCAbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseParallelFoldAbsoluteRangeLabel").getLocation ());
		offsetCSpinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseParallelFoldSpinner").getLocation ());
		offsetCRange.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseDoubleGateFoldRangeLabel").getLocation ());
		testPrintSet1Button.setLocation (new ResourcePosition ("D2GProfileDialog_testPrintCreaseParallelFoldButton").getLocation ());
	}

	private void setCreaseAccordionFold3Layout ()
	{
		trimCreaseLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_TCBMCreaseAccordion3FoldTitleLabel").getLocation ());
		trimCreasePaperLoop1Label.setLocation (new ResourcePosition 
		("D2GProfileDialog_loopValue1CreaseAccordion3FoldLabel").getLocation ());
		creaseTrimCreasePaperLoop1.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseAccordion3FoldSpinner").getLocation ());
		trimCreasePaperLoop1RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue1CreaseAccordion3FoldRangeLabel").getLocation ());

		trimCreasePaperLoop2Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseAccordion3FoldLabel").getLocation ());
		creaseTrimCreasePaperLoop2.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseAccordion3FoldSpinner").getLocation ());
		trimCreasePaperLoop2RangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_loopValue2CreaseAccordion3FoldRangeLabel").getLocation ());

		creasePressureLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseAccordion3FoldLabel").getLocation ());
		creaseCreasePressure.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseAccordion3FoldSpinner").getLocation ());
		creasePressureRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creasePressureCreaseAccordion3FoldRangeLabel").getLocation ());

		
		imageCreaseAccordion3Label.setLocation (new ResourcePosition 
		("D2GProfileDialog_imageCreaseAccordion3Label").getLocation ());
		creaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseAccordion3FoldTitleLabel").getLocation ());
		relativeCreaseDescriptionLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_creaseDescriptionCreaseAccordion3FoldLabel").getLocation ());
		offsetASet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseAccordion3FoldLabel").getLocation ());
		offsetASet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseAccordion3FoldAbsoluteTextLabel").getLocation ());
		offsetASet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseAccordion3AbsoluteRangeLabel").getLocation ());
		offsetASet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseAccordion3FoldSpinner").getLocation ());
		offsetASet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_aValueCreaseAccordion3RangeLabel").getLocation ());
		offsetBSet1Label.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseAccordion3FoldLabel").getLocation ());
		offsetBSet1AbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseAccordion3FoldAbsoluteTextLabel").getLocation ());
		offsetBSet1AbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseAccordion3FoldAbsoluteRangeLabel").getLocation ());
		offsetBSet1Spinner.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseAccordion3FoldSpinner").getLocation ());
		offsetBSet1Range.setLocation (new ResourcePosition (
		"D2GProfileDialog_bValueCreaseAccordion3FoldRangeLabel").getLocation ());
		offsetCLabel.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseAccordion3FoldLabel").getLocation ());
		offsetCAbsoluteText.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseAccordion3FoldAbsoluteTextLabel").getLocation ());
		offsetCAbsoluteRangeLabel.setLocation (new ResourcePosition (
		"D2GProfileDialog_cValueCreaseAccordion3FoldAbsoluteRangeLabel").getLocation ());
		offsetCSpinner.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseAccordion3FoldSpinner").getLocation ());
		offsetCRange.setLocation (new ResourcePosition ("D2GProfileDialog_cValueCreaseAccordion3FoldRangeLabel").getLocation ());
		testPrintSet1Button.setLocation (new ResourcePosition ("D2GProfileDialog_testPrintCreaseAccordion3FoldButton").getLocation ());
	}


}

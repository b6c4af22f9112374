package ui.view.product.profiles.foldadjustment;

import javax.swing.JLabel;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;

/*
 * Fold adjustment profile dialog: the controls and the positioning of them
 * for each fold and crease layout.
 */
public class D2GProfile extends MDialog {

    private MLabel foldDescriptionSet1Label = createFoldDescriptionLabel();
    private MLabel offsetASet1Label = createFoldOffsetALabel();
    private MLabel offsetASet1AbsoluteText = createAbsoluteText();
    private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();

    //CONTROLS TO CONFIGURE FOR ALTERNATE FOLD TYPES
    private MLabel relativeFoldDescriptionSet1Label = createRelativeLabel();

    private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetASet1Range = createFoldOffsetRangeLabel();
    private MLabel offsetBSet1AbsoluteText = createAbsoluteText();
    private MLabel offsetBSet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    private MLabel offsetBSet1Range = createFoldOffsetRangeLabel();

    //Test Print Button
    private MButton testPrintSet1Button = createTestPrintSet1Button();
    
    //layouts
    private JLabel imageZFoldHalfSet1Label = createImageZFoldHalfLabel();

    private MLabel offsetBSet1Label = createFoldOffsetBLabel();
    
    private MLabel creaseDescriptionLabel = createCreaseDescriptionLabel();
    private MLabel relativeCreaseDescriptionLabel = createRelativeLabel();
    
    private JLabel imageCreaseBiFoldLabel = createImageLabel("D2GProfileDialog_imageCreaseBiFoldLabel");
    private JLabel imageCreaseCFoldLabel = createImageLabel("D2GProfileDialog_imageCreaseCFoldLabel");
    private JLabel imageCreaseZFoldLabel = createImageLabel("D2GProfileDialog_imageCreaseZFoldLabel");
    private JLabel imageCreaseZFoldHalfLabel = createImageLabel("D2GProfileDialog_imageCreaseZFoldHalfLabel");
    
    //controls for Trimmer and Crease sets of values
    private MLabel trimCreaseLabel = createLabel("D2GProfileDialog_TCBMBiFoldTitleLabel");

    private MLabel trimCreasePaperLoop1Label = createLabel("D2GTrimmerSetupDialog_loopValue1Label");
    private MLabel trimCreasePaperLoop1RangeLabel = createLabel("D2GTrimmerSetupDialog_loopValue1RangeLabel");
    private MLabel trimCreasePaperLoop2Label = createLabel("D2GTrimmerSetupDialog_loopValue2Label");
    private MLabel trimCreasePaperLoop2RangeLabel = createLabel("D2GTrimmerSetupDialog_loopValue2RangeLabel");
    
    private SoundableSpinner creaseTrimCreasePaperLoop1 = createSoundableSpinner(0, 0, 100, 1, 3);
    private SoundableSpinner creaseTrimCreasePaperLoop2 = createSoundableSpinner(0, 0, 200, 1, 3);
    
    private MLabel creasePressureLabel = createLabel("D2GProfileDialog_creasePressureBiFoldSingleLabel");
    private MLabel creasePressureRangeLabel = createLabel("D2GProfileDialog_creasePressureBiFoldSingleRangeLabel");
    
    private SoundableSpinner creaseCreasePressure = createSoundableSpinner(1, 1, 5, 1, 1);
    
    /**
     * Set layout for Z-Fold Half folds.
     */
    private void setZFoldHalfLayout() {
        imageZFoldHalfSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_imageZFoldHalfALabel").getLocation());
        
        foldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionZFoldHalfTitleLabel").getLocation());
        relativeFoldDescriptionSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_foldDescriptionZFoldHalfLabel").getLocation());
        
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueZFoldHalfLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueZFoldHalfAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueZFoldHalfAbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueZFoldHalfSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueZFoldHalfRangeLabel").getLocation());
        
        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueZFoldHalfLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueZFoldHalfAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueZFoldHalfAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueZFoldHalfSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueZFoldHalfRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintZFoldHalfButton").getLocation());
    }

    /**
     * Set layout for Crease BiFold type.
     */
    private void setCreaseBiFoldSingleLayout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseBiFoldTitleLabel").getLocation());
        
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseBiFoldLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseBiFoldSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseBiFoldRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseBiFoldLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseBiFoldSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseBiFoldRangeLabel").getLocation());
        
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseBiFoldLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseBiFoldSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseBiFoldRangeLabel").getLocation());
        
        imageCreaseBiFoldLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseBiFoldLabel").getLocation());

        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseBiFoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseBiFoldLabel").getLocation());
        
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseBiFoldLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseBiFoldAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseBiFoldAbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseBiFoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseBiFoldRangeLabel").getLocation());
        
        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseBiFoldButton").getLocation());
    }
    
    /**
     * Layout for a Crease C-Fold type.
     */
    private void setCreaseCFoldLayout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseCFoldTitleLabel").getLocation());
        
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseCFoldLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseCFoldSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseCFoldRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseCFoldLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseCFoldSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseCFoldRangeLabel").getLocation());
        
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseCFoldLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseCFoldSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseCFoldRangeLabel").getLocation());
        
        imageCreaseCFoldLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseCFoldLabel").getLocation());

        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseCFoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseCFoldLabel").getLocation());
        
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseCFoldLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseCFoldAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseCFoldAbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseCFoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseCFoldRangeLabel").getLocation());

        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseCFoldLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseCFoldAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseCFoldAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseCFoldSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseCFoldRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseCFoldButton").getLocation());
    }

    /**
     * Layout for a Crease Z-Fold type.
     */
    private void setCreaseZFoldLayout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseZFoldTitleLabel").getLocation());
        
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldRangeLabel").getLocation());
        
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldRangeLabel").getLocation());
        
        imageCreaseZFoldLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseZFoldLabel").getLocation());

        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseZFoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseZFoldLabel").getLocation());
        
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldAbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldRangeLabel").getLocation());

        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseZFoldButton").getLocation());
    }


    /**
     * Layout for Crease Z-Fold Half Fold type.
     */
    private void setCreaseZFoldHalfLayout() {
        trimCreaseLabel.setLocation(new ResourcePosition("D2GProfileDialog_TCBMCreaseZHalfFoldTitleLabel").getLocation());
        
        trimCreasePaperLoop1Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldHalfLabel").getLocation());
        creaseTrimCreasePaperLoop1.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldHalfSpinner").getLocation());
        trimCreasePaperLoop1RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue1CreaseZFoldHalfRangeLabel").getLocation());
        trimCreasePaperLoop2Label.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldHalfLabel").getLocation());
        creaseTrimCreasePaperLoop2.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldHalfSpinner").getLocation());
        trimCreasePaperLoop2RangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_loopValue2CreaseZFoldHalfRangeLabel").getLocation());
        
        creasePressureLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldHalfLabel").getLocation());
        creaseCreasePressure.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldHalfSpinner").getLocation());
        creasePressureRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_creasePressureCreaseZFoldHalfRangeLabel").getLocation());
                
        imageCreaseZFoldHalfLabel.setLocation(new ResourcePosition("D2GProfileDialog_imageCreaseZFoldHalfLabel").getLocation());

        creaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseZHalfFoldTitleLabel").getLocation());
        relativeCreaseDescriptionLabel.setLocation(new ResourcePosition("D2GProfileDialog_creaseDescriptionCreaseZHalfFoldLabel").getLocation());
        
        offsetASet1Label.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldHalfLabel").getLocation());
        offsetASet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldHalfAbsoluteTextLabel").getLocation());
        offsetASet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldHalfAbsoluteRangeLabel").getLocation());
        offsetASet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldHalfSpinner").getLocation());
        offsetASet1Range.setLocation(new ResourcePosition("D2GProfileDialog_aValueCreaseZFoldHalfRangeLabel").getLocation());

        offsetBSet1Label.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldHalfLabel").getLocation());
        offsetBSet1AbsoluteText.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldHalfAbsoluteTextLabel").getLocation());
        offsetBSet1AbsoluteRangeLabel.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldHalfAbsoluteRangeLabel").getLocation());
        offsetBSet1Spinner.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldHalfSpinner").getLocation());
        offsetBSet1Range.setLocation(new ResourcePosition("D2GProfileDialog_bValueCreaseZFoldHalfRangeLabel").getLocation());

        testPrintSet1Button.setLocation(new ResourcePosition("D2GProfileDialog_testPrintCreaseZFoldHalfButton").getLocation());
    }

}

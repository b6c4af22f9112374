package ui.view.product.profiles.foldadjustment;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import ui.model.DFinFoldFile;
import ui.view.product.MainWindow;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.utils.RegistOrderFocusTraversalPolicy;

public class D2GProfile extends MDialog {
    /**
     * Fold type combobox
     */
    private MComboBox foldTypeCombo = createFoldTypeCombo();
    /**
     * Base separator
     */
    private JSeparator biBaseSeparator = createBiMultiSeparator();
    /**
     * Vertical separator
     */
    private JSeparator biMultiVerticalSeparator = createBiMultiVerticalSeparator();
    /**
     * Paper size combobox
     */
    private MComboBox paperSizeCombo = createPaperSizeCombo();
    /**
     * Coating combobox
     */
    private MComboBox coatingCombo = createCoatingCombo();
    /**
     * Paper type combobox
     */
    private MComboBox paperTypeCombo = createPaperTypeCombo();
    /**
     * Weight spinner
     */
    private SoundableSpinner weightSpinner = createWeightSpinner();

    /******************
     *     Set 1
     * ****************/
    /**
     * Image bifold A
     */
    private JLabel imageBiFoldASet1Label = createImageBiFoldLabel();
    /**
     * Fold description label for A
     */
    private MLabel foldDescriptionSet1Label = createFoldDescriptionLabel();
    /**
     * Set1 absolute position label
     */
    private MLabel foldDescriptionSet1AbsoluteText = createPositionText();
    /**
     * Fold offset label for bi-fold A
     */
    private MLabel offsetASet1Label = createFoldOffsetALabel();
    /**
     * Set1 A Absolute position
     */
    private MLabel offsetASet1AbsoluteText = createAbsoluteText();
    /**
     * Set1 A absolute range
     */
    private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    /**
     * Set1 A "Relative" label
     */
    private MLabel relativeFoldDescriptionSet1Label = createRelativeLabel();
    /**
     * Set1 A relative position combobox
     */
    private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();
    /**
     * Set1 A relative position spinner
     */
    private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    /**
     * Relative range for A value
     */
    private MLabel offsetASet1Range = createFoldOffsetRangeLabel();

    /**
     * Image bi fold B
     */
    private JLabel imageBiFoldBSet1Label = createImageBiFoldLabel();
    /**
     * Staple description label for B
     */
    private MLabel stapleDescriptionSet1Label = createStapleDescriptionLabel();
    /**
     * Set1 B absolute position
     */
    private MLabel stapleDescriptionSet1AbsoluteText = createPositionText();
    /**
     * Staple offset label for B
     */
    private MLabel offsetStapleBSet1Label = createFoldOffsetBLabel();
    /**
     * Set1 B Absolute position
     */
    private MLabel offsetBSet1AbsoluteText = createAbsoluteText();
    /**
     * Set1 B absolute range
     */
    private MLabel offsetBSet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    /**
     * Set1 B "Relative" label
     */
    private MLabel relativeStapleDescriptionSet1Label = createRelativeLabel();
    /**
     * Set1 B position combobox
     */
    private MComboBox stapleDescriptionSet1Combo = createStapleDescriptionCombo();
    /**
     * Relative B value position spinner
     */
    private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    /**
     * Relative range for B value
     */
    private MLabel offsetBSet1Range = createFoldOffsetRangeLabel();

    /******************
     *     Set 2
     * ****************/
    /**
     * Image bifold A
     */
    private JLabel imageBiFoldASet2Label = createImageBiFoldLabel();
    /**
     * Fold description label for A
     */
    private MLabel foldDescriptionSet2Label = createFoldDescriptionLabel();
    /**
     * Set2 absolute position
     */
    private MLabel foldDescriptionSet2AbsoluteText = createPositionText();
    /**
     * Fold position label for bi-fold A
     */
    private MLabel offsetASet2Label = createFoldOffsetALabel();
    /**
     * Set2 A Absolute position
     */
    private MLabel offsetASet2AbsoluteText = createAbsoluteText();
    /**
     * Set2 A absolute range
     */
    private MLabel offsetASet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    /**
     * Set2 A "Relative" label
     */
    private MLabel relativeFoldDescriptionSet2Label = createRelativeLabel();
    /**
     * Set2 A relative position combobox
     */
    private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();
    /**
     * Set2 A relative position spinner
     */
    private SoundableSpinner offsetASet2Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    /**
     * Relative range for A value
     */
    private MLabel offsetASet2Range = createFoldOffsetRangeLabel();

    /**
     * Image bi fold B
     */
    private JLabel imageBiFoldBSet2Label = createImageBiFoldLabel();
    /**
     * Staple description label for B
     */
    private MLabel stapleDescriptionSet2Label = createStapleDescriptionLabel();
    /**
     * Set2 B absolute position
     */
    private MLabel stapleDescriptionSet2AbsoluteText = createPositionText();
    /**
     * Staple offset label for B
     */
    private MLabel offsetStapleBSet2Label = createFoldOffsetBLabel();
    /**
     * Set2 B Absolute position
     */
    private MLabel offsetBSet2AbsoluteText = createAbsoluteText();
    /**
     * Set2 B absolute range
     */
    private MLabel offsetBSet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    /**
     * Set2 B "Relative" label
     */
    private MLabel relativeStapleDescriptionSet2Label = createRelativeLabel();
    /**
     * Set2 B position combobox
     */
    private MComboBox stapleDescriptionSet2Combo = createStapleDescriptionCombo();
    /**
     * Set2 B relative value position spinner
     */
    private SoundableSpinner offsetBSet2Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
    /**
     * Relative range for B value
     */
    private MLabel offsetBSet2Range = createFoldOffsetRangeLabel();

    /**
     * Sheets in set 1 label
     */
    private MLabel sheetsInSet1Label = createSheetsInSet1Label();
    /**
     * Sheets in set1 text
     */
    private MLabel sheetsInSet1Text = createSheetsInSet1Text();
    /**
     * Sheets in set 1 label when bi-fold multiple sheet
     */
    private MLabel sheetsInSet1BiMultiLabel = createSheetsInSet1BiMultiLabel();
    /**
     * Specify value of sheets in set 1 when bi-fold multiple sheet
     */
    private SoundableSpinner sheetsInSet1BiMultiSpinner = createSheetsInSet1BiMultiSpinner();
    /**
     * Sheets in set1 displays range
     */
    private MLabel sheetsInSet1BiMultiRange = createSheetsInSet1BiMultiRange();
    /**
     * Sheets in set 2 label
     */
    private MLabel sheetsInSet2Label = createSheetsInSet2Label();
    /**
     * Specify value of sheets in set 2
     */
    private SoundableSpinner sheetsInSet2Spinner = createSheetsInSet2Spinner();
    /**
     * Sheets in set2 displays range
     */
    private MLabel sheetsInSet2Range = createSheetsInSet2Range();
    /**
     * Sheets in set2 text
     */
    private MLabel sheetsInSet2Text = createSheetsInSet2Text();

    /**
     * Test print set1
     */
    private MButton testPrintSet1Button = createTestPrintSet1Button();
    /**
     * Test print set2
     */
    private MButton testPrintSet2Button = createTestPrintSet2Button();


    /**
     * Constructor
     */    
    private D2GProfile () {
        super(MainWindow.getInstance());

        /******************
        *  Single bi-fold
        ******************/
        visibleComponentsMap.put(DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET,
                new Component[] { 
                    imageBiFoldASet1Label, 
                    foldDescriptionSet1Label, 
                    foldDescriptionSet1AbsoluteText,                   
                    offsetASet1Label, 
                    offsetASet1AbsoluteText,
                    offsetASet1AbsoluteRangeLabel,
                    relativeFoldDescriptionSet1Label,  
                    foldDescriptionSet1Combo,
                    offsetASet1Spinner,
                    offsetASet1Range, 
                    testPrintSet1Button, 
                    biBaseSeparator,
                    trimCreaseLabel,
                    trimCreasePaperLoop1Label, trimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                    trimCreasePaperLoop2Label, trimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                    creasePressureLabel,  creasePressure, creasePressureRangeLabel,
                    imageCreaseDescriptionLabel, creaseDescriptionLabel, creaseDescriptionText,
                    creaseDescriptionAbsoluteLabel,creaseDescriptionAbsoluteText, creaseDescriptionAbsoluteRangeLabel,
                    relativeCreaseDescriptionLabel, relativeCreaseDescriptionCombo,        
                    relativeCreaseDescriptionSpinner, relativeCreaseDescriptionRangeLabel
          });

          /******************
           *  Multi bi-fold
           *******************/
          visibleComponentsMap.put(DFinFoldFile.FoldType.BI_FOLD_MULTIPLE_SHEET,
                   new Component[] {   
                       imageBiFoldASet1Label, 
                       foldDescriptionSet1Label, 
                       foldDescriptionSet1AbsoluteText,  
                       offsetASet1Label, 
                       offsetASet1AbsoluteText,
                       offsetASet1AbsoluteRangeLabel,
                       relativeFoldDescriptionSet1Label,     
                       foldDescriptionSet1Combo, 
                       offsetASet1Spinner,
                       offsetASet1Range,
                       sheetsInSet1BiMultiLabel, 
                       sheetsInSet1BiMultiSpinner, 
                       sheetsInSet1BiMultiRange,
                       testPrintSet1Button, 
                       biBaseSeparator,
                       trimCreaseLabel,
                       trimCreasePaperLoop1Label, trimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                       trimCreasePaperLoop2Label, trimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                       creasePressureLabel,  creasePressure, creasePressureRangeLabel,
                       imageCreaseDescriptionLabel, creaseDescriptionLabel, creaseDescriptionText,
                       creaseDescriptionAbsoluteLabel,creaseDescriptionAbsoluteText, creaseDescriptionAbsoluteRangeLabel,
                       relativeCreaseDescriptionLabel,  relativeCreaseDescriptionCombo,        
                       relativeCreaseDescriptionSpinner, relativeCreaseDescriptionRangeLabel
          });

          /***********************
           *   Booklet
           * **********************/
          visibleComponentsMap.put(DFinFoldFile.FoldType.BOOKLET,
                  new Component[] { 
                      biBaseSeparator, biMultiVerticalSeparator, 
                      
                      imageBiFoldASet1Label, 
                      foldDescriptionSet1Label, 
                      foldDescriptionSet1AbsoluteText,  
                      offsetASet1Label, 
                      offsetASet1AbsoluteText,
                      offsetASet1AbsoluteRangeLabel,
                      relativeFoldDescriptionSet1Label, 
                      foldDescriptionSet1Combo, 
                      offsetASet1Spinner,
                      offsetASet1Range,                     
        
                      imageBiFoldBSet1Label, 
                      stapleDescriptionSet1Label, 
                      stapleDescriptionSet1AbsoluteText,  
                      offsetStapleBSet1Label,
                      offsetBSet1AbsoluteText, 
                      offsetBSet1AbsoluteRangeLabel,
                      relativeStapleDescriptionSet1Label, 
                      stapleDescriptionSet1Combo,
                      offsetBSet1Spinner,
                      offsetBSet1Range,
        
                      imageBiFoldASet2Label,
                      foldDescriptionSet2Label,
                      foldDescriptionSet2AbsoluteText,
                      offsetASet2Label,
                      offsetASet2AbsoluteText,
                      offsetASet2AbsoluteRangeLabel, 
                      relativeFoldDescriptionSet2Label, 
                      foldDescriptionSet2Combo, 
                      offsetASet2Spinner,
                      offsetASet2Range,   
                      
                      imageBiFoldBSet2Label, 
                      stapleDescriptionSet2Label, 
                      stapleDescriptionSet2AbsoluteText,  
                      offsetStapleBSet2Label,
                      offsetBSet2AbsoluteText, 
                      offsetBSet2AbsoluteRangeLabel,
                      relativeStapleDescriptionSet2Label, 
                      stapleDescriptionSet2Combo,
                      offsetBSet2Spinner,
                      offsetBSet2Range,
                      
                      testPrintSet1Button,
                      testPrintSet2Button, 
        
                      biBaseSeparator,
                      biMultiVerticalSeparator,
                      sheetsInSet1Label,
                      sheetsInSet1Text, 
                      sheetsInSet2Label,
                      sheetsInSet2Spinner,
                      sheetsInSet2Range,
                      sheetsInSet2Text,
                      
                      trimCreaseLabel,
                      trimCreasePaperLoop1Label, trimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                      trimCreasePaperLoop2Label, trimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                      creasePressureLabel,  creasePressure, creasePressureRangeLabel,
                      imageCreaseDescriptionLabel, creaseDescriptionLabel, creaseDescriptionText,
                      creaseDescriptionAbsoluteLabel,creaseDescriptionAbsoluteText, creaseDescriptionAbsoluteRangeLabel,
                      relativeCreaseDescriptionLabel, relativeCreaseDescriptionCombo,        
                      relativeCreaseDescriptionSpinner, relativeCreaseDescriptionRangeLabel
          });
        
         /******************
          *     Env C-FOLD
          ******************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.ENV_C_FOLD,
               new Component[] {
                   imageCFoldSet1Label, 
                   foldDescriptionSet1Label, 
                   offsetASet1Label,
                   offsetASet1AbsoluteText,
                   offsetASet1AbsoluteRangeLabel,
                   relativeFoldDescriptionSet1Label, 
                   offsetASet1Spinner, 
                   offsetASet1Range, 
                   offsetBSet1Label,
                   offsetBSet1AbsoluteText,
                   offsetBSet1AbsoluteRangeLabel,
                   offsetBSet1Spinner,
                   offsetBSet1Range,
                   testPrintSet1Button
         });
        
         /******************
          *     Env Z-FOLD
          ******************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.ENV_Z_FOLD,
               new Component[] {
                   imageZFoldSet1Label,
                   foldDescriptionSet1Label, 
                   offsetASet1Label,
                   offsetASet1AbsoluteText,
                   offsetASet1AbsoluteRangeLabel,
                   relativeFoldDescriptionSet1Label,
                   offsetASet1Spinner, 
                   offsetASet1Range, 
                   offsetBSet1Label,
                   offsetBSet1AbsoluteText,
                   offsetBSet1AbsoluteRangeLabel,
                   offsetBSet1Spinner,
                   offsetBSet1Range,
                   testPrintSet1Button
         });
         
         /******************************
          *   Z-FOLD WITH HALF SHEET
          * ***************************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.Z_FOLD_HALF_SHEET,
               new Component[] {
                   imageZFoldHalfSet1Label,
                   foldDescriptionSet1Label, 
                   offsetASet1Label, 
                   relativeFoldDescriptionSet1Label,
                   offsetASet1Spinner,  
                   offsetASet1AbsoluteRangeLabel, 
                   offsetBSet1Label,
                   offsetBSet1AbsoluteText,
                   offsetBSet1AbsoluteRangeLabel,
                   offsetBSet1Spinner,
                   offsetBSet1Range,
                   testPrintSet1Button
         });
 
         /*************************
          *   SINGLE CREASE BIFOLD
          ************************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_BI_FOLD_SINGLE_SHEET,
               new Component[] {
                   trimCreaseLabel,
                   trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                   trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                   creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                   imageCreaseBiFoldLabel,
                   creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                   offsetASet1Label, 
                   offsetASet1AbsoluteText,
                   offsetASet1AbsoluteRangeLabel,
                   offsetASet1Spinner, 
                   offsetASet1Range, 
                   testPrintSet1Button
         });

         /*************************
          *   ENVELOPE C-FOLD CREASE
          **************************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_ENV_C_FOLD,
               new Component[] {         
                   trimCreaseLabel,
                   trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                   trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                   creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                   imageCreaseCFoldLabel,
                   creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                   offsetASet1Label, 
                   offsetASet1AbsoluteText,
                   offsetASet1AbsoluteRangeLabel,
                   offsetASet1Spinner, 
                   offsetASet1Range, 
                   offsetBSet1Label,
                   offsetBSet1AbsoluteText,
                   offsetBSet1AbsoluteRangeLabel,
                   offsetBSet1Spinner,
                   offsetBSet1Range,
                   testPrintSet1Button
         });
         
         /*************************
          *   ENVELOPE Z-FOLD CREASE
          **************************/
         visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_ENV_Z_FOLD,
               new Component[] {         
                   trimCreaseLabel,
                   trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                   trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                   creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                   imageCreaseZFoldLabel,
                   creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                   offsetASet1Label, 
                   offsetASet1AbsoluteText,
                   offsetASet1AbsoluteRangeLabel,
                   offsetASet1Spinner, 
                   offsetASet1Range, 
                   offsetBSet1Label,
                   offsetBSet1AbsoluteText,
                   offsetBSet1AbsoluteRangeLabel,
                   offsetBSet1Spinner,
                   offsetBSet1Range,
                   testPrintSet1Button
            });
            
           /***************************
            * CREASE Z-FOLD HALF SHEET
            * ************************/
           visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_Z_FOLD_HALF_SHEET,
                   new Component[] {         
                       // header 
                       trimCreaseLabel,
                       trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                       trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                       creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                       // data
                       imageCreaseZFoldHalfLabel,
                       creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                       offsetASet1Label, 
                       offsetASet1AbsoluteText,
                       offsetASet1AbsoluteRangeLabel,
                       offsetASet1Spinner, 
                       offsetASet1Range,
                       offsetBSet1Label, 
                       offsetBSet1Spinner,                       
                       offsetBSet1AbsoluteRangeLabel,
                       // button
                       testPrintSet1Button
            });
                
            /***********************
             * CREASE DOUBLE GATE FOLD
             * *********************/
            visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_DOUBLE_GATE_FOLD,
                    new Component[] {              
                        // header 
                        trimCreaseLabel,
                        trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                        trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                        creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                        // data
                        imageCreaseDoubleGateLabel,
                        creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                        offsetASet1Label, 
                        offsetASet1AbsoluteText,
                        offsetASet1AbsoluteRangeLabel,
                        offsetASet1Spinner, 
                        offsetASet1Range,
        
                        offsetBSet1Label,
                        offsetBSet1AbsoluteText,
                        offsetBSet1AbsoluteRangeLabel,
                        offsetBSet1Spinner,
                        offsetBSet1Range,
        
                        offsetCLabel,
                        offsetCAbsoluteText,
                        offsetCAbsoluteRangeLabel,
                        offsetCSpinner,                    
                        offsetCRange, 
                                            
                        // button
                        testPrintSet1Button
            });

        /************************
         * PARALLEL FOLD CREASE
         * *********************/
        visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_PARALLEL_FOLD,
                new Component[] {
                        
                        // header 
                        trimCreaseLabel,
                        trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                        trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                        creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                        // data
                        imageCreaseParallelLabel, 
                        creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                        offsetASet1Label, 
                        offsetASet1AbsoluteText,
                        offsetASet1AbsoluteRangeLabel,
                        offsetASet1Spinner, 
                        offsetASet1Range, 
                        
                        offsetBSet1Label,
                        offsetBSet1AbsoluteText,
                        offsetBSet1AbsoluteRangeLabel,
                        offsetBSet1Spinner,
                        offsetBSet1Range,
                        
                        offsetCLabel,
                        offsetCAbsoluteText,
                        offsetCAbsoluteRangeLabel,
                        offsetCSpinner,
                        offsetCRange,
                
                        // button
                        testPrintSet1Button
            });
        
            /*********************
             * CREASE ACCORDION 3
             * *******************/
             visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_3,
                    new Component[] {
                        // header
                        trimCreaseLabel,
                        trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                        trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                        creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                        // data
                        imageCreaseAccordion3Label,
                        creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                        
                        offsetASet1Label, 
                        offsetASet1AbsoluteText,
                        offsetASet1AbsoluteRangeLabel,
                        offsetASet1Spinner, 
                        offsetASet1Range, 
                        dFinCreaseAccordion3MeasurementADescriptionLabel,
                        
                        offsetBSet1Label,
                        offsetBSet1AbsoluteText,
                        offsetBSet1AbsoluteRangeLabel,
                        offsetBSet1Spinner,
                        offsetBSet1Range,
                        dFinCreaseAccordion3MeasurementBDescriptionLabel,
                        
                        offsetCLabel,
                        offsetCAbsoluteText,
                        offsetCAbsoluteRangeLabel,
                        offsetCSpinner,
                        offsetCRange,
                        
                        dFinCreaseAccordion3MeasurementCDescriptionLabel,
                        // button
                        testPrintSet1Button
            }); 
            /*********************
             * CREASE ACCORDION 4
             * *******************/
             visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_4,
                    new Component[] {
                        // header
                        trimCreaseLabel,
                        trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                        trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                        creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                        // data
                        imageCreaseAccordion4Label,
                        creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                        
                        offsetASet1Label, 
                        offsetASet1AbsoluteText,
                        offsetASet1AbsoluteRangeLabel,
                        offsetASet1Spinner, 
                        offsetASet1Range, 
                        dFinCreaseAccordion4MeasurementADescriptionLabel,
                        
                        offsetBSet1Label,
                        offsetBSet1AbsoluteText,
                        offsetBSet1AbsoluteRangeLabel,
                        offsetBSet1Spinner,
                        offsetBSet1Range,
                        dFinCreaseAccordion4MeasurementBDescriptionLabel,
                        
                        offsetCLabel,
                        offsetCAbsoluteText,
                        offsetCAbsoluteRangeLabel,
                        offsetCSpinner,
                        offsetCRange,
  
                        dFinCreaseAccordion4MeasurementCDescriptionLabel,
                        
                        offsetDLabel,
                        offsetDAbsoluteText,
                        offsetDAbsoluteRangeLabel,
                        offsetDSpinner,
                        offsetDRange,
                        
                        dFinCreaseAccordion4MeasurementDDescriptionLabel,
                        // button
                        testPrintSet1Button
            }); 
             /*********************
             * CREASE ACCORDION 5
             * *******************/
             visibleComponentsMap.put(DFinFoldFile.FoldType.CREASE_ACCORDION_FOLD_5,
                    new Component[] {
                        // header
                        trimCreaseLabel,
                        trimCreasePaperLoop1Label, creaseTrimCreasePaperLoop1, trimCreasePaperLoop1RangeLabel,
                        trimCreasePaperLoop2Label, creaseTrimCreasePaperLoop2, trimCreasePaperLoop2RangeLabel,
                        creasePressureLabel, creaseCreasePressure, creasePressureRangeLabel,
                        // data
                        imageCreaseAccordion5Label,
                        creaseDescriptionLabel, relativeCreaseDescriptionLabel,
                        
                        offsetASet1Label, 
                        offsetASet1AbsoluteText,
                        offsetASet1AbsoluteRangeLabel,
                        offsetASet1Spinner, 
                        offsetASet1Range, 
                        dFinCreaseAccordion5MeasurementADescriptionLabel,
                        
                        offsetBSet1Label,
                        offsetBSet1AbsoluteText,
                        offsetBSet1AbsoluteRangeLabel,
                        offsetBSet1Spinner,
                        offsetBSet1Range,
                        dFinCreaseAccordion5MeasurementBDescriptionLabel,
                        
                        offsetCLabel,
                        offsetCAbsoluteText,
                        offsetCAbsoluteRangeLabel,
                        offsetCSpinner,
                        offsetCRange,
  
                        dFinCreaseAccordion5MeasurementCDescriptionLabel,
                        
                        offsetDLabel,
                        offsetDAbsoluteText,
                        offsetDAbsoluteRangeLabel,
                        offsetDSpinner,
                        offsetDRange,
                        
                        dFinCreaseAccordion5MeasurementDDescriptionLabel,

                        offsetELabel,
                        offsetEAbsoluteText,
                        offsetEAbsoluteRangeLabel,
                        offsetESpinner,
                        offsetERange,

                        dFinCreaseAccordion5MeasurementEDescriptionLabel,
                        // button
                        testPrintSet1Button
            });
                            
        // layout
        setResizable(false);
        setContentPane(createContentPane());
        setFocusTraversalPolicy(new RegistOrderFocusTraversalPolicy());
        initializeFoldStateCombo();
        initializeMeseamentSpinner();

        //pack
        pack();

        // set listener
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                doCancelAction();    
            }
        });

        /** 
         * set listeners on each combo and spinner
         */
        setFoldTypeAddItemListener(foldTypeCombo);
        setPaperSizeAddItemListener(paperSizeCombo);
        setCoatingAddItemListener(coatingCombo);
        setPaperTypeAddItemListener(paperTypeCombo);        
        setWeightAddChangeListener(weightSpinner);
        
        setCreasePressureChangeListener(creaseCreasePressure);
        setTrimCreasePaperLoop1ChangeListener(creaseTrimCreasePaperLoop1);
        setTrimCreasePaperLoop2ChangeListener(creaseTrimCreasePaperLoop2);
    
        setCreasePressureChangeListener(creasePressure);
        setTrimCreasePaperLoop1ChangeListener(trimCreasePaperLoop1);
        setTrimCreasePaperLoop2ChangeListener(trimCreasePaperLoop2);

        sheetsInSet1BiMultiSpinner.setValue(5);
    }
}

package ui.view.product.profiles.foldadjustment;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SpinnerModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.DFinFoldFile;
import ui.model.DFinFoldFile.CreasePosition;
import ui.model.DFinFoldFile.FoldState;
import ui.model.DFinFoldFile.StaplePosition;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerEditor;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.stock.CustomPaperSizeDialog;

@SuppressWarnings("serial")
public class D2GProfile extends MDialog {
    private Log logger = LogFactory.getLog(D2GProfile.class);
    
    private MComboBox paperSizeCombo = createPaperSizeCombo();
    
    private MRadioButton longEdgeFeedRadioButton =
                                                 createRadioButton("D2GProfileDialog_LEFRadioButton");
    
    private MRadioButton shortEdgeFeedRadioButton =
                                                  createRadioButton("D2GProfileDialog_SEFRadioButton");
    
    private PaperSize dfinPaperSize = PaperSize.PAPERSIZE_A4;
    
    private Stock.PaperSizeUnit dfinPaperSizeUnit =
                                                  Stock.PaperSizeUnit.MILLI_METER;
    
    private DFinFoldFile.FoldType dFinFoldType =
                                               DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;
    
    private boolean initializing = false;
    
    private boolean paperSizeInitializing = false;
    
    private CustomPaperSizeDialog customPaperSizeDialog;
    
    private boolean isShowing = false;
    
    private class EscapeKeyAdapter extends KeyAdapter {
        
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                doCancelAction();
            }
        }
    }
    
    private SoundableSpinner createSheetsInSet1BiMultiSpinner() {
        SoundableSpinner spinner = new SoundableSpinner();
        spinner.setBounds(new ResourcePosition("D2GProfileDialog_sheetsInSetBiMultiSet1Spinner"));
        SpinnerModel model =
                           new SoundableSpinnerModel(5.0, 2.0, 5.0, 1.0);
        spinner.setModel(model);
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor ste =
                                   new SoundableSpinnerEditor(spinner, "###", 1);
        ste.getTextField()
                          .setFont(new ResourceMFont("Standard_SpinBox_Label"));
        ste.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(ste);
        spinner.addChangeListener(new ChangeListener() {
            
            public void stateChanged(ChangeEvent e) {
                if (!initializing) {
                    setSheetsInSet1BiMulti();
                }
            }
        });
        return spinner;
    }
    
    private SoundableSpinner createSheetsInSet2Spinner() {
        SoundableSpinner spinner = new SoundableSpinner();
        spinner.setBounds(new ResourcePosition("D2GProfileDialog_sheetsInSetBookletSet2Spinner"));
        SpinnerModel model =
                           new SoundableSpinnerModel(3.0, 3.0, 15.0, 1.0);
        spinner.setModel(model);
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor ste =
                                   new SoundableSpinnerEditor(spinner, "###", 2);
        ste.getTextField()
                          .setFont(new ResourceMFont("Standard_SpinBox_Label"));
        ste.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(ste);
        spinner.addChangeListener(new ChangeListener() {
            
            public void stateChanged(ChangeEvent e) {
                if (!initializing) {
                    setSheetsInSet2();
                }
            }
        });
        return spinner;
    }
    
    private MLabel createSheetsInSet1BiMultiRange() {
        MLabel sheetsInSetBiMultiSet1RangeLabel =
                                                new MLabel("D2GProfileDialog_sheetsInSetBiMultiSet1RangeLabel");
        return sheetsInSetBiMultiSet1RangeLabel;
    }
    
    private MLabel createSheetsInSet2Range() {
        MLabel sheetsInSet2rangeLabel =
                                      new MLabel("D2GProfileDialog_sheetsInSetBookletSet2RangeLabel");
        return sheetsInSet2rangeLabel;
    }
    
    private MLabel createSheetsInSet2Text() {
        MLabel sheetsInSet2textLabel =
                                     new MLabel("D2GProfileDialog_sheetsInSetBookletSet2TextLabel");
        sheetsInSet2textLabel.setOpaque(true);
        sheetsInSet2textLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        sheetsInSet2textLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK),
                                                                           BorderFactory.createEmptyBorder(5,
                                                                                                           5,
                                                                                                           3,
                                                                                                           3)));
        sheetsInSet2textLabel.setBackground(new Color(224, 230, 242));
        sheetsInSet2textLabel.setFont(new ResourceMString("D2GProfileDialog_sheetsInSetBookletSet2TextLabel").getMFont());
        FixMString fms = new FixMString(3);
        sheetsInSet2textLabel.setText(fms);
        sheetsInSet2textLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        return sheetsInSet2textLabel;
    }
    
    private JLabel createImageBiFoldLabel() {
        JLabel imageFoldLabel = new JLabel();
        imageFoldLabel.setSize(new ResourcePosition("D2GProfileDialog_imageBiSingleALabel").getSize());
        ViewUtils.setBlankMargin(imageFoldLabel);
        return imageFoldLabel;
    }
    
    private JLabel createImageCFoldLabel() {
        JLabel imageFoldLabel = new JLabel();
        imageFoldLabel.setSize(new ResourcePosition("D2GProfileDialog_imageCFoldALabel").getSize());
        ViewUtils.setBlankMargin(imageFoldLabel);
        return imageFoldLabel;
    }
    
    private JLabel createImageZFoldLabel() {
        JLabel imageFoldLabel = new JLabel();
        imageFoldLabel.setSize(new ResourcePosition("D2GProfileDialog_imageZFoldALabel").getSize());
        ViewUtils.setBlankMargin(imageFoldLabel);
        return imageFoldLabel;
    }
    
    private JLabel createImageZFoldHalfLabel() {
        JLabel imageFoldLabel = new JLabel();
        imageFoldLabel.setSize(new ResourcePosition("D2GProfileDialog_imageZFoldHalfALabel").getSize());
        ViewUtils.setBlankMargin(imageFoldLabel);
        return imageFoldLabel;
    }
    
    private JLabel createImageLabel(String id) {
        JLabel imageFoldLabel = new JLabel();
        imageFoldLabel.setSize(new ResourcePosition(id).getSize());
        ViewUtils.setBlankMargin(imageFoldLabel);
        return imageFoldLabel;
    }
    
    private MLabel createFoldDescriptionLabel() {
        MLabel foldDescriptionTitleLabel =
                                         new MLabel("D2GProfileDialog_foldDescriptionBiSingleTitleLabel");
        return foldDescriptionTitleLabel;
    }
    
    private MLabel createStapleDescriptionLabel() {
        MLabel stapleDescriptionLabel =
                                      new MLabel("D2GProfileDialog_stapleDescriptionBookletSet1Label");
        return stapleDescriptionLabel;
    }
    
    private MLabel createCreaseDescriptionLabel() {
        MLabel foldDescriptionTitleLabel =
                                         new MLabel("D2GProfileDialog_creaseDescriptionBiSingleTitleLabel");
        return foldDescriptionTitleLabel;
    }
    
    private MLabel createRelativeLabel() {
        MLabel foldRelativeLabel =
                                 new MLabel("D2GProfileDialog_foldDescriptionBiSingleLabel");
        return foldRelativeLabel;
    }
    
    private MLabel createPositionText() {
        MLabel absolutePositionTxt = new MLabel("D2GProfileDialog_foldDescriptionBiSingleAbsolutePositionLabel");
        absolutePositionTxt.setOpaque(true);
        absolutePositionTxt.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        absolutePositionTxt.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK),
                                                                         BorderFactory.createEmptyBorder(5,
                                                                                                         5,
                                                                                                         3,
                                                                                                         3)));
        absolutePositionTxt.setBackground(new Color(224, 230, 242));
        return absolutePositionTxt;
    }
    
    private MLabel createFoldOffsetALabel() {
        MLabel foldOffsetLabelA = new MLabel("D2GProfileDialog_aValueBiSingleLabel");
        return foldOffsetLabelA;
    }
    
    private MLabel createFoldOffsetBLabel() {
        MLabel foldOffsetLabelB = new MLabel("D2GProfileDialog_bValueBiSingleLabel");
        return foldOffsetLabelB;
    }
    
    private MLabel createFoldOffsetCLabel() {
        MLabel foldOffsetLabelC = new MLabel("D2GProfileDialog_cValueBookletCreaseLabel");
        return foldOffsetLabelC;
    }
    
    private MLabel createFoldOffsetDLabel() {
        MLabel foldOffsetLabelD = new MLabel("D2GProfileDialog_dValueCreaseAccordion4FoldLabel");
        return foldOffsetLabelD;
    }
    
    private MLabel createFoldOffsetELabel() {
        MLabel foldOffsetLabelE = new MLabel("D2GProfileDialog_eValueCreaseAccordion5FoldLabel");
        return foldOffsetLabelE;
    }
    
    private MLabel createAbsoluteText() {
        MLabel absoluteTxt =
                           new MLabel("D2GProfileDialog_aValueBiSingleAbsoluteTextLabel");
        absoluteTxt.setOpaque(true);
        absoluteTxt.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        absoluteTxt.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK),
                                                                 BorderFactory.createEmptyBorder(5,
                                                                                                 5,
                                                                                                 3,
                                                                                                 3)));
        absoluteTxt.setBackground(new Color(224, 230, 242));
        absoluteTxt.setHorizontalAlignment(SwingConstants.RIGHT);
        return absoluteTxt;
    }
    
    private MLabel createFoldOffsetRangeLabel() {
        MLabel foldOffsetRangeLabelA = new MLabel("D2GProfileDialog_aValueBiSingleRangeLabel");
        return foldOffsetRangeLabelA;
    }
    
    private MLabel createLabel(String id) {
        MLabel foldOffsetRangeLabelA = new MLabel(id);
        return foldOffsetRangeLabelA;
    }
    
    private SoundableSpinner createFoldOffsetSpinner(double init, double min,
                                                     double max, double step) {
        SoundableSpinner foldOffsetSpinner = new SoundableSpinner();
        Dimension size =
                       new ResourcePosition("D2GProfileDialog_aValueBookletSet1Spinner").getSize();
        foldOffsetSpinner.setSize(size);
        SpinnerModel model =
                           new SoundableSpinnerModel(init, min, max, step);
        foldOffsetSpinner.setModel(model);
        foldOffsetSpinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor ste =
                                   new SoundableSpinnerEditor(foldOffsetSpinner, "##0.0", 4, false);
        ste.getTextField()
                          .setFont(new ResourceMFont("Standard_SpinBox_Label"));
        ste.getTextField().setDocument(new FoldAdjustmentDocument(ste));
        ste.getTextField().addKeyListener(new EscapeKeyAdapter());
        foldOffsetSpinner.setEditor(ste);
        ste.setDocument(new MinusDecimalEnableDocument(5, ste.getTextField()));
        return foldOffsetSpinner;
    }
    
    private MComboBox createFoldDescriptionCombo() {
        MComboBox foldDescriptionCombo = new MComboBox();
        Dimension size = new ResourcePosition("D2GProfileDialog_foldDescriptionBookletSet1ComboBox").getSize();
        foldDescriptionCombo.setSize(size);
        foldDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_foldDescriptionFoldEqualsString"));
        foldDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_foldDescriptionLeftFoldString"));
        foldDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_foldDescriptionRightFoldString"));
        foldDescriptionCombo.setFont(new ResourceMString("D2GProfileDialog_foldDescriptionLeftFoldString").getMFont());
        foldDescriptionCombo.addKeyListener(new EscapeKeyAdapter());
        return foldDescriptionCombo;
    }
    
    private ResourceMString getFoldDescriptionString(FoldState foldState) {
        if (FoldState.LEFT_LONGER == foldState) {
            return new ResourceMString("D2GProfileDialog_foldDescriptionLeftFoldString");
        } else if (FoldState.RIGHT_LONGER == foldState) {
            return new ResourceMString("D2GProfileDialog_foldDescriptionRightFoldString");
        }
        return new ResourceMString("D2GProfileDialog_foldDescriptionFoldEqualsString");
    }
    
    private MComboBox createStapleDescriptionCombo() {
        MComboBox stapleDescriptionCombo = new MComboBox();
        Dimension size =
                       new ResourcePosition("D2GProfileDialog_stapleDescriptionBookletSet1ComboBox").getSize();
        stapleDescriptionCombo.setSize(size);
        stapleDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_stapleDescriptionOnFoldStapleString"));
        stapleDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_stapleDescriptionLeftStapleString"));
        stapleDescriptionCombo.addItem(new ResourceMString("D2GProfileDialog_stapleDescriptionRightStapleString"));
        stapleDescriptionCombo.setFont(new ResourceMString("D2GProfileDialog_stapleDescriptionLeftStapleString").getMFont());
        stapleDescriptionCombo.addKeyListener(new EscapeKeyAdapter());
        return stapleDescriptionCombo;
    }
    
    private ResourceMString getStapleDescriptionString(StaplePosition staplePosition) {
        if (StaplePosition.LEFT == staplePosition) {
            return new ResourceMString("D2GProfileDialog_stapleDescriptionLeftStapleString");
        } else if (StaplePosition.RIGHT == staplePosition) {
            return new ResourceMString("D2GProfileDialog_stapleDescriptionRightStapleString");
        }
        return new ResourceMString("D2GProfileDialog_stapleDescriptionOnFoldStapleString");
    }
    
    private ResourceMString getCreasePositionString(CreasePosition creasePosition) {
        if (CreasePosition.LEFT == creasePosition) {
            return new ResourceMString("D2GProfileDialog_creaseDescriptionLeftCreaseString");
        } else if (CreasePosition.RIGHT == creasePosition) {
            return new ResourceMString("D2GProfileDialog_creaseDescriptionRightCreaseString");
        }
        return new ResourceMString("D2GProfileDialog_creaseDescriptionOnCreaseString");
    }
    
    private Component createPaperSizeLabel() {
        MLabel paperSizeLabel = new MLabel("D2GProfileDialog_paperSizeLabel");
        return paperSizeLabel;
    }
    
    private MComboBox createPaperSizeCombo() {
        final MComboBox paperSizeComboBox = new MComboBox("D2GProfileDialog_paperSizeComboBox");
        paperSizeComboBox.setFont(new ResourceMString("D2GProfileDialog_paperSizeComboBox").getMFont());
        paperSizeComboBox.addPopupMenuListener(new PopupMenuListener() {
            
            private boolean cancel = false;
            
            public void popupMenuCanceled(PopupMenuEvent e) {
                cancel = true;
            }
            
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    
                    public void run() {
                        // The last entry stands for the custom size and opens its dialog.
                        if (!cancel && paperSizeComboBox.hasFocus()
                            && (ProfileUtils.isBiFold(dFinFoldType)
                                || ProfileUtils.isCreaseFold(dFinFoldType))
                            && paperSizeComboBox.getSelectedIndex() == paperSizeComboBox.getItemCount() - 1) {
                            showCustomPaperSizeDialog();
                        }
                    }
                });
            }
            
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                cancel = false;
            }
        });
        paperSizeComboBox.addKeyListener(new EscapeKeyAdapter());
        return paperSizeComboBox;
    }
    
    private void setPaperSizeAddItemListener(final MComboBox combo) {
        combo.addItemListener(new ItemListener() {
            
            public void itemStateChanged(ItemEvent e) {
                int selected = e.getStateChange();
                if (selected == ItemEvent.SELECTED) {
                    if (!paperSizeInitializing
                        && (ProfileUtils.isBiFold(dFinFoldType)
                            || ProfileUtils.isCreaseFold(dFinFoldType))) {
                        if (paperSizeCombo.getSelectedIndex() == paperSizeCombo.getItemCount() - 1) {
                            if (!initializing) {
                                showCustomPaperSizeDialog();
                                return;
                            }
                        } else {
                            dfinPaperSize =
                                          ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSize();
                            dfinPaperSizeUnit =
                                              ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSizeUnit();
                            paperSizeCombo.removeItemAt(paperSizeCombo.getItemCount() - 1);
                            paperSizeCombo.addItem(new PaperSizeData(null));
                        }
                    }
                    
                    setPaperSize();
                    setCustomSizeFeedEdge();
                    resetDFinData();
                    initializeFoldObject();
                    initializeCreaseObject();
                    updateCondition();
                }
            }
        });
    }
    
    private void showCustomPaperSizeDialog() {
        if (!getCustomPaperSizeDialog().isVisible() && !isShowing) {
            isShowing = true;
            paperSizeCombo.hidePopup();
            SwingUtilities.invokeLater(new Runnable() {
                
                public void run() {
                    PaperSizeData paperSizeData =
                                                (PaperSizeData) paperSizeCombo.getItemAt(paperSizeCombo.getItemCount() - 1);
                    if (paperSizeData.getPaperSize() != null) {
                        getCustomPaperSizeDialog().openDialog(dfinPaperSize,
                                                              dfinPaperSizeUnit,
                                                              dFinFoldType);
                    } else {
                        getCustomPaperSizeDialog().openDialog(new PaperSize(1820,
                                                                            2100),
                                                              StockSetupUtils.getDefaultPaperSizeUnit(),
                                                              dFinFoldType);
                    }
                }
            });
        }
    }
    
    private CustomPaperSizeDialog getCustomPaperSizeDialog() {
        if (customPaperSizeDialog == null) {
            customPaperSizeDialog = new D2GCustomPaperSizeDialog(null);
            customPaperSizeDialog.addCustomPaperSizeDialogListener(new CustomPaperSizeDialogListenerImpl());
        }
        return customPaperSizeDialog;
    }
    
    private class CustomPaperSizeDialogListenerImpl
                                                   implements
                                                   CustomPaperSizeDialog.CustomPaperSizeDialogListener {
        
        public void okClosed() {
            dfinPaperSize = customPaperSizeDialog.getInputPaperSize();
            setPaperSizeUnit(customPaperSizeDialog.getSelectedUnit());
            updatePaperSizeCombo();
            setCustomPaperSizeItemToComboBox();
            setCustomSizeFeedEdge();
            resetDFinData();
            initializeFoldObject();
            initializeCreaseObject();
            updateCondition();
            isShowing = false;
        }
        
        public void cancelClosed() {
            if (D2GProfile.this.isVisible()) {
                updatePaperSizeCombo();
                if (!dfinPaperSize.isStandard()) {
                    setCustomPaperSizeItemToComboBox();
                }
                selectPaperSize(dfinPaperSize);
            }
            isShowing = false;
        }
        
        public void okWithWeightValidationClosed(int adjustedWeightValue) {
            isShowing = false;
        }
        
        public void okWithPaperTypeValidationClosed() {
            isShowing = false;
        }
        
        public void okWithCoatingTypeValidationClosed() {
            isShowing = false;
        }
        
        public void okWithHighGlossValidationClosed() {
            isShowing = false;
        }
    }
    
    private void setCustomSizeFeedEdge() {
        PaperSizeData data = (PaperSizeData) paperSizeCombo.getSelectedItem();
        if (data == null) {
            logger.debug("paperSizeCombo not select.");
            return;
        }
        PaperSize paperSize = data.getPaperSize();
        if (paperSize.isStandard()) {
            logger.debug("paperSize is standard.");
            return;
        }
        
        if (paperSize.getSizeInProcess() < paperSize.getSizeCrossProcess()) {
            longEdgeFeedRadioButton.setSelected(true);
        } else {
            shortEdgeFeedRadioButton.setSelected(true);
        }
    }
    
    private void selectPaperSize(PaperSize paperSize) {
        boolean isStandard = paperSize.isStandard();
        for (int i = 0; i < paperSizeCombo.getItemCount(); i++) {
            PaperSizeData data = (PaperSizeData) paperSizeCombo.getItemAt(i);
            if (isStandard) {
                if (paperSize.equals(data.getPaperSize())
                    && data.getPaperSize().isStandard()) {
                    paperSizeCombo.setSelectedIndex(i);
                    return;
                }
            } else {
                if (paperSize.equals(data.getPaperSize())
                    && !data.getPaperSize().isStandard()) {
                    paperSizeCombo.setSelectedIndex(i);
                    return;
                }
            }
        }
        
        logger.debug("selectPaperSize: specified PaperSize not found.");
        paperSizeCombo.setSelectedIndex(0);
    }
}

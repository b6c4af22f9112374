package ui.view.product.profiles.foldadjustment;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import ui.model.Stock;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.product.core.components.FileNameDocument;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.utils.XeroxThemeColors;

public class D2GProfile
    extends MDialog
{
    private MTextField nameField = createNameField();

    private MComboBox foldTypeCombo = createFoldTypeCombo();
    private JSeparator biBaseSeparator = createBiMultiSeparator();
    private JSeparator biMultiVerticalSeparator = createBiMultiVerticalSeparator();
    private static JPanel foldTypePanel = createFoldTypePanel();

    private MComboBox paperSizeCombo = createPaperSizeCombo();

    private MComboBox coatingCombo = createCoatingCombo();

    private MComboBox paperTypeCombo = createPaperTypeCombo();

    private SoundableSpinner weightSpinner = createWeightSpinner();
    private MLabel weightRange = createWeightRange();

    private MRadioButton longEdgeFeedRadioButton = createRadioButton("D2GProfileDialog_LEFRadioButton");
    private MRadioButton shortEdgeFeedRadioButton = createRadioButton("D2GProfileDialog_SEFRadioButton");

    // set 1 position parameter
    private JLabel imageBiFoldASet1Label = createImageBiFoldLabel();
    private MLabel foldDescriptionSet1Label = createFoldDescriptionLabel();
    private MLabel foldDescriptionSet1AbsoluteText = createPositionText();
    private MLabel offsetASet1Label = createFoldOffsetALabel();
    private MLabel offsetASet1AbsoluteText = createAbsoluteText();
    private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private MLabel relativeFoldDescriptionSet1Label = createRelativeLabel();
    private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();
    private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(0,0,20,0.1);
    private MLabel offsetASet1Range = createFoldOffsetRangeLabel();
    private JLabel imageBiFoldBSet1Label = createImageBiFoldLabel();
    private MLabel stapleDescriptionSet1Label = createStapleDescriptionLabel();
    private MLabel stapleDescriptionSet1AbsoluteText = createPositionText();
    private MLabel offsetStapleBSet1Label = createFoldOffsetBLabel();
    private MLabel offsetBSet1AbsoluteText = createAbsoluteText();
    private MLabel offsetBSet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private MLabel relativeStapleDescriptionSet1Label = createRelativeLabel();
    private MComboBox stapleDescriptionSet1Combo = createStapleDescriptionCombo();
    private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(0,0,20,0.1);
    private MLabel offsetBSet1Range = createFoldOffsetRangeLabel();

    // set 2 position parameter
    private JLabel imageBiFoldASet2Label = createImageBiFoldLabel();
    private MLabel foldDescriptionSet2Label = createFoldDescriptionLabel();
    private MLabel foldDescriptionSet2AbsoluteText = createPositionText();
    private MLabel offsetASet2Label = createFoldOffsetALabel();
    private MLabel offsetASet2AbsoluteText = createAbsoluteText();
    private MLabel offsetASet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();
    private MLabel relativeFoldDescriptionSet2Label = createRelativeLabel();
    private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();
    private SoundableSpinner offsetASet2Spinner = createFoldOffsetSpinner(0,0,20,0.1);
    private MLabel offsetASet2Range = createFoldOffsetRangeLabel();
    private JLabel imageBiFoldBSet2Label = createImageBiFoldLabel();
    private MLabel stapleDescriptionSet2Label = createStapleDescriptionLabel();
    private MLabel stapleDescriptionSet2AbsoluteText = createPositionText();
    private MLabel offsetStapleBSet2Label = createFoldOffsetBLabel();
    private MLabel creaseDescriptionText = createPositionText();
    private MLabel offsetCAbsoluteText = createAbsoluteText();
    private SoundableSpinner offsetCSpinner = createFoldOffsetSpinner(0,0,20,0.1);
    private MLabel offsetDAbsoluteText = createAbsoluteText();
    private SoundableSpinner offsetDSpinner = createFoldOffsetSpinner(0,0,20,0.1);
    private MLabel offsetEAbsoluteText = createAbsoluteText();
    private SoundableSpinner offsetESpinner = createFoldOffsetSpinner(0,0,20,0.1);

    private Stock.CoatingType dfinCoatingType = Stock.CoatingType.UNCOATED;
    private Stock.PaperType dfinPaperType = Stock.PaperType.PLAIN;

    private int dfinPaperWeight = 90;
    private int dFinTrimCreasePaperLoopAmount1 = 0;
    private int dFinTrimCreasePaperLoopAmount2 = 0;
    private int dFinCreasePressure = 0;

    private String paperWeightType = "52_105";

    private void setDFinDataMeasurementC() {
        int intAbsoluteValue = getMeasurementC() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetCSpinner));
        offsetCAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));
    }

    private void setDFinDataMeasurementD() {
        int intAbsoluteValue = getMeasurementD() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetDSpinner));
        offsetDAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));
    }

    private void setDFinDataMeasurementE() {
        int intAbsoluteValue = getMeasurementE() + ProfileUtils.doubleToIntValue(getDoubleValue(offsetESpinner));
        offsetEAbsoluteText.setText(new FixMString(ProfileUtils.getMeasurementValue(intAbsoluteValue)));
    }

    // This method is used when update layout condition relating to paper size and directions
    private void updateCondition() {
        initializeCoatingCombo();
        initializeWeight();
        initializeSheetsInSet();
        changeVisibilities();
        initializePaperOrientation();
        setTrimerCreaseObject();
        setFoldAdjustmentLayout();
        changeGraphic();
    }

    private void resetTrimmerCreaseCondition() {
        dFinTrimCreasePaperLoopAmount1 = getDFinFoldFileManager().getTrimCreasePaperLoopAmount1Default(
            dfinCoatingType,
            dfinPaperType,
            dfinPaperWeight);
        dFinTrimCreasePaperLoopAmount2 = getDFinFoldFileManager().getTrimCreasePaperLoopAmount2Default(
            dfinCoatingType,
            dfinPaperType,
            dfinPaperWeight);
        dFinCreasePressure = getDFinFoldFileManager().getCreasePressureDefault(
            dfinCoatingType,
            dfinPaperType,
            dfinPaperWeight);
    }

    // return true if paperWeightRangeType has changed.
    private boolean changeTrimmerCreaseWeightCheck() {
        if (ProfileUtils.getPaperWeightRange(paperWeightType).includes(dfinPaperWeight)) { return false; }
        // default setting
        setPaperWeightType();
        return true;
    }

    private MLabel createMessageArea() {
        MLabel messageArea = new MLabel("D2GProfileDialog_messageAreaLabel");
        messageArea.setVerticalAlignment(SwingConstants.TOP);
        messageArea.setForeground(XeroxThemeColors.WHITE);
        return messageArea;
    }

    private  Component createMessageAreaScroll() {
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBounds(new ResourcePosition("D2GProfileDialog_messageAreaScrollPane"));
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.getViewport().add(createMessageArea());
        scrollPane.setName("MassageAreaScrollPane");
        scrollPane.setFocusable(false);
        return scrollPane;
    }

    private Container createContentPane() {
        JPanel contentPane = new JPanel();
        contentPane.setLayout(null);
        contentPane.setSize(new ResourcePosition("D2GProfileDialog_foldAdjustmentProfileDialog").getSize());
        contentPane.setPreferredSize(new ResourcePosition("D2GProfileDialog_foldAdjustmentProfileDialog").getSize());
        contentPane.setName("LevelThreeWindow");

        contentPane.add(createMessageAreaScroll());
        contentPane.add(createFoldTypeLabel());
        contentPane.add(foldTypeCombo);
        contentPane.add(foldTypePanel);
        contentPane.add(createNameLabel());
        contentPane.add(nameField);
        contentPane.add(createPaperTypeLabel());
        contentPane.add(paperTypeCombo);
        contentPane.add(createWeightLabel());
        contentPane.add(weightSpinner);
        contentPane.add(weightRange);
        contentPane.add(createPaperSizeLabel());
        contentPane.add(paperSizeCombo);
        contentPane.add(createCoatingLabel());
        contentPane.add(coatingCombo);
        createFeedButtons();
        contentPane.add(longEdgeFeedRadioButton);
        contentPane.add(shortEdgeFeedRadioButton);
        contentPane.add(biBaseSeparator);
        contentPane.add(biMultiVerticalSeparator);
        contentPane.add(imageBiFoldASet1Label);
        contentPane.add(imageBiFoldBSet1Label);
        contentPane.add(imageBiFoldASet2Label);
        contentPane.add(imageBiFoldBSet2Label);
        contentPane.add(imageCFoldSet1Label);
        contentPane.add(imageZFoldSet1Label);
        contentPane.add(imageZFoldHalfSet1Label);
        // DFin
        contentPane.add(imageCreaseBiFoldLabel);
        contentPane.add(imageCreaseCFoldLabel);
        contentPane.add(imageCreaseZFoldLabel);
        contentPane.add(imageCreaseZFoldHalfLabel);
        contentPane.add(imageCreaseDoubleGateLabel);
        contentPane.add(imageCreaseParallelLabel);
        contentPane.add(imageCreaseAccordion3Label);
        contentPane.add(imageCreaseAccordion4Label);
        contentPane.add(imageCreaseAccordion5Label);
        contentPane.add(imageCreaseDescriptionLabel);

        // set1
        contentPane.add(foldDescriptionSet1Label);
        contentPane.add(foldDescriptionSet1AbsoluteText);
        contentPane.add(offsetASet1Label);
        contentPane.add(offsetASet1AbsoluteText);
        contentPane.add(offsetASet1AbsoluteRangeLabel);
        contentPane.add(relativeFoldDescriptionSet1Label);
        contentPane.add(foldDescriptionSet1Combo);
        contentPane.add(offsetASet1Spinner);
        contentPane.add(offsetASet1Range);
        contentPane.add(stapleDescriptionSet1Label);
        contentPane.add(stapleDescriptionSet1AbsoluteText);
        contentPane.add(offsetStapleBSet1Label);
        contentPane.add(offsetBSet1AbsoluteText);
        contentPane.add(offsetBSet1AbsoluteRangeLabel);
        contentPane.add(relativeStapleDescriptionSet1Label);
        contentPane.add(stapleDescriptionSet1Combo);
        contentPane.add(offsetBSet1Spinner);
        contentPane.add(offsetBSet1Range);

        // DFin offset B
        contentPane.add(offsetBSet1Label);
        contentPane.add(offsetBSet1Spinner);
        contentPane.add(offsetBSet1Range);
        // offset C
        contentPane.add(offsetCLabel);
        contentPane.add(offsetCAbsoluteText);
        contentPane.add(offsetCAbsoluteRangeLabel);
        contentPane.add(offsetCSpinner);
        contentPane.add(offsetCRange);
        // offset D
        contentPane.add(offsetDLabel);
        contentPane.add(offsetDAbsoluteText);
        contentPane.add(offsetDAbsoluteRangeLabel);
        contentPane.add(offsetDSpinner);
        contentPane.add(offsetDRange);
        // offset E
        contentPane.add(offsetELabel);
        contentPane.add(offsetEAbsoluteText);
        contentPane.add(offsetEAbsoluteRangeLabel);
        contentPane.add(offsetESpinner);
        contentPane.add(offsetERange);
        // crease
        contentPane.add(creaseCreasePressure);
        contentPane.add(creaseTrimCreasePaperLoop1);
        contentPane.add(creaseTrimCreasePaperLoop2);

        contentPane.add(sheetsInSet1Label);
        contentPane.add(sheetsInSet1Text);
        contentPane.add(sheetsInSet1BiMultiLabel);
        contentPane.add(sheetsInSet1BiMultiSpinner);
        contentPane.add(sheetsInSet1BiMultiRange);
        contentPane.add(testPrintSet1Button);
        // set2
        contentPane.add(foldDescriptionSet2Label);
        contentPane.add(foldDescriptionSet2AbsoluteText);
        contentPane.add(offsetASet2Label);
        contentPane.add(offsetASet2AbsoluteText);
        contentPane.add(offsetASet2AbsoluteRangeLabel);
        contentPane.add(relativeFoldDescriptionSet2Label);
        contentPane.add(foldDescriptionSet2Combo);
        contentPane.add(offsetASet2Spinner);
        contentPane.add(offsetASet2Range);
        contentPane.add(stapleDescriptionSet2Label);
        contentPane.add(stapleDescriptionSet2AbsoluteText);
        contentPane.add(offsetStapleBSet2Label);
        contentPane.add(offsetBSet2AbsoluteText);
        contentPane.add(offsetBSet2AbsoluteRangeLabel);
        contentPane.add(relativeStapleDescriptionSet2Label);
        contentPane.add(stapleDescriptionSet2Combo);
        contentPane.add(offsetBSet2Spinner);
        contentPane.add(offsetBSet2Range);
        // set3
        contentPane.add(sheetsInSet2Label);
        contentPane.add(sheetsInSet2Spinner);
        contentPane.add(sheetsInSet2Range);

        // Sheets in set2 guide text
        contentPane.add(sheetsInSet2Text);
        contentPane.add(testPrintSet2Button);
        contentPane.add(creaseDescriptionLabel);
        contentPane.add(creaseDescriptionText);
        contentPane.add(creaseDescriptionAbsoluteLabel);
        contentPane.add(creaseDescriptionAbsoluteText);
        contentPane.add(creaseDescriptionAbsoluteRangeLabel);
        contentPane.add(relativeCreaseDescriptionLabel);
        contentPane.add(relativeCreaseDescriptionCombo);
        contentPane.add(relativeCreaseDescriptionSpinner);
        contentPane.add(relativeCreaseDescriptionRangeLabel);
        // DFin trim crease
        contentPane.add(trimCreaseLabel);
        contentPane.add(creasePressureLabel);
        contentPane.add(creasePressure);
        contentPane.add(creasePressureRangeLabel);
        contentPane.add(trimCreasePaperLoop1Label);
        contentPane.add(trimCreasePaperLoop1);
        contentPane.add(trimCreasePaperLoop1RangeLabel);
        contentPane.add(trimCreasePaperLoop2Label);
        contentPane.add(trimCreasePaperLoop2);
        contentPane.add(trimCreasePaperLoop2RangeLabel);

        contentPane.add(dFinCreaseAccordion3MeasurementADescriptionLabel);
        contentPane.add(dFinCreaseAccordion3MeasurementBDescriptionLabel);
        contentPane.add(dFinCreaseAccordion3MeasurementCDescriptionLabel);

        contentPane.add(dFinCreaseAccordion4MeasurementADescriptionLabel);
        contentPane.add(dFinCreaseAccordion4MeasurementBDescriptionLabel);
        contentPane.add(dFinCreaseAccordion4MeasurementCDescriptionLabel);
        contentPane.add(dFinCreaseAccordion4MeasurementDDescriptionLabel);

        contentPane.add(dFinCreaseAccordion5MeasurementADescriptionLabel);
        contentPane.add(dFinCreaseAccordion5MeasurementBDescriptionLabel);
        contentPane.add(dFinCreaseAccordion5MeasurementCDescriptionLabel);
        contentPane.add(dFinCreaseAccordion5MeasurementDDescriptionLabel);
        contentPane.add(dFinCreaseAccordion5MeasurementEDescriptionLabel);

        contentPane.add(createSeparator());
        contentPane.add(createHelpButton());
        contentPane.add(okButton);
        contentPane.add(cancelButton);

        return contentPane;
    }

    private void createFeedButtons() {
        ButtonGroup feedButtonGroup = new ButtonGroup();
        feedButtonGroup.add(longEdgeFeedRadioButton);
        feedButtonGroup.add(shortEdgeFeedRadioButton);
        longEdgeFeedRadioButton.setSelected(true);
        longEdgeFeedRadioButton.addKeyListener(new EscapeKeyAdapter());
        longEdgeFeedRadioButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                setPaperDirection();
                initializeFoldObject();
            }
        });
        shortEdgeFeedRadioButton.addKeyListener(new EscapeKeyAdapter());
        shortEdgeFeedRadioButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                setPaperDirection();
                initializeFoldObject();
            }
        });
    }

    private static JPanel createFoldTypePanel() {
        JPanel foldTypePanel = new JPanel();
        foldTypePanel.setBorder(BorderFactory.createLineBorder(XeroxThemeColors.BLACK));
        foldTypePanel.setBounds(new ResourcePosition("D2GProfileDialog_foldTypePanel"));

        return foldTypePanel;
    }

    private MTextField createNameField() {
        MTextField nameField = new MTextField();
        nameField.setBounds(new ResourcePosition("D2GProfileDialog_nameTextField"));
        nameField.setFont(new ResourceMString("D2GProfileDialog_nameTextField").getMFont());
        nameField.addKeyListener(new EscapeKeyAdapter());
        nameField.setDocument(new FileNameDocument(64, nameField));
        return nameField;
    }


    private Component createNameLabel() {
        MLabel nameLabel = new MLabel("D2GProfileDialog_nameLabel");
        return nameLabel;
    }

    private Component createFoldTypeLabel() {
        MLabel foldTypeLabel = new MLabel("D2GProfileDialog_foldTypeLabel");
        return foldTypeLabel;
    }

    private MComboBox createFoldTypeCombo() {

        MComboBox foldTypeCombo = new MComboBox("D2GProfileDialog_foldTypeComboBox");

        RowCellRenderer rowRenderer = new RowCellRenderer();
        rowRenderer.setLabelFont(new ResourceMString("D2GProfileDialog_foldDescriptionFoldEqualsString").getMFont());
        foldTypeCombo.setRenderer(rowRenderer);

        foldTypeCombo.setFont(new ResourceMString("D2GProfileDialog_foldDescriptionFoldEqualsString").getMFont());

        foldTypeCombo.setName("ComboBox42");

        final FoldTypeComboBoxLayoutManager fold = new FoldTypeComboBoxLayoutManager();

        foldTypeCombo.setLayout(fold);

        // rename the arrow button so it is styled as a tall combo box arrow
        for (Component component : foldTypeCombo.getComponents()) {
            if (component.getName() != null) if (component.getName().equals("ComboBox.arrowButton"))
                component.setName("TallComboBox.arrowButton");
        }
        foldTypeCombo.addKeyListener(new EscapeKeyAdapter());
        return foldTypeCombo;
    }

    private void setFoldTypeAddItemListener(MComboBox foldTypeCombo) {
        foldTypeCombo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent itemEvent) {
                if (ItemEvent.SELECTED == itemEvent.getStateChange()) {
                    if (!initializing) {
                        setFoldType();
                        resetPaperSizeCombo();
                    }
                    resetDFinData();
                    initializeFoldObject();
                    initializeCreaseObject();
                    updateCondition();
                }
            }
        });
    }

    private JSeparator createBiMultiSeparator() {
        JSeparator biMultiSeparator = new JSeparator(SwingConstants.HORIZONTAL);
        biMultiSeparator.setName("HorizontalSeparator");
        biMultiSeparator.setBounds(new ResourcePosition("D2GProfileDialog_horizontalBookletSeparator"));
        return biMultiSeparator;
    }

    private JSeparator createBiMultiVerticalSeparator() {
        JSeparator biMultiVerticalSeparator = new JSeparator(SwingConstants.VERTICAL);
        biMultiVerticalSeparator.setName("VerticalSeparator");
        biMultiVerticalSeparator.setBounds(new ResourcePosition("D2GProfileDialog_verticalBookletSeparator"));
        return biMultiVerticalSeparator;
    }

    private MLabel createSheetsInSet1BiMultiLabel() {
        MLabel sheetsInSet1BiMultiLabel = new MLabel("D2GProfileDialog_sheetsInSetBiMultiSet1Label");
        return sheetsInSet1BiMultiLabel;
    }

    private MLabel createSheetsInSet1Label() {
        MLabel sheetsInSet1Label = new MLabel("D2GProfileDialog_sheetsInSetBookletSet1Label");
        return sheetsInSet1Label;
    }

    private MLabel createSheetsInSet1Text() {
        MLabel sheetsInSet1Text = new MLabel("D2GProfileDialog_sheetsInSetBookletSet1TextLabel");
        sheetsInSet1Text.setOpaque(true);
        sheetsInSet1Text.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        sheetsInSet1Text.setBorder(
            BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK), BorderFactory
                .createEmptyBorder(5, 5, 3, 3)));
        sheetsInSet1Text.setBackground(new Color(224, 230, 242));
        sheetsInSet1Text.setText(new FixMString(2));
        sheetsInSet1Text.setHorizontalAlignment(SwingConstants.RIGHT);

        return sheetsInSet1Text;
    }

    private MLabel createSheetsInSet2Label() {
        MLabel sheetsInSet2Label = new MLabel("D2GProfileDialog_sheetsInSetBookletSet2Label");
        return sheetsInSet2Label;
    }

}

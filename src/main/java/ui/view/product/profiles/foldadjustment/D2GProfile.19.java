package ui.view.product.profiles.foldadjustment;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.model.DFinFoldFile;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteableDFinFoldFile;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.components.SoundableSpinnerEditor;
import ui.view.product.core.components.SoundableSpinnerModel;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.profile.ProfileKit;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.profiles.ProfileDialog;
import ui.view.product.testprint.D2GFoldAdjustmentTestPrint;

public class D2GProfile extends MDialog {

    private static D2GProfile instance = null;

    private MTextField nameField = createNameField();
    private MComboBox paperSizeCombo = createPaperSizeCombo();
    private WriteableDFinFoldFile profile = null;
    private String dfinFileName = null;

    private PaperSize dfinPaperSize = PaperSize.PAPERSIZE_A4;
    private Stock.PaperSizeUnit dfinPaperSizeUnit = Stock.PaperSizeUnit.MILLI_METER;
    private Tray.PaperDirection dPaperDirection = Tray.PaperDirection.SEF;

    private int dFinBiFoldNumberOfSheet = 5;
    private int dFinBookletNumberOfSheet = getSheetsInSetBooklet();

    private DFinFoldFile.FoldState dFinBiFoldSingleState = DFinFoldFile.FoldState.SAME_LENGTH;
    private DFinFoldFile.FoldState dFinBiFoldMultiStateSet1 = DFinFoldFile.FoldState.SAME_LENGTH;
    private DFinFoldFile.FoldState dFinBookletStateSet1 = DFinFoldFile.FoldState.SAME_LENGTH;
    private DFinFoldFile.FoldState dFinBookletStateSet2 = DFinFoldFile.FoldState.SAME_LENGTH;
    private DFinFoldFile.StaplePosition dFinBookletStaplePositionSet1 = DFinFoldFile.StaplePosition.ON_FOLD;
    private DFinFoldFile.StaplePosition dFinBookletStaplePositionSet2 = DFinFoldFile.StaplePosition.ON_FOLD;

    private DFinFoldFile.CreasePosition dFinBiFoldSingleCreasePosition =DFinFoldFile.CreasePosition.ON_FOLD;
    private DFinFoldFile.CreasePosition dFinBiFoldMultiCreasePosition =DFinFoldFile.CreasePosition.ON_FOLD;
    private DFinFoldFile.CreasePosition dFinBookletStapleCreasePosition =DFinFoldFile.CreasePosition.ON_FOLD;


    private int dFinBiFoldSingleMeasurementA = 0;
    private int dFinBiFoldSingleMeasurementB = 0;
    private int dFinBiFoldMultiMeasurementASet1 = 0;
    private int dFinBiFoldMultiMeasurementB = 0;
    private int dFinBiBookletMeasurementASet1 = 0;
    private int dFinBiBookletMeasurementASet2 = 0;
    private int dFinBiBookletMeasurementBSet1 = 0;
    private int dFinBiBookletMeasurementBSet2 = 0;
    private int dFinBiBookletMeasurementC = 0;
    private int dFinCFoldMeasurementA = 0;
    private int dFinCFoldMeasurementB = 0;
    private int dFinZFoldMeasurementA = 0;
    private int dFinZFoldMeasurementB = 0;
    private int dFinZFoldHalfMeasurementA = 0;
    private int dFinZFoldHalfMeasurementB = 0;
    private int dFinCreaseBiFoldSingleMeasurementA = 0;
    private int dFinCreaseCFoldMeasurementA = 0;
    private int dFinCreaseCFoldMeasurementB = 0;
    private int dFinCreaseZFoldMeasurementA = 0;
    private int dFinCreaseZFoldMeasurementB = 0;
    private int dFinCreaseZFoldHalfMeasurementA = 0;
    private int dFinCreaseZFoldHalfMeasurementB = 0;
    private int dFinCreaseDoubleGateMeasurementA = 0;
    private int dFinCreaseDoubleGateMeasurementB = 0;
    private int dFinCreaseDoubleGateMeasurementC = 0;

    private boolean initializing = false;
    private int setNumber = 1;


    private class EscapeKeyAdapter extends KeyAdapter {
        @Override
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE){
                doCancelAction();
            }
        }
    }

    private class CoatingData implements RowData{

        private final Stock.CoatingType coatingType;
        private final String fileName;
        private final MString text;

        private CoatingData(final Stock.CoatingType coatingType){
            this.coatingType = coatingType;
            this.fileName = ProfileUtils.getIconNameByCoatingType(coatingType);
            this.text = TrayUtils.getCoatingTypeString(coatingType);
        }

        @Override
        public String getFileName() {
            return this.fileName;
        }

        private Stock.CoatingType getCoatingType() {
            return this.coatingType;
        }

        @Override
        public MString getText() {
            return this.text;
        }
    }

    private class PaperTypeData implements RowData{

        private final Stock.PaperType paperType;
        private final String fileName;
        private final MString text;

        private PaperTypeData(final Stock.PaperType paperType){
            this.paperType = paperType;
            this.fileName = ProfileUtils.getIconNameByPaperType(paperType);
            this.text = TrayUtils.getPaperTypeString(paperType);
        }

        @Override
        public String getFileName() {
            return this.fileName;
        }

        private Stock.PaperType getPaperType() {
            return this.paperType;
        }

        @Override
        public MString getText() {
            return this.text;
        }
    }

    private void setCustomPaperSizeItemToComboBox(){
        PaperSizeData paperSizeData = new PaperSizeData(dfinPaperSize, dfinPaperSizeUnit);
        int addedPosition = isAddedPaperSize(paperSizeData.getString());
        if(addedPosition >= 0){
            paperSizeCombo.setSelectedIndex(addedPosition);
        }else {
            // the new custom entry replaces the previous one just before it
            paperSizeCombo.addItem(paperSizeData);
            selectPaperSize(dfinPaperSize);
            paperSizeCombo.removeItemAt(paperSizeCombo.getItemCount() - 2);
        }
    }

    private int isAddedPaperSize(final String fileName) {
        for(int index = 0; index < paperSizeCombo.getItemCount() - 1; ++index) {
            final PaperSizeData data = (PaperSizeData)paperSizeCombo.getItemAt(index);
            if(data.getString().equals(fileName)) {
                return index;
            }
        }
        return -1;
    }

    private Component createCoatingLabel() {
        MLabel label = new MLabel("D2GProfileDialog_coatingLabel");
        return label;
    }

    private MComboBox createCoatingCombo() {
        MComboBox combo = new MComboBox("D2GProfileDialog_coatingComboBox");
        combo.setName("ComboBox16");
        D2GProfile.RowCellRenderer renderer = new D2GProfile.RowCellRenderer();
        renderer.setLabelFont(new ResourceMString("D2GProfileDialog_coatingComboBox").getMFont());
        combo.setRenderer(renderer);
        combo.addItem(new CoatingData(Stock.CoatingType.UNCOATED));
        combo.addItem(new CoatingData(Stock.CoatingType.COATED));
        combo.addItem(new CoatingData(Stock.CoatingType.MATTE_COATED));
        combo.addItem(new CoatingData(Stock.CoatingType.CAST_COATED));
        combo.setFont(new ResourceMString("D2GProfileDialog_coatingComboBox").getMFont());
        combo.addKeyListener(new EscapeKeyAdapter());
        return combo;
    }

    private void setCoatingAddItemListener(MComboBox comboBox){
        comboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(final ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    setCoatingType();
                    resetTrimmerCreaseCondition();
                    initializeTrimmerCreaseObject();
                    updateCondition();
                    return;
                }
            }
        });
    }

    private Component createPaperTypeLabel() {
        MLabel label = new MLabel("D2GProfileDialog_paperTypeLabel");
        return label;
    }

    private MComboBox createPaperTypeCombo() {
        MComboBox combo = new MComboBox("D2GProfileDialog_paperTypeComboBox");
        combo.setName("ComboBox16");
        D2GProfile.RowCellRenderer renderer = new D2GProfile.RowCellRenderer();
        renderer.setLabelFont(new ResourceMString("D2GProfileDialog_paperTypeComboBox").getMFont());
        combo.setRenderer(renderer);
        combo.addItem(new PaperTypeData(Stock.PaperType.PLAIN));
        combo.setFont(new ResourceMString("D2GProfileDialog_paperTypeComboBox").getMFont());
        combo.setEnabled(false);
        combo.setForeground(Color.BLACK);
        combo.addKeyListener(new EscapeKeyAdapter());
        return combo;
    }

    private void setPaperTypeAddItemListener(MComboBox comboBox){
        comboBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(final ItemEvent e) {
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    setPaperType();
                    resetTrimmerCreaseCondition();
                    initializeTrimmerCreaseObject();
                    updateCondition();
                    return;
                }
            }
        });
    }

    private MLabel createWeightLabel() {
        MLabel label = new MLabel("D2GProfileDialog_weightLabel");
        return label;
    }

    private SoundableSpinner createWeightSpinner() {
        SoundableSpinner spinner = new SoundableSpinner();
        spinner.setBounds(new ResourcePosition("D2GProfileDialog_weightSpinner"));
        spinner.setModel(new SoundableSpinnerModel(90.0, 52.0, 350.0, 1.0));
        spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, "###", 3);
        editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
        editor.getTextField().addKeyListener(new EscapeKeyAdapter());
        spinner.setEditor(editor);
        return spinner;
    }

    private void setWeightAddChangeListener(SoundableSpinner spinner){
        spinner.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(final ChangeEvent e) {
                if (!initializing){
                    setPaperWeight();
                    if (changeTrimmerCreaseWeightCheck()){
                        resetTrimmerCreaseCondition();
                        initializeTrimmerCreaseObject();
                    }
                    updateCondition();
                }
            }
        });
    }

    private MLabel createWeightRange() {
        MLabel label = new MLabel("D2GProfileDialog_weightRangeLabel");
        return label;
    }

    private Component createSeparator() {
        JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
        separator.setName("HorizontalSeparator");
        separator.setBounds(new ResourcePosition("D2GProfileDialog_baseSeparator"));
        return separator;
    }

    private MButton createHelpButton() {
        MButton button = new MButton("CommonText_HelpButton");
        button.setBounds(new ResourcePosition("D2GProfileDialog_helpButton"));
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                HelpKit.getInstance().openDialog("profiles5.html");
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());
        return button;
    }

    private MButton createTestPrintSet1Button() {
        MButton button = new MButton("D2GProfileDialog_testPrintBiSingleButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                setNumber = 1;
                doTestPrintAction();
            }
        });
        return button;
    }

    private MButton createTestPrintSet2Button() {
        MButton button = new MButton("D2GProfileDialog_testPrintBiSingleButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                setNumber = 2;
                doTestPrintAction();
            }
        });
        return button;
    }

    private void doTestPrintAction() {
        setFileName();
        D2GFoldAdjustmentTestPrint.getInstance().openDialog(reflectDFinDataForTestPrint(), setNumber);
    }

    private MButton createOKButton() {
        MButton button = new MButton("D2GProfileDialog_okButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent event) {
                doOkAction();
            }
        });
        return button;
    }

    private void doOkAction() {
        if (null == nameField.getText() || "".equals(nameField.getText())) {
            PopupDialog.show(
                    PopupDialog.DialogType.ERROR_TYPE,
                    new ResourceMString("PopupDialog_043ShortString"),
                    new ResourceMString("PopupDialog_043LongString")
            );
        } else {
            setFileName();
            if (instance.orignalFileName.equals(dfinFileName) || !ProfileUtils.isRegisted(dfinFileName)) {
                setInnerInfo(0);
                reflectDFinData();
                write();
            } else {
                instance.getOverwriteDialog().setVisible(true);
            }
        }
    }

    private void write() {
        try {
            profile.write();
        } catch (final ResourceAlreadyInUseException e) {
            PopupDialog.show(
                    PopupDialog.DialogType.ERROR_TYPE,
                    new ResourceMString("PopupDialog_023ShortString"),
                    new ResourceMString("PopupDialog_023LongString")
            );
            return;
        } catch (final IllegalResourceNameException e) {
            FileValidationResourceErrorPopup.showIllegalResourceNameException();
            return;
        } catch (final ModelResultException e) {
            ProfileDialog.disposeAllProfileWindows();
            ResourceErrorPopup.showSaveErrorPopup(instance.profile.getFileName());
        }

        ProfileKit.fireUpdateDFinFoldProfileEvent(dfinFileName);
        doCancelAction();
    }

    private void resetDFinData(){
        if (!initializing) {
            this.dFinBiFoldSingleState = DFinFoldFile.FoldState.SAME_LENGTH;
            this.dFinBiFoldNumberOfSheet = 5;
            this.dFinBookletNumberOfSheet = getSheetsInSetBooklet();
            this.dFinBiFoldMultiStateSet1 = DFinFoldFile.FoldState.SAME_LENGTH;
            this.dFinBookletStateSet1 = DFinFoldFile.FoldState.SAME_LENGTH;
            this.dFinBookletStateSet2 = DFinFoldFile.FoldState.SAME_LENGTH;
            this.dFinBookletStaplePositionSet1 = DFinFoldFile.StaplePosition.ON_FOLD;
            this.dFinBookletStaplePositionSet2 = DFinFoldFile.StaplePosition.ON_FOLD;

            this.dFinBiFoldSingleCreasePosition =DFinFoldFile.CreasePosition.ON_FOLD;
            this.dFinBiFoldMultiCreasePosition =DFinFoldFile.CreasePosition.ON_FOLD;
            this.dFinBookletStapleCreasePosition =DFinFoldFile.CreasePosition.ON_FOLD;

            this.dFinBiFoldSingleMeasurementA = 0;
            this.dFinBiFoldSingleMeasurementB = 0;
            this.dFinBiFoldMultiMeasurementASet1 = 0;
            this.dFinBiFoldMultiMeasurementB = 0;
            this.dFinBiBookletMeasurementASet1 = 0;
            this.dFinBiBookletMeasurementASet2 = 0;
            this.dFinBiBookletMeasurementBSet1 = 0;
            this.dFinBiBookletMeasurementBSet2 = 0;
            this.dFinBiBookletMeasurementC = 0;
            this.dFinCFoldMeasurementA = 0;
            this.dFinCFoldMeasurementB = 0;
            this.dFinZFoldMeasurementA = 0;
            this.dFinZFoldMeasurementB = 0;
            this.dFinZFoldHalfMeasurementA = getZFoldHalfOffsetDefault();
            this.dFinZFoldHalfMeasurementB = 0;
            this.dFinCreaseBiFoldSingleMeasurementA = 0;
            this.dFinCreaseCFoldMeasurementA = 0;
            this.dFinCreaseCFoldMeasurementB = 0;
            this.dFinCreaseZFoldMeasurementA = 0;
            this.dFinCreaseZFoldMeasurementB = 0;
            this.dFinCreaseZFoldHalfMeasurementA = 0;
            this.dFinCreaseZFoldHalfMeasurementB = getCreaseZFoldHalfOffsetDefault();
            this.dFinCreaseDoubleGateMeasurementA = 0;
            this.dFinCreaseDoubleGateMeasurementB = 0;
            this.dFinCreaseDoubleGateMeasurementC = 0;

            this.dFinCreaseParallelMeasurementA = 0;
            this.dFinCreaseParallelMeasurementB = 0;
            this.dFinCreaseParallelMeasurementC = 0;
            this.dFinCreaseAccordion3MeasurementA = 0;
            this.dFinCreaseAccordion3MeasurementB = 0;
            this.dFinCreaseAccordion3MeasurementC = 0;
            this.dFinCreaseAccordion4MeasurementA = 0;
            this.dFinCreaseAccordion4MeasurementB = 0;
            this.dFinCreaseAccordion4MeasurementC = 0;
            this.dFinCreaseAccordion4MeasurementD = 0;
            this.dFinCreaseAccordion5MeasurementA = 0;
            this.dFinCreaseAccordion5MeasurementB = 0;
            this.dFinCreaseAccordion5MeasurementC = 0;
            this.dFinCreaseAccordion5MeasurementD = 0;
            this.dFinCreaseAccordion5MeasurementE = 0;
            this.dPaperDirection = getDefaultPaperDirection();

            this.reletiveZFoldHalfMeasurementA = 0;
            this.reletiveCreaseZFoldHalfMeasurementB = 0;
        }
    }

    private Tray.PaperDirection getDefaultPaperDirection() {
        PaperSizeData paperSizeData = (PaperSizeData) paperSizeCombo.getSelectedItem();
        if (paperSizeData == null) {
            logger.debug("paperSizeCombo not select.");
            return Tray.PaperDirection.SEF;
        }

        PaperSize paperSize = paperSizeData.getPaperSize();
        if (paperSize.isStandard()) {
            return Tray.PaperDirection.SEF;
        }

        if (paperSize.getSizeInProcess() < paperSize.getSizeCrossProcess()) {
            return Tray.PaperDirection.LEF;
        } else {
            return Tray.PaperDirection.SEF;
        }
    }

    private int getZFoldHalfOffsetDefault() {
        int value = 0;
        if (null != paperSizeCombo.getSelectedItem()){
            PaperSize paperSize = ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSize();
            int zHalfSize = 0;
            if (shortEdgeFeedRadioButton.isSelected()){
                if (paperSize.getSizeCrossProcess() < paperSize.getSizeInProcess()){
                    zHalfSize = paperSize.getSizeInProcess();
                }else {
                    zHalfSize = paperSize.getSizeCrossProcess();
                }
            }else {
                if (paperSize.getSizeCrossProcess() < paperSize.getSizeInProcess()){
                    zHalfSize = paperSize.getSizeCrossProcess();
                }else {
                    zHalfSize = paperSize.getSizeInProcess();
                }
            }
            value = ProfileUtils.getZFoldRoundHalfUpValue(zHalfSize);
        }
        return value;
    }

    private int getCreaseZFoldHalfOffsetDefault(){
        int value = 0;
        if (null != paperSizeCombo.getSelectedItem()){
            PaperSize paperSize = ((PaperSizeData) paperSizeCombo.getSelectedItem()).getPaperSize();
            int zHalfSize = 0;
            if (shortEdgeFeedRadioButton.isSelected()){
                if (paperSize.getSizeCrossProcess() < paperSize.getSizeInProcess()){
                    zHalfSize = paperSize.getSizeInProcess();
                }else {
                    zHalfSize = paperSize.getSizeCrossProcess();
                }
            }else {
                if (paperSize.getSizeCrossProcess() < paperSize.getSizeInProcess()){
                    zHalfSize = paperSize.getSizeCrossProcess();
                }else {
                    zHalfSize = paperSize.getSizeInProcess();
                }
            }
            value = ProfileUtils.getZFoldRoundHalfUpValue(zHalfSize);
        }
        return value;
    }

}

package ui.view.product.profiles.foldadjustment;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import ui.model.DFinFoldFile;
import ui.model.DFinFoldFileManager;
import ui.model.Model;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.view.framework.multilanguage.components.MString;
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
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.SoundUtils;
import ui.view.product.core.utils.ViewUtils;

public class D2GProfile extends MDialog {

	
	//Creases description
	private MComboBox relativeCreaseDescriptionCombo = createStapleDescriptionCombo();
	private SoundableSpinner relativeCreaseDescriptionSpinner = createFoldOffsetSpinner(0, 0, 10, 0.1);
	//Trim / Crease
	private SoundableSpinner trimCreasePaperLoop1 = createSoundableSpinner(0,0,100,1,3);
	private SoundableSpinner trimCreasePaperLoop2 = createSoundableSpinner(0,0,200,1,3);
	private SoundableSpinner creaseTrimCreasePaperLoop1 = createSoundableSpinner(0,0,100,1,3);
	private SoundableSpinner creaseTrimCreasePaperLoop2 = createSoundableSpinner(0,0,200,1,3);

	private SoundableSpinner creasePressure = createSoundableSpinner(1, 1, 5, 1,1);
	private SoundableSpinner creaseCreasePressure = createSoundableSpinner(1, 1, 5, 1,1);
	
	
	//dFin Profile
	private Stock.PaperSizeUnit dfinPaperSizeUnit = Stock.PaperSizeUnit.MILLI_METER;
	// Default Value
	private DFinFoldFile.FoldType dFinFoldType = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;
	private int dFinTrimCreasePaperLoopAmount1 = 0;
	private int dFinTrimCreasePaperLoopAmount2 = 0;
	private int dFinCreasePressure = 0;
	
	private boolean initializing = false; // true, if initialization is active
	
	private class EscapeKeyAdapter extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				doCancelAction();
			}
		}
	}
	
	private class FoldAdjustmentDocument extends PlainDocument {
		

		private static final long serialVersionUID = 1L;

		private char[] INVALID_CHARS = {
				'.', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' // defines the permitted input characters 
		};

		private SoundableSpinnerEditor editor;

		public FoldAdjustmentDocument(SoundableSpinnerEditor editor) {
			this.editor = editor;
		}
					
		protected char[] getInvalidCharArray() {
			return INVALID_CHARS;
		}

		public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
			if (editor.getTextField().getText().length() + text.length() > editor.getLimit()) {
				// Do not copy, if the new string would violate the maximum length
				SoundUtils.getInstance().soundConflictTone();
				return;
			}
			if (0 < getInvalidCharArray().length && !isValidString(text)) {
				SoundUtils.getInstance().soundConflictTone();
				return;
			}
			super.insertString(offset, text, attributes);
		}

		private boolean isValidString(String text) {
			for (int i = 0; i < text.length(); i++) {
				for (int j = 0; j < getInvalidCharArray().length; j++) {
					if (text.charAt(i) == getInvalidCharArray()[j]) {
						// the i-th tested character is a valid character (loop exit)
						break;
					}
					if (j == getInvalidCharArray().length - 1) {
						// the i-th tested character was a invalid character
						return false;
					}
				}
			}
			return true;
		}
	}

	private static final class ValueType {
		private static ValueType TYPE_A = new ValueType();
		private static ValueType TYPE_B = new ValueType();
		private static ValueType TYPE_C = new ValueType();
		private static ValueType TYPE_D = new ValueType();
		private static ValueType TYPE_E = new ValueType();
	}

	private interface RowData {
		
	
		public MString getText();
		
		public String getFileName();
	}

	private class PaperSizeData implements MString {
		
		private final PaperSize paperSize;
		private final Stock.PaperSizeUnit unit;
		private final MString string;

		private PaperSizeData(PaperSize paperSize) {
			this.paperSize = paperSize;
			this.unit = dfinPaperSizeUnit;
			if (null == paperSize) {
				string = new ResourceMString("CreateNewStockDialog_paperSizeComboBox-CustomString");
			} else if (paperSize.isStandard()) {
				this.string = StockSetupUtils.getPaperSizeString(paperSize, null);
			} else {
				this.string = StockSetupUtils.createCustomPaperSizeMString(paperSize, unit);
			}
		}

		private PaperSizeData(PaperSize paperSize, Stock.PaperSizeUnit unit) {
			this.paperSize = paperSize;
			this.unit = unit;
			this.string = StockSetupUtils.createCustomPaperSizeMString(paperSize, unit);
		}

		private PaperSize getPaperSize() {
			return this.paperSize;
		}

		private Stock.PaperSizeUnit getPaperSizeUnit() {
			return unit;
		}

		
		// MString Interface
		public String getString() {
			return this.string.getString();

		}
	}


	private class FoldTypeData implements RowData {

		private final DFinFoldFile.FoldType foldType;
		private final String fileName;
		private final MString text;

		private FoldTypeData(DFinFoldFile.FoldType foldType) {
			this.foldType = foldType;

			fileName = ProfileUtils.getIconNameByD2GFoldType(foldType);
			text = ProfileUtils.getD2GProfileFoldTypeString(foldType);
		}

		private DFinFoldFile.FoldType getFoldType() {
			return this.foldType;
		}
		
		
		// RowData Interface
		public MString getText() {
			return this.text;
		}


		// RowData Interface
		public String getFileName() {
			
			return this.fileName;
		}
	}

	private class CoatingData implements RowData {

		private final Stock.CoatingType coatingType;
		private final String fileName;
		private final MString text;

		private CoatingData(Stock.CoatingType coatingType) {
			
			this.coatingType = coatingType;
			this.fileName = ProfileUtils.getIconNameByCoatingType(coatingType);
			
			this.text = TrayUtils.getCoatingTypeString(coatingType);
		}

		//RowData Interface
		public String getFileName() {

			return this.fileName;
		}


		private Stock.CoatingType getCoatingType() {
			return this.coatingType;
		}

		
		//RowData Interface
		public MString getText() {
			return this.text;
		}
	}

	private class PaperTypeData implements RowData {
		
		private final Stock.PaperType paperType;
		private final String fileName;
		private final MString text;

		private PaperTypeData(Stock.PaperType paperType) {
			
			this.paperType = paperType;
			this.fileName = ProfileUtils.getIconNameByPaperType(paperType);
			this.text = TrayUtils.getPaperTypeString(paperType);
		}

		
		// RowData Interface
		public String getFileName() {
			
			return this.fileName;
		}
		
		private Stock.PaperType getPaperType() {
			return this.paperType;
		}
		
		
		// RowData Interface
		public MString getText() {
			return this.text;
		}
	}

	/**
	 * This class stores sheets in set range. &#160;It is a range of
	 * weight a giving maximum sheets in set
	 */
	private static class SheetsInSetRange {
		
		private final double weightMin;
		private final double weightMax;
		private final double rangeMax;

		private SheetsInSetRange(double weightMin, double weightMax, double rangeMax) {
			
			this.weightMin = weightMin;
			this.weightMax = weightMax;
			this.rangeMax = rangeMax;
		}

		private boolean isCorrent(int value) {
			
			return (this.weightMin <= value && value <= this.weightMax);
		}

		private double getRangeMax() {
			
			return this.rangeMax;
		}
	}

	/**
	 * A combo box row with an icon and a text label
	 */
	private abstract class RowPanel extends JPanel {

		private JLabel imageLabel = createImageLabel();
		private MLabel textLabel = createTextLabel();

		private RowPanel() {
			setLayout(null);
			setOpaque(true);
			add(imageLabel);
			add(textLabel);
		}

		private JLabel createImageLabel() {
			JLabel label = new JLabel();
			label.setVerticalAlignment(JLabel.CENTER);
			label.setHorizontalAlignment(JLabel.CENTER);
			return label;
		}

		private MLabel createTextLabel() {
			MLabel label = new MLabel();
			label.setVerticalAlignment(JLabel.CENTER);
			return label;
		}

		private void update(RowData data) {
			if ("".equals(data.getFileName())) {
				imageLabel.setIcon(null);
			} else {
				imageLabel.setIcon(ViewUtils.createImageIcon(data.getFileName()));
			}
			textLabel.setText(data.getText());
		}

		public void setForeground(Color color) {
			super.setForeground(color);
			// called by the JPanel constructor before textLabel is created
			if (null != textLabel) {
				textLabel.setForeground(color);
			}
		}

		public void setLabelFont(ResourceMFont id) {
			textLabel.setFont(id);
		}
	}

	private class FoldTypePanel extends RowPanel {

		private static final long serialVersionUID = 1L;

		private FoldTypePanel() {
			super();
			setPreferredSize(new ResourcePosition("D2GProfileDialog_foldTypeComboPanel").getSize());
			super.imageLabel.setVerticalAlignment(JLabel.CENTER);
			super.imageLabel.setHorizontalAlignment(JLabel.CENTER);
			super.imageLabel.setBounds(new ResourcePosition("D2GProfileDialog_foldTypeComboPanelImageLabel"));
			super.textLabel.setBounds(new ResourcePosition("D2GProfileDialog_foldTypeComboPanelTextLabel"));
		}
	}

	private class PaperTypePanel extends RowPanel {

		private static final long serialVersionUID = 1L;

		private PaperTypePanel() {
			super();
			setPreferredSize(new ResourcePosition("D2GProfileDialog_paperTypeComboPanel").getSize());
			super.imageLabel.setVerticalAlignment(JLabel.CENTER);
			super.imageLabel.setHorizontalAlignment(JLabel.CENTER);
			super.imageLabel.setBounds(new ResourcePosition("D2GProfileDialog_paperTypeComboPanelImageLabel"));
			super.textLabel.setBounds(new ResourcePosition("D2GProfileDialog_paperTypeComboPanelTextLabel"));
		}
	}

	private class CoatingPanel extends RowPanel {

		private static final long serialVersionUID = 1L;

		private CoatingPanel() {
			super();
			setPreferredSize(new ResourcePosition("D2GProfileDialog_coatingComboPanel").getSize());
			super.imageLabel.setVerticalAlignment(JLabel.CENTER);
			super.imageLabel.setHorizontalAlignment(JLabel.CENTER);
			super.imageLabel.setBounds(new ResourcePosition("D2GProfileDialog_coatingComboPanelImageLabel"));
			super.textLabel.setBounds(new ResourcePosition("D2GProfileDialog_coatingComboPanelTextLabel"));
		}
	}

	private class RowCellRenderer extends BasicComboBoxRenderer {

		private static final long serialVersionUID = 1L;
		private RowPanel rowPanel = null;
		private ResourceMFont labelMFont = null;

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			RowData data = (RowData) value;
			// the panel type is chosen by the first rendered row
			if (null == rowPanel) {
				if (data instanceof FoldTypeData) {
					rowPanel = new FoldTypePanel();
				} else if (data instanceof CoatingData) {
					rowPanel = new CoatingPanel();
				} else {
					rowPanel = new PaperTypePanel();
				}
			}
			rowPanel.update(data);
			if (isSelected) {
				rowPanel.setBackground(list.getSelectionBackground());
				rowPanel.setForeground(list.getSelectionForeground());
			} else {
				rowPanel.setBackground(list.getBackground());
				rowPanel.setForeground(list.getForeground());
			}
			if (null != labelMFont) {
				rowPanel.setLabelFont(labelMFont);
			}
			return rowPanel;
		}

		public void setEnabled(boolean enabled) {
			rowPanel.imageLabel.setEnabled(enabled);
			rowPanel.textLabel.setEnabled(enabled);
		}

		public void setLabelFont(ResourceMFont id) {
			labelMFont = id;
		}
	}
    
	/**
	 * This class has information for a crease in D2G profile
	 *
	 */
	private class CreaseInfo {
		
		private DFinFoldFile.CreasePosition creasePosition = DFinFoldFile.CreasePosition.ON_FOLD;
		private int creaseMeasurement = 0;

		private CreaseInfo() {

			setCrease();
		}

		private DFinFoldFile.CreasePosition getCreasePositionInfo() {

			return this.creasePosition;
		}

		private int getCreaseMeasurementInfo() {

			return this.creaseMeasurement;
		}

		private void setCrease() {
			int intAbsoluteValue = getCreaseRelativeValue(getCreasePosition(), getCreaseMeasurement(),
					ProfileUtils.doubleToIntValue(getDoubleValue(relativeCreaseDescriptionSpinner)), 
					relativeCreaseDescriptionCombo.getSelectedIndex());
			this.creasePosition = getAbsoluteCreasePosition(getCreasePosition(), 
					relativeCreaseDescriptionCombo.getSelectedIndex(), intAbsoluteValue);
			
			if (intAbsoluteValue < 0) {
				intAbsoluteValue *= -1;
			}
			this.creaseMeasurement = intAbsoluteValue;
		}
	}
	
	private SoundableSpinner createSoundableSpinner(double init,
			double min, double max,	double step, int length) {
		
		SoundableSpinner spinner = new SoundableSpinner();
		
		spinner.setBounds(new ResourcePosition("D2GProfileDialog_creasePressureBiFoldSingleSpinner"));
		spinner.setModel(new SoundableSpinnerModel(init, min, max, step));
		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		SoundableSpinnerEditor editor = new SoundableSpinnerEditor(spinner, "###", length);
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		editor.getTextField().addKeyListener(new EscapeKeyAdapter());
		spinner.setEditor(editor);
		
		return spinner;
	}

	private void setCreasePressureChangeListener(SoundableSpinner spinner) {
		final SoundableSpinner CREASE_PRESSURE_CHANGELISTENER_SPINNER = spinner;
		spinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (!initializing) {
					setCreasePressure(CREASE_PRESSURE_CHANGELISTENER_SPINNER);
				} 
			}
		});
	}
	private void setCreasePressure(SoundableSpinner spinner) {
		dFinCreasePressure = ProfileUtils.getIntValue(spinner);
	}

	private void setTrimCreasePaperLoop1ChangeListener(SoundableSpinner spinner){
		final SoundableSpinner TRIMCREASE_PAPERLOOP1_CHANGELISTENER_SPINNER = spinner;
		spinner.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				if(!initializing){
					setTrimCreasePaperLoop1(TRIMCREASE_PAPERLOOP1_CHANGELISTENER_SPINNER);
				}
			}
		});
	}

	private void setTrimCreasePaperLoop1(SoundableSpinner spinner){
		dFinTrimCreasePaperLoopAmount1 = ProfileUtils.getIntValue(spinner);
	}

	private void setTrimCreasePaperLoop2ChangeListener(SoundableSpinner spinner){
		final SoundableSpinner TRIMCREASE_PAPERLOOP2_CHANGELISTENER_SPINNER = spinner;
		spinner.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				if(!initializing){
					setTrimCreasePaperLoop2(TRIMCREASE_PAPERLOOP2_CHANGELISTENER_SPINNER);
				}
			}
		});
	}

	private void setTrimCreasePaperLoop2(SoundableSpinner spinner){
		dFinTrimCreasePaperLoopAmount2 = ProfileUtils.getIntValue(spinner);
	}

	private MRadioButton createRadioButton(String id) {
		
		MRadioButton button = new MRadioButton(id);
		
		return button;
	}

	private DFinFoldFileManager getDFinFoldFileManager() {
		
		return Model.getInstance().getDFinFoldFileManager();
	}

	
	private class TrimerCreaseInfo {
		
		int amount1 = 0;
		int amount2 = 0;
		int cPressure = 1;

		private TrimerCreaseInfo() {

			if(ProfileUtils.isCreaseFold(dFinFoldType)){
				cPressure = ProfileUtils.getIntValue(creaseCreasePressure);
				amount1 = ProfileUtils.getIntValue(creaseTrimCreasePaperLoop1);
				amount2 = ProfileUtils.getIntValue(creaseTrimCreasePaperLoop2);
			}else{
				amount1 = ProfileUtils.getIntValue(trimCreasePaperLoop1);
				amount2 = ProfileUtils.getIntValue(trimCreasePaperLoop2);
				cPressure = ProfileUtils.getIntValue(creasePressure);
			}
		}

		private int getAmount1() {

			return this.amount1;
		}
		
		private int getAmount2() {

			return this.amount2;
		}
		
		private int getCreasePressue(){
			return this.cPressure;
		}
	}
}

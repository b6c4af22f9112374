/*
 * Edits a per-side skew value of an alignment profile, one spinner for side 1 and one for side 2,
 * each with a label showing its allowed range and an arrow icon. The profile stores skew as an
 * integer count of tenths, and int2double and double2int convert between that and the one-decimal
 * value the spinners show. reflectValues loads limits, values and range texts from a profile, and
 * update writes both spinner values back as integers. Spinner changes call the inherited refresh
 * methods, which can pick a side icon through selectIcon from the spinner value and the global
 * side skew reference.
 */
package ui.view.product.profiles.alignment.skew;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AlignmentFile;
import ui.model.AlignmentFile.PrintType;
import ui.model.AlignmentFileManager.SideSkewReference;
import ui.model.WriteableAlignmentFile;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.profiles.ProfileSpinner;
import ui.view.product.profiles.ProfilesSpinnerModel;
import ui.view.product.profiles.alignment.AlignmentProfileEditor;
import ui.view.product.profiles.alignment.AlignmentProfileTab;

public class SkewTab extends AlignmentProfileTab {
	
	private static final long serialVersionUID = 6336225363965632942L;

	private static final Log logger = LogFactory.getLog(SkewTab.class);
	
	// このタブは、表裏で範囲を分けている。
	private static final double SPINNER_MARGIN = 0.01;
	
    /**
     * Step of one tenth, matching the integer tenths stored in the profile.
     */
    private static final double SPINNER_INCREMENT_VALUE = 0.1;
    
    private static final double SPINNER_DEFAULT_VALUE = 0.0;
    
    private static final String SPINNER_RANGE_LABEL_FORMAT = "0.0";
    
    /**
     * Character count the spinner editor is given for typed input, such as "-2.5".
     */
    private static final int SPINNER_INPUTABLE_LENGTH = 4;
    
    /**
     * Factor between stored tenths and displayed values: 15 times 0.1 gives 1.5.
     */
    private static final BigDecimal AJUSTMENT_VALUE = new BigDecimal("0.1");
    
    private static final DecimalFormat decimalFormat = new DecimalFormat(SPINNER_RANGE_LABEL_FORMAT);
	
	/**
	 * Per-side controls are assigned in layoutComponents; reflectValues, update and the icon
	 * getters dereference them, so they need layoutComponents to have run first.
	 */
	private JSpinner side1SideSpinner;
	private MLabel side1RangeLabel;
	private JLabel side1SideBaseLayerLabel;
	private JLabel side1SideArrowLabel;
	
	private JSpinner side2SideSpinner;
	private MLabel side2RangeLabel;
	private JLabel side2SideBaseLayerLabel;
	private JLabel side2SideArrowLabel;
	
	public SkewTab(AlignmentFile profile) {
		super(profile);
	}
	
	@Override
	protected void layoutComponents() {
		side1SideSpinner = craeteSide1SideSpinner();
		side1RangeLabel = createSide1SideRangeLabel();
		side1SideBaseLayerLabel = createSide1SideBaseLayerLabel();
		side1SideArrowLabel = craeteSide1SideArrowLabel();
		
		side2SideSpinner = craeteSide2SideSpinner();
		side2RangeLabel = createSide2SideRangeLabel();
		side2SideBaseLayerLabel = createSide2SideBaseLayerLabel();
		side2SideArrowLabel = craeteSide2SideArrowLabel();
		
		this.add(side1SideSpinner);
		this.add(side1RangeLabel);
		this.add(side1SideBaseLayerLabel);
		this.add(side1SideArrowLabel);
		
		this.add(side2SideSpinner);
		this.add(side2RangeLabel);
		this.add(side2SideBaseLayerLabel);
		this.add(side2SideArrowLabel);
	}

	private JSpinner craeteSide1SideSpinner() {
		JSpinner spinner = createSpinner(
				getMinValue(getProfile(), PrintType.SIDE1),
				getMaxValue(getProfile(), PrintType.SIDE1));
		
		spinner.setBounds(new ResourcePosition("SkewTab_side1SideSpinner"));
		
		// Each value change triggers the inherited side 1 refresh.
		spinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				SkewTab.this.refreshSide1();
				
			}
		});
		
		return spinner;
	}
	
	private JSpinner craeteSide2SideSpinner() {
		JSpinner spinner = createSpinner(
				getMinValue(getProfile(), PrintType.SIDE2),
				getMaxValue(getProfile(), PrintType.SIDE2));
		
		spinner.setBounds(new ResourcePosition("SkewTab_side2SideSpinner"));
		
		// Each value change triggers the inherited side 2 refresh.
		spinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				SkewTab.this.refreshSide2();
				
			}
		});
		
		return spinner;
	}
	
	private JSpinner createSpinner(double minValue, double maxValue) {
		// The limits sit 0.01 outside the profile's range, less than one 0.1 step: a range of -2.0
		// to 2.0 becomes -2.01 to 2.01.
		ProfileSpinner spinner = new ProfileSpinner(new ProfilesSpinnerModel(
				SPINNER_DEFAULT_VALUE, 
				minValue - SPINNER_MARGIN, 
				maxValue + SPINNER_MARGIN, 
				SPINNER_INCREMENT_VALUE
				));
		
		spinner.setOpaque(true);
		
		spinner.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
		
		// Replaces the default editor with one using the "0.0" pattern and the input length limit.
		AlignmentProfileEditor editor = new AlignmentProfileEditor(spinner, SPINNER_RANGE_LABEL_FORMAT, SPINNER_INPUTABLE_LENGTH);
		spinner.setEditor(editor);
		// The font goes on the new editor's text field, since the spinner font set above is not
		// applied to it here.
		editor.getTextField().setFont(new ResourceMFont("Standard_SpinBox_Label"));
		
		return spinner;
	}
	
	private MLabel createSide1SideRangeLabel() {
		MLabel label = createRangeLabel();
		label.setBounds(new ResourcePosition("SkewTab_side1RangeLabel"));
		
		return label;
	}
	
	private MLabel createSide2SideRangeLabel() {
		MLabel label = createRangeLabel();
		label.setBounds(new ResourcePosition("SkewTab_side2RangeLabel"));
		
		return label;
	}
	
	private MLabel createRangeLabel() {
		MLabel label = new MLabel();
		label.setName("LevelTwoWindow");
		// The pattern is used only for its font here; the label text is set later by reflectValues
		// through getRangeLabelText.
		ResourceMString pattern = new ResourceMString("AlignmentProfileTab_commonMmString");
	
		label.setFont(pattern.getMFont());
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setOpaque(true);
		
		return label;
	}
	
	/**
	 * Fills the shared pattern with the side's min and max in one-decimal form, e.g. stored limits
	 * -20 and 20 give "-2.0" and "2.0".
	 */
	private FormattedCompositeMString getRangeLabelText(AlignmentFile profile, PrintType side) {
		ResourceMString pattern = new ResourceMString("AlignmentProfileTab_commonMmString");
		
		MString[] contents = new MString[2];
		contents[0] = new FixMString(decimalFormat.format(getMinValue(profile, side)));
		contents[1] = new FixMString(decimalFormat.format(getMaxValue(profile, side)));
		
		return new FormattedCompositeMString(pattern, contents);
	}
	
	private JLabel createSide1SideBaseLayerLabel() {
		JLabel label = new JLabel();
		label.setName("LevelTwoWindow");
		label.setBounds(new ResourcePosition("SkewTab_side1SideBaseLayerLabel"));
		label.setOpaque(true);
		return label;
	}
	
	private JLabel createSide2SideBaseLayerLabel() {
		JLabel label = new JLabel();
		label.setName("LevelTwoWindow");
		label.setBounds(new ResourcePosition("SkewTab_side2SideBaseLayerLabel"));
		label.setOpaque(true);
		return label;
	}
	
	private JLabel craeteSide1SideArrowLabel() {
		JLabel label = createSideArrow();
		label.setBounds(new ResourcePosition("SkewTab_side1SideArrowLabel"));
	
		return label;
	}
	
	private JLabel craeteSide2SideArrowLabel() {
		JLabel label = createSideArrow();
		label.setBounds(new ResourcePosition("SkewTab_side2SideArrowLabel"));
	
		return label;
	}
	
	private JLabel createSideArrow() {
		JLabel label = new JLabel();
		label.setName("LevelTwoWindow");
		label.setIcon(ViewUtils.createImageIcon("graphic_SideRegArrow.png"));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setOpaque(true);
		return label;
	}
	/**
	 * Profile limits come as tenths and are converted the same way as skew values.
	 */
	private double getMinValue(AlignmentFile profile, PrintType side) {
		return int2double(profile.getSkewMin(side));
	}
	
	private double getMaxValue(AlignmentFile profile, PrintType side) {
		return int2double(profile.getSkewMax(side));
	}
	
	
	
	private double int2double(int value) {
		BigDecimal tmp = new BigDecimal(value);
		tmp.setScale(1,BigDecimal.ROUND_DOWN);
		
		// Scales tenths to the displayed unit: -7 becomes -0.7.
		tmp = tmp.multiply(AJUSTMENT_VALUE);
		
		// 小数第1位の書式を通して値を整える。
		return Double.parseDouble(decimalFormat.format(tmp));
		
	}
	
	
	/**
	 * Reverse of int2double: rounds to one decimal as displayed, then divides by 0.1, so 1.5
	 * becomes 15.
	 */
	private int double2int(double value) {
		// The BigDecimal holds the double's exact binary value, e.g. 0.7 is slightly below 0.7, so
		// it is rounded to one decimal next.
		BigDecimal tmp = new BigDecimal(value);
		// Half-even rounding to one place turns the binary approximation back into the displayed
		// tenth.
		tmp = tmp.setScale(1, BigDecimal.ROUND_HALF_EVEN);
		
		// Division by 0.1 keeps scale 1, so -0.7 gives -7.0; ROUND_DOWN applies only to digits
		// beyond that scale.
		tmp = tmp.divide(AJUSTMENT_VALUE, BigDecimal.ROUND_DOWN);
		
		// Goes through double to int; whole tenths such as 15.0 give 15 exactly.
		return (new Double(tmp.doubleValue())).intValue();
		
	}
	

	
	@Override
	protected Icon getSide1Icon() {
		return selectIcon(side1SideSpinner); 
	}
	
	
	@Override
	protected Icon getSide2Icon() {
		return selectIcon(side2SideSpinner); 
	}
	
	/**
	 * スキューリファランスの値に応じて表示するイメージを変えるメソッド。
	 */
	private Icon selectIcon(JSpinner spinner) {
		
		double spinnerValue = this.getSpinnerValue(spinner);
		
		String fileName = "";
		
		SideSkewReference reference = ProfileUtils.getSideSkewReference();
		
		// Both paper center and lead edge references always show the neutral image, whatever the
		// value.
		if (SideSkewReference.PAPER_CENTER == reference) {
			logger.debug("skew reference : " + reference);
			fileName = "graphic_AlignSkew_0.png";
		} else if (SideSkewReference.PAPER_LEAD_EDGE == reference) {
			logger.debug("skew reference : " + reference);
			fileName = "graphic_AlignSkew_0.png";
		} else if ((SideSkewReference.FIXED_210MM_FROM_PAPER_LEAD_EDGE == reference)) {
			if (spinnerValue > 0.0) {
				fileName = "graphic_AlignSkew_Plus_210.png";
			} else if (spinnerValue < 0.0) {
				// A value that formats as "-0.0" parses to -0.0, which fails both comparisons and
				// picks the neutral image.
				fileName = "graphic_AlignSkew_Minus_210.png";
			} else {
				fileName = "graphic_AlignSkew_0.png";
			}
		}
		
		// Any other reference, including null, leaves the name empty and ends in a
		// ViewRuntimeException.
		if ("".equals(fileName)) {
			throw new ViewRuntimeException("invalid SideSkewReference:" + reference);
		}
		
		return ViewUtils.createImageIcon(fileName);
	}
	

	private double getSpinnerValue(JSpinner spinner) {
		// Rounds to one decimal before comparisons, so 0.04 counts as zero; format throws
		// IllegalArgumentException if the value is not a Number.
		return Double.parseDouble(decimalFormat.format(spinner.getValue()));
	}

	@Override
	protected void reflectValues(AlignmentFile profile) {
		
		((ProfilesSpinnerModel) (side1SideSpinner.getModel())).setMinimum(Double.valueOf(getMinValue(profile, PrintType.SIDE1) - SPINNER_MARGIN));
		((ProfilesSpinnerModel) (side1SideSpinner.getModel())).setMaximum(Double.valueOf(getMaxValue(profile, PrintType.SIDE1) + SPINNER_MARGIN));
		((ProfilesSpinnerModel) (side2SideSpinner.getModel())).setMinimum(Double.valueOf(getMinValue(profile, PrintType.SIDE2) - SPINNER_MARGIN));
		((ProfilesSpinnerModel) (side2SideSpinner.getModel())).setMaximum(Double.valueOf(getMaxValue(profile, PrintType.SIDE2) + SPINNER_MARGIN));

		side1SideSpinner.setValue(Double.valueOf(int2double(profile.getSkew(PrintType.SIDE1))));
		side1RangeLabel.setText(getRangeLabelText(profile, PrintType.SIDE1));
		// Refreshes side 1 whether or not setValue fired a change event, e.g. when the value did
		// not change.
		refreshSide1();
		
		side2SideSpinner.setValue(Double.valueOf(int2double(profile.getSkew(PrintType.SIDE2))));
		side2RangeLabel.setText(getRangeLabelText(profile, PrintType.SIDE2));

		// Side 2 follows the same order: limits, value, range text, then refresh.
		refreshSide2();
		
	}

	@Override
	protected void update(WriteableAlignmentFile writeableAp) {
		// Reads the value through its text form and converts it to tenths, so a spinner showing
		// 1.5 stores 15.
		writeableAp.setSkew(PrintType.SIDE1, double2int(Double.parseDouble(side1SideSpinner.getValue().toString())));
		writeableAp.setSkew(PrintType.SIDE2, double2int(Double.parseDouble(side2SideSpinner.getValue().toString())));
	}

}

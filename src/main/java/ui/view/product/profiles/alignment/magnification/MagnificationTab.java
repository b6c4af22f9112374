/*
 * Edits four magnification values of an alignment profile, a height and a width for each of two
 * print sides, through one spinner per value, each with a name label and a label showing its
 * allowed range. The profile keeps each value as an integer count of 0.025 steps. int2double turns
 * counts into the decimals the spinners show, and double2int turns spinner decimals back into
 * counts when update writes them to a writeable profile. layoutComponents must run before
 * reflectValues, getSide1Icon, getSide2Icon or update, since these read the spinner and label
 * fields it fills. Every spinner change calls refreshSide1 or refreshSide2 for its side, and each
 * side's icon is chosen from the signs of that side's two values and the trapping height reference
 * read from ProfileUtils.
 */
package ui.view.product.profiles.alignment.magnification;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ui.model.AlignmentFile;
import ui.model.AlignmentFile.PrintType;
import ui.model.AlignmentFileManager.TrappingHeightReference;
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
import ui.view.product.profiles.alignment.AlignmentProfileTab;

/**
 * This tab shows the infos for Magnification/Reduction.
 */
public class MagnificationTab extends AlignmentProfileTab {

    private static final long serialVersionUID = 1100673754049286650L;

    /**
     * Widens each spinner's bounds beyond the profile limits on both sides, so a value that
     * reaches a limit by repeated 0.025 steps and overshoots it by a floating-point rounding error
     * is still inside the range; being below 0.0005, it rounds away when getSpinnerValue formats a
     * value with three decimals.
     */
    private static final double SPINNER_MARGIN = 0.0001;

    /**
     * One spinner step equals AJUSTMENT_VALUE, so each step changes the stored integer count by
     * one: 0.100 + 0.025 = 0.125 moves the count from 4 to 5.
     */
    private static final double SPINNER_INCREMENT_VALUE = 0.025;

    /**
     * Starting value of each new spinner; reflectValues replaces it with the profile's value.
     */
    private static final double SPINNER_DEFAULT_VALUE = 0.0;

    /**
     * Three-decimal pattern shared by the spinner editors, the range labels and the rounding in
     * getSpinnerValue and int2double; it matches the three decimals of 0.025.
     */
    private static final String SPINNER_RANGE_LABEL_FORMAT = "0.000";

    /**
     * Passed to each MagnificationEditor together with the three-decimal pattern.
     */
    private static final int SPINNER_INPUTABLE_LENGTH = 6;

    /**
     * The adjustment value.
     */
    private static final BigDecimal AJUSTMENT_VALUE = new BigDecimal("0.025");

    private MLabel side1HeightLabel;

    private MLabel side1WidthLabel;

    private MLabel side2WidthLabel;

    private MLabel side2HeightLabel;

    /**
     * Spinners hold the four values in decimal form; the side 1 pair calls refreshSide1 on change
     * and the side 2 pair calls refreshSide2.
     */
    private JSpinner side1HeightSpinner;

    private JSpinner side1WidthSpinner;

    private JSpinner side2WidthSpinner;

    private JSpinner side2HeightSpinner;

    /**
     * Show each value's allowed range as read from the profile, and are refilled by reflectValues.
     */
    private MLabel side1HeightRangeLabel;

    private MLabel side2HeightRangeLabel;

    private MLabel side1WidthRangeLabel;

    private MLabel side2WidthRangeLabel;

    /**
     * DecimalFormat with configured format for spinner values.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat(
            SPINNER_RANGE_LABEL_FORMAT);

    /**
     * creates instance of this class.
     * 
     * @param profile
     *            {@link AlignmentFile} to use.
     */
    public MagnificationTab(AlignmentFile profile) {
        // The superclass receives the profile; the spinner factories below read it back through
        // getProfile when layoutComponents runs.
        super(profile);
    }

    /**
     * Layouts components of tab.
     */
    @Override
    protected void layoutComponents() {
        // Each field is assigned before it is added, and all twelve must be set before
        // reflectValues, update or the icon getters dereference them.
        side1HeightLabel = createSide1HeightLabel();
        side1HeightSpinner = craeteSide1HeightSpinner();
        side1HeightRangeLabel = createSide1HeightRangeLabel();
        side1WidthLabel = createSide1WidthLabel();
        side1WidthSpinner = craeteSide1WidthSpinner();
        side1WidthRangeLabel = createSide1WidthRangeLabel();
        side2WidthLabel = createSide2WidthLabel();
        side2WidthSpinner = craeteSide2WidthSpinner();
        side2WidthRangeLabel = createSide2WidthRangeLabel();
        side2HeightLabel = createSide2HeightLabel();
        side2HeightSpinner = craeteSide2HeightSpinner();
        side2HeightRangeLabel = createSide2HeightRangeLabel();

        // Added in the same order as created; spinners and range labels get their bounds from
        // ResourcePosition keys.
        this.add(side1HeightLabel);
        this.add(side1HeightSpinner);
        this.add(side1HeightRangeLabel);
        this.add(side1WidthLabel);
        this.add(side1WidthSpinner);
        this.add(side1WidthRangeLabel);
        this.add(side2WidthLabel);
        this.add(side2WidthSpinner);
        this.add(side2WidthRangeLabel);
        this.add(side2HeightLabel);
        this.add(side2HeightSpinner);
        this.add(side2HeightRangeLabel);
    }

    /**
     * Only the message id passed to setMID differs among the four name labels.
     */
    private MLabel createSide1HeightLabel() {
        MLabel result = createHeightLabel();
        result.setMID("MagnificationTab_side1HeightLabel");
        return result;
    }

    private MLabel createSide1WidthLabel() {
        MLabel result = createWidthLabel();
        result.setMID("MagnificationTab_side1WidthLabel");
        return result;
    }

    private MLabel createSide2WidthLabel() {
        MLabel result = createWidthLabel();
        result.setMID("MagnificationTab_side2WidthLabel");
        return result;
    }

    private MLabel createSide2HeightLabel() {
        MLabel result = createHeightLabel();
        result.setMID("MagnificationTab_side2HeightLabel");
        return result;
    }

    /**
     * Same settings as createWidthLabel; the component name "LevelTwoWindow" is also given to the
     * range labels.
     */
    private MLabel createHeightLabel() {
        MLabel result = new MLabel();
        result.setName("LevelTwoWindow");
        result.setHorizontalAlignment(SwingConstants.CENTER);
        result.setOpaque(true);
        return result;
    }

    private MLabel createWidthLabel() {
        MLabel result = new MLabel();
        result.setName("LevelTwoWindow");
        result.setHorizontalAlignment(SwingConstants.CENTER);
        result.setOpaque(true);
        return result;
    }

    /**
     * Bounds come from the profile current at layout time, converted to decimals; reflectValues
     * later replaces them when a profile is shown.
     */
    private JSpinner craeteSide1HeightSpinner() {
        JSpinner result = createSpinner(getHeightMinValue(getProfile(),
                PrintType.SIDE1), getHeightMaxValue(getProfile(),
                PrintType.SIDE1));
        result.setBounds(new ResourcePosition(
                "MagnificationTab_side1HeightSpinner"));
        // Every change event from this spinner, including those caused by setValue in
        // reflectValues, calls refreshSide1 of the superclass.
        result.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                refreshSide1();
            }
        });
        return result;
    }

    private JSpinner craeteSide1WidthSpinner() {
        JSpinner result = createSpinner(getWidthMinValue(getProfile(),
                PrintType.SIDE1), getWidthMaxValue(getProfile(),
                PrintType.SIDE1));
        result.setBounds(new ResourcePosition(
                "MagnificationTab_side1WidthSpinner"));
        result.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                refreshSide1();
            }
        });
        return result;
    }

    private JSpinner craeteSide2WidthSpinner() {
        JSpinner result = createSpinner(getWidthMinValue(getProfile(),
                PrintType.SIDE2), getWidthMaxValue(getProfile(),
                PrintType.SIDE2));
        result.setBounds(new ResourcePosition(
                "MagnificationTab_side2WidthSpinner"));
        result.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                refreshSide2();
            }
        });
        return result;
    }

    private JSpinner craeteSide2HeightSpinner() {
        JSpinner result = createSpinner(getHeightMinValue(getProfile(),
                PrintType.SIDE2), getHeightMaxValue(getProfile(),
                PrintType.SIDE2));
        result.setBounds(new ResourcePosition(
                "MagnificationTab_side2HeightSpinner"));
        result.addChangeListener(new ChangeListener() {

            @Override
            public void stateChanged(ChangeEvent e) {
                refreshSide2();
            }
        });
        return result;
    }

    /**
     * Builds a spinner starting at 0.0 with bounds minValue - 0.0001 and maxValue + 0.0001 and a
     * 0.025 step; for counts -40 and 40 the model range is -1.0001 to 1.0001.
     */
    private JSpinner createSpinner(double minValue, double maxValue) {
        ProfileSpinner result = new ProfileSpinner(new ProfilesSpinnerModel(
                SPINNER_DEFAULT_VALUE, minValue - SPINNER_MARGIN, maxValue
                + SPINNER_MARGIN, SPINNER_INCREMENT_VALUE));
        result.setOpaque(true);
        result.setFont(new ResourceMFont("Standard_SpinBox_Label").getFont());
        // The editor is replaced after the font is set on the spinner, so its text field is given
        // the spin box font separately below.
        MagnificationEditor editor = new MagnificationEditor(result,
                SPINNER_RANGE_LABEL_FORMAT, SPINNER_INPUTABLE_LENGTH);
        result.setEditor(editor);
        editor.getTextField()
                .setFont(new ResourceMFont("Standard_SpinBox_Label"));
        return result;
    }

    /**
     * Each range label differs only in its ResourcePosition key; its text is set later by
     * reflectValues.
     */
    private MLabel createSide1HeightRangeLabel() {
        MLabel result = createRangeLabel();
        result.setBounds(new ResourcePosition(
                "MagnificationTab_side1HeightRangeLabel"));
        return result;
    }

    private MLabel createSide1WidthRangeLabel() {
        MLabel result = createRangeLabel();
        result.setBounds(new ResourcePosition(
                "MagnificationTab_side1WidthRangeLabel"));
        return result;
    }

    private MLabel createSide2WidthRangeLabel() {
        MLabel result = createRangeLabel();
        result.setBounds(new ResourcePosition(
                "MagnificationTab_side2WidthRangeLabel"));
        return result;
    }

    private MLabel createSide2HeightRangeLabel() {
        MLabel result = createRangeLabel();
        result.setBounds(new ResourcePosition(
                "MagnificationTab_side2HeightRangeLabel"));
        return result;
    }

    /**
     * Range labels are left-aligned and take their font from the same resource pattern that
     * getHeightRangeLabelText and getWidthRangeLabelText fill.
     */
    private MLabel createRangeLabel() {
        MLabel result = new MLabel();
        result.setName("LevelTwoWindow");
        ResourceMString pattern = new ResourceMString(
                "AlignmentProfileTab_commonPercentString");
        result.setFont(pattern.getMFont());
        result.setHorizontalAlignment(SwingConstants.LEFT);
        result.setOpaque(true);
        return result;
    }

    /**
     * Fills the shared range pattern with the side's minimum and maximum height, each as a
     * three-decimal string; counts -40 and 40 give "-1.000" and "1.000" as the two arguments.
     */
    private FormattedCompositeMString getHeightRangeLabelText(
            AlignmentFile profile, AlignmentFile.PrintType printType) {
        ResourceMString pattern = new ResourceMString(
                "AlignmentProfileTab_commonPercentString");
        // Two pattern arguments: index 0 is the minimum and index 1 the maximum.
        MString[] contents = new MString[2];
        contents[0] = new FixMString(decimalFormat
                .format(getHeightMinValue(profile, printType)));
        contents[1] = new FixMString(decimalFormat
                .format(getHeightMaxValue(profile, printType)));
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Works like the height version, using the width limits of the given side.
     */
    private FormattedCompositeMString getWidthRangeLabelText(
            AlignmentFile profile, AlignmentFile.PrintType printType) {
        ResourceMString pattern = new ResourceMString(
                "AlignmentProfileTab_commonPercentString");
        MString[] contents = new MString[2];
        contents[0] = new FixMString(decimalFormat
                .format(getWidthMinValue(profile, printType)));
        contents[1] = new FixMString(decimalFormat
                .format(getWidthMaxValue(profile, printType)));
        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Chooses one of 27 images: three trapping height references, times three signs of the width,
     * times three signs of the height. The front reference uses names without a suffix, while
     * center and rear add "_CENTER" and "_REAR". For example, width 0.050 and height -0.025 under
     * A3SEF_CENTER give "graphic_AlignMag_Side1_H-Minus_W-Plus_CENTER.png".
     */
    @Override
    protected Icon getSide1Icon() {

        // Values are read rounded to three decimals, so a leftover such as 1e-17 after stepping up
        // and back down counts as zero and selects an "H-0" or "W-0" image.
        double widthValue = getSpinnerValue(side1WidthSpinner);
        double heightValue = getSpinnerValue(side1HeightSpinner);
        String iconName = "";
        // The reference is read again on every call, not kept in the tab.
        TrappingHeightReference trappingHeightReference =
            ProfileUtils.getTrappingHeightReference();

        if (TrappingHeightReference.EDGE_AT_A3SEF_FRONT
                == trappingHeightReference) {

            if (widthValue > 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side1_H-Plus_W-Plus.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side1_H-Minus_W-Plus.png"; 
                } else {// heightValue == 0 
                    iconName = "graphic_AlignMag_Side1_H-0_W-Plus.png";
                }
            } else if (widthValue < 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side1_H-Plus_W-Minus.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side1_H-Minus_W-Minus.png";
                } else {// heightValue == 0
                    iconName = "graphic_AlignMag_Side1_H-0_W-Minus.png";
                }
            } else { // widthValue == 0
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side1_H-Plus_W-0.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side1_H-Minus_W-0.png";
                } else {// heightValue == 0
                    iconName = "graphic_AlignMag_Side1_H-0_W-0.png";
                }
            }

        } else if (TrappingHeightReference.A3SEF_CENTER
                == trappingHeightReference) {
            if (widthValue > 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side1_H-Plus_W-Plus_CENTER.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side1_H-Minus_W-Plus_CENTER.png";
                } else {// heightValue == 0
                    iconName = "graphic_AlignMag_Side1_H-0_W-Plus_CENTER.png";
                }
            } else if (widthValue < 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side1_H-Plus_W-Minus_CENTER.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side1_H-Minus_W-Minus_CENTER.png";
                } else { // heightValue == 0
                    iconName = "graphic_AlignMag_Side1_H-0_W-Minus_CENTER.png";
                }
            } else { // widthValue == 0
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side1_H-Plus_W-0_CENTER.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side1_H-Minus_W-0_CENTER.png";
                } else { // heightValue == 0
                    iconName = "graphic_AlignMag_Side1_H-0_W-0_CENTER.png";
                }
            }

        } else if (TrappingHeightReference.EDGE_AT_A3SEF_REAR
                == trappingHeightReference) {
            if (widthValue > 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side1_H-Plus_W-Plus_REAR.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side1_H-Minus_W-Plus_REAR.png";
                } else {// heightValue == 0
                    iconName = "graphic_AlignMag_Side1_H-0_W-Plus_REAR.png";
                }
            } else if (widthValue < 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side1_H-Plus_W-Minus_REAR.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side1_H-Minus_W-Minus_REAR.png";
                } else { // heightValue == 0
                    iconName = "graphic_AlignMag_Side1_H-0_W-Minus_REAR.png";
                }
            } else { // widthValue == 0
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side1_H-Plus_W-0_REAR.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side1_H-Minus_W-0_REAR.png";
                } else { // heightValue == 0
                    iconName = "graphic_AlignMag_Side1_H-0_W-0_REAR.png";
                }
            }

        }

        // An empty name means the reference matched none of the three constants, for example when
        // it is null, and no image is built.
        if ("".equals(iconName)) {
            throw new ViewRuntimeException("invalid TrappingHeightReference:"
                    + trappingHeightReference);
        }

        return ViewUtils.createImageIcon(iconName);
    }

    /**
     * Mirrors getSide1Icon over the side 2 spinners and "Side2" images, including the exception
     * when no reference matches.
     */
    @Override
    protected Icon getSide2Icon() {
        double widthValue = getSpinnerValue(side2WidthSpinner);
        double heightValue = getSpinnerValue(side2HeightSpinner);
        String iconName = "";
        TrappingHeightReference trappingHeightReference =
            ProfileUtils.getTrappingHeightReference();

        if (TrappingHeightReference.EDGE_AT_A3SEF_FRONT
                == trappingHeightReference) {
            if (widthValue > 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side2_H-Plus_W-Plus.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side2_H-Minus_W-Plus.png";
                } else { // heightValue == 0
                    iconName = "graphic_AlignMag_Side2_H-0_W-Plus.png";
                }
            } else if (widthValue < 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side2_H-Plus_W-Minus.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side2_H-Minus_W-Minus.png";
                } else { // heightValue == 0
                    iconName = "graphic_AlignMag_Side2_H-0_W-Minus.png";
                }
            } else { // widthValue == 0
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side2_H-Plus_W-0.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side2_H-Minus_W-0.png";
                } else { // heightValue == 0
                    iconName = "graphic_AlignMag_Side2_H-0_W-0.png";
                }
            }
        } else if (TrappingHeightReference.A3SEF_CENTER 
                == trappingHeightReference) {
            if (widthValue > 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side2_H-Plus_W-Plus_CENTER.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side2_H-Minus_W-Plus_CENTER.png";
                } else {// heightValue == 0
                    iconName = "graphic_AlignMag_Side2_H-0_W-Plus_CENTER.png";
                }
            } else if (widthValue < 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side2_H-Plus_W-Minus_CENTER.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side2_H-Minus_W-Minus_CENTER.png";
                } else {// heightValue == 0
                    iconName = "graphic_AlignMag_Side2_H-0_W-Minus_CENTER.png";
                }
            } else { // widthValue == 0
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side2_H-Plus_W-0_CENTER.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side2_H-Minus_W-0_CENTER.png";
                } else { // heightValue == 0
                    iconName = "graphic_AlignMag_Side2_H-0_W-0_CENTER.png";
                }
            }

        } else if (TrappingHeightReference.EDGE_AT_A3SEF_REAR 
                == trappingHeightReference) {
            if (widthValue > 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side2_H-Plus_W-Plus_REAR.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side2_H-Minus_W-Plus_REAR.png";
                } else {// heightValue == 0
                    iconName = "graphic_AlignMag_Side2_H-0_W-Plus_REAR.png";
                }
            } else if (widthValue < 0) {
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side2_H-Plus_W-Minus_REAR.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side2_H-Minus_W-Minus_REAR.png";
                } else { // heightValue == 0
                    iconName = "graphic_AlignMag_Side2_H-0_W-Minus_REAR.png";
                }
            } else { // widthValue == 0
                if (heightValue > 0) {
                    iconName = "graphic_AlignMag_Side2_H-Plus_W-0_REAR.png";
                } else if (heightValue < 0) {
                    iconName = "graphic_AlignMag_Side2_H-Minus_W-0_REAR.png";
                } else { // heightValue == 0
                    iconName = "graphic_AlignMag_Side2_H-0_W-0_REAR.png";
                }
            }
        }

        if ("".equals(iconName)) {
            throw new ViewRuntimeException("invalid TrappingHeightReference:"
                    + trappingHeightReference);
        }

        return ViewUtils.createImageIcon(iconName);
    }

    /**
     * get spinner's value.
     */
    private double getSpinnerValue(JSpinner spinner) {
        // Formatting with "0.000" and parsing back rounds to three decimals: 0.07499999999999998
        // becomes 0.075, and a residue such as -1e-17 parses back to zero or negative zero, both
        // of which compare as neither above nor below 0.
        return Double.parseDouble(decimalFormat.format(spinner.getValue()));
    }

    private double getWidthMinValue(AlignmentFile profile,
            AlignmentFile.PrintType printType) {
        // Limits and values in the profile are integer counts; each of these four getters converts
        // with int2double, so a count of 40 gives 1.0.
        return int2double(profile.getTrappingWidthMin(printType));
    }

    private double getWidthMaxValue(AlignmentFile profile,
            AlignmentFile.PrintType printType) {
        return int2double(profile.getTrappingWidthMax(printType));
    }

    private double getHeightMinValue(AlignmentFile profile,
            AlignmentFile.PrintType printType) {
        return int2double(profile.getTrappingHeightMin(printType));
    }

    private double getHeightMaxValue(AlignmentFile profile,
            AlignmentFile.PrintType printType) {
        return int2double(profile.getTrappingHeightMax(printType));
    }

    /**
     * converts int value to decimal and multiplies by {@link #AJUSTMENT_VALUE}.
     * 
     * @param value
     *            value to be converted.
     * @return converted value
     */
    private double int2double(int value) {
        // The count is exact in BigDecimal, so the product with AJUSTMENT_VALUE is exact too: -3 ×
        // 0.025 = -0.075.
        BigDecimal result = new BigDecimal(value);
        result.setScale(3, BigDecimal.ROUND_DOWN);
        result = result.multiply(AJUSTMENT_VALUE);
        // The product passes through the three-decimal format before parsing, so the double
        // returned is the one nearest the printed text, e.g. "-0.075" parses to -0.075.
        return Double.parseDouble(decimalFormat.format(result));
    }

    /**
     * divides double value by {@link #AJUSTMENT_VALUE} and converts it to
     * integer.
     * 
     * @param value
     *            value to be converted.
     * @return converted value.
     */
    private int double2int(double value) {
        // new BigDecimal(double) keeps the exact binary value of its argument, e.g. 0.075 arrives
        // as 0.07499999999999999722...
        BigDecimal result = new BigDecimal(value);
        // The exact binary value of the double is first rounded to three decimals as shown, so a
        // value slightly below a step is not cut down by one step in the divide.
        result = result.setScale(3, BigDecimal.ROUND_HALF_UP);
        // The quotient keeps the dividend's scale of three, cutting further digits toward zero:
        // 0.075 / 0.025 gives 3.000.
        result = result.divide(AJUSTMENT_VALUE, BigDecimal.ROUND_DOWN);
        // The fraction left by an off-step value is dropped toward zero, so 0.080 (quotient 3.200)
        // stores count 3 and -0.080 stores -3.
        return new Double(result.doubleValue()).intValue();
    }

    @Override
    protected JLabel createSide1DynamicGraphicLabel() {
    	JLabel side1GraphicDynamicLabel = super.createSide1DynamicGraphicLabel();
        // Side 1 picture sits at x 92, y 50 and is 148 by 100 pixels; it ends at x 240, 21 pixels
        // left of the side 2 picture.
        side1GraphicDynamicLabel.setBounds(92, 50, 148, 100);
        return side1GraphicDynamicLabel;
    }

    @Override
    protected JLabel createSide2DynamicGraphicLabel() {
    	JLabel side2GraphicDynamicLabel = super.createSide2DynamicGraphicLabel();
        // Same size and row as the side 1 picture, starting at x 261.
        side2GraphicDynamicLabel.setBounds(261, 50, 148, 100);
        return side2GraphicDynamicLabel;
    }


    /**
     * Bounds are updated before values, so each spinner's range matches the new profile when its
     * value is set; each bound carries the same 0.0001 margin as createSpinner. Each value is then
     * set, its range label refilled and the side's icon refreshed.
     */
    @Override
    protected void reflectValues(AlignmentFile profile) {
        ((ProfilesSpinnerModel) side1HeightSpinner.getModel())
                .setMinimum(new Double(getHeightMinValue(profile,
                        AlignmentFile.PrintType.SIDE1) - SPINNER_MARGIN));
        ((ProfilesSpinnerModel) side1HeightSpinner.getModel())
                .setMaximum(new Double(getHeightMaxValue(profile,
                        AlignmentFile.PrintType.SIDE1) + SPINNER_MARGIN));
        ((ProfilesSpinnerModel) side1WidthSpinner.getModel())
                .setMinimum(new Double(getWidthMinValue(profile,
                        AlignmentFile.PrintType.SIDE1) - SPINNER_MARGIN));
        ((ProfilesSpinnerModel) side1WidthSpinner.getModel())
                .setMaximum(new Double(getWidthMaxValue(profile,
                        AlignmentFile.PrintType.SIDE1) + SPINNER_MARGIN));
        ((ProfilesSpinnerModel) side2WidthSpinner.getModel())
                .setMinimum(new Double(getWidthMinValue(profile,
                        AlignmentFile.PrintType.SIDE2) - SPINNER_MARGIN));
        ((ProfilesSpinnerModel) side2WidthSpinner.getModel())
                .setMaximum(new Double(getWidthMaxValue(profile,
                        AlignmentFile.PrintType.SIDE2) + SPINNER_MARGIN));
        ((ProfilesSpinnerModel) side2HeightSpinner.getModel())
                .setMinimum(new Double(getHeightMinValue(profile,
                        AlignmentFile.PrintType.SIDE2) - SPINNER_MARGIN));
        ((ProfilesSpinnerModel) side2HeightSpinner.getModel())
                .setMaximum(new Double(getHeightMaxValue(profile,
                        AlignmentFile.PrintType.SIDE2) + SPINNER_MARGIN));

        // Setting a value may fire this spinner's change listener, so refreshSide1 can run before
        // the width spinner holds the new profile's value; the call below repeats it once both
        // side 1 values are in place.
        side1HeightSpinner.setValue(new Double(int2double(profile
                .getTrappingHeight(PrintType.SIDE1))));
        side1HeightRangeLabel.setText(getHeightRangeLabelText(profile,
                AlignmentFile.PrintType.SIDE1));
        side1WidthSpinner.setValue(new Double(int2double(profile
                .getTrappingWidth(AlignmentFile.PrintType.SIDE1))));
        side1WidthRangeLabel.setText(getWidthRangeLabelText(profile,
                AlignmentFile.PrintType.SIDE1));
        refreshSide1(); // refresh icon.
        side2WidthSpinner.setValue(new Double(int2double(profile
                .getTrappingWidth(AlignmentFile.PrintType.SIDE2))));
        side2WidthRangeLabel.setText(getWidthRangeLabelText(profile,
                AlignmentFile.PrintType.SIDE2));
        side2HeightSpinner.setValue(new Double(int2double(profile
                .getTrappingHeight(AlignmentFile.PrintType.SIDE2))));
        side2HeightRangeLabel.setText(getHeightRangeLabelText(profile,
                AlignmentFile.PrintType.SIDE2));
        // Runs only after both side 2 spinners hold the new profile's values.
        refreshSide2();// refresh icon.
    }

    /**
     * Writes the four spinner values back as integer counts: the text of a spinner value such as
     * "0.1" parses to 0.1, and double2int turns that into count 4.
     */
    @Override
    protected void update(WriteableAlignmentFile writeableAp) {

        writeableAp.setTrappingHeight(PrintType.SIDE1, double2int(Double
                .parseDouble(side1HeightSpinner.getValue().toString())));
        writeableAp.setTrappingHeight(PrintType.SIDE2, double2int(Double
                .parseDouble(side2HeightSpinner.getValue().toString())));
        writeableAp.setTrappingWidth(PrintType.SIDE1, double2int(Double
                .parseDouble(side1WidthSpinner.getValue().toString())));
        writeableAp.setTrappingWidth(PrintType.SIDE2, double2int(Double
                .parseDouble(side2WidthSpinner.getValue().toString())));

    }
}

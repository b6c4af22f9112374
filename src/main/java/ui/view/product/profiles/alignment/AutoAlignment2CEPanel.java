package ui.view.product.profiles.alignment;

import java.awt.Dimension;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AlignmentSetup;
import ui.model.Model;
import ui.model.framework.WrongStateException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.utils.XeroxThemeColors;

/**
 * This class is CE info panel of autoAlignment2 dialog classes.
 * 
 */
@SuppressWarnings("serial")
public class AutoAlignment2CEPanel extends JPanel {
    /**
     * Log for this class
     */
    private static final Log log = LogFactory.getLog(AutoAlignment2CEPanel.class);
    /**
     * Point unit mm :0.01
     */
    private static final double unitMMPoint = 0.01;
    /**
     * Point unit percent :0.01
     */
    private static final double unitPercentPoint = 0.01;

    /**
     * Format(0.01) Instance
     */
    private static final DecimalFormat formatMMPoint = new DecimalFormat("0.00");
    /**
     * Format(0.01) Instance
     */
    private static final DecimalFormat formatPercentPoint = new DecimalFormat("0.00");
    /**
     * Lead Registration Side1 label
     */
    private MLabel leadRegistrationSide1Label = null;
    /**
     * Lead Registration Side2 label
     */
    private MLabel leadRegistrationSide2Label = null;
    /**
     * Side Registration Side1 label
     */
    private MLabel sideRegistrationSide1Label = null;
    /**
     * Side Registration Side2 label
     */
    private MLabel sideRegistrationSide2Label = null;
    /**
     * Perpendicularity Side1 label
     */
    private MLabel perpendicularitySide1Label = null;
    /**
     * Perpendicularity Side2 label
     */
    private MLabel perpendicularitySide2Label = null;
    /**
     * Skew Side1 label
     */
    private MLabel skewSide1Label = null;
    /**
     * Skew Side2 label
     */
    private MLabel skewSide2Label = null;
    /**
     * Trapping Height Side1 label
     */
    private MLabel trappingHeightSide1Label = null;
    /**
     * Trapping Height Side2 label
     */
    private MLabel trappingHeightSide2Label = null;
    /**
     * Trapping Width Side1 label
     */
    private MLabel trappingWidthSide1Label = null;
    /**
     * Trapping Width Side2 label
     */
    private MLabel trappingWidthSide2Label = null;
    /**
     * Parallelism Side1 label
     */
    private MLabel parallelismSide1Label = null;
    /**
     * Parallelism Side2 label
     */
    private MLabel parallelismSide2Label = null;

    /**
     * Lead Regi Side2 Gap Label
     */
    private MLabel leadRegiSide2GapLabel = null;
    /**
     * Side Regi Side2 Gap Label
     */
    private MLabel sideRegiSide2GapLabel = null;

    /**
     * Constructor
     */
    public AutoAlignment2CEPanel() {

        // set layout null
        setLayout(null);

        // set border to 1pixel black
        setBorder(BorderFactory.createLineBorder(XeroxThemeColors.BLACK));

        // set size
        setPreferredSize(new Dimension(new ResourcePosition(
                "AutoAlignment2CEPanel_autoAlignment2CEPanel").getSize()));

        // initialize
        initialize();

        // create content pane
        createContentPane();
    }

    /**
     * Initialize method
     */
    private void initialize() {

        // get side1 resource position
        ResourcePosition titleSide1 = new ResourcePosition(
                "AutoAlignment2CEPanel_side1ColumnForCELabel");

        // get side2 resource position
        ResourcePosition titleSide2 = new ResourcePosition(
                "AutoAlignment2CEPanel_side2ColumnForCELabel");

        // create lead registration side1 gap label
        this.leadRegistrationSide1Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide1.x,
                new ResourcePosition("AutoAlignment2CEPanel_leadRegistrationForCELabel").y);

        // create lead registration side2 gap label
        this.leadRegistrationSide2Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide2.x,
                new ResourcePosition("AutoAlignment2CEPanel_leadRegistrationForCELabel").y);

        // create side registration side1 gap label
        this.sideRegistrationSide1Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide1.x,
                new ResourcePosition("AutoAlignment2CEPanel_sideRegistrationForCELabel").y);

        // create side registration side2 gap label
        this.sideRegistrationSide2Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide2.x,
                new ResourcePosition("AutoAlignment2CEPanel_sideRegistrationForCELabel").y);

        // create perpendicularity side1 gap label
        this.perpendicularitySide1Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide1.x,
                new ResourcePosition("AutoAlignment2CEPanel_perpendicularityForCELabel").y);

        // create perpendicularity side2 gap label
        this.perpendicularitySide2Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide2.x,
                new ResourcePosition("AutoAlignment2CEPanel_perpendicularityForCELabel").y);

        // create skew side1 gap label
        this.skewSide1Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide1.x,
                new ResourcePosition("AutoAlignment2CEPanel_skewForCELabel").y);

        // create skew side2 gap label
        this.skewSide2Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide2.x,
                new ResourcePosition("AutoAlignment2CEPanel_skewForCELabel").y);

        // create trapping height side1 gap label
        this.trappingHeightSide1Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonPercentForCELabel",
                titleSide1.x,
                new ResourcePosition("AutoAlignment2CEPanel_trappingHeightForCELabel").y);

        // create trapping height side2 gap label
        this.trappingHeightSide2Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonPercentForCELabel",
                titleSide2.x,
                new ResourcePosition("AutoAlignment2CEPanel_trappingHeightForCELabel").y);

        // create trapping width side1 gap label
        this.trappingWidthSide1Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonPercentForCELabel",
                titleSide1.x,
                new ResourcePosition("AutoAlignment2CEPanel_trappingWidthForCELabel").y);

        // create trapping width side2 gap label
        this.trappingWidthSide2Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonPercentForCELabel",
                titleSide2.x,
                new ResourcePosition("AutoAlignment2CEPanel_trappingWidthForCELabel").y);

        // create parallelism side1 gap label
        this.parallelismSide1Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide1.x,
                new ResourcePosition("AutoAlignment2CEPanel_parallelismForCELabel").y);

        // create parallelism side2 gap label
        this.parallelismSide2Label = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide2.x,
                new ResourcePosition("AutoAlignment2CEPanel_parallelismForCELabel").y);

        // create leadRegistSide2Gap gap label
        this.leadRegiSide2GapLabel = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide1.x,
                new ResourcePosition("AutoAlignment2CEPanel_leadRegiSide2GapForCELabel").y);

        // create sideRegistSide2Gap gap label
        this.sideRegiSide2GapLabel = createValueLabel(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel",
                titleSide1.x,
                new ResourcePosition("AutoAlignment2CEPanel_sideRegiSide2GapForCELabel").y);
    }

    /**
     * Create Content pane method
     */
    private void createContentPane() {

        // side1 for column header
        add(createLabel("AutoAlignment2CEPanel_side1ColumnForCELabel"));

        // side2 for column header
        add(createLabel("AutoAlignment2CEPanel_side2ColumnForCELabel"));

        // side1 base separator
        add(createSeparator("AutoAlignment2CEPanel_side1BaseSeparator", SwingConstants.HORIZONTAL));

        // side2 base separator
        add(createSeparator("AutoAlignment2CEPanel_side2BaseSeparator", SwingConstants.HORIZONTAL));

        // vertical separator1 (Between title and value)
        add(createSeparator("AutoAlignment2CEPanel_verticalSeparator1", SwingConstants.VERTICAL));

        // vertical separator2 (Between value of side1 and value of side2)
        add(createSeparator("AutoAlignment2CEPanel_verticalSeparator2", SwingConstants.VERTICAL));

        // lead registration label
        add(createTitleLabel("AutoAlignment2CEPanel_leadRegistrationForCELabel"));

        // side registration label
        add(createTitleLabel("AutoAlignment2CEPanel_sideRegistrationForCELabel"));

        // perpendicularity label
        add(createTitleLabel("AutoAlignment2CEPanel_perpendicularityForCELabel"));

        // skew for label
        add(createTitleLabel("AutoAlignment2CEPanel_skewForCELabel"));

        // trapping height for label
        add(createTitleLabel("AutoAlignment2CEPanel_trappingHeightForCELabel"));

        // trapping width for label
        add(createTitleLabel("AutoAlignment2CEPanel_trappingWidthForCELabel"));

        // parallelism for label
        add(createTitleLabel("AutoAlignment2CEPanel_parallelismForCELabel"));

        // lead Regist Side2 Gap for label
        add(createTitleLabel("AutoAlignment2CEPanel_leadRegiSide2GapForCELabel"));

        // side Regi Side2 Gap for label
        add(createTitleLabel("AutoAlignment2CEPanel_sideRegiSide2GapForCELabel"));

        // lead registration side1 value label
        add(this.leadRegistrationSide1Label);

        // lead registration side2 value label
        add(this.leadRegistrationSide2Label);

        // side registration side1 value label
        add(this.sideRegistrationSide1Label);

        // side registration side2 value label
        add(this.sideRegistrationSide2Label);

        // perpendicularity side1 value label
        add(this.perpendicularitySide1Label);

        // perpendicularity side2 value label
        add(this.perpendicularitySide2Label);

        // skew side1 value label
        add(this.skewSide1Label);

        // skew side2 value label
        add(this.skewSide2Label);

        // trapping height side1 value label
        add(this.trappingHeightSide1Label);

        // trapping height side2 value label
        add(this.trappingHeightSide2Label);

        // trapping width side1 value label
        add(this.trappingWidthSide1Label);

        // trapping width side2 value label
        add(this.trappingWidthSide2Label);

        // parallelism side1 value label
        add(this.parallelismSide1Label);

        // parallelism side2 value label
        add(this.parallelismSide2Label);

        // lead regi side2 gap value label
        add(this.leadRegiSide2GapLabel);

        // side regi side2 gap value label
        add(this.sideRegiSide2GapLabel);
    }

    /**
     * Create Label method
     * 
     * @param stringId (String)resource id
     * @return (MLabel)MLabel
     */
    private MLabel createLabel(String stringId) {

        // create label
        MLabel label = new MLabel(stringId);

        // return label
        return label;
    }

    /**
     * Create label method for title
     * 
     * @param stringId (String)resource id
     * @return (MLabel)MLabel
     */
    private MLabel createTitleLabel(String stringId) {

        // create label
        MLabel label = new MLabel(stringId);

        // set horizontal alignment right
        label.setHorizontalAlignment(SwingConstants.RIGHT);

        // return label
        return label;
    }

    /**
     * Create label method for CE
     * 
     * @param stringID (String)resource id
     * @param x (int)x coordinate
     * @param y (int)y coordinate
     * @return (MLabel)MLabel
     */
    private MLabel createValueLabel(String stringID, int x, int y) {

        // create label
        MLabel label = new MLabel(stringID);

        // set horizontal alignment left
        label.setHorizontalAlignment(SwingConstants.LEFT);

        // set bounds xy
        label.setBounds(x, y, label.getWidth(), label.getHeight());

        // return label
        return label;
    }

    /**
     * CreateSeparatorMethod
     * 
     * @param stringID (String)resource id
     * @param alignment (int)alignment
     * @return (JSeparator)JSeparator
     */
    private JSeparator createSeparator(String stringID, int alignment) {

        // create jseparator
        JSeparator separator = new JSeparator(alignment);

        // set bounds
        separator.setBounds(new ResourcePosition(stringID));

        // return separator
        return separator;
    }

    /**
     * Update data method
     */
    public void updateData() {

        // put log
        log.debug("updateData Start");

        // Every value label is filled from a single AlignmentSetup fetched once here, so a
        // WrongStateException from any getter in this block skips the remaining assignments and
        // sends control to the catch below. Values are raw integers in hundredths;
        // getFormatPoint1String turns them into millimetre text with two decimals, and
        // getFormatPoint3String turns them into percent text with two decimals. Trapping width is
        // fed from the slow scan magnification and trapping height from the fast scan
        // magnification, so the pairing of labels to getters here is the only place that mapping
        // is kept. The two gap labels take a single value each rather than a SIDE1/SIDE2 pair,
        // which is why they were placed only in the side1 column when the labels were built.
        try {
            // get Alignment Setup
            AlignmentSetup alignmentSetup = Model.getInstance().getIOT().getILS()
                    .getAlignmentSetup();

            // set lead registration side1 string
            this.leadRegistrationSide1Label.setText(getFormatPoint1String(alignmentSetup
                    .getLeadRegistration(AlignmentSetup.PrintType.SIDE1)));

            // set lead registration side2 string
            this.leadRegistrationSide2Label.setText(getFormatPoint1String(alignmentSetup
                    .getLeadRegistration(AlignmentSetup.PrintType.SIDE2)));

            // set side registration side1 string
            this.sideRegistrationSide1Label.setText(getFormatPoint1String(alignmentSetup
                    .getSideRegistration(AlignmentSetup.PrintType.SIDE1)));

            // set side registration side2 string
            this.sideRegistrationSide2Label.setText(getFormatPoint1String(alignmentSetup
                    .getSideRegistration(AlignmentSetup.PrintType.SIDE2)));

            // set perpendicularity side1 string
            this.perpendicularitySide1Label.setText(getFormatPoint1String(alignmentSetup
                    .getPerpendicularity(AlignmentSetup.PrintType.SIDE1)));

            // set perpendicularity side2 string
            this.perpendicularitySide2Label.setText(getFormatPoint1String(alignmentSetup
                    .getPerpendicularity(AlignmentSetup.PrintType.SIDE2)));

            // set skew side1 string
            this.skewSide1Label.setText(getFormatPoint1String(alignmentSetup
                    .getSkew(AlignmentSetup.PrintType.SIDE1)));

            // set skew side2 string
            this.skewSide2Label.setText(getFormatPoint1String(alignmentSetup
                    .getSkew(AlignmentSetup.PrintType.SIDE2)));

            // set trapping width side1 string
            this.trappingWidthSide1Label.setText(getFormatPoint3String(alignmentSetup
                    .getSlowScanMagnification(AlignmentSetup.PrintType.SIDE1)));

            // set trapping width side2 string
            this.trappingWidthSide2Label.setText(getFormatPoint3String(alignmentSetup
                    .getSlowScanMagnification(AlignmentSetup.PrintType.SIDE2)));

            // set trapping height side1 string
            this.trappingHeightSide1Label.setText(getFormatPoint3String(alignmentSetup
                    .getFastScanMagnification(AlignmentSetup.PrintType.SIDE1)));

            // set trapping height side2 string
            this.trappingHeightSide2Label.setText(getFormatPoint3String(alignmentSetup
                    .getFastScanMagnification(AlignmentSetup.PrintType.SIDE2)));

            // set Parallelism side1 string
            this.parallelismSide1Label.setText(getFormatPoint1String(alignmentSetup
                    .getParallelDegree(AlignmentSetup.PrintType.SIDE1)));

            // set Parallelism side2 string
            this.parallelismSide2Label.setText(getFormatPoint1String(alignmentSetup
                    .getParallelDegree(AlignmentSetup.PrintType.SIDE2)));

            // set processDifference order string
            this.leadRegiSide2GapLabel.setText(getFormatPoint1String(alignmentSetup
                    .getProcessDifference()));

            // set lateralDifference order string
            this.sideRegiSide2GapLabel.setText(getFormatPoint1String(alignmentSetup
                    .getLateralDifference()));

        } catch (WrongStateException e) {
            // if happen wrong state exception
            log.error("AlignmentSetup get error");

            // set blank
            this.leadRegistrationSide1Label.setText(FixMString.BLANK);
            // All sixteen value labels are blanked together, including any that were already set
            // before the exception was thrown, so the panel never shows a mix of fresh and stale
            // or partial values. A label added to the panel needs a matching line here as well as
            // in the try block, or it will keep its last text after a failed read.
            this.leadRegistrationSide2Label.setText(FixMString.BLANK);
            // Order of these calls has no effect; each label is cleared independently.
            this.sideRegistrationSide1Label.setText(FixMString.BLANK);
            this.sideRegistrationSide2Label.setText(FixMString.BLANK);
            this.perpendicularitySide1Label.setText(FixMString.BLANK);
            this.perpendicularitySide2Label.setText(FixMString.BLANK);
            this.skewSide1Label.setText(FixMString.BLANK);
            this.skewSide2Label.setText(FixMString.BLANK);
            this.trappingHeightSide1Label.setText(FixMString.BLANK);
            this.trappingHeightSide2Label.setText(FixMString.BLANK);
            this.trappingWidthSide1Label.setText(FixMString.BLANK);
            this.trappingWidthSide2Label.setText(FixMString.BLANK);
            this.parallelismSide1Label.setText(FixMString.BLANK);
            this.parallelismSide2Label.setText(FixMString.BLANK);
            this.leadRegiSide2GapLabel.setText(FixMString.BLANK);
            this.sideRegiSide2GapLabel.setText(FixMString.BLANK);

        }
    }

    /**
     * Get format point1 string method
     * 
     * @param value (int)value
     * @return (MString)resultMString
     */
    private MString getFormatPoint1String(int value) {
        // create ResourceMString
        ResourceMString parameter = new ResourceMString(
                "AutoAlignment2CEPanel_valueCommonMMForCELabel");
        // create arrayParameter
        MString[] arrayParameter = new MString[1];
        // set parameter
        arrayParameter[0] = new FixMString(formatMMPoint.format((double) value * unitMMPoint));

        // create messageFormat
        FormattedCompositeMString messageFormat = new FormattedCompositeMString(parameter,
                arrayParameter);

        // return result
        return messageFormat;
    }

    /**
     * Get format point3 string method
     * 
     * @param value (int)value
     * @return (MString)resultMString
     */
    private MString getFormatPoint3String(int value) {
        // create ResourceMString
        ResourceMString parameter = new ResourceMString(
                "AutoAlignment2CEPanel_valueCommonPercentForCELabel");
        // create arrayParameter
        MString[] arrayParameter = new MString[1];
        // set parameter
        arrayParameter[0] = new FixMString(
                formatPercentPoint.format((double) value * unitPercentPoint));

        // create messageFormat
        FormattedCompositeMString messageFormat = new FormattedCompositeMString(parameter,
                arrayParameter);

        // return result
        return messageFormat;
    }
}

/*
 * Shows the details of one fold profile as a grid of title and value labels, extending the base
 * fold adjustment box with a paper orientation row and a trimmer and crease grid of up to ten
 * rows. The base class drives construction: initializeComponents builds the extra labels and
 * layoutComponents adds them to the panel. updateValues takes a DFinFoldFile, runs setLabelSetting
 * to set message ids, positions and visibility, and then writes the common value texts and stores
 * the profile's paper size in dPaperSize. Each fold type has a pair of methods, a setting method
 * that arranges labels and separators and a value method that fills them, and both branch on
 * ProfileUtils.isD2GTrimmerEnable and isD2GTCBMEnable in the same way so that filled labels match
 * the rows that were set up. Vertical separators are stretched by setVerticalSeparatorPosition so
 * that they end at the bottom of the last label they must span.
 */
package ui.view.product.profiles.foldadjustment;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import ui.model.DFinFoldFile;
import ui.model.DFinFoldFile.FoldType;
import ui.model.PaperSize;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;

/**
 * Adds to the base box three things: the orientation row, the nineteen-label trimmer and crease
 * grid, and a third separator pair. It also adds one setting and value method pair for each crease
 * fold type, chosen in setLabelSetting, and title and value factories that key every label to this
 * panel's message ids and resource positions.
 */
public class D2GProfileDetailBox extends FoldAdjustmentDetailBox {

	private static final long	serialVersionUID	= 1L;

	/**
	 * Title and value of the orientation row. updateValues hides both when the profile's
	 * cross-process and in-process sizes are equal and shows both otherwise, so no fold type
	 * method has to decide their visibility.
	 */
	private MLabel							paperOrientationTitle;
	private MLabel							paperOrientationValue;
	
	/**
	 * Grid of the trimmer and crease block: RnC1 is a row title and RnC2 its value, for rows 0 to
	 * 9. Row 0 has only a title cell and is shown only when isD2GTCBMEnable is true. Rows 1 and 2
	 * carry the loop values, and rows 3 upward carry crease pressure, a description or offset and
	 * further offsets, as many as the fold type needs.
	 */
	private MLabel							trimerCreaseLabelR0C1;
	private MLabel							trimerCreaseLabelR1C1;
	private MLabel							trimerCreaseLabelR1C2;
	private MLabel							trimerCreaseLabelR2C1;
	private MLabel							trimerCreaseLabelR2C2;
	private MLabel							trimerCreaseLabelR3C1;
	private MLabel							trimerCreaseLabelR3C2;
	private MLabel							trimerCreaseLabelR4C1;
	private MLabel							trimerCreaseLabelR4C2;
	private MLabel							trimerCreaseLabelR5C1;
	private MLabel							trimerCreaseLabelR5C2;
	private MLabel							trimerCreaseLabelR6C1;
	private MLabel							trimerCreaseLabelR6C2;
	private MLabel							trimerCreaseLabelR7C1;
	private MLabel							trimerCreaseLabelR7C2;
	private MLabel							trimerCreaseLabelR8C1;
	private MLabel							trimerCreaseLabelR8C2;
	private MLabel							trimerCreaseLabelR9C1;
	private MLabel							trimerCreaseLabelR9C2;
	/**
	 * Third vertical and horizontal separator. Only bookletSetting positions them, because its set
	 * columns already use the first two pairs. setDynamicLayoutVisible switches them together with
	 * the grid labels.
	 */
	private JSeparator						verticalSeparator3;
	private JSeparator						holizontalSeparator3;

	/**
	 * Paper size of the last profile given to updateValues, and null before the first call. The
	 * crease setting methods read it to pick the label at which the first vertical separator ends.
	 */
	private PaperSize						dPaperSize = null;	

	/* (non-Javadoc)
	 * @see ui.view.product.profiles.foldadjustment.FoldAdjustmentDetailBox#initializeComponents()
	 */
	@Override
	protected void initializeComponents() {
		// The base class builds its labels and separators first. This method then only adds the
		// components declared in this class.
		super.initializeComponents();
		
		// The title gets its message id through createLabel, and the value gets its bounds from a
		// resource position in createPaperOrientation. Both start visible until updateValues
		// decides.
		this.paperOrientationTitle = createPaperOrientationLabel();
		this.paperOrientationValue = createPaperOrientation();
		
		// createLabelValueSeparator in this class builds a JSeparator, so the first cast always
		// succeeds. The second cast depends on what the base class's createSetLabelValueSeparator
		// returns.
		this.verticalSeparator3 = (JSeparator)createLabelValueSeparator();
		this.holizontalSeparator3 = (JSeparator)createSetLabelValueSeparator();
		
		// All nineteen grid labels begin as plain value labels with the shared value message id
		// and no bounds set by createValue. Each fold type setting method later gives them their
		// own ids and, in the branch without the crease check, their locations.
		this.trimerCreaseLabelR0C1 = createValue();
		this.trimerCreaseLabelR1C1 = createValue();
		this.trimerCreaseLabelR1C2 = createValue();
		this.trimerCreaseLabelR2C1 = createValue();
		this.trimerCreaseLabelR2C2 = createValue();
		this.trimerCreaseLabelR3C1 = createValue();
		this.trimerCreaseLabelR3C2 = createValue();
		this.trimerCreaseLabelR4C1 = createValue();
		this.trimerCreaseLabelR4C2 = createValue();
		this.trimerCreaseLabelR5C1 = createValue();
		this.trimerCreaseLabelR5C2 = createValue();
		this.trimerCreaseLabelR6C1 = createValue();
		this.trimerCreaseLabelR6C2 = createValue();
		this.trimerCreaseLabelR7C1 = createValue();
		this.trimerCreaseLabelR7C2 = createValue();
		this.trimerCreaseLabelR8C1 = createValue();
		this.trimerCreaseLabelR8C2 = createValue();
		this.trimerCreaseLabelR9C1 = createValue();
		this.trimerCreaseLabelR9C2 = createValue();
		
		// Must follow the label creation above, since it dereferences every title field of the
		// grid; run earlier, it would hit null fields.
		setD2GDynamicLayoutLabelSetting();
	}

	/* (non-Javadoc)
	 * @see ui.view.product.profiles.foldadjustment.FoldAdjustmentDetailBox#layoutComponents()
	 */
	@Override
	protected void layoutComponents() {
		// Every component created in initializeComponents has to be added here, or it never
		// appears on screen however setVisible is called later. The base components go in before
		// this class's own.
		super.layoutComponents();
		add(this.paperOrientationTitle );
		add(this.paperOrientationValue );
		add(this.verticalSeparator3 );
		add(this.holizontalSeparator3 );
		add(this.trimerCreaseLabelR0C1 );
		add(this.trimerCreaseLabelR1C1 );
		add(this.trimerCreaseLabelR1C2 );
		add(this.trimerCreaseLabelR2C1 );
		add(this.trimerCreaseLabelR2C2 );
		add(this.trimerCreaseLabelR3C1 );
		add(this.trimerCreaseLabelR3C2 );
		add(this.trimerCreaseLabelR4C1 );
		add(this.trimerCreaseLabelR4C2 );
		add(this.trimerCreaseLabelR5C1 );
		add(this.trimerCreaseLabelR5C2 );
		add(this.trimerCreaseLabelR6C1 );
		add(this.trimerCreaseLabelR6C2 );
		add(this.trimerCreaseLabelR7C1 );
		add(this.trimerCreaseLabelR7C2 );
		add(this.trimerCreaseLabelR8C1 );
		add(this.trimerCreaseLabelR8C2 );
		add(this.trimerCreaseLabelR9C1 );
		add(this.trimerCreaseLabelR9C2 );
	}

	/**
	 * The title factories below return labels built by the base class's createLabel from this
	 * panel's message ids. Unlike the value factories, they set no bounds here.
	 */
	protected MLabel createFoldTypeLabel() {
		MLabel label = createLabel("D2GProfileDetailBoxPanel_titleFoldTypeLabel");
		return label;
	}

	protected MLabel createSheetsInSetLabel() {
		MLabel label = createLabel("D2GProfileDetailBoxPanel_titleSheetsInSetLabel");
		return label;
	}

	protected MLabel createPaperTypeLabel() {
		MLabel label = createLabel("D2GProfileDetailBoxPanel_titlePaperTypeLabel");
		return label;
	}

	protected MLabel createPaperSizeLabel() {
		MLabel label = createLabel("D2GProfileDetailBoxPanel_titlePaperSizeLabel");
		return label;
	}

	protected MLabel createPaperCoatingLabel() {
		MLabel label = createLabel("D2GProfileDetailBoxPanel_titlePaperCoatingLabel");
		return label;
	}

	protected MLabel createWeightLabel() {
		MLabel label = createLabel("D2GProfileDetailBoxPanel_titlePaperWeightLabel");
		return label;
	}
	
	/**
	 * Private, unlike the other title factories, and called only from initializeComponents to fill
	 * paperOrientationTitle.
	 */
	private MLabel createPaperOrientationLabel() {
		MLabel label = createLabel("D2GProfileDetailBoxPanel_titlePaperOrientationLabel");
		return label;
	}

	/**
	 * Separator between the title column and the value column, with starting bounds read from a
	 * resource position. The fold type setting methods replace those bounds per layout, and the
	 * crease methods then stretch the height with setVerticalSeparatorPosition.
	 */
	protected Component createLabelValueSeparator() {
		JSeparator separator = new JSeparator(SwingConstants.VERTICAL);
		separator.setName("VerticalSeparator");

		separator.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueSeparator"));
		return separator;
	}

	/**
	 * The value factories all follow one pattern: they take a plain label from createValue and
	 * then set bounds read from a resource position named after that value row.
	 */
	protected MLabel createFoldType() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_valueFoldTypeLabel"));
		return label;
	}

	protected MLabel createSheetsInSet() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_valueSheetsInSetLabel"));
		return label;
	}

	protected MLabel createPaperType() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_valuePaperTypeLabel"));
		return label;
	}

	protected MLabel createPaperSize() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_valuePaperSizeLabel"));
		return label;
	}

	protected MLabel createPaperCoating() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_valuePaperCoatingLabel"));
		return label;
	}

	protected MLabel createWeight() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_valuePaperWeightLabel"));
		return label;
	}
	
	private MLabel createPaperOrientation() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_valuePaperOrientationLabel"));
		return label;
	}

	/**
	 * Every value label starts with the same message id. Callers place it with setBounds or
	 * setLocation and change its id with setMID, so the label returned here is only a blank to
	 * fill.
	 */
	protected MLabel createValue() {
		MLabel label = new MLabel("D2GProfileDetailBoxPanel_valueLabel"); //$NON-NLS-1$
		return label;
	}

	/**
	 * Expects a non-null profile whose paper size is also non-null, since both are dereferenced
	 * with no check. Each call replaces every common value text and the stored paper size.
	 */
	protected void updateValues(DFinFoldFile profile) {
		// Runs before the texts below so that each fold type's message ids are in place when the
		// values arrive. At this point dPaperSize still holds the previous call's size (null on
		// the first call), because it is only assigned further down. The crease setting methods
		// therefore size their separator from that earlier value.
		setLabelSetting(profile);
		
		// Fold type, paper type, size and coating go through lookup helpers that turn the
		// profile's codes into display strings. The size lookup also takes the profile's unit.
		this.foldTypeValue.setText(ProfileUtils.getD2GFoldTypeString(profile.getFoldType()));
		this.paperTypeValue.setText(TrayUtils.getPaperTypeString(profile.getPaperType()));
		this.paperSizeValue.setText(TrayUtils.getPaperSizeString(profile.getPaperSize(), profile.getPaperSizeUnit()));
		this.paperCoatingValue.setText(TrayUtils.getCoatingTypeString(profile.getCoatingType()));
		// Weight is shown as the raw value wrapped in a FixMString, with no lookup.
		this.weightValue.setText(new FixMString(profile.getPaperWeight()));
		// The orientation text is always written, even when the row is then hidden just below.
		this.paperOrientationValue.setText(new FixMString(TrayUtils.getPaperDirectionString(profile.getPaperDirection())));
		this.dPaperSize = profile.getPaperSize();
		// Orientation is shown only when the two sizes differ. For example, cross-process 210 with
		// in-process 297 shows both labels, while 210 with 210 hides them.
		if(this.dPaperSize.getSizeCrossProcess() == this.dPaperSize.getSizeInProcess()) {
			this.paperOrientationTitle.setVisible(false);
			this.paperOrientationValue.setVisible(false);
		}
		else {
			this.paperOrientationTitle.setVisible(true);
			this.paperOrientationValue.setVisible(true);
		}
	}
	
	/**
	 * Applies the base label settings and, for crease fold types, the crease specific labels and values.
	 */
	protected void setLabelSetting(DFinFoldFile profile) {
		// Base settings run first. The branches below handle only the nine crease fold types, and
		// any other fold type keeps just what the base class set. Within a branch, labels are
		// arranged before they are filled, so the values land in labels that already carry their
		// ids and visibility.
		super.setLabelSetting(profile);
		// Each crease setting method rebuilds the first vertical separator's bounds and, when the
		// trimmer is enabled, the grid ids and visibility. The matching value method writes only
		// the grid values its setting method made room for.
		if (profile.getFoldType() == FoldType.CREASE_BI_FOLD_SINGLE_SHEET) {
			creaseBiFoldSingleSheetSetting();
			creaseBiFoldSingleSheetValueSetting(profile);
		}
		else if (profile.getFoldType() == FoldType.CREASE_ENV_C_FOLD) {
			creaseEnvCFoldSetting();
			creaseEnvCFoldValueSetting(profile);
		}
		else if (profile.getFoldType() == FoldType.CREASE_ENV_Z_FOLD) {
			creaseEnvZFoldSetting();
			creaseEnvZFoldValueSetting(profile);
		}
		else if (profile.getFoldType() == FoldType.CREASE_Z_FOLD_HALF_SHEET) {
			creaseZFoldHalfSheetSetting();
			creaseZFoldHalfSheetValueSetting(profile);
		}
		else if (profile.getFoldType() == FoldType.CREASE_DOUBLE_GATE_FOLD) {
			creaseDoubleGateFoldSetting();
			creaseDoubleGateFoldValueSetting(profile);
		}
		else if (profile.getFoldType() == FoldType.CREASE_PARALLEL_FOLD){
			creaseParallelFoldSetting();
			creaseParallelFoldValueSetting(profile);
		}
		else if (profile.getFoldType() == FoldType.CREASE_ACCORDION_FOLD_3) {
			creaseAccordionFold3Setting();
			creaseAccordionFold3ValueSetting(profile);
		}
		else if (profile.getFoldType() == FoldType.CREASE_ACCORDION_FOLD_4) {
			creaseAccordionFold4Setting();
			creaseAccordionFold4ValueSetting(profile);
		}
		else if (profile.getFoldType() == FoldType.CREASE_ACCORDION_FOLD_5) {
			creaseAccordionFold5Setting();
			creaseAccordionFold5ValueSetting(profile);
		}
	}	
	
	/**
	 * Switches the whole dynamic area at once: the base class's dynamic labels, all nineteen grid
	 * labels and the third separator pair. The fold type setting methods then call
	 * setVisible(true) on just the rows their layout uses.
	 */
	protected void setDynamicLayoutVisible(boolean visible) {
		super.setDynamicLayoutVisible(visible);
		this.trimerCreaseLabelR0C1.setVisible(visible);
		this.trimerCreaseLabelR1C1.setVisible(visible);
		this.trimerCreaseLabelR1C2.setVisible(visible);
		this.trimerCreaseLabelR2C1.setVisible(visible);
		this.trimerCreaseLabelR2C2.setVisible(visible);
		this.trimerCreaseLabelR3C1.setVisible(visible);
		this.trimerCreaseLabelR3C2.setVisible(visible);
		this.trimerCreaseLabelR4C1.setVisible(visible);
		this.trimerCreaseLabelR4C2.setVisible(visible);
		this.trimerCreaseLabelR5C1.setVisible(visible);
		this.trimerCreaseLabelR5C2.setVisible(visible);
		this.trimerCreaseLabelR6C1.setVisible(visible);	
		this.trimerCreaseLabelR6C2.setVisible(visible);
		this.trimerCreaseLabelR7C1.setVisible(visible);
		this.trimerCreaseLabelR7C2.setVisible(visible);
		this.trimerCreaseLabelR8C1.setVisible(visible);
		this.trimerCreaseLabelR8C2.setVisible(visible);
		this.trimerCreaseLabelR9C1.setVisible(visible);
		this.trimerCreaseLabelR9C2.setVisible(visible);
		this.verticalSeparator3.setVisible(visible);
		this.holizontalSeparator3.setVisible(visible);
		
	}
	
	/**
	 * Sets the message ids, positions and visibility of the bi-fold single sheet labels.
	 */
	protected void biFoldSingleSheetSetting() {
		// Bi-fold single sheet layout: all common title and value labels are rekeyed to this
		// layout's message ids, and two dynamic rows show fold description and offset A.
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeBiFoldSingleSheetLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeBiFoldSingleSheetLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeBiFoldSingleSheetLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightBiFoldSingleSheetLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingBiFoldSingleSheetLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationBiFoldSingleSheetLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeBiFoldSingleSheetLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeBiFoldSingleSheetLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeBiFoldSingleSheetLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightBiFoldSingleSheetLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingBiFoldSingleSheetLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationBiFoldSingleSheetLabel");
		
		// Only dynamic rows 1 and 2 are given ids and made visible. Rows beyond them keep whatever
		// state they already had.
		dynamicLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleFoldDescriptionBiFoldSingleSheetLabel");
		dynamicLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueFoldDescriptionBiFoldSingleSheetLabel");
		dynamicLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleOffsetABiFoldSingleSheetLabel");
		dynamicLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueOffsetABiFoldSingleSheetLabel");
	
		// Bounds of the title/value divider for this layout. Its height is used as read, because
		// only the second separator below is stretched.
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueBiFoldSingleSheetSeparator"));
		verticalSeparator1.setVisible(true);
		dynamicLabelR1C1.setVisible(true);
		dynamicLabelR1C2.setVisible(true);
		dynamicLabelR2C1.setVisible(true);
		dynamicLabelR2C2.setVisible(true);
		// The grid is set up only when the trimmer is enabled. Otherwise no grid label or second
		// separator is touched here.
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1BiFoldSingleSheetLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1BiFoldSingleSheetLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2BiFoldSingleSheetLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2BiFoldSingleSheetLabel");
			// With hasCreaser true, the grid gains rows 3 to 5 and the second vertical separator
			// runs down to the row 3 title. With it false, the separator ends at dynamic row 2,
			// and only the loop labels of rows 1 and 2 are moved to locations for that case.
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			// Default end label for the separator: the last dynamic row of this layout.
			MLabel verticalSeparatorPositionYLabel = dynamicLabelR2C1;
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMBiFoldSingleSheetLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureBiFoldSingleSheetLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureBiFoldSingleSheetLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleCreaseDescriptionBiFoldSingleSheetLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueCreaseDescriptionBiFoldSingleSheetLabel");
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBBiFoldSingleSheetLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBBiFoldSingleSheetLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMBiFoldSingleSheetLabel");
				// Only the location changes here, so width and height stay as they were; the loop
				// rows are placed differently in the branch without the crease check.
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1BiFoldSingleSheetLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1BiFoldSingleSheetLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2BiFoldSingleSheetLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2BiFoldSingleSheetLabel")).getLocation());
			}
			// End bounds are read after the branch so they reflect the chosen label. The separator
			// is first set to its resource bounds and then stretched, because
			// setVerticalSeparatorPosition keeps the top, x and width from the bounds it is given.
			Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
			verticalSeparator2.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueBiFoldSingleSheetTrimCreaseSeparator"));
			verticalSeparator2.setBounds(setVerticalSeparatorPosition(verticalSeparator2.getBounds(), endPosition));
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueBiFoldSingleSheetTrimCreaseHorizontalSeparator"));
			verticalSeparator2.setVisible(true);
			// The horizontal divider and the row 0 title follow hasCreaser. Loop rows 1 and 2 end
			// hidden on both branches, even though their ids and locations were set above.
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
	}
	
	/**
	 * Fills the bi-fold single sheet value labels from the profile.
	 */
	protected void biFoldSingleSheetValueSetting(DFinFoldFile profile) {
		// Dynamic row 1 gets the fold state text and row 2 offset A, matching the ids set in
		// biFoldSingleSheetSetting.
		dynamicLabelR1C2.setText(ProfileUtils.getD2GBiFoldSingleStateString(profile.getBiFoldSingleState()));
		dynamicLabelR2C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBiFoldSingleMeasurementsA())));
		// Same two checks as the setting method, so that only rows that were given ids receive
		// text.
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				// Crease pressure, crease position text and offset B fill rows 3 to 5, the rows
				// the setting method shows only under this check.
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(ProfileUtils.getD2GCreasePositionString(profile.getBiFoldSingleSheetCreasePosition()));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBiFoldSingleMeasurementsB())));
			}
			// Loop amounts are written whenever the trimmer is enabled, on both branches of the
			// crease check.
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Sets the message ids, positions and visibility of the bi-fold multiple sheets labels.
	 */
	protected void biFoldMultipleSheetSetting() {
		// Bi-fold multiple sheets layout: the same scheme as the single sheet layout, one group
		// lower, with dynamic rows 2 to 4 holding sheets in set, fold description and offset A.
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeBiFoldMultipleSheetsLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeBiFoldMultipleSheetsLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeBiFoldMultipleSheetsLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightBiFoldMultipleSheetsLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingBiFoldMultipleSheetsLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationBiFodMultipleSheetsLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeBiFoldMultipleSheetsLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeBiFoldMultipleSheetsLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeBiFoldMultipleSheetsLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightBiFoldMultipleSheetsLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingBiFoldMultipleSheetsLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationBiFoldMultipleSheetsLabel");
		
		dynamicLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleSheetsInSetBiFoldMultipleSheetsLabel");
		dynamicLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueSheetsInSetSet2BiFoldMultipleSheetsLabel");
		dynamicLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleFoldDescriptionBiFoldMultipleSheetsLabel");
		dynamicLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueFoldDescriptionSet2BiFoldMultipleSheetsLabel");
		dynamicLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetABiFoldMultipleSheetsLabel");
		dynamicLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetASet2BiFoldMultipleSheetsLabel");
		
		// The first divider takes this layout's resource bounds unchanged. Dynamic row 1 is not
		// used here.
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueBiFoldMultipleSheetsSeparator"));
		verticalSeparator1.setVisible(true);
		dynamicLabelR2C1.setVisible(true);
		dynamicLabelR2C2.setVisible(true);
		dynamicLabelR3C1.setVisible(true);
		dynamicLabelR3C2.setVisible(true);
		dynamicLabelR4C1.setVisible(true);
		dynamicLabelR4C2.setVisible(true);
		// The grid follows the same two-level check as the single sheet layout, with this layout's
		// message ids.
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1BiFoldMultipleSheetsLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1BiFoldMultipleSheetsLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2BiFoldMultipleSheetsLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2BiFoldMultipleSheetsLabel");
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			// Default end for the second separator is dynamic row 4, the last row of this layout.
			// It is replaced by the row 3 grid title when hasCreaser is true.
			MLabel verticalSeparatorPositionYLabel = dynamicLabelR4C1;
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMBiFoldMultipleSheetsLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureBiFoldMultipleSheetsLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureBiFoldMultipleSheetsLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleCreaseDescriptionBiFoldMultipleSheetsLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueCreaseDescriptionBiFoldMultipleSheetsLabel");
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBBiFoldMultipleSheetsLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBBiFoldMultipleSheetsLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMBiFoldMultipleSheetsLabel");
				// Loop row locations for the case without the crease check come from this layout's
				// own resource entries.
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1BiFoldMultipleSheetsLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1BiFoldMultipleSheetsLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2BiFoldMultipleSheetsLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2BiFoldMultipleSheetsLabel")).getLocation());
			}
			// The stretch happens after the branch, so the height always runs to whichever end
			// label was chosen.
			Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
			verticalSeparator2.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueBiFoldMultipleSheetsTrimCreaseSeparator"));
			verticalSeparator2.setBounds(setVerticalSeparatorPosition(verticalSeparator2.getBounds(), endPosition));
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueBiFoldMultipleSheetsTrimCreaseHorizontalSeparator"));
			verticalSeparator2.setVisible(true);
			// As in the single sheet layout, rows 1 and 2 of the grid end hidden and only the
			// divider and row 0 follow hasCreaser.
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
	}
	
	/**
	 * Fills the bi-fold multiple sheets value labels from the profile.
	 */
	protected void biFoldMultipleSheetValueSetting(DFinFoldFile profile) {
		// Sheet count, fold state and offset A go to dynamic rows 2 to 4 in that order.
		dynamicLabelR2C2.setText(new FixMString(profile.getBiFoldMultipleNumberOfSheets()));
		dynamicLabelR3C2.setText(ProfileUtils.getD2GBiFoldSingleStateString(profile.getBiFoldMultipleState()));
		dynamicLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBiFoldMultipleMeasurementsA())));
		// Grid values use the same checks as biFoldMultipleSheetSetting. Rows 3 to 5 are filled
		// only when the crease check passes.
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				// Crease position comes from the multiple sheets field of the profile, not from
				// the single sheet one.
				trimerCreaseLabelR4C2.setText(ProfileUtils.getD2GCreasePositionString(profile.getBiFoldMultipleSheetsCreasePosition()));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBiFoldMultipleMeasurementsB())));
			}
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	/**
	 * Sets the message ids, positions and visibility of the stapled booklet labels.
	 */
	protected void bookletSetting() {
		// Booklet layout with two value columns, one per set. Column 2 is set 1 and column 3 is
		// set 2, and dynamic row 1 holds the set headings in those columns.
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeBiFoldMultipleSheetsStapledLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeBiFoldMultipleSheetsStapledLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeBiFoldMultipleSheetsStapledLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightBiFoldMultipleSheetsStapledLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingBiFoldMultipleSheetsStapledLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationBiFoldMultipleSheetsStapledLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeBiFoldMultipleSheetsStapledLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeBiFoldMultipleSheetsStapledLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeBiFoldMultipleSheetsStapledLabel");		
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightBiFoldMultipleSheetsStapledLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingBiFoldMultipleSheetsStapledLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationMultipleSheetsStapledLabel");
		
		// Row 1 has no title cell, only the two set headings.
		dynamicLabelR1C2.setMID("D2GProfileDetailBoxPanel_titleSet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR1C3.setMID("D2GProfileDetailBoxPanel_titleSet2BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleSheetsInSetBiFoldMultipleSheetsStapledLabel");
		dynamicLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueSheetsInSetSet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR2C3.setMID("D2GProfileDetailBoxPanel_valueSheetsInSetSet2BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleFoldDescriptionBiFoldMultipleSheetsStapledLabel");
		dynamicLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueFoldDescriptionSet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR3C3.setMID("D2GProfileDetailBoxPanel_valueFoldDescriptionSet2BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetABiFoldMultipleSheetsStapledLabel");
		dynamicLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetASet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR4C3.setMID("D2GProfileDetailBoxPanel_valueOffsetASet2BiFoldMultipleSheetsStapledLabel");
		// Rows 5 and 6 add staple description and offset B for each set, so the booklet uses
		// dynamic rows 1 to 6.
		dynamicLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleStapleDescriptionBiFoldMultipleSheetsStapledLabel");
		dynamicLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueStapleDescriptionSet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR5C3.setMID("D2GProfileDetailBoxPanel_valueStapleDescriptionSet2BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR6C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBBiFoldMultipleSheetsStapledLabel");
		dynamicLabelR6C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBSet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR6C3.setMID("D2GProfileDetailBoxPanel_valueOffsetBSet2BiFoldMultipleSheetsStapledLabel");
		
		// Both base vertical separators and both horizontal ones frame the set grid here. That is
		// why the trimmer grid below uses the third pair instead of the second.
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueBiFoldMultipleSheetsStapledSeparator"));
		verticalSeparator2.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueSetBiFoldMultipleSheetsStapledSeparator"));
		holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueSet1BiFoldMultipleSheetsStapledHorizontalSeparator"));
		holizontalSeparator2.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueSet2BiFoldMultipleSheetsStapledHorizontalSeparator"));
		
		verticalSeparator1.setVisible(true);
		verticalSeparator2.setVisible(true);
		holizontalSeparator1.setVisible(true);
		holizontalSeparator2.setVisible(true);
		dynamicLabelR1C2.setVisible(true);
		dynamicLabelR1C3.setVisible(true);
		dynamicLabelR2C1.setVisible(true);
		dynamicLabelR2C2.setVisible(true);
		dynamicLabelR2C3.setVisible(true);
		dynamicLabelR3C1.setVisible(true);
		dynamicLabelR3C2.setVisible(true);
		dynamicLabelR3C3.setVisible(true);
		dynamicLabelR4C1.setVisible(true);
		dynamicLabelR4C2.setVisible(true);
		dynamicLabelR4C3.setVisible(true);
		dynamicLabelR5C1.setVisible(true);
		dynamicLabelR5C2.setVisible(true);
		dynamicLabelR5C3.setVisible(true);
		dynamicLabelR6C1.setVisible(true);
		dynamicLabelR6C2.setVisible(true);
		dynamicLabelR6C3.setVisible(true);
		// Booklet grid: the same checks as the other layouts, but the stretched separator and the
		// divider are verticalSeparator3 and holizontalSeparator3.
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1BiFoldMultipleSheetsStapledLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1BiFoldMultipleSheetsStapledLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2BiFoldMultipleSheetsStapledLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2BiFoldMultipleSheetsStapledLabel");
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			// Default end label is dynamic row 6, the last booklet row.
			MLabel verticalSeparatorPositionYLabel = dynamicLabelR6C1;
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMBiFoldMultipleSheetsStapledLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureBiFoldMultipleSheetsStapledLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureBiFoldMultipleSheetsStapledLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleCreaseDescriptionBiFoldMultipleSheetsStapledLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueCreaseDescriptionBiFoldMultipleSheetsStapledLabel");
				// Row 5 of the grid is keyed as offset C, since offsets A and B already fill
				// dynamic rows 4 and 6.
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetCBiFoldMultipleSheetsStapledLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetCBiFoldMultipleSheetsStapledLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMBiFoldMultipleSheetsStapledLabel");
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1BiFoldMultipleSheetsStapledLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1BiFoldMultipleSheetsStapledLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2BiFoldMultipleSheetsStapledLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2BiFoldMultipleSheetsStapledLabel")).getLocation());
			}
			// The separator is set to its resource bounds and then stretched to the chosen end
			// label. The order matters, because stretching keeps the top taken from those bounds.
			Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
			verticalSeparator3.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueBiFoldMultipleSheetsStapledTrimCreaseSeparator"));
			verticalSeparator3.setBounds(setVerticalSeparatorPosition(verticalSeparator3.getBounds(), endPosition));
			holizontalSeparator3.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueBiFoldMultipleSheetsStapledTrimCreaseHorizontalSeparator"));
			verticalSeparator3.setVisible(true);
			// The third horizontal divider and the row 0 title follow hasCreaser, and loop rows 1
			// and 2 end hidden.
			holizontalSeparator3.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
	}
	
	/**
	 * Fills the stapled booklet value labels of both sets from the profile.
	 */
	protected void bookletValueSetting(DFinFoldFile profile) {
		// Each booklet getter takes the set number, 1 or 2, which maps to column 2 or column 3.
		dynamicLabelR2C2.setText(new FixMString(profile.getBookletNumberOfSheets(1)));
		dynamicLabelR2C3.setText(new FixMString(profile.getBookletNumberOfSheets(2)));
		dynamicLabelR3C2.setText(ProfileUtils.getD2GBiFoldSingleStateString(profile.getBookletFoldState(1)));
		dynamicLabelR3C3.setText(ProfileUtils.getBiFoldSingleStateString(profile.getBookletFoldState(2)));
		dynamicLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBookletMeasurementsA(1))));
		dynamicLabelR4C3.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBookletMeasurementsA(2))));
		// Staple position text for set 1 comes from the D2G lookup.
		dynamicLabelR5C2.setText(ProfileUtils.getD2GBookletStaplePositionString(profile.getBookletStaplePosition(1)));
		dynamicLabelR5C3.setText(ProfileUtils.getBookletStaplePositionString(profile.getBookletStaplePosition(2)));
		dynamicLabelR6C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBookletMeasurementsB(1))));
		dynamicLabelR6C3.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBookletMeasurementsB(2))));
		// The grid values follow the same checks as bookletSetting. The crease offset here comes
		// from the profile's booklet measurement C.
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(ProfileUtils.getD2GCreasePositionString(profile.getBookletCreasePosition()));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBookletMeasurementsC())));
			}
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Sets the message ids and visibility of the envelope C-fold labels.
	 */
	protected void envCFoldSetting() {
		// Envelope C-fold layout: offset A and offset B on dynamic rows 1 and 2, with no trimmer
		// grid. The divider keeps the height read from resources.
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeCFoldLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeCFoldLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeCFoldLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightCFoldLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingCFoldLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationCFoldLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeCFoldLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeCFoldLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeCFoldLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightCFoldLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingCFoldLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationCFoldLabel");
		
		dynamicLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleOffsetACFoldLabel");
		dynamicLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueOffsetACFoldLabel");
		dynamicLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBCFoldLabel");
		dynamicLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBCFoldLabel");
		// Only the first separator is positioned. The second and third keep whatever bounds and
		// visibility they had.
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCFoldSeparator"));
		verticalSeparator1.setVisible(true);
		dynamicLabelR1C1.setVisible(true);
		dynamicLabelR1C2.setVisible(true);
		dynamicLabelR2C1.setVisible(true);
		dynamicLabelR2C2.setVisible(true);
	}
	
	/**
	 * Fills the envelope C-fold value labels from the profile.
	 */
	protected void envCFoldValueSetting(DFinFoldFile profile) {
		// Offsets A and B are passed through getMeasurementValue and wrapped as fixed strings, in
		// the same row order the setting method keyed.
		dynamicLabelR1C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getEnvCFoldMeasurementsA())));
		dynamicLabelR2C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getEnvCFoldMeasurementsB())));
	}
	
	/**
	 * Sets the message ids and visibility of the envelope Z-fold labels.
	 */
	protected void envZFoldSetting() {
		// Envelope Z-fold layout: the same two offset rows as the C-fold, keyed with Z-fold
		// message ids, and no trimmer grid.
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeZFoldLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeZFoldLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeZFoldLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightZFoldLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingZFoldLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationZFoldLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeZFoldLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeZFoldLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeZFoldLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightZFoldLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingZFoldLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationZFoldLabel");
		
		dynamicLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleOffsetAZFoldLabel");
		dynamicLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueOffsetAZFoldLabel");
		dynamicLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBZFoldLabel");
		dynamicLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBZFoldLabel");
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueZFoldSeparator"));
		verticalSeparator1.setVisible(true);
		dynamicLabelR1C1.setVisible(true);
		dynamicLabelR1C2.setVisible(true);
		dynamicLabelR2C1.setVisible(true);
		dynamicLabelR2C2.setVisible(true);
	}
	
	/**
	 * Fills the envelope Z-fold value labels from the profile.
	 */
	protected void envZFoldValueSetting(DFinFoldFile profile) {
		// Z-fold offsets A and B fill dynamic rows 1 and 2.
		dynamicLabelR1C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getEnvZFoldMeasurementsA())));
		dynamicLabelR2C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getEnvZFoldMeasurementsB())));
	}
	
	/**
	 * Sets the message ids and visibility of the Z-fold half sheet labels.
	 */
	protected void zFoldHalfSheetSetting() {
		// Z-fold half sheet layout: two offset rows on dynamic rows 1 and 2, the first divider,
		// and no trimmer grid.
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeZFoldHalfLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeZFoldHalfLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeZFoldHalfLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightZFoldHalfLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingZFoldHalfLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationZFoldHalfLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeZFoldHalfLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeZFoldHalfLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeZFoldHalfLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightZFoldHalfLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingZFoldHalfLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationZFoldHalfLabel");
		
		dynamicLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleOffsetAZFoldHalfLabel");
		dynamicLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueOffsetAZFoldHalfLabel");
		dynamicLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBZFoldHalfLabel");
		dynamicLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBZFoldHalfLabel");
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueZFoldHalfSeparator"));
		verticalSeparator1.setVisible(true);
		dynamicLabelR1C1.setVisible(true);
		dynamicLabelR1C2.setVisible(true);
		dynamicLabelR2C1.setVisible(true);
		dynamicLabelR2C2.setVisible(true);
	}
	
	/**
	 * Fills the Z-fold half sheet value labels from the profile.
	 */
	protected void zFoldHalfSheetValueSetting(DFinFoldFile profile) {
		// Half sheet offsets A and B fill the value column of dynamic rows 1 and 2.
		dynamicLabelR1C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getZFoldHalfMeasurementsA())));
		dynamicLabelR2C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getZFoldHalfMeasurementsB())));
	}
	
	/**
	 * Only the title column of the grid, including the lone row 0 title, is right-aligned. The
	 * value column keeps the default alignment from createValue.
	 */
	private void setD2GDynamicLayoutLabelSetting() {
		this.trimerCreaseLabelR0C1.setHorizontalAlignment(SwingConstants.RIGHT);
		this.trimerCreaseLabelR1C1.setHorizontalAlignment(SwingConstants.RIGHT);
		this.trimerCreaseLabelR2C1.setHorizontalAlignment(SwingConstants.RIGHT);
		this.trimerCreaseLabelR3C1.setHorizontalAlignment(SwingConstants.RIGHT);
		this.trimerCreaseLabelR4C1.setHorizontalAlignment(SwingConstants.RIGHT);
		this.trimerCreaseLabelR5C1.setHorizontalAlignment(SwingConstants.RIGHT);
		this.trimerCreaseLabelR6C1.setHorizontalAlignment(SwingConstants.RIGHT);
		this.trimerCreaseLabelR7C1.setHorizontalAlignment(SwingConstants.RIGHT);
		this.trimerCreaseLabelR8C1.setHorizontalAlignment(SwingConstants.RIGHT);
		this.trimerCreaseLabelR9C1.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	/**
	 * Crease bi-fold layout: no dynamic rows are used. The trimmer grid sits under the common
	 * rows, and the first vertical separator runs from its resource top down to a chosen end
	 * label.
	 */
	private void creaseBiFoldSingleSheetSetting() {
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeCreaseBiFoldLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeCreaseBiFoldLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeCreaseBiFoldLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightCreaseBiFoldLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingCreaseBiFoldLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationCreaseBiFoldLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeCreaseBiFoldLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeCreaseBiFoldLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeCreaseBiFoldLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightCreaseBiFoldLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingCreaseBiFoldLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationCreaseBiFoldLabel");
		
		// The resource bounds give the separator its top, x and width. The height is replaced at
		// the end of the method.
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseBiFoldTrimCreaseSeparator"));
		verticalSeparator1.setVisible(true);
		// The end label defaults to the orientation title. When the stored size has equal sides
		// the orientation row is hidden, so the coating title becomes the end. With dPaperSize
		// null, the orientation title is kept.
		MLabel verticalSeparatorPositionYLabel = paperOrientationTitle;
		if((this.dPaperSize != null) && (this.dPaperSize.getSizeCrossProcess() == this.dPaperSize.getSizeInProcess())) {
			verticalSeparatorPositionYLabel = paperCoatingTitle; 
		}
		// Without the trimmer the separator spans only the common rows, ending at the label chosen
		// above.
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1CreaseBiFoldLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1CreaseBiFoldLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2CreaseBiFoldLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2CreaseBiFoldLabel");
			// Under the crease check this fold type uses grid rows 3 and 4 only: crease pressure
			// and offset A.
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMCreaseBiFoldLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureCreaseBiFoldLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureCreaseBiFoldLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetACreaseBiFoldLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetACreaseBiFoldLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				// Row 3's title overrides the paper size choice, so the separator also spans the
				// crease rows.
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				// In the branch without the crease check, only the loop rows are moved, and the
				// end label stays the one chosen from the paper size.
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMCreaseBiFoldLabel");
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1CreaseBiFoldLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1CreaseBiFoldLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2CreaseBiFoldLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2CreaseBiFoldLabel")).getLocation());
			}
			// The divider's bounds are set on both branches but it is shown only when hasCreaser
			// is true.
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseBiFoldTrimCreaseHorizontalSeparator"));
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			// Loop rows 1 and 2 end hidden on both branches.
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
		// End bounds are read after all branches, so the latest assignment to the end label wins.
		Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
		verticalSeparator1.setBounds(setVerticalSeparatorPosition(verticalSeparator1.getBounds(), endPosition));
	}
	
	/**
	 * Writes nothing when the trimmer is disabled. Under the crease check only rows 3 and 4 get
	 * text, since this fold type has a single offset.
	 */
	private void creaseBiFoldSingleSheetValueSetting(DFinFoldFile profile) {
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseBiFoldSingleSheetMeasurementsA())));
			}
			// Loop amounts are written for both crease check outcomes.
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Crease envelope C-fold layout: the same arrangement as the crease bi-fold, with offsets A
	 * and B on grid rows 4 and 5 under the crease check.
	 */
	private void creaseEnvCFoldSetting() {
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeCreaseCFoldLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeCreaseCFoldLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeCreaseCFoldLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightCreaseCFoldLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingCreaseCFoldLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationCreaseCFoldLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeCreaseCFoldLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeCreaseCFoldLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeCreaseCFoldLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightCreaseCFoldLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingCreaseCFoldLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationCreaseCFoldLabel");
		
		// Separator top, x and width come from this layout's resource entry. Its height is rebuilt
		// at the end from the end label.
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseCFoldTrimCreaseSeparator"));
		verticalSeparator1.setVisible(true);
		// Orientation title, or coating title when the stored size has equal sides, marks the
		// bottom of the common rows.
		MLabel verticalSeparatorPositionYLabel = paperOrientationTitle;
		if((this.dPaperSize != null) && (this.dPaperSize.getSizeCrossProcess() == this.dPaperSize.getSizeInProcess())) {
			verticalSeparatorPositionYLabel = paperCoatingTitle; 
		}
		// The grid is touched only with the trimmer enabled, so with it disabled the grid keeps
		// whatever the last layout left.
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1CreaseCFoldLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1CreaseCFoldLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2CreaseCFoldLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2CreaseCFoldLabel");
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMCreaseCFoldLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureCreaseCFoldLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureCreaseCFoldLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetACreaseCFoldLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetACreaseCFoldLabel");
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBCreaseCFoldLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBCreaseCFoldLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				// With the crease check passing, the separator ends at row 3's title instead of a
				// common row.
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMCreaseCFoldLabel");
				// Loop row locations for the case without the crease check are read per fold type,
				// so each crease layout can place them differently.
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1CreaseCFoldLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1CreaseCFoldLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2CreaseCFoldLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2CreaseCFoldLabel")).getLocation());
			}
			// The divider's bounds are always set, and hasCreaser decides whether it shows.
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseCFoldTrimCreaseHorizontalSeparator"));
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
		// Stretching uses the final end label, whichever branch set it.
		Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
		verticalSeparator1.setBounds(setVerticalSeparatorPosition(verticalSeparator1.getBounds(), endPosition));
	}
	
	/**
	 * Crease pressure and the C-fold offsets A and B fill rows 3 to 5 only under the crease check.
	 * The loop amounts are written whenever the trimmer is enabled.
	 */
	private void creaseEnvCFoldValueSetting(DFinFoldFile profile) {
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseEnvelopeCFoldMeasurementsA())));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseEnvelopeCFoldMeasurementsB())));
			}
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Crease envelope Z-fold layout: the same three grid rows as the crease C-fold (pressure,
	 * offset A, offset B), keyed with Z-fold message ids.
	 */
	private void creaseEnvZFoldSetting() {
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeCreaseZFoldLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeCreaseZFoldLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeCreaseZFoldLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightCreaseZFoldLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingCreaseZFoldLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationCreaseZFoldLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeCreaseZFoldLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeCreaseZFoldLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeCreaseZFoldLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightCreaseZFoldLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingCreaseZFoldLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationCreaseZFoldLabel");
		
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseZFoldTrimCreaseSeparator"));
		verticalSeparator1.setVisible(true);
		// Picks the end of the common rows from dPaperSize. The orientation title is used unless
		// the stored size has equal sides.
		MLabel verticalSeparatorPositionYLabel = paperOrientationTitle;
		if((this.dPaperSize != null) && (this.dPaperSize.getSizeCrossProcess() == this.dPaperSize.getSizeInProcess())) {
			verticalSeparatorPositionYLabel = paperCoatingTitle; 
		}
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1CreaseZFoldLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1CreaseZFoldLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2CreaseZFoldLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2CreaseZFoldLabel");
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			// Rows 3 to 5 are keyed and shown here. Rows above 5 keep the visibility they had
			// before.
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMCreaseZFoldLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureCreaseZFoldLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureCreaseZFoldLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetACreaseZFoldLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetACreaseZFoldLabel");
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBCreaseZFoldLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBCreaseZFoldLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMCreaseZFoldLabel");
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1CreaseZFoldLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1CreaseZFoldLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2CreaseZFoldLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2CreaseZFoldLabel")).getLocation());
			}
			// The divider position is set on both branches, but only hasCreaser true makes it
			// visible.
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseZFoldTrimCreaseHorizontalSeparator"));
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
		// The separator ends at row 3's title under the crease check, otherwise at the paper size
		// based label.
		Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
		verticalSeparator1.setBounds(setVerticalSeparatorPosition(verticalSeparator1.getBounds(), endPosition));
	}
	
	/**
	 * Writes the Z-fold crease measurements A and B to rows 4 and 5 after the pressure on row 3.
	 * It writes nothing at all without the trimmer.
	 */
	private void creaseEnvZFoldValueSetting(DFinFoldFile profile) {
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseEnvelopeZFoldMeasurementsA())));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseEnvelopeZFoldMeasurementsB())));
			}
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Crease Z-fold half sheet layout: three grid rows under the crease check (pressure, offset A,
	 * offset B), following the same steps as the other three-row crease layouts.
	 */
	private void creaseZFoldHalfSheetSetting() {
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeCreaseZFoldHalfLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeCreaseZFoldHalfLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeCreaseZFoldHalfLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightCreaseZFoldHalfLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingCreaseZFoldHalfLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationCreaseZFoldHalfLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeCreaseZFoldHalfLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeCreaseZFoldHalfLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeCreaseZFoldHalfLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightCreaseZFoldHalfLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingCreaseZFoldHalfLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationCreaseZFoldHalfLabel");
		
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseZFoldHalfTrimCreaseSeparator"));
		verticalSeparator1.setVisible(true);
		// The orientation title is the default end label, switched to the coating title when the
		// stored size has equal sides.
		MLabel verticalSeparatorPositionYLabel = paperOrientationTitle;
		if((this.dPaperSize != null) && (this.dPaperSize.getSizeCrossProcess() == this.dPaperSize.getSizeInProcess())) {
			verticalSeparatorPositionYLabel = paperCoatingTitle; 
		}
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1CreaseZFoldHalfLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1CreaseZFoldHalfLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2CreaseZFoldHalfLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2CreaseZFoldHalfLabel");
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			// hasCreaser selects between showing rows 3 to 5 with row 3 as the separator end, or
			// moving the loop rows.
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMCreaseZFoldHalfLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureCreaseZFoldHalfLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureCreaseZFoldHalfLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetACreaseZFoldHalfLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetACreaseZFoldHalfLabel");
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBCreaseZFoldHalfLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBCreaseZFoldHalfLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMCreaseZFoldHalfLabel");
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1CreaseZFoldHalfLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1CreaseZFoldHalfLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2CreaseZFoldHalfLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2CreaseZFoldHalfLabel")).getLocation());
			}
			// Divider bounds come from this layout's resource entry, and it is shown only when
			// hasCreaser is true.
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseZFoldHalfTrimCreaseHorizontalSeparator"));
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
		// The first separator is stretched from its resource top down to the bottom of the end
		// label.
		Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
		verticalSeparator1.setBounds(setVerticalSeparatorPosition(verticalSeparator1.getBounds(), endPosition));
	}
	
	/**
	 * Half sheet crease measurements A and B go to rows 4 and 5, and the pressure to row 3, only
	 * under both checks.
	 */
	private void creaseZFoldHalfSheetValueSetting(DFinFoldFile profile) {
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseZFoldHalfSheetMeasurementsA())));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseZFoldHalfSheetMeasurementsB())));
			}
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Crease double gate fold layout: four grid rows under the crease check, holding pressure and
	 * offsets A, B and C on rows 3 to 6.
	 */
	private void creaseDoubleGateFoldSetting() {
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeCreaseDoubleGateFoldLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeCreaseDoubleGateFoldLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeCreaseDoubleGateFoldLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightCreaseDoubleGateFoldLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingCreaseDoubleGateFoldLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationCreaseDoubleGateFoldLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeCreaseDoubleGateFoldLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeCreaseDoubleGateFoldLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeCreaseDoubleGateFoldLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightCreaseDoubleGateFoldLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingCreaseDoubleGateFoldLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationCreaseDoubleGateFoldLabel");
		
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseDoubleGateFoldTrimCreaseSeparator"));
		verticalSeparator1.setVisible(true);
		// The end label starts as the orientation title, or as the coating title when the
		// orientation row is hidden for a size with equal sides.
		MLabel verticalSeparatorPositionYLabel = paperOrientationTitle;
		if((this.dPaperSize != null) && (this.dPaperSize.getSizeCrossProcess() == this.dPaperSize.getSizeInProcess())) {
			verticalSeparatorPositionYLabel = paperCoatingTitle; 
		}
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1CreaseDoubleGateFoldLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1CreaseDoubleGateFoldLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2CreaseDoubleGateFoldLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2CreaseDoubleGateFoldLabel");
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			// One more row than the three-row crease layouts: row 6 carries offset C.
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMCreaseDoubleGateFoldLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureCreaseDoubleGateFoldLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureCreaseDoubleGateFoldLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetACreaseDoubleGateFoldLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetACreaseDoubleGateFoldLabel");
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBCreaseDoubleGateFoldLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBCreaseDoubleGateFoldLabel");
				trimerCreaseLabelR6C1.setMID("D2GProfileDetailBoxPanel_titleOffsetCCreaseDoubleGateFoldLabel");
				trimerCreaseLabelR6C2.setMID("D2GProfileDetailBoxPanel_valueOffsetCCreaseDoubleGateFoldLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				trimerCreaseLabelR6C1.setVisible(true);
				trimerCreaseLabelR6C2.setVisible(true);
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMCreaseDoubleGateFoldLabel");
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1CreaseDoubleGateFoldLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1CreaseDoubleGateFoldLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2CreaseDoubleGateFoldLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2CreaseDoubleGateFoldLabel")).getLocation());
			}
			// The horizontal divider and the row 0 title follow hasCreaser, and the loop rows end
			// hidden.
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseDoubleGateFoldTrimCreaseHorizontalSeparator"));
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
		// The separator height is computed from row 3's title under the crease check, otherwise
		// from the common row chosen above.
		Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
		verticalSeparator1.setBounds(setVerticalSeparatorPosition(verticalSeparator1.getBounds(), endPosition));
	}
	
	/**
	 * Double gate measurements A to C fill rows 4 to 6 below the pressure on row 3. The loop
	 * amounts are written whenever the trimmer is enabled.
	 */
	private void creaseDoubleGateFoldValueSetting(DFinFoldFile profile) {
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseDoubleGateFoldMeasurementsA())));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseDoubleGateFoldMeasurementsB())));
				trimerCreaseLabelR6C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseDoubleGateFoldMeasurementsC())));
			}
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Crease parallel fold layout: four grid rows under the crease check, like the double gate
	 * fold, keyed with parallel fold message ids.
	 */
	private void creaseParallelFoldSetting() {
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeCreaseParallelFoldLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeCreaseParallelFoldLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeCreaseParallelFoldLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightCreaseParallelFoldLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingCreaseParallelFoldLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationCreaseParallelFoldLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeCreaseParallelFoldLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeCreaseParallelFoldLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeCreaseParallelFoldLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightCreaseParallelFoldLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingCreaseParallelFoldLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationCreaseParallelFoldLabel");
		
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseParallelFoldTrimCreaseSeparator"));
		verticalSeparator1.setVisible(true);
		// The end label for the separator is chosen from the stored paper size before any trimmer
		// check.
		MLabel verticalSeparatorPositionYLabel = paperOrientationTitle;
		if((this.dPaperSize != null) && (this.dPaperSize.getSizeCrossProcess() == this.dPaperSize.getSizeInProcess())) {
			verticalSeparatorPositionYLabel = paperCoatingTitle; 
		}
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1CreaseParallelFoldLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1CreaseParallelFoldLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2CreaseParallelFoldLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2CreaseParallelFoldLabel");
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			// Rows 3 to 6 are keyed and shown, and row 3's title becomes the separator end.
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMCreaseParallelFoldLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureCreaseParallelFoldLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureCreaseParallelFoldLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetACreaseParallelFoldLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetACreaseParallelFoldLabel");
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBCreaseParallelFoldLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBCreaseParallelFoldLabel");
				trimerCreaseLabelR6C1.setMID("D2GProfileDetailBoxPanel_titleOffsetCCreaseParallelFoldLabel");
				trimerCreaseLabelR6C2.setMID("D2GProfileDetailBoxPanel_valueOffsetCCreaseParallelFoldLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				trimerCreaseLabelR6C1.setVisible(true);
				trimerCreaseLabelR6C2.setVisible(true);
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMCreaseParallelFoldLabel");
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1CreaseParallelFoldLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1CreaseParallelFoldLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2CreaseParallelFoldLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2CreaseParallelFoldLabel")).getLocation());
			}
			// Divider and row 0 title appear only when hasCreaser is true.
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseParallelFoldTrimCreaseHorizontalSeparator"));
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
		// Stretches the first separator to the final end label.
		Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
		verticalSeparator1.setBounds(setVerticalSeparatorPosition(verticalSeparator1.getBounds(), endPosition));
	}
	
	/**
	 * Parallel fold measurements A to C go to rows 4 to 6, after the crease pressure on row 3.
	 */
	private void creaseParallelFoldValueSetting(DFinFoldFile profile) {
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseParallelFoldMeasurementsA())));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseParallelFoldMeasurementsB())));
				trimerCreaseLabelR6C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseParallelFoldMeasurementsC())));
			}
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Crease accordion 3 layout: four grid rows under the crease check, holding pressure and
	 * offsets A to C on rows 3 to 6.
	 */
	private void creaseAccordionFold3Setting() {
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeCreaseAccordion3FoldLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeCreaseAccordion3FoldLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeCreaseAccordion3FoldLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightCreaseAccordion3FoldLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingCreaseAccordion3FoldLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationCreaseAccordion3FoldLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeCreaseAccordion3FoldLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeCreaseAccordion3FoldLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeCreaseAccordion3FoldLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightCreaseAccordion3FoldLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingCreaseAccordion3FoldLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationCreaseAccordion3FoldLabel");
		
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseAccordion3FoldTrimCreaseSeparator"));
		verticalSeparator1.setVisible(true);
		// The orientation title is the default end, and the coating title is used when the stored
		// size has equal sides.
		MLabel verticalSeparatorPositionYLabel = paperOrientationTitle;
		if((this.dPaperSize != null) && (this.dPaperSize.getSizeCrossProcess() == this.dPaperSize.getSizeInProcess())) {
			verticalSeparatorPositionYLabel = paperCoatingTitle; 
		}
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1CreaseAccordion3FoldLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1CreaseAccordion3FoldLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2CreaseAccordion3FoldLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2CreaseAccordion3FoldLabel");
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			// Shows rows 3 to 6, the same row count as the double gate and parallel layouts.
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMCreaseAccordion3FoldLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureCreaseAccordion3FoldLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureCreaseAccordion3FoldLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetACreaseAccordion3FoldLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetACreaseAccordion3FoldLabel");
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBCreaseAccordion3FoldLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBCreaseAccordion3FoldLabel");
				trimerCreaseLabelR6C1.setMID("D2GProfileDetailBoxPanel_titleOffsetCCreaseAccordion3FoldLabel");
				trimerCreaseLabelR6C2.setMID("D2GProfileDetailBoxPanel_valueOffsetCCreaseAccordion3FoldLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				trimerCreaseLabelR6C1.setVisible(true);
				trimerCreaseLabelR6C2.setVisible(true);
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMCreaseAccordion3FoldLabel");
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1CreaseAccordion3FoldLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1CreaseAccordion3FoldLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2CreaseAccordion3FoldLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2CreaseAccordion3FoldLabel")).getLocation());
			}
			// Divider shown only when hasCreaser is true; loop rows 1 and 2 hidden on both
			// branches.
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseAccordion3FoldTrimCreaseHorizontalSeparator"));
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
		// The height runs to the bottom of the chosen end label.
		Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
		verticalSeparator1.setBounds(setVerticalSeparatorPosition(verticalSeparator1.getBounds(), endPosition));
	}
	
	/**
	 * Accordion 3 measurements A to C fill rows 4 to 6, and the pressure row 3, only under both
	 * checks.
	 */
	private void creaseAccordionFold3ValueSetting(DFinFoldFile profile) {
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold3MeasurementsA())));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold3MeasurementsB())));
				trimerCreaseLabelR6C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold3MeasurementsC())));
			}
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Crease accordion 4 layout: five grid rows under the crease check, holding pressure and
	 * offsets A to D on rows 3 to 7.
	 */
	private void creaseAccordionFold4Setting() {
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeCreaseAccordion4FoldLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeCreaseAccordion4FoldLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeCreaseAccordion4FoldLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightCreaseAccordion4FoldLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingCreaseAccordion4FoldLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationCreaseAccordion4FoldLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeCreaseAccordion4FoldLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeCreaseAccordion4FoldLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeCreaseAccordion4FoldLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightCreaseAccordion4FoldLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingCreaseAccordion4FoldLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationCreaseAccordion4FoldLabel");
		
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseAccordion4FoldTrimCreaseSeparator"));
		verticalSeparator1.setVisible(true);
		// The end label comes from the stored paper size, and row 3 replaces it when the crease
		// check passes.
		MLabel verticalSeparatorPositionYLabel = paperOrientationTitle;
		if((this.dPaperSize != null) && (this.dPaperSize.getSizeCrossProcess() == this.dPaperSize.getSizeInProcess())) {
			verticalSeparatorPositionYLabel = paperCoatingTitle; 
		}
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1CreaseAccordion4FoldLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1CreaseAccordion4FoldLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2CreaseAccordion4FoldLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2CreaseAccordion4FoldLabel");
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			// Row 7 carries offset D, one row more than the accordion 3 layout.
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMCreaseAccordion4FoldLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureCreaseAccordion4FoldLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureCreaseAccordion4FoldLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetACreaseAccordion4FoldLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetACreaseAccordion4FoldLabel");
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBCreaseAccordion4FoldLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBCreaseAccordion4FoldLabel");
				trimerCreaseLabelR6C1.setMID("D2GProfileDetailBoxPanel_titleOffsetCCreaseAccordion4FoldLabel");
				trimerCreaseLabelR6C2.setMID("D2GProfileDetailBoxPanel_valueOffsetCCreaseAccordion4FoldLabel");
				trimerCreaseLabelR7C1.setMID("D2GProfileDetailBoxPanel_titleOffsetDCreaseAccordion4FoldLabel");
				trimerCreaseLabelR7C2.setMID("D2GProfileDetailBoxPanel_valueOffsetDCreaseAccordion4FoldLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				trimerCreaseLabelR6C1.setVisible(true);
				trimerCreaseLabelR6C2.setVisible(true);
				trimerCreaseLabelR7C1.setVisible(true);
				trimerCreaseLabelR7C2.setVisible(true);
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMCreaseAccordion4FoldLabel");
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1CreaseAccordion4FoldLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1CreaseAccordion4FoldLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2CreaseAccordion4FoldLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2CreaseAccordion4FoldLabel")).getLocation());
			}
			// Divider bounds come from this layout's resource entry, and its visibility comes from
			// hasCreaser.
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseAccordion4FoldTrimCreaseHorizontalSeparator"));
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
		// Stretches the first separator from its resource top to the end label's bottom edge.
		Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
		verticalSeparator1.setBounds(setVerticalSeparatorPosition(verticalSeparator1.getBounds(), endPosition));
	}
	
	/**
	 * Accordion 4 measurements A to D fill rows 4 to 7 after the pressure on row 3.
	 */
	private void creaseAccordionFold4ValueSetting(DFinFoldFile profile) {
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold4MeasurementsA())));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold4MeasurementsB())));
				trimerCreaseLabelR6C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold4MeasurementsC())));
				trimerCreaseLabelR7C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold4MeasurementsD())));
			}
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Crease accordion 5 layout: six grid rows under the crease check, holding pressure and
	 * offsets A to E on rows 3 to 8, the tallest grid in this class.
	 */
	private void creaseAccordionFold5Setting() {
		foldTypeTitle.setMID("D2GProfileDetailBoxPanel_titleFoldTypeCreaseAccordion5FoldLabel");
		paperSizeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperSizeCreaseAccordion5FoldLabel");
		paperTypeTitle.setMID("D2GProfileDetailBoxPanel_titlePaperTypeCreaseAccordion5FoldLabel");
		weightTitle.setMID("D2GProfileDetailBoxPanel_titlePaperWeightCreaseAccordion5FoldLabel");
		paperCoatingTitle.setMID("D2GProfileDetailBoxPanel_titlePaperCoatingCreaseAccordion5FoldLabel");
		paperOrientationTitle.setMID("D2GProfileDetailBoxPanel_titlePaperOrientationCreaseAccordion5FoldLabel");
		
		foldTypeValue.setMID("D2GProfileDetailBoxPanel_valueFoldTypeCreaseAccordion5FoldLabel");
		paperSizeValue.setMID("D2GProfileDetailBoxPanel_valuePaperSizeCreaseAccordion5FoldLabel");
		paperTypeValue.setMID("D2GProfileDetailBoxPanel_valuePaperTypeCreaseAccordion5FoldLabel");
		weightValue.setMID("D2GProfileDetailBoxPanel_valuePaperWeightCreaseAccordion5FoldLabel");
		paperCoatingValue.setMID("D2GProfileDetailBoxPanel_valuePaperCoatingCreaseAccordion5FoldLabel");
		paperOrientationValue.setMID("D2GProfileDetailBoxPanel_valuePaperOrientationCreaseAccordion5FoldLabel");
		
		verticalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseAccordion5FoldTrimCreaseSeparator"));
		verticalSeparator1.setVisible(true);
		// The orientation title is the default end label, and the coating title is used when the
		// stored size has equal sides.
		MLabel verticalSeparatorPositionYLabel = paperOrientationTitle;
		if((this.dPaperSize != null) && (this.dPaperSize.getSizeCrossProcess() == this.dPaperSize.getSizeInProcess())) {
			verticalSeparatorPositionYLabel = paperCoatingTitle; 
		}
		if(ProfileUtils.isD2GTrimmerEnable()) {
			trimerCreaseLabelR1C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue1CreaseAccordion5FoldLabel");
			trimerCreaseLabelR1C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue1CreaseAccordion5FoldLabel");
			trimerCreaseLabelR2C1.setMID("D2GProfileDetailBoxPanel_titleLoopValue2CreaseAccordion5FoldLabel");
			trimerCreaseLabelR2C2.setMID("D2GProfileDetailBoxPanel_valueLoopValue2CreaseAccordion5FoldLabel");
			boolean hasCreaser = ProfileUtils.isD2GTCBMEnable();
			// Rows 3 to 8 are keyed and shown, and row 3's title again becomes the separator end.
			if(hasCreaser) {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTCBMCreaseAccordion5FoldLabel");
				trimerCreaseLabelR3C1.setMID("D2GProfileDetailBoxPanel_titleCreasePressureCreaseAccordion5FoldLabel");
				trimerCreaseLabelR3C2.setMID("D2GProfileDetailBoxPanel_valueCreasePressureCreaseAccordion5FoldLabel");
				trimerCreaseLabelR4C1.setMID("D2GProfileDetailBoxPanel_titleOffsetACreaseAccordion5FoldLabel");
				trimerCreaseLabelR4C2.setMID("D2GProfileDetailBoxPanel_valueOffsetACreaseAccordion5FoldLabel");
				trimerCreaseLabelR5C1.setMID("D2GProfileDetailBoxPanel_titleOffsetBCreaseAccordion5FoldLabel");
				trimerCreaseLabelR5C2.setMID("D2GProfileDetailBoxPanel_valueOffsetBCreaseAccordion5FoldLabel");
				trimerCreaseLabelR6C1.setMID("D2GProfileDetailBoxPanel_titleOffsetCCreaseAccordion5FoldLabel");
				trimerCreaseLabelR6C2.setMID("D2GProfileDetailBoxPanel_valueOffsetCCreaseAccordion5FoldLabel");
				trimerCreaseLabelR7C1.setMID("D2GProfileDetailBoxPanel_titleOffsetDCreaseAccordion5FoldLabel");
				trimerCreaseLabelR7C2.setMID("D2GProfileDetailBoxPanel_valueOffsetDCreaseAccordion5FoldLabel");
				trimerCreaseLabelR8C1.setMID("D2GProfileDetailBoxPanel_titleOffsetECreaseAccordion5FoldLabel");
				trimerCreaseLabelR8C2.setMID("D2GProfileDetailBoxPanel_valueOffsetECreaseAccordion5FoldLabel");
				trimerCreaseLabelR3C1.setVisible(true);
				trimerCreaseLabelR3C2.setVisible(true);
				trimerCreaseLabelR4C1.setVisible(true);
				trimerCreaseLabelR4C2.setVisible(true);
				trimerCreaseLabelR5C1.setVisible(true);
				trimerCreaseLabelR5C2.setVisible(true);
				trimerCreaseLabelR6C1.setVisible(true);
				trimerCreaseLabelR6C2.setVisible(true);
				trimerCreaseLabelR7C1.setVisible(true);
				trimerCreaseLabelR7C2.setVisible(true);
				trimerCreaseLabelR8C1.setVisible(true);
				trimerCreaseLabelR8C2.setVisible(true);
				verticalSeparatorPositionYLabel = trimerCreaseLabelR3C1;
			}
			else {
				trimerCreaseLabelR0C1.setMID("D2GProfileDetailBoxPanel_titleTBMCreaseAccordion5FoldLabel");
				trimerCreaseLabelR1C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue1CreaseAccordion5FoldLabel")).getLocation());
				trimerCreaseLabelR1C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue1CreaseAccordion5FoldLabel")).getLocation());
				trimerCreaseLabelR2C1.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_titleTBMLoopValue2CreaseAccordion5FoldLabel")).getLocation());
				trimerCreaseLabelR2C2.setLocation((new ResourcePosition ("D2GProfileDetailBoxPanel_valueTBMLoopValue2CreaseAccordion5FoldLabel")).getLocation());
			}
			// The horizontal divider and the row 0 title follow hasCreaser, and loop rows 1 and 2
			// end hidden.
			holizontalSeparator1.setBounds(new ResourcePosition("D2GProfileDetailBoxPanel_titleValueCreaseAccordion5FoldTrimCreaseHorizontalSeparator"));
			holizontalSeparator1.setVisible(hasCreaser);
			trimerCreaseLabelR0C1.setVisible(hasCreaser);
			trimerCreaseLabelR1C1.setVisible(false);
			trimerCreaseLabelR1C2.setVisible(false);
			trimerCreaseLabelR2C1.setVisible(false);
			trimerCreaseLabelR2C2.setVisible(false);
		}
		// The end bounds are taken after the branches, so row 3 wins over the paper size choice
		// under the crease check.
		Rectangle endPosition = verticalSeparatorPositionYLabel.getBounds();
		verticalSeparator1.setBounds(setVerticalSeparatorPosition(verticalSeparator1.getBounds(), endPosition));
	}
	
	/**
	 * Accordion 5 measurements A to E fill rows 4 to 8, with the pressure on row 3, only when both
	 * checks pass. The loop amounts need only the trimmer check.
	 */
	private void creaseAccordionFold5ValueSetting(DFinFoldFile profile) {
		if(ProfileUtils.isD2GTrimmerEnable()) {
			if(ProfileUtils.isD2GTCBMEnable()) {
				trimerCreaseLabelR3C2.setText(new FixMString(profile.getCreasePressure()));
				trimerCreaseLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold5MeasurementsA())));
				trimerCreaseLabelR5C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold5MeasurementsB())));
				trimerCreaseLabelR6C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold5MeasurementsC())));
				trimerCreaseLabelR7C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold5MeasurementsD())));
				trimerCreaseLabelR8C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getCreaseAccordionFold5MeasurementsE())));
			}
			trimerCreaseLabelR1C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount1()));
			trimerCreaseLabelR2C2.setText(new FixMString(profile.getTrimCreasePaperLoopAmount2()));
		}
	}
	
	/**
	 * Returns the separator bounds stretched down to the bottom edge of the given end bounds.
	 */
	private Rectangle setVerticalSeparatorPosition(Rectangle separatorRectangle, Rectangle endRectangle) {
		// The height runs from the separator's top to the end label's bottom. For example, a
		// separator at y 40 and an end label at y 100 with height 20 give 100 + 20 - 40 = 80. If
		// the end label's bottom lies above the separator's top, the height comes out zero or
		// negative.
		int separatorHeigt = endRectangle.y + endRectangle.height - separatorRectangle.y;
		// The separator's x, y and width are kept. A new Rectangle is returned, and neither
		// argument is changed.
		Rectangle rectangle = new Rectangle(separatorRectangle.x, separatorRectangle.y, separatorRectangle.width, separatorHeigt);
		return rectangle;
	}

}

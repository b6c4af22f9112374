/*
 * Shows the details of one fold adjustment profile as multilingual labels whose keys, positions
 * and visibility change with the profile's fold type. The constructor builds every label and
 * separator once and adds them all to the panel. After that nothing is created or removed;
 * components are only re-keyed, given new text, moved, or shown and hidden. Each updateData call
 * casts its argument to DFinFoldFile and hides the whole dynamic grid. The matching fold-type
 * branch then re-keys the fixed labels and shows only the grid cells it fills, the fixed values
 * are written, and finally the updateForeground hook runs. Subclasses may override any protected
 * factory or setting method, so the call order below is part of what they rely on.
 */
package ui.view.product.profiles.foldadjustment;

import java.awt.Component;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import ui.model.DFinFoldFile;
import ui.model.DFinFoldFile.FoldType;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.profiles.ProfileDetailBoxPanel;

/**
 * Every component is held in a field rather than a local, so the fold-type branches can reach the
 * same instances on every update, and subclasses can reach them too because the fields are
 * protected.
 */
public class FoldAdjustmentDetailBox extends ProfileDetailBoxPanel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The five title labels are right-aligned by createLabel and get no bounds in this class. The
	 * five matching value labels each receive a fixed ResourcePosition when they are created.
	 */
	protected MLabel foldTypeTitle;
	protected MLabel paperTypeTitle;
	protected MLabel paperSizeTitle;
	protected MLabel paperCoatingTitle;
	protected MLabel weightTitle;
	protected MLabel foldTypeValue;
	protected MLabel paperTypeValue;
	protected MLabel paperSizeValue;
	protected MLabel paperCoatingValue;
	protected MLabel weightValue;
	/**
	 * A grid of six rows by three columns, named by row and column. Column 1 carries row titles
	 * and is right-aligned in setDynamicLayoutLabelSetting, while columns 2 and 3 carry values.
	 * Only the booklet branch uses column 3 and rows 5 and 6.
	 */
	protected MLabel dynamicLabelR1C1;
	protected MLabel dynamicLabelR1C2;
	protected MLabel dynamicLabelR1C3;
	protected MLabel dynamicLabelR2C1;
	protected MLabel dynamicLabelR2C2;
	protected MLabel dynamicLabelR2C3;
	protected MLabel dynamicLabelR3C1;
	protected MLabel dynamicLabelR3C2;
	protected MLabel dynamicLabelR3C3;
	protected MLabel dynamicLabelR4C1;
	protected MLabel dynamicLabelR4C2;
	protected MLabel dynamicLabelR4C3;
	protected MLabel dynamicLabelR5C1;
	protected MLabel dynamicLabelR5C2;
	protected MLabel dynamicLabelR5C3;
	protected MLabel dynamicLabelR6C1;
	protected MLabel dynamicLabelR6C2;
	protected MLabel dynamicLabelR6C3;
	/**
	 * setDynamicLayoutVisible never hides verticalSeparator1, so the branches only move it.
	 * verticalSeparator2 and the two holizontal separators are shown only by bookletSetting.
	 */
	protected JSeparator verticalSeparator1;
	protected JSeparator verticalSeparator2;
	protected JSeparator holizontalSeparator1;
	protected JSeparator holizontalSeparator2;
	
	
	
	/**
	 * initializeComponents must run before layoutComponents, because layoutComponents adds the
	 * fields that initializeComponents assigns. Overrides of either method run during
	 * construction, before a subclass's own field initializers.
	 */
	public FoldAdjustmentDetailBox() {
		initializeComponents();
		layoutComponents();
	}
			
	/**
	 * Titles come first, then value labels with their positions, then separators, then the grid.
	 * setDynamicLayoutLabelSetting is called last because it dereferences the column-1 grid
	 * labels, which stay null until they are assigned here.
	 */
	protected void initializeComponents() {
		foldTypeTitle = createFoldTypeLabel();
		paperTypeTitle = createPaperTypeLabel();
		paperSizeTitle = createPaperSizeLabel();
		paperCoatingTitle = createPaperCoatingLabel();
		weightTitle = createWeightLabel();
		foldTypeValue = createFoldType();
		paperTypeValue = createPaperType();
		paperSizeValue = createPaperSize();
		paperCoatingValue = createPaperCoating();
		weightValue = createWeight();
		
		// These casts rely on both separator factories returning a JSeparator. An override that
		// returns any other Component would throw ClassCastException here.
		verticalSeparator1 = (JSeparator) createLabelValueSeparator();
		verticalSeparator2 = (JSeparator) createLabelValueSeparator();
		holizontalSeparator1 = (JSeparator) createSetLabelValueSeparator();
		holizontalSeparator2 = (JSeparator) createSetLabelValueSeparator();
		
		// All 18 grid cells start with the same generic value key. A branch gives a cell its own
		// key through setMID only when that fold type uses the cell.
		dynamicLabelR1C1 = createValue();
		dynamicLabelR1C2 = createValue();
		dynamicLabelR1C3 = createValue();
		dynamicLabelR2C1 = createValue();
		dynamicLabelR2C2 = createValue();
		dynamicLabelR2C3 = createValue();
		dynamicLabelR3C1 = createValue();
		dynamicLabelR3C2 = createValue();
		dynamicLabelR3C3 = createValue();
		dynamicLabelR4C1 = createValue();
		dynamicLabelR4C2 = createValue();
		dynamicLabelR4C3 = createValue();
		dynamicLabelR5C1 = createValue();
		dynamicLabelR5C2 = createValue();
		dynamicLabelR5C3 = createValue();
		dynamicLabelR6C1 = createValue();
		dynamicLabelR6C2 = createValue();
		dynamicLabelR6C3 = createValue();
		
		setDynamicLayoutLabelSetting();
	}
	
	/**
	 * Every component is added exactly once, hidden grid cells included, so later updates toggle
	 * visibility instead of adding or removing children. Paper size is added before paper type
	 * here, unlike the field order, which only changes their child indices.
	 */
	protected void layoutComponents() {
		this.add(foldTypeTitle);
		this.add(paperSizeTitle);
		this.add(paperTypeTitle);
		this.add(weightTitle);
		this.add(paperCoatingTitle);
		this.add(foldTypeValue);
		this.add(paperSizeValue);
		this.add(paperTypeValue);
		this.add(weightValue);
		this.add(paperCoatingValue);
		this.add(verticalSeparator1);
		this.add(verticalSeparator2);
		this.add(holizontalSeparator1);
		this.add(holizontalSeparator2);
		this.add(dynamicLabelR1C1);
		this.add(dynamicLabelR1C2);
		this.add(dynamicLabelR1C3);
		this.add(dynamicLabelR2C1);
		this.add(dynamicLabelR2C2);
		this.add(dynamicLabelR2C3);
		this.add(dynamicLabelR3C1);
		this.add(dynamicLabelR3C2);
		this.add(dynamicLabelR3C3);
		this.add(dynamicLabelR4C1);
		this.add(dynamicLabelR4C2);
		this.add(dynamicLabelR4C3);
		this.add(dynamicLabelR5C1);
		this.add(dynamicLabelR5C2);
		this.add(dynamicLabelR5C3);
		this.add(dynamicLabelR6C1);
		this.add(dynamicLabelR6C2);
		this.add(dynamicLabelR6C3);
	}
	
	protected MLabel createFoldTypeLabel() {
		MLabel label = createLabel("FoldAdjustmentProfileDetailBoxPanel_titleFoldTypeLabel");
		
		return label;
	}
	
	protected MLabel createSheetsInSetLabel() {
		MLabel label = createLabel("FoldAdjustmentProfileDetailBoxPanel_titleSheetsInSetLabel");
		
		return label;
	}
	
	protected MLabel createPaperTypeLabel() {
		MLabel label = createLabel("FoldAdjustmentProfileDetailBoxPanel_titlePaperTypeLabel");
		
		return label;
	}
	
	protected MLabel createPaperSizeLabel() {
		MLabel label = createLabel("FoldAdjustmentProfileDetailBoxPanel_titlePaperSizeLabel");
		
		return label;
	}
	
	protected MLabel createPaperCoatingLabel() {
		MLabel label = createLabel("FoldAdjustmentProfileDetailBoxPanel_titlePaperCoatingLabel");
		
		return label;
	}
	
	protected MLabel createWeightLabel() {
		MLabel label = createLabel("FoldAdjustmentProfileDetailBoxPanel_titlePaperWeightLabel");
		
		return label;
	}
	
	/**
	 * Shared by the title factories so every title is right-aligned. The key given here is only
	 * the initial one; each fold-type branch replaces it with setMID.
	 */
	protected MLabel createLabel(String keyid) {
		MLabel label = new MLabel(keyid); 
		label.setHorizontalAlignment(SwingConstants.RIGHT);

		return label;
	}
	
	/**
	 * The vertical line between titles and values gets its position from a resource key at
	 * creation. The fold-type branches later reposition verticalSeparator1 with their own keys,
	 * and bookletSetting repositions verticalSeparator2.
	 */
	protected Component createLabelValueSeparator() {
		JSeparator separator = new JSeparator(SwingConstants.VERTICAL);
		separator.setName("VerticalSeparator");
		separator.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_titleValueSeparator"));
		
		return separator;
	}
	
	/**
	 * Horizontal separators start hidden and get no bounds here. Only bookletSetting gives them a
	 * position, just before it makes them visible.
	 */
	protected Component createSetLabelValueSeparator() {
		JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
		separator.setName("HolizontalSeparator");
		separator.setVisible(false);
		
		return separator;
	}

	/**
	 * The value factories build on createValue and add a fixed position. Each label keeps
	 * createValue's generic key until a branch calls setMID on it.
	 */
	protected MLabel createFoldType() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_valueFoldTypeLabel"));
		
		return label;
	}
	
	protected MLabel createSheetsInSet() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_valueSheetsInSetLabel"));
		
		return label;
	}
	
	protected MLabel createPaperType() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_valuePaperTypeLabel"));
		
		return label;
	}
	
	protected MLabel createPaperSize() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_valuePaperSizeLabel"));
		
		return label;
	}
	
	protected MLabel createPaperCoating() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_valuePaperCoatingLabel"));
		
		return label;
	}
	
	protected MLabel createWeight() {
		MLabel label = createValue();
		label.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_valuePaperWeightLabel"));
		
		return label;
	}
	
	/**
	 * Unlike createLabel, this sets no alignment, so value cells keep MLabel's default. The grid's
	 * title column is aligned separately in setDynamicLayoutLabelSetting.
	 */
	protected MLabel createValue() {
		MLabel label = new MLabel("FoldAdjustmentProfileDetailBoxPanel_valueLabel");
		
		return label;
	}
	
	/**
	 * The argument must be a DFinFoldFile; any other type throws ClassCastException at the cast. A
	 * null passes the cast but fails once setLabelSetting reads its fold type. updateValues runs
	 * before updateForeground, so a subclass's foreground logic sees the keys and texts of the new
	 * profile.
	 */
	@Override
	public void updateData(Object object) {
		DFinFoldFile profile = (DFinFoldFile)object;
		updateValues(profile);
		updateForeground(profile);
	}
	
	protected void updateValues(DFinFoldFile profile) {
		// Set Labels
		setLabelSetting(profile);

		// The five fixed values are filled for every profile, whatever its fold type, including a
		// fold type that matches no branch in setLabelSetting.
		foldTypeValue.setText(ProfileUtils.getFoldTypeString(profile.getFoldType()));
		paperTypeValue.setText(TrayUtils.getPaperTypeString(profile.getPaperType()));
		paperSizeValue.setText(TrayUtils.getPaperSizeString(profile.getPaperSize(), profile.getPaperSizeUnit()));
		paperCoatingValue.setText(TrayUtils.getCoatingTypeString(profile.getCoatingType()));
		// The weight is wrapped in FixMString directly, whereas the other four values pass through
		// a ProfileUtils or TrayUtils converter first.
		weightValue.setText(new FixMString(profile.getPaperWeight()));
	}

	/**
	 * Hides the grid, then at most one branch re-keys labels and shows cells. Example: going from
	 * a BOOKLET profile to an ENV_C_FOLD profile first hides all 18 cells, verticalSeparator2 and
	 * both holizontal separators. envCFoldSetting then shows R1C1, R1C2, R2C1 and R2C2, so 4 of 18
	 * cells are visible. Keys and texts left in the hidden cells by the booklet profile are not
	 * cleared.
	 */
	protected void setLabelSetting(DFinFoldFile profile) {
		setDynamicLayoutVisible(false);

		// Each test is an identity check on an enum constant. A fold type outside these six leaves
		// the grid hidden, and the titles keep whatever keys the previous profile set. Each branch
		// sets keys and visibility first, then fills texts.
		if (profile.getFoldType()==FoldType.BI_FOLD_SINGLE_SHEET) {
			biFoldSingleSheetSetting();
			biFoldSingleSheetValueSetting(profile);
		} else if (profile.getFoldType()==FoldType.BI_FOLD_MULTIPLE_SHEET) {
			biFoldMultipleSheetSetting();
			biFoldMultipleSheetValueSetting(profile);
		} else if (profile.getFoldType()==FoldType.BOOKLET) {
			bookletSetting();
			bookletValueSetting(profile);
		} else if (profile.getFoldType()==FoldType.ENV_C_FOLD) {
			envCFoldSetting();
			envCFoldValueSetting(profile);
		} else if (profile.getFoldType()==FoldType.ENV_Z_FOLD) {
			envZFoldSetting();
			envZFoldValueSetting(profile);
		} else if (profile.getFoldType()==FoldType.Z_FOLD_HALF_SHEET) {
			zFoldHalfSheetSetting();
			zFoldHalfSheetValueSetting(profile);
		}
	}
	
	/**
	 * Covers every grid cell plus verticalSeparator2 and both holizontal separators, but not
	 * verticalSeparator1, which stays visible across updates.
	 */
	protected void setDynamicLayoutVisible(boolean visible) {
		verticalSeparator2.setVisible(visible);
		holizontalSeparator1.setVisible(visible);
		holizontalSeparator2.setVisible(visible);
		dynamicLabelR1C1.setVisible(visible);
		dynamicLabelR1C2.setVisible(visible);
		dynamicLabelR1C3.setVisible(visible);
		dynamicLabelR2C1.setVisible(visible);
		dynamicLabelR2C2.setVisible(visible);
		dynamicLabelR2C3.setVisible(visible);
		dynamicLabelR3C1.setVisible(visible);
		dynamicLabelR3C2.setVisible(visible);
		dynamicLabelR3C3.setVisible(visible);
		dynamicLabelR4C1.setVisible(visible);
		dynamicLabelR4C2.setVisible(visible);
		dynamicLabelR4C3.setVisible(visible);
		dynamicLabelR5C1.setVisible(visible);
		dynamicLabelR5C2.setVisible(visible);
		dynamicLabelR5C3.setVisible(visible);
		dynamicLabelR6C1.setVisible(visible);
		dynamicLabelR6C2.setVisible(visible);
		dynamicLabelR6C3.setVisible(visible);
	}

	/**
	 * Uses rows 1 and 2 in columns 1 and 2: fold description, then offset A. Column 3 and rows 3
	 * to 6 stay hidden from the earlier reset.
	 */
	protected void biFoldSingleSheetSetting() {
		foldTypeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titleFoldTypeBiFoldSingleSheetLabel");
		paperSizeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperSizeBiFoldSingleSheetLabel");
		paperTypeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperTypeBiFoldSingleSheetLabel");
		weightTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperWeightBiFoldSingleSheetLabel");
		paperCoatingTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperCoatingBiFoldSingleSheetLabel");
		foldTypeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valueFoldTypeBiFoldSingleSheetLabel");
		paperSizeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperSizeBiFoldSingleSheetLabel");
		paperTypeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperTypeBiFoldSingleSheetLabel");
		weightValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperWeightBiFoldSingleSheetLabel");
		paperCoatingValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperCoatingBiFoldSingleSheetLabel");
		dynamicLabelR1C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleFoldDescriptionBiFoldSingleSheetLabel");
		dynamicLabelR1C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueFoldDescriptionBiFoldSingleSheetLabel");
		dynamicLabelR2C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleOffsetABiFoldSingleSheetLabel");
		dynamicLabelR2C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueOffsetABiFoldSingleSheetLabel");
		verticalSeparator1.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_titleValueBiFoldSingleSheetSeparator"));
		
		verticalSeparator1.setVisible(true);
		dynamicLabelR1C1.setVisible(true);
		dynamicLabelR1C2.setVisible(true);
		dynamicLabelR2C1.setVisible(true);
		dynamicLabelR2C2.setVisible(true);
	}

	/**
	 * Value methods fill only the value cells. The column-1 title cells show only what their keys
	 * give them.
	 */
	protected void biFoldSingleSheetValueSetting(DFinFoldFile profile) {
		dynamicLabelR1C2.setText(ProfileUtils.getBiFoldSingleStateString(profile.getBiFoldSingleState()));
		dynamicLabelR2C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBiFoldSingleMeasurementsA())));
	}

	/**
	 * Row 1 stays hidden and empty. Rows 2 to 4 show sheets in set, fold description and offset A,
	 * so the values sit one row lower than in the single-sheet layout.
	 */
	protected void biFoldMultipleSheetSetting() {
		foldTypeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titleFoldTypeBiFoldMultipleSheetsLabel");
		paperSizeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperSizeBiFoldMultipleSheetsLabel");
		paperTypeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperTypeBiFoldMultipleSheetsLabel");
		weightTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperWeightBiFoldMultipleSheetsLabel");
		paperCoatingTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperCoatingBiFoldMultipleSheetsLabel");
		foldTypeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valueFoldTypeBiFoldMultipleSheetsLabel");
		paperSizeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperSizeBiFoldMultipleSheetsLabel");
		paperTypeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperTypeBiFoldMultipleSheetsLabel");
		weightValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperWeightBiFoldMultipleSheetsLabel");
		paperCoatingValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperCoatingBiFoldMultipleSheetsLabel");
		dynamicLabelR2C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleSheetsInSetBiFoldMultipleSheetsLabel");
		dynamicLabelR2C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueSheetsInSetSet2BiFoldMultipleSheetsLabel");
		dynamicLabelR3C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleFoldDescriptionBiFoldMultipleSheetsLabel");
		dynamicLabelR3C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueFoldDescriptionSet2BiFoldMultipleSheetsLabel");
		dynamicLabelR4C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleOffsetABiFoldMultipleSheetsLabel");
		dynamicLabelR4C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueOffsetASet2BiFoldMultipleSheetsLabel");
		verticalSeparator1.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_titleValueBiFoldMultipleSheetsSeparator"));
		
		verticalSeparator1.setVisible(true);
		dynamicLabelR2C1.setVisible(true);
		dynamicLabelR2C2.setVisible(true);
		dynamicLabelR3C1.setVisible(true);
		dynamicLabelR3C2.setVisible(true);
		dynamicLabelR4C1.setVisible(true);
		dynamicLabelR4C2.setVisible(true);
	}

	protected void biFoldMultipleSheetValueSetting(DFinFoldFile profile) {
		dynamicLabelR2C2.setText(new FixMString(profile.getBiFoldMultipleNumberOfSheets()));
		// The fold-state text for the multiple-sheet state is produced by the same converter used
		// for the single-sheet state.
		dynamicLabelR3C2.setText(ProfileUtils.getBiFoldSingleStateString(profile.getBiFoldMultipleState()));
		dynamicLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBiFoldMultipleMeasurementsA())));
	}

	/**
	 * This is the only branch that uses all six rows, the third column and the extra separators.
	 * Row 1 holds the set 1 and set 2 headers in columns 2 and 3, and R1C1 stays hidden. Rows 2 to
	 * 6 hold sheets in set, fold description, offset A, staple description and offset B, with one
	 * value column per set.
	 */
	protected void bookletSetting() {
		foldTypeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titleFoldTypeBiFoldMultipleSheetsStapledLabel");
		paperSizeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperSizeBiFoldMultipleSheetsStapledLabel");
		paperTypeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperTypeBiFoldMultipleSheetsStapledLabel");
		weightTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperWeightBiFoldMultipleSheetsStapledLabel");
		paperCoatingTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperCoatingBiFoldMultipleSheetsStapledLabel");
		foldTypeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valueFoldTypeBiFoldMultipleSheetsStapledLabel");
		paperSizeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperSizeBiFoldMultipleSheetsStapledLabel");
		paperTypeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperTypeBiFoldMultipleSheetsStapledLabel");
		weightValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperWeightBiFoldMultipleSheetsStapledLabel");
		paperCoatingValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperCoatingBiFoldMultipleSheetsStapledLabel");
		dynamicLabelR1C2.setMID("FoldAdjustmentProfileDetailBoxPanel_titleSet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR1C3.setMID("FoldAdjustmentProfileDetailBoxPanel_titleSet2BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR2C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleSheetsInSetBiFoldMultipleSheetsStapledLabel");
		dynamicLabelR2C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueSheetsInSetSet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR2C3.setMID("FoldAdjustmentProfileDetailBoxPanel_valueSheetsInSetSet2BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR3C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleFoldDescriptionBiFoldMultipleSheetsStapledLabel");
		dynamicLabelR3C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueFoldDescriptionSet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR3C3.setMID("FoldAdjustmentProfileDetailBoxPanel_valueFoldDescriptionSet2BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR4C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleOffsetABiFoldMultipleSheetsStapledLabel");
		dynamicLabelR4C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueOffsetASet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR4C3.setMID("FoldAdjustmentProfileDetailBoxPanel_valueOffsetASet2BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR5C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleStapleDescriptionBiFoldMultipleSheetsStapledLabel");
		dynamicLabelR5C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueStapleDescriptionSet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR5C3.setMID("FoldAdjustmentProfileDetailBoxPanel_valueStapleDescriptionSet2BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR6C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleOffsetBBiFoldMultipleSheetsStapledLabel");
		dynamicLabelR6C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueOffsetBSet1BiFoldMultipleSheetsStapledLabel");
		dynamicLabelR6C3.setMID("FoldAdjustmentProfileDetailBoxPanel_valueOffsetBSet2BiFoldMultipleSheetsStapledLabel");
		
		// All four separators are positioned before they are shown. The holizontal ones have had
		// no bounds until this point.
		verticalSeparator1.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_titleValueBiFoldMultipleSheetsStapledSeparator"));
		verticalSeparator2.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_titleValueSetBiFoldMultipleSheetsStapledSeparator"));
		holizontalSeparator1.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_titleValueSet1BiFoldMultipleSheetsStapledHorizontalSeparator"));
		holizontalSeparator2.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_titleValueSet2BiFoldMultipleSheetsStapledHorizontalSeparator"));
		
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
	}

	/**
	 * The index passed to each getter selects the set: 1 fills column 2 and 2 fills column 3,
	 * matching the headers in row 1.
	 */
	protected void bookletValueSetting(DFinFoldFile profile) {
		dynamicLabelR2C2.setText(new FixMString(profile.getBookletNumberOfSheets(1)));
		dynamicLabelR2C3.setText(new FixMString(profile.getBookletNumberOfSheets(2)));
		dynamicLabelR3C2.setText(ProfileUtils.getBiFoldSingleStateString(profile.getBookletFoldState(1)));
		dynamicLabelR3C3.setText(ProfileUtils.getBiFoldSingleStateString(profile.getBookletFoldState(2)));
		dynamicLabelR4C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBookletMeasurementsA(1))));
		dynamicLabelR4C3.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBookletMeasurementsA(2))));
		dynamicLabelR5C2.setText(ProfileUtils.getBookletStaplePositionString(profile.getBookletStaplePosition(1)));
		dynamicLabelR5C3.setText(ProfileUtils.getBookletStaplePositionString(profile.getBookletStaplePosition(2)));
		dynamicLabelR6C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBookletMeasurementsB(1))));
		dynamicLabelR6C3.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getBookletMeasurementsB(2))));
	}

	/**
	 * Rows 1 and 2 show offsets A and B. verticalSeparator1 takes its position from the Z-fold
	 * separator key, which the two branches below also use through this method.
	 */
	protected void envCFoldSetting() {
		foldTypeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titleFoldTypeCFoldLabel");
		paperSizeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperSizeCFoldLabel");
		paperTypeTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperTypeCFoldLabel");
		weightTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperWeightCFoldLabel");
		paperCoatingTitle.setMID("FoldAdjustmentProfileDetailBoxPanel_titlePaperCoatingCFoldLabel");
		foldTypeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valueFoldTypeCFoldLabel");
		paperSizeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperSizeCFoldLabel");
		paperTypeValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperTypeCFoldLabel");
		weightValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperWeightCFoldLabel");
		paperCoatingValue.setMID("FoldAdjustmentProfileDetailBoxPanel_valuePaperCoatingCFoldLabel");
		dynamicLabelR1C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleOffsetACFoldLabel");
		dynamicLabelR1C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueOffsetACFoldLabel");
		dynamicLabelR2C1.setMID("FoldAdjustmentProfileDetailBoxPanel_titleOffsetBCFoldLabel");
		dynamicLabelR2C2.setMID("FoldAdjustmentProfileDetailBoxPanel_valueOffsetBCFoldLabel");
		verticalSeparator1.setBounds(new ResourcePosition("FoldAdjustmentProfileDetailBoxPanel_titleValueZFoldSeparator"));
		
		verticalSeparator1.setVisible(true);
		dynamicLabelR1C1.setVisible(true);
		dynamicLabelR1C2.setVisible(true);
		dynamicLabelR2C1.setVisible(true);
		dynamicLabelR2C2.setVisible(true);
	}

	protected void envCFoldValueSetting(DFinFoldFile profile) {
		dynamicLabelR1C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getEnvCFoldMeasurementsA())));
		dynamicLabelR2C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getEnvCFoldMeasurementsB())));
	}

	/**
	 * The env Z-fold layout reuses the C-fold keys, positions and visibility in full; only its
	 * value method differs, reading its own A and B measurements. Any change to envCFoldSetting
	 * also changes this layout.
	 */
	protected void envZFoldSetting() {
		envCFoldSetting();
	}

	protected void envZFoldValueSetting(DFinFoldFile profile) {
		dynamicLabelR1C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getEnvZFoldMeasurementsA())));
		dynamicLabelR2C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getEnvZFoldMeasurementsB())));
	}

	/**
	 * The Z-fold half sheet layout is also exactly the C-fold layout. Its labels therefore carry
	 * the C-fold keys, while the values come from the half sheet measurements.
	 */
	protected void zFoldHalfSheetSetting() {
		envCFoldSetting();
	}

	protected void zFoldHalfSheetValueSetting(DFinFoldFile profile) {
		dynamicLabelR1C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getZFoldHalfMeasurementsA())));
		dynamicLabelR2C2.setText(new FixMString(ProfileUtils.getMeasurementValue(profile.getZFoldHalfMeasurementsB())));
	}
	
	/**
	 * Runs once during initializeComponents, so the grid's title column matches the right
	 * alignment that createLabel gives the fixed titles. No update path calls it again.
	 */
	protected void setDynamicLayoutLabelSetting() {
		dynamicLabelR1C1.setHorizontalAlignment(SwingConstants.RIGHT);
		dynamicLabelR2C1.setHorizontalAlignment(SwingConstants.RIGHT);
		dynamicLabelR3C1.setHorizontalAlignment(SwingConstants.RIGHT);
		dynamicLabelR4C1.setHorizontalAlignment(SwingConstants.RIGHT);
		dynamicLabelR5C1.setHorizontalAlignment(SwingConstants.RIGHT);
		dynamicLabelR6C1.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	/**
	 * An empty hook called at the end of every updateData, after all keys and texts are set. A
	 * subclass can override it to set foreground colours from the profile.
	 */
	protected void updateForeground(DFinFoldFile profile) {
	}

}

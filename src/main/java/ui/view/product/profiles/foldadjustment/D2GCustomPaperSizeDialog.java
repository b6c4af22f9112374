/*
 * Lets the user enter a custom paper size for fold adjustment, with the allowed width and height
 * set by the inherited foldType field. Fold types fall into three groups: the two bi-fold types
 * plus BOOKLET, a list of seven crease folds, and every other value. Width ranges differ per
 * group, but height ranges are the same in all three. updateWidthValidation and
 * updateHeightValidation install spinner models and range labels for the group.
 * getCustomPaperSizeFiles requests paper size files for the same millimetre bounds.
 * validateAndShowPopup rejects, for some folds, a size whose cross-process side exceeds its
 * in-process side.
 */
package ui.view.product.profiles.foldadjustment;

import ui.model.DFinFoldFile.FoldType;
import ui.model.PaperSize;
import ui.model.PaperSizeFile;
import ui.model.Tray.TrayNo;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.popup.PopupDialog;
import ui.view.product.stock.CustomPaperSizeDialog;
import ui.view.product.stock.CustomPaperSizeSpinnerModel;

public class D2GCustomPaperSizeDialog extends CustomPaperSizeDialog {

	/**
	 * Inch spinners step by hundredths, and the two-decimal pattern shows each step; the
	 * millimetre spinners step by tenths with one decimal.
	 */
	final double WIDTH_INCH_VALUE_STEP = 0.01;
	final String WIDTH_INCH_VALUE_FORMAT = "##.00";

	/**
	 * Booklet-group width range. Each inch bound is the mm bound divided by 25.4 and rounded to
	 * two places, e.g. 257 / 25.4 = 10.118 → 10.12 and 488 / 25.4 = 19.21. In every group the
	 * default equals the minimum.
	 */
	final double WIDTH_INCH_VALUE_BOOKLET_DEFAULT = 10.12;
	final double WIDTH_INCH_VALUE_BOOKLET_MIN = 10.12;
	final double WIDTH_INCH_VALUE_BOOKLET_MAX = 19.21;

	/**
	 * Width range for the seven crease folds listed in updateWidthValidation: 210 mm / 25.4 =
	 * 8.268 → 8.27 in, and 488 mm ↔ 19.21 in.
	 */
	final double WIDTH_INCH_VALUE_CREASE1_DEFAULT = 8.27;
	final double WIDTH_INCH_VALUE_CREASE1_MIN = 8.27;
	final double WIDTH_INCH_VALUE_CREASE1_MAX = 19.21;

	/**
	 * Width range for all remaining fold types, with a lower upper bound: 279 mm ↔ 10.98 in and
	 * 450 mm / 25.4 = 17.716 → 17.72 in.
	 */
	final double WIDTH_INCH_VALUE_CREASE2_DEFAULT = 10.98;
	final double WIDTH_INCH_VALUE_CREASE2_MIN = 10.98;
	final double WIDTH_INCH_VALUE_CREASE2_MAX = 17.72;

	final double WIDTH_MM_VALUE_STEP = 0.1;
	final String WIDTH_MM_VALUE_FORMAT = "###.0";

	/**
	 * getCustomPaperSizeFiles converts these mm bounds, so changing one also changes which paper
	 * sizes that method requests. The matching inch value has to be edited separately to stay in
	 * step.
	 */
	final double WIDTH_MM_VALUE_BOOKLET_DEFAULT = 257;
	final double WIDTH_MM_VALUE_BOOKLET_MIN = 257;
	final double WIDTH_MM_VALUE_BOOKLET_MAX = 488;

	final double WIDTH_MM_VALUE_CREASE1_DEFAULT = 210;
	final double WIDTH_MM_VALUE_CREASE1_MIN = 210;
	final double WIDTH_MM_VALUE_CREASE1_MAX = 488;

	final double WIDTH_MM_VALUE_CREASE2_DEFAULT = 279;
	final double WIDTH_MM_VALUE_CREASE2_MIN = 279;
	final double WIDTH_MM_VALUE_CREASE2_MAX = 450;

	final double HEIGHT_INCH_VALUE_STEP = 0.01;
	final String HEIGHT_INCH_VALUE_FORMAT = "##.00";

	/**
	 * Height ranges are identical in all three groups (7.17 to 13.0 in), so only width actually
	 * varies with fold type.
	 */
	final double HEIGHT_INCH_VALUE_BOOKLET_DEFAULT = 7.17;
	final double HEIGHT_INCH_VALUE_BOOKLET_MIN = 7.17;
	final double HEIGHT_INCH_VALUE_BOOKLET_MAX = 13.0;

	final double HEIGHT_INCH_VALUE_CREASE1_DEFAULT = 7.17;
	final double HEIGHT_INCH_VALUE_CREASE1_MIN = 7.17;
	final double HEIGHT_INCH_VALUE_CREASE1_MAX = 13.0;

	final double HEIGHT_INCH_VALUE_CREASE2_DEFAULT = 7.17;
	final double HEIGHT_INCH_VALUE_CREASE2_MIN = 7.17;
	final double HEIGHT_INCH_VALUE_CREASE2_MAX = 13.0;

	final double HEIGHT_MM_VALUE_STEP = 0.1;
	final String HEIGHT_MM_VALUE_FORMAT = "###.0";

	/**
	 * 182 mm / 25.4 = 7.165 → 7.17 in, and 330.2 mm / 25.4 = 13.0 in, matching the inch bounds
	 * above.
	 */
	final double HEIGHT_MM_VALUE_BOOKLET_DEFAULT = 182;
	final double HEIGHT_MM_VALUE_BOOKLET_MIN = 182;
	final double HEIGHT_MM_VALUE_BOOKLET_MAX = 330.2;

	final double HEIGHT_MM_VALUE_CREASE1_DEFAULT = 182;
	final double HEIGHT_MM_VALUE_CREASE1_MIN = 182;
	final double HEIGHT_MM_VALUE_CREASE1_MAX = 330.2;

	final double HEIGHT_MM_VALUE_CREASE2_DEFAULT = 182;
	final double HEIGHT_MM_VALUE_CREASE2_MIN = 182;
	final double HEIGHT_MM_VALUE_CREASE2_MAX = 330.2;


	private static final long serialVersionUID = 1L;


	/**
	 * Creates the dialog for the given tray.
	 */
	public D2GCustomPaperSizeDialog(TrayNo trayNo) {
		super(trayNo, "FoldAdjustmentCustomPaperSizeDialog_foldAdjustmentCustomPaperSizeDialog");
	}

	/**
	 * These four overrides return booklet-range models whatever foldType is. Fold-specific ranges
	 * appear only when updateWidthValidation or updateHeightValidation put new models on the
	 * spinners.
	 */
	@Override
	protected CustomPaperSizeSpinnerModel getWidthInchesSpinnerModel() {
		CustomPaperSizeSpinnerModel spinnerModel =
				new CustomPaperSizeSpinnerModel(WIDTH_INCH_VALUE_BOOKLET_DEFAULT,
												WIDTH_INCH_VALUE_BOOKLET_MIN,
												WIDTH_INCH_VALUE_BOOKLET_MAX,
												WIDTH_INCH_VALUE_STEP,
												WIDTH_INCH_VALUE_FORMAT);
		return spinnerModel;
	}

	@Override
	protected CustomPaperSizeSpinnerModel getWidthMillimetersSpinnerModel() {
		CustomPaperSizeSpinnerModel spinnerModel =
				new CustomPaperSizeSpinnerModel(WIDTH_MM_VALUE_BOOKLET_DEFAULT,
												WIDTH_MM_VALUE_BOOKLET_MIN,
												WIDTH_MM_VALUE_BOOKLET_MAX,
												WIDTH_MM_VALUE_STEP,
												WIDTH_MM_VALUE_FORMAT);
		return spinnerModel;
	}

	@Override
	protected CustomPaperSizeSpinnerModel getHeightInchesSpinnerModel() {
		CustomPaperSizeSpinnerModel spinnerModel =
				new CustomPaperSizeSpinnerModel(HEIGHT_INCH_VALUE_BOOKLET_DEFAULT,
												HEIGHT_INCH_VALUE_BOOKLET_MIN,
												HEIGHT_INCH_VALUE_BOOKLET_MAX,
												HEIGHT_INCH_VALUE_STEP,
												HEIGHT_INCH_VALUE_FORMAT);
		return spinnerModel;
	}

	@Override
	protected CustomPaperSizeSpinnerModel getHeightMillimetersSpinnerModel() {
		CustomPaperSizeSpinnerModel spinnerModel =
				new CustomPaperSizeSpinnerModel(HEIGHT_MM_VALUE_BOOKLET_DEFAULT,
												HEIGHT_MM_VALUE_BOOKLET_MIN,
												HEIGHT_MM_VALUE_BOOKLET_MAX,
												HEIGHT_MM_VALUE_STEP,
												HEIGHT_MM_VALUE_FORMAT);
		return spinnerModel;
	}


	@Override
	protected boolean validateAndShowPopup() {

		// Starts true, so fold types outside the checked set pass with no size check and no popup.
		boolean isValid = true;

		// Check the paper size only when BiFold or Accordion4, 5
		if(ProfileUtils.isBiFold(foldType) || foldType == FoldType.CREASE_ACCORDION_FOLD_4 || foldType == FoldType.CREASE_ACCORDION_FOLD_5) {
			PaperSize paperSize = this.getInputPaperSize();

			// Check the cross/in process limit.
			isValid = (paperSize.getSizeCrossProcess() <= paperSize.getSizeInProcess());

			if(!isValid) {
				// All three popups share the same short title. The long message depends on the two
				// ProfileUtils flags, giving three variants.
				if(ProfileUtils.isD2GTCBMEnable()){
					if(ProfileUtils.isD2GBookletFoldAdjustmentEnable() == true){
						PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_052ShortString"),
								new ResourceMString("PopupDialog_052-2LongString"));
					}else{
						PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_052ShortString"),
								new ResourceMString("PopupDialog_052-3LongString"));
					}
				}else{
						PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_052ShortString"),
								new ResourceMString("PopupDialog_052LongString"));
				}
			}
		}

		return isValid;
	}

	/**
	* Updates the width fields for min and max allowable.
	*/
	@Override
	protected void updateWidthValidation(TrayNo trayNo) {
		// Temporary values...
		double DEFAULT_VALUE_mm = 0;
		double DEFAULT_VALUE_inch = 0;

		double MIN_VALUE_mm = 0;
		double MAX_VALUE_mm = 0;
		double MIN_VALUE_inch = 0;
		double MAX_VALUE_inch = 0;

		// Groups are matched by identity on enum constants, so a null foldType or any constant not
		// named here falls to the last branch. For example, CREASE_ACCORDION_FOLD_4 gets 279 to
		// 450 mm.
		if (foldType == FoldType.BI_FOLD_SINGLE_SHEET
				|| foldType == FoldType.BI_FOLD_MULTIPLE_SHEET
				|| foldType == FoldType.BOOKLET) {
			DEFAULT_VALUE_mm = WIDTH_MM_VALUE_BOOKLET_DEFAULT;
			MIN_VALUE_mm = WIDTH_MM_VALUE_BOOKLET_MIN;
			MAX_VALUE_mm = WIDTH_MM_VALUE_BOOKLET_MAX;

			DEFAULT_VALUE_inch = WIDTH_INCH_VALUE_BOOKLET_DEFAULT;
			MIN_VALUE_inch = WIDTH_INCH_VALUE_BOOKLET_MIN;
			MAX_VALUE_inch = WIDTH_INCH_VALUE_BOOKLET_MAX;
		} else if(   foldType == FoldType.CREASE_BI_FOLD_SINGLE_SHEET
					|| foldType == FoldType.CREASE_ENV_C_FOLD
					|| foldType == FoldType.CREASE_ENV_Z_FOLD
					|| foldType == FoldType.CREASE_Z_FOLD_HALF_SHEET
					|| foldType == FoldType.CREASE_DOUBLE_GATE_FOLD
					|| foldType == FoldType.CREASE_PARALLEL_FOLD
					|| foldType == FoldType.CREASE_ACCORDION_FOLD_3) {
			DEFAULT_VALUE_mm = WIDTH_MM_VALUE_CREASE1_DEFAULT;
			MIN_VALUE_mm = WIDTH_MM_VALUE_CREASE1_MIN;
			MAX_VALUE_mm = WIDTH_MM_VALUE_CREASE1_MAX;

			DEFAULT_VALUE_inch = WIDTH_INCH_VALUE_CREASE1_DEFAULT;
			MIN_VALUE_inch = WIDTH_INCH_VALUE_CREASE1_MIN;
			MAX_VALUE_inch = WIDTH_INCH_VALUE_CREASE1_MAX;
		} else {
			DEFAULT_VALUE_mm = WIDTH_MM_VALUE_CREASE2_DEFAULT;
			MIN_VALUE_mm = WIDTH_MM_VALUE_CREASE2_MIN;
			MAX_VALUE_mm = WIDTH_MM_VALUE_CREASE2_MAX;

			DEFAULT_VALUE_inch = WIDTH_INCH_VALUE_CREASE2_DEFAULT;
			MIN_VALUE_inch = WIDTH_INCH_VALUE_CREASE2_MIN;
			MAX_VALUE_inch = WIDTH_INCH_VALUE_CREASE2_MAX;
		}
		// set min and max values
		mmWidthSpinner.setModel(getWidthMmSpinnerModel(DEFAULT_VALUE_mm, MIN_VALUE_mm, MAX_VALUE_mm));
		inchWidthSpinner.setModel(getWidthInchesMinMaxSpinnerModel(DEFAULT_VALUE_inch, MIN_VALUE_inch, MAX_VALUE_inch));
		// update labels
		MString mmFormat = new ResourceMString("CustomPaperSizeDialog_widthMmRangeLabel");
		// The raw min and max doubles fill the resource format in that order, so the label shows
		// the same numbers as the spinner bounds.
		MString mmContents[] = {new FixMString(MIN_VALUE_mm), new FixMString(MAX_VALUE_mm)};
		mmWidthRangeLabel.setText(new FormattedCompositeMString(mmFormat, mmContents));

		MString inchFormat = new ResourceMString("CustomPaperSizeDialog_widthInchRangeLabel");
		MString inchContents[] = {new FixMString(MIN_VALUE_inch), new FixMString(MAX_VALUE_inch)};
		inchWidthRangeLabel.setText(new FormattedCompositeMString(inchFormat, inchContents));
	}

	/**
	 * Builds width models from caller-supplied bounds with the fixed mm step and format. The inch
	 * twin below differs only in step and format.
	 */
	private CustomPaperSizeSpinnerModel getWidthMmSpinnerModel(double defValue, double minValue, double maxValue) {
		CustomPaperSizeSpinnerModel spinnerModel =
				new CustomPaperSizeSpinnerModel(defValue,
												minValue,
												maxValue,
												WIDTH_MM_VALUE_STEP,
												WIDTH_MM_VALUE_FORMAT);
		return spinnerModel;
	}

	private CustomPaperSizeSpinnerModel getWidthInchesMinMaxSpinnerModel(double defValue, double minValue,	double maxValue) {
	   CustomPaperSizeSpinnerModel spinnerModel =
		   new CustomPaperSizeSpinnerModel(defValue,
												minValue,
												maxValue,
												WIDTH_INCH_VALUE_STEP,
												WIDTH_INCH_VALUE_FORMAT);
	   return spinnerModel;
	}

	/**
	* Updates the height fields for min and max allowable.
	*/
	@Override
	protected void updateHeightValidation(TrayNo trayNo) {
		// Temporary values...
		double DEFAULT_VALUE_mm = 0;
		double DEFAULT_VALUE_inch = 0;

		double MIN_VALUE_mm = 0;
		double MAX_VALUE_mm = 0;
		double MIN_VALUE_inch = 0;
		double MAX_VALUE_inch = 0;

		// Same three groups as updateWidthValidation and getCustomPaperSizeFiles. If the lists
		// drift apart, the range shown in the dialog and the sizes requested disagree.
		if ((foldType == FoldType.BI_FOLD_SINGLE_SHEET)
			|| (foldType == FoldType.BI_FOLD_MULTIPLE_SHEET)
			|| (foldType == FoldType.BOOKLET)) {
			DEFAULT_VALUE_mm = HEIGHT_MM_VALUE_BOOKLET_DEFAULT;
			MIN_VALUE_mm = HEIGHT_MM_VALUE_BOOKLET_MIN;
			MAX_VALUE_mm = HEIGHT_MM_VALUE_BOOKLET_MAX;

			DEFAULT_VALUE_inch = HEIGHT_INCH_VALUE_BOOKLET_DEFAULT;
			MIN_VALUE_inch = HEIGHT_INCH_VALUE_BOOKLET_MIN;
			MAX_VALUE_inch = HEIGHT_INCH_VALUE_BOOKLET_MAX;
		} else if(   (foldType == FoldType.CREASE_BI_FOLD_SINGLE_SHEET)
					|| (foldType == FoldType.CREASE_ENV_C_FOLD)
					|| (foldType == FoldType.CREASE_ENV_Z_FOLD)
					|| (foldType == FoldType.CREASE_Z_FOLD_HALF_SHEET)
					|| (foldType == FoldType.CREASE_DOUBLE_GATE_FOLD)
					|| (foldType == FoldType.CREASE_PARALLEL_FOLD)
					|| (foldType == FoldType.CREASE_ACCORDION_FOLD_3) ) {
			DEFAULT_VALUE_mm = HEIGHT_MM_VALUE_CREASE1_DEFAULT;
			MIN_VALUE_mm = HEIGHT_MM_VALUE_CREASE1_MIN;
			MAX_VALUE_mm = HEIGHT_MM_VALUE_CREASE1_MAX;

			DEFAULT_VALUE_inch = HEIGHT_INCH_VALUE_CREASE1_DEFAULT;
			MIN_VALUE_inch = HEIGHT_INCH_VALUE_CREASE1_MIN;
			MAX_VALUE_inch = HEIGHT_INCH_VALUE_CREASE1_MAX;
		} else {
			DEFAULT_VALUE_mm = HEIGHT_MM_VALUE_CREASE2_DEFAULT;
			MIN_VALUE_mm = HEIGHT_MM_VALUE_CREASE2_MIN;
			MAX_VALUE_mm = HEIGHT_MM_VALUE_CREASE2_MAX;

			DEFAULT_VALUE_inch = HEIGHT_INCH_VALUE_CREASE2_DEFAULT;
			MIN_VALUE_inch = HEIGHT_INCH_VALUE_CREASE2_MIN;
			MAX_VALUE_inch = HEIGHT_INCH_VALUE_CREASE2_MAX;
		}

		// set min and max values
		mmHeightSpinner.setModel(getHeightMillimetersMinMaxSpinnerModel(DEFAULT_VALUE_mm, MIN_VALUE_mm, MAX_VALUE_mm));
		inchHeightSpinner.setModel(getHeightInchesMinMaxSpinnerModel(DEFAULT_VALUE_inch, MIN_VALUE_inch, MAX_VALUE_inch));
		// update labels
		MString mmFormat = new ResourceMString("CustomPaperSizeDialog_heightMmRangeLabel");
		MString mmContents[] = {new FixMString(MIN_VALUE_mm), new FixMString(MAX_VALUE_mm)};
		mmHeightRangeLabel.setText(new FormattedCompositeMString(mmFormat, mmContents));

		MString inchFormat = new ResourceMString("CustomPaperSizeDialog_heightInchRangeLabel");
		MString inchContents[] = {new FixMString(MIN_VALUE_inch), new FixMString(MAX_VALUE_inch)};
		inchHeightRangeLabel.setText(new FormattedCompositeMString(inchFormat, inchContents));
	}

	/**
	 * Height counterpart of getWidthMmSpinnerModel, using the height step and format.
	 */
	private CustomPaperSizeSpinnerModel getHeightMillimetersMinMaxSpinnerModel(double defValue, double minValue,
																				double maxValue) {
		CustomPaperSizeSpinnerModel spinnerModel =
			new CustomPaperSizeSpinnerModel(defValue,
											minValue,
											maxValue,
											HEIGHT_MM_VALUE_STEP,
											HEIGHT_MM_VALUE_FORMAT);
		return spinnerModel;
	}

	private CustomPaperSizeSpinnerModel getHeightInchesMinMaxSpinnerModel(double defValue, double minValue,
																			double maxValue) {
		CustomPaperSizeSpinnerModel spinnerModel =
			new CustomPaperSizeSpinnerModel(defValue,
											minValue,
											maxValue,
											HEIGHT_INCH_VALUE_STEP,
											HEIGHT_INCH_VALUE_FORMAT);
		return spinnerModel;
	}

	/**
	* Must be the same values as set in {@link #updateWidthValidation(TrayNo)}
	* Also must be the same values for Height as set in {@link #updateHeightValidation(TrayNo)}
	*/
	@Override
	public PaperSizeFile[] getCustomPaperSizeFiles() throws ResourceAccessErrorException {
		// Bounds are ints from StockUtils.convertMillimetersValueToModelValue. Only the mm
		// constants are converted, so the inch constants play no part in which paper sizes are
		// returned.
		int minWidth = 0;
		int maxWidth = 0;
		int minHeight = 0;
		int maxHeight = 0;

		if(   (foldType == FoldType.BI_FOLD_SINGLE_SHEET)
			|| (foldType == FoldType.BI_FOLD_MULTIPLE_SHEET)
			|| (foldType == FoldType.BOOKLET)) {
			minWidth = StockUtils.convertMillimetersValueToModelValue(WIDTH_MM_VALUE_BOOKLET_MIN);
			maxWidth = StockUtils.convertMillimetersValueToModelValue(WIDTH_MM_VALUE_BOOKLET_MAX);
			minHeight = StockUtils.convertMillimetersValueToModelValue(HEIGHT_MM_VALUE_BOOKLET_MIN);
			maxHeight = StockUtils.convertMillimetersValueToModelValue(HEIGHT_MM_VALUE_BOOKLET_MAX);
		} else if((foldType == FoldType.CREASE_BI_FOLD_SINGLE_SHEET)
					|| (foldType == FoldType.CREASE_ENV_C_FOLD)
					|| (foldType == FoldType.CREASE_ENV_Z_FOLD)
					|| (foldType == FoldType.CREASE_Z_FOLD_HALF_SHEET)
					|| (foldType == FoldType.CREASE_DOUBLE_GATE_FOLD)
					|| (foldType == FoldType.CREASE_PARALLEL_FOLD)
					|| (foldType == FoldType.CREASE_ACCORDION_FOLD_3) ) {
			minWidth = StockUtils.convertMillimetersValueToModelValue(WIDTH_MM_VALUE_CREASE1_MIN);
			maxWidth = StockUtils.convertMillimetersValueToModelValue(WIDTH_MM_VALUE_CREASE1_MAX);
			minHeight = StockUtils.convertMillimetersValueToModelValue(HEIGHT_MM_VALUE_CREASE1_MIN);
			maxHeight = StockUtils.convertMillimetersValueToModelValue(HEIGHT_MM_VALUE_CREASE1_MAX);
		} else {
			minWidth = StockUtils.convertMillimetersValueToModelValue(WIDTH_MM_VALUE_CREASE2_MIN);
			maxWidth = StockUtils.convertMillimetersValueToModelValue(WIDTH_MM_VALUE_CREASE2_MAX);
			minHeight = StockUtils.convertMillimetersValueToModelValue(HEIGHT_MM_VALUE_CREASE2_MIN);
			maxHeight = StockUtils.convertMillimetersValueToModelValue(HEIGHT_MM_VALUE_CREASE2_MAX);
		}

		// Nothing here catches ResourceAccessErrorException, so if it arises it propagates to the
		// caller.
		PaperSizeFile paperSizeFiles[] = StockSetupUtils.getCustomPaperSizeFiles(minWidth,
																					maxWidth,
																					minHeight,
																					maxHeight);
		return paperSizeFiles;
	}

}

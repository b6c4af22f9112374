/*
 * Narrows the inherited custom paper size dialog to the range used for fold adjustment: width
 * 11–18 in (279.4–457.2 mm) and height 8.27–13 in (210–330.2 mm). It does this by overriding the
 * spinner models and by pointing each range label at its own resource key. Entry is rejected when
 * the cross-process size exceeds the in-process size. The saved custom sizes offered in the dialog
 * are fetched through StockSetupUtils using integer limits that match the millimetre spinner
 * limits scaled by ten.
 */
package ui.view.product.profiles.foldadjustment;

import ui.model.PaperSize;
import ui.model.PaperSizeFile;
import ui.model.Tray;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.popup.PopupDialog;
import ui.view.product.stock.CustomPaperSizeDialog;
import ui.view.product.stock.CustomPaperSizeSpinnerModel;

public class FoldAdjustmentCustomPaperSizeDialog extends CustomPaperSizeDialog {

	/**
	 * The integer limits are the millimetre spinner bounds times ten, for example 279.4 → 2794 and
	 * 330.2 → 3302; they are only used when listing existing custom sizes.
	 */
	private static final int WIDTH_MM_VALUE_MIN = 2794;
	private static final int WIDTH_MM_VALUE_MAX = 4572;
	private static final int HEIGHT_MM_VALUE_MIN = 2100;
	private static final int HEIGHT_MM_VALUE_MAX = 3302;

	private static final long serialVersionUID = 1L;

	public FoldAdjustmentCustomPaperSizeDialog(Tray.TrayNo trayNo) {
		super(trayNo, "FoldAdjustmentCustomPaperSizeDialog_foldAdjustmentCustomPaperSizeDialog");
	}

	@Override
	protected MLabel createWidthRangeInchesLabel() {

		// Keeps the base label setup and swaps in the message key that describes this dialog's
		// narrower range.
		final MLabel widthRangeInchesLabel = super.createWidthRangeInchesLabel();
		widthRangeInchesLabel.setMID("FoldAdjustmentCustomPaperSizeDialog_widthInchesRangeLabel");
		return widthRangeInchesLabel;
	}

	@Override
	protected MLabel createWidthRangeMillimetersLabel() {

		final MLabel widthRangeMillimetersLabel = super.createWidthRangeMillimetersLabel();
		widthRangeMillimetersLabel
				.setMID("FoldAdjustmentCustomPaperSizeDialog_widthMillimetersRangeLabel");
		return widthRangeMillimetersLabel;
	}

	@Override
	protected MLabel createHeightRangeInchesLabel() {
		final MLabel heightRangeInchesLabel = super.createHeightRangeInchesLabel();
		heightRangeInchesLabel.setMID("FoldAdjustmentCustomPaperSizeDialog_heightInchesRangeLabel");
		return heightRangeInchesLabel;
	}

	@Override
	protected MLabel createHeightRangeMillimetersLabel() {
		final MLabel heightRangeMillimetersLabel = super.createHeightRangeMillimetersLabel();
		heightRangeMillimetersLabel
				.setMID("FoldAdjustmentCustomPaperSizeDialog_heightMillimetersRangeLabel");
		return heightRangeMillimetersLabel;
	}

	@Override
	protected CustomPaperSizeSpinnerModel getWidthInchesSpinnerModel() {
		// The inch bounds match the millimetre ones: 11 × 25.4 = 279.4 and 18 × 25.4 = 457.2. The
		// default equals the minimum, so the spinner starts at the smallest allowed width.
		final double WIDTH_INCH_VALUE_DEFAULT = 11;
		final double WIDTH_INCH_VALUE_MIN = 11;
		final double WIDTH_INCH_VALUE_MAX = 18;
		// The 0.01 step matches the two decimals that the "##.00" format shows.
		final double WIDTH_INCH_VALUE_STEP = 0.01;
		final String WIDTH_INCH_VALUE_FORMAT = "##.00";
		return new CustomPaperSizeSpinnerModel(WIDTH_INCH_VALUE_DEFAULT, WIDTH_INCH_VALUE_MIN,
				WIDTH_INCH_VALUE_MAX, WIDTH_INCH_VALUE_STEP, WIDTH_INCH_VALUE_FORMAT);
	}

	@Override
	protected CustomPaperSizeSpinnerModel getWidthMillimetersSpinnerModel() {
		final double WIDTH_MM_VALUE_DEFAULT = 279.4;
		final double WIDTH_MM_VALUE_MIN = 279.4;
		final double WIDTH_MM_VALUE_MAX = 457.2;
		// A 0.1 mm step with one decimal shown, so values run 279.4, 279.5, and so on up to 457.2.
		final double WIDTH_MM_VALUE_STEP = 0.1;
		final String WIDTH_MM_VALUE_FORMAT = "###.0";
		return new CustomPaperSizeSpinnerModel(WIDTH_MM_VALUE_DEFAULT, WIDTH_MM_VALUE_MIN,
				WIDTH_MM_VALUE_MAX, WIDTH_MM_VALUE_STEP, WIDTH_MM_VALUE_FORMAT);
	}

	@Override
	protected CustomPaperSizeSpinnerModel getHeightInchesSpinnerModel() {
		// 8.27 in is the inch counterpart of the 210.0 mm minimum (8.27 × 25.4 ≈ 210.06), and 13.0
		// × 25.4 = 330.2 gives the maximum.
		final double HEIGHT_INCH_VALUE_DEFAULT = 8.27;
		final double HEIGHT_INCH_VALUE_MIN = 8.27;
		final double HEIGHT_INCH_VALUE_MAX = 13.0;
		final double HEIGHT_INCH_VALUE_STEP = 0.01;
		final String HEIGHT_INCH_VALUE_FORMAT = "##.00";
		return new CustomPaperSizeSpinnerModel(HEIGHT_INCH_VALUE_DEFAULT, HEIGHT_INCH_VALUE_MIN,
				HEIGHT_INCH_VALUE_MAX, HEIGHT_INCH_VALUE_STEP, HEIGHT_INCH_VALUE_FORMAT);
	}

	@Override
	protected CustomPaperSizeSpinnerModel getHeightMillimetersSpinnerModel() {
		final double HEIGHT_MM_VALUE_DEFAULT = 210.0;
		final double HEIGHT_MM_VALUE_MIN = 210.0;
		final double HEIGHT_MM_VALUE_MAX = 330.2;
		final double HEIGHT_MM_VALUE_STEP = 0.1;
		final String HEIGHT_MM_VALUE_FORMAT = "###.0";
		return new CustomPaperSizeSpinnerModel(HEIGHT_MM_VALUE_DEFAULT, HEIGHT_MM_VALUE_MIN,
				HEIGHT_MM_VALUE_MAX, HEIGHT_MM_VALUE_STEP, HEIGHT_MM_VALUE_FORMAT);
	}

	@Override
	protected boolean validateAndShowPopup() {
		// Builds the paper size from the current spinner values.
		final PaperSize paperSize = this.getInputPaperSize();
		boolean isValid = true;

		// Only a cross-process size strictly larger than the in-process size fails. For example,
		// cross 300.0 with in-process 279.4 shows the error popup and returns false, while equal
		// values pass.
		if (paperSize.getSizeCrossProcess() > paperSize.getSizeInProcess()) {
			isValid = false;

			PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString(
					"PopupDialog_052ShortString"), new ResourceMString(
					"PopupDialog_052LongString"));
		}

		return isValid;
	}

	@Override
	public PaperSizeFile[] getCustomPaperSizeFiles() throws ResourceAccessErrorException {
		return StockSetupUtils.getCustomPaperSizeFiles(WIDTH_MM_VALUE_MIN,
				WIDTH_MM_VALUE_MAX, HEIGHT_MM_VALUE_MIN, HEIGHT_MM_VALUE_MAX);
	}

}

package ui.view.product.profiles.foldadjustment;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import ui.model.DFinFoldFile;
import ui.view.product.core.components.SoundableSpinner;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.popup.PopupDialog;
import ui.view.product.stock.CustomPaperSizeDialog;

public class D2GProfile extends MDialog {

	private JSeparator biBaseSeparator = createBiMultiSeparator();
	private JSeparator biMultiVerticalSeparator = createBiMultiVerticalSeparator();

	private JLabel imageBiFoldASet1Label = createImageBiFoldLabel();
	private MLabel foldDescriptionSet1Label = createFoldDescriptionLabel();
	private MLabel foldDescriptionSet1AbsoluteText = createPositionText();
	private MLabel offsetASet1Label = createFoldOffsetALabel();
	private MLabel offsetASet1AbsoluteText = createAbsoluteText();
	private MLabel offsetASet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private MLabel relativeFoldDescriptionSet1Label = createRelativeLabel();
	private MComboBox foldDescriptionSet1Combo = createFoldDescriptionCombo();
	private SoundableSpinner offsetASet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
	private MLabel offsetASet1Range = createFoldOffsetRangeLabel();
	private JLabel imageBiFoldBSet1Label = createImageBiFoldLabel();
	private MLabel stapleDescriptionSet1Label = createStapleDescriptionLabel();
	private MLabel stapleDescriptionSet1AbsoluteText = createPositionText();
	private MLabel offsetStapleBSet1Label = createFoldOffsetBLabel();
	private MLabel offsetBSet1AbsoluteText = createAbsoluteText();
	private MLabel offsetBSet1AbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private MLabel relativeStapleDescriptionSet1Label = createRelativeLabel();
	private MComboBox stapleDescriptionSet1Combo = createStapleDescriptionCombo();
	private SoundableSpinner offsetBSet1Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
	private MLabel offsetBSet1Range = createFoldOffsetRangeLabel();
	private JLabel imageBiFoldASet2Label = createImageBiFoldLabel();
	private MLabel foldDescriptionSet2Label = createFoldDescriptionLabel();
	private MLabel foldDescriptionSet2AbsoluteText = createPositionText();
	private MLabel offsetASet2Label = createFoldOffsetALabel();
	private MLabel offsetASet2AbsoluteText = createAbsoluteText();
	private MLabel offsetASet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private MLabel relativeFoldDescriptionSet2Label = createRelativeLabel();
	private MComboBox foldDescriptionSet2Combo = createFoldDescriptionCombo();
	private SoundableSpinner offsetASet2Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
	private MLabel offsetASet2Range = createFoldOffsetRangeLabel();
	private JLabel imageBiFoldBSet2Label = createImageBiFoldLabel();
	private MLabel stapleDescriptionSet2Label = createStapleDescriptionLabel();
	private MLabel stapleDescriptionSet2AbsoluteText = createPositionText();
	private MLabel offsetStapleBSet2Label = createFoldOffsetBLabel();
	private MLabel offsetBSet2AbsoluteText = createAbsoluteText();
	private MLabel offsetBSet2AbsoluteRangeLabel = createFoldOffsetRangeLabel();
	private MLabel relativeStapleDescriptionSet2Label = createRelativeLabel();
	private MComboBox stapleDescriptionSet2Combo = createStapleDescriptionCombo();
	private SoundableSpinner offsetBSet2Spinner = createFoldOffsetSpinner(0.0, 0.0, 20.0, 0.1);
	private MLabel offsetBSet2Range = createFoldOffsetRangeLabel();
	private MLabel sheetsInSet1Label = createSheetsInSet1Label();
	private MLabel sheetsInSet1Text = createSheetsInSet1Text();
	private MLabel sheetsInSet1BiMultiLabel = createSheetsInSet1BiMultiLabel();
	private SoundableSpinner sheetsInSet1BiMultiSpinner = createSheetsInSet1BiMultiSpinner();
	private MLabel sheetsInSet1BiMultiRange = createSheetsInSet1BiMultiRange();
	private MLabel sheetsInSet2Label = createSheetsInSet2Label();
	private SoundableSpinner sheetsInSet2Spinner = createSheetsInSet2Spinner();
	private MLabel sheetsInSet2Range = createSheetsInSet2Range();
	private MLabel sheetsInSet2Text = createSheetsInSet2Text();

	private MLabel dFinCreaseAccordion4MeasurementBDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetBCreaseAccordion4FoldLabel");
	private MLabel dFinCreaseAccordion4MeasurementCDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetCCreaseAccordion4FoldLabel");
	private MLabel dFinCreaseAccordion4MeasurementDDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetDCreaseAccordion4FoldLabel");

	private MLabel dFinCreaseAccordion5MeasurementADescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetACreaseAccordion5FoldLabel");
	private MLabel dFinCreaseAccordion5MeasurementBDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetBCreaseAccordion5FoldLabel");
	private MLabel dFinCreaseAccordion5MeasurementCDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetCCreaseAccordion5FoldLabel");
	private MLabel dFinCreaseAccordion5MeasurementDDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetDCreaseAccordion5FoldLabel");
	private MLabel dFinCreaseAccordion5MeasurementEDescriptionLabel = createLabel("D2GProfileDialog_descriptionOffsetECreaseAccordion5FoldLabel");

	private boolean initializing = false;
	private boolean paperSizeInitializing = false;

	private class OverwriteDialog extends PopupDialog {
		private static final long serialVersionUID = 1L;

		protected OverwriteDialog() {
			super(PopupDialog.DialogType.QUESTION_TYPE,
					new ResourceMString("PopupDialog_046ShortString"),
					new ResourceMString("PopupDialog_046LongString"));
		}

		@Override
		protected void doProtectedYesAction() {
			D2GProfile.this.reflectDFinData();
			D2GProfile.this.write();
		}
	}
	private OverwriteDialog overwriteDialogInstance = null;

	private CustomPaperSizeDialog customPaperSizeDialog;

	private int setNumber = 1;

	private boolean isShowing = false;

	private String paperWeightType = "52_105";

	private final Component[] changeableComponents = new Component[]{
		biBaseSeparator,
		biMultiVerticalSeparator,
		imageBiFoldASet1Label,
		imageBiFoldBSet1Label,
		imageBiFoldASet2Label,
		imageBiFoldBSet2Label,

		imageCFoldSet1Label,
		imageZFoldSet1Label,
		imageZFoldHalfSet1Label,

		imageCreaseBiFoldLabel,
		imageCreaseCFoldLabel,
		imageCreaseZFoldLabel,
		imageCreaseZFoldHalfLabel,
		imageCreaseDoubleGateLabel,
		imageCreaseParallelLabel,
		imageCreaseAccordion3Label,
		imageCreaseAccordion4Label,
		imageCreaseAccordion5Label,
		imageCreaseDescriptionLabel,

		foldDescriptionSet1Label,
		foldDescriptionSet1AbsoluteText,
		offsetASet1Label,
		offsetASet1AbsoluteText,
		offsetASet1AbsoluteRangeLabel,
		relativeFoldDescriptionSet1Label,
		foldDescriptionSet1Combo,
		offsetASet1Spinner,
		offsetASet1Range,

		stapleDescriptionSet1Label,
		stapleDescriptionSet1AbsoluteText,
		offsetStapleBSet1Label,
		offsetBSet1AbsoluteText,
		offsetBSet1AbsoluteRangeLabel,
		relativeStapleDescriptionSet1Label,
		stapleDescriptionSet1Combo,
		offsetBSet1Spinner,
		offsetBSet1Range,

		foldDescriptionSet2Label,
		foldDescriptionSet2AbsoluteText,
		offsetASet2Label,
		offsetASet2AbsoluteText,
		offsetASet2AbsoluteRangeLabel,
		relativeFoldDescriptionSet2Label,
		foldDescriptionSet2Combo,
		offsetASet2Spinner,
		offsetASet2Range,

		stapleDescriptionSet2Label,
		stapleDescriptionSet2AbsoluteText,
		offsetStapleBSet2Label,
		offsetBSet2AbsoluteText,
		offsetBSet2AbsoluteRangeLabel,
		relativeStapleDescriptionSet2Label,
		stapleDescriptionSet2Combo,
		offsetBSet2Spinner,
		offsetBSet2Range,

		sheetsInSet1Label,
		sheetsInSet1Text,
		sheetsInSet2Label,
		sheetsInSet2Spinner,
		sheetsInSet2Range,
		sheetsInSet2Text,

		sheetsInSet1BiMultiLabel,
		sheetsInSet1BiMultiSpinner,
		sheetsInSet1BiMultiRange,

		testPrintSet1Button,
		testPrintSet2Button,

		offsetBSet1Label,
		trimCreaseLabel,
		trimCreasePaperLoop1Label,
		trimCreasePaperLoop1,
		trimCreasePaperLoop1RangeLabel,
		trimCreasePaperLoop2Label,
		trimCreasePaperLoop2,
		trimCreasePaperLoop2RangeLabel,
		creasePressureLabel,
		creasePressure,
		creasePressureRangeLabel,
		creaseCreasePressure,
		creaseTrimCreasePaperLoop1,
		creaseTrimCreasePaperLoop2,
		creaseDescriptionLabel,
		relativeCreaseDescriptionLabel,
		creaseDescriptionText,
		creaseDescriptionAbsoluteLabel,
		creaseDescriptionAbsoluteText,
		creaseDescriptionAbsoluteRangeLabel,
		relativeCreaseDescriptionCombo,
		relativeCreaseDescriptionSpinner,
		relativeCreaseDescriptionRangeLabel,

		offsetCLabel,
		offsetCAbsoluteText,
		offsetCSpinner,
		offsetCAbsoluteRangeLabel,
		offsetCRange,

		offsetDLabel,
		offsetDAbsoluteText,
		offsetDSpinner,
		offsetDAbsoluteRangeLabel,
		offsetDRange,

		offsetELabel,
		offsetEAbsoluteText,
		offsetESpinner,
		offsetEAbsoluteRangeLabel,
		offsetERange,

		dFinCreaseAccordion3MeasurementADescriptionLabel,
		dFinCreaseAccordion3MeasurementBDescriptionLabel,
		dFinCreaseAccordion3MeasurementCDescriptionLabel,

		dFinCreaseAccordion4MeasurementADescriptionLabel,
		dFinCreaseAccordion4MeasurementBDescriptionLabel,
		dFinCreaseAccordion4MeasurementCDescriptionLabel,
		dFinCreaseAccordion4MeasurementDDescriptionLabel,

		dFinCreaseAccordion5MeasurementADescriptionLabel,
		dFinCreaseAccordion5MeasurementBDescriptionLabel,
		dFinCreaseAccordion5MeasurementCDescriptionLabel,
		dFinCreaseAccordion5MeasurementDDescriptionLabel,
		dFinCreaseAccordion5MeasurementEDescriptionLabel
	};
	private final Map<DFinFoldFile.FoldType, Component[]> visibleComponentsMap = new HashMap<>();
}

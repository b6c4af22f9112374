package ui.view.product.profiles.foldadjustment;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.DFinFoldFile;
import ui.model.DFinFoldFile.CreasePosition;
import ui.model.DFinFoldFile.FoldState;
import ui.model.DFinFoldFile.FoldType;
import ui.model.DFinFoldFile.StaplePosition;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteableDFinFoldFile;
import ui.model.framework.ResourceException;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.profiles.ProfileDialog;

public class D2GProfile extends MDialog {
	private Log logger = LogFactory.getLog(D2GProfile.class);

	private static D2GProfile instance = null;

	private MButton okButton = createOKButton();

	private String orignalFileName = null;
	private WriteableDFinFoldFile profile = null;
	private String dfinFileName = null;
	private PaperSize dfinPaperSize =  PaperSize.PAPERSIZE_A4;
	private Stock.PaperSizeUnit dfinPaperSizeUnit = Stock.PaperSizeUnit.MILLI_METER;
	private Stock.CoatingType dfinCoatingType = Stock.CoatingType.UNCOATED;
	private Stock.PaperType dfinPaperType = Stock.PaperType.PLAIN;
	private int dfinPaperWeight = 90;
	private Tray.PaperDirection dPaperDirection = Tray.PaperDirection.SEF;
	private FoldType dFinFoldType = FoldType.BI_FOLD_SINGLE_SHEET;

	private int dFinBiFoldNumberOfSheet = 5;
	private int dFinBookletNumberOfSheet = getSheetsInSetBooklet();

	private FoldState dFinBiFoldSingleState = FoldState.SAME_LENGTH;
	private FoldState dFinBiFoldMultiStateSet1 = FoldState.SAME_LENGTH;
	private FoldState dFinBookletStateSet1 = FoldState.SAME_LENGTH;
	private FoldState dFinBookletStateSet2 = FoldState.SAME_LENGTH;

	private StaplePosition dFinBookletStaplePositionSet1 = StaplePosition.ON_FOLD;
	private StaplePosition dFinBookletStaplePositionSet2 = StaplePosition.ON_FOLD;

	private CreasePosition dFinBiFoldSingleCreasePosition = CreasePosition.ON_FOLD;
	private CreasePosition dFinBiFoldMultiCreasePosition = CreasePosition.ON_FOLD;
	private CreasePosition dFinBookletStapleCreasePosition = CreasePosition.ON_FOLD;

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

	private int dFinCreaseParallelMeasurementA = 0;
	private int dFinCreaseParallelMeasurementB = 0;
	private int dFinCreaseParallelMeasurementC = 0;

	private int dFinCreaseAccordion3MeasurementA = 0;
	private int dFinCreaseAccordion3MeasurementB = 0;
	private int dFinCreaseAccordion3MeasurementC = 0;

	private int dFinCreaseAccordion4MeasurementA = 0;
	private int dFinCreaseAccordion4MeasurementB = 0;
	private int dFinCreaseAccordion4MeasurementC = 0;
	private int dFinCreaseAccordion4MeasurementD = 0;

	private int dFinCreaseAccordion5MeasurementA = 0;
	private int dFinCreaseAccordion5MeasurementB = 0;
	private int dFinCreaseAccordion5MeasurementC = 0;
	private int dFinCreaseAccordion5MeasurementD = 0;
	private int dFinCreaseAccordion5MeasurementE = 0;

	private int dFinTrimCreasePaperLoopAmount1 = 0;
	private boolean initializing = false;

	public static D2GProfile getInstance() {
		if (null == instance) {
			instance = new D2GProfile();
		}
		return instance;
	}

	public void openDialog(final DFinFoldFile profile, final boolean isNew) {
		try {
			orignalFileName = profile.getFileName();
			this.profile = profile.getWriteableDFinFoldFile();

			initialize(isNew);
			ViewUtils.scrollToTop(getContentPane());
			getRootPane().setDefaultButton(okButton);
			ViewUtils.toCenterOnBasicFrame(this);
			setVisible(true);

		} catch (ResourceException e) {
			logger.debug("FoldAdjustmentProfile openDialog", e);
			ResourceErrorPopup.showAccessErrorPopup(profile.getFileName());

			ProfileDialog.disposeAllProfileWindows();
		}
	}

	private void initialize(final boolean isNew) throws ResourceException {
		initializing = true;
		initDFinData();
		initializeFileName(isNew);

		initializeFoldTypeCombo();
		initializePaperSizeCombo(isNew);
		initializeData(isNew);

		changeVisibilities();

		initializePaperOrientation();

		setFoldAdjustmentLayout();
		changeGraphic();
		setZHalfRelativeData(isNew);
		initializing = false;
	}

	private void initDFinData() {
		dfinFileName = profile.getFileName();
		dfinPaperSize = profile.getPaperSize();
		dfinPaperSizeUnit = profile.getPaperSizeUnit();
		dfinCoatingType = profile.getCoatingType();
		dfinPaperType = profile.getPaperType();
		dfinPaperWeight = profile.getPaperWeight();
		dPaperDirection = profile.getPaperDirection();
		dFinFoldType = profile.getFoldType();
		dFinBiFoldSingleState = profile.getBiFoldSingleState();
		dFinBiFoldNumberOfSheet = profile.getBiFoldMultipleNumberOfSheets();
		dFinBookletNumberOfSheet = profile.getBookletNumberOfSheets(2);
		dFinBiFoldMultiStateSet1 = profile.getBiFoldMultipleState();
		dFinBookletStateSet1 = profile.getBookletFoldState(1);
		dFinBookletStateSet2 = profile.getBookletFoldState(2);
		dFinBookletStaplePositionSet1 = profile.getBookletStaplePosition(1);
		dFinBookletStaplePositionSet2 = profile.getBookletStaplePosition(2);
		dFinBiFoldSingleCreasePosition = profile.getBiFoldSingleSheetCreasePosition();
		dFinBiFoldMultiCreasePosition = profile.getBiFoldMultipleSheetsCreasePosition();
		dFinBookletStapleCreasePosition = profile.getBookletCreasePosition();
		dFinBiFoldSingleMeasurementA = profile.getBiFoldSingleMeasurementsA();
		dFinBiFoldMultiMeasurementASet1 = profile.getBiFoldMultipleMeasurementsA();
		dFinBiBookletMeasurementASet1 = profile.getBookletMeasurementsA(1);
		dFinBiBookletMeasurementASet2 = profile.getBookletMeasurementsA(2);
		dFinBiBookletMeasurementBSet1 = profile.getBookletMeasurementsB(1);
		dFinBiBookletMeasurementBSet2 = profile.getBookletMeasurementsB(2);
		dFinBiFoldSingleMeasurementB = profile.getBiFoldSingleMeasurementsB();
		dFinBiFoldMultiMeasurementB = profile.getBiFoldMultipleMeasurementsB();
		dFinBiBookletMeasurementC = profile.getBookletMeasurementsC();
		dFinCFoldMeasurementA = profile.getEnvCFoldMeasurementsA();
		dFinCFoldMeasurementB = profile.getEnvCFoldMeasurementsB();
		dFinZFoldMeasurementA = profile.getEnvZFoldMeasurementsA();
		dFinZFoldMeasurementB = profile.getEnvZFoldMeasurementsB();
		dFinZFoldHalfMeasurementA = profile.getZFoldHalfMeasurementsA();
		dFinZFoldHalfMeasurementB = profile.getZFoldHalfMeasurementsB();
		dFinCreaseBiFoldSingleMeasurementA = profile.getCreaseBiFoldSingleSheetMeasurementsA();
		dFinCreaseCFoldMeasurementA = profile.getCreaseEnvelopeCFoldMeasurementsA();
		dFinCreaseCFoldMeasurementB = profile.getCreaseEnvelopeCFoldMeasurementsB();
		dFinCreaseZFoldMeasurementA = profile.getCreaseEnvelopeZFoldMeasurementsA();
		dFinCreaseZFoldMeasurementB = profile.getCreaseEnvelopeZFoldMeasurementsB();
		dFinCreaseZFoldHalfMeasurementA = profile.getCreaseZFoldHalfSheetMeasurementsA();
		dFinCreaseZFoldHalfMeasurementB = profile.getCreaseZFoldHalfSheetMeasurementsB();
		dFinCreaseDoubleGateMeasurementA = profile.getCreaseDoubleGateFoldMeasurementsA();
		dFinCreaseDoubleGateMeasurementB = profile.getCreaseDoubleGateFoldMeasurementsB();
		dFinCreaseDoubleGateMeasurementC = profile.getCreaseDoubleGateFoldMeasurementsC();
		dFinCreaseParallelMeasurementA = profile.getCreaseParallelFoldMeasurementsA();
		dFinCreaseParallelMeasurementB = profile.getCreaseParallelFoldMeasurementsB();
		dFinCreaseParallelMeasurementC = profile.getCreaseParallelFoldMeasurementsC();
		dFinCreaseAccordion3MeasurementA = profile.getCreaseAccordionFold3MeasurementsA();
		dFinCreaseAccordion3MeasurementB = profile.getCreaseAccordionFold3MeasurementsB();
		dFinCreaseAccordion3MeasurementC = profile.getCreaseAccordionFold3MeasurementsC();
		dFinCreaseAccordion4MeasurementA = profile.getCreaseAccordionFold4MeasurementsA();
		dFinCreaseAccordion4MeasurementB = profile.getCreaseAccordionFold4MeasurementsB();
		dFinCreaseAccordion4MeasurementC = profile.getCreaseAccordionFold4MeasurementsC();
		dFinCreaseAccordion4MeasurementD = profile.getCreaseAccordionFold4MeasurementsD();
		dFinCreaseAccordion5MeasurementA = profile.getCreaseAccordionFold5MeasurementsA();
		dFinCreaseAccordion5MeasurementB = profile.getCreaseAccordionFold5MeasurementsB();
		dFinCreaseAccordion5MeasurementC = profile.getCreaseAccordionFold5MeasurementsC();
		dFinCreaseAccordion5MeasurementD = profile.getCreaseAccordionFold5MeasurementsD();
		dFinCreaseAccordion5MeasurementE = profile.getCreaseAccordionFold5MeasurementsE();
		dFinTrimCreasePaperLoopAmount1 = profile.getTrimCreasePaperLoopAmount1();
		dFinTrimCreasePaperLoopAmount2 = profile.getTrimCreasePaperLoopAmount2();
		dFinCreasePressure = profile.getCreasePressure();
	}

	private void setZHalfRelativeData(final boolean isNew) {
		if (isNew == false) {
			reletiveZFoldHalfMeasurementA = dFinZFoldHalfMeasurementA - getZFoldHalfOffsetDefault();
			reletiveCreaseZFoldHalfMeasurementB = dFinCreaseZFoldHalfMeasurementB - getCreaseZFoldHalfOffsetDefault();
		} else {
			reletiveZFoldHalfMeasurementA = 0;
			reletiveCreaseZFoldHalfMeasurementB = 0;
		}
	}

	private void initializeFileName(final boolean isNew) throws ResourceException {
		final String profileName = getUniqueProfileName(isNew);
		setTitle(getDialogTitle(isNew, profileName));
	}

	private void initializeFoldTypeCombo() {
		foldTypeCombo.removeAllItems();

		final ArrayList<FoldType> hasNoList = new ArrayList<FoldType>();
		FoldType checkFoldType = null;

		if (ProfileUtils.isD2GBookletFoldAdjustmentEnable()) {
			foldTypeCombo.addItem(new FoldTypeData(FoldType.BI_FOLD_SINGLE_SHEET));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.BI_FOLD_MULTIPLE_SHEET));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.BOOKLET));
			checkFoldType = FoldType.BI_FOLD_SINGLE_SHEET;
		} else {
			hasNoList.add(FoldType.BI_FOLD_SINGLE_SHEET);
			hasNoList.add(FoldType.BI_FOLD_MULTIPLE_SHEET);
			hasNoList.add(FoldType.BOOKLET);
		}

		if (ProfileUtils.isD2GFolderFoldAdjustmentEnable()) {
			foldTypeCombo.addItem(new FoldTypeData(FoldType.ENV_C_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.ENV_Z_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.Z_FOLD_HALF_SHEET));

			if (checkFoldType == null) {
				checkFoldType = FoldType.ENV_C_FOLD;
			}
		} else {
			hasNoList.add(FoldType.ENV_C_FOLD);
			hasNoList.add(FoldType.ENV_Z_FOLD);
			hasNoList.add(FoldType.Z_FOLD_HALF_SHEET);
		}

		if (ProfileUtils.isD2GTCBMEnable()) {
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_BI_FOLD_SINGLE_SHEET));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_ENV_C_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_ENV_Z_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_Z_FOLD_HALF_SHEET));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_DOUBLE_GATE_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_PARALLEL_FOLD));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_ACCORDION_FOLD_3));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_ACCORDION_FOLD_4));
			foldTypeCombo.addItem(new FoldTypeData(FoldType.CREASE_ACCORDION_FOLD_5));

			if (checkFoldType == null) {
				checkFoldType = FoldType.CREASE_BI_FOLD_SINGLE_SHEET;
			}
		} else {
			hasNoList.add(FoldType.CREASE_BI_FOLD_SINGLE_SHEET);
			hasNoList.add(FoldType.CREASE_ENV_C_FOLD);
			hasNoList.add(FoldType.CREASE_ENV_Z_FOLD);
			hasNoList.add(FoldType.CREASE_Z_FOLD_HALF_SHEET);
			hasNoList.add(FoldType.CREASE_DOUBLE_GATE_FOLD);
			hasNoList.add(FoldType.CREASE_PARALLEL_FOLD);
			hasNoList.add(FoldType.CREASE_ACCORDION_FOLD_3);
			hasNoList.add(FoldType.CREASE_ACCORDION_FOLD_4);
			hasNoList.add(FoldType.CREASE_ACCORDION_FOLD_5);

		}

		// a fold type that is not enabled falls back to the first enabled one
		for (final FoldType foldType : hasNoList) {
			if (dFinFoldType == foldType) {
				dFinFoldType = checkFoldType;
				break;
			}
		}
	}

	private void initializeFoldStateCombo() {
		foldDescriptionSet1Combo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (ItemEvent.SELECTED == e.getStateChange()) {
					setDFinDataFoldStateSet1();
				}
			}
		});

		foldDescriptionSet2Combo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (ItemEvent.SELECTED == e.getStateChange()) {
					setDFinDataFoldStateSet2();
				}
			}
		});

		stapleDescriptionSet1Combo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (ItemEvent.SELECTED == e.getStateChange()) {
					setDFinDataStaplePositionSet1();
				}
			}
		});

		stapleDescriptionSet2Combo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (ItemEvent.SELECTED == e.getStateChange()) {
					setDFinDataStaplePositionSet2();
				}
			}
		});

		relativeCreaseDescriptionCombo.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(final ItemEvent e) {
				if (ItemEvent.SELECTED == e.getStateChange()) {
					setDFinDataCreasePosition();
				}
			}
		});
	}

	private void initializeMeseamentSpinner() {
		offsetASet1Spinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				if (ProfileUtils.isFolderFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
					setDFinDataMeasurementA();
				} else {
					setDFinDataMeasurementASet1();
				}
			}
		});

		offsetASet2Spinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setDFinDataMeasurementASet2();
			}
		});

		offsetBSet1Spinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				if (ProfileUtils.isFolderFold(dFinFoldType) || ProfileUtils.isCreaseFold(dFinFoldType)) {
					setDFinDataMeasurementB();
				} else {
					setDFinDataMeasurementBSet1();
				}
			}
		});

		offsetBSet2Spinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setDFinDataMeasurementBSet2();
			}
		});

		offsetCSpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setDFinDataMeasurementC();
			}
		});

		offsetDSpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setDFinDataMeasurementD();
			}
		});

		offsetESpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setDFinDataMeasurementE();
			}
		});

		relativeCreaseDescriptionSpinner.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(final ChangeEvent e) {
				setCreaseDataMeasurement();
			}
		});
	}

}

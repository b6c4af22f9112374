package ui.view.product.profiles.foldadjustment;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;

import ui.model.DFinFoldFile;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteableDFinFoldFile;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.popup.PopupDialog;

@SuppressWarnings("serial")
/**
 * D2G Profile ダイアログ用。
 * 
 */
public class D2GProfile extends MDialog {

	/**
	 * the ui model
	 */
	private WriteableDFinFoldFile profile;

	/**
	 * the ui data
	 */
	private String dfinFileName = null;
	private PaperSize dfinPaperSize = PaperSize.PAPERSIZE_A4;
	private Stock.PaperSizeUnit dfinPaperSizeUnit = Stock.PaperSizeUnit.MILLI_METER;
	private Stock.CoatingType dfinCoatingType = Stock.CoatingType.UNCOATED;
	private Stock.PaperType   dfinPaperType = Stock.PaperType.PLAIN;
	private int               dfinPaperWeight = 90;	
	private Tray.PaperDirection dPaperDirection = Tray.PaperDirection.SEF;
	
	private DFinFoldFile.FoldType dFinFoldType                   = DFinFoldFile.FoldType.BI_FOLD_SINGLE_SHEET;
	private int                 dFinBiFoldNumberOfSheet          = 5;
	private int                 dFinBookletNumberOfSheet         = getSheetsInSetBooklet();
	private DFinFoldFile.FoldState dFinBiFoldSingleState            = DFinFoldFile.FoldState.SAME_LENGTH;
	private DFinFoldFile.FoldState dFinBiFoldMultiStateSet1         = DFinFoldFile.FoldState.SAME_LENGTH;
	private DFinFoldFile.FoldState dFinBookletStateSet1             = DFinFoldFile.FoldState.SAME_LENGTH;
	private DFinFoldFile.FoldState dFinBookletStateSet2             = DFinFoldFile.FoldState.SAME_LENGTH;
	private DFinFoldFile.StaplePosition dFinBookletStaplePositionSet1      = DFinFoldFile.StaplePosition.ON_FOLD;
	private DFinFoldFile.StaplePosition dFinBookletStaplePositionSet2      = DFinFoldFile.StaplePosition.ON_FOLD;
	private DFinFoldFile.CreasePosition dFinBiFoldSingleCreasePosition   = DFinFoldFile.CreasePosition.ON_FOLD;
	private DFinFoldFile.CreasePosition dFinBiFoldMultiCreasePosition    = DFinFoldFile.CreasePosition.ON_FOLD;
	private DFinFoldFile.CreasePosition dFinBookletStapleCreasePosition  = DFinFoldFile.CreasePosition.ON_FOLD;
	private int                 dFinBiFoldSingleMeasurementA         = 0;
	private int                 dFinBiFoldSingleMeasurementB         = 0;
	private int                 dFinBiFoldMultiMeasurementASet1      = 0;
	private int                 dFinBiFoldMultiMeasurementB          = 0;
	private int                 dFinBiBookletMeasurementASet1        = 0;
	private int                 dFinBiBookletMeasurementASet2        = 0;
	private int                 dFinBiBookletMeasurementBSet1        = 0;
	private int                 dFinBiBookletMeasurementBSet2        = 0;
	private int                 dFinBiBookletMeasurementC            = 0;
	private int                 dFinCFoldMeasurementA                = 0;
	private int                 dFinCFoldMeasurementB                = 0;
	private int                 dFinZFoldMeasurementA                = 0;
	private int                 dFinZFoldMeasurementB                = 0;
	private int                 dFinZFoldHalfMeasurementA            = 0;
	private int                 dFinZFoldHalfMeasurementB            = 0;
	private int                 dFinCreaseBiFoldSingleMeasurementA   = 0;
	private int                 dFinCreaseCFoldMeasurementA          = 0;
	private int                 dFinCreaseCFoldMeasurementB          = 0;
	private int                 dFinCreaseZFoldMeasurementA          = 0;
	private int                 dFinCreaseZFoldMeasurementB          = 0;
	private int                 dFinCreaseZFoldHalfMeasurementA      = 0;
	private int                 dFinCreaseZFoldHalfMeasurementB      = 0;
	private int                 dFinCreaseDoubleGateMeasurementA     = 0;
	private int                 dFinCreaseDoubleGateMeasurementB     = 0;
	private int                 dFinCreaseDoubleGateMeasurementC     = 0;
	private int                 dFinCreaseParallelMeasurementA       = 0;
	private int                 dFinCreaseParallelMeasurementB       = 0;
	private int                 dFinCreaseParallelMeasurementC       = 0;
	private int                 dFinCreaseAccordion3MeasurementA     = 0;
	private int                 dFinCreaseAccordion3MeasurementB     = 0;
	private int                 dFinCreaseAccordion3MeasurementC     = 0;
	private int                 dFinCreaseAccordion4MeasurementA     = 0;
	private int                 dFinCreaseAccordion4MeasurementB     = 0;
	private int                 dFinCreaseAccordion4MeasurementC     = 0;
	private int                 dFinCreaseAccordion4MeasurementD     = 0;
	private int                 dFinCreaseAccordion5MeasurementA     = 0;
	private int                 dFinCreaseAccordion5MeasurementB     = 0;
	private int                 dFinCreaseAccordion5MeasurementC     = 0;
	private int                 dFinCreaseAccordion5MeasurementD     = 0;
	private int                 dFinCreaseAccordion5MeasurementE     = 0;
	private int                 dFinTrimCreasePaperLoopAmount1       = 0;
	private int                 dFinTrimCreasePaperLoopAmount2       = 0;
	private int                 dFinCreasePressure                   = 0;
	
	/**
	 * Reletive Adjusting Value of ZFoldHalf Measurement A
	 */
	private int                 reletiveZFoldHalfMeasurementA    = 0;
	
	/**
	 * by setting <code>true</code> UI component does not change model data.
	 */
	private boolean initializing = false;
	
	private void reflectDFinData() {
		if( !initializing ) {
			profile.setFileName(dfinFileName);
			profile.setPaperSize(dfinPaperSize);
			profile.setPaperSizeUnit(dfinPaperSizeUnit);
			profile.setCoatingType(dfinCoatingType);
			profile.setPaperType(dfinPaperType);
			profile.setPaperWeight(dfinPaperWeight);			
			profile.setPaperDirection(dPaperDirection);
			profile.setFoldType(dFinFoldType);
			profile.setTrimCreasePaperLoopAmount1(dFinTrimCreasePaperLoopAmount1);
			profile.setTrimCreasePaperLoopAmount2(dFinTrimCreasePaperLoopAmount2);
			profile.setCreasePressure(dFinCreasePressure);
			profile.setBiFoldSingleAdjustment( dFinBiFoldSingleState, dFinBiFoldSingleMeasurementA );
			profile.setBiFoldSingleCreaseAdjustment( dFinBiFoldSingleCreasePosition, dFinBiFoldSingleMeasurementB );
			profile.setBiFoldMultipleNumberOfSheets( dFinBiFoldNumberOfSheet );
			profile.setBiFoldMultipleAdjustment( dFinBiFoldMultiStateSet1, dFinBiFoldMultiMeasurementASet1 );
			profile.setBiFoldMultipleCreaseAdjustment( dFinBiFoldMultiCreasePosition, dFinBiFoldMultiMeasurementB );
			profile.setBookletNumberOfSheets( 1, 2);
			profile.setBookletNumberOfSheets( 2, dFinBookletNumberOfSheet);
			profile.setBookletAdjustment(1, dFinBookletStateSet1, dFinBookletStaplePositionSet1,
			                             dFinBiBookletMeasurementASet1, dFinBiBookletMeasurementBSet1);
			profile.setBookletAdjustment(2, dFinBookletStateSet2, dFinBookletStaplePositionSet2,
			                             dFinBiBookletMeasurementASet2, dFinBiBookletMeasurementBSet2);
			profile.setBookletCreaseAdjustment( dFinBookletStapleCreasePosition, dFinBiBookletMeasurementC );
			profile.setEnvCFoldAdjustment(dFinCFoldMeasurementA, dFinCFoldMeasurementB);
			profile.setEnvZFoldAdjustment(dFinZFoldMeasurementA, dFinZFoldMeasurementB);
			profile.setZFoldHalfAdjustment(getZFoldHalfAdjustmentMeasurementA(dFinZFoldHalfMeasurementA), dFinZFoldHalfMeasurementB);
			profile.setCreaseBiFoldSingleAdjustment(dFinCreaseBiFoldSingleMeasurementA);
			profile.setCreaseEnvCFoldAdjustment(dFinCreaseCFoldMeasurementA, dFinCreaseCFoldMeasurementB);
			profile.setCreaseEnvZFoldAdjustment(dFinCreaseZFoldMeasurementA, dFinCreaseZFoldMeasurementB);
			profile.setCreaseZFoldHalfAdjustment(dFinCreaseZFoldHalfMeasurementA, getCreaseZFoldHalfAdjustmentMeasurementB(dFinCreaseZFoldHalfMeasurementB) );
			profile.setCreaseDoubleGateFoldAdjustment(dFinCreaseDoubleGateMeasurementA, dFinCreaseDoubleGateMeasurementB, dFinCreaseDoubleGateMeasurementC);
			profile.setCreaseParallelFoldAdjustment(dFinCreaseParallelMeasurementA, dFinCreaseParallelMeasurementB, dFinCreaseParallelMeasurementC);
			profile.setCreaseAccordionFold3Adjustment(dFinCreaseAccordion3MeasurementA, dFinCreaseAccordion3MeasurementB, dFinCreaseAccordion3MeasurementC);
			profile.setCreaseAccordionFold4Adjustment(dFinCreaseAccordion4MeasurementA, dFinCreaseAccordion4MeasurementB, dFinCreaseAccordion4MeasurementC, dFinCreaseAccordion4MeasurementD);
			profile.setCreaseAccordionFold5Adjustment(dFinCreaseAccordion5MeasurementA, dFinCreaseAccordion5MeasurementB, dFinCreaseAccordion5MeasurementC, dFinCreaseAccordion5MeasurementD, dFinCreaseAccordion5MeasurementE);
		}
	}
	
	/**
	 * Returns Absolute Value of ZFold/2 Measurement A
	 * @param measurementA
	 * @return Absolute Value of ZFold/2 Measurement A
	 */
	private int getZFoldHalfAdjustmentMeasurementA(int measurementA) {
		reletiveZFoldHalfMeasurementA += measurementA - getZFoldHalfOffsetDefault();
		int absoluteMeasurementA = reletiveZFoldHalfMeasurementA + getZFoldHalfOffsetDefault();
		if(absoluteMeasurementA > getZFoldHalfOffsetDefault() + ProfileUtils.toMeasurementModelValue(10.0)) {
			absoluteMeasurementA = getZFoldHalfOffsetDefault() + ProfileUtils.toMeasurementModelValue(10.0);
		}
		if(absoluteMeasurementA < getZFoldHalfOffsetDefault() - ProfileUtils.toMeasurementModelValue(10.0)) {
			absoluteMeasurementA = getZFoldHalfOffsetDefault() - ProfileUtils.toMeasurementModelValue(10.0);
		}
		return absoluteMeasurementA;
	}
	
	/**
	 * Returns Absolute Value of Crease ZFold/2 Measurement B
	 * @param measurementB
	 * @return Absolute Value of Crease ZFold/2 Measurement B
	 */
	private int getCreaseZFoldHalfAdjustmentMeasurementB(int measurementB) {
		reletiveCreaseZFoldHalfMeasurementB += measurementB - getCreaseZFoldHalfOffsetDefault();
		int absoluteMeasurementB = reletiveCreaseZFoldHalfMeasurementB + getCreaseZFoldHalfOffsetDefault();
		if(absoluteMeasurementB > getCreaseZFoldHalfOffsetDefault() + ProfileUtils.toMeasurementModelValue(10.0)) {
			absoluteMeasurementB = getCreaseZFoldHalfOffsetDefault() + ProfileUtils.toMeasurementModelValue(10.0);
		}
		if(absoluteMeasurementB < getCreaseZFoldHalfOffsetDefault() - ProfileUtils.toMeasurementModelValue(10.0)) {
			absoluteMeasurementB = getCreaseZFoldHalfOffsetDefault() - ProfileUtils.toMeasurementModelValue(10.0);
		}
		return absoluteMeasurementB;
	}
	
	/*
	 * テストプリント用ファイル作成のための特殊な処理。
	 */
	private WriteableDFinFoldFile reflectDFinDataForTestPrint() {
		DFinFoldFile profile = ProfileUtils.createDFinFoldFile();
		WriteableDFinFoldFile writeableProfile = profile.getWriteableDFinFoldFile();
		
		writeableProfile.setFileName(dfinFileName);
		writeableProfile.setPaperSize(dfinPaperSize);
		writeableProfile.setPaperSizeUnit(dfinPaperSizeUnit);
		writeableProfile.setCoatingType(dfinCoatingType);
		writeableProfile.setPaperType(dfinPaperType);
		writeableProfile.setPaperWeight(dfinPaperWeight);			
		writeableProfile.setPaperDirection(dPaperDirection);
		writeableProfile.setFoldType(dFinFoldType);
		TrimerCreaseInfo trimerCreaseInfo = new TrimerCreaseInfo();
		writeableProfile.setTrimCreasePaperLoopAmount1(trimerCreaseInfo.getAmount1());
		writeableProfile.setTrimCreasePaperLoopAmount2(trimerCreaseInfo.getAmount2());
		writeableProfile.setCreasePressure(trimerCreaseInfo.getCreasePressue());
		BiFoldTypeInfo biFoldTypeInfo = new BiFoldTypeInfo();
		FolderCreaseTypeInfo folderCreaseTypeInfo = new FolderCreaseTypeInfo();
		CreaseInfo creaseInfo = new CreaseInfo();
		writeableProfile.setBiFoldSingleAdjustment( biFoldTypeInfo.getBiFoldStateSet1(), biFoldTypeInfo.getMeasurementASet1() );
		writeableProfile.setBiFoldSingleCreaseAdjustment( creaseInfo.getCreasePositionInfo(), creaseInfo.getCreaseMeasurementInfo() );
		writeableProfile.setBiFoldMultipleNumberOfSheets( biFoldTypeInfo.getBiFoldNumberOfSheet() );
		writeableProfile.setBiFoldMultipleAdjustment( biFoldTypeInfo.getBiFoldStateSet1(), biFoldTypeInfo.getMeasurementASet1() );
		writeableProfile.setBiFoldMultipleCreaseAdjustment( creaseInfo.getCreasePositionInfo(), creaseInfo.getCreaseMeasurementInfo() );
		writeableProfile.setBookletNumberOfSheets(1, 2);
		writeableProfile.setBookletNumberOfSheets(2, biFoldTypeInfo.getBookletNumberOfSheet());
		writeableProfile.setBookletAdjustment(1, biFoldTypeInfo.getBiFoldStateSet1(), biFoldTypeInfo.getStaplePositionSet1(),
		                             biFoldTypeInfo.getMeasurementASet1(), biFoldTypeInfo.getMeasurementBSet1());
		writeableProfile.setBookletAdjustment(2, biFoldTypeInfo.getBiFoldStateSet2(), biFoldTypeInfo.getStaplePositionSet2(),
		                             biFoldTypeInfo.getMeasurementASet2(), biFoldTypeInfo.getMeasurementBSet2());
		writeableProfile.setBookletCreaseAdjustment( creaseInfo.getCreasePositionInfo(), creaseInfo.getCreaseMeasurementInfo() );
		writeableProfile.setEnvCFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA() , folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
		writeableProfile.setEnvZFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
		writeableProfile.setZFoldHalfAdjustment(getZFoldHalfAdjustmentMeasurementA(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA()), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
		writeableProfile.setCreaseBiFoldSingleAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA() );
		writeableProfile.setCreaseEnvCFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
		writeableProfile.setCreaseEnvZFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB());
		writeableProfile.setCreaseZFoldHalfAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), getCreaseZFoldHalfAdjustmentMeasurementB(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB()) );
		writeableProfile.setCreaseDoubleGateFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC());
		writeableProfile.setCreaseParallelFoldAdjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC());
		writeableProfile.setCreaseAccordionFold3Adjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC());
		writeableProfile.setCreaseAccordionFold4Adjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC(),folderCreaseTypeInfo.getFolderCreaseTypeMeasurementD());
		writeableProfile.setCreaseAccordionFold5Adjustment(folderCreaseTypeInfo.getFolderCreaseTypeMeasurementA(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementB(), folderCreaseTypeInfo.getFolderCreaseTypeMeasurementC(),folderCreaseTypeInfo.getFolderCreaseTypeMeasurementD(),folderCreaseTypeInfo.getFolderCreaseTypeMeasurementE());

		return writeableProfile;
	}
	
	private double getDoubleValue(JSpinner spinner) {
		Object value = spinner.getValue();
		if( value instanceof Integer ) {
			return ((Integer)value).doubleValue();
		}
		if( value instanceof Double ) {
			return ((Double)value).doubleValue();
		}
		throw new ViewRuntimeException("unsupported class: " + value.getClass());
	}

	/**
	 * プロファイルを上書きのダイアログを取得する。
	 * @return プロファイルを上書きのダイアログのインスタンス
	 */
	 private OverwriteDialog getOverwriteDialog() {
		if (null == overwriteDialogInstance) {
			overwriteDialogInstance = new OverwriteDialog();
		}
		return overwriteDialogInstance;
	}
	
	 /**
	 * a dialog to confirm if Profile file is really replaced by new one. 
	 */
	private class OverwriteDialog extends PopupDialog {
		private static final long serialVersionUID = 1L;

		protected OverwriteDialog() {
			super(PopupDialog.DialogType.QUESTION_TYPE, new ResourceMString("PopupDialog_046ShortString"),
				new ResourceMString("PopupDialog_046LongString"));
		}
		
		/**
		 * 上書き実行処理（キャンセルを除いたアクションが実行される）
		 */
		@Override
		protected void doProtectedYesAction() {
			D2GProfile.this.reflectDFinData();
			D2GProfile.this.write();
		}
	}
	
	private MButton createCancelButton() {
		MButton button = new MButton("D2GProfileDialog_cancelButton");
		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent event) {
				doCancelAction();
			}
		});
		return button;
	}
	
	public void doCancelAction() {
		isShowing = false;
		dispose();
	}
	
	// Closes the dialog when ESC is pressed
	private class EscapeKeyAdapter extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				doCancelAction();
			}
		}
	}
	
	// Places the arrow button of the fold type JComboBoxes at the right edge.
	private class FoldTypeComboBoxLayoutManager implements LayoutManager {
		//Add/Remove operations are not supported.
		@Override
		public void addLayoutComponent(String name, Component comp) {
		}
		@Override
		public void layoutContainer(Container parent) {
			JComboBox cb = (JComboBox) parent;
			int width = cb.getWidth();
			int height = cb.getHeight();
			Insets insets = cb.getInsets();
			int buttonHeight = height - (insets.top + insets.bottom);
			int buttonWidth = 25;
			JButton arrowButton = null;
			for (Component comp: cb.getComponents()) {
				if (comp.getName() == null) {
					continue;
				} else if (comp.getName().equals("ComboBox.arrowButton") || comp.getName().equals("TallComboBox.arrowButton")) {
					arrowButton = (JButton) comp;
					break;
				}
			}
			if (arrowButton != null) {
				if(cb.getComponentOrientation().isLeftToRight()) {
					arrowButton.setBounds(width - (insets.right + buttonWidth), insets.top, buttonWidth, buttonHeight);
				}
			}
		}
		@Override
		public Dimension minimumLayoutSize(Container parent) {
			return parent.getMinimumSize();
		}
		@Override
		public Dimension preferredLayoutSize(Container parent) {
			return parent.getPreferredSize();
		}
		@Override
		public void removeLayoutComponent(Component comp) {
		}

	}
}

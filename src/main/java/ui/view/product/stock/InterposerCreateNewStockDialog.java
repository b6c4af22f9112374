/*
 * Stock-creation dialog for the interposer: it hides the base dialog's advanced setup, test print
 * and save-in controls and names the new stock with a generated temporary name. When either fold
 * adjustment profile flag is on, it shows a read-only fold adjustment profile field and a library
 * button. The button opens a library dialog on a writeable advanced stock whose handler writes any
 * profile change back into mFoldAdjustmentData and the field. Before the stock is written, the
 * chosen fold file name is stored in the stock's advanced settings. createContentPane must have
 * built the fold components before initializeLayout touches them.
 */
package ui.view.product.stock;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JSeparator;

import ui.model.AdvancedStock;
import ui.model.AlignmentFile;
import ui.model.DFinFoldFileManager;
import ui.model.Stock;
import ui.model.WriteableAdvancedStock;
import ui.model.WriteableAdvancedStockHandler;
import ui.model.WriteableStock;
import ui.model.framework.ModelException;
import ui.model.framework.WrongStateException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.profiles.foldadjustment.FoldAdjustmentLibraryDialog;

public class InterposerCreateNewStockDialog extends CreateNewStockDialog {
	
	private static final long serialVersionUID = 1L;
	private MLabel foldAdjustmentProfileLabel;
	private MTextField foldAdjustmentTextField;
	private MButton foldAdjustmentLibraryButton;
	/**
	 * Current fold profile choice; it stays null unless initializeFoldAdjustment runs, which only
	 * happens when the fold controls are shown.
	 */
	private FoldAdjustmentData mFoldAdjustmentData = null;
	/**
	 * Created on first use by getFoldAdjustmentLibraryDialog and reused afterwards.
	 */
	private FoldAdjustmentLibraryDialog foldAdjustmentLibraryDialog = null;
	
    protected JSeparator interposerHorizontalSeparator;

	protected void initializeLayout() {
		advancedSetupButton.setVisible(false);
		// The save-in option is both cleared and hidden, so it stays off for interposer stocks.
		saveInCheckBox.setSelected(false);
		saveInCheckBox.setVisible(false);
		testPrintButton.setVisible(false);
		horizontalSeparator.setVisible(false);

		// The same check guards beforeWriteStockProcess, so mFoldAdjustmentData is only read on
		// the path where it was set here.
		if(isNeedFoldAdjustmentVisible()) {
			interposerHorizontalSeparator.setVisible(true);
			foldAdjustmentProfileLabel.setVisible(true);
			foldAdjustmentTextField.setVisible(true);
			foldAdjustmentLibraryButton.setVisible(true);
			initializeFoldAdjustment();
		} else {
			interposerHorizontalSeparator.setVisible(false);
			foldAdjustmentProfileLabel.setVisible(false);
			foldAdjustmentTextField.setVisible(false);
			foldAdjustmentLibraryButton.setVisible(false);
		}
	}
			
	private void initializeFoldAdjustment() {
		// Each layout pass resets the choice to the default fold file, discarding any earlier
		// selection.
		mFoldAdjustmentData = new FoldAdjustmentData(DFinFoldFileManager.DEFAULT_DFIN_FOLD.getFileName());		
		foldAdjustmentTextField.setText(mFoldAdjustmentData.getText());
	}

	/**
	 * ダイアログのタイトルに表示する文字列を返します。
	 */
	protected MString getTitleString() {
		return new ResourceMString("InterposerCreateNewStockDialog_titleString");
	}

	@Override
	protected String getDefaultStockName(Stock stock) {
		// The stock argument is ignored; the name comes from TrayUtils for this dialog.
		return TrayUtils.generateTemporaryStockName(this);
	}

	protected boolean isWriteTemporary() {
		return true;
	}
	
	/**
	 * Runs before the stock itself is written; when fold adjustment is enabled it writes the
	 * selected fold file name into a fresh writeable advanced stock, with no change handler
	 * attached.
	 */
	protected void beforeWriteStockProcess(WriteableStock stock) {
		if(isNeedFoldAdjustmentVisible()) {
			final WriteableAdvancedStock advancedStock = stock.getAdvancedStock().createWriteableAdvancedStock();
			advancedStock.setDFinFoldFileName(mFoldAdjustmentData.getFileName());
			try {
				advancedStock.write();
			} catch (WrongStateException e) {
				// Model exceptions are rewrapped as the unchecked ViewRuntimeException because
				// this method declares no checked exceptions.
				throw new ViewRuntimeException(e);
			} catch (ModelException e) {
				throw new ViewRuntimeException(e);
			}
		}
	}
	
	private boolean isNeedFoldAdjustmentVisible() {
		return (ProfileUtils.isFoldAdjustmentEnable()
				|| ProfileUtils.isD2GFoldAdjustmentEnable()); 
	}	
	
	protected Container createContentPane() {
		final Container con = super.createContentPane();
		
		foldAdjustmentProfileLabel = createFoldAdjustmentProfileLabel();
		foldAdjustmentTextField = createFoldAdjustmentTextField();
		// Shows the default profile text up front, even before initializeLayout decides whether
		// the field is visible.
		foldAdjustmentTextField.setText(new FoldAdjustmentData(DFinFoldFileManager.DEFAULT_DFIN_FOLD.getFileName()).getText());
		foldAdjustmentLibraryButton = createFoldAdjustmentLibraryButton();
		interposerHorizontalSeparator = createHorizontalSeparator();

		con.add(foldAdjustmentProfileLabel);
		con.add(foldAdjustmentTextField);
		con.add(foldAdjustmentLibraryButton);
		con.add(interposerHorizontalSeparator);

		return con;
	}

	private WriteableAdvancedStock getWriteableAdvancedStock() {
		// Uses the stock held by the base dialog; of the handler's callbacks only the fold profile
		// change reacts, and the rest are left empty.
		final WriteableAdvancedStock writeableAdvancedStock = stock.getAdvancedStock().createWriteableAdvancedStock(	
				new WriteableAdvancedStockHandler() {
					public void alignmentProfileChanged(AlignmentFile arg0) {}
					public void decurlerAdjustmentChanged(AdvancedStock.DecurlerAdjustmentSide arg0,
							AdvancedStock.DecurlerAdjustment arg1) {}
					public void decurlerSelfAdjustmentResultChanged(AdvancedStock.DecurlerAdjustmentSide arg0) {}
					public void secondTransferVoltageChanged(AdvancedStock.SecondTransferVoltageSide arg0,
							int arg1) {}
					public void foldAdjustmentProfileChanged(String dFinFoldFileName) {	
						// Replacing the data object and the field text together keeps the label
						// and the file name later written by beforeWriteStockProcess in step.
						mFoldAdjustmentData = new FoldAdjustmentData(dFinFoldFileName);
						foldAdjustmentTextField.setText(mFoldAdjustmentData.getText());
					}
	         });

		return writeableAdvancedStock;
	}

	private MLabel createFoldAdjustmentProfileLabel() {
		MLabel label = new MLabel("InterposerCreateNewStockDialog_foldAdjustmentProfileLabel");
		return label;
	}

	private MTextField createFoldAdjustmentTextField() {
		MTextField textField = new MTextField("InterposerCreateNewStockDialog_foldAdjustmentProfileTextField");
		// Disabled so the user can only change the profile through the library dialog; the black
		// disabled colour keeps the text readable.
		textField.setEnabled(false);
		textField.setDisabledTextColor(Color.BLACK);
		// Line border with padding of 5 top, 5 left, 3 bottom and 3 right pixels around the text.
		textField.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black),
				BorderFactory.createEmptyBorder(5, 5, 3, 3)));

		return textField;
	}

	private MButton createFoldAdjustmentLibraryButton() {
		MButton button = new MButton("InterposerCreateNewStockDialog_foldAdjustmentProfileLibraryButton");

		button.addKeyListener(new EscapeKeyAdapter());
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				WriteableAdvancedStock writeableAdvancedStock = getWriteableAdvancedStock();
				// Passes the current file name so the library dialog starts from the present
				// choice; changes come back through the handler from getWriteableAdvancedStock.
				getFoldAdjustmentLibraryDialog().openDialog(writeableAdvancedStock,
						mFoldAdjustmentData.getFileName());
			}
		});
		return button;
	}

	private FoldAdjustmentLibraryDialog getFoldAdjustmentLibraryDialog() {
		if(null == foldAdjustmentLibraryDialog) {
			foldAdjustmentLibraryDialog = new FoldAdjustmentLibraryDialog();
		}
		return foldAdjustmentLibraryDialog;
	}
	
	/**
	 * Pairs a fold file name with the text to show for it, and is itself an MString so it can be
	 * displayed directly.
	 */
	private class FoldAdjustmentData implements MString {
		private final String fileName;
		private MString text;
		
		private FoldAdjustmentData(String fileName) {
			this.fileName = fileName;

			// The default fold file is shown by a localized resource string; any other file is
			// shown by its own file name.
			if(DFinFoldFileManager.DEFAULT_DFIN_FOLD.getFileName().equals(fileName)) {
				text = new ResourceMString("InterposerCreateNewStockDialog_foldAdjustmentProfileDefaultString");
			} else {
				text = new FixMString(fileName);
			}
		}
		
		public String getString() {
			return text.getString();
		}
		
		public MString getText() {
			return text;
		}
		
		public String getFileName() {
			return fileName;
		}
	}
	
	private JSeparator createHorizontalSeparator() {

		JSeparator separator = new JSeparator();
		separator.setName("HorizontalSeparator");
		// Position and size come from the resource entry keyed by this name, not from a layout
		// manager.
		separator.setBounds(new ResourcePosition("InterposerCreateNewStockDialog_horizontalSeparator"));
		return separator;
	}	
	
}

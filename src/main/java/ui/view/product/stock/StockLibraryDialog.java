/*
 * Shows a stock library list for one tray and lets the user pick a stock to apply to that tray.
 * The constructor loads the table column info, builds a null-layout content pane around a
 * StockLibraryPanel, and registers window, paper-color and paper-type listeners. openDialog
 * prepares the panel, preselects a stock, sets button states and shows the dialog. OK derives a
 * paper direction, validates the selected stock with the tray's validator, writes it into the
 * tray's writeable properties and disposes; each validation failure opens its own popup instead.
 * dispose saves the table layout before the list is uninitialized.
 */
package ui.view.product.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.StockTableColumnInfo;
import ui.model.Tray;
import ui.model.WriteableTray;
import ui.model.framework.WrongCoatingTypeException;
import ui.model.framework.WrongPaperSizeException;
import ui.model.framework.WrongPaperTypeException;
import ui.model.framework.WrongPaperWeightException;
import ui.model.framework.WrongRangeException;
import ui.model.framework.WrongStateException;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.translationlayer.stock.PaperColorUtils;
import ui.view.product.core.translationlayer.stock.PaperTypeUtils;
import ui.view.product.core.translationlayer.stock.RMLUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ESCKeyListener;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.trayproperties.TrayProperties;
import ui.view.product.trayproperties.TrayPropertiesManager;

/**
 * The dialog of stock library.
 */
public class StockLibraryDialog extends MDialog {
	private static final long serialVersionUID = 1793176700002811313L;

	private static final Log log = LogFactory.getLog(StockLibraryDialog.class);
	/**
	 * Tray whose validator and TrayProperties doOKAction uses, fixed for the dialog's lifetime.
	 */
	private Tray.TrayNo trayNo = null;

	/**
	 * Created in createContentPane during construction; most methods use it without a null check,
	 * while windowDeactivated and setDefaultFocus guard against null.
	 */
	private StockLibraryPanel stockLibraryPanel = null;
	private MButton propertiesButton = null;
	private MButton defaultLayoutButton = null;
	private JSeparator baseSeparator = null;
	private MButton okButton = null;
	private MButton cancelButton = null;
	private MButton helpButton = null;

	/** Dialog of RML stock property. */
	private RMLStockPropertyDialog rmlStockPropertyDialog = null;

	/** 用紙方向*/
	private Tray.PaperDirection paperDirection = null;

	/** ストックテーブル列情報. */
	private StockTableColumnInfo stockTableColumnInfo = null;

	/**
	 * Constructor.
	 *
	 */
	public StockLibraryDialog(Tray.TrayNo trayNo) {
		super(MainWindow.getInstance());
		setTitle(new ResourceMString("StockLibraryDialog_stockLibraryDialog")); //$NON-NLS-1$

		this.trayNo = trayNo;
		// Must run before createContentPane, because createStockLibraryPanel passes this column
		// info to the StockLibraryPanel constructor.
		stockTableColumnInfo = initializeStockSortColumnInfo();
		setContentPane(createContentPane());
		setResizable(false);

		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent e) {
				doCloseAction();
			}

			@Override
			public void windowDeactivated(WindowEvent e) {
				// Guards the case where the window is deactivated before the panel exists.
				if(stockLibraryPanel == null) {
					return;
				}

				JTable stockListTable = stockLibraryPanel.getCurrentStockListTable();
				if(stockListTable != null) {
					// Clears any header column resize or drag still in progress when the window
					// loses focus. moveColumn(0, 0) leaves the column order unchanged; with the
					// default column model it still fires a column-moved event.
					stockListTable.getTableHeader().setResizingColumn(null);
					stockListTable.getTableHeader().setDraggedColumn(null);
					stockListTable.getTableHeader().getColumnModel().moveColumn(0, 0);
				}
			}
		});
                
		// Both listeners rebuild the list when paper colors or types change.
		// reloadPrinterStockList does nothing while the dialog is hidden. An access error closes
		// all child windows of the main window.
		PaperColorUtils.addPaperColorUpdateListener(new IViewListener() {

			@Override
			public void viewEventFired(ViewEvent event) {
				try {
					reloadPrinterStockList();
				} catch (ResourceAccessErrorException e) {
					showAccessErrorPopup(e.getFileName(), e);
				}
			}
		});
		PaperTypeUtils.addPaperTypeUpdateListener(new IViewListener() {

			@Override
			public void viewEventFired(ViewEvent event) {
				try {
					reloadPrinterStockList();
				} catch (ResourceAccessErrorException e) {
					showAccessErrorPopup(e.getFileName(), e);
				}
			}
		});

		pack();
	}

	/**
	 * Keeps the user's selection across a rebuild. The selected stock is read before
	 * updateStockList(false) and selected again afterwards. With no selection, nothing is
	 * reselected.
	 */
	private void reloadPrinterStockList() throws ResourceAccessErrorException {
		if (isVisible()) {
			log.debug("Reloading Printer Stock List");

			Stock selectedStock = stockLibraryPanel.getSelectedStock();
			updateStockList(false);

			if (null != selectedStock) {
				log.debug("selectedStock.getFileName():" + selectedStock.getFileName());
				stockLibraryPanel.selectPrinterStock(selectedStock);
			}

			log.debug("Reloaded Printer Stock List");
		}
	}

	/**
	 * With the null layout, each child is placed only by its bounds. Those bounds come from
	 * ResourcePosition keys or from the component itself.
	 */
	protected JPanel createContentPane() {
		JPanel panel = new JPanel();
		panel.setPreferredSize(new ResourcePosition("StockLibraryDialog_stockLibraryDialog").getSize()); //$NON-NLS-1$
		panel.setName("LevelTwoWindow"); //$NON-NLS-1$
		panel.setLayout(null);

		this.stockLibraryPanel = createStockLibraryPanel();
		// Each selection change re-evaluates whether OK and Properties are enabled.
		this.stockLibraryPanel.addListSelectionListener(new IViewListener() {
			@Override
			public void viewEventFired(final ViewEvent event) {
				stockTableSelectionChanged();
			}
		});
		// Enter pressed inside the list runs the same path as the OK button.
		this.stockLibraryPanel.setListEnterKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER){
					doOKAction();
				}
			}
		});
		panel.add(this.stockLibraryPanel);

		this.propertiesButton = createPropertiesButton();
		panel.add(this.propertiesButton);

		this.defaultLayoutButton = createDefaultLayoutButton();
		panel.add(this.defaultLayoutButton);

		this.baseSeparator = createBaseSeparator();
		panel.add(this.baseSeparator);

		this.okButton = createOKButton();
		panel.add(this.okButton);

		this.cancelButton = createCancelButton();
		panel.add(this.cancelButton);

		this.helpButton = createHelpButton();
		panel.add(this.helpButton);

		return panel;
	}

	/**
	 * Update an stock list.
	 * @param isChangeHeader true:ヘッダ置換を行う。
	 * @throws ResourceAccessErrorException
	 */
	public void updateStockList(boolean isChangeHeader) throws ResourceAccessErrorException {
		// Passes the flag through unchanged. reloadPrinterStockList passes false, and the Javadoc
		// ties true to replacing the header.
		this.stockLibraryPanel.updateStockList(isChangeHeader);
	}

	/**
	 * Open the dialog.
	 * @param stock Stock  A Stock instance that may be null.
	 */
	public void openDialog(Stock stock, Tray.PaperDirection papreDirection) {
		log.debug("Stock Library Opening"); //$NON-NLS-1$
		// Remembered as the fallback direction that getAvailablePaperDirection returns when the
		// tray does not force LEF or SEF.
		paperDirection = papreDirection;

		try {
			// The order matters: the components are initialized, then the stock is selected, then
			// the button states are refreshed so they match the preselection. If an access error
			// is thrown, the dialog is not shown. Only a popup appears, and other windows stay
			// open.
			this.stockLibraryPanel.initializeComponents();

			this.stockLibraryPanel.selectPrinterStock(stock);
			// Update the buttons.
			stockTableSelectionChanged();

			ViewUtils.toCenterOnBasicFrame(this);
			// Makes Enter trigger OK anywhere in the dialog, not only inside the list.
			getRootPane().setDefaultButton(this.okButton);
			log.debug("Stock Library Opened"); //$NON-NLS-1$
			setDefaultFocus();
			setVisible(true);
		} catch (ResourceAccessErrorException e) {
			showOpenAccessErrorPopup(e.getFileName(), e);
		}
	}

	@Override
	public void dispose() {
		log.debug("Stock Library Dialog Disposing"); //$NON-NLS-1$
		// The table info is saved while the list is still initialized, before
		// uninitializeStockList. OK, Cancel, window closing and the save-error popup all reach
		// this method.
		this.stockLibraryPanel.saveTableInfo();
		this.stockLibraryPanel.uninitializeStockList();
		super.dispose();

		log.debug("Stock Library Dialog Disposed"); //$NON-NLS-1$
	}

	private MButton createPropertiesButton() {
		MButton button = new MButton("StockLibraryDialog_propertiesButton"); //$NON-NLS-1$
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				showRMLPropertyDialog();
			}
		});
		// Each of the five buttons built in this file registers an ESCKeyListener bound to this
		// dialog, so Escape handling also works while a button has focus.
		button.addKeyListener(new ESCKeyListener(this));

		return button;
	}

	private MButton createDefaultLayoutButton() {
		MButton button = new MButton("StockLibraryDialog_defaultLayoutButton"); //$NON-NLS-1$
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				try {
					// Restores the default table column layout. An access error closes all child
					// windows.
					StockLibraryDialog.this.stockLibraryPanel.layoutTableDefault();
				} catch (ResourceAccessErrorException e1) {
					showAccessErrorPopup(e1.getFileName(), e1);
				}
			}
		});
		button.addKeyListener(new ESCKeyListener(this));

		return button;
	}

	private JSeparator createBaseSeparator() {
		JSeparator separator = new JSeparator();
		separator.setName("HorizontalSeparator"); //$NON-NLS-1$
		separator.setBounds(new ResourcePosition("StockLibraryDialog_baseSeparator")); //$NON-NLS-1$

		return separator;
	}

	private MButton createOKButton() {
		MButton button = new MButton("StockLibraryDialog_okButton"); //$NON-NLS-1$
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				doOKAction();
			}
		});
		button.addKeyListener(new ESCKeyListener(this));

		return button;
	}

	private MButton createCancelButton() {
		MButton button = new MButton("StockLibraryDialog_cancelButton"); //$NON-NLS-1$
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				doCancelAction();
			}
		});
		button.addKeyListener(new ESCKeyListener(this));

		return button;
	}

	private MButton createHelpButton() {
		MButton button = new MButton("CommonText_HelpButton"); //$NON-NLS-1$
		button.setBounds(new ResourcePosition("StockLibraryDialog_helpButton")); //$NON-NLS-1$
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				HelpKit.getInstance().openDialog(getHelpURL());
			}
		});
		button.addKeyListener(new ESCKeyListener(this));

		return button;
	}

	/**
	 * ヘルプのURLを返します。
	 * @return HelpのURL
	 */
	protected String getHelpURL() {
		// Protected, so a subclass can point the help button at another page.
		return "tray_props5.html"; //$NON-NLS-1$
	}

	private StockLibraryPanel createStockLibraryPanel() {
		StockLibraryPanel panel = new StockLibraryPanel(this, this.stockTableColumnInfo);
		panel.setBounds(new ResourcePosition("StockLibraryDialog_stockLibraryPanel")); //$NON-NLS-1$
		panel.setStockListScrollPaneBounds(new ResourcePosition("StockLibraryDialog_stockListScrollPane-Rect")); //$NON-NLS-1$
		return panel;
	}

	/**
	 * Does nothing when no stock is selected. Validation runs before any tray change, so a
	 * rejected stock leaves the tray untouched and the dialog open for another choice. The
	 * exceptions are WrongRange, which shows a save error and disposes, and access errors, which
	 * close all child windows.
	 */
	private void doOKAction() {
		log.debug("Stock Library Dialog OK Action"); //$NON-NLS-1$
		Stock stock = this.stockLibraryPanel.getSelectedStock();
		if (stock != null) {
			try {
				log.debug("stock:" + stock);
				Tray.PaperDirection direction = getAvailablePaperDirection(stock, paperDirection);
				log.debug("paperDirection:" + direction);
				// Throws one of the Wrong* exceptions when the stock does not suit this tray in
				// the derived direction.
				TrayUtils.getTrayValidator(trayNo).validate(stock, direction);
				TrayProperties trayProperties = TrayPropertiesManager.getInstance().getTrayProperties(this.trayNo);
				WriteableTray tray = trayProperties.getWriteableTray();
				// After the stock is set, the tray properties view reloads its stock display and
				// its not-available label.
				tray.setStock(stock);
				trayProperties.initializeStock();
				trayProperties.updateNotAvailableLabel();
				dispose();
			} catch (WrongStateException e) {
				showWrongStatePopup(e);
			} catch (WrongPaperSizeException e) {
				TrayProperties.showWrongPaperSizePopup(e,this.trayNo);
			} catch (WrongPaperTypeException e) {
				TrayProperties.showWrongPaperTypePopup(
						e, this.trayNo, stock.getPaperType());
			} catch (WrongPaperWeightException e) {
				TrayProperties.showWrongPaperWeightPopup(e,this.trayNo);
			} catch (WrongCoatingTypeException e) {
				TrayProperties.showWrongCoatTypePopup();
			} catch (WrongRangeException e) {
				showSaveErrorPopup(stock.getFileName(), e);
			} catch (ResourceAccessErrorException e) {
				showAccessErrorPopup(stock.getFileName(), e);
			}
		}
	}

	private void doCancelAction() {
		log.debug("Stock Library Dialog Cancel Action"); //$NON-NLS-1$
		dispose();
	}

	/**
	 * 閉じるボタン押下時動作.
	 */
	protected void doCloseAction() {
		// Closing the window is treated as Cancel. Subclasses may override this to behave
		// differently.
		doCancelAction();
	}

	private void stockTableSelectionChanged() {
		updateOKButton();
		updatePropertiesButton();
	}

	private void updateOKButton() {
		// OK is enabled exactly when a stock is selected.
		if (this.stockLibraryPanel.getSelectedStock() == null) {
			this.okButton.setEnabled(false);
		} else {
			this.okButton.setEnabled(true);
		}
	}

	private void updatePropertiesButton() {
		// Properties follows the same rule as OK: enabled only when a stock is selected.
		if (this.stockLibraryPanel.getSelectedStock() == null) {
			this.propertiesButton.setEnabled(false);
		} else {
			this.propertiesButton.setEnabled(true);
		}
	}

	/**
	 * 用紙サイズに合う用紙搬送方向を取得します。
	 * @param stock ストック
	 * @param paperDirection 用紙方向
	 * @return 用紙搬送方向
	 */
	private Tray.PaperDirection getAvailablePaperDirection(Stock stock, Tray.PaperDirection paperDirection) {
		// The tray validator decides from the paper size alone. If it reports LEF, the result is
		// LEF even when the requested direction was SEF, and the reverse holds for SEF. Any other
		// answer falls back to the direction given to openDialog.
		PaperSize size = stock.getPaperSize();
		PaperSize.AvailablePaperDirection direction = TrayUtils.getTrayValidator(trayNo).getAvailablePaperDirection(size);
		if (PaperSize.AvailablePaperDirection.LEF == direction) {
			return Tray.PaperDirection.LEF;
		} else if (PaperSize.AvailablePaperDirection.SEF == direction) {
			return Tray.PaperDirection.SEF;
		}
		return paperDirection;
	}

	/**
	 * Show a RML stock property dialog.
	 */
	private void showRMLPropertyDialog() {
		log.debug("Stock Property Dialog Opening"); //$NON-NLS-1$
		Stock stock = this.stockLibraryPanel.getSelectedStock();
		if (stock != null) {
			log.debug("RML Property Dialog Opening"); //$NON-NLS-1$
			// Opens the property dialog for this tray with the result of StockUtils.getCopyStock
			// and a null third argument. Nothing opens when no stock is selected.
			getRMLPropertyDialog().openDialog(this.trayNo, StockUtils.getCopyStock(stock), null);
			log.debug("RML Property Dialog Opened"); //$NON-NLS-1$
		}
		log.debug("Stock Property Dialog Opened"); //$NON-NLS-1$
	}

	/**
	 * Returns the RML stock property dialog, creating it on first use.
	 * @return the RML stock property dialog
	 */
	protected RMLStockPropertyDialog getRMLPropertyDialog() {
		// Created on first use and reused for every later Properties click.
		if (this.rmlStockPropertyDialog == null) {
			this.rmlStockPropertyDialog = new RMLStockPropertyDialog();
		}
		return this.rmlStockPropertyDialog;
	  }
	
	/**
	 * Used when the dialog is already running; it also disposes all child windows of the main
	 * window, this dialog included.
	 */
	private void showAccessErrorPopup(String fileName, Exception e) {
		log.debug(e);
		ResourceErrorPopup.showAccessErrorPopup(fileName);
		MainWindow.getInstance().disposeAllChildWindows();
	}

	/**
	 * Used only when opening fails. It shows the popup but leaves other windows open.
	 */
	private void showOpenAccessErrorPopup(String fileName, Exception e) {
		log.debug(e);
		ResourceErrorPopup.showAccessErrorPopup(fileName);
	}

	private void showSaveErrorPopup(String fileName, Exception e) {
		log.debug(e);
		ResourceErrorPopup.showSaveErrorPopup(fileName);
		// After a save error the dialog closes, so the tray choice is abandoned.
		this.dispose();
	}

	private void showWrongStatePopup(Exception e) {
		log.debug(this, e);
		PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
						new ResourceMString("PopupDialog_027ShortString"),
						new ResourceMString("PopupDialog_027LongString"));
	}

	/**
	 * Runs just before setVisible, so keyboard navigation and Enter work in the table at once.
	 * Nothing happens if the panel has no current table.
	 */
	private void setDefaultFocus() {
		if(stockLibraryPanel == null) {
			return;
		}

		JTable stockListTable = stockLibraryPanel.getCurrentStockListTable();
		if(stockListTable != null) {
			stockListTable.requestFocusInWindow();
		}
	}

	/**
	 * ストックテーブル列情報のインスタンスを初期化します。
	 * @return ストックテーブル列情報。
	 */
	protected StockTableColumnInfo initializeStockSortColumnInfo() {
		// Called from the constructor before the panel exists, so an override must not rely on
		// instance fields that are not yet set.
		return RMLUtils.getStockSortColumnInfo();
	}
 }

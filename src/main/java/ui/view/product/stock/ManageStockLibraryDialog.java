/*
 * Runs a single shared dialog that shows two lists, the RML stocks and the printer stock library,
 * with buttons to add, copy, edit, create, remove and reset the table layout of stocks. Both list
 * panels report selection changes back here, and each change re-runs the enable rules for the
 * buttons tied to that list. Opening or updating clears both lists, reloads them and then
 * recomputes button states; if the current RML cannot be read, it falls back to an RML view with
 * nothing selected and queues an error popup. Listeners added in the constructor reload the
 * printer stock list when paper colors, paper types or stocks change. Closing first disposes any
 * visible child dialog, then saves the RML selection and both table layouts if the dialog was
 * showing.
 */
package ui.view.product.stock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Model;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteableStock;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.stock.PaperColorUtils;
import ui.view.product.core.translationlayer.stock.PaperTypeUtils;
import ui.view.product.core.translationlayer.stock.RMLUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.ResourceSaveErrorException;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ESCKeyListener;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.core.utils.XeroxThemeColors;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;

/**
 * Built once through getInstance; the child dialogs below are created on first use and reused
 * after that.
 */
public class ManageStockLibraryDialog extends MDialog {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -3287333740443740697L;

	/** GUIcomponent */
	private JScrollPane messageAreaScrollPane = null;

	/**
	 * Panel for the RML stock list; its selection decides whether the add, copy RML and properties
	 * RML buttons are enabled.
	 */
	private RMLPanel rmlPanel = null;

	/**
	 * Panel for the printer stock library; its selection decides whether the remove, copy stock
	 * and properties stock buttons are enabled.
	 */
	private StockLibraryPanel stockLibraryPanel = null;

	/**
	 * Enabled only when an RML stock is selected and StockSetupUtils reports no existing stock
	 * with that stock's file name.
	 */
	private MButton addStockButton;

	private MButton copyRMLButton;

	private MButton propertiesRMLButton;

	private MButton defaultLayoutRMLButton;

	private MButton removeButton;

	private MButton copyStockButton;

	private MButton createNewButton;

	private MButton propertiesStockButton;

	private MButton defaultLayoutStockButton;

	private JSeparator baseSeparator = null;

	private MButton helpButton;

	private MButton closeButton;

	/**
	 * Child dialogs stay null until first requested; dispose closes whichever of them is visible.
	 */
	private RemoveStockConfirmDialog removeConfirmDialog = null;

	private RMLStockPropertyDialog rmlStockPropertyDialog = null;

	private PrinterStockPropertyDialog printerStockPropertyDialog = null;

	private PrinterStockPropertyEditDialog printerStockPropertyEditDialog = null;

	private RMLCreateNewStockDialog rmlCreateNewStockDialog = null;

	private static final Log log = LogFactory
			.getLog(ManageStockLibraryDialog.class);
	
	/**
	 *singleton
	 */
	private static ManageStockLibraryDialog instance = null;

	/**
	 * Private, so getInstance is the only way to build it; the content pane is set before pack so
	 * pack can use the panel's preferred size.
	 */
	private ManageStockLibraryDialog() {
		super(MainWindow.getInstance(), new ResourceMString(
				"ManageStockLibraryDialog_manageStockLibraryDialog"));
		setContentPane(createContentPane());
		setResizable(false);
		pack();

		// The window's close control goes through doCloseAction and so through the overridden
		// dispose, which saves table state.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				doCloseAction();
			}
		});

		// These listeners stay registered for the life of the single instance; the reload does
		// nothing while the dialog is hidden, and a read failure shows a popup and closes the
		// dialog.
		PaperColorUtils.addPaperColorUpdateListener(new IViewListener() {
			public void viewEventFired(ViewEvent event) {
				try {
					reloadPrinterStockList();
				} catch (ResourceAccessErrorException e) {
					showReadAccessErrorPopup(e, e.getFileName());
				}
			}
		});

		PaperTypeUtils.addPaperTypeUpdateListener(new IViewListener() {
			public void viewEventFired(ViewEvent event) {
				try {
					reloadPrinterStockList();
				} catch (ResourceAccessErrorException e) {
					showReadAccessErrorPopup(e, e.getFileName());
				}
			}
		});

		// A stock change also refreshes the remove button, since the reload can change which stock
		// is selected.
		StockUtils.addStockUpdateListener(new IViewListener() {
			public void viewEventFired(ViewEvent event) {
				try {
					reloadPrinterStockList();
					updateRemoveStockButton();
				} catch (ResourceAccessErrorException e) {
					showReadAccessErrorPopup(e, e.getFileName());
				}
			}
		});
	}

	/**
	 * The first call builds the dialog and later calls return the same object.
	 */
	public static ManageStockLibraryDialog getInstance() {
		if (instance == null)
			instance = new ManageStockLibraryDialog();
		return instance;
	}

	/**
	 * Clears both lists, reloads the RML panel (which can throw if the current RML cannot be found
	 * or read), reloads the stock library, and only then recomputes button states, because those
	 * updates read the panels' fresh selections.
	 */
	protected void initializeComponents(boolean isLoading)
			throws ResourceNotFoundException, ResourceAccessErrorException,
			ResourceException {

		log.debug("ManageStockLibraryDialog Initializing");

		uninitializeList();
		rmlPanel.initializeComponents(isLoading);
		stockLibraryPanel.initializeComponents();
		rmlTableSelectionChanged();
		stockTableSelectionChanged();
		log
				.debug("ManageStockLibraryDialog Initialized");
	}

	/**
	 * Fallback used after an RML load failure: it rebuilds the RML list through initializeRMLList
	 * instead of initializeComponents(isLoading), so only an access error can escape from it.
	 */
	protected void initializeUnselectedRMLComponents()
			throws ResourceAccessErrorException {

		log.debug("ManageStockLibraryDialog unselected RML Initialized");
		
		rmlPanel.initializeRMLList();
		stockLibraryPanel.initializeComponents();
		rmlTableSelectionChanged();
		stockTableSelectionChanged();
		
		log.debug("ManageStockLibraryDialog unselected RML Initialized");
	}

	/**
	 * Runs the same clear, reload and button refresh sequence as initializeComponents.
	 */
	protected void updateComponents(boolean isLoading)
			throws ResourceNotFoundException, ResourceAccessErrorException,
			ResourceException {

		log.debug("ManageStockLibraryDialog Updating");

		// initialize local datas
		uninitializeList();
		rmlPanel.initializeComponents(isLoading);
		stockLibraryPanel.initializeComponents();
		rmlTableSelectionChanged();
		stockTableSelectionChanged();
		log.debug("ManageStockLibraryDialog Updated");
	}

	/**
	 * Fills the RML combo box before the lists load, then centers the dialog, makes Close the
	 * default button and shows it.
	 */
	public void openDialog(boolean isLoading) {

		log.debug("ManageStockLibraryDialog Opening. isLoading=" + isLoading);

		try {
			
			rmlPanel.initializeRMLListCombobox();
			initializeComponents(isLoading);
			ViewUtils.toCenterOnBasicFrame(this);
			setDefaultButton();
			log.debug("ManageStockLibraryDialog Open");
			setVisible(true);
		} catch (ResourceNotFoundException e) {
			String fileName = Model.getInstance().getRMLManeger()
					.getCurrentRMLFileName();
			refreshCombobox();
			try {
				initializeUnselectedRMLComponents();
				ViewUtils.toCenterOnBasicFrame(this);
				setDefaultButton();
				log.debug("ManageStockLibraryDialog unselected RML Open");
				setVisible(true);
				// The popup is queued through invokeLater, so it shows after the dialog has become
				// visible.
				rmlListNotFoundError(e, fileName);
			} catch (ResourceAccessErrorException e1) {
				showAccessErrorPopup(e1.getFileName(), e1);
			}
		} catch (ResourceException e) {
			String fileName = Model.getInstance().getRMLManeger()
					.getCurrentRMLFileName();
			refreshCombobox();
			try {
				initializeUnselectedRMLComponents();
				ViewUtils.toCenterOnBasicFrame(this);
				setDefaultButton();
				log.debug("ManageStockLibraryDialog unselected RML Open");
				setVisible(true);
				rmlListReadError(e, fileName);
			} catch (ResourceAccessErrorException e1) {
				showAccessErrorPopup(e1.getFileName(), e1);
			}
		} catch (ResourceAccessErrorException e) {
			showAccessErrorPopup(e.getFileName(), e);
		}
	}

	/**
	 * Logs the error and defers the popup to the event queue, so the caller can finish laying out
	 * or showing the dialog first.
	 */
	public void rmlListNotFoundError(final Exception e, final String fileName) {
		log.debug(e);
		final Exception error = e;
		final String rmlFileName = fileName;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				showRMLOpenErrorInitializedPopup(error, rmlFileName);
			}
		});
	}

	public void rmlListReadError(final Exception e, final String fileName) {
		log.debug(e);
		final Exception error = e;
		final String rmlFileName = fileName;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				showRMLSelectErrorInitializedPopup(error, rmlFileName);
			}
		});
	}

	public void refreshCombobox() {
		rmlPanel.refreshRMLListCombobox();
	}

	/**
	 * Reloads an already open dialog; unlike openDialog it does not refill the combo box, center
	 * the dialog or show it, but it takes the same fallback on RML errors.
	 */
	public void updateDialog(boolean isLoading) {

		log.debug("ManageStockLibraryDialog Updating. isLoading=" + isLoading);

		try {
			updateComponents(isLoading);
			log.debug("ManageStockLibraryDialog Updated");
		} catch (ResourceNotFoundException e) {
			String fileName = Model.getInstance().getRMLManeger()
					.getCurrentRMLFileName();
			refreshCombobox();
			try {
				initializeUnselectedRMLComponents();
				rmlListNotFoundError(e, fileName);
			} catch (ResourceAccessErrorException e1) {
				showAccessErrorPopup(e1.getFileName(), e1);
			}
		} catch (ResourceAccessErrorException e) {
			showAccessErrorPopup(e.getFileName(), e);
		} catch (ResourceException e) {
			String fileName = Model.getInstance().getRMLManeger()
					.getCurrentRMLFileName();
			refreshCombobox();
			try {
				initializeUnselectedRMLComponents();
				rmlListReadError(e, fileName);
			} catch (ResourceAccessErrorException e1) {
				showAccessErrorPopup(e1.getFileName(), e1);
			}
		}
	}

	/**
	 * The panel has no layout manager, so every child has to get explicit bounds, which are taken
	 * from named resource positions.
	 */
	protected JPanel createContentPane() {
		JPanel panel = new JPanel();
		panel.setLayout(null);
		panel.setName("LevelTwoWindow");
		panel.setPreferredSize(new ResourcePosition(
				"ManageStockLibraryDialog_manageStockLibraryDialog").getSize());

		messageAreaScrollPane = createMessageAreaScrollPane();
		panel.add(messageAreaScrollPane);
		rmlPanel = createRMLPanel();
		// Every change of RML selection recomputes the RML-related buttons.
		rmlPanel.addListSelectionListener(new IViewListener(){
			public void viewEventFired(ViewEvent ve) {
				rmlTableSelectionChanged();
			}
		});
		// Pressing Enter in the RML list closes the dialog directly through dispose, which still
		// saves the selection and table layouts.
		rmlPanel.setListEnterKeyListener(new KeyAdapter(){
				@Override
				public void keyPressed(KeyEvent e) {
					if(e.getKeyCode() == KeyEvent.VK_ENTER) {
						log.debug("ESC key pressed");
						dispose();
					}
				}
		});
		panel.add(rmlPanel);
		stockLibraryPanel = createStockLibraryPanel();
		
		stockLibraryPanel.addListSelectionListener(new IViewListener() {
			public void viewEventFired(ViewEvent ve) {
				stockTableSelectionChanged();
			}
		});
		// Enter in the stock list closes the dialog in the same way as in the RML list.
		stockLibraryPanel.setListEnterKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER) {
					log.debug("ESC key pressed");
					dispose();
				}
			}
	    });
		panel.add(stockLibraryPanel);
		addStockButton = createAddStockButton();
		panel.add(addStockButton);
		copyRMLButton = createCopyRMLButton();
		panel.add(copyRMLButton);
		propertiesRMLButton = createPropertiesRMLButton();
		panel.add(propertiesRMLButton);
		defaultLayoutRMLButton = createDefaultLayoutRMLButton();
		panel.add(defaultLayoutRMLButton);
		removeButton = createRemoveButton();
		panel.add(removeButton);
		copyStockButton = createCopyStockButton();
		panel.add(copyStockButton);
		createNewButton = createCreateNewButton();
		panel.add(createNewButton);
		propertiesStockButton = createPropertiesStockButton();
		panel.add(propertiesStockButton);
		defaultLayoutStockButton = createDefaultLayoutStockButton();
		panel.add(defaultLayoutStockButton);
		baseSeparator = createBaseSeparator();
		panel.add(baseSeparator);
		helpButton = createHelpButton();
		panel.add(helpButton);
		closeButton = createCloseButton();
		panel.add(closeButton);

		return panel;
	}

	/**
	 * Top-aligned so that short text starts at the top of the scroll area.
	 */
	private MLabel createMessageArea() {
		MLabel label = new MLabel(
				"ManageStockLibraryDialog_messageAreaLabel");
		label.setVerticalAlignment(SwingConstants.TOP);
		label.setForeground(XeroxThemeColors.WHITE);
		return label;
	}

	/**
	 * Return the messageAreaScrollPane
	 * 
	 * @return JScrollPane messageAreaScrollPane
	 */
	private JScrollPane createMessageAreaScrollPane() {
		// Horizontal scrolling is turned off, so the area can only scroll vertically, and the pane
		// is not focusable, so keyboard focus skips it.
		JScrollPane panel = new JScrollPane();
		panel.setBounds(new ResourcePosition(
				"ManageStockLibraryDialog_messageAreaScrollPane"));
		panel
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		panel.getViewport().add(createMessageArea());
		panel
				.setName("MassageAreaScrollPane");
		panel.setFocusable(false);

		return panel;
	}

	/**
	 * Passes the sort column info for the RML list and an RMLRefreshHandler, whose update() saves
	 * both table layouts when the panel calls it.
	 */
	private RMLPanel createRMLPanel() {
		RMLPanel panel = new RMLPanel(this, RMLUtils
				.getRMLOnManageStockListSortColumnInfo(),
				new RMLRefreshHandler());
		panel.setBounds(new ResourcePosition(
				"ManageStockLibraryDialog_rmlPanel"));
		panel
				.setRMLScrollPaneBounds(new ResourcePosition(
						"ManageStockLibraryDialog_rmlScrollPane-Rect"));
		return panel;
	}

	private StockLibraryPanel createStockLibraryPanel() {
		StockLibraryPanel stockLibraryPanel = new StockLibraryPanel(this,
				RMLUtils.getStockOnManageStockListSortColumnInfo());
		stockLibraryPanel.setBounds(new ResourcePosition(
				"ManageStockLibraryDialog_stockLibraryPanel"));
		stockLibraryPanel
				.setStockListScrollPaneBounds(new ResourcePosition(
						"ManageStockLibraryDialog_stockListScrollPane-Rect"));
		// The four move buttons are positioned in the order up, down, move to top and move to
		// bottom.
		stockLibraryPanel.setMoveButtonBounds(new ResourcePosition(
				"ManageStockLibraryDialog_upButton-Rect"),
				new ResourcePosition(
						"ManageStockLibraryDialog_downButton-Rect"),
				new ResourcePosition(
						"ManageStockLibraryDialog_moveTopButton-Rect"),
				new ResourcePosition(
						"ManageStockLibraryDialog_moveBottomButton-Rect"));
		return stockLibraryPanel;
	}

	private MButton createAddStockButton() {
		MButton button = new MButton(
				"ManageStockLibraryDialog_addStockButton");
		// Each failure shows its own popup and leaves the dialog open.
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					addStockAction();
				} catch (IllegalResourceNameException e1) {
					FileValidationResourceErrorPopup
							.showIllegalResourceNameException();
				} catch (ResourceSaveErrorException e2) {
					showSaveErrorPopup(e2.getFileName(), e2);
				} catch (ResourceAccessErrorException e3) {
					showAccessErrorPopup(e3.getFileName(), e3);
				}
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	/**
	 * Does nothing if no RML stock is selected.
	 */
	private void addStockAction() throws ResourceSaveErrorException,
			ResourceAccessErrorException, IllegalResourceNameException {
		if (rmlPanel.getSelectedStock()== null)
			return;
		addRMLStock(rmlPanel.getSelectedStock());
	}

	/**
	 * After the stock is added, the library is reloaded, the RML selection is cleared (which
	 * disables the RML buttons), the new stock is selected in the library, and the add button is
	 * checked again against the updated library.
	 */
	private void addRMLStock(Stock selectedStock)
			throws ResourceAccessErrorException,
			ResourceSaveErrorException, IllegalResourceNameException {
		RMLUtils.addRMLStock(selectedStock);

		updateStockList(false);
		selectRMLStock(null);
		rmlTableSelectionChanged();
		selectPrinterStock(selectedStock);
		updateAddStockButton();
	}

	private MButton createCopyRMLButton() {
		MButton button = new MButton("ManageStockLibraryDialog_copyRMLButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Nothing is saved here: the selected RML stock goes through
				// StockUtils.getCopyStock, gets a newly generated file name and is handed to the
				// property dialog.
				Stock selectedStock = rmlPanel.getSelectedStock();
				if(selectedStock==null){
					return;
				}
				WriteableStock newStock = StockUtils.getCopyStock(selectedStock);
				String fileName = TrayUtils
						.generateNewStockName(instance);

				newStock.setFileName(fileName);
				getPrinterStockPropertyDialog().openDialog(newStock);
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	private MButton createPropertiesRMLButton() {
		MButton button = new MButton("ManageStockLibraryDialog_propertiesRMLButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showRMLPropertyDialog();
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	/**
	 * Opens the RML property dialog with the result of getCopyStock rather than the selected stock
	 * itself, and does nothing if no stock is selected.
	 */
	private void showRMLPropertyDialog() {
		if (rmlPanel.getSelectedStock() == null) {
			return;
		}

		log.debug("RML Property Dialog Opening");

		getRMLPropertyDialog().openDialog(null,
				StockUtils.getCopyStock(rmlPanel.getSelectedStock()), null);

		log.debug("RML Property Dialog Opened");
	}

	private MButton createDefaultLayoutRMLButton() {
		MButton button = new MButton("ManageStockLibraryDialog_defaultLayoutRMLButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				try {
					// Resetting the layout can fail to read the RML; the handling matches
					// openDialog's fallback, but the dialog's visibility is left as it is.
					rmlPanel.layoutTableDefault();
				} catch (ResourceNotFoundException e) {
					String fileName = Model.getInstance().getRMLManeger()
							.getCurrentRMLFileName();
					refreshCombobox();
					try {
						initializeUnselectedRMLComponents();
						rmlListNotFoundError(e, fileName);
					} catch (ResourceAccessErrorException e1) {
						showAccessErrorPopup(e1.getFileName(), e1);
					}
				} catch (ResourceException e){
					String fileName = Model.getInstance().getRMLManeger()
							.getCurrentRMLFileName();
					refreshCombobox();
					try {
						initializeUnselectedRMLComponents();
						rmlListReadError(e, fileName);
					} catch (ResourceAccessErrorException e1) {
						showAccessErrorPopup(e1.getFileName(), e1);
					}
				}
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	private MButton createRemoveButton() {
		MButton button = new MButton("ManageStockLibraryDialog_removeButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens a confirmation; the actual removal happens in the confirm dialog's yes
				// action.
				removeStockAction();
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	private MButton createCopyStockButton() {
		MButton button = new MButton("ManageStockLibraryDialog_copyStockButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Stock selectedStock = stockLibraryPanel.getSelectedStock();
				if (selectedStock == null) {
					return;
				}
				WriteableStock newStock = StockUtils
						.getCopyStock(selectedStock);
				// The static instance passed here is this dialog, since it is the only one ever
				// built.
				String fileName = TrayUtils.generateNewStockName(instance);

				newStock.setFileName(fileName);
				getPrinterStockPropertyDialog().openDialog(newStock);
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	private MButton createCreateNewButton() {
		MButton button = new MButton("ManageStockLibraryDialog_createNewButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showCreateNewStockDialog();
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	private MButton createPropertiesStockButton() {
		MButton button = new MButton("ManageStockLibraryDialog_propertiesStockButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showStockPropertyDialog();
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	private MButton createDefaultLayoutStockButton() {
		MButton button = new MButton("ManageStockLibraryDialog_defaultLayoutStockButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				try {
					// An access error while resetting the stock table layout shows a popup and
					// closes the dialog.
					stockLibraryPanel.layoutTableDefault();
				} catch (ResourceAccessErrorException e) {
					showReadAccessErrorPopup(e, e.getFileName());
				}
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	private JSeparator createBaseSeparator() {
		JSeparator separator = new JSeparator();
		separator.setName("HorizontalSeparator");
		separator.setBounds(new ResourcePosition(
				"ManageStockLibraryDialog_baseSeparator"));
		return separator;
	}

	private MButton createHelpButton() {
		MButton button = new MButton("CommonText_HelpButton");
		button.setBounds(new ResourcePosition("ManageStockLibraryDialog_helpButton"));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HelpKit.getInstance().openDialog(getHelpURL());
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	/**
	 * Help page name handed to HelpKit; it is protected, so a subclass can return another page.
	 */
	protected String getHelpURL() {
		return "man_stock_library.html";
	}

	private MButton createCloseButton() {
		MButton button = new MButton(
				"ManageStockLibraryDialog_closeButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				doCloseAction();
			}
		});
		button.addKeyListener(new ESCKeyListener(this));
		return button;
	}

	/**
	 * Close is made the root pane's default button, so Enter activates it unless a focused
	 * component handles Enter itself.
	 */
	private void setDefaultButton() {
		getRootPane().setDefaultButton(closeButton);
	}

	/**
	 * Empties both panels' lists; the initialize methods call this before reloading.
	 */
	protected void uninitializeList() {
		rmlPanel.uninitializeRMLList();
		stockLibraryPanel.uninitializeStockList();
	}

	/**
	 * Shared by the Close button and the window-closing event.
	 */
	private void doCloseAction() {
		log.debug("ManageStockLibraryDialog Close Action");
		dispose();
	}

	/**
	 * Delegates to the stock library panel; isChangeHeader is passed through unchanged.
	 */
	public void updateStockList(boolean isChangeHeader) throws ResourceAccessErrorException {
		stockLibraryPanel.updateStockList(isChangeHeader);
	}

	public void selectPrinterStock(Stock stock) {
		stockLibraryPanel.selectPrinterStock(stock);
	}

	public void selectRMLStock(Stock stock) {
		rmlPanel.selectRMLStock(stock);
	}

	/**
	 * Child dialogs are disposed first, so none outlive this dialog.
	 */
	public void dispose() {

		log.debug("ManageStockLibraryDialog Disposing");

		if (rmlStockPropertyDialog != null && rmlStockPropertyDialog.isVisible()) {
			rmlStockPropertyDialog.dispose();
		}
		if (removeConfirmDialog != null && removeConfirmDialog.isVisible()) {
			removeConfirmDialog.dispose();
		}
		if (printerStockPropertyDialog != null && printerStockPropertyDialog.isVisible()) {
			printerStockPropertyDialog.dispose();
		}
		if (printerStockPropertyEditDialog != null && printerStockPropertyEditDialog.isVisible()) {
			printerStockPropertyEditDialog.dispose();
		}
		if (rmlCreateNewStockDialog != null && rmlCreateNewStockDialog.isVisible()) {
			rmlCreateNewStockDialog.dispose();
		}
		// Saving happens only while the dialog is visible, so a second dispose on a dialog that is
		// already hidden does not save again.
		if (this.isVisible()) {
			rmlPanel.saveSelectedRML();
			rmlPanel.saveTableInfo();
			stockLibraryPanel.saveTableInfo();
		}
		super.dispose();
		
		log.debug("ManageStockLibraryDialog Disposed");
	}

	/**
	 * The instance check covers events that arrive before getInstance has stored the dialog; the
	 * selected stock is read before the reload and selected again afterwards, so the user's
	 * selection survives a refresh.
	 */
	private void reloadPrinterStockList()
			throws ResourceAccessErrorException {
		if ((isVisible()) && (null != instance)) {
			
			log.debug("Reloading Printer Stock List");
			
			Stock stock = stockLibraryPanel.getSelectedStock();
			
			instance
					.updateStockList(false);

			if (null != stock) {
				log.debug("selectedStock.getFileName():" + stock.getFileName());
				stockLibraryPanel.selectPrinterStock(stock);
			}
			
			log.debug("Reloaded Printer Stock List");
			
		}
	}

	/**
	 * Recomputes the three buttons that depend on the RML selection.
	 */
	private void rmlTableSelectionChanged() {
		updateAddStockButton();
		updatePropertiesRMLButton();
		updateCopyRMLButton();
	}

	/**
	 * For example, if the selected RML stock's file name already exists in the stock setup, the
	 * button stays disabled, so the same stock cannot be added twice.
	 */
	private void updateAddStockButton() {
		Stock selectedStock = rmlPanel.getSelectedStock();
		if (selectedStock == null)
			addStockButton.setEnabled(false);
		else if (StockSetupUtils.exists(selectedStock.getFileName()))
			addStockButton.setEnabled(false);
		else {
			addStockButton.setEnabled(true);
		}
	}

	private void updatePropertiesRMLButton() {
		if (rmlPanel.getSelectedStock() == null)
			propertiesRMLButton.setEnabled(false);
		else
			propertiesRMLButton.setEnabled(true);
	}

	private void updateCopyRMLButton() {
		if (rmlPanel.getSelectedStock() == null)
			copyRMLButton.setEnabled(false);
		else
			copyRMLButton.setEnabled(true);
	}

	/**
	 * Recomputes the buttons that depend on the library selection, and checks the add button again
	 * too.
	 */
	private void stockTableSelectionChanged() {
		updateAddStockButton();
		updateRemoveStockButton();
		updateCopyStockButton();
		updatePropertiesStockButton();
	}

	/**
	 * The tooltip is cleared in both branches.
	 */
	private void updateRemoveStockButton() {
		Stock selectedStock = stockLibraryPanel.getSelectedStock();
		if (selectedStock == null) {
			removeButton.setEnabled(false);
			removeButton.setToolTipText(null);
		} else {
			removeButton.setEnabled(true);
			removeButton.setToolTipText(null);

		}
	}

	private void updateCopyStockButton() {
		if (stockLibraryPanel.getSelectedStock() == null)
			copyStockButton.setEnabled(false);
		else
			copyStockButton.setEnabled(true);
	}

	private void updatePropertiesStockButton() {
		if (stockLibraryPanel.getSelectedStock() == null)
			propertiesStockButton.setEnabled(false);
		else
			propertiesStockButton.setEnabled(true);
	}

	/**
	 * Opens the create dialog with a new writable stock from StockUtils.createWritableStock.
	 */
	private void showCreateNewStockDialog() {

		log.debug("Create New Stock Dialog Opening");

		getCreateNewStockDialog().openDialog(null,
				StockUtils.createWritableStock(), null);

		log.debug("Create New Stock Dialog Opened");
	}

	/**
	 * Asking for the writeable stock or opening the edit dialog can raise
	 * ResourceAlreadyInUseException; in that case only the in-use popup is shown and the edit
	 * dialog stays closed.
	 */
	private void showStockPropertyDialog() {
		if (stockLibraryPanel.getSelectedStock() == null) {
			return;
		} else {
			try {
				
				log.debug("Stock Property Dialog Opening");
				getPrinterStockPropertyEditDialog().openDialog(
						stockLibraryPanel.getSelectedStock().getWriteableStock());
				
				log.debug("Stock Property Edit Dialog Opened");
			} catch (ResourceAlreadyInUseException e) {
				showStockInUsePopup(e);
			}
		}
	}

	/**
	 * Created on first request with this dialog as owner and reused after that.
	 */
	private RMLCreateNewStockDialog getCreateNewStockDialog() {
		if (rmlCreateNewStockDialog == null)
			rmlCreateNewStockDialog = new RMLCreateNewStockDialog(this);
		return rmlCreateNewStockDialog;
	}

	protected RMLStockPropertyDialog getRMLPropertyDialog() {
		if (rmlStockPropertyDialog == null) {
			rmlStockPropertyDialog = new RMLStockPropertyDialog();
		}
		return rmlStockPropertyDialog;
	}

	protected PrinterStockPropertyDialog getPrinterStockPropertyDialog() {
		if (printerStockPropertyDialog == null) {
			printerStockPropertyDialog = new PrinterStockPropertyDialog(this);
		}
		return printerStockPropertyDialog;
	}

	protected PrinterStockPropertyEditDialog getPrinterStockPropertyEditDialog() {
		if (printerStockPropertyEditDialog == null) {
			printerStockPropertyEditDialog = new PrinterStockPropertyEditDialog(
					this);
		}
		return printerStockPropertyEditDialog;
	}

	/**
	 * The exception is logged at debug level only; the user sees the popup for the given file
	 * name.
	 */
	protected void showAccessErrorPopup(String fileName, Exception e) {
		log.debug(e);
		ResourceErrorPopup.showAccessErrorPopup(fileName);
	}

	protected void showSaveErrorPopup(String fileName, Exception e) {
		log.debug(e);
		ResourceErrorPopup.showSaveErrorPopup(fileName);
	}

	/**
	 * Shows the generic RML read error and then closes the dialog.
	 */
	protected void showRMLReadErrorPopup(Exception e) {
		log.debug(e);
		PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString(
				"PopupDialog_006ShortString"), new ResourceMString(
				"PopupDialog_006LongString"));
		dispose();
	}

	/**
	 * The pattern has a single slot for the file name, which is filled with a blank when the name
	 * is null.
	 */
	protected void showRMLOpenErrorInitializedPopup(Exception e,
			String fileName) {
		log.debug(e);
		MString pattern = new ResourceMString("PopupDialog_056LongString");
		MString[] contents = new MString[1];
		if (null != fileName) {
			contents[0] = new FixMString(fileName);
		} else {
			contents[0] = FixMString.BLANK;
		}
		PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString(
				"PopupDialog_056ShortString"), new FormattedCompositeMString(
				pattern, contents));
	}

	protected void showRMLSelectErrorInitializedPopup(Exception e,
			String fileName) {
		log.debug(e);
		MString pattern = new ResourceMString("PopupDialog_057LongString");
		MString[] contents = new MString[1];
		if (null != fileName) {
			contents[0] = new FixMString(fileName);
		} else {
			contents[0] = FixMString.BLANK;
		}
		PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString(
				"PopupDialog_057ShortString"), new FormattedCompositeMString(
				pattern, contents));
	}

	/**
	 * Every read access failure goes through here, so the dialog always closes after the popup.
	 */
	protected void showReadAccessErrorPopup(Exception e, String fileName) {
		showAccessErrorPopup(fileName, e);
		dispose();
	}

	private void showStockInUsePopup(Exception e) {
		log.debug(this, e);
		PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString(
				"PopupDialog_022ShortString"), new ResourceMString(
				"PopupDialog_022LongString"));
	}

	/**
	 * With no trays assigned, the plain confirmation is shown; otherwise the message names the
	 * stock's file and lists each assigned tray, for example two trays give two formatted tray
	 * names joined together.
	 */
	private void removeStockAction() {
		Stock selectedStock = stockLibraryPanel.getSelectedStock();
		
		List<Tray.TrayNo> assignedTray = RMLUtils.getAssignedTray(selectedStock);

		if (assignedTray.size() == 0) {
			getRemoveStockConfirmDialog().initializeInstance(PopupDialog.DialogType.QUESTION_TYPE,
						new ResourceMString("PopupDialog_004ShortString"),
						new ResourceMString("PopupDialog_004LongString"));
	    	
		} else {
			MString longString = new FormattedCompositeMString(
					new ResourceMString("PopupDialog_005LongString"),
					new MString[] { new FixMString(selectedStock.getFileName()),
							getAssignedTrayString(assignedTray) });
			getRemoveStockConfirmDialog().initializeInstance(PopupDialog.DialogType.QUESTION_TYPE,
					new ResourceMString("PopupDialog_005ShortString"),
					longString);
		}

		getRemoveStockConfirmDialog().setVisible(true);
	}

	/**
	 * The tray names are joined with no separator beyond what each formatted name brings.
	 */
	private MString getAssignedTrayString(List<Tray.TrayNo> assignedTray) {
		String trayText = "";
		for (Tray.TrayNo trayNo : assignedTray)
			trayText = trayText.concat(getTrayNameString(trayNo));
		return new FixMString(trayText);
	}

	/**
	 * Fills the single slot of the tray-name pattern with the tray number text from TrayUtils.
	 */
	private String getTrayNameString(Tray.TrayNo trayNo) {
		MString pattern = new ResourceMString(
				"PopupDialog_assignedTrayNameString");
		MString[] params = new MString[1];
		params[0] = TrayUtils.getPopupTrayNoMString(trayNo);
		FormattedCompositeMString contents = new FormattedCompositeMString(
				pattern, params);
		return contents.getString();
	}

	/**
	 * One confirm dialog is reused; removeStockAction resets its message before every show.
	 */
	private RemoveStockConfirmDialog getRemoveStockConfirmDialog() {
		if (removeConfirmDialog == null)
			removeConfirmDialog = new RemoveStockConfirmDialog();
		return removeConfirmDialog;
	}

	/**
	 * Confirmation popup whose yes action removes the stock currently selected in the library.
	 */
	private class RemoveStockConfirmDialog extends PopupDialog {
		
		private static final long serialVersionUID = 1L;

		protected RemoveStockConfirmDialog() {
			super(
					PopupDialog.DialogType.QUESTION_TYPE,
					new ResourceMString(
							"PopupDialog_004ShortString"),
					new ResourceMString(
							"PopupDialog_004LongString"));
		}

		public void initializeInstance(PopupDialog.DialogType dialogType,
				MString shortString, MString longString) {
			super.initializeInstance(dialogType, shortString, longString);
		}

		/**
		 * If removal succeeds, the library is reloaded and the remove button rechecked; a missing
		 * resource is ignored and nothing is reloaded; a stock in use shows its own popup; any
		 * other resource error reports the stock's file name.
		 */
		protected void doProtectedYesAction() {
			Stock selectedStock = stockLibraryPanel.getSelectedStock();
			try {
				RMLUtils.removeStock(selectedStock);
				updateStockList(false);
				updateRemoveStockButton();
			} catch (ResourceNotFoundException e) {
				// Nothing
			} catch (ResourceAccessErrorException e) {
				showReadAccessErrorPopup(e, e.getFileName());
			} catch (ResourceAlreadyInUseException e) {
				log.debug("delete InUsePopup open");
				PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString(
						"PopupDialog_023ShortString"), new ResourceMString(
						"PopupDialog_023LongString"));
			} catch (ResourceException e) {
				showAccessErrorPopup(selectedStock.getFileName(), e);
			}
		}
	}

	/**
	 * Update hook for the RML panel: it saves both table layouts, then asks RMLDisplayManager to
	 * update its edit dialog.
	 */
	private class RMLRefreshHandler implements RMLPanel.RMLSelectComboboxChangedHandler {
		public void update() {
			rmlPanel.saveTableInfo();
			stockLibraryPanel.saveTableInfo();
			RMLDisplayManager.getInstance().updateEditDialog();
		}

	}
}

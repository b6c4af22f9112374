package ui.view.product.stock;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Model;
import ui.model.PaperSize;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.WriteableTray;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.model.framework.WrongCoatingTypeException;
import ui.model.framework.WrongPaperSizeException;
import ui.model.framework.WrongPaperTypeException;
import ui.model.framework.WrongPaperWeightException;
import ui.model.framework.WrongRangeException;
import ui.model.framework.WrongStateException;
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
import ui.view.product.core.translationlayer.stock.RMLUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.ResourceSaveErrorException;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ESCKeyListener;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.trayproperties.TrayProperties;
import ui.view.product.trayproperties.TrayPropertiesManager;

/**
 * The RMLDialog class is the dialog in which a stock of the RML is selected
 * for a tray.
 */
public class RMLDialog extends MDialog {
    /** Serial ID. */
    private static final long serialVersionUID = -3970384322753626684L;

    /** Log. */
    private static final Log log = LogFactory.getLog(RMLDialog.class);

    /** Tray number. */
    private Tray.TrayNo trayNo = null;

    /** RML panel. */
    private RMLPanel rmlPanel = null;

    /** Default layout button. */
    private MButton defaultLayoutButton = null;

    /** Stock property button. */
    private MButton propertiesButton = null;

    /** separator. */
    private JSeparator baseSeparator = null;

    /** OK button. */
    private MButton okButton = null;

    /** Cancel button. */
    private MButton cancelButton = null;

    /** Help Button. */
    private MButton helpButton = null;

    /** Stock property dialog. */
    private RMLStockPropertyDialog rmlStockPropertyDialog = null;

    /** paper direction. */
    private Tray.PaperDirection paperDirection = null;

    /**
     * Constructor.
     *
     * @param trayNo
     *            tray number.
     */
    public RMLDialog(Tray.TrayNo trayNo) {
	super(MainWindow.getInstance(), new ResourceMString("RMLDialog_RMLDialog"));
	this.trayNo = trayNo;

	setContentPane(createContentPane());
	setResizable(false);
	// Closing from the title bar goes through doCloseAction, the same path as Cancel, so nothing
	// is applied to the tray.
	addWindowListener(new WindowAdapter() {
	    @Override
	    public void windowClosing(WindowEvent e) {
		doCloseAction();
	    }

	    @Override
	    public void windowDeactivated(WindowEvent e) {
		// do nothing
	    }
	});
	pack();
    }

    /**
     * Dispose.
     */
    @Override
    public void dispose() {
	log.debug("RML Disposing");
	// The property dialog is closed first so it is not left open over a tray whose RML dialog has
	// gone away.
	if ((rmlStockPropertyDialog != null) && rmlStockPropertyDialog.isVisible()) {
	    rmlStockPropertyDialog.dispose();
	}

	// Table layout and the chosen RML are saved only when the dialog is still showing, so a second
	// dispose() on an already hidden dialog does not save them again.
	if (isVisible()) {
	    rmlPanel.saveTableInfo();
	    rmlPanel.saveSelectedRML();
	}
	super.dispose();
	// The stock list is torn down after super.dispose(), so the table stays filled while the
	// window is closing and layout info is read from a live table.
	uninitializeStockList();
	log.debug("RML Disposed");
    }

    /**
     * Uninitialize RML list.
     */
    protected void uninitializeStockList() {
	rmlPanel.uninitializeRMLList();
    }

    /**
     * Get RML Property Dialog.
     *
     * @return RML property dialog.
     */
    protected RMLStockPropertyDialog getRMLPropertyDialog() {
	// Created lazily on first use and then reused; dispose() closes it only when it is visible.
	if (rmlStockPropertyDialog == null) {
	    rmlStockPropertyDialog = new RMLStockPropertyDialog();
	}

	return rmlStockPropertyDialog;
    }

    /**
     * Initialize components on this dialog.
     *
     * @param isLoading
     *            loading flag.
     * @throws ResourceNotFoundException
     * @throws ResourceAccessErrorException
     * @throws ResourceException
     */
    protected void initializeComponents(boolean isLoading) throws ResourceNotFoundException,
	    ResourceAccessErrorException, ResourceException {
	log.debug("RML Select Initializing");
	// Initialize Stock list.
	uninitializeStockList();
	rmlPanel.initializeRMLList(isLoading);

	// Update components.
	rmlTableSelectionChanged();
	log.debug("RML Select Initialized");
    }

    /**
     * Initialize unselected RML components on this dialog.
     *
     * @throws ResourceAccessErrorException
     */
    protected void initializeUnselectedRMLComponents() throws ResourceAccessErrorException {
	log.debug("RML Select unselected RML Initialized");
	// Initialize Stock list.
	rmlPanel.initializeRMLList();

	// Update components.
	rmlTableSelectionChanged();
	log.debug("RML Select unselected RML Initialized");
    }

    /**
     * Update components on this dialog.s
     *
     * @param isLoading
     *            isLoading
     * @throws ResourceNotFoundException
     * @throws ResourceAccessErrorException
     * @throws ResourceException
     */
    protected void updateComponents(boolean isLoading) throws ResourceNotFoundException, ResourceAccessErrorException,
	    ResourceException {
	log.debug("RML Select Updating");
	// Update Stock list.
	uninitializeStockList();
	rmlPanel.initializeComponents(isLoading);

	// Update components.
	rmlTableSelectionChanged();
	log.debug("RML Select Updated");
    }

    /**
     * Open this dialog.
     *
     * @param isLoading
     *            loading flag.
     */
    public void openDialog(boolean isLoading) {
	openDialog(isLoading, null);
    }

    /**
     * Open this dialog.
     *
     * @param isLoading isLoading
     * @param papreDirection papreDirection
     */
    public void openDialog(boolean isLoading, Tray.PaperDirection papreDirection) {
	log.debug("RML Opening. isLoading=" + isLoading);
	this.paperDirection = papreDirection;
	try {
	    rmlPanel.initializeColumns();
	    rmlPanel.initializeRMLListCombobox();
	    initializeComponents(isLoading);
	    ViewUtils.toCenterOnBasicFrame(this);
	    getRootPane().setDefaultButton(okButton);
	    log.debug("RML Open");
	    // setVisible(true) on a modal dialog blocks until it closes, so nothing after it runs
	    // while the dialog is open.
	    setVisible(true);
	} catch (ResourceNotFoundException e) {
	    // refresh file name's list.
	    final String fileName = Model.getInstance().getRMLManeger().getCurrentRMLFileName();
	    refreshCombobox();
	    try {
		// Fallback: the list is rebuilt with no RML selected, so the dialog still opens with OK
		// and Properties disabled.
		initializeUnselectedRMLComponents();
		ViewUtils.toCenterOnBasicFrame(this);
		getRootPane().setDefaultButton(okButton);
		log.debug("ManageStockLibraryDialog unselected RML Open");
		setVisible(true);
		// Called after setVisible(true) returns; the popup itself is queued with invokeLater so it
		// shows on the event thread after the fallback list has been set up.
		rmlListNotFoundError(e, fileName);
	    } catch (ResourceAccessErrorException e1) {
		showAccessErrorPopup(e1.getFileName(), e1);
	    }
	} catch (ResourceException temp) {
	    // refresh file name's list.
	    final String rmlFileName = Model.getInstance().getRMLManeger().getCurrentRMLFileName();
	    refreshCombobox();
	    try {
		initializeUnselectedRMLComponents();
		ViewUtils.toCenterOnBasicFrame(this);
		getRootPane().setDefaultButton(okButton);
		log.debug("ManageStockLibraryDialog unselected RML Open");
		setVisible(true);
		rmlListReadError(temp, rmlFileName);
	    } catch (ResourceAccessErrorException e1) {
		showAccessErrorPopup(e1.getFileName(), e1);
	    }
	} catch (ResourceAccessErrorException e) {
	    showAccessErrorPopup(e.getFileName(), e);
	}
    }

    /**
     * showRMLOpenErrorInitializedPopup.
     *
     * @param e e
     * @param fileName fileName
     */
    public void rmlListNotFoundError(final Exception e, String fileName) {
	final Exception temp = e;
	final String rmlFileName = fileName;
	log.debug(e);
	// Show error popup after this dialog is opened.
	SwingUtilities.invokeLater(new Runnable() {
	    @Override
	    public void run() {
		showRMLOpenErrorInitializedPopup(temp, rmlFileName);
	    }
	});
    }

    /**
     * showRMLSelectErrorInitializedPopup.
     *
     * @param e e
     * @param fileName fileName
     */
    public void rmlListReadError(final Exception e, String fileName) {
	final Exception temp = e;
	final String rmlFileName = fileName;
	log.debug(e);
	// Show error popup after this dialog is opened.
	SwingUtilities.invokeLater(new Runnable() {
	    @Override
	    public void run() {
		showRMLSelectErrorInitializedPopup(temp, rmlFileName);
	    }
	});
    }

    /**
     * Refresh RML list combobox.
     */
    public void refreshCombobox() {
	rmlPanel.refreshRMLListCombobox();
    }

    /**
     * Update this dialog.
     *
     * @param isLoading
     *            loading flag.
     */
    public void updateDialog(boolean isLoading) {
	log.debug("RML Updating. isLoading=" + isLoading);
	try {
	    updateComponents(isLoading);
	    log.debug("RML updated");
	} catch (ResourceNotFoundException e) {
	    final String rmlFileName = Model.getInstance().getRMLManeger().getCurrentRMLFileName();
	    refreshCombobox();
	    try {
		initializeUnselectedRMLComponents();
		// Show error pop-up after stock list updated.
		rmlListNotFoundError(e, rmlFileName);
	    } catch (ResourceAccessErrorException e1) {
		showAccessErrorPopup(e1.getFileName(), e1);
	    }
	} catch (ResourceAccessErrorException e) {
	    showAccessErrorPopup(e.getFileName(), e);
	} catch (ResourceException temp) {
	    // refresh file name's list.
	    final String rmlFileName = Model.getInstance().getRMLManeger().getCurrentRMLFileName();
	    refreshCombobox();
	    try {
		initializeUnselectedRMLComponents();
		// Show error pop-up after stock list updated.
		rmlListReadError(temp, rmlFileName);
	    } catch (ResourceAccessErrorException e1) {
		showAccessErrorPopup(e1.getFileName(), e1);
	    }
	}
    }

    /**
     * Do OK action.
     */
    private void doOKAction() {
	log.debug("RML Select OK Action");
	final Stock stock = rmlPanel.getSelectedStock();
	if (stock != null) {
	    try {
		log.debug("stock:" + stock);
		// The user's direction is replaced when the tray allows only one direction for the stock's
		// paper size; otherwise it is kept, and it may be null when opened through
		// openDialog(boolean).
		final Tray.PaperDirection paperDirection = getAvailablePaperDirection(stock, this.paperDirection);
		log.debug("paperDirection:" + paperDirection);
		// Validation comes before setRMLStockAsTemporary, so a stock that the tray rejects is
		// never stored as the tray's temporary stock.
		TrayUtils.getTrayValidator(trayNo).validate(stock, paperDirection);
		RMLUtils.setRMLStockAsTemporary(trayNo, stock);
		// Update display.
		final TrayProperties trayProperties = TrayPropertiesManager.getInstance().getTrayProperties(trayNo);
		final WriteableTray tray = trayProperties.getWriteableTray();
		// The tray is given the stored temporary stock rather than the selected object, so the
		// display shows what was actually saved.
		tray.setStock(StockUtils.getTemporaryStock(trayNo));
		trayProperties.initializeStock();
		trayProperties.updateNotAvailableLabel();
		// The dialog closes only on success; size, type, coating and weight errors show a popup
		// and leave it open so another stock can be picked.
		dispose();
	    } catch (ResourceSaveErrorException e) {
		showSaveErrorPopup(e.getFileName(), e);
	    } catch (WrongStateException e) {
		showSaveErrorPopup(stock.getFileName(), e);
	    } catch (WrongPaperSizeException e) {
		TrayProperties.showWrongPaperSizePopup(e, trayNo);
	    } catch (WrongPaperTypeException e) {
		TrayProperties.showWrongPaperTypePopup(e, trayNo, stock.getPaperType());
	    } catch (WrongCoatingTypeException e) {
		TrayProperties.showWrongCoatTypePopup();
	    } catch (WrongPaperWeightException e) {
		TrayProperties.showWrongPaperWeightPopup(e, trayNo);
	    } catch (WrongRangeException e) {
		showSaveErrorPopup(stock.getFileName(), e);
	    } catch (ResourceAccessErrorException e) {
		showAccessErrorPopup(e.getFileName(), e);
	    } catch (IllegalResourceNameException e) {
		FileValidationResourceErrorPopup.showIllegalResourceNameException();
		// Unlike the other error branches, nothing here disposes the dialog, so it stays open
		// after the popup.
		return;
	    }
	}
    }

    /**
     * Do Cancel action.
     */
    private void doCancelAction() {
	log.debug("RML Select Cancel Action");
	dispose();
    }

    /**
     * Do close button action.
     */
    protected void doCloseAction() {
	doCancelAction();
    }

    /**
     * Get paper direction which is available for specified stock.
     *
     * @param stock
     *            stock.
     * @param paperDirection
     *            paper direction specified by user.
     * @return PaperDirection which is available for this stock.
     */
    private Tray.PaperDirection getAvailablePaperDirection(Stock stock,
	    Tray.PaperDirection paperDirection) {
	final PaperSize paperSize = stock.getPaperSize();
	// The tray validator decides which feed directions the paper size allows in this tray.
	final PaperSize.AvailablePaperDirection availablePaperDirection = TrayUtils.getTrayValidator(trayNo)
		.getAvailablePaperDirection(paperSize);
	Tray.PaperDirection result = paperDirection;

        // Example: if the size allows only LEF, the result is LEF even when the user picked SEF;
        // with any other answer the user's choice, possibly null, is returned.
        if (PaperSize.AvailablePaperDirection.LEF == availablePaperDirection) {
            result = Tray.PaperDirection.LEF;
        } else if (PaperSize.AvailablePaperDirection.SEF == availablePaperDirection) {
            result = Tray.PaperDirection.SEF;
        }
	return result;
    }
    /**
     * Callback of property button.
     */
    protected void showStockPropertyDialog() {
	final Stock stock = rmlPanel.getSelectedStock();
	if (stock != null) {
	    log.debug("RML Property Dialog Opening");
	    // A copy of the stock is passed so edits in the property dialog do not change the entry
	    // held by the RML list.
	    getRMLPropertyDialog().openDialog(trayNo, StockUtils.getCopyStock(stock), null);
	}
    }

    /**
     * Update buttons when selected Stock has changed.
     */
    private void rmlTableSelectionChanged() {
	// Both buttons depend on a selection; any path that changes the list must call this, or OK
	// could act with no stock selected.
	updatePropertiesButton();
	updateOKButton();
    }

    /**
     * Update properties button.
     */
    private void updatePropertiesButton() {
	if (rmlPanel.getSelectedStock() == null) {
	    // Disable the button if any RML is not selected.
	    propertiesButton.setEnabled(false);
	} else {
	    propertiesButton.setEnabled(true);
	}
    }

    /**
     * Update OK button.
     */
    private void updateOKButton() {
	if (rmlPanel.getSelectedStock() == null) {
	    // Disable the button if any RML is not selected.
	    okButton.setEnabled(false);
	} else {
	    okButton.setEnabled(true);
	}
    }

    /**
     * Show error popup if stock file access error has occurred.
     *
     * @param fileName
     *            file name
     * @param e
     *            exception
     */
    protected void showAccessErrorPopup(String fileName, Exception e) {
	log.debug(e);
	ResourceErrorPopup.showAccessErrorPopup(fileName);
	// Every access or save error closes this dialog after the popup, and dispose() then saves the
	// table state if the dialog is still visible.
	dispose();
    }

    /**
     * Show error popup if stock file save error has occurred.
     *
     * @param fileName
     *            file name
     * @param e
     *            exception
     */
    protected void showSaveErrorPopup(String fileName, Exception e) {
	log.debug(e);
	ResourceErrorPopup.showSaveErrorPopup(fileName);
	dispose();
    }

    /**
     * Show error popup which will be shown when failed to read RML.
     *
     * @param e
     *            exception
     */
    protected void showRMLReadErrorPopup(Exception e) {
	log.debug(e);
	PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
		new ResourceMString("PopupDialog_006ShortString"),
		new ResourceMString("PopupDialog_006LongString"));
	dispose();
    }

    /**
     * showRMLOpenErrorInitializedPopup.
     *
     * @param e e
     * @param fileName fileName
     */
    protected void showRMLOpenErrorInitializedPopup(Exception e, final String fileName) {
        log.debug(e);
        final ResourceMString format = new ResourceMString("PopupDialog_056LongString");
        final MString[] contents = new MString[1];
        // A null file name is shown as FixMString.BLANK so the formatted message always has its
        // one argument.
        if (null != fileName) {
            contents[0] = new FixMString(fileName);
        } else {
            contents[0] = FixMString.BLANK;
        }
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
                new ResourceMString("PopupDialog_056ShortString"),
                new FormattedCompositeMString(format, contents));
    }

    /**
     * showRMLSelectErrorInitializedPopup.
     *
     * @param e e
     * @param fileName fileName
     */
    protected void showRMLSelectErrorInitializedPopup(Exception e, final String fileName) {
        log.debug(e);
        final ResourceMString format = new ResourceMString("PopupDialog_057LongString");
        final MString[] contents = new MString[1];
        if (null != fileName) {
            contents[0] = new FixMString(fileName);
        } else {
            contents[0] = FixMString.BLANK;
        }
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
                new ResourceMString("PopupDialog_057ShortString"),
                new FormattedCompositeMString(format, contents));
    }

    /**
     * Create content pane.
     *
     * @return content pane.
     */
    protected JPanel createContentPane() {
	final JPanel panel = new JPanel();
	panel.setPreferredSize(new ResourcePosition("RMLDialog_RMLDialog").getSize());
	panel.setName("LevelTwoWindow");
	// Null layout: every child is placed by explicit bounds from ResourcePosition, so a new
	// component needs its own bounds entry.
	panel.setLayout(null);

	// create table component.
	rmlPanel = createRMLPanel();
	rmlPanel.addListSelectionListener(new IViewListener() {
	    @Override
	    public void viewEventFired(ViewEvent e) {
                // update components
		rmlTableSelectionChanged();
	    }
	});
	rmlPanel.setListEnterKeyListener(new KeyAdapter() {
	    /**
	     * Key Press.
	     *
	     * @param e
	     *            KeyEvent
	     */
	    public void keyPressed(KeyEvent e) {
		// Enter in the list runs the same OK action as the button; doOKAction does nothing when no
		// stock is selected.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
		    doOKAction();
		}
	    }
	});
	panel.add(rmlPanel);

	// create default layout button.
	defaultLayoutButton = createDefaultLayoutButton();
	panel.add(defaultLayoutButton);

	// create properties button.
	propertiesButton = createPropertiesButton();
	panel.add(propertiesButton);

	// create line.
	baseSeparator = createBaseSeparator();
	panel.add(baseSeparator);

	// create OK button.
	okButton = createOKButton();
	panel.add(okButton);

	// create cancel button.
	cancelButton = createCancelButton();
	panel.add(cancelButton);

	// create help button.
	helpButton = createHelpButton();
	panel.add(helpButton);

	return panel;
    }

    /**
     * Create RML panel.
     *
     * @return RML panel.
     */
    private RMLPanel createRMLPanel() {
	// The refresh handler saves the current table layout before the display manager rebuilds the
	// select dialog for a new RML choice.
	final RMLPanel panel = new RMLPanel(this, RMLUtils.getRMLSortColumnInfo(), new RMLRefreshHandler());
	panel.setBounds(new ResourcePosition("RMLDialog_rmlPanel"));
	panel.setRMLScrollPaneBounds(new ResourcePosition("RMLDialog_rmlScrollPane-Rect"));
	return panel;
    }

    /**
     * Create default layout button.
     *
     * @return default layout button.
     */
    private MButton createDefaultLayoutButton() {
	final MButton button = new MButton("RMLDialog_defaultLayoutButton");
	button.addActionListener(new ActionListener() {
	    /**
	     * Action out.
	     *
	     * @param e
	     *            {@inheritDoc}
	     */
	    public void actionPerformed(ActionEvent e) {
		try {
		    rmlPanel.layoutTableDefault();
		} catch (ResourceNotFoundException notFoundException) {
		    final String rmlFileName = Model.getInstance().getRMLManeger().getCurrentRMLFileName();
		    refreshCombobox();
		    try {
			initializeUnselectedRMLComponents();
			// Show error pop-up after stock list updated.
			rmlListNotFoundError(notFoundException, rmlFileName);
		    } catch (ResourceAccessErrorException e1) {
			showAccessErrorPopup(e1.getFileName(), e1);
		    }
		} catch (ResourceException temp) {
		    final String rmlFileName = Model.getInstance().getRMLManeger().getCurrentRMLFileName();
		    refreshCombobox();
		    try {
			initializeUnselectedRMLComponents();
			// Show error pop-up after stock list updated.
			rmlListReadError(temp, rmlFileName);
		    } catch (ResourceAccessErrorException e1) {
			showAccessErrorPopup(e1.getFileName(), e1);
		    }
		}
	    }
	});
	// Every button gets an ESC listener, so Escape closes the dialog whichever button has focus.
	button.addKeyListener(new ESCKeyListener(this));
	return button;
    }

    /**
     * Create properties button.
     *
     * @return properties button
     */
    private MButton createPropertiesButton() {
	final MButton button = new MButton("RMLDialog_propertiesButton");
	button.addActionListener(new ActionListener() {
	    /**
	     * Action out.
	     *
	     * @param e
	     *            {@inheritDoc}
	     */
	    public void actionPerformed(ActionEvent e) {
		showStockPropertyDialog();
	    }
	});
	button.addKeyListener(new ESCKeyListener(this));
	return button;
    }

    /**
     * Create base separator.
     *
     * @return base separator
     */
    private JSeparator createBaseSeparator() {
	final JSeparator separator = new JSeparator();
	separator.setName("HorizontalSeparator");
	separator.setBounds(new ResourcePosition("RMLDialog_baseSeparator"));
	return separator;
    }

    /**
     * Create OK button.
     *
     * @return OK button.
     */
    private MButton createOKButton() {
	final MButton button = new MButton("RMLDialog_okButton");
	button.addActionListener(new ActionListener() {
	    /**
	     * Action out.
	     *
	     * @param e
	     *            {@inheritDoc}
	     */
	    public void actionPerformed(ActionEvent e) {
		doOKAction();
	    }
	});
	button.addKeyListener(new ESCKeyListener(this));
	return button;
    }

    /**
     * Create Cancel button.
     *
     * @return Cancel button.
     */
    private MButton createCancelButton() {
	final MButton button = new MButton("RMLDialog_cancelButton");
	button.addActionListener(new ActionListener() {
	    /**
	     * Action out.
	     *
	     * @param e
	     *            {@inheritDoc}
	     */
	    public void actionPerformed(ActionEvent e) {
		doCancelAction();
	    }
	});
	button.addKeyListener(new ESCKeyListener(this));
	return button;
    }

    /**
     * Create help button.
     *
     * @return help button
     */
    private MButton createHelpButton() {
	final MButton button = new MButton("CommonText_HelpButton");
	button.setBounds(new ResourcePosition("RMLDialog_helpButton"));
	button.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		HelpKit.getInstance().openDialog(getHelpURL());
	    }
	});
	button.addKeyListener(new ESCKeyListener(this));
	return button;
    }

    /**
     * The get help url.
     *
     * @return url
     * */
    protected String getHelpURL() {
	return "tray_props2.html";
    }

    /**
     * Set focus traversal keys.
     *
     * @param table
     *            rml table
     */
    protected void setFocusTraversalKeys(JTable table) {
	// Remove Tab from Standard Traversal
	// forward
	final Set<KeyStroke> forwardKeySet = new HashSet<KeyStroke>();
	// Only plain Tab moves focus forward and Shift+Tab backward, replacing the table's default
	// keys, which include Ctrl+Tab.
	forwardKeySet.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
	table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeySet);

	// backward
	final Set<KeyStroke> backwardKeySet = new HashSet<KeyStroke>();
	backwardKeySet.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK));
	table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeySet);
    }

    /**
     * Refresh RML Select Combobox handler.
     */
    private class RMLRefreshHandler implements RMLPanel.RMLSelectComboboxChangedHandler {
	/**
	 * {@inheritDoc}
	 *
	 * @see RMLPanel.RMLSelectComboboxChangedHandler#update()
	 */
	@Override
	public void update() {
	    // Saved before the select dialog is rebuilt, so column widths and order survive switching
	    // the RML file.
	    rmlPanel.saveTableInfo();
	    RMLDisplayManager.getInstance().updateSelectDialog();
	}
    }
}

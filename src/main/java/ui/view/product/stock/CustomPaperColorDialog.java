/*
 * A single shared dialog for keeping a list of custom paper colour names: the user types a name
 * and adds it, selects an entry and deletes it, or closes the dialog and hands the selected entry
 * back to the stock dialog that opened it. openDialog must run first. It records the calling stock
 * dialog and loads the row font. It rebuilds the list from StockSetupUtils when the dialog is
 * hidden, or reopens the dialog and any visible confirmation popups when it is already showing.
 * Adding and deleting go through PaperColorUtils, sometimes after a confirmation popup, and each
 * then reloads the list model. focusList fixes the Tab order that the custom focus traversal
 * policy walks.
 */
package ui.view.product.stock;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.PaperColorFile;
import ui.model.framework.IllegalResourceNameException;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.product.MainWindow;
import ui.view.product.core.components.FileNameDocument;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.stock.PaperColorUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.ResourceSaveErrorException;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;

public class CustomPaperColorDialog extends MDialog {

	private static final long serialVersionUID = 1L;

	private static final Log log = LogFactory.getLog(CustomPaperColorDialog.class);
	/**
	 * Created on the first getInstance call; the constructor is private, so no other instance can
	 * be built.
	 */
	private static CustomPaperColorDialog instance = null;

	/**
	 * Field initializers run before the constructor body, so these components already exist when
	 * the constructor calls createContentPane and adds them to the panel.
	 */
	private MLabel newPaperColorLabel = createNewPaperColorLabel();
	private MTextField newPaperColorTextField = createNewPaperColorTextField();
	private MLabel newPaperColorRangeLabel = createNewPaperColorRangeLabel();
	private MButton addButton = createAddButton();
	private MLabel customPaperColorListLabel = createCustomPaperColorListLabel();
	/**
	 * The model, scroll pane and list are first set in createContentPane; openDialog replaces the
	 * list and its model each time the dialog opens from hidden.
	 */
	private CustomPaperColorListModel customPaperColorListModel = null;
	private JScrollPane customPaperColorListScrollPane = null;
	private JList customPaperColorList = null;
	private JSeparator baseSeparator = null;
	private MButton deleteButton = createDeleteButton();
	private MButton closeButton = createCloseButton();

	/**
	 * The renderer reads this font for every row, and it is only set in openDialog; until
	 * initialize runs, the model has no entries to render.
	 */
	private MFont paperColorListRowFont = null;

	/**
	 * Fixed row height in pixels, forced by the renderer and used for scroll arithmetic, so row n
	 * starts at y = 15 * n.
	 */
	private static final int LIST_ITEM_HEIGHT = 15;

	/**
	 * Tab order, filled by createContentPane as text field, add button, list, delete button, close
	 * button; openDialog swaps in each new list at the list's slot.
	 */
	private ArrayList<Component> focusList = new ArrayList<Component>();

	/**
	 * Each popup is created on first use by its getter and then reused.
	 */
	private AddColorConfirmPopup addColorConfirmPopup = null;
	private DeleteColorConfirmPopup deleteColorConfirmPopup = null;
	private DeleteUsedColorConfirmPopup deleteUsedColorConfirmPopup = null;

	/**
	 * Receives the selected colour in doCloseAction; it is replaced on every openDialog call.
	 */
	private CreateNewStockDialog stockDialog = null;

	private CustomPaperColorDialog() {
		super(MainWindow.getInstance(), new ResourceMString("CustomPaperColorDialog_customPaperColorDialog"));
		setContentPane(createContentPane());
		setResizable(false);

		// Closing from the title bar goes to dispose, like Escape, so only the close button passes
		// a selection to the stock dialog.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});

		pack();
	}

	/**
	 * Creates the dialog on first use; later calls return the same object.
	 */
	public static CustomPaperColorDialog getInstance() {
		if (instance == null) {
			instance = new CustomPaperColorDialog();
		}
		return instance;
	}

	/**
	 * Opens or refreshes the dialog for the given stock dialog. A ResourceAccessErrorException
	 * from loading the list is rethrown as a ViewRuntimeException.
	 */
	public void openDialog(CreateNewStockDialog stockDialog) {

		log.debug("Paper Color Setup Opening");

		this.stockDialog = stockDialog;

		// The row font is read from its resource on each open, before any rows are rendered.
		paperColorListRowFont = new ResourceMString("CustomPaperColorDialog_customPaperColorList").getMFont();

		try {
			if (!isVisible()) {

				// A new JList and model replace the old ones inside the viewport. The new list
				// takes the old list's index in focusList, so Tab order is kept.
				int focusIndex = focusList.indexOf(customPaperColorList);
				customPaperColorListScrollPane.getViewport().remove(customPaperColorList);
				customPaperColorList = createCustomPaperColorList();
				focusList.set(focusIndex, customPaperColorList);
				customPaperColorListScrollPane.getViewport().add(customPaperColorList);

				// Loads the colour files into the new model and sets the delete button, then
				// starts with no selection and the view at the first row.
				initializeCustomPaperColorList();
				customPaperColorList.clearSelection();
				scrollToTop();

				// Calling the update directly disables the add button whether or not setting empty
				// text fired a document event.
				newPaperColorTextField.setText(new FixMString(""));
				newPaperColorTextFieldUpdated();

				ViewUtils.toCenterOnBasicFrame(this);

				// Enter in the dialog triggers the close button.
				getRootPane().setDefaultButton(closeButton);
				setVisible(true);
			} else {

				// The dialog is already showing. The code notes which confirmation popups are
				// visible before reopen, then reopens each afterwards in the order delete,
				// delete-in-use, add. The getters create any popup that does not exist yet.
				boolean delConfirm = false;
				boolean delUseConfirm = false;
				boolean addConfirm = false;

				if (this.getDeleteColorConfirmPopup().isVisible()) {
					delConfirm = true;
				}
				if (this.getDeleteUsedColorConfirmPopup().isVisible()) {
					delUseConfirm = true;
				}
				if (this.getAddColorConfirmPopup().isVisible()) {
					addConfirm = true;
				}

				this.reopen();

				if (delConfirm) {
					this.getDeleteColorConfirmPopup().reopen();
				}
				if (delUseConfirm) {
					this.getDeleteUsedColorConfirmPopup().reopen();
				}
				if (addConfirm) {
					this.getAddColorConfirmPopup().reopen();
				}
			}

			log.debug("Paper Color Setup Opened");

		} catch (ResourceAccessErrorException e) {
			throw new ViewRuntimeException(e);
		}
	}

	/**
	 * Saves the colour, clears the field (the document listener then disables add), reloads the
	 * list, and selects and scrolls to the new name. Focus then returns to the field for the next
	 * entry.
	 */
	private void addColor(String color) throws ResourceSaveErrorException, ResourceAccessErrorException,
			IllegalResourceNameException {
		PaperColorUtils.add(color);

		this.newPaperColorTextField.setText(new FixMString(""));
		initializeCustomPaperColorList();

		selectPaperColor(color);
		scrollToSelectedItem();
		newPaperColorTextField.requestFocus();
	}

	/**
	 * If the name is already listed, the add popup asks first and its yes action calls addColor
	 * with the same name. Otherwise the colour is added at once.
	 */
	private void doAddButtonAction() throws ResourceSaveErrorException, ResourceAccessErrorException,
			IllegalResourceNameException {
		String color = newPaperColorTextField.getText();

		if (PaperColorUtils.exists(color)) {
			getAddColorConfirmPopup().showDialog(color);
		} else {
			addColor(color);
		}
	}

	/**
	 * The choice of popup depends on whether the selected colours are in use.
	 */
	private void doDeleteButtonAction() throws ResourceAccessErrorException {
		showDeleteColorConfirmPopup();
	}

	/**
	 * Deletes every selected file name in order; an exception stops the loop and leaves earlier
	 * deletions in place. Selection is cleared both before and after the reload, so no index from
	 * the old contents survives. Stock listeners are then notified.
	 */
	private void deleteColors() throws ResourceAlreadyInUseException, ResourceAccessErrorException,
			ResourceNotFoundException, ModelResultException, ModelException {
		String[] fileNames = getSelectedPaperColor();

		for (String fileName : fileNames) {
			PaperColorUtils.delete(fileName);
		}

		customPaperColorList.clearSelection();
		initializeCustomPaperColorList();
		customPaperColorList.clearSelection();

		updateDeleteButtonState();
		StockUtils.fireStockUpdateListener(this);
	}

	/**
	 * Returns the popup without creating it, so the result is null until getAddColorConfirmPopup
	 * has run.
	 */
	private AddColorConfirmPopup getOpenedAddColorConfirmPopup() {
		return addColorConfirmPopup;
	}

	private AddColorConfirmPopup getAddColorConfirmPopup() {
		if (addColorConfirmPopup == null) {
			addColorConfirmPopup = new AddColorConfirmPopup();
		}
		return addColorConfirmPopup;
	}

	/**
	 * Confirmation shown when the typed name already exists; fileName holds the pending name until
	 * the user answers.
	 */
	private class AddColorConfirmPopup extends PopupDialog {
		private static final long serialVersionUID = 1L;

		private String fileName = null;

		private AddColorConfirmPopup() {
			super(DialogType.QUESTION_TYPE, new ResourceMString("PopupDialog_008ShortString"), new ResourceMString(
					"PopupDialog_008LongString"));
		}

		/**
		 * An illegal name shows the validation popup; save and access errors become
		 * ViewRuntimeException.
		 */
		protected void doProtectedYesAction() {
			try {
				addColor(fileName);
			} catch (IllegalResourceNameException e) {
				FileValidationResourceErrorPopup.showIllegalResourceNameException();
			} catch (ResourceSaveErrorException e) {
				throw new ViewRuntimeException(e);
			} catch (ResourceAccessErrorException e) {
				throw new ViewRuntimeException(e);
			}
		}

		/**
		 * Stores the name first so the yes action adds the name that was asked about.
		 */
		private void showDialog(String fileName) {
			this.fileName = fileName;
			showDialog();
		}

		/**
		 * An already visible popup is disposed and shown again in place; a hidden one is centred
		 * on the main frame first.
		 */
		private void showDialog() {
			if (isVisible()) {
				dispose();
				setVisible(true);
			} else {
				ViewUtils.toCenterOnBasicFrame(this);
				setVisible(true);
			}
		}
	}

	/**
	 * PaperColorUtils.isUsed gets all selected names. A true result picks the in-use warning;
	 * otherwise the plain delete confirmation is shown.
	 */
	private void showDeleteColorConfirmPopup() throws ResourceAccessErrorException {
		if (PaperColorUtils.isUsed(getSelectedPaperColor())) {
			getDeleteUsedColorConfirmPopup().showDialog();
		} else {
			getDeleteColorConfirmPopup().showDialog();
		}
	}

	/**
	 * Plain delete confirmation, used when none of the selected colours is reported as in use.
	 */
	private class DeleteColorConfirmPopup extends PopupDialog {

		private static final long serialVersionUID = 1L;

		private DeleteColorConfirmPopup() {
			super(DialogType.QUESTION_TYPE, new ResourceMString("PopupDialog_009ShortString"), new ResourceMString(
					"PopupDialog_009LongString"));
		}

		/**
		 * A colour found in use during deletion shows the in-use error popup.
		 * ResourceNotFoundException ends the action with no popup, and other model errors become
		 * ViewRuntimeException.
		 */
		protected void doProtectedYesAction() {
			try {
				deleteColors();
			} catch (ResourceAlreadyInUseException e) {
				showPaperColorInUsePopup(e);
			} catch (ResourceNotFoundException e) {
			} catch (ResourceAccessErrorException e) {
				throw new ViewRuntimeException(e);
			} catch (ModelResultException e) {
				throw new ViewRuntimeException(e);
			} catch (ModelException e) {
				throw new ViewRuntimeException(e);
			}
		}

		/**
		 * When already visible, this only calls setVisible again, without disposing first.
		 */
		private void showDialog() {
			if (isVisible()) {
				setVisible(true);
			} else {
				ViewUtils.toCenterOnBasicFrame(this);
				setVisible(true);
			}
		}
	}

	/**
	 * Delete confirmation for colours reported as in use; its yes action does the same deletion as
	 * the plain popup.
	 */
	private class DeleteUsedColorConfirmPopup extends PopupDialog {
		private static final long serialVersionUID = 1L;

		private DeleteUsedColorConfirmPopup() {
			super(DialogType.QUESTION_TYPE, new ResourceMString("PopupDialog_010ShortString"), new ResourceMString(
					"PopupDialog_010LongString"));
		}

		protected void doProtectedYesAction() {
			try {
				deleteColors();
			} catch (ResourceAlreadyInUseException e) {
				showPaperColorInUsePopup(e);
			} catch (ResourceNotFoundException e) {
			} catch (ResourceAccessErrorException e) {
				throw new ViewRuntimeException(e);
			} catch (ModelResultException e) {
				throw new ViewRuntimeException(e);
			} catch (ModelException e) {
				throw new ViewRuntimeException(e);
			}
		}

		private void showDialog() {
			if (isVisible()) {
				dispose();
				setVisible(true);
			} else {
				ViewUtils.toCenterOnBasicFrame(this);
				setVisible(true);
			}
		}
	}

	/**
	 * Returns the popup without creating it; null until the creating getter has run.
	 */
	public DeleteColorConfirmPopup getOpenedDeleteColorConfirmPopup() {
		return deleteColorConfirmPopup;
	}

	public DeleteColorConfirmPopup getDeleteColorConfirmPopup() {
		if (deleteColorConfirmPopup == null) {
			deleteColorConfirmPopup = new DeleteColorConfirmPopup();
		}
		return deleteColorConfirmPopup;
	}

	/**
	 * Returns the popup without creating it; null until the creating getter has run.
	 */
	private DeleteUsedColorConfirmPopup getOpenedDeleteUsedColorConfirmPopup() {
		return deleteUsedColorConfirmPopup;
	}

	private DeleteUsedColorConfirmPopup getDeleteUsedColorConfirmPopup() {
		if (deleteUsedColorConfirmPopup == null) {
			deleteUsedColorConfirmPopup = new DeleteUsedColorConfirmPopup();
		}
		return deleteUsedColorConfirmPopup;
	}

	/**
	 * Shows the fixed in-use error popup from resource strings; the message comes only from those
	 * resources.
	 */
	private void showPaperColorInUsePopup(Exception e) {
		log.debug("delete InUsePopup open");

		PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_023ShortString"),
				new ResourceMString("PopupDialog_023LongString"));
	}

	/**
	 * Logs the exception, shows an access error naming the file, then asks the main window to
	 * close all its child windows.
	 */
	private void showAccessErrorPopup(String fileName, Exception e) {
		log.debug(e);
		ResourceErrorPopup.showAccessErrorPopup(fileName);
		MainWindow.getInstance().disposeAllChildWindows();
	}

	/**
	 * With single selection, at most one index is set. When one is selected, its PaperColorFile
	 * goes to the stock dialog stored by openDialog before the dialog closes. With none selected,
	 * the dialog just closes.
	 */
	private void doCloseAction() {

		int index = customPaperColorList.getSelectedIndex();
		if (index >= 0) {
			stockDialog.selectPaperColorList(customPaperColorListModel.getPaperColorFile(index));
		}
		dispose();
	}

	/**
	 * Every close path goes through here: the title-bar close, Escape in any component, and
	 * doCloseAction.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Reloading the model can empty the list, so the delete button state is recomputed right
	 * after.
	 */
	private void initializeCustomPaperColorList() throws ResourceAccessErrorException {
		customPaperColorListModel.initialize();

		updateDeleteButtonState();
	}

	/**
	 * Shows the first row by asking for a one-row rectangle at y = 0, as wide as the scroll pane.
	 */
	private void scrollToTop() {
		customPaperColorList.scrollRectToVisible(new Rectangle(0, 0, customPaperColorListScrollPane.getWidth(),
				LIST_ITEM_HEIGHT));
	}

	/**
	 * Works because the renderer forces each row to 15 pixels: selected index 4 gives scrollY = 60
	 * and a rectangle 15 high.
	 */
	private void scrollToSelectedItem() {
		if (customPaperColorList.getSelectedIndex() >= 0) {
			int scrollY = LIST_ITEM_HEIGHT * customPaperColorList.getSelectedIndex();
			customPaperColorList.scrollRectToVisible(new Rectangle(0, scrollY, customPaperColorListScrollPane
					.getWidth(), LIST_ITEM_HEIGHT));
		}
	}

	/**
	 * Linear search for the first row whose file name equals paperColor exactly. If none matches,
	 * the selection is left as it was.
	 */
	private void selectPaperColor(String paperColor) {
		int index = 0;
		for (index = 0; index < customPaperColorListModel.getSize(); index++) {
			if (customPaperColorListModel.getElementAt(index).equals(paperColor)) {
				customPaperColorList.setSelectedIndex(index);
				break;
			}
		}
	}

	/**
	 * Converts selected row indices to file names; an empty array is returned when nothing is
	 * selected.
	 */
	private String[] getSelectedPaperColor() {
		int[] indexes = customPaperColorList.getSelectedIndices();
		ArrayList<String> list = new ArrayList<String>();

		if (indexes.length > 0) {
			for (int i = 0; i < indexes.length; i++) {
				PaperColorFile file = customPaperColorListModel.getPaperColorFile(indexes[i]);
				list.add(file.getFileName());
			}
		}
		return list.toArray(new String[0]);
	}

	/**
	 * Delete is enabled only when the list has entries and a row is selected.
	 */
	private void updateDeleteButtonState() {
		if (customPaperColorListModel.getSize() == 0) {
			deleteButton.setEnabled(false);
		} else if (customPaperColorList.getSelectedIndex() == -1) {
			deleteButton.setEnabled(false);
		} else {
			deleteButton.setEnabled(true);
		}
	}

	/**
	 * Builds the panel with absolute positions, since the layout is null and sizes come from
	 * resource positions. Only the text field, the two action buttons, the list and the close
	 * button go into focusList; labels and the separator are skipped by Tab.
	 */
	private JPanel createContentPane() {
		JPanel panel = new JPanel();
		panel.setSize(new ResourcePosition("CustomPaperColorDialog_customPaperColorDialog").getSize());
		panel.setPreferredSize(new ResourcePosition("CustomPaperColorDialog_customPaperColorDialog").getSize());
		panel.setLayout(null);
		panel.setName("LevelTwoWindow");

		panel.add(newPaperColorLabel);

		panel.add(newPaperColorTextField);
		focusList.add(newPaperColorTextField);

		panel.add(newPaperColorRangeLabel);

		panel.add(addButton);
		focusList.add(addButton);

		panel.add(customPaperColorListLabel);

		customPaperColorList = createCustomPaperColorList();
		customPaperColorListScrollPane = createCustomPaperColorListScrollPane(customPaperColorList);
		panel.add(customPaperColorListScrollPane);
		focusList.add(customPaperColorList);

		panel.add(deleteButton);
		focusList.add(deleteButton);

		baseSeparator = createBaseSeparator();
		panel.add(baseSeparator);

		panel.add(closeButton);
		focusList.add(closeButton);

		panel.setFocusTraversalPolicyProvider(true);
		panel.setFocusTraversalPolicy(new CustomPaperColorFocusTraversalPolicy());

		return panel;
	}

	private MLabel createNewPaperColorLabel() {
		MLabel label = new MLabel("CustomPaperColorDialog_newPaperColorLabel");
		return label;
	}

	private MTextField createNewPaperColorTextField() {
		MTextField textField = new MTextField("CustomPaperColorDialog_newPaperColorTextField");
		// The document listener calls the same update on every insert, remove or attribute change,
		// so the add button state always follows the field's text.
		FileNameDocument document = new FileNameDocument(64, textField);
		document.addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				newPaperColorTextFieldUpdated();
			}

			public void insertUpdate(DocumentEvent e) {
				newPaperColorTextFieldUpdated();
			}

			public void removeUpdate(DocumentEvent e) {
				newPaperColorTextFieldUpdated();
			}

		});
		textField.setDocument(document);
		textField.addKeyListener(new EscapeKeyAdapter());
		return textField;
	}

	/**
	 * An empty field disables add; any other text enables it.
	 */
	private void newPaperColorTextFieldUpdated() {
		if (newPaperColorTextField.getText().equals("")) {
			addButton.setEnabled(false);
		} else {
			addButton.setEnabled(true);
		}
	}

	private MLabel createNewPaperColorRangeLabel() {
		MLabel label = new MLabel("CustomPaperColorDialog_newPaperColorRangeLabel");
		return label;
	}

	/**
	 * An illegal name shows the validation popup; save and access errors become
	 * ViewRuntimeException.
	 */
	private MButton createAddButton() {
		MButton button = new MButton("CustomPaperColorDialog_addButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					doAddButtonAction();
				} catch (IllegalResourceNameException e1) {
					FileValidationResourceErrorPopup.showIllegalResourceNameException();
				} catch (ResourceSaveErrorException e1) {
					throw new ViewRuntimeException(e1);
				} catch (ResourceAccessErrorException e1) {
					throw new ViewRuntimeException(e1);
				}
			}
		});
		button.addKeyListener(new EscapeKeyAdapter());
		return button;
	}

	private MLabel createCustomPaperColorListLabel() {
		MLabel label = new MLabel("CustomPaperColorDialog_customPaperColorListLabel");
		return label;
	}

	/**
	 * The scroll pane gets a white opaque viewport so space below the last row stays white.
	 */
	private JScrollPane createCustomPaperColorListScrollPane(Component component) {
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(new ResourcePosition("CustomPaperColorDialog_customPaperColorListScrollPane"));
		scrollPane.getViewport().add(component);
		scrollPane.getViewport().setOpaque(true);
		scrollPane.getViewport().setBackground(Color.WHITE);
		scrollPane.setName("ScrollPaneForList");
		return scrollPane;
	}

	/**
	 * Creating the list also replaces the customPaperColorListModel field, so the model field
	 * always belongs to the newest list. Single selection means getSelectedPaperColor returns at
	 * most one name.
	 */
	private JList createCustomPaperColorList() {
		customPaperColorListModel = new CustomPaperColorListModel();
		JList list = new JList(customPaperColorListModel);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setSelectionBackground(new Color(0, 9, 130));
		list.setSelectionForeground(new Color(255, 255, 255));
		list.setCellRenderer(new CustomPaperColorListRenderer());
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				updateDeleteButtonState();
			}
		});
		list.addKeyListener(new EscapeKeyAdapter());
		return list;
	}

	/**
	 * A list model backed by an array of PaperColorFile instead of DefaultListModel's own storage.
	 * addElement is a no-op, so entries come only from initialize.
	 */
	private class CustomPaperColorListModel extends DefaultListModel {
		private static final long serialVersionUID = 1L;

		private PaperColorFile[] paperColorFiles = new PaperColorFile[0];

		private CustomPaperColorListModel() {
		}

		/**
		 * Replaces the whole array with the current custom colour files, then fires a change over
		 * the new range so the JList redraws.
		 */
		private void initialize() throws ResourceAccessErrorException {
			paperColorFiles = StockSetupUtils.getCustomPaperColorFiles();
			fireContentsChanged(this, 0, paperColorFiles.length);
		}

		public void addElement(Object obj) {
		}

		/**
		 * Rows show the file name of each PaperColorFile, which is also the string
		 * selectPaperColor compares against.
		 */
		public Object getElementAt(int index) {
			return get(index);
		}

		public Object get(int index) {
			return paperColorFiles[index].getFileName();
		}

		public int getSize() {
			return paperColorFiles.length;
		}

		public int size() {
			return paperColorFiles.length;
		}

		/**
		 * Gives callers the full file object, which doCloseAction passes on and
		 * getSelectedPaperColor reads names from.
		 */
		private PaperColorFile getPaperColorFile(int index) {
			return paperColorFiles[index];
		}
	}

	private class CustomPaperColorListRenderer extends DefaultListCellRenderer {
		private static final long serialVersionUID = 1L;

		/**
		 * Selected rows use the list's selection colours. Unselected rows at even indices (0, 2,
		 * 4…) get a light-blue background, and odd ones keep the default background. Every row
		 * gets the stored font and a fixed height of 15 pixels.
		 */
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {

			Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

			if (isSelected) {
				comp.setForeground(list.getSelectionForeground());
				comp.setBackground(list.getSelectionBackground());
			} else if (index % 2 == 0) {
				comp.setBackground(new Color(236, 239, 247));
			}

			comp.setFont(paperColorListRowFont.getFont());
			comp.setSize((comp.getWidth()), LIST_ITEM_HEIGHT);
			comp.setPreferredSize(new Dimension(comp.getWidth(), LIST_ITEM_HEIGHT));
			return comp;
		}
	}

	/**
	 * Escape in any component with this listener closes the dialog without passing a selection
	 * back.
	 */
	private class EscapeKeyAdapter extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				dispose();
			}
		}
	}

	/**
	 * An access error while checking usage shows the access popup for the affected file and closes
	 * the main window's child windows.
	 */
	private MButton createDeleteButton() {
		MButton button = new MButton("CustomPaperColorDialog_deleteButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					doDeleteButtonAction();
				} catch (ResourceAccessErrorException e1) {
					showAccessErrorPopup(e1.getFileName(), e1);
				}
			}
		});
		button.addKeyListener(new EscapeKeyAdapter());
		return button;
	}

	private JSeparator createBaseSeparator() {
		JSeparator separator = new JSeparator();
		separator.setName("HorizontalSeparator");
		separator.setBounds(new ResourcePosition("CustomPaperColorDialog_baseSeparator"));
		return separator;
	}

	/**
	 * Only this button hands the selection back, through doCloseAction.
	 */
	private MButton createCloseButton() {
		MButton button = new MButton("CustomPaperColorDialog_closeButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doCloseAction();
			}
		});
		button.addKeyListener(new EscapeKeyAdapter());
		return button;
	}

	private class CustomPaperColorFocusTraversalPolicy extends FocusTraversalPolicy {

		/**
		 * Walks forward through focusList, wrapping to the start and skipping disabled or hidden
		 * components. From the text field with add disabled (empty field), Tab lands on the list.
		 * A component not in the list gives indexOf -1, so the walk starts at index 0.
		 */
		public Component getComponentAfter(Container aContainer, Component aComponent) {
			Component comp = null;
			int index = focusList.indexOf(aComponent) + 1;
			while (true) {
				if (index == focusList.size()) {
					index = 0;
				}
				comp = focusList.get(index);
				if (comp.isEnabled() && comp.isVisible()) {
					break;
				}
				index++;
			}
			return comp;
		}

		/**
		 * The backward counterpart: it wraps from index 0 to the last entry, and a component not
		 * in the list starts at -2, which wraps to the close button.
		 */
		public Component getComponentBefore(Container aContainer, Component aComponent) {
			Component comp = null;
			int index = focusList.indexOf(aComponent) - 1;
			while (true) {
				if (index < 0) {
					index = focusList.size() - 1;
				}
				comp = focusList.get(index);
				if (comp.isEnabled() && comp.isVisible()) {
					break;
				}
				index--;
			}
			return comp;
		}

		/**
		 * Default and first focus both go to the text field, the first entry added in
		 * createContentPane.
		 */
		public Component getDefaultComponent(Container aContainer) {
			return focusList.get(0);
		}

		public Component getFirstComponent(Container aContainer) {
			return focusList.get(0);
		}

		public Component getLastComponent(Container aContainer) {
			return focusList.get(focusList.size() - 1);
		}
	}
}

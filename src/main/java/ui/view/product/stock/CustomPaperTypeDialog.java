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

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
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

import ui.model.PaperTypeFile;
import ui.model.Stock;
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
import ui.view.product.core.multilanguage.components.MTextArea;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.stock.PaperTypeUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.ResourceSaveErrorException;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;

/**
 * The custom paper type editing dialog.
 */
public class CustomPaperTypeDialog extends MDialog {
	/* Serial Version UID */
	private static final long serialVersionUID = 1L;

	/** The logger. */
	private static final Log log = LogFactory.getLog(CustomPaperTypeDialog.class);

	/** The instance of CustomPaperTypeDialog. */
	private static CustomPaperTypeDialog instance = null;

	/* The components. */
	private MLabel newPaperTypeLabel = createNewPaperTypeLabel();
	private MTextField newPaperTypeTextField = createNewPaperTypeTextField();
	private MLabel newPaperTypeRangeLabel = createNewPaperTypeRangeLabel();
	private MButton addButton = createAddButton();
	private JLabel messageAreaIcon = craeteMessageIconLabel();
	private MTextArea messageArea = createMessageTextArea();
	private MLabel customPaperTypeListLabel = createCustomPaperTypeListLabel();
	private CustomPaperTypeListModel customPaperTypeListModel = null;
	private JScrollPane customPaperTypeListScrollPane = null;
	private JList customPaperTypeList = null;
	private JSeparator baseSeparator = createBaseSeparator();
	private MButton deleteButton = createDeleteButton();
	private MButton closeButton = createCloseButton();

	/* The custom paper type list row font. */
	private MFont paperTypeListRowFont = null;

	/* The custom paper type list row height. */
	private static final int LIST_ITEM_HEIGHT = 15;

	/* The focus list. */
	private ArrayList<Component> focusList = new ArrayList<Component>();

	/* The custom paper type confirm popups. */
	private AddTypeConfirmPopup addTypeConfirmPopup = null;
	private DeleteTypeConfirmPopup deleteTypeConfirmPopup = null;
	private DeleteUsedTypeConfirmPopup deleteUsedTypeConfirmPopup = null;

	/** The create new stock dialog. */
	private CreateNewStockDialog stockDialog = null;


	/**
	 * The default constructor.
	 */
	public CustomPaperTypeDialog() {
		// The owner is the main window; all components already exist here because the field
		// initializers run before this constructor body, but the list, its model and the scroll
		// pane are created only in createContentPane.
		super(MainWindow.getInstance(), new ResourceMString("CustomPaperTypeDialog_customPaperTypeDialog"));

		/* Set the components. */
		setContentPane(createContentPane());

		/* Disables the resizing. */
		setResizable(false);

		/* Add the window on closing listener. */
		addWindowListener(new WindowAdapter() {
			// Closing the window only disposes it; the singleton instance is kept and reused by
			// the next openDialog call.
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});

		pack();
	}

	/**
	 * Returns the instance.
	 *
	 * @return The instance.
	 */
	public static CustomPaperTypeDialog getInstance() {
		// Created lazily on first use, and the same dialog is returned afterwards so an already
		// open dialog can be brought back instead of duplicated.
		if (instance == null) {
			instance = new CustomPaperTypeDialog();
		}

		return instance;
	}

	/**
	 * Opens paper type setup window.
	 *
	 * @param stockDialog the create new stock dialog.
	 */
	public void openDialog(CreateNewStockDialog stockDialog) {
		// The stock dialog saved here is the one doCloseAction hands the selected paper type to,
		// so openDialog must run before the close button is used.
		log.debug("Paper Type Setup Opening");

		/* Saves the create new stock dialog. */
		this.stockDialog = stockDialog;

		/* Get the custom paper type list row font. */
		paperTypeListRowFont = new ResourceMString("CustomPaperTypeDialog_customPaperTypeList").getMFont();

		try {
			// A fresh open rebuilds the list from storage. An already visible dialog keeps its
			// list, selection and text, and is only reopened.
			if (!isVisible()) {
				/* Replace the list, keeping its place in the focus order. */
				int focusIndex = focusList.indexOf(customPaperTypeList);
				// createCustomPaperTypeList also replaces customPaperTypeListModel, so the old
				// list must leave the viewport before the new list and model take its place.
				customPaperTypeListScrollPane.getViewport().remove(customPaperTypeList);
				customPaperTypeList = createCustomPaperTypeList();
				// The slot found above was filled by createContentPane, so the new list takes the
				// old one's position in the tab order instead of being appended.
				focusList.set(focusIndex, customPaperTypeList);
				customPaperTypeListScrollPane.getViewport().add(customPaperTypeList);

				/* Re-initialize the list. */
				initializeCustomPaperTypeList();

				/* Clear the selection. */
				customPaperTypeList.clearSelection();

				/* Scroll to top. */
				scrollToTop();

				/* Clear the paper type text field. */
				newPaperTypeTextField.setText(new FixMString(""));
				// Called explicitly so the add button is disabled for the empty field even if
				// clearing the text fired no document event.
				newPaperTypeTextFieldUpdated();

				/* Center the dialog. */
				ViewUtils.toCenterOnBasicFrame(this);

				/* Set the default button. */
				getRootPane().setDefaultButton(closeButton);

				/* Show dialog. */
				setVisible(true);
			} else {
				// Which confirm popups are showing is read before reopen(), and only those are
				// reopened after it, so any popup the user had open stays open over the dialog.
				boolean delConfirm = false;
				boolean delUseConfirm = false;
				boolean addConfirm = false;

				// Each getter creates its popup on first call, so these checks may construct
				// popups that were never shown; a new popup is not visible and so is not reopened.
				if (getDeleteTypeConfirmPopup().isVisible()) {
					delConfirm = true;
				}

				if (getDeleteUsedTypeConfirmPopup().isVisible()) {
					delUseConfirm = true;
				}

				if (getAddTypeConfirmPopup().isVisible()) {
					addConfirm = true;
				}

				reopen();

				if (delConfirm) {
					getDeleteTypeConfirmPopup().reopen();
				}

				if (delUseConfirm) {
					getDeleteUsedTypeConfirmPopup().reopen();
				}

				if (addConfirm) {
					getAddTypeConfirmPopup().reopen();
				}
			}

			log.debug("Paper Type Setup Opened");
		} catch (ResourceAccessErrorException raee) {
			// Access errors while opening are not shown in a popup here; they surface as an
			// unchecked view exception.
			throw new ViewRuntimeException(raee);
		}
	}

	/**
	 * Adds a custom paper type.
	 *
	 * @param type the paper type name, not null.
	 * @throws ResourceSaveErrorException resource save error.
	 * @throws ResourceAccessErrorException resource access error.
	 * @throws IllegalResourceNameException illegal resource name.
	 */
	private void addType(String type) throws ResourceSaveErrorException, ResourceAccessErrorException, IllegalResourceNameException {
		// The type is stored first; the list is then reloaded from storage, so the new entry can
		// be found and selected only after initializeCustomPaperTypeList.
		PaperTypeUtils.add(type);
		// Clearing the field fires the document listener, which disables the add button until new
		// text is typed.
		newPaperTypeTextField.setText(new FixMString(""));
		initializeCustomPaperTypeList();
		// Selecting the type also fires the list selection listener, which updates the delete
		// button.
		selectPaperType(type);
		scrollToSelectedItem();
		newPaperTypeTextField.requestFocus();
	}

	/**
	 * Performs the add button action.
	 *
	 * @throws IllegalResourceNameException illegal resource name.
	 * @throws ResourceAccessErrorException resource access error.
	 * @throws ResourceSaveErrorException resource save error.
	 */
	private void doAddButtonAction() throws ResourceSaveErrorException, ResourceAccessErrorException, IllegalResourceNameException {
		// An existing name is not added straight away; the confirm popup keeps the name and adds
		// it only when the user answers YES.
		String type = newPaperTypeTextField.getText();

		if (PaperTypeUtils.exists(type)) {
			getAddTypeConfirmPopup().showDialog(type);
		} else {
			addType(type);

		}
	}

	/**
	 * Performs the delete button action.
	 *
	 * @throws ResourceAccessErrorException resource access error.
	 */
	private void doDeleteButtonAction() throws ResourceAccessErrorException {
		/* Shows the delete confirm popup. */
		showDeleteTypeConfirmPopup();
	}

	/**
	 * Deletes all the selected custom paper types.
	 *
	 * @throws ResourceAlreadyInUseException resource is already in use.
	 * @throws ResourceNotFoundException resource not found.
	 * @throws ResourceAccessErrorException resource access error.
	 * @throws ModelResultException model result error.
	 * @throws ModelException model error.
	 */
	private void deleteTypes() throws ResourceAccessErrorException, ResourceAlreadyInUseException,
			ResourceNotFoundException, ModelResultException, ModelException {
		/* Get all the selected paper type. */
		String[] fileNames = getSelectedPaperType();

		/* Delete all the selected paper types. */
		for (String fileName : fileNames) {
			// Names were collected before any deletion, so removing entries from storage cannot
			// shift the indices being read.
			PaperTypeUtils.delete(fileName);
		}

		/* Clear selected paper type. */
		customPaperTypeList.clearSelection();

		/* Initialize the paper type list. */
		initializeCustomPaperTypeList();

		/* Initialize paper type list selection. */
		customPaperTypeList.clearSelection();

		/* Update button state. */
		updateDeleteButtonState();

		/* Refresh paper type list. */
		StockUtils.fireStockUpdateListener(this);
	}

	/**
	 * Returns the add type confirm popup.
	 *
	 * @return The add type confirm popup.
	 */
	@SuppressWarnings("unused")
	public AddTypeConfirmPopup getOpenedAddTypeConfirmPopup() {
		return addTypeConfirmPopup;
	}

	/**
	 * Returns the add type confirm popup.
	 *
	 * @return The add type confirm popup.
	 */
	private AddTypeConfirmPopup getAddTypeConfirmPopup() {
		if (addTypeConfirmPopup == null) {
			addTypeConfirmPopup = new AddTypeConfirmPopup();
		}

		return addTypeConfirmPopup;
	}

	/**
	 * The add type confirm popup.
	 */
	private class AddTypeConfirmPopup extends PopupDialog {
		/* The serial version UID. */
		private static final long serialVersionUID = 1L;

		/* The file name. */
		private String fileName = null;

		/**
		 * The default constructor.
		 */
		private AddTypeConfirmPopup() {
			// Confirms adding a type whose name already exists, using the name stored by
			// showDialog(String).
			super(PopupDialog.DialogType.QUESTION_TYPE, new ResourceMString("PopupDialog_011ShortString"), new ResourceMString("PopupDialog_011LongString"));
		}

		/**
		 * Performs the YES button action for dialog.
		 */
		protected void doProtectedYesAction() {
			try {
				// fileName was set by showDialog(String) before the popup was shown.
				addType(fileName);
			} catch (IllegalResourceNameException irne) {
				// An illegal name is reported in a popup. Save or access errors become unchecked
				// view exceptions.
				FileValidationResourceErrorPopup.showIllegalResourceNameException();
			} catch (ResourceSaveErrorException rsee) {
				throw new ViewRuntimeException(rsee);
			} catch (ResourceAccessErrorException raee) {
				throw new ViewRuntimeException(raee);
			}
		}

		/**
		 * Shows paper type confirm dialog.
		 *
		 * @param fileName the exists paper type file name.
		 */
		private void showDialog(String fileName) {
			this.fileName = fileName;
			showDialog();
		}

		/**
		 * Shows paper type confirm dialog.
		 */
		private void showDialog() {
			// An already visible popup is shown again where it is; only a hidden one is centred
			// first.
			if (isVisible()) {
				setVisible(true);
			} else {
				ViewUtils.toCenterOnBasicFrame(this);
				setVisible(true);
			}
		}
	}

	/**
	 * Shows the delete confirm popup.
	 *
	 * @throws ResourceAccessErrorException resource access error.
	 */
	private void showDeleteTypeConfirmPopup() throws ResourceAccessErrorException {
		// A selection containing a type in use gets a separate confirm popup from one with no
		// types in use; both delete through deleteTypes.
		if (PaperTypeUtils.isUsed(getSelectedPaperType())) {
			getDeleteUsedTypeConfirmPopup().showDialog();
		} else {
			getDeleteTypeConfirmPopup().showDialog();
		}
	}

	/**
	 * The delete type confirm popup.
	 */
	private class DeleteTypeConfirmPopup extends PopupDialog {
		/* The serial version UID. */
		private static final long serialVersionUID = 1L;

		/**
		 * The default constructor.
		 */
		private DeleteTypeConfirmPopup() {
			super(PopupDialog.DialogType.QUESTION_TYPE, new ResourceMString("PopupDialog_012ShortString"), new ResourceMString("PopupDialog_012LongString"));
		}

		/**
		 * Performs the YES button action for dialog.
		 */
		protected void doProtectedYesAction() {
			try {
				deleteTypes();
			} catch (ResourceAlreadyInUseException raiue) {
				// The type became in use after confirmation; the user is told and the list is left
				// as it was.
				showPaperTypeInUsePopup(raiue);
			} catch (ResourceNotFoundException rnfe) {
				// A type that is already gone needs no further action, so this case is ignored.
				;
			} catch (ResourceAccessErrorException raee) {
				throw new ViewRuntimeException(raee);
			} catch (ModelResultException mre) {
				throw new ViewRuntimeException(mre);
			} catch (ModelException me) {
				throw new ViewRuntimeException(me);
			}
		}

		/**
		 * Shows the delete type confirm popup.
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
	 * The delete used type confirm popup.
	 */
	private class DeleteUsedTypeConfirmPopup extends PopupDialog {
		/* The serial version UID. */
		private static final long serialVersionUID = 1L;

		/**
		 * The default constructor.
		 */
		private DeleteUsedTypeConfirmPopup() {
			super(PopupDialog.DialogType.QUESTION_TYPE, new ResourceMString("PopupDialog_013ShortString"), new ResourceMString("PopupDialog_013LongString"));
		}

		/**
		 * Performs the YES button action for dialog.
		 */
		protected void doProtectedYesAction() {
			try {
				deleteTypes();
			} catch (ResourceAlreadyInUseException raiue) {
				showPaperTypeInUsePopup(raiue);
			} catch (ResourceNotFoundException rnfe) {
				;
			} catch (ResourceAccessErrorException raee) {
				throw new ViewRuntimeException(raee);
			} catch (ModelResultException mre) {
				throw new ViewRuntimeException(mre);
			} catch (ModelException me) {
				throw new ViewRuntimeException(me);
			}
		}

		/**
		 * Shows the delete used type confirm popup.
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
	 * Returns the delete type confirm popup.
	 *
	 * @return the delete type confirm popup.
	 */
	@SuppressWarnings("unused")
	public DeleteTypeConfirmPopup getOpenedDeleteTypeConfirmPopup() {
		return deleteTypeConfirmPopup;
	}

	/**
	 * Returns the delete type confirm popup.
	 *
	 * @return the delete type confirm popup.
	 */
	private DeleteTypeConfirmPopup getDeleteTypeConfirmPopup() {
		if (deleteTypeConfirmPopup == null) {
			deleteTypeConfirmPopup = new DeleteTypeConfirmPopup();
		}

		return deleteTypeConfirmPopup;
	}

	/**
	 * Returns the delete used type confirm popup.
	 *
	 * @return the delete used type confirm popup.
	 */
	@SuppressWarnings("unused")
	public DeleteUsedTypeConfirmPopup getOpenedDeleteUsedTypeConfirmPopup() {
		return deleteUsedTypeConfirmPopup;
	}

	/**
	 * Returns the delete used type confirm popup.
	 *
	 * @return the delete used type confirm popup.
	 */
	private DeleteUsedTypeConfirmPopup getDeleteUsedTypeConfirmPopup() {
		if (deleteUsedTypeConfirmPopup == null) {
			deleteUsedTypeConfirmPopup = new DeleteUsedTypeConfirmPopup();
		}

		return deleteUsedTypeConfirmPopup;
	}

	/**
	 * Performs the close button action.
	 */
	private void doCloseAction() {
		/* Selects paper type. */
		int index = customPaperTypeList.getSelectedIndex();
		// With no selection the stock dialog is left unchanged; the dialog is closed either way.
		if (index >= 0) {
			stockDialog.selectPaperType(customPaperTypeListModel.getPaperType(index));
		}

		dispose();
	}

	/**
	 * Shows the paper type in used popup.
	 *
	 * @param e the {@link ResourceAlreadyInUseException} exception.
	 */
	private void showPaperTypeInUsePopup(@SuppressWarnings("unused") Exception e) {
		log.debug("delete InUsePopup open");
		PopupDialog.show(
			PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_023ShortString"), new ResourceMString("PopupDialog_023LongString"));
	}

	/**
	 * Shows the access error popup.
	 *
	 * @param fileName the file name.
	 * @param e the {@link ResourceAccessErrorException} exception.
	 */
	private void showAccessErrorPopup(String fileName, Exception e) {
		log.debug(e);
		ResourceErrorPopup.showAccessErrorPopup(fileName);
		// After an access error every child window of the main window is closed, this dialog
		// included.
		MainWindow.getInstance().disposeAllChildWindows();
	}

	/*
	 * (Overrides method)
	 */
	public void dispose() {
		super.dispose();
	}

	/**
	 * Initializes the custom paper type list.
	 *
	 * @throws ResourceAccessErrorException Resource access error.
	 */
	private void initializeCustomPaperTypeList() throws ResourceAccessErrorException {
		// Reloads the file names from storage and notifies the list, then recomputes the delete
		// button because the list size may have changed.
		customPaperTypeListModel.initialize();

		/* Update the delete button state. */
		updateDeleteButtonState();
	}

	/**
	 * Scrolls the custom paper type list to the top position.
	 */
	private void scrollToTop() {
		// Scrolls so the first row, one row height tall, is visible.
		customPaperTypeList.scrollRectToVisible(new Rectangle(0, 0, customPaperTypeListScrollPane.getWidth(), LIST_ITEM_HEIGHT));
	}

	/**
	 * Scrolls the custom paper type list to the selected item.
	 */
	private void scrollToSelectedItem() {
		if (customPaperTypeList.getSelectedIndex() >= 0) {
			// Rows are taken to be LIST_ITEM_HEIGHT tall; for example selected index 4 scrolls to
			// y = 15 * 4 = 60.
			int scrollY = LIST_ITEM_HEIGHT * customPaperTypeList.getSelectedIndex();
			customPaperTypeList.scrollRectToVisible(new Rectangle(0, scrollY, customPaperTypeListScrollPane.getWidth(), LIST_ITEM_HEIGHT));
		}
	}

	/**
	 * Selects a paper type.
	 *
	 * @param type the type.
	 */
	private void selectPaperType(String type) {
		int index = 0;
		// Compares against the file names the model returns; when no name matches, the current
		// selection is left as it is.
		for (index = 0; index < customPaperTypeListModel.getSize(); index++) {
			if (customPaperTypeListModel.getElementAt(index).equals(type)) {
				customPaperTypeList.setSelectedIndex(index);
				break;
			}
		}
	}

	/**
	 * Returns the selected paper type's names.
	 *
	 * @return the selected paper type's names.
	 */
	private String[] getSelectedPaperType() {
		int[] indexes = customPaperTypeList.getSelectedIndices();
		ArrayList<String> list = new ArrayList<String>();

		// When nothing is selected an empty array is returned, never null.
		if (indexes.length > 0) {
			/* Get all the selected paper type files. */
			for (int i = 0; i < indexes.length; i++) {
				PaperTypeFile file = customPaperTypeListModel.getPaperTypeFile(indexes[i]);
				list.add(file.getFileName());
			}
		}

		return list.toArray(new String[0]);
	}

	/**
	 * Updates the delete button state.
	 */
	private void updateDeleteButtonState() {
		// Delete is enabled only when the list has entries and a row is selected.
		if (customPaperTypeListModel.getSize() == 0) {
			deleteButton.setEnabled(false);
		} else if (customPaperTypeList.getSelectedIndex() == -1) {
			deleteButton.setEnabled(false);
		} else {
			deleteButton.setEnabled(true);
		}
	}

	/**
	 * Creates the content pane.
	 *
	 * @return the content pane.
	 */
	private JPanel createContentPane() {
		JPanel panel = new JPanel();

		/* Set size. */
		panel.setSize(new ResourcePosition("CustomPaperTypeDialog_customPaperTypeDialog").getSize());
		panel.setPreferredSize(new ResourcePosition("CustomPaperTypeDialog_customPaperTypeDialog").getSize());

		/* Set the layout. */
		panel.setLayout(null);

		// The names set on the panel, scroll pane and separator are left for the look and feel;
		// only focusList decides the tab order.
		panel.setName("LevelTwoWindow");

		/* Add components. */
		panel.add(newPaperTypeLabel);
		// focusList order is the tab order used by CustomPaperTypeFocusTraversalPolicy: text
		// field, add button, list, delete button, close button. Labels and the message area are
		// not in it.
		panel.add(newPaperTypeTextField); focusList.add(newPaperTypeTextField);
		panel.add(newPaperTypeRangeLabel);
		panel.add(addButton); focusList.add(addButton);
		panel.add(messageAreaIcon);
		panel.add(messageArea);

		panel.add(customPaperTypeListLabel);
		customPaperTypeList = createCustomPaperTypeList();
		// The list is created here rather than in a field initializer because its model must exist
		// first, and openDialog replaces both later.
		customPaperTypeListScrollPane = createCustomPaperTypeListScrollPane(customPaperTypeList);
		panel.add(customPaperTypeListScrollPane);
		focusList.add(customPaperTypeList);

		panel.add(deleteButton); focusList.add(deleteButton);

		panel.add(baseSeparator);
		panel.add(closeButton); focusList.add(closeButton);

		panel.setFocusTraversalPolicyProvider(true);
		panel.setFocusTraversalPolicy(new CustomPaperTypeFocusTraversalPolicy());

		return panel;
	}

	/**
	 * Creates and returns the message icon label.
	 *
	 * @return the message icon label.
	 */
	private JLabel craeteMessageIconLabel() {
		JLabel label = ViewUtils.createImageLabel("icon_Information_16x16.png");
		label.setBounds(new ResourcePosition("CustomPaperTypeDialog_messageIconLabel"));
		return label;
	}

	/**
	 * Creates and returns the message text area.
	 *
	 * @return The message text area.
	 */
	private MTextArea createMessageTextArea() {
		/* Create text area. */
		MTextArea area = new MTextArea("CustomPaperTypeDialog_messageTextArea");
		area.setBorder(BorderFactory.createEmptyBorder(0, 0 ,0 ,0));
		area.setOpaque(false);
		area.setWrapStyleWord(true);
		area.setLineWrap(true);
		area.setEditable(false);
		area.setRequestFocusEnabled(false);
		// The message area is read-only and cannot take focus, so it is left out of the tab order.
		area.setFocusable(false);

		return area;
	}

	/**
	 * Creates and returns the new paper type label.
	 *
	 * @return The new paper type label.
	 */
	private MLabel createNewPaperTypeLabel() {
		MLabel label = new MLabel("CustomPaperTypeDialog_newPaperTypeLabel");

		return label;
	}

	/**
	 * Creates and returns the new paper type text field.
	 *
	 * @return The new paper type text field.
	 */
	private MTextField createNewPaperTypeTextField() {
		MTextField textField = new MTextField("CustomPaperTypeDialog_newPaperTypeTextField");
		FileNameDocument document = new FileNameDocument(64, textField);

		// Every edit, insert or removal recomputes whether the add button is enabled.
		document.addDocumentListener(new DocumentListener() {
			@Override
			public void changedUpdate(DocumentEvent e) {
				newPaperTypeTextFieldUpdated();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				newPaperTypeTextFieldUpdated();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				newPaperTypeTextFieldUpdated();
			}
		});

		textField.setDocument(document);
		// Escape closes the dialog from every focusable component, because each has its own
		// EscapeKeyAdapter.
		textField.addKeyListener(new EscapeKeyAdapter());

		return textField;
	}

	/**
	 * Updates the add button enable state from the new paper type text field.
	 */
	private void newPaperTypeTextFieldUpdated() {
		if (newPaperTypeTextField.getText().equals("")) {
			addButton.setEnabled(false);
		} else {
			addButton.setEnabled(true);
		}
	}

	/**
	 * Creates and returns the new paper type range label.
	 *
	 * @return The new paper type range label.
	 */
	private MLabel createNewPaperTypeRangeLabel() {
		MLabel label = new MLabel("CustomPaperTypeDialog_newPaperTypeRangeLabel");

		return label;
	}

	/**
	 * Creates and returns the add button.
	 *
	 * @return The add button.
	 */
	private MButton createAddButton() {
		MButton button = new MButton("CustomPaperTypeDialog_addButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					doAddButtonAction();
				} catch (IllegalResourceNameException irne) {
					FileValidationResourceErrorPopup.showIllegalResourceNameException();
				} catch (ResourceSaveErrorException rsee) {
					throw new ViewRuntimeException(rsee);
				} catch (ResourceAccessErrorException raee) {
					throw new ViewRuntimeException(raee);
				}
			}
		});
		button.addKeyListener(new EscapeKeyAdapter());

		return button;
	}

	/**
	 * Creates and returns the custom paper type list label.
	 *
	 * @return The custom paper type list label.
	 */
	private MLabel createCustomPaperTypeListLabel() {
		MLabel label = new MLabel("CustomPaperTypeDialog_customPaperTypeListLabel");

		return label;
	}

	/**
	 * Creates and returns the custom paper type list scroll pane.
	 *
	 * @param component The scroll component.
	 * @return The custom paper type list scroll pane.
	 */
	private JScrollPane createCustomPaperTypeListScrollPane(Component component) {
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(new ResourcePosition("CustomPaperTypeDialog_customPaperTypeListScrollPane"));

		scrollPane.getViewport().add(component);

		scrollPane.getViewport().setOpaque(true);
		scrollPane.getViewport().setBackground(Color.WHITE);

		scrollPane.setName("ScrollPaneForList");

		return scrollPane;
	}

	/**
	 * Creates and returns the custom paper type list.
	 *
	 * @return The custom paper type list.
	 */
	@SuppressWarnings("unchecked")
	private JList createCustomPaperTypeList() {
		// A new model is assigned to the field each time, so the list and customPaperTypeListModel
		// always belong together.
		customPaperTypeListModel = new CustomPaperTypeListModel();
		JList list = new JList(customPaperTypeListModel);

		// Although getSelectedPaperType and deleteTypes handle several indices, at most one row
		// can be selected.
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setSelectionBackground(new Color(0, 9, 130));
		list.setSelectionForeground(new Color(255, 255, 255));
		list.setCellRenderer(new CustomPaperTypeListRenderer());
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				updateDeleteButtonState();
			}
		});
		list.addKeyListener(new EscapeKeyAdapter());

		return list;
	}

	/**
	 * Creates and returns the delete button.
	 *
	 * @return The delete button.
	 */
	private MButton createDeleteButton() {
		MButton button = new MButton("CustomPaperTypeDialog_deleteButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					doDeleteButtonAction();
				} catch (ResourceAccessErrorException e1) {
					// Access errors from the delete button show a popup for the failing file and
					// close the child windows, rather than raising an exception.
					showAccessErrorPopup(e1.getFileName(), e1);
				}
			}
		});
		button.addKeyListener(new EscapeKeyAdapter());

		return button;
	}

	/**
	 * Creates and returns the base separator.
	 *
	 * @return The base separator.
	 */
	private JSeparator createBaseSeparator() {
		JSeparator separator = new JSeparator();
		separator.setName("HorizontalSeparator");
		separator.setBounds(new ResourcePosition("CustomPaperTypeDialog_baseSeparator"));

		return separator;
	}

	/**
	 * Creates and returns the close button.
	 *
	 * @return The close button.
	 */
	private MButton createCloseButton() {
		MButton button = new MButton("CustomPaperTypeDialog_closeButton");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doCloseAction();
			}
		});
		button.addKeyListener(new EscapeKeyAdapter());

		return button;
	}

	/**
	 * The custom paper type list model.
	 */
	@SuppressWarnings("unchecked")
	private class CustomPaperTypeListModel extends DefaultListModel {
		/* Serial version UID. */
		private static final long serialVersionUID = 1L;

		/* The custom paper type files. */
		private PaperTypeFile[] paperTypeFiles = new PaperTypeFile[0];

		/** Initializes list. */
		private void initialize() throws ResourceAccessErrorException {
			// Entries come only from storage through this call; addElement is overridden to do
			// nothing, so the model's own store is never used.
			paperTypeFiles = StockSetupUtils.getCustomPaperTypeFiles();

			/* Fire contents changed. */
			fireContentsChanged(this, 0, paperTypeFiles.length);
		}

		/*
		 * (Overrides method)
		 */
		public void addElement(Object obj) {
		}

		/*
		 * (Overrides method)
		 */
		public Object getElementAt(int index) {
			// Returns the file name String, which selectPaperType compares with equals.
			return get(index);
		}

		/*
		 * (Overrides method)
		 */
		public Object get(int index) {
			return paperTypeFiles[index].getFileName();
		}

		/*
		 * (Overrides method)
		 */
		public int getSize() {
			return paperTypeFiles.length;
		}

		/*
		 * (Overrides method)
		 */
		public int size() {
			return paperTypeFiles.length;
		}

		/**
		 * Returns the custom paper type file of the index.
		 *
		 * @param index the paper type file index.
		 * @return the paper type file of the index.
		 */
		private PaperTypeFile getPaperTypeFile(int index) {
			return paperTypeFiles[index];
		}

		/**
		 * Returns the custom paper type of the index.
		 *
		 * @param index the custom paper type file index.
		 * @return the paper type of the index.
		 */
		private Stock.PaperType getPaperType(int index) {
			// Builds a new PaperType from the file each time it is called.
			return new Stock.PaperType(getPaperTypeFile(index));
		}
	}

	/**
	 * The custom paper type list renderer.
	 */
	private class CustomPaperTypeListRenderer extends DefaultListCellRenderer {
		/* Serial Version UID */
		private static final long serialVersionUID = 1L;

		/*
		 * (Override method)
		 */
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			Component comp = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

			/* Set color. */
			if (isSelected) {
				comp.setForeground(list.getSelectionForeground());
				comp.setBackground(list.getSelectionBackground());
			} else {
				// Unselected even rows get a tinted background; odd rows keep the renderer's
				// default background.
				if (index % 2 == 0) {
					comp.setBackground(new Color(236, 239, 247));
				}
			}

			/* Set font. */
			comp.setFont(paperTypeListRowFont.getFont());

			/* Sets the size. */
			comp.setSize(comp.getWidth(), LIST_ITEM_HEIGHT);
			// Every row is forced to LIST_ITEM_HEIGHT, which the scrolling arithmetic depends on.
			comp.setPreferredSize(new Dimension(comp.getWidth(), LIST_ITEM_HEIGHT));

			return comp;
		}
	}

	/**
	 * Custom paper type EscapeKeyAdapter.
	 */
	private class EscapeKeyAdapter extends KeyAdapter {
		/*
		 * (Overrides method)
		 */
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				// Escape disposes the dialog directly, so the selection is not passed to the stock
				// dialog as the close button would do.
				dispose();
			}
		}
	}

	/**
	 * Custom paper type focus traversal policy.
	 */
	private class CustomPaperTypeFocusTraversalPolicy extends FocusTraversalPolicy {
		/*
		 * (Overrides method)
		 */
		public Component getComponentAfter(Container aContainer, Component aComponent) {
			Component comp = null;
			// A component not in focusList gives indexOf -1, so the search starts at index 0.
			int index = focusList.indexOf(aComponent) + 1;

			/* Get next enabled and visible component. */
			while (true) {
				// Wraps to the front after the last entry. The loop ends only when some entry is
				// enabled and visible; the text field is never disabled in this code.
				if (index == focusList.size()) {
					index = 0;
				}

				comp = (Component)focusList.get(index);

				if (comp.isEnabled() && comp.isVisible()) {
					break;
				}

				index++;
			}

			return comp;
		}

		/*
		 * (Overrides method)
		 */
		public Component getComponentBefore(Container aContainer, Component aComponent) {
			Component comp = null;
			// A component not in focusList gives -2 here, which wraps to the last entry.
			int index = focusList.indexOf(aComponent) - 1;

			/* Get previous enabled and visible component. */
			while (true) {
				if (index < 0) {
					index = focusList.size() - 1;
				}

				comp = (Component)focusList.get(index);

				if (comp.isEnabled() && comp.isVisible()) {
					break;
				}

				index--;
			}

			return comp;
		}

		/*
		 * (Overrides method)
		 */
		public Component getDefaultComponent(Container aContainer) {
			// The first entry, the new paper type text field, gets focus by default.
			return (Component)focusList.get(0);
		}

		/*
		 * (Overrides method)
		 */
		public Component getFirstComponent(Container aContainer) {
			return (Component)focusList.get(0);
		}

		/*
		 * (Overrides method)
		 */
		public Component getLastComponent(Container aContainer) {
			return (Component)focusList.get(focusList.size() - 1);
		}
	}
}

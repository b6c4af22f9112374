/*
 * Shows the registered alignment profiles in a table, the details of the selected one, and New,
 * Edit and Clear buttons, as one shared Swing tab panel created lazily by getInstance. The
 * constructor registers ProfileKit listeners and then builds and places the components. A
 * selection in the library panel goes through updateDetailBoxData to loadDetailBoxData, which
 * switches between the registered detail box and the not-registered placeholder and sets the
 * button state. Profile update events reload the table through loadData and reselect a row by
 * name. Clear opens a confirmation that lists the trays and stocks using the profile; Yes deletes
 * it through the alignment file manager and reloads.
 */
package ui.view.product.profiles.alignment;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.SortedSet;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AlignmentFile;
import ui.model.AlignmentTableColumnInfo;
import ui.model.Feeder;
import ui.model.File;
import ui.model.Model;
import ui.model.Tray.TrayNo;
import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileKit;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.profiles.IProfileTab;
import ui.view.product.profiles.ProfileDetailBoxPanel;
import ui.view.product.profiles.ProfileDialog;

/**
 * Alignment Profile Library.
 *
 */
public class AlignmentTab extends JPanel implements IProfileTab {

	private static final long serialVersionUID = 3128728668980880224L;

	private static final Log logger = LogFactory.getLog(AlignmentTab.class);

	/**
	 * The single shared tab; it stays null until a constructor call completes, which is also what
	 * hasAlignmentTabInstance reports.
	 */
	private static AlignmentTab instance = null;

	private MLabel numberOfProfilesListedLabel;

	private MLabel profileDetailLabel;

	private ProfileDetailBoxPanel registedProfileDetailBoxPanel;

	private ProfileDetailBoxPanel notRegistedProfileDetailBoxPanel;

	private MButton newButton;

	private MButton editButton;

	private MButton clearButton;

	/**
	 * True only while initialize() runs; updateDetailBoxData returns early while it is set, so
	 * selecting row 0 there does not load details that initialize then loads itself.
	 */
	private boolean isInitialize = false;

	/**
	 * The profile table; most methods check it for null before using it, because its selection
	 * listener can be reached before the field is assigned.
	 */
	private AlignmentProfileLibraryPanel alignmentProfileLibraryPanel = null;

	// instance creation

	private AlignmentTab() throws ResourceException {

		try {
			// The library panel takes its bounds from a ResourcePosition key, and explicit bounds
			// like these are only honoured with a null layout.
			setLayout(null);
			setBorder(BorderFactory.createEmptyBorder());

			// The handlers registered here call loadData and loadComment, which read fields that
			// are set only by the two calls that follow.
			addEventManagerKitListener();

			initializeComponents();
			layoutComponents();
			
		} catch (ResourceAccessErrorException e) {
			/* 各ファイルのアクセスに失敗したPopupを表示 */
			logger.debug("AlignmentTab ResourceAccessErrorException", e);
			// The failing file name is shown first; rethrowing as ResourceException aborts
			// construction, so instance stays null and a later getInstance call tries again.
			ResourceErrorPopup.showAccessErrorPopup(e.getFileName());
			throw new ResourceException(e);
		}
	}

	// accessor methods

	public static AlignmentTab getInstance() throws ResourceException {
		// Creates the tab on the first call; if the constructor throws, the exception propagates
		// and nothing is stored.
		if (null == instance) {
			synchronized (AlignmentTab.class) {
				instance =  new AlignmentTab();
			}
		}
		return instance;
	}

	public static boolean hasAlignmentTabInstance() {
		
		if (null == instance) {
			return false;
		}
		return true;
	}

	/**
	 * Table情報を保存する
	 */
	public void saveTableInfo() {
		if (alignmentProfileLibraryPanel != null) {
			alignmentProfileLibraryPanel.saveTableInfo();
		}
	}

	private void initializeComponents() throws ResourceAccessErrorException {

		numberOfProfilesListedLabel = createNumberOfProfilesListed();
		profileDetailLabel = createProfileDetailLabel();
		registedProfileDetailBoxPanel = createRegistedProfileDetailBoxPanel();
		notRegistedProfileDetailBoxPanel = createNotRegistedProfileDetailBoxPanel();
		newButton = createNewButton();
		editButton = createEditButton();
		clearButton = createClearButton();
		
		// Built last, so the detail boxes and buttons already exist when selection events reach
		// updateDetailBoxData; until this assignment, the listener sees a null field and ignores
		// events.
		alignmentProfileLibraryPanel = createAlignmentProfileLibraryPanel();
	}

	private AlignmentProfileLibraryPanel createAlignmentProfileLibraryPanel()throws ResourceAccessErrorException {

		AlignmentProfileLibraryPanel panel = new AlignmentProfileLibraryPanel(
				AlignmentTableColumnInfo.AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST);
		panel.setBounds(new ResourcePosition(
				"AlignmentTab_alignmentProfileLibraryPanel"));
		// Each selection change loads the selected file into the detail box; if the selection
		// yields null, loadDetailBoxData switches to the not-registered view.
		panel.addListSelectionListener(new IViewListener() {

			public void viewEventFired(ViewEvent event) {
				if (alignmentProfileLibraryPanel != null) {
					AlignmentFile alignmentFile = (AlignmentFile) alignmentProfileLibraryPanel.getSelectedFile();
					
					updateDetailBoxData(alignmentFile);
				}
			}
		});
		// Escape or Enter pressed in the list runs the profile dialog close action.
		panel.setListKeyListener(setTableKeyListener());
		return panel;
	}

	private void updateDetailBoxData(AlignmentFile alignmentFile) {
		if (isInitialize) {
			return;
		}
		// A read failure reports the file name and closes every profile window.
		try {
			loadDetailBoxData(alignmentFile);
		} catch (ResourceException ex) {
			logger.debug("ListSelectionListener#valueChanged", ex);
			ResourceErrorPopup
					.showAccessErrorPopup(alignmentFile.getFileName());
			ProfileDialog.disposeAllProfileWindows();
		}
	}

	private KeyListener setTableKeyListener() {

		// Only Escape and Enter are handled, and both run the same close action; all other keys
		// fall through the switch.
		KeyListener keylistener = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				// Escキー
				case KeyEvent.VK_ESCAPE: {
					ProfileDialog.doCloseAction();
					break;
				}
				// Enterキー
				case KeyEvent.VK_ENTER: {
					ProfileDialog.doCloseAction();
					break;
				}
				}
			}
		};

		return keylistener;
	}

	/**
	 * Rebuilds the table after a profile was added, updated or deleted and restores a selection:
	 * if name is still listed, that row is selected again; otherwise the row at or just before the
	 * old selection is used. For example, if name is gone and the panel still reports row 2,
	 * prevSelectedIndex becomes 1 and row 1 is selected after the reload.
	 */
	private void loadData(String name) {
		Object[][] listData = getProfileListData();
		int rowIndex = getSelectedIndex(listData, name);

		/* テーブルに直前の選択行を再度選択させるためにchangeEventが発火した後はすでにindex-1となる */
		int prevSelectedIndex = rowIndex;
		// Runs only when name is not in the new list and rows remain. Row 0 is never stepped back,
		// and an empty name keeps the reported row unchanged.
		if (prevSelectedIndex == -1 && listData.length > 0
				&& alignmentProfileLibraryPanel != null) {
			prevSelectedIndex = alignmentProfileLibraryPanel.getSelectedRow();
			if (!"".equals(name) && prevSelectedIndex > 0) {
				prevSelectedIndex--;
			}
		} 

		try {
			if (alignmentProfileLibraryPanel != null) {
				// The model is reset before any reselection so that the indices and names refer to
				// the rebuilt rows.
				alignmentProfileLibraryPanel.setTableModel();
			}

			/* 表示データがあるときは追加/更新/削除後の再選択を行う */
			if (!"".equals(name) && rowIndex >= 0) {
				if (alignmentProfileLibraryPanel != null) {
					alignmentProfileLibraryPanel.selectAlignmentProfile(name);
				}
			} else {
				// prevSelectedIndex is still -1 here, for example when the list is empty, so the
				// detail area shows the not-registered view.
				if (prevSelectedIndex < 0) {
					updateDetailBoxData(null);
				} else {
					if (alignmentProfileLibraryPanel != null) {
						alignmentProfileLibraryPanel.selectProfileData(prevSelectedIndex, false);
					}
				}
			}

			// The count label is refreshed from the registered file set on every reload.
			this.numberOfProfilesListedLabel
					.setText(getNumberOfProfilesListedText());

		} catch (ResourceAccessErrorException e) {
			/* 各ファイルのアクセスに失敗したPopupを表示 */
			ResourceErrorPopup.showAccessErrorPopup(e.getFileName());
			ProfileDialog.disposeAllProfileWindows();
		}
	}

	/**
	 * Reacts to document-only updates by rebuilding the table and selecting the current profile
	 * again by name; unlike loadData, it leaves the count label alone.
	 */
	private void loadComment() {

		if (alignmentProfileLibraryPanel != null) {
			AlignmentFile alignment = (AlignmentFile) alignmentProfileLibraryPanel
					.getSelectedFile();
			if (alignment != null) {
				try {
					if (alignmentProfileLibraryPanel != null) {
						alignmentProfileLibraryPanel.setTableModel();
						alignmentProfileLibraryPanel.selectAlignmentProfile(
								alignment.getFileName(), false);
					}

				} catch (ResourceAccessErrorException e) {
					/* 各ファイルのアクセスに失敗したPopupを表示 */
					ResourceErrorPopup.showAccessErrorPopup(e.getFileName());
					ProfileDialog.disposeAllProfileWindows();
				}
			} else {
				logger.debug("loadComment alignment null");
			}
		}
	}

	/**
	 * Linear search of column 0 by file name; it returns the first matching row, or -1 if none
	 * matches. equals is called on name, so name must be non-null.
	 */
	private int getSelectedIndex(Object[][] listData, String name) {
		for (int i = 0; i < listData.length; i++) {
			File file = (File) listData[i][0];
			if (name.equals(file.getFileName())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Resets the tab to its first profile. With isInitialize set, selecting row 0 loads no
	 * details. The detail box is instead filled directly from the first registered file, or with
	 * the not-registered view when there are none.
	 */
	public void initialize() throws ResourceException {

		isInitialize = true;

		if (0 < getProfileListData().length) {
			if (alignmentProfileLibraryPanel != null) {
				alignmentProfileLibraryPanel.selectProfileData(0, false);
			}
		}
		// dataSet.first() is the same file that getProfileListData puts in row 0, so the details
		// shown match the row selected above.
		SortedSet<File> dataSet = ProfileUtils.getRegistedAlignmentFiles();
		if (dataSet.size() > 0) {
			try {
				loadDetailBoxData(dataSet.first());
			} catch (ResourceException e) {
				logger.debug("AlignmentTab#initialize", e);
				ResourceErrorPopup
						.showAccessErrorPopup(dataSet.first().getFileName());
				// The access error is shown here and then passed on to the caller.
				throw e;
			}
		} else {
			loadDetailBoxData(null);
		}

		isInitialize = false;
	}

	/**
	 * Reads the profile from the model again by name, so the box shows current data rather than
	 * the list entry. It then shows the registered box, puts the file name in the heading and
	 * recomputes the button state.
	 */
	private void refreshRegistedCondition(File file)throws ResourceException {
		AlignmentFile alignment = Model.getInstance().getAlignmentFileManager().getAlignment(file.getFileName());

		registedProfileDetailBoxPanel.updateData(alignment);
		profileDetailLabel
				.setText(getProfileDetailLabelText(new FixMString(file
						.getFileName())));
		registedProfileDetailBoxPanel.setVisible(true);
		notRegistedProfileDetailBoxPanel.setVisible(false);
		refreshButtonCondition();
	}

	/**
	 * Edit and Clear are disabled directly here, because nothing is loaded for
	 * refreshButtonCondition to check.
	 */
	private void refreshNotRegistedCondition() {
		profileDetailLabel.setText(getProfileDetailLabelText(FixMString.BLANK));
		registedProfileDetailBoxPanel.setVisible(false);
		notRegistedProfileDetailBoxPanel.setVisible(true);
		editButton.setEnabled(false);
		clearButton.setEnabled(false);
	}

	/**
	 * Fills the single placeholder of the detail heading pattern, e.g. with the file name or with
	 * blank text.
	 */
	private MString getProfileDetailLabelText(MString string) {
		MString pattern = new ResourceMString(
				"AlignmentTab_profileDetailLabel");
		MString[] contents = new MString[1];
		contents[0] = string;
		return new FormattedCompositeMString(pattern, contents);
	}

	/**
	 * The add order sets the Swing z-order: components added earlier paint above later ones, so
	 * the table goes on top.
	 */
	private void layoutComponents() {
		
		if (alignmentProfileLibraryPanel != null) {
			add(alignmentProfileLibraryPanel);
		}
		
		add(numberOfProfilesListedLabel);
		add(profileDetailLabel);
		add(registedProfileDetailBoxPanel);
		add(notRegistedProfileDetailBoxPanel);
		add(newButton);
		add(editButton);
		add(clearButton);
	}

	/**
	 * null selects the not-registered view; any file selects the registered view and throws if
	 * reading it again fails.
	 */
	public void loadDetailBoxData(File file) throws ResourceException {
		if (null != file) {
			refreshRegistedCondition(file);
		} else {
			refreshNotRegistedCondition();
		}
	}

	/**
	 * Edit and Clear are enabled only when at least one profile is registered and the table has a
	 * selected row; nothing changes while the table is null.
	 */
	private void refreshButtonCondition() {
		if (alignmentProfileLibraryPanel != null) {
			if (getProfileListData().length > 0 && alignmentProfileLibraryPanel.getSelectedRow() >= 0) {
				editButton.setEnabled(true);
				clearButton.setEnabled(true);
			} else {
				editButton.setEnabled(false);
				clearButton.setEnabled(false);
			}
		}
	}

	private MLabel createNumberOfProfilesListed() {
		MLabel label = new MLabel("AlignmentTab_numberOfProfilesListedLabel");
		label.setVerticalAlignment(SwingConstants.TOP);
		return label;
	}

	/**
	 * The count is read again from the registered set, e.g. three registered profiles put 3 into
	 * the pattern.
	 */
	private MString getNumberOfProfilesListedText() {
		MString pattern = new ResourceMString(
				"AlignmentTab_numberOfProfilesListedLabel");
		MString[] contents = new MString[1];
		contents[0] = new FixMString(getProfileListData().length);
		return new FormattedCompositeMString(pattern, contents);
	}

	private MLabel createProfileDetailLabel() {
		MLabel label = new MLabel("AlignmentTab_profileDetailLabel");
		return label;
	}

	private MButton createNewButton() {
		MButton button = new MButton("AlignmentTab_newButton");
		
		// Escape on the button runs the same close action as in the list.
		button.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					ProfileDialog.doCloseAction();
					break;
				}
				}
			}
		});
		
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The new profile comes from createAlignment and is opened with true, where
				// editing passes false.
				openNewWindow();
			}
		});
		
		return button;
	}

	private MButton createEditButton() {
		MButton button = new MButton("AlignmentTab_editButton");
		
		button.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					ProfileDialog.doCloseAction();
					break;
				}
				}
			}
		});
		
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The edit action does nothing without a table, and only logs when there is no
				// selected file.
				if (alignmentProfileLibraryPanel != null) {
					File file = (File) alignmentProfileLibraryPanel.getSelectedFile();
					if (file != null) {
						openEditWindow(file);
					} else {
						logger.debug("createEditButton file null");
					}
				}
			}
		});
		
		return button;
	}

	private MButton createClearButton() {
		MButton button = new MButton("AlignmentTab_clearButton");
		
		button.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				switch (e.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					ProfileDialog.doCloseAction();
					break;
				}
				}
			}
		});
		
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				logger.debug("Clear Button Pushed.");
				if (alignmentProfileLibraryPanel != null) {
					// Clear needs both a selected row and a file, and it opens a confirmation
					// rather than deleting at once.
					if (alignmentProfileLibraryPanel.getSelectedRow() >= 0) {
						File file = (File) alignmentProfileLibraryPanel.getSelectedFile();
						if (file != null) {
							try {
								// A failure while building the confirmation reports the file and
								// closes every profile window.
								openConfirmWindow(file);
							} catch (ResourceException e1) {
								logger.debug("ActionListener#actionPerformed", e1);
								ResourceErrorPopup.showAccessErrorPopup(file.getFileName());
								ProfileDialog.disposeAllProfileWindows();
							}
						} else {
							logger.debug("createClearButton file null");
						}
					}
				}
			}
		});
		return button;
	}

	private ProfileDetailBoxPanel createNotRegistedProfileDetailBoxPanel() {
		return new NotRegistedProfileDetailBoxPanel();
	}

	/**
	 * Placeholder shown when no profile is loaded: two centred labels whose text comes from
	 * resource keys.
	 */
	private class NotRegistedProfileDetailBoxPanel extends
			ProfileDetailBoxPanel {
		
		private static final long serialVersionUID = -1014927339151675852L;
		
		/**
		 * Field initialisers run before the constructor body, so both labels exist when they are
		 * added.
		 */
		private MLabel line1BoldLabel = createLine1BoldLabel();
		
		private MLabel line2PlainLabel = createLine2PlainLabel();

		private NotRegistedProfileDetailBoxPanel() {

			add(line1BoldLabel);
			add(line2PlainLabel);
		}

		private MLabel createLine1BoldLabel() {
			MLabel label = new MLabel("AlignmentTab_line1BoldLabel");
			label.setBorder(BorderFactory.createEmptyBorder());
			label.setHorizontalAlignment(SwingConstants.CENTER);
			return label;
		}

		private MLabel createLine2PlainLabel() {
			MLabel label = new MLabel("AlignmentTab_line2PlainLabel");
			label.setBorder(BorderFactory.createEmptyBorder());
			label.setHorizontalAlignment(SwingConstants.CENTER);
			return label;
		}
	}

	/**
	 * Copies the sorted registered files into a one-column table whose row order follows the set;
	 * an empty set gives a zero-row array. Each call asks ProfileUtils again, so counts and
	 * indices reflect the current set.
	 */
	private Object[][] getProfileListData() {
		SortedSet<File> dataSet = ProfileUtils.getRegistedAlignmentFiles();
		Object[][] objects = new Object[dataSet.size()][1];
		
		int i = 0;
		for (File data : dataSet) {
			objects[i][0] = data;
			i++;
		}
		return objects;
	}

	/**
	 * Shared Yes handling for both clear confirmations. It deletes whatever file the table has
	 * selected at the moment Yes is chosen.
	 */
	protected abstract class ConfirmWindow extends PopupDialog {

		protected ConfirmWindow(PopupDialog.DialogType type,
				MString shortString, MString longString) {
			super(type, shortString, longString);

		}

		protected void doProtectedYesAction() {

			if (alignmentProfileLibraryPanel != null) {
				File selectedFile = (File) alignmentProfileLibraryPanel.getSelectedFile();

				if (selectedFile != null) {
					try {
						// An in-use profile gives error popup 023, a missing one is skipped
						// silently, and other model failures close all profile windows and report
						// the file.
						doClearProfile(selectedFile);
					} catch (ResourceAlreadyInUseException e) {
						logger.debug("delete InUsePopup open");

						PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
								new ResourceMString(
										"PopupDialog_023ShortString"),

								new ResourceMString(
										"PopupDialog_023LongString"));
					} catch (ResourceNotFoundException e) {
						// Ignore
					} catch (ModelResultException e) {
						ProfileDialog.disposeAllProfileWindows();
						ResourceErrorPopup.showAccessErrorPopup(selectedFile.getFileName());
						
					} catch (ModelException e) {
						ProfileDialog.disposeAllProfileWindows();
						ResourceErrorPopup.showAccessErrorPopup(selectedFile.getFileName());
						
					}
					// Runs whatever the outcome; after a successful delete the name is no longer
					// listed, so loadData falls back to the neighbouring row.
					loadData(selectedFile.getFileName());
				} else {
					logger.debug("doProtectedYesAction selectedFile null");
				}
			}

		}

	}

	private void openNewWindow() {
		AlignmentFile alignment = ProfileUtils.getAlignmentFileManager().createAlignment();
		AlignmentProfileDialog.openDialog(alignment, true);
	}

	private void openEditWindow(File file) {
		try {
			// The profile is looked up again by name before the editor opens; either lookup
			// failure below reports the file and closes all profile windows.
			AlignmentFile alignment = ProfileUtils.getAlignmentFileManager().getAlignment(file.getFileName());
			
			AlignmentProfileDialog.openDialog(alignment, false);
			
		} catch (ResourceNotFoundException e) {
			
			logger.debug("AlignmentTab#openEditWindow", e);
			
			ResourceErrorPopup.showAccessErrorPopup(file.getFileName());
			ProfileDialog.disposeAllProfileWindows();
			
		} catch (ResourceException e) {
			logger.debug("AlignmentTab#openEditWindow", e);
			ResourceErrorPopup.showAccessErrorPopup(file.getFileName());
			ProfileDialog.disposeAllProfileWindows();
		}
	}

	private void doClearProfile(File file)throws ResourceAlreadyInUseException, ResourceNotFoundException,
			ModelResultException, ModelException {
		// Deletes by name; every failure is left to doProtectedYesAction to turn into a message.
		ProfileUtils.getAlignmentFileManager().delete(file.getFileName());
	}

	private AlignmentProfileDetailBoxPanel createRegistedProfileDetailBoxPanel() {
		return new AlignmentProfileDetailBoxPanel();
	}

	private void addEventManagerKitListener() {
		
		// Update events carry the affected profile name as their source and trigger a full reload
		// with reselection.
		ProfileKit.addUpdateAlignmentProfileListener(new IViewListener() {

			public void viewEventFired(ViewEvent event) {
				String name = (String) event.getSource();
				loadData(name);
			}
		});
		
		// Document events only rebuild the table around the current selection.
		ProfileKit.addUpdateAlignmentProfileDocumentListener(
				new IViewListener() {

					public void viewEventFired(ViewEvent event) {

						loadComment();
					}

				});

	}

	/**
	 * Chooses between two confirmations. If no tray or stock uses the profile, dialog 042 names
	 * only the file. Otherwise dialog 041 also gets the users, with the tray text followed by the
	 * stock text.
	 */
	private void openConfirmWindow(File file) throws ResourceException {
		logger.debug("openConfirmWindow called");

		MString assignedTrayText = FixMString.BLANK;
		MString assignedStockText = FixMString.BLANK;
		// If a lookup finds no resource, the texts keep what was set so far: both stay blank when
		// the tray lookup fails, and only the stock text stays blank when the stock lookup fails.
		try {
			assignedTrayText = getAssignedTrayText(file);
			assignedStockText = getAssignedStockText(file);
		} catch (ResourceNotFoundException e) {
			// Ignore
		}
		logger.debug("assignedTrayText:" + assignedTrayText
				+ ",assignedStockText:" + assignedStockText);

		if (assignedTrayText.equals(FixMString.BLANK)
				&& assignedStockText.equals(FixMString.BLANK)) {

			MString pattern = new ResourceMString("PopupDialog_042LongString");
			MString[] contents = new MString[1];
			contents[0] = new FixMString(file.getFileName());

			// The dialog object is reused between calls; initializeInstance replaces its type and
			// texts each time before it is shown.
			getClearInstance().initializeInstance(
					PopupDialog.DialogType.QUESTION_TYPE,
					new ResourceMString("PopupDialog_042ShortString"),
					new FormattedCompositeMString(pattern, contents));

			getClearInstance().setVisible(true);

		} else {
			MString pattern = new ResourceMString("PopupDialog_041LongString");
			MString[] contents = new MString[2];
			contents[0] = new FixMString(file.getFileName());
			contents[1] = new FixMString(assignedTrayText.toString()
					+ assignedStockText.toString());

			getAssignedInstance().initializeInstance(
					PopupDialog.DialogType.QUESTION_TYPE,
					new ResourceMString("PopupDialog_041ShortString"),
					new FormattedCompositeMString(pattern, contents));

			getAssignedInstance().setVisible(true);
		}
	}

	/**
	 * Created on first use and then kept, so one dialog object serves every plain clear request.
	 */
	private ClearConfirmDialog clearInstance = null;

	private ClearConfirmDialog getClearInstance() {
		if (null == clearInstance) {
			clearInstance = new ClearConfirmDialog();
		}
		return clearInstance;
	}

	private class ClearConfirmDialog extends ConfirmWindow {
		
		private static final long serialVersionUID = 1L;

		protected ClearConfirmDialog() {
			super(PopupDialog.DialogType.QUESTION_TYPE,
					new ResourceMString("PopupDialog_042ShortString"),
					new ResourceMString("PopupDialog_042LongString"));
		}
	}

	/**
	 * Kept in the same way for clears of profiles that are still in use.
	 */
	private AssignedProfileClearConfirmDialog assignedInstance = null;

	private AssignedProfileClearConfirmDialog getAssignedInstance() {
		if (null == assignedInstance) {
			assignedInstance = new AssignedProfileClearConfirmDialog();
		}
		return assignedInstance;
	}

	private class AssignedProfileClearConfirmDialog extends ConfirmWindow {
		private static final long serialVersionUID = 1L;

		protected AssignedProfileClearConfirmDialog() {

			super(PopupDialog.DialogType.QUESTION_TYPE,
					new ResourceMString("PopupDialog_041ShortString"),
					new ResourceMString("PopupDialog_041LongString"));
		}
	}

	/**
	 * Concatenates one formatted entry for each tray whose alignment equals this profile, in a
	 * fixed order: trays 1 to 3, then MSI (if present), HCF1_1 and HCF1_2 only when a second
	 * feeder exists, then HCF2_1 and HCF2_2 only with a third. E.g. a profile used by TRAY2 and
	 * HCF1_1 yields the TRAY2 entry followed by the HCF1_1 entry; an unused one stays blank.
	 */
	private MString getAssignedTrayText(File file) throws ResourceException {
		
		MString assignedTray = FixMString.BLANK;
		
		MString pattern = new ResourceMString(
				"AlignmentTab_assignedTrayString");
		AlignmentFile alignment = ProfileUtils.getAlignmentFileManager().getAlignment(file.getFileName());

		if (isAssignedTray(TrayNo.TRAY1,alignment)) {

			MString[] contents1= new MString[1];
			contents1[0]= TrayUtils.getPopupTrayNoMString(TrayNo.TRAY1);
			
			assignedTray=new FixMString(assignedTray.toString()+
					new FormattedCompositeMString(pattern,contents1).toString());
		}

		if (isAssignedTray(TrayNo.TRAY2,alignment)) {

			MString[] contents1= new MString[1];
			contents1[0]= TrayUtils.getPopupTrayNoMString(TrayNo.TRAY2);
			
			assignedTray=new FixMString(assignedTray.toString()+
					new FormattedCompositeMString(pattern,contents1).toString());
		}

		if (isAssignedTray(TrayNo.TRAY3,alignment)) {

			MString[] contents1= new MString[1];
			contents1[0]=TrayUtils.getPopupTrayNoMString(TrayNo.TRAY3);
			
			assignedTray=new FixMString(assignedTray.toString()+
					new FormattedCompositeMString(pattern,contents1).toString());
		}
		
		// The feeders are walked as a chain: each hasNextFeeder/nextFeeder step unlocks the next
		// group of trays, and nothing else is read from the feeder objects.
		Feeder feeder= Model.getInstance().getIOT().getFirstFeeder();
		if(feeder.hasNextFeeder()) {
			feeder=feeder.nextFeeder();
			
			if(TrayUtils.hasMSI()==true) {
				if (isAssignedTray(TrayNo.MSI, alignment)) {

					MString[] contents1 = new MString[1];
					contents1[0] = TrayUtils.getPopupTrayNoMString(TrayNo.MSI);

					assignedTray = new FixMString(assignedTray.toString()
							+ new FormattedCompositeMString(pattern, contents1)
									.toString());
				}
			}
			if (isAssignedTray(TrayNo.HCF1_1,alignment)) {
				MString[] contents1= new MString[1];
				contents1[0]=TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_1);
				
				assignedTray=new FixMString(assignedTray.toString()+
						new FormattedCompositeMString(pattern,contents1).toString());
			}
			
			if (isAssignedTray(TrayNo.HCF1_2,alignment)) {

				MString[] contents1= new MString[1];
				contents1[0]=TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_2);
				
				assignedTray=new FixMString(assignedTray.toString()+
						new FormattedCompositeMString(pattern,contents1).toString());
			}
			
			if(feeder.hasNextFeeder()) {
				feeder=feeder.nextFeeder();
				if (isAssignedTray(TrayNo.HCF2_1,alignment)) {
					
					MString[] contents1= new MString[1];
					contents1[0]=TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_1);
					
					assignedTray=new FixMString(assignedTray.toString()+
							new FormattedCompositeMString(pattern,contents1).toString());		
				}

				if (isAssignedTray(TrayNo.HCF2_2,alignment)) {
					
					MString[] contents1= new MString[1];
					contents1[0]=TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_2);
					
					assignedTray=new FixMString(assignedTray.toString()+
							new FormattedCompositeMString(pattern,contents1).toString());
				}
			}
		}
		
		return assignedTray;
	}

	/**
	 * Fetches every stock by name and appends an entry, using the same pattern as the trays, for
	 * each stock whose advanced settings refer to this profile. The result is blank when no stock
	 * matches.
	 */
	private MString getAssignedStockText(File file) throws ResourceException {

		MString assignedStock = FixMString.BLANK;

		MString pattern = new ResourceMString(
				"AlignmentTab_assignedTrayString");

		SortedSet<File> stockNames = Model.getInstance()
				.getStockFileManager().getFileNames();

		for (File stock : stockNames) {
			AlignmentFile alignment = Model.getInstance()
					.getStockFileManager().getStock(stock.getFileName())
					.getAdvancedStock().getAlignmentFile();

			if (file.equals(alignment)) {
				MString[] contents1 = new MString[1];
				contents1[0] = new FixMString(stock.getFileName());
				assignedStock = new FixMString(assignedStock.toString()
						+ new FormattedCompositeMString(pattern, contents1)
								.toString());
			}
		}

		return assignedStock;
	}

	/**
	 * Compares the tray's alignment with the profile using equals; a configuration error while
	 * reading the tray is rethrown unchecked as ViewRuntimeException.
	 */
	private boolean isAssignedTray(TrayNo trayNo, AlignmentFile alignment) {
		try {
			return Model.getInstance().getIOT().getTray(trayNo)
					.getAlignmentFile().equals(alignment);
		} catch (IllegalConfigurationException e) {
			throw new ViewRuntimeException(e);
		}
	}

}

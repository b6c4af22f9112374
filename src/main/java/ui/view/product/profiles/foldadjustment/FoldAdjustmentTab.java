/*
 * A Swing tab for a profile dialog that lists registered fold-adjustment profiles, shows the
 * details of the selected one, and offers New, Edit and Clear buttons. One shared object is built
 * through getInstance. Building it registers a ProfileKit update listener, creates the child
 * components and places them on a null layout. A row click in the library panel goes through
 * updateDetailBoxData and loadDetailBoxData, which show either the registered or the
 * not-registered detail box and then set the button states. Clear opens a confirmation dialog; its
 * Yes action clears the profile and calls loadData to rebuild the list and pick a row.
 */
package ui.view.product.profiles.foldadjustment;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Iterator;
import java.util.SortedSet;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.DFinFoldFile;
import ui.model.DFinFoldTableColumnInfo;
import ui.model.File;
import ui.model.Model;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMFont;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.translationlayer.profile.ProfileKit;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.profiles.IProfileTab;
import ui.view.product.profiles.ProfileDetailBoxPanel;
import ui.view.product.profiles.ProfileDialog;

/**
 * The constructor is protected, so outside subclasses and this package the tab is obtained through
 * getInstance.
 */
public class FoldAdjustmentTab extends JPanel implements IProfileTab {

    /**
     * Log instance.
     */
    private static final Log logger = LogFactory.getLog( FoldAdjustmentTab.class );
    /**
     * Shared object; it is only assigned inside getInstance and stays null if the constructor
     * throws.
     */
    private static FoldAdjustmentTab instance = null;

    /**
     * number of profiles listed
     */
    protected MLabel numberOfProfilesListedLabel;


    /**
     * profile detail caption label
     */
    protected MLabel profileDetailLabel;


    /**
     * registed profile detail box panel
     */
    protected ProfileDetailBoxPanel registedProfileDetailBox;

    /**
     * not registed profile detail box panel
     */
    protected ProfileDetailBoxPanel notRegistedProfileDetailBox;


    /**
     * new button
     */
    protected MButton newButton;

    /**
     * edit button
     */
    protected MButton editButton;

    /**
     * clear button
     */
    protected MButton clearButton;

    /**
     * True while initialize runs. updateDetailBoxData returns early while it is set, so selecting
     * row 0 during initialize does not also load details through the selection listener.
     * initialize loads the details itself.
     */
    protected boolean isInitialize = false;

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3128728668980880224L;

    /**
     * foldAdjustmentProfileLibraryPanel
     */
    protected FoldAdjustmentLibraryPanel foldAdjustmentProfileLibraryPanel = null;

    /**
     * Constructor.
     * @throws ResourceException
     */
    protected FoldAdjustmentTab() throws ResourceException {
        // A ResourceAccessErrorException from building components is shown to the user by file
        // name, then wrapped in ResourceException so getInstance callers receive it. In that case
        // no instance is stored.
        try {
            // With a null layout each child keeps the bounds it was given. The library panel, for
            // example, takes its bounds from a ResourcePosition key.
            setLayout (null);
            setBorder(BorderFactory.createEmptyBorder());

            // From here on, each ProfileKit update event reaches loadData with the changed
            // profile's name.
            addEventManagerKitListener();

            initializeComponents();
            layoutComponents();
        } catch (ResourceAccessErrorException e) {
            logger.debug("FoldAdjustmentTab ResourceAccessErrorException", e);
            ResourceErrorPopup.showAccessErrorPopup(e.getFileName());

            throw new ResourceException(e);
        }
    }

    /**
     * getInstance
     * @return FoldAdjustmentTab
     */
    public static FoldAdjustmentTab getInstance() throws ResourceException {
        // The first successful call creates the tab and later calls return the same object. If
        // construction throws, instance stays null and the next call tries again.
        if (null == instance) {
            synchronized (FoldAdjustmentTab.class) {
                instance = new FoldAdjustmentTab();
            }
        }
        return instance;
    }

    /**
     * hasInstance
     * @return true if has instance
     */
    public static boolean hasInstance() {
        // Reports whether a tab exists without creating one, unlike getInstance.
        if (null == instance) {
            return false;
        }
        return true;
    }

    /**
     * this method made for general-purpose column saving.
     */
    public void saveTableInfo() {
        // Column saving is delegated to the library panel; nothing happens if it has not been
        // built.
        if (foldAdjustmentProfileLibraryPanel != null) {
            foldAdjustmentProfileLibraryPanel.saveTableInfo();
        }
    }

    /**
     * The labels, detail boxes and buttons are created before the library panel. Its selection
     * listener ends in loadDetailBoxData and refreshButtonCondition, which use all of them.
     */
    protected void initializeComponents() throws ResourceAccessErrorException {

        numberOfProfilesListedLabel = createNumberOfProfilesListed();
        profileDetailLabel = createProfileDetailLabel();

        registedProfileDetailBox = createRegistedProfileDetailBox();
        notRegistedProfileDetailBox = createNotRegistedProfileDetailBox();

        newButton = createNewButton();
        editButton = createEditButton();
        clearButton = createClearButton();


        foldAdjustmentProfileLibraryPanel = createFoldAdjustmentProfileLibraryPanel();
    }

    /**
     * Creates the fold adjustment profile library panel.
     * @return FoldAdjustmentLibraryPanel
     * @throws ResourceAccessErrorException
     */
    private FoldAdjustmentLibraryPanel createFoldAdjustmentProfileLibraryPanel() throws ResourceAccessErrorException{

        // The panel is built with the DFINFOLD_ON_PROFILE_LIST table type, and its bounds come
        // from a resource key.
        FoldAdjustmentLibraryPanel foldAdjustmentLibraryPanel =
            new FoldAdjustmentLibraryPanel(DFinFoldTableColumnInfo.DFinFoldTableType.DFINFOLD_ON_PROFILE_LIST);

        foldAdjustmentLibraryPanel.setBounds (
            new ResourcePosition (
                "FoldAdjustmentTab_foldAdjustmentLibraryPanel"));

        // Add selection listener.
        foldAdjustmentLibraryPanel.addListSelectionListener(new IViewListener() {
            // This reads the field, not the local variable. The field is only assigned after this
            // factory returns, so a selection event fired before then is ignored by the null
            // check.
            public void viewEventFired(ViewEvent event) {
                // case : Click a cell.
                if (foldAdjustmentProfileLibraryPanel != null) {
                    DFinFoldFile dFinFoldFile = (DFinFoldFile)foldAdjustmentProfileLibraryPanel.getSelectedFile();

                    updateDetailBoxData(dFinFoldFile);
                }
            }
        });
        // Esc or Enter on the table triggers the dialog's close action, the same as the buttons'
        // Esc handling.
        foldAdjustmentLibraryPanel.setListKeyListener( setTableKeyListener() );

        return foldAdjustmentLibraryPanel;
    }

    /**
     * Selection errors cannot be thrown out of a listener. A ResourceException is logged, shown
     * with the file name, and every profile window is disposed.
     */
    protected void updateDetailBoxData(DFinFoldFile dFinFoldFile){

        // Selection changes while initializing are ignored.
        if (isInitialize) {
            return;
        }
        try {
            loadDetailBoxData( dFinFoldFile );

        } catch (ResourceException ex) {
            logger.debug("ListSelectionListener#valueChanged", ex);
            ResourceErrorPopup.showAccessErrorPopup(dFinFoldFile.getFileName());

            ProfileDialog.disposeAllProfileWindows();
        }
    }

    /**
     * Only builds and returns the listener; the caller installs it on the table.
     */
    protected KeyListener setTableKeyListener() {

        KeyListener keylistener = new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // In the case of ESC or ENTER,
                if ( e.getKeyCode() == KeyEvent.VK_ESCAPE ||
                    e.getKeyCode() == KeyEvent.VK_ENTER ) {

                    // Invoke Cancel Button Action.
                    ProfileDialog.doCloseAction();
                }
            }
        };
        return keylistener;
    }

    /**
     * Reloads the list after a profile update or clear, where name is the profile involved.
     * listData is read before setTableModel, so rowIndex says whether name is still registered.
     * Example: rows A, B, C with C selected (row 2), and C is cleared. C is missing, so rowIndex
     * is -1 and two rows remain. prevSelectedIndex takes the panel's row 2, is lowered to 1, and B
     * is selected after the reload.
     */
    private void loadData(String name){

        // In order to select a row, it leaves the row number before update.
        Object[][] listData = getProfileListData();
        int rowIndex = getSelectedIndex( listData, name);

        int prevSelectedIndex = rowIndex;


        // Only taken when name is not in the list and rows remain. With an empty list,
        // prevSelectedIndex stays -1 and the detail box is reset below.
        if( prevSelectedIndex == -1 && listData.length > 0 ) {
            // case : The edit profile was deleted.
            if( foldAdjustmentProfileLibraryPanel != null ) {
                prevSelectedIndex = foldAdjustmentProfileLibraryPanel.getSelectedRow();

                if( !"".equals(name) ) {
                    // Moves to the row above the removed one. Row 0 stays 0, so the new first row
                    // is selected. An empty name keeps the current row index.
                    if( prevSelectedIndex > 0 ) {
                        prevSelectedIndex--;
                    }
                }
            }
        }

        // To get data by the latest profile and update the display.
        try {

            // The table model is refreshed before any selection, so the indexes and names used
            // below refer to the new rows.
            if ( foldAdjustmentProfileLibraryPanel != null ) {
                // The latest update profile of list display
                foldAdjustmentProfileLibraryPanel.setTableModel();
            }

            // A name found in the list means an add or edit, so that profile is selected by name
            // rather than by index.
            if ( !"".equals(name) && rowIndex >= 0) {
                // add or edit
                if ( foldAdjustmentProfileLibraryPanel != null ) {
                    // Decideing that selection cell is row data
                    foldAdjustmentProfileLibraryPanel.selectFoldAdjustmentProfile(name);
                }
            } else {
                // clear
                if( prevSelectedIndex < 0 ){
                    // No row to select: update the detail data only.
                    updateDetailBoxData(null);
                } else {
                    if ( foldAdjustmentProfileLibraryPanel != null ) {

                        // The index is valid for the new model: it came from the old selected row
                        // minus at most one, and the list was non-empty when it was computed.
                        foldAdjustmentProfileLibraryPanel.selectProfileData(prevSelectedIndex, false);
                    }
                }
            }
            // The count is recomputed from the registered files on every reload, whichever branch
            // ran.
            numberOfProfilesListedLabel.setText(
                getNumberOfProfilesListedText()
            );

        } catch (ResourceAccessErrorException e) {
            logger.error("createFoldAdjustmentProfileLibraryPanel Resource Access Error");
            ResourceErrorPopup.showAccessErrorPopup(e.getFileName());

            ProfileDialog.disposeAllProfileWindows();
        }

    }

    /**
     * Linear search over the first column. It returns the first row whose file name equals name,
     * or -1 when there is no match or the list is empty. name must not be null, since equals is
     * called on it.
     */
    private int getSelectedIndex(Object[][] listData, String name) {
        for( int i=0; i < listData.length; i++) {
            if(name.equals(((File)listData[i][0]).getFileName()) ){
                return i;
            }
        }
        return -1;
    }

    /**
     * getProfileListData and dataSet below both come from getRegistedDFinFoldFiles in sorted
     * order. So row 0 selected here and dataSet.first() are the same file when the set does not
     * change between the two calls.
     */
    public void initialize() throws ResourceException {
        isInitialize = true;

        if( 0 < getProfileListData().length ) {
            if ( foldAdjustmentProfileLibraryPanel != null ) {
                foldAdjustmentProfileLibraryPanel.selectProfileData(0,false);
            }
        }

        // The same source as getProfileListData, read again so the detail box shows the first
        // sorted file.
        SortedSet<File> dataSet = ProfileUtils.getRegistedDFinFoldFiles();

        if(dataSet.size() > 0){
            try {
                loadDetailBoxData(dataSet.first());

            } catch (ResourceException e) {
                logger.debug("FoldAdjustmentTab#initialize", e);
                ResourceErrorPopup.showAccessErrorPopup(dataSet.first().getFileName());
                // After the popup the exception is passed on to the caller. The flag reset further
                // down is then skipped.
                throw e;
            }
        } else {
            // When the list is empty.
            loadDetailBoxData((File)null);
        }

        numberOfProfilesListedLabel.setText(
            getNumberOfProfilesListedText()
        );
        // Cleared only when initialize completes without throwing; from then on, row clicks update
        // the details again.
        isInitialize = false;
    }


    /**
     * A ResourceException from loading the profile propagates before any component changes. The
     * button states are refreshed last, after the box is filled and made visible.
     */
    private void refreshRegistedCondition(File file) throws ResourceException {
        DFinFoldFile profile = ProfileUtils.getDFinFoldFile(file);

        registedProfileDetailBox.updateData( profile );

        profileDetailLabel.setText(
            getProfileDetailLabelText(new FixMString(file.getFileName()))
        );
        registedProfileDetailBox.setVisible (true);
        notRegistedProfileDetailBox.setVisible (false);

        refreshButtonCondition();
    }

    /**
     * The caption gets a blank argument, and Edit and Clear are disabled. The New button is left
     * as it is, so a profile can still be created.
     */
    private void refreshNotRegistedCondition() {
        profileDetailLabel.setText (
            getProfileDetailLabelText(FixMString.BLANK)
        );
        registedProfileDetailBox.setVisible (false);
        notRegistedProfileDetailBox.setVisible (true);
        editButton.setEnabled (false);
        clearButton.setEnabled(false);
    }


    /**
     * Formats the profile-detail caption pattern with the single argument, such as the profile
     * name or BLANK.
     */
    private MString getProfileDetailLabelText(MString string) {
        MString pattern = new ResourceMString(
            "FoldAdjustmentTab_profileDetailLabel"
        );

        MString[] contents = new MString[] {
            string
        };

        return new FormattedCompositeMString(pattern, contents);
    }

    /**
     * Every child is added to this panel, whose null layout relies on each child's own bounds. The
     * library panel is added only if it was created.
     */
    private void layoutComponents() {
        if (foldAdjustmentProfileLibraryPanel != null) {
            add(foldAdjustmentProfileLibraryPanel);
        }
        add(numberOfProfilesListedLabel);
        add(profileDetailLabel);
        add(registedProfileDetailBox);
        add(notRegistedProfileDetailBox);
        add(newButton);
        add(editButton);
        add(clearButton);
    }

    /**
     * set detail information by specified profile
     * @param file to set detail information
     * @throws ResourceException
     */
    protected void loadDetailBoxData(File file) throws ResourceException{

        // The isRegisted result decides which of the two detail boxes is visible.
        if (ProfileUtils.isRegisted(file)) {
            refreshRegistedCondition(file);
        } else {
            refreshNotRegistedCondition();
        }
    }

    /**
     * With rows present and a selection, a registered file enables Clear, and enables Edit only
     * when its fold type is usable. A selected file that is not registered leaves both buttons as
     * they were. An empty list or no selection disables both.
     */
    protected void refreshButtonCondition() throws ResourceException {

        if(getProfileListData().length > 0 && getSelectedRow() >= 0) {
            if (foldAdjustmentProfileLibraryPanel != null) {
                File file = (File)foldAdjustmentProfileLibraryPanel.getSelectedFile();
                if (ProfileUtils.isRegisted(file)) {
                    DFinFoldFile dFinFoldFile = ProfileUtils.getDFinFoldFile(file);

                    editButton.setEnabled(ProfileUtils.isUseableFoldType(dFinFoldFile.getFoldType()));

                    clearButton.setEnabled (true);
                } else {
                    logger.debug("refreshButtonCondition file null");
                }
            }
        } else {
            editButton.setEnabled(false);
            clearButton.setEnabled(false);

        }
    }


    /**
     * The label shares the resource key used as the count pattern; its text is replaced with the
     * formatted count by initialize and loadData.
     */
    private MLabel createNumberOfProfilesListed() {
        MLabel label = new MLabel(
            "FoldAdjustmentTab_numberOfProfilesListedLabel"
        );
        label.setVerticalAlignment(SwingConstants.TOP);
        label.setFont(new ResourceMFont (
            "Standard_Label_Secondary_Label"
        ));
        return label;
    }

    /**
     * Puts the registered count, wrapped in a FixMString, into the count pattern's single slot.
     */
    private MString getNumberOfProfilesListedText() {

        MString pattern = new ResourceMString ("FoldAdjustmentTab_numberOfProfilesListedLabel");
        MString[] contents = new MString[1];
        contents[0] = new FixMString(getRegistedCount());

        return new FormattedCompositeMString(pattern, contents);
    }


    /**
     * Rebuilds the list data on each call and counts the rows whose file isRegisted accepts; an
     * empty list gives 0.
     */
    private int getRegistedCount() {
        int count = 0;
        Object[][] objects = getProfileListData();
        for (int i = 0; i < objects.length; i++) {
            if (ProfileUtils.isRegisted(
                (File)objects[i][0])) {
                count++;
            }
        }
        return count;
    }


    /**
     * The caption text is replaced with the formatted profile name in loadDetailBoxData's
     * branches.
     */
    private MLabel createProfileDetailLabel() {
        MLabel label = new MLabel ("FoldAdjustmentTab_profileDetailLabel");

        return label;
    }

    /**
     * Esc on the button triggers the dialog's close action; a click opens the new-profile window.
     */
    private MButton createNewButton () {
        MButton button = new MButton (
            "FoldAdjustmentTab_newButton"
        );
        // Add KeyListener
        button.addKeyListener (new KeyAdapter() {
            public void keyPressed (KeyEvent e) {
                // Got Escape Key.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    ProfileDialog.doCloseAction();
                }
            }
        });
        // Add ActionListener
        button.addActionListener (new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                openNewWindow();
            }
        });
        return button;
    }

    private MButton createEditButton () {
        MButton button = new MButton (
            "FoldAdjustmentTab_editButton"
        );
        // Add KeyListener
        button.addKeyListener (new KeyAdapter() {
            public void keyPressed (KeyEvent e) {
                // Got Escape Key.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    ProfileDialog.doCloseAction();
                }
            }
        });
        // Add ActionListener
        button.addActionListener (new ActionListener() {
            // The selected file is checked with isRegisted again at click time, because the
            // enabled state was set on an earlier selection.
            public void actionPerformed (ActionEvent e) {
                if ( foldAdjustmentProfileLibraryPanel != null ) {

                    File file = (File)foldAdjustmentProfileLibraryPanel.getSelectedFile();
                    if (ProfileUtils.isRegisted(file)) {
                        openEditWindow (file);
                    } else {
                        logger.debug("createEditButton file null");
                    }
                }
            }
        });
        return button;
    }

    private MButton createClearButton () {

        MButton button = new MButton(
            "FoldAdjustmentTab_clearButton"
        );
        // Add KeyListener
        button.addKeyListener (new KeyAdapter() {
            public void keyPressed (KeyEvent e) {
                // Got Escape Key.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    ProfileDialog.doCloseAction();
                }
            }
        });
        // Add ActionListener
        button.addActionListener (new ActionListener() {
            // As with Edit, the selection is checked again before the confirmation opens. A
            // ResourceException while preparing the dialog is shown with the file name, and all
            // profile windows are disposed.
            public void actionPerformed (ActionEvent e) {
                if ( foldAdjustmentProfileLibraryPanel != null ) {
                    File file = (File)foldAdjustmentProfileLibraryPanel.getSelectedFile();
                    if (ProfileUtils.isRegisted(file)) {
                        try {
                            openConfirmWindow(file);
                        } catch(ResourceException e1) {
                            logger.debug("ActionListener#actionPerformed", e1);
                            ResourceErrorPopup.showAccessErrorPopup(file.getFileName());

                            ProfileDialog.disposeAllProfileWindows();
                        }
                    } else {
                        logger.debug("createClearButton file null");
                    }
                }
            }
        });
        return button;
    }

    /**
     * Shown when the selection is not a registered profile; it holds two centred resource labels
     * with empty borders.
     */
    private ProfileDetailBoxPanel createNotRegistedProfileDetailBox () {
        return new NotRegistedProfileDetailBox();
    }

    private class NotRegistedProfileDetailBox
        extends ProfileDetailBoxPanel {

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = -1014927339151675852L;

        private NotRegistedProfileDetailBox() {

            add(createBoldText());
            add(createPlainText());
        }

        private Component createBoldText() {
            MLabel label = new MLabel(
                "FoldAdjustmentTab_line1BoldLabel"
            );

            label.setBorder(BorderFactory.createEmptyBorder());
            label.setHorizontalAlignment(SwingConstants.CENTER);

            return label;
        }

        private Component createPlainText() {
            MLabel label = new MLabel(
                "FoldAdjustmentTab_line2PlainLabel"
            );

            label.setBorder(BorderFactory.createEmptyBorder());
            label.setHorizontalAlignment(SwingConstants.CENTER);

            return label;
        }
    }


    /**
     * Builds a one-column table from the registered file set, one row per file, in the set's
     * sorted order. It is rebuilt on every call, so row indexes match the set's current iteration
     * order.
     */
    protected Object[][] getProfileListData() {
        SortedSet<File> dataSet = ProfileUtils.getRegistedDFinFoldFiles();
        Object[][] objects = new Object[dataSet.size()][1];

        int i = 0;
        for(File data : dataSet) {
            objects[i][0] = data;
            i++;
        }
        return objects;
    }

    /**
     * Class to handle for Clear button to confirm window to process.
     */
    protected abstract class ConfirmWindow extends PopupDialog {

        /**
         * The subclasses supply only the dialog texts. The Yes action acts on the file selected in
         * the library panel when Yes is pressed.
         */
        protected ConfirmWindow(PopupDialog.DialogType type,
                                MString shortString, MString longString) {
            super(type, shortString, longString);
        }

        /**
         * extends method for original process
         */
        protected void doProtectedYesAction() {

            if( FoldAdjustmentTab.this.foldAdjustmentProfileLibraryPanel != null ) {
                File selectedFile = (File)FoldAdjustmentTab.this.foldAdjustmentProfileLibraryPanel.getSelectedFile();

                if( ProfileUtils.isRegisted(selectedFile) ){

                    try {
                        // Each failure is handled in place. An in-use profile shows an error
                        // popup, a missing one is ignored, and model errors dispose every profile
                        // window and show an access error.
                        FoldAdjustmentTab.this.doClearProfile(selectedFile);
                    } catch (ResourceAlreadyInUseException e) {
                        FoldAdjustmentTab.logger.debug("delete InUsePopup open");
                        PopupDialog.show(
                            PopupDialog.DialogType.ERROR_TYPE,
                            new ResourceMString("PopupDialog_023ShortString"),
                            new ResourceMString("PopupDialog_023LongString"));
                    } catch(ResourceNotFoundException e ) {
                        // Nothing is processed here.
                    } catch(ModelResultException e ) {
                        ProfileDialog.disposeAllProfileWindows();
                        ResourceErrorPopup.showAccessErrorPopup(selectedFile.getFileName());

                    } catch(ModelException e) {
                        ProfileDialog.disposeAllProfileWindows();
                        ResourceErrorPopup.showAccessErrorPopup(selectedFile.getFileName());
                    }
                    // The reload runs after every outcome, errors included, so the list, count and
                    // detail box match the current profile set.
                    FoldAdjustmentTab.this.loadData(selectedFile.getFileName());
                } else{
                    FoldAdjustmentTab.logger.debug("doProtectedYesAction selectedFile null");
                }
            }
        }
    }


    /**
     * Clearing goes by file name only; every checked exception from ProfileUtils is passed to the
     * Yes action.
     */
    private void doClearProfile(File file) throws ResourceAlreadyInUseException, ResourceNotFoundException, ModelResultException, ModelException {
        ProfileUtils.clearDFinFoldProfile(file.getFileName());
    }

    /**
     * A fresh profile opens in the shared FoldAdjustmentProfile dialog with the flag true; Edit
     * passes false.
     */
    protected void openNewWindow() {

        DFinFoldFile profile = ProfileUtils.createDFinFoldFile();

        FoldAdjustmentProfile.getInstance().openDialog(profile, true);
    }

    /**
     * Both catch blocks handle the error the same way: log it, show the file name, and dispose
     * every profile window.
     */
    protected void openEditWindow(File file) {
        try {
            DFinFoldFile profile = ProfileUtils.getDFinFoldFile(file);
            FoldAdjustmentProfile.getInstance().openDialog(profile, false);

        } catch (ResourceNotFoundException e) {
            logger.debug("openEditWindow", e);
            ResourceErrorPopup.showAccessErrorPopup(file.getFileName());

            ProfileDialog.disposeAllProfileWindows();
        } catch(ResourceException e) {
            logger.debug("openEditWindow", e);
            ResourceErrorPopup.showAccessErrorPopup(file.getFileName());

            ProfileDialog.disposeAllProfileWindows();
        }
    }

    /**
     * Protected factory for the registered detail box, so a subclass can supply another panel.
     */
    protected ProfileDetailBoxPanel createRegistedProfileDetailBox () {
        return new FoldAdjustmentDetailBox();
    }

    /**
     * The event source must be the profile name as a String, because it is cast before being
     * passed to loadData.
     */
    private void addEventManagerKitListener() {

        ProfileKit.addUpdateDFinFoldProfileListener(new IViewListener() {
            public void viewEventFired(ViewEvent event) {
                String name = (String)event.getSource();

                // Load data
                loadData(name);
            }
        });
    }

    /**
     * confirm window for Clear Button and Yes option button
     * doProtectedYesAction
     */
    private void openConfirmWindow(File file)throws ResourceException {
        // Chooses between two confirmations. When no stock references the profile, the 042 texts
        // are shown with the file name. Otherwise the 051 texts are shown with the file name and
        // the list of referencing stocks. The cached dialog is set up again through
        // initializeInstance each time.
        logger.debug("openConfirmWindow called");
        try{
            MString assignedText = FixMString.BLANK;

            assignedText = getAssignedText(file);
            logger.debug("assignedText:" + assignedText);

            // BLANK is what getAssignedText returns when no stock refers to this profile.
            if( assignedText.equals(FixMString.BLANK) ){

                ResourceMString pattern = new ResourceMString (
                    "PopupDialog_042LongString"
                );
                MString[] contents = new MString[1];
                contents[0] = new FixMString(file.getFileName());
                getClearInstance().initializeInstance(
                    PopupDialog.DialogType.QUESTION_TYPE,
                    new ResourceMString("PopupDialog_042ShortString"),
                    new FormattedCompositeMString(pattern, contents));
                getClearInstance().setVisible(true);
            } else {
                ResourceMString pattern = new ResourceMString (
                    "PopupDialog_051LongString"
                );
                MString[] contents = new MString[2];
                contents[0] = new FixMString(file.getFileName());
                contents[1] = new FixMString(assignedText.toString());
                getAssignedInstance().initializeInstance(
                    PopupDialog.DialogType.QUESTION_TYPE,
                    new ResourceMString("PopupDialog_051ShortString"),
                    new FormattedCompositeMString(pattern, contents));
                getAssignedInstance().setVisible(true);
            }
        } catch(ResourceException e) {
            // The stock scan has already shown a popup naming the failing stock; here the error is
            // logged and every profile window is disposed.
            logger.debug(e);
            ProfileDialog.disposeAllProfileWindows();
        }
    }

    /**
     * Created on first use and reused; the texts it was built with are replaced by
     * openConfirmWindow before it is shown.
     */
    private ClearConfirmDialog clearInstance = null;

    private ClearConfirmDialog getClearInstance(){
        if(null == clearInstance){
            clearInstance = new ClearConfirmDialog();
        }
        return clearInstance;
    }

    /**
     * Shown for profiles no stock refers to; its Yes action is inherited from ConfirmWindow.
     */
    private class ClearConfirmDialog extends ConfirmWindow{

        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L ;

        protected ClearConfirmDialog() {
            super(
                PopupDialog.DialogType.QUESTION_TYPE,
                new ResourceMString("PopupDialog_042ShortString"),
                new ResourceMString("PopupDialog_042LongString"));
        }
    }

    /**
     * Created on first use and reused. openConfirmWindow replaces its 041 construction texts with
     * the 051 texts before showing it.
     */
    private AssignedProfileClearConfirmDialog assignedInstance = null;

    private AssignedProfileClearConfirmDialog getAssignedInstance(){
        if(null == assignedInstance){
            assignedInstance = new AssignedProfileClearConfirmDialog();
        }
        return assignedInstance;
    }

    private class AssignedProfileClearConfirmDialog extends ConfirmWindow{
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        protected AssignedProfileClearConfirmDialog() {
            super(
                PopupDialog.DialogType.QUESTION_TYPE,
                new ResourceMString("PopupDialog_041ShortString"),
                new ResourceMString("PopupDialog_041LongString"));
        }
    }

    /**
     * A null or blank result becomes BLANK, so openConfirmWindow needs only one equality test. Any
     * other text is returned as a new FixMString of the same content.
     */
    private MString getAssignedText(File file)throws ResourceException{
        MString text = getAssignedStockText(file);

        // When there is no "assignedText"
        if( null == text || FixMString.BLANK.equals(text) ){
            return FixMString.BLANK;
        }else{
            return new FixMString( text.toString() );
        }
    }

    /**
     * Checks every stock file and, for each one whose advanced stock names this profile, appends
     * the assigned-stock pattern filled with the stock's name. Example: if stocks S1 and S2 both
     * refer to it, the result is the pattern for S1 followed by the pattern for S2. The first
     * stock that fails to load stops the scan, shows a popup with that stock's name, and the
     * exception is rethrown.
     */
    private MString getAssignedStockText(File file)throws ResourceException{
        MString assignedStock = FixMString.BLANK;
        ResourceMString pattern = new ResourceMString (
             "FoldAdjustmentTab_assignedStockString"
        );

        File stockFileName = null;

        // stock preference(=stock file name)
        SortedSet<File> stockNames = Model.getInstance ().getStockFileManager ().getFileNames ();

        // get DFinFold file name that is associated with stock.
        for (Iterator<File> i = stockNames.iterator ();
             i.hasNext ();) {
            stockFileName = (File)i.next ();

            try{
                String dFinName =
                    Model.getInstance ().getStockFileManager().getStock (stockFileName.getFileName ()).getAdvancedStock().getDFinFoldFileName();

                // equals is called on the profile's name, so a stock with no DFinFold file name
                // simply does not match.
                if( file.getFileName().equals(dFinName) ) {
                    MString[] contents = new MString[1];
                    contents[0] = new FixMString(
                                      ((File)stockFileName).getFileName()
                                     );

                    assignedStock = new FixMString( assignedStock.toString()
                    + ( new FormattedCompositeMString(pattern, contents) ).toString()
                    );
                }
            } catch (ResourceNotFoundException e) {
                ResourceErrorPopup.showAccessErrorPopup(stockFileName.getFileName());
                throw e;
            } catch (ResourceException e) {
                ResourceErrorPopup.showAccessErrorPopup(stockFileName.getFileName());
                throw e;
            }
        }

        return assignedStock;
    }

    /**
     * Returns -1 when there is no library panel, which refreshButtonCondition treats as no
     * selection.
     */
    protected int getSelectedRow(){
        if ( foldAdjustmentProfileLibraryPanel != null ) {
            return foldAdjustmentProfileLibraryPanel.getSelectedRow();
        }
        return -1;
    }

}

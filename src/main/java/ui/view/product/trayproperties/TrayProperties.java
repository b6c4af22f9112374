/*
 * Builds and runs the properties dialog for one tray: it shows the tray's stock details and lets
 * the user pick stock from the stock library, the master stock list or a newly created stock,
 * choose where the alignment profile comes from, enable or disable the tray, and set override and
 * auto-display flags. The constructor builds a fixed-position component tree whose optional
 * sections are governed by overridable has* hooks; openDialog then acquires a writable tray from
 * the model, copies its state into the components and shows the dialog. On OK, setSelectedTrayData
 * copies the component state back into that tray and write commits it, and every close path goes
 * through dispose, which releases the tray. The tray field is the shared state: it is non-null
 * only between a successful openDialog and dispose, and the button handlers test it before use.
 * Model exceptions are mapped to error popups, several of which also schedule the dialog's
 * disposal.
 */
package ui.view.product.trayproperties;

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
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AlignmentFile;
import ui.model.AlignmentFileManager;
import ui.model.Model;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.Tray.PaperDirection;
import ui.model.Tray.TrayNo;
import ui.model.WriteableTray;
import ui.model.WriteableTrayHandler;
import ui.model.framework.IllegalConfigurationException;
import ui.model.framework.ModelException;
import ui.model.framework.ModelFileResourceException;
import ui.model.framework.ModelResultException;
import ui.model.framework.ResourceAlreadyInUseException;
import ui.model.framework.WrongCoatingTypeException;
import ui.model.framework.WrongPaperSizeException;
import ui.model.framework.WrongPaperTypeException;
import ui.model.framework.WrongPaperWeightException;
import ui.model.framework.WrongRangeException;
import ui.model.framework.WrongStateException;
import ui.model.power.LowPowerStateException;
import ui.model.power.PowerOffStateException;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.MainWindow;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MCheckBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.timer.AutoLogoffTimer;
import ui.view.product.core.timer.CEModeOffTimer;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.translationlayer.stock.StockValidator;
import ui.view.product.core.translationlayer.timer.TimerKit;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobKit;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.help.HelpKit;
import ui.view.product.popup.DataErrorPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.profiles.alignment.AlignmentLibraryDialog;
import ui.view.product.stock.CreateNewStockDialog;
import ui.view.product.stock.RMLDialog;
import ui.view.product.stock.RMLDisplayManager;
import ui.view.product.stock.StockDetailsPanel;
import ui.view.product.stock.StockLibraryDialog;
import ui.view.product.stock.StockLibraryDisplayManager;

/**
 * The stock settings dialog is a concrete class which contains the TrayProperties.
 */
public class TrayProperties extends MDialog {

    private static final long serialVersionUID = 1L;

    private static final Log log = LogFactory.getLog(TrayProperties.class);

    /**
     * Create New Stock Dialog
     */
    private CreateNewStockDialog createNewStockDialog = null;

    /**
     * Tray Number
     */
    private TrayNo trayNo;

    /**
     * Paper detail display panel.
     */
    private StockDetailsPanel stockDetailsPanel = null;

    /**
     * Array list for Focus Traversal Order setting.
     */
    private ArrayList<Component> focusList = new ArrayList<Component>();

    /**
     * Container for contentPane
     */
    protected Container contentPane = null;

    /**
     * Protected so subclasses can reach the components; each field tied to an optional section
     * (new stock button, alignment controls, enable/disable radios, override and
     * display-automatically check boxes) stays null when the matching has* hook returned false
     * during construction, so code touching it must check the same hook.
     */
    protected MButton stockLibraryButton = null;

    protected MButton masterStockListButton = null;

    protected MButton newStockButton = null;

    protected MLabel alignmentLabel = null;

    protected MTextField alignmentProfileField = null;

    protected MButton alignmentProfilesButton = null;

    protected MRadioButton alignmentStockRadioButton = null;

    protected MRadioButton alignmentTrayRadioButton = null;

    protected MRadioButton enableRadioButton = null;

    protected MRadioButton disableRadioButton = null;

    protected MCheckBox overrideCheckBox = null;

    /**
     * Always created, unlike the optional components, because updateNotAvailableLabel shows or
     * hides it for every tray; it holds an information icon next to notAvalableTraySwitchLabel.
     */
    protected Component notAvalableTraySwitchPanel = null;

    protected MLabel notAvalableTraySwitchLabel = null;

    protected MCheckBox displayAutomaticallyCheckBox = null;

    /**
     * Help button
     */
    protected MButton helpButton = null;

    /**
     * Ok button
     */
    protected MButton okButton = null;

    /**
     * Cancel button
     */
    protected MButton cancelButton = null;

    /**
     * Base separator
     */
    protected JSeparator baseSeparator = null;

    /**
     * Writable handle obtained in openDialog and released by dispose, which then sets it back to
     * null; it is null before the dialog opens, after it closes, or when acquisition failed, which
     * is why the button handlers test it before use.
     */
    private WriteableTray tray = null;

    /**
     * Selected stock
     */
    private Stock selectedStock = null;

    /**
     * Array of alignment profile
     */
    private AlignmentFile[] alignments = null;

    /** Master stock list dialog */
    private RMLDialog rmlDialog = null;

    /** Internal Stock Library Dialog */
    private StockLibraryDialog stockLibraryDialog = null;

    /** Alignment Library Dialog */
    private AlignmentLibraryDialog alignmentLibraryDialog = null;

    /**
     * Creates the dialog for the given tray.
     */
    public TrayProperties(TrayNo trayNo) {
        super(MainWindow.getInstance());
        // trayNo must be set before createContentPane runs, because createStockDetailsPanel looks
        // up the tray by it and getDisplayAutomaticallyString puts its number into the check box
        // text.
        this.trayNo = trayNo;
        // Calls the overridable hooks (getDialogSize and the has* methods) from inside this
        // constructor, so a subclass override runs before that subclass's own field initializers
        // and must not depend on them.
        this.contentPane = this.createContentPane();
        setContentPane(this.contentPane);
        setResizable(false);
        // Registered after the content pane exists, because the tray-status listener reaches
        // okButton, which createContentPane assigns.
        initializeListeners();
        // Sizes the window from the content pane's preferred size, which createContentPane set
        // from getDialogSize.
        pack();
    }

    /**
     * Sets the bounds of every component field from the resource position
     * named "SimpleClassName.fieldName".
     */
    protected void adjustAllBounds() {
        // getDeclaredFields returns only fields declared by the runtime class itself, not
        // inherited ones, so on a subclass instance only the subclass's own component fields are
        // adjusted.
        Field[] fields = getClass().getDeclaredFields();
        for(Field field : fields){
          try {
            if(Component.class.isAssignableFrom(field.getType())){
              // For a field named okButton in TrayProperties the resource id is
              // "TrayProperties.okButton", built from the simple class name and a dot, unlike the
              // "TrayPropertiesDialog_..." ids used elsewhere in this class.
              String cid = getClass().getSimpleName() + "." + field.getName();
              Rectangle rect = new ResourcePosition(cid).getBounds();
              Component comp = (Component)field.get(this);
              comp.setBounds(rect.getBounds());
            }
          } catch (SecurityException e) {
            log.error(e);

          } catch (IllegalArgumentException e) {
            log.error(e);
          } catch (IllegalAccessException e) {
            // A field the reflective read may not access is logged by name and skipped; the loop
            // carries on with the remaining fields.
            log.error("This field do not access!! :" + field.getName());

          }
        }

    }
    /**
     * Contract:{PreCondition}
     * PROTECTED: Method has been called by createContentPane().
     * {PostCondition}
     * Exception: None
     */
    protected Dimension getDialogSize(){
      // Uses the same resource id as the title string; only the size of the stored rectangle is
      // kept, its position is dropped.
      return new ResourcePosition("TrayPropertiesDialog_trayPropertiesDialog").getBounds().getSize();
    }

    /**
     * Contract:{PreCondition} PROTECTED: Method has been called by createContentPane().
     *
     * {PostCondition} Exception: None
     */
    protected boolean hasCreateStockFunction(){
      // Hook read during construction: returning false in a subclass leaves newStockButton null
      // and out of the panel.
      return true;
    }

    /**
     * Contract:{PreCondition}
     * PROTECTED: Method has been called by createContentPane().
     * {PostCondition}
     * Exception: None
     */
    protected boolean hasAlignmentSetting(){
      // When false, no alignment controls are built, openDialog skips loading alignment profiles,
      // and setSelectedTrayData leaves the tray's alignment settings untouched.
      return true;
    }

    /**
     * Contract:{PreCondition}
     * PROTECTED: Method has been called by createContentPane().
     * {PostCondition}
     * Exception: None
     */
    protected boolean hasOverrideSetting(){
      // When false, overrideCheckBox is not built and the tray's override flag is neither shown
      // nor written.
      return true;
    }

    /**
     * Contract:{PreCondition}
     * PROTECTED: Method has been called by createContentPane().
     * {PostCondition}
     * Exception: None
     */
    protected boolean hasDisplayAutomatically(){
      // When false, displayAutomaticallyCheckBox is not built and the tray's auto-display flag is
      // neither shown nor written.
      return true;
    }

    /**
     * Contract:{PreCondition}
     * PROTECTED: Method has been called by createContentPane().
     * {PostCondition}
     * Exception: None
     */
    protected boolean hasTrayEnableSetting(){
      // When false, the enable/disable radio pair is not built and the tray's enable flag is
      // neither shown nor written.
      return true;
    }

    /**
     * Contract:{PreCondition}
     * PROTECTED: Method has been called by openDialog().
     * {PostCondition}
     * Exception: None
     */
    protected MString getTitleMString(){
      // Fills the tray's display number into the resource string, giving a per-tray title;
      // openDialog sets it after the tray is acquired rather than the constructor.
      return new FormattedCompositeMString(new ResourceMString("TrayPropertiesDialog_trayPropertiesDialog"), new MString[]{TrayUtils.getTrayNumberMString(trayNo)});
    }

    private RMLDialog getRMLDialog(){
      // Created on first use and kept for this dialog's lifetime, so repeated clicks reuse one
      // instance bound to this tray number; dispose does not release it.
      if (rmlDialog == null){
        rmlDialog = new RMLDialog(this.trayNo);
      }
      return rmlDialog;
    }

    private StockLibraryDialog getStockLibraryDialog(){
      // Same lazy, reused creation as getRMLDialog.
      if(stockLibraryDialog == null){
        stockLibraryDialog = new StockLibraryDialog(this.trayNo);
      }
      return stockLibraryDialog;
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by Constructor.
     * {PostCondition}
     * Exception: None
     */
    private void initializeListeners() {
      // Closing from the window frame goes through dispose, so the writable tray is released just
      // as with Cancel.
      addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent e){
          dispose();
        }
      });
      // Whenever stock data changes, a visible dialog reloads its selected stock and re-evaluates
      // the tray-switch notice; a hidden one ignores the event. A resource access failure here
      // shows a popup and closes the dialog.
      StockUtils.addStockUpdateListener(new IViewListener() {
        public void viewEventFired(ViewEvent event) {
          if(isVisible()){
            try {
              initializeStock();
              updateNotAvailableLabel();
            } catch (ResourceAccessErrorException e) {
              showAccessErrorPopup(e);
            }
          }
        }
      });
      // Keeps OK disabled while the model reports this tray in use, re-evaluated on every tray
      // status event; this dialog's own OK handler fires such an event after writing.
      TrayUtils.addTrayStatusListener(new IViewListener() {
        public void viewEventFired(ViewEvent event) {
          if(TrayUtils.isInUse(trayNo)){
            okButton.setEnabled(false);
          }else{
            okButton.setEnabled(true);
          }
        }
      });
    }

    /**
     * The popups that call disposeLater close this dialog afterwards; the read and write popups
     * further down leave it open so the user can retry or cancel.
     */
    private void showAccessErrorPopup(ResourceAccessErrorException e){
      log.debug(this, e);
      ResourceErrorPopup.showAccessErrorPopup(e.getFileName());
      // Deferred to the event dispatch thread, so the caller's remaining statements still run on
      // an undisposed dialog and the tray is released only afterwards.
      disposeLater();
    }

    private void showModelAccessErrorPopup(ModelFileResourceException e){
      log.debug(this, e);
      ResourceErrorPopup.showAccessErrorPopup(e.getFileName());
      disposeLater();
    }

    /**
     * Unlike the resource, state, tray and power popups, this one and showReadErrorPopup do not
     * close the dialog.
     */
    private void showWriteErrorPopup(Exception e){
      log.debug(this, e);
      DataErrorPopup.showWriteErrorPopup();
    }

    private void showReadErrorPopup(Exception e){
      log.debug(this, e);
      DataErrorPopup.showReadErrorPopup();
    }

    private void showTrayNoExistPopup(Exception e){
      log.debug(this, e);
      // Used when acquiring or writing the tray throws IllegalConfigurationException.
      PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_028ShortString"), new ResourceMString("PopupDialog_028LongString"));
      disposeLater();
    }

    private void showWrongStatePopup(Exception e){
      log.debug(this, e);
      // Used when opening the dialog or creating a new stock meets WrongStateException;
      // showWrongStateOnClosePopup handles the same exception raised by OK.
      PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_027ShortString"), new ResourceMString("PopupDialog_027LongString"));
      disposeLater();
    }

    private void showTrayInUsePopup(Exception e){
      log.debug(this, e);
      // Used only from openDialog, when the tray is already held elsewhere and the caller passed
      // popup as false.
      PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_022ShortString"), new ResourceMString("PopupDialog_022LongString"));
      disposeLater();
    }

    private void showTrayUnablewithLowPowerPopup(Exception e){
      log.debug(this, e);
      // Used for LowPowerStateException from either opening the dialog or pressing OK.
      PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_074ShortString"),
                       new ResourceMString("PopupDialog_074LongString"));
      disposeLater();
    }

    private void showWrongStateOnClosePopup(Exception e){
      log.debug(this, e);
      PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_029ShortString"), new ResourceMString("PopupDialog_029LongString"));
      disposeLater();
    }
    /**
     *  Opens the dialog for the tray.
     *  {1} Set default button to OK button
     *  {2} Center this dialog before showing it
     *  If the tray is already in use and popup is true, no popup is shown.
     */
    public void openDialog(boolean popup) {
      try {
        // Acquire the writable tray.
        this.tray = TrayUtils.getWritableTray(trayNo, getWriteableTrayHandler());
        // A null tray shows a read error and returns without showing the dialog or starting the
        // auto-close timer; there is nothing to release.
        if(null == this.tray){
          DataErrorPopup.showReadErrorPopup();
        }else{
          setTitle(this.getTitleMString());
          // The tray is already acquired at this point, so the dispose below releases it; no popup
          // is shown and the auto-close timer is never started.
          if (ToolsJobKit.isTestPrintShowing()) {
            // while Test Print is showing, Tray Properties is not displayed
            this.dispose();
          } else {
            try {
              // Order matters: the stock is loaded before the tray-switch notice, which reads the
              // selected stock, and the alignment list is loaded before OK later matches the field
              // text against it.
              initializeStock();
              updateNotAvailableLabel();
              if (this.hasAlignmentSetting()) {
                initializeAlignmentList();
                initializeAlignmentField();
              }
              initializeTraySetting();
              // Centering and the default button are set only after the components hold the tray's
              // values, just before the dialog becomes visible.
              ViewUtils.toCenterOnBasicFrame(this);
              getRootPane().setDefaultButton(this.okButton);
              setVisible(true);
            } catch (ResourceAccessErrorException e) {
              // showAccessErrorPopup schedules disposal, so the timer start below still runs and
              // dispose later fires the matching stop.
              this.showAccessErrorPopup(e);
            }
            // Reached whether or not setting up the components succeeded; paired with the stop
            // fired at the end of dispose.
            TimerKit.fireAutoCloseTrayTimerStartListener(this);
          }
        }
      } catch (IllegalConfigurationException e) {
        this.showTrayNoExistPopup(e);
      } catch (PowerOffStateException e) {
        // Power-off is only logged; no popup is shown and the dialog is not opened.
        log.debug(this, e);
      } catch(LowPowerStateException e){
        this.showTrayUnablewithLowPowerPopup(e);
      } catch (WrongStateException e) {
        this.showWrongStatePopup(e);
      } catch (ResourceAlreadyInUseException e) {
        // With popup true the in-use case is only logged; with false the in-use popup is shown and
        // disposal scheduled.
        if(popup){
          log.debug(this, e);
        }else{
          this.showTrayInUsePopup(e);
        }
      } catch (ModelFileResourceException e) {
        // Logged only: no popup is shown and the dialog is not opened.
        log.debug("ModelFileResourceException openDialog "+trayNo);
      } catch (ModelResultException e) {
        // A read failure shows the read error popup but does not schedule disposal.
        this.showReadErrorPopup(e);
      }
  }

    /**
     * Disposes this dialog later on the event dispatch thread.
     */
    public void disposeLater() {
      // Queues dispose on the Swing event dispatch thread so the current handler can finish first.
      // A second dispose leaves the tray alone, because the first call sets tray to null.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          dispose();
        }
      });
    }

    /**
     * Closes the new stock dialog, releases the tray and disposes this dialog.
     */
    public void dispose() {
      // Tear-down order: close a still-visible new-stock dialog, release the tray, dispose the
      // window, then fire the auto-close timer stop that pairs with the start in openDialog.
      this.uninitializeStockList();
      if (createNewStockDialog != null && createNewStockDialog.isVisible()) {
          createNewStockDialog.dispose();
      }
        if(this.tray != null) {
          // release tray
          try {
            // A destroy failure is only logged; the field is still cleared, so a later dispose,
            // such as one queued by disposeLater, does not try again.
            this.tray.destroy();
          } catch (ModelResultException e) {
            log.debug("tray.destroy() failed: " + this.trayNo);
          }
          this.tray = null;
        }
      super.dispose();
      // Fired on every dispose, including cases where openDialog never fired the start, such as
      // the test print case.
      TimerKit.fireAutoCloseTrayTimerStopListener(this);
      log.debug("TrayProperties Dispose: " + this.trayNo);
    }

    /**
     * Contract:{PreCondition}
     * PUBLIC: Method has been called by openDialog() and the stock update listener.
     * {PostCondition}
     * Exception: None
     */
    public void updateNotAvailableLabel() {
      // The notice applies only to trays that are neither interposers nor MSI; for those it is
      // always hidden. Example: a regular tray holding temporary stock where the system data says
      // the tray is not switchable shows the notice, while the same tray holding library stock
      // hides it.
      if(trayNo.isInterposer() == false && TrayNo.MSI != trayNo){
        try {
          if(isTemporaryStockTraySwitch()){
            notAvalableTraySwitchPanel.setVisible(true);
          }else{
            notAvalableTraySwitchPanel.setVisible(false);
          }
        } catch (ModelResultException e) {
          // A read failure leaves the panel's visibility unchanged and shows a read error without
          // closing the dialog.
          showReadErrorPopup(e);
        }
      }else{
        notAvalableTraySwitchPanel.setVisible(false);
      }
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by OK button, getWriteableTray() and openCreateNewStockDialog().
     * {PostCondition}
     * Exception: None
     */
    private void setSelectedTrayData() throws WrongStateException, WrongRangeException {
      log.debug("TrayProperties SetData Start: " + this.trayNo);
      // Copies component state into the tray in a fixed order: stock, optional flags, alignment
      // source and file, then paper orientation. Each optional block is guarded by the same hook
      // that decided whether its component was built, so a subclass can drop a section without its
      // null component being read. Nothing is persisted here; write does that.
      tray.setStock(getSelectedStock());
      if(hasDisplayAutomatically()){
        tray.setAutoDisplay(this.displayAutomaticallyCheckBox.isSelected());
      }
      if(hasOverrideSetting()){
        tray.setOverride(this.overrideCheckBox.isSelected());
      }
      if(hasTrayEnableSetting()){
        tray.setEnable(this.enableRadioButton.isSelected());
      }
      if(hasAlignmentSetting()){
        // The stock radio selects USE_STOCK_SETTING; any other state, including neither radio
        // selected, writes USE_TRAY_SETTING.
        if (this.alignmentStockRadioButton.isSelected()) {
          tray.setAlignmentSelectType(Tray.AlignmentSelectType.USE_STOCK_SETTING);
        } else {
          tray.setAlignmentSelectType(Tray.AlignmentSelectType.USE_TRAY_SETTING);
        }
        // Written in both alignment modes; getSelectedAlignmentFile maps the field text to a
        // profile or to the default.
        tray.setAlignmentFile(getSelectedAlignmentFile());
      }
      // Orientation comes from the edge-feed radios in the stock details panel, not from the
      // stock.
      tray.setPaperOrientation(this.stockDetailsPanel.getSelectedPaperDirection());
      log.debug("TrayProperties SetData Start: " + this.trayNo);
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by OK button.
     * {PostCondition} The tray settings have been written.
     */
    private void write() throws IllegalConfigurationException, PowerOffStateException, LowPowerStateException,WrongPaperSizeException, WrongPaperWeightException,
          WrongPaperTypeException, WrongCoatingTypeException, WrongStateException, ModelException {
      log.debug("TrayProperties Write Start: " + this.trayNo);
      // Commits what setSelectedTrayData put into the tray; model validation failures surface as
      // the checked exceptions declared here, and the OK handler turns them into popups.
      tray.write();
      log.debug("TrayProperties Write End: " + this.trayNo);
    }

    private Stock getSelectedStock(){
      return this.selectedStock;
    }

    /**
     * Pushes the current component state into the tray before returning it, so callers see the
     * user's unsaved choices; the tray is not written.
     */
    public WriteableTray getWriteableTray() throws WrongStateException, WrongRangeException{
      this.setSelectedTrayData();
      return this.tray;
    }

    public void initializeStock() throws ResourceAccessErrorException{
      if(this.tray != null){
        // Temporary stock is looked up by tray number, library stock by the file name held in the
        // tray; either result replaces selectedStock, which OK later writes back. Nothing happens
        // when no tray is held.
        if(this.tray.getStock().isTemporaryStock()){
          this.selectedStock = StockUtils.getTemporaryStock(this.trayNo);
        }else{
          this.selectedStock = StockUtils.getStock(this.tray.getStock().getFileName());
        }
        // The details panel is refreshed only when a stock was found.
        this.updateStockDetails();
      }
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by newStockButton
     * * {PostCondition} CreateNewStockDialog has been opened with the current tray settings;
     * * the auto logoff and CE mode off timers are stopped while it is open.
     * * Exception: None
     *
     */
    private void openCreateNewStockDialog() throws WrongStateException, WrongRangeException {
      // Pushing the current selections first makes tray.getPaperOrientation below reflect the
      // edge-feed radios, not the value originally read from the model.
      this.setSelectedTrayData();
      // AutoLogoffTimer and CEModeOffTimer are stopped before the new-stock dialog opens and
      // restarted once its openDialog returns.
      AutoLogoffTimer.getInstance().stop();
      CEModeOffTimer.getInstance().stop();
      this.getCreateNewStockDialog().openDialog(this.trayNo,StockUtils.createWritableStock(),tray.getPaperOrientation());
      AutoLogoffTimer.getInstance().start();
      CEModeOffTimer.getInstance().start();
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by setSelectedTrayData().
     * * {PostCondition} Return selected alignment profile.
     * * Exception: None
     *
     */
    private AlignmentFile getSelectedAlignmentFile() {
      // Matches the field text against each profile's file name, returning the first match.
      // Example: field "A.x" with profiles ["B.x", "A.x"] returns the second entry. When the field
      // shows the default-profile resource text or the list was not loaded, no name matches
      // (unless a profile carries that exact name) and DEFAULT_ALIGNMENT is returned.
      if (alignments != null) {
        for (int i = 0; i < alignments.length; i++) {
          if (alignmentProfileField.getText().equals(alignments[i].getFileName())) {
            return alignments[i];
          }
        }
      }
      return AlignmentFileManager.DEFAULT_ALIGNMENT;
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by openDialog().
     * {PostCondition}The list of alignment profiles has been retrieved.
     * Exception: None
     */
    private void initializeAlignmentList() throws ResourceAccessErrorException {
      // Kept for getSelectedAlignmentFile and reloaded on every openDialog.
      this.alignments = TrayUtils.getAlignmentProfiles();
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by openDialog().
     * * {PostCondition}AlignmentProfileTextField has been initialized.
     * * Exception: None
     *
     */
    private void initializeAlignmentField() throws ResourceAccessErrorException {
      // Reference comparison with the shared default constant: only that exact instance shows the
      // default text; any other profile shows its file name.
      if(tray.getAlignmentFile() == AlignmentFileManager.DEFAULT_ALIGNMENT){
        alignmentProfileField.setText(new ResourceMString("TrayPropertiesDialog_alignmentProfileDefaultString"));
      }else{
        alignmentProfileField.setText(new FixMString(tray.getAlignmentFile().getFileName()));
      }
      updateAlignmentSelectType();
      // The profile controls are styled as active only when the tray's own alignment setting is
      // selected.
      if(alignmentTrayRadioButton.isSelected()){
        setAlignmentEnabled(true);
      }else{
        setAlignmentEnabled(false);
      }
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by openDialog().
     * {PostCondition}Tray setting is initialized from the tray data.
     * Exception: None
     */
    private void initializeTraySetting() {
      // LEF selects the long edge feed radio; every other orientation value selects the short edge
      // feed radio.
      if(tray.getPaperOrientation() == PaperDirection.LEF){
        stockDetailsPanel.getLongEdgeFeedRadioButton().setSelected(true);
      }else{
        stockDetailsPanel.getShortEdgeFeedRadioButton().setSelected(true);
      }
      this.updateStockDetails();
      // if current dialog has tray enable setting
      if(hasTrayEnableSetting()){
        //If tray is enable
        if (tray.isEnable()) {
          enableRadioButton.setSelected(true);
        } else {
          disableRadioButton.setSelected(true);
        }
      }
      // if current dialog has override setting
      if(hasOverrideSetting()){
        if (tray.isOverride()) {
          overrideCheckBox.setSelected(true);
        } else {
          overrideCheckBox.setSelected(false);
        }
      }
      // if current dialog has automaticallyAutoDisplay setting
      if(hasDisplayAutomatically()){
        if(tray.isAutoDisplay()){
          displayAutomaticallyCheckBox.setSelected(true);
        }else{
          displayAutomaticallyCheckBox.setSelected(false);
        }
      }
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by initializeAlignmentField() and the alignment radio buttons.
     * * {PostCondition} The alignment settings components are set to on/off according to the passed in enabled flag
     * * Exception: None
     *
     */
    private void setAlignmentEnabled(boolean enabled) {
      // The profile field itself stays disabled in both states, as created; only its disabled text
      // and border colour switch between black and gray to show whether it applies, while the
      // library button is truly enabled or disabled.
      alignmentProfilesButton.setEnabled(enabled);
      if (enabled) {
        alignmentProfileField.setDisabledTextColor(Color.black);
        alignmentProfileField.setBorder(BorderFactory.createCompoundBorder(
                                          BorderFactory.createLineBorder(Color.black),
                                          BorderFactory.createEmptyBorder(5, 5, 3, 3)));
      } else {
        alignmentProfileField.setDisabledTextColor(Color.gray);
        alignmentProfileField.setBorder(BorderFactory.createCompoundBorder(
                                          BorderFactory.createLineBorder(Color.gray),
                                          BorderFactory.createEmptyBorder(5, 5, 3, 3)));
      }
    }

    private void updateStockDetails(){
      // With no selected stock the panel keeps what it already shows, such as the stock set from
      // the model when the panel was built.
      if(getSelectedStock() != null){
        this.stockDetailsPanel.update(getSelectedStock(),this.trayNo);
      }
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by initializeAlignmentField().
     * * {PostCondition} ALIGNMENT STOCK or ALIGNMENT TRAY has been selected.
     * * Exception: None
     *
     */
    private void updateAlignmentSelectType() {
      // Any select type other than USE_STOCK_SETTING selects the tray radio.
      if (tray.getAlignmentSelectType().equals(Tray.AlignmentSelectType.USE_STOCK_SETTING)) {
        this.alignmentStockRadioButton.setSelected(true);
      } else {
        this.alignmentTrayRadioButton.setSelected(true);
      }
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by Constructor.
     * {PostCondition}Tray Properties Dialog has been created.
     * Exception: None
     */
    private Container createContentPane() {
        // Components are built in a fixed order, and each optional section only when its hook
        // returns true; the focus order is set last because it needs every component reference.
        final JPanel panel = new JPanel();
        panel.setName("LevelTwoWindow");
        panel.setSize(this.getDialogSize());
        panel.setPreferredSize(this.getDialogSize());
        // No layout manager: components are placed only by their own bounds, and nothing is
        // repositioned when text or size changes.
        panel.setLayout(null);

        this.stockDetailsPanel = this.createStockDetailsPanel();
        panel.add(stockDetailsPanel);

        this.stockLibraryButton = this.createStockLibraryButton();
        panel.add(this.stockLibraryButton);

        this.masterStockListButton = this.createMasterStockListButton();
        panel.add(this.masterStockListButton);

        if(this.hasCreateStockFunction()) {
          this.newStockButton = this.createNewStockButton();
          panel.add(this.newStockButton);
        }

        if(this.hasAlignmentSetting()){
          this.alignmentLabel = this.createAlignmentLabel();
          panel.add(this.alignmentLabel);

          this.alignmentStockRadioButton = this.createAlignmentStockRadioButton();
          panel.add(this.alignmentStockRadioButton);
        
          this.alignmentTrayRadioButton = this.createAlignmentTrayRadioButton();
          panel.add(this.alignmentTrayRadioButton);

          // The group makes the two alignment radios mutually exclusive; it is not kept in a field
          // because only the radios need it.
          ButtonGroup group = new ButtonGroup();
          group.add(this.alignmentStockRadioButton);
          group.add(this.alignmentTrayRadioButton);
          
          this.alignmentProfileField = this.createAlignmentProfileField();
          panel.add(this.alignmentProfileField);          

          this.alignmentProfilesButton = this.createAlignmentProfilesButton();
          panel.add(this.alignmentProfilesButton);
        }

        if(hasTrayEnableSetting()){
          this.enableRadioButton = this.createEnableRadioButton();
          panel.add(this.enableRadioButton);

          this.disableRadioButton = this.createDisableRadioButton();
          panel.add(this.disableRadioButton);

          ButtonGroup group = new ButtonGroup();
          group.add(this.enableRadioButton);
          group.add(this.disableRadioButton);
        }

        if(hasOverrideSetting()){
          this.overrideCheckBox = this.createOverrideCheckBox();
          panel.add(this.overrideCheckBox);
        }

        // Created regardless of the hooks because updateNotAvailableLabel always reaches it.
        this.notAvalableTraySwitchPanel = this.createNotAvalableTraySwitchLabel();
        panel.add(this.notAvalableTraySwitchPanel);

        if(hasDisplayAutomatically()){
          this.displayAutomaticallyCheckBox = this.createDisplayAutomaticallyCheckBox();
          panel.add(this.displayAutomaticallyCheckBox);
        }

        this.helpButton = this.createHelpButton();
        panel.add(this.helpButton);

        this.okButton= this.createOKButton();
        panel.add(this.okButton);

        this.cancelButton = this.createCancelButton();
        panel.add(this.cancelButton);

        this.baseSeparator = this.createSeparator();
        panel.add(this.baseSeparator);

        // Must follow all component creation, since it stores the component references in focus
        // order.
        this.setFocusTraversalPolicy(panel);
        return panel;
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by createContentPane().
     * {PostCondition}Focus Traversal Order has been set.
     * Exception: None
     */
    private void setFocusTraversalPolicy(JPanel panel){
      // The focus cycle follows the panel order: edge-feed radios, the three stock buttons, the
      // alignment controls, enable/disable, the two check boxes, then Help, OK and Cancel, sixteen
      // entries in all.
      this.focusList.add(this.stockDetailsPanel.getLongEdgeFeedRadioButton());
      this.focusList.add(this.stockDetailsPanel.getShortEdgeFeedRadioButton());
      this.focusList.add(this.stockLibraryButton);
      this.focusList.add(this.masterStockListButton);
      this.focusList.add(this.newStockButton);
      this.focusList.add(this.alignmentStockRadioButton);
      this.focusList.add(this.alignmentTrayRadioButton);
      this.focusList.add(this.alignmentProfileField);
      this.focusList.add(this.alignmentProfilesButton);
      this.focusList.add(this.enableRadioButton);
      this.focusList.add(this.disableRadioButton);
      this.focusList.add(this.overrideCheckBox);
      this.focusList.add(this.displayAutomaticallyCheckBox);
      this.focusList.add(this.helpButton);
      this.focusList.add(this.okButton);
      this.focusList.add(this.cancelButton);

      // Making the panel a policy provider lets the custom policy govern traversal inside it
      // instead of the window's default order.
      panel.setFocusTraversalPolicyProvider(true);
      panel.setFocusTraversalPolicy(new TrayPropertiesFocusTraversalPolicy());
    }

    private void uninitializeStockList(){}

    /**
     * True only for temporary stock on a tray the system data marks as not switchable; library
     * stock or a switchable tray gives false.
     */
    private boolean isTemporaryStockTraySwitch() throws ModelResultException{
      Stock stock = getSelectedStock();
      if(stock.isTemporaryStock()){
        if(Model.getInstance().getSYS().getSystemData().isTraySwitcheable(trayNo)){
          return false;
        }else{
          return true;
        }
      }else{
        return false;
      }

    }

    /**
     * Builds a null-layout panel at a fixed resource position holding an information icon and the
     * message label, the icon placed by its own resource position.
     */
    private JPanel createNotAvalableTraySwitchLabel(){
      JPanel panel = new JPanel();
      panel.setLayout(null);
      panel.setBounds(new ResourcePosition("TrayPropertiesDialog_notAvalableTraySwitchPanel"));
      this.notAvalableTraySwitchLabel = new MLabel();
      this.notAvalableTraySwitchLabel.setMID("TrayPropertiesDialog_notAvalableTraySwitchLabel");
      JLabel icon = new JLabel();
      icon.setIcon(ViewUtils.createImageIcon("icon_Information_16x16.png"));
      icon.setBounds(new ResourcePosition("TrayPropertiesDialog_notAvalableTraySwitchIconLabel"));

      panel.add(icon);

      panel.add(notAvalableTraySwitchLabel);

      return panel;
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PROTECTED: Method has been called by openCreateNewStockDialog()
     * * {PostCondition}
     * * Exception: None
     *
     */
    protected CreateNewStockDialog getCreateNewStockDialog(){
      // Created lazily and kept; dispose closes it only if it is visible at that moment.
      if(createNewStockDialog == null){
        createNewStockDialog = new CreateNewStockDialog();
      }
      return createNewStockDialog;
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by CreateContentPane().
     * * {PostCondition} Paper details panel has been retrieved.
     * * Exception: None
     *
     */
    private StockDetailsPanel createStockDetailsPanel() {
        // Filled first from the read-only tray view when the model returns one, so the panel has
        // content before openDialog loads selectedStock.
        StockDetailsPanel panel = new StockDetailsPanel();
        panel.setTitle(new ResourceMString("TrayPropertiesDialog_stockDetailsPanel"));
        panel.setBounds(new ResourcePosition("TrayPropertiesDialog_stockDetailsPanel"));
        panel.setPaperDirectionEnabled(true);
        Tray tray = TrayUtils.getTray(trayNo);
        if(tray != null){
          panel.update(tray.getStock(), trayNo);
        }
        // Escape in the edge-feed radios or the comment area closes the dialog, as it does
        // elsewhere.
        panel.getLongEdgeFeedRadioButton().addKeyListener(new EscapeKeyAdapter());
        panel.getShortEdgeFeedRadioButton().addKeyListener(new EscapeKeyAdapter());
        panel.getCommentTextArea().addKeyListener(new EscapeKeyAdapter());
        return panel;
    }


    /**
     * Structure:{CreateStockLibrary} Button to open StockLibraryDialog
     * Contract:{PreCondition}
     * Method has been called by CreateContentPane().
     * {PostCondition}
     * Exception: None
     */
    private MButton createStockLibraryButton() {
      MButton button = new MButton("TrayPropertiesDialog_stockLibraryButton");
      button.addKeyListener(new EscapeKeyAdapter());
      button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              openStockLibraryDialog();
            }
        });
        return button;
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by createStockLibraryButton().
     * {PostCondition}
     * Exception: None
     */
    private void openStockLibraryDialog(){
      Stock stock = null;
      if(tray != null){
        // Passes the tray's stored stock and orientation as the starting selection, not
        // selectedStock or the current radio state; nothing happens when no tray is held.
        stock = tray.getStock();
        StockLibraryDisplayManager.getInstance().openSelectDialog(getStockLibraryDialog(), stock,tray.getPaperOrientation());
      }
    }

    /**
     * Structure:{OpenStockList} Button to open RMLDialog
     * Contract:{PreCondition}
     * Method has been called by CreateContentPane().
     * {PostCondition}
     * Exception: None
     */
    private MButton createMasterStockListButton() {
      MButton button = new MButton("TrayPropertiesDialog_masterStockListButton");
      button.addKeyListener(new EscapeKeyAdapter());

      button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              openRMLListDialog();
            }
        });
        return button;
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by createMasterStockListButton().
     * {PostCondition}
     * Exception: None
     */
    private void openRMLListDialog(){
      if(tray != null){
        // Opened with the tray's stored orientation; nothing happens when no tray is held.
        RMLDisplayManager.getInstance().openSelectDialog(getRMLDialog(),tray.getPaperOrientation());
      }
    }

    /**
     * Contract:{PreCondition}
     * PROTECTED: Method has been called by createContentPane().
     * {PostCondition}
     * Exception: None
     */
    protected MButton createNewStockButton() {
      MButton button = new MButton("TrayPropertiesDialog_newStockButton");
      button.addKeyListener(new EscapeKeyAdapter());
      button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              try {
                // Acts only while a tray is held. A WrongStateException closes this dialog after
                // its popup; WrongRangeException shows a write error and leaves it open.
                if(tray != null){
                  openCreateNewStockDialog();
                }
              } catch (WrongStateException e1) {
                showWrongStatePopup(e1);
              } catch (WrongRangeException e1) {
                showWriteErrorPopup(e1);
              }
            }
        });
        return button;
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by createContentPane()
     * {PostCondition}
     * Exception: None
     */
    private MLabel createAlignmentLabel() {
      final MLabel label = new MLabel("TrayPropertiesDialog_alignmentLabel");
      return label;
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by createContentPane()
     * {PostCondition}
     * Exception: None
     */
    private MRadioButton createAlignmentStockRadioButton() {
        MRadioButton button = new MRadioButton("TrayPropertiesDialog_alignmentStockRadioButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              // Selecting stock-based alignment greys out the profile controls; the tray radio
              // below re-activates them.
              setAlignmentEnabled(false);
            }
        });
        return button;
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by createContentPane()
     * {PostCondition}
     * Exception: None
     */
    private MRadioButton createAlignmentTrayRadioButton() {
        MRadioButton button = new MRadioButton("TrayPropertiesDialog_alignmentTrayRadioButton");
        button.addKeyListener(new EscapeKeyAdapter());
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              setAlignmentEnabled(true);
            }
        });
        return button;
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by createContentPane().
     * {PostCondition}
     * Exception: None
     */
    private MTextField createAlignmentProfileField() {
      final MTextField textfield = new MTextField("TrayPropertiesDialog_alignmentProfileTextField");
      // Always disabled so the user cannot type a name; its text is set from the tray or by the
      // alignment handler, and getSelectedAlignmentFile relies on it matching a profile file name.
      textfield.setEnabled(false) ;
      textfield.setDisabledTextColor(Color.black);
      
      // Black line border with inner margins
      textfield.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black),BorderFactory.createEmptyBorder(5,5,3,3)));
      return textfield;
    }

    private MButton createAlignmentProfilesButton() {
        final MButton button = new MButton("TrayPropertiesDialog_alignmentProfileLibraryButton");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              if(null != tray){
                // Opens the alignment library on the writable tray itself, not on the field text;
                // nothing happens when no tray is held.
                getAlignmentLibraryDialog().openDialog(tray);
              }
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());
        return button;
    }

    private AlignmentLibraryDialog getAlignmentLibraryDialog(){
      // Lazily created and reused; dispose does not release it.
      if(null == alignmentLibraryDialog){
        alignmentLibraryDialog = new AlignmentLibraryDialog();
      }
      return alignmentLibraryDialog;
    }

    private ui.model.WriteableTrayHandler getWriteableTrayHandler() {
      WriteableTrayHandler handler = new WriteableTrayHandler() {
        public void alignmentProfileChanged(final ui.model.AlignmentFile alignment) {
          final ui.model.AlignmentFile selectedAlignment = alignment;
          // The field update is queued to the Swing event dispatch thread, so it runs there
          // whichever thread delivers the callback; the same default-versus-file-name rule as
          // initializeAlignmentField decides the text.
          SwingUtilities.invokeLater(new java.lang.Runnable() {
            public void run() {
              log.debug("Alignment profile changed");
              if (selectedAlignment == AlignmentFileManager.DEFAULT_ALIGNMENT) {
                alignmentProfileField.setText(new ResourceMString("TrayPropertiesDialog_alignmentProfileDefaultString"));
              } else {
                alignmentProfileField.setText(new FixMString(selectedAlignment.getFileName()));
              }
            }
          });
        }};

      return handler;
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by createContentPane().
     * * {PostCondition} The enable radio button has been created.
     * * Exception: None
     *
     */
    private MRadioButton createEnableRadioButton() {
        MRadioButton radioButton = new MRadioButton("TrayPropertiesDialog_enableRadioButton");
        radioButton.addKeyListener(new EscapeKeyAdapter());
        return radioButton;
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by createContentPane().
     * * {PostCondition} The "disable" radio button has been created.
     * * Exception: None
     *
     */
    private MRadioButton createDisableRadioButton() {
        MRadioButton radioButton = new MRadioButton("TrayPropertiesDialog_disableRadioButton");
        radioButton.addKeyListener(new EscapeKeyAdapter());
        return radioButton;
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by createContentPane().
     * * {PostCondition} The "override" checkbox has been created.
     * * Exception: None
     *
     */
    private MCheckBox createOverrideCheckBox() {
        MCheckBox checkBox = new MCheckBox("TrayPropertiesDialog_overrideCheckBox");
        checkBox.addKeyListener(new EscapeKeyAdapter());
        return checkBox;
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by createContentPane().
     * * {PostCondition} The "display TrayProperties automatically" checkbox has been created.
     * * Exception: None
     *
     */
    private MCheckBox createDisplayAutomaticallyCheckBox() {
        MCheckBox checkBox = new MCheckBox();
        // Text and font come from overridable getters so a subclass can change them; the bounds
        // are set here explicitly from the resource position.
        checkBox.setText(getDisplayAutomaticallyString());
        checkBox.setFont(getDisplayAutomaticallyFont());
        checkBox.setBounds(new ResourcePosition("TrayPropertiesDialog_displayAutomaticallyCheckBox").getBounds());
        checkBox.addKeyListener(new EscapeKeyAdapter());
        return checkBox;
    }

    /**
     * Contract:{PreCondition}
     * PROTECTED: Method has been called by createDisplayAutomaticallyCheckBox()
     * {PostCondition}
     * Exception: None
     */

    protected MString getDisplayAutomaticallyString() {
      // Inserts the tray's display number into the check box text, as the title does.
      return new FormattedCompositeMString(new ResourceMString("TrayPropertiesDialog_displayAutomaticallyCheckBox"),
                                                     new MString[]{TrayUtils.getTrayNumberMString(trayNo)});
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PROTECTED: Method has been called by createDisplayAutomaticallyCheckBox()
     * * {PostCondition}
     * * Exception: None
     *
     */
    protected MFont getDisplayAutomaticallyFont() {
      // The font is taken from the same resource entry as the default text, even when a subclass
      // replaces the text.
      return new ResourceMString("TrayPropertiesDialog_displayAutomaticallyCheckBox").getMFont();
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called inside the CreateContentPane of this class
     * {PostCondition}
     * Return Help button which opens the tray properties help page
     * Exception: None
     */
    private MButton createHelpButton() {
      MButton button = new MButton("CommonText_HelpButton");
      button.setBounds(new ResourcePosition("TrayPropertiesDialog_helpButton"));
      button.addKeyListener(new EscapeKeyAdapter());
      button.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            // Opens the same help page for every tray number.
            HelpKit.getInstance().openDialog("tray_props1.html");
          }
      });
      return button;
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by CreateContentPane().
     * {PostCondition}Return OK Button.
     * Exception: None
     */
    private MButton createOKButton() {
      MButton button = new MButton("TrayPropertiesDialog_okButton");
      // Order on OK: copy the components into the tray, write it to the model, dispose (which
      // releases the tray), then notify the tray status listeners. Any exception stops the
      // sequence before dispose, so the dialog stays open unless the chosen popup schedules
      // disposal; power-off is only logged.
      button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            try {
              setSelectedTrayData();
              write();
              dispose();
              // Inside this anonymous listener, this refers to the ActionListener, so the listener
              // rather than the dialog is passed as the event source; the same holds for
              // log.debug(this, ex) in the catches below.
              TrayUtils.fireTrayStatusListener(this,trayNo);
            } catch (PowerOffStateException ex) {
              log.debug(this, ex);
            } catch(LowPowerStateException ex){
              showTrayUnablewithLowPowerPopup(ex);
            } catch (IllegalConfigurationException ex) {
              showTrayNoExistPopup(ex);
            } catch (WrongPaperSizeException ex) {
              showWrongPaperSizePopup(ex,trayNo);
            } catch (WrongPaperWeightException ex) {
              showWrongPaperWeightPopup(ex,trayNo);
            } catch (WrongPaperTypeException ex) {
              // The popup wording depends on the selected stock's paper type.
              showWrongPaperTypePopup(ex,trayNo,selectedStock.getPaperType());
            } catch (WrongCoatingTypeException ex) {
              showWrongCoatTypePopup();
            } catch (WrongStateException ex) {
              showWrongStateOnClosePopup(ex);
            } catch(ModelException ex){
              showWriteErrorPopup(ex);
              // A generic model failure shows the write error and then closes the dialog, unlike
              // the write popup's other uses.
              disposeLater();
            }
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());
        return button;
    }
    /**
     * Checks in order: transfer paper shows the transfer message for any tray; otherwise
     * DFIN_INTERPOSER gets its own message, with the alternate long text when
     * ProfileUtils.isD2GIPEnable() is true; every other tray gets the generic wrong-type message.
     * Static, so it needs no dialog instance.
     */
    public static void showWrongPaperTypePopup(WrongPaperTypeException ex,TrayNo selectedTray,Stock.PaperType type) {
      if(type == Stock.PaperType.TRANSFER){
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_032ShortString"), new ResourceMString("PopupDialog_032LongString"));
      }else if(selectedTray == TrayNo.DFIN_INTERPOSER){
        if( ProfileUtils.isD2GIPEnable() ){
          PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_072ShortString"), new ResourceMString("PopupDialog_072-2LongString"));
        }else{
          PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_072ShortString"), new ResourceMString("PopupDialog_072LongString"));
        }
      }else {
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_071ShortString"), new ResourceMString("PopupDialog_071LongString"));
      }
    }
    public static void showWrongPaperSizePopup(WrongPaperSizeException ex,TrayNo selectedTray) {
      // Only exception types 1 and 2 produce a popup; any other value shows nothing. For type 1,
      // DFIN_INTERPOSER is checked first, then MSI, then whether the machine has an MSI at all,
      // then the fallback text.
      if(ex.getType() == 1){
        if(selectedTray == TrayNo.DFIN_INTERPOSER){
          if( ProfileUtils.isD2GIPEnable() ){
            PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_059ShortString"), new ResourceMString("PopupDialog_059-2LongString"));
          }else{
            PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_059ShortString"), new ResourceMString("PopupDialog_059LongString"));
          }
        }else if(selectedTray == Tray.TrayNo.MSI){
          // The MSI message embeds that tray's maximum width from StockValidator, once in
          // millimetres and once in inches.
          double maxMM = StockValidator.getRangeOfMmWidthMax(Tray.TrayNo.MSI);
          double maxInch = StockValidator.getRangeOfInchWidthMax(Tray.TrayNo.MSI);
          PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_030ShortString"),
                               new FormattedCompositeMString(new ResourceMString("PopupDialog_030-3LongString"),
                                                                     new MString[]{new FixMString(maxMM),
                                                                                   new FixMString(maxInch)}));
        }else if(TrayUtils.hasMSI()){
          PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_030ShortString"), new ResourceMString("PopupDialog_030LongString"));
        }else{
          PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_030ShortString"), new ResourceMString("PopupDialog_030-2LongString"));
        }
      }else if(ex.getType() == 2){
        // Type 2 checks DFIN_INTERPOSER first, then built-in trays, and otherwise uses the message
        // for the remaining trays.
        if(selectedTray == TrayNo.DFIN_INTERPOSER){
          if( ProfileUtils.isD2GIPEnable() ){
            PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_059ShortString"), new ResourceMString("PopupDialog_059-2LongString"));
          }else{
            PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_059ShortString"), new ResourceMString("PopupDialog_059LongString"));
          }
        }else if(TrayUtils.isBuiltinTray(selectedTray)){
          PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_033ShortString"), new ResourceMString("PopupDialog_033LongString"));
        }else{
          PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_058ShortString"), new ResourceMString("PopupDialog_058LongString"));
        }
      }

    }
    public static void showWrongPaperWeightPopup(WrongPaperWeightException ex,TrayNo selectedTray) {
      // The interposer tray gets its own weight message; every other tray shares one.
      if(selectedTray == TrayNo.DFIN_INTERPOSER){
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_070ShortString"), new ResourceMString("PopupDialog_070LongString"));
      }else {
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_031ShortString"), new ResourceMString("PopupDialog_031LongString"));
      }
    }
    public static void showWrongCoatTypePopup() {
      PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE, new ResourceMString("PopupDialog_073ShortString"),
                       new ResourceMString("PopupDialog_073LongString"));
    }

    /**
     * Contract:{PreCondition}
     * PRIVATE: Method has been called by CreateContentPane().
     * {PostCondition}Return Cancel Button.
     * Exception: None
     */
    private MButton createCancelButton() {
        MButton button = new MButton("TrayPropertiesDialog_cancelButton");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cancel discards the component state: nothing is copied into the tray, and
                // dispose releases it unwritten.
                dispose();
            }
        });
        button.addKeyListener(new EscapeKeyAdapter());
        return button;
    }

    /**
     * Contract: [[Java style design contract]]
     * * {PreCondition}
     * * PRIVATE: Method has been called by createContentPane().
     * * {PostCondition} The separator line has been created.
     * * Exception: None
     *
     */
    private JSeparator createSeparator() {
      JSeparator separator  = new JSeparator();
      separator.setName("HorizontalSeparator");
      separator.setBounds(new ResourcePosition("TrayPropertiesDialog_baseSeparator"));
      return separator;
    }

    public boolean isNewStockDialogVisible(){
      // False when the new-stock dialog was never created.
      if(createNewStockDialog == null){
        return false;
      }else{
        return createNewStockDialog.isVisible();
      }
    }

    public String getInputNewStockName(){
      // Returns the name typed into the new-stock dialog only while that dialog is visible;
      // otherwise null.
      if(isNewStockDialogVisible()){
        return createNewStockDialog.getInputStockName();
      }else{
        return null;
      }
    }

    /**
     * Attached to most focusable components so Escape closes the dialog the same way Cancel does,
     * releasing the tray without writing; the disabled alignment profile field has none.
     */
    private class EscapeKeyAdapter extends KeyAdapter {
      public void keyPressed(KeyEvent e){
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          dispose();
        }
      }
    }

    protected TrayNo getTrayNo() {
      return trayNo;     }

    protected StockDetailsPanel getStockDetailsPanel() {
      return stockDetailsPanel;     }


  /**
   * Walks focusList as a ring, skipping entries that are disabled or hidden, so Tab and Shift+Tab
   * cycle only through usable controls.
   */
  private class TrayPropertiesFocusTraversalPolicy
        extends FocusTraversalPolicy
    {

        public Component getComponentAfter(Container aContainer, Component aComponent) {
            Component comp = null;
            // A component not in the list gives indexOf -1, so the search starts at the first
            // entry. Example: from cancelButton, the last of sixteen entries, the index becomes 16
            // and wraps to 0. From alignmentTrayRadioButton (6), the disabled profile field (7) is
            // skipped and the profiles button (8) is reached when enabled.
            int index = focusList.indexOf(aComponent)+1;
            while (true) {
                if (index == focusList.size()) {
                    index = 0;
                }

                comp = focusList.get(index);
                if (comp.isEnabled() && comp.isVisible()) {
                    break;
                } else {
                    index = index + 1;
                }
            }
            return comp;
        }

        public Component getComponentBefore(Container aContainer, Component aComponent) {
            Component comp = null;
            // Mirror of getComponentAfter: stepping below index 0 wraps to the last entry, and an
            // unknown component (indexOf -1, giving -2) also starts the search at the last entry.
            int index = focusList.indexOf(aComponent)-1;
            while (true) {
                if (index < 0) {
                    index = focusList.size()-1;
                }

                comp = focusList.get(index);
                if (comp.isEnabled() && comp.isVisible()) {
                    break;
                } else {
                    index = index - 1;
                }
            }
            return comp;
        }

        /**
         * Picks the first enabled entry without checking visibility; if none is enabled it falls
         * back to the first entry.
         */
        public Component getDefaultComponent(Container aContainer) {
            for (int i = 0; i < focusList.size(); i++)
            {
                Component comp = focusList.get(i);
                if (comp.isEnabled()) {
                    return comp;
                }
            }
            return focusList.get(0);
        }

        /**
         * First and last ignore enabled and visible state and return the fixed ends of the list.
         */
        public Component getFirstComponent(Container aContainer) {
            return focusList.get(0);
        }

        public Component getLastComponent(Container aContainer) {
            return focusList.get(focusList.size()-1);
        }
    }
}

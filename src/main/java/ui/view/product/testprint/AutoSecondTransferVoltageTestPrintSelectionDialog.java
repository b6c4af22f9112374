/*
 * Shows the selection step after an automatic second transfer voltage run, with auto-specific
 * title and message text. initializeBestPrint fills the best print spinners from sheet numbers the
 * ILS reports, for side 1 and, unless the run was side 1 only, for side 2. If the read fails, it
 * cancels, closes the window the flow came from and shows a read error. Rejecting the result
 * reopens the owning test print dialog, and disposing this dialog while it is visible ends ILS
 * setup.
 */
package ui.view.product.testprint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AdvancedStock;
import ui.model.Model;
import ui.model.ToolsJob;
import ui.model.Tray;
import ui.model.WriteableAdvancedStock;
import ui.model.WriteableStock;
import ui.model.framework.ModelResultException;
import ui.model.framework.WrongStateException;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobManager;
import ui.view.product.dashboard.DashboardLowerPanel;
import ui.view.product.popup.DataErrorPopup;
import ui.view.product.stock.ManageStockLibraryDialog;
import ui.view.product.trayproperties.TrayPropertiesManager;

public class AutoSecondTransferVoltageTestPrintSelectionDialog extends SecondTransferVoltageTestPrintSelectionDialog {

    /**
     *  serial UID
     */
    private static final long serialVersionUID = -2608202620623325078L;
    /**
     * The test print dialog that opened this one; doNotAcceptAction reopens it.
     */
    private final AutoSecondTransferVoltageTestPrintDialog autoSecondTransferVoltageTestPrintDialog;
    private static Log log = LogFactory.getLog(DashboardLowerPanel.class);
    
    public AutoSecondTransferVoltageTestPrintSelectionDialog(AutoSecondTransferVoltageTestPrintDialog dialog) {
        super(dialog);
        this.autoSecondTransferVoltageTestPrintDialog = dialog;
    }
    
    public void openDialog(WriteableStock stock, WriteableAdvancedStock advancedStock, boolean isSide1, int side1ChangePercentage, int side2ChangePercentage, Tray tray) {
        super.openDialog(stock, advancedStock, isSide1, side1ChangePercentage, side2ChangePercentage, tray);
    }

    protected MString getTitleText() {
        return new ResourceMString(
            "SecondTransferVoltageTestPrintSelectionDialog_titleAutoTestPrintString");
    }
    
    protected MString getMessageAreaText() {
        return new ResourceMString(
            "SecondTransferVoltageTestPrintSelectionDialog_messageAreaAutoTestPrintLabel");
    }
    
    /**
     * The superclass defaults are set first and then replaced by the ILS values. The method
     * returns true when those values were read and false after the failure cleanup.
     */
    protected boolean initializeBestPrint() {
        super.initializeBestPrint();
        
        try {
            // get BestPrint from Model.
            side1BestPrintSpinner.setValue(Model.getInstance().getIOT().getILS().getSecondTransferVoltageSheetNoForSamplePrint(AdvancedStock.SecondTransferVoltageSide.SIDE1));
            // For a side 1 only run, the side 2 spinner keeps whatever the superclass set.
            if (!isSide1) {
                side2BestPrintSpinner.setValue(Model.getInstance().getIOT().getILS().getSecondTransferVoltageSheetNoForSamplePrint(AdvancedStock.SecondTransferVoltageSide.SIDE2));
            }
            return true;
            
        } catch (WrongStateException e) {
            
            log.debug(e);
            // A failed read cancels this dialog and closes its source window, the stock library
            // dialog or the tray's properties dialog, before the error popup appears.
            doCancelAction();
            if (isFromRML()) { // RML dispose
                log.debug("isFromRML(); Tray=null");
                ManageStockLibraryDialog.getInstance().dispose();
                // DashBoard no dispose
            } else { // Properties Dialog dispose
                log.debug("isFromRML(); Tray setlected");
                TrayPropertiesManager.getInstance().getTrayProperties(tray.getTrayNo()).dispose();
                // DashBoard no dispose
            }
            
            DataErrorPopup.showReadErrorPopup();
            return false;
        }
    }

    @Override
    public void doCancelAction() {
        // Unlike the test print dialog's cancel, this one destroys a
        // SECOND_XFER_VOLTAGE_SAMPLEPRINT job and does not check visibility first.
        destory();
        dispose();
        log.debug("Auto 2nd Bias Transfer Volatage Selection Dispose");
    }
    
    private void superDispose() {
        super.dispose();
        log.debug("Auto 2nd Bias Transfer Volatage Dispose : Test Print finished ");
    }

    @Override
    public void dispose() {
        
        // Only a visible dialog ends ILS setup, so calling dispose again after it is hidden does
        // not repeat the finish call.
        if (isVisible()) {
            superDispose();
            finishILSSetUp();
        }
    }

    private void destory() {
        ToolsJobManager.destory(ToolsJob.Type.SECOND_XFER_VOLTAGE_SAMPLEPRINT);
    }
    
    @Override
    protected void doNotAcceptAction() {
        // Passes false for isInitialize, so the test print dialog reopens with the same stock and
        // tray.
        autoSecondTransferVoltageTestPrintDialog.openDialog(
            stock, advancedStock, tray, false);
    }
    
    /**
     * finish ILS set up
     */
    public void finishILSSetUp() {
        // A failure to end ILS setup is only logged; the dialog still closes.
        try {
            Model.getInstance().getIOT().getILS().finishILSSetUp();
        } catch (ModelResultException e) {
             log.debug("ILS Lamp Off:  " + e);
        }
    }

}

/*
 * Runs the automatic (ILS) second transfer voltage test print. Opening the dialog starts ILS
 * setup. doTestPrint creates an ILS_SECOND_XFER_VOLTAGE tools job, for the tray or for the stock
 * library when there is no tray, starts it with a handler and shows the progress dialog. When the
 * job completes, the handler closes this dialog without ending ILS setup and opens the selection
 * dialog with the chosen side and spinner values. ILS setup is finished by whichever dialog's
 * dispose runs while that dialog is visible.
 */
package ui.view.product.testprint;

import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Job;
import ui.model.Model;
import ui.model.ToolsJob;
import ui.model.Tray;
import ui.model.WriteableAdvancedStock;
import ui.model.WriteableStock;
import ui.model.framework.ModelException;
import ui.model.framework.ModelResultException;
import ui.model.framework.StartConflictException;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.toolsjob.StartConflictUtil;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobHandlerImpl;
import ui.view.product.core.translationlayer.toolsjob.ToolsJobManager;
import ui.view.product.popup.DataErrorPopup;
import ui.view.product.stock.ManageStockLibraryDialog;
import ui.view.product.trayproperties.TrayPropertiesManager;

/**
 *Auto 2nd Bias Transfer Voltage Test Print dialog
 */
public class AutoSecondTransferVoltageTestPrintDialog extends SecondTransferVoltageTestPrintDialog {
    /**
     * serial UID
     */
    private static final long serialVersionUID = -8729119067649559986L;

    private static final Log log = LogFactory.getLog(AutoSecondTransferVoltageTestPrintDialog.class);

    private AutoSecondTransferVoltageTestPrintSelectionDialog autoSecondTransferVoltageTestPrintSelectionDialog;
    
    /**
     * Open this dialog with stock and tray.
     *
     * @param stock A stock
     * @param advancedStrock A Advanced stock
     * @param tray A tray
     */
    public void openDialog(WriteableStock stock, WriteableAdvancedStock advancedStrock, Tray tray) {
        // The superclass opens the dialog before ILS setup starts. A setup failure is only logged,
        // and the dialog stays open.
        super.openDialog(stock, advancedStrock, tray);
        log.debug("Auto 2nd Bias Transfer Volatage open - Tray " + tray);
        try {
            Model.getInstance().getIOT().getILS().startILSSetUp();
        } catch (ModelResultException e) {
            log.debug("ILS Lamp On:  " + e);
        }
    }

    /**
     *Open this dialog with model.
     *Update this dialog.
     */
    public void openDialog(WriteableStock stock, WriteableAdvancedStock advancedStrock, Tray tray, boolean isInitialize) {
        // The selection dialog's "not accept" path calls this with isInitialize false, to reopen
        // the dialog without the full initial reset.
        super.openDialog(stock, advancedStrock, tray, isInitialize);
    }
    
    @Override
    protected MString getTitleText() {
        // From the stock library there is no tray, so the title carries no tray number; otherwise
        // the selected tray number is filled into the formatted title.
        if (isFromRML()) {
            return new ResourceMString("SecondTransferVoltageTestPrintDialog_titleWithoutTrayAutoTestPrintString");
        } else {
            MString str = new ResourceMString("SecondTransferVoltageTestPrintDialog_titleWithTrayAutoTestPrintString");
            MString[] contents = new MString[1];
            contents[0] = selectableTray.getSelectedTrayNo(tray.getTrayNo());
            return new FormattedCompositeMString(str, contents);
        }
    }

    @Override
    protected void doTestPrint() {

        try {
            if (isFromRML()) {
                // Same job type in both branches; only the tray-bound form passes the tray.
                ToolsJobManager.createToolsJob(ToolsJob.Type.ILS_SECOND_XFER_VOLTAGE);
            } else {
                ToolsJobManager.createToolsJob(ToolsJob.Type.ILS_SECOND_XFER_VOLTAGE, tray);
            }
            // The dialog values are applied and the timer is stopped before the job starts. The
            // catch blocks restart the timer when the start fails.
            reflectData();
            timerStop();
            ToolsJobManager.start(new AutoSecondTransferVoltageTestPrintHandler());
            log.debug("Auto Second Transfer Voltage Test Print started.");
            TestPrintProgressDialog.getInstance().openDialog();

        } catch (StartConflictException e) {
            // Start conflicts with another tools job.
            timerStart();
            // The conflict dialog is shown with the tray number of the current tools job, and then
            // the job created above is destroyed. This dialog itself stays open.
            StartConflictUtil.openStartConflictDialog(e.getStartConflict(), ToolsJobManager.getToolsJobInfo().getTrayNo());
            destory();
        } catch (ModelException e) {
            // Start failed: close this dialog and the PropertiesDialog/ManageLibraryDialog.
            log.debug("result : " + e);
            timerStart();
            // On any other start failure this dialog closes, along with the window it came from:
            // the stock library dialog, or that tray's properties dialog.
            doCancelAction();
            if (isFromRML()) {
                ManageStockLibraryDialog.getInstance().dispose();
            } else {
                TrayPropertiesManager.getInstance().getTrayProperties(tray.getTrayNo()).dispose();
            }
            DataErrorPopup.showTestPrintStartNGErrorPopup();
        }
    }

    // ============================================================
    // ( after Real Test Print )
    private class AutoSecondTransferVoltageTestPrintHandler extends ToolsJobHandlerImpl {

        /**
         * Only a COMPLETE run moves on to the selection dialog; every other end factor is left to
         * the superclass handling.
         */
        @Override
        public void finished(Job.EndFactor endFactor) {
            super.finished(endFactor);

            if (Job.EndFactor.COMPLETE == endFactor) {

                 // The follow-up UI work runs on the Swing event thread. The side and spinner
                 // values are read when it runs, after this dialog has been hidden.
                 SwingUtilities.invokeLater(new Runnable() {

                     public void run() {
                         // superDispose is used here instead of dispose, so ILS setup stays active
                         // for the selection dialog, whose own dispose finishes it.
                         superDispose();
                         getAutoSecondTransferVoltageTestPrintSelectionDialog().openDialog(
                             stock, advancedStock,
                             side1RadioButton.isSelected(),
                             getSpinnerIntValue(side1Spinner),
                             getSpinnerIntValue(side2Spinner), tray);
                     }
                 });
            }
        }
    }

    @Override
    public void doCancelAction() {
        // Acts only while the dialog is visible: it destroys the tools job and then runs the full
        // dispose, which also ends ILS setup.
        if (isVisible()) {
            destory();
            dispose();
            log.debug("Auto 2nd Bias Transfer Volatage Dispose");
        }
    }
    
    /**
     * Closes the window without finishing ILS setup.
     */
    private void superDispose() {
        super.dispose();
        log.debug("Auto 2nd Bias Transfer Volatage Dispose : Test Print finished ");
    }

    @Override
    public void dispose() {
        
        // ILS setup ends only when the dialog was visible. The selection dialog is disposed in
        // either case, and its own dispose acts only if it is visible.
        if (isVisible()) {
            superDispose();
            finishILSSetUp();
        }
        if (null != autoSecondTransferVoltageTestPrintSelectionDialog) {
            autoSecondTransferVoltageTestPrintSelectionDialog.dispose();
        }
    }
    
    /**
     * finish ILS set up
     */
    public void finishILSSetUp() {
        try {
            Model.getInstance().getIOT().getILS().finishILSSetUp();
        } catch (ModelResultException e) {
            log.debug("ILS Lamp Off:  " + e);
        }
    }
    
    @Override
    protected void destory() {
        // Removes the tools job of this dialog's type, ILS_SECOND_XFER_VOLTAGE.
        ToolsJobManager.destory(ToolsJob.Type.ILS_SECOND_XFER_VOLTAGE);
    }
    
    // ===============
    private AutoSecondTransferVoltageTestPrintSelectionDialog getAutoSecondTransferVoltageTestPrintSelectionDialog() {
        // Created once, with this dialog passed in as its owner, and reused on later completed
        // runs.
        if (null == autoSecondTransferVoltageTestPrintSelectionDialog) {
            autoSecondTransferVoltageTestPrintSelectionDialog = new AutoSecondTransferVoltageTestPrintSelectionDialog(AutoSecondTransferVoltageTestPrintDialog.this);
        }
        return autoSecondTransferVoltageTestPrintSelectionDialog;
    }
}

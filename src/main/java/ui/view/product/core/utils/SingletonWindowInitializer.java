/*
 * Registers a listener that runs once the view reports it has finished initializing. In that
 * callback it builds the tray property windows and several popups and a dialog ahead of their
 * first use. Nothing is created until initializeListener has been called and the view-initialized
 * event has fired.
 */
package ui.view.product.core.utils;

import ui.model.Tray;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.product.core.translationlayer.UIStatusKit;
import ui.view.product.popup.InitializedAlignmentInStockPopup;
import ui.view.product.popup.InitializedAlignmentPopup;
import ui.view.product.popup.InitializedDFinInStockPopup;
import ui.view.product.popup.InitializedExpectedStockChangedPopup;
import ui.view.product.popup.InitializedStockPopup;
import ui.view.product.popup.InitializedValidationNGPopup;
import ui.view.product.testprint.TestPrintProgressDialog;
import ui.view.product.trayproperties.TrayPropertiesManager;

/**
 * Generates singleton windows in advance once the view is initialized.
 *
 */
public class SingletonWindowInitializer  {
    
    /**
     * Private constructor to prevent instantiation.
     */
    private SingletonWindowInitializer() {
        
    }
    
    /**
     * After view loading done, begin to generate windows in advance. 
     */
    public static void initializeListener() {
        
        // Each step in this callback is made for its side effect of creating an instance; no
        // result is kept.
        UIStatusKit.getInstance().addViewInitializedListener(new IViewListener() {

            /** {@inheritDoc}. */
            @Override
            public void viewEventFired(final ViewEvent event) {
                
                // Initialize TrayProperties window.
                TrayPropertiesManager.getInstance().getTrayProperties(Tray.TrayNo.TRAY1).dispose();
                // As with TRAY1 above, each of the nine tray numbers has its window created
                // through the manager and then disposed. dispose releases the window's screen
                // resources, so the warm-up leaves nothing on screen.
                TrayPropertiesManager.getInstance().getTrayProperties(Tray.TrayNo.TRAY2).dispose();
                TrayPropertiesManager.getInstance().getTrayProperties(Tray.TrayNo.TRAY3).dispose();
                TrayPropertiesManager.getInstance().getTrayProperties(Tray.TrayNo.HCF1_1).dispose();
                TrayPropertiesManager.getInstance().getTrayProperties(Tray.TrayNo.HCF1_2).dispose();
                TrayPropertiesManager.getInstance().getTrayProperties(Tray.TrayNo.HCF2_1).dispose();
                TrayPropertiesManager.getInstance().getTrayProperties(Tray.TrayNo.HCF2_2).dispose();
                TrayPropertiesManager.getInstance().getTrayProperties(Tray.TrayNo.MSI).dispose();
                TrayPropertiesManager.getInstance().getTrayProperties(Tray.TrayNo.DFIN_INTERPOSER).dispose();
                
                // Initialize InitializedStockPopup.
                InitializedStockPopup.initialize();
                
                // Initialize InitializedAlignmentPopup.
                InitializedAlignmentPopup.initialize();
                
                // Initialize InitializedAlignmentInStockPopup.
                InitializedAlignmentInStockPopup.initialize();
                
                // Initialize InitializedExpectedStockChangedPopup.
                InitializedExpectedStockChangedPopup.initialize();
                
                // Prepared in advance through its static initialize method, like the popups above.
                InitializedDFinInStockPopup.initialize();
                
                // Same advance preparation for the validation popup.
                InitializedValidationNGPopup.initialize();
                
                // The returned instance is discarded; the call only ensures the dialog singleton
                // exists before it is first needed.
                TestPrintProgressDialog.getInstance();
                
            }
        });
        
    }
}

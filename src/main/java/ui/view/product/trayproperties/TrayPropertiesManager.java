/*
 * Keeps one lazily created properties dialog for each supported tray and lets callers fetch them,
 * close them all, or ask whether any is showing. Callers reach the shared manager through
 * getInstance and then call getTrayProperties with a TrayNo, which builds that tray's dialog on
 * first request and caches it in its own field. disposeAll and isVisbleAnyTrayPropeties both walk
 * the same nine cached fields plus the shared CustomPaperColorDialog. Before each tray dialog is
 * disposed, the dialogs it reports as opened are disposed first.
 */
package ui.view.product.trayproperties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.Tray.TrayNo;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.stock.CustomPaperColorDialog;

public class TrayPropertiesManager {
    private static Log log = LogFactory.getLog(TrayPropertiesManager.class);

    /**
     * Set by the first getInstance call and reused by every later call, so all callers share the
     * same cached dialogs.
     */
    private static TrayPropertiesManager instance = null;

    /**
     * Each field holds the dialog for one TrayNo and stays null until getTrayProperties first asks
     * for that tray.
     */
    private TrayProperties trayProperties1  = null;
    private TrayProperties trayProperties2    = null;
    private TrayProperties trayProperties3    = null;
    private TrayProperties trayPropertiesHCF1_1 = null;
    private TrayProperties trayPropertiesHCF1_2 = null;
    private TrayProperties trayPropertiesHCF2_1 = null;
    private TrayProperties trayPropertiesHCF2_2 = null;
    private TrayProperties trayPropertiesMSI    = null;
    private TrayProperties interposerTrayProperties = null;

    private TrayPropertiesManager() {

    }

    /**
     * The check and the assignment are not guarded, so the first call creates the instance and any
     * later call returns it.
     */
    public static TrayPropertiesManager getInstance() {
        if (instance == null) {
            instance = new TrayPropertiesManager();
        }
        return instance;
    }

    /**
     * Matches trayNo by reference against each supported constant in turn, creates the dialog only
     * when its field is still null, and returns the cached object on every later call. For
     * example, two calls with TRAY2 return the same instance.
     */
    public TrayProperties getTrayProperties(TrayNo trayNo) {
        if (trayNo == TrayNo.TRAY1) {
            if (trayProperties1 == null) {
                log.debug("TrayProperties1 creating");
                trayProperties1 = new TrayProperties(trayNo);
                log.debug("TrayProperties1 created");
            }
            return trayProperties1;
        } else if (trayNo == TrayNo.TRAY2) {
            if (trayProperties2 == null) {
                log.debug("TrayProperties2 creating");
                trayProperties2 = new TrayProperties(trayNo);
                log.debug("TrayProperties2 created");
            }
            return trayProperties2;
        } else if (trayNo == TrayNo.TRAY3) {
            if (trayProperties3 == null) {
                log.debug("TrayProperties3 creating");
                trayProperties3 = new TrayProperties(trayNo);
                log.debug("TrayProperties3 created");
            }
            return trayProperties3;
        } else if (trayNo == TrayNo.HCF1_1) {
            if (trayPropertiesHCF1_1 == null) {
                log.debug("TrayProperties3 creating");
                trayPropertiesHCF1_1 = new TrayProperties(trayNo);
                log.debug("TrayProperties3 created");
            }
            return trayPropertiesHCF1_1;
        } else if (trayNo == TrayNo.HCF1_2) {
            if (trayPropertiesHCF1_2 == null) {
                log.debug("TrayProperties4 creating");
                trayPropertiesHCF1_2 = new TrayProperties(trayNo);
                log.debug("TrayProperties4 created");
            }
            return trayPropertiesHCF1_2;
        } else if (trayNo == TrayNo.HCF2_1) {
            if (trayPropertiesHCF2_1 == null) {
                log.debug("TrayProperties5 creating");
                trayPropertiesHCF2_1 = new TrayProperties(trayNo);
                log.debug("TrayProperties5 created");
            }
            return trayPropertiesHCF2_1;
        } else if (trayNo == TrayNo.HCF2_2) {
            if (trayPropertiesHCF2_2 == null) {
                log.debug("TrayProperties6 creating");
                trayPropertiesHCF2_2 = new TrayProperties(trayNo);
                log.debug("TrayProperties6 created");
            }
            return trayPropertiesHCF2_2;
        } else if (trayNo == TrayNo.MSI) {
            // The MSI tray is the only standard tray built as an MsiTrayProperties rather than a
            // plain TrayProperties.
            if (trayPropertiesMSI == null) {
                log.debug("TrayProperties5 creating");
                trayPropertiesMSI = new MsiTrayProperties(trayNo);
                log.debug("TrayProperties5 created");
            }
            return trayPropertiesMSI;
        } else if (trayNo == TrayNo.DFIN_INTERPOSER) {
            if (interposerTrayProperties == null) {
                log.debug("interposerTrayProperties creating");
                // The interposer gets its own InterposerTrayProperties subtype, cached like the
                // others.
                interposerTrayProperties = new InterposerTrayProperties(trayNo);
                log.debug("interposerTrayProperties created");
            }
            return interposerTrayProperties;
        }
        // Reached for a null trayNo or any TrayNo not listed above, so callers must handle a null
        // result.
        return null;
    }

    /**
     * Disposes only dialogs that are currently visible, and disposes each one's sub-dialogs before
     * the dialog itself. The fields are not cleared, so a later getTrayProperties returns the same
     * disposed object instead of building a new one.
     */
    public void disposeAll() {
    	if (trayProperties1 != null && trayProperties1.isVisible()) {
            disposeSubDialogs(trayProperties1); 
    		trayProperties1.dispose();
    	}
    	if (trayProperties2 != null && trayProperties2.isVisible()) {
            disposeSubDialogs(trayProperties2);  
    		trayProperties2.dispose();
    	}
    	if (trayProperties3 != null && trayProperties3.isVisible()) {
            disposeSubDialogs(trayProperties3);  
    		trayProperties3.dispose();
    	}
        if (trayPropertiesHCF1_1 != null && trayPropertiesHCF1_1.isVisible()) {
            disposeSubDialogs(trayPropertiesHCF1_1);  
            trayPropertiesHCF1_1.dispose();
        }
        if (trayPropertiesHCF1_2 != null && trayPropertiesHCF1_2.isVisible()) {
            disposeSubDialogs(trayPropertiesHCF1_2);  
            trayPropertiesHCF1_2.dispose();
        }
        if (trayPropertiesHCF2_1 != null && trayPropertiesHCF2_1.isVisible()) {
            disposeSubDialogs(trayPropertiesHCF2_1);  
            trayPropertiesHCF2_1.dispose();
        }
        if (trayPropertiesHCF2_2 != null && trayPropertiesHCF2_2.isVisible()) {
            disposeSubDialogs(trayPropertiesHCF2_2);  
			trayPropertiesHCF2_2.dispose();
        }
    	if (trayPropertiesMSI != null && trayPropertiesMSI.isVisible()) {
            disposeSubDialogs(trayPropertiesMSI);
    		trayPropertiesMSI.dispose();
    	}
        if (interposerTrayProperties != null && interposerTrayProperties.isVisible()) {
            disposeSubDialogs(interposerTrayProperties);
    		interposerTrayProperties.dispose();
    	}
    	// The shared paper colour dialog is closed last, after every tray dialog.
    	if (CustomPaperColorDialog.getInstance().isVisible()) {
    		CustomPaperColorDialog.getInstance().dispose();
    	}
    	
    }
    
    /**
     * Returns true as soon as it finds the first visible dialog, checking in the same order
     * disposeAll uses. It returns false only when no cached tray dialog and no paper colour dialog
     * is showing.
     */
    public boolean isVisbleAnyTrayPropeties() {
    	if (trayProperties1 != null && trayProperties1.isVisible()) {
    		return true;
    	}
    	if (trayProperties2 != null && trayProperties2.isVisible()) {
    		return true;
    	}
    	if (trayProperties3 != null && trayProperties3.isVisible()) {
    		return true;
    	}
    	if (trayPropertiesHCF1_1 != null && trayPropertiesHCF1_1.isVisible()) {
    			return true;
    	}
    	if (trayPropertiesHCF1_2 != null && trayPropertiesHCF1_2.isVisible()) {
    			return true;
    	}
    	if (trayPropertiesHCF2_1 != null && trayPropertiesHCF2_1.isVisible()) {
    			return true;
    	}
    	if (trayPropertiesHCF2_2 != null && trayPropertiesHCF2_2.isVisible()) {
    			return true;
    	}
    	if (trayPropertiesMSI != null && trayPropertiesMSI.isVisible()) {
    		return true;
    	}
    	if (interposerTrayProperties != null && interposerTrayProperties.isVisible()) {
    		return true;
    	}
    	// A visible paper colour dialog counts as an open tray properties window, matching how
    	// disposeAll treats it.
    	if (CustomPaperColorDialog.getInstance().isVisible()) {
    		return true;
    	}
        
    	return false;
    }
    
	/**
	 * Closes the dialogs the tray reports as opened, starting from the end of the array.
	 */
	private void disposeSubDialogs(TrayProperties tray) {
		MDialog[] dialogs = tray.getOpenedDialogs();
		// The loop runs from the last index down to index 1. With five entries it visits indexes
		// 4, 3, 2 and 1.
		for(int i = dialogs.length - 1; i > 0; i--) {
			MDialog dialog = dialogs[i];
			// Reaching the tray's own entry ends the walk, so the tray is left for its caller to
			// dispose, and null slots are skipped.
			if(dialog == tray) break;
			if(null != dialog) dialog.dispose();
		}
	}
}

/*
 * One listener exists per paper tray, bound at construction to that tray's number. Every tray
 * callback except paper life is turned into a TrayUtils event tagged with the tray number, so
 * receivers can tell trays apart. Stock and file arguments are reduced to their file names, and a
 * null argument becomes an empty string, so these events never carry a null name.
 */
package ui.view.product.core.modellistener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.File;
import ui.model.Stock;
import ui.model.Tray;
import ui.model.TrayListener;
import ui.view.product.core.translationlayer.tray.TrayUtils;

public final class TrayListenerImpl implements TrayListener {

    private static Log log = LogFactory.getLog(TrayListenerImpl.class);

    /**
     * Assigned only in the constructor and sent with every forwarded event.
     */
    private Tray.TrayNo trayNo;

    public TrayListenerImpl(Tray.TrayNo trayNo) {
        this.trayNo = trayNo;
    }

    /**
     * State and stock changes fire the same tray status event. Neither the state nor the stock is
     * passed on; only the tray number travels with the event.
     */
    public void stateChanged(Tray.TrayState state) {
        log.debug("Tray State Changed : " + state);
        TrayUtils.fireTrayStatusListener(this, trayNo);
    }

    /**
     * Paper life changes are only logged and reach no view listener.
     */
    public void paperLifeChanged(Tray.PaperLife life) {
        log.debug("paperLifeChanged received");
    }

    public void stockChanged(Stock stock) {
        log.debug("stockChanged received");
        TrayUtils.fireTrayStatusListener(this, trayNo);
    }

    public void displayAutomatically() {
        log.debug("displayAutomatically received");
        TrayUtils.fireTrayAutoDisplayListener(this, trayNo);
    }

    /**
     * Example: a null stock on a tray fires the expected-stock event with that tray number and an
     * empty name.
     */
    public void expectedStockChanged(Stock stock) {
        if (null != stock) {
            TrayUtils.fireExpectedStockChangedListener(this, trayNo, stock.getFileName());
        } else {
            TrayUtils.fireExpectedStockChangedListener(this, trayNo, "");
        }
    }

    public void alignmentInitializedByFileNotFound(File fileName) {
        if (null != fileName) {
            TrayUtils.fireTrayAlignmentInitializedListener(this, trayNo, fileName.getFileName());
        } else {
            TrayUtils.fireTrayAlignmentInitializedListener(this, trayNo, "");
        }
    }

    public void stockInitializedByFileNotFound(File file) {
        if (null != file) {
            TrayUtils.fireTrayStockInitializedListener(this, trayNo, file.getFileName());
        } else {
            TrayUtils.fireTrayStockInitializedListener(this, trayNo, "");
        }
    }

    public void manualTraySwitchAbilityChanged(Tray.ManualTraySwitchAbility manualTraySwitchAbility) {
        TrayUtils.fireManualTraySwitchAbilityListener(this, trayNo, manualTraySwitchAbility);
    }

    /**
     * Argument order here is confirmation type then tray number, unlike the other TrayUtils calls,
     * which take the tray number first.
     */
    public void requiredConfirmation(Tray.PaperConfirmationType paperConfirmationType) {
        TrayUtils.fireRequiredConfirmationListener(this, paperConfirmationType, trayNo);
    }

    /**
     * Same null-to-empty rule for an alignment reset inside a stock, reported through its own
     * stock-alignment event.
     */
    public void alignmentInStockInitializedByFileNotFound(File file) {
        if (null != file) {
            TrayUtils.fireStockAlignmentInitializedListener(this, trayNo, file.getFileName());
        } else {
            TrayUtils.fireStockAlignmentInitializedListener(this, trayNo, "");
        }
    }

	/**
	 * Same null-to-empty rule for the D-Fin fold setting of a stock, reported through the stock
	 * D-Fin event.
	 */
	@Override
	public void dfinFoldInStockInitializedByFileNotFound(File file) {
        if (null != file) {
            TrayUtils.fireStockDfinInitializedListener(this, trayNo, file.getFileName());
        } else {
            TrayUtils.fireStockDfinInitializedListener(this, trayNo, "");
        }	
    }

	/**
	 * Same null-to-empty rule again, this time reported through the validation-NG event.
	 */
	public void stockInitializedByValidationNG(File file) {
        if (null != file) {
            TrayUtils.fireValidationNGInitializedListener(this, trayNo, file.getFileName());
        } else {
            TrayUtils.fireValidationNGInitializedListener(this, trayNo, "");
        }
	
	}
}

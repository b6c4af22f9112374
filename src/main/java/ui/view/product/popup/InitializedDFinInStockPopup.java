/*
 * Holds prebuilt information popups, one per tray plus one for interposer trays, all built from
 * the PopupDialog_021 resources. initialize() creates nine dialogs that share one short text. Each
 * long text fills a common format resource with the tray label from TrayUtils. getInstance(TrayNo)
 * picks the dialog for a tray, with every interposer tray sharing the single interposer dialog,
 * and showDialog displays it. Lookups made before initialize() return null for recognised trays,
 * because the fields start null.
 */
package ui.view.product.popup;

import ui.model.Tray.TrayNo;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.tray.TrayInitializedInfo;
import ui.view.product.core.translationlayer.tray.TrayUtils;

public class InitializedDFinInStockPopup
		extends PopupDialog {
	private static final long serialVersionUID = 1L;
	private static InitializedDFinInStockPopup instanceTray1					= null;
	private static InitializedDFinInStockPopup instanceTray2					= null;
	private static InitializedDFinInStockPopup instanceTray3					= null;
	private static InitializedDFinInStockPopup instanceHCF1_1					= null;
	private static InitializedDFinInStockPopup instanceHCF1_2					= null;
	private static InitializedDFinInStockPopup instanceHCF2_1					= null;
	private static InitializedDFinInStockPopup instanceHCF2_2					= null;
	private static InitializedDFinInStockPopup instanceMSI						= null;
	/**
	 * Returned for every tray whose isInterposer() is true, although it is built only from the
	 * DFIN_INTERPOSER label.
	 */
	private static InitializedDFinInStockPopup instanceTrayDFinInserter			= null;

	public static void initialize() {
		ResourceMString	fmtLongString		=	new ResourceMString("PopupDialog_021LongString");
		// The same one-element array is overwritten with each tray's label right before that
		// tray's dialog is constructed.
		MString	[]	lngArray		=	new MString[1];

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY1);
		instanceTray1	=	new	InitializedDFinInStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_021ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY2);
		instanceTray2	=	new	InitializedDFinInStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_021ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY3);
		instanceTray3		=	new	InitializedDFinInStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_021ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_1);
		instanceHCF1_1	=	new	InitializedDFinInStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_021ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_2);
		instanceHCF1_2		=	new	InitializedDFinInStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_021ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_1);
		instanceHCF2_1		=	new	InitializedDFinInStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_021ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_2);
		instanceHCF2_2		=	new	InitializedDFinInStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_021ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));
		
		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.MSI);
		instanceMSI		=	new	InitializedDFinInStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_021ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));
		
		// Only DFIN_INTERPOSER's label is passed here. Any other interposer tray that the lookup
		// maps to this dialog therefore gets the text built from this label.
		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.DFIN_INTERPOSER);		
		instanceTrayDFinInserter	=	new	InitializedDFinInStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_021ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));
	}

	public static InitializedDFinInStockPopup getInstance(TrayNo tray) {
		return getInstanceByTray(tray);
	}

	private static InitializedDFinInStockPopup getInstanceByTray(TrayNo tray) {
		InitializedDFinInStockPopup	instance	=	null;

		// Exact matches are tested first, and isInterposer() only after MSI, so a named tray never
		// reaches the interposer check. A null tray fails every identity test and then throws
		// NullPointerException on isInterposer(), not IllegalArgumentException.
		if (TrayNo.TRAY1 == tray) { instance	=	instanceTray1;		}
		else if (TrayNo.TRAY2 == tray) { instance	=	instanceTray2;	}
		else if (TrayNo.TRAY3 == tray) { instance	=	instanceTray3;	}
		else if (TrayNo.HCF1_1 == tray) { instance	=	instanceHCF1_1;	}
		else if (TrayNo.HCF1_2 == tray) { instance	=	instanceHCF1_2;	}
		else if (TrayNo.HCF2_1 == tray) { instance	=	instanceHCF2_1;	}
		else if (TrayNo.HCF2_2 == tray) { instance	=	instanceHCF2_2;	}
		else if (TrayNo.MSI	== tray)    { instance	=	instanceMSI;	}
		else if (tray.isInterposer()) { instance = instanceTrayDFinInserter; }
		else { throw new IllegalArgumentException("TrayNo Unknown " + tray);	}
		// Before initialize() has run, this is null for any recognised tray.
		return instance;
	}

	protected InitializedDFinInStockPopup(DialogType type, MString shortString, MString longString) {
		super(type, shortString, longString);
	}

	/**
	 * Visibility is set only when the dialog is hidden, so repeated calls while it is shown leave
	 * it unchanged.
	 */
	public void showDialog(TrayInitializedInfo trayInfo) {
		if (!super.isVisible()) {
			super.setVisible(true);
		}
	}

	/**
	 * Only PopupDialog's dispose runs and the static field keeps its reference, so getInstance
	 * returns this dialog until initialize() builds a new one.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
}

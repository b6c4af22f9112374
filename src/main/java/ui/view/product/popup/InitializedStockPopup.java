/*
 * Keeps prebuilt information popups for the PopupDialog_018 message: one per tray plus one for the
 * DFIN_INTERPOSER tray. initialize() builds all nine with a common short text, and each long text
 * fills one format resource with the tray label from TrayUtils. getInstance(TrayNo) selects the
 * dialog by exact tray value and showDialog makes it visible. Until initialize() has run, the
 * fields are null, so a lookup for a recognised tray returns null.
 */
package ui.view.product.popup;

import ui.model.Tray.TrayNo;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.tray.TrayInitializedInfo;
import ui.view.product.core.translationlayer.tray.TrayUtils;

public class InitializedStockPopup
		extends PopupDialog {
	private static final long serialVersionUID = 1L;
	private static InitializedStockPopup instanceTray1					= null;
	private static InitializedStockPopup instanceTray2					= null;
	private static InitializedStockPopup instanceTray3					= null;
	private static InitializedStockPopup instanceHCF1_1					= null;
	private static InitializedStockPopup instanceHCF1_2					= null;
	private static InitializedStockPopup instanceHCF2_1					= null;
	private static InitializedStockPopup instanceHCF2_2					= null;
	private static InitializedStockPopup instanceMSI						= null;
	/**
	 * Returned only for exactly TrayNo.DFIN_INTERPOSER. Any tray outside the nine listed values
	 * makes the lookup throw.
	 */
	private static InitializedStockPopup instanceTrayDFinInserter			= null;

	public static void initialize() {
		ResourceMString	fmtLongString		=	new ResourceMString("PopupDialog_018LongString");
		// One shared one-element array is overwritten with each tray's label just before the
		// corresponding dialog is constructed.
		MString	[]	lngArray		=	new MString[1];

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY1);
		instanceTray1	=	new	InitializedStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_018ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY2);
		instanceTray2	=	new	InitializedStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_018ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY3);
		instanceTray3		=	new	InitializedStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_018ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_1);
		instanceHCF1_1	=	new	InitializedStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_018ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_2);
		instanceHCF1_2		=	new	InitializedStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_018ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_1);
		instanceHCF2_1		=	new	InitializedStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_018ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_2);
		instanceHCF2_2		=	new	InitializedStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_018ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));
		
		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.MSI);
		instanceMSI		=	new	InitializedStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_018ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));
		
		// The ninth dialog takes its label from DFIN_INTERPOSER.
		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.DFIN_INTERPOSER);		
		instanceTrayDFinInserter	=	new	InitializedStockPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_018ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));
	}

	public static InitializedStockPopup getInstance(TrayNo tray) {
		return getInstanceByTray(tray);
	}

	private static InitializedStockPopup getInstanceByTray(TrayNo tray) {
		InitializedStockPopup	instance	=	null;

		// Every branch is an exact identity test, so checking DFIN_INTERPOSER before MSI does not
		// change any result. A null tray matches none and throws IllegalArgumentException with
		// "TrayNo Unknown null".
		if (TrayNo.TRAY1 == tray) { instance	=	instanceTray1;	}
		else if (TrayNo.TRAY2 == tray) { instance	=	instanceTray2;	}
		else if (TrayNo.TRAY3 == tray) { instance	=	instanceTray3;	}
		else if (TrayNo.HCF1_1 == tray) { instance	=	instanceHCF1_1;	}
		else if (TrayNo.HCF1_2 == tray) { instance	=	instanceHCF1_2;	}
		else if (TrayNo.HCF2_1 == tray) { instance	=	instanceHCF2_1;	}
		else if (TrayNo.HCF2_2 == tray) { instance	=	instanceHCF2_2;	}
		else if (TrayNo.DFIN_INTERPOSER == tray) {instance = instanceTrayDFinInserter;}
		else if (TrayNo.MSI	== tray) {instance	=	instanceMSI;	}
		else { throw new IllegalArgumentException("TrayNo Unknown " + tray);	}
		// Null if initialize() has not populated the fields yet.
		return instance;
	}

	protected InitializedStockPopup(DialogType type, MString shortString, MString longString) {
		super(type, shortString, longString);
	}

	/**
	 * setVisible is called only when the dialog is hidden, so repeated calls while it is visible
	 * leave it untouched.
	 */
	public void showDialog(TrayInitializedInfo trayInfo) {
		if (!super.isVisible()) {
			super.setVisible(true);
		}
	}

	/**
	 * Only PopupDialog's dispose runs. The static reference remains, so getInstance returns this
	 * dialog until initialize() creates a replacement.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
}

/*
 * Keeps one information popup per tray for the message built from the PopupDialog_024 resources,
 * so each tray reuses one dialog. initialize() constructs eight dialogs with an identical short
 * text. Each long text combines one format resource with that tray's label from TrayUtils.
 * getInstance(TrayNo) returns the prebuilt dialog for a tray and showDialog brings it up.
 * initialize() must precede any lookup, or a known tray yields null.
 */
package ui.view.product.popup;

import ui.model.Tray.TrayNo;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.tray.TrayInitializedInfo;
import ui.view.product.core.translationlayer.tray.TrayUtils;

public class InitializedExpectedStockChangedPopup
		extends PopupDialog {
	private static final long serialVersionUID = 1L;
	/**
	 * One field per supported tray, null until initialize() runs. Calling initialize() again
	 * overwrites each field with a fresh dialog and leaves the older one undisposed.
	 */
	private static InitializedExpectedStockChangedPopup instanceTray1		= null;
	private static InitializedExpectedStockChangedPopup instanceTray2		= null;
	private static InitializedExpectedStockChangedPopup instanceTray3		= null;
	private static InitializedExpectedStockChangedPopup instanceHCF1_1		= null;
	private static InitializedExpectedStockChangedPopup instanceHCF1_2		= null;
	private static InitializedExpectedStockChangedPopup instanceHCF2_1		= null;
	private static InitializedExpectedStockChangedPopup instanceHCF2_2		= null;
	private static InitializedExpectedStockChangedPopup instanceMSI			= null;

	public static void initialize() {
		ResourceMString	fmtLongString	=	new ResourceMString("PopupDialog_024LongString");
		// This one-element array is refilled with the current tray's label before each dialog is
		// created.
		MString	[]	lngArray	=	new MString[1];

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY1);
		instanceTray1	=	new	InitializedExpectedStockChangedPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_024ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));
		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY2);
		instanceTray2	=	new	InitializedExpectedStockChangedPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_024ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY3);
		instanceTray3	=	new	InitializedExpectedStockChangedPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_024ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));
		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_1);
		instanceHCF1_1	=	new	InitializedExpectedStockChangedPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_024ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_2);
		instanceHCF1_2	=	new	InitializedExpectedStockChangedPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_024ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_1);
		instanceHCF2_1	=	new	InitializedExpectedStockChangedPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_024ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_2);
		instanceHCF2_2	=	new	InitializedExpectedStockChangedPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_024ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));

		// MSI is the eighth and last tray given a dialog. Interposer trays have none here, so a
		// lookup for one throws.
		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.MSI);
		instanceMSI	=	new	InitializedExpectedStockChangedPopup(DialogType.INFOMATION_TYPE,
				new	ResourceMString("PopupDialog_024ShortString"),
				new FormattedCompositeMString(fmtLongString, lngArray));
	}

	public static InitializedExpectedStockChangedPopup getInstance(TrayNo tray) {
		return getInstanceByTray(tray);
	}

	private static InitializedExpectedStockChangedPopup getInstanceByTray(TrayNo tray) {
		InitializedExpectedStockChangedPopup	instance	=	null;

		// Identity comparison against the eight constants. A null tray matches nothing and falls
		// to the exception, whose message then reads "TrayNo Unknown null".
		if (TrayNo.TRAY1	== tray) { instance	=	instanceTray1;	}
		else if (TrayNo.TRAY2 == tray) { instance	=	instanceTray2;	}
		else if (TrayNo.TRAY3 == tray) { instance	=	instanceTray3;	}
		else if (TrayNo.HCF1_1 == tray) { instance	=	instanceHCF1_1;	}
		else if (TrayNo.HCF1_2 == tray) { instance	=	instanceHCF1_2;	}
		else if (TrayNo.HCF2_1 == tray) {instance	=	instanceHCF2_1;	}
		else if (TrayNo.HCF2_2 == tray) {instance	=	instanceHCF2_2;	}
		else if(TrayNo.MSI	== tray)    {instance	=	instanceMSI;	}
		else {
			throw new IllegalArgumentException("TrayNo Unknown " + tray);
		}
		// Null when initialize() has not yet run, even though the tray was recognised.
		return instance;
	}

	protected InitializedExpectedStockChangedPopup(DialogType type, MString shortString, MString longString) {
		super(type, shortString, longString);
	}

	/**
	 * The dialog is shown only if it is currently hidden, so a second call while visible does
	 * nothing.
	 */
	public void showDialog(TrayInitializedInfo trayInfo) {
		if (!super.isVisible()) {
			super.setVisible(true);
		}
	}

	/**
	 * Delegates to PopupDialog. The static field keeps pointing at this dialog, so getInstance
	 * returns it until initialize() replaces it.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
}

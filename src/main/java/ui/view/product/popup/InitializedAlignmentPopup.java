/*
 * Keeps one prebuilt information popup per tray, so each tray's alignment-initialized message
 * comes from a single reused dialog. initialize() builds eight dialogs up front. They share the
 * same short text, and each long text fills one format resource with that tray's label from
 * TrayUtils. getInstance(TrayNo) then picks the prebuilt dialog, and showDialog makes it visible.
 * initialize() must run before getInstance: until then every instance field is null, and the
 * lookup returns null even for a known tray.
 */
package ui.view.product.popup;

import ui.model.Tray.TrayNo;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.tray.TrayInitializedInfo;
import ui.view.product.core.translationlayer.tray.TrayUtils;

public class InitializedAlignmentPopup 
				extends PopupDialog {
	private static final long serialVersionUID = 1L;
	/**
	 * One field per supported tray. Each stays null until initialize() assigns it, and a later
	 * initialize() call replaces it with a new dialog without disposing the previous one.
	 */
	private static InitializedAlignmentPopup			instanceTray1			= null;
	private static InitializedAlignmentPopup			instanceTray2			= null;
	private static InitializedAlignmentPopup			instanceTray3			= null;
	private static InitializedAlignmentPopup			instanceHCF1_1			= null;
	private static InitializedAlignmentPopup			instanceHCF1_2			= null;
	private static InitializedAlignmentPopup			instanceHCF2_1			= null;
	private static InitializedAlignmentPopup			instanceHCF2_2			= null;
	private static InitializedAlignmentPopup			instanceMSI				= null;

	public static void initialize() {
		ResourceMString	fmtLongString	=	new ResourceMString("PopupDialog_019LongString");
		// A single one-element argument array is overwritten with each tray's label just before
		// that tray's dialog is constructed.
		MString	[]		lngArray		=	new MString[1];

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY1);
		instanceTray1	=	new	InitializedAlignmentPopup(DialogType.INFOMATION_TYPE, 
															new	ResourceMString("PopupDialog_019ShortString"),																		  
															new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY2);
		instanceTray2	=	new	InitializedAlignmentPopup(DialogType.INFOMATION_TYPE, 
															new	ResourceMString("PopupDialog_019ShortString"),																		  
															new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.TRAY3);
		instanceTray3	=	new	InitializedAlignmentPopup(DialogType.INFOMATION_TYPE,
															new	ResourceMString("PopupDialog_019ShortString"),																		  
															new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_1);
		instanceHCF1_1	=	new	InitializedAlignmentPopup(DialogType.INFOMATION_TYPE,
															new	ResourceMString("PopupDialog_019ShortString"),																	  
															new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_2);
		instanceHCF1_2	=	new	InitializedAlignmentPopup(DialogType.INFOMATION_TYPE,
															new	ResourceMString("PopupDialog_019ShortString"),																	  
															new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_1);
		instanceHCF2_1	=	new	InitializedAlignmentPopup(DialogType.INFOMATION_TYPE,
															new	ResourceMString("PopupDialog_019ShortString"),																	  
															new FormattedCompositeMString(fmtLongString, lngArray));

		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_2);
		instanceHCF2_2	=	new	InitializedAlignmentPopup(DialogType.INFOMATION_TYPE,
															new	ResourceMString("PopupDialog_019ShortString"),
															new FormattedCompositeMString(fmtLongString, lngArray));
		// The MSI dialog is the last of the eight built here, and no interposer tray gets a
		// dialog, so getInstance throws for one.
		lngArray[0]	=	TrayUtils.getPopupTrayNoMString(TrayNo.MSI);
		instanceMSI	=	new	InitializedAlignmentPopup(DialogType.INFOMATION_TYPE,
														new	ResourceMString("PopupDialog_019ShortString"),
														new FormattedCompositeMString(fmtLongString, lngArray));
	}

	public static InitializedAlignmentPopup getInstance(TrayNo tray) {
		return getInstanceByTray(tray);
	}

	private static InitializedAlignmentPopup getInstanceByTray(TrayNo tray) {
		InitializedAlignmentPopup		instance	=	null;

		// Trays are matched by identity against the eight known values. A null tray matches none
		// of them and reaches the exception too, failing with the message "TrayNo Unknown null".
		if (TrayNo.TRAY1	== tray) { instance	=	instanceTray1;	}
		else if (TrayNo.TRAY2 == tray) { instance	=	instanceTray2;	}
		else if (TrayNo.TRAY3 == tray) { instance	=	instanceTray3;	}
		else if (TrayNo.HCF1_1 == tray) { instance	=	instanceHCF1_1;	}
		else if (TrayNo.HCF1_2 == tray) { instance	=	instanceHCF1_2;	}
		else if (TrayNo.HCF2_1 == tray) { instance	=	instanceHCF2_1;	}
		else if (TrayNo.HCF2_2 == tray) { instance	=	instanceHCF2_2;	}
		else if (TrayNo.MSI	== tray)    { instance	=	instanceMSI;	}
		else {
			throw new IllegalArgumentException("TrayNo Unknown " + tray);
		}
		return instance;
	}

	protected InitializedAlignmentPopup(DialogType type, MString shortString, MString longString) {
		super(type, shortString, longString);
	}

	/**
	 * The dialog is made visible only when it is hidden, so calling this again while it is shown
	 * does not call setVisible a second time.
	 */
	public void showDialog(TrayInitializedInfo trayInfo) {
		if (!super.isVisible()) {	super.setVisible(true);	}
	}

	/**
	 * Closing only delegates to PopupDialog. The static field still refers to this dialog
	 * afterwards, so getInstance keeps returning it until initialize() runs again.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
}

/*
 * Holds one pre-built information popup per tray, reporting that the tray's initialization check
 * failed. initialize() must run first: it fills the static fields, and each dialog combines the
 * same short text with a long-text pattern into which that tray's display name is inserted.
 * getInstance maps a TrayNo to its dialog, and showDialog makes that dialog visible through
 * PopupDialog's setVisible, which centres it and loads its content.
 */
package ui.view.product.popup;

import ui.model.Tray.TrayNo;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.translationlayer.tray.TrayInitializedInfo;
import ui.view.product.core.translationlayer.tray.TrayUtils;

/**
 * トレイ毎の初期化検証NG通知ダイアログ
 *
 */
public class InitializedValidationNGPopup extends PopupDialog {

	private static final long serialVersionUID = 1L;




	/**
	 * Each field stays null until initialize() runs, so a lookup before then returns null instead
	 * of a dialog.
	 */
	private static InitializedValidationNGPopup instanceTray1 = null;
	private static InitializedValidationNGPopup instanceTray2 = null;
	private static InitializedValidationNGPopup instanceTray3 = null;
	private static InitializedValidationNGPopup instanceHCF1_1  = null;
	private static InitializedValidationNGPopup instanceHCF1_2  = null;
	private static InitializedValidationNGPopup instanceHCF2_1  = null;
	private static InitializedValidationNGPopup instanceHCF2_2  = null;
	private static InitializedValidationNGPopup instanceMSI = null;
	private static InitializedValidationNGPopup instanceTrayDFinInserter = null;

	public static void initialize() {
		// One pattern object is shared by all nine dialogs; only the tray name placed in the
		// single content slot differs.
		final ResourceMString pattern = new ResourceMString("PopupDialog_038LongString");

		final MString[] contents = new MString[1];
		// The slot at index 0 is the only argument the pattern is given, e.g. the TRAY1 display
		// name for the first dialog.
		contents[0] = TrayUtils.getPopupTrayNoMString(TrayNo.TRAY1);
		instanceTray1 = new InitializedValidationNGPopup(DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_038ShortString"), new FormattedCompositeMString(pattern, contents));
		
		contents[0] = TrayUtils.getPopupTrayNoMString(TrayNo.TRAY2);
		instanceTray2 = new InitializedValidationNGPopup(DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_038ShortString"), new FormattedCompositeMString(pattern, contents));
		
		contents[0] = TrayUtils.getPopupTrayNoMString(TrayNo.TRAY3);
		instanceTray3 = new InitializedValidationNGPopup(DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_038ShortString"), new FormattedCompositeMString(pattern, contents));
		
		contents[0] = TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_1);
		instanceHCF1_1= new InitializedValidationNGPopup(DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_038ShortString"), new FormattedCompositeMString(pattern, contents));
		
		contents[0] = TrayUtils.getPopupTrayNoMString(TrayNo.HCF1_2);
		instanceHCF1_2= new InitializedValidationNGPopup(DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_038ShortString"), new FormattedCompositeMString(pattern, contents));
		
		contents[0] = TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_1);
		instanceHCF2_1= new InitializedValidationNGPopup(DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_038ShortString"), new FormattedCompositeMString(pattern, contents));
		
		contents[0] = TrayUtils.getPopupTrayNoMString(TrayNo.HCF2_2);
		instanceHCF2_2= new InitializedValidationNGPopup(DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_038ShortString"), new FormattedCompositeMString(pattern, contents));
		
		contents[0] = TrayUtils.getPopupTrayNoMString(TrayNo.MSI);
		instanceMSI= new InitializedValidationNGPopup(DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_038ShortString"), new FormattedCompositeMString(pattern, contents));

		// The DFIN_INTERPOSER name is the only one used for this dialog, but getInstanceByTray
		// returns it for every tray whose isInterposer() is true.
		contents[0] = TrayUtils.getPopupTrayNoMString(TrayNo.DFIN_INTERPOSER);
		instanceTrayDFinInserter = new InitializedValidationNGPopup(DialogType.INFOMATION_TYPE,
				new ResourceMString("PopupDialog_038ShortString"), new FormattedCompositeMString(pattern, contents));
	}


	/**
	 * 指定トレイのインスタンスを取得する<br>
	 * @param trayNo トレイ番号
	 * @return インスタンス
	 */
	public static InitializedValidationNGPopup getInstance(TrayNo trayNo) {
		return getInstanceByTray(trayNo);
	}

	/**
	 * Tray番号からTrayのインスタンスを取得する。<br>
	 *<br>
	 * @param trayNo トレイ番号
	 * @return インスタンス
	 */
	private static InitializedValidationNGPopup getInstanceByTray(TrayNo trayNo) {
		// Matches by identity, and the explicit checks come before isInterposer(), so a tray
		// matched above is never treated as an interposer. A null trayNo fails every equality
		// check and then throws NullPointerException at trayNo.isInterposer(). Any other tray
		// throws IllegalArgumentException.
		InitializedValidationNGPopup instance = null;
		if (TrayNo.TRAY1 == trayNo) {
			instance = instanceTray1;
		} else if (TrayNo.TRAY2 == trayNo) {
			instance = instanceTray2;
		} else if (TrayNo.TRAY3 == trayNo) {
			instance = instanceTray3;
		} else if (TrayNo.HCF1_1 == trayNo) {
			instance = instanceHCF1_1;
		} else if (TrayNo.HCF1_2 == trayNo) {
			instance = instanceHCF1_2;
		} else if (TrayNo.HCF2_1 == trayNo) {
			instance = instanceHCF2_1;
		} else if (TrayNo.HCF2_2 == trayNo) {
			instance = instanceHCF2_2;
		} else if (TrayNo.MSI == trayNo) {
			instance = instanceMSI;
		} else if (trayNo.isInterposer()) {
			instance = instanceTrayDFinInserter;
		} else {
		    throw new IllegalArgumentException("TrayNo Unknown " + trayNo);
		}
		return instance;
	}


	/**
	 * Runs PopupDialog's protected constructor, which builds the dialog's components and then
	 * stores the type, short text and long text. For INFOMATION_TYPE this yields a single close
	 * button.
	 */
	protected InitializedValidationNGPopup(DialogType type, MString shortString, MString longString) {
		super(type, shortString, longString);
	}

	public void showDialog(TrayInitializedInfo info) {
		// Showing only when hidden avoids re-centring and reloading a dialog that is already on
		// screen. super.setVisible still goes to PopupDialog's override, so centring,
		// initializeData and pack run before display.
		if (!isVisible()) {
			super.setVisible(true);
		}
	}

	@Override
	public void dispose() {
		// Only delegates to PopupDialog's dispose; it adds no behaviour of its own.
		super.dispose();
	}
}

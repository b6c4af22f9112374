/*
 * Shows shared error popups for a failed file access or a failed save, inserting caller-supplied
 * words into each resource long-text pattern.
 */
package ui.view.product.popup;

import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;

/**
 * 共通エラーポップアップ。<BR>
 *<BR> 
 */
public class ResourceErrorPopup {

	
	
	/**
	 * privateなコンストラクター。<BR>
	 *<BR> 
	 */
	private ResourceErrorPopup() {
	}
	
	/** 
	 * Error:ファイルアクセス失敗
	 */
	public static void showAccessErrorPopup(String exuctionWords) {
		
		ResourceMString pattern
			= new ResourceMString("PopupDialog_017LongString");
		MString[] contents = new MString[1];
		// A null argument becomes a blank fixed string, so the pattern always receives exactly one
		// content value.
		if (null != exuctionWords) {
			contents[0] = new FixMString(exuctionWords);
		} else {
			contents[0] = FixMString.BLANK;
		}
		// Ignores the boolean that show() returns; error popups only need to be dismissed.
		PopupDialog.show(
				PopupDialog.DialogType.ERROR_TYPE,
				new ResourceMString("PopupDialog_017ShortString"),
				new FormattedCompositeMString(pattern, contents));
	}
	
	/**
	 * Error:ファイル保存失敗
	 */	
	public static void showSaveErrorPopup(String exuctionWords) {

		ResourceMString pattern
			= new ResourceMString("PopupDialog_016LongString");
		MString[] contents = new MString[1];
		if (null != exuctionWords) {
			contents[0] = new FixMString(exuctionWords);
		} else {
			contents[0] = FixMString.BLANK;
		}
		PopupDialog.show(
				PopupDialog.DialogType.ERROR_TYPE,
				new ResourceMString("PopupDialog_016ShortString"),
				new FormattedCompositeMString(pattern, contents));
	}	
	
}

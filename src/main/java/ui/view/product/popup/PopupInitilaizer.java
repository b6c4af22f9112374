package ui.view.product.popup;

/**
 *
 * ポップアップ初期化 
 *<BR>
 */
public class PopupInitilaizer {

	/**
	 * ポップアップリスナーの初期化(現在は処理なし)
	 *<BR>
	 */
	public static void initializeListener() {
	}



}

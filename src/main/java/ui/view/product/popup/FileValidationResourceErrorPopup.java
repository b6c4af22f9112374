/*
 * Provides one static helper that opens an error-type popup with fixed resource texts for an
 * invalid resource name. The private constructor blocks outside instantiation.
 */
package ui.view.product.popup;

import ui.view.product.core.multilanguage.ResourceMString;

/**
 * ファイルバリデーション リソース関連のエラーポップアップを表示します。<BR>
 *
 */
public class FileValidationResourceErrorPopup {

    private FileValidationResourceErrorPopup() {
    }

    /**
     * リソース名が不正の場合のエラーポップアップを表示します。<BR>
     *
     */
    public static void showIllegalResourceNameException() {
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
                new ResourceMString("PopupDialog_131ShortString"),
                new ResourceMString("PopupDialog_131LongString"));
    }
}

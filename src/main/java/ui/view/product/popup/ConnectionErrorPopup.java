/*
 * Static helpers that each open an error-type PopupDialog with a fixed pair of short and long
 * resource texts. The private constructor keeps the class from being instantiated from outside.
 */
package ui.view.product.popup;

import ui.view.product.core.multilanguage.ResourceMString;

/**
 * 接続エラーポップアップを表示します。
 *
 */
public class ConnectionErrorPopup {

    private ConnectionErrorPopup() {
    }

    /**
     * 接続予約数エラーポップアップを表示します。<BR>
     *
     */
    public static void showPortFullErrorPopup() {
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
                new ResourceMString("PopupDialog_054ShortString"),
                new ResourceMString("PopupDialog_054LongString"));
    }

    /**
     * ポート使用中エラーポップアップを表示します。<BR>
     *
     */
    public static void showPortInUseErrorPopup() {
        PopupDialog.show(PopupDialog.DialogType.ERROR_TYPE,
                new ResourceMString("PopupDialog_053ShortString"),
                new ResourceMString("PopupDialog_053LongString"));
    }
}

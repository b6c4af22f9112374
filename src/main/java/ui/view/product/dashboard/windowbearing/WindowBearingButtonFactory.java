/*
 * Static helpers that build two kinds of controls for the window-orientation panel. One is a text
 * MButton used as a label, at a fixed 182x32 size, left-aligned and vertically centered. The other
 * is a toggle button that cannot take focus and is sized from its normal icon. Callers place each
 * control at the x and y they pass and add it to their own container.
 */
package ui.view.product.dashboard.windowbearing;

import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import ui.view.product.core.components.ToggleIconButton;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.utils.ViewUtils;

/**
 * コンソールのアプレットウィンドウ向き変更用ボタンを生成するクラス。<br>
 * 当クラスメソッドは、ファクトリー的動作をするためstatic。
 * 
 */
public final class WindowBearingButtonFactory {

	/**
	 * Constant WINDOW_BEARING_BUTTON_HEIGHT.
	 */
	private static final int WINDOW_BEARING_BUTTON_HEIGHT = 32;
	
	/**
	 * Constant WINDOW_BEARING_BUTTON_WIDTH.
	 */
	private static final int WINDOW_BEARING_BUTTON_WIDTH = 182;

	/**
	 * インスタンス化を防ぐため空のコンストラクタ.
	 */
	private WindowBearingButtonFactory() {
	}
	
	/**
	 * WindowBearingPanel内部表示用ラベルを生成する。
	 * @param strID			MButtonKeyに対するMStringID
	 * @param x				ラベルのx座標
	 * @param y				ラベルのy座標
	 * @return	本関数で生成されたMButton
	 */
	public static MButton createLabel(String strID, int x, int y) {
		MButton label = new MButton();
// CHECKSTYLE:OFF
		label.setMID(strID);
		// Width and height come from the constants above, not from the text's preferred size, so a
		// longer translation gets no more than 182 pixels.
		label.setBounds(x, y,
				WINDOW_BEARING_BUTTON_WIDTH, WINDOW_BEARING_BUTTON_HEIGHT);

		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setVerticalAlignment(SwingConstants.CENTER);
// CHECKSTYLE:ON
		
		label.setName("BearingButtonLabel");
		
		return label;
	}		

	/**
	 * アプレットウィンドウ向き変更用Buttonを生成する。<br>
	 * 
	 * @param listener   アクションリスナ
	 * @param x          ボタンのx座標
	 * @param y          ボタンのy座標
	 * @return           本関数で生成されたToggleIconButton
	 */
	public static ToggleIconButton createButton(
			final ActionListener listener, final int x, final int y) {
		
		ToggleIconButton btn = new ToggleIconButton();
		// アイコンセット
		ImageIcon normalIcon = ViewUtils.createImageIcon(
				"btn_RoundButton_Selectable.png");
		btn.setNormalIcon(normalIcon);
		btn.setDisabledIcon(ViewUtils.createImageIcon(
				"btn_RoundButton_Unselectable.png"));
		// The selected state reuses the normal selectable image, so a selected button shows the
		// same icon as a normal one.
		btn.setSelectedIcon(ViewUtils.createImageIcon(
				"btn_RoundButton_Selectable.png"));
		btn.setPressedIcon(ViewUtils.createImageIcon(
				"btn_RoundButton_Pressed.png"));
		// Keyboard traversal skips the button, and a click does not take focus from other
		// controls.
		btn.setFocusable(false);
		btn.addActionListener(listener);
		// The bounds match the normal icon's pixel size, so the disabled, selected and pressed
		// images are drawn in that same area.
		btn.setBounds(x, y, normalIcon.getIconWidth(), normalIcon
				.getIconHeight());

		return btn;
	}
}

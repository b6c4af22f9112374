/*
 * Turns a JLabel into a focusable toggle button that swaps between normal, selected and pressed
 * icons. The mouse listener tracks whether the pointer is inside and whether a left press began
 * there; a release with both true flips the selection and, while the label is visible, fires an
 * ActionEvent to each registered listener. Space and Enter are translated into synthetic mouse
 * entered, pressed and released events, and losing focus dispatches exited and released events, so
 * the keyboard and focus paths reuse the mouse logic. setSelected changes state and icon without
 * notifying listeners.
 */
package ui.view.product.core.components;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import ui.view.product.core.utils.SoundUtils;

/**
 * トグルボタンコンポーネント。<br>
 * アイコンボタンと同等の挙動を実現したトグルボタンです。
 *
 */
public class ToggleIconButton extends JLabel {

    static final long              serialVersionUID = -1382979881703039115L;

    /** 選択状態 */
    private boolean                isSelected     = false;
    /** 選択状態でのアイコン */
    private Icon                   selectedIcon   = null;
    /** 押下時のアイコン */
    private Icon                   pressedIcon    = null;
    /** 非選択状態でのアイコン(標準状態) */
    private Icon                   normalIcon     = null;
    /** アクションリスナ一覧 */
    private List<ActionListener>   listenerList   = new Vector<ActionListener>();

    /**
     * コンストラクタ
     */
    public ToggleIconButton() {
        // イベントの処理
        this.addMouseListener(new MouseListenerImpl());
        // Space and Enter reach the key listener only while the label holds focus, which is why
        // focus is enabled below.
        this.addKeyListener(new KeyListenerImpl());
        this.addFocusListener(new FocusListenerImpl());

        // フォーカス設定
        this.setFocusable(true);
        this.setRequestFocusEnabled(true);
    }

    /**
     * 選択状態でのアイコンを設定します。
     *
     * @param icon 選択状態でのアイコンを表す<code>Icon</code>
     */
    public void setSelectedIcon(Icon icon) {
        this.selectedIcon = icon;
    }

    /**
     * 選択状態でのアイコンを返します。
     *
     * @return 選択状態でのアイコンを表す<code>Icon</code>
     */
    public Icon getSelectedIcon() {
        return this.selectedIcon;
    }

    /**
     * 押下時のアイコンを設定します。
     *
     * @param icon 押下時のアイコンを表す<code>Icon</code>
     */
    public void setPressedIcon(Icon icon) {
        this.pressedIcon = icon;
    }

    /**
     * 押下時のアイコンを返します。
     *
     * @return 押下時のアイコンを表す<code>Icon</code>
     */
    public Icon getPressedIcon() {
        return this.pressedIcon;
    }

    /**
     * 非選択状態(標準)のアイコンを設定します。
     *
     * @param icon 非選択状態(標準)のアイコン<code>Icon</code>を設定します。
     */
    public void setNormalIcon(Icon icon) {
        this.normalIcon = icon;
        // The normal icon is shown at once, whereas setSelectedIcon and setPressedIcon only store
        // theirs until a state change displays them.
        this.setIcon(this.normalIcon);
    }

    /**
     * 非選択状態(標準)のアイコンを返します。
     *
     * @return 非選択状態(標準)のアイコンを表す<code>Icon</code>
     */
    public Icon getNormalIcon() {
        return this.normalIcon;
    }

    /**
     * ボタンが選択状態ならtrueを、そうでなければfalseを返します。
     *
     * @return 選択された状態ならtrue、そうでなければfalseを示すの値
     */
    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * 指定された値に応じてボタンの選択状態を設定します。 trueならボタンが選択状態(selectedIcon)になり、falseなら非選択状態(normalIcon)になります。
     *
     * @param b ボタンを選択する場合はtrue、非選択にする場合はfalseを示すboolean値
     */
    public void setSelected(boolean b) {

        // Setting the state here updates the icon but fires no ActionEvent; only a completed click
        // or key press does.
        if (b) {
            this.setIcon(this.selectedIcon);
        } else {
            this.setIcon(this.normalIcon);
        }

        this.isSelected = b;
    }

    /**
     * アクションリスナを追加します。
     *
     * @param l 追加するリスナ<code>ActionListener</code>
     */
    public void addActionListener(ActionListener l) {
        // Listeners are kept in insertion order and the same one can be added twice, in which case
        // it is called once per entry.
        this.listenerList.add(l);
    }

    /**
     * 指定されたリスナをリスナ一覧から削除します。<br>
     * リスト中の最初の<code>listener</code>を削除します。
     *
     * @param l 削除するリスナ<code>ActionListener</code>
     */
    public void removeActionListener(ActionListener l) {
        this.listenerList.remove(l);
    }

    /**
     * アクションイベントを発生させます。
     */
    private void fireActionPerformed() {
        for (ActionListener l : this.listenerList) {
            // Each listener receives its own ActionEvent with id 0 and command "ActionEvent".
            l.actionPerformed(new ActionEvent(this, 0, "ActionEvent"));
        }
    }

    /**
     * マウスリスナ実装クラス
     */
    private class MouseListenerImpl implements MouseListener {
        /** マウスイベント発生位置（MouseEntered時はtrue） */
        private boolean isEntered = false;
        /** ボタン押下状態（mousePressed時はtrue） */
        private boolean isPressed = false;

        @Override
        public void mouseClicked(MouseEvent e) {

        }

        @Override
        public void mouseEntered(MouseEvent e) {

            // 押下状態の時のみアイコンをpressedIconに変更する
            if (this.isPressed) {
                // A press dragged out and back in shows the pressed icon again, since isPressed
                // stays true while the pointer is outside.
                ToggleIconButton.this.setIcon(ToggleIconButton.this.pressedIcon);
            }

            // 押下位置の状態を設定
            this.isEntered = true;
        }

        @Override
        public void mouseExited(MouseEvent e) {

            // 選択状態ならselectedIcon、そうでなければnormalIconに戻す
            if (ToggleIconButton.this.isSelected) {
                // Leaving restores the state icon but keeps isPressed, so the press can resume on
                // re-entry while a release outside does not toggle.
                ToggleIconButton.this.setIcon(ToggleIconButton.this.selectedIcon);
            } else {
                ToggleIconButton.this.setIcon(ToggleIconButton.this.normalIcon);
            }

            // 押下位置の状態を設定
            this.isEntered = false;

        }

        @Override
        public void mousePressed(MouseEvent e) {

            // 無効時
            if (!ToggleIconButton.this.isEnabled()) {
                // A disabled button only plays the invalid tone; icon and press state stay as they
                // are.
                SoundUtils.getInstance().soundInvalidTone();
                return;
            }

            // 右ボタンは無視
            if (SwingUtilities.isRightMouseButton(e)) {
                // 押下状態、押下位置を初期化
                if (!this.isEntered) {
                    this.isEntered = false;
                    this.isPressed = false;
                }
                return;
            }

            // フォーカスをセット
            if (ToggleIconButton.this.isEnabled()) {
                ToggleIconButton.this.requestFocus();
            }

            // A press counts only when the pointer was recorded as inside; keyboard presses meet
            // this by dispatching MOUSE_ENTERED first.
            if (this.isEntered) {
                // 押下中のアイコンに変更
                ToggleIconButton.this.setIcon(ToggleIconButton.this.pressedIcon);

                // 押下状態を通知
                this.isPressed = true;

            } else {
                // マウスが押下範囲外のとき

                // 選択状態ならselectedIcon、そうでなければnormalIconに戻す
                if (ToggleIconButton.this.isSelected) {
                    ToggleIconButton.this.setIcon(ToggleIconButton.this.selectedIcon);
                } else {
                    ToggleIconButton.this.setIcon(ToggleIconButton.this.normalIcon);
                }

                // 押下状態を通知
                this.isPressed = false;
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {

            // 左クリック以外は無視する
            if (!SwingUtilities.isLeftMouseButton(e)) {
                return;
            }

            // Toggling happens on release and only when the press began and ends inside; e.g.
            // press inside, drag out, release: isEntered is false, so the state is unchanged and
            // isPressed is cleared.
            if (this.isEntered && this.isPressed) {
                // マウスを離した時に選択状態の変更
                if (ToggleIconButton.this.isSelected) {
                    ToggleIconButton.this.setIcon(ToggleIconButton.this.normalIcon);
                    ToggleIconButton.this.isSelected = false;
                } else {
                    ToggleIconButton.this.setIcon(ToggleIconButton.this.selectedIcon);
                    ToggleIconButton.this.isSelected = true;
                }

                // The state flips even while hidden, but listeners are told only when the label is
                // visible.
                if (ToggleIconButton.this.isVisible()) {
                    // 選択状態の変化通知
                    ToggleIconButton.this.fireActionPerformed();
                }
            }

            // 押下状態を通知
            this.isPressed = false;
        }
    }

    /**
     * キーリスナ実装クラス
     */
    private class KeyListenerImpl implements KeyListener {

        @Override
        public void keyTyped(KeyEvent e) {

        }

        /**
         * Space or Enter dispatches MOUSE_ENTERED and then a BUTTON1 MOUSE_PRESSED at (0,0), so
         * the mouse listener sets isEntered and isPressed and shows the pressed icon; the order
         * matters because a press without a prior enter is handled as outside.
         */
        @Override
        public void keyPressed(KeyEvent e) {

            // space or Enterが押された場合
            if (e.getKeyCode() == KeyEvent.VK_SPACE
                    || e.getKeyCode() == KeyEvent.VK_ENTER) {
                // 指定座標（0,0）でmouseEnter相当のイベントを発生させる
                ToggleIconButton.this.dispatchEvent(new MouseEvent((Component) e
                        .getSource(), MouseEvent.MOUSE_ENTERED,
                        0, 0, 0, 0, 1, false));

                // 指定座標（0,0）でmousePressed相当のイベントを発生させる
                ToggleIconButton.this.dispatchEvent(new MouseEvent((Component) e
                        .getSource(), MouseEvent.MOUSE_PRESSED, e.getWhen(),
                        e.getModifiers(), 0, 0, 1, false,
                        MouseEvent.BUTTON1));
            }
        }

        /**
         * Releasing the key passes a BUTTON1 MOUSE_RELEASED to mouseReleased, completing the
         * toggle started in keyPressed just as a click would.
         */
        @Override
        public void keyReleased(KeyEvent e) {

            // space or Enterが離された場合
            if (e.getKeyCode() == KeyEvent.VK_SPACE
                    || e.getKeyCode() == KeyEvent.VK_ENTER) {
                // 指定座標（0,0）でmouseReleased相当のイベントを発生させる
                ToggleIconButton.this.dispatchEvent(new MouseEvent((Component) e
                        .getSource(), MouseEvent.MOUSE_RELEASED, e.getWhen(),
                        e.getModifiers(), 0, 0, 1, false,
                        MouseEvent.BUTTON1));
            }
        }
    }

    /**
     * フォーカスリスナ実装クラス
     */
    private class FocusListenerImpl implements FocusListener {

        @Override
        public void focusGained(FocusEvent e) {

        }

        /**
         * MOUSE_EXITED is dispatched first so isEntered is false when the synthetic release
         * arrives; that release therefore clears a pending press without toggling.
         */
        @Override
        public void focusLost(FocusEvent e) {

            // MouseExitedを発生させる。
            ToggleIconButton.this.dispatchEvent(new MouseEvent((Component) e.getSource(),
                    MouseEvent.MOUSE_EXITED, 0, 0, 0, 0, 1, false));

            // 押下状態でMouseRealeasedを発生させる。
            ToggleIconButton.this.dispatchEvent(new MouseEvent((Component) e.getSource(),
                    MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0,
                    1, false, MouseEvent.BUTTON1));

            // マウスポインターが押下範囲にある場合はMouseEnteredを発生させる
            Point point = MouseInfo.getPointerInfo().getLocation();
            // The screen pointer position is converted to label coordinates; if it lies inside,
            // edges included, MOUSE_ENTERED is dispatched again so a later mouse press still
            // counts as inside.
            SwingUtilities.convertPointFromScreen(
                    point, (Component) e.getSource());

            if (0 <= point.x && ToggleIconButton.this.getWidth() >= point.x) {
                if (0 <= point.y && ToggleIconButton.this.getHeight() >= point.y) {
                    // MouseEnteredを発生させる。
                    ToggleIconButton.this.dispatchEvent(new MouseEvent((Component) e
                            .getSource(), MouseEvent.MOUSE_ENTERED,
                            0, 0, 0, 0, 1, false));
                }
            }
        }
    }
}

/*
 * Presents a JSpinner's numeric model value in one right-aligned text field that fills this panel,
 * and keeps the two in step. Typing goes through SoundableDocument, which refuses insertions that
 * would exceed the length limit or that contain characters outside its accepted set, playing a
 * conflict tone when sound is enabled. Pressing Enter or leaving the field runs the text through
 * getValidValue, which rounds it to the pattern's decimal places, clamps it to the model's bounds
 * and commits it to the model as a Double. Model changes and property changes on this panel then
 * rewrite the field from the model value.
 */
package ui.view.product.core.components;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import ui.view.framework.exceptions.ViewRuntimeException;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.utils.SoundUtils;

/**
 * 効果音が鳴る数値入力コンポーネント
 *
 */
public class SoundableSpinnerEditor extends JPanel {

    private static final long     serialVersionUID = 629554315870900754L;

    /** テキストフィールド */
    private final MTextField      textField;
    /** テキストフィールドの入力制限 */
    private int                   limit;
    /** 表示フォーマット */
    private final DecimalFormat   displayFormat;
    /** JSpinnerコンポーネント */
    private final JSpinner        spinner;
    /** 効果音を鳴らすかの判定 */
    private boolean               soundEnable = true;

    /**
     * @return 効果音を鳴らすかを返します
     */
    public boolean isSoundEnable() {
        return soundEnable;
    }

    /**
     * @param soundEnable
     *            効果音を鳴らすかを指定します
     */
    public void setSoundEnable(boolean soundEnable) {
        this.soundEnable = soundEnable;
    }

    /**
     * @param limit
     *            入力制限を指定します
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * @return テキストフィールドの入力制限を返します
     */
    public int getLimit() {
        return this.limit;
    }

    /**
     * コンストラクタ
     *
     * @param spinner JSpinnerコンポーネント
     * @param displayFormat フォーマット
     * @param limit 入力制限
     */
    public SoundableSpinnerEditor(JSpinner spinner, String displayFormat, int limit) {
        this(spinner, displayFormat, limit, true);
    }

    /**
     * コンストラクタ
     *
     * @param spinner JSpinnerコンポーネント
     * @param displayFormat フォーマット
     * @param limit 入力制限
     * @param soundEnable 効果音を鳴らすか
     */
    public SoundableSpinnerEditor(JSpinner spinner, String displayFormat, int limit, boolean soundEnable) {
        // super(null) starts with no layout manager; SoundableLayoutManager is installed once the
        // text field is added, and it stretches that single child over the panel.
        super(null);
        this.textField = new MTextField();
        this.spinner = spinner;
        this.displayFormat = new DecimalFormat(displayFormat);
        this.limit = limit;
        this.soundEnable = soundEnable;

        // textFieldの初期化
        this.textField.setName("TextField");
        this.textField.setText(new FixMString(this.getValue().toString()));
        this.textField.setEditable(true);
        this.textField.setHorizontalAlignment(SwingConstants.RIGHT);
        this.textField.addFocusListener(new SoundableFocusListener());
        // getDocument builds a fresh SoundableDocument, so from here on insertions into the field
        // are checked against limit and the accepted characters.
        this.textField.setDocument(this.getDocument());

        this.add(this.textField);
        this.setLayout(new SoundableLayoutManager());

        // イベント処理
        this.addPropertyChangeListener(new SoundablePropertyChangeListener());
        // Model changes, from the spinner's arrows or from setValue, reach stateChanged, which
        // rewrites the field with the validated, formatted model value.
        spinner.addChangeListener(new SoundableChangeListener());
        spinner.setName("desabledSpiner");

        // getValidValue throws ViewRuntimeException unless the spinner's model is a
        // SpinnerNumberModel, so construction needs one.
        this.textField.setText(new FixMString(this.getValidValue(this.getValue().toString())));
        this.textField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter commits the typed text: it is rounded, clamped and formatted, then passed
                // to setValue, which parses it into a Double.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    SoundableSpinnerEditor.this.setValue(SoundableSpinnerEditor.this.getValidTextFieldValue());
                }
            }
        });
    }

    /**
     * Documentを返します
     *
     * @return Document
     */
    protected Document getDocument() {
        // Factory used by the constructor; each call returns a new SoundableDocument, and a
        // subclass can override it to install a different filter.
        return new SoundableDocument();
    }

    /**
     * Documentを設定します
     *
     * @param document
     */
    public void setDocument(Document document) {
        this.textField.setDocument(document);
    }

    /**
     * Modelを取得します
     *
     * @return Model
     */
    private SpinnerModel getModel() {
        return this.spinner.getModel();
    }

    /**
     * Valueを取得します
     *
     * @return
     */
    private Object getValue() {
        return this.getModel().getValue();
    }

    /**
     * 値を設定します
     *
     * @param value
     */
    protected void setValue(Object value) {
        // Non-Double values are converted through their string form, e.g. the String "12.50"
        // becomes 12.5; text that does not parse as a double throws NumberFormatException. A
        // SpinnerNumberModel fires a change event only when the new value differs, which then
        // rewrites the field.
        if (!(value instanceof Double)) {
            value = new Double(value.toString());
        }
        this.getModel().setValue(value);
    }

    /**
     * フォーマットされた値を取得します
     *
     * @param value
     * @return
     */
    private String getFormatedValue(Object value) {
        return this.displayFormat.format(value);
    }

    /**
     * 桁数指定された値を取得します
     *
     * @return
     */
    public String getValidTextFieldValue() {
        return this.getValidValue(this.getTextField().getText());
    }

    /**
     * 桁数指定された値を取得します
     *
     * @return
     */
    private String getValidValue(String value) {
        if (!(this.getModel() instanceof SpinnerNumberModel)) {
            throw new ViewRuntimeException();
        }

        SpinnerNumberModel model = (SpinnerNumberModel) this.getModel();
        // Both bounds are read through toString, so the model must have a minimum and a maximum
        // set; a null bound throws here.
        BigDecimal max = new BigDecimal(model.getMaximum().toString());
        BigDecimal min = new BigDecimal(model.getMinimum().toString());

        try {
            // The text is rounded and formatted by getRoundingValue, then parsed again and
            // clamped; e.g. with pattern "0.00", bounds 0 to 10 and input "12.345", rounding gives
            // "12.35", which is above the maximum, so the formatted maximum "10.00" is returned.
            BigDecimal inputValue = new BigDecimal(this.getRoundingValue(value));
            if (0 > inputValue.compareTo(min)) {
                return this.getFormatedValue(min);
            }

            if (0 < inputValue.compareTo(max)) {
                return this.getFormatedValue(max);
            }

            return this.getFormatedValue(inputValue);
        } catch (NumberFormatException ex) {
            // Text BigDecimal cannot parse, such as empty text or letters, falls back to the
            // formatted current model value, so the field reverts instead of failing.
            return this.getFormatedValue(this.getValue());
        }
    }

    /**
     * 有効桁数内の値を返します
     *
     * @param value
     * @return
     */
    protected String getRoundingValue(String value) {
        // Throws NumberFormatException on unparseable text, which getValidValue relies on for its
        // fallback. Rounding is half-up to the pattern's decimal places, e.g. "2.005" with "0.00"
        // becomes 2.01.
        BigDecimal decimal = new BigDecimal(value);
        decimal = decimal.setScale(this.getDecimalPlace(), BigDecimal.ROUND_HALF_UP);
        String wkStr = this.displayFormat.format(decimal);
        return wkStr;
    }

    /**
     * 少数部桁数を取得します
     *
     * @return
     */
    private int getDecimalPlace() {
        // Counts the characters after the last '.' in the pattern, e.g. "#,##0.000" leaves "000",
        // giving 3.
        String wkStr = this.displayFormat.toPattern().substring(this.displayFormat.toPattern().lastIndexOf('.') + 1);
        return wkStr.length();
    }

    /**
     * フォーカスイベント処理クラス
     *
     */
    private class SoundableFocusListener implements FocusListener {
        public void focusGained(FocusEvent e) {
        }

        public void focusLost(FocusEvent e) {
            // Leaving the field normalises the text, shows it and commits it to the model, just as
            // Enter does.
            String validValue = SoundableSpinnerEditor.this.getValidTextFieldValue();
            SoundableSpinnerEditor.this.getTextField().setText(
                    new FixMString(validValue)
                    );

            // The value was just normalised by getValidTextFieldValue, so it parses back as a
            // Double. A grouping separator in the pattern would break that parse.
            SoundableSpinnerEditor.this.setValue(new Double(validValue));
        }

    }

    /**
     * 状態変化イベントリスナークラス
     *
     */
    private class SoundableChangeListener implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            SoundableSpinnerEditor.this.getTextField().setText(
                    new FixMString(SoundableSpinnerEditor.this.getValidValue(SoundableSpinnerEditor.this.getValue().toString())));
        }
    }

    /**
     * プロパティ変化イベントリスナークラス
     *
     */
    private class SoundablePropertyChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            SoundableSpinnerEditor.this.getTextField().setText(
                    new FixMString(SoundableSpinnerEditor.this.getValidValue(SoundableSpinnerEditor.this.getValue().toString())));
        }
    }

    /**
     * 配置クラス
     *
     */
    private class SoundableLayoutManager implements LayoutManager {
        /**
         * The panel holds one child, so add and remove need no bookkeeping; sizing reads
         * getComponent(0) whenever a child is present.
         */
        public void addLayoutComponent(String name, Component child) {
            // 何もしない
        }

        public void removeLayoutComponent(Component child) {
            // 何もしない
        }

        private Dimension insetSize(Container parent) {
            Insets insets = parent.getInsets();
            int w = insets.left + insets.right;
            int h = insets.top + insets.bottom;
            return new Dimension(w, h);
        }

        public Dimension preferredLayoutSize(Container parent) {
            // Preferred size is the child's preferred size plus the panel insets, e.g. a 60x20
            // field inside 2-pixel borders on every side gives 64x24.
            Dimension preferredSize = this.insetSize(parent);
            if (parent.getComponentCount() > 0) {
                Dimension childSize = SoundableSpinnerEditor.this.getComponent(0).getPreferredSize();
                preferredSize.width += childSize.width;
                preferredSize.height += childSize.height;
            }
            return preferredSize;
        }

        public Dimension minimumLayoutSize(Container parent) {
            Dimension minimumSize = this.insetSize(parent);
            if (parent.getComponentCount() > 0) {
                Dimension childSize = SoundableSpinnerEditor.this.getComponent(0).getMinimumSize();
                minimumSize.width += childSize.width;
                minimumSize.height += childSize.height;
            }
            return minimumSize;
        }

        public void layoutContainer(Container parent) {
            if (parent.getComponentCount() > 0) {
                Insets insets = parent.getInsets();
                int w = parent.getWidth() - (insets.left + insets.right);
                int h = parent.getHeight() - (insets.top + insets.bottom);
                // The child takes the whole area inside the insets.
                SoundableSpinnerEditor.this.getComponent(0).setBounds(insets.left, insets.top, w, h);
            }
        }
    }

    /**
     * Documentクラスのオーバーライド
     */
    protected class SoundableDocument extends PlainDocument {
        private static final long serialVersionUID = 303426212956563306L;

        /**
         * Despite the name, these digits 0 to 9 are the only characters insertString accepts. A
         * subclass can override getInvalidCharArray to change the set, and an empty array turns
         * the character check off.
         */
        private char[]            INVALID_CHARS    = { '0', '1' , '2' , '3' , '4' , '5' , '6', '7' , '8' , '9'};

        protected char[] getInvalidCharArray() {
            return this.INVALID_CHARS;
        }

        @Override
        public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
            // The limit compares the whole current text plus the inserted text, whatever the
            // offset, and rejects the insertion entirely rather than truncating it; e.g. limit 5,
            // text "1234" and pasted "56" gives 6 > 5, so nothing is inserted.
            if ((SoundableSpinnerEditor.this.textField.getText().length() + text.length()) > SoundableSpinnerEditor.this.limit) {
                if (SoundableSpinnerEditor.this.soundEnable) {
                    SoundUtils.getInstance().soundConflictTone();
                }
                return;
            }

            // A rejected insertion returns without calling super, so the document stays unchanged.
            if ((0 < this.getInvalidCharArray().length) && !this.isValidString(text)) {
                if (SoundableSpinnerEditor.this.soundEnable) {
                    SoundUtils.getInstance().soundConflictTone();
                }
                return;
            }

            super.insertString(offset, text, attributes);
        }

        /**
         * 数値などの有効なテキストか判断します
         *
         * @param text
         * @return
         */
        private boolean isValidString(String text) {
            // For each character the inner loop scans the accepted set: a match breaks to the next
            // character, and reaching the last entry without a match returns false. Empty text
            // returns true.
            for (int i = 0; i < text.length(); i++) {
                for (int j = 0; j < this.getInvalidCharArray().length; j++) {
                    if (text.charAt(i) != this.getInvalidCharArray()[j]) {
                        if (j == (this.getInvalidCharArray().length - 1)) {
                            return false;
                        }
                    } else {
                        break;
                    }
                }
            }

            return true;
        }
    }

    /**
     * TextFieldを返します
     *
     * @return the textField
     */
    public MTextField getTextField() {
        return this.textField;
    }
}

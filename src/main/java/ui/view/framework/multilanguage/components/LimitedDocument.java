package ui.view.framework.multilanguage.components;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * <p>
 * This class has function to limit a length of inputting characters. It specifies a maximum length to construct.
 * </p>
 * 
 */
public class LimitedDocument extends PlainDocument {

    /**
     * serialVersionUID.
     */
    static final long serialVersionUID = 7659345313529596733L;

    private int limit;

    /**
     * <p>
     * コンストラクタ. 文字数を制限する Document を初期化します。
     * </p>
     * 
     * @param limit 文字数制限の文字数
     */
    public LimitedDocument(int limit) {

        if (limit < 0) {
            throw new IllegalArgumentException("Negative limit.");
        }
        this.limit = limit;
    }

    /**
     * <p>
     * 文字数を制限しつつ入力された文字を Document に挿入します。
     * </p>
     * 
     * @param offset オフセット
     * @param str 文字列
     * @param attr 属性セット
     * @exception BadLocationException 位置指定に誤りがあった場合の Exception
     */
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {

        int length = getLength();
        // Once the limit is reached, further input and any null string are dropped silently; a
        // limit of 0 blocks all input.
        if (length < limit && str != null) {
            if (length + str.length() < limit) {
                super.insertString(offset, str, attr);
            } else {
                // Only the leading part that fits is kept: limit 5, length 3, inserting "abcd"
                // inserts "ab".
                super.insertString(offset, str.substring(0, (limit - length)), attr);
            }
        }
    }
}

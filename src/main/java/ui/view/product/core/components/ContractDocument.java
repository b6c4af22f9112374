package ui.view.product.core.components;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * <p>TextComponent document format limit</p>
 *
 */
public class ContractDocument extends PlainDocument
{

	/**
	 * Document for a text component that accepts an insert only if it stays within a length limit
	 * and uses only listed characters.
	 */
	private static final long serialVersionUID = -2824503513191655494L;

	/**
	 * valid characters
	 */
	private final char[] validCharacters;

	/**
	 * 编辑框
	 */
	private final JTextComponent field;

	/**
	 * 字符数限制
	 */
	private final int limit;


	/**
	 * 构造函数
	 * @param field JTextComponent 编辑框
	 * @param validCharacters char[] valid characters
	 * @param limit int 字符数限制
	 */
	public ContractDocument(JTextComponent field, char[] validCharacters, int limit)
	{
		super();
		this.field = field;
		this.validCharacters = validCharacters;
		this.limit = limit;
	}


	/**
	 * @see javax.swing.text.PlainDocument#insertString
	 */
	@Override
	public void insertString(int offset, String str, AttributeSet attributes) throws BadLocationException
	{
		// A total equal to limit is still accepted. Longer inserts are dropped whole, with no
		// truncation and no feedback.
		if( limit < field.getText().length() + str.length() )
		{
			return;
		}

		//Not valid
		if( !isValidString(str) )
		{
			// One character outside the allowed set rejects the entire string, including its valid
			// characters.
			return;
		}

		//Insert OK.
		super.insertString(offset, str, attributes);
	}


	/**
	 * 检查字符串，合法返回true
	 * @param str String 字符串
	 * @return boolean 合法返回true，否则返回false
	 */
	private boolean isValidString(String str)
	{
		// Each character must match some entry in validCharacters. An empty str passes.
		for( int i = 0; i < str.length(); i++ )
		{
			// The inner loop stops as soon as a match is found. It only reaches the last index
			// when no earlier entry matched.
			for( int j = 0; j < validCharacters.length && str.charAt(i) != validCharacters[j]; j++ )
			{
				// Reaching the last entry without a match means the character is not allowed.
				if( j == validCharacters.length - 1 ) return false;
			}
		}

		return true;
	}



}

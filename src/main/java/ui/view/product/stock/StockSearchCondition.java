/*
 * Holds a stock search as parsed keywords plus the column types they may name. setSearchText
 * builds a KeywordParser, which splits the text on ";" and hands each token to KeywordData, which
 * splits it on "/" into a keyword and an optional column name. getType and typeAt resolve column
 * names against the list given to setColumnTypeList. Callers should check isAll first: size,
 * keywordAt, typeAt, columnAt, hasError, getKeyword and isGlobalWord all dereference the parser,
 * which is null after clearAll or after empty or null text.
 */
package ui.view.product.stock;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.StockTableColumnInfo.StockTableColumnType;

/**
 * ストック検索条件に関するクラス。
 *
 */
public class StockSearchCondition {
	/** ログ. */
	private static final Log log = LogFactory.getLog(StockSearchCondition.class);
	/** キーワード解析クラス */
	private KeywordParser keywordParser = null;

	/** ストックテーブル列情報. */
	private List<StockTableColumnType> columnTypeList = null;

	/**
	 * コンストラクタ。
	 *
	 */
	public StockSearchCondition() {}

	/**
	 * ストックテーブル列タイプリストを設定します。
	 * @param columnTypeList ストックテーブル列タイプリスト
	 */
	public void setColumnTypeList(List<StockTableColumnType> columnTypeList) {
		this.columnTypeList = columnTypeList;
	}

	/**
	 * ストックテーブル列タイプリストを取得します。
	 * @return ストックテーブル列タイプリスト
	 */
	public List<StockTableColumnType> getColumnTypeList() {
		return this.columnTypeList;
	}

	/**
	 * カラム名から、対応するカラムタイプを返す。
	 * @param column	カラム名
	 * @return	ストックテーブル列タイプ
	 */
	public StockTableColumnType getType(String column) {
		// setColumnTypeList must have been called first. The match ignores case and returns the
		// first hit. A column name that matches no type exactly gives null, and so does a null
		// name.
		if(null == column) return null;
		for (StockTableColumnType type  : this.columnTypeList) {
			if ( 0 == type.getName().compareToIgnoreCase(column) ) {
				return type;
			}
		}

		return null;
	}


	/**
	 * 保持する単語をすべてクリアする．
	 */
	public void clearAll() {
		this.keywordParser = null;
	}

	/**
	 * 単語が一つも定義されていない（全件対象）かどうかを返す．
	 * @return 全件対象かどうか
	 */
	public boolean isAll() {
		// True when there is no text, no valid keyword, or no column list. For example, "a;b" with
		// a column list set gives false, and ";" gives true because it yields no keywords.
		return this.keywordParser == null ||  keywordParser.size() <= 0 || this.columnTypeList ==null;
	}


	/**
	 * 検索キーワードを設定する．
	 * @param word 検索キーワード
	 */
	public void setSearchText(String word) {
		// Empty or null text clears the parser, so isAll becomes true.
		if( word != null  &&  0 < word.length() ) {
			this.keywordParser = new KeywordParser(word);
		}else {
			this.keywordParser = null;
		}
	}

	/**
	 * 定義されたワードの数を返す．
	 * @return 定義されたワードの数
	 */
	public int size() {
		return this.keywordParser.size();
	}

	/**
	 * 指定された位置のワードを返す．
	 * @param index 指定位置
	 * @return ワード
	 */
	public String keywordAt(int index) {
		KeywordData data = keywordParser.keywordAt(index);
		return data.keyword;
	}

	/**
	 * 指定された位置のワードのカラムを返す．
	 * @param index 指定位置
	 * @return ワードのカラム　中途半端なカラム名はnullを返す．
	 */
	public StockTableColumnType typeAt(int index) {
		KeywordData data = keywordParser.keywordAt(index);
		// For the token "red/Color", the column "Color" is resolved by getType. A token without
		// "/" has a null column and therefore returns null.
		return getType(data.column);
	}

	/**
	 * 指定された位置のワードのカラム名を返す．
	 * @param index 指定位置
	 * @return ワードのカラム名
	 */
	public String columnAt(int index) {
		KeywordData data = keywordParser.keywordAt(index);
		return data.column;
	}

	/**
	 * 解析のエラーがあるかどうかを返す．
	 * @return エラーがあるかどうか．
	 */
	public boolean hasError() {
		return keywordParser.hasParseError();
	}

	/**
	 * 入力されたキーワードを抽出した文字列を返す．
	 * @return 入力キーワード
	 */
	public String getKeyword() {
		return keywordParser.getKeyword();
	}
	
	public boolean isGlobalWord(){
		return keywordParser.isGlobalWord();
	}


	/**
	 * キーワードに対応したカラムを持つストックテーブル列タイプの入力を解析するクラス．
	 */
	public class KeywordParser {
		private static final String PARSE_WORD = ";"; //$NON-NLS-1$

		private String keyword = null;
		private boolean isGlobalWord = false;
		private boolean hasParseError = false;
		private ArrayList<KeywordData> keywords = new ArrayList<KeywordData>();

		/**
		 * コンストラクタ
		 */
		public KeywordParser(String word) {
			this.keyword = word;

			String[] array = null;
			try {
				// String.split drops trailing empty strings. For example, "a;b;" gives two tokens,
				// ";a" gives "" and "a", and ";" gives an empty array.
				array = word.split(PARSE_WORD);
			} catch (PatternSyntaxException pse) {
				hasParseError = true;
				log.debug(pse);
			} catch (Exception e) {
				hasParseError = true;
				log.debug(e);
			}

			// 区切りで分割できなかったときを考慮
			if(array == null || array.length <= 0) {
				isGlobalWord = true;
			}

			if(isGlobalWord) return;

			for(String token: array) {
				KeywordData data= new KeywordData(token);
				log.debug("keyword: " + token); //$NON-NLS-1$
				// Tokens that failed to parse are left out, but the error flag still records them.
				// Valid tokens keep their input order.
				if(data.hasParseError) {
					hasParseError = true;
				}else {
					keywords.add(data);
				}
			}
		}
		/**
		 * キーワードの数を返す．
		 * @return　キーワードの数
		 */
		public int size() {
			return keywords.size();
		}

		/**
		 * 指定された位置のワードデータを返す．
		 * @param index 指定位置
		 * @return ワードデータ
		 */
		public KeywordData keywordAt(int index) {
			return keywords.get(index);
		}

		/**
		 * 解析のエラーがあるかどうかを返す．
		 * @return エラーがあるかどうか．
		 */
		public boolean hasParseError() {
			return hasParseError;
		}

		/**
		 * 入力されたキーワードを抽出した文字列を返す．
		 * @return 入力キーワード
		 */
		public String getKeyword() {
			return keyword;
		}
		
		public boolean isGlobalWord(){
			return isGlobalWord;
		}
	}

	/**
	 * keywordとstockTableColumnの組を格納するためのクラス．
	 */
	public class KeywordData {
		public static final String PARSE_WORD = "/"; //$NON-NLS-1$
		public static final String PARSE_COLUMN_WORD = "column:"; //$NON-NLS-1$

		public boolean isGlobalWord = false;
		public boolean hasParseError = false;
		public String keyword = null;
		public String column = null;

		/**
		 * ワードデータのコンストラクタ．
		 * @param word /でキーワードとカラムを組み込んだワード
		 */
		public KeywordData(String word) {

			try {
				String[] array = null;
				// "abc/size" gives keyword "abc" and column "size", and "a/b/c" ignores "c".
				// "/size" gives an empty keyword, while "abc" alone stays a global word with a
				// null column.
				array = word.split(PARSE_WORD);

				// 単語がカラムにくっ付いていないときを考慮
				if(array.length <= 1) {
					isGlobalWord = true;
					keyword = word;
					return;
				}

				keyword=array[0];
				column=array[1];
			} catch (PatternSyntaxException pse) {
				hasParseError = true;
				log.debug(pse);
			} catch (Exception e) {
				hasParseError = true;
				log.debug(e);
			}
		}
	}
}

package ui.view.product.dashboard.traystatus.propertydialog;

/**
 * <p>
 * クラス名: コンボボックスの値<br>
 * <br>
 * <b>クラス説明:</b><br>
 * コンボボックスの値として用いられるクラス。<br>
 * <br>
 * 
 */
public class TrayBoxItem {

	/**
	 * 項目名
	 */
	private String name;

	/**
	 * 項目番号
	 */
	private int id;
	
	/**
	 * 可視/不可視
	 */
	private boolean isNoVisibility;	

	/**
	 * コンストラクタ.
	 * 
	 * @param name   項目名
	 * @param id     項目番号
	 * @param isNoVisibility   true：不可視  false：可視
	 */
	public TrayBoxItem(String name, int id, boolean isNoVisibility) {
		// The name is shown as the combo text. The id is shown in front of it only when the item
		// is flagged invisible.
		this.name = name;
		this.id = id;
		this.isNoVisibility = isNoVisibility;
	}
	
	/**
	 * 名前を取得する
	 */
	public String toString() {
		// Display text used by TrayComboBoxRenderer and by combo boxes that fall back to toString.
		return this.name;
	}

	/**
	 * 項目番号を取得する.
	 * 
	 * @return 項目番号
	 */
	public int getID() {
		return this.id;
	}
	
	/**
	 * 可視かどうかを取得する.
	 * @return true：不可視  false：可視
	 */
	public boolean isNoVisible() {
		return this.isNoVisibility;
	}
}

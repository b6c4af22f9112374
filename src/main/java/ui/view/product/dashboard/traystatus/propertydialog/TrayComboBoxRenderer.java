/*
 * Renders combo box list cells as labels and picks the text by value type. MString values show
 * their localized string, TrayBoxItem values show their name (with an "id. " prefix when flagged
 * not visible), and String values show as they are. A null value keeps the base renderer's result,
 * and any other type throws IllegalArgumentException.
 */
package ui.view.product.dashboard.traystatus.propertydialog;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import ui.view.framework.multilanguage.components.MString;

/**
 * コンボボックスの表示描画を変更するためのRendererクラス
 *
 */
public class TrayComboBoxRenderer extends BasicComboBoxRenderer {

	private static final long serialVersionUID = 1L;

	/**
	 * リストセルを取得。
	 */
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, 
			boolean isSelected, boolean cellHasFocus) {
		
		// Fixes the popup list cell width at 198 each time a cell is rendered. The vertical size
		// is left to the list.
		list.setFixedCellWidth(198);
		list.setLocation(0, 0); //始点を左上に
		
		// The base renderer sets the colors and default text first, and the branches below only
		// replace the text.
		JLabel dist = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		
		if(value == null) {
			return dist;
		} else if(value instanceof MString) {
			dist.setText(((MString)value).getString());
		    return dist;			
		} else if(value instanceof TrayBoxItem)	{
		    // Example: an item with id 3 and name Plain that is flagged not visible shows as "3.
		    // Plain".
		    if(((TrayBoxItem)value).isNoVisible()){
		        dist.setText(((TrayBoxItem)value).getID() + ". " + value.toString());
		    }else{
		        dist.setText(value.toString());
		    }
			return dist;
		}else if (value instanceof String){
			dist.setText(value.toString());
			return dist;
		} else {
		    throw new IllegalArgumentException("invalid type value was setted." +
							    "that must be setted MString.");
		}
	}
}

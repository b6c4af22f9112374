/*
 * Makes a JTable follow language changes. Each constructor registers a LanguageKit listener that
 * calls updateContents. It asks the header's default renderer, and the default renderer for each
 * column's class, to refresh themselves when they are MComponents, then repaints. Cell values and
 * column names are not touched; they still come from the model.
 */
package ui.view.product.core.multilanguage.components;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.MComponent;
import ui.view.framework.multilanguage.components.MFont;
import ui.view.product.core.multilanguage.LanguageKit;

/**
 * A JTable whose content dynamically updates when the language changes.
 * <p>
 * It does so by calling updateContents() on the header renderer and the column
 * renderers of the table that are MComponents; other renderers are left as they are.
 * 
 */
@SuppressWarnings("deprecation")
public class MTable extends JTable implements MComponent {
	static final long serialVersionUID = 431281750889311018L;
	
	private IViewListener languageListener = new IViewListener() {
		public void viewEventFired(ViewEvent event) {
			updateContents();
		}
	};
	
	public void finalize() throws Throwable {
		LanguageKit.removeLanguageListener(languageListener);
		super.finalize();
	}
	
	public MTable(TableModel tableModel) {
		super(tableModel);
		LanguageKit.addLanguageListener(languageListener);
	}

	public MTable() {
		super();
		LanguageKit.addLanguageListener(languageListener);
	}
	
	public MTable(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
		LanguageKit.addLanguageListener(languageListener);
	}

	public void setFont(MFont font) {
		if (font == null) {
			throw new IllegalArgumentException("font can not be null.");
		}
		// The MFont is not stored, so a language update does not reapply it.
		super.setFont(font.getFont());
	}
	@Deprecated
	public void setFont(Font font) {
		super.setFont(font);
	}
	
	public void updateContents() {
		int size = this.getColumnCount();
		
		if(this.getTableHeader() != null) {
			// Only the header's default renderer is considered, not renderers set on single
			// columns.
			TableCellRenderer headerRenderer = this.getTableHeader().getDefaultRenderer();
			if(headerRenderer instanceof MComponent) {
				((MComponent)headerRenderer).updateContents();
			}
			this.getTableHeader().repaint();
		}
		for(int i=0; i < size; i++){
			// Looked up by column class, so columns of the same class share one renderer; with
			// three String columns the same renderer gets three updateContents calls.
			TableCellRenderer renderer = this.getDefaultRenderer(this.getColumnClass(i));
			if(renderer instanceof MComponent) {
				((MComponent)renderer).updateContents();
			}
		}	
		this.repaint();
	}
	
}

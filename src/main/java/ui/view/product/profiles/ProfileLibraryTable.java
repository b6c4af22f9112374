/*
 * Builds and styles a single-selection profile list table and supplies renderers for its header
 * and its cells. Header and cell text come from the IProfileLibraryPanel passed at construction,
 * which maps header values and cell positions to multilanguage string IDs and view data. Both
 * renderers read the sort key and enabled flag at paint time, so values set through setSortKey and
 * setTableEnabled appear on the next repaint. setProfileTableInformation must supply the model
 * before createUseColumnsListTable builds the table.
 */
package ui.view.product.profiles;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTable;
import ui.view.product.core.utils.ViewUtils;

public class ProfileLibraryTable {
	/**
	 * Sort state shown in the header; null means no header is marked as sorted. Its column is
	 * compared against model indices, not view indices.
	 */
	private RowSorter.SortKey sortKey = null;
	/**
	 * These colors are shared by the renderers and exposed through the getters: the focus color
	 * marks the sorted column's header, the stripe color fills even rows and the selection color
	 * fills selected rows.
	 */
	private Color headerFocusColor = new Color(135, 159, 213);
	private Color headerColor = new Color(195, 202, 215);
	private Color tableStripeColor = new Color(236, 239, 247);
	private Color tableSelectionColor = new Color(0, 9, 130);
    /** Interface */
	private IProfileLibraryPanel mProfileInterface;
	private DefaultTableModel mModel = null;
	private DefaultTableCellRenderer mHeaderCellRenderer = null;
	/**
	 * When false, header and unselected cell text turn gray and the header shows no sort arrow.
	 */
	private boolean tableEnabled = true;
	
	public ProfileLibraryTable(IProfileLibraryPanel profileInterface) {
		// set interface
		this.mProfileInterface = profileInterface;
	}
	
	public void setProfileTableInformation(DefaultTableModel model) {
		this.mModel = model;
	}
	
	/**
	 * Replacing the table's traversal key sets with plain Tab and Shift+Tab makes those keys move
	 * focus to the next or previous component instead of being handled inside the table.
	 */
	private void setFocusTraversalKeys(JTable table) {
		Set<KeyStroke> forwardKeySet = new HashSet<KeyStroke>();
		forwardKeySet.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeySet);
		
		Set<KeyStroke> backwardKeySet = new HashSet<KeyStroke>();
		backwardKeySet.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
		table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeySet);
	}
	
//===========================================================================================
//	HeaderCellRenderer
//===========================================================================================	
	public DefaultTableCellRenderer getProfileTableHeaderCellRenderer() {
		return new ProfileTableHeaderCellRenderer();
	}
		
	/**
	 * One label is reused for every header cell this renderer paints, and its arrow icon labels
	 * are added or removed on each call.
	 */
	private class ProfileTableHeaderCellRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;
		private MLabel label = createRendererComponent();
		private ImageIcon upIcon = null, downIcon = null;
		private JLabel upIconLabel = createUpIconLabel();
		private JLabel downIconLabel = createDownIconLabel();

		private MLabel createRendererComponent() {
			MLabel label = new MLabel();
			label.setOpaque(true);
			label.setBackground(new Color(195, 202, 215));
			// A null layout lets the arrow icon label be placed at absolute coordinates inside the
			// header label.
			label.setLayout(null);
			return label;
		}
		
		private JLabel createUpIconLabel()  {
			JLabel label = new JLabel();
			upIcon = ViewUtils.createImageIcon("graphic_ColumnHeaderTriangleUp.png");
			label.setIcon(upIcon);
			label.setSize(upIcon.getIconWidth(), upIcon.getIconHeight());
			return label;
		}
		
		private JLabel createDownIconLabel() {
			JLabel label = new JLabel();
			downIcon = ViewUtils.createImageIcon("graphic_ColumnHeaderTriangleDown.png");
			label.setIcon(downIcon);
			label.setSize(downIcon.getIconWidth(), downIcon.getIconHeight());
			return label;	
		}
		
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			
			// The label is shared across columns, so an arrow left from a previously painted
			// column must be removed before this column is decided.
			label.remove(upIconLabel);
			label.remove(downIconLabel);
			
			// An empty header value keeps whatever message ID the shared label last had.
			if (!value.equals("")) {
				label.setMID(mProfileInterface.getHeaderMStringID(value.toString()));
			}
			
			Color tableforeGroundColor = Color.BLACK;
			
			if (!tableEnabled) {
				tableforeGroundColor = Color.GRAY;
			}
			
			label.setForeground(tableforeGroundColor);
			label.setBorder(BorderFactory.createLineBorder(tableforeGroundColor));
			label.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createLineBorder(tableforeGroundColor),
                    BorderFactory.createEmptyBorder(4, 7, 0, 0)));
			
			label.setBackground(headerColor);
			
			// テーブルが有効な場合、ソート状態を表示する
			if (tableEnabled) {
				// convertColumnIndexToModel maps the view column to its model index, so the arrow
				// stays on the right header after columns are dragged into a new order.
				if (sortKey != null && sortKey.getColumn() == table.convertColumnIndexToModel(column)) {
					// 昇順 ↑
                    if (sortKey.getSortOrder() == SortOrder.ASCENDING) {
                         label.setBackground(headerFocusColor);
                         int width = table.getTableHeader().getColumnModel().getColumn(column).getWidth();
                         int height = table.getTableHeader().getHeight();

                         // The arrow is right-aligned with a 5-pixel margin and centred
                         // vertically; for a 100-wide column, a 24-high header and a 10x8 icon it
                         // sits at x 85, y 8.
                         upIconLabel.setLocation(width - upIconLabel.getWidth() - 5, (height - upIconLabel.getHeight()) / 2);
                         label.add(upIconLabel);

                    // 降順 ↓
                    } else if (sortKey.getSortOrder() == SortOrder.DESCENDING) {
                           label.setBackground(headerFocusColor);
                           int width = table.getTableHeader().getColumnModel().getColumn(column).getWidth();
                           int height = table.getTableHeader().getHeight();

                           downIconLabel.setLocation(width - downIconLabel.getWidth() - 5, (height - downIconLabel.getHeight()) / 2);
                           label.add(downIconLabel);

                           // 未ソート
                    } else {
                         // Any other sort order, such as UNSORTED, leaves the plain header color.
                         label.setBackground(headerColor);
                    }

                      // 未ソート
                } else {
                     label.setBackground(headerColor);
                }
			}

			return label;
		}
			
	}	
	
//===========================================================================================
//	TableCellRenderer
//===========================================================================================	

	// セルテーブルをレンダリングする
	public DefaultTableCellRenderer getProfileTableCellRenderer() {
		// Each call returns a new renderer unless mHeaderCellRenderer already holds one.
		if (mHeaderCellRenderer != null) {
			return mHeaderCellRenderer;
		} else {
			return new ProfileTableCellRenderer();
		}
	}
	
	/**
	 * Like the header renderer, a single label is returned for every cell, so each call resets the
	 * text and colors it depends on.
	 */
	private class ProfileTableCellRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;
		private MLabel label = createRendererComponent();

		private MLabel createRendererComponent() {
			MLabel label = new MLabel();
			label.setOpaque(true);
			
			Border paddingBorder = BorderFactory.createEmptyBorder(0,8,0,0);
			// Adds 8 pixels of left padding around the label's existing border.
			label.setBorder(BorderFactory.createCompoundBorder(label.getBorder(), paddingBorder));
			
			return label;
		}
		
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			// Null or empty values clear the text on the shared label and keep the previous font.
			if (value != null && !value.equals("")) {
				MString[] contents = new MString[1];
				// The column's resource string acts as the format and the interface's view data
				// for this cell fills its single argument; the font comes from the same resource.
				contents[0] = mProfileInterface.getCellViewData(row, column, value);
				String columnStringID = mProfileInterface.getCellRendererMStringID(column);
				label.setText(new FormattedCompositeMString(new ResourceMString(columnStringID), contents));
				label.setFont(new ResourceMString(columnStringID).getMFont());
			} else {
				label.setText("");
			}
			
			if(!isSelected){
				if (tableEnabled) {
					label.setForeground(Color.BLACK);
				} else {
					label.setForeground(Color.GRAY);	
				}
		
				// Stripes follow the view row index: rows 0, 2 and 4 get the stripe color, and odd
				// rows are white.
				if (row % 2 == 0) {
					label.setBackground(tableStripeColor);
				} else {
					label.setBackground(Color.WHITE);
				}
			} else {
				// Selected rows use white text on the selection color whether or not the table is
				// enabled.
				label.setForeground(Color.WHITE);
				label.setBackground(tableSelectionColor);
			}
			return label;
		}
	}
	
//===========================================================================================
//	リスト
//===========================================================================================	

	public MTable createUseColumnsListTable() {
		// Uses the model last passed to setProfileTableInformation. With auto resize off, columns
		// keep their own widths instead of being fitted to the table width.
		MTable table = new MTable(mModel);
		table.setName("ProfileListTabl");
		table.setShowHorizontalLines(false);
		table.setShowVerticalLines(true);
		
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setFocusTraversalKeys(table);
		return table;
	}
	
	public void setSortKey(RowSorter.SortKey sortkey) {
		this.sortKey = sortkey;
	}
	public void setTableEnabled(boolean enabled) {
		tableEnabled = enabled;
	}
	
	public Color getHeaderFocusColor() {
		return headerFocusColor;
	}
	
	public Color getHeaderColor() {
		return headerColor;
	}
	
	public Color getStripeColor() {
		return tableStripeColor;
	}
	
	public Color getSelectionColor() {
		return tableSelectionColor;
	}
}

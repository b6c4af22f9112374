/*
 * A Swing panel that shows the alignment files in a read-only, sortable table inside a scroll
 * pane, for one of two table types. The construction path runs through initializeComponents. It
 * reads the stored column info for the type, gives a model to ProfileLibraryTable, builds the
 * table and scroll pane, then loads the files and applies the stored sort. saveTableInfo writes
 * the current header order, column widths and sort key back; it also runs before each rebuild, so
 * the new table starts from the old table's state. Columns are identified by their header strings,
 * which map back to column types when saving.
 */
package ui.view.product.profiles.alignment;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.RowSorter;
import javax.swing.ScrollPaneConstants;
import javax.swing.SortOrder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import ui.model.AlignmentFile;
import ui.model.AlignmentTableColumnInfo;
import ui.model.AlignmentTableColumnInfo.AlignmentTableColumnType;
import ui.model.AlignmentTableColumnInfo.AlignmentTableType;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MTable;
import ui.view.product.core.translationlayer.profile.ProfileUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.profiles.IProfileLibraryPanel;
import ui.view.product.profiles.ProfileLibraryTable;

/**
 * A panel to manage the list of all available profiles.
 */
@SuppressWarnings("serial")
public class AlignmentProfileLibraryPanel extends JPanel implements IProfileLibraryPanel {
	private static final long serialVersionUID = -4754899543612670790L;
	private static final Log log = LogFactory.getLog(AlignmentProfileLibraryPanel.class);
	private ProfileLibraryTable profileLibraryTable;
	private MTable useColumnsListTable  = null;
	/**
	 * The caster is static, so a listener added through any instance of this panel receives the
	 * selection events of every instance.
	 */
	private static final EventMultiCaster<IViewListener> listSelectionCaster = new EventMultiCaster<IViewListener>();
	/**
	 * Kept so that setKeyListener can attach the same listener again after initializeComponents
	 * replaces the table.
	 */
	private KeyListener listKeyListener = null;

	private static final int ALIGNMENT_ROW_HEIGHT = 25;
	private AlignmentTableColumnInfo alignmentTableColumnInfo = null;

	/**
	 * Column types in model order, taken from alignmentTableColumnInfo: model column i shows
	 * alignmentColumns.get(i).
	 */
	private List<AlignmentTableColumnType> alignmentColumns = null;
	private AlignmentTableType alignmentTableType = null;

	private JScrollPane useColumnsListScrollPane;
	/**
	 * These strings are both header values and column identifiers; convertColumnNameToColumnType
	 * maps them back to types when column order and widths are saved.
	 */
	private static String ALIGNMENT_COLUMN_NAME_NAME = "NAME";
	private static String ALIGNMENT_COLUMN_NAME_MODIFIED_DATE = "MODIFIED_DATE";
	private static String ALIGNMENT_COLUMN_NAME_COMMENT = "COMMENT";
	/**
	 * Files shown in the table, indexed by model row; while null the model reports zero rows and
	 * empty values.
	 */
	private AlignmentFile[] alignmentList;

	private DefaultTableModel mModel = null;
	private DefaultTableCellRenderer mHeaderCellRenderer  = null;
	/**
	 * Primary sort key recorded by the sorter listener; it is null until the sorter first changes,
	 * so saves then fall back to the stored sort.
	 */
	private RowSorter.SortKey sortKey = null;
	private TableRowSorter<TableModel> mSorter = null;
	/**
	 * Last view row selected while a file was selected; selectAlignmentProfile uses it as a
	 * fallback.
	 */
	private int mSelectRow = 0;

	private String panelObjectID = "";
	private String panelScrollObjectID = "";

	/**
	 * The resource IDs depend on the table type and must be chosen before sizing.
	 * profileLibraryTable and alignmentTableType must both be set before initializeComponents,
	 * because createTable and initializeColumns read them.
	 */
	public AlignmentProfileLibraryPanel(AlignmentTableType tableType) throws ResourceAccessErrorException {
		setLayout(null);
		if(tableType == AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST){
			panelObjectID = "AlignmentProfileLibraryPanel_alignmentProfilePanel";
			panelScrollObjectID = "AlignmentProfileLibraryPanel_useColumnsListScrollPane";
		}else{
			panelObjectID = "AlignmentProfileLibraryPanel_alignmentLibraryPanel";
			panelScrollObjectID = "AlignmentProfileLibraryPanel_useColumnsLibraryScrollPane";
		}
		// The layout is null, so the panel's size comes entirely from the resource position for
		// panelObjectID.
		setSize(new ResourcePosition(panelObjectID).getSize());
		setPreferredSize(new Dimension(new ResourcePosition(panelObjectID).getSize()));
		profileLibraryTable = new ProfileLibraryTable(this);
		alignmentTableType = tableType;
		initializeComponents();
	}

	/**
	 * The order of the steps does not matter: each reads the live table or sortKey and writes to
	 * alignmentTableColumnInfo or ProfileUtils. It needs the table to exist.
	 */
	public void saveTableInfo() {
		log.debug("Alignment Library Panel : Save Table Info");

		/**
		 *  Save Table Columns
		 */
		saveTableColumns();

		/**
		 *  save Width info to preference
		 */
		saveProfileColumnWidth();

		/**
		 * save table sort info
		 */
		saveProfileSortColumn();
	}


	/**
	 *  Accessors --------------------------------------------------------------------------------------------------------------------------------------------------
	 */
    public int getSortColumnIndex(){
	  // Returns the model index of the stored sort column, or -1 when no column matches. For
	  // example, a stored MODIFIED_DATE sort with columns [NAME, MODIFIED_DATE, COMMENT] gives 1.
	  AlignmentTableColumnType type = getProfileListSortColumn();
	  for(int i = 0; i < alignmentColumns.size(); i++){
		if(alignmentColumns.get(i) == type){
			return i;
		}
	  }
	  return -1;
	}

	/**
	 *  Sets each column's minimum width from the default column info
	 *  and its preferred and current width from the stored column info.
	 *
	 * 	@param header - (JTableHeader) The table's header object.
	 */
	public void defaultTableHeaderWidthWidthoutScrollbar(JTableHeader header) {
		// Header column i is paired with alignmentColumns.get(i), so this relies on the header
		// still being in model order, as it is right after the table is created.
		AlignmentTableColumnInfo defautColumnInfo = ProfileUtils.getAlignmentFileManager().getAlignmentTableColumnInfoDefault(alignmentTableType);
		for(int i = 0; i < header.getColumnModel().getColumnCount(); i++){
			int width = getAlignmentColumnWidth(alignmentColumns.get(i));
			TableColumn column = header.getColumnModel().getColumn(i);
			column.setMinWidth(defautColumnInfo.getWidth(alignmentColumns.get(i)));
			column.setPreferredWidth(width);
			column.setWidth(width);
		}
	}

	/**
	 *  Sort order of columns. 昇順 or 降順.
	 * 	@return retSortOrder - (SortOrder)
	 */
	public SortOrder getProfileSortOrder(){return ProfileUtils.getAlignmentSortOrder(alignmentTableType);}

	/**
	 * 	@return the selected alignment file, or null if none is selected
	 */
	public Object getSelectedFile(){
		// The selected view row is converted to a model row, because sorting can put a different
		// file at each view position.
		int selectedRow = getSelectedRow();
		if(null != alignmentList){
			if(selectedRow >= 0 && alignmentList.length > 0){
				return alignmentList[useColumnsListTable.convertRowIndexToModel(selectedRow)];
			}
		}
		return null;
	}

	public void setProfileList() throws ResourceAccessErrorException{
		alignmentList = ProfileUtils.getAlignmentProfiles();
	}

	/**
	 * 	@return selectedRow - (int)
	 */
	public int getSelectedRow(){
		return useColumnsListTable.getSelectedRow();
	}
	
	/**
	 * row is a view index, and -1 (no row) is ignored. Scrolling to the row and taking focus
	 * happen only when requestFocus is true.
	 */
	public void selectProfileData(int row, boolean requestFocus) {
		if (row > -1) {
			useColumnsListTable.getSelectionModel().setSelectionInterval(row, row);
			if(requestFocus)
				scrollSelectRow();
		}
	}


	@Override
	public String getHeaderMStringID(String columnName){
		if(alignmentTableType == AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST){
			if(columnName.equals(ALIGNMENT_COLUMN_NAME_NAME)){
				return "AlignmentProfileLibraryPanel_NameTableHeaderColumn";
			}else if(columnName.equals(ALIGNMENT_COLUMN_NAME_MODIFIED_DATE)){
				return "AlignmentProfileLibraryPanel_DateTableHeaderColumn";
			}else if(columnName.equals(ALIGNMENT_COLUMN_NAME_COMMENT)){
				return "AlignmentProfileLibraryPanel_CommentTableHeaderColumn";
			}
		}else{
			if (columnName.equals(ALIGNMENT_COLUMN_NAME_NAME)) {
				return "AlignmentProfileLibraryPanel_NameTableHeaderColumn";
			} else if (columnName.equals(ALIGNMENT_COLUMN_NAME_MODIFIED_DATE)) {
				return "AlignmentProfileLibraryPanel_DateTableHeaderColumn";
			} else if (columnName.equals(ALIGNMENT_COLUMN_NAME_COMMENT)) {
				return "AlignmentProfileLibraryPanel_CommentTableHeaderColumn";
			}
		}

		return "";
	}

	
	@Override
	public String getCellRendererMStringID(int column_) {
		// column_ is a view index; converting it to a model index keeps the right type after the
		// user drags columns into another order.
		AlignmentTableColumnType columnType = alignmentTableColumnInfo.getColumns().get(useColumnsListTable.convertColumnIndexToModel(column_));
		
		if(alignmentTableType == AlignmentTableType.ALIGNMENT_ON_PROFILE_LIST){
			if(columnType == AlignmentTableColumnType.NAME){
				return "AlignmentProfileLibraryPanel_NameColumn";
			}else if(columnType == AlignmentTableColumnType.MODIFIED_DATE){
				return "AlignmentProfileLibraryPanel_DateColumn";
			}else if(columnType == AlignmentTableColumnType.COMMENT){
				return "AlignmentProfileLibraryPanel_CommentColumn";
			}
		}else{
			if(columnType == AlignmentTableColumnType.NAME){
				return "AlignmentProfileLibraryPanel_NameColumn";
			}else if(columnType == AlignmentTableColumnType.MODIFIED_DATE){
				return "AlignmentProfileLibraryPanel_DateColumn";
			}else if(columnType == AlignmentTableColumnType.COMMENT){
				return "AlignmentProfileLibraryPanel_CommentColumn";
			}
		}
		return "";
	}

	
	@Override
	public MString getCellViewData(int row_, int column_, Object model) {
		// For the date column the displayed string is built from the file itself rather than from
		// the model value. The other columns pass the model value through, cast to MString.
		AlignmentTableColumnType columnType = alignmentTableColumnInfo.getColumns().get(useColumnsListTable.convertColumnIndexToModel(column_));
		if(columnType == AlignmentTableColumnType.MODIFIED_DATE){
			return ProfileUtils.getDateString(alignmentList[useColumnsListTable.convertRowIndexToModel(row_)]);
		}else{
			return (MString)model;
		}
	}

	/**
	 *  Adds a listener that is notified when the selection changes.
	 * 	@param view - (IViewListener) The listener to add.
	 */
	public void addListSelectionListener(IViewListener view){
		listSelectionCaster.addListener(view);
	}

	/**
	 *  Fires listener an object to notify the event listener that there was a change in the selection.
	 * 	@param source - (Object).
	 */
	public void fireListSelectionListener(Object source) {
		// Wraps the source in a ViewEvent and sends it through the shared static caster.
		listSelectionCaster.fire(new ViewEvent(source));
	}

	/**
	 *  Sets listener for key action that on the list belonging to this panel.
	 * 	@param view - (KeyListener) The listener for receiving key events.
	 */
	public void setListKeyListener(KeyListener view){
		listKeyListener = view;
		setKeyListener();
	}

	/**
	 *  Adds the key listener to the table belonging to the panel.
	 */
	public void setKeyListener(){
		// Adds the stored listener to the current table; calling it twice on the same table adds
		// the listener twice.
		useColumnsListTable.addKeyListener(listKeyListener);
	}

	/**
	 * Order matters here. uninitializeProfileList saves the old table's state before
	 * initializeColumns reads it back, and createTable must give the model to profileLibraryTable
	 * before the scroll pane asks it for the table.
	 */
	public void initializeComponents() throws ResourceAccessErrorException {
		log.debug("initializeComponents Start");

		uninitializeProfileList();
		initializeColumns();
		createTable();

		/**
		 * ProfileListScrollPane
		 */
		useColumnsListScrollPane = createUseColumnsListScrollPane();
		add(useColumnsListScrollPane);
		if( null == useColumnsListScrollPane ){
			log.debug("initializeComponents : useColumnsListScrollPane is null");
			return;
		}
		// Loads the files and applies the stored sort to the new table.
		updateProfileList(true);
		log.debug("initializeComponents End");
	}

	/**
	 * On the first call there is no scroll pane, so nothing is saved. On a rebuild, the old
	 * table's state is saved before its pane is removed.
	 */
	private void uninitializeProfileList() {
		alignmentList = null;
		if( useColumnsListScrollPane != null ){
			saveTableInfo();
			remove(useColumnsListScrollPane);
			useColumnsListScrollPane = null;
		}
	}

	private void initializeColumns() {
		alignmentTableColumnInfo = ProfileUtils.getAlignmentFileManager().getAlignmentTableColumnInfo(alignmentTableType);
		alignmentColumns = alignmentTableColumnInfo.getColumns();
	}

	private void saveTableColumns() {
		alignmentTableColumnInfo.setColumns(getTableColumns());
	}

	private void saveProfileSortColumn() {
		ProfileUtils.setAlignmentSortColumnType(alignmentTableType, getCurrentProfileSortColumn(), getCurrentProfileSortOrder());
	}

	private AlignmentTableColumnType getProfileListSortColumn() {
		return alignmentTableColumnInfo.getSort();
	}

	/**
	 * The sort key's column is a model index, mapped to a type through alignmentColumns. Without a
	 * key, the stored sort column is kept.
	 */
	private AlignmentTableColumnType getCurrentProfileSortColumn() {
		int sortColumn = getSortColumnNumber();
		return sortColumn >= 0 ? alignmentColumns.get(sortColumn) : getProfileListSortColumn();
	}

	private SortOrder getCurrentProfileSortOrder() {
		if( null != sortKey)
		 {
			return sortKey.getSortOrder();
		}
		return getProfileSortOrder();
	}

	private void saveProfileColumnWidth() {
		TableColumnModel tableColumnModel = useColumnsListTable.getTableHeader().getColumnModel();
		for(int i = 0; i < useColumnsListTable.getColumnCount(); i++){
			// Widths are keyed by header value, so each width follows its column wherever it was
			// dragged.
			AlignmentTableColumnType type = convertColumnNameToColumnType(tableColumnModel.getColumn(i).getHeaderValue().toString());
			alignmentTableColumnInfo.setWidth(type, tableColumnModel.getColumn(i).getWidth());
		}
	}

	/**
	 * Collects the types in current view order, so a column dragged in the header is saved at its
	 * new position and restored there by initializeColumns.
	 */
	private List<AlignmentTableColumnType> getTableColumns(){
		List<AlignmentTableColumnType> retTableColumnTypes = new ArrayList<AlignmentTableColumnType>();
		TableColumnModel tableColumnModel = useColumnsListTable.getTableHeader().getColumnModel();
		for(int i = 0; i < useColumnsListTable.getColumnCount(); i++){
			retTableColumnTypes.add(convertColumnNameToColumnType(tableColumnModel.getColumn(i).getHeaderValue().toString()));
		}
		return retTableColumnTypes;
	}

	private int getAlignmentColumnWidth(AlignmentTableColumnType columnType) {
		return alignmentTableColumnInfo.getWidth(columnType);
	}

	/**
	 * Returns null for any header value other than the three known names.
	 */
	private AlignmentTableColumnType convertColumnNameToColumnType(String columnName){
		if(columnName.equals(ALIGNMENT_COLUMN_NAME_NAME)){
			return AlignmentTableColumnType.NAME;
		}else if(columnName.equals(ALIGNMENT_COLUMN_NAME_MODIFIED_DATE)){
			return AlignmentTableColumnType.MODIFIED_DATE;
		}else if(columnName.equals(ALIGNMENT_COLUMN_NAME_COMMENT)){
			return AlignmentTableColumnType.COMMENT;
		}
		return null;
	}

	/**
	 * This model keeps no data of its own. Rows are read from alignmentList, and columns from
	 * alignmentColumns of the outer panel, so replacing those fields and firing a change updates
	 * the table.
	 */
	private class ProfileTableModel extends DefaultTableModel {
		private static final long serialVersionUID = 5963350785563252055L;
		@Override
		public int getColumnCount() {return alignmentColumns.size();}

		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}

		@Override
		public String getColumnName(int column) {
	    	AlignmentTableColumnType columnType = alignmentColumns.get(column);
			if(columnType == AlignmentTableColumnType.NAME){
				return ALIGNMENT_COLUMN_NAME_NAME;
			}else if(columnType == AlignmentTableColumnType.MODIFIED_DATE){
				return ALIGNMENT_COLUMN_NAME_MODIFIED_DATE;
			}else if(columnType == AlignmentTableColumnType.COMMENT){
				return ALIGNMENT_COLUMN_NAME_COMMENT;
			}
			return "";
		}

		@Override
		public Object getValueAt(int row, int column) {
			if(null != alignmentList){
				AlignmentFile aligment = alignmentList[row];
				// column is a model index; getColumns() here is the same list that
				// initializeColumns stored in alignmentColumns.
				AlignmentTableColumnType columnType = alignmentTableColumnInfo.getColumns().get(column);
				if(columnType == AlignmentTableColumnType.NAME){
					return ProfileUtils.getNameString(aligment);
				}else if(columnType == AlignmentTableColumnType.MODIFIED_DATE){
					// The sorter compares model values, so the date column sorts by this string,
					// while getCellViewData supplies the text that is displayed.
					return ProfileUtils.getDateModelString(aligment);
				}else if(columnType == AlignmentTableColumnType.COMMENT){
					return ProfileUtils.getCommentString(aligment);
				}
			}
			return "";
		}

		@Override
		public int getRowCount() {
			if(null != alignmentList){
				return alignmentList.length;
			}
			return 0;
		}
	}

	private void createTable(){
		mModel = new ProfileTableModel();
		profileLibraryTable.setProfileTableInformation(mModel);
	}

	/**
	 *  Creates the scroll pane holding the profile table.
	 */
	
	 public JScrollPane createUseColumnsListScrollPane() {
		 JScrollPane scrollPanelUseColumns = new JScrollPane();
		 scrollPanelUseColumns.setBounds(new ResourcePosition(panelScrollObjectID)); 
		
		 useColumnsListTable = profileLibraryTable.createUseColumnsListTable();
		 useColumnsListTable.setRowHeight(ALIGNMENT_ROW_HEIGHT);

		 useColumnsListTable.getSelectionModel().addListSelectionListener(
					new ListSelectionListener() {
						 // Runs on every selection event, including adjusting ones and cleared
						 // selections. The row is remembered only when a file is actually
						 // selected.
						 public void valueChanged(ListSelectionEvent e){
				    	    fireListSelectionListener(e);
				    	    AlignmentFile AlignmentFile = (AlignmentFile)getSelectedFile();
				    	    if(AlignmentFile != null) {
				    	    	mSelectRow = getSelectedRow();

				    	    }
				    	}
					});

		 JTableHeader header = useColumnsListTable.getTableHeader();
		 mHeaderCellRenderer = profileLibraryTable.getProfileTableHeaderCellRenderer();
		 header.setDefaultRenderer(mHeaderCellRenderer);
		 header.addMouseListener(new MouseAdapter(){
			 // After a drag or resize ends, the header's resizing and dragged columns are cleared.
			 // Moving column 0 onto itself leaves the order unchanged but still notifies the
			 // column model's listeners.
			 public void mouseReleased(MouseEvent e_){
				  if( null != useColumnsListTable) {
					  useColumnsListTable.getTableHeader().setResizingColumn(null);
					  useColumnsListTable.getTableHeader().setDraggedColumn(null);
					  useColumnsListTable.getTableHeader().getColumnModel().moveColumn(0, 0);
					 }
		     	 }

			 @Override
			 public void mouseClicked(MouseEvent e) {
					// A header click can change the sort order, so the view scrolls back to the
					// selected row, wherever it now sits.
					scrollSelectRow();
				}
		 });
		 // Widths are applied while the header is still in model order, before the table is placed
		 // in the viewport.
		 defaultTableHeaderWidthWidthoutScrollbar(header);

		 useColumnsListTable.setDefaultRenderer(Object.class, profileLibraryTable.getProfileTableCellRenderer());
		 scrollPanelUseColumns.getViewport().add(useColumnsListTable);
		 scrollPanelUseColumns.getViewport().setBackground(Color.WHITE);
		 scrollPanelUseColumns.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		 // The vertical bar is always shown, and the corner panel fills the gap above it next to
		 // the header, with a left border only.
		 scrollPanelUseColumns.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

	        JPanel corner = new JPanel();
	        corner.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.BLACK));
	        scrollPanelUseColumns.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, corner);

		 return scrollPanelUseColumns;
	  }

	 /**
	  * initializeComponents creates a new table, so the key listener has to be added to it again.
	  */
	 public void setTableModel()throws ResourceAccessErrorException{
		 initializeComponents();
		 setKeyListener();
	 }

	 /**
	  * Replaces the file array and tells the table that all of its data changed. With updataSort
	  * false, the existing sorter and sortKey are kept.
	  */
	 public void updateProfileList(boolean updataSort) throws ResourceAccessErrorException{
			/**
			 * model
			 */
			log.debug("ProfileLibraryPanel updateProfileList()");
			setProfileList();
			((DefaultTableModel)useColumnsListTable.getModel()).fireTableDataChanged();

			/**
			 * sort
			 */
			if(updataSort){
				updateSort();
			}
		}

	 /**
	  * A new sorter is created for the current model, and sortKey is cleared so that a key from
	  * the old sorter is not saved.
	  */
	 private void updateSort(){
		 mSorter = new TableRowSorter<TableModel>(useColumnsListTable.getModel());
		 sortKey = null;
		 useColumnsListTable.setRowSorter(mSorter);
		 mSorter.addRowSorterListener(new RowSorterListener() {
			 public void sorterChanged(RowSorterEvent e) {
				  // Only the primary sort key is recorded, and it is handed to profileLibraryTable
				  // as well.
				  sortKey = mSorter.getSortKeys().get(0);
				  profileLibraryTable.setSortKey(sortKey);

			 }
		 });
		 int sortIndex = getSortColumnIndex();
		 if( sortIndex >= 0 ) {
			 // The first toggle sorts ascending and a second toggle switches to descending. For
			 // example, a stored DESCENDING sort on column 1 toggles column 1 twice.
			 mSorter.toggleSortOrder(sortIndex);
			  if( getProfileSortOrder() ==  SortOrder.DESCENDING ) {
				 mSorter.toggleSortOrder(sortIndex);
			 }
		 }
	 }
	 public void selectAlignmentProfile(String alignmentFileName)
	 {
		 selectAlignmentProfile(alignmentFileName, true) ;
	 }
	 
	 /**
	  * View rows are scanned in display order, each converted to a model row to read its file
	  * name, and the first exact match is selected.
	  */
	 public void selectAlignmentProfile(String alignmentFileName, boolean requestFocus) {
		
		for(int i = 0; i < useColumnsListTable.getRowCount(); i++){
			if(alignmentList[useColumnsListTable.convertRowIndexToModel(i)].getFileName().equals(alignmentFileName)){
				selectProfileData(i, requestFocus);
				return;
			}
		}
		if (useColumnsListTable.getRowCount() > 0) {
			// If the file name is not found, the last remembered row is selected instead. That row
			// is kept within range if the list shrank since it was stored.
			selectProfileData(Math.min(mSelectRow, useColumnsListTable.getRowCount() - 1), requestFocus);
		}
	}

	/**
	 * The target rectangle is derived from the fixed row height, keeping the visible x and width.
	 * For example, selected row 4 gives y = 25 × 4 = 100 and height 25.
	 */
	private void scrollSelectRow() {
		int row_  = useColumnsListTable.getSelectedRow();
		if( row_ >= 0) {
			Rectangle rectangle = useColumnsListTable.getVisibleRect();
			rectangle.setLocation(rectangle.getLocation().x, ALIGNMENT_ROW_HEIGHT * row_);
			rectangle.setSize(rectangle.getSize().width, ALIGNMENT_ROW_HEIGHT);
			useColumnsListTable.scrollRectToVisible(rectangle);
			useColumnsListTable.requestFocus();
		}
	}

	private int getSortColumnNumber(){
		if(null != sortKey ){
			return sortKey.getColumn();
		}
		return -1;
	}

	/**
	 * Disabling blocks reordering, resizing, scrolling and sorting, and clears the selection.
	 * mSorter must already exist, which updateSort ensures during construction.
	 */
	public void setEnabledListTable(boolean enabled){
		useColumnsListTable.getTableHeader().setReorderingAllowed(enabled);
		useColumnsListTable.getTableHeader().setResizingAllowed(enabled);
		useColumnsListTable.setEnabled(enabled);
		useColumnsListScrollPane.setWheelScrollingEnabled(enabled);
		useColumnsListScrollPane.getVerticalScrollBar().setEnabled(enabled);
		useColumnsListScrollPane.getHorizontalScrollBar().setEnabled(enabled);
		profileLibraryTable.setTableEnabled(enabled);

		if(enabled){
			for(int i = 0; i < alignmentColumns.size(); i++){
				// Sortable flags are indexed by model column, one per entry in alignmentColumns.
				mSorter.setSortable(i, true);
			}
		}else{
			for(int i = 0; i < alignmentColumns.size(); i++){
				mSorter.setSortable(i, false);
			}
			useColumnsListTable.clearSelection();
		}
	}
	/**
	 * Counts view rows; no filter is set, so this equals the number of loaded files.
	 */
	public int getTableRowCount()
	{
		return useColumnsListTable.getRowCount();
	}
}

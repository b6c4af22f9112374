/*
 * Shows the fold adjustment files for one table type in a sortable, read-only table inside a
 * scroll pane, and keeps its column order, widths and sort settings across rebuilds. The
 * constructor and setTableModel run initializeComponents, which first saves the layout of any
 * existing table. It then reloads the column info for the table type, builds a new model and
 * table, reloads the file list and restores the saved sort. The inner model reads rows from
 * dFinFoldList and columns from dFinFoldColumns, so both must be loaded before the table asks for
 * data. Row indexes taken and returned by the public methods are view indexes, converted to model
 * indexes before dFinFoldList is indexed.
 */
package ui.view.product.profiles.foldadjustment;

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

import ui.model.DFinFoldFile;
import ui.model.DFinFoldTableColumnInfo;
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
 * The Panel that manages the fold adjustment library
 *
 */
public class FoldAdjustmentLibraryPanel extends JPanel implements IProfileLibraryPanel {
	private static final long serialVersionUID = -8866516040552702903L;

	private static final Log log = LogFactory.getLog(FoldAdjustmentLibraryPanel.class);

	/**
	 * Builds the table, its renderers and sort-key display for this panel; created once in the
	 * constructor and reused by every rebuild.
	 */
	private ProfileLibraryTable profileLibraryTable;
	/**
	 * Replaced on every initializeComponents, so a key listener must be attached again with
	 * setKeyListener after a rebuild.
	 */
	private MTable useColumnsListTable = null;
	/**
	 * Pixel height of one row; scrollSelectRow multiplies the row index by this same value to find
	 * a row's position.
	 */
	private final static int FOLD_ADJUSTMENT_ROW_HEIGHT = 25;
	private DFinFoldTableColumnInfo dFinFoldTableColumnInfo = null;
	/**
	 * Column types in model order; the model's column count and names, the initial width setup and
	 * the sort-index lookup all index into this list.
	 */
	private List<DFinFoldTableColumnInfo.DFinFoldTableColumnType> dFinFoldColumns = null;
	private DFinFoldTableColumnInfo.DFinFoldTableType dFinFoldTableType = null;
	private JScrollPane useColumnsListScrollPane;
	/**
	 * Column-name keys that the model returns and that are read back from header values to map
	 * columns to their types.
	 */
	private static String FOLDADJUSTMENT_COLUMN_NAME_NAME = "NAME";
	private static String FOLDADJUSTMENT_COLUMN_NAME_MODIFIED_DATE = "MODIFIED_DATE";
	/**
	 * Files shown in the table, indexed by model row; null between uninitializeProfileList and
	 * setProfileList, while the model reports zero rows.
	 */
	private DFinFoldFile[] dFinFoldList;
	/**
	 * Static, so one set of listeners is shared by every panel instance and each panel's selection
	 * changes reach all of them.
	 */
	private static final EventMultiCaster<IViewListener> listSelectionCaster = new EventMultiCaster<IViewListener>();
	private KeyListener listKeyListener = null;
	private DefaultTableModel mModel = null;
	private DefaultTableCellRenderer mHeaderCellRenderer = null;
	/**
	 * Primary sort key last reported by the sorter, holding a model column index; null until the
	 * sorter reports a change after updateSort, and while null, saving keeps the stored sort
	 * settings.
	 */
	private RowSorter.SortKey sortKey = null;
	private TableRowSorter<TableModel> mSorter = null;
	/**
	 * Last view row whose selection resolved to a file; used as the fallback when
	 * selectFoldAdjustmentProfile finds no matching name.
	 */
	private int mSelectRow = 0;

	/**
	 * Resource IDs for the panel and scroll pane bounds, chosen in the constructor by table type.
	 */
	private String panelObjectID = "";
	private String panelScrollObjectID = "";

	// コンストラクタ
	public FoldAdjustmentLibraryPanel(DFinFoldTableColumnInfo.DFinFoldTableType tableType)
			throws ResourceAccessErrorException {
		// Absolute layout: the scroll pane is placed by its resource bounds.
		setLayout(null);
		if (tableType == DFinFoldTableColumnInfo.DFinFoldTableType.DFINFOLD_ON_PROFILE_LIST) {
			panelObjectID = "FoldAdjustmentLibraryPanel_foldAdjustmentProfilePanel";
			panelScrollObjectID = "FoldAdjustmentLibraryPanel_useColumnsListScrollPane";
		} else {
			panelObjectID = "FoldAdjustmentLibraryPanel_foldAdjustmentLibraryPanel";
			panelScrollObjectID = "FoldAdjustmentLibraryPanel_useColumnsLibraryScrollPane";
		}
		setSize(new ResourcePosition(panelObjectID).getSize());
		setPreferredSize(new Dimension(new ResourcePosition(panelObjectID).getSize()));
		profileLibraryTable = new ProfileLibraryTable(this);
		// The type must be set before initializeComponents, which loads the column info for it.
		dFinFoldTableType = tableType;
		initializeComponents();
	}

	// テーブル情報を保存する
	public void saveTableInfo() {
		log.debug("Fold Adjustment Library Panel : Save Table Info");
		// Column order is saved first; widths and sort are then stored against column types read
		// from the same header.
		saveTableColumns();
		saveProfileColumnWidth();
		saveProfileSortColumn();
	}

	/**
	 * @return ソートする列のインデックスを取得
	 */
	public int getSortColumnIndex() {
		// Finds the stored sort column's position in dFinFoldColumns, which is the model column
		// index the sorter uses; -1 if that column is not configured.
		DFinFoldTableColumnInfo.DFinFoldTableColumnType type = getProfileListSortColumn();
		for (int i = 0; i < dFinFoldColumns.size(); i++) {
			if (dFinFoldColumns.get(i) == type) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * ヘッダーのサイズ
	 */
	public void defaultTableHeaderWidthWidthoutScrollbar(JTableHeader header) {
		// Minimum widths come from the default column info and current widths from the stored
		// info; columns are read by header position, so this relies on the header still having the
		// model's column order, as on a freshly created table.
		DFinFoldTableColumnInfo defautColumnInfo = ProfileUtils.getDFinFoldFileManager()
				.getDFinFoldTableColumnInfoDefault(dFinFoldTableType);
		for (int i = 0; i < header.getColumnModel().getColumnCount(); i++) {
			int width = getDFinFoldColumnWidth(dFinFoldColumns.get(i));

			TableColumn column = header.getColumnModel().getColumn(i);
			column.setMinWidth(defautColumnInfo.getWidth(dFinFoldColumns.get(i)));
			column.setPreferredWidth(width);
			column.setWidth(width);
		}
	}

	/**
	 * @return FoldAdjustmentProfileのソート順を取得
	 */
	public SortOrder getProfileSortOrder() {
		// Stored order for this table type; updateSort restores it and saving falls back to it
		// when no sort key was recorded.
		return ProfileUtils.getDFinFoldSortOrder(dFinFoldTableType);
	}

	/**
	 * @return 選択されたFoldAdjustment
	 */
	public Object getSelectedFile() {
		int selectedRow = getSelectedRow();

		// The selected view row is mapped to a model row before indexing, so the result follows
		// the sorted display; null when nothing is selected or no files are loaded.
		if (null != dFinFoldList && selectedRow >= 0 && dFinFoldList.length > 0)
			return dFinFoldList[useColumnsListTable.convertRowIndexToModel(selectedRow)];

		return null;
	}

	// FoldofProfileのリスト
	public void setProfileList() throws ResourceAccessErrorException {
		// Only replaces the array; the table shows it once a data change is fired, as
		// updateProfileList does.
		dFinFoldList = ProfileUtils.getDFinFoldProfiles();
	}

	/**
	 * @return 選択されたデータの行
	 */
	public int getSelectedRow() {
		return useColumnsListTable.getSelectedRow();
	}

	/**
	 * 選択行を選択する
	 *
	 * @param row
	 */
	public void selectProfileData(int row, boolean requestFocus) {
		// row is a view index; negative values, such as -1 for no selection, are ignored.
		if (row > -1) {
			useColumnsListTable.getSelectionModel().setSelectionInterval(row, row);
			if (requestFocus) {
				scrollSelectRow();
			}
		}
	}

	@Override
	public String getHeaderMStringID(String value) {
		// Maps the model column-name keys to header text resource IDs; both table types use the
		// same IDs, and any other key gives an empty string.
		if (dFinFoldTableType == DFinFoldTableColumnInfo.DFinFoldTableType.DFINFOLD_ON_PROFILE_LIST) {
			if (value.equals(FOLDADJUSTMENT_COLUMN_NAME_NAME)) {
				return "FoldAdjustmentLibraryPanel_NameTableHeaderColumn";
			}
			if (value.equals(FOLDADJUSTMENT_COLUMN_NAME_MODIFIED_DATE)) {
				return "FoldAdjustmentLibraryPanel_DateTableHeaderColumn";
			}
		} else {
			if (value.equals(FOLDADJUSTMENT_COLUMN_NAME_NAME)) {
				return "FoldAdjustmentLibraryPanel_NameTableHeaderColumn";
			}
			if (value.equals(FOLDADJUSTMENT_COLUMN_NAME_MODIFIED_DATE)) {
				return "FoldAdjustmentLibraryPanel_DateTableHeaderColumn";
			}
		}
		return "";
	}

	@Override
	public String getCellRendererMStringID(int columnIndex) {
		DFinFoldTableColumnInfo.DFinFoldTableColumnType columnType;

		// The view column index is converted to a model index so a dragged column still resolves
		// to its own type.
		columnType = dFinFoldTableColumnInfo.getColumns().get(useColumnsListTable.convertColumnIndexToModel(columnIndex));

		if (dFinFoldTableType == DFinFoldTableColumnInfo.DFinFoldTableType.DFINFOLD_ON_PROFILE_LIST) {
			if (columnType == DFinFoldTableColumnInfo.DFinFoldTableColumnType.NAME) {
				return "FoldAdjustmentLibraryPanel_NameColumn";
			} else if (columnType == DFinFoldTableColumnInfo.DFinFoldTableColumnType.MODIFIED_DATE) {
				return "FoldAdjustmentLibraryPanel_DateColumn";
			}
		} else {
			if (columnType == DFinFoldTableColumnInfo.DFinFoldTableColumnType.NAME) {
				return "FoldAdjustmentLibraryPanel_NameColumn";
			} else if (columnType == DFinFoldTableColumnInfo.DFinFoldTableColumnType.MODIFIED_DATE) {
				return "FoldAdjustmentLibraryPanel_DateColumn";
			}
		}
		return "";
	}

	@Override
	public MString getCellViewData(int rowIndex, int columnIndex, Object value) {
		DFinFoldTableColumnInfo.DFinFoldTableColumnType columnType;

		columnType = dFinFoldTableColumnInfo.getColumns().get(useColumnsListTable.convertColumnIndexToModel(columnIndex));

		// Dates are formatted from the file at the model row rather than taken from the cell
		// value, which the model fills with ProfileUtils.getDateModelString; other columns are
		// cast from the cell value.
		if (columnType == DFinFoldTableColumnInfo.DFinFoldTableColumnType.MODIFIED_DATE) {
			return ProfileUtils.getDateString(dFinFoldList[useColumnsListTable.convertRowIndexToModel(rowIndex)]);
		} else {
			return (MString) value;
		}
	}

	public void addListSelectionListener(IViewListener listener) {
		listSelectionCaster.addListener(listener);
	}

	public void fireListSelectionListener(Object source) {
		// Called from the table's selection listener with the ListSelectionEvent as source.
		listSelectionCaster.fire(new ViewEvent(source));
	}

	public void setListKeyListener(KeyListener listener) {
		// Stored so setKeyListener can attach it again to each newly created table.
		listKeyListener = listener;
		setKeyListener();
	}

	public void setKeyListener() {
		// Each call adds another registration on the current table; setTableModel calls it once
		// after each rebuild.
		useColumnsListTable.addKeyListener(listKeyListener);
	}

	/**
	 * コンポーネントの初期化
	 *
	 * @throws ResourceAccessErrorException
	 */
	public void initializeComponents() throws ResourceAccessErrorException {

		// Order matters: the old table's layout is written to the current column info before that
		// info is fetched again, and dFinFoldColumns must be set before the model and table are
		// built because the model's column count and names come from it.
		log.debug("initializeComponents Start");
		// break all connections and save the table info
		uninitializeProfileList();

		// re-initialize the table columns
		initializeColumns();

		createTable();

		useColumnsListScrollPane = createUseColumnsListScrollPane();
		add(useColumnsListScrollPane);
		if (null == useColumnsListScrollPane) {
			log.debug("initializeComponents : useColumnsListScrollPane is null");
			return;
		}

		// テーブルモデル設定
		updateProfileList(true);

		log.debug("initializeComponents End");
	}

	/**
	 * FoldofProfile テーブルを解除する
	 */
	private void uninitializeProfileList() {
		// Clearing the list first makes the model report zero rows while the table is replaced.
		dFinFoldList = null;
		if (null != useColumnsListScrollPane) {
			// save changes to the table before removal of the table
			saveTableInfo();

			remove(useColumnsListScrollPane);
			useColumnsListScrollPane = null;
		}
	}

	/**
	 * ColumnsList を初期化する
	 */
	private void initializeColumns() {
		// Fetches the stored column info for this table type; its column list sets the model's
		// columns and their order.
		dFinFoldTableColumnInfo = ProfileUtils.getDFinFoldFileManager().getDFinFoldTableColumnInfo(dFinFoldTableType);
		dFinFoldColumns = dFinFoldTableColumnInfo.getColumns();
	}

	/**
	 * テーブルの列を保存する
	 */
	private void saveTableColumns() {
		// Stores the columns in their current on-screen order, which can differ from the model's
		// after the user drags headers.
		dFinFoldTableColumnInfo.setColumns(getTableColumns());
	}

	/**
	 * FinFoldofProfileソート設定
	 */
	private void saveProfileSortColumn() {
		// Falls back to the stored column and order when no sort key has been recorded.
		ProfileUtils.setDFinFoldSortColumnType(dFinFoldTableType, getCurrentProfileSortColumn(),
				getCurrentProfileSortOrder());
	}

	/**
	 * @return profile リストソート
	 */
	private DFinFoldTableColumnInfo.DFinFoldTableColumnType getProfileListSortColumn() {
		return dFinFoldTableColumnInfo.getSort();
	}

	/**
	 * @return 現在のソート列
	 */
	private DFinFoldTableColumnInfo.DFinFoldTableColumnType getCurrentProfileSortColumn() {
		// When no sort key has been recorded (the stored sort column is not shown),
		// getSortColumnNumber returns -1 and the stored sort column is kept.
		int sortColumn = getSortColumnNumber();
		// sortKey holds a model index, which matches positions in dFinFoldColumns because the
		// model's columns are built from that list.
		return sortColumn >= 0 ? dFinFoldColumns.get(sortColumn) : getProfileListSortColumn();
	}

	/**
	 * @return 列ソート順
	 */
	private SortOrder getCurrentProfileSortOrder() {
		// Same fallback as for the column: without a recorded key the stored order is saved back
		// unchanged.
		if (null != sortKey) {
			return sortKey.getSortOrder();
		} else {
			return getProfileSortOrder();
		}
	}

	/**
	 * 列の幅を保存する
	 */
	private void saveProfileColumnWidth() {
		// Widths are keyed by the column type parsed from the header text, so on-screen order does
		// not matter here; header text other than the two keys gives a null type.
		TableColumnModel columnModel = useColumnsListTable.getTableHeader().getColumnModel();
		DFinFoldTableColumnInfo.DFinFoldTableColumnType type;

		for (int i = 0; i < useColumnsListTable.getColumnCount(); i++) {
			type = convertColumnNameToColumnType(columnModel.getColumn(i).getHeaderValue().toString());
			dFinFoldTableColumnInfo.setWidth(type, columnModel.getColumn(i).getWidth());
		}
	}

	/**
	 * @return テーブル列情報
	 */
	private List<DFinFoldTableColumnInfo.DFinFoldTableColumnType> getTableColumns() {
		// Walks the header in view order; for example, after MODIFIED_DATE is dragged in front of
		// NAME, the result is [MODIFIED_DATE, NAME].
		ArrayList<DFinFoldTableColumnInfo.DFinFoldTableColumnType> columns = new ArrayList<DFinFoldTableColumnInfo.DFinFoldTableColumnType>();
		TableColumnModel columnModel = useColumnsListTable.getTableHeader().getColumnModel();

		for (int i = 0; i < useColumnsListTable.getColumnCount(); i++) {
			columns.add(convertColumnNameToColumnType(columnModel.getColumn(i).getHeaderValue().toString()));
		}

		return columns;
	}

	/**
	 * @return FoldofProfile の列の幅を取得
	 */
	private int getDFinFoldColumnWidth(DFinFoldTableColumnInfo.DFinFoldTableColumnType type) {
		return dFinFoldTableColumnInfo.getWidth(type);
	}

	/**
	 * 変換列の名前から列型
	 */
	private DFinFoldTableColumnInfo.DFinFoldTableColumnType convertColumnNameToColumnType(String name) {
		// Inverse of the model's getColumnName; any other text, including an empty name, yields
		// null.
		if (name.equals(FOLDADJUSTMENT_COLUMN_NAME_NAME))
			return DFinFoldTableColumnInfo.DFinFoldTableColumnType.NAME;
		else if (name.equals(FOLDADJUSTMENT_COLUMN_NAME_MODIFIED_DATE))
			return DFinFoldTableColumnInfo.DFinFoldTableColumnType.MODIFIED_DATE;

		return null;
	}

	// 折り調整テーブルモデル
	private class DFinFoldTableModel extends DefaultTableModel {

		private static final long serialVersionUID = 470321608876318583L;

		public int getColumnCount() {
			// Columns follow dFinFoldColumns, so the model changes shape whenever
			// initializeColumns reloads that list.
			return dFinFoldColumns.size();
		}

		public boolean isCellEditable(int row, int column) {
			// Read-only: cells are never edited in place.
			return false;
		}

		public String getColumnName(int columnIndex) {
			// Returns the key strings that getHeaderMStringID and convertColumnNameToColumnType
			// expect; an unknown type gives an empty name.
			DFinFoldTableColumnInfo.DFinFoldTableColumnType columnType = dFinFoldColumns.get(columnIndex);

			if (columnType == DFinFoldTableColumnInfo.DFinFoldTableColumnType.NAME) {
				return FOLDADJUSTMENT_COLUMN_NAME_NAME;
			} else if (columnType == DFinFoldTableColumnInfo.DFinFoldTableColumnType.MODIFIED_DATE) {
				return FOLDADJUSTMENT_COLUMN_NAME_MODIFIED_DATE;
			}

			return "";
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			if (null != dFinFoldList) {
				// rowIndex is a model index here, so no view conversion is applied.
				DFinFoldFile dFinFoldFile = dFinFoldList[rowIndex];
				// The column type is looked up in the column info's list by model column index.
				DFinFoldTableColumnInfo.DFinFoldTableColumnType columnType = dFinFoldTableColumnInfo.getColumns().get(columnIndex);

				if (columnType == DFinFoldTableColumnInfo.DFinFoldTableColumnType.NAME) {
					return ProfileUtils.getNameString(dFinFoldFile);
				} else if (columnType == DFinFoldTableColumnInfo.DFinFoldTableColumnType.MODIFIED_DATE) {
					return ProfileUtils.getDateModelString(dFinFoldFile);
				}
			}

			return "";
		}

		public int getRowCount() {
			// Zero rows while no list is loaded, so the table shows empty instead of reading a
			// null array.
			if (null != dFinFoldList)
				return dFinFoldList.length;

			return 0;
		}
	}

	/**
	 * 作成のテーブル
	 */
	private void createTable() {
		// A new model on every rebuild, registered with profileLibraryTable before
		// createUseColumnsListScrollPane asks it for the table.
		mModel = new DFinFoldTableModel();
		profileLibraryTable.setProfileTableInformation(mModel);
	}

	/**
	 * スクロール可能リストテーブル。
	 *
	 * @return テーブル
	 */
	public JScrollPane createUseColumnsListScrollPane() {
		JScrollPane scrollPane = new JScrollPane();
		// Bounds come from the resource chosen by table type.
		scrollPane.setBounds(new ResourcePosition(panelScrollObjectID));
		useColumnsListTable = profileLibraryTable.createUseColumnsListTable();
		// Uses the same constant that scrollSelectRow multiplies by the row index.
		useColumnsListTable.setRowHeight(FOLD_ADJUSTMENT_ROW_HEIGHT);
		useColumnsListTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				// Every selection change is broadcast to the shared listeners; the row is
				// remembered only when it maps to a loaded file.
				fireListSelectionListener(e);
				DFinFoldFile dFinFoldFile = (DFinFoldFile) getSelectedFile();

				if (null != dFinFoldFile) {
					mSelectRow = getSelectedRow();
				}
			}

		});

		JTableHeader header = useColumnsListTable.getTableHeader();
		mHeaderCellRenderer = profileLibraryTable.getProfileTableHeaderCellRenderer();
		header.setDefaultRenderer(mHeaderCellRenderer);

		header.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				if (null != useColumnsListTable) {
					// Clearing any resize or drag state and moving column 0 onto itself leaves the
					// order unchanged but makes the column model send a column-moved notification,
					// so the header and table refresh after a release.
					useColumnsListTable.getTableHeader().setResizingColumn(null);
					useColumnsListTable.getTableHeader().setDraggedColumn(null);
					useColumnsListTable.getTableHeader().getColumnModel().moveColumn(0, 0);
				}
			}

			public void mouseClicked(MouseEvent e) {
				// A header click can re-sort and move the selected row, so the view scrolls back
				// to it.
				scrollSelectRow();
			}
		});

		defaultTableHeaderWidthWidthoutScrollbar(header);
		useColumnsListTable.setDefaultRenderer(Object.class, profileLibraryTable.getProfileTableCellRenderer());
		scrollPane.getViewport().add(useColumnsListTable);
		scrollPane.getViewport().setBackground(Color.WHITE);
		scrollPane.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		// The vertical bar is always shown, so the visible table width stays the same whether or
		// not the list overflows.
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		JPanel panel = new JPanel();
		// Fills the corner above the vertical scroll bar with a panel that draws a black line on
		// its left edge.
		panel.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.BLACK));
		scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, panel);

		return scrollPane;
	}

	/**
	 * コンポーネントを再初期化し、キーリスナーを設定する。
	 *
	 * @throws ResourceAccessErrorException
	 */
	public void setTableModel() throws ResourceAccessErrorException {
		// The rebuilt table has no key listener yet, hence the second call.
		initializeComponents();
		setKeyListener();
	}

	/**
	 * プロファイルリストを更新します。
	 *
	 * @throws ResourceAccessErrorException
	 */
	public void updateProfileList(boolean isChangeHeader) throws ResourceAccessErrorException {
		log.debug("ProfileLibraryPanel updateProfileList()");
		// Data is reloaded and the table notified in every case; passing false keeps the current
		// sorter and its sort key.
		setProfileList();

		((DefaultTableModel) useColumnsListTable.getModel()).fireTableDataChanged();

		if (isChangeHeader)
			updateSort();
	}

	/**
	 * プロファイルリストのソートを更新します。
	 */
	private void updateSort() {
		// A fresh sorter drops any earlier sort state; sortKey is cleared so a save before the
		// first sort event keeps the stored settings.
		mSorter = new TableRowSorter<TableModel>(useColumnsListTable.getModel());
		sortKey = null;
		useColumnsListTable.setRowSorter(mSorter);

		// ソート項目をクリック時のListener
		mSorter.addRowSorterListener(new RowSorterListener() {

			public void sorterChanged(RowSorterEvent e) {
				// Records the primary key; this listener is added before the restore below, so
				// restoring the saved sort also sets sortKey.
				sortKey = mSorter.getSortKeys().get(0);
				profileLibraryTable.setSortKey(sortKey);
			}
		});

		int sortIndex = getSortColumnIndex();
		// The first toggle sorts the persisted column ascending. A second toggle on the same
		// column flips it to descending, so the saved order is rebuilt with one or two toggles. If
		// getSortColumnIndex returns -1, no configured column matched the saved sort column, and
		// the list is left unsorted.
		if (sortIndex >= 0) {
			mSorter.toggleSortOrder(sortIndex);
			if (getProfileSortOrder() == SortOrder.DESCENDING) {
				mSorter.toggleSortOrder(sortIndex);
			}
		}
	}

	/**
	 * 選択リストのプロファイルを選択します。
	 *
	 * @param foldAdjustmentFileName
	 *            プロファイル名
	 */
	public void selectFoldAdjustmentProfile(String foldAdjustmentFileName) {
		// Rows are searched in view order and matched by file name through the model index, so the
		// selected index is a view row; with no match, the remembered row is clamped to the last
		// row, for example mSelectRow 7 with 5 rows selects row 4.
		for (int i = 0; i < useColumnsListTable.getRowCount(); i++) {
			if (dFinFoldList[useColumnsListTable.convertRowIndexToModel(i)].getFileName()
					.equals(foldAdjustmentFileName)) {
				selectProfileData(i, true);
				return;
			}
		}

		// not found
		if (useColumnsListTable.getRowCount() > 0)
			selectProfileData(Math.min(mSelectRow, useColumnsListTable.getRowCount() - 1), true);
	}

	/**
	 * 選択された行でスクロール
	 */
	private void scrollSelectRow() {
		int row = useColumnsListTable.getSelectedRow();
		if (row >= 0) {
			Rectangle rect = useColumnsListTable.getVisibleRect();

			// Rows are taken to have the fixed height, so row 3 starts at 3 × 25 = 75 pixels; the
			// visible x and width are kept so only vertical scrolling happens.
			rect.setLocation(rect.getLocation().x, FOLD_ADJUSTMENT_ROW_HEIGHT * row);
			rect.setSize(rect.getSize().width, FOLD_ADJUSTMENT_ROW_HEIGHT);
			useColumnsListTable.scrollRectToVisible(rect);
			useColumnsListTable.requestFocus();
		}
	}

	/**
	 * @return 列番号
	 */
	private int getSortColumnNumber() {
		if (null != sortKey) {
			// A model column index, as recorded by the sorter listener.
			return sortKey.getColumn();
		}

		return -1;
	}

	/**
	 * リスト テーブルの有効化または無効化
	 */
	public void setEnabledListTable(boolean enabled) {
		// Header drag and resize, table input, both scroll bars and per-column header sorting
		// follow the flag; mSorter must exist, so updateSort has to have run first.
		useColumnsListTable.getTableHeader().setReorderingAllowed(enabled);
		useColumnsListTable.getTableHeader().setResizingAllowed(enabled);
		useColumnsListTable.setEnabled(enabled);
		useColumnsListScrollPane.setWheelScrollingEnabled(enabled);
		useColumnsListScrollPane.getVerticalScrollBar().setEnabled(enabled);
		useColumnsListScrollPane.getHorizontalScrollBar().setEnabled(enabled);
		profileLibraryTable.setTableEnabled(enabled);
		if (enabled == true) {
			for (int i = 0; i < dFinFoldColumns.size(); i++) {
				mSorter.setSortable(i, true);
			}
		} else {
			for (int i = 0; i < dFinFoldColumns.size(); i++) {
				mSorter.setSortable(i, false);
			}
			// Disabling also drops the selection, which fires the selection listener when a row
			// was selected.
			useColumnsListTable.clearSelection();
		}
	}

	/**
	 * @return テーブルの行数
	 */
	public int getTableRowCount() {
		// View row count; with the sorter installed here, which sets no filter, it equals the
		// number of loaded files.
		return useColumnsListTable.getRowCount();
	}

}

/*
 * Shows the stocks of one RML file in a sortable, read-only table, with a combobox for choosing
 * the file and a search field that filters the loaded list. A file chosen in the combobox is
 * stored as the RML manager's current file name, and the handler passed to the constructor is
 * told. initializeComponents then rebuilds the columns, scroll pane and table, and unless loading,
 * updateRMLList(boolean) rereads rmlList from RMLUtils using searchStockCondition. The table
 * model, both renderers and the sorter setup all read the shared rmlColumns list and rmlList
 * array, and the header renderer reads rmlSortKey, which a sorter listener keeps current. Column
 * order, widths and sort are read from and saved to RMLUtils, in one of two sets chosen by whether
 * the table type is RML_ONLY.
 */
package ui.view.product.stock;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.TransferHandler;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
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

import ui.model.Model;
import ui.model.Stock;
import ui.model.StockTableColumnInfo;
import ui.model.StockTableColumnInfo.StockTableColumnType;
import ui.model.StockTableColumnInfo.StockTableType;
import ui.model.framework.ResourceException;
import ui.model.framework.ResourceNotFoundException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.FormattedCompositeMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MComboBox;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.stock.RMLUtils;
import ui.view.product.core.utils.ESCKeyListener;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.PopupDialog.DialogType;

/**
 * RMLファイル表示パネルクラス
 * 
 *
 */
public class RMLPanel extends JPanel {
	
	private static final long serialVersionUID = -8754335521092062877L;
	
	/** Logger */
	private static final Log log = LogFactory.getLog(RMLPanel.class);
	
	/** 		表示する親ダイアログ  */
	private MDialog dialog = null;
	/**		ホルダリストLabel */
	private MLabel rmlListLabel = null;
	/**		ホルダリストComboBox */
	private MComboBox rmlListCombobox = null;
	/** 		検索入力フィールド  */
	private MTextField searchField = null;
	/** 		検索ボタン */
	private MButton searchButton = null;
	/**		検索条件 */
	private StockSearchCondition searchStockCondition = null;
	/**		ホルダリストComboBox初期化中フラグ */
	private boolean isInitializingCombobox = false;
	/** 		選択されたRMLのリストインデックス */
	private int selectedRmlIndex = 0;
	/** 		RMLファイル名リスト  */
	private SortedSet<String> rmlNameList = null;
	/**		ホルダScrollPane */
	private JScrollPane rmlScrollPane = null;
	/**		ホルダTabel */
	private JTable rmlTable = null;
	/**		Tabel Sortカラム */
	private RowSorter.SortKey rmlSortKey = null;
	/** 		表示するRML在庫リスト */
	private Stock rmlList[] = null;
	/** 		リスト選択変更イベントリスナーリスト */
	private final EventMultiCaster<IViewListener> listSelectionCaster 
		= new EventMultiCaster<IViewListener>();
	/**		リストEnterKeyListener */
	private KeyListener listEnterKeyListener = null;
	
	/** 		ヘッダカラー */
	private Color headerColor = new Color(195, 202, 215);
	/** 		ヘッダフォーカスカラー */
	private Color headerFocusColor = new Color(135, 159, 213);
	/** 		テーブルストライプカラー */
	private Color tableStripeColor = new Color(236, 239, 247);
	/** 		テーブル選択カラー */
	private Color tableSelectionColor = new Color(0, 9, 130);
	/** 		RMLの行高さ  */
	private static final int RML_ROW_HEIGHT = 15;
	/** 		セルレンダラ  */
	private RMLTableCellRenderer cellRenderer = new RMLTableCellRenderer();
	/** 		ヘッダレンダラ  */
	private RMLTableHeaderCellRenderer headerRenderer 
		= new RMLTableHeaderCellRenderer();
	/** 		表示する列種別リスト */
	private StockTableColumnInfo stockTableColumnInfo = null;
	/**
	 * Column i of the model is rmlColumns.get(i); the table model, both renderers, the sorter
	 * setup and the width and sort lookups all index into this list, and initializeColumns
	 * replaces it.
	 */
	private List<StockTableColumnType> rmlColumns = null;
	
	/** 		RML列名称 名前 */
	private static String RML_COLUMN_NAME_NAME = "NAME";
	/** 		RML列名称 サイズ */
	private static String RML_COLUMN_NAME_SIZE = "SIZE";
	/** 		RML列名称 種類 */
	private static String RML_COLUMN_NAME_TYPE = "TYPE";
	/** 		RML列名称 コーティング */
	private static String RML_COLUMN_NAME_COATING = "COATING";
	/** 		RML列名称 定法 */
	private static String RML_COLUMN_NAME_SEQUENCE = "SEQUENCE";
	/** 		RML列名称 リング穴 */
	private static String RML_COLUMN_NAME_DRILLED = "DRILLED";
	/** 		RML列名称 色 */
	private static String RML_COLUMN_NAME_COLOR = "COLOR";
	/** 		RML列名称 重量 */
	private static String RML_COLUMN_NAME_WEIGHT = "WEIGHT";
	/** 		RML列名称 コメント */
	private static String RML_COLUMN_NAME_COMMENT = "COMMENT";

	/** 		RMLのScrollPaneのサイズ  */
	private Rectangle rmlScrollPaneRect = new ResourcePosition("RMLPanel_rmlScrollPane");
	
	private RMLSelectComboboxChangedHandler listener = null;
	
	/**
	 * コンストラクタ
	 * 
	 * @param dialog 表示する親ダイアログ
	 * @param stockTableColumnInfo 表示する列種別リスト
	 */
	
	public RMLPanel(MDialog dialog,
			StockTableColumnInfo stockTableColumnInfo,
			RMLSelectComboboxChangedHandler listener) {
		
		// The dialog is handed to every ESCKeyListener the panel creates, so Escape in any of its
		// controls reaches the dialog; the handler is called from the combobox popup listener
		// after the user picks a different entry.
		this.dialog = dialog;
		this.listener = listener;
		
		// With a null layout each child keeps the bounds it is given; the table's scroll pane
		// takes rmlScrollPaneRect.
		setLayout(null);
		
		setPreferredSize(new ResourcePosition("RMLPanel_rmlPanel").getSize());
		
		this.stockTableColumnInfo = stockTableColumnInfo;
		
		// Serves only until initializeColumns replaces it with the list stored in RMLUtils; no
		// table exists yet, because the scroll pane and table are built later by
		// initializeRMLList(boolean).
		rmlColumns = stockTableColumnInfo.getColumns();
		
		// ホルダリスト用ラベル作成
		rmlListLabel = createRMLLabel();
		add(rmlListLabel);
		
		// ホルダリストコンボボックス作成
		rmlListCombobox = createRMLListCombobox();
		add(rmlListCombobox);
		
		// RML表示部用検索フィールド作成
		searchField = createSearchField();
		add(searchField);
		
		// RML表示部用検索ボタン作成
		searchButton = createSearchButton();
		add(searchButton);
		
		// 検索条件初期化
		initializeSearchCondition();
	}
	
	/**
	 * Button作成
	 */
	private MButton createSearchButton() {
		MButton button = new MButton("RMLPanel_RMLSearchButton");
		// A missing file and any other resource failure get separate popups; both name the current
		// RML file taken from the model, not the text typed in the search field.
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// RML検索
					searchRML();
				} catch (ResourceNotFoundException notFoundEx) {
					// ファイルが認識できない場合
					String rmlFileName = Model.getInstance().getRMLManeger().getCurrentRMLFileName();
					// 「rml」ファイルオープンエラーのPopup表示
					showRMLOpenErrorInitializedPopup(notFoundEx, rmlFileName);
				} catch (ResourceException e2) {
					// RML一覧を取得できない場合
					String rmlFileName = Model.getInstance().getRMLManeger().getCurrentRMLFileName();
					// 「rml」ファイル選択エラーのPopup表示
					showRMLSelectErrorInitializedPopup(e2, rmlFileName);
				}
			}
		});
		button.addKeyListener(new ESCKeyListener(dialog));
		return button;
	}
	
	/**
	 * 「rmlファイル」オープンエラーの別ウィンドウ表示、確認ボタン形式
	 * @param e 
	 * @param fileName RMLファイル名
	 */
	protected void showRMLOpenErrorInitializedPopup(Exception e, String fileName) {
		// The exception is only logged at debug level; the user sees a popup built from the 056
		// resource pair, with the file name filling the pattern's single slot.
		log.debug(e);
		
		// 「Error Message」テキスト（複合）を作成する
		ResourceMString pattern = new ResourceMString(
				"PopupDialog_056LongString");
		// One content slot for the formatted pattern; a null name is replaced by FixMString.BLANK
		// so the pattern always receives a value.
		MString[] contents = new MString[1];
		if(null != fileName){
			contents[0] = new FixMString(fileName);
		}
		else{
			contents[0] = FixMString.BLANK;
		}
		PopupDialog.show(DialogType.ERROR_TYPE, new ResourceMString(
				"PopupDialog_056ShortString"), new FormattedCompositeMString(
				pattern, contents));
	}
	
	/**
	 * 「rmlファイル」を選択中にエラーの別ウィンドウ表示、確認ボタン形式
	 * @param e 
	 * @param fileName RMLファイル名
	 */
	protected void showRMLSelectErrorInitializedPopup(Exception e, String fileName) {
		// Same structure as the open-error popup, but built from the 057 resources.
		log.debug(e);
		
		// 「Error Message」テキスト（複合）を作成する
		ResourceMString pattern = new ResourceMString(
				"PopupDialog_057LongString");
		MString[] contents = new MString[1];
		if(null != fileName){
			contents[0] = new FixMString(fileName);
		}
		else{
			contents[0] = FixMString.BLANK;
		}
		PopupDialog.show(DialogType.ERROR_TYPE, new ResourceMString(
				"PopupDialog_057ShortString"), new FormattedCompositeMString(
				pattern, contents));
	}

	
	/**
	 * RML検索処理 渡されたパラメータ文字列をもとにRMLリストの検索を行う。
	 * 
	 * @throws ResourceException
	 *             リソースアクセス失敗
	 * @throws ResourceNotFoundException
	 *             リソースファイルが見つからなかった場合
	 */
	private void searchRML() throws ResourceNotFoundException, ResourceException {
		// Any non-null text, even an empty one, is stored and triggers a reload with isLoading
		// false, so the file is read again through RMLUtils.getRMLList with the new condition and
		// the stored sort column and order are then reapplied.
		String text = searchField.getText();
		if (text != null) {
			// 検索条件用文字列を保持
			searchStockCondition.setSearchText(text);
			// RMLリスト更新 (ソート順を初期化)
			updateRMLList(false);
		}
	}
	
	/**
	 * RML検索部分のRML表示部用検索フィールド作成
	 * @return InputTextField
	 */
	private MTextField createSearchField() {
		MTextField field = new MTextField("RMLPanel_RMLSearchField");
		field.addKeyListener(new ESCKeyListener(dialog));
		return field;
	}
	
	/**
	 * 検索テキストをクリアする
	 */
	private void clearSearchField() {
		// Clears both the visible text and the stored condition, so a later reload is not filtered
		// by an earlier search.
		searchField.setText(FixMString.BLANK);
		searchStockCondition.clearAll();
	}
	
	/**
	 * Tooltip作成
	 */
	private void updateRmlListComboboxTooltip() {
		// ホルダリストタイトルは対象外
		if (0 < rmlListCombobox.getSelectedIndex()) {
			// 表示幅取得
			int width = rmlListCombobox.getWidth();
			// Deducts the fixed 37-pixel margin from the combobox width to get the room left for
			// the text. Example: a 200-pixel-wide combobox leaves 163 pixels; a name whose label
			// needs 180 pixels gets the full name as tooltip, one needing 150 gets none.
			width -= RML_COMBOBOX_MARGIN_WIDTH;
			// Tooltip文字列作成
			FixMString name = (FixMString) rmlListCombobox.getSelectedItem();
			// Label作成
			MLabel label = new MLabel();
			// A throwaway label with the combobox's font measures how wide the name would be
			// drawn.
			label.setFont(new ResourceMString("RMLPanel_RMLSelectionComboBox").getMFont());
			label.setText(name);
			// 幅計算
			int preWidth = label.getPreferredSize().width;
			// ToolTipの表示判定
			if (width < preWidth) {
				rmlListCombobox.setToolTipText(name.getString());
			} else {
				rmlListCombobox.setToolTipText(null);
			}
		} else {
			// Index 0 is the title item and -1 means no selection; neither shows a tooltip.
			rmlListCombobox.setToolTipText(null);
		}
	}

	/**
	 * ホルダリストコンボボックス作成
	 */
	private MComboBox createRMLListCombobox() {
		
		// Assigned to the field as well as returned, so the listeners below can refer to
		// rmlListCombobox.
		rmlListCombobox 
			= new MComboBox(
					"RMLPanel_RMLSelectionComboBox");
		
		rmlListCombobox.setFont(new ResourceMString(
				"RMLPanel_RMLSelectionComboBox").getMFont());
		rmlListCombobox.addKeyListener(new ESCKeyListener(dialog));
		
		// Every item change, including those made in code while the list is rebuilt, recomputes
		// the tooltip.
		rmlListCombobox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				updateRmlListComboboxTooltip();
			}
		});

		// Only the popup closing switches the file; setSelectedIndex calls made in code do not
		// reach this handler.
		rmlListCombobox.addPopupMenuListener(new PopupMenuListener() {

			public void popupMenuCanceled(PopupMenuEvent event) {
				// do nothing
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
				// リストの初期化中以外は、選択したアイテムをStockManegerに設定
				if (!isInitializingCombobox) {
					// The previous index is kept so that closing the popup on the same entry does
					// nothing; choosing the title item (index 0) passes the check and clears the
					// current file name through saveSelectedRML.
					int index = selectedRmlIndex;
					// 選択されたRMLのリストインデックスを保持
					selectedRmlIndex = rmlListCombobox.getSelectedIndex();
					// インデックスがリストの数内の場合のみ
					if ((-1 < selectedRmlIndex)
							&& (index != selectedRmlIndex)) {
						// 選択したファイルの情報を保持
						saveSelectedRML();
						log.debug("selected list number : "
								+ selectedRmlIndex + " : name : "
								+ rmlListCombobox
										.getItemAt(selectedRmlIndex));
						// The handler is told only after the new name is stored in the RML
						// manager, so it can read the new current file.
						listener.update();
					}
				}
			}

			public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
				// do nothing
			}

		});
		
		return rmlListCombobox;
	}
	
	/**
	 * ホルダリストコンボボックス初期化
	 */
	public void initializeRMLListCombobox() {
		
		// While this flag is set the popup listener ignores popup closes, so the rebuild below
		// cannot be taken for a user choice.
		isInitializingCombobox = true;
		
		// リスト項目を設定する
		rmlListCombobox.removeAllItems();
		// 最初のアイテムはリストタイトルを設定
		rmlListCombobox.addItem(new ResourceMString("RMLPanel_RMLSelectionComboBox"));
		// If reading the names or the current name fails, no file items are added and
		// selectedRmlIndex is not reset in this call.
		try {
			// RMLファイル名一覧を取得
			rmlNameList = Model.getInstance().getRMLManeger().getRMLFileNames();
			// 現在のファイル名を取得
			String currentName = Model.getInstance().getRMLManeger().getCurrentRMLFileName();
			int index = 0;
			selectedRmlIndex = 0;
			// Names come from a SortedSet, so they appear in the set's order with no duplicates.
			// index is incremented before the comparison because of the title at 0: for names {A,
			// B, C} and current name B, B gets index 2. No match leaves selectedRmlIndex at 0, the
			// title.
			for (String name : rmlNameList) {
				// ファイル名をコンボボックスに追加
				rmlListCombobox.addItem(new FixMString(name));
				index++;
				// 現在のファイル名に一致した場合、インデックスを保持
				if (name.equals(currentName)) {
					selectedRmlIndex = index;
				}
			}
			// 取得したRMLのコンボボックスのインデックスを選択状態にする
			rmlListCombobox.setSelectedIndex(selectedRmlIndex);
		} catch (ResourceException e) {
			// エラー時は、リストの選択はタイトルのまま
			log.debug("getRMLFileNames resource exception:" + e);
		}
		// Cleared after the selection is set; the catch does not rethrow, so the flag is also
		// cleared on failure.
		isInitializingCombobox = false;
	}
	
	/**
	 * RMLファイル一覧初期化
	 * 一度リストを初期化してから、RML一覧を更新する
	 */
	public void refreshRMLListCombobox() {
		// リストを最上部に設定
		rmlListCombobox.setSelectedIndex(0);
		// 一覧を選択なしに更新
		saveSelectedRML();
		// リストコンボボックス更新
		initializeRMLListCombobox();
	}

	/**
	 * RMLのScrollPaneのサイズを設定する
	 * @param r RMLのScrollPaneのサイズ
	 */
	public void setRMLScrollPaneBounds(Rectangle r) {
		// Stored so a scroll pane created later gets these bounds; an existing one is resized at
		// once.
		rmlScrollPaneRect = r;
		if (rmlScrollPane != null) {
			rmlScrollPane.setBounds(rmlScrollPaneRect);
		}
	}

	/**
	 * ホルダリスト用ラベル作成
	 * @return Label
	 */
	private MLabel createRMLLabel() {
		MLabel label = new MLabel("RMLPanel_rmlListLabel");
		return label;
	}
	
	/**
	 * RMLのScrollPaneを作成
	 * @return RMLのScrollPane
	 */
	private JScrollPane createRMLScrollPane() {
		// Building the pane also builds a new table and replaces rmlTable; its model reads the
		// current rmlColumns, so initializeColumns must run before this.
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(rmlScrollPaneRect);
		
		// RMLTable
		rmlTable = createRMLTable();
		scrollPane.getViewport().add(rmlTable);
		scrollPane.getViewport().setBackground(Color.WHITE);
		
		scrollPane.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		
		// Showing the vertical bar at all times keeps the viewport width the same whatever the row
		// count.
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		
		// Fills the header corner above the vertical scroll bar with a panel drawing a one-pixel
		// black line on its left.
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.BLACK));
		scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, panel);
		return scrollPane;
	}
	
	/**
	 * RMLのTableを作成
	 * @return RMLのTable
	 */
	private JTable createRMLTable() {
		// The model holds no rows of its own; rows and values are read from rmlList and rmlColumns
		// on each call.
		RMLTableModel model = new RMLTableModel();
		JTable table = new JTable(model);
		
		// scrollRowAt computes row positions from this same constant, so the two must stay equal.
		table.setRowHeight(RML_ROW_HEIGHT);
		
		// Registered for Object.class, the column class the model reports, so every column uses
		// this renderer.
		table.setDefaultRenderer(Object.class, cellRenderer);
		
		// 水平の境界線を表示しない
		table.setShowHorizontalLines(false);
		
		// 垂直の境界線を表示する
		table.setShowVerticalLines(true);
		
		// With auto-resize off, columns keep their stored widths and a wide table scrolls sideways
		// instead of shrinking columns to fit.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		// single select
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// RMLTableのSelection制御
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			// Every selection change, including intermediate ones while the user drags and a
			// cleared selection, fires one ViewEvent with the table as source.
			public void valueChanged(ListSelectionEvent e) {
				// リスト選択変更イベント発行(RML) 
				fireListSelectionListener(rmlTable);
			}
		});
		
		// listEnterKeyListener must be set through setListEnterKeyListener before the table is
		// built; a null listener is ignored by addKeyListener.
		table.addKeyListener(new ESCKeyListener(dialog));
		// horizontalEnterKeyListener
		table.addKeyListener(listEnterKeyListener);
		
		JTableHeader header = table.getTableHeader();
		header.setDefaultRenderer(headerRenderer);
		
		// カラムを固定
		header.addMouseListener(new MouseAdapter() {
			// When a press on the header ends, the header's resizing and dragged-column references
			// are cleared and column 0 is moved onto itself, which still sends a column-moved
			// notification to the column model's listeners.
			public void mouseReleased(MouseEvent e) {
				if (rmlTable != null) {
					rmlTable.getTableHeader().setResizingColumn(null);
					rmlTable.getTableHeader().setDraggedColumn(null);
					rmlTable.getTableHeader().getColumnModel().moveColumn(0, 0);
				}
			}
			// A header click can resort the rows; scrolling afterwards brings the still-selected
			// row back into view and gives the table focus.
			public void mouseClicked(MouseEvent e){
				scrollSelectRow();
			}
		});
		
		setFocusTraversalKeys(table);
		
		// Widths are applied to the columns JTable created from the model, one per entry of
		// rmlColumns.
		initializeRMLListHeaderWidthWidthoutScrollbar(header);
		
		return table;
	}
	
	/**
	 * RMLHeaderの列幅を設定
	 * @param header
	 */
	private void initializeRMLListHeaderWidthWidthoutScrollbar(JTableHeader header) {
		// Minimum widths come from the default column info for this table type, preferred and
		// actual widths from the stored values. Header column i is matched to rmlColumns.get(i),
		// which holds because a newly built table lists its columns in model order.
		StockTableColumnInfo defautColumnInfo = RMLUtils.getStockTableColumnInfoDefault(stockTableColumnInfo.getStockTableType());
		for (int i = 0; i < header.getColumnModel().getColumnCount(); i++) {
			StockTableColumnType columnType = rmlColumns.get(i);
			// 初期表示のカラム幅を取得する
			int width = getRMLColumnWidth(columnType);
			// 初期表示のカラム幅を指定する
			TableColumn column = header.getColumnModel().getColumn(i);
			
			column.setMinWidth(defautColumnInfo.getWidth(columnType));
			column.setPreferredWidth(width);
			column.setWidth(width);
		}
	}
	
	/**
	 * RML終了時のメモリを停止
	 */
	protected void uninitializeRMLList() {
		// Dropping rmlList makes the model report zero rows; the old scroll pane and its table are
		// removed from the panel, while rmlTable still refers to the old table until a new one is
		// built.
		rmlList = null;
		if (rmlScrollPane != null) {
			remove(rmlScrollPane);
			rmlScrollPane = null;
		}
	}
	
	/**
	 * RML初期化
	 */
	protected void initializeRMLList() {
		// 行をクリアする
		((DefaultTableModel) this.rmlTable.getModel()).setRowCount(0);
		// 列をコントローラより取得して反映する
		initializeColumns();
		// RMLリスト更新 (ソート順を初期化)
		updateRMLList();
		
		
	}
	
	/**
	 * RMLリスト更新
	 * (ソート順を初期化)
	 */
	private void updateRMLList() {
		
		// ソートキー解除
		this.rmlSortKey = null;
		// ソート更新
		TableRowSorter<TableModel> sorter 
			= new TableRowSorter<TableModel>(rmlTable.getModel());
		// A new sorter replaces the old one on each update, so sort state is rebuilt from the
		// stored settings rather than carried over; the two custom comparators are attached at the
		// model positions of the sequence and weight columns in rmlColumns.
		sorter.setComparator(getColumnIndex(StockTableColumnType.SEQUENCE), new RMLSequenceComparator());
		sorter.setComparator(getColumnIndex(StockTableColumnType.PAPERWEIGHT), new RMLWeightComparator());
		rmlTable.setRowSorter(sorter);
		// ソートキー更新時に、ソートキーを更新する
		sorter.addRowSorterListener(new RowSorterListener() {
			public void sorterChanged(RowSorterEvent e) {
				// Keeps rmlSortKey as the primary sort key after each sorter change; the header
				// renderer reads it to draw the arrow and saveTableInfo reads it to store the
				// sort.
				rmlSortKey = sorter.getSortKeys().get(0);
			}
		});
		// リスト更新
		((RMLTableModel) this.rmlTable.getModel()).fireTableDataChanged();
		// ソート順も再設定する
		int sortIndex = getColumnIndex(getRMLSortColumn());
		// On a fresh sorter the first toggle sorts the column ascending and a second toggle makes
		// it descending, so two toggles restore a stored DESCENDING order.
		sorter.toggleSortOrder(sortIndex);
		if (getRMLSortOrder() == SortOrder.DESCENDING) {
			sorter.toggleSortOrder(sortIndex);
		}
	}
	
	/**
	 * コンポーネントの初期化
	 * <BR>
	 * <PRE>
	 * ---------------------------------------------------------------
	 * コンポーネントのインスタンス化およびスコープを設定したのち、
	 * データの紐づけ等を行う。
	 * ---------------------------------------------------------------
	 * </PRE>
	 * @param isLoading 
	 */
	protected void initializeComponents(boolean isLoading)
			throws ResourceNotFoundException, ResourceException {
		// Order matters: the old pane is removed, the column list is reloaded, and only then is a
		// new table built, because a JTable creates its columns from the model when it is
		// constructed and a data-changed event alone does not add or remove columns.
		log.debug("RML Panel Initializing Stock List");
		
		// 既存のデータを停止する
		uninitializeRMLList();
		
		// 列をコントローラより取得して反映する
		initializeColumns();
	
		//RMLリスト初期化
		initializeRMLList(isLoading);
	
		log.debug("RML Panel Initialized Stock List");	
	}
	
	/**
	 * RMLランプの初期化
	 * @param isLoading 
	 * @throws ResourceNotFoundException 
	 * @throws ResourceException 
	 */
	protected void initializeRMLList(boolean isLoading) throws ResourceNotFoundException, ResourceException {
		//　検索結果のクリアを行う
		clearSearchField();

		//　RML表示部用スクロールパネル作成
		rmlScrollPane = createRMLScrollPane();
		// The null layout places the new pane at rmlScrollPaneRect.
		add(rmlScrollPane);
		
		// D&Dの設定
		if(stockTableColumnInfo.getStockTableType().equals(StockTableType.RML_ON_MANAGE_STOCK_LIST)){
			// Dragging rows out is enabled only for tables of type RML_ON_MANAGE_STOCK_LIST.
			rmlTable.setTransferHandler(new RMLTableTransferHandler());
			rmlTable.setDragEnabled(true);
		}

		// RMLリスト更新 (ソート順を初期化しない)
		updateRMLList(isLoading);
	}
	
	/**
	 * 列の初期化
	 */
	protected void initializeColumns() {
		// 列をコントローラより取得して反映する
		rmlColumns = getRMLColumns();
	}

	/**
	 * 初期化する列種別リストを取得
	 */
	protected List<StockTableColumnType> getRMLColumns() {
		// RML_ONLY tables use the plain RML column list and every other type uses the list kept
		// for the manage-stock-list view; the same two-way split recurs in each RMLUtils getter
		// and setter below.
		if (stockTableColumnInfo.getStockTableType().equals(StockTableType.RML_ONLY)) {
			return RMLUtils.getRMLColumns();
		}
		return RMLUtils.getRMLOnManageStockListColumns();
	}
	
	/**
	 * 選択されたRMLを保存
	 */
	protected void saveSelectedRML() {
		// Index 0 is the title and -1 means no selection; both store an empty name, clearing the
		// current file in the RML manager.
		String name = "";
		// 選択インデックスを取得
		int index = rmlListCombobox.getSelectedIndex();
		// インデックスがリストの数内の場合のみ
		if (0 < index) {
			// ファイル名を取得
			name = ((FixMString) rmlListCombobox.getItemAt(index)).getString();
		}
		Model.getInstance().getRMLManeger().setCurrentRMLFileName(name);
	}
	
	/**
	 * 表示対象テーブル情報を保持する
	 */
	protected void saveTableInfo() {
		// 列順保存
		saveRMLColumns();
		// 列幅保存
		saveRMLColumnWidth();
		// ソート列保存
		saveRMLSortColumn();
	}
	
	/**
	 * RML列順をコントローラに設定
	 */
	private void saveRMLColumns() {
		// Stores columns in their on-screen order, so any reordering by dragging headers is kept.
		saveRMLColumns(getCurrentRMLColumns());
	}
	
	/**
	 * RML列順をコントローラに設定
	 * @param columns
	 */
	private void saveRMLColumns(List<StockTableColumnType> columns) {
		if (stockTableColumnInfo.getStockTableType().equals(StockTableType.RML_ONLY)) {
			RMLUtils.setRMLColumns(columns);
		} else {
			RMLUtils.setRMLOnManageStockListColumns(columns);
		}
	}

	/**
	 * RMLソートカラムをコントローラに設定
	 */
	private void saveRMLSortColumn() {
		// Reads rmlSortKey, which is set only by the sorter listener; once updateRMLList has
		// reapplied the stored sort, it holds the primary key.
		saveRMLSortColumn(getCurrentRMLSortColumn(), getCurrentRMLSortOrder());
	}

	/**
	 * RMLソートカラムをコントローラに設定
	 * @param type					対象カラム種別
	 * @param order								対象カラムのソート順
	 */
	private void saveRMLSortColumn(StockTableColumnType type, SortOrder order) {
		if (stockTableColumnInfo.getStockTableType().equals(StockTableType.RML_ONLY)) {
			RMLUtils.setRMLSortColumnType(type, order);
		} else {
			RMLUtils.setRMLOnManageStockListSortColumnType(type, order);
		}
	}

	/**
	 * RML列幅をコントローラに設定
	 */
	private void saveRMLColumnWidth() {
		// Widths are read in view order but stored by column type, recovered from the header value
		// that getColumnName produced, so dragged columns keep their own widths.
		TableColumnModel columnModel = rmlTable.getTableHeader().getColumnModel();
		for (int i = 0; i < rmlTable.getColumnCount(); i++) {
			// 列のタイプを変換する
			StockTableColumnType type = convertColumnNameToColumnType(columnModel.getColumn(i).getHeaderValue().toString());
			// 列幅保存
			saveRMLColumnWidth(type, columnModel.getColumn(i).getWidth());
		}
	}

	/**
	 * RML列幅をコントローラに設定
	 * @param type					対象カラム種別
	 * @param width								対象カラムの変更後カラム幅
	 */
	private void saveRMLColumnWidth(StockTableColumnType type, int width) {
		if (stockTableColumnInfo.getStockTableType().equals(StockTableType.RML_ONLY)) {
			RMLUtils.setRMLColumnWidth(type, width);
		} else {
			RMLUtils.setRMLOnManageStockListColumnWidth(type, width);
		}
	}
	
	/**
	 * 現在のRML列順を取得
	 * @return 現在の列順リスト
	 */
	private List<StockTableColumnType> getCurrentRMLColumns() {
		// Header values are the fixed names from RMLTableModel.getColumnName;
		// convertColumnNameToColumnType turns them back into types, and a name it does not know
		// becomes null in the list.
		List<StockTableColumnType> columns = new ArrayList<StockTableColumnType>();
		TableColumnModel columnModel = rmlTable.getTableHeader().getColumnModel();
		for (int i = 0; i < rmlTable.getColumnCount(); i++) {
			columns.add(convertColumnNameToColumnType(columnModel.getColumn(i).getHeaderValue().toString()));
		}
		return columns;
	}

	/**
	 * RML列幅を取得
	 * @param type		取得列種別
	 * @return 列種別に対応した列幅(変更後)
	 */
	protected int getRMLColumnWidth(StockTableColumnType type) {
		// Stored width for one column type, from the set that matches this table type.
		if (stockTableColumnInfo.getStockTableType().equals(StockTableType.RML_ONLY)) {
			return RMLUtils.getRMLColumnWidth(type);
		} else {
			return RMLUtils.getRMLOnManageStockListColumnWidth(type);
		}
	}

	/**
	 * 列のタイプを変換
	 * @param name		変換する列のタイプ
	 * @return 変換後列のタイプ <br> 範囲外の列タイプはnullを返す
	 */
	private StockTableColumnType convertColumnNameToColumnType(String name) {
		// Inverse of RMLTableModel.getColumnName; the names must stay in step there, here and in
		// the header renderer's getHeaderMStringID. SIZE, TYPE, COLOR and WEIGHT map to PAPERSIZE,
		// PAPERTYPE, PAPERCOLOR and PAPERWEIGHT.
		if (name.equals(RML_COLUMN_NAME_NAME)) {
			return StockTableColumnType.NAME;
		} else if (name.equals(RML_COLUMN_NAME_SIZE)) {
			return StockTableColumnType.PAPERSIZE;
		} else if (name.equals(RML_COLUMN_NAME_TYPE)) {
			return StockTableColumnType.PAPERTYPE;
		} else if (name.equals(RML_COLUMN_NAME_COATING)) {
			return StockTableColumnType.COATING;
		} else if (name.equals(RML_COLUMN_NAME_SEQUENCE)) {
			return StockTableColumnType.SEQUENCE;
		} else if (name.equals(RML_COLUMN_NAME_DRILLED)) {
			return StockTableColumnType.DRILLED;
		} else if (name.equals(RML_COLUMN_NAME_COLOR)) {
			return StockTableColumnType.PAPERCOLOR;
		} else if (name.equals(RML_COLUMN_NAME_WEIGHT)) {
			return StockTableColumnType.PAPERWEIGHT;
		} else if (name.equals(RML_COLUMN_NAME_COMMENT)) {
			return StockTableColumnType.COMMENT;
		}
		return null;
	}
	
	/**
	 * RMLリスト更新
	 * (ソート順を初期化しない)
	 * @param isLoading 
	 * @throws ResourceNotFoundException 
	 * @throws ResourceException 
	 */
	private void updateRMLList(boolean isLoading) throws ResourceNotFoundException, ResourceException {
		// ソートキー解除
		this.rmlSortKey = null;
		// ソート更新
		TableRowSorter<TableModel> sorter 
			= new TableRowSorter<TableModel>(rmlTable.getModel());
		// Same sorter setup as the no-argument overload; the difference is that the stocks are
		// reread unless isLoading is true.
		sorter.setComparator(getColumnIndex(StockTableColumnType.SEQUENCE), new RMLSequenceComparator());
		sorter.setComparator(getColumnIndex(StockTableColumnType.PAPERWEIGHT), new RMLWeightComparator());
		rmlTable.setRowSorter(sorter);
		// ソートキー更新時に、ソートキーを更新する
		sorter.addRowSorterListener(new RowSorterListener() {
			public void sorterChanged(RowSorterEvent e) {
				rmlSortKey = sorter.getSortKeys().get(0);
			}
		});
		// ロード中以外ではリスト更新
		if (!isLoading) {
			// RMLリスト更新
			String rmlFileName = Model.getInstance().getRMLManeger().getCurrentRMLFileName();
			log.debug("loading rml file : " + rmlFileName);
			// The whole array is replaced with the stocks of the current file that satisfy
			// searchStockCondition; a failure in RMLUtils propagates to the caller before the
			// table is notified.
			rmlList = RMLUtils.getRMLList(rmlFileName, searchStockCondition);
		}
		// リスト更新
		((RMLTableModel) rmlTable.getModel()).fireTableDataChanged();
		// ソート順も再設定する
		int sortIndex = getColumnIndex(getRMLSortColumn());
		// Example: a stored column at model index 4 with DESCENDING order gives two toggles on
		// index 4; with ASCENDING, one.
		sorter.toggleSortOrder(sortIndex);
		if (getRMLSortOrder() == SortOrder.DESCENDING) {
			sorter.toggleSortOrder(sortIndex);
		}
	}
	
	/**
	 * リスト選択状態変更の際に、RMLリストの対応するアイテムを選択状態にして、アイテムが見えるようにスクロールも行う。
	 * <br>
	 * 通知されたStockがRMLリストに存在しない場合は、選択状態をクリアする。
	 * 
	 * @param stock
	 *            選択状態にするStock
	 */
	public void selectRMLStock(Stock stock) {
		// This overload also scrolls to the row and focuses the table.
		selectRMLStock(stock, true);
	}
	
	/**
	 * リスト選択状態変更の際に、RMLリストの対応するアイテムを選択状態にする。
	 * requestFocusがtrueの場合は、アイテムが見えるようにスクロールも行う。
	 * <br>
	 * 通知されたStockがRMLリストに存在しない場合は、選択状態をクリアする。
	 * 
	 * @param stock
	 *            選択状態にするStock
	 * @param requestFocus
	 */
	public void selectRMLStock(Stock stock, boolean requestFocus) {
		// Scans rows in view order and maps each to its model index, since rmlList is in model
		// order; the first stock equal to the argument is selected. With rmlList null the model
		// reports no rows, so the loop falls straight through to clearing.
		for (int i = 0; i < rmlTable.getRowCount(); i++) {
			if (rmlList[rmlTable.convertRowIndexToModel(i)].equals(stock)) {
				rmlTable.getSelectionModel().setSelectionInterval(i, i);
				if (requestFocus) {
					scrollSelectRow();
				}
				return;
			}
		}
		// Reached when no row matches, including for a null argument, since equals(null) is false
		// by contract.
		clearRMLTableSelection();
	}
	
	/**
	 * RMLの選択状態をクリアする
	 */
	private void clearRMLTableSelection() {
		// Both bounds are -1 when nothing is selected, so an empty selection is left alone.
		if (rmlTable.getSelectionModel().getMinSelectionIndex() >= 0
				&& rmlTable.getSelectionModel().getMaxSelectionIndex() >= 0) {
			rmlTable.getSelectionModel().removeIndexInterval(rmlTable.getSelectionModel().getMinSelectionIndex(),
					rmlTable.getSelectionModel().getMaxSelectionIndex());
		}
	}
	
	
	/**
	 * 選択状態になった列になるようにスクロールバーをスクロールさせる
	 */
	public void scrollSelectRow() {
		scrollRowAt(rmlTable.getSelectedRow());
	}
	
	/**
	 * 指定行の列になるようにスクロールバーをスクロールさせる
	 * @param row int
	 */
	private void scrollRowAt(int row) {
		// A row of -1, as getSelectedRow returns with no selection, does nothing.
		if (row >= 0) {
			Rectangle rect = rmlTable.getVisibleRect();
			// The target rectangle keeps the visible x and width and covers one row: for row 10 it
			// starts at y = 150 and is 15 pixels high. This relies on every row being
			// RML_ROW_HEIGHT tall.
			rect.setLocation(rect.getLocation().x, RML_ROW_HEIGHT * row);
			rect.setSize(rect.getSize().width, RML_ROW_HEIGHT);
			rmlTable.scrollRectToVisible(rect);
			// Focus moves to the table whenever a row is scrolled to, which is why selectRMLStock
			// skips this when requestFocus is false.
			rmlTable.requestFocus();
		}
	}
	
	/**
	 * RMLのソートカラムをコントローラより取得する。
	 * @return RMLでのソートカラム
	 */
	protected StockTableColumnType getRMLSortColumn() {
		// Stored sort column for this table type; updateRMLList looks up its position in
		// rmlColumns.
		if (stockTableColumnInfo.getStockTableType().equals(StockTableType.RML_ONLY)) {
			return RMLUtils.getRMLSortColumnType();
		}
		return RMLUtils.getRMLOnManageStockListSortColumnType();
	}
	
	/**
	 * RMLのカラムソート順をコントローラより取得する。
	 * @return RMLでのカラムソート順
	 */
	protected SortOrder getRMLSortOrder() {
		if (stockTableColumnInfo.getStockTableType().equals(StockTableType.RML_ONLY)) {
			return RMLUtils.getRMLSortOrder();
		}
		return RMLUtils.getRMLOnManageStockListSortOrder();
	}
	
	/**
	 * 現在のRMLのカラムソート順を取得する。
	 * @return 現在設定されているRMLでのカラムソート順
	 */
	private SortOrder getCurrentRMLSortOrder() {
		return this.rmlSortKey.getSortOrder();
	}
	
	/**
	 * 現在のRMLのソートカラムを取得する。
	 * @return 現在設定されているRMLでのソートカラム
	 */
	private StockTableColumnType getCurrentRMLSortColumn() {
		// The key's column is a model index and model column i is rmlColumns.get(i), so the type
		// is read directly even after columns were dragged.
		return rmlColumns.get(rmlSortKey.getColumn());
	}
	
	/**
	 * 指定した種別の表示カラムのindexを取得する
	 * @param type		取得対象列種別
	 * @return 対象カラムのindex　カラムがなければ-1
	 */
	private int getColumnIndex(StockTableColumnType type) {
		// Types are compared by identity, which is exact for enum constants; -1 is returned when
		// the type is not among the displayed columns.
		for (int i = 0; i < rmlColumns.size(); i++) {
			if (rmlColumns.get(i) == type) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Orders sequence cells by integer value, with the text of the RMLPanel_ModulusNoneString
	 * resource sorting after every number in ascending order. Equal text gives 0; otherwise both
	 * values are parsed with Integer.parseInt. Example: "3" against "12" gives -1, and the none
	 * text against "7" gives 1, so it ends up last.
	 */
	private class RMLSequenceComparator implements Comparator {
		
		public int compare(Object o1, Object o2) {
			if (o1.toString().equals(o2.toString())) {
				return 0;
			} else if (o1.toString().equals(new ResourceMString("RMLPanel_ModulusNoneString").toString())) {
				return 1;
			} else if (o2.toString().equals(new ResourceMString("RMLPanel_ModulusNoneString").toString())) {
				return -1;
			} else {
				// Values are compared as numbers, not text, so "9" sorts before "10".
				int value1 = Integer.parseInt(o1.toString());
				int value2 = Integer.parseInt(o2.toString());
				if (value1 > value2) {
					return 1;
				} 
				return -1;
			}
		}
	}

	/**
	 * Same ordering rules as RMLSequenceComparator, with the RMLPanel_WeightNotApplicableString
	 * text sorting after all weights.
	 */
	private class RMLWeightComparator implements Comparator {
		public int compare(Object o1, Object o2) {
			if (o1.toString().equals(o2.toString())) {
				return 0;
			} else if (o1.toString().equals(new ResourceMString("RMLPanel_WeightNotApplicableString").toString())) {
				return 1;
			} else if (o2.toString().equals(new ResourceMString("RMLPanel_WeightNotApplicableString").toString())) {
				return -1;
			} else {
				int value1 = Integer.parseInt(o1.toString());
				int value2 = Integer.parseInt(o2.toString());
				if (value1 > value2) {
					return 1;
				} 
				return -1;
			}
		}
	}
	
	/**
	 * 選択されているRMLを取得する
	 * @return RMLStock
	 */
	protected Stock getSelectedStock() {
		
		// rmlList is null before the first load and after uninitializeRMLList.
		if (rmlList == null) {
			// RMLロード前は処理無し
			return null;
		} 
		if (rmlTable.getSelectedRowCount() == 0) {
			// 未選択
			return null;
		}
		// getSelectedRow is a view index; getRMLStock converts it to the model index.
		return getRMLStock(rmlTable.getSelectedRow());
	}
	
	/**
	 * 	列や幅、ソート順などを元に戻す
	 * @throws ResourceException 
	 * @throws ResourceNotFoundException 
	 */
	protected void layoutTableDefault() throws ResourceNotFoundException, ResourceException {
		// The selected stock is captured before the stored settings are reset and rmlList is
		// dropped, so it can be matched with equals in the reloaded array. After the rebuild,
		// listeners get one event with the panel as source, then selectRMLStock selects, scrolls
		// and focuses that stock, or clears the selection.
		log.debug("layoutTableDefault");
	
		// 検索ワードの初期化を行う
		clearSearchField();
		
		//選択情報を保持
		Stock stock = getSelectedStock();
		
		//情報を初期化
		if (stockTableColumnInfo.getStockTableType().equals(StockTableType.RML_ONLY)) {
			// Resets only the stored table info for this panel's table type.
			RMLUtils.initializeRMLTableInfo();
		} else {
			RMLUtils.initializeRMLOnManageStockListTableInfo();
		}
		
		//既存のデータを停止する
		uninitializeRMLList();
		
		//情報を取得して反映する
		initializeComponents(false);

		//リスト選択変更イベント発行(RML） 
		fireListSelectionListener(this);
		
		//選択情報反映
		selectRMLStock(stock);
	}

	/**
	 * リスト選択状態変更リスナを登録する
	 * @param listener
	 */
	protected void addListSelectionListener(IViewListener listener) {
		// Listeners receive ViewEvents whose source is rmlTable for table selection changes, and
		// the panel itself after a default layout reset.
		listSelectionCaster.addListener(listener);
	}
	
	/**
	 * リスト選択変更イベントリスナを発行する。
	 * 登録されたイベントリスナが呼び出される。
	 * @param source
	 */
	protected void fireListSelectionListener(Object source) {
		listSelectionCaster.fire(new ViewEvent(source));
	}

	/**
	 * breakdown setEnterKeyListener
	 * @param listener
	 */
	protected void setListEnterKeyListener(KeyListener listener) {
		// Read only when a table is built, so it must be set before initializeComponents for the
		// table to get it.
		this.listEnterKeyListener = listener;
	}

	/**
	 * Keystroke設定
	 * @param table
	 * 
	 * forward,Backward
	 */
	protected void setFocusTraversalKeys(JTable table) {
		// forward
		Set<KeyStroke> forwardKeySet = new HashSet<KeyStroke>();
		// Plain Tab and Shift+Tab become focus traversal keys, so they move focus out of the table
		// instead of moving between cells as JTable's default Tab binding does.
		forwardKeySet.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeySet);

		// backward
		Set<KeyStroke> backwardKeySet = new HashSet<KeyStroke>();
		backwardKeySet.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
		table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeySet);
	}
	
	/**
	 * 選択行の在庫を返す
	 * @param view
	 * @return 在庫情報
	 */
	public Stock getRMLStock(int view) {
		// Takes a view row; converting through the sorter is needed because rmlList is in model
		// order. Example: if sorting puts model row 5 at view row 0, getRMLStock(0) returns
		// rmlList[5].
		return rmlList[rmlTable.convertRowIndexToModel(view)];
	}
	
	/**
	 *	RMLランプ部分のヘッダの描画
	 *
	 */
	private class RMLTableHeaderCellRenderer extends DefaultTableCellRenderer {
		/**
		 * One label is reused for every header cell; the two arrow labels are added to it as
		 * children only for the column whose model index equals the primary sort key.
		 */
		private static final long serialVersionUID = 1L;

		private MLabel label = createRendererComponent();
		
		/**
		 * Declared, and so initialized, before upIconLabel and downIconLabel, whose create methods
		 * assign these icons; the null initializers must stay ahead of those fields or they would
		 * overwrite the icons.
		 */
		private ImageIcon upIcon = null;
		private ImageIcon downIcon = null;
		
		private JLabel upIconLabel = createUpIconLabel();
		private JLabel downIconLabel = createDownIconLabel();
		
		private MLabel createRendererComponent() {
			// RML用ヘッダーラベル作成
			MLabel label = new MLabel();
			label.setBorder(BorderFactory.createLineBorder(Color.BLACK));
			label.setOpaque(true);
			// Same RGB values as headerColor; each render sets the background again.
			label.setBackground(new Color(195, 202, 215));
			label.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createLineBorder(Color.BLACK), 
					BorderFactory.createEmptyBorder(4, 7, 0, 0)));
			// A null layout lets the arrow children be placed at explicit coordinates.
			label.setLayout(null);
			return label;
		}
		
		private JLabel createUpIconLabel() {
			// ヘッダーに表示する三角のアイコン作成
			JLabel label = new JLabel();
			upIcon = ViewUtils.createImageIcon("graphic_ColumnHeaderTriangleUp.png");
			label.setIcon(upIcon);
			label.setSize(upIcon.getIconWidth(), upIcon.getIconHeight());
			return label;
		}
		
		private JLabel createDownIconLabel() {
			// ヘッダーに表示する三角のアイコン作成
			JLabel label = new JLabel();
			downIcon = ViewUtils.createImageIcon("graphic_ColumnHeaderTriangleDown.png");
			label.setIcon(downIcon);
			label.setSize(downIcon.getIconWidth(), downIcon.getIconHeight());
			return label;
		}
		
		/**
		 * The sort key holds a model column while column is a view index, so it is converted
		 * before comparing; this keeps the arrow on the right header after columns are dragged.
		 */
		public Component getTableCellRendererComponent(final JTable table, 
				final Object value, final boolean isSelected, final boolean hasFocus, final int row, 
				final int column) {
			
			// Both arrows are removed first because the label is shared, so an arrow added for the
			// sorted column would otherwise stay on later headers.
			label.remove(upIconLabel);
			label.remove(downIconLabel);
			
			// The header value is one of the fixed column names; it is mapped to a resource id
			// that supplies both the text and the font.
			label.setMID(getHeaderMStringID(value.toString()));
			label.setFont(new ResourceMString(getHeaderMStringID(value.toString())).getMFont());
			
			// ソートしている場合はラベルにアイコンを表示
			if (rmlSortKey != null 
					&& rmlSortKey.getColumn() == table.convertColumnIndexToModel(column)) {
				// The arrow's x is the column width minus the icon width minus 5, and y centers it
				// vertically: a 100-pixel column, a 9-pixel-wide icon, a 20-pixel header and a
				// 6-pixel-high icon give (86, 7).
				if (rmlSortKey.getSortOrder() == SortOrder.ASCENDING) {
					// 上向きアイコンを表示
					label.setBackground(headerFocusColor);
					// ヘッダー幅を取得
					int width = table.getTableHeader().getColumnModel().getColumn(column).getWidth();
					// ヘッダー高を取得
					int height = table.getTableHeader().getHeight();
					// カラムの右端に配置する
					upIconLabel.setLocation(width - upIconLabel.getWidth() - 5, 
								(height - upIconLabel.getHeight()) / 2);
					label.add(upIconLabel);
				} else if (rmlSortKey.getSortOrder() == SortOrder.DESCENDING) {
					// 下向きアイコンを表示
					label.setBackground(headerFocusColor);
					// ヘッダー幅を取得
					int width = table.getTableHeader().getColumnModel().getColumn(column).getWidth();
					// ヘッダー高を取得
					int height = table.getTableHeader().getHeight();
					// カラムの右端に配置する
					downIconLabel.setLocation(width - downIconLabel.getWidth() - 5, 
								(height - downIconLabel.getHeight()) / 2);
					label.add(downIconLabel);
				} else {
					// A key on this column whose order is neither ascending nor descending only
					// restores the plain color.
					label.setBackground(headerColor);
				}
			} else {
				label.setBackground(headerColor);
			}
			return label;
		}
		
		/**
		 * MStringID取得処理 
		 * @param value ヘッダー値
		 * @return 該当するMStringID、該当がなければ「""」
		 */
		private String getHeaderMStringID(String value) {
			// Unknown header values give an empty id.
			if (value.equals(RML_COLUMN_NAME_NAME)) {
				return "RMLPanel_NameTableHeaderColumn";
			} else if (value.equals(RML_COLUMN_NAME_SIZE)) {
				return "RMLPanel_SizeTableHeaderColumn";
			} else if (value.equals(RML_COLUMN_NAME_TYPE)) {
				return "RMLPanel_TypeTableHeaderColumn";
			} else if (value.equals(RML_COLUMN_NAME_COATING)) {
				return "RMLPanel_CoatingTableHeaderColumn";
			} else if (value.equals(RML_COLUMN_NAME_SEQUENCE)) {
				return "RMLPanel_ModulusTableHeaderColumn";
			} else if (value.equals(RML_COLUMN_NAME_DRILLED)) {
				return "RMLPanel_HolePunchedTableHeaderColumn";
			} else if (value.equals(RML_COLUMN_NAME_COLOR)) {
				return "RMLPanel_ColorTableHeaderColumn";
			} else if (value.equals(RML_COLUMN_NAME_WEIGHT)) {
				return "RMLPanel_WeightTableHeaderColumn";
			} else if (value.equals(RML_COLUMN_NAME_COMMENT)) {
				return "RMLPanel_CommentTableHeaderColumn";
			}
			return "";
		}
	}

	/**
	 *	RMLランプ部分のセルの描画
	 */
	private class RMLTableCellRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		/**
		 * One shared label renders every body cell; its colors are set again on each call.
		 */
		private MLabel label = createRendererComponent();
		
		public RMLTableCellRenderer() {
			super();
		}
		
		private MLabel createRendererComponent() {
			MLabel label = new MLabel();
			label.setOpaque(true);
			// 左側に余白をつける
			Border border = label.getBorder();
			Border paddingBorder = BorderFactory.createEmptyBorder(0, 8, 0, 0);
			// Wraps the label's existing border with 8 pixels of left padding.
			label.setBorder(BorderFactory.createCompoundBorder(border, paddingBorder));
			return label;
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
			
			// Non-null values must be MString for the cast; the font comes from the resource id
			// chosen for the column's type.
			if (value != null) {
				label.setText((MString) value);
				// 設定された表示列に応じたフォントを設定
				label.setFont(new ResourceMString(getCellRendererMStringID(column)).getMFont());
			}
			
			if (!isSelected) {
				label.setForeground(Color.BLACK);
				// Unselected rows alternate by view row: even rows, including the first, take the
				// stripe color and odd rows white, so stripes stay in place when sorting reorders
				// the data.
				if (row % 2 == 0) {
					label.setBackground(tableStripeColor);
				} else {
					label.setBackground(Color.WHITE);
				}
			} else {
				// Selected cells use white text on the selection color.
				label.setBackground(tableSelectionColor);
				label.setForeground(Color.WHITE);
			}
			
			return label;
		}
	}

	/**
	 * MStringID取得処理 
	 * @param columnIndex 表示列インデックス 
	 * @return 該当するStockTableColumnTypeのMStringID、該当がなければ「RMLPanel_StockNameString」
	 */
	private String getCellRendererMStringID(int columnIndex) {
		// The renderer passes a view column, so it is converted to the model index that rmlColumns
		// follows. The ids returned are resource keys used here only for their fonts; unmatched
		// types fall back to the stock name resource.
		StockTableColumnType stockTableColumnType = rmlColumns.get(rmlTable.convertColumnIndexToModel(columnIndex));
		
		if (stockTableColumnType == StockTableColumnType.NAME) {
			return "RMLPanel_StockNameString";
		} else if (stockTableColumnType  == StockTableColumnType.PAPERSIZE) {
			return "RMLPanel_Letter-8.5x11String";
		} else if (stockTableColumnType  == StockTableColumnType.PAPERTYPE) {
			return "RMLPanel_PlainString";
		} else if (stockTableColumnType  == StockTableColumnType.COATING) {
			return "RMLPanel_UncoatedString";
		} else if (stockTableColumnType  == StockTableColumnType.SEQUENCE) {
			return "RMLPanel_ModulusString";
		} else if (stockTableColumnType == StockTableColumnType.DRILLED) {
			return "RMLPanel_HolePunchedNotApplicableString";
		} else if (stockTableColumnType  == StockTableColumnType.PAPERCOLOR) {
			return "RMLPanel_WhiteString";
		} else if (stockTableColumnType  == StockTableColumnType.PAPERWEIGHT) {
			return "RMLPanel_WeightString";
		} else if (stockTableColumnType  == StockTableColumnType.COMMENT) {
			return "RMLPanel_CommentString";
		}
		return "RMLPanel_StockNameString";
	}

	/**
	 *	RMLランプ部分のテーブルモデルを制御する
	 */
	private class RMLTableModel extends DefaultTableModel {
		/**
		 * Row count, column count, names and values are all computed from rmlList and rmlColumns
		 * instead of the inherited row vector, so after changing either a fire method must be
		 * called for the table to notice.
		 */
		private static final long serialVersionUID = 1L;
		
		public RMLTableModel() {
			super();
		}
		
		public int getColumnCount() {
			return rmlColumns.size();
		}
		
		/**
		 * Every cell is read-only.
		 */
		public boolean isCellEditable(int row, int column) {
			return false;
		}
		
		/**
		 * These fixed names become the header values that the header renderer and
		 * convertColumnNameToColumnType read back.
		 */
		public String getColumnName(int columnIndex) {
			StockTableColumnType columnType = rmlColumns.get(columnIndex);
			
			if (columnType == StockTableColumnType.NAME) {
				return RML_COLUMN_NAME_NAME;
			} else if (columnType == StockTableColumnType.PAPERSIZE) {
				return RML_COLUMN_NAME_SIZE;
			} else if (columnType == StockTableColumnType.PAPERTYPE) {
				return RML_COLUMN_NAME_TYPE;
			} else if (columnType == StockTableColumnType.COATING) {
				return RML_COLUMN_NAME_COATING;
			} else if (columnType == StockTableColumnType.SEQUENCE) {
				return RML_COLUMN_NAME_SEQUENCE;
			} else if (columnType == StockTableColumnType.DRILLED) {
				return RML_COLUMN_NAME_DRILLED;
			} else if (columnType == StockTableColumnType.PAPERCOLOR) {
				return RML_COLUMN_NAME_COLOR;
			} else if (columnType == StockTableColumnType.PAPERWEIGHT) {
				return RML_COLUMN_NAME_WEIGHT;
			} else if (columnType == StockTableColumnType.COMMENT) {
				return RML_COLUMN_NAME_COMMENT;
			} else {
				return "";
			}
		}
		
		/**
		 * Zero rows while no list is loaded.
		 */
		public int getRowCount() {
			if (rmlList != null) {
				return rmlList.length;
			}
			return 0;
		}
		
		public Object getValueAt(int rowIndex, int columnIndex) {
			
			if (rmlList != null) {
				// rowIndex is a model index straight into rmlList; each column type is turned into
				// display text by the matching RMLUtils helper.
				Stock stock = rmlList[rowIndex];
	
				StockTableColumnType columnType = rmlColumns.get(columnIndex);
				
				if (columnType == StockTableColumnType.NAME) {
					return RMLUtils.getRMLNameString(stock.getFileName());
				} else if (columnType == StockTableColumnType.PAPERSIZE) {
					return RMLUtils.getRMLPaperSizeString(stock.getPaperSize(), stock.getPaperSizeUnit());
				} else if (columnType == StockTableColumnType.PAPERTYPE) {
					return RMLUtils.getRMLPaperTypeString(stock.getPaperType());
				} else if (columnType == StockTableColumnType.COATING) {
					return RMLUtils.getRMLCoatingTypeString(stock.getCoatingType());
				} else if (columnType == StockTableColumnType.SEQUENCE) {
					return RMLUtils.getRMLSequenceString(stock.getSequence());
				} else if (columnType == StockTableColumnType.DRILLED) {
					return RMLUtils.getRMLDrilledTypeString(stock);
				} else if (columnType == StockTableColumnType.PAPERCOLOR) {
					return RMLUtils.getRMLPaperColorString(stock.getPaperColor());
				} else if (columnType == StockTableColumnType.PAPERWEIGHT) {
					return RMLUtils.getRMLWeightString(stock);
				} else if (columnType == StockTableColumnType.COMMENT) {
					return RMLUtils.getRMLCommentString(stock);
				}
			}
			
			// Reached with no loaded list or a column type not handled above.
			return "";
		}
	}
	
	/**
	 * RMLテーブルからのドラッグ用TransferHandler
	 */
	private class RMLTableTransferHandler extends TransferHandler {
		private static final long serialVersionUID = 1L;

		public RMLTableTransferHandler() {
			super();
		}

		/**
		 * Nothing is exported when neither rows nor columns can be selected, or when the row or
		 * column set is empty. Only one stock is transferred, the one at getSelectedRow, converted
		 * to its model row by getRMLStock.
		 */
		protected Transferable createTransferable(JComponent c) {
			if (c instanceof JTable) {
				JTable table = (JTable)c;

				if (!table.getRowSelectionAllowed()
						&& !table.getColumnSelectionAllowed()) {
					return null;
				}
				int[] rows;
				int[] cols;

				if (!table.getRowSelectionAllowed()) {
					int rowCount = table.getRowCount();

					rows = new int[rowCount];
					for (int counter = 0; counter < rowCount; counter++) {
						rows[counter] = counter;
					}
				} else {
					rows = table.getSelectedRows();
				}

				if (!table.getColumnSelectionAllowed()) {
					int colCount = table.getColumnCount();

					cols = new int[colCount];
					for (int counter = 0; counter < colCount; counter++) {
						cols[counter] = counter;
					}
				} else {
					cols = table.getSelectedColumns();
				}

				if (rows == null || cols == null || rows.length == 0
						|| cols.length == 0) {
					return null;
				}
				
				return new TransferableStock(getRMLStock(table.getSelectedRow()), true);
			}
			return null;
		}

		/**
		 * Only the COPY action is offered to drop targets.
		 */
		public int getSourceActions(JComponent c) {
			return COPY;
		}

	}

	/**
	 * 在庫検索条件の初期化
	 */
	private void initializeSearchCondition() {
		// The condition's column list comes from the default column info for this table type, not
		// from the columns currently shown.
		searchStockCondition = new StockSearchCondition();
		StockTableColumnInfo defautColumnInfo = RMLUtils.getStockTableColumnInfoDefault(stockTableColumnInfo.getStockTableType());
		searchStockCondition.setColumnTypeList(defautColumnInfo.getColumns());
	}
	
	/**
	 * 在庫検索条件の取得
	 */
	public StockSearchCondition getStockSearchCondition() {
		// Returns the live condition object, so changes made by the caller affect the next reload.
		return this.searchStockCondition;
	}
	
	/**
	 * Implemented by the owner and called with no arguments after the user picks a different
	 * combobox entry and the new name has been stored.
	 */
	public static interface RMLSelectComboboxChangedHandler {
		public void update();
	}
	
	/** ホルダリストComboBoxマージン幅 */
	private static final int RML_COMBOBOX_MARGIN_WIDTH = 37;

}

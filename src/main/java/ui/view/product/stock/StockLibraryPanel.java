/*
 * Shows the stock library as a table that the user can search, sort and reorder, with two sort
 * modes. The column-sorted table uses a TableRowSorter, and the manually ordered table shows rows
 * in the stored stock order and accepts drag-to-reorder. Both tables share one stockList array and
 * one column list, and only the table that matches the current sort type is visible. The radio
 * buttons switch the sort type, save the column layout and sort column, and rebuild both tables
 * through initializeComponents. Selection changes, mode switches and resets fire through
 * listSelectionCaster, whose listener keeps the radio buttons and move buttons in step. The tables
 * exist only after initializeComponents has run, and until then updateStockList returns at once.
 */
package ui.view.product.stock;

import java.awt.Color;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.ScrollPaneConstants;
import javax.swing.SortOrder;
import javax.swing.TransferHandler;
import javax.swing.border.Border;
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

import ui.model.Stock;
import ui.model.StockTableColumnInfo;
import ui.model.StockTableColumnInfo.SortType;
import ui.model.StockTableColumnInfo.StockTableColumnType;
import ui.model.StockTableColumnInfo.StockTableType;
import ui.model.framework.IllegalResourceNameException;
import ui.view.framework.multicast.EventMultiCaster;
import ui.view.framework.multicast.IViewListener;
import ui.view.framework.multicast.ViewEvent;
import ui.view.framework.multilanguage.components.FixMString;
import ui.view.framework.multilanguage.components.MString;
import ui.view.product.core.multilanguage.ResourceMString;
import ui.view.product.core.multilanguage.ResourcePosition;
import ui.view.product.core.multilanguage.components.MButton;
import ui.view.product.core.multilanguage.components.MDialog;
import ui.view.product.core.multilanguage.components.MLabel;
import ui.view.product.core.multilanguage.components.MRadioButton;
import ui.view.product.core.multilanguage.components.MTextField;
import ui.view.product.core.translationlayer.stock.RMLUtils;
import ui.view.product.core.translationlayer.stock.ResourceAccessErrorException;
import ui.view.product.core.translationlayer.stock.ResourceSaveErrorException;
import ui.view.product.core.translationlayer.stock.StockSetupUtils;
import ui.view.product.core.translationlayer.stock.StockUtils;
import ui.view.product.core.translationlayer.tray.TrayUtils;
import ui.view.product.core.utils.ESCKeyListener;
import ui.view.product.core.utils.ViewUtils;
import ui.view.product.popup.FileValidationResourceErrorPopup;
import ui.view.product.popup.PopupDialog;
import ui.view.product.popup.PopupDialog.DialogType;
import ui.view.product.popup.ResourceErrorPopup;
import ui.view.product.stock.TransferableStock.DragStock;

public class StockLibraryPanel extends JPanel {
    private static final long serialVersionUID = -8956899579965227972L;
    private static final Log log = LogFactory.getLog(StockLibraryPanel.class);
    /**
     * Used both as the table row height and in scrollRowAt as the pixel height of one row, so the
     * two must agree. For example, row 4 is scrolled to y = 4 * 15 = 60.
     */
    private static final int STOCK_ROW_HEIGHT = 15;  
    
   
    private MDialog dialog = null;
       
    // Stock search condition data
    private MTextField     searchField = null;
    private MButton        searchButton = null;
    /**
     * Created in initializeSearchCondition. searchStock sets its text and clearSearchField resets
     * it. updateStockList passes it to TrayUtils.getStockList on every reload, so it decides which
     * stocks become rows.
     */
    private StockSearchCondition searchStockCondition = null;
    
    /**
     * Replaced by initializeColumns with the info that RMLUtils returns. Its StockTableType
     * selects which family of RMLUtils getters and setters the save and load methods use. Its sort
     * type selects which of the two tables is current and visible.
     */
    private StockTableColumnInfo stockTableColumnInfo = null;
    /**
     * Ordered column types. Position i is model column i for StockTableModel, for the width setup,
     * for the comparator indices and for the name-column lookup.
     */
    private List<StockTableColumnInfo.StockTableColumnType> stockColumns = null; 
    /**
     * The first sort key of the column-sorted table's sorter, captured by the sorterChanged
     * listener. It is reset to null when the sorter is rebuilt. The header renderer reads it to
     * mark the sorted column, and it is read again when the sort column is saved.
     */
    private RowSorter.SortKey stockSortKey = null;

    
    /**
     * Background of the header cell whose column matches stockSortKey with an ascending or
     * descending order. headerColor is used for every other header cell.
     */
    private Color headerFocusColor = new Color(135, 159, 213);
    private Color headerColor = new Color(195, 202, 215);
    private Color tableStripeColor = new Color(236,239, 247); // Even row background color
    private Color tableSelectionColor = new Color(0, 9, 130); // Selected row background color
    
    // List
    private JScrollPane                     manuallyListScrollPane;
    private JTable                          manuallyListTable;
    private JScrollPane                     useColumnsListScrollPane;
    private JTable                          useColumnsListTable;
    
    private MLabel                          stockListLabel;
    private StockTableCellRenderer          cellRenderer = new StockTableCellRenderer();
    /**
     * Taken once from TransferableStock. isDropAcceptable requires the first flavor offered by a
     * drop to equal it, and the drop handlers extract the DragStock with it.
     */
    private DataFlavor                      stockDataFlavor = null;
    
    /**
     * Column identifiers used as header values. getColumnName produces them, and
     * convertColumnNameToColumnType and getHeaderMStringID map them back, so the three mappings
     * must stay in agreement and the names must stay distinct.
     */
    private static String STOCK_COLUMN_NAME_NAME  = "NAME";
    private static String STOCK_COLUMN_NAME_SIZE  = "SIZE";
    private static String STOCK_COLUMN_NAME_TYPE = "TYPE";
    private static String STOCK_COLUMN_NAME_COATING = "COATING";
    private static String STOCK_COLUMN_NAME_SEQUENCE = "SEQUENCE";
    private static String STOCK_COLUMN_NAME_DRILLED = "DRILLED";
    private static String STOCK_COLUMN_NAME_COLOR = "COLOR";
    private static String STOCK_COLUMN_NAME_WEIGHT = "WEIGHT";
    private static String STOCK_COLUMN_NAME_COMMENT = "COMMENT";
    private static String STOCK_COLUMN_NAME_MODIFIED_DATE = "MODIFIED_DATE";
    
    // Sorting Select RadioButton
    private MLabel sortingLabel;
    private MRadioButton useColumnsRadioButton;
    private MRadioButton manuallyRadioButton;
    
    // up, down buttons
    private MButton upButton;
    private MButton downButton;
    private MButton moveTopButton;
    private MButton moveBottomButton;
    
    // Stocks shown by the StockTableModel rows
    private Stock[] stockList;
    
    /**
     * Each panel has its own caster, so listeners hear only selection events fired by this panel
     * and are released together with it.
     */
    private final EventMultiCaster<IViewListener> listSelectionCaster = new EventMultiCaster<IViewListener>();
    /**
     * Added to each table when the table is built, so it affects only tables created after
     * setListEnterKeyListener is called. If it is still null, AWT's addKeyListener does nothing
     * with it.
     */
    private KeyListener listEnterKeyListener = null;
    
    /**
     * Bounds are read from ResourcePosition keys. setStockListScrollPaneBounds and
     * setMoveButtonBounds can replace them, and scroll panes created later use the replaced
     * values.
     */
    private Rectangle stockListScrollPaneRect = new ResourcePosition("StockLibraryPanel_manuallyListScrollPane");
    private Rectangle upButtonRect = new ResourcePosition("StockLibraryPanel_upButton");
    private Rectangle downButtonRect = new ResourcePosition("StockLibraryPanel_downButton");
    private Rectangle topButtonRect = new ResourcePosition("StockLibraryPanel_moveTopButton");
    private Rectangle bottomButtonRect = new ResourcePosition("StockLibraryPanel_moveBottomButton");

    
    /**
     * Builds the fixed widgets only. The two tables and their scroll panes are created later by
     * initializeComponents, which the owner must call before the list is usable.
     */
    public StockLibraryPanel(MDialog dialog, StockTableColumnInfo stockTableColumnInfo) {
        this.dialog = dialog;
        // The null layout means every child is placed by explicit bounds from ResourcePosition
        // rectangles.
        setLayout(null);
        
        stockDataFlavor = TransferableStock.getDataFlavor();

        setPreferredSize(new ResourcePosition("StockLibraryPanel_stockLibraryPanel").getSize());
        
        this.stockTableColumnInfo = stockTableColumnInfo;
        stockColumns = stockTableColumnInfo.getColumns();

        // create widgets
        addListSelectionListener(new IViewListener() {
            @Override
            public void viewEventFired(ViewEvent event) {
                // Runs for every event fired through listSelectionCaster: selection changes in
                // either table, radio button switches and layoutTableDefault. updateSortButton
                // skips its work while the radio buttons are not yet created.
                updateSortButton();
                updateUpDownMoveButton();
            }
        });
        
        // Must come before any table is built, because updateStockList and clearSearchField both
        // use searchStockCondition.
        initializeSearchCondition();
        stockListLabel = createStockListLabel();
        add(stockListLabel);
        
        searchField = createSearchField();
        add(searchField);
        searchButton = createSearchButton();
        add(searchButton);
        
        sortingLabel = createSortingLabel();
        add(sortingLabel);
        
        // The group keeps the two radio buttons exclusive. Selecting one deselects the other, and
        // only the SELECTED item event of the newly chosen button starts the rebuild.
        ButtonGroup group = new ButtonGroup();       
        useColumnsRadioButton = createUseColumnsRadioButton();
        group.add(useColumnsRadioButton);
        add(useColumnsRadioButton);      
        manuallyRadioButton = createManuallyRadioButton();
        group.add(manuallyRadioButton);
        add(manuallyRadioButton);
     
        upButton = createUpButton();
        add(upButton);
        downButton = createDownButton();
        add(downButton);
        moveTopButton = createMoveTopButton();
        add(moveTopButton);
        moveBottomButton = createMoveBottomButton();
        add(moveBottomButton);      
    }
    

    /**
     * Runs a search when pressed. A resource read failure during the reload is reported through
     * the access error popup instead of being thrown out of the action listener.
     */
    private MButton createSearchButton() {
        MButton button = new MButton("StockLibraryPanel_stockLibrarySearchButton");
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    searchStock(); 
                } catch (ResourceAccessErrorException e1) {
                    showAccessErrorPopup(e1.getFileName(), e1);
                }
            }
        });
        button.addKeyListener(new ESCKeyListener(dialog));
        return button;
    }
    
    private MTextField createSearchField() {
        MTextField field = new MTextField("StockLibraryPanel_stockLibrarySearchField");
        field.addKeyListener(new ESCKeyListener(dialog));
        return field;
    }

    /**
     * Stores the field text in the shared condition and reloads with isChangeHeader false. The
     * existing sorter and its sort keys stay on the table, so the filtered rows keep the current
     * sort.
     */
    private void searchStock() throws ResourceAccessErrorException {
        String text = searchField.getText();
        if(text != null) {     
            // Searching Stock
            searchStockCondition.setSearchText(text);
            updateStockList(false);
        }  
    }
    
    /**
     * Stores the rectangle for panes created later and applies it to both existing panes. Both
     * panes occupy the same spot because only one is visible at a time.
     */
    public void setStockListScrollPaneBounds(Rectangle r) {
        stockListScrollPaneRect = r;
        if (useColumnsListScrollPane != null) {
            useColumnsListScrollPane.setBounds(stockListScrollPaneRect);
        }
        if (manuallyListScrollPane != null) {
            manuallyListScrollPane.setBounds(stockListScrollPaneRect);
        }
    }
    
    /**
     * Stores the four rectangles for later use and applies them to any buttons that already exist.
     * The constructor creates the buttons, so after construction they are never null.
     */
    public void setMoveButtonBounds(Rectangle upButonRect, Rectangle downButonRect, Rectangle topButonRect, Rectangle bottomButonRect) {
        upButtonRect = upButonRect;
        downButtonRect = downButonRect;
        topButtonRect = topButonRect;
        bottomButtonRect = bottomButonRect;
        
        if (upButton != null) {
            upButton.setBounds(upButtonRect);   
        }
        if (downButton != null) {
            downButton.setBounds(downButtonRect);
        }
        if (moveTopButton != null) {
            moveTopButton.setBounds(topButtonRect);
        }
        if (moveBottomButton != null) {
            moveBottomButton.setBounds(bottomButtonRect);
        }
    }

    /**
     * As a side effect this assigns the useColumnsListTable field, which the drop handler and the
     * header listener use.
     */
    private JScrollPane createUseColumnsListScrollPane() {
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBounds(stockListScrollPaneRect);

        useColumnsListTable = createUseColumnsListTable();
        scrollPane.getViewport().add(useColumnsListTable);
        scrollPane.getViewport().setBackground(Color.WHITE);
        scrollPane.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);     
        
        // Border processing of the top right
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.BLACK));
        scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, panel);
        
        return scrollPane;
    }

    /**
     * Builds the column-sorted table. Its drop target accepts a local stock drag. An RML stock is
     * registered unless a stock file with the same name already exists, and after the drop the
     * list is reloaded and the stock selected if the drop point lies over a row.
     */
    private JTable createUseColumnsListTable() {
        final StockTableModel model = new StockTableModel();
        JTable table = new JTable(model);
        
        table.setDropTarget(new DropTarget(table, DnDConstants.ACTION_COPY_OR_MOVE,
                new DropTargetAdapter() {
                    @Override
                    public void drop(DropTargetDropEvent e) {
                        try {
                            if (isDropAcceptable(e)) {
                                e.acceptDrop(e.getDropAction());
                                // isDropAcceptable has already checked that this data is a
                                // DragStock, so the cast is expected to succeed here.
                                DragStock dragStock = (DragStock) e.getTransferable().getTransferData(stockDataFlavor);
                                
                                // If not RML stock, not process.                             
                                if (dragStock.isRMLStock()) {
                                    // If exist same name stock file in RML folder, show warning 
                                    // and not copy RML folder from mediastock folder.
                                    if (StockSetupUtils.exists(dragStock.getStock().getFileName())) {
                                        // The drop is finished before the popup is shown, and the
                                        // return skips the final dropComplete below, so the drop
                                        // is completed exactly once on this path.
                                        e.dropComplete(true);
                                        PopupDialog.show(DialogType.ERROR_TYPE, 
                                                new ResourceMString("PopupDialog_007ShortString"), 
                                                new ResourceMString("PopupDialog_007LongString"));
                                        return;
                                    }
                                    
                                    // addRMLStock registers the stock, reloads the list and
                                    // selects it, so the list is already current even if the drop
                                    // point misses every row below.
                                    addRMLStock(dragStock.getStock());
                                }
                                
                                // rowAtPoint gives -1 when the point lies below the last row or
                                // outside the table. In that case no further reload or selection
                                // happens here.
                                int row = useColumnsListTable.rowAtPoint(e.getLocation());
                                if (row >= 0) {
                                    // Reload
                                    updateStockList(false);
                                    // The true flag makes the table scroll to the selected stock
                                    // and take focus.
                                    selectPrinterStock(dragStock.getStock(), true);
                                }
                            } else {
                                e.rejectDrop();
                                return;
                            }
                        } catch (IllegalResourceNameException e1) {
                            FileValidationResourceErrorPopup.showIllegalResourceNameException();
                            return;
                        } catch (ResourceAccessErrorException e1) {
                            showAccessErrorPopup(e1.getFileName(), e1);
                        }catch (ResourceSaveErrorException e1) {
                            showSaveErrorPopup(e1.getFileName(), e1);
                        }catch (UnsupportedFlavorException e1) {
                            log.debug(e1);
                        } catch (IOException e1) {
                            log.debug(e1);
                        }
                        // Also reached after checked exceptions, so the drop always ends. A rejected
                        // drop, ended by rejectDrop, and the IllegalResourceNameException branch
                        // return before this line.
                        e.dropComplete(true);
                    }
        }));
        
        // Must match STOCK_ROW_HEIGHT, because scrollRowAt computes row positions from that
        // constant, not from the table.
        table.setRowHeight(STOCK_ROW_HEIGHT);
        // DefaultTableModel reports Object as every column's class, so this renderer draws every
        // body cell.
        table.setDefaultRenderer(Object.class, cellRenderer);
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(true);
        
        // If this method is set to AUTO_RESIZE_OFF, 
        // the horizontal scrollbar will appear
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Single selection lets getSelectedStock and the transfer handler treat the one selected
        // row as the stock to act on.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Fires for every selection change, including intermediate adjusting events, because
        // getValueIsAdjusting is not checked.
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                fireListSelectionListener(useColumnsListTable);
            }
        });
        
        table.addKeyListener(new ESCKeyListener(dialog));
        table.addKeyListener(listEnterKeyListener);
    
        JTableHeader header = table.getTableHeader();
        
        header.setDefaultRenderer(new UseColumnsTableHeaderCellRenderer());
        
        // After a header click or drag, this clears the header's resizing and dragged column.
        // moveColumn(0, 0) leaves the order as it is, but DefaultTableColumnModel still fires a
        // column-moved notification, which makes the header and table refresh.
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                if (useColumnsListTable != null) {
                    useColumnsListTable.getTableHeader().setResizingColumn(null);
                    useColumnsListTable.getTableHeader().setDraggedColumn(null);
                    useColumnsListTable.getTableHeader().getColumnModel().moveColumn(0, 0);
                }
            }
            @Override
            public void mouseClicked(MouseEvent e) {
                // A header click can re-sort the rows, so this scrolls the view back to wherever
                // the selected row now sits.
                scrollSelectRow();
            }
        });
        
        // Lets Tab and Shift+Tab move focus out of the table instead of moving between cells.
        setFocusTraversalKeys(table);
        
        // The JTable has already created its columns from the model, one per entry of
        // stockColumns, so the widths can be set by index.
        initializeStockListHeaderWidthWidthoutScrollbar(header);
        
        return table;
    }


    /**
     * As a side effect this assigns the manuallyListTable field. The layout matches the
     * column-sorted pane so that the two can swap in place.
     */
    private JScrollPane createManuallyListScrollPane() {
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setBounds(stockListScrollPaneRect);
        
        manuallyListTable = createManuallyListTable();
        scrollPane.getViewport().add(manuallyListTable);
        scrollPane.getViewport().setBackground(Color.WHITE);
        scrollPane.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // Border processing of the top right
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.BLACK));
        scrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, panel);
        
        return scrollPane;
    }

    /**
     * Builds the manually ordered table. It has no row sorter, so view rows equal model rows and
     * the row under a drop is also the target position passed to StockUtils.changeStockOrder.
     */
    private JTable createManuallyListTable() {
        final StockTableModel model = new StockTableModel();
        JTable table = new JTable(model);
        
        table.setDropTarget(new DropTarget(table, DnDConstants.ACTION_COPY_OR_MOVE,
                new DropTargetAdapter() {
                    @Override
                    public void drop(DropTargetDropEvent e) {
                        try {
                            if (isDropAcceptable(e)) {
                                e.acceptDrop(e.getDropAction());
                                DragStock dragStock = (DragStock) e.getTransferable().getTransferData(stockDataFlavor);
                                
                                // Holds the stock whose stored order is changed. For an RML drag
                                // this is the copy registered by addRMLStock, looked up again by
                                // file name, and otherwise it is the dragged stock itself.
                                Stock moveStock = null;
                               
                                // If RML stock, register MediaStock before changing stock order                                
                                if (dragStock.isRMLStock()) {
                                    // If exist same name stock file in RML folder, show warning 
                                    // and not copy RML folder from mediastock folder.
                                    if (StockSetupUtils.exists(dragStock.getStock().getFileName())) {
                                        e.dropComplete(true);
                                        PopupDialog.show(DialogType.ERROR_TYPE, 
                                                new ResourceMString("PopupDialog_007ShortString"), 
                                                new ResourceMString("PopupDialog_007LongString"));
                                        return;
                                    }
                                    addRMLStock(dragStock.getStock());                                    
                                    moveStock = StockUtils.getStock(dragStock.getStock().getFileName());
                                } else {
                                    moveStock = dragStock.getStock();
                                }
                                
                                // change stock order
                                int row = manuallyListTable.rowAtPoint(e.getLocation());
                                if (row >= 0) {
                                    // Moves the stock to the dropped-on row index. For example,
                                    // dropping onto row 2 makes the stock the third entry after
                                    // the reload.
                                    StockUtils.changeStockOrder(moveStock, row); 

                                    // Reload
                                    updateStockList(false);
                                    // The false flag selects the moved stock without scrolling or
                                    // taking focus.
                                    selectPrinterStock(dragStock.getStock(), false);
                                }
                            } else {
                                e.rejectDrop();
                                return;
                            }
                        } catch (IllegalResourceNameException e1) {
                            FileValidationResourceErrorPopup.showIllegalResourceNameException();
                            return;
                        } catch (ResourceAccessErrorException e1) {
                            showAccessErrorPopup(e1.getFileName(), e1);
                        }catch (ResourceSaveErrorException e1) {
                            showSaveErrorPopup(e1.getFileName(), e1);
                        }catch (UnsupportedFlavorException e1) {
                            log.debug(e1);
                        } catch (IOException e1) {
                            log.debug(e1);
                        }
                        e.dropComplete(true);
                    }
        }));
        
        table.setRowHeight(STOCK_ROW_HEIGHT);
        table.setDefaultRenderer(Object.class, cellRenderer);
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(true);
        
        // If this method is set to AUTO_RESIZE_OFF,
        // the horizontal scrollbar will appear
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                fireListSelectionListener(manuallyListTable);
            }
        });
        
        table.addKeyListener(new ESCKeyListener(dialog));
        table.addKeyListener(listEnterKeyListener);

        JTableHeader header = table.getTableHeader();

        header.setDefaultRenderer(new ManuallyTableHeaderCellRenderer());
        
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                if (manuallyListTable != null) {
                    manuallyListTable.getTableHeader().setResizingColumn(null);
                    manuallyListTable.getTableHeader().setDraggedColumn(null);
                    manuallyListTable.getTableHeader().getColumnModel().moveColumn(0, 0);
                }
            }
        });
        
        setFocusTraversalKeys(table);
        
        initializeStockListHeaderWidthWidthoutScrollbar(header);
        
        return table;
    }
    
    /**
     * Chosen from the sort type in stockTableColumnInfo. Before the first initializeComponents
     * both fields are null.
     */
    public JTable getCurrentStockListTable() {
        if (isSortManually()) {
            return manuallyListTable;
        } else {
            return useColumnsListTable;
        }
    }
    
    /**
     * The order matters. The old panes are removed first, the column info is reloaded, and the
     * tables are then rebuilt against the new stockColumns, because a JTable creates its columns
     * from the model's column count when it is built.
     */
    protected void initializeComponents() throws ResourceAccessErrorException {
      log.debug("Stock Library Panel Initializing Stock List");
      
      uninitializeStockList(); // clear existing component
      initializeColumns();
      initializeStockList();
      log.debug("Stock Library Panel Initialized Stock List");
    }
    
    /**
     * Drops the row data and removes both panes from the panel. The table fields keep their old
     * objects until initializeStockList replaces them.
     */
    protected void uninitializeStockList() { 
      stockList = null;

      // remove existing component
      if (manuallyListScrollPane != null) {
          remove(manuallyListScrollPane);
          manuallyListScrollPane = null;
      }
         
      // remove existing component
      if (useColumnsListScrollPane != null) {
          remove(useColumnsListScrollPane);
          useColumnsListScrollPane = null;
      }
  }
    
    /**
     * The search is cleared first, so a rebuilt list shows stocks without a text filter. Both
     * tables are built every time, even though only one is shown.
     */
    private void initializeStockList() throws ResourceAccessErrorException {
        clearSearchField();
        manuallyListScrollPane = createManuallyListScrollPane();
        add(manuallyListScrollPane);
        
        useColumnsListScrollPane  = createUseColumnsListScrollPane();
        add(useColumnsListScrollPane);
        
        // Only the manual table has dragging turned on, so drags start only from the manually
        // ordered list. Both tables carry a drop target set at creation.
        manuallyListTable.setTransferHandler(new StockListTableTransferHandler());
        manuallyListTable.setDragEnabled( true );
        useColumnsListTable.setTransferHandler(new StockListTableTransferHandler());
        
        // The true flag builds a new sorter with the custom comparators and restores the saved
        // sort column and order. The button updates then match the rebuilt state.
        updateStockList(true);
        updateSortButton();
        updateUpDownMoveButton();
    }
    
    /**
     * Marks the radio button that matches the current sort type. Selecting a button that is not
     * yet selected fires its SELECTED item event, which runs that button's full rebuild.
     */
    private void updateSortButton() {      
        
        // The radio buttons are created after the selection listener is registered in the
        // constructor, so they can still be null here.
        if(manuallyRadioButton == null || useColumnsRadioButton == null) return;
        
        if (isSortManually()) {
            manuallyRadioButton.setSelected(true);
        } else {
            useColumnsRadioButton.setSelected(true);
        }
    }

    /**
     * Refetches stockList through the current search condition and refreshes both tables. With
     * isChangeHeader true it also installs a new sorter and restores the stored sort. With false,
     * the new sorter is left unattached and the sorter already on the table, with its keys, stays
     * in use.
     */
    public void updateStockList(boolean isChangeHeader) throws ResourceAccessErrorException {
        log.debug("Stock Library Panel : Update Stock List");
        // Before initializeComponents, or between uninitializeStockList and the rebuild, there are
        // no tables to refresh.
        if (manuallyListScrollPane == null || useColumnsListScrollPane == null) {
            log.debug("Stock Library Panel : StockListScrollPane is null");
            return;
        }
        // stockList must be replaced before the tables are notified, because StockTableModel reads
        // rows and counts straight from it. A full data change clears JTable's selection, which is
        // why callers reselect a stock afterwards.
        java.util.List<Stock> tempList = TrayUtils.getStockList(searchStockCondition);
        stockList = tempList.toArray(new Stock[0]);
              
        // Bound to the column-sorted table's model. The custom comparators are keyed by model
        // column index, found with getColumnIndex.
        final TableRowSorter<TableModel>sorter = new TableRowSorter<TableModel>(useColumnsListTable.getModel());
        
        if (isChangeHeader) {
            stockSortKey = null;
            sorter.setComparator(getColumnIndex(StockTableColumnType.SEQUENCE),
                    new StockSequenceComparator());
            sorter.setComparator(getColumnIndex(StockTableColumnType.PAPERWEIGHT),
                    new StockWeightComparator());
            // Installing the sorter replaces any earlier one. Its listener is added afterwards, so
            // the null stockSortKey set above stays until the restore below sorts.
            useColumnsListTable.setRowSorter(sorter);
            sorter.addRowSorterListener(new RowSorterListener() {
                @Override
                public void sorterChanged(RowSorterEvent e) {
                    // Takes the primary key after every sort change, including those triggered by
                    // the restore below and by header clicks.
                    stockSortKey = sorter.getSortKeys().get(0);
                }
            });
        }
        
        // Shows the table that matches the sort type. Both panes share the same bounds, so exactly
        // one is visible.
        if (isSortManually()) {
            useColumnsListScrollPane.setVisible(false);
            manuallyListScrollPane.setVisible(true);
        } else { 
            useColumnsListScrollPane.setVisible(true);
            manuallyListScrollPane.setVisible(false);
        }

        ((DefaultTableModel) manuallyListTable.getModel()).fireTableDataChanged();
        ((DefaultTableModel) useColumnsListTable.getModel()).fireTableDataChanged();
        
        if (isChangeHeader) {
            // Restores the saved sort. The first toggle sorts the column ascending, and a second
            // toggle turns it descending. For example, a saved WEIGHT descending sort toggles
            // twice and ends with stockSortKey holding WEIGHT with DESCENDING.
            int sortIndex = getColumnIndex(getStockListSortColumn());
            sorter.toggleSortOrder(sortIndex);
            if(getStockSortOrder() == SortOrder.DESCENDING) {
                sorter.toggleSortOrder(sortIndex);
            }
        }
      }
    
    /**
     * Sets each column's minimum width to its default width
     * and its current width to the stored width.
     * 
     * @param header
     */
    private void initializeStockListHeaderWidthWidthoutScrollbar(
            JTableHeader header) {
        // The default column info supplies each column's minimum width, so the user cannot shrink
        // a column below its default.
        StockTableColumnInfo defautColumnInfo = RMLUtils.getStockTableColumnInfoDefault(stockTableColumnInfo.getStockTableType());
        
        // The loop runs over the header's columns, which were created from stockColumns, so index
        // i names the same column type in both.
        for (int i = 0; i < header.getColumnModel().getColumnCount(); i++) {
            StockTableColumnType columnType = stockColumns.get(i);
            int width = getStockColumnWidth(columnType);
            
            TableColumn column = header.getColumnModel().getColumn(i);
            column.setMinWidth(defautColumnInfo.getWidth(columnType));
            column.setPreferredWidth(width);
            column.setWidth(width);
        }
    }

    
    private MLabel createStockListLabel() {
        MLabel label = new MLabel("StockLibraryPanel_stockListLabel");
        return label;
    }
    
    private MLabel createSortingLabel() {
        MLabel label = new MLabel("StockLibraryPanel_sortingLabel");
        return label;
    }
    
    /**
     * Switching to column sorting first records the selected stock, saves the current table's
     * columns, widths and sort column, and then rebuilds. The saves read the table that is current
     * before setSortManually changes which table getCurrentStockListTable returns.
     */
    private MRadioButton createUseColumnsRadioButton() {
        MRadioButton radioButton = new MRadioButton("StockLibraryPanel_useColumnsRadioButton");
        radioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                // A ButtonGroup switch also fires DESELECTED on the other button. Acting on
                // SELECTED alone makes the rebuild run once per switch.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    log.debug("Stock Library Panel : Set sort Use Columns");
                    
                    // Read before uninitializeStockList clears stockList, so the same stock can be
                    // reselected in the rebuilt table.
                    Stock stock = getSelectedStock();
                    saveStockColumns();
                    saveStockColumnWidth();
                    saveStockLSortColumn();
                    initializeColumns();
                    setSortManually(false);
                    uninitializeStockList();
                    
                    try {
                        initializeComponents();
                        // Reselects by equality, because the rebuilt table may show the stock at a
                        // different row.
                        selectPrinterStock(stock);
                        // Notifies the listeners so the radio and move buttons reflect the new
                        // mode.
                        fireListSelectionListener(useColumnsRadioButton);
                    } catch (ResourceAccessErrorException e1) {
                        showAccessErrorPopup(e1.getFileName(), e1);
                    }
                }
            }
        });
        radioButton.addKeyListener(new ESCKeyListener(dialog));
        return radioButton;
    }
    
    /**
     * Mirrors the column-sorting button, but switches to the manually ordered table.
     */
    private MRadioButton createManuallyRadioButton() {
        MRadioButton radioButton = new MRadioButton("StockLibraryPanel_manuallyRadioButton");
        radioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    log.debug("Stock Library Panel : Set Sort Manually");
                    
                    Stock stock = getSelectedStock();
                    saveStockColumns();
                    saveStockColumnWidth();
                    saveStockLSortColumn();
                    initializeColumns();
                    setSortManually(true); 
                    uninitializeStockList();
                    
                    try {
                        initializeComponents(); 
                        selectPrinterStock(stock);
                        fireListSelectionListener(manuallyRadioButton);
                    } catch (ResourceAccessErrorException e1) {
                        showAccessErrorPopup(e1.getFileName(), e1);
                    }
                }
            }
        });
        radioButton.addKeyListener(new ESCKeyListener(dialog));
        return radioButton;
    }
 
    /**
     * The move buttons have no resource text, only an icon, and are placed by the stored
     * rectangles. Their actions act on the stock selected in the current table.
     */
    private MButton createMoveTopButton() {
        MButton button = new MButton();
        button.setIcon(ViewUtils.createImageIcon("graphic_MoveToTop.png"));
        button.setBounds(topButtonRect);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    moveTopStockAction();
                } catch (ResourceAccessErrorException e1) {
                    showAccessErrorPopup(e1.getFileName(), e1);
                }
            }
        });
        button.addKeyListener(new ESCKeyListener(dialog));
        return button;
    }
    
    private MButton createUpButton() {
        MButton button = new MButton();
        button.setIcon(ViewUtils.createImageIcon("graphic_PromoteStockTriangle.png"));
        button.setBounds(upButtonRect);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    upStockAction();
                } catch (ResourceAccessErrorException e1) {
                    showAccessErrorPopup(e1.getFileName(), e1);
                }
            }
        });
        button.addKeyListener(new ESCKeyListener(dialog));
        return button;
    }
    
    private MButton createDownButton() {
        MButton button = new MButton();
        button.setIcon(ViewUtils.createImageIcon("graphic_DemoteStockTriangle.png"));
        button.setBounds(downButtonRect);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    downStockAction();
                } catch (ResourceAccessErrorException e1) {
                    showAccessErrorPopup(e1.getFileName(), e1);
                }
            }
        });
        button.addKeyListener(new ESCKeyListener(dialog));
        return button;
    }
    
    private MButton createMoveBottomButton() {
        MButton button = new MButton();
        button.setIcon(ViewUtils.createImageIcon("graphic_MoveToBottom.png"));
        button.setBounds(bottomButtonRect);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    moveBottomStockAction();
                } catch (ResourceAccessErrorException e1) {
                    showAccessErrorPopup(e1.getFileName(), e1);
                }
            }
        });
        button.addKeyListener(new ESCKeyListener(dialog));
        return button;
    }
    

    /**
     * Reloads the stored column info and column list. The table type of the info held now picks
     * between the STOCK_ONLY settings and the manage-stock-list settings.
     */
    protected void initializeColumns() {
        if(stockTableColumnInfo.getStockTableType().equals(StockTableType.STOCK_ONLY)) {
            stockTableColumnInfo = RMLUtils.getStockSortColumnInfo();
            stockColumns  = RMLUtils.getStockColumns();
        } else {
            stockTableColumnInfo = RMLUtils.getStockOnManageStockListSortColumnInfo();
            stockColumns  = RMLUtils.getStockOnManageStockListColumns();
        }            
    }

    /**
     * Persists the sort type, column order, widths and sort column of the current table to the
     * settings family chosen by the table type.
     */
    protected void saveTableInfo() { 
        log.debug("Stock Library Panel : Save Table Info");
        saveStockSortType();
        saveStockColumns();
        saveStockColumnWidth();
        saveStockLSortColumn();
    }

    /**
     * Writes the sort type held in stockTableColumnInfo, which setSortManually changes.
     */
    private void saveStockSortType() {
        SortType sortType = stockTableColumnInfo.getSortType();
        if(stockTableColumnInfo.getStockTableType().equals(StockTableType.STOCK_ONLY)) {
            RMLUtils.setStockSortType(sortType);
        } else {
            RMLUtils.setStockOnManageStockListSortType(sortType);
        }     
    }
    
    /**
     * Stores the columns in their current on-screen order, so a column the user dragged keeps its
     * new place after reload.
     */
    private void saveStockColumns() {
        saveStockColumns(getStockColumns());
    }
    private void saveStockColumns(List<StockTableColumnInfo.StockTableColumnType> columns) {
        if(stockTableColumnInfo.getStockTableType().equals(StockTableType.STOCK_ONLY)) {
            RMLUtils.setStockColumns(columns);
        } else {
            RMLUtils.setStockOnManageStockListColumns(columns);
        }     
    }
    
    /**
     * Uses stockSortKey, which the sorter listener keeps up to date, for both the column and the
     * order.
     */
    private void saveStockLSortColumn() {
        saveStockSortColumn(getCurrentStockSortColumn(), getCurrentStockSortOrder());
    }
    private void saveStockSortColumn(StockTableColumnType type, SortOrder sortOrder) {
        if(stockTableColumnInfo.getStockTableType().equals(StockTableType.STOCK_ONLY)) {
            RMLUtils.setStockSortColumnType(type, sortOrder);
        } else {
            RMLUtils.setStockOnManageStockListSortColumnType(type, sortOrder);
        }     
    }
    /**
     * Reads the stored sort column that updateStockList restores when it rebuilds the sorter.
     */
    protected StockTableColumnType getStockListSortColumn() {
        if(stockTableColumnInfo.getStockTableType().equals(StockTableType.STOCK_ONLY)) {
            return RMLUtils.getStockSortColumnType();
        } else {
            return RMLUtils.getStockOnManageStockListSortColumnType();
        }    
    }

    /**
     * Walks the columns in view order and maps each header value back to its type. Widths are
     * therefore stored per column type, whatever position the column has been dragged to.
     */
    private void saveStockColumnWidth() {
        TableColumnModel columnModel = getCurrentStockListTable().getTableHeader().getColumnModel();
        for (int i = 0; i < getCurrentStockListTable().getColumnCount(); i++) {
            // The header value is the name from StockTableModel.getColumnName, so
            // convertColumnNameToColumnType can recover the type.
            StockTableColumnType type = convertColumnNameToColumnType(
                    columnModel.getColumn(i).getHeaderValue().toString());
            saveStockColumnWidth(type, columnModel.getColumn(i).getWidth());
        }
    }
    
    private void saveStockColumnWidth(StockTableColumnType type, int width) {
        if(stockTableColumnInfo.getStockTableType().equals(StockTableType.STOCK_ONLY)) {
            RMLUtils.setStockColumnWidth(type, width);
        } else {
            RMLUtils.setStockOnManageStockListColumnWidth(type, width);
        }    
    }
    
    /**
     * Resets the stored table layout for this table type to its defaults and rebuilds, keeping the
     * selected stock and clearing the search.
     */
    public void layoutTableDefault() throws ResourceAccessErrorException {
        log.debug("layoutTableDefault");
        
        clearSearchField();
        
        // Read before the rebuild, which discards stockList and the old tables.
        Stock stock = getSelectedStock();
         
        // Restore default
        if(stockTableColumnInfo.getStockTableType().equals(StockTableType.STOCK_ONLY)) {
            // Resets the stored column, width and sort settings for the STOCK_ONLY type. The other
            // branch does the same for the manage-stock-list settings.
            RMLUtils.initializeStockTableInfo();
        } else {
            RMLUtils.initializeStockOnManageStockListTableInfo();
        }    

        // Refresh Stock List
        uninitializeStockList();
        initializeComponents();
        
        // Lets the listeners bring the radio and move buttons in line with the default layout.
        fireListSelectionListener(this);
        
        selectPrinterStock(stock);
    }
    
    /**
     * Resets both the visible field and the stored search condition, so the next reload is
     * unfiltered by text.
     */
    private void clearSearchField() {
        searchField.setText(FixMString.BLANK);
        searchStockCondition.clearAll();
    }

    /**
     * Builds the column type list in current view order from the header values.
     */
    private List<StockTableColumnType> getStockColumns() {
        ArrayList<StockTableColumnType> columns = new ArrayList<StockTableColumnType>();
        TableColumnModel columnModel = getCurrentStockListTable().getTableHeader().getColumnModel();
        for (int i = 0; i < getCurrentStockListTable().getColumnCount(); i++) {
            columns.add(convertColumnNameToColumnType(
                    columnModel.getColumn(i).getHeaderValue().toString()));
        }
        return columns;
    }

    private int getStockColumnWidth(StockTableColumnType type) {
            return stockTableColumnInfo.getWidth(type);
    }
    
    /**
     * Maps a header value back to its column type. An unknown name gives null.
     */
    private StockTableColumnType convertColumnNameToColumnType(String name) {
        if (name.equals(STOCK_COLUMN_NAME_NAME)) {
            return StockTableColumnType.NAME;
        } else if (name.equals(STOCK_COLUMN_NAME_SIZE)) {
            return StockTableColumnType.PAPERSIZE;
        } else if (name.equals(STOCK_COLUMN_NAME_TYPE)) {
            return StockTableColumnType.PAPERTYPE;
        }  else if (name.equals(STOCK_COLUMN_NAME_COATING)) {
            return StockTableColumnType.COATING;
        }  else if (name.equals(STOCK_COLUMN_NAME_SEQUENCE)) {
            return StockTableColumnType.SEQUENCE;
        }  else if (name.equals(STOCK_COLUMN_NAME_DRILLED)) {
            return StockTableColumnType.DRILLED;
        }  else if (name.equals(STOCK_COLUMN_NAME_COLOR)) {
            return StockTableColumnType.PAPERCOLOR;
        }  else if (name.equals(STOCK_COLUMN_NAME_WEIGHT)) {
            return StockTableColumnType.PAPERWEIGHT;
        }  else if (name.equals(STOCK_COLUMN_NAME_COMMENT)) {
            return StockTableColumnType.COMMENT;
        }  else if (name.equals(STOCK_COLUMN_NAME_MODIFIED_DATE)) {
            return StockTableColumnType.MODIFIED_DATE;
        }
        return null;
    }
    
    /**
     * Get selected stock.
     */
    public Stock getSelectedStock() {   
        // The selected row is a view index, and the column-sorted table may be sorted. For
        // example, view row 0 under a descending sort can be model index 5, so the index is
        // converted before indexing stockList.
        int selectedRow = getCurrentStockListTable().getSelectedRow();
        if (null != stockList && selectedRow >= 0) {
            return stockList[getCurrentStockListTable().convertRowIndexToModel(selectedRow)];
        }
            
        return null;
    }
    
    /**
     * The stored sort type decides the mode. Any value other than SORT_MANUALLY counts as column
     * sorting.
     */
    private boolean isSortManually() {
        return SortType.SORT_MANUALLY.equals(stockTableColumnInfo.getSortType());
    }
    
    /**
     * Changes the sort type only in the column info held in memory. saveStockSortType is what
     * stores it.
     */
    private void setSortManually(boolean isSortManually) {
        if (isSortManually) {
            stockTableColumnInfo.setSortType(SortType.SORT_MANUALLY);
        } else {
            stockTableColumnInfo.setSortType(SortType.USE_COLUMNS);
        }
    }
    
    /**
     * Select selected stock.
     * @param stock
     */
    public void selectPrinterStock(Stock stock) {
        // Selects the stock and, through the true flag, scrolls to it and focuses the table.
        selectPrinterStock(stock, true);
    }
    
    /**
     * Select selected stock.
     * @param stock
     */
    public void selectPrinterStock(Stock stock, boolean requestFocus) {
        // Scans the current table's rows in view order and selects the first whose model stock
        // equals the argument. If none matches, the selection is left as it is.
        JTable targetTable = getCurrentStockListTable();
        int columnIndex = getNameStockColumnIndex();
        // The search runs only when the column list contains the NAME column.
        if (columnIndex > -1) {
            for (int i = 0; i < targetTable.getRowCount(); i++) {
                if (stockList[targetTable.convertRowIndexToModel(i)].equals(stock)) {
                    targetTable.getSelectionModel().setSelectionInterval(i, i);
                    if(requestFocus) {
                        scrollSelectRow();
                    }
                    return;
                }
            }  
        }
    }
    
    /**
     * Scroll to selected row.
     */
    public void scrollSelectRow() {
        // With no selection the row is -1, and scrollRowAt does nothing.
        scrollRowAt(getCurrentStockListTable().getSelectedRow()); 
    }
    
    /**
     * Scroll to selected row.
     */
    private void scrollRowAt(int row) {
        // Builds a rectangle one row high at the row's y offset and keeps the current x and width,
        // so only vertical scrolling changes. For example, row 10 gives y = 150 and height 15, and
        // the table then takes focus.
        if (row >= 0) {
            Rectangle rect = getCurrentStockListTable().getVisibleRect();
            rect.setLocation(rect.getLocation().x, STOCK_ROW_HEIGHT * row);
            rect.setSize(rect.getSize().width, STOCK_ROW_HEIGHT);
            getCurrentStockListTable().scrollRectToVisible(rect);
            getCurrentStockListTable().requestFocus();
        }
    }
    
    /**
     * Get index of name column.
     * @return -1 if not exist. 
     */
    private int getNameStockColumnIndex() {
        // Returns the first position of NAME in stockColumns, or -1 when the column is not shown.
        for (int i = 0; i < stockColumns.size(); i++) {
            if (stockColumns.get(i) == StockTableColumnInfo.StockTableColumnType.NAME) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves the selected stock one place up, reloads and reselects it. The reselection fires the
     * selection listener, which may disable the up button when the stock reaches row 0, and focus
     * then goes to the down button.
     */
    private void upStockAction() throws ResourceAccessErrorException {
        Stock stock = getSelectedStock();
        if (stock != null) {
            StockUtils.upStockOrder(stock); 
            updateStockList(false);
            selectPrinterStock(stock);  
            if (upButton.isEnabled()) {
                upButton.requestFocus();
            } else {
                downButton.requestFocus();
            }
        }
    }
    
    /**
     * Moves the selected stock one place down. If it has reached the last row, the down button is
     * now disabled and focus is not moved.
     */
    private void downStockAction() throws ResourceAccessErrorException {
        Stock stock = getSelectedStock();
        if (stock != null) {
            StockUtils.downStockOrder(stock);
            updateStockList(false);
            selectPrinterStock(stock);   
            if (downButton.isEnabled()) {
                downButton.requestFocus();
            }
        }
    }

    /**
     * After a move to the top, the reselection disables up and top, so focus goes to the down
     * button when that is enabled.
     */
    private void moveTopStockAction() throws ResourceAccessErrorException {
        Stock stock = getSelectedStock();
        if (stock != null) {
            StockUtils.moveTopStockOrder(stock);
            updateStockList(false);
            selectPrinterStock(stock); 
            if (downButton.isEnabled()) {
                downButton.requestFocus();
            }
        }
    }

    /**
     * After a move to the bottom, the down and bottom buttons become disabled through the
     * selection listener, and focus is left where it is.
     */
    private void moveBottomStockAction() throws ResourceAccessErrorException {
        Stock stock = getSelectedStock();
        if (stock != null) {
            StockUtils.moveBottomStockOrder(stock);
            updateStockList(false);
            selectPrinterStock(stock);
        }
    }
    
    /**
     * Update status of up, down button based on selected row.
     */
    private void updateUpDownMoveButton() {
        // All four buttons are enabled first, and then disabled by the position of the selection
        // in the manually ordered table.
        upButton.setEnabled(true);
        downButton.setEnabled(true);
        moveTopButton.setEnabled(true);
        moveBottomButton.setEnabled(true);
        
        // With no selection there is nothing to move, so all four buttons are disabled.
        if (manuallyListTable.getSelectedRow() == -1) {
            upButton.setEnabled(false);
            downButton.setEnabled(false);
            moveTopButton.setEnabled(false);
            moveBottomButton.setEnabled(false);
        } else {
            // Row 0 cannot move up. With one row, row 0 is also the last row, so all four buttons
            // end up disabled.
            if (manuallyListTable.getSelectedRow() == 0) {
                upButton.setEnabled(false);
                moveTopButton.setEnabled(false);
            }
            // For example, with 5 rows and row 4 selected, down and bottom are disabled while up
            // and top stay enabled.
            if (manuallyListTable.getSelectedRow() == (manuallyListTable.getRowCount() - 1)) {
                downButton.setEnabled(false);
                moveBottomButton.setEnabled(false);
            }
        }
    }
    
    /**
     * Enable focus move.
     * 
     * @param table
     */
    protected void setFocusTraversalKeys(JTable table) {
        // JTable's default focus traversal keys are Ctrl+Tab and Ctrl+Shift+Tab, because plain Tab
        // moves between cells. Replacing them makes plain Tab and Shift+Tab leave the table.
        Set<KeyStroke> forwardKeySet = new HashSet<KeyStroke>();
        forwardKeySet.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeySet);

        // Shift+Tab, given by the SHIFT_MASK modifier, moves focus backward.
        Set<KeyStroke> backwardKeySet = new HashSet<KeyStroke>();
        backwardKeySet.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK));
        table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeySet);
    }

    /**
     * Logs the exception at debug level and shows the access error popup for the file.
     */
    private void showAccessErrorPopup(String fileName, Exception e) {
        log.debug(e);
        ResourceErrorPopup.showAccessErrorPopup(fileName);
    }
    
    private void showSaveErrorPopup(String fileName, Exception e) {
        log.debug(e);
        ResourceErrorPopup.showSaveErrorPopup(fileName);
    }
    
    /**
     * A drop is accepted when it comes from this application, its first offered flavor is the
     * stock flavor, and the data is a DragStock. Reading the data can throw, and the drop handlers
     * catch that.
     */
    private boolean isDropAcceptable(DropTargetDropEvent e) 
    throws UnsupportedFlavorException, IOException {
        // The conditions are evaluated left to right, so the flavors array is checked for length
        // before index 0 is read, and getTransferData is reached only after the flavor matches.
        if (e.isLocalTransfer()
                && e.getCurrentDataFlavors().length > 0
                && e.getCurrentDataFlavors()[0].equals(stockDataFlavor)
                && e.getTransferable() != null
                && e.getTransferable().getTransferData(stockDataFlavor)
                instanceof DragStock) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Register Stock for RML printer.
     * Add stock to TableModel for selection.
     * 
     * @param stock
     * @throws IllegalResourceNameException 
     */
    private void addRMLStock(Stock stock) throws ResourceAccessErrorException, 
            ResourceSaveErrorException, IllegalResourceNameException {
        // Registers the stock, then reloads and selects it, so the new stock is visible and
        // selected before the drop handler continues.
        RMLUtils.addRMLStock(stock);
        updateStockList(false);
        selectPrinterStock(stock);
        
        // When the owner is a ManageStockLibraryDialog, it is told through selectRMLStock with
        // null.
        if (dialog instanceof ManageStockLibraryDialog) {
            ((ManageStockLibraryDialog) dialog).selectRMLStock(null);
        }      
    }
    
    /**
     * Read-only table model. Rows come from stockList and columns from stockColumns, not from
     * DefaultTableModel's own storage, so a table shows new data only after fireTableDataChanged
     * is called once stockList has changed.
     */
    private class StockTableModel extends DefaultTableModel {
        private static final long serialVersionUID = 1L;

        /**
         * The JTable creates its columns from this count when it is built, which is why a change
         * to stockColumns needs the tables rebuilt.
         */
        public int getColumnCount() {
            return stockColumns.size();
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }
        
        /**
         * Returns the fixed column identifier for the type at this index. An unmatched type gives
         * an empty string.
         */
        @Override
        public String getColumnName(int columnIndex) {
            StockTableColumnType columnType = stockColumns.get(columnIndex);
            
            if (columnType == StockTableColumnInfo.StockTableColumnType.NAME) {
                return STOCK_COLUMN_NAME_NAME;
            } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERSIZE) {
                return STOCK_COLUMN_NAME_SIZE;
            } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERTYPE) {
                return STOCK_COLUMN_NAME_TYPE;
            } else if (columnType == StockTableColumnInfo.StockTableColumnType.COATING) {
                return STOCK_COLUMN_NAME_COATING;
            } else if (columnType == StockTableColumnInfo.StockTableColumnType.SEQUENCE) {
                return STOCK_COLUMN_NAME_SEQUENCE;
            } else if (columnType == StockTableColumnInfo.StockTableColumnType.DRILLED) {
                return STOCK_COLUMN_NAME_DRILLED;
            } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERCOLOR) {
                return STOCK_COLUMN_NAME_COLOR;
            } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERWEIGHT) {
                return STOCK_COLUMN_NAME_WEIGHT;
            } else if (columnType == StockTableColumnInfo.StockTableColumnType.COMMENT) {
                return STOCK_COLUMN_NAME_COMMENT;
            } else if (columnType == StockTableColumnInfo.StockTableColumnType.MODIFIED_DATE) {
                return STOCK_COLUMN_NAME_MODIFIED_DATE;
            }
            
            return "";
        }
        
        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // With no stockList every cell is an empty string, and getRowCount below gives zero.
            if(stockList != null) {
                Stock stock = stockList[rowIndex];
                
                // The type is looked up in stockTableColumnInfo's column list by model index, and
                // its value comes from the matching RMLUtils formatter.
                StockTableColumnType columnType = stockTableColumnInfo.getColumns().get(columnIndex);
                if (columnType == StockTableColumnInfo.StockTableColumnType.NAME) {
                    return RMLUtils.getNameString(stock.getFileName());
                } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERSIZE) {
                    return RMLUtils.getPaperSizeString(stock.getPaperSize(), stock.getPaperSizeUnit());
                } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERTYPE) {
                    return RMLUtils.getPaperTypeString(stock.getPaperType());
                } else if (columnType == StockTableColumnInfo.StockTableColumnType.COATING) {
                    return RMLUtils.getCoatingTypeString(stock.getCoatingType());
                } else if (columnType == StockTableColumnInfo.StockTableColumnType.SEQUENCE) {
                    return RMLUtils.getSequenceString(stock.getSequence());
                } else if (columnType == StockTableColumnInfo.StockTableColumnType.DRILLED) {
                    return RMLUtils.getDrilledTypeString(stock);
                } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERCOLOR) {
                    return RMLUtils.getPaperColorString(stock.getPaperColor());
                } else if (columnType == StockTableColumnInfo.StockTableColumnType.PAPERWEIGHT) {
                    return RMLUtils.getWeightString(stock);
                } else if (columnType == StockTableColumnInfo.StockTableColumnType.COMMENT) {
                    return RMLUtils.getCommentString(stock);
                } else if (columnType == StockTableColumnInfo.StockTableColumnType.MODIFIED_DATE) {
                    return RMLUtils.getModifiedDateModelString(stock);
                }
            }
            return "";
        }
        
        @Override
        public int getRowCount(){
            if(stockList != null) {
                return stockList.length;
            }
            return 0;
        }
    }

    /**
     * Header renderer for the column-sorted table. It reuses one label for every header cell and
     * marks the column in stockSortKey with the focus color and an up or down triangle.
     */
    private class UseColumnsTableHeaderCellRenderer extends DefaultTableCellRenderer {
        private static final long serialVersionUID = 1L;
        /**
         * Shared across cells, so anything added for one cell must be removed before the next one
         * is drawn.
         */
        private MLabel label;
        
        private ImageIcon upIcon = null;
        private ImageIcon downIcon = null;
        private JLabel upIconLabel;
        private JLabel downIconLabel;
        
        /**
         * Builds the label and both arrow icons once. The icon sizes are read here to set each
         * icon label's size.
         */
        public UseColumnsTableHeaderCellRenderer() {
            label = createRendererComponent();
            upIconLabel = createUpIconLabel();
            downIconLabel = createDownIconLabel();
        }
        
        private MLabel createRendererComponent() {
            MLabel label = new MLabel();
            label.setBorder(BorderFactory.createLineBorder(Color.BLACK));
            label.setOpaque(true);
            label.setBackground(new Color(195, 202, 215));
            label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK),
                    BorderFactory.createEmptyBorder(4, 7, 0, 0)));
            label.setLayout(null);
            return label;
        }
        
        private JLabel createUpIconLabel() {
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

        /**
         * Sets the label text and font from the resource ID for the header value, then chooses its
         * background and arrow from the sort key.
         */
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            
            // Removes the arrow added for the previously drawn header cell, which may belong to
            // another column.
            label.remove(upIconLabel);
            label.remove(downIconLabel);
            
            // The text comes from a resource ID chosen by the column identifier, not from the
            // identifier itself.
            label.setMID(getHeaderMStringID(value.toString()));
            label.setFont(new ResourceMString(getHeaderMStringID(value.toString())).getMFont());
            
            if (stockSortKey != null) {
                // The sort key stores a model index, and the view column may have been dragged
                // elsewhere, so the view index is converted before comparing.
                if (stockSortKey.getColumn() == table.convertColumnIndexToModel(column)) {
                    if (stockSortKey.getSortOrder() == SortOrder.ASCENDING) {
                        label.setBackground(headerFocusColor);
                        
                        int width = table.getTableHeader().getColumnModel().getColumn(column).getWidth();
                        int height = (int)table.getTableHeader().getHeight();  
                        // Places the arrow 5 px inside the right edge and centers it vertically.
                        // For example, a column 100 wide with a 20 px header and a 9x9 icon gives
                        // x = 86 and y = 5.
                        upIconLabel.setLocation(width - upIconLabel.getWidth() - 5, (height - upIconLabel.getHeight()) / 2 );
                        label.add(upIconLabel);
                        
                    } else if (stockSortKey.getSortOrder() == SortOrder.DESCENDING) {
                        label.setBackground(headerFocusColor);
                        
                        int width = table.getTableHeader().getColumnModel().getColumn(column).getWidth();
                        int height = (int)table.getTableHeader().getHeight();
                        downIconLabel.setLocation(width - downIconLabel.getWidth() - 5, (height - downIconLabel.getHeight()) / 2);
                        label.add(downIconLabel);
                    } else {
                        label.setBackground(headerColor);
                    }
                } else {
                    label.setBackground(headerColor);
                }
            } else {
                label.setBackground(headerColor);
            }

            return label;
        }
    }

    /**
     * Header renderer for the manually ordered table. Order is not column-driven here, so every
     * header cell gets the plain color and no arrow.
     */
    private class ManuallyTableHeaderCellRenderer extends DefaultTableCellRenderer {
        private static final long serialVersionUID = 1L;
        private MLabel label;
        
        public ManuallyTableHeaderCellRenderer() {
            label = createRendererComponent();
        }
        
        private MLabel createRendererComponent() {
            MLabel label = new MLabel();
            label.setBorder(BorderFactory.createLineBorder(Color.BLACK));
            label.setOpaque(true);
            label.setBackground(new Color(195, 202, 215));
            label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.BLACK),
                    BorderFactory.createEmptyBorder(4, 7, 0, 0)));
            return label;
        }

        /**
         * Sets the label text and font from the resource ID for the header value, always on the
         * plain header color.
         */
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            
            label.setMID(getHeaderMStringID(value.toString()));
            label.setBackground(headerColor);
            label.setFont(new ResourceMString(getHeaderMStringID(value.toString())).getMFont());

            return label;
        }
    }
    
    
    /**
     * Maps a column identifier to the resource ID for its header text and font. The SEQUENCE and
     * DRILLED identifiers map to differently named resource IDs.
     */
    private String getHeaderMStringID(String value) {
        if (value.equals(STOCK_COLUMN_NAME_NAME)) {
            return "StockLibraryPanel_NameTableHeaderColumn";
        } else if (value.equals(STOCK_COLUMN_NAME_SIZE)) {
            return "StockLibraryPanel_SizeTableHeaderColumn";
        } else if (value.equals(STOCK_COLUMN_NAME_TYPE)) {
            return "StockLibraryPanel_TypeTableHeaderColumn";
        } else if (value.equals(STOCK_COLUMN_NAME_COATING)) {
            return "StockLibraryPanel_CoatingTableHeaderColumn";
        } else if (value.equals(STOCK_COLUMN_NAME_SEQUENCE)) {
            return "StockLibraryPanel_ModulusTableHeaderColumn";
        } else if (value.equals(STOCK_COLUMN_NAME_DRILLED)) {
            return "StockLibraryPanel_HolePunchedTableHeaderColumn";
        } else if (value.equals(STOCK_COLUMN_NAME_COLOR)) {
            return "StockLibraryPanel_ColorTableHeaderColumn";
        } else if (value.equals(STOCK_COLUMN_NAME_WEIGHT)) {
            return "StockLibraryPanel_WeightTableHeaderColumn";
        } else if (value.equals(STOCK_COLUMN_NAME_COMMENT)) {
            return "StockLibraryPanel_CommentTableHeaderColumn";
        } else if (value.equals(STOCK_COLUMN_NAME_MODIFIED_DATE)) {
            return "StockLibraryPanel_DateTableHeaderColumn";
        }

        // An unknown identifier gives an empty resource ID.
        return "";
    }
    
    /**
     * Body renderer shared by both tables. It reuses one label and colors rows in stripes by view
     * row, with selected rows shown in white on the selection color.
     */
    private class StockTableCellRenderer extends DefaultTableCellRenderer {
        private static final long serialVersionUID = 1L;
        private MLabel label;
        
        public StockTableCellRenderer() {
            label = createRendererComponent();
        }
        
        private MLabel createRendererComponent() {
            MLabel label = new MLabel();
            label.setOpaque(true);
            
            // Left margin 
            Border paddingBorder = BorderFactory.createEmptyBorder(0,8,0,0);
            label.setBorder(BorderFactory.createCompoundBorder(label.getBorder(), paddingBorder));
            return label;
        }

        /**
         * The row and column passed in are view indexes. getCellViewData and
         * getCellRendererMStringID convert them to model indexes.
         */
        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {      
            
            // For a null value the text and font are not set, so the label keeps those of the cell
            // drawn before it.
            if (value != null) {
                label.setText(getCellViewData(row, column, value));
                label.setFont(new ResourceMString(getCellRendererMStringID(column)).getMFont());
            } 
            if (!isSelected) {
                label.setForeground(Color.BLACK);
                // Even view rows get the stripe color and odd rows white. For example, view rows
                // 0, 2 and 4 are striped whatever the sort order.
                if (row % 2 == 0) {
                    label.setBackground(tableStripeColor);
                } else {
                    label.setBackground(Color.WHITE);
                }
            } else {
                label.setForeground(Color.WHITE);
                label.setBackground(tableSelectionColor);
            }
            
            return label;
        }
    }
    
    /**
     * Turns a model value into display text. Modified dates are formatted again from the stock
     * with getModifiedDateString, while the model holds the getModifiedDateModelString form that
     * the sorter compares.
     */
    public MString getCellViewData(int rowIndex, int columnIndex, Object value) {
        // The column index is converted to model order first, because the user may have dragged
        // columns.
        StockTableColumnType columnType = stockTableColumnInfo.getColumns().get(
                getCurrentStockListTable().convertColumnIndexToModel(columnIndex));
        if (columnType == StockTableColumnInfo.StockTableColumnType.MODIFIED_DATE) {
            return  RMLUtils.getModifiedDateString(stockList[getCurrentStockListTable().convertRowIndexToModel(rowIndex)]);
        }
        // For the other columns the model value is expected to be an MString.
        return (MString)value;
    }
    
    /**
     * Chooses the resource ID whose font is used for the column's cells, found through the
     * column's model index.
     */
    private String getCellRendererMStringID(int columnIndex) {
        StockTableColumnType stockTableColumnType = stockColumns.get(getCurrentStockListTable().convertColumnIndexToModel(columnIndex));

        if (stockTableColumnType == StockTableColumnInfo.StockTableColumnType.NAME) {
            return "StockLibraryPanel_StockNameString";
        } else if (stockTableColumnType == StockTableColumnInfo.StockTableColumnType.PAPERSIZE) {
            return "StockLibraryPanel_Letter-8.5x11String";
        } else if (stockTableColumnType == StockTableColumnInfo.StockTableColumnType.PAPERTYPE) {
            return "StockLibraryPanel_PlainString";
        } else if (stockTableColumnType == StockTableColumnInfo.StockTableColumnType.COATING) {
            return "StockLibraryPanel_UncoatedString";
        } else if (stockTableColumnType == StockTableColumnInfo.StockTableColumnType.SEQUENCE) {
            return "StockLibraryPanel_ModulusString";
        } else if (stockTableColumnType == StockTableColumnInfo.StockTableColumnType.DRILLED) {
            return "StockLibraryPanel_HolePunchedNotApplicableString";
        } else if (stockTableColumnType == StockTableColumnInfo.StockTableColumnType.PAPERCOLOR) {
            return "StockLibraryPanel_WhiteString";
        }  else if (stockTableColumnType == StockTableColumnInfo.StockTableColumnType.PAPERWEIGHT) {
            return "StockLibraryPanel_WeightString";
        }  else if (stockTableColumnType == StockTableColumnInfo.StockTableColumnType.COMMENT) {
            return "StockLibraryPanel_CommentString";
        }  else if (stockTableColumnType == StockTableColumnInfo.StockTableColumnType.MODIFIED_DATE) {
            return "StockLibraryPanel_DateString";
        }
        
        // A column type not listed above uses the name column's font.
        return "StockLibraryPanel_StockNameString";
    }
    
    /**
     * The data (Stock) that is selected and dragged is processed 
     * as Transferable. 
     */
    private class StockListTableTransferHandler extends TransferHandler {
        /**
         * Builds the drag payload from the table's selection, following JTable's own rule for
         * which rows and columns count. The payload holds only the stock from getSelectedStock.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Returns null for a non-table component, or when nothing is selected, so no drag starts.
         */
        protected Transferable createTransferable(JComponent c) {
            if (c instanceof JTable) {
                JTable table = (JTable) c;
                if (!table.getRowSelectionAllowed()
                        && !table.getColumnSelectionAllowed()) {
                    return null;
                }
                
                int[] rows;
                // When row selection is off, all rows count as selected. The same rule applies to
                // columns below.
                if (!table.getRowSelectionAllowed()) {
                    int rowCount = table.getRowCount();
                    rows = new int[rowCount];
                    for (int counter = 0; counter < rowCount; counter++) {
                        rows[counter] = counter;
                    }
                } else {
                    rows = table.getSelectedRows();
                }
                int[] cols;
                if (!table.getColumnSelectionAllowed()) {
                    int colCount = table.getColumnCount();
                    cols = new int[colCount];
                    for (int counter = 0; counter < colCount; counter++) {
                        cols[counter] = counter;
                    }
                } else {
                    cols = table.getSelectedColumns();
                }
                // An empty row or column set means there is nothing to drag.
                if (rows == null || cols == null || rows.length == 0
                        || cols.length == 0) {
                    return null;
                }
                
                // The false flag is passed for the dragged stock. The drop handlers check
                // dragStock.isRMLStock to choose between registering the stock and reordering it.
                return new TransferableStock(getSelectedStock(), false);
            }
            return null;
        }

        /**
         * Offers only COPY as the source action.
         */
        public int getSourceActions(JComponent c) {
            return TransferHandler.COPY;
        }
    }

    /**
     * Maps the sort key's model column index to its column type through stockColumns.
     */
    private StockTableColumnType getCurrentStockSortColumn() {
        return stockColumns.get(stockSortKey.getColumn());
    }
    
    /**
     * Reads the stored sort order. updateStockList uses it to decide whether to toggle a second
     * time to get descending.
     */
    protected SortOrder getStockSortOrder() {
        if(stockTableColumnInfo.getStockTableType().equals(StockTableType.STOCK_ONLY)) {
            return RMLUtils.getStockSortOrder();
        } else {
            return RMLUtils.getStockOnManageStockListSortOrder();
        }    
    }
    /**
     * The order of the current primary sort key, used when the sort column is saved.
     */
    private SortOrder getCurrentStockSortOrder() {
        return stockSortKey.getSortOrder();
    }
    
    /**
     * Adds a ListSelectionListener. 
     */ 
    protected void addListSelectionListener(IViewListener listener) {
        // Registered listeners are called by fireListSelectionListener for every selection and
        // mode event from this panel.
        listSelectionCaster.addListener(listener);
    }
    
    /**
     * Notifies ListSelectionListeners.
     */
    protected void fireListSelectionListener(Object source) {
        // Wraps the source, such as a table, a radio button or the panel, in a ViewEvent and
        // passes it to every registered listener.
        listSelectionCaster.fire(new ViewEvent(source));
    }
    
    
    /**
     * Set Enter Key Listener to StockTable.
     * @param listener
     */
    protected void setListEnterKeyListener(KeyListener listener) {
        // Takes effect for tables built after this call, because the listener is added when a
        // table is created.
        listEnterKeyListener = listener;
    }

    
    /**
     * Returns the first position of the type in stockColumns, or -1 if it is absent.
     */
    private int getColumnIndex(StockTableColumnType type) {
        for (int i = 0; i < stockColumns.size(); i++) {
            if (stockColumns.get(i) == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Orders sequence text numerically, and puts the "none" text after every number in ascending
     * order.
     */
    private class StockSequenceComparator implements Comparator {

        public int compare(Object o1, Object o2) {
            // Equal strings give 0, so two "none" values, or the same number, compare as equal
            // before any parsing.
            if (o1.toString().equals(o2.toString())) {
                return 0;
            } else if (o1.toString().equals(new ResourceMString("StockLibraryPanel_ModulusNoneString").toString())) {
                return 1;
            } else if (o2.toString().equals(new ResourceMString("StockLibraryPanel_ModulusNoneString").toString())) {
                return -1;
            } else {
                // Any text other than the "none" string must be an integer, or parseInt throws
                // NumberFormatException. Numeric order puts "9" before "10", where plain string
                // order would put "10" first.
                int i1 = Integer.parseInt(o1.toString());
                int i2 = Integer.parseInt(o2.toString());
                if (i1 > i2) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
    }   
    
    /**
     * Orders weight text numerically, and puts the not-applicable text after every number in
     * ascending order.
     */
    private class StockWeightComparator implements Comparator {

        public int compare(Object o1, Object o2) {
            if (o1.toString().equals(o2.toString())) {
                return 0;
            } else if (o1.toString().equals(new ResourceMString("StockLibraryPanel_WeightNotApplicableString").toString())) {
                return 1;
            } else if (o2.toString().equals(new ResourceMString("StockLibraryPanel_WeightNotApplicableString").toString())) {
                return -1;
            } else {
                // Any text other than the not-applicable string must parse as an integer. The
                // result is 1 when the first value is larger and -1 otherwise, because equal
                // values have already returned 0.
                int i1 = Integer.parseInt(o1.toString());
                int i2 = Integer.parseInt(o2.toString());
                if (i1 > i2) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
    }   
    
    /**
     * Creates a fresh condition with no search text.
     */
    private void initializeSearchCondition() {
        searchStockCondition = new StockSearchCondition();
        StockTableColumnInfo defautColumnInfo = RMLUtils.getStockTableColumnInfoDefault(stockTableColumnInfo.getStockTableType());
        // The condition's column types come from the default column info for this table type, not
        // from the user's current column order.
        searchStockCondition.setColumnTypeList(defautColumnInfo.getColumns());
    }
    
    /**
     * Get stock search Condition. 
     */
    public StockSearchCondition getStockSearchCondition() {
        // Returns the live condition object, so changes made through it apply to the next
        // updateStockList.
        return searchStockCondition;
    }
}

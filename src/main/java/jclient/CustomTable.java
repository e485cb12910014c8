package jclient;

import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jclient.popup.PopupAdapter;
import jclient.popup.TickerPopupMenu;

import jcolumn.Column;
import jcolumn.sort.ColumnSorter;
import jcolumn.sort.PageSorter;
import jcolumn.sort.SwingSortCellRenderer;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionProvider;

import jtable.basic.BasicTable;
import jtable.basic.BasicTableHeader;
import jtable.basic.TableContext;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

import veldaren.table.JtsTableUI;

import trader.action.CloseAction;
import trader.common.data.table.DataTable;
import trader.common.tag.HeaderTags;

/**
 * A client table over a ClientTableModel. Over a page it shows the page's layout columns, sorts by
 * a click on a header, makes the page the active one on a click, and shows the ticker menu of a
 * row's contract (or the table's own menu) on a right click. Subclasses change each part through
 * the create hooks.
 */
public class CustomTable extends BasicTable implements DataTable, SelectionProvider
{
  /** The page the table shows; null over another model. */
  protected final Page m_control;
  private PopupAdapter m_popupAdapter;
  private TickerPopupMenu m_tickerMenu;
  private CustomMenu m_customMenu;
  private boolean m_customMode;
  // the layout changed since the ticker menu last showed
  private boolean m_layoutChanged;

  public CustomTable(ClientTableModel model) {
    super(model);
    model.setTable(this);
    m_control = model instanceof Page ? (Page) model : null;
    if (m_control == null)
      return;
    setTableHeader(createTableHeader());
    setUI(createTableUI());
    m_control.setSorter(createPageSorter());
    setDefaultRenderer(Object.class, new ColumnRenderer());
    setShowGrid(jtable.basic.GridHighlight.isActive());
    setTransferHandler(createTransferHandler());
    applyLayout();
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e)) {
          onLeftMouseDown(e);
          int row = rowAtPoint(e.getPoint()), at = columnAtPoint(e.getPoint());
          Column column = row >= 0 && at >= 0 && row < m_control.getRowCount() ? getColumn(at, row) : null;
          if (column != null && column.isClickable(m_control.getRow(row), m_control))
            column.onClick(m_control, m_control.getRow(row), e);
        } else if (SwingUtilities.isRightMouseButton(e)) {
          int row = rowAtPoint(e.getPoint());
          handleRightClick(row, e.getPoint());
        }
      }
    });
    getTableHeader().addMouseListener(configurePopupAdapter());
    getTableHeader().addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int column = getTableHeader().columnAtPoint(e.getPoint());
        if (SwingUtilities.isLeftMouseButton(e) && column >= 0 && pageSorter() != null)
          pageSorter().sort(new jcolumn.sort.SortRequest(getColumn(column, -1), true, -1));
      }
    });
  }

  public TableContext getTableModel() { return (ClientTableModel) getModel(); }

  /** The page the table shows. */
  public Page page() { return m_control; }

  protected Page control() { return m_control; }

  /** The main window, whose selection hub the table's selections go to. */
  protected MainFrame mainWin() { return ClientContext.getInstance().getMainFrame(); }

  /** What the table's selections are. */
  public Context getContext() { return m_control == null ? Context.QUOTE_DETAILS : m_control.getContext(); }

  /** The layout column shown at the view column (the row does not change it here). */
  public Column getColumn(int viewColumn, int row) {
    if (m_control == null || viewColumn < 0 || viewColumn >= getColumnCount())
      return null;
    return m_control.getColumn(convertColumnIndexToModel(viewColumn));
  }

  /** The tooltip of a page's cell: its column's, with the cell's renderer laid out in the cell first. */
  @Override
  public String getToolTipText(MouseEvent e) {
    int row = rowAtPoint(e.getPoint());
    int column = columnAtPoint(e.getPoint());
    Column c = m_control != null && row >= 0 && column >= 0 && row < m_control.getRowCount() ? getColumn(column, row) : null;
    if (c == null)
      return super.getToolTipText(e);
    prepareRenderer(getCellRenderer(row, column), row, column).setBounds(getCellRect(row, column, false));
    return c.getToolTipText(m_control, m_control.getRow(row), e);
  }

  /** Builds the table columns of the page's layout, at the layout's widths. */
  public void applyLayout() {
    createDefaultColumnsFromModel();
    for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
      TableColumn tc = getColumnModel().getColumn(i);
      Column column = m_control.getColumn(tc.getModelIndex());
      tc.setHeaderRenderer(new SwingSortCellRenderer());
      if (column != null && column.getWidth() > 0)
        tc.setPreferredWidth(column.getWidth());
    }
  }

  @Override
  public void tableChanged(javax.swing.event.TableModelEvent e) {
    super.tableChanged(e);
    if (e.getFirstRow() == javax.swing.event.TableModelEvent.HEADER_ROW && m_control != null && getTableHeader() != null) {
      applyLayout();
      m_layoutChanged = true;
    }
  }

  // ---- mouse

  /** Makes the page the active one and the table's selection the current one. */
  protected void onLeftMouseDown(MouseEvent event) {
    activatePage();
  }

  /** Selects the row and shows the ticker menu of its contract, or the table's own menu. */
  protected void handleRightClick(int row, Point point) {
    activatePage();
    if (row >= 0 && row < getRowCount())
      setRowSelectionInterval(row, row);
    Record record = row >= 0 && m_control != null && row < m_control.getRowCount() ? m_control.getRow(row).getRecord() : null;
    if (record != null)
      showTickerPopup(record, point);
    else {
      CustomMenu menu = getCustomMenu();
      if (menu != null)
        menu.show(this, point);
    }
  }

  private void activatePage() {
    if (m_control == null)
      return;
    ClientConfig config = ClientConfig.getInstance();
    config.pageManager().setActivePage(m_control);
    config.selectionTracker().setCurrent(this);
  }

  /**
   * Shows the ticker menu for the record at the point; the menu is made once and told when the
   * table's layout changed since it last showed (and the first time).
   */
  public void showTickerPopup(Record record, Point point) {
    if (m_tickerMenu == null) {
      m_tickerMenu = createTickerPopupMenu();
      m_layoutChanged = true;
    }
    if (m_tickerMenu == null)
      return;
    if (m_layoutChanged)
      m_tickerMenu.onLayoutChanged();
    m_layoutChanged = false;
    m_tickerMenu.updateForTicker(record);
    m_tickerMenu.show(this, point.x, point.y);
  }

  private CustomMenu getCustomMenu() {
    if (m_customMenu == null)
      m_customMenu = createCustomMenu();
    return m_customMenu;
  }

  /** The header's menu handler, created and installed on first use. */
  protected PopupAdapter configurePopupAdapter() {
    if (m_popupAdapter == null)
      m_popupAdapter = createPopupAdapter();
    return m_popupAdapter;
  }

  /** The action that lets the user choose the table's columns. */
  protected CloseAction actionCustomizeLayout() {
    return new CloseAction(HeaderTags.LAYOUT_EDITOR.text()) {
      public void actionPerformed(ActionEvent e) {
        feature.configure.plugins.custom.panel.TableLayoutConfigurator.of(CustomTable.this).open();
      }
    };
  }

  // ---- hooks

  protected PopupAdapter createPopupAdapter() { return new jclient.popup.TablePopupMenu(this, actionCustomizeLayout()); }

  protected PageSorter createPageSorter() { return new ColumnSorter(m_control, this); }

  protected PageSorter pageSorter() { return m_control == null ? null : m_control.getSorter(); }

  protected TickerPopupMenu createTickerPopupMenu() {
    return TickerPopupMenu.createDefault();
  }

  protected CustomMenu createCustomMenu() { return new TablePopupHandler(ClientConfig.getInstance()); }

  /** The model of a line shown above the table; none by default. */
  protected OverlineModel createOverlineModel(OverlineDataType type) { return null; }

  protected BasicTableHeader createTableHeader() { return new BasicTableHeader(getColumnModel()); }

  protected JtsTableUI createTableUI() { return new JtsTableUI(); }

  /** A new look (the workspace updated): a tree page's table keeps the tree's, a page's table its own. */
  public void updateUI() {
    super.updateUI();
    if (getModel() instanceof CustomTableModel && ((CustomTableModel) getModel()).isTreeTable())
      setUI(new veldaren.table.TreeTableUI());
    else if (m_control != null)
      setUI(createTableUI());
  }

  protected HotkeyMgr hotkeyMgr() { return control().getTab().getWindow().getConfig().getHotkeyMgr(); }

  protected TransferHandler createTransferHandler() { return null; }

  /** Rows are being inserted one after another (a paste); a plain table does nothing with it. */
  public void batchRowInsertMode(boolean enabled) {
  }

  /** Starts editing the selected cell again after the table was refreshed. */
  protected void restoreCellEditor() {
    int row = getSelectedRow();
    int column = getSelectedColumn();
    if (!isEditing() && row >= 0 && column >= 0 && isCellEditable(row, column))
      editCellAt(row, column);
  }

  /** The fonts changed: the rows take the height of the new one. */
  public void onFontChanged(Font oldFont, Font newFont) {
    if (newFont != null)
      setRowHeight(getFontMetrics(newFont).getHeight());
  }

  @Override
  public void setFont(Font font) {
    Font old = getFont();
    super.setFont(font);
    if (m_control != null && font != null && !font.equals(old))
      onFontChanged(old, font);
  }

  public void setCustomMode(boolean custom) { m_customMode = custom; }

  /** Ends editing, keeping the edited value. */
  public void finishEditing() { stopEditing(); }

  /** Clears the selection and drops editing. */
  public void reset() {
    if (isEditing())
      getCellEditor().cancelCellEditing();
    clearSelection();
    repaint();
  }

  /** The table leaves its page's session: the page is no longer active or listed. */
  public void detach() {
    if (m_control == null)
      return;
    ClientConfig.getInstance().pageManager().removePage(m_control);
    if (ClientConfig.getInstance().selectionTracker().getCurrent() == this)
      ClientConfig.getInstance().selectionTracker().setCurrent(null);
  }

  // ---- selection

  public SelectionItem[] getItems() {
    List<SelectionItem> items = new ArrayList<SelectionItem>();
    if (m_control != null) {
      for (int row : getSelectedRows()) {
        if (row < m_control.getRowCount() && m_control.getRow(row).getRecord() != null)
          items.add(m_control.getRow(row));
      }
    }
    return items.toArray(new SelectionItem[items.size()]);
  }

  public Selection getSelection() {
    return new Selection(new SelectionItem[0], getContext(), getItems());
  }

  /** Shows each cell through its layout column: the column's own renderer (else a label), filled by the column. */
  private class ColumnRenderer extends DefaultTableCellRenderer {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
      Column c = getColumn(column, row);
      TableCellRenderer own = c == null ? null : c.getRenderer(m_control);
      Component component = own != null ? own.getTableCellRendererComponent(table, value, selected, focus, row, column)
          : super.getTableCellRendererComponent(table, value, selected, focus, row, column);
      if (c != null && m_control != null && row < m_control.getRowCount())
        c.renderCell(m_control, m_control.getRow(row), component, selected, focus);
      return component;
    }
  }


  // ---- tables over other models than pages (the portfolio's): popup, options, header menu items

  private int m_options;
  private boolean m_headerColumnConfig = true;
  private final java.util.List<javax.swing.JMenuItem> m_headerItems = new java.util.ArrayList<javax.swing.JMenuItem>();

  {
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) { popup(e); }

      public void mouseReleased(MouseEvent e) { popup(e); }

      private void popup(MouseEvent e) {
        if (m_control == null && e.isPopupTrigger())
          onPopupTrigger(e);
      }
    });
  }

  /** The row selected (the first when several are); null when none. */
  public TableRow getSelectdRow() {
    int row = getSelectedRow();
    if (row < 0)
      return null;
    if (m_control != null)
      return row < m_control.getRowCount() ? m_control.getRow(row) : null;
    Object r = getModel() instanceof CustomTableModel ? ((CustomTableModel) getModel()).getRow(convertRowIndexToModel(row)) : null;
    return r instanceof TableRow ? (TableRow) r : null;
  }

  /** A popup was asked for on a table over another model: the row is selected and the table's menu shows. */
  protected void onPopupTrigger(MouseEvent e) {
    int row = rowAtPoint(e.getPoint());
    if (row >= 0 && row < getRowCount() && !isRowSelected(row))
      setRowSelectionInterval(row, row);
    CustomMenu menu = getCustomMenu();
    if (menu != null)
      menu.show(this, e.getPoint());
  }

  /** Whether the user can sort the table by a column. */
  public boolean sortingPossible() { return m_control != null; }

  /** Whether the header offers to configure the columns. */
  public void supportHeaderColumnConfig(boolean support) { m_headerColumnConfig = support; }

  /** Adds the item to the menu of the table's header (right click on it). */
  public void addColumnConfigurePopup(javax.swing.JMenuItem item, pelbetec.selection.Context context, boolean first, boolean separator) {
    if (m_headerItems.isEmpty() && getTableHeader() != null)
      getTableHeader().addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) { show(e); }

        public void mouseReleased(MouseEvent e) { show(e); }

        private void show(MouseEvent e) {
          if (!e.isPopupTrigger() || !m_headerColumnConfig)
            return;
          javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
          for (javax.swing.JMenuItem mi : m_headerItems)
            menu.add(mi);
          menu.show(getTableHeader(), e.getX(), e.getY());
        }
      });
    if (first)
      m_headerItems.add(0, item);
    else
      m_headerItems.add(item);
  }

  /** The table's options (bits): 1 shows the grid. */
  public void setOptions(int options) {
    m_options = options;
    setShowGrid((options & 1) != 0);
  }

  public int getOptions() { return m_options; }


  // ---- compressed view (CompressedViewToggler): lower rows while the rows do not fit the view
  private final jtable.layout.LayoutModel m_layoutModel = new jtable.layout.LayoutModel(this);
  // the row height before the view was compressed; 0 in the normal view
  private int m_normalRowHeight;

  public jtable.layout.LayoutModel layoutModel() { return m_layoutModel; }

  /** The table's rule: compress while its rows are higher than the visible area. */
  static CompressionPolicy compressionPolicyOf(CustomTable table) {
    return () -> table.getRowCount() * table.getRowHeight() > table.visibleHeight();
  }

  public boolean isCompressedView() { return m_normalRowHeight > 0; }

  /** The rows would fit the visible area at their normal height. */
  public boolean canSwitchToNormalView() { return isCompressedView() && getRowCount() * m_normalRowHeight <= visibleHeight(); }

  static void switchToCompressedView(CustomTable table) {
    if (table.isCompressedView())
      return;
    table.m_normalRowHeight = table.getRowHeight();
    table.setRowHeight(Math.max(1, table.m_normalRowHeight * 3 / 4));
  }

  static void switchToNormalView(CustomTable table) {
    table.setRowHeight(table.m_normalRowHeight);
    table.m_normalRowHeight = 0;
  }

  private int visibleHeight() { return getParent() instanceof javax.swing.JViewport ? getParent().getHeight() : getHeight(); }
}

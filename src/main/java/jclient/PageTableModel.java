package jclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

import jalrotor.def.AccountSpec;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.TableRows;
import jtable.layout.RowStyle;
import jtable.row.RowTree;
import jtable.row.TreeNode;

import app.portfolio.Position2;

/**
 * A page of a tree of rows shown by one table: the rows of its row model (a RowTree) with their
 * expanded children, top to bottom, and the columns of its layout (the fixed ones first). A page
 * can be a part of a parent page.
 */
public abstract class PageTableModel extends CustomTableModel implements portfolio.FeatureFlags
{
  /**
   * The container of the page's rows: the rows (and group rows) are made over it; it gives them
   * the page's tree, layout and shown rows.
   */
  public class Rows extends jtable.row.RowTableModel
  {
    Rows(Layout layout)
    {
      super(layout);
    }

    public PageTableModel getPage() { return PageTableModel.this; }

    public RowTree getRowTree() { return PageTableModel.this.getRows(); }

    public Layout getLayout() { return PageTableModel.this.getColumnLayout(); }

    public TableRow getRow(int index) { return PageTableModel.this.getRow(index); }

    public int indexOf(Object row) { return PageTableModel.this.indexOf(row); }

    public void refreshRow(Object row) { PageTableModel.this.refreshRow(row); }

    public void removeRow(Object row) {}

    public boolean isTreeEnabled() { return true; }

    public javax.swing.JTable getJTable() { return PageTableModel.this.getTable(); }
  }

  private final Rows m_container;
  private Layout m_layout;

  /** The page of a row made over a page's rows; null for other rows. */
  public static PageTableModel pageOf(TableRow row)
  {
    return row != null && row.getTable() instanceof Rows ? ((Rows) row.getTable()).getPage() : null;
  }

  /** The container the rows of the page are made over. */
  public Rows rowContainer() { return m_container; }

  private final PageTableModel m_parent;
  private final boolean m_showColumnNames;
  private final TableRows m_rowModel;
  private List<Object> m_visible = Collections.emptyList();
  private String m_name;

  protected PageTableModel(PageTableModel parent, Layout layout, RowStyle rowStyle, boolean showColumnNames)
  {
    m_layout = layout;
    m_container = new Rows(layout);
    m_parent = parent;
    m_showColumnNames = showColumnNames;
    m_rowModel = createRowModel();
    if (m_rowModel instanceof RowTree)
      ((RowTree) m_rowModel).attach(m_container);
  }

  /** The session the pages show. */
  public static ClientConfig getMainApp() { return ClientConfig.getInstance(); }

  /** The rows of the page: a tree of rows by default. */
  protected TableRows createRowModel() { return new RowTree(); }

  public TableRows getRowModel() { return m_rowModel; }

  public RowTree getRows() { return (RowTree) m_rowModel; }

  public PageTableModel getParentModel() { return m_parent; }

  public String getName() { return m_name; }

  public void setName(String name) { m_name = name; }

  /** The account the page shows. */
  public AccountSpec getBaseAccountSpec() { return getMainApp().getAccountManager().getAccountSpec(); }

  public boolean isEditable() { return false; }

  public boolean isTreeTable() { return true; }

  public boolean isSortable() { return false; }

  public boolean isAutoExpand() { return false; }

  public boolean acceptsOrder(ClientOrder order) { return false; }

  /** A row was activated (double click); nothing by default. */
  public void activateRow(Object rowId) {}

  public ColumnRef createColumnRef(String name) { return new NamedColumnRef(this, name); }

  /** A position of the portfolio changed; pages that show positions follow. */
  public void onPortfolioChanged(portfolio.PortfolioChangeEvent$EventType type, Position2 position) {}

  /** A column's values changed. */
  protected void columnChanged(ColumnRef column) { fireTableDataChanged(); }

  /** Shows the rows again from their values. */
  protected void resetView() { fireTableDataChanged(); }

  /** Shows the rows again; with structure, the columns too. */
  public void updateView(boolean structure)
  {
    if (structure)
      fireTableStructureChanged();
    else
      fireTableDataChanged();
  }

  /** The totals of the page are sums read when shown: they are shown again. */
  public void recalculateTotals()
  {
    for (Object row : getRows().allRows())
      if (row instanceof jtable.tree.CachingRow)
        ((jtable.tree.CachingRow) row).clearCache();
  }

  /** Tells the parent page (and the table) that rows were added or removed. */
  public void notifyRowsChanged()
  {
    fireTableDataChanged();
    if (m_parent != null && m_parent != this)
      m_parent.fireTableDataChanged();
  }

  // ---- the layout

  public Layout getColumnLayout() { return m_layout; }

  public void setColumnLayout(Layout layout)
  {
    m_layout = layout;
    fireTableStructureChanged();
  }

  private List<Column> columns()
  {
    Layout layout = getColumnLayout();
    List<Column> columns = new ArrayList<Column>();
    if (layout != null) {
      for (Column c : layout.getFixedColumns())
        columns.add(c);
      columns.addAll(layout.getColumns());
    }
    return columns;
  }

  public int getColumnCount() { return columns().size(); }

  public Column getColumnAt(int index)
  {
    List<Column> columns = columns();
    return index >= 0 && index < columns.size() ? columns.get(index) : null;
  }

  public String getColumnName(int column)
  {
    Column c = getColumnAt(column);
    return c == null || !m_showColumnNames ? "" : c.getHeaderText();
  }

  // ---- the rows

  /** Rebuilds the list of shown rows and tells the table. */
  public void fireTableDataChanged()
  {
    m_visible = shownRows();
    super.fireTableDataChanged();
  }

  public void fireTableStructureChanged()
  {
    m_visible = shownRows();
    super.fireTableStructureChanged();
  }

  // the rows that the filter accepts (a currency view's); all without one
  private jtable.layout.RowPredicate m_rowFilter;

  /** Shows only the rows that the filter accepts; null shows all. */
  public void setRowFilter(jtable.layout.RowPredicate filter)
  {
    m_rowFilter = filter;
    fireTableDataChanged();
  }

  private List<Object> shownRows()
  {
    List<Object> rows = getRows().getVisibleRows();
    if (m_rowFilter != null)
      rows.removeIf(row -> !(row instanceof TableRow) || !m_rowFilter.accept((TableRow) row));
    return rows;
  }

  public int getRowCount() { return m_visible.size(); }

  public TableRow getRow(int index)
  {
    Object row = index >= 0 && index < m_visible.size() ? m_visible.get(index) : null;
    return row instanceof TableRow ? (TableRow) row : null;
  }

  public Object getRowObject(int index) { return index >= 0 && index < m_visible.size() ? m_visible.get(index) : null; }

  public int indexOf(Object row) { return m_visible.indexOf(row); }

  public Object getValueAt(int row, int column)
  {
    Column c = getColumnAt(column);
    Object r = getRowObject(row);
    return c == null || !(r instanceof TableRow) ? null : c.getCellValue((TableRow) r);
  }

  public void refreshRow(Object row)
  {
    int index = indexOf(row);
    if (index >= 0)
      fireTableRowsUpdated(index, index);
  }

  /** Repaints the rows from first to last. */
  protected void repaintRows(int first, int last) { fireTableRowsUpdated(first, last); }

  /** The row of the index shown in the table: its rows of the same index (one). */
  protected List<Integer> getRowIndexes(int index)
  {
    ArrayList<Integer> indexes = new ArrayList<Integer>();
    if (index >= 0 && index < getRowCount())
      indexes.add(index);
    return indexes;
  }

  protected void refreshRow(int index)
  {
    if (index >= 0 && index < getRowCount())
      fireTableRowsUpdated(index, index);
  }

  /** Drops all rows (and what they stream). */
  public void clearRows()
  {
    for (Object row : getRows().allRows())
      if (row instanceof BaseRow)
        ((BaseRow) row).destroy();
    getRows().clear();
    fireTableDataChanged();
  }

  /** Adds the row at the top level at the index. */
  public void insertRow(Object row, int index)
  {
    getRows().insertRow(row, index);
    fireTableDataChanged();
  }

  public void setExpanded(Object row, boolean expanded)
  {
    getRows().setExpanded(row, expanded);
    fireTableDataChanged();
  }

  /** Shows or hides the children of the row at the index. */
  public void toggleExpanded(int index)
  {
    Object row = getRowObject(index);
    if (row != null && getRows().findNode(row) != null && !getRows().getChildren(row).isEmpty())
      setExpanded(row, !getRows().isExpanded(row));
  }

  /** Expands the rows down to the level. */
  public void expandToLevel(int level)
  {
    getRows().expandToLevel(level);
    fireTableDataChanged();
  }

  // ---- the table

  /** The page as a table page: what page actions (cell edits) act on. */
  public TablePage asTablePage()
  {
    return new TablePage() {
      public Layout getLayout() { return getColumnLayout(); }

      public jtable.row.RowModel getRowModel() { return PageTableModel.this.getRowModel(); }

      public CustomTable getTable() { return PageTableModel.this.getTable(); }

      public void setActive(boolean active) { PageTableModel.this.setActive(active); }

      public PanelRegistry getListenerList() { return PageTableModel.this.getListenerList(); }
    };
  }

  private final PanelRegistry m_listeners = new PanelRegistry();
  private boolean m_active = true;

  public PanelRegistry getListenerList() { return m_listeners; }

  /** An inactive page's rows stop streaming their quotes; an active one's stream again. */
  public void setActive(boolean active)
  {
    if (active == m_active)
      return;
    m_active = active;
    for (Object row : getRows().allRows())
      if (row instanceof RecordRow) {
        if (active)
          ((RecordRow) row).subscribeMarketData();
        else
          ((RecordRow) row).unsubscribeMarketData();
      }
  }

  public boolean isActive() { return m_active; }

  /** Selects the row in the table. */
  protected void selectRow(Object rowId)
  {
    int index = indexOf(rowId);
    JTable table = getTable();
    if (table != null && index >= 0 && index < table.getRowCount())
      table.setRowSelectionInterval(index, index);
  }

  /** Scrolls the table to the node's row. */
  protected void scrollToNode(TreeNode node)
  {
    JTable table = getTable();
    int index = node == null ? -1 : indexOf(node.getRow());
    if (table != null && index >= 0)
      table.scrollRectToVisible(table.getCellRect(index, 0, true));
  }

  /** The record of the contract, bound to the row once its definition is known (asked for when not). */
  void bindContract(final RecordRow row, final int conid)
  {
    if (conid == 0)
      return;
    Record r = getMainApp().getContractCache().find(conid);
    if (r != null) {
      row.bindRecord(r);
      row.subscribeMarketData();
      return;
    }
    if (getMainApp().connection == null)
      return;
    getMainApp().getContractLoader().requestContract(conid, null, "Portfolio", new trader.common.data.ContractCallback() {
      public void onContract(Record record) {
        row.bindRecord(record);
        row.subscribeMarketData();
        notifyRowsChanged();
      }

      public void onError(String reason) { jutils.StringUtils.log("No contract " + conid + " for the portfolio: " + reason); }
    });
  }


  // ---- edited figures (the investment pages' amounts): the page's edit source keeps them

  /** Keeps the figures a page's editable columns show and take. */
  public interface EditSource
  {
    double getValue(Object row, int columnId);

    void setValue(Object row, int columnId, Object value);
  }

  private EditSource m_editSource;

  public void setEditSource(EditSource source) { m_editSource = source; }

  public double getEditValue(Object row, int columnId) { return m_editSource == null ? Double.MAX_VALUE : m_editSource.getValue(row, columnId); }

  public void setEditValue(Object row, int columnId, Object value)
  {
    if (m_editSource != null)
      m_editSource.setValue(row, columnId, value);
    refreshRow(row);
  }

  public boolean isCellEditable(int row, int column)
  {
    Column c = getColumnAt(column);
    return m_editSource != null && c != null && c.isEditable(this) && getRowObject(row) instanceof PortfolioRow;
  }

  public void setValueAt(Object value, int row, int column)
  {
    Column c = getColumnAt(column);
    if (c != null)
      c.setValueAt(this, getRowObject(row), value);
  }
}

/*
 * Rows are rebuilt wholesale by refresh. It filters the storage's executions by account and
 * predicate, sorts them with the current sort order's comparator, swaps in the new list and fires
 * a data change. The expected order is: construct, then initialize to follow column changes, then
 * start to follow the storage; dispose undoes both. A header click changes the sort keys and sends
 * observers the new ExecReportRow.
 */
package talrenex;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jclient.ClientConfig;

import ji18n.Language;

/**
 * The trades report: the executions of the day from the report storage that the filter takes, in
 * the columns of the column manager, sorted by up to three keys. It follows the storage while
 * started.
 */
@SuppressWarnings("serial")
public class ExecReportModel extends AbstractTableModel implements ExecTableSupport, TradeListener
{
  private final ClientConfig m_client;
  private final ReportStorage m_storage;
  private final ExecTableColumnMgr m_columnMgr;
  private final boolean m_allAccounts;
  private final Predicate<ExecEntry> m_filter;
  private final ExecReportTableModel$ReportSourceEnum m_source;
  private List<String> m_columns;
  private List<ExecEntry> m_rows = new ArrayList<ExecEntry>();
  /**
   * Sorting starts by time alone; NULL slots add nothing to the comparator.
   */
  private ExecSortKey[] m_sortKeys = { ExecSortKey.TIME, ExecSortKey.NULL, ExecSortKey.NULL };
  private boolean m_ascending = true;
  private boolean m_started;
  private final Observable m_sortChanges = new Observable() {
    // Observable sends nothing unless setChanged comes first, so each notification sets it here.
    public void notifyObservers(Object arg)
    {
      setChanged();
      super.notifyObservers(arg);
    }
  };
  private final Observer m_columnChanges = new Observer() {
    // The argument is ignored; the layout is always read again from the manager.
    public void update(java.util.Observable o, Object arg) { setColumnLayout(m_columnMgr.getColumnLayout()); }
  };

  public ExecReportModel(ClientConfig client, ReportStorage storage, ExecTableColumnMgr columnMgr, boolean allAccounts,
      Predicate<ExecEntry> filter, ExecReportTableModel$ReportSourceEnum source, int options)
  {
    m_client = client;
    m_storage = storage;
    m_columnMgr = columnMgr;
    m_allAccounts = allAccounts;
    m_filter = filter;
    m_source = source;
    // This is a copy of the manager's layout, and it is not updated until initialize registers the
    // observer.
    m_columns = columnMgr.getColumnLayout();
  }

  /** Follows the column manager's columns from now on. */
  public void initialize() { m_columnMgr.addObserver(m_columnChanges); }

  public void setColumnLayout(List<String> columns)
  {
    // Copying keeps later changes to the caller's list out of the table, and a structure change
    // makes the table rebuild its columns.
    m_columns = new ArrayList<String>(columns);
    fireTableStructureChanged();
  }

  /** The columns shown. */
  public List<String> getColumns() { return new ArrayList<String>(m_columns); }

  public void setSortKeys(ExecSortKey first, ExecSortKey second, ExecSortKey third)
  {
    m_sortKeys = new ExecSortKey[] { first, second, third };
    // Unlike sortByColumn, this tells no sort observer.
    refresh();
  }

  /** The key at the level (1 to 3). */
  public ExecSortKey getSortKey(int level) { return m_sortKeys[level - 1]; }

  public ExecReportRow getSortOrder() { return new ExecReportRow(m_sortKeys[0], m_sortKeys[1], m_sortKeys[2], m_ascending); }

  public void addSortKeyObserver(Observer observer) { m_sortChanges.addObserver(observer); }

  public void sortByColumn(int column)
  {
    // The index is a model index. Columns without a key, such as Order_Id or Exec_Id, give NULL
    // and leave the order unchanged.
    ExecSortKey key = ExecSortKey.forColumn(m_columns.get(column));
    if (key == ExecSortKey.NULL)
      return;
    // Clicking the first key only flips the direction. Any other key moves to the front: the old
    // first and second shift down, a slot equal to the key becomes NULL, and the old third is
    // dropped. For example, PRICE,TIME,SIDE with a click on Time gives TIME,PRICE,NULL.
    if (key == m_sortKeys[0])
      m_ascending = !m_ascending;
    else
      m_sortKeys = new ExecSortKey[] { key, m_sortKeys[0] == key ? ExecSortKey.NULL : m_sortKeys[0], m_sortKeys[1] == key ? ExecSortKey.NULL : m_sortKeys[1] };
    refresh();
    m_sortChanges.notifyObservers(getSortOrder());
  }

  /** Starts following the report storage. */
  public void start()
  {
    // The guard keeps the model from being added to the storage's listeners twice.
    if (m_started)
      return;
    m_started = true;
    m_storage.addListener(this);
    refresh();
  }

  /**
   * Storage may call from any thread; the refresh is posted to the Swing event thread.
   */
  public void tradesChanged() { SwingUtilities.invokeLater(this::refresh); }

  /** Reads the executions again. */
  public void refresh()
  {
    List<ExecEntry> rows = new ArrayList<ExecEntry>();
    String account = m_client.getAccountManager().getAccountName();
    for (Execution e : m_storage.getExecutions())
      if ((m_allAccounts || account == null || account.equals(e.getAccount()) || m_client.getAccountManager().getAccountSpec().isSummary())
          && (m_filter == null || m_filter.test(e)))
        rows.add(e);
    // List.sort is stable, so rows equal on every key keep storage order; descending reverses the
    // whole chain.
    rows.sort(getSortOrder().comparator());
    m_rows = rows;
    fireTableDataChanged();
  }

  public void dispose()
  {
    // After this, start may run again and register anew.
    m_started = false;
    m_storage.removeListener(this);
    m_columnMgr.deleteObserver(m_columnChanges);
  }

  public String getStatusText()
  {
    int n = m_rows.size();
    // For example, 1 gives "1 execution" and 0 gives "0 executions".
    return n + " " + Language.get(n == 1 ? "execution" : "executions");
  }

  /**
   * An out-of-range row gives null here, while getValueAt would throw.
   */
  public ExecEntry getEntry(int row) { return row >= 0 && row < m_rows.size() ? m_rows.get(row) : null; }

  public int getRowCount() { return m_rows.size(); }

  public int getColumnCount() { return m_columns.size(); }

  /**
   * The header is translated, but m_columns keeps the key that getValueAt switches on.
   */
  public String getColumnName(int column) { return Language.get(m_columns.get(column)); }

  public Object getValueAt(int row, int column)
  {
    ExecEntry e = m_rows.get(row);
    switch (m_columns.get(column)) {
    case "Time": return new SimpleDateFormat("HH:mm:ss").format(new Date(e.getTime()));
    case "Account": return e.getAccount();
    case "Action": return e.getSide() == 'S' ? "SLD" : "BOT";
    // Whole sizes print without decimals: 100.0 becomes "100", while 100.5 stays "100.5".
    case "Quantity": return e.getSize() == Math.rint(e.getSize()) ? String.valueOf((long) e.getSize()) : String.valueOf(e.getSize());
    case "Description": return e.getDescription();
    case "Price": return String.format("%.2f", e.getPrice());
    case "Exchange": return e.getExchange();
    // Double.MAX_VALUE marks an unknown amount and shows as an empty cell; 1.234 shows as "1.23".
    case "Commission": return e.getCommissionAmount() == Double.MAX_VALUE ? "" : String.format("%.2f", e.getCommissionAmount());
    case "Realized_PnL": return e.getRealizedPnl() == Double.MAX_VALUE ? "" : String.format("%.2f", e.getRealizedPnl());
    case "Order_Id": return e.getOrderId();
    case "Exec_Id": return e.getExecId();
    // A column name the switch does not know shows as an empty cell.
    default: return "";
    }
  }
}

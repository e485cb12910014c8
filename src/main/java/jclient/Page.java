package jclient;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.sort.PageSorter;

import jfix.ConidExchangePair;

import jsecdef.ContractLookupListener;

import jtable.basic.RowList;
import jtable.row.ColumnOrder;
import jtable.row.RowContainer;
import jtable.row.ScrollState;

import jutils.StringUtils;

import trader.tab.Tabable;

/**
 * A page of quote rows shown by one table: its rows, the columns of its layout, the sorter of its
 * table. Its rows are in the session's book under the page's id, so that saved rows get their
 * contracts from the server at start; rows restored later look their contracts up themselves.
 */
public abstract class Page extends ClientTableModel implements RowContainer, UserKeys, ScrollState, ColumnOrder, jclient.page.Page, jtable.layout.ColumnTable
{
  private static final AtomicInteger s_pageIds = new AtomicInteger();

  private final String m_id = "page" + s_pageIds.incrementAndGet();
  private final RowList<RowEntry> m_rows = new RowList<RowEntry>();
  private final BookPage m_bookPage = new PageRows();
  private Layout m_layout;
  private PageSorter m_sorter;
  private int m_nextRowId;

  protected Page(Layout layout)
  {
    m_layout = layout;
    ClientContext.getInstance().getBook().add(m_bookPage);
  }

  public String getId() { return m_id; }

  public String getUserKey() { return m_id; }

  /** The tab the page is shown in. */
  public abstract Tabable getTab();

  /** What the page's selections are. */
  public abstract pelbetec.selection.Context getContext();

  public RowList<RowEntry> getRows() { return m_rows; }

  public RowEntry getRow(int index) { return m_rows.get(index); }

  public int getRowCount() { return m_rows.size(); }

  public int getColumnCount() { return m_layout == null ? 0 : m_layout.getColumns().size(); }

  /** The layout column at the model index. */
  public Column getColumn(int modelIndex)
  {
    List<Column> columns = m_layout == null ? null : m_layout.getColumns();
    return columns == null || modelIndex < 0 || modelIndex >= columns.size() ? null : columns.get(modelIndex);
  }

  public String getColumnName(int column)
  {
    Column c = getColumn(column);
    return c == null ? "" : c.getHeaderText();
  }

  /** The row's value in the column. */
  public Object getValueAt(int row, int column)
  {
    Column c = getColumn(column);
    return c == null || row >= m_rows.size() ? null : c.getValue(m_rows.get(row));
  }

  public Layout getLayout() { return m_layout; }

  /** Shows the layout's columns. */
  public void setLayout(Layout layout)
  {
    m_layout = layout;
    fireTableStructureChanged();
    for (RowEntry row : m_rows)
      row.refreshLayout(layout);
  }

  public PageSorter getSorter() { return m_sorter; }

  public void setSorter(PageSorter sorter) { m_sorter = sorter; }

  public int indexOf(Object row) { return m_rows.indexOf(row); }

  /** Adds a blank row at the end. */
  public RowEntry appendRow()
  {
    RowEntry row = new RowEntry(this, ++m_nextRowId);
    m_rows.add(row);
    fireTableRowsInserted(m_rows.size() - 1, m_rows.size() - 1);
    return row;
  }

  /** Takes the row at the index out of the page and ends its quotes. */
  public void removeRowAt(int index)
  {
    RowEntry row = m_rows.remove(index);
    fireTableRowsDeleted(index, index);
    row.destroy();
  }

  /** Puts the rows in the given order (the same rows). */
  public void reorder(List<RowEntry> rows)
  {
    m_rows.clear();
    m_rows.addAll(rows);
    fireTableRowsUpdated(0, Math.max(0, m_rows.size() - 1));
  }

  /**
   * Puts the saved rows into the page from the first row down: blank and title rows as they were,
   * contract rows with their contract from the server, by id and exchange when saved with them,
   * else by symbol. With batch the contracts by id come with the start-up batch of the workspace.
   */
  public void restore(ClientConfig client, List<TickerEntry> entries, int first, boolean batch)
  {
    for (int i = 0; i < entries.size(); i++)
    {
      TickerEntry entry = entries.get(i);
      RowEntry row = first + i < m_rows.size() ? m_rows.get(first + i) : appendRow();
      row.clear();
      row.setEntry(entry);
      if (row.getType() != RowEntry.CONTRACT)
        continue;
      if (entry.getConid() != 0 && batch)
      {
        ConidExchangePair pair = new ConidExchangePair(entry.getConid(), entry.getExchange());
        client.getTabManager().getPageManager().getOrCreatePage(pair).add(new RowLocation(m_id, row.getRowId(), false, false));
      }
      else if (entry.getConid() != 0)
        client.getContractLoader().requestContract(entry.getConid(), entry.getExchange(), "Page-" + m_id, new RowContract(row));
      else if (!StringUtils.isEmpty(entry.getSymbol()))
        client.getContractLoader().requestSymbol(entry.getSymbol(), "Page-" + m_id, new RowContract(row));
    }
  }

  /** Adds the page's rows to the saved rows, top to bottom. */
  public void saveTo(List<TickerEntry> entries)
  {
    for (RowEntry row : m_rows)
      entries.add(row.toEntry());
  }

  /** Ends the quotes of every row and leaves the book. */
  public void dispose()
  {
    ClientContext.getInstance().getBook().remove(m_bookPage);
    for (RowEntry row : m_rows.toArray(new RowEntry[0]))
      row.destroy();
  }

  // ---- the table's side: rows changed, scroll position, column order

  /** A row's contract went away: the row stays in its place, blank. */
  public void removeRow(Object row)
  {
    refreshRow(row);
  }

  public void refreshRow(final Object row)
  {
    if (!SwingUtilities.isEventDispatchThread())
    {
      SwingUtilities.invokeLater(() -> refreshRow(row));
      return;
    }
    int index = m_rows.indexOf(row);
    if (index >= 0)
      fireTableRowsUpdated(index, index);
  }

  public ScrollState getScrollState() { return this; }

  /** The first row the table shows; -1 without a table. */
  public int getPosition()
  {
    if (getTable() == null)
      return -1;
    return getTable().rowAtPoint(getTable().getVisibleRect().getLocation());
  }

  public ColumnOrder getColumnModel() { return this; }

  public int convertToView(int modelIndex)
  {
    return getTable() == null ? modelIndex : getTable().convertColumnIndexToView(modelIndex);
  }

  /** The page as the book sees it: rows by row id, getting their contracts from a batch. */
  private class PageRows extends BookPage
  {
    PageRows()
    {
      super(m_id);
    }

    @Override
    public synchronized int indexOf(int rowId)
    {
      for (int i = 0; i < m_rows.size(); i++)
      {
        if (m_rows.get(i).getRowId() == rowId)
          return i;
      }
      return -1;
    }

    @Override
    public synchronized int getRowCount() { return m_rows.size(); }

    @Override
    public synchronized Record getRecord(int index) { return m_rows.get(index).getRecord(); }

    @Override
    public synchronized void setRow(int index, Record record, boolean isEditable)
    {
      m_rows.get(index).setContract(record);
    }

    @Override
    public synchronized void removeRow(int rowId)
    {
      int index = indexOf(rowId);
      if (index >= 0)
        m_rows.get(index).clear();
    }
  }

  /** Puts the first contract found into a row; a failed lookup leaves the row showing its symbol. */
  private static class RowContract implements ContractLookupListener, trader.common.data.ContractCallback
  {
    private final RowEntry m_row;

    RowContract(RowEntry row)
    {
      m_row = row;
    }

    public void onContractsFound(Record[] contracts)
    {
      if (contracts.length > 0)
        onContract(contracts[0]);
    }

    public void onContract(Record contract)
    {
      SwingUtilities.invokeLater(() -> m_row.setContract(contract));
    }

    public void onLookupFailed(String message)
    {
      onError(message);
    }

    public void onError(String message)
    {
      StringUtils.logWarning("no contract for row " + m_row.getSymbol() + ": " + message);
    }
  }

  // the commands of the page's popup (added by Q2)

  /** Redraws every row of the page. */
  public void refreshView()
  {
    fireTableDataChanged();
  }

  /**
   * Adds a row with the arbitrage combo of the two rows selected in the page's table: it buys the
   * first contract and sells the second, one each. Nothing happens without two selected contracts.
   */
  public void onArbCombo()
  {
    int[] selected = getTable() == null ? new int[0] : getTable().getSelectedRows();
    if (selected.length != 2)
      return;
    Record first = getRow(getTable().convertRowIndexToModel(selected[0])).getRecord();
    Record second = getRow(getTable().convertRowIndexToModel(selected[1])).getRecord();
    if (Record.isPlaceholder(first) || Record.isPlaceholder(second))
      return;
    jcomb.ComboLegs legs = new jcomb.ComboLegs();
    legs.add(new jcomb.ComboLeg(first, true, 1));
    legs.add(new jcomb.ComboLeg(second, false, 1));
    Record combo = new Record(0, first.getSymbol() + "/" + second.getSymbol(), jfix.FieldSet.COMBO, first.getExchange(), first.getCurrency());
    combo.setComboLegs(legs);
    appendRow().setContract(combo);
  }

  /** Inserts a blank row at the index (at the end when out of range). */
  public RowEntry insertRow(int index)
  {
    RowEntry row = new RowEntry(this, ++m_nextRowId);
    int at = index < 0 || index > m_rows.size() ? m_rows.size() : index;
    m_rows.add(at, row);
    fireTableRowsInserted(at, at);
    return row;
  }


  /** The page's name: its tab's. */
  public trader.common.tag.Tag getTag()
  {
    return new trader.common.tag.Tag(getTab() == null ? m_id : getTab().getTabName());
  }


  /** Shows the column at the model index of the layout (the end for an index past it), in the layout's colours. */
  public void insertColumn(Column column, int index)
  {
    if (m_layout == null)
      return;
    int at = Math.max(0, Math.min(index, m_layout.getColumnList().size()));
    column.init(ClientConfig.getInstance(), m_layout, column.getId());
    column.setForeground(m_layout.getForeground());
    column.setBackground(m_layout.getBackground());
    m_layout.getColumnList().insertColumn(at, column);
    setLayout(m_layout);
    m_layout.changed();
  }


  /** The component that shows the page: its table (added by N15). */
  public javax.swing.JComponent getContent() { return getTable(); }
}

package jcolumn.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jclient.Page;
import jclient.RowEntry;

import jcolumn.Column;

import jtable.basic.AutoSizeTable;

/**
 * The sort of a page's table: its column, order and scope. Rows that cannot be sorted (blank and
 * title rows) stay where they are and split the rows into groups; each group is sorted on its own.
 * NONE puts the rows back in the order they were created in.
 */
public class SortModel
{
  private final AutoSizeTable m_table;
  private Column m_column;
  private SortOrder m_order = SortOrder.NONE;
  private boolean m_allGroups = true;
  private RowEntry m_groupRow;
  private boolean m_dirty;

  public SortModel(AutoSizeTable table)
  {
    m_table = table;
  }

  public AutoSizeTable getTable() { return m_table; }

  public Column getColumn() { return m_order == SortOrder.NONE ? null : m_column; }

  public SortOrder getOrder() { return m_order; }

  /** Whether rows changed since the last sort, so that the sort no longer holds. */
  public boolean isDirty() { return m_dirty; }

  public void setDirty(boolean dirty) { m_dirty = dirty && m_order != SortOrder.NONE; }

  public void sort(SortRequest request, SortOrder order)
  {
    Page page = (Page) m_table.getModel();
    m_column = request.getColumn();
    m_order = order;
    m_allGroups = request.isAllGroups();
    m_groupRow = request.getRow() >= 0 && request.getRow() < page.getRowCount() ? page.getRow(request.getRow()) : null;
    resort();
  }

  /** Sorts the rows again by the current sort. */
  public void resort()
  {
    m_dirty = false;
    Page page = (Page) m_table.getModel();
    List<RowEntry> rows = new ArrayList<RowEntry>(page.getRows());
    if (m_order == SortOrder.NONE)
    {
      rows.sort(Comparator.comparingInt(RowEntry::getRowId));
      page.reorder(rows);
      return;
    }
    Comparator<RowEntry> comparator = new RowComparator(m_column, m_order == SortOrder.ASCENDING);
    int start = 0;
    while (start < rows.size())
    {
      int end = start;
      while (end < rows.size() && rows.get(end).isSortable())
        end++;
      List<RowEntry> group = rows.subList(start, end);
      if (m_allGroups || m_groupRow == null || group.contains(m_groupRow))
        Collections.sort(group, comparator);
      start = end + 1;
    }
    page.reorder(rows);
  }

  /** Compares rows by the column's own order of its values, turned round for descending. */
  private static class RowComparator implements Comparator<RowEntry>
  {
    private final Comparator m_order;
    private final boolean m_ascending;

    RowComparator(Column column, boolean ascending)
    {
      m_order = column.getComparator(new SortSpec(column, ascending));
      m_ascending = ascending;
    }

    public int compare(RowEntry r1, RowEntry r2)
    {
      int result = m_order.compare(r1, r2);
      return m_ascending ? result : -result;
    }
  }
}

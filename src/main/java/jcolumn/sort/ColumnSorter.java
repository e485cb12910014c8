/*
 * Passes a page table's sort requests to a SortModel made on first use, which keeps the column and
 * order; sort() flips the direction, and sortAs() applies one and repaints the header.
 */
package jcolumn.sort;

import jclient.UserKeys;

import jcolumn.Column;

import jtable.basic.AutoSizeTable;

/**
 * Sorts a page's table by its columns through a sort model, while sorting is permitted.
 */
public class ColumnSorter implements PageSorter
{
  private final UserKeys m_keys;
  private final AutoSizeTable m_table;
  private SortModel m_model;
  private boolean m_permitted = true;

  public ColumnSorter(UserKeys keys, AutoSizeTable table)
  {
    m_keys = keys;
    m_table = table;
  }

  protected AutoSizeTable table() { return m_table; }

  /** The keys of the page whose rows are sorted. */
  protected UserKeys keys() { return m_keys; }

  protected SortModel createSortModel()
  {
    return new SortModel(m_table);
  }

  /**
   * Built through createSortModel so a subclass can supply its own model; synchronized so that
   * concurrent callers share one.
   */
  protected synchronized SortModel sortModel()
  {
    if (m_model == null)
      m_model = createSortModel();
    return m_model;
  }

  public boolean sort(SortRequest request)
  {
    SortModel model = sortModel();
    // A new column starts ascending; the same column sorted ascending turns descending, then back
    // to ascending.
    boolean ascending = request.getColumn() != model.getColumn() || model.getOrder() != SortOrder.ASCENDING;
    return sortAs(request, ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING);
  }

  public boolean sortAs(SortRequest request, SortOrder order)
  {
    // Resetting to NONE passes even when sorting is not permitted or the request has no column.
    if (order != SortOrder.NONE && (!m_permitted || request.getColumn() == null))
      return false;
    sortModel().sort(request, order);
    if (m_table.getTableHeader() != null)
      m_table.getTableHeader().repaint();
    return true;
  }

  public void setSortingPermitted(boolean permitted)
  {
    m_permitted = permitted;
  }

  public boolean isSortingPermitted() { return m_permitted; }

  public Column getSortColumn() { return sortModel().getColumn(); }

  public SortOrder getSortOrder() { return sortModel().getOrder(); }
}

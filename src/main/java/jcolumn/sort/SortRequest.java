package jcolumn.sort;

import jcolumn.Column;

/**
 * A request to sort a table by a column: every group of rows, or only the group of one row.
 */
public class SortRequest
{
  private final Column m_column;
  private final boolean m_allGroups;
  private final int m_row;

  public SortRequest(Column column, boolean allGroups, int row)
  {
    m_column = column;
    m_allGroups = allGroups;
    m_row = row;
  }

  public Column getColumn() { return m_column; }

  public boolean isAllGroups() { return m_allGroups; }

  /** The row whose group is sorted when not all groups are; -1 for none. */
  public int getRow() { return m_row; }
}

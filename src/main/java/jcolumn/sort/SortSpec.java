package jcolumn.sort;

import jcolumn.Column;

/**
 * The column a table sorts by and the direction.
 */
public class SortSpec implements SortContext
{
  private final Column m_column;
  private final boolean m_ascending;

  public SortSpec(Column column, boolean ascending) {
    m_column = column;
    m_ascending = ascending;
  }

  public Column getColumn() { return m_column; }

  public boolean isAscending() { return m_ascending; }

  /** 1 for ascending, -1 for descending (the factor of compareValues). */
  public int direction() { return m_ascending ? 1 : -1; }
}

package jcolumn.sort;

/**
 * The sort state of a column: its index and direction.
 */
public class SortInfo
{
  private final int m_column;
  private final boolean m_ascending;

  public SortInfo(int column, boolean ascending)
  {
    m_column = column;
    m_ascending = ascending;
  }

  public int getColumn() { return m_column; }

  public boolean isAscending() { return m_ascending; }
}

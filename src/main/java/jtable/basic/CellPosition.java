package jtable.basic;

/**
 * A cell of a table: its view row and its model column; NONE for no cell.
 */
public class CellPosition
{
  public static final CellPosition NONE = new CellPosition(-1, -1);

  private final int m_row;
  private final int m_column;

  public CellPosition(int row, int column)
  {
    m_row = row;
    m_column = column;
  }

  public int getRow() { return m_row; }

  public int getColumn() { return m_column; }

  public String toString() { return "[" + m_row + "," + m_column + "]"; }
}

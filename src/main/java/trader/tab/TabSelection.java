package trader.tab;

/**
 * The selected row of a page: the id of its table and the row's index.
 */
public class TabSelection
{
  private final int m_tableId;
  private final int m_rowIndex;

  public TabSelection(int tableId, int rowIndex)
  {
    m_tableId = tableId;
    m_rowIndex = rowIndex;
  }

  public int getTableId() { return m_tableId; }

  public int getRowIndex() { return m_rowIndex; }
}

package trader.quotematrix;

import jcolumn.sort.SortModel;

import jtable.basic.AutoSizeTable;

/**
 * The sort of a matrix column. Sorting is locked while a cell of the table is being edited, since
 * the edited row would move away from the editor.
 */
class QuoteMatrixSortModel extends SortModel
{
  private boolean resorting;

  QuoteMatrixSortModel(AutoSizeTable table)
  {
    super(table);
  }

  boolean isSortLocked()
  {
    return getTable().isEditing();
  }

  boolean isResorting() { return resorting; }

  @Override
  public void resort()
  {
    if (isSortLocked())
      return;
    resorting = true;
    try
    {
      super.resort();
    }
    finally
    {
      resorting = false;
    }
  }
}

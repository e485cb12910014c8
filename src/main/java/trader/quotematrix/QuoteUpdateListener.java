package trader.quotematrix;

import jcolumn.Column;

/**
 * The column menu of the matrix header: the sort entries for the column clicked.
 */
class QuoteUpdateListener extends SortMenu
{
  QuoteUpdateListener(boolean isAscDescAvailable)
  {
    super(isAscDescAvailable);
  }

  /** Points the entries at the column. */
  void update(QuoteMatrixTable table, Column column)
  {
    applyToColumn(table, column);
  }
}

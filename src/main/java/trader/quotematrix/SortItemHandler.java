package trader.quotematrix;

import jcolumn.Column;

/**
 * An entry of a sort menu that follows the column the menu is shown for.
 */
interface SortItemHandler
{
  void update(QuoteMatrixTable table, Column column);
}

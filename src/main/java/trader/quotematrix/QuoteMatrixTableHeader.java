package trader.quotematrix;

import jtable.basic.BasicTableHeader;

/**
 * The header of a matrix column's table, painted by the matrix header delegate (which merges the
 * header cells of prices and sizes).
 */
class QuoteMatrixTableHeader extends BasicTableHeader
{
  QuoteMatrixTableHeader(QuoteMatrixTable table)
  {
    super(table.getColumnModel());
    setTable(table);
  }

  @Override
  public void updateUI()
  {
    setUI(new QuoteMatrixTableHeaderUI());
    // the matrix's colours, over the look's (its delegate installs the theme's header background)
    setBackground(QuoteMatrixColumn.BACKGROUND);
    setForeground(QuoteMatrixColumn.DEFAULT_FOREGROUND);
  }
}

package trader.quotematrix;

/**
 * The tables of a quote matrix, of which one is active: the one the user worked in last.
 */
class TableGroup
{
  private QuoteMatrixTable activeTable;

  QuoteMatrixTable getActiveTable() { return activeTable; }

  void setActiveTable(QuoteMatrixTable table) { activeTable = table; }
}

package portfolio;

/**
 * Holds the table pane that a task acts on when it runs.
 */
class TablePaneHolder
{
  final PortfolioTablePane tablePane;

  TablePaneHolder(PortfolioTablePane tablePane)
  {
    this.tablePane = tablePane;
  }
}

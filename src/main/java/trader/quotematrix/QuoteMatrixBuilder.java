package trader.quotematrix;

import trader.tab.PlacementStrategy;
import trader.tab.TabWindow;

/**
 * Builds the quote matrix tab of a restored content in its window.
 */
class QuoteMatrixBuilder
{
  private final TabWindow m_window;
  private final QuoteMatrixContent m_content;

  private QuoteMatrixBuilder(TabWindow window, QuoteMatrixContent content)
  {
    m_window = window;
    m_content = content;
  }

  static QuoteMatrixBuilder create(TabWindow window, QuoteMatrixContent content)
  {
    return new QuoteMatrixBuilder(window, content);
  }

  /** Adds the matrix tab showing the columns to the window. */
  void applyMetaColumns(ArMetaColumnContent metaColumns)
  {
    TabableOwner tab = new TabableOwner(m_content);
    tab.applyMetaColumns(metaColumns);
    m_window.addTab(tab, PlacementStrategy.DEFAULT);
  }
}

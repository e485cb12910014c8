package feature.company.fundamentals.logic;

import jclient.QuoteRecord;

/**
 * Keeps the fundamentals tool bar on the window's contract: its title and card follow a new
 * contract, and the summary button is enabled while there is one.
 */
class ToolbarStateListener implements StateListener
{
  final FundamentalsToolbar toolbar;

  ToolbarStateListener(FundamentalsToolbar toolbar)
  {
    this.toolbar = toolbar;
  }

  public void onEvent(StateEvent event)
  {
    if (event.getType() == StateEvent.RECORD_CHANGED) {
      toolbar.onEcChanged();
      QuoteRecord quote = FundamentalsToolbar.getContext(toolbar).getModel().getQuote();
      FundamentalsToolbar.getSummaryButton(toolbar).setEnabled(!QuoteRecord.isEmpty(quote));
    }
  }
}

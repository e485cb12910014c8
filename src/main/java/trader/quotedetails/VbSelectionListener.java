package trader.quotedetails;

/**
 * Forwards every model event to the buttons panel.
 */
class VbSelectionListener
  implements QuoteDetailsListener
{
  VbSelectionListener(QuoteDetailsButtonsPanel panel)
  {
    this.panel = panel;
  }

  final QuoteDetailsButtonsPanel panel;

  public void handleEvent(QuoteDetailsEvent event)
  {
    QuoteDetailsButtonsPanel.invokeOnModelEvent(this.panel, event);
  }
}

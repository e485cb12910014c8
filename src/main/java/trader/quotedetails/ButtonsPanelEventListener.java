/*
 * Forwards every QuoteDetailsEvent it receives to QuoteDetailsButtonsPanel.handleEvent, together
 * with the panel it was created for.
 */
package trader.quotedetails;

class ButtonsPanelEventListener
  implements QuoteDetailsListener
{
  ButtonsPanelEventListener(QuoteDetailsButtonsPanel panel)
  {
    this.panel = panel;
  }
  
  final QuoteDetailsButtonsPanel panel;
  
  public void handleEvent(QuoteDetailsEvent event)
  {
    QuoteDetailsButtonsPanel.handleEvent(this.panel, event);
  }
}

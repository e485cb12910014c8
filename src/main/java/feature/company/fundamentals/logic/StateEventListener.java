package feature.company.fundamentals.logic;

/**
 * Hands the controller's state events to the trade strip.
 */
class StateEventListener implements StateListener
{
  final FundamentalsPanel panel;

  StateEventListener(FundamentalsPanel panel)
  {
    this.panel = panel;
  }

  public void onEvent(StateEvent event)
  {
    FundamentalsPanel.dispatchStateEvent(panel, event);
  }
}

package trader.quotematrix;

/**
 * Fits the panel's columns again once their new widths are in.
 */
class DeferredRelayout implements Runnable
{
  private final QuoteMatrixPanel panel;

  DeferredRelayout(QuoteMatrixPanel panel)
  {
    this.panel = panel;
  }

  public void run()
  {
    panel.relayout();
  }
}

package trader.quotedetails;

/**
 * A quote details window as its watermark sees it: the model, whose state the watermark follows,
 * and the dispatcher of its events.
 */
public interface QuoteDetailsSource
{
  QuoteDetailsModel getModel();

  /** Tells its QuoteDetailsListeners of the window's events. */
  QuoteDetailsModel getEventDispatcher();
}

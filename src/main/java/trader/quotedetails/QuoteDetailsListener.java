package trader.quotedetails;

/**
 * Event listener for Quote matrix model
 */
public interface QuoteDetailsListener
{

	/**
	 * Called for each fired model event; implementations check getType() to pick the events they
	 * handle.
	 */
	public abstract void handleEvent(QuoteDetailsEvent event);

}

package trader.common.data;

/**
 * Receives the market data of a quote, and the errors of its request.
 */
public interface DataHandler
{
  void onUpdate(jclient.QuoteRecord q);

  void onError(String msg);
}

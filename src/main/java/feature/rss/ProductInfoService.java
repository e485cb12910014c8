package feature.rss;

import belvalio.IResultProcessor;

import jclient.ClientConfig;

/**
 * Asks the trading server for the product information of the session.
 */
public class ProductInfoService
{
  /** The property that names the session's product group. */
  public static final String PROP_PRODUCT_GROUP = "productGroup";

  private static final ProductInfoService INSTANCE = new ProductInfoService();

  public static ProductInfoService getInstance() { return INSTANCE; }

  /** The answer or the failure comes back to the processor. */
  public void request(IResultProcessor processor)
  {
    ClientConfig.getInstance().requestProductInfo(processor);
  }
}

package jbasket;

import jclient.page.NamedPage;
import jclient.page.Page;

import trader.common.tag.Tags;

/**
 * Helpers of the index trader.
 */
public class IndexTraderSupport
{
  /** A new index trader page. */
  public static Page createIndexTrader()
  {
    return new NamedPage(Tags.INDEX_TRADER);
  }
}

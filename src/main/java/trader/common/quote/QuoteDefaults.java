package trader.common.quote;

import jclient.Record;

/**
 * Defaults of quote pages.
 */
public class QuoteDefaults
{
  /** The instrument of a page opened without one: none, so the page starts empty. */
  public static final Record DEFAULT_INSTRUMENT = Record.EMPTY;
}

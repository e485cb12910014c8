package trader.configuration.data;

import java.util.Iterator;
import java.util.Vector;

import jclient.Record;

/**
 * A saved list of contracts (quote elements), oldest first.
 */
public class ArQuoteElements extends Vector<QuoteElement>
{
  public static boolean isEmpty(ArQuoteElements elements)
  {
    return elements == null || elements.isEmpty();
  }

  /**
   * Records the quote as the newest element: an element of the same record is dropped, and the
   * oldest ones are dropped beyond maxCount. The selected item is not used.
   * @see feature.company.fundamentals.logic.QuoteRenderer#render
   */
  public synchronized void render(Object selected, Record quote, int maxCount, boolean asText)
  {
    for (Iterator<QuoteElement> it = iterator(); it.hasNext();)
    {
      QuoteElement element = it.next();
      if (element != null && element.getRecord() == quote)
        it.remove();
    }
    addElement(new QuoteElement(quote));
    while (size() > maxCount)
      remove(0);
  }
}

package feature.customerpanel;

import java.util.ArrayList;

/**
 * The entries of the customer panel, in order; kept in the settings.
 */
public class ListOfCustomerItem extends ArrayList
{
  public QuoteUpdateListener a(int index) { return (QuoteUpdateListener)get(index); }
}

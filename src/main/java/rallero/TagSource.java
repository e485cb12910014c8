package rallero;

import jccp.MarketDataType;

/**
 * A tick subscription as the data router sees it: the label of its entries and the request id
 * of its last top data.
 */
public interface TagSource
{
  String getLabel();

  void updateTopValue(int value, MarketDataType type);
}

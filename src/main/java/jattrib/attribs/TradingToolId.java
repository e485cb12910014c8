package jattrib.attribs;

import trader.common.DataSource;

/**
 * The trading tools that orders come from, with the id an order's attributes carry.
 */
public enum TradingToolId
{
  OTHER, QUOTE_DETAILS, QUOTE_MATRIX, CHARTS, OPTION_TRADER, FUNDAMENTALS;

  public long getId() { return ordinal(); }

  /** The id of the tool whose page shows the data source; OTHER's for an unknown one. */
  public static long idOf(DataSource tool)
  {
    for (TradingToolId id : values())
      if (tool != null && id.name().equals(tool.getKey()))
        return id.getId();
    return OTHER.getId();
  }
}

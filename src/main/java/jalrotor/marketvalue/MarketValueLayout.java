/*
 * Holds the ordered keys that name a market value table's columns. STANDARD lists every
 * MarketValue key from currency to realized P&L, and a table reads each column's key by its index.
 */
package jalrotor.marketvalue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jalrotor.MarketValue;

/**
 * The columns of a market value table: the keys of the values shown, in order.
 */
public class MarketValueLayout
{
  public static final MarketValueLayout STANDARD = new MarketValueLayout(MarketValue.CURRENCY, MarketValue.CASH, MarketValue.STOCK,
      MarketValue.OPTIONS, MarketValue.FUTURES, MarketValue.NET_LIQUIDATION, MarketValue.UNREALIZED, MarketValue.REALIZED);

  private final List<String> m_keys;

  public MarketValueLayout(String... keys)
  {
    m_keys = new ArrayList<String>(Arrays.asList(keys));
  }

  /**
   * Returns a copy, so callers cannot reorder the layout.
   */
  public List<String> getKeys() { return new ArrayList<String>(m_keys); }

  public int size() { return m_keys.size(); }

  public String getKey(int index) { return m_keys.get(index); }
}

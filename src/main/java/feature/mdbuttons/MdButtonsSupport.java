package feature.mdbuttons;

import jccp.MarketDataType;

import jclient.RecordHolder;

/**
 * How the market data buttons change a row.
 */
public class MdButtonsSupport
{
  /** A line that only has a snapshot requested through the buttons shows no top view. */
  public static boolean hidesTopView(RecordHolder holder) {
    return !holder.isTopActive() && !holder.isFrozenTop() && MarketDataButtons.isRequested(holder.getMarketData(MarketDataType.TOP));
  }
}

package feature.lh;

import javax.swing.SwingUtilities;

import jclient.Record;

/**
 * The trading and liquid hours of contracts, as their contract details give them; the answers come
 * on the event thread.
 */
public class TradingHoursService
{
  /** The contract's trading hours; null for no contract. */
  public TradingHours get(Record record)
  {
    return Record.isNull(record) ? null : record.getTradingHours();
  }

  public void request(final Record record, final TradingHoursCallback callback)
  {
    SwingUtilities.invokeLater(() -> callback.onTradingHours(get(record) != null ? get(record) : new TradingHours(null)));
  }

  /** The contract's liquid hours: null when its hours name no session. */
  public void requestLiquidHours(final Record record, final LiquidHoursCallback callback)
  {
    SwingUtilities.invokeLater(() -> {
      TradingHours hours = get(record);
      if (hours == null)
        callback.onFailure();
      else
        callback.onLiquidHours(hours.hasRegularHours() ? new LiquidHours(hours) : null);
    });
  }
}

package jclient;

import java.util.HashMap;
import java.util.Map;

import jfix.PermissionCheckTask;

/**
 * The permission entries of the exchanges of the contracts known, by exchange name.
 */
public class ExchangeRegistry
{
  private final Map<String, PermissionCheckTask> m_entries = new HashMap<String, PermissionCheckTask>();

  /** The entry of the exchange; null when no contract known trades there. */
  public synchronized PermissionCheckTask find(String exchange)
  {
    PermissionCheckTask entry = m_entries.get(exchange);
    if (entry != null)
      return entry;
    for (Record r : ClientConfig.getInstance().getContractCache().getRecords())
      if (exchange.equalsIgnoreCase(r.getExchange()) || exchange.equalsIgnoreCase(r.getPrimaryExchange())) {
        m_entries.put(exchange, entry = new PermissionCheckTask(exchange));
        return entry;
      }
    return null;
  }
}

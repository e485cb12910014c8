package trader.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The settings of a panel of a window, by key (e.g. whether a part of it shows).
 */
public class PanelSettings
{
  private final Map<String, Object> m_values = new ConcurrentHashMap<String, Object>();

  public Object get(String key) { return m_values.get(key); }

  public void put(String key, Object value) { m_values.put(key, value); }

  public boolean isSet(String key) { return Boolean.TRUE.equals(m_values.get(key)); }
}

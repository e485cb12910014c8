package feature.selector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The feature attributes that the server pushed in the session, by name.
 */
public class AttributeStore
{
  private final Map<String, String> m_values = new ConcurrentHashMap<String, String>();

  /** Takes the pushed values. */
  public void a(Map<String, String> values) { m_values.putAll(values); }

  public String get(String name) { return m_values.get(name); }
}

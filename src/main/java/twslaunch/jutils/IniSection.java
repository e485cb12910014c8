package twslaunch.jutils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One [section] of an ini file: its keys and values, in their order.
 */
public class IniSection
{
  private final String m_name;
  private final Map<String, String> m_values = new LinkedHashMap<String, String>();

  public IniSection(String name) { m_name = name; }

  public String getName() { return m_name; }

  public String get(String key) { return m_values.get(key); }

  public void put(String key, String value) { m_values.put(key, value); }

  public Iterator<Map.Entry<String, String>> iterator() { return m_values.entrySet().iterator(); }
}

package jattrib;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The attributes an order has, with their values.
 */
public class AttributeSet
{
  private final Map<Attribute, Object> m_values = new ConcurrentHashMap<Attribute, Object>();

  public boolean contains(Attribute attribute) { return m_values.containsKey(attribute); }

  /** The attribute's value; null when the order does not have it. */
  public Object get(Attribute attribute) { return m_values.get(attribute); }

  /** Sets the value; null removes the attribute. */
  public void set(Attribute attribute, Object value) {
    if (value == null) {
      m_values.remove(attribute);
    } else {
      m_values.put(attribute, value);
    }
  }
}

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


  // the order attributes that the submission checks read
  public static final Attribute LOCKED = new Attribute("Locked");
  public static final Attribute INVALID = new Attribute("Invalid");
  public static final Attribute INCOMPLETE = new Attribute("Incomplete");
  public static final Attribute MAX_PRICE = new Attribute("MaxPrice");
  public static final Attribute MIN_PRICE = new Attribute("MinPrice");
  public static final Attribute CROSS_ORDER_ID = new Attribute("CrossOrderId");
  public static final Attribute FLAGS = new Attribute("Flags");

  /** Whether the order may not be changed or sent (locked by another tool). */
  public boolean isLocked() { return Boolean.TRUE.equals(get(LOCKED)); }

  /** Whether a field of the order holds a value the order cannot have. */
  public boolean isInvalid() { return Boolean.TRUE.equals(get(INVALID)); }

  /** Whether a field the order needs is empty. */
  public boolean isIncomplete() { return Boolean.TRUE.equals(get(INCOMPLETE)); }

  /** The highest price the order may get; Double.MAX_VALUE when unset. */
  public double getMaxPrice() { return get(MAX_PRICE) instanceof Double ? (Double) get(MAX_PRICE) : Double.MAX_VALUE; }

  /** The lowest price the order may get; Double.MAX_VALUE when unset. */
  public double getMinPrice() { return get(MIN_PRICE) instanceof Double ? (Double) get(MIN_PRICE) : Double.MAX_VALUE; }

  /** The id of the order's cross partner; 0 for an order that is not crossed. */
  public int getCrossOrderId() { return get(CROSS_ORDER_ID) instanceof Integer ? (Integer) get(CROSS_ORDER_ID) : 0; }

  /** The order's flags for the server; 0 clears them. */
  public void setFlags(int flags) { set(FLAGS, flags == 0 ? null : Integer.valueOf(flags)); }


  /** The ratio factor of a combo order; 0 when it has none. */
  public double getRatioFactor() { return get(jattrib.attribs.RatioFactor.ATTRIBUTE) instanceof Number ? ((Number) get(jattrib.attribs.RatioFactor.ATTRIBUTE)).doubleValue() : 0; }
}

/*
 * Stores ints and floats boxed as Number in one map, so either getter converts whatever was
 * stored; putFloat(3, 2.7f) then getInt(3) gives 2.
 */
package jclient;

import java.util.HashMap;
import java.util.Map;

/**
 * Values keyed by int ids, each an int or a float.
 */
public class IntFloatMap
{
  private final Map<Integer, Number> m_values = new HashMap<Integer, Number>();

  public void putInt(int key, int value) { m_values.put(key, value); }

  public void putFloat(int key, float value) { m_values.put(key, value); }

  public boolean containsKey(Integer key) { return m_values.containsKey(key); }

  /**
   * A key that was never put yields null here and throws NullPointerException, so check
   * containsKey first.
   */
  public int getInt(Integer key) { return m_values.get(key).intValue(); }

  public float getFloat(Integer key) { return m_values.get(key).floatValue(); }
}

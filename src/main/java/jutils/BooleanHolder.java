package jutils;

/**
 * A boolean that several callbacks share.
 */
public class BooleanHolder
{
  private volatile boolean m_value;

  public boolean get() { return m_value; }

  public void set(boolean value) { m_value = value; }
}

package jutils;

/**
 * An int that a called method can change.
 */
public class MutableInt
{
  private int m_value;

  public MutableInt(int value)
  {
    m_value = value;
  }

  public int get() { return m_value; }

  public void set(int value) { m_value = value; }

  public String toString() { return Integer.toString(m_value); }
}

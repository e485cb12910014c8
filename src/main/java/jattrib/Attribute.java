package jattrib;

/**
 * An attribute of an order, by name.
 */
public class Attribute
{
  private final String m_name;

  public Attribute(String name) {
    m_name = name;
  }

  public String getName() { return m_name; }

  public String toString() { return m_name; }
}

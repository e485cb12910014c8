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


  // the feature the attribute names, and whether the server keeps it fixed
  private feature.selector.SelectorRoute m_route;
  private boolean m_fixed;

  /** An attribute of a feature that the server pushes; a fixed one does not refresh its feature. */
  public Attribute(String name, feature.selector.SelectorRoute route, boolean fixed) {
    this(name);
    m_route = route;
    m_fixed = fixed;
  }

  /** Whether the server keeps the attribute fixed. */
  public boolean q() { return m_fixed; }

  /** The route of the feature the attribute names. */
  public feature.selector.SelectorRoute k() { return m_route; }
}

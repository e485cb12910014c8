package jcolumn;

import trader.quotematrix.QuoteMatrixDefinition;

/**
 * The built-in kinds of layouts, each with its definition and its built-in default layout (made
 * once, on first use).
 */
public enum LayoutType
{
  QUOTE_MATRIX(new QuoteMatrixDefinition("Quote Matrix", null, null));

  private final LayoutDefinition m_definition;
  private Layout m_default;

  LayoutType(LayoutDefinition definition)
  {
    m_definition = definition;
  }

  public LayoutDefinition getDefinition() { return m_definition; }

  public synchronized Layout defaultLayout()
  {
    if (m_default == null)
      m_default = m_definition.createDefaultLayout();
    return m_default;
  }

  /** The built-in layout of the name, or null. */
  public static Layout findDefault(String name)
  {
    for (LayoutType type : values())
    {
      if (type.m_definition.getName().equals(name))
        return type.defaultLayout();
    }
    return null;
  }
}

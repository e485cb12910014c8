/*
 * Finds a column in the model's current layout by testing a stored string against each column's
 * name, header text and key, returning the first match, or null when nothing matches.
 */
package jclient;

import jcolumn.Column;

/**
 * A column of a page model's layout, found by its name or title.
 */
public class NamedColumnRef implements ColumnRef
{
  private final PageTableModel m_model;
  private final String m_name;

  public NamedColumnRef(PageTableModel model, String name)
  {
    m_model = model;
    m_name = name;
  }

  public String getName() { return m_name; }

  public Column getColumn()
  {
    jcolumn.Layout layout = m_model.getColumnLayout();
    if (layout == null)
      return null;
    // The layout is read fresh on each call, and its order decides which column wins when several
    // match.
    for (Column c : layout.getColumns())
      if (m_name.equals(c.getName()) || m_name.equals(c.getHeaderText()) || m_name.equals(c.getKey()))
        return c;
    return null;
  }

  public String toString() { return m_name; }
}

package jcolumn;

import jclient.ClientConfig;

/**
 * A kind of column layout: its name, the columns of its default layout, those offered to add
 * (standard and extra), and the store its layouts are kept in.
 */
public class LayoutDefinition
{
  private final String m_name;

  public LayoutDefinition(String name, int[] dynamicStringPatternIndexes, int[] dynamicStringIDs)
  {
    m_name = name;
  }

  public String getName() { return m_name; }

  public boolean isUserModifiable() { return true; }

  public boolean isSharable() { return true; }

  /** The built-in layout: a new layout with the default columns. */
  public Layout createDefaultLayout()
  {
    Layout layout = createLayout();
    fillDefaultColumns(layout.getColumnList());
    if (jclient.ClientContext.getInstance() != null)
      layout.bind(jclient.ClientContext.getInstance());
    return layout;
  }

  /** A new empty layout of this kind. */
  public Layout createLayout()
  {
    return newLayout(m_name);
  }

  protected Layout newLayout(String name)
  {
    return new Layout(name);
  }

  public void fillDefaultColumns(Columns columns)
  {
  }

  public void fillStandardColumns(Columns columns)
  {
  }

  public void fillExtraColumns(Columns columns)
  {
  }

  /** The store of this kind's layouts: the user's layouts. */
  protected ArLayout arLayout()
  {
    return getSettings().getLayoutSettings().getArLayout();
  }

  protected belvalio.Settings getSettings()
  {
    return ClientConfig.getInstance().getSettings();
  }
}

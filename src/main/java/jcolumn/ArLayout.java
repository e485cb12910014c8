package jcolumn;

import java.util.ArrayList;
import java.util.Iterator;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/**
 * The saved column layouts of one kind of table.
 */
public class ArLayout implements DontObfuscate
{
  private ArrayList m_layouts = new ArrayList();

  /** The layout whose id or name is the given key, else the built-in layout of that name, or null. */
  public Layout findLayout(String key)
  {
    for (Iterator it = m_layouts.iterator(); it.hasNext();)
    {
      Layout layout = (Layout)it.next();
      if (StringUtils.areEqual(key, layout.getId()) || StringUtils.areEqual(key, layout.getName()))
        return layout;
    }
    return LayoutType.findDefault(key);
  }

  public Layout find(String key)
  {
    return findLayout(key);
  }

  public void add(Layout layout)
  {
    m_layouts.add(layout);
  }

  /** The layouts, in order. */
  public java.util.List<Layout> getLayouts()
  {
    return new java.util.ArrayList<Layout>(m_layouts);
  }


  /** The class of the layouts kept here. */
  public Class getLayoutClass()
  {
    return Layout.class;
  }

  /** Whether the layouts are saved with the settings. */
  protected boolean isPersistent()
  {
    return true;
  }

  /** Sets the kept layouts up for the session's tables. */
  public void init(jclient.ClientContext ctx)
  {
    for (Iterator it = m_layouts.iterator(); it.hasNext();)
      ((Layout)it.next()).bind(ctx);
  }
}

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

  /** The layout whose id or name is the given key, or null. */
  public Layout findLayout(String key)
  {
    for (Iterator it = m_layouts.iterator(); it.hasNext();)
    {
      Layout layout = (Layout)it.next();
      if (StringUtils.areEqual(key, layout.getId()) || StringUtils.areEqual(key, layout.getName()))
        return layout;
    }
    return null;
  }

  public void add(Layout layout)
  {
    m_layouts.add(layout);
  }
}

package jtoolbar;

import java.util.ArrayList;

import jxmlable.DontObfuscate;

/**
 * The entries of the toolbar, in order.
 */
public class ToolbarModel implements DontObfuscate
{
  private ArrayList m_items = new ArrayList();

  public void clear()
  {
    m_items.clear();
  }

  public void add(ToolbarItem item)
  {
    m_items.add(item);
  }

}

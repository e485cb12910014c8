package jtoolbar;

import jxmlable.DontObfuscate;

/**
 * One entry of the toolbar, named by the key of the action it runs.
 */
public class ToolbarItem implements DontObfuscate
{
  private String m_key;

  public ToolbarItem() {}

  public ToolbarItem(String key)
  {
    m_key = key;
  }


  public String toString() { return "ToolbarItem[" + m_key + "]"; }
}

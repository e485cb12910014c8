package jclient.selectmenu;

import javax.swing.JMenuItem;

/**
 * A menu item with a key of its own beside its text (for the feature selector).
 */
public class SelectMenuItem extends JMenuItem
{
  private final String m_key;

  public SelectMenuItem(String text, String key)
  {
    super(text);
    m_key = key;
  }

  public String getKey() { return m_key; }
}

package feature.selector.menu;

import ji18n.Language;

/**
 * The label of a menu item, made from a text key.
 */
public class MenuLabel
{
  private final String m_key;

  private MenuLabel(String key)
  {
    m_key = key;
  }

  public static MenuLabel of(String key) { return new MenuLabel(key); }

  public String getKey() { return m_key; }

  public String getText() { return Language.get(m_key); }
}

package feature.configure;

/**
 * A page of the settings dialog: the group it is registered under and the page's title; the path
 * is "group/page".
 */
public class SettingsNode
{
  private final String m_group;
  private final String m_page;

  public SettingsNode(String group, String page)
  {
    m_group = group;
    m_page = page;
  }

  public String getGroup() { return m_group; }

  public String getPage() { return m_page; }

  public String getPath() { return m_group + "/" + m_page; }

  public String toString() { return getPath(); }
}

package feature.configure.plugins.custom;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.configure.ConfigEntry;

/**
 * A configuration entry whose pages (the open newswire pages, say) come and go with their windows:
 * it lists the pages, newest last, each under its present title.
 */
public class CustomConfig extends ConfigEntry
{
  private final List<Object> m_pages = new CopyOnWriteArrayList<Object>();

  public CustomConfig(String key)
  {
    super(key);
  }

  /** Lists the page, unless it is listed. */
  public void addPage(Object page)
  {
    if (!m_pages.contains(page))
      m_pages.add(page);
  }

  public void removePage(Object page) { m_pages.remove(page); }

  /** The page's title changed: it is listed anew at the end. */
  public void updatePage(Object page)
  {
    if (m_pages.remove(page))
      m_pages.add(page);
  }

  public List<Object> getPages() { return m_pages; }
}

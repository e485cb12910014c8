package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pelbetec.selection.SelectionProvider;

/**
 * The quote pages of the session, in the order they were added, and the active one: the page whose
 * selection menus and hotkeys act on.
 */
public class PageManager
{
  private final List<Page> m_pages = new CopyOnWriteArrayList<Page>();
  private volatile Page m_activePage;

  public void addPage(Page page)
  {
    if (!m_pages.contains(page))
      m_pages.add(page);
  }

  public void removePage(Page page)
  {
    m_pages.remove(page);
    if (m_activePage == page)
      m_activePage = null;
  }

  /** The position of the page, -1 when it is not here. */
  public int indexOf(Page page) { return m_pages.indexOf(page); }

  /** The first page the filter accepts, or null. */
  public Page findPage(PageFilter filter)
  {
    for (Page page : m_pages)
    {
      if (filter.accept(page))
        return page;
    }
    return null;
  }

  public Page getActivePage() { return m_activePage; }

  public void setActivePage(Page page) { m_activePage = page; }

  /** The selection of the active page's table; nothing without an active page. */
  public SelectionProvider selectionProvider()
  {
    Page page = m_activePage;
    return page == null || !(page.getTable() instanceof SelectionProvider) ? SelectionProvider.NONE : (SelectionProvider) page.getTable();
  }


  private final LayoutService m_layoutService = new LayoutService();

  public LayoutService getLayoutService() { return m_layoutService; }


  /** The page a selection names (added by N15). */
  public Page getPage(Page page) { return page; }
}

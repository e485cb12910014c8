package trader.common;

import trader.tab.TabWindow;

/**
 * The chrome of a tabbed window as its page wants it: whether the menu bar and the tool bar show,
 * and the kind of data the window shows; apply() puts it on the window.
 */
public class WindowSettings
{
  private final TabWindow m_window;
  private boolean m_menuBarShown = true;
  private boolean m_toolBarShown = true;
  private DataSource m_dataSource;

  public WindowSettings(TabWindow window)
  {
    m_window = window;
  }

  public void hideMenuBar() { m_menuBarShown = false; }

  public void hideToolBar() { m_toolBarShown = false; }

  public boolean isMenuBarShown() { return m_menuBarShown; }

  public DataSource getDataSource() { return m_dataSource; }

  public void setDataSource(DataSource source) { m_dataSource = source; }

  /** Takes the hidden bars off the window. */
  public void apply()
  {
    if (!m_menuBarShown)
      m_window.setJMenuBar(null);
    if (!m_toolBarShown)
      m_window.setToolbarComponent(null);
    m_window.revalidate();
  }
}

package jclient.page;

import jclient.ClientConfig;
import java.util.HashMap;
import java.util.Map;

import jclient.Record;

import trader.tab.TabWindow;

/**
 * Opens the pages of the workstation.
 */
public class PageOpener
{
  private final ClientConfig m_config;

  public PageOpener(ClientConfig config)
  {
    m_config = config;
  }

  // the window each page was opened in last
  private final Map<Page, TabWindow> m_windows = new HashMap<Page, TabWindow>();

  public void openPage(Page page)
  {
    openPage(page, new Record[0]);
  }

  /**
   * Opens the page in a window of its own when newWindow is set; else brings the window that
   * shows the page already to the front, or opens one.
   */
  public void openPage(Page page, boolean newWindow)
  {
    TabWindow window = m_windows.get(page);
    if (!newWindow && window != null && window.isDisplayable() && window.getPageCount() > 0)
    {
      window.setVisible(true);
      window.toFront();
    }
    else
      openPage(page);
  }

  /** Opens the page for the contracts. */
  public void openPage(Page page, Record[] contracts)
  {
    TabWindow window = page.open(m_config, contracts);
    if (window != null)
      m_windows.put(page, window);
  }
}

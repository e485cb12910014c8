package jclient.page;

import jclient.ClientConfig;
import jclient.Record;

/**
 * A command of a menu item: opens a page for the selected ticker.
 */
public class PageCommand
{
  private final Page m_page;

  public PageCommand(Page page)
  {
    m_page = page;
  }

  public Page getPage() { return m_page; }

  public void run(ClientConfig config)
  {
    Record record = config.getTickerSelection().getSelectedRecord();
    config.getPageOpener().openPage(m_page, record == null ? new Record[0] : new Record[] { record });
  }
}

package jclient;

import jclient.page.Page;

/**
 * The report of the session's executions: all of them, or those that a filter text matches.
 */
public class ExecutionsReport
{
  private final ClientConfig m_config;

  public ExecutionsReport(ClientConfig config)
  {
    m_config = config;
  }

  public void open()
  {
    m_config.getPageOpener().openPage(Page.EXECUTIONS, false);
  }

  /** Opens the report filtered by the text (a quoted symbol, or "@id" of a composite). */
  public void openFiltered(String filter)
  {
    Page.EXECUTIONS.open(m_config, Page.EXECUTIONS.getTag().getText() + " " + filter);
  }
}

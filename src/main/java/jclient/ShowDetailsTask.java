package jclient;

/**
 * Shows the more detailed order information of the handler's pane.
 */
class ShowDetailsTask implements Runnable
{
  private final HyperlinkHandler m_handler;

  ShowDetailsTask(HyperlinkHandler handler) { m_handler = handler; }

  public void run() { OrderDetailsPane.showMoreInfo(m_handler.pane); }
}

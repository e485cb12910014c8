package jclient;

/**
 * Shows the page again once a leg was added to it.
 */
class LegAddedCallback implements Runnable
{
  private final RatioFactorPage m_page;

  LegAddedCallback(RatioFactorPage page) { m_page = page; }

  public void run()
  {
    m_page.revalidate();
    m_page.repaint();
  }
}

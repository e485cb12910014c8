package portfolio;

import jclient.ClientContext;

import belvalio.MainContent;

import trader.tab.TabWindow;
import trader.tab.Tabable;

/**
 * The saved state of a portfolio page: the view it showed. Restoring it opens the portfolio page
 * in the window.
 */
public class PortfolioContent extends MainContent implements veldaren.SettingsSplitPane.Store
{
  private java.util.HashMap<String, Integer> m_splits = new java.util.HashMap<String, Integer>();
  private String m_pageType = PortfolioSupportPage$PortfolioPageType.PortfolioPage.name();

  public void open(ClientContext context, TabWindow window)
  {
    window.addPage(new PortfolioWindow(this));
  }

  public void store(Tabable tab)
  {
    if (tab instanceof PortfolioWindow) {
      m_pageType = ((PortfolioWindow) tab).getContext().getPageType().name();
      ((PortfolioWindow) tab).getPortfolioPanel().scrapeSplitSettings();
    }
  }

  /** The view the page showed when it was saved. */
  public PortfolioSupportPage$PortfolioPageType getPageType()
  {
    try {
      return PortfolioSupportPage$PortfolioPageType.valueOf(m_pageType);
    } catch (RuntimeException e) {
      return PortfolioSupportPage$PortfolioPageType.PortfolioPage;
    }
  }

  /** The divider positions of the page's split panes, by key. */
  public java.util.Map<String, Integer> getSplitSettings() { return m_splits; }

  public String toString() { return "PortfolioContent: " + m_pageType + " " + super.toString(); }
}

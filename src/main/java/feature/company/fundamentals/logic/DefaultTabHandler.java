package feature.company.fundamentals.logic;

import java.awt.Component;

import trader.tab.TabCallback;
import trader.tab.TabHandler;
import trader.tab.TabPanel;

/**
 * The tab data of a fundamentals tab: its panel carries its state; it is no trading page, and it
 * waits while its reports load.
 */
class DefaultTabHandler implements TabHandler
{
  private final FundamentalsTab m_tab;
  private final TabCallback m_callback;
  private final TabPanel m_panel;

  DefaultTabHandler(FundamentalsTab tab, TabCallback callback, TabPanel panel)
  {
    m_tab = tab;
    m_callback = callback;
    m_panel = panel;
    if (m_callback != null)
      m_callback.onTabCreated(tab);
  }

  public Component getState() { return m_panel; }

  public boolean isTradingPage() { return false; }

  public boolean isPending() { return m_tab.getModel().isLoading(); }

  public void destroy() { m_panel.setEnabled(false); }
}

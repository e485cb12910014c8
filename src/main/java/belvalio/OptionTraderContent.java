package belvalio;

import jclient.ClientConfig;

import trader.common.tag.HeaderTags;
import trader.option.OptionTrader;
import trader.option.gui.OptionTradingTab;
import trader.tab.TabWindow;

/**
 * The saved page of an option trader: its name and whether it is active (receives quotes).
 */
public class OptionTraderContent extends AbstractContent
{
  private String m_name;
  private boolean m_active = true;

  /** Opens a new option trader of this content as a page of the window. */
  public void restore(ClientConfig config, TabWindow window)
  {
    String name = m_name != null ? m_name : HeaderTags.OPTION_TRADER.getText();
    OptionTrader trader = new OptionTrader(config, this, name);
    window.addPage(new OptionTradingTab(trader));
    if (m_symbol != null)
      trader.loadChain(m_symbol);
  }

  // the name and the symbol of the chain the trader shows
  private String m_symbol;

  public OptionTraderContent() {}

  public OptionTraderContent(String name)
  {
    m_name = name;
  }

  /** Takes the trader's name and the symbol of its chain. */
  public void store(trader.tab.Tabable tab)
  {
    if (tab instanceof OptionTradingTab) {
      m_name = ((OptionTradingTab) tab).getTrader().getName();
      m_symbol = ((OptionTradingTab) tab).getTrader().getSymbol();
    }
  }

  public boolean isActive() { return m_active; }

  public void setActive(boolean active) { m_active = active; }
}

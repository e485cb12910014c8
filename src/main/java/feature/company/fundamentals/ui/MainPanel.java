package feature.company.fundamentals.ui;

import java.awt.BorderLayout;
import java.awt.Color;

import trader.tab.TabPanel;
import trader.tab.Tabable;

/**
 * The panel of a fundamentals tab: its header above its data.
 */
public class MainPanel extends TabPanel
{
  private final Tabable m_tab;

  public MainPanel(Tabable tab)
  {
    super(new BorderLayout());
    m_tab = tab;
  }

  public Tabable getTab() { return m_tab; }

  /** A pinked page is shown pink. */
  public void setPinked(boolean pinked) { setBackground(pinked ? Color.pink : null); }

  public void destroy() { removeAll(); }
}

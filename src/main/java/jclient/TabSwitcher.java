package jclient;

import trader.tab.TabWindow;

/**
 * Switches the main window to one of its tabs: the tabs are disabled until the switch is done.
 */
class TabSwitcher
{
  private final TabWindow m_window;
  private int m_index = -1;

  TabSwitcher() { m_window = ClientContext.getInstance().getWindow(); }

  void switchTo(int index)
  {
    m_window.getTabPanel().setTabsEnabled(false);
    m_index = index;
    jutils.StringUtils.invokeLater(new TabSelectTask(this));
  }

  /** Selects the tab of the pending switch. */
  static void update(TabSwitcher switcher)
  {
    if (switcher.m_index >= 0 && switcher.m_index < switcher.m_window.getTabCount())
      switcher.m_window.selectTab(switcher.m_window.getTab(switcher.m_index));
  }
}

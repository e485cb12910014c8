package feature.company.fundamentals.logic;

import java.awt.Component;

import pelbetec.HotkeyMgr;

import trader.common.hotkey.HotkeyHandler;
import trader.tab.TabWindow;

/**
 * The hotkeys of a fundamentals window; their popup is the one of the window that holds it.
 */
class FundamentalsHotkeyMgr extends HotkeyMgr implements HotkeyHandler
{
  private final FundamentalsContext m_context;

  FundamentalsHotkeyMgr(FundamentalsContext context)
  {
    m_context = context;
  }

  public void showPopup(Component source)
  {
    TabWindow window = m_context.getWindow();
    if (window != null)
      window.showPopup(source);
  }
}

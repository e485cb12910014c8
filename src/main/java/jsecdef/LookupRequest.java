package jsecdef;

import trader.tab.TabWindow;

/**
 * A lookup asked for by a window: the window that shows its result, and the listener of the
 * answer.
 */
public class LookupRequest
{
  private final TabWindow m_window;
  private final ContractLookupListener m_listener;

  public LookupRequest(TabWindow window, ContractLookupListener listener)
  {
    m_window = window;
    m_listener = listener;
  }

  public TabWindow getWindow() { return m_window; }

  public ContractLookupListener getListener() { return m_listener; }
}

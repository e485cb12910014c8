package pelbetec.selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * A selection context taken at one moment: the items selected in a window of a kind, with the
 * window's hotkey handler.
 */
public class SelectionContext implements RatiosListener
{
  private final Selection m_selection;
  private final HotkeyHandler m_handler;

  public SelectionContext(Selection selection, HotkeyHandler handler)
  {
    m_selection = selection;
    m_handler = handler;
  }

  public SelectionItem[] getSelection() { return m_selection.getItems(); }

  public SelectionItem[] getItems() { return m_selection.getItems(); }

  public Context getContext() { return m_selection.getContext(); }

  public HotkeyHandler getHandler() { return m_handler; }
}

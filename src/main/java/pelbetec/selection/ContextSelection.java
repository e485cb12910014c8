package pelbetec.selection;

import trader.common.hotkey.HotkeySource;

/**
 * The selection of a provider in a kind of window, with the handler of the window's hotkeys.
 */
public class ContextSelection implements SelectionModel
{
  private final HotkeySource m_source;
  private final Context m_context;
  private final SelectionProvider m_provider;

  public ContextSelection(HotkeySource source, Context context, SelectionProvider provider)
  {
    m_source = source;
    m_context = context;
    m_provider = provider;
  }

  public SelectionProvider getSource() { return m_provider; }

  public Context getContext() { return m_context; }

  /** The provider's items now, in this selection's kind of window. */
  public RatiosListener getCurrent()
  {
    SelectionItem[] items = m_provider.getItems();
    return new SelectionContext(new Selection(items, m_context, items), m_source.getHotkeyHandler());
  }
}

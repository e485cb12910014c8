package trader.quotedetails;

import java.awt.event.MouseEvent;

/**
 * The popup menu of a quote details window's parts: the menu of the window's selection source
 * (reload, settings, close).
 */
class QuoteDetailsPopupMenu
{
  private final QuoteDetailsSelectionSource m_source;

  private QuoteDetailsPopupMenu(QuoteDetailsSelectionSource source)
  {
    m_source = source;
  }

  /** The menu of the source; null before a source is bound. */
  static QuoteDetailsPopupMenu of(QuoteDetailsSelectionSource source)
  {
    return source == null ? null : new QuoteDetailsPopupMenu(source);
  }

  /** Shows the menu at the event. */
  void show(MouseEvent event)
  {
    m_source.showPopup(event);
  }
}

package trader.quotedetails;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import trader.common.tag.HeaderTags;

/**
 * Selection source of the parts of one quote details window; their popup menu offers reload,
 * settings and close.
 */
public class QuoteDetailsSelectionSource implements SelectionSource
{
  private final QuoteDetailsContext m_context;

  QuoteDetailsSelectionSource(QuoteDetailsContext context)
  {
    m_context = context;
  }

  public SelectionProvider getSelectionProvider()
  {
    return m_context.getSelectionProvider();
  }

  /** Shows the popup menu at the mouse position. */
  public void showPopup(MouseEvent event)
  {
    JPopupMenu menu = new JPopupMenu();
    menu.add(new QuoteDetailsReloadAction(this, HeaderTags.REFRESH));
    menu.add(m_context.getActions().getConfigAction());
    menu.add(m_context.getActions().getCloseAction());
    menu.show(event.getComponent(), event.getX(), event.getY());
  }

  static QuoteDetailsContext getContext(QuoteDetailsSelectionSource source)
  {
    return source.m_context;
  }
}

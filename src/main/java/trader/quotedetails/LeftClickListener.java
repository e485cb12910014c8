package trader.quotedetails;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes the table's mouse clicks to its hotkey listener (left clicks fire column hotkeys).
 */
class LeftClickListener extends MouseAdapter
{
  final QuoteDetailsHotkeyListener owner;

  LeftClickListener(QuoteDetailsHotkeyListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent event)
  {
    QuoteDetailsHotkeyListener.handleLeftClick(this.owner, event);
  }
}

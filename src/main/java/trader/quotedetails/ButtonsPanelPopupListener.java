/*
 * Shows the buttons panel's popup menu when a mouse release is the platform's popup trigger.
 */
package trader.quotedetails;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonsPanelPopupListener
  extends MouseAdapter
{
  ButtonsPanelPopupListener(QuoteDetailsButtonsPanel panel)
  {
    this.panel = panel;
  }
  
  final QuoteDetailsButtonsPanel panel;
  
  @Override
  public void mouseReleased(MouseEvent event)
  {
    if (event.isPopupTrigger())
    {
      QuoteDetailsPopupMenu menu = QuoteDetailsButtonsPanel.getPopupMenu(this.panel);
      // With FLAG at 0, a panel without a popup menu ignores the release; otherwise the menu is
      // read again and shown at the event.
      if (QuoteDetailsFacade.FLAG == 0)
      {
        if (menu == null) {
          return;
        }
        menu = QuoteDetailsButtonsPanel.getPopupMenu(this.panel);
      }
      menu.show(event);
    }
  }
}

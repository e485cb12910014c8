/*
 * Shows the contract panel's popup menu when a mouse release is the platform's popup trigger.
 */
package trader.quotedetails;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ContractPanelPopupListener
  extends MouseAdapter
{
  ContractPanelPopupListener(QuoteDetailsContractPanel panel)
  {
    this.panel = panel;
  }
  
  final QuoteDetailsContractPanel panel;
  
  @Override
  public void mouseReleased(MouseEvent event)
  {
    if (event.isPopupTrigger())
    {
      QuoteDetailsPopupMenu menu = QuoteDetailsContractPanel.getPopupMenu(this.panel);
      // When FLAG is 0 and the panel has no popup menu, the release is ignored; otherwise the menu
      // is read again and shown at the event's position.
      if (QuoteDetailsFacade.FLAG == 0)
      {
        if (menu == null) {
          return;
        }
        menu = QuoteDetailsContractPanel.getPopupMenu(this.panel);
      }
      menu.show(event);
    }
  }
}

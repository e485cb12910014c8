/*
 * Shows the quote details table's popup menu when a mouse release is the platform's popup trigger.
 */
package trader.quotedetails;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TablePopupListener
  extends MouseAdapter
{
  TablePopupListener(QuoteDetailsTable table)
  {
    this.table = table;
  }
  
  final QuoteDetailsTable table;
  
  @Override
  public void mouseReleased(MouseEvent event)
  {
    if (event.isPopupTrigger())
    {
      QuoteDetailsPopupMenu menu = QuoteDetailsTable.getPopupMenu(this.table);
      // With FLAG at 0, a table without a popup menu ignores the release; otherwise the menu is
      // read again and shown.
      if (QuoteDetailsFacade.FLAG == 0)
      {
        if (menu == null) {
          return;
        }
        menu = QuoteDetailsTable.getPopupMenu(this.table);
      }
      menu.show(event);
    }
  }
}

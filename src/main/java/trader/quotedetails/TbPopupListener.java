package trader.quotedetails;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the popup menu of the table's selection source when a mouse release is the popup trigger;
 * nothing before a source is bound.
 */
class TbPopupListener
  extends MouseAdapter
{
  TbPopupListener(QuoteDetailsTable table)
  {
    this.table = table;
  }

  final QuoteDetailsTable table;

  @Override
  public void mouseReleased(MouseEvent event)
  {
    if (!event.isPopupTrigger()) {
      return;
    }
    QuoteDetailsSelectionSource source = QuoteDetailsTable.getSelectionSource(this.table);
    if (source != null) {
      source.showPopup(event);
    }
  }
}

package trader.quotedetails;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the popup menu of the contract panel's selection source when a mouse release is the popup trigger;
 * nothing before a source is bound.
 */
class UbPopupListener
  extends MouseAdapter
{
  UbPopupListener(QuoteDetailsContractPanel panel)
  {
    this.panel = panel;
  }

  final QuoteDetailsContractPanel panel;

  @Override
  public void mouseReleased(MouseEvent event)
  {
    if (!event.isPopupTrigger()) {
      return;
    }
    QuoteDetailsSelectionSource source = QuoteDetailsContractPanel.getSelectionSource(this.panel);
    if (source != null) {
      source.showPopup(event);
    }
  }
}

package trader.quotedetails;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the popup menu of the buttons panel's selection source when a mouse release is the popup trigger;
 * nothing before a source is bound.
 */
class VbPopupListener
  extends MouseAdapter
{
  VbPopupListener(QuoteDetailsButtonsPanel panel)
  {
    this.panel = panel;
  }

  final QuoteDetailsButtonsPanel panel;

  @Override
  public void mouseReleased(MouseEvent event)
  {
    if (!event.isPopupTrigger()) {
      return;
    }
    QuoteDetailsSelectionSource source = QuoteDetailsButtonsPanel.getSelectionSource(this.panel);
    if (source != null) {
      source.showPopup(event);
    }
  }
}

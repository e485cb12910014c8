package jclient;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import portfolio.SelectorPanel;

/**
 * The row filters were changed in their selector: the page is shown again.
 */
class FilterChangeListener implements PropertyChangeListener
{
  final PortfolioViewPanel owner;

  FilterChangeListener(PortfolioViewPanel owner)
  {
    this.owner = owner;
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    if (SelectorPanel.SELECTION_CHANGED.equals(e.getPropertyName()) && !PortfolioViewPanel.isDisposedOf(owner))
      PortfolioViewPanel.refreshPageOf(owner);
  }
}

package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A header combo's selection changed: the page of the views chosen shows.
 */
class ComboSelectionListener implements ActionListener
{
  final PortfolioViewPanel owner;

  ComboSelectionListener(PortfolioViewPanel owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (!PortfolioViewPanel.isDisposedOf(owner))
      PortfolioViewPanel.refreshStateOf(owner);
  }
}

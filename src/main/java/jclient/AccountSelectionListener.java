package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jalrotor.def.AccountSpec;

/**
 * An account was chosen in the header's account selector: the views show it.
 */
class AccountSelectionListener implements ActionListener
{
  final PortfolioViewPanel owner;

  AccountSelectionListener(PortfolioViewPanel owner)
  {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() instanceof AccountSpec)
      PortfolioViewPanel.getSharedApplication().getAccountManager().setAccountSpec((AccountSpec) e.getSource());
  }
}

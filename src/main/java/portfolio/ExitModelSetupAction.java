/*
 * Performing the action switches the owning portfolio panel back to the positions page; the tag
 * given to the constructor only goes to the superclass.
 */
package portfolio;

import java.awt.event.ActionEvent;

import trader.action.PanelAction;
import trader.common.tag.Tag;

/**
 * Leaves the model setup for the positions page.
 */
@SuppressWarnings("serial")
class ExitModelSetupAction extends PanelAction
{
  final PortfolioPanel2 owner;

  ExitModelSetupAction(PortfolioPanel2 owner, Tag tag)
  {
    super(owner, tag);
    this.owner = owner;
  }

  public void perform(ActionEvent e)
  {
    owner.showPage(PortfolioSupportPage$PortfolioPageType.PortfolioPage);
  }
}

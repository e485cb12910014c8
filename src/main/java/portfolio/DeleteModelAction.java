package portfolio;

import java.awt.event.ActionEvent;

import trader.action.PanelAction;
import trader.common.tag.Tag;

/**
 * Deletes the model selected in the setup table (after the user confirms).
 */
@SuppressWarnings("serial")
class DeleteModelAction extends PanelAction
{
  final PortfolioPanel2 owner;

  DeleteModelAction(PortfolioPanel2 owner, Tag tag)
  {
    super(owner, tag);
    this.owner = owner;
  }

  public void perform(ActionEvent e)
  {
    PortfolioPanel2.deleteModelOf(owner);
  }
}

package portfolio;

import java.awt.event.ActionEvent;

import trader.action.PanelAction;
import trader.common.tag.Tag;

/**
 * Opens the investment page for an investment of the type in the model (or group) of the name.
 */
@SuppressWarnings("serial")
class InvestmentAction extends PanelAction
{
  final PortfolioPanel2 owner;
  final PortfolioPageModelsSupport$InvestmentType type;
  final String name;

  InvestmentAction(PortfolioPanel2 owner, PortfolioPageModelsSupport$InvestmentType type, String name)
  {
    super(owner, new Tag(type.name()));
    this.owner = owner;
    this.type = type;
    this.name = name;
  }

  public void perform(ActionEvent e)
  {
    new InvestmentTypeAction(owner, type, name).onAction(e);
  }
}

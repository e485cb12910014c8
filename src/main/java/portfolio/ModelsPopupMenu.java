package portfolio;

import java.awt.event.ActionEvent;

import trader.action.PanelAction;
import trader.common.tag.Tag;

/**
 * The popup of the model-grouped view outside a model's row: create or delete a model, or go to
 * the model setup page.
 */
class ModelsPopupMenu extends PortfolioPopupMenu
{
  ModelsPopupMenu(final PortfolioPanel2 owner)
  {
    super(owner);
    addItem(new PanelAction(owner, new Tag("Model_Setup")) {
      public void perform(ActionEvent e) { owner.showPage(PortfolioSupportPage$PortfolioPageType.ModelSetupPage); }
    }.createMenuItem());
  }
}

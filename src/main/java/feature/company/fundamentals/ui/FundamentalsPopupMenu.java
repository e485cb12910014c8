package feature.company.fundamentals.ui;

import javax.swing.JPopupMenu;

import feature.company.fundamentals.logic.FundamentalsActions;
import feature.company.fundamentals.logic.FundamentalsContext;

/**
 * The popup menu of a fundamentals tab: an order and an alert for the company, reloading its
 * fundamentals, its quote details, and the window's setup.
 */
public class FundamentalsPopupMenu extends JPopupMenu
{
  public FundamentalsPopupMenu(FundamentalsContext context)
  {
    FundamentalsActions actions = context.getActions();
    add(actions.getOrderAction().createMenuItem());
    add(actions.getAlertAction().createMenuItem());
    addSeparator();
    add(actions.getMainAction().createMenuItem());
    add(actions.getExtraAction().createMenuItem());
    addSeparator();
    add(actions.getSetupAction().createMenuItem());
  }
}

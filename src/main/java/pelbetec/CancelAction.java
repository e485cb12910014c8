/*
 * Cancels the working order of each selected row through the client config, and FACTORY builds the
 * menu items for this action.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.ClientConfig;
import jclient.RowEntry;

import trader.common.tag.Tag;

/**
 * Cancels the orders of the selected rows that are still working.
 */
public class CancelAction extends HotkeyAction
{
  public static final ActionFactory FACTORY = new ActionFactory(CancelAction::new);

  public CancelAction()
  {
    super(new Tag("Cancel_Order"), true, ApplicationMode.TRADING);
  }

  public void performAction(ClientConfig config, Component source) throws HotkeyException
  {
    for (RowEntry row : PageRows.selectedRows(source))
    {
      // The null check comes first, so a row without an order is skipped before isInactive is
      // called.
      if (row.getOrder() != null && !row.getOrder().isInactive())
        config.cancelOrder(row.getOrder());
    }
  }
}

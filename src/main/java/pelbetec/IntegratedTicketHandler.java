/*
 * Scans the selections in order and opens the integrated ticket page for the record of the first
 * selection that has one.
 */
package pelbetec;

import jclient.ClientConfig;
import jclient.Record;
import jclient.page.Page;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionItem;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the integrated order ticket for the first selected contract.
 */
class IntegratedTicketHandler implements ResizePacerTask
{
  final ShowIntegratedTicketAction action;

  IntegratedTicketHandler(ShowIntegratedTicketAction action)
  {
    this.action = action;
  }

  public void execute(HotkeyHandler handler, Selection[] select) throws HotkeyException
  {
    for (Selection selection : select)
    {
      if (selection.hasRecord())
      {
        ClientConfig.getInstance().getPageOpener().openPage(Page.INTEGRATED_TICKET, new Record[] { selection.getRecord() });
        // The method returns after the first match, so later selections never open a second
        // ticket.
        return;
      }
    }
    // This line is also reached for an empty array, since the loop body never runs.
    throw new HotkeyException("no contract selected");
  }
}

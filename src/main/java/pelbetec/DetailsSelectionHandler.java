/*
 * Passes the record of each selected item to the hotkey handler's process method, and rejects a
 * selection that holds no record at all.
 */
package pelbetec;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionHandler;
import pelbetec.selection.SelectionItem;

import trader.common.hotkey.HotkeyHandler;

/**
 * Shows the details of each selected contract through the hotkey handler.
 */
class DetailsSelectionHandler implements SelectionHandler
{
  public void handle(HotkeyHandler handler, Selection selection) throws HotkeyException
  {
    // An empty selection fails with a HotkeyException instead of quietly doing nothing.
    if (!selection.hasRecord())
      throw new HotkeyException("nothing selected");
    for (SelectionItem item : selection.getItems())
    {
      // Items without a record are skipped, so in a mixed selection only the contracts are
      // processed.
      if (item.getRecord() != null)
        handler.process(item.getRecord());
    }
  }
}

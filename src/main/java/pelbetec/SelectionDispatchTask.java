package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Runs on the event thread what a selection dispatcher was handed: the handler processes the
 * selected contract.
 */
class SelectionDispatchTask implements Runnable
{
  final SelectionDispatcher dispatcher;
  private final HotkeyHandler handler;
  private final Selection selection;

  SelectionDispatchTask(SelectionDispatcher dispatcher, HotkeyHandler handler, Selection selection)
  {
    this.dispatcher = dispatcher;
    this.handler = handler;
    this.selection = selection;
  }

  public void run()
  {
    if (selection.hasRecord())
      handler.process(selection.getRecord());
  }
}

package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Hotkey task that asks the handler to move to the next contract for the selections, passing its
 * action and the direction read from NextContractAction.getDirection() on each run.
 */
class NextContractHandler implements ResizePacerTask {
    final NextContractAction action;

    NextContractHandler(NextContractAction action) throws HotkeyException {
        this.action = action;
    }

    public void execute(HotkeyHandler handler, Selection[] select)
            throws HotkeyException {
        handler.nextContract(action,
                select, NextContractAction.getDirection());

    }
}

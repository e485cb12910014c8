package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Hotkey task that creates a cross ticket from all the given selections.
 */
class CrossTicketHandler implements ResizePacerTask {
    final CreateCrossTicketAction action;

    CrossTicketHandler(CreateCrossTicketAction action) {
        this.action = action;
    }

    public void execute(HotkeyHandler handler, Selection[] select)
            throws HotkeyException {
        handler.createCrossTicket(select);
    }
}

/*
 * ResizePacerTask that opens a blotter by passing the selection array straight to the hotkey
 * handler's openBlotter.
 */
package pelbetec;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyHandler;

class BlotterHandler implements ResizePacerTask {
    final OpenBlotterAction action;

    BlotterHandler(OpenBlotterAction action) {
        this.action = action;
    }

    public void execute(HotkeyHandler handler, Selection[] select)
            throws HotkeyException {
        handler.openBlotter(select);
    }
}

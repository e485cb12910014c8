package pelbetec;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.Selections;

import jutils.StringUtils;

import trader.common.hotkey.HotkeyHandler;

/**
 * Hotkey task that creates an order from the selections only when at least one of them matches
 * SelectionFilter.SELECTED_ONLY. Otherwise it logs a debug message and creates nothing.
 */
class OrderHotkeyHandler implements ResizePacerTask {
    final CreateOrderAction action;

    OrderHotkeyHandler(CreateOrderAction action) throws HotkeyException {
        this.action = action;
    }

    public void execute(HotkeyHandler handler, Selection[] select)
            throws HotkeyException {
        if (Selections.anyMatches(select,
                SelectionFilter.SELECTED_ONLY)) {
            handler.createOrder(action, select);
            if (HotkeyAction.flag == 0) {
                return;
            }
        }
        StringUtils.debug("selection is empty");
    }
}

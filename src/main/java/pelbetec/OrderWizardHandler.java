/*
 * Hotkey task that shows the order wizard for the selections, anchored to the component given at
 * construction, by delegating to the hotkey handler.
 */
package pelbetec;

import java.awt.Component;

import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyHandler;

class OrderWizardHandler implements ResizePacerTask {
    final ShowOrderWizardAction action;
    final Component component;

    OrderWizardHandler(ShowOrderWizardAction action,
                       Component component) {
        this.action = action;
        this.component = component;
    }

    public void execute(HotkeyHandler handler, Selection[] select)
            throws HotkeyException {
        handler.showOrderWizard(select, component);
    }
}

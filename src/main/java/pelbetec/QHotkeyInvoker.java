/*
 * Mouse handler that passes the monitor item to the hotkey handler's secondary handling.
 */
package pelbetec;

import jclient.MonitorItem;

import trader.common.hotkey.HotkeyHandler;

class QHotkeyInvoker implements MouseHandler {
    public void invoke(HotkeyHandler handler, MonitorItem item) {
        handler.handleSecondary(item);
    }
}

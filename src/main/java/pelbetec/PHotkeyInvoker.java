package pelbetec;

import jclient.MonitorItem;

import trader.common.hotkey.HotkeyHandler;

/**
 * Mouse handler that passes the monitor item to the hotkey handler's primary handling.
 */
class PHotkeyInvoker implements MouseHandler {
    public void invoke(HotkeyHandler handler, MonitorItem item) {
        handler.handlePrimary(item);
    }
}

/*
 * Routes hotkey events to a HotkeyMgr. With a zero flag, fire() handles immediate events at once
 * on the calling thread. Other events are queued through MediatorDispatch on the Swing event
 * thread, which later calls handle. An event is consumed whenever the manager reports it handled.
 * With no manager, fire only logs a warning, and dispatch returns without doing anything.
 */
package pelbetec;

import javax.swing.SwingUtilities;

import jutils.StringUtils;

public class HotkeyMediator {
    private final HotkeyMgr hotkeyMgr;

    public HotkeyMediator(HotkeyMgr hotkeyMgr) {
        this.hotkeyMgr = hotkeyMgr;
    }

    /**
     * Fires hotkey events.
     *
     * @param event the hotkey generate event
     */
    public final void fire(HotkeyEvent event) {
        int flag = HotkeyAction.flag;
        if (hotkeyMgr != null) {
            if (event.isImmediate()) {
                handle(event);
                if (flag == 0) {
                    return;
                }
            }
            SwingUtilities.invokeLater(new MediatorDispatch(this, event));
            if (flag == 0) {
                return;
            }
        }
        StringUtils.warn("premature fire call - hotkey mediator should be initialized first");
    }

    private void handle(HotkeyEvent event) {
        if (hotkeyMgr.handle(event)) {
            event.consume();
        }
    }

    public final void dispatch(HotkeyEvent event) {
        if (HotkeyAction.flag == 0 && hotkeyMgr == null) {
            return;
        }
        if (hotkeyMgr.handleDispatched(event)) {
            event.consume();
        }
    }

    /**
     * Static bridge that lets MediatorDispatch reach the private handle method from the event
     * thread.
     */
    static void handleFromRunnable(HotkeyMediator mediator, HotkeyEvent event) {
        mediator.handle(event);
    }

}

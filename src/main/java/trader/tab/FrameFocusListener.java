/*
 * Window focus listener that passes focus gain to the window itself and passes focus loss to the
 * window's active tab.
 */
package trader.tab;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class FrameFocusListener implements WindowFocusListener {
    final TabWindow window;

    FrameFocusListener(TabWindow frame) {
        this.window = frame;
    }

    public void windowGainedFocus(WindowEvent event) {
        window.onFocusGained();
    }

    public void windowLostFocus(WindowEvent event) {
        Tabable active = window.getActiveTab();
        // When no tab is active, the lost-focus event is dropped.
        if( active == null )
            return;
        active.onWindowEvent(event);
    }
}

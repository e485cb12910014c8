/*
 * Swing change listener that refreshes the window's tabs through updateTabs(true) on every state
 * change.
 */
package trader.tab;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FrameChangeListener implements ChangeListener {
    final TabWindow window;

    FrameChangeListener(TabWindow frame) {
        this.window = frame;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        window.updateTabs(true);
    }
}

/*
 * Wraps another TabSelectionHandler: on selection it first resizes the tab's frame, then passes
 * every event on to the wrapped handler unchanged.
 */
package trader.tab;

import java.awt.Dimension;

/**
 * Gives the frame of a selected tab the requested size, then tells the caller's handler.
 */
class ResizeSelectionHandler implements TabSelectionHandler {

    final TabWindowManager manager;
    final Dimension size;
    final TabSelectionHandler handler;

    ResizeSelectionHandler(TabWindowManager manager, Dimension size, TabSelectionHandler handler) {
        this.manager = manager;
        this.size = size;
        this.handler = handler;
    }

    public void tabSelected(Tabable tab) {
        TabWindow frame = tab.getFrame();
        // A null size means no resize, and a tab with no frame is passed on unresized.
        if (size != null && frame != null) {
            frame.setSize(size);
        }
        // Called after setSize, so the wrapped handler sees the frame at its new size.
        handler.tabSelected(tab);
    }

    public void tabNameChanged(String tabName) {
        handler.tabNameChanged(tabName);
    }

    public void onError(String message) {
        handler.onError(message);
    }
}

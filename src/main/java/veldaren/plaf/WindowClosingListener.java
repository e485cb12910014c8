package veldaren.plaf;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Waits until a client frame that was hidden when its root pane was bound is opened, then reports it
 * shown once.
 */
class WindowClosingListener extends WindowAdapter {
    final RootPaneListener ui;

    WindowClosingListener(RootPaneListener ui) {
        this.ui = ui;
    }

    @Override
    public void windowOpened(WindowEvent e) {
        e.getWindow().removeWindowListener(this);
        FundamentalsContainer.getInstance().windowShown();
    }
}

/*
 * Window listener that passes the window-opened event to ClientFrame.onWindowOpened for the frame
 * it was built with.
 */
package jclient;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowOpenHandler extends WindowAdapter {

    final ClientFrame frame;

    WindowOpenHandler(ClientFrame frame) {
        this.frame = frame;
    }

    @Override
    public void windowOpened(WindowEvent e) {
        ClientFrame.onWindowOpened(frame);
    }

}

package veldaren;

import javax.swing.SwingUtilities;

import jclient.BaseFrame;

/**
 * Frame-wide updates.
 */
public class FrameHelper {

    /**
     * Stores the frame's configuration when asked, then lays it out and repaints it with the
     * current look.
     */
    public static void update(BaseFrame frame, boolean storeConfig) {
        if (storeConfig) {
            frame.storeConfiguration();
        }
        SwingUtilities.updateComponentTreeUI(frame);
        frame.validate();
        frame.repaint();
    }
}

package trader.common.ui;

import javax.swing.JRootPane;

import jclient.MessageOverlay;

/**
 * Callbacks used to install and maintain a watermark.
 */
interface WatermarkListener {
    /**
     * Becomes the overlay Y offset. Calls run attach, refresh, register, and unregister before any
     * reinstall.
     */
    int getZOrder();
    void attach(JRootPane rootContainer, MessageOverlay msgOverlay);
    void refresh();
    void register();
    void unregister();
}

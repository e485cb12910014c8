/*
 * Holds one watermark overlay for its subclasses. unregister hides the overlay and refresh shows
 * it, so subclasses toggle it from their change callbacks without touching any listener
 * registration. The constructor keeps only the overlay, not the root pane.
 */
package trader.common.ui;

import javax.swing.JRootPane;

import jclient.MessageOverlay;

/**
 * WatermarkBase class.
 */
class WatermarkBase {
    private final MessageOverlay watermark;

    /**
     * @return the watermark
     */
    protected MessageOverlay getWatermark() {
        return watermark;
    }

    public WatermarkBase(JRootPane root, MessageOverlay msgBod) {
        this.watermark = msgBod;
    }

    /**
     * Hides the watermark.
     */
    public void unregister() {
        MessageOverlay msg = watermark;

        msg.hide();
    }

    /**
     * Shows the watermark.
     */
    public void refresh() {
        MessageOverlay msg = watermark;

        msg.show();
    }
}

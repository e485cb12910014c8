/*
 * Concrete news watermark painter that sets the overlay text from the listener's page content and
 * tab window when the base class's h callback fires on a configuration change.
 */
package trader.common.ui;

import feature.rss.newswire.NewsPanel;

import javax.swing.JRootPane;

import jclient.MessageOverlay;

/**
 * NewswireWatermarkPainter class.
 */
class NewswireWatermarkPainter extends NewswireWatermarkBase {
    final NewswireWatermarkListener listener;

    NewswireWatermarkPainter(NewswireWatermarkListener listener, JRootPane root, MessageOverlay msgBod, NewsPanel ns) {
        super(root, msgBod, ns);
        this.listener = listener;
    }

    /**
     * Sets the watermark text from the news page settings.
     */
    @Override
    public void buildText() {
        // The text follows NewswireTagText rules, so outside single mode the overlay message
        // becomes the empty string.
        String message = WaterMarkHelper.getNewswireTags().getTagText(listener.content,
            listener.group);
        MessageOverlay watermark = getWatermark();
        watermark.setMessage(message);
    }
}

/*
 * Shows or hides a quote details watermark on every quote details event, using the stored state.
 * Unless skipChecks is set, a hidden state hides the overlay, and otherwise the overlay is shown.
 * unregister here only hides the overlay, so the painter stays subscribed and a later event can
 * show it again.
 */
package trader.common.ui;

import javax.swing.JRootPane;

import jclient.MessageOverlay;

import trader.quotedetails.QuoteDetailsEvent;
import trader.quotedetails.QuoteDetailsListener;
import trader.quotedetails.QuoteDetailsState;

/**
 * QuoteDetailsWatermarkPainter class.
 */
class QuoteDetailsWatermarkPainter extends WatermarkBase implements QuoteDetailsListener {
    private final QuoteDetailsState quoteDetails;

    public QuoteDetailsWatermarkPainter(JRootPane rootPane, MessageOverlay msgOverlay, QuoteDetailsState qd) {
        super(rootPane, msgOverlay);
        this.quoteDetails = qd;
    }

    /**
     * Hides or shows the watermark depending on the quote details state.
     */
    @Override
    public void handleEvent(QuoteDetailsEvent e) {
        if (!JtsEditableTable.skipChecks && quoteDetails.isWatermarkHidden()) {
            unregister();
            return;
        }
        refresh();
    }
}

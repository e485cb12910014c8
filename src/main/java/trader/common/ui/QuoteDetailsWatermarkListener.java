/*
 * Connects a quote details window's watermark to that window's event dispatcher. attach builds the
 * painter from the model state read at that moment, and refresh, register and unregister need
 * attach to have run first.
 */
package trader.common.ui;

import javax.swing.JRootPane;

import jclient.MessageOverlay;

import trader.quotedetails.QuoteDetailsSource;

/**
 * WatermarkListener for quote details windows.
 */
class QuoteDetailsWatermarkListener implements WatermarkListener {
    final QuoteDetailsSource quoteDetailsSource;
    private QuoteDetailsWatermarkPainter painter;

    QuoteDetailsWatermarkListener(QuoteDetailsSource quoteDetailsSource) {
        this.quoteDetailsSource = quoteDetailsSource;
    }

    @Override
    public int getZOrder() {
        // 20 becomes the overlay's Y offset, while chart and news overlays use 0.
        return 20;
    }

    @Override
    public void attach(JRootPane rootPane, MessageOverlay msgOverlay) {
        painter = new QuoteDetailsWatermarkPainter(rootPane, msgOverlay, quoteDetailsSource.getModel().getState());
    }

    @Override
    public void refresh() {
        // A null event is enough, because handleEvent ignores its argument and reads only the
        // stored state.
        painter.handleEvent(null);
    }

    @Override
    public void register() {
        quoteDetailsSource.getEventDispatcher().addListener(painter);
    }

    @Override
    public void unregister() {
        quoteDetailsSource.getEventDispatcher().removeListener(painter);
    }
}

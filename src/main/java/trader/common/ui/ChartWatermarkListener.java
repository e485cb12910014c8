/*
 * Connects a chart window's watermark to chart data updates. attach must run first, because it
 * builds the painter that refresh, register and unregister all use. register adds that painter to
 * the chart's data provider and unregister removes it, but only when the chart has not disabled
 * its watermark or skipChecks is set.
 */
package trader.common.ui;

import javax.swing.JRootPane;

import jclient.MessageOverlay;

/**
 * WatermarkListener for chart windows.
 */
class ChartWatermarkListener implements WatermarkListener {
    final ChartWindow chartWindowContainer;
    private ChartWatermarkPainter painter;

    ChartWatermarkListener(ChartWindow chartWindowContainer) {
        this.chartWindowContainer = chartWindowContainer;
    }

    @Override
    public int getZOrder() {
        // Zero becomes the overlay's Y offset in WaterMarkHelper.createWatermark, where quote
        // details windows use 20.
        return 0;
    }

    @Override
    public void attach(JRootPane rootPane, MessageOverlay msgOverlay) {
        ChartWatermarkPainter painter = new ChartWatermarkPainter(rootPane, msgOverlay,
            chartWindowContainer);
        this.painter = painter;
    }

    @Override
    public void refresh() {
        painter.update();
    }

    @Override
    public void register() {
        if (JtsEditableTable.skipChecks || !chartWindowContainer.isWatermarkDisabled()) {
            ChartWatermarkPainter painter = this.painter;
            chartWindowContainer.getDataProvider().addListener(painter);
        }
    }

    @Override
    public void unregister() {
        // The same condition as in register, so a painter that was never added is not removed.
        if (JtsEditableTable.skipChecks || !chartWindowContainer.isWatermarkDisabled()) {
            ChartWatermarkPainter painter = this.painter;
            chartWindowContainer.getDataProvider().removeListener(painter);
        }
    }
}

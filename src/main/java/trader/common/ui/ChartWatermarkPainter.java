/*
 * Shows or hides a chart's watermark overlay when chart updates arrive, through the show and hide
 * calls that WatermarkBase provides.
 */
package trader.common.ui;

import solleza.ChartUpdateListener;

import javax.swing.JRootPane;

import jclient.MessageOverlay;

/**
 * ChartWatermarkPainter class.
 */
class ChartWatermarkPainter extends WatermarkBase implements ChartUpdateListener {
    private final ChartWindow chartWindow;

    public ChartWatermarkPainter(JRootPane root, MessageOverlay msgBod, ChartWindow visitor) {
        super(root, msgBod);
        this.chartWindow = visitor;
    }

    /**
     * Hides or shows the watermark as appropriate.
     */
    public void update() {
        boolean skip = JtsEditableTable.skipChecks;
        boolean hide = chartWindow.isWatermarkDisabled();
        // Without skipChecks, a chart with watermarks disabled leaves the overlay untouched, and
        // otherwise the data provider state decides. With skipChecks set, only the disabled flag
        // is read, and the refresh below still runs after any hide.
        if (!skip) {
            if (hide) {
                return;
            }
            hide = chartWindow.getDataProvider().getState().isWatermarkHidden();
        }
        if (hide) {
            unregister();
            if (!skip) {
                return;
            }
        }
        refresh();
    }
}
